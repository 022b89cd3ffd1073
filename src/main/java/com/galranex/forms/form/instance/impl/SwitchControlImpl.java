/*
 * Implements a switch control whose cases live in their own containment list, apart from any child
 * list, since it extends ControlImpl rather than GroupControlImpl. Each case's switch-control link
 * is the opposite end of that list, so adding or removing through either side keeps the two in
 * step. The reflective methods handle only the case list and pass other feature ids to
 * ControlImpl.
 */
package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.SwitchControl;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Switch Control</b></em>': holds the cases of which one is shown at a time.
 */
public class SwitchControlImpl extends ControlImpl implements SwitchControl {
	/**
	 * Created on the first getSwitchCases call; until then eIsSet reports the feature as not set.
	 */
	protected EList<SwitchCase> switchCases;

	public SwitchControlImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.SWITCH_CONTROL;
	}

	public List<SwitchCase> getSwitchCases() {
		if (switchCases == null) {
			// Adding a case here detaches it from any earlier container and sets its switch
			// control to this object.
			switchCases = new EObjectContainmentWithInverseEList.Resolving<SwitchCase>(SwitchCase.class, this, FormPackage.SWITCH_CONTROL__SWITCH_CASES, FormPackage.SWITCH_CASE__SWITCH_CONTROL);
		}
		return switchCases;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormPackage.SWITCH_CONTROL__SWITCH_CASES:
				// Reached from SwitchCaseImpl.setSwitchControl; basicAdd appends without calling
				// back into the case, whose container is set by the caller.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSwitchCases()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormPackage.SWITCH_CONTROL__SWITCH_CASES:
				return ((InternalEList<?>)getSwitchCases()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FormPackage.SWITCH_CONTROL__SWITCH_CASES:
				return getSwitchCases();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FormPackage.SWITCH_CONTROL__SWITCH_CASES:
				// Replacement clears first, detaching every current case, then adds the new ones
				// in order. A case in both collections ends up removed and re-added.
				getSwitchCases().clear();
				getSwitchCases().addAll((Collection<? extends SwitchCase>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FormPackage.SWITCH_CONTROL__SWITCH_CASES:
				getSwitchCases().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FormPackage.SWITCH_CONTROL__SWITCH_CASES:
				return switchCases != null && !switchCases.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //SwitchControlImpl
