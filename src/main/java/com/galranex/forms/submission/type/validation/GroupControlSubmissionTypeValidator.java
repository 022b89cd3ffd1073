/*
 * Declares boolean checks for a GroupControlSubmissionType: validate() plus a check on its control
 * list.
 */
package com.galranex.forms.submission.type.validation;

import com.galranex.forms.submission.type.ControlSubmissionType;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.galranex.forms.submission.type.GroupControlSubmissionType}.
 */
public interface GroupControlSubmissionTypeValidator {
	boolean validate();

	boolean validateControlTypes(List<ControlSubmissionType> value);
	/**
	 * This overload takes a raw EList, while the one above takes a typed List.
	 */
	boolean validateControlTypes(EList value);
}
