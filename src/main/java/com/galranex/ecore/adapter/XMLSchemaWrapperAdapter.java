/*
 * Links an XSDSchema to a SchemaWrapper through one shared adapter: the constructor attaches the
 * adapter to the wrapper and records it, and add puts that same adapter onto the schema. Lookups
 * match by exact class.
 */
package com.galranex.ecore.adapter;

import com.galranex.forms.storage.SchemaWrapper;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDSchema;

public class XMLSchemaWrapperAdapter extends BaseAdapterImpl {

	@SuppressWarnings("unchecked")
	public static <O extends EObject> XMLSchemaWrapperAdapter get(O target){
		
		return getAdapter(target, XMLSchemaWrapperAdapter.class);
		
	}
	
	public static void add(SchemaWrapper sw, XSDSchema xs){
		
		if(xs == null) return;
		
		XMLSchemaWrapperAdapter xswa = get(xs);
		
		// Only the first link counts; a schema that already carries such an adapter keeps it.
		if(null == xswa){
			
			xs.eAdapters().add(get(sw));
			
		}
		
	}
	
	private SchemaWrapper schemaWrapper;
	
	public SchemaWrapper getSchemaWrapper() {
		return schemaWrapper;
	}

	public void setSchemaWrapper(SchemaWrapper schemaWrapper) {
		this.schemaWrapper = schemaWrapper;
	}

	public XMLSchemaWrapperAdapter(SchemaWrapper target) {
		
		super(target, XMLSchemaWrapperAdapter.class);
		
		setSchemaWrapper(target);
		
	}
	
}
