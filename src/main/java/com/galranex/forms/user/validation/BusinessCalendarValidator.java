/*
 * Declares validate() plus one boolean check per calendar property.
 */
package com.galranex.forms.user.validation;

import java.util.Date;
import java.util.List;

/**
 * A sample validator interface for {@link com.galranex.forms.user.BusinessCalendar}.
 */
public interface BusinessCalendarValidator {
	boolean validate();

	boolean validateWeekendDays(List<Integer> value);
	/**
	 * Short is boxed, so this and validateEndHour may receive null, unlike the primitive int in
	 * validateHoursPerDay.
	 */
	boolean validateStartHour(Short value);
	boolean validateEndHour(Short value);
	boolean validateHolidays(List<Date> value);
	boolean validateHoursPerDay(int value);
	boolean validateTimezone(String value);
}
