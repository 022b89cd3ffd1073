/*
 * Drives the running program over HTTP as a logged-in administrator and checks each item kind
 * through its pages: applications, colour schemes, themes, schemas, scripts, spaces and the deploy
 * toggle. The helpers build on the base class's requests: page fetches HTML with the session
 * cookie, ids reads item ids from a list's edit links, and create finds a new item as the one id
 * the list lacked before a POST. Most tests create their own items and read their ids from the
 * pages. Some also read server state in the same JVM, through the user store or the tenant table.
 */
package com.obvefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galranex.forms.core.DeployState;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.adapter.UserAdapter;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.obvefen.forms.database.UserDBUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Applications, spaces, themes, colour schemes, schemas, scripts and the deploy toggle, as a user
 * works them through their pages.
 */
public class ApplicationsSpacesStylesTest extends RunningProgram {

	/**
	 * Base path of the default administrator in tenant d; most pages below hang off it.
	 */
	private static final String U = "/obvefen/web/tn/d/u/" + ADMIN_UUID;

	/** A page as a browser asks for it (a list asked for JSON answers JSON). */
	private String page(String path, String cookie) {
		// The session goes in as a raw Cookie header, and the HTML Accept header makes the server
		// answer as it would to a browser.
		HttpHeaders headers = new HttpHeaders();
		headers.add(HttpHeaders.COOKIE, cookie);
		headers.setAccept(Collections.singletonList(MediaType.TEXT_HTML));
		return http.exchange(path, HttpMethod.GET, new HttpEntity<>(headers), String.class).getBody();
	}

	/**
	 * Returns, in page order and without repeats, every id that follows prefix + "/" in a link
	 * ending with ?edit=true". For `app/abc?edit=true"` and prefix "app" it gives "abc". The
	 * prefix is put into the regex as written, and a list may link one item more than once, which
	 * is why repeats are skipped.
	 */
	private static List<String> ids(String page, String prefix) {
		List<String> ids = new ArrayList<>();
		Matcher m = Pattern.compile(prefix + "/([^\"?/]+)\\?edit=true\"").matcher(page);
		while (m.find()) {
			if (!ids.contains(m.group(1))) {
				ids.add(m.group(1));
			}
		}
		return ids;
	}

	/** A new item made by a POST ...?edit=true on the list, found as the id the list did not have. */
	private String create(String list, String prefix, String cookie) {
		// The list is read before and after the POST, and whatever is left after removing the old
		// ids must be exactly one new id. Anything else made in between would fail the size check.
		List<String> before = ids(page(list, cookie), prefix);
		send(HttpMethod.POST, list + "?edit=true", form("x", "1"), cookie);
		List<String> after = ids(page(list, cookie), prefix);
		after.removeAll(before);
		assertEquals(1, after.size(), after.toString());
		return after.get(0);
	}

	/**
	 * Pairs the arguments as name, value. Because the loop stops when i + 1 reaches the length, an
	 * odd last name is dropped, so ("a", "1", "b") yields only a=1.
	 */
	private static MultiValueMap<String, Object> fields(String... namesAndValues) {
		MultiValueMap<String, Object> fields = new LinkedMultiValueMap<>();
		for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
			fields.add(namesAndValues[i], namesAndValues[i + 1]);
		}
		return fields;
	}

	private static byte[] zip(String name, byte[] content) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Closing the stream at the end of the try block writes the zip's central directory, which
		// has to happen before the bytes are taken.
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry(name));
			zip.write(content);
		}
		return bytes.toByteArray();
	}

	@Test
	void applicationsAreMadeListedUpdatedCopiedAndDeleted() throws Exception {
		String c = loginAdmin();
		String a1 = create(U + "/app", "app", c);
		String a2 = create(U + "/app", "app", c);
		// Both applications are renamed by a POST carrying _method=PUT. The colour scheme and the
		// base URLs are sent empty here; a later test leaves them out altogether.
		for (String[] a : new String[][] { { a1, "h14AppOne" }, { a2, "h14AppTwo" } }) {
			ResponseEntity<String> put = send(HttpMethod.POST, U + "/app/" + a[0], form("_method", "PUT", "action", "Update",
					"name", a[1], "description", "by h14", "colorScheme", "", "formActionBaseURL", "", "docActionBaseURL", ""), c);
			assertEquals(302, put.getStatusCodeValue());
		}
		String list = page(U + "/app", c);
		assertTrue(list.contains(a1 + "?edit=true\">h14AppOne<") && list.contains(a2 + "?edit=true\">h14AppTwo<"), list);
		assertTrue(page(U + "/app/" + a1 + "?edit=true", c).contains("value=\"h14AppOne\""));
		// with a form, downloaded and uploaded again as a copy
		send(HttpMethod.POST, U + "/app/" + a1 + "/formtype", form("edit", "true"), c);
		HttpHeaders session = new HttpHeaders();
		session.add(HttpHeaders.COOKIE, c);
		// With no HTML Accept header, a GET of the application returns it as a zip, which is
		// uploaded below.
		ResponseEntity<byte[]> zip = http.exchange(U + "/app/" + a1, HttpMethod.GET, new HttpEntity<>(session), byte[].class);
		assertEquals("application/zip", zip.getHeaders().getContentType().toString());
		// The ids are taken before the upload, so the copy is the only new one afterwards.
		List<String> before = ids(page(U + "/app", c), "app");
		upload(U + "/app?edit=true", fields("copy", "true", "action", "Upload"), "app-file", "h14.zip", zip.getBody(), c);
		list = page(U + "/app", c);
		List<String> copies = ids(list, "app");
		copies.removeAll(before);
		assertEquals(1, copies.size(), list);
		// The copy gets a new id but keeps the name of the application it came from.
		assertTrue(list.contains(copies.get(0) + "?edit=true\">h14AppOne<"), list);

		// All three applications are deleted, and the list must then show none of their ids.
		for (String a : new String[] { a1, a2, copies.get(0) }) {
			send(HttpMethod.POST, U + "/app/" + a, form("_method", "DELETE"), c);
		}
		list = page(U + "/app", c);
		assertFalse(list.contains(a1) || list.contains(a2) || list.contains(copies.get(0)), list);
	}

	@Test
	void colourSchemesKeepTheirColoursServeCssAndAreDeletedAtBothLevels() {
		String c = loginAdmin();
		String app = create(U + "/app", "app", c);
		// The same steps run twice, once at the administrator level and once inside a new
		// application.
		for (String base : new String[] { U, U + "/app/" + app }) {
			String s1 = create(base + "/colorScheme", "colorScheme", c);
			String s2 = create(base + "/colorScheme", "colorScheme", c);
			// color-base is sent as a plain field, while color-bg is sent as a file part whose
			// content is the colour value. The edit page must show both values.
			upload(base + "/colorScheme/" + s1 + "?edit=true", fields("colorScheme-name", "h14Blue", "colorScheme-desc", "blue",
					"color-base", "#0000ff", "action", "Update"), "color-bg", "bg", "#eeeeff".getBytes(), c);
			assertTrue(page(base + "/colorScheme", c).contains(s1 + "?edit=true\">h14Blue<"));
			String edit = page(base + "/colorScheme/" + s1 + "?edit=true", c);
			assertTrue(edit.contains("name=\"color-base\" value=\"#0000ff\"") && edit.contains("value=\"#eeeeff\""), edit);
			ResponseEntity<String> css = get(base + "/colorScheme/" + s1 + "/1/style.css", c);
			assertTrue(css.getHeaders().getContentType().toString().startsWith("text/css"));
			// The served CSS exposes the base colour as the custom property --color-base.
			assertTrue(css.getBody().contains("--color-base: #0000ff;"), css.getBody());
			// Deleting s2 redirects with 302 at both levels, and the list then no longer names it.
			assertEquals(302, send(HttpMethod.POST, base + "/colorScheme/" + s2 + "?edit=true", form("_method", "DELETE"), c).getStatusCodeValue());
			assertFalse(page(base + "/colorScheme", c).contains(s2));
		}
	}

	@Test
	void themesAreUploadedEditedServedAndDeleted() throws Exception {
		String c = loginAdmin();
		byte[] theme = zip("theme.css", "body{color:#123456}".getBytes());
		// The same zip is uploaded twice, under the names h14Theme1 and h14Theme2.
		for (int i = 1; i <= 2; i++) {
			upload(U + "/theme?edit=true", fields("theme-name", "h14Theme" + i, "action", "Upload"), "theme-file", "t.zip", theme, c);
		}
		String list = page(U + "/theme", c);
		// The second group is the digit in the name and is used as the index, so t[1] and t[2]
		// hold the two ids and t[0] stays null.
		Matcher m = Pattern.compile("theme/([^\"?/]+)\\?edit=true\">h14Theme([12])<").matcher(list);
		String[] t = new String[3];
		while (m.find()) {
			t[Integer.parseInt(m.group(2))] = m.group(1);
		}
		// The update renames theme 1 and uploads the zip again in the same request.
		upload(U + "/theme/" + t[1] + "?edit=true", fields("theme-name", "h14ThemeOne", "action", "Update"), "theme-file", "t.zip", theme, c);
		assertTrue(page(U + "/theme", c).contains(t[1] + "?edit=true\">h14ThemeOne<"));
		// theme.css from the zip is served under the theme's id.
		assertTrue(page(U + "/theme/" + t[1] + "/1/theme.css", c).contains("#123456"));
		send(HttpMethod.POST, U + "/theme/" + t[2] + "?edit=true", form("_method", "DELETE"), c);
		assertFalse(page(U + "/theme", c).contains(t[2]));
	}

	@Test
	void schemasShowTheirElementsAndAreDeleted() {
		String c = loginAdmin();
		String app = create(U + "/app", "app", c);
		// Each schema declares two elements whose names are filled in by String.format, so every
		// upload differs only in those names.
		String xsd = "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"><xs:element name=\"%s\" type=\"xs:string\"/>"
				+ "<xs:element name=\"%s\" type=\"xs:int\"/></xs:schema>";
		upload(U + "/app/" + app + "/schema", fields("name", "h14One", "description", "d"), "file", "one.xsd",
				String.format(xsd, "h14person", "h14age").getBytes(), c);
		upload(U + "/app/" + app + "/schema", fields("name", "h14Two", "description", "d"), "file", "two.xsd",
				String.format(xsd, "h14order", "h14amount").getBytes(), c);
		String list = page(U + "/app/" + app + "/schema", c);
		// Schema links carry no ?edit=true, so ids() cannot be used and a pattern matching the two
		// names collects the ids.
		Matcher m = Pattern.compile("schema/([^\"?/]+)\">h14(One|Two)<").matcher(list);
		List<String> ids = new ArrayList<>();
		while (m.find()) {
			ids.add(m.group(1));
		}
		assertEquals(2, ids.size(), list);
		// The element check expects ids.get(0) to be h14One, so it depends on the list showing
		// h14One first.
		String one = page(U + "/app/" + app + "/schema/" + ids.get(0), c);
		assertTrue(one.contains("<li>h14person</li>") && one.contains("<li>h14age</li>"), one);
		// Deleting a schema answers 204, unlike the 302 that applications and colour schemes give.
		assertEquals(204, send(HttpMethod.POST, U + "/app/" + app + "/schema/" + ids.get(1), form("_method", "DELETE"), c).getStatusCodeValue());
		assertFalse(page(U + "/app/" + app + "/schema", c).contains(ids.get(1)));
	}

	@Test
	void scriptsAreUploadedAndReadBack() {
		String c = loginAdmin();
		// Each script goes into a new application and must come back byte for byte from the script
		// page.
		for (String text : new String[] { "var h14 = 1;", "var h14 = 2;" }) {
			String app = create(U + "/app", "app", c);
			String script = "// obvefen custom JavaScript\n" + text + "\n";
			upload(U + "/app/" + app + "/script?edit=true", fields("action", "Upload"), "script-file", "custom.js", script.getBytes(), c);
			assertEquals(script, page(U + "/app/" + app + "/script", c));
		}
	}

	@Test
	void spacesAreMadeOpenedAndTheirEditsCommitted() {
		String c = loginAdmin();
		String[] s = new String[2];
		for (int i = 0; i < 2; i++) {
			// The space id is cut from the Location header: everything between /space/ and the
			// first ?, so ".../space/abc?edit=true" gives "abc".
			String location = send(HttpMethod.POST, U + "/space", form("name", "h14Space" + i), c).getHeaders().getLocation().toString();
			s[i] = location.replaceAll(".*/space/([^?]+).*", "$1");
		}
		String list = page(U + "/space", c);
		assertTrue(list.contains(s[0] + "\">h14Space0<") && list.contains(s[1] + "\">h14Space1<"), list);
		assertTrue(page(U + "/space/" + s[0] + "?edit=true", c).contains("value=\"h14Space0\""));
		String e = U + "/space/" + s[0];
		// The menu value is a "* label|url" line. Together with the checks below, it shows that
		// menu edits answer 204 and appear only after the commit.
		assertEquals(204, send(HttpMethod.POST, e + "/edit/menu", form("value", "* H14 apps|" + U + "/app"), c).getStatusCodeValue());
		send(HttpMethod.POST, e + "/edit/leftcontent", form("value", "<p>h14 left</p>"), c);
		// The type change renames the space and turns the bottom part off, which the check below
		// for class="bottom" relies on.
		send(HttpMethod.POST, e + "/type", form("name", "h14Space0b", "left", "true", "bottom", "false"), c);
		upload(e + "/edit/logo", fields(), "logo", "logo.png", "h14logo".getBytes(), c);
		// Only this commit makes the menu, left content, type and logo edits show on the space
		// page.
		send(HttpMethod.POST, e + "/edit", form("actionType", "Commit Changes"), c);
		String space = page(e, c);
		assertTrue(space.contains("h14Space0b") && space.contains(">H14 apps</a>") && space.contains("h14 left"), space);
		assertFalse(space.contains("class=\"bottom\""), space);
		assertTrue(page(e + "?edit=true", c).contains("logo.png"));
	}

	/**
	 * Creates a space named name and returns its id, cut from the Location header the same way as
	 * in the test above.
	 */
	private String space(String name, String cookie) {
		return send(HttpMethod.POST, U + "/space", form("name", name), cookie).getHeaders().getLocation().toString()
				.replaceAll(".*/space/([^?]+).*", "$1");
	}

	@Test
	void theSpaceMenusLogoutLinkSignsOut() {
		String c = loginAdmin();
		String s = space("v1Space", c);
		// Takes the href of the first link labelled Logout on the space page.
		Matcher logout = Pattern.compile("href=\"([^\"]+)\">Logout<").matcher(page(U + "/space/" + s, c));
		assertTrue(logout.find());
		// the link is relative to the space page; signed out, the menu offers the login
		assertTrue(page(U + "/space/" + logout.group(1), c).contains(">Login</a>"));
	}

	@Test
	void aSpaceOpenForEditingIsDeleted() {
		String c = loginAdmin();
		String s = space("v1Gone", c);
		// The space is opened for editing first, so the delete below acts on a space that is open
		// for editing.
		page(U + "/space/" + s + "?edit=true", c);
		send(HttpMethod.POST, U + "/space/" + s, form("_method", "DELETE"), c);
		assertFalse(page(U + "/space", c).contains(s));
	}

	@Test
	void deployToggleIsRestoredWhenTheApplicationLoads() {
		String c = loginAdmin();
		String app = create(U + "/app", "app", c);
		send(HttpMethod.POST, U + "/app/" + app + "/formtype?edit=true", form("x", "1"), c);
		// Reads the user store of the server running in this JVM to get the form type object the
		// application holds.
		User admin = ApplicationContainer.getUsers().getUser(UserUtil.getTenant("d"), "admin");
		Application a = admin.getApplication(app);
		FormType ft = a.getFormTypes().get(0).getFormType();
		// A POST with no body to toggledeploy answers 200 and moves the type to PRODUCTION.
		assertEquals(200, send(HttpMethod.POST, U + "/app/" + app + "/formorflowtype/" + ft.getId() + "/toggledeploy", null, c).getStatusCodeValue());
		assertEquals(DeployState.PRODUCTION, FormsService.getFormType(a, ft.getId()).getDeployState());
		// the stored type does not hold its state: a load starts from the default
		ft.setDeployState(DeployState.DEVELOPMENT);
		UserAdapter.initialize(admin, a);
		assertEquals(DeployState.PRODUCTION, ft.getDeployState());
	}

	@Test
	void aDeletedTenantScriptIsGoneFromTheStoredTenant() {
		String c = loginAdmin();
		String script = "// obvefen custom JavaScript\nvar h14tenant = 1;\n";
		// A tenant script lives under the tenant's path rather than under the administrator.
		upload("/obvefen/web/tn/d/script?edit=true", fields("action", "Upload"), "script-file", "tenantCustom.js", script.getBytes(), c);
		assertEquals(script, page("/obvefen/web/tn/d/script", c));
		send(HttpMethod.POST, "/obvefen/web/tn/d/script?edit=true", form("_method", "DELETE"), c);
		// get() on findFirst throws if tenant d is missing from the list. After the delete, the
		// tenant's customscript value must be null.
		assertNull(UserDBUtil.getAllTenants(false).stream().filter(t -> "d".equals(t.get("tenant"))).findFirst().get().get("customscript"));
	}

	@Test
	void anApplicationIsUpdatedWithoutAColorScheme() {
		String c = loginAdmin();
		String a = create(U + "/app", "app", c);
		// Unlike the update at the top of the class, no colorScheme or base URL fields are sent at
		// all.
		ResponseEntity<String> put = send(HttpMethod.POST, U + "/app/" + a, form("_method", "PUT", "action", "Update",
				"name", "h14NoScheme", "description", "by h14"), c);
		assertEquals(302, put.getStatusCodeValue(), put.getBody());
		assertTrue(page(U + "/app", c).contains(a + "?edit=true\">h14NoScheme<"));
		send(HttpMethod.POST, U + "/app/" + a, form("_method", "DELETE"), c);
	}

	@Test
	void aTopLevelReportsItemWithoutALabelListsTheDashboards() {
		String c = loginAdmin();
		String e = U + "/space/" + space("g8Reports", c);
		page(e + "?edit=true", c);
		// The menu item is only the marker, with no label or link; the committed page must then
		// link the dashboards with tenant d in its _data parameter.
		send(HttpMethod.POST, e + "/edit/menu", form("value", "* <OBVEFEN_REPORTS>"), c);
		send(HttpMethod.POST, e + "/edit", form("actionType", "Commit Changes"), c);
		String space = page(e, c);
		assertTrue(space.contains("_data=(tenantId:'d')"), space);
	}
}
