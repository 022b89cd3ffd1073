/*
 * Answers GET on a form's rule collection, switching on the action parameter. "validate" returns
 * the validation results for all rules, "loadCompletionData" returns the form's controls and their
 * attributes, and any other value forwards to the newUrl view. Both JSON answers are UTF-8 bodies
 * prefixed with "x=".
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.rule.util.RuleValidator;
import com.galranex.forms.util.FormsUtil;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RuleTypesResource extends Resource
{
  
  public RuleTypesResource(final String formAttribute,
                           final String listUrl,
                           final String newUrl)
  {
    handle("GET", new Handler() {
        public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
          // The form is read from the fixed attribute name "form".
          Form form = (Form) request.getAttribute("form");
          String action =  request.getParameter("action");
          if("validate".equals(action))
          {
        
            // One result object per rule, collected into an array under "results", for example
            // x={"results":[{...},{...}]}.
            List<RuleValidator.RuleValidationResults> results = RuleValidator.validateRules(form);
            try {
              JSONArray jsonArr = new JSONArray();
              for(RuleValidator.RuleValidationResults ruleValidationResults : results) {
                jsonArr.put(ruleValidationResults.toJsonObject());
              }
              JSONObject jObj = new JSONObject();
              jObj.put("results", jsonArr);
              String json = "x=" + jObj.toString();
              response.setContentType("text/json; charset=utf-8");
              response.getOutputStream().write(json.getBytes("utf-8"));
            } catch (JSONException e) {
                throw new ServletException(e);
            }
          }
          else if ("loadCompletionData".equals(action))
          {
            // Each key is an object name. Each value map is expected to hold "topLevelObject" and
            // a Collection<String> under "attributes", which the cast below relies on. The output
            // looks like x=[{"objName":...,"topLevelObject":...,"attributes":[...]}].
            Map<String, Map<String, Object>> controlsAndAttributes = RuleValidator.getControlsAndAttributes(form);
            try {
              JSONArray jArr = new JSONArray();
              for (Map.Entry<String, Map<String, Object>> mapEntry : controlsAndAttributes.entrySet())
              {
                JSONObject jObj = new JSONObject();
                jObj.put("objName", mapEntry.getKey());
                jObj.put("topLevelObject", mapEntry.getValue().get("topLevelObject"));
                JSONArray jAttributes = new JSONArray();
                for (String attr : (Collection<String>)mapEntry.getValue().get("attributes"))
                {
                  jAttributes.put(attr);
                }
                jObj.put("attributes", jAttributes);
                jArr.put(jObj);
              }
              String json = "x=" + jArr.toString();
              response.setContentType("text/json; charset=utf-8");
              response.getOutputStream().write(json.getBytes("utf-8"));
            }
            catch (JSONException e)
            {
              throw new ServletException(e);
            }
          }
         else {
          // Tells the forwarded view whether the form is in edit mode.
          request.setAttribute("edit", FormsUtil.isEditing(form));
          // a new rule carries the session's key in "state"
          request.setAttribute("csrf_secret_key", request.getSession().getAttribute("csrf_secret_key"));
          // listUrl not used currently
          new Redirector(newUrl).forward().handle(path, request, response);
         }
        }
    });
  }
}
