/*
 * Serializable holder that pairs a resolved Locale with its comma-separated locale preference
 * string; ObvefenLocaleResolver.getLocaleInfo fills both fields through the two-argument
 * constructor, while the no-argument constructor leaves them null until the setters run.
 */
package com.obvefen.locale;

import java.io.Serializable;
import java.util.Locale;

/**
 * 
 * Holds the resolved locale and the locale preference string for a request locale
 */


public class LocaleInfo implements Serializable {
private static final long serialVersionUID = 1L;
 private Locale resolvedLocale;
 /**
  * Comma-separated locale codes, most preferred first, as built by getLocalePrefString.
  */
 private String localePrefString;

 public LocaleInfo() {
	}
 public LocaleInfo(Locale resolvedLocale, String localePrefString ) {
		this.resolvedLocale=resolvedLocale;
		this.localePrefString=localePrefString;
	}
public Locale getResolvedLocale() {
	return resolvedLocale;
}
public void setResolvedLocale(Locale resolvedLocale) {
	this.resolvedLocale = resolvedLocale;
}
public String getLocalePrefString() {
	return localePrefString;
}
public void setLocalePrefString(String localePrefString) {
	this.localePrefString = localePrefString;
}

}
