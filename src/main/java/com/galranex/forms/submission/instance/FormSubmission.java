/*
 * Declares the EMF fields common to every form submission and extended by FlowSubmission: identity
 * and version, submitter and user details, dates, error status, state and pending action, locking,
 * five generic key values, quick data and a recorded position. Documents and controls point back
 * to it through their own getForm methods.
 */
package com.galranex.forms.submission.instance;

import com.galranex.forms.submission.type.FormSubmissionType;

import java.util.Date;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * This abstract type contains the fields that are common among form
 * submissions, including {@link FlowSubmission}.
 */
public interface FormSubmission extends EObject {

	String getId();

	void setId(String value);

	String getSubmitterIp();

	void setSubmitterIp(String value);

	String getSubmitterId();

	void setSubmitterId(String value);

	Date getSubmittedDate();

	void setSubmittedDate(Date value);

	Date getCreated();

	void setCreated(Date value);

	/**
	 * Error is a Boolean object and may be null, unlike the int error status, which always holds a
	 * number.
	 */
	Boolean getError();

	void setError(Boolean value);

	String getErrorDescription();

	void setErrorDescription(String value);

	int getErrorStatus();

	void setErrorStatus(int value);

	FormSubmissionType getFormType();

	void setFormType(FormSubmissionType value);

	/**
	 * Documents, controls, signatures and role identifiers have no setters; they are reachable
	 * only through the returned lists.
	 */
	List<DocumentSubmission> getDocuments();

	List<ControlSubmission> getControls();

	/**
	 * Deleted and anonymous flags are single Character values rather than booleans, so they can
	 * also be null.
	 */
	Character getDeleted();

	void setDeleted(Character value);

	String getDescription();

	void setDescription(String value);

	FormSubmissionState getState();

	void setState(FormSubmissionState value);

	/**
	 * Version and revision are Integer objects and can be null; unboxing a null one to int throws
	 * NullPointerException.
	 */
	Integer getVersion();

	void setVersion(Integer value);

	Integer getRevision();

	void setRevision(Integer value);

	String getFormId();

	void setFormId(String value);

	List<SignatureSubmission> getSignatures();
	
	String getTaskDescription();
	
	void setTaskDescription(String value);
	
	String getTenantId();
	
	void setTenantId(String value);
	
	Character getAnonymous();
	
	void setAnonymous(Character value);
	
	List<String> getRoleIdentifier();
	
	String getUserIdentifier();
	
	void setUserIdentifier(String value);
	
	String getEmail();
	
	void setEmail(String value);
	
	String  getKey1Value();
	
	void setKey1Value(String value);

	String  getKey2Value();
	
	void setKey2Value(String value);

	String  getKey3Value();
	
	void setKey3Value(String value);

	String  getKey4Value();
	
	void setKey4Value(String value);

	String  getKey5Value();
	
	void setKey5Value(String value);
	
	String getAccessKey();
	
	void setAccessKey(String value);
	
	Date getLockDate();
	
	void setLockDate(Date value);
	
	String getLockUserIdentifier();
	
	void setLockUserIdentifier(String value);
	
	FormSubmissionAction getAction();
	
	void setAction(FormSubmissionAction value);
	
	String getTaskPerformUrl();
	
	void setTaskPerformUrl(String value);
	
	String getTaskHistoryMsg();
	
	void setTaskHistoryMsg(String value);
	
	String getQuickData();
	
	void setQuickData(String value);
	
	boolean isQuickEnabled();
	
	void setQuickEnabled(boolean value);
	
	String getSubmitterInfo();
	
	void setSubmitterInfo(String value);
	
	String getCurrentActivityId();
	
	void setCurrentActivityId(String value);
	
	String getResetActivityId();
	
	void setResetActivityId(String value);
	
	/**
	 * Latitude, longitude and accuracy are primitives and cannot be null; the position error code
	 * and message are kept separately.
	 */
	double getLatitude();
	
	void setLatitude(double value);

	double getLongitude();
	
	void setLongitude(double value);
	
	double getAccuracy();
	
	void setAccuracy(double value);
	
	short getPositionErrorCode();
	
	void setPositionErrorCode(short value);
	
	String getPositionErrorMessage();
	
	void setPositionErrorMessage(String value);
	
	public boolean isProduction();
	
	public void setProduction(boolean production);
	
	String getUserInfo();
	
	void setUserInfo(String value);
	
	String getLockUserInfo();
	
	void setLockUserInfo(String value);
	
	/**
	 * Age-or-duration has no setter, so it is read-only through this interface.
	 */
	public long getAgeOrDuration();
	
}
