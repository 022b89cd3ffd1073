/*
 * Base XSDVisitor that counts visited nodes while returning null for every visit. Only entering an
 * element declaration or an attribute use adds to the count. All visitIn methods are final, so
 * subclasses cannot change what is counted; they can override the visitOut methods.
 */
package com.galranex.forms.xsd.util;

import java.util.List;

import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDSimpleTypeDefinition;

/**
 * Base class for all XSDSchema visitors. Has visitedCount() to keep track of the
 * number of nodes visited during traversal.
 *
 * @param <T>
 */
public class AbstractXSDVisitor<T> implements XSDVisitor<T> {

	/**
	 * Never reset, so reusing one visitor for a second traversal adds to the earlier total.
	 */
	private int visitedCount;

	/**
	 * @return number of nodes visited
	 */
	@Override
	public int visitedCount() {
		return visitedCount;
	}

	@Override
	final public T visitIn(XSDElementDeclaration element, T parentState) {
		count();
		return null;
	}

	/**
	 * Model groups are not counted. A sequence holding two elements with one attribute use each
	 * gives a count of four.
	 */
	@Override
	public final T visitIn(XSDModelGroup modelGroup, T parentState) {
		return null;
	}

	@Override
	public final T visitIn(XSDAttributeUse attributeUse, T parentState) {
		count();
		return null;
	}

	/**
	 * Overridable: subclasses can build their result here from the child states.
	 */
	@Override
	public List<T> visitOut(XSDElementDeclaration element, T inState, List<T> childStates) {
		return null;
	}

	@Override
	public List<T> visitOut(XSDModelGroup modelGroup, T inState, List<T> childStates) {
		return null;
	}

	@Override
	public List<T> visitOut(XSDAttributeUse attributeUse, T inState, List<T> childStates) {
		return null;
	}

	/**
	 * Type definitions are not counted either.
	 */
	@Override
	public final T visitIn(XSDSimpleTypeDefinition typeDefinition, T parentState) {
		return null;
	}

	@Override
	public List<T> visitOut(XSDSimpleTypeDefinition typeDefinition, T inState, List<T> childStates) {
		return null;
	}

	@Override
	public final T visitIn(XSDComplexTypeDefinition typeDefinition, T parentState) {
		return null;
	}

	@Override
	public List<T> visitOut(XSDComplexTypeDefinition typeDefinition, T inState, List<T> childStates) {
		return null;
	}

	private void count() {
		visitedCount++;
	}
}
