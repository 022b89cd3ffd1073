/*
 * Declares a check of the whole object and a check of EObject lists, taken as a typed List or a
 * raw EList.
 */
package com.galranex.forms.core.validation;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface EObjectCollectionValidator {
    boolean validate();


    boolean validateEObjects(List<EObject> value);
    boolean validateEObjects(EList value);
}
