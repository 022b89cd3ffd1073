/*
 * Implements a control that contains other controls, keeping its children in an EMF containment
 * list paired with each child's parent control feature. The list is built on first use. Adding or
 * removing a child through the list also sets or clears that child's parent, and calls made from
 * the child's side arrive in eInverseAdd and eInverseRemove. The reflective eGet, eSet, eUnset and
 * eIsSet methods handle the expanded flag and the child list, and pass any other feature id on to
 * ControlImpl.
 */
package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.GroupControl;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Group Control</b></em>': child controls held in a containment list whose opposite is each child's parent control.
 */
public class GroupControlImpl extends ControlImpl implements GroupControl {
	/**
	 * Groups start expanded, so eIsSet reports the flag only once it has been set to false.
	 */
	protected static final boolean EXPANDED_EDEFAULT = true;

	protected boolean expanded = EXPANDED_EDEFAULT;

	/**
	 * Null until getControls first runs; eIsSet treats null the same as an empty list.
	 */
	protected EList<Control> controls;

	public GroupControlImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.GROUP_CONTROL;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean newExpanded) {
		boolean oldExpanded = expanded;
		expanded = newExpanded;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.GROUP_CONTROL__EXPANDED, oldExpanded, expanded));
	}

	public List<Control> getControls() {
		if (controls == null) {
			// Containment with inverse: adding a child removes it from any earlier container and
			// sets its parent control to this group. The resolving variant resolves proxy children
			// on access.
			controls = new EObjectContainmentWithInverseEList.Resolving<Control>(Control.class, this, FormPackage.GROUP_CONTROL__CONTROLS, FormPackage.CONTROL__PARENT_CONTROL);
		}
		return controls;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormPackage.GROUP_CONTROL__CONTROLS:
				// Reached when a child names this group as its parent; basicAdd appends without
				// calling back into the child, whose side is already being set.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getControls()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormPackage.GROUP_CONTROL__CONTROLS:
				// Mirror of the add case: basicRemove drops the child without touching its parent
				// field.
				return ((InternalEList<?>)getControls()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FormPackage.GROUP_CONTROL__EXPANDED:
				return isExpanded();
			case FormPackage.GROUP_CONTROL__CONTROLS:
				return getControls();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FormPackage.GROUP_CONTROL__EXPANDED:
				setExpanded((Boolean)newValue);
				return;
			case FormPackage.GROUP_CONTROL__CONTROLS:
				// Replacing the list detaches every current child first. A control present in both
				// the old and new collections is therefore removed and then added back at its new
				// position.
				getControls().clear();
				getControls().addAll((Collection<? extends Control>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FormPackage.GROUP_CONTROL__EXPANDED:
				setExpanded(EXPANDED_EDEFAULT);
				return;
			case FormPackage.GROUP_CONTROL__CONTROLS:
				getControls().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FormPackage.GROUP_CONTROL__EXPANDED:
				return expanded != EXPANDED_EDEFAULT;
			case FormPackage.GROUP_CONTROL__CONTROLS:
				return controls != null && !controls.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //GroupControlImpl
