/*
 * Declares boolean checks for a FormSubmissionType: validate() for the whole object, then one
 * method per field. The fields are strings, dates, a boxed version number, a boxed deleted flag,
 * the control list and boolean flags.
 */
package com.galranex.forms.submission.type.validation;

import com.galranex.forms.submission.type.ControlSubmissionType;

import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.galranex.forms.submission.type.FormSubmissionType}.
 */
public interface FormSubmissionTypeValidator {
	boolean validate();

	boolean validateId(String value);
	boolean validateName(String value);
	boolean validateDescription(String value);
	boolean validateCreated(Date value);
	boolean validateTenantId(String value);
	boolean validateOwnerId(String value);
	boolean validateApplicationId(String value);
	boolean validateApplicationName(String value);
	boolean validateFormTypeId(String value);
	/**
	 * The version is a boxed Integer and the deleted flag below a boxed Character, so either can
	 * be passed as null.
	 */
	boolean validateFormTypeVersion(Integer value);
	boolean validateControlTypes(List<ControlSubmissionType> value);
	/**
	 * This overload takes a raw EList, while the one above takes a typed
	 * List<ControlSubmissionType>.
	 */
	boolean validateControlTypes(EList value);
	boolean validateDeleted(Character value);
	boolean validateKey1Name(String value);
	boolean validateKey2Name(String value);
	boolean validateKey3Name(String value);
	boolean validateKey4Name(String value);
	boolean validateKey5Name(String value);
	boolean validateShowInTaskList(boolean value);
	boolean validateSso_prohibited(boolean value);
	boolean validatePrivateAuditLog(boolean value);
	boolean validateOwnerUuid(String value);
}
