/*
 * Before delegating to the given redirector, the GET handler prepares request attributes for the
 * tenant configuration page. These are a back link, the edition flag, the tenant's admin users as
 * one comma-separated string, and a description of the default space.
 */
package com.obvefen.user.tenant;

import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.security.SecurityManagerFactory;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.StringUtils;

public class TenantConfigurationResource extends Resource {

	public TenantConfigurationResource(final Redirector tenantConfigurationPage) {
		this.handle("GET", new Handler() {

			@Override
			public void handle(String path, HttpServletRequest request,
					HttpServletResponse response) throws ServletException,
					IOException {
				// The back link is a relative path resolved from the current URL.
				request.setAttribute("backLink", "../../tn");
				if(Utilities.isFlowsEdition()) {
					request.setAttribute("e_flows_edition","true");
				} else {
					request.setAttribute("e_flows_edition","false");
				}

                // The Tenant must already be on the request under this attribute.
                Tenant t = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
				List<String> adminUsers = SecurityManagerFactory.getSecurityManager(t).getUsersForRole(t.getId(), "obvefen.TenantAdmin");
                
                // Admin user ids are joined with ", ", so [u1, u2] becomes "u1, u2" and an empty
                // list gives an empty string.
                StringBuilder sb = new StringBuilder();
                boolean first = true;
                for (String s:adminUsers) {
                    if (first) {
                        sb.append(s);
                        first = false;
                    } else {
                        sb.append(", ");
                        sb.append(s);
                    }
                }
                request.setAttribute("tenant.admin.users", sb.toString());

    			// A tenant without configuration is treated as having no default space.
    			String spaceId = (t.getConfiguration() == null ? null : t.getConfiguration().getDefaultSpace());
                // "-" is shown when there is no default space or the lookup returns an empty
                // array.
                String strSpaceNameAndOwner = "-";
                if (!StringUtils.isEmpty(spaceId)) {
                    String[] spaceInfo = UserDBUtil.getSpaceOwnerBySidAndTenant(spaceId, t.getId());
                    if (spaceInfo.length > 0)
                        strSpaceNameAndOwner = spaceInfo[1] + " - " + spaceInfo[2];
                }
                request.setAttribute("defaultSpace", strSpaceNameAndOwner);

				// The page is rendered only after every attribute above is set.
				tenantConfigurationPage.handle(path, request, response);
			}
		});
	}

}
