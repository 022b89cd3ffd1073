/*
 * Serves a form as an embeddable JavaScript snippet and builds the URL that the snippet points to.
 * Request attributes hold the user, application, form, flow and form type, and these choose the
 * source: an existing form instance yields its own URL; otherwise a form type URL is built and
 * request parameters are copied onto it. getParameter widens parameter lookup to the form's
 * configuration or the form type's style, so every later parameter read in this class can be
 * answered by those settings. embedJavascriptResource chooses between the frame embed from
 * generateEmbed and a plain link built here, and the link builder escapes the values it inserts.
 */
package com.galranex.forms.web;

import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.StyleType;
import com.galranex.forms.locale.FormLocaleResolver;
import com.galranex.forms.ui.util.UserAgents;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.UUIDGenerator;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class EmbedFormResource extends EmbedResource {

    /**
     * Request parameter names. All of them except EDIT_PARAMETER are also written back into the
     * generated URL, so renaming one changes both what is read and what the embedded form
     * receives.
     */
    public static final String PRINT_PARAMETER = "print";

    public static final String READONLY_PARAMETER = "_readonly";

    public static final String EDIT_PARAMETER = "edit";

    public static final String PREVIEW_PARAMETER = "preview";

    public static final String APIKEY_PARAMETER = "apikey";

    public static final String DATA_PARAMETER = "_data";

    public static final String EXTID_PARAMETER = "_extId";

    public static final String FORMACTIONURL_PARAMETER = "_formActionUrl";

    public static final String FORMACTIONTARGET_PARAMETER = "_formActionTarget";

    public static final String FORMACTIONMETHOD_PARAMETER = "_formActionMethod";

    public static final String ERRORACTIONURL_PARAMETER = "_errorActionUrl";

    public static final String ERRORACTIONTARGET_PARAMETER = "_errorActionTarget";

    public static final String ERRORACTIONMETHOD_PARAMETER = "_errorActionMethod";

    public static final String DOCACTION_URL_PARAMETER = "_docActionUrl";

    public static final String DOCACTION_SYNC_PARAMETER = "_docActionSync";

    public static final String BACK_URL_PARAMETER = "obvefen.back.url";

    public static final String UNSAVED_WARNING_PARAMETER = "_unsavedWarning";

    @Override
    public String getParameter(HttpServletRequest rq, String name, String defaultValue, boolean emptyIsNull) {
        // The request value wins. A null default is passed so that an absent parameter can still
        // fall back to form settings before defaultValue is used.
        String value = super.getParameter(rq, name, null, emptyIsNull);
        if (value != null) {
            return value;
        }
        // With a form instance in the request, the parameter is looked up as a getter on its
        // ConfigurationAdapter instead of returning the default.
        Form form = (Form) rq.getAttribute("form");
        if (form != null) {
            ConfigurationAdapter fc = ConfigurationAdapter.get(form);
            // Check for getter names like "getWidth"
            String methodName = "get"
                    + (name.charAt(0) == '_' ? Character.toUpperCase(name.charAt(1)) + name.substring(2) : Character
                            .toUpperCase(name.charAt(0)) + name.substring(1));
            // A leading underscore is dropped before capitalising, so "_formActionUrl" maps to
            // getFormActionUrl and "width" maps to getWidth. A missing getter, a failed invocation
            // or a non-String result all give defaultValue.
            try {
                Method method = fc.getClass().getMethod(methodName);
                Object result = method.invoke(fc);
                if (result == null || !(result instanceof String)) {
                    return defaultValue;
                }
                return (String) result;
            } catch (Exception e) {
                return defaultValue;
            }
        } else {
            // check form type
            FormType ft = (FormType) rq.getAttribute(FormType.class.getName());
            // Without a form, only width and height are answered, from the form type's style. Any
            // other name, or a missing type or style, reaches defaultValue.
            if (ft != null) {
                StyleType style = ft.getStyle();
                if (style != null) {
                    if ("width".equals(name)) {
                        // Device size overrides the style width. Phone is checked first and gets
                        // 360px, then tablet gets 750px; height is never overridden.
                        if (UserAgents.isPhone(null, rq))
                            return "360px";
                        if (UserAgents.isTablet(null, rq))
                            return "750px";
                        return style.getWidth();
                    }
                    if ("height".equals(name))
                        return style.getHeight();
                }
            }

        }
        return defaultValue;
    }

    /**
     * Builds the form type URL for the original application when one is stored under the
     * ".original" attribute, and for the current application otherwise. edit is true only for the
     * exact string "true". The last flag is true when either an onInit or an onSubmit callback
     * name is present.
     */
    protected String getBaseResourceUrl(HttpServletRequest rq) throws Exception {
        User user = (User) rq.getAttribute("com.galranex.forms.user.User");
        Application app = (Application) rq.getAttribute("com.galranex.forms.user.Application");
        Application oapp = (Application) rq.getAttribute(Application.class.getName() + ".original");
        FormType ft = (FormType) rq.getAttribute(FormType.class.getName());
        String onInitFn = getParameter(rq, "onInit", null);
        String onSubmitFn = getParameter(rq, "onSubmit", null);
        boolean edit = "true".equals(this.getParameter(rq, EDIT_PARAMETER, "false"));
        return FormTypeResource.getFormTypeUrl(rq, user, oapp == null ? app : oapp, ft, edit, true, onInitFn != null
                || onSubmitFn != null);
    }

    /**
     * Works in two stages. First it gets a source URL, either the existing form's URL or a form
     * type URL with copied parameters. Then it adds display options that apply to either source.
     */
    @Override
    protected String getResourceUrl(HttpServletRequest rq) throws Exception {
        User user = (User) rq.getAttribute("com.galranex.forms.user.User");
        Application app = (Application) rq.getAttribute("com.galranex.forms.user.Application");
        Form form = (Form) rq.getAttribute("form");
        Flow flow = (Flow) rq.getAttribute("flow");
        
        // resize defaults to "true". The form type branch appends it only when it differs from
        // "true"; the common stage below appends it whenever no resize key is present yet.
        String resize = this.getParameter(rq, "resize", Boolean.TRUE.toString());
        // Tri-state value. It is null when the parameter is absent, so nothing is sent. Otherwise
        // it is true only for "true", so "_readonly=yes" sends _readonly=false.
        Boolean readonly = this.getParameter(rq, READONLY_PARAMETER, null) != null ? 
                Boolean.valueOf("true".equals(this.getParameter(rq, READONLY_PARAMETER, "false"))) : null;
        boolean preview = "true".equals(this.getParameter(rq, PREVIEW_PARAMETER, "false"));
        String locale = this.getParameter(rq, "locale", null);
        String apikey = this.getParameter(rq, APIKEY_PARAMETER, null);
        boolean print = "true".equals(this.getParameter(rq, PRINT_PARAMETER, "false"));
        String format = this.getParameter(rq, "format", null);
        String trackingCode = this.getParameter(rq, "trackingCode", null);

        // Non-null only when a form instance is in the request. In that case none of the form type
        // parameters below are copied.
        String iframeUrl = this.getExistingResourceUrl(rq, user, app, form, flow);
        if (iframeUrl == null) {
            String data = this.getParameter(rq, DATA_PARAMETER, null);
            String extId = this.getParameter(rq, EXTID_PARAMETER, null);
            String formActionUrl = this.getParameter(rq, FORMACTIONURL_PARAMETER, null, false);
            String formActionTarget = this.getParameter(rq, FORMACTIONTARGET_PARAMETER, null);
            String formActionMethod = this.getParameter(rq, FORMACTIONMETHOD_PARAMETER, null);
            String cancelUrl = this.getParameter(rq, "_cancelUrl", null, false);
            String cancelTarget = this.getParameter(rq, "_cancelTarget", null);
            String cancelMsg = this.getParameter(rq, "_cancelMsg", null);
            String errorActionUrl = this.getParameter(rq, ERRORACTIONURL_PARAMETER, null);
            String errorActionTarget = this.getParameter(rq, ERRORACTIONTARGET_PARAMETER, null);
            String errorActionMethod = this.getParameter(rq, ERRORACTIONMETHOD_PARAMETER, null);
            String submission = this.getParameter(rq, "_submission", null);
            String subFormId = this.getParameter(rq, "_fid", null);
            String override = this.getParameter(rq, "_override", null);
            String formTz = this.getParameter(rq, "_formTz", null);
            String formTest = this.getParameter(rq, "_test", null);
            String device = this.getParameter(rq, "_device", null);
            String backUrl = this.getParameter(rq, BACK_URL_PARAMETER, null);
            String unsavedWarning = this.getParameter(rq, UNSAVED_WARNING_PARAMETER, null);
            String _notify = this.getParameter(rq, "_notify", null);
            String docActionUrl = this.getParameter(rq, DOCACTION_URL_PARAMETER, null);
            // Defaults to true, so it is sent only when the value is something other than "true",
            // and then always as false.
            boolean docActionSync = "true".equals(this.getParameter(rq, DOCACTION_SYNC_PARAMETER, "true"));
            String taskPerformUrl = this.getParameter(rq, "_taskPerformUrl", null);
            String themeId = this.getParameter(rq, "_themeId", null);
            String styleId = this.getParameter(rq, "_styleId", null);

            // Built after all parameter reads; every addition below is joined with "&".
            String formTypeUrl = this.getBaseResourceUrl(rq);

            // Each contains check stops a key that the base URL already carries from being added
            // twice, so the base URL's value wins. Values are URL-encoded as UTF-8.
            if (data != null && !formTypeUrl.contains(DATA_PARAMETER + "=")) {
                formTypeUrl += "&" + DATA_PARAMETER + "=" + URLEncoder.encode(data, "utf-8");
            }

            if (extId != null && !formTypeUrl.contains(EXTID_PARAMETER + "=")) {
                formTypeUrl += "&" + EXTID_PARAMETER + "=" + URLEncoder.encode(extId, "utf-8");
            }

            if (formActionUrl != null && !formTypeUrl.contains(FORMACTIONURL_PARAMETER + "=")) {
                formTypeUrl += "&" + FORMACTIONURL_PARAMETER + "=" + URLEncoder.encode(formActionUrl, "utf-8");
            }

            if (formActionTarget != null && !formTypeUrl.contains(FORMACTIONTARGET_PARAMETER + "=")) {
                formTypeUrl += "&" + FORMACTIONTARGET_PARAMETER + "=" + URLEncoder.encode(formActionTarget, "utf-8");
            }

            if (formActionMethod != null && !formTypeUrl.contains(FORMACTIONMETHOD_PARAMETER + "=")) {
                formTypeUrl += "&" + FORMACTIONMETHOD_PARAMETER + "=" + URLEncoder.encode(formActionMethod, "utf-8");
            }

            if (errorActionUrl != null && !formTypeUrl.contains(ERRORACTIONURL_PARAMETER + "=")) {
                formTypeUrl += "&" + ERRORACTIONURL_PARAMETER + "=" + URLEncoder.encode(errorActionUrl, "utf-8");
            }

            if (errorActionTarget != null && !formTypeUrl.contains(ERRORACTIONTARGET_PARAMETER + "=")) {
                formTypeUrl += "&" + ERRORACTIONTARGET_PARAMETER + "=" + URLEncoder.encode(errorActionTarget, "utf-8");
            }

            if (errorActionMethod != null && !formTypeUrl.contains(ERRORACTIONMETHOD_PARAMETER + "=")) {
                formTypeUrl += "&" + ERRORACTIONMETHOD_PARAMETER + "=" + URLEncoder.encode(errorActionMethod, "utf-8");
            }

            if (docActionUrl != null && !formTypeUrl.contains(DOCACTION_URL_PARAMETER + "=")) {
                formTypeUrl += "&" + DOCACTION_URL_PARAMETER + "=" + URLEncoder.encode(docActionUrl, "utf-8");
            }

            if (!docActionSync && !formTypeUrl.contains(DOCACTION_SYNC_PARAMETER + "=")) {
                formTypeUrl += "&" + DOCACTION_SYNC_PARAMETER + "=" + "false";
            }

            if (cancelUrl != null && !formTypeUrl.contains("_cancelUrl=")) {
                formTypeUrl += "&_cancelUrl=" + URLEncoder.encode(cancelUrl, "utf-8");
            }
            
            if (cancelMsg != null && !formTypeUrl.contains("_cancelMsg=")) {
                formTypeUrl += "&_cancelMsg=" + URLEncoder.encode(cancelMsg, "utf-8");
            }

            if (cancelTarget != null && !formTypeUrl.contains("_cancelTarget=")) {
                formTypeUrl += "&_cancelTarget=" + URLEncoder.encode(cancelTarget, "utf-8");
            }

            if (taskPerformUrl != null && !formTypeUrl.contains("_taskPerformUrl=")) {
                formTypeUrl += "&_taskPerformUrl=" + URLEncoder.encode(taskPerformUrl, "utf-8");
            }

            // From here on, theme, style, time zone, test, device, submission, sub-form id,
            // override and notify have no contains check. They are appended even if the base URL
            // already has the key.
            if (themeId != null) {
                formTypeUrl += "&_themeId=" + URLEncoder.encode(themeId, "utf-8");
            }
            if (styleId != null) {
                formTypeUrl += "&_styleId=" + URLEncoder.encode(styleId, "utf-8");
            }

            // Only a non-default value is copied here. For example, resize=false adds
            // "&_resize=false", while "true" is left to the common stage.
            if (resize != null && !Boolean.TRUE.toString().equals(resize)) {
                formTypeUrl += "&_resize=" + URLEncoder.encode(resize, "utf-8");
            }

            // A Boolean concatenates as "true" or "false", so no encoding is needed.
            if (readonly != null) {
                formTypeUrl += "&" + READONLY_PARAMETER + "=" + readonly;
            }

            if (formTz != null) {
                formTypeUrl += "&_formTz=" + URLEncoder.encode(formTz, "utf-8");
            }

            if (formTest != null) {
                formTypeUrl += "&_test=" + URLEncoder.encode(formTest, "utf-8");
            }

            if (device != null) {
                formTypeUrl += "&_device=" + URLEncoder.encode(device, "utf-8");
            }

            if (backUrl != null && !formTypeUrl.contains(BACK_URL_PARAMETER + "=")) {
                formTypeUrl += "&" + BACK_URL_PARAMETER + "=" + URLEncoder.encode(backUrl, "utf-8");
            }

            if (unsavedWarning != null && !formTypeUrl.contains(UNSAVED_WARNING_PARAMETER + "=")) {
                formTypeUrl += "&" + UNSAVED_WARNING_PARAMETER + "=" + URLEncoder.encode(unsavedWarning, "utf-8");
            }

            if (submission != null) {
                formTypeUrl += "&_submission=" + URLEncoder.encode(submission, "utf-8");
            }
            if (subFormId != null) {
                formTypeUrl += "&_fid=" + URLEncoder.encode(subFormId, "utf-8");
            }
            if (override != null) {
                formTypeUrl += "&_override=" + URLEncoder.encode(override, "utf-8");
            }
            if (_notify != null) {
                formTypeUrl += "&_notify=" + URLEncoder.encode(_notify, "utf-8");
            }

            iframeUrl = formTypeUrl;
        }

        // The "resize=" check also matches an existing "_resize=". For example, with no resize
        // parameter and no form, resize is "true", the branch above skipped it, and
        // "&_resize=true" is added here.
        if (resize != null && !iframeUrl.contains("resize=")) {
            iframeUrl += "&_resize=" + URLEncoder.encode(resize, "utf-8");
        }

        if (print && !iframeUrl.contains(PRINT_PARAMETER + "=")) {
            iframeUrl += "&" + PRINT_PARAMETER + "=true";
        }

        if (preview && !iframeUrl.contains(PREVIEW_PARAMETER + "=")) {
            iframeUrl += "&" + PREVIEW_PARAMETER + "=true";
        }

        if (apikey != null && !iframeUrl.contains(APIKEY_PARAMETER + "=")) {
            iframeUrl += "&" + APIKEY_PARAMETER + "=" + URLEncoder.encode(apikey, "utf-8");
        }

        if (locale != null && !iframeUrl.contains("locale=")) {
            iframeUrl += "&locale=" + URLEncoder.encode(locale, "utf-8");
        }

        // embed=true is added here unless the URL already has an embed= key.
        if (!iframeUrl.contains("embed=")) {
            iframeUrl += "&embed=true";
        }

        if (format != null) {
            iframeUrl += "&format=pdf";
        }

        if (trackingCode != null) {
            iframeUrl += "&trackingCode=true";
        }

        return iframeUrl;
    }

    /**
     * Returns null when there is no form, which sends the caller down the form type path. user
     * must be non-null because its tenant and UUID are read. While the form is being edited, the
     * type id is passed in place of the form id. The locale comes from the form's resolver.
     */
    protected String getExistingResourceUrl(HttpServletRequest rq, User user, Application app, Form form, Flow flow)
            throws UnsupportedEncodingException {
        if (form == null)
            return null;
        Application oapp = (Application) rq.getAttribute(Application.class.getName() + ".original");
        return FormTypeResource.getFormUrl(rq, user.getTenant().getId(), user.getUuid(),
                (oapp == null ? app.getId() : oapp.getId()), flow != null ? flow.getId() : null,
                FormsUtil.isEditing(form) ? form.getType().getId() : form.getId(), form.getType().getId(), FormLocaleResolver
                        .get(form).getLocale(), true, false);
    }

    /**
     * Example traces of showLink: absent gives forceFrame true, so even phones get the frame.
     * "true" gives the link. "false" gives the frame. Any other value clears both flags, so phones
     * and tablets get the link and other devices get the frame.
     */
    @Override
    protected void embedJavascriptResource(HttpServletRequest rq, HttpServletResponse rs) throws Exception {
        boolean phone = UserAgents.isPhone(null, rq);
        boolean tablet = UserAgents.isTablet(null, rq);
        String showLink = getParameter(rq, "showLink", null);
        boolean forceLink = (showLink != null) ? "true".equalsIgnoreCase(showLink) : false;
        boolean forceFrame = (showLink != null) ? "false".equalsIgnoreCase(showLink) : true;

        // Only the JavaScript from the chosen generator is written as the response body.
        rs.setContentType("text/javascript");
        String embed = "";
        if ((!phone && !tablet && !forceLink) || forceFrame) {
            embed = generateEmbed(rq, rs);
        } else {
            embed = generateEmbedMobile(rq, rs);
        }
        rs.getWriter().write(embed);
    }

    /**
     * Returns an empty string, not null, when no form type is set, so callers can use the result
     * directly as link text.
     */
    protected String getResourceTypeName(HttpServletRequest rq) {
        String n = "";
        FormType ft = (FormType) rq.getAttribute(FormType.class.getName());
        if (ft != null) {
            n = ft.getName();
        }
        return n;
    }

    /**
     * Returns a self-invoking script that document.writes one anchor to the embed URL. The anchor
     * holds either the label text or a thumbnail image.
     */
    protected String generateEmbedMobile(HttpServletRequest rq, HttpServletResponse rs) throws Exception {
        User user = (User) rq.getAttribute("com.galranex.forms.user.User");
        Application app = (Application) rq.getAttribute("com.galranex.forms.user.Application");

        // A fresh UUID becomes the link id when linkId is not given.
        String id = getParameter(rq, "linkId", UUIDGenerator.generateUUID());
        String cls = getParameter(rq, "linkClass", "");
        String target = getParameter(rq, "linkTarget", null);
        boolean showThumbnail = getParameter(rq, "linkThumbnail", "false").equalsIgnoreCase("true");
        String title = getResourceTypeName(rq);
        // label is copied before title is overridden, so linkLabel falls back to the type name
        // rather than to linkTitle.
        String label = title;
        title = getParameter(rq, "linkTitle", title);
        label = getParameter(rq, "linkLabel", label);

        StringBuilder sb = new StringBuilder();
        sb.append("(function(){");
        sb.append("var backUrl = document.location; ");
        // Everything from here up to the closing quote is one JavaScript string literal. Inserted
        // values therefore go through escapeEmbedText.
        sb.append("document.write(\"");
        sb.append("<a id='").append(escapeEmbedText(id)).append("' class='").append(escapeEmbedText(cls))
                .append("' title='").append(escapeEmbedText(title)).append("'");
        if (target != null && target.length() > 0) {
            sb.append(" target='").append(escapeEmbedText(target)).append("'");
        }
        sb.append(" href='").append(escapeEmbedText(getResourceUrl(rq)));
        // Without a target, the link replaces the current page. If no back URL parameter was
        // given, the current page location is spliced in. The Java text closes the JavaScript
        // string, concatenates the encoded document.location with single quotes turned into %27 so
        // the href attribute is not closed early, and then reopens the string.
        if (target == null || target.length() == 0) {
            String backUrl = getParameter(rq, BACK_URL_PARAMETER, null);
            if (backUrl == null) {
                sb.append("&" + BACK_URL_PARAMETER + "=\" + encodeURIComponent(backUrl).replace(/'/g, '%27') + \"");
            }
        }
        sb.append("'");
        sb.append(">");
        if (showThumbnail) {
            // The thumbnail URL drops the base URL's query and adds exactly one slash. For
            // example, ".../type/abc?x=1" becomes ".../type/abc/thumbnail/download".
            String url = this.getBaseResourceUrl(rq);
            if (url.indexOf("?") > 0) {
                url = url.substring(0, url.indexOf("?"));
            }
            if (url.endsWith("/")) {
                url += "thumbnail/download";
            } else {
                url += "/thumbnail/download";
            }
            sb.append("<img src='").append(escapeEmbedText(url)).append("' alt='").append(escapeEmbedText(label))
                    .append("'");
            // Image size is set only when imgWidth or imgHeight is given; otherwise the image
            // keeps its own size.
            String width = getParameter(rq, "imgWidth", null);
            String height = getParameter(rq, "imgHeight", null);
            if (width != null) {
                sb.append(" width='").append(escapeEmbedText(width)).append("'");
            }
            if (height != null) {
                sb.append(" height='").append(escapeEmbedText(height)).append("'");
            }
            sb.append("/>");
        } else {
            // Without a thumbnail, the escaped label is the link text, and it may be empty when no
            // form type is set.
            sb.append(escapeEmbedText(label));
        }
        sb.append("</a>");
        sb.append("\");");
        sb.append("})();");
        return sb.toString();
    }

    /**
     * Values land in a single-quoted HTML attribute inside a double-quoted JavaScript string
     * passed to document.write. Quotes, backslash, control characters and U+2028/U+2029 become
     * entities because they could end the attribute or the string literal. Null becomes an empty
     * string. Example: "a'b" plus a newline becomes "a&#39;b&#10;".
     */
    private static String escapeEmbedText(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
            case '&': out.append("&amp;"); break;
            case '<': out.append("&lt;"); break;
            case '>': out.append("&gt;"); break;
            case '"': out.append("&quot;"); break;
            case '\'': out.append("&#39;"); break;
            case '\\': out.append("&#92;"); break;
            default:
                // Control characters and the two line separators are written as decimal code
                // points. For example, a tab becomes "&#9;" and U+2028 becomes "&#8232;".
                if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                    out.append("&#").append((int) c).append(';');
                } else {
                    out.append(c);
                }
            }
        }
        return out.toString();
    }

}
