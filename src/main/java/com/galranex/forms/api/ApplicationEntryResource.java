/*
 * Serves one application entry through the Atom entry methods of its base class, finding the
 * application by id for the current user. An update parses the request body as an Atom entry and
 * changes only the name and description it carries; a delete hands the application to the forms
 * service.
 */
package com.galranex.forms.api;

import com.galranex.forms.user.Application;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.w3c.dom.Document;

/**
 * Single application entry: GET shows it, PUT renames it or changes its description, DELETE
 * removes it.
 */
public class ApplicationEntryResource extends AtomEntryResource<Application> {
	public static final String ENTRY_TEMPLATE = "/WEB-INF/xsl/app/api/appentry.xsl";

	public ApplicationEntryResource() {
		super(null, ENTRY_TEMPLATE);
	}

	@Override
	protected Application findEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		return getFormsService().findApplication(getCurrentUser(req), id);
	}

	@Override
	protected Application updateEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		Application app = findEntry(id, req, resp);
		// An unknown id gives null, before the request body is read.
		if (app == null) {
			return null;
		}
		try {
			Document entryDoc = parseAtom(req.getInputStream());
			// A body with no root element gives null and changes nothing.
			if (entryDoc.getDocumentElement() == null) {
				return null;
			}
			String name = getNameFromEntry(entryDoc);
			String description = getDescriptionFromEntry(entryDoc);
			// An empty name keeps the old one, while an empty description still replaces the old
			// description.
			if (name != null && name.length() > 0) {
				app.setName(name);
			}
			if (description != null) {
				app.setDescription(description);
			}
			return app;
		} catch (IOException e) {
			throw new ServletException("Could not update entry", e);
		}
	}

	@Override
	protected Application deleteEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		Application app = findEntry(id, req, resp);
		if (app == null) {
			return null;
		}
		try {
			getFormsService().deleteApplication(getSubject(req), app, req);
		} catch (Exception e) {
			throw new ServletException("Could not delete entry: " + id, e);
		}
		return app;
	}
}
