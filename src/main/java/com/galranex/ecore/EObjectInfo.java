package com.galranex.ecore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.saxon.om.AxisIterator;
import net.sf.saxon.om.SequenceIterator;
import net.sf.saxon.om.SingletonIterator;
import net.sf.saxon.pattern.NodeTest;
import net.sf.saxon.value.UntypedAtomicValue;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;

/**
 * This class represents an EObject as an element node in an EMF object tree
 *
 */
public class EObjectInfo extends ENodeInfo<EObject> {

	private ESlot eClassAttributeSlot;

	EObjectInfo(EObject eObject, EObjectInfo parent, EDocumentInfo documentInfo, int index) {
		super(eObject, parent, documentInfo, index);
	}

	protected ESlot getEClassAttributeSlot() {
		// return an eClass attribute that shows all the base types of this class
		if (eClassAttributeSlot == null) {
			final EAttribute eClassAttribute = EcoreFactory.eINSTANCE.createEAttribute();
			eClassAttribute.setName("eClass");
			eClassAttribute.setEType(EcorePackage.eINSTANCE.getEString());
			// The default value holds only the class name, while getValue returns the class
			// together with all its supertypes.
			eClassAttribute.setDefaultValue(object.eClass().getName());
			final String eClasses = getEClasses(object.eClass());
			eClassAttributeSlot = new ESlot(object, eClassAttribute) {

				@Override
				public Object getValue() {
					return eClasses;
				}

				@Override
				public Object setValue(Object value) {
					throw new IllegalStateException("Attribute " + getEStructuralFeature().getName() + " is read-only");
				}
			};
		}
		return eClassAttributeSlot;
	}

	/**
	 * Return the type of node. This is always ELEMENT.
	 */
	@Override
	public int getNodeKind() {
		return 1;
	}

	/**
	 * Get the name of this node. Return the name of the containing feature If the node is a document node, return the
	 * node name as an EClass name
	 */
	@Override
	public String getLocalPart() {
		// Root and uncontained objects are named by their class. Contained objects are named by
		// their containing feature, so every object held in one feature shares a name.
		if (object.eContainingFeature() == null || object == documentInfo.object) {
			// this is a document node
			return object.eClass().getName();
		} else {
			return object.eContainingFeature().getName();
		}
	}

	/**
	 * Return the objects contained in this node.
	 * 
	 * @return a list of contained items
	 */
	@Override
	public List getChildElements() {
		return getChildElements(new ArrayList(), object);
	}

	protected static List<EObject> getChildElements(List<EObject> childElements, EObject object) {
		List references = object.eClass().getEAllContainments();
		Iterator iter = references.iterator();
		while (iter.hasNext()) {
			EReference reference = (EReference) iter.next();
			// A many-valued containment adds all of its elements, while an unset single-valued one
			// adds nothing.
			if (reference.isMany()) {
				childElements.addAll((List<EObject>) object.eGet(reference));
				continue;
			}
			Object value = ESlot.getValue(object, reference);
			if (ESlot.isNull(object, reference, value)) {
				continue;
			}
			childElements.add((EObject) value);
		}
		return childElements;
	}

	/**
	 * Return the attributes of this element as a list of slots
	 * 
	 * @return the attribute slots
	 */
	@Override
	public List<ESlot> getChildAttributes() {
		if (_childAttributes != null) {
			return _childAttributes;
		}
		// The result is cached after the first call, and the generated eClass slot is always last.
		_childAttributes = getChildAttributes(new ArrayList(), object);
		// add a generated eClass attribute listing the class and its supertypes
		_childAttributes.add(getEClassAttributeSlot());
		return _childAttributes;
	}

	protected static List<ESlot> getChildAttributes(List<ESlot> childAttributes, EObject object) {
		List attributes = object.eClass().getEAllAttributes();
		Iterator iter = attributes.iterator();
		while (iter.hasNext()) {
			EAttribute attribute = (EAttribute) iter.next();
			Object value = ESlot.getValue(object, attribute);
			if (ESlot.isNull(object, attribute, value)) {
				continue;
			}
			// The slot keeps the value just read, so reading it later does not touch the model
			// again.
			childAttributes.add(new ESlot(object, attribute, value));
		}
		List references = object.eClass().getEAllReferences();
		Iterator referenceIter = references.iterator();
		while (referenceIter.hasNext()) {
			EReference reference = (EReference) referenceIter.next();
			// Containment references become child elements, not attributes.
			if (reference.isContainment()) {
				continue;
			}
			Object value = ESlot.getValue(object, reference);
			if (ESlot.isNull(object, reference, value)) {
				continue;
			}
			childAttributes.add(new ESlot(object, reference, value));
		}
		return childAttributes;
	}

	/**
	 * Return the typed value of the item as defined in XPath 2.0. For us, this is always a string value
	 */
	public SequenceIterator getTypedValue() {
		return SingletonIterator.makeIterator(new UntypedAtomicValue(getStringValueCS()));
	}

	/**
	 * Get the string value of a node. The string value of a node is the value as used in comparisons in the XPath
	 * expression language
	 * 
	 * @return the string value of the node, built from its attributes and contained elements
	 */
	@Override
	public CharSequence getStringValueCS() {
		StringBuffer sb = new StringBuffer();
		expandStringValue(object, sb);
		return sb.toString();
	}

	protected static void expandStringValue(EObject object, StringBuffer sb) {
		// Attribute values come first, then contained elements.
		EDocumentInfo.expandStringValue(getChildAttributes(new ArrayList(), object), sb);
		EDocumentInfo.expandStringValue(getChildElements(new ArrayList(), object), sb);
	}

	/**
	 * Get the sibling position of this node (the position relative to its parent)
	 * 
	 * @return the position of this node among the children of its parent
	 */
	@Override
	public int getSiblingPosition() {
		// A negative index means unknown. It is computed from the parent's children and cached,
		// and is 0 without a parent. If the object is missing from that list, indexOf gives -1 and
		// the lookup repeats on the next call.
		if (index > -1) {
			return index;
		}
		index = 0;
		if (parent != null) {
			index = parent.getChildElements().indexOf(object);
		}
		return index;
	}

	public static String getEClasses(EClass eClass) {
		StringBuffer sb = null;
		// Names are joined with spaces, depth first. A class C with supertypes B and A, where B
		// extends Z, gives "C B Z A".
		for (EClass eSuperClass : getEClasses(eClass, new ArrayList<EClass>())) {
			if (sb == null) {
				sb = new StringBuffer();
			} else {
				sb.append(' ');
			}
			sb.append(eSuperClass.getName());
		}
		return sb.toString();
	}

	public static List<EClass> getEClasses(EClass eClass, List<EClass> eClasses) {
		eClasses.add(eClass);
		Iterator iter = eClass.getESuperTypes().iterator();
		while (iter.hasNext()) {
			EClass eSuperClass = (EClass) iter.next();
			getEClasses(eSuperClass, eClasses);
		}
		return eClasses;
	}

	@Override
	public AxisIterator iterateAxis(byte axisNumber, NodeTest nodeTest) {
		// The configuration is notified before every filtered axis iteration on this element.
		if (getConfiguration() instanceof EcoreConfiguration) {
			((EcoreConfiguration) getConfiguration()).preIterateAxis(axisNumber, nodeTest, object);
		}
		return super.iterateAxis(axisNumber, nodeTest);
	}
}
