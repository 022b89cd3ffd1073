/*
 * Produces resources for EMF loading and saving; each createResource call wraps the given URI in a
 * new FlowTypeResourceImpl.
 */
package com.galranex.forms.flow.type.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

public class FlowTypeResourceFactoryImpl extends ResourceFactoryImpl
{
	@Override
	public Resource createResource(URI uri)
	{
		Resource result = new FlowTypeResourceImpl(uri);
		return result;
	}
}
