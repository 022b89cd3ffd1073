/*
 * Represents a URI action whose single attribute is a UriActions choice, kept as an EMF model
 * object extending ActionTypeImpl. The setter replaces null with NO_ACTION_LITERAL and notifies
 * any attached adapter of the change. The reflective accessors handle this one feature ID and pass
 * all others to the superclass.
 */
package com.galranex.forms.action.type.impl;

import com.galranex.forms.action.type.ActionTypePackage;
import com.galranex.forms.action.type.URIActionType;
import com.galranex.forms.action.type.UriActions;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>URI Action Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.action.type.impl.URIActionTypeImpl#getAction <em>Action</em>}</li>
 * </ul>
 */
public class URIActionTypeImpl extends ActionTypeImpl implements URIActionType {
	/**
	 * The default value of the '{@link #getAction() <em>Action</em>}' attribute.
	 * @see #getAction()
	 */
	protected static final UriActions ACTION_EDEFAULT = UriActions.NO_ACTION_LITERAL;

	/**
	 * The cached value of the '{@link #getAction() <em>Action</em>}' attribute.
	 * @see #getAction()
	 */
	protected UriActions action = ACTION_EDEFAULT;

	@Override
	protected EClass eStaticClass() {
		// Identifies URI_ACTION_TYPE as this object's metaclass for EMF reflection.
		return ActionTypePackage.Literals.URI_ACTION_TYPE;
	}

	@Override
	public UriActions getAction() {
		return action;
	}

	@Override
	public void setAction(UriActions newAction) {
		UriActions oldAction = action;
		// Null is turned into NO_ACTION_LITERAL, which is also the initial value, so the field
		// stays non-null.
		action = newAction == null ? ACTION_EDEFAULT : newAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.URI_ACTION_TYPE__ACTION, oldAction, action));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ActionTypePackage.URI_ACTION_TYPE__ACTION:
				return getAction();
		}
		// Features inherited from ActionTypeImpl are answered by the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ActionTypePackage.URI_ACTION_TYPE__ACTION:
				setAction((UriActions)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ActionTypePackage.URI_ACTION_TYPE__ACTION:
				// Resets through the setter so a SET notification is still sent.
				setAction(ACTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ActionTypePackage.URI_ACTION_TYPE__ACTION:
				// Returns false both for a fresh instance and after the action is explicitly set
				// to NO_ACTION_LITERAL or null.
				return action != ACTION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For an unresolved proxy, only the superclass text is returned.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (action: ");
		result.append(action);
		result.append(')');
		return result.toString();
	}

} //URIActionTypeImpl
