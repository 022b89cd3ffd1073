/*
 * Subtype of IllegalArgumentException that only passes its message on.
 */
package com.galranex.forms.form.instance.util;

public class IllegalMinOccursArgumentException extends IllegalArgumentException {

	public IllegalMinOccursArgumentException(String s) {
		super(s);
	}
	
}
