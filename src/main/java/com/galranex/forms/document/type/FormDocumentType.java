package com.galranex.forms.document.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The kinds of form document that a form generation activity produces.
 */
public enum FormDocumentType implements Enumerator {
	/**
	 * Lists the form document kinds as an EMF enumerator. There is one member, whose value, name
	 * and literal are fixed by the constructor. Lookups by literal, by name and by int value all
	 * return null when nothing matches.
	 */
	PDF_ACROFORM(0, "PDF_ACROFORM", "PDF_ACROFORM");

	public static final int PDF_ACROFORM_VALUE = 0;

	/**
	 * Backs both the public read-only VALUES list and the lookup loops. A new member must be added
	 * here as well as declared.
	 */
	private static final FormDocumentType[] VALUES_ARRAY = new FormDocumentType[] { PDF_ACROFORM, };

	public static final List<FormDocumentType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString(), which returns the literal. A null argument never matches and so
	 * gives null.
	 */
	public static FormDocumentType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FormDocumentType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static FormDocumentType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FormDocumentType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * The case label is PDF_ACROFORM_VALUE, so get(0) returns PDF_ACROFORM and any other int
	 * returns null.
	 */
	public static FormDocumentType get(int value) {
		switch (value) {
		case PDF_ACROFORM_VALUE:
			return PDF_ACROFORM;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private FormDocumentType(int value, String name, String literal) {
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

	public String toString() {
		return literal;
	}

}
