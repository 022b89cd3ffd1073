/*
 * Output control adding one boolean flag for opening in a new window.
 */
package com.galranex.forms.form.type;

public interface LinkControlType extends OutputControlType {

	boolean isNewWindow();

	void setNewWindow(boolean value);

}
