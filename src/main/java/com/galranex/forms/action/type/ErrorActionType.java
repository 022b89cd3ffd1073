/*
 * Declares bean-style accessors for an error action's action kind, message and target window.
 */
package com.galranex.forms.action.type;

public interface ErrorActionType extends ActionType {

	ErrorActions getAction();

	void setAction(ErrorActions value);

	String getMessage();

	void setMessage(String value);

	FormActionWindow getWindow();

	void setWindow(FormActionWindow value);

}
