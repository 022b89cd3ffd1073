package com.galranex.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.util.RuleConnector;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
* This class iterates over all the Control Types in a form type.
* Then for each ControlType, it finds all the controls that reference it.
* For each of those controls, and each of the RuleTypes of the ControlType, 
* it connects the control and it's rule. This way all ControlTypes can have
* a set of RuleTypes that can include script. 
*
*/
public final class ControlRuleConnector extends EVisitor<ControlType> {

	/**
	 * Set by connectFormRuleTypes for visitIn, so one instance serves one traversal at a time.
	 */
	Form form;
	
	public void connectFormRuleTypes(ControlType start, Form form) {
		this.form = form;
		ETraversor<ControlType> traversor = 
			new ETraversor<ControlType>(this, ETraversorStrategy.VISIT_CONTROL_TYPE_STRATEGY);
		traversor.traverse(start, null);
	}

	/**
	 * Connects each rule type of ct to every control in the form whose control type id equals ct's
	 * id. The matching controls are looked up again for each rule type. Returns null for every
	 * node.
	 */
	public EObject visitIn(ControlType ct, EVisitorContext<EObject> ctx) {
		for (Object o: ct.getRuleType()) {
			List<Control> l = FormsUtil.getControlsforControlType(form.getRootControl(),ct.getId());
			for (Control c: l){
				RuleConnector.INSTANCE.connectControlRule(c, (FormRuleType) o, null);
			}
		}
		return null;
	}

}
