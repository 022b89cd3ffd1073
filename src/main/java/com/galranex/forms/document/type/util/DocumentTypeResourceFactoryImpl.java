/*
 * Makes every resource this factory creates a DocumentTypeResourceImpl for the given URI, with no
 * other setup.
 */
package com.galranex.forms.document.type.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

public class DocumentTypeResourceFactoryImpl extends ResourceFactoryImpl {
	@Override
	public Resource createResource(URI uri) {
		Resource result = new DocumentTypeResourceImpl(uri);
		return result;
	}
}
