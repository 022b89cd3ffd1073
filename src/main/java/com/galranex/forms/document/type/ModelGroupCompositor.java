/*
 * Lists the compositor kinds of a model group as an EMF enumerator. Each member carries an int
 * value, a name and a literal. Instances come from the constants or from lookups by literal, by
 * name or by int, and each lookup returns null when nothing matches.
 */
package com.galranex.forms.document.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The compositor of a model group, in the order of the XSD compositors: all, choice, sequence.
 */
public enum ModelGroupCompositor implements Enumerator {
	ALL_LITERAL(0, "ALL", "ALL"),

	CHOICE_LITERAL(1, "CHOICE", "CHOICE"),

	SEQUENCE_LITERAL(2, "SEQUENCE", "SEQUENCE");

	/**
	 * Must equal the values given to the matching members, since get(int) switches on them. For
	 * example, get(2) returns SEQUENCE_LITERAL.
	 */
	public static final int ALL = 0;
	public static final int CHOICE = 1;
	public static final int SEQUENCE = 2;

	/**
	 * Order follows the values 0 to 2. The lookup loops return the first match in this order.
	 */
	private static final ModelGroupCompositor[] VALUES_ARRAY = new ModelGroupCompositor[] { ALL_LITERAL, CHOICE_LITERAL, SEQUENCE_LITERAL, };

	public static final List<ModelGroupCompositor> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Exact, case-sensitive match on the literal. get("CHOICE") returns CHOICE_LITERAL, while
	 * get("choice") or get(null) returns null.
	 */
	public static ModelGroupCompositor get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModelGroupCompositor result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ModelGroupCompositor getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModelGroupCompositor result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any int other than 0, 1 or 2 returns null, so callers must handle a missing compositor.
	 */
	public static ModelGroupCompositor get(int value) {
		switch (value) {
		case ALL:
			return ALL_LITERAL;
		case CHOICE:
			return CHOICE_LITERAL;
		case SEQUENCE:
			return SEQUENCE_LITERAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ModelGroupCompositor(int value, String name, String literal) {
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

	public String toString() {
		return literal;
	}

}
