/*
 * Connects one form control to a node in a schema-typed instance document and moves string values
 * between them. It is an EMF object contained by its Control and linked both ways to a parent
 * binding and its child bindings. Nodes are found by evaluating the binding type's path as XPath
 * from the parent binding's node; the result is cached in nodes and dropped with unsetNodes
 * whenever a node is created or removed, and getNode picks one entry by repeat position. When no
 * document is bound, values live in the local values list instead. Writes validate literals
 * against the schema type and report failures through the control's valid flag and status message,
 * while changes to minOccurs create, nil or remove nodes so the document matches.
 */
package com.galranex.forms.form.instance.impl;

import com.obvefen.locale.ObvefenLocaleResolver;
import com.galranex.ecore.EcoreXPathEvaluator2;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.impl.InstanceImpl;
import com.galranex.forms.document.instance.Attribute;
import com.galranex.forms.document.instance.ComplexElement;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.document.instance.Element;
import com.galranex.forms.document.instance.Node;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.instance.Value;
import com.galranex.forms.document.instance.util.DocumentInstantiator;
import com.galranex.forms.document.instance.util.NodeCreator;
import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.ValueType;
import com.galranex.forms.document.type.xsdtype.XSDSimpleElementType;
import com.galranex.forms.document.type.xsdtype.XSDValueType;
import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.Select1Control;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.UploadControl;
import com.galranex.forms.form.instance.util.BindingUnsetter;
import com.galranex.forms.form.instance.util.IllegalMinOccursArgumentException;
import com.galranex.forms.form.instance.util.NodeFinder;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.util.DocumentsUtil;
import com.galranex.forms.util.FormRepeatsUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.util.RepeatIndexFinder;
import com.galranex.util.AdapterUtil;
import com.galranex.util.EObjectUtil;
import com.galranex.util.TypeValidator;
import com.galranex.util.TypeValidator.Assessment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.sf.saxon.trans.DynamicError;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.xsd.XSDSimpleTypeDefinition;

public class BindingImpl extends InstanceImpl implements Binding {
	static final protected Object NODE_EDEFAULT = null;
	static final protected short MIN_OCCURS_EDEFAULT = 1;
	/**
	 * Explicit minOccurs override; minOccursESet records whether it was set, and only when it is
	 * not does getMinOccurs fall back to the node type's minOccurs.
	 */
	protected short minOccurs = MIN_OCCURS_EDEFAULT;
	protected boolean minOccursESet;
	static final protected short MAX_OCCURS_EDEFAULT = 1;
	/**
	 * Explicit maxOccurs override, paired with maxOccursESet the same way as minOccurs.
	 */
	protected short maxOccurs = MAX_OCCURS_EDEFAULT;
	protected boolean maxOccursESet;
	static final protected boolean VALID_EDEFAULT = false;
	static final protected String NAME_EDEFAULT = null;
	/**
	 * Local name, returned by getName only when the binding is neither typed nor bound, or when
	 * the type has no usable node type.
	 */
	protected String name = NAME_EDEFAULT;
	protected boolean nameESet;
	/**
	 * Local allowed literals, created lazily and used only when a typed value type supplies no
	 * enumeration of its own.
	 */
	protected EList<String> allowedValues;
	/**
	 * Locally cached values for a binding with no bound document; being unsettable, the list
	 * records whether it was set, which isSetValues, isValid and getValuesAsStringList use to
	 * prefer it over the node.
	 */
	protected EList<Value> values;

	static final protected boolean NIL_EDEFAULT = false;
	static final protected boolean NILLABLE_EDEFAULT = false;
	/**
	 * Explicit nillable override; while nillableESet is false, isNillable reads the node type
	 * instead.
	 */
	protected boolean nillable = NILLABLE_EDEFAULT;
	protected boolean nillableESet;

	/**
	 * Opposite end of the parent's bindings list: setting one side through the EMF inverse calls
	 * updates the other.
	 */
	protected Binding parentBinding;
	protected EList<Binding> bindings;
	
	/* nodes selected by this binding's path from the parent binding's node; null until evaluated */
	protected List<Object> nodes;

	protected EClass eStaticClass() {
		return FormPackage.Literals.BINDING;
	}
	
	/**
	 * Resolves a proxy parent on first access, stores the resolved object back in the field and
	 * fires a RESOLVE notification if the object changed.
	 */
	public Binding getParentBinding() {
		if (parentBinding != null && parentBinding.eIsProxy()) {
			InternalEObject oldParentBinding = (InternalEObject)parentBinding;
			parentBinding = (Binding)eResolveProxy(oldParentBinding);
			if (parentBinding != oldParentBinding) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormPackage.BINDING__PARENT_BINDING, oldParentBinding, parentBinding));
			}
		}
		return parentBinding;
	}

	public Binding basicGetParentBinding() {
		return parentBinding;
	}

	/**
	 * Sets the field without touching the parent's bindings list; the SET notification is appended
	 * to msgs, or becomes the chain when msgs is null, so the caller can dispatch all events at
	 * once.
	 */
	public NotificationChain basicSetParentBinding(Binding newParentBinding, NotificationChain msgs) {
		Binding oldParentBinding = parentBinding;
		parentBinding = newParentBinding;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormPackage.BINDING__PARENT_BINDING, oldParentBinding, newParentBinding);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Removes this binding from the old parent's bindings, adds it to the new parent's, then sets
	 * the field and dispatches the collected notifications together. Setting the same parent fires
	 * only a touch notification.
	 */
	public void setParentBinding(Binding newParentBinding) {
		if (newParentBinding != parentBinding) {
			NotificationChain msgs = null;
			if (parentBinding != null)
				msgs = ((InternalEObject)parentBinding).eInverseRemove(this, FormPackage.BINDING__BINDINGS, Binding.class, msgs);
			if (newParentBinding != null)
				msgs = ((InternalEObject)newParentBinding).eInverseAdd(this, FormPackage.BINDING__BINDINGS, Binding.class, msgs);
			msgs = basicSetParentBinding(newParentBinding, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.BINDING__PARENT_BINDING, newParentBinding, newParentBinding));
	}

	/**
	 * Created lazily as an inverse list, so adding a binding here sets that binding's
	 * parentBinding to this object, and removing it clears that link.
	 */
	public List<Binding> getBindings() {
		if (bindings == null) {
			bindings = new EObjectWithInverseResolvingEList<Binding>(Binding.class, this, FormPackage.BINDING__BINDINGS, FormPackage.BINDING__PARENT_BINDING);
		}
		return bindings;
	}

	/**
	 * Reads the local value cache when it is set; otherwise reads from the node found by getNode.
	 * Each entry goes through addValue, so Value objects are unwrapped, null values are dropped
	 * and any non-String value throws.
	 */
	@SuppressWarnings("unchecked")
	public List<String> getValuesAsStringList() {
		List<String> results = new BasicEList<String>();
		
		if (isSetValues()) {
			List<Value> values = getValues();
			
			if (values == null || values.isEmpty())
				return results;
			
			for (Iterator<Value> iterator = values.iterator(); iterator.hasNext();)
				addValue(results, iterator.next());
			
			return results;
		} 
		
		// The node may be a SimpleElement, an Attribute, a List of nodes or a single Value; any
		// other object, including null, yields an empty list.
		Object object = getNode();
		
		if (object instanceof SimpleElement) {
			SimpleElement elem = (SimpleElement)object;
			for (Iterator<Value> iterator = elem.getValues().iterator(); iterator.hasNext();) {
				addValue(results, iterator.next());
			}
		}
		else if (object instanceof Attribute) {
			Attribute attr = (Attribute)object;
			for (Iterator<Value> iterator = attr.getValues().iterator(); iterator.hasNext();) {
				addValue(results, iterator.next());
			}	
		}
		else if (object instanceof List) {
			List list = (List)object;
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				addValue(results, iterator.next());
			}	
		}
		else if (object instanceof Value) {
			addValue(results, object);
		}
		
		return results;
	}
	
	/**
	 * Returns null when the binding is unbound or finds no node, throws when the found object is
	 * not a Node, and otherwise nils it through basicNilNode and returns it.
	 */
	public Node nilNode() {
		if (!isBound())
			return null;
		
		Object object = getNode();
		
		if (object == null)
			return null;
		
		if (object != null && !(object instanceof Node)) {
			throw new IllegalStateException("Object is not a node. Cannot nil it.");
		}
		
		Node n = (Node)object;
		
		basicNilNode(n);
		
		return n;
	}
	
	/**
	 * The containment list is unsettable, so its isSet flag separates "values cached locally" from
	 * "no local values" even when the list is empty.
	 */
	public List<Value> getValues() {
		if (values == null) {
			values = new EObjectContainmentEList.Unsettable.Resolving<Value>(Value.class, this, FormPackage.BINDING__VALUES);
		}
		return values;
	}
	
	/**
	 * Returns the cache when present. Otherwise it returns null without caching if there is no
	 * parent binding, the parent has no node or that node is not an EObject. A null path also
	 * leaves the cache null, so the lookup is retried on the next call.
	 */
	public List<Object> getNodes() {
		if (isSetNodes())
			return nodes;
		
		if (getParentBinding() == null)
			return null;
		
		Object o = getParentBinding().getNode();
		
		if (o == null || !(o instanceof EObject))
			return null;
		
		String xpath = "/*" + ((BindingType)getType()).getPath();
		
		if (((BindingType)getType()).getPath() != null) {
			List items = new EcoreXPathEvaluator2.XPathExp(xpath).eval(Collections.singletonList(o));

			nodes = new BasicEList(items);
		}
		
		return nodes;
	}
	
	/**
	 * Callers drop the cache after creating or removing a node so the next getNodes call evaluates
	 * the path again against the changed document.
	 */
	public void unsetNodes() {
		nodes = null;
	}

	public boolean isSetNodes() {
		if (nodes != null)
			return true;
		
		return false;
	}
	
	/**
	 * Unsetting marks the local list as not set, so reads go back to the bound node.
	 */
	public void unsetValues() {
		if (values != null) 
			((InternalEList.Unsettable<?>)values).unset();
	}

	public boolean isSetValues() {
		return values != null && ((InternalEList.Unsettable<?>)values).isSet();
	}

	/**
	 * Only nillable bindings can report nil. An element node reports its own nil flag; when no
	 * node exists, the parent binding's nil state is used, since a missing node under a nilled
	 * parent counts as nil.
	 */
	public boolean isNil() {
		if (!isNillable())
			return false;
		
		Object n = getNode();
		if (n instanceof Element)
			return ((Element)n).isNil();
		else if (n == null && getParentBinding() != null)
			return getParentBinding().isNil();
		return false;
	}
	
	/**
	 * An explicit setting wins; otherwise only an element node type can be nillable, and
	 * attributes or an absent node type give false.
	 */
	public boolean isNillable() {
		if (isSetNillable()) {
			assert !nillable;
			return nillable;
		}
		
		Object nt = ((BindingType)getType()).getNodeType();

		if (nt instanceof ElementType) {
			return ((ElementType)nt).isNillable();
		}
		
		return false;
	}

	/**
	 * With assertions enabled, the node type must be absent or an element type, and the override
	 * may only turn nillable off or repeat the type's setting. The last notification argument
	 * reports whether the feature was previously unset.
	 */
	public void setNillable(boolean newNillable) {
		BindingType bt = (BindingType)getType();
		
		assert (bt.getNodeType() == null || (((NodeType)bt.getNodeType()) instanceof ElementType && 
											  (((ElementType)bt.getNodeType()).isNillable() ||
											   (((ElementType)bt.getNodeType()).isNillable() == newNillable))));
		boolean oldNillable = nillable;
		nillable = newNillable;
		boolean oldNillableESet = nillableESet;
		nillableESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.BINDING__NILLABLE, oldNillable, nillable, !oldNillableESet));
	}

	/**
	 * Restores the default and clears the set flag, so isNillable follows the node type again.
	 */
	public void unsetNillable() {
		boolean oldNillable = nillable;
		boolean oldNillableESet = nillableESet;
		nillable = NILLABLE_EDEFAULT;
		nillableESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.BINDING__NILLABLE, oldNillable, NILLABLE_EDEFAULT, oldNillableESet));
	}

	public boolean isSetNillable() {
		return nillableESet;
	}
	
	/**
	 * A Value is replaced by its payload, a null payload is skipped, and anything left that is not
	 * a String throws.
	 */
	private void addValue(List list, Object value) {
	    if (value instanceof Value) {
		Value v = (Value)value;
		value = v.getValue_2();
	    }

	    if (value == null)
		return;

	    if (!(value instanceof String))
		throw new IllegalStateException("Error: values returned from a Binding must be Strings. Got value of type: " + value.getClass().getName());

	    list.add(value);
	}

	/**
	 * Bound means the binding has a control inside a form with at least one binding document, and
	 * existsDocument confirms the path can be evaluated.
	 */
	private boolean isBound() {
		if (getControl() == null)
			return false;
		
		if (getControl().getForm() == null || getControl().getForm().getBindingDocuments().size() <= 0 || !existsDocument()) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Probes by calling getNode. Without a path type it returns false at once. A RuntimeException
	 * caused by a Saxon DynamicError with local code FODC0005 gives false; any other
	 * RuntimeException is swallowed and gives true.
	 */
	private boolean existsDocument() {
		try {
			if (((BindingType)getType()).getPathType() == null) {
				return false;
			}
			
			getNode();
		} catch (RuntimeException e) {
			Throwable t = e.getCause();
			if (t instanceof DynamicError) {
				DynamicError err = (DynamicError)t;
				if (err.getErrorCodeLocalPart().equals("FODC0005")) {
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Stores values on the binding itself rather than on a node. Null or empty input with no
	 * control just clears the list. Null input with a control clears the list, clears the status
	 * and marks the control valid only when minOccurs is 0.
	 */
	public void setValuesLocal(List<String> newValues) {
		List<Value> values = getValues();
		
		if ((newValues == null || newValues.isEmpty()) && getControl() == null) {
			values.clear();
			return;
		}

		values.clear();

		if (newValues == null) {
			if (this.getControl() != null) {
				this.getControl().setValid(getMinOccurs() > 0 ? false : true);
				this.getControl().setStatus(null);
			}
			return;
		}
		
		if (this.getControl() != null) {
			this.getControl().setStatus(null);
		}

		BindingType bt = (BindingType)getType();
				
		for (Iterator<String> iterator = newValues.iterator(); iterator.hasNext();) {
			Value value = DocumentFactory.eINSTANCE.createValue();
			String literal = iterator.next();
			// An empty string is stored as a null Value, so it reads back as absent: setting [""]
			// makes getValuesAsStringList return [].
			if (literal.length() == 0)
				literal = null;
			
			value.setValue(literal);
			values.add(value);

			// Without a binding type, values are stored unchecked.
			if (bt == null) 
				continue;

			// A non-null Assessment means the literal failed. That Value is flagged invalid, the
			// control gets the generic message, and the loop stops, so later literals are not
			// stored: for ["1","x","3"] against an integer type, "x" stops the loop before "3".
			Assessment a = TypeValidator.validate((XSDSimpleTypeDefinition)bt.getTypeDefinition(), literal);
			
			if (a != null) {
				value.setValid(false);
				invalidControl();
				return;
			}
		}
	}
	
	/**
	 * Writes values into the bound node. An unbound binding, or a binding whose node cannot be
	 * created, falls back to setValuesLocal. A non-Node result from getNode throws.
	 */
	public void setValuesAsStringList(List<String> newValues) {
		if (!isBound()) {
			setValuesLocal(newValues);
			return;
		}
		
		Object object = getNode();
		
		if (object != null && !(object instanceof Node)) {
			throw new IllegalStateException("Values must be set on Nodes.");
		}
		
		Node node = (Node)object;
		
		// A null node with null values is a no-op apart from clearing the status; otherwise the
		// node is created first, and the node cache and dependent bindings are reset because the
		// document changed shape.
		if (node == null) {
			if (newValues == null) {
				if (getControl() != null) {
					getControl().setStatus(null);
				}
				return;
			}
			
			node = createNode(false);
			
			if (node == null) {
				setValuesLocal(newValues);
				return;
			}
			
			unsetNodes();//the node has changed, invalidate the list
			BindingUnsetter.unsetBindingsForCreateUncreateNode(getControl());
		}
		
		// Points the enclosing repeat at the item that holds this control before the write.
		setRepeatItemIndex();
		
		// Drops the local cache so later reads and isValid consult the node.
		unsetValues();
		
		// The element's values are replaced wholesale and its valid flag is reset before each new
		// literal is re-checked.
		if (node instanceof SimpleElement) {
			SimpleElement elem = (SimpleElement)node;

			elem.getValues().clear();
			elem.setValid(true);
			if (newValues != null && !newValues.isEmpty()) {
				for (Iterator<String> iterator = newValues.iterator(); iterator.hasNext();) {
					Value value = DocumentFactory.eINSTANCE.createValue();
					String literal = iterator.next();
					if (literal.length() == 0)
						literal = null;
					 
				    value.setValue(literal);
					elem.getValues().add(value);
					AdapterUtil.adapt(elem, value);
				}
				
				// Upload controls store their values without validation.
				if (getControl() instanceof UploadControl) {
					/* do nothing */					
				} else if (getControl() instanceof SelectControl && !(getControl() instanceof Select1Control) && node.getType() instanceof XSDSimpleElementType) {
				    StringBuilder sb = new StringBuilder();
				    boolean first = true;
				    for (Iterator<String> iterator = newValues.iterator(); iterator.hasNext();) {
					String literal = iterator.next();
					if (!first) sb.append(" ");
					sb.append(literal);
					first = false;
				    }

				    // A failed validation returns immediately, so the ADD_MANY notification and
				    // the status reset at the end are skipped and the error status set by
				    // invalidControl stays.
				    if (!validateNodeValue(node, elem.getValues().get(0), sb.toString()))
					return;
				} else {
				    // Each other literal is validated alone, and its Value is located by the
				    // literal's position in newValues.
				    for (Iterator<String> iterator = newValues.iterator(); iterator.hasNext();) {
					String literal = iterator.next();

					if (!validateNodeValue(node, elem.getValues().get(newValues.indexOf(literal)), literal))
						return;
				    }
				}
				
				DocumentsUtil.unsetParentProxies(node);
				FormRepeatsUtil.analyzeRepeatingAncestors(getControl());//re-evaluate
			} else {
				if (FormsUtil.isRepeatItem(getControl())) {
					FormRepeatsUtil.analyzeRepeatingAncestors(getControl());//re-evaluate
				} else {
					uncreateNode(node);
					unsetNodes(); //node has changed, invalidate
					BindingUnsetter.unsetBindingsForCreateUncreateNode(getControl());
					FormRepeatsUtil.analyzeRepeatingAncestors(getControl());//re-evaluate
				}
			}
		} else if (node instanceof Attribute) {
			Attribute attr = (Attribute)node;

			attr.getValues().clear();
			attr.setValid(true);

			if (newValues != null && !newValues.isEmpty()) {
				for (Iterator<String> iterator = newValues.iterator(); iterator.hasNext();) {
					Value value = DocumentFactory.eINSTANCE.createValue();
					String literal = iterator.next();
					if (literal.length() == 0)
						literal = null;
					
				    value.setValue(literal);
					attr.getValues().add(value);
					AdapterUtil.adapt(attr, value);
				}

				for (Iterator<String> iterator = newValues.iterator(); iterator.hasNext();) {
					String literal = iterator.next();

					if (!validateNodeValue(node, attr.getValues().get(newValues.indexOf(literal)), literal))
						return;
				}

				DocumentsUtil.unsetParentProxies(node);
				FormRepeatsUtil.analyzeRepeatingAncestors(getControl());//re-evaluate
			} else {
				if (FormsUtil.isRepeatItem(getControl())) {
					FormRepeatsUtil.analyzeRepeatingAncestors(getControl());//re-evaluate
				} else {
					uncreateNode(node);
					unsetNodes();//node has changed, invalidate
					BindingUnsetter.unsetBindingsForCreateUncreateNode(getControl());
					FormRepeatsUtil.analyzeRepeatingAncestors(getControl());//re-evaluate
				}
			}
		} else if (newValues == null || newValues.isEmpty()) {
			   //Forgive null values
			return;
		} else {
			throw new IllegalStateException("Cannot set values for nodes of type: " + node.getClass().getName());
		}
		
		// After a successful write, listeners on the VALUES feature are told that values were
		// added.
		List<Value> values = getValues();
		
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.ADD_MANY, FormPackage.BINDING__VALUES, null, values, true));
		}
		
		NodeType nt = (NodeType)node.getType();
		
		// A required, non-nillable node that was given null is marked invalid after any uncreate
		// has run.
		if (nt.getMinOccurs() > 0 && (!(nt instanceof ElementType) || !((ElementType)nt).isNillable()) && newValues == null) {
			node.setValid(false);
		}
		
		if (getControl() != null) {
			this.getControl().setStatus(null);
		}
	}
	
	/**
	 * Checks the literal against the node's type, passing whether the control is a select and the
	 * local allowed values only when they are set. On failure it flags the Value, sets the
	 * control's error status and re-analyzes repeating ancestors, then returns false so the caller
	 * stops.
	 */
	private boolean validateNodeValue(Node node, Value value, String literal) {
		Assessment a = TypeValidator.validate(node, literal, (getControl() instanceof SelectControl), isSetAllowedValues() ? getAllowedValues() : null);
		
		if (a != null) {
			value.setValid(false);
			
			invalidControl(a);
			
			DocumentsUtil.unsetParentProxies(node);
			FormRepeatsUtil.analyzeRepeatingAncestors(getControl());//re-evaluate
			
			return false;
		}
		
		value.setValid(true);
		return true;
	}
	
	public void invalidControl() {
		invalidControl(null);
	}
			
	/**
	 * Clears the control's valid setting, then sets it to false. The control's own validation
	 * message wins over the assessment's short schema message, which wins over "Invalid value".
	 * The chosen text is translated for the form's locale.
	 */
	public void invalidControl(Assessment a) {
		if (getControl() == null)
			return;
		getControl().unsetValid();
		getControl().setValid(false);
		String validationMsg = getControl().getValidationMsg();
		if (validationMsg != null && validationMsg.length() > 0) {
			getControl().setStatus(ObvefenLocaleResolver.translate(FormsUtil.getLocale(getControl().getForm()), validationMsg));
		}
		else {
			String message = "Invalid value";
			
			if (a != null && a.getShortSchemaErrorMessage() != null) {
				message = a.getShortSchemaErrorMessage();
			}
			
			getControl().setStatus(ObvefenLocaleResolver.translate(FormsUtil.getLocale(getControl().getForm()), message));
		}
	}
	
	/**
	 * Only clears the status text; the control's valid flag is left alone.
	 */
	private void validControl() {
		if (getControl() == null)
			return;
		
		getControl().setStatus(null);
	}
	
	/**
	 * Index 0 is used unless the control sits directly in a repeat or the path matched several
	 * nodes; then the position of the enclosing repeat item is used. With three nodes and the
	 * control in repeat item 1, node 1 is returned. An index past the end clears the cache and
	 * returns null.
	 */
	public Object getNode() {
		List<Object> results = getNodes();
		
		if (results == null || results.size() == 0)
			return null;

		int index = 0;
		
		// Precedence makes this (control present and parent is a repeat) or (more than one node).
		if (getControl() != null && getControl().getParentControl() instanceof RepeatControl || results.size() > 1) {
			index = findRepeatIndex(getControl());
			if (index < 0)
				index = 0;
		}

		if (index >= results.size()) {
			nodes = null;
			return null;
		}
		
		return results.get(index);
	}

	/**
	 * Throws, so eIsSet for the NODE feature throws too.
	 */
	public boolean isSetNode() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Climbs parent controls until it reaches one whose parent is a RepeatControl, and returns
	 * that control's position among the repeat's items; -1 when no repeat encloses it.
	 */
	private int findRepeatIndex(Control c) {
		if (c == null)
			return -1;
		
		if (c.getParentControl() instanceof RepeatControl)
			return ((RepeatControl)c.getParentControl()).getControls().indexOf(c);
		else 
			return findRepeatIndex(c.getParentControl());
	}
	
	private void setRepeatItemIndex() { // sets the enclosing repeat's item index to the item containing this control
		Control c = getControl();
		RepeatControl rc = EObjectUtil.getAscendent(c, RepeatControl.class);
		if (rc == null)
			return;

		// The walk steps from a SwitchCase to its switch control instead of its parent, and stops
		// at the direct child of the repeat found above, whose position is stored as a short.
		while (true) {
			if (c.getParentControl() == rc) {
				rc.setItemIndex((short)rc.getControls().indexOf(c));
				return;
			}
			if (c instanceof SwitchCase) {
				Control sw = ((SwitchCase) c).getSwitchControl();
				c = sw;
			} else {
				c = c.getParentControl();
			}
		}
	}
	
	/**
	 * An explicit value wins. Otherwise the node type's minOccurs is used, and the field (default
	 * 1) is returned when there is no type, the node type is not a NodeType or its lookup throws.
	 */
	public short getMinOccurs() {
		if (isSetMinOccurs()) 
			return minOccurs;
		
		NodeType nodeType = null;
		
		try {
			if ((BindingType)getType() == null) 
				return minOccurs;
			Object o = ((BindingType)getType()).getNodeType();
			if (!(o instanceof NodeType)) {
				return minOccurs;
			}
			nodeType = (NodeType)o;
		}
		catch (Exception e) {
			nodeType = null;
		}
		
		if (nodeType != null)
			return nodeType.getMinOccurs();
		return minOccurs;
	}

	/**
	 * Validates against the type when typed, and also whenever the form is not in editing mode. A
	 * required binding without a node gets one created; a binding made optional that is not a
	 * repeat item has its node set to minOccurs 0 and uncreated. Either change resets the node
	 * cache and dependent bindings.
	 */
	public void setMinOccurs(short newMinOccurs) {
		if (isTyped()) {
			validateNewMinOccurs(newMinOccurs);
		}
		
		Form form = null;
		
		if (getControl() != null) {
			form = getControl().getForm();
		}
		if (form == null || FormsUtil.isEditing(form)) {
			// do nothing
		}
		else {
			validateNewMinOccurs(newMinOccurs);
		}

		Object o = getNode();
		
		if(o == null && newMinOccurs > 0) {
			createNode(false);
			unsetNodes();
			BindingUnsetter.unsetAllBindings(getControl());
			BindingUnsetter.unsetBindingsForCreateUncreateNode(getControl());
		} else if (newMinOccurs == 0 && o instanceof Node && !FormsUtil.isRepeatItem(getControl())) {
			((Node)o).setMinOccurs((short)0);
			uncreateNode((Node)o);
			unsetNodes();
			BindingUnsetter.unsetAllBindings(getControl());
			BindingUnsetter.unsetBindingsForCreateUncreateNode(getControl());
		}
		
		// The node is looked up again because the step above may have created or removed it; the
		// new minOccurs is then copied onto an element node.
		o = getNode();
		
		if(o instanceof SimpleElement)
			((SimpleElement)o).setMinOccurs(newMinOccurs);
		else if (o instanceof ComplexElement)
			((ComplexElement)o).setMinOccurs(newMinOccurs);

		short oldMinOccurs = minOccurs;
		minOccurs = newMinOccurs;
		boolean oldMinOccursESet = minOccursESet;
		minOccursESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.BINDING__MIN_OCCURS, oldMinOccurs, minOccurs, !oldMinOccursESet));
	}

	/**
	 * Typed bindings must stay within the type's [min,max]; untyped ones within [0,max], where max
	 * is the explicit maxOccurs if set. Example: a typed binding whose type allows [1,5] rejects
	 * 0. It needs a node type, since both bounds are read from it first.
	 */
	private void validateNewMinOccurs(short newMinOccurs) {
			short typeMinOccurs = ((NodeType)((BindingType)getType()).getNodeType()).getMinOccurs();
			short typeMaxOccurs = ((NodeType)((BindingType)getType()).getNodeType()).getMaxOccurs();
			
			if (!isTyped() && isSetMaxOccurs()) {
				typeMaxOccurs = getMaxOccurs();
			}
			
			if ((isTyped() && newMinOccurs < typeMinOccurs) || 
					 (!isTyped() && newMinOccurs < 0)        ||
					 (newMinOccurs > typeMaxOccurs)) {
						throw new IllegalMinOccursArgumentException("Illegal value for minOccurs. The type specifies a range of [" +
											 								(isTyped() ? typeMinOccurs : 0) + "," + typeMaxOccurs + "]. Attempted to set to: " + newMinOccurs);
					}
	}
	
	/**
	 * Resets only the binding's override; the node keeps whatever minOccurs was copied onto it.
	 */
	public void unsetMinOccurs() {
		short oldMinOccurs = minOccurs;
		boolean oldMinOccursESet = minOccursESet;
		minOccurs = MIN_OCCURS_EDEFAULT;
		minOccursESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.BINDING__MIN_OCCURS, oldMinOccurs, MIN_OCCURS_EDEFAULT, oldMinOccursESet));
	}

	public boolean isSetMinOccurs() {
		return minOccursESet;
	}

	/**
	 * Same fallback chain as getMinOccurs, using the type's maxOccurs and a default of 1.
	 */
	public short getMaxOccurs() {
		if (isSetMaxOccurs()) 
			return maxOccurs;
		
		NodeType nodeType = null;
		
		try {
			if (getType() == null) 
				return maxOccurs;
			Object o = ((BindingType)getType()).getNodeType();
			if (!(o instanceof NodeType)) {
				return maxOccurs;
			}
			nodeType = (NodeType)o;
		}
		catch (Exception e) {
			nodeType = null;
		}
		
		if (nodeType != null)
			return nodeType.getMaxOccurs();
		return maxOccurs;
	}
	
	/**
	 * Typed bindings are validated, and a value equal to the type's maxOccurs clears the override
	 * so the binding tracks the type. Untyped bindings are validated only outside editing mode.
	 */
	public void setMaxOccurs(short newMaxOccurs) {
		if (isTyped()) { 
			validateNewMaxOccurs(newMaxOccurs);
			
			if (newMaxOccurs == ((NodeType)((BindingType)getType()).getNodeType()).getMaxOccurs()) {
				// unset the binding's maxOccurs if the value is the same as the type's maxOccurs
				unsetMaxOccurs();
				return;
			}
		} 
		else {
			Form form = null;
			
			if (getControl() != null) {
				form = getControl().getForm();
			}
			if (form == null || FormsUtil.isEditing(form)) {
				// do nothing
			}
			else {
				validateNewMaxOccurs(newMaxOccurs);
			}
		}
		
		short oldMaxOccurs = maxOccurs;
		maxOccurs = newMaxOccurs;
		boolean oldMaxOccursESet = maxOccursESet;
		maxOccursESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.BINDING__MAX_OCCURS, oldMaxOccurs, maxOccurs, !oldMaxOccursESet));
	}
	
	/**
	 * The lower bound is the type's minOccurs, or the explicit minOccurs for an untyped binding:
	 * with minOccurs set to 2, a new maxOccurs of 1 throws. The type's upper bound is enforced
	 * only for typed bindings.
	 */
	private void validateNewMaxOccurs(short newMaxOccurs) {
		short typeMinOccurs = ((NodeType)((BindingType)getType()).getNodeType()).getMinOccurs();
	
		if (!isTyped() && isSetMinOccurs()) {
			typeMinOccurs = getMinOccurs();
		}
		
		short typeMaxOccurs = ((NodeType)((BindingType)getType()).getNodeType()).getMaxOccurs();
	
		if (newMaxOccurs < typeMinOccurs || (isTyped() && newMaxOccurs > typeMaxOccurs)) {
			throw new IllegalArgumentException("Illegal value for maxOccurs. The type specifies a range of [" + typeMinOccurs + "," + typeMaxOccurs + "]. Attempted to set to: " + newMaxOccurs);
		}
	}
	
	public void unsetMaxOccurs() {
		short oldMaxOccurs = maxOccurs;
		boolean oldMaxOccursESet = maxOccursESet;
		maxOccurs = MAX_OCCURS_EDEFAULT;
		maxOccursESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.BINDING__MAX_OCCURS, oldMaxOccurs, MAX_OCCURS_EDEFAULT, oldMaxOccursESet));
	}

	public boolean isSetMaxOccurs() {
		return maxOccursESet;
	}
	
	/**
	 * Brings the document in line with minOccurs: a required binding without a node gets one, and
	 * an optional binding with a node has it uncreated. Unlike setMinOccurs, repeat items get no
	 * exception here.
	 */
	public void updateValid() {
		if (getMinOccurs() > 0) {
			Object o = getNode();
			if (o == null) {
				createNode(false);
				unsetNodes();
				BindingUnsetter.unsetBindingsForCreateUncreateNode(getControl());
			}
		}
		else if (getMinOccurs() == 0) {
			Object o = getNode();
			if(o instanceof Node) {
				uncreateNode((Node)o);
				unsetNodes();
				BindingUnsetter.unsetBindingsForCreateUncreateNode(getControl());
			}
		}
	}

	/**
	 * Untyped bindings whose form is being edited or which hold local values are judged on those
	 * values: all must be valid. With none, an explicit minOccurs above 0 makes the first
	 * minOccurs repeat items invalid, e.g. with minOccurs 2, items 0 and 1 fail and item 2 passes.
	 * A control in an optional section passes. Otherwise the node's validity decides, and no node
	 * counts as valid.
	 */
	public boolean isValid() {
		short minOccurs = getMinOccurs();
		List<Value> values = getValues();
		Form form = null;
		
		if (getControl() != null) {
			form = getControl().getForm();
		}
		
		if (form != null && (FormsUtil.isEditing(form) || isSetValues()) && !isTyped()) {
			// while editing, or when values are cached locally, defer to the cached values
			// rather than inspecting the node in the doc instance.

			if (values != null && !values.isEmpty()) {
				boolean vl = true;
				
				for (Value v : values) {
					vl = vl && v.isValid();
				}
				
				return vl;
			} else if (isSetMinOccurs() && minOccurs > 0) {
				// getControl is non-null here because a form was found through it.
				Control parent = getControl().getParentControl();
				if (parent instanceof RepeatControl) {
					RepeatControl rc = (RepeatControl)parent;

					int index = rc.getControls().indexOf(getControl());
						
					if (index < minOccurs) {
						return false;
					}

					return true;
				} else if (FormsUtil.isInOptionalSection(getControl())) {
					return true;
				} 
			
				return false;
			}
			
			return true;

		}

		Object object = getNode();
		
		if (object instanceof Node)
			return ((Node)object).isValid();
		
		return true;
	}

	/**
	 * Only simple elements and attributes carry the flag onto the node; the control's status is
	 * set or cleared either way.
	 */
	public void setValid(boolean newValid) {
		Object o = getNode();
		
		if (o instanceof SimpleElement || o instanceof Attribute) {
			((Node)o).setValid(newValid);
		}
		
		if (!newValid) {
			invalidControl();
		}
		else 
			validControl();
	}

	/**
	 * Typed or bound bindings take the node type's name; the local name is used otherwise or when
	 * the node type is unavailable. isBound evaluates the path, so this getter can run XPath.
	 */
	public String getName() {
		if (isTyped() || isBound()) {
			NodeType nodeType = null;
		
			try {
				Object o = ((BindingType)getType()).getNodeType();
				if (!(o instanceof NodeType)) {
					return name;
				}
				nodeType = (NodeType)o;
			}
			catch (Exception e) {
				nodeType = null;
			}
			
			if (nodeType != null)
				return nodeType.getName();
		}
		return name;
	}
	
	/**
	 * Typed bindings ignore renames because their name comes from the type.
	 */
	public void setName(String newName) {
		if(isTyped())
			return;
		
		String oldName = name;
		name = newName;
		boolean oldNameESet = nameESet;
		nameESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.BINDING__NAME, oldName, name, !oldNameESet));
	}

	public void unsetName() {
		String oldName = name;
		boolean oldNameESet = nameESet;
		name = NAME_EDEFAULT;
		nameESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.BINDING__NAME, oldName, NAME_EDEFAULT, oldNameESet));
	}

	public boolean isSetName() {
		return nameESet;
	}
	
	/**
	 * A typed binding returns the value type's own allowed list when it is non-empty; otherwise
	 * the local list is created lazily and returned.
	 */
	public List<String> getAllowedValues() {
		if (isTyped()) {
			NodeType nodeType = (NodeType)(((BindingType)getType()).getNodeType());
			ValueType valueType = null;
			
			if (nodeType instanceof SimpleElementType)
				valueType = ((SimpleElementType)nodeType).getValueType();
			else if (nodeType instanceof AttributeType)
				valueType = ((AttributeType)nodeType).getValueType();
			
			if (valueType != null && !((XSDValueType)valueType).getAllowedValues().isEmpty())
				return valueType.getAllowedValues();
		}
		
		if (allowedValues == null) {
			allowedValues = new EDataTypeUniqueEList.Unsettable<String>(String.class, this, FormPackage.BINDING__ALLOWED_VALUES);
		}
		
		return allowedValues;
	}
	
	/**
	 * Returns the raw field, which is null until getAllowedValues first creates it.
	 */
	public List<String> getAllowedValuesLocal() {
		return allowedValues;
	}
	
	public void unsetAllowedValues() {
		if (allowedValues != null) 
			((InternalEList.Unsettable<?>)allowedValues).unset();
	}

	public boolean isSetAllowedValues() {
		return allowedValues != null && ((InternalEList.Unsettable<?>)allowedValues).isSet();
	}
	
	public boolean isTyped() {
		if (getType() == null)
			return false;
		
		return ((BindingType)getType()).isTyped();
	}
	
	/**
	 * Builds any missing nodes along the path to this binding's node type and returns the deepest
	 * node reached, or null when unbound or untyped. With force set, a new instance of the target
	 * type is created even if one exists.
	 */
	public Node createNode(boolean force) {
		if (!isBound())
			return null;
		
		Form form = getControl().getForm();
		NodeType nodeType = (NodeType)((BindingType)getType()).getNodeType();
		
		if (nodeType == null)
			return null;
		
		Instance rootNode = null;
		
		// An absolute path starts from the binding document whose document type id matches the
		// node type's document type.
		if (!((BindingType)getType()).isRelative()) {
			for (Iterator iterator = form.getBindingDocuments().iterator(); iterator.hasNext();) {
				Document doc = (Document) iterator.next();
				if (doc.getType().getId().equals(nodeType.getDocumentType().getId())) {
					rootNode = doc;
					break;
				}
			}
		}
		else {
			// A relative path starts from the parent binding's node. When that node is missing or
			// nil, the parent creates its node first, and if the wanted node already exists
			// beneath it, that node is returned at once.
			rootNode = (Instance)((BindingImpl)getParentBinding()).getNode();

			if (rootNode == null || rootNode instanceof Element && ((Element)rootNode).isNil()) {
				rootNode = (Instance)((BindingImpl)getParentBinding()).createNode(false);

				Node n = NodeFinder.findNode((Node)rootNode, nodeType);

				if (n != null)
					return n;
			}
		}
		
		List<NodeType> nodeTypes = new ArrayList<NodeType>();
		nodeTypes.add(nodeType);
    	
		NodeType currentType = null;
		
		if (!(nodeType.eContainer() instanceof DocumentType)) {
			currentType = (NodeType)nodeType.eContainer();
		}
		
		int index = 0;
		
		// index is this control's repeat position relative to the parent binding's control, or to
		// the form for absolute paths.
		if (((BindingType)getType()).isRelative()) {
			index = RepeatIndexFinder.getRepeatIndex(getControl(), getParentBinding().getControl());
		} else {
			index = RepeatIndexFinder.getRepeatIndex(getControl(), form);
		}

		int curIndex = index;
		Control repeat = EObjectUtil.getAscendent(getControl(), RepeatControl.class);
		assert (repeat == null ||
			repeat.equals(EObjectUtil.getAscendentOld(getControl(), RepeatControl.class)));

		// For a repeating node type, missing ancestors are placed by the enclosing repeat
		// control's own position instead.
		if (nodeType.getMaxOccurs() > 1) {
			if (((BindingType)getType()).isRelative()) {
				curIndex = RepeatIndexFinder.getRepeatIndex(repeat, getParentBinding().getControl());
			} else {
				curIndex = RepeatIndexFinder.getRepeatIndex(repeat, form);
			}
		}    	

		// The call may add types to nodeTypes and returns the instance to start from; the loop
		// below walks the list in order, descending one level per entry.
		rootNode = DocumentsUtil.createMissingNodeTypeList(currentType, 
								                           nodeTypes,
								                           rootNode,
								                           curIndex);
		
	        DocumentInstantiator instantiator = new DocumentInstantiator(new NodeCreator()); 
	        Instance parentNode = rootNode;
	        
	        for (Iterator iter = nodeTypes.iterator(); iter.hasNext();) {
		    NodeType nt = (NodeType)iter.next();
			if (nt instanceof ModelGroupType)
				continue;
			Node n = DocumentsUtil.findNodeIfItExists(nt, nodeType, parentNode, index);
			boolean isNilNode = n instanceof Element && ((Element)n).isNil();
			
			// A node is built when it is missing, when it is the target and force is set, or when
			// a nil element is found and must be expanded.
			if (n == null || (nt == nodeType && force) || isNilNode) { //create/expand the nil node if one exists

				List<Instance> list = null;
				
				// create/expand object for this node.
				if (isNilNode) {
					// Forcing over a nil element builds a fresh nil instance; otherwise the
					// existing nil element is expanded in place.
					if (force) {
						list = (List<Instance>)instantiator.createNil((ElementType)n.getType());
					}
					else {
						list = (List<Instance>)instantiator.expandNil((ElementType)nt, rootNode, (Element)n);
					}
				} else {
					list = instantiator.create(nt, rootNode);
				}
				
				n = (Node)list.get(0);

				// add this node to the parent
				EStructuralFeature ref = DocumentsUtil.slotMappings.get(nt.eContainmentFeature());
				
				// For a many-valued slot, the insert point keeps schema order. ntIndex is this
				// type's position among its sibling types, nIndex counts existing nodes of earlier
				// sibling types, absoluteIndex is the first node of this type and nodeCount counts
				// them. With particle types [a,b,c] and nodes [a1,a2,c1], inserting b gives nIndex
				// 2 and nodeCount 0.
				if (ref.isMany()) {
					EList values  = (EList)parentNode.eGet(ref);
					
					int absoluteIndex = -1;
					int nodeCount = 0;
					
					int ntIndex;
					
					if (nt instanceof AttributeType) {
						ntIndex = ((ElementType)nt.eContainer()).getAttributeTypes().indexOf(nt);
					} else {
						ntIndex = ((ModelGroupType)nt.eContainer()).getParticleTypes().indexOf(nt);
					}

					int nIndex = 0;
					
					for (Iterator iterator = values.iterator(); iterator.hasNext();) {
						Node node = (Node) iterator.next();
						NodeType curNT = (NodeType)node.getType();
						if (curNT != nt) {
							int curNTIndex = 0;
							if (curNT.eContainer() instanceof ModelGroupType) {
								curNTIndex = ((ModelGroupType)curNT.eContainer()).getParticleTypes().indexOf(curNT);
							}
							else if (curNT.eContainer() instanceof ElementType) {
								curNTIndex = ((ElementType)curNT.eContainer()).getAttributeTypes().indexOf(curNT);
							}
							else {
								throw new IllegalStateException("panic: Internal error: got unexpected eContainer type: " + curNT.eContainer().getClass().getName());
							}
							if (curNTIndex < ntIndex)
								nIndex++;
						}
						else {
							if (absoluteIndex < 0)
								absoluteIndex = values.indexOf(node);
							
							nodeCount++;
						}
					}

					if (absoluteIndex < 0 && nodeCount > 0)
						throw new IllegalStateException("panic: absoluteIndex is negative but nodeCount is positive. This is probably a bug :-)");
					
					// No node of this type exists, so the new nodes go in at nIndex ([a1,a2,b,c1]
					// in the example), and force is cleared so no second copy is added below.
					if (nodeCount == 0) {
						((EList)parentNode.eGet(ref)).addAll(nIndex, list);
						nodeCount+=list.size();
						absoluteIndex = nIndex;
						force = false;
					}

					// When forced and the control's position in its repeat minus nodeCount is
					// below 1, one more instance, nil if the type is nillable, is inserted at
					// absoluteIndex plus that position.
					int rindex = RepeatIndexFinder.getRepeatIndex(getControl(), (Control)EObjectUtil.getAscendent(getControl(), RepeatControl.class));
				    if ((rindex - nodeCount) < 1 && force) {
						if (nt instanceof ElementType && ((ElementType)nt).isNillable())
							n = (Node)instantiator.createNil((ElementType)nt, rootNode).get(0);
						else
							n = (Node)instantiator.create(nt, rootNode).get(0);
						((EList)parentNode.eGet(ref)).add(absoluteIndex + rindex, n);
					}
				} else if (!isNilNode) {
						parentNode.eSet(ref, n);
				}
			}
			// The next type in the list is created under the node just found or built.
			parentNode = n;
		}
		
		return (Node)parentNode;
	}
	
	//Nils or removes the deletable node for the given node; if there is none,
	//clears nillable values and updates the validity of the node and the control
	private void uncreateNode(Node node) {
		Node n = DocumentsUtil.findDeletable(node, null);

		//Node can be deleted
		if (n != null) {
			NodeType nt = (NodeType)n.getType();
			if (nt instanceof ElementType && ((ElementType)n.getType()).isNillable())
				basicNilNode(n);
			else
				basicRemoveNode(n);
		}
		else {
			// When nothing can be deleted, the node stays: a nillable simple element just loses
			// its values and stays valid, while a non-nillable simple element or an attribute
			// becomes invalid if its values are null, and the control gets the same flag.
			boolean isInvalid = false;
			
			if (node instanceof SimpleElement) {
				SimpleElement e = (SimpleElement)node;

				if (((ElementType)e.getType()).isNillable())
					e.getValues().clear();
				else {
					isInvalid = DocumentsUtil.isValuesNull(e.getValues());
				}
			} else if (node instanceof Attribute) {
				Attribute a = (Attribute)node;

				isInvalid = DocumentsUtil.isValuesNull(a.getValues());
			}
			
			node.setValid(!isInvalid);			
			getControl().setValid(!isInvalid);
		}			
	}

	/**
	 * Nils by setting the nil flag and emptying attributes and, for complex elements, child elements.
	 */
	private void basicNilNode(Node n) {
		// Nodes that are not Elements are left unchanged.
		if (n instanceof Element) {
			((Element)n).getAttributes().clear();
			((Element)n).setNil(true);
		}

		if (n instanceof ComplexElement)
			((ComplexElement)n).getChildElements().clear();
	}
	
	/**
	 * Child elements are removed from a complex parent and values from a simple element; a node
	 * without a parent, or any other parent kind, throws.
	 */
	private void basicRemoveNode(Node n) {
            Node p = n.getParent();

	    if (p == null)
		throw new IllegalStateException("Cannot remove root element.");
	    
	    if (p instanceof ComplexElement) {
		((ComplexElement)p).getChildElements().remove(n);
	    } else if (p instanceof SimpleElement && n instanceof Value) {
		((SimpleElement)p).getValues().remove(n);
	    } else {
	    	throw new IllegalStateException("Internal Error: Unexpected parent node type: " + p.getClass().getName());
	    }
	}
	
	/**
	 * Same guards as nilNode: null when unbound or no node, an exception for a non-Node.
	 */
	public Node removeNode() {
		if (!isBound())
			return null;
		
		Object object = getNode();
		
		if (object == null)
			return null;
		
		if (object != null && !(object instanceof Node)) {
			throw new IllegalStateException("Object is not a node. Cannot remove.");
		}
		
		Node n = (Node)object;
		
		basicRemoveNode(n);

		return n;
	}

	/**
	 * EMF inverse handling. Joining a control first detaches this object from any current
	 * container. A new parent binding first removes it from the old parent's bindings list.
	 */
	@SuppressWarnings("unchecked")
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormPackage.BINDING__CONTROL:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetControl((Control)otherEnd, msgs);
			case FormPackage.BINDING__PARENT_BINDING:
				if (parentBinding != null)
					msgs = ((InternalEObject)parentBinding).eInverseRemove(this, FormPackage.BINDING__BINDINGS, Binding.class, msgs);
				return basicSetParentBinding((Binding)otherEnd, msgs);
			case FormPackage.BINDING__BINDINGS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getBindings()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Clears the matching reference or list entry without notifying the other end, since that end
	 * started the removal.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormPackage.BINDING__CONTROL:
				return basicSetControl(null, msgs);
			case FormPackage.BINDING__PARENT_BINDING:
				return basicSetParentBinding(null, msgs);
			case FormPackage.BINDING__BINDINGS:
				return ((InternalEList<?>)getBindings()).basicRemove(otherEnd, msgs);
			case FormPackage.BINDING__VALUES:
				return ((InternalEList<?>)getValues()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * When contained through the control feature, the control is asked to drop its binding
	 * reference.
	 */
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case FormPackage.BINDING__CONTROL:
				return eInternalContainer().eInverseRemove(this, FormPackage.CONTROL__BINDING, Control.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * Reflective access; NODE, NODES, VALID, NAME and NIL are computed on each call and may
	 * evaluate the XPath path.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FormPackage.BINDING__CONTROL:
				if (resolve) return getControl();
				return basicGetControl();
			case FormPackage.BINDING__PARENT_BINDING:
				if (resolve) return getParentBinding();
				return basicGetParentBinding();
			case FormPackage.BINDING__BINDINGS:
				return getBindings();
			case FormPackage.BINDING__NODE:
				return getNode();
			case FormPackage.BINDING__NODES:
				return getNodes();
			case FormPackage.BINDING__MIN_OCCURS:
				return getMinOccurs();
			case FormPackage.BINDING__MAX_OCCURS:
				return getMaxOccurs();
			case FormPackage.BINDING__VALID:
				return isValid();
			case FormPackage.BINDING__NAME:
				return getName();
			case FormPackage.BINDING__ALLOWED_VALUES:
				return getAllowedValues();
			case FormPackage.BINDING__VALUES:
				return getValues();
			case FormPackage.BINDING__NIL:
				return isNil();
			case FormPackage.BINDING__NILLABLE:
				return isNillable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FormPackage.BINDING__CONTROL:
				setControl((Control)newValue);
				return;
			case FormPackage.BINDING__PARENT_BINDING:
				setParentBinding((Binding)newValue);
				return;
			case FormPackage.BINDING__BINDINGS:
				getBindings().clear();
				getBindings().addAll((Collection<? extends Binding>)newValue);
				return;
			// Replaces the contents of the computed node list in place.
			case FormPackage.BINDING__NODES:
				getNodes().clear();
				getNodes().addAll((Collection<? extends Object>)newValue);
				return;
			case FormPackage.BINDING__MIN_OCCURS:
				setMinOccurs((Short)newValue);
				return;
			case FormPackage.BINDING__MAX_OCCURS:
				setMaxOccurs((Short)newValue);
				return;
			case FormPackage.BINDING__VALID:
				setValid((Boolean)newValue);
				return;
			case FormPackage.BINDING__NAME:
				setName((String)newValue);
				return;
			case FormPackage.BINDING__ALLOWED_VALUES:
				getAllowedValues().clear();
				getAllowedValues().addAll((Collection<? extends String>)newValue);
				return;
			case FormPackage.BINDING__VALUES:
				getValues().clear();
				getValues().addAll((Collection<? extends Value>)newValue);
				return;
			case FormPackage.BINDING__NILLABLE:
				setNillable((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case FormPackage.BINDING__CONTROL:
				setControl((Control)null);
				return;
			case FormPackage.BINDING__PARENT_BINDING:
				setParentBinding((Binding)null);
				return;
			case FormPackage.BINDING__BINDINGS:
				getBindings().clear();
				return;
			case FormPackage.BINDING__NODES:
				unsetNodes();
				return;
			case FormPackage.BINDING__MIN_OCCURS:
				unsetMinOccurs();
				return;
			case FormPackage.BINDING__MAX_OCCURS:
				unsetMaxOccurs();
				return;
			// Unsetting VALID calls setValid(false), which also marks the control invalid.
			case FormPackage.BINDING__VALID:
				setValid(VALID_EDEFAULT);
				return;
			case FormPackage.BINDING__NAME:
				unsetName();
				return;
			case FormPackage.BINDING__ALLOWED_VALUES:
				unsetAllowedValues();
				return;
			case FormPackage.BINDING__VALUES:
				unsetValues();
				return;
			case FormPackage.BINDING__NILLABLE:
				unsetNillable();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * VALID and NIL report the computed value rather than a set flag; NODE calls isSetNode, which
	 * throws.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FormPackage.BINDING__CONTROL:
				return basicGetControl() != null;
			case FormPackage.BINDING__PARENT_BINDING:
				return parentBinding != null;
			case FormPackage.BINDING__BINDINGS:
				return bindings != null && !bindings.isEmpty();
			case FormPackage.BINDING__NODE:
				return isSetNode();
			case FormPackage.BINDING__NODES:
				return isSetNodes();
			case FormPackage.BINDING__MIN_OCCURS:
				return isSetMinOccurs();
			case FormPackage.BINDING__MAX_OCCURS:
				return isSetMaxOccurs();
			case FormPackage.BINDING__VALID:
				return isValid();
			case FormPackage.BINDING__NAME:
				return isSetName();
			case FormPackage.BINDING__ALLOWED_VALUES:
				return isSetAllowedValues();
			case FormPackage.BINDING__VALUES:
				return isSetValues();
			case FormPackage.BINDING__NIL:
				return isNil();
			case FormPackage.BINDING__NILLABLE:
				return isSetNillable();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Features whose set flag is false print as <unset>, and allowedValues prints as the raw
	 * field, which may be null.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (minOccurs: ");
		if (minOccursESet) result.append(minOccurs); else result.append("<unset>");
		result.append(", maxOccurs: ");
		if (maxOccursESet) result.append(maxOccurs); else result.append("<unset>");
		result.append(", name: ");
		if (nameESet) result.append(name); else result.append("<unset>");
		result.append(", allowedValues: ");
		result.append(allowedValues);
		result.append(", nillable: ");
		if (nillableESet) result.append(nillable); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

	/**
	 * The container is the control only when the containment feature is BINDING__CONTROL; any
	 * other container yields null.
	 */
	public Control getControl() {
		if (eContainerFeatureID() != FormPackage.BINDING__CONTROL) return null;
		return (Control)eContainer();
	}
	
	public Control basicGetControl() {
		if (eContainerFeatureID() != FormPackage.BINDING__CONTROL) return null;
		return (Control)eInternalContainer();
	}
	
	public NotificationChain basicSetControl(Control newControl, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newControl, FormPackage.BINDING__CONTROL, msgs);
		return msgs;
	}

	/**
	 * Changes the container only when it differs, rejecting a control that lies inside this
	 * binding. It detaches from the old container, registers with the new control's binding
	 * feature and dispatches all notifications together; an unchanged control fires only a touch
	 * SET.
	 */
	public void setControl(Control newControl) {
		if (newControl != eInternalContainer() || (eContainerFeatureID() != FormPackage.BINDING__CONTROL && newControl != null)) {
			if (EcoreUtil.isAncestor(this, newControl))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newControl != null)
				msgs = ((InternalEObject)newControl).eInverseAdd(this, FormPackage.CONTROL__BINDING, Control.class, msgs);
			msgs = basicSetControl(newControl, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.BINDING__CONTROL, newControl, newControl));
	}
}
