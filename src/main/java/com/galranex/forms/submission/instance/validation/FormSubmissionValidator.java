/*
 * Declares one boolean check per form submission field, plus validate() for the whole submission.
 * The fields range from identity, submitter and dates through documents, controls, signatures,
 * roles, lookup keys and lock state to action and geolocation. The current and reset activity
 * checks also appear in FlowSubmissionValidator, which does not extend this interface. A class
 * implementing both needs only one method for each shared signature.
 */
package com.galranex.forms.submission.instance.validation;

import com.galranex.forms.submission.instance.ControlSubmission;
import com.galranex.forms.submission.instance.DocumentSubmission;
import com.galranex.forms.submission.instance.FormSubmissionAction;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.submission.instance.SignatureSubmission;
import com.galranex.forms.submission.type.FormSubmissionType;

import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.galranex.forms.submission.instance.FormSubmission}.
 */
public interface FormSubmissionValidator {
	boolean validate();

	boolean validateId(String value);
	boolean validateSubmitterIp(String value);
	boolean validateSubmitterId(String value);
	boolean validateSubmittedDate(Date value);
	boolean validateCreated(Date value);
	/**
	 * Boxed parameters, here and for deleted, version, revision and anonymous, allow null to be
	 * passed. Primitive ones such as errorStatus and production do not.
	 */
	boolean validateError(Boolean value);
	boolean validateErrorDescription(String value);
	boolean validateErrorStatus(int value);
	boolean validateFormType(FormSubmissionType value);
	/**
	 * Each list field has both a typed List overload and a raw EList overload. The static type of
	 * the argument at compile time decides which one is called.
	 */
	boolean validateDocuments(List<DocumentSubmission> value);
	boolean validateControls(List<ControlSubmission> value);
	boolean validateDocuments(EList value);
	boolean validateControls(EList value);
	boolean validateDeleted(Character value);
	boolean validateDescription(String value);
	boolean validateState(FormSubmissionState value);
	boolean validateVersion(Integer value);
	boolean validateRevision(Integer value);
	boolean validateFormId(String value);
	boolean validateSignatures(List<SignatureSubmission> value);
	boolean validateSignatures(EList value);
	boolean validateTaskDescription(String value);
	boolean validateTenantId(String value);
	boolean validateAnonymous(Character value);
	boolean validateRoleIdentifier(List<String> value);
	boolean validateRoleIdentifier(EList value);
	boolean validateUserIdentifier(String value);
	boolean validateEmail(String value);
	boolean validateKey1Value(String value);
	boolean validateKey2Value(String value);
	boolean validateKey3Value(String value);
	boolean validateKey4Value(String value);
	boolean validateKey5Value(String value);
	boolean validateAccessKey(String value);
	boolean validateLockDate(Date value);
	boolean validateLockUserIdentifier(String value);
	boolean validateAction(FormSubmissionAction value);
	boolean validateTaskPerformUrl(String value);
	boolean validateTaskHistoryMsg(String value);
	boolean validateCurrentActivityId(String value);
	boolean validateResetActivityId(String value);
	boolean validateQuickData(String value);
	boolean validateQuickEnabled(boolean value);
	boolean validateSubmitterInfo(String value);
	/**
	 * Latitude, longitude and accuracy take double, so int or long arguments widen to double
	 * without a cast.
	 */
	boolean validateLatitude(double value);
	boolean validateLongitude(double value);
	boolean validateAccuracy(double value);
	/**
	 * A method call does not narrow an int literal to short, so a call like
	 * validatePositionErrorCode(5) needs a (short) cast.
	 */
	boolean validatePositionErrorCode(short value);
	boolean validatePositionErrorMessage(String value);
	boolean validateProduction(boolean value);
	boolean validateUserInfo(String value);
	boolean validateLockUserInfo(String value);
	boolean validateActionDescription(String value);
}
