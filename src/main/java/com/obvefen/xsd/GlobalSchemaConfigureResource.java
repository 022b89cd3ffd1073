/*
 * Edits the service list of a schema wrapper that is already on the request. GET exposes the
 * wrapper as the XSL source and forwards to the configure page. POST rebuilds the list from four
 * parallel parameter arrays matched by index, saves the wrapper for the requesting user and
 * redirects back to GET.
 */
package com.obvefen.xsd;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.document.type.HttpMethods;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.storage.ServiceInfo;
import com.galranex.forms.storage.StorageFactory;
import com.galranex.forms.user.User;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The services of a global schema: for each global element, the URI it is read from and written
 * to, with the HTTP methods. GET shows them, POST replaces them ("globalElementName", "uri",
 * "readMethod", "writeMethod", one value per service).
 */
public class GlobalSchemaConfigureResource extends Resource {

    public GlobalSchemaConfigureResource(final Redirector configurePage) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                SchemaWrapper wrapper = (SchemaWrapper) request.getAttribute(SchemaWrapper.class.getName());
                // The wrapper is the Saxon source only for the duration of the forward and is
                // removed afterwards, so the attribute does not outlive the page rendering.
                request.setAttribute(SaxonServlet.SOURCE_ATTR, wrapper);
                request.setAttribute("serviceInfos", wrapper.getServiceInfos());
                configurePage.handle(path, request, response);
                request.removeAttribute(SaxonServlet.SOURCE_ATTR);
            }
        });
        handle("POST", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                User container = (User) request.getAttribute("com.galranex.forms.user.User");
                SchemaWrapper wrapper = (SchemaWrapper) request.getAttribute(SchemaWrapper.class.getName());
                String[] names = request.getParameterValues("globalElementName");
                String[] uris = request.getParameterValues("uri");
                String[] readMethods = request.getParameterValues("readMethod");
                String[] writeMethods = request.getParameterValues("writeMethod");
                // The existing services are cleared before the loop, so a POST with no names
                // leaves an empty list and saves it.
                wrapper.getServiceInfos().clear();
                for (int i = 0; names != null && i < names.length; i++) {
                    // Rows are matched by position, with row i using names[i], uris[i] and the
                    // i-th methods, and a row with a missing or blank URI is dropped; for example,
                    // names [a, b] with uris ["x", " "] keep only a.
                    if (uris == null || i >= uris.length || uris[i].trim().length() == 0) {
                        continue;
                    }
                    ServiceInfo info = StorageFactory.eINSTANCE.createServiceInfo();
                    info.setGlobalElementName(names[i]);
                    // The URI is stored trimmed, while the element name is stored as sent.
                    info.setUri(uris[i].trim());
                    info.setReadMethod(method(readMethods, i));
                    info.setWriteMethod(method(writeMethods, i));
                    wrapper.getServiceInfos().add(info);
                }
                // Saves against the user from the request attribute before redirecting to the
                // relative "configure" path.
                PersisterManager.getPersister().save(container, wrapper);
                response.sendRedirect("configure");
            }
        });
    }

    private static HttpMethods method(String[] methods, int i) {
        // A missing array, a short array, or a name that HttpMethods.get does not recognise gives
        // NULL_LITERAL instead of null.
        HttpMethods method = methods != null && i < methods.length ? HttpMethods.get(methods[i]) : null;
        return method != null ? method : HttpMethods.NULL_LITERAL;
    }
}
