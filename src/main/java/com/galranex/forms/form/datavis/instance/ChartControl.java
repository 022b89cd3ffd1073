package com.galranex.forms.form.datavis.instance;

/**
 * Adds five chart selection attributes to DataVisComponent and takes read URL from
 * DataBoundComponent. DataVisComponent is listed first, so in the package numbering read URL is
 * feature 46. The selection attributes follow at 47 to 51 in the order declared here, for 52
 * features in total. The four String attributes each have get, set, unset and isSet, so whether a
 * value was given can be checked apart from the value itself. Selected item data is typed Object
 * and has only a getter in this interface.
 */
public interface ChartControl extends DataVisComponent,DataBoundComponent{
	/**
	 * Returns the value of the '<em><b>Selected Category</b></em>' attribute.
	 * @return the value of the '<em>Selected Category</em>' attribute.
	 */
	String getSelectedCategory();
	/**
	 * Sets the '{@link com.galranex.forms.form.datavis.instance.ChartControl#getSelectedCategory() <em>Selected Category</em>}' attribute.
	 */
	void setSelectedCategory(String newSelectedCategory);
	/**
	 * Unsets the value of the '{@link com.galranex.forms.form.datavis.instance.ChartControl#getSelectedCategory() <em>Selected Category</em>}' attribute.
	 */
	void unsetSelectedCategory();
	/**
	 * Returns whether the value of the '{@link com.galranex.forms.form.datavis.instance.ChartControl#getSelectedCategory() <em>Selected Category</em>}' attribute is set.
	 * @return whether the value of the '<em>Selected Category</em>' attribute is set.
	 */
	boolean isSetSelectedCategory();
	/**
	 * Returns the value of the '<em><b>Selected X Value</b></em>' attribute.
	 * @return the value of the '<em>Selected X Value</em>' attribute.
	 */
	String getSelectedXValue();
	/**
	 * Sets the '{@link com.galranex.forms.form.datavis.instance.ChartControl#getSelectedXValue() <em>Selected X Value</em>}' attribute.
	 */
	void setSelectedXValue(String newSelectedXValue);
	/**
	 * Unsets the value of the '{@link com.galranex.forms.form.datavis.instance.ChartControl#getSelectedXValue() <em>Selected X Value</em>}' attribute.
	 */
	void unsetSelectedXValue();
	/**
	 * Returns whether the value of the '{@link com.galranex.forms.form.datavis.instance.ChartControl#getSelectedXValue() <em>Selected X Value</em>}' attribute is set.
	 * @return whether the value of the '<em>Selected X Value</em>' attribute is set.
	 */
	boolean isSetSelectedXValue();
	/**
	 * Returns the value of the '<em><b>Selected Value</b></em>' attribute.
	 * @return the value of the '<em>Selected Value</em>' attribute.
	 */
	String getSelectedValue();
	/**
	 * Sets the '{@link com.galranex.forms.form.datavis.instance.ChartControl#getSelectedValue() <em>Selected Value</em>}' attribute.
	 */
	void setSelectedValue(String newSelectedValue);
	/**
	 * Unsets the value of the '{@link com.galranex.forms.form.datavis.instance.ChartControl#getSelectedValue() <em>Selected Value</em>}' attribute.
	 */
	void unsetSelectedValue();
	/**
	 * Returns whether the value of the '{@link com.galranex.forms.form.datavis.instance.ChartControl#getSelectedValue() <em>Selected Value</em>}' attribute is set.
	 * @return whether the value of the '<em>Selected Value</em>' attribute is set.
	 */
	boolean isSetSelectedValue();
	/**
	 * Returns the value of the '<em><b>Selected Category Name</b></em>' attribute.
	 * @return the value of the '<em>Selected Category Name</em>' attribute.
	 */
	String getSelectedCategoryName();
	/**
	 * Sets the '{@link com.galranex.forms.form.datavis.instance.ChartControl#getSelectedCategoryName() <em>Selected Category Name</em>}' attribute.
	 */
	void setSelectedCategoryName(String newSelectedCategoryName);
	/**
	 * Unsets the value of the '{@link com.galranex.forms.form.datavis.instance.ChartControl#getSelectedCategoryName() <em>Selected Category Name</em>}' attribute.
	 */
	void unsetSelectedCategoryName();
	/**
	 * Returns whether the value of the '{@link com.galranex.forms.form.datavis.instance.ChartControl#getSelectedCategoryName() <em>Selected Category Name</em>}' attribute is set.
	 * @return whether the value of the '<em>Selected Category Name</em>' attribute is set.
	 */
	boolean isSetSelectedCategoryName();
	/**
	 * Returns the value of the '<em><b>Selected Item Data</b></em>' attribute.
	 * @return the value of the '<em>Selected Item Data</em>' attribute.
	 */
	Object getSelectedItemData();
}
