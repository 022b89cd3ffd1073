/*
 * Resolves resource paths against a class loader and serves them as read-only storage. Every read
 * goes through doGetResource, which tries the path as given, then with its first character
 * removed, and throws FileNotFoundException when both lookups fail; getResource prepends the
 * optional root path first. Streams, timestamps, existence checks and full or ranged loads all
 * build on that lookup. Write, insert, save and remove calls are refused, ignored with a warning,
 * or answered with null or zero.
 */
package com.galranex.forms.storage.util;

import com.galranex.forms.storage.PersisterURIHandler;
import com.galranex.util.FileUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A read only URIHandler that reads resources from the java class path.
 */
public class ClasspathURIHandler extends PersisterURIHandlerImpl {
	
	public static final String SCHEME = "classpath";

	private final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.util.ClasspathURIHandler");

	private String rootPath;
	private ClassLoader classLoader;
	private String scheme;
	
	public ClasspathURIHandler() {
		this(null);
	}
	
	public ClasspathURIHandler(String scheme) {
		this(scheme,null);
	}

	/**
	 * @param scheme the scheme
	 * @param cl the classloader
	 */
	public ClasspathURIHandler(String scheme, ClassLoader cl) {
		this(scheme,cl,null);
	}

	/**
	 * @param scheme the scheme
	 * @param cl the classloader
	 * @param rootPath is the leading part of paths which should be in the classpath
	 */
	public ClasspathURIHandler(String scheme, ClassLoader cl, String rootPath) {
		// Unset arguments fall back in order: the scheme to "classpath", the class loader to the
		// thread's context loader and then to this class's loader; rootPath may stay null.
		super(null);
		if (scheme == null) {
			scheme = SCHEME;
		}
		if (cl == null) {
			cl = Thread.currentThread().getContextClassLoader();
		}
		if (cl == null) {
			// use the current class's closest enclosing class loader.
			cl = ClasspathURIHandler.class.getClassLoader();
		}
		this.classLoader = cl;
		this.rootPath = rootPath;
		this.scheme = scheme;
	}
	
	@Override
	protected Logger getLogger() {
		return this.logger;
	}
	@Override
	public String getScheme() {
		return this.scheme;
	}
	public ClassLoader getClassLoader() {
		return this.classLoader;
	}
	/**
	 * @param uri the uri
	 * @return an url for the rootPath + path part of the uri
	 * @throws IOException if things go wrong
	 */
	public final URL getResource(final URI uri) throws IOException {
		// With rootPath "forms" and a URI path "a/x.xsd", the lookup is for "forms/a/x.xsd". A
		// null rootPath passes the URI path through unchanged.
		String path = (rootPath == null ? "" : rootPath + '/') + uri.path();
		return doGetResource(path);
	}
	/**
	 * @param path the path used to get the resource
	 * @return an url for the path
	 * @throws IOException if things go wrong
	 */
	protected URL doGetResource(final String path)  throws IOException
	{
		// ClassLoader resource names carry no leading slash. A path such as "/x.xsd" therefore
		// usually misses here and is found by the second lookup as "x.xsd".
		URL url = getClassLoader().getResource(path);
		if(url == null) {
			// retry without the leading character
			url = getClassLoader().getResource(path.substring(1));
		}
		if(url == null) {
			throw new FileNotFoundException("Could not find resource " + path);
		}
		return url;
	}
 	@Override
	public long getTimestamp(final String path) throws IOException {
		// Connecting the URL gives the resource's last-modified time, which URLConnection reports
		// as 0 when it is unknown.
		URL url = doGetResource(path);
		if ( url != null) {
			URLConnection cn = url.openConnection();
			cn.connect();
			return cn.getLastModified();
		}
		return -1L;
	}
	@Override
	public boolean exists(URI uri, Map<?, ?> options) {
		boolean result;
		try {
			// A missing resource makes getResource throw FileNotFoundException, so the catch is
			// what turns absence into false.
			result = getResource(uri) != null ;
		} catch (IOException e) {
			result = false;
		}
		return result;
	}
	@Override
	public InputStream doGetInputStream(String path, Map<String, Object> response) throws IOException {
		URL url = doGetResource(path);
		if(url == null) {
			throw new FileNotFoundException();
		}
		// When the caller passes a response map, the last-modified time is stored under
		// "TIME_STAMP" and the stream comes from that same connection.
		if (response != null) {
			URLConnection cn = url.openConnection();
			response.put("TIME_STAMP", cn.getLastModified());
			return cn.getInputStream();
		} else {
			return url.openStream();
		}
	}
	@Override
	public boolean doRemoveFlowType(String flowTypeFolder, boolean removeLocales, boolean removeAssets) throws IOException {
		// Only flow-type removal throws; the other write-side calls below log or do nothing and
		// report no change.
		throw new UnsupportedOperationException();
	}
	@Override
	public void doCopyResources(String sourceFolder, String targetFolder) throws IOException {
	}
	@Override
	public boolean doRemoveResource(String path) throws IOException {
		getLogger().warn("Ignoring doRemoveResource({}) ...", path);
		return false;
	}
	@Override
	public OutputStream doGetOutputStream(String path, Map<String, Object> response, boolean insertOnly) throws IOException {
		// Classpath resources cannot be written, so callers receive null.
		return null;
	}
	@Override
	public boolean doInsertResource(String path, InputStream is) throws IOException {
		getLogger().warn("Ignoring doInsertResource({}) ...", path);
		return false;
	}
	@Override
	public boolean doSaveResource(String path, InputStream is) throws IOException {
		getLogger().warn("Ignoring doSaveResource({}) ...", path);
		return false;
	}
	@Override
	public boolean doLoadResource(String path, Map<String, Object> response, OutputStream os) throws IOException {
		// The whole resource is copied into os. Only the input stream is closed here, so os stays
		// open for the caller.
		InputStream is = doGetResource(path).openStream();
        try {
            FileUtil.copy(is, os);
            return true;
        } finally {
            is.close();
        }
	}
	@Override
	public boolean doLoadResourceRange(String path, Map<String, Object> response,
			OutputStream os, long offset, long size) throws IOException {
			InputStream is = doGetResource(path).openStream();
	        try {
	            FileUtil.copyRange(is, offset, size, os);
	            return true;
	        } finally {
	            is.close();
	        }		
	}
	@Override
	public boolean doHasResource(String path) throws IOException {
		// Absence surfaces as FileNotFoundException from doGetResource rather than as false.
		return doGetResource(path) != null;
	}
	@Override
	public Iterator<String> doGetChildren(String folder, PersisterURIHandler.PathFilter filter) throws IOException {
		// Classpath folders are not listed: children and nested paths come back null, and the
		// updated time comes back as 0.
		return null;
	}
	@Override
	public long doGetUpdated(String folder) throws IOException {
		return 0L;
	}
	@Override
	public Iterator<String> doGetNested(String folderPath) throws IOException {
		return null;
	}
}
