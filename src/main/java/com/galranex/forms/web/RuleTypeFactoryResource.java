/*
 * Backs the rule editor of a form. Both methods take the form from a request attribute and refuse
 * to run without edit=true. GET forwards the form type to the new-rule view with the form's locale
 * and the session's key. POST builds a rule from the posted name, description and text, gives it a
 * fresh id, appends it to the form type and writes back its id and name.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.locale.FormLocaleResolver;
import com.galranex.forms.rule.util.RuleProcessor;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.UUIDGenerator;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The rules of the form being edited: GET with edit=true shows the new-rule page, POST with
 * edit=true adds a new (empty or posted) rule to the form type and answers its id.
 */
public class RuleTypeFactoryResource extends Resource {

	public RuleTypeFactoryResource(final String formAttribute, final String listUrl, final String newUrl) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Form form = (Form) request.getAttribute(formAttribute);
				// Without edit=true the request is treated as a routing error and raised as an
				// exception, not answered with a status.
				if (!"true".equals(request.getParameter("edit"))) {
					throw new ServletException("Internal Error: .../form/{form.id}/rule GET requires edit=true. We should not get here.");
				}
				request.setAttribute("locale", FormLocaleResolver.get(form).getLocale());
				// the new rule carries the session's key in "state"
				request.setAttribute("csrf_secret_key", request.getSession().getAttribute("csrf_secret_key"));
				request.setAttribute(SaxonServlet.SOURCE_ATTR, form.getType());
				// The page is marked no-cache so it is fetched again on each visit.
				response.setHeader("Cache-control", "no-cache");
				new Redirector(newUrl).forward().handle(path, request, response);
				request.removeAttribute(SaxonServlet.SOURCE_ATTR);
			}
		});
		handle("POST", new TransactedResourceHandler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Form form = (Form) request.getAttribute(formAttribute);
				if (!"true".equals(request.getParameter("edit"))) {
					throw new ServletException("Internal Error: .../form/{form.id}/rule POST requires edit=true. We should not get here.");
				}
				FormType formType = (FormType) form.getType();
				String name = request.getParameter("name");
				if (name == null || name.length() == 0) {
					// A blank name becomes the next number: with two rules already, the new one is
					// "Rule 3".
					name = "Rule " + (formType.getRuleTypes().size() + 1);
				}
				String description = request.getParameter("description");
				String rule = request.getParameter("rule");
				// Name and description pass through makeXSSSafeHtml before they are stored. The
				// rule text is kept as posted, and a missing one becomes the empty string.
				FormRuleType ruleType = RuleProcessor.INSTANCE.makeFormRule(FormsUtil.makeXSSSafeHtml(name),
						description != null ? FormsUtil.makeXSSSafeHtml(description) : null, rule != null ? rule : "", formType);
				ruleType.setId(UUIDGenerator.generateUUID());
				formType.getRuleTypes().add(ruleType);
				// The unsaved-changes state is set on the response before any body is written.
				UnsavedChangesStateFilter.setUnsavedChangesResponseState(response, FormsUtil.hasUnsavedChanges(form));
				try {
					JSONObject x = new JSONObject().put("ruleId", ruleType.getId()).put("ruleName", ruleType.getName());
					response.setContentType("text/json; charset=utf-8");
					// The body is the JSON prefixed with "x=", for example
					// x={"ruleId":"r1","ruleName":"Rule 3"}.
					response.getOutputStream().write(("x=" + x).getBytes("utf-8"));
				} catch (JSONException e) {
					throw new ServletException(e);
				}
			}
		});
	}
}
