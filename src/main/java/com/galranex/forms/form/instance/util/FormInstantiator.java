/*
 * Builds form instances from form type models and fills forms with initial documents and uploaded
 * attachments. create either copies a form type's default form or walks the type tree with an
 * ETraversor that calls the visitIn and visitOut overloads below. Each visitIn creates the
 * instance for a type node, or reuses one already in that node's state, and wraps it in a Kontext
 * with the binding its children attach to. Each visitOut then attaches the child instances
 * gathered for that node. The static initialize methods merge documents and hand attachment ids to
 * upload controls, and RefreshControlVisitor copies bound values back onto controls.
 */
package com.galranex.forms.form.instance.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.InstanceCreator;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.instance.Attachment;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.document.instance.DocumentSet;
import com.galranex.forms.document.instance.Node;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.document.type.DocumentTypeSet;
import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.DocumentBinding;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.PanelControl;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.instance.SelectItem;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.SwitchControl;
import com.galranex.forms.form.instance.TableControl;
import com.galranex.forms.form.instance.TableHeaderControl;
import com.galranex.forms.form.instance.UploadControl;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.form.type.PanelControlType;
import com.galranex.forms.form.type.RepeatControlType;
import com.galranex.forms.form.type.SelectControlType;
import com.galranex.forms.form.type.SelectItemType;
import com.galranex.forms.form.type.SwitchCaseType;
import com.galranex.forms.form.type.SwitchControlType;
import com.galranex.forms.form.type.TableControlType;
import com.galranex.forms.form.type.TableHeaderControlType;
import com.galranex.forms.submission.instance.DocumentSubmissionSource;
import com.galranex.forms.util.ControlsCache;
import com.galranex.forms.util.DocumentsUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.Initializer;
import com.galranex.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The visit methods read the Kontext returned for the current, enclosing and child type nodes
 * through ctx.getState, ctx.getParentState and ctx.getChildStates.
 */
public class FormInstantiator extends EVisitor<Object> implements InstanceCreator {
	
	/**
	 * Shared instance used by newInstance, so its documentBinding and expanded settings apply to
	 * every form created through it.
	 */
	public static final FormInstantiator DEFAULT = new FormInstantiator();
	
	/**
	 * Makes the bare instance for each visited type in createIf.
	 */
	private ControlCreator creator;
	
	/**
	 * Parent binding for the root Kontext when create gets neither a Kontext nor a binding; it
	 * stays null until setDocumentBinding is called.
	 */
	private DocumentBinding documentBinding;
	
	//defines if created group controls should be expanded
	private boolean expanded;
	
	/**
	 * 
	 * Traversal state: the created instance and the binding its children are bound to
	 *
	 */
	private static class Kontext 
	{
		/**
		 * Binding that controls created beneath this node take as their parent binding.
		 */
		Binding parentBinding = null;
		
		/**
		 * Instance created for the visited type, later collected by the enclosing node's visitOut.
		 */
		Instance instance = null;		
	}
	
	/**
	 * Root state for a traversal started without a Kontext, seeded from the documentBinding field.
	 */
	private Kontext makeKontext() {
		Kontext ctx = new Kontext();
		ctx.parentBinding = this.documentBinding;
		return ctx;
	}
	
	/**
	 * Drops the binding reference once traversal is finished.
	 */
	private void finalizeKontext(Kontext ctx) {
		if (ctx == null) return;
		ctx.parentBinding = null;
	}
	
	
	/**
	 * Gives the root control a fixed id; only newInstance calls this.
	 */
	private void setRootControlId(Form f) {
		f.getRootControl().setId("root-control");
	}
	
	/**
	 * expanded stays false here, so group controls start collapsed.
	 */
	public FormInstantiator() {
		this(new ControlCreator());
	}
	
	/**
	 * expanded only affects group controls, because panels, tables, table headers and repeats are
	 * always created expanded.
	 */
	public FormInstantiator(boolean expanded) {
		this(new ControlCreator());
		this.expanded = expanded;
	}
	
	/**
	 * expanded stays false with this constructor.
	 */
	public FormInstantiator(ControlCreator creator) {
		this.creator = creator;
	}
	
	/**
	 * Takes element 0 because both paths in create return a one-element list.
	 */
	public static Form newInstance(FormType formType) {
		Form f = (Form) DEFAULT.create(formType).get(0);
		DEFAULT.setRootControlId(f);
		return f;
	}
	
	/**
	 * The form's own document set becomes the binding set.
	 */
	public static void initialize(Form form, DocumentSet initialDocSet) {
		initialize(form, initialDocSet, null);
	}
	
	/**
	 * If bindingDocSet is null and initialDocSet is null or empty, nothing happens.
	 */
	public static void initialize(Form form, DocumentSet initialDocSet, DocumentSet bindingDocSet) {
		if (bindingDocSet == null) bindingDocSet = form.getDocumentSet();
		if (initialDocSet != null && !initialDocSet.getDocuments().isEmpty()) {
			// Existing bindings are cleared before the merge, so the binding documents are rebuilt
			// from the merged set.
			BindingUnsetter.unsetAllBindings(form);
			// The documents are copied out before the merge and passed to the accumulator
			// afterwards.
			List<Document> documents = new ArrayList<Document>(1);
			for (Object o : initialDocSet.getDocuments()) {
				documents.add((Document)o);
			}
			
			// MERGE
			DocumentsUtil.mergeDocuments(initialDocSet, bindingDocSet);
			
			Initializer.initBindingDocumentsForDocumentContainer(form, bindingDocSet);	   	
		
			processAttachments(form, bindingDocSet);

			// only a form that records its initial state has an accumulator
			InitialStateAccumulator accumulator = FormsUtil.getInitialStateAccumulator(form);
			if (accumulator != null) accumulator.updateDocuments(documents);
		}
		else if (bindingDocSet != null) { //initial document set is empty				
			
			// With an initial set that has no documents, only its attachments are carried over,
			// appended without any duplicate check.
			if (initialDocSet != null) //add all regular attachments
				bindingDocSet.getAttachments().addAll(initialDocSet.getAttachments()); 

			processAttachments(form, bindingDocSet);

		}
	}
	

	/**
	 * Groups attachment ids by control name, then by index, and gives each upload control its ids
	 * in ascending index order. For example, a1 ("photo", index 2), a2 ("photo", no index) and a3
	 * ("photo", index 2) give photo → {-1:[a2], 2:[a1,a3]}, so the control gets [a2, a1, a3].
	 */
	private static void processAttachments(Form form, DocumentSet bindingDocSet) {
		
		Map<String, SortedMap<Integer, List<String>>> values =
			new HashMap<String, SortedMap<Integer,List<String>>>(1); 
		for (Attachment a : bindingDocSet.getAttachments()) {
			
			String controlName = a.getName();
			// A control name parameter in the content type overrides the attachment's own name.
			if (DocumentSubmissionSource.hasControlNameParameter(a.getContentType()))
				controlName = DocumentSubmissionSource.getControlNameParameter(a.getContentType());
			
			// A missing index becomes -1, so unindexed attachments sort ahead of indexed ones in
			// the TreeMap.
			int attachmentIndex = (a.getIndex() == null) ? -1 : a.getIndex();			
			
			if (values.containsKey(controlName)) {
				SortedMap<Integer, List<String>> m = values.get(controlName);
				if (m.containsKey(attachmentIndex))
					m.get(attachmentIndex).add(a.getId());
				else {
					List<String> l = new ArrayList<String>();
					l.add(a.getId());
					m.put(attachmentIndex,l);
				}
			}
			else {
				SortedMap<Integer, List<String>> m = new TreeMap<Integer, List<String>>();
				values.put(controlName, m);
				m.put(attachmentIndex, 
						new ArrayList<String>(Arrays.asList(new String[]{a.getId()})));				
			}
			
		}
		
		ControlsCache controlsCache = ControlsCache.adapt(form.getRootControl());
		
		// Names with no control, or whose first matching control is not an UploadControl, are
		// skipped, and only that first control receives values.
		for (String eid : values.keySet()) {
			List<Control> controls = controlsCache.getControls(eid);
			if (!controls.isEmpty()) {
				Control upload = controls.get(0); 
				if (upload instanceof UploadControl) {
					List<String> list = new BasicEList<String>();
					for (List<String> l : values.get(eid).values())
						for (String attId : l)
							list.add(attId);
					// The new list replaces the control's values; it does not add to them.
					upload.setValues(list);
				}
			}
		}						
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.galranex.forms.core.InstanceCreator#create(com.galranex.forms.core.Type)
	 */
	@Override
	public List<Instance> create(Type type) {
		// A null Kontext makes create build its root state with makeKontext.
		return create(type, (Kontext)null);
	}
	
	/**
	 * Uses the given binding instead of the documentBinding field as the root parent binding.
	 */
	public List<Instance> create(Type type, Binding parentB) {
		Kontext ctx = new Kontext();
		ctx.parentBinding = parentB;
		return create(type, ctx);
	}
	
	/**
	 * A form type with a default form gets a copy of it and no traversal. Any other type is
	 * traversed, and the instance is read from the Kontext that the traversal returns.
	 */
	private List<Instance> create(Type type, Kontext ctx) {
		if (type instanceof FormType) {
			FormType formType = (FormType)type;
			Form defaultForm = formType.getDefaultForm();
			if (defaultForm != null) {
				//copy defalt form
				List<Instance> instances = new ArrayList<Instance>();
				Form form = EcoreUtil.copy(defaultForm);
				// A fresh id keeps the copy from sharing the default form's id.
				form.setId(UUIDGenerator.generateRandomUUID());
				// Clears the initial state copied from the default form before the form and its
				// documents and bindings are initialised.
				form.setInitialState(null);				
				Initializer.initForm(form);
				for (Object document : form.getDocumentSet().getDocuments()) Initializer.initDocument((Document)document);
				for (Object db : form.getDocumentBinding()) Initializer.initDocumentBinding((DocumentBinding)db);
				instances.add(form);	
				return instances;
			}
		}

		try {
			List<Instance> instances = new ArrayList<Instance>();
			// The finally block runs only for traversals, never for the default-form copy, which
			// returns earlier.
			if (ctx == null) ctx = makeKontext();
			instances.add(
					((Kontext)new ETraversor(this, ETraversorStrategy.VISIT_CONTROL_TYPE_STRATEGY).traverse(type, ctx)).instance
			);
			return instances;
		} 
		finally {
			finalizeKontext(ctx);
		}
	}
	
	/**
	 * Reuses an instance already held in the node's state and only asks the creator when there is
	 * none.
	 */
	private Instance createIf(Type type, Instance instance) {
		if (instance == null) instance = creator.create(type);
		return instance;
	}

	/**
	 * The form is always new. When its type declares document types, the node's state supplies the
	 * document set, or an empty set is created when that state is null.
	 */
	public Kontext visitIn(FormType formType, EVisitorContext<Object> ctx) {
		Form form = (Form)createIf(formType, null);
		DocumentTypeContainer dtc = (DocumentTypeContainer)form.getType();
		DocumentTypeSet docTypeSet = dtc.getDocumentTypeSet();
		if (docTypeSet != null) {
			DocumentSet docSet = (DocumentSet)ctx.getState();
			if (docSet == null) docSet = DocumentFactory.eINSTANCE.createDocumentSet();
			form.setDocumentSet(docSet);
		}
		
		Kontext me = new Kontext();
		me.instance = form;
		return me;
	}

	/**
	 * Only the first child state is used, as the root group control.
	 */
	public Kontext visitOut(FormType formType, EVisitorContext<Object> ctx) {
		Kontext me = (Kontext)ctx.getState();
		Form f = (Form)me.instance;
		if (ctx.getChildStates().size() > 0) {
			f.setRootControl((GroupControl)((Kontext)ctx.getChildStates().get(0)).instance);

		}
		
		//expand root control
		f.getRootControl().setExpanded(true);

		// initForm runs after the root control is attached.
		Initializer.initForm(f);		
		return (Kontext)ctx.getState();
	}

	/**
	 * me is non-null only when the node already has state; the instance is then reused and its
	 * expanded setting is left as it was.
	 */
	public Kontext visitIn(GroupControlType groupType, EVisitorContext<Object> ctx) {
		Kontext parent = (Kontext)ctx.getParentState();
		Kontext me = (Kontext)ctx.getState();
		GroupControl groupControl = (GroupControl)createIf(groupType, me != null ? (GroupControl)me.instance : null);
		
		if (me == null) {
			groupControl.setExpanded(this.expanded);
			me = new Kontext();
			me.instance = groupControl;
			// Children inherit the enclosing node's parent binding.
			me.parentBinding = parent.parentBinding;
		}
		

		return me;
	}

	/**
	 * Table types are returned untouched here, so that the TableControlType visitOut can sort the
	 * header from the body rows.
	 */
	public Kontext visitOut(GroupControlType groupType, EVisitorContext<Object> ctx) {
		//table control holds its childs
		if (groupType instanceof TableControlType) return (Kontext)ctx.getState(); 
		
		GroupControl control = (GroupControl)((Kontext)ctx.getState()).instance;
		// Children are added in child-state order.
		for(Object o : ctx.getChildStates()) {
			Kontext ic = (Kontext)o;
			control.getControls().add((Control)ic.instance);
		}		
		return (Kontext)ctx.getState();
	}
	
	public Kontext visitIn(PanelControlType panelType,
			EVisitorContext<Object> ctx) {
		Kontext parent = (Kontext)ctx.getParentState();
		Kontext me = (Kontext)ctx.getState();
		PanelControl panel = (PanelControl)createIf(panelType, me != null ? (PanelControl)me.instance : null);
		if (me == null) {
			// Panels are always expanded.
			panel.setExpanded(true);
			me = new Kontext();
			me.instance = panel;
			me.parentBinding = parent.parentBinding;
		}
		return me;
	}

	public Kontext visitOut(PanelControlType panelType,
			EVisitorContext<Object> ctx) {
		PanelControl panel = (PanelControl)((Kontext)ctx.getState()).instance;
		for(Object o : ctx.getChildStates()) {
			Kontext ic = (Kontext)o;
			panel.getControls().add((Control)ic.instance);
		}		
		return (Kontext)ctx.getState();
	}

	/**
	 * A TableHeaderControl child becomes the header; if several appear, the last one wins. All
	 * other children are appended as body controls.
	 */
	public Kontext visitOut(TableControlType tableType, EVisitorContext<Object> ctx) {
		TableControl table = (TableControl)((Kontext)ctx.getState()).instance;
		for(Object o : ctx.getChildStates()) {
			Kontext ic = (Kontext)o;
			if (ic.instance instanceof TableHeaderControl)
				table.setTableHeader((TableHeaderControl)ic.instance);
			else 
				table.getControls().add((Control)ic.instance);
		}
		return (Kontext)ctx.getState();
	}

	public Kontext visitIn(TableControlType tableType, EVisitorContext<Object> ctx) {
		Kontext parent = (Kontext)ctx.getParentState();
		Kontext me = (Kontext)ctx.getState();
		TableControl table = (TableControl)createIf(tableType, me != null ? (TableControl)me.instance : null);		
		if (me == null) {
			table.setExpanded(true);
			me = new Kontext();
			me.instance = table;
			me.parentBinding = parent.parentBinding;
		}		
		return me;
	}

	/**
	 * Header cells are added in child-state order.
	 */
	public Kontext visitOut(TableHeaderControlType tableHeaderType,
			EVisitorContext<Object> ctx) {
		TableHeaderControl tableHeader = (TableHeaderControl)((Kontext)ctx.getState()).instance;
		for(Object o : ctx.getChildStates()) {
			Kontext ic = (Kontext)o;
			tableHeader.getControls().add((Control)ic.instance);
		}		
		return (Kontext)ctx.getState();
	}

	public Kontext visitIn(TableHeaderControlType tableHeaderType,
			EVisitorContext<Object> ctx) {
		Kontext parent = (Kontext)ctx.getParentState();
		Kontext me = (Kontext)ctx.getState();
		TableHeaderControl tableHeader = (TableHeaderControl)createIf(tableHeaderType, me != null ? (TableHeaderControl)me.instance : null);
		if (me == null) {
			tableHeader.setExpanded(true);
			me = new Kontext();
			me.instance = tableHeader;
			me.parentBinding = parent.parentBinding;
		}				
		return me;
	}

	/**
	 * Switch controls get no expanded setting.
	 */
	public Kontext visitIn(SwitchControlType switchControlType,
			EVisitorContext<Object> ctx) {
		Kontext parent = (Kontext)ctx.getParentState();
		Kontext me = (Kontext)ctx.getState();
		SwitchControl switchControl = (SwitchControl)createIf(switchControlType, me != null ? (SwitchControl)me.instance : null);		
		if (me == null) {
			me = new Kontext();
			me.instance = switchControl;
			me.parentBinding = parent.parentBinding;
		}		
		
		return me;
	}

	/**
	 * Every child must be a SwitchCase, or the cast fails.
	 */
	public Kontext visitOut(SwitchControlType switchControlType,
			EVisitorContext<Object> ctx) {
		SwitchControl control = (SwitchControl)((Kontext)ctx.getState()).instance;
		for(Object o : ctx.getChildStates()) {
			Kontext ic = (Kontext)o;
			control.getSwitchCases().add((SwitchCase)ic.instance);
		}		
		return (Kontext)ctx.getState();
	}

	public Kontext visitIn(SwitchCaseType switchCaseType,
			EVisitorContext<Object> ctx) {
		Kontext parent = (Kontext)ctx.getParentState();
		Kontext me = (Kontext)ctx.getState();
		SwitchCase switchCase = (SwitchCase)createIf(switchCaseType, me != null ? (SwitchCase)me.instance : null);
		
		if (me == null) {
			me = new Kontext();
			me.instance = switchCase;
			me.parentBinding = parent.parentBinding;
		}		
		return me;
	}

	public Kontext visitOut(SwitchCaseType switchCaseType,
			EVisitorContext<Object> ctx) {
		SwitchCase control = (SwitchCase)((Kontext)ctx.getState()).instance;
		for(Object o : ctx.getChildStates()) {
			Kontext ic = (Kontext)o;
			control.getControls().add((Control)ic.instance);
		}		
		return (Kontext)ctx.getState();				
	}

	/**
	 * Repeats are always expanded.
	 */
	public Kontext visitIn(RepeatControlType repeatType,
			EVisitorContext<Object> ctx) {
		Kontext parent = (Kontext)ctx.getParentState();
		Kontext me = (Kontext)ctx.getState();
		RepeatControl repeat= (RepeatControl)createIf(repeatType, me != null ? (RepeatControl)me.instance : null);
		
		if (me == null) {
			repeat.setExpanded(true);
			me = new Kontext();
			me.instance = repeat;
			me.parentBinding = parent.parentBinding;
		}		
		
		return me;
	}

	/**
	 * The first child is the template item. minOccurs of 0 or 1 adds nothing; minOccurs 3 runs
	 * i=1,2 and adds two items, three in all. Each extra item comes from a fresh create traversal
	 * and is then re-parented to the template's parent binding before being appended to this
	 * node's child states. The template must have a binding.
	 */
	public Kontext visitOut(RepeatControlType repeatType,
			EVisitorContext<Object> ctx) {
		if (ctx.getChildStates().size() > 0) {
			Control repeatItem = (Control)((Kontext)ctx.getChildStates().get(0)).instance;			
			/*
			 * create so many (repeat item)s as stated at the min Occurs
			 */
			int minOccurs = repeatItem.getBinding().getMinOccurs();
			if (minOccurs > 1) {
				for (int i=1; i < minOccurs; i++) {
					Kontext ic = new Kontext();
					ic.instance = this.create(repeatItem.getType()).get(0);
					((Control)ic.instance).getBinding().setParentBinding(repeatItem.getBinding().getParentBinding());
					ctx.getChildStates().add(ic);
				}
			}
		}
		return (Kontext)ctx.getState();
	}

	public Kontext visitIn(SelectControlType selectType,
			EVisitorContext<Object> ctx) {
		Kontext parent = (Kontext)ctx.getParentState();
		Kontext me = (Kontext)ctx.getState();
		SelectControl control = (SelectControl)createIf(selectType, me != null ? (SelectControl)me.instance : null);
		
		if (me == null) {
			me = new Kontext();
			me.instance = control;
			me.parentBinding = parent.parentBinding;
		}		
		
		return me;		
	}

	/**
	 * Only the first child state is used; it is the List of items returned by the SelectItemType
	 * visitOut.
	 */
	public Kontext visitOut(SelectControlType selectType,
			EVisitorContext<Object> ctx) {
		Kontext me = (Kontext)ctx.getState();
		SelectControl control = (SelectControl)me.instance;
		if (ctx.getChildStates().size() > 0) {
			control.getSelectItems().addAll((List)ctx.getChildStates().get(0));
		}
		return (Kontext)ctx.getState();		
	}
	
	/**
	 * Reads the context, value and label lists by briefly giving each item binding type the
	 * select's control type and parent binding type, then clearing that parent. A blank item
	 * always comes first. With 2 contexts, values ["x","y=Why"] and labels ["Ex"], the items are
	 * ("",""), ("x","Ex") and ("y","Why").
	 */
	public List visitOut(SelectItemType itemType,
			EVisitorContext<Object> ctx) {
	
		ControlType parentControlType = ((ControlType)((Control)((Kontext)ctx.getParentState()).instance).getType());
		
		BindingType bindingType = parentControlType.getBindingType();
		
		BindingType ctxBindingType = itemType.getContextBindingType();			
		ctxBindingType.setControlType(parentControlType);
		ctxBindingType.setParentBindingType(bindingType.getParentBindingType());				
		
		// The cast assumes getNodeType returns a List or null once the parent binding type is set.
		List contextList = (List)ctxBindingType.getNodeType();			
		// The parent binding type is cleared as soon as the list is read.
		ctxBindingType.setParentBindingType(null);			
		
		BindingType valBindingType = itemType.getValueBindingType();
		valBindingType.setControlType(parentControlType);
		valBindingType.setParentBindingType(bindingType.getParentBindingType());
		List valueList = (List)valBindingType.getNodeType();
		valBindingType.setParentBindingType(null);
		
		BindingType labBindingType = itemType.getLabelBindingType();
		labBindingType.setControlType(parentControlType);
		labBindingType.setParentBindingType(bindingType.getParentBindingType());
		List labelList = (List)labBindingType.getNodeType();
		labBindingType.setParentBindingType(null);
		
		// The select's own binding type keeps the control type.
		bindingType.setControlType(parentControlType);
		
		itemType.setContextBindingType(ctxBindingType);	
		itemType.setValueBindingType(valBindingType);
		itemType.setLabelBindingType(labBindingType);
		
		List itemList = new org.eclipse.emf.common.util.BasicEList();
		SelectItem selectItem = null;
		
		// The leading item has empty label and value.
		selectItem = (SelectItem)createIf(itemType, null);	
		selectItem.setLabel("");
		selectItem.setValue("");	
		itemList.add(selectItem);
		
		
		if (contextList != null) {		
			int i = 0;		
			// One item per context entry; an index missing from valueList gives "".
			for (Object item : contextList) {					
				selectItem = (SelectItem)createIf(itemType, null);
				
				//TODO support direct setValue/setLabel
				String value = (valueList != null && valueList.size() > i) ? valueList.get(i).toString() : "";
				
				// The limit of 2 keeps later "=" in the label, so "a=b=c" gives value a and label
				// "b=c".
				String[] vl = value.split("=", 2);

				if (vl.length == 1) { //no or short syntax => value=label
					// Without "=", the label comes from labelList at the same index, or the value
					// itself when that list is shorter.
					selectItem.setLabel((labelList != null && labelList.size() > i) ? labelList.get(i).toString()  : value);				
					selectItem.setValue(value);									
				} else { //extended syntax value=label
					selectItem.setValue(vl[0]);
					selectItem.setLabel(vl[1]);
				}
				itemList.add(selectItem);
				
				i++;				
			}	
		}
		
			return itemList;		
	}

	public Kontext visitIn(ControlType controlType,
			EVisitorContext<Object> ctx) {
		Kontext parent = (Kontext)ctx.getParentState();
		Kontext me = (Kontext)ctx.getState();
		// Generic controls only get a binding; no expanded state is set.
		Control control = (Control)createIf(controlType, me != null ? (Control)me.instance : null);
		
		if (me == null) {
			me = new Kontext();
			me.instance = control;
			me.parentBinding = parent.parentBinding;
		}
		
		if (controlType.getBindingType() != null) {
			// A new binding is made on every visit, even when the control instance is reused.
			Binding binding = (Binding)createIf(controlType.getBindingType(), null);
			binding.setParentBinding(((Kontext)ctx.getParentState()).parentBinding);
			control.setBinding(binding);
			
			// A control directly under a repeat becomes the parent binding for its own
			// descendants, so they bind relative to that repeat item.
			if (controlType.getParentControlType() instanceof RepeatControlType) me.parentBinding = control.getBinding();
		}

		return me;
	}

	/**
	 * Plain controls have no children to attach.
	 */
	public Kontext visitOut(ControlType controlType,
			EVisitorContext<Object> ctx) {
		return (Kontext)ctx.getState();
	}

	/**
	 * Must be called before create to take effect; it only applies when create has no Kontext or
	 * binding.
	 */
	public void setDocumentBinding(DocumentBinding documentBinding) {
		this.documentBinding = documentBinding;
	}
	
	/**
	 * Pushes current binding values onto controls whose bound node belongs to one of the given
	 * documents.
	 */
	public static final class RefreshControlVisitor extends EVisitor<Control> {

		/**
		 * The initial list is replaced by the constructor argument.
		 */
		private List<Document> documents = new ArrayList<Document>(1);
		
		public RefreshControlVisitor(List<Document> documents) {
			super();
			this.documents = documents;
		}

		public Object visitIn(Control control,
				EVisitorContext<Control> ctx) {
			// Skips unbound controls, group and switch controls, and nodes from other documents.
			// It always returns null.
			if (control.getBinding() == null || control.getBinding().getNode() == null) return null;
			if (control instanceof GroupControl || control instanceof SwitchControl) return null;    							
			if (!documents.contains(((Node) control.getBinding().getNode()).getDocument())) return null;    							

			List<String> values = control.getBinding().getValuesAsStringList();

            // A null or empty value list clears the control's values to null.
            if (values != null && values.size()>0) {
            	control.setValues(values);
            } else {
            	control.setValues(null);
            }				

			return null;
		}
		
	}	
}
