/*
 * Holds the configOptions string that data-visualisation control types share, and exposes it
 * through EMF's reflective feature API. The typed setter and unsetter keep a separate set flag
 * beside the value, so an attribute set explicitly to the empty default still reports as set.
 * eGet, eSet, eUnset and eIsSet send this package's feature ID to those typed methods and pass
 * every other ID to ControlTypeImpl.
 */
package com.galranex.forms.form.datavis.type.impl;

import com.galranex.forms.form.datavis.type.DataVisComponentType;
import com.galranex.forms.form.datavis.type.DatavisTypePackage;
import com.galranex.forms.form.type.impl.ControlTypeImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.json.JSONObject;

public abstract class DataVisComponentTypeImpl extends ControlTypeImpl implements DataVisComponentType {
	/** The default value of the '{@link #getConfigOptions() <em>Config Options</em>}' attribute. */
	protected static final String CONFIG_OPTIONS_EDEFAULT = "";

	protected String					configOptions		= CONFIG_OPTIONS_EDEFAULT;
	/**
	 * True only after setConfigOptions and false again after unsetConfigOptions; eIsSet and
	 * toString read this flag rather than comparing the string with the default.
	 */
	protected boolean					configOptionsESet;

	protected EClass eStaticClass() {
		return DatavisTypePackage.Literals.DATA_VIS_COMPONENT_TYPE;
	}

	/**
	 * Each concrete subclass must supply its own default configuration as a JSON object.
	 */
	protected abstract JSONObject defaultConfigOptions();

	public String getConfigOptions() {
		return this.configOptions;
	}

	public void setConfigOptions(String newConfigOptions) {
		String oldConfigOptions = this.configOptions;
		this.configOptions = newConfigOptions;
		boolean oldConfigOptionsESet = this.configOptionsESet;
		this.configOptionsESet = true;
		// The last argument flags a change of set state: it is true only when the attribute was
		// unset before this call, so listeners can tell a first set from an overwrite.
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, DatavisTypePackage.DATA_VIS_COMPONENT_TYPE__CONFIG_OPTIONS, oldConfigOptions, this.configOptions, !oldConfigOptionsESet));
	}

	public void unsetConfigOptions() {
		String oldConfigOptions = this.configOptions;
		boolean oldConfigOptionsESet = this.configOptionsESet;
		this.configOptions = CONFIG_OPTIONS_EDEFAULT;
		this.configOptionsESet = false;
		// Here the flag is true only if the attribute had been set, so unsetting an attribute that
		// is already unset notifies with no change of set state.
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.UNSET, DatavisTypePackage.DATA_VIS_COMPONENT_TYPE__CONFIG_OPTIONS, oldConfigOptions, CONFIG_OPTIONS_EDEFAULT, oldConfigOptionsESet));
	}

	public boolean isSetConfigOptions() {
		return this.configOptionsESet;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DatavisTypePackage.DATA_VIS_COMPONENT_TYPE__CONFIG_OPTIONS:
			return getConfigOptions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DatavisTypePackage.DATA_VIS_COMPONENT_TYPE__CONFIG_OPTIONS:
			setConfigOptions((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DatavisTypePackage.DATA_VIS_COMPONENT_TYPE__CONFIG_OPTIONS:
			unsetConfigOptions();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DatavisTypePackage.DATA_VIS_COMPONENT_TYPE__CONFIG_OPTIONS:
			return isSetConfigOptions();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the configOptions suffix.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (configOptions: ");
		// The flag, not the value, picks the branch, so an explicit empty string prints as
		// "(configOptions: )" rather than "<unset>".
		if (configOptionsESet)
			result.append(configOptions);
		else
			result.append("<unset>");
		result.append(')');
		return result.toString();
	}

}
