package com.galranex.forms.form.datavis.instance;

/**
 * Adds only the show-legend flag to ChartControl. Its package feature ID is 52, the first slot
 * after ChartControl's 52 features (IDs 0 to 51), giving 53 in all.
 */
public interface C3ChartControl extends com.galranex.forms.form.datavis.instance.ChartControl {
	/**
	 * Returns the value of the '<em><b>Show Legend</b></em>' attribute.
	 * @return the value of the '<em>Show Legend</em>' attribute.
	 */
	boolean isShowLegend();
	/**
	 * Sets the '{@link com.galranex.forms.form.datavis.instance.C3ChartControl#isShowLegend() <em>Show Legend</em>}' attribute.
	 */
	void setShowLegend(boolean newShowLegend);
	/**
	 * Unsets the value of the '{@link com.galranex.forms.form.datavis.instance.C3ChartControl#isShowLegend() <em>Show Legend</em>}' attribute.
	 */
	void unsetShowLegend();
	/**
	 * Returns whether the value of the '{@link com.galranex.forms.form.datavis.instance.C3ChartControl#isShowLegend() <em>Show Legend</em>}' attribute is set.
	 * @return whether the value of the '<em>Show Legend</em>' attribute is set.
	 */
	boolean isSetShowLegend();
}
