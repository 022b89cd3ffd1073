/*
 * Holds the settings of a combo box control as EMF features 43 to 47, on top of the features
 * inherited from ControlTypeImpl: an options URL, an options source type, a bind path and two
 * boolean flags. Each typed setter stores its value and, when listeners exist, sends a SET
 * notification with the old and new values. The reflective eGet, eSet, eUnset and eIsSet switch on
 * the same IDs and pass any other ID to the superclass. Each ID must therefore stay identical
 * across the setters and all four switches.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.ComboBoxControlType;
import com.galranex.forms.form.type.FormTypePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ComboBoxControlTypeImpl extends ControlTypeImpl implements ComboBoxControlType {
  protected static final String OPTIONS_URL_EDEFAULT = null;

  
  protected String optionsUrl = OPTIONS_URL_EDEFAULT;

  
  protected static final boolean SINGLE_VALUE_ONLY_EDEFAULT = false;

  
  protected boolean singleValueOnly = SINGLE_VALUE_ONLY_EDEFAULT;

  
  /**
   * This String default is non-null, unlike the others, so eIsSet counts a null optionsSrcType as
   * set.
   */
  protected static final String OPTIONS_SRC_TYPE_EDEFAULT = "";

  
  protected String optionsSrcType = OPTIONS_SRC_TYPE_EDEFAULT;

  
  protected static final String BIND_PATH_EDEFAULT = null;

  
  protected String bindPath = BIND_PATH_EDEFAULT;

  
  protected static final boolean OPTIONS_VALUE_ONLY_EDEFAULT = false;

  
  protected boolean optionsValueOnly = OPTIONS_VALUE_ONLY_EDEFAULT;

  
  @Override
protected EClass eStaticClass() {
		return FormTypePackage.Literals.COMBO_BOX_CONTROL_TYPE;
	}

  
  public String getOptionsUrl() {
		return optionsUrl;
	}

  
  public void setOptionsUrl(String newOptionsUrl) {
		String oldOptionsUrl = optionsUrl;
		optionsUrl = newOptionsUrl;
		// Nothing compares the old and new values, so the notification is sent even when the value
		// does not change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 43, oldOptionsUrl, optionsUrl));
	}

  
  public boolean isSingleValueOnly() {
		return singleValueOnly;
	}

  
  public void setSingleValueOnly(boolean newSingleValueOnly) {
		boolean oldSingleValueOnly = singleValueOnly;
		singleValueOnly = newSingleValueOnly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 44, oldSingleValueOnly, singleValueOnly));
	}

  
  public String getOptionsSrcType() {
		return optionsSrcType;
	}

  
  public void setOptionsSrcType(String newOptionsSrcType) {
		String oldOptionsSrcType = optionsSrcType;
		optionsSrcType = newOptionsSrcType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 45, oldOptionsSrcType, optionsSrcType));
	}

  
  public String getBindPath() {
		return bindPath;
	}

  
  public void setBindPath(String newBindPath) {
		String oldBindPath = bindPath;
		bindPath = newBindPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 46, oldBindPath, bindPath));
	}

  
  public boolean isOptionsValueOnly() {
		return optionsValueOnly;
	}

  
  public void setOptionsValueOnly(boolean newOptionsValueOnly) {
		boolean oldOptionsValueOnly = optionsValueOnly;
		optionsValueOnly = newOptionsValueOnly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 47, oldOptionsValueOnly, optionsValueOnly));
	}

  
  @Override
public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The boolean features come back autoboxed, so reflective callers get Boolean objects for
		// IDs 44 and 47.
		switch (featureID) {
			case 43:
				return getOptionsUrl();
			case 44:
				return isSingleValueOnly();
			case 45:
				return getOptionsSrcType();
			case 46:
				return getBindPath();
			case 47:
				return isOptionsValueOnly();
		}
		return super.eGet(featureID, resolve, coreType);
	}

  
  @Override
public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 43:
				setOptionsUrl((String)newValue);
				return;
			case 44:
				// The cast unboxes, so a null newValue for a boolean feature throws
				// NullPointerException instead of resetting it; eUnset is the way to restore the
				// default.
				setSingleValueOnly((Boolean)newValue);
				return;
			case 45:
				setOptionsSrcType((String)newValue);
				return;
			case 46:
				setBindPath((String)newValue);
				return;
			case 47:
				setOptionsValueOnly((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

  
  @Override
public void eUnset(int featureID) {
		// Unsetting calls the public setters, so listeners get an ordinary SET notification whose
		// new value is the default, not an UNSET notification.
		switch (featureID) {
			case 43:
				setOptionsUrl(OPTIONS_URL_EDEFAULT);
				return;
			case 44:
				setSingleValueOnly(SINGLE_VALUE_ONLY_EDEFAULT);
				return;
			case 45:
				setOptionsSrcType(OPTIONS_SRC_TYPE_EDEFAULT);
				return;
			case 46:
				setBindPath(BIND_PATH_EDEFAULT);
				return;
			case 47:
				setOptionsValueOnly(OPTIONS_VALUE_ONLY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

  
  @Override
public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 43:
				// With a null default, any non-null optionsUrl counts as set; with a non-null
				// default, any value not equal to it counts, including null.
				return OPTIONS_URL_EDEFAULT == null ? optionsUrl != null : !OPTIONS_URL_EDEFAULT.equals(optionsUrl);
			case 44:
				return singleValueOnly != SINGLE_VALUE_ONLY_EDEFAULT;
			case 45:
				return OPTIONS_SRC_TYPE_EDEFAULT == null ? optionsSrcType != null : !OPTIONS_SRC_TYPE_EDEFAULT.equals(optionsSrcType);
			case 46:
				return BIND_PATH_EDEFAULT == null ? bindPath != null : !BIND_PATH_EDEFAULT.equals(bindPath);
			case 47:
				return optionsValueOnly != OPTIONS_VALUE_ONLY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

  
  @Override
public String toString() {
		// A proxy gets only the superclass text, with no field values.
		if (eIsProxy()) return super.toString();

		// The field values are added after the superclass text; a null String prints as the word
		// null.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (optionsUrl: ");
		result.append(optionsUrl);
		result.append(", singleValueOnly: ");
		result.append(singleValueOnly);
		result.append(", optionsSrcType: ");
		result.append(optionsSrcType);
		result.append(", bindPath: ");
		result.append(bindPath);
		result.append(", optionsValueOnly: ");
		result.append(optionsValueOnly);
		result.append(')');
		return result.toString();
	}

}
