/*
 * Unit tests of EscalationService against an in-memory Quartz scheduler that is never started, so
 * triggers are only stored and inspected, never fired. Each test adds escalation types to a flow
 * type with two activities, creates a flow and calls processTaskEscalations for one of its tasks.
 * The service keeps one trigger per escalation, named by activity id, "!" and escalation id, in a
 * group named by the flow's id; the trigger helper looks them up under that key. Further calls
 * check that obsoleting start escalations, moving to the next task and finishing the flow each
 * remove the right triggers.
 */
package com.obvefen.flows.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.EscalationState;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.DeadlineCondition;
import com.galranex.forms.flow.type.EscalationType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FlowTypeFactory;
import com.galranex.forms.flow.type.SummaryActivityType;
import com.galranex.forms.flow.type.TimeUnit;
import com.galranex.util.Creator;
import com.obvefen.flows.util.FlowParameterResolver;

import java.util.Date;
import java.util.Properties;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;
import org.quartz.TriggerKey;
import org.quartz.impl.matchers.GroupMatcher;
import org.springframework.scheduling.quartz.JobDetailFactoryBean;
import org.springframework.scheduling.quartz.SchedulerFactoryBean;
import org.springframework.test.util.ReflectionTestUtils;

/** Deadlines and reminders of flow tasks kept as Quartz triggers of the escalation job. */
class EscalationServiceTest {

	/**
	 * Kept so that tearDown can destroy the scheduler each test creates.
	 */
	private SchedulerFactoryBean schedulerBean;
	private Scheduler scheduler;
	private JobDetail job;
	private EscalationService service;
	private FlowType flowType;

	@BeforeEach
	void setUp() throws Exception {
		// As ApplicationConfiguration builds them, with the job store in memory instead of the database.
		JobDetailFactoryBean jobBean = new JobDetailFactoryBean();
		jobBean.setJobClass(EscalationAction.class);
		// Durable, so Quartz stores the job even while no trigger points at it.
		jobBean.setDurability(true);
		jobBean.setBeanName("escalationAction");
		jobBean.afterPropertiesSet();
		job = jobBean.getObject();
		schedulerBean = new SchedulerFactoryBean();
		Properties props = new Properties();
		// A new instance name on every setup, so each test gets a fresh scheduler rather than one
		// already registered under the same name.
		props.setProperty("org.quartz.scheduler.instanceName", "escalations" + System.nanoTime());
		props.setProperty("org.quartz.threadPool.threadCount", "1");
		schedulerBean.setQuartzProperties(props);
		schedulerBean.setJobDetails(job);
		// The scheduler is never started, so no trigger fires while the tests inspect it.
		schedulerBean.setAutoStartup(false);
		schedulerBean.afterPropertiesSet();
		scheduler = schedulerBean.getObject();
		service = new EscalationService(scheduler, job, null);

		flowType = Creator.createFlowType("expense", 1, "Expense claim");
		// Two activity types give each created flow a first task and a next one.
		flowType.getActivityTypes().add(activityType("submit"));
		flowType.getActivityTypes().add(activityType("approve"));
	}

	@AfterEach
	void tearDown() throws Exception {
		schedulerBean.destroy();
	}

	private static SummaryActivityType activityType(String id) {
		SummaryActivityType at = FlowTypeFactory.eINSTANCE.createSummaryActivityType();
		at.setId(id);
		at.setName(id);
		return at;
	}

	private static EscalationType escalation(String id, DeadlineCondition condition) {
		EscalationType et = FlowTypeFactory.eINSTANCE.createEscalationType();
		et.setId(id);
		et.setCondition(condition);
		return et;
	}

	private Trigger trigger(Flow flow, Activity activity, String escalationId) throws Exception {
		// Looks up the trigger named activity id, "!" and escalation id within the flow's group;
		// it returns null once that trigger has been removed.
		return scheduler.getTrigger(TriggerKey.triggerKey(activity.getId() + "!" + escalationId, flow.getId()));
	}

	@Test
	void taskDeadlinesAndRemindersAreScheduledAndStartingTheTaskDropsItsStartDeadline() throws Exception {
		EscalationType start = escalation("start", DeadlineCondition.START_WITHIN);
		start.setHours("4");
		EscalationType complete = escalation("complete", DeadlineCondition.COMPLETE_WITHIN);
		Date due = DateUtils.addDays(new Date(), 5);
		complete.setDueDate(due);
		complete.setRepeatCount(2);
		complete.setRepeatInterval(1);
		complete.setIntervalUnit(TimeUnit.DAYS);
		// Three hourly reminders do not fit in the 90 minutes before this deadline.
		EscalationType close = escalation("close", DeadlineCondition.COMPLETE_WITHIN);
		Date closeDue = DateUtils.addMinutes(new Date(), 90);
		close.setDueDate(closeDue);
		close.setRepeatCount(3);
		close.setRepeatInterval(1);
		close.setIntervalUnit(TimeUnit.HOURS);
		flowType.getEscalations().add(start);
		flowType.getEscalations().add(complete);
		flowType.getEscalations().add(close);
		Flow flow = FlowService.createFlow(flowType);
		Activity task = flow.getActivities().get(0);

		// The time is taken just before processing so that relative deadlines can be bounded; for
		// example, if before is T, the start trigger must fall between T plus 4 hours and one
		// minute after that.
		long before = System.currentTimeMillis();
		service.processTaskEscalations(task, null, "http://localhost/obvefen/task");

		Trigger startTrigger = trigger(flow, task, "start");
		assertEquals(job.getKey(), startTrigger.getJobKey());
		assertEquals(flow.getId(), startTrigger.getJobDataMap().getString("flowId"));
		assertEquals(task.getId(), startTrigger.getJobDataMap().getString("activityId"));
		assertEquals("start", startTrigger.getJobDataMap().getString("escalationTypeId"));
		assertEquals("http://localhost/obvefen/task", startTrigger.getJobDataMap().getString("baseTaskUrl"));
		long startDue = startTrigger.getStartTime().getTime() - before;
		assertTrue(startDue >= 4 * DateUtils.MILLIS_PER_HOUR && startDue < 4 * DateUtils.MILLIS_PER_HOUR + 60000, "" + startDue);
		// The start time equals the final fire time, so the start deadline fires only once.
		assertEquals(startTrigger.getStartTime(), startTrigger.getFinalFireTime());

		// Two reminders a day apart, the last firing being the deadline.
		SimpleTrigger completeTrigger = (SimpleTrigger) trigger(flow, task, "complete");
		assertEquals(2, completeTrigger.getRepeatCount());
		assertEquals(DateUtils.MILLIS_PER_DAY, completeTrigger.getRepeatInterval());
		// Reminders count back from the due date: with 2 repeats one day apart, the trigger first
		// fires at due minus 2 days, then at due minus 1 day, and the third firing is the due date
		// itself.
		assertEquals(DateUtils.addDays(due, -2), completeTrigger.getStartTime());
		assertEquals(due, completeTrigger.getFinalFireTime());
		// Only the reminder that is still ahead is kept; the deadline stays the last firing.
		SimpleTrigger closeTrigger = (SimpleTrigger) trigger(flow, task, "close");
		assertEquals(closeDue, closeTrigger.getFinalFireTime());
		assertEquals(1, closeTrigger.getRepeatCount());
		// Three hourly reminders would start 3 hours before a deadline only 90 minutes away, which
		// is in the past; one repeat still fits, so the trigger starts at due minus 1 hour.
		assertEquals(DateUtils.addHours(closeDue, -1), closeTrigger.getStartTime());

		// Obsoleting removes the start trigger and leaves the completion trigger, and the task's
		// first escalation record is marked OBSOLETE.
		service.obsoleteStartEscalations(task);
		assertNull(trigger(flow, task, "start"));
		assertNotNull(trigger(flow, task, "complete"));
		assertEquals(EscalationState.OBSOLETE, task.getEscalations().get(0).getState());
		// Processed again, an obsolete escalation is not scheduled anew.
		service.processTaskEscalations(task, null, "http://localhost/obvefen/task");
		assertNull(trigger(flow, task, "start"));
		assertNotNull(trigger(flow, task, "complete"));
	}

	@Test
	void deadlinesAndDurationsAreReadFromTheFlowData() throws Exception {
		EscalationType templated = escalation("templated", DeadlineCondition.COMPLETE_WITHIN);
		// The due date comes from flow parameter due and the days from parameter days, while the
		// hours come from parameter hours, which is set below to text that is not a number.
		templated.setDueDateTemplate("{$due}");
		EscalationType duration = escalation("duration", DeadlineCondition.COMPLETE_WITHIN);
		duration.setDays("{$days}");
		EscalationType invalid = escalation("invalid", DeadlineCondition.COMPLETE_WITHIN);
		invalid.setHours("{$hours}");
		flowType.getEscalations().add(templated);
		flowType.getEscalations().add(duration);
		flowType.getEscalations().add(invalid);
		Flow flow = FlowService.createFlow(flowType);
		FlowParameterResolver parameters = FlowParameterResolver.get(flow);
		assertNotNull(parameters, "a new flow resolves its parameters");
		// The parameters are set after the flow exists but before processing, so their values are
		// read when the triggers are scheduled.
		parameters.setParameter("due", "2031-03-04 10:30");
		parameters.setParameter("days", "3");
		parameters.setParameter("hours", "soon");
		Activity task = flow.getActivities().get(0);

		long before = System.currentTimeMillis();
		service.processTaskEscalations(task, null, "url");

		// The templated date string becomes an absolute start time, parsed in yyyy-MM-dd HH:mm
		// form.
		assertEquals(DateUtils.parseDate("2031-03-04 10:30", "yyyy-MM-dd HH:mm"), trigger(flow, task, "templated").getStartTime());
		long due = trigger(flow, task, "duration").getStartTime().getTime() - before;
		// The start is three days from before, with one minute of slack.
		assertTrue(due >= 3 * DateUtils.MILLIS_PER_DAY && due < 3 * DateUtils.MILLIS_PER_DAY + 60000, "" + due);
		// The duration that cannot be parsed gets no trigger, yet the call still completes and the
		// other two triggers are scheduled.
		assertNull(trigger(flow, task, "invalid"));
	}

	@Test
	void movingOnOrFinishingTheFlowRemovesTheTriggersOfTheEarlierTasks() throws Exception {
		EscalationType complete = escalation("complete", DeadlineCondition.COMPLETE_WITHIN);
		complete.setDays("2");
		flowType.getEscalations().add(complete);
		Flow flow = FlowService.createFlow(flowType);
		// A second flow of the same type owns a trigger group that must survive the first flow's
		// cleanup.
		Flow other = FlowService.createFlow(flowType);
		Activity submit = flow.getActivities().get(0);
		Activity approve = flow.getActivities().get(1);
		service.processTaskEscalations(submit, null, "url");
		service.processTaskEscalations(other.getActivities().get(0), null, "url");
		assertNotNull(trigger(flow, submit, "complete"));

		// Processing the next task of the same flow removes the earlier task's trigger and
		// schedules the new task's own.
		service.processTaskEscalations(approve, null, "url");
		assertNull(trigger(flow, submit, "complete"));
		assertNotNull(trigger(flow, approve, "complete"));

		// The program hands the service to FlowService, which retires the triggers of a finished flow.
		Object running = ReflectionTestUtils.getField(FlowService.class, "escalationService");
		FlowService.setEscalationService(service);
		try {
			FlowService.finishFlow(flow);
		} finally {
			FlowService.setEscalationService((EscalationService) running);
		}
		// Finishing the flow empties its whole trigger group, while the other flow keeps its
		// single trigger.
		assertTrue(scheduler.getTriggerKeys(GroupMatcher.triggerGroupEquals(flow.getId())).isEmpty());
		assertEquals(1, scheduler.getTriggerKeys(GroupMatcher.triggerGroupEquals(other.getId())).size());
	}

	@Test
	void remindersRepeatedIndefinitelyStartAtTheDeadline() throws Exception {
		EscalationType complete = escalation("complete", DeadlineCondition.COMPLETE_WITHIN);
		Date due = DateUtils.addDays(new Date(), 2);
		complete.setDueDate(due);
		complete.setRepeatCount(SimpleTrigger.REPEAT_INDEFINITELY);
		complete.setRepeatInterval(1);
		complete.setIntervalUnit(TimeUnit.HOURS);
		flowType.getEscalations().add(complete);
		Flow flow = FlowService.createFlow(flowType);
		Activity task = flow.getActivities().get(0);

		service.processTaskEscalations(task, null, "url");

		// With indefinite repeats no earlier first firing can be counted back from the deadline,
		// so the trigger starts at the due date itself.
		assertEquals(due, trigger(flow, task, "complete").getStartTime());
	}
}
