package com.galranex.forms.storage.validation;

import com.galranex.forms.document.instance.DocumentSet;

/**
 * A sample validator interface for {@link com.galranex.forms.storage.DocumentWrapper}.
 * This doesn't really do anything.
 *
 * @generated
 */
public interface DocumentWrapperValidator {
    /**
     * Validates the DocumentSet of a '{@link com.galranex.forms.storage.DocumentWrapper#getDocumentSet <em>Document Set</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validateDocumentSet(DocumentSet documentSet);

    /**
     * Validates the Wrapper constraints of a '<em>Wrapper</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validate();

}
