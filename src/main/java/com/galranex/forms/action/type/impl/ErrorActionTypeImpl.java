/*
 * Holds the settings of an error action as an EMF model object built on ActionTypeImpl: which
 * ErrorActions choice to take, a message text, and the FormActionWindow to use. Typed setters
 * update a field and, when an adapter is listening, send a SET notification that carries the old
 * and new values. The reflective eGet, eSet, eUnset and eIsSet methods map feature IDs from
 * ActionTypePackage onto these accessors and pass any other ID to the superclass. As a result,
 * generic EMF code and typed callers read and write the same fields.
 */
package com.galranex.forms.action.type.impl;

import com.galranex.forms.action.type.ActionTypePackage;
import com.galranex.forms.action.type.ErrorActionType;
import com.galranex.forms.action.type.ErrorActions;
import com.galranex.forms.action.type.FormActionWindow;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Error Action Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.action.type.impl.ErrorActionTypeImpl#getAction <em>Action</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.impl.ErrorActionTypeImpl#getMessage <em>Message</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.impl.ErrorActionTypeImpl#getWindow <em>Window</em>}</li>
 * </ul>
 */
public class ErrorActionTypeImpl extends ActionTypeImpl implements ErrorActionType {
	/**
	 * The default value of the '{@link #getAction() <em>Action</em>}' attribute.
	 * @see #getAction()
	 */
	protected static final ErrorActions ACTION_EDEFAULT = ErrorActions.MESSAGE_ACTION_LITERAL;

	/**
	 * The cached value of the '{@link #getAction() <em>Action</em>}' attribute.
	 * @see #getAction()
	 */
	protected ErrorActions action = ACTION_EDEFAULT;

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
	 * Binds this instance to the ERROR_ACTION_TYPE metaclass, which EMF uses to resolve this
	 * class's features by ID.
	 */
	@Override
	protected EClass eStaticClass() {
		return ActionTypePackage.Literals.ERROR_ACTION_TYPE;
	}

	@Override
	public ErrorActions getAction() {
		return action;
	}

	@Override
	public void setAction(ErrorActions newAction) {
		ErrorActions oldAction = action;
		// A null argument is stored as MESSAGE_ACTION_LITERAL, so this field cannot be made null
		// through the setter, and the notification reports the substituted default rather than
		// null.
		action = newAction == null ? ACTION_EDEFAULT : newAction;
		// The field is already updated at this point; the notification object is built only if
		// some adapter is attached.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.ERROR_ACTION_TYPE__ACTION, oldAction, action));
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setMessage(String newMessage) {
		String oldMessage = message;
		// Unlike the two enum features, null is accepted as is, and null is also the default, so
		// setMessage(null) clears the message.
		message = newMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.ERROR_ACTION_TYPE__MESSAGE, oldMessage, message));
	}

	@Override
	public FormActionWindow getWindow() {
		return window;
	}

	@Override
	public void setWindow(FormActionWindow newWindow) {
		FormActionWindow oldWindow = window;
		// Follows the same null rule as the action: setWindow(null) stores FRAME_LITERAL.
		window = newWindow == null ? WINDOW_EDEFAULT : newWindow;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActionTypePackage.ERROR_ACTION_TYPE__WINDOW, oldWindow, window));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ActionTypePackage.ERROR_ACTION_TYPE__ACTION:
				return getAction();
			case ActionTypePackage.ERROR_ACTION_TYPE__MESSAGE:
				return getMessage();
			case ActionTypePackage.ERROR_ACTION_TYPE__WINDOW:
				return getWindow();
		}
		// Any ID not handled above belongs to a feature declared in ActionTypeImpl, so the
		// superclass answers it.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ActionTypePackage.ERROR_ACTION_TYPE__ACTION:
				// A value of the wrong type throws ClassCastException here; a null value passes
				// the cast, and the setter then turns it into the default.
				setAction((ErrorActions)newValue);
				return;
			case ActionTypePackage.ERROR_ACTION_TYPE__MESSAGE:
				setMessage((String)newValue);
				return;
			case ActionTypePackage.ERROR_ACTION_TYPE__WINDOW:
				setWindow((FormActionWindow)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ActionTypePackage.ERROR_ACTION_TYPE__ACTION:
				// The reset goes through the setter, so listeners receive a normal SET
				// notification carrying the default value.
				setAction(ACTION_EDEFAULT);
				return;
			case ActionTypePackage.ERROR_ACTION_TYPE__MESSAGE:
				setMessage(MESSAGE_EDEFAULT);
				return;
			case ActionTypePackage.ERROR_ACTION_TYPE__WINDOW:
				setWindow(WINDOW_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ActionTypePackage.ERROR_ACTION_TYPE__ACTION:
				// Identity comparison is enough for enum literals; after setAction(null) the field
				// holds the default, so this returns false.
				return action != ACTION_EDEFAULT;
			case ActionTypePackage.ERROR_ACTION_TYPE__MESSAGE:
				// Because the default is null, this reduces to message != null.
				return MESSAGE_EDEFAULT == null ? message != null : !MESSAGE_EDEFAULT.equals(message);
			case ActionTypePackage.ERROR_ACTION_TYPE__WINDOW:
				return window != WINDOW_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For an unresolved proxy, the attribute list is left out and only the superclass text is
		// returned.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (action: ");
		result.append(action);
		result.append(", message: ");
		result.append(message);
		result.append(", window: ");
		result.append(window);
		result.append(')');
		return result.toString();
	}

} //ErrorActionTypeImpl
