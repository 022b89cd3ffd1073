package com.obvefen.flows.service;

import com.obvefen.flows.util.FlowParameterResolver;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.ActivityRuleType;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.rule.executor.RuleExecutor;
import com.galranex.forms.rule.type.RuleDependencyType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Evaluates the rules of a flow (activity preconditions) against the data of the flow documents.
 */
public class FlowRuleService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FlowRuleService.class);

    private static final String ARRAY_SEPARATOR = "\u0000";

    /**
     * True when the activity has no precondition or when its precondition holds for the flow. The
     * rule arguments are the values of the flow document nodes the rule reads; "obvefen.step"
     * refers to the activity being evaluated.
     */
    public static boolean evaluatePrecondition(Flow flow, ActivityType at) {
        ActivityRuleType rule = at.getPrecondition();
        if (rule == null || rule.getStatement() == null || rule.getStatement().trim().length() == 0) {
            return true;
        }
        FlowParameterResolver resolver = FlowParameterResolver.get(flow);
        List<Object> arguments = new ArrayList<Object>();
        for (RuleDependencyType arg : rule.getArguments()) {
            String name = arg.getFeature() == null ? arg.getDependsId() : arg.getDependsId() + "." + arg.getFeature();
            if (arg.isIsArray()) {
                String values = resolver.resolve(name, ARRAY_SEPARATOR);
                arguments.add(values == null ? new String[0] : values.split(ARRAY_SEPARATOR));
            } else {
                arguments.add(resolver.resolve(name));
            }
        }

        Context cx = RuleExecutor.get().enterContext();
        try {
            Scriptable scope = cx.newObject(RuleExecutor.get_sharedScope());
            scope.setPrototype(RuleExecutor.get_sharedScope());
            scope.setParentScope(null);
            ScriptableObject.putProperty(scope, "obvefen", Context.javaToJS(new FlowRules(flow, at), scope));
            ScriptableObject.putProperty(scope, "_data", Context.javaToJS(resolver, scope));
            ScriptableObject.putProperty(scope, "_args", Context.javaToJS(arguments.toArray(), scope));
            String expression = "function f(arguments){\n" + rule.getStatement() + "\n}; f(_args);";
            Script script = cx.compileString(expression, rule.getName() != null ? rule.getName() : at.getName() + "_Precondition", 1, null);
            Object result = script.exec(cx, scope);
            boolean holds = Context.toBoolean(result) && !"false".equals(Context.toString(result));
            LOGGER.debug("Precondition of activity {} evaluated to {}", at.getName(), holds);
            return holds;
        } finally {
            Context.exit();
        }
    }

    /**
     * The "obvefen" object of flow rules.
     */
    public static class FlowRules {
        public final Step step;

        FlowRules(Flow flow, ActivityType at) {
            this.step = new Step((FlowType) flow.getType(), at.getId());
        }
    }

    /**
     * Position of the evaluated step within the declared steps of the flow type.
     */
    public static class Step {
        private final FlowType flowType;
        private final String current;

        Step(FlowType flowType, String current) {
            this.flowType = flowType;
            this.current = current;
        }

        public boolean on(String stepId) {
            return stepId.equals(current);
        }

        public boolean oneOf(String... stepIds) {
            return Arrays.asList(stepIds).contains(current);
        }

        public boolean before(String stepId) {
            for (ActivityType at : flowType.getActivityTypes()) {
                if (stepId.equals(at.getId())) {
                    return false;
                } else if (current.equals(at.getId())) {
                    return true;
                }
            }
            return false;
        }

        public boolean after(String stepId) {
            for (ActivityType at : flowType.getActivityTypes()) {
                if (current.equals(at.getId())) {
                    return false;
                } else if (stepId.equals(at.getId())) {
                    return true;
                }
            }
            return false;
        }
    }
}
