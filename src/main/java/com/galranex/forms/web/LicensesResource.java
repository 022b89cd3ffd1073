/*
 * Serves a user's stored license records over HTTP, with one handler per method registered in the
 * constructor. GET and DELETE read the user and the license version from request attributes, so an
 * earlier step must have set them. POST reads neither and is always refused. GET only ever reports
 * a SaaS license, while DELETE passes whatever version it gets to the database layer.
 */
package com.galranex.forms.web;

import com.obvefen.billing.database.LicenseDBUtil;
import com.obvefen.billing.database.SaaSUserInfo;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.user.User;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stored licenses of a user by version (SAAS, DL, CF): GET returns the stored SaaS license as
 * JSON, DELETE removes the license rows of the version named by the license id. Licenses
 * themselves are issued by the license server, so requests for new ones are refused here.
 */
public class LicensesResource extends Resource {

	/**
	 * Both arguments are names of request attributes, not values; every handler looks them up
	 * again per request.
	 */
	public LicensesResource(final String userAttribute, final String licenseIdAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				User user = (User) request.getAttribute(userAttribute);
				String version = (String) request.getAttribute(licenseIdAttribute);
				// With no license id the request targets the collection itself, so it is refused
				// with 403 instead of 404.
				if (version == null) {
					response.sendError(HttpServletResponse.SC_FORBIDDEN, "Licenses are issued by the license server");
					return;
				}
				// Only the version "SAAS" is looked up, and only for a user with a tenant; e.g.
				// version "DL" leaves sui null and so always yields 404.
				SaaSUserInfo sui = "SAAS".equals(version) && user != null && user.getTenant() != null
						? LicenseDBUtil.getSaaSUserInfo(user.getTenant().getId(), user.getId()) : null;
				if (sui == null) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				try {
					JSONObject json = new JSONObject();
					json.put("version", sui.version);
					json.put("edition", sui.edition);
					json.put("plan", sui.plan);
					json.put("trial", sui.trial);
					// org.json's put removes the key when the value is null, so a missing date is
					// absent from the output rather than null; present dates become epoch
					// milliseconds.
					json.put("startDate", sui.getStartDateAsDate() != null ? sui.getStartDateAsDate().getTime() : null);
					json.put("endDate", sui.getEndDateAsDate() != null ? sui.getEndDateAsDate().getTime() : null);
					json.put("maxUsers", sui.maxUsers);
					json.put("maxNamedUsers", sui.maxNamedUsers);
					json.put("maxForms", sui.maxForms);
					json.put("maxSubmissions", sui.maxSubmissions);
					response.setContentType("text/json; charset=utf-8");
					response.getOutputStream().write(json.toString().getBytes("utf-8"));
				} catch (JSONException e) {
					throw new ServletException(e);
				}
			}
		});
		handle("POST", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				// The status is set first, then UiUtil renders the message using the locale from
				// the "locale" parameter.
				response.setStatus(HttpServletResponse.SC_FORBIDDEN);
				UiUtil.handleError(path, request, response, "Licenses are issued by the license server", request.getParameter("locale"));
			}
		});
		handle("DELETE", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				User user = (User) request.getAttribute(userAttribute);
				String version = (String) request.getAttribute(licenseIdAttribute);
				// Unlike GET, a missing user, tenant or version all give 404 here, and the version
				// is not checked against "SAAS" or any other value.
				if (user == null || version == null || user.getTenant() == null) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				// The rows are selected by tenant id, user id and version together; on return a
				// bare 200 is sent with no body.
				LicenseDBUtil.removeCustomerLicenseInfoForVersion(user.getTenant().getId(), user.getId(), version);
				response.setStatus(HttpServletResponse.SC_OK);
			}
		});
	}
}
