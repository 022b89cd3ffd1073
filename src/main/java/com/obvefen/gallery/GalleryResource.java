/*
 * Loads the data for one gallery page into request attributes and hands the request to the
 * injected Redirector, which produces the response. The categories, the current page of templates
 * and the total count come from TemplatesService. The parameters are stored back as attributes
 * after their defaults are applied, so the view sees the values that were actually used.
 */
package com.obvefen.gallery;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.submission.service.TemplatesService;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The public template gallery: its categories, and the page of available public templates of the
 * chosen category or search ("category", "search", "start", "limit").
 */
public class GalleryResource extends ResourceBean {

    private static final int PAGE_SIZE = 20;

    @Autowired
    private TemplatesService templatesService;

    public GalleryResource(final Redirector page) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                String category = request.getParameter("category");
                String search = request.getParameter("search");
                // priority is true only for the text "true" in any case; anything else, including
                // no parameter, is false.
                boolean priority = "true".equalsIgnoreCase(request.getParameter("priority"));
                int start = NumberUtils.toInt(request.getParameter("start"), 0);
                // start falls back to 0 and limit falls back to PAGE_SIZE when absent or not a
                // number; for example limit=abc gives 20.
                int limit = NumberUtils.toInt(request.getParameter("limit"), PAGE_SIZE);
                request.setAttribute("gallery.categories", templatesService.getInstallableTemplateCategories(true, true, false, null));
                request.setAttribute("gallery.templates",
                        templatesService.getInstallableTemplatesByCategoryAndSearch(category, search, true, true, priority, start, limit));
                // The count is taken without paging arguments, so it is the total number of
                // matches, not the size of the returned page.
                request.setAttribute("gallery.count",
                        templatesService.getCountInstallableTemplatesByCategoryAndSearch(category, search, true, true, priority, null, null));
                request.setAttribute("gallery.category", category);
                request.setAttribute("gallery.search", search);
                request.setAttribute("gallery.start", start);
                request.setAttribute("gallery.limit", limit);
                page.handle(path, request, response);
            }
        });
    }
}
