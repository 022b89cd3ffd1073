/*
 * A control type that adds nothing beyond ControlType.
 */
package com.galranex.forms.form.type;

public interface RichTextareaControlType extends ControlType {
	
}
