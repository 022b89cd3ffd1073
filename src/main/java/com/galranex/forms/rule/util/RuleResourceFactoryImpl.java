/*
 * Creates an XMI-backed RuleResourceImpl for each URI that the EMF resource set asks this factory
 * for.
 */
package com.galranex.forms.rule.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

public  class RuleResourceFactoryImpl extends ResourceFactoryImpl {
	@Override
	public Resource createResource(URI uri) {
		Resource result = new RuleResourceImpl(uri);
		return result;
	}
}
