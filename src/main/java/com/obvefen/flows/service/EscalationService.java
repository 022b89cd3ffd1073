/*
 * Turns the escalations of the current task into Quartz triggers of one shared job and removes
 * them when they no longer apply. Each trigger key is the activity id and escalation type id in a
 * group named after the flow id, so all triggers of a flow can be dropped in one group query. A
 * deadline comes from a fixed date, a resolved template or a duration from now. Reminders are
 * repeat firings placed before it, an interval apart. The job data carries the ids and base task
 * URL the job needs to find the escalation again.
 */
package com.obvefen.flows.service;

import com.obvefen.flows.util.FlowParameterResolver;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.Escalation;
import com.galranex.forms.flow.instance.EscalationState;
import com.galranex.forms.flow.type.DeadlineCondition;
import com.galranex.forms.flow.type.EscalationType;
import com.galranex.forms.flow.type.TimeUnit;
import com.galranex.forms.user.BusinessCalendar;
import com.galranex.forms.util.FormsUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.quartz.impl.matchers.GroupMatcher;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Schedules the quartz triggers of the escalation job for the deadlines of a task, and removes them
 * once they are obsolete. The triggers of a flow are grouped by flow id.
 */
public class EscalationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(EscalationService.class);

	/**
	 * Tried in order by DateUtils.parseDate; a value with only a date part matches the last
	 * pattern and means midnight.
	 */
	private static final String[] DUE_DATE_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

	private final Scheduler scheduler;
	private final JobDetail escalationJob;

	public EscalationService(Scheduler scheduler, JobDetail escalationJob, DataSource dataSource) {
		this.scheduler = scheduler;
		this.escalationJob = escalationJob;
	}

	/**
	 * The activity is the task of the flow now: the triggers of the earlier tasks are removed, the
	 * escalations of the activity are created, if not yet there, and one trigger is scheduled for
	 * each escalation that is still active.
	 */
	public void processTaskEscalations(Activity activity, BusinessCalendar calendar, String baseTaskUrl) {
		String flowId = activity.getFlow().getId();
		// Clears the whole flow group first, so triggers of earlier tasks and any earlier ones for
		// this activity are gone; otherwise scheduleJob would reject a key that already exists.
		obsoleteEscalations(flowId);
		if (activity.getEscalations().isEmpty()) {
			activity.createEscalations();
		}
		for (Escalation e : activity.getEscalations()) {
			// Only CREATED escalations get a trigger, so running this again for the same activity
			// does not reschedule escalations in any other state.
			if (e.getState() != EscalationState.CREATED) {
				continue;
			}
			EscalationType et = e.getType();
			Date deadline = getDeadline(activity, et, calendar);
			if (deadline == null) {
				LOGGER.warn("Escalation " + et.getId() + " of activity " + activity.getId() + " has no deadline. Ignoring ...");
				continue;
			}
			// Reminders already in the past are dropped, so the trigger never starts before now
			// because of them.
			int reminders = getReminders(et, deadline);
			TriggerKey key = getTriggerKey(flowId, activity, et);
			// The trigger starts reminders × interval before the deadline: deadline 10:00,
			// interval 1 hour, 2 reminders gives a start at 08:00 and firings at 08:00, 09:00 and
			// 10:00. A negative count starts it at the deadline itself.
			Trigger trigger = TriggerBuilder.newTrigger()
					.withIdentity(key)
					.forJob(escalationJob)
					.usingJobData("flowId", flowId)
					.usingJobData("activityId", activity.getId())
					.usingJobData("escalationTypeId", et.getId())
					.usingJobData("baseTaskUrl", baseTaskUrl)
					.startAt(new Date(deadline.getTime() - getIntervalMillis(et) * Math.max(0, reminders)))
					.withSchedule(getSchedule(et, reminders))
					.build();
			try {
				scheduler.scheduleJob(trigger);
				LOGGER.info("Scheduled escalation {} for activity {} of flow {} due {}", et.getId(), activity.getId(), flowId, deadline);
			} catch (SchedulerException ex) {
				// Escalations already scheduled in this loop stay scheduled; the ones after the
				// failing one are not scheduled.
				throw new IllegalStateException("Could not schedule escalation " + et.getId() + " for flow " + flowId, ex);
			}
		}
	}

	/**
	 * The task has been started: the escalations of its start deadline are no longer needed.
	 */
	public void obsoleteStartEscalations(Activity activity) {
		// Keys are built for every START_WITHIN escalation of the activity, whatever its state,
		// using the same key scheme as processTaskEscalations.
		activity.obsoleteEscalations(DeadlineCondition.START_WITHIN);
		List<TriggerKey> keys = new ArrayList<TriggerKey>();
		for (Escalation e : activity.getEscalations()) {
			if (e.getType().getCondition() == DeadlineCondition.START_WITHIN) {
				keys.add(getTriggerKey(activity.getFlow().getId(), activity, e.getType()));
			}
		}
		unschedule(keys);
	}

	/**
	 * Removes every escalation trigger of the flow.
	 */
	public void obsoleteEscalations(String flowId) {
		try {
			// The key set is copied into a list because unscheduleJobs takes a list; an empty
			// group returns early in unschedule.
			unschedule(new ArrayList<TriggerKey>(scheduler.getTriggerKeys(GroupMatcher.triggerGroupEquals(flowId))));
		} catch (SchedulerException ex) {
			throw new IllegalStateException("Could not remove escalations of flow " + flowId, ex);
		}
	}

	private void unschedule(List<TriggerKey> keys) {
		// Skips the scheduler call when there is nothing to remove.
		if (keys.isEmpty()) {
			return;
		}
		try {
			scheduler.unscheduleJobs(keys);
		} catch (SchedulerException ex) {
			throw new IllegalStateException("Could not remove escalations " + keys, ex);
		}
	}

	private TriggerKey getTriggerKey(String flowId, Activity activity, EscalationType et) {
		// Same key for the same activity and escalation type, which is what lets
		// obsoleteStartEscalations find the trigger again.
		return TriggerKey.triggerKey(activity.getId() + "!" + et.getId(), flowId);
	}

	/**
	 * A fixed due date wins, then the due date template resolved against the flow, then the
	 * duration counted from now (in business time when the escalation says so).
	 */
	private Date getDeadline(Activity activity, EscalationType et, BusinessCalendar calendar) {
		// A fixed date is returned as it is, even when already past; the trigger then starts in
		// the past and the misfire rule applies.
		if (et.getDueDate() != null) {
			return et.getDueDate();
		}
		FlowParameterResolver resolver = FlowParameterResolver.get(activity.getFlow());
		if (StringUtils.isNotBlank(et.getDueDateTemplate())) {
			String value = FormsUtil.resolveTemplate(et.getDueDateTemplate(), resolver);
			try {
				// A blank result, like an unparsable one, means no deadline, and the caller skips
				// the escalation.
				return StringUtils.isBlank(value) ? null : DateUtils.parseDate(value.trim(), DUE_DATE_PATTERNS);
			} catch (ParseException ex) {
				LOGGER.warn("Invalid escalation due date '" + value + "'", ex);
				return null;
			}
		}
		int days = toInt(et.getDays(), resolver);
		int hours = toInt(et.getHours(), resolver);
		int minutes = toInt(et.getMinutes(), resolver);
		// Blank, unresolvable or invalid parts all count as 0, so a duration with no usable part
		// gives no deadline.
		if (days == 0 && hours == 0 && minutes == 0) {
			return null;
		}
		Date now = new Date();
		// Business time is used only when the escalation asks for it and a calendar was passed;
		// otherwise 1 day 2 hours from 10:00 is 12:00 the next day.
		if (et.isBusinessDuration() && calendar != null) {
			return calendar.getDateAfter(now, days, hours, minutes);
		}
		return DateUtils.addMinutes(DateUtils.addHours(DateUtils.addDays(now, days), hours), minutes);
	}

	private int toInt(String value, FlowParameterResolver resolver) {
		if (StringUtils.isBlank(value)) {
			return 0;
		}
		String resolved = FormsUtil.resolveTemplate(value, resolver);
		try {
			// The resolved text is trimmed, so " 3 " gives 3, while "3.5" logs a warning and
			// counts as 0.
			return StringUtils.isBlank(resolved) ? 0 : Integer.parseInt(resolved.trim());
		} catch (NumberFormatException ex) {
			LOGGER.warn("Invalid escalation duration '" + resolved + "'");
			return 0;
		}
	}

	/**
	 * The reminders come before the deadline, an interval apart, so the last firing of the trigger
	 * is the deadline; those that would already be past are left out.
	 */
	private int getReminders(EscalationType et, Date deadline) {
		long interval = getIntervalMillis(et);
		// Without a reminder there are 0 repeats; a negative count or a non-positive interval is
		// passed on unclipped, since no past reminders can be worked out.
		if (!et.hasReminder() || et.getRepeatCount() < 0 || interval <= 0) {
			return et.hasReminder() ? et.getRepeatCount() : 0;
		}
		// Example: repeat count 5, interval 1 hour, deadline 2.5 hours away gives min(5, 2) = 2; a
		// deadline already past gives 0.
		return (int) Math.max(0, Math.min(et.getRepeatCount(), (deadline.getTime() - System.currentTimeMillis()) / interval));
	}

	private SimpleScheduleBuilder getSchedule(EscalationType et, int reminders) {
		// A firing that was missed is run at once instead of being skipped.
		SimpleScheduleBuilder schedule = SimpleScheduleBuilder.simpleSchedule().withMisfireHandlingInstructionFireNow();
		if (et.hasReminder()) {
			// Without a reminder the schedule fires once, at the start time, which is then the
			// deadline.
			schedule.withIntervalInMilliseconds(getIntervalMillis(et)).withRepeatCount(reminders);
		}
		return schedule;
	}

	private long getIntervalMillis(EscalationType et) {
		long interval = et.getRepeatInterval();
		TimeUnit unit = et.getIntervalUnit();
		// Any unit other than DAYS or HOURS, null included, counts as minutes; 2 HOURS gives
		// 7,200,000 ms.
		if (unit == TimeUnit.DAYS) {
			return interval * DateUtils.MILLIS_PER_DAY;
		} else if (unit == TimeUnit.HOURS) {
			return interval * DateUtils.MILLIS_PER_HOUR;
		}
		return interval * DateUtils.MILLIS_PER_MINUTE;
	}
}
