/*
 * A control type with two independent boolean flags, one for phone layouts and one for tablet
 * layouts.
 */
package com.galranex.forms.form.type;

public interface PageBreakControlType extends ControlType {

	boolean isPhoneBreak();
	void setPhoneBreak(boolean phoneBreak);

	boolean isTabletBreak();
	void setTabletBreak(boolean tabletBreak);
}
