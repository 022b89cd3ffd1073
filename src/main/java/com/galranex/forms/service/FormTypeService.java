/*
 * Manages the designer's editing copy of a form type. createEditingFormType finds the copy cached
 * under an editing id built from the request, tenant, owner, application and type id. Failing
 * that, it deep-copies the type, makes it writable, gives it a default form and caches it.
 * handleEditFinish prunes stale key, save and summary ids, drops the cache entry under that same
 * editing id and clears cached pages. replaceSharedFormTypeInApplication swaps the copy into the
 * application's wrapper after cleaning up instances of the old type and regenerating the form's
 * own document. Both ends must derive the editing id from the same inputs for the cached entry to
 * be found.
 */
package com.galranex.forms.service;

import com.obvefen.security.Subject;
import com.galranex.cache.FormTypeHolder;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.xsdtype.XSDDocumentType;
import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.util.FormInstantiator;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.DocumentBindingType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.util.FormTypeUtil;
import com.galranex.forms.form.type.util.ui.FormAndDocumentInitializer;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.util.CacheUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.Initializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The editing copy of a form type: the designer works on a copy of the application's form type,
 * cached in the subject's instance collection by its editing id, until the copy replaces the
 * form type of the application.
 */
public class FormTypeService {

    private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.service.FormTypeService");

    public static FormType createEditingFormType(HttpServletRequest request, FormType formType) {
        // The application is taken from the form type itself.
        return createEditingFormType(request, formType, FormsUtil.getApplication(formType));
    }

    /**
     * Returns the subject's editing copy of the form type, making and caching a new one when none
     * is cached yet.
     */
    public static FormType createEditingFormType(HttpServletRequest request, FormType formType, Application app) {
        User owner = app.getOwner();
        Tenant tenant = owner.getTenant();
        Subject subject = AuthUtil.getCurrentSubject(request);
        // The editing id depends on the request as well as the tenant, owner, application and type
        // id, so different requests may map to different copies.
        String extId = Utilities.getEditingFormId(request, tenant, owner, app, formType.getId());
        FormTypeHolder holder = CollectionManager.get().getByExtId(subject, FormTypeHolder.class, tenant.getId(), extId);
        // A cached holder is reused only when it belongs to the same type id and still yields a
        // form for this application; otherwise a new copy is made and cached under the same
        // editing id.
        if (holder != null && formType.getId().equals(holder.getTypeId())) {
            Form editing = holder.getValue(app);
            if (editing != null) {
                return (FormType) editing.getType();
            }
        }

        LOGGER.info("Creating editing copy of form type {} ...", formType.getId());
        // EcoreUtil.copy deep-copies the containment tree, so edits to the copy do not reach the
        // application's form type until the copy is swapped in.
        FormType editingFormType = EcoreUtil.copy(formType);
        // The copy is writable even when the original is read-only.
        editingFormType.setReadOnly(false);
        initEditingFormType(editingFormType);
        // The holder is keyed by the default form, which initEditingFormType has just made sure
        // exists.
        CollectionManager.get().put(new FormTypeHolder(editingFormType.getDefaultForm(), extId, editingFormType, subject, tenant, owner, app));
        return editingFormType;
    }

    /**
     * Makes sure the editing copy has its default form, the instance the designer edits.
     */
    public static void initEditingFormType(FormType editingFormType) {
        // The type is initialized before the check; an existing default form is kept and only a
        // missing one is instantiated.
        Initializer.initFormType(editingFormType);
        if (editingFormType.getDefaultForm() == null) {
            editingFormType.setDefaultForm(FormInstantiator.newInstance(editingFormType));
        }
    }

    /**
     * Ends the editing of the copy: key, saved and summary fields whose control is gone are
     * dropped, the copy leaves the instance collection and the cached pages of the form type are
     * cleared.
     */
    public static void handleEditFinish(HttpServletRequest request, User user, Application app, FormType editingFormType,
            Form editingForm, String formTypeId) {
        // Pruning runs on the copy's id lists before its cache entry is dropped.
        fixKeyedItems(editingFormType, editingForm);
        Tenant tenant = app.getOwner().getTenant();
        // The editing id is rebuilt from the formTypeId argument, so it must equal the id the copy
        // was cached under, or the entry stays in the collection.
        CollectionManager.get().removeByExtId(FormTypeHolder.class, tenant.getId(),
                Utilities.getEditingFormId(request, tenant, app.getOwner(), app, formTypeId));
        try {
            // A failure to clear the cached pages is only logged; the end of editing still
            // completes.
            CacheUtil.clearFormCache(CacheUtil.getTempFile("/").getAbsolutePath(), app.getOwner(), app, editingFormType);
        } catch (IOException e) {
            LOGGER.warn("Could not clear form xhtml cache of " + formTypeId, e);
        }
    }

    private static void fixKeyedItems(FormType formType, Form form) {
        // Without a form or root control nothing is pruned, since there are no controls to check
        // the ids against.
        if (form == null || form.getRootControl() == null) {
            return;
        }
        retainExisting(formType.getKeyIds(), form);
        retainExisting(formType.getSaveIds(), form);
        retainExisting(formType.getSummaryIds(), form);
    }

    private static void retainExisting(List<String> ids, Form form) {
        // Ids are kept in their order when they name at least one control type in the form. For
        // example, [a, b, c] with b's controls removed becomes [a, c]. The list is rewritten in
        // place only when something was dropped, so an unchanged list is not touched.
        List<String> kept = new ArrayList<String>(ids.size());
        for (String id : ids) {
            if (!FormsUtil.getControlsforControlType(form.getRootControl(), id).isEmpty()) {
                kept.add(id);
            }
        }
        if (kept.size() != ids.size()) {
            ids.clear();
            ids.addAll(kept);
        }
    }

    /**
     * The form's own document (not a schema's) is generated again from the edited controls under
     * its ids, as ControlTypeTemplateResource does, so the controls added from the palette get
     * their nodes; controls bound to a schema keep theirs.
     */
    private static void generateFormDocument(User user, Form form, FormType formType) {
        // Only the first non-XSD document type that has a document in the form is regenerated. The
        // method returns right after it, so later matches are left alone and the loops never
        // continue over the lists just modified.
        for (DocumentType dt : formType.getDocumentTypeSet().getDocumentTypes()) {
            for (Document d : form.getDocumentSet().getDocuments()) {
                if (!(dt instanceof XSDDocumentType) && d.getType() == dt) {
                    String pathType = "doc('" + dt.getId() + "')/*";
                    // the generator reads the required state from the binding: each keeps its node's, edited or not
                    for (Iterator<EObject> i = form.getRootControl().eAllContents(); i.hasNext();) {
                        EObject o = i.next();
                        if (o instanceof Binding && ((Binding) o).getType() instanceof BindingType
                                && ((BindingType) ((Binding) o).getType()).getNodeType() instanceof EObject
                                && EcoreUtil.isAncestor(dt, (EObject) ((BindingType) ((Binding) o).getType()).getNodeType())) {
                            ((Binding) o).setMinOccurs(((Binding) o).getMinOccurs());
                        }
                    }
                    // The old document type, document and bindings are removed before
                    // setupFormType rebuilds them under the same document type id and document id;
                    // setInitialState then resets the form's state on the rebuilt document.
                    formType.getDocumentTypeSet().getDocumentTypes().remove(dt);
                    form.getDocumentSet().getDocuments().remove(d);
                    form.getDocumentBinding().removeIf(b -> pathType.equals(((DocumentBindingType) b.getType()).getPathType()));
                    formType.getDocumentBindingType().removeIf(b -> pathType.equals(b.getPathType()));
                    FormTypeUtil.setupFormType(user, form, formType, null, dt.getId(), d.getId());
                    FormAndDocumentInitializer.setInitialState(form);
                    return;
                }
            }
        }
    }

    /**
     * Puts the edited copy in the place of the application's form type of the same id. The
     * running instances of the old form type are cleaned up; the wrapper's storage adapter saves
     * the new one, which is initialized like a loaded form type.
     */
    public static void replaceSharedFormTypeInApplication(HttpServletRequest request, Application app, Form editingForm,
            FormType editingFormType) {
        // Wrappers are matched by type id. The copy replaces the wrapper's type only when it is a
        // different object, so passing the already-installed type just reinitializes it.
        for (FormTypeWrapper ftw : app.getFormTypes()) {
            FormType original = ftw.getFormType();
            if (original != null && editingFormType.getId().equals(original.getId())) {
                if (original != editingFormType) {
                    try {
                        FormInstanceService.cleanupInstances(AuthUtil.getCurrentSubject(request), app, original);
                    } catch (IOException e) {
                        // A cleanup failure is only logged; the swap still goes ahead.
                        LOGGER.warn("Could not clean up the instances of form type " + original.getId(), e);
                    }
                    generateFormDocument(app.getOwner(), editingForm, editingFormType);
                    editingFormType.setDefaultForm(editingForm);
                    ftw.setFormType(editingFormType);
                }
                // The type and every document type are initialized in both cases, after any swap.
                Initializer.initFormType(editingFormType);
                for (DocumentType documentType : editingFormType.getDocumentTypeSet().getDocumentTypes()) {
                    Initializer.initDocumentType(documentType);
                }
                return;
            }
        }
        // No wrapper with the id leaves the application unchanged and throws.
        throw new IllegalArgumentException("Form type " + editingFormType.getId() + " not found in application " + app.getId());
    }
}
