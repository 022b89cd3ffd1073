/*
 * Defines the Ecore metamodel for users, applications, themes, tenants and color schemes, together
 * with their security, calendar, credential and connector settings. It exposes these as integer
 * IDs and as getters for the matching metaobjects. The one package object comes from
 * UserPackageImpl.init() the first time eINSTANCE is read. Every getter and every Literals field
 * reads from that object. Classifier IDs number the classes and the one enum from 0 to 20, and
 * each class numbers its features from 0, with a *_FEATURE_COUNT constant giving the total. The
 * int and String constants are compile-time constants, so reading them alone never runs init().
 */
package com.galranex.forms.user;

import com.galranex.forms.user.impl.UserPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extending EPackage means eINSTANCE also answers the generic lookups every package offers, such
 * as getEClassifier by name and getEFactoryInstance. The members below add typed access to each
 * class and feature, so callers need no casts or name lookups.
 */
public interface UserPackage extends EPackage {
    /**
     * The name, namespace URI and prefix are compile-time String constants, so the compiler copies
     * them into calling classes, and reading them does not initialize this interface.
     */
    String eNAME = "user";
    /**
     * EMF package registries are keyed by namespace URI, and XML serialization writes it as the
     * namespace of saved objects. Changing the value therefore changes how existing saved data is
     * matched to this metamodel.
     */
    String eNS_URI = "http://www.galranex.com/forms/user";
    /**
     * This prefix is paired with eNS_URI when objects of this package are written as XML.
     */
    String eNS_PREFIX = "fu";
    /**
     * This field is not a constant, so the first read of eINSTANCE initializes the interface and
     * calls init(). Every Literals field reads through this one instance, so all metaobject access
     * funnels through whatever init() returns.
     */
    UserPackage eINSTANCE = UserPackageImpl.init();
    /**
     * Classifier ID of the user class. IDs here run from 0 for USER to 20 for TLS_AUTH_TYPE, and
     * each class's block of feature IDs follows its classifier constant.
     */
    int USER = 0;
    /**
     * IDs 0 to 5 are id, assets, error code, load error, load error detail and property validation
     * error. These sit at the same positions in USER, APPLICATION, THEME, TENANT, TENANT_LIST and
     * COLOR_SCHEME, so a switch on these six values means the same thing for all six classes.
     */
    int USER__ID = 0;
    int USER__ASSETS = 1;
    int USER__ERR_CODE = 2;
    int USER__LOAD_ERROR = 3;
    int USER__LOAD_ERROR_DETAIL = 4;
    int USER__PROPERTY_VALIDATION_ERROR = 5;
    int USER__SCHEMAS = 6;
    int USER__APPLICATIONS = 7;
    int USER__THEMES = 8;
    /**
     * User-specific features start at 6 with schemas and run to 29. The declaration order below
     * jumps around, with opt out and edition declared later, but only the numeric values matter.
     */
    int USER__TRANSIENT = 9;
    int USER__ANONYMOUS = 10;
    int USER__VERSION = 11;
    int USER__DOWNLOAD = 12;
    int USER__SAAS = 13;
    int USER__OPT_OUT = 14;
    int USER__OPT_ID = 15;
    int USER__PALETTE_TYPE = 16;
    int USER__EDITION = 17;
    int USER__TRIAL = 18;
    int USER__EMBED = 19;
    int USER__EXPIRED = 20;
    int USER__ENABLED = 21;
    /**
     * Tenant is 22 here. For a model whose order matches these IDs,
     * getUser().getEStructuralFeature(USER__TENANT) reads position 22 of the class's full feature
     * list, which is the feature getUser_Tenant() returns.
     */
    int USER__TENANT = 22;
    int USER__CUSTOM_CONTROL_IDS = 23;
    int USER__CUSTOM_CONTROL_TEMPLATES = 24;
    int USER__SPACES = 25;
    int USER__COLOR_SCHEMES = 26;
    int USER__UUID = 27;
    int USER__LINK_TARGET = 28;
    int USER__LAST_USED_VERSION = 29;
    /**
     * Equals the last feature ID plus one: last used version is 29, so the count is 30. A new user
     * feature would take ID 30 and raise this to 31.
     */
    int USER_FEATURE_COUNT = 30;
    /**
     * The users container has one feature, the users reference at ID 0, hence a count of 1.
     */
    int USERS = 1;
    int USERS__USERS = 0;
    int USERS_FEATURE_COUNT = 1;
    /**
     * Application shares IDs 0 to 5 with the user class and then numbers its own features from 6
     * (name) to 26 (script).
     */
    int APPLICATION = 2;
    int APPLICATION__ID = 0;
    int APPLICATION__ASSETS = 1;
    int APPLICATION__ERR_CODE = 2;
    int APPLICATION__LOAD_ERROR = 3;
    int APPLICATION__LOAD_ERROR_DETAIL = 4;
    int APPLICATION__PROPERTY_VALIDATION_ERROR = 5;
    int APPLICATION__NAME = 6;
    int APPLICATION__DESCRIPTION = 7;
    /**
     * IDs 8 to 11 cover the virtual flag and the node, user and tenant ID features that sit beside
     * it. None of these has a typed getter in this interface, so they are reached by ID or by
     * name.
     */
    int APPLICATION__VIRTUAL = 8;
    int APPLICATION__VIRTUAL_NODE = 9;
    int APPLICATION__VIRTUAL_USER_ID = 10;
    int APPLICATION__VIRTUAL_TENANT_ID = 11;
    int APPLICATION__SCHEMAS = 12;
    int APPLICATION__FORM_TYPES = 13;
    int APPLICATION__OWNER = 14;
    int APPLICATION__THEME = 15;
    int APPLICATION__THEMES = 16;
    int APPLICATION__FORM_ACTION_BASE_URL = 17;
    int APPLICATION__DOC_ACTION_BASE_URL = 18;
    int APPLICATION__VERSION = 19;
    int APPLICATION__FLOW_TYPES = 20;
    int APPLICATION__TRANSIENT = 21;
    int APPLICATION__DECORATED = 22;
    /**
     * The singular color scheme at 23 and the plural color schemes at 24 are separate features
     * with separate IDs. The getters below show the first is an attribute and the second a
     * reference.
     */
    int APPLICATION__COLOR_SCHEME = 23;
    int APPLICATION__COLOR_SCHEMES = 24;
    int APPLICATION__SCRIPT_UPDATED = 25;
    int APPLICATION__SCRIPT = 26;
    /**
     * Last ID 26 plus one gives 27.
     */
    int APPLICATION_FEATURE_COUNT = 27;
    /**
     * Theme reuses the shared IDs 0 to 5 and adds twelve features of its own, 6 to 17.
     */
    int THEME = 3;
    int THEME__ID = 0;
    int THEME__ASSETS = 1;
    int THEME__ERR_CODE = 2;
    int THEME__LOAD_ERROR = 3;
    int THEME__LOAD_ERROR_DETAIL = 4;
    int THEME__PROPERTY_VALIDATION_ERROR = 5;
    /**
     * Theme and color scheme agree on IDs 6 through 13, from name to owner, and then diverge.
     */
    int THEME__NAME = 6;
    int THEME__DESCRIPTION = 7;
    int THEME__OPERATIONS = 8;
    int THEME__PUBLIC = 9;
    int THEME__SCOPE = 10;
    int THEME__SSO_PROHIBITED = 11;
    int THEME__PRIVATE_SCOPE = 12;
    int THEME__OWNER = 13;
    /**
     * From here on the theme numbering no longer matches the color scheme: enabled, headed and
     * footed take 14 to 16 and push updated to 17.
     */
    int THEME__ENABLED = 14;
    int THEME__HEADED = 15;
    int THEME__FOOTED = 16;
    /**
     * THEME__UPDATED is 17 while COLOR_SCHEME__UPDATED is 14. Using one class's constant with the
     * other class's object would address a different feature.
     */
    int THEME__UPDATED = 17;
    int THEME_FEATURE_COUNT = 18;
    /**
     * Address has only four features, 0 to 3, and none of the shared error and asset block.
     */
    int ADDRESS = 4;
    int ADDRESS__STREET = 0;
    int ADDRESS__CITY = 1;
    int ADDRESS__ZIP = 2;
    int ADDRESS__COUNTRY = 3;
    int ADDRESS_FEATURE_COUNT = 4;
    /**
     * The palette type holds two references, control type at 0 and control at 1.
     */
    int PALETTE_TYPE = 5;
    int PALETTE_TYPE__CONTROL_TYPE = 0;
    int PALETTE_TYPE__CONTROL = 1;
    int PALETTE_TYPE_FEATURE_COUNT = 2;
    /**
     * Tenant is the largest class here, with the shared six plus features 6 to 35, for a count of
     * 36.
     */
    int TENANT = 6;
    int TENANT__ID = 0;
    int TENANT__ASSETS = 1;
    int TENANT__ERR_CODE = 2;
    int TENANT__LOAD_ERROR = 3;
    int TENANT__LOAD_ERROR_DETAIL = 4;
    int TENANT__PROPERTY_VALIDATION_ERROR = 5;
    int TENANT__NAME = 6;
    int TENANT__DESCRIPTION = 7;
    int TENANT__FROM_EMAIL = 8;
    int TENANT__CREATED_DATE = 9;
    int TENANT__SECURITY_MANAGER_NAME = 10;
    /**
     * The max users, max named users (22), max forms (23) and max submissions (24) limits are
     * separate features with separate IDs. Code reading one by ID must not assume they are
     * adjacent.
     */
    int TENANT__MAX_USERS = 11;
    int TENANT__ADMIN_USER_ID = 12;
    int TENANT__ANONYMOUS_SIGNUP = 13;
    int TENANT__ANONYMOUS_ROLES = 14;
    int TENANT__HTTPS = 15;
    int TENANT__HTTPS_REQUIRED = 16;
    int TENANT__WIZARDS = 17;
    int TENANT__HOMEPAGE = 18;
    int TENANT__API_ENABLED = 19;
    int TENANT__CONTROL_TEMPLATE_CATEGORIES = 20;
    int TENANT__FORM_TEMPLATE_CATEGORIES = 21;
    int TENANT__MAX_NAMED_USERS = 22;
    int TENANT__MAX_FORMS = 23;
    int TENANT__MAX_SUBMISSIONS = 24;
    int TENANT__CF_SERVER_URL = 25;
    int TENANT__SESSION_TIMEOUT = 26;
    int TENANT__FLOWS_DISABLED = 27;
    int TENANT__DEPLOYED_FORMS = 28;
    int TENANT__DEFAULT_DEPLOY_STATE = 29;
    int TENANT__TRANSITION = 30;
    /**
     * Configuration is the one tenant feature returned as an EReference by its getter, not an
     * EAttribute, so its value is a model object rather than a plain value.
     */
    int TENANT__CONFIGURATION = 31;
    int TENANT__START_DATE = 32;
    int TENANT__END_DATE = 33;
    int TENANT__HTTP_CLIENT = 34;
    int TENANT__CUSTOM_SCRIPT = 35;
    /**
     * Last ID 35 plus one gives 36.
     */
    int TENANT_FEATURE_COUNT = 36;
    /**
     * Tenant list is the shared six plus the tenants reference at 6, giving a count of 7.
     */
    int TENANT_LIST = 7;
    int TENANT_LIST__ID = 0;
    int TENANT_LIST__ASSETS = 1;
    int TENANT_LIST__ERR_CODE = 2;
    int TENANT_LIST__LOAD_ERROR = 3;
    int TENANT_LIST__LOAD_ERROR_DETAIL = 4;
    int TENANT_LIST__PROPERTY_VALIDATION_ERROR = 5;
    int TENANT_LIST__TENANTS = 6;
    int TENANT_LIST_FEATURE_COUNT = 7;
    /**
     * Schema container has a single feature, the schemas reference at 0.
     */
    int SCHEMA_CONTAINER = 8;
    int SCHEMA_CONTAINER__SCHEMAS = 0;
    int SCHEMA_CONTAINER_FEATURE_COUNT = 1;
    /**
     * Color scheme shares IDs 0 to 13 with theme and ends with updated at 14 and the props JSON
     * attribute at 15, giving a count of 16.
     */
    int COLOR_SCHEME = 9;
    int COLOR_SCHEME__ID = 0;
    int COLOR_SCHEME__ASSETS = 1;
    int COLOR_SCHEME__ERR_CODE = 2;
    int COLOR_SCHEME__LOAD_ERROR = 3;
    int COLOR_SCHEME__LOAD_ERROR_DETAIL = 4;
    int COLOR_SCHEME__PROPERTY_VALIDATION_ERROR = 5;
    int COLOR_SCHEME__NAME = 6;
    int COLOR_SCHEME__DESCRIPTION = 7;
    int COLOR_SCHEME__OPERATIONS = 8;
    int COLOR_SCHEME__PUBLIC = 9;
    int COLOR_SCHEME__SCOPE = 10;
    int COLOR_SCHEME__SSO_PROHIBITED = 11;
    int COLOR_SCHEME__PRIVATE_SCOPE = 12;
    int COLOR_SCHEME__OWNER = 13;
    int COLOR_SCHEME__UPDATED = 14;
    int COLOR_SCHEME__PROPS_JSON = 15;
    int COLOR_SCHEME_FEATURE_COUNT = 16;
    /**
     * Configuration numbers six features from 0. Security, business calendar, credentials and
     * connector settings are references, and the other two are attributes, according to the
     * getters below.
     */
    int CONFIGURATION = 10;
    int CONFIGURATION__SECURITY = 0;
    int CONFIGURATION__BUSINESS_CALENDAR = 1;
    int CONFIGURATION__CREDENTIALS = 2;
    int CONFIGURATION__GLOBAL_CREDENTIALS_COPIED = 3;
    int CONFIGURATION__SHARE_POINT_CONNECTOR = 4;
    int CONFIGURATION__DEFAULT_SPACE = 5;
    int CONFIGURATION_FEATURE_COUNT = 6;
    /**
     * Classifier IDs 11, 13 and 12 are declared out of numeric order. Only the values identify a
     * class, and no two classifiers share one.
     */
    int LDAP_CONFIGURATION = 11;
    int SAML_CONFIGURATION = 13;
    int SECURITY_CONFIGURATION = 12;
    /**
     * Security configuration declares no features, so its count is 0. The LDAP and SAML
     * configurations still number their own features from 0.
     */
    int SECURITY_CONFIGURATION_FEATURE_COUNT = 0;
    /**
     * LDAP configuration features run from 0 (url) to 21 (encrypted password), giving a count of
     * 22. Properties at 20 is the only reference among them.
     */
    int LDAP_CONFIGURATION__URL = 0;
    int LDAP_CONFIGURATION__USERNAME = 1;
    int LDAP_CONFIGURATION__PASSWORD = 2;
    int LDAP_CONFIGURATION__USERS_BASE = 3;
    int LDAP_CONFIGURATION__GROUPS_BASE = 4;
    int LDAP_CONFIGURATION__USER_ID_DISPLAY_ATTRIBUTE = 5;
    int LDAP_CONFIGURATION__GROUP_ID_DISPLAY_ATTRIBUTE = 6;
    int LDAP_CONFIGURATION__NOTIFY_PARTICIPANT = 7;
    int LDAP_CONFIGURATION__SEARCH_SUBTREE = 8;
    int LDAP_CONFIGURATION__ALL_GROUPS_FILTER = 9;
    int LDAP_CONFIGURATION__ALL_USERS_FILTER = 10;
    int LDAP_CONFIGURATION__GROUP_MEMBER_ATTRIBUTE = 11;
    int LDAP_CONFIGURATION__USER_MEMBER_OF_ATTRIBUTE = 12;
    int LDAP_CONFIGURATION__FIRST_NAME_ATTRIBUTE = 13;
    int LDAP_CONFIGURATION__LAST_NAME_ATTRIBUTE = 14;
    int LDAP_CONFIGURATION__EMAIL_ATTRIBUTE = 15;
    int LDAP_CONFIGURATION__MANAGER_ATTRIBUTE = 16;
    int LDAP_CONFIGURATION__CUSTOM_ATTRIBUTE = 17;
    int LDAP_CONFIGURATION__IGNORE_CASE = 18;
    /**
     * The TLS auth feature at 19 is an attribute. The enum declared at classifier 20 is the only
     * enum in this package.
     */
    int LDAP_CONFIGURATION__TLS_AUTH = 19;
    int LDAP_CONFIGURATION__PROPERTIES = 20;
    int LDAP_CONFIGURATION__ENCRYPTED_PASSWORD = 21;
    int LDAP_CONFIGURATION_FEATURE_COUNT = 22;
    /**
     * SAML configuration numbers its features 0 to 14. The service provider and identity provider
     * at 0 and 1 are references, and the rest are attributes, giving a count of 15.
     */
    int SAML_CONFIGURATION__SERVICE_PROVIDER = 0;
    int SAML_CONFIGURATION__IDENTITY_PROVIDER = 1;
    int SAML_CONFIGURATION__IGNORE_CASE = 2;
    int SAML_CONFIGURATION__AUTHENTICATION_ONLY = 3;
    int SAML_CONFIGURATION__DEFAULT_IDP = 4;
    int SAML_CONFIGURATION__ID = 5;
    int SAML_CONFIGURATION__FIRST_NAME = 6;
    int SAML_CONFIGURATION__LAST_NAME = 7;
    int SAML_CONFIGURATION__EMAIL = 8;
    int SAML_CONFIGURATION__MANAGER = 9;
    int SAML_CONFIGURATION__ROLES = 10;
    int SAML_CONFIGURATION__CUSTOM_ATTRIBUTE = 11;
    int SAML_CONFIGURATION__IDP_TENANT_ID = 12;
    int SAML_CONFIGURATION__CLIENT_ID = 13;
    int SAML_CONFIGURATION__CLIENT_SECRET = 14;
    int SAML_CONFIGURATION_FEATURE_COUNT = 15;
    /**
     * Service provider has eleven attributes, 0 to 10, covering alias, metadata signing, discovery
     * URLs, profiles, keys and metadata.
     */
    int SERVICE_PROVIDER = 14;
    int SERVICE_PROVIDER__ENTITY_ALIAS = 0;
    int SERVICE_PROVIDER__SIGN_METADATA = 1;
    int SERVICE_PROVIDER__IDP_DISCOVERY_URL = 2;
    int SERVICE_PROVIDER__IDP_DISCOVERY_RESPONSE_URL = 3;
    int SERVICE_PROVIDER__ECP_ENABLED = 4;
    int SERVICE_PROVIDER__SECURITY_PROFILE = 5;
    int SERVICE_PROVIDER__SSL_SECURITY_PROFILE = 6;
    int SERVICE_PROVIDER__SIGNING_KEY = 7;
    int SERVICE_PROVIDER__ENCRYPTION_KEY = 8;
    int SERVICE_PROVIDER__TLS_KEY = 9;
    int SERVICE_PROVIDER__METADATA = 10;
    int SERVICE_PROVIDER_FEATURE_COUNT = 11;
    /**
     * Identity provider has seven attributes, 0 to 6. Its key features come first here, while in
     * SERVICE_PROVIDER they sit at 7 to 9, so the same key name has different IDs in the two
     * classes.
     */
    int IDENTITY_PROVIDER = 15;
    int IDENTITY_PROVIDER__SIGNING_KEY = 0;
    int IDENTITY_PROVIDER__ENCRYPTION_KEY = 1;
    int IDENTITY_PROVIDER__TLS_KEY = 2;
    int IDENTITY_PROVIDER__REQUIRE_ARTIFACT_RESOLVE_SIGNED = 3;
    int IDENTITY_PROVIDER__SUPPORT_UNSOLICITED_RESPONSE = 4;
    int IDENTITY_PROVIDER__METADATA = 5;
    int IDENTITY_PROVIDER__METADATA_URL = 6;
    int IDENTITY_PROVIDER_FEATURE_COUNT = 7;
    /**
     * Business calendar holds six attributes, 0 to 5: weekend days, start and end hours, holidays,
     * hours per day and timezone.
     */
    int BUSINESS_CALENDAR = 16;
    int BUSINESS_CALENDAR__WEEKEND_DAYS = 0;
    int BUSINESS_CALENDAR__START_HOUR = 1;
    int BUSINESS_CALENDAR__END_HOUR = 2;
    int BUSINESS_CALENDAR__HOLIDAYS = 3;
    int BUSINESS_CALENDAR__HOURS_PER_DAY = 4;
    int BUSINESS_CALENDAR__TIMEZONE = 5;
    int BUSINESS_CALENDAR_FEATURE_COUNT = 6;
    /**
     * A two-feature entry class, with key at 0 and value at 1.
     */
    int STRING_TO_STRING_MAP_ENTRY = 17;
    int STRING_TO_STRING_MAP_ENTRY__KEY = 0;
    int STRING_TO_STRING_MAP_ENTRY__VALUE = 1;
    int STRING_TO_STRING_MAP_ENTRY_FEATURE_COUNT = 2;
    /**
     * Credentials has seven attributes, 0 to 6, from scheme through domain.
     */
    int CREDENTIALS = 18;
    int CREDENTIALS__SCHEME = 0;
    int CREDENTIALS__HOST = 1;
    int CREDENTIALS__PORT = 2;
    int CREDENTIALS__REALM = 3;
    int CREDENTIALS__USER_NAME = 4;
    int CREDENTIALS__PASSWORD = 5;
    int CREDENTIALS__DOMAIN = 6;
    int CREDENTIALS_FEATURE_COUNT = 7;
    /**
     * Classifier 19 holds five connector attributes, 0 to 4: domain, realm, client ID, client
     * secret and connector URL.
     */
    int SHARE_POINT_CONFIGURATION = 19;
    int SHARE_POINT_CONFIGURATION__DOMAIN = 0;
    int SHARE_POINT_CONFIGURATION__REALM = 1;
    int SHARE_POINT_CONFIGURATION__CLIENT_ID = 2;
    int SHARE_POINT_CONFIGURATION__CLIENT_SECRET = 3;
    int SHARE_POINT_CONFIGURATION__CONNECTOR_URL = 4;
    int SHARE_POINT_CONFIGURATION_FEATURE_COUNT = 5;
    /**
     * The enum at 20 has no feature constants, because an enum carries literals rather than
     * structural features.
     */
    int TLS_AUTH_TYPE = 20;

    /**
     * Returns the user EClass held by eINSTANCE. Literals.USER stores this result once, so
     * identity checks against that field rely on later calls returning the same object.
     */
    EClass getUser();

    /**
     * EReference getters describe links to other model objects, and EAttribute getters describe
     * plain values. Both are structural features, so either can be passed to eGet or eSet on a
     * user object.
     */
    EReference getUser_Applications();

    EReference getUser_Themes();

    EAttribute getUser_Transient();

    EAttribute getUser_Anonymous();

    EAttribute getUser_Version();

    EAttribute getUser_Download();

    EAttribute getUser_Saas();

    EReference getUser_Tenant();

    EAttribute getUser_CustomControlIds();

    EReference getUser_CustomControlTemplates();

    EReference getUser_Spaces();

    EReference getUser_ColorSchemes();

    EAttribute getUser_Uuid();

    EAttribute getUser_LinkTarget();

    EAttribute getUser_LastUsedVersion();

    EAttribute getUser_OptOut();

    EAttribute getUser_OptId();

    EReference getUser_PaletteType();

    EAttribute getUser_Edition();

    EAttribute getUser_Trial();

    EAttribute getUser_Embed();

    EAttribute getUser_Expired();

    EAttribute getUser_Enabled();

    /**
     * Users has exactly one feature, and its getter follows.
     */
    EClass getUsers();

    EReference getUsers_Users();

    /**
     * Typed getters for application start at form types. Features 6 to 12 are reachable through
     * the EClass by ID or by name.
     */
    EClass getApplication();

    EReference getApplication_FormTypes();

    EReference getApplication_Owner();

    /**
     * Theme, in the singular, is a reference, while color scheme, in the singular, is an attribute
     * (see below). Code handling both must treat the second as a plain value, not a linked object.
     */
    EReference getApplication_Theme();

    EReference getApplication_Themes();

    EAttribute getApplication_FormActionBaseURL();

    EAttribute getApplication_DocActionBaseURL();

    EAttribute getApplication_Version();

    EReference getApplication_FlowTypes();

    EAttribute getApplication_Transient();

    EAttribute getApplication_Decorated();

    /**
     * An attribute, unlike its plural neighbour getApplication_ColorSchemes, which is a reference.
     */
    EAttribute getApplication_ColorScheme();

    EReference getApplication_ColorSchemes();

    EAttribute getApplication_ScriptUpdated();

    EAttribute getApplication_Script();

    /**
     * Typed getters for theme cover owner and the four features from ID 14 on.
     */
    EClass getTheme();

    EReference getTheme_Owner();

    EAttribute getTheme_Enabled();

    EAttribute getTheme_Headed();

    EAttribute getTheme_Footed();

    EAttribute getTheme_Updated();

    /**
     * Address has a getter for each of its four features.
     */
    EClass getAddress();

    EAttribute getAddress_Street();

    EAttribute getAddress_City();

    EAttribute getAddress_Zip();

    EAttribute getAddress_Country();

    EClass getPaletteType();

    EReference getPaletteType_ControlType();

    EReference getPaletteType_Control();

    /**
     * Tenant getters cover every feature from name (ID 6) to custom script (ID 35).
     */
    EClass getTenant();

    EAttribute getTenant_Name();

    EAttribute getTenant_Description();

    EAttribute getTenant_FromEmail();

    EAttribute getTenant_CreatedDate();

    EAttribute getTenant_SecurityManagerName();

    EAttribute getTenant_MaxUsers();

    EAttribute getTenant_AdminUserId();

    EAttribute getTenant_AnonymousSignup();

    EAttribute getTenant_AnonymousRoles();

    EAttribute getTenant_Https();

    EAttribute getTenant_HttpsRequired();

    EAttribute getTenant_Wizards();

    EAttribute getTenant_Homepage();

    EAttribute getTenant_ApiEnabled();

    EAttribute getTenant_ControlTemplateCategories();

    EAttribute getTenant_FormTemplateCategories();

    EAttribute getTenant_MaxNamedUsers();

    EAttribute getTenant_MaxForms();

    EAttribute getTenant_MaxSubmissions();

    EAttribute getTenant_CfServerUrl();

    EAttribute getTenant_SessionTimeout();

    EAttribute getTenant_FlowsDisabled();

    EAttribute getTenant_DeployedForms();

    EAttribute getTenant_DefaultDeployState();

    EAttribute getTenant_Transition();

    /**
     * The only EReference among the tenant getters. Every other tenant getter returns an
     * EAttribute.
     */
    EReference getTenant_Configuration();

    EAttribute getTenant_StartDate();

    EAttribute getTenant_EndDate();

    EAttribute getTenant_HttpClient();

    EAttribute getTenant_CustomScript();

    /**
     * Tenant list exposes only its tenants reference beyond the shared block.
     */
    EClass getTenantList();

    EReference getTenantList_Tenants();

    EClass getSchemaContainer();

    EReference getSchemaContainer_Schemas();

    /**
     * Color scheme getters cover owner, updated and the props JSON attribute.
     */
    EClass getColorScheme();

    EReference getColorScheme_Owner();

    EAttribute getColorScheme_Updated();

    EAttribute getColorScheme_PropsJSON();

    /**
     * Four of the six configuration getters return references. Global credentials copied and
     * default space return attributes.
     */
    EClass getConfiguration();

    EReference getConfiguration_Security();

    EReference getConfiguration_BusinessCalendar();

    EReference getConfiguration_Credentials();

    EAttribute getConfiguration_GlobalCredentialsCopied();

    EReference getConfiguration_SharePointConnector();

    EAttribute getConfiguration_DefaultSpace();

    /**
     * Every LDAP getter returns an EAttribute except getLDAPConfiguration_Properties.
     */
    EClass getLDAPConfiguration();

    EAttribute getLDAPConfiguration_Url();

    EAttribute getLDAPConfiguration_Username();

    EAttribute getLDAPConfiguration_Password();

    EAttribute getLDAPConfiguration_UsersBase();

    EAttribute getLDAPConfiguration_GroupsBase();

    EAttribute getLDAPConfiguration_UserIdDisplayAttribute();

    EAttribute getLDAPConfiguration_GroupIdDisplayAttribute();

    EAttribute getLDAPConfiguration_NotifyParticipant();

    EAttribute getLDAPConfiguration_SearchSubtree();

    EAttribute getLDAPConfiguration_AllGroupsFilter();

    EAttribute getLDAPConfiguration_AllUsersFilter();

    EAttribute getLDAPConfiguration_GroupMemberAttribute();

    EAttribute getLDAPConfiguration_UserMemberOfAttribute();

    EAttribute getLDAPConfiguration_FirstNameAttribute();

    EAttribute getLDAPConfiguration_LastNameAttribute();

    EAttribute getLDAPConfiguration_EmailAttribute();

    EAttribute getLDAPConfiguration_ManagerAttribute();

    EAttribute getLDAPConfiguration_CustomAttribute();

    EAttribute getLDAPConfiguration_IgnoreCase();

    EAttribute getLDAPConfiguration_TlsAuth();

    /**
     * The single reference in the LDAP class, at ID 20.
     */
    EReference getLDAPConfiguration_Properties();

    EAttribute getLDAPConfiguration_EncryptedPassword();

    /**
     * Has no feature getters, matching a feature count of 0.
     */
    EClass getSecurityConfiguration();

    /**
     * Service and identity provider return EReference, and all the other SAML getters return
     * EAttribute.
     */
    EClass getSAMLConfiguration();

    EReference getSAMLConfiguration_ServiceProvider();

    EReference getSAMLConfiguration_IdentityProvider();

    EAttribute getSAMLConfiguration_IgnoreCase();

    EAttribute getSAMLConfiguration_AuthenticationOnly();

    EAttribute getSAMLConfiguration_DefaultIdp();

    EAttribute getSAMLConfiguration_Id();

    EAttribute getSAMLConfiguration_FirstName();

    EAttribute getSAMLConfiguration_LastName();

    EAttribute getSAMLConfiguration_Email();

    EAttribute getSAMLConfiguration_Manager();

    EAttribute getSAMLConfiguration_Roles();

    EAttribute getSAMLConfiguration_CustomAttribute();

    EAttribute getSAMLConfiguration_IdpTenantId();

    EAttribute getSAMLConfiguration_ClientId();

    EAttribute getSAMLConfiguration_ClientSecret();

    /**
     * All eleven service provider getters return attributes.
     */
    EClass getServiceProvider();

    EAttribute getServiceProvider_EntityAlias();

    EAttribute getServiceProvider_SignMetadata();

    EAttribute getServiceProvider_IdpDiscoveryURL();

    EAttribute getServiceProvider_IdpDiscoveryResponseURL();

    EAttribute getServiceProvider_EcpEnabled();

    EAttribute getServiceProvider_SecurityProfile();

    EAttribute getServiceProvider_SslSecurityProfile();

    EAttribute getServiceProvider_SigningKey();

    EAttribute getServiceProvider_EncryptionKey();

    EAttribute getServiceProvider_TlsKey();

    EAttribute getServiceProvider_Metadata();

    /**
     * All seven identity provider getters return attributes, in the same order as their IDs 0 to
     * 6.
     */
    EClass getIdentityProvider();

    EAttribute getIdentityProvider_SigningKey();

    EAttribute getIdentityProvider_EncryptionKey();

    EAttribute getIdentityProvider_TlsKey();

    EAttribute getIdentityProvider_RequireArtifactResolveSigned();

    EAttribute getIdentityProvider_SupportUnsolicitedResponse();

    EAttribute getIdentityProvider_Metadata();

    EAttribute getIdentityProvider_MetadataUrl();

    /**
     * Each business calendar getter returns an attribute, in ID order 0 to 5.
     */
    EClass getBusinessCalendar();

    EAttribute getBusinessCalendar_WeekendDays();

    EAttribute getBusinessCalendar_StartHour();

    EAttribute getBusinessCalendar_EndHour();

    EAttribute getBusinessCalendar_Holidays();

    EAttribute getBusinessCalendar_HoursPerDay();

    EAttribute getBusinessCalendar_Timezone();

    /**
     * Map entry metadata, with a key getter and a value getter.
     */
    EClass getStringToStringMapEntry();

    EAttribute getStringToStringMapEntry_Key();

    EAttribute getStringToStringMapEntry_Value();

    /**
     * Seven credential getters, all attributes, in ID order.
     */
    EClass getCredentials();

    EAttribute getCredentials_Scheme();

    EAttribute getCredentials_Host();

    EAttribute getCredentials_Port();

    EAttribute getCredentials_Realm();

    EAttribute getCredentials_UserName();

    EAttribute getCredentials_Password();

    EAttribute getCredentials_Domain();

    /**
     * Five connector attribute getters, in ID order 0 to 4.
     */
    EClass getSharePointConfiguration();

    EAttribute getSharePointConfiguration_Domain();

    EAttribute getSharePointConfiguration_Realm();

    EAttribute getSharePointConfiguration_ClientId();

    EAttribute getSharePointConfiguration_ClientSecret();

    EAttribute getSharePointConfiguration_ConnectorURL();

    /**
     * Returns an EEnum. Its individual literals are read through the returned object, for example
     * with getEEnumLiteral, because this interface declares no constant per literal.
     */
    EEnum getTLSAuthType();

    /**
     * Typed as UserFactory, so callers can create this package's classes without casting a generic
     * EFactory.
     */
    UserFactory getUserFactory();

    /**
     * Each field is read once from eINSTANCE when this nested interface is first initialized,
     * which happens on the first access to any of its fields. If UserPackage has not been
     * initialized yet, that access initializes it first.
     */
    public interface Literals {
        /**
         * These fields are not compile-time constants, so they cannot serve as case labels. Switch
         * on the int IDs above, and compare these objects by identity, for example against the
         * feature reported by a change notification.
         */
        EClass USER = UserPackage.eINSTANCE.getUser();
        EReference USER__APPLICATIONS = UserPackage.eINSTANCE.getUser_Applications();
        EReference USER__THEMES = UserPackage.eINSTANCE.getUser_Themes();
        EAttribute USER__TRANSIENT = UserPackage.eINSTANCE.getUser_Transient();
        EAttribute USER__ANONYMOUS = UserPackage.eINSTANCE.getUser_Anonymous();
        EAttribute USER__VERSION = UserPackage.eINSTANCE.getUser_Version();
        EAttribute USER__DOWNLOAD = UserPackage.eINSTANCE.getUser_Download();
        EAttribute USER__SAAS = UserPackage.eINSTANCE.getUser_Saas();
        EReference USER__TENANT = UserPackage.eINSTANCE.getUser_Tenant();
        EAttribute USER__CUSTOM_CONTROL_IDS = UserPackage.eINSTANCE.getUser_CustomControlIds();
        EReference USER__CUSTOM_CONTROL_TEMPLATES = UserPackage.eINSTANCE.getUser_CustomControlTemplates();
        EReference USER__SPACES = UserPackage.eINSTANCE.getUser_Spaces();
        EReference USER__COLOR_SCHEMES = UserPackage.eINSTANCE.getUser_ColorSchemes();
        EAttribute USER__UUID = UserPackage.eINSTANCE.getUser_Uuid();
        EAttribute USER__LINK_TARGET = UserPackage.eINSTANCE.getUser_LinkTarget();
        EAttribute USER__LAST_USED_VERSION = UserPackage.eINSTANCE.getUser_LastUsedVersion();
        EAttribute USER__OPT_OUT = UserPackage.eINSTANCE.getUser_OptOut();
        EAttribute USER__OPT_ID = UserPackage.eINSTANCE.getUser_OptId();
        EReference USER__PALETTE_TYPE = UserPackage.eINSTANCE.getUser_PaletteType();
        EAttribute USER__EDITION = UserPackage.eINSTANCE.getUser_Edition();
        EAttribute USER__TRIAL = UserPackage.eINSTANCE.getUser_Trial();
        EAttribute USER__EMBED = UserPackage.eINSTANCE.getUser_Embed();
        EAttribute USER__EXPIRED = UserPackage.eINSTANCE.getUser_Expired();
        EAttribute USER__ENABLED = UserPackage.eINSTANCE.getUser_Enabled();
        /**
         * Holds the container class and, next, its single reference.
         */
        EClass USERS = UserPackage.eINSTANCE.getUsers();
        EReference USERS__USERS = UserPackage.eINSTANCE.getUsers_Users();
        /**
         * Application literals skip features 0 to 12, mirroring the getters, and start at form
         * types.
         */
        EClass APPLICATION = UserPackage.eINSTANCE.getApplication();
        EReference APPLICATION__FORM_TYPES = UserPackage.eINSTANCE.getApplication_FormTypes();
        EReference APPLICATION__OWNER = UserPackage.eINSTANCE.getApplication_Owner();
        EReference APPLICATION__THEME = UserPackage.eINSTANCE.getApplication_Theme();
        EReference APPLICATION__THEMES = UserPackage.eINSTANCE.getApplication_Themes();
        EAttribute APPLICATION__FORM_ACTION_BASE_URL = UserPackage.eINSTANCE.getApplication_FormActionBaseURL();
        EAttribute APPLICATION__DOC_ACTION_BASE_URL = UserPackage.eINSTANCE.getApplication_DocActionBaseURL();
        EAttribute APPLICATION__VERSION = UserPackage.eINSTANCE.getApplication_Version();
        EReference APPLICATION__FLOW_TYPES = UserPackage.eINSTANCE.getApplication_FlowTypes();
        EAttribute APPLICATION__TRANSIENT = UserPackage.eINSTANCE.getApplication_Transient();
        EAttribute APPLICATION__DECORATED = UserPackage.eINSTANCE.getApplication_Decorated();
        EAttribute APPLICATION__COLOR_SCHEME = UserPackage.eINSTANCE.getApplication_ColorScheme();
        EReference APPLICATION__COLOR_SCHEMES = UserPackage.eINSTANCE.getApplication_ColorSchemes();
        EAttribute APPLICATION__SCRIPT_UPDATED = UserPackage.eINSTANCE.getApplication_ScriptUpdated();
        EAttribute APPLICATION__SCRIPT = UserPackage.eINSTANCE.getApplication_Script();
        /**
         * Theme literals cover owner plus enabled, headed, footed and updated.
         */
        EClass THEME = UserPackage.eINSTANCE.getTheme();
        EReference THEME__OWNER = UserPackage.eINSTANCE.getTheme_Owner();
        EAttribute THEME__ENABLED = UserPackage.eINSTANCE.getTheme_Enabled();
        EAttribute THEME__HEADED = UserPackage.eINSTANCE.getTheme_Headed();
        EAttribute THEME__FOOTED = UserPackage.eINSTANCE.getTheme_Footed();
        EAttribute THEME__UPDATED = UserPackage.eINSTANCE.getTheme_Updated();
        /**
         * Address literals hold all four of its features.
         */
        EClass ADDRESS = UserPackage.eINSTANCE.getAddress();
        EAttribute ADDRESS__STREET = UserPackage.eINSTANCE.getAddress_Street();
        EAttribute ADDRESS__CITY = UserPackage.eINSTANCE.getAddress_City();
        EAttribute ADDRESS__ZIP = UserPackage.eINSTANCE.getAddress_Zip();
        EAttribute ADDRESS__COUNTRY = UserPackage.eINSTANCE.getAddress_Country();
        EClass PALETTE_TYPE = UserPackage.eINSTANCE.getPaletteType();
        EReference PALETTE_TYPE__CONTROL_TYPE = UserPackage.eINSTANCE.getPaletteType_ControlType();
        EReference PALETTE_TYPE__CONTROL = UserPackage.eINSTANCE.getPaletteType_Control();
        /**
         * Tenant literals list name through custom script in ID order, with configuration the only
         * EReference.
         */
        EClass TENANT = UserPackage.eINSTANCE.getTenant();
        EAttribute TENANT__NAME = UserPackage.eINSTANCE.getTenant_Name();
        EAttribute TENANT__DESCRIPTION = UserPackage.eINSTANCE.getTenant_Description();
        EAttribute TENANT__FROM_EMAIL = UserPackage.eINSTANCE.getTenant_FromEmail();
        EAttribute TENANT__CREATED_DATE = UserPackage.eINSTANCE.getTenant_CreatedDate();
        EAttribute TENANT__SECURITY_MANAGER_NAME = UserPackage.eINSTANCE.getTenant_SecurityManagerName();
        EAttribute TENANT__MAX_USERS = UserPackage.eINSTANCE.getTenant_MaxUsers();
        EAttribute TENANT__ADMIN_USER_ID = UserPackage.eINSTANCE.getTenant_AdminUserId();
        EAttribute TENANT__ANONYMOUS_SIGNUP = UserPackage.eINSTANCE.getTenant_AnonymousSignup();
        EAttribute TENANT__ANONYMOUS_ROLES = UserPackage.eINSTANCE.getTenant_AnonymousRoles();
        EAttribute TENANT__HTTPS = UserPackage.eINSTANCE.getTenant_Https();
        EAttribute TENANT__HTTPS_REQUIRED = UserPackage.eINSTANCE.getTenant_HttpsRequired();
        EAttribute TENANT__WIZARDS = UserPackage.eINSTANCE.getTenant_Wizards();
        EAttribute TENANT__HOMEPAGE = UserPackage.eINSTANCE.getTenant_Homepage();
        EAttribute TENANT__API_ENABLED = UserPackage.eINSTANCE.getTenant_ApiEnabled();
        EAttribute TENANT__CONTROL_TEMPLATE_CATEGORIES = UserPackage.eINSTANCE.getTenant_ControlTemplateCategories();
        EAttribute TENANT__FORM_TEMPLATE_CATEGORIES = UserPackage.eINSTANCE.getTenant_FormTemplateCategories();
        EAttribute TENANT__MAX_NAMED_USERS = UserPackage.eINSTANCE.getTenant_MaxNamedUsers();
        EAttribute TENANT__MAX_FORMS = UserPackage.eINSTANCE.getTenant_MaxForms();
        EAttribute TENANT__MAX_SUBMISSIONS = UserPackage.eINSTANCE.getTenant_MaxSubmissions();
        EAttribute TENANT__CF_SERVER_URL = UserPackage.eINSTANCE.getTenant_CfServerUrl();
        EAttribute TENANT__SESSION_TIMEOUT = UserPackage.eINSTANCE.getTenant_SessionTimeout();
        EAttribute TENANT__FLOWS_DISABLED = UserPackage.eINSTANCE.getTenant_FlowsDisabled();
        EAttribute TENANT__DEPLOYED_FORMS = UserPackage.eINSTANCE.getTenant_DeployedForms();
        EAttribute TENANT__DEFAULT_DEPLOY_STATE = UserPackage.eINSTANCE.getTenant_DefaultDeployState();
        EAttribute TENANT__TRANSITION = UserPackage.eINSTANCE.getTenant_Transition();
        EReference TENANT__CONFIGURATION = UserPackage.eINSTANCE.getTenant_Configuration();
        EAttribute TENANT__START_DATE = UserPackage.eINSTANCE.getTenant_StartDate();
        EAttribute TENANT__END_DATE = UserPackage.eINSTANCE.getTenant_EndDate();
        EAttribute TENANT__HTTP_CLIENT = UserPackage.eINSTANCE.getTenant_HttpClient();
        EAttribute TENANT__CUSTOM_SCRIPT = UserPackage.eINSTANCE.getTenant_CustomScript();
        /**
         * Tenant list and schema container each hold their class plus one reference.
         */
        EClass TENANT_LIST = UserPackage.eINSTANCE.getTenantList();
        EReference TENANT_LIST__TENANTS = UserPackage.eINSTANCE.getTenantList_Tenants();
        EClass SCHEMA_CONTAINER = UserPackage.eINSTANCE.getSchemaContainer();
        EReference SCHEMA_CONTAINER__SCHEMAS = UserPackage.eINSTANCE.getSchemaContainer_Schemas();
        /**
         * The color scheme updated literal is a different object from THEME__UPDATED, even though
         * the two names match.
         */
        EClass COLOR_SCHEME = UserPackage.eINSTANCE.getColorScheme();
        EReference COLOR_SCHEME__OWNER = UserPackage.eINSTANCE.getColorScheme_Owner();
        EAttribute COLOR_SCHEME__UPDATED = UserPackage.eINSTANCE.getColorScheme_Updated();
        EAttribute COLOR_SCHEME__PROPS_JSON = UserPackage.eINSTANCE.getColorScheme_PropsJSON();
        /**
         * Configuration literals mirror the six configuration getters, with the same split between
         * references and attributes.
         */
        EClass CONFIGURATION = UserPackage.eINSTANCE.getConfiguration();
        EReference CONFIGURATION__SECURITY = UserPackage.eINSTANCE.getConfiguration_Security();
        EReference CONFIGURATION__BUSINESS_CALENDAR = UserPackage.eINSTANCE.getConfiguration_BusinessCalendar();
        EReference CONFIGURATION__CREDENTIALS = UserPackage.eINSTANCE.getConfiguration_Credentials();
        EAttribute CONFIGURATION__GLOBAL_CREDENTIALS_COPIED =
                UserPackage.eINSTANCE.getConfiguration_GlobalCredentialsCopied();
        EReference CONFIGURATION__SHARE_POINT_CONNECTOR =
                UserPackage.eINSTANCE.getConfiguration_SharePointConnector();
        EAttribute CONFIGURATION__DEFAULT_SPACE = UserPackage.eINSTANCE.getConfiguration_DefaultSpace();
        /**
         * LDAP literals mirror all twenty-two LDAP features.
         */
        EClass LDAP_CONFIGURATION = UserPackage.eINSTANCE.getLDAPConfiguration();
        EAttribute LDAP_CONFIGURATION__URL = UserPackage.eINSTANCE.getLDAPConfiguration_Url();
        EAttribute LDAP_CONFIGURATION__USERNAME = UserPackage.eINSTANCE.getLDAPConfiguration_Username();
        EAttribute LDAP_CONFIGURATION__PASSWORD = UserPackage.eINSTANCE.getLDAPConfiguration_Password();
        EAttribute LDAP_CONFIGURATION__USERS_BASE = UserPackage.eINSTANCE.getLDAPConfiguration_UsersBase();
        EAttribute LDAP_CONFIGURATION__GROUPS_BASE = UserPackage.eINSTANCE.getLDAPConfiguration_GroupsBase();
        EAttribute LDAP_CONFIGURATION__USER_ID_DISPLAY_ATTRIBUTE =
                UserPackage.eINSTANCE.getLDAPConfiguration_UserIdDisplayAttribute();
        EAttribute LDAP_CONFIGURATION__GROUP_ID_DISPLAY_ATTRIBUTE =
                UserPackage.eINSTANCE.getLDAPConfiguration_GroupIdDisplayAttribute();
        EAttribute LDAP_CONFIGURATION__NOTIFY_PARTICIPANT =
                UserPackage.eINSTANCE.getLDAPConfiguration_NotifyParticipant();
        EAttribute LDAP_CONFIGURATION__SEARCH_SUBTREE = UserPackage.eINSTANCE.getLDAPConfiguration_SearchSubtree();
        EAttribute LDAP_CONFIGURATION__ALL_GROUPS_FILTER =
                UserPackage.eINSTANCE.getLDAPConfiguration_AllGroupsFilter();
        EAttribute LDAP_CONFIGURATION__ALL_USERS_FILTER =
                UserPackage.eINSTANCE.getLDAPConfiguration_AllUsersFilter();
        EAttribute LDAP_CONFIGURATION__GROUP_MEMBER_ATTRIBUTE =
                UserPackage.eINSTANCE.getLDAPConfiguration_GroupMemberAttribute();
        EAttribute LDAP_CONFIGURATION__USER_MEMBER_OF_ATTRIBUTE =
                UserPackage.eINSTANCE.getLDAPConfiguration_UserMemberOfAttribute();
        EAttribute LDAP_CONFIGURATION__FIRST_NAME_ATTRIBUTE =
                UserPackage.eINSTANCE.getLDAPConfiguration_FirstNameAttribute();
        EAttribute LDAP_CONFIGURATION__LAST_NAME_ATTRIBUTE =
                UserPackage.eINSTANCE.getLDAPConfiguration_LastNameAttribute();
        EAttribute LDAP_CONFIGURATION__EMAIL_ATTRIBUTE = UserPackage.eINSTANCE.getLDAPConfiguration_EmailAttribute();
        EAttribute LDAP_CONFIGURATION__MANAGER_ATTRIBUTE =
                UserPackage.eINSTANCE.getLDAPConfiguration_ManagerAttribute();
        EAttribute LDAP_CONFIGURATION__CUSTOM_ATTRIBUTE =
                UserPackage.eINSTANCE.getLDAPConfiguration_CustomAttribute();
        EAttribute LDAP_CONFIGURATION__IGNORE_CASE = UserPackage.eINSTANCE.getLDAPConfiguration_IgnoreCase();
        EAttribute LDAP_CONFIGURATION__TLS_AUTH = UserPackage.eINSTANCE.getLDAPConfiguration_TlsAuth();
        EReference LDAP_CONFIGURATION__PROPERTIES = UserPackage.eINSTANCE.getLDAPConfiguration_Properties();
        EAttribute LDAP_CONFIGURATION__ENCRYPTED_PASSWORD =
                UserPackage.eINSTANCE.getLDAPConfiguration_EncryptedPassword();
        /**
         * Security configuration gets a class literal only, since it has no features.
         */
        EClass SECURITY_CONFIGURATION = UserPackage.eINSTANCE.getSecurityConfiguration();
        /**
         * SAML literals include the two provider references followed by thirteen attributes.
         */
        EClass SAML_CONFIGURATION = UserPackage.eINSTANCE.getSAMLConfiguration();
        EReference SAML_CONFIGURATION__SERVICE_PROVIDER =
                UserPackage.eINSTANCE.getSAMLConfiguration_ServiceProvider();
        EReference SAML_CONFIGURATION__IDENTITY_PROVIDER =
                UserPackage.eINSTANCE.getSAMLConfiguration_IdentityProvider();
        EAttribute SAML_CONFIGURATION__IGNORE_CASE = UserPackage.eINSTANCE.getSAMLConfiguration_IgnoreCase();
        EAttribute SAML_CONFIGURATION__AUTHENTICATION_ONLY =
                UserPackage.eINSTANCE.getSAMLConfiguration_AuthenticationOnly();
        EAttribute SAML_CONFIGURATION__DEFAULT_IDP = UserPackage.eINSTANCE.getSAMLConfiguration_DefaultIdp();
        EAttribute SAML_CONFIGURATION__ID = UserPackage.eINSTANCE.getSAMLConfiguration_Id();
        EAttribute SAML_CONFIGURATION__FIRST_NAME = UserPackage.eINSTANCE.getSAMLConfiguration_FirstName();
        EAttribute SAML_CONFIGURATION__LAST_NAME = UserPackage.eINSTANCE.getSAMLConfiguration_LastName();
        EAttribute SAML_CONFIGURATION__EMAIL = UserPackage.eINSTANCE.getSAMLConfiguration_Email();
        EAttribute SAML_CONFIGURATION__MANAGER = UserPackage.eINSTANCE.getSAMLConfiguration_Manager();
        EAttribute SAML_CONFIGURATION__ROLES = UserPackage.eINSTANCE.getSAMLConfiguration_Roles();
        EAttribute SAML_CONFIGURATION__CUSTOM_ATTRIBUTE =
                UserPackage.eINSTANCE.getSAMLConfiguration_CustomAttribute();
        EAttribute SAML_CONFIGURATION__IDP_TENANT_ID = UserPackage.eINSTANCE.getSAMLConfiguration_IdpTenantId();
        EAttribute SAML_CONFIGURATION__CLIENT_ID = UserPackage.eINSTANCE.getSAMLConfiguration_ClientId();
        EAttribute SAML_CONFIGURATION__CLIENT_SECRET =
                UserPackage.eINSTANCE.getSAMLConfiguration_ClientSecret();
        /**
         * Service provider literals, all attributes, in ID order 0 to 10.
         */
        EClass SERVICE_PROVIDER = UserPackage.eINSTANCE.getServiceProvider();
        EAttribute SERVICE_PROVIDER__ENTITY_ALIAS = UserPackage.eINSTANCE.getServiceProvider_EntityAlias();
        EAttribute SERVICE_PROVIDER__SIGN_METADATA = UserPackage.eINSTANCE.getServiceProvider_SignMetadata();
        EAttribute SERVICE_PROVIDER__IDP_DISCOVERY_URL =
                UserPackage.eINSTANCE.getServiceProvider_IdpDiscoveryURL();
        EAttribute SERVICE_PROVIDER__IDP_DISCOVERY_RESPONSE_URL =
                UserPackage.eINSTANCE.getServiceProvider_IdpDiscoveryResponseURL();
        EAttribute SERVICE_PROVIDER__ECP_ENABLED = UserPackage.eINSTANCE.getServiceProvider_EcpEnabled();
        EAttribute SERVICE_PROVIDER__SECURITY_PROFILE =
                UserPackage.eINSTANCE.getServiceProvider_SecurityProfile();
        EAttribute SERVICE_PROVIDER__SSL_SECURITY_PROFILE =
                UserPackage.eINSTANCE.getServiceProvider_SslSecurityProfile();
        EAttribute SERVICE_PROVIDER__SIGNING_KEY = UserPackage.eINSTANCE.getServiceProvider_SigningKey();
        EAttribute SERVICE_PROVIDER__ENCRYPTION_KEY =
                UserPackage.eINSTANCE.getServiceProvider_EncryptionKey();
        EAttribute SERVICE_PROVIDER__TLS_KEY = UserPackage.eINSTANCE.getServiceProvider_TlsKey();
        EAttribute SERVICE_PROVIDER__METADATA = UserPackage.eINSTANCE.getServiceProvider_Metadata();
        /**
         * Identity provider literals, all attributes, in ID order 0 to 6.
         */
        EClass IDENTITY_PROVIDER = UserPackage.eINSTANCE.getIdentityProvider();
        EAttribute IDENTITY_PROVIDER__SIGNING_KEY = UserPackage.eINSTANCE.getIdentityProvider_SigningKey();
        EAttribute IDENTITY_PROVIDER__ENCRYPTION_KEY =
                UserPackage.eINSTANCE.getIdentityProvider_EncryptionKey();
        EAttribute IDENTITY_PROVIDER__TLS_KEY = UserPackage.eINSTANCE.getIdentityProvider_TlsKey();
        EAttribute IDENTITY_PROVIDER__REQUIRE_ARTIFACT_RESOLVE_SIGNED =
                UserPackage.eINSTANCE.getIdentityProvider_RequireArtifactResolveSigned();
        EAttribute IDENTITY_PROVIDER__SUPPORT_UNSOLICITED_RESPONSE =
                UserPackage.eINSTANCE.getIdentityProvider_SupportUnsolicitedResponse();
        EAttribute IDENTITY_PROVIDER__METADATA = UserPackage.eINSTANCE.getIdentityProvider_Metadata();
        EAttribute IDENTITY_PROVIDER__METADATA_URL = UserPackage.eINSTANCE.getIdentityProvider_MetadataUrl();
        /**
         * Business calendar literals, in ID order 0 to 5.
         */
        EClass BUSINESS_CALENDAR = UserPackage.eINSTANCE.getBusinessCalendar();
        EAttribute BUSINESS_CALENDAR__WEEKEND_DAYS = UserPackage.eINSTANCE.getBusinessCalendar_WeekendDays();
        EAttribute BUSINESS_CALENDAR__START_HOUR = UserPackage.eINSTANCE.getBusinessCalendar_StartHour();
        EAttribute BUSINESS_CALENDAR__END_HOUR = UserPackage.eINSTANCE.getBusinessCalendar_EndHour();
        EAttribute BUSINESS_CALENDAR__HOLIDAYS = UserPackage.eINSTANCE.getBusinessCalendar_Holidays();
        EAttribute BUSINESS_CALENDAR__HOURS_PER_DAY = UserPackage.eINSTANCE.getBusinessCalendar_HoursPerDay();
        EAttribute BUSINESS_CALENDAR__TIMEZONE = UserPackage.eINSTANCE.getBusinessCalendar_Timezone();
        /**
         * Literals for the key/value entry class.
         */
        EClass STRING_TO_STRING_MAP_ENTRY = UserPackage.eINSTANCE.getStringToStringMapEntry();
        EAttribute STRING_TO_STRING_MAP_ENTRY__KEY = UserPackage.eINSTANCE.getStringToStringMapEntry_Key();
        EAttribute STRING_TO_STRING_MAP_ENTRY__VALUE = UserPackage.eINSTANCE.getStringToStringMapEntry_Value();
        /**
         * Credential literals, scheme through domain.
         */
        EClass CREDENTIALS = UserPackage.eINSTANCE.getCredentials();
        EAttribute CREDENTIALS__SCHEME = UserPackage.eINSTANCE.getCredentials_Scheme();
        EAttribute CREDENTIALS__HOST = UserPackage.eINSTANCE.getCredentials_Host();
        EAttribute CREDENTIALS__PORT = UserPackage.eINSTANCE.getCredentials_Port();
        EAttribute CREDENTIALS__REALM = UserPackage.eINSTANCE.getCredentials_Realm();
        EAttribute CREDENTIALS__USER_NAME = UserPackage.eINSTANCE.getCredentials_UserName();
        EAttribute CREDENTIALS__PASSWORD = UserPackage.eINSTANCE.getCredentials_Password();
        EAttribute CREDENTIALS__DOMAIN = UserPackage.eINSTANCE.getCredentials_Domain();
        /**
         * Literals for classifier 19 and its five attributes.
         */
        EClass SHARE_POINT_CONFIGURATION = UserPackage.eINSTANCE.getSharePointConfiguration();
        EAttribute SHARE_POINT_CONFIGURATION__DOMAIN = UserPackage.eINSTANCE.getSharePointConfiguration_Domain();
        EAttribute SHARE_POINT_CONFIGURATION__REALM = UserPackage.eINSTANCE.getSharePointConfiguration_Realm();
        EAttribute SHARE_POINT_CONFIGURATION__CLIENT_ID =
                UserPackage.eINSTANCE.getSharePointConfiguration_ClientId();
        EAttribute SHARE_POINT_CONFIGURATION__CLIENT_SECRET =
                UserPackage.eINSTANCE.getSharePointConfiguration_ClientSecret();
        EAttribute SHARE_POINT_CONFIGURATION__CONNECTOR_URL =
                UserPackage.eINSTANCE.getSharePointConfiguration_ConnectorURL();
        /**
         * Read last, once every class literal is set. Like the getter, it yields the EEnum itself,
         * not its individual literals.
         */
        EEnum TLS_AUTH_TYPE = UserPackage.eINSTANCE.getTLSAuthType();
    }
}
