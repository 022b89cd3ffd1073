/*
 * Spring configuration that starts one embedded Infinispan cache manager for the JVM and builds
 * the persister cache factory on top of it. Every persister cache made by the factory wraps the
 * same resources cache. Infinispan batches stand in for persister transactions, so batching must
 * be enabled in whatever configuration is used. Other regions are plain caches fetched from the
 * same manager by name.
 */
package com.galranex.forms.storage.ispn;

import com.obvefen.config.ApplicationConfiguration;
import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.util.PersisterCache;
import com.galranex.forms.storage.util.PersisterCacheFactory;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

import org.infinispan.Cache;
import org.infinispan.configuration.cache.ConfigurationBuilder;
import org.infinispan.configuration.global.GlobalConfigurationBuilder;
import org.infinispan.manager.DefaultCacheManager;
import org.infinispan.manager.EmbeddedCacheManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

/**
 * Embedded Infinispan caches of this JVM: the persister's resource cache and the regional caches
 * handed out by the cache factory. An Infinispan configuration file can be named by the
 * "obvefen.metadata.cache-config" property; otherwise local caches with batching are used.
 */
@Configuration
public class IspnConfiguration {

	private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.storage.ispn.IspnConfiguration");

	public static final String RESOURCES_CACHE = "resources";

	/**
	 * The persister cache on an Infinispan cache; a batch stands for a persister transaction.
	 */
	public static class IspnPersisterCache extends PersisterCache {

		private final Cache<String, CacheEntry> cache;

		public IspnPersisterCache(Persister persister, Cache<String, CacheEntry> cache) {
			// The Infinispan cache name is passed on as the persister cache's name.
			super(persister, cache.getName());
			this.cache = cache;
		}

		@Override
		protected Collection<? extends String> getKeys() {
			return cache.keySet();
		}

		@Override
		protected void touch(String resourcePath) {
			// Touching a path drops its entry, so the next read misses and goes back to the
			// persister.
			doRemoveEntry(resourcePath);
		}

		@Override
		protected CacheEntry doGetEntry(String resourcePath) {
			return cache.get(resourcePath);
		}

		@Override
		protected CacheEntry doPutEntry(String resourcePath, CacheEntry newEntry, boolean shared) {
			// With updates disabled, nothing is stored and null is returned, as if there had been
			// no previous entry. The shared flag is not used by this cache.
			if (isUpdatesDisabled()) {
				return null;
			}
			return cache.put(resourcePath, newEntry);
		}

		@Override
		protected CacheEntry doRemoveEntry(String resourcePath) {
			CacheEntry old = cache.remove(resourcePath);
			if (old != null) {
				// Only an entry that was actually present gets its remove() callback; a missing
				// path just returns null.
				old.remove();
			}
			return old;
		}

		@Override
		public boolean beginTransaction() {
			// Returns the result of startBatch, which is false when a batch is already running on
			// the calling thread.
			return cache.startBatch();
		}

		@Override
		public void commitTransaction() throws IOException {
			// endBatch(true) applies the batched changes, while the rollback's endBatch(false)
			// discards them.
			cache.endBatch(true);
		}

		@Override
		public void rollbackTransaction() throws IOException {
			cache.endBatch(false);
		}
	}

	/**
	 * The manager is stopped when the Spring context closes.
	 */
	@Bean(destroyMethod = "stop")
	public EmbeddedCacheManager ispnCacheManager(Environment env) throws IOException {
		// A non-empty property names an Infinispan configuration file; an empty string counts as
		// not set.
		String config = env.getProperty(ApplicationConfiguration.PARAM_CACHE_CONFIG);
		if (config != null && config.length() > 0) {
			LOG.info("Infinispan configuration: {}", config);
			return new DefaultCacheManager(config);
		}
		// The fallback is a non-clustered manager whose default cache is resources, with
		// invocation batching enabled. The batch-based transactions of IspnPersisterCache need
		// that batching.
		return new DefaultCacheManager(new GlobalConfigurationBuilder().nonClusteredDefault().defaultCacheName(RESOURCES_CACHE).build(),
				new ConfigurationBuilder().invocationBatching().enable().build());
	}

	@Bean
	public PersisterCacheFactory persisterCacheFactory(final EmbeddedCacheManager cacheManager) {
		return new PersisterCacheFactory() {
			@Override
			public PersisterCache createCache(Persister persister) {
				// Each call makes a new wrapper, but all of them share the single resources cache
				// and its entries.
				return new IspnPersisterCache(persister, cacheManager.<String, PersisterCache.CacheEntry>getCache(RESOURCES_CACHE));
			}

			@Override
			public Map<String, ?> getCache(String regionName) {
				return cacheManager.<String, Object>getCache(regionName);
			}

			@Override
			public Map<String, ?> getCache(String cacheName, Object key) {
				// The key is ignored, so every key of a region maps to the same cache.
				return getCache(cacheName);
			}
		};
	}
}
