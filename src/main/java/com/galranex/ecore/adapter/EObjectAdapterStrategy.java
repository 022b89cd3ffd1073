package com.galranex.ecore.adapter;

import org.eclipse.emf.ecore.EObject;

/**
 * Override traverseChild to prune. Returning false skips the child and all of its descendants in
 * both adapt and unAdapt.
 */
public class EObjectAdapterStrategy {

	/**
	 * Used for an EObjectAdapter if both children and the parent must be adapted
	 * 
	 * default is to adapt the child in case this function is not overridden
	 * 
	 * @param childEObject
	 * @return
	 */
	public boolean traverseChild(EObject childEObject){
		return true;
	}
	
}
