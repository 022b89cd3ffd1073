/*
 * Runs as a scheduled Quartz job that escalates a deadline on one flow activity: inside a
 * transaction it loads the flow's latest submission, stops unless that submission still sits on
 * the escalated activity in a non-final state, and then acts on the configured escalation type.
 * While the trigger can still fire, each firing only sends a reminder to the activity's current
 * potential owners. On the last firing it skips or reassigns the task and then notifies the
 * recipients. Subjects, messages, CC lists and participant lists may be templates and are resolved
 * against the flow before use.
 */
package com.obvefen.flows.service;

import com.obvefen.flows.util.EscalationParameterResolver;
import com.obvefen.flows.util.FlowParameterResolver;
import com.obvefen.flows.util.FlowsUtil;
import com.obvefen.security.TaskResource;
import com.galranex.forms.core.ControlledType;
import com.galranex.forms.core.impl.ControlledTypeImpl;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.AssigneeType;
import com.galranex.forms.flow.type.EmailWaitNotifyActivityType;
import com.galranex.forms.flow.type.EscalationType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.ui.util.FormSaveUtil;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.util.ValueResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.quartz.QuartzJobBean;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;

/**
 * A quartz escalation job action triggered from a job schedule. This is 
 * used to escalate a deadline and perform the reminders, reassignment, skipping and notifications caused by it.
 */
public class EscalationAction extends QuartzJobBean {

	static private final Logger LOGGER = LoggerFactory.getLogger(EscalationAction.class);
	
	/**
	 * The job parameters are bound through the setters below before executeInternal runs; flowId
	 * selects the submission, activityId must match its current activity, escalationTypeId is
	 * looked up on the flow type, and baseTaskUrl is passed to every skip, reassign and notify
	 * call.
	 */
	private String flowId;
	private String activityId;
	private String escalationTypeId;
	private String baseTaskUrl;

	public void setFlowId(String flowId) {
		this.flowId = flowId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
	
	public void setEscalationTypeId(String escalationTypeId) {
		this.escalationTypeId = escalationTypeId;
	}
	
	public void setBaseTaskUrl(String baseTaskUrl) {
		this.baseTaskUrl = baseTaskUrl;
	}

	@Override
	protected void executeInternal(final JobExecutionContext context) throws JobExecutionException {
		LOGGER.debug("Executing trigger " + context.getTrigger().getKey());
		// All lookups and updates of one firing run in a single transaction; mayFireAgain becomes
		// willRepeat, so every firing except the last is a reminder, and the final fire time is
		// passed as the due date.
		ApplicationContainer.getTransactionTemplate().execute(new TransactionCallbackWithoutResult() {
			@Override
			protected void doInTransactionWithoutResult(TransactionStatus status) {
				execute(context.getTrigger().mayFireAgain(), context.getTrigger().getFinalFireTime());
			}
		});
	}
	
	/**
	 * Each guard below logs a warning and returns without changing anything, so a firing that
	 * arrives after the task has moved on or finished is harmless.
	 */
	public void execute(boolean willRepeat, Date dueDate) {

		FlowSubmission fSubmission = (FlowSubmission) ApplicationContainer.getFormSubmissionService().findLatestByFormId(flowId);
		if(fSubmission == null) {
			LOGGER.warn("A submission for flow " + flowId + " was not found");
			return;
		}
		
		if(!fSubmission.getCurrentActivityId().equals(activityId)) {
			LOGGER.warn("Current activity " + fSubmission.getCurrentActivityId() + " is not the escalated activity " + activityId);
			return; // already advanced
		}
		
		if (FormSubmissionState.isFinal(fSubmission.getState())) {
			LOGGER.warn("Current activity " + fSubmission.getCurrentActivityId() + " has already been processed. Escalation is obsolete.");
			return; // already processed
		}
		
		FlowType flowType = getFlowType(fSubmission);
		Flow flow = FlowInstanceService.createFlow(flowType, fSubmission);
		
		// look up the escalation type by id
		EscalationType escalationType = flowType.getEscalationTypeById(escalationTypeId);
		if (escalationType == null) {
			LOGGER.warn("Escalation type " + escalationTypeId+ " not found for flow type " + flowType.getId() + ". Was it deleted?");
			return;
		}
		
		// The reassignee is resolved before the parameter resolver is built so its comma-joined
		// form can be used in templates; users [u1] with roles [r1] give "u1,r1".
		Participant reassignee = null;
		if(escalationType.isSetReassigneeType()) {
			reassignee = getParticipant(flow, fSubmission, 
					escalationType.getReassigneeType(), escalationType.getReassignees());
		}
		
		// Create the template resolver here and pass it around
		EscalationParameterResolver resolver = new EscalationParameterResolver(flow, fSubmission, escalationType, dueDate, 
				reassignee == null ? null : reassignee.asCsv());
		
		// For example, on a repeating trigger the earlier firings take this branch, while the last
		// firing goes to the else branch, where skipping wins over reassignment and the
		// notification is sent whichever of the two ran.
		if(willRepeat) {
			if (escalationType.hasReminder())
				remind(fSubmission, flow, escalationType, resolver);
		} else {
			if(escalationType.isSkipTask()) {
				FlowService.skipCurrentTask(fSubmission, flow, baseTaskUrl, "Escalation deadline exceeded: skipping task."); 
			} else if(escalationType.isSetReassigneeType()) {
				reassign(fSubmission, flow, reassignee);
			}
			
			if (escalationType.isSetRecipientType())
				notify(fSubmission, flow, escalationType, resolver);
		}
	}

	/**
	 * Only the first resolved user becomes the new owner, while every resolved role is added; a
	 * participant with no users and no roles is logged and ignored.
	 */
	private void reassign(FlowSubmission fSubmission, Flow flow, Participant owner ) {
		LOGGER.info("Escalation " + getEscalationType(flow).getCondition() + " reassignment for activity " + fSubmission.getCurrentActivityId()); 
		if(!owner.isAssignable()) {
			LOGGER.warn("Escalation reassignment failed. No owner specified.");
			return;
		}
		
		ControlledType assignee = new ControlledTypeImpl();
		assignee.setUser(owner.users == null ? null : owner.users.get(0));
		if(owner.roles != null)
			assignee.getRole().addAll(owner.roles);
		
		// The reassignment is recorded as the global user under the name "System User", with the
		// IPv6 loopback address as the request origin.
		TaskResource.reassignTask(baseTaskUrl, "0:0:0:0:0:0:0:1", false, assignee,
				ApplicationContainer.getGlobalUser().getId(), "System User", null, fSubmission,
				"Escalation deadline exceeded: reassigning task." );
	}

	private void notify(FlowSubmission fSubmission, Flow flow, EscalationType escalationType, EscalationParameterResolver resolver) {

		// Recipients are resolved afresh from the recipient settings, separately from the
		// reassignee, and an email address alone is enough to notify.
		Participant people = getParticipant(flow, fSubmission, escalationType.getRecipientType(), escalationType.getRecipients());
		LOGGER.info("Escalation " + getEscalationType(flow).getCondition() + " notification for activity " + fSubmission.getCurrentActivityId());
		if(!people.isNotifiable()) {
			LOGGER.warn(" Escalation notification failed. No recipients specified.");
			return;
		}
		
		sendNotification(fSubmission, people, 
				resolveIfTemplate(escalationType.getRecipientCC(), resolver), 
				resolveIfTemplate(escalationType.getNotificationSubject(), resolver),
				resolveIfTemplate(escalationType.getNotificationMessage(), resolver));
	}

	/**
	 * The tenant is fetched from the submission's tenant id, and the user list is turned into an
	 * array or passed as null when no users were resolved.
	 */
	private void sendNotification(FlowSubmission fSubmission, Participant people, List<String> cc, String subject, String message) {
		Tenant t = UserUtil.getTenant(fSubmission.getTenantId());
		FormSaveUtil.notifyParticipants(baseTaskUrl, false, t, 
				fSubmission.getFormType().getName(), fSubmission, 
				null, subject, message, cc, 
				people.roles, people.email,
				people.users == null ? null : people.users.toArray(new String[people.users.size()]));		
	}

	/**
	 * Reminders always go to the potential owners of the current activity, with no notifiable
	 * check, so an empty participant is still passed on.
	 */
	private void remind(FlowSubmission fSubmission, Flow flow, EscalationType escalationType, EscalationParameterResolver resolver) {
		sendNotification(fSubmission, getParticipant(flow, fSubmission, AssigneeType.POTENTIAL_OWNERS, null), 
				resolveIfTemplate(escalationType.getReminderCC(), resolver), 
				resolveIfTemplate(escalationType.getReminderSubject(), resolver),
				resolveIfTemplate(escalationType.getReminderMessage(), resolver));
	}

	/**
	 * An empty user or role list throws IllegalStateException, which leaves execute and the
	 * surrounding transaction.
	 */
	private Participant getParticipant(Flow flow, FlowSubmission submission, AssigneeType assigneeType, List<String> assignees) {
		FlowParameterResolver resolver = FlowParameterResolver.get(flow);
		Participant participant = new Participant();
		switch (assigneeType) {
			case USER:
				if (assignees.isEmpty())
					throw new IllegalStateException("Escalation Type specifies user type but has no user.");
				// Each user entry is resolved as one template and blank results are dropped.
				participant.users = resolveIfTemplate(assignees, resolver);
				break;
			case ROLE:
				if (assignees.isEmpty())
					throw new IllegalStateException("Escalation Type specifies role type but has no roles.");
				// Each role entry may resolve to a comma-separated list; "a,,b" becomes [a, b]
				// because adjacent commas are merged, and a blank piece such as " " in "a, ,b" is
				// dropped.
				participant.roles = resolveAsCsvIfTemplate(assignees, resolver);
				break;
			case POTENTIAL_OWNERS:
				Activity activity = FlowsUtil.getActivityById(flow, activityId);
				ActivityType activityType = (ActivityType) activity.getType();
				// Potential owners are taken from the first source that is set, in this order: the
				// submission's user id, its role ids, its email, and finally the email address
				// configured on an email wait-notify activity; if none is set, the participant
				// stays empty.
				if(StringUtils.isNotBlank(submission.getUserIdentifier())) { 
					participant.users = new ArrayList<String>(1);
					participant.users.add(submission.getUserIdentifier());
				} else if(!submission.getRoleIdentifier().isEmpty()){
					participant.roles = submission.getRoleIdentifier();
				} else if(StringUtils.isNotBlank(submission.getEmail())) {
					participant.email = submission.getEmail();
				} else if (activityType instanceof EmailWaitNotifyActivityType){
					participant.email = resolveIfTemplate(((EmailWaitNotifyActivityType)activityType).getEmailAddress(), resolver);
				}
				break;
		}

		return participant;
	}

	private String resolveIfTemplate(String value, ValueResolver resolver) {
		return FormsUtil.resolveUrl(value, resolver, false, true);
	}
	
	private List<String> resolveAsCsvIfTemplate(String value, ValueResolver resolver) {
		String resolved = resolveIfTemplate(value, resolver);
		if(StringUtils.isNotBlank(resolved)) {
			// When the resolved text is blank, an empty list is returned instead of splitting it.
			String[] values = StringUtils.split(resolved, ",");
			List<String> result = new ArrayList<String>(values.length);
			for(int i = 0; i < values.length; i++) {
				if(StringUtils.isNotBlank(values[i]))
					result.add(values[i]);
			}
			return result;
		}
		return Collections.emptyList();

	}	
	private List<String> resolveAsCsvIfTemplate(List<String> values, ValueResolver resolver) {
		List<String> resolved = new ArrayList<String>();
		for(String value: values)
			resolved.addAll(resolveAsCsvIfTemplate(value, resolver));
		return resolved;
	}

	/**
	 * This variant resolves each entry through resolveTemplate rather than resolveUrl, keeps no
	 * blank results and never splits on commas.
	 */
	private List<String> resolveIfTemplate(List<String> values, ValueResolver resolver) {
		List<String> resolved = new ArrayList<String>(values.size());
		for(String value: values) {
			String result = FormsUtil.resolveTemplate(value, resolver);
			if (StringUtils.isNotBlank(result))
				resolved.add(result);
		}
		return resolved;
	}	

	/**
	 * The escalation type is looked up again from the flow's own type; here it only supplies the
	 * condition shown in log messages.
	 */
	private EscalationType getEscalationType(Flow flow) {
		return ((FlowType)flow.getType()).getEscalationTypeById(escalationTypeId);
	}
	


	/**
	 * The flow type is the submission's parent type; the debug line shows its tenant, owner,
	 * application and form type ids joined by slashes.
	 */
	private FlowType getFlowType(FlowSubmission fs) {
		LOGGER.debug("Retrieving flow type " 
				+ fs.getFormType().getTenantId() +  "/" 
				+ fs.getFormType().getOwnerId() + "/" 
				+ fs.getFormType().getApplicationId() + "/" 
				+ fs.getFormType().getFormTypeId());
		return (FlowType)FormsService.findParentType(fs);
	}
	
	/**
	 * Holds whichever users, roles or email address were resolved for one purpose; any field may
	 * be null.
	 */
	private static class Participant {
		public List<String> users;
		public List<String> roles;
		public String email;
		/**
		 * Reassignment needs at least one user or role, whereas notification also accepts a
		 * non-blank email on its own.
		 */
		public boolean isAssignable() {
			return ((users != null && !users.isEmpty())
					|| (roles != null && !roles.isEmpty())); 
		}
		public boolean isNotifiable() {
			return isAssignable() || StringUtils.isNotBlank(email); 
		}
		/**
		 * Joins email, then users, then roles, so email "e", users [u1] and roles [r1] give
		 * "e,u1,r1"; when nothing is set the result is an empty string.
		 */
		public String asCsv() {
			List<String> participants = new ArrayList<String>(1);
			if (StringUtils.isNotBlank(email))
				participants.add(email);
			if (users != null)
				participants.addAll(users);
			if (roles != null)
				participants.addAll(roles);
			return StringUtils.join(participants, ",");
		}
	}
}
