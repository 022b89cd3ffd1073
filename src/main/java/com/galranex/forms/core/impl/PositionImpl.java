/*
 * Holds a latitude, longitude and accuracy as doubles, plus a short error code and an error
 * message string. Each one can be read and written through typed accessors or through the
 * reflective feature switches keyed by CorePackage ids. Setters store the value and then notify
 * listeners with the old and new value, but only when eNotificationRequired() is true. eIsSet
 * treats a feature as set only when it differs from its default, so numeric values equal to zero
 * are reported as unset. Feature ids not handled here are passed to the superclass.
 */
package com.galranex.forms.core.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.Position;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Position</b></em>': a geographic position and its error.
 */
public class PositionImpl extends EObjectImplEx implements Position {
	/**
	 * All three doubles default to 0.0, which is also a real coordinate. A position explicitly set
	 * to latitude 0.0 and longitude 0.0 therefore cannot be told apart from an unset one by
	 * eIsSet.
	 */
	protected static final double LATITUDE_EDEFAULT = 0.0;

	protected double latitude = LATITUDE_EDEFAULT;

	protected static final double LONGITUDE_EDEFAULT = 0.0;

	protected double longitude = LONGITUDE_EDEFAULT;

	protected static final double ACCURACY_EDEFAULT = 0.0;

	protected double accuracy = ACCURACY_EDEFAULT;

	/**
	 * Error code 0 is the default, so eIsSet reports the code as set only for a non-zero value
	 * such as 3.
	 */
	protected static final short POSITION_ERROR_CODE_EDEFAULT = 0;

	protected short positionErrorCode = POSITION_ERROR_CODE_EDEFAULT;

	protected static final String POSITION_ERROR_MESSAGE_EDEFAULT = null;

	protected String positionErrorMessage = POSITION_ERROR_MESSAGE_EDEFAULT;

	protected PositionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CorePackage.Literals.POSITION;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double newLatitude) {
		double oldLatitude = latitude;
		latitude = newLatitude;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.POSITION__LATITUDE, oldLatitude, latitude));
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double newLongitude) {
		double oldLongitude = longitude;
		longitude = newLongitude;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.POSITION__LONGITUDE, oldLongitude, longitude));
	}

	public double getAccuracy() {
		return accuracy;
	}

	public void setAccuracy(double newAccuracy) {
		double oldAccuracy = accuracy;
		accuracy = newAccuracy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.POSITION__ACCURACY, oldAccuracy, accuracy));
	}

	public short getPositionErrorCode() {
		return positionErrorCode;
	}

	public void setPositionErrorCode(short newPositionErrorCode) {
		short oldPositionErrorCode = positionErrorCode;
		positionErrorCode = newPositionErrorCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.POSITION__POSITION_ERROR_CODE, oldPositionErrorCode, positionErrorCode));
	}

	public String getPositionErrorMessage() {
		return positionErrorMessage;
	}

	public void setPositionErrorMessage(String newPositionErrorMessage) {
		String oldPositionErrorMessage = positionErrorMessage;
		positionErrorMessage = newPositionErrorMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.POSITION__POSITION_ERROR_MESSAGE, oldPositionErrorMessage, positionErrorMessage));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.POSITION__LATITUDE:
				// The primitive double is autoboxed to a Double here, which matches the boxed type
				// that eSet expects back.
				return getLatitude();
			case CorePackage.POSITION__LONGITUDE:
				return getLongitude();
			case CorePackage.POSITION__ACCURACY:
				return getAccuracy();
			case CorePackage.POSITION__POSITION_ERROR_CODE:
				return getPositionErrorCode();
			case CorePackage.POSITION__POSITION_ERROR_MESSAGE:
				return getPositionErrorMessage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CorePackage.POSITION__LATITUDE:
				// The value is cast to Double and then unboxed. A null value throws
				// NullPointerException, and an Integer such as 5 throws ClassCastException;
				// callers must pass a Double such as 5.0.
				setLatitude((Double)newValue);
				return;
			case CorePackage.POSITION__LONGITUDE:
				setLongitude((Double)newValue);
				return;
			case CorePackage.POSITION__ACCURACY:
				setAccuracy((Double)newValue);
				return;
			case CorePackage.POSITION__POSITION_ERROR_CODE:
				// Likewise this needs a Short; an Integer 1 coming from generic code fails the
				// cast.
				setPositionErrorCode((Short)newValue);
				return;
			case CorePackage.POSITION__POSITION_ERROR_MESSAGE:
				setPositionErrorMessage((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CorePackage.POSITION__LATITUDE:
				// Unsetting writes the default back through the setter. Listeners therefore get a
				// SET notification from the current value to 0.0, not an UNSET.
				setLatitude(LATITUDE_EDEFAULT);
				return;
			case CorePackage.POSITION__LONGITUDE:
				setLongitude(LONGITUDE_EDEFAULT);
				return;
			case CorePackage.POSITION__ACCURACY:
				setAccuracy(ACCURACY_EDEFAULT);
				return;
			case CorePackage.POSITION__POSITION_ERROR_CODE:
				setPositionErrorCode(POSITION_ERROR_CODE_EDEFAULT);
				return;
			case CorePackage.POSITION__POSITION_ERROR_MESSAGE:
				setPositionErrorMessage(POSITION_ERROR_MESSAGE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.POSITION__LATITUDE:
				// This is a primitive comparison: -0.0 equals 0.0 and counts as unset, while NaN
				// never equals 0.0 and counts as set.
				return latitude != LATITUDE_EDEFAULT;
			case CorePackage.POSITION__LONGITUDE:
				return longitude != LONGITUDE_EDEFAULT;
			case CorePackage.POSITION__ACCURACY:
				return accuracy != ACCURACY_EDEFAULT;
			case CorePackage.POSITION__POSITION_ERROR_CODE:
				return positionErrorCode != POSITION_ERROR_CODE_EDEFAULT;
			case CorePackage.POSITION__POSITION_ERROR_MESSAGE:
				// With a null default this is just positionErrorMessage != null.
				return POSITION_ERROR_MESSAGE_EDEFAULT == null ? positionErrorMessage != null : !POSITION_ERROR_MESSAGE_EDEFAULT.equals(positionErrorMessage);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the inherited text.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (latitude: ");
		result.append(latitude);
		result.append(", longitude: ");
		result.append(longitude);
		result.append(", accuracy: ");
		result.append(accuracy);
		result.append(", positionErrorCode: ");
		result.append(positionErrorCode);
		result.append(", positionErrorMessage: ");
		result.append(positionErrorMessage);
		result.append(')');
		return result.toString();
	}

} //PositionImpl
