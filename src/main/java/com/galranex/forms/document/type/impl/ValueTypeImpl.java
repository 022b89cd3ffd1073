/*
 * Holds a value type's allowed values list, an allowedValuesOpen flag, default and fixed values, a
 * maximum length and a multi-valued flag as EMF features. allowedValuesOpen and fixedValue keep
 * explicit set flags; the other attributes count as set only while they differ from their
 * defaults. allowedLabels has no storage of its own and hands out the allowed values list itself,
 * so reading, replacing or clearing either feature acts on the same list. Reflective eGet, eSet,
 * eUnset and eIsSet route by feature id to the typed methods and pass every other id to
 * NodeTypeImpl.
 */
package com.galranex.forms.document.type.impl;

import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.ValueType;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Value Type</b></em>'.
 */
public class ValueTypeImpl extends NodeTypeImpl implements ValueType {
	/**
	 * Stays null until the first call to getAllowedValues creates it. eIsSet and toString read the
	 * field directly, so asking them does not create the list.
	 */
	protected EList<String> allowedValues;

	protected static final boolean ALLOWED_VALUES_OPEN_EDEFAULT = false;

	protected boolean allowedValuesOpen = ALLOWED_VALUES_OPEN_EDEFAULT;

	protected boolean allowedValuesOpenESet;

	protected static final String DEFAULT_VALUE_EDEFAULT = null;

	protected String defaultValue = DEFAULT_VALUE_EDEFAULT;

	protected static final String FIXED_VALUE_EDEFAULT = null;

	protected String fixedValue = FIXED_VALUE_EDEFAULT;

	protected boolean fixedValueESet;

	protected static final short MAX_LENGTH_EDEFAULT = 0;

	protected short maxLength = MAX_LENGTH_EDEFAULT;

	protected static final boolean MULTI_VALUED_EDEFAULT = false;

	protected boolean multiValued = MULTI_VALUED_EDEFAULT;

	protected ValueTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentTypePackage.Literals.VALUE_TYPE;
	}

	public List<String> getAllowedValues() {
		if (allowedValues == null) {
			// EDataTypeUniqueEList leaves the list unchanged when a string already in it is added.
			// The owner and feature id passed here let list changes be reported as notifications
			// from this object.
			allowedValues = new EDataTypeUniqueEList<String>(String.class, this, DocumentTypePackage.VALUE_TYPE__ALLOWED_VALUES);
		}
		return allowedValues;
	}

	public boolean isAllowedValuesOpen() {
		return allowedValuesOpen;
	}

	/**
	 * The flag becomes true even when false, the default, is set, so isSetAllowedValuesOpen can
	 * tell an explicit false apart from an unset value.
	 */
	public void setAllowedValuesOpen(boolean newAllowedValuesOpen) {
		boolean oldAllowedValuesOpen = allowedValuesOpen;
		allowedValuesOpen = newAllowedValuesOpen;
		boolean oldAllowedValuesOpenESet = allowedValuesOpenESet;
		allowedValuesOpenESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.VALUE_TYPE__ALLOWED_VALUES_OPEN, oldAllowedValuesOpen, allowedValuesOpen, !oldAllowedValuesOpenESet));
	}

	/**
	 * Restores false and clears the flag; the notification carries the previous flag.
	 */
	public void unsetAllowedValuesOpen() {
		boolean oldAllowedValuesOpen = allowedValuesOpen;
		boolean oldAllowedValuesOpenESet = allowedValuesOpenESet;
		allowedValuesOpen = ALLOWED_VALUES_OPEN_EDEFAULT;
		allowedValuesOpenESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DocumentTypePackage.VALUE_TYPE__ALLOWED_VALUES_OPEN, oldAllowedValuesOpen, ALLOWED_VALUES_OPEN_EDEFAULT, oldAllowedValuesOpenESet));
	}

	public boolean isSetAllowedValuesOpen() {
		return allowedValuesOpenESet;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * There is no set flag, so eIsSet treats a null default value as unset and any non-null value
	 * as set.
	 */
	public void setDefaultValue(String newDefaultValue) {
		String oldDefaultValue = defaultValue;
		defaultValue = newDefaultValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.VALUE_TYPE__DEFAULT_VALUE, oldDefaultValue, defaultValue));
	}

	public String getFixedValue() {
		return fixedValue;
	}

	/**
	 * Unlike the default value, the fixed value is flagged, so setting it to null still counts as
	 * set.
	 */
	public void setFixedValue(String newFixedValue) {
		String oldFixedValue = fixedValue;
		fixedValue = newFixedValue;
		boolean oldFixedValueESet = fixedValueESet;
		fixedValueESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.VALUE_TYPE__FIXED_VALUE, oldFixedValue, fixedValue, !oldFixedValueESet));
	}

	public void unsetFixedValue() {
		String oldFixedValue = fixedValue;
		boolean oldFixedValueESet = fixedValueESet;
		fixedValue = FIXED_VALUE_EDEFAULT;
		fixedValueESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DocumentTypePackage.VALUE_TYPE__FIXED_VALUE, oldFixedValue, FIXED_VALUE_EDEFAULT, oldFixedValueESet));
	}

	public boolean isSetFixedValue() {
		return fixedValueESet;
	}

	public short getMaxLength() {
		return maxLength;
	}

	/**
	 * The default is 0, and eIsSet reports the feature as unset whenever the value is 0, including
	 * after an explicit setMaxLength(0).
	 */
	public void setMaxLength(short newMaxLength) {
		short oldMaxLength = maxLength;
		maxLength = newMaxLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.VALUE_TYPE__MAX_LENGTH, oldMaxLength, maxLength));
	}

	public boolean isMultiValued() {
		return multiValued;
	}

	public void setMultiValued(boolean newMultiValued) {
		boolean oldMultiValued = multiValued;
		multiValued = newMultiValued;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.VALUE_TYPE__MULTI_VALUED, oldMultiValued, multiValued));
	}

	public List<String> getAllowedLabels() {
		// Returns the same list object that getAllowedValues holds, so a change made through
		// either getter shows in both features.
		return getAllowedValues();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentTypePackage.VALUE_TYPE__ALLOWED_VALUES:
				return getAllowedValues();
			case DocumentTypePackage.VALUE_TYPE__ALLOWED_VALUES_OPEN:
				return isAllowedValuesOpen();
			case DocumentTypePackage.VALUE_TYPE__DEFAULT_VALUE:
				return getDefaultValue();
			case DocumentTypePackage.VALUE_TYPE__FIXED_VALUE:
				return getFixedValue();
			case DocumentTypePackage.VALUE_TYPE__ALLOWED_LABELS:
				return getAllowedLabels();
			case DocumentTypePackage.VALUE_TYPE__MAX_LENGTH:
				return getMaxLength();
			case DocumentTypePackage.VALUE_TYPE__MULTI_VALUED:
				return isMultiValued();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentTypePackage.VALUE_TYPE__ALLOWED_VALUES:
				// Replaces the contents in place, so a list handed out earlier stays valid.
				// Duplicates in newValue are dropped by the unique list, so ["a","b","a"] becomes
				// ["a","b"].
				getAllowedValues().clear();
				getAllowedValues().addAll((Collection<? extends String>) newValue);
				return;
			case DocumentTypePackage.VALUE_TYPE__ALLOWED_VALUES_OPEN:
				// The value is unboxed to boolean, so a null newValue throws NullPointerException.
				setAllowedValuesOpen((Boolean) newValue);
				return;
			case DocumentTypePackage.VALUE_TYPE__DEFAULT_VALUE:
				setDefaultValue((String) newValue);
				return;
			case DocumentTypePackage.VALUE_TYPE__FIXED_VALUE:
				setFixedValue((String) newValue);
				return;
			case DocumentTypePackage.VALUE_TYPE__ALLOWED_LABELS:
				// This list is the allowed values list, so replacing the labels replaces the
				// allowed values too.
				getAllowedLabels().clear();
				getAllowedLabels().addAll((Collection<? extends String>) newValue);
				return;
			case DocumentTypePackage.VALUE_TYPE__MAX_LENGTH:
				// The value must be a Short; an Integer fails the cast with ClassCastException.
				setMaxLength((Short) newValue);
				return;
			case DocumentTypePackage.VALUE_TYPE__MULTI_VALUED:
				setMultiValued((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.VALUE_TYPE__ALLOWED_VALUES:
				// Empties the list but keeps the object, so later eIsSet calls see an empty list
				// rather than null.
				getAllowedValues().clear();
				return;
			case DocumentTypePackage.VALUE_TYPE__ALLOWED_VALUES_OPEN:
				unsetAllowedValuesOpen();
				return;
			case DocumentTypePackage.VALUE_TYPE__DEFAULT_VALUE:
				// Attributes without a set flag are unset by writing their default back, which
				// sends an ordinary SET notification.
				setDefaultValue(DEFAULT_VALUE_EDEFAULT);
				return;
			case DocumentTypePackage.VALUE_TYPE__FIXED_VALUE:
				unsetFixedValue();
				return;
			case DocumentTypePackage.VALUE_TYPE__ALLOWED_LABELS:
				getAllowedLabels().clear();
				return;
			case DocumentTypePackage.VALUE_TYPE__MAX_LENGTH:
				setMaxLength(MAX_LENGTH_EDEFAULT);
				return;
			case DocumentTypePackage.VALUE_TYPE__MULTI_VALUED:
				setMultiValued(MULTI_VALUED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.VALUE_TYPE__ALLOWED_VALUES:
				// Null and empty both count as unset.
				return allowedValues != null && !allowedValues.isEmpty();
			case DocumentTypePackage.VALUE_TYPE__ALLOWED_VALUES_OPEN:
				return isSetAllowedValuesOpen();
			case DocumentTypePackage.VALUE_TYPE__DEFAULT_VALUE:
				return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
			case DocumentTypePackage.VALUE_TYPE__FIXED_VALUE:
				return isSetFixedValue();
			case DocumentTypePackage.VALUE_TYPE__ALLOWED_LABELS:
				// Goes through the getter, which creates the list if it is missing, and gives the
				// same answer as the allowed values case.
				return !getAllowedLabels().isEmpty();
			case DocumentTypePackage.VALUE_TYPE__MAX_LENGTH:
				return maxLength != MAX_LENGTH_EDEFAULT;
			case DocumentTypePackage.VALUE_TYPE__MULTI_VALUED:
				return multiValued != MULTI_VALUED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (allowedValues: ");
		// Prints null if the list was never created, and [] if it was created and is empty.
		result.append(allowedValues);
		result.append(", allowedValuesOpen: ");
		if (allowedValuesOpenESet) result.append(allowedValuesOpen); else result.append("<unset>");
		result.append(", defaultValue: ");
		result.append(defaultValue);
		result.append(", fixedValue: ");
		if (fixedValueESet) result.append(fixedValue); else result.append("<unset>");
		result.append(", maxLength: ");
		result.append(maxLength);
		result.append(", multiValued: ");
		result.append(multiValued);
		result.append(')');
		return result.toString();
	}

} //ValueTypeImpl
