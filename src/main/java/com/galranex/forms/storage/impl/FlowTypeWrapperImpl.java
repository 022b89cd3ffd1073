/*
 * Holds a bidirectional reference between a flow type wrapper and its FlowType, whose opposite end
 * is the FlowType's wrapper feature. Changing it through setFlowType or the inverse hooks updates
 * the other side too. Notifications are collected in one chain and dispatched only after all
 * fields are consistent. When the getter first resolves a proxy, it hands the wrapper and the
 * loaded FlowType to FlowTypeWrapperAdapter.initialize, once per wrapper.
 */
package com.galranex.forms.storage.impl;

import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FlowTypePackage;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.StoragePackage;
import com.galranex.forms.storage.adapter.FlowTypeWrapperAdapter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Flow Type Wrapper</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.galranex.forms.storage.impl.FlowTypeWrapperImpl#getFlowType <em>Flow Type</em>}</li>
 * </ul>
 */
public class FlowTypeWrapperImpl extends WrapperImpl implements FlowTypeWrapper {
    /**
     * The cached value of the '{@link #getFlowType() <em>Flow Type</em>}' reference.
     * @see #getFlowType()
     */
    protected FlowType flowType;

    /**
     * Whether the storage adapter initialized the flowType that this wrapper loaded; done when its
     * proxy is first resolved.
     */
    private boolean initialized;

    public FlowTypeWrapperImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return StoragePackage.Literals.FLOW_TYPE_WRAPPER;
    }

    @Override
    public FlowType getFlowType() {
        // Initialization is tied to proxy resolution: a FlowType set directly as a loaded object
        // never triggers it.
        if (flowType != null && flowType.eIsProxy()) {
            InternalEObject oldFlowType = (InternalEObject)flowType;
            flowType = (FlowType)eResolveProxy(oldFlowType);
            if (flowType != oldFlowType) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, StoragePackage.FLOW_TYPE_WRAPPER__FLOW_TYPE, oldFlowType, flowType));
            }
            if (!initialized) {
                // The flag is set before the call, so a getFlowType made from inside initialize
                // does not run it a second time.
                initialized = true;
                FlowTypeWrapperAdapter.initialize(this, flowType);
            }
        }
        return flowType;
    }

    public FlowType basicGetFlowType() {
        return flowType;
    }

    /**
     * Assigns only this side and leaves the opposite end alone; the caller receives the chain and
     * is responsible for dispatching it.
     */
    public NotificationChain basicSetFlowType(FlowType newFlowType, NotificationChain msgs) {
        FlowType oldFlowType = flowType;
        flowType = newFlowType;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, StoragePackage.FLOW_TYPE_WRAPPER__FLOW_TYPE, oldFlowType, newFlowType);
            // The notification is appended to the caller's chain instead of being sent now, so
            // listeners see it together with the opposite end's changes.
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setFlowType(FlowType newFlowType) {
        // With the same value, neither end is touched, but a SET notification whose old and new
        // values are equal is still sent.
        if (newFlowType != flowType) {
            NotificationChain msgs = null;
            // Example: moving from flow type A to B asks A to drop its back-reference to this
            // wrapper, asks B to point at it, then sets the field and dispatches everything
            // together.
            if (flowType != null)
                msgs = ((InternalEObject)flowType).eInverseRemove(this, FlowTypePackage.FLOW_TYPE__WRAPPER, FlowType.class, msgs);
            if (newFlowType != null)
                msgs = ((InternalEObject)newFlowType).eInverseAdd(this, FlowTypePackage.FLOW_TYPE__WRAPPER, FlowType.class, msgs);
            msgs = basicSetFlowType(newFlowType, msgs);
            // Notifications go out only after both ends and the field are updated.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.FLOW_TYPE_WRAPPER__FLOW_TYPE, newFlowType, newFlowType));
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case StoragePackage.FLOW_TYPE_WRAPPER__FLOW_TYPE:
                // Reached when a FlowType takes this wrapper as its own; the previously held flow
                // type is told to drop this wrapper first, so it no longer points here.
                if (flowType != null)
                    msgs = ((InternalEObject)flowType).eInverseRemove(this, FlowTypePackage.FLOW_TYPE__WRAPPER, FlowType.class, msgs);
                return basicSetFlowType((FlowType)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case StoragePackage.FLOW_TYPE_WRAPPER__FLOW_TYPE:
                // The FlowType side has already dropped this wrapper, so only the local field is
                // cleared and nothing calls back.
                return basicSetFlowType(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case StoragePackage.FLOW_TYPE_WRAPPER__FLOW_TYPE:
                if (resolve) return getFlowType();
                return basicGetFlowType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case StoragePackage.FLOW_TYPE_WRAPPER__FLOW_TYPE:
                setFlowType((FlowType)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case StoragePackage.FLOW_TYPE_WRAPPER__FLOW_TYPE:
                // Unsetting goes through setFlowType, so the old FlowType's back-reference is
                // removed as well.
                setFlowType((FlowType)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case StoragePackage.FLOW_TYPE_WRAPPER__FLOW_TYPE:
                // Only null counts as unset, so an unresolved proxy is reported as set.
                return flowType != null;
        }
        return super.eIsSet(featureID);
    }

} //FlowTypeWrapperImpl
