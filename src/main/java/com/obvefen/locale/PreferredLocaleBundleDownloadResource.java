package com.obvefen.locale;

import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.core.TransactedHandler;
import com.galranex.forms.web.ApplicationContainer;

import java.io.IOException;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Returns the bundle for the preferred locale. Reads a comma separated list of
 * locales from the request parameter given to the constructor. Each 'locale'
 * is of the form eng, en-US or en_US.
 * 
 * Responses are json objects of the form:
 * 
 * {eng : {xyz:abc, ...}
 */
@SuppressWarnings("serial")
public class PreferredLocaleBundleDownloadResource extends ResourceBean
{
    /**
     * Registers the GET handler. localeListParam names the request parameter that holds the
     * preference list. The response always has exactly one top-level key. It is either the entry
     * that matched, possibly shortened (e.g. "en" from "en-US"), or "en" for the base bundle.
     */
    public PreferredLocaleBundleDownloadResource(final String localeListParam) {
        handle("GET", new TransactedHandler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) 
              throws ServletException, IOException {

                // Either value may be null. A missing parameter skips the search and serves the
                // base bundle. A missing bundle.id makes loadBundle look up the locale alone.
                String localeList = request.getParameter(localeListParam);
                String bundleId = (String) request.getAttribute("bundle.id");
                
                ResourceBundle rb = null;
                String supportedLocale = null;
                
                if (StringUtils.isNotEmpty(localeList)) {
                    // Entries are not trimmed, so "fr, de" looks up " de". split drops trailing
                    // empty entries. An empty entry in the middle reaches loadBundle as "" and
                    // looks up bundleId alone.
                    String [] locales = localeList.split(",");
                    // The comma separated list of locales is in order of preference.
                    // Try all the preferred locales in order and pick the first one
                    // that we support.
                    for (String locale : locales) {
                        rb = loadBundle(locale, bundleId);
                        if (rb != null) {
                            supportedLocale = locale;
                            break;
                        } 
                        // For locales like en-US, if we do not have the bundle,
                        // we fall back to the bundle for the language part (en).
                        if ((locale.indexOf("-") > 0)) {
                            locale = locale.substring(0, locale.indexOf("-"));
                            rb = loadBundle(locale, bundleId);
                            if (rb != null) {
                                supportedLocale = locale;
                                break;
                            } 
                        }
                        // This runs on the possibly shortened locale: after "-" is cut, an entry
                        // like "zh-Hant_TW" is already "zh", so this branch does not fire. Because
                        // of indexOf > 0, a leading separator is never cut.
                        if (locale.indexOf("_") > 0) {
                            locale = locale.substring(0, locale.indexOf("_"));
                            rb = loadBundle(locale, bundleId);
                            if (rb != null) {
                                supportedLocale = locale;
                                break;
                            } 
                        }
                        // English is served by the base bundle, so stop searching.
                        if (("en".equals(locale)) || ("eng".equals(locale))) {
                            // locale may have been shortened above. So an entry such as "en-GB"
                            // with neither an en-GB nor an en bundle also stops the search. With
                            // "en-GB,fr", fr is never tried and the base bundle is served under
                            // "en".
                            break;
                        }
                    }
                }
                JSONObject json = new JSONObject();
                try {
                    if (supportedLocale != null) {
                        JSONObject theStrings = new JSONObject();
                        json.put(supportedLocale, theStrings);
                        // rb is non-null here because supportedLocale is set only together with a
                        // non-null bundle. Unlike the fallback below, empty values are sent as
                        // they are.
                        Set<String> keys = rb.keySet();
                        for (String key : keys) {
                            theStrings.put(key, rb.getString(key));
                        }
                        
                    } else  {
                        // A null locale makes loadBundle skip the test-locale branch and look up
                        // bundleId alone, or "" when there is none. If that also gives null, the
                        // response is {"en":{}}.
                        rb = loadBundle(null, bundleId);
                        JSONObject theStrings = new JSONObject();
                        // Fall back to the base bundle under "en"; empty values
                        // are replaced by their key.
                        if (rb != null) {
                            Set<String> keys = rb.keySet();
                            for (String key : keys) {
                                String value = rb.getString(key);
                                if (StringUtils.isEmpty(value)) value = key;
                                theStrings.put(key, value);
                            }
                        }
                        json.put("en", theStrings);
                    }
                    response.setContentType("text/json; charset=utf-8");
                    // The body is the JSON text encoded as UTF-8, matching the charset declared in
                    // the content type.
                    response.getOutputStream().write(json.toString().getBytes("utf-8"));
                } catch (JSONException e) {
                    // JSONObject.put declares JSONException. It is wrapped so the handler keeps
                    // its declared ServletException and IOException.
                    throw new ServletException(e);
                }
            }
        });
    }
    
    /*
     * Attempts to load a bundle for 'locale' and 'bundleId'. 
     */
    private static ResourceBundle loadBundle(final String locale, String bundleId) {
        // If 'locale' is one of the configured test locales, build a bundle from the
        // bundle for 'bundleId' (or "default") whose values are the keys prefixed with
        // the locale, so tests can verify that the string came from the server.
        // Otherwise, or if that bundle is not available, do the normal lookup.
        String testLocales = ApplicationContainer.getObvefenTestLocales();
        // A test locale needs an exact string match with the entry, which may already be shortened
        // by the caller. The result maps each key of the real bundle to the locale, a hyphen and
        // the key. For test locale "xx" and key "title", the value is "xx-title".
        if (StringUtils.isNotEmpty(testLocales) && StringUtils.isNotEmpty(locale)) {
            String [] testLocs = testLocales.split(",");
            for (String testLocale : testLocs) {
                if (locale.equals(testLocale)) {
                    String id; 
                    if (StringUtils.isNotEmpty(bundleId)) {
                        id = bundleId;
                    } else {
                        id = "default";
                    }
                    final ResourceBundle rb = 
                            ObvefenLocaleResolver.getResourceBundleForString(id);
                    if (rb != null) {
                        // ListResourceBundle calls getContents on the first lookup and caches the
                        // result, so rb's keys are read then, not here. locale and rb are captured
                        // from final variables.
                        return new ListResourceBundle() {
                            @Override
                            protected Object[][] getContents() {
                                Set<String> keys = rb.keySet();
                                Object [][] contents = new Object[keys.size()][2];
                                int i=0;
                                for (String key : keys) {
                                    contents[i++] = new Object[]{key, locale + "-" + key};
                                }
                                return contents;
                            }
                        };
                    }
                }
            }
        }
        // The lookup id is the locale, a hyphen, then bundleId. "fr" with "forms" gives
        // "fr-forms", a null locale with "forms" gives "forms", "fr" with no bundleId gives "fr",
        // and neither gives "". A null result means no such bundle, and the caller moves on to the
        // next candidate.
        String localeBundleId = (locale != null) ? locale : "";
        if (StringUtils.isNotEmpty(bundleId)) {
            if (StringUtils.isNotEmpty(localeBundleId)) {
                localeBundleId += "-";
            }
            localeBundleId += bundleId;
        }
        return ObvefenLocaleResolver.getResourceBundleForString(localeBundleId);
    }
}
