package com.galranex.forms.form.type.util;

import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * XMI resource for form types, written in UTF-8.
 */
public class FormTypeResourceImpl extends XMIResourceImpl {

    /**
     * Creates an instance of the resource.
     * 
     * @param uri
     *            the URI of the new resource.
     */
    public FormTypeResourceImpl(URI uri) {
        super(uri);
        setEncoding("UTF-8"); //$NON-NLS-1$
        // The intrinsic ID map lets objects be looked up by id. A concurrent map allows those
        // lookups from several threads.
        setIntrinsicIDToEObjectMap(new ConcurrentHashMap<String, EObject>());

    }
}
