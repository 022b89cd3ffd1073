/*
 * Implements one option of a select control: a selected flag, label and value strings, and two
 * outline expansion flags. The link to the owning select control is not a field but this object's
 * EMF container. Moving an item goes through setSelectControl, which detaches it from its old
 * control, asks the new control to add it to its item list, and then records the container, so the
 * list and the container end match. The reflective methods map feature ids to these accessors; ids
 * not listed go to InstanceImpl.
 */
package com.galranex.forms.form.instance.impl;

import com.galranex.forms.core.impl.InstanceImpl;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.instance.SelectItem;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Select Item</b></em>': one option of a select control, with its label, value and selection.
 */
public class SelectItemImpl extends InstanceImpl implements SelectItem {
	protected static final boolean SELECTED_EDEFAULT = false;

	protected boolean selected = SELECTED_EDEFAULT;

	protected static final String LABEL_EDEFAULT = null;

	protected String label = LABEL_EDEFAULT;

	/**
	 * Tracks whether a label was given, separately from its value. setLabel(null) leaves the label
	 * null but makes isSetLabel true, and only unsetLabel clears the flag.
	 */
	protected boolean labelESet;

	protected static final String VALUE_EDEFAULT = null;

	/**
	 * Has no set flag, so eIsSet reports it only while it is non-null.
	 */
	protected String value = VALUE_EDEFAULT;

	protected static final boolean OUTLINE_EXPANDED_EDEFAULT = false;

	protected boolean outlineExpanded = OUTLINE_EXPANDED_EDEFAULT;

	protected static final boolean OUTLINE_PROPERTIES_EXPANDED_EDEFAULT = false;

	protected boolean outlinePropertiesExpanded = OUTLINE_PROPERTIES_EXPANDED_EDEFAULT;

	public SelectItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.SELECT_ITEM;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean newSelected) {
		boolean oldSelected = selected;
		selected = newSelected;
		// Notifications go out only when adapters listen; the old value is sent even when it
		// equals the new one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.SELECT_ITEM__SELECTED, oldSelected, selected));
	}

	public SelectControl getSelectControl() {
		// Returns null when the container holds this item under some other feature, not only when
		// there is no container. eContainer resolves a proxy container, while
		// basicGetSelectControl below returns it unresolved.
		if (eContainerFeatureID() != FormPackage.SELECT_ITEM__SELECT_CONTROL) return null;
		return (SelectControl)eContainer();
	}

	public SelectControl basicGetSelectControl() {
		if (eContainerFeatureID() != FormPackage.SELECT_ITEM__SELECT_CONTROL) return null;
		return (SelectControl)eInternalContainer();
	}

	public NotificationChain basicSetSelectControl(SelectControl newSelectControl, NotificationChain msgs) {
		// Sets only this end; the control's item list must be updated by the caller, as
		// setSelectControl and eInverseAdd do.
		msgs = eBasicSetContainer((InternalEObject)newSelectControl, FormPackage.SELECT_ITEM__SELECT_CONTROL, msgs);
		return msgs;
	}

	public void setSelectControl(SelectControl newSelectControl) {
		// Proceeds when the target differs from the current container, or when it is the same
		// object but the item is held under another feature. Otherwise only a touch notification
		// with equal old and new values is sent.
		if (newSelectControl != eInternalContainer() || (eContainerFeatureID() != FormPackage.SELECT_ITEM__SELECT_CONTROL && newSelectControl != null)) {
			// Rejects a target that lies inside this item, which would make the containment a
			// cycle.
			if (EcoreUtil.isAncestor(this, newSelectControl))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Example: moving an item from control A to B first removes it from A's item list,
			// then B adds it to its list, then the container becomes B. The queued notifications
			// are dispatched together at the end.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSelectControl != null)
				msgs = ((InternalEObject)newSelectControl).eInverseAdd(this, FormPackage.SELECT_CONTROL__SELECT_ITEMS, SelectControl.class, msgs);
			msgs = basicSetSelectControl(newSelectControl, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.SELECT_ITEM__SELECT_CONTROL, newSelectControl, newSelectControl));
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		boolean oldLabelESet = labelESet;
		labelESet = true;
		// The last argument marks whether this call changed the label from unset to set, so
		// listeners can tell a first assignment from a later one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.SELECT_ITEM__LABEL, oldLabel, label, !oldLabelESet));
	}

	public void unsetLabel() {
		String oldLabel = label;
		boolean oldLabelESet = labelESet;
		label = LABEL_EDEFAULT;
		labelESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, FormPackage.SELECT_ITEM__LABEL, oldLabel, LABEL_EDEFAULT, oldLabelESet));
	}

	public boolean isSetLabel() {
		return labelESet;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.SELECT_ITEM__VALUE, oldValue, value));
	}

	public String getValue_2() {
		return getValue();
	}

	public boolean isOutlineExpanded() {
		return outlineExpanded;
	}

	public void setOutlineExpanded(boolean newOutlineExpanded) {
		boolean oldOutlineExpanded = outlineExpanded;
		outlineExpanded = newOutlineExpanded;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.SELECT_ITEM__OUTLINE_EXPANDED, oldOutlineExpanded, outlineExpanded));
	}

	public boolean isOutlinePropertiesExpanded() {
		return outlinePropertiesExpanded;
	}

	public void setOutlinePropertiesExpanded(boolean newOutlinePropertiesExpanded) {
		boolean oldOutlinePropertiesExpanded = outlinePropertiesExpanded;
		outlinePropertiesExpanded = newOutlinePropertiesExpanded;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.SELECT_ITEM__OUTLINE_PROPERTIES_EXPANDED, oldOutlinePropertiesExpanded, outlinePropertiesExpanded));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormPackage.SELECT_ITEM__SELECT_CONTROL:
				// Called when a control adds this item from its side; any previous container is
				// detached first so the item belongs to one control only.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSelectControl((SelectControl)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormPackage.SELECT_ITEM__SELECT_CONTROL:
				// The list side does its own removal, so only the container end is cleared here.
				return basicSetSelectControl(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case FormPackage.SELECT_ITEM__SELECT_CONTROL:
				// Asks the current select control to drop this item from its item list, completing
				// the detach that setSelectControl and eInverseAdd start.
				return eInternalContainer().eInverseRemove(this, FormPackage.SELECT_CONTROL__SELECT_ITEMS, SelectControl.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FormPackage.SELECT_ITEM__SELECTED:
				return isSelected();
			case FormPackage.SELECT_ITEM__SELECT_CONTROL:
				// With resolve false the container comes back as stored, possibly an unresolved
				// proxy.
				if (resolve) return getSelectControl();
				return basicGetSelectControl();
			case FormPackage.SELECT_ITEM__LABEL:
				return getLabel();
			case FormPackage.SELECT_ITEM__VALUE:
				return getValue();
			case FormPackage.SELECT_ITEM__OUTLINE_EXPANDED:
				return isOutlineExpanded();
			case FormPackage.SELECT_ITEM__OUTLINE_PROPERTIES_EXPANDED:
				return isOutlinePropertiesExpanded();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FormPackage.SELECT_ITEM__SELECTED:
				setSelected((Boolean)newValue);
				return;
			case FormPackage.SELECT_ITEM__SELECT_CONTROL:
				setSelectControl((SelectControl)newValue);
				return;
			case FormPackage.SELECT_ITEM__LABEL:
				setLabel((String)newValue);
				return;
			case FormPackage.SELECT_ITEM__VALUE:
				setValue((String)newValue);
				return;
			case FormPackage.SELECT_ITEM__OUTLINE_EXPANDED:
				setOutlineExpanded((Boolean)newValue);
				return;
			case FormPackage.SELECT_ITEM__OUTLINE_PROPERTIES_EXPANDED:
				setOutlinePropertiesExpanded((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FormPackage.SELECT_ITEM__SELECTED:
				setSelected(SELECTED_EDEFAULT);
				return;
			case FormPackage.SELECT_ITEM__SELECT_CONTROL:
				// Removes the item from its control's list through the same path as
				// setSelectControl(null).
				setSelectControl((SelectControl)null);
				return;
			case FormPackage.SELECT_ITEM__LABEL:
				unsetLabel();
				return;
			case FormPackage.SELECT_ITEM__VALUE:
				// Goes through setValue, so this sends a SET notification, not UNSET.
				setValue(VALUE_EDEFAULT);
				return;
			case FormPackage.SELECT_ITEM__OUTLINE_EXPANDED:
				setOutlineExpanded(OUTLINE_EXPANDED_EDEFAULT);
				return;
			case FormPackage.SELECT_ITEM__OUTLINE_PROPERTIES_EXPANDED:
				setOutlinePropertiesExpanded(OUTLINE_PROPERTIES_EXPANDED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FormPackage.SELECT_ITEM__SELECTED:
				return selected != SELECTED_EDEFAULT;
			case FormPackage.SELECT_ITEM__SELECT_CONTROL:
				return basicGetSelectControl() != null;
			case FormPackage.SELECT_ITEM__LABEL:
				return isSetLabel();
			case FormPackage.SELECT_ITEM__VALUE:
				// Example: after setValue("x") this is true, and after setValue(null) it is false
				// again. A label set to null, by contrast, stays set.
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case FormPackage.SELECT_ITEM__OUTLINE_EXPANDED:
				return outlineExpanded != OUTLINE_EXPANDED_EDEFAULT;
			case FormPackage.SELECT_ITEM__OUTLINE_PROPERTIES_EXPANDED:
				return outlinePropertiesExpanded != OUTLINE_PROPERTIES_EXPANDED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

} //SelectItemImpl
