/*
 * Keeps the default iframe address of EmbedResource, the parent path with embed=true and an
 * optional locale, and also passes on _themeId and _styleId, URL-encoded.
 */
package com.galranex.forms.web;

import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

/**
 * Embeds the current subject's task list.
 */
public class EmbedTasksResource extends EmbedResource {

    @Override
    protected String getResourceUrl(HttpServletRequest rq) throws Exception {
        // The inherited URL already holds the embed=true query, so each added pair can safely
        // begin with &.
        String url = super.getResourceUrl(rq);
        for (String name : new String[] { "_themeId", "_styleId" }) {
            String value = getParameter(rq, name, null);
            if (value != null) {
                url += "&" + name + "=" + URLEncoder.encode(value, "utf-8");
            }
        }
        return url;
    }
}
