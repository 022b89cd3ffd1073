/*
 * Declares validate() and a schemas check overloaded for typed and raw lists.
 */
package com.galranex.forms.user.validation;

import com.galranex.forms.storage.SchemaWrapper;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.galranex.forms.user.SchemaContainer}.
 */
public interface SchemaContainerValidator {
	boolean validate();

	boolean validateSchemas(List<SchemaWrapper> value);

	/**
	 * The raw EList parameter carries no element type, unlike the List<SchemaWrapper> overload.
	 */
	boolean validateSchemas(EList value);
}
