/*
 * Describes a resource by a URI string and the HTTP method used to write to it, which defaults to
 * PUT. The typed setters notify listeners. The reflective eGet, eSet, eUnset and eIsSet expose
 * both features by their DocumentPackage ids and hand other ids to InstanceImpl. toString appends
 * both values.
 */
package com.galranex.forms.document.instance.impl;

import com.galranex.forms.core.impl.InstanceImpl;
import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.Resource;
import com.galranex.forms.document.type.HttpMethods;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Resource</b></em>'.
 */
public class ResourceImpl extends InstanceImpl implements Resource {
	protected static final String URI_EDEFAULT = null;

	protected String uri = URI_EDEFAULT;

	/**
	 * Write method used when none is given; a null passed to setWriteMethod also turns into this
	 * value.
	 */
	protected static final HttpMethods WRITE_METHOD_EDEFAULT = HttpMethods.PUT_LITERAL;

	protected HttpMethods writeMethod = WRITE_METHOD_EDEFAULT;

	protected ResourceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentPackage.Literals.RESOURCE;
	}

	public String getURI() {
		return uri;
	}

	public void setURI(String newURI) {
		String oldURI = uri;
		uri = newURI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.RESOURCE__URI, oldURI, uri));
	}

	public HttpMethods getWriteMethod() {
		return writeMethod;
	}

	public void setWriteMethod(HttpMethods newWriteMethod) {
		HttpMethods oldWriteMethod = writeMethod;
		// A null method is replaced by PUT, so writeMethod is never null. The notification then
		// carries the stored value, PUT, not null.
		writeMethod = newWriteMethod == null ? WRITE_METHOD_EDEFAULT : newWriteMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.RESOURCE__WRITE_METHOD, oldWriteMethod, writeMethod));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentPackage.RESOURCE__URI:
				return getURI();
			case DocumentPackage.RESOURCE__WRITE_METHOD:
				return getWriteMethod();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentPackage.RESOURCE__URI:
				setURI((String) newValue);
				return;
			case DocumentPackage.RESOURCE__WRITE_METHOD:
				setWriteMethod((HttpMethods) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentPackage.RESOURCE__URI:
				setURI(URI_EDEFAULT);
				return;
			case DocumentPackage.RESOURCE__WRITE_METHOD:
				// Unsetting restores PUT and notifies like any other set.
				setWriteMethod(WRITE_METHOD_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentPackage.RESOURCE__URI:
				// With a null default this reduces to uri != null.
				return URI_EDEFAULT == null ? uri != null : !URI_EDEFAULT.equals(uri);
			case DocumentPackage.RESOURCE__WRITE_METHOD:
				// Enum constants are singletons, so an identity comparison is enough. Only a
				// method other than PUT counts as set, even when PUT was assigned explicitly.
				return writeMethod != WRITE_METHOD_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form, without its URI or method.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (URI: ");
		result.append(uri);
		result.append(", writeMethod: ");
		result.append(writeMethod);
		result.append(')');
		return result.toString();
	}

} //ResourceImpl
