/*
 * End-to-end test over HTTP as the administrator. It creates an application and a form type, adds
 * two input controls in the designer, commits, then fills and submits a form and checks that the
 * values are in the stored XML document. It then marks two fields as saved in the wizard, commits
 * and submits again, and checks that the values now appear in the submission record. The helpers
 * last and after pull ids out of pages and redirect locations, and submit combines starting,
 * filling and submitting a form.
 */
package com.obvefen.forms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.RunningProgram;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/**
 * A form whose controls were added in the designer keeps the values of a submission in its
 * document: the committed form type's own document is generated again from its controls; saved
 * fields chosen after a submission are in the next one's record.
 */
class DesignedFormDocumentTest extends RunningProgram {

	private static final String U = "/obvefen/web/tn/d/u/" + ADMIN_UUID;

	/**
	 * Returns the first group of the last match, so when a listing holds several entries the last
	 * one listed is taken; the test fails and shows the text when nothing matches.
	 */
	private static String last(String text, String regex) {
		Matcher m = Pattern.compile(regex).matcher(text);
		String found = null;
		while (m.find()) {
			found = m.group(1);
		}
		assertTrue(found != null, text);
		return found;
	}

	private static String after(ResponseEntity<String> redirect, String marker) {
		String location = redirect.getHeaders().getLocation().toString();
		// Returns the text after the last occurrence of the marker; for example, a location ending
		// in submission=abc with marker "submission=" gives abc.
		return location.substring(location.lastIndexOf(marker) + marker.length());
	}

	/** Starts, fills and submits a form of the type; gives the submission's record. */
	private String submit(String app, String ft, String cookie) {
		// Posting to the form type starts a form, and the text after the last slash of the
		// redirect is the new form's id.
		String form = after(send(HttpMethod.POST, app + "/formtype/" + ft, null, cookie), "/");
		// Matches the controls' action URLs in page order; the two values fill the first two
		// controls, and the test fails if there are fewer.
		Matcher control = Pattern.compile("action=\"" + form + "/control/([^\"]+)\"").matcher(get(app + "/form/" + form, cookie).getBody());
		for (String value : new String[] { "v3Ada", "v3Num42" }) {
			assertTrue(control.find());
			send(HttpMethod.POST, app + "/form/" + form + "/control/" + control.group(1),
					form("_method", "PUT", "_valueUpdate", "true", "state", "{\"value\":\"" + value + "\"}"), cookie);
		}
		ResponseEntity<String> submitted = send(HttpMethod.POST, app + "/form/" + form, form(), cookie);
		assertEquals(302, submitted.getStatusCodeValue(), submitted.getBody());
		// The submit redirect carries submission=<id>, which is used to fetch the submission's
		// record.
		return get(app + "/formtype/" + ft + "/submission/" + after(submitted, "submission="), cookie).getBody();
	}

	@Test
	void submittedValuesOfDesignedControlsAreInTheDocument() {
		String cookie = loginAdmin();
		send(HttpMethod.POST, U + "/app", form("edit", "true"), cookie);
		String app = U + "/app/" + last(get(U + "/app", cookie).getBody(), "app/(_[-\\w]{22})\\?edit=true");
		send(HttpMethod.POST, app + "/formtype?edit=true", form("edit", "true"), cookie);
		String ft = last(get(app + "/formtype", cookie).getBody(), "formtype/(_[-\\w]{22})\\?edit=true");
		send(HttpMethod.POST, app + "/formtype/" + ft + "?edit=true", null, cookie);
		// The designer page holds the csrf key HTML-escaped; the key is sent in a JSON state with
		// every change to a control.
		String key = last(get(app + "/form/" + ft + "/editor?edit=true", cookie).getBody(), "csrf_secret_key&#34;:&#34;([-\\w]+)");
		String state = "{\"csrf_secret_key\":\"" + key + "\"}";
		for (String label : new String[] { "v3 Name", "v3 Amount" }) {
			// Adds an input control; the control id in the response is then used to set its label.
			String added = send(HttpMethod.POST, app + "/form/" + ft + "/control", form("source", "input", "state", state), cookie).getBody();
			send(HttpMethod.POST, app + "/form/" + ft + "/control/" + last(added, "\"controlId\":\"([^\"]+)\"") + "/type",
					form("_method", "PUT", "label", label, "state", state), cookie);
		}
		// The commit generates the form type's document again from the two added controls.
		send(HttpMethod.POST, app + "/form/" + ft, form("edit", "true", "actionType", "Commit Changes"), cookie);

		String record = submit(app, ft, cookie);
		// The document's id is the one listed with contentType text/xml in the record.
		String document = get(app + "/formtype/" + ft + "/document/" + last(record, "\"id\":\"([^\"]+)\",\"contentType\":\"text/xml\""), cookie).getBody();
		assertTrue(document.contains(">v3Ada<") && document.contains(">v3Num42<"), document);

		// saved fields chosen after a submission are in the next one: the commit makes a new submission type version
		send(HttpMethod.POST, app + "/formtype/" + ft + "?edit=true", null, cookie);
		// The replacement turns the whole page into its first two ids found in table cells, quoted
		// and comma-joined, for example "_a","_b", ready to be placed in a JSON list.
		String ids = get(app + "/form/" + ft + "/wizard/keyAndSavedFields", cookie).getBody().replaceAll("(?s).*?<td>(_[-\\w]+)</td>.*?<td>(_[-\\w]+)</td>.*", "\"$1\",\"$2\"");
		// Both ids are marked as saved with no searchable ids, and the commit that follows makes a
		// new submission type version.
		send(HttpMethod.POST, app + "/form/" + ft + "/wizard/keyAndSavedFields", form("state", "{\"searchableIds\":[],\"saved\":[" + ids + "],\"summary\":{}}"), cookie);
		send(HttpMethod.POST, app + "/form/" + ft, form("edit", "true", "actionType", "Commit Changes"), cookie);
		record = submit(app, ft, cookie);
		assertTrue(record.contains("\"v3Ada\"") && record.contains("\"v3Num42\""), record);
		// the shared program's other tests list the administrator's applications
		assertEquals(true, send(HttpMethod.POST, app, form("_method", "DELETE"), cookie).getStatusCode().is3xxRedirection());
	}
}
