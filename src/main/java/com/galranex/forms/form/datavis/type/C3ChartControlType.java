/*
 * Extends the chart control type with setting default config options from a display type.
 */
package com.galranex.forms.form.datavis.type;

/**
 * A chart control type drawn with the C3 chart library.
 */
public interface C3ChartControlType extends ChartControlType {
	void setDefaultConfigOptions(String displayType);
}
