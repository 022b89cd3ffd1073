/*
 * Binding that also holds a form type reference and exposes a read-only document type.
 */
package com.galranex.forms.form.type;

import com.galranex.forms.document.type.DocumentType;

public interface DocumentBindingType extends BindingType {

	FormType getFormType();

	void setFormType(FormType value);

	DocumentType getDocumentType();

}
