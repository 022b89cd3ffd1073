package com.galranex.forms.document.mapping;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * 
 * A representation of the literals of the enumeration '<em><b>Mapped Field Attribute Type</b></em>
 * ', and utility methods for working with them.
 * 
 */
public enum MappedFieldAttributeType implements Enumerator {
	/**
	 * 
	 * The '<em><b>COMMENT</b></em>' literal object.
	 */
	COMMENT(4, "COMMENT", "COMMENT"),
	/**
	 * 
	 * The '<em><b>SIGNATURE</b></em>' literal object.
	 */
	SIGNATURE(1, "SIGNATURE", "SIGNATURE"),
	/**
	 * 
	 * The '<em><b>SIGNATURE DATE</b></em>' literal object.
	 */
	SIGNATURE_DATE(2, "SIGNATURE_DATE", "SIGNATURE_DATE"),
	/**
	 * 
	 * The '<em><b>OPTION</b></em>' literal object.
	 */
	OPTION(3, "OPTION", "OPTION"),
	/**
	 * 
	 * The '<em><b>NONE</b></em>' literal object.
	 */
	NONE(0, "NONE", "NONE");

	/**
	 * The '<em><b>COMMENT</b></em>' literal value.
	 */
	public static final int COMMENT_VALUE = 4;

	/**
	 * The '<em><b>SIGNATURE</b></em>' literal value.
	 */
	public static final int SIGNATURE_VALUE = 1;

	/**
	 * The '<em><b>SIGNATURE DATE</b></em>' literal value.
	 */
	public static final int SIGNATURE_DATE_VALUE = 2;

	/**
	 * The '<em><b>OPTION</b></em>' literal value.
	 */
	public static final int OPTION_VALUE = 3;

	/**
	 * The '<em><b>NONE</b></em>' literal value.
	 */
	public static final int NONE_VALUE = 0;

	/**
	 * An array of all the '<em><b>Mapped Field Attribute Type</b></em>' enumerators. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 */
	private static final MappedFieldAttributeType[] VALUES_ARRAY = new MappedFieldAttributeType[] { COMMENT, SIGNATURE,
			SIGNATURE_DATE, OPTION, NONE, };

	/**
	 * A public read-only list of all the '<em><b>Mapped Field Attribute Type</b></em>' enumerators. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public static final List<MappedFieldAttributeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Mapped Field Attribute Type</b></em>' literal with the specified
	 * literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public static MappedFieldAttributeType get(String literal) {
		// Scans in declaration order, not numeric order; literals are unique, so the order does
		// not change the result.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MappedFieldAttributeType result = VALUES_ARRAY[i];
			// Equals is called on each literal, so a null argument matches nothing and returns
			// null rather than throwing.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// An unknown literal gives null, where valueOf would throw IllegalArgumentException.
		return null;
	}

	/**
	 * Returns the '<em><b>Mapped Field Attribute Type</b></em>' literal with the specified name. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public static MappedFieldAttributeType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MappedFieldAttributeType result = VALUES_ARRAY[i];
			// Name and literal are the same text for every constant, so this and get(String)
			// return the same result.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Mapped Field Attribute Type</b></em>' literal with the specified
	 * integer value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public static MappedFieldAttributeType get(int value) {
		// Case labels use the VALUE constants, which must stay equal to the numbers passed to the
		// constructors above.
		switch (value) {
			case COMMENT_VALUE:
				return COMMENT;
			case SIGNATURE_VALUE:
				return SIGNATURE;
			case SIGNATURE_DATE_VALUE:
				return SIGNATURE_DATE;
			case OPTION_VALUE:
				return OPTION;
			case NONE_VALUE:
				return NONE;
		}
		// Any int outside 0 to 4 gives null.
		return null;
	}

	/**
	 * 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	private final int value;

	/**
	 * 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	private final String name;

	/**
	 * 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	private final String literal;

	/**
	 * Only this class can construct instances. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	private MappedFieldAttributeType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public int getValue() {
		return value;
	}

	/**
	 * 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	@Override
	public String toString() {
		// Returns the literal, so get(String) reverses toString for every constant.
		return literal;
	}

}
