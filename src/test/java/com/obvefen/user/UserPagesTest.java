/*
 * Drives the user pages of the running program over HTTP, each test on its own tenant made by
 * tenantWithEve so their users never clash. It covers the default administrator's publisher page,
 * editing the profile and uploading a signature as the tenant administrator. It also covers
 * downloading that signature as both user and administrator, the forgot-password mail and reset
 * page leading to a new password, and the task list heading. The reset test points the autowired
 * mail sender at a local socket for one request and restores its port afterwards.
 */
package com.obvefen.user;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.RunningProgram;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * The pages of a user: the publisher's designers, the profile, the signature, the password reset
 * page and the task list, as the users and their administrator use them.
 */
class UserPagesTest extends RunningProgram {

	@Autowired
	private JavaMailSenderImpl mailSender;

	/** A tenant with its administrator boss and the user eve (Eve Eden). */
	private void tenantWithEve(String tenant) {
		String admin = loginAdmin();
		upload("/obvefen/web/tn?edit=true", new LinkedMultiValueMap<>(), "xml", "t.xml", ("<tenant><T>" + tenant + "</T><TN>" + tenant
				+ "</TN><TU>5</TU><AU>boss</AU><AP>Passw0rd!b</AP><AE>boss@example.com</AE></tenant>").getBytes(StandardCharsets.UTF_8), admin);
		upload("/obvefen/web/tn/" + tenant + "/user?edit=true", new LinkedMultiValueMap<>(), "xml", "u.xml", ("<user><U>eve</U><P1>Passw0rd!e</P1>"
				+ "<FN>Eve</FN><LN>Eden</LN><Email>eve@example.com</Email><Role>obvefen.Editor</Role><Tenant>" + tenant + "</Tenant></user>")
				.getBytes(StandardCharsets.UTF_8), admin);
	}

	@Test
	void thePublisherPageListsTheDesignersWithTheirApplications() {
		String page = get("/obvefen/web/tn/d/subject/admin/publisher", loginAdmin()).getBody();
		assertTrue(page.contains("<li>admin: Administration") && page.contains("<li>templates: Templates"), page);
	}

	@Test
	void theProfilePageShowsTheNamesAndEmailAndSavesThem() {
		tenantWithEve("h21p");
		String eve = login("eve", "h21p", "Passw0rd!e");
		String profile = "/obvefen/web/tn/h21p/subject/eve/profile";
		String page = get(profile, eve).getBody();
		assertTrue(page.contains("name=\"firstName\" value=\"Eve\"") && page.contains("name=\"lastName\" value=\"Eden\"")
				&& page.contains("name=\"email\" value=\"eve@example.com\""), page);
		// reportsTo and taskNotification are sent along with the names, so the page can be checked
		// to keep all of them.
		send(HttpMethod.POST, profile, form("firstName", "Evelyn", "lastName", "Eden", "email", "evelyn@example.com", "reportsTo", "boss",
				"taskNotification", "DAILY"), eve);
		page = get(profile, eve).getBody();
		assertTrue(page.contains("name=\"firstName\" value=\"Evelyn\"") && page.contains("name=\"email\" value=\"evelyn@example.com\"")
				&& page.contains("name=\"reportsTo\" value=\"boss\"") && page.contains("<option selected>DAILY</option>"), page);
	}

	@Test
	void aSignatureUploadedWithThePageButtonShowsToItsUserAndTheAdministrator() {
		tenantWithEve("h21s");
		String boss = login("boss", "h21s", "Passw0rd!b");
		String path = "/obvefen/web/tn/h21s/subject/eve/uploadSignature?edit=true";
		MultiValueMap<String, Object> button = new LinkedMultiValueMap<>();
		// The button's value is read from the upload page, so the multipart post carries the same
		// action the page's button would send.
		button.add("action", find("name=\"action\" value=\"([^\"]+)\"", get(path, boss).getBody()));
		// The image bytes uploaded as sig.png, later compared byte for byte with the download.
		byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
		// Success is reported in the redirect's Location header, not in the body.
		assertTrue(upload(path, button, "signature-file", "sig.png", png, boss).getHeaders().getFirst(HttpHeaders.LOCATION)
				.contains("Successfully added signature"));
		// The same signature is fetched both by its own user and by the administrator who uploaded
		// it.
		for (String viewer : new String[] { login("eve", "h21s", "Passw0rd!e"), boss }) {
			HttpHeaders headers = new HttpHeaders();
			headers.add(HttpHeaders.COOKIE, viewer);
			ResponseEntity<byte[]> signature = http.exchange("/obvefen/web/tn/h21s/subject/eve/signature", HttpMethod.GET,
					new HttpEntity<>(headers), byte[].class);
			assertEquals(200, signature.getStatusCodeValue());
			assertArrayEquals(png, signature.getBody());
		}
	}

	@Test
	void theResetPageOpenedFromItsLinkShowsItsValuesAndResetsThePassword() throws IOException {
		tenantWithEve("h21r");
		// The mail sender is shared with the other tests, so its port is saved here and put back
		// in finally.
		int port = mailSender.getPort();
		StringBuffer mail;
		try (ServerSocket server = new ServerSocket(0)) {
			// The free local port now receives the mail; receiveMail is set up before the
			// forgot-password request so the mail has somewhere to go.
			mailSender.setPort(server.getLocalPort());
			mail = receiveMail(server);
			send(HttpMethod.POST, "/obvefen/web/login", form("fpAction", "ForgotPassword", "username", "eve", "tenantId", "h21r"), null);
		} finally {
			mailSender.setPort(port);
		}
		// The reset link's query, holding token, user and tenant, is cut out of the mail and
		// opened on resetPassword.
		String page = get("/obvefen/web/resetPassword?" + find("login\\?fpAction=ResetPassword&(passwordChangeToken=[^'&]+&username=eve&tenantId=h21r)", mail.toString()), null).getBody();
		MultiValueMap<String, String> fields = form("fpAction", "ResetPassword");
		// The page carries the user, tenant and token in inputs, and posting them back with
		// fpAction ResetPassword logs the user in.
		for (String name : new String[] { "username", "tenantId", "passwordChangeToken" }) {
			fields.add(name, find("name=\"" + name + "\" value=\"([^\"]+)\"", page));
		}
		ResponseEntity<String> login = send(HttpMethod.POST, "/obvefen/web/login", fields, null);
		assertTrue(location(login).endsWith("/subject/eve/profile?edit=true&resetPwd=true"));
		send(HttpMethod.POST, "/obvefen/web/tn/h21r/subject/eve/profile", form("password", "Passw0rd!r"),
				login.getHeaders().getFirst(HttpHeaders.SET_COOKIE).split(";")[0]);
		// Once the new password is set, a plain login goes to the pending tasks instead of the
		// profile.
		assertTrue(location(send(HttpMethod.POST, "/obvefen/web/login", form("lAction", "Login", "username", "eve", "tenantId", "h21r",
				"password", "Passw0rd!r"), null)).endsWith("/subject/eve/tasks?submissionState=PENDING"));
	}

	@Test
	void theTaskListHeadingShowsTheUsersName() {
		tenantWithEve("h21t");
		String tasks = get("/obvefen/web/tn/h21t/subject/eve/tasks", login("eve", "h21t", "Passw0rd!e")).getBody();
		// The heading joins the first and last names given when the user was created.
		assertTrue(tasks.contains("<p>Tasks of Eve Eden</p>"), tasks);
	}
}
