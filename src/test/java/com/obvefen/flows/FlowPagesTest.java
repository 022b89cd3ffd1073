/*
 * Runs a flow the way a browser does, through the forms on its pages. It uploads a tenant, logs in
 * as that tenant's admin, and builds an application and a flow type. It cancels one editing copy,
 * then adds a form step and a summary step to a second copy, posts the email wizard back with the
 * fields its page shows, sets a message and commits. The flow is then started and each page's
 * next-step form is followed. follow stores the loaded page's address in last, and next resolves
 * the form's relative action against it, so next must come after follow for the same page.
 */
package com.obvefen.flows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.RunningProgram;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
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
 * A flow run as a browser runs it, by the forms of its pages: the wizards' fields posted back as
 * shown, the editing copy cancelled and committed, and the step's and the summary's buttons.
 */
class FlowPagesTest extends RunningProgram {

	private static final String W = "/obvefen/web";
	private static final String BROWSER = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0";

	@Test
	void aFlowRunsByTheFormsOfItsPages() {
		upload(W + "/tn", new LinkedMultiValueMap<>(), "t", "t.xml", ("<t><T>v2flow</T><AU>vic</AU><AF>Vic</AF><AL>V</AL>"
				+ "<AP>Vic12345!x</AP><TN>v2 flows</TN><AE>vic@localhost</AE></t>").getBytes(), loginAdmin());
		String admin = login("vic", "v2flow", "Vic12345!x");
		String app = W + "/tn/v2flow/user/vic/app";
		// The application id is read from the page that creating it returns.
		String a = app + "/" + find("Application</b> id=([^ <]+)", post(app + "?edit=true", admin).getBody());
		post(a + "/formtype?edit=true", admin);
		String ft = a + "/" + find("(flowtype/[^?]+)", location(post(a + "/flowtype", admin, "edit", "true")));
		// The flow type's display name is found in the list by the id at the end of its path. The
		// closing message must contain it.
		String name = find(ft.substring(ft.lastIndexOf('/') + 1) + "\">([^<]+)<", browse(a + "/flowtype", admin).getBody());
		// an editing copy cancelled, then the steps added to a new one
		String edit = location(post(ft + "?edit=true", admin)).split("\\?")[0];
		// Cancelling this first copy must redirect; the copy opened next is the one that gets
		// committed.
		assertEquals(302, post(edit, admin, "edit", "true", "backlink", "OWNER-FORM-LIST", "actionType", "Cancel").getStatusCodeValue());
		edit = location(post(ft + "?edit=true", admin)).split("\\?")[0];
		// The form type's id is the value of the option labelled Form.
		String form = find("value=\"([^\"]+)\">Form", browse(edit + "?edit=true", admin).getBody());
		String step = find("\"activityId\":\"([^\"]+)\"", post(edit + "/palette", admin, "type", "form", "formtype", form).getBody());
		post(edit + "/palette", admin, "type", "summary");
		// the email wizard's fields as its page shows them, the snapshot format left empty
		String wizard = edit + "/activity/" + step + "/wizard/activityActionEmail";
		// (?s) lets the group span lines, so it takes everything inside the page's first post
		// form.
		String fields = find("(?s)<form method=\"post\">(.*?)</form>", browse(wizard, admin).getBody());
		assertTrue(fields.contains("name=\"attachSnapshot\" size=\"60\" value=\"\""), fields);
		List<String> shown = new ArrayList<String>();
		// Collects each input's name and value, hidden or not, in page order, into a flat name,
		// value list. post sends that list back unchanged, so an empty value such as
		// attachSnapshot's is posted empty.
		for (Matcher m = Pattern.compile("<input (?:type=\"hidden\" )?name=\"([^\"]+)\"[^>]*?value=\"([^\"]*)\"").matcher(fields); m.find();) {
			shown.add(m.group(1));
			shown.add(m.group(2));
		}
		ResponseEntity<String> email = post(wizard, admin, shown.toArray(new String[0]));
		// Posting the fields back exactly as shown must be accepted with 200.
		assertEquals(200, email.getStatusCodeValue(), email.getBody());
		// The message uses {flow.name}, which the final check expects to be filled in.
		post(edit + "/wizard/displayAMessage?edit=true", admin, "action", "MESSAGE_ACTION", "message", "Thanks from {flow.name}");
		assertEquals(302, post(edit, admin, "edit", "true", "backlink", "OWNER-FORM-LIST", "actionType", "Commit Changes").getStatusCodeValue());

		// the step's Submit and the summary's button post to the flow; the message names the flow
		String page = follow(location(post(ft, admin, "_data", "", "locale", "")), admin);
		// Submitting the step redirects; the summary page is at that Location.
		String url = location(post(next(page), admin, "nextActivityTypeId", "next"));
		String end = post(next(follow(url, admin)), admin, "nextActivityTypeId", "next").getBody();
		// The message is form-encoded in the answer, so each space in the name becomes a plus
		// sign: "My Flow" would read My+Flow.
		assertTrue(end.contains("message=Thanks+from+" + name.replace(' ', '+')), end);
	}

	/**
	 * Address of the page follow loaded last; next resolves relative form actions against it.
	 */
	private String last;

	/** Follows the redirects and gives the page; its address is kept for the page's relative actions. */
	private String follow(String url, String cookie) {
		ResponseEntity<String> page = browse(url, cookie);
		// Each 302 is followed by a GET of its Location until some other status comes back.
		for (; page.getStatusCodeValue() == 302; page = browse(url, cookie)) {
			url = location(page);
		}
		last = url;
		return page.getBody();
	}

	/** The address of the page's form that goes on to the next step. */
	private String next(String page) {
		// Finds the post form whose first field is the hidden nextActivityTypeId=next; its action
		// may be relative.
		String action = find("<form method=\"post\" action=\"([^\"]*)\">\\s*<input type=\"hidden\" name=\"nextActivityTypeId\" value=\"next\"", page);
		// Relative actions resolve against the last page's address: "submit" on a page at /f/step
		// becomes /f/submit.
		return URI.create(last).resolve(action).toString();
	}

	private ResponseEntity<String> browse(String path, String cookie) {
		return http.exchange(path, HttpMethod.GET, new HttpEntity<>(headers(cookie)), String.class);
	}

	/**
	 * Fields are name/value pairs; the body is always form-encoded, even with no fields.
	 */
	private ResponseEntity<String> post(String path, String cookie, String... fields) {
		HttpHeaders headers = headers(cookie);
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		return http.exchange(path, HttpMethod.POST, new HttpEntity<>(form(fields), headers), String.class);
	}

	/**
	 * Every request carries the session cookie, a browser user agent and Accept text/html.
	 */
	private static HttpHeaders headers(String cookie) {
		HttpHeaders headers = new HttpHeaders();
		headers.add(HttpHeaders.COOKIE, cookie);
		headers.add(HttpHeaders.USER_AGENT, BROWSER);
		headers.add(HttpHeaders.ACCEPT, MediaType.TEXT_HTML_VALUE);
		return headers;
	}
}
