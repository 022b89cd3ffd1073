/*
 * Exposes the cache's keys plus get, put and remove by string key. Entries use the CacheEntry type
 * nested in the util package's PersisterCache, which is a separate type from this interface.
 */
package com.galranex.forms.storage;

import java.util.Collection;

public interface PersisterCache
{
	Collection<? extends String> getKeys();
	com.galranex.forms.storage.util.PersisterCache.CacheEntry doGetEntry(String key);
	com.galranex.forms.storage.util.PersisterCache.CacheEntry doPutEntry(String key, com.galranex.forms.storage.util.PersisterCache.CacheEntry entry, boolean overwriteExpiration);
	com.galranex.forms.storage.util.PersisterCache.CacheEntry doRemoveEntry(String key);	
}
