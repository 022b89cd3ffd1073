/*
 * Adds a grid column count to a group control, so a panel keeps the inherited list of child
 * control types plus a Columns enum value. The setter, eSet and eUnset all go through
 * setGridColumns. The reflective methods key on the named constant
 * PANEL_CONTROL_TYPE__GRID_COLUMNS and defer all other IDs, including the child list, to
 * GroupControlTypeImpl.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.core.Columns;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.PanelControlType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Panel Control Type</b></em>': a group laid out on a grid of columns.
 */
public class PanelControlTypeImpl extends GroupControlTypeImpl implements PanelControlType {
	/**
	 * ONE is both the initial value and what a null or an unset resets to.
	 */
	protected static final Columns GRID_COLUMNS_EDEFAULT = Columns.ONE;

	protected Columns gridColumns = GRID_COLUMNS_EDEFAULT;

	public PanelControlTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.PANEL_CONTROL_TYPE;
	}

	public Columns getGridColumns() {
		return gridColumns;
	}

	public void setGridColumns(Columns newGridColumns) {
		Columns oldGridColumns = gridColumns;
		// Mapping null to ONE keeps gridColumns non-null, so callers of getGridColumns need no
		// null check.
		gridColumns = newGridColumns == null ? GRID_COLUMNS_EDEFAULT : newGridColumns;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.PANEL_CONTROL_TYPE__GRID_COLUMNS, oldGridColumns, gridColumns));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FormTypePackage.PANEL_CONTROL_TYPE__GRID_COLUMNS:
				return getGridColumns();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FormTypePackage.PANEL_CONTROL_TYPE__GRID_COLUMNS:
				setGridColumns((Columns)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FormTypePackage.PANEL_CONTROL_TYPE__GRID_COLUMNS:
				setGridColumns(GRID_COLUMNS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FormTypePackage.PANEL_CONTROL_TYPE__GRID_COLUMNS:
				// Identity check against ONE, so a panel explicitly set to ONE reports as not set.
				return gridColumns != GRID_COLUMNS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

} //PanelControlTypeImpl
