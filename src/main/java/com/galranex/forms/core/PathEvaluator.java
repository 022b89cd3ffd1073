package com.galranex.forms.core;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * EMF object that evaluates a string path into a list of ELists.
 */
public interface PathEvaluator extends EObject {
	public List<EList<?>> evaluatePath(String path);
}
