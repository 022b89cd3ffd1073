/*
 * Declares boolean checks for a node's parent, valid flag, namespace, minimum occurrence count and
 * proxy flag.
 */
package com.galranex.forms.document.instance.validation;

import com.galranex.forms.document.instance.Node;

/**
 *
 * This is the item NodeValidator
 *
 */
public interface NodeValidator {
	boolean validate();


	boolean validateParent(Node value);

	boolean validateValid(boolean value);

	boolean validateNamespace(String value);

	/**
	 * The count arrives as a short.
	 */
	boolean validateMinOccurs(short value);

	boolean validateProxy(boolean value);
}
