/*
 * Builds a fresh in-memory HSQLDB schema from the Liquibase changelog before each test and hands
 * it to UserDBUtil. The test then drives LicenseDBUtil's calls in a fixed order: insert, read,
 * partial update, billing update and version-scoped removal. A user row must exist first, because
 * the stored licence info carries that user's e-mail.
 */
package com.obvefen.billing.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.forms.database.UserDBUtil;

import java.time.LocalDate;
import java.sql.Date;

import liquibase.Liquibase;
import liquibase.database.DatabaseFactory;
import liquibase.database.jvm.JdbcConnection;
import liquibase.resource.ClassLoaderResourceAccessor;

import org.hsqldb.jdbc.JDBCDataSource;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The licences table is plain storage: a row is written, read back with the customer's e-mail, changed and removed. */
class LicenseDBUtilTest {

	@BeforeEach
	void setUp() throws Exception {
		JDBCDataSource ds = new JDBCDataSource();
		ds.setUrl("jdbc:hsqldb:mem:licenses" + System.nanoTime());
		ds.setUser("sa");
		// The changelog must run before UserDBUtil gets the data source, so every table the later
		// calls touch already exists.
		new Liquibase("db/changelog.xml", new ClassLoaderResourceAccessor(),
				DatabaseFactory.getInstance().findCorrectDatabaseImplementation(new JdbcConnection(ds.getConnection())))
						.update("");
		UserDBUtil.setDataSource(ds);
	}

	@Test
	void licenceRowIsStoredReadUpdatedAndDeleted() {
		// The customer row comes first because getSaaSUserInfo returns the e-mail stored with the
		// user, which is asserted below.
		UserDBUtil.insertNewUser("d", "cust", "pw", null, null, "cust@d.test", null, null, null, null, null, null, true, null);
		Date start = Date.valueOf("2026-01-01");
		Date end = Date.valueOf("2026-12-31");
		// Of the trailing numbers, 5 is read back as maxUsers, 10 as maxForms and 100 as
		// maxSubmissions. The last true is read back as trial.
		LicenseDBUtil.insertSaaSLicense("d", "cust", "{\"card\":1}", start, end, "Pro", "yearly", 5, 3, 10, 100, true);

		SaaSUserInfo stored = LicenseDBUtil.getSaaSUserInfo("d", "cust");
		assertEquals("SAAS", stored.version);
		assertEquals("cust@d.test", stored.email);
		assertEquals("Pro", stored.edition);
		assertEquals("yearly", stored.plan);
		assertEquals(start.toLocalDate(), stored.startDate.toLocalDate());
		assertEquals(end.toLocalDate(), stored.endDate.toLocalDate());
		assertEquals(5, stored.maxUsers);
		assertEquals(100, stored.maxSubmissions);
		assertTrue(stored.trial);
		assertFalse(stored.tempUnexpired);
		// The same user name under another domain gives null, so rows are keyed by both domain and
		// user.
		assertNull(LicenseDBUtil.getSaaSUserInfo("other", "cust"));

		// null edition/plan and negative limits keep what is stored
		LicenseDBUtil.updateSaaSLicense("d", "cust", null, end, null, "monthly", "{}", -1, 7, -1, -1, false, false);
		// Replaces the billing JSON and moves the start date, as the asserts below show.
		LicenseDBUtil.updateSaaSBillingData("d", "cust", LocalDate.of(2026, 2, 1), "{\"card\":2}");
		SaaSUserInfo updated = LicenseDBUtil.getSaaSUserInfo("d", "cust");
		assertEquals("Pro", updated.edition);
		assertEquals("monthly", updated.plan);
		// The -1 passed for maxUsers and maxForms leaves the stored 5 and 10 in place, while the 7
		// replaces the stored named-user limit.
		assertEquals(5, updated.maxUsers);
		assertEquals(7, updated.maxNamedUsers);
		assertEquals(10, updated.maxForms);
		assertFalse(updated.trial);
		assertEquals("{\"card\":2}", updated.billingData);
		assertEquals(LocalDate.of(2026, 2, 1), updated.startDate.toLocalDate());

		// Removal matches the version: "OTHER" leaves the SAAS row, so its plan is still read
		// back. "SAAS" then deletes it, and the lookup gives null.
		LicenseDBUtil.removeCustomerLicenseInfoForVersion("d", "cust", "OTHER");
		assertEquals("monthly", LicenseDBUtil.getSaaSUserInfo("d", "cust").plan);
		LicenseDBUtil.removeCustomerLicenseInfoForVersion("d", "cust", "SAAS");
		assertNull(LicenseDBUtil.getSaaSUserInfo("d", "cust"));
	}
}
