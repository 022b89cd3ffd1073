/*
 * Wraps another PersisterURIHandler and, when the owning persister has a cache, serves reads from
 * and records writes into PersisterCache entries keyed by path. Every operation passes straight to
 * the delegate when getCache returns null. Reads fill the cache through putEntryLocalOnly, writes
 * store an entry through putEntry once their output stream is closed, and removals evict. In
 * doGetInputStream and doGetOutputStream, paths matched by isResource get entries with a timestamp
 * but no cached content.
 */
package com.galranex.forms.storage.util;

import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterURIHandler;
import com.galranex.forms.storage.PersisterURIHandlerWrapper;
import com.galranex.util.FileUtil;

import java.io.FileNotFoundException;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.output.NullOutputStream;
import org.apache.commons.io.output.TeeOutputStream;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CachingURIHandler extends PersisterURIHandlerWrapper {

	private final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.util.CachingURIHandler");

	/**
	 * @param persister
	 * @param delegate
	 */
	public CachingURIHandler(Persister persister, PersisterURIHandler delegate) {
		super(delegate);
	}
	/**
	 * Null when there is no persister or it has no cache; every method checks this to choose
	 * between caching and plain delegation.
	 */
	public PersisterCache getCache() {
		if (getPersister() != null)
			return getPersister().getCache();
		return null;
	}
		
	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public void touch(String path) {
		// With a cache, touch evicts the entry instead of delegating, so the next read goes to the
		// delegate again.
		if (getCache() == null)
			super.touch(path);
		else
			getCache().doRemoveEntry(path);
	}
	
	@Override
	public boolean refresh(String path) throws IOException {
		if (getCache() == null)
			return super.refresh(path);
		if (doHasResource(path)) {
			getLogger().warn("Refreshing cache entry for resource {}", path);
			long timestamp = doGetUpdated(path);
			PersisterCache.CacheEntry entry = getCache().newEntry(timestamp);
			getCache().doPutEntry(path, entry, true);
			return true;
		}
		return false;
	}
	
	@Override
	public final InputStream doGetInputStream(String path, Map<String, Object> response) throws IOException {
		if (getCache() == null)
			return super.doGetInputStream(path, response);
		
		// Non-resource paths are served from a cached entry when there is one; resource paths
		// always go to the delegate.
		if (!isResource(path)) {
			PersisterCache.CacheEntry entry = getCache().doGetEntry(path);
			if (entry != null)
				return entry.getInputStream();
		}
		
		InputStream is = super.doGetInputStream(path, response);
		
		// The delegate is expected to put a Long under "TIME_STAMP"; with a null response the
		// timestamp stays null.
		Long timestamp = (Long)(response != null ? response.get("TIME_STAMP") : null);
		PersisterCache.CacheEntry entry = getCache().newEntry(timestamp);
		// A stream that is neither null, Loadable nor a resource path is read fully into the entry
		// and closed, and a stream over the cached copy is returned instead.
		if (is != null && !(is instanceof URIConverter.Loadable) && !isResource(path)) {
			try {
				entry.readFrom(is);	 
				getLogger().debug("Caching resource input stream: {} ({} bytes) ...", path, entry.size());
			} finally {
				is.close();
			}
			is = entry.getInputStream();
		}		
		// The entry is stored even when the delegate returned null.
		putEntryLocalOnly(path, entry);
		
		return is;
	}

	@Override
	public final OutputStream doGetOutputStream(final String path, final Map<String, Object> response, boolean insertOnly) throws IOException {
		if (getCache() == null)
			return super.doGetOutputStream(path, response, insertOnly);

		OutputStream stream = super.doGetOutputStream(path, response, insertOnly);				
		
		// Resource paths get no cache buffer, so their bytes go to a discarding sink on that side
		// of the tee.
		final PersisterCache.CacheEntryStream entryStream = !isResource(path) ? getCache().newEntryStream() : null;
			
		// Bytes go to both the delegate and the cache buffer. On close the delegate stream is
		// closed first, so its "TIME_STAMP" is in the response before the entry is built and
		// stored.
		return new TeeOutputStream(stream, entryStream != null ? entryStream.getStream() : new NullOutputStream()){

			@Override
			public void close() throws IOException {
				super.close();
				Long timestamp = null;
				if (response != null)
					timestamp =  (Long)response.get("TIME_STAMP");
				if (getLogger().isDebugEnabled())
					getLogger().debug("Caching resource output stream: {} ({}) ...", path, "timestamp=" + timestamp + ", bytes=" + (entryStream == null ? 0: entryStream.getByteCount()));
				PersisterCache.CacheEntry entry = getCache().newEntry(timestamp, entryStream);
				putEntry(path, entry);
			}}; 
	}
	

	/**
	 * Suffix test, e.g. "x/a.flowtype" matches and "x/a.xml" does not; "schemawrapper" has no dot,
	 * so any path ending in that text matches.
	 */
	private boolean isResource(String path) {
		return (path.endsWith(".formtype") || path.endsWith(".xsd") || path.endsWith(".application") || path.endsWith(".user") || path.endsWith("schemawrapper") ||
				path.endsWith(".flowtype") || path.endsWith(".flowtype") || path.endsWith(".xsdtype") || path.endsWith(".flowtype") || path.endsWith(".roles") || path.endsWith(".tenant"));
	}

	@Override
	public final boolean doHasResource(String path) throws IOException {
		// A cached entry answers without the delegate, and a negative timestamp counts as absent.
		if (getCache() != null) {
			PersisterCache.CacheEntry entry = getCache().doGetEntry(path);
			if (entry != null)
				return entry.getTimestamp() >= 0;
		}
		return super.doHasResource(path);
	}

	@Override
	public final long getTimestamp(String path) throws IOException {
		if (getCache() == null)
			return super.getTimestamp(path);
		
		PersisterCache.CacheEntry entry = getCache().doGetEntry(path);
		if (entry != null)
			return entry.getTimestamp();
		// With a cache, an uncached path is answered by the delegate.
		return super.getTimestamp(path);
	}
	
	@Override
	public final boolean doLoadResource(String path, Map<String, Object> response, final OutputStream os) throws IOException {
		if (getCache() == null)
			return super.doLoadResource(path, response, os);

		PersisterCache.CacheEntry entry = getCache().doGetEntry(path);
		
		// On a cache hit the content is copied into os, and only the cached stream is closed.
		if (entry != null && entry.getInputStream() != null) {
			InputStream is = entry.getInputStream();
			try {
				FileUtil.copy(is, os);		
				return true;
			} finally {
				is.close();
			}
		}

		// On a miss the delegate writes into a tee feeding both os and a new cache buffer.
		final PersisterCache.CacheEntryStream entryStream = getCache().newEntryStream();

		TeeOutputStream cachedStream = new TeeOutputStream(os, entryStream.getStream());

		try {
			// The proxy's close only flushes, so leaving the try block flushes the tee without
			// closing the caller's stream.
			try (OutputStream proxy = new FilterOutputStream(cachedStream) {
						@Override
						public void close() throws IOException {
							flush();
						}};){
				// A fresh map lets the delegate report "TIME_STAMP" even when the caller passed no
				// response.
				if (response == null)
					response = new HashMap<>();

				if (super.doLoadResource(path, response, cachedStream)) {				
					Long timestamp = (Long)(response != null ? response.get("TIME_STAMP"): null);

					entry = getCache().newEntry(timestamp, entryStream);
					putEntryLocalOnly(path, entry);
					return true;
				}

				return false;
			} 
		} finally {
			// The cache buffer is closed on every outcome: success, false, or exception.
			if (entryStream.getStream() != null)
				entryStream.getStream().close();
		}
	}

	@Override
	public boolean doLoadResourceRange(String path, Map<String, Object> response, OutputStream os, long offset, long size) throws IOException {
		if (getCache() == null)
			return super.doLoadResourceRange(path, response, os, offset, size);
			
		// Reading through doGetInputStream also fills the cache; the null response means such
		// entries get a null timestamp.
		InputStream is = doGetInputStream(path, null);
		if (is != null) {
			try {
				FileUtil.copyRange(is, offset, size, os);		
				return true;
			} finally {
				is.close();
			}
		}
		return false;
	}

	@Override
	public long doGetResourceSize(String path) throws IOException {
		if (getCache() == null)
			return super.doGetResourceSize(path);
			
		// The cached entry's size is used, and a miss falls back to the delegate.
		PersisterCache.CacheEntry entry = getCache().doGetEntry(path);					
		if (entry != null)
			return entry.size();
			
		return super.doGetResourceSize(path);
	}

	@Override
	public boolean doInsertResource(String path, InputStream is) throws IOException {
		if (getCache() == null)
			return super.doInsertResource(path, is);
		
		// Writing through doGetOutputStream sends insertOnly to the delegate and stores the cache
		// entry on close; true is returned whenever the copy does not throw.
		OutputStream os = doGetOutputStream(path, null, true);
		
		try {
			FileUtil.copy(is, os);
			return true;
		} finally {
			os.close();
		}
	}
	
	@Override
	public final boolean doSaveResource(String path, InputStream is) throws IOException {
		if (getCache() == null)
			return super.doSaveResource(path, is);

		// Goes through the caching output stream so that closing it stores the new entry.
		OutputStream os = doGetOutputStream(path, null);

		try {
			FileUtil.copy(is, os);
		} finally {						
			os.close();
		}

		return true;
	}

	@Override
	public final boolean doRemoveResource(String path) throws IOException {	
		// Eviction runs in finally, so the entry is dropped even when the delegate throws or
		// returns false.
		try {
			return super.doRemoveResource(path);
		} finally {
			if (getCache() != null) {
				PersisterCache.CacheEntry entry = removeEntry(path);
				if (entry != null)
					getLogger().debug("Removing resource from cache: {} ({} bytes) ...", path, entry.size());
			}		
		}
	}

	/**
	 * Just get the cached content, if it exists.
	 * @param path
	 * @return
	 * @throws FileNotFoundException
	 */
	private final InputStream getCachedInputStream(String path) throws FileNotFoundException {
		PersisterCache.CacheEntry entry = getCache().doGetEntry(path);
		if (entry != null)
			return entry.getInputStream();
		return null; 
	}
	
	/**
	 * Update the cache. Cancel any existing stream.
	 * @param path
	 * @param entry
	 * @return
	 */
	private final PersisterCache.CacheEntry putEntry(String path, PersisterCache.CacheEntry entry) {
		// Whatever entry doPutEntry returns is passed to remove before being returned; the two put
		// helpers differ only in the third argument to doPutEntry.
		entry = getCache().doPutEntry(path, entry, false);		
		if (entry != null)
			entry.remove();
		return entry;
	}
	
	/**
	 * Update the cache. Cancel any existing stream.
	 * @param path
	 * @param entry
	 * @return
	 */
	private final PersisterCache.CacheEntry putEntryLocalOnly(String path, PersisterCache.CacheEntry entry) {
		entry = getCache().doPutEntry(path, entry, true);		
		if (entry != null)
			entry.remove();
		return entry;
	}
	
	/**
	 * Remove from the cache. Cancel any existing stream.
	 * @param path
	 * @return
	 */
	private final PersisterCache.CacheEntry removeEntry(String path) {
		// The evicted entry, if any, gets remove called on it before being returned.
		PersisterCache.CacheEntry entry = getCache().doRemoveEntry(path);
		if (entry != null)
			entry.remove();
		return entry;
	}
}
