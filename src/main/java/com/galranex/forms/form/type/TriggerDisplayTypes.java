/*
 * Five trigger display kinds (submit, cancel, reset, trigger, upload) as an EMF Enumerator, each
 * with an int code from 0 to 4 and a name equal to its literal. The string and int lookups return
 * the matching constant, or null when none matches.
 */
package com.galranex.forms.form.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum TriggerDisplayTypes implements Enumerator {
	SUBMIT_LITERAL(0, "Submit", "Submit"), CANCEL_LITERAL(1, "Cancel", "Cancel"), RESET_LITERAL(2, "Reset", "Reset"), TRIGGER_LITERAL(3, "Trigger", "Trigger"), UPLOAD_LITERAL(
			4, "Upload", "Upload");

	/**
	 * These codes mirror the constructor values and drive the switch in get(int); a new kind needs
	 * a code, an array entry and a case.
	 */
	public static final int SUBMIT = 0;
	public static final int CANCEL = 1;
	public static final int RESET = 2;
	public static final int TRIGGER = 3;
	public static final int UPLOAD = 4;

	/**
	 * Search order for the string lookups and backing for VALUES; all five literals are distinct.
	 */
	private static final TriggerDisplayTypes[] VALUES_ARRAY = new TriggerDisplayTypes[] { SUBMIT_LITERAL, CANCEL_LITERAL, RESET_LITERAL, TRIGGER_LITERAL, UPLOAD_LITERAL };

	public static final List<TriggerDisplayTypes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Exact, case-sensitive match on the literal via toString: "Upload" gives UPLOAD_LITERAL,
	 * while "upload" or null gives null.
	 */
	public static TriggerDisplayTypes get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TriggerDisplayTypes result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Because names equal literals, this matches the same constant get(String) would.
	 */
	public static TriggerDisplayTypes getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TriggerDisplayTypes result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Codes 0 to 4 map to constants; 5 or any negative code returns null.
	 */
	public static TriggerDisplayTypes get(int value) {
		switch (value) {
		case SUBMIT:
			return SUBMIT_LITERAL;
		case CANCEL:
			return CANCEL_LITERAL;
		case RESET:
			return RESET_LITERAL;
		case TRIGGER:
			return TRIGGER_LITERAL;
		case UPLOAD:
			return UPLOAD_LITERAL;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private TriggerDisplayTypes(int value, String name, String literal) {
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
