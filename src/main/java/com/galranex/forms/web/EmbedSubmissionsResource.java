/*
 * Overrides only the iframe address. It uses the route's sibling submissions path, plus locale,
 * _themeId and _styleId copied from the request when present and non-empty.
 */
package com.galranex.forms.web;

import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

/**
 * Embeds the submissions view of the form or flow type this route is attached under.
 */
public class EmbedSubmissionsResource extends EmbedResource {

    @Override
    protected String getResourceUrl(HttpServletRequest rq) throws Exception {
        String url = getSiblingUrl(rq, "submissions") + "?embed=true";
        // Example: ?locale=de&_styleId=a b gives
        // .../submissions?embed=true&locale=de&_styleId=a+b, since URLEncoder encodes a space as a
        // plus.
        for (String name : new String[] { "locale", "_themeId", "_styleId" }) {
            String value = getParameter(rq, name, null);
            if (value != null) {
                url += "&" + name + "=" + URLEncoder.encode(value, "utf-8");
            }
        }
        return url;
    }
}
