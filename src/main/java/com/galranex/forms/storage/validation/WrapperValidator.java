package com.galranex.forms.storage.validation;

import com.galranex.forms.storage.Metadata;

/**
 * A sample validator interface for {@link com.galranex.forms.storage.Wrapper}.
 * This doesn't really do anything.
 *
 * @generated
 */
public interface WrapperValidator {
    /**
     * Validates the Metadata of a '{@link com.galranex.forms.storage.Wrapper#getMetadata <em>Metadata</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validateMetadata(Metadata metadata);

    /**
     * Validates the Wrapper constraints of a '<em>Wrapper</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validate();

}
