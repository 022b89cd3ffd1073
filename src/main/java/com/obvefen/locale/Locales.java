/*
 * Loads the supported locale names, text directions and locale mappings from a Persister into
 * static tables, which the static getters then read. load fills names2Codes, then derives from it
 * the sorted name set and the code-to-name reverse map. It also builds two Saxon list iterators
 * whose entries line up by position, so name i belongs to code i. The mappings are handed on to
 * ObvefenLocaleResolver. Until load runs, the lookups and both iterator getters return null.
 */
package com.obvefen.locale;

import com.galranex.forms.storage.Persister;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import net.sf.saxon.om.ListIterator;
import net.sf.saxon.value.StringValue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Locales {
    private static final Logger LOGGER = LoggerFactory.getLogger(Locales.class);

	/* maps locale names to language codes */
	static private Properties names2Codes = new Properties();
	
	/* maps language code to direction */
	static private Properties codes2RTL = new Properties();
	
	/* maps language code to names */
	static private Map<String,String> codes2Names = new HashMap<String,String>();
	
	/**
	 * the locale names, sorted
	 */
	private static Set<String> sortedFriendlies = new TreeSet<String>();
	private static ListIterator LOCALE_NAMES_LIST_ITERATOR = null;
	private static ListIterator LOCALE_CODES_LIST_ITERATOR = null;
	
	private static Properties localeMappings = new Properties();
	
	public static void load(Persister p) {
		try {
			p.loadLocaleNames(names2Codes);
			for(Object o : names2Codes.keySet()) {
				String s =(String)o; 
				sortedFriendlies.add(s);
				// If two names share a code, the name seen last in the key set's iteration order
				// wins.
				codes2Names.put(names2Codes.getProperty(s),s);
			}
			List<StringValue> localeNames = new ArrayList<StringValue>();
			List<StringValue> localeCodes = new ArrayList<StringValue>();
			// Walking the TreeSet keeps both lists in alphabetical name order, so index i of each
			// list refers to the same locale.
			for(String s:sortedFriendlies) {
				localeNames.add(new StringValue(s));
				localeCodes.add(new StringValue(names2Codes.getProperty(s)));
			}
			LOCALE_NAMES_LIST_ITERATOR = new ListIterator(localeNames);
			LOCALE_CODES_LIST_ITERATOR = new ListIterator(localeCodes);
		} catch (Exception e) {
			LOGGER.warn("Unable to load obvefen supported locales. Got exception " + e);
			// Each stage has its own try, so a failure here still lets directions and mappings
			// load.
			names2Codes = new Properties();
			codes2Names = new HashMap<String,String>();
			// Just keep going.
		}
		try {
			p.loadLocaleDirections(codes2RTL);
		} catch (Exception e) {
			LOGGER.warn("Unable to load obvefen directions. All locales will be LTR. Got exception " + e);
		}
		try {
			p.loadLocaleMappings(localeMappings);
			ObvefenLocaleResolver.setLocaleMappings(localeMappings);
		} catch (Exception e) {
			LOGGER.warn("Unable to load obvefen locale mappings (locale.mappings).", e);
		}
	}
	
	public static String getDirection(String code) {
		// Null or empty codes return null without a lookup; codes with no entry also return null.
		if(code == null || code.length() == 0)
			return null;
		return codes2RTL.getProperty(code);
	}
	
	public static String getNameForCode(String code) {
		return codes2Names.get(code);
	}
	
	public static String getCodeForName(String name) {
		return names2Codes.getProperty(name);
	}

	public static ListIterator getLOCALE_NAMES_LIST_ITERATOR() {
		return LOCALE_NAMES_LIST_ITERATOR;
	}


	public static ListIterator getLOCALE_CODES_LIST_ITERATOR() {
		return LOCALE_CODES_LIST_ITERATOR;
	}
}
