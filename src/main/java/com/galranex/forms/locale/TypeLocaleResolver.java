package com.galranex.forms.locale;

import com.galranex.ecore.adapter.BaseAdapterImpl;
import com.galranex.forms.core.Type;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.util.PersisterIds;
import com.galranex.forms.storage.util.PersisterUtil;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;

import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.ecore.EObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TypeLocaleResolver extends BaseAdapterImpl {

	/**
	 * One cache is shared by all resolvers in the JVM and lives until entries are removed.
	 * ConcurrentHashMap lets threads read and write without extra locking.
	 */
	private static Map<String, ResourceBundle> cache = new ConcurrentHashMap<String, ResourceBundle>(1);

	/*
	 * Return the cache key.
	 */
	protected static String getKey(Application a, Type ft, String language,
			boolean unicode) {
		// Only form and flow types have keys, and any other type throws. The application must have
		// a non-null owner and tenant.
		if (ft instanceof FormType) {
			return PersisterIds.getFormLocaleKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(), ft.getId(), language, unicode);
		} else if (ft instanceof FlowType) {
			return PersisterIds.getFlowLocaleKey(a.getOwner().getTenant().getId(), a.getOwner().getId(), a.getId(), ft.getId(), language, unicode);
		} else {
			throw new IllegalArgumentException("Unexpected Type of type: " + ft.getClass().getName());
		}
	}

	/**
	 * Creates the resolver adapter for the given form or flow type.
	 */
	protected <T extends EObject, A extends BaseAdapterImpl> TypeLocaleResolver(T target, Class<A> adapterClass) {
	    super(target, adapterClass);
    }

	/**
	 * This replaces any earlier bundle under the same key. ConcurrentHashMap rejects null values,
	 * so the bundle must be non-null.
	 */
	protected void doSetResourceBundle(Application a, Type ft, String language,
			boolean unicode, ResourceBundle bundle) {
		//a copy of the bundle can be retained forever
		cache.put(getKey(a, ft, language, unicode), bundle);
	}

	/**
	 * Cached bundles are kept until they are explicitly removed.
	 */
	protected ResourceBundle doGetResourceBundle(Application a, Type ft, String language, boolean unicode) {
		return cache.get(getKey(a, ft, language, unicode));
	}

	/**
	 *
	 * @param a the application
	 * @param ft form or flow type
	 * @param language The language
	 */
	public static void removeResourceBundle(Application a, Type ft, String language) {
		// Both the UTF-8 entry and the standard entry are dropped, since either may be cached. A
		// null application still throws inside getKey.
		if (language == null || ft == null)
			return;

		cache.remove(getKey(a, ft, language, false));
		cache.remove(getKey(a, ft, language, true));
	}

	/**
	 * Returns true only if an entry was actually removed.
	 */
	public static boolean removeResourceBundle(String key) {
		return cache.remove(key) != null;
	}
	/**
	 * Clear the entire resource bundles cache
	 */
	public static void clearResourceBundlesCache() {
		cache.clear();
	}


	/**
	 * Clear the cached resource bundles for the given type, so that they are reloaded fresh.
	 *
	 * @param owner
	 * @param a
	 * @param ft
	 */
	public static void clearResourceBundleCache(User owner, Application a, Type ft) {
		// Every cached key starting with this folder path is removed, whatever the language or
		// encoding.
		String ftKey = PersisterIds.getFormFolder(owner.getTenant().getId(), owner.getId(), a.getId(), ft.getId());

		// ConcurrentHashMap's key-set iterator supports remove and tolerates concurrent updates,
		// so no lock is taken.
		Iterator<String> i = cache.keySet().iterator();
		while (i.hasNext()) {
			String key = i.next();
			if (key.startsWith(ftKey)) {
				i.remove();
			}
		}
	}

	public static UTF8PropertyResourceBundle readUtf8LanguageFile(
			Reader inputReader) throws IOException {
		return PersisterUtil.readUtf8LanguageFile(inputReader);
	}


    protected static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.locale.TypeLocaleResolver");
}
