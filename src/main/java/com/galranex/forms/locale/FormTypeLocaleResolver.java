/*
 * Loads and caches a form type's string bundle for one language. adapt finds the resolver already
 * attached among the form type's EMF adapters. getResourceBundle checks the shared static cache
 * under both the UTF-8 and the plain-properties key. On a miss it reads from the persister,
 * preferring the UTF-8 file, and caches the result under the matching key.
 */
package com.galranex.forms.locale;

import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.user.Application;
import com.galranex.forms.util.FormsUtil;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import org.eclipse.emf.common.notify.Adapter;

public class FormTypeLocaleResolver extends TypeLocaleResolver {
	public static FormTypeLocaleResolver adapt(FormType ft) {
		if (ft == null) {
			return null;
		}
		FormTypeLocaleResolver r = null;
		// The loop runs under a lock on the adapter list itself, which only excludes other code
		// that synchronizes on that same list.
		synchronized(ft.eAdapters()) {
			for(Adapter a : ft.eAdapters()) {
				if (a.isAdapterForType(FormTypeLocaleResolver.class)) {
					r = (FormTypeLocaleResolver)a;
					break;
				}
			}
		}
		// A non-null form type with no attached resolver is treated as an internal error; only a
		// null type makes this return null.
		if (r == null) {
			throw new IllegalStateException("panic: Internal error. Could not find FormTypeLocaleResolver for formtype: " + ft.getName() + " with id: " +  ft.getId());
		}
		return r;
	}

	public FormTypeLocaleResolver(FormType ft) {
		super(ft, FormTypeLocaleResolver.class);
    }

    public ResourceBundle getResourceBundle(String language) {
		if (language == null) {
			return null;
		}
		FormType ft = (FormType)getTarget();
		Application a = FormsUtil.getApplication(ft);
		// The cache key is built from the owner's tenant and owner ids, so without them no key can
		// be made and no bundle is looked up.
		if (a == null || a.getOwner() == null ||
				a.getOwner().getTenant() == null) {
			return null;
		}

		ResourceBundle bundle = doGetResourceBundle(a, ft, language, false);
		if (bundle == null) {
			bundle = doGetResourceBundle(a, ft, language, true);
		}

		try {
			if (bundle == null) {
				//not cached: load it from the persister, preferring the utf-8 file.
				Persister persister = PersisterManager.getPersister();
				InputStream is = persister.getLocaleInputStream(a, ft, language, false);
				if (is != null) {
					InputStreamReader isr = new InputStreamReader(is, Charset.forName("UTF-8"));
					try {
						//input in utf-8. Decode appropriately
						bundle = readUtf8LanguageFile(isr);
						doSetResourceBundle(a, ft, language, false, bundle);
					} finally {
						isr.close();
					}
				} else {
					is = persister.getLocaleInputStream(a, ft, language, true);
					if (is != null) {
						try {
							//standard properties file
							bundle = new PropertyResourceBundle(is);
							doSetResourceBundle(a, ft, language, true, bundle);
						} finally {
							is.close();
						}
					}
				}
			}
			return bundle;
		} catch(Exception e) {
			LOGGER.warn("Could not load strings for language " + language + ". Got exception: "  + e);
		}
		return null;
    }
}
