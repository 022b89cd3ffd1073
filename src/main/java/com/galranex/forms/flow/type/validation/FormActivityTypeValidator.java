package com.galranex.forms.flow.type.validation;

import com.galranex.forms.storage.FormTypeWrapper;

/**
 * Checks for form activity types. validate checks constraints that span several properties. The
 * other methods each check one property: the form type wrapper, the reject settings and labels,
 * and the button label. Each returns true when the value is valid.
 */
public interface FormActivityTypeValidator  {
	/**
	 * Validates a <em>compound constraint</em> of an instance of '{@link com.galranex.forms.flow.type.FormActivityType <em>Form Activity Type</em>}'.
	 */
	public boolean validate();

	
	/**
	 * Validates the formType property of an instance of '{@link com.galranex.forms.flow.type.FormActivityType <em>Form Activity Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateFormType(FormTypeWrapper value);

	
	/**
	 * Validates the rejectButtonLabel property of an instance of '{@link com.galranex.forms.flow.type.FormActivityType <em>Form Activity Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateRejectButtonLabel(String value);

	
	/**
	 * Validates the rejectable property of an instance of '{@link com.galranex.forms.flow.type.FormActivityType <em>Form Activity Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateRejectable(boolean value);

	
	/**
	 * Validates the rejectableTo property of an instance of '{@link com.galranex.forms.flow.type.FormActivityType <em>Form Activity Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateRejectableTo(boolean value);

	
	/**
	 * Validates the rejectEmailSubject property of an instance of '{@link com.galranex.forms.flow.type.FormActivityType <em>Form Activity Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateRejectEmailSubject(String value);

	
	/**
	 * Validates the rejectEmailMessage property of an instance of '{@link com.galranex.forms.flow.type.FormActivityType <em>Form Activity Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateRejectEmailMessage(String value);

	
	/**
	 * Validates the buttonLabel property of an instance of '{@link com.galranex.forms.flow.type.FormActivityType <em>Form Activity Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateButtonLabel(String value);

	
}
