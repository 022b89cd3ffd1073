/*
 * Walks control types from a form type or a single control type and clears the cached node type on
 * every binding type it meets, and also on a parent binding type when that parent is a document
 * binding type.
 */
package com.galranex.forms.form.type.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.DocumentBindingType;
import com.galranex.forms.form.type.FormType;

import org.eclipse.emf.ecore.EObject;

/**
 * Utility class to reset all NodeType fields to null in all BindingTypes.
 */
public class BindingTypeUnsetter extends EVisitor<ControlType> {

	
	static public void unsetAllBindingTypes(FormType formType)
	{
		new ETraversor<ControlType>(new BindingTypeUnsetter(),
				ETraversorStrategy.VISIT_CONTROL_TYPE_STRATEGY)
		.traverse(formType,null);
	}

	static public void unsetAllBindingTypes(ControlType ct)
	{
		new ETraversor<ControlType>(new BindingTypeUnsetter(),
				ETraversorStrategy.VISIT_CONTROL_TYPE_STRATEGY)
		.traverse(ct,null);
	}
	
	public EObject visitIn(ControlType controlType,	EVisitorContext<EObject> ctx) 
	{
		if (controlType.getBindingType() != null)
		{
			// Other parent binding types keep their node type; only document binding parents are
			// cleared here.
			if (controlType.getBindingType().getParentBindingType() instanceof DocumentBindingType)
			{
				controlType.getBindingType().getParentBindingType().setNodeType(null);
			}
			// Cleared after the parent, whatever kind of parent the binding type has.
			controlType.getBindingType().setNodeType(null);
		}
		return null;
	}
	
}
