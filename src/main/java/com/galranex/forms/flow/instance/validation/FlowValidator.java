/*
 * Declares boolean checks for a flow instance: validate() for the whole object, and per-property
 * checks for its storage wrapper, current activity and submission id. The activity list has two
 * overloads, one for a typed List<Activity> and one for a raw EMF EList.
 */
package com.galranex.forms.flow.instance.validation;

import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.storage.FlowWrapper;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface FlowValidator {
	public boolean validate();

	public boolean validateWrapper(FlowWrapper value);

	public boolean validateActivities(List<Activity> value);

	public boolean validateActivities(EList value);

	public boolean validateCurrent(Activity value);

	public boolean validateSubmissionId(String value);
	
} // FlowValidator
