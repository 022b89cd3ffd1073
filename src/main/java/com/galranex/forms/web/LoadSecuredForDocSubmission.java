/*
 * Looks up the document submission named by the request's attachment id inside a Spring
 * transaction. When it exists, a two-element list goes under securedResourceIdsAttribute: the
 * parent form submission's id, then the resource id SecuredUtil derives from that submission. The
 * chain continues afterwards either way.
 */
package com.galranex.forms.web;

import com.obvefen.security.util.SecuredUtil;
import com.galranex.forms.core.Filter;
import com.galranex.forms.submission.instance.DocumentSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.service.FormSubmissionService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;

/**
 * sets request.att.securedResourceIdsAttribute to the id of the parent form submission of a doc submission
 * and to the secured resource id made from that form submission.
 */
public class LoadSecuredForDocSubmission extends Filter {

    private String securedResourceIdsAttribute;

    public LoadSecuredForDocSubmission(String securedResourceIdsAttribute) {
        this.securedResourceIdsAttribute = securedResourceIdsAttribute;
    }

    protected void handle(String path, final HttpServletRequest request,
                          HttpServletResponse response) throws ServletException, IOException {
        final FormSubmissionService submissionService = ApplicationContainer.getFormSubmissionService();
        final String id = DocumentSubmissionResource.getAttachmentId(request);
        ApplicationContainer.getTransactionTemplate().execute(new TransactionCallbackWithoutResult() {
            @Override
            protected void doInTransactionWithoutResult(TransactionStatus status) {
                try {
                    DocumentSubmission s = submissionService.getDocumentById(id);
                    // When no document matches the id, the attribute stays unset and the chain
                    // still runs.
                    if (s != null) {
                        FormSubmission sub = s.getForm();
                        List<String> resourceIds = new ArrayList<String>();
                        resourceIds.add(sub.getId());
                        resourceIds.add(SecuredUtil.makeResourceId(sub));
                        request.setAttribute(securedResourceIdsAttribute, resourceIds);
                    }
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        // Runs after the transaction callback has returned, outside the transaction.
        super.handle(path, request, response);
    }

}
