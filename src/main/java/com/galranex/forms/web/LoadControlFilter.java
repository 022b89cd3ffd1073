/*
 * Resolves a control of the request's form from an id held in a request attribute and continues
 * the chain with the control stored; the form must already be loaded under the form attribute. An
 * unknown id ends the request with 404.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Filter;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.service.FormsService;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Loads the control with the requested id from the form of the request and sets it as the
 * control attribute.
 */
public class LoadControlFilter extends Filter {

	private String formAttribute;
	private String controlIdAttribute;
	private String controlAttribute;

	/**
	 * All three arguments are request attribute names: where to read the form and the control id,
	 * and where to store the found control.
	 */
	public LoadControlFilter(String formAttribute, String controlIdAttribute, String controlAttribute) {
		this.formAttribute = formAttribute;
		this.controlIdAttribute = controlIdAttribute;
		this.controlAttribute = controlAttribute;
	}

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Form form = (Form) request.getAttribute(formAttribute);
		String controlId = (String) request.getAttribute(controlIdAttribute);
		Control control = FormsService.getControl(form, controlId);
		if (control == null) {
			// The detail goes into the "message" attribute because sendError is called with the
			// status only.
			request.setAttribute("message", "The control '" + controlId + "' was not found");
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		request.setAttribute(controlAttribute, control);
		super.handle(path, request, response);
	}
}
