/*
 * Lists the HTTP methods a resource type uses for reading and writing, as an EMF enumerator. Each
 * member carries an int value, a name and a literal, and the three are equal apart from the int. A
 * member can be found by literal, by name or by value, and each lookup returns null on a miss.
 */
package com.galranex.forms.document.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The HTTP methods used to read and write the resource of a document.
 */
public enum HttpMethods implements Enumerator {
	/**
	 * NULL_LITERAL is a real member with value 0. It is not Java null, so a resource can hold it
	 * as an explicit "no method".
	 */
	NULL_LITERAL(0, "NULL", "NULL"),

	POST_LITERAL(1, "POST", "POST"),

	PUT_LITERAL(2, "PUT", "PUT"),

	DELETE_LITERAL(3, "DELETE", "DELETE"),

	GET_LITERAL(4, "GET", "GET"),

	POST_URLENCODED_LITERAL(5, "POST_URLENCODED", "POST_URLENCODED");

	/**
	 * These ints must match the values passed to the constructors, because get(int) uses them as
	 * case labels. For example, get(POST_URLENCODED) returns POST_URLENCODED_LITERAL since both
	 * use 5.
	 */
	public static final int NULL = 0;
	public static final int POST = 1;
	public static final int PUT = 2;
	public static final int DELETE = 3;
	public static final int GET = 4;
	public static final int POST_URLENCODED = 5;

	/**
	 * The loops in get(String) and getByName walk this array in order. Keep it in step with the
	 * declared members.
	 */
	private static final HttpMethods[] VALUES_ARRAY = new HttpMethods[] { NULL_LITERAL, POST_LITERAL, PUT_LITERAL, DELETE_LITERAL, GET_LITERAL, POST_URLENCODED_LITERAL, };

	public static final List<HttpMethods> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on toString(), which is the literal. get("GET") returns GET_LITERAL, while
	 * get("get") and get(null) return null because the comparison is exact.
	 */
	public static HttpMethods get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			HttpMethods result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches on the name field. Names equal literals here, so this gives the same answers as
	 * get(String).
	 */
	public static HttpMethods getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			HttpMethods result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values outside 0 to 5, for example 6 or -1, fall out of the switch and return null.
	 */
	public static HttpMethods get(int value) {
		switch (value) {
		case NULL:
			return NULL_LITERAL;
		case POST:
			return POST_LITERAL;
		case PUT:
			return PUT_LITERAL;
		case DELETE:
			return DELETE_LITERAL;
		case GET:
			return GET_LITERAL;
		case POST_URLENCODED:
			return POST_URLENCODED_LITERAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private HttpMethods(int value, String name, String literal) {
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
