/*
 * Enumerates the form actions as EMF Enumerator constants, each holding an int value plus
 * identical name and literal strings. get(String) scans VALUES_ARRAY comparing toString(),
 * getByName compares getName(), and get(int) switches over the matching int constants. All three
 * lookups return null when no constant fits. Values run 0 to 7 in declaration order, so
 * get(5).getValue() is 5 and get(8) is null.
 */
package com.galranex.forms.action.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum FormActions implements Enumerator {
	MESSAGE_ACTION_LITERAL(0, "MESSAGE_ACTION", "MESSAGE_ACTION"), POST_ACTION_LITERAL(
			1, "POST_ACTION", "POST_ACTION"), GET_ACTION_LITERAL(2,
			"GET_ACTION", "GET_ACTION"), CLOSE_ACTION_LITERAL(3,
			"CLOSE_ACTION", "CLOSE_ACTION"), PAYPAL_ACTION_LITERAL(4,
			"PAYPAL_ACTION", "PAYPAL_ACTION"), ECHO_GOOGLE_DOCUMENT_ACTION_LITERAL(
			5, "ECHO_GOOGLE_DOCUMENT_ACTION", "ECHO_GOOGLE_DOCUMENT_ACTION"), CREATE_CONFLUENCE_PAGE_ACTION_LITERAL(
			6, "CREATE_CONFLUENCE_PAGE_ACTION", "CREATE_CONFLUENCE_PAGE_ACTION"), MERGE_TO_CONFLUENCE_PAGE_ACTION_LITERAL(
			7, "MERGE_TO_CONFLUENCE_PAGE_ACTION", "MERGE_TO_CONFLUENCE_PAGE_ACTION");

	/**
	 * These are constant expressions for the case labels in get(int); changing one without
	 * changing the matching constructor argument would make get(v).getValue() differ from v.
	 */
	public static final int MESSAGE_ACTION = 0;
	public static final int POST_ACTION = 1;
	public static final int GET_ACTION = 2;
	public static final int CLOSE_ACTION = 3;
	public static final int PAYPAL_ACTION = 4;
	public static final int ECHO_GOOGLE_DOCUMENT_ACTION = 5;
	public static final int CREATE_CONFLUENCE_PAGE_ACTION = 6;
	public static final int MERGE_TO_CONFLUENCE_PAGE_ACTION = 7;

	/**
	 * Sets the iteration order for the string lookups and backs VALUES.
	 */
	private static final FormActions[] VALUES_ARRAY = new FormActions[] {
			MESSAGE_ACTION_LITERAL, POST_ACTION_LITERAL, GET_ACTION_LITERAL,
			CLOSE_ACTION_LITERAL, PAYPAL_ACTION_LITERAL,
			ECHO_GOOGLE_DOCUMENT_ACTION_LITERAL,
			CREATE_CONFLUENCE_PAGE_ACTION_LITERAL,
			MERGE_TO_CONFLUENCE_PAGE_ACTION_LITERAL };

	/**
	 * Unmodifiable view; mutating calls throw UnsupportedOperationException.
	 */
	public static final List<FormActions> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Exact, case-sensitive match on the literal; a null literal returns null, since equals(null)
	 * is false.
	 */
	public static FormActions get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			FormActions result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Same scan on the name; because names equal literals here, getByName("GET_ACTION") and
	 * get("GET_ACTION") both give GET_ACTION_LITERAL.
	 */
	public static FormActions getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			FormActions result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static FormActions get(int value) {
		switch (value) {
		case MESSAGE_ACTION:
			return MESSAGE_ACTION_LITERAL;
		case POST_ACTION:
			return POST_ACTION_LITERAL;
		case GET_ACTION:
			return GET_ACTION_LITERAL;
		case CLOSE_ACTION:
			return CLOSE_ACTION_LITERAL;
		case PAYPAL_ACTION:
			return PAYPAL_ACTION_LITERAL;
		case ECHO_GOOGLE_DOCUMENT_ACTION:
			return ECHO_GOOGLE_DOCUMENT_ACTION_LITERAL;
		case CREATE_CONFLUENCE_PAGE_ACTION:
			return CREATE_CONFLUENCE_PAGE_ACTION_LITERAL;
		case MERGE_TO_CONFLUENCE_PAGE_ACTION:
			return MERGE_TO_CONFLUENCE_PAGE_ACTION_LITERAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private FormActions(int value, String name, String literal) {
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
