package com.galranex.forms.storage.validation;

import com.galranex.forms.flow.type.FlowType;

/**
 * A sample validator interface for {@link com.galranex.forms.storage.FlowTypeWrapper}.
 * This doesn't really do anything.
 *
 * @generated
 */
public interface FlowTypeWrapperValidator {
    /**
     * Validates the FlowType of a '{@link com.galranex.forms.storage.FlowTypeWrapper#getFlowType <em>Flow Type</em>}' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validateFlowType(FlowType flowType);

    /**
     * Validates the Wrapper constraints of a '<em>Wrapper</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    boolean validate();

}
