/*
 * Holds one shared string constant, named as the root control's id.
 */
package com.galranex.forms.form.instance.util;

public class FormInstanceUtil {
	public static final String ROOT_CONTROL_ID = "root-control";
}
