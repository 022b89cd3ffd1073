/*
 * Static helpers that drain an iterator, either only counting its elements or removing each one
 * through the iterator's own remove.
 */
package com.obvefen.util;

import java.util.Iterator;

/**
 * Iterator helpers.
 */
public class Iterators {

	/**
	 * Counts the remaining elements, exhausting the iterator.
	 */
	public static int count(Iterator<?> it) {
		int n = 0;
		while (it.hasNext()) {
			it.next();
			n++;
		}
		return n;
	}

	/**
	 * Removes every remaining element through the iterator and returns how many were removed.
	 */
	public static int removeAll(Iterator<?> it) {
		int n = 0;
		while (it.hasNext()) {
			it.next();
			// Throws if the iterator does not support removal; elements already removed stay
			// removed.
			it.remove();
			n++;
		}
		return n;
	}
}
