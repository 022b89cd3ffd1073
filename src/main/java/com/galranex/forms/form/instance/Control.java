/*
 * Declares the shared state of every form control: display and edit flags, its value or list of
 * values, its binding, its validation result, texts such as label, hint and help, and occurrence
 * bounds. Most properties come as a get, set, unset and isSet group, so a caller can tell an
 * explicitly given value from one never set. Properties without unset have only a plain get and
 * set. Controls form a tree through the parent control, which is the opposite end of a group's
 * child list.
 */
package com.galranex.forms.form.instance;

import com.galranex.forms.core.ControlledInstance;
import com.galranex.forms.core.IndexedNode;
import com.galranex.forms.core.Instance;

import java.util.List;

/**
 * Base of the form controls: state, value and binding, with properties defaulting to those of the control type.
 */
public interface Control extends Instance, IndexedNode, ControlledInstance {
	boolean isVisible();

	void setVisible(boolean value);

	void unsetVisible();

	boolean isSetVisible();

	boolean isEnabled();

	void setEnabled(boolean value);

	void unsetEnabled();

	boolean isSetEnabled();

	boolean isBusy();

	void setBusy(boolean value);

	void unsetBusy();

	boolean isSetBusy();

	String getStatus();

	void setStatus(String value);

	/**
	 * Opposite end of GroupControl.getControls(): adding a control to a group's list sets this to
	 * that group.
	 */
	GroupControl getParentControl();

	void setParentControl(GroupControl value);

	Binding getBinding();

	void setBinding(Binding value);

	boolean isValid();

	void setValid(boolean value);

	void unsetValid();

	boolean isSetValid();

	List<String> getValues();

	void unsetValues();

	boolean isSetValues();

	Object getValue();

	void setValue_2(Object value);

	void setValue(Object value);

	int getEditStatus();

	void setEditStatus(int value);

	void unsetEditStatus();

	boolean isSetEditStatus();

	boolean isRequired();

	void setRequired(boolean value);

	boolean isUpdated();

	void setUpdated(boolean value);

	void unsetUpdated();

	boolean isSetUpdated();

	String getReadOnlyParentId();

	void setReadOnlyParentId(String value);

	void unsetReadOnlyParentId();

	boolean isSetReadOnlyParentId();

	boolean isReadOnly();

	void setReadOnly(boolean value);

	void unsetReadOnly();

	boolean isSetReadOnly();

	String getHelp();

	void setHelp(String value);

	void unsetHelp();

	boolean isSetHelp();

	String getHint();

	void setHint(String value);

	void unsetHint();

	boolean isSetHint();

	String getLabel();

	void setLabel(String value);

	void unsetLabel();

	boolean isSetLabel();

	/**
	 * Only readable and testable through this interface; no setter is declared here.
	 */
	String getValidationMsg();

	boolean isSetValidationMsg();

	Boolean getPrintable();

	void setPrintable(Boolean value);

	void unsetPrintable();

	boolean isSetPrintable();

	boolean isTransientDisabled();

	void setTransientDisabled(boolean value);

	void unsetTransientDisabled();

	boolean isSetTransientDisabled();

	boolean isOutlineExpanded();

	void setOutlineExpanded(boolean value);

	boolean isOutlinePropertiesExpanded();

	void setOutlinePropertiesExpanded(boolean value);

	boolean isDeletable();

	void setDeletable(boolean value);

	int getMinOccurs();

	void setMinOccurs(int value);

	void unsetMinOccurs();

	boolean isSetMinOccurs();

	int getMaxOccurs();

	void setMaxOccurs(int value);

	void unsetMaxOccurs();

	boolean isSetMaxOccurs();

	boolean isHideLabel();

	void setHideLabel(boolean value);

	void unsetHideLabel();

	boolean isSetHideLabel();

	Form getForm();

	/**
	 * Setter for the list read by getValues; unsetValues and isSetValues track whether it was
	 * given.
	 */
	void setValues(List<String> values);
}
