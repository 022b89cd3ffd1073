/*
 * A Node that carries one string value, read through getValue and set through setValue.
 */
package com.galranex.forms.document.instance;

public interface Value extends Node {

	String getValue();
	void setValue(String value);

	String getValue_2();

}
