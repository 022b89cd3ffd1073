/*
 * Holds two references for a flow wrapper: a bidirectional one to a Flow, whose opposite is the
 * Flow feature numbered FLOW__WRAPPER, and a one-way one to an Application. Both getters resolve
 * proxies lazily and send a RESOLVE notification when the object changes. setFlow and the inverse
 * hooks keep the Flow's back-reference in step, gathering notifications into one chain that is
 * dispatched after every field has changed. setApplication only assigns and notifies. The
 * reflective eGet, eSet, eUnset and eIsSet route by feature id to these accessors and pass any
 * other feature to the superclass.
 */
package com.galranex.forms.storage.impl;

import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.storage.FlowWrapper;
import com.galranex.forms.storage.StoragePackage;
import com.galranex.forms.user.Application;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Flow Wrapper</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.galranex.forms.storage.impl.FlowWrapperImpl#getFlow <em>Flow</em>}</li>
 *   <li>{@link com.galranex.forms.storage.impl.FlowWrapperImpl#getApplication <em>Application</em>}</li>
 * </ul>
 */
public class FlowWrapperImpl extends WrapperImpl implements FlowWrapper {
    /**
     * The feature id of the flow's '<em>Wrapper</em>' reference, the opposite of '<em>Flow</em>'.
     */
    private static final int FLOW__WRAPPER = 22;

    /**
     * The cached value of the '{@link #getFlow() <em>Flow</em>}' reference.
     * @see #getFlow()
     */
    protected Flow flow;

    /**
     * The cached value of the '{@link #getApplication() <em>Application</em>}' reference.
     * @see #getApplication()
     */
    protected Application application;

    public FlowWrapperImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return StoragePackage.Literals.FLOW_WRAPPER;
    }

    @Override
    public Flow getFlow() {
        // Resolution writes the loaded Flow back into the field; if it fails, the proxy stays and
        // the next call tries again.
        if (flow != null && flow.eIsProxy()) {
            InternalEObject oldFlow = (InternalEObject)flow;
            flow = (Flow)eResolveProxy(oldFlow);
            if (flow != oldFlow) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, StoragePackage.FLOW_WRAPPER__FLOW, oldFlow, flow));
            }
        }
        return flow;
    }

    public Flow basicGetFlow() {
        return flow;
    }

    /**
     * Changes only this side and never tells the Flow, which is what the inverse hooks need,
     * because the Flow has already updated itself.
     */
    public NotificationChain basicSetFlow(Flow newFlow, NotificationChain msgs) {
        Flow oldFlow = flow;
        flow = newFlow;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, StoragePackage.FLOW_WRAPPER__FLOW, oldFlow, newFlow);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setFlow(Flow newFlow) {
        // With an equal value, both ends are left alone, but a SET notification with old and new
        // the same still goes out.
        if (newFlow != flow) {
            NotificationChain msgs = null;
            // Example: going from flow A to flow B, A is asked to drop this wrapper, B is asked to
            // take it, then the field is set and the collected notifications are sent together.
            if (flow != null)
                msgs = ((InternalEObject)flow).eInverseRemove(this, FLOW__WRAPPER, Flow.class, msgs);
            if (newFlow != null)
                msgs = ((InternalEObject)newFlow).eInverseAdd(this, FLOW__WRAPPER, Flow.class, msgs);
            msgs = basicSetFlow(newFlow, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.FLOW_WRAPPER__FLOW, newFlow, newFlow));
    }

    @Override
    public Application getApplication() {
        // The application has no opposite end, so resolving or setting it never touches the
        // Application object itself.
        if (application != null && application.eIsProxy()) {
            InternalEObject oldApplication = (InternalEObject)application;
            application = (Application)eResolveProxy(oldApplication);
            if (application != oldApplication) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, StoragePackage.FLOW_WRAPPER__APPLICATION, oldApplication, application));
            }
        }
        return application;
    }

    public Application basicGetApplication() {
        return application;
    }

    @Override
    public void setApplication(Application newApplication) {
        // Notifies whenever listeners exist, even when the value is unchanged.
        Application oldApplication = application;
        application = newApplication;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.FLOW_WRAPPER__APPLICATION, oldApplication, application));
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case StoragePackage.FLOW_WRAPPER__FLOW:
                // Reached when a Flow sets this wrapper as its own; the previously held flow is
                // told to drop this wrapper before the field changes.
                if (flow != null)
                    msgs = ((InternalEObject)flow).eInverseRemove(this, FLOW__WRAPPER, Flow.class, msgs);
                return basicSetFlow((Flow)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case StoragePackage.FLOW_WRAPPER__FLOW:
                // Only the field is cleared, because the Flow has already removed its side.
                return basicSetFlow(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case StoragePackage.FLOW_WRAPPER__FLOW:
                // With resolve false the stored value is returned as is, possibly a proxy, without
                // loading.
                if (resolve) return getFlow();
                return basicGetFlow();
            case StoragePackage.FLOW_WRAPPER__APPLICATION:
                if (resolve) return getApplication();
                return basicGetApplication();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case StoragePackage.FLOW_WRAPPER__FLOW:
                setFlow((Flow)newValue);
                return;
            case StoragePackage.FLOW_WRAPPER__APPLICATION:
                setApplication((Application)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case StoragePackage.FLOW_WRAPPER__FLOW:
                // Unsetting the flow goes through setFlow, so the old Flow's back-reference is
                // removed as well.
                setFlow((Flow)null);
                return;
            case StoragePackage.FLOW_WRAPPER__APPLICATION:
                setApplication((Application)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case StoragePackage.FLOW_WRAPPER__FLOW:
                return flow != null;
            case StoragePackage.FLOW_WRAPPER__APPLICATION:
                // Only null counts as unset, so an unresolved proxy is reported as set.
                return application != null;
        }
        return super.eIsSet(featureID);
    }

} //FlowWrapperImpl
