package com.galranex.forms.form.type.util.ui;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.OutputControl;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.instance.SubmitControl;
import com.galranex.forms.form.instance.SwitchControl;
import com.galranex.forms.form.instance.UploadControl;
import com.galranex.forms.form.instance.util.BindingUnsetter;
import com.galranex.forms.form.type.ControlType;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

//Be careful: use this class to set initial state to form instances only because it re-applies the values held by the bindings.
//So this visitor cannot be considered general-purpose utility but depends on context and order of execution!!!
public class FormAndDocumentInitializer extends EVisitor<Control> {

	//When set to true controls whose binding type is typed are skipped
	private boolean fromScratchOnly = false;

	/**
	 * Visits every control of the form with fromScratchOnly left false.
	 */
	public static void setInitialState(Form form) {
		new ETraversor<Control>(new FormAndDocumentInitializer(), ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(form, null);
	}

	/**
	 * With fromScratchOnly true, controls whose binding type is typed keep their current values.
	 */
	public static void setInitialState(final Form form,boolean fromScratchOnly) {
		final FormAndDocumentInitializer fdi = new FormAndDocumentInitializer();
		fdi.fromScratchOnly = fromScratchOnly;
		new ETraversor<Control>(fdi, ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(form, null);
	}

	/**
	 * Always returns null. Skips controls that have no binding and controls whose type reports a
	 * load error.
	 */
	public EObject visitIn(Control control, EVisitorContext<EObject> ctx) {

		if(control.getBinding() == null) {
			return null;
		}
		ControlType ct = (ControlType)control.getType();
		if(ct.getLoadError() != 0) { 	//Dont modify if the data failed to load
			return null;
		}
		if(fromScratchOnly && ((ControlType)control.getType()).getBindingType().isTyped()) {
			return null;
		}

		// The values are copied first, then cleared and unset, then written back, so the binding
		// applies them again. A select control's comment value is saved before this and restored
		// afterwards.
		if(control.getBinding().isSetValues()) {
			List<String> list = control.getBinding().getValuesAsStringList();
			String commentValue = null;
			if( control instanceof SelectControl) {
				commentValue = ((SelectControl)control).getCommentValue();
			}
			control.getBinding().getValues().clear();
			control.getBinding().unsetValues();
			// Transient types end with their values unset, and no repeat node is created for them.
			if(!ct.isTransient()) {
				createRepeatNodeIfNeccessary(control);
				// An empty list is not written back, so the values stay unset.
				if(list != null && !list.isEmpty()) {
					try {
						control.getBinding().setValuesAsStringList(list);
					} catch (IllegalArgumentException e) {
						// values that cannot be converted are left unset
					}
				}
			}
			if( control instanceof SelectControl) {
				((SelectControl)control).setCommentValue(commentValue);
			}
		} else {
			createRepeatNodeIfNeccessary(control);
		}

		// Validity is taken from the binding except for group, switch, submit, upload and output
		// controls, whose valid flag is not touched.
		if(!(control instanceof GroupControl)
				&& !(control instanceof SwitchControl)
				&& !(control instanceof SubmitControl)
				&& !(control instanceof UploadControl)
				&& !(control instanceof OutputControl) ) {
			control.setValid(control.getBinding().isValid());
		}
		return null;
	}

	/**
	 * Acts only on controls whose direct parent is a repeat. It creates the bound node when the
	 * binding has none and is not nil, then unsets the binding's nodes and resets the related
	 * bindings.
	 */
	private void createRepeatNodeIfNeccessary(Control control) {
		if(control.getParentControl() instanceof RepeatControl) {
			RepeatControl rc = (RepeatControl) control.getParentControl();
			NodeType nt = (NodeType) ((ControlType) control.getType()).getBindingType().getNodeType();
			// if repeat controls contains more than one control and minOccurs is zero (which means none of controls have
			// binded nodes then #control.getBinding().getNode() == null returns true for all of controls in repeat and we
			// have to avoid to create nodes. Be carefull!
			if( (nt.getMinOccurs() != 0 || rc.getControls().size() != 1)
					&& control.getBinding().getNode() == null && !control.getBinding().isNil()) {
				control.getBinding().createNode(true);
				control.getBinding().unsetNodes();
				BindingUnsetter.unsetBindingsForCreateUncreateNode(control);
			}
		}
	}
}
