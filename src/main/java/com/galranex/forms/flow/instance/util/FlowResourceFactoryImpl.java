package com.galranex.forms.flow.instance.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

public class FlowResourceFactoryImpl extends ResourceFactoryImpl {
	public FlowResourceFactoryImpl() {
		super();
	}

	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 * @return a new resource.
	 * @generated NO
	 */
	@Override
	public Resource createResource(URI uri) {
		Resource result = new FlowResourceImpl(uri);
	return result;
	}
}
