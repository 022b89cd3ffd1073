/*
 * Builds rule and precondition objects either from a JSON condition written in the rule DSL or
 * from a raw code string. Each method uses the JSON text when it is non-empty and compiles it
 * through When or Rule into script code; otherwise it passes the given code straight to
 * RuleProcessor.INSTANCE. In both cases the DSL text is then stored on the result, so an empty or
 * null condition is stored as it was given. Malformed JSON surfaces as an IllegalArgumentException
 * wrapping the JSONException.
 */
package com.galranex.forms.rule.dsl;

import com.galranex.forms.flow.type.ActivityRuleType;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.rule.type.RuleType;
import com.galranex.forms.rule.util.RuleProcessor;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class RuleService {



    /**
     * The compiled condition is the value of When's last result, parsed against the flow's fields.
     * The activity only decides which activity the precondition is attached to.
     */
    public ActivityRuleType makePrecondition(ActivityType at, FlowType ft, String condition, String ruleCode) {
        try {
            ActivityRuleType rt;
            if(StringUtils.isNotEmpty(condition)) {
                rt = RuleProcessor.INSTANCE.makeActivityPrecondition(at, new When(ft, new JSONObject(condition)).getResult().value.toString());
            } else {
                rt = RuleProcessor.INSTANCE.makeActivityPrecondition(at, ruleCode);
            }
            rt.setDsl(condition);
            return rt;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }


    /**
     * This is the form-level precondition. It follows the same JSON-first order, and the name is
     * passed through unchanged in both branches.
     */
    public RuleType makePrecondition(FormType ft, String condition, String ruleCode, String name) {
        try {
            RuleType rt;
            if(StringUtils.isNotEmpty(condition)) {
                rt = RuleProcessor.INSTANCE.makePrecondition(new When(ft, new JSONObject(condition)).getResult().value.toString(), name);
            } else {
                rt = RuleProcessor.INSTANCE.makePrecondition(ruleCode, name);
            }
            rt.setDsl(condition);
            return rt;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The flow-level twin of the form variant: fields are resolved from the flow instead of the
     * form.
     */
    public RuleType makePrecondition(FlowType ft, String condition, String ruleCode, String name) {
        try {
            RuleType rt;
            if(StringUtils.isNotEmpty(condition)) {
                rt = RuleProcessor.INSTANCE.makePrecondition(new When(ft, new JSONObject(condition)).getResult().value.toString(), name);
            } else {
                rt = RuleProcessor.INSTANCE.makePrecondition(ruleCode, name);
            }
            rt.setDsl(condition);
            return rt;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Builds a form rule rather than a precondition. The JSON is compiled by Rule.parse against
     * the form's fields, and the result is always marked as not in code-edit mode, even when only
     * raw ruleCode was supplied.
     */
    public FormRuleType makeRule(FormType ft, String rule, String ruleCode, String name, String description) {
        try {
            FormRuleType rt;
            if(StringUtils.isNotEmpty(rule)) {
                rt = RuleProcessor.INSTANCE.makeFormRule(name, description, new Rule(ft).parse(new JSONObject(rule)), ft);
            } else {
                rt = RuleProcessor.INSTANCE.makeFormRule(name, description, ruleCode, ft);
            }
            rt.setDsl(rule);
            rt.setCodeEditMode(false);
            return rt;
        } catch (JSONException e) {
           throw new IllegalArgumentException(e);
        }
    }
}
