/*
 * Cleans the stored applications of the user found in the request and answers a JSON count. The
 * user's applications are walked, and virtual ones are skipped. In each remaining form and flow
 * type, TypeUtil prunes the custom types. Every non-virtual application is then saved, and the
 * persister then cleans the user's applications. Finally the user's cached form and flow files are
 * cleared under the temp cache root, and the counts are logged and written to the response.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.util.CacheUtil;
import com.galranex.forms.util.TypeUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cleans up the storage of a user (POST): removes the custom types no form or flow type uses any
 * more, saves the applications that changed, drops the saved applications of a transient user and
 * clears the cached form and flow pages. Answers the counts as JSON.
 */
public class VacuumResource extends Resource {

	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.VacuumResource");

	public VacuumResource(final String tenantAttribute, final String userAttribute) {
		handle("POST", new TransactedResourceHandler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Tenant tenant = (Tenant) request.getAttribute(tenantAttribute);
				// The user attribute must be set, because the loop reads it without a null check.
				// The tenant may be null and is only used in the log line.
				User user = (User) request.getAttribute(userAttribute);
				int types = 0;
				int applications = 0;
				for (Application app : user.getApplications()) {
					// Virtual applications are neither pruned, saved nor counted.
					if (app.isVirtual()) {
						continue;
					}
					for (FormTypeWrapper ftw : app.getFormTypes()) {
						FormType ft = ftw.getFormType();
						if (ft != null && ft.getCustomTypes() != null) {
							TypeUtil.removedUnusedCustomTypes(ft, ft.getCustomTypes());
							// Counts form or flow types whose custom types were pruned, not the
							// custom types removed. For example, two form types with custom types
							// plus one flow type without any adds 2.
							types++;
						}
					}
					for (FlowTypeWrapper ftw : app.getFlowTypes()) {
						FlowType ft = ftw.getFlowType();
						if (ft != null && ft.getCustomTypes() != null) {
							TypeUtil.removedUnusedCustomTypes(ft, ft.getCustomTypes());
							types++;
						}
					}
					// Every non-virtual application is saved and counted, whether or not pruning
					// removed anything.
					PersisterManager.getPersister().save(app);
					applications++;
				}
				// Runs after the saves, so it sees the applications as just written.
				PersisterManager.getPersister().cleanApplications(user);
				// The cache root is the absolute path of the temp file CacheUtil gives for "/".
				// Both clear calls use that same root.
				String cachePath = CacheUtil.getTempFile("/").getAbsolutePath();
				CacheUtil.clearFormCache(cachePath, user);
				CacheUtil.clearFlowCache(cachePath, user);
				LOGGER.info("Vacuumed user {} of tenant {}: {} applications, {} types", user.getId(), tenant != null ? tenant.getId() : null,
						applications, types);
				try {
					// With 3 applications and 5 types the body is {"applications":3,"types":5}.
					JSONObject result = new JSONObject().put("applications", applications).put("types", types);
					response.setContentType("text/json; charset=utf-8");
					response.getOutputStream().write(result.toString().getBytes("utf-8"));
				} catch (JSONException e) {
					// JSONException is checked, so it is rethrown as a ServletException for the
					// handler signature.
					throw new ServletException(e);
				}
			}
		});
	}
}
