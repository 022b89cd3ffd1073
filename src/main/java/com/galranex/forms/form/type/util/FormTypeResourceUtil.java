/*
 * Loads a form type from a file path by mapping the "formtype" extension to
 * FormTypeResourceFactoryImpl in a new resource set and returning the loaded resource's first root
 * object.
 */
package com.galranex.forms.form.type.util;

import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;

import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class FormTypeResourceUtil {

	public static FormType read(String uri) {
		
		 ResourceSet resourceSet = new ResourceSetImpl();
	     // This empty FormType is replaced by the loaded one.
	     FormType formType = FormTypeFactory.eINSTANCE.createFormType();
	     
	     Resource.Factory.Registry resourceRegistry =
	      resourceSet.getResourceFactoryRegistry();
	     Map extensionToFactoryMap = resourceRegistry.getExtensionToFactoryMap();
	     extensionToFactoryMap.put("formtype", //$NON-NLS-1$
	     new FormTypeResourceFactoryImpl());

	     URI docUri=URI.createFileURI(uri);
	     // Passing true loads the file on demand, and the cast relies on the extension mapping
	     // registered above.
	     FormTypeResourceImpl formResource =(FormTypeResourceImpl)resourceSet.getResource(docUri,true);
	     formType=(FormType)formResource.getContents().get(0);
	     return formType;
		
	}
}
