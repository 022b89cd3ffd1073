/*
 * Persister.getLocaleNames returns this String iterator, which adds an isUnicode flag.
 */
package com.galranex.forms.storage;

import java.util.Iterator;

public interface LocaleIterator extends Iterator<String>
{
	boolean isUnicode();
}
