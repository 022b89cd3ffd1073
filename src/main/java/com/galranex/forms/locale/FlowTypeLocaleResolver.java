package com.galranex.forms.locale;

import com.galranex.forms.flow.type.FlowType;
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

/**
 * Resolves flow locale strings per flow type
 *
 */
public class FlowTypeLocaleResolver extends TypeLocaleResolver {
	/**
	 * Returns null only for a null type. A flow type without an attached resolver is treated as an
	 * internal error, so this throws rather than creating one.
	 */
	public static FlowTypeLocaleResolver adapt(FlowType ft) {
		if (ft == null) {
			return null;
		}
		FlowTypeLocaleResolver r = null;
		// The scan runs under the list's monitor, so writers that lock the same list cannot change
		// it mid-iteration.
		synchronized(ft.eAdapters()) {
			for(Adapter a : ft.eAdapters()) {
				if (a.isAdapterForType(FlowTypeLocaleResolver.class)) {
					r = (FlowTypeLocaleResolver)a;
					break;
				}
			}
		}
		if (r == null) {
			throw new IllegalStateException("panic: Internal error. Could not find FlowTypeLocaleResolver for flowtype: " + ft.getName() + " with id: " +  ft.getId());
		}
		return r;
	}

	public FlowTypeLocaleResolver(FlowType ft) {
		super(ft, FlowTypeLocaleResolver.class);
    }

	/**
	 * Get the resource bundle for the given language.
	 *
	 * @return a resourcebundle, or null if none could be found
	 *
	 * You are not expected to modify the resource bundle. This is shared across all threads.
	 *
	 */
	public ResourceBundle getResourceBundle(String language) {
		if (language == null) {
			return null;
		}

		FlowType ft = (FlowType)getTarget();
		Application application = FormsUtil.getApplication(ft);
		if (application == null) {
			return null;
		}

		try {
			//Check if we have a cached version of the bundle for this flow.
			ResourceBundle bundle = doGetResourceBundle(application, ft, language, false);
			// The UTF-8 entry is checked first and then the standard properties entry, matching
			// the load order below.
			if (bundle == null) {
				bundle = doGetResourceBundle(application, ft, language, true);
			}
			if (bundle == null) {
				//not cached: load it from the persister, preferring the utf-8 file.
				Persister persister = PersisterManager.getPersister();
				InputStream is = persister.getLocaleInputStream(application, ft, language, false);
				if (is != null) {
					// The UTF-8 decoding is explicit here. The fallback branch leaves decoding to
					// PropertyResourceBundle.
					InputStreamReader isr = new InputStreamReader(is, Charset.forName("UTF-8"));
					try {
						//input in utf-8. Decode appropriately
						bundle = readUtf8LanguageFile(isr);
						// The bundle is cached under the same unicode=false flag used to fetch the
						// stream, so the first cache lookup above finds it next time.
						doSetResourceBundle(application, ft, language, false, bundle);
					} finally {
						// Closing the reader also closes the wrapped stream.
						isr.close();
					}
				} else {
					is = persister.getLocaleInputStream(application, ft, language, true);
					if (is != null) {
						try {
							//standard properties file
							bundle = new PropertyResourceBundle(is);
							doSetResourceBundle(application, ft, language, true, bundle);
						} finally {
							is.close();
						}
					}
				}
			}
			return bundle;
		} catch(Exception e) {
			// Any failure, including a missing owner or tenant inside getKey, ends in null.
			// doGetString then falls back to the key.
			LOGGER.warn("Could not load strings for language " + language + ". Got exception: "  + e);
		}
		return null;
	}

	public String getString(String key, String locale) {
		// A null or empty locale yields null here, while LocaleResolver.getString returns the key
		// instead.
		if (locale == null || locale.length() == 0) {
			return null;
		}
		return LocaleResolver.doGetString(key, getResourceBundle(locale));
	}
}
