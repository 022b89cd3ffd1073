/*
 * Works like FilteredIterator, but each accepted source element is converted with map during
 * look-ahead. map therefore runs once per accepted element, when hasNext is called rather than
 * next. accept defaults to true, which makes this a plain mapping iterator.
 */
package com.obvefen.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator mapping the accepted elements of a source iterator to other values.
 */
public abstract class MappedIterator<T, S> implements Iterator<T> {
	private final Iterator<S> source;
	private T next;
	private boolean hasNext;
	private boolean lookedAhead;
	private T current;
	private boolean hasCurrent;

	public MappedIterator(Iterator<S> source) {
		this.source = source;
	}

	protected boolean accept(S o) {
		return true;
	}

	protected abstract T map(S o);

	@Override
	public boolean hasNext() {
		if (!lookedAhead) {
			hasNext = false;
			while (source.hasNext()) {
				S o = source.next();
				if (accept(o)) {
					// Mapping happens here, before next is called, so an exception from map is
					// thrown out of hasNext.
					next = map(o);
					hasNext = true;
					break;
				}
			}
			lookedAhead = true;
		}
		return hasNext;
	}

	@Override
	public T next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		lookedAhead = false;
		current = next;
		hasCurrent = true;
		next = null;
		return current;
	}

	/**
	 * Removes the source element of the last returned value; not allowed once hasNext has moved
	 * the source past it.
	 */
	@Override
	public void remove() {
		// Calling hasNext after next moves the source past the element, so remove then throws.
		if (!hasCurrent || lookedAhead) {
			throw new IllegalStateException();
		}
		hasCurrent = false;
		doRemove(current);
	}

	protected void doRemove(T current) {
		source.remove();
	}
}
