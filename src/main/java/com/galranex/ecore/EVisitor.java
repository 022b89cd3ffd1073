package com.galranex.ecore;

import org.eclipse.emf.ecore.EObject;

/**
 * Visitor called by the traversor for each visited eObject.
 * 
 * @param <T>
 */
public abstract class EVisitor<T> {
	/**
	 * Called before the traversor starts navigating down the eobject structure. The traversor called this at a depth first fashion.
	 * If this is the root, the parent state is passed in.
	 * @param eObject
	 * @return the state of the traversal for this eObject. 
	 * @throws Exception
	 */
	public T visitIn(EObject eObject,EVisitorContext<T> context) throws Exception {
		// Keeps the context's state, which is null on entry. A visitor that returns this produces
		// no child state.
		return context.getState();
	}
	
	/**
	 * Called after the traversor navigated down the eobject structure. The traversor called this at a depth first fashion.
	 * @param eObject
	 * @param context
	 * @return the state of the traversal for this eObject. 
	 * @throws Exception
	 */
	public T visitOut(EObject eObject,EVisitorContext<T> context) throws Exception {
		// Keeps the state from visitIn unless overridden.
		return context.getState();
	}
}
