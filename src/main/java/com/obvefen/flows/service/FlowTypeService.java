/*
 * Manages the copy of a flow type that a designer edits. The editing copy is cached in a
 * FlowTypeHolder keyed by an editing id built from request, tenant, user, app and flow type id.
 * createEditingFlowType returns that cached copy or builds one, including copies of the step
 * forms. commitEditingFlowType swaps the copy into the application's wrapper, saves it and drops
 * the cached copy and pages. deleteAddedAssets discards a copy instead, removing assets that only
 * the copy has.
 */
package com.obvefen.flows.service;

import com.obvefen.flows.util.FlowsUtil;
import com.obvefen.security.Subject;
import com.galranex.cache.FlowTypeHolder;
import com.galranex.forms.core.Asset;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.instance.util.FlowInstantiator;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.service.FormTypeService;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.adapter.FlowTypeAdapter;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.storage.cache.TypedHolder;
import com.galranex.forms.storage.cache.ValueHolder;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.util.CacheUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.web.Users;
import com.galranex.util.Initializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Editing of flow types: the designer works on a copy of the flow type, held in the instance cache
 * by its editing id, until the copy is committed to the application or discarded.
 */
public class FlowTypeService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FlowTypeService.class);

    /**
     * Returns the editing copy of the flow type of the subject, making and caching a new one when
     * none is cached yet.
     */
    public static FlowType createEditingFlowType(HttpServletRequest request, Tenant tenant, User user,
            Application app, FlowType flowType, Subject subject) throws ServletException {
        // The same editing id is rebuilt in commitEditingFlowType to remove the holder, so both
        // must derive it from the same arguments.
        String extId = Utilities.getEditingFormId(request, tenant, user, app, flowType.getId());
        FlowTypeHolder holder = CollectionManager.get().getByExtId(subject, FlowTypeHolder.class, tenant.getId(), extId);
        // A holder found under the editing id is reused only when it holds the same flow type id
        // and still has a flow for the app; otherwise a new copy replaces it.
        if (holder != null && flowType.getId().equals(holder.getTypeId())) {
            Flow editing = holder.getValue(app);
            if (editing != null) {
                return (FlowType) editing.getType();
            }
        }

        LOGGER.info("Creating editing copy of flow type {} ...", flowType.getId());
        // The forms of the steps are copied with the flow type, so that the copied steps keep them
        // (a wrapper's form type has an opposite, which a copy of the flow type alone leaves unset).
        EcoreUtil.Copier copier = new EcoreUtil.Copier();
        // One Copier for the flow type and its forms, so copyReferences can point copied steps at
        // the copied forms rather than the originals.
        FlowType editingFlowType = (FlowType) copier.copy(flowType);
        List<FormType> forms = new ArrayList<FormType>();
        for (ActivityType at : flowType.getActivityTypes()) {
            if (at instanceof FormActivityType && ((FormActivityType) at).getFormType() != null && ((FormActivityType) at).getFormType().getFormType() != null) {
                forms.add((FormType) copier.copy(((FormActivityType) at).getFormType().getFormType()));
            }
        }
        // Must run after every copy call; references to objects copied later would otherwise stay
        // on the originals.
        copier.copyReferences();
        for (Object documentType : editingFlowType.getDocumentTypeSet().getDocumentTypes()) {
            // Each copied document type is initialized before the forms, which are initialized
            // against the copied flow type.
            Initializer.initDocumentType((DocumentType) documentType);
        }
        for (FormType form : forms) {
            FormTypeService.initEditingFormType(form);
            Initializer.initFormTypeInFlow(form, editingFlowType);
        }
        // The copy is editable even when the original is read-only.
        editingFlowType.setReadOnly(false);
        Flow editing = editingFlowType.getDefaultFlow();
        // Reuses the default flow carried over by the copy and creates one only when none exists,
        // since the holder needs a flow instance.
        if (editing == null) {
            editing = FlowInstantiator.newInstance(editingFlowType);
            editingFlowType.setDefaultFlow(editing);
        }
        FlowTypeAdapter.INSTANCE.register(editingFlowType);
        CollectionManager.get().put(new FlowTypeHolder(editing, extId, editingFlowType, subject, tenant, user, app));
        return editingFlowType;
    }

    /**
     * Replaces the flow type of the application by its editing copy, saves it (its custom types
     * first) with a new version and
     * drops the editing copy, the cached instances and the cached pages of the old flow type.
     */
    public static void commitEditingFlowType(HttpServletRequest request, User user, Application app,
            FlowType editingFlowType, Subject subject, FormSubmissionService ss) throws ServletException, IOException {
        // Matched by flow type id, so the editing copy, which has the same id, finds the wrapper
        // of the original.
        FlowTypeWrapper wrapper = findOriginalFlowTypeWrapperForEditedFlowType(app, editingFlowType);
        if (wrapper == null) {
            throw new ServletException("Flow type " + editingFlowType.getId() + " not found in application " + app.getId());
        }
        FlowType original = wrapper.getFlowType();
        Tenant tenant = user.getTenant();

        LOGGER.info("Committing editing copy of flow type {} ...", editingFlowType.getId());
        FlowsUtil.fixKeyedItems(editingFlowType);
        // Only when the copy differs from the original are cached instances of the original
        // cleaned up and the wrapper pointed at the copy.
        if (original != editingFlowType) {
            FlowService.cleanupInstances(subject, app, original);
            wrapper.setFlowType(editingFlowType);
        }
        // The submission type is saved before registration and persistence of the flow type.
        FlowService.saveSubmissionType(ss, request, app, editingFlowType);
        FlowTypeAdapter.INSTANCE.register(editingFlowType);
        if (editingFlowType.getCustomTypes() != null) {
            // Custom types are stored under "<id>/<id>_types", e.g. "orders/orders_types" for id
            // "orders".
            PersisterManager.getPersister().save(app.getOwner(), app, editingFlowType.getId() + "/" + editingFlowType.getId() + "_types", editingFlowType.getCustomTypes());
        }
        PersisterManager.getPersister().onNewFlowType(app, editingFlowType);
        FormsService.updateFormTypeMetadata(tenant, app, editingFlowType, ss);

        // The editing holder and the cached pages are dropped last, after everything has been
        // saved, so a failure before this keeps the editing copy cached.
        CollectionManager.get().removeByExtId(FlowTypeHolder.class, tenant.getId(),
                Utilities.getEditingFormId(request, tenant, user, app, editingFlowType.getId()));
        CacheUtil.clearFlowCache(CacheUtil.getTempFile("/").getAbsolutePath(), user, app, editingFlowType);
    }

    /**
     * The wrapper in the application of the flow type that the edited copy was made of.
     */
    public static FlowTypeWrapper findOriginalFlowTypeWrapperForEditedFlowType(Application app, FlowType editedFlowType) {
        for (FlowTypeWrapper ftw : app.getFlowTypes()) {
            // Skips null wrappers and wrappers without a flow type; the first match by id wins.
            if (ftw != null && ftw.getFlowType() != null && editedFlowType.getId().equals(ftw.getFlowType().getId())) {
                return ftw;
            }
        }
        return null;
    }

    /**
     * Discards the editing copy of the flow: the assets uploaded while editing, which the committed
     * flow type does not have, are removed and the copy leaves the cache.
     */
    public static void deleteAddedAssets(Tenant tenant, Flow flow, Subject subject) throws IOException {
        // Every cached holder of this type id for the subject is handled, not just the first.
        FlowType editing = (FlowType) flow.getType();
        // the editing copy is in no application: its holder is found by the id of its type
        Iterator<? extends ValueHolder> i = CollectionManager.get().getAll(subject);
        while (i.hasNext()) {
            ValueHolder holder = i.next();
            if (!(holder instanceof FlowTypeHolder) || !editing.getId().equals(((FlowTypeHolder) holder).getTypeId())) {
                continue;
            }
            User owner = Users.getInstance().getUser(tenant, holder.getOwnerId());
            // The holder's type for its owner is the committed type; assets of the copy missing
            // there by name are removed through the persister.
            FlowType original = (FlowType) ((TypedHolder) holder).getType(owner);
            // When the holder yields the copy itself or nothing, no asset is removed, but the
            // holder still leaves the cache below.
            if (original != null && original != editing) {
                Application app = FormsUtil.getApplication(original);
                Set<String> kept = new HashSet<String>();
                for (Asset a : original.getAssets()) {
                    kept.add(a.getName());
                }
                for (Asset a : editing.getAssets()) {
                    if (!kept.contains(a.getName())) {
                        LOGGER.debug("Removing asset {} added while editing flow type {}", a.getName(), editing.getId());
                        PersisterManager.getPersister().onRemoveAsset(app, original, a.getName());
                    }
                }
            }
            holder.remove(CollectionManager.get());
        }
    }
}
