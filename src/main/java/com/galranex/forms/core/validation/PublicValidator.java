/*
 * Declares a check of the whole object and checks for the public flag, the public and private
 * scopes, and the Sso_prohibited flag.
 */
package com.galranex.forms.core.validation;

import com.galranex.forms.core.PrivateScope;
import com.galranex.forms.core.PublicScope;

public interface PublicValidator {
    boolean validate();


    boolean validatePublic(boolean value);
    boolean validateScope(PublicScope value);
    boolean validateSso_prohibited(boolean value);
    boolean validatePrivateScope(PrivateScope value);
}
