/*
 * Checks pages that draw on files in the data folder and on the default data of tenant d, signed
 * in through loginAdmin except for the locale test. Redirects are followed by hand: opened()
 * follows a link's redirect and requires 200, and space() creates a space and opens it for
 * editing. The locale test writes a file under target/data and clears ObvefenLocaleResolver's
 * cache before and after, so that other tests see the folder as it was.
 */
package com.obvefen.webapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.RunningProgram;
import com.obvefen.locale.ObvefenLocaleResolver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Pages that rest on the data folder and the default data: global translations, theme files, a
 * fresh space (admin@d's Default colour scheme), the reports dashboards and the licence request.
 */
class DefaultDataPagesTest extends RunningProgram {

	/**
	 * Prefix of every web path in this class.
	 */
	private static final String W = "/obvefen/web";

	/**
	 * Path of the admin's user pages in tenant d, built from ADMIN_UUID.
	 */
	private static final String U = W + "/tn/d/u/" + ADMIN_UUID;

	/** The id of the Default colour scheme shipped in admin.user. */
	private static final String DEFAULT_STYLE = "_ht0T2v614bu_AhuUtPV7xA";

	@Test
	void aLanguageStoredOnlyAsUnicodeIsServed() throws IOException {
		// Only de.unicode is written, and finally deletes it whatever the assertion gives.
		File de = new File("target/data/locales/de.unicode");
		de.getParentFile().mkdirs();
		Files.write(de.toPath(), "Save=Speichern\nCancel=Abbrechen\n".getBytes(StandardCharsets.UTF_8));
		// as after a start with the file in place
		ObvefenLocaleResolver.clearCache();
		try {
			// The file lists Save first but the expected JSON lists Cancel first, so entries come
			// in key order, not file order.
			assertEquals("{\"de\":{\"Cancel\":\"Abbrechen\",\"Save\":\"Speichern\"}}", get(W + "/locale?preferredLocales=de", null).getBody());
		} finally {
			de.delete();
			ObvefenLocaleResolver.clearCache();
		}
	}

	@Test
	void aMissingThemeFileIsNotFound() throws IOException {
		String c = loginAdmin();
		// The zip is built in memory with one entry. Closing the stream in try-with-resources
		// finishes the archive before toByteArray reads it.
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(zip)) {
			out.putNextEntry(new ZipEntry("h21b.css"));
			out.write("body{color:#210b00}".getBytes());
		}
		MultiValueMap<String, Object> fields = new LinkedMultiValueMap<>();
		// theme-name and action=Upload go as form fields beside the theme-file part.
		fields.add("theme-name", "h21bTheme");
		fields.add("action", "Upload");
		upload(U + "/theme?edit=true", fields, "theme-file", "t.zip", zip.toByteArray(), c);
		// The theme's id is the id that precedes name h21bTheme within the same JSON object of the
		// theme list.
		String theme = U + "/theme/" + find("\"id\":\"([^\"]+)\"[^}]*\"name\":\"h21bTheme\"", get(U + "/theme", c).getBody());
		// Files are served under the theme id and /1/, and a name that is not in the zip must
		// answer 404.
		assertTrue(get(theme + "/1/h21b.css", c).getBody().contains("#210b00"));
		assertEquals(404, get(theme + "/1/missing.css", c).getStatusCodeValue());
	}

	@Test
	void aFreshSpacesMenuItemAndTaskListOpen() {
		String c = loginAdmin();
		String space = space("h21bSpace", c);
		// The menu value is a label and a link separated by |. Commit Changes is posted before the
		// space is read.
		send(HttpMethod.POST, space + "/edit/menu", form("value", "* Tasks|" + W + "/tn/d/subject/admin/tasks"), c);
		send(HttpMethod.POST, space + "/edit", form("actionType", "Commit Changes"), c);
		ResponseEntity<String> tasks = get(space + "/tasklist", c);
		// /tasklist must redirect to mi=1, the item just added. That page must show the task list
		// and the Default colour scheme.
		assertTrue(location(tasks).endsWith("?mi=1"), location(tasks));
		ResponseEntity<String> item = get(space + "?mi=1", c);
		assertEquals(200, item.getStatusCodeValue(), item.getBody());
		assertTrue(item.getBody().contains("Content (task list)") && item.getBody().contains("_styleId=" + DEFAULT_STYLE), item.getBody());
	}

	@Test
	void theReportsDashboardsAreListedAndOpenWithTheirData() throws Exception {
		String c = loginAdmin();
		JSONArray dashboards = new JSONArray(get(W + "/tn/d/subject/admin/dashboards", c).getBody());
		// Exactly two dashboards are expected, with Tenant first, and each url must open through
		// its redirect.
		assertEquals(2, dashboards.length());
		assertEquals("Tenant", dashboards.getJSONObject(0).getString("name"));
		assertTrue(opened(dashboards.getJSONObject(0).getString("url"), c).contains("<td>Tenant d</td>"));
		// The Form type dashboard is reached by name. Its Location is handed to opened(), which
		// follows one more redirect.
		String test = opened(location(get(U + "/dashboard/test?name=Form type", c)), c);
		assertTrue(test.contains("<td>Tenant d</td>") && test.contains("<td>User admin</td>"), test);
		// a form type's reports open with the form type as their data
		String reject = U + "/app/_bDd4YX76EduXFsA4l9RQeQ/formtype/_TUyaoCe0EeSJj_06Gifj9A";
		// The second report of that form type (index 1) opens with the form type id as its data.
		JSONArray reports = new JSONArray(get(reject + "/reports", c).getBody());
		assertTrue(opened(reports.getJSONObject(1).getString("url"), c).contains("<td>Form type _TUyaoCe0EeSJj_06Gifj9A</td>"));
	}

	/** The page of the form that a _method=post link of a form type opens. */
	private String opened(String link, String cookie) {
		// The link itself must redirect. Its Location is fetched and must answer 200.
		ResponseEntity<String> page = get(location(get(link, cookie)), cookie);
		assertEquals(200, page.getStatusCodeValue(), page.getBody());
		return page.getBody();
	}

	/** A new space, open for editing. */
	private String space(String name, String cookie) {
		// The id is cut from the Location of the creating POST, taking what follows /space/ up to
		// any ?. The GET with ?edit=true is not checked.
		String space = U + "/space/" + location(send(HttpMethod.POST, U + "/space", form("name", name), cookie)).replaceAll(".*/space/([^?]+).*", "$1");
		get(space + "?edit=true", cookie);
		return space;
	}

	@Test
	void aSpaceMenuItemOfTheReportsListsTheDashboards() {
		String c = loginAdmin();
		String space = space("h21bReports", c);
		// <OBVEFEN_REPORTS> as the link makes the item expand into a nested list of the
		// dashboards. Their links carry _data=(tenantId:'d'), written with &amp; in the HTML.
		send(HttpMethod.POST, space + "/edit/menu", form("value", "* Reports|<OBVEFEN_REPORTS>"), c);
		send(HttpMethod.POST, space + "/edit", form("actionType", "Commit Changes"), c);
		String page = get(space, c).getBody();
		assertTrue(page.contains(">Reports</a><ul>") && page.contains("&amp;_data=(tenantId:'d')"), page);
		assertTrue(page.contains(">Tenant</a>") && page.contains(">Form type</a>"), page);
	}

	@Test
	void aLicenceRequestShowsTheRefusal() {
		// The refusal must come as 403 with its reason in an error paragraph.
		ResponseEntity<String> refused = send(HttpMethod.POST, U + "/genlicense/SAAS", null, loginAdmin());
		assertEquals(403, refused.getStatusCodeValue());
		assertTrue(refused.getBody().contains("<p class=\"error\">Licenses are issued by the license server</p>"), refused.getBody());
	}
}
