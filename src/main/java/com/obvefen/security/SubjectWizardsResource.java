/*
 * GET reads the subject's SaaS user info by tenant and subject id and passes its wizards string to
 * the page. POST checks that the posted text parses as a JSON object, stores its normalised form,
 * or null when blank, with the subject's license data. When the edited subject is the signed-in
 * DefaultSubject, POST also updates that live subject, so the change applies without a new login.
 */
package com.obvefen.security;

import com.obvefen.billing.database.LicenseDBUtil;
import com.obvefen.billing.database.SaaSUserInfo;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The wizards configuration (JSON) of a subject, kept with the subject's SaaS license; it takes
 * precedence over the tenant's wizards at login.
 */
public class SubjectWizardsResource extends Resource {

	public SubjectWizardsResource(final Redirector wizardsPage, final String userAttribute, final String currentUserAttribute,
			final String obvefenUserAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				Subject subject = (Subject) request.getAttribute("com.obvefen.security.Subject");
				Tenant tenant = Utilities.getRequestTenant(request);
				SaaSUserInfo sui = LicenseDBUtil.getSaaSUserInfo(tenant.getId(), subject.getId());
				// Without a SaaS license row, the page receives null.
				request.setAttribute("wizards", sui != null ? sui.wizards : null);
				wizardsPage.handle(path, request, response);
			}
		});
		handle("POST", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				Subject subject = (Subject) request.getAttribute("com.obvefen.security.Subject");
				Tenant tenant = Utilities.getRequestTenant(request);
				String wizards = request.getParameter("wizards");
				// An absent or whitespace-only parameter becomes null, which clears the stored
				// configuration.
				if (wizards != null && wizards.trim().length() > 0) {
					try {
						// Re-serialising drops the posted formatting. Input that is not a JSON
						// object, including a JSON array, fails here with 400, and nothing is
						// stored.
						wizards = new JSONObject(wizards).toString();
					} catch (JSONException e) {
						response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Invalid wizards configuration: " + e.getMessage());
						return;
					}
				} else {
					wizards = null;
				}
				LicenseDBUtil.updateSaaSWizards(tenant.getId(), subject.getId(), wizards);
				Subject current = AuthUtil.getCurrentSubject(request);
				// Only a DefaultSubject holds wizards in memory, and only the signed-in one is
				// touched. Other sessions of the same subject keep their old value.
				if (current instanceof DefaultSubject && current.isIdEquivalent(subject.getId())) {
					((DefaultSubject) current).setWizards(wizards);
				}
				response.sendRedirect("wizards?message=" + "Successfully updated wizards for " + subject.getId());
			}
		});
	}
}
