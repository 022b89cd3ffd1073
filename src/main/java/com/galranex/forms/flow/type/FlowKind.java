/*
 * Enumerates the flow kinds as an EMF Enumerator, giving each constant an int value, a name and a
 * literal. Constant lookup goes by literal, by name or by int value, and each lookup returns null
 * when nothing matches. For every constant the name and the literal are the same text, so the two
 * string lookups find the same constant.
 */
package com.galranex.forms.flow.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum FlowKind implements Enumerator {
	FORWARD_IF_VALID_LITERAL(0, "ForwardIfValid", "ForwardIfValid"),

	RANDOM_LITERAL(1, "Random", "Random"),

	NONE_LITERAL(2, "None", "None"),

	PERCENT_LITERAL(3, "Percent", "Percent"),

	STEP_IOF_N_LITERAL(4, "StepIofN", "StepIofN");

	/**
	 * These int codes match the values passed to the constructors above, and get(int) switches on
	 * them.
	 */
	public static final int FORWARD_IF_VALID = 0;
	public static final int RANDOM = 1;
	public static final int NONE = 2;
	public static final int PERCENT = 3;
	public static final int STEP_IOF_N = 4;

	/**
	 * Ordered by value, from 0 to 4; VALUES exposes the same order as a read-only list.
	 */
	private static final FlowKind[] VALUES_ARRAY = new FlowKind[] { FORWARD_IF_VALID_LITERAL, RANDOM_LITERAL,
			NONE_LITERAL, PERCENT_LITERAL, STEP_IOF_N_LITERAL, };

	public static final List<FlowKind> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Scans the constants and compares toString(), which returns the literal. For example,
	 * "Percent" gives PERCENT_LITERAL. Any other text gives null, and so does null, because
	 * equals(null) is false.
	 */
	public static FlowKind get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FlowKind result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Scans the constants and compares getName(); unknown or null names give null.
	 */
	public static FlowKind getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FlowKind result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Maps an int code to its constant: 3 gives PERCENT_LITERAL, while any code outside 0 to 4,
	 * such as 5, falls out of the switch and gives null.
	 */
	public static FlowKind get(int value) {
		switch (value) {
		case FORWARD_IF_VALID:
			return FORWARD_IF_VALID_LITERAL;
		case RANDOM:
			return RANDOM_LITERAL;
		case NONE:
			return NONE_LITERAL;
		case PERCENT:
			return PERCENT_LITERAL;
		case STEP_IOF_N:
			return STEP_IOF_N_LITERAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private FlowKind(int value, String name, String literal) {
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
	 * Returns the literal, which get(String) relies on for matching.
	 */
	public String toString() {
		return literal;
	}

}
