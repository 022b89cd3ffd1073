/*
 * A control type holding an action string, a method string and a flag for checking validity on
 * submit.
 */
package com.galranex.forms.form.type;

public interface SubmitControlType extends ControlType {

	String getAction();
	void setAction(String action);

	String getMethod();
	void setMethod(String method);

	boolean isCheckValid();
	void setCheckValid(boolean checkValid);
}
