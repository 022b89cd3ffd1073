/*
 * Handles one global schema, which an earlier filter has placed in the request under the
 * SchemaWrapper class name. GET forwards that wrapper to the schema page as the source object.
 * DELETE takes it out of the current user's schema list, tells the persister and answers 204 with
 * no body.
 */
package com.obvefen.xsd;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.user.User;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A global schema: GET shows it, DELETE removes it from the global schemas.
 */
public class GlobalSchemaResource extends Resource {

    /**
     * The forward target for GET; it is captured by the handler.
     */
    public GlobalSchemaResource(final String schemaPage) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                request.setAttribute("schema.global", Boolean.TRUE);
                // The wrapper becomes the page's source object only for the duration of the
                // forward.
                request.setAttribute(SaxonServlet.SOURCE_ATTR, request.getAttribute(SchemaWrapper.class.getName()));
                new Redirector(schemaPage).forward().handle(path, request, response);
                // Removed once the forward returns, so the source does not linger in the request
                // after this page has been rendered.
                request.removeAttribute(SaxonServlet.SOURCE_ATTR);
            }
        });
        handle("DELETE", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                User container = (User) request.getAttribute("com.galranex.forms.user.User");
                SchemaWrapper wrapper = (SchemaWrapper) request.getAttribute(SchemaWrapper.class.getName());
                // The in-memory list changes first; the persister is notified of the removal
                // afterwards.
                container.getSchemas().remove(wrapper);
                PersisterManager.getPersister().onRemoveSchemaWrapper(container, wrapper);
                response.setStatus(HttpServletResponse.SC_NO_CONTENT);
            }
        });
    }
}
