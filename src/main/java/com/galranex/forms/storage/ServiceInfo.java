/*
 * Declares an EMF model object that pairs a service URI with a read HTTP method, a write HTTP
 * method and a global element name.
 */
package com.galranex.forms.storage;

import com.galranex.forms.document.type.HttpMethods;

import org.eclipse.emf.ecore.EObject;

public interface ServiceInfo extends EObject {

	public String getUri();

	public void setUri(String value);

	public HttpMethods getReadMethod();

	public void setReadMethod(HttpMethods value);

	public HttpMethods getWriteMethod();

	public void setWriteMethod(HttpMethods value);

	public String getGlobalElementName();

	public void setGlobalElementName(String value);

}
