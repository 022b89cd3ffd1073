package com.galranex.forms.user.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.user.BusinessCalendar;
import com.galranex.forms.user.UserPackage;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Business Calendar</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.user.impl.BusinessCalendarImpl#getWeekendDays <em>Weekend Days</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.BusinessCalendarImpl#getStartHour <em>Start Hour</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.BusinessCalendarImpl#getEndHour <em>End Hour</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.BusinessCalendarImpl#getHolidays <em>Holidays</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.BusinessCalendarImpl#getHoursPerDay <em>Hours Per Day</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.BusinessCalendarImpl#getTimezone <em>Timezone</em>}</li>
 * </ul>
 */
public class BusinessCalendarImpl extends EObjectImplEx implements BusinessCalendar {
	/**
	 * The cached value of the '{@link #getWeekendDays() <em>Weekend Days</em>}' attribute list.
	 * @see #getWeekendDays()
	 */
	protected EList<Integer> weekendDays;

	/**
	 * The default value of the '{@link #getStartHour() <em>Start Hour</em>}' attribute.
	 * @see #getStartHour()
	 */
	protected static final Short START_HOUR_EDEFAULT = new Short((short)9);

	/**
	 * The cached value of the '{@link #getStartHour() <em>Start Hour</em>}' attribute.
	 * @see #getStartHour()
	 */
	protected Short startHour = START_HOUR_EDEFAULT;

	/**
	 * The default value of the '{@link #getEndHour() <em>End Hour</em>}' attribute.
	 * @see #getEndHour()
	 */
	protected static final Short END_HOUR_EDEFAULT = new Short((short)17);

	/**
	 * The cached value of the '{@link #getEndHour() <em>End Hour</em>}' attribute.
	 * @see #getEndHour()
	 */
	protected Short endHour = END_HOUR_EDEFAULT;

	/**
	 * The cached value of the '{@link #getHolidays() <em>Holidays</em>}' attribute list.
	 * @see #getHolidays()
	 */
	protected EList<Date> holidays;

	/**
	 * The default value of the '{@link #getHoursPerDay() <em>Hours Per Day</em>}' attribute.
	 * @see #getHoursPerDay()
	 */
	protected static final int HOURS_PER_DAY_EDEFAULT = 8;

	/**
	 * The cached value of the '{@link #getHoursPerDay() <em>Hours Per Day</em>}' attribute.
	 * @see #getHoursPerDay()
	 */
	protected int hoursPerDay = HOURS_PER_DAY_EDEFAULT;

	/**
	 * The default value of the '{@link #getTimezone() <em>Timezone</em>}' attribute.
	 * @see #getTimezone()
	 */
	protected static final String TIMEZONE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getTimezone() <em>Timezone</em>}' attribute.
	 * @see #getTimezone()
	 */
	protected String timezone = TIMEZONE_EDEFAULT;

	@Override
	protected EClass eStaticClass() {
		return UserPackage.Literals.BUSINESS_CALENDAR;
	}

	/**
	 * The list is created lazily and is unique, so a weekend day is never listed twice. Its
	 * notifications carry feature ID 0.
	 */
	public List<Integer> getWeekendDays() {
		if (weekendDays == null) {
			weekendDays = new EDataTypeUniqueEList<Integer>(Integer.class, this, 0);
		}
		return weekendDays;
	}

	public Short getStartHour() {
		return startHour;
	}

	public void setStartHour(Short newStartHour) {
		Short oldStartHour = startHour;
		startHour = newStartHour;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.BUSINESS_CALENDAR__START_HOUR, oldStartHour, startHour));
	}

	public Short getEndHour() {
		return endHour;
	}

	public void setEndHour(Short newEndHour) {
		Short oldEndHour = endHour;
		endHour = newEndHour;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.BUSINESS_CALENDAR__END_HOUR, oldEndHour, endHour));
	}

	public List<Date> getHolidays() {
		if (holidays == null) {
			holidays = new EDataTypeUniqueEList<Date>(Date.class, this, 3);
		}
		return holidays;
	}

	public int getHoursPerDay() {
		return hoursPerDay;
	}

	public void setHoursPerDay(int newHoursPerDay) {
		int oldHoursPerDay = hoursPerDay;
		hoursPerDay = newHoursPerDay;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.BUSINESS_CALENDAR__HOURS_PER_DAY, oldHoursPerDay, hoursPerDay));
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String newTimezone) {
		String oldTimezone = timezone;
		timezone = newTimezone;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.BUSINESS_CALENDAR__TIMEZONE, oldTimezone, timezone));
	}

	public int getDaysPerWeek() {
		// This relies on the list being unique. For example, two weekend days give 5 days per
		// week.
		return 7 - getWeekendDays().size();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UserPackage.BUSINESS_CALENDAR__WEEKEND_DAYS:
				return getWeekendDays();
			case UserPackage.BUSINESS_CALENDAR__START_HOUR:
				return getStartHour();
			case UserPackage.BUSINESS_CALENDAR__END_HOUR:
				return getEndHour();
			case UserPackage.BUSINESS_CALENDAR__HOLIDAYS:
				return getHolidays();
			case UserPackage.BUSINESS_CALENDAR__HOURS_PER_DAY:
				return getHoursPerDay();
			case UserPackage.BUSINESS_CALENDAR__TIMEZONE:
				return getTimezone();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UserPackage.BUSINESS_CALENDAR__WEEKEND_DAYS:
				// The existing list instance is emptied and refilled rather than replaced, so the
				// owner and its notifications stay the same.
				getWeekendDays().clear();
				getWeekendDays().addAll((Collection<? extends Integer>)newValue);
				return;
			case UserPackage.BUSINESS_CALENDAR__START_HOUR:
				setStartHour((Short)newValue);
				return;
			case UserPackage.BUSINESS_CALENDAR__END_HOUR:
				setEndHour((Short)newValue);
				return;
			case UserPackage.BUSINESS_CALENDAR__HOLIDAYS:
				getHolidays().clear();
				getHolidays().addAll((Collection<? extends Date>)newValue);
				return;
			case UserPackage.BUSINESS_CALENDAR__HOURS_PER_DAY:
				// Unboxing a null value here throws NullPointerException.
				setHoursPerDay((Integer)newValue);
				return;
			case UserPackage.BUSINESS_CALENDAR__TIMEZONE:
				setTimezone((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UserPackage.BUSINESS_CALENDAR__WEEKEND_DAYS:
				getWeekendDays().clear();
				return;
			case UserPackage.BUSINESS_CALENDAR__START_HOUR:
				setStartHour(START_HOUR_EDEFAULT);
				return;
			case UserPackage.BUSINESS_CALENDAR__END_HOUR:
				setEndHour(END_HOUR_EDEFAULT);
				return;
			case UserPackage.BUSINESS_CALENDAR__HOLIDAYS:
				getHolidays().clear();
				return;
			case UserPackage.BUSINESS_CALENDAR__HOURS_PER_DAY:
				setHoursPerDay(HOURS_PER_DAY_EDEFAULT);
				return;
			case UserPackage.BUSINESS_CALENDAR__TIMEZONE:
				setTimezone(TIMEZONE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UserPackage.BUSINESS_CALENDAR__WEEKEND_DAYS:
				// An empty list counts as unset, the same state eUnset leaves behind.
				return weekendDays != null && !weekendDays.isEmpty();
			case UserPackage.BUSINESS_CALENDAR__START_HOUR:
				return START_HOUR_EDEFAULT == null ? startHour != null : !START_HOUR_EDEFAULT.equals(startHour);
			case UserPackage.BUSINESS_CALENDAR__END_HOUR:
				return END_HOUR_EDEFAULT == null ? endHour != null : !END_HOUR_EDEFAULT.equals(endHour);
			case UserPackage.BUSINESS_CALENDAR__HOLIDAYS:
				return holidays != null && !holidays.isEmpty();
			case UserPackage.BUSINESS_CALENDAR__HOURS_PER_DAY:
				return hoursPerDay != HOURS_PER_DAY_EDEFAULT;
			case UserPackage.BUSINESS_CALENDAR__TIMEZONE:
				return TIMEZONE_EDEFAULT == null ? timezone != null : !TIMEZONE_EDEFAULT.equals(timezone);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (weekendDays: ");
		result.append(weekendDays);
		result.append(", startHour: ");
		result.append(startHour);
		result.append(", endHour: ");
		result.append(endHour);
		result.append(", holidays: ");
		result.append(holidays);
		result.append(", hoursPerDay: ");
		result.append(hoursPerDay);
		result.append(", timezone: ");
		result.append(timezone);
		result.append(')');
		return result.toString();
	}

	/**
	 * Adds the given amount of working time to the date, skipping weekends,
	 * holidays and hours outside the working day.
	 */
	public Date getDateAfter(Date date, int days, int hours, int minutes) {
		// Worked example with hoursPerDay 8, days 1, hours 3 and minutes 90: the extra hour from
		// the minutes gives 3 + 8 + 1 = 12 hours. That is one whole working day, then 4 hours,
		// then 30 minutes. An hoursPerDay of 0 makes the division below throw ArithmeticException.
		Calendar c = new GregorianCalendar();
		if(timezone != null)
			c.setTimeZone(TimeZone.getTimeZone(timezone));
		c.setTime(date);
		// This must run before any time is added, so counting starts inside working hours on a
		// working day.
		adjustStartTime(c);

		int minToHours = minutes / 60;
		hours = hours + (days * hoursPerDay) + minToHours;

		int numberOfDays = hours / hoursPerDay;

		if (numberOfDays > 0) {
			for (int i = 0; i < numberOfDays; i++) {
				addDay(c);
			}
		}

		int time = hours - (numberOfDays * hoursPerDay);
		int currentCalHour = c.get(Calendar.HOUR_OF_DAY);
		// Hours that run past endHour carry over to startHour of the next working day. For
		// example, 15:00 plus 4 hours with a 9 to 17 day gives 11:00 on the next working day.
		if (currentCalHour + time >= endHour.shortValue()) {
			addDay(c);
			c.set(Calendar.HOUR_OF_DAY, startHour.shortValue());
			c.add(Calendar.HOUR, ((currentCalHour + time) - endHour.shortValue()));
		} else
			c.add(Calendar.HOUR, time);

		// Only the minutes left over after whole hours are added here, so they are not counted
		// twice. They are added without checking endHour.
		time = minutes - (minToHours * 60);
		c.add(Calendar.MINUTE, time);

		return c.getTime();
	}

	private void adjustStartTime(Calendar c) {
		// The hour is read after skipping but before it is reset. This lets a time after endHour
		// on a working day still move on to the next working day.
		boolean skipped = skipToNextWorkingDay(c);
		int currentCalHour = c.get(Calendar.HOUR_OF_DAY);
		if (skipped || currentCalHour >= endHour.shortValue() || currentCalHour < startHour.shortValue()) {
			c.set(Calendar.HOUR_OF_DAY, startHour.shortValue());
			truncateToHour(c);
		}
		// This runs after the hour is set to startHour, so the day after lands at the start of the
		// next working day.
		if (!skipped) {
			if (currentCalHour >= endHour.shortValue())
				addDay(c);
		}
	}

	private void truncateToDay(Calendar c) {
		c.set(Calendar.HOUR_OF_DAY, 0);
		truncateToHour(c);
	}

	private void truncateToHour(Calendar c) {
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
	}

	private boolean skipToNextWorkingDay(Calendar c) {
		boolean skipped = false;
		// At least one day must be neither a weekend day nor a holiday, otherwise this loop does
		// not end.
		while (isWeekend(c) || isHoliday(c)) {
			c.add(Calendar.DAY_OF_YEAR, 1);
			skipped = true;
		}
		return skipped;
	}

	private void addDay(Calendar c) {
		c.add(Calendar.DAY_OF_YEAR, 1);
		skipToNextWorkingDay(c);
	}

	protected boolean isHoliday(Calendar c) {
		if (getHolidays().isEmpty())
			return false;
		Date current = c.getTime();
		// Holidays match only when stored as the exact midnight instant of their day, as computed
		// here in the JVM default zone.
		Calendar startOfDay = new GregorianCalendar();
		startOfDay.setTime(current);
		truncateToDay(startOfDay);
		return getHolidays().contains(startOfDay.getTime());
	}

	protected boolean isWeekend(Calendar c) {
		// Weekend days are Calendar.DAY_OF_WEEK values, from 1 for Sunday to 7 for Saturday.
		int dayOfTheWeek = c.get(Calendar.DAY_OF_WEEK);
		return getWeekendDays().contains(dayOfTheWeek);
	}

} //BusinessCalendarImpl
