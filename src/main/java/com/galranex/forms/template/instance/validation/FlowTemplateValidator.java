/*
 * Declares one boolean check that covers a whole flow template.
 */
package com.galranex.forms.template.instance.validation;

public interface FlowTemplateValidator
{
    boolean validate();
}
