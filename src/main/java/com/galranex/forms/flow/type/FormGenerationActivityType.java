/*
 * Defines an activity that generates a document from a FormDocumentType, using a list of
 * FormGenerationMapping entries; only the list getter is declared, so mappings are changed through
 * that list.
 */
package com.galranex.forms.flow.type;

import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.document.type.FormDocumentType;

import java.util.List;

public interface FormGenerationActivityType extends ActivityType {

	public FormDocumentType getFormDocumentType();

	public void setFormDocumentType(FormDocumentType value);

	public List<FormGenerationMapping> getFormGenerationMappings();

}// FormGenerationActivityType
