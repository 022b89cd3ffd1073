/*
 * XMI resource for document types that writes UTF-8 and keeps its intrinsic-id lookup in a
 * ConcurrentHashMap, which allows concurrent access.
 */
package com.galranex.forms.document.type.util;

import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class DocumentTypeResourceImpl extends XMIResourceImpl {

    public DocumentTypeResourceImpl(URI uri) {
        super(uri);
        this.setEncoding("UTF-8");
        this.setIntrinsicIDToEObjectMap(new ConcurrentHashMap<>());
    }
}
