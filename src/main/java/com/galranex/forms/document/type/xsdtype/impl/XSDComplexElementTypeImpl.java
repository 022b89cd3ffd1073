package com.galranex.forms.document.type.xsdtype.impl;

import com.galranex.forms.document.type.impl.ComplexElementTypeImpl;
import com.galranex.forms.document.type.xsdtype.XSDComplexElementType;
import com.galranex.forms.document.type.xsdtype.XSDNodeType;
import com.galranex.forms.document.type.xsdtype.XSDTypePackage;
import com.galranex.util.StringUtil;
import com.galranex.xsd.XSDUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDParticle;
import org.springframework.util.StringUtils;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>XSD Complex Element Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.document.type.xsdtype.impl.XSDComplexElementTypeImpl#getXsdComponent <em>Xsd Component</em>}</li>
 * </ul>
 *
 * @generated
 */
public class XSDComplexElementTypeImpl extends ComplexElementTypeImpl implements XSDComplexElementType {
    /**
     * The cached value of the '{@link #getXsdComponent() <em>Xsd Component</em>}' reference.
     *
     * @see #getXsdComponent()
     * @generated
     * @ordered
     */
    protected XSDComponent xsdComponent;

    private short convertUnbounded(short occurs) {
        if (occurs == XSDParticle.UNBOUNDED) {
            return Short.MAX_VALUE;
        } else {
            return occurs;
        }
    }


    @Override
    public short getMinOccurs() {
        XSDElementDeclaration element = (XSDElementDeclaration) getXsdComponent();
        int occurs = 1;
        if (element != null && !element.isGlobal()) occurs = ((XSDParticle) element.getContainer()).getMinOccurs();
        return convertUnbounded((short) occurs);
    }

    @Override
    public short getMaxOccurs() {
        XSDElementDeclaration element = (XSDElementDeclaration) getXsdComponent();
        int occurs = 1;
        if (element != null && !element.isGlobal()) occurs = (short) ((XSDParticle) element.getContainer()).getMaxOccurs();
        return convertUnbounded((short) occurs);
    }

    @Override
    public boolean isNillable() {
        XSDElementDeclaration element = (XSDElementDeclaration) getXsdComponent();
        return element != null ? element.isNillable() && getMinOccurs() > 0 : false;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return XSDTypePackage.Literals.XSD_COMPLEX_ELEMENT_TYPE;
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
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, XSDTypePackage.XSD_COMPLEX_ELEMENT_TYPE__XSD_COMPONENT, oldXsdComponent, xsdComponent));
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
            eNotify(new ENotificationImpl(this, Notification.SET, XSDTypePackage.XSD_COMPLEX_ELEMENT_TYPE__XSD_COMPONENT, oldXsdComponent, xsdComponent));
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
            case XSDTypePackage.XSD_COMPLEX_ELEMENT_TYPE__XSD_COMPONENT:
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
            case XSDTypePackage.XSD_COMPLEX_ELEMENT_TYPE__XSD_COMPONENT:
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
            case XSDTypePackage.XSD_COMPLEX_ELEMENT_TYPE__XSD_COMPONENT:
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
            case XSDTypePackage.XSD_COMPLEX_ELEMENT_TYPE__XSD_COMPONENT:
                return xsdComponent != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == XSDNodeType.class) {
            switch (derivedFeatureID) {
                case XSDTypePackage.XSD_COMPLEX_ELEMENT_TYPE__XSD_COMPONENT:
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
                    return XSDTypePackage.XSD_COMPLEX_ELEMENT_TYPE__XSD_COMPONENT;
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
} //XSDComplexElementTypeImpl
