/*
 * Extends Wrapper with a FormType get and set pair, plus a getter, with no setter, for a
 * DocumentWrapper list.
 */
package com.galranex.forms.storage;

import com.galranex.forms.form.type.FormType;

import java.util.List;

public interface FormTypeWrapper extends Wrapper
{
	FormType getFormType();
	void setFormType(FormType value);

	List<DocumentWrapper> getDocuments();
}
