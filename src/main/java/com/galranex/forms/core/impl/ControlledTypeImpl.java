package com.galranex.forms.core.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.core.ControlledType;
import com.galranex.forms.core.CorePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Controlled Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.core.impl.ControlledTypeImpl#getRole <em>Role</em>}</li>
 *   <li>{@link com.galranex.forms.core.impl.ControlledTypeImpl#getUser <em>User</em>}</li>
 *   <li>{@link com.galranex.forms.core.impl.ControlledTypeImpl#getDynamicRole <em>Dynamic Role</em>}</li>
 *   <li>{@link com.galranex.forms.core.impl.ControlledTypeImpl#getEmail <em>Email</em>}</li>
 * </ul>
 */
public class ControlledTypeImpl extends EObjectImplEx implements ControlledType {
	/**
	 * The cached value of the '{@link #getRole() <em>Role</em>}' attribute list.
	 * @see #getRole()
	 */
	protected EList<String> role;

	/**
	 * The default value of the '{@link #getUser() <em>User</em>}' attribute.
	 * @see #getUser()
	 */
	protected static final String USER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUser() <em>User</em>}' attribute.
	 * @see #getUser()
	 */
	protected String user = USER_EDEFAULT;

	/**
	 * The default value of the '{@link #getDynamicRole() <em>Dynamic Role</em>}' attribute.
	 * @see #getDynamicRole()
	 */
	protected static final String DYNAMIC_ROLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDynamicRole() <em>Dynamic Role</em>}' attribute.
	 * @see #getDynamicRole()
	 */
	protected String dynamicRole = DYNAMIC_ROLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getEmail() <em>Email</em>}' attribute.
	 * @see #getEmail()
	 */
	protected static final String EMAIL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEmail() <em>Email</em>}' attribute.
	 * @see #getEmail()
	 */
	protected String email = EMAIL_EDEFAULT;

	/**
	 * Feature IDs here are 0 for role, 1 for user, 2 for dynamicRole and 3 for email. The list
	 * constructor, the setter notifications and every switch below must agree on these numbers.
	 */
	@Override
	protected EClass eStaticClass() {
		return CorePackage.Literals.CONTROLLED_TYPE;
	}

	@Override
	public List<String> getRole() {
		// The role list is created on first access and does not add the same string twice. It is
		// owned by this object with feature ID 0, so its changes notify as the role feature.
		if (role == null) {
			role = new EDataTypeUniqueEList<String>(String.class, this, 0);
		}
		return role;
	}

	@Override
	public String getUser() {
		return user;
	}

	@Override
	public void setUser(String newUser) {
		String oldUser = user;
		user = newUser;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.CONTROLLED_TYPE__USER, oldUser, user));
	}

	@Override
	public String getDynamicRole() {
		return dynamicRole;
	}

	@Override
	public void setDynamicRole(String newDynamicRole) {
		String oldDynamicRole = dynamicRole;
		dynamicRole = newDynamicRole;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.CONTROLLED_TYPE__DYNAMIC_ROLE, oldDynamicRole, dynamicRole));
	}

	@Override
	public String getEmail() {
		return email;
	}

	@Override
	public void setEmail(String newEmail) {
		String oldEmail = email;
		email = newEmail;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.CONTROLLED_TYPE__EMAIL, oldEmail, email));
	}

	@Override
	public void setRole(List<String> roles) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.CONTROLLED_TYPE__ROLE:
				return getRole();
			case CorePackage.CONTROLLED_TYPE__USER:
				return getUser();
			case CorePackage.CONTROLLED_TYPE__DYNAMIC_ROLE:
				return getDynamicRole();
			case CorePackage.CONTROLLED_TYPE__EMAIL:
				return getEmail();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CorePackage.CONTROLLED_TYPE__ROLE:
				// Replacing the roles clears the live list and refills it, so callers holding the
				// list from getRole see the new contents. newValue must be a non-null Collection
				// of String.
				getRole().clear();
				getRole().addAll((Collection<? extends String>)newValue);
				return;
			case CorePackage.CONTROLLED_TYPE__USER:
				setUser((String)newValue);
				return;
			case CorePackage.CONTROLLED_TYPE__DYNAMIC_ROLE:
				setDynamicRole((String)newValue);
				return;
			case CorePackage.CONTROLLED_TYPE__EMAIL:
				setEmail((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CorePackage.CONTROLLED_TYPE__ROLE:
				getRole().clear();
				return;
			case CorePackage.CONTROLLED_TYPE__USER:
				setUser(USER_EDEFAULT);
				return;
			case CorePackage.CONTROLLED_TYPE__DYNAMIC_ROLE:
				setDynamicRole(DYNAMIC_ROLE_EDEFAULT);
				return;
			case CorePackage.CONTROLLED_TYPE__EMAIL:
				setEmail(EMAIL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.CONTROLLED_TYPE__ROLE:
				// This reads the field instead of calling getRole, so the check does not create
				// the list. A list that was never created and an empty list both count as unset.
				return role != null && !role.isEmpty();
			case CorePackage.CONTROLLED_TYPE__USER:
				return USER_EDEFAULT == null ? user != null : !USER_EDEFAULT.equals(user);
			case CorePackage.CONTROLLED_TYPE__DYNAMIC_ROLE:
				return DYNAMIC_ROLE_EDEFAULT == null ? dynamicRole != null : !DYNAMIC_ROLE_EDEFAULT.equals(dynamicRole);
			case CorePackage.CONTROLLED_TYPE__EMAIL:
				return EMAIL_EDEFAULT == null ? email != null : !EMAIL_EDEFAULT.equals(email);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (role: ");
		// This prints null when the role list was never accessed, and [] when it exists but is
		// empty.
		result.append(role);
		result.append(", user: ");
		result.append(user);
		result.append(", dynamicRole: ");
		result.append(dynamicRole);
		result.append(", email: ");
		result.append(email);
		result.append(')');
		return result.toString();
	}

} //ControlledTypeImpl
