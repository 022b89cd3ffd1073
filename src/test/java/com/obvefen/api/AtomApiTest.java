/*
 * Drives the Atom API of the default tenant with Basic authentication, and checks that what it
 * makes shows up in the feeds. Things the API itself cannot make are created through the web
 * pages: form types, schemas, locales, styles, templates, open forms and submissions. Their ids
 * are then read from the Atom feeds by title or by the list they appear in. The first test turns
 * the tenant's API on once with the shared admin cookie. Every helper after that sends both Basic
 * credentials and that cookie. Titles carry RUN so that items left in the data folder by earlier
 * runs do not match.
 */
package com.obvefen.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.RunningProgram;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;

/**
 * The Atom API at /web/tn/d/api, with HTTP Basic authentication: each feed lists what was made,
 * each entry reads back under the id the feed gives, and the updates and deletes show in the feed.
 */
class AtomApiTest extends RunningProgram {

	/**
	 * Base of the API paths; single entries live under singular names such as /app/{id}, and feeds
	 * under plural names such as /apps.
	 */
	private static final String API = "/obvefen/web/tn/d/api";
	/**
	 * The administrator's own area of the web designer, where form types, schemas and templates
	 * are made.
	 */
	private static final String WEB = "/obvefen/web/tn/d/u/" + ADMIN_UUID;
	/**
	 * Namespace declarations for every entry posted; "of:" prefixes the program's own elements
	 * such as of:visibility.
	 */
	private static final String NS = "xmlns='http://www.w3.org/2005/Atom' xmlns:of='http://schemas.obvefen.com/fdata/2008'";
	/** Tests share the data folder from run to run: titles of this run. */
	private static final String RUN = Long.toString(System.currentTimeMillis(), 36);
	/**
	 * Static because JUnit makes a new instance for each test; it holds the admin session for the
	 * whole class, so the API is switched on only once.
	 */
	private static String cookie;

	/** The API of the default tenant is switched on once, through the tenant's edit page. */
	@BeforeEach
	void apiEnabled() {
		if (cookie == null) {
			cookie = loginAdmin();
			// The tenant edit page takes the tenant's settings as an uploaded XML file; this one
			// sets ApiEnabled to Yes.
			assertEquals(200, xmlUpload("/obvefen/web/tn/d?edit=true", "<t><TN>Default</TN><SMC>Default</SMC><ApiEnabled>Yes</ApiEnabled></t>").getStatusCodeValue());
		}
	}

	private static LinkedMultiValueMap<String, Object> field(String name, String value) {
		// A one-field multipart map, for uploads that need a name or locale next to the file.
		LinkedMultiValueMap<String, Object> fields = new LinkedMultiValueMap<>();
		fields.add(name, value);
		return fields;
	}

	private ResponseEntity<String> xmlUpload(String path, String xml) {
		// Every web-side XML upload goes in as a file part named "t.xml" with no other fields,
		// sent under the shared cookie.
		return upload(path, new LinkedMultiValueMap<>(), "file", "t.xml", xml.getBytes(StandardCharsets.UTF_8), cookie);
	}

	private ResponseEntity<String> atom(HttpMethod method, String path, String entry) {
		HttpHeaders headers = new HttpHeaders();
		headers.setBasicAuth("admin", "admin");
		// the session's open forms are those of the web session
		headers.add(HttpHeaders.COOKIE, cookie);
		headers.setContentType(MediaType.valueOf("application/atom+xml"));
		return http.exchange(API + path, method, new HttpEntity<>(entry, headers), String.class);
	}

	/** A feed (whole: the tests' items share one program) or an entry. */
	private String get(String path) {
		// Adds max-results=0 with the right separator: "/apps" becomes "/apps?max-results=0", and
		// "/formtypes?ownerId=x" becomes "/formtypes?ownerId=x&max-results=0".
		ResponseEntity<String> r = atom(HttpMethod.GET, path + (path.contains("?") ? "&" : "?") + "max-results=0", null);
		assertEquals(200, r.getStatusCodeValue(), r.getBody());
		assertTrue(r.getHeaders().getContentType().toString().startsWith("application/atom+xml"));
		return r.getBody();
	}

	/** The id of the entry with the title. */
	private static String id(String xml, String title) {
		// Needs the id element to be followed directly by the title, with only whitespace between;
		// the title is quoted, so any regex characters in it match literally.
		Matcher m = Pattern.compile("<id>([^<]*)</id>\\s*<title>" + Pattern.quote(title) + "</title>").matcher(xml);
		assertTrue(m.find(), title + " in " + xml);
		return m.group(1);
	}

	private String app(String title) {
		// A POST to the feed makes the application and answers 201 with the new entry, and the id
		// is read from that entry.
		ResponseEntity<String> r = atom(HttpMethod.POST, "/apps", "<entry " + NS + "><title>" + title + "</title><summary>s</summary></entry>");
		assertEquals(201, r.getStatusCodeValue(), r.getBody());
		return id(r.getBody(), title);
	}

	/** A new form type of the application, made in the web designer's form type list. */
	private String formType(String app) {
		// The feed before the new form type is made, so that the new id can be told apart from the
		// old ones.
		String before = get("/formtypes?ownerId=" + app);
		// The web path takes the part of the API id before the first "!".
		send(HttpMethod.POST, WEB + "/app/" + app.split("!")[0] + "/formtype", form("edit", "true"), cookie);
		Matcher m = Pattern.compile("<id>([^<]*)</id>").matcher(get("/formtypes?ownerId=" + app));
		while (m.find()) {
			// A new id is one that ends with the application's id and was not in the earlier feed.
			if (m.group(1).endsWith(app) && !before.contains(m.group(1))) {
				return m.group(1);
			}
		}
		throw new AssertionError("no new form type");
	}

	/** The .formtype file of the form type's download. */
	private String stored(String formType) throws IOException {
		HttpHeaders headers = new HttpHeaders();
		headers.add(HttpHeaders.COOKIE, cookie);
		// The download is a zip, read as raw bytes with only the cookie.
		byte[] zip = http.exchange(formType + "?download=true", HttpMethod.GET, new HttpEntity<>(headers), byte[].class).getBody();
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
			// The first entry whose name ends in ".formtype" is returned; a zip without one fails
			// the test.
			for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
				if (e.getName().endsWith(".formtype")) {
					return new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
			}
		}
		throw new AssertionError("no .formtype in the download");
	}

	@Test
	void applicationsAreListedReadUpdatedAndDeleted() {
		HttpHeaders wrong = new HttpHeaders();
		wrong.setBasicAuth("admin", "wrong");
		// A wrong password is refused with 401 before anything is made.
		assertEquals(401, http.exchange(API + "/apps", HttpMethod.GET, new HttpEntity<>(wrong), String.class).getStatusCodeValue());
		String a = app("h17 app A" + RUN);
		String b = app("h17 app B" + RUN);
		String feed = get("/apps");
		assertEquals(a, id(feed, "h17 app A" + RUN));
		assertEquals(b, id(feed, "h17 app B" + RUN));
		assertTrue(get("/app/" + a).contains("<title>h17 app A" + RUN + "</title>"));
		// The PUT renames A to "h17 app C", so the later feed finds the same id under the new
		// title.
		assertEquals(200, atom(HttpMethod.PUT, "/app/" + a, "<entry " + NS + "><title>h17 app C" + RUN + "</title></entry>").getStatusCodeValue());
		assertEquals(200, atom(HttpMethod.DELETE, "/app/" + b, null).getStatusCodeValue());
		feed = get("/apps");
		assertEquals(a, id(feed, "h17 app C" + RUN));
		// The deleted application's id must be gone from the whole feed.
		assertFalse(feed.contains(b));
	}

	@Test
	void tenantsAndUsersAreListedAndRead() {
		// The tenant is made through the web upload, whose status is not checked; the lookups that
		// follow are what fail if it was not made.
		xmlUpload("/obvefen/web/tn", "<t><T>h17api</T><TN>h17 tenant</TN><TU>5</TU><AU>admin</AU><AP>Pass1234!</AP><AE>h17@example.com</AE></t>");
		// A tenant's Atom id is its key, here "h17api".
		assertEquals("h17api", id(get("/tns"), "h17 tenant"));
		String put = "<entry " + NS + "><title>h17 tenant 2</title><of:apiEnabled value='true'/></entry>";
		assertEquals(200, atom(HttpMethod.PUT, "/tn/h17api", put).getStatusCodeValue());
		String tenant = get("/tn/h17api");
		// The entry is posted with single quotes, but the answer is written with double quotes, so
		// the check uses double quotes.
		assertTrue(tenant.contains("<title>h17 tenant 2</title>") && tenant.contains("<of:apiEnabled value=\"true\"/>"), tenant);

		xmlUpload("/obvefen/web/tn/d/user?edit=true", "<u><U>h17apiuser</U><P1>Pass1234!</P1><FN>H</FN><LN>U</LN><Email>h17a@example.com</Email><Tenant>d</Tenant></u>");
		// A user's entry has the username as its title and its uuid as its id.
		String uuid = id(get("/users"), "h17apiuser");
		assertTrue(get("/user/" + uuid).contains("id=\"h17apiuser\""));
	}

	@Test
	void formTypesAndTheirControlsAreListedReadUpdatedAndDeleted() throws IOException {
		String app = app("h17 forms");
		String ft = formType(app);
		String other = formType(app);
		String feed = get("/formtypes?ownerId=" + app);
		// A fresh application holds just the two form types made above, so the total is exactly 2.
		assertTrue(feed.contains("<os:totalResults>2</os:totalResults>") && feed.contains(other), feed);
		String put = "<entry " + NS + "><title>h17 form</title><of:visibility value='publictenant'/><of:deploystate value='production'/>"
				+ "<of:readOnly value='true'/><of:extId value='h17ext'/></entry>";
		assertEquals(200, atom(HttpMethod.PUT, "/formtype/" + ft, put).getStatusCodeValue());
		// fields the next entry leaves out keep their values
		assertEquals(200, atom(HttpMethod.PUT, "/formtype/" + ft, "<entry " + NS + "><title>h17 form</title></entry>").getStatusCodeValue());
		String entry = get("/formtype/" + ft);
		// deploystate was sent as "production" and is read back as "PRODUCTION".
		assertTrue(entry.contains("<of:visibility value=\"publictenant\"/>") && entry.contains("<of:deploystate value=\"PRODUCTION\"/>")
				&& entry.contains("<of:readOnly value=\"true\"/>") && entry.contains("<of:extId value=\"h17ext\"/>"), entry);

		// The asserts show that a new form type always has a Submit and a Cancel control type.
		String submit = id(get("/controltypes?ownerId=" + ft), "Submit");
		String cancel = id(get("/controltypes?ownerId=" + ft), "Cancel");
		assertEquals(200, atom(HttpMethod.PUT, "/controltype/" + submit, "<entry " + NS + "><title>Send</title></entry>").getStatusCodeValue());
		assertEquals(200, atom(HttpMethod.DELETE, "/controltype/" + cancel, null).getStatusCodeValue());
		String controls = get("/controltypes?ownerId=" + ft);
		assertTrue(controls.contains("<title>Send</title>") && !controls.contains(cancel), controls);
		assertTrue(get("/controltype/" + submit).contains("<title>Send</title>"));
		// the stored form type keeps no control of the deleted type
		assertFalse(stored(WEB + "/app/" + app.split("!")[0] + "/formtype/" + ft.split("!")[0]).contains(cancel.split("!")[0]));

		assertEquals(200, atom(HttpMethod.DELETE, "/formtype/" + other, null).getStatusCodeValue());
		assertFalse(get("/formtypes?ownerId=" + app).contains(other));
		// Cleanup only; the status is not checked.
		atom(HttpMethod.DELETE, "/app/" + app, null);
	}

	@Test
	void openFormsAndSubmissionsAreListedAndRead() {
		String app = app("h17 in use");
		String ft = formType(app);
		String type = WEB + "/app/" + app.split("!")[0] + "/formtype/" + ft.split("!")[0];
		// Each POST to the form type's web path opens one form, so after two the feed total is 2.
		send(HttpMethod.POST, type, null, cookie);
		send(HttpMethod.POST, type, null, cookie);
		String forms = get("/forms?ownerId=" + ft);
		assertTrue(forms.contains("<os:totalResults>2</os:totalResults>"), forms);
		// An open form's id ends with "!" and the form type's id.
		Matcher form = Pattern.compile("<id>([^<]*!" + Pattern.quote(ft) + ")</id>").matcher(forms);
		assertTrue(form.find(), forms);
		assertTrue(get("/form/" + form.group(1)).contains(form.group(1)));
		// The same id must be gone from the feed after the delete.
		assertEquals(200, atom(HttpMethod.DELETE, "/form/" + form.group(1), null).getStatusCodeValue());
		assertFalse(get("/forms?ownerId=" + ft).contains(form.group(1)));

		// POST to the type's /forms makes a submission and answers 201.
		assertEquals(201, send(HttpMethod.POST, type + "/forms", null, cookie).getStatusCodeValue());
		assertEquals(201, send(HttpMethod.POST, type + "/forms", null, cookie).getStatusCodeValue());
		String submissions = get("/submissions?ownerId=" + ft);
		assertTrue(submissions.contains("<os:totalResults>2</os:totalResults>") && submissions.contains("submitterId=\"admin\""), submissions);
		// The search starts at the first <entry>, which skips the feed's own <id>.
		Matcher submission = Pattern.compile("<id>([^<]*)</id>").matcher(submissions.substring(submissions.indexOf("<entry>")));
		assertTrue(submission.find());
		assertTrue(get("/submission/" + submission.group(1)).contains("state=\"SAVED\""));
	}

	@Test
	void schemasGiveDocumentTypesThatFormTypesTake() {
		String app = app("h17 schemas");
		String ft = formType(app);
		String xsd = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='urn:h17'>"
				+ "<xs:element name='order' type='xs:string'/><xs:element name='invoice' type='xs:string'/></xs:schema>";
		upload(WEB + "/app/" + app.split("!")[0] + "/schema", field("name", "h17 schema"), "file", "h17.xsd", xsd.getBytes(StandardCharsets.UTF_8), cookie);
		String schema = id(get("/schemas?ownerId=" + app), "h17 schema");
		assertTrue(get("/schema/" + schema).contains("<title>h17 schema</title>"));
		// The schema's doctypes feed lists one entry for each top-level element of the uploaded
		// XSD, so both order and invoice must be found.
		String elements = get("/doctypes?ownerId=" + schema);
		String order = id(elements, "order");
		id(elements, "invoice");
		assertTrue(get("/doctype/" + order).contains("<title>order</title>"));

		// Posting an entry that holds only the schema element's id attaches that document type to
		// the form type.
		ResponseEntity<String> added = atom(HttpMethod.POST, "/doctypes?ownerId=" + ft, "<entry " + NS + "><id>" + order + "</id></entry>");
		assertEquals(201, added.getStatusCodeValue(), added.getBody());
		// The attached document type gets its own id under the form type, and that id is the one
		// deleted.
		String docType = id(get("/doctypes?ownerId=" + ft), "order");
		assertEquals(200, atom(HttpMethod.DELETE, "/doctype/" + docType, null).getStatusCodeValue());
		assertFalse(get("/doctypes?ownerId=" + ft).contains(docType));
		atom(HttpMethod.DELETE, "/app/" + app, null);
	}

	@Test
	void localesStylesTemplatesAndControlsAreListedReadAndDeleted() {
		String app = app("h17 more");
		String ft = formType(app);
		String locales = WEB + "/app/" + app.split("!")[0] + "/formtype/" + ft.split("!")[0] + "/locale";
		for (String language : new String[] { "fr", "de" }) {
			upload(locales, field("locale", language), "file", "l.properties", "a=b\n".getBytes(StandardCharsets.UTF_8), cookie);
		}
		String de = id(get("/locales?ownerId=" + ft), "de");
		// A locale's id is the language, "!" and the form type's id, as in "fr!" + ft.
		assertEquals("fr!" + ft, id(get("/locales?ownerId=" + ft), "fr"));
		// A single locale is read and deleted under the plural "/locales/" path as well.
		assertTrue(get("/locales/" + de).contains("<title>de</title>"));
		assertEquals(200, atom(HttpMethod.DELETE, "/locales/" + de, null).getStatusCodeValue());
		assertFalse(get("/locales?ownerId=" + ft).contains(de));

		ResponseEntity<String> made = send(HttpMethod.POST, WEB + "/colorScheme", form("edit", "true"), cookie);
		// The new style's id is the last segment of the redirect: "/x/colorScheme/k1" gives "k1".
		String style = made.getHeaders().getLocation().getPath().replaceAll(".*/", "");
		String styles = get("/styles");
		// In the feed the style id is followed by "!", the owner's uuid, "!" and the tenant.
		assertTrue(styles.contains("<id>" + style + "!" + ADMIN_UUID + "!d</id>"), styles);
		assertTrue(get("/style/" + style).contains(style));
		assertEquals(200, atom(HttpMethod.DELETE, "/style/" + style, null).getStatusCodeValue());
		assertFalse(get("/styles").contains(style));

		send(HttpMethod.POST, WEB + "/app/" + app.split("!")[0] + "/formtype/" + ft.split("!")[0] + "/template",
				form("Name", "h17 template", "Categories", "h17cat"), cookie);
		// Templates can be listed by category, and "-" takes the place of the segment before the
		// category.
		String template = id(get("/formtypetemplates/-/h17cat"), "h17 template");
		assertTrue(get("/formtypetemplate/" + template).contains("<category term=\"h17cat\"/>"));
		assertEquals(200, atom(HttpMethod.DELETE, "/formtypetemplate/" + template, null).getStatusCodeValue());
		assertFalse(get("/formtypetemplates").contains(template));

		// a control of the designer published as a template
		String designer = WEB + "/app/" + app.split("!")[0] + "/form/" + ft.split("!")[0];
		// Opens the form type for editing before the designer page is read; without this the
		// editor may not hold the form.
		send(HttpMethod.POST, WEB + "/app/" + app.split("!")[0] + "/formtype/" + ft.split("!")[0] + "?edit=true", null, cookie);
		// The designer page embeds its state as HTML-escaped JSON, in which &#34; stands for a
		// double quote; the CSRF key is read from it.
		Matcher key = Pattern.compile("csrf_secret_key&#34;:&#34;([-\\w]+)").matcher(get(designer + "/editor?edit=true", cookie).getBody());
		assertTrue(key.find());
		// The control post carries the key inside its JSON state, and the answer's JSON names the
		// new controlId.
		String added = send(HttpMethod.POST, designer + "/control", form("source", "input", "state", "{\"csrf_secret_key\":\"" + key.group(1) + "\"}"), cookie).getBody();
		Matcher control = Pattern.compile("\"controlId\":\"([^\"]+)\"").matcher(added);
		assertTrue(control.find(), added);
		// Publishes the new control as a template named with RUN, so the lookup finds this run's
		// template only.
		send(HttpMethod.POST, designer + "/control/" + control.group(1) + "/template", form("Name", "h17 control" + RUN), cookie);
		String controlTemplate = id(get("/controls"), "h17 control" + RUN);
		assertTrue(get("/control/" + controlTemplate).contains("<title>h17 control" + RUN + "</title>"));
		assertEquals(200, atom(HttpMethod.DELETE, "/control/" + controlTemplate, null).getStatusCodeValue());
		assertFalse(get("/controls").contains(controlTemplate));
	}
}
