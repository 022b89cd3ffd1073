package com.galranex.forms.form.type.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * Utility class to set binding types of controls in a type tree.  
 * Visits every control type and requests the node type of its binding type.
 *
 */
public class BindingTypeSetter extends EVisitor<ControlType> {

	
	/**
	 * This overload and the ControlType one differ only in the root of the traversal. Both start
	 * with a null context.
	 */
	static public void setAllBindingTypes(FormType formType)
	{
		new ETraversor<ControlType>(new BindingTypeSetter(),
				ETraversorStrategy.VISIT_CONTROL_TYPE_STRATEGY)
		.traverse(formType,null);
	}
	
	static public void setAllBindingTypes(ControlType controlType)
	{
		new ETraversor<ControlType>(new BindingTypeSetter(),
				ETraversorStrategy.VISIT_CONTROL_TYPE_STRATEGY)
		.traverse(controlType,null);
	}
	
	public EObject visitIn(ControlType controlType,	EVisitorContext<EObject> ctx) 
	{
		// Controls without a binding type are skipped.
		if (controlType.getBindingType() != null)
		{
			/* called for its side effect of resolving the node type */
			controlType.getBindingType().getNodeType();
		}
		// No state is carried between visits.
		return null;
	}




}
