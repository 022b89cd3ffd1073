/*
 * Drives the running program over HTTP as the default administrator. It makes an application and
 * then a form type in it. It then opens that form type's access control page and checks that the
 * page has its heading and a state field.
 */
package com.obvefen.forms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.RunningProgram;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** The plain views show what their resources set: the new application, a form type's access control. */
class PlainViewsTest extends RunningProgram {

	private static final String U = "/obvefen/web/tn/d/u/" + ADMIN_UUID;

	@Test
	void theAccessControlPageOfAFormTypeShowsItsKindAndTakesItsState() {
		String cookie = loginAdmin();
		String made = send(HttpMethod.POST, U + "/app", form("edit", "true"), cookie).getBody();
		String app = U + "/" + find("<a href=\"(app/[-\\w]+)\">Application", made);
		assertEquals(302, send(HttpMethod.POST, app + "/formtype?edit=true", form("edit", "true"), cookie).getStatusCodeValue());
		// The form type's id is an underscore followed by 22 word or dash characters, taken from
		// its edit link in the listing.
		String ft = find("formtype/(_[-\\w]{22})\\?edit=true", get(app + "/formtype", cookie).getBody());
		assertEquals(302, send(HttpMethod.POST, app + "/formtype/" + ft + "?edit=true", null, cookie).getStatusCodeValue());
		String acl = get(app + "/form/" + ft + "/type/security", cookie).getBody();
		assertTrue(acl.contains("Access control of this form type"), acl);
		assertTrue(acl.contains("name=\"state\""), acl);
	}
}
