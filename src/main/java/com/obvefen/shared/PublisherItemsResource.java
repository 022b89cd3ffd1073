/*
 * Handles GET by building one small DOM document for each tenant user who owns at least one
 * application. It then forwards these documents, as the users request attribute, to the list page.
 * The tenant comes from a request attribute, the user ids from UserUtil and each user's record
 * from Users.
 */
package com.obvefen.shared;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.user.Application;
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
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Lists the designers of the tenant, whose applications a publisher may deploy.
 */
public class PublisherItemsResource extends Resource {

    public PublisherItemsResource(final String listUrl) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                // The tenant attribute must be present; without it the loop below throws
                // NullPointerException.
                Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                List<Document> designers = new ArrayList<Document>();
                for (String userId : UserUtil.getUsers(tenant.getId())) {
                    User user = Users.getInstance().getUser(tenant, userId);
                    // Users whose record cannot be loaded, or who have no applications, are left
                    // out, so the list may be empty.
                    if (user != null && !user.getApplications().isEmpty()) {
                        designers.add(designer(user));
                    }
                }
                request.setAttribute("users", designers);
                // Forwarding keeps the same request, so the view reads the users attribute set
                // just above.
                new Redirector(listUrl).forward().handle(path, request, response);
            }
        });
    }

    /**
     * The view reads a designer as a document: user/@id and its applications/@name.
     */
    private static Document designer(User user) throws ServletException {
        try {
            // Each application gets its own applications element carrying its id, with a name only
            // when it has one. For example, two applications give two sibling elements under user.
            Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element u = (Element) d.appendChild(d.createElement("user"));
            u.setAttribute("id", user.getId());
            for (Application app : user.getApplications()) {
                Element a = (Element) u.appendChild(d.createElement("applications"));
                a.setAttribute("id", app.getId());
                if (app.getName() != null) {
                    a.setAttribute("name", app.getName());
                }
            }
            return d;
        } catch (ParserConfigurationException e) {
            // Wrapped so the handler can declare only ServletException and IOException.
            throw new ServletException(e);
        }
    }
}
