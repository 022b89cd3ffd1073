/*
 * EMF model class for one case of a switch control: a group control whose container may be a
 * SwitchControlType, with that container reference kept as the opposite of the switch's
 * switchCaseTypes containment list. The container is not a field here; it is EMF's container
 * object plus container feature ID, so the getters return null whenever the case sits in some
 * other container. setSwitchControlType and the inverse add and remove hooks work together so that
 * moving a case detaches it from its old container, adds it to the new switch's list and
 * dispatches all the resulting notifications together as one chain.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.SwitchCaseType;
import com.galranex.forms.form.type.SwitchControlType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Switch Case Type</b></em>': one case of a switch control type.
 */
public class SwitchCaseTypeImpl extends GroupControlTypeImpl implements SwitchCaseType {
	public SwitchCaseTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.SWITCH_CASE_TYPE;
	}

	public SwitchControlType getSwitchControlType() {
		// eContainer may resolve a proxy container, while basicGetSwitchControlType below returns
		// the unresolved internal one.
		if (eContainerFeatureID() != FormTypePackage.SWITCH_CASE_TYPE__SWITCH_CONTROL_TYPE) return null;
		return (SwitchControlType)eContainer();
	}

	public SwitchControlType basicGetSwitchControlType() {
		if (eContainerFeatureID() != FormTypePackage.SWITCH_CASE_TYPE__SWITCH_CONTROL_TYPE) return null;
		return (SwitchControlType)eInternalContainer();
	}

	public NotificationChain basicSetSwitchControlType(SwitchControlType newSwitchControlType, NotificationChain msgs) {
		// Only records the new container and feature ID and appends a notification to msgs; the
		// switch's list itself is updated through eInverseAdd and eInverseRemove.
		msgs = eBasicSetContainer((InternalEObject)newSwitchControlType, FormTypePackage.SWITCH_CASE_TYPE__SWITCH_CONTROL_TYPE, msgs);
		return msgs;
	}

	public void setSwitchControlType(SwitchControlType newSwitchControlType) {
		// Real work is needed when the container object changes, or when the same object holds
		// this case through a different feature; otherwise only a notification with equal old and
		// new values is sent.
		if (newSwitchControlType != eInternalContainer() || (eContainerFeatureID() != FormTypePackage.SWITCH_CASE_TYPE__SWITCH_CONTROL_TYPE && newSwitchControlType != null)) {
			// Placing this case inside one of its own descendants would form a containment cycle,
			// so it is refused before anything changes.
			if (EcoreUtil.isAncestor(this, newSwitchControlType))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSwitchControlType != null)
				msgs = ((InternalEObject)newSwitchControlType).eInverseAdd(this, FormTypePackage.SWITCH_CONTROL_TYPE__SWITCH_CASE_TYPES, SwitchControlType.class, msgs);
			msgs = basicSetSwitchControlType(newSwitchControlType, msgs);
			// A null chain means no notifications were queued, so there is nothing to dispatch.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.SWITCH_CASE_TYPE__SWITCH_CONTROL_TYPE, newSwitchControlType, newSwitchControlType));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormTypePackage.SWITCH_CASE_TYPE__SWITCH_CONTROL_TYPE:
				// Reached when the switch adds this case to its list; any previous container is
				// left before the new one is recorded.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSwitchControlType((SwitchControlType)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormTypePackage.SWITCH_CASE_TYPE__SWITCH_CONTROL_TYPE:
				// The switch has already removed this case from its list, so only the container
				// link is cleared here.
				return basicSetSwitchControlType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case FormTypePackage.SWITCH_CASE_TYPE__SWITCH_CONTROL_TYPE:
				// Asks the switch to drop this case from its switchCaseTypes list, the inverse of
				// eInverseAdd.
				return eInternalContainer().eInverseRemove(this, FormTypePackage.SWITCH_CONTROL_TYPE__SWITCH_CASE_TYPES, SwitchControlType.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FormTypePackage.SWITCH_CASE_TYPE__SWITCH_CONTROL_TYPE:
				// resolve chooses between the proxy-resolving getter and the raw internal
				// container.
				if (resolve) return getSwitchControlType();
				return basicGetSwitchControlType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FormTypePackage.SWITCH_CASE_TYPE__SWITCH_CONTROL_TYPE:
				setSwitchControlType((SwitchControlType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FormTypePackage.SWITCH_CASE_TYPE__SWITCH_CONTROL_TYPE:
				setSwitchControlType((SwitchControlType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FormTypePackage.SWITCH_CASE_TYPE__SWITCH_CONTROL_TYPE:
				// The feature counts as set only while a SwitchControlType holds this case through
				// this exact feature.
				return basicGetSwitchControlType() != null;
		}
		return super.eIsSet(featureID);
	}

} //SwitchCaseTypeImpl
