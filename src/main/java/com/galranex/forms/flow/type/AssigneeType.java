/*
 * Lists the three kinds of assignee, each with an int value, an upper-case name and a readable
 * literal, and looks them up by any of the three. Because name and literal differ, get(String) and
 * getByName accept different spellings.
 */
package com.galranex.forms.flow.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Who an escalation reassigns the task to or notifies.
 */
public enum AssigneeType implements Enumerator {
	ROLE(0, "ROLE", "Role"),

	POTENTIAL_OWNERS(1, "POTENTIAL_OWNERS", "Potential Owners"),

	USER(2, "USER", "User");

	public static final int ROLE_VALUE = 0;
	public static final int POTENTIAL_OWNERS_VALUE = 1;
	public static final int USER_VALUE = 2;

	private static final AssigneeType[] VALUES_ARRAY = new AssigneeType[] { ROLE, POTENTIAL_OWNERS, USER, };

	public static final List<AssigneeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against the literal, so get("Potential Owners") returns POTENTIAL_OWNERS, while
	 * get("POTENTIAL_OWNERS") and a null argument return null.
	 */
	public static AssigneeType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AssigneeType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Compares against the name, so getByName("USER") returns USER while get("USER") returns null.
	 */
	public static AssigneeType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AssigneeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any int outside 0 to 2 gives null.
	 */
	public static AssigneeType get(int value) {
		switch (value) {
		case ROLE_VALUE:
			return ROLE;
		case POTENTIAL_OWNERS_VALUE:
			return POTENTIAL_OWNERS;
		case USER_VALUE:
			return USER;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private AssigneeType(int value, String name, String literal) {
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
