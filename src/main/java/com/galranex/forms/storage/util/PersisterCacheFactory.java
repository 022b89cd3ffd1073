package com.galranex.forms.storage.util;

import com.galranex.forms.storage.Persister;

import java.util.Map;

/**
 * Factory for regional caches
 */
public interface PersisterCacheFactory
{
	/**
	 * Create a cache
	 * @param persister the Persister associated with the cache (may be 'null', because some implementations are not under
	 * Persister control)
	 * @return the created cache
	 */
	public PersisterCache createCache(Persister persister);

	/**
	 * Get (or create) a cache (optional)
	 * @param regionName the cache region name
	 * @return the request cache, or 'null' if not handled
	 * @see #getCache
	 */
	public Map<String, ?> getCache(String regionName);

	/**
	 * Get (or create) a cache (optional)
	 * @param cacheName the cache name
	 * @param key the operation's key
	 * @return the request cache, or 'null' if not handled
	 * @see #getCache
	 */
	public Map<String, ?> getCache(String cacheName, Object key);
}
