/*
 * Extends EMF's resolving list with inverses so that subclasses get one initialize call for each
 * object a proxy resolves to.
 */
package com.galranex.ecore;

import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;

/**
 * A resolving list with inverse that initializes each object once its proxy has been resolved.
 */
public abstract class InitializingEObjectWithInverseResolvingEList<E> extends EObjectWithInverseResolvingEList<E> {

	private static final long serialVersionUID = 1L;

	public InitializingEObjectWithInverseResolvingEList(Class<?> dataClass, InternalEObject owner, int featureID,
			int inverseFeatureID) {
		super(dataClass, owner, featureID, inverseFeatureID);
	}

	@Override
	protected E resolve(int index, E object) {
		E resolved = super.resolve(index, object);
		// Identity test: super returns the same object when it was no proxy or could not be
		// resolved, and neither case is initialized.
		if (resolved != object) {
			initialize(resolved);
		}
		return resolved;
	}

	/**
	 * Called with each object that replaces a resolved proxy in this list.
	 */
	protected abstract void initialize(E object);

}
