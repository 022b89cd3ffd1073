/*
 * Eighteen text display kinds as an EMF Enumerator, each with an int code from 0 to 17 and a name
 * equal to its literal. The string lookups scan VALUES_ARRAY in order, and get(int) switches on
 * the code constants. Every lookup returns null on no match, so callers must handle null before
 * using the result.
 */
package com.galranex.forms.form.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum TextDisplayTypes implements Enumerator {
	/**
	 * Each constructor's first argument must equal the matching int constant below, because
	 * get(int) relies on that pairing. For example, PASSWORD_LITERAL is built with 17 and PASSWORD
	 * is 17.
	 */
	TEXT_LITERAL(0, "Text", "Text"), TEXT_AREA_LITERAL(1, "TextArea", "TextArea"), MONEY_LITERAL(2, "Money", "Money"), TIME_LITERAL(3, "Time", "Time"), DATE_LITERAL(4, "Date", "Date"), EMAIL_LITERAL(5, "EMail", "EMail"), PHONE_LITERAL(
			6, "Phone", "Phone"), NUMBER_LITERAL(7, "Number", "Number"), MESSAGE_LITERAL(8, "Message", "Message"), QUANTITY_LITERAL(9, "Quantity", "Quantity"), EDITOR_LITERAL(
			10, "Editor", "Editor"), CREDIT_CARD_LITERAL(11, "CreditCard", "CreditCard"), LABEL_LITERAL(12, "Label", "Label"), DATE_TIME_LITERAL(13, "DateTime",
			"DateTime"), SIGNATURE_LITERAL(14, "Signature", "Signature"), PAGE_BREAK_LITERAL(15, "PageBreak", "PageBreak"), COMBO_BOX_LITERAL(16, "ComboBox",
			"ComboBox"), PASSWORD_LITERAL(17, "Password", "Password");

	/**
	 * These codes are the switch labels in get(int); adding a display kind needs a new code, a
	 * VALUES_ARRAY entry and a switch case, or some lookups will miss it.
	 */
	public static final int TEXT = 0;
	public static final int TEXT_AREA = 1;
	public static final int MONEY = 2;
	public static final int TIME = 3;
	public static final int DATE = 4;
	public static final int EMAIL = 5;
	public static final int PHONE = 6;
	public static final int NUMBER = 7;
	public static final int MESSAGE = 8;
	public static final int QUANTITY = 9;
	public static final int EDITOR = 10;
	public static final int CREDIT_CARD = 11;
	public static final int LABEL = 12;
	public static final int DATE_TIME = 13;
	public static final int SIGNATURE = 14;
	public static final int PAGE_BREAK = 15;
	public static final int COMBO_BOX = 16;
	public static final int PASSWORD = 17;

	/**
	 * Holds all eighteen constants in declaration order and backs both VALUES and the linear
	 * string searches.
	 */
	private static final TextDisplayTypes[] VALUES_ARRAY = new TextDisplayTypes[] { TEXT_LITERAL, TEXT_AREA_LITERAL, MONEY_LITERAL, TIME_LITERAL, DATE_LITERAL,
			EMAIL_LITERAL, PHONE_LITERAL, NUMBER_LITERAL, MESSAGE_LITERAL, QUANTITY_LITERAL, EDITOR_LITERAL, CREDIT_CARD_LITERAL, LABEL_LITERAL, DATE_TIME_LITERAL,
			SIGNATURE_LITERAL, PAGE_BREAK_LITERAL, COMBO_BOX_LITERAL, PASSWORD_LITERAL };

	/**
	 * Read-only view; mutating calls throw UnsupportedOperationException.
	 */
	public static final List<TextDisplayTypes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares toString, which returns the literal, with exact case: "EMail" finds EMAIL_LITERAL,
	 * but "Email" or null returns null.
	 */
	public static TextDisplayTypes get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TextDisplayTypes result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Every name equals its literal, so for any input this returns what get(String) returns, for
	 * example "CreditCard" gives CREDIT_CARD_LITERAL.
	 */
	public static TextDisplayTypes getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TextDisplayTypes result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Codes 0 to 17 map to constants: 17 gives PASSWORD_LITERAL and 0 gives TEXT_LITERAL, while 18
	 * or -1 returns null.
	 */
	public static TextDisplayTypes get(int value) {
		switch (value) {
		case TEXT:
			return TEXT_LITERAL;
		case TEXT_AREA:
			return TEXT_AREA_LITERAL;
		case MONEY:
			return MONEY_LITERAL;
		case TIME:
			return TIME_LITERAL;
		case DATE:
			return DATE_LITERAL;
		case EMAIL:
			return EMAIL_LITERAL;
		case PHONE:
			return PHONE_LITERAL;
		case NUMBER:
			return NUMBER_LITERAL;
		case MESSAGE:
			return MESSAGE_LITERAL;
		case QUANTITY:
			return QUANTITY_LITERAL;
		case EDITOR:
			return EDITOR_LITERAL;
		case CREDIT_CARD:
			return CREDIT_CARD_LITERAL;
		case LABEL:
			return LABEL_LITERAL;
		case DATE_TIME:
			return DATE_TIME_LITERAL;
		case SIGNATURE:
			return SIGNATURE_LITERAL;
		case PAGE_BREAK:
			return PAGE_BREAK_LITERAL;
		case COMBO_BOX:
			return COMBO_BOX_LITERAL;
		case PASSWORD:
			return PASSWORD_LITERAL;

		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private TextDisplayTypes(int value, String name, String literal) {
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
	 * Returns the literal, which get(String) matches against.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
