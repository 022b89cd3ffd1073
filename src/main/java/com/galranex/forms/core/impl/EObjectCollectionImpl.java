/*
 * Keeps one list of references to other EMF objects, which getEObjects creates on first use. The
 * reflective eGet, eSet, eUnset and eIsSet calls all act on that single list instance. The list
 * resolves proxies when elements are read, and it does not contain its elements.
 */
package com.galranex.forms.core.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.EObjectCollection;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>EObject Collection</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.core.impl.EObjectCollectionImpl#getEObjects <em>EObjects</em>}</li>
 * </ul>
 */
public class EObjectCollectionImpl extends EObjectImplEx implements EObjectCollection {
	/**
	 * The cached value of the '{@link #getEObjects() <em>EObjects</em>}' reference list.
	 * @see #getEObjects()
	 */
	protected EList<EObject> eObjects;

	@Override
	protected EClass eStaticClass() {
		return CorePackage.Literals.EOBJECT_COLLECTION;
	}

	@Override
	public List<EObject> getEObjects() {
		if (eObjects == null) {
			// 0 is the feature ID the list puts on the notifications it sends for adds and
			// removes.
			eObjects = new EObjectResolvingEList<EObject>(EObject.class, this, 0);
		}
		return eObjects;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.EOBJECT_COLLECTION__EOBJECTS:
				return getEObjects();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CorePackage.EOBJECT_COLLECTION__EOBJECTS:
				// Clearing first replaces the contents rather than merging them. If the cast or
				// addAll fails, the list is left empty and is not restored.
				getEObjects().clear();
				getEObjects().addAll((Collection<? extends EObject>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CorePackage.EOBJECT_COLLECTION__EOBJECTS:
				getEObjects().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.EOBJECT_COLLECTION__EOBJECTS:
				// Both a list that was never created and an emptied list count as unset, which
				// matches eUnset clearing the list instead of nulling the field.
				return eObjects != null && !eObjects.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //EObjectCollectionImpl
