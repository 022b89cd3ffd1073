/*
 * Model object for an upload control that holds a limit-reached flag plus minimum and maximum file
 * counts. Both counts can be unset: each has an ESet flag. While a flag is false, the getter reads
 * the limit from the control's type, cast to UploadControlType. An instance therefore overrides
 * the type's limits only after an explicit set. maxReached has no flag and counts as set whenever
 * it differs from false. The reflective eGet/eSet/eUnset/eIsSet methods switch over the three
 * feature IDs and pass others to ControlImpl.
 */
package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.UploadControl;
import com.galranex.forms.form.type.UploadControlType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class UploadControlImpl extends ControlImpl implements UploadControl {
	protected static final boolean MAX_REACHED_EDEFAULT = false;

	protected boolean maxReached = MAX_REACHED_EDEFAULT;
	/**
	 * While a count is unset the field holds its default (0 here, 1 for maxFiles). The getters
	 * then consult the type instead, so these defaults surface in UNSET notifications rather than
	 * in reads.
	 */
	protected static final int MIN_FILES_EDEFAULT = 0;

	protected int minFiles = MIN_FILES_EDEFAULT;

	protected boolean minFilesESet;

	protected static final int MAX_FILES_EDEFAULT = 1;

	protected int maxFiles = MAX_FILES_EDEFAULT;

	protected boolean maxFilesESet;

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.UPLOAD_CONTROL;
	}

	@Override
	public boolean isMaxReached() {
		return maxReached;
	}

	@Override
	public void setMaxReached(boolean newMaxReached) {
		boolean oldMaxReached = maxReached;
		maxReached = newMaxReached;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FormPackage.UPLOAD_CONTROL__MAX_REACHED, oldMaxReached,
					maxReached));
	}

	@Override
	public int getMinFiles() {
		// After unsetMinFiles this returns the type's minimum, not 0; getType() must then be an
		// UploadControlType, or the cast throws ClassCastException.
		if (isSetMinFiles())
			return minFiles;

		return ((UploadControlType) getType()).getMinFiles();
	}

	@Override
	public void setMinFiles(int newMinFiles) {
		// Setting a value equal to the type's still marks it set, so later changes to the type no
		// longer show through.
		int oldMinFiles = minFiles;
		minFiles = newMinFiles;
		boolean oldMinFilesESet = minFilesESet;
		minFilesESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FormPackage.UPLOAD_CONTROL__MIN_FILES, oldMinFiles,
					minFiles, !oldMinFilesESet));
	}

	@Override
	public void unsetMinFiles() {
		// Clears the override so reads fall back to the type again; the UNSET flag is true only if
		// a value was set before.
		int oldMinFiles = minFiles;
		boolean oldMinFilesESet = minFilesESet;
		minFiles = MIN_FILES_EDEFAULT;
		minFilesESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					FormPackage.UPLOAD_CONTROL__MIN_FILES, oldMinFiles,
					MIN_FILES_EDEFAULT, oldMinFilesESet));
	}

	@Override
	public boolean isSetMinFiles() {
		return minFilesESet;
	}

	@Override
	public int getMaxFiles() {
		// Same fallback as getMinFiles: the stored value if set, otherwise the type's maximum.
		if (isSetMaxFiles())
			return maxFiles;

		return ((UploadControlType) getType()).getMaxFiles();
	}

	@Override
	public void setMaxFiles(int newMaxFiles) {
		int oldMaxFiles = maxFiles;
		maxFiles = newMaxFiles;
		boolean oldMaxFilesESet = maxFilesESet;
		maxFilesESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FormPackage.UPLOAD_CONTROL__MAX_FILES, oldMaxFiles,
					maxFiles, !oldMaxFilesESet));
	}

	@Override
	public void unsetMaxFiles() {
		int oldMaxFiles = maxFiles;
		boolean oldMaxFilesESet = maxFilesESet;
		maxFiles = MAX_FILES_EDEFAULT;
		maxFilesESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					FormPackage.UPLOAD_CONTROL__MAX_FILES, oldMaxFiles,
					MAX_FILES_EDEFAULT, oldMaxFilesESet));
	}

	@Override
	public boolean isSetMaxFiles() {
		return maxFilesESet;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case FormPackage.UPLOAD_CONTROL__MAX_REACHED:
			// eGet returns the effective counts, possibly taken from the type, while eIsSet for
			// the counts reports only the set flags.
			return isMaxReached();
		case FormPackage.UPLOAD_CONTROL__MIN_FILES:
			return getMinFiles();
		case FormPackage.UPLOAD_CONTROL__MAX_FILES:
			return getMaxFiles();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case FormPackage.UPLOAD_CONTROL__MAX_REACHED:
			setMaxReached((Boolean) newValue);
			return;
		case FormPackage.UPLOAD_CONTROL__MIN_FILES:
			setMinFiles((Integer) newValue);
			return;
		case FormPackage.UPLOAD_CONTROL__MAX_FILES:
			setMaxFiles((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case FormPackage.UPLOAD_CONTROL__MAX_REACHED:
			// maxReached has no set flag, so unsetting it just writes false through the normal
			// setter.
			setMaxReached(MAX_REACHED_EDEFAULT);
			return;
		case FormPackage.UPLOAD_CONTROL__MIN_FILES:
			unsetMinFiles();
			return;
		case FormPackage.UPLOAD_CONTROL__MAX_FILES:
			unsetMaxFiles();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case FormPackage.UPLOAD_CONTROL__MAX_REACHED:
			return maxReached != MAX_REACHED_EDEFAULT;
		case FormPackage.UPLOAD_CONTROL__MIN_FILES:
			return isSetMinFiles();
		case FormPackage.UPLOAD_CONTROL__MAX_FILES:
			return isSetMaxFiles();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (maxReached: ");
		result.append(maxReached);
		result.append(", minFiles: ");
		// toString prints the stored count or "<unset>", never the type's fallback value.
		if (minFilesESet)
			result.append(minFiles);
		else
			result.append("<unset>");
		result.append(", maxFiles: ");
		if (maxFilesESet)
			result.append(maxFiles);
		else
			result.append("<unset>");
		result.append(')');
		return result.toString();
	}
}
