/*
 * Shows the copy page on GET and, on POST, clones the route's tenant under a new id. POST checks
 * the new id first, then creates the tenant and its admin through
 * TenantFactoryResource.makeNewTenant. It then adds the source roles the target lacks, copies
 * spaces through UserDBUtil, and copies assets and static files through the persister. Finally it
 * redirects to the new tenant's edit page. The persister calls need the Tenant object that
 * makeNewTenant returns, so they come after it.
 */
package com.obvefen.user.tenant;

import com.obvefen.forms.database.UserDBUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.user.Configuration;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.util.UserUtil;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Copies the tenant loaded by the route into a new tenant ("T", "TN", "TD" parameters) with a new
 * admin ("AU", "AP", "AE"): its configuration, roles, spaces, assets and static files.
 */
public class TenantCopyResource extends Resource {

	public TenantCopyResource(final Redirector copyPage) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				copyPage.handle(path, request, response);
			}
		});
		handle("POST", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				// The route sets this attribute before the handler runs, and it is used below
				// without a null check.
				Tenant source = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
				String t = request.getParameter("T");
				// A missing, empty or already used id shows the copy page again with an error, and
				// nothing is created.
				if (t == null || t.length() == 0 || UserUtil.tenantExists(t)) {
					request.setAttribute("message-error", "The tenant " + t + " exists already or is not valid.");
					copyPage.handle(path, request, response);
					return;
				}
				String name = request.getParameter("TN");
				// EcoreUtil.copy gives the new tenant its own configuration objects instead of
				// sharing the source's. A source with no configuration passes null, and
				// makeNewTenant then creates an empty one.
				Configuration config = source.getConfiguration() != null ? EcoreUtil.copy(source.getConfiguration()) : null;
				// Max users, security manager, homepage, server URL, wizards and flags come from
				// the source, and the admin's names and reports-to are null. A blank TN falls back
				// to the id, so T=acme with no TN names the tenant acme.
				Tenant target = TenantFactoryResource.makeNewTenant(request, request.getParameter("AU"), null, null,
						request.getParameter("AP"), null, t, name != null && name.length() > 0 ? name : t, request.getParameter("TD"),
						String.valueOf(source.getMaxUsers()), request.getParameter("AE"), source.getSecurityManagerName(),
						source.getHomepage(), source.getCfServerUrl(), source.getWizards(), source.isAnonymousSignup(),
						source.isApiEnabled(), source.isFlowsDisabled(), config);
				// makeNewTenant has already inserted the default roles, so only source roles
				// missing from the target are added and none is inserted twice.
				List<String> targetRoles = UserDBUtil.getAllRoles(t, null);
				for (String role : UserDBUtil.getAllRoles(source.getId(), null)) {
					if (!targetRoles.contains(role)) {
						UserDBUtil.insertNewRole(t, role, role);
					}
				}
				UserDBUtil.copyAllSpacesForTenant(source.getId(), t);
				Persister persister = PersisterManager.getPersister();
				persister.copyAssets(source, target);
				persister.copyStaticFiles(source, target);
				response.sendRedirect("../" + t + "?edit=true&message=" + "Successfully copied tenant " + source.getId() + " to " + t);
			}
		});
	}
}
