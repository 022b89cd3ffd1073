/*
 * Sends the browser to the tenant's login page, passing the space's own URL (tenant, user uuid,
 * space id and optional locale) as target-top-uri, so the login can return to the space.
 */
package com.obvefen.spaces;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.space.Space;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.web.ApplicationContainer;

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Sends the user to the login page of the tenant, which returns to the space once logged in.
 */
public class SpaceLoginResource extends Resource {

    public SpaceLoginResource() {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                User user = (User) request.getAttribute("com.galranex.forms.user.User");
                Space space = (Space) request.getAttribute("com.galranex.forms.space.Space");
                String locale = request.getParameter("locale");
                // The locale is added only when non-empty, and it is URL-encoded.
                String spaceUrl = ApplicationContainer.generateUrl(request, "/tn/" + tenant.getId() + "/u/" + user.getUuid()
                        + "/space/" + space.getId() + (locale != null && locale.length() > 0 ? "?locale=" + URLEncoder.encode(locale, "utf-8") : ""));
                // The whole space URL is encoded as one parameter value, so its own "?locale="
                // stays inside target-top-uri; the locale is also passed to the login page itself.
                String loginUrl = ApplicationContainer.generateUrl(request, "/tn/" + tenant.getId() + "/login")
                        + "?target-top-uri=" + URLEncoder.encode(spaceUrl, "utf-8")
                        + (locale != null && locale.length() > 0 ? "&locale=" + URLEncoder.encode(locale, "utf-8") : "");
                response.sendRedirect(loginUrl);
            }
        });
    }
}
