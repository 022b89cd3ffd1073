/*
 * Creates EMF resources for form and flow instances: createResource wraps each requested URI in a
 * FormResourceImpl instead of a default resource.
 */
package com.galranex.forms.form.instance.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

/**
 * The resource factory for form/flow instances.
 *
 *
 */
public class FormResourceFactoryImpl extends ResourceFactoryImpl {

	  public FormResourceFactoryImpl()
	  {
	    super();
	  }

	  @Override
	  public Resource createResource(URI uri)
	  {
	    Resource result = new FormResourceImpl(uri);
	    return result;
	  }

}
