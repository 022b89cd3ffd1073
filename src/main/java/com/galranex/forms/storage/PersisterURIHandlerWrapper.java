/*
 * Forwards PersisterURIHandler calls to one delegate handler fixed at construction, so a subclass
 * overrides only the operations it changes and inherits pass-through for the rest. Each forwarding
 * method first checks the delegate for null. Without a delegate it returns a neutral value (false,
 * null, -1, 0, an empty map or an empty iterator) or does nothing. The two EMF stream entry points
 * are final and go through the overridable doGetInputStream and doGetOutputStream on this
 * instance, turning a null stream into FileNotFoundException. close is not forwarded.
 */
package com.galranex.forms.storage;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.slf4j.Logger;

public abstract class PersisterURIHandlerWrapper implements PersisterURIHandler
{
	/**
	 * The field is private and assigned only in the constructor, so subclasses reach it through
	 * getDelegate. It may be null, and each forwarding method checks for that before using it.
	 */
	private PersisterURIHandler delegate;	
	
	/**
	 * A null delegate is accepted. The wrapper then answers each call with its fallback value
	 * instead of throwing.
	 */
	public PersisterURIHandlerWrapper(PersisterURIHandler delegate)
	{
		this.delegate = delegate;
	}
	
	public PersisterURIHandler getDelegate()
	{
		return delegate;
	}
	
	/**
	 * Does not forward, so closing the wrapper leaves the delegate open. A subclass that should
	 * close its delegate has to override this.
	 */
	@Override
	public void close()
	{		
	}
	
	@Override
	public void printSnapshot(StringBuilder b)
	{
		if(delegate != null)
		{
			delegate.printSnapshot(b);
		}
	}

	@Override
	public void touch(String cacheKey)
	{
		if(delegate != null)
		{
			delegate.touch(cacheKey);
		}
	}
	
	/**
	 * Without a delegate this returns false, and the matching commit and rollback then return
	 * without doing anything.
	 */
	@Override
	public boolean beginTransaction()
	{
		if(delegate != null)
		{
			return delegate.beginTransaction();
		}
		
		return false;
	}

	@Override
	public void commitTransaction() throws IOException
	{
		if(delegate != null)
		{
			delegate.commitTransaction();
		}
	}
	
	@Override
	public void rollbackTransaction() throws IOException
	{
		if(delegate != null)
		{
			delegate.rollbackTransaction();
		}
	}
	
	@Override
	public Persister getPersister()
	{
		if(delegate != null)
		{
			return delegate.getPersister();
		}
		
		return null;
	}
	
	/**
	 * Each subclass supplies its own logger, and no method in this class calls it.
	 */
	public abstract Logger getLogger();
	
	/**
	 * Falls back to -1 without a delegate, as doGetUpdated does, whereas doGetResourceSize falls
	 * back to 0.
	 */
	@Override
	public long getTimestamp(String path) throws IOException
	{
		if(delegate != null)
		{
			return delegate.getTimestamp(path);
		}
		
		return -1;		
	}	
	
	@Override
	public void clearCache()
	{
		if(delegate != null)
		{
			delegate.clearCache();
		}
	}	


	@Override
	public boolean canHandle(URI uri)
	{
		if(delegate != null)
		{
			return delegate.canHandle(uri);
		}
		
		return false;
	}
	
	/**
	 * Final, so a subclass changes reading by overriding doGetInputStream. This method calls that
	 * method on this instance, not on the delegate directly.
	 */
	@Override
	public final InputStream createInputStream(URI uri, Map<?, ?> options) throws IOException
	{
		// The response map travels under the RESPONSE key of the options. options must not be
		// null, because get is called on it, but a missing key just gives a null response.
		@SuppressWarnings("unchecked")
		Map<String, Object> response = (Map<String, Object>)options.get("RESPONSE");
		InputStream is = doGetInputStream(uri.path(), response);
		// Example: with a null delegate and no override, doGetInputStream returns null and this
		// throws FileNotFoundException naming the URI, so callers never receive a null stream.
		if (is == null)
		{
			throw new FileNotFoundException("Could not find resource " + uri);
		}
		
		return is;
	}
	
	/**
	 * Works like createInputStream: reads RESPONSE from options, calls the two-argument
	 * doGetOutputStream on this instance, and throws FileNotFoundException when the stream is
	 * null.
	 */
	@Override
	public final OutputStream createOutputStream(URI uri, Map<?, ?> options) throws IOException
	{
		@SuppressWarnings("unchecked")
		Map<String, Object> response = (Map<String, Object>)options.get("RESPONSE");
		OutputStream os = doGetOutputStream(uri.path(), response);
		if (os == null)
		{
			throw new FileNotFoundException("Could not find resource " + uri);
		}
		
		return os;
	}	

	@Override
	public void delete(URI uri, Map<?, ?> options) throws IOException
	{
		if(delegate != null)
		{
			delegate.delete(uri, options);
		}
	}

	/**
	 * Without a delegate, this method and getAttributes return an immutable empty map, not null.
	 */
	@Override
	public Map<String, ?> contentDescription(URI uri,	Map<?, ?> options) throws IOException
	{
		if(delegate != null)
		{
			return delegate.contentDescription(uri, options);
		}
		
		return Collections.emptyMap();
	
	}
	
	@Override
	public boolean exists(URI uri, Map<?, ?> options)
	{
		if(delegate != null)
		{
			return delegate.exists(uri, options);
		}
		
		return false;
	}
	
	@Override
	public Map<String, ?> getAttributes(URI uri, Map<?, ?> options)
	{
		if(delegate != null)
		{
			return delegate.getAttributes(uri, options);
		}
		
		return Collections.emptyMap();
	}
	
	@Override
	public void setAttributes(URI uri, Map<String, ?> attributes, Map<?, ?> options) throws IOException
	{
		if(delegate != null)
		{
			delegate.setAttributes(uri, attributes, options);
		}
	}

	/**
	 * getScheme, getURI and getPersister all return null without a delegate, so callers of a
	 * wrapper with no delegate must handle null.
	 */
	@Override
	public String getScheme()
	{
		if(delegate != null)
		{
			return delegate.getScheme();
		}
		
		return null;		
	}
	
	@Override
	public URI getURI(String path)
	{
		if(delegate != null)
		{
			return delegate.getURI(path);
		}
		
		return null;
	}

	@Override
	public InputStream doGetInputStream(String path, Map<String, Object> response) throws IOException
	{
		if(delegate != null)
		{
			return delegate.doGetInputStream(path, response);
		}
		
		return null;
	}

	/**
	 * Final and fixed to insertOnly false, so a subclass overrides only the three-argument form,
	 * and both this method and createOutputStream pick up that override.
	 */
	@Override
	public final OutputStream doGetOutputStream(String path, Map<String, Object> response) throws IOException
	{
		return doGetOutputStream(path, response, false);
	}
	
	/**
	 * The overridable output hook, reached from the two-argument overload and from
	 * createOutputStream.
	 */
	@Override
	public OutputStream doGetOutputStream(String path, Map<String, Object> response, boolean insertOnly) throws IOException
	{
		if(delegate != null)
		{
			return delegate.doGetOutputStream(path, response, insertOnly);
		}
		
		return null;
	}
	
	@Override
	public void doCopyResources(String sourcePath, String targetPath) throws IOException
	{
		if(delegate != null)
		{
			delegate.doCopyResources(sourcePath, targetPath);
		}
		
	}

	@Override
	public boolean doRemoveResource(String path) throws IOException
	{
		if(delegate != null)
		{
			return delegate.doRemoveResource(path);
		}
		
		return false;
	}

	@Override
	public boolean doInsertResource(String path, InputStream content) throws IOException
	{
		if(delegate != null)
		{
			return delegate.doInsertResource(path, content);
		}
		
		return false;
	}
	
	@Override
	public boolean doSaveResource(String path, InputStream content) throws IOException
	{
		if(delegate != null)
		{
			return delegate.doSaveResource(path, content);
		}
		
		return false;
	}	

	@Override
	public boolean doLoadResource(String path, Map<String, Object> response, OutputStream result) throws IOException
	{
		if(delegate != null)
		{
			return delegate.doLoadResource(path, response, result);
		}
		
		return false;
	}

	@Override
	public boolean doLoadResourceRange(String path, Map<String, Object> response, OutputStream result, long offset, long size) throws IOException
	{
		if(delegate != null)
		{
			return delegate.doLoadResourceRange(path, response, result, offset, size);
		}
		
		return false;
	}

	
	/**
	 * Without a delegate the size is 0, not -1 as for timestamps, so a missing delegate looks the
	 * same as an empty resource when only the size is checked.
	 */
	@Override
	public long doGetResourceSize(String path) throws IOException
	{
		if(delegate != null)
		{
			return delegate.doGetResourceSize(path);
		}
		
		return 0;
	}
	
	@Override
	public boolean doHasResource(String path) throws IOException
	{
		if(delegate != null)
		{
			return delegate.doHasResource(path);
		}
		
		return false;		
	}
	
	/**
	 * Falls back to the iterator of Collections.EMPTY_LIST, which yields no elements. The filtered
	 * overload and doGetNested use the same fallback.
	 */
	@Override
	public Iterator<String> doGetChildren(String path) throws IOException
	{
		if(delegate != null)
		{
			return delegate.doGetChildren(path);
		}
		
		return Collections.EMPTY_LIST.iterator();
	}	

	@Override
	public Iterator<String> doGetChildren(String path, PathFilter mode) throws IOException
	{
		if(delegate != null)
		{
			return delegate.doGetChildren(path, mode);
		}
		
		return Collections.EMPTY_LIST.iterator();
	}	
	
	@Override
	public Iterator<String> doGetNested(String path) throws IOException
	{
		if(delegate != null)
		{
			return delegate.doGetNested(path);
		}
		
		return Collections.EMPTY_LIST.iterator();
	}
	
	/**
	 * Passes both removal flags through unchanged and returns false without a delegate.
	 */
	@Override
	public boolean doRemoveFlowType(String path, boolean removeLocales, boolean removeAssets) throws IOException
	{
		if(delegate != null)
		{
			return delegate.doRemoveFlowType(path, removeLocales, removeAssets);
		}
		
		return false;
	}
	
	@Override
	public long doGetUpdated(String path) throws IOException
	{
		if(delegate != null)
		{
			return delegate.doGetUpdated(path);
		}
		
		return -1;		
	}
	
	@Override
	public boolean refresh(String path) throws IOException
	{
		if(delegate != null)
		{
			return delegate.refresh(path);
		}
		
		return false;
	}	
}
