/*
 * Keeps an ordered list of Tenant references on a BaseNodeImpl node and exposes it through
 * getTenants and the reflective EMF accessors. The list is created lazily, so reflective reads,
 * writes and clears all go through getTenants. eIsSet reads the field directly so that checking
 * never creates the list.
 */
package com.galranex.forms.user.impl;

import com.galranex.forms.core.impl.BaseNodeImpl;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.TenantList;
import com.galranex.forms.user.UserPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class TenantListImpl extends BaseNodeImpl implements TenantList {

	public TenantListImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UserPackage.Literals.TENANT_LIST;
	}

	protected EList<Tenant> tenants;
	/**
	 * Built on first call as an EObjectResolvingEList, which refers to tenants without containing
	 * them and resolves proxies on read. Later calls return that same instance.
	 */
	public List<Tenant> getTenants() {
		if (tenants == null) {
			tenants = new EObjectResolvingEList<Tenant>(Tenant.class, this, 6);
		}
		return tenants;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UserPackage.TENANT_LIST__TENANTS:
				return getTenants();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Replaces the contents by clearing and then adding, so newValue must be a Collection of
	 * Tenant.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UserPackage.TENANT_LIST__TENANTS:
				getTenants().clear();
				getTenants().addAll((Collection<? extends Tenant>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UserPackage.TENANT_LIST__TENANTS:
				getTenants().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UserPackage.TENANT_LIST__TENANTS:
				// A list never created and a list emptied both count as unset.
				return tenants != null && !tenants.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //TenantListImpl
