/*
 * Serves one part of a per-subject editing copy of a space, picked by the Items value fixed at
 * construction, with null meaning the properties. GET writes that part as UTF-8 plain text. POST
 * changes it on the copy, writes the holder back through the CollectionManager and answers 204.
 * Both handlers start from getEditingSpace, which finds the holder by subject, tenant id and space
 * id. When there is no holder it puts a new one around an EMF copy of the request's space, so
 * edits land on the copy and not on the space itself.
 */
package com.obvefen.spaces;

import com.obvefen.security.Subject;
import com.obvefen.space.util.SpaceUtil;
import com.galranex.cache.SpaceHolder;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.FormWidth;
import com.galranex.forms.space.Space;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.util.CacheUtil;
import com.galranex.util.UUIDGenerator;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.io.FilenameUtils;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Reads (GET) and changes (POST) one part of the editing copy of a space: the menu, the left,
 * bottom or home content, the logo, or (no item) its properties. The changes are kept with the
 * copy until the space editor commits them.
 */
public class SpaceEditResource extends Resource {

    /**
     * Each value selects one branch in both handlers; a constructor argument of null stands for
     * the properties and has no constant here.
     */
    public enum Items {
        Menu, Left, Bottom, Home, Logo
    }

    /**
     * The item is captured by both anonymous handlers, so one instance always serves the same
     * part.
     */
    public SpaceEditResource(final Items item) {

        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                // GET also goes through getEditingSpace, so merely reading a part creates and
                // caches an editing copy when none exists yet.
                Space space = getEditingSpace(request).getValue((User) request.getAttribute("com.galranex.forms.user.User"));
                String value;
                // With no item GET returns only the name, while POST for the same resource updates
                // the whole set of properties in updateProperties.
                if (item == null) {
                    value = space.getName();
                } else {
                    switch (item) {
                        case Menu:
                            value = space.getMenu();
                            break;
                        case Left:
                            value = SpaceUtil.getLeftContent(space);
                            break;
                        case Bottom:
                            value = SpaceUtil.getBottomContent(space);
                            break;
                        case Home:
                            value = SpaceUtil.getHomeContent(space);
                            break;
                        // Only Logo reaches default; only the file name of the stored temporary
                        // path is returned, e.g. "a/b/logo.png" gives "logo.png", and no logo
                        // gives an empty body.
                        default:
                            value = space.getLogoTmpUrl() == null ? null : FilenameUtils.getName(space.getLogoTmpUrl());
                            break;
                    }
                }
                response.setContentType("text/plain; charset=utf-8");
                response.setHeader("Cache-control", "no-cache");
                // A null value is written as an empty body, so the client cannot tell a missing
                // part from an empty one.
                response.getOutputStream().write((value == null ? "" : value).getBytes("utf-8"));
            }
        });

        handle("POST", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                User user = (User) request.getAttribute("com.galranex.forms.user.User");
                SpaceHolder holder = getEditingSpace(request);
                Space space = holder.getValue(user);
                if (item == null) {
                    updateProperties(request, user, space);
                } else {
                    // The content items take the "value" parameter as is; a missing parameter sets
                    // the field to null. Logo ignores it and reads a multipart body instead.
                    String value = request.getParameter("value");
                    switch (item) {
                        case Menu:
                            space.setMenu(value);
                            break;
                        case Left:
                            space.setLeftcontent(value);
                            break;
                        case Bottom:
                            space.setBottomcontent(value);
                            break;
                        case Home:
                            space.setHomecontent(value);
                            break;
                        case Logo:
                            // uploadLogo returns null when the request has no non-empty file part,
                            // which clears the temporary logo.
                            space.setLogoTmpUrl(uploadLogo(request));
                            break;
                    }
                }
                // Every POST branch, properties included, ends here and stores the changed holder
                // back through the collection manager before answering.
                holder.update(CollectionManager.get());
                // 204 with no body; the client reads the new value back with GET if it needs it.
                response.setStatus(HttpServletResponse.SC_NO_CONTENT);
            }
        });
    }

    /**
     * The holder of the subject's editing copy of the space, made from the space when there is
     * none yet.
     */
    private static SpaceHolder getEditingSpace(HttpServletRequest request) {
        // Tenant, user and space are request attributes set before this resource runs; a missing
        // tenant or space fails with a NullPointerException at getId.
        Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
        User user = (User) request.getAttribute("com.galranex.forms.user.User");
        Space space = (Space) request.getAttribute("com.galranex.forms.space.Space");
        Subject subject = AuthUtil.getCurrentSubject(request);
        // The cache key is the subject together with the tenant and space ids, so each subject
        // edits its own copy of the same space.
        SpaceHolder holder = CollectionManager.get().get(subject, SpaceHolder.class, tenant.getId(), space.getId());
        // A holder that exists but has no value for this user is treated like a missing one and
        // replaced.
        if (holder == null || holder.getValue(user) == null) {
            // EcoreUtil.copy makes a deep copy of the EMF object, so edits never reach the Space
            // held in the request attribute.
            holder = new SpaceHolder(EcoreUtil.copy(space), subject, tenant, user);
            CollectionManager.get().put(holder);
        }
        return holder;
    }

    /**
     * Every parameter is optional; a property whose parameter is absent keeps its value on the
     * copy.
     */
    private static void updateProperties(HttpServletRequest request, User user, Space space) {
        String name = request.getParameter("name");
        // Blank names are ignored and others are trimmed, e.g. "  Team " is stored as "Team".
        if (name != null && name.trim().length() > 0) {
            space.setName(name.trim());
        }
        String width = request.getParameter("width");
        // Only widths that FormWidth.get recognizes are applied; unknown text leaves the width
        // unchanged.
        if (width != null && FormWidth.get(width) != null) {
            space.setWidth(FormWidth.get(width));
        }
        String themeId = request.getParameter("theme");
        // The theme is cleared first, so an id that matches none of the user's themes, or an empty
        // id, leaves the space with no theme.
        if (themeId != null) {
            space.setTheme(null);
            for (Theme theme : user.getThemes()) {
                if (theme.getId().equals(themeId)) {
                    space.setTheme(theme);
                }
            }
        }
        // The style must exist before the style parameters below call getStyle; it is created even
        // when none of them is present.
        if (space.getStyle() == null) {
            space.setStyle(FormTypeFactory.eINSTANCE.createStyleType());
        }
        if (request.getParameter("colorScheme") != null) {
            // An empty colorScheme is stored as null, while the other style values below are
            // stored as sent, empty strings included.
            space.getStyle().setColorScheme(request.getParameter("colorScheme").length() > 0 ? request.getParameter("colorScheme") : null);
        }
        if (request.getParameter("customwidth") != null) {
            space.getStyle().setWidth(request.getParameter("customwidth"));
        }
        if (request.getParameter("height") != null) {
            space.getStyle().setHeight(request.getParameter("height"));
        }
        if (request.getParameter("mainwidth") != null) {
            space.setMainwidth(request.getParameter("mainwidth"));
        }
        if (request.getParameter("leftwidth") != null) {
            space.setLeftwidth(request.getParameter("leftwidth"));
        }
        if (request.getParameter("showLogin") != null) {
            // Boolean.parseBoolean gives true only for "true" in any case; any other text hides
            // the login.
            space.setShowLogin(Boolean.parseBoolean(request.getParameter("showLogin")));
        }
        // A negative blocks value is treated as 0 before flags are applied, and it is written back
        // even when neither left nor bottom is sent, so -1 becomes 0.
        int blocks = space.getBlocks() < 0 ? 0 : space.getBlocks();
        if (request.getParameter("left") != null) {
            blocks = Boolean.parseBoolean(request.getParameter("left")) ? SpaceUtil.setShowLeftBlock(blocks) : SpaceUtil.setHideLeftBlock(blocks);
        }
        if (request.getParameter("bottom") != null) {
            blocks = Boolean.parseBoolean(request.getParameter("bottom")) ? SpaceUtil.setShowBottomBlock(blocks) : SpaceUtil.setHideBottomBlock(blocks);
        }
        space.setBlocks(blocks);
    }

    /**
     * Keeps the uploaded logo in a temporary file until the space is committed; no file removes
     * the logo.
     */
    private static String uploadLogo(HttpServletRequest request) throws ServletException, IOException {
        // Only the first file part with content is used; form fields and empty file parts are
        // skipped.
        List<FileItem> items = Utilities.parseRequest(request);
        for (FileItem item : items) {
            if (!item.isFormField() && item.getSize() > 0) {
                // A fresh UUID directory per upload keeps equal file names apart, and
                // FilenameUtils.getName strips any client path, so "C:\img\logo.png" becomes
                // "logo.png".
                File logo = CacheUtil.getTempFile("/spaces/" + UUIDGenerator.generateUUID() + "/" + FilenameUtils.getName(item.getName()));
                logo.getParentFile().mkdirs();
                try {
                    item.write(logo);
                } catch (Exception e) {
                    // Any failure while writing the part is reported as a ServletException
                    // carrying the cause.
                    throw new ServletException("Could not store space logo", e);
                }
                // The absolute path is stored on the space; GET hands back only its last name.
                return logo.getAbsolutePath();
            }
        }
        return null;
    }
}
