package com.galranex.forms.form.type.util;

import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.xsdtype.XSDAttributeType;
import com.galranex.forms.document.type.xsdtype.XSDSimpleElementType;
import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.DocumentBinding;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.FormFactory;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.DocumentBindingType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.util.FormsUtil;

public class BindingGenerator {

	
	
	
	/**
	 * Generate a binding for the Control c, that points to node
	 * given by documentTypeId and nodeTypeId. 
	 * Establish the necessary relationships between the new binding, 
	 * c, and the binding type.
	 * @param c the control to bind
	 * @param documentTypeId id of the document type
	 * @param nodeTypeId id of the node type to bind to
	 * @return the new binding
	 * @throws IllegalArgumentException if the node type cannot be found.
	 */
	public static Binding generateBinding(Control c, String  documentTypeId, String  nodeTypeId)
	{
		// The control must belong to a form whose type is a FormType, and its own type must be a
		// ControlType. Otherwise these casts throw ClassCastException before any binding is built.
		Form f = c.getForm();
		FormType ft = (FormType) f.getType();
		ControlType ct =(ControlType) c.getType();
		
		
		/* retrieve the type information so that we can create the 
		 * binding type, the binding and then finally we can set all the
		 * references that are necessary.
		 */
		DocumentType dt = ft.getDocumentTypeSet().getDocumentType(documentTypeId);
        NodeType nt = FormsUtil.findNodeType(dt,nodeTypeId); 
		
        
        /* our binding type will point to the nodetype with id nodeTypeId. */
       	
        /* we first retrieve the DocumentBindingType for this document type, 
         * so that we know the parent binding type
         */
       DocumentBindingType dbt = FormsUtil.findDocumentBindingType(ft, dt);
        
       /* also find documentbinding */
       DocumentBinding db = FormsUtil.findDocumentBinding(c.getForm(),dbt);
       
       // The node type is checked only after both binding lookups have run. Throwing here happens
       // before the kontext exists, so there is nothing to finalize yet.
       if (nt == null)
       	throw new IllegalArgumentException("Internal Error: Could not find node type for id:"+ nodeTypeId);
        
        
       // The kontext is released in the finally block, both on a normal return and when building
       // the binding throws.
       FormTypeGenerator.Kontext k = FormTypeGenerator.makeKontext(nt,dbt);
        
        /* make the binding type */
       try {
	       
    	   /* update kontext */
	       if (nt instanceof XSDSimpleElementType)
	       {
		       // The path selects the node by id, while the path type selects it by name. For id
		       // n1 and name age, the path gains /childElements[functions:eid(@type)/@id='n1'] and
		       // the path type gains /particleTypes[@name='age']. Other node kinds keep the paths
		       // from makeKontext unchanged.
		       k.path += "/childElements[functions:eid(@type)/@id='" + nt.getId()+"']";
		       k.pathType += "/particleTypes[@name='" + nt.getName()+"']";
	       }
	       else if (nt instanceof XSDAttributeType)
	       {
		       k.path += "/attributes[functions:eid(@type)/@id='" + nt.getId()+"']";
		       k.pathType += "/attributeTypes[@name='" + nt.getName()+"']";
	       }
	       
        
	       BindingType bt = FormTypeFactory.eINSTANCE.createBindingType();
	        bt.setPath(k.path);
	        bt.setPathType(k.pathType);
	        bt.setParentBindingType(k.parentBindingType);
	   
	        
	        // The binding type is stored on the control's type, and the new binding is stored on
	        // the control. Both are replaced.
	        ct.setBindingType(bt);
	        
        
	        Binding b = FormFactory.eINSTANCE.createBinding();
	        b.setType(bt);
	        // The new binding hangs under the form's document binding that matches the parent
	        // binding type.
	        b.setParentBinding(db);
	        
	        c.setBinding(b);
	        
	        return b;
       }
       finally
       {
    	   FormTypeGenerator.finalizeKontext(k);
       }
        
	}
	

}
