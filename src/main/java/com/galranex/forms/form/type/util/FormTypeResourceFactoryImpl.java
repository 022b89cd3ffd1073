/*
 * Supplies EMF with a FormTypeResourceImpl, an XMI resource, for each URI passed to
 * createResource.
 */
package com.galranex.forms.form.type.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

public class FormTypeResourceFactoryImpl extends ResourceFactoryImpl {
  
	@Override
	public Resource createResource(URI uri) {
      Resource result = new FormTypeResourceImpl(uri);
      return result;
   }
	
}
