/*
 * Answers GET with the fields of the submission type that matches the request's application, type
 * id and type version, found through the injected FormSubmissionService. Each control submission
 * type becomes one JSON field. Key and summary flags are added only when the type is a KeyedType.
 * A missing application, type id or submission type gives an empty fields list rather than an
 * error.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.KeyedType;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.submission.type.ControlSubmissionType;
import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.user.Application;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The fields saved with the submissions of the current version of a form or flow type, as JSON:
 * {"fields":[{"id","name","label","key","summary"}]}.
 */
public class TypeFieldsResource extends ResourceBean {

	/**
	 * Injected by Spring after construction, so it is read only inside the handler, when a request
	 * arrives.
	 */
	@Autowired
	private FormSubmissionService formSubmissionService;

	public TypeFieldsResource(final String typeIdAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Application app = (Application) request.getAttribute("com.galranex.forms.user.Application");
				String typeId = (String) request.getAttribute(typeIdAttribute);
				Object type = request.getAttribute("com.galranex.forms.form.type.FormType");
				if (type == null) {
					type = request.getAttribute("com.galranex.forms.flow.type.FlowType");
				}
				// The last fallback attribute may hold an object of another kind. Then the version
				// stays null and no key or summary flags are written.
				if (type == null) {
					type = request.getAttribute("com.galranex.forms.form.or.flow.type");
				}
				Integer version = type instanceof FormType ? ((FormType) type).getVersion()
						: type instanceof FlowType ? ((FlowType) type).getVersion() : null;
				FormSubmissionType submissionType = app != null && typeId != null
						? formSubmissionService.findTypeByFormType(app, typeId, version) : null;
				try {
					JSONArray fields = new JSONArray();
					if (submissionType != null) {
						for (ControlSubmissionType cst : submissionType.getControlTypes()) {
							JSONObject field = new JSONObject();
							field.put("id", cst.getControlTypeId());
							field.put("name", cst.getName());
							// A control without a label is listed under its name, e.g. name city
							// with no label gives label city.
							field.put("label", cst.getLabel() != null ? cst.getLabel() : cst.getName());
							if (type instanceof KeyedType) {
								// True when the control's id is among the type's key ids; summary
								// works the same way with the summary ids.
								field.put("key", ((KeyedType) type).getKeyIds().contains(cst.getControlTypeId()));
								field.put("summary", ((KeyedType) type).getSummaryIds().contains(cst.getControlTypeId()));
							}
							fields.put(field);
						}
					}
					response.setContentType("text/json; charset=utf-8");
					response.getOutputStream().write(new JSONObject().put("fields", fields).toString().getBytes("utf-8"));
				} catch (JSONException e) {
					throw new ServletException(e);
				}
			}
		});
	}
}
