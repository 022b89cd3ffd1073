/*
 * Reads and writes the rejection settings of the form activity type behind the current activity,
 * which must already be stored in the "activity" request attribute. Both handlers resolve the type
 * through getActivityType and return at once when it has already sent a 400 error. GET copies the
 * settings into request attributes for the wizard page, and POST overwrites them from the request
 * parameters and answers 204 with no body.
 */
package com.obvefen.wizards;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.type.FormActivityType;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The approval and rejection setup of a form step: GET shows the current settings, POST sets
 * whether the step can be rejected or rejected to, the reject button label and the email sent
 * on rejection.
 */
public class ApproveRejectSetupWizard extends Resource {

    public ApproveRejectSetupWizard(final Redirector wizardPage) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                FormActivityType at = getActivityType(request, response);
                if (at == null) {
                    return;
                }
                request.setAttribute("rejectable", at.isRejectable());
                request.setAttribute("rejectableTo", at.isRejectableTo());
                request.setAttribute("rejectButtonLabel", at.getRejectButtonLabel());
                request.setAttribute("rejectEmailSubject", at.getRejectEmailSubject());
                request.setAttribute("rejectEmailMessage", at.getRejectEmailMessage());
                request.setAttribute("activityName", at.getName());
                wizardPage.handle(path, request, response);
            }
        });
        handle("POST", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                FormActivityType at = getActivityType(request, response);
                if (at == null) {
                    return;
                }
                // A checkbox left unchecked sends no parameter, so anything but the exact string
                // "true", including an absent parameter, sets false.
                at.setRejectable("true".equals(request.getParameter("rejectable")));
                at.setRejectableTo("true".equals(request.getParameter("rejectableTo")));
                // Blank or whitespace-only text fields are stored as null rather than as empty
                // strings.
                at.setRejectButtonLabel(emptyToNull(request.getParameter("rejectButtonLabel")));
                at.setRejectEmailSubject(emptyToNull(request.getParameter("rejectEmailSubject")));
                at.setRejectEmailMessage(emptyToNull(request.getParameter("rejectEmailMessage")));
                // No body is written; the status alone tells the caller the update was applied.
                response.setStatus(HttpServletResponse.SC_NO_CONTENT);
            }
        });
    }

    private static FormActivityType getActivityType(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Activity activity = (Activity) request.getAttribute("activity");
        // The activity attribute must be set before this runs, and any step type other than a form
        // type gets a 400 response and null, which tells the callers to return.
        if (!(activity.getType() instanceof FormActivityType)) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Only form steps can be approved or rejected");
            return null;
        }
        return (FormActivityType) activity.getType();
    }

    private static String emptyToNull(String s) {
        // For example, "  " gives null, while " Reject " is kept as sent, untrimmed.
        return s == null || s.trim().length() == 0 ? null : s;
    }
}
