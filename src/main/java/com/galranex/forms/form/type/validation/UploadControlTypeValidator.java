/*
 * Declares validate() plus boolean checks of upload settings: int file counts and size, a
 * multiple-disabled flag, string lists and an attachment name.
 */
package com.galranex.forms.form.type.validation;

import java.util.List;

public interface UploadControlTypeValidator {
	boolean validate();

	boolean validateMinFiles(int value);

	boolean validateMaxFiles(int value);

	boolean validateMaxSize(int value);

	boolean validateMultipleDisabled(boolean value);

	boolean validateContentTypes(List<String> value);

	boolean validateExtensions(List<String> value);

	boolean validateAttachmentName(String value);
}
