/*
 * Decides for each containment feature whether ETraversor descends into it; the base class allows
 * every feature. The constants judge only the feature's declared type, from
 * getEType().getInstanceClass(), and accept it when the named class is assignable from that type.
 * A feature typed as a subtype therefore matches, but one typed more broadly, such as EObject, is
 * refused even if it holds matching objects. A refused feature prunes everything beneath it, so a
 * matching object is reached only if every feature on its containment path is accepted.
 */
package com.galranex.ecore;

import com.galranex.forms.core.Instance;
import com.galranex.forms.document.instance.Element;
import com.galranex.forms.document.instance.Node;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.SectionControl;
import com.galranex.forms.form.instance.SelectItem;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.SelectItemType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ETraversorStrategy {

	public boolean traverseReference(EObject parent,EStructuralFeature reference) {
		return true;
	}
	/**
	 * Traverse only control type and select item type references.
	 */
	public static final ETraversorStrategy VISIT_CONTROL_TYPE_STRATEGY = new ETraversorStrategy() {
		public boolean traverseReference(EObject parent,EStructuralFeature reference) {
			return ControlType.class.isAssignableFrom(reference.getEType().getInstanceClass()) ||
			SelectItemType.class.isAssignableFrom(reference.getEType().getInstanceClass());			
		}
	};	

	/**
	 * Traverse only control type, select item type and form type references.
	 */
	public static final ETraversorStrategy VISIT_CONTROL_TYPE_AND_FORMTYPE_STRATEGY = new ETraversorStrategy() {
		public boolean traverseReference(EObject parent,EStructuralFeature reference) {
			return ControlType.class.isAssignableFrom(reference.getEType().getInstanceClass()) ||
			SelectItemType.class.isAssignableFrom(reference.getEType().getInstanceClass()) ||
			FormType.class.isAssignableFrom(reference.getEType().getInstanceClass());
		}
	};
	
	public static final ETraversorStrategy VISIT_CONTROL_STRATEGY = new ETraversorStrategy() {
		public boolean traverseReference(EObject parent,EStructuralFeature reference) {
			// Control and SelectItem features are followed, except those named phoneRootControl or
			// tabletRootControl, whose subtrees are skipped by name.
			if(Control.class.isAssignableFrom(reference.getEType().getInstanceClass()) ||
						SelectItem.class.isAssignableFrom(reference.getEType().getInstanceClass())) {
				if("phoneRootControl".equals(reference.getName()) || "tabletRootControl".equals(reference.getName()))
					return false;
				return true;
			}
			return false;
		}
	};	

	public static final ETraversorStrategy VISIT_CONTROL_AND_FORM_STRATEGY = new ETraversorStrategy() {
		public boolean traverseReference(EObject parent, EStructuralFeature reference) {
			// Like the control strategy, but it also follows Form-typed features and excludes
			// nothing by name.
			return Control.class.isAssignableFrom(reference.getEType().getInstanceClass()) ||
				   SelectItem.class.isAssignableFrom(reference.getEType().getInstanceClass()) ||
				   Form.class.isAssignableFrom(reference.getEType().getInstanceClass());
		}
	};
	
	public static final ETraversorStrategy VISIT_SECTION_CONTROL_STRATEGY = new ETraversorStrategy() {
		public boolean traverseReference(EObject parent, EStructuralFeature reference) {
			// Only SectionControl-typed features are followed, so a SectionControl held under a
			// feature of any other type is never reached.
			return SectionControl.class.isAssignableFrom(reference.getEType().getInstanceClass()); 
		}
	};
	
	public static final ETraversorStrategy VISIT_NODE_TYPE_STRATEGY = new ETraversorStrategy() {
		public boolean traverseReference(EObject parent,EStructuralFeature reference) {
			// Follows only NodeType-typed features.
			return NodeType.class.isAssignableFrom(reference.getEType().getInstanceClass());			
		}
	};	
	public static final ETraversorStrategy VISIT_NODE_STRATEGY = new ETraversorStrategy() {
		public boolean traverseReference(EObject parent,EStructuralFeature reference) {
			// Follows only features typed as Node or a subtype of it.
			return Node.class.isAssignableFrom(reference.getEType().getInstanceClass());			
		}
	};	
	public static final ETraversorStrategy VISIT_ELEMENTS_STRATEGY = new ETraversorStrategy() {
		public boolean traverseReference(EObject parent,EStructuralFeature reference) {
			// Follows only Element-typed features.
			return Element.class.isAssignableFrom(reference.getEType().getInstanceClass());			
		}
	};	
  public static final ETraversorStrategy VISIT_INSTANCE_STRATEGY = new ETraversorStrategy() {
    public boolean traverseReference(EObject parent,EStructuralFeature reference) {
      // Follows only Instance-typed features.
      return Instance.class.isAssignableFrom(reference.getEType().getInstanceClass());
    }
  };
}
