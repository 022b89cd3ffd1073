/*
 * Builds string identifiers for the forms model objects, mostly by passing an object's own id,
 * then the ids of its containing application and that application's owner, in that order, to
 * FN.join with COMPOSITE_ID_SEPARATOR. Several helpers walk the EMF containment tree through
 * eContainer or FormsUtil.getApplication to reach that application, so they expect the object to
 * be attached to it. The class also turns control state and control type content into strings and
 * checks one application permission for an authenticated subject. It also holds a process-wide
 * mobile debug flag.
 */
package com.galranex.forms.service;

import com.obvefen.forms.pdf.SnapshotFactory;
import com.obvefen.security.Subject;
import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.InstanceUtil;
import com.galranex.forms.core.Locale;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.security.Permission;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.service.FormDocumentMetadata;
import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.template.instance.FormTemplate;
import com.galranex.forms.ui.util.ControlStateGenerator;
import com.galranex.forms.ui.util.ControlTypeContentGenerator;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.util.FN;
import com.galranex.util.UUIDGenerator;

import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.eclipse.xsd.XSDElementDeclaration;
import org.json.JSONObject;

public class FormsServiceUtil {

    /**
     * Passed along with the parts of every composite id built here, so changing it changes every
     * such id.
     */
    public static final String COMPOSITE_ID_SEPARATOR = "!";

    // ID generation operations
    public static String getUserId(User user) {
        return user.getUuid();
    }

    public static String getFormTemplateId(FormTemplate template) {
        return template.getId();
    }

    public static String getApplicationId(Application app) {
        // Parts passed are the app id, then the owner's uuid, so the app must have an owner or
        // getUuid throws NullPointerException.
        return FN.join(new String[] { app.getId(), app.getOwner().getUuid() }, COMPOSITE_ID_SEPARATOR);
    }

    /**
     * A theme with an owner passes two parts, theme id and owner uuid. A theme without one must be
     * contained in an Application, or the cast throws ClassCastException, and then passes theme
     * id, app id and owner uuid.
     */
    public static String getThemeId(Theme theme) {
        if(theme.getOwner() != null)
            return FN.join(new String[] { theme.getId(), theme.getOwner().getUuid() }, COMPOSITE_ID_SEPARATOR);
        Application app = (Application)theme.eContainer();
        return FN.join(new String[] { theme.getId(), app.getId(), app.getOwner().getUuid() }, COMPOSITE_ID_SEPARATOR);
    }

    /**
     * Same two cases as getThemeId, but each case also ends with the owner's tenant id, giving
     * three or four parts.
     */
    public static String getStyleId(ColorScheme colorScheme) {
        if(colorScheme.getOwner() != null) {
            return FN.join(new String[]{colorScheme.getId(), colorScheme.getOwner().getUuid(), colorScheme.getOwner().getTenant().getId()},
                    COMPOSITE_ID_SEPARATOR);
        }
        Application app = (Application) colorScheme.eContainer();
        return FN.join(new String[]{colorScheme.getId(), app.getId(),
                        app.getOwner().getUuid(), app.getOwner().getTenant().getId()},
                COMPOSITE_ID_SEPARATOR);
    }

    public static String getLocaleId(Locale locale) {
        // Runs only with assertions enabled. UUID.fromString never returns null but throws
        // IllegalArgumentException, so this rejects a non-null owner id that is not a UUID string,
        // while a null owner id passes.
        assert locale.getOwnerId() == null || UUID.fromString(locale.getOwnerId()) != null;
        return FN.join(new String[] { locale.getId(), locale.getOwnerId() },
                COMPOSITE_ID_SEPARATOR);
    }

    /**
     * Tolerates a flow type with no wrapper or no owning application by passing the literal text
     * "null" for each missing part, e.g. id "f1" with no wrapper passes "f1", "null", "null".
     */
    public static String getFlowTypeId(FlowType ft) {
        FlowTypeWrapper ftw = ft.getWrapper();
        Application app = (Application)(ftw != null ? ftw.eContainer() : null);
        User owner = app != null ? app.getOwner() : null;
        return FN.join(new String[] { ft.getId(), (app != null ? app.getId() : "null"), (owner != null ? owner.getUuid() : "null") }, COMPOSITE_ID_SEPARATOR);
    }

    /**
     * Dispatches on the runtime type. A FormType gets the same three-part, null-tolerant treatment
     * as a flow type, a FlowType is delegated, and any other Type throws IllegalStateException.
     */
    public static String getFormTypeId(Type type) {
        if(type instanceof FormType) {
            FormType ft = (FormType)type;
            FormTypeWrapper ftw = ft.getWrapper();
            Application app = (Application)(ftw != null ? ftw.eContainer() : null);
            User owner = app != null ? app.getOwner() : null;
            return FN.join(new String[] { ft.getId(), (app != null ? app.getId() : "null"), (owner != null ? owner.getUuid() : "null") }, COMPOSITE_ID_SEPARATOR);
        } else if(type instanceof FlowType) {
            return getFlowTypeId((FlowType)type);
        } else {
            throw new IllegalStateException();
        }
    }

    /**
     * Passes four parts, control type id first, then form type, application and owner, with no
     * "null" fallback, so the form type must resolve to an application with an owner.
     */
    public static String getControlTypeId(ControlType ct) {
        FormType ft = ct.getFormType();
        Application app = FormsUtil.getApplication(ft);
        return FN.join(new String[] { ct.getId(), ft.getId(), app.getId(), app.getOwner().getUuid() }, COMPOSITE_ID_SEPARATOR);
    }

    public static String getDocumentTypeId(DocumentType dt) {
        // The document type's grandparent in the containment tree is taken as its owning Type, and
        // the cast throws if it is anything else.
        Type ft = (Type) dt.eContainer().eContainer();
        Application app = FormsUtil.getApplication(ft);
        return FN.join(new String[] { dt.getId(), ft.getId(), app.getId(), app.getOwner().getUuid() }, COMPOSITE_ID_SEPARATOR);
    }

    public static String getXSDElemntDeclarationId(XSDElementDeclaration ed) {
        return FormsService.CompositeIdAdapter.adapt(ed).getId();
    }

    public static String getSchemaId(SchemaWrapper st) {
        Application app = (Application)st.eContainer();
        return FN.join(new String[] { st.getId(), app.getId(), app.getOwner().getUuid() }, COMPOSITE_ID_SEPARATOR);
    }

    public static String getFormId(Form f) {
        Application app = FormsUtil.getApplication(f.getType());
        // The application, or its owner, may be absent, and each missing part is passed as the
        // text "null".
        return FN.join(new String[] { f.getId(), (app != null ? app.getId() : "null"), (app != null && app.getOwner() != null ? app.getOwner().getUuid() : "null") }, COMPOSITE_ID_SEPARATOR);
    }

    public static String getFlowId(Flow f) {
        Application app = FormsUtil.getApplication(f.getType());
        return FN.join(new String[] { f.getId(), (app != null ? app.getId() : "null"), (app != null && app.getOwner() != null ? app.getOwner().getUuid() : "null") }, COMPOSITE_ID_SEPARATOR);
    }

    public static String getControlId(Control ct) {
        Form f = ct.getForm();
        Application app = FormsUtil.getApplication(f.getType());
        // Puts the control id ahead of the same form, application and owner parts that getFormId
        // uses.
        return FN.join(new String[] { ct.getId(), f.getId(), (app != null ? app.getId() : "null"), (app != null ? app.getOwner().getUuid() : "null") }, COMPOSITE_ID_SEPARATOR);
    }

    public static String getSubmissionId(FormSubmission fs) {
        // A submission is identified by its form's id rather than by an id of its own.
        return fs.getFormId();
    }

    public static String getFormSubmissionTypeId(FormSubmissionType fst) {
        // Prefers the adapted id, and only when that is null falls back to the form type id stored
        // on the submission type.
        String id = FormsService.CompositeIdAdapter.adapt(fst).getId();
        if(id == null)
            id = fst.getFormTypeId();
        return id;
    }

    public static String getFormSubmissionId(FormSubmission fs) {
        // Same fallback pattern as getFormSubmissionTypeId, here to the form's id through
        // getSubmissionId.
        String id = FormsService.CompositeIdAdapter.adapt(fs).getId();
        if(id == null)
            id = getSubmissionId(fs);
        return id;
    }

    public static String generateTypeId(Control c) {
        // The strategy is read from ApplicationContainer on each call, and the checked
        // NoSuchAlgorithmException is rethrown unchecked so callers need not declare it.
        try {
            return FormDocumentMetadata.generateTypeId(c, ApplicationContainer.getGenerateTypeIdStrategy());
        } catch(NoSuchAlgorithmException ex) {
            throw new RuntimeException(ex);
        }
    }

    public static String generateControlState(Control changed) {
        // The second argument is true only for select controls, and a null result becomes an empty
        // string rather than the text "null".
        JSONObject json = ControlStateGenerator.generateState(changed, changed instanceof SelectControl);
        return json != null ? json.toString() : "";
    }

    public static String generateControlTypeContent(ControlType controlType) {
        // Always passes false, and a null result becomes an empty string.
        JSONObject json = ControlTypeContentGenerator.generateContent(controlType, false);
        return json != null ? json.toString() : "";
    }

    public static List<Instance> instancesOf(ControlType type) {
        // A null type yields the shared immutable empty list; otherwise the search starts from the
        // default form of the type's form type.
        if(type == null) return Collections.emptyList();
        return InstanceUtil.allInstancesOf(type, type.getFormType().getDefaultForm());
    }

    public static boolean hasPermission(BaseNode obj, Subject currentSubject, Permission permission) {
        // Grants only when the subject is non-null and authenticated, the object is an
        // Application, and the permission value is 30. In that case either one of the role checks
        // or being the application's owner suffices, and every other combination returns false.
        if (currentSubject != null && currentSubject.isAuthenticated()) {
            if (obj instanceof Application) {
                Application application = (Application)obj;
                switch (permission.getValue()) {
                case 30:
                    if (isAdminOrPublisherRole(currentSubject) || isOwner(currentSubject, application.getOwner()))
                        return true;
                    break;

                default:
                    break;
                }
            }
        }
        return false;
    }

    public static List<String> getSnapshotFormats() {
        return SnapshotFactory.getSupportedFormats();
    }

    /**
     * True only when both tenant ids are present and equal and the subject id equals the user id;
     * a missing subject, user or tenant gives false instead of an exception.
     */
    private static boolean isOwner(Subject currentSubject, User user) {
        boolean isOwner = false;
        if (currentSubject != null && currentSubject.getTenantId() != null &&
            user != null && user.getTenant() != null) {
            // valid tenants and its the same tenant...
            if (currentSubject.getTenantId().equals(user.getTenant().getId())) {
                isOwner = currentSubject.getId().equals(user.getId());
            }
        }
        return isOwner;
    }

    private static boolean isAdminOrPublisherRole(Subject currentSubject) {
        // Holding any one of the three role names is enough.
        return currentSubject.hasRole("obvefen.Administrator") || currentSubject.hasRole("obvefen.TenantAdmin") ||
        currentSubject.hasRole("obvefen.Publisher");
    }

    public static String generateUUID() {
        return UUIDGenerator.generateUUID();
    }

    /**
     * Static, so a single value is shared by every caller in the process, and it stays false until
     * setMobileDebug changes it.
     */
    private static boolean mobileDebug = false;

    public static boolean isMobileDebug() {
        return mobileDebug;
    }

    public static void setMobileDebug(boolean val) {
        mobileDebug = val;
    }
}
