/*
 * Replacement for the part of EMF Teneo's runtime that the project needs (Teneo is not served by the
 * package registry): a Hibernate bag that EMF objects can hold in their EList fields. A bag wrapped
 * around an EMF list keeps that list, and its containment and opposite handling, as its store; an
 * element added to a bag that Hibernate loaded gets its container or opposite set here, since the
 * mapping reads a child's parent from the child.
 */
package org.eclipse.emf.teneo.hibernate;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.hibernate.collection.internal.PersistentBag;
import org.hibernate.engine.spi.SharedSessionContractImplementor;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class PersistentEList extends PersistentBag implements EList {

	private static final long serialVersionUID = 1L;

	public PersistentEList(SharedSessionContractImplementor session) {
		super(session);
	}

	public PersistentEList(SharedSessionContractImplementor session, Collection list) {
		super(session, list);
	}

	@Override
	public boolean add(Object object) {
		boolean added = super.add(object);
		if (!(bag instanceof EList) && object instanceof InternalEObject && getOwner() instanceof InternalEObject) {
			InternalEObject owner = (InternalEObject) getOwner();
			EStructuralFeature feature = owner.eClass().getEStructuralFeature(getRole().substring(getRole().lastIndexOf('.') + 1));
			if (feature instanceof EReference) {
				EReference reference = (EReference) feature;
				InternalEObject child = (InternalEObject) object;
				if (reference.getEOpposite() != null) {
					child.eInverseAdd(owner, child.eClass().getFeatureID(reference.getEOpposite()), null, null);
				} else if (reference.isContainment()) {
					child.eInverseAdd(owner, InternalEObject.EOPPOSITE_FEATURE_BASE - owner.eClass().getFeatureID(reference), null, null);
				}
			}
		}
		return added;
	}

	@Override
	public void move(int newPosition, Object object) {
		move(newPosition, indexOf(object));
	}

	@Override
	public Object move(int newPosition, int oldPosition) {
		Object object = remove(oldPosition);
		add(newPosition, object);
		return object;
	}
}
