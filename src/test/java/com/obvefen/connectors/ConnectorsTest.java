/*
 * Drives the running program over HTTP as its admin. It builds an application with a form type and
 * a flow type, and sets the flow type's actions by editing and sending back the designer's type
 * JSON. It then commits, deploys and runs the flow, and checks what the connector wizards list
 * against folders under target/data/connectors. Before each test the connector URLs are pointed at
 * this program's own root URI, where the connectors answer. Every request goes through as, which
 * chooses the Accept header and the form body from its trailing fields.
 */
package com.obvefen.connectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.RunningProgram;

import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.MultiValueMap;

/**
 * The Google and PaperVision connectors (their stand-in in stubs/) as a flow's designer and its
 * users meet them: the wizards' lists and the flow's document actions; the Google wizard pages;
 * SharePoint's token route for a tenant without SharePoint settings.
 */
class ConnectorsTest extends RunningProgram {

	private static final String W = "/obvefen/web";
	/**
	 * The admin's application list in tenant d; ADMIN_UUID is inherited from RunningProgram.
	 */
	private static final String APP = W + "/tn/d/u/" + ADMIN_UUID + "/app";
	/**
	 * The folders behind the connectors. The test seeds spreadsheets, worksheets and projects
	 * here, and counts the files the PaperVision action writes.
	 */
	private static final File CONNECTORS = new File("target/data/connectors");

	@BeforeEach
	void connectorsOnThisPort() {
		// the settings name server.port; the shared program runs on a port of its own
		ConnectorsUtil.setGOOGLE_CONNECTOR_URL(http.getRootUri() + "/obvefen/connectors/google");
		ConnectorsUtil.setPVE_URL(http.getRootUri() + "/obvefen/connectors/pve");
	}

	@Test
	void theListsShowWhatTheConnectorsHoldAndTheDocumentActionsWriteThere() throws Exception {
		String admin = loginAdmin();
		// The nanoTime suffixes keep the account folder and the entity new on each run, so counts
		// such as one Invoices file and four documents aren't inflated by earlier runs.
		String email = "h22-" + System.nanoTime() + "@localhost";
		String entity = "h22-" + System.nanoTime();
		String ft = newFlowType(admin);
		String edit = edit(ft, admin);
		// The palette answers JSON; its first "id" is the form type made by newFlowType.
		String form = find("\"id\":\"([^\"]+)\"", as(HttpMethod.GET, edit + "/palette", admin).getBody());
		// Adds a form step from that form type, giving each run a step to submit.
		as(HttpMethod.POST, edit + "/palette", admin, "type", "form", "formtype", form);
		// aux1 holds the account as a nested JSON string. It carries the same e-mail and password
		// that the wizard list requests below pass as query parameters.
		setActions(edit, admin, new JSONObject().put("action", "SAVE_TO_GOOGLE_DOCUMENTS_ACTION_LITERAL").put("url", "getSaveToGoogleDocumentsUrlPrefix()/documents")
				.put("aux1", new JSONObject().put("email", email).put("password", "pw").toString()), null);
		as(HttpMethod.POST, ft + "/toggledeploy", admin);
		// Two runs, each leaving a PDF beside its XML, give the four documents expected below.
		run(ft, admin);
		run(ft, admin);
		// Spreadsheets are folders and worksheets are files inside them. The asserts below expect
		// Budget before Orders and 2025 before 2026.
		new File(CONNECTORS, "google/" + email + "/spreadsheets/Budget").mkdirs();
		new File(CONNECTORS, "google/" + email + "/spreadsheets/Orders").mkdirs();
		new File(CONNECTORS, "google/" + email + "/spreadsheets/Orders/2025").createNewFile();
		new File(CONNECTORS, "google/" + email + "/spreadsheets/Orders/2026").createNewFile();
		// A Contracts project made by hand, so the project list shows it beside the Invoices
		// project the action creates.
		new File(CONNECTORS, "pve/" + entity + "/Contracts").mkdirs();

		// The earlier editing copy was committed, so a new one is opened before the action is
		// changed.
		edit = edit(ft, admin);
		setActions(edit, admin, new JSONObject().put("action", "SAVE_TO_PAPERVISION_ACTION_LITERAL").put("url", "getPVEPrefix()/projects").put("aux2", "")
				.put("attachXml", true).put("aux1", new JSONObject().put("user", "pat").put("password", "pw").put("entity", entity).put("project", "Invoices").toString()), null);
		run(ft, admin);
		// Exactly one entry shows that the single run wrote into the project named in aux1.
		assertEquals(1, new File(CONNECTORS, "pve/" + entity + "/Invoices").list().length);

		// Wizard routes hang off an editing copy's address, without its query.
		String wizard = edit(ft, admin) + "/wizard/";
		String account = "?email=" + email + "&password=pw";
		String documents = as(HttpMethod.GET, wizard + "saveToGoogleDocuments/list" + account, admin).getBody();
		// each of the two runs leaves its own snapshot beside its own XML
		assertTrue(documents.matches("x=\\{\"documents\":\\[(\"[^\"]+\\.(pdf|xml)\",?){4}\\]\\}") && documents.split("\\.pdf\"").length == 3, documents);
		// Each wizard list answer starts with x= ahead of its JSON.
		assertEquals("x={\"spreadsheets\":[\"Budget\",\"Orders\"]}", as(HttpMethod.GET, wizard + "saveToGoogleSpreadsheet/list" + account, admin).getBody());
		assertEquals("x={\"worksheets\":[\"2025\",\"2026\"]}", as(HttpMethod.GET, wizard + "saveToGoogleSpreadsheet/worksheets" + account + "&spreadsheet=Orders", admin).getBody());
		assertEquals("x={\"projects\":[\"Contracts\",\"Invoices\"]}",
				as(HttpMethod.GET, wizard + "saveToPaperVision/list?user=pat&password=pw&entity=" + entity, admin).getBody());
		// Without a password the list answers with an error object instead of projects.
		assertEquals("x={\"error\":\"Invalid credentials\"}", as(HttpMethod.GET, wizard + "saveToPaperVision/list?user=pat&entity=" + entity, admin).getBody());
	}

	@Test
	void theGoogleWizardPagesShowTheirSettingsAndListForms() throws Exception {
		String admin = loginAdmin();
		String ft = newFlowType(admin);
		// The spreadsheet action is set as the URI action. setActions then also gives the first
		// document type a write resource for rows.
		setActions(edit(ft, admin), admin, new JSONObject().put("action", "SAVE_TO_GOOGLE_DOCUMENTS_ACTION_LITERAL").put("url", "getSaveToGoogleDocumentsUrlPrefix()/documents")
				.put("aux1", new JSONObject().put("email", "docs@localhost").put("password", "pw").toString()),
				new JSONObject().put("action", "SAVE_TO_GOOGLE_SPREADSHEET_ACTION_LITERAL").put("aux2", "")
						.put("aux1", new JSONObject().put("email", "sheets@localhost").put("spreadsheet", "Orders").put("worksheet", "2026").toString()));
		String edit = edit(ft, admin);
		// With edit=true the page shows the saved account in a field. Its form posts to the list
		// route and has a password input.
		String docs = as(HttpMethod.GET, edit + "/wizard/saveToGoogleDocuments?edit=true", admin).getBody();
		assertTrue(docs.contains("value=\"docs@localhost\"") && docs.contains("action=\"saveToGoogleDocuments/list\"") && docs.contains("name=\"password\""), docs);
		String sheets = as(HttpMethod.GET, edit + "/wizard/saveToGoogleSpreadsheet?edit=true", admin).getBody();
		assertTrue(sheets.contains("value=\"sheets@localhost\"") && sheets.contains("value=\"Orders\"") && sheets.contains("worksheet: 2026")
				&& sheets.contains("action=\"saveToGoogleSpreadsheet/worksheets\""), sheets);
	}

	@Test
	void sharePointsTokenRouteSaysATenantWithoutSettingsIsNotConfigured() {
		// Tenant d has no SharePoint settings; the route still answers 200 and says so in its
		// page.
		ResponseEntity<String> token = as(HttpMethod.GET, W + "/sharepoint/token", loginAdmin());
		assertEquals(200, token.getStatusCodeValue(), token.getBody());
		assertTrue(token.getBody().contains("<b>not configured</b>"), token.getBody());
	}

	private String newFlowType(String cookie) {
		// Posting to the application list creates an application, whose id is read from the page.
		// A form type is made before the flow type so the palette offers one form. The flow type's
		// path is taken from the redirect, up to the query.
		String a = APP + "/" + find("Application</b> id=([^ <]+)", as(HttpMethod.POST, APP, cookie, "edit", "true").getBody());
		as(HttpMethod.POST, a + "/formtype", cookie, "edit", "true");
		return a + "/" + find("(flowtype/[^?]+)", location(as(HttpMethod.POST, a + "/flowtype", cookie, "edit", "true")));
	}

	private String edit(String ft, String cookie) {
		// Posting edit=true redirects to an editing copy; the query is dropped so sub-routes can
		// be appended.
		return location(as(HttpMethod.POST, ft + "?edit=true", cookie)).split("\\?")[0];
	}

	/** Sets the flow type's document action (and URI action, when given) as the designer saves its properties, and commits. */
	private void setActions(String edit, String cookie, JSONObject documentAction, JSONObject uriAction) throws Exception {
		// One trailing field makes as ask for JSON. The whole type is read, changed and sent back,
		// so properties not touched here keep their values.
		JSONObject type = new JSONObject(as(HttpMethod.GET, edit + "/type", cookie, MediaType.APPLICATION_JSON_VALUE).getBody());
		type.put("documentAction", documentAction);
		if (uriAction != null) {
			type.put("uriAction", uriAction);
			// The URI action writes rows through the first document type's write resource.
			type.getJSONObject("documentTypeSet").getJSONArray("documentTypes").getJSONObject(0)
					.put("writeResourceType", new JSONObject().put("uri", "getGoogleConnectorSpreadsheetsPrefix()/rows"));
		}
		HttpHeaders headers = new HttpHeaders();
		headers.add(HttpHeaders.COOKIE, cookie);
		headers.add(HttpHeaders.ACCEPT, MediaType.APPLICATION_JSON_VALUE);
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		// The whole type goes in a single _data form field, which is how the designer saves its
		// properties.
		MultiValueMap<String, String> body = form("_data", type.toString());
		assertEquals(200, http.exchange(edit + "/type?edit=true", HttpMethod.PUT, new HttpEntity<>(body, headers), String.class).getStatusCodeValue());
		// Commit Changes answers with a 302 redirect, which the test requires.
		assertEquals(302, as(HttpMethod.POST, edit, cookie, "edit", "true", "actionType", "Commit Changes").getStatusCodeValue());
	}

	/** Starts the flow, opens its step and submits it. */
	private void run(String ft, String cookie) {
		// Posting to the flow type starts a flow and redirects to it.
		String flow = location(as(HttpMethod.POST, ft, cookie));
		ResponseEntity<String> page = as(HttpMethod.GET, flow, cookie);
		// The step page may redirect once more; that one extra hop is followed before 200 is
		// required.
		assertEquals(200, (page.getStatusCodeValue() == 302 ? as(HttpMethod.GET, location(page), cookie) : page).getStatusCodeValue());
		// nextActivityTypeId=next submits the step. Any status below 400 passes, since the answer
		// may be a page or a redirect.
		assertTrue(as(HttpMethod.POST, flow.split("\\?")[0], cookie, "nextActivityTypeId", "next").getStatusCodeValue() < 400);
	}

	/**
	 * One trailing field sets the Accept type and sends no body. Two or more are name/value pairs,
	 * posted form-encoded with Accept text/html. None sends no body. For example, as(POST, p, c,
	 * "edit", "true") posts edit=true.
	 */
	private ResponseEntity<String> as(HttpMethod method, String path, String cookie, String... fields) {
		HttpHeaders headers = new HttpHeaders();
		headers.add(HttpHeaders.COOKIE, cookie);
		headers.add(HttpHeaders.USER_AGENT, "Mozilla/5.0 (X11; Linux x86_64) Chrome/120.0");
		headers.add(HttpHeaders.ACCEPT, fields.length == 1 ? fields[0] : MediaType.TEXT_HTML_VALUE);
		if (fields.length > 1) {
			headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		}
		return http.exchange(path, method, new HttpEntity<>(fields.length > 1 ? form(fields) : null, headers), String.class);
	}
}
