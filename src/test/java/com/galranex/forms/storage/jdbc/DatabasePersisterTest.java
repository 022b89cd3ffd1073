package com.galranex.forms.storage.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.billing.database.DBDialectResolver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import liquibase.Liquibase;
import liquibase.database.DatabaseFactory;
import liquibase.database.jvm.JdbcConnection;
import liquibase.resource.ClassLoaderResourceAccessor;

import org.hsqldb.jdbc.JDBCDataSource;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Resources kept by path in the resources table, through the persister. */
class DatabasePersisterTest {

	private DatabasePersister p;

	@BeforeEach
	void setUp() throws Exception {
		JDBCDataSource ds = new JDBCDataSource();
		ds.setUrl("jdbc:hsqldb:mem:resources" + System.nanoTime());
		ds.setUser("sa");
		new Liquibase("db/changelog.xml", new ClassLoaderResourceAccessor(),
				DatabaseFactory.getInstance().findCorrectDatabaseImplementation(new JdbcConnection(ds.getConnection())))
						.update("");
		p = new DatabasePersister(null, null, new JdbcResourceDAO(ds, DBDialectResolver.resolve(ds)));
		save("/users/t1/u1/u1.user", "first");
		save("/users/t1/u1/u1.user", "<user id='u1'/>");
		save("/users/t1/u1/apps/a1.application", "<app/>");
		save("/users/t1/u2/u2.user", "<user id='u2'/>");
		save("/users/t9/u9/u9.user", "<user id='u9'/>");
	}

	private static List<String> list(Iterator<String> it) {
		List<String> l = new ArrayList<>();
		it.forEachRemaining(l::add);
		return l;
	}

	private String load(String path) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		return p.doLoadResource(path, null, out) ? out.toString("UTF-8") : null;
	}

	private void save(String path, String content) throws IOException {
		assertTrue(p.doSaveResource(path, new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8))));
	}

	@Test
	void resourcesAreStoredAndListedByPath() throws Exception {
		Properties data = new Properties();
		data.setProperty("colour", "blue");
		p.saveDataProperties("t1", data);

		assertEquals("db", p.getScheme());
		assertEquals("<user id='u1'/>", load("/users/t1/u1/u1.user"));
		assertEquals(new TreeSet<>(Arrays.asList("u1", "u2")), new TreeSet<>(list(p.getUsers("t1"))));
		assertEquals(Arrays.asList("/users/t1/u1/u1.user"), list(p.doGetChildren("/users/t1/u1")));

		assertEquals("blue", p.loadDataProperties("t1", null).getProperty("colour"));
	}

	@Test
	void removalDeletesOnlyTheNamedFolders() throws Exception {
		// a flow type's own files go; its locales and assets stay unless asked for
		String flow = "/users/t1/u1/a1/f1";
		save(flow + "/f1.flowtype", "<flow/>");
		save(flow + "/locales/en.properties", "a=b");
		save(flow + "/form1/assets/logo.png", "png");
		assertTrue(p.doRemoveFlowType(flow, false, false));
		assertFalse(p.doHasResource(flow + "/f1.flowtype"));
		assertTrue(p.doHasResource(flow + "/locales/en.properties"));
		assertTrue(p.doHasResource(flow + "/form1/assets/logo.png"));
		p.doRemoveFlowType(flow, true, true);
		assertEquals(Arrays.asList(), list(p.doGetNested(flow)));

		p.removeTenant("t1");
		assertEquals(Arrays.asList(), list(p.getUsers("t1")));
		assertFalse(p.doHasResource("/users/t1/u1/apps/a1.application"));
		assertEquals("<user id='u9'/>", load("/users/t9/u9/u9.user"));
	}
}
