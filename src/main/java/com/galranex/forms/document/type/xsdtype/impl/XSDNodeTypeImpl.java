package com.galranex.forms.document.type.xsdtype.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.document.type.xsdtype.XSDNodeType;
import com.galranex.forms.document.type.xsdtype.XSDTypePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.xsd.XSDComponent;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>XSD Node Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.document.type.xsdtype.impl.XSDNodeTypeImpl#getXsdComponent <em>Xsd Component</em>}</li>
 * </ul>
 *
 * @generated
 */
@SuppressWarnings("unused")
public class XSDNodeTypeImpl extends EObjectImplEx implements XSDNodeType {
    /**
     * The cached value of the '{@link #getXsdComponent() <em>Xsd Component</em>}' reference.
     *
     * @see #getXsdComponent()
     * @generated
     * @ordered
     */
    protected XSDComponent xsdComponent;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return XSDTypePackage.Literals.XSD_NODE_TYPE;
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
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, XSDTypePackage.XSD_NODE_TYPE__XSD_COMPONENT, oldXsdComponent, xsdComponent));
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
            eNotify(new ENotificationImpl(this, Notification.SET, XSDTypePackage.XSD_NODE_TYPE__XSD_COMPONENT, oldXsdComponent, xsdComponent));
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
            case XSDTypePackage.XSD_NODE_TYPE__XSD_COMPONENT:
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
            case XSDTypePackage.XSD_NODE_TYPE__XSD_COMPONENT:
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
            case XSDTypePackage.XSD_NODE_TYPE__XSD_COMPONENT:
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
            case XSDTypePackage.XSD_NODE_TYPE__XSD_COMPONENT:
                return xsdComponent != null;
        }
        return super.eIsSet(featureID);
    }

} //XSDNodeTypeImpl
