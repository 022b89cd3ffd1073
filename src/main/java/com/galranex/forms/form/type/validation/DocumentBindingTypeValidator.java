/*
 * Declares boolean checks for a document binding type's form type and document type, plus a
 * no-argument validate.
 */
package com.galranex.forms.form.type.validation;

import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.form.type.FormType;

/**
 * A validator interface for {@link com.galranex.forms.form.type.DocumentBindingType}.
 */
public interface DocumentBindingTypeValidator
{
  boolean validate();

  boolean validateFormType(FormType value);
  boolean validateDocumentType(DocumentType value);
}
