/*
 * Declares a rule that also refers back to the form it belongs to.
 */
package com.galranex.forms.form.instance;

import com.galranex.forms.rule.instance.Rule;

/**
 * A rule owned by a form.
 */
public interface FormRule extends Rule {
	Form getParentForm();

	void setParentForm(Form value);
}
