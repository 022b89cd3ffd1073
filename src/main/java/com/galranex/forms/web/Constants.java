/*
 * Holds the names, codes, messages and version labels that the web layer shares, all as fields of
 * one interface, so each field is implicitly public, static and final and can be read by name or
 * by implementing the interface. Every String and int value here is a compile-time constant, so
 * the Java compiler copies it into each class that reads it, and a changed value only reaches
 * those classes once they are recompiled. The int codes form separate bit-flag groups, each
 * starting again at 0x0001, so a combined value only means something when read against its own
 * group. Many strings name request parameters, session attributes, response headers or JSON
 * properties, and lookups by them are exact and case sensitive. The only field that is not a
 * compile-time constant is the Calendar, which is built when the interface is initialized; reading
 * a constant field does not trigger that initialization.
 */
package com.galranex.forms.web;

import java.util.Calendar;

/*
 * Common constants used by the web modules.
 */
public interface Constants {

	/* editor events */
	public static final String UPDATE_PROPERTIES = "updateProperties";
	/**
	 * The event names in this group, UPDATE_PROPERTIES included, are plain distinct strings. The
	 * _EVENT suffix on some field names is part of the Java name only and never appears in the
	 * string value, so the value to send is the text on the right, such as "updateValue".
	 */
	public static final String UPDATE_VALUE_EVENT = "updateValue";
	public static final String INSERT_CONTROL_EVENT = "insertControl";
	public static final String MOVE_CONTROL_EVENT = "moveControl";
	public static final String ADD_REPEAT_ITEM_EVENT = "addRepeatItem";
	public static final String REMOVE_REPEAT_ITEM_EVENT = "removeRepeatItem";
	public static final String ADD_SWITCH_CASE = "addSwitchCase";
	public static final String REMOVE_SWITCH_CASE = "removeSwitchCase";
	public static final String ADD_NODE_TYPE = "addNodeType";
	
	/** application context object **/
	public static final String FORM_INSTANCE_ATTRIBUTE = "formInstance";
	public static final String SCHEMA_PARAMETER = "schema";
	public static final String ELEMENT_PARAMETER = "element";
	public static final String FORM_VERSION_CHANGE = "changeVersion";

	/* editor control errors */
	public static final int BAD_LABEL = 0x0001;
	/**
	 * BAD_LABEL through BAD_POS_TIMEOUT are fourteen distinct powers of two, 0x0001 up to 0x2000,
	 * so any mix can be ORed into one int and tested with a mask. For example, BAD_NAME|DUP_NAME
	 * is 0x0004|0x0080 = 0x0084. Then (0x0084 & BAD_NAME) != 0 is true, while 0x0084 & BAD_LABEL
	 * is 0. A new error in this group needs the next free bit, 0x4000, or it will overlap an
	 * existing one.
	 */
	public static final int BAD_HELP = 0x0002;
	public static final int BAD_NAME = 0x0004;
	public static final int BAD_EXTID = 0x0008;
	public static final int BAD_ROWS = 0x0010;
	public static final int BAD_MAXLENGTH = 0x0020;
	public static final int BAD_WIDTH = 0x0040;
	public static final int DUP_NAME = 0x0080;
	public static final int BAD_MINFILES = 0x0100;
	public static final int BAD_MAXFILES = 0x0200;
	public static final int BAD_URI = 0x0400;
	public static final int BAD_OPTION_LABEL = 0x0800;
	public static final int BAD_POS_INTERVAL = 0x1000;
	public static final int BAD_POS_TIMEOUT = 0x2000;
	/**
	 * This is a mask, not a single error: 0x0800|0x0001 = 0x0801. ANDing an error set with it is
	 * nonzero when either bit is set. For example, 0x0805, which is
	 * BAD_OPTION_LABEL|BAD_NAME|BAD_LABEL, gives 0x0801, while 0x0084 gives 0. Adding another flag
	 * to this expression widens the set of errors it matches.
	 */
	public static final int REFRESH_EDITOR = BAD_OPTION_LABEL|BAD_LABEL;
	
	/* user predicate update errors once user name is entered */
	public static final int SAVE_TO_USER_QUICK_VIEW_CONFLICT = 0x0001;
	/**
	 * These two codes start again at 0x0001 and 0x0002, the same bits as BAD_LABEL and BAD_HELP. A
	 * value holding them is therefore only meaningful against this pair and must not be ORed into
	 * an editor error mask.
	 */
	public static final int SAVE_TO_ROLE_QUICK_VIEW_CONFLICT = 0x0002;
	
	/* dashboard errors */
	public static final int TRIAL_USER = 0x0001;
	/**
	 * Dashboard codes use the bits 0x0001 to 0x0400, but they are not all distinct: two pairs
	 * below share a value. A mask test in this group cannot separate the members of those pairs.
	 */
	public static final int AUTH_REQUIRED = 0x0002;
	public static final int AUTH_SUCCESS = 0x0004;
	/**
	 * SAVE_SUCCESS has the same value as AUTH_SUCCESS, 0x0004. A mask test for one is true for the
	 * other, and putting both as case labels in one switch is a compile error for a duplicate
	 * label.
	 */
	public static final int SAVE_SUCCESS = 0x0004;
	public static final int BAD_PASSWORD = 0x0008;
	/**
	 * SAVE_OU_SUCCESS equals BAD_PASSWORD, 0x0008, so the same limits hold as for the SAVE_SUCCESS
	 * and AUTH_SUCCESS pair.
	 */
	public static final int SAVE_OU_SUCCESS = 0x0008;
	public static final int AUTH_ANONYMOUS = 0x0010;
	public static final int TOO_MANY_USERS = 0x0020;
	public static final int FILE_TOO_BIG = 0x0040;
	public static final int ACCOUNT_DISABLED = 0x0080;
	public static final int SESSION_EXPIRED = 0x0100;
	public static final int ATT_MAX_EXCEEDED = 0x0200;
	/**
	 * 0x0400 is the highest bit used in the dashboard group; 0x0800 is the next one free there.
	 */
	public static final int FILE_TYPE_NOT_ALLOWED = 0x0400;
	
	/** captcha check resultant **/
	public static final int CAPTCHA_SUCCESS = 0x0001;
	/**
	 * Neither captcha code is zero. An int field that was never assigned, which Java starts at 0,
	 * therefore equals neither CAPTCHA_SUCCESS nor CAPTCHA_FAILURE.
	 */
	public static final int CAPTCHA_FAILURE = 0x0002;
	
	/* Request parameter for stylesheet and edit replacements */
	public static final String STYLESHEET_PARAMETER = "style";
	public static final String EDIT_PARAMETER = "edit";
	public static final String REMOVE_PARAMETER = "remove";

	/** message key stash in session **/
	public static final String MESSAGE = "message";
	/**
	 * ERROR_MESSAGE and ERROR_MESSAGES differ only by one letter, "message-error" against
	 * "messages-error". They are separate keys, so a value stored under one is not found under the
	 * other.
	 */
	public static final String ERROR_MESSAGE = "message-error";
	public static final String ERROR_MESSAGES = "messages-error";
	public static final String ERROR_LICENSE = "license-error";

	/**
	 * These keys sit under no heading of their own. CONTINUE_URL and CONTINUE_LABEL, and
	 * CONTINUE_URL2 and CONTINUE_LABEL2, form two matching pairs of key names that differ only by
	 * the trailing 2.
	 */
	public static final String DL_VERSION = "dlVersion";
	public static final String DL_DESCRIPTION = "dlDescription";
	public static final String CONTINUE_URL = "continueUrl";
	public static final String CONTINUE_LABEL = "continueLabel";
	public static final String CONTINUE_URL2 = "continueUrl2";
	public static final String CONTINUE_LABEL2 = "continueLabel2";
	public static final String AGREE_TEXT = "agreeText";

	/** Request parameter for free trial user registration **/
	public static final String DOWNLOAD_PARAMETER = "download";
	public static final String REGISTER_PARAMETER = "register";
	public static final String EMAIL_PARAMETER = "emailAddress";
	public static final String OBVEFEN_USER_PARAMETER = "obvefenUser";
	public static final String EXPIRED_PARAMETER = "expired";
	public static final String EXPIRATION_PARAMETER = "expirationDate";
	public static final String TRY_URI = "tryUri";

	/* categories, tags and popular features */
	public static final String CATEGORY_ALL = "all";
	/**
	 * This value uses underscores, "category_feature_tag", while its neighbours are camelCase.
	 * Lookups must use the spelling exactly as written.
	 */
	public static final String CATEGORY_FEATURE_TAG = "category_feature_tag";
	public static final String CATEGORY_TYPE = "categoryType";
	public static final String CATEGORIES = "categories";
	public static final String CATEGORY_FORMS = "formCategories";
	public static final String CATEGORY_CONTROLS = "controlCategories";
	
	public static final String TAG_TYPE = "tagType";
	public static final String TAGS = "tags";
	public static final String TAG_COUNT = "tagCount";
	public static final String TAG_BUCKET = "tagBucket";
	public static final String TAG_FORMS = "formTags";
	public static final String TAG_CONTROLS = "controlTags";

	public static final String FEATURES = "features";
	public static final String TEMPLATES = "templates";
	public static final String HAVE_TEMPLATES = "haveTemplates";
	public static final String HAVE_PRIORITY_TEMPLATES = "havePriorityTemplates";
	public static final String TEMPLATE_ID = "templateId";
	public static final String TEMPLATE_ADMIN = "templateAdmin";
	public static final String SIGNATURES = "signatures";
	
	/* editor 'hover' form parts */
	public static final String WINDOW = "window";
	/**
	 * URL and URI are two distinct keys, "url" and "uri". Because they are one letter apart,
	 * swapping them still compiles and silently reads the wrong entry.
	 */
	public static final String URL = "url";
	public static final String URI = "uri";
	public static final String DOCUMENTSET = "documentSet";
	
	public static final String SCHEMAS_APP = "schemas.application";
	public static final String ANONYMOUS_USER = "Anonymous";
	public static final String CONTROL_IDS = "control-ids"; 
	public static final String CONTROL_LABELS = "control-labels";
	public static final String CONTROL_FORM_CRUMBS = "control-form-crumbs";
	public static final String CONTROL_DOC_CRUMBS = "control-doc-crumbs";
		
	/* localization parameter and locale names */ 
	public static final String LOCALE = "locale";
	public static final String LOCALE_INFO = "localeInfo";
	public static final String LOCALE_NAMES = "l_names";
	public static final String LOCALE_CODES = "l_codes";
	public static final String LOCALE_A_NAMES = "l_avail_names";
	public static final String LOCALE_A_CODES = "l_avail_codes";

	/* user templates */
	public static final String TEMPLATES_USER_ATTRIBUTE = "templates.user";

	/* xhtml page name */
	public static final String TARGET_URI = "target-uri";
	public static final String TARGET = "target";

	public static final String SCHEMAS_APP_ID = "_0iIN4eBoEdytOZr1reoTkw"; 

	public static final int RE_SHOW_FORM_WITH_MSG_ERROR = 421;

	/**
	 * The default media sizes are held as strings. A caller needing a number must parse them, so
	 * Integer.parseInt(DEFAULT_IMAGE_WIDTH) gives 250. An edit that makes one of these non-numeric
	 * would make such a parse throw NumberFormatException.
	 */
	public static final String DEFAULT_VIDEO_HEIGHT = "300";
	public static final String DEFAULT_VIDEO_WIDTH = "250";
	public static final String DEFAULT_IMAGE_HEIGHT = "300";
	public static final String DEFAULT_IMAGE_WIDTH = "250";

	/** ajax request parameters **/
	public static final String REQUEST_CONTROL_ID = "controlId";
	public static final String REQUEST_TARGET_ID = "targetId";
	public static final String REQUEST_SOURCE_ID = "sourceId";
	public static final String REQUEST_DESTINATION_ID = "destinationId";
	public static final String REQUEST_SOURCE_TYPE = "sourceType";
	public static final String REQUEST_STATE = "state";
	public static final String REQUEST_SEND_MAIL = "sendMail";
	public static final String REQUEST_DOCUMENTTYPE_ID = "documentTypeId";
	public static final String REQUEST_NODETYPE_ID = "nodeTypeId";
	
	/** cache headers **/
	public static final String CACHE_HEADER_NAME = "Cache-control";
	public static final String CACHE_HEADER_VALUE = "no-cache";
	public static final String PRAGMA_HEADER_NAME = "Pragma";
	public static final String EXPIRES_HEADER_NAME = "Expires";

	/** JSON Ids **/
	public static final String JSON_ERROR = "error";
	/**
	 * JSON property names are case sensitive, so each value in this and the following JSON groups
	 * must match the other side of the exchange exactly. Several pairs further down differ only in
	 * case, hyphenation or a suffix and name separate properties.
	 */
	public static final String JSON_ITEM_ID = "itemId";
	public static final String JSON_SUB_ITEM_ID = "subItemId";
	public static final String JSON_LABEL = "label";
	public static final String JSON_TYPE = "type";
	public static final String JSON_HINT = "hint";
	public static final String JSON_HELP = "help";
	public static final String JSON_PLACEHOLDER = "placeholder";
	public static final String JSON_DEFAULT_DECORATOR = "defaultDecorator";
	public static final String JSON_CUSTOM_DECORATOR = "customDecorator";
	public static final String JSON_CONTROL_COLOR = "controlColor";
	public static final String JSON_ROWS = "rows";
	public static final String JSON_COLS = "cols";
	public static final String JSON_MAXLENGTH = "maxLength";
	public static final String JSON_ATTACHMENT_FILENAME = "attachmentFileName";
	public static final String JSON_NAME = "name";
	public static final String JSON_ITEM = "item";
	public static final String JSON_INDEX = "index";
	public static final String JSON_CONTENT = "content";
	public static final String JSON_PRIORITY = "priority";
	public static final String JSON_THEME = "theme";
	public static final String JSON_DESCRIPTION = "description";
	public static final String JSON_CODE_EDIT_MODE = "codeEditMode";

	public static final String JSON_ID = "id";
	public static final String JSON_CSS_CLASS = "cssClass";
	public static final String JSON_ALT_TEXT = "altText";
	public static final String JSON_REQUIRED = "required";
	public static final String JSON_USER_NAME = "userName";
	public static final String JSON_EMAIL = "email";
	public static final String JSON_PASSWORD = "password";
	public static final String JSON_SHOW_PASSWORD_STRENGTH = "showPasswordStrength";
	public static final String JSON_TENANT_ID = "tenantId";
	/**
	 * "hidelabel" is all lower case, unlike the camelCase keys around it. It is also a different
	 * key from JSON_HIDE_ITEM_LABEL, "e-hide-item-label", in the workflow group.
	 */
	public static final String JSON_HIDELABEL = "hidelabel";
	public static final String JSON_SENSITIVE = "sensitive";
	
	/* Editor JSON properties for Comment */
	public static final String JSON_COMMENT_ENABLED = "comment";
	/**
	 * The on/off setting is stored under the bare key "comment", which is also the prefix of
	 * "commentValue" and "commentRows". Matching keys by prefix would therefore pick up all three.
	 */
	public static final String JSON_COMMENT_VALUE = "commentValue";
	public static final String JSON_COMMENT_ROWS = "commentRows";

	public static final String JSON_VISIBLE = "visible";
	public static final String JSON_MULTIPLE_DISABLED = "multipleDisabled";
	public static final String JSON_PHONE_BREAK = "phoneBreak";
	public static final String JSON_TABLET_BREAK = "tabletBreak";
	public static final String JSON_PRINTABLE = "printable";
	public static final String JSON_CHECK_VALID = "checkValid";

	/** Date controls JSON **/
	public static final String JSON_ENABLED = "enabled";	
	public static final String JSON_DATE_FORMAT = "dateFormat";
	public static final String JSON_TIME_FORMAT = "timeFormat";
	public static final String JSON_NEWWINDOW = "newwindow";
	public static final String JSON_DOCEXCLUDE = "docExclude";
	public static final String JSON_PATTERN = "pattern";
	public static final String JSON_VALIDATIONMSG = "validationMsg";

	public static final String JSON_PROMPT_ON_DELETE = "promptOnDelete";
	public static final String JSON_DELETE_PROMPT = "deletePrompt";

	public static final String JSON_MAXOCCURS = "maxOccurs";
	public static final String JSON_MINOCCURS = "minOccurs";

	/**
	 * The editor error group has bits named BAD_MINFILES, 0x0100, and BAD_MAXFILES, 0x0200, for
	 * this min/max pair. The occurrence pair above, maxOccurs and minOccurs, has no such bits.
	 */
	public static final String JSON_MAXFILES = "maxFiles";
	public static final String JSON_MINFILES = "minFiles";

	public static final String JSON_RESTRICTED_CONTENT_TYPES = "contentTypes";
	public static final String JSON_RESTRICTED_EXTS = "extensions";

	public static final String JSON_VALUE = "value";
	public static final String JSON_TRANSIENT = "transient";
	public static final String JSON_EXPANDED = "expanded";
	public static final String JSON_SELECTED = "selected";
	public static final String JSON_CLICKED = "clicked";
	public static final String JSON_ITEM_SELECTED = "itemSelected";
	public static final String JSON_ITEM_DBL_CLICKED = "itemDblClicked";
	public static final String JSON_SELECTED_CATEGORY = "selectedCategory";
	public static final String JSON_SELECTED_CATEGORY_NAME = "selectedCategoryName";
	public static final String JSON_SELECTED_VALUE = "selectedValue";
	public static final String JSON_SELECTED_X_VALUE = "selectedXValue";
	public static final String JSON_ROW_DATA = "rowData";
	public static final String JSON_SELECTED_ROWS = "selectedRows";
	public static final String JSON_CELL_DATA = "cellData";
	public static final String JSON_ATTACHMENTS = "attachments";
	public static final String JSON_PROPERTY_VALIDATION_ERROR = "propertyValidationError";
	public static final String JSON_FORM_ID = "formId";
	public static final String JSON_FLOW_ID = "flowId";
	public static final String JSON_SUBMISSION_ID = "submissionId";
	public static final String JSON_ALLOWEDVALUES = "allowedValues";

	/* form width */
	public static final String JSON_FORM_WIDTH = "width";
	/**
	 * The form width uses the bare key "width", which is a different key from JSON_WIDTH,
	 * "e-width", in the styling group. Likewise JSON_FORM_HEIGHT is "height" while JSON_HEIGHT is
	 * "e-height".
	 */
	public static final String JSON_FORM_CUSTOM_WIDTH = "customWidth";

	/* form geolocation property */
	public static final String JSON_FORM_POSITION_PERIOD = "positionPeriod";
	/**
	 * The error bits BAD_POS_INTERVAL, 0x1000, and BAD_POS_TIMEOUT, 0x2000, carry the names of the
	 * interval and timeout keys here. The period and enhanced settings have no bits of that kind.
	 */
	public static final String JSON_FORM_POSITION_INTERVAL = "positionInterval";
	public static final String JSON_FORM_POSITION_TIMEOUT = "positionTimeout";
	public static final String JSON_FORM_POSITION_ENHANCED = "positionEnhanced";
	public static final String JSON_LATITUDE = "latitude";
	public static final String JSON_LONGITUDE = "longitude";
	public static final String JSON_ACCURACY = "accuracy";
	/**
	 * The position error keys have no position prefix in their values, "errorCode" and "errorMsg".
	 * A JSON object holds one value per key, so they cannot sit beside another error code or
	 * message of the same name in one object.
	 */
	public static final String JSON_POSITION_ERRCODE = "errorCode";
	public static final String JSON_POSITION_ERRMSG = "errorMsg";
	
	/* form display properties */
	public static final String JSON_FORM_HEIGHT = "height";
	public static final String JSON_FORM_CONTROL_LAYOUT = "controlLayout";
	public static final String JSON_FORM_PUBLIC = "e-public";
	public static final String JSON_FORM_DEPLOY = "e-deploy";
	/**
	 * The field name and the value differ here: the value is "showPrint". It is a separate key
	 * from JSON_PRINTABLE, "printable", defined earlier.
	 */
	public static final String JSON_FORM_PRINTABLE = "showPrint";
	public static final String JSON_FORM_SHOW_LOGO = "showLogo";
	public static final String JSON_FORM_SHOW_POWEREDBY = "showPoweredBy";
	public static final String JSON_FORM_SHOW_SAVESWITCH = "showSaveSwitch";
	public static final String JSON_FORM_SHOW_CHALLENGE = "showChallenge";
	public static final String JSON_FORM_SHOW_AUTH = "showAuth";
	public static final String JSON_FORM_SHOW_IN_TASK_LIST = "showInTaskList";
	public static final String JSON_FORM_FORCE_AUTH = "forceAuth";
	public static final String JSON_FORM_ENH_ACCESSIBILTY = "enhancedAccessibility";
	public static final String JSON_FORM_DECORATED = "decorated";

	/* flow/activity Signature settings */
	public static final String JSON_SIGNATURE_PAD = "signaturePad";

	/* flow properties */
	public static final String JSON_FLOW_CREATE_TASK_FIRST_STEP = "createTaskForFirstStep";
	/**
	 * The flow group has two near pairs that are separate keys: "createTaskForFirstStep" and
	 * "createTaskForFirstActivity", and "saveOnNav" and "saveOnNavigation". A reader that checks
	 * one key of a pair will not see a value written under the other.
	 */
	public static final String JSON_FLOW_CREATE_TASK_FIRST_ACTIVITY = "createTaskForFirstActivity";
	public static final String JSON_FLOW_SAVE_ON_NAV = "saveOnNav";
	public static final String JSON_FLOW_SAVE_ON_NAVIGATION = "saveOnNavigation";
	public static final String JSON_FORM_SAVE_NOTHING = "saveNothing";

	/* Action & Workflow action properties */
	public static final String JSON_FORMACTION = "formaction";
	/**
	 * JSON_FORMACTION, "formaction", and JSON_FORM_ACTION, "formAction", differ only in case.
	 * Since JSON keys are case sensitive, they name two separate properties.
	 */
	public static final String JSON_FORM_ACTION = "formAction";
	public static final String JSON_FORMACTION_AUX = "formactionaux";
	public static final String JSON_FORMACTION_WIN = "formactionWin";
	public static final String JSON_CONFLUENCE_PAGE_NAME = "confluencePageName";
	public static final String JSON_CONFLUENCE_PARENT_PAGE_NAME = "confluenceParentPageName";
	public static final String JSON_CONFLUENCE_DISPLAY_PAGE_NAME = "confluenceDisplayPageName";
	public static final String JSON_CONFLUENCE_TEMPLATE_NAME = "confluenceTemplateName";
	public static final String JSON_CONFLUENCE_MERGE_PAGE_NAME = "confluenceMergePageName";
	public static final String JSON_DOCACTION = "docaction";
	public static final String JSON_DOCACTION_AUX = "docactionaux";
	public static final String JSON_DOCACTION_REPLYTO = "emailReplyTo";
	public static final String JSON_DOCACTION_CC = "emailCCAddress";
	public static final String JSON_DOCACTION_BCC = "emailBCCAddress";
	public static final String JSON_DOCACTION_FROM = "emailFromAddress";
	public static final String JSON_DOCACTION_SUBJECT = "emailSubject";
	public static final String JSON_DOCACTION_MSG = "emailMessage";
	public static final String JSON_SYNCDOCACTION = "sync-docaction";
	public static final String JSON_SAVEDOCACTION = "save-docaction";
	/**
	 * JSON_SAVEPDF and JSON_SAVE_PDF differ only in case, "savePDF" against "savePdf". The two
	 * name keys below differ in both case and punctuation, "savePDF-name" against "savePdfName".
	 * Each of the four is its own JSON property.
	 */
	public static final String JSON_SAVEPDF = "savePDF";
	public static final String JSON_SAVE_PDF = "savePdf";
	public static final String JSON_SAVEPDF_NAME = "savePDF-name";
	public static final String JSON_SAVE_PDF_NAME = "savePdfName";
	public static final String JSON_ERRORACTION_AUX = "erroractionaux";
	public static final String JSON_ATTACH_PDF = "attachPDF";
	/**
	 * JSON_ATTACH_XML is "attachXML" and JSON_ATTACHXML is "attachXml", two distinct keys.
	 * JSON_ATTACH_PDF, by contrast, has only the upper-case form "attachPDF".
	 */
	public static final String JSON_ATTACH_XML = "attachXML";
	public static final String JSON_ATTACHXML = "attachXml";
	public static final String JSON_ATTACH_UPLOAD_FILES = "attachUploadFiles";
	public static final String JSON_ATTACH_GEN_FORMS = "attachGenForms";
	public static final String JSON_UNSAVED_CHANGES = "unsavedChanges";
	public static final String JSON_GEN_FORM_IDS_TO_ATTACH = "genFormIdsToAttach";
	public static final String JSON_INITDOC_URL = "initdoc-url";
	
	public static final String JSON_NAME_PREFIX = "namePrefix";
	public static final String JSON_EXTID = "extId";
	
	public static final String JSON_COLOR_SCHEME = "colorScheme";
	public static final String JSON_COLOR_SCHEME_REFRESH = "colorSchemeRefresh";
	public static final String JSON_APP_COLOR_SCHEME = "appColorScheme";


	/* Workflow button properties */
	public static final String JSON_SUBMIT_TYPE = "submitType";

	/* Print properties */
	public static final String JSON_FONT_NAME = "fontname";
	public static final String JSON_FONT_SIZE = "fontsize";
	/**
	 * The font keys are all lower case with no separator, and the colour key uses that spelling,
	 * so a lookup for "fontcolor" finds nothing. In the print pairs that follow, each Form key is
	 * lower case and hyphenated while its Flow twin is camelCase, as in "print-margin-top" against
	 * "printMarginTop". The two font keys, "printfont" and "printFont", differ only in case.
	 */
	public static final String JSON_FONT_COLOUR = "fontcolour";
	// ui property saved with Form
	public static final String JSON_PRINT_FONT = "printfont";
	// ui property saved with Flow
	public static final String JSON_FLOW_PRINT_FONT =  "printFont";

	// ui property saved with Form
	public static final String JSON_PRINT_ORIENTATION = "printorientation";
	// ui property saved with Flow
	public static final String JSON_FLOW_PRINT_ORIENTATION = "printOrientation";

	// ui property saved with Form
	public static final String JSON_PRINT_MARGIN_TOP = "print-margin-top";
	// ui property saved with Flow
	public static final String JSON_FLOW_PRINT_MARGIN_TOP = "printMarginTop";

	// ui property saved with Form
	public static final String JSON_PRINT_MARGIN_BOTTOM = "print-margin-bottom";
	// ui property saved with Flow
	public static final String JSON_FLOW_PRINT_MARGIN_BOTTOM = "printMarginBottom";

	// ui property saved with Form
	public static final String JSON_PRINT_MARGIN_LEFT = "print-margin-left";
	// ui property saved with Flow
	public static final String JSON_FLOW_PRINT_MARGIN_LEFT = "printMarginLeft";

	// ui property saved with Form
	public static final String JSON_PRINT_MARGIN_RIGHT = "print-margin-right";
	// ui property saved with Flow
	public static final String JSON_FLOW_PRINT_MARGIN_RIGHT = "printMarginRight";

	// ui property saved with Form
	public static final String JSON_PRINT_HEADER_LEFT = "print-header-left";
	// ui property saved with Flow
	public static final String JSON_FLOW_PRINT_HEADER_LEFT = "printHeaderLeft";

	// ui property saved with Form
	public static final String JSON_PRINT_HEADER_CENTER = "print-header-center";
	// ui property saved with Flow
	public static final String JSON_FLOW_PRINT_HEADER_CENTER = "printHeaderCenter";

	// ui property saved with Form
	public static final String JSON_PRINT_HEADER_RIGHT = "print-header-right";
	// ui property saved with Flow
	public static final String JSON_FLOW_PRINT_HEADER_RIGHT = "printHeaderRight";

	// ui property saved with Form
	public static final String JSON_PRINT_FOOTER_LEFT = "print-footer-left";
	// ui property saved with Flow
	public static final String JSON_FLOW_PRINT_FOOTER_LEFT = "printFooterLeft";

	// ui property saved with Form
	public static final String JSON_PRINT_FOOTER_CENTER = "print-footer-center";
	// ui property saved with Flow
	public static final String JSON_FLOW_PRINT_FOOTER_CENTER = "printFooterCenter";

	// ui property saved with Form
	public static final String JSON_PRINT_FOOTER_RIGHT = "print-footer-right";
	// ui property saved with Flow
	public static final String JSON_FLOW_PRINT_FOOTER_RIGHT = "printFooterRight";

	/* Grid properties */
	public static final String JSON_CENTER = "e-center";
	public static final String JSON_CONTROLS = "controls";
	public static final String JSON_REMOVED_CONTROLS = "removedControls";
	public static final String JSON_RULE = "rule";

	/* postback */
	public static final String JSON_ACCUMULATED_STATES = "accumulatedStates";
	public static final String JSON_IN_TABLE = "inTable";

	/* form HTML */
	public static final String JSON_XHTML = "xhtml";

	/* separate error section */
	public static final String JSON_ERROR_XHTML = "errorXhtml";

	/**
	 * Together with JSON_XHTML, JSON_ERROR_XHTML, JSON_TASK_XHTML and JSON_ACTIVITY_XHTML, this
	 * gives five separate markup keys, so one JSON object can carry each section under its own
	 * name.
	 */
	public static final String JSON_CONTROL_XHTML = "controlXhtml";

	/* separate workflow navigation section */
	public static final String JSON_TASK_XHTML = "taskXhtml";
	public static final String JSON_PARENT_CONTROL_ID = "parentControlId";
	public static final String JSON_AFTER_CONTROL_ID = "afterControlId";

	/* separate activity section */
	public static final String JSON_ACTIVITY_XHTML = "activityXhtml";

	/* reload form for private layout */
	public static final String JSON_RELOAD = "reload";

	/* workflow properties */
	public static final String JSON_NAVIGATION = "e-navigation";
	public static final String JSON_OPERATIONS = "operations";
	public static final String JSON_USER = "e-user";
	public static final String JSON_ROLE = "e-role";
	/**
	 * JSON_DYNAMIC_ROLE and JSON_DYNAMIC_ROLES differ only by the trailing s, "e-dynamic-role"
	 * against "e-dynamic-roles", and each is its own key.
	 */
	public static final String JSON_DYNAMIC_ROLE = "e-dynamic-role";
	public static final String JSON_DYNAMIC_ROLES = "e-dynamic-roles";
	public static final String JSON_REQ_SIGNATURE = "req-signature";
	public static final String JSON_SIGNABLE = "signable";
	public static final String JSON_WET_SIGNABLE = "wetSignable";
	public static final String JSON_EXPANDABLE = "e-expandable";
	public static final String JSON_SHOW_PICKER = "e-show-picker";
	public static final String JSON_HIDE_ITEM_LABEL = "e-hide-item-label";

	public static final String JSON_MUST_SIGN = "mustSign";
	public static final String JSON_LOCK_SIGN = "lockSign";

	public static final String JSON_SHOW_UNAUTHORIZED = "e-show-unauthorized";

	/** line break after the button. **/
	public static final String JSON_NEW_LINE = "e-new-line";

	public static final String JSON_BUTTON_LABEL = "e-button-label";
	public static final String JSON_BUTTON_LABEL_SAVE = "e-button-label-save";
	public static final String JSON_REJECT_BUTTON_LABEL = "e-reject-label";

	/** tracking id **/
	public static final String JSON_TRACKING_ID = "e-tracking-id";

	/** tracking url **/
	public static final String JSON_TRACKING_URL = "e-tracking-url";

	/** task template **/
	public static final String JSON_TASK_TEMPLATE = "e-task-template";
	/**
	 * Task template and display message each have two keys: a hyphenated e- form and a camelCase
	 * form whose field name carries FLOW, "taskTemplate" and "displayMessage". This follows the
	 * same split as the Form and Flow print keys.
	 */
	public static final String JSON_FLOW_TASK_TEMPLATE = "taskTemplate";

	/** display message **/
	public static final String JSON_DISPLAY_MESSAGE = "e-display-message";
	public static final String JSON_FLOW_DISPLAY_MESSAGE = "displayMessage";

	/** history message **/
	public static final String JSON_HISTORY_MESSAGE = "e-history-message";

	/** PreCondition (Rule) (evaluates to TRUE/FALSE) **/
	public static final String JSON_PRECONDITION = "e-precondition";
	public static final String JSON_PRECONDITION_DEL = "e-precondition-del";

	/**
	 * This value joins the e- prefix to a camelCase tail, "e-preconditionCodeEditMode", as does
	 * "e-hasDsl" below, unlike the fully hyphenated keys around them. It must be typed exactly as
	 * written.
	 */
	public static final String JSON_PRECONDITION_CODE_EDIT_MODE = "e-preconditionCodeEditMode";
	public static final String JSON_HAS_DSL = "e-hasDsl";
	
	/** css class name **/
	public static final String JSON_CSS_E_CLASS = "e-class";

	/** task url **/
	public static final String JSON_URL = "e-url";	

	public static final String JSON_FASTFORWARD = "fastForward";
	/**
	 * The values "saveToRole" and "saveToUser" share their wording with the names
	 * SAVE_TO_ROLE_QUICK_VIEW_CONFLICT, 0x0002, and SAVE_TO_USER_QUICK_VIEW_CONFLICT, 0x0001, near
	 * the top of the interface.
	 */
	public static final String JSON_SAVETOROLE = "saveToRole";
	public static final String JSON_SAVETOUSER = "saveToUser";

	/* response properties */
	public static final String JSON_RESPONSE_COUNTER = "counter";
	public static final String JSON_GEN_FORM_URI = "generatedFormUri";

	public static final String JSON_SIGNATURE_DATA = "signatureData";

	public static final String JSON_ENABLE_TASK_QUICK = "enableQuick";
	public static final String JSON_TASK_QUICK_SUMMARY = "quickSummary";
	public static final String JSON_TASK_QUICK_CT_TYPE_ID = "quickControlTypeId";
	
	public static final String JSON_SECURED = "secured";

	/* imported repeat/simple repeat */
	public static final String JSON_OPTIONSURL = "optionsUrl";
	public static final String JSON_SINGLEVALUEONLY = "singleValueOnly";
	public static final String JSON_OPTIONS_VALUE_ONLY = "optionsValueOnly";
	public static final String JSON_MATCH_TEXT = "matchText";
	public static final String JSON_OPTIONS_SRC_TYPE = "optionsSrcType";
	public static final String JSON_BIND_PATH = "bindPath";
	public static final String JSON_VALUE_BIND_PATH = "optionsValueBindPath";
	public static final String JSON_LABEL_BIND_PATH = "optionsLabelBindPath";
	public static final String JSON_ENTITY_APP_ID = "entityAppId";
	public static final String JSON_ENTITY_TYPE_ID = "entityTypeId";

	/* embedded form */
	public static final String JSON_SHOWLOGIN = "showLogin";

	/* space admin - refresh list **/
	public static final String JSON_SPACE_REFRESH = "spaceRefresh";

	/* member entry mode **/
	public static final String JSON_RICH_TEXT_ENTRY_MODE = "richTextEntryMode";

	/* flow properties */
	public static final String JSON_FLOW_KIND = "flowKind";
	public static final String JSON_DEPLOY_STATE = "deployState";
	/**
	 * "trackingId" and "trackingUrl" are different keys from "e-tracking-id" and "e-tracking-url"
	 * in the workflow group. Setting one form does not set the other.
	 */
	public static final String JSON_FLOW_TRACKING_ID = "trackingId";
	public static final String JSON_FORM_TRACKING_URL = "trackingUrl";
	public static final String JSON_FLOW_SET_SAVE_DOCUMENTS = "setSaveDocuments";
	public static final String JSON_FORM_SAVE_DOCUMENTS = "saveDocuments";
	/**
	 * Unlike the camelCase flow keys above it, this value uses an underscore, "sso_prohibited".
	 */
	public static final String JSON_SSO_PROHIBITED = "sso_prohibited";

	/* Add, Edit or Delete a node definition in the Activity */
	public static final String JSON_ACTION = "action";

	/* add elements **/
	public static final String JSON_FRAME = "frame";
	public static final String JSON_ATTACH_SNAPSHOT = "attachSnapshot";
	public static final String JSON_ERROR_ACTION = "errorAction";
	public static final String JSON_DOCUMENT_ACTION = "documentAction";
	public static final String JSON_URI_ACTION = "uriAction";
	public static final String JSON_EMAIL_ACTION = "emailAction";
	public static final String JSON_AUX1 = "aux1";
	public static final String JSON_AUX2 = "aux2";
	public static final String JSON_DOCUMENT_TYPE_SET = "documentTypeSet";
	
	public static final String JSON_DOCUMENT_TYPES = "documentTypes";
	public static final String JSON_WRITE_RESOURCE_TYPE = "writeResourceType";
	public static final String JSON_RESOURCE_TYPE = "resourceType";
	public static final String JSON_READ_METHOD = "readMethod";
	public static final String JSON_WRITE_METHOD = "writeMethod";
	/**
	 * "SnapshotFormat" begins with a capital letter, as do "GenForms", "Files" and "Data" just
	 * below. A lower-case spelling such as "snapshotFormat" is a different key.
	 */
	public static final String JSON_SNAPSHOT_FORMAT = "SnapshotFormat";
	public static final String JSON_ROUTES = "routes";

	public static final String JSON_GENFORMS = "GenForms";
	public static final String JSON_FILES = "Files";
	public static final String JSON_DATA = "Data";

	/* simple property for workflow save */
	public static final String JSON_SAVE_DOCUMENT = "saveDocument";

	public static final String JSON_CHALLENGE_REQUIRED = "challengeRequired";
	public static final String JSON_PRIVATE_AUDIT_LOG = "privateAuditLog";
	/**
	 * "public" is a separate key from JSON_FORM_PUBLIC, "e-public", in the form display group.
	 * "scope" and "privateScope" below are likewise two keys.
	 */
	public static final String JSON_PUBLIC = "public";
	public static final String JSON_SCOPE = "scope";
	public static final String JSON_PRIVATE_SCOPE = "privateScope";
	public static final String JSON_KEYIDS = "keyIds";
	public static final String JSON_SAVEIDS = "saveIds";
	public static final String JSON_SUMMARYIDS = "summaryIds";
	public static final String JSON_CONFIG_OPTIONS = "configOptions";
	public static final String JSON_READ_URL = "readUrl";
	public static final String JSON_COMPONENT_DATA = "componentData";
	public static final String JSON_TRANSFORM_CONFIG = "transformConfig";

	/* generic UI/CSS styling properties */
	public static final String JSON_COLUMNS = "e-columns"; 
	public static final String JSON_GRID_COLUMNS =  "e-grid-columns";
	public static final String JSON_WIDTH =  "e-width";
	public static final String JSON_HEIGHT = "e-height";
	public static final String JSON_MARGIN = "e-margin";
	public static final String JSON_PADDING = "e-padding";

	public static final String JSON_CONTROL_WIDTH =  "e-control-width"; 
	public static final String JSON_ITEM_WIDTH =  "e-item-width"; 
	
	/* label styling properties */ 
	public static final String JSON_LABEL_WIDTH = "e-label-width";
	public static final String JSON_LABEL_COLOR = "e-label-color";
	public static final String JSON_LABEL_SIZE = "e-label-size";
	public static final String JSON_LABEL_BOLD = "e-label-bold";
	public static final String JSON_LABEL_ITALIC = "e-label-italic";
	
	public static final String JSON_BORDER_WIDTH = "e-border-width";
	public static final String JSON_BORDER_COLOR = "e-border-color";
	public static final String JSON_BORDER_STYLE = "e-border-style";
	
	/* style grid table properties */ 
	public static final String JSON_HORIZONTAL = "e-horizontal";
	public static final String JSON_BACKGROUND_COLOR = "e-background-color";
	public static final String JSON_ROW_BORDERS = "e-row-borders";
	public static final String JSON_ROW_STRIPING = "e-row-striping";
	public static final String JSON_ROW_HOVER = "e-row-hover";
	public static final String JSON_ORDER_COLUMN_HILIGHT = "e-order-column-hilight";
	public static final String JSON_COMPACT = "e-compact";
	public static final String JSON_WRAP = "e-wrap";
	public static final String JSON_SELECTABLE_ROWS = "e-selectable-rows";

	/* response headers properties */
	public static final String RESPONSE_DEBUG_HEADER = "X-DEBUG";
	/**
	 * These are custom response header names with the X- prefix. HTTP treats header names without
	 * regard to case, and HTTP/2 sends them in lower case, so a client should match them
	 * case-insensitively.
	 */
	public static final String RESPONSE_NAMESPACE_HEADER = "X-NAMESPACE";

	/* namespaces */
	public static final String GAUSS_NAMESPACE = "http://www.vendor-one.example/2006";
	/**
	 * The text after "java:" is a fully qualified class name. Moving or renaming
	 * com.galranex.ecore.EcoreXPathFunctions does not update this string, so it has to be edited by
	 * hand to keep naming that class.
	 */
	public static final String FUNCTIONS_NAMESPACE = "java:com.galranex.ecore.EcoreXPathFunctions";
	/**
	 * Like GAUSS_NAMESPACE, this is an XML namespace name. XML processors compare namespace names
	 * character for character and do not fetch them, so adding a trailing slash or changing case
	 * creates a different namespace, and documents using the old one stop matching.
	 */
	public static final String PROFILE_NAMESPACE = "http://www.vendor-two.example/profile";

	/** error page messages **/
	public static final String ERROR_HEADER_MSG = "Error";
	/**
	 * The literal spans two source lines but is one constant string. It and ERROR_HEADER_MSG hold
	 * fixed English text rather than keys into a message table.
	 */
	public static final String PRECONDITION_ERROR_MSG = 
		"An error has occurred while evaluating a condition in this workflow. Please notify your system administrator.";

	/** lightbox rest display messages **/
	public static final String REQUEST_PROCESSED_MSG = "Your request is being processed.";
	/**
	 * The compiler joins the two literals into one constant, and the leading space on the second
	 * keeps "step {0}." apart from "It". {0} is the placeholder form used by
	 * java.text.MessageFormat. If the text goes through MessageFormat, any single quote added to
	 * it must be written as two, because one quote starts a quoted section there.
	 */
	public static final String CONTINUE_NEXT_TASK_INLINE_MSG = "You are eligible to perform the next step {0}."
	    + " It has been place on your task list. You can perform it later from your task list or continue here by clicking";

	/** email messages **/
	public static final String EMAIL_SENT_MSG = "Email notification sent to: ";
	

	/* editor client messages */
	public static final String SAVING_MSG = "Saving";
	public static final String LOADING_MSG = "Loading";
	public static final String PLEASE_WAIT_MSG = "Please wait";
	public static final String SAVE_SUCCESSFUL_MSG = "Save successful";
	/**
	 * This message ends in "Status" with no trailing space or punctuation. Text appended directly
	 * runs on: "Save failed. Status" + 500 gives "Save failed. Status500".
	 */
	public static final String SAVE_FAILED_MSG = "Save failed. Status";
	public static final String SAVE_ERROR_MSG = "Error contacting server";
	public static final String LOAD_FAILED_MSG = "Could not find saved submission";
	public static final String SUCCESS = "Success";
	public static final String FAILURE = "Failure";
	public static final String INITIALIZING_FORM = "Initializing form";		
	public static final String NOT_SUPPORTED = "Not supported";
	public static final String VALUE_UPDATE_FAILED = "Value update failed";	
	public static final String REFRESHING_PAGE = "Refreshing page";
	public static final String UPLOAD_FILE = "Upload File";
	
	public static final String CANCEL_MESSAGE = "Thank you. Your submission has been cancelled.";
	public static final String READONLY_MESSAGE =  "This form is read only.";
	
	/* versions */
	public static final String VERSION_0_8 = "0.8";
	/**
	 * Version labels are strings, so String.compareTo orders them by character, not by number.
	 * "4.1.10".compareTo("4.1.9") is negative because '1' sorts before '9'. Likewise "4.1" and
	 * "4.1.0", both defined here, are unequal strings. Ordering versions needs each label split on
	 * dots and the parts compared as integers.
	 */
	public static final String VERSION_1_0 = "1.0";
	public static final String VERSION_2_0 = "2.0";
	public static final String VERSION_3_0 = "3.0";
	public static final String VERSION_3_0_1 = "3.0.1";
	public static final String VERSION_3_1 = "3.1";
	public static final String VERSION_3_2 = "3.2";
	public static final String VERSION_3_2_1 = "3.2.1";
	public static final String VERSION_3_2_2 = "3.2.2";
	public static final String VERSION_3_3 = "3.3";
	public static final String VERSION_3_4 = "3.4";
	public static final String VERSION_3_4_1 = "3.4.1";
	public static final String VERSION_3_4_2 = "3.4.2";
	public static final String VERSION_3_4_3 = "3.4.3";
	public static final String VERSION_4_0 = "4.0";
	public static final String VERSION_4_0_1 = "4.0.1";
	
	public static final String VERSION_4_1 = "4.1";
	public static final String VERSION_4_1_0 = "4.1.0";
	public static final String VERSION_4_1_1 = "4.1.1";
	public static final String VERSION_4_1_2 = "4.1.2";
	public static final String VERSION_4_1_3 = "4.1.3";
	public static final String VERSION_4_1_4 = "4.1.4";
	/**
	 * VERSION_4_2_0 is declared among the 4.1 labels, and VERSION_7_3_0 comes before VERSION_7_3.
	 * The order of field declarations has no effect on the values or on any comparison.
	 */
	public static final String VERSION_4_2_0 = "4.2.0";
	public static final String VERSION_4_1_4_1 = "4.1.4.1";
	public static final String VERSION_4_1_5 = "4.1.5";
	public static final String VERSION_4_1_6 = "4.1.6";
	public static final String VERSION_4_1_7 = "4.1.7";
	public static final String VERSION_4_1_8 = "4.1.8";
	public static final String VERSION_4_1_9 = "4.1.9";
	public static final String VERSION_4_1_10 = "4.1.10";
	public static final String VERSION_4_1_11 = "4.1.11";

        
	public static final String VERSION_4_5 = "4.5";
	public static final String VERSION_4_5_0 = "4.5.0";
    
	
	public static final String VERSION_5_0 = "5.0";
	public static final String VERSION_5_0_1 = "5.0.1";
	public static final String VERSION_5_0_2 = "5.0.2";
	public static final String VERSION_5_0_3 = "5.0.3";
	public static final String VERSION_5_1 = "5.1";
	public static final String VERSION_5_1_1 = "5.1.1";
	public static final String VERSION_5_2 = "5.2";
	public static final String VERSION_5_2_1 = "5.2.1";
	public static final String VERSION_5_2_2 = "5.2.2";
	public static final String VERSION_5_3 = "5.3";
	public static final String VERSION_5_3_0 = "5.3.0";
	public static final String VERSION_5_3_1 = "5.3.1";
        
	public static final String VERSION_5_4 = "5.4";
	public static final String VERSION_6_0 = "6.0";
        
	public static final String VERSION_6_1 = "6.1";
	public static final String VERSION_6_1_1 = "6.1.1";
	public static final String VERSION_6_1_2 = "6.1.2";
	public static final String VERSION_6_1_2_1 = "6.1.2.1";
	public static final String VERSION_6_1_3 = "6.1.3";
	public static final String VERSION_6_1_4 = "6.1.4";
	public static final String VERSION_6_1_5 = "6.1.5";
	public static final String VERSION_6_1_6 = "6.1.6";
	public static final String VERSION_6_1_7 = "6.1.7";
	public static final String VERSION_6_1_8 = "6.1.8";

	public static final String VERSION_6_2 = "6.2";

    /** version 6.3. **/
    public static final String VERSION_6_3 = "6.3";

    public static final String VERSION_6_4 = "6.4";

    public static final String VERSION_7_0 = "7.0";
    public static final String VERSION_7_1 = "7.1";
    public static final String VERSION_7_1_0 = "7.1.0";
    public static final String VERSION_7_2 = "7.2";
    public static final String VERSION_7_2_0 = "7.2.0";
    public static final String VERSION_7_3_0 = "7.3.0";
    public static final String VERSION_7_3 = "7.3";
    public static final String VERSION_7_4 = "7.4";
    public static final String VERSION_7_5 = "7.5";

    public static final String VERSION_8_0  = "8.0";
    public static final String VERSION_8_1  = "8.1";
    public static final String VERSION_8_2  = "8.2";
    /**
     * "9.0.0" is the only three-part label among the 8 and 9 series; the 8.x labels all have two
     * parts.
     */
    public static final String VERSION_9_0_0  = "9.0.0";
    
	public static final Calendar JUL_1_2007 = Calendar.getInstance();

	/* document version */
	public static final int DOC_VERSION_2 = 2;

	/** licensing **/
	// web or xml developer edition
	public static final String EDITION_WEB = "e_web";
	/**
	 * The licensing keys start with e_ or saas_ and use underscores. The e_ prefix therefore never
	 * collides with the hyphenated e- JSON keys above, even where the words after it match.
	 */
	public static final String EDITION_XML = "e_xml";
	public static final String LICENSED_VERSION = "e_version";
	public static final String SAAS_TRIAL = "saas_trial";
	/** whether the trial user has sign up to have a account created **/
	public static final String SAAS_QUICK_TRIAL = "saas_quick_trial";
	/** json representation of the quick trial request **/
	public static final String SAAS_QUICK_TRIAL_INFO = "saas_quick_trial_info";
	public static final String SAAS_QUICK_TRIAL_SESSION_ID = "saas_quick_trial_session_id";
	
	public static final String TEMPLATE_APP = "template-app";
	public static final String TEMPLATE_APP_NAME = "template-app-name";
	public static final String TEMPLATE_VIDEO_ID = "template-video-id";
	public static final String TEMPLATE_INSTALL = "template-install";
	public static final String TEMPLATE_UNEDITED = "template-unedited";
	public static final String TEMPLATE_EDITED_KEY = "template-edited";
	public static final String TEMPLATE_CONTENTS = "template-contents";
	/**
	 * FORMS_CONTENTS and FLOWS_CONTENTS lack the TEMPLATE_ prefix in their field names, but their
	 * values, "template-forms" and "template-flows", start with template- like the rest of this
	 * group.
	 */
	public static final String FORMS_CONTENTS = "template-forms";
	public static final String FLOWS_CONTENTS = "template-flows";
	
	public static final String FIRST_TRIAL_LOGIN = "first-trial-login";
	public static final String TOUR_KEY = "tour-key";
	public static final String DEFAULT_TOUR_KEY = "default-tour-key";
	/**
	 * TOUR_KEY and DEFAULT_TOUR_KEY are distinct keys, as are TOUR_AUTO_SHOW and
	 * WHATS_NEW_TOUR_AUTO_SHOW. "tour-auto-show" is a suffix of "whats-new-tour-auto-show", so a
	 * suffix match would catch both.
	 */
	public static final String TOUR_AUTO_SHOW = "tour-auto-show";
	public static final String WHATS_NEW_TOUR_AUTO_SHOW = "whats-new-tour-auto-show";
	public static final String RAN_TOUR = "ran-tour";
	
	// mkto tracking enabled for this customer
	public static final String MKTO_TRACK = "mkto-track";
	
}
