package com.galranex.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Convenience class which allows callers to peek at the next
 * element in an iteration without removing that element
 * from the backing iterator.
 * 
 *
 */
public class LookaheadIterator<T> implements Iterator<T> {

	private Iterator<T>	iter;
	private T			next;
		
	
	/**
	 * Create a wrapper iterator which peeks at the next element in the iteration.
	 * Note that creating a LookaheadIterator will cause the backing iterator to
	 * be "pulled" once to get the next value. Care should be taken to ensure
	 * that this does not cause any side effects if the LookaheadIterator
	 * is not actually traversed
	 * 
	 * @param inner
	 */
	public LookaheadIterator(Iterator<T> inner) {
		this.iter = inner;
		// Creating the wrapper pulls one element from the backing iterator straight away.
		next = findNext(inner);
	}
	
	/**
	 * Return the next element in the iterator without
	 * traversing over it.
	 * 
	 * In this situation the next call to next() will still
	 * return the same object that peekNext() returned.
	 * 
	 * This only ever peeks one element ahead.
	 * 
	 * @return next object in the iterator
	 */
	public T peekNext() {
		return next;
	}
	
	@Override
	public boolean hasNext() {
		// A null element from the backing iterator is taken as the end, so iteration stops at the
		// first null.
		return next != null; 
	}

	@Override
	public T next() {
		if (next == null)
				throw new NoSuchElementException();
		T current = next;
		// Advance before returning, so peekNext() already shows the element after the one
		// returned.
		next = findNext(iter);
		return current;
	}

	/**
	 * Cannot remove elements from a lookahead iterator.
	 * 
	 * @throws {@link UnsupportedOperationException}
	 */
	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Protected, so a subclass can change how the next element is pulled.
	 */
	protected T findNext(Iterator<T> iterator) {
		if (iterator.hasNext())
			return iterator.next();
		else return null;
	}

}
