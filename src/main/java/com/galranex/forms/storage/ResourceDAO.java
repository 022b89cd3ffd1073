/*
 * Declares a store of binary resources keyed by path and read or written as streams. It also
 * answers existence, size, update-time, child and nested listing, copy and removal queries, and
 * any of these may throw SQLException. Because it extends Transactional, a caller can group
 * several writes between beginTransaction and commitTransaction or rollbackTransaction. Readers
 * either get a ResourceEntry back or pass a ResourceHandler, which receives the path, update time
 * and stream.
 */
package com.galranex.forms.storage;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.Iterator;

public interface ResourceDAO extends Transactional
{
	/**
	 * ResourceEntry implements this handler, so an entry can be passed to find or load to receive
	 * the stored path, update time and stream.
	 */
	interface ResourceHandler
	{
		public boolean handle(final String path, final long updated, final InputStream is) throws Exception;
	}
	
	/**
	 * Callback that takes the path of an entry to invalidate. setListener and getListener set and
	 * return the one listener the store holds.
	 */
	interface ResourceListener
	{
		public void invalidateEntry(final String path) throws Exception;
	}
	
	public boolean exists(final String path) throws SQLException;
	
	public void setListener(final ResourceListener listener);
	
	public ResourceListener getListener();
	
	public ResourceEntry find(final String path) throws SQLException;
	
	public Boolean find(final String path, final ResourceHandler handler) throws SQLException;
	
	/**
	 * The offset and size let a caller write only a byte range of the stored resource to the
	 * stream.
	 */
	public boolean load(final String path, final OutputStream os, final long offset, final long size) throws SQLException;
	
	public boolean load(final String path, final ResourceHandler handler) throws SQLException;
	
	public int getCount();
	
	public long getSize(final String path) throws SQLException;

	public long insert(final String path, final InputStream is) throws SQLException;
	
	public long update(final String path, final InputStream is) throws SQLException;
	
	public long save(final String path, final InputStream is) throws SQLException;
	
	public int remove(final String path) throws SQLException;
	
	public Iterator<String> queryChildren(final String path) throws SQLException;
	
	public Iterator<String> queryNested(final String path) throws SQLException;
	
	public int copy(final String sourceFolder, final String targetFolder) throws SQLException;
	
	public long queryUpdated(final String path) throws SQLException;

} // ResourceDAO
