/*
 * Defines the two states an escalation can be in, each carrying an int value, a name and a
 * literal, with a lookup by each of the three keys. Name and literal are the same text here, so
 * get(String) and getByName accept the same spellings.
 */
package com.galranex.forms.flow.instance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Whether a scheduled escalation still applies to its activity.
 */
public enum EscalationState implements Enumerator {
	CREATED(0, "CREATED", "CREATED"),

	OBSOLETE(1, "OBSOLETE", "OBSOLETE");

	public static final int CREATED_VALUE = 0;
	public static final int OBSOLETE_VALUE = 1;

	/**
	 * The order here matches the int values, so VALUES.get(1) is OBSOLETE, and it is the order
	 * both string lookups search in.
	 */
	private static final EscalationState[] VALUES_ARRAY = new EscalationState[] { CREATED, OBSOLETE, };

	public static final List<EscalationState> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches the literal through toString; a null or unknown input matches nothing and yields
	 * null, which FlowFactoryImpl turns into an exception.
	 */
	public static EscalationState get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EscalationState result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EscalationState getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EscalationState result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any int other than 0 or 1 gives null.
	 */
	public static EscalationState get(int value) {
		switch (value) {
		case CREATED_VALUE:
			return CREATED;
		case OBSOLETE_VALUE:
			return OBSOLETE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EscalationState(int value, String name, String literal) {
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
