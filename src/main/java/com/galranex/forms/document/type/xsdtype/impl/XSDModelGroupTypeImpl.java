package com.galranex.forms.document.type.xsdtype.impl;

import com.galranex.forms.document.type.ModelGroupCompositor;
import com.galranex.forms.document.type.impl.ModelGroupTypeImpl;
import com.galranex.forms.document.type.xsdtype.XSDModelGroupType;
import com.galranex.forms.document.type.xsdtype.XSDNodeType;
import com.galranex.forms.document.type.xsdtype.XSDTypePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDParticle;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>XSD Model Group Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.document.type.xsdtype.impl.XSDModelGroupTypeImpl#getXsdComponent <em>Xsd Component</em>}</li>
 * </ul>
 *
 * @generated
 */
@SuppressWarnings("unused")
public class XSDModelGroupTypeImpl extends ModelGroupTypeImpl implements XSDModelGroupType {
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
        try {
            if (getXsdComponent() == null) return 1;
            XSDParticle particle = (XSDParticle) getXsdComponent().getContainer();
            if (particle == null) return 1;
            int occurs = particle.getMinOccurs();
            return convertUnbounded((short) occurs);
        } catch (Exception e) {
            return 1;
        }
    }

    @Override
    public short getMaxOccurs() {
        try {
            if (getXsdComponent() == null) return 1;
            XSDParticle particle = (XSDParticle) getXsdComponent().getContainer();
            if (particle == null) return 1;
            int occurs = particle.getMaxOccurs();
            return convertUnbounded((short) occurs);
        } catch (Exception e) {
            return 1;
        }
    }

    @Override
    public ModelGroupCompositor getCompositor() {
        // XSD compositor values: 0 = all, 1 = choice, 2 = sequence
        switch (((XSDModelGroup) getXsdComponent()).getCompositor().getValue()) {
            case 0:
                return ModelGroupCompositor.ALL_LITERAL;
            case 1:
                return ModelGroupCompositor.CHOICE_LITERAL;
            case 2:
                return ModelGroupCompositor.SEQUENCE_LITERAL;
        }
        throw new IllegalStateException("Unexpected model group value.");
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return XSDTypePackage.Literals.XSD_MODEL_GROUP_TYPE;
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
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, XSDTypePackage.XSD_MODEL_GROUP_TYPE__XSD_COMPONENT, oldXsdComponent, xsdComponent));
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
            eNotify(new ENotificationImpl(this, Notification.SET, XSDTypePackage.XSD_MODEL_GROUP_TYPE__XSD_COMPONENT, oldXsdComponent, xsdComponent));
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
            case XSDTypePackage.XSD_MODEL_GROUP_TYPE__XSD_COMPONENT:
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
            case XSDTypePackage.XSD_MODEL_GROUP_TYPE__XSD_COMPONENT:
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
            case XSDTypePackage.XSD_MODEL_GROUP_TYPE__XSD_COMPONENT:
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
            case XSDTypePackage.XSD_MODEL_GROUP_TYPE__XSD_COMPONENT:
                return xsdComponent != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == XSDNodeType.class) {
            switch (derivedFeatureID) {
                case XSDTypePackage.XSD_MODEL_GROUP_TYPE__XSD_COMPONENT:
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
                    return XSDTypePackage.XSD_MODEL_GROUP_TYPE__XSD_COMPONENT;
                default:
                    return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

} //XSDModelGroupTypeImpl
