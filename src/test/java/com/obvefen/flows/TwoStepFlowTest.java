/*
 * Shared setup for the flow tests. twoStepFlow uses the web pages to build an application with two
 * form types and a flow type that places both forms, assigns the second step to user ben, commits,
 * deploys and starts the flow, and performs the first step. Every call takes its path from the
 * previous response, so the order is fixed. The as helper sends each request with the given
 * cookie, an HTML Accept header and a browser User-Agent.
 */
package com.obvefen.flows;

import com.obvefen.RunningProgram;

import java.net.URI;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * Base of the tests that run a flow of two forms, as FlowRunTest makes it, in a tenant of their
 * own: its owner Amy performs the first step, the second is Ben's.
 */
abstract class TwoStepFlowTest extends RunningProgram {

	protected static final String W = "/obvefen/web";

	/**
	 * Amy's flow in tenant t, committed, deployed and started, with its first step performed by
	 * her: the flow type's path and the first step's name.
	 */
	protected String[] twoStepFlow(String t, String amy) {
		String a = W + "/tn/" + t + "/user/amy/app/" + find("Application</b> id=([^ <]+)", as(HttpMethod.POST, W + "/tn/" + t + "/user/amy/app", amy, "edit", "true").getBody());
		as(HttpMethod.POST, a + "/formtype", amy, "edit", "true");
		// Posted twice so that the palette lists two form types, one for each step.
		as(HttpMethod.POST, a + "/formtype", amy, "edit", "true");
		String ft = a + "/" + find("(flowtype/[^?]+)", location(as(HttpMethod.POST, a + "/flowtype", amy, "edit", "true")));
		String edit = location(as(HttpMethod.POST, ft + "?edit=true", amy)).split("\\?")[0];
		String forms = as(HttpMethod.GET, edit + "/palette", amy).getBody();
		// The first palette post places the first listed form type, and the name it returns is the
		// first step's name, which is handed back to callers.
		String first = find("\"name\":\"([^\"]+)\"", as(HttpMethod.POST, edit + "/palette", amy, "type", "form", "formtype", find("\"id\":\"([^\"]+)\"", forms)).getBody());
		// The regex skips the first id to take the second form type; the activity id returned is
		// needed to assign that step's user.
		String step = find("\"activityId\":\"([^\"]+)\"", as(HttpMethod.POST, edit + "/palette", amy, "type", "form", "formtype",
				find("\"id\":\"[^\"]+\".*?\"id\":\"([^\"]+)\"", forms)).getBody());
		// The second step is assigned to user ben through the activity's type state.
		as(HttpMethod.PUT, edit + "/activity/" + step + "/type?edit=true", amy, "edit", "true", "state", "{\"e-user\":\"ben\"}");
		as(HttpMethod.POST, edit, amy, "edit", "true", "actionType", "Commit Changes");
		as(HttpMethod.POST, ft + "/toggledeploy", amy);
		String start = location(as(HttpMethod.POST, ft, amy));
		ResponseEntity<String> opened = as(HttpMethod.GET, start, amy);
		// Opening the started flow may redirect; when it does, the target is fetched as well
		// before the step is advanced.
		if (opened.getStatusCodeValue() == 302) {
			as(HttpMethod.GET, location(opened), amy);
		}
		// Posting next performs the first step and leaves the flow at the second one.
		as(HttpMethod.POST, start.split("\\?")[0], amy, "nextActivityTypeId", "next");
		return new String[] { ft, first };
	}

	/** A form-encoded request as a browser sends it, to a path given as it is to be sent. */
	protected ResponseEntity<String> as(HttpMethod method, String path, String cookie, String... fields) {
		HttpHeaders headers = new HttpHeaders();
		headers.add(HttpHeaders.COOKIE, cookie);
		headers.add(HttpHeaders.USER_AGENT, "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0");
		headers.add(HttpHeaders.ACCEPT, MediaType.TEXT_HTML_VALUE);
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		// URI.create sends the path exactly as given, whereas the String overload of exchange
		// would expand braces as template variables.
		return http.exchange(URI.create(path), method, new HttpEntity<>(form(fields), headers), String.class);
	}
}
