package com.galranex.forms.form.datavis.instance;

import com.galranex.forms.form.instance.Control;

/**
 * Extends Control with config options, a String, and item selected, a boolean. They take package
 * feature IDs 44 and 45, which brings the count to 46. Every subtype numbers its own features from
 * 46, so adding an attribute here shifts theirs. Both attributes can be cleared with unset and
 * checked with isSet.
 */
public interface DataVisComponent extends Control {

	/**
	 * Returns the value of the '<em><b>Config Options</b></em>' attribute.
	 * @return the value of the '<em>Config Options</em>' attribute.
	 */
	String getConfigOptions();
	/**
	 * Sets the '{@link com.galranex.forms.form.datavis.instance.DataVisComponent#getConfigOptions() <em>Config Options</em>}' attribute.
	 */
	void setConfigOptions(String newConfigOptions);
	/**
	 * Unsets the value of the '{@link com.galranex.forms.form.datavis.instance.DataVisComponent#getConfigOptions() <em>Config Options</em>}' attribute.
	 */
	void unsetConfigOptions();
	/**
	 * Returns whether the value of the '{@link com.galranex.forms.form.datavis.instance.DataVisComponent#getConfigOptions() <em>Config Options</em>}' attribute is set.
	 * @return whether the value of the '<em>Config Options</em>' attribute is set.
	 */
	boolean isSetConfigOptions();
	/**
	 * Returns the value of the '<em><b>Item Selected</b></em>' attribute.
	 * @return the value of the '<em>Item Selected</em>' attribute.
	 */
	boolean isItemSelected();
	/**
	 * Sets the '{@link com.galranex.forms.form.datavis.instance.DataVisComponent#isItemSelected <em>Item Selected</em>}' attribute.
	 */
	void setItemSelected(boolean newItemSelected);
	/**
	 * Unsets the value of the '{@link com.galranex.forms.form.datavis.instance.DataVisComponent#isItemSelected <em>Item Selected</em>}' attribute.
	 */
	void unsetItemSelected();
	/**
	 * Returns whether the value of the '{@link com.galranex.forms.form.datavis.instance.DataVisComponent#isItemSelected <em>Item Selected</em>}' attribute is set.
	 * @return whether the value of the '<em>Item Selected</em>' attribute is set.
	 */
	boolean isSetItemSelected();

}
