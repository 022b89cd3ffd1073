package com.galranex.forms.document.type.util;

import com.galranex.forms.document.type.DocumentType;

/**
 * Resolves the document's document type given a namespace and root element name.
 */
public interface DocumentTypeResolver {
    
    /**
     * Returns the document type resolved by the given targetNamespace and rootElementName.
     * 
     * @param targetNamespace the target namespace.
     * @param rootElementName the root element name.
     * @return the document type.
     */
    DocumentType resolve(String targetNamespace, String rootElementName);
}
