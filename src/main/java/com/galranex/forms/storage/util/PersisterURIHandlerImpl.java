/*
 * Abstract base for persister URI handlers that turns EMF URIHandler calls into the path-based
 * do-methods of PersisterURIHandler. It takes the path part of each URI and hands it to the
 * subclass's storage methods. On top of doGetInputStream and doGetOutputStream it builds loading,
 * saving, ranged reads and size. Caching, refresh and the transaction hooks do nothing here, so a
 * subclass that needs them must override them.
 */
package com.galranex.forms.storage.util;

import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterURIHandler;
import com.galranex.util.FileUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.io.output.CountingOutputStream;
import org.apache.commons.io.output.NullOutputStream;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.URIHandlerImpl;
import org.slf4j.Logger;

/**
 * Base of the storage URI handlers: maps the EMF URIHandler calls onto the path based do-methods
 * of PersisterURIHandler, so that a subclass only implements its storage access.
 */
public abstract class PersisterURIHandlerImpl extends URIHandlerImpl implements PersisterURIHandler {

	private Persister persister;

	public PersisterURIHandlerImpl(Persister persister) {
		this.persister = persister;
	}

	protected abstract Logger getLogger();

	@Override
	public Persister getPersister() {
		return persister;
	}

	protected boolean isUpdatesDisabled() {
		// A handler built without a persister never treats updates as disabled.
		return persister != null && persister.isUpdatesDisabled();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Map<String, Object> response(Map<?, ?> options) {
		return (Map) getResponse(options);
	}

	@Override
	public boolean canHandle(URI uri) {
		// A handler whose scheme is null accepts no URI.
		return getScheme() != null && getScheme().equals(uri.scheme());
	}

	@Override
	public URI getURI(String path) {
		// With scheme x, the path /a/b.user becomes x:/a/b.user. With no scheme, the path is used
		// as the URI itself.
		if (getScheme() == null)
			return URI.createURI(path);
		return URI.createURI(getScheme() + ":" + path);
	}

	@Override
	public InputStream createInputStream(URI uri, Map<?, ?> options) throws IOException {
		InputStream is = doGetInputStream(uri.path(), response(options));
		// A null stream means the resource is absent, and it is reported the way EMF expects for a
		// missing file.
		if (is == null) {
			throw new FileNotFoundException(uri.toString());
		}
		return is;
	}

	@Override
	public OutputStream createOutputStream(URI uri, Map<?, ?> options) throws IOException {
		return doGetOutputStream(uri.path(), response(options));
	}

	@Override
	public void delete(URI uri, Map<?, ?> options) throws IOException {
		doRemoveResource(uri.path());
	}

	@Override
	public boolean exists(URI uri, Map<?, ?> options) {
		try {
			return doHasResource(uri.path());
		} catch (IOException e) {
			return false;
		}
	}

	@Override
	public Map<String, ?> getAttributes(URI uri, Map<?, ?> options) {
		Map<String, Object> result = new HashMap<String, Object>();
		try {
			// A missing resource or a read error yields an empty map, so callers must not expect
			// the keys to be present.
			if (doHasResource(uri.path())) {
				result.put(URIConverter.ATTRIBUTE_TIME_STAMP, getTimestamp(uri.path()));
				result.put(URIConverter.ATTRIBUTE_LENGTH, doGetResourceSize(uri.path()));
			}
		} catch (IOException e) {
			getLogger().warn("Could not read the attributes of {}", uri, e);
		}
		return result;
	}

	@Override
	public void close() {
	}

	@Override
	public void touch(String cacheKey) {
	}

	@Override
	public void clearCache() {
	}

	@Override
	public boolean refresh(String path) throws IOException {
		return false;
	}

	@Override
	public void printSnapshot(StringBuilder b) {
		b.append(getClass().getSimpleName()).append(" (scheme=").append(getScheme()).append(")\n");
	}

	@Override
	public boolean beginTransaction() {
		// false tells the caller that no transaction was started.
		return false;
	}

	@Override
	public void commitTransaction() throws IOException {
	}

	@Override
	public void rollbackTransaction() throws IOException {
	}

	@Override
	public OutputStream doGetOutputStream(String path, Map<String, Object> response) throws IOException {
		return doGetOutputStream(path, response, false);
	}

	@Override
	public Iterator<String> doGetChildren(String path) throws IOException {
		return doGetChildren(path, PathFilter.ALL);
	}

	@Override
	public boolean doSaveResource(String path, InputStream is) throws IOException {
		// With updates disabled, the save reports success without writing anything.
		if (isUpdatesDisabled())
			return true;
		OutputStream os = doGetOutputStream(path, null);
		if (os == null)
			return false;
		// Returns false when the subclass gives no output stream. The output stream is always
		// closed here, but the input stream is never closed and stays the caller's to close.
		try {
			FileUtil.copy(is, os);
		} finally {
			os.close();
		}
		return true;
	}

	@Override
	public boolean doLoadResource(String path, Map<String, Object> response, OutputStream os) throws IOException {
		InputStream is = doGetInputStream(path, response);
		// Returns false for a missing resource. It closes the input it opened but leaves os open
		// for the caller.
		if (is == null)
			return false;
		try {
			FileUtil.copy(is, os);
		} finally {
			is.close();
		}
		return true;
	}

	@Override
	public boolean doLoadResourceRange(String path, Map<String, Object> response, OutputStream os, long offset, long size) throws IOException {
		InputStream is = doGetInputStream(path, response);
		if (is == null)
			return false;
		try {
			// The whole stream is opened, and size bytes starting at offset are copied out of it.
			FileUtil.copyRange(is, offset, size, os);
		} finally {
			is.close();
		}
		return true;
	}

	@Override
	public long doGetResourceSize(String path) throws IOException {
		// The size is found by reading the whole resource into a counting sink, so the cost grows
		// with the resource. A missing resource and an empty one both give 0.
		CountingOutputStream cos = new CountingOutputStream(new NullOutputStream());
		if (!doLoadResource(path, null, cos))
			return 0L;
		return cos.getByteCount();
	}
}
