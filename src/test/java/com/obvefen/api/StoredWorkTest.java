/*
 * End-to-end tests against the running program under the default tenant d, driven over HTTP with
 * the administrator's session cookie. Each test first switches the tenant's API on through admin
 * and makes an application. Where needed, it copies the application by downloading and uploading
 * its archive. Results are checked in web pages, in Atom API responses and in the files written
 * below target/data. Ids are pulled out of HTML, JSON or Atom text by regular expressions.
 */
package com.obvefen.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.RunningProgram;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;

/**
 * What the default tenant keeps in its data folder: a schema of an application loaded from
 * storage gives a document type, a flow type is committed with its locales kept and starts in an
 * uploaded copy, and its waiting task is listed and read, with its data, through the Atom API.
 */
class StoredWorkTest extends RunningProgram {

	/**
	 * Web pages of the administrator's user under tenant d. API holds the Atom endpoints, which
	 * also get basic authentication.
	 */
	private static final String WEB = "/obvefen/web/tn/d/u/" + ADMIN_UUID;
	private static final String API = "/obvefen/web/tn/d/api";
	/**
	 * Atom namespace declaration for entries posted to the API.
	 */
	private static final String NS = "xmlns='http://www.w3.org/2005/Atom'";

	/**
	 * Sends a request as a browser would: every call carries the cookie, a desktop browser user
	 * agent and Accept text/html, and API paths also get basic authentication. One field is sent
	 * as the raw body (Atom XML on the API). Two or more fields go through form as names and
	 * values in turn. With no fields, no body is sent. The content type is set only when there is
	 * a body.
	 */
	private ResponseEntity<String> as(HttpMethod method, String path, String cookie, String... fields) {
		HttpHeaders headers = new HttpHeaders();
		headers.add(HttpHeaders.COOKIE, cookie);
		headers.add(HttpHeaders.USER_AGENT, "Mozilla/5.0 (X11; Linux x86_64) Chrome/120.0");
		headers.add(HttpHeaders.ACCEPT, MediaType.TEXT_HTML_VALUE);
		if (path.startsWith(API)) {
			headers.setBasicAuth("admin", "admin");
		}
		if (fields.length > 0) {
			headers.setContentType(path.startsWith(API) ? MediaType.valueOf("application/atom+xml") : MediaType.APPLICATION_FORM_URLENCODED);
		}
		Object body = fields.length == 1 ? fields[0] : fields.length > 1 ? form(fields) : null;
		return http.exchange(path, method, new HttpEntity<>(body, headers), String.class);
	}


	/** The administrator's session, with the tenant's API switched on. */
	private String admin() {
		String c = loginAdmin();
		upload("/obvefen/web/tn/d?edit=true", new LinkedMultiValueMap<>(), "file", "t.xml", "<t><TN>Default</TN><SMC>Default</SMC><ApiEnabled>Yes</ApiEnabled></t>".getBytes(), c);
		return c;
	}

	private String app(String cookie) {
		// Creates an application through the list page and reads its id from the text after
		// "Application</b> id=" up to a space or tag.
		return find("Application</b> id=([^ <]+)", as(HttpMethod.POST, WEB + "/app", cookie, "edit", "true").getBody());
	}

	/** Downloads the application and uploads it as a copy: the copy's id. */
	private String copy(String app, String c) {
		// The archive is fetched with the cookie header alone, not the browser headers of as.
		byte[] zip = http.exchange(WEB + "/app/" + app, HttpMethod.GET, new HttpEntity<>(as(c)), byte[].class).getBody();
		LinkedMultiValueMap<String, Object> fields = new LinkedMultiValueMap<>();
		fields.add("copy", "true");
		fields.add("action", "Upload");
		// The list page before the upload is kept, to tell the copy apart from the existing
		// applications.
		String before = as(HttpMethod.GET, WEB + "/app", c).getBody();
		// the copy's wrappers are read from its stored files, as after a restart
		upload(WEB + "/app?edit=true", fields, "app-file", "a.zip", zip, c);
		String owner = null;
		// Every application edit link on the list after the upload is checked, and the last id not
		// found in the earlier page wins. With A before and A and B after, the result is B; if
		// nothing new shows, the result is null.
		for (Matcher m = Pattern.compile("app/([^\"?/]+)\\?edit=true\"").matcher(as(HttpMethod.GET, WEB + "/app", c).getBody()); m.find();) {
			owner = before.contains(m.group(1)) ? owner : m.group(1);
		}
		return owner;
	}

	@Test
	void theFlowTypeOfAnUploadedApplicationStarts() {
		String c = admin();
		String app = app(c);
		// Only the flow type's id, its last path segment, is kept, since the copy has its own
		// application path.
		String flowType = flowType(WEB + "/app/" + app, c).replaceAll(".*/", "");
		String copy = WEB + "/app/" + copy(app, c) + "/flowtype";
		assertTrue(as(HttpMethod.GET, copy, c).getBody().contains(flowType));
		// Starting the flow type in the copy redirects to a flow under the copy's own application.
		assertTrue(as(HttpMethod.POST, copy + "/" + flowType, c).getHeaders().getLocation().getPath().startsWith(copy.replace("/flowtype", "/flow/")));
	}

	@Test
	void theSchemaOfAnUploadedApplicationGivesADocumentType() throws IOException {
		String c = admin();
		String app = app(c);
		// A form type is made first, so there is one for the document type to join.
		as(HttpMethod.POST, WEB + "/app/" + app + "/formtype", c, "edit", "true");
		String xsd = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='urn:h19'><xs:element name='h19order' type='xs:string'/></xs:schema>";
		upload(WEB + "/app/" + app + "/schema", new LinkedMultiValueMap<>(), "file", "h19.xsd", xsd.getBytes(), c);
		// API owner ids for an application join the application id and the user's UUID with "!".
		String owner = copy(app, c) + "!" + ADMIN_UUID;
		String ft = find("<id>(_[^<]+)</id>", as(HttpMethod.GET, API + "/formtypes?ownerId=" + owner, c).getBody());
		String schema = find("<id>(_[^<]+)</id>", as(HttpMethod.GET, API + "/schemas?ownerId=" + owner, c).getBody());
		// The schema's element is listed under the schema's id; its id begins with the element
		// name h19order followed by "!".
		String element = find("<id>(h19order![^<]+)</id>", as(HttpMethod.GET, API + "/doctypes?ownerId=" + schema, c).getBody());
		// Posting an Atom entry that names the element to the form type's document types creates
		// the document type, which is expected to answer 201.
		ResponseEntity<String> added = as(HttpMethod.POST, API + "/doctypes?ownerId=" + ft, c, "<entry " + NS + "><id>" + element + "</id></entry>");
		assertEquals(201, added.getStatusCodeValue(), added.getBody());

		// deleted again, the document type leaves no document binding in the stored form type
		String docType = find("<id>([^<]+)</id>", added.getBody());
		// The stored form type file lies in the tenant and user folders, then the application's
		// folder. Both the application id and the form type id are cut at their "!".
		File stored = new File("target/data/users/d/admin/" + owner.replaceAll("!.*", "") + "/" + ft.replaceAll("!.*", "") + ".formtype");
		// The stored form type refers to the document type as doc('<id>'), using the part of its
		// id before "!".
		String binding = "doc('" + docType.replaceAll("!.*", "") + "')";
		assertTrue(Files.readString(stored.toPath()).contains(binding));
		as(HttpMethod.DELETE, API + "/doctype/" + docType, c);
		String after = Files.readString(stored.toPath());
		assertFalse(after.contains(binding), after);
	}

	/** Makes a flow type of two new forms, the second step the administrator's, and commits it: the flow type's path. */
	private String flowType(String app, String c) {
		as(HttpMethod.POST, app + "/formtype", c, "edit", "true");
		as(HttpMethod.POST, app + "/formtype", c, "edit", "true");
		// Creating a flow type redirects. The part of the location from flowtype/ up to any query
		// becomes the path below the application.
		String ft = app + "/" + find("(flowtype/[^?]+)", as(HttpMethod.POST, app + "/flowtype", c, "edit", "true").getHeaders().getLocation().getPath());
		commit(ft, c, true);
		return ft;
	}

	private void commit(String ft, String c, boolean design) {
		// Opening the flow type for edit redirects to its editor, which takes the later calls.
		String edit = as(HttpMethod.POST, ft + "?edit=true", c).getHeaders().getLocation().getPath();
		if (design) {
			// Each form listed in the palette JSON is added as a step, and the activity id of the
			// last one added is kept.
			Matcher forms = Pattern.compile("\"id\":\"([^\"]+)\"").matcher(as(HttpMethod.GET, edit + "/palette", c).getBody());
			String step = null;
			while (forms.find()) {
				step = find("\"activityId\":\"([^\"]+)\"", as(HttpMethod.POST, edit + "/palette", c, "type", "form", "formtype", forms.group(1)).getBody());
			}
			// The kept step's type is set to user admin and named h19 step.
			as(HttpMethod.PUT, edit + "/activity/" + step + "/type?edit=true", c, "edit", "true", "state", "{\"e-user\":\"admin\",\"name\":\"h19 step\"}");
		}
		// A successful commit answers with a 302 redirect.
		assertEquals(302, as(HttpMethod.POST, edit, c, "edit", "true", "actionType", "Commit Changes").getStatusCodeValue());
	}

	@Test
	void aFlowTypeOfTheDefaultTenantIsCommittedAndKeepsItsLocales() {
		String c = admin();
		String app = WEB + "/app/" + app(c);
		String ft = flowType(app, c);
		LinkedMultiValueMap<String, Object> locale = new LinkedMultiValueMap<>();
		locale.add("locale", "fr");
		// A French properties file is uploaded as the flow type's fr locale before a commit with
		// no design changes.
		upload(ft + "/locale", locale, "file", "fr.properties", "a=b\n".getBytes(), c);
		commit(ft, c, false);
		// The flow type is stored in a folder named by its id inside the application's folder,
		// holding locales/fr and the .flowtype file.
		File folder = new File("target/data/users/d/admin/" + app.replaceAll(".*/", "") + "/" + ft.replaceAll(".*/", ""));
		assertTrue(new File(folder, "locales/fr").isFile() && new File(folder, ft.replaceAll(".*/", "") + ".flowtype").isFile());
		// Toggling deployment of the committed flow type puts it in production, as the list then
		// shows.
		assertEquals(200, as(HttpMethod.POST, ft + "/toggledeploy", c).getStatusCodeValue());
		assertTrue(as(HttpMethod.GET, app + "/flowtype", c).getBody().contains("PRODUCTION"));
	}

	@Test
	void aWaitingTaskIsListedAndReadWithItsData() {
		String c = admin();
		String ft = flowType(WEB + "/app/" + app(c), c);
		as(HttpMethod.POST, ft + "/toggledeploy", c);
		// Starting the deployed flow redirects to the run. The run's own GET redirects again, and
		// that second location is fetched to open the first step.
		String run = as(HttpMethod.POST, ft, c).getHeaders().getLocation().getPath();
		as(HttpMethod.GET, as(HttpMethod.GET, run, c).getHeaders().getLocation().toString(), c);
		// Moving on with next leaves the run waiting at the administrator's step.
		as(HttpMethod.POST, run, c, "nextActivityTypeId", "next");
		String flow = run.replaceAll(".*/", "");
		// The tempered pattern stays inside one entry, so it takes the id of the entry whose
		// formId is the flow's id and not an earlier entry's.
		String task = find("(?s)<entry>\\s*<id>([^<]+)</id>(?:(?!</entry>).)*formId=\"" + flow + "\"", as(HttpMethod.GET, API + "/tasks", c).getBody());
		String entry = as(HttpMethod.GET, API + "/task/" + task, c).getBody();
		String document = find("rel=\"enclosure\"[^>]*href=\"([^\"]+)\"", entry);
		// The task entry must show a pending state and link the submission by the task id. Its
		// enclosure link is the data document, which must hold markup.
		assertTrue(entry.contains("state=\"PENDING\"") && entry.contains("_submission=" + task), entry);
		assertTrue(as(HttpMethod.GET, document, c).getBody().contains("<"));
	}

	/**
	 * Cookie-only headers for the binary download in copy.
	 */
	private static HttpHeaders as(String cookie) {
		HttpHeaders headers = new HttpHeaders();
		headers.add(HttpHeaders.COOKIE, cookie);
		return headers;
	}
}
