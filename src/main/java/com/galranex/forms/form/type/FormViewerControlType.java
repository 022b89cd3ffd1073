/*
 * Output control that additionally stores the URI string of a generated form.
 */
package com.galranex.forms.form.type;

public interface FormViewerControlType extends OutputControlType {

	String getGeneratedFormUri();

	void setGeneratedFormUri(String value);

}
