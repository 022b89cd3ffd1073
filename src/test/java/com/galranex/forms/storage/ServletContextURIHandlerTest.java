/*
 * Checks that ServletContextURIHandler joins a web app's WEB-INF/data folder and a data folder
 * named by the obvefen.data.folder property into one tree. A nested listing holds entries from
 * both folders, and a path present in neither makes doLoadResource return false and
 * doGetInputStream return null.
 */
package com.galranex.forms.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.env.MockEnvironment;
import org.springframework.mock.web.MockServletContext;

/**
 * The shipped data (WEB-INF/data) and the data folder the program writes to are read as one.
 */
class ServletContextURIHandlerTest {

	/**
	 * Creates missing parent folders first, so a deep path can be written in one call.
	 */
	private static void write(File f, String text) throws IOException {
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes("UTF-8"));
	}

	@Test
	void nestedHoldsBothFoldersAndAMissingResourceLoadsNothing(@TempDir File dir) throws IOException {
		// The shipped file lies under the web app and the written one under the data folder one
		// level deeper, yet both appear under the same /users/d/a prefix.
		write(new File(dir, "webapp/WEB-INF/data/users/d/a/shipped"), "s");
		write(new File(dir, "data/users/d/a/b/written"), "w");
		ServletContextURIHandler handler = new ServletContextURIHandler("obvefen");
		handler.setServletContext(new MockServletContext(new File(dir, "webapp").toURI().toString(), new FileSystemResourceLoader()));
		handler.setEnvironment(new MockEnvironment().withProperty("obvefen.data.folder", new File(dir, "data").getPath()));

		List<String> nested = new ArrayList<String>();
		handler.doGetNested("/users/d/a").forEachRemaining(nested::add);
		// Expected order: b/written before shipped, with the entry from the data folder listed
		// first.
		assertEquals(List.of("/users/d/a/b/written", "/users/d/a/shipped"), nested);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A miss writes nothing to out, so after the later successful load out holds exactly w.
		assertFalse(handler.doLoadResource("/users/d/a/missing", null, out));
		assertNull(handler.doGetInputStream("/users/d/a/missing", null));
		assertTrue(handler.doLoadResource("/users/d/a/b/written", null, out));
		assertEquals("w", out.toString("UTF-8"));
	}
}
