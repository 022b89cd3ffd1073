/*
 * Declares the EMF model of one activity within a flow submission: its ids, current state,
 * submitter, task notification subject, message and copy list, skip and reset markers, URL and
 * type. getForm points back to a FlowSubmission, whose getActivities list holds objects of this
 * type.
 */
package com.galranex.forms.submission.instance;

import com.galranex.forms.submission.type.ActivitySubmissionType;

import java.util.Date;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface ActivitySubmission extends EObject {

	String getId();

	void setId(String value);

	String getCurrentState();

	void setCurrentState(String value);

	String getSubmitterId();

	void setSubmitterId(String value);

	boolean isAnonymous();

	void setAnonymous(boolean value);

	FlowSubmission getForm();

	void setForm(FlowSubmission value);

	boolean isIgnoreRole();

	void setIgnoreRole(boolean value);

	public String getTaskNotificationSubject();

	public void setTaskNotificationSubject(String value);

	public String getTaskNotificationMessage();

	public void setTaskNotificationMessage(String value);

	/**
	 * The CC list has no setter; it is reachable only through the returned list.
	 */
	public List<String> getTaskNotificationCC();

	boolean isSkipped();

	void setSkipped(boolean value);

	String getUrl();

	void setUrl(String value);

	public ActivitySubmissionType getActivityType();

	void setActivityType(ActivitySubmissionType value);

	public Date getResetDate();

	public void setResetDate(Date value);

	String getActivityId();

	void setActivityId(String value);
}
