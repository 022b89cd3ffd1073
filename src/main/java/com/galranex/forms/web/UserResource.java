/*
 * Shows one user's license page for the license type fixed at construction. The GET handler picks
 * the user from the request and puts the user, the license type and a version value into request
 * attributes. For SAAS it also copies the license row's fields into "license.*" attributes. It
 * then hands the request to the license page redirector, so those attributes must be set before
 * that call.
 */
package com.galranex.forms.web;

import com.obvefen.billing.database.LicenseDBUtil;
import com.obvefen.billing.database.SaaSUserInfo;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The license page of a user for one kind of license (SAAS, DL or CF): it shows the license the
 * user holds; the SaaS license comes from the licenses table of the tenant's customer.
 */
public class UserResource extends Resource {

	public UserResource(final Redirector licensePage, final String userAttribute, final String currentUserAttribute, final String licenseType) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				// The attribute named by userAttribute takes precedence. The current user is only
				// the fallback when that attribute is absent.
				User user = (User) request.getAttribute(userAttribute);
				if (user == null) {
					user = (User) request.getAttribute(currentUserAttribute);
				}
				if (user == null) {
					// Answers 404 only when neither attribute holds a user.
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				Tenant tenant = user.getTenant();
				request.setAttribute("licenseType", licenseType);
				request.setAttribute("licenseUser", user);
				request.setAttribute(Constants.DL_VERSION, ApplicationContainer.getObvefenVersion());
				// License fields are looked up only for SAAS pages of users with a tenant. For DL,
				// CF or tenantless users, no "license.*" attribute is set.
				if ("SAAS".equals(licenseType) && tenant != null) {
					// In the default tenant each user is their own customer. In any other tenant
					// the license row belongs to the tenant admin, so every member sees the
					// admin's license.
					String customerId = UserUtil.getDefaultTenant().equals(tenant) ? user.getId() : tenant.getAdminUserId();
					SaaSUserInfo sui = LicenseDBUtil.getSaaSUserInfo(tenant.getId(), customerId);
					// getSaaSUserInfo returns null both when no row exists and when the read
					// fails. Either way the page gets no "license.*" attributes.
					if (sui != null) {
						request.setAttribute("license.edition", sui.edition);
						request.setAttribute("license.plan", sui.plan);
						request.setAttribute("license.trial", sui.trial);
						request.setAttribute("license.startDate", sui.getStartDateAsDate());
						request.setAttribute("license.endDate", sui.getEndDateAsDate());
						request.setAttribute("license.maxUsers", sui.maxUsers);
						request.setAttribute("license.maxNamedUsers", sui.maxNamedUsers);
						request.setAttribute("license.maxForms", sui.maxForms);
						request.setAttribute("license.maxSubmissions", sui.maxSubmissions);
					}
				}
				request.setAttribute("locale", getLocale(request));
				// Must run last, after every attribute the page reads has been set.
				licensePage.handle(path, request, response);
			}
		});
	}
}
