/*
 * Starts the whole application on a random port with the embedded profile, an in-memory HSQLDB,
 * the obvefen configuration name and a data folder under target. It then checks three answers
 * under the /obvefen context path: the login page, a wrong-password login that shows the form
 * again with an error, and the actuator health endpoint reporting UP.
 */
package com.obvefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.config.ObvefenApplicationContextInitializer;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/** The program starts on the default database and answers at its login page and health endpoint. */
@SpringBootTest(classes = ObvefenApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
		properties = { "spring.config.name=obvefen", "spring.datasource.url=jdbc:hsqldb:mem:obvefentest",
		"obvefen.data.folder=target/data" })
@ContextConfiguration(initializers = ObvefenApplicationContextInitializer.class)
@ActiveProfiles(ObvefenApplication.EMBEDDED_PROFILE)
class ObvefenApplicationTest {

	// The test client sends relative paths to the server on the random port, so every URL here
	// starts at the context path.
	@Autowired
	private TestRestTemplate http;

	@Test
	void startsWithLoginPageAndHealth() {
		// The login page is fetched without a cookie and must hold the login form.
		ResponseEntity<String> login = http.getForEntity("/obvefen/web/login", String.class);
		assertEquals(200, login.getStatusCodeValue());
		assertTrue(login.getBody().contains("id=\"login-form\""), login.getBody());

		// The wrong-password login is posted form-encoded, as a browser would. Its status is not
		// checked, only that the form comes back with the error element.
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
		form.add("lAction", "Login");
		form.add("username", "admin");
		form.add("password", "wrong");
		ResponseEntity<String> bad = http.postForEntity("/obvefen/web/login", new HttpEntity<>(form, headers), String.class);
		assertTrue(bad.getBody().contains("id=\"login-form\"") && bad.getBody().contains("id=\"login-error\""), bad.getBody());

		// Health sits under the same context path as the web pages.
		ResponseEntity<String> health = http.getForEntity("/obvefen/actuator/health", String.class);
		assertEquals(200, health.getStatusCodeValue(), health.getBody());
		assertTrue(health.getBody().contains("\"UP\""), health.getBody());
	}
}
