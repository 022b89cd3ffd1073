/*
 * Holds a resource's URI and the HttpMethods value used as its write method.
 */
package com.galranex.forms.document.instance;

import com.galranex.forms.core.Instance;
import com.galranex.forms.document.type.HttpMethods;

public interface Resource extends Instance  {

	String getURI();
	void setURI(String URI);

	HttpMethods getWriteMethod();
	void setWriteMethod(HttpMethods method);

}
