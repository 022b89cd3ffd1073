package com.galranex.forms.storage.impl;

import com.galranex.forms.storage.ResourceDAO;
import com.galranex.forms.storage.ResourceEntry;
import com.galranex.util.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract base class for all resource DAO implementations. This provides common
 * functionality applicable to all resource DAO implementations. 
 *
 */
public abstract class ResourceDAOImpl implements ResourceDAO {
	private static final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.util.ResourceDAOImpl");
	
	private ResourceListener listener;

	public Logger getLogger() {
		return logger;
	}

	/**
	 * create an initialized {@link ResourceEntry}.
	 * 
	 * @param path
	 *		resource's path
	 * @return
	 *		set instance
	 * @throws IOException if error creating the resource entry.
	 */
	protected ResourceEntry createEntry(String path) throws IOException {
		// The timestamp is the current time and no content is loaded.
		return createEntry(path, System.currentTimeMillis(), (byte[]) null);
	}
	
	/**
	 * create an initialized {@link ResourceEntry}.
	 * 
	 * @param path
	 *		resource's path
	 * @param updated
	 *		resource's last updated timestamp
	 * @param content
	 * 		resource's content - byte[]
	 * @return
	 *		set instance
	 * @throws IOException if error creating the resouce entry
	 */
	protected ResourceEntry createEntry(String path, long updated, byte[] content) throws IOException {
		// With content given, readFrom fills the entry and its result is returned. The stream is
		// closed even when reading fails. Null content leaves the entry empty.
		ResourceEntry entry = createEntry(path, updated);
		if (content != null) {
			InputStream is = new ByteArrayInputStream(content);
			try {
				return entry.readFrom(is);
			} finally {
				is.close();
			}
		}
		return entry;
	}
	
	/**
	 * create an initialized {@link ResourceEntry}.
	 * 
	 * @param path
	 *		resource's path
	 * @param updated
	 *		resource's last updated timestamp
	 * @return
	 *		set instance
	 * @throws IOException if error creating the resource entry
	 */
	protected ResourceEntry createEntry(String path, long updated) throws IOException {
		// This base ignores path. Subclasses can override it to return another entry type.
		return new ResourceEntryImpl(updated);
	}

	@Override
	public ResourceListener getListener() {
		return listener;
	}

	@Override
	public void setListener(ResourceListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Returns null when the lookup reports no match. An IOException from building the entry is
	 * rethrown as SQLException naming the path.
	 */
	@Override
	public ResourceEntry find(String path) throws SQLException {
		try {
			ResourceEntry re = createEntry(path);
			if (!find(path, re)) {
				return null;
			}
			return re;
		} catch (IOException e) {
			throw new SQLException("Could not find resource " + path, e);
		}
	}
	
	/**
	 * Copies a resource's content to an output stream; a negative offset or size copies the whole content.
	 */
	public static class ResourceCopyHandler implements ResourceHandler {
		private long offset;
		private long size;
		private long updated;
		private OutputStream os;
		
		public ResourceCopyHandler(OutputStream os) {
			this(os, -1, -1);
		}
		
		public ResourceCopyHandler(OutputStream os, long offset, long size) {
			this.offset = offset;
			this.size = size;
			this.os = os; 
		}
		
		@Override
		public boolean handle(String path, long updated, InputStream in) throws Exception {
			// The timestamp is kept even when no stream is given, and true is returned either way.
			this.updated = updated;
			if (in != null) {
				logger.debug("Loading resource {} (ts={}) ...", path, updated);
				try {
					// Both offset and size must be non-negative for a range copy. If either is
					// negative the whole stream is copied, as the one-argument constructor does
					// with -1 and -1.
					if (offset >= 0 && size >= 0) {
						FileUtil.copyRange(in, offset, size, os);
					} else {
						FileUtil.copy(in, os);
					}
				} catch (IOException e) {
					// Only IOException is wrapped; any other exception from the copy passes
					// through unchanged.
					throw new SQLException(e);
				}
			}
			return true;
		}
		
		/**
		 * Returns 0 until handle has run.
		 */
		public long getUpdated() {
			return updated;
		}
	}
}
