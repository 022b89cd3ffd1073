/*
 * Finds the default form of a given form type within the request's flow and binds it to that flow
 * and to the request's locale. It then runs the rest of the chain on that form while holding the
 * form's lock. Three request attributes name the flow, the form type id and the form id. A miss
 * goes to the error redirector with "obvefen.app.error" attributes set.
 */
package com.galranex.forms.web;

import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.LocaleInfo;
import com.galranex.forms.core.Filter;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.locale.FormLocaleResolver;
import com.galranex.util.ConfigurationAdapter;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Loads the default form of one form type of the flow of the request (the form an activity of the
 * flow is designed on) and sets it as the form attribute, bound to the flow.
 */
public class LoadFlowDefaultFormFilter extends Filter {

	private String formIdAttribute;
	private String formTypeIdAttribute;
	private String flowAttribute;
	private String formAttribute;
	private Redirector errorRedirector;

	public LoadFlowDefaultFormFilter(String formIdAttribute, String formTypeIdAttribute, String flowAttribute,
			String formAttribute, Redirector errorRedirector) {
		this.formIdAttribute = formIdAttribute;
		this.formTypeIdAttribute = formTypeIdAttribute;
		this.flowAttribute = flowAttribute;
		this.formAttribute = formAttribute;
		this.errorRedirector = errorRedirector;
	}

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Flow flow = (Flow) request.getAttribute(flowAttribute);
		String formId = (String) request.getAttribute(formIdAttribute);
		String formTypeId = (String) request.getAttribute(formTypeIdAttribute);
		Form form = null;
		if (flow != null) {
			// Both ids must match, the form type's and its default form's; a null formTypeId or
			// formId never matches, so it ends in the error page.
			for (FormType ft : ((FlowType) flow.getType()).formTypes()) {
				if (ft.getId().equals(formTypeId) && ft.getDefaultForm() != null
						&& ft.getDefaultForm().getId().equals(formId)) {
					form = ft.getDefaultForm();
					break;
				}
			}
		}
		String locale = request.getParameter("locale");
		if (form == null) {
			request.setAttribute("obvefen.app.error.title", ObvefenLocaleResolver.translate(locale, "Error"));
			request.setAttribute("obvefen.app.error.message", "The form '" + formId + "' was not found in the flow");
			errorRedirector.handle(path, request, response);
			return;
		}
		// The default form comes from the form type, not the request, so the flow and locale set
		// on it are shared state. Holding its lock through super.handle makes requests on the same
		// form run one at a time, each seeing its own settings.
		synchronized (form) {
			ConfigurationAdapter.get(form).setFlow(flow);
			LocaleInfo localeInfo = (LocaleInfo) request.getAttribute("localeInfo");
			// A localeInfo set by an earlier step is reused; otherwise one is built from the
			// browser locale and the "locale" parameter and cached on the request for later steps.
			if (localeInfo == null) {
				localeInfo = ObvefenLocaleResolver.getLocaleInfo(request.getLocale(), locale);
				request.setAttribute("localeInfo", localeInfo);
			}
			FormLocaleResolver.get(form).setLocale(localeInfo.getLocalePrefString());
			FormLocaleResolver.get(form).setBrowserLocale(localeInfo.getResolvedLocale());
			request.setAttribute(formAttribute, form);
			request.setAttribute("original.form", form);
			super.handle(path, request, response);
		}
	}
}
