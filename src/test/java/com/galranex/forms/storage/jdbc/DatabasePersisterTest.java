/*
 * Exercises DatabasePersister over a JdbcResourceDAO on an in-memory HSQLDB database built from
 * the program's Liquibase changelog. Setup saves user and application resources under two tenants,
 * saving one path twice so that the later content must replace the first. The tests cover loading
 * and listing by path, tenant data properties, and removal of flow types and whole tenants. One
 * test uses an Infinispan-backed cache and content past the cache threshold, which must end up
 * spilled to a local folder and still read back whole.
 */
package com.galranex.forms.storage.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvefen.billing.database.DBDialectResolver;
import com.galranex.forms.storage.ispn.IspnConfiguration;
import com.galranex.forms.storage.util.PersisterCache;
import com.galranex.util.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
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
import org.infinispan.manager.EmbeddedCacheManager;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.core.env.StandardEnvironment;

/** Resources kept by path in the resources table, through the persister. */
class DatabasePersisterTest {

	/**
	 * A new persister over a new database for each test; the cache test replaces it with one that
	 * has a cache.
	 */
	private DatabasePersister p;

	@BeforeEach
	void setUp() throws Exception {
		JDBCDataSource ds = database("resources");
		// The first two constructor arguments stay null; plain storage here works through the DAO
		// alone.
		p = new DatabasePersister(null, null, new JdbcResourceDAO(ds, DBDialectResolver.resolve(ds)));
		save("/users/t1/u1/u1.user", "first");
		// This overwrites the first save of the same path, and the load test expects this content
		// back.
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
		// Returns null when doLoadResource reports the path missing.
		return p.doLoadResource(path, null, out) ? out.toString("UTF-8") : null;
	}

	private void save(String path, String content) throws IOException {
		// Every save must report success, so a failed insert stops setup at once.
		assertTrue(p.doSaveResource(path, new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8))));
	}

	@Test
	void resourcesAreStoredAndListedByPath() throws Exception {
		Properties data = new Properties();
		data.setProperty("colour", "blue");
		p.saveDataProperties("t1", data);

		assertEquals("db", p.getScheme());
		assertEquals("<user id='u1'/>", load("/users/t1/u1/u1.user"));
		// Users come from the folders under /users/t1; u9 belongs to t9 and must not appear. Sets
		// are compared, so order does not matter.
		assertEquals(new TreeSet<>(Arrays.asList("u1", "u2")), new TreeSet<>(list(p.getUsers("t1"))));
		// Only direct files of the folder are listed: apps/a1.application lies one level deeper
		// and is left out.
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
		// After the call with both flags true, doGetNested finds nothing at any depth under the
		// flow folder.
		assertEquals(Arrays.asList(), list(p.doGetNested(flow)));

		// removeTenant clears every path of t1 across users and depths, while t9 under the same
		// /users root stays intact.
		p.removeTenant("t1");
		assertEquals(Arrays.asList(), list(p.getUsers("t1")));
		assertFalse(p.doHasResource("/users/t1/u1/apps/a1.application"));
		assertEquals("<user id='u9'/>", load("/users/t9/u9/u9.user"));
	}

	@Test
	void contentOverTheCacheThresholdIsSpilledAndReadBack() throws Exception {
		JDBCDataSource ds = database("cached");
		EmbeddedCacheManager caches = new IspnConfiguration().ispnCacheManager(new StandardEnvironment());
		try {
			p = new DatabasePersister(null, new IspnConfiguration().persisterCacheFactory(caches),
					new JdbcResourceDAO(ds, DBDialectResolver.resolve(ds)));
			StringBuilder big = new StringBuilder();
			// The text grows until it is longer than DEFERRED_THRESHOLD; each line gets a distinct
			// key taken from the current length.
			while (big.length() <= PersisterCache.DEFERRED_THRESHOLD) {
				big.append("key").append(big.length()).append("=value\n");
			}
			String path = "/users/t1/u1/a1/f1/locales/en.properties";
			save(path, big.toString());
			p.touch(path);
			try (InputStream is = p.doGetInputStream(path, null)) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// The stream is read byte by byte and compared with the saved text as a whole; the
				// text is ASCII, so its char length equals the byte size that doGetResourceSize
				// must report.
				for (int b; (b = is.read()) >= 0;) {
					out.write(b);
				}
				assertEquals(big.toString(), out.toString("UTF-8"));
			}
			assertEquals(big.length(), p.doGetResourceSize(path));
			String[] spilled = p.getCache().getLocalFolder().list();
			// Exactly one file must sit in the cache's local folder; the message shows the listing
			// when this fails.
			assertTrue(spilled != null && spilled.length == 1, Arrays.toString(spilled));
		} finally {
			// The cache manager is stopped and the spill folder deleted even when an assertion
			// fails, so files do not pile up between runs.
			caches.stop();
			FileUtil.deleteDirectory(p.getCache().getLocalFolder());
		}
	}

	/** A new in-memory database with the program's schema. */
	private static JDBCDataSource database(String name) throws Exception {
		JDBCDataSource ds = new JDBCDataSource();
		// nanoTime in the name gives each call its own in-memory database, so tests never see each
		// other's rows.
		ds.setUrl("jdbc:hsqldb:mem:" + name + System.nanoTime());
		ds.setUser("sa");
		// Creates the schema from the changelog; an empty context runs every change set.
		new Liquibase("db/changelog.xml", new ClassLoaderResourceAccessor(),
				DatabaseFactory.getInstance().findCorrectDatabaseImplementation(new JdbcConnection(ds.getConnection())))
						.update("");
		return ds;
	}
}
