/*
 * EMF enumerator with three values, each carrying an int value, a name and a literal. Its lookups
 * by literal, name or int return null on no match. The int constants use the short names, and the
 * enum members add a _LITERAL suffix.
 */
package com.galranex.forms.action.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * How the documents of a form or flow get their read and write URIs.
 */
public enum UriActions implements Enumerator {
	/**
	 * Name and literal drop the suffix: get("NO_ACTION") returns NO_ACTION_LITERAL, and
	 * "NO_ACTION_LITERAL" matches nothing.
	 */
	NO_ACTION_LITERAL(0, "NO_ACTION", "NO_ACTION"),

	MANUAL_DOC_URIS_ACTION_LITERAL(1, "MANUAL_DOC_URIS_ACTION", "MANUAL_DOC_URIS_ACTION"),

	SAVE_TO_GOOGLE_SPREADSHEET_ACTION_LITERAL(2, "SAVE_TO_GOOGLE_SPREADSHEET_ACTION", "SAVE_TO_GOOGLE_SPREADSHEET_ACTION");

	/**
	 * These must equal the constructor ints above, because get(int) switches on them.
	 */
	public static final int NO_ACTION = 0;
	public static final int MANUAL_DOC_URIS_ACTION = 1;
	public static final int SAVE_TO_GOOGLE_SPREADSHEET_ACTION = 2;

	private static final UriActions[] VALUES_ARRAY = new UriActions[] { NO_ACTION_LITERAL, MANUAL_DOC_URIS_ACTION_LITERAL, SAVE_TO_GOOGLE_SPREADSHEET_ACTION_LITERAL, };

	public static final List<UriActions> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static UriActions get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			UriActions result = VALUES_ARRAY[i];
			// Exact, case-sensitive match on the literal; a null argument or no match returns
			// null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static UriActions getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			UriActions result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static UriActions get(int value) {
		// get(2) returns SAVE_TO_GOOGLE_SPREADSHEET_ACTION_LITERAL; negative ints and ints above 2
		// give null.
		switch (value) {
		case NO_ACTION:
			return NO_ACTION_LITERAL;
		case MANUAL_DOC_URIS_ACTION:
			return MANUAL_DOC_URIS_ACTION_LITERAL;
		case SAVE_TO_GOOGLE_SPREADSHEET_ACTION:
			return SAVE_TO_GOOGLE_SPREADSHEET_ACTION_LITERAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private UriActions(int value, String name, String literal) {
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
