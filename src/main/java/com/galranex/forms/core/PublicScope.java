/*
 * Enumerates the two reaches of a public type in the EMF Enumerator style. Here the int constants
 * are GLOBAL and TENANT, while the enum constants carry a _LITERAL suffix. Their names, "Global"
 * and "Tenant", differ from the Java constant names.
 */
package com.galranex.forms.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * How far a public type reaches: every user, or the users of its tenant.
 */
public enum PublicScope implements Enumerator {
	GLOBAL_LITERAL(0, "Global", "Global"),
	TENANT_LITERAL(1, "Tenant", "Tenant");

	/**
	 * Plain int codes for getValue and get(int), with GLOBAL as 0 and TENANT as 1; they are not
	 * enum constants.
	 */
	public static final int GLOBAL = 0;
	public static final int TENANT = 1;

	private static final PublicScope[] VALUES_ARRAY =
		new PublicScope[] {
			GLOBAL_LITERAL,
			TENANT_LITERAL,
		};

	public static final List<PublicScope> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Public Scope</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PublicScope get(String literal) {
		// Exact, case-sensitive match on the literal: get("Tenant") gives TENANT_LITERAL, while
		// get("TENANT") gives null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PublicScope result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Public Scope</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PublicScope getByName(String name) {
		// Matches "Global" or "Tenant". PublicScope.valueOf("Global") would throw, since valueOf
		// expects "GLOBAL_LITERAL".
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PublicScope result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Public Scope</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PublicScope get(int value) {
		// 0 gives GLOBAL_LITERAL, 1 gives TENANT_LITERAL, and any other value gives null.
		switch (value) {
			case GLOBAL: return GLOBAL_LITERAL;
			case TENANT: return TENANT_LITERAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	PublicScope(int value, String name, String literal) {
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
