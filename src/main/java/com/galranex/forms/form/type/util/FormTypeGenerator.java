/*
 * Builds form control trees from document type models by acting as the visitor that a
 * DocumentTypeTraversor calls on each node type. Each visitIn builds a Kontext holding the node's
 * own binding and the path prefixes for its children, and that Kontext comes back as the inState
 * of the matching visitOut and as the parent state of the node's children. Each visitOut asks the
 * ControlTypeCreator for the node's control and attaches the binding from its Kontext. The
 * generate methods set the shared _creator and _docInstanceId fields before traversal and reset
 * _creator in finally, so the visitOut methods depend on being reached through a generate call.
 */
package com.galranex.forms.form.type.util;

import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeFactory;
import com.galranex.forms.document.type.DocumentTypeSet;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.ParticleType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.util.AbstractDocumentTypeVisitor;
import com.galranex.forms.document.type.util.DocumentTypeTraversor;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.DocumentBindingType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.form.type.GroupDisplayTypes;
import com.galranex.forms.form.type.LabelControlType;
import com.galranex.forms.form.type.RepeatControlType;
import com.galranex.forms.form.type.SectionControlType;
import com.galranex.forms.form.type.SelectControlType;
import com.galranex.forms.form.type.SelectItemType;
import com.galranex.forms.form.type.TableControlType;
import com.galranex.forms.form.type.TableHeaderControlType;
import com.galranex.forms.form.type.TextDisplayTypes;
import com.galranex.forms.form.type.UploadControlType;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.CollectionsUtil;
import com.galranex.util.Creator;
import com.galranex.util.StringUtil;
import com.galranex.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FormTypeGenerator extends AbstractDocumentTypeVisitor<Object>
{
	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.form.type.util.FormTypeGenerator");

	/**
	 * Per-node traversal state. myBindingType is the node's own binding, parentBindingType is the
	 * binding that child bindings will point to, and path/pathType are the prefixes that child
	 * steps are appended to; they start as empty strings so appending never yields "null".
	 */
	public static class Kontext
	{
		public BindingType parentBindingType;
		public BindingType myBindingType;
		public String path;
		public String pathType;
		
		public Kontext()
		{
			parentBindingType = null;
			myBindingType = null;
			path = ""; //$NON-NLS-1$
			pathType = ""; 
		}
	}
	
	public static Kontext makeKontext(NodeType nodeType, BindingType db)
	{
		Kontext ctx = new Kontext(); 

		ctx.parentBindingType = db;
		
		EObject curType = nodeType.eContainer();
		NodeType curNodeType;
		while (curType != null && !(curType instanceof DocumentType))
		{
			if (curType instanceof ComplexElementType) {
				curNodeType = (NodeType)curType;
				ctx.path = "/" + (curNodeType.getParentNodeType() == null ? "rootElement" : "childElements") + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				               "[" + "functions:eid" + "(" + "@type" + ")" + "/" + "@id" + "='" + curNodeType.getId() + "']" + //$NON-NLS-1$ //$NON-NLS-2$
				               ctx.path;
				ctx.pathType = "/" + (curNodeType.getParentNodeType() == null ? "rootElementType" : "particleTypes") + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	   	               "[" + "@name" + "='" + curNodeType.getName() + "']" + //$NON-NLS-1$ //$NON-NLS-2$
	   	               ctx.pathType;
			}
			else if (curType instanceof ModelGroupType) {
				// note name, not id, for model groups
				curNodeType = (NodeType)curType;
				// A group directly under an element uses the modelGroupType step, and one nested
				// under another particle uses particleTypes.
				ctx.pathType = "/" +
                     (curNodeType.getParentNodeType() instanceof ElementType ?
                        "modelGroupType" : "particleTypes") + //$NON-NLS-1$ //$NON-NLS-2$
	               "[" + "@name" + "='" + curNodeType.getName() + "']" + //$NON-NLS-1$ //$NON-NLS-2$
	               ctx.pathType;
			}
			curType = curType.eContainer();
		}

		return ctx;
	}
	
	/**
	 * Null is accepted because generate calls this in finally even when it returned before any
	 * Kontext was built.
	 */
	public static void finalizeKontext(Kontext ctx)
	{
		if (ctx == null)
			return;
		ctx.parentBindingType = null;
	}
	
	/**
	 * Set only while a generate call runs and reset to null in finally.
	 */
	private ControlTypeCreator _creator;
	/**
	 * Kept after generate returns; visitOut(DocumentType) puts it into the doc('...') binding
	 * path.
	 */
	private String _docInstanceId;
	
	public FormType generate(DocumentType documentType, String docInstanceId)
	{
		_docInstanceId = docInstanceId;
		return generate(documentType, new ControlTypeCreator());
	}

	/**
	 * The traversal's first result is the FormType produced by visitOut(DocumentType), and a null
	 * document yields an empty FormType. This overload does not set _docInstanceId, so the
	 * document binding uses whatever value was last stored.
	 */
	public FormType generate(DocumentType documentType, ControlTypeCreator creator)
	{
		_creator = creator;

		try {
			DocumentTypeSet docTypeSet = DocumentTypeFactory.eINSTANCE.createDocumentTypeSet();
						
			FormType formType = null;
			
			if (documentType != null)
			{
				DocumentTypeTraversor<Object> traversor = new DocumentTypeTraversor<Object>(this);
				formType = (FormType)traversor.traverse(documentType, null).get(0);
				docTypeSet.getDocumentTypes().add(documentType);
			}
			else
			{
				formType = Creator.createFormType();
			}
			
			formType.setDocumentTypeSet(docTypeSet);
			
			return formType;
		}
		finally
		{
			_creator = null;
		}
	}

	/**
	 * Builds the Kontext from node's parentNodeType chain, stopping before parentNode, then
	 * traverses node with it and returns null if a circular chain is found. Model groups are
	 * tested first and add only a type step, while other particle ancestors add both an instance
	 * and a type step. Both binding fields take parentControl's binding, so parentControl must not
	 * be null.
	 */
	public List<Object> generate(NodeType node, String docInstanceId, BindingType documentBinding, ControlType
		parentControl, NodeType parentNode)
	{
		// build the path from the ancestors of node up to parentNode, then traverse node with that context
		NodeType root = node;
		Kontext ctx = new Kontext();
		List<EObject> traversed = new ArrayList<>();
		NodeType current = root.getParentNodeType();
		
		while (current != null && current != parentNode)
		{
			if (traversed.contains(current)) {
				String msg = "Circular containment dependency found from " + root + " to " + current;
				LOGGER.warn(msg, new AssertionError());
				return null;
			}
			if (current instanceof ModelGroupType)
			{
				ctx.pathType = "/" + (current.getParentNodeType() instanceof ElementType ? "modelGroupType" : "particleTypes")
					+ "[@name='" + current.getName() + "']" + (ctx.pathType != null ?
					ctx.pathType : "");
			}
			else if (current instanceof ParticleType)
			{
				ctx.pathType = "/particleTypes[@name='" + current.getName() + "']" + (ctx.pathType != null ? ctx.pathType : "");
				ctx.path = "/childElements[functions:eid(@type)/@id='" + current.getId() + "']" + (ctx.path != null ? ctx.path : "");
			}
			current = current.getParentNodeType();
		}
		ctx.myBindingType = parentControl.getBindingType();

		ctx.parentBindingType = parentControl.getBindingType();
		return generate(root, docInstanceId, documentBinding, ctx);
	}
	
	/**
	 * Passes no Kontext, so the private overload derives one from the node's containers through
	 * makeKontext.
	 */
	public List<Object> generate(NodeType nodeType, String docInstanceId, BindingType db)
	{
		return generate(nodeType, docInstanceId, db, (Kontext)null);
	}

	/**
	 * Each call installs a fresh ControlTypeCreator and returns the traversal's result list, or
	 * null for a null node. In finally the Kontext loses its parent binding reference, including a
	 * Kontext handed in by a caller.
	 */
	private List<Object> generate(NodeType nodeType, String docInstanceId, BindingType db, Kontext ctx)
	{
		_creator = new ControlTypeCreator();
		_docInstanceId = docInstanceId;

		try {
			if (nodeType == null)
				return null;
						
			DocumentTypeTraversor<Object> traversor = new DocumentTypeTraversor<Object>(this);

			if (ctx == null)
				ctx = makeKontext(nodeType, db);

			List<Object> list = traversor.traverse(nodeType, ctx);

			return list;
		}
		finally
		{
			_creator = null;
			finalizeKontext(ctx);
		}
	}
	
	@Override
	public BindingType visitIn(DocumentType documentType, Object parentState)
	{
		// The placeholder paths here are replaced in visitOut(DocumentType). This BindingType is
		// also the parent state of the root element, which is why the element visitIn methods
		// check for BindingType.
		BindingType bindingType = FormTypeFactory.eINSTANCE.createDocumentBindingType();
		
		bindingType.setPath("/Document"); //$NON-NLS-1$
		bindingType.setPathType("/*"); //$NON-NLS-1$
		return bindingType;
	}
	
    @SuppressWarnings("unchecked")
	@Override
	public List<Object> visitOut(DocumentType documentType, Object inState, List<Object> childStates)
	{

		FormType formType = Creator.createFormType();
		
		Iterator<Object> iter = CollectionsUtil.iterator(childStates.iterator(), ControlType.class);
		while (iter.hasNext())
		{
			formType.getRootControlType().getControlTypes().add((ControlType)iter.next());
		}
		
		DocumentBindingType	bindingType	= (DocumentBindingType)inState;
		
		bindingType.setPath("doc('" + get_docInstanceId() + "')" + "/" + "Document"); //$NON-NLS-1$ //$NON-NLS-2$
		
		bindingType.setPathType("doc('" + documentType.getId() + "')" + "/" + "*"); //$NON-NLS-1$ //$NON-NLS-2$
		
		formType.getDocumentBindingType().add((DocumentBindingType)inState);
			
		// Reusing the list makes the FormType its only entry, which generate reads with get(0).
		childStates.clear();
		childStates.add(formType);
		
		return childStates;
	}
	

	@Override
	public Kontext visitIn(ComplexElementType type, Object parentState)
	{
		// The root element gets the document binding from visitIn(DocumentType) as its parent state.
		Kontext parent = parentState instanceof BindingType ? makeKontext(type, (BindingType)parentState) : (Kontext)parentState;
		Kontext me = new Kontext();
		
		me.myBindingType = createBindingType(parent,
			((type.getParentNodeType() == null ? "rootElement" : "childElements") + "[" + "functions:eid" + //$NON-NLS-1$
                    "(" + "@type"
                    + ")" + "/" + "@id" + "='" + type.getId() + "']"), //$NON-NLS-1$ //$NON-NLS-2$
			(type.getParentNodeType() == null ? "rootElementType" : "particleTypes") //$NON-NLS-1$
			  + "[" + "@name" + "='" + type.getName() + "']"); //$NON-NLS-1$ //$NON-NLS-2$
		
		if (type.getMaxOccurs() > 1)
		{
			me.parentBindingType = me.myBindingType;
		}
		else
		{
			me.parentBindingType = parent.parentBindingType;
			me.path = me.myBindingType.getPath();
			me.pathType = me.myBindingType.getPathType();
		}
		
		return me;
	}
	
	@Override
	public Kontext visitIn(SimpleElementType type, Object parentState)
	{
		// The root element gets the document binding from visitIn(DocumentType) as its parent state.
		Kontext parent = parentState instanceof BindingType ? makeKontext(type, (BindingType)parentState) : (Kontext)parentState;
		Kontext me = new Kontext();
		
		me.myBindingType = createBindingType(parent,
			((type.getParentNodeType() == null ? "rootElement" : "childElements") + "[" + "functions:eid" + //$NON-NLS-1$
                    "(" + "@type"
                    + ")" + "/" + "@id" + "='" + type.getId() + "']"), //$NON-NLS-1$ //$NON-NLS-2$
			(type.getParentNodeType() == null ? "rootElementType" : "particleTypes") //$NON-NLS-1$
			  + "[" + "@name" + "='" + type.getName() + "']"); //$NON-NLS-1$ //$NON-NLS-2$
		
		if (type.getMaxOccurs() > 1)
		{
			me.parentBindingType = me.myBindingType;
		}
		else
		{
			me.parentBindingType = parent.parentBindingType;
			me.path = me.myBindingType.getPath();
			me.pathType = me.myBindingType.getPathType();
		}
		
		return me;
	}
	
	/**
	 * The binding and child controls go on the control itself or, for a repeat, on its first inner
	 * control, which must be a SectionControlType whenever there are children.
	 */
	@Override
	public List<Object> visitOut(ComplexElementType type, Object inState, List<Object> childStates)
	{
		List<Object> list = new ArrayList<>();

		ControlType controlType = _creator.create(type);

		ControlType c = controlType;
		
		// Relies on the creator returning a RepeatControlType for repeating elements.
		if (type.getMaxOccurs() > 1)
			c = ((RepeatControlType)controlType).getControlTypes().get(0);
		
		c.setBindingType(((Kontext)inState).myBindingType);

		if (!childStates.isEmpty())
		{
			SectionControlType s = (SectionControlType)c;
			Iterator iterator = childStates.iterator();
			while (iterator.hasNext())
			{
				ControlType item = (ControlType)iterator.next();
				s.getControlTypes().add(item);
			}
		}

		if (type.getMaxOccurs() > 1) {
			String parentDisplayTypeStr = ControlTypeCreator.getParentDisplayType(type);
			GroupDisplayTypes gdt = GroupDisplayTypes.get(parentDisplayTypeStr);

			// if this repeat has displayType "table" then wrap it in a table
			if (GroupDisplayTypes.TABLE_LITERAL.equals(gdt)) {
				// A group child sets this false and the table, with any header labels built so
				// far, is dropped, so the plain repeat is returned.
				boolean validChildren = true;
				TableControlType tct = (TableControlType)ControlTypeCreator.initControlType(
					FormTypeFactory.eINSTANCE.createTableControlType());
				tct.setDisplayType(GroupDisplayTypes.TABLE_LITERAL.toString());
                tct.getStyle().setBorderStyle("none"); //$NON-NLS-1$
				tct.setLabel(type.getName());
				tct.setExtId(FormsUtil.convertUnicodeToAsciiEquivalent(StringUtil.spacesToCamelCase(type.getName()), "Name")); //$NON-NLS-1$
                TableHeaderControlType thct = (TableHeaderControlType)ControlTypeCreator.initControlType(
                		FormTypeFactory.eINSTANCE.createTableHeaderControlType());
				tct.setTableHeaderType(thct);
				// One header label per child control copies its label, and a UUID suffix on the
				// extId keeps header label ids apart from the child's own extId.
				for (ControlType ct : ((SectionControlType)c).getControlTypes()) {
					// if any of the children is not simple then don't use a table representation for this complex repeater
					if (ct instanceof GroupControlType) {
						validChildren = false;
						break;
					}
					LabelControlType lct = (LabelControlType)ControlTypeCreator.initControlType(
						FormTypeFactory.eINSTANCE.createLabelControlType());
					lct.setLabel(ct.getLabel());
					thct.getControlTypes().add(lct);
					lct.setDisplayType(TextDisplayTypes.LABEL_LITERAL.toString());
                    lct.setExtId(ct.getExtId() + "_" + UUIDGenerator.generateUUID());
				}
				if (validChildren) {
					// The table wraps the repeat and becomes the returned control.
					tct.getControlTypes().add(controlType);
					controlType = tct;
				}
			}
		}
		list.add(controlType);	
		return list;
	}
	
	@Override
	public List<Object> visitOut(SimpleElementType type, Object inState, List<Object> childStates)
	{
		List<Object> list = new ArrayList<>();

		ControlType controlType = _creator.create(type);
		
		// Added before unwrapping, so the list returns the outer repeat control while the binding
		// goes on its inner item.
		list.add(controlType);

		ControlType c = controlType;

		if (c instanceof RepeatControlType)
		{
			c = ((RepeatControlType) controlType).getControlTypes()
					.get(0);
		}
		
		c.setBindingType(((Kontext) inState).myBindingType);
		
		if (c instanceof SelectControlType)
		{
			setupSelectItemBindings((SelectControlType) c,
                    ((Kontext) inState).myBindingType);
		}
		if (c instanceof UploadControlType)
		{
		    // A required upload (minOccurs > 0) demands at least one file.
		    if(type.getMinOccurs() > 0)
		    {
		        ((UploadControlType)c).setMinFiles(1);
		    }
		}
		// clear the binding of the repeated item
        if (c instanceof RepeatControlType) {
			ControlType cT = ((RepeatControlType) c).getControlTypes().get(0);
			BindingType bT = null;
			cT.setBindingType(bT);
		}
		// Each child control's binding is detached from its parent binding.
		for (Object o : childStates) {
			ControlType item = (ControlType)o;
			BindingType bt = item.getBindingType();
			if(bt != null) {
				bt.setParentBindingType(null);
			}
		}
		return list;
	}
	
	@Override
	public Kontext visitIn(AttributeType type, Object parentState)
	{
        // Attributes only occur below elements, so the parent state here is always a Kontext. No
        // path is set on the new Kontext, since attributes have no children.
        Kontext parent = (Kontext) parentState;
		Kontext me = new Kontext();
        me.myBindingType = createBindingType(parent,
                ("attributes" + "[" + "functions:eid" //$NON-NLS-1$
                     + "(" + "@type" + ")" + "/" + "@id" + "='" + type.getId() + "']"),
				("attributeTypes" + 
				"[" + "@name" + "='" + type.getName() + "']"));

		me.parentBindingType = parent.parentBindingType;

		return me;
	}
	
	@Override
	public List<Object> visitOut(AttributeType type, Object inState, List<Object> childStates)
	{
		// Any child states are discarded, and the result holds only the attribute's control.
		childStates.clear();

		ControlType controlType = _creator.create(type);
		
		Kontext ctx = (Kontext)inState;
		controlType.setBindingType(ctx.myBindingType);
		if (controlType instanceof SelectControlType)
		{
			setupSelectItemBindings((SelectControlType)controlType, ctx.myBindingType);
		}

		childStates.add(controlType);

		return childStates;
	}
	
	@Override
	public Kontext visitIn(ModelGroupType type, Object parentState)
	{
		Kontext parent = (Kontext) parentState;
		Kontext me = new Kontext();
        // The empty instance step leaves the path unchanged while pathType grows. Example: parent
        // path P and pathType T give path P and pathType T/modelGroupType[@name='g'].
        me.myBindingType = createBindingType(parent, "", //$NON-NLS-1$
				   ((type.getParentNodeType() instanceof ElementType ? "modelGroupType" : "particleTypes")
                    + "[" + "@name" + "='" + type.getName() + "']")); //$NON-NLS-1$
		
		me.parentBindingType = parent.parentBindingType;
		me.path = me.myBindingType.getPath();
		me.pathType	= me.myBindingType.getPathType();
		return me;
	}
	
	@Override
	public List<Object> visitOut(ModelGroupType type, Object inState, List<Object> childStates)
	{
		// The group adds no control and returns its children unchanged, and its own binding is
		// unlinked from its parent binding.
		Kontext ctx = (Kontext)inState;
		ctx.myBindingType.setParentBindingType(null);
		return childStates;
	}
	
	public static void setupSelectItemBindings(SelectControlType c, BindingType controlBindingType) {
		SelectItemType selectItemType = c.getSelectItemType();
		//Set select value and label binding types
		BindingType contextBindingType = createReadOnlyBindingType(controlBindingType,
				"functions:eid(@type)/valueType/@allowedValues", //$NON-NLS-1$
				"valueType/@allowedValues"); //$NON-NLS-1$
		selectItemType.setContextBindingType(contextBindingType);
		
		// EcoreUtil.copy makes a separate object, so giving the value binding its own id leaves
		// the context binding untouched.
		selectItemType.setValueBindingType(EcoreUtil.copy(contextBindingType));
		selectItemType.getValueBindingType().setId(UUIDGenerator.generateUUID());
		// set label data binding's type to the array of allowed labels
		BindingType labelBindingType = createReadOnlyBindingType(controlBindingType,
				"functions:eid(@type)/valueType/@allowedValues", //$NON-NLS-1$
				"valueType/@allowedLabels"); //$NON-NLS-1$
		selectItemType.setLabelBindingType(labelBindingType);
		
		selectItemType.getLabelBindingType().setId(UUIDGenerator.generateUUID());
	}
	
    /**
     * An empty step leaves the instance path as it was, as model groups need, while pathType
     * always gains "/" plus stepType. Example: ctx.path "" with step "rootElement[...]" gives
     * "/rootElement[...]".
     */
    private static BindingType createBindingType(Kontext ctx, String step, String stepType)
	{
		BindingType bt = FormTypeFactory.eINSTANCE.createBindingType();
		bt.setPath(ctx.path + ((step.length() > 0) ? "/" + step : "")); //$NON-NLS-1$
		bt.setPathType(ctx.pathType + "/" + stepType); //$NON-NLS-1$

		bt.setParentBindingType(ctx.parentBindingType);
		
		return bt;
	}

	
	/**
	 * The result gets no parent binding link, and a null step is treated as empty.
	 */
	private static BindingType createReadOnlyBindingType(BindingType btParent, String step, String stepType)
	{
		if(step == null)
			step = ""; //$NON-NLS-1$
		
		BindingType bt = FormTypeFactory.eINSTANCE.createBindingType();
		bt.setPath(btParent.getPath() + ((step.length() > 0) ? "/" + step : "")); //$NON-NLS-1$
		bt.setPathType(btParent.getPathType() + "/" + stepType); //$NON-NLS-1$
	
		return bt;
	}

    /**
	 * @return Returns the _docInstanceId.
	 */
	public String get_docInstanceId() {
		return _docInstanceId;
	}
}
