package com.galranex.forms.form.type;

import com.galranex.forms.form.type.impl.FormTypePackageImpl;
import org.eclipse.emf.ecore.EPackage;

// Holds the package's name, namespace URI and prefix, the singleton instance, and the integer
// constants that index each class and its feature positions.
public interface FormTypePackage extends EPackage
{
    String eNAME = "type";

    /**
     * EMF registers the package under this namespace URI, and serialized models refer to it.
     * Changing it stops documents saved under the old value from resolving to this package.
     */
    String eNS_URI = "http://vendor.example/forms/form/type";

    /**
     * Used as the XML namespace prefix when models from this package are serialized.
     */
    String eNS_PREFIX = "fft";

    /**
     * Java runs this initializer the first time this field is read. The int and String constants
     * in this interface are compile-time constants, so reading them does not run it.
     */
    FormTypePackage eINSTANCE = FormTypePackageImpl.init();

    /**
     * Class indices count up from 0 in declaration order, one per class. Each class's feature
     * positions restart at 0. All of these are compile-time constants that get inlined into
     * callers, so any renumbering needs every dependent class recompiled.
     */
    int FORM_TYPE = 0;

    /**
     * FORM_TYPE feature positions run without gaps from 0. Adding or removing a feature shifts
     * every later position and the feature count with it.
     */
    int FORM_TYPE__NAME = 0;

    int FORM_TYPE__DESCRIPTION = 1;

    int FORM_TYPE__OPERATIONS = 2;

    int FORM_TYPE__PUBLIC = 3;

    int FORM_TYPE__SCOPE = 4;

    int FORM_TYPE__SSO_PROHIBITED = 5;

    int FORM_TYPE__PRIVATE_SCOPE = 6;

    int FORM_TYPE__DOCUMENT_TYPE_SET = 7;

    int FORM_TYPE__BINDING_DOCUMENT_TYPES = 8;

    int FORM_TYPE__CUSTOM_TYPES = 9;

    int FORM_TYPE__SAVE_DOCUMENTS = 10;

    int FORM_TYPE__DOC_VERSION = 11;

    int FORM_TYPE__ERROR_ACTION = 12;

    int FORM_TYPE__URI_ACTION = 13;

    int FORM_TYPE__DOCUMENT_ACTION = 14;

    int FORM_TYPE__FORM_ACTION = 15;

    int FORM_TYPE__EMAIL_ACTION = 16;

    int FORM_TYPE__CANCEL_ACTION = 17;

    int FORM_TYPE__ROLE = 18;

    int FORM_TYPE__USER = 19;

    int FORM_TYPE__DYNAMIC_ROLE = 20;

    int FORM_TYPE__EMAIL = 21;

    /**
     * ID, ASSETS, ERR_CODE, LOAD_ERROR, LOAD_ERROR_DETAIL and PROPERTY_VALIDATION_ERROR sit at 22
     * to 27 here but at 0 to 5 in the other classes. A shared name does not mean a shared
     * position, so always use the constant prefixed with the class being indexed.
     */
    int FORM_TYPE__ID = 22;

    int FORM_TYPE__ASSETS = 23;

    int FORM_TYPE__ERR_CODE = 24;

    int FORM_TYPE__LOAD_ERROR = 25;

    int FORM_TYPE__LOAD_ERROR_DETAIL = 26;

    int FORM_TYPE__PROPERTY_VALIDATION_ERROR = 27;

    int FORM_TYPE__KEY_IDS = 28;

    int FORM_TYPE__SAVE_IDS = 29;

    int FORM_TYPE__SUMMARY_IDS = 30;

    int FORM_TYPE__DEPLOY_STATE = 31;

    int FORM_TYPE__ACL = 32;

    int FORM_TYPE__THUMBNAIL = 33;

    int FORM_TYPE__FORM_GENERATION_MAPPINGS = 34;

    int FORM_TYPE__VERSION = 35;

    int FORM_TYPE__OBVEFEN_VERSION = 36;

    int FORM_TYPE__RULE_TYPES = 37;

    int FORM_TYPE__ROOT_CONTROL_TYPE = 38;

    int FORM_TYPE__DEFAULT_FORM = 39;

    int FORM_TYPE__STYLE = 40;

    int FORM_TYPE__DOCUMENT_BINDING_TYPE = 41;

    int FORM_TYPE__WRAPPER = 42;

    int FORM_TYPE__THEME = 43;

    int FORM_TYPE__VERTICAL = 44;

    int FORM_TYPE__WIDTH = 45;

    int FORM_TYPE__PRINTABLE = 46;

    int FORM_TYPE__SHOW_POWERED_BY = 47;

    int FORM_TYPE__REPLY_TO_CONTROL_TYPE = 48;

    int FORM_TYPE__AUTO_RESPOND = 49;

    int FORM_TYPE__SHOW_SAVE_SWITCH = 50;

    int FORM_TYPE__CHALLENGE_REQUIRED = 51;

    int FORM_TYPE__SAVE_PDF = 52;

    int FORM_TYPE__TASK_TEMPLATE = 53;

    int FORM_TYPE__SHOW_AUTH = 54;

    int FORM_TYPE__SHOW_IN_TASK_LIST = 55;

    int FORM_TYPE__SAVE_SNAPSHOT = 56;

    int FORM_TYPE__TRACKING_ID = 57;

    int FORM_TYPE__READ_ONLY = 58;

    int FORM_TYPE__TRACKING_URL = 59;

    int FORM_TYPE__PHONE_ROOT_CONTROL_TYPE = 60;

    int FORM_TYPE__TABLET_ROOT_CONTROL_TYPE = 61;

    int FORM_TYPE__POSITION_INTERVAL = 62;

    int FORM_TYPE__POSITION_PERIOD = 63;

    int FORM_TYPE__POSITION_TIMEOUT = 64;

    int FORM_TYPE__POSITION_ENHANCED = 65;

    int FORM_TYPE__EXT_ID = 66;

    int FORM_TYPE__LAST_PERSISTED_FORM_TYPE = 67;

    int FORM_TYPE__DECORATED = 68;

    int FORM_TYPE__UPGRADE_REQUIRED = 69;

    int FORM_TYPE__ENHANCED_ACCESSIBILITY = 70;

    int FORM_TYPE__SAVE_PDF_NAME = 71;

    int FORM_TYPE__SIGNATURE_PAD = 72;

    /**
     * One past the last FORM_TYPE position: SIGNATURE_PAD is at 72, so the count is 73.
     */
    int FORM_TYPE_FEATURE_COUNT = 73;

    int STYLE_TYPE = 1;

    /**
     * STYLE_TYPE positions also run without gaps from 0.
     */
    int STYLE_TYPE__WIDTH = 0;

    int STYLE_TYPE__HEIGHT = 1;

    int STYLE_TYPE__MARGIN = 2;

    int STYLE_TYPE__PADDING = 3;

    int STYLE_TYPE__CSS_CLASS = 4;

    int STYLE_TYPE__LABEL_WIDTH = 5;

    int STYLE_TYPE__CONTROL_WIDTH = 6;

    int STYLE_TYPE__ITEM_WIDTH = 7;

    int STYLE_TYPE__HORIZONTAL = 8;

    int STYLE_TYPE__LABEL_BOLD = 9;

    int STYLE_TYPE__LABEL_ITALIC = 10;

    int STYLE_TYPE__LABEL_SIZE = 11;

    int STYLE_TYPE__LABEL_COLOR = 12;

    int STYLE_TYPE__BORDER_COLOR = 13;

    int STYLE_TYPE__BORDER_WIDTH = 14;

    int STYLE_TYPE__BORDER_STYLE = 15;

    int STYLE_TYPE__BACKGROUND_COLOR = 16;

    int STYLE_TYPE__FONT_NAME = 17;

    int STYLE_TYPE__FONT_SIZE = 18;

    int STYLE_TYPE__FONT_COLOR = 19;

    int STYLE_TYPE__ID = 20;

    int STYLE_TYPE__CENTER = 21;

    int STYLE_TYPE__PRINT_FONT = 22;

    int STYLE_TYPE__COLOR_SCHEME = 23;

    int STYLE_TYPE__NEW_LINE = 24;

    int STYLE_TYPE__EXPANDABLE = 25;

    int STYLE_TYPE__SHOW_PICKER = 26;

    int STYLE_TYPE__HIDE_ITEM_LABEL = 27;

    int STYLE_TYPE__STYLE_ERROR = 28;

    int STYLE_TYPE__PRINT_ORIENTATION = 29;

    int STYLE_TYPE__PRINT_MARGIN_TOP = 30;

    int STYLE_TYPE__PRINT_MARGIN_BOTTOM = 31;

    int STYLE_TYPE__PRINT_MARGIN_LEFT = 32;

    int STYLE_TYPE__PRINT_MARGIN_RIGHT = 33;

    int STYLE_TYPE__PRINT_HEADER_LEFT = 34;

    int STYLE_TYPE__PRINT_HEADER_CENTER = 35;

    int STYLE_TYPE__PRINT_HEADER_RIGHT = 36;

    int STYLE_TYPE__PRINT_FOOTER_LEFT = 37;

    int STYLE_TYPE__PRINT_FOOTER_CENTER = 38;

    int STYLE_TYPE__PRINT_FOOTER_RIGHT = 39;

    int STYLE_TYPE__ROW_STRIPING = 40;

    int STYLE_TYPE__ROW_HOVER = 41;

    int STYLE_TYPE__ROW_BORDERS = 42;

    int STYLE_TYPE__ORDER_COLUMN_HILIGHT = 43;

    int STYLE_TYPE__COMPACT = 44;

    int STYLE_TYPE__WRAP = 45;

    int STYLE_TYPE__SELECTABLE_ROWS = 46;

    /**
     * One past the last STYLE_TYPE position: SELECTABLE_ROWS is at 46, so the count is 47.
     */
    int STYLE_TYPE_FEATURE_COUNT = 47;

    int FORM_RULE_TYPE = 2;

    /**
     * The six common error and identity features fill positions 0 to 5, and this class's own
     * features start at 6.
     */
    int FORM_RULE_TYPE__ID = 0;

    int FORM_RULE_TYPE__ASSETS = 1;

    int FORM_RULE_TYPE__ERR_CODE = 2;

    int FORM_RULE_TYPE__LOAD_ERROR = 3;

    int FORM_RULE_TYPE__LOAD_ERROR_DETAIL = 4;

    int FORM_RULE_TYPE__PROPERTY_VALIDATION_ERROR = 5;

    int FORM_RULE_TYPE__NAME = 6;

    int FORM_RULE_TYPE__DESCRIPTION = 7;

    int FORM_RULE_TYPE__ENABLED = 8;

    int FORM_RULE_TYPE__PRIORITY = 9;

    int FORM_RULE_TYPE__DSL = 10;

    int FORM_RULE_TYPE__RULE = 11;

    int FORM_RULE_TYPE__CONDITION = 12;

    int FORM_RULE_TYPE__TRUE_ACTION = 13;

    int FORM_RULE_TYPE__FALSE_ACTION = 14;

    int FORM_RULE_TYPE__STATEMENT = 15;

    int FORM_RULE_TYPE__DEPENDENCIES = 16;

    int FORM_RULE_TYPE__PARAMETERS = 17;

    int FORM_RULE_TYPE__ARGUMENTS = 18;

    int FORM_RULE_TYPE__RULE_TYPES = 19;

    int FORM_RULE_TYPE__SCOPE_ID = 20;

    int FORM_RULE_TYPE__CODE_EDIT_MODE = 21;

    int FORM_RULE_TYPE__FORM_TYPE = 22;

    /**
     * One past the last FORM_RULE_TYPE position: FORM_TYPE is at 22, so the count is 23.
     */
    int FORM_RULE_TYPE_FEATURE_COUNT = 23;

    int BINDING_TYPE = 3;

    int BINDING_TYPE__ID = 0;

    int BINDING_TYPE__ASSETS = 1;

    int BINDING_TYPE__ERR_CODE = 2;

    int BINDING_TYPE__LOAD_ERROR = 3;

    int BINDING_TYPE__LOAD_ERROR_DETAIL = 4;

    int BINDING_TYPE__PROPERTY_VALIDATION_ERROR = 5;

    int BINDING_TYPE__PATH = 6;

    int BINDING_TYPE__CONTROL_TYPE = 7;

    int BINDING_TYPE__PATH_TYPE = 8;

    int BINDING_TYPE__PARENT_BINDING_TYPE = 9;

    int BINDING_TYPE__BINDING_TYPES = 10;

    int BINDING_TYPE__NODE_TYPE = 11;

    int BINDING_TYPE__TYPED = 12;

    int BINDING_TYPE__PATTERN = 13;

    int BINDING_TYPE__TYPE_DEFINITION = 14;

    int BINDING_TYPE__RELATIVE = 15;

    int BINDING_TYPE__ALLOWED_VALUES_OPEN = 16;

    int BINDING_TYPE__SAVED_NODE_TYPE_ID = 17;

    int BINDING_TYPE__TYPED_REQUIRED = 18;

    /**
     * One past the last BINDING_TYPE position: TYPED_REQUIRED is at 18, so the count is 19.
     * DOCUMENT_BINDING_TYPE depends on this layout.
     */
    int BINDING_TYPE_FEATURE_COUNT = 19;

    int DOCUMENT_BINDING_TYPE = 4;

    /**
     * Positions 0 to 18 repeat BINDING_TYPE name for name, since EMF places inherited features
     * first. A feature inserted into BINDING_TYPE shifts both blocks and both counts.
     */
    int DOCUMENT_BINDING_TYPE__ID = 0;

    int DOCUMENT_BINDING_TYPE__ASSETS = 1;

    int DOCUMENT_BINDING_TYPE__ERR_CODE = 2;

    int DOCUMENT_BINDING_TYPE__LOAD_ERROR = 3;

    int DOCUMENT_BINDING_TYPE__LOAD_ERROR_DETAIL = 4;

    int DOCUMENT_BINDING_TYPE__PROPERTY_VALIDATION_ERROR = 5;

    int DOCUMENT_BINDING_TYPE__PATH = 6;

    int DOCUMENT_BINDING_TYPE__CONTROL_TYPE = 7;

    int DOCUMENT_BINDING_TYPE__PATH_TYPE = 8;

    int DOCUMENT_BINDING_TYPE__PARENT_BINDING_TYPE = 9;

    int DOCUMENT_BINDING_TYPE__BINDING_TYPES = 10;

    int DOCUMENT_BINDING_TYPE__NODE_TYPE = 11;

    int DOCUMENT_BINDING_TYPE__TYPED = 12;

    int DOCUMENT_BINDING_TYPE__PATTERN = 13;

    int DOCUMENT_BINDING_TYPE__TYPE_DEFINITION = 14;

    int DOCUMENT_BINDING_TYPE__RELATIVE = 15;

    int DOCUMENT_BINDING_TYPE__ALLOWED_VALUES_OPEN = 16;

    int DOCUMENT_BINDING_TYPE__SAVED_NODE_TYPE_ID = 17;

    int DOCUMENT_BINDING_TYPE__TYPED_REQUIRED = 18;

    /**
     * DOCUMENT_BINDING_TYPE's own features start right after the 19 inherited ones.
     */
    int DOCUMENT_BINDING_TYPE__FORM_TYPE = 19;

    int DOCUMENT_BINDING_TYPE__DOCUMENT_TYPE = 20;

    /**
     * 19 inherited positions plus FORM_TYPE and DOCUMENT_TYPE gives 21.
     */
    int DOCUMENT_BINDING_TYPE_FEATURE_COUNT = 21;

    int CONTROL_TYPE = 5;

    /**
     * CONTROL_TYPE positions 0 to 42 are the base layout that GROUP_CONTROL_TYPE and
     * SECTION_CONTROL_TYPE repeat one for one.
     */
    int CONTROL_TYPE__ID = 0;

    int CONTROL_TYPE__ASSETS = 1;

    int CONTROL_TYPE__ERR_CODE = 2;

    int CONTROL_TYPE__LOAD_ERROR = 3;

    int CONTROL_TYPE__LOAD_ERROR_DETAIL = 4;

    int CONTROL_TYPE__PROPERTY_VALIDATION_ERROR = 5;

    int CONTROL_TYPE__ROLE = 6;

    int CONTROL_TYPE__USER = 7;

    int CONTROL_TYPE__DYNAMIC_ROLE = 8;

    int CONTROL_TYPE__EMAIL = 9;

    int CONTROL_TYPE__LABEL = 10;

    int CONTROL_TYPE__HINT = 11;

    int CONTROL_TYPE__HELP = 12;

    int CONTROL_TYPE__PARENT_CONTROL_TYPE = 13;

    int CONTROL_TYPE__BINDING_TYPE = 14;

    int CONTROL_TYPE__DISPLAY_TYPE = 15;

    int CONTROL_TYPE__STYLE = 16;

    int CONTROL_TYPE__EXT_ID = 17;

    int CONTROL_TYPE__PASSWORD = 18;

    int CONTROL_TYPE__HIDELABEL = 19;

    int CONTROL_TYPE__SENSITIVE = 20;

    int CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT = 21;

    int CONTROL_TYPE__VALIDATION_MSG = 22;

    int CONTROL_TYPE__RULE_TYPE = 23;

    int CONTROL_TYPE__NAME_PREFIX = 24;

    int CONTROL_TYPE__CUSTOM = 25;

    int CONTROL_TYPE__CUSTOM_ID = 26;

    int CONTROL_TYPE__PRINTABLE = 27;

    int CONTROL_TYPE__SIGNABLE = 28;

    int CONTROL_TYPE__MUST_SIGN = 29;

    int CONTROL_TYPE__LOCK_SIGNED = 30;

    int CONTROL_TYPE__HIDE_UNAUTHORIZED = 31;

    int CONTROL_TYPE__ENABLED_FOR_FORMS = 32;

    int CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS = 33;

    int CONTROL_TYPE__WET_SIGNABLE = 34;

    int CONTROL_TYPE__CUSTOM_DECORATOR = 35;

    int CONTROL_TYPE__PLACEHOLDER = 36;

    int CONTROL_TYPE__USE_DEFAULT_DECORATOR = 37;

    int CONTROL_TYPE__COLUMNS = 38;

    int CONTROL_TYPE__ALTERNATE_TEXT = 39;

    int CONTROL_TYPE__TRANSIENT = 40;

    int CONTROL_TYPE__PROMPT_ON_DELETE = 41;

    int CONTROL_TYPE__DELETE_PROMPT = 42;

    /**
     * One past the last CONTROL_TYPE position: DELETE_PROMPT is at 42, so the count is 43.
     */
    int CONTROL_TYPE_FEATURE_COUNT = 43;

    int GROUP_CONTROL_TYPE = 6;

    /**
     * Positions 0 to 42 repeat CONTROL_TYPE name for name. A feature inserted into CONTROL_TYPE
     * moves every entry here as well.
     */
    int GROUP_CONTROL_TYPE__ID = 0;

    int GROUP_CONTROL_TYPE__ASSETS = 1;

    int GROUP_CONTROL_TYPE__ERR_CODE = 2;

    int GROUP_CONTROL_TYPE__LOAD_ERROR = 3;

    int GROUP_CONTROL_TYPE__LOAD_ERROR_DETAIL = 4;

    int GROUP_CONTROL_TYPE__PROPERTY_VALIDATION_ERROR = 5;

    int GROUP_CONTROL_TYPE__ROLE = 6;

    int GROUP_CONTROL_TYPE__USER = 7;

    int GROUP_CONTROL_TYPE__DYNAMIC_ROLE = 8;

    int GROUP_CONTROL_TYPE__EMAIL = 9;

    int GROUP_CONTROL_TYPE__LABEL = 10;

    int GROUP_CONTROL_TYPE__HINT = 11;

    int GROUP_CONTROL_TYPE__HELP = 12;

    int GROUP_CONTROL_TYPE__PARENT_CONTROL_TYPE = 13;

    int GROUP_CONTROL_TYPE__BINDING_TYPE = 14;

    int GROUP_CONTROL_TYPE__DISPLAY_TYPE = 15;

    int GROUP_CONTROL_TYPE__STYLE = 16;

    int GROUP_CONTROL_TYPE__EXT_ID = 17;

    int GROUP_CONTROL_TYPE__PASSWORD = 18;

    int GROUP_CONTROL_TYPE__HIDELABEL = 19;

    int GROUP_CONTROL_TYPE__SENSITIVE = 20;

    int GROUP_CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT = 21;

    int GROUP_CONTROL_TYPE__VALIDATION_MSG = 22;

    int GROUP_CONTROL_TYPE__RULE_TYPE = 23;

    int GROUP_CONTROL_TYPE__NAME_PREFIX = 24;

    int GROUP_CONTROL_TYPE__CUSTOM = 25;

    int GROUP_CONTROL_TYPE__CUSTOM_ID = 26;

    int GROUP_CONTROL_TYPE__PRINTABLE = 27;

    int GROUP_CONTROL_TYPE__SIGNABLE = 28;

    int GROUP_CONTROL_TYPE__MUST_SIGN = 29;

    int GROUP_CONTROL_TYPE__LOCK_SIGNED = 30;

    int GROUP_CONTROL_TYPE__HIDE_UNAUTHORIZED = 31;

    int GROUP_CONTROL_TYPE__ENABLED_FOR_FORMS = 32;

    int GROUP_CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS = 33;

    int GROUP_CONTROL_TYPE__WET_SIGNABLE = 34;

    int GROUP_CONTROL_TYPE__CUSTOM_DECORATOR = 35;

    int GROUP_CONTROL_TYPE__PLACEHOLDER = 36;

    int GROUP_CONTROL_TYPE__USE_DEFAULT_DECORATOR = 37;

    int GROUP_CONTROL_TYPE__COLUMNS = 38;

    int GROUP_CONTROL_TYPE__ALTERNATE_TEXT = 39;

    int GROUP_CONTROL_TYPE__TRANSIENT = 40;

    int GROUP_CONTROL_TYPE__PROMPT_ON_DELETE = 41;

    int GROUP_CONTROL_TYPE__DELETE_PROMPT = 42;

    /**
     * The only position GROUP_CONTROL_TYPE adds beyond the inherited 43.
     */
    int GROUP_CONTROL_TYPE__CONTROL_TYPES = 43;

    /**
     * 43 inherited positions plus CONTROL_TYPES gives 44.
     */
    int GROUP_CONTROL_TYPE_FEATURE_COUNT = 44;

    int SECTION_CONTROL_TYPE = 7;

    /**
     * Positions mirror CONTROL_TYPE one for one, as in GROUP_CONTROL_TYPE.
     */
    int SECTION_CONTROL_TYPE__ID = 0;

    int SECTION_CONTROL_TYPE__ASSETS = 1;

    int SECTION_CONTROL_TYPE__ERR_CODE = 2;

    int SECTION_CONTROL_TYPE__LOAD_ERROR = 3;

    int SECTION_CONTROL_TYPE__LOAD_ERROR_DETAIL = 4;

    int SECTION_CONTROL_TYPE__PROPERTY_VALIDATION_ERROR = 5;

    int SECTION_CONTROL_TYPE__ROLE = 6;

    int SECTION_CONTROL_TYPE__USER = 7;

    int SECTION_CONTROL_TYPE__DYNAMIC_ROLE = 8;

    int SECTION_CONTROL_TYPE__EMAIL = 9;

    int SECTION_CONTROL_TYPE__LABEL = 10;

    int SECTION_CONTROL_TYPE__HINT = 11;

    int SECTION_CONTROL_TYPE__HELP = 12;

    int SECTION_CONTROL_TYPE__PARENT_CONTROL_TYPE = 13;

    int SECTION_CONTROL_TYPE__BINDING_TYPE = 14;

    int SECTION_CONTROL_TYPE__DISPLAY_TYPE = 15;

    int SECTION_CONTROL_TYPE__STYLE = 16;

    int SECTION_CONTROL_TYPE__EXT_ID = 17;

    int SECTION_CONTROL_TYPE__PASSWORD = 18;

    int SECTION_CONTROL_TYPE__HIDELABEL = 19;

    int SECTION_CONTROL_TYPE__SENSITIVE = 20;

    int SECTION_CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT = 21;

    int SECTION_CONTROL_TYPE__VALIDATION_MSG = 22;

    int SECTION_CONTROL_TYPE__RULE_TYPE = 23;

    int SECTION_CONTROL_TYPE__NAME_PREFIX = 24;

    int SECTION_CONTROL_TYPE__CUSTOM = 25;

    int SECTION_CONTROL_TYPE__CUSTOM_ID = 26;

    int SECTION_CONTROL_TYPE__PRINTABLE = 27;

    int SECTION_CONTROL_TYPE__SIGNABLE = 28;

    int SECTION_CONTROL_TYPE__MUST_SIGN = 29;

    int SECTION_CONTROL_TYPE__LOCK_SIGNED = 30;

    int SECTION_CONTROL_TYPE__HIDE_UNAUTHORIZED = 31;

    int SECTION_CONTROL_TYPE__ENABLED_FOR_FORMS = 32;

    int SECTION_CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS = 33;

}
