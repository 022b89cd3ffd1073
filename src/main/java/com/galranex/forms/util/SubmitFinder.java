/*
 * Collects submit controls under a group in traversal order. findSubmits runs ETraversor with
 * VISIT_CONTROL_STRATEGY, and visitIn appends matches to a list that is never cleared and is
 * returned directly, so repeated calls on one instance accumulate.
 */
package com.galranex.forms.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.SubmitControl;
import com.galranex.forms.form.type.ControlType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Finds Submit button controls in a form.
 */
public class SubmitFinder extends EVisitor<Control>
{

    private boolean findCancels;
    
    public SubmitFinder(boolean findCancels){
        this.findCancels = findCancels;
    }
    
	private List<Control> submits = new ArrayList<Control>(1);

	public List<Control> findSubmits(GroupControl g)
	{
		new ETraversor<Control>(this, ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(g, null);

		return submits;
	}

	public EObject visitIn(Control c, EVisitorContext<EObject> ctx)
	{
		// With findCancels false, only submit controls whose type style has the CSS class s-submit
		// qualify; with true, every SubmitControl does, whatever its style.
		if (c instanceof SubmitControl && (findCancels || "s-submit".equals(((ControlType)c.getType()).getStyle().getCssClass()) ))
		{
			submits.add(c);
		}

		return null;
	}
}
