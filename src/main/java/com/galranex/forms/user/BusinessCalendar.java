/*
 * Models working time: weekend days as integers, start and end hours as nullable Short values, a
 * holiday list, hours per day and a time zone string.
 */
package com.galranex.forms.user;

import java.util.Date;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface BusinessCalendar extends EObject
{
    List<Integer> getWeekendDays();

    Short getStartHour();

    void setStartHour(Short value);

    Short getEndHour();

    void setEndHour(Short value);

    List<Date> getHolidays();

    int getHoursPerDay();

    void setHoursPerDay(int value);

    String getTimezone();

    void setTimezone(String value);

    /**
     * Returns a Date derived from the given date and the day, hour and minute amounts.
     */
    Date getDateAfter(Date date, int days, int hours, int minutes);

}
