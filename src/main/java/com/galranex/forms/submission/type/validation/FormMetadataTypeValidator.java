/*
 * Declares boolean checks for a FormMetadataType: validate() for the whole object, then one method
 * per field.
 */
package com.galranex.forms.submission.type.validation;

import java.util.Date;

/**
 * A validator interface for {@link com.galranex.forms.submission.type.FormMetadataType}.
 */
public interface FormMetadataTypeValidator {
	boolean validate();

	boolean validateId(String value);
	boolean validateDeployState(String value);
	boolean validateTenantId(String value);
	boolean validateOwnerId(String value);
	boolean validateApplicationId(String value);
	/**
	 * The deleted flag is a boxed Character, so a null value can be passed.
	 */
	boolean validateDeleted(Character value);
	boolean validateName(String value);
	boolean validateUpdated(Date value);
	boolean validateFormTypeId(String value);
}
