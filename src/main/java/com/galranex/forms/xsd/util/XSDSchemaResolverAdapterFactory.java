package com.galranex.forms.xsd.util;

import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.storage.SchemaWrapper;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDSchemaLocationResolver;
import org.eclipse.xsd.util.XSDSchemaLocator;

/**
 * Adapter factory that resolves schema imports and includes only against the schemas of one
 * SchemaWrapper.
 */
public class XSDSchemaResolverAdapterFactory extends AdapterFactoryImpl  {
	
	/**
	 * Inner class, so it resolves against the wrapper of the enclosing factory.
	 */
	class SchemaLocator extends AdapterImpl implements XSDSchemaLocator  {
		public XSDSchema locateSchema(XSDSchema xsdSchema, 
				String namespaceURI, 
				String rawSchemaLocationURI,
				String resolvedSchemaLocation) {

			/* 
			 * In this class, we are going to resolve ANY resolvedSchemaLocation, as long as it matches the resolvedSchemaLocation in a SchemaType.
			 */
			XSDSchemaType xst = SchemaService.contains(sw, resolvedSchemaLocation, namespaceURI);
			// Any location resolves when a schema in the wrapper matches its namespace and file
			// name. Null leaves the location unresolved by this locator.
			if(xst != null) {
				return xst.getSchema();
			}
			else {
				return null;
			}
		}

		@Override
		public boolean isAdapterForType(Object type) {
			return (type == XSDSchemaLocator.class);
		}
	}
	
	/**
	 * One locator instance is shared by every target this factory adapts.
	 */
	protected SchemaLocator schemaLocator = new SchemaLocator(); 
	private SchemaWrapper sw;


	public XSDSchemaResolverAdapterFactory(SchemaWrapper sw) {
		this.sw = sw;
	}
	
	/**
	 * Tests whether this factory is applicable for the type of the object.
	 */
	@Override
	public boolean isFactoryForType(Object type) {
		if (type == XSDSchemaLocator.class)
			return true;
		
		if (type == XSDSchemaLocationResolver.class)
			return true;
	
		return false;
	}

	/**
	 * Creates an adapter for the <code>target</code>.
	 */
	@Override
	public Adapter adaptNew(Notifier target, Object type) {
		if (type == XSDSchemaLocator.class)
			return schemaLocator;
		
		return null;
	}

}
