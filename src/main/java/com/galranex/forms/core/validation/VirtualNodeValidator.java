/*
 * Declares a check of the whole object and checks for the virtual flag and node, and for user and
 * tenant ids, both virtual and plain.
 */
package com.galranex.forms.core.validation;

import com.galranex.forms.core.VirtualNode;

public interface VirtualNodeValidator {
    boolean validate();


    boolean validateVirtual(boolean value);
    boolean validateVirtualNode(VirtualNode value);
    boolean validateVirtualUserId(String value);
    boolean validateVirtualTenantId(String value);
    boolean validateUserId(String value);
    boolean validateTenantId(String value);
}
