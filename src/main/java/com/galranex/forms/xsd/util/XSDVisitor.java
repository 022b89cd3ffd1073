package com.galranex.forms.xsd.util;

import java.util.List;

import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDSimpleTypeDefinition;

/**
 * 
 * Interface which defines visitor methods for use with
 * XSDTraversor. Implementations of this interface are passed
 * to a XSDTraversor instance to be used during its
 * traversal of an XSD EObject model.
 * 
 *
 * @param <T> - the object type passed to each method
 * @see com.galranex.forms.xsd.util.XSDTraversor
 */
@SuppressWarnings("all")
public interface XSDVisitor<T> {
	/**
	 * getter method for visitedCount
	 * @return cumulative number of nodes visited.
	 */
	public int visitedCount();
	
	/**
	 * The returned state is handed back as myInState to the matching visitOut.
	 */
	public T visitIn(XSDElementDeclaration element, T parentState);
	
	public T visitIn(XSDComplexTypeDefinition complexType, T parentState);
	
	public T visitIn(XSDSimpleTypeDefinition simpleType, T parentState);
	
	public T visitIn(XSDModelGroup modelGroup, T parentState);
	
	public T visitIn(XSDAttributeUse attributeUse, T parentState);
	
	/**
	 * childStates may be empty when node limits cut the children off.
	 */
	public List<T> visitOut(XSDElementDeclaration element, T myInState, List<T> childStates);
	
	public List<T> visitOut(XSDSimpleTypeDefinition simpleType, T myInState, List<T> childStates);
	
	public List<T> visitOut(XSDComplexTypeDefinition complexType, T myInState, List<T> childStates);
	
	public List<T> visitOut(XSDModelGroup modelGroup, T myInState, List<T> childStates);
	
	public List<T> visitOut(XSDAttributeUse attributeUse, T myInState, List<T> childStates);
}
