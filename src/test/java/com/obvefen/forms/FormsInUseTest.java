/*
 * Uploads one form type built in memory and then drives its forms over HTTP as a browser would:
 * starting, filling, submitting, saving and resuming, snapshots, translations and the insight
 * search. The static cookie, app and type are set by formType before the first test and reused by
 * all the later ones, so every test shares one application and one form type. start returns a new
 * form's id from its redirect, fill sets its text controls in page order, and submit with
 * submissionOf gives the stored submission's id, which submission reads back.
 */
package com.obvefen.forms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.util.FormInstantiator;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.InputControlType;
import com.galranex.forms.form.type.util.ControlTypeCreator;
import com.galranex.forms.form.type.util.FormTypeUtil;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.util.Creator;
import com.obvefen.RunningProgram;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * A form uploaded with a required text and a second text is filled, checked, submitted, saved
 * and resumed, snapshotted and translated, as a browser does with the form's page.
 */
class FormsInUseTest extends RunningProgram {

	/**
	 * Static because JUnit makes a new instance for each test method; these values must outlive
	 * it.
	 */
	private static String cookie;
	private static String app;
	private static String type;

	@BeforeEach
	void formType() throws Exception {
		// A set type means the setup already ran, so later tests reuse the same application and
		// form type.
		if (type != null) {
			return;
		}
		cookie = loginAdmin();
		List<String> before = new ArrayList<String>();
		for (Application a : user().getApplications()) {
			before.add(a.getId());
		}
		send(HttpMethod.POST, base(), form("edit", "true"), cookie);
		for (Application a : user().getApplications()) {
			// The ternary leaves app as the last id not in before; if none is new, app keeps its
			// earlier value.
			app = before.contains(a.getId()) ? app : a.getId();
		}
		// One unique value serves as the form type id, the zip name and the stored file's name.
		type = "h15b" + System.nanoTime();
		ResponseEntity<String> upload = upload(base() + "/" + app + "/formtype?edit=true", fields("action", "Upload"), "formtype-file", type + ".zip", zip(), cookie);
		assertEquals(200, upload.getStatusCodeValue());
	}

	private static MultiValueMap<String, Object> fields(String... namesAndValues) {
		MultiValueMap<String, Object> fields = new LinkedMultiValueMap<String, Object>();
		// The values pass through a HashMap, so the order of names is lost, and a repeated name
		// keeps only one value.
		fields.setAll(new java.util.HashMap<String, Object>(form(namesAndValues).toSingleValueMap()));
		return fields;
	}

	private static com.galranex.forms.user.User user() {
		return ApplicationContainer.getUsers().getUserByUuid(UserUtil.getTenant("d"), ADMIN_UUID);
	}

	private static String base() {
		return "/obvefen/web/tn/d/u/" + ADMIN_UUID + "/app";
	}

	/** The form type as its download holds it: name (required) and city, kept in its document. */
	private static byte[] zip() throws Exception {
		FormType ft = Creator.createFormType();
		ft.setId(type);
		ft.setName("Person");
		for (String name : new String[] { "name", "city" }) {
			InputControlType c = FormTypeFactory.eINSTANCE.createInputControlType();
			ControlTypeCreator.initControlType(c);
			c.setId(name);
			c.setExtId(name);
			c.setLabel(name);
			// Inserts each control before the root's last two control types. If the root held two
			// at the start, name goes to index 0 and then city to index 1, both ahead of those
			// two.
			ft.getRootControlType().getControlTypes().add(ft.getRootControlType().getControlTypes().size() - 2, c);
			ft.getSaveIds().add(name);
		}
		Form f = FormInstantiator.newInstance(ft);
		ft.setDefaultForm(f);
		for (String name : new String[] { "name", "city" }) {
			// The binding names become the element names in the submitted document, which the
			// first test reads as <name> and <city>.
			FormsUtil.getControlsforControlType(f.getRootControl(), name).get(0).getBinding().setName(name);
		}
		// minOccurs 1 makes name required, which the 422 test relies on.
		FormsUtil.getControlsforControlType(f.getRootControl(), "name").get(0).getBinding().setMinOccurs((short) 1);
		FormTypeUtil.setupFormType(null, f, ft, null);
		Resource r = new XMIResourceImpl(URI.createURI(type + ".formtype"));
		r.getContents().add(ft);
		ByteArrayOutputStream xmi = new ByteArrayOutputStream();
		// Saves the resource to memory only; the zip below holds the XMI text.
		r.save(xmi, null);
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream z = new ZipOutputStream(zip)) {
			z.putNextEntry(new ZipEntry(type + ".formtype"));
			// Replaces the part of each href before '#' with the XML Schema namespace, keeping the
			// fragment.
			z.write(xmi.toString("UTF-8").replaceAll("href=\"[^\"#]*#", "href=\"http://www.w3.org/2001/XMLSchema#").getBytes("UTF-8"));
		}
		return zip.toByteArray();
	}

	private String start(String... query) {
		ResponseEntity<String> r = send(HttpMethod.POST, base() + "/" + app + "/formtype/" + type, form(query), cookie);
		// The redirect's last path segment is the new form's id.
		String location = r.getHeaders().getLocation().toString();
		return location.substring(location.lastIndexOf('/') + 1);
	}

	private String page(String form) {
		return get(base() + "/" + app + "/form/" + form, cookie).getBody();
	}

	/** Fills the form's text controls in their order, as their Set buttons do (an empty one with null). */
	private void fill(String form, String... values) {
		// Each text control has a Set form whose action names its id. The values are matched to
		// those actions in page order, and a missing one fails the assert.
		Matcher m = Pattern.compile("action=\"" + form + "/control/([^\"]+)\"").matcher(page(form));
		for (String value : values) {
			assertTrue(m.find());
			// An empty value is sent as JSON null, not as an empty string.
			assertEquals(200, send(HttpMethod.POST, base() + "/" + app + "/form/" + form + "/control/" + m.group(1),
					form("_method", "PUT", "_valueUpdate", "true", "state", "{\"value\":" + (value.isEmpty() ? "null" : "\"" + value + "\"") + "}"), cookie).getStatusCodeValue());
		}
	}

	private ResponseEntity<String> submit(String form) {
		return send(HttpMethod.POST, base() + "/" + app + "/form/" + form, form(), cookie);
	}

	private String submissions() {
		return get(base() + "/" + app + "/formtype/" + type + "/submissions", cookie).getBody();
	}

	private static String count(String submissions) {
		// Keeps only the digits after "count":, so two lists can be compared by their totals.
		return submissions.replaceAll(".*\"count\":(\\d+).*", "$1");
	}

	private String submission(String id) {
		return get(base() + "/" + app + "/formtype/" + type + "/submission/" + id, cookie).getBody();
	}

	private static String submissionOf(ResponseEntity<String> submitted) {
		assertEquals(302, submitted.getStatusCodeValue());
		String location = submitted.getHeaders().getLocation().toString();
		// Everything after "submission=" in the Location is taken as the id.
		return location.substring(location.indexOf("submission=") + "submission=".length());
	}

	@Test
	void filledFormIsSubmittedWithItsValuesInItsDocument() {
		String form = start();
		fill(form, "Ada", "London");
		String id = submissionOf(submit(form));
		assertTrue(submissions().contains(id));
		String record = submission(id);
		assertTrue(record.contains("\"state\":\"SUBMITTED\"") && record.contains("\"name\":\"Ada\"") && record.contains("\"city\":\"London\""), record);
		// The record lists the XML document as an attachment of contentType text/xml, and its id
		// is read here.
		Matcher xml = Pattern.compile("\"id\":\"([^\"]+)\",\"contentType\":\"text/xml\"").matcher(record);
		assertTrue(xml.find(), record);
		String document = get(base() + "/" + app + "/formtype/" + type + "/document/" + xml.group(1), cookie).getBody();
		assertTrue(document.contains("<name>Ada</name>") && document.contains("<city>London</city>"), document);
		// a later form shows its own id, not the first one's
		String next = start();
		// A fresh form's page shows that form's own id.
		assertTrue(page(next).contains(next));
	}

	@Test
	void formWithTheRequiredFieldEmptyShowsTheErrorAndStoresNothing() {
		// Taken before the attempt, so that the count must not rise when the form is refused.
		String before = submissions();
		String form = start();
		// The empty first value leaves the required name unset, so the submit is refused with 422.
		fill(form, "", "Paris");
		ResponseEntity<String> refused = submit(form);
		assertEquals(422, refused.getStatusCodeValue());
		assertTrue(refused.getBody().contains("required"), refused.getBody());
		assertEquals(count(before), count(submissions()));
	}

	@Test
	void savedFormIsResumedWithItsValues() {
		String form = start();
		fill(form, "Grace", "Arlington");
		// Saving replies with JSON that carries submissionId; the regex keeps only that id.
		String saved = send(HttpMethod.POST, base() + "/" + app + "/form/" + form + "/save", form(), cookie).getBody();
		String id = saved.replaceAll(".*\"submissionId\":\"([^\"]+)\".*", "$1");
		// Starting with _submission resumes the saved values on the new form's page.
		String resumed = page(start("_submission", id));
		assertTrue(resumed.contains("Grace") && resumed.contains("Arlington"), resumed);
		// an unknown submission starts no form
		assertEquals(200, send(HttpMethod.POST, base() + "/" + app + "/formtype/" + type, form("_submission", "h15b-none"), cookie)
				.getStatusCodeValue());
	}

	@Test
	void snapshotsOfFormAndSubmissionArePdfsWithTheValues() {
		String form = start();
		fill(form, "Alan", "Wilmslow");
		ResponseEntity<byte[]> pdf = http.exchange(base() + "/" + app + "/form/" + form + "/snapshot", HttpMethod.GET,
				new HttpEntity<>(headers()), byte[].class);
		// ISO_8859_1 maps each byte to one char, so the "%PDF" header of binary data can be
		// checked as text.
		assertTrue(new String(pdf.getBody(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
		String record = submission(submissionOf(submit(form)));
		// The submitted record lists a snapshot attachment, Person.pdf, whose id is used to fetch
		// it.
		Matcher snapshot = Pattern.compile("\"name\":\"Person.pdf\",\"id\":\"([^\"]+)\"").matcher(record);
		assertTrue(snapshot.find(), record);
		ResponseEntity<byte[]> stored = http.exchange(base() + "/" + app + "/formtype/" + type + "/document/" + snapshot.group(1),
				HttpMethod.GET, new HttpEntity<>(headers()), byte[].class);
		assertTrue(new String(stored.getBody(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
	}

	@Test
	void twoTranslationsAreUploadedListedAndDownloaded() {
		String locales = base() + "/" + app + "/formtype/" + type + "/locale";
		// Each upload names its locale in a field and sends the properties file as "file".
		upload(locales, fields("locale", "fr"), "file", "fr.properties", "name=Nom".getBytes(), cookie);
		String page = upload(locales, fields("locale", "es", "unicode", "true"), "file",
				"es.properties", "name=Nombre".getBytes(), cookie).getBody();
		// The list shows es marked "(unicode)" and a download link for fr.
		assertTrue(page.contains("es (unicode)") && page.contains("locale/download/fr.properties"), page);
		// Downloads return each file's text unchanged.
		assertEquals("name=Nombre", get(locales + "/download/es.properties", cookie).getBody());
		assertEquals("name=Nom", get(locales + "/download/fr.properties", cookie).getBody());
	}

	@Test
	void submissionIsFoundThroughTheInsightSearch() {
		String form = start();
		fill(form, "Hedy", "Vienna");
		String id = submissionOf(submit(form));
		// The tenant-wide insight search finds the submission by its id.
		String found = get("/obvefen/web/tn/d/insight/submission?id=" + id, cookie).getBody();
		assertTrue(found.contains("\"name\":\"Hedy\"") && found.contains(id), found);
		// An unknown id gets no 2xx status.
		assertFalse(get("/obvefen/web/tn/d/insight/submission?id=h15b-none", cookie).getStatusCode().is2xxSuccessful());
	}

	private HttpHeaders headers() {
		// Carries the session cookie for requests sent straight through http for binary replies.
		HttpHeaders h = new HttpHeaders();
		h.add(HttpHeaders.COOKIE, cookie);
		return h;
	}
}
