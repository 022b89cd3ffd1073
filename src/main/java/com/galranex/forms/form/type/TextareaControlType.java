/*
 * A control type with a settable row count for its text area.
 */
package com.galranex.forms.form.type;

public interface TextareaControlType extends ControlType {

	int getRows();
	void setRows(int rows);
}
