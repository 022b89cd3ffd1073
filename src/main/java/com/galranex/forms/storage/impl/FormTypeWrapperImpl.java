/*
 * Holds a form type wrapper's bidirectional reference to a FormType, whose opposite end is
 * FormTypePackage.FORM_TYPE__WRAPPER, plus a containment list of DocumentWrapper children. The
 * FormType getter resolves a proxy on access. The first time it does so, it passes the wrapper and
 * the loaded form type to FormTypeWrapperAdapter.initialize, once per wrapper. Setting the form
 * type updates both ends and dispatches a single notification chain afterwards. The documents list
 * is created on first use and, as a containment list, makes this wrapper the container of every
 * document added to it.
 */
package com.galranex.forms.storage.impl;

import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.storage.DocumentWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.StoragePackage;
import com.galranex.forms.storage.adapter.FormTypeWrapperAdapter;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Form Type Wrapper</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.galranex.forms.storage.impl.FormTypeWrapperImpl#getFormType <em>Form Type</em>}</li>
 *   <li>{@link com.galranex.forms.storage.impl.FormTypeWrapperImpl#getDocuments <em>Documents</em>}</li>
 * </ul>
 */
public class FormTypeWrapperImpl extends WrapperImpl implements FormTypeWrapper {
    /**
     * The cached value of the '{@link #getFormType() <em>Form Type</em>}' reference.
     * @see #getFormType()
     */
    protected FormType formType;

    /**
     * Whether the storage adapter initialized the formType that this wrapper loaded; done when its
     * proxy is first resolved.
     */
    private boolean initialized;

    /**
     * The cached value of the '{@link #getDocuments() <em>Documents</em>}' containment reference list.
     * @see #getDocuments()
     */
    protected EList<DocumentWrapper> documents;

    public FormTypeWrapperImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return StoragePackage.Literals.FORM_TYPE_WRAPPER;
    }

    @Override
    public FormType getFormType() {
        // Initialization is tied to proxy resolution here; a FormType set directly as a loaded
        // object never triggers it.
        if (formType != null && formType.eIsProxy()) {
            InternalEObject oldFormType = (InternalEObject)formType;
            formType = (FormType)eResolveProxy(oldFormType);
            if (formType != oldFormType) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, StoragePackage.FORM_TYPE_WRAPPER__FORM_TYPE, oldFormType, formType));
            }
            if (!initialized) {
                // The flag is set before the call, so a getFormType made from inside initialize
                // does not repeat it.
                initialized = true;
                FormTypeWrapperAdapter.initialize(this, formType);
            }
        }
        return formType;
    }

    public FormType basicGetFormType() {
        return formType;
    }

    /**
     * Assigns only this side; the opposite FormType is left to the caller, which also dispatches
     * the returned chain.
     */
    public NotificationChain basicSetFormType(FormType newFormType, NotificationChain msgs) {
        FormType oldFormType = formType;
        formType = newFormType;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, StoragePackage.FORM_TYPE_WRAPPER__FORM_TYPE, oldFormType, newFormType);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setFormType(FormType newFormType) {
        // With the same value, neither end changes, but a SET notification whose old value equals
        // the new one still goes out.
        if (newFormType != formType) {
            NotificationChain msgs = null;
            // Example: replacing form type A with B asks A to drop this wrapper, asks B to take
            // it, then sets the field and dispatches all collected notifications together.
            if (formType != null)
                msgs = ((InternalEObject)formType).eInverseRemove(this, FormTypePackage.FORM_TYPE__WRAPPER, FormType.class, msgs);
            if (newFormType != null)
                msgs = ((InternalEObject)newFormType).eInverseAdd(this, FormTypePackage.FORM_TYPE__WRAPPER, FormType.class, msgs);
            msgs = basicSetFormType(newFormType, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.FORM_TYPE_WRAPPER__FORM_TYPE, newFormType, newFormType));
    }

    @Override
    public List<DocumentWrapper> getDocuments() {
        // The list is created lazily, so an unused list costs nothing. The resolving containment
        // list resolves proxy children when they are read and sets this wrapper as each child's
        // container.
        if (documents == null) {
            documents = new EObjectContainmentEList.Resolving<DocumentWrapper>(DocumentWrapper.class, this, StoragePackage.FORM_TYPE_WRAPPER__DOCUMENTS);
        }
        return documents;
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case StoragePackage.FORM_TYPE_WRAPPER__FORM_TYPE:
                // Reached when a FormType adopts this wrapper; the old form type is told to drop
                // it first so it no longer points here.
                if (formType != null)
                    msgs = ((InternalEObject)formType).eInverseRemove(this, FormTypePackage.FORM_TYPE__WRAPPER, FormType.class, msgs);
                return basicSetFormType((FormType)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case StoragePackage.FORM_TYPE_WRAPPER__FORM_TYPE:
                // Only the field is cleared, because the FormType side has already changed.
                return basicSetFormType(null, msgs);
            case StoragePackage.FORM_TYPE_WRAPPER__DOCUMENTS:
                // Reached when a contained document leaves this wrapper; basicRemove takes it out
                // of the list without calling back into the document.
                return ((InternalEList<?>)getDocuments()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case StoragePackage.FORM_TYPE_WRAPPER__FORM_TYPE:
                if (resolve) return getFormType();
                return basicGetFormType();
            case StoragePackage.FORM_TYPE_WRAPPER__DOCUMENTS:
                // Returns the live list, so callers' edits go straight into the containment.
                return getDocuments();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case StoragePackage.FORM_TYPE_WRAPPER__FORM_TYPE:
                setFormType((FormType)newValue);
                return;
            case StoragePackage.FORM_TYPE_WRAPPER__DOCUMENTS:
                // Replaces the whole list: clear detaches every current document, then each
                // document of the new collection is added and contained here.
                getDocuments().clear();
                getDocuments().addAll((Collection<? extends DocumentWrapper>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case StoragePackage.FORM_TYPE_WRAPPER__FORM_TYPE:
                setFormType((FormType)null);
                return;
            case StoragePackage.FORM_TYPE_WRAPPER__DOCUMENTS:
                // Empties the list but keeps the list object, after which eIsSet reports false.
                getDocuments().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case StoragePackage.FORM_TYPE_WRAPPER__FORM_TYPE:
                return formType != null;
            case StoragePackage.FORM_TYPE_WRAPPER__DOCUMENTS:
                // An empty list counts as unset, the same as a list that was never created.
                return documents != null && !documents.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} //FormTypeWrapperImpl
