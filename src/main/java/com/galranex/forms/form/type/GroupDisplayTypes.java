/*
 * Eight group display kinds as an EMF Enumerator with integer values 0 to 7 and identical names
 * and literals. Static lookups turn a stored literal, name or integer back into a constant and
 * return null when none matches. toString returns the literal, keeping string round trips
 * consistent.
 */
package com.galranex.forms.form.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum GroupDisplayTypes implements Enumerator {

	SECTION_LITERAL(0, "Section", "Section"),
	GROUP_LITERAL(1, "Group", "Group"),
	ADDRESS_LITERAL(2, "Address", "Address"),
	REPEAT_LITERAL(3, "Repeat", "Repeat"),
	TABS_LITERAL(4, "Tabs", "Tabs"),
	PANEL_LITERAL(5, "Panel", "Panel"),
	TAB_LITERAL(6, "Tab", "Tab"),
	TABLE_LITERAL(7, "Table", "Table");

	public static final int SECTION = 0;

	public static final int GROUP = 1;

	public static final int ADDRESS = 2;

	public static final int REPEAT = 3;

	public static final int TABS = 4;

	public static final int PANEL = 5;

	public static final int TAB = 6;

	public static final int TABLE = 7;

	/**
	 * Declaration order equals value order, so VALUES.get(7) is TABLE_LITERAL.
	 */
	private static final GroupDisplayTypes[] VALUES_ARRAY = new GroupDisplayTypes[] { SECTION_LITERAL, GROUP_LITERAL,
			ADDRESS_LITERAL, REPEAT_LITERAL, TABS_LITERAL, PANEL_LITERAL, TAB_LITERAL, TABLE_LITERAL, };

	public static final List<GroupDisplayTypes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Singular and plural are distinct literals: "Tab" returns TAB_LITERAL and "Tabs" returns
	 * TABS_LITERAL, while a trailing space or different case returns null.
	 */
	public static GroupDisplayTypes get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			GroupDisplayTypes result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Scans by name; since names equal literals, it agrees with get(String) for every input.
	 */
	public static GroupDisplayTypes getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			GroupDisplayTypes result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Value 4 gives TABS_LITERAL and 6 gives TAB_LITERAL; 8 or above, or any negative value,
	 * returns null.
	 */
	public static GroupDisplayTypes get(int value) {
		switch (value) {
		case SECTION:
			return SECTION_LITERAL;
		case GROUP:
			return GROUP_LITERAL;
		case ADDRESS:
			return ADDRESS_LITERAL;
		case REPEAT:
			return REPEAT_LITERAL;
		case TABS:
			return TABS_LITERAL;
		case PANEL:
			return PANEL_LITERAL;
		case TAB:
			return TAB_LITERAL;
		case TABLE:
			return TABLE_LITERAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	GroupDisplayTypes(int value, String name, String literal) {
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
	 * Because get(String) compares against this literal, get(x.toString()) returns x for every
	 * constant.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
