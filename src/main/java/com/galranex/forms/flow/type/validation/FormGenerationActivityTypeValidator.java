package com.galranex.forms.flow.type.validation;

import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.document.type.FormDocumentType;

import java.util.List;

/**
 * Checks for form generation activities. The document type and its list of mappings are checked by
 * separate methods, each returning true when the value is valid.
 */
public interface FormGenerationActivityTypeValidator {
	
	/**
	 * Validates the formDocumentType property of an instance of '{@link com.galranex.forms.flow.type.FormGenerationActivityType <em>Form Generation Activity Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateFormDocumentType(FormDocumentType formDocumentType);

	
	/**
	 * Validates the formGenerationMappings property of an instance of '{@link com.galranex.forms.flow.type.FormGenerationActivityType <em>Form Generation Activity Type</em>}'.
	 * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
	 */
	public boolean validateFormGenerationMappings(List<FormGenerationMapping> formDocumentMappings);
	
  /**
   * Checks the activity as a whole, beyond the two single-property checks.
   */
  public boolean validate();
}
