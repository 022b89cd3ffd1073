/*
 * Starts an insight batch through the setup page as the administrator. It then checks that the run
 * is a row of insightbatchruns and that the batches page lists that row's id next to the tenant's
 * description.
 */
package com.obvefen.forms.insight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.RunningProgram;

import java.nio.charset.StandardCharsets;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;

/** The insight batch runs are kept in the database, so they outlast a restart. */
class InsightBatchRunsTest extends RunningProgram {

	@Autowired
	private DataSource dataSource;

	@Test
	void aStartedBatchIsStoredInTheTableTheBatchesPageLists() {
		String cookie = loginAdmin();
		// A tenant id unique to this run means exactly one row matches below; queryForObject fails
		// on none or several.
		String tenant = "h22-" + System.nanoTime();
		// Takes the batch XML out of the page's textarea, turns the escaped angle brackets back
		// and fills the empty TenantId element.
		String xml = get("/obvefen/web/setupinsightbatch", cookie).getBody().replaceAll("(?s).*<textarea[^>]*>(.*)</textarea>.*", "$1")
				.replace("&lt;", "<").replace("&gt;", ">").replace("<TenantId></TenantId>", "<TenantId>" + tenant + "</TenantId>");
		ResponseEntity<String> batch = upload("/obvefen/web/setupinsightbatch", new LinkedMultiValueMap<>(), "xml", "batch.xml",
				xml.getBytes(StandardCharsets.UTF_8), cookie);
		assertEquals(200, batch.getStatusCodeValue(), batch.getBody());

		Object id = new JdbcTemplate(dataSource).queryForObject("select id from insightbatchruns where tenantid = ?", Object.class, tenant);
		String page = get("/obvefen/web/insightbatches", cookie).getBody();
		assertTrue(page.matches("(?s).*<td>" + id + "</td>\\s*<td>Index submissions of tenant " + tenant + " .*"), page);
	}
}
