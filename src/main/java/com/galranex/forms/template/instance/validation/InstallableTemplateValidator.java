/*
 * Declares boolean checks for an installable template's public and available flags.
 */
package com.galranex.forms.template.instance.validation;

public interface InstallableTemplateValidator
{
    boolean validate();

    boolean validatePublic(boolean value);
    boolean validateAvailable(boolean value);
}
