package com.galranex.forms.flow.instance.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvefen.flows.util.TaskParameterResolver;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.util.TemplatizedPropertyValidator;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.ValueResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * validate {@link ActivityType} templatized strings for syntax correctness
 * 
 * 
 *
 */
@SuppressWarnings("unchecked")
public class ActivityTypeTemplatizedPropertyValidator extends TemplatizedPropertyValidator {
	private FlowType flowType;
	
	/**
	 * 
	 * @param activityType
	 * @return true if validation succeeds, false otherwise
	 */
	public static boolean validate(ActivityType activityType, FlowType flowType) {
		// Each call builds a fresh validator, so resolver caches and setter overrides never carry
		// over from one call to the next.
		ActivityTypeTemplatizedPropertyValidator validator = new ActivityTypeTemplatizedPropertyValidator(activityType, flowType);
		return validator.validate();
	}
	
	/**
	 * @Note if activityType is null, validation succeeds with no exceptions.
	 * 
	 * @param activityType activityType to be validated; if null, validation always succeeds with no exception.
	 * @param flowType flowType containing activity (may be null only when activityType is null.
	 */
	public ActivityTypeTemplatizedPropertyValidator(ActivityType activityType, FlowType flowType) {
		super(activityType);
		this.flowType = flowType;
	}
	
	@Override
	protected ObjectMapper prepareJsonMapper() {
		return FormsUtil.prepareFlowJsonSerializer();
	}
	
	private Map<String,ValueResolver> resolversByName = null;
	/**
	 * These names are the keys of getResolversByName and the entries of the static chain arrays
	 * below. A name used in a chain with no matching key has no resolver in the map.
	 */
	private static String FLOW_RESOLVER = "FLOW";
	private static String FLOW_NO_FORM_RESOLVER = "FLOW_NO_FORM";
	private static String TASK_RESOLVER = "TASK";
	private static String ESCALATION_RESOLVER = "ESCALATION";
	
	
	@Override
	protected Map<String,ValueResolver> getResolversByName() {
		// The map is built once, on first use, from whatever the getters return at that moment. A
		// setter called after this no longer changes which resolver a chain uses.
		if (resolversByName == null) {
			resolversByName = new HashMap<String,ValueResolver>();
			resolversByName.put(FLOW_RESOLVER, getFlowParameterResolver());
			resolversByName.put(FLOW_NO_FORM_RESOLVER, getFlowNoFormParameterResolver());
			resolversByName.put(TASK_RESOLVER, getTaskParameterResolver());
			resolversByName.put(ESCALATION_RESOLVER, getEscalationParameterResolver());
		}
		return resolversByName;
	}

	private ValueResolver taskParameterResolver = null;
	
	/**
	 * 
	 * @return a TaskParameterResolver with "task.list.url", "task.perform.url", "task.notify.url" and "task.url" set to empty strings
	 * 
	 * subclasses can override the return value.
	 */
	protected ValueResolver getTaskParameterResolver() {
		// Validation checks syntax only, so the four task URL parameters get empty values instead
		// of real links. Templates naming them still have a value to resolve to.
		if (taskParameterResolver == null) {
			TaskParameterResolver _taskParameterResolver = new TaskParameterResolver();
			_taskParameterResolver.setParameter("task.list.url", "");
			_taskParameterResolver.setParameter("task.perform.url", "");
			_taskParameterResolver.setParameter("task.notify.url", "");
			_taskParameterResolver.setParameter("task.url", "");
			
			taskParameterResolver = _taskParameterResolver;
		}
		return taskParameterResolver;
	}
	
	/**
	 * set the task parameter resolver for resolving task.* parameters
	 * 
	 * @Note this must be called before calling @see {@link #validate()} to have any effect
	 * 
	 * @param taskParameterResolver value resolver to be set
	 */
	protected void setTaskParameterResolver(ValueResolver taskParameterResolver) {
		this.taskParameterResolver = taskParameterResolver;
	}

	
	private ValueResolver escalationParameterResolver = null;
	
	/**
	 * 
	 * @return a resolver for some of the escalation parameters.  
	 * The only ones made available on returned resolver are "flow.activity.assignee",
	 * "flow.activity.escalation.condition", "flow.activity.escalation.duedate" and
	 * "flow.activity.escalation.reassignee".
	 * 
	 * subclasses can override the return value.
	 */
	protected ValueResolver getEscalationParameterResolver() {
		if (escalationParameterResolver == null) {
			// Only these four names are reported as resolvable. Any other escalation parameter is
			// unknown to this resolver.
			Set<String> resolveables = new HashSet<String>();
			
			resolveables.add("flow.activity.assignee");
			resolveables.add("flow.activity.escalation.condition");
			resolveables.add("flow.activity.escalation.duedate");
			resolveables.add("flow.activity.escalation.reassignee");
			
			escalationParameterResolver = new ValidationEscalationParameterResolver(resolveables);
		}
		return escalationParameterResolver;
	}

	/**
	 * set the escalation parameter resolver for resolving escalation.* parameters
	 * 
	 * @Note this must be called before calling @see {@link #validate()} to have any effect
	 * 
	 * @param escalationParameterResolver value resolver to be set
	 */
	protected void setEscalationParameterResolver(ValueResolver escalationParameterResolver) {
		this.escalationParameterResolver = escalationParameterResolver;
	}
	
	/**
	 * Validation-only resolver. canResolve answers from the fixed name set, while both resolve
	 * methods return null, so it never produces a real escalation value.
	 */
	private class ValidationEscalationParameterResolver implements ValueResolver {
		
		private Set<String> resolveables;
		ValidationEscalationParameterResolver(Set<String> resolveables) {
			this.resolveables = resolveables;
		}
		@Override
		public String resolve(String name) {
			return null;
		}

		@Override
		public String resolve(String name, String separator) {
			return null;
		}

		@Override
		public boolean canResolve(String name) {
			return resolveables.contains(name);
		}
		
	}

	private ValueResolver flowParameterResolver = null;
	
	protected ValueResolver getFlowParameterResolver() {
		if (flowParameterResolver == null) {
			// Built lazily with the flowType given at construction. Null here is expected only
			// when the activity type is null too.
			flowParameterResolver = new FlowTypeTemplatizedPropertyValidator.ValidationFlowTypeParameterResolver(flowType);
		}
		return flowParameterResolver;
	}
	
	/**
	 * set the flow parameter resolver for flow.* parameters
	 * 
	 * @Note this must be called before calling @see {@link #validate()} to have any effect
	 * 
	 * @param flowParameterResolver value resolver to be set
	 */
	protected void setFlowParameterResolver(ValueResolver flowParameterResolver) {
		this.flowParameterResolver = flowParameterResolver;
	}

	private ValueResolver flowNoFormParameterResolver = null;
	
	/**
	 * @return a FlowResolver which fails to resolve form.* properties
	 * if flowType is null, resolver returned will always fail for all flow.* properties
	 * if flowType is not null, only form.* properties will fail.
	 */	
	protected ValueResolver getFlowNoFormParameterResolver() {
		if (flowNoFormParameterResolver == null) {
			// The extra false argument is what separates this from getFlowParameterResolver. It
			// backs the FLOW_NO_FORM chains used by the reject and escalation message entries.
			flowNoFormParameterResolver = new FlowTypeTemplatizedPropertyValidator.ValidationFlowTypeParameterResolver(flowType, false);
		}
		return flowNoFormParameterResolver;
	}

	@Override
	protected List<TemplatizedPropertyDescriptor> getTemplatizedProperties() {
		return templatizedProperties;
	}
	
	/**
	 * Static and filled once at class load, so every validator instance and subclass shares the
	 * same descriptor list.
	 */
	private static List<TemplatizedPropertyDescriptor> templatizedProperties = new ArrayList<TemplatizedPropertyDescriptor>();
	static {
		// Chains name resolvers by key. The reject and escalation message chains start with
		// FLOW_NO_FORM instead of FLOW, and only the escalation message chains add ESCALATION.
		String[] resolverChainNames = new String[]{FLOW_RESOLVER};
		String[] taskResolverChainNames = new String[]{FLOW_RESOLVER, TASK_RESOLVER};
		String[] rejectResolverChainNames = new String[]{FLOW_NO_FORM_RESOLVER, TASK_RESOLVER};
		String[] escTaskResolverChainNames = new String[]{FLOW_NO_FORM_RESOLVER, TASK_RESOLVER, ESCALATION_RESOLVER};
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.buttonLabel", false, false, resolverChainNames, "Continue Label"));

		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.buttonLabelSave", false, false, resolverChainNames, "Save Label"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.user", false, false, resolverChainNames, "Task Assignment User"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.dynamicRole", false, false, resolverChainNames, "Task Assignment Roles"));

		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.email", false, false, resolverChainNames, "Task Assignment Email"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.emailAddress", false, false, resolverChainNames, "Task Assignment Legacy Email Activity"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.taskAction.emailCCAddress", false, false, resolverChainNames, "Task Assignment Email CC"));
				
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.taskAction.emailSubject", false, false, taskResolverChainNames,"Task Assignment Email Subject"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.taskAction.emailMessage", false, false, taskResolverChainNames, "Task Assignment Email Message"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.taskTemplate", false, false, resolverChainNames, "Task Information"));
			
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.historyMessage", false, false, resolverChainNames, "History Message"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.displayMessage", false, false, resolverChainNames, "Pending Message"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.rejectEmailSubject", false, false, rejectResolverChainNames,"Reject Email Subject"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.rejectEmailMessage", false, false, rejectResolverChainNames, "Reject Email Message"));
		
		// Entries under $.escalations[*] are the only ones with the second flag true. The
		// address-like ones (reassignees, recipients, CC) also set the first flag.
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.escalations[*].reassignees", true, true, resolverChainNames,"Escalation User or Role Reassignees"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.escalations[*].recipients", true, true, resolverChainNames,"Escalation Notification User or Role Recipients"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.escalations[*].recipientCC", true, true, resolverChainNames, "Escalation Notification Recipient Email CC"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.escalations[*].notificationSubject", false, true, escTaskResolverChainNames, "Escalation Notification Email Subject"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.escalations[*].notificationMessage", false, true, escTaskResolverChainNames, "Escalation Notification Email Message"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.escalations[*].reminderCC", true, true, resolverChainNames, "Escalation Reminder Email CC"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.escalations[*].reminderSubject", false, true, escTaskResolverChainNames, "Escalation Reminder Email Subject"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.escalations[*].reminderMessage", false, true, escTaskResolverChainNames, "Escalation Reminder Email Message"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.emailAction.emailAddress", false, false, resolverChainNames, "Email - To"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.emailAction.emailCCAddress", false, false, resolverChainNames, "Email - CC"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.emailAction.emailBCCAddress", false, false, resolverChainNames, "Email - BCC"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.emailAction.emailReplyTo", false, false, resolverChainNames, "Email - Reply To"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.emailAction.emailFromAddress", false, false, resolverChainNames, "Email - From"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.emailAction.emailSubject", false, false, resolverChainNames, "Email - Subject"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.emailAction.emailMessage", false, false, resolverChainNames, "Email - Message"));
		
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.documentAction.url", false, false, resolverChainNames, "Web Hook - url"));
		
		// The only descriptor with a sixth argument, the path $.quickViewEnabled.
		templatizedProperties.add(new TemplatizedPropertyDescriptor("$.quickViewSummary", false, false, resolverChainNames, "Quick Approval Summary", "$.quickViewEnabled"));
	}
}
