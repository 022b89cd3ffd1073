package com.galranex.forms.web;
import com.galranex.forms.core.ResourceContainer;
import java.net.MalformedURLException;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Controller mapped under /web. initDocsUrls fills the public static fields below from servlet
 * context parameters. Because they are static, one value is shared by every instance and every
 * request.
 */
@Controller
@RequestMapping(path = "/web")
public class ApplicationContainer extends ResourceContainer {
    /*
     * Doc urls. The defaults below are used when the matching context parameter is not set; the correct doc urls
     * should be set in your web.xml or context.xml.
     */

    public static String INSTALL_DOCS_URL = null;
    /**
     * These two, like the upgrade, evaluation, flow field, form field, saved field and email text
     * entries, have no fallback. If the parameter is unset, the field stays null on a first call
     * and keeps its earlier value on a later call.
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
    /**
     * A subject and its message are read separately, so one can be set while the other stays null.
     */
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
    public static String FORM_STYLES_HELP_DOCS_URL = null;
    public static String FORM_INFO_HELP_DOCS_URL = null;
    public static String CONTROL_SETTINGS_HELP_DOCS_URL = null;
    /**
     * This is the only field whose fallback is the empty string rather than a built default.
     * Readers of it can get "" as well as a real url.
     */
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
     * Set at the start of initDocsUrls. Every fallback value in this class begins with it, so it
     * must be resolved before any of those fields are assigned.
     */
    public static String WEB_INF_PATH;

    /**
     * Initialize all documentation urls from the context parameters, falling back to defaults where a parameter is
     * missing or empty.
     *
     * @throws ServletException if the location of /WEB-INF cannot be resolved
     */
    public static void initDocsUrls(ServletContext context) throws ServletException {
        // Resolve /WEB-INF before reading any parameter. A failure here ends the call before any
        // documentation field is assigned.
        try {
            // getResource returns a java.net.URL, and toString gives its external form. That
            // string is the prefix of every fallback below.
            WEB_INF_PATH = context.getResource("/WEB-INF").toString();
        } catch (MalformedURLException me) {
            // The MalformedURLException becomes a ServletException with the original kept as its
            // cause, so callers only handle ServletException. Fields set by an earlier successful
            // call are left unchanged.
            throw new ServletException("Could not find where /WEB-INF is located", me);
        }

        /*
         * Installation Instructions
         */
        String value = getContextParam(context, "obvefen.install.docs.url");
        // Blocks with an else branch treat a null or zero-length parameter as unset and substitute
        // WEB_INF_PATH plus a fixed default. After such a block the field is never null.
        if (value == null || value.length() == 0) {
            INSTALL_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Installation_Instructions";
        } else {
            INSTALL_DOCS_URL = value;
        }

        /*
         * DB Setup
         */
        value = getContextParam(context, "obvefen.dbsetup.docs.url");
        // Blocks without an else branch only assign a non-empty value. An empty parameter cannot
        // clear the field: it stays null, or keeps a value from a previous call.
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
        // This default has its own page and fragment, unlike the shared main page default used by
        // most entries below. Changing the shared literal elsewhere does not affect this one.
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
        // Each connector, plugin and action entry repeats its own copy of the default literal.
        // Changing one copy leaves the others as they were.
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
        // Flow, form and saved field urls follow the no-fallback pattern, like the install-related
        // entries near the top of this method.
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
        // Email subjects and messages are text rather than urls, but they follow the same
        // no-fallback rule.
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

        // The unlabelled blocks from here on fill the form, control, flow and space help fields.
        // Each parameter name sets exactly one field, and each field falls back the same way as
        // above.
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

        // The only block whose fallback is "" and does not use WEB_INF_PATH. After this step the
        // field is non-null but can be empty.
        value = getContextParam(context, "obvefen.supported.platforms.docs.url");
        if (value == null || value.length() == 0) {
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

        // Last assignment. Once the method returns without an exception, every field with an else
        // branch is non-null. Fields without one may still be null.
        value = getContextParam(context, "obvefen.accesscontrol.docs.url");
        if (value == null || value.length() == 0) {
            ACCESS_CONTROL_DOCS_URL = WEB_INF_PATH + "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";
        } else {
            ACCESS_CONTROL_DOCS_URL = value;
        }

    }
}
