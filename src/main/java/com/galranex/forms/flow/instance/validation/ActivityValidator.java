/*
 * Declares boolean checks for an activity instance: validate() for the whole object, plus one
 * validateX method per property that takes a candidate value of that property's type. The
 * properties include the owning Flow, the next and previous activities, reset date, performer,
 * anonymity, button labels and the escalation list. No implementation or order of calls is fixed
 * here.
 */
package com.galranex.forms.flow.instance.validation;

import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.Escalation;
import com.galranex.forms.flow.instance.Flow;

import java.util.Date;
import java.util.List;

public interface ActivityValidator {
	public boolean validate();

	public boolean validateFlow(Flow value);

	public boolean validateNext(Activity value);

	public boolean validatePrevious(Activity value);

	public boolean validateIgnoreRole(boolean value);

	public boolean validateSkipped(boolean value);

	public boolean validateResetDate(Date value);

	public boolean validateReset(boolean value);

	public boolean validatePerformedBy(String value);

	public boolean validateAnonymous(boolean value);

	public boolean validateButtonLabel(String value);

	public boolean validateEscalations(List<Escalation> value);

	public boolean validateButtonLabelSave(String value);
	
} // ActivityValidator
