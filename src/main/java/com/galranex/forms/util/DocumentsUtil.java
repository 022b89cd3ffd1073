package com.galranex.forms.util;

import com.galranex.ecore.EXMLPrinter;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.InstanceUtil;
import com.galranex.forms.document.instance.Attribute;
import com.galranex.forms.document.instance.ComplexElement;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.DocumentSet;
import com.galranex.forms.document.instance.Element;
import com.galranex.forms.document.instance.Node;
import com.galranex.forms.document.instance.Resource;
import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.document.instance.Value;
import com.galranex.forms.document.instance.util.DocumentInstantiator;
import com.galranex.forms.document.instance.util.NodeCreator;
import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.document.type.DocumentTypeFactory;
import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.ParticleType;
import com.galranex.forms.document.type.ResourceType;
import com.galranex.forms.document.type.ValueType;
import com.galranex.forms.document.type.xsdtype.XSDSimpleElementType;
import com.galranex.util.AdapterUtil;
import com.galranex.util.StringUtil;
import com.galranex.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.xsd.XSDAnnotation;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDConstraint;
import org.eclipse.xsd.XSDElementDeclaration;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.NodeList;

public class DocumentsUtil {
	public static final String HEADER_DOC_URI_TARGET_NAMESPACE = "_obvefen.doc-uri.targetNamespace";

	public static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.util.DocumentsUtil");

	public static final String OBVEFEN_APPINFO_NS = "http://www.obvefen.com/appinfo";

	public static final String FROM_SCRATCH_ROOT_ELEMENT_NAME = "form";

	/**
	 * Get or create a resource type id for the DocumentType
	 * 
	 * @param dt
	 *            DocumentType
	 * @return ResourceType
	 */
	public static ResourceType getResourceType(final DocumentType dt) {
		// Created once with a fresh UUID; later calls return the same instance.
		if (dt.getResourceType() == null) {
			ResourceType rt = DocumentTypeFactory.eINSTANCE.createResourceType();
			rt.setId(UUIDGenerator.generateUUID());
			dt.setResourceType(rt);
		}
		return dt.getResourceType();
	}

	/**
	 * Get or create a writer write type id for the DocumentType
	 * 
	 * @param dt
	 *            DocumentType
	 * @return ResourceType
	 */
	public static ResourceType getWriteResourceType(final DocumentType dt) {
		// Created once with a fresh UUID; later calls return the same instance.
		if (dt.getWriteResourceType() == null) {
			ResourceType rt = DocumentTypeFactory.eINSTANCE.createResourceType();
			rt.setId(UUIDGenerator.generateUUID());
			dt.setWriteResourceType(rt);
		}
		return dt.getWriteResourceType();
	}

	/**
	 * Get or create a Resource for the document.
	 * 
	 * @param d
	 *            Document
	 * @return Resource
	 */
	public static Resource getResource(Document d) {
		// Created once with a fresh UUID; later calls return the same instance.
		if (d.getResource() == null) {
			Resource r = DocumentFactory.eINSTANCE.createResource();
			r.setId(UUIDGenerator.generateUUID());
			d.setResource(r);
		}

		return d.getResource();
	}

	/**
	 * Retrieve the first {@link SimpleElement} in the {@link DocumentSet} with
	 * the name.
	 * 
	 * @param ds
	 *            {@link DocumentSet}
	 * @param name
	 *            The name of the SimpleElement
	 * @return SimpleElement if found, null otherwise.
	 */
	public static SimpleElement getFirstNodeforName(DocumentSet ds, String name) {
		if ((name == null) || (name.length() == 0))
			return null;

		List<SimpleElement> result = new ArrayList<>();
		getNodesforName(ds, name, result);
		if (result.size() == 0)
			return null;

		// more than one node may carry the same name; the first one wins
		return result.get(0);
	}

	/**
	 * Retrieve the first {@link SimpleElement} that is a child node of the
	 * startNode with the specified name.
	 * 
	 * @param startNode
	 *            Node
	 * @param name
	 *            The name of the SimpleElement
	 * @return SimpleElement
	 */
	public static SimpleElement getFirstNodeforName(Node startNode, String name) {
		List<SimpleElement> result = new ArrayList<>();
		getNodesforName(startNode, name, result);
		if (result.size() == 0)
			return null;

		// more than one node may carry the same name; the first one wins
		return result.get(0);
	}

	/**
	 * Find all {@link SimpleElement} node in the {@link DocumentSet} with the
	 * provided name.
	 * 
	 * @param ds
	 *            {@link DocumentSet}
	 * @param name
	 *            Name of the SimpleElement
	 * @param result List if found nodes.
	 */
	public static void getNodesforName(DocumentSet ds, String name, List<SimpleElement> result) {
		if ((name == null) || (name.length() == 0))
			return;
		for (Object o : ds.getDocuments()) {
			Document d = (Document) o;
			getNodesforName(d.getRootElement(), name, result);
		}
	}

	/**
	 * Find and populate the {@link SimpleElement} node in the result parameter
	 * that have the specified name in the startNode.
	 * 
	 * @param startNode
	 *            Node
	 * @param name
	 *            Name of the SimpleElement
	 * @param result List of matching {@link SimpleElement} instances
	 */
	public static void getNodesforName(Node startNode, String name, List<SimpleElement> result) {
		if ((name == null) || (name.length() == 0))
			return;

		// Attributes are not searched, and a matching name on a ComplexElement does not count.
		if ((startNode instanceof SimpleElement) && (name.equals(startNode.getName()))) {
			result.add((SimpleElement) startNode);
		} else if (startNode instanceof ComplexElement) {
			ComplexElement ce = (ComplexElement) startNode;
			for (Object o : ce.getChildElements()) {
				getNodesforName((Node) o, name, result);
			}
		} else {
			return;
		}
	}

	/**
	 * Get the first default value for the associated NodeType, or null if no
	 * default value can be found.
	 * 
	 * @param nt
	 *            NodeType
	 * @return String
	 */
	public static String getDefaultValue(NodeType nt) {
		if (nt instanceof XSDSimpleElementType) {
			XSDSimpleElementType xelt = (XSDSimpleElementType) nt;
			XSDComponent xc = xelt.getXsdComponent();
			if (xc == null) {
				LOGGER.warn("XSDSimpleElementType: " + xelt.getName() + " has no associated XSDComponent");
				return null;
			}
			if (xc instanceof XSDElementDeclaration) {
				XSDElementDeclaration element = (XSDElementDeclaration) xc;
				// Only a default constraint counts, so a fixed value is not returned.
				if (XSDConstraint.DEFAULT_LITERAL.equals(element.getConstraint())) {
					String s = element.getLexicalValue();
					if (s != null)
						return s;
				}
			}
		}
		return null;
	}

	/**
	 * If isProxy == true on one, the parameter node or any ancestor node in the
	 * tree is true.
	 * 
	 * @param n
	 *            Node to check.
	 * @return boolean true means the node and or an ancestor node is a proxy
	 */
	public static boolean isProxy(Node n) {
		int depth = 0;
		// check for containment cycle
		for (Node current = n; current != null; current = current.getParent()) {
			// Past 1000 levels the chain is treated as circular, so a warning is logged and false
			// is returned.
			if (depth++ > 1000) {
				String msg = "Potential circular containment found from node " + n + " to " + current
				        + " more than 1000 levels of nesting";
				LOGGER.warn(msg, new AssertionError());
				return false;
			}

			if (current.isProxy())
				return true;
		}
		return false;
	}

	/**
	 * All the parent nodes for the document that have isProxy = true, are set
	 * back to isProxy false
	 * 
	 * @param n
	 *            Node
	 */
	public static void unsetParentProxies(Node n) {
		unsetParentProxies(n, 0);
	}

	private static void unsetParentProxies(Node n, int depth) {
		// The walk continues to the top even past non-proxy nodes. Each proxy found also has its
		// descendants cleared.
		for (Node current = n; current != null; current = current.getParent()) {
			if (depth++ > 1000) {
				String msg = "Potential circular containment found from node " + n + " to " + current
				        + " more than 1000 levels of nesting";
				LOGGER.warn(msg, new AssertionError());
				return;
			}

			if (current.isProxy()) {
				current.setProxy(false);
				if (current instanceof ComplexElement) {
					// depth carries on from the upward walk, so the 1000-level limit covers
					// ancestors and descendants together.
					unsetChildProxies((ComplexElement) current, depth);
				}
			}
		}
	}

	// Recursively clears the proxy flag on all descendants of ce
	private static void unsetChildProxies(ComplexElement ce, int depth) {
		if (depth++ > 1000) {
			String msg = "Potential circular containment found at " + ce + " with more than 1000 levels of nesting";
			LOGGER.warn(msg, new AssertionError());
			return;
		}

		for (Element el : ce.getChildElements()) {
			el.setProxy(false);
			if (el instanceof ComplexElement) {
				unsetChildProxies((ComplexElement) el, depth);
			}
		}
	}

	/**
	 * Marks n and each ancestor up to and including root. If root is not an ancestor, the marking
	 * goes to the top.
	 */
	public static void setParentProxies(Node n, Node root) {
		int depth = 0;

		for (Node current = n; current != null; current = current.getParent()) {
			if (depth++ > 1000) {
				String msg = "Potential circular containment found from node " + n + " to " + current
				        + " more than 1000 levels of nesting";
				LOGGER.warn(msg, new AssertionError());
				return;
			}

			current.setProxy(true);
			if (current == root)
				break;
		}
	}

	// Note: assume containers of n and deletableChild are non-null
	public static Node findDeletable(Node node, Node deletableChild) {
		return findDeletable(node, deletableChild, true);
	}

	/**
	 * Returns the highest node that can be removed when deletableChild goes, or null. Ancestors
	 * are tried first, so a parent whose whole subtree is empty wins over the node itself.
	 */
	public static Node findDeletable(Node node, Node deletableChild, boolean forReal) {
		boolean deletable = isDeletable(node, deletableChild, forReal);
		if (!(deletable))
			return null;

		Node parent = node.getParent();
		if (parent == null)
			return null; // can't delete the root

		Node delNode = findDeletable(parent, node, forReal);

		if (delNode != null) {
			return delNode;
		}
		// no ancestor can be deleted, so check the node itself
		if ((node.isSetMinOccurs()) && (node.getMinOccurs() == 0)) {
			return node;
		}

		NodeType nodeType = (NodeType) node.getType();
		if ((nodeType instanceof ElementType) && (((ElementType) nodeType).isNillable())) {
			return node;
		}

		// The sole instance of an optional type under the parent may go, unless the instance
		// itself sets a positive minOccurs.
		List<Instance> l = InstanceUtil.allInstancesOf(node.getType(), parent);
		if ((l.size() == 1) && (nodeType.getMinOccurs() == 0) && (nodeType.getMaxOccurs() >= 1)) {
			// same type but the minOccurs has been changed
			if ((node.isSetMinOccurs()) && (node.getMinOccurs() > 0)) {
				return null;
			}
			return node;
		}
		return null;
	}

	/**
	 * True when n's subtree holds no non-null value outside dc; dc counts as deletable whatever it
	 * holds. With forReal, any repeating type that is not nillable blocks deletion. Node kinds
	 * other than the three below throw.
	 */
	public static boolean isDeletable(Node n, Node dc, boolean forReal) {
		if (n == dc) {
			return true;
		}

		if (forReal) {
			NodeType nt = ((NodeType) n.getType());

			// repeating nodes are only deletable when nillable
			boolean nillable = ((nt instanceof ElementType) && (((ElementType) nt).isNillable()));
			if ((nt.getMaxOccurs() > 1) && !nillable) {
				return false;
			}
		}

		if (n instanceof SimpleElement) {
			SimpleElement e = (SimpleElement) n;
			if ((e.getValues() != null) && (!e.getValues().isEmpty())) {
				return isValuesNull(e.getValues());
			}
			return true;
		}

		if (n instanceof Attribute) {
			Attribute a = (Attribute) n;
			if ((a.getValues() != null) && (!a.getValues().isEmpty())) {
				return isValuesNull(a.getValues());
			}
			return true;
		}

		if (n instanceof ComplexElement) {
			ComplexElement c = (ComplexElement) n;
			for (Object o : c.getAttributes()) {
				if (!(isDeletable((Node) o, dc, forReal)))
					return false;
			}

			for (Object o : c.getChildElements()) {
				if (!(isDeletable((Node) o, dc, forReal)))
					return false;
			}
			return true;
		}
		throw new IllegalStateException("Internal Error: Unexpected node: " + n.getClass().getName());
	}

	/**
	 * True for an empty list too; a value counts only when getValue_2() is non-null.
	 */
	public static boolean isValuesNull(List<Value> values) {
		for (Value value : values) {
			if (value.getValue_2() != null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Setup a DocumentType for the Document name. Creates a ComplexElementType
	 * as the root element and a ModelGroupType for the ComplexElementType
	 * 
	 * @param documentType
	 *            DocumentType
	 * @param dtc
	 *            DocumentTypeContainer
	 * @param name
	 *            String
	 */
	public static void setupDocumentType(DocumentType documentType, DocumentTypeContainer dtc, String name) {

		documentType.setName(FormsUtil.toValidQName(name));

		ComplexElementType root = DocumentTypeFactory.eINSTANCE.createComplexElementType();
		// Version 2 names the root after the document type. Otherwise the root is named form and
		// gets a name attribute.
		if (dtc.getDocVersion() == 2) {
			root.setName(documentType.getName());
		} else {
			root.setName(FROM_SCRATCH_ROOT_ELEMENT_NAME);
			// add a "name" attribute to the root element
			AttributeType nameAttr = DocumentTypeFactory.eINSTANCE.createAttributeType();
			nameAttr.setName("name");
			ValueType valueType = DocumentTypeFactory.eINSTANCE.createValueType();
			nameAttr.setValueType(valueType);
			root.getAttributeTypes().add(nameAttr);
		}

		documentType.setRootElementType(root);

		// create the ComplexElementType's ModelGroupType
		ModelGroupType mg = DocumentTypeFactory.eINSTANCE.createModelGroupType();
		root.setModelGroupType(mg);
	}

	/**
	 * Merges the list of source documents into the list of target documents.
	 * This method has the following semantics/restrictions
	 * <ul>
	 * <li/>
	 * If the document types have the same target namespace and root element type 
	 * name then the target document is replaced by the source document.
	 * <li/>
	 * The list of target document identifiers don't change.  If a match is
	 * found with a source document then the source document takes over the
	 * target document's identifier.  If no match is found then the source
	 * document is not added to the target list either.
	 * <li/>
	 * If the target documents are to have a super-set list then make sure
	 * that source document list contains the set of documents that are to be
	 * in the target set.
	 * <li/>
	 * Documents with null types are not merged, but are saved in untyped, if
	 * untyped is non-null.  
	 * </ul> 
	 * 
	 * @param source the source document list.  Must not be null.
	 * @param target the target document list.  Must not be null.
	 * @param untyped a list to put all documents with null types that are
	 *        not merged, or null.
	 */
	public static void mergeDocuments( List<Document> source,
									   List<Document> target,
									   List<Document> untyped ){
		
		if( untyped != null ){
			for( Document sourceDocument : source ){
				if( sourceDocument.getType() == null ){
					untyped.add( sourceDocument );
				}
			}
		}
		// Each target keeps its position and id; only its content may be replaced.
		for( ListIterator<Document> iter = target.listIterator(); iter.hasNext(); ){
			Document targetDocument = iter.next();
			DocumentType targetDocType = (DocumentType)targetDocument.getType();
			if( targetDocType == null ){
				continue;
			}
			String targetNs = targetDocType.getTargetNamespace();
			String targetREN = targetDocType.getRootElementType().getName();
			
			ListIterator<Document> sourceIter = source.listIterator();
			while( sourceIter.hasNext() ){
				Document sourceDocument = sourceIter.next();
				DocumentType sourceDocType;
				if( sourceDocument.getType() == null ){
					continue;
				} else {
					sourceDocType = (DocumentType)sourceDocument.getType();
				}
				String sourceNs = sourceDocType.getTargetNamespace();
				String sourceREN = sourceDocType.getRootElementType().getName();
				// Match by target namespace, with two nulls counting as equal, and by root element
				// name.
				if( (sourceNs == targetNs || (sourceNs != null && sourceNs.equals(targetNs))) &&
					targetREN.equals(sourceREN) ){
					sourceDocument.setId( targetDocument.getId() );
					// A matched source is removed, so it can replace only one target. If several
					// sources match one target, each is removed and the last one stays in place.
					sourceIter.remove();
					iter.set( sourceDocument );
				}
			}
		}
	}
	/**
	 * Merges source documents into the target.
	 * 
	 * Untyped source documents are appended to the target and all source
	 * attachments are added to the target.
	 * 
	 * @param source DocumentSet the source document set containing the document instances to merge.
	 * @param target DocumentSet the target document set to merge the instances into.
	 */
	public static void mergeDocuments(DocumentSet source, DocumentSet target) {
		if ((source == null) || (target == null))
			return;
	
		List<Document> untyped = new ArrayList<Document>(1);
		// Typed source documents without a match stay in source and are not added to target.
		mergeDocuments(source.getDocuments(), target.getDocuments(), untyped);
		if( !untyped.isEmpty() ){
			target.getDocuments().addAll(untyped);
		}
		target.getAttachments().addAll(source.getAttachments());
		
	}

	/* Collect the element types named name within snType (snType itself
	 * included) and return them. Returns null if name or snType is null.
	 */
	public static List<ElementType> getElementTypesForName(NodeType snType, String name) {
		if ((name == null) || (snType == null))
			return null;

		List<ElementType> l = new ArrayList<ElementType>(1);
		String curName = snType.getName();
		if (curName.equals(name)) {
			l.add((ElementType) snType);
		}

		if (snType instanceof ComplexElementType) {
			ComplexElementType cet = (ComplexElementType) snType;
			ModelGroupType mgt = cet.getModelGroupType();

			if (mgt != null) {
				// Particles are searched in order after snType itself, so the list follows
				// document order and its first entry is the first occurrence.
				for (ParticleType pt : mgt.getParticleTypes()) {
					l.addAll(getElementTypesForName(pt, name));
				}
			}

			// Matching attributes are only logged, never added to the result.
			for (AttributeType at : cet.getAttributeTypes()) {
				if (at != null && name.equals(at.getName())) {
					LOGGER.warn(
					        "Ignoring attribute '{}' in '{}' when initializing from _data url parameter: unsupported",
					        name,
					        at.getDocumentType().getTargetNamespace());
					break;
				}
			}
		}

		return l;
	}

	/**
	 * Initialize values in the Document based on the <code>_data</code>
	 * parameter. Keys with null or empty values are removed from the JSON
	 * object; keys without a matching element type are ignored.
	 * 
	 * Arrays: for a repeating element one instance is created per entry. For a
	 * non-repeating element inside a repeating ancestor one ancestor instance
	 * is created per entry and the element in it gets the entry's value.
	 * 
	 * Non-arrays: they will be assigned to the first occurrence of a
	 * non-repeating element.
	 * 
	 * @param d Document
	 * @param j JSON Object with the data
	 * @param dataParam the data Obj used for logging in the case of exceptions.
	 * @return boolean true if the document was initialized from the data parameter, false otherwise.
	 */
	public static boolean initializeDocumentFromParameterData(Document d, JSONObject j, Object dataParam) {
		try {
			boolean updated = false;
			DocumentType dt = (DocumentType) d.getType();
			NodeType rootNT = dt.getRootElementType();

			// Keys are removed after the loop, so the key iterator is not modified while in use.
			Set<String> keysToRemove = new HashSet<String>();

			for (Iterator<String> iter = j.keys(); iter.hasNext();) {
				String key = iter.next();
				// remove keys with null or empty values
				Object o = j.get(key);
				if (o == null || JSONObject.NULL.equals(o) || o.toString().length() == 0) {
					keysToRemove.add(key);
					continue;
				}

				// element may not exist
				List<ElementType> l = getElementTypesForName(rootNT, key);
				if (l.isEmpty())
					continue;

				// For arrays the element type is suppose to be the
				// same, so just grab the first one.
				NodeType nt = l.get(0);

				if (o instanceof JSONArray) {
					JSONArray ja = (JSONArray) o;
					// A repeating element gets one instance per array entry, with the i-th entry
					// going to the i-th instance.
					if (nt.getMaxOccurs() > 1) {
						Node n;
						//create and initialize nodes in document's root element
						for (int i = 0; i < ja.length(); i++) {
							n = createNode(nt, d, i, 0);
							if (n instanceof SimpleElement) {
								setTheValue((SimpleElement) n, ja.getString(i));
								updated = true;
							}

						}
					} else {
						// For a single element inside a repeating ancestor, all ancestor instances
						// are created first, so each entry has its own ancestor at the same index.
						NodeType rnt = getRepeatingAscendent(nt);
						if (rnt != null) {
							//if rnt has maxOccurs > 1, lets create all the instances upfront.
							List<Node> repeatingAncestors = new ArrayList<Node>(1);
							for (int i = 0; i < ja.length(); i++) {
								repeatingAncestors.add(createNode(rnt, d, i, 0));
							}
							Node n;
							for (int i = 0; i < ja.length(); i++) {
								/*
								 * for each entry in  ja, let's initialize an instance of
								 * this  key within the corresponding (nth entry) rnt instance.
								 */
								n = createNode(nt, repeatingAncestors.get(i), 0, 0);
								if (n instanceof SimpleElement) {
									setTheValue((SimpleElement) n, ja.getString(i));
									updated = true;
								}

							}
						} else {
							LOGGER.warn("Cannot initialize non-repeating item: " + key + " with array value");
						}
					}
				}

				// handle scalar values
				else {
					if (nt.getMaxOccurs() <= 1) {
						// A scalar goes to the first matching type in document order, as returned
						// by getElementTypesForName.
						Node n = createNode(l.get(0), d, 0, 0);
						if (n instanceof SimpleElement) {
							setTheValue((SimpleElement) n, o.toString());
							updated = true;
						}
					} else {
						LOGGER.warn("Cannot initialize repeating item: " + key + " with scalar value");
					}
				}
			}

			for (String key : keysToRemove) {
				j.remove(key);
			}

			return updated;
		} catch (JSONException e) {
			// On a JSONException, nodes set before it keep their values, no keys are removed and
			// false is returned. A one-value String[] is unwrapped so the log shows the plain
			// text.
			if (dataParam instanceof String[]) {
				if (((String[]) dataParam).length == 1) {
					dataParam = ((String[]) dataParam)[0];
				} else {
					dataParam = Arrays.toString(((String[]) dataParam));
				}
			}
			DocumentType type = (DocumentType)d.getType();
			String msg = "Invalid _data parameter content when initializing document " + type.getName() + " : "
			        + dataParam + ". Make sure values are enclosed by quotes and reserved characters properly escaped";
			LOGGER.warn(msg, e);
		}
		return false;
	}

	public static void setTheValue(SimpleElement se, String literal) {
		se.getValues().clear();
		se.setValid(true); // the data is not dependent on user interaction
		Value value = DocumentFactory.eINSTANCE.createValue();
		// An empty literal is stored as a null value, which isValuesNull treats as no value.
		if (literal.length() == 0)
			literal = null;
		value.setValue(literal);
		se.getValues().add(value);
		AdapterUtil.adapt(se, value);
		// A node that now holds a value stops being a proxy, along with its ancestors; proxy
		// ancestors also have their whole subtrees cleared.
		unsetParentProxies(se);

	}

	/**
	 * Create the node for the node type: This may introduce extra instances of
	 * NodeTypes that are between nodeType & rootNode and may not yet have
	 * instances underneath rootNode.
	 * 
	 * @param nodeType
	 *            to create
	 * @param rootNode
	 *            to create node under
	 * @param index
	 *            index among the set of repeating instances
	 * @param curIndex
	 *            index of the existing ancestor instance to create the node under
	 * @return new node
	 */
	public static Node createNode(NodeType nodeType, Instance rootNode, int index, int curIndex) {
		// force is cleared once a type gets its first instance in this call, and it stays cleared
		// for the deeper types on the same path.
		boolean force = true;
		List<NodeType> nodeTypes = new ArrayList<NodeType>();
		nodeTypes.add(nodeType);
		NodeType currentType = null;
		// A type held directly by the DocumentType is the root element type and has no ancestors
		// to walk.
		if (!(nodeType.eContainer() instanceof DocumentType)) {
			currentType = (NodeType) nodeType.eContainer();
		}

		// get the node types required to reach rootNode.
		rootNode = createMissingNodeTypeList(currentType, nodeTypes, rootNode, curIndex);
		// initialize the instantiator
		DocumentInstantiator instantiator = new DocumentInstantiator(new NodeCreator());
		Instance parentNode = rootNode; // curIndex is used when rootNode is
										// repeating

		for (Iterator iter = nodeTypes.iterator(); iter.hasNext();) {
			NodeType nt = (NodeType) iter.next();

			// Model groups have no instances of their own
			if (nt instanceof ModelGroupType)
				continue;

			// first check, if the node exists at the same time try to find the index under the
			// parent
			Node n = findNodeIfItExists(nt, nodeType, parentNode, index);

			if (n == null) {
				// create the node based on the node type.
				List list = instantiator.create(nt, rootNode);
				n = (Node) list.get(0);
				// slotMappings turns the type-side containment feature into the matching slot on
				// the instance.
				EStructuralFeature ref = DocumentsUtil.slotMappings
				        .get(nt.eContainmentFeature());
				// add the new node to the parent
				if (ref.isMany()) {
					// or the index to the parent and get the node
					List values = (List) parentNode.eGet(ref);

					int absoluteIndex = -1;
					int nodeCount = 0;

					// ntIndex is nt's position among its container's attribute or particle types,
					// the order that new nodes are placed by.
					int ntIndex;
					if (nt instanceof AttributeType)
						ntIndex = ((ElementType) nt.eContainer()).getAttributeTypes().indexOf(nt);
					else
						ntIndex = ((ModelGroupType) nt.eContainer()).getParticleTypes().indexOf(nt);
					
					// nIndex ends as the count of sibling nodes whose type comes earlier in the
					// container, which is where the first instance of nt goes. Example: particle
					// types [a, b, c], nt = b, children [a1, c1]: nIndex is 1, so b lands between
					// a1 and c1.
					int nIndex = 0;

					// find the first occurrence of absolute index of new node
					// in the
					// Document
					for (Object nodeAsObj : values) {
						Node node = (Node) nodeAsObj;

						// count the number of instance for the node type
						NodeType curNT = ((NodeType) node.getType());
						if (curNT == nt) {
							if (absoluteIndex < 0) {
								absoluteIndex = values.indexOf(nodeAsObj);
							}
							nodeCount++;
							continue;
						}
					
						// figure out the index in the containing node type
						int curNTIndex = 0;
						if (curNT.eContainer() instanceof ModelGroupType) // particle type
							curNTIndex = ((ModelGroupType) curNT.eContainer()).getParticleTypes().indexOf(curNT);
						else if (curNT.eContainer() instanceof ElementType)
							curNTIndex = ((ElementType) curNT.eContainer()).getAttributeTypes().indexOf(curNT);
						else {
							throw new IllegalStateException("panic: Internal error: got unexpected eContainer type: "
							        + curNT.eContainer().getClass().getName());
						}

						// Nodes whose type precedes nt in the containing type
						// come before the insertion point of the new node.
						if (curNTIndex < ntIndex)
							nIndex += 1;
					}

					// absoluteIndex is set on the first match, so a positive count always comes
					// with a position.
					if ((absoluteIndex < 0)) {
						if (nodeCount > 0)
							throw new IllegalStateException("panic: absoluteIndex is negative but nodeCount is positive. "
							        + "This is probably a bug :-)");
					}

					int minOccurs = nt.getMinOccurs();
					// A parent holds either no instance of nt or at least minOccurs of them.
					if ((nodeCount > 0) && (nodeCount < minOccurs)) {
						throw new IllegalStateException("panic: nodeCount (" + nodeCount + ") is > 0 but less than minOccurs("
						        + minOccurs + "). " + "We should always create at least minOccurs instances. "
						        + "This is a bug :-)");
					}

					// This is the first instance of nt under this parent. The whole created list
					// goes in at nIndex, and force is cleared so the index step below does not add
					// another.
					if (0 == nodeCount) {
						// No entry for this node type found, so all the nodes
						// added here are new
						List l = (List) parentNode.eGet(ref);
						l.addAll(nIndex, list);
						nodeCount += list.size();
						absoluteIndex = nIndex;
						force = false;
					}

					// When instances of nt already exist, a fresh one is inserted at absoluteIndex
					// + index and replaces n. Example: two instances at list positions 4 and 5
					// with index 2 give an insertion at 6, right after them. Only an index up to
					// nodeCount inserts anything.
					if ((index - nodeCount < 1) && force) {
						// Need to create a new node because of index
						n = (Node) instantiator.create(nt, rootNode).get(0);
						List v = (List) parentNode.eGet(ref);
						v.add((absoluteIndex + index), n);
					}
				} else
					parentNode.eSet(ref, n);
			}

			// The found or created node becomes the parent for the next, deeper type on the path.
			parentNode = n;
		}

		// After the last type, parentNode is the node for nodeType itself.
		return (Node) parentNode;
	}

	// add all the node types that are missing for leaf node
	// return the closest node that is found in rootNode
	public static Instance createMissingNodeTypeList(NodeType currentType, List<NodeType> nodeTypes, Instance rootNode,
	        int curIndex) {

		for (; currentType != null && !(currentType instanceof DocumentType); currentType = (NodeType) currentType
		        .eContainer()) {
			List nodes = InstanceUtil.allInstancesOf(currentType, rootNode);
			if (nodes.size() > 0) {
				Node curNode = (Node) nodes.get(0);
				// When the first instance found is rootNode itself, rootNode is kept.
				if (curNode != rootNode) {
					rootNode = (Node) nodes.get(curIndex);
				} // else node is directly under the doc
				break;
			}

			// A type whose container is not a NodeType is the top-most one, so it is added and the
			// walk ends.
			if (currentType.eContainer() instanceof NodeType) {
				nodeTypes.add(currentType);
			} else {
				nodeTypes.add(currentType);
				break;
			}
		}

		// reverse so the order is the top most will be first
		Collections.reverse(nodeTypes);
		return rootNode;

	}

	/**
	 * Intermediate types on the path match their first instance. Only ultimateTargetNodeType is
	 * matched by index, counting instances of that type alone. Example: children [x, t0, y, t1]
	 * with index 1 give t1, and index 2 gives null. A single-valued slot returns whatever it
	 * holds, possibly null.
	 */
	public static final Node findNodeIfItExists(NodeType nt, NodeType ultimateTargetNodeType, Instance parentNode,
	        int index) {
		Node n = null;

		EStructuralFeature ref = slotMappings.get(nt.eContainmentFeature());

		if (ref == null)
			throw new IllegalStateException("Could not find EStructural Feature reference for: "
			        + nt.eContainmentFeature().getName());
		if (ref.isMany()) {
			int valuesIndex, targetIndex;
			List values;
			values = (List) parentNode.eGet(ref);
			targetIndex = 0;
			valuesIndex = -1;
			for (Object nodeAsObj : values) {
				Node node = (Node) nodeAsObj;
				valuesIndex++;
				if (node.getType() == nt) {
					if (nt != ultimateTargetNodeType) {
						n = (Node) values.get(valuesIndex);
						break;
					} else if (targetIndex == index) {
						n = node ;
						break;
					} else {
						targetIndex++;
					}
				}
			}
		} else {
			n = (Node) parentNode.eGet(ref);
		}
		return n;
	}

	/**
	 * Builds a " > " separated path of node type names, with names trimmed to
	 * 15 characters.
	 * 
	 * @param nt
	 *            NodeType
	 * @return the path, or null on circular containment
	 */
	public static String getDocCrumbsForNodeType(NodeType nt) {
		return getDocCrumbsForNodeType(nt, true);
	}

	/**
	 * Builds a " > " separated path of node type names.
	 * 
	 * @param nt
	 *            NodeType
	 * @param constrainLength
	 *            whether names are trimmed to 15 characters
	 * @return the path, or null on circular containment
	 */
	public static String getDocCrumbsForNodeType(NodeType nt, boolean constrainLength) {
		int iterations = 100;
		StringBuilder crumbs = new StringBuilder();
		NodeType current = nt;
		while (current != null) {
			// After 100 steps the walk is taken as circular and null is returned.
			if (iterations-- == 0) {
				LOGGER.warn("Circular containment dependency found from " + nt + " to " + current);
				return null;
			}

			if (current instanceof ModelGroupType) {// skip model groups
				current = current.getParentNodeType();
				continue;
			}

			if (current != nt) {
				crumbs.insert(0, " > ");
			}

			crumbs.insert(0, constrainLength ? StringUtil.trim(current.getName(), 15) : current.getName());
			current = current.getParentNodeType();

			// stop before the top-most node type
			if (current == null || current.getParentNodeType() == null)
				break;
		}
		return crumbs.toString();
	}

	public static NodeType getRepeatingAscendent(NodeType nt) {
		List<NodeType> traversed = new ArrayList<NodeType>();

		NodeType current = nt;
		do {
			if (traversed.contains(current)) {
				FormsUtil.LOGGER.warn("Circular containment dependency from " + nt + " to " + current,
				        new AssertionError());
				return null;
			}

			current = current.getParentNodeType();
			if (current == null)
				return null;
		} while (current.getMaxOccurs() <= 1);

		return current;
	}

	/**
	 * Maps each type-side containment feature to the instance-side slot that holds its nodes.
	 * findNodeIfItExists throws for a feature missing here.
	 */
	public static final Map<EStructuralFeature, EStructuralFeature> slotMappings = new HashMap<EStructuralFeature, EStructuralFeature>();

	static {
		slotMappings.put(DocumentTypePackage.eINSTANCE.getAttributeType_ValueType(), DocumentPackage.eINSTANCE
		        .getAttribute_Values());
		slotMappings.put(DocumentTypePackage.eINSTANCE.getSimpleElementType_ValueType(), DocumentPackage.eINSTANCE
		        .getSimpleElement_Values());
		slotMappings.put(DocumentTypePackage.eINSTANCE.getDocumentType_RootElementType(), DocumentPackage.eINSTANCE
		        .getDocument_RootElement());
		slotMappings.put(DocumentTypePackage.eINSTANCE.getElementType_AttributeTypes(), DocumentPackage.eINSTANCE
		        .getElement_Attributes());
		slotMappings.put(DocumentTypePackage.eINSTANCE.getModelGroupType_ParticleTypes(), DocumentPackage.eINSTANCE
		        .getComplexElement_ChildElements());
	}

	///////////////// LOGGING HELPERS

	private static final EStructuralFeature[] DOC_FEATURES = { CorePackage.eINSTANCE.getBaseNode_Id(),
	        DocumentPackage.eINSTANCE.getElement_Nil(), DocumentPackage.eINSTANCE.getNode_Proxy(),
	        DocumentPackage.eINSTANCE.getNode_Valid(), DocumentPackage.eINSTANCE.getValue_Value(),
	        DocumentPackage.eINSTANCE.getElement_Nil(), CorePackage.eINSTANCE.getInstance_Type(),
	        CorePackage.eINSTANCE.getNamedNode_Name() };

	private static final EStructuralFeature[] DOCTYPE_FEATURES = { CorePackage.eINSTANCE.getBaseNode_Id(),
	        DocumentTypePackage.eINSTANCE.getElementType_Label(), DocumentTypePackage.eINSTANCE.getNodeType_MaxOccurs(),
	        DocumentTypePackage.eINSTANCE.getNodeType_MinOccurs(),
	        DocumentTypePackage.eINSTANCE.getValueType_DefaultValue(),
	        DocumentTypePackage.eINSTANCE.getElementType_Nillable(), CorePackage.eINSTANCE.getNamedNode_Name() };

	/**
	 * Check if given XSDElementDeclaration is a global element definition.
	 * Global elements are indicated by a "globalElement" element in the
	 * {@link #OBVEFEN_APPINFO_NS} namespace
	 * 
	 * @param element XSDElementDeclaration
	 * @return boolean true if the element is global
	 */
	public static boolean isGlobalElement(XSDElementDeclaration element) {
		XSDAnnotation xsa = element.getAnnotation();
		if (xsa == null)
			return false;

		List<org.w3c.dom.Element> xsal = xsa.getApplicationInformation();
		if (xsal.isEmpty())
			return false;
		org.w3c.dom.Node n, fc;
		StringBuilder sb;
		for (org.w3c.dom.Element xsaa : xsal) {
			NodeList nl = xsaa.getChildNodes();
			for (int i = 0; i < nl.getLength(); i++) {
				n = nl.item(i);
				// The name match uses contains, so a prefixed name such as p:globalElement also
				// matches.
				if (n.getNodeName() != null && n.getNodeName().contains("globalElement")
				        && n.getNamespaceURI() != null
				        && n.getNamespaceURI().equals(OBVEFEN_APPINFO_NS)) {
					if (n.getNodeValue() != null && n.getNodeValue().length() > 0)
						return Boolean.valueOf(n.getNodeValue());

					// An element node has no node value of its own, so its text children are
					// concatenated.
					fc = n.getFirstChild();
					if (fc != null) {
						sb = new StringBuilder();
						sb.append(fc.getNodeValue());
						for (fc = fc.getNextSibling(); fc != null; fc = fc.getNextSibling()) {
							sb.append(fc.getNodeValue());
						}
						// Boolean.valueOf gives true only for "true" in any case, and the first
						// matching child decides.
						return Boolean.valueOf(sb.toString());
					}
				}
			}
		}
		return false;
	}

	public static void trace(Node node, String title) {
		if (LOGGER.isTraceEnabled()) {
			String result = EXMLPrinter.print(node, "  ", DOC_FEATURES);
			LOGGER.info(title + ":\n" + result);
		}
	}

	public static void trace(NodeType nodeType, String title) {
		if (LOGGER.isTraceEnabled()) {
			String result = EXMLPrinter.print(nodeType, "  ", DOCTYPE_FEATURES);
			LOGGER.trace(title + ":\n" + result);
		}
	}

	public static void trace(Document doc, String title) {
		if (LOGGER.isTraceEnabled()) {
			String result = EXMLPrinter.print(doc, "  ", DOC_FEATURES);
			LOGGER.trace(title + ":\n" + result);
		}
	}

	public static void trace(DocumentType docType, String title) {
		if (LOGGER.isTraceEnabled()) {
			String result = EXMLPrinter.print(docType, "  ", DOCTYPE_FEATURES);
			LOGGER.trace(title + ":\n" + result);
		}
	}

	public static void trace(Collection<Document> docs, String title) {
		if (LOGGER.isTraceEnabled() && docs != null) {
			for (Document doc : docs) {
				trace(doc, title + " - " + doc.eClass().getName());
			}
		}
	}

}
