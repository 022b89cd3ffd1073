package com.galranex.ecore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.sf.saxon.Configuration;
import net.sf.saxon.event.Receiver;
import net.sf.saxon.om.Axis;
import net.sf.saxon.om.AxisIterator;
import net.sf.saxon.om.AxisIteratorImpl;
import net.sf.saxon.om.DocumentInfo;
import net.sf.saxon.om.EmptyIterator;
import net.sf.saxon.om.FastStringBuffer;
import net.sf.saxon.om.Item;
import net.sf.saxon.om.ListIterator;
import net.sf.saxon.om.LookaheadIterator;
import net.sf.saxon.om.NamePool;
import net.sf.saxon.om.NamespaceIterator;
import net.sf.saxon.om.Navigator;
import net.sf.saxon.om.NodeInfo;
import net.sf.saxon.om.SequenceIterator;
import net.sf.saxon.om.SiblingCountingNode;
import net.sf.saxon.om.SingletonIterator;
import net.sf.saxon.om.VirtualNode;
import net.sf.saxon.pattern.NameTest;
import net.sf.saxon.pattern.NodeTest;
import net.sf.saxon.trans.XPathException;
import net.sf.saxon.type.Type;
import net.sf.saxon.value.StringValue;
import net.sf.saxon.value.UntypedAtomicValue;
import net.sf.saxon.value.Value;

import org.eclipse.emf.ecore.EObject;

/**
 * This class represents an abstract Node in an EObject tree
 *
 */
public abstract class ENodeInfo<O> implements NodeInfo, VirtualNode, SiblingCountingNode {

	/**
	 * Each EObject becomes the root of its own new document, so the resulting items never share a
	 * document with one another.
	 */
	public static final ListIterator createListIterator(Collection<? extends EObject> items) {
		List<ENodeInfo> itemInfos = new ArrayList<ENodeInfo>();
		for (EObject item : items) {
			itemInfos.add(new EDocumentInfo(item, null, EcoreConfiguration.INSTANCE));
		}
		return new ListIterator(itemInfos);
	}

	/**
	 * Creates an iterator over the given strings as string values
	 */
	public static final SequenceIterator createIterator(String[] items) {
		// A null array gives the empty sequence rather than an error, and an empty array gives an
		// empty list iterator.
		SequenceIterator result = EmptyIterator.getInstance();
		if (items != null) {
			List<StringValue> values = new ArrayList<StringValue>();
			for (String item : items) {
				values.add(new StringValue(item));
			}
			result = new ListIterator(values);
		}
		return result;
	}

	/**
	 * Every call builds a fresh document, so nodes from two calls belong to different documents.
	 */
	public static final EDocumentInfo create(EObject item) {
		return new EDocumentInfo(item, null, EcoreConfiguration.INSTANCE);
	}

	protected EDocumentInfo documentInfo;
	protected O object;
	protected ENodeInfo parent;
	protected int index;
	/**
	 * The name code is cached here, and -1 means it is not yet allocated. Nodes that are neither
	 * elements nor attributes keep -1 and recompute on every call.
	 */
	private int namecode = -1;

	ENodeInfo(O object, ENodeInfo parent, EDocumentInfo documentInfo, int index) {
		this.documentInfo = documentInfo;
		this.object = object;
		this.parent = parent;
		this.index = index;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer(super.toString());
		sb.append("(");
		sb.append(object.toString());
		sb.append(")");
		return sb.toString();
	}

	protected abstract List getChildElements();

	protected abstract List getChildAttributes();

	/**
	 * Attribute slots are cached by subclasses on the first request and are null until then.
	 */
	protected List<ESlot> _childAttributes = null;

	// implementation of saxon's VirtualNode
	public O getUnderlyingNode() {
		return object;
	}

	public Configuration getConfiguration() {
		return documentInfo.getConfiguration();
	}

	public NamePool getNamePool() {
		return documentInfo.getNamePool();
	}

	// implementation of saxon's Item
	public Value atomize() throws XPathException {
		return new UntypedAtomicValue(getStringValueCS());
	}

	public int getTypeAnnotation() {
		if (getNodeKind() == Type.ATTRIBUTE) {
			return 642;
		}
		return 641;
	}

	// implementation of Saxon's NodeInfo
	public boolean isSameNodeInfo(NodeInfo other) {
		// Identity is structural. Two wrappers are the same node when kind, name, sibling position
		// and parent all match, so separate wrapper instances at one position compare equal. The
		// parent check recurses up to the document node.
		if (!(other instanceof ENodeInfo)) {
			return false;
		}
		ENodeInfo ow = (ENodeInfo) other;
		return getNodeKind() == ow.getNodeKind() && getNameCode() == ow.getNameCode()
				&& getSiblingPosition() == ow.getSiblingPosition() && getParent().isSameNodeInfo(ow.getParent());
	}

	public boolean equals(Object other) {
		if (other instanceof NodeInfo) {
			return isSameNodeInfo((NodeInfo) other);
		}
		return false;
	}

	/**
	 * The hash comes from the sequential key written by generateId. That key depends on the node's
	 * position in the tree, not on the wrapper instance, so it agrees with equals.
	 */
	public int hashCode() {
		FastStringBuffer buffer = new FastStringBuffer(20);
		generateId(buffer);
		return buffer.toString().hashCode();
	}

	public String getSystemId() {
		return documentInfo.getBaseURI();
	}

	public void setSystemId(String uri) {
		documentInfo.setBaseURI(uri);
	}

	/**
	 * Get the base URI of a node. This is defined to be the system ID of the document that contained the node, unless
	 * xml:base is used to modify it.
	 */
	public String getBaseURI() {
		// A non-element starts the search at its parent. The first ancestor carrying the attribute
		// wins, and if none has it the document's base URI is returned.
		NodeInfo n = this;
		if (getNodeKind() != Type.ELEMENT) {
			// if this is not an element then look for the ancestor element first
			n = getParent();
		}
		for (; n != null; n = n.getParent()) {
			String xmlbase = n.getAttributeValue(385);
			if (xmlbase != null) {
				return xmlbase;
			}
		}
		return documentInfo.getBaseURI();
	}

	public int getLineNumber() {
		return -1;
	}

	/**
	 * Saxon's ordering needs both nodes to count siblings. Otherwise the other node does the
	 * comparison and the sign is flipped.
	 */
	public int compareOrder(NodeInfo other) {
		if (other instanceof SiblingCountingNode) {
			return Navigator.compareOrder(this, (SiblingCountingNode) other);
		}
		return -other.compareOrder(this);
	}

	public String getStringValue() {
		return getStringValueCS().toString();
	}

	public int getNameCode() {
		// After the first allocation the pool is not asked again.
		if (namecode != -1) {
			return namecode;
		}
		final int nodeKind = getNodeKind();
		if (nodeKind != Type.ELEMENT && nodeKind != Type.ATTRIBUTE) {
			return -1;
		}
		final String prefix = getPrefix();
		namecode = documentInfo.getNamePool().allocate(prefix, getURI(), getLocalPart());
		return namecode;
	}

	public int getFingerprint() {
		final int nc = getNameCode();
		if (nc == -1) {
			return -1;
		}
		// The fingerprint is the low 20 bits of the name code, for example 0x300005 & 0xFFFFF
		// gives 0x00005.
		return nc & 0xFFFFF;
	}

	public String getURI() {
		return "";
	}

	public String getPrefix() {
		return "";
	}

	public String getDisplayName() {
		return getLocalPart();
	}

	/**
	 * Get the parent node. This will be either an element node, or null if this is the root.
	 */
	public NodeInfo getParent() {
		// The document node always reports no parent.
		if (this == documentInfo) {
			return null;
		}
		// The parent is resolved on the first call and then kept, so later changes to the model's
		// containment are not picked up.
		if (parent == null) {
			// the parent is looked up lazily
			if (object instanceof EObject) {
				// The document's own object maps to the document node rather than to its EMF
				// container.
				if (object == documentInfo.object) {
					parent = documentInfo;
				} else {
					EObject eObject = (EObject) object;
					if (eObject.eContainer() != null) {
						parent = documentInfo.createNodeInfo(((EObject) object).eContainer());
					} else {
						// an object without container gets its own document as parent
						parent = new EDocumentInfo(eObject, null, documentInfo.getConfiguration());
					}
				}
			} else if (object instanceof ESlot) {
				// An attribute slot is parented by the element of the EObject that owns the
				// feature.
				parent = documentInfo.createNodeInfo(((ESlot) object).getEObject());
			}
		}
		return parent;
	}

	/**
	 * Return an enumeration over the nodes reached by the given axis from this node
	 * 
	 * @param axisNumber The axis to be iterated over
	 * @return a SequenceIterator that scans the nodes reached by the axis in turn.
	 */
	public AxisIterator iterateAxis(byte axisNumber) {
		switch (axisNumber) {
		case Axis.ANCESTOR:
			if (getNodeKind() == Type.DOCUMENT) {
				return EmptyIterator.getInstance();
			}
			return new Navigator.AncestorEnumeration(this, false);

		case Axis.ANCESTOR_OR_SELF:
			if (getNodeKind() == Type.DOCUMENT) {
				return EmptyIterator.getInstance();
			}
			return new Navigator.AncestorEnumeration(this, true);

		case Axis.ATTRIBUTE:
			if (getNodeKind() != Type.ELEMENT) {
				return EmptyIterator.getInstance();
			}
			return new AttributeEnumeration(this);

		case Axis.CHILD:
			// Only containment children count as child nodes; attributes are never children.
			if (hasChildNodes()) {
				return new ChildEnumeration(this, true, true);
			}
			return EmptyIterator.getInstance();

		case Axis.DESCENDANT:
			if (hasChildNodes()) {
				return new Navigator.DescendantEnumeration(this, false, true);
			}
			return EmptyIterator.getInstance();

		case Axis.DESCENDANT_OR_SELF:
			// This axis always yields at least this node, so no child check is made.
			return new Navigator.DescendantEnumeration(this, true, true);

		case Axis.FOLLOWING:
			return new Navigator.FollowingEnumeration(this);

		case Axis.FOLLOWING_SIBLING:
			switch (getNodeKind()) {
			case Type.ATTRIBUTE:
			case Type.DOCUMENT:
			case Type.NAMESPACE:
				return EmptyIterator.getInstance();
			default:
				// Walks the parent's child list starting from this node's sibling position.
				return new ChildEnumeration(this, false, true);
			}

		case Axis.NAMESPACE:
			if (getNodeKind() != Type.ELEMENT) {
				return EmptyIterator.getInstance();
			}
			return new NamespaceIterator(this, null);

		case Axis.PARENT:
			// getParent() fills the parent field used below. Without the call the field may still
			// be null and the axis would come out empty.
			getParent();
			return SingletonIterator.makeIterator(parent);

		case Axis.PRECEDING:
			return new Navigator.PrecedingEnumeration(this, false);

		case Axis.PRECEDING_SIBLING:
			switch (getNodeKind()) {
			case Type.ATTRIBUTE:
			case Type.DOCUMENT:
			case Type.NAMESPACE:
				return EmptyIterator.getInstance();
			default:
				return new ChildEnumeration(this, false, false);
			}

		case Axis.SELF:
			return SingletonIterator.makeIterator(this);

		case Axis.PRECEDING_OR_ANCESTOR:
			return new Navigator.PrecedingEnumeration(this, true);

		default:
			throw new IllegalArgumentException("Unknown axis number " + axisNumber);
		}
	}

	/**
	 * Return an enumeration over the nodes reached by the given axis from this node
	 * 
	 * @param axisNumber The axis to be iterated over
	 * @param nodeTest   A pattern to be applied to the selected nodes before they are returned.
	 * @return an AxisIterator that scans the nodes reached by the axis in turn.
	 */
	public AxisIterator iterateAxis(byte axisNumber, NodeTest nodeTest) {
		// The node test is applied as a filter over the unfiltered axis.
		return new Navigator.AxisFilter(iterateAxis(axisNumber), nodeTest);
	}

	public String getAttributeValue(int fingerprint) {
		// Looks the attribute up by fingerprint on the attribute axis. Only the first match is
		// used, and null is returned for non-elements or when the attribute is absent.
		NameTest test = new NameTest(Type.ATTRIBUTE, fingerprint, getNamePool());
		AxisIterator iterator = iterateAxis(Axis.ATTRIBUTE, test);
		NodeInfo attribute = (NodeInfo) iterator.next();
		if (attribute == null) {
			return null;

		} else {
			return attribute.getStringValue();
		}
	}

	/**
	 * Get the root node - always a document node.
	 */
	public NodeInfo getRoot() {
		return documentInfo.getRoot();
	}

	public DocumentInfo getDocumentRoot() {
		return documentInfo;
	}

	public boolean hasChildNodes() {
		// The child list is rebuilt on every call.
		return !getChildElements().isEmpty();
	}

	/**
	 * Generate id. Appends a key to the buffer that identifies this node within its document.
	 * 
	 * @param buffer must be an empty FastStringBuffer supplied by the caller
	 */
	public void generateId(FastStringBuffer buffer) {
		// The key follows the node's position, so two wrappers at the same position get the same
		// id.
		Navigator.appendSequentialKey(this, buffer, true);
	}

	public int getDocumentNumber() {
		return getDocumentRoot().getDocumentNumber();
	}

	@Override
	public void copy(Receiver out, int whichNamespaces, boolean copyAnnotations, int locationId) throws XPathException {
		Navigator.copy(this, out, documentInfo.getNamePool(), whichNamespaces, copyAnnotations, locationId);

	}

	@Override
	public void sendNamespaceDeclarations(Receiver out, boolean includeAncestors) throws XPathException {
		Navigator.sendNamespaceDeclarations(this, out, includeAncestors);

	}

	@Override
	public int[] getDeclaredNamespaces(int[] buffer) {
		// No node declares any namespaces.
		return EMPTY_NAMESPACE_LIST;
	}

	/**
	 * The AttributeEnumeration class enumerates all the attributes
	 * of a given node.
	 */

	final class AttributeEnumeration implements AxisIterator, LookaheadIterator {
		List attList;
		int ix = 0;
		ENodeInfo start;
		ENodeInfo current;

		public AttributeEnumeration(ENodeInfo start) {
			this.start = start;
			// The attribute list is taken once. Nodes are created on demand, each using its index
			// in this list as sibling position.
			attList = start.getChildAttributes();
			ix = 0;
		}

		public boolean hasNext() {
			return ix < attList.size();
		}

		public Item next() {
			if (ix >= attList.size()) {
				return null;
			}
			current = documentInfo.createNodeInfo(attList.get(ix), start, ix);
			ix++;
			return current;
		}

		public Item current() {
			return current;
		}

		public int position() {
			return ix;
		}

		public SequenceIterator getAnother() {
			return new AttributeEnumeration(start);
		}

		public int getProperties() {
			return 4;
		}

	} // end of attribute enumeration;

	/**
	 * Inner class to get the children of the start node
	 */

	final class ChildEnumeration extends AxisIteratorImpl implements LookaheadIterator {
		ENodeInfo start;
		ENodeInfo commonParent;
		/**
		 * All results are built in the constructor, and next() only walks this list.
		 */
		List<Object> items = new ArrayList<Object>(20);
		int ix = 0;
		boolean downwards;
		boolean forwards;

		public ChildEnumeration(ENodeInfo start, boolean downwards, boolean forwards) {
			this.start = start;
			this.downwards = downwards;
			this.forwards = forwards;
			position = 0;
			if (downwards) {
				commonParent = start;
			} else {
				// For sibling axes the list belongs to the start node's parent. A document has no
				// parent, which is why iterateAxis keeps documents off the sibling axes.
				commonParent = (ENodeInfo) start.getParent();
			}
			List childNodes = commonParent.getChildElements();
			if (downwards) {
				if (forwards) {
					ix = 0;
				} else {
					ix = childNodes.size() - 1;
				}
			} else {
				// the node is the context node or a sibling of the context node
				if (forwards) {
					ix = start.getSiblingPosition() + 1;
				} else {
					ix = start.getSiblingPosition() - 1;
				}
			}
			if (forwards) {
				for (int i = ix; i < childNodes.size(); i++) {
					Object object = childNodes.get(i);
					// When atomizing, the items are untyped string values instead of nodes.
					if (isAtomizing()) {
						items.add(new UntypedAtomicValue(EDocumentInfo.getStringValue(object)));
					} else {
						items.add(documentInfo.createNodeInfo(object, commonParent, i));
					}
				}
			} else {
				// Walks backwards from ix down to index 0.
				for (int i = ix; i >= 0; i--) {
					Object object = childNodes.get(i);
					if (object instanceof EObject && ((EObject) object).eContainer() == null) {
						// a child without container (e.g. while the model is being modified)
						// ends the result sequence
						return;
					}
					if (isAtomizing()) {
						items.add(new UntypedAtomicValue(EDocumentInfo.getStringValue(object)));
					} else {
						items.add(documentInfo.createNodeInfo(object, commonParent, i));
					}
				}
			}
		}

		public boolean hasNext() {
			return position < items.size();
		}

		/**
		 * Get the next Node in the sequence (implements SequenceIterator)
		 */
		public Item next() {
			if (position < items.size()) {
				current = (Item) items.get(position++);
				return current;
			}
			return null;
		}

		public SequenceIterator getAnother() {
			return new ChildEnumeration(start, downwards, forwards);
		}

		public int getProperties() {
			return 4;
		}
	} // end of inner class ChildEnumeration
}
