/*
 * Formats a scheduled rule execution, and the executions queued after it, as text. The next
 * execution is written as its name, its priority in "[#n]" and its argument dependency ids in
 * parentheses. Queued executions take the same shape but are numbered from 2, so they read as a
 * continuation after the next rule. Each emit method appends to the builder the caller passes, or
 * to a new one when null, and returns it, so several calls can fill one buffer.
 */
package com.galranex.forms.rule.event;

import com.galranex.forms.rule.type.RuleDependencyType;
import com.galranex.forms.rule.type.RuleType;
import com.galranex.forms.util.RuleObserver;

import java.util.List;

public class OnRuleScheduled {
    private RuleObserver.RuleExecution next;

    private List<RuleObserver.RuleExecution> remainder;

    /**
     * The scheduled list is kept as the reference passed in, and emitRemainderRules reads whatever
     * it holds at call time.
     */
    public OnRuleScheduled(RuleObserver.RuleExecution next, List<RuleObserver.RuleExecution> scheduled) {
        this.next = next;
        this.remainder = scheduled;
    }

    public StringBuilder emitNextRule() {
        return emitNextRule(null);
    }

    /**
     * Example: a rule named "sum" with priority 3 whose arguments depend on "a" and "b" appends
     * "sum[#3] (a,b)".
     */
    public StringBuilder emitNextRule(StringBuilder sb) {
        if (sb == null) {
            sb = new StringBuilder();
        }
        sb.append(next.getRuleType().getName());
        sb.append("[#").append(next.getRuleType().getPriority()).append("]");
        sb.append(" (");
        emitParameters(sb, next.getRuleType(), ",");
        sb.append(')');
        return sb;
    }

    public StringBuilder emitRemainderRules(String prefixEach, String separator) {
        return emitRemainderRules(null, prefixEach, separator);
    }

    /**
     * prefixEach goes before and separator after every entry, the last included, and null skips
     * either; two queued rules x and y with separator "\n" give "2. x[#1] (...)\n3. y[#2]
     * (...)\n".
     */
    public StringBuilder emitRemainderRules(StringBuilder sb, String prefixEach, String separator) {
        if (sb == null) {
            sb = new StringBuilder();
        }
        for (int i = 0; i < remainder.size(); i++) {
            RuleType rt = remainder.get(i).getRuleType();
            if (prefixEach != null) {
                sb.append(prefixEach);
            }
            sb.append(i + 2).append(". ");
            sb.append(rt.getName());
            sb.append("[#").append(rt.getPriority()).append(']');
            sb.append(" (");
            emitParameters(sb, rt, ",");
            sb.append(')');
            if (separator != null) {
                sb.append(separator);
            }
        }
        return sb;
    }

    /**
     * Dependency ids are joined with the separator, with none before the first, and a rule with no
     * arguments appends nothing, so its entry shows "()".
     */
    protected StringBuilder emitParameters(StringBuilder sb, RuleType rt, String separator) {
        if (sb == null) {
            sb = new StringBuilder();
        }
        for (int j = 0; j < rt.getArguments().size(); j++) {
            if (j > 0) {
                sb.append(separator);
            }
            sb.append(rt.getArguments().get(j).getDependsId());
        }
        return sb;
    }
}
