/*
 * Drives the running program over HTTP as the administrator to make an application, a form type
 * and a flow type, then uploads a PDF to the flow type's generated-form endpoint and checks the
 * new generated form's edit page. Each request takes its URL from the previous response's body or
 * redirect location, so the steps must run in this order.
 */
package com.obvefen.flows;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.RunningProgram;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.util.LinkedMultiValueMap;

/** A flow's generated form made from a PDF form template, and its edit page showing what it holds. */
class GeneratedFormTest extends RunningProgram {

	@Test
	void aFlowsGeneratedFormIsMadeAndShown() throws IOException {
		String admin = loginAdmin();
		String app = "/obvefen/web/tn/d/user/admin/app";
		String a = app + "/" + find("Application</b> id=([^ <]+)", send(HttpMethod.POST, app + "?edit=true", form("x", ""), admin).getBody());
		send(HttpMethod.POST, a + "/formtype?edit=true", form("x", ""), admin);
		String ft = a + "/" + find("(flowtype/[^?]+)", location(send(HttpMethod.POST, a + "/flowtype", form("edit", "true"), admin)));
		// The redirect location carries a query string; only its path is kept so the
		// generated-form endpoints can append their own queries.
		String edit = location(send(HttpMethod.POST, ft + "?edit=true", form("x", ""), admin)).split("\\?")[0];
		String made = upload(edit + "/genform?edit=true&action=new-gen-form", new LinkedMultiValueMap<>(), "file", "h25.pdf",
				Files.readAllBytes(Paths.get("src/test/resources/genform.pdf")), admin).getBody();
		assertTrue(made.contains("Status: ok"), made);
		// The generated form's id is read from the mapping-status JSON, which lists the forms made
		// so far.
		String id = find("\"id\":\"([^\"]+)\"", get(edit + "/genforms?edit=true&action=get-mapping-status", admin).getBody());
		String page = get(edit + "/genform/" + id + "?edit=true", admin).getBody();
		assertTrue(page.contains("template: h25.pdf") && page.contains("value=\"h25.pdf\""), page);
	}
}
