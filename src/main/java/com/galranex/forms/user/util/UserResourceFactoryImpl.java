/*
 * Creates a UserResourceImpl for each requested URI, so every resource made here gets that class's
 * UTF-8 XMI settings.
 */
package com.galranex.forms.user.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

public class UserResourceFactoryImpl extends ResourceFactoryImpl {
	@Override
	public Resource createResource(URI uri) {
		Resource result = new UserResourceImpl(uri);
		return result;
	}
}
