/*
 * Serves the list of global schemas through two handlers that the constructor registers. GET
 * forwards to the upload page when edit=true; otherwise it puts the user's schema list into the
 * request and forwards to the list page. POST parses the multipart body and reads the file part as
 * an XSD through an EMF resource in a temporary resource set. On success it wraps the schema
 * through the schema service, marks the wrapper global, adds it to the user's schemas, notifies
 * the persister and saves it, then redirects. Every failure forwards back to the upload page with
 * a message-error attribute instead of throwing.
 */
package com.obvefen.xsd;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.User;
import com.galranex.forms.xsd.util.SchemaService;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.io.FilenameUtils;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The global schemas, available to all applications: GET lists them (or, with edit=true, shows
 * the upload page); POST uploads an XSD ("schema-file", "name", "description") as a new global
 * schema.
 */
public class GlobalSchemaFactoryResource extends ResourceBean {

    /**
     * Used only to warn when an uploaded file cannot be read.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(GlobalSchemaFactoryResource.class);

    /**
     * Injected after the constructor has run; only the POST handler reads it, when a request
     * arrives, so it is not needed while the handlers are being registered.
     */
    @Autowired
    private SchemaService schemaService;

    /**
     * Both URLs are captured by the anonymous handlers and used as server-side forward targets
     * within the same request, not as client redirects.
     */
    public GlobalSchemaFactoryResource(final String listUrl, final String uploadUrl) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                // An earlier filter must have put the user into the request under this name; both
                // GET and POST work on that user's schema list.
                User container = (User) request.getAttribute("com.galranex.forms.user.User");
                // Any other value of edit, or none at all, falls through to the list page.
                if ("true".equals(request.getParameter("edit"))) {
                    new Redirector(uploadUrl).forward().handle(path, request, response);
                    return;
                }
                // The page receives the user's live schema list itself, together with a true
                // schema.global flag.
                request.setAttribute("schemas", container.getSchemas());
                request.setAttribute("schema.global", Boolean.TRUE);
                new Redirector(listUrl).forward().handle(path, request, response);
            }
        });
        handle("POST", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                User container = (User) request.getAttribute("com.galranex.forms.user.User");
                String name = null;
                String description = null;
                FileItem file = null;
                // Parts are matched by field name before the file check, and a repeated field
                // keeps its last value; any other non-form part becomes the file, so with several
                // file parts the last one wins.
                for (FileItem item : Utilities.parseRequest(request)) {
                    if ("name".equals(item.getFieldName())) {
                        name = item.getString("utf-8");
                    } else if ("description".equals(item.getFieldName())) {
                        description = item.getString("utf-8");
                    } else if (!item.isFormField()) {
                        file = item;
                    }
                }
                // A file part of size 0 is treated the same as a missing one, and the user is sent
                // back to the upload form.
                if (file == null || file.getSize() == 0) {
                    request.setAttribute("message-error", "Please choose the XSD file of the schema.");
                    new Redirector(uploadUrl).forward().handle(path, request, response);
                    return;
                }
                // getName drops any directory part that a client sends, so "C:\tmp\a.xsd" becomes
                // "a.xsd"; that bare name is both the resource URI and the stored file name.
                String fileName = FilenameUtils.getName(file.getName());
                XSDSchema schema;
                try (InputStream is = file.getInputStream()) {
                    ResourceSet rset = PersisterManager.getPersister().createTempResourceSet();
                    Resource rs = new XSDResourceImpl(URI.createURI(fileName));
                    // The resource joins the set before load, so the set's load options and
                    // context apply while the schema is parsed.
                    rset.getResources().add(rs);
                    rs.load(is, rset.getLoadOptions());
                    // A resource that parsed to nothing gives null, which is then reported the
                    // same way as a parse error.
                    schema = rs.getContents().isEmpty() ? null : (XSDSchema) rs.getContents().get(0);
                } catch (Exception e) {
                    LOGGER.warn("Could not read schema {}: {}", fileName, e.toString());
                    schema = null;
                }
                if (schema == null) {
                    request.setAttribute("message-error", "The uploaded file does not contain a valid XML schema.");
                    new Redirector(uploadUrl).forward().handle(path, request, response);
                    return;
                }
                XSDSchemaType schemaType = schemaService.wrapSchema(schema, name, description, fileName, fileName, container);
                // The wrapper is reached through eContainer, so this cast depends on wrapSchema
                // returning a schema type that is already contained in a SchemaWrapper.
                SchemaWrapper wrapper = (SchemaWrapper) schemaType.eContainer();
                // The global flag and the root type are set before the wrapper joins the list and
                // before the persister events, so both the listeners and the save see a complete
                // global wrapper.
                wrapper.setGlobal(true);
                wrapper.setRootSchemaType(schemaType);
                container.getSchemas().add(wrapper);
                PersisterManager.getPersister().onNewSchemaWrapper(container, wrapper);
                PersisterManager.getPersister().save(container, wrapper);
                // Redirect after POST, relative to the current URL, so that a browser reload
                // repeats a GET of the list rather than the upload.
                response.sendRedirect("schema");
            }
        });
    }
}
