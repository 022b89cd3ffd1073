/*
 * Drives the tenant edit and tenant user pages the way a browser would. Each form is read back
 * from the page's xml textarea, changed by plain string replacement and uploaded again as an xml
 * file part. The test creates tenant v3f and renames it through the prefilled form, then adds a
 * user through the prefilled user form and signs that user in.
 */
package com.obvefen.user.tenant;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.RunningProgram;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.util.HtmlUtils;

/**
 * The tenant edit and add-user pages sent back as they pre-fill their XML: the tenant admin keeps
 * the email, and an added user is neither a sign-up awaiting activation nor due a new password.
 */
class TenantFormsAsShownTest extends RunningProgram {

	/**
	 * Extracts the prefilled XML. The greedy leading .* makes the pattern land on the last
	 * textarea named xml, and the lazy group with \s* trims its content. htmlUnescape then turns
	 * entities back into tags. If no such textarea exists, replaceAll returns the whole page
	 * unchanged, so the replacements made by the caller silently miss.
	 */
	private String shown(String page, String cookie) {
		String body = get(page, cookie).getBody();
		return HtmlUtils.htmlUnescape(body.replaceAll("(?s).*<textarea name=\"xml\"[^>]*>\\s*(.*?)\\s*</textarea>.*", "$1"));
	}

	/**
	 * The response is discarded, so a failed save shows up only in the later assertions.
	 */
	private void post(String page, String xml, String cookie) {
		upload(page, new LinkedMultiValueMap<>(), "xml", "form.xml", xml.getBytes(StandardCharsets.UTF_8), cookie);
	}

	@Test
	void editedTenantKeepsItsAdminEmailAndAddedUserSignsIn() {
		String admin = loginAdmin();
		// AP is sent because TenantsUsersRolesTest expects an edit of a tenant made without AP to
		// be answered 421.
		post("/obvefen/web/tn?edit=true", "<tenant><T>v3f</T><TN>v3f</TN><TU>10</TU><AU>boss</AU><AP>Passw0rd!x</AP>"
				+ "<AE>boss@example.com</AE><Anon>Yes</Anon></tenant>", admin);
		String page = "/obvefen/web/tn/v3f?edit=true";
		// Posts back exactly what the page showed, with only TN changed, so any field the form
		// prefills wrongly is saved as shown.
		post(page, shown(page, admin).replace("<TN>v3f</TN>", "<TN>v3f edited</TN>"), admin);
		// The admin email was sent as AE, but the edit form must show it as TE.
		assertTrue(shown(page, admin).contains("<TN>v3f edited</TN>") && shown(page, admin).contains("<TE>boss@example.com</TE>"));

		page = "/obvefen/web/tn/v3f/user?edit=true";
		// Each replace relies on the exact empty markup, such as <U></U><P1></P1> next to each
		// other. If the markup differs, that value is silently left out.
		post(page, shown(page, admin).replace("<U></U><P1></P1>", "<U>una</U><P1>Passw0rd!una</P1>").replace("<Email></Email>",
				"<Email>una@example.com</Email>").replace("<Role></Role>", "<Role>obvefen.Designer</Role>"), admin);
		// The tenant is named after the @ in the username, where signIn in TenantsUsersRolesTest
		// sends a separate tenantId field.
		String home = send(HttpMethod.POST, "/obvefen/web/login", form("lAction", "Login", "username", "una@v3f", "password",
				"Passw0rd!una"), null).getHeaders().getFirst(HttpHeaders.LOCATION);
		assertTrue(home != null && home.endsWith("/app"), home);
	}
}
