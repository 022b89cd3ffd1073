/*
 * Adapts an iterator of paths into an iterator of bare file names, optionally deleting an
 * extension text, and passes hasNext and remove to the wrapped iterator. Subclasses change how a
 * name is taken from a path by overriding getLocaleName.
 */
package com.galranex.forms.storage.util;

import java.io.File;
import java.util.Iterator;

/**
 * Basic name iterator: File names only. Name iterators can differ based on
 * their trimExtension.
 */
public class BasicNameIterator implements Iterator<String> {

	private Iterator<String> iterator;
	private String trimExtension;
	private String currentPath;
	
	/**
	 * @param iterator
	 */
	public BasicNameIterator(Iterator<String> iterator) {
		this(iterator, null);
	}
	
	public BasicNameIterator(Iterator<String> iterator, String trimExtension) {
		this.iterator = iterator;
		this.trimExtension = trimExtension;
	}
	
	@Override
	public boolean hasNext() {
		return iterator.hasNext();
	}

	@Override
	public String next() {
		currentPath = iterator.next();
		String name = getLocaleName(currentPath);
		// replace deletes every occurrence of the text, not only a suffix: with ".xml",
		// "forms/a.xml" gives "a".
		if (name != null && trimExtension != null)
			name = name.replace(trimExtension, "");
		return name;
	}

	/**
	 * Being final, remove always reaches the wrapped iterator, such as the deleting iterators of
	 * ArquivoURIHandler.
	 */
	@Override
	public final void remove() {
		iterator.remove();
	}
	
	protected String getLocaleName(String path) {
		return new File(path).getName();
	}
}
