package com.obvefen.shared;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.web.Users;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Lists the designers of the tenant, whose applications a publisher may deploy.
 */
public class PublisherItemsResource extends Resource {

    public PublisherItemsResource(final String listUrl) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                List<User> designers = new ArrayList<User>();
                for (String userId : UserUtil.getUsers(tenant.getId())) {
                    User user = Users.getInstance().getUser(tenant, userId);
                    if (user != null && !user.getApplications().isEmpty()) {
                        designers.add(user);
                    }
                }
                request.setAttribute("users", designers);
                new Redirector(listUrl).forward().handle(path, request, response);
            }
        });
    }
}
