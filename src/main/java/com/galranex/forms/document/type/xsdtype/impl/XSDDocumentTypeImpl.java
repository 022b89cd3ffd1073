package com.galranex.forms.document.type.xsdtype.impl;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.forms.document.type.impl.DocumentTypeImpl;
import com.galranex.forms.document.type.xsdtype.XSDDocumentType;
import com.galranex.forms.document.type.xsdtype.XSDTypePackage;
import com.galranex.util.AdapterUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>XSD Document Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link XSDDocumentTypeImpl#getXsdElementDeclaration <em>Xsd Element Declaration</em>}</li>
 *   <li>{@link XSDDocumentTypeImpl#getSchemaWrapperId <em>Schema Wrapper Id</em>}</li>
 * </ul>
 *
 * @generated
 */
public class XSDDocumentTypeImpl extends DocumentTypeImpl implements XSDDocumentType {
    /**
     * The cached value of the '{@link #getXsdElementDeclaration() <em>Xsd Element Declaration</em>}' reference.
     *
     * @see #getXsdElementDeclaration()
     * @generated
     * @ordered
     */
    protected XSDElementDeclaration xsdElementDeclaration;

    /**
     * The default value of the '{@link #getSchemaWrapperId() <em>Schema Wrapper Id</em>}' attribute.
     *
     * @see #getSchemaWrapperId()
     * @generated
     * @ordered
     */
    protected static final String SCHEMA_WRAPPER_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSchemaWrapperId() <em>Schema Wrapper Id</em>}' attribute.
     *
     * @see #getSchemaWrapperId()
     * @generated
     * @ordered
     */
    protected String schemaWrapperId = SCHEMA_WRAPPER_ID_EDEFAULT;

    @Override
    public boolean isTyped() {
        return getXsdElementDeclaration() != null;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return XSDTypePackage.Literals.XSD_DOCUMENT_TYPE;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public XSDElementDeclaration getXsdElementDeclaration() {
        if (xsdElementDeclaration != null && xsdElementDeclaration.eIsProxy()) {
            InternalEObject oldXsdElementDeclaration = (InternalEObject) xsdElementDeclaration;
            xsdElementDeclaration = (XSDElementDeclaration) eResolveProxy(oldXsdElementDeclaration);
            if (xsdElementDeclaration != oldXsdElementDeclaration) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, XSDTypePackage.XSD_DOCUMENT_TYPE__XSD_ELEMENT_DECLARATION, oldXsdElementDeclaration, xsdElementDeclaration));
            }
        }
        return xsdElementDeclaration;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public XSDElementDeclaration basicGetXsdElementDeclaration() {
        return xsdElementDeclaration;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setXsdElementDeclaration(XSDElementDeclaration newXsdElementDeclaration) {
        XSDElementDeclaration oldXsdElementDeclaration = xsdElementDeclaration;
        xsdElementDeclaration = newXsdElementDeclaration;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, XSDTypePackage.XSD_DOCUMENT_TYPE__XSD_ELEMENT_DECLARATION, oldXsdElementDeclaration, xsdElementDeclaration));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getSchemaWrapperId() {
        return schemaWrapperId;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setSchemaWrapperId(String newSchemaWrapperId) {
        String oldSchemaWrapperId = schemaWrapperId;
        schemaWrapperId = newSchemaWrapperId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, XSDTypePackage.XSD_DOCUMENT_TYPE__SCHEMA_WRAPPER_ID, oldSchemaWrapperId, schemaWrapperId));
    }

    /**
     * Gets the version of the schema wrapper referenced by this doc type. Includes an O(n)
     * search of the wrapper collection every time.
     *
     * @return The version of the schema wrapper referenced by this doc type, 0 if it has none
     * @generated NOT
     */
    @Override
    @JsonIgnore
    public Integer getSchemaWrapperVersion() {
        return AdapterUtil.getApplication(this).getSchemas().stream()
                .filter(sw -> sw.getId().equals(getSchemaWrapperId()))
                .map(sw -> sw.getVersion() == null ? 0 : sw.getVersion().intValue())
                .findFirst()
                .orElseThrow(() -> new IllegalStateException("No schema wrapper found in enclosing application"));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case XSDTypePackage.XSD_DOCUMENT_TYPE__XSD_ELEMENT_DECLARATION:
                if (resolve)
                    return getXsdElementDeclaration();
                return basicGetXsdElementDeclaration();
            case XSDTypePackage.XSD_DOCUMENT_TYPE__SCHEMA_WRAPPER_ID:
                return getSchemaWrapperId();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case XSDTypePackage.XSD_DOCUMENT_TYPE__XSD_ELEMENT_DECLARATION:
                setXsdElementDeclaration((XSDElementDeclaration) newValue);
                return;
            case XSDTypePackage.XSD_DOCUMENT_TYPE__SCHEMA_WRAPPER_ID:
                setSchemaWrapperId((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case XSDTypePackage.XSD_DOCUMENT_TYPE__XSD_ELEMENT_DECLARATION:
                setXsdElementDeclaration((XSDElementDeclaration) null);
                return;
            case XSDTypePackage.XSD_DOCUMENT_TYPE__SCHEMA_WRAPPER_ID:
                setSchemaWrapperId(SCHEMA_WRAPPER_ID_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case XSDTypePackage.XSD_DOCUMENT_TYPE__XSD_ELEMENT_DECLARATION:
                return xsdElementDeclaration != null;
            case XSDTypePackage.XSD_DOCUMENT_TYPE__SCHEMA_WRAPPER_ID:
                return SCHEMA_WRAPPER_ID_EDEFAULT == null ? schemaWrapperId != null : !SCHEMA_WRAPPER_ID_EDEFAULT.equals(schemaWrapperId);
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (schemaWrapperId: ");
        result.append(schemaWrapperId);
        result.append(')');
        return result.toString();
    }

    @Override
    public String getTargetNamespace() {
        if (getXsdElementDeclaration() != null) {
            XSDSchema schema = getXsdElementDeclaration().getSchema();
            if (schema != null) {
                return schema.getTargetNamespace();
            }
        }
        return null;
    }

    @Override
    public void setTargetNamespace(String newTargetNamespace) {
        throw new IllegalStateException();
    }
} //XSDDocumentTypeImpl
