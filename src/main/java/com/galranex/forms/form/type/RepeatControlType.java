/*
 * A group control type that declares no members of its own.
 */
package com.galranex.forms.form.type;

public interface RepeatControlType extends GroupControlType {
	
}
