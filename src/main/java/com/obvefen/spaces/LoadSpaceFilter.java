/*
 * Resolves the space a request addresses before the rest of the filter chain runs. The space id is
 * read from a configurable request attribute and matched among the user's spaces, and the space's
 * stored details are loaded on first use. A missing space gets the error page with a translated
 * message. Otherwise the subject's cached editing copy replaces the space for every method but
 * DELETE. The chosen space is set on the request and put in the logging MDC under space_id while
 * the chain runs.
 */
package com.obvefen.spaces;

import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.security.Subject;
import com.galranex.cache.SpaceHolder;
import com.galranex.forms.core.Filter;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.FormWidth;
import com.galranex.forms.space.Space;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.util.MDCUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Loads the space of the user named by the space id attribute (with its details on first use, or
 * the subject's editing copy of it) into the "com.galranex.forms.space.Space" attribute.
 */
public class LoadSpaceFilter extends Filter {

    /**
     * Name of the request attribute that holds the space id, read on every request.
     */
    private final String spaceIdAttribute;
    private final Redirector errorPage;

    public LoadSpaceFilter(String spaceIdAttribute, Redirector errorPage) {
        this.spaceIdAttribute = spaceIdAttribute;
        this.errorPage = errorPage;
    }

    @Override
    protected void handle(String path, HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
        // A missing user attribute makes findSpace throw NullPointerException.
        User user = (User) request.getAttribute("com.galranex.forms.user.User");
        String spaceId = (String) request.getAttribute(spaceIdAttribute);

        Space space = findSpace(user, spaceId);
        if (space == null) {
            // The locale parameter picks the language of the error title and message. The chain
            // stops here, so later filters never see a missing space.
            String locale = request.getParameter("locale");
            request.setAttribute("obvefen.app.error.title", ObvefenLocaleResolver.translate(locale, "Error"));
            request.setAttribute("obvefen.app.error.message",
                    ObvefenLocaleResolver.translate(locale, "The space does not exist or is not accessible."));
            errorPage.handle(path, request, response);
            return;
        }
        Subject subject = AuthUtil.getCurrentSubject(request);
        if (subject != null) {
            // The editing copy is cached per subject under the tenant and space id, and the holder
            // resolves it for this user.
            SpaceHolder holder = CollectionManager.get().get(subject, SpaceHolder.class, tenant.getId(), spaceId);
            Space editing = holder == null ? null : holder.getValue(user);
            // a space is deleted itself, not its editing copy
            if (editing != null && !"DELETE".equals(request.getMethod())) {
                space = editing;
            }
        }

        // MDCUtil.set returns the previous value, which the finally block restores so later
        // logging on this thread carries the right space id.
        String oldSpaceId = MDCUtil.set("space_id", spaceId);
        try {
            request.setAttribute("com.galranex.forms.space.Space", space);
            super.handle(path, request, response);
        } finally {
            MDCUtil.reset("space_id", oldSpaceId);
        }
    }

    /**
     * The space of the user, its details read from the database the first time (blocks -1 marks a
     * space loaded by id and name only).
     */
    static Space findSpace(User user, String spaceId) {
        // Matching is by exact id, so a null spaceId matches nothing and gives null.
        for (Space space : user.getSpaces()) {
            if (space.getId().equals(spaceId)) {
                // Details are loaded once, because loadDetails replaces the -1 blocks value. If no
                // detail row is found, blocks stays -1 and the next call queries again.
                if (space.getBlocks() == -1) {
                    loadDetails(user, space);
                }
                return space;
            }
        }
        return null;
    }

    private static void loadDetails(User user, Space space) {
        // The detail array is positional: 0 blocks, 1 theme id, 2 menu, 3 left content, 4 home
        // content, 5 width, 6 and 7 style width and height, 8 left width, 9 main width, 10
        // version, 11 bottom content, 12 logo url, 13 colour scheme.
        String[] detail = UserDBUtil.getSpaceDetail(space.getId(), space.getOwner(), space.getTenant());
        if (detail == null) {
            return;
        }
        // Integer.parseInt here and Integer.valueOf below throw NumberFormatException on a null or
        // non-numeric entry.
        space.setBlocks(Integer.parseInt(detail[0]));
        // A theme is set only when one of the user's themes has the stored id; an unknown id keeps
        // the current theme.
        for (Theme theme : user.getThemes()) {
            if (theme.getId().equals(detail[1])) {
                space.setTheme(theme);
            }
        }
        space.setMenu(detail[2]);
        space.setLeftcontent(detail[3]);
        space.setHomecontent(detail[4]);
        // An unrecognized width name keeps the current width.
        if (detail[5] != null && FormWidth.get(detail[5]) != null) {
            space.setWidth(FormWidth.get(detail[5]));
        }
        // The style is created when missing because the width, height and colour scheme below are
        // stored on it.
        if (space.getStyle() == null) {
            space.setStyle(FormTypeFactory.eINSTANCE.createStyleType());
        }
        space.getStyle().setWidth(detail[6]);
        space.getStyle().setHeight(detail[7]);
        space.setLeftwidth(detail[8]);
        space.setMainwidth(detail[9]);
        space.setVersion(Integer.valueOf(detail[10]));
        space.setBottomcontent(detail[11]);
        space.setLogoTmpUrl(detail[12]);
        space.getStyle().setColorScheme(detail[13]);
    }
}
