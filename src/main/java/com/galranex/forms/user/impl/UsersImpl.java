/*
 * Holds a lazily created list of User references and exposes it through the reflective EMF feature
 * API. eGet, eSet and eUnset all go through getUsers, while eIsSet reads the field directly, and
 * feature IDs other than the users list go to the superclass.
 */
package com.galranex.forms.user.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.user.User;
import com.galranex.forms.user.UserPackage;
import com.galranex.forms.user.Users;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class UsersImpl extends EObjectImplEx implements Users {
	/**
	 * Stays null until getUsers first runs, so eIsSet can report unset without creating an empty
	 * list.
	 */
	protected EList<User> users;
	
	@Override
	protected EClass eStaticClass() {
		return UserPackage.Literals.USERS;
	}

	@Override
	public List<User> getUsers() {
		if (users == null) {
			// A resolving list of non-containment references, so adding a user here does not
			// change that user's container.
			users = new EObjectResolvingEList<>(User.class, this, UserPackage.USERS__USERS);
		}
		return users;
	}
	
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UserPackage.USERS__USERS:
				return getUsers();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UserPackage.USERS__USERS:
				// Replaces rather than merges: old entries are dropped, then every element of
				// newValue is added, which must be a Collection or the cast fails.
				getUsers().clear();
				getUsers().addAll((Collection<? extends User>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UserPackage.USERS__USERS:
				getUsers().clear();
				return;
		}
		super.eUnset(featureID);
	}
	
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UserPackage.USERS__USERS:
				return users != null && !users.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
