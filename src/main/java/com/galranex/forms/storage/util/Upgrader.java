package com.galranex.forms.storage.util;

import com.galranex.forms.user.Application;

/**
 * Upgrades a saved application to a newer version.
 */
public interface Upgrader {

	/**
	 * Upgrades the given saved application.
	 * @param application The application to upgrade
	 */
	void upgrade(Application application);
	
}
