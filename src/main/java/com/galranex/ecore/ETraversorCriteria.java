/*
 * Decides which elements of many-valued containment lists ETraversor enters; the base class
 * accepts every child.
 */
package com.galranex.ecore;

import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.RepeatControlType;
import com.galranex.forms.form.type.TableControlType;

import org.eclipse.emf.ecore.EObject;

public class ETraversorCriteria<T> {
	public boolean traverseChild(EObject childEObject,EVisitorContext<T> parentContext) {
		return true;
	}

	/**
	 * Refuses children whose class is a RepeatControlType or TableControlType, so their whole
	 * subtrees are skipped.
	 */
	public static ETraversorCriteria<ControlType> VISIT_NON_REPEAT_CONTROL_TYPE_STRATEGY = new ETraversorCriteria<ControlType>() {
		public boolean traverseChild(EObject childEObject,EVisitorContext<ControlType> parentContext) {
			return !RepeatControlType.class.isAssignableFrom(childEObject.getClass()) &&
				   !TableControlType.class.isAssignableFrom(childEObject.getClass())
			;			
		}
	};	
}
