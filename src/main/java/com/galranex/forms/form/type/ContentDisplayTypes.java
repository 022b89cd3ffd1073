/*
 * Fixed enumeration of five content display kinds, each carrying an integer value, a name and a
 * literal, following the EMF Enumerator contract. Three static lookups map a literal, a name or an
 * integer back to a constant and return null when nothing matches. toString returns the literal,
 * so the string lookup compares literals.
 */
package com.galranex.forms.form.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ContentDisplayTypes implements Enumerator {

	LINK_LITERAL(1, "Link", "Link"),
	IMAGE_LITERAL(2, "Image", "Image"),
	VIDEO_LITERAL(3, "Video", "Video"),
	LINKED_FORM_VIEWER_LITERAL(4, "LinkedFormViewer", "LinkedFormViewer"),
	EMBEDDED_FORM_VIEWER_LITERAL(5, "EmbeddedFormViewer", "EmbeddedFormViewer");

	public static final int LINK = 1;

	public static final int IMAGE = 2;

	public static final int VIDEO = 3;

	public static final int LINKED_FORM_VIEWER = 4;

	public static final int EMBEDDED_FORM_VIEWER = 5;

	private static final ContentDisplayTypes[] VALUES_ARRAY = new ContentDisplayTypes[] { LINK_LITERAL,
			IMAGE_LITERAL, VIDEO_LITERAL, LINKED_FORM_VIEWER_LITERAL, EMBEDDED_FORM_VIEWER_LITERAL, };

	/**
	 * Read-only view over VALUES_ARRAY in declaration order; any attempt to modify it throws
	 * UnsupportedOperationException.
	 */
	public static final List<ContentDisplayTypes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Linear scan comparing each constant's literal (through toString) with the argument; equals
	 * is called on the constant's literal, so a null argument simply matches nothing and yields
	 * null.
	 */
	public static ContentDisplayTypes get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ContentDisplayTypes result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Same scan by name; name and literal are equal for every constant here, so both lookups
	 * agree, e.g. "Image" returns IMAGE_LITERAL.
	 */
	public static ContentDisplayTypes getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ContentDisplayTypes result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only the codes 1 to 5 resolve; any other value, including 0, returns null.
	 */
	public static ContentDisplayTypes get(int value) {
		switch (value) {
		case LINK:
			return LINK_LITERAL;
		case IMAGE:
			return IMAGE_LITERAL;
		case VIDEO:
			return VIDEO_LITERAL;
		case LINKED_FORM_VIEWER:
			return LINKED_FORM_VIEWER_LITERAL;
		case EMBEDDED_FORM_VIEWER:
			return EMBEDDED_FORM_VIEWER_LITERAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	ContentDisplayTypes(int value, String name, String literal) {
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
