/*
 * EMF model object for a wrapper node that owns exactly one Metadata child through a containment
 * reference. The constructor fills that reference at once, so a new wrapper starts with a Metadata
 * object made by the storage factory. getMetadata, setMetadata and the reflective eGet, eSet,
 * eUnset and eIsSet all work on the one metadata field. setMetadata keeps the child's container
 * pointer in step through inverse add and remove, then sends the gathered notifications together.
 */
package com.galranex.forms.storage.impl;

import com.galranex.forms.core.impl.BaseNodeImpl;
import com.galranex.forms.storage.Metadata;
import com.galranex.forms.storage.StorageFactory;
import com.galranex.forms.storage.StoragePackage;
import com.galranex.forms.storage.Wrapper;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Wrapper</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.galranex.forms.storage.impl.WrapperImpl#getMetadata <em>Metadata</em>}</li>
 * </ul>
 */
public class WrapperImpl extends BaseNodeImpl implements Wrapper {
    /**
     * The cached value of the '{@link #getMetadata() <em>Metadata</em>}' containment reference.
     * @see #getMetadata()
     */
    protected Metadata metadata;

    /**
     * A wrapper is created with its metadata, which the creators fill in.
     */
    public WrapperImpl() {
        super();
        // Going through setMetadata rather than assigning the field also records this wrapper as
        // the new object's container.
        setMetadata(StorageFactory.eINSTANCE.createMetadata());
    }

    @Override
    protected EClass eStaticClass() {
        return StoragePackage.Literals.WRAPPER;
    }

    @Override
    public Metadata getMetadata() {
        // A containment proxy stands for a child stored in another resource, and resolving it
        // swaps the field for the loaded object. When resolution yields a different object, the
        // proxy is detached. The real child is attached to this wrapper only if it has no
        // container yet, so a child already owned elsewhere is not taken over.
        if (metadata != null && metadata.eIsProxy()) {
            InternalEObject oldMetadata = (InternalEObject)metadata;
            metadata = (Metadata)eResolveProxy(oldMetadata);
            if (metadata != oldMetadata) {
                InternalEObject newMetadata = (InternalEObject)metadata;
                NotificationChain msgs = oldMetadata.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - StoragePackage.WRAPPER__METADATA, null, null);
                if (newMetadata.eInternalContainer() == null) {
                    msgs = newMetadata.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - StoragePackage.WRAPPER__METADATA, null, msgs);
                }
                // Container changes are dispatched before the RESOLVE notification, so listeners
                // see the resolved child already attached.
                if (msgs != null) msgs.dispatch();
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, StoragePackage.WRAPPER__METADATA, oldMetadata, metadata));
            }
        }
        return metadata;
    }

    /**
     * Returns the field without proxy resolution; eGet uses it when resolve is false.
     */
    public Metadata basicGetMetadata() {
        return metadata;
    }

    /**
     * Only swaps the field and queues a SET notification onto msgs. The caller must handle the
     * container pointers and dispatch the chain.
     */
    public NotificationChain basicSetMetadata(Metadata newMetadata, NotificationChain msgs) {
        Metadata oldMetadata = metadata;
        metadata = newMetadata;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, StoragePackage.WRAPPER__METADATA, oldMetadata, newMetadata);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setMetadata(Metadata newMetadata) {
        // The old child is detached and the new one attached before the field changes. The inverse
        // calls use EOPPOSITE_FEATURE_BASE minus the feature ID because metadata has no declared
        // opposite feature. Passing null just clears the child. Setting the same object again
        // changes nothing, but it still sends a SET notification whose old and new values are
        // equal.
        if (newMetadata != metadata) {
            NotificationChain msgs = null;
            if (metadata != null)
                msgs = ((InternalEObject)metadata).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - StoragePackage.WRAPPER__METADATA, null, msgs);
            if (newMetadata != null)
                msgs = ((InternalEObject)newMetadata).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - StoragePackage.WRAPPER__METADATA, null, msgs);
            msgs = basicSetMetadata(newMetadata, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.WRAPPER__METADATA, newMetadata, newMetadata));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case StoragePackage.WRAPPER__METADATA:
                // Reached when the metadata object leaves this wrapper. The child has already been
                // moved, so only the field is cleared.
                return basicSetMetadata(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case StoragePackage.WRAPPER__METADATA:
                // With resolve false, a containment proxy is returned as it is, without being
                // loaded.
                if (resolve) return getMetadata();
                return basicGetMetadata();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case StoragePackage.WRAPPER__METADATA:
                setMetadata((Metadata)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case StoragePackage.WRAPPER__METADATA:
                // Unsetting detaches the metadata entirely, so eIsSet stays false until a new one
                // is set.
                setMetadata((Metadata)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case StoragePackage.WRAPPER__METADATA:
                return metadata != null;
        }
        return super.eIsSet(featureID);
    }

} //WrapperImpl
