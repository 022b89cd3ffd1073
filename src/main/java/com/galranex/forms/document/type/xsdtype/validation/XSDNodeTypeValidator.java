/*
 * Declares a validator with a general boolean check and one for an XSDComponent.
 */
package com.galranex.forms.document.type.xsdtype.validation;

import org.eclipse.xsd.XSDComponent;

public interface XSDNodeTypeValidator {
	boolean validate();
	boolean validateXsdComponent(XSDComponent xsdComponent);
}
