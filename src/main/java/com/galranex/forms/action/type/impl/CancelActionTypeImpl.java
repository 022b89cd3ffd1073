/*
 * Adds three settings specific to cancel actions, a message, a chosen cancel action and a target
 * window, on top of the shared settings it inherits. It works the same way as its parent: typed
 * setters notify listeners, and the reflective methods handle the three new feature IDs before
 * passing every other ID to ActionTypeImpl.
 */
package com.galranex.forms.action.type.impl;

import com.galranex.forms.action.type.ActionTypePackage;
import com.galranex.forms.action.type.CancelActionType;
import com.galranex.forms.action.type.CancelActions;
import com.galranex.forms.action.type.FormActionWindow;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Concrete, so unlike its parent it can be instantiated directly, and eStaticClass reports the
 * cancel-action EClass.
 */
public class CancelActionTypeImpl extends ActionTypeImpl implements CancelActionType {
	protected static final String MESSAGE_EDEFAULT = null;

	protected String message = MESSAGE_EDEFAULT;

	/**
	 * The setter replaces a null argument with this default, so the field is never null.
	 */
	protected static final CancelActions ACTION_EDEFAULT = CancelActions.MESSAGE_ACTION;

	protected CancelActions action = ACTION_EDEFAULT;

	/**
	 * Like the action, a null window becomes this default in setWindow, so eUnset and eSet with
	 * null both restore it.
	 */
	protected static final FormActionWindow WINDOW_EDEFAULT = FormActionWindow.FRAME_LITERAL;

	protected FormActionWindow window = WINDOW_EDEFAULT;

	public CancelActionTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ActionTypePackage.Literals.CANCEL_ACTION_TYPE;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setMessage(String newMessage) {
		String oldMessage = message;
		message = newMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.CANCEL_ACTION_TYPE__MESSAGE,
					oldMessage, message));
	}

	@Override
	public CancelActions getAction() {
		return action;
	}

	@Override
	public void setAction(CancelActions newAction) {
		CancelActions oldAction = action;
		action = newAction == null ? ACTION_EDEFAULT : newAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.CANCEL_ACTION_TYPE__ACTION,
					oldAction, action));
	}

	@Override
	public FormActionWindow getWindow() {
		return window;
	}

	@Override
	public void setWindow(FormActionWindow newWindow) {
		FormActionWindow oldWindow = window;
		window = newWindow == null ? WINDOW_EDEFAULT : newWindow;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.CANCEL_ACTION_TYPE__WINDOW,
					oldWindow, window));
	}

	/**
	 * Only the three cancel-specific IDs are matched here. Inherited IDs such as the URL go to
	 * ActionTypeImpl.eGet, and anything still unknown goes further up.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ActionTypePackage.CANCEL_ACTION_TYPE__MESSAGE:
				return getMessage();
			case ActionTypePackage.CANCEL_ACTION_TYPE__ACTION:
				return getAction();
			case ActionTypePackage.CANCEL_ACTION_TYPE__WINDOW:
				return getWindow();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts a value of the wrong type to the feature's type and throws ClassCastException. A null
	 * sent to action or window is turned into the default by the setters.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ActionTypePackage.CANCEL_ACTION_TYPE__MESSAGE:
				setMessage((String) newValue);
				return;
			case ActionTypePackage.CANCEL_ACTION_TYPE__ACTION:
				setAction((CancelActions) newValue);
				return;
			case ActionTypePackage.CANCEL_ACTION_TYPE__WINDOW:
				setWindow((FormActionWindow) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets go through the setters, so unsetting still sends a SET notification carrying the old
	 * value and the default.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ActionTypePackage.CANCEL_ACTION_TYPE__MESSAGE:
				setMessage(MESSAGE_EDEFAULT);
				return;
			case ActionTypePackage.CANCEL_ACTION_TYPE__ACTION:
				setAction(ACTION_EDEFAULT);
				return;
			case ActionTypePackage.CANCEL_ACTION_TYPE__WINDOW:
				setWindow(WINDOW_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The message counts as set once it is non-null. The action and the window count as set only
	 * while they differ from their defaults.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ActionTypePackage.CANCEL_ACTION_TYPE__MESSAGE:
				return MESSAGE_EDEFAULT == null ? message != null : !MESSAGE_EDEFAULT.equals(message);
			case ActionTypePackage.CANCEL_ACTION_TYPE__ACTION:
				return action != ACTION_EDEFAULT;
			case ActionTypePackage.CANCEL_ACTION_TYPE__WINDOW:
				return window != WINDOW_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// Starts from the parent's text, so the result ends with two parenthesized groups: the
		// inherited fields first, then message, action and window.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (message: ");
		result.append(message);
		result.append(", action: ");
		result.append(action);
		result.append(", window: ");
		result.append(window);
		result.append(')');
		return result.toString();
	}

}
