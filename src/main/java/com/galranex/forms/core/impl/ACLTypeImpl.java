/*
 * Holds a single ACL reference and exposes it through EMF's typed and reflective accessors. The
 * reference may be a proxy: getAcl resolves it on access and caches the result, while basicGetAcl
 * and eGet with resolve false return it untouched.
 */
package com.galranex.forms.core.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.core.ACLType;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.security.ACL;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ACLTypeImpl extends EObjectImplEx implements ACLType {
	protected ACL acl;

	protected EClass eStaticClass() {
		return CorePackage.Literals.ACL_TYPE;
	}

	public ACL getAcl() {
		// A RESOLVE notification goes out only when resolution replaced the proxy; if the proxy
		// stays unresolved, it is kept and returned.
		if (acl != null && acl.eIsProxy()) {
			InternalEObject oldAcl = (InternalEObject) acl;
			acl = (ACL) eResolveProxy(oldAcl);
			if (acl != oldAcl) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CorePackage.ACL_TYPE__ACL, oldAcl, acl));
			}
		}
		return acl;
	}

	public ACL basicGetAcl() {
		return acl;
	}

	/**
	 * Setting never resolves a proxy; the SET notification carries the old and new values exactly
	 * as stored.
	 */
	public void setAcl(ACL newAcl) {
		ACL oldAcl = acl;
		acl = newAcl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ACL_TYPE__ACL, oldAcl, acl));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.ACL_TYPE__ACL:
				if (resolve) return getAcl();
				return basicGetAcl();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CorePackage.ACL_TYPE__ACL:
				setAcl((ACL)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case CorePackage.ACL_TYPE__ACL:
				// Unset means null, which matches eIsSet: any non-null reference counts as set,
				// even an unresolved proxy.
				setAcl((ACL)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.ACL_TYPE__ACL:
				return acl != null;
		}
		return super.eIsSet(featureID);
	}
}
