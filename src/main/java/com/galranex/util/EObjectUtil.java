/*
 * Walks EMF containment chains upward, starting at the given object itself and following
 * eContainer until none is left. MAX_DEPTH caps each walk so a containment cycle cannot loop
 * forever; the methods differ in what they return at the cap.
 */
package com.galranex.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EObjectUtil {    
	public static final int MAX_DEPTH = 100;
    public static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.util.EObjectUtil");

	public static boolean isSelfOrAscendent(EObject context, EObject object) {
		// The countdown is checked before each object, so 100 objects are compared and the 101st
		// step hits the cap. Reaching the cap counts as a match.
		int iterations = MAX_DEPTH;			
		EObject current = context;
		while(current != null) {			
			if(iterations-- == 0) {
				LOGGER.warn("Likely circular containment found from " + context + " to " + object);
				return true;
			}
			if(current == object)
				return true;
			
			current = current.eContainer();				
		}
		
		return false;
	}
		
	@SuppressWarnings("unchecked")
	public static <O extends EObject> O getAscendent(EObject object, Class<O> type) {			
		
		// Returns the nearest instance of type, possibly object itself, or null if none appears
		// within the cap.
		int iterations = MAX_DEPTH;			
		EObject current = object;
		while(current != null) {			
			if(iterations-- == 0) {				
				LOGGER.warn("Circular containment dependency found from " + object + " to " + current);
				return null;
			}
			
			if(type.isInstance(current))
				return (O) current;
			
			current = current.eContainer();				
		}
		
		return null;
	}

	@SuppressWarnings("unchecked")
	public static <O extends EObject> List<O> getAscendents(EObject object, Class<O> type) {
		
		// Matches are collected nearest first. At the cap, the partial list is returned.
		int iterations = MAX_DEPTH;			
		EObject current = object;
		List<O> ascendents = new ArrayList<O>();
					
		while(current != null) {			
			if(iterations-- == 0) {
				LOGGER.warn("Possible circular containment dependency found from " + object + " to " + current);
				return ascendents;		
			}
			
			if(type.isInstance(current))
				ascendents.add((O) current);
			
			current = current.eContainer();				
		}
		
		return ascendents;
	}

	@SuppressWarnings("unchecked")
	public static EObject getAscendentOld(EObject object, Class type) {
		
		// Detects cycles by remembering visited objects rather than counting steps. The
		// AssertionError only gives the warning a stack trace.
		List<EObject> traversed = new ArrayList<EObject>();
		EObject current = object;
	
		while(current != null) {			
			if(traversed.contains(current)) {
				String msg = "Circular containment dependency found from " + object + " to " + current;
				LOGGER.warn(msg, new AssertionError());							
				return null;
			}
			
			if(type.isInstance(current))
				return current;
			
			traversed.add(current);
			current = current.eContainer();
				
		}
		
		return null;
	}
}
