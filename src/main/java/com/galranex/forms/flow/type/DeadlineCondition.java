/*
 * Lists the two deadline conditions, each with an int value, an upper-case name and a readable
 * literal, with a lookup by each. toString gives the literal, which is the key get(String)
 * matches.
 */
package com.galranex.forms.flow.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Whether an escalation deadline applies to starting or to completing a task.
 */
public enum DeadlineCondition implements Enumerator {
	START_WITHIN(0, "START_WITHIN", "Start Within"),

	COMPLETE_WITHIN(1, "COMPLETE_WITHIN", "Complete Within");

	public static final int START_WITHIN_VALUE = 0;
	public static final int COMPLETE_WITHIN_VALUE = 1;

	private static final DeadlineCondition[] VALUES_ARRAY = new DeadlineCondition[] { START_WITHIN, COMPLETE_WITHIN, };

	public static final List<DeadlineCondition> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches the literal, so get("Complete Within") gives COMPLETE_WITHIN while
	 * get("COMPLETE_WITHIN") gives null; a null argument also gives null.
	 */
	public static DeadlineCondition get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DeadlineCondition result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the upper-case name form instead, so getByName("START_WITHIN") returns START_WITHIN
	 * and getByName("Start Within") returns null.
	 */
	public static DeadlineCondition getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DeadlineCondition result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any int other than 0 or 1 gives null.
	 */
	public static DeadlineCondition get(int value) {
		switch (value) {
		case START_WITHIN_VALUE:
			return START_WITHIN;
		case COMPLETE_WITHIN_VALUE:
			return COMPLETE_WITHIN;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DeadlineCondition(int value, String name, String literal) {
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
