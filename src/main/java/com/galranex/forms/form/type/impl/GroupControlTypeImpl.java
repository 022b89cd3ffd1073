/*
 * Keeps the ordered list of child control types of a group as an EMF containment list that also
 * updates each child's inverse reference. The list is created lazily on first access and is shared
 * by the typed getter and the reflective eGet, eSet, eUnset and eIsSet, so all paths see the same
 * contents. eInverseAdd and eInverseRemove let a child that changes its own parent reference join
 * or leave this list without a second round of updates.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.GroupControlType;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Group Control Type</b></em>': the control types it contains, as a containment list whose opposite is each child's parent control type.
 */
public class GroupControlTypeImpl extends ControlTypeImpl implements GroupControlType {
	/**
	 * Stays null until getControlTypes first runs, so code here reads the field directly only
	 * where creating the list is unwanted.
	 */
	protected EList<ControlType> controlTypes;

	public GroupControlTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.GROUP_CONTROL_TYPE;
	}

	public List<ControlType> getControlTypes() {
		if (controlTypes == null) {
			// The list is built with feature ID 43 for itself and 13 as the inverse feature on
			// each ControlType. Adding a child therefore sets the child's inverse reference to
			// this group, and removing it clears that reference. The Resolving variant resolves
			// proxy children on access.
			controlTypes = new EObjectContainmentWithInverseEList.Resolving<ControlType>(ControlType.class, this, 43, 13);
		}
		return controlTypes;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormTypePackage.GROUP_CONTROL_TYPE__CONTROL_TYPES:
				// basicAdd inserts the child without calling back into it, because the child has
				// already set its own side.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getControlTypes()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormTypePackage.GROUP_CONTROL_TYPE__CONTROL_TYPES:
				return ((InternalEList<?>)getControlTypes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FormTypePackage.GROUP_CONTROL_TYPE__CONTROL_TYPES:
				return getControlTypes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FormTypePackage.GROUP_CONTROL_TYPE__CONTROL_TYPES:
				// Clearing first detaches every current child. The given collection, which must
				// hold ControlType instances, then becomes the new contents in its own order.
				getControlTypes().clear();
				getControlTypes().addAll((Collection<? extends ControlType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FormTypePackage.GROUP_CONTROL_TYPE__CONTROL_TYPES:
				getControlTypes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FormTypePackage.GROUP_CONTROL_TYPE__CONTROL_TYPES:
				// Reads the field rather than calling the getter, so asking does not create an
				// empty list.
				return controlTypes != null && !controlTypes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //GroupControlTypeImpl
