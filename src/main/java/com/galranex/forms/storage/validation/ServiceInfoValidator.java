package com.galranex.forms.storage.validation;

import com.galranex.forms.document.type.HttpMethods;

/**
 * A sample validator interface for {@link com.galranex.forms.storage.ServiceInfo}.
 * This doesn't really do anything.
 *
 * @generated
 */
public interface ServiceInfoValidator {
    /**
     * Validates the Uri of a '{@link com.galranex.forms.storage.ServiceInfo#getUri <em>Uri</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validateUri(String uri);

    /**
     * Validates the ReadMethod of a '{@link com.galranex.forms.storage.ServiceInfo#getReadMethod <em>Read Method</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validateReadMethod(HttpMethods readMethod);

    /**
     * Validates the WriteMethod of a '{@link com.galranex.forms.storage.ServiceInfo#getWriteMethod <em>Write Method</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validateWriteMethod(HttpMethods writeMethod);

    /**
     * Validates the GlobalElementName of a '{@link com.galranex.forms.storage.ServiceInfo#getGlobalElementName <em>Global Element Name</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validateGlobalElementName(String globalElementName);

    /**
     * Validates the ServiceInfo constraints of a '<em>Service Info</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validate();

}
