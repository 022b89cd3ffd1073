/*
 * Gives HTTP tests one running program on a random port, which all subclasses share, and reach
 * through the injected TestRestTemplate. Each test first logs in to get a session cookie, and then
 * passes that cookie to every request. Form posts go through send, multipart posts through upload,
 * and the static helpers read redirect targets, regex groups and name/value forms out of the
 * responses. The permanent-licence flag is a static of LicenseMonitor, so the before/after pair
 * must bracket every test. receiveMail runs a small SMTP listener for tests that check outgoing
 * mail.
 */
package com.obvefen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.config.ObvefenApplicationContextInitializer;
import com.obvefen.security.service.LicenseMonitor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Base of the tests that use the started program over HTTP, as a browser would. The configuration
 * is that of ObvefenApplicationTest, so all of them share one started program. The tests run
 * behind the licence check: each sets the permanent-licence flag by its own call and clears it
 * after.
 */
@SpringBootTest(classes = ObvefenApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
		properties = { "spring.config.name=obvefen", "spring.datasource.url=jdbc:hsqldb:mem:obvefentest",
		"obvefen.data.folder=target/data" })
@ContextConfiguration(initializers = ObvefenApplicationContextInitializer.class)
@ActiveProfiles(ObvefenApplication.EMBEDDED_PROFILE)
public abstract class RunningProgram {

	/** The uuid of the default tenant's administrator (WEB-INF/data/users/d). */
	protected static final String ADMIN_UUID = "9d3c6f2e-5b1a-4e8d-a7c4-2f6b8e1d0a35";

	// TestRestTemplate resolves relative paths such as "/obvefen/web/login" against the random
	// port, and it returns error statuses instead of throwing, so callers assert the codes
	// themselves.
	@Autowired
	protected TestRestTemplate http;

	@BeforeEach
	void licensed() {
		// The flag is static, so it reaches the whole JVM; a test that fails is still reset by
		// unlicensed.
		LicenseMonitor.setP_LIC(true);
	}

	@AfterEach
	void unlicensed() {
		LicenseMonitor.setP_LIC(false);
	}

	/** Logs in and gives the session cookie. */
	protected String login(String user, String tenant, String password) {
		MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
		form.add("lAction", "Login");
		form.add("username", user);
		form.add("tenantId", tenant);
		form.add("password", password);
		// Posts the login form without a cookie; the cookie comes back in the response's first
		// Set-Cookie header.
		ResponseEntity<String> login = send(HttpMethod.POST, "/obvefen/web/login", form, null);
		// Keeps only the name=value part: "JSESSIONID=abc; Path=/; HttpOnly" gives
		// "JSESSIONID=abc".
		return login.getHeaders().getFirst(HttpHeaders.SET_COOKIE).split(";")[0];
	}

	protected String loginAdmin() {
		// User "admin" with password "admin" of tenant "d", the tenant whose administrator is
		// ADMIN_UUID.
		return login("admin", "d", "admin");
	}

	protected ResponseEntity<String> get(String path, String cookie) {
		return send(HttpMethod.GET, path, null, cookie);
	}

	/** A form-encoded request (or none with no fields). */
	protected ResponseEntity<String> send(HttpMethod method, String path, MultiValueMap<String, String> form, String cookie) {
		HttpHeaders headers = new HttpHeaders();
		// A null cookie sends the request without a session.
		if (cookie != null) {
			headers.add(HttpHeaders.COOKIE, cookie);
		}
		// With no form the body is empty and no content type is set, which suits POSTs that only
		// trigger an action.
		if (form != null) {
			headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		}
		return http.exchange(path, method, new HttpEntity<>(form, headers), String.class);
	}

	/** A multipart POST: the fields, and one file under fileField. */
	protected ResponseEntity<String> upload(String path, MultiValueMap<String, Object> fields, String fileField,
			final String fileName, byte[] content, String cookie) {
		HttpHeaders headers = new HttpHeaders();
		if (cookie != null) {
			headers.add(HttpHeaders.COOKIE, cookie);
		}
		headers.setContentType(MediaType.MULTIPART_FORM_DATA);
		MultiValueMap<String, Object> parts = new LinkedMultiValueMap<>(fields);
		// ByteArrayResource has no filename of its own, and Spring writes a part as a file only
		// when getFilename gives one, so the override names the upload.
		parts.add(fileField, new ByteArrayResource(content) {
			@Override
			public String getFilename() {
				return fileName;
			}
		});
		return http.exchange(path, HttpMethod.POST, new HttpEntity<>(parts, headers), String.class);
	}

	/** Where a redirect sends the browser. */
	protected static String location(ResponseEntity<String> response) {
		// Puts the status and body in the failure message, so a page that answered instead of
		// redirecting shows why.
		assertTrue(response.getHeaders().getLocation() != null, response.getStatusCodeValue() + " " + response.getBody());
		return response.getHeaders().getLocation().toString();
	}

	/** The first group of the first match. */
	protected static String find(String regex, String text) {
		// The regex must have a capture group: find("id=(\\w+)", "a id=x1 b") gives "x1".
		Matcher m = Pattern.compile(regex).matcher(text);
		assertTrue(m.find(), regex + " in " + text);
		return m.group(1);
	}

	protected static MultiValueMap<String, String> form(String... namesAndValues) {
		MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
		// Reads the arguments in pairs: form("edit", "true", "x") gives {edit=[true]}, and a
		// trailing odd name is dropped.
		for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
			form.add(namesAndValues[i], namesAndValues[i + 1]);
		}
		return form;
	}

	/** Receives mail on a port of this machine: the messages' text. */
	protected static StringBuffer receiveMail(ServerSocket server) {
		// A StringBuffer, because the receiver thread appends to it while the test thread reads
		// it.
		StringBuffer mail = new StringBuffer();
		Thread receiver = new Thread(() -> {
			// Answers one connection after another until the socket is closed: a 220 greeting,
			// then 250 to each command, except that DATA gets 354 and its lines up to the lone "."
			// are appended before the 250.
			while (!server.isClosed()) {
				try (Socket s = server.accept(); BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
						Writer out = new OutputStreamWriter(s.getOutputStream())) {
					out.write("220 test\r\n");
					out.flush();
					// A QUIT line or the end of the stream ends the conversation without a reply.
					for (String line; (line = in.readLine()) != null && !line.startsWith("QUIT");) {
						if (line.startsWith("DATA")) {
							out.write("354 go\r\n");
							out.flush();
							while (!".".equals(line = in.readLine())) {
								mail.append(line).append('\n');
							}
						}
						out.write("250 ok\r\n");
						out.flush();
					}
				} catch (IOException e) {
					// closed
				}
			}
		});
		// A daemon thread does not keep the JVM alive; when the test closes the ServerSocket,
		// accept throws, the catch swallows it and the loop ends.
		receiver.setDaemon(true);
		receiver.start();
		return mail;
	}
}
