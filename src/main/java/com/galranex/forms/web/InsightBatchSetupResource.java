/*
 * Starts index rebuild batches from an uploaded XML request. GET shows the start page through the
 * given redirector. POST parses the first uploaded part as XML and reads its parameters through
 * XMLContentHandler. It then asks the injected BatchOperationDAO to load everything, one tenant,
 * or one form or flow type, in the name of the current subject. Failures are logged and answered
 * with status 421 and the exception message.
 */
package com.galranex.forms.web;

import com.obvefen.forms.insight.batch.BatchOperationDAO;
import com.obvefen.security.Subject;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.core.Type;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.ui.util.XMLContentHandler;
import com.galranex.forms.user.Application;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class InsightBatchSetupResource extends ResourceBean {
    private static final Logger LOG
            = LoggerFactory.getLogger("com.galranex.forms.web.InsightBatchSetupResource");
    /**
     * One factory is shared by all requests; each POST creates its own parser from it.
     */
    public static final SAXParserFactory SAX_PARSER_FACTORY = SAXParserFactory.newInstance();

    // Uploaded XML must not declare a DOCTYPE, so external entities are never resolved.
    static {
        try {
            SAX_PARSER_FACTORY.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException | SAXException e) {
            // If the parser does not support the feature, only this warning is logged and class
            // loading continues.
            LOG.warn("Could not disable DOCTYPE declarations", e);
        }
    }

    /**
     * Injected by Spring after construction; the handlers read it only when a request arrives.
     */
    @Autowired
    private BatchOperationDAO dao;

    public InsightBatchSetupResource(Redirector startIndexBatchPage) {
        handle("GET", new Handler() {
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws IOException, ServletException {
                startIndexBatchPage.handle(path, request, response);
            }
        });
        handle("POST", new Handler() {
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws IOException, ServletException {
                List<FileItem> items = Utilities.parseRequest(request, LOG);

                XMLContentHandler c = new XMLContentHandler();
                try {
                    SAXParser saxParser = SAX_PARSER_FACTORY.newSAXParser();
                    // Only the first parsed item is read as XML; with no items, get(0) throws
                    // inside the try and the request ends with 421.
                    InputSource xmlSource = new InputSource(items.get(0).getInputStream());
                    saxParser.parse(xmlSource, c);

                    // "all" rebuilds everything; any other or missing value narrows the batch by
                    // TenantId and FormOrFlow.
                    String mode = c.getParams().get("RebuildIndexesFor");

                    Subject subject = AuthUtil.getCurrentSubject(request);
                    // Without a current subject nothing is started and the response is left empty
                    // with the default status.
                    if (subject != null) {
                        if ("all".equals(mode)) {

                            dao.loadAll(subject.getId(), subject.getFirstName(), subject.getLastName());
                        } else {
                            String tenant = c.getParams().get("TenantId");
                            String formOrFlow = c.getParams().get("FormOrFlow");
                            if (formOrFlow == null) {
                                dao.loadByTenant(tenant, subject.getId(), subject.getFirstName(), subject.getLastName());
                            } else {
                                // The third "!"-separated segment is the type id, e.g. "a!b!c"
                                // gives "c"; fewer than three segments throw and lead to the 421
                                // response.
                                String[] typeIds = formOrFlow.split("!");
                                Application application = (Application) request.getAttribute("com.galranex.forms.user.Application");
                                // The type comes from the form type attribute, or from the flow
                                // type attribute when no form type is set.
                                Type formOrFlowType = (Type)request.getAttribute("com.galranex.forms.form.type.FormType");
                                if (formOrFlowType == null) {
                                    formOrFlowType = (Type)request.getAttribute("com.galranex.forms.flow.type.FlowType");
                                }
                                dao.loadByType(tenant, typeIds[2], application, formOrFlowType, subject.getId(),
                                subject.getFirstName(), subject.getLastName());
                            }
                        }
                    }
                } catch (Exception e) {
                    LOG.error("Start indexing batch failed", e);
                    // The 421 response carries the exception message as text, or an empty body
                    // when the message is null.
                    response.setStatus(421);
                    response.getWriter().write(StringUtils.defaultString(e.getMessage()));
                }
            }
        });
    }
}
