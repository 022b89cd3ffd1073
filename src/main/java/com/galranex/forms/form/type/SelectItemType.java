/*
 * Links a select control type to binding types for context, label and value, and exposes the
 * option strings as a list. The settable SelectControlType reference pairs with the select item
 * accessor on SelectControlType.
 */
package com.galranex.forms.form.type;

import com.galranex.forms.core.Type;

import java.util.List;

public interface SelectItemType extends Type {
	SelectControlType getSelectControlType();

	void setSelectControlType(SelectControlType selectControlType);

	BindingType getContextBindingType();

	void setContextBindingType(BindingType contextBindingType);

	BindingType getLabelBindingType();

	void setLabelBindingType(BindingType labelBindingType);

	BindingType getValueBindingType();

	void setValueBindingType(BindingType valueBindingType);

	List<String> getOptions();
}
