/*
 * Serves data resources from two places: a writable data folder on disk and the read-only
 * /WEB-INF/data tree of the web application. Reads try the disk file first and fall back to the
 * servlet context, while writes and deletes touch only the disk, so a saved file shadows the
 * shipped one. setServletContext and setEnvironment must run before use, since both fields start
 * null.
 */
package com.galranex.forms.storage;

import com.galranex.forms.storage.util.ClasspathURIHandler;
import com.galranex.util.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.servlet.ServletContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.web.context.ServletContextAware;

/**
 * The URIHandler of the data resources shipped in the web application's /WEB-INF/data folder,
 * read through the servlet context. Changes to them (the default tenant's users save themselves)
 * are written to the data folder (setting obvefen.data.folder), which is read first.
 */
public class ServletContextURIHandler extends ClasspathURIHandler implements ServletContextAware, EnvironmentAware {

	public static final String DATA_PATH = "/WEB-INF/data";

	private final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.ServletContextURIHandler");

	private ServletContext servletContext;

	/**
	 * Root of the writable copy, null until setEnvironment runs.
	 */
	private File dataFolder;

	public ServletContextURIHandler(String scheme) {
		super(scheme, null, DATA_PATH);
	}

	@Override
	public void setServletContext(ServletContext servletContext) {
		this.servletContext = servletContext;
	}

	@Override
	public void setEnvironment(Environment environment) {
		// Without the property, the folder defaults to a path under the user's home directory.
		dataFolder = new File(environment.getProperty("obvefen.data.folder",
				System.getProperty("user.home") + "/.obvefen/data"));
	}

	private File file(String path) {
		// Strips a leading /WEB-INF/data so servlet paths and relative paths map to the same disk
		// file: /WEB-INF/data/users/a.xml and /users/a.xml both become dataFolder/users/a.xml.
		return new File(dataFolder, path.startsWith(DATA_PATH) ? path.substring(DATA_PATH.length()) : path);
	}

	@Override
	public OutputStream doGetOutputStream(String path, Map<String, Object> response, boolean insertOnly) throws IOException {
		File f = file(path);
		// With insertOnly set and the file present, this returns null instead of a stream and
		// leaves the file untouched.
		if (insertOnly && f.exists()) {
			return null;
		}
		f.getParentFile().mkdirs();
		return new FileOutputStream(f);
	}

	@Override
	public boolean doSaveResource(String path, InputStream is) throws IOException {
		try (OutputStream os = doGetOutputStream(path, null, false)) {
			FileUtil.copy(is, os);
		}
		return true;
	}

	@Override
	public boolean doInsertResource(String path, InputStream is) throws IOException {
		// The check covers both trees, so a path present only in /WEB-INF/data is not inserted
		// either.
		return !doHasResource(path) && doSaveResource(path, is);
	}

	@Override
	public boolean doRemoveResource(String path) throws IOException {
		// Deletes only the disk copy, and a shipped resource at the same path is read again
		// afterwards.
		return file(path).delete();
	}

	@Override
	protected Logger getLogger() {
		return logger;
	}

	@Override
	protected URL doGetResource(String path) throws IOException {
		// A regular file on disk wins, so a saved version shadows the shipped one.
		if (file(path).isFile()) {
			return file(path).toURI().toURL();
		}
		if (!path.startsWith(DATA_PATH)) {
			path = DATA_PATH + "/" + path;
		}
		// Collapses the doubled slash that the join makes for paths with a leading slash:
		// /WEB-INF/data//users/a.xml becomes /WEB-INF/data/users/a.xml.
		path = path.replaceAll("/{2,}", "/");
		URL url = servletContext.getResource(path);
		if (url == null) {
			throw new FileNotFoundException("Could not find resource " + path);
		}
		return url;
	}

	/**
	 * A missing resource gives a null stream, as for the other handlers.
	 */
	@Override
	public InputStream doGetInputStream(String path, Map<String, Object> response) throws IOException {
		try {
			return super.doGetInputStream(path, response);
		} catch (FileNotFoundException e) {
			return null;
		}
	}

	/**
	 * A missing resource gives false, as for the other handlers.
	 */
	@Override
	public boolean doLoadResource(String path, Map<String, Object> response, OutputStream os) throws IOException {
		try {
			return super.doLoadResource(path, response, os);
		} catch (FileNotFoundException e) {
			return false;
		}
	}

	@Override
	public boolean doHasResource(String path) throws IOException {
		try {
			return doGetResource(path) != null;
		} catch (FileNotFoundException e) {
			return false;
		}
	}

	/**
	 * Folder entries of the servlet context end with "/", which tells folders from files.
	 */
	@Override
	public Iterator<String> doGetChildren(String folder, PersisterURIHandler.PathFilter filter) throws IOException {
		Set<String> paths = new TreeSet<String>();
		// The servlet context gives null for a missing folder, so the shipped listing is added
		// only when the folder exists.
		if (servletContext.getResourcePaths(DATA_PATH + folder) != null) {
			paths.addAll(servletContext.getResourcePaths(DATA_PATH + folder));
		}
		File[] files = file(folder).listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			// Disk entries are rebuilt in the servlet context's form, with a trailing slash for
			// folders, so a name found in both trees becomes one entry in the set.
			paths.add(DATA_PATH + folder + "/" + files[i].getName() + (files[i].isDirectory() ? "/" : ""));
		}
		List<String> children = new ArrayList<String>();
		for (String path : paths) {
			boolean isFolder = path.endsWith("/");
			if ((filter == PersisterURIHandler.PathFilter.FILES_ONLY && isFolder)
					|| (filter == PersisterURIHandler.PathFilter.FOLDERS_ONLY && !isFolder)) {
				continue;
			}
			// Children come in sorted order, relative to /WEB-INF/data and without the trailing
			// slash.
			children.add(relative(path));
		}
		return Collections.unmodifiableList(children).iterator();
	}

	/**
	 * Removes the flow type's files from the data folder, but for its locales and assets unless
	 * asked to (as the database handler does).
	 */
	@Override
	public boolean doRemoveFlowType(String flowTypeFolder, boolean removeLocales, boolean removeAssets) throws IOException {
		Iterator<String> nested = doGetNested(flowTypeFolder);
		while (nested.hasNext()) {
			// Strips the folder and its separator so the checks below see paths relative to the
			// flow type folder.
			String path = nested.next().substring(flowTypeFolder.length() + 1);
			boolean nestedPath = path.contains("/");
			// Top-level files are always removed. A nested path starting with locales stays unless
			// removeLocales is set, and a nested path containing /assets stays unless removeAssets
			// is set: forms/assets/a.png stays when removeAssets is false, while flow.xml goes.
			if ((removeLocales || !nestedPath || !path.startsWith("locales")) && (removeAssets || !nestedPath || !path.contains("/assets"))) {
				doRemoveResource(flowTypeFolder + "/" + path);
			}
		}
		return true;
	}

	/**
	 * The resources of both WEB-INF/data and the data folder, each once.
	 */
	@Override
	public Iterator<String> doGetNested(String folderPath) throws IOException {
		Set<String> nested = new TreeSet<String>();
		collectNested(DATA_PATH + folderPath, nested);
		collectFiles(file(folderPath), folderPath, nested);
		return Collections.unmodifiableList(new ArrayList<String>(nested)).iterator();
	}

	private void collectFiles(File folder, String path, Set<String> nested) {
		File[] files = folder.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i].isDirectory()) {
				collectFiles(files[i], path + "/" + files[i].getName(), nested);
			} else {
				nested.add(path + "/" + files[i].getName());
			}
		}
	}

	private void collectNested(String folder, Set<String> nested) {
		Set<String> paths = servletContext.getResourcePaths(folder);
		if (paths == null) {
			return;
		}
		for (String path : paths) {
			if (path.endsWith("/")) {
				collectNested(path, nested);
			} else {
				nested.add(relative(path));
			}
		}
	}

	private String relative(String path) {
		path = path.substring(DATA_PATH.length());
		// Folder entries lose their trailing slash: /WEB-INF/data/users/ becomes /users.
		return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
	}
}
