/*
 * Four select display styles as an EMF Enumerator, each with an int value and with a name and
 * literal that are identical strings. The lookups by literal, by name and by int return the
 * matching constant, or null when there is no match.
 */
package com.galranex.forms.form.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum SelectDisplayTypes implements Enumerator {
	RADIO_LITERAL(0, "Radio", "Radio"), DROPDOWN_LITERAL(1, "Dropdown", "Dropdown"), CHECKBOX_LITERAL(2, "Checkbox", "Checkbox"), BOOLEAN_CHECKBOX_LITERAL(3, "BooleanCheckbox", "BooleanCheckbox");

	/**
	 * These codes mirror the constructor values and label the cases in get(int), so a new constant
	 * needs a code, an array entry and a case.
	 */
	public static final int RADIO = 0;
	public static final int DROPDOWN = 1;
	public static final int CHECKBOX = 2;
	public static final int BOOLEAN_CHECKBOX = 3;

	/**
	 * Search order for the string lookups; all four names are distinct, so at most one constant
	 * can match.
	 */
	private static final SelectDisplayTypes[] VALUES_ARRAY = new SelectDisplayTypes[] { RADIO_LITERAL, DROPDOWN_LITERAL, CHECKBOX_LITERAL, BOOLEAN_CHECKBOX_LITERAL };

	public static final List<SelectDisplayTypes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString, which returns the literal, case-sensitively: "Dropdown" finds
	 * DROPDOWN_LITERAL, while "dropdown" or null returns null.
	 */
	public static SelectDisplayTypes get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SelectDisplayTypes result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Because every name equals its literal, this returns the same constant as get(String) for any
	 * input.
	 */
	public static SelectDisplayTypes getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SelectDisplayTypes result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Codes 0 to 3 map to constants; anything else, such as 4, returns null.
	 */
	public static SelectDisplayTypes get(int value) {
		switch (value) {
		case RADIO:
			return RADIO_LITERAL;
		case DROPDOWN:
			return DROPDOWN_LITERAL;
		case CHECKBOX:
			return CHECKBOX_LITERAL;
		case BOOLEAN_CHECKBOX:
			return BOOLEAN_CHECKBOX_LITERAL;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private SelectDisplayTypes(int value, String name, String literal) {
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
