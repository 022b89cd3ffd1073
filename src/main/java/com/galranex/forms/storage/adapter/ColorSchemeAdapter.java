/*
 * Persists a ColorScheme change by saving the User that owns the scheme. The save is skipped when
 * the scheme has no owner or the owner has no tenant. Any failure is rethrown as
 * IllegalArgumentException carrying the scheme id.
 */
package com.galranex.forms.storage.adapter;

import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.User;

import org.eclipse.emf.common.notify.Notification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ColorSchemeAdapter extends BaseStorageAdapter {
	private static final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.adapter.ColorSchemeAdapter");
	
	public static final ColorSchemeAdapter INSTANCE = new ColorSchemeAdapter();
	
	public void register(ColorScheme colorScheme) {
		UserAdapterFactory.INSTANCE.adapt(colorScheme, ColorSchemeAdapter.class);
	}
	@Override
	public void handleNotification(Notification notification) {
		ColorScheme colorScheme = (ColorScheme)notification.getNotifier();
		try {
			User owner = colorScheme.getOwner();
			if(owner==null || owner.getTenant() == null) { // can it happen?
				logger.trace("Ignoring ColorScheme save: cannot save detached ColorScheme {}",colorScheme);
				return;
			}
			// The whole owner is written, so a single scheme change rewrites every user's record
			// it affects.
			getPersister().save(owner);
		} catch (Exception e) {
			throw new IllegalArgumentException("Error saving colorScheme: " + colorScheme.getId(), e);
		}	
	}
	@Override
	public boolean isAdapterForType(Object type) {
		return type == ColorSchemeAdapter.class;
	}
}
