package com.galranex.forms.locale;

import com.galranex.ecore.adapter.BaseAdapterImpl;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormType;
import com.galranex.util.ConfigurationAdapter;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;

/**
 * Base class to map a key resource to a locale string.
 *
 * This class has no knowledge of where it finds these strings.
 *
 */
public class LocaleResolver extends BaseAdapterImpl {

	/**
	 * Creates the resolver adapter for the given target.
	 */
	protected <T extends EObject, A extends LocaleResolver> LocaleResolver(T target, Class<A> adapterClass) {
	    super(target, adapterClass);
    }

	/**
	 * Get a string for the given key, trying each configured language in turn.
	 * @param key
	 * @return the localized string, the key itself if none is found, or "" for a null key
	 */
	public String getString(String key) {
		if (key == null) {
			return "";
		}
		if (getLocale() == null) {
			return key;
		}
		ResourceBundle strings = null;
		Notifier target = getTarget();
		// Languages are tried in list order, and the first one with any bundle wins even if it
		// lacks this key. Entries are not trimmed, so "de, en" tries " en".
		for (String loc : (getLocale().split(","))) {
			strings = getStringsForLang(target, loc);
			if (strings != null) {
				break;
			}
		}
		return doGetString(key, strings);
	}

	private ResourceBundle getStringsForLang(Notifier target, String lang) {
		ResourceBundle strings = null;
		if (target instanceof Form) {
			ConfigurationAdapter ca = ConfigurationAdapter.get((Form)target);
			// A form running inside a flow takes its strings from the flow type, not from its own
			// form type.
			if (ca.getFlow() != null) {
				// adapt throws IllegalStateException when the type has no resolver attached.
				strings = FlowTypeLocaleResolver.adapt((FlowType)ca.getFlow().getType()).getResourceBundle(lang);
			} else {
				strings = FormTypeLocaleResolver.adapt((FormType)((Form)getTarget()).getType()).getResourceBundle(lang);
			}
		} else if (target instanceof Flow) {
			strings = FlowTypeLocaleResolver.adapt((FlowType)((Flow)getTarget()).getType()).getResourceBundle(lang);
		}

		return strings;
	}

	/**
	 * Falls back to the key when the bundle is null, the key is missing or the value is empty. The
	 * lookup strips '=' but the fallback does not: "a=b" looks up "ab" and falls back to "a=b".
	 */
	public static String doGetString(String key, ResourceBundle strings) {
		String s = key;
		if (strings != null) {
			try {
				s = strings.getString(getKeyString(key));
				if (s == null || s.length() == 0) {
					s = key;
				}
			} catch (MissingResourceException m) {

			}
		}
		return s;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public Locale getBrowserLocale() {
		return browserLocale;
	}

	public void setBrowserLocale(Locale browserLocale) {
		this.browserLocale = browserLocale;
	}

	/**
	 * Removes every '=' character. A null key throws NullPointerException.
	 */
	public static String getKeyString(String s) {
		return s.replace("=","");
	}

	//comma separated list of languages, tried in order
	private String locale;

	//browser locale
	private Locale browserLocale;
}
