/*
 * Adds a default series display type to a control that is both data-visualizing and data-bound.
 */
package com.galranex.forms.form.datavis.type;

/**
 * A chart control type; its series are shown by default as the given display type.
 */
public interface ChartControlType extends DataVisComponentType, DataBoundComponentType {
	ChartDisplayTypes getDefaultSeriesType();

	void setDefaultSeriesType(ChartDisplayTypes value);
}
