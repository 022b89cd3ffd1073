package com.galranex.forms.document.instance.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.InstanceCreator;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.instance.Attribute;
import com.galranex.forms.document.instance.ComplexElement;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.DocumentRule;
import com.galranex.forms.document.instance.Element;
import com.galranex.forms.document.instance.Node;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.instance.Value;
import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.ValueType;
import com.galranex.forms.document.type.util.AbstractDocumentTypeVisitor;
import com.galranex.forms.document.type.util.DocumentTypeTraversor;
import com.galranex.forms.document.type.xsdtype.XSDDocumentType;
import com.galranex.forms.util.DocumentsUtil;
import com.galranex.util.AdapterUtil;
import com.galranex.util.CollectionsUtil;
import com.galranex.util.Initializer;
import com.galranex.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
Builds a minimal instance hierarchy that conforms to the specified type 
hierarchy.  The creation of nodes and values is delegated to the 
{@link NodeCreator} that was set at instantiation.  By default, a plain 
{@link NodeCreator} is used.  

<p>
To handle choices properly {@link DocumentTypeTraversor} is used to traverse 
the type hierarchy.  
*/
public class DocumentInstantiator extends AbstractDocumentTypeVisitor<Object> implements InstanceCreator {

	/**
	 * The logger name is a fixed string and does not follow this class's package.
	 */
	static final private Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.document.instance.util.DocumentInstantiator");

	/**
	 * Each visitIn returns one of these as the in-state, and the matching visitOut acts on it.
	 * OPTIONAL builds nothing (null or an empty list), NOT_OPTIONAL builds the instance, and
	 * NILLABLE builds nil elements.
	 */
	enum State { OPTIONAL, NOT_OPTIONAL, NILLABLE };

	private NodeCreator _instantiator;
	/**
	 * Holds the type a traversal started from, only while create is running. isRoot compares
	 * against it by identity.
	 */
	private transient EObject _root;
	
	// construction

	/**
	 * Constructor.
	 */
	public DocumentInstantiator() {
		this(new NodeCreator());
	}
	

	/**
	 * Constructor.
	 */
	public DocumentInstantiator(NodeCreator instantiator) {
		_instantiator = instantiator;
	}
	

	/**
	 * Static helper to do insta-instances.
	 */
	public static Document newInstance(DocumentType type) {
		// The traversal of a DocumentType leaves exactly one entry, the Document, so taking index
		// 0 is enough.
		return (Document)new DocumentInstantiator().create(type).get(0);
	}
	

	/**
	 * An {@link InstanceCreator} method implementation.
	 */
	public List<Instance> create(Type type) {
		return create(type, null);
	}

	/**
	 * Creates the typed instance hierarchy and adapts it to the given context.
	 */
	public List<Instance> create(Type type, Instance context) {
		return create(type, context, null);
	}


	/**
	 * Creates n nil {@link Element}s.
	 */
	@SuppressWarnings({"unchecked","rawtypes"})
	public List<? super Element> createNil(ElementType type) {
		return createNil(type, null);
	}

	/**
	 * Creates n nil {@link Element}s.
	 */
	@SuppressWarnings({"unchecked","rawtypes"})
	public List<? super Element> createNil(ElementType type, Instance context) {
		// Always returns at least one element, even when minOccurs is 0. With minOccurs 3 the list
		// holds the original and 2 copies.
		assert(type != null && type.isNillable());
		
		List<Instance> list = new ArrayList<Instance>(type.getMinOccurs());
		
		Element e = (Element)_instantiator.create(type);
		
		// The nil element is stripped of attributes and content and still marked valid.
		e.setValid(true);
		e.getAttributes().clear();

		if (e instanceof SimpleElement) {
			((SimpleElement)e).getValues().clear();
		}
		else if (e instanceof ComplexElement) {
			((ComplexElement)e).getChildElements().clear();
		}
		
		list.add(e);		
		if (type.getMinOccurs() > 1) {
			for (int i=1; i<(type.getMinOccurs()); ++i) {
				// EcoreUtil.copy also copies id attributes, so every node in each copy is given a
				// fresh id.
				Element copy = EcoreUtil.copy(e);
				NodeIdentifier.identifyNode(copy);
				list.add(copy);
			}
		}
		
		if (context != null) {
			for (Instance instance : list) {
				// Documents are never adapted to the context; only the element nodes are.
				if (instance instanceof Document) { 
					continue; 
				}
				AdapterUtil.adapt(context, instance);
			}
		}		
		
		return list;
	}
	
	
	/**
	 * Fills the passed nil node with a freshly created instance of its type.
	 */
	public List<? super Element> expandNil(ElementType type, Instance context, Element nilNode) {
		// Passing nilNode as the root makes create move the new content into nilNode itself, so
		// existing references to that node stay valid.
		assert(type != null && type.isNillable());
		assert(nilNode != null && nilNode.isNil());
		
		return create(type, context, nilNode);
		
	}
	
	
	/**
	 * Creates the model hierarchy.
	 */
	@SuppressWarnings("unchecked")
	private List<Instance> create(Type type, Instance context, Instance root) {

		List<Instance> list = new ArrayList<Instance>();
		
		// A default document short-circuits traversal. It is copied so the type's own default
		// stays untouched, and it gets a new id. This early return skips the root copy, the
		// context adaptation and the tracing below.
		if (type instanceof DocumentType) {
			Document defaultDoc = ((DocumentType)type).getDefaultDocument();
			if (defaultDoc != null) { 
				Instance instance = EcoreUtil.copy(defaultDoc);
				instance.setId(UUIDGenerator.generateUUID());
				list.add(instance);
				return list;
			}
		}
		
		// Marks the starting type so it is built even if it is optional, nillable or a later
		// particle of its group. The finally block clears it so a failed traversal leaves no stale
		// root.
		_root = type; 
		try {

			DocumentTypeTraversor traversor = new DocumentTypeTraversor<Object>(this);
			list = traversor.traverse(type, null);

		} finally {
			_root = null;
		}
		
		if (root != null) {

			// Only the first created instance is transplanted into root. The element content of
			// root's class (attributes, child elements or values, inherited ones included) is
			// moved over from it. Any further copies made for minOccurs stay as new nodes.
			Instance i = list.get(0);
			
			for (final EStructuralFeature f : root.eClass().getEAllContainments()) {
				
				if (!DocumentPackage.Literals.ELEMENT.isSuperTypeOf(f.getEContainingClass())) {
					continue;
				}
				final Object value = i.eGet(f);
				root.eSet(f, value);
								
			}
			
			list.set(0, root);
			
		}
		
		// Adapt the instances to the instance creation context.
		if (context != null) {
			for (Instance instance : list) {
				if (instance instanceof Document) { 
					continue; 
				} 
				AdapterUtil.adapt(context, instance);
			}
		}
		
		// Assign tracings to the created instances, after they are adapted 
		// to the context.
		for (Instance i : list) {
			if (i instanceof Node) {
				DocumentsUtil.trace((Node)i, null);
			}
			else if (i instanceof Document) {
				DocumentsUtil.trace((Document)i, null);
			}
		}
		
		return list;
	}
	
	/**
	 * Tests whether the passed type is the root type.
	 */
	private boolean isRoot(EObject eObject) {
		return eObject == _root;
	}
	
	
	/**
	 * Sets up the initial document instance.
	 */
	public List<Object> visitOut(DocumentType documentType, Object myInState, List<Object> childStates) {

		// childStates holds whatever the top-level particles produced: root elements and rules.
		Document document = DocumentFactory.eINSTANCE.createDocument();
		
		document.setType(documentType);

		// Copy attributes from xsd
		if (documentType instanceof XSDDocumentType) {
			final XSDDocumentType xsdDocType = (XSDDocumentType)documentType;
			final XSDElementDeclaration xsdElemDecl = xsdDocType.getXsdElementDeclaration();
			// The form defaults are taken from the schema only when the type has an element
			// declaration.
			if(xsdElemDecl != null) {
				final XSDSchema xsdSchema = xsdElemDecl.getSchema(); 
				document.setElementFormDefault(xsdSchema.getElementFormDefault());
				document.setAttributeFormDefault(xsdSchema.getAttributeFormDefault());						
			}
		}
		
		// Attach resulting root elements to doc
		Iterator<Object> iter = CollectionsUtil.iterator(childStates.iterator(), Element.class);
		while (iter.hasNext()) {
			document.setRootElement((Element)iter.next());
		}
		
		// Copy rules
		iter = CollectionsUtil.iterator(childStates.iterator(), DocumentRule.class);
		while(iter.hasNext()){
			document.getRules().add((DocumentRule)iter.next());
		}
		
		Initializer.initDocument(document);
		
		// The child states are replaced by the document alone, which is what newInstance reads at
		// index 0.
		childStates.clear();
		childStates.add(document);
		
		return childStates;
		
	}
	
	
	/**
	 * Pass the in state.
	 */
	public Object visitIn(ComplexElementType elementType, Object parentInState) {
		return visitIn((ElementType)elementType, parentInState);
	}
	

	/**
	 * Pass the in state.
	 */
	public Object visitIn(SimpleElementType elementType, Object parentInState) {
		return visitIn((ElementType)elementType, parentInState);
	}

	
	/**
	 * Determines whether the passed is or is not optional    
	 */
	public Object visitIn(ElementType elementType, Object parentInState) {
		
		// The root is always built, whatever its minOccurs or nillability.
		if (isRoot(elementType)) {
			return State.NOT_OPTIONAL;
		}

		// A non-first particle of a parent group whose compositor value is 1 is treated as
		// optional, so only the particle at index 0 is built.
		if (DocumentInstantiator.this.ignoreChoice(elementType)) {
			return State.OPTIONAL;
		}
		
		// Optionality is inherited, so nothing under an optional parent is built.
		if (parentInState == State.OPTIONAL || elementType.getMinOccurs() == 0) {
			return State.OPTIONAL;
		}
		
		// A required nillable element is built as nil instead of being populated. minOccurs is
		// always above 0 here, because 0 returned above.
		if (elementType.getMinOccurs() > 0 && elementType.isNillable()) {
			return State.NILLABLE;
		}
		
		return State.NOT_OPTIONAL;
		
	}

	
	/**
	 * Fills in the not optional values provided for the settings determined at 
	 * the time of the in visit, and restricts the input for the optional 
	 * element types.
	 */
	public List<Object> visitOut(ComplexElementType elementType, Object inState, List<Object> childStates) {
		
		if (inState == State.NILLABLE) {
			return (List<Object>)createNil(elementType);
		}
		
		if (inState == State.NOT_OPTIONAL) {

			ComplexElement e = (ComplexElement)_instantiator.create(elementType);
			
			// Only elements whose type sits directly in the root type get the target namespace.
			if (isRoot(elementType.eContainer())) {
				e.setNamespace(elementType.getDocumentType().getTargetNamespace());
			}
			
			List<Object> list = new ArrayList<Object>();
			list.add(e);
			
			// Validity is the AND of all attribute and child validity. With no children the
			// element stays valid.
			boolean valid = true;
			
			Iterator<Object> iter = CollectionsUtil.iterator(childStates.iterator(), Attribute.class);
			while (iter.hasNext()) {
				Attribute attribute = (Attribute)iter.next();
				e.getAttributes().add(attribute);
				valid = valid && attribute.isValid();
			}

			iter = CollectionsUtil.iterator(childStates.iterator(), Element.class);
			while (iter.hasNext()) {
				Element childElement = (Element)iter.next();
				e.getChildElements().add(childElement);
				valid = valid && childElement.isValid();
			}
		
			e.setValid(valid);

			// multiply en masse 
			if (elementType.getMinOccurs() > 1) {
				for (int i=1; i<(elementType.getMinOccurs()); ++i) {
					Element copy = (Element)EcoreUtil.copy(e);
					NodeIdentifier.identifyNode(copy);
					list.add(copy);
				}
			}
			
			return list; 
			
		}
		
		// An optional element contributes nothing to its parent.
		return null;
		
	}

	
	/**
	 * Fills in the not optional values provided for the settings determined at 
	 * the time of the in visit, and restricts the input for the optional type 
	 * elements.
	 */
	public List<Object> visitOut(SimpleElementType elementType, Object inState, List<Object> childStates) {
		
		if (inState == State.NILLABLE) {
			return (List<Object>)createNil(elementType);
		}
		
		if (inState == State.NOT_OPTIONAL) {

			SimpleElement e  = (SimpleElement)_instantiator.create(elementType);

			if (isRoot(elementType.eContainer())) {
				e.setNamespace(elementType.getDocumentType().getTargetNamespace());
			}
			
			List<Object> list = new ArrayList<Object>();
			list.add(e);

			boolean valid = true;

			Iterator<Object> iter = CollectionsUtil.iterator(childStates.iterator(), Attribute.class);
			while (iter.hasNext()) {
				Attribute attribute = (Attribute)iter.next();
				e.getAttributes().add(attribute);
				valid = valid && attribute.isValid();
			}

			// A NOT_OPTIONAL state with minOccurs 0 only happens for the root. In that case no
			// values are attached and the element stays valid.
			if (elementType.getMinOccurs() > 0) {
				iter = CollectionsUtil.iterator(childStates.iterator(), Value.class);
				while (iter.hasNext()) {
					Value value = (Value)iter.next();
					e.getValues().add(value);
					valid = valid && value.isValid();
				}
			}

			// A required simple element without any value is invalid.
			if (elementType.getMinOccurs() > 0 && e.getValues().isEmpty()) {
				valid = false;
			}
			
			e.setValid(valid);
			
			
			if (elementType.getMinOccurs() > 1) {
				for (int i=1; i<elementType.getMinOccurs(); ++i) {
					SimpleElement copy = EcoreUtil.copy(e);
					NodeIdentifier.identifyNode(copy);
					list.add(copy);
				}
			}
			
			return list;

		}
		
		return null;
		
	}
	
	public Object visitIn(AttributeType attributeType, Object parentInState) {

		if (isRoot(attributeType)) {
			return State.NOT_OPTIONAL;
		}

		if (parentInState == State.OPTIONAL) {
			return State.OPTIONAL;
		}
		
		// Prohibited and non-required attributes are never built; only required ones are.
		if (attributeType.isProhibited()) {
			return State.OPTIONAL;
		}
		
		if (!attributeType.isRequired()) {
			return State.OPTIONAL;
		}
		
		return State.NOT_OPTIONAL;

	}

	public List<Object> visitOut(AttributeType attributeType, Object inState, List<Object> childStates) {
		
		if (inState == State.NOT_OPTIONAL) {
			
			List<Object> list = new ArrayList<Object>(1);
			
			Attribute attribute = (Attribute)_instantiator.create(attributeType);
			list.add(attribute);
			
			boolean valid = true;
			
			// With no values the attribute is still marked valid.
			Iterator<Object> iter = CollectionsUtil.iterator(childStates.iterator(), Value.class);
			while (iter.hasNext()) {
				Value value = (Value)iter.next();
				attribute.getValues().add(value);
				valid = valid && value.isValid();
			}
			
			attribute.setValid(valid);
			
			return list;
			
		}
		
		return null;
		
	}

	/**
	 * Pass along the state.
	 */
	public Object visitIn(ValueType valueType, Object parentInState) {
		
		if (isRoot(valueType)) {
			return State.NOT_OPTIONAL;
		}

		if (parentInState == State.OPTIONAL) {
			return State.OPTIONAL;
		}
		
		return State.NOT_OPTIONAL;
		
	}
	
	public List<Object> visitOut(ValueType valueType, Object inState, List<Object> childStates) {

		// Anything produced below is discarded; the result holds only the values built here. An
		// optional value yields an empty list rather than null.
		childStates.clear();
		
		if (inState == State.NOT_OPTIONAL) {
			
			Value value = (Value)_instantiator.create(valueType);
			
			childStates.add(value);
			
			// a value without content is invalid
			if (value.getValue_2() == null) {
				value.setValid(false);
			}
			
			if (valueType.getMinOccurs() > 1) {
				for (int i=1; i<(valueType.getMinOccurs()); ++i) {	
					Value copy = EcoreUtil.copy(value);
					// Each copy needs its own id because the copy duplicates the original's.
					copy.setId(UUIDGenerator.generateUUID());
					childStates.add(copy);
				}
			}
			
		}
		
		return childStates;
		
	}
	

	/**
	 * Determines the in state.
	 */
	public Object visitIn(ModelGroupType modelGroupType, Object parentInState) {

		if (isRoot(modelGroupType)) {
			return State.NOT_OPTIONAL;
		}

		if (DocumentInstantiator.this.ignoreChoice(modelGroupType)) {
			return State.OPTIONAL;
		}

		if (parentInState == State.OPTIONAL || modelGroupType.getMinOccurs() == 0) {
			return State.OPTIONAL;
		}
		
		return State.NOT_OPTIONAL;
		
	}		

	
	/**
	 * Within a choice group only the first particle is instantiated.
	 */
	private boolean ignoreChoice(NodeType nodeType){
		ModelGroupType parentGroupType = null;
		if(nodeType instanceof ElementType){
			parentGroupType = ((ElementType)nodeType).getParentModelGroupType();
		}
		else if(nodeType instanceof ModelGroupType){
			parentGroupType = ((ModelGroupType)nodeType).getParentModelGroupType();
		}
		
		if(parentGroupType != null && parentGroupType.getCompositor().getValue() == 1){
			return parentGroupType.getParticleTypes().indexOf(nodeType) > 0;
		}
		
		return false;
	}
	
	/**
	 * Creates one ModelGroupType instance.
	 */
	@SuppressWarnings("unchecked")
	public List<Object> visitOut(ModelGroupType modelGroupType, Object inState, List<Object> childStates) {
		
		if (inState == State.NOT_OPTIONAL) {

			// Each copy gets new ids through its whole subtree. The cast requires every child
			// state to be an Element.
			if (modelGroupType.getMinOccurs() > 1) {
				int numChildren = childStates.size();
				for (int i=1; i<(modelGroupType.getMinOccurs()); ++i) {
					for (int j=0; j<numChildren; ++j) {
						Element copy = EcoreUtil.copy((Element)childStates.get(j));
						NodeIdentifier.identifyNode(copy);
						childStates.add(copy);
					}
				}
			}
						
			return childStates;
		}

		// An optional group contributes nothing to its parent.
		return null;
		
	}
	
	/**
	 * Adds the leading run of elements sharing the first element's name to 
	 * the list, copying them if requested.  
	 */
	@SuppressWarnings("unused")
	private void addDefaultChoices(List<Object>list, List<Object>childList, boolean copy) {

		String firstElementName = null;
		if (childList.size() > 0) {
			firstElementName = ((Element) childList.get(0)).getName();
		}
		for (Iterator i = childList.iterator(); i.hasNext();) { 
			Element e = (Element) i.next();
			if (e.getName() != firstElementName) {
				break;
			}
			list.add(copy? EcoreUtil.copy(e) : e);
			firstElementName = e.getName();
		}
	}
	

	/**
	 * Gives a new UUID to every node the traversal reaches from the given node, including that
	 * node itself.
	 */
	public static class NodeIdentifier extends EVisitor<Node> {
	
		public static void identifyNode(Node n) {
			new ETraversor<Node>(new NodeIdentifier(), ETraversorStrategy.VISIT_NODE_STRATEGY).traverse(n, null);
		}
	
		public NodeIdentifier() {
			super();
		}
	
		public void visitIn(Node n, EVisitorContext<EObject> ctx) {
			n.setId(UUIDGenerator.generateUUID());
		}
	}

}
