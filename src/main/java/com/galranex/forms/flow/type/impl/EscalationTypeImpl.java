/*
 * Holds the settings of one escalation rule as an EMF model object. The settings cover a deadline
 * condition, a duration given as day, hour and minute strings or as a due date or template, who
 * the task is reassigned to, who is notified and copied, how often and at what interval reminders
 * repeat, and the subjects and bodies of notification and reminder messages. Each typed setter
 * stores the new value and, when listeners are attached, sends an ENotificationImpl carrying the
 * old and new value. The reflective eGet, eSet, eUnset and eIsSet methods map an integer feature
 * ID onto those same getters and setters, and fall back to the superclass for any ID they do not
 * list. Condition, reassignee type and recipient type also keep a separate flag recording an
 * explicit set, which eIsSet and toString read instead of comparing with a default. The four
 * string lists are created lazily on first access and replaced wholesale by their setters, and
 * hasReminder derives its answer from the repeat count alone.
 */
package com.galranex.forms.flow.type.impl;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.flow.type.AssigneeType;
import com.galranex.forms.flow.type.DeadlineCondition;
import com.galranex.forms.flow.type.EscalationType;
import com.galranex.forms.flow.type.FlowTypePackage;
import com.galranex.forms.flow.type.TimeUnit;
import com.galranex.util.UUIDGenerator;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Escalation Type</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#getCondition <em>Condition</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#getDays <em>Days</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#getHours <em>Hours</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#getMinutes <em>Minutes</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#getDueDate <em>Due Date</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#getDueDateTemplate <em>Due Date Template</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#getReassigneeType <em>Reassignee Type</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#getReassignees <em>Reassignees</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#getRecipientType <em>Recipient Type</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#getRecipients <em>Recipients</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#getRecipientCC <em>Recipient CC</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#getRepeatCount <em>Repeat Count</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#getRepeatInterval <em>Repeat Interval</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#getIntervalUnit <em>Interval Unit</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#getNotificationSubject <em>Notification Subject</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#getNotificationMessage <em>Notification Message</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#getReminderSubject <em>Reminder Subject</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#getReminderMessage <em>Reminder Message</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#getReminderCC <em>Reminder CC</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#isBusinessDuration <em>Business Duration</em>}</li>
 *   <li>{@link com.galranex.forms.flow.type.impl.EscalationTypeImpl#isSkipTask <em>Skip Task</em>}</li>
 * </ul>
 *
 */
public class EscalationTypeImpl extends EObjectImplEx implements EscalationType {
    /**
     * The default value of the '{@link #getId() <em>Id</em>}' attribute.
     * @see #getId()
     */
    protected static final String ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
     * @see #getId()
     */
    protected String id = ID_EDEFAULT;

    /**
     * The default value of the '{@link #getCondition() <em>Condition</em>}' attribute.
     * @see #getCondition()
     */
    protected static final DeadlineCondition CONDITION_EDEFAULT = DeadlineCondition.COMPLETE_WITHIN;

    /**
     * The cached value of the '{@link #getCondition() <em>Condition</em>}' attribute.
     * @see #getCondition()
     */
    protected DeadlineCondition condition = CONDITION_EDEFAULT;

    /**
     * This is true if the Condition attribute has been set.
     */
    protected boolean conditionESet;

    /**
     * The default value of the '{@link #getDays() <em>Days</em>}' attribute.
     * @see #getDays()
     */
    protected static final String DAYS_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getDays() <em>Days</em>}' attribute.
     * @see #getDays()
     */
    protected String days = DAYS_EDEFAULT;

    /**
     * The default value of the '{@link #getHours() <em>Hours</em>}' attribute.
     * @see #getHours()
     */
    protected static final String HOURS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getHours() <em>Hours</em>}' attribute.
     * @see #getHours()
     */
    protected String hours = HOURS_EDEFAULT;

    /**
     * The default value of the '{@link #getMinutes() <em>Minutes</em>}' attribute.
     * @see #getMinutes()
     */
    protected static final String MINUTES_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMinutes() <em>Minutes</em>}' attribute.
     * @see #getMinutes()
     */
    protected String minutes = MINUTES_EDEFAULT;

    /**
     * The default value of the '{@link #getDueDate() <em>Due Date</em>}' attribute.
     * @see #getDueDate()
     */
    protected static final Date DUE_DATE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDueDate() <em>Due Date</em>}' attribute.
     * @see #getDueDate()
     */
    protected Date dueDate = DUE_DATE_EDEFAULT;

    /**
     * The default value of the '{@link #getDueDateTemplate() <em>Due Date Template</em>}' attribute.
     * @see #getDueDateTemplate()
     */
    protected static final String DUE_DATE_TEMPLATE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDueDateTemplate() <em>Due Date Template</em>}' attribute.
     * @see #getDueDateTemplate()
     */
    protected String dueDateTemplate = DUE_DATE_TEMPLATE_EDEFAULT;

    /**
     * The default value of the '{@link #getReassigneeType() <em>Reassignee Type</em>}' attribute.
     * @see #getReassigneeType()
     */
    protected static final AssigneeType REASSIGNEE_TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getReassigneeType() <em>Reassignee Type</em>}' attribute.
     * @see #getReassigneeType()
     */
    protected AssigneeType reassigneeType = REASSIGNEE_TYPE_EDEFAULT;

    /**
     * This is true if the Reassignee Type attribute has been set.
     */
    protected boolean reassigneeTypeESet;

    /**
     * The cached value of the '{@link #getReassignees() <em>Reassignees</em>}' attribute list.
     * @see #getReassignees()
     */
    protected EList<String> reassignees;

    /**
     * The default value of the '{@link #getRecipientType() <em>Recipient Type</em>}' attribute.
     * @see #getRecipientType()
     */
    protected static final AssigneeType RECIPIENT_TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getRecipientType() <em>Recipient Type</em>}' attribute.
     * @see #getRecipientType()
     */
    protected AssigneeType recipientType = RECIPIENT_TYPE_EDEFAULT;

    /**
     * This is true if the Recipient Type attribute has been set.
     */
    protected boolean recipientTypeESet;

    /**
     * The cached value of the '{@link #getRecipients() <em>Recipients</em>}' attribute list.
     * @see #getRecipients()
     */
    protected EList<String> recipients;

    /**
     * The cached value of the '{@link #getRecipientCC() <em>Recipient CC</em>}' attribute list.
     * @see #getRecipientCC()
     */
    protected EList<String> recipientCC;

    /**
     * The default value of the '{@link #getRepeatCount() <em>Repeat Count</em>}' attribute.
     * @see #getRepeatCount()
     */
    protected static final int REPEAT_COUNT_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getRepeatCount() <em>Repeat Count</em>}' attribute.
     * @see #getRepeatCount()
     */
    protected int repeatCount = REPEAT_COUNT_EDEFAULT;

    /**
     * The default value of the '{@link #getRepeatInterval() <em>Repeat Interval</em>}' attribute.
     * @see #getRepeatInterval()
     */
    protected static final int REPEAT_INTERVAL_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getRepeatInterval() <em>Repeat Interval</em>}' attribute.
     * @see #getRepeatInterval()
     */
    protected int repeatInterval = REPEAT_INTERVAL_EDEFAULT;

    /**
     * The default value of the '{@link #getIntervalUnit() <em>Interval Unit</em>}' attribute.
     * @see #getIntervalUnit()
     */
    protected static final TimeUnit INTERVAL_UNIT_EDEFAULT = TimeUnit.HOURS;

    /**
     * The cached value of the '{@link #getIntervalUnit() <em>Interval Unit</em>}' attribute.
     * @see #getIntervalUnit()
     */
    protected TimeUnit intervalUnit = INTERVAL_UNIT_EDEFAULT;

    /**
     * The default value of the '{@link #getNotificationSubject() <em>Notification Subject</em>}' attribute.
     * @see #getNotificationSubject()
     */
    protected static final String NOTIFICATION_SUBJECT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getNotificationSubject() <em>Notification Subject</em>}' attribute.
     * @see #getNotificationSubject()
     */
    protected String notificationSubject = NOTIFICATION_SUBJECT_EDEFAULT;

    /**
     * The default value of the '{@link #getNotificationMessage() <em>Notification Message</em>}' attribute.
     * @see #getNotificationMessage()
     */
    protected static final String NOTIFICATION_MESSAGE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getNotificationMessage() <em>Notification Message</em>}' attribute.
     * @see #getNotificationMessage()
     */
    protected String notificationMessage = NOTIFICATION_MESSAGE_EDEFAULT;

    /**
     * The default value of the '{@link #getReminderSubject() <em>Reminder Subject</em>}' attribute.
     * @see #getReminderSubject()
     */
    protected static final String REMINDER_SUBJECT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getReminderSubject() <em>Reminder Subject</em>}' attribute.
     * @see #getReminderSubject()
     */
    protected String reminderSubject = REMINDER_SUBJECT_EDEFAULT;

    /**
     * The default value of the '{@link #getReminderMessage() <em>Reminder Message</em>}' attribute.
     * @see #getReminderMessage()
     */
    protected static final String REMINDER_MESSAGE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getReminderMessage() <em>Reminder Message</em>}' attribute.
     * @see #getReminderMessage()
     */
    protected String reminderMessage = REMINDER_MESSAGE_EDEFAULT;

    /**
     * The cached value of the '{@link #getReminderCC() <em>Reminder CC</em>}' attribute list.
     * @see #getReminderCC()
     */
    protected EList<String> reminderCC;

    /**
     * The default value of the '{@link #isBusinessDuration() <em>Business Duration</em>}' attribute.
     * @see #isBusinessDuration()
     */
    protected static final boolean BUSINESS_DURATION_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isBusinessDuration() <em>Business Duration</em>}' attribute.
     * @see #isBusinessDuration()
     */
    protected boolean businessDuration = BUSINESS_DURATION_EDEFAULT;

    /**
     * The default value of the '{@link #isSkipTask() <em>Skip Task</em>}' attribute.
     * @see #isSkipTask()
     */
    protected static final boolean SKIP_TASK_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isSkipTask() <em>Skip Task</em>}' attribute.
     * @see #isSkipTask()
     */
    protected boolean skipTask = SKIP_TASK_EDEFAULT;

	/**
	 * Initializes a new instance of the {@link EscalationTypeImpl} class.
	 */
	public EscalationTypeImpl() {
		super();
		// Every new instance gets a fresh identifier from UUIDGenerator, so id starts non-null
		// even though ID_EDEFAULT is null. As a result eIsSet reports the id as set from
		// construction onward, and only eUnset or setId(null) returns it to the default.
		setId(UUIDGenerator.generateUUID());
	}

    @Override
    protected EClass eStaticClass() {
        // Ties this object to its metaclass in FlowTypePackage; EMF uses the returned EClass to
        // resolve the feature IDs that the reflective methods below switch on.
        return FlowTypePackage.Literals.ESCALATION_TYPE;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String newId) {
        // The previous id is captured before it is overwritten because the notification needs both
        // old and new value; null is stored as given, with no substitution.
        String oldId = id;
        id = newId;
        // eNotificationRequired is EMF's check for attached adapters with delivery enabled, so no
        // notification object is built when nobody is listening. The same pattern recurs in every
        // single-valued setter in this class.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ESCALATION_TYPE__ID, oldId, id));
    }

    @Override
    public DeadlineCondition getCondition() {
        return condition;
    }

    @Override
    public void setCondition(DeadlineCondition newCondition) {
        DeadlineCondition oldCondition = condition;
        // A null argument is replaced by CONDITION_EDEFAULT, so condition itself is never null
        // after this call; setCondition(null) leaves condition equal to COMPLETE_WITHIN.
        condition = newCondition == null ? CONDITION_EDEFAULT : newCondition;
        boolean oldConditionESet = conditionESet;
        // The flag is raised even when the stored value equals the default, which is how
        // isSetCondition tells an explicit COMPLETE_WITHIN apart from an untouched field; after
        // setCondition(null), isSetCondition returns true.
        conditionESet = true;
        // The final argument is EMF's isSetChange flag. It is true only on the first set after an
        // unset state, so listeners can see that the set-state flipped and not only the value.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ESCALATION_TYPE__CONDITION, oldCondition, condition, !oldConditionESet));
    }

    @Override
    public void unsetCondition() {
        // Both the old value and the old flag are recorded before the reset so the UNSET
        // notification can report what was there and whether the feature had been explicitly set.
        DeadlineCondition oldCondition = condition;
        boolean oldConditionESet = conditionESet;
        condition = CONDITION_EDEFAULT;
        conditionESet = false;
        // Here the flag argument is the previous set-state itself, so unsetting a condition that
        // was already unset reports no set-state change.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, FlowTypePackage.ESCALATION_TYPE__CONDITION, oldCondition, CONDITION_EDEFAULT, oldConditionESet));
    }

    @Override
    @JsonIgnore
    public boolean isSetCondition() {
        return conditionESet;
    }

    @Override
    public String getDays() {
        return days;
    }

    @Override
    public void setDays(String newDays) {
        String oldDays = days;
        // Unlike condition, days has no set flag and accepts null as given; whether it counts as
        // set is decided in eIsSet by comparing against DAYS_EDEFAULT.
        days = newDays;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ESCALATION_TYPE__DAYS, oldDays, days));
    }

    @Override
    public String getHours() {
        return hours;
    }

    @Override
    public void setHours(String newHours) {
        String oldHours = hours;
        // Hours default to null, so any non-null string makes eIsSet report them set. The value is
        // kept as text, and nothing here parses or validates it.
        hours = newHours;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ESCALATION_TYPE__HOURS, oldHours, hours));
    }

    @Override
    public String getMinutes() {
        return minutes;
    }

    @Override
    public void setMinutes(String newMinutes) {
        String oldMinutes = minutes;
        // Stored as a string like days and hours; this class never converts the three parts into a
        // single duration.
        minutes = newMinutes;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ESCALATION_TYPE__MINUTES, oldMinutes, minutes));
    }

    @Override
    public Date getDueDate() {
        return dueDate;
    }

    @Override
    public void setDueDate(Date newDueDate) {
        Date oldDueDate = dueDate;
        // The Date reference is stored as passed and the getter returns the same reference. A
        // caller who later mutates that Date changes this attribute without any notification being
        // sent.
        dueDate = newDueDate;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ESCALATION_TYPE__DUE_DATE, oldDueDate, dueDate));
    }

    @Override
    public String getDueDateTemplate() {
        return dueDateTemplate;
    }

    @Override
    public void setDueDateTemplate(String newDueDateTemplate) {
        String oldDueDateTemplate = dueDateTemplate;
        // Held as free text next to dueDate; this class never reconciles the two, so both may be
        // set at the same time.
        dueDateTemplate = newDueDateTemplate;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ESCALATION_TYPE__DUE_DATE_TEMPLATE, oldDueDateTemplate, dueDateTemplate));
    }

    @Override
    public AssigneeType getReassigneeType() {
        return reassigneeType;
    }

    @Override
    public void setReassigneeType(AssigneeType newReassigneeType) {
        AssigneeType oldReassigneeType = reassigneeType;
        // The old value was captured on the line above, so a null argument can be written straight
        // into the field before the branch below decides how to treat it.
        reassigneeType = newReassigneeType;
        // The previous flag is saved before any branch can change it; the notification at the end
        // uses it to report whether this call changed the set-state.
        boolean oldReassigneeTypeESet = reassigneeTypeESet;
        // A non-null type marks the attribute as explicitly set. A null one is treated as a
        // request to unset and goes through unsetReassigneeType, which clears the flag, stores
        // REASSIGNEE_TYPE_EDEFAULT, and sends its own UNSET event when listeners exist.
        if (newReassigneeType != null)
        	reassigneeTypeESet = true;
        else
        	unsetReassigneeType();
        // This SET event is sent on both branches. With listeners attached,
        // setReassigneeType(null) therefore produces an UNSET event followed by a SET event whose
        // new value is null, and isSetChange comes from the flag as it stood before the call.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ESCALATION_TYPE__REASSIGNEE_TYPE, oldReassigneeType, reassigneeType, !oldReassigneeTypeESet));
    }

    @Override
    public void unsetReassigneeType() {
        AssigneeType oldReassigneeType = reassigneeType;
        boolean oldReassigneeTypeESet = reassigneeTypeESet;
        // Resets the value to REASSIGNEE_TYPE_EDEFAULT, which is null, and lowers the flag.
        // Afterwards isSetReassigneeType and eIsSet both report false, and toString prints
        // <unset>.
        reassigneeType = REASSIGNEE_TYPE_EDEFAULT;
        reassigneeTypeESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, FlowTypePackage.ESCALATION_TYPE__REASSIGNEE_TYPE, oldReassigneeType, REASSIGNEE_TYPE_EDEFAULT, oldReassigneeTypeESet));
    }

    @Override
    @JsonIgnore
    public boolean isSetReassigneeType() {
        return reassigneeTypeESet;
    }

    @Override
    public List<String> getReassignees() {
        // The list is created on first read, so callers always get a non-null live list, and
        // changes made through it act on this object directly.
        if (reassignees == null) {
            // EDataTypeUniqueEList keeps values unique, so adding a name already present leaves
            // the list unchanged. The integer argument is the feature ID that the list puts on its
            // own change notifications.
            reassignees = new EDataTypeUniqueEList<String>(String.class, this, 8);
        }
        return reassignees;
    }

    @Override
    public AssigneeType getRecipientType() {
        return recipientType;
    }

    @Override
    public void setRecipientType(AssigneeType newRecipientType) {
        AssigneeType oldRecipientType = recipientType;
        recipientType = newRecipientType;
        boolean oldRecipientTypeESet = recipientTypeESet;
        // Same scheme as setReassigneeType: a non-null type raises recipientTypeESet, while null
        // goes through unsetRecipientType, which clears the flag and fires UNSET before the SET
        // event below.
        if (newRecipientType != null)
        	recipientTypeESet = true;
        else
        	unsetRecipientType();
        // isSetChange is true when the flag was false before the call. The first setRecipientType
        // with a non-null type on a fresh object passes true; a second call passes false.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ESCALATION_TYPE__RECIPIENT_TYPE, oldRecipientType, recipientType, !oldRecipientTypeESet));
    }

    @Override
    public void unsetRecipientType() {
        AssigneeType oldRecipientType = recipientType;
        boolean oldRecipientTypeESet = recipientTypeESet;
        // Returns the field to null and lowers the flag; eIsSet for this feature reads only the
        // flag, so the stored value plays no part there.
        recipientType = RECIPIENT_TYPE_EDEFAULT;
        recipientTypeESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, FlowTypePackage.ESCALATION_TYPE__RECIPIENT_TYPE, oldRecipientType, RECIPIENT_TYPE_EDEFAULT, oldRecipientTypeESet));
    }

    @Override
    @JsonIgnore
    public boolean isSetRecipientType() {
        return recipientTypeESet;
    }

    @Override
    public List<String> getRecipients() {
        // Lazily created like reassignees, but it is a separate list with its own feature ID, so
        // recipients and the CC lists never share elements or change events.
        if (recipients == null) {
            recipients = new EDataTypeUniqueEList<String>(String.class, this, 10);
        }
        return recipients;
    }

    @Override
    public List<String> getRecipientCC() {
        // Until this is first called, recipientCC stays null. That is why eIsSet and toString test
        // the field for null instead of calling this getter, which would create the list.
        if (recipientCC == null) {
            recipientCC = new EDataTypeUniqueEList<String>(String.class, this, 11);
        }
        return recipientCC;
    }

    @Override
    public int getRepeatCount() {
        return repeatCount;
    }

    @Override
    public void setRepeatCount(int newRepeatCount) {
        int oldRepeatCount = repeatCount;
        // No range check is applied, so negative values are stored as given. Because hasReminder
        // only tests against zero, a count of -1 still reports a reminder.
        repeatCount = newRepeatCount;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ESCALATION_TYPE__REPEAT_COUNT, oldRepeatCount, repeatCount));
    }

    @Override
    public int getRepeatInterval() {
        return repeatInterval;
    }

    @Override
    public void setRepeatInterval(int newRepeatInterval) {
        int oldRepeatInterval = repeatInterval;
        // The interval is a bare number whose unit is held separately in intervalUnit; nothing
        // here ties a non-zero repeat count to a non-zero interval.
        repeatInterval = newRepeatInterval;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ESCALATION_TYPE__REPEAT_INTERVAL, oldRepeatInterval, repeatInterval));
    }

    @Override
    public TimeUnit getIntervalUnit() {
        return intervalUnit;
    }

    @Override
    public void setIntervalUnit(TimeUnit newIntervalUnit) {
        TimeUnit oldIntervalUnit = intervalUnit;
        // Null is replaced by HOURS, so intervalUnit is never null after this call. Because there
        // is no set flag, eIsSet cannot tell an explicit HOURS from the default and reports it as
        // not set.
        intervalUnit = newIntervalUnit == null ? INTERVAL_UNIT_EDEFAULT : newIntervalUnit;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ESCALATION_TYPE__INTERVAL_UNIT, oldIntervalUnit, intervalUnit));
    }

    @Override
    public String getNotificationSubject() {
        return notificationSubject;
    }

    @Override
    public void setNotificationSubject(String newNotificationSubject) {
        String oldNotificationSubject = notificationSubject;
        // Stored unchanged. null is both accepted and the default, so eIsSet reports the subject
        // as set only while it is non-null.
        notificationSubject = newNotificationSubject;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ESCALATION_TYPE__NOTIFICATION_SUBJECT, oldNotificationSubject, notificationSubject));
    }

    @Override
    public String getNotificationMessage() {
        return notificationMessage;
    }

    @Override
    public void setNotificationMessage(String newNotificationMessage) {
        String oldNotificationMessage = notificationMessage;
        // The message body follows the same rules as the subject: stored as given, with null
        // meaning not set.
        notificationMessage = newNotificationMessage;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ESCALATION_TYPE__NOTIFICATION_MESSAGE, oldNotificationMessage, notificationMessage));
    }

    @Override
    public String getReminderSubject() {
        return reminderSubject;
    }

    @Override
    public void setReminderSubject(String newReminderSubject) {
        String oldReminderSubject = reminderSubject;
        // Reminder subject is kept apart from the notification subject, so the two can differ;
        // null counts as unset.
        reminderSubject = newReminderSubject;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ESCALATION_TYPE__REMINDER_SUBJECT, oldReminderSubject, reminderSubject));
    }

    @Override
    public String getReminderMessage() {
        return reminderMessage;
    }

    @Override
    public void setReminderMessage(String newReminderMessage) {
        String oldReminderMessage = reminderMessage;
        // Stored as given like the other texts; no defaulting is applied, unlike setCondition or
        // setIntervalUnit.
        reminderMessage = newReminderMessage;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ESCALATION_TYPE__REMINDER_MESSAGE, oldReminderMessage, reminderMessage));
    }

    @Override
    public List<String> getReminderCC() {
        // Lazily created on first access, so a reminder CC list that is never touched stays null
        // in the field and prints as null in toString.
        if (reminderCC == null) {
            reminderCC = new EDataTypeUniqueEList<String>(String.class, this, 19);
        }
        return reminderCC;
    }

    @Override
    public boolean isBusinessDuration() {
        return businessDuration;
    }

    @Override
    public void setBusinessDuration(boolean newBusinessDuration) {
        boolean oldBusinessDuration = businessDuration;
        // A plain boolean with default false, so eIsSet reports it as set only while it is true.
        businessDuration = newBusinessDuration;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ESCALATION_TYPE__BUSINESS_DURATION, oldBusinessDuration, businessDuration));
    }

    @Override
    public boolean isSkipTask() {
        return skipTask;
    }

    @Override
    public void setSkipTask(boolean newSkipTask) {
        boolean oldSkipTask = skipTask;
        // Same behavior as businessDuration: false is both the default and the unset state, so
        // setSkipTask(false) is indistinguishable from never setting it.
        skipTask = newSkipTask;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ESCALATION_TYPE__SKIP_TASK, oldSkipTask, skipTask));
    }

    /**
     * Sets the reassignees.
     * @param reassignees the reassignees to set
     */
    @Override
    public void setReassignees(List<String> reassignees) {
        // Existing entries are cleared before copying, so the call replaces the contents rather
        // than merging. Passing the list that getReassignees returns empties it, because that list
        // is cleared before the loop reads it.
        getReassignees().clear();
        // A null argument leaves the list empty, which eIsSet then reports as not set. No
        // exception is raised here, unlike eSet with a null value.
        if (reassignees !=null) {
            for (String r : reassignees) {
                // Each element is added through the unique list, so duplicates in the argument
                // collapse to one entry; for example [a, b, a] leaves [a, b].
                getReassignees().add(r);
            }
        }
    }

    /**
     * Sets the recipients.
     * @param recipients the recipients to set
     */
    @Override
    public void setRecipients(List<String> recipients) {
        // Clears before copying, so the recipients end up exactly the distinct elements of the
        // argument in their first-seen order, or empty on null.
        getRecipients().clear();
        if (recipients!= null) {
            for (String r : recipients) {
                getRecipients().add(r);
            }
        }
    }

    /**
     * Sets the recipient cc.
     * @param recipientCC the recipientCC to set
     */
    @Override
    public void setRecipientCC(List<String> recipientCC) {
        // Replaces the CC list the same way; the argument list itself is only read, not kept, so
        // later changes to it do not reach this object.
        getRecipientCC().clear();
        if (recipientCC!=null) {
            for (String r : recipientCC) {
                getRecipientCC().add(r);
            }
        }
    }

    /**
     * Sets the reminder cc.
     * @param reminderCC the reminderCC to set
     */
    @Override
    public void setReminderCC(List<String> reminderCC) {
        // Same replace-by-copy rule for the reminder CC list; null clears it.
        getReminderCC().clear();
        if (reminderCC != null) {
            for (String r : reminderCC) {
                getReminderCC().add(r);
            }
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Maps a numeric feature ID to its typed getter, and results such as repeatCount and the
        // booleans come back autoboxed. No case uses resolve or coreType, and IDs not listed here
        // go to the superclass.
        switch (featureID) {
            case FlowTypePackage.ESCALATION_TYPE__ID:
                return getId();
            case FlowTypePackage.ESCALATION_TYPE__CONDITION:
                return getCondition();
            case FlowTypePackage.ESCALATION_TYPE__DAYS:
                return getDays();
            case FlowTypePackage.ESCALATION_TYPE__HOURS:
                return getHours();
            case FlowTypePackage.ESCALATION_TYPE__MINUTES:
                return getMinutes();
            case FlowTypePackage.ESCALATION_TYPE__DUE_DATE:
                return getDueDate();
            case FlowTypePackage.ESCALATION_TYPE__DUE_DATE_TEMPLATE:
                return getDueDateTemplate();
            case FlowTypePackage.ESCALATION_TYPE__REASSIGNEE_TYPE:
                return getReassigneeType();
            case FlowTypePackage.ESCALATION_TYPE__REASSIGNEES:
                // List features return the live lazily created list, so reading one reflectively
                // also creates it if it was still null.
                return getReassignees();
            case FlowTypePackage.ESCALATION_TYPE__RECIPIENT_TYPE:
                return getRecipientType();
            case FlowTypePackage.ESCALATION_TYPE__RECIPIENTS:
                return getRecipients();
            case FlowTypePackage.ESCALATION_TYPE__RECIPIENT_CC:
                return getRecipientCC();
            case FlowTypePackage.ESCALATION_TYPE__REPEAT_COUNT:
                return getRepeatCount();
            case FlowTypePackage.ESCALATION_TYPE__REPEAT_INTERVAL:
                return getRepeatInterval();
            case FlowTypePackage.ESCALATION_TYPE__INTERVAL_UNIT:
                return getIntervalUnit();
            case FlowTypePackage.ESCALATION_TYPE__NOTIFICATION_SUBJECT:
                return getNotificationSubject();
            case FlowTypePackage.ESCALATION_TYPE__NOTIFICATION_MESSAGE:
                return getNotificationMessage();
            case FlowTypePackage.ESCALATION_TYPE__REMINDER_SUBJECT:
                return getReminderSubject();
            case FlowTypePackage.ESCALATION_TYPE__REMINDER_MESSAGE:
                return getReminderMessage();
            case FlowTypePackage.ESCALATION_TYPE__REMINDER_CC:
                return getReminderCC();
            case FlowTypePackage.ESCALATION_TYPE__BUSINESS_DURATION:
                return isBusinessDuration();
            case FlowTypePackage.ESCALATION_TYPE__SKIP_TASK:
                return isSkipTask();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        // Casts the untyped value to each feature's type and calls the matching setter, so
        // notifications and null handling are the same as for direct calls. A value of the wrong
        // type throws ClassCastException.
        switch (featureID) {
            case FlowTypePackage.ESCALATION_TYPE__ID:
                setId((String)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__CONDITION:
                setCondition((DeadlineCondition)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__DAYS:
                setDays((String)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__HOURS:
                setHours((String)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__MINUTES:
                setMinutes((String)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__DUE_DATE:
                setDueDate((Date)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__DUE_DATE_TEMPLATE:
                setDueDateTemplate((String)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__REASSIGNEE_TYPE:
                setReassigneeType((AssigneeType)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__REASSIGNEES:
                getReassignees().clear();
                // List features are cleared and then refilled with addAll. A null value throws
                // after the clear has already run, leaving the list empty, whereas
                // setReassignees(null) simply empties it.
                getReassignees().addAll((Collection<? extends String>)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__RECIPIENT_TYPE:
                setRecipientType((AssigneeType)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__RECIPIENTS:
                getRecipients().clear();
                getRecipients().addAll((Collection<? extends String>)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__RECIPIENT_CC:
                getRecipientCC().clear();
                getRecipientCC().addAll((Collection<? extends String>)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__REPEAT_COUNT:
                // Unboxing the Integer means a null value throws NullPointerException instead of
                // storing zero; the Boolean cases below behave the same way.
                setRepeatCount((Integer)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__REPEAT_INTERVAL:
                setRepeatInterval((Integer)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__INTERVAL_UNIT:
                setIntervalUnit((TimeUnit)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__NOTIFICATION_SUBJECT:
                setNotificationSubject((String)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__NOTIFICATION_MESSAGE:
                setNotificationMessage((String)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__REMINDER_SUBJECT:
                setReminderSubject((String)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__REMINDER_MESSAGE:
                setReminderMessage((String)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__REMINDER_CC:
                getReminderCC().clear();
                getReminderCC().addAll((Collection<? extends String>)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__BUSINESS_DURATION:
                setBusinessDuration((Boolean)newValue);
                return;
            case FlowTypePackage.ESCALATION_TYPE__SKIP_TASK:
                setSkipTask((Boolean)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Restores each feature to its default through the normal setters, so listeners see an
        // ordinary SET event. Only the three flagged attributes use their unset methods and emit
        // UNSET.
        switch (featureID) {
            case FlowTypePackage.ESCALATION_TYPE__ID:
                // Resetting the id yields null and discards the UUID assigned in the constructor;
                // nothing here generates a new one.
                setId(ID_EDEFAULT);
                return;
            case FlowTypePackage.ESCALATION_TYPE__CONDITION:
                unsetCondition();
                return;
            case FlowTypePackage.ESCALATION_TYPE__DAYS:
                setDays(DAYS_EDEFAULT);
                return;
            case FlowTypePackage.ESCALATION_TYPE__HOURS:
                setHours(HOURS_EDEFAULT);
                return;
            case FlowTypePackage.ESCALATION_TYPE__MINUTES:
                setMinutes(MINUTES_EDEFAULT);
                return;
            case FlowTypePackage.ESCALATION_TYPE__DUE_DATE:
                setDueDate(DUE_DATE_EDEFAULT);
                return;
            case FlowTypePackage.ESCALATION_TYPE__DUE_DATE_TEMPLATE:
                setDueDateTemplate(DUE_DATE_TEMPLATE_EDEFAULT);
                return;
            case FlowTypePackage.ESCALATION_TYPE__REASSIGNEE_TYPE:
                unsetReassigneeType();
                return;
            case FlowTypePackage.ESCALATION_TYPE__REASSIGNEES:
                // Unsetting a list empties it but keeps the list object, so getReassignees still
                // returns the same instance afterwards.
                getReassignees().clear();
                return;
            case FlowTypePackage.ESCALATION_TYPE__RECIPIENT_TYPE:
                unsetRecipientType();
                return;
            case FlowTypePackage.ESCALATION_TYPE__RECIPIENTS:
                getRecipients().clear();
                return;
            case FlowTypePackage.ESCALATION_TYPE__RECIPIENT_CC:
                getRecipientCC().clear();
                return;
            case FlowTypePackage.ESCALATION_TYPE__REPEAT_COUNT:
                setRepeatCount(REPEAT_COUNT_EDEFAULT);
                return;
            case FlowTypePackage.ESCALATION_TYPE__REPEAT_INTERVAL:
                setRepeatInterval(REPEAT_INTERVAL_EDEFAULT);
                return;
            case FlowTypePackage.ESCALATION_TYPE__INTERVAL_UNIT:
                // Goes through setIntervalUnit with HOURS, which is also what a null value would
                // have produced.
                setIntervalUnit(INTERVAL_UNIT_EDEFAULT);
                return;
            case FlowTypePackage.ESCALATION_TYPE__NOTIFICATION_SUBJECT:
                setNotificationSubject(NOTIFICATION_SUBJECT_EDEFAULT);
                return;
            case FlowTypePackage.ESCALATION_TYPE__NOTIFICATION_MESSAGE:
                setNotificationMessage(NOTIFICATION_MESSAGE_EDEFAULT);
                return;
            case FlowTypePackage.ESCALATION_TYPE__REMINDER_SUBJECT:
                setReminderSubject(REMINDER_SUBJECT_EDEFAULT);
                return;
            case FlowTypePackage.ESCALATION_TYPE__REMINDER_MESSAGE:
                setReminderMessage(REMINDER_MESSAGE_EDEFAULT);
                return;
            case FlowTypePackage.ESCALATION_TYPE__REMINDER_CC:
                getReminderCC().clear();
                return;
            case FlowTypePackage.ESCALATION_TYPE__BUSINESS_DURATION:
                setBusinessDuration(BUSINESS_DURATION_EDEFAULT);
                return;
            case FlowTypePackage.ESCALATION_TYPE__SKIP_TASK:
                setSkipTask(SKIP_TASK_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // Each case answers whether the feature differs from its default. Single values are
        // compared with their EDEFAULT constant, flagged attributes read their flag, and lists
        // count as set only when created and non-empty.
        switch (featureID) {
            case FlowTypePackage.ESCALATION_TYPE__ID:
                // With a null default the test reduces to id != null, so the UUID assigned at
                // construction makes this true until eUnset clears it.
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
            case FlowTypePackage.ESCALATION_TYPE__CONDITION:
                return isSetCondition();
            case FlowTypePackage.ESCALATION_TYPE__DAYS:
                // DAYS_EDEFAULT is non-null, so the equals branch runs; a null days therefore
                // counts as set, because equals(null) returns false.
                return DAYS_EDEFAULT == null ? days != null : !DAYS_EDEFAULT.equals(days);
            case FlowTypePackage.ESCALATION_TYPE__HOURS:
                return HOURS_EDEFAULT == null ? hours != null : !HOURS_EDEFAULT.equals(hours);
            case FlowTypePackage.ESCALATION_TYPE__MINUTES:
                return MINUTES_EDEFAULT == null ? minutes != null : !MINUTES_EDEFAULT.equals(minutes);
            case FlowTypePackage.ESCALATION_TYPE__DUE_DATE:
                return DUE_DATE_EDEFAULT == null ? dueDate != null : !DUE_DATE_EDEFAULT.equals(dueDate);
            case FlowTypePackage.ESCALATION_TYPE__DUE_DATE_TEMPLATE:
                return DUE_DATE_TEMPLATE_EDEFAULT == null ? dueDateTemplate != null : !DUE_DATE_TEMPLATE_EDEFAULT.equals(dueDateTemplate);
            case FlowTypePackage.ESCALATION_TYPE__REASSIGNEE_TYPE:
                return isSetReassigneeType();
            case FlowTypePackage.ESCALATION_TYPE__REASSIGNEES:
                // Reads the field directly to avoid creating the list; an empty list, whether
                // created or not, is reported as unset.
                return reassignees != null && !reassignees.isEmpty();
            case FlowTypePackage.ESCALATION_TYPE__RECIPIENT_TYPE:
                return isSetRecipientType();
            case FlowTypePackage.ESCALATION_TYPE__RECIPIENTS:
                return recipients != null && !recipients.isEmpty();
            case FlowTypePackage.ESCALATION_TYPE__RECIPIENT_CC:
                return recipientCC != null && !recipientCC.isEmpty();
            case FlowTypePackage.ESCALATION_TYPE__REPEAT_COUNT:
                // A repeat count of zero counts as unset, which matches hasReminder treating zero
                // as no reminders.
                return repeatCount != REPEAT_COUNT_EDEFAULT;
            case FlowTypePackage.ESCALATION_TYPE__REPEAT_INTERVAL:
                return repeatInterval != REPEAT_INTERVAL_EDEFAULT;
            case FlowTypePackage.ESCALATION_TYPE__INTERVAL_UNIT:
                // Enum constants are singletons, so comparing by identity is enough to detect a
                // change from HOURS.
                return intervalUnit != INTERVAL_UNIT_EDEFAULT;
            case FlowTypePackage.ESCALATION_TYPE__NOTIFICATION_SUBJECT:
                return NOTIFICATION_SUBJECT_EDEFAULT == null ? notificationSubject != null : !NOTIFICATION_SUBJECT_EDEFAULT.equals(notificationSubject);
            case FlowTypePackage.ESCALATION_TYPE__NOTIFICATION_MESSAGE:
                return NOTIFICATION_MESSAGE_EDEFAULT == null ? notificationMessage != null : !NOTIFICATION_MESSAGE_EDEFAULT.equals(notificationMessage);
            case FlowTypePackage.ESCALATION_TYPE__REMINDER_SUBJECT:
                return REMINDER_SUBJECT_EDEFAULT == null ? reminderSubject != null : !REMINDER_SUBJECT_EDEFAULT.equals(reminderSubject);
            case FlowTypePackage.ESCALATION_TYPE__REMINDER_MESSAGE:
                return REMINDER_MESSAGE_EDEFAULT == null ? reminderMessage != null : !REMINDER_MESSAGE_EDEFAULT.equals(reminderMessage);
            case FlowTypePackage.ESCALATION_TYPE__REMINDER_CC:
                return reminderCC != null && !reminderCC.isEmpty();
            case FlowTypePackage.ESCALATION_TYPE__BUSINESS_DURATION:
                return businessDuration != BUSINESS_DURATION_EDEFAULT;
            case FlowTypePackage.ESCALATION_TYPE__SKIP_TASK:
                return skipTask != SKIP_TASK_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // An unresolved proxy prints only the superclass form, without the attribute values listed
        // below.
        if (eIsProxy()) return super.toString();

        // Fields are read directly rather than through getters, so a list that was never accessed
        // prints as null and is not created by printing.
        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (id: ");
        result.append(id);
        result.append(", condition: ");
        // Flagged attributes print <unset> when their flag is false even though the field holds a
        // default. A fresh object shows condition: <unset>, although condition is COMPLETE_WITHIN.
        if (conditionESet) result.append(condition); else result.append("<unset>");
        result.append(", days: ");
        result.append(days);
        result.append(", hours: ");
        result.append(hours);
        result.append(", minutes: ");
        result.append(minutes);
        result.append(", dueDate: ");
        result.append(dueDate);
        result.append(", dueDateTemplate: ");
        result.append(dueDateTemplate);
        result.append(", reassigneeType: ");
        if (reassigneeTypeESet) result.append(reassigneeType); else result.append("<unset>");
        result.append(", reassignees: ");
        result.append(reassignees);
        result.append(", recipientType: ");
        if (recipientTypeESet) result.append(recipientType); else result.append("<unset>");
        result.append(", recipients: ");
        result.append(recipients);
        result.append(", recipientCC: ");
        result.append(recipientCC);
        result.append(", repeatCount: ");
        result.append(repeatCount);
        result.append(", repeatInterval: ");
        result.append(repeatInterval);
        result.append(", intervalUnit: ");
        result.append(intervalUnit);
        result.append(", notificationSubject: ");
        result.append(notificationSubject);
        result.append(", notificationMessage: ");
        result.append(notificationMessage);
        result.append(", reminderSubject: ");
        result.append(reminderSubject);
        result.append(", reminderMessage: ");
        result.append(reminderMessage);
        result.append(", reminderCC: ");
        result.append(reminderCC);
        result.append(", businessDuration: ");
        result.append(businessDuration);
        result.append(", skipTask: ");
        result.append(skipTask);
        result.append(')');
        return result.toString();
    }
    
    /**
     * Determines whether the escalation has reminders.
     * @return <code>true</code> if the escalation has reminders; otherwise
     *         <code>false</code>.
     */
	@Override
	public boolean hasReminder() {
		// Only the repeat count decides; repeatInterval and intervalUnit are not consulted. A
		// count of 3 with an interval of 0 still returns true, and so does any non-zero count,
		// including a negative one.
		return repeatCount != 0;
	}
    
} //EscalationTypeImpl
