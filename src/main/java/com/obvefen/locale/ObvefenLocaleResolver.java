package com.obvefen.locale;

import com.galranex.forms.locale.TypeLocaleResolver;
import com.galranex.forms.locale.UTF8PropertyResourceBundle;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.util.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Resolves locales and locale preference lists (comma separated locale strings,
 * most preferred first) and looks up localized strings and date formats for them.
 * */
public class ObvefenLocaleResolver {	
	/**
	 * Cached for locales that have no bundle, so that they are not looked up again.
	 */
	private static final ResourceBundle NULL_BUNDLE;
	static {
	    // The empty bundle is a marker compared by identity: a cached NULL_BUNDLE means "looked
	    // up, nothing found", while a null from the map means "not looked up yet". A StringReader
	    // never fails, so the catch only satisfies the checked exception.
	    try {
	        NULL_BUNDLE = new PropertyResourceBundle(new StringReader(""));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
	}
	
	private static Properties localeMappings = new Properties();
	
	/*
	 * Separator of the locales in a locale preference list.
	 * */
	public static final String LANG_SEPARATOR = ",";
	private static String testLocales = null; // Hook for testing: these locales show "<locale>-<key>" for every key.
	/**
	 * Keyed by the whole language string passed in, which may be a preference list.
	 */
	private static Map<String, DateFormat> dfCache = Collections.synchronizedMap(new HashMap<String, DateFormat>(1));
	/**
	 * One map holds both single bundles (keyed by locale or bundle id) and aggregated bundles
	 * (keyed by locale), plus NULL_BUNDLE markers.
	 */
	private static Map<String, ResourceBundle> cache = Collections.synchronizedMap(new HashMap<String, ResourceBundle>(1));
	private static String[] standardSubBundleNames = new String[] {
	    "form-designer-properties",
	    "flow-designer-properties",
	    "flow-designer-step-properties",
	    "rule-builder",
	    "obvefen-ui"
	};
	
	/**
	 * SimpleDateFormat keeps parse state, so these shared instances are only used while
	 * synchronized on them.
	 */
	private static final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static final SimpleDateFormat ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

	private static final Logger LOGGER = LoggerFactory.getLogger(ObvefenLocaleResolver.class);

	/**
	 * The first entry of a comma separated list that has a bundle wins, else the default bundle.
	 * Returns null for a null or empty language, or when the default is also missing.
	 */
	public static ResourceBundle getResourceBundle(String language) {
	    ResourceBundle rb = null;
		
	    if(language == null || language.isEmpty()) {
			LOGGER.warn("language is empty or null, cannot get the resource bundle");
			return rb;
		}
		
		// Language could actually be a list of language codes.
		// Since loadBundle tries returning the bundle for a language code,
		// and it aggregates bundles that are to be used (like flow-designer-properties),
		// we just loop, looking for a first bundle that actually works.
		for(String loc : language.split(LANG_SEPARATOR)) {
			// Entries are used exactly as split, without trimming.
			rb = loadBundle(loc);
			if(rb != null) {
				break;
			}
		}
		// Just in case...
		if(rb == null) {
			rb = getAggregatedResourceBundleForString("default");
		}
		return rb;
	}
	
	/**
	 * With a mapping "xx" -> "aa,bb", "xx_CC" yields [aa_CC, bb_CC, aa, bb, xx] and plain "xx"
	 * yields [aa, bb]. A plain code without a mapping yields an empty list. The input itself is
	 * never included.
	 */
	static Collection<String> getAltLocaleStrings(String language) {
		ArrayList<String> lStrs = new ArrayList<String>();
		if (language == null || language.isEmpty()) {
			return null;
		}
		/*
		 * Ensure mappings first.
		 */
		if (language.contains("_")) {
			StringTokenizer st = new StringTokenizer(language, "_");
			String lang = st.nextToken();
			String country = st.nextToken();
			// lang_country
			fetchMappings(lStrs, lang, country);
			// lang
			addIfAbsent(lStrs, lang);
		} else {
			// lang
			fetchMappings(lStrs, language, "");
		}
		return lStrs;
	}
	
	private static void addIfAbsent(Collection<String> c, String s) {
		if(!c.contains(s)) {
			c.add(s);
		} 
	}
	
	/**
	 * Every country-qualified mapped code is added before any plain one, so more specific locales
	 * come first. Nothing is added when the language has no mapping.
	 */
	private static void fetchMappings(ArrayList<String> lStrs, String language, String country) {
		String mappings = localeMappings.getProperty(language)!=null?localeMappings.getProperty(language):null;
		if(mappings!= null) {
			String[] mappedStrs = mappings.split(LANG_SEPARATOR);
			for(String m : mappedStrs) {
				if(country != null && !country.isEmpty()) {
					addIfAbsent(lStrs, m + "_" + country);
				}
			}
			for(String m : mappedStrs) {
				addIfAbsent(lStrs, m);
			}
		}
	}
	
	/**
	 * Returns the aggregated bundle for a single locale, or null if there is none.
	 * Test locales get a bundle that maps every default key to "locale-key".
	 * @param locale
	 * @return
	 */
	private static ResourceBundle loadBundle(final String locale) {
        ResourceBundle rb = cache.get(locale);
        if (rb == NULL_BUNDLE) {
            return null;
        }
        if(rb != null) {
            return rb;
        }
		// Update rb if testLocales are set.
		String testLocales = getTestLocales();
		if (StringUtils.isNotEmpty(testLocales)) {
			String[] testLocs = testLocales.split(LANG_SEPARATOR);
			for(String testLocale : testLocs ) {
				if(locale.equals(testLocale)) {
					ResourceBundle defaultRb = getAggregatedResourceBundleForString("default");
					if(defaultRb != null) {
						ResourceBundle modifiedRb = new ListResourceBundle() {
							@Override
							protected Object[][] getContents() {
								Set<String> keys = defaultRb.keySet();
								Object[][] contents = new Object[keys.size()][2];
								int i = 0;
								for(String key: keys) {
									// For example, locale "xx" and key "a.b" give "xx-a.b". The
									// keys come from the aggregated default bundle, sub-bundles
									// included.
									contents[i++] = new Object[]{ key, locale + "-" + key};
								}
								return contents;
							}
						};
						cache.put(locale, modifiedRb);
						return modifiedRb;
					}
				}
			}
		}
		rb = getAggregatedResourceBundleForString(locale);
		return rb;
	}
	
	private static ResourceBundle getAggregatedResourceBundleForString(final String lStr) {
        ResourceBundle rb = cache.get(lStr);
        if (rb == NULL_BUNDLE) {
            return null;
        }
        if(rb != null) {
            return rb;
        }

        final List<ResourceBundle> bundles = new ArrayList<ResourceBundle>();
		rb = getResourceBundleForString(lStr);
		// Without a base bundle the locale is marked as having none, even if its sub-bundles
		// exist.
		if(rb == null) {
		    cache.put(lStr, NULL_BUNDLE);
			return null;
		} else {
			bundles.add(rb);
			// Add other subBundles, like for example flow-designer-properties
			for(String bundleId : standardSubBundleNames) {
				// For example, "fr" looks for "fr-rule-builder", while "default" looks for plain
				// "rule-builder".
				String localeBundleId = "default".equals(lStr)?bundleId:lStr + "-" + bundleId;
				rb = getResourceBundleForString(localeBundleId);
				if(rb != null) {
					bundles.add(rb);
				}
			}
		}
		// ListResourceBundle loads the rows into a map in order, so for a duplicate key a later
		// sub-bundle overrides the base bundle and earlier sub-bundles. No parent bundle is set.
		ResourceBundle aggregatedRb = new ListResourceBundle() {
			@Override
			protected Object[][] getContents() {
				List<Object[]> aggregatedList = new ArrayList<Object[]>();
				for(ResourceBundle r: bundles) {
					Set<String> keys = r.keySet();
					for(String key : keys) {
						aggregatedList.add(new Object[]{key, r.getObject(key) });
					}
				}
				return aggregatedList.toArray(new Object[0][0]);
			}};
        // This replaces the single bundle that getResourceBundleForString cached under the same
        // key, so later lookups of lStr through either method return the aggregate.
        cache.put(lStr, aggregatedRb);
		return aggregatedRb;
	}
	
	
	
	/**
	 * The stream from getLocaleInputStream(lStr, false) is read as UTF-8 and wins. The one from
	 * getLocaleInputStream(lStr, true) is used only when the first is null.
	 */
	static ResourceBundle getResourceBundleForString( String lStr) {
		ResourceBundle rb = cache.get(lStr);
        if (rb == NULL_BUNDLE) {
            return null;
        }
        if (rb != null) {
            return rb;
        }

		try {
			InputStream is = PersisterManager.getPersister().getLocaleInputStream(lStr, false); 
			if (is != null) {
				try (Reader r = new InputStreamReader(is, Constants.UTF8_CHARSET)) {
					final UTF8PropertyResourceBundle urb = TypeLocaleResolver.readUtf8LanguageFile(r);
                    cache.put(lStr, urb);
                    return urb;
				}
			}
			is = PersisterManager.getPersister().getLocaleInputStream(lStr, true); 
			if (is != null) {
				try {
					final ResourceBundle urb = new PropertyResourceBundle(is);
                    cache.put(lStr, urb);
                    return urb;
				} finally {
					is.close();
				}
			}
			// The marker is cached only when neither stream exists. After an exception nothing is
			// cached, so the next call tries again, and this call returns null.
			cache.put(lStr, NULL_BUNDLE);
		}
		catch (Exception e) {
			LOGGER.warn("Could not load strings for language " + lStr,  e);
		}
		return rb;
	}
	
	/**
	 * Also forgets NULL_BUNDLE markers, so locales without bundles are looked up again.
	 */
	public static void clearCache() {
		cache.clear();
		dfCache.clear();
	}

	/**
	 * Use the passed in language to return a string from the strings resource bundle
	 * 
	 * @param language Can be null
	 * @param key unique key
	 * @return the localized string or key if no bundle or there are no entries in the bundle
	 * 
	 * <p>
	 * Do not call if you need to default the value of key. Use
	 * {@link #getString(String, String, String...) getString}
	 */
	public static String translate(String language, String key) {
		// Returns "" for a null key. Returns the key itself when there is no bundle, the key is
		// missing or its value is empty.
		if(key == null) {
			return "";
		}
		
		ResourceBundle strings;
		if( language == null || language.length() == 0 ) {
			LOGGER.trace("language is empty or null, using default strings");
			strings = getAggregatedResourceBundleForString("default");
		} else {
			strings = getResourceBundle( language );
		}
		if ( strings == null ) {
			return key;
		}
		String s = key;
		try {
		    s = strings.getString(key);
			if (s == null || s.length() == 0)
				s = key;
		} catch (MissingResourceException e) {
		}
		return s;
	}
	
	/**
	 * Get a localized string or the default value provided.
	 * @param language
	 * @param key
	 * @param defaultValue default value for this message - this is returned if there is no value for the key
	 * in the given language.
	 */
	public static String getString(String language,String key,String ...  _defaultValue) {
	    // Only the first vararg is the default, and it is null if none is given. Unlike translate,
	    // an empty value is returned as is.
	    String defaultValue = _defaultValue != null && _defaultValue.length > 0? _defaultValue[0]:null;
		if(key == null) {
			return defaultValue;
		}
		
		ResourceBundle strings;
		if( language == null || language.length() == 0 ) {
			LOGGER.trace("language is empty or null, using default strings");
			strings = getAggregatedResourceBundleForString("default");
		} else {
			strings = getResourceBundle( language );
		}
		if ( strings == null ) {
			return defaultValue;
		}
		String s = key;
		try {
		    s = strings.getString(key);
			if (s == null)
				return defaultValue;
			else
				return s;
		} catch (MissingResourceException e) {
			return defaultValue;
		}
	}	
	

	public static String escTranslate(String language, String key) {
		String s = translate(language, key);
		if (s != null) {
			// Replace \ before '
			s = s.replace("\\", "\\\\");
			s = s.replace("'", "\\'"); // Replace ' with \'.
		}
		return s;
	}
	
	/**
	 * Both lang and key must be non-null. A key not found in the bundle and not matching a month
	 * or weekday key is returned unchanged.
	 */
	public static String lTranslate(String lang, String key)
	{
		// First check if the key is available in the resource bundle.
		String value = translate(lang, key);
		if(!key.equals(value)) {
			return value;
		}
		// Else fall back to the JDK's month and weekday names.
		final String localeStrings[] = lang.split(LANG_SEPARATOR);
		// Use the first locale string in the list, assuming that if that
		// fails, so will subsequent ones.
		if(localeStrings.length > 0) {
			String localeString = localeStrings[0]; 
			String l = "";
			String c = "";
			Locale resLoc = null;
			if(localeString.contains("_")) {
				StringTokenizer st = new StringTokenizer(localeString,"_");
				l = st.nextToken();
				// Codes of 3 or more letters are replaced by their mapping value, when one exists.
				if(l.length() >= 3)
					l = localeMappings.get(l)!=null?(String)localeMappings.get(l):l;
				c = st.nextToken();
				resLoc = new Locale(l,c);
			} else {
				if(localeString.length() >= 3)
					localeString = localeMappings.get(localeString)!=null?(String)localeMappings.get(localeString):localeString;
				resLoc = new Locale(localeString);
			}
			DateFormatSymbols dfs = new DateFormatSymbols(resLoc);
			String[] months = dfs.getMonths();
			String[] days = dfs.getShortWeekdays();
			if(key.startsWith("obvefen.date.month.")) {
				// Month keys are 1-based: "obvefen.date.month.1" gives months[0]. A non-numeric
				// suffix throws NumberFormatException.
				int index = Integer.parseInt(key.substring(key.lastIndexOf(".")+1));
				value = months[index-1];
			} else if(key.startsWith("obvefen.date.weekday.")) {
				int index = Integer.parseInt(key.substring(key.lastIndexOf(".")+1));
				// getShortWeekdays is indexed by Calendar day, with an empty entry at 0, so
				// "obvefen.date.weekday.1" is Sunday.
				value = days[index];
			}
		}
		return value;
	}
	
	/**
	 * Resolve a locale list to a real locale.
	 * 
	 * Only the first entry of the list is used. Codes of 3 or more letters are mapped
	 * to their 2-letter equivalent; if the result is not an available locale, the
	 * language alone is tried and then the browser's locale is returned.
	 * */
	static Locale resolveLocale(String lang, Locale bLocale) {
		// bLocale must not be null.
		String DEF_LNG = bLocale.getLanguage(); // Browser's default
		String DEF_CTY = bLocale.getCountry(); // Browser's default
		
		Locale resLoc = new Locale(DEF_LNG, DEF_CTY);
		
		// if something was actually passed to us
		if (lang != null && !lang.trim().isEmpty()) {
			// The country keeps the browser's country for entries without "_". With a browser
			// locale of en_US, "fr" tries fr_US, then fr, then en_US.
			String l = DEF_LNG;
			String c = DEF_CTY;
			
			// do we have , or _
			// incase its a comma (like es,el), format takes that too.
			String ss[] = lang.split(",");
			for (String loc : ss) {
				if (loc.contains("_")) {
					l = loc.substring(0, loc.indexOf("_"));
					c = loc.substring(loc.indexOf("_") + 1);
					// An unmapped code of 3 or more letters becomes null here and then falls back
					// to the browser's language. A 1-letter entry keeps the browser's language.
					if(l.length() >= 3)
						l = (localeMappings.get(l)!=null?(String)localeMappings.get(l):null);
				} else if (loc.length() >= 3) {
					l = (localeMappings.get(loc)!=null?(String)localeMappings.get(loc):null);
				} else if (loc.length() == 2) { // could be the browser list
					l = loc;
				}
				
				// If we got nothing, use the browser's preference
				if(l == null || l.isEmpty()) {
					LOGGER.debug("2-letter equivalent language not found. defaulting to browser's lang");
					l = DEF_LNG;
				}
				
				resLoc = new Locale(l, c);
				if(isValidLocale(resLoc.toString())) {
					break;
				}
				resLoc = new Locale(l);
				if(isValidLocale(resLoc.toString())) {
					break;
				}
				resLoc = bLocale;
				// only the first locale in the list is considered
				break;
			}
			LOGGER.debug(String.format("-- Browser locale was [%s] and got resolved to [%s] --", bLocale, resLoc));
			return resLoc;
		} else { // just default to the browser's
			return bLocale;
		}
	}

	/**
	 * <p>
	 * Builds the locale preference list string: the given language (or the resolved
	 * locale if no language is given) followed by its mapped fallback locales.
	 * A language that already is a list is returned unchanged.
	 */
	public static String getLocalePrefString(String lang, Locale rLocale) {
		// we're going to append any languages to this single value string
		StringBuilder localeString = new StringBuilder();
		
		Collection<String> altStrings = new ArrayList<String>();
		
		if (lang != null && !lang.isEmpty()) {
			if (lang.contains(",")) {
				// is it lang,lang,lang or lang,lang_country
				// thus it is safe to assume that its a list of fallbacks
				//
				return lang;
			} else {
				localeString.append(lang);
				altStrings = getAltLocaleStrings(lang);
				if (altStrings != null) {
					for (String l : altStrings) {
						localeString.append(","); // separate with a ,
						localeString.append(l);
					}
				}
			}
		} else if (rLocale != null) {
			localeString.append(rLocale.toString());
			
			altStrings = getAltLocaleStrings(rLocale.toString());
			if (altStrings != null) {
				for (String l : getAltLocaleStrings(rLocale.toString())) {
					localeString.append(",");
					localeString.append(l);
				}
			}
		} else {
			LOGGER.debug(" -- I shouldn't be here! --");
		}
		
		return localeString.toString();
	}
	
	
	/**
	 * The match ignores case and scans every available locale on each call, so "en_us" matches
	 * en_US.
	 */
	public static boolean isValidLocale(String value) {
		if(value == null || value.isEmpty()) {
			return false;
		}
		Locale[] locales = Locale.getAvailableLocales();
    	for (Locale l : locales) {
    		if(value.toLowerCase().equals(l.toString().toLowerCase())) {
    			return true;
    		}
		}
		return false;
	}
	
	public static String formatDateShort(String language,String dateString) {
		return doFormatDate(language, TIMESTAMP_FORMAT, dateString, Constants.i18nDefaultShortDateFormat , TimeZone.getDefault());
	}

	public static String formatDate(String language,String dateString) {
		return doFormatDate(language, TIMESTAMP_FORMAT, dateString, Constants.i18nDefaultDateFormat , TimeZone.getDefault());
	}

	public static String formatDateShort(String language,String dateString,String tzString) {
		return doFormatDate(language, TIMESTAMP_FORMAT, dateString,  Constants.i18nDefaultShortDateFormat,TimeZone.getTimeZone(tzString));
	}

	public static String formatDate(String language,String dateString,String tzString) {
		return doFormatDate(language, TIMESTAMP_FORMAT, dateString,  Constants.i18nDefaultDateFormat,TimeZone.getTimeZone(tzString));
	}

	public static String formatISODate(String language,String dateString,String tzString) {
		return doFormatDate(language, ISO_FORMAT, dateString,  Constants.i18nDefaultDateFormat,TimeZone.getTimeZone(tzString));
	}
	
	public static String formatDate(String language,String dateString,String tzString, String format) {
		return doFormatDate(language, TIMESTAMP_FORMAT, dateString, new SimpleDateFormat(format),TimeZone.getTimeZone(tzString));
	}
	
	/**
	 * A null, empty or unparseable dateString is returned unchanged. Parsing uses the source
	 * format's zone, which is the JVM default.
	 */
	private static String doFormatDate(String language, DateFormat sourceFormat, String dateString, DateFormat defaultDF, TimeZone tz) {
		if(dateString == null || dateString.length() == 0)
			return dateString;
		Date date = null;
		try {
		    synchronized (sourceFormat) {
		        date = sourceFormat.parse(dateString);
	        }
		} catch (ParseException e1) {
			LOGGER.warn("Unparseable date: " + dateString);
			return dateString; // just return it
		}
		return _formatDate(language, defaultDF, tz, date);
	}
	
	public static String formatDate2(Date date, String language, TimeZone tz) {
		return _formatDate(language, Constants.i18nDefaultDateFormat, tz, date);
	}
	
	/**
	 * A language's obvefen.date.format takes precedence over defaultDF, including the explicit
	 * pattern given to formatDate(..., format). A bundle without the key, or with an invalid
	 * pattern, falls back to defaultDF and is not cached.
	 */
	private static String _formatDate(String language, DateFormat defaultDF, TimeZone tz, Date date) {
		if( language == null || language.length() == 0 ) {
			return _formatDate(defaultDF, tz, date);	
		}
		DateFormat df = dfCache.get(language);
		if ( df != null) {
			return _formatDate(df, tz, date);
		}
		
		ResourceBundle strings = getResourceBundle( language );
		if ( strings == null )
			return _formatDate(defaultDF, tz, date);
		
		try {
			String s = strings.getString("obvefen.date.format");
			SimpleDateFormat sdf = new SimpleDateFormat(s);
			dfCache.put(language,sdf);
			return _formatDate(sdf, tz, date);
		}
		catch (Exception e) {
			return _formatDate(defaultDF,tz,date);
		}
	}
	
	/**
	 * Formats may be shared, so they are locked. For another zone a clone is formatted, leaving
	 * the shared instance's zone untouched.
	 */
	private static String _formatDate(DateFormat _df, TimeZone tz, Date date) {
	    String s;
	    synchronized (_df) {
	        DateFormat df = _df;
	        if(!df.getTimeZone().equals(tz)) {
	            df = (DateFormat) _df.clone();
	            df.setTimeZone(tz);
	        }
	        s = df.format(date);
        }
		return s;
	}



	/**
	 * Both the locale and the preference list are derived from the same lang. The list is built
	 * from the resolved locale only when lang is null or empty.
	 */
	public static LocaleInfo getLocaleInfo(Locale requestLocale, String lang) {
		Locale resolvedLocale = resolveLocale(lang, requestLocale);
		String localePrefs=getLocalePrefString(lang, resolvedLocale);
		return new LocaleInfo(resolvedLocale, localePrefs);
	}

	/*
	 * Set by Locales.load
	 */
	public static void setLocaleMappings(Properties localeMappings) {
		ObvefenLocaleResolver.localeMappings = localeMappings;
	}


	public static String getTestLocales() {
		return testLocales;
	}


	public static void setTestLocales(String testLocales) {
		ObvefenLocaleResolver.testLocales = testLocales;
	}
}
