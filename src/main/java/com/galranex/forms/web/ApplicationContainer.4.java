package com.galranex.forms.web;
import com.obvefen.forms.pdf.SnapshotFactory;
import com.obvefen.http.HttpClientHolder;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceContainer;
import com.galranex.forms.core.ResourceException;
import com.galranex.forms.rule.util.RuleValidator;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.util.PersisterImpl;
import com.galranex.forms.submission.service.QueryParameters;
import com.galranex.forms.submission.util.IllegalSubmissionAccessException;
import com.galranex.forms.ui.util.ObvefenServletException;
import com.galranex.forms.ui.util.HttpInvokerImpl;
import com.galranex.forms.ui.util.UserAgents;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.User;
import com.galranex.forms.util.CacheUtil;
import com.galranex.forms.util.RuleObserver;
import com.galranex.util.SystemUtil;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping(path="/web")
public class ApplicationContainer extends ResourceContainer {

    public static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.ApplicationContainer");

    public static boolean usingHSQL = false;

    @RequestMapping(path = "/", method = RequestMethod.GET)
    protected String index() {
        return "redirect:/web/login";
    }

    private static int sessionMaxInactivityIntervalDefault = -1;

    @Override
    @RequestMapping(path = "/**", method = {RequestMethod.GET, RequestMethod.POST, RequestMethod.PUT,
            RequestMethod.DELETE})
    protected void service(HttpServletRequest rq, HttpServletResponse rs)
            throws ServletException, IOException {
        if (rq.getCharacterEncoding() == null) {
            rq.setCharacterEncoding("utf-8");
        }

        if (sessionMaxInactivityIntervalDefault == -1) {
            sessionMaxInactivityIntervalDefault = rq.getSession().getMaxInactiveInterval();
        }


        try {
            rq.setAttribute("obvefen.standalone", isStandalone());
            rq.setAttribute("appcues.enabled", isAppCuesEnabled());
            rq.setAttribute("obvefen.tours.enabled", isObvefenToursEnabled());
            rq.setAttribute("obvefen.tours.uri", getJsUrl(rq) + "/tours");
            rq.setAttribute("obvefen.tours.override.uri", getBaseUrl(rq) + "/obvefen/web/tour");
            rq.setAttribute("obvefen.tours.css.url", getCssUrl(rq));
            rq.setAttribute("obvefen.whatsnew.tourkey", getWhatsNewTourKey());
            String clearStylesheet = rq.getParameter("clear-stylesheet-cache");
            if (SystemUtil.isDevelopment() || (clearStylesheet != null && clearStylesheet.equals("yes"))) {
                Utilities.clearCache();
            }
            String clearStatic = rq.getParameter("clear-static-cache");
            if (SystemUtil.isDevelopment() || (clearStatic != null && clearStatic.equals("yes"))) {
                String staticCache = CacheUtil.getTempFile("/cache/static/").getAbsolutePath();
                CacheUtil.clearCache(staticCache);
            }
            String clearForms = rq.getParameter("clear-forms-cache");
            if (SystemUtil.isDevelopment() || (clearForms != null && clearForms.equals("yes"))) {
                String formsCache = CacheUtil.getTempFile("/cache/forms/").getAbsolutePath();
                CacheUtil.clearCache(formsCache);
            }
            String clearLocales = rq.getParameter("clear-locales-cache");
            if (SystemUtil.isDevelopment() || (clearLocales != null && clearLocales.equals("yes"))) {
                ObvefenLocaleResolver.clearCache();
            }
            String ruleDebug = rq.getParameter("rule-debug");
            if (ruleDebug != null && ruleDebug.length() > 0) {
                RuleObserver.setLogLevel(ruleDebug);
            }
            String ruleTimeout = rq.getParameter("rule-timeout");
            if (ruleTimeout != null && ruleTimeout.length() > 0) {
                RuleObserver.setTimeout(Long.parseLong(ruleTimeout));
            }
            String ruleValidationTimeout = rq.getParameter("rule-validation-timeout");
            if (ruleValidationTimeout != null && ruleValidationTimeout.length() > 0) {
                RuleValidator.setValidationTimeout(Long.parseLong(ruleValidationTimeout));
            }

            if (UserAgents.isPhone(null, rq)) {
                rq.setAttribute("obvefen.phone", true);
            }
            if (UserAgents.isTablet(null, rq)) {
                rq.setAttribute("obvefen.phone", true);
                rq.setAttribute("obvefen.tablet", true);
            }

            rq.setAttribute ("obvefen.site.base.url", getContextParam ("obvefen.site.base.url",""));
            rq.setAttribute ("obvefen.page.title", getContextParam ("obvefen.page.title",""));
            rq.setAttribute ("obvefen.css.url", getContextParam ("obvefen.css.url",""));
            rq.setAttribute ("obvefen.home.url", getContextParam ("obvefen.home.url",""));
            rq.setAttribute ("obvefen.logo.url", getContextParam ("obvefen.logo.url",""));
            rq.setAttribute ("obvefen.docs.url", getContextParam ("obvefen.docs.url",""));
            rq.setAttribute ("obvefen.install.docs.url", getContextParam ("obvefen.install.docs.url",""));
            rq.setAttribute ("obvefen.upgrade.docs.url", getContextParam ("obvefen.upgrade.docs.url",""));
            rq.setAttribute ("obvefen.upgrade.trouble.shooting.docs.url", getContextParam ("obvefen.upgrade.trouble.shooting.docs.url",""));
            rq.setAttribute ("obvefen.help.url", getContextParam ("obvefen.help.url",""));
            rq.setAttribute ("obvefen.product.name", getContextParam ("obvefen.product.name",""));
            rq.setAttribute ("obvefen.copyright", getContextParam ("obvefen.copyright",""));
            rq.setAttribute ("obvefen.license.url", getContextParam ("obvefen.license.url",""));
            rq.setAttribute ("obvefen.downloads.menu", getContextParam ("obvefen.downloads.menu",""));
            rq.setAttribute ("obvefen.templates.menu", getContextParam ("obvefen.templates.menu",""));
            rq.setAttribute ("obvefen.contact.url", getContextParam ("obvefen.contact.url",""));
            rq.setAttribute ("obvefen.contact.menu", getContextParam ("obvefen.contact.menu",""));
            rq.setAttribute ("obvefen.contact.email", getContextParam ("obvefen.contact.email",""));
            rq.setAttribute ("obvefen.version", getContextParam ("obvefen.version",""));
            rq.setAttribute ("obvefen.revision", getObvefenRevision() != null ? getObvefenRevision() : "");
            rq.setAttribute ("obvefen.oem.branding.class", getContextParam ("obvefen.oem.branding.class",""));
            rq.setAttribute ("obvefen.designer.showPageBreaks", getContextParam ("obvefen.designer.showPageBreaks", "false"));
            rq.setAttribute ("obvefen.submission.maxresults", QueryParameters.getDefaultMaxResults());
            rq.setAttribute("obvefen.embedded.formviewer", 
            		getContextParam("obvefen.embedded.formviewer", Boolean.FALSE.toString().toLowerCase()));
            rq.setAttribute ("obvefen.license.manager.url", getContextParam ("obvefen.license.manager.url",""));
            rq.setAttribute("snapshotFormats", SnapshotFactory.getSupportedFormats());
            if (usingHSQL) {
                rq.setAttribute("usingHSQL", true);
            }
            URI extUri = getFormsServerExternalUrl();
            if (extUri != null) {
                rq.setAttribute("obvefen.forms.server.external.url", extUri.toString());
            }
            rq.setAttribute("css-url", getCssUrl(rq));
            rq.setAttribute("js-url", getJsUrl(rq));
            rq.setAttribute("obvefen-ui-url", getObvefenUiUrl(rq));
            rq.setAttribute("images-url", getCssUrl(rq) + "/images");
            rq.setAttribute ("obvefen.submission.disabled", getContextParam ("obvefen.submission.disabled","false"));

            HttpClientHolder old = HttpClientHolder.get();
            HttpClientHolder h = (old);
            if (h == null) {
                h = HttpClientHolder.set (new HttpClientHolder ());
                h.setProtocol(getProtocol(rq));
                h.setLocalHost(getHost(rq));
                h.setLocalPort(getPort(rq));
                setHttpClientCookies(rq);
            }

            HttpInvokerImpl.setCurrentRequest(rq);
            HttpInvokerImpl.setCurrentResponse(rs);

            Users.getInstance().reloadInvalidResources();   // reloads user resources that are no longer valid

            try {
                super.service(rq, rs);
            } finally {
                HttpClientHolder.set(old);
                HttpInvokerImpl.setCurrentRequest(null);
                HttpInvokerImpl.setCurrentResponse(null);
            }

        } catch (ResourceException e) {
            //If the client (embedded formviewer?) can't handle redirects and HTML/XML error could result in a
            //JS syntax error, just report the error and send back a 500.
            if (isFormsClientRequest(rq)) {
                LOGGER.error("Application Error", e);
                rs.setStatus(500);
                e.printStackTrace(rs.getWriter());
            } else if (!rs.isCommitted()) {
                sendError (rq, rs, e, e.getTitle());
            } else {
                LOGGER.error("Application Error", e);
            }
        } catch (Throwable e) {
            //If the client (embedded formviewer?) can't handle redirects and HTML/XML error could result in a
            //JS syntax error, just report the error.
            if (isFormsClientRequest(rq)) {
                LOGGER.error("Application Error", e);
                rs.setStatus(500);
                e.printStackTrace(rs.getWriter());
            } else if (!rs.isCommitted()) {
                sendError (rq, rs, e, "Application Error");
            } else {
                LOGGER.error("Application Error", e);
            }
        } finally {
            ((PersisterImpl)PersisterManager.getPersister()).assertNotInTransaction();
            if ("true".equals(rq.getParameter("invalidate")) && rq.getSession(false) != null) {
                rq.getSession(false).invalidate();
            }
        }
    }

    private void sendError(HttpServletRequest rq, HttpServletResponse rs, Throwable e, String title)
            throws ServletException, IOException {

        // identify requests made from Inline Form Viewer and set js response accordingly
        if (sendJSError(rq, rs, e.getMessage(), title)) {
            return;
        }

        if (e instanceof IllegalSubmissionAccessException || e instanceof ObvefenServletException) {
            LOGGER.error("Error processing " + rq.getContextPath() + rq.getServletPath() + (rq.getPathInfo() != null ? rq.getPathInfo() : "") + '?' + rq.getQueryString() + e.getMessage());
        } else {
            LOGGER.error("Application error processing " + rq.getContextPath() + rq.getServletPath() + (rq.getPathInfo() != null ? rq.getPathInfo() : "") + '?' + rq.getQueryString(), e);
        }
        rq.setAttribute("obvefen.app.error.title", title);
        rq.setAttribute("obvefen.app.error.message", e.getMessage());
        if (e instanceof ServletException) {
            ServletException se = (ServletException) e;
            if (se.getRootCause() != null) {
                rs.setStatus(500);
                rs.setHeader("obvefen.app.error.message", se.getRootCause().getLocalizedMessage());
                rs.setHeader("obvefen.app.error", "true");
            } else {
                rs.setStatus(500);
                rs.setHeader("obvefen.app.error.message", se.getLocalizedMessage());
                rs.setHeader("obvefen.app.error", "true");
            }
        } else {
            rs.setHeader("obvefen.app.error", "true");
            rs.setHeader("obvefen.app.error.message", e.getCause() != null ? e.getCause().getLocalizedMessage()  : e.getLocalizedMessage());
            rs.setStatus(500);
        }
        new Redirector("/WEB-INF/xsl/app/appError.xsl").handle(rq.getPathInfo(), rq, rs);
    }

    private boolean sendJSError(HttpServletRequest rq, HttpServletResponse rs, String message, String title)
                                       throws ServletException, IOException {

        String pathInfo = rq.getPathInfo();
        if ( isJSPathInfo(pathInfo) ) {

            StringBuilder sb = new StringBuilder();

            sb.append("(function(){");
            sb.append("document.write(\"");

            sb.append("<div class='errorBox message-box'>");
            sb.append("<h3>");
            sb.append(escapeForJsHtml(title));
            sb.append("</h3>");
            sb.append("<p>");
            sb.append(escapeForJsHtml(message));
            sb.append("</p>");
            sb.append("</div>");

            sb.append("\");");
            sb.append("})();");

            rs.getWriter().write(sb.toString());
            return true;
        }
        return false;
    }

    /**
     * Escapes text so it can be written as HTML content inside a double-quoted JS string.
     */
    private static String escapeForJsHtml(String text) {
        String value = String.valueOf(text);
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            switch (ch) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\u2028': out.append("\\u2028"); break;
                case '\u2029': out.append("\\u2029"); break;
                default: out.append(ch);
            }
        }
        return out.toString();
    }

    private boolean isJSPathInfo(String pathInfo) {
        if (pathInfo != null && pathInfo.contains("/embed") )  {
            return true;
        }
        return false;
    }

    /**
     * Copies the cookies of the inbound request onto the current HTTP client holder
     * so that outbound requests carry them.
     */
    private void setHttpClientCookies(HttpServletRequest rq) {
        if (rq.getCookies() != null) {
            if (LOGGER.isTraceEnabled()) {
                for (Cookie c : rq.getCookies()) {
                    LOGGER.trace("Found '" + c.getName() + "' cookie for path: " + rq.getPathInfo());
                }
            }
            List<org.apache.http.cookie.Cookie> cookies = new ArrayList<org.apache.http.cookie.Cookie>(1);
            for (Cookie c : rq.getCookies()) {
                BasicClientCookie cookie = new BasicClientCookie(c.getName(), c.getValue());
                cookie.setPath(c.getPath());
                cookie.setDomain(c.getDomain());
                // turn the relative max age into an absolute expiry time
                cookie.setExpiryDate(new Date((c.getMaxAge() * 1000) + System.currentTimeMillis()));
                cookie.setSecure(c.getSecure());
                cookies.add(cookie);
            }
            // Only set cookies if we have any
            if (!cookies.isEmpty()) {
                HttpClientHolder.get().setCookies(cookies.toArray(new org.apache.http.cookie.Cookie[0]));
            }
        }
    }

    /**
     * Removes all applications of a transient user.
     */
    public static void doLogout(User u) {
        if (u != null && u.isTransient()) {
            for (int i = u.getApplications().size(); i > 0; i--){
                u.getApplications().remove(i - 1);
            }
        }
    }
}
