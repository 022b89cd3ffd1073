/*
 * EMF model object that wraps a list of contained XSD schema types and a list of service infos, a
 * non-containment root schema type reference, two boolean flags and an Integer version. The typed
 * setters store values and, when listeners are attached, send SET notifications, while the getter
 * for the root reference may send a RESOLVE notification. The reflective eGet, eSet, eUnset and
 * eIsSet methods dispatch StoragePackage feature IDs to those accessors and hand every other ID to
 * the WrapperImpl superclass. Both lists are created lazily on first access, so a null list field
 * means an untouched, empty list.
 */
package com.galranex.forms.storage.impl;

import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.storage.ServiceInfo;
import com.galranex.forms.storage.StoragePackage;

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
 * An implementation of the model object '<em><b>Schema Wrapper</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.galranex.forms.storage.impl.SchemaWrapperImpl#getSchemaType <em>Schema Type</em>}</li>
 *   <li>{@link com.galranex.forms.storage.impl.SchemaWrapperImpl#getServiceInfos <em>Service Infos</em>}</li>
 *   <li>{@link com.galranex.forms.storage.impl.SchemaWrapperImpl#isGlobal <em>Global</em>}</li>
 *   <li>{@link com.galranex.forms.storage.impl.SchemaWrapperImpl#isSystem <em>System</em>}</li>
 *   <li>{@link com.galranex.forms.storage.impl.SchemaWrapperImpl#getRootSchemaType <em>Root Schema Type</em>}</li>
 *   <li>{@link com.galranex.forms.storage.impl.SchemaWrapperImpl#getVersion <em>Version</em>}</li>
 * </ul>
 */
public class SchemaWrapperImpl extends WrapperImpl implements SchemaWrapper {
    /**
     * The cached value of the '{@link #getSchemaType() <em>Schema Type</em>}' containment reference list.
     * @see #getSchemaType()
     */
    protected EList<XSDSchemaType> schemaType;

    /**
     * The cached value of the '{@link #getServiceInfos() <em>Service Infos</em>}' containment reference list.
     * @see #getServiceInfos()
     */
    protected EList<ServiceInfo> serviceInfos;

    /**
     * The default value of the '{@link #isGlobal() <em>Global</em>}' attribute.
     * @see #isGlobal()
     */
    protected static final boolean GLOBAL_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isGlobal() <em>Global</em>}' attribute.
     * @see #isGlobal()
     */
    protected boolean global = false;

    /**
     * The default value of the '{@link #isSystem() <em>System</em>}' attribute.
     * @see #isSystem()
     */
    protected static final boolean SYSTEM_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isSystem() <em>System</em>}' attribute.
     * @see #isSystem()
     */
    protected boolean system = false;

    /**
     * The cached value of the '{@link #getRootSchemaType() <em>Root Schema Type</em>}' reference.
     * @see #getRootSchemaType()
     */
    protected XSDSchemaType rootSchemaType;

    /**
     * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
     * @see #getVersion()
     */
    protected static final Integer VERSION_EDEFAULT = new Integer(0);

    /**
     * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
     * @see #getVersion()
     */
    protected Integer version = VERSION_EDEFAULT;

    @Override
    protected EClass eStaticClass() {
        return StoragePackage.Literals.SCHEMA_WRAPPER;
    }

    @Override
    public List<XSDSchemaType> getSchemaType() {
        if (schemaType == null) {
            // The list is created on the first call and reused afterwards. Because it is a
            // containment list, adding an element makes this wrapper its container, and the
            // Resolving variant resolves proxies when elements are read. The literal 7 is passed
            // as the list's feature ID.
            schemaType = new EObjectContainmentEList.Resolving<XSDSchemaType>(XSDSchemaType.class, this, 7);
        }
        return schemaType;
    }

    @Override
    public List<ServiceInfo> getServiceInfos() {
        if (serviceInfos == null) {
            // Same lazy creation as the schema type list, here with the literal 8 as the list's
            // feature ID.
            serviceInfos = new EObjectContainmentEList.Resolving<ServiceInfo>(ServiceInfo.class, this, 8);
        }
        return serviceInfos;
    }

    @Override
    public boolean isGlobal() {
        return global;
    }

    @Override
    public void setGlobal(boolean newGlobal) {
        boolean oldGlobal = global;
        global = newGlobal;
        // The notification is built and sent only when eNotificationRequired reports listeners. A
        // SET notification is sent even when the new value equals the old one.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.SCHEMA_WRAPPER__GLOBAL, oldGlobal, global));
    }

    @Override
    public boolean isSystem() {
        return system;
    }

    @Override
    public void setSystem(boolean newSystem) {
        boolean oldSystem = system;
        system = newSystem;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.SCHEMA_WRAPPER__SYSTEM, oldSystem, system));
    }

    @Override
    public XSDSchemaType getRootSchemaType() {
        // Only a proxy is resolved; a null or already loaded reference is returned as is. If
        // eResolveProxy cannot resolve it, it returns the proxy itself, and the field keeps that
        // proxy.
        if (rootSchemaType != null && rootSchemaType.eIsProxy()) {
            InternalEObject oldRootSchemaType = (InternalEObject)rootSchemaType;
            rootSchemaType = (XSDSchemaType)eResolveProxy(oldRootSchemaType);
            // A RESOLVE notification is sent only when resolution replaced the proxy with a
            // different object. The resolved object is stored, so later calls skip resolution.
            if (rootSchemaType != oldRootSchemaType) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, StoragePackage.SCHEMA_WRAPPER__ROOT_SCHEMA_TYPE, oldRootSchemaType, rootSchemaType));
            }
        }
        return rootSchemaType;
    }

    /**
     * Returns the stored reference without resolving it, so the caller may get an unresolved
     * proxy; eGet uses this path when resolve is false.
     */
    public XSDSchemaType basicGetRootSchemaType() {
        return rootSchemaType;
    }

    @Override
    public void setRootSchemaType(XSDSchemaType newRootSchemaType) {
        XSDSchemaType oldRootSchemaType = rootSchemaType;
        // This is a plain reference: the setter only assigns and notifies and does not make this
        // wrapper the container of the schema type.
        rootSchemaType = newRootSchemaType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.SCHEMA_WRAPPER__ROOT_SCHEMA_TYPE, oldRootSchemaType, rootSchemaType));
    }

    @Override
    public Integer getVersion() {
        return version;
    }

    @Override
    public void setVersion(Integer newVersion) {
        Integer oldVersion = version;
        // Null is accepted and stored; eIsSet then reports the version as set, because it differs
        // from the default of 0.
        version = newVersion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.SCHEMA_WRAPPER__VERSION, oldVersion, version));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // EMF calls this when a contained child is removed or moved elsewhere. The matching
        // containment list then drops the child without sending an inverse call back. The root
        // reference has no inverse, so it has no case here.
        switch (featureID) {
            case StoragePackage.SCHEMA_WRAPPER__SCHEMA_TYPE:
                return ((InternalEList<?>)getSchemaType()).basicRemove(otherEnd, msgs);
            case StoragePackage.SCHEMA_WRAPPER__SERVICE_INFOS:
                return ((InternalEList<?>)getServiceInfos()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case StoragePackage.SCHEMA_WRAPPER__SCHEMA_TYPE:
                return getSchemaType();
            case StoragePackage.SCHEMA_WRAPPER__SERVICE_INFOS:
                return getServiceInfos();
            case StoragePackage.SCHEMA_WRAPPER__GLOBAL:
                return isGlobal();
            case StoragePackage.SCHEMA_WRAPPER__SYSTEM:
                return isSystem();
            case StoragePackage.SCHEMA_WRAPPER__ROOT_SCHEMA_TYPE:
                // With resolve false, reflective callers read the raw reference, proxy included.
                if (resolve)
                    return getRootSchemaType();
                return basicGetRootSchemaType();
            case StoragePackage.SCHEMA_WRAPPER__VERSION:
                return getVersion();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case StoragePackage.SCHEMA_WRAPPER__SCHEMA_TYPE:
                // Replaces the whole list by clearing it and then adding each element of the given
                // collection in order. newValue must be a collection of the element type, or the
                // cast or the add fails.
                getSchemaType().clear();
                getSchemaType().addAll((Collection<? extends XSDSchemaType>)newValue);
                return;
            case StoragePackage.SCHEMA_WRAPPER__SERVICE_INFOS:
                getServiceInfos().clear();
                getServiceInfos().addAll((Collection<? extends ServiceInfo>)newValue);
                return;
            case StoragePackage.SCHEMA_WRAPPER__GLOBAL:
                // The value is unboxed, so newValue must be a non-null Boolean.
                setGlobal((Boolean)newValue);
                return;
            case StoragePackage.SCHEMA_WRAPPER__SYSTEM:
                setSystem((Boolean)newValue);
                return;
            case StoragePackage.SCHEMA_WRAPPER__ROOT_SCHEMA_TYPE:
                setRootSchemaType((XSDSchemaType)newValue);
                return;
            case StoragePackage.SCHEMA_WRAPPER__VERSION:
                setVersion((Integer)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case StoragePackage.SCHEMA_WRAPPER__SCHEMA_TYPE:
                // Unsetting a list empties it but keeps the list object, which eIsSet then reports
                // as unset.
                getSchemaType().clear();
                return;
            case StoragePackage.SCHEMA_WRAPPER__SERVICE_INFOS:
                getServiceInfos().clear();
                return;
            case StoragePackage.SCHEMA_WRAPPER__GLOBAL:
                setGlobal(GLOBAL_EDEFAULT);
                return;
            case StoragePackage.SCHEMA_WRAPPER__SYSTEM:
                setSystem(SYSTEM_EDEFAULT);
                return;
            case StoragePackage.SCHEMA_WRAPPER__ROOT_SCHEMA_TYPE:
                setRootSchemaType((XSDSchemaType)null);
                return;
            case StoragePackage.SCHEMA_WRAPPER__VERSION:
                setVersion(VERSION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case StoragePackage.SCHEMA_WRAPPER__SCHEMA_TYPE:
                // A list counts as set only when it exists and holds at least one element, so a
                // list emptied by clear is unset.
                return schemaType != null && !schemaType.isEmpty();
            case StoragePackage.SCHEMA_WRAPPER__SERVICE_INFOS:
                return serviceInfos != null && !serviceInfos.isEmpty();
            case StoragePackage.SCHEMA_WRAPPER__GLOBAL:
                // A flag counts as set only when it is true, because its default is false.
                return global != GLOBAL_EDEFAULT;
            case StoragePackage.SCHEMA_WRAPPER__SYSTEM:
                return system != SYSTEM_EDEFAULT;
            case StoragePackage.SCHEMA_WRAPPER__ROOT_SCHEMA_TYPE:
                return rootSchemaType != null;
            case StoragePackage.SCHEMA_WRAPPER__VERSION:
                // The version is compared with equals rather than ==. setVersion(0) leaves eIsSet
                // false because 0 equals the default, while setVersion(null) makes it true because
                // the default 0 does not equal null.
                return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass text. Otherwise the flags and version are appended,
        // as in " (global: true, system: false, version: 3)". The lists and the root reference are
        // not printed.
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (global: ");
        result.append(global);
        result.append(", system: ");
        result.append(system);
        result.append(", version: ");
        result.append(version);
        result.append(')');
        return result.toString();
    }

} //SchemaWrapperImpl
