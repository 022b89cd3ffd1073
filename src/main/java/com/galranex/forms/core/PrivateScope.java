/*
 * Enumerates the two access scopes for a non-public type in the EMF Enumerator style. OWNER has
 * value 0 and CUSTOM has value 1, and each constant's name and literal equal its Java name. The
 * static lookups by literal, name or value return null when nothing matches.
 */
package com.galranex.forms.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Who may use a type that is not public: its owner alone, or the roles set on its operations.
 */
public enum PrivateScope implements Enumerator {
	OWNER(0, "OWNER", "OWNER"),
	CUSTOM(1, "CUSTOM", "CUSTOM");

	public static final int OWNER_VALUE = 0;
	public static final int CUSTOM_VALUE = 1;

	/**
	 * In value order, which is also ordinal order; VALUES exposes it only through a read-only
	 * list.
	 */
	private static final PrivateScope[] VALUES_ARRAY =
		new PrivateScope[] {
			OWNER,
			CUSTOM,
		};

	public static final List<PrivateScope> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Private Scope</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PrivateScope get(String literal) {
		// Exact, case-sensitive match on the literal: get("OWNER") gives OWNER, while get("owner")
		// or get(null) gives null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PrivateScope result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Private Scope</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PrivateScope getByName(String name) {
		// Compares the name, which here is the same text as the literal, so the result agrees with
		// get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PrivateScope result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Private Scope</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PrivateScope get(int value) {
		// Only 0 and 1 map to a constant; 2 or a negative value gives null.
		switch (value) {
			case OWNER_VALUE: return OWNER;
			case CUSTOM_VALUE: return CUSTOM;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	PrivateScope(int value, String name, String literal) {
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
