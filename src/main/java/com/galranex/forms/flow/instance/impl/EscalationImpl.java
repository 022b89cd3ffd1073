package com.galranex.forms.flow.instance.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.Escalation;
import com.galranex.forms.flow.instance.EscalationState;
import com.galranex.forms.flow.instance.FlowPackage;
import com.galranex.forms.flow.type.EscalationType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Escalation</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.galranex.forms.flow.instance.impl.EscalationImpl#getId <em>Id</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.EscalationImpl#getType <em>Type</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.EscalationImpl#getState <em>State</em>}</li>
 * <li>{@link com.galranex.forms.flow.instance.impl.EscalationImpl#getActivity <em>Activity</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class EscalationImpl extends EObjectImplEx implements Escalation {
    /**
     * The default value of the '{@link #getId() <em>Id</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getId()
     * @generated
     * @ordered
     */
    protected static final String ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getId() <em>Id</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getId()
     * @generated
     * @ordered
     */
    protected String id = ID_EDEFAULT;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' reference. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getType()
     * @generated
     * @ordered
     */
    protected EscalationType type;

    /**
     * The default value of the '{@link #getState() <em>State</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getState()
     * @generated NOT
     * @ordered
     */
    protected static final EscalationState STATE_EDEFAULT = EscalationState.CREATED;

    /**
     * The cached value of the '{@link #getState() <em>State</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getState()
     * @generated
     * @ordered
     */
    protected EscalationState state = STATE_EDEFAULT;

    @Override
    protected EClass eStaticClass() {
        return FlowPackage.Literals.ESCALATION;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public void setId(final String newId) {
        final String oldId = this.id;
        this.id = newId;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, FlowPackage.ESCALATION__ID, oldId, this.id));
        }
    }

    @Override
    public EscalationType getType() {
        if (this.type != null && this.type.eIsProxy()) {
            final InternalEObject oldType = (InternalEObject) this.type;
            this.type = (EscalationType) this.eResolveProxy(oldType);
            if (this.type != oldType) {
                if (this.eNotificationRequired()) {
                    this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowPackage.ESCALATION__TYPE, oldType, this.type));
                }
            }
        }
        return this.type;
    }

    public EscalationType basicGetType() {
        return this.type;
    }

    @Override
    public void setType(final EscalationType newType) {
        final EscalationType oldType = this.type;
        this.type = newType;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, FlowPackage.ESCALATION__TYPE, oldType, this.type));
        }
    }

    @Override
    public EscalationState getState() {
        return this.state;
    }

    /**
     * Sets the state; {@code null} resets it to the default state.
     */
    @Override
    public void setState(final EscalationState newState) {
        final EscalationState oldState = this.state;
        this.state = newState == null ? STATE_EDEFAULT : newState;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, FlowPackage.ESCALATION__STATE, oldState, this.state));
        }
    }

    @Override
    public Activity getActivity() {
        if (this.eContainerFeatureID() != FlowPackage.ESCALATION__ACTIVITY) return null;
        return (Activity) this.eContainer();
    }

    public Activity basicGetActivity() {
        if (this.eContainerFeatureID() != FlowPackage.ESCALATION__ACTIVITY) return null;
        return (Activity) this.eInternalContainer();
    }

    public NotificationChain basicSetActivity(final Activity newActivity, NotificationChain msgs) {
        msgs = this.eBasicSetContainer((InternalEObject) newActivity, FlowPackage.ESCALATION__ACTIVITY, msgs);
        return msgs;
    }

    @Override
    public void setActivity(final Activity newActivity) {
        if (newActivity != this.eInternalContainer() || this.eContainerFeatureID() != FlowPackage.ESCALATION__ACTIVITY && newActivity != null) {
            if (EcoreUtil.isAncestor(this, newActivity)) throw new IllegalArgumentException("Recursive containment not allowed for " + this.toString());
            NotificationChain msgs = null;
            if (this.eInternalContainer() != null) msgs = this.eBasicRemoveFromContainer(msgs);
            if (newActivity != null) msgs = ((InternalEObject) newActivity).eInverseAdd(this,
                    FlowPackage.ACTIVITY__ESCALATIONS, Activity.class, msgs);
            msgs = this.basicSetActivity(newActivity, msgs);
            if (msgs != null) msgs.dispatch();
        } else {
            if (this.eNotificationRequired()) {
                this.eNotify(new ENotificationImpl(this, Notification.SET, FlowPackage.ESCALATION__ACTIVITY, newActivity, newActivity));
            }
        }
    }

    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
        switch (featureID) {
            case FlowPackage.ESCALATION__ACTIVITY:
                if (this.eInternalContainer() != null) msgs = this.eBasicRemoveFromContainer(msgs);
                return this.basicSetActivity((Activity) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        switch (featureID) {
            case FlowPackage.ESCALATION__ACTIVITY:
                return this.basicSetActivity(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(final NotificationChain msgs) {
        switch (this.eContainerFeatureID()) {
            case FlowPackage.ESCALATION__ACTIVITY:
                return this.eInternalContainer().eInverseRemove(this, FlowPackage.ACTIVITY__ESCALATIONS, Activity.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case FlowPackage.ESCALATION__ID:
                return this.getId();
            case FlowPackage.ESCALATION__TYPE:
                if (resolve) return this.getType();
                return this.basicGetType();
            case FlowPackage.ESCALATION__STATE:
                return this.getState();
            case FlowPackage.ESCALATION__ACTIVITY:
                if (resolve) return this.getActivity();
                return this.basicGetActivity();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case FlowPackage.ESCALATION__ID:
                this.setId((String) newValue);
                return;
            case FlowPackage.ESCALATION__TYPE:
                this.setType((EscalationType) newValue);
                return;
            case FlowPackage.ESCALATION__STATE:
                this.setState((EscalationState) newValue);
                return;
            case FlowPackage.ESCALATION__ACTIVITY:
                this.setActivity((Activity) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case FlowPackage.ESCALATION__ID:
                this.setId(ID_EDEFAULT);
                return;
            case FlowPackage.ESCALATION__TYPE:
                this.setType((EscalationType) null);
                return;
            case FlowPackage.ESCALATION__STATE:
                this.setState(STATE_EDEFAULT);
                return;
            case FlowPackage.ESCALATION__ACTIVITY:
                this.setActivity((Activity) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case FlowPackage.ESCALATION__ID:
                return ID_EDEFAULT == null ? this.id != null : !ID_EDEFAULT.equals(this.id);
            case FlowPackage.ESCALATION__TYPE:
                return this.type != null;
            case FlowPackage.ESCALATION__STATE:
                return this.state != STATE_EDEFAULT;
            case FlowPackage.ESCALATION__ACTIVITY:
                return this.basicGetActivity() != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (this.eIsProxy()) return super.toString();

        final StringBuilder result = new StringBuilder(super.toString());
        result.append(" (id: ");
        result.append(this.id);
        result.append(", state: ");
        result.append(this.state);
        result.append(')');
        return result.toString();
    }

} // EscalationImpl
