package com.galranex.forms.web;
import com.galranex.forms.core.ResourceContainer;
import com.galranex.forms.user.User;
import java.io.File;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import org.apache.xerces.util.XMLCatalogResolver;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * A holder of settings for this application.
 */

@Controller
@RequestMapping(path = "/web")
public class ApplicationContainer extends ResourceContainer {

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
    public static final String PING_FILE =  USER_SETTINGS_DIR + File.separator + ".p.f";

    /**
     * Renaming any of these key strings breaks existing configuration that already uses the old
     * name.
     */
    public static final String PUBLIC_URL_ATTRIBUTE = "publicUrl";

    public static final String PARAMETER_APPCUES_ENABLED="appcues.enabled";
    public static final String PARAMETER_APPCUES_TOURS_FILE="appcues.tours.file";
    public static final String PARAMETER_OBVEFEN_TOURS_ENABLED="obvefen.tours.enabled";
    public static final String PARAMETER_OBVEFEN_TOURS_FILE="obvefen.tours.file";
    public static final String PARAMETER_OBVEFEN_TOURS_URI="obvefen.tours.uri";
    public static final String PARAMETER_OBVEFEN_TOURS_OVERRIDE_URI="obvefen.tours.override.uri";
    public static final String PARAMETER_OBVEFEN_TOURS_CSS_URL="obvefen.tours.css.url";
    public static final String PARAMETER_OBVEFEN_WHATSNEW_TOURKEY = "obvefen.whatsnew.tourkey";

    /**
     * Pairs a font family name with the file that supplies it.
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
     * Static, so every instance of this controller shares one font map.
     */
    private static Map<String, PrintFontInfo> printFonts = new HashMap<>();

    public static final String PARAMETER_RTE_EXTRA_FONTS = "obvefen.message.rte.extra.fonts";
    /**
     * Starts as an empty string rather than null.
     */
    public static String extraFonts = "";

    /**
     * All of these flags are static, so they apply class-wide, and the values shown stay in effect
     * until something assigns them.
     */
    private static boolean performDocActionOnFlowSave = false;
    private static boolean saveOnNavigation = false;
    private static boolean saveNewVersion = false;
    private static boolean enableRandomFlows = false;
    private static boolean enableHttpWaitNotify = false;
    private static boolean forceReadOnly = false;

    private static boolean generateTypeId = false;
    private static String generateTypeIdStrat = null;
    private static boolean enableUserIdRoute = true;
    private static boolean saveFormBeforePDFMapping = true;
    private static boolean unsavedChangesWarning = true;
    private static boolean checkEncoding = true;
    private static boolean wrongEncodingError = true;
    private static boolean cleanXss = true;
    private static boolean cleanXssFromLabels = true;

    private static XMLCatalogResolver xmlCatalogResolver;

    public static boolean loginDisabled = false;
    public static boolean enableGoogleGadget = false;
    public static boolean usingHSQL = false;

    private static String wallMessage;

    private static boolean upgradeInProgress = false;
    private static boolean upgradeRestartRequired = false;


    private static boolean showLoginTenant = false;
    private static boolean showLoginForgotPassword = true;
    private  static boolean forceHttps = false;
    private static boolean enableUserReportsTo = false;
    private static String loginUsernamePlaceholder;
    private static String templatesVideoId;
    private static int dataSourceElementLabelMaxLength;
    private static String obvefenWhatsNewVersion;
    private static String obvefenTestLocales;


    private static User templatesUser = null;

    private static URI formsServerExternalUrl;

    private static String loginRedirectUrl;
    private static String loginAdvertismentUrl;
    private static String userExpiredRedirectUrl;

    private static boolean httpCompressionEnabled = true;

    private static String appCuesFileName;
    private static String obvefenToursFileName;

    private static int sessionMaxInactivityIntervalDefault = -1;

    ConfigurationResource configResource;

    /**
     * Injected per instance, while the settings above are static and shared by every instance.
     */
    @Autowired
    private Environment environment;

}
