/*
 * End-to-end tests of the form designer against the running program, under tenant d with the
 * administrator's session, posting form fields as the designer page does. Most tests make a fresh
 * application and form type through newApplication and newFormType and open the form type for
 * edit. They read the designer's CSRF key into the state value that each control change carries,
 * then commit. Stored results are checked in the downloaded zip's .formtype file or in the user
 * held in memory. Tests that change the administrator's roles or palette restore them in finally
 * blocks.
 */
package com.obvefen.forms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galranex.forms.core.Public;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.submission.service.TemplatesService;
import com.galranex.forms.template.instance.ControlTemplate;
import com.galranex.forms.template.instance.TemplateFactory;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.Users;
import com.galranex.util.UUIDGenerator;
import com.obvefen.RunningProgram;
import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.security.SecurityManagerFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.StreamUtils;

/**
 * The designer and the storage of form types, used as a browser would: a form type made in the
 * designer from palette controls and committed is stored with them; a form type is copied,
 * downloaded, uploaded with replace and deleted; a form type published as a template is listed in
 * the gallery and installs into a new application.
 */
class FormDesignerTest extends RunningProgram {

	/**
	 * Used to store control templates directly, without going through the web pages.
	 */
	@Autowired
	private TemplatesService templatesService;

	/**
	 * Pages of the administrator's user under tenant d.
	 */
	private static final String U = "/obvefen/web/tn/d/u/" + ADMIN_UUID;

	/**
	 * Form type links on the forms page: an id of an underscore and 22 word or hyphen characters,
	 * followed by ?edit=true.
	 */
	private static final Pattern FORM_TYPE = Pattern.compile("formtype/(_[-\\w]{22})\\?edit=true");

	@Test
	void controlsAddedFromThePaletteAreStoredWhenCommitted() throws IOException {
		String cookie = loginAdmin();
		String app = U + "/app/" + newApplication(cookie);
		String ft = newFormType(app, cookie);

		// Opening the form type for edit redirects to the form's edit page for the same id.
		ResponseEntity<String> edit = send(HttpMethod.POST, app + "/formtype/" + ft + "?edit=true", null, cookie);
		assertEquals(302, edit.getStatusCodeValue());
		assertTrue(edit.getHeaders().getLocation().toString().endsWith("/form/" + ft + "?edit=true"));
		String designer = get(app + "/form/" + ft + "/editor?edit=true", cookie).getBody();
		// The designer offers the plain input control under the option value input.
		assertTrue(designer.contains("value=\"input\""), designer);
		String state = state(designer);

		// Each pair is a label and a display type, applied to one new input control.
		String[][] fields = { { "h15a Name", "Text" }, { "h15a Amount", "Number" } };
		for (String[] field : fields) {
			// Each new control comes back as JSON with its controlId. The type change is sent as a
			// POST with _method PUT and carries the same state key.
			ResponseEntity<String> added = send(HttpMethod.POST, app + "/form/" + ft + "/control", form("source", "input", "state", state), cookie);
			assertEquals(200, added.getStatusCodeValue(), added.getBody());
			Matcher id = Pattern.compile("\"controlId\":\"([^\"]+)\"").matcher(added.getBody());
			assertTrue(id.find(), added.getBody());
			assertEquals(200, send(HttpMethod.POST, app + "/form/" + ft + "/control/" + id.group(1) + "/type",
					form("_method", "PUT", "label", field[0], "displayType", field[1], "state", state), cookie).getStatusCodeValue());
		}
		// A successful commit answers with a 302 redirect.
		assertEquals(302, send(HttpMethod.POST, app + "/form/" + ft, form("edit", "true", "actionType", "Commit Changes"), cookie).getStatusCodeValue());

		// The committed form type is read back from its download, not from memory.
		String stored = formTypeFile(download(app, ft, cookie));
		assertTrue(stored.contains("label=\"h15a Name\" displayType=\"Text\""), stored);
		assertTrue(stored.contains("label=\"h15a Amount\" displayType=\"Number\""), stored);
		// the form's document has their nodes
		assertTrue(Pattern.compile("<particleTypes [^>]*displayType=\"Number\" label=\"h15a Amount\"").matcher(stored).find(), stored);
		// the committed copy starts forms
		assertEquals(302, send(HttpMethod.POST, app + "/formtype/" + ft, null, cookie).getStatusCodeValue());
	}

	@Test
	void everyPaletteItemOfTheDesignerPageAddsItsControl() {
		String cookie = loginAdmin();
		String app = U + "/app/" + newApplication(cookie);
		String ft = newFormType(app, cookie);
		send(HttpMethod.POST, app + "/formtype/" + ft + "?edit=true", null, cookie);
		// the form page being designed sends the user to the designer page, which carries the key
		assertTrue(get(app + "/form/" + ft + "?edit=true", cookie).getBody().contains("href=\"" + ft + "/editor?edit=true\""));
		String state = state(get(app + "/form/" + ft + "/editor?edit=true", cookie).getBody());
		// a control published to the user's palette is one of its items
		String input = send(HttpMethod.POST, app + "/form/" + ft + "/control", form("source", "input", "state", state), cookie).getBody();
		// The controlId is cut out of the JSON answer. The control is then published as a template
		// named h15c Control with palette set, so it joins the option list.
		assertEquals(200, send(HttpMethod.POST, app + "/form/" + ft + "/control/" + input.replaceAll("(?s).*\"controlId\":\"([^\"]+)\".*", "$1") + "/template",
				form("Name", "h15c Control", "Description", "h15c", "Tags", "h15c", "palette", "true"), cookie).getStatusCodeValue());
		String designer = get(app + "/form/" + ft + "/editor?edit=true", cookie).getBody();
		assertTrue(designer.contains(">h15c Control<"), designer);
		// Every option value on the page, the published one included, is added as a control
		// source. Each must answer 200, and a failure message names the item.
		Matcher item = Pattern.compile("<option value=\"([-\\w]+)\"").matcher(designer);
		int items = 0;
		for (; item.find(); items++) {
			ResponseEntity<String> added = send(HttpMethod.POST, app + "/form/" + ft + "/control", form("source", item.group(1), "state", state), cookie);
			assertEquals(200, added.getStatusCodeValue(), item.group(1) + ": " + added.getBody());
		}
		// More than twenty items must have been tried, so the loop cannot pass on an empty list.
		assertTrue(items > 20, designer);
		// the form with one of each commits and starts
		assertEquals(302, send(HttpMethod.POST, app + "/form/" + ft, form("edit", "true", "actionType", "Commit Changes"), cookie).getStatusCodeValue());
		assertEquals(302, send(HttpMethod.POST, app + "/formtype/" + ft, null, cookie).getStatusCodeValue());
	}

	@Test
	void theDesignerPageMovesAControlAndSetsItsRequired() {
		String cookie = loginAdmin();
		String app = U + "/app/" + newApplication(cookie);
		String ft = newFormType(app, cookie);
		send(HttpMethod.POST, app + "/formtype/" + ft + "?edit=true", null, cookie);
		String state = state(get(app + "/form/" + ft + "/editor?edit=true", cookie).getBody());
		Matcher id = Pattern.compile("\"controlId\":\"([^\"]+)\"").matcher(
				send(HttpMethod.POST, app + "/form/" + ft + "/control", form("source", "input", "state", state), cookie).getBody());
		assertTrue(id.find());
		// Moving is a PUT to the control collection with the control as source, index 0 and an
		// empty parent, which places it first at the top level.
		assertEquals(200, send(HttpMethod.POST, app + "/form/" + ft + "/control",
				form("_method", "PUT", "source", id.group(1), "index", "0", "parent", "", "state", state), cookie).getStatusCodeValue());
		assertEquals(200, send(HttpMethod.POST, app + "/form/" + ft + "/control/" + id.group(1) + "/type",
				form("_method", "PUT", "label", "h15c Optional", "required", "false", "state", state), cookie).getStatusCodeValue());
		String designer = get(app + "/form/" + ft + "/editor?edit=true", cookie).getBody();
		// the moved control is the first one listed, and no longer required
		assertTrue(designer.indexOf("InputControlType " + id.group(1)) < designer.indexOf("SubmitControlType"), designer);
		assertTrue(Pattern.compile("h15c Optional.*?<option selected>false<", Pattern.DOTALL).matcher(designer).find(), designer);
	}

	@Test
	void aPublicGalleryTemplateIsTriedAndEmbeddedInTheTemplatesUsersApplication() {
		String cookie = loginAdmin();
		String app = U + "/app/" + newApplication(cookie);
		String ft = newFormType(app, cookie);
		// The time in nanoseconds makes the template name unique across runs, so the gallery match
		// finds this template.
		String name = "h15c Template " + System.nanoTime();
		// Publishes the form type as a public template; the answer is not checked.
		send(HttpMethod.POST, app + "/formtype/" + ft + "/template", form("Name", name, "Description", "h15c", "Tags", "h15c", "Public", "true"), cookie);
		String gallery = "/obvefen/web/tn/d/subject/admin/formTemplates";
		// The gallery page holds HTML-escaped JSON, with &#34; standing for a quotation mark. The
		// first templateId after the name is taken.
		Matcher row = Pattern.compile(Pattern.quote(name) + ".*?templateId&#34;:&#34;([-\\w]+)", Pattern.DOTALL).matcher(get(gallery, cookie).getBody());
		assertTrue(row.find());
		// Marks the template available before it is tried.
		send(HttpMethod.POST, gallery + "/" + row.group(1), form("_method", "PUT", "available", "true"), cookie);

		String template = "/obvefen/web/installableTemplate/" + row.group(1);
		// Trying the template needs no session. It redirects to a try page under a user whose id
		// is not fixed, and any ;-suffix is stripped from the path.
		ResponseEntity<String> tried = send(HttpMethod.POST, template, null, null);
		assertEquals(302, tried.getStatusCodeValue(), tried.getBody());
		String page = tried.getHeaders().getLocation().getPath().replaceFirst(";.*", "");
		// The try page belongs to an application whose id equals the template id and keeps the
		// form type id.
		assertTrue(page.matches(".*/u/[-\\w]+/app/" + row.group(1) + "/formtype/" + ft + "/trytemplate"), page);
		assertTrue(get(page, null).getBody().contains("action=\"../" + ft + "\""));
		// Posting to the form type path without /trytemplate starts a form and redirects.
		assertEquals(302, send(HttpMethod.POST, page.replaceFirst("/trytemplate$", ""), null, null).getStatusCodeValue());
		// With embed set, the same template redirects to the embed page of the form type.
		ResponseEntity<String> embedded = send(HttpMethod.POST, template, form("embed", "true"), null);
		assertTrue(embedded.getHeaders().getLocation().getPath().contains("/formtype/" + ft + "/embed"));

		// stored under the template's id, not as an empty "Application N"; as after a restart it is
		// loaded again not transient, its form type private as stored, and is tried again
		Application stored = Utilities.getTEMPLATES_USER().getApplication(row.group(1));
		assertTrue(stored.eResource().getURI().path().endsWith("/" + row.group(1) + ".application"));
		stored.setTransient(false);
		((Public) ((FormTypeWrapper) stored.getFormTypes().get(0)).getFormType()).setPublic(false);
		// The second try must still redirect, and the form it starts must belong to the
		// application named by the template id.
		assertEquals(302, send(HttpMethod.POST, template, null, null).getStatusCodeValue());
		String form = send(HttpMethod.POST, page.replaceFirst("/trytemplate$", ""), null, null).getHeaders().getLocation().getPath();
		assertTrue(form.contains("/app/" + row.group(1) + "/form/"), form);
	}

	@Test
	void formTypeCopiedDownloadedUploadedWithReplaceAndDeleted() throws IOException {
		String cookie = loginAdmin();
		String app = U + "/app/" + newApplication(cookie);
		String ft = newFormType(app, cookie);
		// Copying redirects. The forms page then lists two form types, and the one that is not ft
		// is the copy.
		assertEquals(302, send(HttpMethod.POST, app + "/formtype/" + ft + "/copy?edit=true", null, cookie).getStatusCodeValue());
		List<String> types = formTypes(app, cookie);
		assertEquals(2, types.size(), types.toString());
		types.remove(ft);
		String copy = types.get(0);

		byte[] zip = download(app, copy, cookie);
		// The copy's stored file contains the text Copy of.
		assertTrue(formTypeFile(zip).contains("Copy of"));
		LinkedMultiValueMap<String, Object> fields = new LinkedMultiValueMap<>();
		// With override, the upload replaces the form type of the same id instead of adding one,
		// which the unchanged count of two shows.
		fields.add("override", "true");
		fields.add("action", "Upload");
		// the second replace also replaces the secured resource that the first one stored
		for (int i = 0; i < 2; i++) {
			// Each upload answers 200 with the Forms page.
			ResponseEntity<String> upload = upload(app + "/formtype?edit=true", fields, "formtype-file", "copy.zip", zip, cookie);
			assertEquals(200, upload.getStatusCodeValue());
			assertTrue(upload.getBody().contains("<title>Forms</title>"), upload.getBody());
		}
		assertEquals(2, formTypes(app, cookie).size());

		// Deleting the copy redirects and leaves only the original.
		assertEquals(302, send(HttpMethod.DELETE, app + "/formtype/" + copy, null, cookie).getStatusCodeValue());
		assertEquals(Collections.singletonList(ft), formTypes(app, cookie));
	}

	@Test
	void formTypePublishedAsTemplateIsInTheGalleryAndInstalls() {
		String cookie = loginAdmin();
		// installing needs the designer role, given on the page that offers the tenant's roles but
		// the administrative ones, which the administrator keeps
		send(HttpMethod.POST, "/obvefen/web/tn/d/subject/admin/manage", form("roles", "obvefen.Designer"), cookie);
		try {
			// The manage page must list both roles, with the administrator role kept.
			assertTrue(get("/obvefen/web/tn/d/subject/admin/manage", cookie).getBody()
					.contains("Roles: obvefen.Administrator, obvefen.Designer"));
			// A new session is taken after the role change, and the later requests use it.
			cookie = loginAdmin();
			String app = U + "/app/" + newApplication(cookie);
			String ft = newFormType(app, cookie);
			String name = "h15a Template " + System.nanoTime();
			// Publishing without Public still redirects and puts the template in the gallery.
			assertEquals(302, send(HttpMethod.POST, app + "/formtype/" + ft + "/template",
					form("Name", name, "Description", "h15a", "Tags", "h15a"), cookie).getStatusCodeValue());

			String gallery = get("/obvefen/web/tn/d/subject/admin/formTemplates", cookie).getBody();
			// The template's id is read from the first formTemplates link after its unique name.
			Matcher row = Pattern.compile(Pattern.quote(name) + ".*?formTemplates/([-\\w]+)", Pattern.DOTALL).matcher(gallery);
			assertTrue(row.find(), gallery);

			// Installing posts the template id in the state JSON, and the redirect leads to the
			// forms page of another application.
			ResponseEntity<String> installed = send(HttpMethod.POST, U + "/formTemplate",
					form("state", "{\"templateId\":\"" + row.group(1) + "\"}"), cookie);
			assertEquals(302, installed.getStatusCodeValue(), installed.getBody());
			String other = installed.getHeaders().getLocation().getPath();
			assertFalse(other.startsWith(app + "/"), other);
			// The new application holds exactly the template's form type, under the same id ft.
			assertEquals(Collections.singletonList(ft), formTypes(other.replaceFirst("/formtype$", ""), cookie));
		} finally {
			// Roles go back to the administrator role alone, both in the database and in the
			// tenant's security manager, whether or not the checks passed.
			UserDBUtil.updateRolesForUser("d", "admin", Collections.singletonList("obvefen.Administrator"));
			SecurityManagerFactory.getSecurityManager(UserUtil.getTenant("d")).updateUsers("d");
		}
	}

	@Test
	void onlyTheTenantsOwnControlTemplatesGoToThePalette() {
		String cookie = loginAdmin();
		String app = U + "/app/" + newApplication(cookie);
		String ft = newFormType(app, cookie);
		send(HttpMethod.POST, app + "/formtype/" + ft + "?edit=true", null, cookie);
		// One template belongs to tenant d, the administrator's own, and one to another tenant.
		String own = controlTemplate("d"), other = controlTemplate("h15a-other");
		try {
			// Both ids are posted in one request, which answers 204.
			assertEquals(204, send(HttpMethod.POST, app + "/form/" + ft + "/searchControlTemplates",
					form("templateIds", own + "," + other), cookie).getStatusCodeValue());
			// Only the tenant's own template reaches the palette of the user held in memory.
			assertTrue(admin().getCustomControlIds().contains(own));
			assertFalse(admin().getCustomControlIds().contains(other));
		} finally {
			// Both ids are removed and the user saved, leaving the palette as it was before the
			// test.
			admin().getCustomControlIds().removeAll(Arrays.asList(own, other));
			PersisterManager.getPersister().save(admin());
		}
	}

	/** A control template of the tenant, stored as the gallery stores it: its id. */
	private String controlTemplate(String tenantId) {
		ControlTemplate t = TemplateFactory.eINSTANCE.createControlTemplate();
		// A fresh UUID keeps each run's template apart from the stored ones.
		t.setId(UUIDGenerator.generateUUID());
		t.setName("h15a control");
		t.setTenantId(tenantId);
		// Saving runs inside a transaction from the application container's transaction template.
		ApplicationContainer.getTransactionTemplate().execute(status -> {
			templatesService.save(t);
			return null;
		});
		return t.getId();
	}

	@Test
	void aCommittedFormTypeSavesItsFieldsAndKeepsAnOptionalControlOptional() throws IOException {
		String cookie = loginAdmin();
		String app = U + "/app/" + newApplication(cookie);
		String ft = newFormType(app, cookie);
		send(HttpMethod.POST, app + "/formtype/" + ft + "?edit=true", null, cookie);
		String state = state(get(app + "/form/" + ft + "/editor?edit=true", cookie).getBody());
		String control = send(HttpMethod.POST, app + "/form/" + ft + "/control", form("source", "input", "state", state), cookie).getBody()
				.replaceAll("(?s).*\"controlId\":\"([^\"]+)\".*", "$1");
		// The control is labelled v4 Note and made optional before the first commit.
		send(HttpMethod.POST, app + "/form/" + ft + "/control/" + control + "/type", form("_method", "PUT", "label", "v4 Note", "required", "false", "state", state), cookie);
		send(HttpMethod.POST, app + "/form/" + ft, form("edit", "true", "actionType", "Commit Changes"), cookie);
		// a later edit saves the committed field and commits with no change to the control, which stays optional
		send(HttpMethod.POST, app + "/formtype/" + ft + "?edit=true", null, cookie);
		// The saved-fields wizard lists each field's type id in a cell before the label cell, and
		// the id beside v4 Note is taken.
		String type = get(app + "/form/" + ft + "/wizard/keyAndSavedFields?edit=true", cookie).getBody().replaceAll("(?s).*<td>(_[-\\w]+)</td>\\s*<td>v4 Note<.*", "$1");
		// Marks that field as saved, with no searchable fields and an empty summary.
		send(HttpMethod.POST, app + "/form/" + ft + "/wizard/keyAndSavedFields?edit=true",
				form("state", "{\"searchableIds\":[],\"saved\":[\"" + type + "\"],\"summary\":{}}"), cookie);
		send(HttpMethod.POST, app + "/form/" + ft, form("edit", "true", "actionType", "Commit Changes"), cookie);
		// After the second commit, the stored particle for v4 Note still has minOccurs 0.
		assertTrue(Pattern.compile("<particleTypes [^>]*minOccurs=\"0\"[^>]*label=\"v4 Note\"").matcher(formTypeFile(download(app, ft, cookie))).find());

		// Starting a form redirects to it, and the form's id is the last path segment.
		String location = send(HttpMethod.POST, app + "/formtype/" + ft, null, cookie).getHeaders().getLocation().toString();
		String f = location.substring(location.lastIndexOf('/') + 1);
		// Sets the control's value through a value-update PUT that carries the value in the state
		// JSON.
		send(HttpMethod.POST, app + "/form/" + f + "/control/" + control, form("_method", "PUT", "_valueUpdate", "true", "state", "{\"value\":\"v4 kept\"}"), cookie);
		// Submitting with no fields redirects, and the submission id follows submission= in the
		// location.
		location = send(HttpMethod.POST, app + "/form/" + f, form(), cookie).getHeaders().getLocation().toString();
		String submission = get(app + "/formtype/" + ft + "/submission/" + location.replaceFirst(".*submission=", ""), cookie).getBody();
		// The submission JSON maps the label to the value entered.
		assertTrue(submission.contains("\"fields\":{\"v4 Note\":\"v4 kept\"}"), submission);
	}

	/** The designer page's state field with the session's key. */
	private static String state(String designer) {
		// The key sits in HTML-escaped JSON on the page, where &#34; stands for a quotation mark.
		Matcher key = Pattern.compile("csrf_secret_key&#34;:&#34;([-\\w]+)").matcher(designer);
		assertTrue(key.find(), designer);
		return "{\"csrf_secret_key\":\"" + key.group(1) + "\"}";
	}

	/** Makes an application of the administrator and gives its id. */
	private String newApplication(String cookie) {
		// Ids of the administrator's applications before the POST are read from the user in
		// memory, so the new application is the first id not among them.
		List<String> before = new ArrayList<>();
		for (Application a : admin().getApplications()) {
			before.add(a.getId());
		}
		assertEquals(200, send(HttpMethod.POST, U + "/app", form("edit", "true"), cookie).getStatusCodeValue());
		for (Application a : admin().getApplications()) {
			if (!before.contains(a.getId())) {
				return a.getId();
			}
		}
		throw new AssertionError("no application was made");
	}

	private static com.galranex.forms.user.User admin() {
		return Users.getInstance().getUserByUuid(UserUtil.getTenant("d"), ADMIN_UUID);
	}

	private String newFormType(String app, String cookie) {
		// The application is fresh, so exactly one form type must be listed afterwards.
		assertEquals(302, send(HttpMethod.POST, app + "/formtype?edit=true", form("edit", "true"), cookie).getStatusCodeValue());
		List<String> types = formTypes(app, cookie);
		assertEquals(1, types.size(), types.toString());
		return types.get(0);
	}

	/** The form types listed on the application's forms page. */
	private List<String> formTypes(String app, String cookie) {
		// Collects every match of the link pattern in page order, keeping duplicates if the page
		// repeats a link.
		Matcher m = FORM_TYPE.matcher(get(app + "/formtype", cookie).getBody());
		List<String> ids = new ArrayList<>();
		while (m.find()) {
			ids.add(m.group(1));
		}
		return ids;
	}

	private byte[] download(String app, String ft, String cookie) {
		HttpHeaders headers = new HttpHeaders();
		headers.add(HttpHeaders.COOKIE, cookie);
		// Downloading sends only the cookie and expects a zip archive.
		ResponseEntity<byte[]> zip = http.exchange(app + "/formtype/" + ft + "?download=true", HttpMethod.GET, new HttpEntity<>(headers), byte[].class);
		assertEquals("application/zip", zip.getHeaders().getContentType().toString());
		return zip.getBody();
	}

	private static String formTypeFile(byte[] zip) throws IOException {
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
			// Entries are scanned in order, and the first one ending in .formtype is read whole as
			// UTF-8. Reaching the end without one fails the test.
			for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
				if (e.getName().endsWith(".formtype")) {
					return new String(StreamUtils.copyToByteArray(in), "utf-8");
				}
			}
		}
		throw new AssertionError("no form type in the zip");
	}
}
