/*
 * Serves the JSON rule DSL of a single rule or precondition over HTTP. GET reads it, and PUT and
 * POST rebuild it from request parameters. The attribute names given to the constructor decide,
 * through determineRuleCategory, whether the target is a form rule, an activity precondition or a
 * PDF-generation precondition of a form or flow. Each handler then reads the matching Form, Flow,
 * Activity or FormGenerationMapping from request attributes that must already be set. Rebuilt
 * rules come from RuleService, take over id and flags through initRuleType, replace the old rule
 * on its owner and are validated by RuleValidator, while GET can add editor metadata or display
 * text for the stored DSL.
 */
package com.galranex.forms.web;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.flow.FlowServiceUtil;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.ActivityRuleType;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.rule.dsl.Action;
import com.galranex.forms.rule.dsl.Field;
import com.galranex.forms.rule.dsl.RuleService;
import com.galranex.forms.rule.dsl.When;
import com.galranex.forms.rule.type.RuleType;
import com.galranex.forms.rule.util.RuleValidator;
import com.galranex.forms.rule.util.RulesUtilHelper;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.UUIDGenerator;

import java.io.IOException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Registers one handler per HTTP method in its constructor; apart from the static logger, the only
 * field is the injected RuleService used by PUT and POST.
 */
public class RuleDslResource extends ResourceBean {
    private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.web.RuleDslResource");
    
    /**
     * The kinds of rule this resource edits; they differ in where the rule is read from and
     * stored, and in which fields the editor metadata offers.
     */
    private enum RuleCategory { FORM_RULE, ACTIVITY_PRECONDITION, FORM_PDF_GEN_PRECONDITION, FLOW_PDF_GEN_PRECONDITION} 
    /**
     * Chooses the category from which attribute names were configured, not from request values. A
     * form attribute gives FORM_RULE, or FORM_PDF_GEN_PRECONDITION when a generated-form attribute
     * is also set; otherwise a flow attribute gives ACTIVITY_PRECONDITION or
     * FLOW_PDF_GEN_PRECONDITION in the same way. The activity attribute is not consulted, and with
     * neither form nor flow set it returns null. Example: form "form" and generated null give
     * FORM_RULE; flow "flow" and generated "fgm" give FLOW_PDF_GEN_PRECONDITION.
     */
    private static RuleCategory determineRuleCategory (String formAttribute, String flowAttribute, 
    	String activityAttribute, String generatedFormAttribute) {
		if (formAttribute != null) {
		    if (generatedFormAttribute != null) {
		    	return RuleCategory.FORM_PDF_GEN_PRECONDITION;		    	
		    }
			return RuleCategory.FORM_RULE;
		}
		if (flowAttribute != null) {
			if (generatedFormAttribute != null) {
				return RuleCategory.FLOW_PDF_GEN_PRECONDITION;				
			}
			return RuleCategory.ACTIVITY_PRECONDITION;
		}
		return null;    	
    }
    
    /**
     * Injected by Spring; PUT and POST use it to build the replacement RuleType from DSL and code.
     */
    @Autowired private RuleService ruleService;
    
    /**
     * Each argument is the key of a request attribute that earlier request handling must have
     * filled; a null name means that object is absent for this resource, and together the names
     * fix the rule category.
     */
    public RuleDslResource(final String ruleIdAttribute, final String formAttribute,
            final String flowAttribute, final String activityAttribute,
            final String generatedFormAttribute) {
        
    	/*
    	 * 
    	 * Query Parameters
    	 * metaData: string that is "true" to add metaData, "false" to not add it.
    	 * mode: ["raw", "none", "enriched"]. Determines the amount of processing of the rule dsl.
    	 *   raw: returns DSL with no metaData added to rule, metaData is added if metaData=true or is not specified.
    	 *   none: returns no DSL, metaData is added if metaData=true or no metaData parameter is specified
    	 *   enriched: returns DSL enriched with additional metaData
    	 * locale: used to localize the function metaData of the enriched format.
    	 *
    	 */
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {

            	// Objects are looked up only for configured attribute names, so unconfigured ones
            	// stay null and getMetadata treats them as absent.
            	Form form = (formAttribute == null ? null : (Form)request.getAttribute(formAttribute));
            	Flow flow = (flowAttribute == null ? null : (Flow)request.getAttribute(flowAttribute));
                Activity activity = (activityAttribute == null ? null : 
                    (Activity)request.getAttribute(activityAttribute));
                FormGenerationMapping fgm = (generatedFormAttribute == null ? null : 
                	(FormGenerationMapping)request.getAttribute(generatedFormAttribute));
            	
                String locale = request.getParameter("locale");
                String mode = request.getParameter("mode");
                String metaData = request.getParameter("metaData");
                
                FormType formType = null;
                FlowType flowType = null;

                RuleType rt = null;
                // The category depends only on constructor arguments, so it is the same for every
                // request this instance handles.
                RuleCategory ruleCategory = RuleDslResource.determineRuleCategory(formAttribute, 
                		flowAttribute, activityAttribute, generatedFormAttribute);

                // Each case reads the current rule from where its category keeps it; only form
                // rules report a missing rule as an error.
                switch (ruleCategory) {
                	case FORM_RULE:
                		// Form rules are found by id in the form type's rule list, with the id
                		// taken from a request attribute rather than a parameter.
                		formType = (FormType)form.getType();
                   		String ruleId = (String)request.getAttribute(ruleIdAttribute);
                   		rt = Utilities.findFormRuleType(formType, ruleId);
                		// A missing form rule is logged and turned into a ServletException, so the
                		// client gets an error instead of an empty DSL.
                		if (rt == null) {
                			LOG.info("Could not find rule {} for form {}. Ignoring ...", ruleId, formType.getId());
                			throw new ServletException("Internal Error: .../app/{app.id}/form/{form.id}/rule/rule.id/dsl GET requires edit=true. We should not get here.");
                		}
                		break;
                	case FORM_PDF_GEN_PRECONDITION:
                		formType = (FormType)form.getType();
                		assert (fgm!=null);
                		// A PDF-generation precondition lives on the mapping and may still be
                		// null, in which case the output below carries no DSL.
                		rt = fgm.getPrecondition();
                		break;
                	case FLOW_PDF_GEN_PRECONDITION:
                		flowType  = (FlowType)flow.getType();
                		assert (fgm!=null);
                		rt = fgm.getPrecondition();
                		break;
                	case ACTIVITY_PRECONDITION:
                		flowType  = (FlowType)flow.getType();
                		ActivityType at = (ActivityType)activity.getType();
                    	assert (at!=null);
                    	// The activity type's precondition may be null if none was set; the output
                    	// then carries no DSL, as for mappings.
                    	rt = at.getPrecondition();
                    	break;
                }
                
                // A missing mode counts as raw, so a bare GET returns the stored DSL and, unless
                // metaData is set to something other than "true", the metadata too.
                if ("raw".equals(mode) || (mode == null)) {
                	JSONObject data = new JSONObject();
                	try {
                		// The stored DSL string is parsed into a nested JSON object rather than
                		// sent as a string. A null rule or DSL puts null, which org.json treats as
                		// removing the key, so no dsl key is written. Malformed stored DSL raises
                		// JSONException, which becomes a ServletException.
                		data.put("dsl", ((rt == null) || (rt.getDsl() == null)) ? null : new JSONObject(rt.getDsl()));
                		if ("true".equals(metaData) || metaData == null) {
                			// Metadata depends on category, form and flow, but not on the rule
                			// itself.
                			data.put("metaData", getMetadata(ruleCategory, form, flow));

                		}
                		response.setContentType("text/json; charset=utf-8");
                		response.getWriter().println(data.toString());
                	} catch (JSONException e) {
                		throw new ServletException(e);
                	}
                }
                // do not add the DSL
                else if ("none".equals(mode) || (mode == null)) {
                	JSONObject data = new JSONObject();
                	try {
                		if ("true".equals(metaData) || metaData == null) {
                			data.put("metaData", getMetadata(ruleCategory, form, flow));

                		}
                		response.setContentType("text/json; charset=utf-8");
                		response.getWriter().println(data.toString());
                	} catch (JSONException e) {
                		throw new ServletException(e);
                	}
                 
                // add localized metaData
                } else if ("enriched".equals(mode)) {
                    // Stays null when there is no rule or its DSL is empty; the body is then an
                    // empty string rather than JSON.
                    JSONObject viewModel = null;
                    if ((rt != null) && StringUtils.isNotEmpty(rt.getDsl())) {
                    	String jsonModel = rt.getDsl();
                        try {
                            viewModel = new JSONObject(jsonModel);
                            // The shape of the stored DSL differs by category, so enrichment
                            // starts at a different object.
                            switch (ruleCategory) {
                            	case FORM_RULE:
		                             // for forms both panels are enriched at once
		                             JSONArray rules = viewModel.getJSONArray("rules");
		                             // Only the first rule entry may carry a when condition; its
		                             // actions are always enriched, and a second entry, if
		                             // present, has only its actions enriched.
		                             JSONObject ruleObject = rules.getJSONObject(0);
		                             if (ruleObject.has("when")) {
		                                 JSONObject when = ruleObject.getJSONObject("when");
		                                 enrichFunction(when, form);
		                             }
		                             enrichActions(ruleObject.getJSONArray("actions"));
		                             if (rules.length() > 1) {
		                                 enrichActions(rules.getJSONObject(1).getJSONArray("actions"));
		                             }
		                             break;
                           		default:
                            		// Any precondition category is enriched as one function tree
                            		// starting at the top-level object, which must therefore have
                            		// fn and args keys.
                            		enrichFunction(viewModel, form);
                            }
                            
                             // Function metadata for the editor is attached after enrichment and
                             // localized by the locale parameter as given, possibly null.
                             viewModel.put("functions",  
                            		 RulesUtilHelper.getFunctionMetaData(RulesUtilHelper.RuleCategory.RULE, locale));
                        } catch (JSONException e) {
                            throw new ServletException(e);
                        }
                    }
   
                    String returnValue = (viewModel == null) ? "" : viewModel.toString();
                    response.setContentType("text/json; charset=utf-8");
                    // Writes UTF-8 bytes to the output stream, while the raw and none branches use
                    // the writer; each request takes only one branch.
                    response.getOutputStream().write(returnValue.getBytes("utf-8"));
                }
            }
        });
        
        // Replaces the rule with one built from the dsl and ruleCode parameters and stores it on
        // its owner at once, running as a TransactedResourceHandler.
        handle("PUT", new TransactedResourceHandler() {
        	@Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
        		
            	Form form = (formAttribute == null ? null : (Form)request.getAttribute(formAttribute));
            	Flow flow = (flowAttribute == null ? null : (Flow)request.getAttribute(flowAttribute));
                Activity activity = (activityAttribute == null ? null : (Activity)request.getAttribute(activityAttribute));
                FormGenerationMapping fgm = (generatedFormAttribute == null ? null : 
                	(FormGenerationMapping)request.getAttribute(generatedFormAttribute));
                
                FormType formType = null;
                FlowType flowType = null;

                RuleType rt = null;
                
                String ruleCode = request.getParameter("ruleCode");
                String dsl = request.getParameter("dsl");

                RuleCategory ruleCategory = RuleDslResource.determineRuleCategory(formAttribute, 
                		flowAttribute, activityAttribute, generatedFormAttribute);
                RuleType newRule = null;
                RuleValidator.RuleValidationResults ruleValidationResults = null;

                switch (ruleCategory) {
                	case FORM_RULE:
                		formType = (FormType)form.getType();
                		String ruleId = (String)request.getAttribute(ruleIdAttribute);
                		rt = Utilities.findFormRuleType(formType, ruleId);
                		assert rt != null;
                		// For form rules PUT builds from dsl alone, passing null code, and keeps
                		// the old name and description.
                		newRule = ruleService.makeRule(formType, dsl, 
                				null, rt.getName(), rt.getDescription());
                		// Gives the new rule the request's rule id and the old enabled and
                		// code-edit flags, so the replacement keeps its identity.
                		initRuleType(newRule, ruleId, rt);

                		// Removing the old rule and inserting the new one at the same index keeps
                		// the form's rule order; for example, a rule at position 2 of [a, b, rt,
                		// c] is replaced at position 2.
                		int index = formType.getRuleTypes().indexOf(rt);
                		formType.getRuleTypes().remove(rt); 
                		formType.getRuleTypes().add(index, (FormRuleType) newRule);

                		// Validation runs on the code RuleService generated, not on the submitted
                		// DSL.
                		ruleValidationResults = RuleValidator.validateRule(ruleId, newRule.getRule(), form);
                		break;
                	case FORM_PDF_GEN_PRECONDITION:
                		formType = (FormType)form.getType();
                		assert (fgm!=null);
                		rt = fgm.getPrecondition();
                		// Preconditions are built from the when part of the DSL plus the raw code
                		// and are named after the mapping.
                		newRule = ruleService.makePrecondition(formType, 
                				extractWhenCondition(dsl), 
                				ruleCode, fgm.getName());
                		// No id is passed, so the new precondition reuses the old one's id if
                		// there was one and otherwise keeps whatever id makePrecondition set.
                		initRuleType(newRule, null, rt); 
                		fgm.setPrecondition(newRule);
                		ruleValidationResults = RuleValidator.validatePrecondition(newRule.getId(), newRule.getRule(), form);
                		break;
                	case FLOW_PDF_GEN_PRECONDITION:
                		flowType = (FlowType)flow.getType();
                		assert (fgm!=null);
                		rt = fgm.getPrecondition();
                		newRule = ruleService.makePrecondition(flowType, 
                				extractWhenCondition(dsl), 
                				ruleCode, fgm.getName());
                		initRuleType(newRule, null, rt);
                		fgm.setPrecondition(newRule);
                		// Flow PDF preconditions are validated against the flow, while form ones
                		// are validated against the form.
                		ruleValidationResults = RuleValidator.validatePrecondition(newRule.getId(), newRule.getRule(), flow);
                		break;
                	case ACTIVITY_PRECONDITION:
                		flowType = (FlowType)flow.getType();
                		ActivityType at = (ActivityType)activity.getType();
                		assert (at!=null);
                		rt = at.getPrecondition();
                		// Activity preconditions are built from the activity type and its flow
                		// type, with no name argument.
                		newRule = ruleService.makePrecondition(at, flowType, 
                				extractWhenCondition(dsl), ruleCode);
                		initRuleType(newRule, null, rt);
                		at.setPrecondition((ActivityRuleType)newRule);
                		ruleValidationResults = RuleValidator.validatePrecondition(newRule.getId(), newRule.getRule(), flow);
                		break;
                
                }
                
                // Code-edit mode is on only when no dsl was sent, which overrides the flag
                // initRuleType copied; whitespace-only dsl counts as present here, unlike in POST,
                // which trims first.
                newRule.setCodeEditMode(StringUtils.isEmpty(dsl));

                if (newRule != null) {
                    try {
                        assert (ruleValidationResults != null);
                        // The validation results form the base object, and name, description and
                        // generated code are added to it.
                        JSONObject retJson = ruleValidationResults.toJsonObject();
                        retJson.put("ruleName", newRule.getName());
                        retJson.put("ruleDescription", newRule.getDescription());
                        retJson.put("ruleCode", newRule.getRule());
                        // The body is a JSON object behind an "x=" prefix rather than bare JSON,
                        // so clients must strip the prefix before parsing.
                        String json = "x=" + retJson.toString();
                        response.setContentType("text/json; charset=utf-8");
                        response.getOutputStream().write(json.getBytes("utf-8"));
                    } catch (JSONException e) {
                        throw new ServletException(e);
                    }

                }
            }
        });
        
        // Works like PUT, but stores the rule on its owner only when the transient parameter is
        // not "true". Either way the rule is built, validated and returned, so the editor can
        // check a draft without saving it.
        handle("POST", new TransactedResourceHandler() {
        	@Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
        		
            	Form form = (formAttribute == null ? null : (Form)request.getAttribute(formAttribute));
            	Flow flow = (flowAttribute == null ? null : (Flow)request.getAttribute(flowAttribute));
                Activity activity = (activityAttribute == null ? null : (Activity)request.getAttribute(activityAttribute));
                FormGenerationMapping fgm = (generatedFormAttribute == null ? null : 
                	(FormGenerationMapping)request.getAttribute(generatedFormAttribute));
                
                FormType formType = null;
                FlowType flowType = null;

                RuleType rt = null;
                
                RuleCategory ruleCategory = RuleDslResource.determineRuleCategory(formAttribute, 
                		flowAttribute, activityAttribute, generatedFormAttribute);
                // Boolean.valueOf is true only for "true" in any case, so a missing or different
                // value means the rule is saved.
                boolean saveIt = !Boolean.valueOf(request.getParameter("transient"));
                String dsl = request.getParameter("dsl");
                String ruleCode = request.getParameter("ruleCode");
                String name = request.getParameter("name");
                String description = request.getParameter("description");
                RuleType newRule = null;
                RuleValidator.RuleValidationResults ruleValidationResults = null;

                switch (ruleCategory) {
                	case FORM_RULE:
                		formType = (FormType)form.getType();
                		String ruleId =  (String) request.getAttribute(ruleIdAttribute);                		
                		rt = Utilities.findFormRuleType(formType, ruleId);
                		assert rt != null;
                		// Unlike PUT, the form-rule POST also passes ruleCode, so code edits take
                		// effect.
                		newRule = ruleService.makeRule(formType, dsl, 
                				ruleCode, rt.getName(), rt.getDescription());
                		initRuleType(newRule, ruleId, rt);

                		// With transient=true the form type's rule list is left untouched.
                		if (saveIt) {
	                		int index = formType.getRuleTypes().indexOf(rt);
	                		formType.getRuleTypes().remove(rt); 
	                		formType.getRuleTypes().add(index, (FormRuleType) newRule);
                		}
                		ruleValidationResults = RuleValidator.validateRule(ruleId, newRule.getRule(), form);
                		break;
                	case FORM_PDF_GEN_PRECONDITION:
                		formType = (FormType)form.getType();
                		assert (fgm!=null);
                		rt = fgm.getPrecondition();
                		// When there was no previous precondition, a fresh UUID is used, so even
                		// an unsaved draft carries an id.
                		String ruleId1 = (rt == null) ? 
                			UUIDGenerator.generateUUID() : rt.getId();
                		newRule = ruleService.makePrecondition(formType, 
                				extractWhenCondition(dsl), 
                				ruleCode, fgm.getName());
                		initRuleType(newRule, ruleId1, rt); 
                		// With transient=true the mapping keeps its old precondition, and only the
                		// response holds the new one.
                		if (saveIt) {
                			fgm.setPrecondition(newRule);
                		}
                		ruleValidationResults = RuleValidator.validatePrecondition(newRule.getId(), newRule.getRule(), form);
                		break;
                	case FLOW_PDF_GEN_PRECONDITION:
                		flowType = (FlowType)flow.getType();
                		assert (fgm!=null);
                		rt = fgm.getPrecondition();
                		String ruleId2 = (rt == null) ? 
                				UUIDGenerator.generateUUID() : rt.getId();
                		newRule = ruleService.makePrecondition(flowType, 
                				extractWhenCondition(dsl), 
                				ruleCode, fgm.getName());
                		initRuleType(newRule, ruleId2, rt);
                		if (saveIt) {
                			fgm.setPrecondition(newRule);
                		}
                		ruleValidationResults = RuleValidator.validatePrecondition(newRule.getId(), newRule.getRule(), flow);
                		break;
                	case ACTIVITY_PRECONDITION:
                		flowType = (FlowType)flow.getType();
                		ActivityType at = (ActivityType)activity.getType();
                		assert (at!=null);
                		rt = at.getPrecondition();
                		// Same id rule as the PDF preconditions: the old precondition's id, or a
                		// new UUID if there was none.
                		String ruleId3 = (rt == null) ? 
                				UUIDGenerator.generateUUID() : rt.getId();
                		newRule = ruleService.makePrecondition(at, flowType, 
                				extractWhenCondition(dsl), ruleCode);
                		initRuleType(newRule, ruleId3, rt);
                		if (saveIt) {
                			at.setPrecondition((ActivityRuleType)newRule);
                		}
                		ruleValidationResults = RuleValidator.validatePrecondition(newRule.getId(), newRule.getRule(), flow);
                		break;
                }
                
                // Trimming first means whitespace-only DSL also switches on code-edit mode.
                newRule.setCodeEditMode(StringUtils.isEmpty(StringUtils.trim(dsl)));
                
                // The name is replaced only when the parameter is non-empty, but the description
                // is applied whenever present, so an empty description parameter sets it to empty.
                if (StringUtils.isNotEmpty(name)) {
                	newRule.setName(name);
                }
                if (description != null) {
                	newRule.setDescription(description);
                }

                try {
                	response.setContentType("application/json; charset=utf-8");
                	response.setStatus(HttpServletResponse.SC_OK);

                	// default typing writes the class of plain Object values as "__class"
                    ObjectMapper mapper = new ObjectMapper()
                    	.enableDefaultTypingAsProperty(ObjectMapper.DefaultTyping.JAVA_LANG_OBJECT, "__class");
                    // Jackson serializes the new rule and the validation results as beans, unlike
                    // GET and PUT, which build org.json objects by hand.
                    Map<String, Object> data = new HashMap<String, Object>();
                    data.put("ruleType", newRule);
                    data.put("ruleValidationResults", ruleValidationResults);
               		mapper.writeValue(response.getOutputStream(), data);
                } catch (Exception e) {
                	// Any serialization failure becomes a ServletException, even though status 200
                	// was already set before writing.
                	throw new ServletException(e);
                }
                
            }
        });
    }

	/**
	 * Carries identity and flags from the old rule to its replacement. An explicit id wins, and
	 * otherwise the old id is reused; enabled defaults to true for a new rule, and code-edit mode
	 * defaults to false. Example: ruleId null and an old rule with id r7, disabled and in code
	 * mode give id r7, disabled, code mode on. Returns the rule it was given.
	 */
	private static RuleType initRuleType(RuleType rt, String ruleId, RuleType oldRt) {
	    if (ruleId != null) { // preconditions may pass no id
	        rt.setId(ruleId);
	    } else if (oldRt != null) {
	        rt.setId(oldRt.getId());
	    }
	    rt.setEnabled((oldRt == null) || (oldRt.isEnabled())); // always enable if new 
	    rt.setCodeEditMode((oldRt != null) && (oldRt.isCodeEditMode()));
	    return rt;
	}
    
    /**
     * Takes the when object of the first rule from a full rule DSL and returns it as a JSON
     * string. Null, empty or malformed DSL, or DSL missing rules, the first entry or its when, all
     * yield an empty string, so preconditions get an empty condition instead of an error.
     */
    private String extractWhenCondition(String dsl) 
    	throws ServletException {
    	if ((dsl != null) && (dsl.length() != 0)) {
    		try {
    			return (new JSONObject(dsl).getJSONArray("rules").getJSONObject(0).getJSONObject("when").toString());
    		} catch (JSONException e) {
    			return ""; // dsl is malformed, use an empty condition
    		}
    	}
    	return "";
    }

    /**
     * Adds a display string fndesc to each action: the operator label after a <controlname>
     * placeholder, followed, for arity above one, by the second argument's value or field.
     * Example: an operator with label "set" and arity 2, whose args[1] is {value: "yes"}, gives
     * "<controlname> set yes".
     */
    private void enrichActions(JSONArray actions) throws JSONException {
        for (int i = 0; i < actions.length(); i++) {
            JSONObject action = actions.getJSONObject(i);
            // Metadata is looked up by the fn value, checking action operators before when
            // operators.
            JSONObject functionMetadata = getFunctionMetadata(action.getString("fn"));
            String functionDesc = "<controlname> " + functionMetadata.getString("label");
            if (functionMetadata.getInt("arity") > 1) {
                JSONObject arg = action.getJSONArray("args").getJSONObject(1);
                if (arg.has("value")) {
                    functionDesc = functionDesc + " " + arg.getString("value");
                } else if (arg.has("field")) {
                    functionDesc = functionDesc + " " + arg.getString("field");
                }
                
            }
            action.put("fndesc", functionDesc);
        }
    }

    /**
     * Searches Action.operators and then When.operators for the entry whose value equals the name,
     * and the first match wins, so an action operator shadows a when operator with the same value.
     * Returns null when nothing matches.
     */
    private JSONObject getFunctionMetadata(String function) throws JSONException {
        for (int i = 0; i < Action.operators.length(); i++) {
            JSONObject opMetaData = (JSONObject)Action.operators.get(i);
            if (opMetaData.getString("value").equals(function)) {
                return opMetaData;
            }
        }
        for (int i = 0; i < When.operators.length(); i++) {
            JSONObject opMetaData = (JSONObject)When.operators.get(i);
            if (opMetaData.getString("value").equals(function)) {
                return opMetaData;
            }
        }
        return null;
    }

    /**
     * Adds argdesc to each argument and fndesc to the function, recursing into and/or so nested
     * conditions are labelled too. Arguments are read in order: after a step argument, later value
     * arguments are treated as step ids and described by the name of the matching activity type in
     * the form's flow.
     */
    private void enrichFunction(JSONObject functionObject, Form form) throws JSONException {
        String function = functionObject.getString("fn");
        JSONArray arguments = functionObject.getJSONArray("args");
        boolean isStep = false;
        
        for (int i = 0; i < arguments.length(); i++) {
            JSONObject arg = arguments.getJSONObject(i);
            if (arg.has("step")) {
                arg.put("argdesc", "Current Step");
                isStep = true;
            } else if (arg.has("value")) {                
                // Step ids are resolved only when a form is given; without one, or for values
                // before any step argument, the raw value is shown.
                if (isStep && form != null) {
                    String stepId = arg.getString("value");
                    
                    ConfigurationAdapter ca = ConfigurationAdapter.get(form);
                    Flow flow = ca.getFlow();
                    // Scans every activity without stopping, so if several share the type id the
                    // last one's name is kept, and with no match argdesc stays unset.
                    for (Activity activity : flow.getActivities()) {
                        ActivityType activityType = (ActivityType)activity.getType();
                        if (activity.getType().getId().equals(stepId)) {
                            arg.put("argdesc", activityType.getName());
                        }
                    }
                } else {
                    arg.put("argdesc", arg.getString("value"));
                }
            } else if (arg.has("field")) {
                // Field references are shown by the field name as stored.
                arg.put("argdesc", arg.get("field"));
            }
        }
        
        // and/or are described by their own name, and their arguments are nested functions
        // enriched recursively after the first loop has already given them any argdesc.
        if ("and".equals(function) || "or".equals(function)) {
            functionObject.put("fndesc", function);
            for (int i = 0; i < arguments.length(); i++) {
                enrichFunction(arguments.getJSONObject(i), form);
            }
        } else {
            JSONObject functionMetadata = getFunctionMetadata(function);
            functionObject.put("fndesc", functionMetadata.get("label"));
        }
    }
    
    /**
     * Builds the editor metadata: steps when a form is given, then fields,
     * conditions.leftValOptions, and, for form rules only, actions.leftValOptions. Form rules draw
     * on all form fields, while preconditions use the form's precondition fields or, with no form,
     * the flow's fields.
     */
    private JSONObject getMetadata(RuleCategory ruleCategory, Form form, Flow flow) throws JSONException {
        JSONObject _metaData = new JSONObject(); // multiple sections

        FormType formType = null;
        if (form != null) {
        	formType = (FormType)form.getType();
        }
        FlowType flowType = null;
        if (flow != null) {
        	flowType  = (FlowType)flow.getType();
        }

        // populate step values
        boolean formInFlow = false;
        if (form != null) {
        	ConfigurationAdapter fc = ConfigurationAdapter.get(form);

        	// A form counts as in a flow when its configuration has a parent flow; this both fills
        	// steps and adds the current-step option to the condition list.
        	Flow parentFlow = fc.getFlow();
        	formInFlow = (parentFlow != null);
        	JSONArray steps = new JSONArray();
        	_metaData.put("steps",steps);
        	if (formInFlow) {           
        		final FormType ft = formType;
            	final FlowType parentFlowType = (FlowType)parentFlow.getType();
            	// Steps are the parent flow's form activity types whose form type has the same id
            	// as this form's, each given as its label and id.
            	parentFlowType.getActivityTypes().stream().
            		filter(at -> {return (at instanceof FormActivityType) && FlowServiceUtil.getFormTypeForActivityType((FormActivityType)at).getId().equals(ft.getId());}).
            		forEach(at -> {
            			// JSONException is wrapped in an IllegalArgumentException so it can
            			// propagate out of the lambda in forEach.
            			try { steps.put(new JSONObject().put("label", at.getName()).put("value",at.getId()));} 
            			catch (JSONException e) {throw new IllegalArgumentException(e);}
            		});
        	}
        }

        // populate field values
        TreeSet<Field> orderedFields = new TreeSet<Field>(Comparator.comparing(Field::name));
        // The name-ordered TreeSet drops fields whose names are equal, keeping the first one
        // added.
        if (ruleCategory == RuleCategory.FORM_RULE) {
        	orderedFields.addAll(When.fields(formType));
        } else {
        	orderedFields.addAll((formType != null) ? 
        			When.preConditionFields(formType) : When.fields(flowType));
        }
        JSONArray fields = new JSONArray();
        _metaData.put("fields",fields);
        // The case-insensitive map re-sorts the case-sensitive set order, and names differing only
        // by case collide, with the later value replacing the earlier. Example: Zeta, alpha and
        // Beta come out as alpha, Beta, Zeta.
        SortedMap<String, JSONObject> sortingMap = 
        		new TreeMap<String, JSONObject>((s1, s2) -> s1.toLowerCase().compareTo(s2.toLowerCase()));
        for (Field f : orderedFields) { 
        	// Field entries carry isField and a generic dataType derived from the display type;
        	// the condition and action options below have neither.
        	sortingMap.put(f.name(), 
        			new JSONObject().put("value", f.name()).
        				put("isField", true).
        				put("metaData",new JSONObject().
        					put("type", "field").
        					put("fieldType", f.type()).
        					put("dataType", RulesUtilHelper.getGenericDataTypeForDisplayType(f.type())).
        					put("repeating",f.repeating()).
        					put("repeatAncestor",f.repeatAncestorName())));                
        }
        for (JSONObject o : sortingMap.values()) {
        	fields.put(o);
        }
        

        // populate conditions values
        JSONObject conditions = new JSONObject();
        _metaData.put("conditions", conditions);
        /*
         * Populate Condition/LeftValOptions
         */
        orderedFields = new TreeSet<Field>(Comparator.comparing(Field::name));
        // The condition options use the same field selection as the fields list, rebuilt into a
        // fresh set.
        if (ruleCategory == RuleCategory.FORM_RULE) {
        	orderedFields.addAll(When.fields(formType));
        } else {
        	orderedFields.addAll((formType != null) ? 
        			When.preConditionFields(formType) : When.fields(flowType));
        }
        JSONArray leftOpts = new JSONArray();
        conditions.put("leftValOptions",leftOpts);        
        // The sorting map is reused, so it must be cleared before each list or earlier entries
        // would leak in.
        sortingMap.clear();
        if (formInFlow) {
        	// The current-step option is keyed "current step", so it sorts case-insensitively
        	// among the field names rather than being placed first.
        	sortingMap.put("current step", new JSONObject().put("value", "current").
        			put("label","current step").
        			put("metaData", new JSONObject().put("type", "step")));
        }
        for (Field f : orderedFields) { 
        	sortingMap.put(f.name(), new JSONObject().put("value",f.name()).
        				put("metaData",new JSONObject().
        				put("type", "field").
        				put("fieldType", f.type()).
        				put("repeating", f.repeating()).
        				put("repeatAncestor", f.repeatAncestorName())));
        }
        for (JSONObject o : sortingMap.values()) {
        	leftOpts.put(o);
        }
        

        // Only form rules have actions, so preconditions get no actions section; action fields
        // come from Action.fields rather than When.
        if (ruleCategory == RuleCategory.FORM_RULE) {
            /*
             * Populate Action/LeftValOptions only for form rules.
             */
            JSONObject actions = new JSONObject();
            _metaData.put("actions", actions);
            orderedFields = new TreeSet<Field>(Comparator.comparing(Field::name));
            orderedFields.addAll(Action.fields(formType));
            leftOpts = new JSONArray();
            actions.put("leftValOptions",leftOpts);
            sortingMap.clear();
            for (Field f : orderedFields) { 
            	sortingMap.put(f.name(), new JSONObject().put("value",f.name()).
            				put("metaData",new JSONObject().
            				put("type", "field").
            				put("fieldType", f.type()).
            				put("repeating", f.repeating()).
            				put("repeatAncestor", f.repeatAncestorName())));
            }
            for (JSONObject o : sortingMap.values()) {
            	leftOpts.put(o);
            }
        }

        // The sections are JSON object keys, so their order is not kept, but each array holds its
        // entries in sorted order.
        return _metaData;
    }
    
}
