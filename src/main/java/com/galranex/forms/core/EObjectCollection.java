package com.galranex.forms.core;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * An EObject that holds a collection of EObjects.
 */

public interface EObjectCollection extends EObject {
	/**
	 * 
	 * The EObjects which are collected by this EObjectCollection.
	 */
	List<EObject> getEObjects();

} // EObjectCollection
