/*
 * Keeps cache entries in a map by entry key, with a second map from external key to entry key, so
 * that lookups and removals work with either key. putEntry fills both maps. getEntry and
 * removeEntry first treat the given key as an entry key and, if nothing is found, resolve it
 * through the external-key map. Values pass through marshall and unmarshall, which here are plain
 * casts, so T must be a ValueHolder type unless a subclass overrides them.
 */
package com.galranex.forms.storage.cache.impl;

import com.obvefen.security.Subject;
import com.obvefen.util.Iterators;
import com.galranex.forms.storage.cache.CollectionStore;
import com.galranex.forms.storage.cache.TypedHolder;
import com.galranex.forms.storage.cache.ValueHolder;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MapCollectionStore<T> implements CollectionStore {

	/**
	 * May be a map supplied by the caller and shared with it; the external-key map is always
	 * private to this store.
	 */
	private Map<String, T> entries;
	private Map<String, String> extKeys = new ConcurrentHashMap<String, String>();

	/**
	 * Creates a new content store with newly initialized entries store map.
	 */
	public MapCollectionStore() {
		// Passing null makes the other constructor create a ConcurrentHashMap.
		this(null);
	}

	/**
	 * @param entries existing entries store map or <code>null</code> if the store is going to be initialized with internally created map.
	 */
	public MapCollectionStore(Map<String, T> entries) {
		if (entries == null) {
			entries = new ConcurrentHashMap<String, T>();
		}
		this.entries = entries;
	}

	public Map<String, T> entries() {
		return entries;
	}

	/**
	 * The Subject argument is not used.
	 */
	public ValueHolder getEntry(Subject s, String entryKey) {

		//Try entry key first
		T entry = entries().get(entryKey);

		if (entry == null) {

			//Try external key next	
			entryKey = extKeys.get(entryKey);
			if (entryKey != null) {
				entry = entries().get(entryKey);
			}
		}

		if (entry != null) {
			return unmarshall(entry);
		} else {
			return null;
		}

	}

	@Override
	public TypedHolder getEntryByTypeId(String typeId) {
		// This store keeps no index by type id, so the lookup always finds nothing.
		return null;
	}

	@Override
	public ValueHolder removeEntry(String entryKey) {

		//Try entry key first
		T entry = entries().remove(entryKey);

		if (entry == null) {

			//try ext key
			entryKey = extKeys.get(entryKey);
			if (entryKey != null) {
				entry = entries().remove(entryKey);
			}
		}

		if (entry != null) {
			ValueHolder holder = unmarshall(entry);
			if (holder.getExtKey() != null) {
				extKeys.remove(holder.getExtKey());
			}
			return holder;
		} else {
			return null;
		}
	}

	public int getEntryCount() {
		// Counts by walking every key, so the cost grows with the number of entries.
		return Iterators.count(getKeys());
	}

	public void putEntry(String entryKey, ValueHolder entry) {
		entries().put(entryKey, marshall(entry));
		// Only holders with an external key get a mapping; a later put with the same external key
		// points it at the new entry key.
		if (entry.getExtKey() != null) {
			extKeys.put(entry.getExtKey(), entryKey);
		}
	}

	public int removeEntries() {
		// Clears both maps through their key iterators but returns only the number of entries
		// removed.
		int removed = Iterators.removeAll(getKeys());
		Iterators.removeAll(getExtKeys());
		return removed;
	}

	public Iterator<String> getKeys() {
		return entries().keySet().iterator();
	}

	protected Iterator<String> getExtKeys() {
		return extKeys.keySet().iterator();
	}

	@SuppressWarnings("unchecked")
	protected ValueHolder unmarshall(T object) {
		return (ValueHolder) object;
	}

	@SuppressWarnings("unchecked")
	protected T marshall(ValueHolder entry) {
		return (T) entry;
	}

	@Override
	public String toString() {
		return super.toString() + " - " + entries + ", " + extKeys;
	}
}
