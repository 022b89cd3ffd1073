package com.galranex.util;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Shared string keys, numeric codes and patterns. Most values are request parameter or feature
 * names matched elsewhere, so changing a value breaks those lookups.
 */
public class Constants {
    /*
     * Schema Path
     */
    public static final String ATTRIBUTE_NAME_PREFIX = "@";
    public static final String XPATH_SEPARATOR = "/";
    /** XPath context node '.'.*/
    public static final String XPATH_CONTEXT_NODE = ".";

	/*
	 * Form & FormType
	 */
    /**
     * Binding type of an Instance.
     */
    public static final String INSTANCE_BINDING_TYPE = "InstanceBindingType";
    /**
     * Binding type of a Type.
     */
    public static final String TYPE_BINDING_TYPE = "TypeBindingType";
    /**
     * Document type element name.
     */
	public static final String DOCUMENT = "Document";
	/**
	 * Root element child feature name, also document child feature name.
	 */
	public static final String ROOTELEMENT = "rootElement";
	/**
	 * Element type child attributes feature name.<br>
	 * Reference
	 */
	public static final String ATTRIBUTES_EREFERENCENAME = "attributes";
	/**
	 * Element type child particles feature name.<br>
	 * Reference
	 */
	public static final String CHILD_ELEMENTS_REFERENCENAME = "childElements";
	/**
	 * Simple element type value feature name.<br>
	 * Reference list
	 */
	public static final String VALUES_EREFERENCENAME = "values";
	/**
	 * Attribute name feature name.
	 */
	public static final String NAME_EATTRIBUTENAME = "@name";
	/**
	 * Simple element value feature name.
	 */
	public static final String VALUE_EATTRIBUTENAME = "@value";
	/**
	 * Document type type description string.
	 */
	public static final String DOCUMENT_TYPE = "*";
	// form type model path
	/**
	 * Feature name of type of root element.<br>
	 * Reference.
	 */
	public static final String ROOTELEMENT_TYPE = "rootElementType";
	/**
	 * Particle feature name of model group type.<br>
	 * Reference.
	 */
	public static final String MODELGROUPTYPE_EREFERENCENAME = "modelGroupType";
	/**
	 * Element type attribute types feature name.<br>
	 * Reference list
	 */
	public static final String ATTRIBUTETYPES_EREFERENCENAME = "attributeTypes";

	/**
	 * Element type particle types feature name.<br>
	 * Reference list
	 */
	public static final String PARTICLETYPES_EREFERENCENAME = "particleTypes";
	/**
	 * Value type attribute value type feature name.
	 */
	public static final String VALUETYPE_EREFERENCENAME = "valueType";
	/**
	 * Type name feature name.
	 */
	public static final String NAMETYPE_EATTRIBUTENAME = "@name";
	/**
	 * Type id feature name.
	 */
	public static final String IDTYPE_EATTRIBUTENAME = "@id";

	/**
	 * Simple value type allowed values feature name.
	 */
	public static final String ALLOWEDVALUESTYPE_EATTRIBUTENAME = "@allowedValues";
	/**
	 * AbstractValueType allowed labels feature name.
	 */
	public static final String ALLOWEDLABELSTYPE_EATTRIBUTENAME = "@allowedLabels";

	/**
	 * Expression string referencing a type id.
	 */
	public static final String EIDTYPE_FUNCTION = "functions:eid(@type)";

	// error codes
	/**
	 * no error
	 */
	public static final int NO_ERROR = 0;
	/**
	 * <br/>
	 * errors loading or parsing .obvefen files (.xml or .obvefen)
	 */
	public static final int LOAD_ERROR = 1;
	/**
	 * errors loading or parsing a schema (.xsd) file
	 */
	public static final int INVALID_ERROR = 2;
	/**
	 * <br/>
	 * errors loading or parsing .xsd files (.xsd)
	 */
	public static final int XSD_LOAD_ERROR = 3;

	/**
	 * warning
	 */
	public static final int WARNING = 256;
	
	/**
	 * xml validation error 
	 */
	public static final int VALIDATION_WARNING = WARNING + 1;

	/**
	 * Extra header on the servlet response before sending back the form data servlet
	 * response. 
	 */
	public static final String RESPONSE_NAMESPACE_HEADER = "X-NAMESPACE";

	/**
	 * Regular expression to extract the target uri for use in dynamic custom forms 
	 */
	public static final Pattern uriPattern = Pattern.compile("\\{(([^\\|\\}]*)\\|)?([a-zA-Z0-9_\\.]+)(=([^\\}]*))?\\}");
	public static final Pattern template_p1 = Pattern.compile("\\{(([^\\|\\}]*)\\|)?(([^:\\}]*)|([^:=\\}]*=[^\\}]*))\\}");
	/**
	 * The outer star lets this match an empty string, and the groups keep only the last
	 * repetition. A value runs up to the next '!'. Unlike uriPattern, names may contain '$'. For
	 * "a.b=x!y", the first match gives name "a.b" and value "x".
	 */
	public static final Pattern template_p2 = Pattern.compile("(([a-zA-Z0-9_\\.\\$]+)(=([^!]*))?)*");
	
	public static final String FORMTYPE_ID_PARAM = "typeId";

	public static final String FORM_ID_PARAM = "form";

	/**
	 * Same parameter name as FORMTYPE_ID_PARAM, so form and flow type ids are read from one
	 * "typeId" parameter.
	 */
	public static final String FLOWTYPE_ID_PARAM = FORMTYPE_ID_PARAM;

	public static final String FLOW_ID_PARAM = "flowId";
	
	/**
	 * Same value as ConfigurationAdapter.EMBED_URL_PARAMETER.
	 */
	public static final String EMBED_PARAM = "embed";
	
	public static final String DATA_PARAM = "_data";
	
	public static final String EXTID_PARAM = "_extId";
	
	/**
	 * Type of submission that obvefen performed for the document being embedded
	 * in the body.
	 */
	public static final String SUBMISSION_PARAM = "_submission";

	/**
	 * Form ID of the document being embedded in the body.
	 */
	public static final String SUBMISSION_FORMID_PARAM = "_fid";

	/**
	 * override flag added to the close iframe msg.
	 */
	public static final String OVERRIDE_PARAM = "_override";


	/** param used to conditionally dispose flow activity*/
	public static final String DISPOSE_PARAM = "dispose";

	
	/** param used to localize form/flow metadata*/
	public static final String LOCALE_PARAM = "locale";

	/** name of the automatic (logged in) user */
	public static final String AUTOMATIC = "AUTOMATIC";

	/** 
	 * original URL before logging in and being redirected back to forms/flow */
	public static final String REFERRER_URL_PARAM = "_referrer_url";
	
	/** 
	 * HTML IFrame ID of parent window */
	public static final String IFRAME_ID_PARAM = "_iframe_id";

	/** 
	 * Activity ID</br>
	 * Contained in the logged in URL to indicate the activity that the 
	 * user came from. */
	public static final String CURRENT_ACTIVITY_ID_PARAM = "_cur_activity_id";

	public static final String BROWSER_OK_PARAM = "browserok";

	public static final String SPACE_PARAM = "space";
	
	// special instance creation request param values.

	/** active/current editing form id */
	public static final String FORM_CURRENT_EDITING = "current.editing";

	/** dynamically generated custom roles */
	public static final String FORM_CUSTOM_ROLES = "customRoles";

	/** active/current insertion form id */
	public static final String FORM_CURRENT_INSERTION = "current.insertion";
	
	/** when applied as a form param - task id */
	public static final String TASK_ID = "task.id";
	/** when applied as a form param - task description */
	public static final String TASK_DESCRIPTION = "task.description";
	/** when applied as a form param - task summary */
	public static final String TASK_SUMMARY = "task.summary";

	/** control name used to send the selected table ID to the form 
	 * from quick view. */
	public static final String QUICK_VIEW_CONTROL = "quick.control";

	/** Cross-site request forgery (CSRF) security key */
	public static final String CSRF_SECRET_KEY="csrf_secret_key";
	
	/** Default url for link schema tag. */
	public static String LINK_DEFAULT_VALUE = "http://www.vendor.example";
	
	/** Default value for msg schema tag. */
	public static final String MSG_DEFAULT_VALUE = "Message";

   /**
    * Target namespace of generated form schemas.
    */
	public static final String SCHEMA_TARGET_NAMESPACE = "http://www.vendor.example/schemas/";

	/**
	 * Extension of exception.properties files containing unicode
	 * characters.
	 */
	public static final String UNICODE_EXTENSION = ".unicode";

	/**
	 * UTF-8 is a charset every Java platform must support, so this lookup does not fail at class
	 * load.
	 */
	public static final Charset UTF8_CHARSET = Charset.forName("UTF-8"); 
	
	/*
	 * Nature: Models
	 */
	public static final String DIRTY = "dirty";
    public static final String READONLY = "readonly";
    public static final String EDITONLY = "editonly";

    /*
	 * GrammarEntryItem: Form, Flow, EntryItem.
	 */
	public static final String REVISION = "revision";
	/**
	 * Feature names read from grammar entry items; they must match the model's attribute names
	 * exactly.
	 */
	public static final String FORMID = "formId";
	public static final String CREATEDATE = "createDate";
    public static final String SIGNEDCONTROLS = "signedControls";
    public static final String SIGNEDLOCKEDCONTROLS = "signedLockedControls";
    public static final String RESETACTIVITYID = "resetActivityId";
    public static final String ADMIN_USER_INFO = "adminUserInfo";
    /*
     * form submission service
     */
    public static final String FS_ACTION = "submissionAction";

    /*
     * License Parameter
     */
    public static final String DEPLOY_MAX_LIMIT = "deploy.max.limit";
    public static final String MAX_PRODUCTION_FORMS = "max.production.forms";
    
    /*
     * Custom header
     */
    public static final String CUSTOM_HTTP_HEADER_PARAM = "_obvefen.custom.http.header.param";
    
    /*
     * Security constants
     */

    /* default roles begin */
    public static final String ROLE_ADMINISTRATOR = "obvefen.Administrator";
    /**
     * All default role names share one prefix; each *_DESC string below describes the role of the
     * same name.
     */
    public static final String ROLE_TENANT_ADMINISTRATOR = "obvefen.TenantAdmin";
    public static final String ROLE_LICENSE_ADMINISTRATOR = "obvefen.LicenseAdmin";
    public static final String ROLE_DESIGNER = "obvefen.Designer";
    public static final String ROLE_EDITOR = "obvefen.Editor";
    public static final String ROLE_PUBLISHER = "obvefen.Publisher";
    public static final String ROLE_READONLY = "obvefen.ReadOnly";
    public static final String ROLE_USER = "obvefen.User";
    public static final String ROLE_REPORTS = "obvefen.Reports";
    public static final String ROLE_ADMINISTRATOR_DESC = "obvefen Super User";
    public static final String ROLE_TENANT_ADMINISTRATOR_DESC = "Tenant Administrator";
    public static final String ROLE_DESIGNER_DESC = "Can login and design obvefen forms";
    public static final String ROLE_EDITOR_DESC = "Can edit forms/flows belonging to other users";
    public static final String ROLE_PUBLISHER_DESC = "Can publish applications to server";
    public static final String ROLE_READONLY_DESC = "Cannot login but forms/flows can be used";
    public static final String ROLE_REPORTS_DESC = "Can view reports";
    /* default roles end */
    
    public static final String DEFAULT_TENANT_ID = "d";
    public static String DEFAULT_LOGIN_TENANT_ID="";
    public static final String BILLING_USER_EMAIL = "billing@vendor.example";
    public static final String OBVEFEN_TENANT_ID = "obvefen.com";
    public static final String OBVEFEN_BILLING_ROLE="BillingAccess";

    /** Session attribute name of the session FormsListener */
    public static final String SESSION_FORMS_LISTENER = "sessionForms.listener";
    
    /**
     * AUTH_TOKEN and SUBJECT are separate keys; keep their values distinct so the two entries do
     * not overwrite each other.
     */
    public static final String AUTH_TOKEN = "obvefen.auth.token";
    
    public static final String SUBJECT = "auth.subject";

    /*
     * I18n Calendar constants
     * Keys to calendar messages into ResourceBundle for different locales. 
     */
    public static final String DATE_FORMAT_KEY = "obvefen.date.format";
    public static final String TIME_FORMAT_KEY = "obvefen.time.format";
    /**
     * Full message keys are built by appending to these prefixes, which is why both end with a
     * dot.
     */
    public static final String CAL_MONTH_PREFIX = "obvefen.date.month.";
    public static final String CAL_WEEKDAY_PREFIX = "obvefen.date.weekday.";

    /*
     * I18n Date Formats
     */
    public static final SimpleDateFormat i18nDefaultDateFormat = 
            new SimpleDateFormat("MMM dd, yyyy 'at' HH:mm z");
    /**
     * Neither format sets a time zone, so each uses the JVM default zone unless one is set on it.
     * The quoted 'at' above is literal text, not pattern letters.
     */
    public static final SimpleDateFormat i18nDefaultShortDateFormat = 
            new SimpleDateFormat("MMM dd, yyyy");
    /**
     * TimeZone.getTimeZone returns GMT for an unknown id instead of failing, so a misspelled id
     * here would go unnoticed.
     */
    public static final TimeZone zulu = TimeZone.getTimeZone("Zulu");

    /*
     * Simple Auto-Xml (sax)
     */
	public static final String SAX_PREFIX = "<span>";
	/**
	 * Closes the element opened by SAX_PREFIX; change the two together.
	 */
	public static final String SAX_SUFFIX = "</span>";
	
	/*
	 * Spaces
	 */
	public static final int SPACE_ID_LENGTH = 16;
	/**
	 * SPACE_ID_LENGTH and SPACE_NAME_LENGTH are maximum character counts for a space id and name.
	 */
	public static final int SPACE_NAME_LENGTH = 50;
	
}
