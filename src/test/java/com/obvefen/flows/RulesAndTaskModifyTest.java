/*
 * Two end-to-end tests over HTTP. The first makes an application and form type as the
 * administrator, then creates two rules from the form's rules page, each post carrying the page's
 * hidden state value, and checks that both rule links are listed in order. The second creates a
 * tenant with three users and runs the shared two-step flow so that a pending task waits on the
 * second user. It then drives the modify helper to reassign, reset and abort that task, and
 * finally reads the aborted submission through the service layer.
 */
package com.obvefen.flows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.web.ApplicationContainer;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;

/**
 * Rules made from the rules page of a form being edited, and a task modified from the tasks page
 * through the administration application's modify form: reassigned, reset and aborted.
 */
class RulesAndTaskModifyTest extends TwoStepFlowTest {

	@Test
	void rulesMadeFromTheRulesPageAreListedThere() {
		String admin = loginAdmin();
		// The new application's id is read from the body of the create response, not from a
		// redirect.
		String a = W + "/tn/d/u/" + ADMIN_UUID + "/app/" + find("Application</b> id=([^ <]+)", as(HttpMethod.POST, W + "/tn/d/u/" + ADMIN_UUID + "/app", admin, "edit", "true").getBody());
		as(HttpMethod.POST, a + "/formtype", admin, "edit", "true");
		// The form type's id is taken from the listing's edit link: an underscore followed by 22
		// word or dash characters.
		String ft = find("formtype/(_[-\\w]{22})\\?edit=true", as(HttpMethod.GET, a + "/formtype", admin).getBody());
		String rules = location(as(HttpMethod.POST, a + "/formtype/" + ft + "?edit=true", admin)).split("\\?")[0] + "/rules";
		// the page's "New rule" form, then the new-rule page's form with a name
		String state = find("name=\"state\" value=\"([^\"]+)\"", as(HttpMethod.GET, rules, admin).getBody()).replace("&#34;", "\"");
		// The hidden state value is HTML-escaped in the page, so turning &#34; back into quotes
		// restores the JSON sent with the post; the first rule made is named Rule 1 in the
		// response.
		assertTrue(as(HttpMethod.POST, rules.replace("/rules", "/rule"), admin, "edit", "true", "state", state).getBody().contains("\"ruleName\":\"Rule 1\""));
		assertTrue(as(HttpMethod.GET, rules.replace("/rules", "/rule?edit=true"), admin).getBody().endsWith("</html>"));
		// The state is read again from the new-rule page, and this time a name is posted with it,
		// making the second rule.
		state = find("name=\"state\" value=\"([^\"]+)\"", as(HttpMethod.GET, rules.replace("/rules", "/rule?edit=true"), admin).getBody()).replace("&#34;", "\"");
		as(HttpMethod.POST, rules.replace("/rules", "/rule?edit=true"), admin, "edit", "true", "state", state, "name", "h20b Second");
		String page = as(HttpMethod.GET, rules, admin).getBody();
		// The (?s) flag lets .* cross line breaks, and the pattern requires the Rule 1 link to
		// come before the named rule's link.
		assertTrue(page.matches("(?s).*<a href=\"rule/[^\"]+\\?edit=true\">Rule 1</a>.*<a href=\"rule/[^\"]+\\?edit=true\">h20b Second</a>.*"), page);
	}

	@Test
	void aTaskIsReassignedResetAndAbortedFromTheTasksPage() {
		// Uploading the tenant XML as the administrator creates tenant h20mod with its owner user,
		// who then logs into it.
		upload(W + "/tn", new LinkedMultiValueMap<>(), "t", "t.xml", ("<t><T>h20mod</T><AU>amy</AU><AF>Amy</AF><AL>A</AL>"
				+ "<AP>Amy12345!x</AP><TN>h20 modify</TN><AE>amy@localhost</AE></t>").getBytes(), loginAdmin());
		String amy = login("amy", "h20mod", "Amy12345!x");
		for (String u : new String[] { "ben", "cal" }) {
			// The owner adds each user through the tenant's user upload, all with the password
			// used for the later login.
			upload(W + "/tn/h20mod/u?edit=true", new LinkedMultiValueMap<>(), "u", "u.xml", ("<u><U>" + u + "</U><P1>Pw12345!xx</P1>"
					+ "<FN>" + u + "</FN><LN>B</LN><Email>" + u + "@localhost</Email><Tenant>h20mod</Tenant></u>").getBytes(), amy);
		}
		// Only the first step's name is kept, as the target of the reset below; after this call
		// the flow's pending task belongs to user ben.
		String first = twoStepFlow("h20mod", amy)[1];
		String cal = login("cal", "h20mod", "Pw12345!xx");
		// A format string: %s is the user whose pending tasks are listed.
		String tasks = W + "/tn/h20mod/subject/%s/tasks?submissionState=PENDING";

		// Amy, the flow's owner, reassigns Ben's task to Cal, who then sees it
		assertFalse(as(HttpMethod.GET, String.format(tasks, "cal"), cal).getBody().contains("togglelock"));
		// The check above found no togglelock link on user cal's list; after the modify form's
		// User field is set to cal, a row with that name appears there.
		modify(amy, "User", "cal");
		assertTrue(as(HttpMethod.GET, String.format(tasks, "cal"), cal).getBody().contains("<td>cal</td>"));
		// resets it to the first step, which is hers again
		modify(amy, "Step", first, "Reason", "h20 redo");
		// Resetting to the first step takes the task off user cal's list and puts it back on the
		// owner's.
		assertFalse(as(HttpMethod.GET, String.format(tasks, "cal"), cal).getBody().contains("togglelock"));
		assertTrue(as(HttpMethod.GET, String.format(tasks, "amy"), amy).getBody().contains("<td>amy</td>"));
		// and aborts it with a reason
		String formId = find("task/[^?]+\\?edit=true&amp;formId=([^\"]+)\"", as(HttpMethod.GET, String.format(tasks, "amy"), amy).getBody());
		// The formId captured above lets the submission be found after the abort; the redirect
		// location after the abort mentions aborted.
		assertTrue(location(modify(amy, "Abort", "Yes", "Reason", "h20 no longer needed")).contains("aborted"));
		// The lookup runs inside a transaction from the application container, and the state and
		// description are then checked against the abort's values.
		FormSubmission aborted = ApplicationContainer.getTransactionTemplate().execute(t -> ApplicationContainer.getFlowSubmissionService().findLatestByFormId(formId));
		assertEquals("ABORTED", aborted.getState().getLiteral());
		assertEquals("h20 no longer needed", aborted.getDescription());
	}

	/**
	 * Modify on the first task of Amy's tasks page: the modify form opens, its fields are set, and
	 * its submit's page is posted as a browser posts it (the document in the "params" field).
	 */
	private ResponseEntity<String> modify(String amy, String... fields) {
		// Takes the first Modify link on the owner's task list; the href's &amp; is unescaped
		// before the link is requested.
		String link = find("href=\"(task/[^\"]+\\?edit=true[^\"]+)\">Modify<", as(HttpMethod.GET, W + "/tn/h20mod/subject/amy/tasks", amy).getBody());
		// Two redirects are followed, first from the task link and then from its target, to reach
		// the modify form, whose path is kept without the query.
		String form = location(as(HttpMethod.GET, location(as(HttpMethod.GET, W + "/tn/h20mod/subject/amy/" + link.replace("&amp;", "&"), amy)), amy)).split("\\?")[0];
		String page = as(HttpMethod.GET, form, amy).getBody();
		// The fields come as name, value pairs, so the loop steps by two; for example, modify(amy,
		// "Step", first, "Reason", "h20 redo") makes two control updates. Each name is matched to
		// its table cell and the control link after it, and the value is sent as JSON in a PUT
		// tunnelled through _method.
		for (int i = 0; i < fields.length; i += 2) {
			as(HttpMethod.POST, form + "/control/" + find("(?s)<td>" + fields[i] + "[^<]*</td>.*?control/([^\"]+)\"", page), amy,
					"_method", "PUT", "_valueUpdate", "true", "state", "{\"value\":\"" + fields[i + 1] + "\"}");
		}
		// Posting the form gives back a page with a params field and an action URL, which are
		// resubmitted as multipart the way a browser would send them.
		String post = as(HttpMethod.POST, form, amy).getBody();
		LinkedMultiValueMap<String, Object> parts = new LinkedMultiValueMap<>();
		// The params value is HTML-escaped in the page; these replacements restore quotes, angle
		// brackets and newlines so the document is posted as raw text.
		parts.add("params", find("name=\"params\" value=\"([^\"]+)\"", post).replace("&#34;", "\"").replace("&gt;", ">").replace("&lt;", "<").replace("&#xA;", "\n"));
		HttpHeaders headers = new HttpHeaders();
		headers.add(HttpHeaders.COOKIE, amy);
		headers.setContentType(MediaType.MULTIPART_FORM_DATA);
		ResponseEntity<String> done = http.exchange(find("action=\"([^\"]+)\"", post).replace("&amp;", "&"), HttpMethod.POST, new HttpEntity<>(parts, headers), String.class);
		// Every modify must end in a redirect; any other status fails the test and shows the body.
		assertEquals(302, done.getStatusCodeValue(), done.getBody());
		return done;
	}
}
