package com.galranex.forms.locale;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.ListResourceBundle;
import java.util.Map;
import java.util.MissingResourceException;

/**
 * Trivial map based property file access.
 *
 */
public class UTF8PropertyResourceBundle extends ListResourceBundle {

	/**
	 * Backing map for getContents, optString and print.
	 */
	private Map<String, String> strings = new HashMap<String, String>();

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
    public Object[][] getContents() {
		// ListResourceBundle reads this array once, on the first lookup. setString calls made
		// after that are not seen by getString or optString.
		Object[][] contents = new Object[strings.size()][2];
		int i = 0;
		for (String k : strings.keySet()) {
			contents[i][0] = k;
			contents[i][1] = strings.get(k);
			i++;
		}
	    return contents;
    }

	/**
	 * Get an optional string by key
	 *
	 * @param key
	 * @return the optional string or null if no string exists for
	 *			this key
	 */
	public String optString(String key) {
		try {
			// getString throws MissingResourceException for an absent key, and this converts that
			// into null.
			return getString(key);
		} catch(MissingResourceException e) {
			return null;
		}
	}

	public void setString(String key, String value) {
		strings.put(key, value);
	}

	public void print(PrintStream out) {
		for (String k : strings.keySet()) {
			out.println(k + ":" + strings.get(k));
		}
	}

	public Map<String, String> getStrings() {
		// Returns the backing map itself, so changes made through it affect this bundle.
		return strings;
	}
}
