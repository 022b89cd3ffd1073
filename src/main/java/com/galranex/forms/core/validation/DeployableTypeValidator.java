/*
 * Declares a check of the whole object and a check of the deploy state.
 */
package com.galranex.forms.core.validation;

import com.galranex.forms.core.DeployState;

public interface DeployableTypeValidator {
    boolean validate();


    boolean validateDeployState(DeployState value);
}
