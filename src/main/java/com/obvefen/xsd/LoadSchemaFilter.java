/*
 * Resolves a schema id to one schema type inside the wrapper that an earlier filter placed in the
 * request under the SchemaWrapper class name. It scans the wrapper's schema types in order, stores
 * the first one whose id matches, and passes the request on to the rest of the chain. When none
 * matches it answers 404 and the chain stops.
 */
package com.obvefen.xsd;

import com.galranex.forms.core.Filter;
import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.storage.SchemaWrapper;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Loads the schema of the loaded schema wrapper named by the id attribute into the
 * "com.galranex.forms.document.type.xsdtype.XSDSchemaType" attribute.
 */
public class LoadSchemaFilter extends Filter {

    /**
     * The name of the request attribute that carries the id, such as one filled by a path pattern
     * of a mapper.
     */
    private final String schemaIdAttribute;

    public LoadSchemaFilter(String schemaIdAttribute) {
        this.schemaIdAttribute = schemaIdAttribute;
    }

    @Override
    protected void handle(String path, HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        SchemaWrapper wrapper = (SchemaWrapper) request.getAttribute(SchemaWrapper.class.getName());
        String schemaId = (String) request.getAttribute(schemaIdAttribute);
        for (XSDSchemaType schemaType : wrapper.getSchemaType()) {
            // Null entries in the list are skipped.
            if (schemaType != null && schemaId.equals(schemaType.getId())) {
                request.setAttribute(XSDSchemaType.class.getName(), schemaType);
                // The chain continues only on a match; the return keeps the 404 below from also
                // being sent.
                super.handle(path, request, response);
                return;
            }
        }
        response.sendError(HttpServletResponse.SC_NOT_FOUND, "Schema not found for id: " + schemaId);
    }
}
