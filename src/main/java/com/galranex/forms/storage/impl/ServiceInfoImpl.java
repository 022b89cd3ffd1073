/*
 * EMF model object holding a service URI, read and write HttpMethods values and a global element
 * name. The typed setters store each value and send a SET notification when listeners are
 * attached. The reflective eGet, eSet, eUnset and eIsSet methods route StoragePackage feature IDs
 * to those getters and setters and pass any other ID to EObjectImplEx. The two method fields use
 * HttpMethods.NULL_LITERAL instead of null as their empty value.
 */
package com.galranex.forms.storage.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.document.type.HttpMethods;
import com.galranex.forms.storage.ServiceInfo;
import com.galranex.forms.storage.StoragePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Service Info</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.galranex.forms.storage.impl.ServiceInfoImpl#getUri <em>Uri</em>}</li>
 *   <li>{@link com.galranex.forms.storage.impl.ServiceInfoImpl#getReadMethod <em>Read Method</em>}</li>
 *   <li>{@link com.galranex.forms.storage.impl.ServiceInfoImpl#getWriteMethod <em>Write Method</em>}</li>
 *   <li>{@link com.galranex.forms.storage.impl.ServiceInfoImpl#getGlobalElementName <em>Global Element Name</em>}</li>
 * </ul>
 */
public class ServiceInfoImpl extends EObjectImplEx implements ServiceInfo {
    /**
     * The default value of the '{@link #getUri() <em>Uri</em>}' attribute.
     * @see #getUri()
     */
    protected static final String URI_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getUri() <em>Uri</em>}' attribute.
     * @see #getUri()
     */
    protected String uri = URI_EDEFAULT;

    /**
     * The default value of the '{@link #getReadMethod() <em>Read Method</em>}' attribute.
     * @see #getReadMethod()
     */
    protected static final HttpMethods READ_METHOD_EDEFAULT = HttpMethods.NULL_LITERAL;

    /**
     * The cached value of the '{@link #getReadMethod() <em>Read Method</em>}' attribute.
     * @see #getReadMethod()
     */
    protected HttpMethods readMethod = READ_METHOD_EDEFAULT;

    /**
     * The default value of the '{@link #getWriteMethod() <em>Write Method</em>}' attribute.
     * @see #getWriteMethod()
     */
    protected static final HttpMethods WRITE_METHOD_EDEFAULT = HttpMethods.NULL_LITERAL;

    /**
     * The cached value of the '{@link #getWriteMethod() <em>Write Method</em>}' attribute.
     * @see #getWriteMethod()
     */
    protected HttpMethods writeMethod = WRITE_METHOD_EDEFAULT;

    /**
     * The default value of the '{@link #getGlobalElementName() <em>Global Element Name</em>}' attribute.
     * @see #getGlobalElementName()
     */
    protected static final String GLOBAL_ELEMENT_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getGlobalElementName() <em>Global Element Name</em>}' attribute.
     * @see #getGlobalElementName()
     */
    protected String globalElementName = GLOBAL_ELEMENT_NAME_EDEFAULT;

    @Override
    protected EClass eStaticClass() {
        // Tells EMF which EClass describes this object; reflective access uses that class to find
        // its features.
        return StoragePackage.Literals.SERVICE_INFO;
    }

    @Override
    public String getUri() {
        return uri;
    }

    @Override
    public void setUri(String newUri) {
        String oldUri = uri;
        uri = newUri;
        // Listeners get the old and new values even when they are equal; nothing is sent when
        // eNotificationRequired is false.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.SERVICE_INFO__URI, oldUri, uri));
    }

    @Override
    public HttpMethods getReadMethod() {
        return readMethod;
    }

    @Override
    public void setReadMethod(HttpMethods newReadMethod) {
        HttpMethods oldReadMethod = readMethod;
        // A null argument is stored as NULL_LITERAL, so this setter never stores null.
        // setReadMethod(null) therefore notifies a change to NULL_LITERAL and leaves eIsSet false.
        readMethod = newReadMethod == null ? READ_METHOD_EDEFAULT : newReadMethod;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.SERVICE_INFO__READ_METHOD, oldReadMethod, readMethod));
    }

    @Override
    public HttpMethods getWriteMethod() {
        return writeMethod;
    }

    @Override
    public void setWriteMethod(HttpMethods newWriteMethod) {
        HttpMethods oldWriteMethod = writeMethod;
        // Same null mapping as for the read method: null becomes NULL_LITERAL.
        writeMethod = newWriteMethod == null ? WRITE_METHOD_EDEFAULT : newWriteMethod;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.SERVICE_INFO__WRITE_METHOD, oldWriteMethod, writeMethod));
    }

    @Override
    public String getGlobalElementName() {
        return globalElementName;
    }

    @Override
    public void setGlobalElementName(String newGlobalElementName) {
        String oldGlobalElementName = globalElementName;
        globalElementName = newGlobalElementName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.SERVICE_INFO__GLOBAL_ELEMENT_NAME, oldGlobalElementName, globalElementName));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Each case calls the public getter, so a subclass that overrides a getter also changes
        // reflective reads; IDs not listed here are handed to the superclass.
        switch (featureID) {
            case StoragePackage.SERVICE_INFO__URI:
                return getUri();
            case StoragePackage.SERVICE_INFO__READ_METHOD:
                return getReadMethod();
            case StoragePackage.SERVICE_INFO__WRITE_METHOD:
                return getWriteMethod();
            case StoragePackage.SERVICE_INFO__GLOBAL_ELEMENT_NAME:
                return getGlobalElementName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case StoragePackage.SERVICE_INFO__URI:
                setUri((String)newValue);
                return;
            case StoragePackage.SERVICE_INFO__READ_METHOD:
                // newValue must be an HttpMethods value or null; null becomes NULL_LITERAL through
                // the setter.
                setReadMethod((HttpMethods)newValue);
                return;
            case StoragePackage.SERVICE_INFO__WRITE_METHOD:
                setWriteMethod((HttpMethods)newValue);
                return;
            case StoragePackage.SERVICE_INFO__GLOBAL_ELEMENT_NAME:
                setGlobalElementName((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Unsetting goes through the setters, so listeners are notified just as for an ordinary
        // set.
        switch (featureID) {
            case StoragePackage.SERVICE_INFO__URI:
                setUri(URI_EDEFAULT);
                return;
            case StoragePackage.SERVICE_INFO__READ_METHOD:
                setReadMethod(READ_METHOD_EDEFAULT);
                return;
            case StoragePackage.SERVICE_INFO__WRITE_METHOD:
                setWriteMethod(WRITE_METHOD_EDEFAULT);
                return;
            case StoragePackage.SERVICE_INFO__GLOBAL_ELEMENT_NAME:
                setGlobalElementName(GLOBAL_ELEMENT_NAME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case StoragePackage.SERVICE_INFO__URI:
                // Because the default is null, the URI counts as set whenever it is non-null; an
                // empty string counts as set.
                return URI_EDEFAULT == null ? uri != null : !URI_EDEFAULT.equals(uri);
            case StoragePackage.SERVICE_INFO__READ_METHOD:
                // Enum literals are singletons, so identity comparison is enough. A method counts
                // as set only when it holds a literal other than NULL_LITERAL, so explicitly
                // setting NULL_LITERAL leaves it unset.
                return readMethod != READ_METHOD_EDEFAULT;
            case StoragePackage.SERVICE_INFO__WRITE_METHOD:
                return writeMethod != WRITE_METHOD_EDEFAULT;
            case StoragePackage.SERVICE_INFO__GLOBAL_ELEMENT_NAME:
                return GLOBAL_ELEMENT_NAME_EDEFAULT == null ? globalElementName != null : !GLOBAL_ELEMENT_NAME_EDEFAULT.equals(globalElementName);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass text. Otherwise the four attributes are appended in
        // parentheses, and null fields print as null.
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (uri: ");
        result.append(uri);
        result.append(", readMethod: ");
        result.append(readMethod);
        result.append(", writeMethod: ");
        result.append(writeMethod);
        result.append(", globalElementName: ");
        result.append(globalElementName);
        result.append(')');
        return result.toString();
    }

} //ServiceInfoImpl
