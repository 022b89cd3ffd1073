package com.galranex.forms.form.instance.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.document.instance.Node;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.FormFactory;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.SelectItem;
import com.galranex.forms.form.instance.SubmitControl;
import com.galranex.forms.form.instance.impl.RepeatControlImpl;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.RepeatControlType;
import com.galranex.forms.util.DocumentsUtil;
import com.galranex.forms.util.FormRepeatsUtil;
import com.galranex.forms.util.LoadErrorFinder;
import com.galranex.util.EObjectUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The FormRepeatAnalyzer checks that :
 * a) if the there is a binding to a schema node (xsd) and it is not repeating
 * in the schema but it is in the form, then it marks the control as loadError
 * so that it cannot be a part of edit/ runtime.
 * b) if there is a binding to a schema node (xsd) and it is repeating in the
 * schema but it is not in the form, then it marks the control as loadError
 * saying that it cannot be a part of edit/runtime.
 * It also brings the repeat items of repeat controls in sync with their nodes.
 */
public class FormRepeatAnalyzer extends EVisitor<Control> {

	Form _form = null;
	FormType _formType = null;
	private boolean _checkMinOccurs = false;
	private boolean _resetErrors = false;
	private FormRepeatAnalyzerStrategy _strategy = new FormRepeatAnalyzerStrategy();

	private static final Logger LOGGER = LoggerFactory
			.getLogger("com.obvefen.forms.form.instance.util.FormRepeatAnalyzer");

	/**
	 * Builds an analyzer for one form and one pass. The form type is read from the form here, so
	 * the form must not be null.
	 */
	public FormRepeatAnalyzer(Form form, boolean checkMinOccurs, boolean resetErrors) {
		_form = form;
		_formType = (FormType) get_form().getType();
		_checkMinOccurs = checkMinOccurs;
		_resetErrors = resetErrors;

		// After construction the form always has an initial state. An existing one is left
		// untouched.
		if (form.getInitialState() == null) {
			/*
			 * Set it to an "empty" initial state if not set.
			 */
			form.setInitialState(FormFactory.eINSTANCE.createInitialState());
		}
	}

	public static void validateForm(Form form) {
		validateForm(form, false, false);
	}

	/**
	 * A null form is a no-op. The traversal uses this analyzer's own strategy, so controls pruned
	 * during the visit are not descended into.
	 */
	public static void validateForm(Form form, boolean checkMinOccurs, boolean resetErrors) {
		if (form == null){
			return;
		}

		FormRepeatAnalyzer fra = new FormRepeatAnalyzer(form, checkMinOccurs, resetErrors);
		new ETraversor<Control>(fra, fra._strategy).traverse(form, null);
	}

	@SuppressWarnings("unchecked")
	public EObject visitIn(Control control, EVisitorContext<EObject> ctx) {
		ControlType ct = (ControlType) control.getType();
		// The phone and tablet root controls are pruned, so neither they nor anything below them
		// is analyzed.
		if("phone-root-control".equals(control.getId()) || "tablet-root-control".equals(control.getId())) {
			_strategy.prune(control);
			return null;
		}

		// With resetErrors, earlier load errors are cleared so every control is checked again.
		// Otherwise an already flagged control is skipped but not pruned, so its children are
		// still visited.
		if(is_resetErrors()) {
			ct.setLoadError(0);
			ct.setLoadErrorDetail(null);
		} else if (ct.getLoadError() != 0) {
			// skip this control if it's faulty already
			return null;
		}

		// Schema repeat checks run only when requested. Submit controls are exempt, and only
		// bindings with a non-empty path type count.
		if (is_checkMinOccurs() && !(control instanceof SubmitControl)) {
			Binding b = control.getBinding();
			if (b != null) {
				BindingType bt = (BindingType) b.getType();
				if (bt != null && (bt.getPathType() != null) && bt.getPathType().length() > 0) {
					NodeType nt = (NodeType) bt.getNodeType();
					if (nt != null) {
						// Inside a repeat, the schema node bound by the repeat's first control
						// type decides whether repeating is allowed.
						RepeatControlType rct = EObjectUtil.getAscendent(ct, RepeatControlType.class);
						if (rct != null){
							ControlType rit = rct.getControlTypes().get(0);
							BindingType ribt = rit.getBindingType();
							if (ribt != null && ribt.isTyped() && (ribt.getPathType() != null) && ribt.getPathType().length() > 0){
								NodeType rnt = (NodeType) ribt.getNodeType();
								// A maxOccurs of 0 or 1 means the schema allows a single
								// occurrence, which conflicts with the repeat in the form.
								if (rnt == null) {
									String error = "Control is bound to a nonexistent nodetype. You should remove this control and re-add it as needed.";
									LOGGER.info(error);
									ControlsAnalyzer.setLoadError(get_formType(),ct,error);
									_strategy.prune(control);
								} else if (rnt.getMaxOccurs() < 2) {
									String error = "Control is repeating in form but not repeating (maxOccurs = 1) in the schema. Remove this control and add it back from the XSD.";
									LOGGER.info(error);
									ControlsAnalyzer.setLoadError(get_formType(),ct,error);
									_strategy.prune(control);
								}
							}

						} else{
							// Outside any repeat, a schema node that allows more than one
							// occurrence cannot be shown by a single control.
							if (nt.getMaxOccurs() > 1) {
								String error = "Control is not repeating in form but is repeating (maxOccurs > 1) in the schema. Remove this control and add it back from the XSD.";
								LOGGER.info(error);
								ControlsAnalyzer.setLoadError(get_formType(),ct,error);
								_strategy.prune(control);
							}
						}
					} else {
						String error = "Control is bound to a nonexistent nodetype. You should remove this control and re-add it as needed.";
						LOGGER.info(error);
						ControlsAnalyzer.setLoadError(get_formType(),ct,error);
						_strategy.prune(control);
					}
				}
			}
		}

		// The checks above may have just flagged this control, and flagged controls are not
		// synced.
		if (ct.getLoadError() != 0) {
			// skip this control if it's now faulty
			return null;
		}

		if (control instanceof RepeatControl) {
			// A repeat with load errors is pruned whole, so none of its items are analyzed.
			if(LoadErrorFinder.hasLoadErrors(ct)) {
				_strategy.prune(control);
				LOGGER.warn("Repeat control : " + ct.getLabel()
						+ " has load errors. Skipping analysis.");
			} else {
				RepeatControlImpl rc = (RepeatControlImpl) control;

				// Analyze the repeat
				int nItems = rc.getControls().size();
				List<Object> nodes = null;
				if (!rc.getControls().isEmpty()) {
					/*
					 * Re-process a repeat using the direct list of nodes of
					 * the first repeat item's binding.
					 */
					Binding b = rc.getControls().get(0).getBinding();
					b.unsetNodes(); // refresh
					nodes = b.getNodes();
				}
				// Stays 0 when the repeat has no items or the binding yields no nodes.
				int nNodes = 0;
				if (nodes != null && !nodes.isEmpty())
					nNodes = nodes.size();
				// Example: 2 items and 5 nodes adds items at indexes 2, 3 and 4. With 5 items and
				// 2 nodes, nodes are created instead.
				if (nItems < nNodes) {
					/*
					 * We have more nodes than repeat items
					 */
					for (int i = nItems; i < nNodes; i++) {
						rc.addRepeatItem(i,false);
					}
				} else if(nItems > nNodes) {
					addProxyNodes(rc, nItems, nNodes);
				}
				FormRepeatsUtil.analyzeRepeat(rc);
			}
			return null;
		}
		return null;
	}

	/**
	 * Add proxy nodes to the nodes set of the repeat
	 */
	public static void addProxyNodes(RepeatControlImpl rc, int nItems, int nNodes) {
		/*
		 * We have more repeat items than nodes:
		 * create nodes for the items past the end
		 */
		int i = nNodes;
		// Starts at the first item without a node. Items with a nil binding are passed over
		// without creating one.
		while (i < nItems) {
			Control repeatItem = rc.getControls().get(i);
			if (repeatItem.getBinding().isNil()) {
				i++;
				continue;
			}
			repeatItem.getBinding().createNode(true);
			repeatItem.getBinding().unsetNodes(); // need this !
			BindingUnsetter.unsetBindingsForCreateUncreateNode(repeatItem);
			List<Object> nodes = repeatItem.getBinding().getNodes();
			for (Object o : nodes) {
				/*
				 * refresh the path to eliminate proxies
				 */
				DocumentsUtil.unsetParentProxies((Node)o);
			}
			RepeatControlImpl.RepeatItemNodeCreator.createNodes(repeatItem, null);
			// continue from the current number of nodes
			i = nodes.size();
			// A count of 0 would restart the loop at item 0, so it stops here with an exception
			// instead.
			if (i == 0) {
				throw new IllegalStateException("An internal error has occurred. "
						+ "Your form/flow could not be created. "
						+ "Please download the application "
						+ "in question and contact Examplesoft support.");
			}
		}
		// Both analyses run once, after every missing node has been created.
		FormRepeatsUtil.analyzeRepeat(rc);
		FormRepeatsUtil.analyzeRepeatingAncestors(rc);
	}

	/**
	 * @return the _form
	 */
	public Form get_form() {
		return _form;
	}

	/**
	 * @return the checkMinOccurs
	 */
	public boolean is_checkMinOccurs() {
		return _checkMinOccurs;
	}

	/**
	 * @return the _formType
	 */
	public FormType get_formType() {
		return _formType;
	}

	/**
	 * @return the resetErrors
	 */
	public boolean is_resetErrors() {
		return _resetErrors;
	}

	@SuppressWarnings("unchecked")
	public static final class FormRepeatAnalyzerStrategy extends ETraversorStrategy
	{
		private List<EObject> pruned = new ArrayList<EObject>(1);

		public void prune(EObject obj)
		{
			pruned.add(obj);
		}

		@Override
		public boolean traverseReference(EObject obj, EStructuralFeature feature)
		{
			// A pruned object's references are never followed. Otherwise only references typed as
			// Control or SelectItem, or their subtypes, are traversed.
			if (pruned.contains(obj))
			{
				return false;
			}
			return Control.class.isAssignableFrom(feature.getEType().getInstanceClass())
					|| SelectItem.class.isAssignableFrom(feature.getEType().getInstanceClass());
		}

	}
}
