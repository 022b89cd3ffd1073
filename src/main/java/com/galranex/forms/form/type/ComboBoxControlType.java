/*
 * Control type adding a combo box's option-source settings (options URL, source type, bind path)
 * and two boolean flags to the ControlType properties.
 */
package com.galranex.forms.form.type;

public interface ComboBoxControlType extends ControlType {

	String getOptionsUrl();

	void setOptionsUrl(String value);

	boolean isSingleValueOnly();

	void setSingleValueOnly(boolean value);

	String getOptionsSrcType();

	void setOptionsSrcType(String value);

	String getBindPath();

	void setBindPath(String value);

	boolean isOptionsValueOnly();

	void setOptionsValueOnly(boolean value);

}
