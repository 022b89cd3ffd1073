package com.galranex.forms.storage.validation;

import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.DocumentWrapper;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.galranex.forms.storage.FormTypeWrapper}.
 * This doesn't really do anything.
 *
 * @generated NOT
 */
public interface FormTypeWrapperValidator {
    /**
     * Validates the FormType of a '{@link com.galranex.forms.storage.FormTypeWrapper#getFormType <em>Form Type</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validateFormType(FormType formType);

    /**
     * Validates the Documents of a '{@link com.galranex.forms.storage.FormTypeWrapper#getDocumentWrappers <em>Documents</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validateDocuments(List<DocumentWrapper> documents);

    /**
     * Validates the Documents of a '{@link com.galranex.forms.storage.FormTypeWrapper#getDocumentWrappers <em>Documents</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validateDocuments(EList documents);

    /**
     * Validates the Wrapper constraints of a '<em>Wrapper</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validate();

}
