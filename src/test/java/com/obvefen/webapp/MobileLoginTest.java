/*
 * Requests the login page with an iPhone user agent and reads the form's action from the page. It
 * then posts admin's credentials as a URL-encoded body; a success shows as a redirect to admin's
 * manage page.
 */
package com.obvefen.webapp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.RunningProgram;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/** A phone gets the phone login page: it offers the login form, and the form logs in. */
public class MobileLoginTest extends RunningProgram {

	/**
	 * Every request carries the phone user agent. The form content type is set only when there is
	 * a body, so the GET goes out without one.
	 */
	private ResponseEntity<String> phone(HttpMethod method, String body) {
		HttpHeaders headers = new HttpHeaders();
		headers.add(HttpHeaders.USER_AGENT, "Mozilla/5.0 (iPhone; CPU iPhone OS 16_0 like Mac OS X) Mobile/15E148");
		if (body != null) {
			headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		}
		return http.exchange("/obvefen/web/login", method, new HttpEntity<>(body, headers), String.class);
	}

	@Test
	void phoneLoginOffersTheFormAndLogsIn() {
		String page = phone(HttpMethod.GET, null).getBody();
		assertTrue(page.contains("name=\"username\"") && page.contains("name=\"password\"") && page.contains("value=\"Login\""), page);
		// The form must post back to /web/login, the same path that phone() posts to.
		String action = find("<form id=\"login-form\" method=\"post\" action=\"([^\"]+)\"", page);
		assertTrue(action.endsWith("/web/login"), action);
		// admin@d names tenant d after the @, and the login must redirect to the manage page of
		// ADMIN_UUID.
		assertTrue(location(phone(HttpMethod.POST, "lAction=Login&username=admin@d&password=admin")).endsWith("/u/" + ADMIN_UUID + "/manage"));
	}
}
