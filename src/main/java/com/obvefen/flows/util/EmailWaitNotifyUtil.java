/*
 * Sends the task-notification email of an email wait-notify activity and reports the outcome as a
 * status object instead of throwing. The subject and the body are each taken first from the
 * current activity submission, then from the activity's task action templates resolved against the
 * flow, and otherwise from a fixed default that links to notifyUrl. The mail goes out through
 * FormSaveUtil.doSendNotificationEmail, and any exception from it becomes an error status.
 */
package com.obvefen.flows.util;

import com.obvefen.flows.service.FlowService;
import com.obvefen.locale.ObvefenStrings;
import com.obvefen.service.MailService;
import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.EmailWaitNotifyActivityType;
import com.galranex.forms.submission.instance.ActivitySubmission;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.ui.util.FormSaveUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.web.ApplicationContainer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

public class EmailWaitNotifyUtil {
	/**
	 * A fresh instance, with errorMsg null and errCode 0, marks success; only the failure path
	 * sets both fields.
	 */
	public static class EmailWaitNotifyStatus {
		public String errorMsg;
		public int errCode;
	}

	public static EmailWaitNotifyStatus notifyAnonymousParticipant(
			HttpServletRequest rq, Tenant t, String ftName, FormSubmission fs, 
			String notifyUrl, String to, Flow flow, EmailWaitNotifyActivityType ewnat) throws ServletException {
		// Only a FlowSubmission has a current activity submission; for any other submission as
		// stays null and the activity-level subject and message are skipped.
		ActivitySubmission as = fs instanceof FlowSubmission ? 
				FormSaveUtil.getCurrentActivitySubmission((FlowSubmission)fs) : null;
				DocumentActionType dat = ewnat.getTaskAction();
				String emailSubject = null;
				// check for activity components for subject and body templates
				if (as != null && as.getTaskNotificationSubject() != null &&
						as.getTaskNotificationSubject().length() > 0) {
					emailSubject = as.getTaskNotificationSubject(); //no template resolution for generated action component
				} else if (dat.getEmailSubject() != null && dat.getEmailSubject().length() > 0) {
					emailSubject = FormsUtil.resolveTemplate(dat.getEmailSubject(), FlowParameterResolver.get(flow)); 
				} else { // default
					emailSubject = "You have a new task for " + ftName;
				}
			    String emailContent = null;
				if (as != null && as.getTaskNotificationMessage() != null &&
					as.getTaskNotificationMessage().length() > 0) {
					emailContent = as.getTaskNotificationMessage(); //no template resolution for generated action component
				} else if (dat.getEmailMessage() != null && dat.getEmailMessage().length() > 0) {
					emailContent = FormsUtil.resolveTemplate(dat.getEmailMessage(), FlowParameterResolver.get(flow), true); 	
				} else { // default
					emailContent = "You can access your task by <a href=\"" +
							notifyUrl + "\">clicking here</a>";
				}

				try {
					// The base URL is generated for an empty path, and the popup flag is true only
					// when the request parameter task.popup equals "true" ignoring case, since
					// Boolean.parseBoolean returns false for null or any other text.
					FormSaveUtil.doSendNotificationEmail(ApplicationContainer.generateUrl(rq, ""), Boolean.parseBoolean(rq.getParameter("task.popup")), 
							t, null, emailSubject, emailContent, fs, MailService.parseEmails(to), null);
					EmailWaitNotifyStatus ewns = new EmailWaitNotifyStatus();
					if(Utilities.isActionDebug()) {
						FlowService.LOGGER.info("Email notification sent to: " + to);
					}
					return ewns;
				} catch (Exception e) {
					// Any exception ends here, not only a mail failure; the recipient string is
					// appended to both the logged and the returned message.
					String errorMsg = ObvefenStrings.get(ObvefenStrings.EMAIL_WAIT_NOTIFY_EMAIL_FAILED);
					FlowService.LOGGER.warn(errorMsg + to, e);
					EmailWaitNotifyStatus ewns = new EmailWaitNotifyStatus();
					ewns.errorMsg = errorMsg + to;
					ewns.errCode = ObvefenStrings.EMAIL_WAIT_NOTIFY_EMAIL_FAILED;
					return ewns;
				}
	} 
}
