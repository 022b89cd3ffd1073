/*
 * Declares two boolean checks for a control template: one for the whole object and one for its
 * display type.
 */
package com.galranex.forms.template.instance.validation;

public interface ControlTemplateValidator
{
    boolean validate();

    boolean validateDisplayType(String value);
}
