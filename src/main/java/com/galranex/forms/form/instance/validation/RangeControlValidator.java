/*
 * Declares only a no-argument validate() check for a range control.
 */
package com.galranex.forms.form.instance.validation;

public interface RangeControlValidator {
	boolean validate();
}
