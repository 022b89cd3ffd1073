/*
 * Declares boolean checks for a form template's wizard flag and its language list, with overloads
 * for List<String> and a raw EList.
 */
package com.galranex.forms.template.instance.validation;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface FormTemplateValidator
{
    boolean validate();

    boolean validateShowInWizard(boolean value);
    boolean validateLanguages(List<String> value);
    boolean validateLanguages(EList value);
}
