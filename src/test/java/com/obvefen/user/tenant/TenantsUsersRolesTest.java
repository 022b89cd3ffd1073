/*
 * Exercises tenant administration end to end over HTTP, mostly with the cookie from loginAdmin.
 * Tenants, users and roles are created by uploading small XML documents as a file part named xml
 * to the ?edit=true pages. Each test then reads the resulting HTML, JSON or redirect. New tenants
 * get their own ids (h13t, h13u, h13s, h33np), while role, category, upload and session checks
 * work on tenant d.
 */
package com.obvefen.user.tenant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.RunningProgram;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.util.LinkedMultiValueMap;

/**
 * Tenants, their users and roles, the anonymous sign-up and the tenant pages, as an administrator
 * and the tenant's users do them.
 */
class TenantsUsersRolesTest extends RunningProgram {

	/**
	 * The program's own mail sender. The sign-up test points its port at a local socket for one
	 * test and restores it afterwards.
	 */
	@Autowired
	private JavaMailSenderImpl mailSender;

	/**
	 * Class name sent as SMC by both tenant edits.
	 */
	private static final String SM = "com.obvefen.security.obvefen.ObvefenSecurityManager";

	/**
	 * Returns the whole response so callers can check the status, the Location header or the body.
	 */
	private ResponseEntity<String> xml(String path, String xml, String cookie) {
		return upload(path, new LinkedMultiValueMap<>(), "xml", "form.xml", xml.getBytes(StandardCharsets.UTF_8), cookie);
	}

	/**
	 * Admin boss gets Passw0rd!x, which does not follow the Passw0rd!<user> pattern of signIn, so
	 * boss is never signed in here. A 302 is required, and its Location is the page the creation
	 * leads to.
	 */
	private String tenant(String id, String cookie) {
		ResponseEntity<String> made = xml("/obvefen/web/tn?edit=true", "<tenant><T>" + id + "</T><TN>Tenant " + id
				+ "</TN><TU>10</TU><AU>boss</AU><AP>Passw0rd!x</AP><AE>boss@example.com</AE><Anon>Yes</Anon></tenant>", cookie);
		assertEquals(302, made.getStatusCodeValue(), made.getBody());
		return made.getHeaders().getFirst(HttpHeaders.LOCATION);
	}

	/**
	 * Password Passw0rd!<id> is exactly what signIn sends. Only the body is returned, for the
	 * caller to look for the added message.
	 */
	private String user(String tenant, String id, String role, String cookie) {
		return xml("/obvefen/web/tn/" + tenant + "/user?edit=true", "<user><U>" + id + "</U><P1>Passw0rd!" + id + "</P1><FN>F</FN><LN>L</LN><Email>"
				+ id + "@example.com</Email><Role>" + role + "</Role><Tenant>" + tenant + "</Tenant></user>", cookie).getBody();
	}

	/**
	 * Sends tenantId as its own field and passes no cookie. A success is read from the Location
	 * header, a refusal from the body.
	 */
	private ResponseEntity<String> signIn(String user, String tenant) {
		return send(HttpMethod.POST, "/obvefen/web/login", form("lAction", "Login", "username", user, "tenantId", tenant, "password",
				"Passw0rd!" + user), null);
	}

	@Test
	void tenantsAreCreatedListedEditedAndCopied() {
		String admin = loginAdmin();
		// Following the Location returned by tenant() must show the new tenant and the success
		// message.
		String list = get(tenant("h13t", admin), admin).getBody();
		assertTrue(list.contains("<td>h13t</td>") && list.contains("Successfully added tenant"), list);
		String edit = get("/obvefen/web/tn/h13t?edit=true", admin).getBody();
		// (?s) lets the pattern cross the line break between the two cells; Anon Yes shows as
		// anonymousSignup true.
		assertTrue(edit.matches("(?s).*<td>anonymousSignup</td>\\s*<td>true</td>.*"), edit);
		// The tenant is named by the path, with no T or AU element. TE repeats the admin email.
		String saved = xml("/obvefen/web/tn/h13t?edit=true", "<tenant><TN>Edited h13t</TN><TU>12</TU><Anon>Yes</Anon><SMC>" + SM
				+ "</SMC><TE>boss@example.com</TE></tenant>", admin).getBody();
		// The save must answer with exactly this text as its body.
		assertEquals("Your changes have been saved", saved);
		// With ?docuri=true the settings appear as label and value cells, where Anon shows as
		// Anonymous signup.
		String settings = get("/obvefen/web/tn/h13t?docuri=true", admin).getBody();
		assertTrue(settings.contains("<td>Edited h13t</td>") && settings.contains("<td>Anonymous signup</td><td>true</td>"), settings);
		// The copy takes plain form fields for the new id and its admin. Its Location is followed
		// to find both the copy message and the new admin chief.
		ResponseEntity<String> copy = send(HttpMethod.POST, "/obvefen/web/tn/h13t/copy", form("T", "h13tc", "AU", "chief", "AP",
				"Passw0rd!y", "AE", "chief@example.com"), admin);
		String copied = get(copy.getHeaders().getFirst(HttpHeaders.LOCATION), admin).getBody();
		assertTrue(copied.contains("Successfully copied tenant h13t to h13tc") && copied.contains("<td>chief</td>"), copied);
	}

	@Test
	void usersWithTheirRolesAreAddedSignInAreDisabledAndRemoved() {
		String admin = loginAdmin();
		// Only the tenant has to exist; the returned Location is not used.
		tenant("h13u", admin);
		assertTrue(user("h13u", "ann", "obvefen.Designer", admin).contains("User ann was successfully added."));
		assertTrue(user("h13u", "bob", "obvefen.Publisher", admin).contains("User bob was successfully added."));
		String users = get("/obvefen/web/tn/h13u/user", admin).getBody();
		assertTrue(users.contains("<li>ann") && users.contains("<li>bob"), users);
		// ann, a Designer, must land on a user-id path ending in /app. [-0-9a-f]+ matches that id.
		String designerHome = signIn("ann", "h13u").getHeaders().getFirst(HttpHeaders.LOCATION);
		assertTrue(designerHome.matches(".*/tn/h13u/u/[-0-9a-f]+/app"), designerHome);
		// Swapping /app for /auth in ann's home gives her auth page, read here with the admin
		// cookie. It must not report a disabled user.
		String auth = get(designerHome.replace("/app", "/auth"), admin).getBody();
		assertFalse(auth.contains("disabled user"), auth);
		// bob, a Publisher, lands on his publisher page instead, so the landing page follows the
		// role.
		assertTrue(signIn("bob", "h13u").getHeaders().getFirst(HttpHeaders.LOCATION).endsWith("/tn/h13u/subject/bob/publisher?letter=a"));
		// The session list is asked for as JSON with _formTz=UTC. bob's sign-in above must appear
		// in it as subjectId bob.
		HttpHeaders json = new HttpHeaders();
		json.add(HttpHeaders.COOKIE, admin);
		json.add(HttpHeaders.ACCEPT, "application/json");
		String sessions = http.exchange("/obvefen/web/tn/h13u/sessions?_formTz=UTC", HttpMethod.GET, new HttpEntity<>(json), String.class).getBody();
		assertTrue(sessions.contains("\"subjectId\":\"bob\""), sessions);
		// One manage post both disables bob and replaces his roles. The next GET must show both
		// changes, and his next sign-in must be refused with the disabled message.
		send(HttpMethod.POST, "/obvefen/web/tn/h13u/subject/bob/manage", form("enabled", "false", "roles", "obvefen.Editor"), admin);
		String managed = get("/obvefen/web/tn/h13u/subject/bob/manage", admin).getBody();
		assertTrue(managed.contains("enabled: false") && managed.contains("Roles: obvefen.Editor"), managed);
		assertTrue(signIn("bob", "h13u").getBody().contains("Your account is disabled"));
		// remove is posted without a body, and ann must then be gone from the user list.
		send(HttpMethod.POST, "/obvefen/web/tn/h13u/subject/ann/remove", null, admin);
		assertFalse(get("/obvefen/web/tn/h13u/user", admin).getBody().contains("<li>ann"));
	}

	@Test
	void rolesAreAddedListedAndDeleted() {
		String admin = loginAdmin();
		// The role posts are not checked; the list read below proves that they were added.
		xml("/obvefen/web/tn/d/role?edit=true", "<role><R>h13.Clerk</R></role>", admin);
		xml("/obvefen/web/tn/d/role?edit=true", "<role><R>h13.Auditor</R></role>", admin);
		String roles = get("/obvefen/web/tn/d/role", admin).getBody();
		assertTrue(roles.contains(">h13.Clerk</a>") && roles.contains(">h13.Auditor</a>"), roles);
		// A POST with _method=DELETE must answer 204. Only Clerk goes, while Auditor stays.
		assertEquals(204, send(HttpMethod.POST, "/obvefen/web/tn/d/role/h13.Clerk?_method=DELETE", null, admin).getStatusCodeValue());
		roles = get("/obvefen/web/tn/d/role", admin).getBody();
		assertTrue(!roles.contains(">h13.Clerk</a>") && roles.contains(">h13.Auditor</a>"), roles);
	}

	@Test
	void anAnonymousSignUpIsEnabledByItsActivationLink() throws IOException {
		tenant("h13s", loginAdmin());
		// The configured port is kept so that finally can restore it even when an assertion fails.
		// ServerSocket(0) takes any free port.
		int port = mailSender.getPort();
		try (ServerSocket server = new ServerSocket(0)) {
			mailSender.setPort(server.getLocalPort());
			// The buffer is read only after the sign-up has been posted, when it must hold the
			// activation mail.
			StringBuffer mail = receiveMail(server);
			anonymousSignUp(mail);
		} finally {
			mailSender.setPort(port);
		}
	}

	private void anonymousSignUp(StringBuffer mail) {
		// Posted with no cookie, as an anonymous visitor, with Anonymous Yes and no Role.
		String added = xml("/obvefen/web/tn/h13s/register?edit=true", "<user><U>dora</U><P1>Passw0rd!dora</P1><FN>D</FN><LN>A</LN>"
				+ "<Email>dora@example.com</Email><Tenant>h13s</Tenant><Anonymous>Yes</Anonymous></user>", null).getBody();
		assertTrue(added.contains("User dora was successfully added."), added);
		// The link runs from its fixed path up to the next double quote in the mail text.
		Matcher link = Pattern.compile("/obvefen/web/tn/h13s/subject/dora/activate/[^\"]+").matcher(mail);
		assertTrue(link.find(), mail.toString());
		// Before activation, the login body must report that activation is required.
		assertTrue(signIn("dora", "h13s").getBody().contains("Activation is required"));
		// The link is opened signed out. After that, the same login must answer 302.
		String activated = get(link.group(), null).getBody();
		assertTrue(activated.contains("Your account dora has been activated."), activated);
		assertEquals(302, signIn("dora", "h13s").getStatusCodeValue());
	}

	@Test
	void tenantPagesShowTheirSettingsAndUploads() {
		String admin = loginAdmin();
		// formCategories holds a blank line and a repeated Finance. The page must then show only
		// Finance and HR, so blanks and repeats are dropped, e.g. Finance\nHR\n\nFinance becomes
		// Finance\nHR.
		send(HttpMethod.POST, "/obvefen/web/tn/d/templateCategories", form("formCategories", "Finance\nHR\n\nFinance",
				"controlCategories", "Address"), admin);
		String categories = get("/obvefen/web/tn/d/templateCategories", admin).getBody();
		assertTrue(categories.contains(">Finance\nHR</textarea>") && categories.contains(">Address</textarea>"), categories);
		// The expected answer is exactly an empty tags array.
		assertEquals("{\"tags\":[]}", get("/obvefen/web/tn/d/subject/admin/controlTemplateTags", admin).getBody());
		String user = "/obvefen/web/tn/d/u/" + ADMIN_UUID;
		// genKeyPair must run before the security page is read. The page then shows a certificate
		// in a pre block beginning MII, as base64 DER certificates do.
		send(HttpMethod.POST, user + "/security/genKeyPair", null, admin);
		String certificates = get(user + "/security", admin).getBody();
		assertTrue(certificates.contains("<pre>MII"), certificates);
		// The SAAS licence page shows its type, but generating a licence is refused with 403.
		assertTrue(get(user + "/licenses/SAAS", admin).getBody().matches("(?s).*<td>Licence type</td>\\s*<td>SAAS</td>.*"));
		assertEquals(403, send(HttpMethod.POST, user + "/genlicense/SAAS", null, admin).getStatusCodeValue());
		// The single CSV row leaves reportsTo, roles and transaction empty and sets
		// notifyIfNewUser to false. The answer must count 1 Added, and the user must then appear
		// in tenant d's list.
		String loaded = upload("/obvefen/web/tn/d/allUsers?action=load-users", new LinkedMultiValueMap<>(), "usersFile", "users.csv",
				("userId,tenant,firstName,lastName,email,enabled,reportsTo,roles,transaction,notifyIfNewUser\n"
						+ "h13eve,d,Eve,Up,eve@example.com,true,,,,false\n").getBytes(StandardCharsets.UTF_8), admin).getBody();
		assertTrue(loaded.contains("1 Added"), loaded);
		assertTrue(get("/obvefen/web/tn/d/user", admin).getBody().contains("<li>h13eve"));
	}

	@Test
	void theSessionListIsGivenToAJsonClientWithoutATimeZone() {
		String admin = loginAdmin();
		HttpHeaders json = new HttpHeaders();
		json.add(HttpHeaders.COOKIE, admin);
		json.add(HttpHeaders.ACCEPT, "application/json");
		ResponseEntity<String> sessions = http.exchange("/obvefen/web/tn/d/sessions", HttpMethod.GET, new HttpEntity<>(json), String.class);
		assertEquals(200, sessions.getStatusCodeValue(), sessions.getBody());
		assertTrue(sessions.getBody().contains("\"maxConcurrentUsers\""), sessions.getBody());
	}

	@Test
	void anEditRefusedForAnAdminWithoutAPasswordLeavesTheTenantAsItWas() {
		String admin = loginAdmin();
		// This tenant is made with AU and AE but no AP, and the result of the creation is not
		// checked.
		xml("/obvefen/web/tn?edit=true", "<tenant><T>h33np</T><TN>Tenant h33np</TN><TU>10</TU><AU>boss</AU><AE>boss@example.com</AE></tenant>", admin);
		ResponseEntity<String> refused = xml("/obvefen/web/tn/h33np?edit=true", "<tenant><TN>Edited h33np</TN><TU>12</TU><SMC>" + SM
				+ "</SMC><TE>other@example.com</TE></tenant>", admin);
		// The edit must be answered 421. The settings page must still show the original TN, so no
		// part of the edit is kept.
		assertEquals(421, refused.getStatusCodeValue(), refused.getBody());
		String settings = get("/obvefen/web/tn/h33np?docuri=true", admin).getBody();
		assertTrue(settings.contains("<td>Tenant h33np</td>"), settings);
	}
}
