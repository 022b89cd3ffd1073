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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__ID, oldId, id));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__SUBMITTER_IP, oldSubmitterIp, submitterIp));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__SUBMITTER_ID, oldSubmitterId, submitterId));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__SUBMITTED_DATE, oldSubmittedDate, submittedDate));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__CREATED, oldCreated, created));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__ERROR, oldError, error));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__ERROR_DESCRIPTION, oldErrorDescription, errorDescription));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__ERROR_STATUS, oldErrorStatus, errorStatus));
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
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, SubmissionPackage.FORM_SUBMISSION__FORM_TYPE, oldFormType, formType));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__FORM_TYPE, oldFormType, formType));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__DELETED, oldDeleted, deleted));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__DESCRIPTION, oldDescription, description));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__STATE, oldState, state));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__VERSION, oldVersion, version));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__REVISION, oldRevision, revision));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__FORM_ID, oldFormId, formId));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__TASK_DESCRIPTION, oldTaskDescription, taskDescription));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__TENANT_ID, oldTenantId, tenantId));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__ANONYMOUS, oldAnonymous, anonymous));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__USER_IDENTIFIER, oldUserIdentifier, userIdentifier));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__EMAIL, oldEmail, email));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__KEY1_VALUE, oldKey1Value, key1Value));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__KEY2_VALUE, oldKey2Value, key2Value));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__KEY3_VALUE, oldKey3Value, key3Value));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__KEY4_VALUE, oldKey4Value, key4Value));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__KEY5_VALUE, oldKey5Value, key5Value));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__ACCESS_KEY, oldAccessKey, accessKey));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__LOCK_DATE, oldLockDate, lockDate));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__LOCK_USER_IDENTIFIER, oldLockUserIdentifier, lockUserIdentifier));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__ACTION, oldAction, action));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__TASK_PERFORM_URL, oldTaskPerformUrl, taskPerformUrl));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__TASK_HISTORY_MSG, oldTaskHistoryMsg, taskHistoryMsg));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__CURRENT_ACTIVITY_ID, oldCurrentActivityId, currentActivityId));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__RESET_ACTIVITY_ID, oldResetActivityId, resetActivityId));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__QUICK_DATA, oldQuickData, quickData));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__QUICK_ENABLED, oldQuickEnabled, quickEnabled));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__SUBMITTER_INFO, oldSubmitterInfo, submitterInfo));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__LATITUDE, oldLatitude, latitude));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__LONGITUDE, oldLongitude, longitude));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__ACCURACY, oldAccuracy, accuracy));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__POSITION_ERROR_CODE, oldPositionErrorCode, positionErrorCode));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__POSITION_ERROR_MESSAGE, oldPositionErrorMessage, positionErrorMessage));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__PRODUCTION, oldProduction, production));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__USER_INFO, oldUserInfo, userInfo));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION__LOCK_USER_INFO, oldLockUserInfo, lockUserInfo));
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
			case SubmissionPackage.FORM_SUBMISSION__DOCUMENTS:
				// This is called when a child names this object as its container from the child's
				// side. basicAdd only inserts the child and does not call back into it; a call
				// back would bounce between the two ends. The double cast is needed because the
				// typed list cannot be viewed directly as a list of InternalEObject.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDocuments()).basicAdd(otherEnd, msgs);
			case SubmissionPackage.FORM_SUBMISSION__CONTROLS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getControls()).basicAdd(otherEnd, msgs);
			case SubmissionPackage.FORM_SUBMISSION__SIGNATURES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSignatures()).basicAdd(otherEnd, msgs);
		}
		// Feature IDs that have no inverse in this class are handed to the superclass.
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SubmissionPackage.FORM_SUBMISSION__DOCUMENTS:
				// This is the counterpart of eInverseAdd. The child has already dropped its
				// container, so basicRemove only takes it out of the list without telling the
				// child again.
				return ((InternalEList<?>)getDocuments()).basicRemove(otherEnd, msgs);
			case SubmissionPackage.FORM_SUBMISSION__CONTROLS:
				return ((InternalEList<?>)getControls()).basicRemove(otherEnd, msgs);
			case SubmissionPackage.FORM_SUBMISSION__SIGNATURES:
				return ((InternalEList<?>)getSignatures()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SubmissionPackage.FORM_SUBMISSION__ID:
				return getId();
			case SubmissionPackage.FORM_SUBMISSION__SUBMITTER_IP:
				return getSubmitterIp();
			case SubmissionPackage.FORM_SUBMISSION__SUBMITTER_ID:
				return getSubmitterId();
			case SubmissionPackage.FORM_SUBMISSION__SUBMITTED_DATE:
				return getSubmittedDate();
			case SubmissionPackage.FORM_SUBMISSION__CREATED:
				return getCreated();
			case SubmissionPackage.FORM_SUBMISSION__ERROR:
				return getError();
			case SubmissionPackage.FORM_SUBMISSION__ERROR_DESCRIPTION:
				return getErrorDescription();
			case SubmissionPackage.FORM_SUBMISSION__ERROR_STATUS:
				// The int is boxed to Integer so it fits the Object result. eSet expects the same
				// wrapper type back.
				return getErrorStatus();
			case SubmissionPackage.FORM_SUBMISSION__FORM_TYPE:
				// The resolve flag chooses between resolving the proxy and returning the reference
				// as stored.
				if (resolve) return getFormType();
				return basicGetFormType();
			case SubmissionPackage.FORM_SUBMISSION__DOCUMENTS:
				return getDocuments();
			case SubmissionPackage.FORM_SUBMISSION__CONTROLS:
				return getControls();
			case SubmissionPackage.FORM_SUBMISSION__DELETED:
				return getDeleted();
			case SubmissionPackage.FORM_SUBMISSION__DESCRIPTION:
				return getDescription();
			case SubmissionPackage.FORM_SUBMISSION__STATE:
				return getState();
			case SubmissionPackage.FORM_SUBMISSION__VERSION:
				return getVersion();
			case SubmissionPackage.FORM_SUBMISSION__REVISION:
				return getRevision();
			case SubmissionPackage.FORM_SUBMISSION__FORM_ID:
				return getFormId();
			case SubmissionPackage.FORM_SUBMISSION__SIGNATURES:
				return getSignatures();
			case SubmissionPackage.FORM_SUBMISSION__TASK_DESCRIPTION:
				return getTaskDescription();
			case SubmissionPackage.FORM_SUBMISSION__TENANT_ID:
				return getTenantId();
			case SubmissionPackage.FORM_SUBMISSION__ANONYMOUS:
				return getAnonymous();
			case SubmissionPackage.FORM_SUBMISSION__ROLE_IDENTIFIER:
				return getRoleIdentifier();
			case SubmissionPackage.FORM_SUBMISSION__USER_IDENTIFIER:
				return getUserIdentifier();
			case SubmissionPackage.FORM_SUBMISSION__EMAIL:
				return getEmail();
			case SubmissionPackage.FORM_SUBMISSION__KEY1_VALUE:
				return getKey1Value();
			case SubmissionPackage.FORM_SUBMISSION__KEY2_VALUE:
				return getKey2Value();
			case SubmissionPackage.FORM_SUBMISSION__KEY3_VALUE:
				return getKey3Value();
			case SubmissionPackage.FORM_SUBMISSION__KEY4_VALUE:
				return getKey4Value();
			case SubmissionPackage.FORM_SUBMISSION__KEY5_VALUE:
				return getKey5Value();
			case SubmissionPackage.FORM_SUBMISSION__ACCESS_KEY:
				return getAccessKey();
			case SubmissionPackage.FORM_SUBMISSION__LOCK_DATE:
				return getLockDate();
			case SubmissionPackage.FORM_SUBMISSION__LOCK_USER_IDENTIFIER:
				return getLockUserIdentifier();
			case SubmissionPackage.FORM_SUBMISSION__ACTION:
				return getAction();
			case SubmissionPackage.FORM_SUBMISSION__TASK_PERFORM_URL:
				return getTaskPerformUrl();
			case SubmissionPackage.FORM_SUBMISSION__TASK_HISTORY_MSG:
				return getTaskHistoryMsg();
			case SubmissionPackage.FORM_SUBMISSION__CURRENT_ACTIVITY_ID:
				return getCurrentActivityId();
			case SubmissionPackage.FORM_SUBMISSION__RESET_ACTIVITY_ID:
				return getResetActivityId();
			case SubmissionPackage.FORM_SUBMISSION__QUICK_DATA:
				return getQuickData();
			case SubmissionPackage.FORM_SUBMISSION__QUICK_ENABLED:
				// The primitive is boxed to Boolean. eSet for feature 38 expects a Boolean back.
				return isQuickEnabled();
			case SubmissionPackage.FORM_SUBMISSION__SUBMITTER_INFO:
				return getSubmitterInfo();
			case SubmissionPackage.FORM_SUBMISSION__LATITUDE:
				return getLatitude();
			case SubmissionPackage.FORM_SUBMISSION__LONGITUDE:
				return getLongitude();
			case SubmissionPackage.FORM_SUBMISSION__ACCURACY:
				return getAccuracy();
			case SubmissionPackage.FORM_SUBMISSION__POSITION_ERROR_CODE:
				return getPositionErrorCode();
			case SubmissionPackage.FORM_SUBMISSION__POSITION_ERROR_MESSAGE:
				return getPositionErrorMessage();
			case SubmissionPackage.FORM_SUBMISSION__PRODUCTION:
				return isProduction();
			case SubmissionPackage.FORM_SUBMISSION__USER_INFO:
				return getUserInfo();
			case SubmissionPackage.FORM_SUBMISSION__LOCK_USER_INFO:
				return getLockUserInfo();
		}
		// Feature IDs outside 0 to 47 are handed to the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SubmissionPackage.FORM_SUBMISSION__ID:
				setId((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__SUBMITTER_IP:
				setSubmitterIp((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__SUBMITTER_ID:
				setSubmitterId((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__SUBMITTED_DATE:
				setSubmittedDate((Date)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__CREATED:
				setCreated((Date)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__ERROR:
				setError((Boolean)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__ERROR_DESCRIPTION:
				setErrorDescription((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__ERROR_STATUS:
				// Primitive features are unboxed from their wrapper type, so a null newValue
				// throws NullPointerException here. To return to the default, use eUnset instead.
				// The same applies to quick enabled, latitude, longitude, accuracy, position error
				// code and production.
				setErrorStatus((Integer)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__FORM_TYPE:
				setFormType((FormSubmissionType)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__DOCUMENTS:
				// The whole list is replaced. clear detaches every current document from this
				// container, then addAll attaches the given ones and moves each out of any other
				// container. newValue must be a non-null collection, since addAll on null throws.
				// Passing this very list empties it before the copy, leaving it empty.
				getDocuments().clear();
				getDocuments().addAll((Collection<? extends DocumentSubmission>)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__CONTROLS:
				// Controls are replaced in the same clear-then-add way, with the same container
				// moves.
				getControls().clear();
				getControls().addAll((Collection<? extends ControlSubmission>)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__DELETED:
				setDeleted((Character)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__STATE:
				setState((FormSubmissionState)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__VERSION:
				setVersion((Integer)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__REVISION:
				setRevision((Integer)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__FORM_ID:
				setFormId((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__SIGNATURES:
				// Signatures are replaced in the same clear-then-add way, with the same container
				// moves.
				getSignatures().clear();
				getSignatures().addAll((Collection<? extends SignatureSubmission>)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__TASK_DESCRIPTION:
				setTaskDescription((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__TENANT_ID:
				setTenantId((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__ANONYMOUS:
				setAnonymous((Character)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__ROLE_IDENTIFIER:
				// Duplicates in the given collection collapse to one entry, because this list
				// keeps its values unique.
				getRoleIdentifier().clear();
				getRoleIdentifier().addAll((Collection<? extends String>)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__USER_IDENTIFIER:
				setUserIdentifier((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__EMAIL:
				setEmail((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__KEY1_VALUE:
				setKey1Value((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__KEY2_VALUE:
				setKey2Value((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__KEY3_VALUE:
				setKey3Value((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__KEY4_VALUE:
				setKey4Value((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__KEY5_VALUE:
				setKey5Value((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__ACCESS_KEY:
				setAccessKey((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__LOCK_DATE:
				setLockDate((Date)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__LOCK_USER_IDENTIFIER:
				setLockUserIdentifier((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__ACTION:
				setAction((FormSubmissionAction)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__TASK_PERFORM_URL:
				setTaskPerformUrl((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__TASK_HISTORY_MSG:
				setTaskHistoryMsg((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__CURRENT_ACTIVITY_ID:
				setCurrentActivityId((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__RESET_ACTIVITY_ID:
				setResetActivityId((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__QUICK_DATA:
				setQuickData((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__QUICK_ENABLED:
				setQuickEnabled((Boolean)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__SUBMITTER_INFO:
				setSubmitterInfo((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__LATITUDE:
				// The value must be a Double. An Integer such as 5 fails the cast with
				// ClassCastException. Longitude and accuracy follow the same rule.
				setLatitude((Double)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__LONGITUDE:
				setLongitude((Double)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__ACCURACY:
				setAccuracy((Double)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__POSITION_ERROR_CODE:
				// The value must be a Short. An Integer such as 3 fails the cast with
				// ClassCastException, and null fails on unboxing.
				setPositionErrorCode((Short)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__POSITION_ERROR_MESSAGE:
				setPositionErrorMessage((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__PRODUCTION:
				setProduction((Boolean)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__USER_INFO:
				setUserInfo((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION__LOCK_USER_INFO:
				setLockUserInfo((String)newValue);
				return;
		}
		// Feature IDs outside 0 to 47 are handed to the superclass.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SubmissionPackage.FORM_SUBMISSION__ID:
				// Unset is done by setting the default value. It therefore fires an ordinary SET
				// notification rather than an UNSET one, and afterwards eIsSet reports false.
				setId(ID_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__SUBMITTER_IP:
				setSubmitterIp(SUBMITTER_IP_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__SUBMITTER_ID:
				setSubmitterId(SUBMITTER_ID_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__SUBMITTED_DATE:
				setSubmittedDate(SUBMITTED_DATE_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__CREATED:
				setCreated(CREATED_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__ERROR:
				setError(ERROR_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__ERROR_DESCRIPTION:
				setErrorDescription(ERROR_DESCRIPTION_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__ERROR_STATUS:
				setErrorStatus(ERROR_STATUS_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__FORM_TYPE:
				// No default constant exists for this reference. Unsetting stores null and fires a
				// SET notification.
				setFormType((FormSubmissionType)null);
				return;
			case SubmissionPackage.FORM_SUBMISSION__DOCUMENTS:
				// Clearing detaches every document from this submission. The list object itself
				// stays allocated, so getDocuments() returns the same instance afterwards.
				getDocuments().clear();
				return;
			case SubmissionPackage.FORM_SUBMISSION__CONTROLS:
				getControls().clear();
				return;
			case SubmissionPackage.FORM_SUBMISSION__DELETED:
				setDeleted(DELETED_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__STATE:
				// This is equivalent to setState(null), since null maps to this same default.
				setState(STATE_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__REVISION:
				setRevision(REVISION_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__FORM_ID:
				setFormId(FORM_ID_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__SIGNATURES:
				getSignatures().clear();
				return;
			case SubmissionPackage.FORM_SUBMISSION__TASK_DESCRIPTION:
				setTaskDescription(TASK_DESCRIPTION_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__TENANT_ID:
				setTenantId(TENANT_ID_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__ANONYMOUS:
				setAnonymous(ANONYMOUS_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__ROLE_IDENTIFIER:
				// Clearing empties the list but keeps it, so getRoleIdentifier() returns the same
				// instance afterwards.
				getRoleIdentifier().clear();
				return;
			case SubmissionPackage.FORM_SUBMISSION__USER_IDENTIFIER:
				setUserIdentifier(USER_IDENTIFIER_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__EMAIL:
				setEmail(EMAIL_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__KEY1_VALUE:
				setKey1Value(KEY1_VALUE_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__KEY2_VALUE:
				setKey2Value(KEY2_VALUE_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__KEY3_VALUE:
				setKey3Value(KEY3_VALUE_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__KEY4_VALUE:
				setKey4Value(KEY4_VALUE_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__KEY5_VALUE:
				setKey5Value(KEY5_VALUE_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__ACCESS_KEY:
				setAccessKey(ACCESS_KEY_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__LOCK_DATE:
				setLockDate(LOCK_DATE_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__LOCK_USER_IDENTIFIER:
				setLockUserIdentifier(LOCK_USER_IDENTIFIER_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__ACTION:
				setAction(ACTION_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__TASK_PERFORM_URL:
				setTaskPerformUrl(TASK_PERFORM_URL_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__TASK_HISTORY_MSG:
				setTaskHistoryMsg(TASK_HISTORY_MSG_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__CURRENT_ACTIVITY_ID:
				setCurrentActivityId(CURRENT_ACTIVITY_ID_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__RESET_ACTIVITY_ID:
				setResetActivityId(RESET_ACTIVITY_ID_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__QUICK_DATA:
				setQuickData(QUICK_DATA_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__QUICK_ENABLED:
				setQuickEnabled(QUICK_ENABLED_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__SUBMITTER_INFO:
				setSubmitterInfo(SUBMITTER_INFO_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__LATITUDE:
				setLatitude(LATITUDE_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__LONGITUDE:
				setLongitude(LONGITUDE_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__ACCURACY:
				setAccuracy(ACCURACY_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__POSITION_ERROR_CODE:
				setPositionErrorCode(POSITION_ERROR_CODE_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__POSITION_ERROR_MESSAGE:
				setPositionErrorMessage(POSITION_ERROR_MESSAGE_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__PRODUCTION:
				setProduction(PRODUCTION_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__USER_INFO:
				setUserInfo(USER_INFO_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION__LOCK_USER_INFO:
				setLockUserInfo(LOCK_USER_INFO_EDEFAULT);
				return;
		}
		// Feature IDs outside 0 to 47 are handed to the superclass.
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SubmissionPackage.FORM_SUBMISSION__ID:
				// For attributes whose default is null, "set" means non-null. Setting a feature
				// back to its default makes it read as unset again. All these defaults are null,
				// so only the first branch of the conditional runs.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case SubmissionPackage.FORM_SUBMISSION__SUBMITTER_IP:
				return SUBMITTER_IP_EDEFAULT == null ? submitterIp != null : !SUBMITTER_IP_EDEFAULT.equals(submitterIp);
			case SubmissionPackage.FORM_SUBMISSION__SUBMITTER_ID:
				return SUBMITTER_ID_EDEFAULT == null ? submitterId != null : !SUBMITTER_ID_EDEFAULT.equals(submitterId);
			case SubmissionPackage.FORM_SUBMISSION__SUBMITTED_DATE:
				return SUBMITTED_DATE_EDEFAULT == null ? submittedDate != null : !SUBMITTED_DATE_EDEFAULT.equals(submittedDate);
			case SubmissionPackage.FORM_SUBMISSION__CREATED:
				return CREATED_EDEFAULT == null ? created != null : !CREATED_EDEFAULT.equals(created);
			case SubmissionPackage.FORM_SUBMISSION__ERROR:
				return ERROR_EDEFAULT == null ? error != null : !ERROR_EDEFAULT.equals(error);
			case SubmissionPackage.FORM_SUBMISSION__ERROR_DESCRIPTION:
				return ERROR_DESCRIPTION_EDEFAULT == null ? errorDescription != null : !ERROR_DESCRIPTION_EDEFAULT.equals(errorDescription);
			case SubmissionPackage.FORM_SUBMISSION__ERROR_STATUS:
				// Primitive features are compared with their default. An error status of 0
				// therefore reads as unset even when it was set on purpose.
				return errorStatus != ERROR_STATUS_EDEFAULT;
			case SubmissionPackage.FORM_SUBMISSION__FORM_TYPE:
				// A proxy counts as set, and this check does not resolve it.
				return formType != null;
			case SubmissionPackage.FORM_SUBMISSION__DOCUMENTS:
				// The field is read directly, so this check does not create the list. A list that
				// was created but is empty counts as unset.
				return documents != null && !documents.isEmpty();
			case SubmissionPackage.FORM_SUBMISSION__CONTROLS:
				return controls != null && !controls.isEmpty();
			case SubmissionPackage.FORM_SUBMISSION__DELETED:
				return DELETED_EDEFAULT == null ? deleted != null : !DELETED_EDEFAULT.equals(deleted);
			case SubmissionPackage.FORM_SUBMISSION__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case SubmissionPackage.FORM_SUBMISSION__STATE:
				// Each enum literal is a single instance, so an identity comparison is enough. A
				// state of SUBMITTED reads as unset whether it was set or left at the default.
				return state != STATE_EDEFAULT;
			case SubmissionPackage.FORM_SUBMISSION__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case SubmissionPackage.FORM_SUBMISSION__REVISION:
				return REVISION_EDEFAULT == null ? revision != null : !REVISION_EDEFAULT.equals(revision);
			case SubmissionPackage.FORM_SUBMISSION__FORM_ID:
				return FORM_ID_EDEFAULT == null ? formId != null : !FORM_ID_EDEFAULT.equals(formId);
			case SubmissionPackage.FORM_SUBMISSION__SIGNATURES:
				return signatures != null && !signatures.isEmpty();
			case SubmissionPackage.FORM_SUBMISSION__TASK_DESCRIPTION:
				return TASK_DESCRIPTION_EDEFAULT == null ? taskDescription != null : !TASK_DESCRIPTION_EDEFAULT.equals(taskDescription);
			case SubmissionPackage.FORM_SUBMISSION__TENANT_ID:
				return TENANT_ID_EDEFAULT == null ? tenantId != null : !TENANT_ID_EDEFAULT.equals(tenantId);
			case SubmissionPackage.FORM_SUBMISSION__ANONYMOUS:
				return ANONYMOUS_EDEFAULT == null ? anonymous != null : !ANONYMOUS_EDEFAULT.equals(anonymous);
			case SubmissionPackage.FORM_SUBMISSION__ROLE_IDENTIFIER:
				return roleIdentifier != null && !roleIdentifier.isEmpty();
			case SubmissionPackage.FORM_SUBMISSION__USER_IDENTIFIER:
				return USER_IDENTIFIER_EDEFAULT == null ? userIdentifier != null : !USER_IDENTIFIER_EDEFAULT.equals(userIdentifier);
			case SubmissionPackage.FORM_SUBMISSION__EMAIL:
				return EMAIL_EDEFAULT == null ? email != null : !EMAIL_EDEFAULT.equals(email);
			case SubmissionPackage.FORM_SUBMISSION__KEY1_VALUE:
				return KEY1_VALUE_EDEFAULT == null ? key1Value != null : !KEY1_VALUE_EDEFAULT.equals(key1Value);
			case SubmissionPackage.FORM_SUBMISSION__KEY2_VALUE:
				return KEY2_VALUE_EDEFAULT == null ? key2Value != null : !KEY2_VALUE_EDEFAULT.equals(key2Value);
			case SubmissionPackage.FORM_SUBMISSION__KEY3_VALUE:
				return KEY3_VALUE_EDEFAULT == null ? key3Value != null : !KEY3_VALUE_EDEFAULT.equals(key3Value);
			case SubmissionPackage.FORM_SUBMISSION__KEY4_VALUE:
				return KEY4_VALUE_EDEFAULT == null ? key4Value != null : !KEY4_VALUE_EDEFAULT.equals(key4Value);
			case SubmissionPackage.FORM_SUBMISSION__KEY5_VALUE:
				return KEY5_VALUE_EDEFAULT == null ? key5Value != null : !KEY5_VALUE_EDEFAULT.equals(key5Value);
			case SubmissionPackage.FORM_SUBMISSION__ACCESS_KEY:
				return ACCESS_KEY_EDEFAULT == null ? accessKey != null : !ACCESS_KEY_EDEFAULT.equals(accessKey);
			case SubmissionPackage.FORM_SUBMISSION__LOCK_DATE:
				return LOCK_DATE_EDEFAULT == null ? lockDate != null : !LOCK_DATE_EDEFAULT.equals(lockDate);
			case SubmissionPackage.FORM_SUBMISSION__LOCK_USER_IDENTIFIER:
				return LOCK_USER_IDENTIFIER_EDEFAULT == null ? lockUserIdentifier != null : !LOCK_USER_IDENTIFIER_EDEFAULT.equals(lockUserIdentifier);
			case SubmissionPackage.FORM_SUBMISSION__ACTION:
				// CONTINUE reads as unset, including when it came from setAction(null).
				return action != ACTION_EDEFAULT;
			case SubmissionPackage.FORM_SUBMISSION__TASK_PERFORM_URL:
				return TASK_PERFORM_URL_EDEFAULT == null ? taskPerformUrl != null : !TASK_PERFORM_URL_EDEFAULT.equals(taskPerformUrl);
			case SubmissionPackage.FORM_SUBMISSION__TASK_HISTORY_MSG:
				return TASK_HISTORY_MSG_EDEFAULT == null ? taskHistoryMsg != null : !TASK_HISTORY_MSG_EDEFAULT.equals(taskHistoryMsg);
			case SubmissionPackage.FORM_SUBMISSION__CURRENT_ACTIVITY_ID:
				return CURRENT_ACTIVITY_ID_EDEFAULT == null ? currentActivityId != null : !CURRENT_ACTIVITY_ID_EDEFAULT.equals(currentActivityId);
			case SubmissionPackage.FORM_SUBMISSION__RESET_ACTIVITY_ID:
				return RESET_ACTIVITY_ID_EDEFAULT == null ? resetActivityId != null : !RESET_ACTIVITY_ID_EDEFAULT.equals(resetActivityId);
			case SubmissionPackage.FORM_SUBMISSION__QUICK_DATA:
				return QUICK_DATA_EDEFAULT == null ? quickData != null : !QUICK_DATA_EDEFAULT.equals(quickData);
			case SubmissionPackage.FORM_SUBMISSION__QUICK_ENABLED:
				return quickEnabled != QUICK_ENABLED_EDEFAULT;
			case SubmissionPackage.FORM_SUBMISSION__SUBMITTER_INFO:
				return SUBMITTER_INFO_EDEFAULT == null ? submitterInfo != null : !SUBMITTER_INFO_EDEFAULT.equals(submitterInfo);
			case SubmissionPackage.FORM_SUBMISSION__LATITUDE:
				// A stored latitude of exactly 0.0 reads as unset. So does -0.0, because in Java
				// -0.0 != 0.0 is false. Longitude and accuracy behave the same way.
				return latitude != LATITUDE_EDEFAULT;
			case SubmissionPackage.FORM_SUBMISSION__LONGITUDE:
				return longitude != LONGITUDE_EDEFAULT;
			case SubmissionPackage.FORM_SUBMISSION__ACCURACY:
				return accuracy != ACCURACY_EDEFAULT;
			case SubmissionPackage.FORM_SUBMISSION__POSITION_ERROR_CODE:
				return positionErrorCode != POSITION_ERROR_CODE_EDEFAULT;
			case SubmissionPackage.FORM_SUBMISSION__POSITION_ERROR_MESSAGE:
				return POSITION_ERROR_MESSAGE_EDEFAULT == null ? positionErrorMessage != null : !POSITION_ERROR_MESSAGE_EDEFAULT.equals(positionErrorMessage);
			case SubmissionPackage.FORM_SUBMISSION__PRODUCTION:
				return production != PRODUCTION_EDEFAULT;
			case SubmissionPackage.FORM_SUBMISSION__USER_INFO:
				return USER_INFO_EDEFAULT == null ? userInfo != null : !USER_INFO_EDEFAULT.equals(userInfo);
			case SubmissionPackage.FORM_SUBMISSION__LOCK_USER_INFO:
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
