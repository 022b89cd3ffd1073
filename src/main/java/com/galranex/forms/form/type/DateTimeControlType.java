/*
 * Input control with separate date and time formats, both typed as DateFormats.
 */
package com.galranex.forms.form.type;

public interface DateTimeControlType extends InputControlType {

	DateFormats getDateFormat();

	void setDateFormat(DateFormats value);

	DateFormats getTimeFormat();

	void setTimeFormat(DateFormats value);

}
