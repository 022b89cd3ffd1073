/*
 * Checks that the dialect resolver reads a live HSQLDB data source as HSQL and maps product names
 * to dialects. MariaDB shares the MySQL dialect, and any other name, or null, is refused with
 * IllegalArgumentException.
 */
package com.obvefen.billing.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.hsqldb.jdbc.JDBCDataSource;
import org.junit.jupiter.api.Test;

/** The dialect is picked from the JDBC product name. */
class DBDialectResolverTest {

	@Test
	void resolvesHsqldbPostgresAndMariadbAndRejectsOthers() {
		JDBCDataSource ds = new JDBCDataSource();
		// The nanoTime suffix gives this check its own in-memory database, so the product name
		// comes from a fresh connection.
		ds.setUrl("jdbc:hsqldb:mem:dialect" + System.nanoTime());
		ds.setUser("sa");
		assertEquals(DBDialect.HSQL, DBDialectResolver.resolve(ds));

		assertEquals(DBDialect.HSQL, DBDialectResolver.resolve("HSQL Database Engine"));
		assertEquals(DBDialect.POSTGRES, DBDialectResolver.resolve("PostgreSQL"));
		assertEquals(DBDialect.MYSQL, DBDialectResolver.resolve("MariaDB"));
		assertThrows(IllegalArgumentException.class, () -> DBDialectResolver.resolve("SQLite"));
		assertThrows(IllegalArgumentException.class, () -> DBDialectResolver.resolve((String) null));
	}
}
