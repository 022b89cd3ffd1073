/*
 * Declares boolean checks for an escalation instance: validate() for the whole object, and
 * per-property checks for its id, its EscalationType definition, its EscalationState and its
 * owning Activity.
 */
package com.galranex.forms.flow.instance.validation;

import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.EscalationState;
import com.galranex.forms.flow.type.EscalationType;

public interface EscalationValidator {
	public boolean validate();

	public boolean validateId(String value);

	public boolean validateType(EscalationType value);

	public boolean validateState(EscalationState value);

	public boolean validateActivity(Activity value);
	
} // EscalationValidator
