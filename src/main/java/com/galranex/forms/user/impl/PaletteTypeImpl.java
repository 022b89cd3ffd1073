/*
 * Holds two single-valued references, one to a GroupControlType and one to a GroupControl, and
 * acts as the container of both referenced objects. The setters and the lazy getters keep each
 * referenced object's container link in step with the field through eInverseAdd and
 * eInverseRemove, and they collect the resulting notifications in a NotificationChain that is
 * dispatched once at the end. When another container takes over a referenced object, EMF calls
 * eInverseRemove here, which clears the field without touching the other side.
 */
package com.galranex.forms.user.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.user.PaletteType;
import com.galranex.forms.user.UserPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class PaletteTypeImpl extends EObjectImplEx implements PaletteType {
	
	protected GroupControlType controlType;
	protected GroupControl control;

	@Override
	protected EClass eStaticClass() {
		return UserPackage.Literals.PALETTE_TYPE;
	}

	/**
	 * Resolves a proxy lazily on first access. If resolution yields a different object, the proxy
	 * is released as a child, and the resolved object is adopted only if it has no container yet,
	 * so an object already owned elsewhere is not pulled away. If resolution fails, eResolveProxy
	 * returns the proxy itself and nothing changes.
	 */
	public GroupControlType getControlType() {
		if (controlType != null && controlType.eIsProxy()) {
			InternalEObject oldControlType = (InternalEObject) controlType;
			controlType = (GroupControlType) eResolveProxy(oldControlType);
			if (controlType != oldControlType) {
				InternalEObject newControlType = (InternalEObject) controlType;
				// EOPPOSITE_FEATURE_BASE minus the feature ID is EMF's negative code for a
				// containment link with no opposite feature; it tells the other object to clear or
				// set its container instead of updating one of its own features.
				NotificationChain msgs = oldControlType.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UserPackage.PALETTE_TYPE__CONTROL_TYPE, null, null);
				if (newControlType.eInternalContainer() == null) {
					msgs = newControlType.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UserPackage.PALETTE_TYPE__CONTROL_TYPE, null, msgs);
				}
				if (msgs != null) {
					msgs.dispatch();
				}
				if (eNotificationRequired()) {
					// RESOLVE rather than SET tells listeners that a proxy was replaced, not that
					// the model was edited.
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, UserPackage.PALETTE_TYPE__CONTROL_TYPE, oldControlType, controlType));
				}
			}
		}
		return controlType;
	}

	/**
	 * Returns the field as stored, possibly an unresolved proxy; eGet uses this when resolve is
	 * false.
	 */
	public GroupControlType basicGetControlType() {
		return controlType;
	}

	/**
	 * Only swaps the field and queues a SET notification. The caller must already have updated the
	 * container links and must dispatch the returned chain, which is why both setControlType and
	 * eInverseRemove go through it.
	 */
	public NotificationChain basicSetControlType(GroupControlType newControlType, NotificationChain msgs) {
		GroupControlType oldControlType = controlType;
		controlType = newControlType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UserPackage.PALETTE_TYPE__CONTROL_TYPE, oldControlType,
					newControlType);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * Order matters: the old object is released first, then the new one is attached, which also
	 * detaches it from any previous container, and only then is the field changed, so all
	 * notifications leave in one dispatch. Passing the current value changes nothing and sends a
	 * touch notification with equal old and new values.
	 */
	public void setControlType(GroupControlType newControlType) {
		if (newControlType != controlType) {
			NotificationChain msgs = null;
			if (controlType != null) {
				msgs = ((InternalEObject) controlType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UserPackage.PALETTE_TYPE__CONTROL_TYPE,
						null, msgs);
			}
			if (newControlType != null) {
				msgs = ((InternalEObject) newControlType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UserPackage.PALETTE_TYPE__CONTROL_TYPE, null,
						msgs);
			}
			msgs = basicSetControlType(newControlType, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.PALETTE_TYPE__CONTROL_TYPE, newControlType, newControlType));
		}
	}

	public GroupControl getControl() {
		if (control != null && control.eIsProxy()) {
			InternalEObject oldControl = (InternalEObject) control;
			control = (GroupControl) eResolveProxy(oldControl);
			if (control != oldControl) {
				InternalEObject newControl = (InternalEObject) control;
				NotificationChain msgs = oldControl.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UserPackage.PALETTE_TYPE__CONTROL, null, null);
				if (newControl.eInternalContainer() == null) {
					msgs = newControl.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UserPackage.PALETTE_TYPE__CONTROL, null, msgs);
				}
				if (msgs != null) {
					msgs.dispatch();
				}
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, UserPackage.PALETTE_TYPE__CONTROL, oldControl, control));
				}
			}
		}
		return control;
	}

	public GroupControl basicGetControl() {
		return control;
	}

	public NotificationChain basicSetControl(GroupControl newControl, NotificationChain msgs) {
		GroupControl oldControl = control;
		control = newControl;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UserPackage.PALETTE_TYPE__CONTROL, oldControl, newControl);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * Follows the same order as setControlType; setControl(null) releases the current control and
	 * leaves the field null.
	 */
	public void setControl(GroupControl newControl) {
		if (newControl != control) {
			NotificationChain msgs = null;
			if (control != null) {
				msgs = ((InternalEObject) control).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UserPackage.PALETTE_TYPE__CONTROL, null, msgs);
			}
			if (newControl != null) {
				msgs = ((InternalEObject) newControl).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UserPackage.PALETTE_TYPE__CONTROL, null, msgs);
			}
			msgs = basicSetControl(newControl, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.PALETTE_TYPE__CONTROL, newControl, newControl));
		}
	}

	/**
	 * Called when a referenced object leaves this container, for example when it is set into
	 * another palette type; featureID arrives here as the positive feature ID. Only the basic
	 * setter is used because the other side has already been updated.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case UserPackage.PALETTE_TYPE__CONTROL_TYPE:
			return basicSetControlType(null, msgs);
		case UserPackage.PALETTE_TYPE__CONTROL:
			return basicSetControl(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * With resolve false the raw field is returned, so a proxy stays unresolved and no RESOLVE
	 * notification is sent.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UserPackage.PALETTE_TYPE__CONTROL_TYPE:
			if (resolve) return getControlType();
			return basicGetControlType();
		case UserPackage.PALETTE_TYPE__CONTROL:
			if (resolve) return getControl();
			return basicGetControl();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UserPackage.PALETTE_TYPE__CONTROL_TYPE:
			setControlType((GroupControlType)newValue);
			return;
		case UserPackage.PALETTE_TYPE__CONTROL:
			setControl((GroupControl)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting goes through the setter with null, so the current object is released from this
	 * container and listeners see a SET to null.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UserPackage.PALETTE_TYPE__CONTROL_TYPE:
			setControlType((GroupControlType)null);
			return;
		case UserPackage.PALETTE_TYPE__CONTROL:
			setControl((GroupControl)null);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Tests the stored field without resolving it, so an unresolved proxy still counts as set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UserPackage.PALETTE_TYPE__CONTROL_TYPE:
			return controlType != null;
		case UserPackage.PALETTE_TYPE__CONTROL:
			return control != null;
		}
		return super.eIsSet(featureID);
	}

} //PaletteTypeImpl
