/*
 * Base for the embed resources: a GET answers with a JavaScript snippet that places an iframe on
 * the host page. The handler calls embedJavascriptResource, which calls generateEmbed, which in
 * turn asks getResourceUrl for the iframe's address. Subclasses override getResourceUrl to point
 * at another page, or override the whole script method to embed differently. getSiblingUrl derives
 * the default address from the request's path info.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.util.UUIDGenerator;

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

/**
 * Answers GET with a script that embeds the resource this route is attached under (the path
 * without the trailing embed segment) in an iframe.
 */
public class EmbedResource extends Resource {

    public EmbedResource() {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                // Servlet and IO exceptions are rethrown unchanged and anything else from the
                // overridable methods is wrapped, because the handler may only throw those two
                // checked types.
                try {
                    embedJavascriptResource(request, response);
                } catch (ServletException e) {
                    throw e;
                } catch (IOException e) {
                    throw e;
                } catch (Exception e) {
                    throw new ServletException(e);
                }
            }
        });
    }

    /**
     * The request parameter, or defaultValue when it is absent (or empty and emptyIsNull).
     */
    public String getParameter(HttpServletRequest rq, String name, String defaultValue, boolean emptyIsNull) {
        String value = rq.getParameter(name);
        // An empty value counts as absent only when emptyIsNull is set; the three-argument
        // overload always sets it.
        if (value == null || (emptyIsNull && value.length() == 0)) {
            return defaultValue;
        }
        return value;
    }

    public String getParameter(HttpServletRequest rq, String name, String defaultValue) {
        return getParameter(rq, name, defaultValue, true);
    }

    /**
     * Absolute URL of the path this resource is attached under, with the last segment replaced by
     * the given one (none when null). E.g. ".../space/s1/embed" and null give ".../space/s1".
     */
    protected String getSiblingUrl(HttpServletRequest rq, String segment) {
        // Example: path info /public/space/s1/embed/ becomes /space/s1/embed/, then
        // /space/s1/embed, then /space/s1; with segment submissions it ends as
        // /space/s1/submissions. A path without any slash leaves an empty path.
        String p = rq.getPathInfo() != null ? rq.getPathInfo() : "";
        // Only a leading /public/ is cut, and the slash after it is kept so the path still starts
        // with one.
        if (p.startsWith("/public/")) {
            p = p.substring("/public".length());
        }
        // The trailing slash goes first; otherwise lastIndexOf would find that slash and drop
        // nothing but it.
        if (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        int i = p.lastIndexOf('/');
        p = i >= 0 ? p.substring(0, i) : "";
        if (segment != null) {
            p += "/" + segment;
        }
        return ApplicationContainer.generateUrl(rq, p);
    }

    /**
     * Only locale is passed on, URL-encoded; no other parameter of this request reaches the
     * iframe.
     */
    protected String getResourceUrl(HttpServletRequest rq) throws Exception {
        String url = getSiblingUrl(rq, null) + "?embed=true";
        String locale = getParameter(rq, "locale", null);
        if (locale != null) {
            url += "&locale=" + URLEncoder.encode(locale, "utf-8");
        }
        return url;
    }

    protected void embedJavascriptResource(HttpServletRequest rq, HttpServletResponse rs) throws Exception {
        rs.setContentType("text/javascript");
        rs.getWriter().write(generateEmbed(rq, rs));
    }

    /**
     * A script that writes the iframe where it runs, or appends it to the element named by the
     * container parameter.
     */
    protected String generateEmbed(HttpServletRequest rq, HttpServletResponse rs) throws Exception {
        // Every option has a default, so a bare script tag yields a 100% by 600px iframe with a
        // random id and automatic scrolling.
        String id = getParameter(rq, "frameId", "obvefen-embed-" + UUIDGenerator.generateUUID());
        String width = getParameter(rq, "width", "100%");
        String height = getParameter(rq, "height", "600px");
        String container = getParameter(rq, "container", null);
        String scrolling = getParameter(rq, "scrolling", "auto");

        StringBuilder sb = new StringBuilder();
        sb.append("(function(){");
        sb.append("var f = document.createElement('iframe');");
        // Every request value goes through JSONObject.quote, so it lands in the script as a string
        // literal.
        sb.append("f.id = ").append(JSONObject.quote(id)).append(";");
        sb.append("f.src = ").append(JSONObject.quote(getResourceUrl(rq))).append(";");
        sb.append("f.style.width = ").append(JSONObject.quote(width)).append(";");
        sb.append("f.style.height = ").append(JSONObject.quote(height)).append(";");
        sb.append("f.style.border = 'none';");
        sb.append("f.setAttribute('frameborder', '0');");
        sb.append("f.setAttribute('scrolling', ").append(JSONObject.quote(scrolling)).append(");");
        sb.append("f.setAttribute('allowtransparency', 'true');");
        // The container is looked up when the script runs; if no element has that id, the script
        // falls through to the document.write path.
        if (container != null) {
            sb.append("var c = document.getElementById(").append(JSONObject.quote(container)).append(");");
            sb.append("if (c) { c.appendChild(f); return; }");
        }
        // The div serves only to turn the iframe into markup through innerHTML, which
        // document.write then inserts where the script stands.
        sb.append("var d = document.createElement('div'); d.appendChild(f);");
        sb.append("document.write(d.innerHTML);");
        sb.append("})();");
        return sb.toString();
    }
}
