/*
 * Model object for a table control: a group whose header is a contained child and whose
 * row-occurrence limits live in the bindings of its repeated row items. setTableHeader keeps both
 * ends of the header link consistent. It detaches the old header through eInverseRemove and
 * attaches the new one through eInverseAdd, using opposite IDs of EOPPOSITE_FEATURE_BASE minus the
 * feature ID. It then records the change with basicSetTableHeader and dispatches the batched chain
 * once. The occurrence accessors assume the first child control is a RepeatControl. The reflective
 * eGet/eSet/eUnset/eIsSet methods route the header feature ID to these accessors and pass every
 * other ID to GroupControlImpl.
 */
package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.TableControl;
import com.galranex.forms.form.instance.TableHeaderControl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TableControlImpl extends GroupControlImpl implements TableControl {
	/**
	 * The header, or null when there is none; it may hold an unresolved proxy until getTableHeader
	 * is called.
	 */
	protected TableHeaderControl tableHeader;

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.TABLE_CONTROL;
	}

	@Override
	public TableHeaderControl getTableHeader() {
		// Only a proxy is resolved; a null or already loaded header is returned as is.
		if (tableHeader != null && tableHeader.eIsProxy()) {
			InternalEObject oldTableHeader = (InternalEObject) tableHeader;
			tableHeader = (TableHeaderControl) eResolveProxy(oldTableHeader);
			if (tableHeader != oldTableHeader) {
				InternalEObject newTableHeader = (InternalEObject) tableHeader;
				// When resolution yields a different object, the proxy's inverse link is dropped,
				// and this table adopts the resolved header only if it has no container yet, so
				// the header never ends up with two owners; both changes share one chain.
				NotificationChain msgs = oldTableHeader.eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - FormPackage.TABLE_CONTROL__TABLE_HEADER,
						null, null);
				if (newTableHeader.eInternalContainer() == null) {
					msgs = newTableHeader.eInverseAdd(this,
							EOPPOSITE_FEATURE_BASE - FormPackage.TABLE_CONTROL__TABLE_HEADER,
							null, msgs);
				}
				if (msgs != null)
					msgs.dispatch();
				// A RESOLVE event tells listeners the reference changed identity without a logical
				// change of value.
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							FormPackage.TABLE_CONTROL__TABLE_HEADER,
							oldTableHeader, tableHeader));
			}
		}
		return tableHeader;
	}

	/**
	 * Returns the stored reference without proxy resolution; eGet uses it when resolve is false.
	 */
	public TableHeaderControl basicGetTableHeader() {
		return tableHeader;
	}

	/**
	 * Writes the field without touching the header's side; setTableHeader and eInverseRemove
	 * handle the inverse. The SET notification starts or extends the chain, and the caller must
	 * dispatch it. It returns null if no notification is needed and msgs was null.
	 */
	public NotificationChain basicSetTableHeader(
			TableHeaderControl newTableHeader, NotificationChain msgs) {
		Object chain = msgs;
		TableHeaderControl oldTableHeader = tableHeader;
		tableHeader = newTableHeader;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					FormPackage.TABLE_CONTROL__TABLE_HEADER, oldTableHeader,
					newTableHeader);
			if (chain == null)
				chain = notification;
			else
				((NotificationChain) chain).add(notification);
		}
		return (NotificationChain) chain;
	}

	@Override
	public void setTableHeader(TableHeaderControl newTableHeader) {
		// An unchanged value, including null to null, skips all inverse updates but still fires a
		// SET with equal old and new values.
		if (newTableHeader != tableHeader) {
			NotificationChain msgs = null;
			// The order is old header detached, new header attached, field written, then one
			// dispatch, so listeners only run once the state is consistent.
			if (tableHeader != null)
				msgs = ((InternalEObject) tableHeader).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - FormPackage.TABLE_CONTROL__TABLE_HEADER,
						null, msgs);
			if (newTableHeader != null)
				msgs = ((InternalEObject) newTableHeader).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - FormPackage.TABLE_CONTROL__TABLE_HEADER,
						null, msgs);
			msgs = basicSetTableHeader(newTableHeader, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FormPackage.TABLE_CONTROL__TABLE_HEADER, newTableHeader,
					newTableHeader));
	}

	@Override
	public int getMinOccurs() {
		// The first row item's binding takes precedence over the stored field. This requires the
		// first child to be a RepeatControl, or the cast throws. With no items the field is used.
		if (getControls().size() > 0) {
			RepeatControl rc = (RepeatControl) getControls().get(0);
			// Only the first row item's binding is read, because setMinOccurs writes the same
			// value to every item.
			Binding b = rc.getControls().isEmpty() ? null : rc.getControls().get(0).getBinding();
			if (b != null)
				return b.getMinOccurs();
		}
		return minOccurs;
	}

	/**
	 * Stores the value, then copies it to each row item's binding narrowed to short; values in the
	 * short range read back unchanged through getMinOccurs.
	 */
	@Override
	public void setMinOccurs(int newMinOccurs) {
		int oldMinOccurs = minOccurs;
		minOccurs = newMinOccurs;
		// propagate the value to the bindings of the repeated row items
		if (getControls().size() > 0) {
			RepeatControl rc = (RepeatControl) getControls().get(0);
			for (Control repeatItem : rc.getControls()) {
				if (repeatItem.getBinding() != null)
					repeatItem.getBinding().setMinOccurs((short) newMinOccurs);
			}
		}
		// The notification's last argument is true only when this call changed the set state, that
		// is, on the first set.
		boolean oldMinOccursESet = minOccursESet;
		minOccursESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FormPackage.TABLE_CONTROL__MIN_OCCURS, oldMinOccurs,
					minOccurs, !oldMinOccursESet));
	}

	/**
	 * Works like getMinOccurs: the first row item's binding wins, and the stored field is the
	 * fallback.
	 */
	@Override
	public int getMaxOccurs() {
		if (getControls().size() > 0) {
			RepeatControl rc = (RepeatControl) getControls().get(0);
			Binding b = rc.getControls().isEmpty() ? null : rc.getControls().get(0).getBinding();
			if (b != null)
				return b.getMaxOccurs();
		}
		return maxOccurs;
	}

	/**
	 * Works like setMinOccurs, including the narrowing to short for each row binding.
	 */
	@Override
	public void setMaxOccurs(int newMaxOccurs) {
		int oldMaxOccurs = maxOccurs;
		maxOccurs = newMaxOccurs;
		// propagate the value to the bindings of the repeated row items
		if (getControls().size() > 0) {
			RepeatControl rc = (RepeatControl) getControls().get(0);
			for (Control repeatItem : rc.getControls()) {
				if (repeatItem.getBinding() != null)
					repeatItem.getBinding().setMaxOccurs((short) newMaxOccurs);
			}
		}
		boolean oldMaxOccursESet = maxOccursESet;
		maxOccursESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FormPackage.TABLE_CONTROL__MAX_OCCURS, oldMaxOccurs,
					maxOccurs, !oldMaxOccursESet));
	}

	/**
	 * Called from the header's side when it leaves this table. It clears the field without calling
	 * back into the header, which would otherwise recurse.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case FormPackage.TABLE_CONTROL__TABLE_HEADER:
			return basicSetTableHeader(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * With resolve false, a proxy header is returned unresolved.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case FormPackage.TABLE_CONTROL__TABLE_HEADER:
			if (resolve)
				return getTableHeader();
			return basicGetTableHeader();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case FormPackage.TABLE_CONTROL__TABLE_HEADER:
			setTableHeader((TableHeaderControl) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting is the same as setting null, so the old header is detached and listeners are
	 * notified; eIsSet below treats any non-null header as set.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case FormPackage.TABLE_CONTROL__TABLE_HEADER:
			setTableHeader((TableHeaderControl) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case FormPackage.TABLE_CONTROL__TABLE_HEADER:
			return tableHeader != null;
		}
		return super.eIsSet(featureID);
	}
}
