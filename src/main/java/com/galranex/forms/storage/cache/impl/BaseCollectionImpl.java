/*
 * Implements the collection contract on top of a CollectionStore that subclasses supply through
 * getStore. Keys come from ValueHolderImpl and are built from the holder class, tenant, an
 * optional subject id and the id. get and remove try the subject-specific key first and then fall
 * back to the key without a subject. Visibility is decided by the store: an entry is visible to a
 * subject when getEntry with that subject returns non-null. Enumeration, counting and bulk removal
 * all build on that one filtered key iterator.
 */
package com.galranex.forms.storage.cache.impl;

import com.obvefen.security.Subject;
import com.obvefen.util.FilteredIterator;
import com.obvefen.util.Iterators;
import com.obvefen.util.MappedIterator;
import com.galranex.forms.core.Type;
import com.galranex.forms.storage.cache.BaseCollection;
import com.galranex.forms.storage.cache.CollectionStore;
import com.galranex.forms.storage.cache.TypedHolder;
import com.galranex.forms.storage.cache.ValueHolder;

import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseCollectionImpl implements BaseCollection {
	protected static final String KEY_SEPARATOR = "!";
    private static final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.cache.BaseCollection");

	public BaseCollectionImpl() {
	}

	protected static String assertKey(String key) {
		// Checked only when assertions are enabled: a key must be null or contain the separator or
		// an at sign.
		assert key == null || key.contains(KEY_SEPARATOR) || key.contains("@");
		return key;
	}
	
	public abstract CollectionStore getStore();

	public int size() {
		// Counts every stored entry regardless of subject.
		return getEntryCount();
	}

	public int size(Subject subject) {
		// Walks the whole filtered iterator, so the cost grows with the total number of keys.
		return Iterators.count(doGetAll(subject));
	}

	public String put(ValueHolder entry) {
		// The holder computes its own key; the collection does not check it.
		String entryKey = entry.getKey();
		putEntry(entryKey, entry);
		return entryKey;
	}

	public <H extends ValueHolder> H get(Subject subject, Class<H> holderType, String tenantId, String id) {
		// A null subject returns null instead of looking up a subject-less entry.
		if (id == null || subject == null) {
			return null;
		}
		// For example, an entry with id 42 in tenant t is looked up first under the key that
		// includes the caller's subject id, then under the key with no subject.
		String entryKey = ValueHolderImpl.key(holderType, tenantId, ValueHolderImpl.subjectId(subject), id);
		@SuppressWarnings("unchecked")
		H entry = (H)getEntry(subject, entryKey);
		if (entry == null) {
			// fall back to the entry stored without a subject
			entryKey = ValueHolderImpl.key(holderType, tenantId, null, id);
			@SuppressWarnings("unchecked")
			H tmpEntry = (H)getEntry(subject, entryKey);
			entry = tmpEntry;
		}
		return entry;
	}

	public Iterator<ValueHolder> getAll(Subject subject) {
		return doGetAll(subject);
	}

	public Iterator<ValueHolder> getAll(Subject subject, Type type) {
		return doGetAll(subject, type);
	}

	protected Iterator<ValueHolder>  doGetAll(Subject subject, final Type type) {
		Iterator<ValueHolder> holders = doGetAll(subject);
		return new FilteredIterator<ValueHolder>(holders) {
			@Override
			protected boolean accept(ValueHolder o) {
				// Holders that are not TypedHolder are dropped, and so are typed holders of
				// another type.
				return o instanceof TypedHolder && ((TypedHolder)o).is(type);
			}
		};
	}

    public <H extends ValueHolder> H getByExtId(Subject subject, Class<H> typeHolder, String tenantId, String extId) {
        // Unlike get, no subject is required here; it is only passed on to the store.
        if (extId == null) {
            return null;
        }
        String extKey;
        extKey = ValueHolderImpl.extKey(typeHolder, tenantId, extId);
        return (H)getEntry(subject, extKey);
    }

    public <H extends ValueHolder> H getByTypeId(String typeId) {
        if (typeId == null) {
            return null;
        }
        // No subject is involved; the store alone decides which entry matches the type id.
        return (H)getStore().getEntryByTypeId(typeId);
    }

    public <H extends ValueHolder> H removeByExtId(Class<H> typeHolder, String tenantId, String extId) {
        String extKey;
        extKey = ValueHolderImpl.extKey(typeHolder, tenantId, extId);
        // A null external key means there is nothing to remove.
        if (extKey == null) {
            return null;
        }
		@SuppressWarnings("unchecked")
		H entry = (H)doRemove(extKey);
		return entry;
    }

	public <H extends ValueHolder> H remove(Subject subject, Class<H> holderType, String tenantId, String id) {
		// Same order as get: the subject-specific key first, then the key without a subject.
		String entryKey = ValueHolderImpl.key(holderType, tenantId, ValueHolderImpl.subjectId(subject), id);
		@SuppressWarnings("unchecked")
		H entry = (H)doRemove(entryKey);
		if (entry == null) {
			entryKey = ValueHolderImpl.key(holderType, tenantId, null, id);
			@SuppressWarnings("unchecked")
			H tmpEntry = (H)doRemove(entryKey);
			entry = tmpEntry;
		}
		return entry;
	}

	protected Iterator<ValueHolder> doGetAll(final Subject subject) {
		final Iterator<String> keys = getKeys();
		return new MappedIterator<ValueHolder, String>(keys) {
			
			// Keys for which the store returns no entry for this subject are skipped.
			protected boolean accept(String key) {
				ValueHolder holder = BaseCollectionImpl.this.getEntry(subject, key);
				return holder != null;
			}
			
			@Override
			protected ValueHolder map(String next) {
				// Fetched with a null subject, because accept has already passed the subject
				// check.
				return BaseCollectionImpl.this.getEntry(null, next);
			}
			
			protected void doRemove(ValueHolder current) {
				super.doRemove(current);
				// Removing through the iterator also deletes the entry from the store by its
				// holder key; the removeAll overloads depend on this.
				BaseCollectionImpl.this.removeEntry(current.getKey());
			}
		};
	}

	protected ValueHolder doRemove(String entryKey) {
		if (entryKey == null) {
			return null;
		}
		// Null keys stop here and again in removeEntry.
		return removeEntry(entryKey);
	}

	public int removeAll() {
		return removeEntries();
	}

	/**
	 * Removes only the entries visible to the subject, one at a time, and counts them.
	 */
	public int removeAll(Subject subject) {
		int total = 0;
		Iterator<ValueHolder> entries = doGetAll(subject);
		while(entries.hasNext()) {
            entries.next();
            entries.remove();
			total++;
		}
		return total;
	}

	/**
	 * Same as above, limited to typed holders of the given type.
	 */
	public int removeAll(Subject subject, Type type) {
		int total = 0;
		Iterator<ValueHolder> entries = doGetAll(subject, type);
		while(entries.hasNext()) {
            entries.next();
            entries.remove();
			total++;
		}
		return total;
	}

	public String toString(StringBuilder sb) {
		// Only the total is written; the returned string is the builder's whole content, including
		// any earlier text.
		sb.append("\tTotal: ").append(size()).append("\n");
		return sb.toString();
	}

    public String toString() {
        return super.toString() + " [#entries=" + getEntryCount() + "]";
    }


    // actual collection storage
	protected int getEntryCount() {
		return getStore().getEntryCount();
	}

	protected Iterator<String> getKeys() {
		return getStore().getKeys();
	}

	protected ValueHolder getEntry(Subject subject, String entryKey) {
		if (entryKey == null) {
			return null;
		}
		// The subject goes to the store, which decides visibility.
		return getStore().getEntry(subject, entryKey);
	}

	protected void putEntry(String entryKey, ValueHolder entry) {
        if (logger.isDebugEnabled()) {
            logger.debug("PUT entry: {} / {}", entryKey, entry);
        }
		getStore().putEntry(entryKey, entry);
	}

	protected ValueHolder removeEntry(String entryKey) {
		if (entryKey == null) {
			return null;
		}
		ValueHolder holder = getStore().removeEntry(entryKey);
        if (logger.isDebugEnabled()) {
            logger.debug("REMOVE entry : {} / {}", entryKey, holder);
        }
		return holder;
	}

	protected int removeEntries() {
		// Clears by removing through the store's key iterator; the count is logged and then
		// returned.
		int removed = Iterators.removeAll(getKeys());
        if (logger.isDebugEnabled()) {
            logger.debug("REMOVE ALL entries: {}", removed);
        }
        return removed;
	}

}
