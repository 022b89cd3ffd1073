/*
 * Holds an optional Xerces catalog resolver for an Application and rewrites URIs through it. It
 * keeps each successful rewrite in a concurrent map, so later lookups of the same URI skip the
 * resolver. Callers get the adapter with get, install a resolver with setResolver, then call
 * resolveURI. With no resolver, every URI comes back unchanged.
 */
package com.galranex.util;

import com.galranex.ecore.adapter.BaseAdapterImpl;
import com.galranex.forms.user.Application;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.xerces.util.XMLCatalogResolver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Repository wide location for the XMLCatalog. Default to null
 * for no catalog. Retrieve it through the Application instance
 */
public class XMLCatalogAdapter extends BaseAdapterImpl {
    public static XMLCatalogAdapter get(Application target) {
        return getAdapter(target, XMLCatalogAdapter.class);
    }

    private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.util.XMLCatalogAdapter");

    private XMLCatalogResolver resolver;
    /**
     * Maps an original URI to its rewritten form; only non-empty resolver results are stored, and
     * with a resolver set a null uri throws NullPointerException here.
     */
    private ConcurrentHashMap<String, String> uriCache = new ConcurrentHashMap<String, String>();

    public XMLCatalogAdapter() {
        super();
    }

    public XMLCatalogAdapter(Application app) {
        super(app, XMLCatalogAdapter.class);
    }

    /**
     * @return Returns the resolver.
     */
    public XMLCatalogResolver getResolver() {
        return this.resolver;
    }

    /**
     * @param resolver The resolver to set.
     */
    public void setResolver(XMLCatalogResolver resolver) {
        this.resolver = resolver;
    }

    public String resolveURI(String uri) {
        if (getResolver() == null) {
            return uri;
        }

        if (uriCache.containsKey(uri)) {
            return uriCache.get(uri);
        } else {
            try {
                // A null or empty result means the catalog has no entry: the original URI is
                // returned but not cached, so the resolver is asked again on the next call.
                String rewrittenUrl = getResolver().resolveURI(uri);
                if (rewrittenUrl != null && rewrittenUrl.length() > 0) {
                    uriCache.put(uri, rewrittenUrl);
                    uri = rewrittenUrl;
                }
                return uri;
            } catch (IOException e) {
                LOGGER.error("Unable to rewrite uri " + uri, e);
                // Resolver I/O failures are logged and rethrown unchecked, so callers get a
                // RuntimeException rather than the original URI.
                throw new RuntimeException(e);
            }
        }
    }
}
