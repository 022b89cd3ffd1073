/*
 * Defines an activity that shows a form, linking to the form type through a storage wrapper and
 * adding rejection settings: a reject button label, whether rejection is allowed, whether a target
 * can be chosen, and the email text sent on rejection.
 */
package com.galranex.forms.flow.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.forms.storage.FormTypeWrapper;

public interface FormActivityType extends ActivityType {

	@JsonIgnore
	public FormTypeWrapper getFormType();

	@JsonIgnore
	public void setFormType(FormTypeWrapper value);

	public String getRejectButtonLabel();

	public void setRejectButtonLabel(String value);

	public boolean isRejectable();

	public void setRejectable(boolean value);

	public boolean isRejectableTo();

	public void setRejectableTo(boolean value);

	public String getRejectEmailSubject();

	public void setRejectEmailSubject(String value);

	public String getRejectEmailMessage();

	public void setRejectEmailMessage(String value);
} // FormActivityType
