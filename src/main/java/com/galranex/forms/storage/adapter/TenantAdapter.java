/*
 * Persists a tenant or a tenant list whenever EMF reports a change on it. register attaches the
 * shared singleton through the user adapter factory, and handleNotification picks the save
 * overload from the notifier's runtime type. I/O failures come out as unchecked exceptions, so
 * they travel up through the EMF notification chain.
 */
package com.galranex.forms.storage.adapter;

import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.TenantList;

import java.io.IOException;

import org.eclipse.emf.common.notify.Notification;

/**
 * A {@link org.eclipse.emf.common.notify.Adapter} for persisting changes to
 * {@link com.galranex.forms.user.Tenant} and {@link com.galranex.forms.user.TenantList} instances.
 */
public class TenantAdapter extends BaseStorageAdapter {
	/**
	 * Single shared instance that the factory hands out for both tenants and tenant lists, so it
	 * holds no per-object state.
	 */
	public static final TenantAdapter INSTANCE = new TenantAdapter();

	public void register(Tenant tenant) {
		UserAdapterFactory.INSTANCE.adapt(tenant, TenantAdapter.class);
	}

	public void register(TenantList tenantList) {
		UserAdapterFactory.INSTANCE.adapt(tenantList, TenantAdapter.class);
	}

	@Override
	public void handleNotification(Notification notification) {
		try {
			// A notifier of any other type matches neither branch and is ignored.
			if(notification.getNotifier() instanceof Tenant)
			{
				Tenant t = (Tenant) notification.getNotifier();
				PersisterManager.getPersister().save(t);
			}
			else if (notification.getNotifier() instanceof TenantList)
			{
				TenantList ts = (TenantList) notification.getNotifier();
				PersisterManager.getPersister().save(ts);
			}
		} catch (IOException e) {
			// handleNotification cannot declare IOException, so the failure is wrapped in an
			// unchecked exception.
			throw new IllegalArgumentException("Error updating tenant(s)", e);
		}
	}
	
	@Override
	public boolean isAdapterForType(Object type) {
		// Identity comparison on the class object is how adapt finds this adapter among those
		// already attached to a notifier.
		return type == TenantAdapter.class;
	}
}
