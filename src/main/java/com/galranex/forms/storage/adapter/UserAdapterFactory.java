/*
 * Maps each user-model class to the storage adapter singleton that persists it, by overriding the
 * generated factory's create methods. Tenants and tenant lists share one adapter. The user adapter
 * comes from UserAdapter.getInstance, so a concrete UserAdapter must exist before any user is
 * adapted.
 */
package com.galranex.forms.storage.adapter;

import com.galranex.forms.storage.util.ArquivoPersister;

import org.eclipse.emf.common.notify.Adapter;

/**
 * An {@link org.eclipse.emf.common.notify.AdapterFactory} responsible for
 * creating all the storage adapters for users and everything contained within.
 */
public class UserAdapterFactory extends com.galranex.forms.user.util.UserAdapterFactory {
	public static final UserAdapterFactory INSTANCE = new UserAdapterFactory();
	
	@Override
	public Adapter createTenantAdapter() {
		return TenantAdapter.INSTANCE;
	}
	
	@Override
	public Adapter createTenantListAdapter() {
		return TenantAdapter.INSTANCE;
	}
	
	@Override
	public Adapter createUserAdapter() {
        return UserAdapter.getInstance();
	}

	@Override
	public Adapter createApplicationAdapter() {
		return ApplicationAdapter.INSTANCE;
	}
	
	@Override
	public Adapter createThemeAdapter() {
		return ThemeAdapter.INSTANCE;
	}

	@Override
	public Adapter createColorSchemeAdapter() {
		return ColorSchemeAdapter.INSTANCE;
	}

	@Override
	public boolean isFactoryForType(Object type) {
		// Also accepts ArquivoPersister as a type key, in addition to the model types the
		// generated factory accepts.
		return type == ArquivoPersister.class || super.isFactoryForType(type);
	}
}
