/*
 * Declares boolean checks for a form's initial state: its state string, removed ids (List or raw
 * EList), error flag, error title, description and URL, and generated flag.
 */
package com.galranex.forms.form.instance.validation;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface InitialStateValidator {
	boolean validate();

	boolean validateState(String value);
	boolean validateRemovedIds(List<String> value);
	boolean validateRemovedIds(EList value);

	boolean validateError(boolean value);

	boolean validateErrorTitle(String value);

	boolean validateErrorDescription(String value);

	boolean validateErrorUrl(String value);

	boolean validateGenerated(boolean value);
}
