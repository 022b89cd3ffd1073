package com.galranex.forms.core.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.core.ControlledInstance;
import com.galranex.forms.core.CorePackage;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Controlled Instance</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.core.impl.ControlledInstanceImpl#isAuthorized <em>Authorized</em>}</li>
 *   <li>{@link com.galranex.forms.core.impl.ControlledInstanceImpl#isSignatureLocked <em>Signature Locked</em>}</li>
 *   <li>{@link com.galranex.forms.core.impl.ControlledInstanceImpl#getSignDate <em>Sign Date</em>}</li>
 *   <li>{@link com.galranex.forms.core.impl.ControlledInstanceImpl#getSignUser <em>Sign User</em>}</li>
 *   <li>{@link com.galranex.forms.core.impl.ControlledInstanceImpl#isSigned <em>Signed</em>}</li>
 *   <li>{@link com.galranex.forms.core.impl.ControlledInstanceImpl#getSignUserFullName <em>Sign User Full Name</em>}</li>
 *   <li>{@link com.galranex.forms.core.impl.ControlledInstanceImpl#isBadData <em>Bad Data</em>}</li>
 *   <li>{@link com.galranex.forms.core.impl.ControlledInstanceImpl#getSignatureImageUrl <em>Signature Image Url</em>}</li>
 *   <li>{@link com.galranex.forms.core.impl.ControlledInstanceImpl#getSignActivityId <em>Sign Activity Id</em>}</li>
 * </ul>
 */
public class ControlledInstanceImpl extends EObjectImplEx implements ControlledInstance {
	/**
	 * The default value of the '{@link #isAuthorized() <em>Authorized</em>}' attribute.
	 * @see #isAuthorized()
	 */
	protected static final boolean AUTHORIZED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isAuthorized() <em>Authorized</em>}' attribute.
	 * @see #isAuthorized()
	 */
	protected boolean authorized = AUTHORIZED_EDEFAULT;

	/**
	 * The default value of the '{@link #isSignatureLocked() <em>Signature Locked</em>}' attribute.
	 * @see #isSignatureLocked()
	 */
	protected static final boolean SIGNATURE_LOCKED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSignatureLocked() <em>Signature Locked</em>}' attribute.
	 * @see #isSignatureLocked()
	 */
	protected boolean signatureLocked = SIGNATURE_LOCKED_EDEFAULT;

	/**
	 * The default value of the '{@link #getSignDate() <em>Sign Date</em>}' attribute.
	 * @see #getSignDate()
	 */
	protected static final Date SIGN_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSignDate() <em>Sign Date</em>}' attribute.
	 * @see #getSignDate()
	 */
	protected Date signDate = SIGN_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSignUser() <em>Sign User</em>}' attribute.
	 * @see #getSignUser()
	 */
	protected static final String SIGN_USER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSignUser() <em>Sign User</em>}' attribute.
	 * @see #getSignUser()
	 */
	protected String signUser = SIGN_USER_EDEFAULT;

	/**
	 * The default value of the '{@link #isSigned() <em>Signed</em>}' attribute.
	 * @see #isSigned()
	 */
	protected static final boolean SIGNED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSigned() <em>Signed</em>}' attribute.
	 * @see #isSigned()
	 */
	protected boolean signed = SIGNED_EDEFAULT;

	/**
	 * The default value of the '{@link #getSignUserFullName() <em>Sign User Full Name</em>}' attribute.
	 * @see #getSignUserFullName()
	 */
	protected static final String SIGN_USER_FULL_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSignUserFullName() <em>Sign User Full Name</em>}' attribute.
	 * @see #getSignUserFullName()
	 */
	protected String signUserFullName = SIGN_USER_FULL_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isBadData() <em>Bad Data</em>}' attribute.
	 * @see #isBadData()
	 */
	protected static final boolean BAD_DATA_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isBadData() <em>Bad Data</em>}' attribute.
	 * @see #isBadData()
	 */
	protected boolean badData = BAD_DATA_EDEFAULT;

	/**
	 * The default value of the '{@link #getSignatureImageUrl() <em>Signature Image Url</em>}' attribute.
	 * @see #getSignatureImageUrl()
	 */
	protected static final String SIGNATURE_IMAGE_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSignatureImageUrl() <em>Signature Image Url</em>}' attribute.
	 * @see #getSignatureImageUrl()
	 */
	protected String signatureImageUrl = SIGNATURE_IMAGE_URL_EDEFAULT;

	/**
	 * The default value of the '{@link #getSignActivityId() <em>Sign Activity Id</em>}' attribute.
	 * @see #getSignActivityId()
	 */
	protected static final String SIGN_ACTIVITY_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSignActivityId() <em>Sign Activity Id</em>}' attribute.
	 * @see #getSignActivityId()
	 */
	protected String signActivityId = SIGN_ACTIVITY_ID_EDEFAULT;

	/**
	 * Each attribute has a fixed feature ID, from 0 for authorized to 8 for signActivityId. The
	 * same number appears in the setter notifications and in the eGet, eSet, eUnset and eIsSet
	 * switches. Changing it in one place but not the others sends values to the wrong field.
	 */
	@Override
	protected EClass eStaticClass() {
		return CorePackage.Literals.CONTROLLED_INSTANCE;
	}

	@Override
	public boolean isAuthorized() {
		return authorized;
	}

	@Override
	public void setAuthorized(boolean newAuthorized) {
		// The old value is captured before assignment so listeners receive both. There is no
		// equality check, so setting the current value still sends a SET notification in which old
		// and new are equal.
		boolean oldAuthorized = authorized;
		authorized = newAuthorized;
		// The notification object is built only when adapters are listening and delivery is
		// enabled, so an unobserved instance allocates nothing here.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.CONTROLLED_INSTANCE__AUTHORIZED, oldAuthorized, authorized));
	}

	@Override
	public boolean isSignatureLocked() {
		return signatureLocked;
	}

	@Override
	public void setSignatureLocked(boolean newSignatureLocked) {
		boolean oldSignatureLocked = signatureLocked;
		signatureLocked = newSignatureLocked;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.CONTROLLED_INSTANCE__SIGNATURE_LOCKED, oldSignatureLocked, signatureLocked));
	}

	@Override
	public Date getSignDate() {
		return signDate;
	}

	@Override
	public void setSignDate(Date newSignDate) {
		// The Date reference is stored as given. If the caller later changes that Date object,
		// getSignDate shows the change and no notification is sent.
		Date oldSignDate = signDate;
		signDate = newSignDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.CONTROLLED_INSTANCE__SIGN_DATE, oldSignDate, signDate));
	}

	@Override
	public String getSignUser() {
		return signUser;
	}

	@Override
	public void setSignUser(String newSignUser) {
		String oldSignUser = signUser;
		signUser = newSignUser;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.CONTROLLED_INSTANCE__SIGN_USER, oldSignUser, signUser));
	}

	@Override
	public boolean isSigned() {
		return signed;
	}

	@Override
	public void setSigned(boolean newSigned) {
		boolean oldSigned = signed;
		signed = newSigned;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.CONTROLLED_INSTANCE__SIGNED, oldSigned, signed));
	}

	@Override
	public String getSignUserFullName() {
		return signUserFullName;
	}

	@Override
	public void setSignUserFullName(String newSignUserFullName) {
		String oldSignUserFullName = signUserFullName;
		signUserFullName = newSignUserFullName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.CONTROLLED_INSTANCE__SIGN_USER_FULL_NAME, oldSignUserFullName, signUserFullName));
	}

	@Override
	public boolean isBadData() {
		return badData;
	}

	@Override
	public void setBadData(boolean newBadData) {
		boolean oldBadData = badData;
		badData = newBadData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.CONTROLLED_INSTANCE__BAD_DATA, oldBadData, badData));
	}

	@Override
	public String getSignatureImageUrl() {
		return signatureImageUrl;
	}

	@Override
	public void setSignatureImageUrl(String newSignatureImageUrl) {
		String oldSignatureImageUrl = signatureImageUrl;
		signatureImageUrl = newSignatureImageUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.CONTROLLED_INSTANCE__SIGNATURE_IMAGE_URL, oldSignatureImageUrl, signatureImageUrl));
	}

	@Override
	public String getSignActivityId() {
		return signActivityId;
	}

	@Override
	public void setSignActivityId(String newSignActivityId) {
		String oldSignActivityId = signActivityId;
		signActivityId = newSignActivityId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.CONTROLLED_INSTANCE__SIGN_ACTIVITY_ID, oldSignActivityId, signActivityId));
	}

	/**
	 * Boolean features are returned boxed as Boolean. IDs outside 0 to 8 are passed to
	 * EObjectImplEx.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.CONTROLLED_INSTANCE__AUTHORIZED:
				return isAuthorized();
			case CorePackage.CONTROLLED_INSTANCE__SIGNATURE_LOCKED:
				return isSignatureLocked();
			case CorePackage.CONTROLLED_INSTANCE__SIGN_DATE:
				return getSignDate();
			case CorePackage.CONTROLLED_INSTANCE__SIGN_USER:
				return getSignUser();
			case CorePackage.CONTROLLED_INSTANCE__SIGNED:
				return isSigned();
			case CorePackage.CONTROLLED_INSTANCE__SIGN_USER_FULL_NAME:
				return getSignUserFullName();
			case CorePackage.CONTROLLED_INSTANCE__BAD_DATA:
				return isBadData();
			case CorePackage.CONTROLLED_INSTANCE__SIGNATURE_IMAGE_URL:
				return getSignatureImageUrl();
			case CorePackage.CONTROLLED_INSTANCE__SIGN_ACTIVITY_ID:
				return getSignActivityId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Each cast follows the feature's type. For IDs 0, 1, 4 and 6, a non-Boolean value throws
		// ClassCastException and null throws NullPointerException when unboxed. Null is accepted
		// for the Date and String features and clears them.
		switch (featureID) {
			case CorePackage.CONTROLLED_INSTANCE__AUTHORIZED:
				setAuthorized((Boolean)newValue);
				return;
			case CorePackage.CONTROLLED_INSTANCE__SIGNATURE_LOCKED:
				setSignatureLocked((Boolean)newValue);
				return;
			case CorePackage.CONTROLLED_INSTANCE__SIGN_DATE:
				setSignDate((Date)newValue);
				return;
			case CorePackage.CONTROLLED_INSTANCE__SIGN_USER:
				setSignUser((String)newValue);
				return;
			case CorePackage.CONTROLLED_INSTANCE__SIGNED:
				setSigned((Boolean)newValue);
				return;
			case CorePackage.CONTROLLED_INSTANCE__SIGN_USER_FULL_NAME:
				setSignUserFullName((String)newValue);
				return;
			case CorePackage.CONTROLLED_INSTANCE__BAD_DATA:
				setBadData((Boolean)newValue);
				return;
			case CorePackage.CONTROLLED_INSTANCE__SIGNATURE_IMAGE_URL:
				setSignatureImageUrl((String)newValue);
				return;
			case CorePackage.CONTROLLED_INSTANCE__SIGN_ACTIVITY_ID:
				setSignActivityId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting goes through the setters, so a reset to the default notifies listeners like
		// any other change. Unsetting authorized restores true, not false.
		switch (featureID) {
			case CorePackage.CONTROLLED_INSTANCE__AUTHORIZED:
				setAuthorized(AUTHORIZED_EDEFAULT);
				return;
			case CorePackage.CONTROLLED_INSTANCE__SIGNATURE_LOCKED:
				setSignatureLocked(SIGNATURE_LOCKED_EDEFAULT);
				return;
			case CorePackage.CONTROLLED_INSTANCE__SIGN_DATE:
				setSignDate(SIGN_DATE_EDEFAULT);
				return;
			case CorePackage.CONTROLLED_INSTANCE__SIGN_USER:
				setSignUser(SIGN_USER_EDEFAULT);
				return;
			case CorePackage.CONTROLLED_INSTANCE__SIGNED:
				setSigned(SIGNED_EDEFAULT);
				return;
			case CorePackage.CONTROLLED_INSTANCE__SIGN_USER_FULL_NAME:
				setSignUserFullName(SIGN_USER_FULL_NAME_EDEFAULT);
				return;
			case CorePackage.CONTROLLED_INSTANCE__BAD_DATA:
				setBadData(BAD_DATA_EDEFAULT);
				return;
			case CorePackage.CONTROLLED_INSTANCE__SIGNATURE_IMAGE_URL:
				setSignatureImageUrl(SIGNATURE_IMAGE_URL_EDEFAULT);
				return;
			case CorePackage.CONTROLLED_INSTANCE__SIGN_ACTIVITY_ID:
				setSignActivityId(SIGN_ACTIVITY_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A feature counts as set only when its value differs from its default. An explicit
		// setAuthorized(true) or setSigned(false) therefore still reports unset, and EMF saving
		// normally leaves such features out.
		switch (featureID) {
			case CorePackage.CONTROLLED_INSTANCE__AUTHORIZED:
				return authorized != AUTHORIZED_EDEFAULT;
			case CorePackage.CONTROLLED_INSTANCE__SIGNATURE_LOCKED:
				return signatureLocked != SIGNATURE_LOCKED_EDEFAULT;
			case CorePackage.CONTROLLED_INSTANCE__SIGN_DATE:
				// Every String and Date default is null, so these checks reduce to a non-null
				// test. The equals branch matters only if a default becomes non-null.
				return SIGN_DATE_EDEFAULT == null ? signDate != null : !SIGN_DATE_EDEFAULT.equals(signDate);
			case CorePackage.CONTROLLED_INSTANCE__SIGN_USER:
				return SIGN_USER_EDEFAULT == null ? signUser != null : !SIGN_USER_EDEFAULT.equals(signUser);
			case CorePackage.CONTROLLED_INSTANCE__SIGNED:
				return signed != SIGNED_EDEFAULT;
			case CorePackage.CONTROLLED_INSTANCE__SIGN_USER_FULL_NAME:
				return SIGN_USER_FULL_NAME_EDEFAULT == null ? signUserFullName != null : !SIGN_USER_FULL_NAME_EDEFAULT.equals(signUserFullName);
			case CorePackage.CONTROLLED_INSTANCE__BAD_DATA:
				return badData != BAD_DATA_EDEFAULT;
			case CorePackage.CONTROLLED_INSTANCE__SIGNATURE_IMAGE_URL:
				return SIGNATURE_IMAGE_URL_EDEFAULT == null ? signatureImageUrl != null : !SIGNATURE_IMAGE_URL_EDEFAULT.equals(signatureImageUrl);
			case CorePackage.CONTROLLED_INSTANCE__SIGN_ACTIVITY_ID:
				return SIGN_ACTIVITY_ID_EDEFAULT == null ? signActivityId != null : !SIGN_ACTIVITY_ID_EDEFAULT.equals(signActivityId);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// An unresolved proxy does not hold loaded attribute values, so only the base text is
		// printed.
		if (eIsProxy()) return super.toString();

		// For a fresh instance this appends " (authorized: true, signatureLocked: false, signDate:
		// null, ...)" to the base text. Fields appear in feature ID order.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (authorized: ");
		result.append(authorized);
		result.append(", signatureLocked: ");
		result.append(signatureLocked);
		result.append(", signDate: ");
		result.append(signDate);
		result.append(", signUser: ");
		result.append(signUser);
		result.append(", signed: ");
		result.append(signed);
		result.append(", signUserFullName: ");
		result.append(signUserFullName);
		result.append(", badData: ");
		result.append(badData);
		result.append(", signatureImageUrl: ");
		result.append(signatureImageUrl);
		result.append(", signActivityId: ");
		result.append(signActivityId);
		result.append(')');
		return result.toString();
	}

} //ControlledInstanceImpl
