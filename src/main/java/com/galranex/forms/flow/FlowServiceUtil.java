package com.galranex.forms.flow;

import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.form.type.FormType;

/**
 * Static utility methods for the Flow Service
 */
public class FlowServiceUtil {
    /**
     * Given an FormActivityType, returns the actual form related to it.
     * If virtual, keeps descending the tree until a concrete FormActivityType
     * is found. 
     * 
     * @param fat FormActivityType
     * 
     * @return Concrete form
     */
    public static FormType getFormTypeForActivityType(
            FormActivityType  fat) {
        // A concrete activity resolves directly. A virtual one recurses through its virtual node,
        // so a chain of virtual links must end in a concrete activity.
        if (!fat.isVirtual()) {
            return fat.getFormType().getFormType();
        }
        // A virtual activity must link to a non-null FormActivityType; anything else is an
        // internal error.
        if (fat.getVirtualNode() == null) {
            throw new IllegalStateException("Internal error. " +
                "Linked activity is linked to nothing");
        }
        if (! (fat.getVirtualNode() instanceof FormActivityType)) {
            throw new IllegalStateException("Internal error. " +
                "Linked activity expected FormActivityType but " +
                "linked to a node of type: " + 
                fat.getVirtualNode().getClass().getName());
        }
        return getFormTypeForActivityType((FormActivityType) fat.
                getVirtualNode());
    }
}
