package com.galranex.forms.form.instance.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.form.instance.Control;

/**
 * Takes a control and detaches its binding from the parent binding.
 * Will recurse and update the control's children as well.
 */
public class ControlBindingUnsetter extends EVisitor<Control> {

    /**
     * Clears the parent link of every binding in the control's subtree, including the control's
     * own binding. Controls without a binding are skipped.
     */
    public static void unsetBindings(Control c) {
        new ETraversor<Control>(new ControlBindingUnsetter(), ETraversorStrategy.VISIT_CONTROL_STRATEGY)
            .traverse(c, null);
    }

    public Control visitIn(Control c, EVisitorContext<Control> context) throws Exception {
        if(c.getBinding()!=null) {
            c.getBinding().setParentBinding(null);
        }
        return null;
    }
}
