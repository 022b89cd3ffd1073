/*
 * Builds the request routing tree for everything under /web and holds the process-wide settings
 * its handlers read. The constructor attaches one Configurator whose build() wraps a tree of regex
 * mappers in a fixed filter chain. Each mapper stores captured path ids as request attributes, and
 * load and guard filters turn those ids into objects and access checks before a resource or
 * stylesheet forward answers. service() runs ahead of the tree on every request: it sets shared
 * attributes, binds an HTTP client holder and the current request to the thread, and turns escaped
 * exceptions into error pages. The static configure(), initDocsUrls() and initPrintFonts() methods
 * read servlet context parameters into static fields, and until they run those fields keep their
 * declared defaults.
 */
package com.galranex.forms.web;
import com.galranex.forms.core.ResourceContainer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import com.galranex.forms.user.User;
import java.io.File;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import org.apache.xerces.util.XMLCatalogResolver;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import com.obvefen.billing.database.LicenseDBUtil;
import com.obvefen.billing.database.SaaSUserInfo;
import com.obvefen.flows.ActivityFactoryResource;
import com.obvefen.flows.ActivityTypeEditorResource;
import com.obvefen.flows.ActivityTypeResource;
import com.obvefen.flows.EmbedFlowResource;
import com.obvefen.flows.EscalationTypeResource;
import com.obvefen.flows.FlowOperationsResource;
import com.obvefen.flows.FlowPropertiesResource;
import com.obvefen.flows.FlowRejectResource;
import com.obvefen.flows.FlowResource;
import com.obvefen.flows.FlowRouteFilter;
import com.obvefen.flows.FlowSummaryResource;
import com.obvefen.flows.FlowTypeCopyResource;
import com.obvefen.flows.FlowTypeEditorResource;
import com.obvefen.flows.FlowTypeFactoryResource;
import com.obvefen.flows.FlowTypeNotifyResource;
import com.obvefen.flows.FlowTypeResource;
import com.obvefen.flows.FlowTypeSaveResource;
import com.obvefen.flows.LoadActivityFilter;
import com.obvefen.flows.LoadFlowFilter;
import com.obvefen.flows.LoadFlowTypeFilter;
import com.obvefen.flows.LoadFormOrFlowTypeFilter;
import com.obvefen.flows.LoadGeneratedFormFilter;
import com.obvefen.flows.PrintFlowResource;
import com.obvefen.flows.service.FlowService;
import com.obvefen.flows.util.FlowParameterResolver;
import com.obvefen.flows.util.FlowsUtil;
import com.obvefen.forms.ShareFormOrFlowResource;
import com.obvefen.forms.ThumbnailResource;
import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.gallery.Control2TemplatesResource;
import com.obvefen.gallery.ControlTypeTemplateResource;
import com.obvefen.gallery.FlowTypeTemplateResource;
import com.obvefen.gallery.FormFlowTemplatesResource;
import com.obvefen.gallery.FormTypeTemplateResource;
import com.obvefen.gallery.GalleryResource;
import com.obvefen.gallery.GalleryTagsResource;
import com.obvefen.gallery.InstallableTemplateResource;
import com.obvefen.gallery.InstallableTemplatesResource;
import com.obvefen.gallery.InstalledTemplateFactory;
import com.obvefen.gallery.SearchControl2TemplatesResource;
import com.obvefen.gallery.TemplateCategoriesResource;
import com.obvefen.gallery.TemplateTagsResource;
import com.obvefen.gallery.TenantCategoriesResource;
import com.obvefen.licensing.CloudAutobillResource;
import com.obvefen.licensing.CloudBillingDataResource;
import com.obvefen.licensing.CloudBuyNowResource;
import com.obvefen.licensing.CloudProvisionResource;
import com.obvefen.locale.FlowTypeLocaleDownloadResource;
import com.obvefen.locale.FlowTypeLocaleResource;
import com.obvefen.locale.FormLocaleDownloadResource;
import com.obvefen.locale.FormTypeLocaleDownloadResource;
import com.obvefen.locale.FormTypeLocaleResource;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.ObvefenStrings;
import com.obvefen.locale.LocaleInfo;
import com.obvefen.locale.PreferredLocaleBundleDownloadResource;
import com.obvefen.security.ControlSignResource;
import com.obvefen.security.KeysResource;
import com.obvefen.security.LicenseGuardFilter;
import com.obvefen.security.LoadSubjectFilter;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.SecurityResource;
import com.obvefen.security.SignatureResource;
import com.obvefen.security.Subject;
import com.obvefen.security.SubjectProfileResource;
import com.obvefen.security.SubjectResource;
import com.obvefen.security.SubjectWizardsResource;
import com.obvefen.security.TaskListResource;
import com.obvefen.security.TaskMobileActionsResource;
import com.obvefen.security.TaskQuickActionsResource;
import com.obvefen.security.TaskResource;
import com.obvefen.security.TaskUnlockResource;
import com.obvefen.security.UploadSignatureResource;
import com.obvefen.security.acl.SecuredGuardFilter;
import com.obvefen.security.saml.SAMLSecurityManager;
import com.obvefen.shared.PublisherItemsResource;
import com.obvefen.shared.SharedItemsResource;
import com.obvefen.spaces.LoadSpaceFilter;
import com.obvefen.spaces.SpaceEditResource;
import com.obvefen.spaces.SpaceFactoryResource;
import com.obvefen.spaces.SpaceLoginResource;
import com.obvefen.spaces.SpaceLogoResource;
import com.obvefen.spaces.SpaceResource;
import com.obvefen.upgrade.Upgrade;
import com.obvefen.user.role.LoadRoleFilter;
import com.obvefen.user.role.RoleFactoryResource;
import com.obvefen.user.role.RoleResource;
import com.obvefen.user.role.RolesResource;
import com.obvefen.user.tenant.ActivateAnonymousSignupUserResource;
import com.obvefen.user.tenant.LoadTenantFilter;
import com.obvefen.user.tenant.ManageSubjectResource;
import com.obvefen.user.tenant.TenantConfigurationResource;
import com.obvefen.user.tenant.TenantCopyResource;
import com.obvefen.user.tenant.TenantFactoryResource;
import com.obvefen.user.tenant.TenantProductionFormsResource;
import com.obvefen.user.tenant.TenantResource;
import com.obvefen.user.tenant.TenantSubmissionsResource;
import com.obvefen.webapp.WebAppFilters;
import com.obvefen.webapp._DataResource;
import com.obvefen.wizards.ApproveRejectSetupWizard;
import com.obvefen.wizards.BasicWizardsResource;
import com.obvefen.wizards.FormWizardsResource;
import com.obvefen.wizards.KeyAndSavedFieldsWizardResource;
import com.obvefen.wizards.SaveToFileSystemWizardResource;
import com.obvefen.wizards.SaveToGoogleDocumentsWizardResource;
import com.obvefen.wizards.SaveToGoogleSpreadsheetsWizardResource;
import com.obvefen.wizards.SaveToPaperVisionWizardResource;
import com.obvefen.wizards.SharePointWizardResource;
import com.obvefen.xsd.GlobalSchemaConfigureResource;
import com.obvefen.xsd.GlobalSchemaFactoryResource;
import com.obvefen.xsd.GlobalSchemaResource;
import com.obvefen.xsd.LoadSchemaFilter;
import com.obvefen.xsd.LoadSchemaWrapperFilter;
import com.obvefen.xsd.SchemaWrapperResource;
import com.galranex.cache.FormHolder;
import com.galranex.forms.action.type.ErrorActionType;
import com.galranex.forms.api.ApplicationEntryResource;
import com.galranex.forms.api.ApplicationFeedResource;
import com.galranex.forms.api.ControlEntryResource;
import com.galranex.forms.api.ControlFeedResource;
import com.galranex.forms.api.ControlTypeEntryResource;
import com.galranex.forms.api.ControlTypeFeedResource;
import com.galranex.forms.api.DocumentTypeEntryResource;
import com.galranex.forms.api.DocumentTypeFeedResource;
import com.galranex.forms.api.FormEntryResource;
import com.galranex.forms.api.FormFeedResource;
import com.galranex.forms.api.FormTypeEntryResource;
import com.galranex.forms.api.FormTypeFeedResource;
import com.galranex.forms.api.FormTypeTemplateEntryResource;
import com.galranex.forms.api.FormTypeTemplateFeedResource;
import com.galranex.forms.api.LocaleEntryResource;
import com.galranex.forms.api.LocaleFeedResource;
import com.galranex.forms.api.SchemaEntryResource;
import com.galranex.forms.api.SchemaFeedResource;
import com.galranex.forms.api.StylesEntryResource;
import com.galranex.forms.api.StylesFeedResource;
import com.galranex.forms.api.SubmissionEntryResource;
import com.galranex.forms.api.SubmissionFeedResource;
import com.galranex.forms.api.TaskEntryResource;
import com.galranex.forms.api.TaskFeedResource;
import com.galranex.forms.api.TenantEntryResource;
import com.galranex.forms.api.TenantFeedResource;
import com.galranex.forms.api.UserEntryResource;
import com.galranex.forms.api.UserFeedResource;
import com.galranex.forms.core.Baselet;
import com.galranex.forms.core.Configurator;
import com.galranex.forms.core.Filter;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.LicenseFilter;
import com.galranex.forms.core.Mapper;
import com.galranex.forms.core.OAuth2ClientContextFilter;
import com.galranex.forms.core.OpenEntityManagerFilter;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.RequestSanitizingFilter;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.ResourceException;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.core.Type;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.InitialState;
import com.galranex.forms.form.instance.util.FormValidAnalyzer;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.locale.FormLocaleResolver;
import com.galranex.forms.rule.util.RulesUtilHelper;
import com.galranex.forms.security.Operation;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.service.InitStateGenerator;
import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.storage.cache.HttpSessionStore;
import com.galranex.forms.storage.cache.TypedHolder;
import com.galranex.forms.storage.cache.ValueHolder;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.ControlStateGeneratorEdit;
import com.galranex.forms.ui.util.RequestRange;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.ui.util.UserAgents;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.SchemaContainer;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.CacheUtil;
import com.galranex.forms.util.DocumentsUtil;
import com.galranex.forms.util.FormParameterResolver;
import com.galranex.forms.util.FormRuleListener;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.util.InitialStateAdapter;
import com.galranex.forms.util.adapter.ControlStateAccumulator;
import com.galranex.forms.web.script.TenantCustomScriptResource;
import com.galranex.util.AdapterUtil;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.ContentChangedAdapter;
import com.galranex.util.ParameterResolver;
import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.zip.GZIPOutputStream;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import net.sf.saxon.om.ListIterator;
import net.sf.saxon.value.TextFragmentValue;
import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.obvefen.forms.pdf.SnapshotFactory;
import com.obvefen.http.HttpClientHolder;
import com.galranex.forms.rule.util.RuleValidator;
import com.galranex.forms.storage.util.PersisterImpl;
import com.galranex.forms.submission.service.QueryParameters;
import com.galranex.forms.submission.util.IllegalSubmissionAccessException;
import com.galranex.forms.ui.util.ObvefenServletException;
import com.galranex.forms.ui.util.HttpInvokerImpl;
import com.galranex.forms.util.RuleObserver;
import com.galranex.util.SystemUtil;
import java.util.Date;
import javax.servlet.http.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.springframework.web.bind.annotation.RequestMethod;
import com.obvefen.security.SubjectUtil;
import com.obvefen.signature.Signature;
import com.obvefen.signature.SignatureFactory;
import com.obvefen.util.MimeUtil;
import com.galranex.forms.flow.formgen.FormGenerationAdapter;
import com.galranex.forms.rule.executor.RuleExecutor;
import com.galranex.forms.rule.util.ConstantRules;
import com.galranex.forms.service.FormsServiceUtil;
import com.galranex.forms.submission.util.SubmissionsUtil;
import com.galranex.forms.ui.util.ResourceKey;
import com.galranex.forms.util.FormThreadPool;
import com.galranex.forms.util.RuleThreadPool;
import com.galranex.util.FileUtil;
import java.io.InputStream;
import java.net.URISyntaxException;
import javax.servlet.ServletContext;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import com.obvefen.connectors.ConnectorsUtil;
import com.obvefen.forms.pdf.PdfGenerator;
import com.galranex.forms.servlet.ObvefenContextListener;
import com.galranex.forms.submission.service.FormServicesFactory;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.BaseFont;
import java.awt.Font;
import java.awt.FontFormatException;
import java.net.MalformedURLException;
import java.util.Collections;
import java.util.Set;
import org.apache.commons.lang3.StringUtils;
import org.xhtmlrenderer.pdf.TrueTypeUtil;
import com.galranex.forms.submission.service.TemplatesService;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Optional;
import org.springframework.transaction.support.TransactionTemplate;
import com.obvefen.flows.service.EscalationService;
import com.obvefen.forms.pdf.PdfUtil;
import com.obvefen.security.oauth.DefaultOAuth2RestTemplate;
import com.galranex.forms.submission.service.FlowSubmissionService;
import com.galranex.forms.submission.service.FormSubmissionService;
import java.util.Properties;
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
     * Context parameter names. service(), configure() and the init methods read parameters through
     * string literals, not through these constants. Changing a value here therefore does not
     * change which parameter those methods read, so search for the literal as well.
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
     * Keys read by initDownloadUrlsAndDb, which configure() calls only when the system is not
     * standalone. A missing or empty value falls back to WEB_INF_PATH followed by the login
     * stylesheet path.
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
     * Documentation keys read by initDocsUrls. Some of the matching static fields get a fallback
     * when the parameter is missing or empty, while others stay null; each branch there decides
     * which.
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

    /**
     * Action and field documentation keys, also read by initDocsUrls into the public static fields
     * with the same stem.
     */
    private static final String PARAMETER_TEMPLATIZED_STUFF_DOCS_URL = "obvefen.templatized.stuff.docs.url";
    private static final String PARAMETER_FORM_ACTIONS_DOCS_URL = "obvefen.form.actions.docs.url";
    private static final String PARAMETER_ERROR_ACTIONS_DOCS_URL = "obvefen.error.actions.docs.url";
    private static final String PARAMETER_DOC_ACTIONS_DOCS_URL = "obvefen.doc.actions.docs.url";
    private static final String PARAMETER_EMAIL_ACTIONS_DOCS_URL = "obvefen.email.actions.docs.url";
    public static final String PARAMETER_SUBMISSION_DATA_DOCS_URL = "obvefen.submission.data.docs.url";

    private static final String PARAMETER_FLOW_FIELDS_DOCS_URL = "obvefen.flow.fields.docs.url";
    private static final String PARAMETER_FORM_FIELDS_DOCS_URL = "obvefen.form.fields.docs.url";
    private static final String PARAMETER_SAVEDFIELDS_DOCS_URL = "obvefen.savedfields.docs.url";

    /**
     * Help page keys for form, control and schema screens, read by initDocsUrls. Only the
     * supported-platforms key falls back to an empty string; the others get the built default.
     */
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

    /**
     * Flow help page keys, read by initDocsUrls with the same fallback rule as the form help keys.
     */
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
    public static final String PARAMETER_STYLES_HELP_DOCS_URL = "obvefen.styles.docs.url";
    public static final String PARAMETER_ACCESS_CONTROL_DOCS_URL = "obvefen.accesscontrol.docs.url";
    /**
     * Email subject and body keys. initDocsUrls copies each into its static field only when the
     * value is non-empty, so an unset key leaves the field null and callers must supply their own
     * text.
     */
    private static final String PARAMETER_DOC_ACTIONS_EMAIL_SUBJECT = "obvefen.doc.actions.email.subject";
    private static final String PARAMETER_DOC_ACTIONS_EMAIL_MESSAGE = "obvefen.doc.actions.email.message";
    private static final String PARAMETER_TASK_NOTIFICATION_EMAIL_SUBJECT = "obvefen.task.notification.email.subject";
    private static final String PARAMETER_TASK_NOTIFICATION_EMAIL_MESSAGE = "obvefen.task.notification.email.message";
    private static final String PARAMETER_TASK_REJECT_NOTIFICATION_EMAIL_SUBJECT = "obvefen.task.reject.notification.email.subject";
    private static final String PARAMETER_TASK_REJECT_NOTIFICATION_EMAIL_MESSAGE = "obvefen.task.reject.notification.email.message";
    
    private static final String PARAMETER_URI_ACTIONS_DOCS_URL = "obvefen.uri.actions.docs.url";
    
    private static final String PARAMETER_CREATE_UPDATE_CF_WARNING_DOCS_URL= "obvefen.create.update.confluence.docs.update.form.url";

    /**
     * Connector keys read by initConnectors. For the URL-valued ones, any exception the setter
     * throws surfaces as a ServletException that names the key and the value.
     */
    private static final String PARAMETER_GOOGLE_CONNECTOR_URL = "obvefen.google.connector.url";
    private static final String PARAMETER_BOX_CONNECTOR_URL = "obvefen.box.connector.url";
    private static final String PARAMETER_PVE_URL = "obvefen.pve.connector.url";
    private static final String PARAMETER_PVE_DEFAULT_SNAPSHOT = "obvefen.pve.snapshot.default.format";
    private static final String PARAMETER_FILE_SYSTEM_CONNECTOR_URL = "obvefen.filesystem.connector.url";
    private static final String PARAMETER_FILE_SYSTEM_CONNECTOR_METADATA_PREFIX = "obvefen.filesystem.connector.metadata.prefix";
    public static final String PARAMETER_DEPRECATED_SUBMISSIONS_VIEW_ENABLED = "obvefen.deprecated.submissions.view.enabled";
    public static final String PARAMETER_MAX_SEARCHABLE_FIELDS = "obvefen.max.searchable.fields";
    public static final String PARAMETER_MOBILE_DEBUG = "obvefen.mobile.debug";
    public static final String PARAMETER_ACTIONS_DEBUG = "obvefen.actions.debug";
    /**
     * Rule timeouts can be set in two places. configure() applies
     * PARAMETER_RULE_VALIDATION_TIMEOUT at startup, and service() lets a rule-validation-timeout
     * request parameter replace it process-wide for all later requests.
     */
    public static final String PARAMETER_RULE_TIMEOUT = "obvefen.rule.timeout";
    public static final String PARAMETER_RULE_VALIDATION_TIMEOUT = "obvefen.rule.validation.timeout";
    public static final String PARAMETER_RULE_DEBUG = "obvefen.rule.debug";
    /**
     * Parsed with Long.parseLong in configure(), so a value that is not a whole number makes
     * startup fail with NumberFormatException.
     */
    public static final String PARAMETER_TENANT_RELOAD_TIME = "obvefen.tenant.reload.time";
    /**
     * The thread pool keys are applied the same way to both FormThreadPool and RuleThreadPool, so
     * these parameters cannot size the two pools separately.
     */
    public static final String PARAMETER_THREADPOOL_CORESIZE="obvefen.threadpool.coresize";
    public static final String PARAMETER_THREADPOOL_MAXSIZE="obvefen.threadpool.maxsize";
    public static final String PARAMETER_THREADPOOL_KEEPALIVE="obvefen.threadpool.keepAliveTime";
    /**
     * HTTP client timeouts in milliseconds, passed to HttpClientHolder.initialize with 30000 as
     * the default for each when the parameter is absent.
     */
    public static final String PARAMETER_HTTP_READ_TIMEOUT = "http.socket.timeout";
    public static final String PARAMETER_HTTP_CONNECTION_TIMEOUT = "http.connection.timeout";
    /**
     * Read on every call by getHomePath. An empty value is treated like a missing one, and the
     * caller's default path is used.
     */
    public static final String PARAMETER_HOME_PATH= "obvefen.home.path";
    public static final String PARAMETER_STANDALONE= "obvefen.standalone";
    public static final String PARAMETER_DEVELOPMENT= "obvefen.development";
    /**
     * service() copies this parameter's raw string into a request attribute of the same name,
     * defaulting to "false", and isSubmissionDisabled compares that attribute to "true".
     * configure() also fetches the submission service only when the value is not "true".
     */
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
    public static final String PARAMETER_PROXY_PASSWORD = "obvefen.proxy.password";
    public static final String PARAMETER_ATTACHMENT_MAXSIZE = "obvefen.attachment.maxsize";
    public static final String PARAMETER_USERS_MONITOR_INTERVAL = "obvefen.users.monitor.interval";
    public static final String PARAMETER_OBVEFEN_WHATS_NEW_VERSION = "obvefen.whatsnew.version";
    public static final String PARAMETER_OBVEFEN_DATASOURCE_ELEMENTLABEL_MAXLENGTH = "obvefen.datasource.elementlabel.maxlength";
    /**
     * Not a context parameter. It is the name the /locale route passes to
     * PreferredLocaleBundleDownloadResource, alongside the bundle.id captured from the path.
     */
    public static final String PARAMETER_PREFERRED_LOCALES = "preferredLocales";
    public static final String PARAMETER_BUNDLE_ID = "bundle.id";
    public static final String PARAMETER_OBVEFEN_TEST_LOCALES = "obvefen.test.locales";
    public static final String PARAMETER_OBVEFEN_RECAPTCHA_SITEKEY = "obvefen.recaptcha.sitekey";
    public static final String PARAMETER_OBVEFEN_RECAPTCHA_SECRETKEY = "obvefen.recaptcha.secretkey";
    public static final String PARAMETER_OBVEFEN_RECAPTCHA_HOSTCHECK = "obvefen.recaptcha.hostcheck";
    /**
     * When the parameter is present, configure() sets forceReadOnly to whether the value is
     * exactly "true"; when it is absent, the field keeps its false default.
     */
    public static final String PARAMETER_TEMPLATE_FORCE_READONLY = "obvefen.template.force-readonly";
    public static final String PARAMETER_DOCUMENT_GENERATE_TYPEID = "obvefen.document.generate.typeid";
    public static final String PARAMETER_DOCUMENT_GENERATE_TYPEID_STRAT = "obvefen.document.generate.typeid.strat";
    public static final String PARAMETER_EMBEDDED_FORM_VIEWER = "obvefen.embedded.formviewer";
    public static final String PARAMETER_SITE_BASE_URL = "obvefen.site.base.url";
    public static final String PARAMETER_TEMPLATES_VIDEO_ID = "obvefen.templates.video.id";
    public static final String PARAMETER_LOGIN_REDIRECT_URL = "obvefen.login.redirect.url";
    public static final String PARAMETER_USEREXPIRED_REDIRECT_URL = "obvefen.user-expired.redirect.url";
    /**
     * Passed unchanged to LoginResource.setUserIdCase when present.
     */
    public static final String PARAMETER_LOGIN_USERID_CASE = "obvefen.login.userid.case";
    public static final String PARAMETER_DEFAULT_DEPLOY_STATE = "obvefen.default.deploy.state";
    public static final String PARAMETER_ENABLE_USER_REPORTS_TO = "obvefen.enable.user.reports.to";
    public static final String PARAMETER_APIKEY_SECRETKEY = "obvefen.apikey.secretkey";
    /**
     * Once this key is present, only "true" in any letter case keeps compression on. Any other
     * value turns gzip off for the form state response.
     */
    public static final String PARAMETER_HTTP_COMPRESSION = "obvefen.http.compression";
    public static final String PARAMETER_HTTP_INCLUDECONTEXTHEADERS = "http.includecontextheaders";
    public static final String PARAMETER_LDAP_PWD_ENCRYPT_KEY = "obvefen.ldap.pwd.encrypt.key";
    public static final String PARAMETER_GOOGLE_MAPS_API_KEY = "obvefen.google.maps.apikey";
    public static final String PARAMETER_ENABLE_USERID_ROUTE = "obvefen.enable.userid.route";
    /**
     * service() copies this into a request attribute of the same name on every request, with an
     * empty default.
     */
    public static final String PARAMETER_LICENSE_MANAGER_URL = "obvefen.license.manager.url";
    public static final String PARAMETER_TEMPLATES_USER = "obvefen.templates.user";

    /**
     * Same value as the literal passed to redirectHome for the root routes. getHomePath returns
     * its argument only when PARAMETER_HOME_PATH is unset.
     */
    public static final String DEFAULT_HOME_PATH = "/login";
    public static final String DEFAULT_KEY_LOCATION = "..";
    /**
     * When no date format parameter is set, configure() passes an identical literal to
     * ControlSignResource.setDateFormat rather than this constant, so keep the two in step.
     */
    public static final String DEFAULT_DATE_FORMAT = "d MMM yyyy, z";

    /**
     * As its fallback, initDownloadUrlsAndDb appends the same relative path to WEB_INF_PATH
     * instead of using this constant.
     */
    private static final String DEFAULT_DOWNLOAD_URL = "/xsl/webapp/login.xsl";
    private static final String DEFAULT_DOCS_URL = "http://docs.forms.example/docs/index.php/V3_Main_Page";

    private static final String DEFAULT_INSTALL_DOCS_URL    = "http://docs.vendor.example/docs/index.php/V3_Installation_Instructions";
    private static final String DEFAULT_TRANSITION_USERS_DOCS_URL  = "http://docs.vendor.example/docs/index.php/V4_Upgrading_In_House#Transition_d_tenant";

    /**
     * Starts with the separator so it can be appended directly to a base directory, e.g.
     * "/.obvefen" on Unix or "\.obvefen" on Windows.
     */
    private static final String USER_SETTINGS_DIR = File.separator + ".obvefen";
    /**
     * Resolves to "/.obvefen/customer.lic" on Unix, relative to whatever base directory it is
     * appended to.
     */
    public static final String LICENSE_FILE = USER_SETTINGS_DIR + File.separator + "customer.lic";
    /**
     * Like LICENSE_FILE, a relative path under the settings folder name that starts with the
     * separator, so it can be appended directly to a base directory.
     */
    public static final String PING_FILE =  USER_SETTINGS_DIR + File.separator + ".p.f";

    /**
     * publicRoute stores true under the literal "publicUrl", the same name as this constant,
     * before passing a request on to its routes.
     */
    public static final String PUBLIC_URL_ATTRIBUTE = "publicUrl";

    /**
     * Tour parameters. configure() fetches the matching remote tour files only when the
     * corresponding enabled flag is exactly "true".
     */
    public static final String PARAMETER_APPCUES_ENABLED="appcues.enabled";
    public static final String PARAMETER_APPCUES_TOURS_FILE="appcues.tours.file";
    public static final String PARAMETER_OBVEFEN_TOURS_ENABLED="obvefen.tours.enabled";
    public static final String PARAMETER_OBVEFEN_TOURS_FILE="obvefen.tours.file";
    public static final String PARAMETER_OBVEFEN_TOURS_URI="obvefen.tours.uri";
    public static final String PARAMETER_OBVEFEN_TOURS_OVERRIDE_URI="obvefen.tours.override.uri";
    public static final String PARAMETER_OBVEFEN_TOURS_CSS_URL="obvefen.tours.css.url";
    public static final String PARAMETER_OBVEFEN_WHATSNEW_TOURKEY = "obvefen.whatsnew.tourkey";

    /**
     * Holds what initPrintFonts learned from one TrueType file: the family name that TrueTypeUtil
     * reports for the PDF renderer, and the bare file name. printFonts keys each entry by the AWT
     * family name instead.
     */
    private static class PrintFontInfo {
        String familyName;
        String fontFileName;
        public PrintFontInfo(final String familyName, String fontFileName) {
            this.familyName = familyName;
            this.fontFileName = fontFileName;
        }
}

    /**
     * Filled by initPrintFonts, which is synchronized, but read by the getters without locking.
     * The first file found for a family keeps the entry, and later files with the same family are
     * ignored.
     */
    private static Map<String, PrintFontInfo> printFonts = new HashMap<>();

    public static final String PARAMETER_RTE_EXTRA_FONTS = "obvefen.message.rte.extra.fonts";
    /**
     * Defaults to the empty string. configure() replaces it only when the parameter is non-blank
     * after trimming.
     */
    public static String extraFonts = "";

    /**
     * Flow behaviour flags. Each starts false and configure() switches it on only for the exact
     * value "true". The exception is saveNewVersion: its parameter defaults to "true", so it ends
     * up on unless configured otherwise.
     */
    private static boolean performDocActionOnFlowSave = false;
    private static boolean saveOnNavigation = false;
    private static boolean saveNewVersion = false;
    private static boolean enableRandomFlows = false; // randomize flow display ordering
	private static boolean enableHttpWaitNotify = false; // enable/disable http wait/notify feature
	private static boolean forceReadOnly = false;

    private static boolean generateTypeId = false;
    private static String generateTypeIdStrat = null;
    /**
     * Starts true. configure() turns it off only for the exact value "false", so any other value,
     * including a typo, leaves the route enabled.
     */
    private static boolean enableUserIdRoute = true; // Enable route for UserId
	/**
	 * configure() always overwrites this from its parameter, whose default is "true", so the field
	 * default matters only before configure() runs.
	 */
	private static boolean saveFormBeforePDFMapping = true; // Enable save of form before PDF doc mapping
	/**
	 * configure() always overwrites this, and its parameter defaults to "false". Once configured,
	 * the warning is therefore off unless PARAMETER_UNSAVED_WARNING is "true", even though the
	 * field starts true.
	 */
	private static boolean unsavedChangesWarning = true;
    /**
     * Changed only through setCheckEncoding and setWrongEncodingError; configure() reads no
     * parameter for them.
     */
    private static boolean checkEncoding = true;
    private static boolean wrongEncodingError = true;
    /**
     * Both XSS flags start true. configure() clears each one, together with the matching FormsUtil
     * flag, only when its parameter is exactly "false".
     */
    private static boolean cleanXss = true;
    private static boolean cleanXssFromLabels = true; // Enable unsaved form changes warning

	/**
	 * Created on first use by getCatalogResolver and reused for the rest of the process.
	 */
	private static XMLCatalogResolver xmlCatalogResolver;
	/**
	 * Static, so /disableLogin and /enableLogin affect every tenant and session at once.
	 * initialize copies it into the login-disabled attribute on each request.
	 */
	public static boolean loginDisabled = false;

    /**
     * Enable Google Gadget
     */
    public static boolean enableGoogleGadget = false;
    /**
     * When true, service() adds a usingHSQL attribute set to true; when false, the attribute is
     * left unset rather than set to false.
     */
    public static boolean usingHSQL = false;

    /**
     * Set by the /wallMessage route and copied into the wallMsg attribute by initialize. The route
     * assigns only non-null values, so within this class a message can be replaced but not
     * removed.
     */
    private static String wallMessage;

    /**
     * Upgrade state shared by all requests. While upgradeInProgress is set, initialize forwards
     * every request to the in-progress page. Once upgradeRestartRequired is set, it forwards every
     * request to the completion page, and nothing in this class sets it back to false.
     */
    private static boolean upgradeInProgress = false;
    private static boolean upgradeRestartRequired = false;

    /**
     * Whether the login page shows the tenant
     */
    private static boolean showLoginTenant = false;

    /**
     * Whether the login page offers forgot password
     */
    private static boolean showLoginForgotPassword = true;

    /**
     * Force https
     */
    private  static boolean forceHttps = false;

    /**
     * Enable User Reports-to
     */
    private static boolean enableUserReportsTo = false;

    /**
     * placeholder text for the username text box
     */
    private static String loginUsernamePlaceholder;

    /**
     * General setting for Templates Videos
     */
    private static String templatesVideoId;
	/**
	 * Set in configure() from a parameter that defaults to "18"; a non-numeric value fails startup
	 * with NumberFormatException.
	 */
	private static int dataSourceElementLabelMaxLength;

    /**
     * What's New version
     */
    private static String obvefenWhatsNewVersion;
    private static String obvefenTestLocales;


    /**
     * Cache for getTemplatesUser. It stays null until a lookup finds a user with at least one
     * application.
     */
    private static User templatesUser = null;

    /**
     * Holds only scheme and authority, because configure() drops any path, query or fragment from
     * the parameter. When set, getProtocol, getHost, getPort, generateUrl and getBaseUrl use it
     * instead of the request's own values.
     */
    private static URI formsServerExternalUrl;

    /**
     * Redirect URL for the login page
     */
    private static String loginRedirectUrl;

    /**
     * Custom advertisement link on login page
     */
    private static String loginAdvertismentUrl;

    /**
     * The redirect url for expired users
     */
    private static String userExpiredRedirectUrl;

    /**
     * Flag to enable/disable compression
     **/
    private static boolean httpCompressionEnabled = true;

    /**
     * Null or blank means the default file name; see getAppCuesFileName and
     * getObvefenToursFileName.
     */
    private static String appCuesFileName;
    private static String obvefenToursFileName;

    /**
     * -1 means not yet known. service() fills it from the first request's session timeout and
     * keeps that value, so later changes to a session's timeout do not move it.
     */
    private static int sessionMaxInactivityIntervalDefault = -1;

    /**
     * Mapped under /checkconfig and also consulted by the config() filter, which hands every
     * request to it while its status is Error.
     */
    ConfigurationResource configResource;

    @Autowired
    private Environment environment;

	/**
	 * Lets the range handling in downloadAssetResource serve assets stored under either a form
	 * type or a flow type. Each method returns false when the asset does not exist, so the caller
	 * can answer 404.
	 */
	private interface AssetLoader {

		/**
		 * Dump contents of the asset to specified output stream.
		 * @param os The output stream
		 * @return true if successful, false if not found
		 * @throws IOException Signals that an I/O exception has occurred.
		 */
		boolean loadAsset(OutputStream out) throws IOException;

		/**
		 * Dump a byte range from contents of the asset to specified output stream.
		 * @param start The inclusive start of the byte range to dump
		 * @param end The inclusive end of the byte range to dump
		 * @param os The output stream
		 * @return true if successful, false if not found
		 * @throws IOException Signals that an I/O exception has occurred.
		 */
		boolean loadAssetRange(long offset, long size, OutputStream out) throws IOException;

		/**
		 * Gets the size of the asset.
		 *
		 * @return the size
		 * @throws IOException 
		 */
		long getAssetSize() throws IOException;
}

	/**
	 * Builds the whole routing tree once, when Spring creates the controller. Every handler object
	 * in the tree is shared by all requests, so per-request data must travel in request attributes
	 * rather than in handler fields.
	 */
	@Autowired
	public ApplicationContainer(ConfigurationResource configResource) {
		this.configResource = configResource;
		attach(new Configurator() {
			@Override
			public Baselet build() {
				// Filters run from the outside in. config() comes first, so a broken configuration
				// is answered before sanitizing, licence checks, entity manager setup, theme
				// loading and initialize run. initialize must precede the map because the guards
				// below read the currentUser and obvefenUser attributes it sets. A trailing $ in a
				// key ends the pattern, so '/login$' matches only that path, while a key such as
				// '/tn' hands the rest of the path to a nested mapper.
				return config()
				.attach(new RequestSanitizingFilter()
				.attach(new LicenseFilter()
				.attach(new OpenEntityManagerFilter()
				.attach(new LoadCurrentThemeFilter()
				.attach(initialize("obvefenUser", "appUser", "currentUser", "com.galranex.forms.user.Application")
				.attach(map()
					.attach("$", doCache(redirectHome("/login")))
					.attach("/$", doCache(redirectHome("/login")))
					.attach("/types.xsd", typesXsd())
					.attach("/checkconfig", configResource)
					.attach("/checktz", checkTz())
					.attach("/no-op", noOpResource())
					.attach("/tour", doCache(map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "tour.id").attach(obvefenTourResource("tour.id"))))
					.attach("/listTours", listToursResource())
					.attach("/locale", doCache(map().attach("$", new PreferredLocaleBundleDownloadResource("preferredLocales")).pattern("/([!_\\-\\.a-zA-Z0-9]+)", "bundle.id").attach(new PreferredLocaleBundleDownloadResource("preferredLocales"))))
					.attach("/updateTours", updateToursResource())
					.attach("/upgradeUsers", upgradeUsersResource())
					.attach("/ruleBuilder/metadata", ruleBuilderMetadata())
					.attach("/snapshot", guardNotPublic("currentUser", "obvefenUser").attach(snapshotResource()))
					.attach("/_data", map()
						.attach("$", guardNotPublicAdminRoles("currentUser", null, false).attach(new _DataResource(_DataResource.Actions.Display)))
						.attach("/default$", guardNotPublicAdminRoles("currentUser", null, false).attach(new _DataResource(_DataResource.Actions.Download))))
					.attach("/gallery", map()
						.attach("$", new GalleryResource(forward("/WEB-INF/xsl/webapp/gallery/categories_tags.xsl")))
						.attach("/tags$", new GalleryTagsResource(forward("/WEB-INF/xsl/webapp/gallery/tag_cloud.xsl"))))
					.attach("/installableTemplate", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "template.id")
						.attach(map().attach("$", new InstallableTemplateResource("template.id", "obvefenUser", false))
							.attach("/thumbnail", doCache(new InstallableTemplateResource("template.id", "obvefenUser", true)))))
					.attach("/installableTemplate/thumbnail$", doCache(new InstallableTemplateResource("template.id", "obvefenUser", true)))
					.attach("/installableTemplates$", new InstallableTemplatesResource())
					.attach("/installTemplate$", guardAuth(null).attach(new InstalledTemplateFactory("templateId")))
					.attach("/message$", messageResource("/WEB-INF/xsl/app/message.xsl"))
					.attach("/message_m$", resource("GET", forward("/WEB-INF/xsl/mobile/message.xsl")))
					.attach("/flow-reject-success$", flowRejectSuccessResource())
					.attach("/ajaxAppError$", messageResource("/WEB-INF/xsl/app/ajaxAppError.xsl"))
					.attach("/thanksMessage$", resource("GET", forward("/WEB-INF/xsl/app/messageaction.xsl")))
					.attach("/formEmbed$", resource("GET", forward("/WEB-INF/xsl/app/form-embed.xsl")))
					.attach("/frameless$", new EmbedFormRawResource())
					.attach("/formPost$", resource("GET", forward("/WEB-INF/xsl/app/form-post.xsl")))
					.attach("/galleryform$", resource("GET", forward("/WEB-INF/xsl/tools/gallery/galleryform.xsl")))
					.attach("/redirect$", redirectResource())
					.attach("/login$", new SupportedBrowserGuardFilter(forward("/WEB-INF/xsl/core/unsupportedbrowser.xsl"), null).attach(new LoginResource("currentUser", "obvefenUser", false)))
					.attach("/admin", map()
						.attach("/login$", new SupportedBrowserGuardFilter(forward("/WEB-INF/xsl/core/unsupportedbrowser.xsl"), null).attach(new LoginResource("currentUser", "obvefenUser", true))))
					.attach("/firstLogin$", resource("GET", forward("/WEB-INF/xsl/webapp/firstLogin.xsl")))
					.attach("/forgotPassword$", new ForgotPasswordResource())
					.attach("/resetPassword$", new ResetPasswordResource())
					.attach("/enableLogin$", guardNotPublic("currentUser", "obvefenUser").attach(enableLoginsResource()))
					.attach("/disableLogin$", guardNotPublic("currentUser", "obvefenUser").attach(disableLoginsResource()))
					.attach("/wallMessage$", guardNotPublic("currentUser", "obvefenUser").attach(wallMessageResource()))
					.attach("/logout$", new LogoutResource(forward("/WEB-INF/xsl/webapp/logoutConfirm.xsl")))
					.attach("/theme", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "theme.id")
						.attach(loadTheme("theme.id", null)
							.attach(map()
								.attach("/resource", map().pattern("/([_\\-\\/a-zA-Z0-9.]+)$", "resource.id").attach(doCache(new ThemeResourceResource("resource.id", null)))))))
					.attach("/embed", new LoadCurrentThemeFilter().attach(new EmbedResource()))
					.attach("/tasks", map()
						.attach("/googlegadget$", resource("GET", forward("/WEB-INF/xsl/app/googlegadget/googlegadget.xsl")))
						.attach("/googlegadgettask$", resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/googlegadget/tasks_googlegadget.xsl"))))
					.attach("/webapp", webAppRoute())
					.attach("/tn", new ResolveGuardFilter().attach(tenantRoute()))
					.attach("/ui/subject/current", tempGetObvefenUiSubjectInfo())
					.attach("/font", map().pattern("/([^/]+)", "fontFile").attach(getFontResource("fontFile")))
					.attach("/user", redirectDefaultTenant())
					.attach("/public", publicRoute())
					.attach("/client/config$", new ClientConfigPropertiesResource())
					.attach("/insightbatches$", guardNotPublic("currentUser", "obvefenUser").attach(new InsightBatchesResource(forward("/WEB-INF/xsl/webapp/insightBatches.xsl"))))
					.attach("/setupinsightbatch$", guardNotPublic("currentUser", "obvefenUser").attach(new InsightBatchSetupResource(forward("/WEB-INF/xsl/app/addInsightBatch.xsl"))))
					.attach("/sharepoint/token", new OAuth2ClientContextFilter().attach(new SharePointWizardResource()))
				))))));
			}

			/**
			 * Include public stuff that can be accessed at the
			 * top-level.
			 */
			protected Mapper publicRoute() {
				// Marks the request with publicUrl=true before matching, then exposes only the
				// tenant routes and the thank-you page. generatePath later keeps the /public
				// prefix for such requests, so links it builds stay public.
				return new Mapper(){
					protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws javax.servlet.ServletException, java.io.IOException {
						request.setAttribute("publicUrl", true);
						super.handle(path, request, response);
					}
				}.attach("/tn", tenantRoute()
						)
						.attach("/thanksMessage$", resource("GET", forward("/WEB-INF/xsl/app/messageaction.xsl")))
						;
			}
			// Only registration is reachable under /webapp.
			protected Mapper webAppRoute() {
				return map().attach("/register$", new RegisterResource()
				);
			}

			// Plain-text diagnostic dump of the runtime, the session snapshot, every cached holder
			// and the persister's own snapshot. It is mounted behind guardNotPublic, and each
			// holder's type is resolved against the current subject's user.
			private Baselet snapshotResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						PrintWriter w = response.getWriter();
						w.write("Runtime: " + Runtime.getRuntime() + "\n");
						w.write(SessionListener.getSnapshot());
						w.write("\n");

						Subject subject = AuthUtil.getCurrentSubject(request);
						// Without a subject, only the session store summary is written, because
						// the holder loop needs a tenant and a user to resolve types.
						if (subject == null) {
							w.write("Not authenticated:" + HttpSessionStore.getStore().toString());
							return;
						}

						Tenant t = UserUtil.getTenant(subject.getTenantId());
						User u = Users.getInstance().getUser(t, subject.getId());
						w.write("\n");
						w.write("== Instances (" + CollectionManager.get().size() + " / " + HttpSessionStore.getStore().getEntryCount() + ") ======== \n");
						Iterator<? extends ValueHolder> holders = CollectionManager.get().getAll(null);
						while(holders.hasNext()) {
							ValueHolder holder = holders.next();
							// Both versions stay 0 for holders that are not typed. Each line
							// compares the type's current version with the version the holder was
							// built from; for example, '(v3/v2)' means a holder built from version
							// 2 of a type now at version 3.
							int typeVersion = 0;
							int holderTypeVersion = 0;
							if (holder instanceof TypedHolder) {
								TypedHolder th = (TypedHolder)holder;
								holderTypeVersion = th.getTypeVersion();
								Type type = th.getType(u);
								if (type instanceof FormType) {
									typeVersion = ((FormType)type).getVersion();
								} else if (type instanceof FlowType) {
									typeVersion = ((FlowType)type).getVersion();
								}
							}                    	
							w.write("\t(v" + typeVersion + "/v" + holderTypeVersion + ") - " + holder.getKey() + " -> " + holder + "\n");
						}         	 		
						w.write("\n");
						w.write(PersisterManager.getPersister().printSnapshot());
					}
				});
			}

			// Serves a font file from the temp fonts cache, using the file name captured in the
			// path. The name is trimmed and compared ignoring case, so 'ARIAL.ttf' finds
			// 'arial.ttf'. When several files match, the first one listFiles returns is sent.
			private Baselet getFontResource(String fileNameId) {

				return resource("GET", new Handler() {
					@Override
					public void handle(String path, HttpServletRequest request, HttpServletResponse response)
							throws ServletException, IOException {
						final String fileName = (String) request.getAttribute(fileNameId);
						File fontsCache = CacheUtil.getTempFile("/fonts/WEB-INF/fonts");
						if (fontsCache.isDirectory()) {
							File[] fontFiles = fontsCache.listFiles(new FilenameFilter() {
								public boolean accept(File file, String name) {
									// equalsIgnoreCase(null) is false, so a missing file name
									// matches nothing and the request ends in 404.
									return name.toLowerCase().
										equalsIgnoreCase(fileName != null ? fileName.trim() : fileName);
								}
							});
							// No match is answered with 404, and the log entry names both the
							// requested file and the folder that was searched.
							if (fontFiles.length == 0) {
								LOGGER.error("Could not find the font file '{}' in cache directory: {}", fileName, fontsCache);
								response.setStatus(HttpServletResponse.SC_NOT_FOUND);
								return;
							}
							response.setContentType("application/x-font-ttf; charset=utf-8");
							OutputStream os = response.getOutputStream();
							// The bytes are copied after the content type is set.
							// try-with-resources closes the file; the response stream is left to
							// the container.
							try( FileInputStream f = new FileInputStream(fontFiles[0])) {
								IOUtils.copy(f, os);
							}
							response.setStatus(HttpServletResponse.SC_OK);
							os.flush();
						} else {
							LOGGER.error("Could not find the cached fonts directory. Unable to serve up fonts.");
							response.setStatus(HttpServletResponse.SC_NOT_FOUND);	
						}	
					}
				});
			}

			// Diagnostic endpoint that shows how the JVM resolves a time zone id given in _formTz.
			private Baselet checkTz() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request,	HttpServletResponse response) throws ServletException, IOException {
						String tzStr = request.getParameter("_formTz");
						if (tzStr != null) {
							// A '+' in a query string decodes to a space, so an id such as
							// 'GMT+05:00' arrives as 'GMT 05:00'; turning spaces back into '+'
							// restores it.
							tzStr = tzStr.replace(' ', '+');
							// TimeZone.getTimeZone returns GMT for ids it does not recognise, so
							// an unknown name shows up as GMT rather than as an error.
							TimeZone tz = TimeZone.getTimeZone(tzStr);
							response.getWriter().println("TZ id is: " + tz.getID()); 
							response.getWriter().println("TZ info : " + tz); 
						} else {
							response.getWriter().println("Usage: ..../checktz?_formTz=<tz name>"); 
						}
					}
				});
			}


			// Returns rule builder metadata as JSON for the category parameter, in the language of
			// the request's locale. Any failure is wrapped in a ServletException.
			private Baselet ruleBuilderMetadata() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request,	HttpServletResponse response) throws ServletException, IOException {
						try { 
							response.setContentType("text/json; charset=utf-8");
							response.getOutputStream().write(RulesUtilHelper.getDslStaticMetaData(request.getParameter("category"), request.getLocale().getLanguage()).getBytes("utf-8"));
						} catch(Exception e) {
							throw new ServletException(e);
						}
					}
				});
			}

			// Gatekeeper around the whole tree. While the configuration check reports Error, every
			// request is answered by configResource itself. Otherwise the status name is stored in
			// configStatus for the stylesheets, and the request continues.
			private Filter config() {
				return new Filter(){
					protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws javax.servlet.ServletException, java.io.IOException {
						if (configResource.getStatus() == ConfigurationResource.Status.Error){
							configResource.handle(path, request, response);
							return;
						}
						request.setAttribute("configStatus", configResource.getStatus().toString());
						super.handle(path, request, response);
					}
				};
			}

			// Bulk user upload screen for a tenant, limited to the two administrator roles.
			protected Filter usersRoute() {
				return new LoadCurrentUserFilter("currentUser")
					.attach(map()
						.attach("$", guardNotPublicAdminRoles("currentUser", null, false).attach(new UsersResource("/WEB-INF/xsl/app/uploadUsers.xsl", "/WEB-INF/xsl/app/upload-users-response.xsl"))));
			}

			// User routes by id. The id must start with a letter, digit, '-' or '_' and may then
			// also contain '!', '.' or '@', so 'bob@acme' or 'j.smith' is captured into user.id.
			// The bare route lists users for administrators.
			protected Filter userRoute() { 
				return new LoadCurrentUserFilter("currentUser")
					.attach(map()
						.attach("$", guardNotPublicAdminRoles("currentUser", null, false).attach(new UserFactoryResource("/WEB-INF/xsl/app/users.xsl", "/WEB-INF/xsl/app/addUser.xsl", null)))
						.pattern("/([-a-zA-Z0-9_][!\\-a-zA-Z0-9_.@]*)", "user.id")
						.attach(userIdRoute()));
			}

			// The same user routes, addressed by a version-4 UUID instead. The UUID is lower-case
			// hex in 8-4-4-4-12 groups, with the third group starting with 4 and the fourth with
			// 8, 9, a or b (A or B also allowed), and it is captured into user.uuid.
			protected Filter uRoute() {
				return new LoadCurrentUserFilter("currentUser")
					.attach(map()
						.attach("$", guardNotPublicAdminRoles("currentUser", null, false).attach(new UserFactoryResource("/WEB-INF/xsl/app/users.xsl", "/WEB-INF/xsl/app/addUser.xsl", null)))
						.pattern("/([a-f0-9]{8}-[a-f0-9]{4}-4[a-f0-9]{3}-[89aAbB][a-f0-9]{3}-[a-f0-9]{12})", "user.uuid")
						.attach(userIdRoute()));
			}

			// Loads the user from user.id or user.uuid, whichever the enclosing mapper captured.
			// It then exposes the per-user administration, licensing, theme, application, space
			// and subject routes.
			protected Filter userIdRoute() { 
				return new LoadUserFilter("user.id", "com.galranex.forms.user.User", "user.uuid")
					.attach(map()
						.attach("/manage$", guardNotPublic("currentUser", "obvefenUser").attach(new ManageServerResource()))
						.attach("/configuration$", guardNotPublic("currentUser", "obvefenUser").attach(serverConfigurationResource()))
						.attach("/security", securityRoute())
						.attach("/license", map().pattern("/([_\\-a-zA-Z0-9.]+)$", "license.id").attach(new LicensesResource("com.galranex.forms.user.User", "license.id")))
						.attach("/licenses/SAAS$", guardNotPublic("currentUser", new String[]{"obvefenUser", "com.galranex.forms.user.User"}, true).attach(new UserResource(forward("/WEB-INF/xsl/webapp/licOnline.xsl"), "com.galranex.forms.user.User", "currentUser", "SAAS")))
						.attach("/licenses/DL$", guardNotPublic("currentUser", new String[]{"obvefenUser", "com.galranex.forms.user.User"}, true).attach(new UserResource(forward("/WEB-INF/xsl/webapp/licInhouse.xsl"), "com.galranex.forms.user.User", "currentUser", "DL")))
						.attach("/licenses/CF$", guardNotPublic("currentUser", new String[]{"obvefenUser", "com.galranex.forms.user.User"}, true).attach(new UserResource(forward("/WEB-INF/xsl/webapp/licInhouse.xsl"), "com.galranex.forms.user.User", "currentUser", "CF")))
						.attach("/lookup$", guardNotPublicAdminPublisherOrDesignerRoles("currentUser", null, false).attach(userLookupResource()))
						.attach("/genlicense/SAAS$", guardNotPublic("currentUser", new String[]{"obvefenUser", "com.galranex.forms.user.User"}, true).attach(new LicensesResource("com.galranex.forms.user.User", "license.id")))
						.attach("/genlicense/DL$", guardNotPublic("currentUser", new String[]{"obvefenUser", "com.galranex.forms.user.User"}, true).attach(new LicensesResource("com.galranex.forms.user.User", "license.id")))
						.attach("/genlicense/CF$", guardNotPublic("currentUser", new String[]{"obvefenUser", "com.galranex.forms.user.User"}, true).attach(new LicensesResource("com.galranex.forms.user.User", "license.id")))
						.attach("/auth$", guardPublic("currentUser", "com.galranex.forms.user.User", "form", null).attach(new AuthResource(new Redirector("/WEB-INF/xsl/app/auth.xsl").forward(), "currentUser", "appUser", "com.galranex.forms.user.User")))
						.attach("/templates$", new ApplicationTemplatesResource(new Redirector("/WEB-INF/xsl/app/applicationTemplates.xsl").forward()))
						.attach("/formTemplate$", new FormFlowTemplatesResource("com.galranex.forms.user.User", null, "obvefenUser", "currentUser"))
						.attach("/dashboard/test$", guardNotPublic("currentUser", new String[]{"obvefenUser", "com.galranex.forms.user.User"}, true).attach(new TestDashboardResource("currentUser", "obvefenUser", forward("/WEB-INF/xsl/app/appError.xsl"))))
						.attach("/restoreSaaS$", restoreSaaSResource("com.galranex.forms.user.User"))
						.attach("/edition", map().pattern("/([_\\-a-zA-Z0-9.]+)$", "edition.id").attach(guardNotPublic("currentUser", new String[]{"obvefenUser", "com.galranex.forms.user.User"}, true).attach(new EditionResource("com.galranex.forms.user.User", "edition.id"))))
						.attach("/optin$", optOutResource("com.galranex.forms.user.User", forward("/WEB-INF/xsl/webapp/info.xsl"), false))
						.attach("/optout$", optOutResource("com.galranex.forms.user.User", forward("/WEB-INF/xsl/webapp/info.xsl"), true))
						.attach("/unload$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(unloadResource("com.galranex.forms.user.User")))
						.attach("/activate", map().pattern("/([_\\-a-zA-Z0-9.]+)$", "activation.id").attach(new ActivationResource("com.galranex.forms.user.User", "activation.id")))
						.attach("/theme-?[a-zA-Z0-9]*", themeRoute())
						.attach("/colorScheme-?[a-zA-Z0-9]*", colorSchemeRoute())
						.attach("/purchase", purchaseRoute())
						.attach("/schema", guardNotPublicAdminRoles("currentUser", null, false).attach(globalSchemaRoute()))
						.attach("/app", WebAppFilters.guardExpiredUser().attach(appRoute()))
						.attach("/space", WebAppFilters.guardExpiredUser().attach(spaceRoute()))
						.attach("/subject", new ResolveSubjectFilter().attach(subjectRoute()))
						.attach("/vacuum", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new VacuumResource("com.galranex.forms.user.Tenant", "com.galranex.forms.user.User"))));
			}

			// Certificate screens. Generating a key pair redirects back to the list one level up.
			protected Mapper securityRoute() {
				return map()
					.attach("$", guardNotPublic("currentUser", "obvefenUser").attach(new SecurityResource(forward("/WEB-INF/xsl/webapp/security/certificates.xsl"))))
					.attach("/genKeyPair$", guardNotPublic("currentUser", "obvefenUser").attach(new KeysResource(redirect("../security"))));
			}

			// Per-subject routes; subject ids may also contain an apostrophe, such as "o'neil".
			// The tasks subtree loads the theme and accepts a session or an auto-login API key.
			// Lock and unlock first fill user, application and flow type ids through
			// LoadSubmissionContainerAttributesFilter, then load each in that order, and only then
			// check access, because each loader needs the id stored before it.
			protected Mapper subjectRoute() {
				return map().pattern("/([-a-zA-Z0-9_][-a-zA-Z0-9'_.@]*)", "subject.id")
					.attach(new LoadCurrentUserFilter("currentUser")
					.attach(new LoadSubjectFilter("subject.id", "com.obvefen.security.Subject")
					.attach(map()
						.attach("$", WebAppFilters.guardPermittedSubjectFilter("/web/login").attach(resource("GET", forward("/WEB-INF/xsl/webapp/myAccount.xsl"))))
						.attach("/activate", map().pattern("/([_\\-a-zA-Z0-9.]+)$", "activation.id").attach(new ActivateAnonymousSignupUserResource("subject.id", "activation.id", forward("/WEB-INF/xsl/webapp/info.xsl"))))
						.attach("/manage$", guardNotPublic("currentUser", "obvefenUser").attach(new ManageSubjectResource("subject.id", forward("/WEB-INF/xsl/webapp/manageSubject.xsl"))))
						.attach("/tasks", new LoadCurrentThemeFilter().attach(guardAuth("auto-login-resource-id").attach(map()
							.attach("$", new TaskListResource(TaskListResource.Actions.TaskList))
							.attach("/history$", new TaskListResource(TaskListResource.Actions.TaskHistory))
							.attach("/my$", new TaskListResource(TaskListResource.Actions.My))
							.attach("/lastSearch$", new TaskListResource(TaskListResource.Actions.LastSearchParams))
							.attach("/embed$", new EmbedTasksResource())
							.attach("/lock$", new LoadSubmissionContainerAttributesFilter("state", "user.id", "app.id", "flowtype.id", true).attach(new LoadUserFilter("user.id", "com.galranex.forms.user.User").attach(new LoadApplicationFilter("app.id", "com.galranex.forms.user.Application").attach(new LoadFlowTypeFilter("flowtype.id", "com.galranex.forms.flow.type.FlowType").attach(guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType", null).attach(new TaskUnlockResource(null, TaskUnlockResource.Actions.Lock)))))))
							.attach("/unlock$", new LoadSubmissionContainerAttributesFilter("state", "user.id", "app.id", "flowtype.id", true).attach(new LoadUserFilter("user.id", "com.galranex.forms.user.User").attach(new LoadApplicationFilter("app.id", "com.galranex.forms.user.Application").attach(new LoadFlowTypeFilter("flowtype.id", "com.galranex.forms.flow.type.FlowType").attach(guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType", null).attach(new TaskUnlockResource(null, TaskUnlockResource.Actions.Unlock)))))))
							.attach("/sharetasks", resource("GET", forward("/WEB-INF/xsl/app/flows/sharetasks.xsl"))))))
						.attach("/message$", new LoadCurrentThemeFilter().attach(messageResource("/WEB-INF/xsl/app/message.xsl")))
						.attach("/message_m$", new LoadCurrentThemeFilter().attach(resource("GET", forward("/WEB-INF/xsl/mobile/message.xsl"))))
						.attach("/ajaxAppError$", new LoadCurrentThemeFilter().attach(messageResource("/WEB-INF/xsl/app/ajaxAppError.xsl")))
						.attach("/thanksMessage$", new LoadCurrentThemeFilter().attach(resource("GET", forward("/WEB-INF/xsl/app/messageaction.xsl"))))
						.attach("/continueNextTaskMessage$", new LoadCurrentThemeFilter().attach(resource("GET", forward("/WEB-INF/xsl/app/continue-next-pending-task-message.xsl"))))
						.attach("/continueNextTaskMessage_m$", new LoadCurrentThemeFilter().attach(resource("GET", forward("/WEB-INF/xsl/mobile/continue-next-pending-task-message.xsl"))))
						.attach("/publisher", guardAuth(null, null).attach(map().attach("$", new PublisherItemsResource("/WEB-INF/xsl/app/users.xsl"))))
						.attach("/shared", guardAuth(null, null).attach(map().attach("$", new SharedItemsResource("/WEB-INF/xsl/app/security/shared-items.xsl"))))
						.attach("/formTemplateTags$", guardAuth(null, null).attach(new TemplateTagsResource(true)))
						.attach("/formTemplateCategories$", guardAuth(null, null).attach(new TemplateCategoriesResource(true)))
						.attach("/controlTemplateTags$", guardAuth(null, null).attach(new TemplateTagsResource(false)))
						.attach("/controlTemplateCategories$", guardAuth(null, null).attach(new TemplateCategoriesResource(false)))
						.attach("/formTemplates", map()
							.attach("$", guardNotPublicAdminPublisherOrDesignerRoles("currentUser", null, false).attach(new FormFlowTemplatesResource(null, null, "obvefenUser", null)))
							.pattern("/([_\\-a-zA-Z0-9.]+)$", "template.id")
							.attach(guardNotPublic("currentUser", "obvefenUser").attach(new FormFlowTemplatesResource(null, null, "obvefenUser", "currentUser"))))
						.attach("/dashboards$", guardNotPublicAdminOrReportsRoles("currentUser", null, false).attach(new DashboardResource()))
						.attach("/control2Templates", map()
							.attach("$", guardNotPublicAdminPublisherOrDesignerRoles("currentUser", null, false).attach(new Control2TemplatesResource()))
							.pattern("/([_\\-a-zA-Z0-9.]+)$", "template.id")
							.attach(guardNotPublicAdminRoles("currentUser", null, false).attach(new Control2TemplatesResource())))
						.attach("/taskhistory$", guardAuth(null, null).attach(new TaskListResource(TaskListResource.Actions.TaskSearch)))
						.attach("/task", guardAuth("auto-login-resource-id").attach(map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "submission.id")
							.attach(new LoadCurrentThemeFilter().attach(map()
								.attach("$", new LoadSubmissionContainerAttributesFilter("submission.id", "user.id", "app.id", "formorflowtype.id").attach(new LoadUserFilter("user.id", "com.galranex.forms.user.User").attach(new LoadApplicationFilter("app.id", "com.galranex.forms.user.Application").attach(new LoadFormOrFlowTypeFilter("formorflowtype.id", "com.galranex.forms.form.or.flow.type", forward("/WEB-INF/xsl/app/appError.xsl")).attach(new TaskResource("submission.id"))))))
								.attach("/abort$", new TaskResource("submission.id"))
								.attach("/togglelock$", new LoadSubmissionContainerAttributesFilter("submission.id", "user.id", "app.id", "flowtype.id").attach(new LoadUserFilter("user.id", "com.galranex.forms.user.User").attach(new LoadApplicationFilter("app.id", "com.galranex.forms.user.Application").attach(new LoadFlowTypeFilter("flowtype.id", "com.galranex.forms.flow.type.FlowType").attach(guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType", null).attach(new TaskUnlockResource("submission.id", TaskUnlockResource.Actions.Toggle)))))))
								.attach("/mobile$", new TaskMobileActionsResource("submission.id"))
								.attach("/quick", new LoadSubmissionContainerAttributesFilter("submission.id", "user.id", "app.id", "flowtype.id").attach(new LoadUserFilter("user.id", "com.galranex.forms.user.User").attach(new LoadApplicationFilter("app.id", "com.galranex.forms.user.Application").attach(new LoadFlowTypeFilter("flowtype.id", "com.galranex.forms.flow.type.FlowType").attach(guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType", null).attach(map().attach("/view$", new TaskQuickActionsResource("submission.id")).attach("/action$", new TaskQuickActionsResource("submission.id"))))))))))))
						.attach("/remove$", guardNotPublicAdminRoles("currentUser", null, false).attach(new SubjectResource(null, "com.galranex.forms.user.User", "currentUser", null)))
						.attach("/home$", guardNotPublicAdminOrPublisherRoles("currentUser", null, false).attach(subjectHomeResource()))
						.attach("/loginAs$", guardNotPublicAdminRoles("currentUser", null, false).attach(new LoginAsResource("com.galranex.forms.user.User", "currentUser", "obvefenUser")))
						.attach("/signature$", WebAppFilters.guardTenantUser("/web/login", false).attach(new SignatureResource()))
						.attach("/uploadSignature$", guardNotPublicAdminRoles("currentUser", null, false).attach(new UploadSignatureResource(forward("/WEB-INF/xsl/app/security/uploadSignature.xsl"))))
						.attach("/wizards$", guardNotPublicAdminRoles("currentUser", null, false).attach(new SubjectWizardsResource(forward("/WEB-INF/xsl/webapp/subjectWizards.xsl"), "com.galranex.forms.user.User", "currentUser", "obvefenUser")))
						.attach("/profile$", WebAppFilters.guardPermittedSubjectFilter("/web/login").attach(new SubjectProfileResource(forward("/WEB-INF/xsl/webapp/profile.xsl"), "com.galranex.forms.user.User", "currentUser", "obvefenUser")))
						.attach("/activityQuery", map().attach("$", new ActivityQueryResource("currentUser", "obvefenUser", forward("/WEB-INF/xsl/app/appError.xsl"))))
						.attach("/activityView", map().attach("$", new ActivityViewResource("currentUser", "obvefenUser", forward("/WEB-INF/xsl/app/appError.xsl")))))));
			}

			// Role list and role creation for administrators, then a single role by id; after the
			// first character the id may contain '.'.
			protected Mapper roleRoute() {
				return map()
					.attach("$", guardNotPublicAdminRoles("currentUser", null, false).attach(new RoleFactoryResource("/WEB-INF/xsl/app/roles.xsl", "/WEB-INF/xsl/app/addRole.xsl")))
					.pattern("/([-a-zA-Z0-9_][-a-zA-Z0-9_\\.]*)", "role.id")
					.attach(new LoadRoleFilter("role.id", "com.galranex.forms.user.Role")
						.attach(map()
							.attach("$", guardNotPublicAdminRoles("currentUser", null, false).attach(new RoleResource()))));
			}

			// Tenant routes. Tenant ids must start with a letter, '-' or '_', so
			// '/1productionForms' can never be read as a tenant id and is matched by its own key
			// before the pattern. A matched tenant then passes, in order, the load,
			// expired-tenant, container security, public session timeout and auth token filters
			// before reaching its own mapper.
			protected Mapper tenantRoute() {
				return map()
					.attach("$", guardNotPublic("currentUser", "obvefenUser").attach(new TenantFactoryResource("/WEB-INF/xsl/app/tenants.xsl", "/WEB-INF/xsl/app/addTenant.xsl")))
					.attach("/1productionForms$", guardNotPublicAdminRoles("currentUser", null, false).attach(new TenantProductionFormsResource(forward("/WEB-INF/xsl/webapp/manageTenantProductionForms.xsl"))))
					.pattern("/([-a-zA-Z_][-a-zA-Z0-9_\\.]*)", "tenant.id")
					.attach(new LoadTenantFilter("tenant.id", "com.galranex.forms.user.Tenant")
					.attach(WebAppFilters.guardExpiredTenant()
					.attach(WebAppFilters.containerSecurityFilter()
					.attach(WebAppFilters.setPublicSessionTimeoutFilter()
					.attach(WebAppFilters.guardAuthTokenFilter(null)
					.attach(map()
						.attach("$", guardNotPublicAdminRoles("currentUser", null, false).attach(new TenantResource(forward("/WEB-INF/xsl/webapp/editTenant.xsl"), forward("/WEB-INF/ftl/editTenant.ftl"))))
						.attach("/tasks/thumbnail/download$", new ThumbnailResource(true))
						.attach("/shared/thumbnail/download$", new ThumbnailResource(true))
						.attach("/myaccount/thumbnail/download$", new ThumbnailResource(true))
						.attach("/home/thumbnail/download$", new ThumbnailResource(true))
						.attach("/templateCategories", guardNotPublicAdminRoles("currentUser", null, false).attach(new TenantCategoriesResource(forward("/WEB-INF/xsl/webapp/templateCategories.xsl"))))
						.attach("/copy$", guardNotPublic("currentUser", "obvefenUser").attach(new TenantCopyResource(forward("/WEB-INF/xsl/webapp/copyTenant.xsl"))))
						.attach("/manage$", guardNotPublicAdminRoles("currentUser", null, false).attach(resource("GET", forward("/WEB-INF/xsl/webapp/manageTenant.xsl"))))
						.attach("/configuration$", guardNotPublicAdminRoles("currentUser", null, false).attach(new TenantConfigurationResource(forward("/WEB-INF/xsl/webapp/tenantConfiguration.xsl"))))
						.attach("/submissions$", new TenantSubmissionsResource(forward("/WEB-INF/xsl/webapp/manageTenantSubmissions.xsl"), forward("/WEB-INF/xsl/webapp/manageTenantSubmissionsAnnual.xsl")))
						.attach("/productionForms$", guardNotPublicAdminPublisherOrDesignerRoles("currentUser", null, false).attach(new TenantProductionFormsResource(forward("/WEB-INF/xsl/webapp/manageTenantProductionForms.xsl"))))
						.attach("/script-?[a-zA-Z0-9]*", tenantScriptRoute())
						.attach("/sessions$", guardNotPublicAdminRoles("currentUser", null, false).attach(new SessionsResource()))
						.attach("/session", guardNotPublicAdminRoles("currentUser", null, false).attach(map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "session.id").attach(new SessionsResource()).attach("/message", new SessionsResource())))
						.attach("/insightbatches$", guardNotPublicAdminRoles("currentUser", null, false).attach(new InsightBatchesResource(forward("/WEB-INF/xsl/webapp/insightBatches.xsl"))))
						.attach("/login$", new SupportedBrowserGuardFilter(forward("/WEB-INF/xsl/core/unsupportedbrowser.xsl"), null).attach(new LoginResource("currentUser", "obvefenUser", false)))
						.attach("/licenses/SAAS$", WebAppFilters.guardTenantAdminUser("/web/login").attach(new UserResource(forward("/WEB-INF/xsl/webapp/licOnline.xsl"), "com.galranex.forms.user.User", "currentUser", "SAAS")))
						.attach("/licenses/SAAS/buynow", new CloudBuyNowResource())
						.attach("/licenses/SAAS/provision", new CloudProvisionResource())
						.attach("/licenses/SAAS/billingData", new CloudBillingDataResource())
						.attach("/licenses/SAAS/autobill", new CloudAutobillResource())
						.attach("/subject", new ResolveSubjectFilter().attach(subjectRoute()))
						.attach("/register", guardAnonymousRegister().attach(new UserFactoryResource(null, null, "/WEB-INF/xsl/app/addUserAnonymousRegister.xsl")))
						.attach("/user", userRoute())
						.attach("/u", uRoute())
						.attach("/allUsers", usersRoute())
						.attach("/role", roleRoute())
						.attach("/roles", guardAuth(null, null).attach(new RolesResource()))
						.attach("/users", guardAuth(null, null).attach(new com.obvefen.users.UsersResource()))
						.attach("/api", new BasicAuthenticationFilter("obvefenUser").attach(new LoadCurrentUserFilter("currentUser").attach(guardAuth(null, null, true).attach(apiRoute()))))
						.attach("/insight/submission", guardNotPublicAdminOrReportsRoles("currentUser", null, false).attach(new SubmissionInsightResource()))))))));
			}


			// REST feed and entry routes. The three-argument attach stores the first capture group
			// under the given attribute name. For example, '/formtype/abc/' puts 'abc' in entryId,
			// and '/formtypes/-/x|y' puts 'x|y' in categories; the optional '/-/' segment filters
			// a feed by a '|'-separated list.
			protected Mapper apiRoute() {
				return map().attach("$", apiResource()
				).attach("/tns", new TenantFeedResource()
				).attach("/tn/([!_\\-\\.a-zA-Z0-9]+)/?$", new TenantEntryResource(), "entryId"
				).attach("/users", new UserFeedResource()
				).attach("/user/([!_\\-\\.a-zA-Z0-9]+)/?$", new UserEntryResource(), "entryId"
				).attach("/apps/?$", new ApplicationFeedResource()
				).attach("/app/([!_\\-a-z\\.A-Z0-9]+)/?$", new ApplicationEntryResource(), "entryId"
				).attach("/formtypes(?:/-/([\\|_\\-a-zA-Z0-9]+))?$", new FormTypeFeedResource(), "categories"
				).attach("/formtype/([!_\\-\\.a-zA-Z0-9]+)/?$", new FormTypeEntryResource(), "entryId"
				).attach("/locales(?:/-/([\\|_\\-a-zA-Z0-9]+))?$", new LocaleFeedResource(), "categories"
				).attach("/locales/([!_\\-\\.a-zA-Z0-9]+)/?$", new LocaleEntryResource(), "entryId"
				).attach("/forms(?:/-/([\\|_\\-a-zA-Z0-9]+))?$", new FormFeedResource(), "categories"
				).attach("/form/([!_\\-\\.a-zA-Z0-9]+)/?$", new FormEntryResource(), "entryId"
				).attach("/formtypetemplates(?:/-/([\\|_\\-a-zA-Z0-9%\\{\\}]+))?$", new FormTypeTemplateFeedResource(), "categories"
				).attach("/formtypetemplate/([!_\\-\\.a-zA-Z0-9]+)/?$", new FormTypeTemplateEntryResource(), "entryId"
				).attach("/controltypes/?$", new ControlTypeFeedResource()
				).attach("/controltype/([!_\\-\\.a-zA-Z0-9]+)/?$", new ControlTypeEntryResource(), "entryId"
				).attach("/controls(?:/-/([\\|_\\-a-zA-Z0-9]+))?$", new ControlFeedResource()
				).attach("/control/([!_\\-\\.a-zA-Z0-9]+)/?$", new ControlEntryResource(), "entryId"
				).attach("/schemas/?$", new SchemaFeedResource()
				).attach("/schema/([!_\\-\\.a-zA-Z0-9]+)/?$", new SchemaEntryResource(), "entryId"
				).attach("/styles/?$", new StylesFeedResource()
				).attach("/style/([!_\\-\\.a-zA-Z0-9]+)/?$", new StylesEntryResource(), "entryId"
				).attach("/submissions(?:/-/([\\|_\\-a-zA-Z0-9%\\{\\}]+))?$", new SubmissionFeedResource()
				).attach("/submission/([!_\\-\\.a-zA-Z0-9]+)/?$", new SubmissionEntryResource(), "entryId"
				).attach("/doctypes/?$", new DocumentTypeFeedResource()
				).attach("/doctype/([!_\\-\\.a-zA-Z0-9]+)/?$", new DocumentTypeEntryResource(), "entryId"
				).attach("/document/([!_\\-\\.a-zA-Z0-9]+)/content$", new DocumentSubmissionResource(), "attachmentId"
				).attach("/tasks(?:/-/([\\|_\\-\\.a-zA-Z0-9]+))?$", new TaskFeedResource()
				).attach("/task/([!_\\-\\.a-zA-Z0-9]+)/?$", new TaskEntryResource() 
						, "entryId"
						);
			}


			// Space routes. The bare route lists or creates spaces. A space id loads the space and
			// the theme; viewing, the task list and logout then allow public access for GET and
			// POST, while every edit route requires a signed-in user.
			protected Mapper spaceRoute() {
				return map()
					.attach("$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new SpaceFactoryResource("/WEB-INF/xsl/app/space/spaces.xsl", "/WEB-INF/xsl/app/space/newspace.xsl", "obvefenUser", forward("/WEB-INF/xsl/app/appError.xsl"))))
					.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "space.id")
					.attach(new LoadSpaceFilter("space.id", forward("/WEB-INF/xsl/app/appError.xsl"))
					.attach(new LoadCurrentThemeFilter()
					.attach(map()
						.attach("$", guardPublic("currentUser", "com.galranex.forms.user.User", null, new String[]{"GET", "POST"}).attach(new SpaceResource(null)))
						.attach("/tasklist$", guardPublic("currentUser", "com.galranex.forms.user.User", null, new String[]{"GET", "POST"}).attach(new SpaceResource(SpaceResource.Actions.TaskList)))
						.attach("/logout$", guardPublic("currentUser", "com.galranex.forms.user.User", null, new String[]{"GET", "POST"}).attach(new SpaceResource(SpaceResource.Actions.Logout)))
						.attach("/reload$", new SpaceResource(SpaceResource.Actions.ReloadSpace))
						.attach("/embed", new EmbedResource())
						.attach("/logo$", new SpaceLogoResource())
						.attach("/login$", new SpaceLoginResource())
						.attach("/edit", map()
							.attach("$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new SpaceResource(null)))
							.attach("/menu$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new SpaceEditResource(SpaceEditResource.Items.Menu)))
							.attach("/leftcontent$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new SpaceEditResource(SpaceEditResource.Items.Left)))
							.attach("/bottomcontent$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new SpaceEditResource(SpaceEditResource.Items.Bottom)))
							.attach("/homecontent$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new SpaceEditResource(SpaceEditResource.Items.Home)))
							.attach("/logo$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new SpaceEditResource(SpaceEditResource.Items.Logo))))
						.attach("/type$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new SpaceEditResource(null)))
						.attach("/home$", resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/space/home.xsl")))
						.attach("/share$", resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/space/share.xsl"))))));
			}

			// Application routes. Listing and opening an application go through guardNotPublic
			// with the Publisher role. A numeric segment such as '/42/logo.png' is skipped, and
			// 'logo.png' becomes resource.id. Flow type and flow routes sit behind
			// LicenseGuardFilter(2).
			protected Mapper appRoute() {
				return map()
					.attach("$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Publisher"}, false).attach(detectMsie(new ApplicationFactoryResource("/WEB-INF/xsl/app/applications.xsl", "/WEB-INF/xsl/app/core/appInstantiator.xsl", "/WEB-INF/xsl/app/uploadapplication.xsl",
						"/WEB-INF/xsl/app/wizards/linkApplicationWizard.xsl", "obvefenUser", forward("/WEB-INF/xsl/app/appError.xsl")))))
					.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "app.id")
					.attach(new LoadApplicationFilter("app.id", "com.galranex.forms.user.Application")
					.attach(map()
						.attach("$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Publisher"}, false).attach(new ApplicationResource("/WEB-INF/xsl/app/application.xsl", "app.id", "com.galranex.forms.user.User", "com.galranex.forms.user.Application", "obvefenUser")))
						.attach("/templates$", new FormFlowTemplatesResource("com.galranex.forms.user.User", "com.galranex.forms.user.Application", "obvefenUser", "currentUser"))
						.attach("/shareapp$", resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/shareapp.xsl")))
						.attach("/submissions", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(map().attach("$", new SubmissionsQueryResource(""))))
						.attach("/submission", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(map().attach("$", new SubmissionsResource("/WEB-INF/xsl/app/submissions.xsl", "")).pattern("/([!_\\-\\.a-zA-Z0-9]+)$", "submission.id").attach(new SubmissionResource("submission.id", "com.galranex.forms.user.User")).pattern("/([!_\\-\\.a-zA-Z0-9]+)/popup$", "_submission").attach(resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/submission_popup.xsl")))))
						.attach("/[0-9]*", map().pattern("/([_\\-a-zA-Z0-9.]+)$", "resource.id").attach(downloadApplicationResourceResource("com.galranex.forms.user.Application", "resource.id")))
						.attach("/tasks", guardAuth(null, null).attach(new LoadCurrentThemeFilter().attach(map().attach("$", new TaskListResource(TaskListResource.Actions.TaskList)).attach("/history$", new TaskListResource(TaskListResource.Actions.TaskHistory)).attach("/mypending$", new TaskListResource(TaskListResource.Actions.My)).attach("/embed$", new EmbedTasksResource()).attach("/sharetasks", resource("GET", forward("/WEB-INF/xsl/app/flows/sharetasks.xsl"))))))
						.attach("/taskhistory$", guardAuth(null, null).attach(new LoadCurrentThemeFilter().attach(map().attach("$", new TaskListResource(TaskListResource.Actions.TaskSearch)))))
						.attach("/task", guardAuth(null, null).attach(map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "submission.id").attach(map().attach("$", new TaskResource("submission.id")).attach("/togglelock$", new TaskUnlockResource("submission.id", TaskUnlockResource.Actions.Toggle)))))
						.attach("/login$", new SupportedBrowserGuardFilter(forward("/WEB-INF/xsl/core/unsupportedbrowser.xsl"), null).attach(new LoadCurrentThemeFilter().attach(map().attach("$", new LoginResource("currentUser", "obvefenUser", false)))))
						.attach("/script-?[a-zA-Z0-9]*", scriptRoute())
						.attach("/theme-?[a-zA-Z0-9]*", themeRoute())
						.attach("/colorScheme-?[a-zA-Z0-9]*", colorSchemeRoute())
						.attach("/formtype", formTypeRoute())
						.attach("/form", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "form.id").attach(new LoadFormFilter("form.id", "form", forward("/WEB-INF/xsl/app/appError.xsl")).attach(new UnsavedChangesStateFilter("form").attach(new LoadCurrentThemeFilter().attach(new OAuth2ClientContextFilter().attach(formRoute("form")))))))
						.attach("/flowtype", new LicenseGuardFilter(2).attach(flowTypeRoute()))
						.attach("/flow", new LicenseGuardFilter(2).attach(new OAuth2ClientContextFilter().attach(flowRoute())))
						.attach("/formorflowtype", formOrFlowTypeRoute())
						.attach("/schema", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(schemaRoute()))));
			}

			// Routes shared by form and flow types: deploy toggling for signed-in users, and the
			// list of fields.
			protected Mapper formOrFlowTypeRoute() {
				return map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "formorflowtype.id")
					.attach(new LoadFormOrFlowTypeFilter("formorflowtype.id", "com.galranex.forms.form.or.flow.type", forward("/WEB-INF/xsl/app/appError.xsl"))
					.attach(map()
						.attach("/toggledeploy$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.or.flow.type").attach(map().attach("$", MiscResources.formOrFlowDeployResource())))
						.attach("/fields$", new TypeFieldsResource("formorflowtype.id"))));
			}

			// Flow type routes. Opening a flow type checks public access, then authentication
			// against the flow type, then the browser against the 'applewebkit' and 'firefox/1'
			// strings, before FlowTypeResource runs. /notify repeats that chain with the
			// resource's last flag set to true.
			protected Mapper flowTypeRoute() {
				return map()
					.attach("$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Publisher"}, false).attach(new FlowTypeFactoryResource("/WEB-INF/xsl/app/flows/flowtypes.xsl", "/WEB-INF/xsl/app/core/appInstantiator.xsl", "/WEB-INF/xsl/app/flows/uploadflowtype.xsl")))
					.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "flowtype.id")
					.attach(new LoadFlowTypeFilter("flowtype.id", "com.galranex.forms.flow.type.FlowType")
					.attach(new LoadCurrentThemeFilter()
					.attach(map()
						.attach("$", guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType", null).attach(guardAuth("com.galranex.forms.flow.type.FlowType", null).attach(new SupportedBrowserGuardFilter(forward("/WEB-INF/xsl/core/unsupportedbrowser.xsl"), new String[]{"applewebkit", "firefox/1"}).attach(new FlowTypeResource("flowtype.id", "currentUser", "com.galranex.forms.user.User", "com.galranex.forms.user.Application", "/WEB-INF/xsl/app/newform.xsl", forward("/WEB-INF/xsl/app/appError.xsl"), false)))))
						.attach("/notify$", guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType", null).attach(guardAuth("com.galranex.forms.flow.type.FlowType", null).attach(new SupportedBrowserGuardFilter(forward("/WEB-INF/xsl/core/unsupportedbrowser.xsl"), new String[]{"applewebkit", "firefox/1"}).attach(new FlowTypeResource("flowtype.id", "currentUser", "com.galranex.forms.user.User", "com.galranex.forms.user.Application", "/WEB-INF/xsl/app/newform.xsl", forward("/WEB-INF/xsl/app/appError.xsl"), true)))))
						.attach("/notifytz$", guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType", null).attach(guardAuth("com.galranex.forms.flow.type.FlowType", null).attach(new FlowTypeNotifyResource())))
						.attach("/copy", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType").attach(map().attach("$", new FlowTypeCopyResource("com.galranex.forms.flow.type.FlowType", "/WEB-INF/xsl/app/core/appInstantiator.xsl"))))
						.attach("/cssUrls", new ThemeUrlResource())
						.attach("/embed$", new EmbedFlowResource())
						.attach("/embedsubs$", new EmbedSubmissionsResource())
						.attach("/fields$", new TypeFieldsResource("flowtype.id"))
						.attach("/formtype", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "formtype.id").attach(map().attach("/asset", map().pattern("/([_\\-a-zA-Z0-9.]+)$", "resource.id").attach(downloadAssetResource("formtype.id", "resource.id")))))
						.attach("/lookup$", guardNotPublicAdminPublisherOrDesignerRoles("currentUser", null, false).attach(formFlowLookupResource()))
						.attach("/popupform$", popupResource())
						.attach("/trytemplate$", resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/form_trytemplate.xsl")))
						.attach("/schema", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType").attach(map().attach("$", new FormTypeSchemaResource("com.galranex.forms.flow.type.FlowType"))))
						.attach("/shareflow$", new ShareFormOrFlowResource(forward("/WEB-INF/xsl/app/flows/shareflow.xsl")))
						.attach("/locale", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType").attach(map()
							.attach("$", new FlowTypeLocaleResource("com.galranex.forms.flow.type.FlowType", forward("/WEB-INF/xsl/app/locale/locales.xsl")))
							.attach("/download/([_\\-a-zA-Z0-9.]+)$", new FlowTypeLocaleDownloadResource("com.galranex.forms.flow.type.FlowType"))))
						.attach("/thumbnail", map()
							.attach("$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType").attach(new ThumbnailResource(false)))
							.attach("/download", doCache(new ThumbnailResource(true), "com.galranex.forms.flow.type.FlowType")))
						.attach("/insightbatches", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType").attach(new InsightBatchesResource(forward("/WEB-INF/xsl/webapp/insightBatches.xsl"))))
						.attach("/setupinsightbatch$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType").attach(new InsightBatchSetupResource(forward("/WEB-INF/xsl/app/addInsightBatch.xsl"))))
						.attach("/googlegadget$", resource("GET", forward("/WEB-INF/xsl/app/googlegadget/googlegadget.xsl")))
						.attach("/googlegadgetflow$", resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/googlegadget/form_googlegadget.xsl")))
						.attach("/flows", guardPublic("currentUser", "com.galranex.forms.user.User", "form", null).attach(new FlowTypeSaveResource("com.galranex.forms.user.Application", "com.galranex.forms.flow.type.FlowType")))
						.attach("/submissions", WebAppFilters.guardAuthTokenFilter(null).attach(map().attach("$", disableCacheHeaders(new SubmissionsQueryResource("com.galranex.forms.flow.type.FlowType")))))
						.attach("/submission2", map().attach("$", new SubmissionsResource("/WEB-INF/xsl/app/submissions.xsl", "com.galranex.forms.flow.type.FlowType")).pattern("/([!_\\-\\.a-zA-Z0-9]+)", "submission.id").attach(new SubmissionResource("submission.id", "com.galranex.forms.user.User")))
						.attach("/submissions2", WebAppFilters.guardAuthTokenFilter(null).attach(map().attach("$", disableCacheHeaders(new SubmissionsQueryResource2("flowtype.id")))))
						.attach("/submission", map().attach("$", new SubmissionsResource2("flowtype.id", "/WEB-INF/xsl/app/submissions2.xsl", "/WEB-INF/xsl/app/submissions2-device.xsl", "currentUser", "obvefenUser", forward("/WEB-INF/xsl/app/appError.xsl"))).pattern("/([!_\\-\\.a-zA-Z0-9]+)", "submission.id").attach(new SubmissionResource("submission.id", "com.galranex.forms.user.User")).pattern("/([!_\\-\\.a-zA-Z0-9]+)/popup$", "_submission").attach(resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/submission_popup.xsl"))))
						.attach("/template$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType").attach(new FlowTypeTemplateResource("/WEB-INF/xsl/app/publishFormTemplate.xsl", "com.galranex.forms.user.User", "com.galranex.forms.user.Application", "com.galranex.forms.flow.type.FlowType")))
						.attach("/document/([-a-zA-Z0-9_][-a-zA-Z0-9_]*)/?$", new LoadSecuredForDocSubmission("resourceIdsAttribute").attach(guardSecured("currentUser", "com.galranex.forms.user.User", new Operation[]{Operation.SUBMISSION_VIEW, Operation.SUBMISSION_EDIT, Operation.EDIT}, "com.galranex.forms.flow.type.FlowType").attach(new DocumentSubmissionResource())), "attachmentId")
						.attach("/toggledeploy$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.flow.type.FlowType").attach(map().attach("$", MiscResources.formOrFlowDeployResource()))))));
			}				


			// Routes for one flow instance; '/?$' accepts the id with or without a trailing slash.
			// Editing routes need the Editor role. The form, activity form and current subtrees
			// reuse formRoute with 'flow' as the attribute that decides public access.
			protected Mapper flowRoute() {
				return map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "flow.id")
					.attach(new LoadFlowFilter("flow.id", "flow", forward("/WEB-INF/xsl/app/appError.xsl"))
					.attach(new UnsavedChangesStateFilter("form")
					.attach(new LoadCurrentThemeFilter()
					.attach(map()
						.attach("/?$", guardPublic("currentUser", "com.galranex.forms.user.User", "flow", null).attach(detectMsie(new FlowResource(forward("/WEB-INF/xsl/app/flows/flow-summary.xsl"), forward("/WEB-INF/xsl/webapp/info.xsl"), forward("/WEB-INF/xsl/app/flows/flow-edit.xsl"), "currentUser", "com.galranex.forms.user.User", "com.galranex.forms.user.Application", "flow"))))
						.attach("/wizard", flowWizardRoute())
						.attach("/lookup$", guardNotPublicAdminPublisherOrDesignerRoles("currentUser", null, false).attach(formFlowLookupResource()))
						.attach("/type", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor", "obvefen.Publisher"}, "flow").attach(map().attach("$", new FlowPropertiesResource()).attach("/security", new SecuredOperationResource("flow")).attach("/escalation", new EscalationTypeResource("flow"))))
						.attach("/palette$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "flow").attach(new ActivityFactoryResource()))
						.attach("/editor$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "flow").attach(new FlowTypeEditorResource("flow", "/WEB-INF/xsl/app/core/formsEditor.xsl")))
						.attach("/embed$", new EmbedFlowResource())
						.attach("/current", new FlowRouteFilter().attach(formRoute("flow"), new FlowSummaryResource(forward("/WEB-INF/xsl/app/flows/flow-summary.xsl"), forward("/WEB-INF/xsl/mobile/flow-summary.xsl"))))
						.attach("/summary", new FlowSummaryResource(forward("/WEB-INF/xsl/app/flows/flow-summary.xsl"), forward("/WEB-INF/xsl/mobile/flow-summary.xsl")))
						.attach("/genforms", map().attach("$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "flow").attach(new GeneratedFormsResource("com.galranex.forms.user.Application", "form", "flow"))))
						.attach("/genform", map()
							.attach("$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "flow").attach(new GeneratedFormResourceFactory("/WEB-INF/xsl/app/genform/new-gen-form.xsl", "/WEB-INF/xsl/app/genform/gen-form-response.xsl", "com.galranex.forms.user.Application", "flow", "activity")))
							.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "genform.id")
							.attach(new LoadGeneratedFormFilter("form", "flow", "genform.id", "generated_form").attach(map()
								.attach("$", guardPublic("currentUser", "com.galranex.forms.user.User", "flow", new String[]{"GET", "PUT"}).attach(disableCacheHeaders(new GeneratedFormResource("/WEB-INF/xsl/app/genform/edit-gen-form.xsl", "/WEB-INF/xsl/app/genform/upload-template.xsl", "/WEB-INF/xsl/app/genform/advanced-mapping.xsl", "/WEB-INF/xsl/app/genform/gen-form-response.xsl", "/WEB-INF/xsl/app/genform/edit-precondition.xsl", "com.galranex.forms.user.Application", "flow", "activity", "generated_form"))))
								.attach("/precondition", new RuleDslResource(null, null, "flow", null, "generated_form")))))
						.attach("/activity", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "activity.id").attach(new LoadActivityFilter("flow", "activity.id", "activity").attach(map()
							.attach("/type", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "flow").attach(map().attach("$", new ActivityTypeResource()).attach("/escalation", new EscalationTypeResource("activity")).attach("/precondition", new RuleDslResource(null, null, "flow", "activity", null))))
							.attach("/wizard", activityWizardRoute())
							.attach("/palette$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "flow").attach(new ActivityFactoryResource()))
							.attach("/editor$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "flow").attach(new ActivityTypeEditorResource("/WEB-INF/xsl/app/core/formsEditor.xsl")))
							.attach("/controls", map().attach("/list$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "flow").attach(new FlowControlsResource("flow")))))))
						.attach("/formtype", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "formtype.id").attach(new LoadFormTypeFilter("formtype.id", "com.galranex.forms.form.type.FormType", true).attach(new LoadCurrentThemeFilter().attach(map()
							.attach("/schemas", guardNotPublic("currentUser", "com.galranex.forms.user.User", "flow").attach(map().attach("$", schemasResource("/WEB-INF/xsl/app/core/schemas.xsl", "obvefenUser"))))
							.attach("/cssUrls", new ThemeUrlResource())))))
						.attach("/form", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "form.id").attach(new LoadFormFilter("form.id", "form", forward("/WEB-INF/xsl/app/appError.xsl")).attach(new LoadCurrentThemeFilter().attach(formRoute("flow")))))
						.attach("/activityFormType", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "formtype.id").attach(map().attach("/defaultform", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "form.id").attach(new LoadFlowDefaultFormFilter("form.id", "formtype.id", "flow", "form", forward("/WEB-INF/xsl/app/appError.xsl")).attach(formRoute("flow"))))))
						.attach("/outlineTree$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "flow").attach(flowOutlineTreeResource("flow", "/WEB-INF/xsl/app/flows/flowoutline.xsl")))
						.attach("/controls", map().attach("/list$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "flow").attach(new FlowControlsResource("flow"))))
						.attach("/_data/keys", guardNotPublic("currentUser", "com.galranex.forms.user.User", "flow").attach(new _DataResource(_DataResource.Actions.GetKeys)))
						.attach("/reject", new FlowRejectResource("com.galranex.forms.user.User", "com.galranex.forms.user.Application", "flow"))
						.attach("/print", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "flow").attach(new PrintFlowResource("flow", "/WEB-INF/xsl/app/flows/flow-print.xsl")))
						.attach("/operations", new FlowOperationsResource("flow"))
						.attach("/locale-strings", forward("/WEB-INF/xsl/app/form-embed-locale-strings.xsl"))
						.attach("/colorScheme$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "flow").attach(new ColorSchemeFactoryResource(null, null)))
						.attach("/theme$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "flow").attach(new ThemeFactoryResource(null, null)))))));
			}

			// Form type routes, laid out like flowTypeRoute. The LoadFormTypeFilter flag is false
			// here, where flowRoute passes true.
			protected Mapper formTypeRoute() {
				return map()
					.attach("$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Publisher"}, false).attach(new FormTypeFactoryResource("/WEB-INF/xsl/app/formtypes.xsl", "/WEB-INF/xsl/app/core/appInstantiator.xsl", "/WEB-INF/xsl/app/uploadformtype.xsl")))
					.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "formtype.id")
					.attach(new LoadFormTypeFilter("formtype.id", "com.galranex.forms.form.type.FormType", false)
					.attach(new LoadCurrentThemeFilter()
					.attach(map()
						.attach("$", guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.type.FormType", null).attach(guardAuth("com.galranex.forms.form.type.FormType", null).attach(new SupportedBrowserGuardFilter(forward("/WEB-INF/xsl/core/unsupportedbrowser.xsl"), new String[]{"applewebkit", "firefox/1"}).attach(new FormTypeResource("formtype.id", "currentUser", "com.galranex.forms.user.User", "com.galranex.forms.user.Application", "/WEB-INF/xsl/app/newform.xsl", forward("/WEB-INF/xsl/app/appError.xsl"))))))
						.attach("/asset", map().pattern("/([_\\-a-zA-Z0-9.]+)$", "resource.id").attach(downloadAssetResource("resource.id")))
						.attach("/copy", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.type.FormType").attach(map().attach("$", new FormTypeCopyResource("com.galranex.forms.form.type.FormType", "/WEB-INF/xsl/app/core/appInstantiator.xsl"))))
						.attach("/locale", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.type.FormType").attach(map()
							.attach("$", new FormTypeLocaleResource("com.galranex.forms.form.type.FormType", forward("/WEB-INF/xsl/app/locale/locales.xsl")))
							.attach("/download/([_\\-a-zA-Z0-9.]+)$", new FormTypeLocaleDownloadResource("com.galranex.forms.form.type.FormType"))))
						.attach("/lookup$", guardNotPublicAdminPublisherOrDesignerRoles("currentUser", null, false).attach(formFlowLookupResource()))
						.attach("/thumbnail", map()
							.attach("$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.type.FormType").attach(new ThumbnailResource(false)))
							.attach("/download", doCache(new ThumbnailResource(true), "com.galranex.forms.form.type.FormType")))
						.attach("/googlegadget$", resource("GET", forward("/WEB-INF/xsl/app/googlegadget/googlegadget.xsl")))
						.attach("/googlegadgetform$", resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/googlegadget/form_googlegadget.xsl")))
						.attach("/schemas", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.type.FormType").attach(map().attach("$", resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/core/schemas.xsl")))))
						.attach("/schema", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.type.FormType").attach(map().attach("$", new FormTypeSchemaResource("com.galranex.forms.form.type.FormType"))))
						.attach("/toggledeploy$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.type.FormType").attach(map().attach("$", MiscResources.formOrFlowDeployResource())))
						.attach("/forms", guardPublic("currentUser", "com.galranex.forms.user.User", "form", null).attach(new FormTypeSaveResource("com.galranex.forms.user.Application", "com.galranex.forms.form.type.FormType")))
						.attach("/shareform$", new ShareFormOrFlowResource(forward("/WEB-INF/xsl/app/shareform.xsl")))
						.attach("/popupform$", popupResource())
						.attach("/trytemplate$", resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/form_trytemplate.xsl")))
						.attach("/embed$", new EmbedFormResource())
						.attach("/embedsubs$", new EmbedSubmissionsResource())
						.attach("/fields$", new TypeFieldsResource("formtype.id"))
						.attach("/reports$", new ReportsResource())
						.attach("/snapshot$", new SnapshotResource())
						.attach("/submissions", WebAppFilters.guardAuthTokenFilter(null).attach(map().attach("$", disableCacheHeaders(new SubmissionsQueryResource("com.galranex.forms.form.type.FormType")))))
						.attach("/submission2", map().attach("$", new SubmissionsResource("/WEB-INF/xsl/app/submissions.xsl", "com.galranex.forms.form.type.FormType")).pattern("/([!_\\-\\.a-zA-Z0-9]+)", "submission.id").attach(new SubmissionResource("submission.id", "com.galranex.forms.user.User")))
						.attach("/submissions2", WebAppFilters.guardAuthTokenFilter(null).attach(map().attach("$", disableCacheHeaders(new SubmissionsQueryResource2("formtype.id")))))
						.attach("/submission", map().attach("$", new SubmissionsResource2("formtype.id", "/WEB-INF/xsl/app/submissions2.xsl", "/WEB-INF/xsl/app/submissions2-device.xsl", "currentUser", "obvefenUser", forward("/WEB-INF/xsl/app/appError.xsl"))).pattern("/([!_\\-\\.a-zA-Z0-9]+)", "submission.id").attach(new SubmissionResource("submission.id", "com.galranex.forms.user.User")).pattern("/([!_\\-\\.a-zA-Z0-9]+)/popup$", "_submission").attach(resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/submission_popup.xsl"))))
						.attach("/template$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.type.FormType").attach(new FormTypeTemplateResource("/WEB-INF/xsl/app/publishFormTemplate.xsl", "com.galranex.forms.user.User", "com.galranex.forms.user.Application", "com.galranex.forms.form.type.FormType")))
						.attach("/document/([-a-zA-Z0-9_][-a-zA-Z0-9_]*)/?$", new LoadSecuredForDocSubmission("resourceIdsAttribute").attach(guardSecured("currentUser", "com.galranex.forms.user.User", new Operation[]{Operation.SUBMISSION_VIEW, Operation.SUBMISSION_EDIT, Operation.EDIT}, "com.galranex.forms.form.type.FormType").attach(new DocumentSubmissionResource())), "attachmentId")
						.attach("/cssUrls", new ThemeUrlResource())
						.attach("/insightbatches", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.type.FormType").attach(new InsightBatchesResource(forward("/WEB-INF/xsl/webapp/insightBatches.xsl"))))
						.attach("/setupinsightbatch$", guardNotPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.form.type.FormType").attach(new InsightBatchSetupResource(forward("/WEB-INF/xsl/app/addInsightBatch.xsl")))))));
			}

			// Routes for a form instance, reused both for standalone forms ('form') and for forms
			// inside flows ('flow'). publicAttribute names the request attribute that the public
			// and role guards inspect. Editor routes need the Editor role plus CSRF checks for the
			// listed methods.
			protected Mapper formRoute(final String publicAttribute) {
				return map()
					.attach("$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(guardAuth(publicAttribute, null).attach(detectMsie(new FormResource(forward("/WEB-INF/xsl/webapp/info.xsl"), "currentUser", "com.galranex.forms.user.User", "com.galranex.forms.user.Application", "form", "edit")))))
					.attach("/wizard", wizardRoute(publicAttribute))
					.attach("/searchControlTemplates", new SearchControl2TemplatesResource(forward("/WEB-INF/xsl/app/templates/searchControl2TemplatesWizard.xsl")))
					.attach("/lookup$", guardNotPublicAdminPublisherOrDesignerRoles("currentUser", null, false).attach(formFlowLookupResource()))
					.attach("/state$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(formStateResource("form")))
					.attach("/error$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(formErrorResource()))
					.attach("/position$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(positionResource("form")))
					.attach("/preview$", resource(new String[]{"GET", "POST"}, forward("/WEB-INF/xsl/app/form_preview.xsl")))
					.attach("/embed$", new EmbedFormResource())
					.attach("/save$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(new FormSaveResource("currentUser", "appUser", "com.galranex.forms.user.User", "com.galranex.forms.user.Application", "form")))
					.attach("/document", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)$", "document.id").attach(new LoadDocumentFilter("form", "com.galranex.forms.document.instance.Document", "document.id").attach(guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(new DocumentResource("com.galranex.forms.user.User", "currentUser", "appUser", "com.galranex.forms.document.instance.Document")))))
					.attach("/attachment", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "attachment.id").attach(new LoadDocumentFilter("form", "com.galranex.forms.document.instance.Document", "attachment.id").attach(map().attach("(?s)/.+$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(disableCacheHeaders(new AttachmentResource("form", "com.galranex.forms.document.instance.Document", "attachment.id")))))))
					.attach("/service$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(new FormServiceResource("com.galranex.forms.user.User", "com.galranex.forms.user.Application", "form")))
					.attach("/type", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor", "obvefen.Publisher"}, publicAttribute).attach(map()
						.attach("$", guardCSRFAttack(new String[]{"PUT"}).attach(new FormPropertiesResource("form", "com.galranex.forms.user.User", "com.galranex.forms.user.Application")))
						.attach("/security", new SecuredOperationResource("form"))
						.attach("/doctype", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "doctype.id").attach(new LoadDocumentTypeFilter("doctype.id", "form", "com.galranex.forms.document.type.DocumentType", forward("/WEB-INF/xsl/core/messageerror.xsl")).attach(map()
							.attach("$", new DocumentTypeResource("form", "doctype.id"))
							.attach("/element", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "element.id").attach(new LoadNodeTypeFilter("element.id", "com.galranex.forms.document.type.DocumentType", "com.galranex.forms.document.type", forward("/WEB-INF/xsl/core/messageerror.xsl")).attach(map().attach("$", new NodeTypeResource("com.galranex.forms.document.type", "form"))))))))))
					.attach("/captcha$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(new CaptchaResource("form")))
					.attach("/locale", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "com.galranex.forms.form.type.FormType").attach(map().attach("$", new FormLocaleDownloadResource())))
					.attach("/locale-strings", forward("/WEB-INF/xsl/app/form-embed-locale-strings.xsl"))
					.attach("/editor$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(new FormTypeEditorResource("form", "/WEB-INF/xsl/app/core/formsEditor.xsl")))
					.attach("/controls", map().attach("/list$", guardNotPublic("currentUser", "com.galranex.forms.user.User", publicAttribute).attach(new FormUtilitiesResource(FormUtilitiesResource.Actions.ListControlExtIds, "form"))))
					.attach("/controlsNameId", map().attach("/list$", guardNotPublic("currentUser", "com.galranex.forms.user.User", publicAttribute).attach(new FormUtilitiesResource(FormUtilitiesResource.Actions.ListControlExtIdNames, "form"))))
					.attach("/control", controlRoute(publicAttribute))
					.attach("/_data/keys", guardNotPublic("currentUser", "com.galranex.forms.user.User", publicAttribute).attach(new _DataResource(_DataResource.Actions.GetKeys)))
					.attach("/schema", guardNotPublic("currentUser", "com.galranex.forms.user.User", publicAttribute).attach(map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "wrapper.id").attach(new LoadSchemaWrapperFilter("wrapper.id").attach(map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "schema.id").attach(new LoadSchemaFilter("schema.id").attach(map()
						.attach("/element", map().pattern("/([!_\\-\\.a-zA-Z0-9]+)", "element.id").attach(new LoadElementFilter("com.galranex.forms.document.type.xsdtype.XSDSchemaType", "element.id", "com.galranex.forms.document.instance.Element").attach(guardCSRFAttack(new String[]{"POST"}).attach(new DocumentTypeFactoryResource("form", "com.galranex.forms.document.instance.Element", "/WEB-INF/xsl/app/core/doctypeset.xsl")))))))))))
					.attach("/genforms", map().attach("$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(new GeneratedFormsResource("com.galranex.forms.user.Application", "form", "flow"))))
					.attach("/genform", map()
						.attach("$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(new GeneratedFormResourceFactory("/WEB-INF/xsl/app/genform/new-gen-form.xsl", "/WEB-INF/xsl/app/genform/gen-form-response.xsl", "com.galranex.forms.user.Application", "flow", "activity")))
						.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "genform.id")
						.attach(new LoadGeneratedFormFilter("form", "flow", "genform.id", "generated_form").attach(map()
							.attach("$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, new String[]{"GET", "PUT"}).attach(disableCacheHeaders(new GeneratedFormResource("/WEB-INF/xsl/app/genform/edit-gen-form.xsl", "/WEB-INF/xsl/app/genform/upload-template.xsl", "/WEB-INF/xsl/app/genform/advanced-mapping.xsl", "/WEB-INF/xsl/app/genform/gen-form-response.xsl", "/WEB-INF/xsl/app/genform/edit-precondition.xsl", "com.galranex.forms.user.Application", "flow", "activity", "generated_form"))))
							.attach("/precondition$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, new String[]{"GET", "PUT"}).attach(new RuleDslResource(null, "form", null, null, "generated_form"))))))
					.attach("/snapshot$", new SnapshotResource())
					.attach("/userPalette", map().pattern("/([_\\-a-zA-Z0-9.]+)$", "item.id").attach(guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(new PaletteItemResource("com.galranex.forms.user.User", "obvefenUser", null, null, "item.id"))))
					.attach("/rule", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(map()
						.attach("$", guardCSRFAttack(new String[]{"POST"}).attach(new RuleTypeFactoryResource("form", "", "/WEB-INF/xsl/app/core/newRule.xsl")))
						.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "rule.id")
						.attach(map()
							.attach("$", guardCSRFAttack(new String[]{"POST", "PUT", "DELETE"}).attach(new RuleTypeResource("rule.id", "form", "/WEB-INF/xsl/app/core/ruleEditor.xsl")))
							.attach("/dsl$", guardCSRFAttack(new String[]{"POST"}).attach(new RuleDslResource("rule.id", "form", null, null, null))))))
					.attach("/rules$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(new RuleTypesResource("form", "", "/WEB-INF/xsl/app/core/viewrules.xsl")))
					.attach("/viewrules$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(new RuleTypesResource("form", "", "/WEB-INF/xsl/app/core/viewrules.xsl")))
					.attach("/outlineTree$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(formOutlineTreeResource("form", "/WEB-INF/xsl/app/core/formoutline.xsl")))
					.attach("/colorScheme$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "com.galranex.forms.form.type.FormType").attach(new ColorSchemeFactoryResource(null, null)))
					.attach("/theme$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "com.galranex.forms.form.type.FormType").attach(new ThemeFactoryResource(null, null)));
			}

			// Control routes. For an existing control the guards nest as public access, then the
			// CSRF check on POST, then the default-value CSRF check on PUT. A PUT is therefore
			// checked only when it carries _valueUpdate=true while the form is being edited.
			protected Mapper controlRoute(String publicAttribute) {
				return map()
					.attach("$", guardNotPublic("currentUser", "com.galranex.forms.user.User", publicAttribute).attach(guardCSRFAttack(new String[]{"POST", "PUT"}).attach(new ControlFactoryResource("form", "control", "/WEB-INF/xsl/app/core/control.xsl"))))
					.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "control.id")
					.attach(new LoadControlFilter("form", "control.id", "control").attach(map()
						.attach("$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, new String[]{"GET", "PUT", "POST"}).attach(guardCSRFAttack(new String[]{"POST"}).attach(guardCSRFAttackControlDefaultValue(new String[]{"PUT"}).attach(new ControlResource("com.galranex.forms.user.User", "currentUser", "appUser", "com.galranex.forms.user.Application", "control", "output.type")))))
						.attach("/type$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(guardCSRFAttack(new String[]{"POST", "PUT", "DELETE"}).attach(new ControlTypeResource("com.galranex.forms.user.User", "control", "/WEB-INF/xsl/app/core/forms.xsl"))))
						.attach("/sign$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(new ControlSignResource()))
						.attach("/template$", guardNotPublic("currentUser", "com.galranex.forms.user.User", publicAttribute).attach(new ControlTypeTemplateResource("/WEB-INF/xsl/app/publishControlTemplate.xsl", "com.galranex.forms.user.User", "com.galranex.forms.user.Application", "form", "control")))
						.attach("/upload$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(new UploadResource(new Redirector("/WEB-INF/xsl/app/uploadFile.xsl").forward(), new Redirector("/WEB-INF/xsl/app/uploadFile_response.xsl").forward(), "com.galranex.forms.user.User", "currentUser", "appUser", "com.galranex.forms.user.Application", "form", "control")))
						.attach("/bind$", guardNotPublic("currentUser", "com.galranex.forms.user.User", publicAttribute).attach(guardCSRFAttack(new String[]{"POST", "PUT"}).attach(new ControlTypeResource("com.galranex.forms.user.User", "control", "/WEB-INF/xsl/app/core/forms.xsl"))))
						.attach("/palette$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(guardCSRFAttack(new String[]{"POST", "PUT"}).attach(new ControlFactoryResource("form", "control", "/WEB-INF/xsl/app/core/control.xsl"))))
						.attach("/editor$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(new ControlTypeEditorResource("control", "/WEB-INF/xsl/app/core/formsEditor.xsl", true)))
						.attach("/select$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(new ControlTypeEditorResource("control", "/WEB-INF/xsl/app/core/formsEditor.xsl", false)))
						.attach("/signature$", guardPublic("currentUser", "com.galranex.forms.user.User", publicAttribute, null).attach(new SignatureControlResource(new Redirector("/WEB-INF/xsl/app/signature.xsl").forward(), "control", "form")))
						.attach("/outlineTree$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, publicAttribute).attach(controlOutlineTreeResource("control", "/WEB-INF/xsl/app/core/formoutline.xsl")))));
			}


			// Maps each form action wizard name to a resource bound to the 'form' attribute. The
			// flow and activity versions below differ in the attribute they bind to and in a few
			// extra or renamed entries.
			protected Mapper wizardRoute(final String publicAttribute) {
				return map()
					.attach("/keyAndSavedFields$", new KeyAndSavedFieldsWizardResource("form"))
					.attach("/formActionsConfigurations$", new FormWizardsResource(FormWizardsResource.Wizards.WizardConfigs, "form"))
					.attach("/formActions$", new FormWizardsResource(FormWizardsResource.Wizards.FormActionsWizard, "form"))
					.attach("/docActions$", new FormWizardsResource(FormWizardsResource.Wizards.DocActionsWizard, "form"))
					.attach("/closePage$", new BasicWizardsResource(BasicWizardsResource.Actions.ClosePage, "form"))
					.attach("/displayAMessage$", new BasicWizardsResource(BasicWizardsResource.Actions.DisplayAMessage, "form"))
					.attach("/goToPage$", new BasicWizardsResource(BasicWizardsResource.Actions.GoToPage, "form"))
					.attach("/goToPaypal$", new BasicWizardsResource(BasicWizardsResource.Actions.GoToPaypal, "form"))
					.attach("/formPost$", new BasicWizardsResource(BasicWizardsResource.Actions.FormPost, "form"))
					.attach("/createConfluencePage$", new BasicWizardsResource(BasicWizardsResource.Actions.CreateConfluencePage, "form"))
					.attach("/mergeToConfluencePage$", new BasicWizardsResource(BasicWizardsResource.Actions.MergeToConfluencePage, "form"))
					.attach("/displayErrorMessage$", new BasicWizardsResource(BasicWizardsResource.Actions.DisplayErrorMessage, "form"))
					.attach("/goToErrorPage$", new BasicWizardsResource(BasicWizardsResource.Actions.GoToErrorPage, "form"))
					.attach("/doNothing$", new BasicWizardsResource(BasicWizardsResource.Actions.DoNothing, "form"))
					.attach("/emailDocumentDefault$", new BasicWizardsResource(BasicWizardsResource.Actions.EmailDocumentDefault, "form"))
					.attach("/emailDocumentAux$", new BasicWizardsResource(BasicWizardsResource.Actions.EmailDocumentAux, "form"))
					.attach("/docPost$", new BasicWizardsResource(BasicWizardsResource.Actions.DocPost, "form"))
					.attach("/manualDocUris$", new BasicWizardsResource(BasicWizardsResource.Actions.ManualDocUris, "form"))
					.attach("/unsetDocUris$", new BasicWizardsResource(BasicWizardsResource.Actions.UnsetDocUris, "form"))
					.attach("/saveToPaperVision", map()
						.attach("$", new SaveToPaperVisionWizardResource(SaveToPaperVisionWizardResource.Actions.Show, "form"))
						.attach("/list$", new SaveToPaperVisionWizardResource(SaveToPaperVisionWizardResource.Actions.List, "form")))
					.attach("/saveToGoogleDocuments", map()
						.attach("$", new SaveToGoogleDocumentsWizardResource(SaveToGoogleDocumentsWizardResource.Actions.Upload, "form"))
						.attach("/list$", new SaveToGoogleDocumentsWizardResource(SaveToGoogleDocumentsWizardResource.Actions.List, "form")))
					.attach("/saveToGoogleSpreadsheet", map()
						.attach("$", new SaveToGoogleSpreadsheetsWizardResource(SaveToGoogleSpreadsheetsWizardResource.Actions.Show, "form"))
						.attach("/list$", new SaveToGoogleSpreadsheetsWizardResource(SaveToGoogleSpreadsheetsWizardResource.Actions.ListSpreadsheets, "form"))
						.attach("/worksheets$", new SaveToGoogleSpreadsheetsWizardResource(SaveToGoogleSpreadsheetsWizardResource.Actions.ListWorksheets, "form")))
					.attach("/saveToFileSystem", map().attach("$", new SaveToFileSystemWizardResource("form.id", "form")))
					.attach("/sharepoint", map()
						.attach("$", new SharePointWizardResource("form.id", "form"))
						.attach("/authenticate$", new SharePointWizardResource("form.id", "form")));
			}		

			// Flow counterpart of wizardRoute. Here the configurations entry is named
			// '/flowActionsConfigurations', and each resource reads the 'flow' attribute.
			protected Mapper flowWizardRoute() {
				return map()
					.attach("/keyAndSavedFields$", new KeyAndSavedFieldsWizardResource("flow"))
					.attach("/flowActionsConfigurations$", new FormWizardsResource(FormWizardsResource.Wizards.WizardConfigs, "flow"))
					.attach("/formActions$", new FormWizardsResource(FormWizardsResource.Wizards.FormActionsWizard, "flow"))
					.attach("/docActions$", new FormWizardsResource(FormWizardsResource.Wizards.DocActionsWizard, "flow"))
					.attach("/closePage$", new BasicWizardsResource(BasicWizardsResource.Actions.ClosePage, "flow"))
					.attach("/displayAMessage$", new BasicWizardsResource(BasicWizardsResource.Actions.DisplayAMessage, "flow"))
					.attach("/goToPage$", new BasicWizardsResource(BasicWizardsResource.Actions.GoToPage, "flow"))
					.attach("/goToPaypal$", new BasicWizardsResource(BasicWizardsResource.Actions.GoToPaypal, "flow"))
					.attach("/formPost$", new BasicWizardsResource(BasicWizardsResource.Actions.FormPost, "flow"))
					.attach("/createConfluencePage$", new BasicWizardsResource(BasicWizardsResource.Actions.CreateConfluencePage, "flow"))
					.attach("/mergeToConfluencePage$", new BasicWizardsResource(BasicWizardsResource.Actions.MergeToConfluencePage, "flow"))
					.attach("/displayErrorMessage$", new BasicWizardsResource(BasicWizardsResource.Actions.DisplayErrorMessage, "flow"))
					.attach("/goToErrorPage$", new BasicWizardsResource(BasicWizardsResource.Actions.GoToErrorPage, "flow"))
					.attach("/doNothing$", new BasicWizardsResource(BasicWizardsResource.Actions.DoNothing, "flow"))
					.attach("/emailDocumentDefault$", new BasicWizardsResource(BasicWizardsResource.Actions.EmailDocumentDefault, "flow"))
					.attach("/emailDocumentAux$", new BasicWizardsResource(BasicWizardsResource.Actions.EmailDocumentAux, "flow"))
					.attach("/docPost$", new BasicWizardsResource(BasicWizardsResource.Actions.DocPost, "flow"))
					.attach("/manualDocUris$", new BasicWizardsResource(BasicWizardsResource.Actions.ManualDocUris, "flow"))
					.attach("/unsetDocUris$", new BasicWizardsResource(BasicWizardsResource.Actions.UnsetDocUris, "flow"))
					.attach("/saveToPaperVision", map()
						.attach("$", new SaveToPaperVisionWizardResource(SaveToPaperVisionWizardResource.Actions.Show, "flow"))
						.attach("/list$", new SaveToPaperVisionWizardResource(SaveToPaperVisionWizardResource.Actions.List, "flow")))
					.attach("/saveToGoogleDocuments", map()
						.attach("$", new SaveToGoogleDocumentsWizardResource(SaveToGoogleDocumentsWizardResource.Actions.Upload, "flow"))
						.attach("/list$", new SaveToGoogleDocumentsWizardResource(SaveToGoogleDocumentsWizardResource.Actions.List, "flow")))
					.attach("/saveToGoogleSpreadsheet", map()
						.attach("$", new SaveToGoogleSpreadsheetsWizardResource(SaveToGoogleSpreadsheetsWizardResource.Actions.Show, "flow"))
						.attach("/list$", new SaveToGoogleSpreadsheetsWizardResource(SaveToGoogleSpreadsheetsWizardResource.Actions.ListSpreadsheets, "flow"))
						.attach("/worksheets$", new SaveToGoogleSpreadsheetsWizardResource(SaveToGoogleSpreadsheetsWizardResource.Actions.ListWorksheets, "flow")))
					.attach("/saveToFileSystem", map().attach("$", new SaveToFileSystemWizardResource("flow.id", "flow")))
					.attach("/sharepoint", map()
						.attach("$", new SharePointWizardResource("flow.id", "flow"))
						.attach("/authenticate$", new SharePointWizardResource("flow.id", "flow")));
			}

			// Wizards attached to a single flow activity. They read the 'activity' attribute that
			// LoadActivityFilter sets.
			protected Mapper activityWizardRoute() {
				return map()
					.attach("/approveReject$", new ApproveRejectSetupWizard(forward("/WEB-INF/ftl/setupApprovalRejection.ftl")))
					.attach("/emailDocumentTask$", new BasicWizardsResource(BasicWizardsResource.Actions.EmailDocumentTask, "activity"))
					.attach("/activityDocActions$", new BasicWizardsResource(BasicWizardsResource.Actions.ActivityDocActions, "activity"))
					.attach("/activityActionEmail$", new BasicWizardsResource(BasicWizardsResource.Actions.ActivityDocActionsEmail, "activity"))
					.attach("/activityActionPostdata$", new BasicWizardsResource(BasicWizardsResource.Actions.ActivityDocActionsPostdata, "activity"));
			}				

			// Global schemas stored on the user. loadSchema looks the id up in the request's User
			// and stores the wrapper under the SchemaWrapper attribute.
			protected Mapper globalSchemaRoute() {
				return map()
					.attach("$", new GlobalSchemaFactoryResource("/WEB-INF/xsl/app/schemas.xsl", "/WEB-INF/xsl/app/uploadschema.xsl"))
					.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "schema.id")
					.attach(loadSchema("schema.id", "com.galranex.forms.storage.SchemaWrapper", "com.galranex.forms.user.User")
						.attach(map()
							.attach("$", new GlobalSchemaResource("/WEB-INF/xsl/app/schema.xsl"))
							.attach("/configure$", new GlobalSchemaConfigureResource(forward("/WEB-INF/xsl/app/schemaConfigure.xsl")))));
			}

			// Schemas of one application; editing one needs the Editor role.
			protected Mapper schemaRoute() {
				return map()
					.attach("$", new SchemaFactoryResource("com.galranex.forms.storage.SchemaWrapper", "/WEB-INF/xsl/app/schemas.xsl", "/WEB-INF/xsl/app/uploadschema.xsl"))
					.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "wrapper.id")
					.attach(new LoadSchemaWrapperFilter("wrapper.id")
						.attach(map()
							.attach("$", guardNotPublic("currentUser", new String[]{"com.galranex.forms.user.User"}, new String[]{"obvefen.Editor"}, "com.galranex.forms.storage.SchemaWrapper").attach(new SchemaWrapperResource("/WEB-INF/xsl/app/schema.xsl")))));
			}

			// Looks up a schema wrapper by the captured id in the container stored under
			// schemaContainerAttribute. An unknown id ends the request with a ServletException
			// instead of continuing with no schema.
			private Filter loadSchema(final String schemaIdAttribute, final String schemaAttribute, final String schemaContainerAttribute) {
				return new Filter() {
					protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						SchemaContainer sc = (SchemaContainer)request.getAttribute(schemaContainerAttribute);
						String schemaId = (String)request.getAttribute(schemaIdAttribute);
						SchemaWrapper schemaWrapper = FormsService.getSchemaWrapper(sc, schemaId);
						if (schemaWrapper == null) {
							throw new ServletException("Schema not found for id: " + schemaId);
						}
						request.setAttribute(schemaAttribute, schemaWrapper);
						super.handle(path, request, response);
					}
				};
			}

			// Application script editor, plus the script body itself at '/<digits>/custom.js',
			// such as '/17/custom.js'.
			protected Mapper scriptRoute() {
				return map(
					).attach("$",new ScriptResource("/WEB-INF/xsl/app/updateScript.xsl")
					).attach("/[0-9]*/custom.js", new ScriptResource(null)
					);
			}

			// Tenant-wide script, editable by administrators and served at
			// '/<digits>/tenantCustom.js'.
			protected Mapper tenantScriptRoute() {
				return map(
					).attach("$",guardNotPublicAdminRoles("currentUser", null, false).attach(new TenantCustomScriptResource("/WEB-INF/xsl/webapp/updateTenantScript.xsl")
							)
							).attach("/[0-9]*/tenantCustom.js", new TenantCustomScriptResource(null));
			}

			// Theme routes for the user: list, edit, download as a file, and the theme's own
			// resources at '/<digits>/<path>', which go through CacheFilter.
			protected Mapper themeRoute() {
				return map()
					.attach("$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new ThemeFactoryResource("/WEB-INF/xsl/app/themes.xsl", "/WEB-INF/xsl/app/uploadtheme.xsl")))
					.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "theme.id")
					.attach(loadTheme("theme.id", "com.galranex.forms.user.User")
						.attach(map()
							.attach("$", guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.user.Theme", null).attach(new ThemeResource("/WEB-INF/xsl/app/theme.xsl", "theme.id")))
							.attach("/file/([_\\-a-zA-Z0-9.]+)$", guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.user.Theme", null).attach(downloadThemeResource()))
							.attach("/[0-9]*", map().pattern("/([/_\\-a-zA-Z0-9.]+)$", "resource.id").attach(doCache(new ThemeResourceResource("resource.id", "com.galranex.forms.user.User"))))));
			}

			// Color scheme routes, mirroring themeRoute but loading the scheme with loadStyle.
			protected Mapper colorSchemeRoute() {
				return map()
					.attach("$", guardNotPublic("currentUser", "com.galranex.forms.user.User").attach(new ColorSchemeFactoryResource("/WEB-INF/xsl/app/colorSchemes.xsl", "/WEB-INF/xsl/app/uploadColorScheme.xsl")))
					.pattern("/([!_\\-\\.a-zA-Z0-9]+)", "colorScheme.id")
					.attach(loadStyle("colorScheme.id")
						.attach(map()
							.attach("$", guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.user.ColorScheme", null).attach(new ColorSchemeResource("/WEB-INF/xsl/app/updateColorScheme.xsl")))
							.attach("/file/([_\\-a-zA-Z0-9.]+)$", guardPublic("currentUser", "com.galranex.forms.user.User", "com.galranex.forms.user.ColorScheme", null).attach(new ColorSchemeDownloadResource()))
							.attach("/[0-9]*", map().pattern("/([/_\\-a-zA-Z0-9.]+)$", "resource.id").attach(doCache(new ColorSchemeResourceResource("resource.id"))))));
			}

			// Wraps a resource in a CacheFilter. The cast is needed because attach returns a more
			// general type.
			protected CacheFilter doCache(Baselet base) {
				return (CacheFilter) (new CacheFilter()).attach(base);
			}


			// Same as doCache, but also passes setChangingObjectAttribute the request attribute
			// name of an object, such as the flow or form type for thumbnail downloads.
			protected CacheFilter doCache(Baselet base, String changingObjectAttribute) {
				CacheFilter cf = (CacheFilter) (new CacheFilter()).attach(base);
				cf.setChangingObjectAttribute(changingObjectAttribute);
				return cf;
			}

			// Adds no-cache headers around a resource. The filter is given the user agent strings
			// for MSIE versions 5 to 8.
			protected NoCacheHeaderFilter disableCacheHeaders(Baselet base) {
				return (NoCacheHeaderFilter) (new NoCacheHeaderFilter(new String[]{"msie 8", "msie 7", "msie 6", "msie 5"})).attach(base);
			}


			protected DetectMsieFilter detectMsie(Baselet base) {
				return (DetectMsieFilter) (new DetectMsieFilter()).attach(base);
			}

			// Streams the persisted type definitions straight into the response body; no content
			// type is set here.
			protected Resource typesXsd() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						Persister persister = PersisterManager.getPersister();
						persister.loadTypes(response.getOutputStream());
					}
				});
			}	 

			// Version selection page, plus a POST endpoint that redirects.
			protected Mapper purchaseRoute() {
				return map(
					).attach("$", resource("GET", forward(
							"/WEB-INF/xsl/main/billing/chooseVersion.xsl"))
							).attach("/signupredirect", signupRedirectResource(
									)
									);
			}

			// Redirects a POST to whatever location a Redirector built with an empty URL produces.
			private Resource signupRedirectResource() {
				return resource("POST", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						new Redirector("").redirect().handle(path, request, response);
					}
				});
			}

			// Builds a SecuredGuardFilter that checks the listed operations against the object
			// stored under resourceAttr.
			private Filter guardSecured(String currentUserAttribute, String usersAttribute, Operation[] operations, String resourceAttr) {
				return (new SecuredGuardFilter(currentUserAttribute, usersAttribute, operations, resourceAttr));
			}

			// Resource-aware overload chain. Single-user forms wrap the attribute in an array, and
			// all of them end at NotPublicGuardFilter with allowExpired false and no role list
			// unless one is given.
			private Filter guardNotPublic(String currentUserAttribute, String userAttribute, String resourceAttr) {
				return guardNotPublic(currentUserAttribute, new String[]{userAttribute},resourceAttr);
			}

			private Filter guardNotPublic(String currentUserAttribute, String[] usersAttribute, String resourceAttr) {
				return guardNotPublic(currentUserAttribute, usersAttribute, null, resourceAttr);
			}

			private Filter guardNotPublic(String currentUserAttribute, String[] usersAttribute, String[] rolesAttribute, String resourceAttr) {
				return (new NotPublicGuardFilter(currentUserAttribute, usersAttribute, rolesAttribute, false, resourceAttr));
			}	

			// Overloads without a resource attribute end at the four-argument variant below with a
			// null resource; allowExpired defaults to false.
			private Filter guardNotPublic(String currentUserAttribute, String userAttribute) {
				return guardNotPublic(currentUserAttribute, new String[]{userAttribute});
			}

			private Filter guardNotPublic(String currentUserAttribute, String[] usersAttribute) {
				return guardNotPublic(currentUserAttribute, usersAttribute, false);
			}	

			private Filter guardNotPublic(String currentUserAttribute, String[] usersAttribute, boolean allowExpired) {
				return guardNotPublic(currentUserAttribute, usersAttribute, null, allowExpired);
			}	

			// Role shorthands. Each hands NotPublicGuardFilter a fixed list of role names: the
			// admin one passes Administrator and TenantAdmin, and the wider ones add Reports,
			// Publisher or Designer.
			private Filter guardNotPublicAdminRoles(String currentUserAttribute, String[] usersAttribute, boolean allowExpired) {
				return guardNotPublic(currentUserAttribute, usersAttribute, new String[]{"obvefen.Administrator","obvefen.TenantAdmin"}, allowExpired);
			}	

			private Filter guardNotPublicAdminOrReportsRoles(String currentUserAttribute, String[] usersAttribute, boolean allowExpired) {
				return guardNotPublic(currentUserAttribute, usersAttribute, new String[]{"obvefen.Administrator","obvefen.TenantAdmin", "obvefen.Reports"}, allowExpired);
			}	

			private Filter guardNotPublicAdminOrPublisherRoles(String currentUserAttribute, String[] usersAttribute, boolean allowExpired) {
				return guardNotPublic(currentUserAttribute, usersAttribute, new String[]{"obvefen.Administrator","obvefen.Publisher", "obvefen.TenantAdmin"}, allowExpired);
			}	

			private Filter guardNotPublicAdminPublisherOrDesignerRoles(String currentUserAttribute, String[] usersAttribute, boolean allowExpired) {
				return guardNotPublic(currentUserAttribute, usersAttribute, new String[]{"obvefen.Administrator","obvefen.Designer", "obvefen.Publisher", "obvefen.TenantAdmin"}, allowExpired);
			}	
			private Filter guardNotPublic(String currentUserAttribute, String[] usersAttribute, String[] rolesAttribute, boolean allowExpired) {
				return (Filter) (new NotPublicGuardFilter(currentUserAttribute, usersAttribute, rolesAttribute, allowExpired, null));
			}	

			// Builds a PublicGuardFilter. methods is null for most routes and an explicit list,
			// such as GET and POST, for spaces and controls.
			private Filter guardPublic(String currentUserAttribute, String userAttribute, String publicAttribute, String[] methods) {
				return (Filter) (new PublicGuardFilter(currentUserAttribute, userAttribute, publicAttribute, methods));
			}

			// AuthGuardFilter variants: by auto-login resource id, by public attribute and
			// methods, or with the basic-authentication flag that the REST API route sets.
			private Filter guardAuth(String resourceId) {
				return (Filter) (new AuthGuardFilter(resourceId));
			}

			private Filter guardAuth(String publicAttribute, String[] methods) {
				return (Filter) (new AuthGuardFilter(publicAttribute, methods));
			}

			private Filter guardAuth(String publicAttribute, String[] methods, boolean isBasicAuth) {
				return (Filter) (new AuthGuardFilter(publicAttribute, methods, isBasicAuth));
			}

			// Lets anonymous self-registration through only when the request's tenant allows
			// anonymous signup and the edit parameter is exactly "true". Anything else gets 403
			// with a plain message.
			private Filter guardAnonymousRegister() {
				return new Filter() {
					protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						Tenant t = Utilities.getRequestTenant(request);
						String edit = request.getParameter("edit");
						if(t.isAnonymousSignup() && "true".equals(edit)){
							super.handle(path, request, response);
						}else{
							response.setStatus(HttpServletResponse.SC_FORBIDDEN);
							response.getWriter().write("You are not allowed to access this resource");
						}
					}
				};
			}

			// CSRF check for form edits. For each guarded method it compares csrf_secret_key from
			// the JSON state parameter with the value held in the session. Requests with other
			// methods, or on forms that are not in edit mode, pass through unchecked.
			private Filter guardCSRFAttack(final String[] methods) {
				return new Filter() {
					protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						// A null method list turns the check off entirely.
						if(methods != null) {
							String method = request.getMethod();
							for (String guardedMethod : methods) {
								if(method.equals(guardedMethod)) {
									Form form = (Form) request.getAttribute("form");
									if(FormsUtil.isEditing(form)){
										try{
											JSONObject state = new JSONObject(request.getParameter("state"));
											if(!validateCSRFSecretKey(request, state.optString("csrf_secret_key"))){
												response.setStatus(HttpServletResponse.SC_FORBIDDEN);
												response.getWriter().write("You are not allowed to access this resource");
												return;
											}
										}catch(JSONException e){
											// A state parameter that is not valid JSON stops the
											// request with a ServletException instead of passing
											// it on.
											throw new ServletException(e);
										}
									}
								}
							}
						}
						super.handle(path, request, response);
					}
				};
			}

			// Variant for control default values. The check applies only when the form is being
			// edited and _valueUpdate is exactly "true"; PUTs without that flag pass.
			private Filter guardCSRFAttackControlDefaultValue(final String[] methods) {
				return new Filter() {
					protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						if(methods != null) {
							String method = request.getMethod();
							for (String guardedMethod : methods) {
								if(method.equals(guardedMethod)) {
									Form form = (Form) request.getAttribute("form");
									String valueUpdate = request.getParameter("_valueUpdate");
									if(FormsUtil.isEditing(form) && "true".equals(valueUpdate)){
										try{
											JSONObject state = new JSONObject(request.getParameter("state"));
											if(!validateCSRFSecretKey(request, state.optString("csrf_secret_key"))){
												response.setStatus(HttpServletResponse.SC_FORBIDDEN);
												response.getWriter().write("You are not allowed to access this resource");
												return;
											}
										}catch(JSONException e){
											throw new ServletException(e);
										}
									}
								}
							}
						}
						super.handle(path, request, response);
					}
				};
			}

			// A missing or empty key fails. Otherwise the key must equal the session's
			// csrf_secret_key. getSession() creates a session when none exists, and in that case
			// the stored key is null and the check fails.
			private boolean validateCSRFSecretKey(HttpServletRequest request, String secretKey){
				if(secretKey == null || secretKey.length() == 0){
					return false;
				}
				String formSecretKey = (String)request.getSession().getAttribute("csrf_secret_key");
				if(!secretKey.equals(formSecretKey)){
					return false;
				}else{
					return true;
				}
			}

			// Finds a theme by id or by name. It searches the application's themes first, then the
			// given user's, then the global user's, and stores the first match under the Theme
			// attribute. If nothing matches, the request fails with a ServletException.
			private Filter loadTheme(final String themeIdAttribute, final String userAttribute) {
				return new Filter() {
					protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						User user = (User)Utilities.getRequestAttribute(request, userAttribute);
						String themeId = (themeIdAttribute != null ? (String)request.getAttribute(themeIdAttribute) : null);
						Application app = (Application)request.getAttribute("com.galranex.forms.user.Application");
						if (app != null) {
							for (Object o : app.getThemes()) {
								Theme t = (Theme)o;
								if (themeId.equals(t.getId()) || themeId.equals(t.getName())) {
									request.setAttribute("com.galranex.forms.user.Theme", t);
									super.handle(path, request, response);
									return;
								}
							}
						}
						if (user != null ) {
							for (Iterator<Theme> iter = user.getThemes().iterator(); iter.hasNext(); ) {
								Theme t = iter.next();
								if (themeId.equals(t.getId()) || themeId.equals(t.getName())) {
									request.setAttribute("com.galranex.forms.user.Theme", t);
									super.handle(path, request, response);
									return;
								}
							}
						}
						User obvefenUser = (User)request.getAttribute("obvefenUser");
						for (Iterator<Theme> iter = obvefenUser.getThemes().iterator(); iter.hasNext(); ) {
							Theme t = iter.next();
							if (themeId.equals(t.getId()) || themeId.equals(t.getName())) {
								request.setAttribute("com.galranex.forms.user.Theme", t);
								super.handle(path, request, response);
								return;
							}
						}
						throw new ServletException("Theme not found for id: " + themeId);
					}
				};
			}

			// Resolves a color scheme through LoadCurrentThemeFilter.findStyleById for the
			// request's User; a miss ends in a ServletException.
			private Filter loadStyle(final String styleIdAttribute) {
				return new Filter() {
					protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						User user = (User)Utilities.getRequestAttribute(request, "com.galranex.forms.user.User");
						String styleId = (styleIdAttribute != null ? (String)request.getAttribute(styleIdAttribute) : null);
						ColorScheme cs = LoadCurrentThemeFilter.findStyleById(user, null, null, styleId);
						if (cs != null) {
							request.setAttribute("com.galranex.forms.user.ColorScheme", cs);
							super.handle(path, request, response);
							return;
						}
						throw new ServletException("Style not found for id: " + styleId);
					}
				};
			}


			// Per-request setup that every route passes through. It resolves the subject,
			// publishes edition and version flags, diverts all traffic during an upgrade, and
			// checks the global user's version. It then validates the subject's tenant and session
			// and publishes the users and services the routes need. After the tree has run, it
			// cleans up any API key subject.
			private Filter initialize(final String obvefenUserAttribute, final String appUserAttribute, final String currentUserAttribute, final String applicationAttribute) {
				return new Filter() {
					protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						// An auto-login API key takes precedence over the session subject. Only
						// when there is no key is the session subject used; it is then checked for
						// an API key mismatch, which raises a ResourceException carrying the
						// returned message.
						Subject subject = AuthUtil.getSubjectApiKey(request, "auto-login-resource-id");
						if (subject == null) {
							subject = AuthUtil.getCurrentSubject(request);
							if(subject != null && subject.isAuthenticated()){
								String message = LoadCurrentUserFilter.getAPIKeySubjectError(request, subject);
								if(message != null){
									throw new ResourceException(message);
								}
							}
						}
						if (Utilities.isEmbed()) {
							request.setAttribute("embed", "true");
						}
						if (Utilities.getEdition() != null) {
							request.setAttribute(Utilities.getEdition(), "true");
						}
						if (Utilities.isFlowsEdition(subject)) {
							request.setAttribute("e_flows_edition", "true");
						}

						// Published before the upgrade checks, so the upgrade pages can show the
						// version.
						request.setAttribute("e_version", Utilities.getVersion());
						request.setAttribute("obvefen.enable.google.gadget", enableGoogleGadget);

						// Restart-required is checked before in-progress, so once an upgrade has
						// finished every request sees the completion page.
						if (upgradeRestartRequired) {
							new Redirector("/WEB-INF/xsl/webapp/upgradeComplete.xsl").forward().handle(path, request, response);
							return;
						} else if (upgradeInProgress) {
							new Redirector("/WEB-INF/xsl/webapp/upgradeInProgress.xsl").forward().handle(path, request, response);
							return;
						}

						// Without the global user nothing else can work, so the request fails here
						// and the cause is logged.
						User gu = getGlobalUser();
						if (gu == null) {
							String message = "Could not find the default admin user. Make sure that the default tenant files are contained in the obvefen.war";
							LOGGER.error(message);
							throw new ServletException(message);
						}
						request.setAttribute("com.galranex.forms.global.user.User", gu); // available for global usage

						// When the global user's stored version differs from the running version,
						// every request is sent to the upgrade page. Adding _upgrade=true lets a
						// request continue into the tree anyway.
						if (!getObvefenVersion().equals(gu.getVersion()) && !"true".equals(request.getParameter("_upgrade"))) {
							new Redirector("/WEB-INF/xsl/webapp/upgradeUsers.xsl").forward().handle(path, request, response);
						} else {
							request.setAttribute(obvefenUserAttribute, getGlobalUser());
							if( subject != null && subject.isAuthenticated()) {
								WebAppFilters.setAuthenticatedSubjectAttributes(request, subject);
							} else { 
								WebAppFilters.setUnauthenticatedSubjectAttributes(request);
							}

							if (subject != null && !subject.isAnonymous()) {
								Tenant t = UserUtil.getTenant(subject.getTenantId());
								// A missing tenant is retried once after reloading the tenant
								// list. If it is still missing, the login data is removed before
								// the request fails.
								if (t == null) {
									// the cached tenant list may be stale: reload it and try again
									LOGGER.warn("Could not find cached tenant {}. Reloading tenants ...", subject.getTenantId());
									UserUtil.reloadTenantList();
									t = UserUtil.getTenant(subject.getTenantId());
									if(t == null){
										//clean up login related data
										NotPublicGuardFilter.killCurrentUserSubject(request);
										throw new IllegalStateException("Access denied. Could not find tenant "+ subject.getTenantId());
									}
								}
								// The tenant's security manager can reject the subject; the login
								// data is cleared before the IllegalStateException is thrown.
								if (!SecurityManagerFactory.getSecurityManager(t).isValid(request, subject)) {
									//clean up login related data
									NotPublicGuardFilter.killCurrentUserSubject(request);
									throw new IllegalStateException("Access denied. Your session has expired.");
								}
							}
							// When not standalone, the saas_trial flag kept in the session is
							// copied to the request, and only when it is true.
							if (!ApplicationContainer.isStandalone() && subject != null) {

								Boolean saasTrial = (Boolean) request.getSession().getAttribute("saas_trial");
								if (saasTrial != null && saasTrial.booleanValue()) {
									request.setAttribute("saas_trial", true);
								}
							}
							// Starts every request with an empty error message list;
							// messageResource replaces it with the message parameter.
							request.setAttribute("messages-error", new ListIterator(new ArrayList<>(0)));
							request.setAttribute("login-disabled", loginDisabled);
							if (wallMessage != null) {
								request.setAttribute("wallMsg", wallMessage);
							}
							request.setAttribute("formsDao", ApplicationContainer.this.getFormsService());
							request.setAttribute("templatesDao", getTemplatesService());

							// currentUser is set only when a user is found, so guards must treat a
							// missing attribute as no user.
							User currentUser = LoadCurrentUserFilter.CurrentUser.getUser(request, getUsers());
							if (currentUser != null) {
								request.setAttribute("currentUser", currentUser);
							}
							try {
								super.handle(path, request, response);
							} finally {
								// The API key subject is cleaned up after the whole tree has run,
								// even when it throws, unless a handler has marked the session as
								// destroyed.
								if (request.getAttribute("SESSION_DESTROYED") == null) {

									AuthUtil.cleanupAPIKeySubject(request);
								}
							}
						}
					}
				}; 
			}	

			// For GET on the API root, writes response headers describing the caller, tenant,
			// edition, version, licence limits and CSRF key, and logs the same facts on one line.
			private Resource apiResource() {
				return resource("GET", new Handler() {

					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						StringBuilder logInfo = new StringBuilder();
						// getSession() creates a session when there is none; in that case the
						// auto-login key header is set to null.
						String autoLoginApiKey = (String)request.getSession().getAttribute("apikey.autologin");
						response.setHeader("apikey.autologin", autoLoginApiKey);
						
						Subject subject = AuthUtil.getCurrentSubject(request);
						if (subject != null && subject.hasRole("obvefen.Designer")) {
							response.setHeader("obvefen.designer","true");
							logInfo.append("obvefen.designer: true ");
							response.setHeader("obvefen.subject.id", subject.getId());
							logInfo.append("obvefen.subject.id: "+subject.getId());
						} else {
							response.setHeader("obvefen.designer","false");
							logInfo.append("obvefen.designer: false ");
							response.setHeader("obvefen.subject.id", subject.getId());
							logInfo.append("obvefen.subject.id: "+subject.getId());
						}
						Tenant tenant = Utilities.getRequestTenant(request);
						response.setHeader("obvefen.tenant", tenant.getId());
						response.setHeader("obvefen.security.manager", tenant.getSecurityManagerName());
						response.setHeader("obvefen.edition", Utilities.isFlowsEdition() == true ? "FLOWS" : "XML");
						response.setHeader("obvefen.version", (String) request.getAttribute("e_version"));
						// license_max_users and license_max_named_users must already be request
						// attributes when this runs, because toString() on a missing one throws.
						response.setHeader("obvefen.license.concurrent.users",  request.getAttribute("license_max_users").toString());
						response.setHeader("obvefen.license.max.users", request.getAttribute("license_max_named_users").toString());
						response.setHeader("obvefen.revision", ApplicationContainer.getObvefenRevision());
						response.setHeader("obvefen.csrf.secret.key", (String)request.getSession().getAttribute("csrf_secret_key"));

						logInfo.append(" obvefen.tenant: ");
						logInfo.append(tenant.getId());
						logInfo.append(" obvefen.security.manager: ");
						logInfo.append(tenant.getSecurityManagerName());
						logInfo.append(" obvefen.edition: ");
						logInfo.append(Utilities.isFlowsEdition() == true ? "FLOWS" : "XML");
						logInfo.append(" obvefen.version: ");
						logInfo.append((String)request.getAttribute("e_version"));
						logInfo.append(" obvefen.license.concurrent.users: ");
						logInfo.append(request.getAttribute("license_max_users").toString());
						logInfo.append(" obvefen.license.max.users: ");
						logInfo.append(request.getAttribute("license_max_named_users").toString());
						logInfo.append(" obvefen.revision: ");
						logInfo.append(ApplicationContainer.getObvefenRevision());
						// the api key itself is a secret and is not written to the log
						logInfo.append(" apikey.autologin:" + (autoLoginApiKey != null ? "[set]" : "null"));
						ApplicationContainer.LOGGER.info(logInfo.toString());					
					}
				});
			}

			// Opens a form or flow type as a popup. Phones and tablets, unless _test=true, are
			// redirected to the embedded type URL with the original parameters. A submission
			// request with a working default space is wrapped in that space's URL. Otherwise the
			// popup stylesheet is shown, or the embedded form itself when popups are not allowed
			// for a submission.
			private Resource popupResource() {
				return resource(new String[]{"GET", "POST"}, new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						Application app = (Application)request.getAttribute("com.galranex.forms.user.Application");					
						FormType ft =(FormType)request.getAttribute("com.galranex.forms.form.type.FormType");
						FlowType flt =(FlowType)request.getAttribute("com.galranex.forms.flow.type.FlowType");
						Tenant tenant = (Tenant)request.getAttribute("com.galranex.forms.user.Tenant");
						User user = (User)request.getAttribute("com.galranex.forms.user.User");

						boolean phone = UserAgents.isPhone(null, request );
						UserAgents.isTablet(null, request );
						boolean test = "true".equals(request.getParameter("_test"));

						// Null when the tenant has no configuration; an empty string is treated
						// like null below.
						String defaultSpace = (tenant.getConfiguration()!= null ? tenant.getConfiguration().getDefaultSpace() : null);

						String locale = request.getParameter("locale");

						// Reuses locale info a filter has already stored. Otherwise it is resolved
						// from the request locale and the locale parameter and cached on the
						// request.
						LocaleInfo localeInfo = (LocaleInfo)request.getAttribute("localeInfo");
						if (localeInfo == null) {
							localeInfo = ObvefenLocaleResolver.getLocaleInfo(request.getLocale(), locale);
							request.setAttribute("localeInfo", localeInfo);
						}
						locale = localeInfo.getLocalePrefString();
						request.setAttribute("locale", locale);

						// _test=true keeps the desktop popup even on a phone or tablet.
						if(!test && (UserAgents.isPhone(null, request) || UserAgents.isTablet(null, request))) {
							String baseUrl = generateUrl(request, "");
							if(ft != null) {
								// Only indices 2 to 7 appear in the pattern; 0 and 1 are passed
								// but not used. For tenant t1, user uuid U, app A and type F this
								// appends '/tn/t1/u/U/app/A/formtype/F?embed=true&_method=post'.
								baseUrl = baseUrl + MessageFormat.format("/tn/{7}/u/{2}/app/{3}/formtype/{4}?embed={5}&_method={6}", request.getContextPath(), request.getServletPath(), user.getUuid(), app.getId(), ft.getId(),
										true, "post", tenant.getId());
							} else if (flt != null) {
								baseUrl = baseUrl + MessageFormat.format("/tn/{7}/u/{2}/app/{3}/flowtype/{4}?embed={5}&_method={6}", request.getContextPath(), request.getServletPath(), user.getUuid(), app.getId(), flt.getId(),
										true, "post", tenant.getId());
							}
							// The incoming request parameters are added to that URL's query, so
							// the embedded form receives them.
							String redirectUrl = FlowService.addQuery(baseUrl,request.getParameterMap());

							if (request.getParameter("_submission") != null && request.getParameter("_submission").length() > 0 ) { 
								// with a default space, open the space and pass the form url on to it
								if (defaultSpace != null && defaultSpace.length() > 0) {
									// The space owner's id is the third element of the returned
									// array. An empty array leaves the plain embedded URL in
									// place.
									String[] spaceInfo = UserDBUtil.getSpaceOwnerBySidAndTenant(tenant.getConfiguration().getDefaultSpace(), tenant.getId());
									if (spaceInfo.length > 0) {
										String spaceOwnerId = spaceInfo[2];
										User spaceOwner = Users.getInstance().getUser(tenant, spaceOwnerId);

										String location = generateUrl(request, MessageFormat.format("/tn/{0}/u/{1}/space/{2}?locale={3}&_device={4}", tenant.getId(), spaceOwner.getUuid(),
												tenant.getConfiguration().getDefaultSpace(),
												"", (phone ? "phone" : "tablet")));
										// The form URL travels URL-encoded in the mis parameter of
										// the space URL, with _device set to phone or tablet.
										redirectUrl = location + "&mis=" + URLEncoder.encode(redirectUrl, "UTF-8");
									}		
								} 
								response.sendRedirect(redirectUrl);
							} else {	
								response.sendRedirect(redirectUrl); 
							}
						} else if (request.getParameter("_submission") != null && request.getParameter("_submission").length() > 0 && defaultSpace != null
								&& defaultSpace.length() > 0 && UserDBUtil.getSpaceOwnerBySidAndTenant(defaultSpace, tenant.getId()).length > 0){
							// Desktop case with a submission and a default space that has an
							// owner. The space URL carries, in mis, the request URI without
							// '/popupform', with its query plus _method=post&embed=true.
							String[] spaceInfo = UserDBUtil.getSpaceOwnerBySidAndTenant(tenant.getConfiguration().getDefaultSpace(), tenant.getId());
							String spaceOwnerId = spaceInfo[2];
							User spaceOwner = Users.getInstance().getUser(tenant, spaceOwnerId);

							String location = generateUrl(request, MessageFormat.format("/tn/{0}/u/{1}/space/{2}?locale={3}", tenant.getId(), spaceOwner.getUuid(),
									tenant.getConfiguration().getDefaultSpace(),
									""));
							String redirectUrl = location + "&mis=" + URLEncoder.encode(request.getRequestURI().replaceAll("/popupform", "") +
									"?" + request.getQueryString() + "&_method=post&embed=true", "UTF-8");
							// The same URL is also kept in the session as target-top-uri before
							// the access check.
							request.getSession().setAttribute("target-top-uri", redirectUrl);
							// The new flow's id is what the API key lookup in the next check uses.
							Flow flow = FlowService.createFlow(flt);
							// Access is granted outright when the tenant's security manager is not
							// SAML-based. Otherwise the caller needs access to the submission
							// through an API key for this flow and tenant.
							if (supportsPopupForm(tenant) || FlowsUtil.hasAccess(request.getParameter("_submission"), AuthUtil.getSubjectApiKey(request, flow.getId(), tenant.getId()))) {
								new Redirector(redirectUrl).handle(path, request, response);
							} else {
								PublicGuardFilter.handleNotAllowed(path, request, response, user, ObvefenStrings.get(ObvefenStrings.ACCESS_DENIED_AUTH_REQUIRED));
							}
						} else {
							// On tenants where supportsPopupForm is false, a submission request is
							// redirected straight to the embedded form instead of the popup page.
							if (request.getParameter("_submission") != null && request.getParameter("_submission").length() > 0 && !supportsPopupForm(tenant)){
								response.sendRedirect(request.getRequestURI().replaceAll("/popupform", "") +
										"?" + request.getQueryString() + "&_method=post&embed=true");
							} else {
								new Redirector("/WEB-INF/xsl/app/form_popup.xsl").forward().handle(path, request, response);
							}
						}
					}
				});
			}

			/**
			 * Popup forms are not supported when the tenant uses SAML security.
			 */
			private boolean supportsPopupForm(Tenant tenant) {
				com.obvefen.security.SecurityManager sm = SecurityManagerFactory.getSecurityManager(tenant);	
				return !(sm instanceof SAMLSecurityManager);
			}

			// Empty 200 response to GET. The full filter chain, including initialize, still runs
			// before it.
			private Resource noOpResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						// intentionally empty
					}
				});
			}
			// Serves an overridden tour script by the key captured from the path. Only a tour
			// whose descriptor has override set and whose file was fetched gets a 200 with the
			// JavaScript; anything else gets 404.
			private Resource obvefenTourResource(final String tourKeyAttribute) {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						String tourKey = (String)Utilities.getRequestAttribute(request, tourKeyAttribute);
						if (getObvefenTourOverride(tourKey)) {
							String tourJs = getObvefenOverrideTours().get(tourKey);
							if(tourJs != null){
								response.setStatus(HttpServletResponse.SC_OK);
								response.setContentType("application/javascript");
								response.getWriter().write(tourJs);
								return;
							}
						}
						response.setStatus(HttpServletResponse.SC_NOT_FOUND);
					}
				});
			}			

			// PUT reloads both tour maps from their remote files and reports each outcome with the
			// new size. One reload failing does not stop the other.
			private Resource updateToursResource() {
				return resource("PUT", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						if(initializeToursMap()){
							response.getWriter().println("Succesfully updated tours map. # of tours is: " + getToursMap().size());
						} else {
							response.getWriter().println("Failed to update tours map");
						}
						if(initializeObvefenToursMap()){
							response.getWriter().println("Succesfully updated OBVEFEN tours map. # of tours is: " + getObvefenToursMap().size());
						} else {
							response.getWriter().println("Failed to update FREVVOtours map");
						}
					}
				});
			}

			// HTML listing of both loaded tour maps, showing each descriptor's name, file,
			// override flag and version.
			private Resource listToursResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						StringBuilder sb = new StringBuilder();
						sb.append("<html><head></head><body><h4>Currently available Appcues tours</h4><ul>");
						for (String tourKey: getToursMap().keySet()) {
							sb.append("<li>Key: " + tourKey + ". Tour Id: " + getToursMap().get(tourKey) + "</li>");
						}
						sb.append("</ul>");
						sb.append("<br/><h4>Currently available Obvefen tours</h4><ul>");
						for (String tourKey: getObvefenToursMap().keySet()) {
							sb.append("<li>Key: " + tourKey + ". Tour Name: " + getObvefenTourName(tourKey) + ". File: " + getObvefenTourFile(tourKey) + ". Override: " + getObvefenTourOverride(tourKey) + ". Version: " + getObvefenTourVersion(tourKey) + "</li>");
						}
						sb.append("</ul>");
						sb.append("</ul></body></html>");
						response.getWriter().print(sb.toString());
					}
				});
			}

			// Runs the data upgrade when the running version differs from the global user's, or
			// when forced. The handler instance is the lock, so concurrent calls run one at a
			// time. Only the global user may force a rerun with force=true. Templates are upgraded
			// first, with failures only logged, then the global user, the default tenant's users
			// and every other tenant's users.
			private Resource upgradeUsersResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						synchronized (this) {
							String forceParameter;
							Subject subject = AuthUtil.getCurrentSubject(request);
							User gu = getGlobalUser();
							boolean force = false;
							User currentUser = LoadCurrentUserFilter.CurrentUser.getUser(request, getUsers());
							if (currentUser != null && AuthUtil.isSame(currentUser, gu)) {
								forceParameter = request.getParameter("force");
								if ("true".equals(forceParameter)) {
									force = true;
								}
							}
							if (!getObvefenVersion().equals(gu.getVersion()) || force) {
								// Set before the work starts, so that initialize forwards other
								// requests to the in-progress page meanwhile.
								upgradeInProgress = true;
								try {
									Upgrade.upgradeTemplates(subject, ApplicationContainer.this, gu, force);
								} catch (Exception e) {
									LOGGER.error("Unable to upgrade templates. Got exception: " + e);
								}
								Upgrade.upgradeUser(gu, force);

								Tenant dt = UserUtil.getDefaultTenant();
								
								// The default tenant is handled first and skipped in the loop, so
								// each tenant's users are upgraded exactly once.
								doUpgradeUsers(gu, force, dt, dt);

								for (Tenant t : UserUtil.getTenants()) {
									if (t.equals(dt)) {
										continue;
									}
									doUpgradeUsers(gu, force, dt, t);
								}
								upgradeRestartRequired = true;
								upgradeInProgress = false;
							}
						}
						// Every caller ends on the completion page, whether or not an upgrade ran.
						new Redirector("/WEB-INF/xsl/webapp/upgradeComplete.xsl").forward().handle(path, request, response);
					}

					// Loads every stored user of tenant t and upgrades each one that loads. An
					// IOException from the persister stops the whole pass with a ServletException.
					private void doUpgradeUsers(User gu, boolean force, Tenant dt, Tenant t) throws ServletException {
						try {
							Iterator<String> userIter = PersisterManager.getPersister().getUsers(t.getId());
							while (userIter.hasNext()) {
								String userId = userIter.next();
								User user = PersisterManager.getPersister().load(t.getId(), userId, null);
								if (user != null) {
									Upgrade.upgradeUser(user, force);
								}				
							}
						} catch (IOException e) {
							throw new ServletException(e);
						}
					}
				});
			}

			private Resource serverConfigurationResource() {
				return new ServerConfigurationResource();
			}

			// Shows one message, taken from the message parameter, through the given stylesheet.
			// It replaces the empty list that initialize stored.
			private Resource messageResource(final String messageUrl) {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						List<TextFragmentValue> messages = new ArrayList<TextFragmentValue>(1);
						messages.add(new TextFragmentValue(request.getParameter("message"), null));
						request.setAttribute("messages-error", new ListIterator(messages));
						new Redirector(messageUrl).forward().handle(path, request, response);
					}
				});
			}

			private Resource flowRejectSuccessResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						new Redirector("/WEB-INF/xsl/app/flows/flow-reject-success.xsl").forward().handle(path, request, response);
					}
				});
			}

			private Resource schemasResource(final String schemasUrl,	final String obvefenUserAttribute) {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request,	HttpServletResponse response) throws ServletException, IOException {
						new Redirector(schemasUrl).forward().handle(path, request, response);
					}
				});
			}

			// PUT handler for device geolocation. Each key of the JSON state becomes a
			// position.<key> parameter, removed when empty. Latitude, longitude and accuracy are
			// parsed as doubles with 0 as the default, and the error code and message are stored
			// on the form; all of these are mirrored to the flow. The form is then revalidated,
			// and the changed control states are returned as 'x=' followed by JSON.
			private Resource positionResource(final String attr) {
				return resource("PUT", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						Form form = (Form) Utilities.getRequestAttribute(request, attr);
						// A missing form or state only logs a warning and returns an empty 200.
						if (form == null) {
							LOGGER.warn("WARNING: no form instance found to set position.");
							return;
						}
						String stateParameter = request.getParameter("state");
						if (stateParameter == null || stateParameter.length() == 0) {
							LOGGER.warn("WARNING: null state parameter for request : " + request.getRequestURI());
							return;
						}

						ControlStateAccumulator accumulator = null;
						try {
							JSONObject state = new JSONObject(stateParameter);
							ConfigurationAdapter ca = ConfigurationAdapter.get(form);
							// Parameters go to the flow's resolver when the form belongs to a
							// flow, and otherwise to the form's own resolver.
							ParameterResolver resolver = 
								(ca.getFlow() != null ? FlowParameterResolver.get(ca.getFlow()) 
										: FormParameterResolver.get(form));
							// The accumulator is adapted before anything changes, so it records
							// the control changes caused by the position update and the
							// validation.
							accumulator = ControlStateAccumulator.adapt(form);
							Iterator<String> iter = state.keys();
							while(iter.hasNext()) {
								String key = iter.next();
								String param = state.optString(key);
								// For example, {"latitude":"41.5","city":""} sets
								// position.latitude to 41.5 and removes position.city.
								if (param != null && param.length() > 0) {
									resolver.setParameter("position." + key, param);
								} else {
									resolver.removeParameter("position." + key);
								}
							}
							// did any params exist for latitude/longitude/accuracy?
							String param = state.optString("latitude");
							if (param != null && param.length() > 0) {
								form.setLatitude(Double.parseDouble(param));
							} else {
								form.setLatitude(0);
							}
							param = state.optString("longitude");
							if (param != null && param.length() > 0) {
								form.setLongitude(Double.parseDouble(param));
							} else {
								form.setLongitude(0);
							}
							param = state.optString("accuracy");
							if (param != null && param.length() > 0) {
								form.setAccuracy(Double.parseDouble(param));
							} else {
								form.setAccuracy(0.0d);
							}
							param = state.optString("errorCode");
							if (param != null && param.length() > 0) {
								// Short.parseShort throws for a non-numeric code. The catch below
								// logs the error, and the response body stays empty.
								form.setPositionErrorCode(Short.parseShort(param));
								resolver.setParameter("position.error.code", param);
							} else {
								form.setPositionErrorCode((short) 0);
								resolver.removeParameter("position.error.code");

							}
							param = state.optString("errorMsg");
							if (param != null && param.length() > 0) {
								form.setPositionErrorMessage(param);
								resolver.setParameter("position.error.message", param);
							} else {
								form.setPositionErrorMessage(null);
								resolver.removeParameter("position.error.message");
							}
							form.setPositionUpdated(true);
							form.unsetPositionUpdated();
							if (ca.getFlow() != null) {
								ca.getFlow().setLatitude(form.getLatitude());
								ca.getFlow().setLongitude(form.getLongitude());
								ca.getFlow().setAccuracy(form.getAccuracy());
								ca.getFlow().setPositionErrorCode(form.getPositionErrorCode());
								ca.getFlow().setPositionErrorMessage(form.getPositionErrorMessage());
							}
							// Validation runs after the position fields are set, so the changed
							// states collected below include its effects.
							FormValidAnalyzer.validateForm(form, true);
							JSONObject obj = null;
							obj = Utilities.getChangedStates(accumulator);
							JSONObject flowState = FlowsUtil.getFlowState(form);
							if (flowState != null) {
								obj.put("flow-state", flowState);
							}
							// Ids removed during the update are added under removedControls and
							// then cleared from the accumulator, so the next response does not
							// repeat them.
							for (Object o : accumulator.get_removedIds()) {
								obj.accumulate("removedControls", o.toString());
							}
							accumulator.get_removedIds().clear();
							String trace = FormRuleListener.flush(form);
							if (trace != null) {
								obj.put("ruleTrace", trace);
							}
							// Uses the same 'x=' prefix as the state written by formStateResource.
							String json = "x=" + obj.toString();
							response.setContentType("text/json; charset=utf-8");
							response.getOutputStream().write(json.getBytes("utf-8"));
						} catch (Exception e) {
							LOGGER.warn("Error updating position: ", e);
						} finally {
							// The accumulator is cleared and detached in every case, so it stops
							// recording changes after this request.
							if (accumulator != null) {
								accumulator.clear();
								AdapterUtil.getEObjectAdapter(form).unregister(accumulator);
							}
						}
					}
				});
			}

			// Plain-text URL of the user page: everything before the first '/u' of the request
			// URL, then /user/ and the user id. A request ending in '/web/tn/t1/u/9f/lookup' for
			// user bob yields one ending in '/web/tn/t1/user/bob'.
			private Resource userLookupResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						User user = (User)request.getAttribute("com.galranex.forms.user.User");
						String url=request.getRequestURL().toString();
						url = url.substring(0, url.indexOf ("/u"))+"/user/"+user.getId();
						response.setContentType("text/plain; charset=utf-8");
						response.getOutputStream().write(url.getBytes("utf-8"));
					}
				});
			}

			// Plain-text summary of tenant, user, application and, when known, form and flow
			// names. A loaded form or flow supplies its own type, which overrides the type
			// attribute set by a loader.
			private Resource formFlowLookupResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

						Tenant tenant = (Tenant)request.getAttribute("com.galranex.forms.user.Tenant");
						User user = (User)request.getAttribute("com.galranex.forms.user.User");
						Application app = (Application)request.getAttribute("com.galranex.forms.user.Application");
						Form form = (Form)request.getAttribute("form");
						FormType ft = (FormType)request.getAttribute("com.galranex.forms.form.type.FormType");
						if (form != null) {
							ft = (FormType)form.getType();
						}
						Flow flow = (Flow)request.getAttribute("flow");
						FlowType flt = (FlowType)request.getAttribute("com.galranex.forms.flow.type.FlowType");
						if (flow != null) {
							flt = (FlowType)flow.getType();
						}
						StringBuilder sb = new StringBuilder();
						sb.append("Tenant: ").append(tenant.getId()).append("\r\n");;
						sb.append("User: ").append(user.getId()).append("\r\n");;
						sb.append("Application: ").append(app.getName()).append("\r\n");;
						if (ft != null) {
							sb.append("Form: ").append(ft.getName()).append("\r\n");;
						}
						if (flt != null) {
							sb.append("Flow: ").append(flt.getName()).append("\r\n");;
						}
						response.setContentType("text/plain; charset=utf-8");
						response.getOutputStream().write(sb.toString().getBytes("utf-8"));
					}
				});
			}

			// Sends a form's initial state as 'x=' followed by JSON. It waits for a pending
			// background initial state, generates one on the spot if none is ready, and gzips the
			// output when compression is on. An error state yields JSON with error fields and an
			// errorUrl, which points at the configured error URL or at this form's /error page.
			private Resource formStateResource(final String formAttribute) {
				return resource("GET", new Handler() {
					private final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.web.FormStateResource");
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

						Tenant tenant = (Tenant)request.getAttribute("com.galranex.forms.user.Tenant");
						User user = (User)request.getAttribute("com.galranex.forms.user.User");
						Application app = (Application)request.getAttribute("com.galranex.forms.user.Application");

						// The form comes from formAttribute through Utilities.getRequestAttribute;
						// a missing form gets 404.
						Form f = (Form) Utilities.getRequestAttribute(request, formAttribute);
						if (f == null) {
							response.sendError(HttpServletResponse.SC_NOT_FOUND, "No form/activity instance found when trying to retrieve it's state");
							return;
						}
						// Forms in edit mode are answered with 404 before any state is built.
						if (FormsUtil.isEditing(f)) {
							response.sendError(HttpServletResponse.SC_NOT_FOUND, "No form/activity state required when editing a form");
							return;
						}
						ConfigurationAdapter ca = ConfigurationAdapter.get(f);
						// A form inside a flow takes the flow's time zone when it has none of its
						// own.
						if (ca.getFlow() != null) {
							ConfigurationAdapter flowCa = ConfigurationAdapter.get(ca.getFlow());
							if (flowCa.getFormTz() != null && ca.getFormTz() == null) {
								ca.setFormTz(flowCa.getFormTz());
							}
						}
						// When there is still no time zone, _formTz from the request is used and
						// copied to the flow as well.
						if (ca.getFormTz() == null) {
							String tzStr = request.getParameter("_formTz");
							if (tzStr != null) {
								TimeZone tz = TimeZone.getTimeZone(tzStr);
								ca.setFormTz(tz);
								if (ca.getFlow() != null) {
									ConfigurationAdapter.get(ca.getFlow()).setFormTz(tz);
								}
							}
						}
						UnsavedChangesStateFilter.setUnsavedChangesResponseState(response, FormsUtil.hasUnsavedChanges(f));
						InitialStateAdapter isa = InitialStateAdapter.get(f);
						try {
							// Blocks until any background initial-state computation finishes. Its
							// failures surface as the ExecutionException handled below.
							Future<InitialState> isf = isa.getInitialState();
							if (isf != null) {
								isf.get();
							}
							InitialState is = f.getInitialState();
							// A state that is missing, or not marked as generated, is rebuilt
							// synchronously with InitStateGenerator.
							if (is == null || !is.isGenerated()) { 
								is = (new InitStateGenerator(f)).call();
							}
							if (!FormsUtil.isEditing(f)) {
								if (is != null) { 
									String json = null;
									if (!is.isError()) {
										json = "x=" + is.getState();
									} else {
										try {
											JSONObject j = new JSONObject();
											j.put("error", true);
											j.put("errorDescription", is.getErrorDescription());
											// 1. redirect to the error page it it was specified.
											// 2. else display the error message in an inline page.
											if (is.getErrorUrl() != null && is.getErrorUrl().length() > 0) {
												// {0} in the configured error URL is replaced by the
												// error description before the URL is resolved
												// against the application's action base URL.
												String errorUrl = MessageFormat.format(is.getErrorUrl(), is.getErrorDescription());
												errorUrl = FormsUtil.getUrl(errorUrl, app.getFormActionBaseURL(), getBaseUrl(request) + '/');
												j.put("errorUrl", java.net.URLEncoder.encode(errorUrl, "utf-8"));
												FormType ft = (FormType)f.getType();
												ErrorActionType eat = ft.getErrorAction();
												if (eat != null) {
													j.put("errorTarget", eat.getWindow().getLiteral());
												}
											} else {
												// Without an error URL, the client is sent to this
												// form's /error route, with the message, device,
												// embed flag and locale in the query.
												String urlPrefix = generateUrl(request, MessageFormat.format("/tn/{0}/user/{1}/app/{2}/form/{3}/error", tenant.getId(), user.getId(), app.getId(), f.getId()));
												FormLocaleResolver flr = FormLocaleResolver.get(f);
												String locale = flr != null ? flr.getLocale() : "";
												String errorUrl = MessageFormat.format(urlPrefix + "?error.message={0}&_device={1}&embed={2}&locale={3}", java.net.URLEncoder.encode(is.getErrorDescription(), "utf-8"), ca.getDevice(), (Utilities.isEmbed() || "true".equals(ca.getEmbed()) || "true".equals(request.getParameter("embed"))), locale); 
												if (is.getErrorTitle() != null && is.getErrorTitle().length() > 0) {
													errorUrl += "&error.title=" + is.getErrorTitle();
												}
												j.put("errorUrl", errorUrl);
											}               		
											String trace = FormRuleListener.flush(f);
											if (trace != null) {
												j.put("ruleTrace", trace);
											}
											if (LOG.isTraceEnabled()) {
												LOG.trace("JSON State for formId={}:\n{}", f.getId(), j.toString(3));
											}
											json = "x=" + j.toString();
										}
										catch (JSONException e) {
											throw new ServletException(e);
										}
									}
									DocumentsUtil.trace(f.getDocumentSet().getDocuments(), "Form init documents");
									response.setContentType("text/json; charset=utf-8");
									// Content-Encoding must be set before the body is written, and
									// the stream is then wrapped to match.
									if (httpCompressionEnabled) {
										response.setHeader("Content-Encoding", "gzip");
									}
									OutputStream out = response.getOutputStream();
									if (httpCompressionEnabled) {
										// 8196 is the gzip buffer size in bytes. close() in the
										// finally block writes the gzip trailer, and without it
										// the output is incomplete.
										out = new GZIPOutputStream(out, 8196);
									}
									try {
										out.write(json.getBytes("utf-8"));
									} finally {
										out.flush();
										out.close();
									}
								}
							}
							else if (FormsUtil.isEditing(f)) {
								JSONObject j = ControlStateGeneratorEdit.generateState(f);
								String json = "x=" + j;
								response.setContentType("text/json; charset=utf-8");
								response.getOutputStream().write(json.getBytes("utf-8"));
							}

							// Cleared so the next request regenerates the state instead of reusing
							// this one.
							if (is != null) {
								is.setGenerated(false);
							}
							// Change tracking is switched on only after the state has been sent.
							ContentChangedAdapter.getAdapter(f).setTrackingChanges(true);

						} catch (InterruptedException e) {
							// cleanup and kill the current (unresuable) form instance
							CollectionManager.get().remove(AuthUtil.getCurrentSubject(request), FormHolder.class, tenant.getId(), f.getId());
							// The instance has already been removed from the cache at this point.
							// The error carries the innermost cause found by getCause.
							LOGGER.error("Could not get form state. The form instance has been destroyed.", e);
							throw new ServletException("Could not get form state. The form instance has been destroyed.", getCause(e));
						} catch (ExecutionException e) {
							// cleanup and kill the current (unresuable) form instance

							CollectionManager.get().remove(AuthUtil.getCurrentSubject(request), FormHolder.class, tenant.getId(), f.getId());
							LOGGER.error("Could not get form state. The form instance has been destroyed.", e);
							Throwable t = getCause(e);
							throw new ServletException("Could not get form state. Reason: " + t.getMessage(), t);
						} finally {
							// Drops the stored future whatever happened, so a later request does
							// not wait on a finished or failed computation.
							isa.setInitialStateFuture(null);
						}
					}
				});
			}

			// Error page for a form. It shows error.message with error.title, or 'Error' when no
			// title is given, and offers the form's back URL when it has one.
			private Resource formErrorResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						Form f = (Form) Utilities.getRequestAttribute(request, "form");
						ConfigurationAdapter ca = ConfigurationAdapter.get(f);
						String error = request.getParameter("error.message");
						String title = request.getParameter("error.title");
						title = (title != null && title.length() > 0 ? title : "Error");
						String locale = request.getParameter("locale");
						if (ca.getBackUrl() != null && ca.getBackUrl().length() > 0) {
							request.setAttribute("_backUrl", ca.getBackUrl());
						}
						UiUtil.handleError(path, request, response, error, null, title, locale);
					}
				});
			}

			// Forwards to the outline stylesheet with the form as the Saxon source object.
			private Resource formOutlineTreeResource(final String formAttribute, final String formOutlineUrl) {
				return (new Resource()).handle("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						Form form = (Form) request.getAttribute(formAttribute);
						request.setAttribute(SaxonServlet.SOURCE_ATTR, form);
						new Redirector(formOutlineUrl).forward().handle(path, request, response);
					}
				});
			}

			private Resource flowOutlineTreeResource(final String flowAttribute, final String flowOutlineUrl) {
				return (new Resource()).handle("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						Flow flow = (Flow) request.getAttribute(flowAttribute);
						request.setAttribute(SaxonServlet.SOURCE_ATTR, flow);
						new Redirector(flowOutlineUrl).forward().handle(path, request, response);
					}
				});
			}

			// GET marks the control expanded and renders it. PUT records whether the control's
			// node or its properties node is expanded, based on nodeType and expanded=true, and
			// sends no body.
			private Resource controlOutlineTreeResource(final String controlAttribute, final String formOutlineUrl) {
				return (new Resource()).
						handle("GET", new Handler() {
							public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
								Control control = (Control) request.getAttribute(controlAttribute);
								control.setOutlineExpanded(true);
								request.setAttribute(SaxonServlet.SOURCE_ATTR, control);
								new Redirector(formOutlineUrl).forward().handle(path, request, response);
							}
						}).
						handle("PUT", new Handler() {
							public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
								Control control = (Control) request.getAttribute(controlAttribute);
								String nodeType = request.getParameter("nodeType");
								String expanded = request.getParameter("expanded");
								if ("true".equalsIgnoreCase(expanded)) {
									if ("properties".equals(nodeType)) {
										control.setOutlinePropertiesExpanded(true);
									} else {
										control.setOutlineExpanded(true);
									}
								} else {
									if ("properties".equals(nodeType)) {
										control.setOutlinePropertiesExpanded(false);
									} else {
										control.setOutlineExpanded(false);
									}
								}
							}
						});
			}

			// Follows getCause() down to the innermost throwable; for example, an
			// ExecutionException caused by a ServletException caused by an IOException yields the
			// IOException. The t != e check stops at a throwable that names itself as its cause.
			private Throwable getCause(Throwable e) {
				Throwable t = e.getCause();
				if (t != null && t != e) {
					return getCause(t);
				}
				return e;
			}
			// Sets the process-wide loginDisabled flag and redirects to 'home', relative to the
			// current URL.
			private Resource disableLoginsResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						loginDisabled = true;
						response.sendRedirect("home");
					}
				});
			}

			private Resource enableLoginsResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						loginDisabled = false;
						response.sendRedirect("home");
					}
				});
			}


			// Sets the wall message from the parameter, ignoring a missing one, then redirects
			// relative to the current URL.
			private Resource wallMessageResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						String s = request.getParameter("wallMessage");
						if (s!=null) wallMessage = s;
						response.sendRedirect("static/home");
					}
				});
			}

			// Sends a subject to its start page. Designers go to their application list. A subject
			// viewing itself goes to its pending tasks when flows are enabled for the tenant, or
			// to shared items otherwise. A tenant admin viewing someone else gets an error page
			// pointing to task search.
			private Resource subjectHomeResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						Subject subject = (Subject)request.getAttribute("com.obvefen.security.Subject");
						Subject currentSubject = AuthUtil.getCurrentSubject(request);
						Tenant t = Utilities.getRequestTenant(request);
						String embed = request.getParameter("embed");
						boolean isDesigner = false;
						// An authenticated subject reports its own roles; otherwise the tenant's
						// security manager is asked for the subject's roles.
						if (subject.isAuthenticated()) {
							if (subject.hasRole("obvefen.Designer")) {
								isDesigner = true;
							}
						} else {
							List<String> roles = SecurityManagerFactory.getSecurityManager(t).getRolesForUser(t.getId(), subject.getId());
							if (roles.contains("obvefen.Designer")) {
								isDesigner = true;
							}
						}
						if (isDesigner) {
							// getOrCreateUser makes a user record on the first visit, so the
							// redirect has a uuid to use.
							User user = Users.getInstance().getOrCreateUser(t, subject.getId());
							String redirectUrl = request.getContextPath() + request.getServletPath() + "/tn/" + t.getId() + "/u/" + user.getUuid() +"/app"+(embed != null && embed.length() > 0 ? "?embed="+embed : "");
							response.sendRedirect(redirectUrl);
						}
						else if (currentSubject.equals(subject)) {
							// In the flows edition, with flows enabled for the tenant, the subject
							// goes to pending tasks; otherwise it goes to shared items. Both keep
							// the embed parameter.
							if (Utilities.isFlowsEdition() && !t.isFlowsDisabled()) {
								String redirectUrl = request.getContextPath() + request.getServletPath() + "/tn/" + t.getId() + "/subject/" + subject.getId() + "/tasks?submissionState="+FormSubmissionState.PENDING_LITERAL.toString() +
										(embed != null && embed.length() > 0 ? "&embed="+embed : "");
								response.sendRedirect(redirectUrl);
							} else {
								String redirectUrl = request.getContextPath() + request.getServletPath() + "/tn/" + t.getId() + "/subject/" + subject.getId() + "/shared"+
										(embed != null && embed.length() > 0 ? "?embed="+embed : "");
								response.sendRedirect(redirectUrl);
							}
						}
						else if (currentSubject.hasRole("obvefen.TenantAdmin")) {
							// A tenant admin opening another subject's home gets an explanatory
							// error page. Any other caller gets an empty response.
							request.setAttribute("obvefen.app.error.title", "The task list for '" + subject.getId() + "' cannot be displayed.");
							request.setAttribute("obvefen.app.error.message", "You can find tasks for this user by using the Search function in the task list.");
							new Redirector("/WEB-INF/xsl/app/appError.xsl").handle(request.getPathInfo(), request, response);
						}
					}
				});
			}

			// Redirects to _redirectLoc only when it is a path starting with a single '/' (not
			// '//' or '/\'), or an absolute URL beginning with this server's base or generated
			// URL. Anything else gets an empty 200.
			private Resource redirectResource() {
				return resource("GET", new Handler() {
					@SuppressFBWarnings(value="HRS_REQUEST_PARAMETER_TO_HTTP_HEADER", justification = "Handled by Spring's FirewalledResponse")
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						String location = request.getParameter("_redirectLoc");
						if (location != null && location.length() > 0
								&& ((location.startsWith("/") && !location.startsWith("//") && !location.startsWith("/\\"))
									|| location.startsWith(getBaseUrl(request) + "/") || location.startsWith(generateUrl(request, "/")))) {
							response.sendRedirect(location);
						}
					}
				});
			}

			// Extends a hosted licence to three days from now, keeping the start date and billing
			// data from the tenant admin's record. It then sends the user to the login page with a
			// notice.
			private Resource restoreSaaSResource(String userAttribute) {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						User u = (User) Utilities.getRequestAttribute(request, userAttribute);
						Calendar calendar = Calendar.getInstance();
						// The three days count from the current moment, not from the licence's old
						// end date.
						calendar.add(Calendar.DAY_OF_MONTH, 3);
						SaaSUserInfo sui = LicenseDBUtil.getSaaSUserInfo(u.getTenant().getId(), u.getTenant().getAdminUserId());
						LicenseDBUtil.updateSaaSLicense(u.getTenant().getId(), u.getId(), sui.getStartDateAsDate(), calendar.getTime(), sui.getBillingData(),
								null, null, -1, -1, -1, -1, true, true);
						response.sendRedirect(generateUrl(request, "/login?message-error=Your account has been temporarily restored"));
					}
				});
			}

			// Subscribes or unsubscribes a user when the optId parameter equals the user's stored
			// id. A mismatch or a missing user shows the failure message on the same info page.
			private Resource optOutResource(String userAttribute, final Redirector infoPage, final boolean optOut) {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						User user = (User) request.getAttribute(userAttribute);
						if (user != null) {
							String optId = request.getParameter("optId");
							if (optId != null && optId.equals(user.getOptId())) {
								// The choice is saved immediately through the persister.
								user.setOptOut(optOut);
								PersisterManager.getPersister().save(user);
								if (optOut) {
									request.setAttribute("message", "You have been successfully unsubscribed. Please note that we may still send you email of an urgent nature if you have an active account.");
								} else {
									request.setAttribute("message", "Thank you for subscribing. Your profile has been updated.");
								}
								infoPage.handle(path, request, response);
								return;
							}
						}
						request.setAttribute("message", "Your profile could not be updated. We apologize for the inconvenience. Please send an email to support@vendor.example and include the URL from your browser if possible.");
						infoPage.handle(path, request, response);
					}
				});
			}

			// Asks the persister to unload the user given in the attribute; nothing is written to
			// the response.
			private Resource unloadResource(String userAttribute) {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						User user = (User) request.getAttribute(userAttribute);
						if (user != null) {
							PersisterManager.getPersister().unload(user.getTenant().getId(), user.getId());
						}
					}
				});
			}

			// Writes an asset while honouring HTTP Range. With no Range header, the whole asset is
			// sent with 200. 'bytes=100-199' on a 1000-byte asset sends 100 bytes with
			// 'Content-Range: bytes 100-199/1000' and 206. A header without '=', or with a unit
			// other than bytes, gets 416.
			private void downloadAssetResource(final HttpServletRequest request, final HttpServletResponse response,
					AssetLoader assetLoader) throws IOException {
				try {
					response.setHeader("Accept-Ranges", "bytes");
					OutputStream out = response.getOutputStream();
					String rangeStr = request.getHeader("Range");
					if (rangeStr != null && rangeStr.length() > 0) {
						long resourceLength = assetLoader.getAssetSize();
						response.setHeader("Content-Length", Long.toString(resourceLength));
						int pos = rangeStr.indexOf('=');
						if (pos < 0) {
							LOGGER.warn("Invalid Range header in request: " + rangeStr);
							response.setStatus(HttpServletResponse.SC_REQUESTED_RANGE_NOT_SATISFIABLE);
							return;
						}
						String unit = rangeStr.substring(0, pos);
						if (!unit.trim().equalsIgnoreCase("bytes")) {
							LOGGER.warn("Invalid Range header in request: " + rangeStr);
							response.setStatus(HttpServletResponse.SC_REQUESTED_RANGE_NOT_SATISFIABLE);
							return;
						}
						String rangesStr = rangeStr.substring(pos+1).trim();
						// 'bytes=' with nothing after it is served as the full range, 0 to
						// length-1, with 206.
						if (rangesStr.length() == 0) {
							if (!assetLoader.loadAssetRange(0, resourceLength, out)) {
								LOGGER.warn("Asset was not found!");
								response.setStatus(HttpServletResponse.SC_NOT_FOUND);
							} else {
								response.setHeader("Content-Range", "bytes 0-" + Long.toString(resourceLength-1) + "/" + Long.toString(resourceLength));
								response.setStatus(HttpServletResponse.SC_PARTIAL_CONTENT);
							}
						} else {
							String[] ranges = rangesStr.split(",");
							if (ranges.length == 0) {
								LOGGER.warn("Invalid Range header in request: " + rangeStr);
								response.setStatus(HttpServletResponse.SC_REQUESTED_RANGE_NOT_SATISFIABLE);
							} else {
								// Each listed range is written to the same stream in turn, and
								// each one sets the Content-Range header and the status again.
								for (String rStr : ranges) {
									RequestRange range = new RequestRange(rStr);
									if (!range.isValid()) {
										LOGGER.warn("Invalid Range header in request: " + rangeStr);
										response.setStatus(HttpServletResponse.SC_REQUESTED_RANGE_NOT_SATISFIABLE);
									} else if (range.isSuffix()) {
										// A suffix range counts back from the end, so 'bytes=-300'
										// on a 1000-byte asset starts at 700 and sends 300 bytes.
										long start = resourceLength - range.getSuffix();
										response.setHeader("Content-Range", "bytes " + Long.toString(start)
												+ "-" + Long.toString(resourceLength-1) + "/" + Long.toString(resourceLength));
										if (!assetLoader.loadAssetRange(start, range.getSuffix(), out)) {
											LOGGER.warn("Asset was not found!");
											response.setStatus(HttpServletResponse.SC_NOT_FOUND);
										} else {
											response.setStatus(HttpServletResponse.SC_PARTIAL_CONTENT);
										}
									} else {
										// An open-ended range such as 'bytes=500-' runs to the
										// last byte. length counts both ends, so 100-199 is 100
										// bytes.
										long end = (range.getEnd() == null ? resourceLength - 1 : range.getEnd());
										long length = end - range.getStart() + 1;
										response.setHeader("Content-Range", "bytes " + Long.toString(range.getStart())
												+ "-" + Long.toString(end) + "/" + Long.toString(resourceLength));
										if (!assetLoader.loadAssetRange(range.getStart(), length, out)) {
											LOGGER.warn("Asset was not found!");
											response.setStatus(HttpServletResponse.SC_NOT_FOUND);
										} else {
											response.setStatus(HttpServletResponse.SC_PARTIAL_CONTENT);
										}
									}
								}
							}
						}
					} else {
						if (!assetLoader.loadAsset(out)) {
							LOGGER.warn("Asset was not found!");
							response.setStatus(HttpServletResponse.SC_NOT_FOUND);
						} else {
							response.setStatus(HttpServletResponse.SC_OK);
						}
					}
				} catch (IOException e) {
					// A client closing the connection mid-download is logged and swallowed; other
					// I/O errors propagate.
					if (SaxonServlet.handleBrokenPipe(e)) {
						LOGGER.info("Ignoring {}", e.toString());
					} else {
						throw e;
					}
				}
			}

			// Form type asset download. The loaders read the Application and FormType attributes
			// at call time, so both must be set before downloadAssetResource runs.
			private Resource downloadAssetResource(final String assetId) {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						final String asset = (String)request.getAttribute(assetId);
						LOGGER.info("Loading Asset: " + asset);
						downloadAssetResource(request, response, new AssetLoader() {
							public boolean loadAsset(OutputStream out) throws IOException {
								return PersisterManager.getPersister().loadAsset(
										(Application)request.getAttribute("com.galranex.forms.user.Application"), 
										(FormType)request.getAttribute("com.galranex.forms.form.type.FormType"), 
										asset,
										out);
							}

							public boolean loadAssetRange(long offset, long size, OutputStream out) throws IOException {
								return PersisterManager.getPersister().loadAssetRange(
										(Application)request.getAttribute("com.galranex.forms.user.Application"), 
										(FormType)request.getAttribute("com.galranex.forms.form.type.FormType"), 
										asset,
										out,
										offset,
										size);
							}

							public long getAssetSize() throws IOException {
								return PersisterManager.getPersister().getAssetSize(
										(Application)request.getAttribute("com.galranex.forms.user.Application"), 
										(FormType)request.getAttribute("com.galranex.forms.form.type.FormType"), 
										asset);
							}
						});
					}
				});
			}

			// Flow type variant: the asset belongs to the form type whose id was captured into
			// formTypeId, looked up within the loaded flow type.
			private Resource downloadAssetResource(final String formTypeId, final String assetId) {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						final String formtype = (String)request.getAttribute(formTypeId);
						final String asset = (String)request.getAttribute(assetId);
						LOGGER.info("Loading Asset: " + asset);
						downloadAssetResource(request, response, new AssetLoader() {
							public boolean loadAsset(OutputStream out) throws IOException {
								return PersisterManager.getPersister().loadAsset(
										(Application)request.getAttribute("com.galranex.forms.user.Application"), 
										(FlowType)request.getAttribute("com.galranex.forms.flow.type.FlowType"), 
										formtype,
										asset,
										out);
							}

							public boolean loadAssetRange(long offset, long size, OutputStream out) throws IOException {
								return PersisterManager.getPersister().loadAssetRange(
										(Application)request.getAttribute("com.galranex.forms.user.Application"), 
										(FlowType)request.getAttribute("com.galranex.forms.flow.type.FlowType"), 
										formtype,
										asset,
										out,
										offset,
										size);
							}

							public long getAssetSize() throws IOException {
								return PersisterManager.getPersister().getAssetSize(
										(Application)request.getAttribute("com.galranex.forms.user.Application"), 
										(FlowType)request.getAttribute("com.galranex.forms.flow.type.FlowType"), 
										formtype,
										asset);
							}
						});
					}
				});
			}	


			// Downloads a theme as a zip, from the application when one is loaded and from the
			// user otherwise.
			private Resource downloadThemeResource() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						User user = (User)request.getAttribute("com.galranex.forms.user.User");
						Application application = (Application)request.getAttribute("com.galranex.forms.user.Application");
						Theme theme = (Theme)request.getAttribute("com.galranex.forms.user.Theme");
						response.setHeader("Content-Type", "application/zip");
						if(application != null){
							PersisterManager.getPersister().loadTheme(application, theme, response.getOutputStream());
						} else {
							PersisterManager.getPersister().loadTheme(user, theme, response.getOutputStream());
						}
					}
				});
			}

			// Streams an application resource, identified by the id captured in the path.
			private Resource downloadApplicationResourceResource(final String appAttribute, final String resourceId) {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						Application application = (Application)request.getAttribute(appAttribute);
						String resource = (String)request.getAttribute(resourceId);
						PersisterManager.getPersister().loadResource(application, resource, response.getOutputStream());
					}
				});
			}

			/**
			 * Handles ${baseUrl}/ui/subject/current.
			 */
			private Resource tempGetObvefenUiSubjectInfo() {
				// Subject summary as JSON: the name, email and roles of the signed-in subject. The
				// 'deployed' count and the links are fixed literals, not derived from the subject.
				// Unauthenticated callers get 401 but still receive the version header.
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						response.setHeader("obvefen.version", ApplicationContainer.this.getContextParam("obvefen.version", ""));

						Subject subject = AuthUtil.getCurrentSubject(request);
						if (subject == null || !subject.isAuthenticated()) {
							response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
							return;
						}

						JSONObject jobj = new JSONObject();
						try {
							jobj.put("name", subject.getFullName());
							jobj.put("email", subject.getEmail());
							jobj.put("deployed", 100);
							JSONArray jroles = new JSONArray();
							for (String role : subject.getRoles()) {
								jroles.put(role);
							}
							jobj.put("roles", jroles);
							JSONArray jarr = new JSONArray();
							jobj.put("links", jarr);
							jarr.put(new JSONObject("{\"rel\":\"http://vendor.example/rel/new-form\", \"href\":\"https://localhost:8443/obvefen/web/form\"}"));
							jarr.put(new JSONObject("{\"rel\":\"http://vendor.example/rel/new-flow\", \"href\":\"https://localhost:8443/obvefen/web/flow\"}"));
							jarr.put(new JSONObject("{\"rel\":\"http://vendor.example/rel/my-task\", \"href\":\"https://localhost:8443/obvefen/web/tn/t1/subject/u1/tasks?submissionState=PENDING&tasks-width=unset\"}"));
							jarr.put(new JSONObject("{\"rel\":\"http://vendor.example/rel/find-submission\", \"href\":\"https://localhost:8443/obvefen/web/tn/t1/submission\"}"));
							jarr.put(new JSONObject("{\"rel\":\"http://vendor.example/rel/my-item\", \"href\":\"https://localhost:8443/obvefen/web/tn/t1/resource\"}"));
							jarr.put(new JSONObject("{\"rel\":\"edit\", \"href\":\"https://localhost:8443/obvefen/web/tn/t1/subject/u1/profile?edit=true\"}"));
							jarr.put(new JSONObject("{\"rel\":\"http://vendor.example/rel/deployed\", \"href\":\"https://localhost:8443/obvefen/web/tn/t1/productionForms\"}"));
							
							String json = jobj.toString();
							response.setContentType("text/json; charset=utf-8");
							response.getOutputStream().write(json.getBytes("utf-8"));
						} catch (JSONException e) {
							throw new ServletException(e);
						}
					}
				});
			}

			// Redirects /user/... to the same path under the transition tenant, so '/user/bob/app'
			// becomes '/tn/<transition id>/user/bob/app'.
			private Resource redirectDefaultTenant() {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						String url = generateUrl(request, "/tn/" + UserUtil.TRANSITION_TENANT_ID + "/user" + path);
						response.sendRedirect(url);
					}
				});
			}

			// Redirects to the configured home path, or to defaultHome, prefixed with the servlet
			// path, such as '/web' + '/login'.
			private Resource redirectHome(final String defaultHome) {
				return resource("GET", new Handler() {
					public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
						String url = ApplicationContainer.this.getHomePath(defaultHome);
						url = request.getServletPath() + url;
						redirect(url).handle(path, request, response);
					}
				});
			}

		}.build());
	}

    /**
     * A GET on the controller root redirects to the login page.
     */
    @RequestMapping(path = "/", method = RequestMethod.GET)
    protected String index() {
        return "redirect:/web/login";
    }

    /**
     * Entry point for every GET, POST, PUT and DELETE under /web. It wraps the routing tree with
     * per-request setup and error handling.
     */
    @Override
    @RequestMapping(path = "/**", method = {RequestMethod.GET, RequestMethod.POST, RequestMethod.PUT,
            RequestMethod.DELETE})
    protected void service(HttpServletRequest rq, HttpServletResponse rs)
            throws ServletException, IOException {
        // Defaults request decoding to UTF-8. This must happen before any getParameter call,
        // because the container fixes the encoding once parameters are parsed.
        if (rq.getCharacterEncoding() == null) {
            rq.setCharacterEncoding("utf-8");
        }

        if (sessionMaxInactivityIntervalDefault == -1) {
            sessionMaxInactivityIntervalDefault = rq.getSession().getMaxInactiveInterval();
        }


        try {
            rq.setAttribute("obvefen.standalone", isStandalone());
            rq.setAttribute("appcues.enabled", isAppCuesEnabled());
            rq.setAttribute("obvefen.tours.enabled", isObvefenToursEnabled());
            rq.setAttribute("obvefen.tours.uri", getJsUrl(rq) + "/tours");
            rq.setAttribute("obvefen.tours.override.uri", getBaseUrl(rq) + "/obvefen/web/tour");
            rq.setAttribute("obvefen.tours.css.url", getCssUrl(rq));
            rq.setAttribute("obvefen.whatsnew.tourkey", getWhatsNewTourKey());
            String clearStylesheet = rq.getParameter("clear-stylesheet-cache");
            // In development mode, every request clears these caches. Otherwise a matching
            // parameter set to 'yes' does, and the clear affects all users because the caches are
            // static.
            if (SystemUtil.isDevelopment() || (clearStylesheet != null && clearStylesheet.equals("yes"))) {
                Utilities.clearCache();
            }
            String clearStatic = rq.getParameter("clear-static-cache");
            if (SystemUtil.isDevelopment() || (clearStatic != null && clearStatic.equals("yes"))) {
                String staticCache = CacheUtil.getTempFile("/cache/static/").getAbsolutePath();
                CacheUtil.clearCache(staticCache);
            }
            String clearForms = rq.getParameter("clear-forms-cache");
            if (SystemUtil.isDevelopment() || (clearForms != null && clearForms.equals("yes"))) {
                String formsCache = CacheUtil.getTempFile("/cache/forms/").getAbsolutePath();
                CacheUtil.clearCache(formsCache);
            }
            String clearLocales = rq.getParameter("clear-locales-cache");
            if (SystemUtil.isDevelopment() || (clearLocales != null && clearLocales.equals("yes"))) {
                ObvefenLocaleResolver.clearCache();
            }
            // These request parameters change static settings, so the new log level or timeouts
            // apply to all later requests, not just this one. A non-numeric timeout throws
            // NumberFormatException, which the generic catch below turns into an error page.
            String ruleDebug = rq.getParameter("rule-debug");
            if (ruleDebug != null && ruleDebug.length() > 0) {
                RuleObserver.setLogLevel(ruleDebug);
            }
            String ruleTimeout = rq.getParameter("rule-timeout");
            if (ruleTimeout != null && ruleTimeout.length() > 0) {
                RuleObserver.setTimeout(Long.parseLong(ruleTimeout));
            }
            String ruleValidationTimeout = rq.getParameter("rule-validation-timeout");
            if (ruleValidationTimeout != null && ruleValidationTimeout.length() > 0) {
                RuleValidator.setValidationTimeout(Long.parseLong(ruleValidationTimeout));
            }

            if (UserAgents.isPhone(null, rq)) {
                rq.setAttribute("obvefen.phone", true);
            }
            // Tablets get both flags, so code that checks only obvefen.phone treats tablets as
            // phones too.
            if (UserAgents.isTablet(null, rq)) {
                rq.setAttribute("obvefen.phone", true);
                rq.setAttribute("obvefen.tablet", true);
            }

            // Branding and link parameters copied into attributes for the stylesheets, each with
            // an empty default.
            rq.setAttribute ("obvefen.site.base.url", getContextParam ("obvefen.site.base.url",""));
            rq.setAttribute ("obvefen.page.title", getContextParam ("obvefen.page.title",""));
            rq.setAttribute ("obvefen.css.url", getContextParam ("obvefen.css.url",""));
            rq.setAttribute ("obvefen.home.url", getContextParam ("obvefen.home.url",""));
            rq.setAttribute ("obvefen.logo.url", getContextParam ("obvefen.logo.url",""));
            rq.setAttribute ("obvefen.docs.url", getContextParam ("obvefen.docs.url",""));
            rq.setAttribute ("obvefen.install.docs.url", getContextParam ("obvefen.install.docs.url",""));
            rq.setAttribute ("obvefen.upgrade.docs.url", getContextParam ("obvefen.upgrade.docs.url",""));
            rq.setAttribute ("obvefen.upgrade.trouble.shooting.docs.url", getContextParam ("obvefen.upgrade.trouble.shooting.docs.url",""));
            rq.setAttribute ("obvefen.help.url", getContextParam ("obvefen.help.url",""));
            rq.setAttribute ("obvefen.product.name", getContextParam ("obvefen.product.name",""));
            rq.setAttribute ("obvefen.copyright", getContextParam ("obvefen.copyright",""));
            rq.setAttribute ("obvefen.license.url", getContextParam ("obvefen.license.url",""));
            rq.setAttribute ("obvefen.downloads.menu", getContextParam ("obvefen.downloads.menu",""));
            rq.setAttribute ("obvefen.templates.menu", getContextParam ("obvefen.templates.menu",""));
            rq.setAttribute ("obvefen.contact.url", getContextParam ("obvefen.contact.url",""));
            rq.setAttribute ("obvefen.contact.menu", getContextParam ("obvefen.contact.menu",""));
            rq.setAttribute ("obvefen.contact.email", getContextParam ("obvefen.contact.email",""));
            rq.setAttribute ("obvefen.version", getContextParam ("obvefen.version",""));
            rq.setAttribute ("obvefen.revision", getObvefenRevision() != null ? getObvefenRevision() : "");
            rq.setAttribute ("obvefen.oem.branding.class", getContextParam ("obvefen.oem.branding.class",""));
            rq.setAttribute ("obvefen.designer.showPageBreaks", getContextParam ("obvefen.designer.showPageBreaks", "false"));
            rq.setAttribute ("obvefen.submission.maxresults", QueryParameters.getDefaultMaxResults());
            rq.setAttribute("obvefen.embedded.formviewer", 
            		getContextParam("obvefen.embedded.formviewer", Boolean.FALSE.toString().toLowerCase()));
            rq.setAttribute ("obvefen.license.manager.url", getContextParam ("obvefen.license.manager.url",""));
            rq.setAttribute("snapshotFormats", SnapshotFactory.getSupportedFormats());
            if (usingHSQL) {
                rq.setAttribute("usingHSQL", true);
            }
            // The external URL attribute is set only when an external URL is configured.
            URI extUri = getFormsServerExternalUrl();
            if (extUri != null) {
                rq.setAttribute("obvefen.forms.server.external.url", extUri.toString());
            }
            rq.setAttribute("css-url", getCssUrl(rq));
            rq.setAttribute("js-url", getJsUrl(rq));
            rq.setAttribute("obvefen-ui-url", getObvefenUiUrl(rq));
            rq.setAttribute("images-url", getCssUrl(rq) + "/images");
            rq.setAttribute ("obvefen.submission.disabled", getContextParam ("obvefen.submission.disabled","false"));

            // An HTTP client holder already bound to the thread is kept. A new one is bound only
            // when none exists, seeded with this request's scheme, host, port and cookies, and the
            // previous value is restored afterwards.
            HttpClientHolder old = HttpClientHolder.get();
            HttpClientHolder h = (old);
            if (h == null) {
                h = HttpClientHolder.set (new HttpClientHolder ());
                h.setProtocol(getProtocol(rq));
                h.setLocalHost(getHost(rq));
                h.setLocalPort(getPort(rq));
                setHttpClientCookies(rq);
            }

            // The current request and response are bound to HttpInvokerImpl while routing runs and
            // unbound in the finally block below.
            HttpInvokerImpl.setCurrentRequest(rq);
            HttpInvokerImpl.setCurrentResponse(rs);

            Users.getInstance().reloadInvalidResources();   // reloads user resources that are no longer valid

            // The finally block unbinds the per-request thread state even when routing throws, so
            // the next request on this thread starts clean.
            try {
                super.service(rq, rs);
            } finally {
                HttpClientHolder.set(old);
                HttpInvokerImpl.setCurrentRequest(null);
                HttpInvokerImpl.setCurrentResponse(null);
            }

        } catch (ResourceException e) {
            //If the client (embedded formviewer?) can't handle redirects and HTML/XML error could result in a
            //JS syntax error, just report the error and send back a 500.
            if (isFormsClientRequest(rq)) {
                // Client API callers get a 500 with the stack trace as the body. Browsers get an
                // error page if the response is still uncommitted; otherwise the error is only
                // logged.
                LOGGER.error("Application Error", e);
                rs.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                e.printStackTrace(rs.getWriter());
            } else if (!rs.isCommitted()) {
                // Once the response is committed, the status and headers can no longer change,
                // which is why only the uncommitted case gets an error page.
                sendError (rq, rs, e, e.getTitle());
            } else {
                LOGGER.error("Application Error", e);
            }
        } catch (Throwable e) {
            //If the client (embedded formviewer?) can't handle redirects and HTML/XML error could result in a
            //JS syntax error, just report the error.
            if (isFormsClientRequest(rq)) {
                LOGGER.error("Application Error", e);
                rs.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                e.printStackTrace(rs.getWriter());
            } else if (!rs.isCommitted()) {
                // Other throwables use the fixed title 'Application Error' instead of a title from
                // the exception.
                sendError (rq, rs, e, "Application Error");
            } else {
                LOGGER.error("Application Error", e);
            }
        } finally {
            ((PersisterImpl)PersisterManager.getPersister()).assertNotInTransaction();
            if ("true".equals(rq.getParameter("invalidate")) && rq.getSession(false) != null) {
                rq.getSession(false).invalidate();
            }
        }
    }

    /**
     * Builds the HTML error page; embed requests get a script instead. The two expected exception
     * types log one line without a stack trace, and the rest log the full trace.
     */
    private void sendError(HttpServletRequest rq, HttpServletResponse rs, Throwable e, String title)
            throws ServletException, IOException {

        // identify requests made from Inline Form Viewer and set js response accordingly
        if (sendJSError(rq, rs, e.getMessage(), title)) {
            return;
        }

        if (e instanceof IllegalSubmissionAccessException || e instanceof ObvefenServletException) {
            LOGGER.error("Error processing " + rq.getContextPath() + rq.getServletPath() + (rq.getPathInfo() != null ? rq.getPathInfo() : "") + '?' + rq.getQueryString() + e.getMessage());
        } else {
            LOGGER.error("Application error processing " + rq.getContextPath() + rq.getServletPath() + (rq.getPathInfo() != null ? rq.getPathInfo() : "") + '?' + rq.getQueryString(), e);
        }
        rq.setAttribute("obvefen.app.error.title", title);
        rq.setAttribute("obvefen.app.error.message", e.getMessage());
        if (e instanceof ServletException) {
            ServletException se = (ServletException) e;
            // When a root cause exists, its message goes into the header; the status is 500 either
            // way.
            if (se.getRootCause() != null) {
                rs.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                rs.setHeader("obvefen.app.error.message", se.getRootCause().getLocalizedMessage());
                rs.setHeader("obvefen.app.error", "true");
            } else {
                rs.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                rs.setHeader("obvefen.app.error.message", se.getLocalizedMessage());
                rs.setHeader("obvefen.app.error", "true");
            }
        } else {
            rs.setHeader("obvefen.app.error", "true");
            // For other throwables the header shows the direct cause's message when there is one,
            // and otherwise the exception's own message.
            rs.setHeader("obvefen.app.error.message", e.getCause() != null ? e.getCause().getLocalizedMessage()  : e.getLocalizedMessage());
            rs.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
        // Forwards to the error stylesheet, which reads the title and message attributes set
        // above.
        new Redirector("/WEB-INF/xsl/app/appError.xsl").handle(rq.getPathInfo(), rq, rs);
    }

    /**
     * For embed paths, the response is a self-running function that document.writes an error box
     * containing the escaped title and message.
     */
    private boolean sendJSError(HttpServletRequest rq, HttpServletResponse rs, String message, String title)
                                       throws ServletException, IOException {

        String pathInfo = rq.getPathInfo();
        if ( isJSPathInfo(pathInfo) ) {

            StringBuilder sb = new StringBuilder();

            sb.append("(function(){");
            sb.append("document.write(\"");

            sb.append("<div class='errorBox message-box'>");
            sb.append("<h3>");
            sb.append(escapeForJsHtml(title));
            sb.append("</h3>");
            sb.append("<p>");
            sb.append(escapeForJsHtml(message));
            sb.append("</p>");
            sb.append("</div>");

            sb.append("\");");
            sb.append("})();");

            rs.getWriter().write(sb.toString());
            return true;
        }
        return false;
    }

    /**
     * Escapes text so it can be written as HTML content inside a double-quoted JS string.
     */
    private static String escapeForJsHtml(String text) {
        String value = String.valueOf(text);
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            switch (ch) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                // U+2028 and U+2029 end a line inside older JavaScript string literals, so they
                // are escaped as well.
                case '\u2028': out.append("\\u2028"); break;
                case '\u2029': out.append("\\u2029"); break;
                default: out.append(ch);
            }
        }
        return out.toString();
    }

    /**
     * Any path containing '/embed', such as '/tn/t1/u/x/app/a/formtype/f/embed', counts as a
     * script request.
     */
    private boolean isJSPathInfo(String pathInfo) {
        if (pathInfo != null && pathInfo.contains("/embed") )  {
            return true;
        }
        return false;
    }

    /**
     * Copies the cookies of the inbound request onto the current HTTP client holder
     * so that outbound requests carry them.
     */
    private void setHttpClientCookies(HttpServletRequest rq) {
        // A request without cookies leaves the holder's cookies untouched.
        if (rq.getCookies() != null) {
            if (LOGGER.isTraceEnabled()) {
                for (Cookie c : rq.getCookies()) {
                    LOGGER.trace("Found '" + c.getName() + "' cookie for path: " + rq.getPathInfo());
                }
            }
            List<org.apache.http.cookie.Cookie> cookies = new ArrayList<org.apache.http.cookie.Cookie>(1);
            for (Cookie c : rq.getCookies()) {
                BasicClientCookie cookie = new BasicClientCookie(c.getName(), c.getValue());
                cookie.setPath(c.getPath());
                cookie.setDomain(c.getDomain());
                // turn the relative max age into an absolute expiry time
                if (c.getMaxAge() >= 0) {
                    // For example, maxAge 60 gives an expiry 60000 ms from now; the 1000L keeps
                    // the multiplication in long arithmetic. A negative maxAge gets no expiry
                    // date.
                    cookie.setExpiryDate(new Date((c.getMaxAge() * 1000L) + System.currentTimeMillis()));
                }
                cookie.setSecure(c.getSecure());
                cookies.add(cookie);
            }
            // Only set cookies if we have any
            if (!cookies.isEmpty()) {
                HttpClientHolder.get().setCookies(cookies.toArray(new org.apache.http.cookie.Cookie[0]));
            }
        }
    }

    /**
     * Removes all applications of a transient user.
     */
    public static void doLogout(User u) {
        if (u != null && u.isTransient()) {
            for (int i = u.getApplications().size(); i > 0; i--){
                u.getApplications().remove(i - 1);
            }
        }
    }

    /**
     * Set by configure() from PARAMETER_TEMPLATES_USER in 'user@tenant' form, and resolved on
     * demand by getTemplatesUser.
     */
    public static String TEMPLATES_USER = null;
    public static String GOOGLE_MAPS_API_KEY = null;

    /**
     * startup configuration
     * 
     * @param context
     *            servlet context
     * @throws ServletException
     *             on any error
     */
    public static void configure(final ServletContext context) throws ServletException {
        // Written into a global constant only when present; otherwise that constant keeps whatever
        // value it had.
        String s = getContextParam(context, "obvefen.default.login.tenant.id");
        if (s != null) {
            com.galranex.util.Constants.DEFAULT_LOGIN_TENANT_ID = s;
        }

        s = getContextParam(context, "obvefen.login.show.tenant", "false");
        if ("true".equals(s)) {
            showLoginTenant = true;
        }

        s = getContextParam(context, "obvefen.login.forgot.password.enabled", "true");
        if ("false".equals(s)) {
            showLoginForgotPassword = false;
        }

        // The default for the video id is the literal 'true', so templatesVideoId is never null
        // after configure().
        s = getContextParam(context, "obvefen.templates.video.id", "true");
        if (s != null) {
            templatesVideoId = s;
        }

        // User ids are encoded only for the exact value 'true'.
        SubjectUtil.setEncodeUserId(getContextParam(context, "obvefen.encode.userid", "false").equals("true"));

        // The placeholder defaults to 'user@tenant'.
        loginUsernamePlaceholder = getContextParam(context, "obvefen.login.username.placeholder", "user@tenant");

        obvefenWhatsNewVersion = getContextParam(context, "obvefen.whatsnew.version");

        obvefenTestLocales = getContextParam(context, "obvefen.test.locales");
        ObvefenLocaleResolver.setTestLocales(obvefenTestLocales);

        // Parse failures here and below propagate out of configure() as NumberFormatException.
        dataSourceElementLabelMaxLength = Integer.parseInt(getContextParam(context, "obvefen.datasource.elementlabel.maxlength", "18"));

        if (null != getContextParam(context, "obvefen.recaptcha.sitekey")) {
            CaptchaResource.setRecaptchaSiteKey(getContextParam(context, "obvefen.recaptcha.sitekey"));
        }

        if (null != getContextParam(context, "obvefen.recaptcha.secretkey")) {
            CaptchaResource.setRecaptchaSecretKey(getContextParam(context, "obvefen.recaptcha.secretkey"));
        }
        // Parsed as a Boolean. The parameter is read twice: once to test for presence and once for
        // the value.
        if (null != getContextParam(context, "obvefen.recaptcha.hostcheck", Boolean.class, null)) {
            CaptchaResource.setVerifyHost(getContextParam(context, "obvefen.recaptcha.hostcheck", Boolean.class, null));
        }

        // Only the exact value 'true' turns this on; isForceHttps exposes the result.
        s = getContextParam(context, "obvefen.force.https", "false");
        if ("true".equals(s)) {
            forceHttps = true;
        }

        // pick up the forceReadOnly config parameter
        if (null != getContextParam(context, "obvefen.template.force-readonly")) {
            // Set only when the parameter exists, so an absent key keeps the current value rather
            // than forcing false.
            setForceReadOnly("true".equals(getContextParam(context, "obvefen.template.force-readonly")));
        }

        // pick up the generateTypeId config parameter
        if (null != getContextParam(context, "obvefen.document.generate.typeid")) {
            setGenerateTypeId("true".equals(getContextParam(context, "obvefen.document.generate.typeid")));
        }
        // pick up the generateTypeIdStrategy config parameter
        setGenerateTypeIdStrategy(getContextParam(context, "obvefen.document.generate.typeid.strat", null));

        // Both pools receive the same core size, and the next two blocks do the same for the
        // maximum size and keep-alive time.
        if (null != getContextParam(context, "obvefen.threadpool.coresize")) {
            FormThreadPool.setCorePoolSize(Integer.parseInt(getContextParam(context, "obvefen.threadpool.coresize")));
            RuleThreadPool.setCorePoolSize(Integer.parseInt(getContextParam(context, "obvefen.threadpool.coresize")));
        }

        if (null != getContextParam(context, "obvefen.threadpool.maxsize", null)) {
            FormThreadPool.setMaxPoolSize(Integer.parseInt(getContextParam(context, "obvefen.threadpool.maxsize")));
            RuleThreadPool.setMaxPoolSize(Integer.parseInt(getContextParam(context, "obvefen.threadpool.maxsize")));
        }

        if (null != getContextParam(context, "obvefen.threadpool.keepAliveTime")) {
            FormThreadPool.setKeepAliveTime(Long.parseLong(getContextParam(context, "obvefen.threadpool.keepAliveTime")));
            RuleThreadPool.setKeepAliveTime(Long.parseLong(getContextParam(context, "obvefen.threadpool.keepAliveTime")));
        }

        if (null != getContextParam(context, "obvefen.rule.validation.timeout")) {
            RuleValidator.setValidationTimeout(Long.parseLong(getContextParam(context, "obvefen.rule.validation.timeout")));
        }

        // Tenant list refresh period, parsed as a long.
        if(null != getContextParam(context, "obvefen.tenant.reload.time"))
        	UserUtil.setTenantRefreshPeriod(Long.parseLong(getContextParam(context, "obvefen.tenant.reload.time")));
        // Initialize the rule executor
        RuleExecutor.init("includes.js", context.getResourceAsStream("/WEB-INF/rules/includes.js"));

        // The rule executor is given includes.js from the web application before the validator is
        // set up from the same context.
        RuleValidator.initRuleValidator(context);

        // mobile debug
        s = getContextParam(context, "obvefen.mobile.debug", "false");
        if ("true".equals(s)) {
            FormsServiceUtil.setMobileDebug(true);
        }

        s = getContextParam(context, "obvefen.actions.debug", "false");
        if ("true".equals(s)) {
            Utilities.setActionDebug(true);
        }

        s = getContextParam(context, "obvefen.flows.docaction.on.save", "false");
        if ("true".equals(s)) {
            setPerformDocActionOnFlowSave(true);
        }

        s = getContextParam(context, "obvefen.flows.save.on.navigation", "false");
        // set the flow property for navigation event.
        if ("true".equals(s)) {
            setSaveOnNavigation(true);
        }

        s = getContextParam(context, "obvefen.flows.save.new.version", "true");
        // set the flow property for "new version" event.
        if ("true".equals(s)) {
            setSaveNewVersion(true);
        } 

        s = getContextParam(context, "obvefen.flows.enable.random", "false");
        // set the forms engine to allow clients to set a random flow.
        if ("true".equals(s)) {
            setEnableRandomFlows(true);
        } 
        // automatic saving of form before mapping PDF to it.
        s = getContextParam(context, "obvefen.form.save.on.mapping", "true");
        // The field is overwritten in both branches, so configure() always decides this setting.
        if ("true".equals(s)) {
            setSaveFormBeforePDFMapping(true);
        } else {
            setSaveFormBeforePDFMapping(false);
        }

        s = getContextParam(context, "obvefen.unsaved.warning", "false");
        if ("true".equals(s)) {
            setUnsavedChangesWarning(true);
        } else {
            setUnsavedChangesWarning(false);
        }

        // With the '10' default, s is never null here, so the limit is always set.
        s = getContextParam(context, "obvefen.pdf.mappping.maxoccurs.limit", "10");
        if (s != null) {
            FormGenerationAdapter.setMaxOccursLimit(Integer.parseInt(s));
        }

        // enable HTTP Wait/Notify features
        s = getContextParam(context, "obvefen.flows.enable.httpwaitnotify", "false");
        if ("true".equals(s)) {
            setEnableHttpWaitNotify(true);
        }
        
        // enable/disable the user id route
        s = getContextParam(context, "obvefen.enable.userid.route", "true");
        if ("false".equals(s)) {
            setEnableUserIdRoute(false);
        }

        // google map api key
        s = getContextParam(context, "obvefen.google.maps.apikey");
        if (s != null && s.length() != 0) {
            GOOGLE_MAPS_API_KEY = s;
        }

        // default print view preference
        s = getContextParam(context, "obvefen.print.view.preference", null);
        if (s != null) {
            FormsUtil.setPrintPreference(s); 		
        }

        s = getContextParam(context, "obvefen.attachment.maxsize");
        if (s != null) {
            Utilities.setDefaultMaxAttachmentSize(Integer.parseInt(s));
        }
        // Only scheme and authority are kept; a value with a path keeps just its scheme, host and
        // port. Values without a scheme or authority, or that do not parse, are logged and
        // ignored, leaving the external URL unset.
        s = getContextParam(context, "obvefen.forms.server.external.url");
        if (s != null && s.length() > 0) {
        	try {
        		URI obvefenFormsServerUri = new URI(s);
        		if ((obvefenFormsServerUri.getScheme() == null || obvefenFormsServerUri.getAuthority() == null)) {
        			LOGGER.warn("Ignoring invalid {} parameter: {}", "obvefen.forms.server.external.url", s);
        		} else {
        			setFormsServerExternalUrl(new URI(obvefenFormsServerUri.getScheme() + "://" + obvefenFormsServerUri.getAuthority()));
        		}
        	} catch (URISyntaxException e) {
    			LOGGER.warn("Ignoring invalid {} parameter: {}", "obvefen.forms.server.external.url", s);
        	}
        }
        // share options
        s = getContextParam(context, "obvefen.share.options");
        // The raw share options string is handed to ShareFormOrFlowResource.
        if (s != null) {
            ShareFormOrFlowResource.initialize(s);
        }

        /*
         * try to use as many of the defaults as possible! let timeouts be configurable for slower sites.
         */
        HttpClientHolder.initialize(getContextParam(context, "http.connection.timeout", Integer.class, new Integer(30000)).intValue(), // connectionTimeout
                getContextParam(context, "http.socket.timeout", Integer.class, new Integer(30000)).intValue(), // socketTimeout
                getContextParam(context, "http.connection-manager.max-total", Integer.class, new Integer(20)).intValue(), // maxTotalConnections
                getContextParam(context, "http.connection-manager.max-per-host", Integer.class, new Integer(2)).intValue(), // maxHostConnections,
                getContextParam(context, "obvefen.certificate.signature", Boolean.class, new Boolean(false)).booleanValue()// allowsCertificateSignatureAuthority
        );
        // The client settings are applied first: 30000 ms connection and socket timeouts, 20
        // pooled connections in total and 2 per host unless configured. Credentials are then
        // loaded from httpclient-auth.properties in WEB-INF.
        HttpClientHolder.setGlobalCredentials(context.getResourceAsStream("/WEB-INF/httpclient-auth.properties"));
        // Builds and caches the catalog resolver now, so a failure to load the catalog stops
        // startup rather than a later request.
        ConstantRules.setXmlCatalogResolver(getCatalogResolver()); 
        /*
         * July 1, 2007, 00:00:00
         */
        Constants.JUL_1_2007.set(2007, Calendar.JULY, 1, 0, 0, 0);
        // Download URLs and WEB_INF_PATH are set here only for non-standalone systems;
        // initDocsUrls sets WEB_INF_PATH independently.
        if(!isStandalone()) initDownloadUrlsAndDb(context);
        initConnectors(context);
        s = getContextParam(context, "obvefen.embed");
        if ("true".equals(s)) {
            Utilities.setEmbed(true);
        }
        // set template user
        s = getContextParam(context, "obvefen.templates.user");
        if (s != null && s.length() > 0) {
            TEMPLATES_USER = s;
        }
        // The API key secret is passed to ResourceKey as the base64 string read from the
        // parameter.
        String secretKeyBase64 = getContextParam(context, "obvefen.apikey.secretkey", null);
        if (secretKeyBase64 != null) {
            ResourceKey.setSecretKey(secretKeyBase64);
        }
        s = getContextParam(context, "obvefen.signature.class");
        if (s != null) {
            SignatureFactory.setSignatureClassName(s);
        }
        // Obtained after the class name is set, so the configured signature class receives the
        // datasource and key location below.
        Signature sig = SignatureFactory.getSignature();
        s = getContextParam(context, "obvefen.signature.key.datasource");
        if (s != null) {
            sig.setDataSourceName(s);
        }
        
        s = getContextParam(context, "obvefen.signature.key.location");
        if (s != null) {
            sig.setKeyLocation(s);
        }

        s = getContextParam(context, "obvefen.signature.date.format");
        if (s != null) {
            ControlSignResource.setDateFormat(s);
        } else {
        	// Used when obvefen.signature.date.format is unset.
        	ControlSignResource.setDateFormat("d MMM yyyy, z");
        }
        s = getContextParam(context, "obvefen.login.userid.case");
        if (s != null)LoginResource.setUserIdCase(s);

        s = getContextParam(context, "obvefen.login.redirect.url");
        if (s != null) loginRedirectUrl = s;

        s = getContextParam(context, "obvefen.login.advertisement.url");
        if (s != null) loginAdvertismentUrl = s;

        s = getContextParam(context, "obvefen.user-expired.redirect.url");
        if (s != null) userExpiredRedirectUrl = s;
        
        s = getContextParam(context, "obvefen.enable.google.gadget");
        if ("true".equals(s)) {
            enableGoogleGadget = true;
        }

        s = getContextParam(context, "obvefen.enable.user.reports.to");
        if ("true".equals(s)) {
            enableUserReportsTo = true;
        }

        s = getContextParam(context, "obvefen.link.default.url");
        if (s != null) {
            com.galranex.util.Constants.LINK_DEFAULT_VALUE = s;
        }

        s = getContextParam(context, "obvefen.xss.clean");
        if ("false".equals(s)) {
            setCleanXss(false);
            FormsUtil.setCleanXss(false);
        }
        s = getContextParam(context, "obvefen.xss.clean.labels");
        if ("false".equals(s)) {
            setCleanXssFromLabels(false);
            FormsUtil.setCleanXssInLabels(false);
        }

        // Extra parameter names exempt from sanitizing, separated by commas, so 'notes,html' adds
        // both. Entries are not trimmed, so 'a, b' adds ' b' with its leading space.
        s = getContextParam(context, "obvefen.xss.exempt.params",
            "");
        if (s.length() > 0) {
            String[] additionalExemptParameters = s.split(",");
            if (additionalExemptParameters.length > 0) {
                RequestSanitizingFilter.addExemptParameters(additionalExemptParameters);
            }
        }

        s = getContextParam(context, "obvefen.http.compression");
        if (s != null) {
            httpCompressionEnabled = "true".equalsIgnoreCase(s);
        }

        // Any present value other than 'true', in any letter case, turns the context headers flag
        // off.
        s = getContextParam(context, "http.includecontextheaders");
        if (null != s) {
            FormsUtil.httpIncludeContextHeaders = "true".equalsIgnoreCase(s);
        }
        // extra fonts for the rich text editor, e.g. ['Abel-Regular','Museo-300','Museo-500']
        String _extraFonts = getContextParam(context, "obvefen.message.rte.extra.fonts");
        if (null != _extraFonts && _extraFonts.trim().length()> 0) {
            extraFonts = _extraFonts;
        }
        UserUtil.setStandalone(isStandalone());
        s = getContextParam(context, "obvefen.security.manager.class");
        if(s!=null && s.length()>0) {
            SecurityManagerFactory.setDEFAULT_SECURITY_MANAGER_CLASS_NAME(s);
        }
 
        // Default maximum results for submission queries; service() later exposes the resulting
        // value to the stylesheets.
        String maxResults = getContextParam(context, "obvefen.submission.maxresults", null);
        if(maxResults!=null) QueryParameters.setDefaultMaxResults(Integer.parseInt(maxResults));

        // Submission verification stays on only for the exact value 'true'; anything else turns it
        // off.
        if(!"true".equals(getContextParam(context, "obvefen.submission.verification", "false"))) {
            SubmissionsUtil.setVerify(false);
        }

        // The submission service is obtained only when submissions are not disabled, while the
        // templates service is always obtained.
        if(!"true".equals(getContextParam(context, "obvefen.submission.disabled", "false"))) {
            getFormSubmissionService();
        }
 
        getTemplatesService();

        if(!"true".equals(getContextParam(context, "obvefen.submission.edit.link", "false"))) {
            SubmissionsResource.setShowEditLink(true);
            SubmissionsResource2.setShowEditLink(true);
        }
        
        // Comma-separated list of upload file type names. Each name is trimmed and registered with
        // the MIME types from its own parameter.
        String fileTypes = getContextParam(context, "obvefen.upload.file.types");
        if(fileTypes != null && fileTypes.trim().length()>0) {
        	for(String fileType: fileTypes.trim().split(",")) {
        		fileType = fileType.trim();
        		// The property key is the lower-cased type with each space turned into an
        		// underscore, so "Word Doc" looks up obvefen.upload.file.type.word_doc.mimes. The
        		// name passed to MimeUtil keeps its original case.
        		String fileTypePropName = fileType.toLowerCase().replace(" ", "_");
        		MimeUtil.addFileTypeMimes(fileType, getContextParam(context, 
        			 "obvefen.upload.file.type."+fileTypePropName+".mimes"));
            }
        }
        
        // The first tour file is fetched only when its feature is on. A failed fetch is logged and
        // leaves that map without new entries.
        if("true".equals(getContextParam(context, "appcues.enabled", "false"))) {
            setAppCuesEnabled(true);
            String appCuesFileName = getContextParam(context, "appcues.tours.file");
            if(appCuesFileName != null && appCuesFileName.trim().length() > 0) {
                setAppCuesFileName(appCuesFileName);
            }
            initializeToursMap();
        }

        String whatsNewTourKey = getContextParam(context, "obvefen.whatsnew.tourkey");
        if(whatsNewTourKey != null && whatsNewTourKey.trim().length() > 0) {
            setWhatsNewTourKey(whatsNewTourKey);
        }


        // Feature tours load only for the exact value 'true'. initializeObvefenToursMap then
        // fetches the descriptors and any overridden tour scripts.
        if("true".equals(getContextParam(context, "obvefen.tours.enabled", "false"))) {
            setObvefenToursEnabled(true);
            // This local hides the static field of the same name, so the value is stored only
            // through setObvefenToursFileName.
            String obvefenToursFileName = getContextParam(context, "obvefen.tours.file");
            if(obvefenToursFileName != null && obvefenToursFileName.trim().length() > 0) {
                setObvefenToursFileName(obvefenToursFileName);
            }
            initializeObvefenToursMap();
        }
    }

    /**
     * Written only through setAppCuesEnabled from configure(); service() copies it into a request
     * attribute.
     */
    private static boolean appCuesEnabled = false;

    /**
     * Default key for the what's-new tour, replaced by a non-blank parameter.
     */
    private static String whatsNewTourKey = "whats-new";
    /**
     * Maps tour key to tour id. It is rebuilt by initializeToursMap and read by requests without
     * locking.
     */
    private static Map<String, String> toursMap = new HashMap<String, String>();

    /**
     * Fetches the tour file over HTTP and rebuilds the map from its JSON object, keeping only the
     * text before the first comma of each value; 'abc,def' becomes 'abc', and a leading comma at
     * index 0 leaves the value unchanged. An exception clears the map and returns false. A non-200
     * status or a null body returns false and leaves the old map.
     */
    private static boolean initializeToursMap() {
        HttpGet get = new HttpGet("http://static.vendor.example/templates/"+getAppCuesFileName());
        try(CloseableHttpResponse response = HttpClientHolder.getHttpClient().execute(get) ) {
            int status = response.getStatusLine().getStatusCode();
            if(status == HttpStatus.SC_OK) {

                try(InputStream is = response.getEntity().getContent()) {
                    String s = FileUtil.readStream(is);
                    if(s != null) {
                        JSONObject obj = Utilities.toJSONObject(s);
                        toursMap.clear();
                        Iterator<String> i = obj.keys();
                        while (i.hasNext()) {
                            String key = i.next();
                            String value = obj.getString(key);
                            // keep only the part before the first comma
                            int cindex = value.indexOf(',');
                            if(cindex > 0) {
                                value = value.substring(0, cindex);
                            }
                            toursMap.put(key, value);
                        }
                        LOGGER.debug("Succesfully initialized tours map. # of tours: " + toursMap.size());
                        return true;
                    } else {
                        LOGGER.warn("Could not initialize tours map. Read Stream returned a null string");
                    }
                }
            } else {
                LOGGER.warn("Could not initialize tours map. Got Http Status: " + status);
            }
        } catch (Exception e) {
                LOGGER.warn("Could not initialize tours map: ignoring.");
                toursMap.clear();
        }
        return false;
    }

    private static Map<String, String> getToursMap() {
        return toursMap;
    }

    /**
     * Returns null for unknown keys, which means every key while the map is empty.
     */
    public static String getTourId(String tourKey) {
        String tourId = getToursMap().get(tourKey);
        LOGGER.debug("Tour Key: " + tourKey + " Tour Id: " + tourId);
        return tourId;
    }

    /**
     * Enabled only by configure(); service() copies it into a request attribute.
     */
    private static boolean obvefenToursEnabled = false;
	
	// map that holds feature tours
	private static Map<String, JSONObject> obvefenToursMap = new HashMap<String, JSONObject>();
	
	// map that holds the contents of feature tour files that are overridden. The contents of the file themselves
	// are stored in the map, keyed by their identifier in the obvefenToursMap. So if a tour called "getting-started"
	// in the map has override: true and a file of "my-great-tour.js" the getting-started module references the contents
	// of the file "my-great-tour.js". 
	private static Map<String, String> obvefenOverrideTours = new HashMap<String, String>();

    /**
     * Request attribute names. The route definitions in the constructor use the same strings as
     * literals, so renaming a constant here does not rename the attribute there.
     */
    public static final String USER_ATTRIBUTE = "com.galranex.forms.user.User";

    public static final String GLOBAL_USER_ATTRIBUTE = "com.galranex.forms.global.user.User";

    public static final String USERS_ATTRIBUTE = "com.galranex.forms.user.Users";

    public static final String ROLE_ATTRIBUTE = "com.galranex.forms.user.Role";

    public static final String ROLES_ATTRIBUTE = "com.galranex.forms.user.Roles";

    public static final String TENANT_ATTRIBUTE = "com.galranex.forms.user.Tenant";

    public static final String TENANTS_ATTRIBUTE = "com.galranex.forms.user.Tenants";

    public static final String TENANT_ADMIN_USER_ATTRIBUTE = "tenantAdminUser";

    public static final String TENANT_ADMIN_FOUND_ATTRIBUTE = "tenantAdminFound";

    public static final String FREVVOUSER_ATTRIBUTE = "obvefenUser";
    public static final String CURRENTUSER_ATTRIBUTE = "currentUser";
    public static final String CURRENTTENANT_ATTRIBUTE = "currentTenant";

    public static final String OBVEFEN_ADMIN_ATTRIBUTE = "obvefenAdmin";
    public static final String TENANT_ADMIN_ATTRIBUTE = "tenantAdmin";
    public static final String OBVEFEN_DESIGNER_ATTRIBUTE = "obvefenDesigner";
    public static final String OBVEFEN_PUBLISHER_ATTRIBUTE = "obvefenPublisher";
    public static final String OBVEFEN_REPORTS_ATTRIBUTE = "obvefenReports";
    public static final String APP_USER_ATTRIBUTE = "appUser";

    public static final String SUBJECT_ATTRIBUTE = "com.obvefen.security.Subject";

    public static final String TEMPLATE_ID = "templateId";
    public static final String CURRENT_SUBJECT_ATTRIBUTE = "currentSubject";
    public static final String CURRENT_SUBJECT_OBJECT_ATTRIBUTE = "currentSubjectObject";
    public static final String CURRENT_SUBJECT_TENANT_ATTRIBUTE = "currentSubjectTenant";
    public static final String CURRENT_SUBJECT_ROLES_ATTRIBUTE = "currentSubjectRoles";
    public static final String CURRENT_SUBJECT_FIRST_NAME = "currentSubjectFirstName";
    public static final String CURRENT_SUBJECT_LAST_NAME = "currentSubjectLastName";
    public static final String CURRENT_SUBJECT_EMAIL = "currentSubjectEmail";
    public static final String CURRENT_TENANT_FLOWS_DISABLED_ATTRIBUTE = "currentTenantFlowsDisabled";
    public static final String USER_SUBJECT_ATTRIBUTE = "userSubject";
    public static final String USER_SUBJECT_UUID_ATTRIBUTE = "userSubjectUuid";
    public static final String USER_SUBJECT_DESIGNER_ATTRIBUTE = "userSubjectDesigner";
	
	/**
	 * Filled by initDownloadUrlsAndDb, and null until it runs; configure() does not call it on
	 * standalone systems.
	 */
	public static String    DOWNLOAD_URL = null;
	public static String    TOMCAT_DOWNLOAD_URL = null;
	public static String    DOWNLOAD_CF_URL = null;
	public static String    TOMCAT_DOWNLOAD_CF_URL = null;
	public static String   GOOGLE_CONNECTOR_DOWNLOAD_URL= null;
    public static String   DB_CONNECTOR_DOWNLOAD_URL = null;
    public static String   CONFLUENCE_PLUGIN_DOWNLOAD_URL = null;
	public static String   CLIENT_API_DOWNLOAD_URL = null;
	public static String   DOCS_URL = null;

    /**
     * Set from the servlet context's /WEB-INF resource URL by both initDownloadUrlsAndDb and
     * initDocsUrls.
     */
    public static String   WEB_INF_PATH;

	//name-space info.
    public static final String USER_SUBJECT_PUBLISHER_ATTRIBUTE  = "userSubjectPublisher";

    public static final String USER_SUBJECT_TENANT_ATTRIBUTE  = "userSubjectTenant";
	
	public static final String ANONYMOUS_SUBJECT_ATTRIBUTE = "anonymousSubject";
	
	public static final String OBVEFEN_SUBJECT_ATTRIBUTE = "obvefenSubject";
	
	public static final String SHOW_LOGOUT_ATTRIBUTE      = "showLogout";
	
    // the current template version used by this publisher.
    public static final String LAST_USED_VERSION_ATTRIBUTE  = "lastUsedVersion";

    // grouped form
	public static final String VIRTUAL_APP_ATTRIBUTE = "virtual";
	
	// redirects to this url after saving the grouped form.
	public static final String BACK_URL_ATTRIBUTE = "obvefen.back.url";	
	
	// if grouped form is changed to a regular form, the cloned grouped form
	// is attached to the regular form so that we can remember the original attributes
	public static final String ORIGINAL_APPLICATION_ATTRIBUTE = "com.galranex.forms.user.Application.original";
	
     // the currently selected application.
    public static final String APPLICATION_ATTRIBUTE = "com.galranex.forms.user.Application";
	
    // the currently selected space
    public static final String SPACE_ATTRIBUTE     = "com.galranex.forms.space.Space";
    
   // the currently selected submission.
    public static final String SUBMISSION_ATTRIBUTE  = "FormSubmission";
    
    // the currently selected theme
    public static final String THEME_ATTRIBUTE  = "com.galranex.forms.user.Theme";

    // the currently selected color scheme
    public static final String COLOR_SCHEME_ATTRIBUTE  = "com.galranex.forms.user.ColorScheme";

    // the currently selected document type
    public static final String DOCTYPE_ATTRIBUTE	= "com.galranex.forms.document.type.DocumentType";

	// the currently selected form type
    public static final String FORMTYPE_ATTRIBUTE 	= "com.galranex.forms.form.type.FormType";

	// the currently selected flow type
    public static final String FLOWTYPE_ATTRIBUTE 	= "com.galranex.forms.flow.type.FlowType";

    // used when navigated to flow summary page using a form OR flow type
    public static final String FORM_OR_FLOWTYPE_ATTRIBUTE = "com.galranex.forms.form.or.flow.type";
    
    // the currently selected action type
	public static final String ACTIONTYPE_ATTRIBUTE = "com.galranex.forms.action.type.ActionType";

    // the currently selected activity type
    public static final String ACTIVITYTYPE_ATTRIBUTE = "com.galranex.forms.flow.type.ActivityType";

    // KeyedType either a DocumentType or a DefaultType. Used when this ambiguity is not easily resolved
    public static final String KEYEDTYPE_ATTRIBUTE 	= "com.galranex.forms.core.KeyedType";

    // the currently selected template type
    public static final String NODETYPE_ATTRIBUTE 	= "com.galranex.forms.document.type";

    // the currently selected control (a definition).
    public static final String CONTROL_ATTRIBUTE = "control";

    // the currently selected instance document.
    public static final String DOCUMENT_ATTRIBUTE  	= "com.galranex.forms.document.instance.Document";

    // used to store output type for controls when widgets can represent multiple output types
    public static final String  OUTPUT_ATTRIBUTE       = "output.type";

    // the previously edited form definition.  Used to run generator dialog
    // between editors.
    public static final String ORIGINAL_FORM_ATTRIBUTE = "original.form";
    
    // the currently selected form type/form. Set after editing a form or flow
    public static final String FORM_ATTRIBUTE        = "form";
    
    public static final String FLOW_ATTRIBUTE        = "flow";
    
    // new activity element that can be added to flow.
    public static final String ACTIVITY_ATTRIBUTE = "activity";
    
    // temporary storage location for a gen form.
    public static final String GEN_FORM_ATTRIBUTE   = "generated_form";    

    /**
     * Same name as the context parameter; initialize stores the enableGoogleGadget flag under it
     * on each request.
     */
    public static final String ENABLE_GOOGLE_GADGET_ATTRIBUTE   = "obvefen.enable.google.gadget";

    public static final String CONFLUENCE_CLIENT_ATTRIBUTE   = "obvefen.confluence.client";

    // If set to true, submission disabled page is returned when you try to launch app
    public static final String SUBMISSION_DISABLED_ATTRIBUTE   = "obvefen.submission.disabled";

    /**
     * service() fills css-url, js-url, obvefen-ui-url and images-url on every request.
     */
    public static final String CSS_URL_ATTRIBUTE   = "css-url";

    public static final String JS_URL_ATTRIBUTE   = "js-url";

    public static final String OBVEFEN_UI_URL_ATTRIBUTE   = "obvefen-ui-url";

    public static final String IMAGES_URL_ATTRIBUTE   = "images-url";
    
    // the currently selected schema.
    public static final String SCHEMA_ATTRIBUTE  	= "com.galranex.forms.document.type.xsdtype.XSDSchemaType";

    // the currently selected element.
    public static final String ELEMENT_ATTRIBUTE  	= "com.galranex.forms.document.instance.Element";    
    
    // the services defined to deal with forms
    public static final String  FORMS_SERVICE_ATTRIBUTE     = "formsDao";

    // the services defined to deal with templates
    public static final String  TEMPLATES_SERVICE_ATTRIBUTE = "templatesDao";
    
    // the schema wrapper
    public static final String  SCHEMA_WRAPPER_ATTRIBUTE = "com.galranex.forms.storage.SchemaWrapper";
    
    // the set of documents defined for these forms
    public static final String  DOCUMENTSET_ATTRIBUTE = "com.galranex.forms.form.instance.DocumentSet";    
    
    public static final String PRINT_FONTS_ATTRIBUTE = "printFonts";
    
    /**
     * Stylesheet paths; the routes in the constructor use the same paths as literals.
     */
    public static final String NEW_FORM_RESOURCE_URL = "/WEB-INF/xsl/app/newform.xsl";
    
    public static final String AJAX_APP_ERROR_URL = "/WEB-INF/xsl/app/ajaxAppError.xsl";
    public static final String APP_ERROR_URL = "/WEB-INF/xsl/app/appError.xsl";
    
    public static final String MOBILE_MESSAGE_URL = "/WEB-INF/xsl/mobile/message.xsl";

	public static final String MESSAGE_ERROR_URL = "/WEB-INF/xsl/core/messageerror.xsl";    
	
	public static final String INFO_URL = "/WEB-INF/xsl/webapp/info.xsl";
	public static final String DOWNLOAD_PAGE = "/WEB-INF/xsl/webapp/downloadPage.xsl";
	public static final String PREDOWNLOAD_PAGE = "/WEB-INF/xsl/webapp/preDownload.xsl";	
	public static final String UPGRADE_USERS_PAGE = "/WEB-INF/xsl/webapp/upgradeUsers.xsl";
	public static final String CONFIG_ERROR_PAGE = "/WEB-INF/xsl/webapp/configError.xsl";
	public static final String UPGRADE_COMPLETE_PAGE = "/WEB-INF/xsl/webapp/upgradeComplete.xsl";
	public static final String UPGRADE_INPROGRESS_PAGE = "/WEB-INF/xsl/webapp/upgradeInProgress.xsl";

	public static final String FLOW_SUMMARY_PAGE = "/WEB-INF/xsl/app/flows/flow-summary.xsl";   
	public static final String M_FLOW_SUMMARY_PAGE = "/WEB-INF/xsl/mobile/flow-summary.xsl";    
	
	
	/**
	 * Load the tour descriptors and the contents of overridden tour files from the tours server.
	 */
	private static boolean initializeObvefenToursMap() {
		
		// Fetches the tour descriptor JSON named by getObvefenToursFileName. Null means the
		// download or the parse failed.
		JSONObject obj = httpGetJson("https://static.formsvendor.example/tours/" + getObvefenToursFileName());
				
		if (obj != null) {
			
			// The descriptor map is cleared before it is refilled, so requests arriving during a
			// reload can see it empty or partly filled.
			obvefenToursMap.clear();
			
			try {
			
				Iterator<String> i = obj.keys();
				while (i.hasNext()) {
					String key = i.next();
					JSONObject tourDescriptor = obj.getJSONObject(key);
					obvefenToursMap.put(key, tourDescriptor);
				}
			
				LOGGER.debug("Succesfully initialized OBVEFEN tours map. # of tours: " + obvefenToursMap.size());
				
				// parse down all the overridden tours
				obvefenOverrideTours.clear();
				Iterator<String> ti = obvefenToursMap.keySet().iterator();
				while (ti.hasNext()) {
					
					String key = ti.next();
					JSONObject tourDescriptor = obvefenToursMap.get(key);
					
					// For each descriptor with override true, the script named in 'file' is
					// downloaded and stored by tour key. A failed download is logged and the tour
					// is left out, so /tour answers 404 for it.
					boolean override = tourDescriptor.optBoolean("override");
					if (override) {
						
						String fileName = tourDescriptor.optString("file");
						if (fileName != null) {
						
							String tourJs = httpGetFile("https://static.formsvendor.example/tours/" + fileName);
							if (tourJs != null) {
								obvefenOverrideTours.put(key, tourJs);
							} else {
								LOGGER.warn("Could not get overridden tour file for key: " + key + " File: " + fileName);
							}
						
						} else {
							LOGGER.warn("No overridden tour file for specified for key: " + key + " Skipping.");
						}
					} 
				}
				
				return true;
			} catch (JSONException je) {
				LOGGER.warn("Could not initialize OBVEFEN tours map. JSONException. Ignoring.", je);
			}
		
		} else {
			LOGGER.warn("Could not initialize OBVEFEN tours map"); 			
		}
		
		// Every failure path ends here with the descriptor map emptied. This happens whether the
		// download failed or the JSON could not be walked. obvefenOverrideTours is only touched on
		// the success path above.
		obvefenToursMap.clear();
		return false;
    }

	private static Map<String, JSONObject> getObvefenToursMap() {
		return obvefenToursMap;
	}

	/*
	 * Returns the tours map as a JSON string.
	 */
	public static String getObvefenToursMapAsJsonString() throws JSONException {
		
		// Copies the current descriptors into a new JSON object keyed by tour key; an empty map
		// gives '{}'.
		JSONObject toursJson = new JSONObject();
		Iterator<String> ti = obvefenToursMap.keySet().iterator();
		while (ti.hasNext()) {			
			String key = ti.next();
			JSONObject tourDescriptor = obvefenToursMap.get(key);
			toursJson.put(key, tourDescriptor);
		}
		
		return toursJson.toString();
		
	}
	
	
	/*
	 * Get all the obvefen overriding tours. The format of the map is:
	 * Key: name of the feature
	 * Value: contents of obvefen tour, ready to be inserted as an inline javascript.
	 */
	public static Map<String, String> getObvefenOverrideTours() {
		// Returns the live map, not a copy, so callers see reloads as they happen.
		return obvefenOverrideTours;
	}
	
	/**
	 * Null for unknown keys; the getters below turn that into null or false.
	 */
	public static JSONObject getObvefenTourDescriptor(String tourKey) {
		
		JSONObject tourDescriptor =  getObvefenToursMap().get(tourKey);
		if (tourDescriptor != null) {
			LOGGER.debug("Tour Key: " + tourKey + " tourName: " + tourDescriptor.optString("tourName") + " file: " + tourDescriptor.optString("file") + 
					" version: " + tourDescriptor.optString("version") + " override: " + tourDescriptor.optString("override"));
		}

		return tourDescriptor;
	}
	
	
	public static String getObvefenTourName(String tourKey) {
		
		JSONObject tourDescriptor = getObvefenTourDescriptor(tourKey);		
		return tourDescriptor != null ? tourDescriptor.optString("tourName") : null;
	}
	
	public static String getObvefenTourFile(String tourKey) {
		
		JSONObject tourDescriptor = getObvefenTourDescriptor(tourKey);
		return tourDescriptor != null ? tourDescriptor.optString("file") : null;
	}

	public static boolean getObvefenTourOverride(String tourKey) {
		
		JSONObject tourDescriptor = getObvefenTourDescriptor(tourKey);
		return tourDescriptor != null ? tourDescriptor.optBoolean("override") : false;
	}
	
	public static String getObvefenTourVersion(String tourKey) {
		
		JSONObject tourDescriptor = getObvefenTourDescriptor(tourKey);
		return tourDescriptor != null ? tourDescriptor.optString("version") : null;
	}
	
	
	/**
	 * Builds the script URL for a tour. Overridden tours point at the override base plus the key
	 * and, when set, the version, such as base/whats-new/3. Other tours point at the JS base plus
	 * the descriptor's file, such as jsbase/tour-a.js. Unknown keys return null.
	 */
	public static String getObvefenTourUrl(String tourKey, String obvefenTourJsBase, String obvefenTourOverrideBase) {
		
		JSONObject tourDescriptor = getObvefenTourDescriptor(tourKey);
		if (tourDescriptor == null) {
			return null;
		}
		
		String tourFile = tourDescriptor.optString("file"); 
		StringBuilder sb = new StringBuilder();
		if (tourDescriptor.optBoolean("override")) {
			sb.append(obvefenTourOverrideBase);
			sb.append("/" + tourKey);
			String version = tourDescriptor.optString("version");
			if (! StringUtils.isEmpty(version)) {
				sb.append("/" + version);
			}

		} else {
			sb.append(obvefenTourJsBase);
			sb.append("/" + tourFile);
		}
		
		return sb.toString();
	}

	
	/**
	 * GETs a URL and parses the body as JSON. Any non-200 status, null read or exception is
	 * logged, and null is returned.
	 */
	private static JSONObject httpGetJson(String url) {
		
		HttpGet get = new HttpGet(url);
		try (CloseableHttpResponse response = HttpClientHolder.getHttpClient().execute(get)) {
			
			int status = response.getStatusLine().getStatusCode();
			if (status == HttpStatus.SC_OK) {
				try (InputStream is = response.getEntity().getContent()) {
					final String s = FileUtil.readStream(is);
					if (s != null) {
						return Utilities.toJSONObject(s);		
					} else {
						LOGGER.warn("httpGetJson could not get JSON. Read Stream returned a null string");
					}
				}
			} else {
				LOGGER.warn("httpGetJson could not get JSON. Got Http Status: " + status);
			}
		} catch (Exception e) {
			LOGGER.warn("httpGetJson could not get JSON. Exception. Ignoring.", e);
		}
		
		return null;
	}
	
	/**
	 * GETs a URL and returns the body as text, or null on a non-200 status or an exception.
	 */
	private static String httpGetFile(String url) {
		
		HttpGet get = new HttpGet(url);
		try (CloseableHttpResponse response = HttpClientHolder.getHttpClient().execute(get)) {
			
			int status = response.getStatusLine().getStatusCode();
			if (status == HttpStatus.SC_OK) {
				try (InputStream is = response.getEntity().getContent()) {
					return FileUtil.readStream(is);
				}
			} else {
				LOGGER.warn("httpGetFile could not get file. Got Http Status: " + status);
			}
		} catch (Exception e) {
			LOGGER.warn("httpGetFile could not get JSON. Exception. Ignoring.", e);
		}

		return null;
	}
	
	/**
	 * A missing or empty obvefen.home.path parameter falls back to defPath.
	 */
	public String getHomePath(String defPath)
	{
		String initialPath = getContextParam("obvefen.home.path");
		if(initialPath == null || initialPath.length() == 0)
		{
		    initialPath = defPath;
		}
		return initialPath;
	}
		
	/**
	 * Delegates to the context listener; initialize publishes the result under formsDao on each
	 * request.
	 */
	@Deprecated
	public FormsService getFormsService()
	{
	    return ObvefenContextListener.getFormsService();
	}
	
	@Deprecated
	public static FormServicesFactory getServicesFactory()
	{
	    return ObvefenContextListener.getServicesFactory();
	}
	

	/**
	 * Copies connector endpoints into ConnectorsUtil, skipping empty values. URL setters that
	 * throw become a ServletException naming the key, which aborts configure(); the remaining
	 * setters are called without that wrapping.
	 */
	private static void initConnectors(ServletContext ctx) throws ServletException {
		String p = getContextParam(ctx, "obvefen.google.connector.url");
		try {
			if (p != null && p.length() > 0)
				ConnectorsUtil.setGOOGLE_CONNECTOR_URL(p);
		} catch (Exception e) {
			throw new ServletException("Invalid context parameter obvefen.google.connector.url: " + p, e);
		}
		p = getContextParam(ctx, "obvefen.pve.connector.url");
		try {
			if (p != null && p.length() > 0)
				ConnectorsUtil.setPVE_URL(p);
		} catch (Exception e) {
			throw new ServletException("Invalid context parameter obvefen.pve.connector.url: " + p, e);
		}		
		p = getContextParam(ctx, "obvefen.pve.snapshot.default.format");
		if (p != null && p.length() > 0)
			ConnectorsUtil.setDefaultSnapshotFormat(p);
		p = getContextParam(ctx, "obvefen.box.connector.url");
		try {
			if (p != null && p.length() > 0)
				ConnectorsUtil.setBOX_CONNECTOR_URL(p);
		} catch (Exception e) {
			throw new ServletException("Invalid context parameter obvefen.box.connector.url: " + p, e);
		}
		p = getContextParam(ctx, "obvefen.confluence.server.url");
		if (p != null && p.length() > 0)
			ConnectorsUtil.setConfluenceServerUrl(p);

		p = getContextParam(ctx, "obvefen.filesystem.connector.url");
		try {
			if (p != null && p.length() > 0)
				ConnectorsUtil.setFileSystemConnectorUrl(p);
		} catch (Exception e) {
			throw new ServletException("Invalid context parameter: obvefen.filesystem.connector.url: " + p, e);
		}
		
		p = getContextParam(ctx, "obvefen.filesystem.connector.metadata.prefix");
		if (p != null && p.length() > 0)
			ConnectorsUtil.setFileSystemConnectorMetadataPrefix(p);
		
		p = getContextParam(ctx, "obvefen.sharepoint.connector.url");
		if (p != null && p.length() > 0)
			ConnectorsUtil.setSharePointConnectorUri(p);
		
		p = getContextParam(ctx, "obvefen.freshbooks.service.url");
        if (p != null && p.length() > 0)
            ConnectorsUtil.setFreshbooksServiceUri(p);		
	}
	

	/**
	 * Sets WEB_INF_PATH, then each download URL, falling back to WEB_INF_PATH plus the login
	 * stylesheet path, then DOCS_URL, falling back to a fixed help URL.
	 */
	private static void initDownloadUrlsAndDb(ServletContext ctx) throws ServletException {

		String p;

		try
		{
		    // An unresolvable /WEB-INF aborts with a ServletException.
		    WEB_INF_PATH = ctx.getResource("/WEB-INF").toString();
		}
		catch (MalformedURLException e1)
		{
		    throw new ServletException("Could not find where /WEB-INF is located", e1);
		}

		// Download
		p = getContextParam(ctx, "obvefen.download.url");
		if (p != null &&  p.length() != 0)
		    DOWNLOAD_URL = p;
		else
		    DOWNLOAD_URL = WEB_INF_PATH + "/xsl/webapp/login.xsl";

		// Tomcat Download
		p = getContextParam(ctx, "obvefen.tomcat.download.url");
		if (p != null &&  p.length() != 0)
		    TOMCAT_DOWNLOAD_URL = p;
		else
		    TOMCAT_DOWNLOAD_URL = WEB_INF_PATH + "/xsl/webapp/login.xsl";

		// CF Download
		p = getContextParam(ctx, "obvefen.download.cf.url");
		if (p != null &&  p.length() != 0)
		    DOWNLOAD_CF_URL = p;
		else
		    DOWNLOAD_CF_URL = WEB_INF_PATH + "/xsl/webapp/login.xsl";

		// Tomcat CF Download
		p = getContextParam(ctx, "obvefen.tomcat.download.cf.url");
		if (p != null &&  p.length() != 0)
		    TOMCAT_DOWNLOAD_CF_URL = p;
		else
		    TOMCAT_DOWNLOAD_CF_URL = WEB_INF_PATH + "/xsl/webapp/login.xsl";

		// Google Connector Download
		p = getContextParam(ctx, "obvefen.google.connector.download.url");
		if (p != null &&  p.length() != 0)
	        GOOGLE_CONNECTOR_DOWNLOAD_URL = p;
		else
		    GOOGLE_CONNECTOR_DOWNLOAD_URL = WEB_INF_PATH + "/xsl/webapp/login.xsl";

		// Confluence plugin Download
		p = getContextParam(ctx, "obvefen.confluence.plugin.download.url");
		if (p != null &&  p.length() != 0)
		    CONFLUENCE_PLUGIN_DOWNLOAD_URL = p;
		else
		    CONFLUENCE_PLUGIN_DOWNLOAD_URL = WEB_INF_PATH + "/xsl/webapp/login.xsl";

		// Database Connector Download
		p = getContextParam(ctx, "obvefen.db.connector.download.url");
		if (p != null &&  p.length() != 0)
		    DB_CONNECTOR_DOWNLOAD_URL = p;
		else
		    DB_CONNECTOR_DOWNLOAD_URL = WEB_INF_PATH + "/xsl/webapp/login.xsl";

		// Client API Download
		p = getContextParam(ctx, "obvefen.client.api.download.url");
		if (p != null &&  p.length() != 0)
		    CLIENT_API_DOWNLOAD_URL = p;
		else
		    CLIENT_API_DOWNLOAD_URL = WEB_INF_PATH + "/xsl/webapp/login.xsl";

		p = getContextParam(ctx, "obvefen.docs.url");
		if (p != null &&  p.length() != 0)
		    DOCS_URL = p;
		else
		    DOCS_URL = "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";

	}
	
	/**
	 * Sorted alphabetically so the font list comes out in a stable order. A fresh list is built on
	 * each call, so callers may modify it without touching printFonts.
	 */
	public static List<String> getPrintFonts() {
		List<String> fontsList = new ArrayList<String>(printFonts.size());
		fontsList.addAll(printFonts.keySet());
		Collections.sort(fontsList);
		return fontsList;
	}
	
	/**
	 * Returns null for an unknown font, whereas getPrintFontFileName returns an empty string in
	 * the same case.
	 */
	public static String getPrintFontFamily(String printFontName) {
		PrintFontInfo fontInfo = printFonts.get(printFontName);
		if (fontInfo == null)
			return null;
		
		return fontInfo.familyName;
	}
	
	public static String getPrintFontFileName(String printFontName) {
		PrintFontInfo fontInfo = printFonts.get(printFontName);
		if (fontInfo == null)
			return "";
		
		return fontInfo.fontFileName;
	}

	/**
	 * Initialize the print fonts from the .ttf files under /WEB-INF/fonts.
	 *
	 * @param context The servlet Context
	 * @throws ServletException 
	 */
	public synchronized static void initPrintFonts(final ServletContext context)
			throws ServletException 
	{
		// Registers every .ttf file under /WEB-INF/fonts, matching the extension
		// case-insensitively. Each file is loaded twice: through AWT for the family key, and
		// through the PDF library's BaseFont for the family name it reports. A file whose family
		// is already registered is skipped, and an unreadable or malformed font aborts with a
		// ServletException.
		Set<String> printFontPaths = context.getResourcePaths("/WEB-INF/fonts");
		try {
			for (String path:printFontPaths) {
				if(!path.toLowerCase().endsWith(".ttf")) continue;
				final File fontFile = new File(PdfGenerator.getFontTile(context,path));
				Font font = Font.createFont(Font.TRUETYPE_FONT, fontFile);
				
				BaseFont printFont = BaseFont.createFont(fontFile.getAbsolutePath(), BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
				String fontFamily = TrueTypeUtil.getFamilyName(printFont);
				if (!printFonts.containsKey(font.getFamily())) {
					printFonts.put(font.getFamily(), new PrintFontInfo(fontFamily, fontFile.getName()));
				}
			}
		} catch (IOException ioe) {
			throw new ServletException(ioe);
		} catch (FontFormatException ffe) {
			throw new ServletException(ffe);
		} catch (DocumentException de) {
			throw new ServletException(de);
		}
	}
    /*
     * Doc urls. The defaults below are used when the matching context parameter is not set; the correct doc urls
     * should be set in your web.xml or context.xml.
     */

    public static String INSTALL_DOCS_URL = null;
    /**
     * Null until initDocsUrls runs. DBSETUP, INSTALLTASKS, the upgrade URLs and the evaluation
     * URLs stay null when their parameters are unset.
     */
    public static String DBSETUP_DOCS_URL = null;
    public static String INSTALLTASKS_DOCS_URL = null;

    public static String UPGRADE_DOCS_URL = null;
    public static String UPGRADE_TROUBLE_SHOOTING_DOCS_URL = null;
    public static String EVAL_CLOUD_DOCS_URL = null;
    public static String EVAL_INHOUSE_DOCS_URL = null;

    public static String TRANSITION_USERS_DOCS_URL = null;

    public static String GOOGLE_CONNECTOR_DOCS_URL = null;
    public static String DB_CONNECTOR_DOCS_URL = null;
    public static String CONFLUENCE_PLUGIN_DOCS_URL = null;
    public static String CLIENT_API_DOCS_URL = null;
    public static String TEMPLATIZED_STUFF_DOCS_URL = null;

    /*
     * Action Doc Urls
     */
    public static String FORM_ACTIONS_DOCS_URL = null;
    /**
     * Action docs URLs. FLOW_FIELDS, FORM_FIELDS and SAVEDFIELDS stay null without a parameter;
     * the rest get the default from initDocsUrls.
     */
    public static String ERROR_ACTIONS_DOCS_URL = null;
    public static String DOC_ACTIONS_DOCS_URL = null;
    public static String EMAIL_ACTIONS_DOCS_URL = null;
    public static String SUBMISSION_DATA_DOCS_URL = null;
    public static String FLOW_FIELDS_DOCS_URL = null;
    public static String FORM_FIELDS_DOCS_URL = null;
    public static String SAVEDFIELDS_DOCS_URL = null;

    /*
     * Email subjects and messages
     */
    public static String DOC_ACTIONS_EMAIL_SUBJECT = null;
    public static String DOC_ACTIONS_EMAIL_MESSAGE = null;
    public static String TASK_NOTIFICATION_EMAIL_SUBJECT = null;
    public static String TASK_NOTIFICATION_EMAIL_MESSAGE = null;
    public static String TASK_REJECT_NOTIFICATION_EMAIL_SUBJECT = null;
    public static String TASK_REJECT_NOTIFICATION_EMAIL_MESSAGE = null;

    public static String URI_ACTIONS_DOCS_URL = null;

    public static String CREATE_UPDATE_CF_WARNING_DOCS_URL = null;

    /*
     * Form Doc Urls
     */
    public static String FORM_SETTINGS_HELP_DOCS_URL = null;
    /**
     * Help URLs. Each gets a default in initDocsUrls, and SUPPORTED_PLATFORMS_HELP_DOCS_URL gets
     * an empty string.
     */
    public static String FORM_STYLES_HELP_DOCS_URL = null;
    public static String FORM_INFO_HELP_DOCS_URL = null;
    public static String CONTROL_SETTINGS_HELP_DOCS_URL = null;
    public static String SUPPORTED_PLATFORMS_HELP_DOCS_URL = null;
    public static String LOGIN_GETTING_STARTED_DOCS_URL = null;
    public static String CONTROL_STYLES_HELP_DOCS_URL = null;
    public static String CONTROL_SECURITY_HELP_DOCS_URL = null;
    public static String SCHEMA_UPDATE_HELP_DOCS_URL = null;
    public static String CONTROL_PATTERN_HELP_DOCS_URL = null;
    public static String DELETE_FORM_FLOW_APP_HELP_DOCS_URL = null;
    public static String FLOW_SETTINGS_HELP_DOCS_URL = null;
    public static String FLOW_STYLE_HELP_DOCS_URL = null;
    public static String FLOW_INFO_HELP_DOCS_URL = null;
    public static String FLOW_SETTINGS_ACT_HELP_DOCS_URL = null;

    public static String FLOW_SETTINGS_SUM_HELP_DOCS_URL = null;
    public static String FLOW_SETTINGS_ANON_HELP_DOCS_URL = null;
    public static String FLOW_SETTINGS_HTTPWAITNOTIFY_HELP_DOCS_URL = null;
    public static String FLOW_QUICKAPPROVE_HELP_DOCS_URL = null;
    public static String SPACE_SETTINGS_HELP_DOCS_URL = null;
    public static String I18N_HELP_DOCS_URL = null;
    public static String RULES_HELP_DOCS_URL = null;
    public static String STYLES_HELP_DOCS_URL = null;
    public static String ACCESS_CONTROL_DOCS_URL = null;

    /**
     * Initialize all documentation urls from the context parameters, falling back to defaults where a parameter is
     * missing or empty.
     *
     * @throws ServletException if the location of /WEB-INF cannot be resolved
     */
    public static void initDocsUrls(ServletContext context) throws ServletException {
        // Sets WEB_INF_PATH itself, so this method also works when initDownloadUrlsAndDb did not
        // run.
        try {
            WEB_INF_PATH = context.getResource("/WEB-INF").toString();
        } catch (MalformedURLException me) {
            throw new ServletException("Could not find where /WEB-INF is located", me);
        }

        /*
         * Installation Instructions
         */
        String value = getContextParam(context, "obvefen.install.docs.url");
        if (value == null || value.length() == 0) {
            INSTALL_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Installation_Instructions";
        } else {
            INSTALL_DOCS_URL = value;
        }

        /*
         * DB Setup
         */
        value = getContextParam(context, "obvefen.dbsetup.docs.url");
        // No default here: DBSETUP_DOCS_URL stays null unless the parameter is non-empty, and the
        // next several fields follow the same rule.
        if (value != null && value.length() > 0) {
            DBSETUP_DOCS_URL = value;
        }

        /*
         * Install Tasks
         */
        value = getContextParam(context, "obvefen.installtasks.docs.url");
        if (value != null && value.length() > 0) {
            INSTALLTASKS_DOCS_URL = value;
        }

        /*
         * Upgrade Instructions
         */
        value = getContextParam(context, "obvefen.upgrade.docs.url");
        if (value != null && value.length() > 0) {
            UPGRADE_DOCS_URL = value;
        }

        /*
         * Troubleshooting/Debugging Instructions
         */
        value = getContextParam(context, "obvefen.upgrade.trouble.shooting.docs.url");
        if (value != null && value.length() > 0) {
            UPGRADE_TROUBLE_SHOOTING_DOCS_URL = value;
        }

        /*
         * Cloud evaluation guide
         */
        value = getContextParam(context, "obvefen.cloud.evaluation.guide.url");
        if (value != null && value.length() > 0) {
            EVAL_CLOUD_DOCS_URL = value;
        }

        /*
         * In-house evaluation guide
         */
        value = getContextParam(context, "obvefen.inhouse.evaluation.guide.url");
        if (value != null && value.length() > 0) {
            EVAL_INHOUSE_DOCS_URL = value;
        }


        /*
         * Transition Users
         */
        value = getContextParam(context, "obvefen.transition.users.docs.url");
        if (value == null || value.length() == 0) {
            TRANSITION_USERS_DOCS_URL = WEB_INF_PATH
                    + "http://docs.formsvendor.example/docs/index.php/V4_Upgrading_In_House#Transition_d_tenant";
        } else {
            TRANSITION_USERS_DOCS_URL = value;
        }

        /*
         * Google Connector Base Url
         */
        value = getContextParam(context, "obvefen.google.connector.docs.url");
        if (value == null || value.length() == 0) {
            GOOGLE_CONNECTOR_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            GOOGLE_CONNECTOR_DOCS_URL = value;
        }

        /*
         * Confluence Plugin Base Url
         */
        value = getContextParam(context, "obvefen.confluence.plugin.docs.url");
        if (value == null || value.length() == 0) {
            CONFLUENCE_PLUGIN_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            CONFLUENCE_PLUGIN_DOCS_URL = value;
        }

        /*
         * DB Connector Base Url
         */
        value = getContextParam(context, "obvefen.db.connector.docs.url");
        if (value == null || value.length() == 0) {
            DB_CONNECTOR_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            DB_CONNECTOR_DOCS_URL = value;
        }

        /*
         * Client API Base Url
         */
        value = getContextParam(context, "obvefen.client.api.docs.url");
        if (value == null || value.length() == 0) {
            CLIENT_API_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            CLIENT_API_DOCS_URL = value;
        }

        /*
         * Templatized Stuff Base Url
         */
        value = getContextParam(context, "obvefen.templatized.stuff.docs.url");
        if (value == null || value.length() == 0) {
            TEMPLATIZED_STUFF_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            TEMPLATIZED_STUFF_DOCS_URL = value;
        }

        /*
         * Actions (All) Base Url
         */
        value = getContextParam(context, "obvefen.form.actions.docs.url");
        if (value == null || value.length() == 0) {
            FORM_ACTIONS_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            FORM_ACTIONS_DOCS_URL = value;
        }

        /*
         * Actions (Error) Base Url
         */
        value = getContextParam(context, "obvefen.error.actions.docs.url");
        if (value == null || value.length() == 0) {
            ERROR_ACTIONS_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            ERROR_ACTIONS_DOCS_URL = value;
        }

        /*
         * Actions (Doc) Base Url
         */
        value = getContextParam(context, "obvefen.doc.actions.docs.url");
        if (value == null || value.length() == 0) {
            DOC_ACTIONS_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            DOC_ACTIONS_DOCS_URL = value;
        }

        /*
         * Actions (Email) Base Url
         */
        value = getContextParam(context, "obvefen.email.actions.docs.url");
        if (value == null || value.length() == 0) {
            EMAIL_ACTIONS_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            EMAIL_ACTIONS_DOCS_URL = value;
        }

        /*
         * Submission Data Base Url
         */
        value = getContextParam(context, "obvefen.submission.data.docs.url");
        if (value == null || value.length() == 0) {
            SUBMISSION_DATA_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            SUBMISSION_DATA_DOCS_URL = value;
        }

        /*
         * URI Actions Url
         */
        value = getContextParam(context, "obvefen.uri.actions.docs.url");
        if (value == null || value.length() == 0) {
            URI_ACTIONS_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            URI_ACTIONS_DOCS_URL = value;
        }

        /*
         * Create Update Confluence Page Warnings Url
         */
        value = getContextParam(context, "obvefen.create.update.confluence.docs.update.form.url");
        if (value == null || value.length() == 0) {
            CREATE_UPDATE_CF_WARNING_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            CREATE_UPDATE_CF_WARNING_DOCS_URL = value;
        }

        /*
         * Flow Fields
         */
        value = getContextParam(context, "obvefen.flow.fields.docs.url");
        if (value != null && value.length() > 0) {
            FLOW_FIELDS_DOCS_URL = value;
        }

        /*
         * Form Fields
         */
        value = getContextParam(context, "obvefen.form.fields.docs.url");
        if (value != null && value.length() > 0) {
            FORM_FIELDS_DOCS_URL = value;
        }

        /*
         * Saved Fields
         */
        value = getContextParam(context, "obvefen.savedfields.docs.url");
        if (value != null && value.length() > 0) {
            SAVEDFIELDS_DOCS_URL = value;
        }

        /*
         * Doc Actions Email Subject and Body
         */
        value = getContextParam(context, "obvefen.doc.actions.email.subject");
        // The email texts follow the same no-default rule.
        if (value != null && value.length() > 0) {
            DOC_ACTIONS_EMAIL_SUBJECT = value;
        }
        value = getContextParam(context, "obvefen.doc.actions.email.message");
        if (value != null && value.length() > 0) {
            DOC_ACTIONS_EMAIL_MESSAGE = value;
        }

        /*
         * Task Notification Email Subject and Body
         */
        value = getContextParam(context, "obvefen.task.notification.email.subject");
        if (value != null && value.length() > 0) {
            TASK_NOTIFICATION_EMAIL_SUBJECT = value;
        }
        value = getContextParam(context, "obvefen.task.notification.email.message");
        if (value != null && value.length() > 0) {
            TASK_NOTIFICATION_EMAIL_MESSAGE = value;
        }

        /*
         * Task Reject Notification Email Subject and Body
         */
        value = getContextParam(context, "obvefen.task.reject.notification.email.subject");
        if (value != null && value.length() > 0) {
            TASK_REJECT_NOTIFICATION_EMAIL_SUBJECT = value;
        }
        value = getContextParam(context, "obvefen.task.reject.notification.email.message");
        if (value != null && value.length() > 0) {
            TASK_REJECT_NOTIFICATION_EMAIL_MESSAGE = value;
        }

        value = getContextParam(context, "obvefen.form.settings.docs.url");
        if (value == null || value.length() == 0) {
            FORM_SETTINGS_HELP_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            FORM_SETTINGS_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.form.styles.docs.url");
        if (value == null || value.length() == 0) {
            FORM_STYLES_HELP_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            FORM_STYLES_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.form.info.docs.url");
        if (value == null || value.length() == 0) {
            FORM_INFO_HELP_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            FORM_INFO_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.control.settings.docs.url");
        if (value == null || value.length() == 0) {
            CONTROL_SETTINGS_HELP_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            CONTROL_SETTINGS_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.supported.platforms.docs.url");
        if (value == null || value.length() == 0) {
            // The one help URL whose fallback is an empty string.
            SUPPORTED_PLATFORMS_HELP_DOCS_URL = "";
        } else {
            SUPPORTED_PLATFORMS_HELP_DOCS_URL = value;
        }
        
        value = getContextParam(context, "obvefen.login.getting.started.docs.url");
        if (value == null || value.length() == 0) {
            LOGIN_GETTING_STARTED_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            LOGIN_GETTING_STARTED_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.control.styles.docs.url");
        if (value == null || value.length() == 0) {
            CONTROL_STYLES_HELP_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            CONTROL_STYLES_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.control.security.docs.url");
        if (value == null || value.length() == 0) {
            CONTROL_SECURITY_HELP_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            CONTROL_SECURITY_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.schema.update.docs.url");
        if (value == null || value.length() == 0) {
            SCHEMA_UPDATE_HELP_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            SCHEMA_UPDATE_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.control.pattern.help.docs.url");
        if (value == null || value.length() == 0) {
            CONTROL_PATTERN_HELP_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            CONTROL_PATTERN_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.delete.forms.flows.apps.docs.url");
        if (value == null || value.length() == 0) {
            DELETE_FORM_FLOW_APP_HELP_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            DELETE_FORM_FLOW_APP_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.flow.settings.docs.url");
        if (value == null || value.length() == 0) {
            FLOW_SETTINGS_HELP_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            FLOW_SETTINGS_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.flow.style.docs.url");
        if (value == null || value.length() == 0) {
            FLOW_STYLE_HELP_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            FLOW_STYLE_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.flow.info.docs.url");
        if (value == null || value.length() == 0) {
            FLOW_INFO_HELP_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            FLOW_INFO_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.flow.settings.activity.docs.url");
        if (value == null || value.length() == 0) {
            FLOW_SETTINGS_ACT_HELP_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            FLOW_SETTINGS_ACT_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.flow.settings.summary.docs.url");
        if (value == null || value.length() == 0) {
            FLOW_SETTINGS_SUM_HELP_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            FLOW_SETTINGS_SUM_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.flow.settings.anonymousemail.docs.url");
        if (value == null || value.length() == 0) {
            FLOW_SETTINGS_ANON_HELP_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            FLOW_SETTINGS_ANON_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.flow.settings.httpwaitnotify.docs.url");
        if (value == null || value.length() == 0) {
            FLOW_SETTINGS_HTTPWAITNOTIFY_HELP_DOCS_URL = WEB_INF_PATH
                    + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            FLOW_SETTINGS_HTTPWAITNOTIFY_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.flow.quickapprove.docs.url");
        if (value == null || value.length() == 0) {
            FLOW_QUICKAPPROVE_HELP_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            FLOW_QUICKAPPROVE_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.space.settings.docs.url");
        if (value == null || value.length() == 0) {
            SPACE_SETTINGS_HELP_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            SPACE_SETTINGS_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.i18n.docs.url");
        if (value == null || value.length() == 0) {
            I18N_HELP_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            I18N_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.rules.docs.url");
        if (value == null || value.length() == 0) {
            RULES_HELP_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            RULES_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.styles.docs.url");
        if (value == null || value.length() == 0) {
            STYLES_HELP_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            STYLES_HELP_DOCS_URL = value;
        }

        value = getContextParam(context, "obvefen.accesscontrol.docs.url");
        if (value == null || value.length() == 0) {
            ACCESS_CONTROL_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            ACCESS_CONTROL_DOCS_URL = value;
        }

    }

	/**
	 * Return the XML catalog resolver, loading the catalog into a temp file on first use.
	 */ 
	static public org.apache.xerces.util.XMLCatalogResolver getCatalogResolver() throws ServletException {
		// Writes the persister's catalog to a temp file, builds a Xerces resolver over that file
		// and caches it in xmlCatalogResolver; later calls return the cached resolver. An I/O
		// failure becomes a ServletException mentioning /catalog.xml.
		org.apache.xerces.util.XMLCatalogResolver result = xmlCatalogResolver;
		if(result == null) {
			result = xmlCatalogResolver;
			synchronized(ApplicationContainer.class) {
				if(result == null) {
					try {
						File catalogFile = CacheUtil.getTempFile("/catalog.xml");
						FileOutputStream fos = new FileOutputStream(catalogFile);
						BufferedOutputStream bos = new BufferedOutputStream(fos);
						try {
							PersisterManager.getPersister().loadCatalog(bos);
							xmlCatalogResolver = result = new org.apache.xerces.util.XMLCatalogResolver(new String[] {catalogFile.getAbsolutePath()});
						} finally {
							// Closing the buffered stream first flushes it before the file stream
							// is closed.
							bos.close();
							fos.close();
						}
					} catch(IOException ie) {
						throw new ServletException("Could not load /catalog.xml", ie);
					}
				}
			}	
		}
		return xmlCatalogResolver;
	}


	/**
	 * Return the Users storage for the global webapp context.
	 * 
     */
	public static Users getUsers() {
		return Users.getInstance();
	}
	
	/**
	 * Return the global user.
	 * 
     */
	public static User getGlobalUser() {
		return Users.getInstance().getGlobalUser();
	}
	
	/**
	 * Return true if the user is the global user.
	 * 
     */
	public static boolean isGlobalUserType(User u) {
		return Users.getInstance().isGlobalUser(u);
	}

    /**
     * Return true if login is disabled.
     *
     */
    public static boolean isLoginDisabled() {
        return loginDisabled;
    }
    
    /**
     * Return true if the tenant is shown on the login page.
     *
     */
    public static boolean isShowLoginTenant() {
        return showLoginTenant;
    }

    public static boolean isShowLoginForgotPassword() {
        return showLoginForgotPassword;
    }
    
    public static String getLoginUsernamePlaceHolder() {
        return loginUsernamePlaceholder;
    }
    
    public static int getDataSourceElementLabelMaxLength() {
        return dataSourceElementLabelMaxLength;
    }
    

	public static String getObvefenWhatsNewVersion() {
		return obvefenWhatsNewVersion;
	}
	
    public static String getObvefenTestLocales() {
        return obvefenTestLocales;
    }

    public static boolean isForceHttps() {
        return forceHttps;
    }

    /**
     * Return true if this is a standalone system.
     */
    public static boolean isStandalone() {
    	// Asks Users on every call rather than caching the answer.
    	return Users.getInstance().isStandalone();
    }
    
    /**
     * Return true if submission is disabled for this request.
     */
	public static boolean isSubmissionDisabled(HttpServletRequest req) {
        // Compares with the string 'true'. service() stores the parameter's raw string, so 'TRUE'
        // counts as not disabled.
        return "true".equals(req.getAttribute("obvefen.submission.disabled"));
	}

	/*
	 * return the FormsService stored in the request
	 */
	public static FormsService getFormsService(HttpServletRequest req, HttpServletResponse resp) {
		// Reads the service that initialize stored under formsDao; it is null for requests that
		// did not pass through initialize.
		return (FormsService)req.getAttribute("formsDao");
	}

	/*
	 * return the TemplatesService stored in the request
	 */
	public static TemplatesService getTemplatesService(HttpServletRequest req, HttpServletResponse resp) {
		return (TemplatesService)req.getAttribute("templatesDao");
	}
	

	public static javax.mail.Session getMailSession()  {
		return ObvefenContextListener.getMailSession();
	}

	/**
	 * Convenience overload without a reply-to address.
	 */
	public static void sendEmail(String from, String to, String cc, String bcc, String subject,
			String message, javax.activation.DataSource... attachments)  {
		sendEmail(from, null, to, cc, bcc, subject, message, attachments);
	}

	public static void sendEmail(String from, String replyTo, String to, String cc, String bcc, String subject,
			String message, javax.activation.DataSource... attachments)  {
		com.obvefen.service.MailService m = ObvefenContextListener.getMailService();
		m.sendEmail(from, replyTo, to, cc, bcc, subject, message, attachments);
	}

	/**
	 * Used to get the data content from templates
	 */
	public String evaluateTemplate(HttpServletRequest req, HttpServletResponse resp, String templateUrl) throws ServletException {
		// Renders a template through a new SaxonServlet into a memory buffer instead of the real
		// response, and returns the result decoded as UTF-8.
		try {
			java.io.ByteArrayOutputStream baos = new ByteArrayOutputStream();
			com.galranex.forms.core.SaxonServlet.newInstance(getServletContext(), getServletConfig()).apply(templateUrl,
				req, new com.galranex.forms.ui.util.HttpServletResponseBuffer(resp,baos));
			return baos.toString("utf-8");
		} catch(IOException ie) {
			throw new ServletException(ie);
		}
	}
	
	/**
	 * Used to get the PDF data from templates. 
	 */
	public void generatePdf(HttpServletRequest req, HttpServletResponse resp, String templateUrl, OutputStream os) throws ServletException {
		// Renders a template as PDF into os. The request attributes format, embed, preview and
		// print are set for the render and then put back: format is reset to null, and the others
		// are restored only when they had a previous value.
		try {
			String oldEmbed = (String)req.getAttribute("embed");
			String oldPreview = (String)req.getAttribute("preview");
			String oldPrint = (String)req.getAttribute("print");
			resp = new com.galranex.forms.ui.util.HttpServletResponseBuffer(resp, os);
			req.setAttribute("format", "pdf");
			req.setAttribute("embed", "true");
			req.setAttribute("preview", "true");
			req.setAttribute("print", "true");
			try {
				com.galranex.forms.core.SaxonServlet.newInstance(getServletContext(), getServletConfig()).apply(templateUrl, req, resp);
			}
			finally {
				req.setAttribute("format", null);
				if(oldEmbed != null) req.setAttribute("embed", oldEmbed);
				if(oldPreview != null) req.setAttribute("preview", oldPreview);
				if(oldPrint != null) req.setAttribute("print", oldPrint);
			}
		} catch(IOException ie) {
			throw new ServletException(ie);
		}
	}
	
	/**
	 * Buffers the whole PDF in memory and returns its bytes.
	 */
	public byte[] generatePdf(HttpServletRequest req, HttpServletResponse resp, String templateUrl) throws ServletException {
		java.io.ByteArrayOutputStream pdfOS = new java.io.ByteArrayOutputStream();
		generatePdf(req, resp, templateUrl, pdfOS);
		return pdfOS.toByteArray();
	}
	
	/*
	 * getters for dynamically choosing host and port information. 
	 */
	public static String getProtocol(HttpServletRequest r){
		// The external URL's scheme wins when configured; otherwise the request's scheme is used.
		URI extUri = getFormsServerExternalUrl();
		if (extUri!=null && extUri.getScheme()!=null && extUri.getScheme().length()>0)
			return getFormsServerExternalUrl().getScheme();
		return r.getScheme();
	}

	public static String getHost(HttpServletRequest r){
		URI extUri = getFormsServerExternalUrl();
		if (extUri!=null && extUri.getHost()!=null && extUri.getHost().length()>0)
			return getFormsServerExternalUrl().getHost();
		return r.getServerName();
	}

	/**
	 * URI.getPort() is -1 when the external URL has no port, so the request's port is used in that
	 * case, even if the scheme and host come from the external URL.
	 */
	public static Integer getPort(HttpServletRequest r){
		if (getFormsServerExternalUrl()!=null && getFormsServerExternalUrl().getPort()>0)
			return getFormsServerExternalUrl().getPort(); 
		else
			return r.getServerPort();
	}

	/* The containerPath is the path within the "/web" web application that the caller used.
	 * 
	 */
	public static String generateUrl(HttpServletRequest r, String containerPath) {
		
		// When an external URL is set, it is used as-is in front of the path. Otherwise http on
		// port 80 omits the port and every other case includes it, formatted with '#' so 8443 is
		// not printed as '8,443'. For example, https, host h, port 8443, context /ctx, servlet
		// /web and '/login' give h:8443 followed by /ctx/web/login.
		if (getFormsServerExternalUrl()!=null){
			return getFormsServerExternalUrl() + generatePath(r, containerPath);
		}
		
		//need a special template since the host:port doesn't typically have the port
		// if port = 80
		if(("http".equals(getProtocol(r))) && (getPort(r).intValue() == 80))
		{
			return MessageFormat.format("{0}://{1}{3}",
					getProtocol(r), getHost(r), getPort(r), generatePath(r, containerPath));			
		}
		return MessageFormat.format("{0}://{1}:{2,number,#}{3}",
				getProtocol(r), getHost(r), getPort(r), generatePath(r, containerPath));
	}

	/* The containerPath is the path within the "/web" web application that the caller used.
	 * 
	 */
	public static String generatePath(HttpServletRequest r, String containerPath) {
		// Context path plus servlet path, then '/public' when the request came through the public
		// route, then containerPath with a '/' added if missing. For example, context '/ctx',
		// servlet '/web', path info '/public/tn/t1' and 'login' give '/ctx/web/public/login'.
		StringBuilder sb = new StringBuilder(r.getContextPath());
		sb.append(r.getServletPath());
		if(r.getPathInfo() != null && r.getPathInfo().startsWith("/public/")) {
			// Keep the public prefix of the request
			sb.append("/public");
		}

		if(containerPath != null) {
			if(containerPath.length() > 0 && !containerPath.startsWith("/")) sb.append('/');
			sb.append(containerPath);
		}
		return sb.toString();
	}

	/**
	 * Looser than the test in generatePath: '/public' anywhere in the path info counts, not only
	 * at the start.
	 */
	public static boolean isPublicUrl(HttpServletRequest r) {
		// It's a public URL if we have a path info that contains "/public"
		return (r.getPathInfo()!=null && r.getPathInfo().indexOf("/public")>-1);
	}

	/* transform a public URL into a URL without 'public' in path
	 */
	public static String toPrivateUrl(HttpServletRequest r) {
		// Rebuilds the full URL with its query and removes every occurrence of context path plus
		// servlet path plus '/public'; '/ctx/web/public/tn/t1?x=1' becomes '/ctx/web/tn/t1?x=1'.
		String url = r.getRequestURL().toString();
		if(r.getQueryString()!=null && r.getQueryString().length() > 0) {
			url += '?'+r.getQueryString();
		}
		String s_toReplace =  r.getContextPath() +  r.getServletPath() + "/public";
		String s_replaceWith = r.getContextPath() +  r.getServletPath();
		url = url.replace(s_toReplace, s_replaceWith); // just remove the /public
		return url;				
	}

	/**
	 * Unlike generateUrl, the port is always included here, even 80 for http. When an external URL
	 * is set, it is returned as-is.
	 */
	public static String getBaseUrl(HttpServletRequest r){
		if (getFormsServerExternalUrl()!=null)
			return getFormsServerExternalUrl().toString();
		else{
			String templateUrl = "{0}://{1}:{2,number,#}";
			return MessageFormat.format(templateUrl,
					getProtocol(r), getHost(r), getPort(r));
		}
	}
	
	/**
	 * @return Optional.empty() if a base URL is not available
	 */
	public static Optional<URL> getBaseUrl() {
		// Empty when no request is bound to the current thread. A base URL that cannot form a URL
		// raises IllegalArgumentException.
		if (ResourceContainer.ResourceRequest.getCurrent() == null) {
			return Optional.empty();
		} else {
			try {
				return Optional.of(new URL(getBaseUrl((HttpServletRequest) ResourceRequest.getCurrent().getRequest())));
			}
			catch (MalformedURLException e) {
				throw new IllegalArgumentException(e);
			}
		}
	}

	public static String getObvefenRevision() {
		return com.obvefen.util.Version.get().getRevision();
	}

	public static String getObvefenVersion() {
		return com.obvefen.util.Version.get().getVersion();
	}
	
	/**
	 * Client API requests are recognised by 'formsAPI' anywhere in the User-Agent header.
	 * service() gives them a stack trace body instead of an HTML page.
	 */
	public static boolean isFormsClientRequest(HttpServletRequest req) {
		String userAgent = req.getHeader("User-Agent");
		if ((userAgent != null) && (userAgent.contains("formsAPI"))) {
			return true;
		}
		return false;
	}

	/**
	 * Outside development, and when a revision is known, appends '-<revision>', so 'js' becomes
	 * 'js-1234'. A null path stays null.
	 */
	public static String appendRevision(String path){
		if (path == null)
			return path;

		if (!com.galranex.util.SystemUtil.isDevelopment() &&
				!org.apache.commons.lang3.StringUtils.isEmpty(getObvefenRevision())){
			return path + "-" + getObvefenRevision();
		}
		return path;
	}

	public static String getJsPath(){
		return appendRevision("js");
	}

	public static String getObvefenUiPath() {
		return appendRevision("ui");
	}

	/**
	 * Context path plus the revisioned folder, such as '/ctx/js-1234'.
	 */
	public static String getJsUrl(HttpServletRequest rq){
		return rq.getContextPath() + "/" + getJsPath(); 
	}
	
	public static String getObvefenUiUrl(HttpServletRequest rq){
		return rq.getContextPath() + "/" + getObvefenUiPath();
	}

	public static String getCssPath(){
		return appendRevision("css");
	}        

	public static String getCssUrl(HttpServletRequest rq){
		return rq.getContextPath() + "/" + getCssPath(); 
	}

	/**
	 * Picks the login page. A configured redirect URL wins. Otherwise a tenant with an external
	 * login handler gets the external login stylesheet, and the rest get the desktop or mobile
	 * page based on the user agent. The advertisement URL attribute is set whichever page is
	 * chosen.
	 */
	public Redirector getLoginPage(HttpServletRequest rq, Tenant tenant) {
        if (loginAdvertismentUrl != null){
            rq.setAttribute("obvefen.login.advertisement.url", loginAdvertismentUrl);
        }
        
        if (loginRedirectUrl != null && loginRedirectUrl.length() > 0) {
             return new Redirector(loginRedirectUrl).redirect();
        }
        
        // use the external login page if configured, otherwise the desktop or mobile login page
        String loginview = extLoginPage(tenant);
        if(loginview == null) {
            loginview = (rq != null && !UserAgents.isPhone(null, rq) && !UserAgents.isTablet(null, rq))
                    ? "/WEB-INF/xsl/webapp/login.xsl" : "/WEB-INF/xsl/mobile/login.xsl";
        }
        return new Redirector(loginview).forward();
	}
	
	/**
	 * Null when there is no tenant, or when its security manager reports no login handler URL for
	 * it.
	 */
	private String extLoginPage(Tenant tenant){
        if(tenant == null) {
            return null;
        }
        com.obvefen.security.SecurityManager sm = com.obvefen.security.SecurityManagerFactory.getSecurityManager(tenant);
        if(sm.getLoginHandlerUrl(tenant.getId()) == null){
            return null;
        }
        return "/WEB-INF/xsl/webapp/extLogin.xsl";
	}

    /**
     * Null when no expired-user redirect is configured, so callers must handle that case.
     */
    public Redirector getExpiredUserPage() {
        if (userExpiredRedirectUrl != null && userExpiredRedirectUrl.length() > 0) {
             return new Redirector(userExpiredRedirectUrl).redirect();
        }
        return null;
    }
	public static String DEPRECATED_SUBMISSIONS_VIEW_ENABLED="false";
	public static Integer MAX_SEARCHABLE_FIELDS=20;
	

	public final static String PRIVATE_RESOURCE_URL = "/web/login";
	public final static String FIRST_LOGIN_URL = "/firstLogin";
	public final static String UNSUPPORTED_BROWSER_URL = "/WEB-INF/xsl/core/unsupportedbrowser.xsl";

	/**
	 * Same names as the literals that getAppCuesFileName and getObvefenToursFileName fall back to.
	 */
	private static final String DEFAULT_APPCUES_FILE_NAME = "tours.json";
	private static final String DEFAULT_OBVEFEN_TOURS_FILE_NAME = "obvefen-tours.json";

    /**
     * When true, enables randomization of the flow list display ordering.
     */
    public static boolean isEnableRandomFlows() {
        return enableRandomFlows;
    }

    /**
     * Set whether the flow list display ordering is randomized.
     */
    public static void setEnableRandomFlows(boolean f) {
        enableRandomFlows=f;
    }

    /**
     * Return true if the http wait/notify feature is enabled.
     *
     */
    public static boolean isEnableHttpWaitNotify() {
        return enableHttpWaitNotify;
    }

    /**
     * Enable or disable the http wait/notify feature.
     *
     */
    public static void setEnableHttpWaitNotify(boolean f) {
        enableHttpWaitNotify=f;
    }

    public static boolean isEnableUserIdRoute() {
        return enableUserIdRoute;
    }

    public static void setEnableUserIdRoute(boolean f) {
        enableUserIdRoute=f;
    }

    public static void setForceReadOnly(boolean f) {
        forceReadOnly = f;
    }

    public static boolean isForceReadOnly() {
        return forceReadOnly;
    }

    public static void setGenerateTypeId(boolean f) {
        generateTypeId = f;
    }

    public static boolean isGenerateTypeId() {
        return generateTypeId;
    }

    public static void setGenerateTypeIdStrategy(String strategy) {
        generateTypeIdStrat = strategy;
    }

    public static String getGenerateTypeIdStrategy() {
        return generateTypeIdStrat;
    }

    public static boolean isEnableUserReportsTo() {
        return enableUserReportsTo;
    }

    public static void setEnableUserReportsTo(boolean enableUserReportsTo) {
        ApplicationContainer.enableUserReportsTo = enableUserReportsTo;
    }

    public static boolean isSaveOnNavigation() {
        return saveOnNavigation;
    }

    public static void setSaveOnNavigation(boolean saveOnNavigation) {
        ApplicationContainer.saveOnNavigation = saveOnNavigation;
    }

    public static boolean isSaveNewVersion() {
        return saveNewVersion;
    }

    public static void setSaveNewVersion(boolean saveNewVersion) {
        ApplicationContainer.saveNewVersion = saveNewVersion;
    }

	public static boolean isPerformDocActionOnFlowSave() {
		return performDocActionOnFlowSave;
	}

	public static void setPerformDocActionOnFlowSave(
			boolean performDocActionOnFlowSave) {
		ApplicationContainer.performDocActionOnFlowSave = performDocActionOnFlowSave;
	}


	/**
	 * @return true if a server upgrade is in progress
	 */
	public static boolean isUpgradeInProgress() {
		return upgradeInProgress;
	}

	/**
	 * @return the external URL used to generate URLs back to this server, or null if not set
	 */
	public static URI getFormsServerExternalUrl() {
		return formsServerExternalUrl;
	}
	/**
	 * configure() passes only scheme plus authority here; passing null removes the override.
	 */
	public static void setFormsServerExternalUrl(URI uri){
		formsServerExternalUrl = uri;
	}

	/**
	 * @return true if the form instance is to be saved before PDF doc mapping
	 */
	public static boolean isSaveFormBeforePDFMapping() {
		return saveFormBeforePDFMapping;
	}

	/**
	 * @param saveBeforePDFMapping if true, save the form instance before PDF doc mapping
	 */
	public static void setSaveFormBeforePDFMapping(boolean saveBeforePDFMapping) {
		ApplicationContainer.saveFormBeforePDFMapping = saveBeforePDFMapping;
	}

	/**
	 * @return true if the unsaved form changes warning is enabled
	 */
	public static boolean isUnsavedChangesWarning() {
		return unsavedChangesWarning;
	}

	/**
	 * @param unsavedChangesWarning if true, enable the warning message when the user navigates away from
	 * an unsaved form.
	 */
	public static void setUnsavedChangesWarning(boolean unsavedChangesWarning) {
		ApplicationContainer.unsavedChangesWarning = unsavedChangesWarning;
	}



	@Deprecated
	public static TransactionTemplate getTransactionTemplate() {
		return ObvefenContextListener.getTransactionTemplate();
	}

    /**
     * Each deprecated accessor only forwards to the matching ObvefenContextListener method. This
     * class keeps no copy of the result.
     */
    @Deprecated
    public static PdfUtil getPdfUtil() {
        return ObvefenContextListener.getPdfUtil();
    }

    @Deprecated
    public static EscalationService getEscalationService() {
        return ObvefenContextListener.getEscalationService();
    }

    @Deprecated
    public static FormSubmissionService getFormSubmissionService() {
        return ObvefenContextListener.getFormSubmissionService();
    }

    @Deprecated
    public static FlowSubmissionService getFlowSubmissionService() {
        return ObvefenContextListener.getFlowSubmissionService();
    }

    @Deprecated
    public static RuleObserver.RuleSubmissionServiceCallback getRuleSubmissionService() {
        return ObvefenContextListener.getRuleSubmissionService();
    }

    @Deprecated
    public static TemplatesService getTemplatesService() {
        return ObvefenContextListener.getTemplatesService();
    }

    @Deprecated
    public static DefaultOAuth2RestTemplate getBoxRestTemplate() {
        return ObvefenContextListener.getBoxRestTemplate();
    }

    @Deprecated
    public static String getConfigParam(String name, String defaultVal) {
        return ObvefenContextListener.getConfigParam(name, defaultVal);
    }

    @Deprecated
    public static Properties getConfigParamsStartingWith(String prefix) {
        return ObvefenContextListener.getConfigParamsStartingWith(prefix);
    }

    public static boolean isCheckEncoding() {
        return checkEncoding;
    }

    public static void setCheckEncoding(boolean ce) {
        checkEncoding = ce;
    }

    public static boolean isWrongEncodingError() {
        return wrongEncodingError;
    }

    public static void setWrongEncodingError(boolean error) {
        wrongEncodingError = error;
    }

    public static boolean isCleanXss() {
        return cleanXss;
    }

    public static void setCleanXss(boolean cleanXss) {
        ApplicationContainer.cleanXss = cleanXss;
    }

    public static boolean isCleanXssFromLabels() {
        return cleanXssFromLabels;
    }

    public static void setCleanXssFromLabels(boolean cleanXssFromLabels) {
        ApplicationContainer.cleanXssFromLabels = cleanXssFromLabels;
    }

    public static boolean isHttpCompressionEnabled() {
        return httpCompressionEnabled;
    }

    /**
     * Resolves 'user@tenant' on first use and caches the user only if it has applications.
     * Otherwise it tries again on the next call, so a user created later is picked up.
     */
    public static User getTemplatesUser() {
        if (templatesUser == null && TEMPLATES_USER != null && TEMPLATES_USER.length() > 0) {
            // TEMPLATES_USER has the form user@tenant
            String [] parts = TEMPLATES_USER.split("@");
            Tenant tt = UserUtil.getTenant(parts[1]);
            User obvefenTemplatesUser = getUsers().getUser(tt, parts[0]);
            if (obvefenTemplatesUser != null && !obvefenTemplatesUser.getApplications().isEmpty()) {
                templatesUser = obvefenTemplatesUser;
            }
        }
        return templatesUser;
    }

    public static String getTemplatesVideoId() {
        return templatesVideoId;
    }

    public static boolean isAppCuesEnabled() {
        return appCuesEnabled;
    }

    private static void setAppCuesEnabled(boolean appCuesEnabled) {
        ApplicationContainer.appCuesEnabled  = appCuesEnabled;
    }

    public static String getAppCuesFileName() {
        // A blank or null name falls back to 'tours.json'.
        return (appCuesFileName != null && appCuesFileName.trim().length() > 0) ? appCuesFileName : "tours.json";
    }

    private static void setAppCuesFileName(String appCuesFileName) {
        ApplicationContainer.appCuesFileName  = appCuesFileName;
    }

    public static String getWhatsNewTourKey() {
        return whatsNewTourKey;
    }

    public static void setWhatsNewTourKey(String whatsNewTourKey) {
        ApplicationContainer.whatsNewTourKey  = whatsNewTourKey;
    }

    public static boolean isObvefenToursEnabled() {
        return obvefenToursEnabled;
    }

    public static void setObvefenToursEnabled(boolean obvefenToursEnabled) {
        ApplicationContainer.obvefenToursEnabled  = obvefenToursEnabled;
    }

    public static String getObvefenToursFileName() {
        // Same fallback rule as getAppCuesFileName, with "obvefen-tours.json" as the default.
        return (obvefenToursFileName != null && obvefenToursFileName.trim().length() > 0) ? obvefenToursFileName : "obvefen-tours.json";
    }

    public static void setObvefenToursFileName(String obvefenToursFileName) {
        ApplicationContainer.obvefenToursFileName  = obvefenToursFileName;
    }

    /**
     * Stays -1 until the first request has been served.
     */
    public static int getSessionMaxInactiveIntervalDefault() {
        return sessionMaxInactivityIntervalDefault;
    }
}
