/*
 * Declares a Wrapper around a list of XSD schema types and one root schema type. It also carries
 * service entries, global and system flags, and an Integer version.
 */
package com.galranex.forms.storage;

import com.galranex.forms.document.type.xsdtype.XSDSchemaType;

import java.util.List;

public interface SchemaWrapper extends Wrapper {

	public List<XSDSchemaType> getSchemaType();

	public List<ServiceInfo> getServiceInfos();

	public boolean isGlobal();

	public void setGlobal(boolean value);
	
	public boolean isSystem();

	public void setSystem(boolean value);
	
	public XSDSchemaType getRootSchemaType();

	public void setRootSchemaType(XSDSchemaType value);

	public Integer getVersion();

	public void setVersion(Integer value);

}
