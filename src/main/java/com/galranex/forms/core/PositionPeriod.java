/*
 * Defines the four EMF enumerator constants NONE, LOAD, SUBMIT and CUSTOM, each carrying an
 * integer value, a name and a literal; here the name and the literal are the same text. Three
 * static lookups map a literal, a name or an integer back to its constant and return null when
 * nothing matches.
 */
package com.galranex.forms.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum PositionPeriod implements Enumerator {
	NONE(0, "NONE", "NONE"),
	LOAD(1, "LOAD", "LOAD"),
	SUBMIT(2, "SUBMIT", "SUBMIT"),
	CUSTOM(3, "CUSTOM", "CUSTOM");
	
	/**
	 * These are compile-time constants so get(int) can use them as switch labels; they must stay
	 * equal to the values passed to the constructors.
	 */
	public static final int NONE_VALUE = 0;
	public static final int LOAD_VALUE = 1;
	public static final int SUBMIT_VALUE = 2;
	public static final int CUSTOM_VALUE = 3;
	
	/**
	 * Kept in value order, so the linear searches below check NONE first; VALUES wraps it as a
	 * read-only list for callers.
	 */
	private static final PositionPeriod[] VALUES_ARRAY =
		new PositionPeriod[] {
			NONE,
			LOAD,
			SUBMIT,
			CUSTOM,
		};

	public static final List<PositionPeriod> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	/**
	 * Returns the '<em><b>Position Period</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PositionPeriod get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PositionPeriod result = VALUES_ARRAY[i];
			// The match is made on toString, which returns the literal, so get("SUBMIT") returns
			// SUBMIT, while a lowercase or null argument returns null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Position Period</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PositionPeriod getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PositionPeriod result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Position Period</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PositionPeriod get(int value) {
		// For example, get(3) returns CUSTOM, and get(4) or any negative value returns null.
		switch (value) {
			case NONE_VALUE: return NONE;
			case LOAD_VALUE: return LOAD;
			case SUBMIT_VALUE: return SUBMIT;
			case CUSTOM_VALUE: return CUSTOM;
		}
		return null;
	}

	private final int value;

	private final String name;
	
	private final String literal;

	PositionPeriod(int value, String name, String literal) {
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
