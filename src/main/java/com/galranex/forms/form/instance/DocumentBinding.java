/*
 * Declares a binding that links a form, which can be set, to a document, which can only be read.
 */
package com.galranex.forms.form.instance;

import com.galranex.forms.document.instance.Document;

/**
 * The root binding of a form to one of its documents.
 */
public interface DocumentBinding extends Binding {
	Form getForm();

	void setForm(Form value);

	Document getDocument();
}
