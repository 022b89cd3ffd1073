/*
 * Loads an application's stored content on demand for its owner through the persister, then
 * refreshes the deploy states of the application's types from the owner's tenant.
 */
package com.galranex.forms.storage.adapter;

import com.galranex.forms.storage.util.PersisterImpl;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.forms.web.Users;

import java.io.IOException;
import java.util.concurrent.locks.Lock;

/**
 * The user adapter of lazy loading: an application is initialized by the persister when the
 * user's application list first resolves it, with its types' deploy states. With a lock, such loads run one at a time.
 */
public class LazyUserAdapter extends UserAdapter {

	private final Lock lock;

	public LazyUserAdapter(Lock lock) {
		this.lock = lock;
	}

	@Override
	protected void doInitialize(User owner, Application app) {
		// The lock is optional: with null, loads from different threads may run at the same time.
		if (lock != null) {
			lock.lock();
		}
		try {
			((PersisterImpl) getPersister()).initializeApplication(null, owner, app);
		} catch (IOException e) {
			// The checked IOException becomes an unchecked exception that carries the application
			// id, so a failed load surfaces at the point that first resolved the application.
			throw new IllegalStateException("Could not initialize application " + app.getId(), e);
		} finally {
			// Unlocking in finally means a failed load never leaves the lock held; the
			// deploy-state update that follows runs after the lock is released.
			if (lock != null) {
				lock.unlock();
			}
		}
		// the deploy states are kept in the type metadata, not in the stored types
		Users.updateDeployStates(owner.getTenant(), owner, app);
	}
}
