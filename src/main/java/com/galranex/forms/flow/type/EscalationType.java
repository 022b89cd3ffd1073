/*
 * Defines one escalation rule as an EMF object. It holds an id, a deadline condition, a due time
 * given either as day, hour and minute strings, a fixed date or a date template, and who gets
 * reassigned or notified. It also carries repeat settings, notification and reminder texts with CC
 * lists, and switches for business-time durations and skipping the task.
 */
package com.galranex.forms.flow.type;

import java.util.Date;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface EscalationType extends EObject {
	public String getId();

	public void setId(String value);

	/**
	 * The condition is an EMF unsettable feature: unsetCondition and isSetCondition tell a value
	 * that was never set apart from one explicitly set, even if that value equals the default.
	 */
	public DeadlineCondition getCondition();

	public void setCondition(DeadlineCondition value);

	public void unsetCondition();

	public boolean isSetCondition();

	/**
	 * Days, hours and minutes are held as strings, not numbers, so any numeric parsing happens
	 * wherever they are read.
	 */
	public String getDays();

	public void setDays(String value);

	public String getHours();

	public void setHours(String value);

	public String getMinutes();

	public void setMinutes(String value);

	public Date getDueDate();

	public void setDueDate(Date value);

	public String getDueDateTemplate();

	public void setDueDateTemplate(String value);

	/**
	 * The reassignee type and the recipient type are both unsettable like the condition, each with
	 * its own unset and isSet pair.
	 */
	public AssigneeType getReassigneeType();

	public void setReassigneeType(AssigneeType value);

	public void unsetReassigneeType();

	public boolean isSetReassigneeType();

	public List<String> getReassignees();

	public AssigneeType getRecipientType();

	public void setRecipientType(AssigneeType value);

	public void unsetRecipientType();

	public boolean isSetRecipientType();

	public List<String> getRecipients();

	public List<String> getRecipientCC();

	/**
	 * Repeat count and repeat interval are plain ints; the interval is measured in the TimeUnit
	 * returned by getIntervalUnit.
	 */
	public int getRepeatCount();

	public void setRepeatCount(int value);

	public int getRepeatInterval();

	public void setRepeatInterval(int value);

	public TimeUnit getIntervalUnit();

	public void setIntervalUnit(TimeUnit value);

	public String getNotificationSubject();

	public void setNotificationSubject(String value);

	public String getNotificationMessage();

	public void setNotificationMessage(String value);

	public String getReminderSubject();

	public void setReminderSubject(String value);

	public String getReminderMessage();

	public void setReminderMessage(String value);

	public List<String> getReminderCC();

	public boolean isBusinessDuration();

	public void setBusinessDuration(boolean value);

	public boolean isSkipTask();

	public void setSkipTask(boolean value);

	/**
	 * The list-valued features are returned by their getters and replaced as a whole by these
	 * setters.
	 */
	public void setReassignees(List<String> value);

	public void setRecipients(List<String> value);

	public void setRecipientCC(List<String> value);

	public void setReminderCC(List<String> value);

	/**
	 * Tells whether this escalation defines a reminder.
	 */
	public boolean hasReminder();
} // EscalationType
