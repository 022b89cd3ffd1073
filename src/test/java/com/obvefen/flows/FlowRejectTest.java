/*
 * Extends TwoStepFlowTest, whose twoStepFlow builds a two-step flow in a new tenant. Its second
 * step is assigned to a second user. That user opens the task, follows the reject link to the
 * reject form, and fills its two controls through PUT updates: the earlier step's type and a
 * reason. The form's submit answer carries a params document and a target URL, and uploading the
 * one to the other completes the rejection. The test then checks that the task leaves the
 * rejecter's list, reappears for the first user, and that its notification names the rejecter.
 */
package com.obvefen.flows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galranex.forms.web.ApplicationContainer;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;

/**
 * A flow step rejected by its reject button: the default reject form opens, and its post sends
 * the task back to the earlier step's user.
 */
class FlowRejectTest extends TwoStepFlowTest {

	@Test
	void aTaskRejectedByTheRejectFormGoesBackToTheEarlierStep() {
		upload(W + "/tn", new LinkedMultiValueMap<>(), "t", "t.xml", ("<t><T>h20rej</T><AU>amy</AU><AF>Amy</AF><AL>A</AL>"
				+ "<AP>Amy12345!x</AP><TN>h20 reject</TN><AE>amy@localhost</AE></t>").getBytes(), loginAdmin());
		String amy = login("amy", "h20rej", "Amy12345!x");
		upload(W + "/tn/h20rej/u?edit=true", new LinkedMultiValueMap<>(), "u", "u.xml", ("<u><U>ben</U><P1>Ben12345!x</P1>"
				+ "<FN>Ben</FN><LN>B</LN><Email>ben@localhost</Email><Tenant>h20rej</Tenant></u>").getBytes(), amy);
		// The first element of the returned array is the flow type's path.
		String ft = twoStepFlow("h20rej", amy)[0];

		// Ben opens his task and presses Reject: the reject form of the default data opens
		String ben = login("ben", "h20rej", "Ben12345!x");
		String tasks = W + "/tn/h20rej/subject/ben/tasks?submissionState=PENDING";
		// The pending-task list links each task's togglelock route; the task id is taken from that
		// link.
		String task = find("task/([^/]+)/togglelock", as(HttpMethod.GET, tasks, ben).getBody());
		// _submission opens the flow on that task; the redirect's address without its query is the
		// flow.
		String flow = location(as(HttpMethod.POST, ft + "?_submission=" + task + "&embed=true", ben)).split("\\?")[0];
		// The flow redirects to the step's page, which must offer the Reject link.
		assertTrue(as(HttpMethod.GET, location(as(HttpMethod.GET, flow, ben)), ben).getBody().contains("<a href=\"reject\">Reject</a>"));
		// The summary lists activities; the first one's type is the step the task is sent back to.
		String earlier = find("<b>activities</b> id=\\S+ .*? type=(\\S+)", as(HttpMethod.GET, flow + "/summary", ben).getBody());
		// The reject link takes two redirects to reach the reject form's address.
		String reject = location(as(HttpMethod.GET, location(as(HttpMethod.GET, flow + "/reject", ben)), ben)).split("\\?")[0];
		String page = as(HttpMethod.GET, reject, ben).getBody();
		// The first control in the page gets the earlier step's type. _method=PUT carries the
		// update as a PUT.
		as(HttpMethod.POST, reject + "/control/" + find("control/([^\"]+)\"", page), ben, "_method", "PUT", "_valueUpdate", "true", "state", "{\"value\":\"" + earlier + "\"}");
		// The pattern skips the first control match to find the second. Newlines become spaces so
		// .*? can span lines.
		as(HttpMethod.POST, reject + "/control/" + find("control/[^\"]+\".*?control/([^\"]+)\"", page.replace('\n', ' ')), ben, "_method", "PUT", "_valueUpdate", "true", "state", "{\"value\":\"h20 wrong amount\"}");

		// its submit posts the form's document to the flow, which sends the task back
		String post = as(HttpMethod.POST, reject, ben).getBody();
		// The params value is HTML-escaped in the page: &#34;, &gt; and &#xA; are turned back into
		// a quote, > and a newline before upload.
		String params = find("name=\"params\" value=\"([^\"]+)\"", post).replace("&#34;", "\"").replace("&gt;", ">").replace("&#xA;", "\n");
		// The document is posted as a multipart file to the form's action, with &amp; undone in
		// the URL.
		ResponseEntity<String> done = upload(find("action=\"([^\"]+)\"", post).replace("&amp;", "&"), new LinkedMultiValueMap<>(), "params", "params.xml", params.getBytes(), ben);
		assertTrue(as(HttpMethod.GET, location(done), ben).getBody().contains("The task was rejected"));
		assertFalse(as(HttpMethod.GET, tasks, ben).getBody().contains("togglelock"));
		// The first user now has a pending task again, and its id is taken from the link.
		String back = find("task/([^/]+)/togglelock", as(HttpMethod.GET, W + "/tn/h20rej/subject/amy/tasks?submissionState=PENDING", amy).getBody());
		// the rejection mail names the rejecting user (subject.first.name, subject.last.name)
		assertTrue(ApplicationContainer.getTransactionTemplate().execute(t -> ApplicationContainer.getFlowSubmissionService()
				.findById(back).getActivities().get(0).getTaskNotificationMessage()).contains("rejected by Ben B at step"));
	}
}
