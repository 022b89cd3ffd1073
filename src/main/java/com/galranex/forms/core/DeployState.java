/*
 * Enumerates the three deployment stages in the EMF Enumerator style. Each constant has an int
 * value equal to its ordinal, and a name and literal equal to its Java name, so
 * DeployState.valueOf and getByName agree. The static lookups return null instead of throwing when
 * nothing matches.
 */
package com.galranex.forms.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The stage a deployable type is in: development, testing or production.
 */
public enum DeployState implements Enumerator {
	DEVELOPMENT(0, "DEVELOPMENT", "DEVELOPMENT"),
	TESTING(1, "TESTING", "TESTING"),
	PRODUCTION(2, "PRODUCTION", "PRODUCTION");

	public static final int DEVELOPMENT_VALUE = 0;
	public static final int TESTING_VALUE = 1;
	public static final int PRODUCTION_VALUE = 2;

	/**
	 * In value order, so VALUES and the lookups list DEVELOPMENT, TESTING and PRODUCTION in that
	 * order.
	 */
	private static final DeployState[] VALUES_ARRAY =
		new DeployState[] {
			DEVELOPMENT,
			TESTING,
			PRODUCTION,
		};

	public static final List<DeployState> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Deploy State</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static DeployState get(String literal) {
		// Exact, case-sensitive match on the literal: get("TESTING") gives TESTING, while
		// get("Testing") or get(null) gives null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DeployState result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Deploy State</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static DeployState getByName(String name) {
		// Same kind of match on the name; for this enum it finds the same constant as get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DeployState result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Deploy State</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static DeployState get(int value) {
		// 0, 1 and 2 map to the three stages; any other value, such as 3, gives null.
		switch (value) {
			case DEVELOPMENT_VALUE: return DEVELOPMENT;
			case TESTING_VALUE: return TESTING;
			case PRODUCTION_VALUE: return PRODUCTION;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	DeployState(int value, String name, String literal) {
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
