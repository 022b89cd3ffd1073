package com.galranex.forms.submission.instance;

import com.galranex.forms.submission.instance.impl.SubmissionPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The Interface SubmissionPackage.
 */
public interface SubmissionPackage extends EPackage
{
  
  /** The eName. */
  String eNAME = "instance";

  /** The eNS URI. */
  String eNS_URI = "http://www.galranex.com/forms/submission/instance";

  /** The eNS prefix. */
  String eNS_PREFIX = "fsi";

  /** The eINSTANCE. */
  SubmissionPackage eINSTANCE = SubmissionPackageImpl.init();

  /** The Constant FORM_SUBMISSION. */
  int FORM_SUBMISSION = 0;

  /** The Constant FORM_SUBMISSION__ID. */
  int FORM_SUBMISSION__ID = 0;

  /** The Constant FORM_SUBMISSION__SUBMITTER_IP. */
  int FORM_SUBMISSION__SUBMITTER_IP = 1;

  /** The Constant FORM_SUBMISSION__SUBMITTER_ID. */
  int FORM_SUBMISSION__SUBMITTER_ID = 2;

  /** The Constant FORM_SUBMISSION__SUBMITTED_DATE. */
  int FORM_SUBMISSION__SUBMITTED_DATE = 3;

  /** The Constant FORM_SUBMISSION__CREATED. */
  int FORM_SUBMISSION__CREATED = 4;

  /** The Constant FORM_SUBMISSION__ERROR. */
  int FORM_SUBMISSION__ERROR = 5;

  /** The Constant FORM_SUBMISSION__ERROR_DESCRIPTION. */
  int FORM_SUBMISSION__ERROR_DESCRIPTION = 6;

  /** The Constant FORM_SUBMISSION__ERROR_STATUS. */
  int FORM_SUBMISSION__ERROR_STATUS = 7;

  /** The Constant FORM_SUBMISSION__FORM_TYPE. */
  int FORM_SUBMISSION__FORM_TYPE = 8;

  /** The Constant FORM_SUBMISSION__DOCUMENTS. */
  int FORM_SUBMISSION__DOCUMENTS = 9;

  /** The Constant FORM_SUBMISSION__CONTROLS. */
  int FORM_SUBMISSION__CONTROLS = 10;

  /** The Constant FORM_SUBMISSION__DELETED. */
  int FORM_SUBMISSION__DELETED = 11;

  /** The Constant FORM_SUBMISSION__DESCRIPTION. */
  int FORM_SUBMISSION__DESCRIPTION = 12;

  /** The Constant FORM_SUBMISSION__STATE. */
  int FORM_SUBMISSION__STATE = 13;

  /** The Constant FORM_SUBMISSION__VERSION. */
  int FORM_SUBMISSION__VERSION = 14;

  /** The Constant FORM_SUBMISSION__REVISION. */
  int FORM_SUBMISSION__REVISION = 15;

  /** The Constant FORM_SUBMISSION__FORM_ID. */
  int FORM_SUBMISSION__FORM_ID = 16;

  /** The Constant FORM_SUBMISSION__SIGNATURES. */
  int FORM_SUBMISSION__SIGNATURES = 17;

  /** The Constant FORM_SUBMISSION__TASK_DESCRIPTION. */
  int FORM_SUBMISSION__TASK_DESCRIPTION = 18;

  /** The Constant FORM_SUBMISSION__TENANT_ID. */
  int FORM_SUBMISSION__TENANT_ID = 19;

  /** The Constant FORM_SUBMISSION__ANONYMOUS. */
  int FORM_SUBMISSION__ANONYMOUS = 20;

  /** The Constant FORM_SUBMISSION__ROLE_IDENTIFIER. */
  int FORM_SUBMISSION__ROLE_IDENTIFIER = 21;

  /** The Constant FORM_SUBMISSION__USER_IDENTIFIER. */
  int FORM_SUBMISSION__USER_IDENTIFIER = 22;

  /** The Constant FORM_SUBMISSION__EMAIL. */
  int FORM_SUBMISSION__EMAIL = 23;

  /** The Constant FORM_SUBMISSION__KEY1_VALUE. */
  int FORM_SUBMISSION__KEY1_VALUE = 24;

  /** The Constant FORM_SUBMISSION__KEY2_VALUE. */
  int FORM_SUBMISSION__KEY2_VALUE = 25;

  /** The Constant FORM_SUBMISSION__KEY3_VALUE. */
  int FORM_SUBMISSION__KEY3_VALUE = 26;

  /** The Constant FORM_SUBMISSION__KEY4_VALUE. */
  int FORM_SUBMISSION__KEY4_VALUE = 27;

  /** The Constant FORM_SUBMISSION__KEY5_VALUE. */
  int FORM_SUBMISSION__KEY5_VALUE = 28;

  /** The Constant FORM_SUBMISSION__ACCESS_KEY. */
  int FORM_SUBMISSION__ACCESS_KEY = 29;

  /** The Constant FORM_SUBMISSION__LOCK_DATE. */
  int FORM_SUBMISSION__LOCK_DATE = 30;

  /** The Constant FORM_SUBMISSION__LOCK_USER_IDENTIFIER. */
  int FORM_SUBMISSION__LOCK_USER_IDENTIFIER = 31;

  /** The Constant FORM_SUBMISSION__ACTION. */
  int FORM_SUBMISSION__ACTION = 32;

  /** The Constant FORM_SUBMISSION__TASK_PERFORM_URL. */
  int FORM_SUBMISSION__TASK_PERFORM_URL = 33;

  /** The Constant FORM_SUBMISSION__TASK_HISTORY_MSG. */
  int FORM_SUBMISSION__TASK_HISTORY_MSG = 34;
  
  /** The Constant FORM_SUBMISSION__CURRENT_ACTIVITY_ID. */
  int FORM_SUBMISSION__CURRENT_ACTIVITY_ID = 35;
  
  /** The Constant FORM_SUBMISSION__RESET_ACTIVITY_ID. */
  int FORM_SUBMISSION__RESET_ACTIVITY_ID = 36;

  /** The Constant FORM_SUBMISSION__QUICK_DATA. */
  int FORM_SUBMISSION__QUICK_DATA = 37;

  /** The Constant FORM_SUBMISSION__QUICK_ENABLED. */
  int FORM_SUBMISSION__QUICK_ENABLED = 38;

  /** The Constant FORM_SUBMISSION__SUBMITTER_INFO. */
  int FORM_SUBMISSION__SUBMITTER_INFO = 39;

  /** The Constant FORM_SUBMISSION__LATITUDE. */
  int FORM_SUBMISSION__LATITUDE = 40;

  /** The Constant FORM_SUBMISSION__LONGITUDE. */
  int FORM_SUBMISSION__LONGITUDE = 41;

  /** The Constant FORM_SUBMISSION__ACCURACY. */
  int FORM_SUBMISSION__ACCURACY = 42;

  /** The Constant FORM_SUBMISSION__POSITION_ERROR_CODE. */
  int FORM_SUBMISSION__POSITION_ERROR_CODE = 43;

  /** The Constant FORM_SUBMISSION__POSITION_ERROR_MESSAGE. */
  int FORM_SUBMISSION__POSITION_ERROR_MESSAGE = 44;

  /** The Constant FORM_SUBMISSION__PRODUCTION. */
  int FORM_SUBMISSION__PRODUCTION = 45;

  /** The Constant FORM_SUBMISSION__USER_INFO. */
  int FORM_SUBMISSION__USER_INFO = 46;

  /** The Constant FORM_SUBMISSION__LOCK_USER_INFO. */
  int FORM_SUBMISSION__LOCK_USER_INFO = 47;

  /** The Constant FORM_SUBMISSION_FEATURE_COUNT. */
  int FORM_SUBMISSION_FEATURE_COUNT = 48;

  /** The Constant DOCUMENT_SUBMISSION. */
  int DOCUMENT_SUBMISSION = 1;

  /** The Constant DOCUMENT_SUBMISSION__ID. */
  int DOCUMENT_SUBMISSION__ID = 0;

  /** The Constant DOCUMENT_SUBMISSION__NAME. */
  int DOCUMENT_SUBMISSION__NAME = 1;

  /** The Constant DOCUMENT_SUBMISSION__CONTENT_TYPE. */
  int DOCUMENT_SUBMISSION__CONTENT_TYPE = 2;

  /** The Constant DOCUMENT_SUBMISSION__CONTENT_URL. */
  int DOCUMENT_SUBMISSION__CONTENT_URL = 3;

  /** The Constant DOCUMENT_SUBMISSION__CONTENT. */
  int DOCUMENT_SUBMISSION__CONTENT = 4;

  /** The Constant DOCUMENT_SUBMISSION__ERROR. */
  int DOCUMENT_SUBMISSION__ERROR = 5;

  /** The Constant DOCUMENT_SUBMISSION__ERROR_DESCRIPTION. */
  int DOCUMENT_SUBMISSION__ERROR_DESCRIPTION = 6;

  /** The Constant DOCUMENT_SUBMISSION__FORM. */
  int DOCUMENT_SUBMISSION__FORM = 7;

  /** The Constant DOCUMENT_SUBMISSION__WRITE_METHOD. */
  int DOCUMENT_SUBMISSION__WRITE_METHOD = 8;

  /** The Constant DOCUMENT_SUBMISSION__CONTENT_DATA. */
  int DOCUMENT_SUBMISSION__CONTENT_DATA = 9;

  /** The Constant DOCUMENT_SUBMISSION__TRANSIENT. */
  int DOCUMENT_SUBMISSION__TRANSIENT = 10;

  /** The Constant DOCUMENT_SUBMISSION__DOCUMENT_ID. */
  int DOCUMENT_SUBMISSION__DOCUMENT_ID = 11;

  /** The Constant DOCUMENT_SUBMISSION_FEATURE_COUNT. */
  int DOCUMENT_SUBMISSION_FEATURE_COUNT = 12;

  /** The Constant CONTROL_SUBMISSION. */
  int CONTROL_SUBMISSION = 2;

  /** The Constant CONTROL_SUBMISSION__ID. */
  int CONTROL_SUBMISSION__ID = 0;

  /** The Constant CONTROL_SUBMISSION__VALUE. */
  int CONTROL_SUBMISSION__VALUE = 1;

  /** The Constant CONTROL_SUBMISSION__FORM. */
  int CONTROL_SUBMISSION__FORM = 2;

  /** The Constant CONTROL_SUBMISSION__GROUP_CONTROL. */
  int CONTROL_SUBMISSION__GROUP_CONTROL = 3;

  /** The Constant CONTROL_SUBMISSION__CONTROL_TYPE. */
  int CONTROL_SUBMISSION__CONTROL_TYPE = 4;

  /** The Constant CONTROL_SUBMISSION_FEATURE_COUNT. */
  int CONTROL_SUBMISSION_FEATURE_COUNT = 5;

  /** The Constant GROUP_CONTROL_SUBMISSION. */
  int GROUP_CONTROL_SUBMISSION = 3;

  /** The Constant GROUP_CONTROL_SUBMISSION__ID. */
  int GROUP_CONTROL_SUBMISSION__ID = 0;

  /** The Constant GROUP_CONTROL_SUBMISSION__VALUE. */
  int GROUP_CONTROL_SUBMISSION__VALUE = 1;

  /** The Constant GROUP_CONTROL_SUBMISSION__FORM. */
  int GROUP_CONTROL_SUBMISSION__FORM = 2;

  /** The Constant GROUP_CONTROL_SUBMISSION__GROUP_CONTROL. */
  int GROUP_CONTROL_SUBMISSION__GROUP_CONTROL = 3;

  /** The Constant GROUP_CONTROL_SUBMISSION__CONTROL_TYPE. */
  int GROUP_CONTROL_SUBMISSION__CONTROL_TYPE = 4;

  /** The Constant GROUP_CONTROL_SUBMISSION__CONTROLS. */
  int GROUP_CONTROL_SUBMISSION__CONTROLS = 5;

  /** The Constant GROUP_CONTROL_SUBMISSION_FEATURE_COUNT. */
  int GROUP_CONTROL_SUBMISSION_FEATURE_COUNT = 6;

  /** The Constant ATTACHMENT_SUBMISSION. */
  int ATTACHMENT_SUBMISSION = 4;

  /** The Constant ATTACHMENT_SUBMISSION__ID. */
  int ATTACHMENT_SUBMISSION__ID = DOCUMENT_SUBMISSION__ID;

  /** The Constant ATTACHMENT_SUBMISSION__NAME. */
  int ATTACHMENT_SUBMISSION__NAME = DOCUMENT_SUBMISSION__NAME;

  /** The Constant ATTACHMENT_SUBMISSION__CONTENT_TYPE. */
  int ATTACHMENT_SUBMISSION__CONTENT_TYPE = DOCUMENT_SUBMISSION__CONTENT_TYPE;

  /** The Constant ATTACHMENT_SUBMISSION__CONTENT_URL. */
  int ATTACHMENT_SUBMISSION__CONTENT_URL = DOCUMENT_SUBMISSION__CONTENT_URL;

  /** The Constant ATTACHMENT_SUBMISSION__CONTENT. */
  int ATTACHMENT_SUBMISSION__CONTENT = DOCUMENT_SUBMISSION__CONTENT;

  /** The Constant ATTACHMENT_SUBMISSION__ERROR. */
  int ATTACHMENT_SUBMISSION__ERROR = DOCUMENT_SUBMISSION__ERROR;

  /** The Constant ATTACHMENT_SUBMISSION__ERROR_DESCRIPTION. */
  int ATTACHMENT_SUBMISSION__ERROR_DESCRIPTION = DOCUMENT_SUBMISSION__ERROR_DESCRIPTION;

  /** The Constant ATTACHMENT_SUBMISSION__FORM. */
  int ATTACHMENT_SUBMISSION__FORM = DOCUMENT_SUBMISSION__FORM;

  /** The Constant ATTACHMENT_SUBMISSION__WRITE_METHOD. */
  int ATTACHMENT_SUBMISSION__WRITE_METHOD = DOCUMENT_SUBMISSION__WRITE_METHOD;

  /** The Constant ATTACHMENT_SUBMISSION__CONTENT_DATA. */
  int ATTACHMENT_SUBMISSION__CONTENT_DATA = DOCUMENT_SUBMISSION__CONTENT_DATA;

  /** The Constant ATTACHMENT_SUBMISSION__TRANSIENT. */
  int ATTACHMENT_SUBMISSION__TRANSIENT = DOCUMENT_SUBMISSION__TRANSIENT;

  /** The Constant ATTACHMENT_SUBMISSION__DOCUMENT_ID. */
  int ATTACHMENT_SUBMISSION__DOCUMENT_ID = DOCUMENT_SUBMISSION__DOCUMENT_ID;

  /** The Constant ATTACHMENT_SUBMISSION_FEATURE_COUNT. */
  int ATTACHMENT_SUBMISSION_FEATURE_COUNT = DOCUMENT_SUBMISSION_FEATURE_COUNT + 0;

  /** The Constant FLOW_SUBMISSION. */
  int FLOW_SUBMISSION = 5;

  /** The Constant FLOW_SUBMISSION__ID. */
  int FLOW_SUBMISSION__ID = FORM_SUBMISSION__ID;

  /** The Constant FLOW_SUBMISSION__SUBMITTER_IP. */
  int FLOW_SUBMISSION__SUBMITTER_IP = FORM_SUBMISSION__SUBMITTER_IP;

  /** The Constant FLOW_SUBMISSION__SUBMITTER_ID. */
  int FLOW_SUBMISSION__SUBMITTER_ID = FORM_SUBMISSION__SUBMITTER_ID;

  /** The Constant FLOW_SUBMISSION__SUBMITTED_DATE. */
  int FLOW_SUBMISSION__SUBMITTED_DATE = FORM_SUBMISSION__SUBMITTED_DATE;

  /** The Constant FLOW_SUBMISSION__CREATED. */
  int FLOW_SUBMISSION__CREATED = FORM_SUBMISSION__CREATED;

  /** The Constant FLOW_SUBMISSION__ERROR. */
  int FLOW_SUBMISSION__ERROR = FORM_SUBMISSION__ERROR;

  /** The Constant FLOW_SUBMISSION__ERROR_DESCRIPTION. */
  int FLOW_SUBMISSION__ERROR_DESCRIPTION = FORM_SUBMISSION__ERROR_DESCRIPTION;

  /** The Constant FLOW_SUBMISSION__ERROR_STATUS. */
  int FLOW_SUBMISSION__ERROR_STATUS = FORM_SUBMISSION__ERROR_STATUS;

  /** The Constant FLOW_SUBMISSION__FORM_TYPE. */
  int FLOW_SUBMISSION__FORM_TYPE = FORM_SUBMISSION__FORM_TYPE;

  /** The Constant FLOW_SUBMISSION__DOCUMENTS. */
  int FLOW_SUBMISSION__DOCUMENTS = FORM_SUBMISSION__DOCUMENTS;

  /** The Constant FLOW_SUBMISSION__CONTROLS. */
  int FLOW_SUBMISSION__CONTROLS = FORM_SUBMISSION__CONTROLS;

  /** The Constant FLOW_SUBMISSION__DELETED. */
  int FLOW_SUBMISSION__DELETED = FORM_SUBMISSION__DELETED;

  /** The Constant FLOW_SUBMISSION__DESCRIPTION. */
  int FLOW_SUBMISSION__DESCRIPTION = FORM_SUBMISSION__DESCRIPTION;

  /** The Constant FLOW_SUBMISSION__STATE. */
  int FLOW_SUBMISSION__STATE = FORM_SUBMISSION__STATE;

  /** The Constant FLOW_SUBMISSION__VERSION. */
  int FLOW_SUBMISSION__VERSION = FORM_SUBMISSION__VERSION;

  /** The Constant FLOW_SUBMISSION__REVISION. */
  int FLOW_SUBMISSION__REVISION = FORM_SUBMISSION__REVISION;

  /** The Constant FLOW_SUBMISSION__FORM_ID. */
  int FLOW_SUBMISSION__FORM_ID = FORM_SUBMISSION__FORM_ID;

  /** The Constant FLOW_SUBMISSION__SIGNATURES. */
  int FLOW_SUBMISSION__SIGNATURES = FORM_SUBMISSION__SIGNATURES;

  /** The Constant FLOW_SUBMISSION__TASK_DESCRIPTION. */
  int FLOW_SUBMISSION__TASK_DESCRIPTION = FORM_SUBMISSION__TASK_DESCRIPTION;

  /** The Constant FLOW_SUBMISSION__TENANT_ID. */
  int FLOW_SUBMISSION__TENANT_ID = FORM_SUBMISSION__TENANT_ID;

  /** The Constant FLOW_SUBMISSION__ANONYMOUS. */
  int FLOW_SUBMISSION__ANONYMOUS = FORM_SUBMISSION__ANONYMOUS;

  /** The Constant FLOW_SUBMISSION__ROLE_IDENTIFIER. */
  int FLOW_SUBMISSION__ROLE_IDENTIFIER = FORM_SUBMISSION__ROLE_IDENTIFIER;

  /** The Constant FLOW_SUBMISSION__USER_IDENTIFIER. */
  int FLOW_SUBMISSION__USER_IDENTIFIER = FORM_SUBMISSION__USER_IDENTIFIER;

  /** The Constant FLOW_SUBMISSION__EMAIL. */
  int FLOW_SUBMISSION__EMAIL = FORM_SUBMISSION__EMAIL;

  /** The Constant FLOW_SUBMISSION__KEY1_VALUE. */
  int FLOW_SUBMISSION__KEY1_VALUE = FORM_SUBMISSION__KEY1_VALUE;

  /** The Constant FLOW_SUBMISSION__KEY2_VALUE. */
  int FLOW_SUBMISSION__KEY2_VALUE = FORM_SUBMISSION__KEY2_VALUE;

  /** The Constant FLOW_SUBMISSION__KEY3_VALUE. */
  int FLOW_SUBMISSION__KEY3_VALUE = FORM_SUBMISSION__KEY3_VALUE;

  /** The Constant FLOW_SUBMISSION__KEY4_VALUE. */
  int FLOW_SUBMISSION__KEY4_VALUE = FORM_SUBMISSION__KEY4_VALUE;

  /** The Constant FLOW_SUBMISSION__KEY5_VALUE. */
  int FLOW_SUBMISSION__KEY5_VALUE = FORM_SUBMISSION__KEY5_VALUE;

  /** The Constant FLOW_SUBMISSION__ACCESS_KEY. */
  int FLOW_SUBMISSION__ACCESS_KEY = FORM_SUBMISSION__ACCESS_KEY;

  /** The Constant FLOW_SUBMISSION__LOCK_DATE. */
  int FLOW_SUBMISSION__LOCK_DATE = FORM_SUBMISSION__LOCK_DATE;

  /** The Constant FLOW_SUBMISSION__LOCK_USER_IDENTIFIER. */
  int FLOW_SUBMISSION__LOCK_USER_IDENTIFIER = FORM_SUBMISSION__LOCK_USER_IDENTIFIER;

  /** The Constant FLOW_SUBMISSION__ACTION. */
  int FLOW_SUBMISSION__ACTION = FORM_SUBMISSION__ACTION;

  /** The Constant FLOW_SUBMISSION__TASK_PERFORM_URL. */
  int FLOW_SUBMISSION__TASK_PERFORM_URL = FORM_SUBMISSION__TASK_PERFORM_URL;

  /** The Constant FLOW_SUBMISSION__TASK_HISTORY_MSG. */
  int FLOW_SUBMISSION__TASK_HISTORY_MSG = FORM_SUBMISSION__TASK_HISTORY_MSG;

  /** The Constant FLOW_SUBMISSION__CURRENT_ACTIVITY_ID. */
  int FLOW_SUBMISSION__CURRENT_ACTIVITY_ID = FORM_SUBMISSION__CURRENT_ACTIVITY_ID;

  /** The Constant FLOW_SUBMISSION__RESET_ACTIVITY_ID. */
  int FLOW_SUBMISSION__RESET_ACTIVITY_ID = FORM_SUBMISSION__RESET_ACTIVITY_ID;

  /** The Constant FLOW_SUBMISSION__QUICK_DATA. */
  int FLOW_SUBMISSION__QUICK_DATA = FORM_SUBMISSION__QUICK_DATA;

  /** The Constant FLOW_SUBMISSION__QUICK_ENABLED. */
  int FLOW_SUBMISSION__QUICK_ENABLED = FORM_SUBMISSION__QUICK_ENABLED;

  /** The Constant FLOW_SUBMISSION__SUBMITTER_INFO. */
  int FLOW_SUBMISSION__SUBMITTER_INFO = FORM_SUBMISSION__SUBMITTER_INFO;

  /** The Constant FLOW_SUBMISSION__LATITUDE. */
  int FLOW_SUBMISSION__LATITUDE = FORM_SUBMISSION__LATITUDE;

  /** The Constant FLOW_SUBMISSION__LONGITUDE. */
  int FLOW_SUBMISSION__LONGITUDE = FORM_SUBMISSION__LONGITUDE;

  /** The Constant FLOW_SUBMISSION__ACCURACY. */
  int FLOW_SUBMISSION__ACCURACY = FORM_SUBMISSION__ACCURACY;

  /** The Constant FLOW_SUBMISSION__POSITION_ERROR_CODE. */
  int FLOW_SUBMISSION__POSITION_ERROR_CODE = FORM_SUBMISSION__POSITION_ERROR_CODE;

  /** The Constant FLOW_SUBMISSION__POSITION_ERROR_MESSAGE. */
  int FLOW_SUBMISSION__POSITION_ERROR_MESSAGE = FORM_SUBMISSION__POSITION_ERROR_MESSAGE;

  /** The Constant FLOW_SUBMISSION__PRODUCTION. */
  int FLOW_SUBMISSION__PRODUCTION = FORM_SUBMISSION__PRODUCTION;

  /** The Constant FLOW_SUBMISSION__USER_INFO. */
  int FLOW_SUBMISSION__USER_INFO = FORM_SUBMISSION__USER_INFO;

  /** The Constant FLOW_SUBMISSION__LOCK_USER_INFO. */
  int FLOW_SUBMISSION__LOCK_USER_INFO = FORM_SUBMISSION__LOCK_USER_INFO;

  /** The Constant FLOW_SUBMISSION__ACTIVITIES. */
  int FLOW_SUBMISSION__ACTIVITIES = FORM_SUBMISSION_FEATURE_COUNT + 0;

  /** The Constant FLOW_SUBMISSION_FEATURE_COUNT. */
  int FLOW_SUBMISSION_FEATURE_COUNT = FORM_SUBMISSION_FEATURE_COUNT + 1;

  /** The Constant ACTIVITY_SUBMISSION. */
  int ACTIVITY_SUBMISSION = 6;

  /** The Constant ACTIVITY_SUBMISSION__ID. */
  int ACTIVITY_SUBMISSION__ID = 0;

  /** The Constant ACTIVITY_SUBMISSION__ACTIVITY_ID. */
  int ACTIVITY_SUBMISSION__ACTIVITY_ID = 1;

  /** The Constant ACTIVITY_SUBMISSION__CURRENT_STATE. */
  int ACTIVITY_SUBMISSION__CURRENT_STATE = 2;

  /** The Constant ACTIVITY_SUBMISSION__SUBMITTER_ID. */
  int ACTIVITY_SUBMISSION__SUBMITTER_ID = 3;

  /** The Constant ACTIVITY_SUBMISSION__ANONYMOUS. */
  int ACTIVITY_SUBMISSION__ANONYMOUS = 4;

  /** The Constant ACTIVITY_SUBMISSION__FORM. */
  int ACTIVITY_SUBMISSION__FORM = 5;

  /** The Constant ACTIVITY_SUBMISSION__IGNORE_ROLE. */
  int ACTIVITY_SUBMISSION__IGNORE_ROLE = 6;

  /** The Constant ACTIVITY_SUBMISSION__TASK_NOTIFICATION_SUBJECT. */
  int ACTIVITY_SUBMISSION__TASK_NOTIFICATION_SUBJECT = 7;

  /** The Constant ACTIVITY_SUBMISSION__TASK_NOTIFICATION_MESSAGE. */
  int ACTIVITY_SUBMISSION__TASK_NOTIFICATION_MESSAGE = 8;

  /** The Constant ACTIVITY_SUBMISSION__TASK_NOTIFICATION_CC. */
  int ACTIVITY_SUBMISSION__TASK_NOTIFICATION_CC = 9;

  /** The Constant ACTIVITY_SUBMISSION__SKIPPED. */
  int ACTIVITY_SUBMISSION__SKIPPED = 10;

  /** The Constant ACTIVITY_SUBMISSION__URL. */
  int ACTIVITY_SUBMISSION__URL = 11;

  /** The Constant ACTIVITY_SUBMISSION__ACTIVITY_TYPE. */
  int ACTIVITY_SUBMISSION__ACTIVITY_TYPE = 12;

  /** The Constant ACTIVITY_SUBMISSION__RESET_DATE. */
  int ACTIVITY_SUBMISSION__RESET_DATE = 13;

  /** The Constant ACTIVITY_SUBMISSION_FEATURE_COUNT. */
  int ACTIVITY_SUBMISSION_FEATURE_COUNT = 14;

  /** The Constant SIGNATURE_SUBMISSION. */
  int SIGNATURE_SUBMISSION = 7;

  /** The Constant SIGNATURE_SUBMISSION__ID. */
  int SIGNATURE_SUBMISSION__ID = 0;

  /** The Constant SIGNATURE_SUBMISSION__SIGNATURE. */
  int SIGNATURE_SUBMISSION__SIGNATURE = 1;

  /** The Constant SIGNATURE_SUBMISSION__SIGNER_ID. */
  int SIGNATURE_SUBMISSION__SIGNER_ID = 2;

  /** The Constant SIGNATURE_SUBMISSION__SIGNER_FULL_NAME. */
  int SIGNATURE_SUBMISSION__SIGNER_FULL_NAME = 3;

  /** The Constant SIGNATURE_SUBMISSION__SIGN_DATE. */
  int SIGNATURE_SUBMISSION__SIGN_DATE = 4;

  /** The Constant SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED_ID. */
  int SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED_ID = 5;

  /** The Constant SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED. */
  int SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED = 6;

  /** The Constant SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED_NAME. */
  int SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED_NAME = 7;

  /** The Constant SIGNATURE_SUBMISSION__FORM. */
  int SIGNATURE_SUBMISSION__FORM = 8;

  /** The Constant SIGNATURE_SUBMISSION__SIGNATURE_IMAGE_URL. */
  int SIGNATURE_SUBMISSION__SIGNATURE_IMAGE_URL = 9;

  /** The Constant SIGNATURE_SUBMISSION__SIGNATURE_GENERATED. */
  int SIGNATURE_SUBMISSION__SIGNATURE_GENERATED = 10;

  /** The Constant SIGNATURE_SUBMISSION__SIGN_ACTIVITY_ID. */
  int SIGNATURE_SUBMISSION__SIGN_ACTIVITY_ID = 11;

  /** The Constant SIGNATURE_SUBMISSION_FEATURE_COUNT. */
  int SIGNATURE_SUBMISSION_FEATURE_COUNT = 12;

  /** The Constant CONTENT_DATA. */
  int CONTENT_DATA = 8;

  /** The Constant CONTENT_DATA__ID. */
  int CONTENT_DATA__ID = 0;

  /** The Constant CONTENT_DATA__NAME. */
  int CONTENT_DATA__NAME = 1;

  /** The Constant CONTENT_DATA__TYPE. */
  int CONTENT_DATA__TYPE = 2;

  /** The Constant CONTENT_DATA__SIZE. */
  int CONTENT_DATA__SIZE = 3;

  /** The Constant CONTENT_DATA__DATA. */
  int CONTENT_DATA__DATA = 4;

  /** The Constant CONTENT_DATA_FEATURE_COUNT. */
  int CONTENT_DATA_FEATURE_COUNT = 5;

  /** The Constant FORM_SUBMISSION_VIEW. */
  int FORM_SUBMISSION_VIEW = 9;

  /** The Constant FORM_SUBMISSION_VIEW__VIEW_URL. */
  int FORM_SUBMISSION_VIEW__VIEW_URL = 0;

  /** The Constant FORM_SUBMISSION_VIEW__SUBMISSION. */
  int FORM_SUBMISSION_VIEW__SUBMISSION = 1;

  /** The Constant FORM_SUBMISSION_VIEW_FEATURE_COUNT. */
  int FORM_SUBMISSION_VIEW_FEATURE_COUNT = 2;

  /**
   * The meta enum object for the '{@link com.galranex.forms.submission.instance.FormSubmissionState Form Submission State}'.
   *
   * @see com.galranex.forms.submission.instance.FormSubmissionState
   * @see com.galranex.forms.submission.instance.impl.SubmissionPackageImpl#getFormSubmissionState()
   */
  int FORM_SUBMISSION_STATE = 10;

  /** The Constant WHAT_IS_BEING_SIGNED. */
  int WHAT_IS_BEING_SIGNED = 11;

  /** The Constant FORM_SUBMISSION_ACTION. */
  int FORM_SUBMISSION_ACTION = 12;

  /**
   * The Form Submission class, classifier ID FORM_SUBMISSION (0). Classifier IDs and feature IDs
   * are separate number spaces, so classifier 0 and feature 0 do not clash. Its 48 features take
   * IDs 0 to 47. Flow Submission defines all of them as aliases at the same IDs, so inserting or
   * reordering a feature here also shifts FLOW_SUBMISSION__ACTIVITIES and both feature counts.
   */
  EClass getFormSubmission();

  EAttribute getFormSubmission_Id();

  EAttribute getFormSubmission_SubmitterIp();

  EAttribute getFormSubmission_SubmitterId();

  EAttribute getFormSubmission_SubmittedDate();

  EAttribute getFormSubmission_Created();

  EAttribute getFormSubmission_Error();

  EAttribute getFormSubmission_ErrorDescription();

  EAttribute getFormSubmission_ErrorStatus();

  /**
   * Form Type, feature ID 8. It is a reference. Of the Form Submission features, only Form Type,
   * Documents, Controls and Signatures are references; the rest are attributes.
   */
  EReference getFormSubmission_FormType();

  /**
   * The Documents reference, feature ID 9. Document Submission has its own Form reference at
   * feature ID 7.
   */
  EReference getFormSubmission_Documents();

  /**
   * The Controls reference, feature ID 10. Control Submission has its own Form reference at
   * feature ID 2.
   */
  EReference getFormSubmission_Controls();

  EAttribute getFormSubmission_Deleted();

  EAttribute getFormSubmission_Description();

  /**
   * The State attribute, feature ID 13. This package also defines the Form Submission State enum
   * at classifier ID 10.
   */
  EAttribute getFormSubmission_State();

  EAttribute getFormSubmission_Version();

  EAttribute getFormSubmission_Revision();

  EAttribute getFormSubmission_FormId();

  /**
   * The Signatures reference, feature ID 17. Signature Submission has its own Form reference at
   * feature ID 8.
   */
  EReference getFormSubmission_Signatures();

  EAttribute getFormSubmission_TaskDescription();

  EAttribute getFormSubmission_TenantId();

  EAttribute getFormSubmission_Anonymous();

  EAttribute getFormSubmission_RoleIdentifier();

  EAttribute getFormSubmission_UserIdentifier();

  EAttribute getFormSubmission_Email();

  /**
   * Key1Value to Key5Value hold IDs 24 to 28 in one contiguous run. A sixth key placed after them
   * would take ID 29 and push Access Key and every later ID up by one.
   */
  EAttribute getFormSubmission_Key1Value();

  EAttribute getFormSubmission_Key2Value();

  EAttribute getFormSubmission_Key3Value();

  EAttribute getFormSubmission_Key4Value();

  EAttribute getFormSubmission_Key5Value();

  EAttribute getFormSubmission_AccessKey();

  EAttribute getFormSubmission_LockDate();

  EAttribute getFormSubmission_LockUserIdentifier();

  /**
   * The Action attribute, feature ID 32. This package also defines the Form Submission Action enum
   * at classifier ID 12.
   */
  EAttribute getFormSubmission_Action();

  EAttribute getFormSubmission_TaskPerformUrl();

  EAttribute getFormSubmission_TaskHistoryMsg();

  /**
   * Quick Data is declared ahead of Current Activity Id and Reset Activity Id, but its feature ID
   * is 37, after theirs (35 and 36). The order of these getters does not follow feature IDs, so go
   * by the int constants.
   */
  EAttribute getFormSubmission_QuickData();

  EAttribute getFormSubmission_QuickEnabled();

  EAttribute getFormSubmission_SubmitterInfo();

  /**
   * Current Activity Id, feature ID 35, directly after Task History Msg (34).
   */
  EAttribute getFormSubmission_CurrentActivityId();
  
  /**
   * Reset Activity Id, feature ID 36.
   */
  EAttribute getFormSubmission_ResetActivityId();
  
  /**
   * Latitude, Longitude and Accuracy take IDs 40 to 42. Position Error Code and Position Error
   * Message follow at 43 and 44.
   */
  EAttribute getFormSubmission_Latitude();

  EAttribute getFormSubmission_Longitude();

  EAttribute getFormSubmission_Accuracy();

  EAttribute getFormSubmission_PositionErrorCode();

  EAttribute getFormSubmission_PositionErrorMessage();

  EAttribute getFormSubmission_Production();

  EAttribute getFormSubmission_UserInfo();

  /**
   * Lock User Info, feature ID 47, the last Form Submission feature. FORM_SUBMISSION_FEATURE_COUNT
   * is 48, one past it.
   */
  EAttribute getFormSubmission_LockUserInfo();

  /**
   * Document Submission, classifier ID 1, with 12 features at IDs 0 to 11. Attachment Submission
   * takes its IDs and feature count from these constants, so a feature added here raises
   * ATTACHMENT_SUBMISSION_FEATURE_COUNT as well.
   */
  EClass getDocumentSubmission();

  EAttribute getDocumentSubmission_Id();

  EAttribute getDocumentSubmission_Name();

  EAttribute getDocumentSubmission_ContentType();

  EAttribute getDocumentSubmission_ContentUrl();

  EAttribute getDocumentSubmission_Content();

  EAttribute getDocumentSubmission_Error();

  EAttribute getDocumentSubmission_ErrorDescription();

  /**
   * The Form reference of Document Submission, feature ID 7. Attachment Submission uses the same
   * ID.
   */
  EReference getDocumentSubmission_Form();

  EAttribute getDocumentSubmission_WriteMethod();

  /**
   * Content Data is a reference, feature ID 9. Content Data is also a class in this package,
   * classifier ID 8.
   */
  EReference getDocumentSubmission_ContentData();

  EAttribute getDocumentSubmission_Transient();

  EAttribute getDocumentSubmission_DocumentId();

  /**
   * Control Submission, classifier ID 2, with five features at IDs 0 to 4.
   */
  EClass getControlSubmission();

  EAttribute getControlSubmission_Id();

  EAttribute getControlSubmission_Value();

  EReference getControlSubmission_Form();

  /**
   * The Group Control reference, feature ID 3, the same ID the constant gives Group Control
   * Submission.
   */
  EReference getControlSubmission_GroupControl();

  EReference getControlSubmission_ControlType();

  /**
   * Group Control Submission, classifier ID 3. Only Controls gets its own getter here, at ID 5.
   * Its IDs 0 to 4 carry the same names and numbers as the Control Submission features, and
   * GROUP_CONTROL_SUBMISSION_FEATURE_COUNT is 6.
   */
  EClass getGroupControlSubmission();

  EReference getGroupControlSubmission_Controls();

  /**
   * Attachment Submission, classifier ID 4, declares no feature getter of its own. Every
   * ATTACHMENT_SUBMISSION__ constant is defined as the matching DOCUMENT_SUBMISSION__ constant,
   * and its feature count is DOCUMENT_SUBMISSION_FEATURE_COUNT + 0, which is 12.
   */
  EClass getAttachmentSubmission();

  /**
   * Flow Submission, classifier ID 5. Its feature IDs 0 to 47 are defined as the Form Submission
   * constants, so they cannot drift apart from them.
   */
  EClass getFlowSubmission();

  /**
   * The Activities reference list, the only feature Flow Submission adds. Its ID is
   * FORM_SUBMISSION_FEATURE_COUNT + 0, which is 48, and FLOW_SUBMISSION_FEATURE_COUNT is 48 + 1,
   * which is 49. Both move whenever the Form Submission feature count changes.
   */
  EReference getFlowSubmission_Activities();

  /**
   * Activity Submission, classifier ID 6, with 14 features at IDs 0 to 13.
   */
  EClass getActivitySubmission();

  EAttribute getActivitySubmission_Id();

  EAttribute getActivitySubmission_CurrentState();

  EAttribute getActivitySubmission_SubmitterId();

  EAttribute getActivitySubmission_Anonymous();

  EReference getActivitySubmission_Form();

  EAttribute getActivitySubmission_IgnoreRole();

  EAttribute getActivitySubmission_TaskNotificationSubject();

  EAttribute getActivitySubmission_TaskNotificationMessage();

  EAttribute getActivitySubmission_TaskNotificationCC();

  EAttribute getActivitySubmission_Skipped();
  
  EAttribute getActivitySubmission_Url();
  
  EReference getActivitySubmission_ActivityType();
  
  /**
   * Reset Date, feature ID 13, the last Activity Submission feature.
   * ACTIVITY_SUBMISSION_FEATURE_COUNT is 14.
   */
  EAttribute getActivitySubmission_ResetDate();

  /**
   * Activity Id is declared last, but its feature ID is 1, between Id (0) and Current State (2).
   */
  EAttribute getActivitySubmission_ActivityId();

  /**
   * Signature Submission, classifier ID 7, with 12 features at IDs 0 to 11.
   */
  EClass getSignatureSubmission();

  EAttribute getSignatureSubmission_Id();

  EAttribute getSignatureSubmission_Signature();

  EAttribute getSignatureSubmission_SignerId();

  EAttribute getSignatureSubmission_SignerFullName();

  EAttribute getSignatureSubmission_SignDate();

  /**
   * What Is Being Signed Id, What Is Being Signed and What Is Being Signed Name take IDs 5, 6 and
   * 7. The What Is Being Signed enum is classifier ID 11.
   */
  EAttribute getSignatureSubmission_WhatIsBeingSignedId();

  EAttribute getSignatureSubmission_WhatIsBeingSigned();

  EAttribute getSignatureSubmission_WhatIsBeingSignedName();

  EReference getSignatureSubmission_Form();

  EAttribute getSignatureSubmission_SignatureImageUrl();

  EAttribute getSignatureSubmission_SignatureGenerated();

  EAttribute getSignatureSubmission_SignActivityId();

  /**
   * Content Data, classifier ID 8, with Id, Name, Type, Size and Data at IDs 0 to 4.
   */
  EClass getContentData();

  EAttribute getContentData_Id();

  EAttribute getContentData_Name();

  EAttribute getContentData_Type();

  EAttribute getContentData_Size();

  EAttribute getContentData_Data();

  /**
   * Form Submission View, classifier ID 9, with two features: View Url at ID 0 and the Submission
   * reference at ID 1.
   */
  EClass getFormSubmissionView();

  EAttribute getFormSubmissionView_ViewUrl();

  EReference getFormSubmissionView_Submission();

  /**
   * The enums follow the ten classes. Form Submission State is classifier ID 10.
   */
  EEnum getFormSubmissionState();

  EEnum getWhatIsBeingSigned();

  /**
   * Form Submission Action, classifier ID 12, the highest classifier ID in this package.
   */
  EEnum getFormSubmissionAction();

  /**
   * The factory that goes with this package, for creating instances of its classes.
   */
  SubmissionFactory getSubmissionFactory();

  /**
   * The Interface Literals.
   */
  interface Literals
  {
    
    /** The meta object literal for the Form Submission class. */
    EClass FORM_SUBMISSION = eINSTANCE.getFormSubmission();

    /**
     * Each literal below is read from eINSTANCE once, when Literals is first used, so it is the
     * same object the matching getter returns. Touching any literal first runs
     * SubmissionPackageImpl.init() through eINSTANCE, if that has not already happened. Inside
     * Literals these names hide the int constants of the same name in SubmissionPackage, so code
     * here that needs the int feature ID must write SubmissionPackage.FORM_SUBMISSION__ID.
     */
    EAttribute FORM_SUBMISSION__ID = eINSTANCE.getFormSubmission_Id();
    
    EAttribute FORM_SUBMISSION__SUBMITTER_IP = eINSTANCE.getFormSubmission_SubmitterIp();

    EAttribute FORM_SUBMISSION__SUBMITTER_ID = eINSTANCE.getFormSubmission_SubmitterId();

    EAttribute FORM_SUBMISSION__SUBMITTED_DATE = eINSTANCE.getFormSubmission_SubmittedDate();

    EAttribute FORM_SUBMISSION__CREATED = eINSTANCE.getFormSubmission_Created();

    EAttribute FORM_SUBMISSION__ERROR = eINSTANCE.getFormSubmission_Error();

    EAttribute FORM_SUBMISSION__ERROR_DESCRIPTION = eINSTANCE.getFormSubmission_ErrorDescription();

    EAttribute FORM_SUBMISSION__ERROR_STATUS = eINSTANCE.getFormSubmission_ErrorStatus();

    /**
     * Form Type is typed EReference here, matching its getter. A literal's declared type has to
     * agree with the type its getter returns, or this interface does not compile.
     */
    EReference FORM_SUBMISSION__FORM_TYPE = eINSTANCE.getFormSubmission_FormType();

    EReference FORM_SUBMISSION__DOCUMENTS = eINSTANCE.getFormSubmission_Documents();

    EReference FORM_SUBMISSION__CONTROLS = eINSTANCE.getFormSubmission_Controls();

    EAttribute FORM_SUBMISSION__DELETED = eINSTANCE.getFormSubmission_Deleted();

    EAttribute FORM_SUBMISSION__DESCRIPTION = eINSTANCE.getFormSubmission_Description();

    EAttribute FORM_SUBMISSION__STATE = eINSTANCE.getFormSubmission_State();

    EAttribute FORM_SUBMISSION__VERSION = eINSTANCE.getFormSubmission_Version();

    EAttribute FORM_SUBMISSION__REVISION = eINSTANCE.getFormSubmission_Revision();

    EAttribute FORM_SUBMISSION__FORM_ID = eINSTANCE.getFormSubmission_FormId();

    EReference FORM_SUBMISSION__SIGNATURES = eINSTANCE.getFormSubmission_Signatures();

    EAttribute FORM_SUBMISSION__TASK_DESCRIPTION = eINSTANCE.getFormSubmission_TaskDescription();

    EAttribute FORM_SUBMISSION__TENANT_ID = eINSTANCE.getFormSubmission_TenantId();

    EAttribute FORM_SUBMISSION__ANONYMOUS = eINSTANCE.getFormSubmission_Anonymous();

    EAttribute FORM_SUBMISSION__ROLE_IDENTIFIER = eINSTANCE.getFormSubmission_RoleIdentifier();

    EAttribute FORM_SUBMISSION__USER_IDENTIFIER = eINSTANCE.getFormSubmission_UserIdentifier();

    EAttribute FORM_SUBMISSION__EMAIL = eINSTANCE.getFormSubmission_Email();

    EAttribute FORM_SUBMISSION__KEY1_VALUE = eINSTANCE.getFormSubmission_Key1Value();

    EAttribute FORM_SUBMISSION__KEY2_VALUE = eINSTANCE.getFormSubmission_Key2Value();

    EAttribute FORM_SUBMISSION__KEY3_VALUE = eINSTANCE.getFormSubmission_Key3Value();

    EAttribute FORM_SUBMISSION__KEY4_VALUE = eINSTANCE.getFormSubmission_Key4Value();

    EAttribute FORM_SUBMISSION__KEY5_VALUE = eINSTANCE.getFormSubmission_Key5Value();

    EAttribute FORM_SUBMISSION__ACCESS_KEY = eINSTANCE.getFormSubmission_AccessKey();

    EAttribute FORM_SUBMISSION__LOCK_DATE = eINSTANCE.getFormSubmission_LockDate();

    EAttribute FORM_SUBMISSION__LOCK_USER_IDENTIFIER = eINSTANCE.getFormSubmission_LockUserIdentifier();

    EAttribute FORM_SUBMISSION__ACTION = eINSTANCE.getFormSubmission_Action();

    EAttribute FORM_SUBMISSION__TASK_PERFORM_URL = eINSTANCE.getFormSubmission_TaskPerformUrl();

    EAttribute FORM_SUBMISSION__TASK_HISTORY_MSG = eINSTANCE.getFormSubmission_TaskHistoryMsg();

    /**
     * As with the getters, Quick Data comes before Current Activity Id here, while the int
     * constants put Current Activity Id (35) and Reset Activity Id (36) ahead of Quick Data (37).
     */
    EAttribute FORM_SUBMISSION__QUICK_DATA = eINSTANCE.getFormSubmission_QuickData();

    EAttribute FORM_SUBMISSION__QUICK_ENABLED = eINSTANCE.getFormSubmission_QuickEnabled();

    EAttribute FORM_SUBMISSION__SUBMITTER_INFO = eINSTANCE.getFormSubmission_SubmitterInfo();

    EAttribute FORM_SUBMISSION__CURRENT_ACTIVITY_ID = eINSTANCE.getFormSubmission_CurrentActivityId();

    EAttribute FORM_SUBMISSION__RESET_ACTIVITY_ID = eINSTANCE.getFormSubmission_ResetActivityId();
    
    EAttribute FORM_SUBMISSION__LATITUDE = eINSTANCE.getFormSubmission_Latitude();

    EAttribute FORM_SUBMISSION__LONGITUDE = eINSTANCE.getFormSubmission_Longitude();

    EAttribute FORM_SUBMISSION__ACCURACY = eINSTANCE.getFormSubmission_Accuracy();

    EAttribute FORM_SUBMISSION__POSITION_ERROR_CODE = eINSTANCE.getFormSubmission_PositionErrorCode();

    EAttribute FORM_SUBMISSION__POSITION_ERROR_MESSAGE = eINSTANCE.getFormSubmission_PositionErrorMessage();

    EAttribute FORM_SUBMISSION__PRODUCTION = eINSTANCE.getFormSubmission_Production();

    EAttribute FORM_SUBMISSION__USER_INFO = eINSTANCE.getFormSubmission_UserInfo();

    /**
     * This is the last Form Submission literal. Apart from FLOW_SUBMISSION__ACTIVITIES, Literals
     * declares no Flow Submission feature literal.
     */
    EAttribute FORM_SUBMISSION__LOCK_USER_INFO = eINSTANCE.getFormSubmission_LockUserInfo();

    /**
     * The meta object literal for the '{@link com.galranex.forms.submission.instance.DocumentSubmission <em>Document Submission</em>}' class.
     *
     * @see com.galranex.forms.submission.instance.DocumentSubmission
     * @see com.galranex.forms.submission.instance.impl.SubmissionPackageImpl#getDocumentSubmission()
     */
    EClass DOCUMENT_SUBMISSION = eINSTANCE.getDocumentSubmission();

    /**
     * The meta object literal for the '<em><b>Id</b></em>' attribute.
     */
    EAttribute DOCUMENT_SUBMISSION__ID = eINSTANCE.getDocumentSubmission_Id();

    /**
     * The meta object literal for the '<em><b>Name</b></em>' attribute.
     */
    EAttribute DOCUMENT_SUBMISSION__NAME = eINSTANCE.getDocumentSubmission_Name();

    /**
     * The meta object literal for the '<em><b>Content Type</b></em>' attribute.
     */
    EAttribute DOCUMENT_SUBMISSION__CONTENT_TYPE = eINSTANCE.getDocumentSubmission_ContentType();

    /**
     * The meta object literal for the '<em><b>Content Url</b></em>' attribute.
     */
    EAttribute DOCUMENT_SUBMISSION__CONTENT_URL = eINSTANCE.getDocumentSubmission_ContentUrl();

    /**
     * The meta object literal for the '<em><b>Content</b></em>' attribute.
     */
    EAttribute DOCUMENT_SUBMISSION__CONTENT = eINSTANCE.getDocumentSubmission_Content();

    /**
     * The meta object literal for the '<em><b>Error</b></em>' attribute.
     */
    EAttribute DOCUMENT_SUBMISSION__ERROR = eINSTANCE.getDocumentSubmission_Error();

    /**
     * The meta object literal for the '<em><b>Error Description</b></em>' attribute.
     */
    EAttribute DOCUMENT_SUBMISSION__ERROR_DESCRIPTION = eINSTANCE.getDocumentSubmission_ErrorDescription();

    /**
     * The meta object literal for the '<em><b>Form</b></em>' reference.
     */
    EReference DOCUMENT_SUBMISSION__FORM = eINSTANCE.getDocumentSubmission_Form();

    /**
     * The meta object literal for the '<em><b>Write Method</b></em>' attribute.
     */
    EAttribute DOCUMENT_SUBMISSION__WRITE_METHOD = eINSTANCE.getDocumentSubmission_WriteMethod();

    /**
     * The meta object literal for the '<em><b>Content Data</b></em>' reference.
     */
    EReference DOCUMENT_SUBMISSION__CONTENT_DATA = eINSTANCE.getDocumentSubmission_ContentData();

    /**
     * The meta object literal for the '<em><b>Transient</b></em>' attribute.
     */
    EAttribute DOCUMENT_SUBMISSION__TRANSIENT = eINSTANCE.getDocumentSubmission_Transient();

    /**
     * The meta object literal for the '<em><b>Document Id</b></em>' attribute.
     */
    EAttribute DOCUMENT_SUBMISSION__DOCUMENT_ID = eINSTANCE.getDocumentSubmission_DocumentId();

    /**
     * The meta object literal for the '{@link com.galranex.forms.submission.instance.ControlSubmission <em>Control Submission</em>}' class.
     */
    EClass CONTROL_SUBMISSION = eINSTANCE.getControlSubmission();

    /**
     * The meta object literal for the '<em><b>Id</b></em>' attribute.
     */
    EAttribute CONTROL_SUBMISSION__ID = eINSTANCE.getControlSubmission_Id();

    /**
     * The meta object literal for the '<em><b>Value</b></em>' attribute.
     */
    EAttribute CONTROL_SUBMISSION__VALUE = eINSTANCE.getControlSubmission_Value();

    /**
     * The meta object literal for the '<em><b>Form</b></em>' reference.
     */
    EReference CONTROL_SUBMISSION__FORM = eINSTANCE.getControlSubmission_Form();

    /**
     * The meta object literal for the '<em><b>Group Control</b></em>' reference.
     */
    EReference CONTROL_SUBMISSION__GROUP_CONTROL = eINSTANCE.getControlSubmission_GroupControl();

    /**
     * The meta object literal for the '<em><b>Control Type</b></em>' reference.
     */
    EReference CONTROL_SUBMISSION__CONTROL_TYPE = eINSTANCE.getControlSubmission_ControlType();

    /**
     * The meta object literal for the '{@link com.galranex.forms.submission.instance.GroupControlSubmission <em>Group Control Submission</em>}' class.
     */
    EClass GROUP_CONTROL_SUBMISSION = eINSTANCE.getGroupControlSubmission();

    /**
     * The meta object literal for the '<em><b>Controls</b></em>' reference list.
     */
    EReference GROUP_CONTROL_SUBMISSION__CONTROLS = eINSTANCE.getGroupControlSubmission_Controls();

    /**
     * The meta object literal for the '{@link com.galranex.forms.submission.instance.AttachmentSubmission <em>Attachment Submission</em>}' class.
     */
    EClass ATTACHMENT_SUBMISSION = eINSTANCE.getAttachmentSubmission();

    /**
     * The meta object literal for the '{@link com.galranex.forms.submission.instance.FlowSubmission <em>Flow Submission</em>}' class.
     */
    EClass FLOW_SUBMISSION = eINSTANCE.getFlowSubmission();

    /**
     * The meta object literal for the '<em><b>Activities</b></em>' reference list.
     */
    EReference FLOW_SUBMISSION__ACTIVITIES = eINSTANCE.getFlowSubmission_Activities();

    /**
     * The meta object literal for the '{@link com.galranex.forms.submission.instance.ActivitySubmission <em>Activity Submission</em>}' class.
     */
    EClass ACTIVITY_SUBMISSION = eINSTANCE.getActivitySubmission();

    /**
     * The meta object literal for the '<em><b>Id</b></em>' attribute.
     */
    EAttribute ACTIVITY_SUBMISSION__ID = eINSTANCE.getActivitySubmission_Id();

    /**
     * The meta object literal for the '<em><b>Current State</b></em>' attribute.
     */
    EAttribute ACTIVITY_SUBMISSION__CURRENT_STATE = eINSTANCE.getActivitySubmission_CurrentState();

    /**
     * The meta object literal for the '<em><b>Submitter Id</b></em>' attribute.
     */
    EAttribute ACTIVITY_SUBMISSION__SUBMITTER_ID = eINSTANCE.getActivitySubmission_SubmitterId();

    /**
     * The meta object literal for the '<em><b>Anonymous</b></em>' attribute.
     */
    EAttribute ACTIVITY_SUBMISSION__ANONYMOUS = eINSTANCE.getActivitySubmission_Anonymous();

    /**
     * The meta object literal for the '<em><b>Form</b></em>' reference.
     */
    EReference ACTIVITY_SUBMISSION__FORM = eINSTANCE.getActivitySubmission_Form();

    /**
     * The meta object literal for the '<em><b>Ignore Role</b></em>' attribute.
     */
    EAttribute ACTIVITY_SUBMISSION__IGNORE_ROLE = eINSTANCE.getActivitySubmission_IgnoreRole();

    /**
     * The meta object literal for the '<em><b>Task Notification Subject</b></em>' attribute.
     */
    EAttribute ACTIVITY_SUBMISSION__TASK_NOTIFICATION_SUBJECT = eINSTANCE.getActivitySubmission_TaskNotificationSubject();

    /**
     * The meta object literal for the '<em><b>Task Notification Message</b></em>' attribute.
     */
    EAttribute ACTIVITY_SUBMISSION__TASK_NOTIFICATION_MESSAGE = eINSTANCE.getActivitySubmission_TaskNotificationMessage();

    /**
     * The meta object literal for the '<em><b>Task Notification CC</b></em>' attribute.
     */
    EAttribute ACTIVITY_SUBMISSION__TASK_NOTIFICATION_CC = eINSTANCE.getActivitySubmission_TaskNotificationCC();

    /**
     * The meta object literal for the '<em><b>Skipped</b></em>' attribute.
     */
    EAttribute ACTIVITY_SUBMISSION__SKIPPED = eINSTANCE.getActivitySubmission_Skipped();

    /**
     * The meta object literal for the '<em><b>Url</b></em>' attribute.
     */
    EAttribute ACTIVITY_SUBMISSION__URL = eINSTANCE.getActivitySubmission_Url();

    /**
     * The meta object literal for the '<em><b>Activity Type</b></em>' reference.
     */
    EReference ACTIVITY_SUBMISSION__ACTIVITY_TYPE = eINSTANCE.getActivitySubmission_ActivityType();

    /**
     * The meta object literal for the '<em><b>Reset Date</b></em>' attribute.
     */
    EAttribute ACTIVITY_SUBMISSION__RESET_DATE = eINSTANCE.getActivitySubmission_ResetDate();

    /**
     * The meta object literal for the '<em><b>Activity Id</b></em>' attribute.
     */
    EAttribute ACTIVITY_SUBMISSION__ACTIVITY_ID = eINSTANCE.getActivitySubmission_ActivityId();

    /**
     * The meta object literal for the '{@link com.galranex.forms.submission.instance.SignatureSubmission <em>Signature Submission</em>}' class.
     */
    EClass SIGNATURE_SUBMISSION = eINSTANCE.getSignatureSubmission();

    /**
     * The meta object literal for the '<em><b>Id</b></em>' attribute.
     */
    EAttribute SIGNATURE_SUBMISSION__ID = eINSTANCE.getSignatureSubmission_Id();

    /**
     * The meta object literal for the '<em><b>Signature</b></em>' attribute.
     */
    EAttribute SIGNATURE_SUBMISSION__SIGNATURE = eINSTANCE.getSignatureSubmission_Signature();

    /**
     * The meta object literal for the '<em><b>Signer Id</b></em>' attribute.
     */
    EAttribute SIGNATURE_SUBMISSION__SIGNER_ID = eINSTANCE.getSignatureSubmission_SignerId();

    /**
     * The meta object literal for the '<em><b>Signer Full Name</b></em>' attribute.
     */
    EAttribute SIGNATURE_SUBMISSION__SIGNER_FULL_NAME = eINSTANCE.getSignatureSubmission_SignerFullName();

    /**
     * The meta object literal for the '<em><b>Sign Date</b></em>' attribute.
     */
    EAttribute SIGNATURE_SUBMISSION__SIGN_DATE = eINSTANCE.getSignatureSubmission_SignDate();

    /**
     * The meta object literal for the '<em><b>What Is Being Signed Id</b></em>' attribute.
     */
    EAttribute SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED_ID = eINSTANCE.getSignatureSubmission_WhatIsBeingSignedId();

    /**
     * The meta object literal for the '<em><b>What Is Being Signed</b></em>' attribute.
     */
    EAttribute SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED = eINSTANCE.getSignatureSubmission_WhatIsBeingSigned();

    /**
     * The meta object literal for the '<em><b>What Is Being Signed Name</b></em>' attribute.
     */
    EAttribute SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED_NAME = eINSTANCE.getSignatureSubmission_WhatIsBeingSignedName();

    /**
     * The meta object literal for the '<em><b>Form</b></em>' reference.
     */
    EReference SIGNATURE_SUBMISSION__FORM = eINSTANCE.getSignatureSubmission_Form();

    /**
     * The meta object literal for the '<em><b>Signature Image Url</b></em>' attribute.
     */
    EAttribute SIGNATURE_SUBMISSION__SIGNATURE_IMAGE_URL = eINSTANCE.getSignatureSubmission_SignatureImageUrl();

    /**
     * The meta object literal for the '<em><b>Signature Generated</b></em>' attribute.
     */
    EAttribute SIGNATURE_SUBMISSION__SIGNATURE_GENERATED = eINSTANCE.getSignatureSubmission_SignatureGenerated();

    /**
     * The meta object literal for the '<em><b>Sign Activity Id</b></em>' attribute.
     */
    EAttribute SIGNATURE_SUBMISSION__SIGN_ACTIVITY_ID = eINSTANCE.getSignatureSubmission_SignActivityId();

    /**
     * The meta object literal for the '{@link com.galranex.forms.submission.instance.ContentData <em>Content Data</em>}' class.
     */
    EClass CONTENT_DATA = eINSTANCE.getContentData();

    /**
     * The meta object literal for the '<em><b>Id</b></em>' attribute.
     */
    EAttribute CONTENT_DATA__ID = eINSTANCE.getContentData_Id();

    /**
     * The meta object literal for the '<em><b>Name</b></em>' attribute.
     */
    EAttribute CONTENT_DATA__NAME = eINSTANCE.getContentData_Name();

    /**
     * The meta object literal for the '<em><b>Type</b></em>' attribute.
     */
    EAttribute CONTENT_DATA__TYPE = eINSTANCE.getContentData_Type();

    /**
     * The meta object literal for the '<em><b>Size</b></em>' attribute.
     */
    EAttribute CONTENT_DATA__SIZE = eINSTANCE.getContentData_Size();

    /**
     * The meta object literal for the '<em><b>Data</b></em>' attribute.
     */
    EAttribute CONTENT_DATA__DATA = eINSTANCE.getContentData_Data();

    /**
     * The meta object literal for the '<em>Form Submission View</em>' class.
     */
    EClass FORM_SUBMISSION_VIEW = eINSTANCE.getFormSubmissionView();

    /**
     * The meta object literal for the '<em><b>View Url</b></em>' attribute.
     */
    EAttribute FORM_SUBMISSION_VIEW__VIEW_URL = eINSTANCE.getFormSubmissionView_ViewUrl();

    /**
     * The meta object literal for the '<em><b>Submission</b></em>' reference.
     */
    EReference FORM_SUBMISSION_VIEW__SUBMISSION = eINSTANCE.getFormSubmissionView_Submission();

    /**
     * The meta object literal for the '{@link com.galranex.forms.submission.instance.FormSubmissionState Form Submission State}' enum.
     */
    EEnum FORM_SUBMISSION_STATE = eINSTANCE.getFormSubmissionState();

    /**
     * The meta object literal for the '{@link com.galranex.forms.submission.instance.WhatIsBeingSigned What Is Being Signed}' enum.
     */
    EEnum WHAT_IS_BEING_SIGNED = eINSTANCE.getWhatIsBeingSigned();

    /**
     * The meta object literal for the '{@link com.galranex.forms.submission.instance.FormSubmissionAction Form Submission Action}' enum.
     */
    EEnum FORM_SUBMISSION_ACTION = eINSTANCE.getFormSubmissionAction();
  }
}
