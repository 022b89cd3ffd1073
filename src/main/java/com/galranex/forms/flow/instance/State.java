package com.galranex.forms.flow.instance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '
 * <em><b>State</b></em>', unless
 * the enumeration has a type other than <code>int</code>, in which case there is
 * no such representation
 * 
 * 
 *         {@generated}
 * @see com.galranex.forms.flow.instance.FlowPackage#getState()
 * @model
 */
public enum State implements Enumerator {

	/**
	 * The '<em><b>NOTREADY</b></em>' literal object.
	 * <p>
	 * If the meaning of '<em><b>NOTREADY</b></em>' literal object
	 * isn't clear, there really should be more of a description here...
	 * </p>
	 * 
	 * @see #NOTREADY
	 * 
	 */
	NOTREADY_LITERAL(0, "NOTREADY", "NOTREADY"),

	/**
	 * The '<em><b>RUNNABLE</b></em>' literal object.
	 * <p>
	 * If the meaning of '<em><b>RUNNABLE</b></em>' literal object
	 * isn't clear, there really should be more of a description here...
	 * </p>
	 * 
	 * @see #RUNNABLE
	 * 
	 */
	RUNNABLE_LITERAL(1, "RUNNABLE", "RUNNABLE"),

	/**
	 * The '<em><b>RUNNING</b></em>' literal object.
	 * <p>
	 * If the meaning of '<em><b>RUNNING</b></em>' literal object
	 * isn't clear, there really should be more of a description here...
	 * </p>
	 * 
	 * @see #RUNNING
	 * 
	 */
	RUNNING_LITERAL(2, "RUNNING", "RUNNING"),

	/**
	 * The '<em><b>COMPLETE</b></em>' literal object.
	 * <p>
	 * If the meaning of '<em><b>COMPLETE</b></em>' literal object
	 * isn't clear, there really should be more of a description here...
	 * </p>
	 * 
	 * @see #COMPLETE
	 * 
	 */
	COMPLETE_LITERAL(3, "COMPLETE", "COMPLETE"),

	/**
	 * The '<em><b>ERROR</b></em>' literal object.
	 * <p>
	 * If the meaning of '<em><b>ERROR</b></em>' literal object
	 * isn't clear, there really should be more of a description here...
	 * </p>
	 * 
	 * @see #ERROR
	 * 
	 */
	ERROR_LITERAL(4, "ERROR", "ERROR");

	/**
	 * <p>
	 * If the meaning of '<em><b>NOTREADY</b></em>' literal object
	 * isn't clear, there really should be more of a description here...
	 * </p>
	 *
	 */
	public static final int NOTREADY = 0;

    /**
     * <p>
	 * If the meaning of '<em><b>RUNNABLE</b></em>' literal object
	 * isn't clear, there really should be more of a description here...
	 * </p>
     */
    public static final int RUNNABLE = 1;

    /**
     * <p>
	 * If the meaning of '<em><b>RUNNING</b></em>' literal object
	 * isn't clear, there really should be more of a description here...
	 * </p>
     */
    public static final int RUNNING = 2;

    /**
     * <p>
	 * If the meaning of '<em><b>COMPLETE</b></em>' literal object
	 * isn't clear, there really should be more of a description here...
	 * </p>
     */
    public static final int COMPLETE = 3;

    /**
     * <p>
	 * If the meaning of '<em><b>ERROR</b></em>' literal object
	 * isn't clear, there really should be more of a description here...
	 * </p>
     */
    public static final int ERROR = 4;

    /**
	 * An array of all the '
	 * <em><b>State</b></em>' enumerators. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	private static final State[] VALUES_ARRAY = new State[] { NOTREADY_LITERAL,
			RUNNABLE_LITERAL, RUNNING_LITERAL, COMPLETE_LITERAL, ERROR_LITERAL };

	/**
	 * A public read-only list of all the ' 
	 * <em><b>State</b></em>' enumerators. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final List<State> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>State</b></em>' literal with the specified literal
	 * value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param literal
	 *            the literal.
	 * @return the matching enumerator or null.
	 */
	public static State get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			State result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>State</b></em>' literal with the specified name.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param name
	 *            the name.
	 * @return the matching enumerator or null.
	 */
	public static State getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			State result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>State</b></em>' literal with the specified integer
	 * value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the value.
	 * @return the matching enumerator or null.
	 */
	public static State get(int value) {
		switch (value) {
		case NOTREADY:
			return NOTREADY_LITERAL;
		case RUNNABLE:
			return RUNNABLE_LITERAL;
		case RUNNING:
			return RUNNING_LITERAL;
		case COMPLETE:
			return COMPLETE_LITERAL;
		case ERROR:
			return ERROR_LITERAL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	private State(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * the value of the enumerator
	 */
	private final int value;

	/**
	 * the name of the enumerator
	 */
	private final String name;

	/**
	 * the literal value of the enumerator
	 */
	private final String literal;

	/**
	 * Returns the literal value of the enumerator, which is its string
	 * representation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	@Override
	public String toString() {
		return literal;
	}

	/**
	 * Returns the integer value of the enumerator. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the enumerator. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string
	 * representation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public String getLiteral() {
		return literal;
	}

}
