/*
 * EMF resource factory that returns a new DocumentResourceImpl for each URI it is asked for.
 */
package com.galranex.forms.document.instance.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

@SuppressWarnings({"rawtypes","unchecked"})
public class DocumentResourceFactoryImpl extends ResourceFactoryImpl {

    public Resource createResource(URI uri) {
		Resource result = new DocumentResourceImpl(uri);
		return result;
    }
    
}
