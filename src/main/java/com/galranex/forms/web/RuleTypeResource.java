/*
 * Serves one rule of a form's type over HTTP. GET forwards the rule to an editor view; PUT
 * rebuilds the rule or only changes its enabled flag, then answers with its validation results as
 * JSON; DELETE removes it from the form type's rule list. Each handler reads the form and the rule
 * id from request attributes whose names are given to the constructor, so an earlier stage must
 * have set them. Each handler also requires edit=true. All three find the rule through
 * getRuleType, and PUT and DELETE change the list returned by getRuleTypes directly.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.locale.FormLocaleResolver;
import com.galranex.forms.rule.dsl.Action;
import com.galranex.forms.rule.dsl.When;
import com.galranex.forms.rule.type.RuleType;
import com.galranex.forms.rule.util.RuleProcessor;
import com.galranex.forms.rule.util.RuleValidator;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.ConfigurationAdapter;

import java.io.IOException;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RuleTypeResource extends Resource
{
  // logging
  private static final Logger LOG =
    LoggerFactory.getLogger("com.obvefen.forms.web.RuleTypeResource");
  
  /**
   * ruleIdAttribute and formAttribute are request attribute names, not values. editUrl is the view
   * that GET forwards to.
   */
  public RuleTypeResource(final String ruleIdAttribute,
                          final String formAttribute,
                          final String editUrl)
  {
    handle("GET", new Handler() {
        public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
          
          // Precondition: the attribute must hold a Form, because form.getType() is called without
          // a null check.
          Form form = (Form) request.getAttribute(formAttribute);
          String edit = request.getParameter("edit"); 
          String ruleId = (String) request.getAttribute(ruleIdAttribute);
          
          FormType formType = (FormType) form.getType();
          RuleType rt = getRuleType(formType, ruleId);
          // Only the exact string "true" goes on; an absent or different edit parameter ends in a
          // ServletException.
          if("true".equals(edit)) {
            String locale = FormLocaleResolver.get(form).getLocale();
            request.setAttribute("locale", locale);
            if(rt != null) {
              // The rule object becomes the view's source for the forward. Removing it afterwards
              // at the next step keeps it from reaching later processing of the same request.
              request.setAttribute(SaxonServlet.SOURCE_ATTR, rt);
              // Don't cache rule editor
              response.setHeader("Cache-control", "no-cache");
              new Redirector(editUrl).forward().handle(path, request, response);
              request.removeAttribute(SaxonServlet.SOURCE_ATTR);
            } else {
              // An unknown rule id is only logged; the response gets no body and no error status.
              LOG.info("Could not find rule {} for form {}. Ignoring ...", ruleId, formType.getId());
            }
            return;
          } else {
            //Should never get here.
            throw new ServletException("Internal Error: .../app/{app.id}/form/{form.id}/rule POST requires edit=true. "
                + "We should not get here.");
          }
        }
    });
    // save a rule
    handle("PUT", new TransactedResourceHandler() {
        public void handle(String path, 
                           HttpServletRequest request, 
                           HttpServletResponse response) 
          throws ServletException, IOException {   
          Form form = (Form) request.getAttribute(formAttribute);
          String edit = request.getParameter("edit");
          String ruleId = (String) request.getAttribute(ruleIdAttribute);
          
          if("true".equals(edit)) { 
            FormType formType = (FormType) form.getType();
            RuleType r = getRuleType(formType, ruleId);
            // Stays false unless the state JSON says otherwise, and is echoed back to the client
            // either way.
            boolean codeEditMode = false;
            if(r != null) {
              try {
                String stateParameter = request.getParameter("state");
                // The state parameter must parse as a JSON object; malformed text raises a
                // JSONException, which is wrapped into a ServletException below.
                JSONObject state = new JSONObject(stateParameter);
                codeEditMode = state.optBoolean("codeEditMode", false);
                // For example, {"enabled":"false"} only flips the flag on the existing rule
                // object, while {"enabled":"true","name":"X"} rebuilds the whole rule.
                if(hasOnlyEnabledField(state)){
                  r = updateRuleTypeForStatus(ruleId, formType, r, state);
                } else {
                  r = updateRuleType(ruleId, formType, r, codeEditMode, state);  
                }                
              }
              catch(IllegalArgumentException e) {
                throw new ServletException(e);
              }
              catch(JSONException e) {
                throw new ServletException(e);
              }
            } else {
              // Returning here skips validation, so a missing rule produces an empty response.
              LOG.info("Could not find rule {} for form {}. Ignoring ...", ruleId, formType.getId());
              return;
            }
            try {
              // r is the existing object after a status-only change, or the new replacement rule
              // after a rebuild.
              RuleValidator.RuleValidationResults ruleValidationResults = 
                RuleValidator.validateRule(ruleId, r.getRule(), form);
              JSONObject x = ruleValidationResults.toJsonObject();
              if(r.getName() != null) {
                x.put("ruleName", r.getName());
              }
              if(r.getDescription() != null) {
                x.put("ruleDescription", r.getDescription());
              }
              // pass in codeEditMode value back to client
              x.put("ruleCodeEditMode", codeEditMode);
              // The body is "x=" followed by JSON, not bare JSON, for example
              // x={...,"ruleName":"A","ruleCodeEditMode":false}.
              String json = "x=" + x.toString();
              response.setContentType("text/json; charset=utf-8");
              response.getOutputStream().write(json.getBytes("utf-8"));
            } catch (JSONException e) {
                throw new ServletException(e);
            }
          } else {
            //Should never get here.
            throw new ServletException("Internal Error: .../app/{app.id}/form/{form.id}/rule POST requires edit=true. "
                + "We should not get here.");
          }
        }
        
        // Changes the rule in place, so its position in the form type's list is untouched.
        private RuleType updateRuleTypeForStatus(String ruleId, FormType formType, RuleType r, JSONObject state) {
            updateStatus(state, r);
            return r;
        }

        // Only name and description force a rebuild. {"enabled":true,"priority":2} still counts as
        // status-only, so its priority is not applied.
        private boolean hasOnlyEnabledField(JSONObject state) {
            return state.has("enabled") && !state.has("name") && !state.has("description"); 
        }

        // Builds a replacement rule from the state instead of changing the old one, then swaps it
        // into the same list position.
        private RuleType updateRuleType(String ruleId, FormType formType, RuleType ruleType,
                boolean codeEditMode, JSONObject state) throws JSONException
        {
            // optString returns an empty string for a missing key, so an absent name or
            // description becomes "". Both are passed through makeXSSSafeHtml before they are
            // stored.
            String name = state.optString("name");
            name = FormsUtil.makeXSSSafeHtml(name);
            String descr = state.optString("description");
            descr = FormsUtil.makeXSSSafeHtml(descr);
              
            RuleType nr =
              RuleProcessor.INSTANCE.makeFormRule(name,
                descr,
                state.optString("rule"),
                formType);
                // The old id is reused so that later lookups by ruleId still find the replacement.
                // The DSL form and the edit mode are carried onto it.
                nr.setId(ruleId);
                nr.setCodeEditMode(codeEditMode);
            
            // copy the dsl rule (if present)
            nr.setDsl(ruleType.getDsl());
            
            // get priority from user input
            updatePriority(state, nr);
              
            // replace the rule
            replaceRuleType(formType, ruleType, nr);
            updateStatus(state, nr);
            ruleType = nr;
            return ruleType;
        }

        // Priority changes only when the key is present; a value that can't be read as an int
        // throws a JSONException.
        private void updatePriority(JSONObject state, RuleType ruleType) throws JSONException {
            if(state.has("priority")) {
              ruleType.setPriority(state.getInt("priority"));
            }
        }

        // The index is taken before removal so the new rule keeps the old position. For example,
        // replacing B in [A,B,C] gives index 1, then [A,C], then [A,B',C].
        private void replaceRuleType(FormType formType, RuleType originalRuleType, RuleType newRuleType) {
            int index = formType.getRuleTypes().indexOf(originalRuleType);
            formType.getRuleTypes().remove(originalRuleType);
            formType.getRuleTypes().add(index, (FormRuleType) newRuleType);
        }
        // An absent key leaves the flag unchanged. Any present value other than a case-insensitive
        // "true", such as "yes", disables the rule.
        private void updateStatus(JSONObject state, RuleType nr){
            String enabled = state.optString("enabled", null);
            if(enabled != null){
                if(Boolean.parseBoolean(enabled)){
                    nr.setEnabled(true);
                }else{
                    nr.setEnabled(false);
                }
            }
        }
    });
    // delete a rule
    handle("DELETE", new TransactedResourceHandler() {
        public void handle(String path, 
                           HttpServletRequest request, 
                           HttpServletResponse response) 
          throws ServletException, IOException {   
          Form form = (Form) request.getAttribute(formAttribute);
          String edit = request.getParameter("edit");
          String ruleId = (String) request.getAttribute(ruleIdAttribute);
          
          if("true".equals(edit)) { 
            FormType formType = (FormType) form.getType();
            RuleType rt = getRuleType(formType, ruleId);
            if(rt != null) {
              // Removes the object found by the id scan; an unknown id is only logged.
              formType.getRuleTypes().remove(rt);
            } else {
              LOG.info("Could not find rule {} for form {}. Ignoring ...", ruleId, formType.getId());
            }
          } else {
            //Should never get here.
            throw new ServletException("Internal Error: .../app/{app.id}/form/{form.id}/rule POST requires edit=true. "
                + "We should not get here.");
          }
        }
    });
  }
  
  /**
   * Linear scan of the rule list in order; the first rule whose id equals ruleId wins, and the
   * result is null when none matches. ruleId must be non-null.
   */
  private RuleType getRuleType(FormType formType,
                        String ruleId) throws ServletException {
    RuleType r = null;
    Iterator<FormRuleType> iterator = formType.getRuleTypes().iterator();
    while (iterator.hasNext()) {
      RuleType r1 = iterator.next();
      if(ruleId.equals(r1.getId())) {
        r = r1;
        break;
      }
    }
    return r;
  }
  
  /**
   * Adds an "fndesc" string to each action: "<controlname> " plus the operator label. When arity
   * exceeds 1, the second argument's value or field is appended; for example, a label "is set to"
   * with args[1] {"value":"5"} gives "<controlname> is set to 5".
   */
  private void enrichActions(JSONArray actions) throws JSONException {
    
    for (int i = 0; i < actions.length(); i++) {
      JSONObject action = actions.getJSONObject(i);
      JSONObject functionMetadata = getFunctionMetadata(action.getString("fn"));
      String functionDesc = "<controlname> " + functionMetadata.getString("label");
      if(functionMetadata.getInt("arity") > 1) {
        //get the second argument
        JSONObject arg = action.getJSONArray("args").getJSONObject(1);
        if(arg.has("value")) {
          functionDesc = functionDesc + " " + arg.getString("value");
        } else if(arg.has("field")) {
          functionDesc = functionDesc + " " + arg.getString("field");
        } 
      }
      action.put("fndesc", functionDesc);
    }
  }

  /**
   * Searches Action.operators first, then When.operators, comparing each entry's "value"; the
   * first match wins, and null is returned when neither list has the name.
   */
  private JSONObject getFunctionMetadata(String function) throws JSONException {
    for (int i = 0; i < Action.operators.length(); i++) {
      JSONObject opMetaData = (JSONObject) Action.operators.get(i);
      if(opMetaData.getString("value").equals(function)) {
        return opMetaData;
      }
    }

    // check if it is a when action as well
    for (int i = 0; i < When.operators.length(); i++) {
      JSONObject opMetaData = (JSONObject) When.operators.get(i);
      if(opMetaData.getString("value").equals(function)) {
        return opMetaData;
      }
    }
    
    return null;
  }
  /**
   * Sets an "argdesc" on each argument: "Current Step" for a step marker, the value, or the field.
   * Once a step marker is seen, isStep stays true, so every later value argument is treated as a
   * step id. Then "fndesc" is set from the operator label; for and/or it is the name itself, and
   * each argument is enriched recursively as a nested function.
   */
  private void enrichFunction(JSONObject functionObject,
                              Form form) throws JSONException {
    
    String function = functionObject.getString("fn");
    JSONArray arguments = functionObject.getJSONArray("args");
    boolean isStep = false;
    for (int i = 0; i < arguments.length(); i++) {
      JSONObject arg = arguments.getJSONObject(i);
      if(arg.has("step")) {
        arg.put("argdesc", "Current Step");
        isStep = true;
      } else if (arg.has("value")) {
        if(isStep) {
          String stepId = arg.getString("value");
          ConfigurationAdapter ca = ConfigurationAdapter.get(form);
          Flow flow = ca.getFlow();
          // Maps the step id to the name of the activity type whose id matches; if several
          // activities match, the last one wins.
          for (Activity activity : flow.getActivities()) {
            ActivityType activityType = (ActivityType) activity.getType();
            if(activity.getType().getId().equals(stepId)) {
              arg.put("argdesc", activityType.getName());
            }
          }
        } else {
          arg.put("argdesc", arg.getString("value"));
        }
      } else if (arg.has("field")) {
        arg.put("argdesc", arg.get("field"));
      }
    }

    // For and/or, the arguments are themselves function objects, which is why they are enriched
    // recursively.
    if("and".equals(function) || "or".equals(function)) {
      functionObject.put("fndesc", function);
      // recursively enrich
      for (int i = 0; i < arguments.length(); i++) {
        this.enrichFunction(arguments.getJSONObject(i), form);
      }
    } else {
      // get the function description
      JSONObject functionMetadata = getFunctionMetadata(function);
      functionObject.put("fndesc", functionMetadata.get("label"));
    }
    
    
  }
}
