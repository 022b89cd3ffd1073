/*
 * Implements the eid XPath extension function: the objects held in a reference slot become a Saxon
 * sequence of this document's nodes.
 */
package com.galranex.ecore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sf.saxon.om.ListIterator;
import net.sf.saxon.om.SequenceIterator;

import org.eclipse.emf.ecore.EObject;

/**
 * XPath extension functions over EMF documents (the "functions" namespace).
 */
public class EcoreXPathFunctions {

	/**
	 * eid(ref): the nodes of the objects that a reference slot points at, in the slot's document.
	 */
	public static SequenceIterator eidImpl(EDocumentInfo docInfo, ESlot slot) {
		Object value = slot.getValue();
		List<Object> nodes = new ArrayList<Object>();
		// A list is walked item by item and anything else is treated as one item. Non-EObject
		// items, null included, are dropped, so an empty slot gives an empty sequence.
		for (Object o : value instanceof List ? (List<?>) value : Collections.singletonList(value)) {
			if (o instanceof EObject) {
				nodes.add(docInfo.createNodeInfo(o));
			}
		}
		return new ListIterator(nodes);
	}
}
