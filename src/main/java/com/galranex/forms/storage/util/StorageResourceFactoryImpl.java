/*
 * Resource factory whose createResource returns a new StorageResourceImpl for every URI it is
 * asked to load or create.
 */
package com.galranex.forms.storage.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

public class StorageResourceFactoryImpl extends ResourceFactoryImpl {

	public StorageResourceFactoryImpl() {
		super();
	}

	@Override
	public Resource createResource(URI uri) {
		Resource result = new StorageResourceImpl(uri);
		return result;
	}

}
