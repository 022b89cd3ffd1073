/*
 * Joins a collection's items into a string, and wraps an iterator so it yields only the items
 * whose runtime class is assignable to a given class.
 */
package com.galranex.util;

import java.util.Collection;
import java.util.Iterator;

/**
 * Utility routines for collections.
 */
public class CollectionsUtil {
	public static String toString(Collection<Object> c, String separator) {
		// Created on the first item, so the separator goes only between items and an empty
		// collection yields "". Null items add nothing, so [a, null, b] with "," gives "a,,b".
		StringBuffer sb = null;

		for (Iterator<Object> iter = c.iterator(); iter.hasNext();) {
			Object item = iter.next();
			if (sb == null) {
				sb = new StringBuffer();
			} else {
				sb.append(separator);
			}
			sb.append(item != null ? item.toString() : "");
		}
		return sb == null ? "" : sb.toString();
	}

	public static Iterator<Object> iterator(Iterator<Object> iterator, final Class<?> cls) {
		return new LookaheadIterator<Object>(iterator) {
			@Override
			protected Object findNext(Iterator<Object> iterator) {
				// Skips items until one's class is assignable to cls, and returns null once the
				// source is exhausted.
				while (iterator.hasNext()) {
					Object next = iterator.next();
					if (cls.isAssignableFrom(next.getClass())) {
						return next;
					}
				}

				return null;
			}
		};
	}
}
