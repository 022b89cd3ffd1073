package com.galranex.forms.form.type;

/**
 * A repeatable group control with a table header control.
 */
public interface TableControlType extends GroupControlType {
	
	/**
	 * The header is a TableHeaderControlType, which is itself a group control type.
	 */
	TableHeaderControlType getTableHeaderType();
	void setTableHeaderType(TableHeaderControlType value);
}
