/*
 * EMF enumerator with two values, each carrying an int value, a name and a literal. Its lookups by
 * literal, name or int return null when nothing matches.
 */
package com.galranex.forms.action.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * What a form does when it is cancelled.
 */
public enum CancelActions implements Enumerator {
	MESSAGE_ACTION(0, "MESSAGE_ACTION", "MESSAGE_ACTION"),

	RESET_ACTION(1, "RESET_ACTION", "RESET_ACTION");

	/**
	 * These must equal the constructor ints above, because get(int) switches on these constants.
	 */
	public static final int MESSAGE_ACTION_VALUE = 0;
	public static final int RESET_ACTION_VALUE = 1;

	private static final CancelActions[] VALUES_ARRAY = new CancelActions[] { MESSAGE_ACTION, RESET_ACTION, };

	public static final List<CancelActions> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static CancelActions get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CancelActions result = VALUES_ARRAY[i];
			// toString returns the literal, so only the exact "RESET_ACTION" or "MESSAGE_ACTION"
			// matches; other casing and null give null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CancelActions getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CancelActions result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static CancelActions get(int value) {
		// get(1) returns RESET_ACTION; every other int except 0 gives null.
		switch (value) {
		case MESSAGE_ACTION_VALUE:
			return MESSAGE_ACTION;
		case RESET_ACTION_VALUE:
			return RESET_ACTION;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CancelActions(int value, String name, String literal) {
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
