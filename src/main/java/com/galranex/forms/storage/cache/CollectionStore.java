/*
 * Low-level key/value storage behind a collection. It supports lookup by key for a requesting
 * subject, lookup by type id, put, single and bulk removal, key enumeration and an entry count.
 */
package com.galranex.forms.storage.cache;

import com.obvefen.security.Subject;

import java.util.Iterator;

public interface CollectionStore {

	int getEntryCount();
	Iterator<String> getKeys();

	ValueHolder getEntry(Subject subject, String key);

	TypedHolder getEntryByTypeId(String typeId);

	void putEntry(String key, ValueHolder entry);

	ValueHolder removeEntry(String key);

	int removeEntries();
}
