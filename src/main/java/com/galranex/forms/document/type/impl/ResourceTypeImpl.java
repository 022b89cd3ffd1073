/*
 * Holds a resource type's URI and its read and write HTTP methods as EMF features. Each feature
 * has its own set flag, so a feature that was given its default value still counts as set. The
 * typed setters and unset methods change the value and the flag together, and send a SET or UNSET
 * notification when listeners are attached. eGet, eSet, eUnset and eIsSet route reflective access
 * by feature id to those same methods and pass every other id to TypeImpl.
 */
package com.galranex.forms.document.type.impl;

import com.galranex.forms.core.impl.TypeImpl;
import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.HttpMethods;
import com.galranex.forms.document.type.ResourceType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Resource Type</b></em>'.
 */
public class ResourceTypeImpl extends TypeImpl implements ResourceType {
	/**
	 * The default is null, so an unset URI reads back as null and unsetURI puts null back.
	 */
	protected static final String URI_EDEFAULT = null;

	protected String uri = URI_EDEFAULT;

	/**
	 * Becomes true once setURI has run, even with null, and false again after unsetURI. eIsSet and
	 * toString go by this flag rather than by comparing uri with its default.
	 */
	protected boolean uriESet;

	/**
	 * getReadMethod returns GET_LITERAL before any set and after an unset, and setReadMethod
	 * stores it in place of a null argument.
	 */
	protected static final HttpMethods READ_METHOD_EDEFAULT = HttpMethods.GET_LITERAL;

	protected HttpMethods readMethod = READ_METHOD_EDEFAULT;

	protected boolean readMethodESet;

	/**
	 * getWriteMethod returns PUT_LITERAL before any set and after an unset, and setWriteMethod
	 * stores it in place of a null argument.
	 */
	protected static final HttpMethods WRITE_METHOD_EDEFAULT = HttpMethods.PUT_LITERAL;

	protected HttpMethods writeMethod = WRITE_METHOD_EDEFAULT;

	protected boolean writeMethodESet;

	protected ResourceTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentTypePackage.Literals.RESOURCE_TYPE;
	}

	public String getURI() {
		return uri;
	}

	/**
	 * Stores newURI as given, null included, and marks the feature set. The notification's last
	 * argument is true when the feature was unset before, so listeners learn that the set state
	 * changed as well as the value.
	 */
	public void setURI(String newURI) {
		String oldURI = uri;
		uri = newURI;
		boolean oldUriESet = uriESet;
		uriESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.RESOURCE_TYPE__URI, oldURI, uri, !oldUriESet));
	}

	/**
	 * The UNSET notification carries the previous flag, so listeners can tell whether the feature
	 * had been set before it was cleared.
	 */
	public void unsetURI() {
		String oldURI = uri;
		boolean oldUriESet = uriESet;
		uri = URI_EDEFAULT;
		uriESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DocumentTypePackage.RESOURCE_TYPE__URI, oldURI, URI_EDEFAULT, oldUriESet));
	}

	public boolean isSetURI() {
		return uriESet;
	}

	public HttpMethods getReadMethod() {
		return readMethod;
	}

	public void setReadMethod(HttpMethods newReadMethod) {
		HttpMethods oldReadMethod = readMethod;
		// A null argument is stored as GET_LITERAL, yet the flag still becomes true. So
		// setReadMethod(null) leaves getReadMethod() at GET_LITERAL and isSetReadMethod() true,
		// which differs from unsetReadMethod.
		readMethod = newReadMethod == null ? READ_METHOD_EDEFAULT : newReadMethod;
		boolean oldReadMethodESet = readMethodESet;
		readMethodESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.RESOURCE_TYPE__READ_METHOD, oldReadMethod, readMethod, !oldReadMethodESet));
	}

	public void unsetReadMethod() {
		HttpMethods oldReadMethod = readMethod;
		boolean oldReadMethodESet = readMethodESet;
		readMethod = READ_METHOD_EDEFAULT;
		readMethodESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DocumentTypePackage.RESOURCE_TYPE__READ_METHOD, oldReadMethod, READ_METHOD_EDEFAULT, oldReadMethodESet));
	}

	public boolean isSetReadMethod() {
		return readMethodESet;
	}

	public HttpMethods getWriteMethod() {
		return writeMethod;
	}

	public void setWriteMethod(HttpMethods newWriteMethod) {
		HttpMethods oldWriteMethod = writeMethod;
		// Same rule as the read method: null is stored as PUT_LITERAL and the feature still counts
		// as set.
		writeMethod = newWriteMethod == null ? WRITE_METHOD_EDEFAULT : newWriteMethod;
		boolean oldWriteMethodESet = writeMethodESet;
		writeMethodESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.RESOURCE_TYPE__WRITE_METHOD, oldWriteMethod, writeMethod, !oldWriteMethodESet));
	}

	public void unsetWriteMethod() {
		HttpMethods oldWriteMethod = writeMethod;
		boolean oldWriteMethodESet = writeMethodESet;
		writeMethod = WRITE_METHOD_EDEFAULT;
		writeMethodESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DocumentTypePackage.RESOURCE_TYPE__WRITE_METHOD, oldWriteMethod, WRITE_METHOD_EDEFAULT, oldWriteMethodESet));
	}

	public boolean isSetWriteMethod() {
		return writeMethodESet;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// resolve and coreType play no part for these three attributes, because none of them is a
		// reference.
		switch (featureID) {
			case DocumentTypePackage.RESOURCE_TYPE__URI:
				return getURI();
			case DocumentTypePackage.RESOURCE_TYPE__READ_METHOD:
				return getReadMethod();
			case DocumentTypePackage.RESOURCE_TYPE__WRITE_METHOD:
				return getWriteMethod();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentTypePackage.RESOURCE_TYPE__URI:
				// The cast throws ClassCastException when a reflective caller passes a value of
				// the wrong type.
				setURI((String) newValue);
				return;
			case DocumentTypePackage.RESOURCE_TYPE__READ_METHOD:
				setReadMethod((HttpMethods) newValue);
				return;
			case DocumentTypePackage.RESOURCE_TYPE__WRITE_METHOD:
				setWriteMethod((HttpMethods) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unlike eSet with null, these calls clear the set flags and restore the defaults.
		switch (featureID) {
			case DocumentTypePackage.RESOURCE_TYPE__URI:
				unsetURI();
				return;
			case DocumentTypePackage.RESOURCE_TYPE__READ_METHOD:
				unsetReadMethod();
				return;
			case DocumentTypePackage.RESOURCE_TYPE__WRITE_METHOD:
				unsetWriteMethod();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// The answer comes from the flags alone: a URI set to null reports true, and a read method
		// set to GET_LITERAL also reports true.
		switch (featureID) {
			case DocumentTypePackage.RESOURCE_TYPE__URI:
				return isSetURI();
			case DocumentTypePackage.RESOURCE_TYPE__READ_METHOD:
				return isSetReadMethod();
			case DocumentTypePackage.RESOURCE_TYPE__WRITE_METHOD:
				return isSetWriteMethod();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy, only the superclass text is printed and the feature values are left out.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (URI: ");
		// An unset feature prints <unset>, so a URI that was set to null shows as null while an
		// unset one shows <unset>.
		if (uriESet) result.append(uri); else result.append("<unset>");
		result.append(", readMethod: ");
		if (readMethodESet) result.append(readMethod); else result.append("<unset>");
		result.append(", writeMethod: ");
		if (writeMethodESet) result.append(writeMethod); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //ResourceTypeImpl
