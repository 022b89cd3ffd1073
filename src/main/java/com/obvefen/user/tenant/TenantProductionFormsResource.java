/*
 * Fills the production forms page with three things: the number of forms in production, the limit
 * it is measured against, and, for a tenant, each user's production forms. The limit comes from
 * LicenseMonitor when there is no tenant or the server runs standalone, and otherwise from the
 * tenant's own maximum. The page is rendered only after every attribute is set.
 */
package com.obvefen.user.tenant;

import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.service.LicenseMonitor;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.Users;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The forms and flows deployed in production against the production forms limit: of the tenant
 * loaded by the route, per designer, or of the whole server when there is no tenant.
 */
public class TenantProductionFormsResource extends Resource {

	public TenantProductionFormsResource(final Redirector productionFormsPage) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				Tenant t = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
				FormSubmissionService service = ApplicationContainer.getFormSubmissionService();
				// The count is taken before the tenant null check, so it is also computed when
				// there is no tenant.
				request.setAttribute("productionForms", service.getProductionFormsCount(t));
				if (t == null || ApplicationContainer.isStandalone()) {
					request.setAttribute("maxProductionForms", LicenseMonitor.getMaxForms());
				} else {
					request.setAttribute("maxProductionForms", t.getMaxForms());
				}
				if (t != null) {
					// A LinkedHashMap keeps users in the order the security manager lists them.
					Map<String, List<String>> formsByUser = new LinkedHashMap<String, List<String>>();
					for (String userId : SecurityManagerFactory.getSecurityManager(t).getUsers(t.getId())) {
						User user = Users.getInstance().getUser(t, userId);
						// User ids that Users cannot resolve are skipped, and so are users with no
						// production forms.
						if (user != null) {
							List<String> forms = service.getProductionFormsForUser(t, user);
							if (!forms.isEmpty()) {
								formsByUser.put(userId, forms);
							}
						}
					}
					request.setAttribute("productionFormsByUser", formsByUser);
				}
				productionFormsPage.handle(path, request, response);
			}
		});
	}
}
