/*
 * Resolves the owner id, application id and flow type id of one submission, or of a list of
 * submissions that must all agree, and stores them as request attributes before passing control
 * down the chain. Lookup, checks and the chain itself all run inside one Spring transaction
 * callback. A missing submission, a mismatch or unreadable JSON sets an HTTP status and returns
 * without invoking the chain.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Filter;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.util.FormsUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;

/**
 * Loads the submission (or, for a submission collection, every submission listed in the request
 * parameter) and takes the owner id, application id and flow type id from its form type.
 * 
 * The method will set the following attributes from the submission:
 * 
 * request.att.userIdAttribute=ownerId
 * 
 * request.att.appIdAttribute=appId
 * 
 * request.att.flowTypeIdAttribute=flowTypeId
 * 
 */
public class LoadSubmissionContainerAttributesFilter extends Filter {

    private String submissionIdAttribute;
    private String userIdAttribute;
    private String appIdAttribute;
    private String flowTypeIdAttribute;
    /**
     * When true, handle reads a Rison-encoded list of submission ids from a request parameter
     * instead of a single id from a request attribute.
     */
    private boolean submissionCollection = false;

    /**
     * Defaults to single-submission mode.
     */
    public LoadSubmissionContainerAttributesFilter(String submissionIdAttribute, String userIdAttribute,
            String appIdAttribute, String flowTypeIdAttribute) {
        this(submissionIdAttribute, userIdAttribute, appIdAttribute, flowTypeIdAttribute, false);
    }
    
    public LoadSubmissionContainerAttributesFilter(String submissionIdAttribute, String userIdAttribute,
            String appIdAttribute, String flowTypeIdAttribute, boolean submissionCollection) {
        this.submissionIdAttribute = submissionIdAttribute;
        this.userIdAttribute = userIdAttribute;
        this.appIdAttribute = appIdAttribute;
        this.flowTypeIdAttribute = flowTypeIdAttribute;
        this.submissionCollection = submissionCollection;
    }

    @Override
    protected void handle(final String path, final HttpServletRequest request, final HttpServletResponse response)
            throws ServletException, IOException {

        // super.handle is called from inside this callback, so the rest of the chain runs within
        // the transaction. The 404, 422 and 500 paths return normally from the callback, so
        // TransactionTemplate commits.
        ApplicationContainer.getTransactionTemplate().execute(new TransactionCallbackWithoutResult() {
            @Override
            protected void doInTransactionWithoutResult(TransactionStatus status) {
                try {
                    FormSubmissionService service = ApplicationContainer.getFormSubmissionService();
                    String ownerId = null, appId = null, flowTypeId = null;
                    if (submissionCollection) {
                        // This local String shadows the boolean field of the same name. In this
                        // mode the ids come from a request parameter, not an attribute.
                        String submissionCollection = request.getParameter(submissionIdAttribute);
                        try {
                            // The Rison text is converted to JSON and its submissions array is
                            // read; a JSONException from parsing or from reading an entry ends
                            // with status 500.
                            JSONObject state = new JSONObject(FormsUtil.Rison2JSON(submissionCollection));
                            JSONArray submissions = state.optJSONArray("submissions");
                            for (int i=0; i<submissions.length(); i++) {
                                String submissionId = submissions.getString(i);
                                FormSubmission submission = service.findById(submissionId);
                                // A single missing submission stops the whole request with 404.
                                if (submission == null) {
                                    response.setStatus(404);
                                    return;
                                }
                                // The first submission fixes the owner, application and flow type
                                // ids, and each later one must match all three. For example, ids a
                                // and b with owners o1 and o2 give 422 on b, and no attributes are
                                // set.
                                if (ownerId == null) {
                                    ownerId = submission.getFormType().getOwnerId();
                                    appId  = submission.getFormType().getApplicationId();
                                    flowTypeId  = submission.getFormType().getFormTypeId();
                                } else {
                                    //all forms must be from the same flow.
                                    if (!ownerId.equals(submission.getFormType().getOwnerId()) ||
                                        !appId.equals(submission.getFormType().getApplicationId()) ||
                                        !flowTypeId.equals(submission.getFormType().getFormTypeId())) {
                                        response.setStatus(422);
                                        return;
                                    }
                                }
                            }
                            
                        } catch (JSONException e) {
                            response.setStatus(500);
                            return;
                        }
                    } else {
                        String submissionId = (String) request.getAttribute(submissionIdAttribute);
                        FormSubmission submission = service.findById(submissionId);
                        if (submission == null) {
                            response.setStatus(404);
                            return;
                        }
                        ownerId = submission.getFormType().getOwnerId();
                        appId  = submission.getFormType().getApplicationId();
                        flowTypeId  = submission.getFormType().getFormTypeId();
                    }
                    // With an empty submissions array, no ids are found and all three attributes
                    // are set to null before the chain runs.
                    request.setAttribute(userIdAttribute, ownerId);
                    request.setAttribute(appIdAttribute, appId);
                    request.setAttribute(flowTypeIdAttribute, flowTypeId);
                    // Qualified super is needed because this call is made from the anonymous
                    // callback, not from the filter itself.
                    LoadSubmissionContainerAttributesFilter.super.handle(path, request, response);

                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

}
