package com.galranex.forms.submission.instance.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.submission.instance.ControlSubmission;
import com.galranex.forms.submission.instance.DocumentSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.FormSubmissionAction;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.submission.instance.SignatureSubmission;
import com.galranex.forms.submission.instance.SubmissionPackage;
import com.galranex.forms.submission.type.FormSubmissionType;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Form Submission</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getSubmitterIp <em>Submitter Ip</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getSubmitterId <em>Submitter Id</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getSubmittedDate <em>Submitted Date</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getCreated <em>Created</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getError <em>Error</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getErrorDescription <em>Error Description</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getErrorStatus <em>Error Status</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getFormType <em>Form Type</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getDocuments <em>Documents</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getControls <em>Controls</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getRevision <em>Revision</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getFormId <em>Form Id</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getSignatures <em>Signatures</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getTaskDescription <em>Task Description</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getDeleted <em>Deleted</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getTenantId <em>Tenant Id</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getAnonymous <em>Anonymous</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getRoleIdentifier <em>Role Identifier</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getUserIdentifier <em>User Identifier</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getEmail <em>Email</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getKey1Value <em>Key1 Value</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getKey2Value <em>Key2 Value</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getKey3Value <em>Key3 Value</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getKey4Value <em>Key4 Value</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getKey5Value <em>Key5 Value</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getAccessKey <em>Access Key</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getLockDate <em>Lock Date</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getLockUserIdentifier <em>Lock User Identifier</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getAction <em>Action</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getTaskPerformUrl <em>Task Perform Url</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getTaskHistoryMsg <em>Task History Msg</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getCurrentActivityId <em>Current Activity Id</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getResetActivityId <em>Reset Activity Id</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getQuickData <em>Quick Data</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#isQuickEnabled <em>Quick Enabled</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getSubmitterInfo <em>Submitter Info</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getLatitude <em>Latitude</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getLongitude <em>Longitude</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getAccuracy <em>Accuracy</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getPositionErrorCode <em>Position Error Code</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getPositionErrorMessage <em>Position Error Message</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#isProduction <em>Production</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getUserInfo <em>User Info</em>}</li>
 *   <li>{@link com.galranex.forms.submission.instance.impl.FormSubmissionImpl#getLockUserInfo <em>Lock User Info</em>}</li>
 * </ul>
 */
public class FormSubmissionImpl extends EObjectImplEx implements FormSubmission {
	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSubmitterIp() <em>Submitter Ip</em>}' attribute.
	 * @see #getSubmitterIp()
	 */
	protected static final String SUBMITTER_IP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSubmitterIp() <em>Submitter Ip</em>}' attribute.
	 * @see #getSubmitterIp()
	 */
	protected String submitterIp = SUBMITTER_IP_EDEFAULT;

	/**
	 * The default value of the '{@link #getSubmitterId() <em>Submitter Id</em>}' attribute.
	 * @see #getSubmitterId()
	 */
	protected static final String SUBMITTER_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSubmitterId() <em>Submitter Id</em>}' attribute.
	 * @see #getSubmitterId()
	 */
	protected String submitterId = SUBMITTER_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSubmittedDate() <em>Submitted Date</em>}' attribute.
	 * @see #getSubmittedDate()
	 */
	protected static final Date SUBMITTED_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSubmittedDate() <em>Submitted Date</em>}' attribute.
	 * @see #getSubmittedDate()
	 */
	protected Date submittedDate = SUBMITTED_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreated() <em>Created</em>}' attribute.
	 * @see #getCreated()
	 */
	protected static final Date CREATED_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreated() <em>Created</em>}' attribute.
	 * @see #getCreated()
	 */
	protected Date created = CREATED_EDEFAULT;

	/**
	 * The default value of the '{@link #getError() <em>Error</em>}' attribute.
	 * @see #getError()
	 */
	protected static final Boolean ERROR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getError() <em>Error</em>}' attribute.
	 * @see #getError()
	 */
	protected Boolean error = ERROR_EDEFAULT;

	/**
	 * The default value of the '{@link #getErrorDescription() <em>Error Description</em>}' attribute.
	 * @see #getErrorDescription()
	 */
	protected static final String ERROR_DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getErrorDescription() <em>Error Description</em>}' attribute.
	 * @see #getErrorDescription()
	 */
	protected String errorDescription = ERROR_DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getErrorStatus() <em>Error Status</em>}' attribute.
	 * @see #getErrorStatus()
	 */
	protected static final int ERROR_STATUS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getErrorStatus() <em>Error Status</em>}' attribute.
	 * @see #getErrorStatus()
	 */
	protected int errorStatus = ERROR_STATUS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFormType() <em>Form Type</em>}' reference.
	 * @see #getFormType()
	 */
	protected FormSubmissionType formType;

	/**
	 * The cached value of the '{@link #getDocuments() <em>Documents</em>}' containment reference list.
	 * @see #getDocuments()
	 */
	protected EList<DocumentSubmission> documents;

	/**
	 * The cached value of the '{@link #getControls() <em>Controls</em>}' containment reference list.
	 * @see #getControls()
	 */
	protected EList<ControlSubmission> controls;

	/**
	 * The default value of the '{@link #getDeleted() <em>Deleted</em>}' attribute.
	 * @see #getDeleted()
	 */
	protected static final Character DELETED_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeleted() <em>Deleted</em>}' attribute.
	 * @see #getDeleted()
	 */
	protected Character deleted = DELETED_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getState() <em>State</em>}' attribute.
	 * @see #getState()
	 */
	protected static final FormSubmissionState STATE_EDEFAULT = FormSubmissionState.SUBMITTED_LITERAL;

	/**
	 * The cached value of the '{@link #getState() <em>State</em>}' attribute.
	 * @see #getState()
	 */
	protected FormSubmissionState state = STATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @see #getVersion()
	 */
	protected static final Integer VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @see #getVersion()
	 */
	protected Integer version = VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getRevision() <em>Revision</em>}' attribute.
	 * @see #getRevision()
	 */
	protected static final Integer REVISION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRevision() <em>Revision</em>}' attribute.
	 * @see #getRevision()
	 */
	protected Integer revision = REVISION_EDEFAULT;

	/**
	 * The default value of the '{@link #getFormId() <em>Form Id</em>}' attribute.
	 * @see #getFormId()
	 */
	protected static final String FORM_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFormId() <em>Form Id</em>}' attribute.
	 * @see #getFormId()
	 */
	protected String formId = FORM_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSignatures() <em>Signatures</em>}' containment reference list.
	 * @see #getSignatures()
	 */
	protected EList<SignatureSubmission> signatures;

	/**
	 * The default value of the '{@link #getTaskDescription() <em>Task Description</em>}' attribute.
	 * @see #getTaskDescription()
	 */
	protected static final String TASK_DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTaskDescription() <em>Task Description</em>}' attribute.
	 * @see #getTaskDescription()
	 */
	protected String taskDescription = TASK_DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getTenantId() <em>Tenant Id</em>}' attribute.
	 * @see #getTenantId()
	 */
	protected static final String TENANT_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTenantId() <em>Tenant Id</em>}' attribute.
	 * @see #getTenantId()
	 */
	protected String tenantId = TENANT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getAnonymous() <em>Anonymous</em>}' attribute.
	 * @see #getAnonymous()
	 */
	protected static final Character ANONYMOUS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAnonymous() <em>Anonymous</em>}' attribute.
	 * @see #getAnonymous()
	 */
	protected Character anonymous = ANONYMOUS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRoleIdentifier() <em>Role Identifier</em>}' attribute list.
	 * @see #getRoleIdentifier()
	 */
	protected EList<String> roleIdentifier;

	/**
	 * The default value of the '{@link #getUserIdentifier() <em>User Identifier</em>}' attribute.
	 * @see #getUserIdentifier()
	 */
	protected static final String USER_IDENTIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUserIdentifier() <em>User Identifier</em>}' attribute.
	 * @see #getUserIdentifier()
	 */
	protected String userIdentifier = USER_IDENTIFIER_EDEFAULT;

	/**
	 * The default value of the '{@link #getEmail() <em>Email</em>}' attribute.
	 * @see #getEmail()
	 */
	protected static final String EMAIL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEmail() <em>Email</em>}' attribute.
	 * @see #getEmail()
	 */
	protected String email = EMAIL_EDEFAULT;

	/**
	 * The default value of the '{@link #getKey1Value() <em>Key1 Value</em>}' attribute.
	 * @see #getKey1Value()
	 */
	protected static final String KEY1_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getKey1Value() <em>Key1 Value</em>}' attribute.
	 * @see #getKey1Value()
	 */
	protected String key1Value = KEY1_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getKey2Value() <em>Key2 Value</em>}' attribute.
	 * @see #getKey2Value()
	 */
	protected static final String KEY2_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getKey2Value() <em>Key2 Value</em>}' attribute.
	 * @see #getKey2Value()
	 */
	protected String key2Value = KEY2_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getKey3Value() <em>Key3 Value</em>}' attribute.
	 * @see #getKey3Value()
	 */
	protected static final String KEY3_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getKey3Value() <em>Key3 Value</em>}' attribute.
	 * @see #getKey3Value()
	 */
	protected String key3Value = KEY3_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getKey4Value() <em>Key4 Value</em>}' attribute.
	 * @see #getKey4Value()
	 */
	protected static final String KEY4_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getKey4Value() <em>Key4 Value</em>}' attribute.
	 * @see #getKey4Value()
	 */
	protected String key4Value = KEY4_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getKey5Value() <em>Key5 Value</em>}' attribute.
	 * @see #getKey5Value()
	 */
	protected static final String KEY5_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getKey5Value() <em>Key5 Value</em>}' attribute.
	 * @see #getKey5Value()
	 */
	protected String key5Value = KEY5_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAccessKey() <em>Access Key</em>}' attribute.
	 * @see #getAccessKey()
	 */
	protected static final String ACCESS_KEY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAccessKey() <em>Access Key</em>}' attribute.
	 * @see #getAccessKey()
	 */
	protected String accessKey = ACCESS_KEY_EDEFAULT;

	/**
	 * The default value of the '{@link #getLockDate() <em>Lock Date</em>}' attribute.
	 * @see #getLockDate()
	 */
	protected static final Date LOCK_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLockDate() <em>Lock Date</em>}' attribute.
	 * @see #getLockDate()
	 */
	protected Date lockDate = LOCK_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLockUserIdentifier() <em>Lock User Identifier</em>}' attribute.
	 * @see #getLockUserIdentifier()
	 */
	protected static final String LOCK_USER_IDENTIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLockUserIdentifier() <em>Lock User Identifier</em>}' attribute.
	 * @see #getLockUserIdentifier()
	 */
	protected String lockUserIdentifier = LOCK_USER_IDENTIFIER_EDEFAULT;

	/**
	 * The default value of the '{@link #getAction() <em>Action</em>}' attribute.
	 * @see #getAction()
	 */
	protected static final FormSubmissionAction ACTION_EDEFAULT = FormSubmissionAction.CONTINUE;

	/**
	 * The cached value of the '{@link #getAction() <em>Action</em>}' attribute.
	 * @see #getAction()
	 */
	protected FormSubmissionAction action = ACTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getTaskPerformUrl() <em>Task Perform Url</em>}' attribute.
	 * @see #getTaskPerformUrl()
	 */
	protected static final String TASK_PERFORM_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTaskPerformUrl() <em>Task Perform Url</em>}' attribute.
	 * @see #getTaskPerformUrl()
	 */
	protected String taskPerformUrl = TASK_PERFORM_URL_EDEFAULT;

	/**
	 * The default value of the '{@link #getTaskHistoryMsg() <em>Task History Msg</em>}' attribute.
	 * @see #getTaskHistoryMsg()
	 */
	protected static final String TASK_HISTORY_MSG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTaskHistoryMsg() <em>Task History Msg</em>}' attribute.
	 * @see #getTaskHistoryMsg()
	 */
	protected String taskHistoryMsg = TASK_HISTORY_MSG_EDEFAULT;

	/**
	 * The default value of the '{@link #getCurrentActivityId() <em>Current Activity Id</em>}' attribute.
	 * @see #getCurrentActivityId()
	 */
	protected static final String CURRENT_ACTIVITY_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCurrentActivityId() <em>Current Activity Id</em>}' attribute.
	 * @see #getCurrentActivityId()
	 */
	protected String currentActivityId = CURRENT_ACTIVITY_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getResetActivityId() <em>Reset Activity Id</em>}' attribute.
	 * @see #getResetActivityId()
	 */
	protected static final String RESET_ACTIVITY_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getResetActivityId() <em>Reset Activity Id</em>}' attribute.
	 * @see #getResetActivityId()
	 */
	protected String resetActivityId = RESET_ACTIVITY_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getQuickData() <em>Quick Data</em>}' attribute.
	 * @see #getQuickData()
	 */
	protected static final String QUICK_DATA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getQuickData() <em>Quick Data</em>}' attribute.
	 * @see #getQuickData()
	 */
	protected String quickData = QUICK_DATA_EDEFAULT;

	/**
	 * The default value of the '{@link #isQuickEnabled() <em>Quick Enabled</em>}' attribute.
	 * @see #isQuickEnabled()
	 */
	protected static final boolean QUICK_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isQuickEnabled() <em>Quick Enabled</em>}' attribute.
	 * @see #isQuickEnabled()
	 */
	protected boolean quickEnabled = QUICK_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getSubmitterInfo() <em>Submitter Info</em>}' attribute.
	 * @see #getSubmitterInfo()
	 */
	protected static final String SUBMITTER_INFO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSubmitterInfo() <em>Submitter Info</em>}' attribute.
	 * @see #getSubmitterInfo()
	 */
	protected String submitterInfo = SUBMITTER_INFO_EDEFAULT;

	/**
	 * The default value of the '{@link #getLatitude() <em>Latitude</em>}' attribute.
	 * @see #getLatitude()
	 */
	protected static final double LATITUDE_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getLatitude() <em>Latitude</em>}' attribute.
	 * @see #getLatitude()
	 */
	protected double latitude = LATITUDE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLongitude() <em>Longitude</em>}' attribute.
	 * @see #getLongitude()
	 */
	protected static final double LONGITUDE_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getLongitude() <em>Longitude</em>}' attribute.
	 * @see #getLongitude()
	 */
	protected double longitude = LONGITUDE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAccuracy() <em>Accuracy</em>}' attribute.
	 * @see #getAccuracy()
	 */
	protected static final double ACCURACY_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getAccuracy() <em>Accuracy</em>}' attribute.
	 * @see #getAccuracy()
	 */
	protected double accuracy = ACCURACY_EDEFAULT;

	/**
	 * The default value of the '{@link #getPositionErrorCode() <em>Position Error Code</em>}' attribute.
	 * @see #getPositionErrorCode()
	 */
	protected static final short POSITION_ERROR_CODE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPositionErrorCode() <em>Position Error Code</em>}' attribute.
	 * @see #getPositionErrorCode()
	 */
	protected short positionErrorCode = POSITION_ERROR_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPositionErrorMessage() <em>Position Error Message</em>}' attribute.
	 * @see #getPositionErrorMessage()
	 */
	protected static final String POSITION_ERROR_MESSAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPositionErrorMessage() <em>Position Error Message</em>}' attribute.
	 * @see #getPositionErrorMessage()
	 */
	protected String positionErrorMessage = POSITION_ERROR_MESSAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #isProduction() <em>Production</em>}' attribute.
	 * @see #isProduction()
	 */
	protected static final boolean PRODUCTION_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isProduction() <em>Production</em>}' attribute.
	 * @see #isProduction()
	 */
	protected boolean production = PRODUCTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getUserInfo() <em>User Info</em>}' attribute.
	 * @see #getUserInfo()
	 */
	protected static final String USER_INFO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUserInfo() <em>User Info</em>}' attribute.
	 * @see #getUserInfo()
	 */
	protected String userInfo = USER_INFO_EDEFAULT;

	/**
	 * The default value of the '{@link #getLockUserInfo() <em>Lock User Info</em>}' attribute.
	 * @see #getLockUserInfo()
	 */
	protected static final String LOCK_USER_INFO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLockUserInfo() <em>Lock User Info</em>}' attribute.
	 * @see #getLockUserInfo()
	 */
	protected String lockUserInfo = LOCK_USER_INFO_EDEFAULT;

	@Override
	protected EClass eStaticClass() {
		// Feature IDs 0 to 47 throughout this class are positions in this EClass. Notifications,
		// eGet, eSet, eUnset and eIsSet must all use the same numbering, so moving one ID means
		// changing every place that uses it.
		return SubmissionPackage.Literals.FORM_SUBMISSION;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		// The old value is captured before the assignment so the notification can report both ends
		// of the change. A notification is built only when some adapter listens. It is sent even
		// when the new value equals the old one.
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
	}

	@Override
	public String getSubmitterIp() {
		return submitterIp;
	}

	@Override
	public void setSubmitterIp(String newSubmitterIp) {
		String oldSubmitterIp = submitterIp;
		submitterIp = newSubmitterIp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSubmitterIp, submitterIp));
	}

	@Override
	public String getSubmitterId() {
		return submitterId;
	}

	@Override
	public void setSubmitterId(String newSubmitterId) {
		String oldSubmitterId = submitterId;
		submitterId = newSubmitterId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSubmitterId, submitterId));
	}

	@Override
	public Date getSubmittedDate() {
		return submittedDate;
	}

	@Override
	public void setSubmittedDate(Date newSubmittedDate) {
		Date oldSubmittedDate = submittedDate;
		submittedDate = newSubmittedDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSubmittedDate, submittedDate));
	}

	@Override
	public Date getCreated() {
		return created;
	}

	@Override
	public void setCreated(Date newCreated) {
		Date oldCreated = created;
		created = newCreated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldCreated, created));
	}

	@Override
	public Boolean getError() {
		return error;
	}

	@Override
	public void setError(Boolean newError) {
		Boolean oldError = error;
		error = newError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldError, error));
	}

	@Override
	public String getErrorDescription() {
		return errorDescription;
	}

	@Override
	public void setErrorDescription(String newErrorDescription) {
		String oldErrorDescription = errorDescription;
		errorDescription = newErrorDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldErrorDescription, errorDescription));
	}

	@Override
	public int getErrorStatus() {
		return errorStatus;
	}

	@Override
	public void setErrorStatus(int newErrorStatus) {
		int oldErrorStatus = errorStatus;
		errorStatus = newErrorStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldErrorStatus, errorStatus));
	}

	@Override
	public FormSubmissionType getFormType() {
		// The reference may hold a proxy that stands for a form type stored in another resource.
		// Resolution replaces the cached field with the result. When the proxy cannot be resolved,
		// EMF hands back the proxy itself and the field keeps the same object. A RESOLVE
		// notification fires only when the object actually changed, so listeners hear nothing
		// about a resolution that did nothing.
		if (formType != null && formType.eIsProxy()) {
			InternalEObject oldFormType = (InternalEObject)formType;
			formType = (FormSubmissionType)eResolveProxy(oldFormType);
			if (formType != oldFormType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldFormType, formType));
			}
		}
		// The returned object can still be a proxy when resolution failed.
		return formType;
	}

	/**
	 * This returns the cached value without resolving, so it may be a proxy. eGet uses it when the
	 * caller passes resolve = false, which avoids loading another resource.
	 */
	public FormSubmissionType basicGetFormType() {
		return formType;
	}

	@Override
	public void setFormType(FormSubmissionType newFormType) {
		FormSubmissionType oldFormType = formType;
		// This reference has no inverse, so setting it changes nothing on the form type's side.
		// Unlike getFormType, it stores a proxy exactly as given.
		formType = newFormType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldFormType, formType));
	}

	@Override
	public List<DocumentSubmission> getDocuments() {
		if (documents == null) {
			// The list is created on first access, so this getter does not return null. 9 is this
			// feature's ID here and 7 is the ID of the inverse container feature on
			// DocumentSubmission. The list keeps both ends in step. Adding a document sets its
			// container to this submission and takes it out of any earlier container. The
			// Resolving variant resolves contained proxies when elements are read.
			documents = new EObjectContainmentWithInverseEList.Resolving<DocumentSubmission>(DocumentSubmission.class, this, 9, 7);
		}
		return documents;
	}

	@Override
	public List<ControlSubmission> getControls() {
		if (controls == null) {
			// This is the same lazy containment as documents: 10 is this feature and 2 is the
			// inverse feature on ControlSubmission. These IDs must agree with the package and with
			// the child's own inverse handling.
			controls = new EObjectContainmentWithInverseEList.Resolving<ControlSubmission>(ControlSubmission.class, this, 10, 2);
		}
		return controls;
	}

	@Override
	public Character getDeleted() {
		return deleted;
	}

	@Override
	public void setDeleted(Character newDeleted) {
		Character oldDeleted = deleted;
		deleted = newDeleted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldDeleted, deleted));
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDescription, description));
	}

	@Override
	public FormSubmissionState getState() {
		return state;
	}

	@Override
	public void setState(FormSubmissionState newState) {
		FormSubmissionState oldState = state;
		// A null state is stored as SUBMITTED_LITERAL. As a result setState(null), eSet(13, null)
		// and eUnset(13) all end in the same value. The notification carries the substituted
		// literal, not null.
		state = newState == null ? STATE_EDEFAULT : newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldState, state));
	}

	@Override
	public Integer getVersion() {
		return version;
	}

	@Override
	public void setVersion(Integer newVersion) {
		Integer oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldVersion, version));
	}

	@Override
	public Integer getRevision() {
		return revision;
	}

	@Override
	public void setRevision(Integer newRevision) {
		Integer oldRevision = revision;
		revision = newRevision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldRevision, revision));
	}

	@Override
	public String getFormId() {
		return formId;
	}

	@Override
	public void setFormId(String newFormId) {
		String oldFormId = formId;
		formId = newFormId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldFormId, formId));
	}

	@Override
	public List<SignatureSubmission> getSignatures() {
		if (signatures == null) {
			// This is the same lazy containment again: 17 is this feature and 8 is the inverse
			// feature on SignatureSubmission.
			signatures = new EObjectContainmentWithInverseEList.Resolving<SignatureSubmission>(SignatureSubmission.class, this, 17, 8);
		}
		return signatures;
	}

	@Override
	public String getTaskDescription() {
		// Falls back to a label built from the id when no description is set
		if (taskDescription != null && taskDescription.length() > 0) {
			return taskDescription;
		}
		// An empty string counts as no description, just as null does. With a null id the label is
		// "Task: null", because string concatenation prints null. eGet(18) returns this derived
		// label, while eIsSet(18) and toString read the raw field. A submission can therefore
		// report its task description as unset and still return a non-empty value.
		return "Task: "+getId();
	}

	@Override
	public void setTaskDescription(String newTaskDescription) {
		String oldTaskDescription = taskDescription;
		taskDescription = newTaskDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldTaskDescription, taskDescription));
	}

	@Override
	public String getTenantId() {
		return tenantId;
	}

	@Override
	public void setTenantId(String newTenantId) {
		String oldTenantId = tenantId;
		tenantId = newTenantId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldTenantId, tenantId));
	}

	@Override
	public Character getAnonymous() {
		return anonymous;
	}

	@Override
	public void setAnonymous(Character newAnonymous) {
		Character oldAnonymous = anonymous;
		anonymous = newAnonymous;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldAnonymous, anonymous));
	}

	@Override
	public List<String> getRoleIdentifier() {
		if (roleIdentifier == null) {
			// This lazily created list of plain strings keeps its entries unique. Adding a value
			// that is already present leaves the list unchanged, so adding the same role
			// identifier twice keeps one entry.
			roleIdentifier = new EDataTypeUniqueEList<String>(String.class, this, 21);
		}
		return roleIdentifier;
	}

	@Override
	public String getUserIdentifier() {
		return userIdentifier;
	}

	@Override
	public void setUserIdentifier(String newUserIdentifier) {
		String oldUserIdentifier = userIdentifier;
		userIdentifier = newUserIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldUserIdentifier, userIdentifier));
	}

	@Override
	public String getEmail() {
		return email;
	}

	@Override
	public void setEmail(String newEmail) {
		String oldEmail = email;
		email = newEmail;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldEmail, email));
	}

	@Override
	public String getKey1Value() {
		return key1Value;
	}

	@Override
	public void setKey1Value(String newKey1Value) {
		String oldKey1Value = key1Value;
		key1Value = newKey1Value;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldKey1Value, key1Value));
	}

	@Override
	public String getKey2Value() {
		return key2Value;
	}

	@Override
	public void setKey2Value(String newKey2Value) {
		String oldKey2Value = key2Value;
		key2Value = newKey2Value;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldKey2Value, key2Value));
	}

	@Override
	public String getKey3Value() {
		return key3Value;
	}

	@Override
	public void setKey3Value(String newKey3Value) {
		String oldKey3Value = key3Value;
		key3Value = newKey3Value;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldKey3Value, key3Value));
	}

	@Override
	public String getKey4Value() {
		return key4Value;
	}

	@Override
	public void setKey4Value(String newKey4Value) {
		String oldKey4Value = key4Value;
		key4Value = newKey4Value;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldKey4Value, key4Value));
	}

	@Override
	public String getKey5Value() {
		return key5Value;
	}

	@Override
	public void setKey5Value(String newKey5Value) {
		String oldKey5Value = key5Value;
		key5Value = newKey5Value;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldKey5Value, key5Value));
	}

	@Override
	public String getAccessKey() {
		return accessKey;
	}

	@Override
	public void setAccessKey(String newAccessKey) {
		String oldAccessKey = accessKey;
		accessKey = newAccessKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldAccessKey, accessKey));
	}

	@Override
	public Date getLockDate() {
		return lockDate;
	}

	@Override
	public void setLockDate(Date newLockDate) {
		Date oldLockDate = lockDate;
		lockDate = newLockDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldLockDate, lockDate));
	}

	@Override
	public String getLockUserIdentifier() {
		return lockUserIdentifier;
	}

	@Override
	public void setLockUserIdentifier(String newLockUserIdentifier) {
		String oldLockUserIdentifier = lockUserIdentifier;
		lockUserIdentifier = newLockUserIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldLockUserIdentifier, lockUserIdentifier));
	}

	@Override
	public FormSubmissionAction getAction() {
		return action;
	}

	@Override
	public void setAction(FormSubmissionAction newAction) {
		FormSubmissionAction oldAction = action;
		// As with state, null becomes CONTINUE, so after any set the field holds a literal and not
		// null. Listeners see CONTINUE as the new value.
		action = newAction == null ? ACTION_EDEFAULT : newAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldAction, action));
	}

	@Override
	public String getTaskPerformUrl() {
		return taskPerformUrl;
	}

	@Override
	public void setTaskPerformUrl(String newTaskPerformUrl) {
		String oldTaskPerformUrl = taskPerformUrl;
		taskPerformUrl = newTaskPerformUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldTaskPerformUrl, taskPerformUrl));
	}

	@Override
	public String getTaskHistoryMsg() {
		return taskHistoryMsg;
	}

	@Override
	public void setTaskHistoryMsg(String newTaskHistoryMsg) {
		String oldTaskHistoryMsg = taskHistoryMsg;
		taskHistoryMsg = newTaskHistoryMsg;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 34, oldTaskHistoryMsg, taskHistoryMsg));
	}

	@Override
	public String getCurrentActivityId() {
		return currentActivityId;
	}

	@Override
	public void setCurrentActivityId(String newCurrentActivityId) {
		String oldCurrentActivityId = currentActivityId;
		currentActivityId = newCurrentActivityId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 35, oldCurrentActivityId, currentActivityId));
	}

	@Override
	public String getResetActivityId() {
		return resetActivityId;
	}

	@Override
	public void setResetActivityId(String newResetActivityId) {
		String oldResetActivityId = resetActivityId;
		resetActivityId = newResetActivityId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 36, oldResetActivityId, resetActivityId));
	}

	@Override
	public String getQuickData() {
		return quickData;
	}

	@Override
	public void setQuickData(String newQuickData) {
		String oldQuickData = quickData;
		quickData = newQuickData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 37, oldQuickData, quickData));
	}

	@Override
	public boolean isQuickEnabled() {
		return quickEnabled;
	}

	@Override
	public void setQuickEnabled(boolean newQuickEnabled) {
		boolean oldQuickEnabled = quickEnabled;
		quickEnabled = newQuickEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 38, oldQuickEnabled, quickEnabled));
	}

	@Override
	public String getSubmitterInfo() {
		return submitterInfo;
	}

	@Override
	public void setSubmitterInfo(String newSubmitterInfo) {
		String oldSubmitterInfo = submitterInfo;
		submitterInfo = newSubmitterInfo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 39, oldSubmitterInfo, submitterInfo));
	}

	@Override
	public double getLatitude() {
		return latitude;
	}

	@Override
	public void setLatitude(double newLatitude) {
		double oldLatitude = latitude;
		latitude = newLatitude;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 40, oldLatitude, latitude));
	}

	@Override
	public double getLongitude() {
		return longitude;
	}

	@Override
	public void setLongitude(double newLongitude) {
		double oldLongitude = longitude;
		longitude = newLongitude;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 41, oldLongitude, longitude));
	}

	@Override
	public double getAccuracy() {
		return accuracy;
	}

	@Override
	public void setAccuracy(double newAccuracy) {
		double oldAccuracy = accuracy;
		accuracy = newAccuracy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 42, oldAccuracy, accuracy));
	}

	@Override
	public short getPositionErrorCode() {
		return positionErrorCode;
	}

	@Override
	public void setPositionErrorCode(short newPositionErrorCode) {
		short oldPositionErrorCode = positionErrorCode;
		positionErrorCode = newPositionErrorCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 43, oldPositionErrorCode, positionErrorCode));
	}

	@Override
	public String getPositionErrorMessage() {
		return positionErrorMessage;
	}

	@Override
	public void setPositionErrorMessage(String newPositionErrorMessage) {
		String oldPositionErrorMessage = positionErrorMessage;
		positionErrorMessage = newPositionErrorMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 44, oldPositionErrorMessage, positionErrorMessage));
	}

	@Override
	public boolean isProduction() {
		return production;
	}

	@Override
	public void setProduction(boolean newProduction) {
		boolean oldProduction = production;
		production = newProduction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 45, oldProduction, production));
	}

	@Override
	public String getUserInfo() {
		return userInfo;
	}

	@Override
	public void setUserInfo(String newUserInfo) {
		String oldUserInfo = userInfo;
		userInfo = newUserInfo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 46, oldUserInfo, userInfo));
	}

	@Override
	public String getLockUserInfo() {
		return lockUserInfo;
	}

	@Override
	public void setLockUserInfo(String newLockUserInfo) {
		String oldLockUserInfo = lockUserInfo;
		lockUserInfo = newLockUserInfo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 47, oldLockUserInfo, lockUserInfo));
	}

	/**
	 * Seconds from creation to submission for submitted forms, or seconds since
	 * creation for forms that are still open; 0 otherwise.
	 */
	@Override
	public long getAgeOrDuration() {
		// The age stays 0 for any state not named below and whenever a required date is missing.
		// So a result of 0 does not by itself mean an instant submission.
		long age = 0;
		
		// setState stores SUBMITTED_LITERAL in place of null, and the field starts at that
		// literal, so through the setters getState() is not null here. Only SUBMITTED measures
		// from creation to submission. SAVED, PENDING and WAITING measure from creation to now.
		// Every other state leaves the age at 0.
		if (getState().equals(FormSubmissionState.SUBMITTED_LITERAL)) {
			// Both dates are needed. If either is null the result is 0 and nothing is thrown.
			// Milliseconds are divided by 1000 with integer division, which drops the fraction.
			// Example: created at 10:00:00.000 and submitted at 10:02:30.999 gives 150999 / 1000 =
			// 150 seconds. A submitted date earlier than the created date gives a negative value.
			age = (getCreated() != null && getSubmittedDate() != null) ? (getSubmittedDate().getTime() - getCreated().getTime()) / 1000 : 0;
		} else if(getState().equals(FormSubmissionState.SAVED_LITERAL) ||
				  getState().equals(FormSubmissionState.PENDING_LITERAL) ||
				  getState().equals(FormSubmissionState.WAITING_LITERAL)) {
			// This is measured against the current clock, so the value grows between calls and two
			// calls on the same object can differ. Example: created 90.4 seconds ago gives 90400 /
			// 1000 = 90. A null created date gives 0.
			age = (getCreated() != null) ? ((new Date().getTime() - getCreated().getTime()) / 1000) : 0;
		}
		return age;
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 9:
				// This is called when a child names this object as its container from the child's
				// side. basicAdd only inserts the child and does not call back into it; a call
				// back would bounce between the two ends. The double cast is needed because the
				// typed list cannot be viewed directly as a list of InternalEObject.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDocuments()).basicAdd(otherEnd, msgs);
			case 10:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getControls()).basicAdd(otherEnd, msgs);
			case 17:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSignatures()).basicAdd(otherEnd, msgs);
		}
		// Feature IDs that have no inverse in this class are handed to the superclass.
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 9:
				// This is the counterpart of eInverseAdd. The child has already dropped its
				// container, so basicRemove only takes it out of the list without telling the
				// child again.
				return ((InternalEList<?>)getDocuments()).basicRemove(otherEnd, msgs);
			case 10:
				return ((InternalEList<?>)getControls()).basicRemove(otherEnd, msgs);
			case 17:
				return ((InternalEList<?>)getSignatures()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getId();
			case 1:
				return getSubmitterIp();
			case 2:
				return getSubmitterId();
			case 3:
				return getSubmittedDate();
			case 4:
				return getCreated();
			case 5:
				return getError();
			case 6:
				return getErrorDescription();
			case 7:
				// The int is boxed to Integer so it fits the Object result. eSet expects the same
				// wrapper type back.
				return getErrorStatus();
			case 8:
				// The resolve flag chooses between resolving the proxy and returning the reference
				// as stored.
				if (resolve) return getFormType();
				return basicGetFormType();
			case 9:
				return getDocuments();
			case 10:
				return getControls();
			case 11:
				return getDeleted();
			case 12:
				return getDescription();
			case 13:
				return getState();
			case 14:
				return getVersion();
			case 15:
				return getRevision();
			case 16:
				return getFormId();
			case 17:
				return getSignatures();
			case 18:
				return getTaskDescription();
			case 19:
				return getTenantId();
			case 20:
				return getAnonymous();
			case 21:
				return getRoleIdentifier();
			case 22:
				return getUserIdentifier();
			case 23:
				return getEmail();
			case 24:
				return getKey1Value();
			case 25:
				return getKey2Value();
			case 26:
				return getKey3Value();
			case 27:
				return getKey4Value();
			case 28:
				return getKey5Value();
			case 29:
				return getAccessKey();
			case 30:
				return getLockDate();
			case 31:
				return getLockUserIdentifier();
			case 32:
				return getAction();
			case 33:
				return getTaskPerformUrl();
			case 34:
				return getTaskHistoryMsg();
			case 35:
				return getCurrentActivityId();
			case 36:
				return getResetActivityId();
			case 37:
				return getQuickData();
			case 38:
				// The primitive is boxed to Boolean. eSet for feature 38 expects a Boolean back.
				return isQuickEnabled();
			case 39:
				return getSubmitterInfo();
			case 40:
				return getLatitude();
			case 41:
				return getLongitude();
			case 42:
				return getAccuracy();
			case 43:
				return getPositionErrorCode();
			case 44:
				return getPositionErrorMessage();
			case 45:
				return isProduction();
			case 46:
				return getUserInfo();
			case 47:
				return getLockUserInfo();
		}
		// Feature IDs outside 0 to 47 are handed to the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setId((String)newValue);
				return;
			case 1:
				setSubmitterIp((String)newValue);
				return;
			case 2:
				setSubmitterId((String)newValue);
				return;
			case 3:
				setSubmittedDate((Date)newValue);
				return;
			case 4:
				setCreated((Date)newValue);
				return;
			case 5:
				setError((Boolean)newValue);
				return;
			case 6:
				setErrorDescription((String)newValue);
				return;
			case 7:
				// Primitive features are unboxed from their wrapper type, so a null newValue
				// throws NullPointerException here. To return to the default, use eUnset instead.
				// The same applies to quick enabled, latitude, longitude, accuracy, position error
				// code and production.
				setErrorStatus((Integer)newValue);
				return;
			case 8:
				setFormType((FormSubmissionType)newValue);
				return;
			case 9:
				// The whole list is replaced. clear detaches every current document from this
				// container, then addAll attaches the given ones and moves each out of any other
				// container. newValue must be a non-null collection, since addAll on null throws.
				// Passing this very list empties it before the copy, leaving it empty.
				getDocuments().clear();
				getDocuments().addAll((Collection<? extends DocumentSubmission>)newValue);
				return;
			case 10:
				// Controls are replaced in the same clear-then-add way, with the same container
				// moves.
				getControls().clear();
				getControls().addAll((Collection<? extends ControlSubmission>)newValue);
				return;
			case 11:
				setDeleted((Character)newValue);
				return;
			case 12:
				setDescription((String)newValue);
				return;
			case 13:
				setState((FormSubmissionState)newValue);
				return;
			case 14:
				setVersion((Integer)newValue);
				return;
			case 15:
				setRevision((Integer)newValue);
				return;
			case 16:
				setFormId((String)newValue);
				return;
			case 17:
				// Signatures are replaced in the same clear-then-add way, with the same container
				// moves.
				getSignatures().clear();
				getSignatures().addAll((Collection<? extends SignatureSubmission>)newValue);
				return;
			case 18:
				setTaskDescription((String)newValue);
				return;
			case 19:
				setTenantId((String)newValue);
				return;
			case 20:
				setAnonymous((Character)newValue);
				return;
			case 21:
				// Duplicates in the given collection collapse to one entry, because this list
				// keeps its values unique.
				getRoleIdentifier().clear();
				getRoleIdentifier().addAll((Collection<? extends String>)newValue);
				return;
			case 22:
				setUserIdentifier((String)newValue);
				return;
			case 23:
				setEmail((String)newValue);
				return;
			case 24:
				setKey1Value((String)newValue);
				return;
			case 25:
				setKey2Value((String)newValue);
				return;
			case 26:
				setKey3Value((String)newValue);
				return;
			case 27:
				setKey4Value((String)newValue);
				return;
			case 28:
				setKey5Value((String)newValue);
				return;
			case 29:
				setAccessKey((String)newValue);
				return;
			case 30:
				setLockDate((Date)newValue);
				return;
			case 31:
				setLockUserIdentifier((String)newValue);
				return;
			case 32:
				setAction((FormSubmissionAction)newValue);
				return;
			case 33:
				setTaskPerformUrl((String)newValue);
				return;
			case 34:
				setTaskHistoryMsg((String)newValue);
				return;
			case 35:
				setCurrentActivityId((String)newValue);
				return;
			case 36:
				setResetActivityId((String)newValue);
				return;
			case 37:
				setQuickData((String)newValue);
				return;
			case 38:
				setQuickEnabled((Boolean)newValue);
				return;
			case 39:
				setSubmitterInfo((String)newValue);
				return;
			case 40:
				// The value must be a Double. An Integer such as 5 fails the cast with
				// ClassCastException. Longitude and accuracy follow the same rule.
				setLatitude((Double)newValue);
				return;
			case 41:
				setLongitude((Double)newValue);
				return;
			case 42:
				setAccuracy((Double)newValue);
				return;
			case 43:
				// The value must be a Short. An Integer such as 3 fails the cast with
				// ClassCastException, and null fails on unboxing.
				setPositionErrorCode((Short)newValue);
				return;
			case 44:
				setPositionErrorMessage((String)newValue);
				return;
			case 45:
				setProduction((Boolean)newValue);
				return;
			case 46:
				setUserInfo((String)newValue);
				return;
			case 47:
				setLockUserInfo((String)newValue);
				return;
		}
		// Feature IDs outside 0 to 47 are handed to the superclass.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unset is done by setting the default value. It therefore fires an ordinary SET
				// notification rather than an UNSET one, and afterwards eIsSet reports false.
				setId(ID_EDEFAULT);
				return;
			case 1:
				setSubmitterIp(SUBMITTER_IP_EDEFAULT);
				return;
			case 2:
				setSubmitterId(SUBMITTER_ID_EDEFAULT);
				return;
			case 3:
				setSubmittedDate(SUBMITTED_DATE_EDEFAULT);
				return;
			case 4:
				setCreated(CREATED_EDEFAULT);
				return;
			case 5:
				setError(ERROR_EDEFAULT);
				return;
			case 6:
				setErrorDescription(ERROR_DESCRIPTION_EDEFAULT);
				return;
			case 7:
				setErrorStatus(ERROR_STATUS_EDEFAULT);
				return;
			case 8:
				// No default constant exists for this reference. Unsetting stores null and fires a
				// SET notification.
				setFormType((FormSubmissionType)null);
				return;
			case 9:
				// Clearing detaches every document from this submission. The list object itself
				// stays allocated, so getDocuments() returns the same instance afterwards.
				getDocuments().clear();
				return;
			case 10:
				getControls().clear();
				return;
			case 11:
				setDeleted(DELETED_EDEFAULT);
				return;
			case 12:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 13:
				// This is equivalent to setState(null), since null maps to this same default.
				setState(STATE_EDEFAULT);
				return;
			case 14:
				setVersion(VERSION_EDEFAULT);
				return;
			case 15:
				setRevision(REVISION_EDEFAULT);
				return;
			case 16:
				setFormId(FORM_ID_EDEFAULT);
				return;
			case 17:
				getSignatures().clear();
				return;
			case 18:
				setTaskDescription(TASK_DESCRIPTION_EDEFAULT);
				return;
			case 19:
				setTenantId(TENANT_ID_EDEFAULT);
				return;
			case 20:
				setAnonymous(ANONYMOUS_EDEFAULT);
				return;
			case 21:
				// Clearing empties the list but keeps it, so getRoleIdentifier() returns the same
				// instance afterwards.
				getRoleIdentifier().clear();
				return;
			case 22:
				setUserIdentifier(USER_IDENTIFIER_EDEFAULT);
				return;
			case 23:
				setEmail(EMAIL_EDEFAULT);
				return;
			case 24:
				setKey1Value(KEY1_VALUE_EDEFAULT);
				return;
			case 25:
				setKey2Value(KEY2_VALUE_EDEFAULT);
				return;
			case 26:
				setKey3Value(KEY3_VALUE_EDEFAULT);
				return;
			case 27:
				setKey4Value(KEY4_VALUE_EDEFAULT);
				return;
			case 28:
				setKey5Value(KEY5_VALUE_EDEFAULT);
				return;
			case 29:
				setAccessKey(ACCESS_KEY_EDEFAULT);
				return;
			case 30:
				setLockDate(LOCK_DATE_EDEFAULT);
				return;
			case 31:
				setLockUserIdentifier(LOCK_USER_IDENTIFIER_EDEFAULT);
				return;
			case 32:
				setAction(ACTION_EDEFAULT);
				return;
			case 33:
				setTaskPerformUrl(TASK_PERFORM_URL_EDEFAULT);
				return;
			case 34:
				setTaskHistoryMsg(TASK_HISTORY_MSG_EDEFAULT);
				return;
			case 35:
				setCurrentActivityId(CURRENT_ACTIVITY_ID_EDEFAULT);
				return;
			case 36:
				setResetActivityId(RESET_ACTIVITY_ID_EDEFAULT);
				return;
			case 37:
				setQuickData(QUICK_DATA_EDEFAULT);
				return;
			case 38:
				setQuickEnabled(QUICK_ENABLED_EDEFAULT);
				return;
			case 39:
				setSubmitterInfo(SUBMITTER_INFO_EDEFAULT);
				return;
			case 40:
				setLatitude(LATITUDE_EDEFAULT);
				return;
			case 41:
				setLongitude(LONGITUDE_EDEFAULT);
				return;
			case 42:
				setAccuracy(ACCURACY_EDEFAULT);
				return;
			case 43:
				setPositionErrorCode(POSITION_ERROR_CODE_EDEFAULT);
				return;
			case 44:
				setPositionErrorMessage(POSITION_ERROR_MESSAGE_EDEFAULT);
				return;
			case 45:
				setProduction(PRODUCTION_EDEFAULT);
				return;
			case 46:
				setUserInfo(USER_INFO_EDEFAULT);
				return;
			case 47:
				setLockUserInfo(LOCK_USER_INFO_EDEFAULT);
				return;
		}
		// Feature IDs outside 0 to 47 are handed to the superclass.
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// For attributes whose default is null, "set" means non-null. Setting a feature
				// back to its default makes it read as unset again. All these defaults are null,
				// so only the first branch of the conditional runs.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 1:
				return SUBMITTER_IP_EDEFAULT == null ? submitterIp != null : !SUBMITTER_IP_EDEFAULT.equals(submitterIp);
			case 2:
				return SUBMITTER_ID_EDEFAULT == null ? submitterId != null : !SUBMITTER_ID_EDEFAULT.equals(submitterId);
			case 3:
				return SUBMITTED_DATE_EDEFAULT == null ? submittedDate != null : !SUBMITTED_DATE_EDEFAULT.equals(submittedDate);
			case 4:
				return CREATED_EDEFAULT == null ? created != null : !CREATED_EDEFAULT.equals(created);
			case 5:
				return ERROR_EDEFAULT == null ? error != null : !ERROR_EDEFAULT.equals(error);
			case 6:
				return ERROR_DESCRIPTION_EDEFAULT == null ? errorDescription != null : !ERROR_DESCRIPTION_EDEFAULT.equals(errorDescription);
			case 7:
				// Primitive features are compared with their default. An error status of 0
				// therefore reads as unset even when it was set on purpose.
				return errorStatus != ERROR_STATUS_EDEFAULT;
			case 8:
				// A proxy counts as set, and this check does not resolve it.
				return formType != null;
			case 9:
				// The field is read directly, so this check does not create the list. A list that
				// was created but is empty counts as unset.
				return documents != null && !documents.isEmpty();
			case 10:
				return controls != null && !controls.isEmpty();
			case 11:
				return DELETED_EDEFAULT == null ? deleted != null : !DELETED_EDEFAULT.equals(deleted);
			case 12:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 13:
				// Each enum literal is a single instance, so an identity comparison is enough. A
				// state of SUBMITTED reads as unset whether it was set or left at the default.
				return state != STATE_EDEFAULT;
			case 14:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case 15:
				return REVISION_EDEFAULT == null ? revision != null : !REVISION_EDEFAULT.equals(revision);
			case 16:
				return FORM_ID_EDEFAULT == null ? formId != null : !FORM_ID_EDEFAULT.equals(formId);
			case 17:
				return signatures != null && !signatures.isEmpty();
			case 18:
				return TASK_DESCRIPTION_EDEFAULT == null ? taskDescription != null : !TASK_DESCRIPTION_EDEFAULT.equals(taskDescription);
			case 19:
				return TENANT_ID_EDEFAULT == null ? tenantId != null : !TENANT_ID_EDEFAULT.equals(tenantId);
			case 20:
				return ANONYMOUS_EDEFAULT == null ? anonymous != null : !ANONYMOUS_EDEFAULT.equals(anonymous);
			case 21:
				return roleIdentifier != null && !roleIdentifier.isEmpty();
			case 22:
				return USER_IDENTIFIER_EDEFAULT == null ? userIdentifier != null : !USER_IDENTIFIER_EDEFAULT.equals(userIdentifier);
			case 23:
				return EMAIL_EDEFAULT == null ? email != null : !EMAIL_EDEFAULT.equals(email);
			case 24:
				return KEY1_VALUE_EDEFAULT == null ? key1Value != null : !KEY1_VALUE_EDEFAULT.equals(key1Value);
			case 25:
				return KEY2_VALUE_EDEFAULT == null ? key2Value != null : !KEY2_VALUE_EDEFAULT.equals(key2Value);
			case 26:
				return KEY3_VALUE_EDEFAULT == null ? key3Value != null : !KEY3_VALUE_EDEFAULT.equals(key3Value);
			case 27:
				return KEY4_VALUE_EDEFAULT == null ? key4Value != null : !KEY4_VALUE_EDEFAULT.equals(key4Value);
			case 28:
				return KEY5_VALUE_EDEFAULT == null ? key5Value != null : !KEY5_VALUE_EDEFAULT.equals(key5Value);
			case 29:
				return ACCESS_KEY_EDEFAULT == null ? accessKey != null : !ACCESS_KEY_EDEFAULT.equals(accessKey);
			case 30:
				return LOCK_DATE_EDEFAULT == null ? lockDate != null : !LOCK_DATE_EDEFAULT.equals(lockDate);
			case 31:
				return LOCK_USER_IDENTIFIER_EDEFAULT == null ? lockUserIdentifier != null : !LOCK_USER_IDENTIFIER_EDEFAULT.equals(lockUserIdentifier);
			case 32:
				// CONTINUE reads as unset, including when it came from setAction(null).
				return action != ACTION_EDEFAULT;
			case 33:
				return TASK_PERFORM_URL_EDEFAULT == null ? taskPerformUrl != null : !TASK_PERFORM_URL_EDEFAULT.equals(taskPerformUrl);
			case 34:
				return TASK_HISTORY_MSG_EDEFAULT == null ? taskHistoryMsg != null : !TASK_HISTORY_MSG_EDEFAULT.equals(taskHistoryMsg);
			case 35:
				return CURRENT_ACTIVITY_ID_EDEFAULT == null ? currentActivityId != null : !CURRENT_ACTIVITY_ID_EDEFAULT.equals(currentActivityId);
			case 36:
				return RESET_ACTIVITY_ID_EDEFAULT == null ? resetActivityId != null : !RESET_ACTIVITY_ID_EDEFAULT.equals(resetActivityId);
			case 37:
				return QUICK_DATA_EDEFAULT == null ? quickData != null : !QUICK_DATA_EDEFAULT.equals(quickData);
			case 38:
				return quickEnabled != QUICK_ENABLED_EDEFAULT;
			case 39:
				return SUBMITTER_INFO_EDEFAULT == null ? submitterInfo != null : !SUBMITTER_INFO_EDEFAULT.equals(submitterInfo);
			case 40:
				// A stored latitude of exactly 0.0 reads as unset. So does -0.0, because in Java
				// -0.0 != 0.0 is false. Longitude and accuracy behave the same way.
				return latitude != LATITUDE_EDEFAULT;
			case 41:
				return longitude != LONGITUDE_EDEFAULT;
			case 42:
				return accuracy != ACCURACY_EDEFAULT;
			case 43:
				return positionErrorCode != POSITION_ERROR_CODE_EDEFAULT;
			case 44:
				return POSITION_ERROR_MESSAGE_EDEFAULT == null ? positionErrorMessage != null : !POSITION_ERROR_MESSAGE_EDEFAULT.equals(positionErrorMessage);
			case 45:
				return production != PRODUCTION_EDEFAULT;
			case 46:
				return USER_INFO_EDEFAULT == null ? userInfo != null : !USER_INFO_EDEFAULT.equals(userInfo);
			case 47:
				return LOCK_USER_INFO_EDEFAULT == null ? lockUserInfo != null : !LOCK_USER_INFO_EDEFAULT.equals(lockUserInfo);
		}
		// Feature IDs outside 0 to 47 are handed to the superclass.
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy holds no loaded state, so only the superclass's proxy form is printed.
		if (eIsProxy()) return super.toString();

		// This prints the cached fields directly rather than calling the getters. The task
		// description appears as the raw field, not the "Task: " label. The form type and the
		// three containment lists are left out. roleIdentifier prints as null until the list is
		// first created.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", submitterIp: ");
		result.append(submitterIp);
		result.append(", submitterId: ");
		result.append(submitterId);
		result.append(", submittedDate: ");
		result.append(submittedDate);
		result.append(", created: ");
		result.append(created);
		result.append(", error: ");
		result.append(error);
		result.append(", errorDescription: ");
		result.append(errorDescription);
		result.append(", errorStatus: ");
		result.append(errorStatus);
		result.append(", deleted: ");
		result.append(deleted);
		result.append(", description: ");
		result.append(description);
		result.append(", state: ");
		result.append(state);
		result.append(", version: ");
		result.append(version);
		result.append(", revision: ");
		result.append(revision);
		result.append(", formId: ");
		result.append(formId);
		result.append(", taskDescription: ");
		result.append(taskDescription);
		result.append(", tenantId: ");
		result.append(tenantId);
		result.append(", anonymous: ");
		result.append(anonymous);
		result.append(", roleIdentifier: ");
		result.append(roleIdentifier);
		result.append(", userIdentifier: ");
		result.append(userIdentifier);
		result.append(", email: ");
		result.append(email);
		result.append(", key1Value: ");
		result.append(key1Value);
		result.append(", key2Value: ");
		result.append(key2Value);
		result.append(", key3Value: ");
		result.append(key3Value);
		result.append(", key4Value: ");
		result.append(key4Value);
		result.append(", key5Value: ");
		result.append(key5Value);
		result.append(", accessKey: ");
		result.append(accessKey);
		result.append(", lockDate: ");
		result.append(lockDate);
		result.append(", lockUserIdentifier: ");
		result.append(lockUserIdentifier);
		result.append(", action: ");
		result.append(action);
		result.append(", taskPerformUrl: ");
		result.append(taskPerformUrl);
		result.append(", taskHistoryMsg: ");
		result.append(taskHistoryMsg);
		result.append(", currentActivityId: ");
		result.append(currentActivityId);
		result.append(", resetActivityId: ");
		result.append(resetActivityId);
		result.append(", quickData: ");
		result.append(quickData);
		result.append(", quickEnabled: ");
		result.append(quickEnabled);
		result.append(", submitterInfo: ");
		result.append(submitterInfo);
		result.append(", latitude: ");
		result.append(latitude);
		result.append(", longitude: ");
		result.append(longitude);
		result.append(", accuracy: ");
		result.append(accuracy);
		result.append(", positionErrorCode: ");
		result.append(positionErrorCode);
		result.append(", positionErrorMessage: ");
		result.append(positionErrorMessage);
		result.append(", production: ");
		result.append(production);
		result.append(", userInfo: ");
		result.append(userInfo);
		result.append(", lockUserInfo: ");
		result.append(lockUserInfo);
		result.append(')');
		return result.toString();
	}

} //FormSubmissionImpl
