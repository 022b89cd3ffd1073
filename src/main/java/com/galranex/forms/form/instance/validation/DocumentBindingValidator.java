/*
 * Declares boolean checks for a document binding, with a whole-object validate() and separate
 * checks for the form and the document it links.
 */
package com.galranex.forms.form.instance.validation;

import com.galranex.forms.document.instance.Document;
import com.galranex.forms.form.instance.Form;

public interface DocumentBindingValidator {
	boolean validate();
	boolean validateForm(Form value);

	boolean validateDocument(Document value);

}
