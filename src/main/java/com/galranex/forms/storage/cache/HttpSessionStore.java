/*
 * Stores cache entries as attributes of the HTTP session bound to the current Spring request. Each
 * value is wrapped in a SessionEntry under a prefixed key, and an optional second attribute maps
 * an external key to the primary key. Reads, writes and removals all find the session through
 * getSession, so outside a servlet request reads see nothing and putEntry fails. As a session
 * attribute listener, the same instance also keeps a map, across all sessions, from a composite
 * type key to each TypedHolder, updated as entry attributes are added, removed or replaced. The
 * constructor publishes itself as the static store that callers reach through getStore.
 */
package com.galranex.forms.storage.cache;

import com.obvefen.security.Subject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The per-session instance cache: entries live as attributes of the HTTP session of the current
 * request, so they go with the session. Typed entries are also indexed by type across all
 * sessions, to find who is editing a type.
 */
public class HttpSessionStore implements CollectionStore, HttpSessionAttributeListener {

	private static final String ENTRY_PREFIX = "obvefen.instance.";
	/**
	 * This prefix itself starts with ENTRY_PREFIX, so key scans must exclude it explicitly or
	 * external-key links would be counted as entries.
	 */
	private static final String EXT_KEY_PREFIX = "obvefen.instance.ext.";

	/**
	 * Assigned by every constructor call, so the last instance created wins; null until one has
	 * been created.
	 */
	private static HttpSessionStore store;

	/**
	 * The session attribute value of an entry.
	 */
	public static class SessionEntry implements Serializable {

		private static final long serialVersionUID = 1L;

		private final ValueHolder holder;

		public SessionEntry(ValueHolder holder) {
			this.holder = holder;
		}

		public ValueHolder getHolder() {
			return holder;
		}

		@Override
		public String toString() {
			return String.valueOf(holder);
		}
	}

	/**
	 * Entries of typed holders by "typeId!appId!ownerId!tenantId".
	 */
	private final Map<String, TypedHolder> typeIndex = new ConcurrentHashMap<String, TypedHolder>();

	public HttpSessionStore() {
		store = this;
	}

	public static HttpSessionStore getStore() {
		return store;
	}

	/**
	 * Null when the session was invalidated.
	 */
	public static Object getAttribute(HttpSession session, String name) {
		try {
			return session.getAttribute(name);
		} catch (IllegalStateException e) {
			return null;
		}
	}

	/**
	 * Empty when the session was invalidated.
	 */
	public static Enumeration<String> getAttributeNames(HttpSession session) {
		try {
			return session.getAttributeNames();
		} catch (IllegalStateException e) {
			return Collections.emptyEnumeration();
		}
	}

	protected HttpSession getSession(boolean create) {
		// Only servlet request attributes bound to the current thread give a session; on a thread
		// without them, every read returns nothing.
		RequestAttributes attrs = RequestContextHolder.getRequestAttributes();
		if (!(attrs instanceof ServletRequestAttributes)) {
			return null;
		}
		return ((ServletRequestAttributes) attrs).getRequest().getSession(create);
	}

	private static String typeKey(TypedHolder holder) {
		// Example: typeId t1, appId a, ownerId o and tenantId x give "t1!a!o!x", so a later typed
		// entry with the same four ids replaces the earlier one in the index.
		return holder.getTypeId() + "!" + holder.getAppId() + "!" + holder.getOwnerId() + "!" + holder.getTenantId();
	}

	@Override
	public int getEntryCount() {
		int count = 0;
		// Counts by walking a fresh key snapshot, so the cost grows with the number of session
		// attributes.
		for (Iterator<String> keys = getKeys(); keys.hasNext(); keys.next()) {
			count++;
		}
		return count;
	}

	/**
	 * A snapshot of the entry keys of the current session; removing through it removes the entry.
	 */
	@Override
	public Iterator<String> getKeys() {
		final HttpSession session = getSession(false);
		List<String> keys = new ArrayList<String>();
		if (session != null) {
			for (Enumeration<String> names = getAttributeNames(session); names.hasMoreElements();) {
				String name = names.nextElement();
				// External-key links also match ENTRY_PREFIX and are skipped here; only primary
				// keys are returned, with the prefix cut off.
				if (name.startsWith(ENTRY_PREFIX) && !name.startsWith(EXT_KEY_PREFIX)) {
					keys.add(name.substring(ENTRY_PREFIX.length()));
				}
			}
		}
		// Keys are copied into a list first, so removing through this iterator never disturbs the
		// session's own attribute enumeration.
		final Iterator<String> iter = keys.iterator();
		return new Iterator<String>() {
			private String current;

			@Override
			public boolean hasNext() {
				return iter.hasNext();
			}

			@Override
			public String next() {
				return current = iter.next();
			}

			@Override
			public void remove() {
				// Removes the key last returned by next through removeEntry, which also drops that
				// entry's external-key link.
				removeEntry(current);
			}
		};
	}

	@Override
	public ValueHolder getEntry(Subject subject, String key) {
		HttpSession session = getSession(false);
		if (session == null) {
			return null;
		}
		// The key is tried as a primary key first; if nothing is stored there, it is tried as an
		// external key whose attribute holds the primary key.
		Object value = getAttribute(session, ENTRY_PREFIX + key);
		if (value == null) {
			Object primaryKey = getAttribute(session, EXT_KEY_PREFIX + key);
			if (primaryKey != null) {
				value = getAttribute(session, ENTRY_PREFIX + primaryKey);
			}
		}
		// Any other attribute type stored under the prefix yields null rather than a cast failure.
		return value instanceof SessionEntry ? ((SessionEntry) value).getHolder() : null;
	}

	@Override
	public TypedHolder getEntryByTypeId(String typeId) {
		return typeIndex.get(typeId);
	}

	@Override
	public void putEntry(String key, ValueHolder entry) {
		// Creates the session if it is missing, so null here means no servlet request is bound.
		HttpSession session = getSession(true);
		if (session == null) {
			throw new IllegalStateException("No HTTP session to store instance " + key);
		}
		session.setAttribute(ENTRY_PREFIX + key, new SessionEntry(entry));
		// The link maps the external key to the primary key, so getEntry and removeEntry accept
		// either one.
		if (entry.getExtKey() != null) {
			session.setAttribute(EXT_KEY_PREFIX + entry.getExtKey(), key);
		}
	}

	@Override
	public ValueHolder removeEntry(String key) {
		HttpSession session = getSession(false);
		if (session == null) {
			return null;
		}
		Object value = getAttribute(session, ENTRY_PREFIX + key);
		if (value == null) {
			Object primaryKey = getAttribute(session, EXT_KEY_PREFIX + key);
			if (primaryKey != null) {
				// Switching to the primary key lets both the entry attribute and its external-key
				// link be removed below.
				key = (String) primaryKey;
				value = getAttribute(session, ENTRY_PREFIX + key);
			}
		}
		if (!(value instanceof SessionEntry)) {
			return null;
		}
		ValueHolder holder = ((SessionEntry) value).getHolder();
		// When this store is registered as a listener, the removal reaches attributeRemoved, which
		// drops a typed holder from the index.
		session.removeAttribute(ENTRY_PREFIX + key);
		if (holder.getExtKey() != null) {
			session.removeAttribute(EXT_KEY_PREFIX + holder.getExtKey());
		}
		return holder;
	}

	@Override
	public int removeEntries() {
		int removed = 0;
		// Each step removes through the snapshot iterator, so entries added during the loop are
		// kept; the return value is the number removed.
		for (Iterator<String> keys = getKeys(); keys.hasNext();) {
			keys.next();
			keys.remove();
			removed++;
		}
		return removed;
	}

	@Override
	public void attributeAdded(HttpSessionBindingEvent se) {
		// Only entries that wrap a TypedHolder are indexed; every other session attribute is
		// ignored.
		if (se.getValue() instanceof SessionEntry && ((SessionEntry) se.getValue()).getHolder() instanceof TypedHolder) {
			TypedHolder holder = (TypedHolder) ((SessionEntry) se.getValue()).getHolder();
			typeIndex.put(typeKey(holder), holder);
		}
	}

	@Override
	public void attributeRemoved(HttpSessionBindingEvent se) {
		if (se.getValue() instanceof SessionEntry && ((SessionEntry) se.getValue()).getHolder() instanceof TypedHolder) {
			TypedHolder holder = (TypedHolder) ((SessionEntry) se.getValue()).getHolder();
			// The two-argument remove drops the mapping only if it still points at this holder, so
			// removing an older entry does not unindex a newer one under the same type key.
			typeIndex.remove(typeKey(holder), holder);
		}
	}

	@Override
	public void attributeReplaced(HttpSessionBindingEvent se) {
		// For a replacement the event carries the old value, so that value is unindexed first, and
		// then the new value is read back from the session and indexed.
		attributeRemoved(se);
		HttpSession session = se.getSession();
		attributeAdded(new HttpSessionBindingEvent(session, se.getName(), getAttribute(session, se.getName())));
	}

	@Override
	public String toString() {
		HttpSession session = getSession(false);
		return super.toString() + " [session=" + (session != null ? session.getId() : null) + ", #entries=" + getEntryCount()
				+ ", #types=" + typeIndex.size() + "]";
	}
}
