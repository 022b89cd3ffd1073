/*
 * Walks a form or a control tree with an ETraversor under the control visiting strategy and calls
 * getNode() on each document binding of a visited form and on the binding of a visited control.
 * The returned nodes are discarded, so the calls are made only for whatever work getNode itself
 * does. Each static entry point builds a fresh visitor for its call.
 */
package com.galranex.forms.form.instance.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.DocumentBinding;
import com.galranex.forms.form.instance.Form;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * Utility class to 'set' all the instances of {@link  com.galranex.forms.document.Node} in all
 * bindings of a form model.
 * 
 *
 */
public class BindingSetter extends EVisitor<Control> {
	public static void setAllBindings(Form form){
		new ETraversor<Control>(new BindingSetter(), ETraversorStrategy.VISIT_CONTROL_STRATEGY)
            .traverse(form, null);			
	}
	public static void setAllBindings(Control control){
		new ETraversor<Control>(new BindingSetter(), ETraversorStrategy.VISIT_CONTROL_STRATEGY)
            .traverse(control, null);			
	}
    public EObject visitIn(Form form, EVisitorContext<EObject> ctx) {
        for(DocumentBinding b : form.getDocumentBinding()) {
        	b.getNode();
        }
        return null;
    }
    public EObject visitIn(Control control, EVisitorContext<EObject> ctx) {
    	// Controls without a binding are skipped; calling getNode on a null binding would throw.
    	if (control.getBinding() != null)
    		control.getBinding().getNode();
		return null;
    }
}
