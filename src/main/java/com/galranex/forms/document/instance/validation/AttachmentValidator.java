package com.galranex.forms.document.instance.validation;

import com.galranex.forms.submission.instance.ContentData;

/**
 *
 * This is the item AttachmentValidator
 *
 */
public interface AttachmentValidator {
	boolean validate();


	boolean validateContentType(String value);
	boolean validateUrl(String value);
	boolean validateName(String value);


	/**
	 * Validates the contentData property of instance Attachment
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateContentData(ContentData value);

	boolean validateTransient(boolean value);
}
