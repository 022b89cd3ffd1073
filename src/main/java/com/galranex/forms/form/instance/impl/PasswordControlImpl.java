package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.PasswordControl;
import com.galranex.forms.form.type.PasswordControlType;
import com.galranex.forms.form.type.PasswordStrength;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Password Control</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.form.instance.impl.PasswordControlImpl#getPasswdStrength <em>Passwd Strength</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.impl.PasswordControlImpl#getPasswdSuggestions <em>Passwd Suggestions</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PasswordControlImpl extends InputControlImpl implements PasswordControl {
	/**
	 * The default value of the '{@link #getPasswdStrength() <em>Passwd Strength</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPasswdStrength()
	 * @generated
	 * @ordered
	 */
	protected static final PasswordStrength PASSWD_STRENGTH_EDEFAULT = PasswordStrength.VERY_VERY_WEAK;
	/**
	 * The cached value of the '{@link #getPasswdStrength() <em>Passwd Strength</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPasswdStrength()
	 * @generated
	 * @ordered
	 */
	protected PasswordStrength passwdStrength = PASSWD_STRENGTH_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPasswdSuggestions() <em>Passwd Suggestions</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPasswdSuggestions()
	 * @generated
	 * @ordered
	 */
	protected EList<String> passwdSuggestions;

	/**
	 * The default constructor {@link com.galranex.forms.form.instance.impl.InputControlImpl#InputControlImpl() <em>InputControlImpl</em>}
	 * is sufficient for this kind of object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PasswordControlImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.PASSWORD_CONTROL;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PasswordStrength getPasswdStrength() {
		return passwdStrength;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPasswdStrength(PasswordStrength newPasswdStrength) {
		PasswordStrength oldPasswdStrength = passwdStrength;
		passwdStrength = newPasswdStrength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.PASSWORD_CONTROL__PASSWD_STRENGTH, oldPasswdStrength, passwdStrength));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public List<String> getPasswdSuggestions() {
		if (passwdSuggestions == null) {
			passwdSuggestions = new EDataTypeUniqueEList<String>(String.class, this, 45);
		}
		return passwdSuggestions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPasswdSuggestions(List<String> suggestions) {
		List<String> oldValues = getPasswdSuggestions();
		passwdSuggestions.clear();
		passwdSuggestions.addAll(suggestions);
		
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.PASSWORD_CONTROL__PASSWD_SUGGESTIONS, oldValues, suggestions));
		
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FormPackage.PASSWORD_CONTROL__PASSWD_STRENGTH:
				return getPasswdStrength();
			case FormPackage.PASSWORD_CONTROL__PASSWD_SUGGESTIONS:
				return getPasswdSuggestions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FormPackage.PASSWORD_CONTROL__PASSWD_STRENGTH:
				setPasswdStrength((PasswordStrength)newValue);
				return;
			case FormPackage.PASSWORD_CONTROL__PASSWD_SUGGESTIONS:
				getPasswdSuggestions().clear();
				getPasswdSuggestions().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FormPackage.PASSWORD_CONTROL__PASSWD_STRENGTH:
				setPasswdStrength(PASSWD_STRENGTH_EDEFAULT);
				return;
			case FormPackage.PASSWORD_CONTROL__PASSWD_SUGGESTIONS:
				getPasswdSuggestions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FormPackage.PASSWORD_CONTROL__PASSWD_STRENGTH:
				return passwdStrength != PASSWD_STRENGTH_EDEFAULT;
			case FormPackage.PASSWORD_CONTROL__PASSWD_SUGGESTIONS:
				return passwdSuggestions != null && !passwdSuggestions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (passwdStrength: ");
		result.append(passwdStrength);
		result.append(", passwdSuggestions: ");
		result.append(passwdSuggestions);
		result.append(')');
		return result.toString();
	}
	
	/**
	 * Validate the current password against the password policy of the control type.
	 */
	public void validate(){
		((PasswordControlType) getType()).getPasswordPolicy().
        	validateStrength(this);
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * Sets the value and validates the password afterwards.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setValue_2(Object newValue) {
		super.setValue_2(newValue);
		validate();
	}

} //PasswordControlImpl
