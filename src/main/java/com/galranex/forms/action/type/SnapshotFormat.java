/*
 * Enumerates snapshot image formats as EMF Enumerator constants, each with an int value, a name
 * and a literal. They are looked up by literal, name or value, with null returned on no match.
 */
package com.galranex.forms.action.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum SnapshotFormat implements Enumerator {

	/**
	 * Values are offset from ordinals because NONE takes -1: PDF has ordinal 1 but value 0, so
	 * callers must use getValue(), not ordinal(), with get(int).
	 */
	NONE(-1, "NONE", "NONE"), PDF(0, "PDF", "PDF"), PNG(1, "PNG", "PNG"), TIFF(
			2, "TIFF", "TIFF"), JPEG(3, "JPEG", "JPEG");

	/**
	 * These are the switch labels for get(int), kept equal to the constructor values.
	 */
	public static final int NONE_VALUE = -1;
	public static final int PDF_VALUE = 0;
	public static final int PNG_VALUE = 1;
	public static final int TIFF_VALUE = 2;
	public static final int JPEG_VALUE = 3;

	private static final SnapshotFormat[] VALUES_ARRAY = new SnapshotFormat[] {
			NONE, PDF, PNG, TIFF, JPEG, };

	public static final List<SnapshotFormat> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SnapshotFormat get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			SnapshotFormat result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SnapshotFormat getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			SnapshotFormat result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Covers -1 to 3; for example, get(2) returns TIFF and get(4) returns null.
	 */
	public static SnapshotFormat get(int value) {
		switch (value) {
		case NONE_VALUE:
			return NONE;
		case PDF_VALUE:
			return PDF;
		case PNG_VALUE:
			return PNG;
		case TIFF_VALUE:
			return TIFF;
		case JPEG_VALUE:
			return JPEG;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SnapshotFormat(int value, String name, String literal) {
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

	/**
	 * Returns the literal that get(String) matches on.
	 */
	@Override
	public String toString() {
		return literal;
	}

}
