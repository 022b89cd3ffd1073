/*
 * Builds a tag cloud by running a JPQL query directly on the entity manager of TemplatesService.
 * The result goes to the injected Redirector as a request attribute for rendering.
 */
package com.obvefen.gallery;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.submission.service.TemplatesService;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Query;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The tag cloud of the public template gallery: each tag of the available public templates with
 * the number of templates carrying it.
 */
public class GalleryTagsResource extends ResourceBean {

    @Autowired
    private TemplatesService templatesService;

    public GalleryTagsResource(final Redirector page) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                // Each row is a tag and the number of public, available templates joined to it,
                // with rows ordered by tag.
                Query query = templatesService.getEntityManager().createQuery("select tag, count(t) from InstallableTemplate t "
                        + "join t.tags tag where t.public = TRUE and t.available = TRUE group by tag order by tag");
                // A LinkedHashMap keeps the query's order for the view; when there are no tags,
                // the attribute is an empty map.
                Map<String, Long> tags = new LinkedHashMap<String, Long>();
                for (Object row : (List<?>) query.getResultList()) {
                    Object[] values = (Object[]) row;
                    // JPQL count yields a Long, which is why the second value is cast that way.
                    tags.put((String) values[0], (Long) values[1]);
                }
                request.setAttribute("gallery.tags", tags);
                page.handle(path, request, response);
            }
        });
    }
}
