/*
 * Declares an overall validate() check, plus checks for a candidate current State object and for a
 * state given as a String.
 */
package com.galranex.forms.flow.instance.validation;

import com.galranex.forms.flow.instance.State;

public interface StatefulValidator {
	public boolean validate();

	public boolean validateCurrentState(State value);

	public boolean validateState(String value);
	
} // StatefulValidator
