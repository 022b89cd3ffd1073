/*
 * Lists the three interval units, each with an int value, an upper-case name and a capitalised
 * literal, with a lookup by each of them.
 */
package com.galranex.forms.flow.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Unit of an escalation repeat interval.
 */
public enum TimeUnit implements Enumerator {
	DAYS(0, "DAYS", "Days"),

	HOURS(1, "HOURS", "Hours"),

	MINUTES(2, "MINUTES", "Minutes");

	public static final int DAYS_VALUE = 0;
	public static final int HOURS_VALUE = 1;
	public static final int MINUTES_VALUE = 2;

	/**
	 * The order, days then hours then minutes, is the order of VALUES and of the search in both
	 * string lookups.
	 */
	private static final TimeUnit[] VALUES_ARRAY = new TimeUnit[] { DAYS, HOURS, MINUTES, };

	public static final List<TimeUnit> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches the literal, so get("Hours") returns HOURS while get("HOURS") returns null.
	 */
	public static TimeUnit get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TimeUnit result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the upper-case name, so getByName("MINUTES") returns MINUTES.
	 */
	public static TimeUnit getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TimeUnit result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any int outside 0 to 2 gives null.
	 */
	public static TimeUnit get(int value) {
		switch (value) {
		case DAYS_VALUE:
			return DAYS;
		case HOURS_VALUE:
			return HOURS;
		case MINUTES_VALUE:
			return MINUTES;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TimeUnit(int value, String name, String literal) {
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
