/*
 * Describes a flow-definition metamodel in Eclipse EMF form: integer classifier and feature IDs,
 * typed getters for the ten classes, their references and attributes and the four enums, and a
 * nested Literals holder that caches those metadata objects. Callers reach the one package object
 * through eINSTANCE, which is set from FlowTypePackageImpl.init() when the interface is first
 * initialized. Literals reads every value through eINSTANCE, so that object must be fully built
 * before Literals loads. A feature ID is a position in its class's feature list, and each
 * *_FEATURE_COUNT gives that list's length.
 */
package com.galranex.forms.flow.type;

import com.galranex.forms.flow.type.impl.FlowTypePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Because it extends EPackage, the generic lookups such as getEClassifier by name stay available
 * next to the typed getters. The typed getters skip string lookups, and when a class or feature is
 * renamed, callers stop compiling instead of failing at run time.
 */
public interface FlowTypePackage
  extends EPackage
{
  /**
   * This is a compile-time String constant, so reading it copies the value into the caller and
   * does not initialize the interface or build eINSTANCE. The same holds for eNS_URI, eNS_PREFIX
   * and every int ID below. Only eINSTANCE and the Literals fields cause initialization.
   */
  public static final String eNAME = "type";

  /**
   * EMF uses this namespace URI to tell this package apart from all others. Changing it cuts the
   * package off from any registry entry or saved data keyed by the old value.
   */
  public static final String eNS_URI = "http://www.galranex.com/forms/flow/type";

  /**
   * XML and XMI serialization pairs this prefix with eNS_URI when it writes elements of this
   * package.
   */
  public static final String eNS_PREFIX = "flt";

  /**
   * This one shared package object is not a compile-time constant, so it is assigned during
   * interface initialization. That happens on the first read of eINSTANCE or of any Literals
   * field. Every Literals field calls a getter on it, so the package must be complete by then.
   */
  public static final FlowTypePackage eINSTANCE = FlowTypePackageImpl.init();

  /**
   * Classifier IDs 0 to 9 name the ten classes and 10 to 13 the four enums. The enums get no
   * feature IDs or feature counts, because only classes have structural features.
   */
  public static final int FLOW_TYPE = 0;

  /**
   * The flow class's feature IDs run from 0 to 61 with no gaps. Each number is that feature's
   * position among all of the class's features, so inserting or reordering a feature shifts every
   * ID after it, along with the matching FEATURE_COUNT.
   */
  public static final int FLOW_TYPE__NAME = 0;

  public static final int FLOW_TYPE__DESCRIPTION = 1;

  public static final int FLOW_TYPE__OPERATIONS = 2;

  public static final int FLOW_TYPE__PUBLIC = 3;

  public static final int FLOW_TYPE__SCOPE = 4;

  public static final int FLOW_TYPE__SSO_PROHIBITED = 5;

  public static final int FLOW_TYPE__PRIVATE_SCOPE = 6;

  /**
   * DOCUMENT_TYPE_SET, BINDING_DOCUMENT_TYPES and CUSTOM_TYPES occupy 7 to 9. Like every flow
   * feature below 31, they have an int ID here but no typed getter or Literals entry.
   */
  public static final int FLOW_TYPE__DOCUMENT_TYPE_SET = 7;

  public static final int FLOW_TYPE__BINDING_DOCUMENT_TYPES = 8;

  public static final int FLOW_TYPE__CUSTOM_TYPES = 9;

  public static final int FLOW_TYPE__SAVE_DOCUMENTS = 10;

  public static final int FLOW_TYPE__DOC_VERSION = 11;

  /**
   * ERROR_ACTION through CANCEL_ACTION sit at 12 to 17 in the flow class, while the activity
   * classes carry the same six names at 16 to 21. A shared name therefore does not imply a shared
   * number.
   */
  public static final int FLOW_TYPE__ERROR_ACTION = 12;

  public static final int FLOW_TYPE__URI_ACTION = 13;

  public static final int FLOW_TYPE__DOCUMENT_ACTION = 14;

  public static final int FLOW_TYPE__FORM_ACTION = 15;

  public static final int FLOW_TYPE__EMAIL_ACTION = 16;

  public static final int FLOW_TYPE__CANCEL_ACTION = 17;

  /**
   * Indices 18 to 23 hold ID, ASSETS, ERR_CODE, LOAD_ERROR, LOAD_ERROR_DETAIL and
   * PROPERTY_VALIDATION_ERROR. The same six names sit at 0 to 5 in every activity class and in the
   * rule class. An ID means nothing without its class: 18 is ID here, but in an activity class 18
   * is DOCUMENT_ACTION.
   */
  public static final int FLOW_TYPE__ID = 18;

  public static final int FLOW_TYPE__ASSETS = 19;

  public static final int FLOW_TYPE__ERR_CODE = 20;

  public static final int FLOW_TYPE__LOAD_ERROR = 21;

  public static final int FLOW_TYPE__LOAD_ERROR_DETAIL = 22;

  public static final int FLOW_TYPE__PROPERTY_VALIDATION_ERROR = 23;

  public static final int FLOW_TYPE__KEY_IDS = 24;

  public static final int FLOW_TYPE__SAVE_IDS = 25;

  public static final int FLOW_TYPE__SUMMARY_IDS = 26;

  public static final int FLOW_TYPE__DEPLOY_STATE = 27;

  public static final int FLOW_TYPE__ACL = 28;

  public static final int FLOW_TYPE__THUMBNAIL = 29;

  /**
   * FORM_GENERATION_MAPPINGS is 30 in the flow class and 49 in the form-generation activity class.
   * Only the latter has a typed getter.
   */
  public static final int FLOW_TYPE__FORM_GENERATION_MAPPINGS = 30;

  /**
   * Typed getters and Literals for the flow class start here. getFlowType_Wrapper matches index
   * 31, and the getters after it follow in ID order up to SUPPORT_NULL_ASSIGNEE at 61, which makes
   * 31 getters for 31 indices.
   */
  public static final int FLOW_TYPE__WRAPPER = 31;

  public static final int FLOW_TYPE__ACTIVITY_TYPES = 32;

  public static final int FLOW_TYPE__OBVEFEN_VERSION = 33;

  public static final int FLOW_TYPE__VERSION = 34;

  public static final int FLOW_TYPE__DEFAULT_FLOW = 35;

  public static final int FLOW_TYPE__FLOW_KIND = 36;

  /**
   * TASK_TEMPLATE and DISPLAY_MESSAGE are 37 and 38 here, but 23 and 22 in the activity classes,
   * in reverse order. Both have typed getters in each place.
   */
  public static final int FLOW_TYPE__TASK_TEMPLATE = 37;

  public static final int FLOW_TYPE__DISPLAY_MESSAGE = 38;

  public static final int FLOW_TYPE__SAVE_PDF = 39;

  public static final int FLOW_TYPE__SHOW_SAVE_SWITCH = 40;

  public static final int FLOW_TYPE__SHOW_POWERED_BY = 41;

  public static final int FLOW_TYPE__PRINTABLE = 42;

  public static final int FLOW_TYPE__SHOW_AUTH = 43;

  public static final int FLOW_TYPE__THEME = 44;

  public static final int FLOW_TYPE__STYLE = 45;

  public static final int FLOW_TYPE__WIDTH = 46;

  public static final int FLOW_TYPE__SHOW_IN_TASK_LIST = 47;

  public static final int FLOW_TYPE__TRACKING_ID = 48;

  public static final int FLOW_TYPE__READ_ONLY = 49;

  public static final int FLOW_TYPE__CREATE_TASK_FOR_FIRST_ACTIVITY = 50;

  public static final int FLOW_TYPE__TRACKING_URL = 51;

  public static final int FLOW_TYPE__EXT_ID = 52;

  public static final int FLOW_TYPE__PRIVATE_AUDIT_LOG = 53;

  public static final int FLOW_TYPE__DECORATED = 54;

  public static final int FLOW_TYPE__UPGRADE_REQUIRED = 55;

  /**
   * In the flow class, ESCALATIONS is 56. In every activity class it is 43. Both getters return
   * EReference, so the feature links to other model objects rather than holding a plain value.
   */
  public static final int FLOW_TYPE__ESCALATIONS = 56;

  public static final int FLOW_TYPE__FAST_FORWARD = 57;

  public static final int FLOW_TYPE__ENHANCED_ACCESSIBILITY = 58;

  public static final int FLOW_TYPE__SAVE_PDF_NAME = 59;

  public static final int FLOW_TYPE__SAVE_ON_NAVIGATION = 60;

  public static final int FLOW_TYPE__SUPPORT_NULL_ASSIGNEE = 61;

  /**
   * This is one more than the last flow index: 61 + 1 = 62 features. A class that numbered further
   * features after these would begin at 62, the way the form activity class begins at
   * ACTIVITY_TYPE_FEATURE_COUNT.
   */
  public static final int FLOW_TYPE_FEATURE_COUNT = 62;

  /**
   * The activity class has 48 features, 0 to 47. The form, summary, wait-notify, HTTP wait-notify,
   * form-generation and email wait-notify classes all repeat them with identical numbers. Code
   * that reads one of these by number therefore uses the same index in all seven classes.
   */
  public static final int ACTIVITY_TYPE = 1;

  public static final int ACTIVITY_TYPE__ID = 0;

  public static final int ACTIVITY_TYPE__ASSETS = 1;

  public static final int ACTIVITY_TYPE__ERR_CODE = 2;

  public static final int ACTIVITY_TYPE__LOAD_ERROR = 3;

  public static final int ACTIVITY_TYPE__LOAD_ERROR_DETAIL = 4;

  public static final int ACTIVITY_TYPE__PROPERTY_VALIDATION_ERROR = 5;

  /**
   * Here NAME and DESCRIPTION come after the six shared features, at 6 and 7. In the flow class
   * they come first, at 0 and 1.
   */
  public static final int ACTIVITY_TYPE__NAME = 6;

  public static final int ACTIVITY_TYPE__DESCRIPTION = 7;

  public static final int ACTIVITY_TYPE__ROLE = 8;

  public static final int ACTIVITY_TYPE__USER = 9;

  public static final int ACTIVITY_TYPE__DYNAMIC_ROLE = 10;

  public static final int ACTIVITY_TYPE__EMAIL = 11;

  public static final int ACTIVITY_TYPE__VIRTUAL = 12;

  public static final int ACTIVITY_TYPE__VIRTUAL_NODE = 13;

  public static final int ACTIVITY_TYPE__VIRTUAL_USER_ID = 14;

  public static final int ACTIVITY_TYPE__VIRTUAL_TENANT_ID = 15;

  public static final int ACTIVITY_TYPE__ERROR_ACTION = 16;

  public static final int ACTIVITY_TYPE__URI_ACTION = 17;

  public static final int ACTIVITY_TYPE__DOCUMENT_ACTION = 18;

  public static final int ACTIVITY_TYPE__FORM_ACTION = 19;

  public static final int ACTIVITY_TYPE__EMAIL_ACTION = 20;

  public static final int ACTIVITY_TYPE__CANCEL_ACTION = 21;

  /**
   * Typed getters for the activity class start at this index. getActivityType_DisplayMessage
   * matches 22, and the rest follow in order to ASSIGNED at 47, which makes 26 getters. Indices 0
   * to 21 have IDs but no typed getter in this interface.
   */
  public static final int ACTIVITY_TYPE__DISPLAY_MESSAGE = 22;

  public static final int ACTIVITY_TYPE__TASK_TEMPLATE = 23;

  public static final int ACTIVITY_TYPE__PRECONDITION = 24;

  public static final int ACTIVITY_TYPE__TASK_ACTION = 25;

  public static final int ACTIVITY_TYPE__PRINTABLE = 26;

  public static final int ACTIVITY_TYPE__BUTTON_LABEL = 27;

  public static final int ACTIVITY_TYPE__CSS_CLASS = 28;

  public static final int ACTIVITY_TYPE__SAVE_TO_ROLE = 29;

  public static final int ACTIVITY_TYPE__SAVE_TO_USER = 30;

  public static final int ACTIVITY_TYPE__SHOW_SAVE_SWITCH = 31;

  public static final int ACTIVITY_TYPE__HISTORY_MESSAGE = 32;

  public static final int ACTIVITY_TYPE__QUICK_VIEW_ENABLED = 33;

  public static final int ACTIVITY_TYPE__QUICK_VIEW_SUMMARY = 34;

  public static final int ACTIVITY_TYPE__QUICK_VIEW_CONTROL_TYPE_ID = 35;

  public static final int ACTIVITY_TYPE__POSITION_INTERVAL = 36;

  public static final int ACTIVITY_TYPE__POSITION_PERIOD = 37;

  public static final int ACTIVITY_TYPE__POSITION_TIMEOUT = 38;

  public static final int ACTIVITY_TYPE__POSITION_ENHANCED = 39;

  public static final int ACTIVITY_TYPE__CUSTOM_DECORATOR = 40;

  public static final int ACTIVITY_TYPE__USE_DEFAULT_DECORATOR = 41;

  public static final int ACTIVITY_TYPE__STYLE = 42;

  public static final int ACTIVITY_TYPE__ESCALATIONS = 43;

  public static final int ACTIVITY_TYPE__FAST_FORWARD = 44;

  public static final int ACTIVITY_TYPE__SIGNATURE_PAD = 45;

  public static final int ACTIVITY_TYPE__BUTTON_LABEL_SAVE = 46;

  public static final int ACTIVITY_TYPE__ASSIGNED = 47;

  /**
   * The activity class has 48 features, indices 0 to 47. Each subclass-style class below starts
   * its own additions at this number, for example FORM_ACTIVITY_TYPE__FORM_TYPE = 48.
   */
  public static final int ACTIVITY_TYPE_FEATURE_COUNT = 48;

  /**
   * Indices 0 to 47 copy the activity class's numbering entry for entry. Only 48 to 53 belong to
   * the form activity class alone, and they are the only ones reached through
   * getFormActivityType_* getters.
   */
  public static final int FORM_ACTIVITY_TYPE = 2;

  public static final int FORM_ACTIVITY_TYPE__ID = 0;

  public static final int FORM_ACTIVITY_TYPE__ASSETS = 1;

  public static final int FORM_ACTIVITY_TYPE__ERR_CODE = 2;

  public static final int FORM_ACTIVITY_TYPE__LOAD_ERROR = 3;

  public static final int FORM_ACTIVITY_TYPE__LOAD_ERROR_DETAIL = 4;

  public static final int FORM_ACTIVITY_TYPE__PROPERTY_VALIDATION_ERROR = 5;

  public static final int FORM_ACTIVITY_TYPE__NAME = 6;

  public static final int FORM_ACTIVITY_TYPE__DESCRIPTION = 7;

  public static final int FORM_ACTIVITY_TYPE__ROLE = 8;

  public static final int FORM_ACTIVITY_TYPE__USER = 9;

  public static final int FORM_ACTIVITY_TYPE__DYNAMIC_ROLE = 10;

  public static final int FORM_ACTIVITY_TYPE__EMAIL = 11;

  public static final int FORM_ACTIVITY_TYPE__VIRTUAL = 12;

  public static final int FORM_ACTIVITY_TYPE__VIRTUAL_NODE = 13;

  public static final int FORM_ACTIVITY_TYPE__VIRTUAL_USER_ID = 14;

  public static final int FORM_ACTIVITY_TYPE__VIRTUAL_TENANT_ID = 15;

  public static final int FORM_ACTIVITY_TYPE__ERROR_ACTION = 16;

  public static final int FORM_ACTIVITY_TYPE__URI_ACTION = 17;

  public static final int FORM_ACTIVITY_TYPE__DOCUMENT_ACTION = 18;

  public static final int FORM_ACTIVITY_TYPE__FORM_ACTION = 19;

  public static final int FORM_ACTIVITY_TYPE__EMAIL_ACTION = 20;

  public static final int FORM_ACTIVITY_TYPE__CANCEL_ACTION = 21;

  public static final int FORM_ACTIVITY_TYPE__DISPLAY_MESSAGE = 22;

  public static final int FORM_ACTIVITY_TYPE__TASK_TEMPLATE = 23;

  public static final int FORM_ACTIVITY_TYPE__PRECONDITION = 24;

  public static final int FORM_ACTIVITY_TYPE__TASK_ACTION = 25;

  public static final int FORM_ACTIVITY_TYPE__PRINTABLE = 26;

  public static final int FORM_ACTIVITY_TYPE__BUTTON_LABEL = 27;

  public static final int FORM_ACTIVITY_TYPE__CSS_CLASS = 28;

  public static final int FORM_ACTIVITY_TYPE__SAVE_TO_ROLE = 29;

  public static final int FORM_ACTIVITY_TYPE__SAVE_TO_USER = 30;

  public static final int FORM_ACTIVITY_TYPE__SHOW_SAVE_SWITCH = 31;

  public static final int FORM_ACTIVITY_TYPE__HISTORY_MESSAGE = 32;

  public static final int FORM_ACTIVITY_TYPE__QUICK_VIEW_ENABLED = 33;

  public static final int FORM_ACTIVITY_TYPE__QUICK_VIEW_SUMMARY = 34;

  public static final int FORM_ACTIVITY_TYPE__QUICK_VIEW_CONTROL_TYPE_ID = 35;

  public static final int FORM_ACTIVITY_TYPE__POSITION_INTERVAL = 36;

  public static final int FORM_ACTIVITY_TYPE__POSITION_PERIOD = 37;

  public static final int FORM_ACTIVITY_TYPE__POSITION_TIMEOUT = 38;

  public static final int FORM_ACTIVITY_TYPE__POSITION_ENHANCED = 39;

  public static final int FORM_ACTIVITY_TYPE__CUSTOM_DECORATOR = 40;

  public static final int FORM_ACTIVITY_TYPE__USE_DEFAULT_DECORATOR = 41;

  public static final int FORM_ACTIVITY_TYPE__STYLE = 42;

  public static final int FORM_ACTIVITY_TYPE__ESCALATIONS = 43;

  public static final int FORM_ACTIVITY_TYPE__FAST_FORWARD = 44;

  public static final int FORM_ACTIVITY_TYPE__SIGNATURE_PAD = 45;

  public static final int FORM_ACTIVITY_TYPE__BUTTON_LABEL_SAVE = 46;

  public static final int FORM_ACTIVITY_TYPE__ASSIGNED = 47;

  /**
   * This is the first form-only feature. The getter getFormActivityType_FormType returns an
   * EReference, whereas the reject-related features at 49 to 53 are all attributes.
   */
  public static final int FORM_ACTIVITY_TYPE__FORM_TYPE = 48;

  public static final int FORM_ACTIVITY_TYPE__REJECT_BUTTON_LABEL = 49;

  public static final int FORM_ACTIVITY_TYPE__REJECTABLE = 50;

  public static final int FORM_ACTIVITY_TYPE__REJECTABLE_TO = 51;

  public static final int FORM_ACTIVITY_TYPE__REJECT_EMAIL_SUBJECT = 52;

  public static final int FORM_ACTIVITY_TYPE__REJECT_EMAIL_MESSAGE = 53;

  /**
   * The form activity class has 48 shared features plus 6 of its own: 48 + 6 = 54.
   */
  public static final int FORM_ACTIVITY_TYPE_FEATURE_COUNT = 54;

  /**
   * The summary class has the same 48 features as the activity class and adds none. Its count
   * equals ACTIVITY_TYPE_FEATURE_COUNT, and the package offers only a class getter for it.
   */
  public static final int SUMMARY_ACTIVITY_TYPE = 3;

  public static final int SUMMARY_ACTIVITY_TYPE__ID = 0;

  public static final int SUMMARY_ACTIVITY_TYPE__ASSETS = 1;

  public static final int SUMMARY_ACTIVITY_TYPE__ERR_CODE = 2;

  public static final int SUMMARY_ACTIVITY_TYPE__LOAD_ERROR = 3;

  public static final int SUMMARY_ACTIVITY_TYPE__LOAD_ERROR_DETAIL = 4;

  public static final int SUMMARY_ACTIVITY_TYPE__PROPERTY_VALIDATION_ERROR = 5;

  public static final int SUMMARY_ACTIVITY_TYPE__NAME = 6;

  public static final int SUMMARY_ACTIVITY_TYPE__DESCRIPTION = 7;

  public static final int SUMMARY_ACTIVITY_TYPE__ROLE = 8;

  public static final int SUMMARY_ACTIVITY_TYPE__USER = 9;

  public static final int SUMMARY_ACTIVITY_TYPE__DYNAMIC_ROLE = 10;

  public static final int SUMMARY_ACTIVITY_TYPE__EMAIL = 11;

  public static final int SUMMARY_ACTIVITY_TYPE__VIRTUAL = 12;

  public static final int SUMMARY_ACTIVITY_TYPE__VIRTUAL_NODE = 13;

  public static final int SUMMARY_ACTIVITY_TYPE__VIRTUAL_USER_ID = 14;

  public static final int SUMMARY_ACTIVITY_TYPE__VIRTUAL_TENANT_ID = 15;

  public static final int SUMMARY_ACTIVITY_TYPE__ERROR_ACTION = 16;

  public static final int SUMMARY_ACTIVITY_TYPE__URI_ACTION = 17;

  public static final int SUMMARY_ACTIVITY_TYPE__DOCUMENT_ACTION = 18;

  public static final int SUMMARY_ACTIVITY_TYPE__FORM_ACTION = 19;

  public static final int SUMMARY_ACTIVITY_TYPE__EMAIL_ACTION = 20;

  public static final int SUMMARY_ACTIVITY_TYPE__CANCEL_ACTION = 21;

  public static final int SUMMARY_ACTIVITY_TYPE__DISPLAY_MESSAGE = 22;

  public static final int SUMMARY_ACTIVITY_TYPE__TASK_TEMPLATE = 23;

  public static final int SUMMARY_ACTIVITY_TYPE__PRECONDITION = 24;

  public static final int SUMMARY_ACTIVITY_TYPE__TASK_ACTION = 25;

  public static final int SUMMARY_ACTIVITY_TYPE__PRINTABLE = 26;

  public static final int SUMMARY_ACTIVITY_TYPE__BUTTON_LABEL = 27;

  public static final int SUMMARY_ACTIVITY_TYPE__CSS_CLASS = 28;

  public static final int SUMMARY_ACTIVITY_TYPE__SAVE_TO_ROLE = 29;

  public static final int SUMMARY_ACTIVITY_TYPE__SAVE_TO_USER = 30;

  public static final int SUMMARY_ACTIVITY_TYPE__SHOW_SAVE_SWITCH = 31;

  public static final int SUMMARY_ACTIVITY_TYPE__HISTORY_MESSAGE = 32;

  public static final int SUMMARY_ACTIVITY_TYPE__QUICK_VIEW_ENABLED = 33;

  public static final int SUMMARY_ACTIVITY_TYPE__QUICK_VIEW_SUMMARY = 34;

  public static final int SUMMARY_ACTIVITY_TYPE__QUICK_VIEW_CONTROL_TYPE_ID = 35;

  public static final int SUMMARY_ACTIVITY_TYPE__POSITION_INTERVAL = 36;

  public static final int SUMMARY_ACTIVITY_TYPE__POSITION_PERIOD = 37;

  public static final int SUMMARY_ACTIVITY_TYPE__POSITION_TIMEOUT = 38;

  public static final int SUMMARY_ACTIVITY_TYPE__POSITION_ENHANCED = 39;

  public static final int SUMMARY_ACTIVITY_TYPE__CUSTOM_DECORATOR = 40;

  public static final int SUMMARY_ACTIVITY_TYPE__USE_DEFAULT_DECORATOR = 41;

  public static final int SUMMARY_ACTIVITY_TYPE__STYLE = 42;

  public static final int SUMMARY_ACTIVITY_TYPE__ESCALATIONS = 43;

  public static final int SUMMARY_ACTIVITY_TYPE__FAST_FORWARD = 44;

  public static final int SUMMARY_ACTIVITY_TYPE__SIGNATURE_PAD = 45;

  public static final int SUMMARY_ACTIVITY_TYPE__BUTTON_LABEL_SAVE = 46;

  public static final int SUMMARY_ACTIVITY_TYPE__ASSIGNED = 47;

  /**
   * This count equals ACTIVITY_TYPE_FEATURE_COUNT because the summary class has no features of its
   * own.
   */
  public static final int SUMMARY_ACTIVITY_TYPE_FEATURE_COUNT = 48;

  /**
   * The rule class shares only indices 0 to 5 with the activity classes. From 6 on, its numbering
   * is independent, so index 8 means ENABLED here but ROLE in any activity class.
   */
  public static final int ACTIVITY_RULE_TYPE = 4;

  public static final int ACTIVITY_RULE_TYPE__ID = 0;

  public static final int ACTIVITY_RULE_TYPE__ASSETS = 1;

  public static final int ACTIVITY_RULE_TYPE__ERR_CODE = 2;

  public static final int ACTIVITY_RULE_TYPE__LOAD_ERROR = 3;

  public static final int ACTIVITY_RULE_TYPE__LOAD_ERROR_DETAIL = 4;

  public static final int ACTIVITY_RULE_TYPE__PROPERTY_VALIDATION_ERROR = 5;

  public static final int ACTIVITY_RULE_TYPE__NAME = 6;

  public static final int ACTIVITY_RULE_TYPE__DESCRIPTION = 7;

  public static final int ACTIVITY_RULE_TYPE__ENABLED = 8;

  public static final int ACTIVITY_RULE_TYPE__PRIORITY = 9;

  public static final int ACTIVITY_RULE_TYPE__DSL = 10;

  public static final int ACTIVITY_RULE_TYPE__RULE = 11;

  public static final int ACTIVITY_RULE_TYPE__CONDITION = 12;

  public static final int ACTIVITY_RULE_TYPE__TRUE_ACTION = 13;

  public static final int ACTIVITY_RULE_TYPE__FALSE_ACTION = 14;

  public static final int ACTIVITY_RULE_TYPE__STATEMENT = 15;

  public static final int ACTIVITY_RULE_TYPE__DEPENDENCIES = 16;

  public static final int ACTIVITY_RULE_TYPE__PARAMETERS = 17;

  public static final int ACTIVITY_RULE_TYPE__ARGUMENTS = 18;

  public static final int ACTIVITY_RULE_TYPE__RULE_TYPES = 19;

  public static final int ACTIVITY_RULE_TYPE__SCOPE_ID = 20;

  public static final int ACTIVITY_RULE_TYPE__CODE_EDIT_MODE = 21;

  /**
   * This is the only rule feature with a typed getter, getActivityRuleType_ActivityType, which
   * returns an EReference. Indices 0 to 21 have IDs but no getter or Literals entry.
   */
  public static final int ACTIVITY_RULE_TYPE__ACTIVITY_TYPE = 22;

  /**
   * The rule class has 23 features: the last index, 22, plus one.
   */
  public static final int ACTIVITY_RULE_TYPE_FEATURE_COUNT = 23;

  /**
   * Like the summary class, the wait-notify class has exactly the 48 activity features and nothing
   * of its own. The HTTP and email wait-notify classes keep these 48 and add one feature each at
   * index 48.
   */
  public static final int WAIT_NOTIFY_ACTIVITY_TYPE = 5;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__ID = 0;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__ASSETS = 1;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__ERR_CODE = 2;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__LOAD_ERROR = 3;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__LOAD_ERROR_DETAIL = 4;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__PROPERTY_VALIDATION_ERROR = 5;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__NAME = 6;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__DESCRIPTION = 7;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__ROLE = 8;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__USER = 9;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__DYNAMIC_ROLE = 10;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__EMAIL = 11;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__VIRTUAL = 12;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__VIRTUAL_NODE = 13;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__VIRTUAL_USER_ID = 14;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__VIRTUAL_TENANT_ID = 15;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__ERROR_ACTION = 16;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__URI_ACTION = 17;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__DOCUMENT_ACTION = 18;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__FORM_ACTION = 19;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__EMAIL_ACTION = 20;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__CANCEL_ACTION = 21;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__DISPLAY_MESSAGE = 22;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__TASK_TEMPLATE = 23;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__PRECONDITION = 24;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__TASK_ACTION = 25;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__PRINTABLE = 26;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__BUTTON_LABEL = 27;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__CSS_CLASS = 28;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__SAVE_TO_ROLE = 29;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__SAVE_TO_USER = 30;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__SHOW_SAVE_SWITCH = 31;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__HISTORY_MESSAGE = 32;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__QUICK_VIEW_ENABLED = 33;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__QUICK_VIEW_SUMMARY = 34;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__QUICK_VIEW_CONTROL_TYPE_ID = 35;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__POSITION_INTERVAL = 36;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__POSITION_PERIOD = 37;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__POSITION_TIMEOUT = 38;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__POSITION_ENHANCED = 39;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__CUSTOM_DECORATOR = 40;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__USE_DEFAULT_DECORATOR = 41;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__STYLE = 42;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__ESCALATIONS = 43;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__FAST_FORWARD = 44;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__SIGNATURE_PAD = 45;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__BUTTON_LABEL_SAVE = 46;

  public static final int WAIT_NOTIFY_ACTIVITY_TYPE__ASSIGNED = 47;

  /**
   * The wait-notify class has 48 features, none added beyond the activity class.
   */
  public static final int WAIT_NOTIFY_ACTIVITY_TYPE_FEATURE_COUNT = 48;

  /**
   * The HTTP wait-notify class repeats indices 0 to 47 unchanged. Its one extra feature comes
   * after them.
   */
  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE = 6;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__ID = 0;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__ASSETS = 1;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__ERR_CODE = 2;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__LOAD_ERROR = 3;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__LOAD_ERROR_DETAIL = 4;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__PROPERTY_VALIDATION_ERROR = 5;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__NAME = 6;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__DESCRIPTION = 7;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__ROLE = 8;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__USER = 9;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__DYNAMIC_ROLE = 10;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__EMAIL = 11;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__VIRTUAL = 12;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__VIRTUAL_NODE = 13;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__VIRTUAL_USER_ID = 14;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__VIRTUAL_TENANT_ID = 15;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__ERROR_ACTION = 16;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__URI_ACTION = 17;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__DOCUMENT_ACTION = 18;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__FORM_ACTION = 19;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__EMAIL_ACTION = 20;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__CANCEL_ACTION = 21;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__DISPLAY_MESSAGE = 22;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__TASK_TEMPLATE = 23;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__PRECONDITION = 24;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__TASK_ACTION = 25;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__PRINTABLE = 26;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__BUTTON_LABEL = 27;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__CSS_CLASS = 28;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__SAVE_TO_ROLE = 29;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__SAVE_TO_USER = 30;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__SHOW_SAVE_SWITCH = 31;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__HISTORY_MESSAGE = 32;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__QUICK_VIEW_ENABLED = 33;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__QUICK_VIEW_SUMMARY = 34;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__QUICK_VIEW_CONTROL_TYPE_ID = 35;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__POSITION_INTERVAL = 36;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__POSITION_PERIOD = 37;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__POSITION_TIMEOUT = 38;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__POSITION_ENHANCED = 39;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__CUSTOM_DECORATOR = 40;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__USE_DEFAULT_DECORATOR = 41;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__STYLE = 42;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__ESCALATIONS = 43;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__FAST_FORWARD = 44;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__SIGNATURE_PAD = 45;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__BUTTON_LABEL_SAVE = 46;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__ASSIGNED = 47;

  /**
   * URL is the HTTP wait-notify class's only own feature, so its count is 48 + 1 = 49.
   * getHttpWaitNotifyActivityType_Url returns it as an EAttribute.
   */
  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__URL = 48;

  public static final int HTTP_WAIT_NOTIFY_ACTIVITY_TYPE_FEATURE_COUNT = 49;

  /**
   * The form-generation class repeats indices 0 to 47 and adds two features of its own.
   */
  public static final int FORM_GENERATION_ACTIVITY_TYPE = 7;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__ID = 0;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__ASSETS = 1;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__ERR_CODE = 2;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__LOAD_ERROR = 3;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__LOAD_ERROR_DETAIL = 4;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__PROPERTY_VALIDATION_ERROR = 5;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__NAME = 6;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__DESCRIPTION = 7;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__ROLE = 8;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__USER = 9;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__DYNAMIC_ROLE = 10;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__EMAIL = 11;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__VIRTUAL = 12;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__VIRTUAL_NODE = 13;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__VIRTUAL_USER_ID = 14;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__VIRTUAL_TENANT_ID = 15;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__ERROR_ACTION = 16;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__URI_ACTION = 17;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__DOCUMENT_ACTION = 18;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__FORM_ACTION = 19;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__EMAIL_ACTION = 20;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__CANCEL_ACTION = 21;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__DISPLAY_MESSAGE = 22;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__TASK_TEMPLATE = 23;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__PRECONDITION = 24;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__TASK_ACTION = 25;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__PRINTABLE = 26;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__BUTTON_LABEL = 27;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__CSS_CLASS = 28;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__SAVE_TO_ROLE = 29;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__SAVE_TO_USER = 30;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__SHOW_SAVE_SWITCH = 31;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__HISTORY_MESSAGE = 32;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__QUICK_VIEW_ENABLED = 33;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__QUICK_VIEW_SUMMARY = 34;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__QUICK_VIEW_CONTROL_TYPE_ID = 35;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__POSITION_INTERVAL = 36;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__POSITION_PERIOD = 37;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__POSITION_TIMEOUT = 38;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__POSITION_ENHANCED = 39;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__CUSTOM_DECORATOR = 40;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__USE_DEFAULT_DECORATOR = 41;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__STYLE = 42;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__ESCALATIONS = 43;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__FAST_FORWARD = 44;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__SIGNATURE_PAD = 45;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__BUTTON_LABEL_SAVE = 46;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__ASSIGNED = 47;

  /**
   * Its two own features are an attribute at 48 and a reference at 49, as the return types of
   * their getters show. The count is 48 + 2 = 50.
   */
  public static final int FORM_GENERATION_ACTIVITY_TYPE__FORM_DOCUMENT_TYPE = 48;

  public static final int FORM_GENERATION_ACTIVITY_TYPE__FORM_GENERATION_MAPPINGS = 49;

  public static final int FORM_GENERATION_ACTIVITY_TYPE_FEATURE_COUNT = 50;

  /**
   * The email wait-notify class repeats indices 0 to 47 and, like the HTTP variant, adds exactly
   * one feature.
   */
  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE = 8;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__ID = 0;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__ASSETS = 1;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__ERR_CODE = 2;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__LOAD_ERROR = 3;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__LOAD_ERROR_DETAIL = 4;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__PROPERTY_VALIDATION_ERROR = 5;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__NAME = 6;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__DESCRIPTION = 7;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__ROLE = 8;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__USER = 9;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__DYNAMIC_ROLE = 10;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__EMAIL = 11;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__VIRTUAL = 12;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__VIRTUAL_NODE = 13;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__VIRTUAL_USER_ID = 14;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__VIRTUAL_TENANT_ID = 15;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__ERROR_ACTION = 16;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__URI_ACTION = 17;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__DOCUMENT_ACTION = 18;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__FORM_ACTION = 19;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__EMAIL_ACTION = 20;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__CANCEL_ACTION = 21;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__DISPLAY_MESSAGE = 22;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__TASK_TEMPLATE = 23;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__PRECONDITION = 24;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__TASK_ACTION = 25;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__PRINTABLE = 26;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__BUTTON_LABEL = 27;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__CSS_CLASS = 28;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__SAVE_TO_ROLE = 29;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__SAVE_TO_USER = 30;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__SHOW_SAVE_SWITCH = 31;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__HISTORY_MESSAGE = 32;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__QUICK_VIEW_ENABLED = 33;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__QUICK_VIEW_SUMMARY = 34;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__QUICK_VIEW_CONTROL_TYPE_ID = 35;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__POSITION_INTERVAL = 36;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__POSITION_PERIOD = 37;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__POSITION_TIMEOUT = 38;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__POSITION_ENHANCED = 39;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__CUSTOM_DECORATOR = 40;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__USE_DEFAULT_DECORATOR = 41;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__STYLE = 42;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__ESCALATIONS = 43;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__FAST_FORWARD = 44;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__SIGNATURE_PAD = 45;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__BUTTON_LABEL_SAVE = 46;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__ASSIGNED = 47;

  /**
   * EMAIL_ADDRESS is the only own feature, giving 48 + 1 = 49. It is an EAttribute, per
   * getEmailWaitNotifyActivityType_EmailAddress.
   */
  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__EMAIL_ADDRESS = 48;

  public static final int EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE_FEATURE_COUNT = 49;

  /**
   * The escalation class stands apart from the flow and activity numbering. Its ID sits at 0, and
   * all 22 of its features, 0 to 21, have typed getters and Literals entries, including
   * getEscalationType_Id. No other class here exposes its ID feature that way.
   */
  public static final int ESCALATION_TYPE = 9;

  public static final int ESCALATION_TYPE__ID = 0;

  public static final int ESCALATION_TYPE__CONDITION = 1;

  /**
   * DAYS, HOURS and MINUTES are three separate attributes at 2, 3 and 4, not one combined field.
   * Each has its own getter and Literals entry.
   */
  public static final int ESCALATION_TYPE__DAYS = 2;

  public static final int ESCALATION_TYPE__HOURS = 3;

  public static final int ESCALATION_TYPE__MINUTES = 4;

  public static final int ESCALATION_TYPE__DUE_DATE = 5;

  public static final int ESCALATION_TYPE__DUE_DATE_TEMPLATE = 6;

  public static final int ESCALATION_TYPE__REASSIGNEE_TYPE = 7;

  public static final int ESCALATION_TYPE__REASSIGNEES = 8;

  public static final int ESCALATION_TYPE__RECIPIENT_TYPE = 9;

  public static final int ESCALATION_TYPE__RECIPIENTS = 10;

  public static final int ESCALATION_TYPE__RECIPIENT_CC = 11;

  public static final int ESCALATION_TYPE__REPEAT_COUNT = 12;

  public static final int ESCALATION_TYPE__REPEAT_INTERVAL = 13;

  public static final int ESCALATION_TYPE__INTERVAL_UNIT = 14;

  public static final int ESCALATION_TYPE__NOTIFICATION_SUBJECT = 15;

  public static final int ESCALATION_TYPE__NOTIFICATION_MESSAGE = 16;

  public static final int ESCALATION_TYPE__REMINDER_SUBJECT = 17;

  public static final int ESCALATION_TYPE__REMINDER_MESSAGE = 18;

  public static final int ESCALATION_TYPE__REMINDER_CC = 19;

  public static final int ESCALATION_TYPE__BUSINESS_DURATION = 20;

  public static final int ESCALATION_TYPE__SKIP_TASK = 21;

  /**
   * The escalation class has 22 features: the last index, 21 for SKIP_TASK, plus one.
   */
  public static final int ESCALATION_TYPE_FEATURE_COUNT = 22;

  /**
   * Enum classifier IDs follow the classes, FLOW_KIND at 10 through TIME_UNIT at 13. Enums hold
   * literals rather than structural features, so no feature constants or counts follow them.
   */
  public static final int FLOW_KIND = 10;

  public static final int ASSIGNEE_TYPE = 11;

  public static final int DEADLINE_CONDITION = 12;

  public static final int TIME_UNIT = 13;

  /**
   * Returns the metadata for classifier ID 0. Positions in its feature list line up with the
   * FLOW_TYPE__ constants above.
   */
  public EClass getFlowType();

  /**
   * This getter serves index 31 and returns an EReference, so the feature refers to model objects
   * rather than holding a simple value.
   */
  public EReference getFlowType_Wrapper();

  public EReference getFlowType_ActivityTypes();

  /**
   * ObvefenVersion is an attribute at index 33, and Version is a separate attribute at 34.
   */
  public EAttribute getFlowType_ObvefenVersion();

  public EAttribute getFlowType_Version();

  /**
   * DefaultFlow, at index 35, is a reference, while FlowKind at 36 is an attribute.
   */
  public EReference getFlowType_DefaultFlow();

  public EAttribute getFlowType_FlowKind();

  public EAttribute getFlowType_TaskTemplate();

  public EAttribute getFlowType_DisplayMessage();

  public EAttribute getFlowType_SavePdf();

  public EAttribute getFlowType_ShowSaveSwitch();

  public EAttribute getFlowType_ShowPoweredBy();

  public EAttribute getFlowType_Printable();

  public EAttribute getFlowType_ShowAuth();

  /**
   * Theme and Style, at 44 and 45, are references. The neighboring display flags and Width are
   * attributes.
   */
  public EReference getFlowType_Theme();

  public EReference getFlowType_Style();

  public EAttribute getFlowType_Width();

  public EAttribute getFlowType_ShowInTaskList();

  public EAttribute getFlowType_TrackingId();

  public EAttribute getFlowType_ReadOnly();

  public EAttribute getFlowType_CreateTaskForFirstActivity();

  public EAttribute getFlowType_TrackingUrl();

  public EAttribute getFlowType_ExtId();

  public EAttribute getFlowType_PrivateAuditLog();

  public EAttribute getFlowType_Decorated();

  public EAttribute getFlowType_UpgradeRequired();

  public EReference getFlowType_Escalations();

  public EAttribute getFlowType_FastForward();

  public EAttribute getFlowType_EnhancedAccessibility();

  public EAttribute getFlowType_SavePdfName();

  public EAttribute getFlowType_SaveOnNavigation();

  public EAttribute getFlowType_SupportNullAssignee();

  /**
   * Returns the metadata for classifier ID 1. The getters that follow cover indices 22 to 47 of
   * that class only.
   */
  public EClass getActivityType();

  public EAttribute getActivityType_DisplayMessage();

  public EAttribute getActivityType_TaskTemplate();

  /**
   * Precondition and TaskAction, at 24 and 25, are references. The remaining activity features
   * with getters are attributes, apart from Style and Escalations.
   */
  public EReference getActivityType_Precondition();

  public EReference getActivityType_TaskAction();

  public EAttribute getActivityType_Printable();

  public EAttribute getActivityType_ButtonLabel();

  public EAttribute getActivityType_CssClass();

  public EAttribute getActivityType_SaveToRole();

  public EAttribute getActivityType_SaveToUser();

  public EAttribute getActivityType_ShowSaveSwitch();

  public EAttribute getActivityType_HistoryMessage();

  public EAttribute getActivityType_QuickViewEnabled();

  public EAttribute getActivityType_QuickViewSummary();

  public EAttribute getActivityType_QuickViewControlTypeId();

  public EAttribute getActivityType_PositionInterval();

  public EAttribute getActivityType_PositionPeriod();

  public EAttribute getActivityType_PositionTimeout();

  public EAttribute getActivityType_PositionEnhanced();

  public EAttribute getActivityType_CustomDecorator();

  public EAttribute getActivityType_UseDefaultDecorator();

  public EReference getActivityType_Style();

  public EReference getActivityType_Escalations();

  public EAttribute getActivityType_FastForward();

  public EAttribute getActivityType_SignaturePad();

  public EAttribute getActivityType_ButtonLabelSave();

  public EAttribute getActivityType_Assigned();

  /**
   * Returns the metadata for classifier ID 2. The six getters after it match form-only indices 48
   * to 53.
   */
  public EClass getFormActivityType();

  public EReference getFormActivityType_FormType();

  public EAttribute getFormActivityType_RejectButtonLabel();

  public EAttribute getFormActivityType_Rejectable();

  public EAttribute getFormActivityType_RejectableTo();

  public EAttribute getFormActivityType_RejectEmailSubject();

  public EAttribute getFormActivityType_RejectEmailMessage();

  /**
   * This is the only getter for the summary class, since that class adds no features of its own.
   */
  public EClass getSummaryActivityType();

  /**
   * Returns the metadata for classifier ID 4. Only its ActivityType reference, at index 22, has
   * its own getter.
   */
  public EClass getActivityRuleType();

  public EReference getActivityRuleType_ActivityType();

  /**
   * This is a class getter only, because the wait-notify class adds no features beyond the
   * activity ones.
   */
  public EClass getWaitNotifyActivityType();

  /**
   * Returns the metadata for classifier ID 6. Its own URL attribute has a separate getter right
   * after it.
   */
  public EClass getHttpWaitNotifyActivityType();

  public EAttribute getHttpWaitNotifyActivityType_Url();

  /**
   * Returns the metadata for classifier ID 7. Its two getters cover indices 48 and 49.
   */
  public EClass getFormGenerationActivityType();

  public EAttribute getFormGenerationActivityType_FormDocumentType();

  public EReference getFormGenerationActivityType_FormGenerationMappings();

  /**
   * Returns the metadata for classifier ID 8. Its one own attribute, index 48, has the getter that
   * follows.
   */
  public EClass getEmailWaitNotifyActivityType();

  public EAttribute getEmailWaitNotifyActivityType_EmailAddress();

  /**
   * Returns the metadata for classifier ID 9. The 22 getters after it map one-to-one onto
   * ESCALATION_TYPE__ indices 0 to 21, and all of them return EAttribute.
   */
  public EClass getEscalationType();

  public EAttribute getEscalationType_Id();

  public EAttribute getEscalationType_Condition();

  public EAttribute getEscalationType_Days();

  public EAttribute getEscalationType_Hours();

  public EAttribute getEscalationType_Minutes();

  public EAttribute getEscalationType_DueDate();

  public EAttribute getEscalationType_DueDateTemplate();

  public EAttribute getEscalationType_ReassigneeType();

  public EAttribute getEscalationType_Reassignees();

  public EAttribute getEscalationType_RecipientType();

  public EAttribute getEscalationType_Recipients();

  public EAttribute getEscalationType_RecipientCC();

  public EAttribute getEscalationType_RepeatCount();

  public EAttribute getEscalationType_RepeatInterval();

  public EAttribute getEscalationType_IntervalUnit();

  public EAttribute getEscalationType_NotificationSubject();

  public EAttribute getEscalationType_NotificationMessage();

  public EAttribute getEscalationType_ReminderSubject();

  public EAttribute getEscalationType_ReminderMessage();

  public EAttribute getEscalationType_ReminderCC();

  public EAttribute getEscalationType_BusinessDuration();

  public EAttribute getEscalationType_SkipTask();

  /**
   * This and the three getters after it return EEnum objects for classifier IDs 10 to 13, in the
   * same order as the int constants.
   */
  public EEnum getFlowKind();

  public EEnum getAssigneeType();

  public EEnum getDeadlineCondition();

  public EEnum getTimeUnit();

  /**
   * Returns the factory paired with this package, which in EMF creates instances of the classes
   * described here. FlowTypeFactory needs no import because it is in the same Java package.
   */
  public FlowTypeFactory getFlowTypeFactory();

  /**
   * Caches each metadata object as a constant, so callers can write Literals.FLOW_TYPE__WRAPPER
   * instead of calling the getter each time. All fields are set during Literals' own class
   * initialization. The first touch of any Literals field therefore builds eINSTANCE if needed and
   * runs every getter call below once.
   */
  public static abstract interface Literals
  {
    /**
     * Literals.FLOW_TYPE is the EClass object, while the outer FLOW_TYPE is the int 0. The two
     * share a name but not a type, so whether a caller qualifies it with Literals decides which
     * one it gets.
     */
    public static final EClass FLOW_TYPE = FlowTypePackage.eINSTANCE.getFlowType();

    /**
     * Flow-class entries start at Wrapper, mirroring the getters. Features that have only an int
     * ID have no entry here.
     */
    public static final EReference FLOW_TYPE__WRAPPER = FlowTypePackage.eINSTANCE.getFlowType_Wrapper();

    public static final EReference FLOW_TYPE__ACTIVITY_TYPES = FlowTypePackage.eINSTANCE.getFlowType_ActivityTypes();

    public static final EAttribute FLOW_TYPE__OBVEFEN_VERSION = FlowTypePackage.eINSTANCE.getFlowType_ObvefenVersion();

    public static final EAttribute FLOW_TYPE__VERSION = FlowTypePackage.eINSTANCE.getFlowType_Version();

    public static final EReference FLOW_TYPE__DEFAULT_FLOW = FlowTypePackage.eINSTANCE.getFlowType_DefaultFlow();

    public static final EAttribute FLOW_TYPE__FLOW_KIND = FlowTypePackage.eINSTANCE.getFlowType_FlowKind();

    public static final EAttribute FLOW_TYPE__TASK_TEMPLATE = FlowTypePackage.eINSTANCE.getFlowType_TaskTemplate();

    public static final EAttribute FLOW_TYPE__DISPLAY_MESSAGE = FlowTypePackage.eINSTANCE.getFlowType_DisplayMessage();

    public static final EAttribute FLOW_TYPE__SAVE_PDF = FlowTypePackage.eINSTANCE.getFlowType_SavePdf();

    public static final EAttribute FLOW_TYPE__SHOW_SAVE_SWITCH = FlowTypePackage.eINSTANCE.getFlowType_ShowSaveSwitch();

    public static final EAttribute FLOW_TYPE__SHOW_POWERED_BY = FlowTypePackage.eINSTANCE.getFlowType_ShowPoweredBy();

    public static final EAttribute FLOW_TYPE__PRINTABLE = FlowTypePackage.eINSTANCE.getFlowType_Printable();

    public static final EAttribute FLOW_TYPE__SHOW_AUTH = FlowTypePackage.eINSTANCE.getFlowType_ShowAuth();

    public static final EReference FLOW_TYPE__THEME = FlowTypePackage.eINSTANCE.getFlowType_Theme();

    public static final EReference FLOW_TYPE__STYLE = FlowTypePackage.eINSTANCE.getFlowType_Style();

    public static final EAttribute FLOW_TYPE__WIDTH = FlowTypePackage.eINSTANCE.getFlowType_Width();

    public static final EAttribute FLOW_TYPE__SHOW_IN_TASK_LIST = FlowTypePackage.eINSTANCE.getFlowType_ShowInTaskList();

    public static final EAttribute FLOW_TYPE__TRACKING_ID = FlowTypePackage.eINSTANCE.getFlowType_TrackingId();

    public static final EAttribute FLOW_TYPE__READ_ONLY = FlowTypePackage.eINSTANCE.getFlowType_ReadOnly();

    public static final EAttribute FLOW_TYPE__CREATE_TASK_FOR_FIRST_ACTIVITY = FlowTypePackage.eINSTANCE.getFlowType_CreateTaskForFirstActivity();

    public static final EAttribute FLOW_TYPE__TRACKING_URL = FlowTypePackage.eINSTANCE.getFlowType_TrackingUrl();

    public static final EAttribute FLOW_TYPE__EXT_ID = FlowTypePackage.eINSTANCE.getFlowType_ExtId();

    public static final EAttribute FLOW_TYPE__PRIVATE_AUDIT_LOG = FlowTypePackage.eINSTANCE.getFlowType_PrivateAuditLog();

    public static final EAttribute FLOW_TYPE__DECORATED = FlowTypePackage.eINSTANCE.getFlowType_Decorated();

    public static final EAttribute FLOW_TYPE__UPGRADE_REQUIRED = FlowTypePackage.eINSTANCE.getFlowType_UpgradeRequired();

    public static final EReference FLOW_TYPE__ESCALATIONS = FlowTypePackage.eINSTANCE.getFlowType_Escalations();

    public static final EAttribute FLOW_TYPE__FAST_FORWARD = FlowTypePackage.eINSTANCE.getFlowType_FastForward();

    public static final EAttribute FLOW_TYPE__ENHANCED_ACCESSIBILITY = FlowTypePackage.eINSTANCE.getFlowType_EnhancedAccessibility();

    public static final EAttribute FLOW_TYPE__SAVE_PDF_NAME = FlowTypePackage.eINSTANCE.getFlowType_SavePdfName();

    public static final EAttribute FLOW_TYPE__SAVE_ON_NAVIGATION = FlowTypePackage.eINSTANCE.getFlowType_SaveOnNavigation();

    public static final EAttribute FLOW_TYPE__SUPPORT_NULL_ASSIGNEE = FlowTypePackage.eINSTANCE.getFlowType_SupportNullAssignee();

    /**
     * Activity-class entries cover only the 26 features from DISPLAY_MESSAGE onward, matching the
     * getters. The six shared features and 8 to 21 are absent.
     */
    public static final EClass ACTIVITY_TYPE = FlowTypePackage.eINSTANCE.getActivityType();

    public static final EAttribute ACTIVITY_TYPE__DISPLAY_MESSAGE = FlowTypePackage.eINSTANCE.getActivityType_DisplayMessage();

    public static final EAttribute ACTIVITY_TYPE__TASK_TEMPLATE = FlowTypePackage.eINSTANCE.getActivityType_TaskTemplate();

    public static final EReference ACTIVITY_TYPE__PRECONDITION = FlowTypePackage.eINSTANCE.getActivityType_Precondition();

    public static final EReference ACTIVITY_TYPE__TASK_ACTION = FlowTypePackage.eINSTANCE.getActivityType_TaskAction();

    public static final EAttribute ACTIVITY_TYPE__PRINTABLE = FlowTypePackage.eINSTANCE.getActivityType_Printable();

    public static final EAttribute ACTIVITY_TYPE__BUTTON_LABEL = FlowTypePackage.eINSTANCE.getActivityType_ButtonLabel();

    public static final EAttribute ACTIVITY_TYPE__CSS_CLASS = FlowTypePackage.eINSTANCE.getActivityType_CssClass();

    public static final EAttribute ACTIVITY_TYPE__SAVE_TO_ROLE = FlowTypePackage.eINSTANCE.getActivityType_SaveToRole();

    public static final EAttribute ACTIVITY_TYPE__SAVE_TO_USER = FlowTypePackage.eINSTANCE.getActivityType_SaveToUser();

    public static final EAttribute ACTIVITY_TYPE__SHOW_SAVE_SWITCH = FlowTypePackage.eINSTANCE.getActivityType_ShowSaveSwitch();

    public static final EAttribute ACTIVITY_TYPE__HISTORY_MESSAGE = FlowTypePackage.eINSTANCE.getActivityType_HistoryMessage();

    public static final EAttribute ACTIVITY_TYPE__QUICK_VIEW_ENABLED = FlowTypePackage.eINSTANCE.getActivityType_QuickViewEnabled();

    public static final EAttribute ACTIVITY_TYPE__QUICK_VIEW_SUMMARY = FlowTypePackage.eINSTANCE.getActivityType_QuickViewSummary();

    public static final EAttribute ACTIVITY_TYPE__QUICK_VIEW_CONTROL_TYPE_ID = FlowTypePackage.eINSTANCE.getActivityType_QuickViewControlTypeId();

    public static final EAttribute ACTIVITY_TYPE__POSITION_INTERVAL = FlowTypePackage.eINSTANCE.getActivityType_PositionInterval();

    public static final EAttribute ACTIVITY_TYPE__POSITION_PERIOD = FlowTypePackage.eINSTANCE.getActivityType_PositionPeriod();

    public static final EAttribute ACTIVITY_TYPE__POSITION_TIMEOUT = FlowTypePackage.eINSTANCE.getActivityType_PositionTimeout();

    public static final EAttribute ACTIVITY_TYPE__POSITION_ENHANCED = FlowTypePackage.eINSTANCE.getActivityType_PositionEnhanced();

    public static final EAttribute ACTIVITY_TYPE__CUSTOM_DECORATOR = FlowTypePackage.eINSTANCE.getActivityType_CustomDecorator();

    public static final EAttribute ACTIVITY_TYPE__USE_DEFAULT_DECORATOR = FlowTypePackage.eINSTANCE.getActivityType_UseDefaultDecorator();

    public static final EReference ACTIVITY_TYPE__STYLE = FlowTypePackage.eINSTANCE.getActivityType_Style();

    public static final EReference ACTIVITY_TYPE__ESCALATIONS = FlowTypePackage.eINSTANCE.getActivityType_Escalations();

    public static final EAttribute ACTIVITY_TYPE__FAST_FORWARD = FlowTypePackage.eINSTANCE.getActivityType_FastForward();

    public static final EAttribute ACTIVITY_TYPE__SIGNATURE_PAD = FlowTypePackage.eINSTANCE.getActivityType_SignaturePad();

    public static final EAttribute ACTIVITY_TYPE__BUTTON_LABEL_SAVE = FlowTypePackage.eINSTANCE.getActivityType_ButtonLabelSave();

    public static final EAttribute ACTIVITY_TYPE__ASSIGNED = FlowTypePackage.eINSTANCE.getActivityType_Assigned();

    /**
     * Form activity entries hold just the six form-only features. The shared activity features are
     * reached through the ACTIVITY_TYPE__ entries, whose EAttribute and EReference objects the
     * form class shares by index.
     */
    public static final EClass FORM_ACTIVITY_TYPE = FlowTypePackage.eINSTANCE.getFormActivityType();

    public static final EReference FORM_ACTIVITY_TYPE__FORM_TYPE = FlowTypePackage.eINSTANCE.getFormActivityType_FormType();

    public static final EAttribute FORM_ACTIVITY_TYPE__REJECT_BUTTON_LABEL = FlowTypePackage.eINSTANCE.getFormActivityType_RejectButtonLabel();

    public static final EAttribute FORM_ACTIVITY_TYPE__REJECTABLE = FlowTypePackage.eINSTANCE.getFormActivityType_Rejectable();

    public static final EAttribute FORM_ACTIVITY_TYPE__REJECTABLE_TO = FlowTypePackage.eINSTANCE.getFormActivityType_RejectableTo();

    public static final EAttribute FORM_ACTIVITY_TYPE__REJECT_EMAIL_SUBJECT = FlowTypePackage.eINSTANCE.getFormActivityType_RejectEmailSubject();

    public static final EAttribute FORM_ACTIVITY_TYPE__REJECT_EMAIL_MESSAGE = FlowTypePackage.eINSTANCE.getFormActivityType_RejectEmailMessage();

    /**
     * The summary class gets only its EClass entry here, because it adds no features.
     */
    public static final EClass SUMMARY_ACTIVITY_TYPE = FlowTypePackage.eINSTANCE.getSummaryActivityType();

    /**
     * The rule class entries are its EClass and its single reference with a getter, index 22.
     */
    public static final EClass ACTIVITY_RULE_TYPE = FlowTypePackage.eINSTANCE.getActivityRuleType();

    public static final EReference ACTIVITY_RULE_TYPE__ACTIVITY_TYPE = FlowTypePackage.eINSTANCE.getActivityRuleType_ActivityType();

    /**
     * Like the summary class, the wait-notify class gets only an EClass entry.
     */
    public static final EClass WAIT_NOTIFY_ACTIVITY_TYPE = FlowTypePackage.eINSTANCE.getWaitNotifyActivityType();

    public static final EClass HTTP_WAIT_NOTIFY_ACTIVITY_TYPE = FlowTypePackage.eINSTANCE.getHttpWaitNotifyActivityType();

    public static final EAttribute HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__URL = FlowTypePackage.eINSTANCE.getHttpWaitNotifyActivityType_Url();

    /**
     * The form-generation entries are its EClass plus the attribute at 48 and the reference at 49.
     */
    public static final EClass FORM_GENERATION_ACTIVITY_TYPE = FlowTypePackage.eINSTANCE.getFormGenerationActivityType();

    public static final EAttribute FORM_GENERATION_ACTIVITY_TYPE__FORM_DOCUMENT_TYPE = FlowTypePackage.eINSTANCE.getFormGenerationActivityType_FormDocumentType();

    public static final EReference FORM_GENERATION_ACTIVITY_TYPE__FORM_GENERATION_MAPPINGS = FlowTypePackage.eINSTANCE.getFormGenerationActivityType_FormGenerationMappings();

    public static final EClass EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE = FlowTypePackage.eINSTANCE.getEmailWaitNotifyActivityType();

    public static final EAttribute EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__EMAIL_ADDRESS = FlowTypePackage.eINSTANCE.getEmailWaitNotifyActivityType_EmailAddress();

    /**
     * Escalation entries are the only complete set in Literals: all 22 features, from ID through
     * SKIP_TASK, appear in index order.
     */
    public static final EClass ESCALATION_TYPE = FlowTypePackage.eINSTANCE.getEscalationType();

    public static final EAttribute ESCALATION_TYPE__ID = FlowTypePackage.eINSTANCE.getEscalationType_Id();

    public static final EAttribute ESCALATION_TYPE__CONDITION = FlowTypePackage.eINSTANCE.getEscalationType_Condition();

    public static final EAttribute ESCALATION_TYPE__DAYS = FlowTypePackage.eINSTANCE.getEscalationType_Days();

    public static final EAttribute ESCALATION_TYPE__HOURS = FlowTypePackage.eINSTANCE.getEscalationType_Hours();

    public static final EAttribute ESCALATION_TYPE__MINUTES = FlowTypePackage.eINSTANCE.getEscalationType_Minutes();

    public static final EAttribute ESCALATION_TYPE__DUE_DATE = FlowTypePackage.eINSTANCE.getEscalationType_DueDate();

    public static final EAttribute ESCALATION_TYPE__DUE_DATE_TEMPLATE = FlowTypePackage.eINSTANCE.getEscalationType_DueDateTemplate();

    public static final EAttribute ESCALATION_TYPE__REASSIGNEE_TYPE = FlowTypePackage.eINSTANCE.getEscalationType_ReassigneeType();

    public static final EAttribute ESCALATION_TYPE__REASSIGNEES = FlowTypePackage.eINSTANCE.getEscalationType_Reassignees();

    public static final EAttribute ESCALATION_TYPE__RECIPIENT_TYPE = FlowTypePackage.eINSTANCE.getEscalationType_RecipientType();

    public static final EAttribute ESCALATION_TYPE__RECIPIENTS = FlowTypePackage.eINSTANCE.getEscalationType_Recipients();

    public static final EAttribute ESCALATION_TYPE__RECIPIENT_CC = FlowTypePackage.eINSTANCE.getEscalationType_RecipientCC();

    public static final EAttribute ESCALATION_TYPE__REPEAT_COUNT = FlowTypePackage.eINSTANCE.getEscalationType_RepeatCount();

    public static final EAttribute ESCALATION_TYPE__REPEAT_INTERVAL = FlowTypePackage.eINSTANCE.getEscalationType_RepeatInterval();

    public static final EAttribute ESCALATION_TYPE__INTERVAL_UNIT = FlowTypePackage.eINSTANCE.getEscalationType_IntervalUnit();

    public static final EAttribute ESCALATION_TYPE__NOTIFICATION_SUBJECT = FlowTypePackage.eINSTANCE.getEscalationType_NotificationSubject();

    public static final EAttribute ESCALATION_TYPE__NOTIFICATION_MESSAGE = FlowTypePackage.eINSTANCE.getEscalationType_NotificationMessage();

    public static final EAttribute ESCALATION_TYPE__REMINDER_SUBJECT = FlowTypePackage.eINSTANCE.getEscalationType_ReminderSubject();

    public static final EAttribute ESCALATION_TYPE__REMINDER_MESSAGE = FlowTypePackage.eINSTANCE.getEscalationType_ReminderMessage();

    public static final EAttribute ESCALATION_TYPE__REMINDER_CC = FlowTypePackage.eINSTANCE.getEscalationType_ReminderCC();

    public static final EAttribute ESCALATION_TYPE__BUSINESS_DURATION = FlowTypePackage.eINSTANCE.getEscalationType_BusinessDuration();

    public static final EAttribute ESCALATION_TYPE__SKIP_TASK = FlowTypePackage.eINSTANCE.getEscalationType_SkipTask();

    /**
     * The enum entries hold EEnum objects for classifier IDs 10 to 13. They are the last values
     * built when Literals initializes.
     */
    public static final EEnum FLOW_KIND = FlowTypePackage.eINSTANCE.getFlowKind();

    public static final EEnum ASSIGNEE_TYPE = FlowTypePackage.eINSTANCE.getAssigneeType();

    public static final EEnum DEADLINE_CONDITION = FlowTypePackage.eINSTANCE.getDeadlineCondition();

    public static final EEnum TIME_UNIT = FlowTypePackage.eINSTANCE.getTimeUnit();
  }
}
