/*
 * Defines the fixed set of submission actions as an EMF Enumerator, each constant carrying an int
 * value plus a name and literal, which are the same text for every constant. Lookups go by
 * literal, by name or by value, and each returns null rather than throwing when nothing matches.
 */
package com.galranex.forms.submission.instance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * This enumeration connotes the various actions that can be performed on
 * {@link FormSubmission}: continue, finish, reassign, reset, abort, save and
 * wait.
 */
public enum FormSubmissionAction implements Enumerator {

	CONTINUE(0, "CONTINUE", "CONTINUE"),

	FINISH(1, "FINISH", "FINISH"),

	REASSIGN(2, "REASSIGN", "REASSIGN"),

	RESET(3, "RESET", "RESET"),

	ABORT(4, "ABORT", "ABORT"),

	SAVE(5, "SAVE", "SAVE"),

	WAIT(6, "WAIT", "WAIT");

	/**
	 * These ints must match the constructor arguments, since get(int) switches on them.
	 */
	public static final int CONTINUE_VALUE = 0;
	public static final int FINISH_VALUE = 1;
	public static final int REASSIGN_VALUE = 2;
	public static final int RESET_VALUE = 3;
	public static final int ABORT_VALUE = 4;
	public static final int SAVE_VALUE = 5;
	public static final int WAIT_VALUE = 6;
	/**
	 * VALUES wraps the private array in an unmodifiable list, so callers can iterate the constants
	 * in value order without being able to change them.
	 */
	private static final FormSubmissionAction[] VALUES_ARRAY = new FormSubmissionAction[] { CONTINUE, FINISH, REASSIGN, RESET, ABORT, SAVE, WAIT };
	public static final List<FormSubmissionAction> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on toString(), which returns the literal; because every literal equals its name,
	 * this and getByName give the same answer, and a null argument yields null.
	 */
	public static FormSubmissionAction get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FormSubmissionAction result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static FormSubmissionAction getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FormSubmissionAction result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * For example 3 returns RESET; anything outside 0 to 6 returns null.
	 */
	public static FormSubmissionAction get(int value) {
		switch (value) {
		case CONTINUE_VALUE:
			return CONTINUE;
		case FINISH_VALUE:
			return FINISH;
		case REASSIGN_VALUE:
			return REASSIGN;
		case RESET_VALUE:
			return RESET;
		case ABORT_VALUE:
			return ABORT;
		case SAVE_VALUE:
			return SAVE;
		case WAIT_VALUE:
			return WAIT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private FormSubmissionAction(int value, String name, String literal) {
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
