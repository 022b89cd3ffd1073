/*
 * Holds two flags for a page break control, one for phones (feature 43) and one for tablets
 * (feature 44), both EMF boolean attributes. The typed accessors and the reflective eGet, eSet,
 * eUnset and eIsSet share the two fields and notify listeners on each set. Other IDs pass to
 * ControlTypeImpl.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.PageBreakControlType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Page Break Control Type</b></em>': whether the break applies on phones and on tablets.
 */
public class PageBreakControlTypeImpl extends ControlTypeImpl implements PageBreakControlType {
	/**
	 * Both flags start true, so a new page break applies on both device kinds until one is turned
	 * off.
	 */
	protected static final boolean PHONE_BREAK_EDEFAULT = true;

	protected boolean phoneBreak = PHONE_BREAK_EDEFAULT;

	protected static final boolean TABLET_BREAK_EDEFAULT = true;

	protected boolean tabletBreak = TABLET_BREAK_EDEFAULT;

	public PageBreakControlTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.PAGE_BREAK_CONTROL_TYPE;
	}

	public boolean isPhoneBreak() {
		return phoneBreak;
	}

	public void setPhoneBreak(boolean newPhoneBreak) {
		boolean oldPhoneBreak = phoneBreak;
		// Each flag is set on its own; turning one off leaves the other as it was.
		phoneBreak = newPhoneBreak;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 43, oldPhoneBreak, phoneBreak));
	}

	public boolean isTabletBreak() {
		return tabletBreak;
	}

	public void setTabletBreak(boolean newTabletBreak) {
		boolean oldTabletBreak = tabletBreak;
		tabletBreak = newTabletBreak;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 44, oldTabletBreak, tabletBreak));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 43:
				return isPhoneBreak();
			case 44:
				return isTabletBreak();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 43:
				// Both cases need a non-null Boolean, as it is unboxed before the setter runs.
				setPhoneBreak((Boolean)newValue);
				return;
			case 44:
				setTabletBreak((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 43:
				setPhoneBreak(PHONE_BREAK_EDEFAULT);
				return;
			case 44:
				setTabletBreak(TABLET_BREAK_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 43:
				// With true as the default, a flag counts as set only when it is false, so setting
				// it back to true makes eIsSet report it as unset.
				return phoneBreak != PHONE_BREAK_EDEFAULT;
			case 44:
				return tabletBreak != TABLET_BREAK_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

} //PageBreakControlTypeImpl
