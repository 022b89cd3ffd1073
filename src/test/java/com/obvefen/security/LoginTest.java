/*
 * Posts the login form for the default administrator of tenant d to the running program and
 * follows the redirect by hand with the session cookie. It checks that the administrator's start
 * page shows the no-licence message.
 */
package com.obvefen.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.ObvefenApplication;
import com.obvefen.config.ObvefenApplicationContextInitializer;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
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
 * The default administrator (seeded by the changelog) logs in to the running program, which has no
 * licence. The configuration is that of ObvefenApplicationTest, so the started program is shared:
 * a second one cannot start in the same JVM.
 */
@SpringBootTest(classes = ObvefenApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
		properties = { "spring.config.name=obvefen", "spring.datasource.url=jdbc:hsqldb:mem:obvefentest",
		"obvefen.data.folder=target/data" })
@ContextConfiguration(initializers = ObvefenApplicationContextInitializer.class)
@ActiveProfiles(ObvefenApplication.EMBEDDED_PROFILE)
class LoginTest {

	@Autowired
	private TestRestTemplate http;

	@Test
	void defaultAdministratorLogsInAndIsShownTheNoLicencePage() {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
		// lAction selects the login action; the other fields carry the user, tenant and password.
		form.add("lAction", "Login");
		form.add("username", "admin");
		form.add("tenantId", "d");
		form.add("password", "admin");
		ResponseEntity<String> login = http.postForEntity("/obvefen/web/login", new HttpEntity<>(form, headers), String.class);
		// A successful login answers 302; the body is shown in the failure message if it does not.
		assertEquals(302, login.getStatusCodeValue(), login.getBody());
		// to the administrator's pages of the default tenant
		String home = login.getHeaders().getLocation().getPath();
		assertTrue(home.startsWith("/obvefen/web/tn/d/"), home);

		HttpHeaders session = new HttpHeaders();
		// Only the name=value part of the first Set-Cookie is sent back, since a Cookie header
		// does not carry attributes such as Path.
		session.add(HttpHeaders.COOKIE, login.getHeaders().getFirst(HttpHeaders.SET_COOKIE).split(";")[0]);
		// The redirect's path is fetched with that cookie, so this is the page the logged-in
		// session sees.
		ResponseEntity<String> page = http.exchange(home, HttpMethod.GET, new HttpEntity<>(session), String.class);
		assertEquals(200, page.getStatusCodeValue());
		// Even without a licence the program serves the page, carrying its no-licence message.
		assertTrue(page.getBody().contains("This server has no valid licence"), page.getBody());
	}
}
