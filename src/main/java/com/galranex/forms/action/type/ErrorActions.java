/*
 * EMF enumerator with two values and lookups by literal, name or int that return null on no match.
 * The int constants carry the short names, and the enum members carry a _LITERAL suffix.
 */
package com.galranex.forms.action.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * What a form does when its submission fails.
 */
public enum ErrorActions implements Enumerator {
	/**
	 * Name and literal drop the suffix: get("GET_ACTION") and getByName("GET_ACTION") both return
	 * GET_ACTION_LITERAL, while "GET_ACTION_LITERAL" matches nothing.
	 */
	MESSAGE_ACTION_LITERAL(0, "MESSAGE_ACTION", "MESSAGE_ACTION"),

	GET_ACTION_LITERAL(1, "GET_ACTION", "GET_ACTION");

	/**
	 * These must equal the constructor ints above, since get(int) switches on them.
	 */
	public static final int MESSAGE_ACTION = 0;
	public static final int GET_ACTION = 1;

	private static final ErrorActions[] VALUES_ARRAY = new ErrorActions[] { MESSAGE_ACTION_LITERAL, GET_ACTION_LITERAL, };

	public static final List<ErrorActions> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ErrorActions get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ErrorActions result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ErrorActions getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ErrorActions result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ErrorActions get(int value) {
		switch (value) {
		// get(0) returns MESSAGE_ACTION_LITERAL, get(1) returns GET_ACTION_LITERAL, and any other
		// int gives null.
		case MESSAGE_ACTION:
			return MESSAGE_ACTION_LITERAL;
		case GET_ACTION:
			return GET_ACTION_LITERAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ErrorActions(int value, String name, String literal) {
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
