package com.galranex.forms.storage.validation;

import java.util.Date;

/**
 * A sample validator interface for {@link com.galranex.forms.storage.Metadata}.
 * This doesn't really do anything.
 *
 * @generated NOT
 */
public interface MetadataValidator {
    /**
     * Validates the CreateDate of a '{@link com.galranex.forms.storage.Metadata#getCreateDate <em>Create Date</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    boolean validateCreateDate(Date createDate);

    /**
     * Validates the UpdatedDate of a '{@link com.galranex.forms.storage.Metadata#getUpdatedDate <em>Updated Date</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    boolean validateUpdatedDate(Date updatedDate);

    /**
     * Validates the CreatorId of a '{@link com.galranex.forms.storage.Metadata#getCreatorId <em>Creator Id</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    boolean validateCreatorId(String creatorId);

    /**
     * Validates the Message of a '{@link com.galranex.forms.storage.Metadata#getMessage <em>Message</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    boolean validateMessage(String message);

    /**
     * Validates the fileName of a '{@link com.galranex.forms.storage.Metadata#getFileName <em>File Name</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    boolean validateFileName(String fileName);

    /**
     * Validates the Wrapper constraints of a '<em>Metadata</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    boolean validate();

}
