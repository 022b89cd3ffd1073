package com.galranex.forms.flow.type.impl;

import com.galranex.forms.flow.type.EmailWaitNotifyActivityType;
import com.galranex.forms.flow.type.FlowTypePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Email Wait Notify Activity Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class EmailWaitNotifyActivityTypeImpl extends WaitNotifyActivityTypeImpl implements EmailWaitNotifyActivityType {
	protected static final String EMAIL_ADDRESS_EDEFAULT = null;

	protected String emailAddress = EMAIL_ADDRESS_EDEFAULT;

	@Override
	protected EClass eStaticClass() {
		return FlowTypePackage.Literals.EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE;
	}

	@Override
	public String getEmailAddress() {
		return emailAddress;
	}

	@Override
	public void setEmailAddress(String newEmailAddress) {
		String oldEmailAddress = emailAddress;
		emailAddress = newEmailAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__EMAIL_ADDRESS, oldEmailAddress, emailAddress));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case FlowTypePackage.EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__EMAIL_ADDRESS:
			return getEmailAddress();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case FlowTypePackage.EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__EMAIL_ADDRESS:
			setEmailAddress((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case FlowTypePackage.EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__EMAIL_ADDRESS:
			setEmailAddress(EMAIL_ADDRESS_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case FlowTypePackage.EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__EMAIL_ADDRESS:
			return EMAIL_ADDRESS_EDEFAULT == null ? emailAddress != null : !EMAIL_ADDRESS_EDEFAULT.equals(emailAddress);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (emailAddress: ");
		result.append(emailAddress);
		result.append(')');
		return result.toString();
	}

} //EmailWaitNotifyActivityTypeImpl
