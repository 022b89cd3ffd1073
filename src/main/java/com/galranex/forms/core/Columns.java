/*
 * Enumerates grid widths from 0 to 12 columns in the EMF Enumerator style. Each constant carries
 * an int value, a name and a literal, and static lookups find a constant by any of the three. The
 * int value equals the ordinal, and the name and literal are the same word; for example, SEVEN has
 * value 7 and name and literal "Seven".
 */
package com.galranex.forms.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A number of grid columns, from zero to twelve.
 */
public enum Columns implements Enumerator {
	ZERO(0, "Zero", "Zero"),
	ONE(1, "One", "One"),
	TWO(2, "Two", "Two"),
	THREE(3, "Three", "Three"),
	FOUR(4, "Four", "Four"),
	FIVE(5, "Five", "Five"),
	SIX(6, "Six", "Six"),
	SEVEN(7, "Seven", "Seven"),
	EIGHT(8, "Eight", "Eight"),
	NINE(9, "Nine", "Nine"),
	TEN(10, "Ten", "Ten"),
	ELEVEN(11, "Eleven", "Eleven"),
	TWELVE(12, "Twelve", "Twelve");

	public static final int ZERO_VALUE = 0;
	public static final int ONE_VALUE = 1;
	public static final int TWO_VALUE = 2;
	public static final int THREE_VALUE = 3;
	public static final int FOUR_VALUE = 4;
	public static final int FIVE_VALUE = 5;
	public static final int SIX_VALUE = 6;
	public static final int SEVEN_VALUE = 7;
	public static final int EIGHT_VALUE = 8;
	public static final int NINE_VALUE = 9;
	public static final int TEN_VALUE = 10;
	public static final int ELEVEN_VALUE = 11;
	public static final int TWELVE_VALUE = 12;

	/**
	 * Kept in value order. The lookups scan this array and VALUES wraps it, so the private array
	 * itself is never handed out.
	 */
	private static final Columns[] VALUES_ARRAY =
		new Columns[] {
			ZERO,
			ONE,
			TWO,
			THREE,
			FOUR,
			FIVE,
			SIX,
			SEVEN,
			EIGHT,
			NINE,
			TEN,
			ELEVEN,
			TWELVE,
		};

	/**
	 * A read-only list view: add or set on it throws UnsupportedOperationException.
	 */
	public static final List<Columns> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Columns</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static Columns get(String literal) {
		// Compares against toString, which returns the literal. Matching is exact and case
		// sensitive, so "seven" or null gives null rather than SEVEN.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Columns result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Columns</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static Columns getByName(String name) {
		// Matches the EMF name, not the Java constant name: getByName("Seven") gives SEVEN,
		// whereas Columns.valueOf("Seven") throws IllegalArgumentException.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Columns result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Columns</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static Columns get(int value) {
		// Any value outside 0..12, such as 13 or -1, falls through to null.
		switch (value) {
			case ZERO_VALUE: return ZERO;
			case ONE_VALUE: return ONE;
			case TWO_VALUE: return TWO;
			case THREE_VALUE: return THREE;
			case FOUR_VALUE: return FOUR;
			case FIVE_VALUE: return FIVE;
			case SIX_VALUE: return SIX;
			case SEVEN_VALUE: return SEVEN;
			case EIGHT_VALUE: return EIGHT;
			case NINE_VALUE: return NINE;
			case TEN_VALUE: return TEN;
			case ELEVEN_VALUE: return ELEVEN;
			case TWELVE_VALUE: return TWELVE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	Columns(int value, String name, String literal) {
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
