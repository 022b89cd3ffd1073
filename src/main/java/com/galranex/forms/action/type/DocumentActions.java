/*
 * Enumerates the document actions as EMF Enumerator constants, each carrying an int value, a name
 * and a literal. get(String) matches the literal, getByName matches the name, and get(int)
 * switches on the int constants declared beside the literals. Each of these lookups returns null
 * when nothing matches. The int constants, the constructor values and the VALUES_ARRAY order are
 * kept in step, so get(3) yields NO_ACTION_LITERAL, whose getValue() is 3 again.
 */
package com.galranex.forms.action.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum DocumentActions implements Enumerator {
	/**
	 * Every constant passes the same string as name and literal, so get(String) and getByName
	 * resolve a given input to the same constant; each int argument equals the declaration
	 * position, 0 through 10.
	 */
	SAVE_ACTION_LITERAL(0, "SAVE_ACTION", "SAVE_ACTION"), EMAIL_ACTION_LITERAL(
			1, "EMAIL_ACTION", "EMAIL_ACTION"), POST_ACTION_LITERAL(2,
			"POST_ACTION", "POST_ACTION"), NO_ACTION_LITERAL(3, "NO_ACTION",
			"NO_ACTION"), SAVE_TO_GOOGLE_SPREADSHEET_ACTION_LITERAL(4,
			"SAVE_TO_GOOGLE_SPREADSHEET_ACTION",
			"SAVE_TO_GOOGLE_SPREADSHEET_ACTION"), EMAIL_GOOGLE_DOCUMENT_ACTION_LITERAL(
			5, "EMAIL_GOOGLE_DOCUMENT_ACTION", "EMAIL_GOOGLE_DOCUMENT_ACTION"), SAVE_TO_PAPERVISION_ACTION_LITERAL(
			6, "SAVE_TO_PAPERVISION_ACTION", "SAVE_TO_PAPERVISION_ACTION"), SAVE_TO_GOOGLE_DOCUMENTS_ACTION_LITERAL(
			7, "SAVE_TO_GOOGLE_DOCUMENTS_ACTION",
			"SAVE_TO_GOOGLE_DOCUMENTS_ACTION"), SAVE_TO_FILE_SYSTEM_ACTION_LITERAL(
			8, "SAVE_TO_FILE_SYSTEM_ACTION", "SAVE_TO_FILE_SYSTEM_ACTION"), SAVE_TO_BOX_ACTION_LITERAL(
			9, "SAVE_TO_BOX_ACTION", "SAVE_TO_BOX_ACTION"), SAVE_TO_SHAREPOINT_ACTION_LITERAL(
			10, "SAVE_TO_SHAREPOINT_ACTION", "SAVE_TO_SHAREPOINT_ACTION");

	/**
	 * These are compile-time copies of the constructor values, needed because case labels in
	 * get(int) must be constant expressions; a new literal needs a matching field here and a
	 * matching case there.
	 */
	public static final int SAVE_ACTION = 0;
	public static final int EMAIL_ACTION = 1;
	public static final int POST_ACTION = 2;
	public static final int NO_ACTION = 3;
	public static final int SAVE_TO_GOOGLE_SPREADSHEET_ACTION = 4;
	public static final int EMAIL_GOOGLE_DOCUMENT_ACTION = 5;
	public static final int SAVE_TO_PAPERVISION_ACTION = 6;
	public static final int SAVE_TO_GOOGLE_DOCUMENTS_ACTION = 7;
	public static final int SAVE_TO_FILE_SYSTEM_ACTION = 8;
	public static final int SAVE_TO_BOX_ACTION = 9;
	public static final int SAVE_TO_SHAREPOINT_ACTION = 10;

	private static final DocumentActions[] VALUES_ARRAY = new DocumentActions[] {
			SAVE_ACTION_LITERAL, EMAIL_ACTION_LITERAL, POST_ACTION_LITERAL,
			NO_ACTION_LITERAL, SAVE_TO_GOOGLE_SPREADSHEET_ACTION_LITERAL,
			EMAIL_GOOGLE_DOCUMENT_ACTION_LITERAL,
			SAVE_TO_PAPERVISION_ACTION_LITERAL,
			SAVE_TO_GOOGLE_DOCUMENTS_ACTION_LITERAL,
			SAVE_TO_FILE_SYSTEM_ACTION_LITERAL, SAVE_TO_BOX_ACTION_LITERAL,
			SAVE_TO_SHAREPOINT_ACTION_LITERAL, };

	/**
	 * Read-only view over VALUES_ARRAY; add or set calls on it throw
	 * UnsupportedOperationException.
	 */
	public static final List<DocumentActions> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive linear scan on toString(), which is the literal, so "save_action" returns
	 * null. A null argument also returns null, since equals(null) is false.
	 */
	public static DocumentActions get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			DocumentActions result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DocumentActions getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			DocumentActions result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values outside 0 to 10, such as -1 or 11, fall through the switch to null rather than
	 * throwing.
	 */
	public static DocumentActions get(int value) {
		switch (value) {
		case SAVE_ACTION:
			return SAVE_ACTION_LITERAL;
		case EMAIL_ACTION:
			return EMAIL_ACTION_LITERAL;
		case POST_ACTION:
			return POST_ACTION_LITERAL;
		case NO_ACTION:
			return NO_ACTION_LITERAL;
		case SAVE_TO_GOOGLE_SPREADSHEET_ACTION:
			return SAVE_TO_GOOGLE_SPREADSHEET_ACTION_LITERAL;
		case EMAIL_GOOGLE_DOCUMENT_ACTION:
			return EMAIL_GOOGLE_DOCUMENT_ACTION_LITERAL;
		case SAVE_TO_PAPERVISION_ACTION:
			return SAVE_TO_PAPERVISION_ACTION_LITERAL;
		case SAVE_TO_GOOGLE_DOCUMENTS_ACTION:
			return SAVE_TO_GOOGLE_DOCUMENTS_ACTION_LITERAL;
		case SAVE_TO_FILE_SYSTEM_ACTION:
			return SAVE_TO_FILE_SYSTEM_ACTION_LITERAL;
		case SAVE_TO_BOX_ACTION:
			return SAVE_TO_BOX_ACTION_LITERAL;
		case SAVE_TO_SHAREPOINT_ACTION:
			return SAVE_TO_SHAREPOINT_ACTION_LITERAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DocumentActions(int value, String name, String literal) {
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

	/**
	 * Returns the literal, which get(String) compares against.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
