/*
 * Declares a whole-object validate() and boolean checks on an element type. They cover its
 * attribute types, display type and parent display type strings, label, and nillable flag.
 */
package com.galranex.forms.document.type.validation;

import com.galranex.forms.document.type.AttributeType;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Validator Interface for ElementType
 */
public interface ElementTypeValidator {

	boolean validate();
	
	boolean validateAttributeTypes(List<AttributeType> attributeTypes);

	/**
	 * Overload for a raw EMF EList of attribute types, picked over the List<AttributeType> form
	 * when the argument is declared as EList.
	 */
	boolean validateAttributeTypes(EList attributeTypes);

	boolean validateDisplayType(String displayType);

	boolean validateLabel(String label);

	boolean validateParentDisplayType(String parentDisplayType);

	boolean validateNillable(boolean nillable);
	
}
