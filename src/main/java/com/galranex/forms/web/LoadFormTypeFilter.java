package com.galranex.forms.web;

import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.ObvefenStrings;
import com.galranex.forms.core.Filter;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.user.Application;
import com.galranex.util.MDCUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LoadFormTypeFilter extends Filter {

	private String formTypeIdAttribute;

	private String formTypeAttribute;
	private boolean inFlow = false;

	/**
	 * Filter that retrieves a form type based on the request attribute
	 * identified by <code>formTypeIdAttribute</code>. The formType retrieved is
	 * then set as the request attribute named <code>formTypeAttribute</code>.
	 * 
	 * @param formTypeIdAttribute
	 *            name of attribute containing formTypeId parameter
	 * @param formTypeAttribute
	 *            name of attribute containing formType
	 * @param inFlow
	 *            if true, no form type is loaded
	 */
	public LoadFormTypeFilter(String formTypeIdAttribute,
			String formTypeAttribute, boolean inFlow) {
		super();
		this.formTypeIdAttribute = formTypeIdAttribute;
		this.formTypeAttribute = formTypeAttribute;
		this.inFlow = inFlow;
	}

	/**
	 * When inFlow is set, no type is loaded, a missing type is not an error, and the chain still
	 * runs.
	 */
	protected void handle(String path, HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		final Application application = (Application) request
				.getAttribute("com.galranex.forms.user.Application");
		String formTypeId = (String) request
				.getAttribute(formTypeIdAttribute);
		FormType formType = null;
		if (!inFlow)
			formType = getFormType(application, formTypeId);

		String locale = request.getParameter("locale");
		if (formType == null && !inFlow) {

			UiUtil.handleError(
					path,
					request,
					response,
					ObvefenLocaleResolver.translate(locale,
							ObvefenStrings.get(ObvefenStrings.FORM_TYPE_NOT_FOUND)), locale);
			return;
		}

		// A type that loaded with an error code stops the request, except for DELETE, which passes
		// through so a failed type can still reach the delete handler.
		if (formType != null && formType.getErrCode() > 0
				&& !request.getMethod().equals("DELETE")) {

			UiUtil.handleError(path, request, response,
					"Error: " + formType.getLoadErrorDetail(), locale);
			return;
		}

		if (formType != null)
			request.setAttribute(formTypeAttribute, formType);

		// Previous MDC values are restored in finally even if the chain throws.
		String oldFormTypeId = MDCUtil.set("formtype_id", formTypeId);
		String oldTypeId = MDCUtil.set("type_id", formType != null ? formType.getId() : null);
		String oldTypeName = MDCUtil.set("type_name", formType != null ? formType.getName() : null);
		
		try {
			super.handle(path, request, response);
		} finally {
			MDCUtil.reset("formtype_id", oldFormTypeId);
			MDCUtil.reset("type_id", oldTypeId);
			MDCUtil.reset("type_name", oldTypeName);
		}
	}

	/**
	 * Get FormType.
	 * 
	 * @param application
	 * @param formTypeId
	 * @return the formtype
	 */
	public static FormType getFormType(Application application, String formTypeId) {
		FormType formType = FormsService.getFormType(application, formTypeId);

		return formType;
	}

}
