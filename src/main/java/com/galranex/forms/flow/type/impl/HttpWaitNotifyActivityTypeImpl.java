package com.galranex.forms.flow.type.impl;

import com.galranex.forms.flow.type.HttpWaitNotifyActivityType;
import com.galranex.forms.flow.type.FlowTypePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Http Wait Notify Activity Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class HttpWaitNotifyActivityTypeImpl extends WaitNotifyActivityTypeImpl implements HttpWaitNotifyActivityType {
	protected static final String URL_EDEFAULT = null;

	protected String url = URL_EDEFAULT;

	@Override
	protected EClass eStaticClass() {
		return FlowTypePackage.Literals.HTTP_WAIT_NOTIFY_ACTIVITY_TYPE;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String newUrl) {
		String oldUrl = url;
		url = newUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__URL, oldUrl, url));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case FlowTypePackage.HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__URL:
			return getUrl();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case FlowTypePackage.HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__URL:
			setUrl((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case FlowTypePackage.HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__URL:
			setUrl(URL_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case FlowTypePackage.HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__URL:
			return URL_EDEFAULT == null ? url != null : !URL_EDEFAULT.equals(url);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (url: ");
		result.append(url);
		result.append(')');
		return result.toString();
	}

} //HttpWaitNotifyActivityTypeImpl
