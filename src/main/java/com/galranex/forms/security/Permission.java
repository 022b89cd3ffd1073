/*
 * Lists the permissions an ACL permission record can hold, each with an int value, a name and a
 * literal. It exposes the same three lookups as the other model enums, searching one private array
 * in declaration order. Unknown input returns null rather than throwing. The factory turns that
 * null into an IllegalArgumentException when it parses model text.
 */
package com.galranex.forms.security;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Permissions an ACL entry can grant on a resource.
 */
public enum Permission implements Enumerator {
	NO(0, "NO", "NO"),

	SUBMISSION_VIEW(1, "SUBMISSION_VIEW", "SUBMISSION_VIEW"),

	SUBMISSION_EDIT(2, "SUBMISSION_EDIT", "SUBMISSION_EDIT"),

	FORM_EDIT(3, "FORM_EDIT", "FORM_EDIT"),

	FORM_USE(4, "FORM_USE", "FORM_USE"),

	APPLICATION_DELETE(5, "APPLICATION_DELETE", "APPLICATION_DELETE"),

	APPLICATION_EDIT(6, "APPLICATION_EDIT", "APPLICATION_EDIT"),

	FLOW_AUDIT_VIEW(7, "FLOW_AUDIT_VIEW", "FLOW_AUDIT_VIEW"),

	FORM_PUBLISH(8, "FORM_PUBLISH", "FORM_PUBLISH"),

	TENANT_ADMIN(9, "TENANT_ADMIN", "TENANT_ADMIN"),

	ADMIN(10, "ADMIN", "ADMIN"),

	OWNER(11, "OWNER", "OWNER");

	/**
	 * These codes belong to this enum only and do not line up with Operation's codes past 2. Here
	 * 3 is FORM_EDIT, while Operation's 3 is AUDIT_VIEW. Both enums give 6 to an edit constant,
	 * but the names differ: APPLICATION_EDIT here and EDIT there. Only the names and the shared
	 * codes for SUBMISSION_VIEW and SUBMISSION_EDIT coincide.
	 */
	public static final int NO_VALUE = 0;
	public static final int SUBMISSION_VIEW_VALUE = 1;
	public static final int SUBMISSION_EDIT_VALUE = 2;
	public static final int FORM_EDIT_VALUE = 3;
	public static final int FORM_USE_VALUE = 4;
	public static final int APPLICATION_DELETE_VALUE = 5;
	public static final int APPLICATION_EDIT_VALUE = 6;
	public static final int FLOW_AUDIT_VIEW_VALUE = 7;
	public static final int FORM_PUBLISH_VALUE = 8;
	public static final int TENANT_ADMIN_VALUE = 9;
	public static final int ADMIN_VALUE = 10;
	public static final int OWNER_VALUE = 11;

	/**
	 * Declaration order matches the int codes, so VALUES.get(n) equals get(n) for n from 0 to 11.
	 */
	private static final Permission[] VALUES_ARRAY = new Permission[] { NO, SUBMISSION_VIEW, SUBMISSION_EDIT, FORM_EDIT, FORM_USE, APPLICATION_DELETE, APPLICATION_EDIT, FLOW_AUDIT_VIEW, FORM_PUBLISH, TENANT_ADMIN, ADMIN, OWNER, };

	public static final List<Permission> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches the exact literal returned by toString(), so the comparison is case-sensitive. Both
	 * get("admin") and get(null) return null.
	 */
	public static Permission get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Permission result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Gives the same result as the literal lookup, because every constant's name equals its
	 * literal.
	 */
	public static Permission getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Permission result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Codes above 11 or below 0 return null, for example get(12).
	 */
	public static Permission get(int value) {
		switch (value) {
		case NO_VALUE:
			return NO;
		case SUBMISSION_VIEW_VALUE:
			return SUBMISSION_VIEW;
		case SUBMISSION_EDIT_VALUE:
			return SUBMISSION_EDIT;
		case FORM_EDIT_VALUE:
			return FORM_EDIT;
		case FORM_USE_VALUE:
			return FORM_USE;
		case APPLICATION_DELETE_VALUE:
			return APPLICATION_DELETE;
		case APPLICATION_EDIT_VALUE:
			return APPLICATION_EDIT;
		case FLOW_AUDIT_VIEW_VALUE:
			return FLOW_AUDIT_VIEW;
		case FORM_PUBLISH_VALUE:
			return FORM_PUBLISH;
		case TENANT_ADMIN_VALUE:
			return TENANT_ADMIN;
		case ADMIN_VALUE:
			return ADMIN;
		case OWNER_VALUE:
			return OWNER;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private Permission(int value, String name, String literal) {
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
	 * Returns the literal, which is what the literal lookup and the factory's conversion to text
	 * both use. Parsing the string returned here gives back the same constant.
	 */
	@Override
	public String toString() {
		return literal;
	}

}
