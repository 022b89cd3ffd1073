/*
 * Embeds a form by fetching its markup with XMLHttpRequest and injecting it into a page element
 * instead of creating an iframe. getResourceUrl accepts only a url under this server's base URL
 * and appends the embed flags. embedJavascriptResource builds the script, and the GET handler
 * inherited from EmbedResource calls it.
 */
package com.galranex.forms.web;

import com.galranex.util.UUIDGenerator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

/**
 * Embeds a form of this server without an iframe: the script loads the form rendered with
 * _frameless=true into a div of the page and runs its scripts. The url parameter names the form.
 */
public class EmbedFormRawResource extends EmbedResource {

    @Override
    protected String getResourceUrl(HttpServletRequest rq) throws Exception {
        // Only a url that starts with the base URL followed by a slash passes. A missing url or
        // one pointing elsewhere raises IllegalArgumentException, which the inherited handler
        // wraps in a ServletException.
        String url = getParameter(rq, "url", null);
        String base = ApplicationContainer.generateUrl(rq, "");
        if (url == null || !url.startsWith(base + "/")) {
            throw new IllegalArgumentException("The url parameter must name a form of this server: " + url);
        }
        // Joins with ? or & depending on whether a query already exists: .../form/1 gives
        // .../form/1?embed=true&_frameless=true, and .../form/1?a=b gives
        // .../form/1?a=b&embed=true&_frameless=true.
        return url + (url.indexOf('?') < 0 ? "?" : "&") + "embed=true&_frameless=true";
    }

    @Override
    protected void embedJavascriptResource(HttpServletRequest rq, HttpServletResponse rs) throws Exception {
        // Without a container parameter a random id is made; no element has it yet, so the script
        // writes its own div with that id.
        String id = getParameter(rq, "container", "obvefen-form-" + UUIDGenerator.generateUUID());
        StringBuilder sb = new StringBuilder();
        sb.append("(function(){");
        // JSONObject.quote yields a quoted, escaped string literal, which the script uses as a
        // JavaScript string.
        sb.append("var id = ").append(JSONObject.quote(id)).append(";");
        sb.append("var c = document.getElementById(id);");
        sb.append("if (!c) { document.write('<div id=\"' + id + '\"></div>'); c = document.getElementById(id); }");
        sb.append("var x = new XMLHttpRequest();");
        sb.append("x.open('GET', ").append(JSONObject.quote(getResourceUrl(rq))).append(", true);");
        // withCredentials makes the browser send cookies with the request, so the fetched form is
        // requested with the visitor's session.
        sb.append("x.withCredentials = true;");
        sb.append("x.onload = function() {");
        sb.append("c.innerHTML = x.responseText;");
        sb.append("var s = c.getElementsByTagName('script');");
        sb.append("for (var i = 0; i < s.length; i++) {");
        sb.append("var n = document.createElement('script');");
        // Scripts inserted through innerHTML do not run, so each one is replaced by a newly
        // created script element. async=false keeps external scripts executing in their document
        // order.
        sb.append("if (s[i].src) { n.src = s[i].src; n.async = false; } else { n.text = s[i].text; }");
        sb.append("s[i].parentNode.replaceChild(n, s[i]);");
        sb.append("}");
        sb.append("};");
        sb.append("x.send();");
        sb.append("})();");
        rs.setContentType("text/javascript");
        rs.getWriter().write(sb.toString());
    }
}
