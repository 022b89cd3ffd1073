package com.galranex.forms.flow.instance.impl;

import com.galranex.forms.flow.instance.EmailWaitNotifyActivity;
import com.galranex.forms.flow.instance.FlowPackage;
import com.galranex.forms.flow.type.EmailWaitNotifyActivityType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Email Wait Notify Activity</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.galranex.forms.flow.instance.impl.EmailWaitNotifyActivityImpl#getEmailAddress
 * <em>Email Address</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class EmailWaitNotifyActivityImpl extends WaitNotifyActivityImpl implements EmailWaitNotifyActivity {
    /**
     * The default value of the '{@link #getEmailAddress() <em>Email Address</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getEmailAddress()
     * @generated
     * @ordered
     */
    protected static final String EMAIL_ADDRESS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getEmailAddress() <em>Email Address</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getEmailAddress()
     * @generated
     * @ordered
     */
    protected String emailAddress = EMAIL_ADDRESS_EDEFAULT;

    @Override
    protected EClass eStaticClass() {
        return FlowPackage.Literals.EMAIL_WAIT_NOTIFY_ACTIVITY;
    }

    /**
     * Returns the address set on this activity, falling back to the one of its type.
     */
    @Override
    public String getEmailAddress() {
        if (this.emailAddress != null) {
            return this.emailAddress;
        }

        final EmailWaitNotifyActivityType eat = (EmailWaitNotifyActivityType) this.getType();
        return eat.getEmailAddress();
    }

    @Override
    public void setEmailAddress(final String newEmailAddress) {
        final String oldEmailAddress = this.emailAddress;
        this.emailAddress = newEmailAddress;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, FlowPackage.EMAIL_WAIT_NOTIFY_ACTIVITY__EMAIL_ADDRESS, oldEmailAddress, this.emailAddress));
        }
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case FlowPackage.EMAIL_WAIT_NOTIFY_ACTIVITY__EMAIL_ADDRESS:
                return this.getEmailAddress();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case FlowPackage.EMAIL_WAIT_NOTIFY_ACTIVITY__EMAIL_ADDRESS:
                this.setEmailAddress((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case FlowPackage.EMAIL_WAIT_NOTIFY_ACTIVITY__EMAIL_ADDRESS:
                this.setEmailAddress(EMAIL_ADDRESS_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case FlowPackage.EMAIL_WAIT_NOTIFY_ACTIVITY__EMAIL_ADDRESS:
                return EMAIL_ADDRESS_EDEFAULT == null ? this.emailAddress != null : !EMAIL_ADDRESS_EDEFAULT.equals(this.emailAddress);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (this.eIsProxy()) return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (emailAddress: ");
        result.append(this.emailAddress);
        result.append(')');
        return result.toString();
    }

} // EmailWaitNotifyActivityImpl
