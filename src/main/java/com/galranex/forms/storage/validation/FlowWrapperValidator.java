package com.galranex.forms.storage.validation;

import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.user.Application;

/**
 * A sample validator interface for {@link com.galranex.forms.storage.FlowWrapper}.
 * This doesn't really do anything.
 *
 * @generated
 */
public interface FlowWrapperValidator {
    /**
     * Validates the Application of a '{@link com.galranex.forms.storage.FlowWrapper#getApplication <em>Application</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validateApplication(Application application);

    /**
     * Validates the Flow of a '{@link com.galranex.forms.storage.FlowWrapper#getFlow <em>Flow</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validateFlow(Flow flow);

    /**
     * Validates the Wrapper constraints of a '<em>Wrapper</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validate();

}
