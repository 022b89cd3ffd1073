/*
 * Holds a container that points to one DocumentSet through a two-way reference and to binding
 * Documents through a plain resolving list. A fresh container starts with a factory-made
 * DocumentSet already linked back to it. Each change to the set reference unlinks the old set with
 * eInverseRemove, links the new one with eInverseAdd, and stores it through basicSetDocumentSet.
 * The notifications from these steps are gathered in one chain and dispatched once, so both ends
 * stay in step. The reflective eGet, eSet, eUnset and eIsSet switches delegate to these same
 * accessors.
 */
package com.galranex.forms.document.instance.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentContainer;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.DocumentSet;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 *
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 *
 * <ul>
 *   <li>{@link com.galranex.forms.document.instance.impl.DocumentContainerImpl#getDocumentSet <em>Document Set</em>}</li>
 *   <li>{@link com.galranex.forms.document.instance.impl.DocumentContainerImpl#getBindingDocuments <em>Binding Documents</em>}</li>
 * </ul>
 *
 */
public class DocumentContainerImpl extends EObjectImplEx implements DocumentContainer
{
    /**
     * The cached value of the '{@link #getDocumentSet() <em>Document Set</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDocumentSet()
     * @ordered
     */
    protected DocumentSet documentSet = DocumentFactory.eINSTANCE.createDocumentSet();
    {
        // Links the default set back to this container.
        NotificationChain initMsgs = ((InternalEObject)documentSet).eInverseAdd(this, DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER, DocumentSet.class, null);
        // Runs after the field initializer above, so documentSet is already assigned. The chain is
        // dispatched here because no caller is present to do it during construction.
        if (initMsgs != null) initMsgs.dispatch();
    }

    /**
     * The cached value of the '{@link #getBindingDocuments() <em>Binding Documents</em>}' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getBindingDocuments()
     * @ordered
     */
    protected EList<Document> bindingDocuments;

    @Override
    protected EClass eStaticClass() {
        return DocumentPackage.Literals.DOCUMENT_CONTAINER;
    }

    @Override
    public DocumentSet getDocumentSet() {
        // A proxy set is replaced by its resolved object on first read; if resolution returns the
        // same proxy, nothing else happens.
        if (documentSet != null && documentSet.eIsProxy()) {
            InternalEObject oldDocumentSet = (InternalEObject)documentSet;
            documentSet = (DocumentSet)eResolveProxy(oldDocumentSet);
            if (documentSet != oldDocumentSet) {
                InternalEObject newDocumentSet = (InternalEObject)documentSet;
                // The back-reference moves off the proxy. The resolved set is linked to this
                // container only if it has no container yet, so a set already held elsewhere is
                // not taken over.
                NotificationChain msgs = oldDocumentSet.eInverseRemove(this, DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER, DocumentSet.class, null);
                if (newDocumentSet.eInternalContainer() == null) {
                    msgs = newDocumentSet.eInverseAdd(this, DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER, DocumentSet.class, msgs);
                }
                if (msgs != null) msgs.dispatch();
                // Listeners get RESOLVE rather than SET, since the logical value did not change.
                if (eNotificationRequired())
                        eNotify(new ENotificationImpl(this, Notification.RESOLVE, DocumentPackage.DOCUMENT_CONTAINER__DOCUMENT_SET, oldDocumentSet, documentSet));
            }
        }
        return documentSet;
    }

    public DocumentSet basicGetDocumentSet() {
        // Returns the field as is, proxy or not; eGet uses this when resolve is false.
        return documentSet;
    }

    public NotificationChain basicSetDocumentSet(DocumentSet newDocumentSet, NotificationChain msgs) {
        // Updates only this end and appends a SET notification to msgs, creating the chain when
        // msgs is null; the caller must handle the other end and dispatch.
        DocumentSet oldDocumentSet = documentSet;
        documentSet = newDocumentSet;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT_CONTAINER__DOCUMENT_SET, oldDocumentSet, newDocumentSet);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setDocumentSet(DocumentSet newDocumentSet) {
        // Order matters: the old set is unlinked first, then the new set linked, then the field
        // assigned, and every notification goes out in one dispatch. Passing null only unlinks the
        // current set. Passing the set already held still sends a SET with equal old and new
        // values when anyone listens.
        if (newDocumentSet != documentSet) {
            NotificationChain msgs = null;
            if (documentSet != null)
                msgs = ((InternalEObject)documentSet).eInverseRemove(this, DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER, DocumentSet.class, msgs);
            if (newDocumentSet != null)
                msgs = ((InternalEObject)newDocumentSet).eInverseAdd(this, DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER, DocumentSet.class, msgs);
            msgs = basicSetDocumentSet(newDocumentSet, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT_CONTAINER__DOCUMENT_SET, newDocumentSet, newDocumentSet));
    }

    @Override
    public List<Document> getBindingDocuments() {
        if (bindingDocuments == null) {
            // Non-containment list built on first access; adding a Document leaves its container
            // unchanged, and proxies are resolved when read.
            bindingDocuments = new EObjectResolvingEList<Document>(Document.class, this, 1);
        }
        return bindingDocuments;
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case DocumentPackage.DOCUMENT_CONTAINER__DOCUMENT_SET:
                // The set's side is adopting this container; the previously held set is released
                // first so it stops pointing here.
                if (documentSet != null)
                    msgs = ((InternalEObject)documentSet).eInverseRemove(this, DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER, DocumentSet.class, msgs);
                return basicSetDocumentSet((DocumentSet)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case DocumentPackage.DOCUMENT_CONTAINER__DOCUMENT_SET:
                // The set is detaching itself, so only this end is cleared and no callback is
                // made.
                return basicSetDocumentSet(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case DocumentPackage.DOCUMENT_CONTAINER__DOCUMENT_SET:
                if (resolve) return getDocumentSet();
                return basicGetDocumentSet();
            case DocumentPackage.DOCUMENT_CONTAINER__BINDING_DOCUMENTS:
                return getBindingDocuments();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case DocumentPackage.DOCUMENT_CONTAINER__DOCUMENT_SET:
                setDocumentSet((DocumentSet)newValue);
                return;
            case DocumentPackage.DOCUMENT_CONTAINER__BINDING_DOCUMENTS:
                getBindingDocuments().clear();
                getBindingDocuments().addAll((Collection<? extends Document>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case DocumentPackage.DOCUMENT_CONTAINER__DOCUMENT_SET:
                // Goes through setDocumentSet, so the current set is also unlinked from this
                // container.
                setDocumentSet((DocumentSet)null);
                return;
            case DocumentPackage.DOCUMENT_CONTAINER__BINDING_DOCUMENTS:
                getBindingDocuments().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case DocumentPackage.DOCUMENT_CONTAINER__DOCUMENT_SET:
                // A new container starts with a default set, so this is true until the set is
                // unset or replaced with null.
                return documentSet != null;
            case DocumentPackage.DOCUMENT_CONTAINER__BINDING_DOCUMENTS:
                return bindingDocuments != null && !bindingDocuments.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} //DocumentContainerImpl
