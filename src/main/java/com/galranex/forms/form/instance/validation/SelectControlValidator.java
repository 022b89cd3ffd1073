/*
 * Declares boolean checks for a select control: its select items (List or raw EList), options,
 * comment value, options URL and the bind paths for option values and labels.
 */
package com.galranex.forms.form.instance.validation;

import com.galranex.forms.form.instance.SelectItem;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface SelectControlValidator {
	boolean validate();


	boolean validateSelectItems(List<SelectItem> value);

	/**
	 * An argument typed as EList resolves to this raw overload instead of the List<SelectItem>
	 * one.
	 */
	boolean validateSelectItems(EList value);

	boolean validateOptions(Object value);

	boolean validateCommentValue(String value);

	boolean validateOptionsUrl(String value);



	boolean validateOptionValueBindPath(String value);

	boolean validateOptionLabelBindPath(String value);
}
