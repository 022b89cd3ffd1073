/*
 * Six form widths as an EMF Enumerator with values 0 to 5, whose names and literals are the same
 * lowercase words. Lookups by literal, name or integer return the matching constant, or null when
 * none matches.
 */
package com.galranex.forms.form.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum FormWidth implements Enumerator {

	REGULAR_LITERAL(0, "regular", "regular"),
	THIN_LITERAL(1, "thin", "thin"),
	WIDE_LITERAL(2, "wide", "wide"),
	MINI_LITERAL(3, "mini", "mini"),
	XWIDE_LITERAL(4, "xwide", "xwide"),
	CUSTOM_LITERAL(5, "custom", "custom");

	public static final int REGULAR = 0;

	public static final int THIN = 1;

	public static final int WIDE = 2;

	public static final int MINI = 3;

	public static final int XWIDE = 4;

	public static final int CUSTOM = 5;

	/**
	 * Array order equals value order, so VALUES.get(2) is WIDE_LITERAL.
	 */
	private static final FormWidth[] VALUES_ARRAY = new FormWidth[] { REGULAR_LITERAL, THIN_LITERAL, WIDE_LITERAL,
			MINI_LITERAL, XWIDE_LITERAL, CUSTOM_LITERAL, };

	public static final List<FormWidth> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matching is exact and case-sensitive, so "Wide" returns null while "wide" returns
	 * WIDE_LITERAL; a null argument also returns null.
	 */
	public static FormWidth get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FormWidth result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Because every name equals its literal, this lookup returns the same constant as get(String)
	 * for any input.
	 */
	public static FormWidth getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FormWidth result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Integer 5 maps to CUSTOM_LITERAL; 6 or any negative number returns null.
	 */
	public static FormWidth get(int value) {
		switch (value) {
		case REGULAR:
			return REGULAR_LITERAL;
		case THIN:
			return THIN_LITERAL;
		case WIDE:
			return WIDE_LITERAL;
		case MINI:
			return MINI_LITERAL;
		case XWIDE:
			return XWIDE_LITERAL;
		case CUSTOM:
			return CUSTOM_LITERAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	FormWidth(int value, String name, String literal) {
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
