/*
 * Holds a document wrapper's single one-way reference to a DocumentSet and exposes it through
 * EMF's reflective accessors. On access the getter resolves a proxy and stores the resolved object
 * in place, sending a RESOLVE notification. The setter and unset send SET notifications with the
 * old and new values. No inverse is kept, so changing the reference never touches the DocumentSet.
 */
package com.galranex.forms.storage.impl;

import com.galranex.forms.document.instance.DocumentSet;
import com.galranex.forms.storage.DocumentWrapper;
import com.galranex.forms.storage.StoragePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Document Wrapper</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.galranex.forms.storage.impl.DocumentWrapperImpl#getDocumentSet <em>Document Set</em>}</li>
 * </ul>
 */
public class DocumentWrapperImpl extends WrapperImpl implements DocumentWrapper {
    /**
     * The cached value of the '{@link #getDocumentSet() <em>Document Set</em>}' reference.
     * @see #getDocumentSet()
     */
    protected DocumentSet documentSet;

    public DocumentWrapperImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return StoragePackage.Literals.DOCUMENT_WRAPPER;
    }

    @Override
    public DocumentSet getDocumentSet() {
        // The resolved object replaces the field, so later calls skip resolution; if resolution
        // fails, eResolveProxy hands back the proxy and the next call tries again.
        if (documentSet != null && documentSet.eIsProxy()) {
            InternalEObject oldDocumentSet = (InternalEObject)documentSet;
            documentSet = (DocumentSet)eResolveProxy(oldDocumentSet);
            if (documentSet != oldDocumentSet) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, StoragePackage.DOCUMENT_WRAPPER__DOCUMENT_SET, oldDocumentSet, documentSet));
            }
        }
        return documentSet;
    }

    /**
     * Returns the field exactly as stored, possibly an unresolved proxy, without loading anything.
     */
    public DocumentSet basicGetDocumentSet() {
        return documentSet;
    }

    @Override
    public void setDocumentSet(DocumentSet newDocumentSet) {
        DocumentSet oldDocumentSet = documentSet;
        documentSet = newDocumentSet;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.DOCUMENT_WRAPPER__DOCUMENT_SET, oldDocumentSet, documentSet));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case StoragePackage.DOCUMENT_WRAPPER__DOCUMENT_SET:
                // With resolve false, reflective callers get the stored value, possibly a proxy,
                // with no loading.
                if (resolve) return getDocumentSet();
                return basicGetDocumentSet();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case StoragePackage.DOCUMENT_WRAPPER__DOCUMENT_SET:
                setDocumentSet((DocumentSet)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case StoragePackage.DOCUMENT_WRAPPER__DOCUMENT_SET:
                // Unsetting is the same as setting null, so eIsSet reports false afterwards.
                setDocumentSet((DocumentSet)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case StoragePackage.DOCUMENT_WRAPPER__DOCUMENT_SET:
                // Only null counts as unset, so an unresolved proxy is reported as set.
                return documentSet != null;
        }
        return super.eIsSet(featureID);
    }

} //DocumentWrapperImpl
