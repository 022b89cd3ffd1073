/*
 * Changes the type of the control in the named request attribute while a form is edited. POST and
 * PUT both use setProperties, which turns request parameter names into EMF attribute updates, and
 * then render, which forwards to formsUrl with the control as source and edit on. PUT also handles
 * unbinding and the required and extId extras, and DELETE removes the type from the form type and
 * the control from its parent. Every writing method reports the form's unsaved-changes state in
 * the response.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.util.BindingGenerator;
import com.galranex.forms.form.type.util.BindingTypeUnsetter;
import com.galranex.forms.form.type.util.FormTypeUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.AdapterUtil;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The type of one control of the form being edited. POST binds the control to the schema node
 * given by docTypeId and nodeTypeId, or else sets properties like PUT; PUT on .../bind unbinds
 * it, otherwise sets the type's attributes named by the request parameters and "required" of the
 * control (the name, extId, also names its binding); DELETE removes the control. POST and PUT
 * render the control again.
 */
public class ControlTypeResource extends Resource {

	public ControlTypeResource(final String userAttribute, final String controlAttribute, final String formsUrl) {
		handle("POST", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Control control = (Control) request.getAttribute(controlAttribute);
				String nodeTypeId = request.getParameter("nodeTypeId");
				// A nodeTypeId parameter selects binding, and then no properties are set in the
				// same request.
				if (nodeTypeId != null) {
					try {
						BindingGenerator.generateBinding(control, request.getParameter("docTypeId"), nodeTypeId);
					} catch (IllegalArgumentException e) {
						// An IllegalArgumentException from the binding generator is reported as a
						// ServletException naming the control.
						throw new ServletException("Could not bind control " + control.getId(), e);
					}
				} else {
					setProperties(request, (ControlType) control.getType());
				}
				render(path, request, response, control, formsUrl);
			}
		});
		handle("PUT", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Control control = (Control) request.getAttribute(controlAttribute);
				// The URI suffix, not a parameter, selects unbinding, so a PUT to .../bind does
				// not apply its parameters.
				if (request.getRequestURI().endsWith("/bind")) {
					BindingTypeUnsetter.unsetAllBindingTypes((ControlType) control.getType());
				} else {
					setProperties(request, (ControlType) control.getType());
					if (request.getParameter("required") != null) { // the control's binding holds it; commit puts it in the schema
						// parseBoolean gives true only for "true" in any case, so required=yes
						// clears the flag.
						control.setRequired(Boolean.parseBoolean(request.getParameter("required")));
					}
					if (request.getParameter("extId") != null && control.getBinding() != null) { // the name is the binding's too, as NameSetter gives it
						// The name is read back from the type after setProperties has stored the
						// new extId, so it holds the converted value.
						control.getBinding().setName(((ControlType) control.getType()).getExtId());
					}
				}
				render(path, request, response, control, formsUrl);
			}
		});
		handle("DELETE", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Control control = (Control) request.getAttribute(controlAttribute);
				Form form = control.getForm();
				GroupControl parent = control.getParentControl();
				// The root control has no parent group, and removing it is refused with 403.
				if (parent == null) {
					response.sendError(HttpServletResponse.SC_FORBIDDEN, "The root control cannot be removed");
					return;
				}
				FormType ft = (FormType) form.getType();
				// The type is removed through FormTypeUtil together with its owning application
				// before the control leaves its parent.
				FormTypeUtil.removeControlType(AdapterUtil.getApplication(ft), ft, (ControlType) control.getType());
				parent.getControls().remove(control);
				UnsavedChangesStateFilter.setUnsavedChangesResponseState(response, FormsUtil.hasUnsavedChanges(form));
				// DELETE answers 200 with an empty body; only the unsaved-changes state tells the
				// client about the form.
				response.setStatus(HttpServletResponse.SC_OK);
			}
		});
	}

	/**
	 * Sets each single valued, changeable attribute of the type whose name is a request
	 * parameter; an empty value unsets a non-text attribute. The id is never changed.
	 */
	private static void setProperties(HttpServletRequest request, ControlType controlType) {
		for (Enumeration<String> names = request.getParameterNames(); names.hasMoreElements();) {
			String name = names.nextElement();
			EStructuralFeature f = controlType.eClass().getEStructuralFeature(name);
			// Parameters that do not name a single-valued, changeable attribute of the type, and
			// the id, are skipped without error, so other request parameters pass through
			// harmlessly.
			if (f instanceof EAttribute && f.isChangeable() && !f.isMany() && !"id".equals(name)) {
				EDataType type = ((EAttribute) f).getEAttributeType();
				String value = request.getParameter(name);
				// An empty value unsets a non-String attribute, such as an int, because empty text
				// cannot be converted. A String attribute receives the empty string instead.
				if (value.length() == 0 && type.getInstanceClass() != String.class) {
					controlType.eUnset(f);
				} else {
					// createFromString converts the text according to the attribute's data type,
					// so text that does not convert throws here and fails the request.
					controlType.eSet(f, EcoreUtil.createFromString(type, value));
				}
			}
		}
	}

	private static void render(String path, HttpServletRequest request, HttpServletResponse response, Control control, String formsUrl) throws ServletException, IOException {
		// The unsaved-changes state is set before forwarding, while response headers can still be
		// written.
		UnsavedChangesStateFilter.setUnsavedChangesResponseState(response, FormsUtil.hasUnsavedChanges(control.getForm()));
		request.setAttribute("edit", Boolean.TRUE);
		request.setAttribute(SaxonServlet.SOURCE_ATTR, control);
		new Redirector(formsUrl).forward().handle(path, request, response);
		request.removeAttribute(SaxonServlet.SOURCE_ATTR);
	}
}
