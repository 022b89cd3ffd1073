/*
 * Describes the submission type model at runtime. It gives a numeric ID for each of the six
 * classes and for each feature within a class, has accessors that return the matching EClass,
 * EAttribute and EReference objects, and offers a Literals view that keeps those objects as
 * constants. The int IDs and feature counts must agree with the getter order in the model
 * interfaces. Subclasses reuse their parent's feature numbers and append their own. Literals reads
 * all its values from eINSTANCE.
 */
package com.galranex.forms.submission.type;

import com.galranex.forms.submission.type.impl.SubmissionTypePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface SubmissionTypePackage extends EPackage {
  /**
   * Name, namespace URI and prefix identify this model: EMF package registries and serialized
   * documents find it by the URI, and the prefix is the XML namespace prefix written into
   * serialized output.
   */
  String eNAME = "type";

  /**
   * Serialized documents name their model by this URI, so a changed value no longer matches
   * documents that carry the old one.
   */
  String eNS_URI = "http://www.galranex.com/forms/submission/type";

  String eNS_PREFIX = "fst";

  /**
   * Every Literals constant is read from this field, and reading it first runs this interface's
   * initialization.
   */
  SubmissionTypePackage eINSTANCE = SubmissionTypePackageImpl.init();

  /**
   * Class IDs run 0 to 5 in declaration order: form, control, group control, flow, activity, form
   * metadata. Each class ID is followed by that class's feature IDs, numbered from 0 within the
   * class.
   */
  int FORM_SUBMISSION_TYPE = 0;

  /**
   * Feature IDs 0 to 20 follow the getter order of FormSubmissionType, so a feature's ID is its
   * position in that interface.
   */
  int FORM_SUBMISSION_TYPE__ID = 0;

  int FORM_SUBMISSION_TYPE__NAME = 1;

  int FORM_SUBMISSION_TYPE__DESCRIPTION = 2;

  int FORM_SUBMISSION_TYPE__CREATED = 3;

  int FORM_SUBMISSION_TYPE__TENANT_ID = 4;

  int FORM_SUBMISSION_TYPE__OWNER_ID = 5;

  int FORM_SUBMISSION_TYPE__APPLICATION_ID = 6;

  int FORM_SUBMISSION_TYPE__APPLICATION_NAME = 7;

  int FORM_SUBMISSION_TYPE__FORM_TYPE_ID = 8;

  int FORM_SUBMISSION_TYPE__FORM_TYPE_VERSION = 9;

  /**
   * CONTROL_TYPES is the only reference among this class's features; the rest are attributes, as
   * the EReference and EAttribute accessors below show.
   */
  int FORM_SUBMISSION_TYPE__CONTROL_TYPES = 10;

  int FORM_SUBMISSION_TYPE__DELETED = 11;

  int FORM_SUBMISSION_TYPE__KEY1_NAME = 12;

  int FORM_SUBMISSION_TYPE__KEY2_NAME = 13;

  int FORM_SUBMISSION_TYPE__KEY3_NAME = 14;

  int FORM_SUBMISSION_TYPE__KEY4_NAME = 15;

  int FORM_SUBMISSION_TYPE__KEY5_NAME = 16;

  int FORM_SUBMISSION_TYPE__SHOW_IN_TASK_LIST = 17;

  int FORM_SUBMISSION_TYPE__SSO_PROHIBITED = 18;

  int FORM_SUBMISSION_TYPE__PRIVATE_AUDIT_LOG = 19;

  int FORM_SUBMISSION_TYPE__OWNER_UUID = 20;

  /**
   * The count is the last ID plus one: OWNER_UUID is 20, so there are 21 features.
   * FLOW_SUBMISSION_TYPE reuses IDs 0 to 20, so adding a feature here shifts
   * FLOW_SUBMISSION_TYPE__ACTIVITY_TYPES and the flow count as well.
   */
  int FORM_SUBMISSION_TYPE_FEATURE_COUNT = 21;

  /**
   * Control features 0 to 7 are six attributes, then GROUP_CONTROL_TYPE and FORM_TYPE as the two
   * references.
   */
  int CONTROL_SUBMISSION_TYPE = 1;

  int CONTROL_SUBMISSION_TYPE__ID = 0;

  int CONTROL_SUBMISSION_TYPE__LABEL = 1;

  int CONTROL_SUBMISSION_TYPE__NAME = 2;

  int CONTROL_SUBMISSION_TYPE__REPEATING = 3;

  int CONTROL_SUBMISSION_TYPE__SENSITIVE = 4;

  int CONTROL_SUBMISSION_TYPE__CONTROL_TYPE_ID = 5;

  int CONTROL_SUBMISSION_TYPE__GROUP_CONTROL_TYPE = 6;

  int CONTROL_SUBMISSION_TYPE__FORM_TYPE = 7;

  /**
   * 8 = FORM_TYPE (7) + 1. GROUP_CONTROL_SUBMISSION_TYPE copies IDs 0 to 7 and builds on this
   * value.
   */
  int CONTROL_SUBMISSION_TYPE_FEATURE_COUNT = 8;

  /**
   * Group IDs 0 to 7 repeat the control IDs because GroupControlSubmissionType extends
   * ControlSubmissionType, so an inherited feature keeps the same number in both classes.
   */
  int GROUP_CONTROL_SUBMISSION_TYPE = 2;

  int GROUP_CONTROL_SUBMISSION_TYPE__ID = 0;

  int GROUP_CONTROL_SUBMISSION_TYPE__LABEL = 1;

  int GROUP_CONTROL_SUBMISSION_TYPE__NAME = 2;

  int GROUP_CONTROL_SUBMISSION_TYPE__REPEATING = 3;

  int GROUP_CONTROL_SUBMISSION_TYPE__SENSITIVE = 4;

  int GROUP_CONTROL_SUBMISSION_TYPE__CONTROL_TYPE_ID = 5;

  int GROUP_CONTROL_SUBMISSION_TYPE__GROUP_CONTROL_TYPE = 6;

  int GROUP_CONTROL_SUBMISSION_TYPE__FORM_TYPE = 7;

  /**
   * The group's own feature is appended after the inherited ones and takes the parent count, 8, as
   * its ID.
   */
  int GROUP_CONTROL_SUBMISSION_TYPE__CONTROL_TYPES = 8;

  /**
   * 9 = 8 inherited + 1 own feature.
   */
  int GROUP_CONTROL_SUBMISSION_TYPE_FEATURE_COUNT = 9;

  /**
   * Flow IDs 0 to 20 repeat the form IDs because FlowSubmissionType extends FormSubmissionType.
   */
  int FLOW_SUBMISSION_TYPE = 3;

  int FLOW_SUBMISSION_TYPE__ID = 0;

  int FLOW_SUBMISSION_TYPE__NAME = 1;

  int FLOW_SUBMISSION_TYPE__DESCRIPTION = 2;

  int FLOW_SUBMISSION_TYPE__CREATED = 3;

  int FLOW_SUBMISSION_TYPE__TENANT_ID = 4;

  int FLOW_SUBMISSION_TYPE__OWNER_ID = 5;

  int FLOW_SUBMISSION_TYPE__APPLICATION_ID = 6;

  int FLOW_SUBMISSION_TYPE__APPLICATION_NAME = 7;

  int FLOW_SUBMISSION_TYPE__FORM_TYPE_ID = 8;

  int FLOW_SUBMISSION_TYPE__FORM_TYPE_VERSION = 9;

  int FLOW_SUBMISSION_TYPE__CONTROL_TYPES = 10;

  int FLOW_SUBMISSION_TYPE__DELETED = 11;

  int FLOW_SUBMISSION_TYPE__KEY1_NAME = 12;

  int FLOW_SUBMISSION_TYPE__KEY2_NAME = 13;

  int FLOW_SUBMISSION_TYPE__KEY3_NAME = 14;

  int FLOW_SUBMISSION_TYPE__KEY4_NAME = 15;

  int FLOW_SUBMISSION_TYPE__KEY5_NAME = 16;

  int FLOW_SUBMISSION_TYPE__SHOW_IN_TASK_LIST = 17;

  int FLOW_SUBMISSION_TYPE__SSO_PROHIBITED = 18;

  int FLOW_SUBMISSION_TYPE__PRIVATE_AUDIT_LOG = 19;

  int FLOW_SUBMISSION_TYPE__OWNER_UUID = 20;

  /**
   * ACTIVITY_TYPES takes ID 21, the parent's count, so it sits just past the inherited features.
   */
  int FLOW_SUBMISSION_TYPE__ACTIVITY_TYPES = 21;

  /**
   * 22 = 21 inherited + ACTIVITY_TYPES.
   */
  int FLOW_SUBMISSION_TYPE_FEATURE_COUNT = 22;

  /**
   * Activity features are three attributes, then FORM_TYPE at 3, the reference typed
   * FlowSubmissionType.
   */
  int ACTIVITY_SUBMISSION_TYPE = 4;

  int ACTIVITY_SUBMISSION_TYPE__ID = 0;

  int ACTIVITY_SUBMISSION_TYPE__ACTIVITY_ID = 1;

  int ACTIVITY_SUBMISSION_TYPE__ACTIVITY_NAME = 2;

  int ACTIVITY_SUBMISSION_TYPE__FORM_TYPE = 3;

  /**
   * 4 = FORM_TYPE (3) + 1.
   */
  int ACTIVITY_SUBMISSION_TYPE_FEATURE_COUNT = 4;

  /**
   * FORM_METADATA_TYPE has no parent, so its IDs start at 0, and all nine of its features are
   * attributes.
   */
  int FORM_METADATA_TYPE = 5;

  int FORM_METADATA_TYPE__ID = 0;

  int FORM_METADATA_TYPE__DEPLOY_STATE = 1;

  int FORM_METADATA_TYPE__TENANT_ID = 2;

  int FORM_METADATA_TYPE__OWNER_ID = 3;

  int FORM_METADATA_TYPE__APPLICATION_ID = 4;

  int FORM_METADATA_TYPE__DELETED = 5;

  int FORM_METADATA_TYPE__NAME = 6;

  int FORM_METADATA_TYPE__UPDATED = 7;

  int FORM_METADATA_TYPE__FORM_TYPE_ID = 8;

  /**
   * 9 = FORM_TYPE_ID (8) + 1.
   */
  int FORM_METADATA_TYPE_FEATURE_COUNT = 9;

  /**
   * Accessors are grouped by class: the EClass getter comes first, then one getter for each
   * feature declared directly on that class, in ID order.
   */
  EClass getFormSubmissionType();

  EAttribute getFormSubmissionType_Id();

  EAttribute getFormSubmissionType_Name();

  EAttribute getFormSubmissionType_Description();

  EAttribute getFormSubmissionType_Created();

  EAttribute getFormSubmissionType_TenantId();

  EAttribute getFormSubmissionType_OwnerId();

  EAttribute getFormSubmissionType_ApplicationId();

  EAttribute getFormSubmissionType_ApplicationName();

  EAttribute getFormSubmissionType_FormTypeId();

  EAttribute getFormSubmissionType_FormTypeVersion();

  EReference getFormSubmissionType_ControlTypes();

  EAttribute getFormSubmissionType_Deleted();

  EAttribute getFormSubmissionType_Key1Name();

  EAttribute getFormSubmissionType_Key2Name();

  EAttribute getFormSubmissionType_Key3Name();

  EAttribute getFormSubmissionType_Key4Name();

  EAttribute getFormSubmissionType_Key5Name();

  EAttribute getFormSubmissionType_ShowInTaskList();

  EAttribute getFormSubmissionType_Sso_prohibited();

  EAttribute getFormSubmissionType_PrivateAuditLog();

  EAttribute getFormSubmissionType_OwnerUuid();

  EClass getControlSubmissionType();

  EAttribute getControlSubmissionType_Id();

  EAttribute getControlSubmissionType_Label();

  EAttribute getControlSubmissionType_Name();

  EAttribute getControlSubmissionType_Repeating();

  EAttribute getControlSubmissionType_Sensitive();

  EAttribute getControlSubmissionType_ControlTypeId();

  EReference getControlSubmissionType_GroupControlType();

  EReference getControlSubmissionType_FormType();

  /**
   * Only the group's own feature has a getter here; inherited features are reached through the
   * ControlSubmissionType getters.
   */
  EClass getGroupControlSubmissionType();

  EReference getGroupControlSubmissionType_ControlTypes();

  /**
   * As with the group class, only ACTIVITY_TYPES is listed; inherited features use the
   * FormSubmissionType getters.
   */
  EClass getFlowSubmissionType();

  EReference getFlowSubmissionType_ActivityTypes();

  EClass getActivitySubmissionType();

  EAttribute getActivitySubmissionType_Id();

  EAttribute getActivitySubmissionType_ActivityId();

  EAttribute getActivitySubmissionType_ActivityName();

  EReference getActivitySubmissionType_FormType();

  EClass getFormMetadataType();

  EAttribute getFormMetadataType_Id();

  EAttribute getFormMetadataType_DeployState();

  EAttribute getFormMetadataType_TenantId();

  EAttribute getFormMetadataType_OwnerId();

  EAttribute getFormMetadataType_ApplicationId();

  EAttribute getFormMetadataType_Deleted();

  EAttribute getFormMetadataType_Name();

  EAttribute getFormMetadataType_Updated();

  EAttribute getFormMetadataType_FormTypeId();

  /**
   * Pairs with SubmissionTypeFactory.getSubmissionTypePackage, so package and factory can each
   * reach the other.
   */
  SubmissionTypeFactory getSubmissionTypeFactory();

  /**
   * Callers can write Literals.FORM_SUBMISSION_TYPE__NAME instead of calling a getter on
   * eINSTANCE; the constants cover exactly the classes and features that have getters above.
   */
  public interface Literals {
    /**
     * Each field is set once, when Literals is initialized, by calling a getter on eINSTANCE.
     * These values are meta-objects, unlike the int IDs of the same names in the outer interface.
     */
    EClass FORM_SUBMISSION_TYPE = eINSTANCE.getFormSubmissionType();

    EAttribute FORM_SUBMISSION_TYPE__ID = eINSTANCE.getFormSubmissionType_Id();

    EAttribute FORM_SUBMISSION_TYPE__NAME = eINSTANCE.getFormSubmissionType_Name();

    EAttribute FORM_SUBMISSION_TYPE__DESCRIPTION = eINSTANCE.getFormSubmissionType_Description();

    EAttribute FORM_SUBMISSION_TYPE__CREATED = eINSTANCE.getFormSubmissionType_Created();

    EAttribute FORM_SUBMISSION_TYPE__TENANT_ID = eINSTANCE.getFormSubmissionType_TenantId();

    EAttribute FORM_SUBMISSION_TYPE__OWNER_ID = eINSTANCE.getFormSubmissionType_OwnerId();

    EAttribute FORM_SUBMISSION_TYPE__APPLICATION_ID = eINSTANCE.getFormSubmissionType_ApplicationId();

    EAttribute FORM_SUBMISSION_TYPE__APPLICATION_NAME = eINSTANCE.getFormSubmissionType_ApplicationName();

    EAttribute FORM_SUBMISSION_TYPE__FORM_TYPE_ID = eINSTANCE.getFormSubmissionType_FormTypeId();

    EAttribute FORM_SUBMISSION_TYPE__FORM_TYPE_VERSION = eINSTANCE.getFormSubmissionType_FormTypeVersion();

    EReference FORM_SUBMISSION_TYPE__CONTROL_TYPES = eINSTANCE.getFormSubmissionType_ControlTypes();

    EAttribute FORM_SUBMISSION_TYPE__DELETED = eINSTANCE.getFormSubmissionType_Deleted();

    EAttribute FORM_SUBMISSION_TYPE__KEY1_NAME = eINSTANCE.getFormSubmissionType_Key1Name();

    EAttribute FORM_SUBMISSION_TYPE__KEY2_NAME = eINSTANCE.getFormSubmissionType_Key2Name();

    EAttribute FORM_SUBMISSION_TYPE__KEY3_NAME = eINSTANCE.getFormSubmissionType_Key3Name();

    EAttribute FORM_SUBMISSION_TYPE__KEY4_NAME = eINSTANCE.getFormSubmissionType_Key4Name();

    EAttribute FORM_SUBMISSION_TYPE__KEY5_NAME = eINSTANCE.getFormSubmissionType_Key5Name();

    EAttribute FORM_SUBMISSION_TYPE__SHOW_IN_TASK_LIST = eINSTANCE.getFormSubmissionType_ShowInTaskList();

    EAttribute FORM_SUBMISSION_TYPE__SSO_PROHIBITED = eINSTANCE.getFormSubmissionType_Sso_prohibited();

    EAttribute FORM_SUBMISSION_TYPE__PRIVATE_AUDIT_LOG = eINSTANCE.getFormSubmissionType_PrivateAuditLog();

    EAttribute FORM_SUBMISSION_TYPE__OWNER_UUID = eINSTANCE.getFormSubmissionType_OwnerUuid();

    EClass CONTROL_SUBMISSION_TYPE = eINSTANCE.getControlSubmissionType();

    EAttribute CONTROL_SUBMISSION_TYPE__ID = eINSTANCE.getControlSubmissionType_Id();

    EAttribute CONTROL_SUBMISSION_TYPE__LABEL = eINSTANCE.getControlSubmissionType_Label();

    EAttribute CONTROL_SUBMISSION_TYPE__NAME = eINSTANCE.getControlSubmissionType_Name();

    EAttribute CONTROL_SUBMISSION_TYPE__REPEATING = eINSTANCE.getControlSubmissionType_Repeating();

    EAttribute CONTROL_SUBMISSION_TYPE__SENSITIVE = eINSTANCE.getControlSubmissionType_Sensitive();

    EAttribute CONTROL_SUBMISSION_TYPE__CONTROL_TYPE_ID = eINSTANCE.getControlSubmissionType_ControlTypeId();

    /**
     * These two are the control's references; every other control feature is an attribute.
     */
    EReference CONTROL_SUBMISSION_TYPE__GROUP_CONTROL_TYPE = eINSTANCE.getControlSubmissionType_GroupControlType();

    EReference CONTROL_SUBMISSION_TYPE__FORM_TYPE = eINSTANCE.getControlSubmissionType_FormType();

    EClass GROUP_CONTROL_SUBMISSION_TYPE = eINSTANCE.getGroupControlSubmissionType();

    EReference GROUP_CONTROL_SUBMISSION_TYPE__CONTROL_TYPES = eINSTANCE.getGroupControlSubmissionType_ControlTypes();

    EClass FLOW_SUBMISSION_TYPE = eINSTANCE.getFlowSubmissionType();

    EReference FLOW_SUBMISSION_TYPE__ACTIVITY_TYPES = eINSTANCE.getFlowSubmissionType_ActivityTypes();

    EClass ACTIVITY_SUBMISSION_TYPE = eINSTANCE.getActivitySubmissionType();

    EAttribute ACTIVITY_SUBMISSION_TYPE__ID = eINSTANCE.getActivitySubmissionType_Id();

    EAttribute ACTIVITY_SUBMISSION_TYPE__ACTIVITY_ID = eINSTANCE.getActivitySubmissionType_ActivityId();

    EAttribute ACTIVITY_SUBMISSION_TYPE__ACTIVITY_NAME = eINSTANCE.getActivitySubmissionType_ActivityName();

    EReference ACTIVITY_SUBMISSION_TYPE__FORM_TYPE = eINSTANCE.getActivitySubmissionType_FormType();

    EClass FORM_METADATA_TYPE = eINSTANCE.getFormMetadataType();

    EAttribute FORM_METADATA_TYPE__ID = eINSTANCE.getFormMetadataType_Id();

    EAttribute FORM_METADATA_TYPE__DEPLOY_STATE = eINSTANCE.getFormMetadataType_DeployState();

    EAttribute FORM_METADATA_TYPE__TENANT_ID = eINSTANCE.getFormMetadataType_TenantId();

    EAttribute FORM_METADATA_TYPE__OWNER_ID = eINSTANCE.getFormMetadataType_OwnerId();

    EAttribute FORM_METADATA_TYPE__APPLICATION_ID = eINSTANCE.getFormMetadataType_ApplicationId();

    EAttribute FORM_METADATA_TYPE__DELETED = eINSTANCE.getFormMetadataType_Deleted();

    EAttribute FORM_METADATA_TYPE__NAME = eINSTANCE.getFormMetadataType_Name();

    EAttribute FORM_METADATA_TYPE__UPDATED = eINSTANCE.getFormMetadataType_Updated();

    /**
     * Each feature appears three times in this interface, as an ID constant, a getter and a
     * literal, all kept in the same order.
     */
    EAttribute FORM_METADATA_TYPE__FORM_TYPE_ID = eINSTANCE.getFormMetadataType_FormTypeId();
  }
}
