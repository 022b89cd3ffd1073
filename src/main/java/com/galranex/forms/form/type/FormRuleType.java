/*
 * Rule type that additionally stores a form type reference through a getter and setter.
 */
package com.galranex.forms.form.type;

import com.galranex.forms.rule.type.RuleType;

public interface FormRuleType extends RuleType {

	public FormType getFormType();

	public void setFormType(FormType value);
}
