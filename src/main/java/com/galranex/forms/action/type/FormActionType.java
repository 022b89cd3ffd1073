/*
 * Declares accessors for a form action's message, its FormActions kind and its FormActionWindow
 * target.
 */
package com.galranex.forms.action.type;

public interface FormActionType extends ActionType {

	String getMessage();

	void setMessage(String value);

	FormActions getAction();

	void setAction(FormActions value);

	FormActionWindow getWindow();

	void setWindow(FormActionWindow value);

}
