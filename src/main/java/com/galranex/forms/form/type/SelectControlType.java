package com.galranex.forms.form.type;

/**
 * A control which allows a selection among options
 */
public interface SelectControlType extends ControlType {
	/**
	 * The item type links back to this control through getSelectControlType.
	 */
	SelectItemType getSelectItemType();
	void setSelectItemType(SelectItemType selectItemType);

	boolean isCommentEnabled();
	void setCommentEnabled(boolean commentEnabled);

	/**
	 * The row count is held apart from the commentEnabled flag, and nothing here ties the two.
	 */
	int getCommentRows();
	void setCommentRows(int commentRows);

	/** URL for options for remote DataSrc */
	String getOptionsUrl();
	void setOptionsUrl(String optionsUrl);

	/** DataPath for Options ID */
	String getOptionValueBindPath();
	void setOptionValueBindPath(String optionValueBindPath);

	/** DataPath for Options Labels */
	String getOptionLabelBindPath();
	void setOptionLabelBindPath(String optionLabelBindPath);

	/** Options Source Type - Local or Remote (Page, Binding Array) **/
	String getOptionsSrcType();
	void setOptionsSrcType(String optionsSrcType);

}
