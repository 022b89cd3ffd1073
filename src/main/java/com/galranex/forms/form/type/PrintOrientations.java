/*
 * Lists the three print orientations as EMF enumerator literals, each with an integer value, a
 * name and a literal. The three static get methods look these up by scanning VALUES_ARRAY or by
 * switching on the *_VALUE constants. Anything unmatched returns null rather than throwing, so
 * callers must handle null.
 */
package com.galranex.forms.form.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Page orientation used when a form is printed; DEFAULT leaves it to the printer.
 */
public enum PrintOrientations implements Enumerator {
	/**
	 * Name and literal are the same string for every constant, so get(String) and getByName find
	 * the same constant for the same input.
	 */
	DEFAULT(0, "DEFAULT", "DEFAULT"),
	PORTRAIT(1, "PORTRAIT", "PORTRAIT"),
	LANDSCAPE(2, "LANDSCAPE", "LANDSCAPE");

	/**
	 * These ints must match the values passed to the constructors above, because get(int) switches
	 * on them; for example, get(1) returns PORTRAIT.
	 */
	public static final int DEFAULT_VALUE = 0;
	public static final int PORTRAIT_VALUE = 1;
	public static final int LANDSCAPE_VALUE = 2;

	private static final PrintOrientations[] VALUES_ARRAY =
		new PrintOrientations[] {
			DEFAULT,
			PORTRAIT,
			LANDSCAPE,
		};

	/**
	 * A read-only view over VALUES_ARRAY; calling add on it throws UnsupportedOperationException.
	 */
	public static final List<PrintOrientations> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Print Orientations</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PrintOrientations get(String literal) {
		// Matches through toString, which returns the literal. The comparison is case-sensitive,
		// so "landscape" yields null, and so does a null argument.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PrintOrientations result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Print Orientations</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PrintOrientations getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PrintOrientations result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Print Orientations</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static PrintOrientations get(int value) {
		// Any value outside 0 to 2, such as 3 or -1, falls through to null.
		switch (value) {
			case DEFAULT_VALUE: return DEFAULT;
			case PORTRAIT_VALUE: return PORTRAIT;
			case LANDSCAPE_VALUE: return LANDSCAPE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	PrintOrientations(int value, String name, String literal) {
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
