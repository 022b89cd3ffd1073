/*
 * Stores the date and time display formats of a date-time input control as EMF features 44 and 45,
 * both defaulting to DateFormats.AUTOMATIC_LITERAL. Both setters replace null with that default,
 * so neither field ever holds null and eIsSet can compare by identity. The reflective methods
 * dispatch on the same two IDs and defer every other ID to InputControlTypeImpl.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.DateFormats;
import com.galranex.forms.form.type.DateTimeControlType;
import com.galranex.forms.form.type.FormTypePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class DateTimeControlTypeImpl extends InputControlTypeImpl implements DateTimeControlType {
  protected static final DateFormats DATE_FORMAT_EDEFAULT = DateFormats.AUTOMATIC_LITERAL;

  
  protected DateFormats dateFormat = DATE_FORMAT_EDEFAULT;

  
  protected static final DateFormats TIME_FORMAT_EDEFAULT = DateFormats.AUTOMATIC_LITERAL;

  
  protected DateFormats timeFormat = TIME_FORMAT_EDEFAULT;

  
  @Override
protected EClass eStaticClass() {
		return FormTypePackage.Literals.DATE_TIME_CONTROL_TYPE;
	}

  
  public DateFormats getDateFormat() {
		return dateFormat;
	}

  
  public void setDateFormat(DateFormats newDateFormat) {
		DateFormats oldDateFormat = dateFormat;
		// Null becomes AUTOMATIC_LITERAL, so setDateFormat(null) and eUnset(44) leave the same
		// state, and the notification carries the replaced value, not null.
		dateFormat = newDateFormat == null ? DATE_FORMAT_EDEFAULT : newDateFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 44, oldDateFormat, dateFormat));
	}

  
  public DateFormats getTimeFormat() {
		return timeFormat;
	}

  
  public void setTimeFormat(DateFormats newTimeFormat) {
		DateFormats oldTimeFormat = timeFormat;
		timeFormat = newTimeFormat == null ? TIME_FORMAT_EDEFAULT : newTimeFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 45, oldTimeFormat, timeFormat));
	}

  
  @Override
public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 44:
				return getDateFormat();
			case 45:
				return getTimeFormat();
		}
		return super.eGet(featureID, resolve, coreType);
	}

  
  @Override
public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 44:
				// A null newValue is accepted here, because the setter turns it into the default.
				setDateFormat((DateFormats)newValue);
				return;
			case 45:
				setTimeFormat((DateFormats)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

  
  @Override
public void eUnset(int featureID) {
		switch (featureID) {
			case 44:
				setDateFormat(DATE_FORMAT_EDEFAULT);
				return;
			case 45:
				setTimeFormat(TIME_FORMAT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

  
  @Override
public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 44:
				// Enum literals are singletons, so != is enough; a field explicitly set to
				// AUTOMATIC_LITERAL therefore reads as not set.
				return dateFormat != DATE_FORMAT_EDEFAULT;
			case 45:
				return timeFormat != TIME_FORMAT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

  
  @Override
public String toString() {
		// A proxy gets only the superclass text, without the two formats.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (dateFormat: ");
		result.append(dateFormat);
		result.append(", timeFormat: ");
		result.append(timeFormat);
		result.append(')');
		return result.toString();
	}

}
