/*
 * Lists the four resource kinds used by ACL entries and secured resources, each with an int value,
 * a name and a literal. The int lookup is a switch on the fixed codes, and the two string lookups
 * scan the constants in declaration order. All three lookups return null for unknown input. The
 * factory checks for that null when it parses text.
 */
package com.galranex.forms.security;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Kinds of resource that a secured resource or an ACL entry protects.
 */
public enum ResourceType implements Enumerator {
	FORM(0, "FORM", "FORM"),

	FLOW(1, "FLOW", "FLOW"),

	FORM_SUBMISSION(2, "FORM_SUBMISSION", "FORM_SUBMISSION"),

	FLOW_SUBMISSION(3, "FLOW_SUBMISSION", "FLOW_SUBMISSION");

	public static final int FORM_VALUE = 0;
	public static final int FLOW_VALUE = 1;
	public static final int FORM_SUBMISSION_VALUE = 2;
	public static final int FLOW_SUBMISSION_VALUE = 3;

	/**
	 * Kept in the same order as the int codes, so VALUES.get(2) is FORM_SUBMISSION, just like
	 * get(2).
	 */
	private static final ResourceType[] VALUES_ARRAY = new ResourceType[] { FORM, FLOW, FORM_SUBMISSION, FLOW_SUBMISSION, };

	public static final List<ResourceType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Exact, case-sensitive match on the literal. For example, get("FLOW") gives FLOW, but
	 * get("Flow") or get(null) gives null.
	 */
	public static ResourceType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ResourceType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ResourceType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ResourceType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only 0 to 3 map to constants; any other value falls out of the switch and returns null.
	 */
	public static ResourceType get(int value) {
		switch (value) {
		case FORM_VALUE:
			return FORM;
		case FLOW_VALUE:
			return FLOW;
		case FORM_SUBMISSION_VALUE:
			return FORM_SUBMISSION;
		case FLOW_SUBMISSION_VALUE:
			return FLOW_SUBMISSION;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ResourceType(int value, String name, String literal) {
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
