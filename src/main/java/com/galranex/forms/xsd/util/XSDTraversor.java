/*
 * Walks an XSD element declaration and everything reachable from its type. It calls the visitor's
 * visitIn on each visited node and then visitOut with the states its children produced, so results
 * are built bottom-up as lists of T. The nested switcher dispatches on the node's class. Element
 * declarations, complex types and attribute uses first check the node-count and depth limits; when
 * either is hit they return an empty list and set a flag that isNodeLimitTriggered reports. Depth
 * is the size of a stack holding only the element declarations currently being walked.
 */
package com.galranex.forms.xsd.util;

import com.galranex.forms.util.AbstractTreeTraversor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDModelGroupDefinition;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.util.XSDSwitch;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <code>XSDTraversor</code> traverses an EObject tree visiting
 * nodes and their children given a starting node. Tree nodes are either
 * EObjects or instances of a parameterized 
 * type specified in the constructor.
 */
@SuppressWarnings("unchecked")
public class XSDTraversor<T> extends AbstractTreeTraversor<T> {
	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.xsd.util.XSDTraversor");
	
	/**
	 * Both limits are static, so a setter call changes them for every traversor, including one
	 * already walking.
	 */
	public static final int DEFAULT_MAX_NODE_DEPTH = 10;
	private static int maxNodeDepth = DEFAULT_MAX_NODE_DEPTH;
	
	/**
	 * There is no range check: a value of 0 or less makes every depth check fail at the first
	 * element, complex type or attribute use checked.
	 */
	public static void setMaxNodeDepth(int value) {
		maxNodeDepth = value;
	}
	
	public static final int DEFAULT_MAX_NODE_COUNT = 5000;
	private static int maxNodeCount = DEFAULT_MAX_NODE_COUNT;
	
	public static void setMaxNodeCount(int value) {
		maxNodeCount = value;
	}
	
	private XSDVisitor<T> _visitor;
	
	private TreeNodeSwitcher<T> xsdSwitcher = new XSDSwitcher();
	
	/**
	 * Element declarations currently being walked, stored as T through an unchecked cast; its size
	 * is the depth tested against maxNodeDepth.
	 */
	private List<T> stack = new ArrayList<T>();
	
	/**
	 * Set when either limit stops a branch and never reset, so it stays true for the rest of this
	 * instance's life.
	 */
	private boolean nodeLimitsReached = false;
	
	public XSDTraversor(XSDVisitor<T> visitor) {
		_visitor = visitor;
	}
	
	/**
	 * The result is whatever the element case returns: an empty list if a limit blocked the root,
	 * otherwise the list from visitOut for the root.
	 */
	public List<T> traverse(XSDElementDeclaration element) {
		List<T> result = (List<T>) xsdSwitcher.doSwitch(element);
		LOGGER.debug("Number of NodeType objects: {}", _visitor.visitedCount());
		
		return result;
	}

	/**
	 * Switch class for XSDElementDeclaration Elements.
	 */
	public class XSDSwitcher extends XSDSwitch implements
			TreeNodeSwitcher<T> {
		@Override
		public List<T> caseXSDElementDeclaration(XSDElementDeclaration object) {
			// This check runs before the element is pushed, so with the default depth of 10 an
			// element is skipped when ten enclosing element declarations are already on the stack.
			if (checkTaversalInvariants(object)) {
				return createList();
			}
			// Follows a ref to its resolved declaration, so the visitor, the stack and the type
			// lookup all use the declaration that owns the type.
			object = object.getResolvedElementDeclaration();
			
			enter(object);
			// The try/finally pops the stack even if the visitor or a child throws, which keeps
			// later depth checks correct.
			try {
				T myInState = _visitor.visitIn(object, getParentState());
				List<T> childStates = createList();
				traverseChild(myInState, childStates, object.getTypeDefinition(), this);
				return list(_visitor.visitOut(object, myInState, childStates));
			} finally {
				exit(object);
			}
		}
		
		@Override
		public List<T> caseXSDComplexTypeDefinition(XSDComplexTypeDefinition object) {
			if (checkTaversalInvariants(object)) {
				return createList();
			}
			
			T myInState = _visitor.visitIn(object, getParentState());
			List<T> states = createList();
			
			// Attribute uses are switched before the content type, and each result is passed to
			// list together with states, which visitOut then receives.
			for (XSDAttributeUse aUse :object.getAttributeUses()) {
				list((List<T>)doSwitch(aUse), states);
			}
			
			if (object.getContentType() != null) {
				list((List<T>)doSwitch(object.getContentType()), states);
			}
			
			return list(_visitor.visitOut(object, myInState, states));
		}
		
		@Override
		public Object caseXSDSimpleTypeDefinition(XSDSimpleTypeDefinition object) {
			T myInState = _visitor.visitIn(object, getParentState());
			return list(_visitor.visitOut(object, myInState, EMPTY_CHILDREN_STATES));
		}
		
		@Override
		public List<T> caseXSDParticle(XSDParticle particle) {
			return list((List<T>)doSwitch(particle.getContent()));
		}
		
		@Override
		public List<T> caseXSDModelGroup(XSDModelGroup modelGroup) {
			T myInState = _visitor.visitIn(modelGroup, getParentState());
			List<T> childStates = createList();
			traverseChildren(myInState, childStates, modelGroup.getParticles(), this);
			return list(_visitor.visitOut(modelGroup, myInState, childStates));
		}
		
		@Override
		public List<T> caseXSDModelGroupDefinition(XSDModelGroupDefinition modelGroupDefinition) {
			// Resolves a group reference before taking its model group.
			return list((List<T>)doSwitch(modelGroupDefinition.getResolvedModelGroupDefinition().getModelGroup()));
		}
		
		@Override
		public List<T> caseXSDAttributeUse(XSDAttributeUse attrUse) {
			if (checkTaversalInvariants(attrUse)) {
				return createList();
			}
			T myInState = _visitor.visitIn(attrUse, getParentState());
			
			List<T> childStates = createList();
			traverseChild(myInState, childStates, attrUse.getAttributeDeclaration().getTypeDefinition(), this);
			
			return list(_visitor.visitOut(attrUse, myInState, childStates));
		}
		
		private boolean checkTaversalInvariants(EObject object) {
			// This is the same as visitedCount >= maxNodeCount: with the default of 5000 the check
			// fires once the visitor reports 5000 visited nodes.
			if (_visitor.visitedCount() > maxNodeCount - 1) {
				nodeLimitsReached = true;
				LOGGER.warn("Maximum allowed schema nodes of {} reached: ignoring child elements of {}", maxNodeCount, object);
				return true;
			}
			if (stack.size() > maxNodeDepth - 1) {
				nodeLimitsReached = true;
				LOGGER.warn("Maximum allowed element depth of {} reached: ignoring child elements of {}", maxNodeDepth, object);
				return true;
			}
			
			return false;
		}
	}
	
	private void enter(XSDElementDeclaration object) {
		stack.add((T)object);
	}
	
	private void exit(XSDElementDeclaration object) {
		// Removes the first equal entry by equality rather than popping the last entry.
		stack.remove(object);
	}

	/**
	 * @return true if the traversal stopped descending because the maximum
	 *         node count or element depth was reached, false otherwise
	 */
	public boolean isNodeLimitTriggered() {
		return nodeLimitsReached;
	}

} // class XSDTraversor
