/*
 * EMF enumeration with two constants, CONTROL numbered 0 and FORM numbered 1, each carrying its
 * number, name and literal. Static lookups map a literal, a name or a number back to the constant.
 */
package com.galranex.forms.submission.instance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Whether a signature covers one control or the whole form.
 */
public enum WhatIsBeingSigned implements Enumerator {
	CONTROL_LITERAL(0, "CONTROL", "CONTROL"),

	FORM_LITERAL(1, "FORM", "FORM");

	public static final int CONTROL = 0;
	public static final int FORM = 1;

	private static final WhatIsBeingSigned[] VALUES_ARRAY = new WhatIsBeingSigned[] { CONTROL_LITERAL, FORM_LITERAL, };

	public static final List<WhatIsBeingSigned> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on the literal through toString; an unknown or null literal gives null.
	 */
	public static WhatIsBeingSigned get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			WhatIsBeingSigned result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Names and literals are the same strings here, so this accepts the same inputs as
	 * get(String); an unknown name gives null.
	 */
	public static WhatIsBeingSigned getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			WhatIsBeingSigned result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * The int constants select the constant, for example 1 gives FORM_LITERAL; any other number
	 * gives null.
	 */
	public static WhatIsBeingSigned get(int value) {
		switch (value) {
		case CONTROL:
			return CONTROL_LITERAL;
		case FORM:
			return FORM_LITERAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private WhatIsBeingSigned(int value, String name, String literal) {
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
