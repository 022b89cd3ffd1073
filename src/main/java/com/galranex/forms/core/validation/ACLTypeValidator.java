/*
 * Declares a check of the object as a whole and a check of its ACL value.
 */
package com.galranex.forms.core.validation;

import com.galranex.forms.security.ACL;

public interface ACLTypeValidator {
    boolean validate();


    boolean validateAcl(ACL value);
}
