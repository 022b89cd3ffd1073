/*
 * Resolves a wrapper id to a schema wrapper. It looks first in the request's application, when
 * there is one, and then among the global user's schemas. The wrapper found is stored under the
 * SchemaWrapper class name for the filters and resources below; an id found in neither place
 * answers 404 and stops the chain.
 */
package com.obvefen.xsd;

import com.galranex.forms.core.Filter;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.user.Application;
import com.galranex.forms.web.ApplicationContainer;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Loads the schema wrapper named by the id attribute, from the schemas of the application or else
 * from the global schemas, into the "com.galranex.forms.storage.SchemaWrapper" attribute.
 */
public class LoadSchemaWrapperFilter extends Filter {

    private final String wrapperIdAttribute;

    /**
     * The name of the request attribute holding the wrapper id.
     */
    public LoadSchemaWrapperFilter(String wrapperIdAttribute) {
        this.wrapperIdAttribute = wrapperIdAttribute;
    }

    @Override
    protected void handle(String path, HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        Application app = (Application) request.getAttribute("com.galranex.forms.user.Application");
        String wrapperId = (String) request.getAttribute(wrapperIdAttribute);
        // With no application attribute the lookup goes straight to the global schemas. When an
        // application wrapper and a global wrapper share an id, the application's one wins.
        SchemaWrapper wrapper = app == null ? null : FormsService.getSchemaWrapper(app, wrapperId);
        if (wrapper == null) {
            wrapper = FormsService.getSchemaWrapper(ApplicationContainer.getGlobalUser(), wrapperId);
        }
        if (wrapper == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "Schema not found for id: " + wrapperId);
            return;
        }
        // The resources and LoadSchemaFilter further down read the wrapper from this attribute.
        request.setAttribute(SchemaWrapper.class.getName(), wrapper);
        super.handle(path, request, response);
    }
}
