/*
 * Resolves a document type by scanning a fixed list and returning the first entry whose target
 * namespace matches; the element name plays no part, and no match gives null.
 */
package com.galranex.forms.document.type.util;

import com.galranex.forms.document.type.DocumentType;

import java.util.Iterator;
import java.util.List;

public class BasicDocumentTypeResolver implements DocumentTypeResolver {
    
    private List<DocumentType> documentTypes;

	public BasicDocumentTypeResolver(List<DocumentType> documentTypes) {
		this.documentTypes = documentTypes;
	}

	@Override
	public DocumentType resolve(String targetNamespace, String elementName) {
	    Iterator iter = documentTypes.iterator();
	    DocumentType docType;
	    while (iter.hasNext()) {
	        docType = (DocumentType)iter.next();
            // Two nulls match; otherwise equals is tried from whichever side is non-null, so a
            // null on one side only never matches and never throws.
            if ((targetNamespace==null && docType.getTargetNamespace()==null) || 
                    (targetNamespace  != null && targetNamespace.equals(docType.getTargetNamespace())) ||
                    (docType.getTargetNamespace() != null && docType.getTargetNamespace().equals(targetNamespace))) {
                return docType;
            }
        }
	    return null;
	}
}
