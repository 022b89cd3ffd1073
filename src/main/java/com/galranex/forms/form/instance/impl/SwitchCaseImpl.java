/*
 * Implements one case of a switch control as a group control. It keeps its child controls and
 * expanded flag from GroupControlImpl and adds a selected flag and a link to the owning switch.
 * That link is the case's EMF container under the switch-control feature. setSwitchControl moves
 * the case by detaching it, having the new switch add it to its case list, then recording the
 * container. Other feature ids go on to GroupControlImpl.
 */
package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.SwitchControl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Switch Case</b></em>': one case of a switch control, shown while it is selected.
 */
public class SwitchCaseImpl extends GroupControlImpl implements SwitchCase {
	protected static final boolean SELECTED_EDEFAULT = false;

	/**
	 * Changing it affects this case only; other cases of the same switch are not touched here.
	 */
	protected boolean selected = SELECTED_EDEFAULT;

	public SwitchCaseImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.SWITCH_CASE;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean newSelected) {
		boolean oldSelected = selected;
		selected = newSelected;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.SWITCH_CASE__SELECTED, oldSelected, selected));
	}

	public SwitchControl getSwitchControl() {
		// Returns null when the case is contained under another feature, for instance in a group's
		// control list, even though it has a container.
		if (eContainerFeatureID() != FormPackage.SWITCH_CASE__SWITCH_CONTROL) return null;
		return (SwitchControl)eContainer();
	}

	public SwitchControl basicGetSwitchControl() {
		if (eContainerFeatureID() != FormPackage.SWITCH_CASE__SWITCH_CONTROL) return null;
		return (SwitchControl)eInternalContainer();
	}

	public NotificationChain basicSetSwitchControl(SwitchControl newSwitchControl, NotificationChain msgs) {
		// Updates only the container end; callers pair it with the switch control's list update.
		msgs = eBasicSetContainer((InternalEObject)newSwitchControl, FormPackage.SWITCH_CASE__SWITCH_CONTROL, msgs);
		return msgs;
	}

	public void setSwitchControl(SwitchControl newSwitchControl) {
		// Skips the move when the case already sits in this switch under the switch-control
		// feature, or when null is given and there is no container. Those cases only send a touch
		// notification.
		if (newSwitchControl != eInternalContainer() || (eContainerFeatureID() != FormPackage.SWITCH_CASE__SWITCH_CONTROL && newSwitchControl != null)) {
			// Refuses a target inside this case; a case is a group and may hold the switch control
			// among its descendants.
			if (EcoreUtil.isAncestor(this, newSwitchControl))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSwitchControl != null)
				msgs = ((InternalEObject)newSwitchControl).eInverseAdd(this, FormPackage.SWITCH_CONTROL__SWITCH_CASES, SwitchControl.class, msgs);
			msgs = basicSetSwitchControl(newSwitchControl, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.SWITCH_CASE__SWITCH_CONTROL, newSwitchControl, newSwitchControl));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormPackage.SWITCH_CASE__SWITCH_CONTROL:
				// Reached when a switch control adds this case from its side; detaching from any
				// old container first keeps the case in one place.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSwitchControl((SwitchControl)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormPackage.SWITCH_CASE__SWITCH_CONTROL:
				return basicSetSwitchControl(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case FormPackage.SWITCH_CASE__SWITCH_CONTROL:
				// Removes this case from the switch's case list when it is being moved away or
				// unset.
				return eInternalContainer().eInverseRemove(this, FormPackage.SWITCH_CONTROL__SWITCH_CASES, SwitchControl.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FormPackage.SWITCH_CASE__SELECTED:
				return isSelected();
			case FormPackage.SWITCH_CASE__SWITCH_CONTROL:
				if (resolve) return getSwitchControl();
				return basicGetSwitchControl();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FormPackage.SWITCH_CASE__SELECTED:
				setSelected((Boolean)newValue);
				return;
			case FormPackage.SWITCH_CASE__SWITCH_CONTROL:
				setSwitchControl((SwitchControl)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FormPackage.SWITCH_CASE__SELECTED:
				setSelected(SELECTED_EDEFAULT);
				return;
			case FormPackage.SWITCH_CASE__SWITCH_CONTROL:
				// Detaches the case from its switch, which also removes it from that switch's case
				// list.
				setSwitchControl((SwitchControl)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FormPackage.SWITCH_CASE__SELECTED:
				return selected != SELECTED_EDEFAULT;
			case FormPackage.SWITCH_CASE__SWITCH_CONTROL:
				// Not set whenever the case has no switch container, including when it is held
				// under another feature.
				return basicGetSwitchControl() != null;
		}
		return super.eIsSet(featureID);
	}

} //SwitchCaseImpl
