/*
 * EMF enumerator with three values, each carrying an int value, a name and a literal. Its lookups
 * by literal, name or int return null on no match instead of throwing.
 */
package com.galranex.forms.action.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Which generated forms a document action attaches.
 */
public enum AttachmentSelection implements Enumerator {
	ALL(0, "ALL", "ALL"),

	NONE(1, "NONE", "NONE"),

	SELECT(2, "SELECT", "SELECT");

	/**
	 * These must equal the ints passed to the constructors above, since get(int) switches on them.
	 */
	public static final int ALL_VALUE = 0;
	public static final int NONE_VALUE = 1;
	public static final int SELECT_VALUE = 2;

	/**
	 * Backs VALUES and both string lookups, all in declaration order.
	 */
	private static final AttachmentSelection[] VALUES_ARRAY = new AttachmentSelection[] { ALL, NONE, SELECT, };

	public static final List<AttachmentSelection> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static AttachmentSelection get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AttachmentSelection result = VALUES_ARRAY[i];
			// Compares the literal through toString; a null or differently cased argument matches
			// nothing, so null is returned.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static AttachmentSelection getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AttachmentSelection result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static AttachmentSelection get(int value) {
		// get(2) returns SELECT; any int other than 0, 1 or 2 gives null.
		switch (value) {
		case ALL_VALUE:
			return ALL;
		case NONE_VALUE:
			return NONE;
		case SELECT_VALUE:
			return SELECT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private AttachmentSelection(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}

}
