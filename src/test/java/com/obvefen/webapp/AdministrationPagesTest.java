/*
 * Calls the top-level administration pages over HTTP and checks what each page renders or where it
 * redirects. Some calls are made signed out (checkconfig, the guarded page) and others with the
 * admin cookie. The batch test posts back the page's own sample XML with TenantId filled in. The
 * upload test follows the redirect to see the message carried across it.
 */
package com.obvefen.webapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.RunningProgram;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;

/**
 * The top-level administration pages show what their resources compute, and the messages the
 * code passes on after a redirect.
 */
class AdministrationPagesTest extends RunningProgram {

	@Test
	void checkConfigListsEachCheckWithItsStatus() {
		// Read with no cookie. The schema row may end in any of the four states; only the row
		// itself must be there.
		String page = get("/obvefen/web/checkconfig", null).getBody();
		assertTrue(page.matches("(?s).*<td>Database schema</td>\\s*<td>(Ok|Warning|Error|Skipped)</td>.*"), page);
		assertTrue(page.contains("User Upgrade Threshold"), page);
	}

	@Test
	void uploadedDataPropertiesAreListedWithTheMessage() {
		String cookie = loginAdmin();
		// ISO-8859-1 is the encoding that Properties.load(InputStream) reads. Both keys must be
		// listed after the redirect, together with the message.
		ResponseEntity<String> upload = upload("/obvefen/web/_data", new LinkedMultiValueMap<>(), "file", "h12.properties",
				"h12.first=1\nh12.second=2\n".getBytes(StandardCharsets.ISO_8859_1), cookie);
		assertEquals(302, upload.getStatusCodeValue(), upload.getBody());
		String page = get(upload.getHeaders().getFirst(HttpHeaders.LOCATION), cookie).getBody();
		assertTrue(page.contains("<li>h12.first</li>") && page.contains("<li>h12.second</li>"), page);
		assertTrue(page.contains("The _data properties were uploaded"), page);
	}

	@Test
	void theInsightBatchFormsXmlStartsABatchOfOneTenant() {
		String cookie = loginAdmin();
		// The greedy groups take everything between the last <textarea ...> and the last
		// </textarea>. Only &lt; and &gt; are turned back, unlike htmlUnescape in
		// TenantFormsAsShownTest. TenantId is then set to d.
		String xml = get("/obvefen/web/setupinsightbatch", cookie).getBody().replaceAll("(?s).*<textarea[^>]*>(.*)</textarea>.*", "$1")
				.replace("&lt;", "<").replace("&gt;", ">").replace("<TenantId></TenantId>", "<TenantId>d</TenantId>");
		ResponseEntity<String> batch = upload("/obvefen/web/setupinsightbatch", new LinkedMultiValueMap<>(), "xml", "batch.xml",
				xml.getBytes(StandardCharsets.UTF_8), cookie);
		// A started batch must answer 200 directly, not with a redirect.
		assertEquals(200, batch.getStatusCodeValue(), batch.getBody());
	}

	@Test
	void aGuardedPageReachedSignedOutShowsWhyOnTheLoginPage() {
		// The request asks for HTML and carries no cookie, and the guarded manage page must then
		// answer 302.
		HttpHeaders browser = new HttpHeaders();
		browser.setAccept(Collections.singletonList(MediaType.TEXT_HTML));
		ResponseEntity<String> guarded = http.exchange("/obvefen/web/tn/d/u/" + ADMIN_UUID + "/manage", HttpMethod.GET,
				new HttpEntity<>(browser), String.class);
		assertEquals(302, guarded.getStatusCodeValue());
		// The login page at the redirect target must show Access Denied in its login-error
		// element.
		String login = get(guarded.getHeaders().getFirst(HttpHeaders.LOCATION), null).getBody();
		assertTrue(login.contains("id=\"login-error\">Access Denied"), login);
	}
}
