/*
 * Declares a combo box's options URL, which can be unset, along with its match text, its matching
 * options and its bind path.
 */
package com.galranex.forms.form.instance;

/**
 * A combo box whose options are loaded from a URL and matched against the typed text.
 */
public interface ComboBoxControl extends Control, DynamicPropertyHolder {
	String getOptionsUrl();

	void setOptionsUrl(String value);

	void unsetOptionsUrl();

	boolean isSetOptionsUrl();

	Object getMatchingOptions();

	void setMatchingOptions(Object value);

	String getMatchText();

	void setMatchText(String value);

	String getBindPath();

	void setBindPath(String value);
}
