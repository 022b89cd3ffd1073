/*
 * Finds a schema of the current user's applications through the forms service. DELETE removes it
 * from both storage and its container's schema list.
 */
package com.galranex.forms.api;

import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.user.SchemaContainer;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Single schema of an application. DELETE removes it unless it is a system schema.
 */
public class SchemaEntryResource extends AtomEntryResource<SchemaWrapper> {
	public static final String ENTRY_TEMPLATE = "/WEB-INF/xsl/app/api/schemaentry.xsl";

	public SchemaEntryResource() {
		super(null, ENTRY_TEMPLATE);
	}

	@Override
	protected SchemaWrapper findEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		return getFormsService().findSchema(getCurrentUser(req), id);
	}

	@Override
	protected SchemaWrapper deleteEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		SchemaWrapper sw = findEntry(id, req, resp);
		// System schemas are reported the same way as missing ones, so DELETE on them returns null
		// and changes nothing.
		if (sw == null || sw.isSystem()) {
			return null;
		}
		SchemaContainer sc = (SchemaContainer) sw.eContainer();
		try {
			// Locking the container's schema list keeps the persister call and the list removal
			// together against other code that synchronizes on the same list. If the persister
			// throws, the list is left untouched.
			synchronized (sc.getSchemas()) {
				PersisterManager.getPersister().onRemoveSchemaWrapper(sc, sw);
				sc.getSchemas().remove(sw);
			}
		} catch (IOException e) {
			throw new ServletException("Could not delete entry: " + id, e);
		}
		return sw;
	}
}
