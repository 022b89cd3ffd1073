package com.galranex.ecore;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

/**
 * This visitor traverses the EMF model and stores the objects that
 * have an ID attribute in a map keyed by their ID.
 *
 */
public class EObjectCacheVisitor extends EVisitor<Map<String, EObject>> {

	/**
	 * Maps each set ID to its object for every object whose class has an ID attribute. If two
	 * objects share an ID, the one visited later replaces the earlier.
	 */
	public static Map<String, EObject> cache(EObject root) {
		Map<String, EObject> map;
		EObjectCacheVisitor visitor = new EObjectCacheVisitor();
		map = new ETraversor<Map<String, EObject>>(visitor).traverse(root, new HashMap<String, EObject>());
		return map;
	}

	@Override
	public Map<String, EObject> visitIn(EObject eObject, EVisitorContext<Map<String, EObject>> context) {
		EAttribute idAttr = eObject.eClass().getEIDAttribute();
		if (idAttr != null) {
			// The value is cast to String, so the ID attribute must be String-typed.
			String id = (String) eObject.eGet(idAttr);
			if (id != null) {
				// Every visit writes into the one map passed down as parent state and hands that
				// same map on.
				context.getParentState().put(id, eObject);
			}
		}
		return context.getParentState();
	}

}
