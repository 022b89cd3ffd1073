/*
 * Wraps a path iterator to yield locale names, stripping a trailing ".unicode" marker and
 * remembering whether the name last returned had it, so isUnicode describes only the most recent
 * next.
 */
package com.galranex.forms.storage.util;

import com.galranex.forms.storage.LocaleIterator;

import java.util.Iterator;

public class BasicLocaleIterator extends BasicNameIterator implements LocaleIterator {

	private boolean unicode;
	
	/**
	 * @param iterator
	 */
	public BasicLocaleIterator(Iterator<String> iterator) {
		super(iterator);
	}

	@Override
	public String next() {
		// Example: "en_US.unicode" yields "en_US" with unicode true, while "en_US" yields itself
		// with unicode false; 8 is the length of ".unicode".
		String name = super.next();
		if (name.endsWith(".unicode")) {
			this.unicode = true;
			// strip the ".unicode" suffix
			name = name.substring(0, name.length() - 8);
		} else
			this.unicode = false;
		return name;
	}

	@Override
	public boolean isUnicode() {
		return unicode;
	}
	
}
