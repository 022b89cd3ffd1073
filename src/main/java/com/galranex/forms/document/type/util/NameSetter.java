/*
 * Assigns generated external ids to controls in a form tree that lack one, walking the tree with
 * the control visiting strategy. A missing id is derived from the control's label, or from its
 * display type plus a per-user counter when the label is blank. It is then converted to ASCII and
 * turned into a valid QName. The same name goes to the control's binding and, for tables, with
 * suffixes to the repeat, the first row, the repeat items' bindings and the header.
 */
package com.galranex.forms.document.type.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.SectionControl;
import com.galranex.forms.form.instance.TableControl;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.TableHeaderControlType;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.FormsUtil;

public class NameSetter extends EVisitor<Control> {
	
	private User user;

	public static void checkNameExtid(User user, Control c) {
		ETraversor<Control> treeNameExtIdtraversor = new ETraversor<>(new NameSetter(user), ETraversorStrategy.VISIT_CONTROL_STRATEGY);
		treeNameExtIdtraversor.traverse(c, null);		
	}
	
	public NameSetter(User user) {	
		super();
		this.user = user;
	}
	
	public Control visitIn(Control c, EVisitorContext<Control> context) throws Exception {
		ControlType ct = (ControlType) c.getType();
		// Controls that already have a non-blank id, including their table parts, are left
		// untouched.
		if (ct.getExtId() == null || ct.getExtId().trim().length() == 0) {					
			String name = c.getLabel();
			if (name == null || name.trim().length() == 0) {
				name = ct.getDisplayType() + UserUtil.getUniqueCounter(user);
			}
			String qname = FormsUtil.toValidQName(FormsUtil.convertUnicodeToAsciiEquivalent(name,"Name"));
			ct.setExtId(qname);
			
			if(c.getBinding()!=null){
				c.getBinding().setName(qname);
			}
			
			if (c instanceof TableControl) {
				// Example: if the QName is orders, the repeat type becomes ordersRepeat, the row
				// and each item binding ordersItem, and the header ordersHeader.
				RepeatControl rc = FormsUtil.getRepeatInTable((TableControl)c);
				((ControlType)rc.getType()).setExtId(qname + "Repeat"); //$NON-NLS-1$
				SectionControl sc = FormsUtil.getRowInTable((TableControl)c, 0);
				((ControlType)sc.getType()).setExtId(qname + "Item"); //$NON-NLS-1$
				// Unlike the control's own binding, each repeat child's binding is used without a
				// null check, so every item must have one.
				for (Control ri : rc.getControls()) {
					ri.getBinding().setName(qname + "Item"); //$NON-NLS-1$
				}
				((TableHeaderControlType)((TableControl)c).getTableHeader().getType()).setExtId(qname + "Header"); //$NON-NLS-1$						
			}			
		}		
		// Always returns null; all the work is done by changing the types and bindings.
		return null;
	}

}
