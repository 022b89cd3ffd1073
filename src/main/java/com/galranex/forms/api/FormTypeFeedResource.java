/*
 * Lists the form and flow types of one application named by ownerId, or of every application found
 * for the current user when no owner is given, filtered by kind and by a case-insensitive name
 * match on the full-text query. Zip uploads are accepted as media POSTs: the forms service turns
 * the archive into a form or flow type in the owner application, and the cache for that type is
 * cleared. Entry lookups go to a FormTypeEntryResource sharing this feed's forms service.
 */
package com.galranex.forms.api;

import com.galranex.forms.api.query.AtomQuery;
import com.galranex.forms.core.Type;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.forms.util.CacheUtil;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Feed of the form and flow types of one application, or of all the current user's applications
 * without an ownerId. The categories FORM and FLOW select the kind. Zip uploads add a form or
 * flow type to the owner application.
 */
public class FormTypeFeedResource extends AtomFeedResource<FormTypeEntryResource, Type> {
	public static final String ACCEPTED_MEDIA = "application/zip";
	public static final String FEED_TEMPLATE = "/WEB-INF/xsl/app/api/formtypefeed.xsl";

	public static String getEntryUri(HttpServletRequest req) {
		// Example: context path "/app" and servlet path "/x" give "/app/x/api/formtypes".
		return MessageFormat.format("{0}{1}/api/formtypes", req.getContextPath(), req.getServletPath());
	}

	private FormTypeEntryResource entryResource = new FormTypeEntryResource() {
		@Override
		protected FormsService getFormsService() {
			return FormTypeFeedResource.this.getFormsService();
		}
	};

	public FormTypeFeedResource() {
		super(null, FEED_TEMPLATE, FormTypeEntryResource.ENTRY_TEMPLATE);
	}

	@Override
	protected Type findEntry(String id, HttpServletRequest req, HttpServletResponse resp, Object ctx) throws ServletException {
		return entryResource.findEntry(id, req, resp, ctx);
	}

	@Override
	protected Collection<Type> getEntries(HttpServletRequest req, HttpServletResponse resp, AtomQuery query) throws ServletException {
		User user = getCurrentUser(req);
		String ownerId = query.getOwnerId();
		Collection<Application> apps;
		if (ownerId != null) {
			Application app = getFormsService().findApplication(user, ownerId);
			if (app == null) {
				return null;
			}
			// for the feed XSL
			req.setAttribute("owner", app);
			apps = Collections.singletonList(app);
		} else {
			// Without an owner every application found for the user is listed and no owner
			// attribute is set.
			apps = getFormsService().findApplications(user, null);
		}
		// Each kind is listed only when the query includes its category; if neither is included
		// the list is empty.
		boolean forms = query.isCategoryIncluded(FormTypeEntryResource.KIND_FORM);
		boolean flows = query.isCategoryIncluded(FormTypeEntryResource.KIND_FLOW);
		String q = query.getQueryString();
		List<Type> result = new ArrayList<Type>();
		for (Application app : apps) {
			if (forms) {
				for (FormTypeWrapper w : app.getFormTypes()) {
					FormType ft = w.getFormType();
					// Wrappers whose type is null are skipped.
					if (ft != null && matches(ft.getName(), q)) {
						result.add(ft);
					}
				}
			}
			if (flows) {
				for (FlowTypeWrapper w : app.getFlowTypes()) {
					FlowType ft = w.getFlowType();
					if (ft != null && matches(ft.getName(), q)) {
						result.add(ft);
					}
				}
			}
		}
		return result;
	}

	private static boolean matches(String name, String q) {
		// Example: name "Order Form" with q "form" matches; a null q matches everything, and a
		// null name never matches a given q.
		return q == null || (name != null && name.toLowerCase().contains(q.toLowerCase()));
	}

	@Override
	protected boolean acceptMediaType(String contentType) {
		// A prefix test, so "application/zip; override=true" is accepted with its parameters.
		return (contentType != null) && (contentType.startsWith(ACCEPTED_MEDIA));
	}

	@Override
	protected Type postMedia(String path, HttpServletRequest req, HttpServletResponse resp, String ownerId, InputStream entryStream, String mediaContentType, InputStream mediaStream)
			throws ServletException, IOException {
		// Both flags are read from the media part's content type parameters and are true only for
		// the exact text "true".
		boolean override = "true".equals(getMediaParameter(mediaContentType, "override"));
		boolean ignoreXsd = "true".equals(getMediaParameter(mediaContentType, "ignorexsd"));
		Application app = getFormsService().findApplication(getCurrentUser(req), ownerId);
		if (app == null) {
			// An unknown owner, including a null ownerId that finds nothing, surfaces as
			// IOException rather than a 400 answer.
			throw new IOException("Cannot upload to application: " + ownerId + ". Application was not found");
		}
		try {
			Type type = getFormsService().uploadFlowOrFormType(Utilities.getRequestTenant(req), app, mediaStream, override, ignoreXsd);
			// Only a form type or a flow type has its cache cleared; any other result clears
			// nothing.
			String cachePath = CacheUtil.getTempFile("/").getAbsolutePath();
			if (type instanceof FormType) {
				CacheUtil.clearFormCache(cachePath, app.getOwner(), app, (FormType) type);
			} else if (type instanceof FlowType) {
				CacheUtil.clearFlowCache(cachePath, app.getOwner(), app, (FlowType) type);
			}
			return type;
		} catch (IOException e) {
			// IOExceptions pass through unchanged; any other failure is wrapped in
			// ServletException.
			throw e;
		} catch (Exception e) {
			throw new ServletException("Could not upload to application: " + ownerId, e);
		}
	}
}
