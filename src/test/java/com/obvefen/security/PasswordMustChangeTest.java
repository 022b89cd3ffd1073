/*
 * Creates tenant v1p and a user in it through the administrator's XML uploads, then logs the user
 * in. It follows the redirect to the profile page with resetPwd=true and posts only a new password
 * there. It then checks that the next login with that password is no longer sent to the profile.
 */
package com.obvefen.security;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.RunningProgram;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;

/**
 * A user whose password must change (as after a reset link's login) sets a new one on the profile
 * page the login sends it to, without the current one.
 */
class PasswordMustChangeTest extends RunningProgram {

	private ResponseEntity<String> signIn(String password) {
		return send(HttpMethod.POST, "/obvefen/web/login", form("lAction", "Login", "username", "eve", "tenantId", "v1p", "password", password), null);
	}

	@Test
	void aPasswordThatMustChangeIsSetWithoutTheCurrentOne() {
		String admin = loginAdmin();
		upload("/obvefen/web/tn?edit=true", new LinkedMultiValueMap<>(), "xml", "t.xml", ("<tenant><T>v1p</T><TN>v1p</TN><TU>5</TU><AU>boss</AU>"
				+ "<AP>Passw0rd!b</AP><AE>boss@example.com</AE></tenant>").getBytes(StandardCharsets.UTF_8), admin);
		upload("/obvefen/web/tn/v1p/user?edit=true", new LinkedMultiValueMap<>(), "xml", "u.xml", ("<user><U>eve</U><P1>Passw0rd!e</P1>"
				+ "<Email>eve@example.com</Email><Role>obvefen.Editor</Role><Tenant>v1p</Tenant><CPNL>x</CPNL></user>").getBytes(StandardCharsets.UTF_8), admin);
		ResponseEntity<String> login = signIn("Passw0rd!e");
		assertTrue(login.getHeaders().getLocation().toString().endsWith("/subject/eve/profile?edit=true&resetPwd=true"));
		// The session cookie from that login is enough; no field with the current password is
		// sent.
		send(HttpMethod.POST, "/obvefen/web/tn/v1p/subject/eve/profile", form("password", "Passw0rd!n"),
				login.getHeaders().getFirst(HttpHeaders.SET_COOKIE).split(";")[0]);
		// A login that no longer lands on the profile shows both that the new password works and
		// that the must-change state was cleared.
		assertFalse(signIn("Passw0rd!n").getHeaders().getLocation().toString().contains("/profile"));
	}
}
