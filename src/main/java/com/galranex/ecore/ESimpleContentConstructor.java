package com.galranex.ecore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class transforms a list of values and objects of type ESlot by replacing
 * slots with their current object value
 *
 */
class ESimpleContentConstructor {

	/**
	 * Returns a new list with the same size and order and leaves the input unchanged. Each slot is
	 * replaced by the value getValue returns, which may be a cached one.
	 */
	static List convert(List results) {
		List convertedResults = new ArrayList();
		Iterator iterator = results.iterator();
		while (iterator.hasNext()) {
			Object item = iterator.next();
			if (item instanceof ESlot) {
				convertedResults.add(((ESlot) item).getValue());
			} else {
				convertedResults.add(item);
			}
		}
		return convertedResults;
	}
}
