/*
 * Extends Wrapper with separate get and set pairs for a Form and an Application.
 */
package com.galranex.forms.storage;

import com.galranex.forms.form.instance.Form;
import com.galranex.forms.user.Application;

public interface FormWrapper extends Wrapper
{

	Form getForm();
	void setForm(Form value);
	Application getApplication();
	void setApplication(Application value);

}
