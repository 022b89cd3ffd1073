/*
 * Walks a control type tree with an ETraversor under the control type visiting strategy and clears
 * the parent binding type of each visited control type's binding type, leaving the binding types
 * themselves attached to their control types.
 */
package com.galranex.forms.form.instance.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.form.type.ControlType;

/**
 * Takes a control type, traverses it and detaches its bindingtype from the
 * parent bindingtype.
 */
public class ControlTypeBindingUnsetter extends EVisitor<ControlType> {
    
    public static void unsetBindings(ControlType ct) {
        new ETraversor<ControlType>(new ControlTypeBindingUnsetter(), ETraversorStrategy.VISIT_CONTROL_TYPE_STRATEGY)
            .traverse(ct, null);
    }
    
    public ControlType visitIn(ControlType ct, EVisitorContext<ControlType> context) throws Exception{
        // Control types without a binding type are skipped.
        if(ct.getBindingType() != null) {
            ct.getBindingType().setParentBindingType(null);
        }        
        return null;
    }
}
