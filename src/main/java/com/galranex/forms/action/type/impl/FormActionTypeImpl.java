/*
 * Stores the settings of a form action as an EMF model object extending ActionTypeImpl: a message
 * text, a FormActions choice, and a FormActionWindow target. Each setter writes its field first
 * and then sends a SET notification with the old and new values, but only when an adapter is
 * attached. The reflective methods eGet, eSet, eUnset and eIsSet route the three feature IDs from
 * ActionTypePackage through the typed accessors and defer every other ID to ActionTypeImpl. Both
 * enum features refuse null and keep their default instead, while the message may be null.
 */
package com.galranex.forms.action.type.impl;

import com.galranex.forms.action.type.ActionTypePackage;
import com.galranex.forms.action.type.FormActionType;
import com.galranex.forms.action.type.FormActionWindow;
import com.galranex.forms.action.type.FormActions;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Form Action Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.action.type.impl.FormActionTypeImpl#getMessage <em>Message</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.impl.FormActionTypeImpl#getAction <em>Action</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.impl.FormActionTypeImpl#getWindow <em>Window</em>}</li>
 * </ul>
 */
public class FormActionTypeImpl extends ActionTypeImpl implements FormActionType {
	/**
	 * The default value of the '{@link #getMessage() <em>Message</em>}' attribute.
	 * @see #getMessage()
	 */
	protected static final String MESSAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMessage() <em>Message</em>}' attribute.
	 * @see #getMessage()
	 */
	protected String message = MESSAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAction() <em>Action</em>}' attribute.
	 * @see #getAction()
	 */
	protected static final FormActions ACTION_EDEFAULT = FormActions.MESSAGE_ACTION_LITERAL;

	/**
	 * The cached value of the '{@link #getAction() <em>Action</em>}' attribute.
	 * @see #getAction()
	 */
	protected FormActions action = ACTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getWindow() <em>Window</em>}' attribute.
	 * @see #getWindow()
	 */
	protected static final FormActionWindow WINDOW_EDEFAULT = FormActionWindow.FRAME_LITERAL;

	/**
	 * The cached value of the '{@link #getWindow() <em>Window</em>}' attribute.
	 * @see #getWindow()
	 */
	protected FormActionWindow window = WINDOW_EDEFAULT;

	/**
	 * Returns FORM_ACTION_TYPE, the metaclass EMF uses for reflective lookup of this object's
	 * features.
	 */
	@Override
	protected EClass eStaticClass() {
		return ActionTypePackage.Literals.FORM_ACTION_TYPE;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setMessage(String newMessage) {
		String oldMessage = message;
		// Null is a legal value here and equals the default, so it leaves the message unset.
		message = newMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.FORM_ACTION_TYPE__MESSAGE, oldMessage, message));
	}

	@Override
	public FormActions getAction() {
		return action;
	}

	@Override
	public void setAction(FormActions newAction) {
		FormActions oldAction = action;
		// Passing null stores MESSAGE_ACTION_LITERAL; observers then see the default as the new
		// value, not null.
		action = newAction == null ? ACTION_EDEFAULT : newAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.FORM_ACTION_TYPE__ACTION, oldAction, action));
	}

	@Override
	public FormActionWindow getWindow() {
		return window;
	}

	@Override
	public void setWindow(FormActionWindow newWindow) {
		FormActionWindow oldWindow = window;
		// Null becomes FRAME_LITERAL, so getWindow never returns null after a call to this setter.
		window = newWindow == null ? WINDOW_EDEFAULT : newWindow;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.FORM_ACTION_TYPE__WINDOW, oldWindow, window));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ActionTypePackage.FORM_ACTION_TYPE__MESSAGE:
				return getMessage();
			case ActionTypePackage.FORM_ACTION_TYPE__ACTION:
				return getAction();
			case ActionTypePackage.FORM_ACTION_TYPE__WINDOW:
				return getWindow();
		}
		// Inherited features are resolved by ActionTypeImpl; resolve and coreType are passed
		// through unchanged.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ActionTypePackage.FORM_ACTION_TYPE__MESSAGE:
				setMessage((String)newValue);
				return;
			case ActionTypePackage.FORM_ACTION_TYPE__ACTION:
				// A non-FormActions argument fails with ClassCastException before the setter runs.
				setAction((FormActions)newValue);
				return;
			case ActionTypePackage.FORM_ACTION_TYPE__WINDOW:
				setWindow((FormActionWindow)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ActionTypePackage.FORM_ACTION_TYPE__MESSAGE:
				setMessage(MESSAGE_EDEFAULT);
				return;
			case ActionTypePackage.FORM_ACTION_TYPE__ACTION:
				// Writing the default through the setter both resets the field and notifies
				// listeners, which a direct field assignment would not do.
				setAction(ACTION_EDEFAULT);
				return;
			case ActionTypePackage.FORM_ACTION_TYPE__WINDOW:
				setWindow(WINDOW_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ActionTypePackage.FORM_ACTION_TYPE__MESSAGE:
				return MESSAGE_EDEFAULT == null ? message != null : !MESSAGE_EDEFAULT.equals(message);
			case ActionTypePackage.FORM_ACTION_TYPE__ACTION:
				// Explicitly setting MESSAGE_ACTION_LITERAL also makes this false, so an explicit
				// default cannot be told apart from an untouched field.
				return action != ACTION_EDEFAULT;
			case ActionTypePackage.FORM_ACTION_TYPE__WINDOW:
				return window != WINDOW_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text, without its attribute values.
		if (eIsProxy()) return super.toString();

		// Example shape: the superclass text followed by " (message: null, action: ..., window:
		// ...)" for a fresh instance.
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

} //FormActionTypeImpl
