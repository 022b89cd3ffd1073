/*
 * Builds a DocumentType schema from a form by walking its control tree with ETraversor and the
 * visit-control strategy, creating element types for the controls that carry data. Each visitIn
 * builds or passes along a Kontext holding the instance path, the type path, the parent binding
 * and any name prefix for the children; each visitOut combines the node built there with the lists
 * its children returned into a list of node types for its parent. Along the way each control's
 * binding type is rewritten with the new paths and parent links, and occurrence, type and
 * allowed-value data moved into the schema is unset on the binding. Groups and fields whose
 * binding already resolves into an XSD-backed document type are passed through without new types,
 * while labels, buttons, page breaks and table headers contribute empty lists. generateDocument
 * starts the walk and takes the document from the one-element list the form's visitOut returns.
 */
package com.galranex.forms.document.type.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.InstanceUtil;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeFactory;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.NamespaceType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.ValueType;
import com.galranex.forms.document.type.xsdtype.XSDDocumentType;
import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.DocumentBinding;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.InputControl;
import com.galranex.forms.form.instance.LabelControl;
import com.galranex.forms.form.instance.PageBreakControl;
import com.galranex.forms.form.instance.PanelControl;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.SectionControl;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.instance.SubmitControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.SwitchControl;
import com.galranex.forms.form.instance.TableControl;
import com.galranex.forms.form.instance.TableHeaderControl;
import com.galranex.forms.form.instance.TriggerControl;
import com.galranex.forms.form.instance.UploadControl;
import com.galranex.forms.form.instance.impl.BindingImpl;
import com.galranex.forms.form.instance.impl.SelectControlImpl;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ContentDisplayTypes;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.DocumentBindingType;
import com.galranex.forms.form.type.GroupDisplayTypes;
import com.galranex.forms.form.type.InputControlType;
import com.galranex.forms.form.type.SelectControlType;
import com.galranex.forms.form.type.SelectItemType;
import com.galranex.forms.form.type.TextDisplayTypes;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.EObjectUtil;
import com.galranex.util.GenericBucketAdapter;
import com.galranex.util.Initializer;
import com.galranex.xsd.XSDSimpleTypes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Holds the type creator and the target document binding used by every visit; new node types and
 * their ids come from NodeTypeCreator, and the binding types of the visited controls are rewritten
 * in place.
 */
public class DocumentTypeGenerator extends EVisitor<Control> {

	
	/**
	 * Per-control traversal state; children read these fields from ctx.getParentState() to build
	 * their own paths and parent links.
	 */
	private static class Kontext {
		/**
		 * Binding and binding type that child bindings get as their parent; a section under a
		 * repeat replaces them with its own so its children resolve relative to it.
		 */
		BindingType parentBindingType = null;
		Binding parentBinding = null;
		Type type;
		/**
		 * Instance path that children extend with "/childElements[...]"; a section under a repeat
		 * leaves it empty for its children.
		 */
		String path = "";
		String pathType = "";
		/**
		 * Set only for a section whose binding already resolves into an XSD document type;
		 * visitOut then drops the section when no child produced output.
		 */
		NodeType nt;	
		/**
		 * Prefix for generated names, already ending in "_" (a control prefix "addr" is stored as
		 * "addr_"); null means none.
		 */
		String namePrefix = null;
	}
	
	private NodeTypeCreator _typeCreator;

	private String _docInstanceId;

	private DocumentBindingType _docBindingType;
	
	private DocumentBinding _docBinding;
	
	/**
	 * Runs the traversal over the form, takes element 0 of the result (the DocumentType from
	 * visitOut(Form)) and lets Initializer finish it before returning. db must be non-null because
	 * the constructor reads its type.
	 */
	public static DocumentType generateDocument( Form form, String instanceId, DocumentBinding db) {
		List<EObject> list = (List) new ETraversor<>(new DocumentTypeGenerator(new NodeTypeCreator(), instanceId, db), ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(form, null);
		DocumentType documentType = (DocumentType)list.get(0);
		Initializer.initDocumentType(documentType);
		return documentType;
	}
	
	/**
	 * db's type must be a DocumentBindingType or the cast throws ClassCastException; both values
	 * become the parent links of the top-level group's binding.
	 */
	public DocumentTypeGenerator(NodeTypeCreator creator, String docInstanceId, DocumentBinding db) {
		_typeCreator = creator;
		_docInstanceId = docInstanceId;
		_docBindingType = (DocumentBindingType)db.getType();
		_docBinding = db;
	}

	/**
	 * Creates the DocumentType that the whole traversal fills, with a target namespace made from a
	 * fixed prefix plus the form type's id, and registers that namespace on the document.
	 */
	public Kontext visitIn(Form form, EVisitorContext<Object> ctx) {
		Kontext me = new Kontext();
		
		DocumentType d = (DocumentType) _typeCreator.create(form, null);
		d.setTargetNamespace("http://www.forms.example/schemas/" + form.getType().getId());
		NamespaceType nst = DocumentTypeFactory.eINSTANCE.createNamespaceType();
		nst.setNamespace(d.getTargetNamespace());
		d.getNamespaces().add(nst);
		me.type = d;
		
		// The document binding becomes the root parent, so the top-level group binds directly
		// under it.
		me.parentBindingType = get_docBindingType();
		
		me.parentBinding = get_docBinding();
		
		return me;		
	}
	
	/**
	 * Copies the particle types of the first child's model group, the one built for the top-level
	 * group, into the root element's model group; with no children the root element is left as
	 * created.
	 */
	public List<EObject> visitOut(Form form,
			EVisitorContext<EObject> ctx) {
		DocumentType d = (DocumentType) ((Kontext)ctx.getState()).type;
		if (! ctx.getChildStates().isEmpty()) {
			List<EObject> childList = (List) ctx.getChildStates().get(0);
			ModelGroupType mgType = (ModelGroupType)childList.get(0);			
			((ComplexElementType)d.getRootElementType()).getModelGroupType().getParticleTypes().addAll(mgType.getParticleTypes());
		}
		List<EObject> list = new ArrayList<EObject>(1);
		list.add(d);
		return list;
	}
	
	public Kontext visitIn(GroupControl groupControl,
			EVisitorContext<Object> ctx) {

		// Repeat, section, switch case, panel, table and table-header controls return the current
		// state unchanged here; only the form's top-level group goes on to get a ModelGroupType.
		if (groupControl instanceof RepeatControl
				|| groupControl instanceof SectionControl
				|| groupControl instanceof SwitchCase
				|| groupControl instanceof PanelControl
				|| groupControl instanceof TableControl 
				|| groupControl instanceof TableHeaderControl) {
			return (Kontext) ctx.getState();
		}
		
		// If the group's binding type has a path type and resolves to a node in an
		// XSDDocumentType, the group is already described by that document type and the state is
		// passed through; any exception in this lookup is swallowed and generation goes ahead.
		NodeType nodeType = null;
		try {
			BindingType bt = ((ControlType)groupControl.getType()).getBindingType();
			bt.setNodeType(null);
			nodeType = (NodeType) bt.getNodeType();
			if((bt.getPathType() != null) && (nodeType != null) && (nodeType.getDocumentType() instanceof XSDDocumentType)) {
				return (Kontext)ctx.getState();			
			}
		} catch(Exception e) {
		}
		
		Kontext parent = (Kontext)ctx.getParentState();
		Kontext me = new Kontext();
		me.type = (ModelGroupType) _typeCreator.create(groupControl, null);

		// only the form's top-level group control is expected here
		if (groupControl.getParentControl() != null) throw new IllegalStateException("panic: group control has non-null parent. We should not get here.");
		
		// For the top-level group the binding is pinned to the root element and its model group,
		// and those paths seed the Kontext every descendant builds on.
		if(groupControl.eContainer() instanceof Form) {
			BindingType bt = (BindingType)groupControl.getBinding().getType();		
			bt.setPath("/rootElement"); 
			bt.setPathType("/rootElementType/modelGroupType"); 
			bt.setParentBindingType(parent.parentBindingType);
			groupControl.getBinding().setParentBinding(parent.parentBinding);
			me.parentBinding = parent.parentBinding;
			me.parentBindingType = parent.parentBindingType;
			me.path = bt.getPath();
			me.pathType = bt.getPathType(); 

		}
		
		return me;
	}

	/**
	 * Gathers every child's list into this group's model group and returns it as a one-element
	 * list; a List state came from a pass-through and is returned as is.
	 */
	public List<EObject> visitOut(GroupControl groupControl,
			EVisitorContext<EObject> ctx) {

		if (ctx.getState() instanceof List<?>) {
			return (List<EObject>) ctx.getState();
		}
		
		Kontext me = (Kontext) ctx.getState();
		if(me == null) {
			return null;
		}
		
		if(me.type instanceof ModelGroupType) {
			ModelGroupType m = (ModelGroupType)me.type;			
			Iterator<EObject> iterator = ctx.getChildStates().iterator();
			while(iterator.hasNext()) {
				m.getParticleTypes().addAll((List)iterator.next());
			}
			List<EObject> list = new ArrayList<EObject>(1);
			list.add(m);
			return list;
		} else {
			return (List<EObject>) ctx.getState();
		}
	}

	/**
	 * Repeat, panel, table and switch controls build no node of their own: they store their prefix
	 * with "_" on the parent Kontext, so descendant sections and fields pick it up, and return
	 * that same Kontext.
	 */
	public Kontext visitIn(RepeatControl repeatControl,
			EVisitorContext<EObject> ctx) {
		
		Kontext parent = (Kontext)ctx.getParentState();
		ControlType ct = (ControlType)repeatControl.getType();
		if (ct.getNamePrefix() != null && ct.getNamePrefix().length() > 0) {
			parent.namePrefix = ct.getNamePrefix() + "_";
		}

		return (Kontext)ctx.getParentState();
	}

	/**
	 * Clears the prefix set in visitIn on the Kontext held in ctx.getState(), so later siblings
	 * sharing it do not inherit it.
	 */
	public List<EObject> visitOut(RepeatControl repeatControl,
			EVisitorContext<EObject> ctx) {
		
		ControlType ct = (ControlType)repeatControl.getType();
		
		if (ct.getNamePrefix() != null && ct.getNamePrefix().length() > 0) {
			Kontext me = (Kontext)ctx.getState();
			me.namePrefix = null;
		}

		List<EObject> list = new ArrayList<EObject>(1);

		// Only the last child's list is kept; its first node's maxOccurs is raised to the number
		// of child states. Example: three children whose last list starts with a node of maxOccurs
		// 1 give maxOccurs 3.
		int size = ctx.getChildStates().size();
		if (size > 0) {
			// if repeating section control exists, then copy its info
			// into containing node. Otherwise, list will be empty. 
			List<EObject> l = (List) ctx.getChildStates().get(size - 1);
			if (l.size() > 0) {
				NodeType nt = (NodeType)(l.get(0));
				if (nt.getMaxOccurs() < size) {
					nt.setMaxOccurs((short) size);
				}
				list.addAll((List) ctx.getChildStates().get(size - 1));
			}
		}

		// Marks each returned element as displayed inside a repeat.
		if (!list.isEmpty()) {
			for (Object o : list) {
				if (o instanceof ElementType) {
					ElementType et = (ElementType)o;
					et.setParentDisplayType(GroupDisplayTypes.REPEAT_LITERAL.toString());
				}
			}
		}
		return list;
	}

	public Kontext visitIn(PanelControl panelControl,
			EVisitorContext<EObject> ctx) {

		Kontext parent = (Kontext)ctx.getParentState();
		ControlType ct = (ControlType)panelControl.getType();
		if (ct.getNamePrefix() != null && ct.getNamePrefix().length() > 0) {
			parent.namePrefix = ct.getNamePrefix() + "_";
		}

		return (Kontext) ctx.getParentState();
	}

	/**
	 * Flattens all children's lists into one, so panel content joins the enclosing model group
	 * directly.
	 */
	public List<EObject> visitOut(PanelControl panelControl,
			EVisitorContext<EObject> ctx) {

		ControlType ct = (ControlType)panelControl.getType();
		
		if (ct.getNamePrefix() != null && ct.getNamePrefix().length() > 0) {
			Kontext me = (Kontext)ctx.getState();
			me.namePrefix = null;
		}

		List<EObject> list = new ArrayList<EObject>(4);
		Iterator iterator = ctx.getChildStates().iterator();
		while (iterator.hasNext()) {
			List<EObject> childList = (List) iterator.next();
			list.addAll(childList);
		}
		return list;
	}

	public Kontext visitIn(TableControl tableControl,
			EVisitorContext<EObject> ctx) {
		
		Kontext parent = (Kontext)ctx.getParentState();
		ControlType ct = (ControlType)tableControl.getType();
		if (ct.getNamePrefix() != null && ct.getNamePrefix().length() > 0) {
			parent.namePrefix = ct.getNamePrefix() + "_";
		}

		return (Kontext) ctx.getParentState();
		
	}

	/**
	 * Same flattening as for a panel, then each element is marked as shown inside a table.
	 */
	public List<EObject> visitOut(TableControl tableControl, EVisitorContext<EObject> ctx) {
		
		ControlType ct = (ControlType)tableControl.getType();
		
		if (ct.getNamePrefix() != null && ct.getNamePrefix().length() > 0) {
			Kontext me = (Kontext)ctx.getState();
			me.namePrefix = null;
		}

		List<EObject> list = new ArrayList<EObject>(4);
		Iterator iterator = ctx.getChildStates().iterator();
		while (iterator.hasNext()) {
			List<EObject> childList = (List) iterator.next();
			list.addAll(childList);
		}
		for (Object o : list) {
			if (o instanceof ElementType) {
				ElementType et = (ElementType)o;
				et.setParentDisplayType(GroupDisplayTypes.TABLE_LITERAL.toString());
			}
		}
		return list;
	}

	/**
	 * Table headers, page breaks, labels, triggers and submits contribute no node types: they pass
	 * the parent state in and return an empty list out.
	 */
	public Kontext visitIn(TableHeaderControl tableHeaderControl, 
			EVisitorContext<EObject> ctx) {
		// skip 
		return (Kontext) ctx.getParentState();
	}

	public List<EObject> visitOut(TableHeaderControl tableHeaderControl, EVisitorContext<EObject> ctx) {
		// skip 
		return new ArrayList<EObject>(1);
	}
	
	public Kontext visitIn(PageBreakControl pageBreakControl,
			EVisitorContext<EObject> ctx) {
		// skip 
		return (Kontext) ctx.getParentState();
	}

	public List<EObject> visitOut(PageBreakControl pageBreakControl,
			EVisitorContext<EObject> ctx) {
		// skip
		return new ArrayList<EObject>(1);
	}

	public Kontext visitIn(LabelControl labelControl, EVisitorContext<EObject> ctx) {
		// skip
		return (Kontext) ctx.getParentState();
	}

	public List<EObject> visitOut(LabelControl labelControl,
			EVisitorContext<EObject> ctx) {
		// skip
		return new ArrayList<EObject>(1);
	}

	public Kontext visitIn(TriggerControl triggerControl,
			EVisitorContext<EObject> ctx) {
		// skip
		return (Kontext) ctx.getParentState();
	}

	public List<EObject> visitOut(TriggerControl triggerControl,
			EVisitorContext<EObject> ctx) {
		// skip
		return new ArrayList<EObject>(1);
	}
	
	public Kontext visitIn(SubmitControl submitControl,
			EVisitorContext<EObject> ctx) {
		// skip
		return (Kontext) ctx.getParentState();
	}

	public List<EObject> visitOut(SubmitControl submitControl,
			EVisitorContext<EObject> ctx) {
		// skip
		return new ArrayList<EObject>(1);
	}
	
	/**
	 * Also links the switch's binding to the current parent binding, since the switch adds no
	 * nesting level of its own.
	 */
	public Kontext visitIn(SwitchControl switchControl,
			EVisitorContext<EObject> ctx) {
		
		Kontext parent =  (Kontext) ctx.getParentState();
		ControlType ct = (ControlType)switchControl.getType();
		if (ct.getNamePrefix() != null && ct.getNamePrefix().length() > 0) {
			parent.namePrefix = ct.getNamePrefix() + "_";
		}

		BindingType bt = (BindingType)switchControl.getBinding().getType();		
		bt.setParentBindingType(parent.parentBindingType);
		switchControl.getBinding().setParentBinding(parent.parentBinding);
		
		return (Kontext) ctx.getParentState();
	}
	
	/**
	 * Clears the prefix and flattens the cases' lists, so all case content goes into the enclosing
	 * model group.
	 */
	public List<EObject> visitOut(SwitchControl switchControl,
			EVisitorContext<EObject> ctx) {

		ControlType ct = (ControlType)switchControl.getType();
		
		if (ct.getNamePrefix() != null && ct.getNamePrefix().length() > 0) {
			Kontext me = (Kontext)ctx.getState();
			me.namePrefix = null;
		}

		List<EObject> list = new ArrayList<EObject>(4);
		Iterator iterator = ctx.getChildStates().iterator();
		while (iterator.hasNext()) {
			List<EObject> childList = (List) iterator.next();
			list.addAll(childList);
		}
		return list;
	}

	public Kontext visitIn(SwitchCase switchCase,
			EVisitorContext<EObject> ctx) {

		// switchCase is a skip control: pass along the parent
		// information since switchCase has no binding 
		// information.
		return (Kontext) ctx.getParentState();
	}
	
	/**
	 * Flattens the children's lists for the enclosing switch.
	 */
	public List<EObject> visitOut(SwitchCase switchCase,
			EVisitorContext<EObject> ctx) {
		
		List<EObject> list = new ArrayList<EObject>(4);
		Iterator iterator = ctx.getChildStates().iterator();
		while (iterator.hasNext()) {
			List<EObject> childList = (List) iterator.next();
			list.addAll(childList);
		}
		return list;
	}

	/**
	 * Builds a ComplexElementType for the section and a new Kontext whose paths point inside it,
	 * so the section becomes a nesting level in both the instance path and the type path.
	 */
	public Kontext visitIn(SectionControl sectionControl,
			EVisitorContext<EObject> ctx) {
		Kontext parent =  (Kontext) ctx.getParentState();
		Kontext me = new Kontext();
		
		ControlType ct = (ControlType) sectionControl.getType();
		
		// An inherited prefix wins over the section's own. Example: parent prefix "addr_" with a
		// section prefix "home" gives "addr_".
		if (parent.namePrefix != null && parent.namePrefix.length() > 0) {
			me.namePrefix = parent.namePrefix;
		} else if (ct.getNamePrefix() != null && ct.getNamePrefix().length() > 0) {
			me.namePrefix = ct.getNamePrefix() + "_";
		}

		// An XSD-backed section still gets a type and paths for its children, but keeps the prefix
		// and records nt so visitOut can drop the section if nothing inside it is generated.
		NodeType nodeType = null;
		try {
			BindingType bt = ((ControlType)sectionControl.getType()).getBindingType();
			bt.setNodeType(null);
			nodeType = (NodeType) bt.getNodeType();
			if((bt.getPathType() != null) && (nodeType != null) && (nodeType.getDocumentType() instanceof XSDDocumentType)) {
				me.nt = nodeType;
				ComplexElementType c = (ComplexElementType)_typeCreator.create(sectionControl, me.namePrefix);
				me.type = c;
				// Example: parent path "/rootElement" and id "s1" give
				// "/rootElement/childElements[functions:eid(@type)/@id='s1']".
				me.path = parent.path + "/" + "childElements" + "[" + "functions:eid(@type)" + "/" + "@id" + "='" + c.getId() + "']"; 
				me.pathType = parent.pathType + "/" + "particleTypes" + "[" + "@name" + "='" + c.getName() + "']" + "/" + "modelGroupType"; 
				me.parentBinding = parent.parentBinding;
				me.parentBindingType = parent.parentBindingType;
				return me;			
			}
		} catch(Exception e) {
		}
		
		ComplexElementType c = (ComplexElementType) _typeCreator.create(sectionControl, me.namePrefix);
		c.setDisplayType(ct.getDisplayType());
		c.setLabel(((ControlType)sectionControl.getType()).getLabel());

		// Clearing the prefix after the section's own name is created means its fields fall back
		// to their own prefixes.
		me.namePrefix = null;
		me.type = c;
		// Occurrence limits move from the instance binding onto the schema type, and the binding
		// values are unset so they are not kept twice.
		if(sectionControl.getBinding().isSetMaxOccurs()) {
			c.setMaxOccurs(sectionControl.getBinding().getMaxOccurs());
			sectionControl.getBinding().unsetMaxOccurs();
		}
		if(sectionControl.getBinding().isSetMinOccurs()) {
			c.setMinOccurs(sectionControl.getBinding().getMinOccurs());
			sectionControl.getBinding().unsetMinOccurs();
		}
		
		// The type path is set before the saved-id step because that step compares it with the
		// path type stored in the adapter.
		BindingType bt = (BindingType)sectionControl.getBinding().getType();
		bt.setPathType(parent.pathType + "/" + "particleTypes" + "[" + "@name" + "='" + c.getName() + "']"); 

		// if restoring a saved form, reuse saved node type ids
		GenericBucketAdapter gba = GenericBucketAdapter.get(ct.getBindingType());
		// A saved id is reused only when the section sits at the same type path as when it was
		// saved, and is then unset; otherwise the form's mappings are redirected from the saved id
		// to the newly created one.
		if (gba != null && ct.getBindingType().isSetSavedNodeTypeId()) {
			if (bt.getPathType().equals(gba.getValue("pathType"))) {
				// Same place in the tree -- we can reuse it
				c.setId(ct.getBindingType().getSavedNodeTypeId());
				ct.getBindingType().unsetSavedNodeTypeId();

			} else {
				// fix up mappings
				Form form = sectionControl.getForm();
				FormsUtil.fixMappingsforMovedControl(form, ct.getBindingType().getSavedNodeTypeId(), c.getId());
			}
		}
		// The instance path uses the final id, so it must come after the saved-id step.
		bt.setPath(parent.path + "/" + "childElements" + "[" + "functions:eid(@type)" + "/" + "@id" + "='" + c.getId() + "']");
		
		bt.setParentBindingType(parent.parentBindingType);
		sectionControl.getBinding().setParentBinding(parent.parentBinding);

		// section as a child of a repeat
		if(sectionControl.getParentControl() instanceof RepeatControl) {
			// Under a repeat the section's own binding becomes the children's parent, path stays
			// empty and pathType restarts at "/modelGroupType", so child paths are relative to
			// each repeated section; elsewhere children extend the absolute paths.
			me.parentBinding = sectionControl.getBinding();
			me.parentBindingType = bt;
			me.pathType = "/" + "modelGroupType";

		}else {
				me.parentBinding = parent.parentBinding;
				me.parentBindingType = parent.parentBindingType;
				me.path = bt.getPath();
				me.pathType = bt.getPathType() + "/" + "modelGroupType";
			}
		return me;
	}

	/**
	 * Wraps all children's node types in a new model group on the section's type and returns it as
	 * a one-element list.
	 */
	public List<EObject> visitOut(SectionControl sectionControl,
			EVisitorContext<EObject> ctx) {
		
		Kontext me = (Kontext) ctx.getState();
		if(me == null) return null;
		
		// An XSD-backed section returns null when it has no children or every child list is empty.
		if(me.nt != null) {
			if(ctx.getChildStates().isEmpty()) return null;
			boolean empty = true;
			Iterator iterator = ctx.getChildStates().iterator();
			while (iterator.hasNext()) {
				List<EObject> l = (List) iterator.next();
				if(!l.isEmpty()) { empty = false; break; } 
			}
			if(empty) return null;			
		}
			  
		if(me.type instanceof ComplexElementType) {
			ComplexElementType c = (ComplexElementType)me.type;	
			ModelGroupType m = DocumentTypeFactory.eINSTANCE.createModelGroupType();
			c.setModelGroupType(m);
			Iterator<EObject> iterator = ctx.getChildStates().iterator();
			while(iterator.hasNext()) {
				m.getParticleTypes().addAll((List)iterator.next());
			}
			List<EObject> list = new ArrayList<EObject>(1);
			list.add(c);
			return list;	
		} else {
			return (List<EObject>) ctx.getState();
		}
	}

	/**
	 * Handles data-carrying controls: builds one SimpleElementType per control, moves the
	 * binding's occurrence, type and allowed-value data into it, and rewrites the binding's paths
	 * and parent links. Status is cleared on every control that reaches this method, including the
	 * kinds passed through below.
	 */
	public Kontext visitIn(Control control,
			EVisitorContext<EObject> ctx) {

		// we dont build simpleElementType for labels and buttons;
		// pass along the state unchanged for those.
		control.setStatus(null);

		// These kinds produce no element here; the state is passed through unchanged.
		if(control instanceof GroupControl
		   || control instanceof SwitchControl
		   || control instanceof PageBreakControl
		   || control instanceof SubmitControl
		   || control instanceof TriggerControl
		   || control instanceof LabelControl) {
			return (Kontext) ctx.getState();
		}
		
		// Same XSD check as for groups: an already-resolved XSD node means no new element, and
		// lookup failures are ignored.
		NodeType nodeType = null;
		try {
			BindingType bt = ((ControlType)control.getType()).getBindingType();
			bt.setNodeType(null);
			nodeType = (NodeType) bt.getNodeType();
			if((bt.getPathType() != null) && (nodeType != null) && (nodeType.getDocumentType() instanceof XSDDocumentType)) {
				
				return (Kontext)ctx.getState();			
			}
		} catch(Exception e) {
		}
			 
		Kontext parent =  (Kontext) ctx.getParentState();
		Kontext me = new Kontext();

		// propagate namePrefix from section up to field level
		ControlType ct = (ControlType) control.getType();
		// Same prefix rule as a section: an inherited prefix wins over the control's own.
		if (parent.namePrefix != null && parent.namePrefix.length() > 0) {
			me.namePrefix = parent.namePrefix;
		} else if (ct.getNamePrefix() != null && ct.getNamePrefix().length() > 0) {
			me.namePrefix = ct.getNamePrefix() + "_";
		}

		
		SimpleElementType s = (SimpleElementType) _typeCreator.create(control, me.namePrefix);
		me.type = s;
		s.setDisplayType(ct.getDisplayType());
		s.setLabel(ct.getLabel());
		if (control instanceof InputControl) {
			// Only a positive maximum length is copied onto the value type; zero or less leaves it
			// unset.
			short maxLength = (short)((InputControlType)ct).getMaxLength();
			if (maxLength > 0) s.getValueType().setMaxLength(maxLength);
		}
		if(control.getBinding().isSetMaxOccurs()) {
			s.setMaxOccurs(control.getBinding().getMaxOccurs());
		}
		if(control.getBinding().isSetMinOccurs()) {
			s.setMinOccurs(control.getBinding().getMinOccurs());
		}
		// use the binding's type definition, defaulting to string
		if (ct.getBindingType().isSetTypeDefinition()) {
			s.setTypeDefinition(ct.getBindingType().getTypeDefinition());
		} else {
			s.setTypeDefinition(XSDSimpleTypes.getStringSimpleType());
		}
		// Message and link displays keep the control's current string value as the element's
		// default value; non-string values are ignored.
		if (TextDisplayTypes.MESSAGE_LITERAL.getLiteral().equals(s.getDisplayType())) {
			Object value = control.getValue();
			if (value instanceof String) {
				s.getValueType().setDefaultValue((String)value);
			}
		} else if (ContentDisplayTypes.LINK_LITERAL.getLiteral().equals(s.getDisplayType())) {
			Object value = control.getValue();
			if (value instanceof String) {
				s.getValueType().setDefaultValue((String)value);
			}
		}
		// if constructing a select control, put allowed value open
		// info in as a comment attribute.
		if (ct instanceof SelectControlType && ct.getBindingType().isSetAllowedValuesOpen()) {
			// The open flag is copied onto the value type; when open, an extra "comment" attribute
			// type with an empty value type is added to the element.
			ValueType v = s.getValueType();
			v.setAllowedValuesOpen(ct.getBindingType().isAllowedValuesOpen());
			if (v.isAllowedValuesOpen()) {
				AttributeType attrType = DocumentTypeFactory.eINSTANCE.createAttributeType();
				attrType.setName("comment");
				ValueType attrValueType = DocumentTypeFactory.eINSTANCE.createValueType();
				attrType.setValueType(attrValueType);
				s.getAttributeTypes().add(attrType);
			}
		}

		//
		// Don't save repeating controls XSD toString info if no repeat is involved.
		//
		if (EObjectUtil.getAscendent(control, RepeatControl.class) == null) {
			// Outside a repeat, occurrences, type definition and open flag are unset right away.
			control.getBinding().unsetMaxOccurs();
			control.getBinding().unsetMinOccurs();
			ct.getBindingType().unsetTypeDefinition();
			ct.getBindingType().unsetAllowedValuesOpen();
		 } else {
			// Inside a repeat, several instances share one control type, so the type definition
			// and open flag are unset only at the last instance found under the root control,
			// while earlier ones unset only their own occurrences. Example: with three instances
			// only the one at index 2 clears the shared data.
			List<Instance> instances = InstanceUtil.allInstancesOf(control.getType(), control.getForm().getRootControl());
			if (instances.indexOf(control) == (instances.size() - 1)) {
				control.getBinding().unsetMaxOccurs();
				control.getBinding().unsetMinOccurs();
				ct.getBindingType().unsetTypeDefinition();
				ct.getBindingType().unsetAllowedValuesOpen();
			} else {
				// type info is kept until the last instance is visited.
				control.getBinding().unsetMaxOccurs();
				control.getBinding().unsetMinOccurs();
			 }
		}

		BindingType bt = (BindingType)control.getBinding().getType();
		bt.setPathType(parent.pathType + "/" + "particleTypes" + "[" + "@name" + "='" + s.getName() + "']"); 

		// if restoring a saved form, use saved node type ids
		GenericBucketAdapter gba = GenericBucketAdapter.get(ct.getBindingType());
		// Same saved-id rule as for sections, except the saved id is not unset here.
		if (gba != null && ct.getBindingType().isSetSavedNodeTypeId()) {
			if (bt.getPathType().equals(gba.getValue("pathType"))) {
				// Same place in the tree -- we can reuse it
				s.setId(ct.getBindingType().getSavedNodeTypeId());
			} else {
				// fix up mappings
				Form form = control.getForm();
				FormsUtil.fixMappingsforMovedControl(form, ct.getBindingType().getSavedNodeTypeId(), s.getId());
			}
		}
		// Example: parent path "/rootElement" and id "f7" give
		// "/rootElement/childElements[functions:eid(@type)/@id='f7']".
		bt.setPath(parent.path + "/" + "childElements" + "[" + "functions:eid(@type)" + "/" + "@id" +  "='" + s.getId() + "']");
		
		bt.setParentBindingType(parent.parentBindingType);
		control.getBinding().setParentBinding(parent.parentBinding);
		
		// Don't save XSD toString info
		control.getBinding().unsetNodes();
		((BindingType)control.getBinding().getType()).setNodeType(null);

		if (control instanceof SelectControl) {
			// the context, labelBinding, and value binding types of the selectItemType 
			// are set to control binding type. 
			// 
			// Now we need set their path types to be valueType/@allowedValues.
			SelectItemType selectItemType = ((SelectControlType)control.getType()).getSelectItemType();
			BindingType controlBindingType = (BindingType)control.getBinding().getType();
			// Example: a pathType P gives "P/valueType/@allowedValues" for the context, value and
			// label binding types alike.
			String itemBindingPath = controlBindingType.getPathType() + "/" + "valueType" + "/" + "@allowedValues";
			selectItemType.getContextBindingType().setPathType(itemBindingPath);
			selectItemType.getValueBindingType().setPathType(itemBindingPath);
			selectItemType.getLabelBindingType().setPathType(itemBindingPath);
		}

		// Move allowed values into the XSD's Type
		if (control.getBinding().isSetAllowedValues()) {
			// Allowed values already on the generated type are replaced by the binding's local
			// list, and the binding's copy is unset afterwards.
			s.getValueType().getAllowedValues().clear();
			List<String> allowedValues = ((BindingImpl)control.getBinding()).getAllowedValuesLocal();
			if (allowedValues != null) {
				Iterator<String> iterator = allowedValues.iterator();
				while(iterator.hasNext()) {
					String av = iterator.next();
					// Entries without "=" become "key=label": spaces in the key turn into
					// underscores and the key goes through removeInvalidHTMLChars; "Dark Blue"
					// gets key "Dark_Blue" before that call. Entries with "=" are kept as is.
					if ( !av.contains("=")) {
						String vav = av.replace(' ', '_');
						vav = FormsUtil.removeInvalidHTMLChars(vav);
						av = vav + "=" + av;
					}
					s.getValueType().getAllowedValues().add(av);
				}
			}
			control.getBinding().unsetAllowedValues();
		}

		// Applies only to select controls whose class does not directly extend SelectControlImpl;
		// the value type becomes multi-valued with maxOccurs equal to the allowed-value count, so
		// four values give maxOccurs 4.
		if (control instanceof SelectControl
			&& control.getClass().getSuperclass() != SelectControlImpl.class) {
			// select control subclasses hold one value per allowed value
			s.getValueType().setMaxOccurs((short)s.getValueType().getAllowedValues().size());
			s.getValueType().setMultiValued(true);
		}
		
		// uploads are unbounded: use the largest short
		if (control instanceof UploadControl) {
			s.getValueType().setMaxOccurs(Short.MAX_VALUE);
		}

		return me;
	}

	/**
	 * Returns the built SimpleElementType as a one-element list; a null state yields null and a
	 * passed-through list is returned unchanged.
	 */
	public List<EObject> visitOut(Control control, EVisitorContext<EObject> ctx) {

		if (ctx.getState() == null) {
			return null;
		}

		if (ctx.getState() instanceof List<?>) {
			return (List<EObject>) ctx.getState();
		}

		Kontext me = (Kontext) ctx.getState();
		if(me == null) {
			return null;
		}

		if(me.type instanceof SimpleElementType) {
			List<EObject> list = new ArrayList<EObject>(1);
			list.add(me.type);
			return list;
		} else {
			return (List<EObject>) ctx.getState();
		}

	}

	public String getDocInstanceId() {
		return _docInstanceId;
	}

	/**
	 * visitIn(Form) reads the binding and its type when the form is visited, so setting them
	 * afterwards does not change paths already built.
	 */
	public DocumentBinding get_docBinding() {
		return _docBinding;
	}

	public void set_docBinding(DocumentBinding binding) {
		_docBinding = binding;
	}

	public DocumentBindingType get_docBindingType() {
		return _docBindingType;
	}

	public void set_docBindingType(DocumentBindingType bindingType) {
		_docBindingType = bindingType;
	}
	
}
