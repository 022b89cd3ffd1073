package com.galranex.forms.user.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.user.Address;
import com.galranex.forms.user.UserPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Address</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.user.impl.AddressImpl#getStreet <em>Street</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.AddressImpl#getCity <em>City</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.AddressImpl#getZip <em>Zip</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.AddressImpl#getCountry <em>Country</em>}</li>
 * </ul>
 */
public class AddressImpl extends EObjectImplEx implements Address {
	/**
	 * The default value of the '{@link #getStreet() <em>Street</em>}' attribute.
	 * @see #getStreet()
	 */
	protected static final String STREET_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStreet() <em>Street</em>}' attribute.
	 * @see #getStreet()
	 */
	protected String street = STREET_EDEFAULT;

	/**
	 * The default value of the '{@link #getCity() <em>City</em>}' attribute.
	 * @see #getCity()
	 */
	protected static final String CITY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCity() <em>City</em>}' attribute.
	 * @see #getCity()
	 */
	protected String city = CITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getZip() <em>Zip</em>}' attribute.
	 * @see #getZip()
	 */
	protected static final String ZIP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getZip() <em>Zip</em>}' attribute.
	 * @see #getZip()
	 */
	protected String zip = ZIP_EDEFAULT;

	/**
	 * The default value of the '{@link #getCountry() <em>Country</em>}' attribute.
	 * @see #getCountry()
	 */
	protected static final String COUNTRY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCountry() <em>Country</em>}' attribute.
	 * @see #getCountry()
	 */
	protected String country = COUNTRY_EDEFAULT;

	/**
	 * The feature IDs 0 to 3 used in the notifications and switches below must stay in step with
	 * the order of this class's attributes, Street, City, Zip and Country.
	 */
	@Override
	protected EClass eStaticClass() {
		return UserPackage.Literals.ADDRESS;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String newStreet) {
		// The old value is read before the assignment so listeners receive both the old and the
		// new value. The notification is built only when someone is listening.
		String oldStreet = street;
		street = newStreet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.ADDRESS__STREET, oldStreet, street));
	}

	public String getCity() {
		return city;
	}

	public void setCity(String newCity) {
		String oldCity = city;
		city = newCity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.ADDRESS__CITY, oldCity, city));
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String newZip) {
		String oldZip = zip;
		zip = newZip;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.ADDRESS__ZIP, oldZip, zip));
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String newCountry) {
		String oldCountry = country;
		country = newCountry;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.ADDRESS__COUNTRY, oldCountry, country));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// IDs outside 0 to 3 belong to inherited features and fall through to the superclass.
		switch (featureID) {
			case UserPackage.ADDRESS__STREET:
				return getStreet();
			case UserPackage.ADDRESS__CITY:
				return getCity();
			case UserPackage.ADDRESS__ZIP:
				return getZip();
			case UserPackage.ADDRESS__COUNTRY:
				return getCountry();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UserPackage.ADDRESS__STREET:
				// A value that is not a String throws ClassCastException here. A null value is
				// accepted.
				setStreet((String)newValue);
				return;
			case UserPackage.ADDRESS__CITY:
				setCity((String)newValue);
				return;
			case UserPackage.ADDRESS__ZIP:
				setZip((String)newValue);
				return;
			case UserPackage.ADDRESS__COUNTRY:
				setCountry((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UserPackage.ADDRESS__STREET:
				// Unsetting goes through the setter, so listeners still get a SET notification
				// whose new value is null.
				setStreet(STREET_EDEFAULT);
				return;
			case UserPackage.ADDRESS__CITY:
				setCity(CITY_EDEFAULT);
				return;
			case UserPackage.ADDRESS__ZIP:
				setZip(ZIP_EDEFAULT);
				return;
			case UserPackage.ADDRESS__COUNTRY:
				setCountry(COUNTRY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UserPackage.ADDRESS__STREET:
				// All defaults are null, so a feature counts as set whenever it is non-null,
				// including the empty string.
				return STREET_EDEFAULT == null ? street != null : !STREET_EDEFAULT.equals(street);
			case UserPackage.ADDRESS__CITY:
				return CITY_EDEFAULT == null ? city != null : !CITY_EDEFAULT.equals(city);
			case UserPackage.ADDRESS__ZIP:
				return ZIP_EDEFAULT == null ? zip != null : !ZIP_EDEFAULT.equals(zip);
			case UserPackage.ADDRESS__COUNTRY:
				return COUNTRY_EDEFAULT == null ? country != null : !COUNTRY_EDEFAULT.equals(country);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without attribute values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Street: ");
		result.append(street);
		result.append(", City: ");
		result.append(city);
		result.append(", Zip: ");
		result.append(zip);
		result.append(", Country: ");
		result.append(country);
		result.append(')');
		return result.toString();
	}

} //AddressImpl
