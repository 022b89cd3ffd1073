/*
 * Sets the unsaved-changes response header from the object under formAttribute, or under "flow"
 * when that is empty, then continues with the inherited handling. The static setter lets other
 * code, such as UploadResource, set the header again after it changes the form.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.ContentChangeAware;
import com.galranex.forms.core.Filter;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Reports in a response header whether the loaded form (or flow) has changes that are not saved
 * yet, so the page can warn before it is left. Resources that change the form set the header
 * again.
 */
public class UnsavedChangesStateFilter extends Filter {

	public static final String UNSAVED_CHANGES_HEADER = "obvefen.unsaved.changes";

	private String formAttribute;

	public UnsavedChangesStateFilter(String formAttribute) {
		this.formAttribute = formAttribute;
	}

	public static void setUnsavedChangesResponseState(HttpServletResponse response, boolean unsavedChanges) {
		// Nothing is written when the warning is turned off in ApplicationContainer or when the
		// response is already committed, since headers can no longer change then.
		if (ApplicationContainer.isUnsavedChangesWarning() && !response.isCommitted()) {
			response.setHeader(UNSAVED_CHANGES_HEADER, Boolean.toString(unsavedChanges));
		}
	}

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Object o = request.getAttribute(formAttribute);
		if (o == null) {
			o = request.getAttribute("flow");
		}
		if (o instanceof ContentChangeAware) {
			setUnsavedChangesResponseState(response, ((ContentChangeAware) o).hasUnsavedChanges());
		}
		super.handle(path, request, response);
	}
}
