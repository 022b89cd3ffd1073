package com.galranex.forms.document.type.xsdtype.impl;

import com.galranex.forms.document.type.impl.AttributeTypeImpl;
import com.galranex.forms.document.type.xsdtype.XSDAttributeType;
import com.galranex.forms.document.type.xsdtype.XSDNodeType;
import com.galranex.forms.document.type.xsdtype.XSDTypePackage;
import com.galranex.util.StringUtil;
import com.galranex.xsd.XSDUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDAttributeUseCategory;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDTypeDefinition;
import org.springframework.util.StringUtils;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>XSD Attribute Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.document.type.xsdtype.impl.XSDAttributeTypeImpl#getXsdComponent <em>Xsd Component</em>}</li>
 * </ul>
 *
 * @generated
 */
@SuppressWarnings("unused")
public class XSDAttributeTypeImpl extends AttributeTypeImpl implements XSDAttributeType {
    /**
     * The cached value of the '{@link #getXsdComponent() <em>Xsd Component</em>}' reference.
     *
     * @see #getXsdComponent()
     * @generated
     * @ordered
     */
    protected XSDComponent xsdComponent;

    @Override
    public boolean isRequired() {
        return ((XSDAttributeUse) getXsdComponent()).isRequired();
    }

    @Override
    public void setRequired(boolean required) {
        if (getXsdComponent() != null) {
            ((XSDAttributeUse) getXsdComponent()).setRequired(required);
        }
    }

    @Override
    public boolean isProhibited() {
        XSDAttributeUse attributeUse = (XSDAttributeUse) getXsdComponent();
        return attributeUse.isSetUse() && attributeUse.getUse() == XSDAttributeUseCategory.get(1);
    }

    @Override
    public void setProhibited(boolean value) {
        if (getXsdComponent() != null) {
            if (value) {
                ((XSDAttributeUse) getXsdComponent()).setUse(XSDAttributeUseCategory.PROHIBITED_LITERAL);
            } else {
                ((XSDAttributeUse) getXsdComponent()).setUse(XSDAttributeUseCategory.OPTIONAL_LITERAL);
            }

        }

    }

    @Override
    public short getMinOccurs() {
        return (short) (((XSDAttributeUse) getXsdComponent()).isRequired() ? 1 : 0);
    }

    @Override
    public short getMaxOccurs() {
        return 1;
    }

    @Override
    public XSDTypeDefinition getTypeDefinition() {
        XSDAttributeDeclaration decl = ((XSDAttributeUse) getXsdComponent()).getAttributeDeclaration();
        if (decl != null) {
            return decl.getTypeDefinition();
        } else {
            return null;
        }
    }

    @Override
    public void setTypeDefinition(XSDTypeDefinition newTypeDefinition) {
        throw new IllegalStateException("Cannot modify the type definition of a from-schema node.");
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return XSDTypePackage.Literals.XSD_ATTRIBUTE_TYPE;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public XSDComponent getXsdComponent() {
        if (xsdComponent != null && xsdComponent.eIsProxy()) {
            InternalEObject oldXsdComponent = (InternalEObject) xsdComponent;
            xsdComponent = (XSDComponent) eResolveProxy(oldXsdComponent);
            if (xsdComponent != oldXsdComponent) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, XSDTypePackage.XSD_ATTRIBUTE_TYPE__XSD_COMPONENT, oldXsdComponent, xsdComponent));
            }
        }
        return xsdComponent;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public XSDComponent basicGetXsdComponent() {
        return xsdComponent;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setXsdComponent(XSDComponent newXsdComponent) {
        XSDComponent oldXsdComponent = xsdComponent;
        xsdComponent = newXsdComponent;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, XSDTypePackage.XSD_ATTRIBUTE_TYPE__XSD_COMPONENT, oldXsdComponent, xsdComponent));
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
            case XSDTypePackage.XSD_ATTRIBUTE_TYPE__XSD_COMPONENT:
                if (resolve)
                    return getXsdComponent();
                return basicGetXsdComponent();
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
            case XSDTypePackage.XSD_ATTRIBUTE_TYPE__XSD_COMPONENT:
                setXsdComponent((XSDComponent) newValue);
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
            case XSDTypePackage.XSD_ATTRIBUTE_TYPE__XSD_COMPONENT:
                setXsdComponent((XSDComponent) null);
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
            case XSDTypePackage.XSD_ATTRIBUTE_TYPE__XSD_COMPONENT:
                return xsdComponent != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == XSDNodeType.class) {
            switch (derivedFeatureID) {
                case XSDTypePackage.XSD_ATTRIBUTE_TYPE__XSD_COMPONENT:
                    return XSDTypePackage.XSD_NODE_TYPE__XSD_COMPONENT;
                default:
                    return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == XSDNodeType.class) {
            switch (baseFeatureID) {
                case XSDTypePackage.XSD_NODE_TYPE__XSD_COMPONENT:
                    return XSDTypePackage.XSD_ATTRIBUTE_TYPE__XSD_COMPONENT;
                default:
                    return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public final String getLabel() {
        String label = XSDUtil.getLabelAnnotation(getXsdComponent());
        if (StringUtils.isEmpty(label)) {
            return StringUtil.camelCaseToSpaces(getName());
        } else {
            return label;
        }
    }

    @Override
    public String getUiClass() {
        return XSDUtil.getUiClassAnnotation(getXsdComponent());
    }
}
