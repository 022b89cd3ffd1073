/*
 * A SAX handler that records the text of leaf elements by local name. It keeps two parallel
 * stacks: the text collected for each open element, and whether that element has had a child
 * element yet. Example: "<a><b> x </b><b>y</b></a>" yields {b="x"}; a has a child, so its text is
 * dropped, and the second b is ignored.
 */
package com.galranex.forms.ui.util;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Collects the text of the leaf elements of a submitted XML document by element (local) name; a
 * name that occurs again keeps its first value.
 */
public class XMLContentHandler extends DefaultHandler {

	private final Map<String, String> params = new HashMap<String, String>();

	private final Deque<StringBuilder> texts = new ArrayDeque<StringBuilder>();

	private final Deque<Boolean> hasChildren = new ArrayDeque<Boolean>();

	public Map<String, String> getParams() {
		return params;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// A new child marks its parent as not a leaf by replacing the flag on top of the stack.
		if (!hasChildren.isEmpty()) {
			hasChildren.pop();
			hasChildren.push(Boolean.TRUE);
		}
		texts.push(new StringBuilder());
		hasChildren.push(Boolean.FALSE);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		if (!texts.isEmpty()) {
			texts.peek().append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String text = texts.pop().toString();
		boolean leaf = !hasChildren.pop();
		// Without namespace support localName is empty, so the prefix is cut off the qualified
		// name instead.
		String name = localName != null && localName.length() > 0 ? localName : qName.substring(qName.indexOf(':') + 1);
		if (leaf && !params.containsKey(name)) {
			params.put(name, text.trim());
		}
	}
}
