/*
 * Streams one attachment's content as the body of a GET response. The attachment and its id come
 * from request attributes named in the constructor. A transient attachment is written from its
 * content data together with a length and an inline file name. Any other attachment is copied from
 * its stored content; if that throws, the content is reloaded by id through the injected
 * submission service and written again. Every exception ends as a ServletException that names the
 * attachment id.
 */
package com.galranex.forms.web;

import com.obvefen.util.MimeUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.document.instance.Attachment;
import com.galranex.forms.submission.instance.ContentData;
import com.galranex.forms.submission.service.FormSubmissionService;

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.util.StreamUtils;

/**
 * An Attachment Resource representation.
 *
 */
public class AttachmentResource extends ResourceBean {

    /**
     * Injected by Spring with the bean named formSubmissionService. It is used only to reload
     * content for non-transient attachments, so it must be populated before such a request
     * arrives.
     */
    @Autowired
    @Qualifier("formSubmissionService")
    private FormSubmissionService fss;

    public AttachmentResource(final String injectForm,
            final String injectAttachment, final String injectAttachmentId) {
        this.handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request,
                    HttpServletResponse response) throws ServletException,
                    IOException {
                String attachmentId = (String) request.getAttribute(injectAttachmentId);
                Attachment attachment = (Attachment) request.getAttribute(injectAttachment);
                try {
                    if (attachment.isTransient()) {
                        //a transient attachment can be written without going through fss
                        ContentData data = attachment.getContentData();
                        response.setContentType(data.getType());
                        response.setContentLength((int) data.getSize());
                        // The filename parameter of the attachment's content type wins. When it is
                        // blank, the content data's own name is used, and when no name is usable
                        // no Content-Disposition header is sent. URLEncoder turns a name such as
                        // my report.pdf into my+report.pdf.
                        String filename = MimeUtil.getContentTypeParameter(attachment.getContentType(), "filename", data.getName());
                        if (StringUtils.isBlank(filename)) {
                            filename = data.getName();
                        }
                        if (!StringUtils.isBlank(filename)) {
                            response.setHeader("Content-Disposition", "inline" + "; " + "filename" + "=" + URLEncoder.encode(filename, "utf-8"));
                        }
                        // Don't write output stream if attachment content is empty
                        if (data.getData() != null) {
                            StreamUtils.copy(data.getData(), response.getOutputStream());
                        }
                        return;
                    } else {
                        ContentData data = attachment.getContentData();
                        try {
                            response.setContentType(data.getType());
                            // Don't write output stream if attachment content is empty
                            if (data.getData() != null) {
                                StreamUtils.copy(data.getData(), response.getOutputStream());
                            }
                            return;
                        } catch (Exception e) {
                            // content could not be read; reload it by id
                            data = fss.getAttachmentContentById(data.getId());
                            if (data.getData() != null) {
                                attachment.setContentData(data);
                                response.setContentType(data.getType());
                                if (data.getData() != null) {
                                    StreamUtils.copy(data.getData(), response.getOutputStream());
                                    return;
                                }
                            }
                            return;
                        }
                    }
                } catch (Exception e) {
                    // The id in the message comes from its own attribute, so it is available even
                    // when the attachment object itself fails.
                    throw new ServletException(
                            "Could not get attachement " + attachmentId, e);
                }
            }
        });
    }
}
