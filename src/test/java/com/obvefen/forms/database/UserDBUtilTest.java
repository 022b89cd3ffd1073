/*
 * Exercises UserDBUtil against a fresh in-memory HSQLDB that the Liquibase changelog builds before
 * each test, so every test starts from the seeded rows only. createAcme stores a tenant with two
 * roles and two users, one with full password details and one mostly null. The tests read these
 * rows back, update a user, delete users and the tenant, and check the startup check and the
 * per-user id counter. LicenseDBUtil reads the same tables, so deletions can also be checked
 * against licence rows.
 */
package com.obvefen.forms.database;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.billing.database.LicenseDBUtil;
import com.obvefen.billing.database.UserInfo;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import liquibase.Liquibase;
import liquibase.database.DatabaseFactory;
import liquibase.database.jvm.JdbcConnection;
import liquibase.resource.ClassLoaderResourceAccessor;

import org.hsqldb.jdbc.JDBCDataSource;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Tenants, roles and users of the users schema, on the changelog's tables in HSQLDB. */
class UserDBUtilTest {

	@BeforeEach
	void setUp() throws Exception {
		JDBCDataSource ds = new JDBCDataSource();
		// The nanoTime suffix gives each test its own database name, so no test sees rows written
		// by another.
		ds.setUrl("jdbc:hsqldb:mem:users" + System.nanoTime());
		ds.setUser("sa");
		// Running the changelog with an empty context creates the tables and the seeded default
		// tenant d, whose users the later tests count on.
		new Liquibase("db/changelog.xml", new ClassLoaderResourceAccessor(),
				DatabaseFactory.getInstance().findCorrectDatabaseImplementation(new JdbcConnection(ds.getConnection())))
						.update("");
		// This must run after the schema exists, because every UserDBUtil and LicenseDBUtil call
		// below reaches the database through this static setter.
		UserDBUtil.setDataSource(ds);
	}

	/** A tenant with two roles and two users: what was stored is found by tenant, user, role and prefix. */
	private static void createAcme() {
		UserDBUtil.insertNewTenant("acme", "Acme", "Test tenant", "boss", 10, false, null, null, null, false, true, false, null);
		Map<String, String> roles = new LinkedHashMap<>();
		roles.put("Clerk", "Files forms");
		roles.put("Manager", "Approves forms");
		// The LinkedHashMap keeps insertion order, so the returned flags line up as Clerk then
		// Manager; true means that role was inserted.
		assertArrayEquals(new boolean[] { true, true }, UserDBUtil.insertNewRolesBatch("acme", roles));
		UserDBUtil.insertNewUser("acme", "boss", "pw1", (short) 3, LocalDate.of(2030, 1, 31), "boss@acme.test", "Bea", "Boss",
				new Date(), null, null, null, true, null);
		UserDBUtil.insertRolesForNewUser("acme", "boss", Arrays.asList("Manager", "Clerk"));
		UserDBUtil.insertNewUser("acme", "clerk", null, null, null, "clerk@acme.test", "Carl", "Clerk", null, null, null, "DAILY",
				false, "boss");
		UserDBUtil.insertRolesForNewUser("acme", "clerk", Collections.singletonList("Clerk"));
	}

	@Test
	void tenantRolesAndUsersAreStoredAndFound() {
		createAcme();

		// The second argument is a prefix matched regardless of case: a finds the tenant, m finds
		// Manager and C finds clerk. A tenant row holds its id at index 0 and its name at index 1.
		assertEquals("Acme", UserDBUtil.getAllTenants("a").stream().filter(t -> t[0].equals("acme")).findFirst().get()[1]);
		assertEquals(Arrays.asList("Manager"), UserDBUtil.getAllRoles("acme", "m"));
		assertEquals(2, UserDBUtil.getNumUsersForTenant("acme"));
		assertEquals(Arrays.asList("boss", "clerk"), UserDBUtil.getAllUserIds("acme", null));
		assertEquals(Arrays.asList("clerk"), UserDBUtil.getAllUserIds("acme", "C"));

		UserInfo boss = UserDBUtil.getUserInfo("acme", "boss");
		assertEquals("pw1", boss.password);
		assertEquals(Short.valueOf((short) 3), boss.passwdStrength);
		assertEquals(LocalDate.of(2030, 1, 31), boss.passwdExpiresOn);
		// This user was stored with a null task notification and reads back as NOW.
		assertEquals("NOW", boss.taskNotification);
		assertTrue(boss.enabled);
		UserInfo clerk = UserDBUtil.getUserInfo("acme", "clerk");
		// A null password reads back as an empty string, while a null strength stays null.
		assertEquals("", clerk.password);
		assertNull(clerk.passwdStrength);
		assertEquals("boss", clerk.reportsTo);
		// An unknown tenant gives null rather than an exception.
		assertNull(UserDBUtil.getUserInfo("d", "clerk"));

		// The roles were attached as Manager then Clerk but come back sorted by name.
		assertEquals(Arrays.asList("Clerk", "Manager"), UserDBUtil.getRolesForUser("acme", "boss"));
		assertEquals(Arrays.asList("boss", "clerk"), UserDBUtil.getUsersForRole("acme", "Clerk", null));
		assertEquals("boss", UserDBUtil.getUserInfosForRoles("acme", Arrays.asList("Manager")).get(0).userId);
		// The one-argument overload maps each user id to whether a password is stored.
		Map<String, Boolean> hasPassword = UserDBUtil.getAllUserIds("acme");
		assertEquals(Boolean.TRUE, hasPassword.get("boss"));
		assertEquals(Boolean.FALSE, hasPassword.get("clerk"));
	}

	@Test
	void passwordChangeRewritesOnlyThatUser() {
		createAcme();

		// The row id is null, so the row is found by tenant and user id; enabled is passed as the
		// string true.
		UserDBUtil.updateUser(null, "acme", "clerk", "Carl", "Clerk", "s3cret", (short) 4, LocalDate.of(2031, 6, 1), "carl@acme.test",
				0, "true", null, "boss", null);
		UserInfo clerk = UserDBUtil.getUserInfo("acme", "clerk");
		assertEquals("s3cret", clerk.password);
		assertEquals(Short.valueOf((short) 4), clerk.passwdStrength);
		assertEquals("carl@acme.test", clerk.email);
		assertTrue(clerk.enabled);
		assertEquals("DAILY", clerk.taskNotification, "a null taskNotification keeps the stored one");
		assertEquals("pw1", UserDBUtil.getUserInfo("acme", "boss").password);

		// by row id; a null password clears it
		UserDBUtil.updateUser(clerk.id, "acme", "clerk", "Carl", "Clerk", null, null, null, "carl@acme.test", 0, "yes", null, null, null);
		clerk = UserDBUtil.getUserInfo("acme", "clerk");
		assertEquals("", clerk.password);
		assertNull(clerk.passwdStrength);
		// The string yes is not read as true, so the user ends up disabled.
		assertEquals(Boolean.FALSE, clerk.enabled);
	}

	@Test
	void deletingUsersAndTenantsRemovesTheirRolesAndLicences() {
		createAcme();
		LicenseDBUtil.insertSaaSLicense("acme", "clerk", null, null, null, "e", "p", 1, 1, 1, 1, false);
		LicenseDBUtil.insertSaaSLicense("acme", "boss", null, null, null, "e", "p", 1, 1, 1, 1, false);

		// With true, the user and its role links go but its licence row stays. The second call,
		// with false, still removes the licence row of a user already deleted.
		UserDBUtil.deleteUser("acme", "clerk", true);
		assertNull(UserDBUtil.getUserInfo("acme", "clerk"));
		assertEquals(Arrays.asList("boss"), UserDBUtil.getUsersForRole("acme", "Clerk", null));
		assertNotNull(LicenseDBUtil.getSaaSUserInfo("acme", "clerk"), "standalone deletion keeps licence rows");
		UserDBUtil.deleteUser("acme", "clerk", false);
		assertNull(LicenseDBUtil.getSaaSUserInfo("acme", "clerk"));

		// A null role list removes every role of the user.
		UserDBUtil.updateRolesForUser("acme", "boss", null);
		assertEquals(Collections.emptyList(), UserDBUtil.getRolesForUser("acme", "boss"));

		// Deleting the tenant with false also removes its users, its roles and its remaining
		// licence rows.
		UserDBUtil.deleteTenant("acme", false);
		assertEquals(0, UserDBUtil.getNumUsersForTenant("acme"));
		assertEquals(Collections.emptyList(), UserDBUtil.getAllRoles("acme", null));
		assertNull(LicenseDBUtil.getSaaSUserInfo("acme", "boss"));
		assertTrue(UserDBUtil.getAllTenants(null).stream().noneMatch(t -> t[0].equals("acme")));
		assertEquals(2, UserDBUtil.getNumUsersForTenant("d"), "other tenants are untouched (admin, templates)");
	}

	@Test
	void checkUserDBNeedsDefaultTenantWithItsAdmin() {
		// checkUserDB returns, rather than throws, an exception describing what is missing; on the
		// freshly seeded database it returns null.
		assertNull(UserDBUtil.checkUserDB());

		UserDBUtil.deleteUser("d", "admin", true);
		Exception noAdmin = UserDBUtil.checkUserDB();
		assertTrue(noAdmin.getMessage().contains("No admin user"), noAdmin.getMessage());

		// With both the admin and the default tenant gone, the message names the missing tenant.
		UserDBUtil.deleteTenant("d", true);
		Exception noTenant = UserDBUtil.checkUserDB();
		assertTrue(noTenant.getMessage().contains("No default tenant"), noTenant.getMessage());
	}

	@Test
	void nextIdCountsPerUserAndIsMinusOneForUnknownUsers() {
		// The counter is kept per user and starts at 0 on a fresh database, and each call returns
		// the next value; a user that does not exist gets -1.
		assertEquals(0, UserDBUtil.getNextId("d", "admin"));
		assertEquals(1, UserDBUtil.getNextId("d", "admin"));
		assertEquals(-1, UserDBUtil.getNextId("d", "nobody"));
	}
}
