package com.galranex.forms.web;
import com.galranex.forms.core.ResourceContainer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Web controller that declares the logger and the configuration parameter keys and
 * default values that are read at runtime.
 */
@Controller
@RequestMapping(path = "/web")
public class ApplicationContainer extends ResourceContainer
{

    // Logger
    public  static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.ApplicationContainer");

    // List of application parameters
    public static final String PARAMETER_PAGE_TITLE = "obvefen.page.title";
    /**
     * Configuration is matched on these key strings, not on the constant names. A constant can be
     * renamed freely, but changing a string stops every existing setting stored under the old key
     * from being read. Each string must stay unique, or two constants would read the same setting.
     */
    public static final String PARAMETER_CSS_URL = "obvefen.css.url";
    public static final String PARAMETER_HOME_URL = "obvefen.home.url";
    public static final String PARAMETER_LOGO_URL = "obvefen.logo.url";
    public static final String PARAMETER_DOCS_URL = "obvefen.docs.url";
    public static final String PARAMETER_HELP_URL = "obvefen.help.url";
    public static final String PARAMETER_PRODUCT_NAME = "obvefen.product.name";
    public static final String PARAMETER_COPYRIGHT = "obvefen.copyright";
    public static final String PARAMETER_LICENSE_URL = "obvefen.license.url";
    public static final String PARAMETER_DOWNLOADS_MENU = "obvefen.downloads.menu";
    public static final String PARAMETER_TEMPLATES_MENU = "obvefen.templates.menu";
    public static final String PARAMETER_CONTACT_MENU = "obvefen.contact.menu";
    public static final String PARAMETER_CONTACT_EMAIL = "obvefen.contact.email";
    public static final String PARAMETER_CONTACT_URL = "obvefen.contact.url";
    public static final String PARAMETER_OBVEFEN_VERSION = "obvefen.version";
    public static final String PARAMETER_OBVEFEN_REVISION = "obvefen.revision";
    public static final String PARAMETER_LINK_CONTROL_DEFAULT_URL = "obvefen.link.default.url";
    public static final String PARAMETER_PRINT_VIEW_PREFERENCE = "obvefen.print.view.preference";
    public static final String PARAMETER_OEM_BRANDING_CLASS = "obvefen.oem.branding.class";
    public static final String PARAMETER_OBVEFEN_LOGIN_ADVERTISEMENT_URL = "obvefen.login.advertisement.url";
    public static final String PARAMETER_DESIGNER_SHOWPAGEBREAKS = "obvefen.designer.showPageBreaks";
    public static final String PARAMETER_FORM_ACTION_WIZARDS = "obvefen.formaction.wizards";
    public static final String PARAMETER_ERROR_ACTION_WIZARDS = "obvefen.erroraction.wizards";
    public static final String PARAMETER_DOC_ACTION_WIZARDS = "obvefen.docaction.wizards";
    public static final String PARAMETER_DOC_URI_WIZARDS = "obvefen.docuri.wizards";
    /**
     * These four keys follow the form-level keys above with a "flows" segment added. They are
     * separate settings, so changing one never changes its form-level counterpart.
     */
    public static final String PARAMETER_FLOW_FORM_ACTION_WIZARDS = "obvefen.flows.formaction.wizards";
    public static final String PARAMETER_FLOW_ERROR_ACTION_WIZARDS = "obvefen.flows.erroraction.wizards";
    public static final String PARAMETER_FLOW_DOC_ACTION_WIZARDS = "obvefen.flows.docaction.wizards";
    public static final String PARAMETER_FLOW_DOC_URI_WIZARDS = "obvefen.flows.docuri.wizards";
    public static final String PARAMETER_CONFLUENCE_SERVER_URL = "obvefen.confluence.server.url";
    public static final String PARAMETER_SIGNATURE_CLASS = "obvefen.signature.class";
    public static final String PARAMETER_DATE_FORMAT = "obvefen.signature.date.format";
    public static final String PARAMETER_KEY_LOCATION = "obvefen.signature.key.location";
    public static final String PARAMETER_KEY_DATASOURCE = "obvefen.signature.key.datasource";
    public static final String PARAMETER_SECURITY_MANAGER_CLASS = "obvefen.security.manager.class";
    public static final String PARAMETER_SECURITY_SERVICE = "obvefen.security.service";
    public static final String PARAMETER_SECURITY_LICENSE = "obvefen.security.license";
    public static final String PARAMETER_DEFAULT_LOGIN_TENANT_ID = "obvefen.default.login.tenant.id";
    public static final String PARAMETER_SHOW_LOGIN_TENANT = "obvefen.login.show.tenant";
    public static final String PARAMETER_LOGIN_FORGOT_PASSWORD = "obvefen.login.forgot.password.enabled";
    public static final String PARAMETER_LOGIN_USERNAME_PLACEHOLDER = "obvefen.login.username.placeholder";
    public static final String PARAMETER_FORCE_HTTPS = "obvefen.force.https";
    public static final String PARAMETER_P_LIC = "obvefen.security.p_lic";
    public static final String PARAMETER_ENCODE_USERID = "obvefen.encode.userid";
    /**
     * The flow-behaviour keys from here down share the "flows" segment, so a setting for a form
     * has no effect on a flow.
     */
    public static final String PARAMETER_FLOW_PERFORM_DOC_ACTION_ON_SAVE = "obvefen.flows.docaction.on.save";
    public static final String PARAMETER_FLOW_SAVE_ON_NAVIGATION = "obvefen.flows.save.on.navigation";
    public static final String PARAMETER_FLOW_SAVE_NEW_VERSION = "obvefen.flows.save.new.version";
    public static final String PARAMETER_FLOW_ENABLE_RANDOM = "obvefen.flows.enable.random";
    public static final String PARAMETER_PDF_MAPPING_MAX_OCCURS_LIMIT= "obvefen.pdf.mappping.maxoccurs.limit";
    public static final String PARAMETER_SAVE_FORM_BEFORE_PDF_MAPPING = "obvefen.form.save.on.mapping";
    public static final String PARAMETER_UNSAVED_WARNING="obvefen.unsaved.warning";
    public static final String PARAMETER_XSS_CLEAN="obvefen.xss.clean";
    public static final String PARAMETER_XSS_CLEAN_LABELS="obvefen.xss.clean.labels";
    public static final String PARAMETER_XSS_EXEMPT_PARAMS="obvefen.xss.exempt.params";
    public static final String PARAMETER_MAX_NODE_DEPTH = "obvefen.schema.max.node.depth";
    public static final String PARAMETER_MAX_NODE_COUNT = "obvefen.schema.max.node.count";
    public static final String PARAMETER_FLOW_HTTP_WAIT_NOTIFY = "obvefen.flows.enable.httpwaitnotify";
    public static final String PARAMETER_TRACKING_ID = "obvefen.tracking.id";
    public static final String PARAMETER_FORMS_TRACKING_ID = "obvefen.forms.tracking.id";
    public static final String PARAMETER_FORMS_SERVER_EXTERNAL_URL = "obvefen.forms.server.external.url";
    public static final String PARAMETER_SHARE_OPTIONS = "obvefen.share.options";
    public static final String PARAMETER_SUPPORTED_BROWSERS = "obvefen.supported.browsers";

    /**
     * Private constants can be referenced only inside this class. Other classes cannot read these
     * keys through this class.
     */
    private static final String PARAMETER_DOWNLOAD_URL = "obvefen.download.url";
    private static final String PARAMETER_TOMCAT_DOWNLOAD_URL = "obvefen.tomcat.download.url";
    private static final String PARAMETER_DOWNLOAD_CF_URL = "obvefen.download.cf.url";
    private static final String PARAMETER_TOMCAT_DOWNLOAD_CF_URL = "obvefen.tomcat.download.cf.url";
    private static final String PARAMETER_GOOGLE_CONNECTOR_DOWNLOAD_URL = "obvefen.google.connector.download.url";
    private static final String PARAMETER_CONFLUENCE_PLUGIN_DOWNLOAD_URL = "obvefen.confluence.plugin.download.url";
    private static final String PARAMETER_DB_CONNECTOR_DOWNLOAD_URL = "obvefen.db.connector.download.url";
    private static final String PARAMETER_CLIENT_API_DOWNLOAD_URL = "obvefen.client.api.download.url";

    /**
     * The documentation keys are grouped by the screen they serve: install and upgrade, actions,
     * fields, form help, flow help, and space help.
     */
    private static final String PARAMETER_INSTALL_DOCS_URL = "obvefen.install.docs.url";
    private static final String PARAMETER_UPGRADE_DOCS_URL = "obvefen.upgrade.docs.url";
    private static final String PARAMETER_DBSETUP_DOCS_URL = "obvefen.dbsetup.docs.url";
    private static final String PARAMETER_INSTALLTASKS_DOCS_URL = "obvefen.installtasks.docs.url";
    private static final String PARAMETER_UPGRADE_TROUBLE_SOOTING_DOCS_URL = "obvefen.upgrade.trouble.shooting.docs.url";
    private static final String PARAMETER_EVAL_CLOUD_DOCS_URL = "obvefen.cloud.evaluation.guide.url";
    private static final String PARAMETER_EVAL_INHOUSE_DOCS_URL = "obvefen.inhouse.evaluation.guide.url";
    private static final String PARAMETER_TRANSITION_USERS_DOCS_URL = "obvefen.transition.users.docs.url";
    private static final String PARAMETER_GOOGLE_CONNECTOR_DOCS_URL = "obvefen.google.connector.docs.url";
    private static final String PARAMETER_CONFLUENCE_PLUGIN_DOCS_URL = "obvefen.confluence.plugin.docs.url";
    private static final String PARAMETER_DB_CONNECTOR_DOCS_URL = "obvefen.db.connector.docs.url";
    private static final String PARAMETER_CLIENT_API_DOCS_URL = "obvefen.client.api.docs.url";

    private static final String PARAMETER_TEMPLATIZED_STUFF_DOCS_URL = "obvefen.templatized.stuff.docs.url";
    private static final String PARAMETER_FORM_ACTIONS_DOCS_URL = "obvefen.form.actions.docs.url";
    private static final String PARAMETER_ERROR_ACTIONS_DOCS_URL = "obvefen.error.actions.docs.url";
    private static final String PARAMETER_DOC_ACTIONS_DOCS_URL = "obvefen.doc.actions.docs.url";
    private static final String PARAMETER_EMAIL_ACTIONS_DOCS_URL = "obvefen.email.actions.docs.url";
    /**
     * This key is public, unlike the private keys around it, so other classes may depend on it.
     * Keep it public when editing this group.
     */
    public static final String PARAMETER_SUBMISSION_DATA_DOCS_URL = "obvefen.submission.data.docs.url";

    private static final String PARAMETER_FLOW_FIELDS_DOCS_URL = "obvefen.flow.fields.docs.url";
    private static final String PARAMETER_FORM_FIELDS_DOCS_URL = "obvefen.form.fields.docs.url";
    private static final String PARAMETER_SAVEDFIELDS_DOCS_URL = "obvefen.savedfields.docs.url";

    private static final String PARAMETER_FORM_SETTINGS_HELP_DOCS_URL = "obvefen.form.settings.docs.url";
    private static final String PARAMETER_FORM_STYLES_HELP_DOCS_URL = "obvefen.form.styles.docs.url";
    private static final String PARAMETER_FORM_INFO_HELP_DOCS_URL = "obvefen.form.info.docs.url";
    private static final String PARAMETER_CONTROL_SETTINGS_HELP_DOCS_URL = "obvefen.control.settings.docs.url";
    private static final String PARAMETER_SUPPORTED_PLATFORMS_HELP_DOCS_URL = "obvefen.supported.platforms.docs.url";
    private static final String PARAMETER_LOGIN_GETTING_STARTED_DOCS_URL = "obvefen.login.getting.started.docs.url";
    private static final String PARAMETER_CONTROL_STYLES_HELP_DOCS_URL = "obvefen.control.styles.docs.url";
    private static final String PARAMETER_CONTROL_SECURITY_HELP_DOCS_URL = "obvefen.control.security.docs.url";
    private static final String PARAMETER_SCHEMA_UPDATE_HELP_DOCS_URL = "obvefen.schema.update.docs.url";
    private static final String PARAMETER_CONTROL_PATTERN_HELP_DOCS_URL = "obvefen.control.pattern.help.docs.url";
    private static final String PARAMETER_DELETE_FORM_FLOW_APP_HELP_DOCS_URL = "obvefen.delete.forms.flows.apps.docs.url";

    private static final String PARAMETER_FLOW_SETTINGS_HELP_DOCS_URL = "obvefen.flow.settings.docs.url";
    private static final String PARAMETER_FLOW_STYLE_HELP_DOCS_URL = "obvefen.flow.style.docs.url";
    private static final String PARAMETER_FLOW_INFO_HELP_DOCS_URL = "obvefen.flow.info.docs.url";
    private static final String PARAMETER_FLOW_SETTINGS_ACT_HELP_DOCS_URL = "obvefen.flow.settings.activity.docs.url";
    private static final String PARAMETER_FLOW_SETTINGS_SUM_HELP_DOCS_URL = "obvefen.flow.settings.summary.docs.url";
    private static final String PARAMETER_FLOW_SETTINGS_ANON_HELP_DOCS_URL = "obvefen.flow.settings.anonymousemail.docs.url";
    private static final String PARAMETER_FLOW_SETTINGS_HTTPWAITNOTIFY_HELP_DOCS_URL = "obvefen.flow.settings.httpwaitnotify.docs.url";
    private static final String PARAMETER_FLOW_QUICKAPPROVE_HELP_DOCS_URL = "obvefen.flow.quickapprove.docs.url";

    private static final String PARAMETER_SPACE_SETTINGS_HELP_DOCS_URL = "obvefen.space.settings.docs.url";
    private static final String PARAMETER_I18N_HELP_DOCS_URL = "obvefen.i18n.docs.url";
    private static final String PARAMETER_RULES_HELP_DOCS_URL = "obvefen.rules.docs.url";
    /**
     * This key and the next are public while their neighbours are private, so code outside this
     * class may reference them.
     */
    public static final String PARAMETER_STYLES_HELP_DOCS_URL = "obvefen.styles.docs.url";
    public static final String PARAMETER_ACCESS_CONTROL_DOCS_URL = "obvefen.accesscontrol.docs.url";
    /**
     * The email subject and message keys come in subject/message pairs. Each pair configures one
     * kind of notification.
     */
    private static final String PARAMETER_DOC_ACTIONS_EMAIL_SUBJECT = "obvefen.doc.actions.email.subject";
    private static final String PARAMETER_DOC_ACTIONS_EMAIL_MESSAGE = "obvefen.doc.actions.email.message";
    private static final String PARAMETER_TASK_NOTIFICATION_EMAIL_SUBJECT = "obvefen.task.notification.email.subject";
    private static final String PARAMETER_TASK_NOTIFICATION_EMAIL_MESSAGE = "obvefen.task.notification.email.message";
    private static final String PARAMETER_TASK_REJECT_NOTIFICATION_EMAIL_SUBJECT = "obvefen.task.reject.notification.email.subject";
    private static final String PARAMETER_TASK_REJECT_NOTIFICATION_EMAIL_MESSAGE = "obvefen.task.reject.notification.email.message";
    
    private static final String PARAMETER_URI_ACTIONS_DOCS_URL = "obvefen.uri.actions.docs.url";
    
    private static final String PARAMETER_CREATE_UPDATE_CF_WARNING_DOCS_URL= "obvefen.create.update.confluence.docs.update.form.url";

    private static final String PARAMETER_GOOGLE_CONNECTOR_URL = "obvefen.google.connector.url";
    private static final String PARAMETER_BOX_CONNECTOR_URL = "obvefen.box.connector.url";
    private static final String PARAMETER_PVE_URL = "obvefen.pve.connector.url";
    private static final String PARAMETER_PVE_DEFAULT_SNAPSHOT = "obvefen.pve.snapshot.default.format";
    private static final String PARAMETER_FILE_SYSTEM_CONNECTOR_URL = "obvefen.filesystem.connector.url";
    private static final String PARAMETER_FILE_SYSTEM_CONNECTOR_METADATA_PREFIX = "obvefen.filesystem.connector.metadata.prefix";
    /**
     * The keys from here through the end of the list are public and can be read by other classes.
     */
    public static final String PARAMETER_DEPRECATED_SUBMISSIONS_VIEW_ENABLED = "obvefen.deprecated.submissions.view.enabled";
    public static final String PARAMETER_MAX_SEARCHABLE_FIELDS = "obvefen.max.searchable.fields";
    public static final String PARAMETER_MOBILE_DEBUG = "obvefen.mobile.debug";
    public static final String PARAMETER_ACTIONS_DEBUG = "obvefen.actions.debug";
    public static final String PARAMETER_RULE_TIMEOUT = "obvefen.rule.timeout";
    public static final String PARAMETER_RULE_VALIDATION_TIMEOUT = "obvefen.rule.validation.timeout";
    public static final String PARAMETER_RULE_DEBUG = "obvefen.rule.debug";
    public static final String PARAMETER_TENANT_RELOAD_TIME = "obvefen.tenant.reload.time";
    public static final String PARAMETER_THREADPOOL_CORESIZE="obvefen.threadpool.coresize";
    public static final String PARAMETER_THREADPOOL_MAXSIZE="obvefen.threadpool.maxsize";
    public static final String PARAMETER_THREADPOOL_KEEPALIVE="obvefen.threadpool.keepAliveTime";
    /**
     * This key and the next lack the prefix shared by most keys here. They must be set under
     * exactly these names.
     */
    public static final String PARAMETER_HTTP_READ_TIMEOUT = "http.socket.timeout";
    public static final String PARAMETER_HTTP_CONNECTION_TIMEOUT = "http.connection.timeout";
    public static final String PARAMETER_HOME_PATH= "obvefen.home.path";
    public static final String PARAMETER_STANDALONE= "obvefen.standalone";
    public static final String PARAMETER_DEVELOPMENT= "obvefen.development";
    public static final String PARAMETER_SUBMISSION_DISABLED = "obvefen.submission.disabled";
    public static final String PARAMETER_SUBMISSION_MAXRESULTS = "obvefen.submission.maxresults";
    public static final String PARAMETER_SUBMISSION_VERIFICATION = "obvefen.submission.verification";
    public static final String PARAMETER_SUBMISSION_SHOW_EDIT_LINK = "obvefen.submission.edit.link";
    public static final String PARAMETER_SUBMISSION_SHOW_DELETE_BTNS = "obvefen.submission.delete.buttons";
    public static final String PARAMETER_ENABLE_GOOGLE_GADGET = "obvefen.enable.google.gadget";
    public static final String PARAMETER_EMBED="obvefen.embed";
    public static final String PARAMETER_CERTIFICATE_SIGNATURE="obvefen.certificate.signature";
    public static final String PARAMETER_INTERNAL_URL = "obvefen.internal.baseurl";
    public static final String PARAMETER_PROXY_HOST = "obvefen.proxy.host";
    public static final String PARAMETER_PROXY_PORT = "obvefen.proxy.port";
    public static final String PARAMETER_PROXY_NTLM = "obvefen.proxy.ntlm";
    public static final String PARAMETER_PROXY_USERNAME = "obvefen.proxy.username";
    /**
     * This constant holds only the name of the setting. The password itself lives in the
     * configuration that the key points to.
     */
    public static final String PARAMETER_PROXY_PASSWORD = "obvefen.proxy.password";
    public static final String PARAMETER_ATTACHMENT_MAXSIZE = "obvefen.attachment.maxsize";
    public static final String PARAMETER_USERS_MONITOR_INTERVAL = "obvefen.users.monitor.interval";
    public static final String PARAMETER_OBVEFEN_WHATS_NEW_VERSION = "obvefen.whatsnew.version";
    public static final String PARAMETER_OBVEFEN_DATASOURCE_ELEMENTLABEL_MAXLENGTH = "obvefen.datasource.elementlabel.maxlength";
    /**
     * This key and the next have neither a prefix nor a dotted namespace like the others. They are
     * matched exactly as written.
     */
    public static final String PARAMETER_PREFERRED_LOCALES = "preferredLocales";
    public static final String PARAMETER_BUNDLE_ID = "bundle.id";
    public static final String PARAMETER_OBVEFEN_TEST_LOCALES = "obvefen.test.locales";
    public static final String PARAMETER_OBVEFEN_RECAPTCHA_SITEKEY = "obvefen.recaptcha.sitekey";
    /**
     * Only the key name is stored here. The secret value comes from configuration.
     */
    public static final String PARAMETER_OBVEFEN_RECAPTCHA_SECRETKEY = "obvefen.recaptcha.secretkey";
    public static final String PARAMETER_OBVEFEN_RECAPTCHA_HOSTCHECK = "obvefen.recaptcha.hostcheck";
    /**
     * The hyphen is part of the key, so the setting must be written with the hyphen, not a dot.
     */
    public static final String PARAMETER_TEMPLATE_FORCE_READONLY = "obvefen.template.force-readonly";
    public static final String PARAMETER_DOCUMENT_GENERATE_TYPEID = "obvefen.document.generate.typeid";
    public static final String PARAMETER_DOCUMENT_GENERATE_TYPEID_STRAT = "obvefen.document.generate.typeid.strat";
    public static final String PARAMETER_EMBEDDED_FORM_VIEWER = "obvefen.embedded.formviewer";
    public static final String PARAMETER_SITE_BASE_URL = "obvefen.site.base.url";
    public static final String PARAMETER_TEMPLATES_VIDEO_ID = "obvefen.templates.video.id";
    public static final String PARAMETER_LOGIN_REDIRECT_URL = "obvefen.login.redirect.url";
    /**
     * The segment "user-expired" contains a hyphen that must appear in the configured key exactly
     * as written.
     */
    public static final String PARAMETER_USEREXPIRED_REDIRECT_URL = "obvefen.user-expired.redirect.url";
    public static final String PARAMETER_LOGIN_USERID_CASE = "obvefen.login.userid.case";
    public static final String PARAMETER_DEFAULT_DEPLOY_STATE = "obvefen.default.deploy.state";
    public static final String PARAMETER_ENABLE_USER_REPORTS_TO = "obvefen.enable.user.reports.to";
    /**
     * Like the other secret-related keys, this names the setting and does not contain the secret.
     */
    public static final String PARAMETER_APIKEY_SECRETKEY = "obvefen.apikey.secretkey";
    public static final String PARAMETER_HTTP_COMPRESSION = "obvefen.http.compression";
    public static final String PARAMETER_HTTP_INCLUDECONTEXTHEADERS = "http.includecontextheaders";
    /**
     * This names the setting that holds the encryption key. The key material itself is not stored
     * here.
     */
    public static final String PARAMETER_LDAP_PWD_ENCRYPT_KEY = "obvefen.ldap.pwd.encrypt.key";
    public static final String PARAMETER_GOOGLE_MAPS_API_KEY = "obvefen.google.maps.apikey";
    public static final String PARAMETER_ENABLE_USERID_ROUTE = "obvefen.enable.userid.route";
    public static final String PARAMETER_LICENSE_MANAGER_URL = "obvefen.license.manager.url";
    public static final String PARAMETER_TEMPLATES_USER = "obvefen.templates.user";

    /**
     * The default home is a path beginning with "/", not an absolute URL, so it is resolved
     * against the application's own address.
     */
    public static final String DEFAULT_HOME_PATH = "/login";
    /**
     * The default key location is the relative path "..", meaning the parent of whatever directory
     * it is resolved against.
     */
    public static final String DEFAULT_KEY_LOCATION = "..";
    /**
     * This is a date pattern in the SimpleDateFormat style. It gives the day without a leading
     * zero, an abbreviated month name, a four-digit year and, after a comma, the time zone name.
     * Its letters are case-sensitive: "MMM" is month while "mmm" would be minutes.
     */
    public static final String DEFAULT_DATE_FORMAT = "d MMM yyyy, z";

    /**
     * Despite its name, this default is a stylesheet path, not a download link. It is private, so
     * only this class can use it.
     */
    private static final String DEFAULT_DOWNLOAD_URL = "/xsl/webapp/login.xsl";
    /**
     * This default is an absolute URL, unlike the path defaults above. It is private and available
     * only inside this class.
     */
    private static final String DEFAULT_DOCS_URL = "http://docs.forms.example/docs/index.php/V3_Main_Page";

}
