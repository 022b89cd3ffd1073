package com.galranex.forms.form.datavis.instance;

/**
 * Adds row, cell, double-click and row-selection attributes to DataVisComponent, plus read URL
 * from DataBoundComponent. Its package feature IDs are 46 for read URL and 47 to 50 for the four
 * attributes in the order declared here, 51 in total. This type is not a ChartControl, so its IDs
 * from 47 up name different attributes than on a chart. Row data and selected rows are typed
 * Object and need a cast; cell data is a String and item double-clicked a boolean.
 */
public interface DataTableControl extends DataVisComponent,DataBoundComponent{
	/**
	 * Returns the value of the '<em><b>Row Data</b></em>' attribute.
	 * @return the value of the '<em>Row Data</em>' attribute.
	 */
	Object getRowData();
	/**
	 * Sets the '{@link com.galranex.forms.form.datavis.instance.DataTableControl#getRowData() <em>Row Data</em>}' attribute.
	 */
	void setRowData(Object newRowData);
	/**
	 * Unsets the value of the '{@link com.galranex.forms.form.datavis.instance.DataTableControl#getRowData() <em>Row Data</em>}' attribute.
	 */
	void unsetRowData();
	/**
	 * Returns whether the value of the '{@link com.galranex.forms.form.datavis.instance.DataTableControl#getRowData() <em>Row Data</em>}' attribute is set.
	 * @return whether the value of the '<em>Row Data</em>' attribute is set.
	 */
	boolean isSetRowData();
	/**
	 * Returns the value of the '<em><b>Cell Data</b></em>' attribute.
	 * @return the value of the '<em>Cell Data</em>' attribute.
	 */
	String getCellData();
	/**
	 * Sets the '{@link com.galranex.forms.form.datavis.instance.DataTableControl#getCellData() <em>Cell Data</em>}' attribute.
	 */
	void setCellData(String newCellData);
	/**
	 * Unsets the value of the '{@link com.galranex.forms.form.datavis.instance.DataTableControl#getCellData() <em>Cell Data</em>}' attribute.
	 */
	void unsetCellData();
	/**
	 * Returns whether the value of the '{@link com.galranex.forms.form.datavis.instance.DataTableControl#getCellData() <em>Cell Data</em>}' attribute is set.
	 * @return whether the value of the '<em>Cell Data</em>' attribute is set.
	 */
	boolean isSetCellData();
	/**
	 * Returns the value of the '<em><b>Item Dbl Clicked</b></em>' attribute.
	 * @return the value of the '<em>Item Dbl Clicked</em>' attribute.
	 */
	boolean isItemDblClicked();	
	/**
	 * Sets the '{@link com.galranex.forms.form.datavis.instance.DataTableControl#isItemDblClicked() <em>Item Dbl Clicked</em>}' attribute.
	 */
	void setItemDblClicked(boolean newItemDblClicked);
	/**
	 * Unsets the value of the '{@link com.galranex.forms.form.datavis.instance.DataTableControl#isItemDblClicked() <em>Item Dbl Clicked</em>}' attribute.
	 */
	void unsetItemDblClicked();
	/**
	 * Returns whether the value of the '{@link com.galranex.forms.form.datavis.instance.DataTableControl#isItemDblClicked() <em>Item Dbl Clicked</em>}' attribute is set.
	 * @return whether the value of the '<em>Item Dbl Clicked</em>' attribute is set.
	 */
	boolean isSetItemDblClicked();
	/**
	 * Returns the value of the '<em><b>Selected Rows</b></em>' attribute.
	 * @return the value of the '<em>Selected Rows</em>' attribute.
	 */
	Object getSelectedRows();
	/**
	 * Sets the '{@link com.galranex.forms.form.datavis.instance.DataTableControl#getSelectedRows() <em>Selected Rows</em>}' attribute.
	 */
	void setSelectedRows(Object newSelectedRows);
	/**
	 * Unsets the value of the '{@link com.galranex.forms.form.datavis.instance.DataTableControl#getSelectedRows() <em>Selected Rows</em>}' attribute.
	 */
	void unsetSelectedRows();
	/**
	 * Returns whether the value of the '{@link com.galranex.forms.form.datavis.instance.DataTableControl#getSelectedRows() <em>Selected Rows</em>}' attribute is set.
	 * @return whether the value of the '<em>Selected Rows</em>' attribute is set.
	 */
	boolean isSetSelectedRows();
	

}
