package com.galranex.forms.web;
import com.obvefen.flows.service.EscalationService;
import com.obvefen.forms.pdf.PdfUtil;
import com.obvefen.security.oauth.DefaultOAuth2RestTemplate;
import com.galranex.forms.core.ResourceContainer;
import com.galranex.forms.servlet.ObvefenContextListener;
import com.galranex.forms.submission.service.FlowSubmissionService;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.submission.service.TemplatesService;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.RuleObserver;
import java.util.Properties;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * All settings are static, so they are shared by every instance and request, and a setter changes
 * behaviour process-wide.
 */
@Controller
@RequestMapping(path="/web")
public class ApplicationContainer extends ResourceContainer {

    private static boolean checkEncoding = true;
    private static boolean wrongEncodingError = true;
    private static boolean cleanXss = true;
    private static boolean cleanXssFromLabels = true;
    private static String templatesVideoId;
    private static User templatesUser;
    private static boolean httpCompressionEnabled = true;
    private static String appCuesFileName;
    private static String obvefenToursFileName;

    /**
     * No setter is shown, so this stays -1 unless something else in the class assigns it.
     */
    private static int sessionMaxInactivityIntervalDefault = -1;

    private static boolean appCuesEnabled = false;
    private static String whatsNewTourKey = "whats-new";

    private static boolean obvefenToursEnabled = false;

    /**
     * Read lazily by getTemplatesUser. Changing it after a user has been cached has no effect.
     */
    public static String TEMPLATES_USER = null;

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

    public static User getTemplatesUser() {
        // Cached only when the user exists and has at least one application; otherwise the lookup
        // runs again on every call. TEMPLATES_USER must contain '@': "a@b" looks up user "a" in
        // tenant "b", and "a@b@c" also uses tenant "b".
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
        // A null or blank name falls back to "tours.json", so "  " yields "tours.json". A
        // non-blank name is returned untrimmed.
        return (appCuesFileName != null && appCuesFileName.trim().length() > 0) ? appCuesFileName : "tours.json";
    }

    private static void setAppCuesFileName(String appCuesFileName) {
        ApplicationContainer.appCuesFileName  = appCuesFileName;
    }

    public static String getWhatsNewTourKey() {
        return whatsNewTourKey;
    }

    /**
     * This replaces the "whats-new" default for every caller.
     */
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

    public static int getSessionMaxInactiveIntervalDefault() {
        return sessionMaxInactivityIntervalDefault;
    }

}
