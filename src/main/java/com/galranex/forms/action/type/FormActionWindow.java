/*
 * Enumerates four window targets as EMF Enumerator constants whose name and literal are the same
 * lowercase word. Lookups by literal, by name and by int value each return null when nothing
 * matches.
 */
package com.galranex.forms.action.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum FormActionWindow implements Enumerator {
	/**
	 * Literals are lowercase, so get("FRAME") returns null while get("frame") returns
	 * FRAME_LITERAL.
	 */
	FRAME_LITERAL(0, "frame", "frame"), PARENT_LITERAL(1, "parent", "parent"), TOP_LITERAL(
			2, "top", "top"), OPENER_LITERAL(3, "opener", "opener");

	/**
	 * These are the switch labels for get(int); they must equal the constructor values, 0 to 3.
	 */
	public static final int FRAME = 0;
	public static final int PARENT = 1;
	public static final int TOP = 2;
	public static final int OPENER = 3;

	private static final FormActionWindow[] VALUES_ARRAY = new FormActionWindow[] {
			FRAME_LITERAL, PARENT_LITERAL, TOP_LITERAL, OPENER_LITERAL,

	};

	public static final List<FormActionWindow> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive scan; a null argument matches nothing and returns null.
	 */
	public static FormActionWindow get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			FormActionWindow result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static FormActionWindow getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			FormActionWindow result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any value outside 0 to 3 falls through to null.
	 */
	public static FormActionWindow get(int value) {
		switch (value) {
		case FRAME:
			return FRAME_LITERAL;
		case PARENT:
			return PARENT_LITERAL;
		case TOP:
			return TOP_LITERAL;
		case OPENER:
			return OPENER_LITERAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private FormActionWindow(int value, String name, String literal) {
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
	 * Yields the literal that get(String) compares against.
	 */
	@Override
	public String toString() {
		return literal;
	}

}
