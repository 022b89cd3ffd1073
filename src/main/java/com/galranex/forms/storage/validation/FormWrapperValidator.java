package com.galranex.forms.storage.validation;

import com.galranex.forms.form.instance.Form;
import com.galranex.forms.user.Application;

/**
 * A sample validator interface for {@link com.galranex.forms.storage.FormWrapper}.
 * This doesn't really do anything.
 *
 * @generated NOT
 */
public interface FormWrapperValidator {
    /**
     * Validates the Application of a '{@link com.galranex.forms.storage.FormWrapper#getApplication <em>Application</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    boolean validateApplication(Application application);

    /**
     * Validates the Form of a '{@link com.galranex.forms.storage.FormWrapper#getForm <em>Form</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    boolean validateForm(Form form);

    /**
     * Validates the Wrapper constraints of a '<em>Wrapper</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    boolean validate();

}
