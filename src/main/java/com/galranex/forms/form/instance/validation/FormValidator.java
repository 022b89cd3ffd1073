/*
 * Declares the checks for a form: a no-argument validate() plus one boolean check per property,
 * each given the candidate value, covering rules, document bindings, the root controls, lifecycle
 * flags, defaults, initial state and submission id.
 */
package com.galranex.forms.form.instance.validation;

import com.galranex.forms.form.instance.DocumentBinding;
import com.galranex.forms.form.instance.FormRule;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.InitialState;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface FormValidator {
	boolean validate();


	boolean validateRules(List<FormRule> value);

	boolean validateRules(EList value);


	boolean validateRootControl(GroupControl value);

	/**
	 * Both document-binding overloads exist; an EList argument picks the raw EList form, any other
	 * List the typed one.
	 */
	boolean validateDocumentBinding(List<DocumentBinding> value);
	boolean validateDocumentBinding(EList value);

	boolean validateLoad(boolean value);

	boolean validatePreload(boolean value);

	boolean validateUnload(boolean value);

	boolean validateRulesDisabled(boolean value);

	boolean validateUseDefaults(boolean value);


	boolean validateInitialState(InitialState value);

	boolean validateSubmissionId(String value);


	/**
	 * Phone and tablet root groups are checked separately from the main root control.
	 */
	boolean validatePhoneRootControl(GroupControl value);


	boolean validateTabletRootControl(GroupControl value);

	boolean validatePositionUpdated(boolean value);

	boolean validateEditing(boolean value);

	boolean validateActivate(boolean value);

	boolean validateDeactivate(boolean value);
}
