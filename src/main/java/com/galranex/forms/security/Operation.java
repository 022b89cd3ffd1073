/*
 * Maps model operation codes to their int values, names and literals for the model's Enumerator
 * contract. The three lookups search the same private array in declaration order and return null
 * instead of throwing. The factory relies on that null to raise its own error for unknown text.
 * Each constant's name and literal are the same string, so the lookups by name and by literal give
 * the same result.
 */
package com.galranex.forms.security;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Operations that a secured form or flow grants to its roles and users.
 */
public enum Operation implements Enumerator {
	NOOP(0, "NOOP", "NOOP"),

	SUBMISSION_VIEW(1, "SUBMISSION_VIEW", "SUBMISSION_VIEW"),

	SUBMISSION_EDIT(2, "SUBMISSION_EDIT", "SUBMISSION_EDIT"),

	AUDIT_VIEW(3, "AUDIT_VIEW", "AUDIT_VIEW"),

	USE(4, "USE", "USE"),

	MODIFY_TASK(5, "MODIFY_TASK", "MODIFY_TASK"),

	EDIT(6, "EDIT", "EDIT");

	/**
	 * These int codes match each constant's declaration position, so the int lookup and
	 * VALUES.get(code) agree. For example, get(4) and VALUES.get(4) both give USE.
	 */
	public static final int NOOP_VALUE = 0;
	public static final int SUBMISSION_VIEW_VALUE = 1;
	public static final int SUBMISSION_EDIT_VALUE = 2;
	public static final int AUDIT_VIEW_VALUE = 3;
	public static final int USE_VALUE = 4;
	public static final int MODIFY_TASK_VALUE = 5;
	public static final int EDIT_VALUE = 6;

	/**
	 * Holds the constants in code order; the trailing comma is allowed in Java array initialisers.
	 */
	private static final Operation[] VALUES_ARRAY = new Operation[] { NOOP, SUBMISSION_VIEW, SUBMISSION_EDIT, AUDIT_VIEW, USE, MODIFY_TASK, EDIT, };

	public static final List<Operation> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString(), which returns the literal. The match is exact and
	 * case-sensitive, so get("use") returns null. A null argument also gives null, since
	 * equals(null) is false.
	 */
	public static Operation get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Operation result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Compares against getName(); for these constants that is the same text as the literal.
	 */
	public static Operation getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Operation result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any int outside 0 to 6 falls through the switch and returns null, for example get(7) or
	 * get(-1).
	 */
	public static Operation get(int value) {
		switch (value) {
		case NOOP_VALUE:
			return NOOP;
		case SUBMISSION_VIEW_VALUE:
			return SUBMISSION_VIEW;
		case SUBMISSION_EDIT_VALUE:
			return SUBMISSION_EDIT;
		case AUDIT_VIEW_VALUE:
			return AUDIT_VIEW;
		case USE_VALUE:
			return USE;
		case MODIFY_TASK_VALUE:
			return MODIFY_TASK;
		case EDIT_VALUE:
			return EDIT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private Operation(int value, String name, String literal) {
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
