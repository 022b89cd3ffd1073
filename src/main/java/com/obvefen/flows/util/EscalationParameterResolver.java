/*
 * Resolves the names used in escalation reminder and notification templates. Escalation and task
 * values are fixed at construction in a map, empty strings standing in for nulls. Any other name
 * goes to the flow's parameter resolver.
 */
package com.obvefen.flows.util;

import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.EscalationType;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.util.ValueResolver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Resolves the escalation parameters of reminder and notification templates, then the task
 * parameters of the submission, then the parameters and data of the flow.
 */
public class EscalationParameterResolver implements ValueResolver {

    public final static String PARAMETER_ESCALATION_PREFIX = "escalation.";
    public final static String PARAMETER_ESCALATION_DUE_DATE = PARAMETER_ESCALATION_PREFIX + "duedate";
    public final static String PARAMETER_ESCALATION_CONDITION = PARAMETER_ESCALATION_PREFIX + "condition";
    public final static String PARAMETER_ESCALATION_REASSIGNEES = PARAMETER_ESCALATION_PREFIX + "reassignees";
    public final static String PARAMETER_TASK_DESCRIPTION = TaskParameterResolver.PARAMETER_TASK_PREFIX + "description";
    public final static String PARAMETER_TASK_ASSIGNEE = TaskParameterResolver.PARAMETER_TASK_PREFIX + "assignee";
    public final static String PARAMETER_TASK_PERFORM_URL = TaskParameterResolver.PARAMETER_PERFORM_TASK_LINK;

    /**
     * Filled once in the constructor and never changed, so resolved values reflect the state when
     * the resolver was built.
     */
    private final Map<String, String> parameters = new HashMap<String, String>();
    private final FlowParameterResolver flowResolver;

    public EscalationParameterResolver(Flow flow, FlowSubmission submission, EscalationType escalationType, Date dueDate,
            String reassignees) {
        this.flowResolver = FlowParameterResolver.get(flow);
        parameters.put(PARAMETER_ESCALATION_DUE_DATE,
                dueDate == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(dueDate));
        parameters.put(PARAMETER_ESCALATION_CONDITION,
                escalationType.getCondition() == null ? "" : escalationType.getCondition().getLiteral());
        parameters.put(PARAMETER_ESCALATION_REASSIGNEES, reassignees == null ? "" : reassignees);
        parameters.put(PARAMETER_TASK_DESCRIPTION,
                submission.getTaskDescription() == null ? "" : submission.getTaskDescription());
        parameters.put(PARAMETER_TASK_ASSIGNEE,
                submission.getUserIdentifier() == null ? "" : submission.getUserIdentifier());
        parameters.put(PARAMETER_TASK_PERFORM_URL,
                submission.getTaskPerformUrl() == null ? "" : submission.getTaskPerformUrl());
    }

    @Override
    public String resolve(String name) {
        // A name in the map always wins, so a flow parameter with the same name is never reached.
        return parameters.containsKey(name) ? parameters.get(name) : flowResolver.resolve(name);
    }

    @Override
    public String resolve(String name, String separator) {
        // A map value is returned as it is; the separator only reaches the flow resolver.
        return parameters.containsKey(name) ? parameters.get(name) : flowResolver.resolve(name, separator);
    }

    @Override
    public boolean canResolve(String name) {
        // Map names are always resolvable, even when their value is empty.
        return parameters.containsKey(name) || flowResolver.canResolve(name);
    }
}
