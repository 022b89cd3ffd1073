/*
 * EMF enumerator of the two TLS authentication modes, each carrying an int value, a name and a
 * literal, which are equal here. Lookup works three ways: get(String) matches the literal through
 * toString, getByName matches the name, and get(int) matches the value. Each returns null for
 * anything unknown rather than throwing.
 */
package com.galranex.forms.user;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * How an LDAP connection over TLS authenticates.
 */
public enum TLSAuthType implements Enumerator {
	SIMPLE(0, "SIMPLE", "SIMPLE"),

	EXTERNAL_SASL(1, "EXTERNAL_SASL", "EXTERNAL_SASL");

	/**
	 * These must equal the values passed to the constants, because get(int) switches on them.
	 */
	public static final int SIMPLE_VALUE = 0;
	public static final int EXTERNAL_SASL_VALUE = 1;

	/**
	 * Sets the order in which the lookup loops search; VALUES exposes the same order as an
	 * unmodifiable list.
	 */
	private static final TLSAuthType[] VALUES_ARRAY = new TLSAuthType[] { SIMPLE, EXTERNAL_SASL, };

	public static final List<TLSAuthType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static TLSAuthType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TLSAuthType result = VALUES_ARRAY[i];
			// Compares against toString, which returns the literal; a null literal matches
			// nothing.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static TLSAuthType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TLSAuthType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static TLSAuthType get(int value) {
		switch (value) {
		case SIMPLE_VALUE:
			return SIMPLE;
		case EXTERNAL_SASL_VALUE:
			return EXTERNAL_SASL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TLSAuthType(int value, String name, String literal) {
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
