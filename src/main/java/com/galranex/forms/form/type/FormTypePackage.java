package com.galranex.forms.form.type;
import com.galranex.forms.form.type.impl.FormTypePackageImpl;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EReference;
// Holds the package's name, namespace URI and prefix, the singleton instance, and the integer
// constants that index each class and its feature positions.
public interface FormTypePackage extends EPackage
{
    String eNAME = "type";

    /**
     * EMF registers the package under this namespace URI, and serialized models refer to it.
     * Changing it stops documents saved under the old value from resolving to this package.
     */
    String eNS_URI = "http://www.galranex.com/forms/form/type";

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

	/**
	 * The section control type feature ids 34 to 43 have the same names, order and values as the
	 * repeat, panel, table and switch case types below, so one of these ids picks the same named
	 * feature in each of them.
	 */
	int SECTION_CONTROL_TYPE__WET_SIGNABLE = 34;
	int SECTION_CONTROL_TYPE__CUSTOM_DECORATOR = 35;
	int SECTION_CONTROL_TYPE__PLACEHOLDER = 36;
	int SECTION_CONTROL_TYPE__USE_DEFAULT_DECORATOR = 37;
	int SECTION_CONTROL_TYPE__COLUMNS = 38;
	int SECTION_CONTROL_TYPE__ALTERNATE_TEXT = 39;
	int SECTION_CONTROL_TYPE__TRANSIENT = 40;
	int SECTION_CONTROL_TYPE__PROMPT_ON_DELETE = 41;
	int SECTION_CONTROL_TYPE__DELETE_PROMPT = 42;
	int SECTION_CONTROL_TYPE__CONTROL_TYPES = 43;
	/**
	 * A feature count is always the last feature id plus one. Here CONTROL_TYPES is 43, so the
	 * count is 44, and a new feature must take the next id and raise the count with it.
	 */
	int SECTION_CONTROL_TYPE_FEATURE_COUNT = 44;

	/**
	 * Class ids and feature ids are separate number spaces. REPEAT_CONTROL_TYPE is 8, and so is
	 * REPEAT_CONTROL_TYPE__DYNAMIC_ROLE, so an id only means something together with what it
	 * indexes. The class ids below run from 8 to 13 in order with no gaps.
	 */
	int REPEAT_CONTROL_TYPE = 8;
	/**
	 * Ids 0 to 42 name the same features in the same order for every control type in this
	 * interface. Only the ids from 43 up differ between types.
	 */
	int REPEAT_CONTROL_TYPE__ID = 0;
	int REPEAT_CONTROL_TYPE__ASSETS = 1;
	int REPEAT_CONTROL_TYPE__ERR_CODE = 2;
	int REPEAT_CONTROL_TYPE__LOAD_ERROR = 3;
	int REPEAT_CONTROL_TYPE__LOAD_ERROR_DETAIL = 4;
	int REPEAT_CONTROL_TYPE__PROPERTY_VALIDATION_ERROR = 5;
	int REPEAT_CONTROL_TYPE__ROLE = 6;
	int REPEAT_CONTROL_TYPE__USER = 7;
	int REPEAT_CONTROL_TYPE__DYNAMIC_ROLE = 8;
	int REPEAT_CONTROL_TYPE__EMAIL = 9;
	int REPEAT_CONTROL_TYPE__LABEL = 10;
	int REPEAT_CONTROL_TYPE__HINT = 11;
	int REPEAT_CONTROL_TYPE__HELP = 12;
	int REPEAT_CONTROL_TYPE__PARENT_CONTROL_TYPE = 13;
	int REPEAT_CONTROL_TYPE__BINDING_TYPE = 14;
	int REPEAT_CONTROL_TYPE__DISPLAY_TYPE = 15;
	int REPEAT_CONTROL_TYPE__STYLE = 16;
	int REPEAT_CONTROL_TYPE__EXT_ID = 17;
	int REPEAT_CONTROL_TYPE__PASSWORD = 18;
	int REPEAT_CONTROL_TYPE__HIDELABEL = 19;
	int REPEAT_CONTROL_TYPE__SENSITIVE = 20;
	int REPEAT_CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT = 21;
	int REPEAT_CONTROL_TYPE__VALIDATION_MSG = 22;
	int REPEAT_CONTROL_TYPE__RULE_TYPE = 23;
	int REPEAT_CONTROL_TYPE__NAME_PREFIX = 24;
	int REPEAT_CONTROL_TYPE__CUSTOM = 25;
	int REPEAT_CONTROL_TYPE__CUSTOM_ID = 26;
	int REPEAT_CONTROL_TYPE__PRINTABLE = 27;
	int REPEAT_CONTROL_TYPE__SIGNABLE = 28;
	int REPEAT_CONTROL_TYPE__MUST_SIGN = 29;
	int REPEAT_CONTROL_TYPE__LOCK_SIGNED = 30;
	int REPEAT_CONTROL_TYPE__HIDE_UNAUTHORIZED = 31;
	int REPEAT_CONTROL_TYPE__ENABLED_FOR_FORMS = 32;
	int REPEAT_CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS = 33;
	int REPEAT_CONTROL_TYPE__WET_SIGNABLE = 34;
	int REPEAT_CONTROL_TYPE__CUSTOM_DECORATOR = 35;
	int REPEAT_CONTROL_TYPE__PLACEHOLDER = 36;
	int REPEAT_CONTROL_TYPE__USE_DEFAULT_DECORATOR = 37;
	int REPEAT_CONTROL_TYPE__COLUMNS = 38;
	int REPEAT_CONTROL_TYPE__ALTERNATE_TEXT = 39;
	int REPEAT_CONTROL_TYPE__TRANSIENT = 40;
	int REPEAT_CONTROL_TYPE__PROMPT_ON_DELETE = 41;
	int REPEAT_CONTROL_TYPE__DELETE_PROMPT = 42;
	int REPEAT_CONTROL_TYPE__CONTROL_TYPES = 43;
	/**
	 * The repeat control type has nothing past CONTROL_TYPES, so its count, 44, matches the
	 * section control type.
	 */
	int REPEAT_CONTROL_TYPE_FEATURE_COUNT = 44;

	int PANEL_CONTROL_TYPE = 9;
	int PANEL_CONTROL_TYPE__ID = 0;
	int PANEL_CONTROL_TYPE__ASSETS = 1;
	int PANEL_CONTROL_TYPE__ERR_CODE = 2;
	int PANEL_CONTROL_TYPE__LOAD_ERROR = 3;
	int PANEL_CONTROL_TYPE__LOAD_ERROR_DETAIL = 4;
	int PANEL_CONTROL_TYPE__PROPERTY_VALIDATION_ERROR = 5;
	int PANEL_CONTROL_TYPE__ROLE = 6;
	int PANEL_CONTROL_TYPE__USER = 7;
	int PANEL_CONTROL_TYPE__DYNAMIC_ROLE = 8;
	int PANEL_CONTROL_TYPE__EMAIL = 9;
	int PANEL_CONTROL_TYPE__LABEL = 10;
	int PANEL_CONTROL_TYPE__HINT = 11;
	int PANEL_CONTROL_TYPE__HELP = 12;
	int PANEL_CONTROL_TYPE__PARENT_CONTROL_TYPE = 13;
	int PANEL_CONTROL_TYPE__BINDING_TYPE = 14;
	int PANEL_CONTROL_TYPE__DISPLAY_TYPE = 15;
	int PANEL_CONTROL_TYPE__STYLE = 16;
	int PANEL_CONTROL_TYPE__EXT_ID = 17;
	int PANEL_CONTROL_TYPE__PASSWORD = 18;
	int PANEL_CONTROL_TYPE__HIDELABEL = 19;
	int PANEL_CONTROL_TYPE__SENSITIVE = 20;
	int PANEL_CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT = 21;
	int PANEL_CONTROL_TYPE__VALIDATION_MSG = 22;
	int PANEL_CONTROL_TYPE__RULE_TYPE = 23;
	int PANEL_CONTROL_TYPE__NAME_PREFIX = 24;
	int PANEL_CONTROL_TYPE__CUSTOM = 25;
	int PANEL_CONTROL_TYPE__CUSTOM_ID = 26;
	int PANEL_CONTROL_TYPE__PRINTABLE = 27;
	int PANEL_CONTROL_TYPE__SIGNABLE = 28;
	int PANEL_CONTROL_TYPE__MUST_SIGN = 29;
	int PANEL_CONTROL_TYPE__LOCK_SIGNED = 30;
	int PANEL_CONTROL_TYPE__HIDE_UNAUTHORIZED = 31;
	int PANEL_CONTROL_TYPE__ENABLED_FOR_FORMS = 32;
	int PANEL_CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS = 33;
	int PANEL_CONTROL_TYPE__WET_SIGNABLE = 34;
	int PANEL_CONTROL_TYPE__CUSTOM_DECORATOR = 35;
	int PANEL_CONTROL_TYPE__PLACEHOLDER = 36;
	int PANEL_CONTROL_TYPE__USE_DEFAULT_DECORATOR = 37;
	int PANEL_CONTROL_TYPE__COLUMNS = 38;
	int PANEL_CONTROL_TYPE__ALTERNATE_TEXT = 39;
	int PANEL_CONTROL_TYPE__TRANSIENT = 40;
	int PANEL_CONTROL_TYPE__PROMPT_ON_DELETE = 41;
	int PANEL_CONTROL_TYPE__DELETE_PROMPT = 42;
	int PANEL_CONTROL_TYPE__CONTROL_TYPES = 43;
	/**
	 * Grid columns is the only feature panel has beyond the shared block up to 43, so it takes id
	 * 44 and the count becomes 45. In the table control type, id 44 means table header type
	 * instead, so code that handles id 44 must know which class it is dealing with.
	 */
	int PANEL_CONTROL_TYPE__GRID_COLUMNS = 44;
	int PANEL_CONTROL_TYPE_FEATURE_COUNT = 45;

	int TABLE_CONTROL_TYPE = 10;
	int TABLE_CONTROL_TYPE__ID = 0;
	int TABLE_CONTROL_TYPE__ASSETS = 1;
	int TABLE_CONTROL_TYPE__ERR_CODE = 2;
	int TABLE_CONTROL_TYPE__LOAD_ERROR = 3;
	int TABLE_CONTROL_TYPE__LOAD_ERROR_DETAIL = 4;
	int TABLE_CONTROL_TYPE__PROPERTY_VALIDATION_ERROR = 5;
	int TABLE_CONTROL_TYPE__ROLE = 6;
	int TABLE_CONTROL_TYPE__USER = 7;
	int TABLE_CONTROL_TYPE__DYNAMIC_ROLE = 8;
	int TABLE_CONTROL_TYPE__EMAIL = 9;
	int TABLE_CONTROL_TYPE__LABEL = 10;
	int TABLE_CONTROL_TYPE__HINT = 11;
	int TABLE_CONTROL_TYPE__HELP = 12;
	int TABLE_CONTROL_TYPE__PARENT_CONTROL_TYPE = 13;
	int TABLE_CONTROL_TYPE__BINDING_TYPE = 14;
	int TABLE_CONTROL_TYPE__DISPLAY_TYPE = 15;
	int TABLE_CONTROL_TYPE__STYLE = 16;
	int TABLE_CONTROL_TYPE__EXT_ID = 17;
	int TABLE_CONTROL_TYPE__PASSWORD = 18;
	int TABLE_CONTROL_TYPE__HIDELABEL = 19;
	int TABLE_CONTROL_TYPE__SENSITIVE = 20;
	int TABLE_CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT = 21;
	int TABLE_CONTROL_TYPE__VALIDATION_MSG = 22;
	int TABLE_CONTROL_TYPE__RULE_TYPE = 23;
	int TABLE_CONTROL_TYPE__NAME_PREFIX = 24;
	int TABLE_CONTROL_TYPE__CUSTOM = 25;
	int TABLE_CONTROL_TYPE__CUSTOM_ID = 26;
	int TABLE_CONTROL_TYPE__PRINTABLE = 27;
	int TABLE_CONTROL_TYPE__SIGNABLE = 28;
	int TABLE_CONTROL_TYPE__MUST_SIGN = 29;
	int TABLE_CONTROL_TYPE__LOCK_SIGNED = 30;
	int TABLE_CONTROL_TYPE__HIDE_UNAUTHORIZED = 31;
	int TABLE_CONTROL_TYPE__ENABLED_FOR_FORMS = 32;
	int TABLE_CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS = 33;
	int TABLE_CONTROL_TYPE__WET_SIGNABLE = 34;
	int TABLE_CONTROL_TYPE__CUSTOM_DECORATOR = 35;
	int TABLE_CONTROL_TYPE__PLACEHOLDER = 36;
	int TABLE_CONTROL_TYPE__USE_DEFAULT_DECORATOR = 37;
	int TABLE_CONTROL_TYPE__COLUMNS = 38;
	int TABLE_CONTROL_TYPE__ALTERNATE_TEXT = 39;
	int TABLE_CONTROL_TYPE__TRANSIENT = 40;
	int TABLE_CONTROL_TYPE__PROMPT_ON_DELETE = 41;
	int TABLE_CONTROL_TYPE__DELETE_PROMPT = 42;
	int TABLE_CONTROL_TYPE__CONTROL_TYPES = 43;
	/**
	 * Table header type takes id 44, the same number the panel control type uses for grid columns.
	 */
	int TABLE_CONTROL_TYPE__TABLE_HEADER_TYPE = 44;
	int TABLE_CONTROL_TYPE_FEATURE_COUNT = 45;

	int SWITCH_CONTROL_TYPE = 11;
	int SWITCH_CONTROL_TYPE__ID = 0;
	int SWITCH_CONTROL_TYPE__ASSETS = 1;
	int SWITCH_CONTROL_TYPE__ERR_CODE = 2;
	int SWITCH_CONTROL_TYPE__LOAD_ERROR = 3;
	int SWITCH_CONTROL_TYPE__LOAD_ERROR_DETAIL = 4;
	int SWITCH_CONTROL_TYPE__PROPERTY_VALIDATION_ERROR = 5;
	int SWITCH_CONTROL_TYPE__ROLE = 6;
	int SWITCH_CONTROL_TYPE__USER = 7;
	int SWITCH_CONTROL_TYPE__DYNAMIC_ROLE = 8;
	int SWITCH_CONTROL_TYPE__EMAIL = 9;
	int SWITCH_CONTROL_TYPE__LABEL = 10;
	int SWITCH_CONTROL_TYPE__HINT = 11;
	int SWITCH_CONTROL_TYPE__HELP = 12;
	int SWITCH_CONTROL_TYPE__PARENT_CONTROL_TYPE = 13;
	int SWITCH_CONTROL_TYPE__BINDING_TYPE = 14;
	int SWITCH_CONTROL_TYPE__DISPLAY_TYPE = 15;
	int SWITCH_CONTROL_TYPE__STYLE = 16;
	int SWITCH_CONTROL_TYPE__EXT_ID = 17;
	int SWITCH_CONTROL_TYPE__PASSWORD = 18;
	int SWITCH_CONTROL_TYPE__HIDELABEL = 19;
	int SWITCH_CONTROL_TYPE__SENSITIVE = 20;
	int SWITCH_CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT = 21;
	int SWITCH_CONTROL_TYPE__VALIDATION_MSG = 22;
	int SWITCH_CONTROL_TYPE__RULE_TYPE = 23;
	int SWITCH_CONTROL_TYPE__NAME_PREFIX = 24;
	int SWITCH_CONTROL_TYPE__CUSTOM = 25;
	int SWITCH_CONTROL_TYPE__CUSTOM_ID = 26;
	int SWITCH_CONTROL_TYPE__PRINTABLE = 27;
	int SWITCH_CONTROL_TYPE__SIGNABLE = 28;
	int SWITCH_CONTROL_TYPE__MUST_SIGN = 29;
	int SWITCH_CONTROL_TYPE__LOCK_SIGNED = 30;
	int SWITCH_CONTROL_TYPE__HIDE_UNAUTHORIZED = 31;
	int SWITCH_CONTROL_TYPE__ENABLED_FOR_FORMS = 32;
	int SWITCH_CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS = 33;
	int SWITCH_CONTROL_TYPE__WET_SIGNABLE = 34;
	int SWITCH_CONTROL_TYPE__CUSTOM_DECORATOR = 35;
	int SWITCH_CONTROL_TYPE__PLACEHOLDER = 36;
	int SWITCH_CONTROL_TYPE__USE_DEFAULT_DECORATOR = 37;
	int SWITCH_CONTROL_TYPE__COLUMNS = 38;
	int SWITCH_CONTROL_TYPE__ALTERNATE_TEXT = 39;
	int SWITCH_CONTROL_TYPE__TRANSIENT = 40;
	int SWITCH_CONTROL_TYPE__PROMPT_ON_DELETE = 41;
	/**
	 * Here the shared block stops at 42. Id 43 holds the switch case types list rather than
	 * CONTROL_TYPES, so reading id 43 as CONTROL_TYPES on every control type would return the case
	 * list for this one.
	 */
	int SWITCH_CONTROL_TYPE__DELETE_PROMPT = 42;
	/**
	 * The feature id for the '<em><b>Switch Case Types</b></em>' containment
	 * reference list. 
	 */
	int SWITCH_CONTROL_TYPE__SWITCH_CASE_TYPES = 43;
	/**
	 * The number of structural features of the '<em>Switch Control Type</em>' class. 
	 */
	int SWITCH_CONTROL_TYPE_FEATURE_COUNT = 44;

	/**
	 * The switch case type keeps CONTROL_TYPES at 43 and adds its switch control type reference at
	 * 44. That gives it 45 features, one more than the switch control type.
	 */
	int SWITCH_CASE_TYPE = 12;
	int SWITCH_CASE_TYPE__ID = 0;
	int SWITCH_CASE_TYPE__ASSETS = 1;
	int SWITCH_CASE_TYPE__ERR_CODE = 2;
	int SWITCH_CASE_TYPE__LOAD_ERROR = 3;
	int SWITCH_CASE_TYPE__LOAD_ERROR_DETAIL = 4;
	int SWITCH_CASE_TYPE__PROPERTY_VALIDATION_ERROR = 5;
	int SWITCH_CASE_TYPE__ROLE = 6;
	int SWITCH_CASE_TYPE__USER = 7;
	int SWITCH_CASE_TYPE__DYNAMIC_ROLE = 8;
	int SWITCH_CASE_TYPE__EMAIL = 9;
	int SWITCH_CASE_TYPE__LABEL = 10;
	int SWITCH_CASE_TYPE__HINT = 11;
	int SWITCH_CASE_TYPE__HELP = 12;
	int SWITCH_CASE_TYPE__PARENT_CONTROL_TYPE = 13;
	int SWITCH_CASE_TYPE__BINDING_TYPE = 14;
	int SWITCH_CASE_TYPE__DISPLAY_TYPE = 15;
	int SWITCH_CASE_TYPE__STYLE = 16;
	int SWITCH_CASE_TYPE__EXT_ID = 17;
	int SWITCH_CASE_TYPE__PASSWORD = 18;
	int SWITCH_CASE_TYPE__HIDELABEL = 19;
	int SWITCH_CASE_TYPE__SENSITIVE = 20;
	int SWITCH_CASE_TYPE__EXCLUDE_FROM_DOCUMENT = 21;
	int SWITCH_CASE_TYPE__VALIDATION_MSG = 22;
	int SWITCH_CASE_TYPE__RULE_TYPE = 23;
	int SWITCH_CASE_TYPE__NAME_PREFIX = 24;
	int SWITCH_CASE_TYPE__CUSTOM = 25;
	int SWITCH_CASE_TYPE__CUSTOM_ID = 26;
	int SWITCH_CASE_TYPE__PRINTABLE = 27;
	int SWITCH_CASE_TYPE__SIGNABLE = 28;
	int SWITCH_CASE_TYPE__MUST_SIGN = 29;
	int SWITCH_CASE_TYPE__LOCK_SIGNED = 30;
	int SWITCH_CASE_TYPE__HIDE_UNAUTHORIZED = 31;
	int SWITCH_CASE_TYPE__ENABLED_FOR_FORMS = 32;
	int SWITCH_CASE_TYPE__ENABLED_FOR_FLOW_FORMS = 33;
	int SWITCH_CASE_TYPE__WET_SIGNABLE = 34;
	int SWITCH_CASE_TYPE__CUSTOM_DECORATOR = 35;
	int SWITCH_CASE_TYPE__PLACEHOLDER = 36;
	int SWITCH_CASE_TYPE__USE_DEFAULT_DECORATOR = 37;
	int SWITCH_CASE_TYPE__COLUMNS = 38;
	int SWITCH_CASE_TYPE__ALTERNATE_TEXT = 39;
	int SWITCH_CASE_TYPE__TRANSIENT = 40;
	int SWITCH_CASE_TYPE__PROMPT_ON_DELETE = 41;
	int SWITCH_CASE_TYPE__DELETE_PROMPT = 42;
	int SWITCH_CASE_TYPE__CONTROL_TYPES = 43;

	/**
	 * The feature id for the '<em><b>Switch Control Type</b></em>' reference. 
	 */
	int SWITCH_CASE_TYPE__SWITCH_CONTROL_TYPE = 44;
	int SWITCH_CASE_TYPE_FEATURE_COUNT = 45;

	int SELECT_CONTROL_TYPE = 13;
	/**
	 * The select control type writes out ids 0 to 16 as literals. From 17 on, it takes its ids
	 * from the table control type constants, so they resolve to the same numbers, 17 to 38.
	 * Renumbering a table feature in that range also renumbers the matching select feature.
	 */
	int SELECT_CONTROL_TYPE__ID = 0;
	int SELECT_CONTROL_TYPE__ASSETS = 1;
	int SELECT_CONTROL_TYPE__ERR_CODE = 2;
	int SELECT_CONTROL_TYPE__LOAD_ERROR = 3;
	int SELECT_CONTROL_TYPE__LOAD_ERROR_DETAIL = 4;
	int SELECT_CONTROL_TYPE__PROPERTY_VALIDATION_ERROR = 5;
	int SELECT_CONTROL_TYPE__ROLE = 6;
	int SELECT_CONTROL_TYPE__USER = 7;
	int SELECT_CONTROL_TYPE__DYNAMIC_ROLE = 8;
	int SELECT_CONTROL_TYPE__EMAIL = 9;
	int SELECT_CONTROL_TYPE__LABEL = 10;
	int SELECT_CONTROL_TYPE__HINT = 11;
	int SELECT_CONTROL_TYPE__HELP = 12;
	int SELECT_CONTROL_TYPE__PARENT_CONTROL_TYPE = 13;
	int SELECT_CONTROL_TYPE__BINDING_TYPE = 14;
	int SELECT_CONTROL_TYPE__DISPLAY_TYPE = 15;
	int SELECT_CONTROL_TYPE__STYLE = 16;

	/**
	 * Interface fields are implicitly public static final, and these initializers are constant
	 * expressions. The value 17 is therefore inlined into each class that uses
	 * SELECT_CONTROL_TYPE__EXT_ID when that class is compiled. After any id here changes, callers
	 * must be recompiled, or they keep the old number.
	 */
	int SELECT_CONTROL_TYPE__EXT_ID = TABLE_CONTROL_TYPE__EXT_ID;

	int SELECT_CONTROL_TYPE__PASSWORD = TABLE_CONTROL_TYPE__PASSWORD;

	int SELECT_CONTROL_TYPE__HIDELABEL = TABLE_CONTROL_TYPE__HIDELABEL;

	int SELECT_CONTROL_TYPE__SENSITIVE = TABLE_CONTROL_TYPE__SENSITIVE;

	int SELECT_CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT = TABLE_CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT;

	int SELECT_CONTROL_TYPE__VALIDATION_MSG = TABLE_CONTROL_TYPE__VALIDATION_MSG;

	int SELECT_CONTROL_TYPE__RULE_TYPE = TABLE_CONTROL_TYPE__RULE_TYPE;

	int SELECT_CONTROL_TYPE__NAME_PREFIX = TABLE_CONTROL_TYPE__NAME_PREFIX;

	int SELECT_CONTROL_TYPE__CUSTOM = TABLE_CONTROL_TYPE__CUSTOM;

	int SELECT_CONTROL_TYPE__CUSTOM_ID = TABLE_CONTROL_TYPE__CUSTOM_ID;

	int SELECT_CONTROL_TYPE__PRINTABLE = TABLE_CONTROL_TYPE__PRINTABLE;

	int SELECT_CONTROL_TYPE__SIGNABLE = TABLE_CONTROL_TYPE__SIGNABLE;

	int SELECT_CONTROL_TYPE__MUST_SIGN = TABLE_CONTROL_TYPE__MUST_SIGN;

	int SELECT_CONTROL_TYPE__LOCK_SIGNED = TABLE_CONTROL_TYPE__LOCK_SIGNED;

	int SELECT_CONTROL_TYPE__HIDE_UNAUTHORIZED = TABLE_CONTROL_TYPE__HIDE_UNAUTHORIZED;

	int SELECT_CONTROL_TYPE__ENABLED_FOR_FORMS = TABLE_CONTROL_TYPE__ENABLED_FOR_FORMS;

	int SELECT_CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS = TABLE_CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS;

	int SELECT_CONTROL_TYPE__WET_SIGNABLE = TABLE_CONTROL_TYPE__WET_SIGNABLE;

	int SELECT_CONTROL_TYPE__CUSTOM_DECORATOR = TABLE_CONTROL_TYPE__CUSTOM_DECORATOR;

	int SELECT_CONTROL_TYPE__PLACEHOLDER = TABLE_CONTROL_TYPE__PLACEHOLDER;

	int SELECT_CONTROL_TYPE__USE_DEFAULT_DECORATOR = TABLE_CONTROL_TYPE__USE_DEFAULT_DECORATOR;

	int SELECT_CONTROL_TYPE__COLUMNS = TABLE_CONTROL_TYPE__COLUMNS;

    /**
     * Classifier ID of the PasswordPolicy class. These int fields are compile-time constants, so
     * javac copies their values into every class that reads them. A changed number here takes
     * effect in those classes only after they are recompiled.
     */
    int PASSWORD_POLICY = 38;

    /**
     * Feature IDs are counted per class from zero, in declaration order: strength is 0, policy
     * enabled is 1 and effective from is 2.
     */
    int PASSWORD_POLICY__STRENGTH = 0;

    int PASSWORD_POLICY__POLICY_ENABLED = 1;

    int PASSWORD_POLICY__EFFECTIVE_FROM = 2;

    /**
     * This must equal the highest PasswordPolicy feature ID plus one. With IDs 0 to 2 the count is
     * 3, so a new feature would take ID 3 and raise this count to 4.
     */
    int PASSWORD_POLICY_FEATURE_COUNT = 3;

    /**
     * Enum classifier IDs follow straight on from the class IDs and run without gaps from 39 to
     * 48. The ten IDs match the ten EEnum getters further down, in the same order.
     */
    int TEXT_DISPLAY_TYPES = 39;

    int CONTENT_DISPLAY_TYPES = 40;

    int SELECT_DISPLAY_TYPES = 41;

    int GROUP_DISPLAY_TYPES = 42;

    int TRIGGER_DISPLAY_TYPES = 43;

    int FORM_WIDTH = 44;

    int DATE_FORMATS = 45;

    int CONTROL_COLORS = 46;

    int PRINT_ORIENTATIONS = 47;

    /**
     * This is the highest classifier ID declared here. A new classifier would take 49, so that the
     * sequence stays unbroken.
     */
    int PASSWORD_STRENGTH = 48;

    /**
     * These getters return metamodel objects that describe the form model, not instance data. An
     * EClass describes a class, an EAttribute a feature holding plain data values, and an
     * EReference a feature that points at other model objects.
     */
    EClass getFormType();

    /**
     * Getter names follow the pattern Class_Feature. Each returned object is also exposed in
     * Literals under the upper-case form, for example FORM_TYPE__VERSION for this one.
     */
    EAttribute getFormType_Version();

    EAttribute getFormType_ObvefenVersion();

    /**
     * Reference features of FormType are interleaved with its attributes rather than grouped. The
     * declaration order here matches the order of the FORM_TYPE__ constants in Literals.
     */
    EReference getFormType_RuleTypes();

    EReference getFormType_RootControlType();

    EReference getFormType_DefaultForm();

    EReference getFormType_Style();

    EReference getFormType_DocumentBindingType();

    EReference getFormType_Wrapper();

    EReference getFormType_Theme();

    EAttribute getFormType_Vertical();

    EAttribute getFormType_Width();

    EAttribute getFormType_Printable();

    EAttribute getFormType_ShowPoweredBy();

    EReference getFormType_ReplyToControlType();

    EAttribute getFormType_AutoRespond();

    EAttribute getFormType_ShowSaveSwitch();

    EAttribute getFormType_ChallengeRequired();

    EAttribute getFormType_SavePdf();

    EAttribute getFormType_TaskTemplate();

    EAttribute getFormType_ShowAuth();

    EAttribute getFormType_ShowInTaskList();

    EAttribute getFormType_SaveSnapshot();

    EAttribute getFormType_TrackingId();

    EAttribute getFormType_ReadOnly();

    EAttribute getFormType_TrackingUrl();

    EReference getFormType_PhoneRootControlType();

    EReference getFormType_TabletRootControlType();

    EAttribute getFormType_PositionInterval();

    EAttribute getFormType_PositionPeriod();

    EAttribute getFormType_PositionTimeout();

    EAttribute getFormType_PositionEnhanced();

    EAttribute getFormType_ExtId();

    EReference getFormType_LastPersistedFormType();

    EAttribute getFormType_Decorated();

    EAttribute getFormType_UpgradeRequired();

    EAttribute getFormType_EnhancedAccessibility();

    EAttribute getFormType_SavePdfName();

    EAttribute getFormType_SignaturePad();

    /**
     * getFormType_Style and getControlType_Style are both EReferences. A style is therefore a
     * separate model object linked from a form or a control, not a plain value stored on it.
     */
    EClass getStyleType();

    EAttribute getStyleType_Width();

    EAttribute getStyleType_Height();

    EAttribute getStyleType_Margin();

    EAttribute getStyleType_Padding();

    EAttribute getStyleType_CssClass();

    EAttribute getStyleType_LabelWidth();

    EAttribute getStyleType_ControlWidth();

    EAttribute getStyleType_ItemWidth();

    EAttribute getStyleType_Horizontal();

    EAttribute getStyleType_LabelBold();

    EAttribute getStyleType_LabelItalic();

    EAttribute getStyleType_LabelSize();

    EAttribute getStyleType_LabelColor();

    EAttribute getStyleType_BorderColor();

    EAttribute getStyleType_BorderWidth();

    EAttribute getStyleType_BorderStyle();

    EAttribute getStyleType_BackgroundColor();

    EAttribute getStyleType_FontName();

    EAttribute getStyleType_FontSize();

    EAttribute getStyleType_FontColor();

    EAttribute getStyleType_Id();

    EAttribute getStyleType_Center();

    EAttribute getStyleType_PrintFont();

    EAttribute getStyleType_ColorScheme();

    EAttribute getStyleType_NewLine();

    EAttribute getStyleType_Expandable();

    EAttribute getStyleType_ShowPicker();

    EAttribute getStyleType_HideItemLabel();

    EAttribute getStyleType_StyleError();

    EAttribute getStyleType_PrintOrientation();

    EAttribute getStyleType_PrintMarginTop();

    EAttribute getStyleType_PrintMarginBottom();

    EAttribute getStyleType_PrintMarginLeft();

    EAttribute getStyleType_PrintMarginRight();

    EAttribute getStyleType_PrintHeaderLeft();

    EAttribute getStyleType_PrintHeaderCenter();

    EAttribute getStyleType_PrintHeaderRight();

    EAttribute getStyleType_PrintFooterLeft();

    EAttribute getStyleType_PrintFooterCenter();

    EAttribute getStyleType_PrintFooterRight();

    EAttribute getStyleType_RowStriping();

    EAttribute getStyleType_RowHover();

    EAttribute getStyleType_RowBorders();

    EAttribute getStyleType_OrderColumnHilight();

    EAttribute getStyleType_Compact();

    EAttribute getStyleType_Wrap();

    EAttribute getStyleType_SelectableRows();

    /**
     * getFormRuleType_FormType and getFormType_RuleTypes are both references, so the link between
     * a rule and its form can be navigated from either side.
     */
    EClass getFormRuleType();

    EReference getFormRuleType_FormType();

    /**
     * A binding has both getBindingType_ParentBindingType and getBindingType_BindingTypes. It can
     * therefore reach the binding above it as well as those beneath it.
     */
    EClass getBindingType();

    EAttribute getBindingType_Path();

    EReference getBindingType_ControlType();

    EAttribute getBindingType_PathType();

    EReference getBindingType_ParentBindingType();

    EReference getBindingType_BindingTypes();

    EAttribute getBindingType_NodeType();

    EAttribute getBindingType_Typed();

    EAttribute getBindingType_Pattern();

    EReference getBindingType_TypeDefinition();

    EAttribute getBindingType_Relative();

    EAttribute getBindingType_AllowedValuesOpen();

    EAttribute getBindingType_SavedNodeTypeId();

    EAttribute getBindingType_TypedRequired();

    EClass getDocumentBindingType();

    EReference getDocumentBindingType_FormType();

    EReference getDocumentBindingType_DocumentType();

    EClass getControlType();

    EAttribute getControlType_Label();

    EAttribute getControlType_Hint();

    EAttribute getControlType_Help();

    EReference getControlType_ParentControlType();

    EReference getControlType_BindingType();

    EAttribute getControlType_DisplayType();

    EReference getControlType_Style();

    EAttribute getControlType_ExtId();

    EAttribute getControlType_Password();

    EAttribute getControlType_Hidelabel();

    EAttribute getControlType_Sensitive();

    EAttribute getControlType_ExcludeFromDocument();

    EAttribute getControlType_ValidationMsg();

    EReference getControlType_RuleType();

    EAttribute getControlType_NamePrefix();

    EAttribute getControlType_Custom();

    EAttribute getControlType_CustomId();

    EAttribute getControlType_Printable();

    EAttribute getControlType_Signable();

    EAttribute getControlType_MustSign();

    EAttribute getControlType_LockSigned();

    EAttribute getControlType_HideUnauthorized();

    EAttribute getControlType_EnabledForForms();

    EAttribute getControlType_EnabledForFlowForms();

    EAttribute getControlType_WetSignable();

    EAttribute getControlType_CustomDecorator();

    EAttribute getControlType_Placeholder();

    EAttribute getControlType_UseDefaultDecorator();

    EAttribute getControlType_Columns();

    EAttribute getControlType_AlternateText();

    EAttribute getControlType_Transient();

    EAttribute getControlType_PromptOnDelete();

    EAttribute getControlType_DeletePrompt();

    EClass getGroupControlType();

    EReference getGroupControlType_ControlTypes();

    EClass getSectionControlType();

    EClass getRepeatControlType();

    EClass getPanelControlType();

    EAttribute getPanelControlType_GridColumns();

    EClass getTableControlType();

    EReference getTableControlType_TableHeaderType();

    EClass getSwitchControlType();

    EReference getSwitchControlType_SwitchCaseTypes();

    EClass getSwitchCaseType();

    EReference getSwitchCaseType_SwitchControlType();

    EClass getSelectControlType();

    EReference getSelectControlType_SelectItemType();

    EAttribute getSelectControlType_CommentEnabled();

    EAttribute getSelectControlType_CommentRows();

    EAttribute getSelectControlType_OptionsUrl();

    EAttribute getSelectControlType_OptionValueBindPath();

    EAttribute getSelectControlType_OptionLabelBindPath();

    EAttribute getSelectControlType_OptionsSrcType();

    EClass getSelectItemType();

    EReference getSelectItemType_SelectControlType();

    EReference getSelectItemType_ContextBindingType();

    EReference getSelectItemType_LabelBindingType();

    EReference getSelectItemType_ValueBindingType();

    EAttribute getSelectItemType_Options();

    EClass getSelect1ControlType();

    EClass getInputControlType();

    EAttribute getInputControlType_MaxLength();

    EClass getRichTextareaControlType();

    EClass getSecretControlType();

    EClass getTextareaControlType();

    EAttribute getTextareaControlType_Rows();

    EClass getOutputControlType();

    EAttribute getOutputControlType_OutputValue();

    EClass getVideoControlType();

    EClass getImageControlType();

    EClass getLinkControlType();

    EAttribute getLinkControlType_NewWindow();

    EClass getRangeControlType();

    EAttribute getRangeControlType_Start();

    EAttribute getRangeControlType_End();

    EAttribute getRangeControlType_Step();

    EClass getUploadControlType();

    EAttribute getUploadControlType_MinFiles();

    EAttribute getUploadControlType_MaxFiles();

    EAttribute getUploadControlType_MaxSize();

    EAttribute getUploadControlType_MultipleDisabled();

    EAttribute getUploadControlType_ContentTypes();

    EAttribute getUploadControlType_Extensions();

    EAttribute getUploadControlType_AttachmentName();

    EClass getTriggerControlType();

    EClass getSubmitControlType();

    EAttribute getSubmitControlType_Action();

    EAttribute getSubmitControlType_Method();

    EAttribute getSubmitControlType_CheckValid();

    EClass getTableHeaderControlType();

    EClass getLabelControlType();

    EAttribute getLabelControlType_MaxLength();

    EAttribute getLabelControlType_Pattern();

    EClass getDateTimeControlType();

    EAttribute getDateTimeControlType_DateFormat();

    EAttribute getDateTimeControlType_TimeFormat();

    EClass getFormViewerControlType();

    EAttribute getFormViewerControlType_GeneratedFormUri();

    EClass getSignatureControlType();

    EClass getVirtualControlType();

    EReference getVirtualControlType_ControlType();

    EClass getPageBreakControlType();

    EAttribute getPageBreakControlType_PhoneBreak();

    EAttribute getPageBreakControlType_TabletBreak();

    EClass getColoredControl();

    EAttribute getColoredControl_ControlColor();

    EClass getComboBoxControlType();

    EAttribute getComboBoxControlType_OptionsUrl();

    EAttribute getComboBoxControlType_SingleValueOnly();

    EAttribute getComboBoxControlType_OptionsSrcType();

    EAttribute getComboBoxControlType_BindPath();

    EAttribute getComboBoxControlType_OptionsValueOnly();

    EClass getPasswordControlType();

    EAttribute getPasswordControlType_ShowPasswordStrength();

    /**
     * These accessors correspond to feature IDs 0, 1 and 2 declared at the top of this interface,
     * in the same order. Reordering one list without the other would pair a feature ID with the
     * wrong feature object.
     */
    EClass getPasswordPolicy();

    EAttribute getPasswordPolicy_Strength();

    EAttribute getPasswordPolicy_PolicyEnabled();

    EAttribute getPasswordPolicy_EffectiveFrom();

    /**
     * The EEnum getters appear in the same order as classifier IDs 39 to 48, starting with
     * TEXT_DISPLAY_TYPES.
     */
    EEnum getTextDisplayTypes();

    EEnum getContentDisplayTypes();

    EEnum getSelectDisplayTypes();

    EEnum getGroupDisplayTypes();

    EEnum getTriggerDisplayTypes();

    EEnum getFormWidth();

    EEnum getDateFormats();

    EEnum getControlColors();

    EEnum getPrintOrientations();

    EEnum getPasswordStrength();

    /**
     * Returns the factory for the classes described here, typed as FormTypeFactory so callers need
     * no cast from the plain EFactory.
     */
    FormTypeFactory getFormTypeFactory();

    /**
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each enum</li>
     * </ul>
     */
    interface Literals {
        /**
         * The Literals fields are initialized the first time the nested interface is used. Each
         * one reads eINSTANCE, so that first use also triggers the package init above. Each
         * constant holds the same object its getter returns, so comparing a feature with ==
         * against these constants gives the same answer as calling the getter.
         */
        EClass FORM_TYPE = eINSTANCE.getFormType();

        EAttribute FORM_TYPE__VERSION = eINSTANCE.getFormType_Version();

        EAttribute FORM_TYPE__OBVEFEN_VERSION = eINSTANCE.getFormType_ObvefenVersion();

        EReference FORM_TYPE__RULE_TYPES = eINSTANCE.getFormType_RuleTypes();

        EReference FORM_TYPE__ROOT_CONTROL_TYPE = eINSTANCE.getFormType_RootControlType();

        EReference FORM_TYPE__DEFAULT_FORM = eINSTANCE.getFormType_DefaultForm();

        EReference FORM_TYPE__STYLE = eINSTANCE.getFormType_Style();

        EReference FORM_TYPE__DOCUMENT_BINDING_TYPE = eINSTANCE.getFormType_DocumentBindingType();

        EReference FORM_TYPE__WRAPPER = eINSTANCE.getFormType_Wrapper();

        EReference FORM_TYPE__THEME = eINSTANCE.getFormType_Theme();

        EAttribute FORM_TYPE__VERTICAL = eINSTANCE.getFormType_Vertical();

        EAttribute FORM_TYPE__WIDTH = eINSTANCE.getFormType_Width();

        EAttribute FORM_TYPE__PRINTABLE = eINSTANCE.getFormType_Printable();

        EAttribute FORM_TYPE__SHOW_POWERED_BY = eINSTANCE.getFormType_ShowPoweredBy();

        EReference FORM_TYPE__REPLY_TO_CONTROL_TYPE = eINSTANCE.getFormType_ReplyToControlType();

        EAttribute FORM_TYPE__AUTO_RESPOND = eINSTANCE.getFormType_AutoRespond();

        EAttribute FORM_TYPE__SHOW_SAVE_SWITCH = eINSTANCE.getFormType_ShowSaveSwitch();

        EAttribute FORM_TYPE__CHALLENGE_REQUIRED = eINSTANCE.getFormType_ChallengeRequired();

        EAttribute FORM_TYPE__SAVE_PDF = eINSTANCE.getFormType_SavePdf();

        EAttribute FORM_TYPE__TASK_TEMPLATE = eINSTANCE.getFormType_TaskTemplate();

        EAttribute FORM_TYPE__SHOW_AUTH = eINSTANCE.getFormType_ShowAuth();

        EAttribute FORM_TYPE__SHOW_IN_TASK_LIST = eINSTANCE.getFormType_ShowInTaskList();

        EAttribute FORM_TYPE__SAVE_SNAPSHOT = eINSTANCE.getFormType_SaveSnapshot();

        EAttribute FORM_TYPE__TRACKING_ID = eINSTANCE.getFormType_TrackingId();

        EAttribute FORM_TYPE__READ_ONLY = eINSTANCE.getFormType_ReadOnly();

        EAttribute FORM_TYPE__TRACKING_URL = eINSTANCE.getFormType_TrackingUrl();

        EReference FORM_TYPE__PHONE_ROOT_CONTROL_TYPE = eINSTANCE.getFormType_PhoneRootControlType();

        EReference FORM_TYPE__TABLET_ROOT_CONTROL_TYPE = eINSTANCE.getFormType_TabletRootControlType();

        EAttribute FORM_TYPE__POSITION_INTERVAL = eINSTANCE.getFormType_PositionInterval();

        EAttribute FORM_TYPE__POSITION_PERIOD = eINSTANCE.getFormType_PositionPeriod();

        EAttribute FORM_TYPE__POSITION_TIMEOUT = eINSTANCE.getFormType_PositionTimeout();

        EAttribute FORM_TYPE__POSITION_ENHANCED = eINSTANCE.getFormType_PositionEnhanced();

        EAttribute FORM_TYPE__EXT_ID = eINSTANCE.getFormType_ExtId();

        EReference FORM_TYPE__LAST_PERSISTED_FORM_TYPE = eINSTANCE.getFormType_LastPersistedFormType();

        EAttribute FORM_TYPE__DECORATED = eINSTANCE.getFormType_Decorated();

        EAttribute FORM_TYPE__UPGRADE_REQUIRED = eINSTANCE.getFormType_UpgradeRequired();

        EAttribute FORM_TYPE__ENHANCED_ACCESSIBILITY = eINSTANCE.getFormType_EnhancedAccessibility();

        EAttribute FORM_TYPE__SAVE_PDF_NAME = eINSTANCE.getFormType_SavePdfName();

        EAttribute FORM_TYPE__SIGNATURE_PAD = eINSTANCE.getFormType_SignaturePad();

        /**
         * Literals constants are grouped by class in the same order as the getters above. When a
         * feature is added, keep the getter and its constant in matching positions.
         */
        EClass STYLE_TYPE = eINSTANCE.getStyleType();

        EAttribute STYLE_TYPE__WIDTH = eINSTANCE.getStyleType_Width();

        EAttribute STYLE_TYPE__HEIGHT = eINSTANCE.getStyleType_Height();

        EAttribute STYLE_TYPE__MARGIN = eINSTANCE.getStyleType_Margin();

        EAttribute STYLE_TYPE__PADDING = eINSTANCE.getStyleType_Padding();

        EAttribute STYLE_TYPE__CSS_CLASS = eINSTANCE.getStyleType_CssClass();

        EAttribute STYLE_TYPE__LABEL_WIDTH = eINSTANCE.getStyleType_LabelWidth();

        EAttribute STYLE_TYPE__CONTROL_WIDTH = eINSTANCE.getStyleType_ControlWidth();

        EAttribute STYLE_TYPE__ITEM_WIDTH = eINSTANCE.getStyleType_ItemWidth();

        EAttribute STYLE_TYPE__HORIZONTAL = eINSTANCE.getStyleType_Horizontal();

        EAttribute STYLE_TYPE__LABEL_BOLD = eINSTANCE.getStyleType_LabelBold();

        EAttribute STYLE_TYPE__LABEL_ITALIC = eINSTANCE.getStyleType_LabelItalic();

        EAttribute STYLE_TYPE__LABEL_SIZE = eINSTANCE.getStyleType_LabelSize();

        EAttribute STYLE_TYPE__LABEL_COLOR = eINSTANCE.getStyleType_LabelColor();

        EAttribute STYLE_TYPE__BORDER_COLOR = eINSTANCE.getStyleType_BorderColor();

        EAttribute STYLE_TYPE__BORDER_WIDTH = eINSTANCE.getStyleType_BorderWidth();

        EAttribute STYLE_TYPE__BORDER_STYLE = eINSTANCE.getStyleType_BorderStyle();

        EAttribute STYLE_TYPE__BACKGROUND_COLOR = eINSTANCE.getStyleType_BackgroundColor();

        EAttribute STYLE_TYPE__FONT_NAME = eINSTANCE.getStyleType_FontName();

        EAttribute STYLE_TYPE__FONT_SIZE = eINSTANCE.getStyleType_FontSize();

        EAttribute STYLE_TYPE__FONT_COLOR = eINSTANCE.getStyleType_FontColor();

        EAttribute STYLE_TYPE__ID = eINSTANCE.getStyleType_Id();

        EAttribute STYLE_TYPE__CENTER = eINSTANCE.getStyleType_Center();

        EAttribute STYLE_TYPE__PRINT_FONT = eINSTANCE.getStyleType_PrintFont();

        EAttribute STYLE_TYPE__COLOR_SCHEME = eINSTANCE.getStyleType_ColorScheme();

        EAttribute STYLE_TYPE__NEW_LINE = eINSTANCE.getStyleType_NewLine();

        EAttribute STYLE_TYPE__EXPANDABLE = eINSTANCE.getStyleType_Expandable();

        EAttribute STYLE_TYPE__SHOW_PICKER = eINSTANCE.getStyleType_ShowPicker();

        EAttribute STYLE_TYPE__HIDE_ITEM_LABEL = eINSTANCE.getStyleType_HideItemLabel();

        EAttribute STYLE_TYPE__STYLE_ERROR = eINSTANCE.getStyleType_StyleError();

        EAttribute STYLE_TYPE__PRINT_ORIENTATION = eINSTANCE.getStyleType_PrintOrientation();

        EAttribute STYLE_TYPE__PRINT_MARGIN_TOP = eINSTANCE.getStyleType_PrintMarginTop();

        EAttribute STYLE_TYPE__PRINT_MARGIN_BOTTOM = eINSTANCE.getStyleType_PrintMarginBottom();

        EAttribute STYLE_TYPE__PRINT_MARGIN_LEFT = eINSTANCE.getStyleType_PrintMarginLeft();

        EAttribute STYLE_TYPE__PRINT_MARGIN_RIGHT = eINSTANCE.getStyleType_PrintMarginRight();

        EAttribute STYLE_TYPE__PRINT_HEADER_LEFT = eINSTANCE.getStyleType_PrintHeaderLeft();

        EAttribute STYLE_TYPE__PRINT_HEADER_CENTER = eINSTANCE.getStyleType_PrintHeaderCenter();

        EAttribute STYLE_TYPE__PRINT_HEADER_RIGHT = eINSTANCE.getStyleType_PrintHeaderRight();

		/**
		 * The meta object literal for the '<em><b>Print Footer Left</b></em>' attribute feature.
		 */
		EAttribute STYLE_TYPE__PRINT_FOOTER_LEFT = eINSTANCE.getStyleType_PrintFooterLeft();

		/**
		 * The meta object literal for the '<em><b>Print Footer Center</b></em>' attribute feature.
		 */
		EAttribute STYLE_TYPE__PRINT_FOOTER_CENTER = eINSTANCE.getStyleType_PrintFooterCenter();

		/**
		 * The meta object literal for the '<em><b>Print Footer Right</b></em>' attribute feature.
		 */
		EAttribute STYLE_TYPE__PRINT_FOOTER_RIGHT = eINSTANCE.getStyleType_PrintFooterRight();

		/**
		 * The meta object literal for the '<em><b>Row Striping</b></em>' attribute feature.
		 */
		EAttribute STYLE_TYPE__ROW_STRIPING = eINSTANCE.getStyleType_RowStriping();

		/**
		 * The meta object literal for the '<em><b>Row Hover</b></em>' attribute feature.
		 */
		EAttribute STYLE_TYPE__ROW_HOVER = eINSTANCE.getStyleType_RowHover();

		/**
		 * The meta object literal for the '<em><b>Row Borders</b></em>' attribute feature.
		 */
		EAttribute STYLE_TYPE__ROW_BORDERS = eINSTANCE.getStyleType_RowBorders();

		/**
		 * The meta object literal for the '<em><b>Order Column Hilight</b></em>' attribute feature.
		 */
		EAttribute STYLE_TYPE__ORDER_COLUMN_HILIGHT = eINSTANCE.getStyleType_OrderColumnHilight();

		/**
		 * The meta object literal for the '<em><b>Compact</b></em>' attribute feature.
		 */
		EAttribute STYLE_TYPE__COMPACT = eINSTANCE.getStyleType_Compact();

		/**
		 * The meta object literal for the '<em><b>Wrap</b></em>' attribute feature.
		 */
		EAttribute STYLE_TYPE__WRAP = eINSTANCE.getStyleType_Wrap();

		/**
		 * The meta object literal for the '<em><b>Selectable Rows</b></em>' attribute feature.
		 */
		EAttribute STYLE_TYPE__SELECTABLE_ROWS = eINSTANCE.getStyleType_SelectableRows();

		/**
		 * The meta object literal for the '<em>Form Rule Type</em>' class.
		 */
		EClass FORM_RULE_TYPE = eINSTANCE.getFormRuleType();

		/**
		 * The meta object literal for the '<em><b>Form Type</b></em>' reference feature.
		 */
		EReference FORM_RULE_TYPE__FORM_TYPE = eINSTANCE.getFormRuleType_FormType();

		/**
		 * The meta object literal for the '<em>Binding Type</em>' class.
		 */
		EClass BINDING_TYPE = eINSTANCE.getBindingType();

		/**
		 * The meta object literal for the '<em><b>Path</b></em>' attribute feature.
		 */
		EAttribute BINDING_TYPE__PATH = eINSTANCE.getBindingType_Path();

		/**
		 * The meta object literal for the '<em><b>Control Type</b></em>' reference feature.
		 */
		EReference BINDING_TYPE__CONTROL_TYPE = eINSTANCE.getBindingType_ControlType();

		/**
		 * The meta object literal for the '<em><b>Path Type</b></em>' attribute feature.
		 */
		EAttribute BINDING_TYPE__PATH_TYPE = eINSTANCE.getBindingType_PathType();

		/**
		 * The meta object literal for the '<em><b>Parent Binding Type</b></em>' reference feature.
		 */
		EReference BINDING_TYPE__PARENT_BINDING_TYPE = eINSTANCE.getBindingType_ParentBindingType();

		/**
		 * The meta object literal for the '<em><b>Binding Types</b></em>' reference feature.
		 */
		EReference BINDING_TYPE__BINDING_TYPES = eINSTANCE.getBindingType_BindingTypes();

		/**
		 * The meta object literal for the '<em><b>Node Type</b></em>' attribute feature.
		 */
		EAttribute BINDING_TYPE__NODE_TYPE = eINSTANCE.getBindingType_NodeType();

		/**
		 * The meta object literal for the '<em><b>Typed</b></em>' attribute feature.
		 */
		EAttribute BINDING_TYPE__TYPED = eINSTANCE.getBindingType_Typed();

		/**
		 * The meta object literal for the '<em><b>Pattern</b></em>' attribute feature.
		 */
		EAttribute BINDING_TYPE__PATTERN = eINSTANCE.getBindingType_Pattern();

		/**
		 * The meta object literal for the '<em><b>Type Definition</b></em>' reference feature.
		 */
		EReference BINDING_TYPE__TYPE_DEFINITION = eINSTANCE.getBindingType_TypeDefinition();

		/**
		 * The meta object literal for the '<em><b>Relative</b></em>' attribute feature.
		 */
		EAttribute BINDING_TYPE__RELATIVE = eINSTANCE.getBindingType_Relative();

		/**
		 * The meta object literal for the '<em><b>Allowed Values Open</b></em>' attribute feature.
		 */
		EAttribute BINDING_TYPE__ALLOWED_VALUES_OPEN = eINSTANCE.getBindingType_AllowedValuesOpen();

		/**
		 * The meta object literal for the '<em><b>Saved Node Type Id</b></em>' attribute feature.
		 */
		EAttribute BINDING_TYPE__SAVED_NODE_TYPE_ID = eINSTANCE.getBindingType_SavedNodeTypeId();

		/**
		 * The meta object literal for the '<em><b>Typed Required</b></em>' attribute feature.
		 */
		EAttribute BINDING_TYPE__TYPED_REQUIRED = eINSTANCE.getBindingType_TypedRequired();

		/**
		 * The meta object literal for the '<em>Document Binding Type</em>' class.
		 */
		EClass DOCUMENT_BINDING_TYPE = eINSTANCE.getDocumentBindingType();

		/**
		 * The meta object literal for the '<em><b>Form Type</b></em>' reference feature.
		 */
		EReference DOCUMENT_BINDING_TYPE__FORM_TYPE = eINSTANCE.getDocumentBindingType_FormType();

		/**
		 * The meta object literal for the '<em><b>Document Type</b></em>' reference feature.
		 */
		EReference DOCUMENT_BINDING_TYPE__DOCUMENT_TYPE = eINSTANCE.getDocumentBindingType_DocumentType();

		/**
		 * The meta object literal for the '<em>Control Type</em>' class.
		 */
		EClass CONTROL_TYPE = eINSTANCE.getControlType();

		/**
		 * The meta object literal for the '<em><b>Label</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__LABEL = eINSTANCE.getControlType_Label();

		/**
		 * The meta object literal for the '<em><b>Hint</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__HINT = eINSTANCE.getControlType_Hint();

		/**
		 * The meta object literal for the '<em><b>Help</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__HELP = eINSTANCE.getControlType_Help();

		/**
		 * The meta object literal for the '<em><b>Parent Control Type</b></em>' reference feature.
		 */
		EReference CONTROL_TYPE__PARENT_CONTROL_TYPE = eINSTANCE.getControlType_ParentControlType();

		/**
		 * The meta object literal for the '<em><b>Binding Type</b></em>' reference feature.
		 */
		EReference CONTROL_TYPE__BINDING_TYPE = eINSTANCE.getControlType_BindingType();

		/**
		 * The meta object literal for the '<em><b>Display Type</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__DISPLAY_TYPE = eINSTANCE.getControlType_DisplayType();

		/**
		 * The meta object literal for the '<em><b>Style</b></em>' reference feature.
		 */
		EReference CONTROL_TYPE__STYLE = eINSTANCE.getControlType_Style();

		/**
		 * The meta object literal for the '<em><b>Ext Id</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__EXT_ID = eINSTANCE.getControlType_ExtId();

		/**
		 * The meta object literal for the '<em><b>Password</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__PASSWORD = eINSTANCE.getControlType_Password();

		/**
		 * The meta object literal for the '<em><b>Hidelabel</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__HIDELABEL = eINSTANCE.getControlType_Hidelabel();

		/**
		 * The meta object literal for the '<em><b>Sensitive</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__SENSITIVE = eINSTANCE.getControlType_Sensitive();

		/**
		 * The meta object literal for the '<em><b>Exclude From Document</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT = eINSTANCE.getControlType_ExcludeFromDocument();

		/**
		 * The meta object literal for the '<em><b>Validation Msg</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__VALIDATION_MSG = eINSTANCE.getControlType_ValidationMsg();

		/**
		 * The meta object literal for the '<em><b>Rule Type</b></em>' reference feature.
		 */
		EReference CONTROL_TYPE__RULE_TYPE = eINSTANCE.getControlType_RuleType();

		/**
		 * The meta object literal for the '<em><b>Name Prefix</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__NAME_PREFIX = eINSTANCE.getControlType_NamePrefix();

		/**
		 * The meta object literal for the '<em><b>Custom</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__CUSTOM = eINSTANCE.getControlType_Custom();

		/**
		 * The meta object literal for the '<em><b>Custom Id</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__CUSTOM_ID = eINSTANCE.getControlType_CustomId();

		/**
		 * The meta object literal for the '<em><b>Printable</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__PRINTABLE = eINSTANCE.getControlType_Printable();

		/**
		 * The meta object literal for the '<em><b>Signable</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__SIGNABLE = eINSTANCE.getControlType_Signable();

		/**
		 * The meta object literal for the '<em><b>Must Sign</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__MUST_SIGN = eINSTANCE.getControlType_MustSign();

		/**
		 * The meta object literal for the '<em><b>Lock Signed</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__LOCK_SIGNED = eINSTANCE.getControlType_LockSigned();

		/**
		 * The meta object literal for the '<em><b>Hide Unauthorized</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__HIDE_UNAUTHORIZED = eINSTANCE.getControlType_HideUnauthorized();

		/**
		 * The meta object literal for the '<em><b>Enabled For Forms</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__ENABLED_FOR_FORMS = eINSTANCE.getControlType_EnabledForForms();

		/**
		 * The meta object literal for the '<em><b>Enabled For Flow Forms</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS = eINSTANCE.getControlType_EnabledForFlowForms();

		/**
		 * The meta object literal for the '<em><b>Wet Signable</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__WET_SIGNABLE = eINSTANCE.getControlType_WetSignable();

		/**
		 * The meta object literal for the '<em><b>Custom Decorator</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__CUSTOM_DECORATOR = eINSTANCE.getControlType_CustomDecorator();

		/**
		 * The meta object literal for the '<em><b>Placeholder</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__PLACEHOLDER = eINSTANCE.getControlType_Placeholder();

		/**
		 * The meta object literal for the '<em><b>Use Default Decorator</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__USE_DEFAULT_DECORATOR = eINSTANCE.getControlType_UseDefaultDecorator();

		/**
		 * The meta object literal for the '<em><b>Columns</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__COLUMNS = eINSTANCE.getControlType_Columns();

		/**
		 * The meta object literal for the '<em><b>Alternate Text</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__ALTERNATE_TEXT = eINSTANCE.getControlType_AlternateText();

		/**
		 * The meta object literal for the '<em><b>Transient</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__TRANSIENT = eINSTANCE.getControlType_Transient();

		/**
		 * The meta object literal for the '<em><b>Prompt On Delete</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__PROMPT_ON_DELETE = eINSTANCE.getControlType_PromptOnDelete();

		/**
		 * The meta object literal for the '<em><b>Delete Prompt</b></em>' attribute feature.
		 */
		EAttribute CONTROL_TYPE__DELETE_PROMPT = eINSTANCE.getControlType_DeletePrompt();

		/**
		 * The meta object literal for the '<em>Group Control Type</em>' class.
		 */
		EClass GROUP_CONTROL_TYPE = eINSTANCE.getGroupControlType();

		/**
		 * The meta object literal for the '<em><b>Control Types</b></em>' reference feature.
		 */
		EReference GROUP_CONTROL_TYPE__CONTROL_TYPES = eINSTANCE.getGroupControlType_ControlTypes();

		/**
		 * The meta object literal for the '<em>Section Control Type</em>' class.
		 */
		EClass SECTION_CONTROL_TYPE = eINSTANCE.getSectionControlType();

		/**
		 * The meta object literal for the '<em>Repeat Control Type</em>' class.
		 */
		EClass REPEAT_CONTROL_TYPE = eINSTANCE.getRepeatControlType();

		/**
		 * The meta object literal for the '<em>Panel Control Type</em>' class.
		 */
		EClass PANEL_CONTROL_TYPE = eINSTANCE.getPanelControlType();

		/**
		 * The meta object literal for the '<em><b>Grid Columns</b></em>' attribute feature.
		 */
		EAttribute PANEL_CONTROL_TYPE__GRID_COLUMNS = eINSTANCE.getPanelControlType_GridColumns();

		/**
		 * The meta object literal for the '<em>Table Control Type</em>' class.
		 */
		EClass TABLE_CONTROL_TYPE = eINSTANCE.getTableControlType();

		/**
		 * The meta object literal for the '<em><b>Table Header Type</b></em>' reference feature.
		 */
		EReference TABLE_CONTROL_TYPE__TABLE_HEADER_TYPE = eINSTANCE.getTableControlType_TableHeaderType();

		/**
		 * The meta object literal for the '<em>Switch Control Type</em>' class.
		 */
		EClass SWITCH_CONTROL_TYPE = eINSTANCE.getSwitchControlType();

		/**
		 * The meta object literal for the '<em><b>Switch Case Types</b></em>' reference feature.
		 */
		EReference SWITCH_CONTROL_TYPE__SWITCH_CASE_TYPES = eINSTANCE.getSwitchControlType_SwitchCaseTypes();

		/**
		 * The meta object literal for the '<em>Switch Case Type</em>' class.
		 */
		EClass SWITCH_CASE_TYPE = eINSTANCE.getSwitchCaseType();

		/**
		 * The meta object literal for the '<em><b>Switch Control Type</b></em>' reference feature.
		 */
		EReference SWITCH_CASE_TYPE__SWITCH_CONTROL_TYPE = eINSTANCE.getSwitchCaseType_SwitchControlType();

		/**
		 * The meta object literal for the '<em>Select Control Type</em>' class.
		 */
		EClass SELECT_CONTROL_TYPE = eINSTANCE.getSelectControlType();

		/**
		 * The meta object literal for the '<em><b>Select Item Type</b></em>' reference feature.
		 */
		EReference SELECT_CONTROL_TYPE__SELECT_ITEM_TYPE = eINSTANCE.getSelectControlType_SelectItemType();

		/**
		 * The meta object literal for the '<em><b>Comment Enabled</b></em>' attribute feature.
		 */
		EAttribute SELECT_CONTROL_TYPE__COMMENT_ENABLED = eINSTANCE.getSelectControlType_CommentEnabled();

		/**
		 * The meta object literal for the '<em><b>Comment Rows</b></em>' attribute feature.
		 */
		EAttribute SELECT_CONTROL_TYPE__COMMENT_ROWS = eINSTANCE.getSelectControlType_CommentRows();

		/**
		 * The meta object literal for the '<em><b>Options Url</b></em>' attribute feature.
		 */
		EAttribute SELECT_CONTROL_TYPE__OPTIONS_URL = eINSTANCE.getSelectControlType_OptionsUrl();

		/**
		 * The meta object literal for the '<em><b>Option Value Bind Path</b></em>' attribute feature.
		 */
		EAttribute SELECT_CONTROL_TYPE__OPTION_VALUE_BIND_PATH = eINSTANCE.getSelectControlType_OptionValueBindPath();

		/**
		 * The meta object literal for the '<em><b>Option Label Bind Path</b></em>' attribute feature.
		 */
		EAttribute SELECT_CONTROL_TYPE__OPTION_LABEL_BIND_PATH = eINSTANCE.getSelectControlType_OptionLabelBindPath();

		/**
		 * The meta object literal for the '<em><b>Options Src Type</b></em>' attribute feature.
		 */
		EAttribute SELECT_CONTROL_TYPE__OPTIONS_SRC_TYPE = eINSTANCE.getSelectControlType_OptionsSrcType();

		/**
		 * The meta object literal for the '<em>Select Item Type</em>' class.
		 */
		EClass SELECT_ITEM_TYPE = eINSTANCE.getSelectItemType();

		/**
		 * The meta object literal for the '<em><b>Select Control Type</b></em>' reference feature.
		 */
		EReference SELECT_ITEM_TYPE__SELECT_CONTROL_TYPE = eINSTANCE.getSelectItemType_SelectControlType();

		/**
		 * The meta object literal for the '<em><b>Context Binding Type</b></em>' reference feature.
		 */
		EReference SELECT_ITEM_TYPE__CONTEXT_BINDING_TYPE = eINSTANCE.getSelectItemType_ContextBindingType();

		/**
		 * The meta object literal for the '<em><b>Label Binding Type</b></em>' reference feature.
		 */
		EReference SELECT_ITEM_TYPE__LABEL_BINDING_TYPE = eINSTANCE.getSelectItemType_LabelBindingType();

		/**
		 * The meta object literal for the '<em><b>Value Binding Type</b></em>' reference feature.
		 */
		EReference SELECT_ITEM_TYPE__VALUE_BINDING_TYPE = eINSTANCE.getSelectItemType_ValueBindingType();

		/**
		 * The meta object literal for the '<em><b>Options</b></em>' attribute feature.
		 */
		EAttribute SELECT_ITEM_TYPE__OPTIONS = eINSTANCE.getSelectItemType_Options();

		/**
		 * The meta object literal for the '<em>Select1 Control Type</em>' class.
		 */
		EClass SELECT1_CONTROL_TYPE = eINSTANCE.getSelect1ControlType();

		/**
		 * The meta object literal for the '<em>Input Control Type</em>' class.
		 */
		EClass INPUT_CONTROL_TYPE = eINSTANCE.getInputControlType();

		/**
		 * The meta object literal for the '<em><b>Max Length</b></em>' attribute feature.
		 */
		EAttribute INPUT_CONTROL_TYPE__MAX_LENGTH = eINSTANCE.getInputControlType_MaxLength();

		/**
		 * The meta object literal for the '<em>Rich Textarea Control Type</em>' class.
		 */
		EClass RICH_TEXTAREA_CONTROL_TYPE = eINSTANCE.getRichTextareaControlType();

		/**
		 * The meta object literal for the '<em>Secret Control Type</em>' class.
		 */
		EClass SECRET_CONTROL_TYPE = eINSTANCE.getSecretControlType();

		/**
		 * The meta object literal for the '<em>Textarea Control Type</em>' class.
		 */
		EClass TEXTAREA_CONTROL_TYPE = eINSTANCE.getTextareaControlType();

		/**
		 * The meta object literal for the '<em><b>Rows</b></em>' attribute feature.
		 */
		EAttribute TEXTAREA_CONTROL_TYPE__ROWS = eINSTANCE.getTextareaControlType_Rows();

		/**
		 * The meta object literal for the '<em>Output Control Type</em>' class.
		 */
		EClass OUTPUT_CONTROL_TYPE = eINSTANCE.getOutputControlType();

		/**
		 * The meta object literal for the '<em><b>Output Value</b></em>' attribute feature.
		 */
		EAttribute OUTPUT_CONTROL_TYPE__OUTPUT_VALUE = eINSTANCE.getOutputControlType_OutputValue();

		/**
		 * The meta object literal for the '<em>Video Control Type</em>' class.
		 */
		EClass VIDEO_CONTROL_TYPE = eINSTANCE.getVideoControlType();

		/**
		 * The meta object literal for the '<em>Image Control Type</em>' class.
		 */
		EClass IMAGE_CONTROL_TYPE = eINSTANCE.getImageControlType();

		/**
		 * The meta object literal for the '<em>Link Control Type</em>' class.
		 */
		EClass LINK_CONTROL_TYPE = eINSTANCE.getLinkControlType();

		/**
		 * The meta object literal for the '<em><b>New Window</b></em>' attribute feature.
		 */
		EAttribute LINK_CONTROL_TYPE__NEW_WINDOW = eINSTANCE.getLinkControlType_NewWindow();

		/**
		 * The meta object literal for the '<em>Range Control Type</em>' class.
		 */
		EClass RANGE_CONTROL_TYPE = eINSTANCE.getRangeControlType();

		/**
		 * The meta object literal for the '<em><b>Start</b></em>' attribute feature.
		 */
		EAttribute RANGE_CONTROL_TYPE__START = eINSTANCE.getRangeControlType_Start();

		/**
		 * The meta object literal for the '<em><b>End</b></em>' attribute feature.
		 */
		EAttribute RANGE_CONTROL_TYPE__END = eINSTANCE.getRangeControlType_End();

		/**
		 * The meta object literal for the '<em><b>Step</b></em>' attribute feature.
		 */
		EAttribute RANGE_CONTROL_TYPE__STEP = eINSTANCE.getRangeControlType_Step();

		/**
		 * The meta object literal for the '<em>Upload Control Type</em>' class.
		 */
		EClass UPLOAD_CONTROL_TYPE = eINSTANCE.getUploadControlType();

		/**
		 * The meta object literal for the '<em><b>Min Files</b></em>' attribute feature.
		 */
		EAttribute UPLOAD_CONTROL_TYPE__MIN_FILES = eINSTANCE.getUploadControlType_MinFiles();

		/**
		 * The meta object literal for the '<em><b>Max Files</b></em>' attribute feature.
		 */
		EAttribute UPLOAD_CONTROL_TYPE__MAX_FILES = eINSTANCE.getUploadControlType_MaxFiles();

		/**
		 * The meta object literal for the '<em><b>Max Size</b></em>' attribute feature.
		 */
		EAttribute UPLOAD_CONTROL_TYPE__MAX_SIZE = eINSTANCE.getUploadControlType_MaxSize();

		/**
		 * The meta object literal for the '<em><b>Multiple Disabled</b></em>' attribute feature.
		 */
		EAttribute UPLOAD_CONTROL_TYPE__MULTIPLE_DISABLED = eINSTANCE.getUploadControlType_MultipleDisabled();

		/**
		 * The meta object literal for the '<em><b>Content Types</b></em>' attribute feature.
		 */
		EAttribute UPLOAD_CONTROL_TYPE__CONTENT_TYPES = eINSTANCE.getUploadControlType_ContentTypes();

		/**
		 * The meta object literal for the '<em><b>Extensions</b></em>' attribute feature.
		 */
		EAttribute UPLOAD_CONTROL_TYPE__EXTENSIONS = eINSTANCE.getUploadControlType_Extensions();

		/**
		 * The meta object literal for the '<em><b>Attachment Name</b></em>' attribute feature.
		 */
		EAttribute UPLOAD_CONTROL_TYPE__ATTACHMENT_NAME = eINSTANCE.getUploadControlType_AttachmentName();

		/**
		 * The meta object literal for the '<em>Trigger Control Type</em>' class.
		 */
		EClass TRIGGER_CONTROL_TYPE = eINSTANCE.getTriggerControlType();

		/**
		 * The meta object literal for the '<em>Submit Control Type</em>' class.
		 */
		EClass SUBMIT_CONTROL_TYPE = eINSTANCE.getSubmitControlType();

		/**
		 * The meta object literal for the '<em><b>Action</b></em>' attribute feature.
		 */
		EAttribute SUBMIT_CONTROL_TYPE__ACTION = eINSTANCE.getSubmitControlType_Action();

		/**
		 * The meta object literal for the '<em><b>Method</b></em>' attribute feature.
		 */
		EAttribute SUBMIT_CONTROL_TYPE__METHOD = eINSTANCE.getSubmitControlType_Method();

		/**
		 * The meta object literal for the '<em><b>Check Valid</b></em>' attribute feature.
		 */
		EAttribute SUBMIT_CONTROL_TYPE__CHECK_VALID = eINSTANCE.getSubmitControlType_CheckValid();

		/**
		 * The meta object literal for the '<em>Table Header Control Type</em>' class.
		 */
		EClass TABLE_HEADER_CONTROL_TYPE = eINSTANCE.getTableHeaderControlType();

		/**
		 * The meta object literal for the '<em>Label Control Type</em>' class.
		 */
		EClass LABEL_CONTROL_TYPE = eINSTANCE.getLabelControlType();

		/**
		 * The meta object literal for the '<em><b>Max Length</b></em>' attribute feature.
		 */
		EAttribute LABEL_CONTROL_TYPE__MAX_LENGTH = eINSTANCE.getLabelControlType_MaxLength();

		/**
		 * The meta object literal for the '<em><b>Pattern</b></em>' attribute feature.
		 */
		EAttribute LABEL_CONTROL_TYPE__PATTERN = eINSTANCE.getLabelControlType_Pattern();

		/**
		 * The meta object literal for the '<em>Date Time Control Type</em>' class.
		 */
		EClass DATE_TIME_CONTROL_TYPE = eINSTANCE.getDateTimeControlType();

		/**
		 * The meta object literal for the '<em><b>Date Format</b></em>' attribute feature.
		 */
		EAttribute DATE_TIME_CONTROL_TYPE__DATE_FORMAT = eINSTANCE.getDateTimeControlType_DateFormat();

		/**
		 * The meta object literal for the '<em><b>Time Format</b></em>' attribute feature.
		 */
		EAttribute DATE_TIME_CONTROL_TYPE__TIME_FORMAT = eINSTANCE.getDateTimeControlType_TimeFormat();

		/**
		 * The meta object literal for the '<em>Form Viewer Control Type</em>' class.
		 */
		EClass FORM_VIEWER_CONTROL_TYPE = eINSTANCE.getFormViewerControlType();

		/**
		 * The meta object literal for the '<em><b>Generated Form Uri</b></em>' attribute feature.
		 */
		EAttribute FORM_VIEWER_CONTROL_TYPE__GENERATED_FORM_URI = eINSTANCE.getFormViewerControlType_GeneratedFormUri();

		/**
		 * The meta object literal for the '<em>Signature Control Type</em>' class.
		 */
		EClass SIGNATURE_CONTROL_TYPE = eINSTANCE.getSignatureControlType();

		/**
		 * The meta object literal for the '<em>Virtual Control Type</em>' class.
		 */
		EClass VIRTUAL_CONTROL_TYPE = eINSTANCE.getVirtualControlType();

		/**
		 * The meta object literal for the '<em><b>Control Type</b></em>' reference feature.
		 */
		EReference VIRTUAL_CONTROL_TYPE__CONTROL_TYPE = eINSTANCE.getVirtualControlType_ControlType();

		/**
		 * The meta object literal for the '<em>Page Break Control Type</em>' class.
		 */
		EClass PAGE_BREAK_CONTROL_TYPE = eINSTANCE.getPageBreakControlType();

		/**
		 * The meta object literal for the '<em><b>Phone Break</b></em>' attribute feature.
		 */
		EAttribute PAGE_BREAK_CONTROL_TYPE__PHONE_BREAK = eINSTANCE.getPageBreakControlType_PhoneBreak();

		/**
		 * The meta object literal for the '<em><b>Tablet Break</b></em>' attribute feature.
		 */
		EAttribute PAGE_BREAK_CONTROL_TYPE__TABLET_BREAK = eINSTANCE.getPageBreakControlType_TabletBreak();

		/**
		 * The meta object literal for the '<em>Colored Control</em>' class.
		 */
		EClass COLORED_CONTROL = eINSTANCE.getColoredControl();

		/**
		 * The meta object literal for the '<em><b>Control Color</b></em>' attribute feature.
		 */
		EAttribute COLORED_CONTROL__CONTROL_COLOR = eINSTANCE.getColoredControl_ControlColor();

		/**
		 * The meta object literal for the '<em>Combo Box Control Type</em>' class.
		 */
		EClass COMBO_BOX_CONTROL_TYPE = eINSTANCE.getComboBoxControlType();

		/**
		 * The meta object literal for the '<em><b>Options Url</b></em>' attribute feature.
		 */
		EAttribute COMBO_BOX_CONTROL_TYPE__OPTIONS_URL = eINSTANCE.getComboBoxControlType_OptionsUrl();

		/**
		 * The meta object literal for the '<em><b>Single Value Only</b></em>' attribute feature.
		 */
		EAttribute COMBO_BOX_CONTROL_TYPE__SINGLE_VALUE_ONLY = eINSTANCE.getComboBoxControlType_SingleValueOnly();

		/**
		 * The meta object literal for the '<em><b>Options Src Type</b></em>' attribute feature.
		 */
		EAttribute COMBO_BOX_CONTROL_TYPE__OPTIONS_SRC_TYPE = eINSTANCE.getComboBoxControlType_OptionsSrcType();

		/**
		 * The meta object literal for the '<em><b>Bind Path</b></em>' attribute feature.
		 */
		EAttribute COMBO_BOX_CONTROL_TYPE__BIND_PATH = eINSTANCE.getComboBoxControlType_BindPath();

		/**
		 * The meta object literal for the '<em><b>Options Value Only</b></em>' attribute feature.
		 */
		EAttribute COMBO_BOX_CONTROL_TYPE__OPTIONS_VALUE_ONLY = eINSTANCE.getComboBoxControlType_OptionsValueOnly();

		/**
		 * The meta object literal for the '<em>Password Control Type</em>' class.
		 */
		EClass PASSWORD_CONTROL_TYPE = eINSTANCE.getPasswordControlType();

		/**
		 * The meta object literal for the '<em><b>Show Password Strength</b></em>' attribute feature.
		 */
		EAttribute PASSWORD_CONTROL_TYPE__SHOW_PASSWORD_STRENGTH = eINSTANCE.getPasswordControlType_ShowPasswordStrength();

		/**
		 * The meta object literal for the '<em>Password Policy</em>' class.
		 */
		EClass PASSWORD_POLICY = eINSTANCE.getPasswordPolicy();

		/**
		 * The meta object literal for the '<em><b>Strength</b></em>' attribute feature.
		 */
		EAttribute PASSWORD_POLICY__STRENGTH = eINSTANCE.getPasswordPolicy_Strength();

		/**
		 * The meta object literal for the '<em><b>Policy Enabled</b></em>' attribute feature.
		 */
		EAttribute PASSWORD_POLICY__POLICY_ENABLED = eINSTANCE.getPasswordPolicy_PolicyEnabled();

		/**
		 * The meta object literal for the '<em><b>Effective From</b></em>' attribute feature.
		 */
		EAttribute PASSWORD_POLICY__EFFECTIVE_FROM = eINSTANCE.getPasswordPolicy_EffectiveFrom();

		/**
		 * The meta object literal for the '<em>Text Display Types</em>' enum.
		 */

		EEnum TEXT_DISPLAY_TYPES = eINSTANCE.getTextDisplayTypes();

		/**
		 * The meta object literal for the '<em>Content Display Types</em>' enum.
		 */

		EEnum CONTENT_DISPLAY_TYPES = eINSTANCE.getContentDisplayTypes();

		/**
		 * The meta object literal for the '<em>Select Display Types</em>' enum.
		 */

		EEnum SELECT_DISPLAY_TYPES = eINSTANCE.getSelectDisplayTypes();

		/**
		 * The meta object literal for the '<em>Group Display Types</em>' enum.
		 */

		EEnum GROUP_DISPLAY_TYPES = eINSTANCE.getGroupDisplayTypes();

		/**
		 * The meta object literal for the '<em>Trigger Display Types</em>' enum.
		 */

		EEnum TRIGGER_DISPLAY_TYPES = eINSTANCE.getTriggerDisplayTypes();

		/**
		 * The meta object literal for the '<em>Form Width</em>' enum.
		 */

		EEnum FORM_WIDTH = eINSTANCE.getFormWidth();

		/**
		 * The meta object literal for the '<em>Date Formats</em>' enum.
		 */

		EEnum DATE_FORMATS = eINSTANCE.getDateFormats();

		/**
		 * The meta object literal for the '<em>Control Colors</em>' enum.
		 */

		EEnum CONTROL_COLORS = eINSTANCE.getControlColors();

		/**
		 * The meta object literal for the '<em>Print Orientations</em>' enum.
		 */

		EEnum PRINT_ORIENTATIONS = eINSTANCE.getPrintOrientations();

		/**
		 * The meta object literal for the '<em>Password Strength</em>' enum.
		 */

		EEnum PASSWORD_STRENGTH = eINSTANCE.getPasswordStrength();
    }
}
