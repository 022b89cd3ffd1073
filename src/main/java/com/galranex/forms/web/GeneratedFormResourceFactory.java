/*
 * Handles the editor's requests to create a generated form mapping from an uploaded template file.
 * A GET with edit=true and action=new-gen-form stores the owning container's id in the "fgcId"
 * attribute and forwards to the new-form page. A POST with the same parameters parses the upload,
 * builds a FormGenerationMapping and hands the template to its FormGenerationAdapter. The mapping
 * is added to the container only if that succeeds. The POST then forwards to the response page
 * with "status" 0 for success, or 1 plus a "message".
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.document.mapping.FormGenerationContainer;
import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.document.mapping.MappingFactory;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.flow.formgen.FormGenerationAdapter;
import com.galranex.forms.flow.formgen.FormGeneratorException;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.util.FormsUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeneratedFormResourceFactory extends Resource {

    public final static Logger LOGGER = LoggerFactory.getLogger("com.obvefen.flows.GeneratedFormResourceFactory");

    public GeneratedFormResourceFactory(final String newGenFormUrl,
                                    final String genFormResponseUrl,
                                    final String applicationAttribute,
                                    final String flowAttribute,
                                    final String activityAttribute) {
        // Requests without edit=true get no body and no error; with edit=true, any action other
        // than new-gen-form gets 404.
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
                String edit = request.getParameter("edit");
                if ("true".equals(edit)) {
                    String action = request.getParameter("action");
                    if (!"new-gen-form".equals(action)) {
                        response.sendError(404);
                        return;
                    }

                    Form f = (Form) request.getAttribute("form");
                    Flow fl = (Flow) request.getAttribute(flowAttribute);
                    // A flow takes precedence, so inside a flow the id is the flow's id even when
                    // a form attribute is also set.
                    if(fl != null){
                        request.setAttribute("fgcId", fl.getId());
                    } else {
                        request.setAttribute("fgcId", f.getType().getId());
                    }
                    new Redirector(newGenFormUrl).forward().handle(path, request, response);
                }
            }
        });


        handle("POST", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
                String edit = request.getParameter("edit");
                if ("true".equals(edit)) {
                    String action = request.getParameter("action");
                    // Only form posts are handled; other content types, other actions or a missing
                    // edit=true fall through with no response written.
                    if ("new-gen-form".equals(action) && (request.getContentType().startsWith("multipart/form-data") || request.getContentType().startsWith("application/x-www-form-urlencoded"))) {
                        Form f = (Form) request.getAttribute("form");
                        Flow fl = (Flow) request.getAttribute(flowAttribute);
                        FormGenerationContainer fgc = null;
                        if(fl != null){
                            fgc = (FormGenerationContainer)fl.getType();
                        } else {
                            fgc = (FormGenerationContainer)f.getType();
                        }
                        // The same container object serves as the mapping owner and as the
                        // document type source, so the type must implement both interfaces.
                        DocumentTypeContainer dtc = (DocumentTypeContainer) fgc;

                        boolean hadFatalError = false;
                        // Starts at 0, so the response page sees success unless a later step sets
                        // it to 1.
                        request.setAttribute("status", 0);

                        String genFormName = null;

                        FormGenerationMapping fgm = MappingFactory.eINSTANCE.createFormGenerationMapping();
                        // Flattening is on by default and is turned off only by the
                        // genFormDontFlattenFields field below.
                        fgm.setFlattenFields(true);

                        boolean foundUploadTemplate = false;
                        String fileName = null;
                        InputStream is = null;
                        try {
                            List<FileItem> fileItems = Utilities.parseRequest(request, LOGGER);
                            for (FileItem item : fileItems) {
                                if (!item.isFormField()) {
                                    fileName = item.getName();
                                    // An empty name marks a file input left blank, which is
                                    // skipped.
                                    if (fileName != null && fileName.length() != 0) {
                                        // Keeps only the base name after the last forward or back
                                        // slash, since a client may send a full path; e.g.
                                        // "C:\forms\Order Form.docx" becomes "Order Form.docx". A
                                        // separator at index 0 is kept because of the index > 0
                                        // test.
                                        int index = fileName.lastIndexOf("/");
                                        if (index > 0) {
                                            fileName = fileName.substring(index + 1);
                                        }
                                        index = fileName.lastIndexOf("\\");
                                        if (index > 0) {
                                            fileName = fileName.substring(index + 1);
                                        }
                                        // Turn the base name into a valid QName, keeping the extension.
                                        int lastIndex = fileName.lastIndexOf('.');
                                        // A name without a dot, or one whose only dot comes first
                                        // such as ".docx", is left unchanged.
                                        if (lastIndex > 0) {
                                            String extension = fileName.substring(lastIndex);
                                            fileName = FormsUtil.toValidQName(fileName.substring(0, lastIndex));
                                            fileName = fileName + extension;
                                        }
                                        is = item.getInputStream();
                                        // Each non-empty file part replaces the stream, so when
                                        // several are sent the last one is used.
                                        if (is != null) {
                                            foundUploadTemplate = true;
                                        }
                                    }
                                } else {
                                    if (item.getFieldName().equals("genFormName")) {
                                        genFormName = item.getString("UTF-8");
                                        fgm.setName(genFormName);
                                    } else if (item.getFieldName().equals("genFormDontFlattenFields")) {
                                        String dontFlattenFields = item.getString("UTF-8");
                                        // The value "on", in any case, turns flattening off; any
                                        // other value keeps it on.
                                        fgm.setFlattenFields(dontFlattenFields == null || !"on".equalsIgnoreCase(dontFlattenFields));
                                    }
                                }
                            }

                            // A missing file is reported through status and message rather than an
                            // HTTP error, so the response page can show it.
                            if (!foundUploadTemplate) {
                                request.setAttribute("status", 1);
                                request.setAttribute("message", "Form template file is required.");
                                hadFatalError = true;
                            } else {

                                // A blank or absent genFormName falls back to the cleaned file
                                // name, extension included.
                                if (genFormName == null || genFormName.trim().length() == 0) {
                                    fgm.setName(fileName);
                                }

                                try {
                                    FormGenerationAdapter.get(fgm).setTemplate(dtc, fileName, is);
                                } catch (FormGeneratorException e) {
                                    request.setAttribute("status", 1);
                                    request.setAttribute("message", e.getMessage());
                                    hadFatalError = true;
                                }
                            }

                            // The mapping joins the container only after the template was
                            // accepted, so a failed upload leaves the container unchanged.
                            if (foundUploadTemplate && !hadFatalError) {
                                fgc.getFormGenerationMappings().add(fgm);
                            }
                            // Forwarding happens inside the try, before the finally closes the
                            // uploaded stream.
                            new Redirector(genFormResponseUrl).forward().handle(path, request, response);

                        } finally {
                            if (is != null) {
                                is.close();
                            }
                        }
                    }
                }
            }
        });
    }
}
