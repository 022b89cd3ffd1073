/*
 * Five ordered password strength levels as an EMF Enumerator, each carrying an int value, a name
 * and a display literal. The three static lookups search the same five constants and return null
 * when nothing matches, so callers must check the result.
 */
package com.galranex.forms.form.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum PasswordStrength implements Enumerator {
	VERY_VERY_WEAK(0, "VeryVeryWeak", "Very  Weak"),
	VERY_WEAK(1, "VeryWeak", "Very Weak"), 
	WEAK(2, "Weak", "Weak"), 
	STRONG(3, "Strong", "Strong"),
	VERY_STRONG(4, "VeryStrong", "Very Strong");
	
	/**
	 * These codes equal each constant's constructor value and serve as the case labels in
	 * get(int), so they must stay in step.
	 */
	public static final int VERY_VERY_WEAK_VALUE = 0;
	public static final int VERY_WEAK_VALUE = 1;
	public static final int WEAK_VALUE = 2;
	public static final int STRONG_VALUE = 3;
	public static final int VERY_STRONG_VALUE = 4;
	
	/**
	 * Declaration-ordered array, weakest (0) to strongest (4), that backs VALUES and both string
	 * searches.
	 */
	private static final PasswordStrength[] VALUES_ARRAY = new PasswordStrength[] { VERY_VERY_WEAK, VERY_WEAK, WEAK,
			STRONG, VERY_STRONG, };
	
	/**
	 * Read-only view; attempts to modify it throw UnsupportedOperationException.
	 */
	public static final List<PasswordStrength> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString, which returns the literal, exactly and case-sensitively: "Very
	 * Strong" yields VERY_STRONG, while "VeryStrong" or null yields null.
	 */
	public static PasswordStrength get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PasswordStrength result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the name rather than the literal, so "VeryStrong" yields VERY_STRONG here.
	 */
	public static PasswordStrength getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PasswordStrength result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Maps codes 0 to 4 to their constants whatever the case order; any other int, such as -1 or
	 * 5, returns null.
	 */
	public static PasswordStrength get(int value) {
		switch (value) {
		case VERY_VERY_WEAK_VALUE:
			return VERY_VERY_WEAK;
		case VERY_WEAK_VALUE:
			return VERY_WEAK;
		case STRONG_VALUE:
			return STRONG;
		case VERY_STRONG_VALUE:
			return VERY_STRONG;
		case WEAK_VALUE:
			return WEAK;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private PasswordStrength(int value, String name, String literal) {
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
	 * Returns the display literal, not the constant name, and get(String) relies on this.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
