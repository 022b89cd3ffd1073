/*
 * Serves the API and designer resources with lookups, uploads, deletes and deploy-state changes
 * over applications, form and flow types, schemas and color schemes. Resources arrive as composite
 * ids, which first and rest split into an own id and the container's id, so each finder resolves
 * the owner, then the application, then the item. Operations that add or remove types pair the
 * persister's change with registerType or unregisterTypes, which keep submission types, secured
 * resources and metadata in step inside a transaction. Deleting first cleans up running instances
 * through FormInstanceService and FlowService, then unregisters, then removes the object from its
 * container.
 */
package com.galranex.forms.service;

import com.obvefen.flows.service.FlowService;
import com.obvefen.flows.util.FlowSaveUtil;
import com.obvefen.security.Subject;
import com.obvefen.security.util.SecuredUtil;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.core.DeployableType;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.ResourceType;
import com.galranex.forms.security.Secured;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.storage.adapter.ColorSchemeAdapter;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.service.FormMetadataTypeCreator;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.submission.type.FormMetadataType;
import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.FormSaveUtil;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.SchemaContainer;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.CacheUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.ApplicationFactoryResource;
import com.galranex.forms.web.Users;
import com.galranex.util.FN;
import com.galranex.util.UUIDGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.servlet.http.HttpServletRequest;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.xsd.XSDElementDeclaration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The service of the API and designer resources over applications, form and flow types, schemas
 * and color schemes. Entries are named by composite ids: an object's own id followed by the ids
 * of its containers up to the owner's uuid, joined by "!" (e.g. "formTypeId!appId!ownerUuid").
 */
public class FormsService {

    private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.service.FormsService");

    /**
     * Keeps the composite id given to an object that has no container of its own to derive it
     * from, such as an XSD element declaration listed as a document type.
     */
    public static class CompositeIdAdapter extends AdapterImpl {

        /**
         * The id parts, own id first; null until set.
         */
        private String[] compositeId;

        public static CompositeIdAdapter adapt(EObject target) {
            // An adapter already attached to the target is returned, so repeated calls share one
            // adapter instead of stacking duplicates on eAdapters.
            for (Adapter adapter : target.eAdapters()) {
                if (adapter instanceof CompositeIdAdapter) {
                    return (CompositeIdAdapter) adapter;
                }
            }
            CompositeIdAdapter adapter = new CompositeIdAdapter();
            target.eAdapters().add(adapter);
            return adapter;
        }

        public void setCompositeId(String[] compositeId) {
            this.compositeId = compositeId;
        }

        /**
         * Null when no composite id was given.
         */
        public String getId() {
            return compositeId != null ? FN.join(compositeId, FormsServiceUtil.COMPOSITE_ID_SEPARATOR) : null;
        }

        @Override
        public boolean isAdapterForType(Object type) {
            // Only the exact class counts, so lookups by this class find the adapter and lookups
            // by other types skip it.
            return type == CompositeIdAdapter.class;
        }
    }

    /**
     * The own id of a composite id.
     */
    public static String first(String id) {
        return FN.first(id, FormsServiceUtil.COMPOSITE_ID_SEPARATOR);
    }

    /**
     * The composite id of the container: the id without its first part.
     */
    public static String rest(String id) {
        return FN.rest(id, FormsServiceUtil.COMPOSITE_ID_SEPARATOR);
    }

    // ---------- lookups inside an application

    public static FormType getFormType(Application app, String formTypeId) {
        // A null application or id gives null, so callers can pass findApplication results
        // straight in. Wrappers whose type is not loaded are skipped, and the first id match wins.
        if (app == null || formTypeId == null) {
            return null;
        }
        for (FormTypeWrapper ftw : app.getFormTypes()) {
            FormType ft = ftw.getFormType();
            if (ft != null && formTypeId.equals(ft.getId())) {
                return ft;
            }
        }
        return null;
    }

    public static FlowType getFlowType(Application app, String flowTypeId) {
        // Same pattern as getFormType, over the flow type wrappers.
        if (app == null || flowTypeId == null) {
            return null;
        }
        for (FlowTypeWrapper ftw : app.getFlowTypes()) {
            FlowType flt = ftw.getFlowType();
            if (flt != null && flowTypeId.equals(flt.getId())) {
                return flt;
            }
        }
        return null;
    }

    public static SchemaWrapper getSchemaWrapper(SchemaContainer sc, String schemaId) {
        // Matched by the wrapper's own id, not by anything inside the schema.
        if (sc == null || schemaId == null) {
            return null;
        }
        for (SchemaWrapper sw : sc.getSchemas()) {
            if (schemaId.equals(sw.getId())) {
                return sw;
            }
        }
        return null;
    }

    public static Control getControl(Form form, String controlId) {
        // Searches the whole containment tree of the form in tree order and returns the first
        // control with the id; controlId must be non-null.
        for (Iterator<EObject> iter = form.eAllContents(); iter.hasNext();) {
            EObject o = iter.next();
            if (o instanceof Control && controlId.equals(((Control) o).getId())) {
                return (Control) o;
            }
        }
        return null;
    }

    // ---------- parents of submissions

    /**
     * The application of the submission's type, or null when it is not loaded.
     */
    public static Application findParentApp(FormSubmission fs) {
        // Resolves the tenant by id, then the owner in that tenant, then the application; a miss
        // at any step yields null.
        if (fs == null || fs.getFormType() == null) {
            return null;
        }
        FormSubmissionType fst = fs.getFormType();
        Tenant t = UserUtil.getTenant(fst.getTenantId());
        User owner = t != null ? Users.getInstance().getUser(t, fst.getOwnerId()) : null;
        return owner != null ? owner.getApplication(fst.getApplicationId()) : null;
    }

    /**
     * The flow type of a flow submission, else the form type of the submission.
     */
    public static Type findParentType(FormSubmission fs) {
        Application app = findParentApp(fs);
        if (app == null) {
            return null;
        }
        // The one type id field serves both kinds. A flow submission looks only among flow types,
        // while a form submission falls back to a flow type when no form type has the id.
        String typeId = fs.getFormType().getFormTypeId();
        if (fs instanceof FlowSubmission) {
            return getFlowType(app, typeId);
        }
        FormType ft = getFormType(app, typeId);
        return ft != null ? ft : getFlowType(app, typeId);
    }

    // ---------- deploy state and metadata

    /**
     * Moves the type to the deploy state, stores it and its metadata.
     */
    public static void setDeployState(Tenant tenant, User user, Application app, DeployableType type, DeployState deployState)
            throws IOException {
        LOGGER.info("Setting deploy state of {} to {} ...", type, deployState);
        // The state is set on the object before it is stored. Form types are stored with their
        // flow type and flow types on their own, and the matching page cache is cleared. Any other
        // deployable type only gets the state and the metadata update.
        type.setDeployState(deployState);
        if (type instanceof FormType) {
            FormType ft = (FormType) type;
            PersisterManager.getPersister().onNewFormType(app, ft, FormsUtil.getFlowType(ft));
            CacheUtil.clearFormCache(CacheUtil.getTempFile("/").getAbsolutePath(), app.getOwner(), app, ft);
        } else if (type instanceof FlowType) {
            FlowType flt = (FlowType) type;
            PersisterManager.getPersister().onNewFlowType(app, flt);
            CacheUtil.clearFlowCache(CacheUtil.getTempFile("/").getAbsolutePath(), app.getOwner(), app, flt);
        }
        // The metadata is updated for every type, after it has been stored.
        updateFormTypeMetadata(tenant, app, (Type) type, ApplicationContainer.getFormSubmissionService());
    }

    /**
     * Stores the name and deploy state of the type in its metadata.
     */
    public static void updateFormTypeMetadata(Tenant tenant, Application app, Type type, FormSubmissionService ss) {
        // The same service finds or creates the metadata record, and saves it once the type's
        // values are copied in.
        FormMetadataType fmt = FormMetadataTypeCreator.getOrCreateFormMetadataType(ss, app, type);
        FormMetadataTypeCreator.update(fmt, type);
        ss.save(fmt);
    }

    /**
     * Gives a newly stored type of the application its submission type, the secured resource of
     * its operations and its metadata.
     */
    private static void registerType(final Application app, final Type type) {
        final FormSubmissionService ss = ApplicationContainer.getFormSubmissionService();
        // Submission type, secured resource and metadata are written in one transaction, so an
        // unchecked exception inside rolls all of them back.
        ApplicationContainer.getTransactionTemplate().execute(new TransactionCallbackWithoutResult() {
            @Override
            protected void doInTransactionWithoutResult(TransactionStatus status) {
                Tenant t = app.getOwner().getTenant();
                if (type instanceof FormType) {
                    FormSaveUtil.getOrCreateFormSubmissionType(ss, app, (FormType) type);
                } else {
                    FlowSaveUtil.getOrCreateFormSubmissionType(ApplicationContainer.getFlowSubmissionService(), app, (FlowType) type);
                }
                // The resource id is made from the tenant, owner, application and type.
                ss.saveSecuredResourceFromSecured((Secured) type, SecuredUtil.makeResourceId(t, app.getOwner(), app, (Secured) type),
                        type instanceof FormType ? ResourceType.FORM : ResourceType.FLOW, t.getId());
                updateFormTypeMetadata(t, app, type, ss);
            }
        });
    }

    /**
     * Removes the submission types and metadata of a type, or of all types of the application
     * for a null type id.
     */
    private static void unregisterTypes(final Application app, final String typeId) {
        final FormSubmissionService ss = ApplicationContainer.getFormSubmissionService();
        ApplicationContainer.getTransactionTemplate().execute(new TransactionCallbackWithoutResult() {
            @Override
            protected void doInTransactionWithoutResult(TransactionStatus status) {
                String tenantId = app.getOwner().getTenant().getId();
                // A null typeId is passed through to both service calls, which then cover all
                // types of the application.
                ss.removeSubmissionType(tenantId, app.getOwner().getId(), app.getId(), typeId);
                ss.removeFormMetadataType(tenantId, app.getOwner().getId(), app.getId(), typeId);
            }
        });
    }

    private static Subject currentSubject() {
        // Off a servlet request thread no ServletRequestAttributes are bound, and null is returned
        // instead of failing.
        RequestAttributes attrs = RequestContextHolder.getRequestAttributes();
        return attrs instanceof ServletRequestAttributes
                ? AuthUtil.getCurrentSubject(((ServletRequestAttributes) attrs).getRequest()) : null;
    }

    // ---------- applications

    /**
     * The application of a composite id "appId!ownerUuid"; the owner is the user or a user of the
     * user's tenant.
     */
    public Application findApplication(User user, String id) {
        if (user == null || id == null) {
            return null;
        }
        // The owner comes from the rest of the id and the application from its first part.
        User owner = findOwner(user, rest(id));
        return owner != null ? owner.getApplication(first(id)) : null;
    }

    private static User findOwner(User user, String ownerUuid) {
        // A null uuid or the user's own uuid means the user. Otherwise the owner is looked up only
        // in the user's tenant, so a uuid from another tenant gives null.
        if (ownerUuid == null || ownerUuid.equals(user.getUuid())) {
            return user;
        }
        return Users.getInstance().getUserByUuid(user.getTenant(), ownerUuid);
    }

    /**
     * The applications of the owner with the uuid, of the user itself when none is given.
     */
    public List<Application> findApplications(User user, String ownerUuid) {
        User owner = user != null ? findOwner(user, ownerUuid) : null;
        // A copy is returned, so callers can change the list without touching the owner's
        // applications; a missing owner gives an empty list.
        return owner != null ? new ArrayList<Application>(owner.getApplications()) : Collections.<Application>emptyList();
    }

    /**
     * The applications of the owner with the uuid, for an authenticated subject of the owner's
     * tenant.
     */
    public List<Application> findApplications(Subject subject, String ownerUuid) {
        // An anonymous or unauthenticated subject, or a missing uuid, gets an empty list. The
        // owner is looked up in the subject's own tenant.
        if (subject == null || !subject.isAuthenticated() || ownerUuid == null) {
            return Collections.<Application>emptyList();
        }
        Tenant t = UserUtil.getTenant(subject.getTenantId());
        User owner = t != null ? Users.getInstance().getUserByUuid(t, ownerUuid) : null;
        return owner != null ? new ArrayList<Application>(owner.getApplications()) : Collections.<Application>emptyList();
    }

    public Application createApplication(User user, String ownerUuid, String name, String description) {
        // The owner must resolve before anything is created. The application is made in a
        // persister transaction, and its name and description are set after that transaction
        // returns.
        final User owner = findOwner(user, ownerUuid);
        if (owner == null) {
            throw new IllegalArgumentException("Cannot create application: user " + ownerUuid + " was not found");
        }
        Application app = PersisterManager.getPersister().doInTransaction(new Callable<Application>() {
            @Override
            public Application call() throws Exception {
                return ApplicationFactoryResource.makeNewApplication(owner);
            }
        });
        app.setName(name);
        app.setDescription(description);
        return app;
    }

    /**
     * Uploads an application archive to the user; the ids of the types that the upload replaced
     * away are added to typesRemoved.
     */
    public Application uploadApplication(User user, InputStream is, boolean override, boolean copy, Set<String> typesRemoved) {
        Application app = PersisterManager.getPersister().getUploader().uploadApplication(user.getTenant(), user,
                ApplicationContainer.getGlobalUser(), is, override, copy, typesRemoved, ApplicationContainer.isCleanXssFromLabels());
        if (app != null) {
            for (FormTypeWrapper ftw : app.getFormTypes()) {
                // Only types that loaded without error (load error 0) are registered. Each
                // registration is its own transaction, so a failure midway leaves earlier types
                // registered.
                if (ftw.getFormType() != null && ftw.getLoadError() == 0) {
                    registerType(app, ftw.getFormType());
                }
            }
            for (FlowTypeWrapper ftw : app.getFlowTypes()) {
                if (ftw.getFlowType() != null && ftw.getLoadError() == 0) {
                    registerType(app, ftw.getFlowType());
                }
            }
        }
        return app;
    }

    /**
     * Uploads a form or flow type archive to the application.
     */
    public Type uploadFlowOrFormType(Tenant tenant, Application app, InputStream is, boolean override, boolean ignoreXsd) {
        // The subject comes from the request context and is null outside a servlet request.
        Type type = PersisterManager.getPersister().getUploader().uploadFlowOrFormType(currentSubject(), app, is, override, ignoreXsd,
                ApplicationContainer.isCleanXssFromLabels());
        if (type != null) {
            registerType(app, type);
        }
        return type;
    }

    /**
     * Adds the color scheme of a .style file (XMI) to the user. With override it replaces the
     * user's scheme of the same id; otherwise such a scheme is kept and the upload gets a new id.
     */
    public void uploadColorScheme(User user, InputStream is, boolean override) {
        // The URI only names the temporary resource; the content comes from the stream.
        Resource rs = new XMIResourceImpl(URI.createURI("upload.style"));
        try {
            rs.load(is, null);
        } catch (IOException e) {
            throw new IllegalArgumentException("Invalid Style: " + e.getMessage(), e);
        }
        // An empty file, or one whose first object is not a color scheme, is rejected before the
        // user is changed.
        if (rs.getContents().isEmpty() || !(rs.getContents().get(0) instanceof ColorScheme)) {
            throw new IllegalArgumentException("Invalid Style: the file holds no color scheme");
        }
        // remove(0) detaches the scheme from the temporary resource before it is added to the
        // user's list.
        ColorScheme cs = (ColorScheme) rs.getContents().remove(0);
        for (Iterator<ColorScheme> iter = user.getColorSchemes().iterator(); iter.hasNext();) {
            ColorScheme existing = iter.next();
            // Only the first scheme with the same id is considered. With override it is removed
            // and replaced; without, the upload gets a fresh UUID and both are kept.
            if (existing.getId().equals(cs.getId())) {
                if (override) {
                    iter.remove();
                } else {
                    cs.setId(UUIDGenerator.generateUUID());
                }
                break;
            }
        }
        user.getColorSchemes().add(cs);
        // The scheme is registered only after it is in the user's list.
        ColorSchemeAdapter.INSTANCE.register(cs);
    }

    /**
     * Removes the application with its running instances, its submission types and metadata.
     */
    public void deleteApplication(Subject subject, final Application app, HttpServletRequest request) throws IOException {
        // The order is: clean up running instances of every type, unregister all types, clear the
        // page cache, then remove the application in a transaction. An IOException during cleanup
        // stops before anything is unregistered or removed.
        final User owner = app.getOwner();
        for (FormTypeWrapper ftw : app.getFormTypes()) {
            if (ftw.getFormType() != null) {
                FormInstanceService.cleanupInstances(subject, app, ftw.getFormType());
            }
        }
        for (FlowTypeWrapper ftw : app.getFlowTypes()) {
            if (ftw.getFlowType() != null) {
                FlowService.cleanupInstances(subject, app, ftw.getFlowType());
            }
        }
        unregisterTypes(app, null);
        CacheUtil.clearFormCache(CacheUtil.getTempFile("/").getAbsolutePath(), owner, app);
        PersisterManager.getPersister().doInTransaction(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                owner.getApplications().remove(app);
                return null;
            }
        });
    }

    // ---------- form and flow types

    public FormType findFormType(User user, String id) {
        // The type is the first part of the id and the application composite id is the rest.
        return getFormType(findApplication(user, rest(id)), first(id));
    }

    public FlowType findFlowType(User user, String id) {
        return getFlowType(findApplication(user, rest(id)), first(id));
    }

    /**
     * As findFormType for a user; without a user, the form type of the subject's tenant that the
     * subject may use.
     */
    public FormType findFormType(Subject subject, User user, String id) {
        FormType ft = getFormType(findApplication(subject, user, rest(id)), first(id));
        // With a user, resolving the owner is the only check. Without one, the subject also needs
        // USE permission on the type, or null is returned.
        return ft != null && (user != null || SecuredUtil.subjectHasPermission(subject, ft, Operation.USE)) ? ft : null;
    }

    public FlowType findFlowType(Subject subject, User user, String id) {
        FlowType flt = getFlowType(findApplication(subject, user, rest(id)), first(id));
        return flt != null && (user != null || SecuredUtil.subjectHasPermission(subject, flt, Operation.USE)) ? flt : null;
    }

    private Application findApplication(Subject subject, User user, String id) {
        // With a user the subject is ignored. Without one, the owner uuid is searched in the
        // subject's tenant.
        if (user != null) {
            return findApplication(user, id);
        }
        if (subject == null || id == null) {
            return null;
        }
        Tenant t = UserUtil.getTenant(subject.getTenantId());
        User owner = t != null ? Users.getInstance().getUserByUuid(t, rest(id)) : null;
        return owner != null ? owner.getApplication(first(id)) : null;
    }

    /**
     * Removes the form type from its application when the subject may edit it; null when there is
     * no such form type.
     */
    public Type deleteFormType(Subject subject, User user, String id, HttpServletRequest request) throws IOException {
        // A missing type returns null with nothing changed. The permission check comes before any
        // cleanup, so a denied delete throws IllegalStateException and leaves everything intact.
        // The wrapper is read before the transaction that removes it from the application.
        final Application app = findApplication(user, rest(id));
        FormType ft = getFormType(app, first(id));
        if (ft == null) {
            return null;
        }
        checkEdit(subject, user, app, ft);
        FormInstanceService.cleanupInstances(subject, app, ft);
        unregisterTypes(app, ft.getId());
        final FormTypeWrapper wrapper = ft.getWrapper();
        PersisterManager.getPersister().doInTransaction(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                app.getFormTypes().remove(wrapper);
                return null;
            }
        });
        return ft;
    }

    public Type deleteFlowType(Subject subject, User user, String id, HttpServletRequest request) throws IOException {
        // Same order as deleteFormType, with FlowService cleaning up the running flow instances.
        final Application app = findApplication(user, rest(id));
        FlowType flt = getFlowType(app, first(id));
        if (flt == null) {
            return null;
        }
        checkEdit(subject, user, app, flt);
        FlowService.cleanupInstances(subject, app, flt);
        unregisterTypes(app, flt.getId());
        final FlowTypeWrapper wrapper = flt.getWrapper();
        PersisterManager.getPersister().doInTransaction(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                app.getFlowTypes().remove(wrapper);
                return null;
            }
        });
        return flt;
    }

    private static void checkEdit(Subject subject, User user, Application app, Secured type) {
        // EDIT permission is checked against the application owner for both deletes.
        if (!SecuredUtil.canDoOperation(subject, user, type, app.getOwner(), Operation.EDIT)) {
            throw new IllegalStateException("Permission denied: " + subject + " cannot delete " + type);
        }
    }

    // ---------- schemas

    /**
     * The schema of a composite id "schemaId!appId!ownerUuid".
     */
    public SchemaWrapper findSchema(User user, String id) {
        return getSchemaWrapper(findApplication(user, rest(id)), first(id));
    }

    /**
     * The global element declaration of a composite id
     * "elementName!schemaTypeId!schemaId!appId!ownerUuid", given that id.
     */
    public EObject findDocumentType(User user, String id) {
        // For "el!st!s1!app!u" the second part is the schema type id, the last three parts name
        // the schema, and the first part is the element name.
        String schemaTypeId = first(rest(id));
        SchemaWrapper sw = findSchema(user, rest(rest(id)));
        if (sw == null || schemaTypeId == null) {
            return null;
        }
        String name = first(id);
        for (XSDSchemaType schemaType : sw.getSchemaType()) {
            if (schemaTypeId.equals(schemaType.getId()) && schemaType.getSchema() != null) {
                for (XSDElementDeclaration ed : schemaType.getSchema().getElementDeclarations()) {
                    if (name.equals(ed.getName())) {
                        // The schema's container is taken to be its application, whose id and
                        // owner uuid complete the composite id.
                        Application app = (Application) sw.eContainer();
                        // The declaration's own containers cannot yield this id, so the full id is
                        // recorded on it; later lookups of the same element reuse the adapter and
                        // overwrite the id.
                        CompositeIdAdapter.adapt(ed).setCompositeId(
                                new String[] { ed.getName(), schemaType.getId(), sw.getId(), app.getId(), app.getOwner().getUuid() });
                        return ed;
                    }
                }
            }
        }
        return null;
    }
}
