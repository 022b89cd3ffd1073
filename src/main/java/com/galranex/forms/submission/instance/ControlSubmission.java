/*
 * Declares the EMF model of one submitted control value, tied to its FormSubmission, a
 * GroupControlSubmission and a ControlSubmissionType.
 */
package com.galranex.forms.submission.instance;

import com.galranex.forms.submission.type.ControlSubmissionType;

import org.eclipse.emf.ecore.EObject;

/**
 * A control value submitted as part of a {@link FormSubmission}.
 */
public interface ControlSubmission extends EObject {

	String getId();

	void setId(String value);

	/**
	 * The value's getter is getValue_2, not getValue, while its setter is setValue.
	 */
	String getValue_2();

	void setValue(String value);

	FormSubmission getForm();

	void setForm(FormSubmission value);

	GroupControlSubmission getGroupControl();

	void setGroupControl(GroupControlSubmission value);

	ControlSubmissionType getControlType();

	void setControlType(ControlSubmissionType value);

}
