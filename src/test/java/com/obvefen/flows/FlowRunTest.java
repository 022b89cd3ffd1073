/*
 * End-to-end tests against the running program. The first creates a tenant and a second user, and
 * builds a flow type of two form steps plus a summary. Step one gets a post action aimed at a
 * local HttpServer; a file-system action writes into a folder new to this run; step two is
 * assigned to the second user. It commits, deploys, runs step one as the owner and step two from
 * the second user's task list. It then checks the posted body, the lock toggle, the summary, the
 * written files and the refusal of a second run. The other tests open a flow with one form step
 * and exercise the action wizards and a step precondition.
 */
package com.obvefen.flows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.RunningProgram;
import com.obvefen.connectors.ConnectorsUtil;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.util.HtmlUtils;

/**
 * Flows as their users work them: a flow type made of two forms with its second step assigned to
 * a second user, saved, deployed and run to its end, its post action reaching a receiver on this
 * machine and its file system action writing the document into a folder; and the wizards of a flow's actions.
 */
class FlowRunTest extends RunningProgram {

	private static final String W = "/obvefen/web";
	private static final String BROWSER = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0";

	@Test
	void aFlowOfTwoFormsRunsThroughTheSecondUsersTaskAndEndsOnce() throws IOException, InterruptedException {
		// the receiver of the flow's post action, on this machine
		Map<String, String> received = new ConcurrentHashMap<String, String>();
		// Port 0 lets the system pick a free port, which is read back below.
		HttpServer receiver = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		receiver.createContext("/", exchange -> {
			// Each posted body is stored by request path, decoded as UTF-8.
			received.put(exchange.getRequestURI().getPath(), new String(exchange.getRequestBody().readAllBytes(), "utf-8"));
			// A length of -1 answers 200 with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		receiver.start();
		String to = "http://localhost:" + receiver.getAddress().getPort();
		String admin = loginAdmin();
		upload(W + "/tn", new LinkedMultiValueMap<>(), "t", "t.xml", ("<t><T>h16flow</T><AU>ann</AU><AF>Ann</AF><AL>A</AL>"
				+ "<AP>Ann12345!x</AP><TN>h16 flows</TN><AE>ann@localhost</AE></t>").getBytes(), admin);
		String ann = login("ann", "h16flow", "Ann12345!x");
		upload(W + "/tn/h16flow/u?edit=true", new LinkedMultiValueMap<>(), "u", "u.xml", ("<u><U>bob</U><P1>Bob12345!x</P1>"
				+ "<FN>Bob</FN><LN>B</LN><Email>bob@localhost</Email><Tenant>h16flow</Tenant></u>").getBytes(), ann);

		// Ann makes a flow type of two forms, the second step Bob's, and a summary step
		String a = W + "/tn/h16flow/user/ann/app/" + find("Application</b> id=([^ <]+)", as(HttpMethod.POST, W + "/tn/h16flow/user/ann/app", ann, "edit", "true").getBody());
		// Two form types are made so the palette offers two forms, as asserted below.
		as(HttpMethod.POST, a + "/formtype", ann, "edit", "true");
		as(HttpMethod.POST, a + "/formtype", ann, "edit", "true");
		String ftId = find("flowtype/([^?]+)", location(as(HttpMethod.POST, a + "/flowtype", ann, "edit", "true")));
		String ft = a + "/flowtype/" + ftId;
		String edit = location(as(HttpMethod.POST, ft + "?edit=true", ann)).split("\\?")[0];
		List<String> forms = all("\"id\":\"([^\"]+)\"", as(HttpMethod.GET, edit + "/palette", ann).getBody());
		assertEquals(2, forms.size());
		String step1 = find("\"activityId\":\"([^\"]+)\"", as(HttpMethod.POST, edit + "/palette", ann, "type", "form", "formtype", forms.get(0)).getBody());
		// The action is set synchronous, which the check on received right after the first run
		// relies on.
		as(HttpMethod.POST, edit + "/activity/" + step1 + "/wizard/activityActionPostdata", ann, "action", "POST_ACTION", "url", to + "/post", "synchronous", "true", "attachXml", "true");
		// A folder new to each run under target; it doesn't exist until the action writes into it.
		File folder = new File("target/h23fs-" + System.nanoTime());
		// the settings as the wizard's page offers them, in a folder of this run; the setting names server.port, and the
		// shared program runs on a port of its own
		ConnectorsUtil.setFileSystemConnectorUrl(http.getRootUri() + "/obvefen/connectors/filesystem");
		// The wizard's textarea holds its default settings, HTML-escaped. They are unescaped, the
		// default folder is swapped for this run's folder, and the result is uploaded as a file.
		String offered = find("<textarea name=\"settings\"[^>]*>([^<]+)<", as(HttpMethod.GET, edit + "/wizard/saveToFileSystem?edit=true", ann).getBody());
		upload(edit + "/wizard/saveToFileSystem?edit=true", new LinkedMultiValueMap<>(), "settings", "s.xml",
				HtmlUtils.htmlUnescape(offered).replace("/tmp/submissions", folder.toString()).getBytes(), ann);
		String step2 = find("\"activityId\":\"([^\"]+)\"", as(HttpMethod.POST, edit + "/palette", ann, "type", "form", "formtype", forms.get(1)).getBody());
		as(HttpMethod.POST, edit + "/palette", ann, "type", "summary");
		// Assigns step two to the second user through e-user and names it Approve, which the
		// summary row shows later.
		as(HttpMethod.PUT, edit + "/activity/" + step2 + "/type?edit=true", ann, "edit", "true", "state", "{\"e-user\":\"bob\",\"name\":\"Approve\"}");
		assertEquals(302, as(HttpMethod.POST, edit, ann, "edit", "true", "actionType", "Commit Changes").getStatusCodeValue());
		as(HttpMethod.POST, ft + "/toggledeploy", ann);
		String list = as(HttpMethod.GET, a + "/flowtype", ann).getBody();
		// After toggledeploy the flow type's row must show PRODUCTION.
		assertTrue(list.contains(ftId) && list.contains("PRODUCTION"), list);

		// Ann starts it and submits the first form; Bob finds the task, locks and unlocks it
		ResponseEntity<String> run = runFlow(location(as(HttpMethod.POST, ft, ann)), ann);
		// Submitting the first step must redirect with 302 to what follows.
		assertEquals(302, run.getStatusCodeValue(), run.getBody());
		assertTrue(received.get("/post").contains(".xml"), received.toString());
		String bob = login("bob", "h16flow", "Bob12345!x");
		String task = find("task/([^/]+)/togglelock", as(HttpMethod.GET, W + "/tn/h16flow/subject/bob/tasks?submissionState=PENDING", bob).getBody());
		String toggle = W + "/tn/h16flow/subject/bob/task/" + task + "/togglelock";
		String first = as(HttpMethod.POST, toggle, bob).getBody();
		String second = as(HttpMethod.POST, toggle, bob).getBody();
		// The two toggles must report opposite states: if the second shows "locked":true, the
		// first must show "locked":false, and the other way round.
		assertTrue(first.contains("\"locked\":" + !second.contains("\"locked\":true")), first + second);

		// Bob performs it, the summary shows both steps done, and the flow ends
		String flow = location(as(HttpMethod.POST, ft + "?_submission=" + task + "&embed=true", bob));
		assertTrue(runFlow(flow, bob).getStatusCodeValue() < 400);
		String summary = as(HttpMethod.GET, flow.split("\\?")[0] + "/summary", bob).getBody();
		// The Approve row must show COMPLETE and the user name in the cells that follow it.
		assertTrue(summary.matches("(?s).*Approve</td>\\s*<td>COMPLETE</td>\\s*<td>bob</td>.*"), summary);
		// Submitting the summary ends the flow; after that no pending task remains for the second
		// user.
		assertEquals(200, as(HttpMethod.POST, flow.split("\\?")[0], bob, "nextActivityTypeId", "next").getStatusCodeValue());
		assertFalse(as(HttpMethod.GET, W + "/tn/h16flow/subject/bob/tasks?submissionState=PENDING", bob).getBody().contains(task));
		// Waits up to 40 × 50 ms, two seconds, for two entries. list() gives null while the folder
		// is missing.
		for (int i = 0; i < 40 && (folder.list() == null || folder.list().length < 2); i++) {
			Thread.sleep(50); // the file system action posts after the flow ends, to the connector's stand-in
		}
		String files = String.join(" ", folder.list());
		assertTrue(files.contains(".xml") && files.contains(".pdf"), files);
		receiver.stop(0);

		// a second run of the done task is refused
		ResponseEntity<String> again = as(HttpMethod.POST, ft + "?_submission=" + task + "&embed=true", bob);
		// A run of the finished task is refused with an error page but status 200, not an error
		// status.
		assertEquals(200, again.getStatusCodeValue());
		assertTrue(again.getBody().contains("<h1>Error</h1>"), again.getBody());
	}

	@Test
	void theWizardsOfAFlowShowTheirSettingsAndSaveThem() {
		String admin = loginAdmin();
		String[] flow = flowInEditWithAFormStep(admin);
		String edit = flow[0], step = flow[1];

		// The form actions wizard lists its choices, among them MESSAGE_ACTION and formPost.
		String wizards = as(HttpMethod.GET, edit + "/wizard/formActions?edit=true", admin).getBody();
		assertTrue(wizards.contains("MESSAGE_ACTION") && wizards.contains("formPost"), wizards);
		// Saving the post wizard echoes the saved URL back in its field.
		String saved = as(HttpMethod.POST, edit + "/wizard/formPost?edit=true", admin, "action", "POST_ACTION", "url", "http://localhost/h16").getBody();
		assertTrue(saved.contains("POST_ACTION") && saved.contains("value=\"http://localhost/h16\""), saved);
		String email = as(HttpMethod.POST, edit + "/activity/" + step + "/wizard/activityActionEmail", admin, "action", "EMAIL_ACTION", "emailAddress", "h16@localhost").getBody();
		assertTrue(email.contains("value=\"h16@localhost\""), email);
		// Tenant d has no SharePoint settings, so the wizard says it isn't configured.
		assertTrue(as(HttpMethod.GET, edit + "/wizard/sharepoint?edit=true", admin).getBody().contains("not configured"));
		assertTrue(as(HttpMethod.GET, edit + "/activity/" + step + "/wizard/approveReject", admin).getBody().contains("name=\"rejectButtonLabel\""));
		assertEquals(200, as(HttpMethod.GET, edit + "/wizard/keyAndSavedFields", admin).getStatusCodeValue());
		// One trailing field makes as ask for JSON; the raw type includes a formTypeLoadError key.
		String raw = as(HttpMethod.GET, edit + "?rawJson=true", admin, MediaType.APPLICATION_JSON_VALUE).getBody();
		assertTrue(raw.contains("\"formTypeLoadError\""), raw);
	}

	/** A new application's new flow type open in the editor, with one form step: the editor's URL and the step's id. */
	private String[] flowInEditWithAFormStep(String admin) {
		// Builds the application in tenant d under the admin, then a form type so the palette
		// offers a form.
		String app = W + "/tn/d/u/" + ADMIN_UUID + "/app";
		String a = app + "/" + find("Application</b> id=([^ <]+)", as(HttpMethod.POST, app, admin, "edit", "true").getBody());
		as(HttpMethod.POST, a + "/formtype", admin, "edit", "true");
		String ft = a + "/" + find("(flowtype/[^?]+)", location(as(HttpMethod.POST, a + "/flowtype", admin, "edit", "true")));
		// The editing copy's address without its query, so wizard and activity routes can be
		// appended.
		String edit = location(as(HttpMethod.POST, ft + "?edit=true", admin)).split("\\?")[0];
		String form = find("\"id\":\"([^\"]+)\"", as(HttpMethod.GET, edit + "/palette", admin).getBody());
		String step = find("\"activityId\":\"([^\"]+)\"", as(HttpMethod.POST, edit + "/palette", admin, "type", "form", "formtype", form).getBody());
		return new String[] { edit, step };
	}

	/** Opens the flow (its current step's page) and submits that step. */
	private ResponseEntity<String> runFlow(String url, String cookie) {
		// Only one redirect is followed. The step is then submitted to the URL without its query.
		ResponseEntity<String> page = as(HttpMethod.GET, url, cookie);
		if (page.getStatusCodeValue() == 302) {
			page = as(HttpMethod.GET, location(page), cookie);
		}
		assertEquals(200, page.getStatusCodeValue(), page.getBody());
		return as(HttpMethod.POST, url.split("\\?")[0], cookie, "nextActivityTypeId", "next");
	}

	private ResponseEntity<String> as(HttpMethod method, String path, String cookie, String... fields) {
		// With one trailing field the body stays null and that field becomes Accept; see as in
		// ConnectorsTest for the same rule.
		HttpHeaders headers = new HttpHeaders();
		headers.add(HttpHeaders.COOKIE, cookie);
		headers.add(HttpHeaders.USER_AGENT, BROWSER);
		MultiValueMap<String, String> body = null;
		// as a browser asks, unless a type is given
		headers.add(HttpHeaders.ACCEPT, fields.length == 1 ? fields[0] : MediaType.TEXT_HTML_VALUE);
		if (fields.length > 1) {
			headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
			body = form(fields);
		}
		return http.exchange(path, method, new HttpEntity<>(body, headers), String.class);
	}


	/**
	 * Returns group 1 of every match in order, or an empty list when nothing matches.
	 */
	private static List<String> all(String regex, String text) {
		List<String> found = new ArrayList<String>();
		for (Matcher m = Pattern.compile(regex).matcher(text); m.find();) {
			found.add(m.group(1));
		}
		return found;
	}

	@Test
	void aStepOfAFlowGetsItsFirstPrecondition() {
		String admin = loginAdmin();
		String[] flow = flowInEditWithAFormStep(admin);
		String edit = flow[0], step = flow[1];

		// _method=PUT sends the update as a PUT. The state sets e-precondition to a script, and
		// the answer carries a preconditionValidation entry.
		ResponseEntity<String> saved = as(HttpMethod.POST, edit + "/activity/" + step + "/type", admin, "_method", "PUT", "edit", "true",
				"state", "{\"e-precondition\":\"precondition.value = true;\"}");
		assertEquals(200, saved.getStatusCodeValue(), saved.getBody());
		assertTrue(saved.getBody().contains("\"preconditionValidation\""), saved.getBody());
	}
}
