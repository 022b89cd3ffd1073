package com.galranex.forms.storage;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.Iterator;

/**
 * Extends Transactional, so several of these calls can be grouped between beginTransaction and
 * commitTransaction or rollbackTransaction.
 */
public interface ResourceDAO extends Transactional
{
	/**
	 * ResourceEntry implements this handler, so an entry can be passed to find or load to receive
	 * the stored name, size and stream.
	 */
	interface ResourceHandler
	{
		public boolean handle(final String name, final long size, final InputStream is) throws Exception;
	}
	
	interface ResourceListener
	{
		public void invalidateEntry(final String namespace) throws Exception;
	}
	
	public boolean exists(final String namespace) throws SQLException;
	
	public void setListener(final ResourceListener listener);
	
	public ResourceListener getListener();
	
	public ResourceEntry find(final String namespace) throws SQLException;
	
	/**
	 * Returns a boxed Boolean, unlike the other lookups, so unboxing the result without a null
	 * check can throw NullPointerException.
	 */
	public Boolean find(final String namespace, final ResourceHandler handler) throws SQLException;
	
	public boolean load(final String namespace, final OutputStream os, final long from, final long to) throws SQLException;
	
	public boolean load(final String namespace, final ResourceHandler handler) throws SQLException;
	
	public int getCount();
	
	public long getSize(final String namespace) throws SQLException;

	public long insert(final String name, final InputStream is) throws SQLException;
	
	public long update(final String name, final InputStream is) throws SQLException;
	
	public long save(final String name, final InputStream is) throws SQLException;
	
	public int remove(final String namespace) throws SQLException;
	
	public Iterator<String> queryChildren(final String namespace) throws SQLException;
	
	public Iterator<String> queryNested(final String namespace) throws SQLException;
	
	public int copy(final String namespace, final String parent) throws SQLException;
	
	public long queryUpdated(final String namespace) throws SQLException;

} // ResourceDAO
