/*
 * EMF implementation of a group control submission, holding a list of control submissions that is
 * kept in step with each control's group reference. getControls creates that list lazily, and
 * eInverseAdd and eInverseRemove are the callbacks through which the other end updates it. eGet,
 * eSet, eUnset and eIsSet route reflective access for the controls feature to that list and pass
 * every other feature id to the inherited ControlSubmissionImpl.
 */
package com.galranex.forms.submission.instance.impl;

import com.galranex.forms.submission.instance.ControlSubmission;
import com.galranex.forms.submission.instance.GroupControlSubmission;
import com.galranex.forms.submission.instance.SubmissionPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * EMF model object for a group control of a form submission. Its controls are referenced, not
 * contained: each is paired through ControlSubmission.groupControl.
 */
public class GroupControlSubmissionImpl extends ControlSubmissionImpl implements GroupControlSubmission {
	/**
	 * Null until getControls is first called; eIsSet reads the field directly, so an untouched
	 * group is not reported as set.
	 */
	protected EList<ControlSubmission> controls;

	public GroupControlSubmissionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SubmissionPackage.Literals.GROUP_CONTROL_SUBMISSION;
	}

	@Override
	public List<ControlSubmission> getControls() {
		if (controls == null) {
			// The list is built with the inverse feature id, so adding a control here also sets
			// that control's group reference and removing it clears it; proxies are resolved on
			// access.
			controls = new EObjectWithInverseResolvingEList<ControlSubmission>(ControlSubmission.class, this, SubmissionPackage.GROUP_CONTROL_SUBMISSION__CONTROLS, SubmissionPackage.CONTROL_SUBMISSION__GROUP_CONTROL);
		}
		return controls;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SubmissionPackage.GROUP_CONTROL_SUBMISSION__CONTROLS:
				// basicAdd inserts without calling back to the other end, which has already
				// updated its own side; the double cast only bridges the generic types.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getControls()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SubmissionPackage.GROUP_CONTROL_SUBMISSION__CONTROLS:
				return ((InternalEList<?>)getControls()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SubmissionPackage.GROUP_CONTROL_SUBMISSION__CONTROLS:
				return getControls();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SubmissionPackage.GROUP_CONTROL_SUBMISSION__CONTROLS:
				// Clearing first makes eSet a full replacement, and each removal and addition also
				// updates the group reference of the affected control.
				getControls().clear();
				getControls().addAll((Collection<? extends ControlSubmission>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SubmissionPackage.GROUP_CONTROL_SUBMISSION__CONTROLS:
				getControls().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SubmissionPackage.GROUP_CONTROL_SUBMISSION__CONTROLS:
				return controls != null && !controls.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //GroupControlSubmissionImpl
