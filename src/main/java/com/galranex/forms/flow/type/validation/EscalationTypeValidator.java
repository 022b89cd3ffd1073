package com.galranex.forms.flow.type.validation;

import com.galranex.forms.flow.type.AssigneeType;
import com.galranex.forms.flow.type.DeadlineCondition;
import com.galranex.forms.flow.type.TimeUnit;

import java.util.Date;
import java.util.List;

/**
 * Checks for escalation types. validate checks constraints that span several properties. Each
 * other method takes one property value and returns true if it is valid. Days, hours and minutes
 * are passed as strings, not numbers, so implementations receive the raw text. The due date comes
 * both as a Date and as a template string, and each is checked on its own. Reassignees, recipients
 * and both CC lists are lists of strings, checked separately from their assignee type. The repeat
 * count and repeat interval are plain ints, and the interval's time unit is checked by its own
 * method.
 */
public interface EscalationTypeValidator {
    /**
     * Validates a <em>compound constraint</em> of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     */
	public boolean validate();

    /**
     * Validates the id property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateId(String id);

    /**
     * Validates the condition property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateCondition(DeadlineCondition condition);
	
    /**
     * Validates the days property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
	public boolean validateDays(String days);

	
    /**
     * Validates the hours property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateHours(String hours);

    /**
     * Validates the minutes property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateMinutes(String minutes);
    	
    /**
     * Validates the dueDate property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateDueDate(Date dueDate);
    	
    /**
     * Validates the dueDateTemplate property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateDueDateTemplate(String dueDateTemplate);
    
    
    /**
     * Validates the reassigneeType property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateReassigneeType(AssigneeType reassigneeType);
    	
    /**
     * Validates the reassignees property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateReassignees(List<String> reassignees);

    /**
     * Validates the recipientType property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateRecipientType(AssigneeType recipientType);
    	
    /**
     * Validates the recipients property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
	public boolean validateRecipients(List<String> recipients);
	
    /**
     * Validates the recipientCC property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
	public boolean validateRecipientCC(List<String> recipientCC);
    	
    /**
     * Validates the repeatCount property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateRepeatCount(int repeatCount);
    	
    /**
     * Validates the repeatInterval property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateRepeatInterval(int repeatInterval);
    
    	
    /**
     * Validates the intervalUnit property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateIntervalUnit(TimeUnit intervalUnit);

    
    /**
     * Validates the notificationSubject property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateNotificationSubject(String notificationSubject);

    /**
     * Validates the notificationMessage property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateNotificationMessage(String notificationMessage);
    
    /**
     * Validates the reminderSubject property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateReminderSubject(String reminderSubject);

    /**
     * Validates the reminderMessage property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateReminderMessage(String reminderMessage);
    
    /**
     * Validates the reminderCC property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateReminderCC(List<String> reminderCC);
    
    /**
     * Validates the businessDuration property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateBusinessDuration(boolean businessDuration);
    	
    /**
     * Validates the skipTask property of an instance of '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateSkipTask(boolean skipTask);

	
}
