/*
 * Common property contract for every form control: display text such as label, hint, help,
 * placeholder and alternate text, signing and printing flags, and decorator and style settings. A
 * control also holds references to a parent group, a binding and an owning form type, plus a list
 * of form rules. It extends both Type and ControlledType, so any control can be handled through
 * either interface.
 */
package com.galranex.forms.form.type;

import com.galranex.forms.core.Columns;
import com.galranex.forms.core.ControlledType;
import com.galranex.forms.core.Type;

import java.util.List;

public interface ControlType extends Type, ControlledType {

	String getLabel();

	void setLabel(String value);

	String getHint();

	void setHint(String value);

	String getHelp();

	void setHelp(String value);

	/**
	 * The parent is typed as GroupControlType, the interface that exposes a list of child
	 * controls.
	 */
	GroupControlType getParentControlType();

	void setParentControlType(GroupControlType value);

	BindingType getBindingType();

	void setBindingType(BindingType value);

	String getDisplayType();

	void setDisplayType(String value);

	StyleType getStyle();

	void setStyle(StyleType value);

	String getExtId();

	void setExtId(String value);

	boolean isPassword();

	void setPassword(boolean value);

	boolean isHidelabel();

	void setHidelabel(boolean value);

	boolean isSensitive();

	void setSensitive(boolean value);

	boolean isExcludeFromDocument();

	void setExcludeFromDocument(boolean value);

	String getValidationMsg();

	void setValidationMsg(String value);

	/**
	 * No setter is declared for the rules; this list is the only handle this interface gives on
	 * them.
	 */
	List<FormRuleType> getRuleType();

	String getNamePrefix();

	void setNamePrefix(String value);

	boolean isCustom();

	void setCustom(boolean value);

	String getCustomId();

	void setCustomId(String value);

	boolean isPrintable();

	void setPrintable(boolean value);

	boolean isSignable();

	void setSignable(boolean value);

	boolean isMustSign();

	void setMustSign(boolean value);

	boolean isLockSigned();

	void setLockSigned(boolean value);

	boolean isHideUnauthorized();

	void setHideUnauthorized(boolean value);

	boolean isEnabledForForms();

	void setEnabledForForms(boolean value);

	boolean isEnabledForFlowForms();

	void setEnabledForFlowForms(boolean value);

	boolean isWetSignable();

	void setWetSignable(boolean value);

	String getCustomDecorator();

	void setCustomDecorator(String value);

	String getPlaceholder();

	void setPlaceholder(String value);

	boolean isUseDefaultDecorator();

	void setUseDefaultDecorator(boolean value);

	Columns getColumns();

	void setColumns(Columns value);

	String getAlternateText();

	void setAlternateText(String value);

	boolean isTransient();

	void setTransient(boolean value);

	/**
	 * The delete-prompt flag and the prompt text are stored as two separate properties.
	 */
	public boolean isPromptOnDelete();

	public void setPromptOnDelete(boolean value);

	public String getDeletePrompt();

	public void setDeletePrompt(String value);

	/**
	 * Only a getter is declared, so the owning form type cannot be assigned through this
	 * interface.
	 */
	FormType getFormType();
}
