/*
 * Handles one schema of an application; earlier filters must have put both the application and the
 * wrapper into the request. Both handlers ask the schema service which types of the application
 * use the wrapper. GET hands that list to the page as schema.usedBy, next to the wrapper as the
 * source object. DELETE refuses with 409 while the list is non-empty; otherwise it removes the
 * wrapper from the application, notifies the persister and answers 204.
 */
package com.obvefen.xsd;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.core.Type;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.user.Application;
import com.galranex.forms.xsd.util.SchemaService;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A schema of an application: GET shows it with the forms and flows bound to it, DELETE removes
 * it when none is.
 */
public class SchemaWrapperResource extends Resource {

    public SchemaWrapperResource(final String schemaPage) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Application app = (Application) request.getAttribute("com.galranex.forms.user.Application");
                SchemaWrapper wrapper = (SchemaWrapper) request.getAttribute(SchemaWrapper.class.getName());
                // Computed again on every GET, so the page always shows the forms and flows that
                // use the schema at that moment.
                request.setAttribute("schema.usedBy", SchemaService.isSchemaWrapperUsedInApplication(app, wrapper));
                request.setAttribute(SaxonServlet.SOURCE_ATTR, wrapper);
                new Redirector(schemaPage).forward().handle(path, request, response);
                // Removed after the forward so the source object ends with this page's rendering.
                request.removeAttribute(SaxonServlet.SOURCE_ATTR);
            }
        });
        handle("DELETE", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Application app = (Application) request.getAttribute("com.galranex.forms.user.Application");
                SchemaWrapper wrapper = (SchemaWrapper) request.getAttribute(SchemaWrapper.class.getName());
                List<Type> usedBy = SchemaService.isSchemaWrapperUsedInApplication(app, wrapper);
                // For example, two forms and one flow give "The schema is used by 3 form(s) or
                // flow(s)"; nothing is removed and the persister is not called.
                if (!usedBy.isEmpty()) {
                    response.sendError(HttpServletResponse.SC_CONFLICT,
                            "The schema is used by " + usedBy.size() + " form(s) or flow(s) and cannot be deleted.");
                    return;
                }
                // The application's list changes first; the persister is notified of the removal
                // afterwards.
                app.getSchemas().remove(wrapper);
                PersisterManager.getPersister().onRemoveSchemaWrapper(app, wrapper);
                response.setStatus(HttpServletResponse.SC_NO_CONTENT);
            }
        });
    }
}
