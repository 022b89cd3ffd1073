/*
 * Saves a theme by saving the user that owns it, once per change notification. A theme with no
 * owner, or whose owner has no tenant, is skipped with a trace log instead of being written.
 * register attaches the singleton through the user adapter factory.
 */
package com.galranex.forms.storage.adapter;

import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;

import org.eclipse.emf.common.notify.Notification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A {@link org.eclipse.emf.common.notify.Adapter} for persisting changes to
 * {@link com.galranex.forms.user.Theme} instances.
 */
public class ThemeAdapter extends BaseStorageAdapter {
    private static final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.adapter.ThemeAdapter");

	/**
	 * Shared singleton that the factory returns for every theme.
	 */
	public static final ThemeAdapter INSTANCE = new ThemeAdapter();

	public void register(Theme theme) {
		UserAdapterFactory.INSTANCE.adapt(theme, ThemeAdapter.class);
	}

	@Override
	public void handleNotification(Notification notification) {
		final Theme theme = (Theme) notification.getNotifier();
		
		try {
			// a theme is persisted through its owning user
			User owner = theme.getOwner();
			// An owner without a tenant also counts as detached, the same check UserAdapter makes
			// before saving a user.
			if (owner == null || owner.getTenant() == null) {
				logger.trace("Ignoring Theme save: cannot save detached Theme {}", theme);
				return;
			}
			PersisterManager.getPersister().save(owner);
		} catch (Exception e) {
			// Any failure, including runtime failures from the persister, is rethrown unchecked
			// together with the theme id.
			throw new IllegalArgumentException("Error saving theme: " + theme.getId(), e);
		}
	}
	
	@Override
	public boolean isAdapterForType(Object type) {
		return type == ThemeAdapter.class;
	}
}
