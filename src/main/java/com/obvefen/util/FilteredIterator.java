/*
 * Wraps an iterator and skips the elements a subclass rejects. hasNext pulls from the source until
 * an accepted element turns up and buffers it, and next hands out that buffer. remove deletes
 * through the source, so it only works while the source still sits on the element last returned.
 */
package com.obvefen.util;

import java.util.Iterator;

/**
 * Iterator over the elements of a source iterator that subclasses accept.
 */
public abstract class FilteredIterator<T> implements Iterator<T> {
	private final Iterator<T> source;
	private T next;
	private boolean hasNext;
	private boolean lookedAhead;
	private T current;
	private boolean hasCurrent;

	public FilteredIterator(Iterator<T> source) {
		this.source = source;
	}

	protected abstract boolean accept(T o);

	@Override
	public boolean hasNext() {
		if (!lookedAhead) {
			hasNext = false;
			while (source.hasNext()) {
				T o = source.next();
				if (accept(o)) {
					next = o;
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
			throw new java.util.NoSuchElementException();
		}
		lookedAhead = false;
		current = next;
		hasCurrent = true;
		next = null;
		return current;
	}

	/**
	 * Removes the last returned element from the source; not allowed once hasNext has moved the
	 * source past it.
	 */
	@Override
	public void remove() {
		// After hasNext the source has moved to a later element, so removing through it would
		// delete the wrong one.
		if (!hasCurrent || lookedAhead) {
			throw new IllegalStateException();
		}
		hasCurrent = false;
		doRemove(current);
	}

	/**
	 * Subclasses can override this to remove the element some other way.
	 */
	protected void doRemove(T current) {
		source.remove();
	}
}
