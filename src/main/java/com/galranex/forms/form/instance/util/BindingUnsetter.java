package com.galranex.forms.form.instance.util;

import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.DocumentBinding;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.SwitchControl;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * Utility class to 'unset' all the instances of {@link  com.galranex.forms.document.Node} in all
 * bindings of a form model.
 * 
 *
 */
public class BindingUnsetter extends EVisitor<Control> {
	public static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.form.instance.util.BindingUnsetter");

	/**
	 * A null form is ignored. The form's document bindings are unset before any control.
	 */
	public static void unsetAllBindings(Form form){
	    new BindingUnsetter().traverseForm(form);
	}
	public static void unsetAllBindings(Control control){
		new BindingUnsetter().traverse(control);			
	}

	/**
	 * A pre-order walk: first the form's document bindings, then the control tree from the root
	 * control.
	 */
	protected void traverseForm(Form form) {
	    if (form == null) {
	        return;
	    }
	    visitIn(form, (EVisitorContext<EObject>)null);
	    traverse(form.getRootControl());
	}
	/**
	 * Each control is unset before its children. Only GroupControl children and SwitchControl
	 * cases are descended into, so children of other control kinds are not visited.
	 */
	protected void traverse(Control control) {
	    if (control == null) {
	        return;
	    }
	    visitIn(control, (EVisitorContext<EObject>)null);
	    if (control instanceof GroupControl) {
	        GroupControl gc = (GroupControl)control;
	        for (Control child : gc.getControls()) {
	            traverse(child);
	        }
	    } else if(control instanceof SwitchControl) {
	        SwitchControl sw = (SwitchControl)control;
	        for (SwitchCase child : sw.getSwitchCases()) {
	            traverse(child);
	        }
	    }
	}
	
	/*
	 * Avoids unsetting a create/uncreate node directly.
	 * We will not unset bindings of create uncreate nodes but the binding of the 
	 * instances of same document.
	 */
	public static void unsetBindingsForCreateUncreateNode(Control c){
		BindingUnsetter.unsetBindingsForCreateUncreateNode2(c);
	}
	public EObject visitIn(Form form, EVisitorContext<EObject> ctx) {
        for(DocumentBinding b : form.getDocumentBinding()) {
        	b.unsetNodes();
        }
        return null;
    }
    public EObject visitIn(Control control, EVisitorContext<EObject> ctx) {
    	// The enclosing document binding is unset as well, but only when it is the direct parent
    	// binding.
    	if (control.getBinding() != null){
	    	if(control.getBinding().getParentBinding() instanceof DocumentBinding)
	    		((DocumentBinding)(control.getBinding().getParentBinding())).unsetNodes();
	    	control.getBinding().unsetNodes();
    	}
		return null;
    }
    
    /**
     * Finds the nearest DocumentBinding up the control's binding chain. It then unsets the whole
     * binding subtree of every document binding in the form that refers to the same document
     * object, compared by identity. Nothing is unset when the chain has no DocumentBinding.
     */
    public static void unsetBindingsForCreateUncreateNode2(Control c) {
		/* First look for enclosing DocumentBinding for this control */
		if(c == null) return;
		DocumentBinding db = null;
		for (Binding curr = c.getBinding(); curr != null; curr = curr.getParentBinding()) {
			if (curr instanceof DocumentBinding) {
				db = (DocumentBinding)curr;
				break;
			}
		}	
		/* Now look for any other documentBindings within this form which might
		 * be the same document that this control is coming from. If any such is found- 
		 * unset all associated bindings.
		 */
		
		 Form f = c.getForm();
		 for (DocumentBinding currDb : f.getDocumentBinding()) {
			 // This also matches the enclosing document binding itself, so its own subtree is
			 // cleared too.
			 if(db != null && currDb != null && currDb.getDocument() == db.getDocument()){
				 unsetBindingsForCreateUncreateNode2(currDb.getBindings());
			 }	
		 }

	}
	
	private static void unsetBindingsForCreateUncreateNode2(Collection<Binding> bs) {
		for (Binding b : bs) {
			unsetBindingsForCreateUncreateNode2(b);
        }
	}
	/**
	 * Depth first: a binding's nodes are unset before those of its child bindings. Document
	 * bindings themselves never reach this method, only their child bindings.
	 */
	private static void unsetBindingsForCreateUncreateNode2(Binding b) {
		        b.unsetNodes();
				unsetBindingsForCreateUncreateNode2(b.getBindings());
	}
}
