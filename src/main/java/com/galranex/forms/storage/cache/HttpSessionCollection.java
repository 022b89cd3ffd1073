/*
 * Plugs the shared HttpSessionStore into the base collection, so every entry lives in the current
 * request's HTTP session.
 */
package com.galranex.forms.storage.cache;

import com.galranex.forms.storage.cache.impl.BaseCollectionImpl;

/**
 * The instance collection of the application, kept in the HTTP sessions by the HttpSessionStore.
 */
public class HttpSessionCollection extends BaseCollectionImpl {

	@Override
	public CollectionStore getStore() {
		return HttpSessionStore.getStore();
	}
}
