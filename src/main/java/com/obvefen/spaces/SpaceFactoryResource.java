/*
 * Lists, opens and creates spaces for the request user. GET either forwards to the new-space page
 * when edit=true, or forwards to the list page with the user's spaces and, when present, a
 * templates user. POST settles a name, renders errorPage when the user already owns a space with
 * that name, and otherwise builds the space in makeAndInsertSpace. That method stores the space
 * through UserDBUtil and adds it to the user's in-memory list, after which the browser is
 * redirected to the space editor.
 */
package com.obvefen.spaces;

import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.space.util.SpaceUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.FormWidth;
import com.galranex.forms.space.Space;
import com.galranex.forms.space.SpaceFactory;
import com.galranex.forms.user.User;
import com.galranex.util.UUIDGenerator;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lists the spaces of a user (GET), shows the new space page (GET with edit=true) and creates a
 * space (POST), which then opens in the space editor.
 */
public class SpaceFactoryResource extends Resource {

    private static final Logger LOGGER = LoggerFactory.getLogger(SpaceFactoryResource.class);

    /**
     * listUrl and newUrl are forward targets, templatesUserAttribute names the request attribute
     * holding the templates user, and errorPage renders a rejected POST.
     */
    public SpaceFactoryResource(final String listUrl, final String newUrl, final String templatesUserAttribute,
            final Redirector errorPage) {

        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                User user = (User) request.getAttribute("com.galranex.forms.user.User");
                // Only the exact text "true" opens the new-space page.
                if ("true".equals(request.getParameter("edit"))) {
                    new Redirector(newUrl).forward().handle(path, request, response);
                    return;
                }
                // The templates user is exposed under the fixed name "templates.user" only when
                // the configured attribute holds one.
                User templatesUser = (User) request.getAttribute(templatesUserAttribute);
                if (templatesUser != null) {
                    request.setAttribute("templates.user", templatesUser);
                }
                request.setAttribute("spaces", user.getSpaces());
                new Redirector(listUrl).forward().handle(path, request, response);
            }
        });

        handle("POST", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                User user = (User) request.getAttribute("com.galranex.forms.user.User");
                String name = request.getParameter("name");
                String locale = request.getParameter("locale");
                // A missing or blank name is derived from the count, e.g. a user with 2 spaces
                // gets "Space 3"; if that name is taken the check below rejects it.
                if (name == null || name.trim().length() == 0) {
                    name = "Space " + (user.getSpaces().size() + 1);
                }
                // The trimmed name is compared case-sensitively with the stored names, so "Team"
                // and "team" are both allowed.
                for (Space s : user.getSpaces()) {
                    if (name.trim().equals(s.getName())) {
                        request.setAttribute("obvefen.app.error.title", ObvefenLocaleResolver.translate(locale, "Error"));
                        request.setAttribute("obvefen.app.error.message",
                                ObvefenLocaleResolver.translate(locale, "A space with this name already exists."));
                        errorPage.handle(path, request, response);
                        return;
                    }
                }
                Space space = makeAndInsertSpace(request, user, UUIDGenerator.generateUUID(), name.trim());
                // The redirect is relative, so it resolves against the URL of this request.
                response.sendRedirect("space/" + space.getId() + "?edit=true");
            }
        });
    }

    /**
     * Makes a space with the default layout (left and bottom blocks shown), stores it and adds it
     * to the spaces of the user.
     */
    public static Space makeAndInsertSpace(HttpServletRequest request, User user, String sid, String name) {
        // The id is given by the caller, so other code can create a space with a known id through
        // this method.
        Space space = SpaceFactory.eINSTANCE.createSpace();
        space.setId(sid);
        space.setName(name);
        space.setOwner(user.getId());
        space.setTenant(user.getTenant().getId());
        space.setVersion(1);
        // Starting from 0, the left and then the bottom block flags are set.
        space.setBlocks(SpaceUtil.setShowBottomBlock(SpaceUtil.setShowLeftBlock(0)));
        space.setWidth(FormWidth.WIDE_LITERAL);
        space.setStyle(FormTypeFactory.eINSTANCE.createStyleType());
        space.setLeftwidth(SpaceUtil.getDefaultLeftWidth());
        space.setMenu("");
        LOGGER.info("Creating space {} ({}) for user {}", name, sid, user.getId());
        // Only id, name, blocks, owner, tenant, menu and version go into this insert; width, style
        // and left width are set only on the object.
        UserDBUtil.insertNewSpace(sid, name, space.getBlocks(), space.getOwner(), space.getTenant(), space.getMenu(),
                space.getVersion());
        // The space is added to the user's list after the insert, so the next POST counts it and
        // checks its name.
        user.getSpaces().add(space);
        return space;
    }
}
