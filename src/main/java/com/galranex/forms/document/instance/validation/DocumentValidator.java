/*
 * Declares boolean checks for a document, one overall and one per property: the root element, the
 * rules, the resource, and the element and attribute form defaults.
 */
package com.galranex.forms.document.instance.validation;

import com.galranex.forms.document.instance.DocumentRule;
import com.galranex.forms.document.instance.Element;
import com.galranex.forms.document.instance.Resource;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xsd.XSDForm;

/**
 *
 * This is the item DocumentValidator
 *
 */
public interface DocumentValidator {
	boolean validate();


	boolean validateRootElement(Element value);


	/**
	 * Validates the rules of the document.
	 */
	boolean validateRules(List<DocumentRule> values);

	/**
	 * Overload that takes a raw EMF list instead of the typed rule list above.
	 */
	boolean validateRules(EList values);

	boolean validateResource(Resource value);

	/**
	 * The form defaults use the XSDForm type from the Eclipse XSD library.
	 */
	boolean validateElementFormDefault(XSDForm value);

	boolean validateAttributeFormDefault(XSDForm value);
}
