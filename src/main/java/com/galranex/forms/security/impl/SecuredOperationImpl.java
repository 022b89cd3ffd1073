/*
 * Implements one secured operation: an Operation value, unique role and user ID lists, and a
 * back-reference to the Secured that contains it. The container side and this side keep each other
 * in step. The operations list on the owner calls the inverse add and remove methods here, and
 * setResource calls the owner's inverse add. The access check tests a subject ID against the user
 * list, then a list of roles against the role list. Changes notify listeners only when some are
 * attached.
 */
package com.galranex.forms.security.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.Secured;
import com.galranex.forms.security.SecuredOperation;
import com.galranex.forms.security.SecurityPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Secured Operation</b></em>'.
 */
public class SecuredOperationImpl extends EObjectImplEx implements SecuredOperation {

	/**
	 * NOOP is the default operation, and a stored value equal to it reads as unset.
	 */
	protected static final Operation OPERATION_EDEFAULT = Operation.NOOP;

	protected Operation operation = OPERATION_EDEFAULT;

	protected EList<String> roles;

	protected EList<String> users;

	protected SecuredOperationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SecurityPackage.Literals.SECURED_OPERATION;
	}

	@Override
	public Operation getOperation() {
		return operation;
	}

	@Override
	public void setOperation(Operation newOperation) {
		Operation oldOperation = operation;
		// A null argument is stored as NOOP, so getOperation never returns null. The notification
		// still reports the actual old and new values.
		operation = newOperation == null ? OPERATION_EDEFAULT : newOperation;
		// Building the notification is skipped when nothing listens, which avoids allocating it on
		// every set.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SecurityPackage.SECURED_OPERATION__OPERATION, oldOperation, operation));
	}

	@Override
	public List<String> getRoles() {
		if (roles == null) {
			// Created lazily as a unique list, so adding a role that is already present leaves the
			// list unchanged. The 1 is the roles feature ID; the users list uses 2.
			roles = new EDataTypeUniqueEList<String>(String.class, this, 1);
		}
		return roles;
	}

	@Override
	public List<String> getUsers() {
		if (users == null) {
			users = new EDataTypeUniqueEList<String>(String.class, this, 2);
		}
		return users;
	}

	@Override
	public Secured getResource() {
		// Returns null when the object has no container, or when it is contained through a feature
		// other than the Secured back-reference.
		if (eContainerFeatureID() != SecurityPackage.SECURED_OPERATION__RESOURCE) return null;
		return (Secured)eContainer();
	}

	/**
	 * Same check as getResource, but reads the raw container without proxy resolution; the
	 * reflective get uses this when resolve is false.
	 */
	public Secured basicGetResource() {
		if (eContainerFeatureID() != SecurityPackage.SECURED_OPERATION__RESOURCE) return null;
		return (Secured)eInternalContainer();
	}

	public NotificationChain basicSetResource(Secured newResource, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newResource, SecurityPackage.SECURED_OPERATION__RESOURCE, msgs);
		return msgs;
	}

	@Override
	public void setResource(Secured newResource) {
		// Does real work only when the container is changing, or when the object is contained
		// under another feature and a new owner is given. Passing the current owner again only
		// sends a touch notification with the same old and new values.
		if (newResource != eInternalContainer() || (eContainerFeatureID() != SecurityPackage.SECURED_OPERATION__RESOURCE && newResource != null)) {
			// Refuses an owner that is this object or one of its descendants, which would create a
			// containment cycle.
			if (EcoreUtil.isAncestor(this, newResource))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newResource != null)
				msgs = ((InternalEObject)newResource).eInverseAdd(this, SecurityPackage.SECURED__OPERATIONS, Secured.class, msgs);
			msgs = basicSetResource(newResource, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SecurityPackage.SECURED_OPERATION__RESOURCE, newResource, newResource));
	}

	@Override
	public boolean subjectHasCustomAccess(String subjectId, List<String> roles) {
		// A null subject skips the user check; otherwise the subject ID must appear exactly in the
		// user list.
		if (subjectId != null && getUsers().contains(subjectId)) {
			return true;
		}
		// The parameter shadows the roles field, so getRoles() here reads the stored list.
		// Example: stored roles ["r2"] and users ["u1"], called with "u9" and ["r1","r2"]. The
		// user check fails, r1 misses, r2 matches, and the result is true. With empty or null
		// lists the result is false.
		if (roles != null) {
			for (String role : roles) {
				if (getRoles().contains(role)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SecurityPackage.SECURED_OPERATION__RESOURCE:
				// Called from the owner's list when it adopts this operation. Leaving any previous
				// container first keeps the object in only one place.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetResource((Secured)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SecurityPackage.SECURED_OPERATION__RESOURCE:
				// The owner has already removed this object from its list, so only the container
				// reference is cleared here.
				return basicSetResource(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case SecurityPackage.SECURED_OPERATION__RESOURCE:
				// When the object leaves its container, the owner is asked to drop it from its
				// operations list, keeping both sides consistent.
				return eInternalContainer().eInverseRemove(this, SecurityPackage.SECURED__OPERATIONS, Secured.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SecurityPackage.SECURED_OPERATION__OPERATION:
				return getOperation();
			case SecurityPackage.SECURED_OPERATION__ROLES:
				return getRoles();
			case SecurityPackage.SECURED_OPERATION__USERS:
				return getUsers();
			case SecurityPackage.SECURED_OPERATION__RESOURCE:
				// With resolve false the container is returned without proxy resolution, which is
				// what the framework's proxy-aware reads expect.
				if (resolve) return getResource();
				return basicGetResource();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SecurityPackage.SECURED_OPERATION__OPERATION:
				setOperation((Operation)newValue);
				return;
			case SecurityPackage.SECURED_OPERATION__ROLES:
				getRoles().clear();
				getRoles().addAll((Collection<? extends String>)newValue);
				return;
			case SecurityPackage.SECURED_OPERATION__USERS:
				getUsers().clear();
				getUsers().addAll((Collection<? extends String>)newValue);
				return;
			case SecurityPackage.SECURED_OPERATION__RESOURCE:
				setResource((Secured)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SecurityPackage.SECURED_OPERATION__OPERATION:
				setOperation(OPERATION_EDEFAULT);
				return;
			case SecurityPackage.SECURED_OPERATION__ROLES:
				getRoles().clear();
				return;
			case SecurityPackage.SECURED_OPERATION__USERS:
				getUsers().clear();
				return;
			case SecurityPackage.SECURED_OPERATION__RESOURCE:
				setResource((Secured)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SecurityPackage.SECURED_OPERATION__OPERATION:
				// Compares by identity with NOOP, so explicitly setting NOOP also counts as unset.
				return operation != OPERATION_EDEFAULT;
			case SecurityPackage.SECURED_OPERATION__ROLES:
				return roles != null && !roles.isEmpty();
			case SecurityPackage.SECURED_OPERATION__USERS:
				return users != null && !users.isEmpty();
			case SecurityPackage.SECURED_OPERATION__RESOURCE:
				return basicGetResource() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (operation: ");
		result.append(operation);
		result.append(", roles: ");
		// Shows null for a role or user list that has never been read, and the list contents
		// otherwise.
		result.append(roles);
		result.append(", users: ");
		result.append(users);
		result.append(')');
		return result.toString();
	}

} //SecuredOperationImpl
