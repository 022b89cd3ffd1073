/*
 * Covers the requests that other features depend on, against the running program: multipart
 * uploads, login redirects under the context path, _method links, Atom entries, wizard settings,
 * translations and application zips. The helper application enables the API for tenant d and posts
 * an Atom entry. It then finds the new application's id by scanning the administrator's data
 * folder on disk, and formType builds on it to create and open a form type. Names get a nanoTime
 * suffix so items from earlier runs in the same folder do not clash. The last tests change
 * server-wide state: the licence flag and the administrator's wizard settings.
 */
package com.obvefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.security.service.LicenseMonitor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.HttpEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * The requests every job rests on: uploads, redirects under the context path, "_method" links, the
 * administrator's pages, Atom entries, settings of the wizards, translations and application zips
 * in the data folder, and the flow routes under the permanent licence.
 */
class RequestsTest extends RunningProgram {

	/**
	 * Base path of the default administrator in tenant d.
	 */
	private static final String ADMIN = "/obvefen/web/tn/d/u/" + ADMIN_UUID;

	/**
	 * The folder is relative to the working directory, and application() and formType() only work
	 * if the server writes the administrator's applications there.
	 */
	private static final File ADMIN_DATA = new File("target/data/users/d/admin");

	private static String unique(String prefix) {
		// Appends nanoTime in base 36. A nanoTime of 1000 is 27·36 + 28, so unique("h11t") would
		// give "h11trs".
		return prefix + Long.toString(System.nanoTime(), 36);
	}

	private static String path(ResponseEntity<?> response) {
		// Fails unless the answer is a 302 redirect, showing the body on failure, and returns only
		// the path of its Location, without host or query.
		assertEquals(302, response.getStatusCodeValue(), String.valueOf(response.getBody()));
		return response.getHeaders().getLocation().getPath();
	}

	@Test
	void tenantIsCreatedThroughTheMultipartFormAndItsAdministratorLogsIn() {
		String t = unique("h11t");
		// The new tenant's administrator account, user boss with this password, is the one that
		// logs in below.
		String xml = "<tenant><T>" + t + "</T><TN>h11 tenant</TN><AU>boss</AU><AF>Bo</AF><AL>Ss</AL>"
				+ "<AP>Passw0rd!x</AP><AE>boss@example.com</AE></tenant>";
		// The tenant XML goes in as a multipart file with no other fields, sent by the logged-in
		// default administrator.
		assertEquals(302, upload("/obvefen/web/tn", new LinkedMultiValueMap<>(), "file", "tenant.xml", xml.getBytes(StandardCharsets.UTF_8), loginAdmin()).getStatusCodeValue());
		ResponseEntity<String> login = send(HttpMethod.POST, "/obvefen/web/login",
				form("lAction", "Login", "username", "boss", "tenantId", t, "password", "Passw0rd!x"), null);
		// The new administrator is sent to its own tenant's manage page.
		assertEquals("/obvefen/web/tn/" + t + "/manage", path(login));
	}

	@Test
	void signedOutBrowserIsSentToTheLoginUnderTheContextPath() {
		HttpHeaders browser = new HttpHeaders();
		// Asking for HTML makes the unauthenticated request come back as a redirect, and path()
		// requires that 302.
		browser.setAccept(List.of(MediaType.TEXT_HTML));
		assertTrue(path(http.exchange(ADMIN + "/manage", HttpMethod.GET, new HttpEntity<>(browser), String.class)).startsWith("/obvefen/web/tn/d/login"));
	}

	@Test
	void administratorLandsOnItsManagePage() {
		ResponseEntity<String> login = send(HttpMethod.POST, "/obvefen/web/login",
				form("lAction", "Login", "username", "admin@d", "password", "admin"), null);
		assertEquals(ADMIN + "/manage", path(login));
		// Keeps only the name=value part of the first Set-Cookie header to use as the session
		// cookie.
		String cookie = login.getHeaders().getFirst(HttpHeaders.SET_COOKIE).split(";")[0];
		assertEquals(200, get(ADMIN + "/manage", cookie).getStatusCodeValue());
	}

	@Test
	void themeFileIsServedAtTheTopLevel() throws IOException {
		String name = unique("h11theme");
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(zip)) {
			// The entry path inside the zip becomes the path after /resource/, and the file is
			// fetched without a cookie.
			out.putNextEntry(new ZipEntry("css/h11.css"));
			out.write("body{color:#123456}".getBytes(StandardCharsets.UTF_8));
		}
		MultiValueMap<String, Object> fields = new LinkedMultiValueMap<>();
		fields.add("theme-name", name);
		fields.add("action", "Upload");
		path(upload(ADMIN + "/theme?edit=true", fields, "theme-file", "t.zip", zip.toByteArray(), loginAdmin()));
		ResponseEntity<String> css = get("/obvefen/web/theme/" + name + "/resource/css/h11.css", null);
		assertEquals(200, css.getStatusCodeValue());
		assertEquals("body{color:#123456}", css.getBody());
	}

	/** An application of admin@d made through the Atom API (enabled for tenant d first): its id. */
	private String application(String cookie) throws IOException {
		// Enables the API for tenant d by uploading the tenant settings, which must answer 200
		// before the Atom POST.
		ResponseEntity<String> api = upload("/obvefen/web/tn/d?edit=true", new LinkedMultiValueMap<>(), "file", "d.xml",
				"<t><TN>Default</TN><SMC>Default</SMC><ApiEnabled>Yes</ApiEnabled></t>".getBytes(StandardCharsets.UTF_8), cookie);
		assertEquals(200, api.getStatusCodeValue(), api.getBody());
		String name = unique("h11app");
		HttpHeaders headers = new HttpHeaders();
		headers.add(HttpHeaders.COOKIE, cookie);
		headers.setContentType(MediaType.valueOf("application/atom+xml"));
		String entry = "<entry xmlns=\"http://www.w3.org/2005/Atom\"><title>" + name + "</title><summary>h11</summary></entry>";
		// An Atom entry posted to the apps collection answers 201 Created.
		ResponseEntity<String> created = http.exchange("/obvefen/web/tn/d/api/apps", HttpMethod.POST, new HttpEntity<>(entry, headers), String.class);
		assertEquals(201, created.getStatusCodeValue(), created.getBody());
		// The id is the name of the subfolder whose own-named .application file contains the
		// entry's title as its name attribute. If none matches, an AssertionError is thrown; if
		// the folder is missing, listFiles returns null and the loop fails.
		for (File f : ADMIN_DATA.listFiles()) {
			File app = new File(f, f.getName() + ".application");
			if (app.isFile() && new String(Files.readAllBytes(app.toPath()), StandardCharsets.UTF_8).contains("name=\"" + name + "\"")) {
				return f.getName();
			}
		}
		throw new AssertionError("no application " + name + " in " + ADMIN_DATA);
	}

	@Test
	void atomEntryCreatesAnApplication() throws IOException {
		assertNotNull(application(loginAdmin()));
	}

	/** A new form type of a new application, opened for editing: {application id, form type id}. */
	private String[] formType(String cookie) throws IOException {
		String app = application(cookie);
		// A bodiless POST on the form type list creates a type and must redirect.
		path(send(HttpMethod.POST, ADMIN + "/app/" + app + "/formtype?edit=true", null, cookie));
		// The application is new, so exactly one .formtype file, the one just created, is
		// expected.
		String[] types = new File(ADMIN_DATA, app).list((dir, n) -> n.endsWith(".formtype"));
		assertEquals(1, types.length);
		String ft = types[0].substring(0, types[0].length() - ".formtype".length());
		// Opening the type for editing redirects into a /form/ path.
		assertTrue(path(send(HttpMethod.POST, ADMIN + "/app/" + app + "/formtype/" + ft + "?edit=true", null, cookie)).contains("/form/"));
		return new String[] { app, ft };
	}

	@Test
	void formActionsWizardOffersTheConfiguredWizards() throws IOException {
		String cookie = loginAdmin();
		String[] ids = formType(cookie);
		String wizard = ADMIN + "/app/" + ids[0] + "/form/" + ids[1] + "/wizard/";
		assertEquals(200, get(wizard + "formActions", cookie).getStatusCodeValue());
		String configs = get(wizard + "formActionsConfigurations", cookie).getBody();
		// These wizard names must each appear quoted in the configuration answer.
		for (String w : new String[] { "closePage", "displayErrorMessage", "emailDocumentDefault", "manualDocUris" }) {
			assertTrue(configs.contains("\"" + w + "\""), configs);
		}
	}

	@Test
	void translationsDownloadAndTheApplicationZipHoldsThem() throws IOException {
		String cookie = loginAdmin();
		String[] ids = formType(cookie);
		String locale = ADMIN + "/app/" + ids[0] + "/formtype/" + ids[1] + "/locale";
		MultiValueMap<String, Object> fr = new LinkedMultiValueMap<>();
		fr.add("locale", "fr");
		assertEquals(200, upload(locale, fr, "file", "fr.properties", "hello=Bonjour".getBytes(StandardCharsets.UTF_8), cookie).getStatusCodeValue());
		MultiValueMap<String, Object> de = new LinkedMultiValueMap<>();
		de.add("locale", "de");
		// unicode=true is sent only with de, and it changes that entry's name in the zip checked
		// below.
		de.add("unicode", "true");
		assertEquals(200, upload(locale, de, "file", "de.properties", "hello=Grüß Gott".getBytes(StandardCharsets.UTF_8), cookie).getStatusCodeValue());

		assertEquals("hello=Bonjour", get(locale + "/download/fr.properties", cookie).getBody());
		// Only the prefix is compared for de, leaving out the non-ASCII part of the value.
		assertTrue(get(locale + "/download/de.properties", cookie).getBody().startsWith("hello=Gr"));
		// No es translation was uploaded, so its download answers 404.
		assertEquals(404, get(locale + "/download/es.properties", cookie).getStatusCodeValue());

		HttpHeaders headers = new HttpHeaders();
		headers.add(HttpHeaders.COOKIE, cookie);
		// With no HTML Accept header, the application is downloaded as a zip.
		byte[] zip = http.exchange(ADMIN + "/app/" + ids[0], HttpMethod.GET, new HttpEntity<>(headers), byte[].class).getBody();
		List<String> entries = new ArrayList<>();
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
			for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
				entries.add(e.getName());
			}
		}
		// Entries sit under the application id: the form type file, then one per locale named
		// after the locale, with de stored as de.unicode.
		assertTrue(entries.contains(ids[0] + "/" + ids[1] + ".formtype"), entries.toString());
		assertTrue(entries.contains(ids[0] + "/" + ids[1] + "/fr"), entries.toString());
		assertTrue(entries.contains(ids[0] + "/" + ids[1] + "/de.unicode"), entries.toString());
	}

	@Test
	void formEncodedPutChangesAControlsValue() throws IOException {
		String cookie = loginAdmin();
		String[] ids = formType(cookie);
		// the blank form type with a text control "h11text" added, uploaded under a new id
		String ft = unique("h11ft");
		// Rewrites the stored blank form type into a new one. It drops the wrapper tags, swaps the
		// old id for ft, gives the default form a new id, and puts an input control type and an
		// input control h11text bound to Name in front of the submit ones. In each replaceFirst,
		// $0 puts the matched submit tag back after the inserted element.
		String xml = new String(Files.readAllBytes(new File(ADMIN_DATA, ids[0] + "/" + ids[1] + ".formtype").toPath()), StandardCharsets.UTF_8)
				.replaceAll("<wrapper [^>]*>", "").replace(ids[1], ft).replaceFirst("<defaultForm id=\"[^\"]*\"", "<defaultForm id=\"" + ft + "d\"")
				.replaceFirst("<controlTypes xsi:type=\"fft:SubmitControlType\"", "<controlTypes xsi:type=\"fft:InputControlType\" id=\"" + ft
						+ "t\" label=\"Name\" displayType=\"Text\" extId=\"Name\"><bindingType id=\"" + ft + "b\"/></controlTypes>$0")
				.replaceFirst("<controls xsi:type=\"ffi:SubmitControl\"", "<controls xsi:type=\"ffi:InputControl\" id=\"h11text\" type=\"" + ft
						+ "t\"><binding id=\"" + ft + "c\" type=\"" + ft + "b\" name=\"Name\"/></controls>$0");
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(zip)) {
			out.putNextEntry(new ZipEntry(ft + ".formtype"));
			out.write(xml.getBytes(StandardCharsets.UTF_8));
		}
		String app = ADMIN + "/app/" + ids[0];
		MultiValueMap<String, Object> upload = new LinkedMultiValueMap<>();
		upload.add("action", "Upload");
		// The form type zip goes in through the formtype-file part and answers 200.
		assertEquals(200, upload(app + "/formtype?edit=true", upload, "formtype-file", "f_form.zip", zip.toByteArray(), cookie).getStatusCodeValue());
		// A bodiless POST on the uploaded type redirects to its form, and that path is the base
		// for the control requests.
		String form = path(send(HttpMethod.POST, app + "/formtype/" + ft, null, cookie));

		// The control's value is sent as JSON inside a form-encoded PUT, and the form's state must
		// then hold it.
		ResponseEntity<String> put = send(HttpMethod.PUT, form + "/control/h11text", form("state", "{\"value\":\"h11 value\"}", "_valueUpdate", "true"), cookie);
		assertEquals(200, put.getStatusCodeValue(), put.getBody());
		assertTrue(get(form + "/state", cookie).getBody().contains("\"value\":\"h11 value\""));
	}

	@Test
	void flowTypeIsMadeUnderThePermanentLicenceOnly() throws IOException {
		String cookie = loginAdmin();
		String flowtype = ADMIN + "/app/" + application(cookie) + "/flowtype?edit=true";
		ResponseEntity<String> created = send(HttpMethod.POST, flowtype, null, cookie);
		String editor = created.getHeaders().getLocation().toString();
		// The editor link carries _method=post in its query.
		assertTrue(path(created).contains("/flowtype/") && editor.contains("_method=post"), editor);
		// the link's "_method=post" makes the GET open the flow editor, as a POST does
		assertTrue(path(get(editor, cookie)).contains("/flow/"));

		// The licence flag is cleared on the server running in this JVM, after which the same POST
		// must no longer answer with a redirect.
		LicenseMonitor.setP_LIC(false);
		ResponseEntity<String> refused = send(HttpMethod.POST, flowtype, null, cookie);
		assertNotEquals(302, refused.getStatusCodeValue(), String.valueOf(refused.getHeaders().getLocation()));
	}

	@Test
	void aLonePercentSignInTheQueryStillOpensThePage() throws IOException {
		// sent as typed: the test's client would encode the percent sign
		HttpURLConnection page = (HttpURLConnection) new URL(http.getRootUri() + "/obvefen/web/login?x=%").openConnection();
		// Asks for HTML so the login page is answered as to a browser; the 200 shows the stray
		// percent sign did not stop the request.
		page.setRequestProperty("Accept", "text/html");
		assertEquals(200, page.getResponseCode());
	}

	@Test
	void aUsersWizardKindWithoutItsListOffersNoWizardsOfThatKind() throws IOException {
		String cookie = loginAdmin();
		String[] ids = formType(cookie);
		String wizards = "/obvefen/web/tn/d/subject/admin/wizards";
		// Wizard settings are stored for the administrator, with an empty object under fa. The
		// finally block sends an empty value, so the setting is reset even if an assertion fails.
		send(HttpMethod.POST, wizards, form("wizards", "{\"fa\":{}}"), cookie);
		try {
			ResponseEntity<String> configs = get(ADMIN + "/app/" + ids[0] + "/form/" + ids[1] + "/wizard/formActionsConfigurations", cookie);
			assertEquals(200, configs.getStatusCodeValue());
			// With that setting, the form actions list in the configuration answer is empty.
			assertTrue(configs.getBody().contains("\"formActions\":[]"), configs.getBody());
		} finally {
			send(HttpMethod.POST, wizards, form("wizards", ""), cookie);
		}
	}
}
