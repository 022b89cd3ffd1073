/*
 * Holds a lazily created containment list of SchemaWrapper children as an EMF model object, with
 * the reflective eGet, eSet, eUnset, eIsSet and eInverseRemove switching on the one schemas
 * feature ID and acting on that same list.
 */
package com.galranex.forms.user.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.user.SchemaContainer;
import com.galranex.forms.user.UserPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Schema Container</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.user.impl.SchemaContainerImpl#getSchemas <em>Schemas</em>}</li>
 * </ul>
 */
public class SchemaContainerImpl extends EObjectImplEx implements SchemaContainer {
    /**
     * The cached value of the '{@link #getSchemas() <em>Schemas</em>}' containment reference list.
     * @see #getSchemas()
     */
    protected EList<SchemaWrapper> schemas;

    @Override
    protected EClass eStaticClass() {
        return UserPackage.Literals.SCHEMA_CONTAINER;
    }

    /**
     * The list is created on first access, so eIsSet treats a list that was never created as
     * unset.
     */
    public List<SchemaWrapper> getSchemas() {
        if (schemas == null) {
            // Adding a wrapper makes this object its container, and proxy wrappers are resolved
            // when read; 0 is the feature ID the list reports, which has to agree with the schemas
            // constant used in the switches.
            schemas = new EObjectContainmentEList.Resolving<SchemaWrapper>(SchemaWrapper.class, this, 0);
        }
        return schemas;
    }

    @Override
    public SchemaWrapper getSchema(String id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case UserPackage.SCHEMA_CONTAINER__SCHEMAS:
                // Called when a contained wrapper leaves this container; basicRemove drops it from
                // the list without calling back into the wrapper.
                return ((InternalEList<?>)getSchemas()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case UserPackage.SCHEMA_CONTAINER__SCHEMAS:
                return getSchemas();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case UserPackage.SCHEMA_CONTAINER__SCHEMAS:
                // Replaces the contents in place, so a list reference held elsewhere stays valid;
                // clearing first detaches every old wrapper from this container.
                getSchemas().clear();
                getSchemas().addAll((Collection<? extends SchemaWrapper>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case UserPackage.SCHEMA_CONTAINER__SCHEMAS:
                getSchemas().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case UserPackage.SCHEMA_CONTAINER__SCHEMAS:
                // An empty list and a list that was never created both count as unset.
                return schemas != null && !schemas.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} //SchemaContainerImpl
