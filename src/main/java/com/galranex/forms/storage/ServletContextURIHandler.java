package com.galranex.forms.storage;

import com.galranex.forms.storage.util.ClasspathURIHandler;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.ServletContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.ServletContextAware;

/**
 * A read only URIHandler that reads the data resources shipped in the web application's
 * /WEB-INF/data folder through the servlet context.
 */
public class ServletContextURIHandler extends ClasspathURIHandler implements ServletContextAware {

	public static final String DATA_PATH = "/WEB-INF/data";

	private final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.ServletContextURIHandler");

	private ServletContext servletContext;

	public ServletContextURIHandler(String scheme) {
		super(scheme, null, DATA_PATH);
	}

	@Override
	public void setServletContext(ServletContext servletContext) {
		this.servletContext = servletContext;
	}

	@Override
	protected Logger getLogger() {
		return logger;
	}

	@Override
	protected URL doGetResource(String path) throws IOException {
		if (!path.startsWith(DATA_PATH)) {
			path = DATA_PATH + "/" + path;
		}
		path = path.replaceAll("/{2,}", "/");
		URL url = servletContext.getResource(path);
		if (url == null) {
			throw new FileNotFoundException("Could not find resource " + path);
		}
		return url;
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
		Set<String> paths = servletContext.getResourcePaths(DATA_PATH + folder);
		if (paths == null) {
			return Collections.<String>emptyList().iterator();
		}
		List<String> children = new ArrayList<String>();
		for (String path : paths) {
			boolean isFolder = path.endsWith("/");
			if ((filter == PersisterURIHandler.PathFilter.FILES_ONLY && isFolder)
					|| (filter == PersisterURIHandler.PathFilter.FOLDERS_ONLY && !isFolder)) {
				continue;
			}
			children.add(relative(path));
		}
		return Collections.unmodifiableList(children).iterator();
	}

	@Override
	public Iterator<String> doGetNested(String folderPath) throws IOException {
		List<String> nested = new ArrayList<String>();
		collectNested(DATA_PATH + folderPath, nested);
		return Collections.unmodifiableList(nested).iterator();
	}

	private void collectNested(String folder, List<String> nested) {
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
		return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
	}
}
