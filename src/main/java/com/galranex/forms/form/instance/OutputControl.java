/*
 * Declares a control carrying a text output value and a rich text entry mode flag.
 */
package com.galranex.forms.form.instance;

/**
 * A read-only control that shows a value.
 */
public interface OutputControl extends Control {
	boolean isRichTextEntryMode();

	void setRichTextEntryMode(boolean value);

	String getOutputValue();

	void setOutputValue(String value);
}
