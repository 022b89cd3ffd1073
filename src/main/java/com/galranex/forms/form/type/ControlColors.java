/*
 * Eleven named control colors as an EMF Enumerator, each with an integer value from 0 to 10 and
 * identical name and literal. Callers turn stored values back into constants through the literal,
 * name or integer lookups, each returning null on no match. The int constants repeat each
 * constant's value so they can serve as switch labels.
 */
package com.galranex.forms.form.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ControlColors implements Enumerator {

	DEFAULT(0, "Default", "Default"),
	GREEN(1, "Green", "Green"),
	BLUE(2, "Blue", "Blue"),
	LIGHT_GREEN(3, "LightGreen", "LightGreen"),
	YELLOW(4, "Yellow", "Yellow"),
	RED(5, "Red", "Red"),
	LIGHT_BLUE(6, "LightBlue", "LightBlue"),
	DARK_GREY(7, "DarkGrey", "DarkGrey"),
	NONE(8, "None", "None"),
	PRE5_2(9, "Pre5_2", "Pre5_2"),
	BORDERED(10, "Bordered", "Bordered");

	public static final int DEFAULT_VALUE = 0;

	public static final int GREEN_VALUE = 1;

	public static final int BLUE_VALUE = 2;

	public static final int LIGHT_GREEN_VALUE = 3;

	public static final int YELLOW_VALUE = 4;

	public static final int RED_VALUE = 5;

	public static final int LIGHT_BLUE_VALUE = 6;

	public static final int DARK_GREY_VALUE = 7;

	public static final int NONE_VALUE = 8;

	public static final int PRE5_2_VALUE = 9;

	public static final int BORDERED_VALUE = 10;

	/**
	 * Order here matches the value codes, so VALUES.get(n) yields the constant whose value is n
	 * for n from 0 to 10.
	 */
	private static final ControlColors[] VALUES_ARRAY = new ControlColors[] { DEFAULT, GREEN, BLUE, LIGHT_GREEN,
			YELLOW, RED, LIGHT_BLUE, DARK_GREY, NONE, PRE5_2, BORDERED, };

	public static final List<ControlColors> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString, which returns the literal; matching is case-sensitive, so "green"
	 * returns null while "Green" returns GREEN.
	 */
	public static ControlColors get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ControlColors result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Scans by name; because every name equals its literal, this gives the same result as
	 * get(String).
	 */
	public static ControlColors getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ControlColors result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Switch over the *_VALUE constants; values outside 0 to 10, e.g. 11 or -1, fall through to
	 * null.
	 */
	public static ControlColors get(int value) {
		switch (value) {
		case DEFAULT_VALUE:
			return DEFAULT;
		case GREEN_VALUE:
			return GREEN;
		case BLUE_VALUE:
			return BLUE;
		case LIGHT_GREEN_VALUE:
			return LIGHT_GREEN;
		case YELLOW_VALUE:
			return YELLOW;
		case RED_VALUE:
			return RED;
		case LIGHT_BLUE_VALUE:
			return LIGHT_BLUE;
		case DARK_GREY_VALUE:
			return DARK_GREY;
		case NONE_VALUE:
			return NONE;
		case PRE5_2_VALUE:
			return PRE5_2;
		case BORDERED_VALUE:
			return BORDERED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	ControlColors(int value, String name, String literal) {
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
