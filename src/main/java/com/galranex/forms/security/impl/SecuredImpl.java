/*
 * Implements the Secured model object as a containment owner of secured operations. Its list is
 * created lazily and keeps each operation's container back-reference in step. Adding an operation
 * makes this object its container, and removing it clears that link. The reflective methods route
 * the operations feature ID to the list and pass any other ID to the superclass.
 */
package com.galranex.forms.security.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.security.Secured;
import com.galranex.forms.security.SecuredOperation;
import com.galranex.forms.security.SecurityPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Secured</b></em>'.
 */
public class SecuredImpl extends EObjectImplEx implements Secured {

	/**
	 * Stays null until first accessed, so a fresh object holds no list.
	 */
	protected EList<SecuredOperation> operations;

	protected SecuredImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SecurityPackage.Literals.SECURED;
	}

	@Override
	public List<SecuredOperation> getOperations() {
		if (operations == null) {
			// Uses feature 0 for this list and inverse feature 3 for the operation's
			// back-reference. Adding an operation therefore calls back into the operation so it
			// records this object as its container and leaves its previous one. The resolving
			// variant resolves proxies when elements are read.
			operations = new EObjectContainmentWithInverseEList.Resolving<SecuredOperation>(SecuredOperation.class, this, 0, 3);
		}
		return operations;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SecurityPackage.SECURED__OPERATIONS:
				// Reached when an operation's setResource names this object. The operation is
				// added without a second inverse call back to it. The double cast only adapts the
				// generic list type.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getOperations()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SecurityPackage.SECURED__OPERATIONS:
				return ((InternalEList<?>)getOperations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SecurityPackage.SECURED__OPERATIONS:
				return getOperations();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SecurityPackage.SECURED__OPERATIONS:
				// Clearing first detaches every current operation from this container, then addAll
				// takes ownership of the new ones. Passing a null collection makes addAll throw
				// after the list has already been cleared.
				getOperations().clear();
				getOperations().addAll((Collection<? extends SecuredOperation>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SecurityPackage.SECURED__OPERATIONS:
				getOperations().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SecurityPackage.SECURED__OPERATIONS:
				// A list that was never created and an empty list both count as unset, so neither
				// is serialised as a set value.
				return operations != null && !operations.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //SecuredImpl
