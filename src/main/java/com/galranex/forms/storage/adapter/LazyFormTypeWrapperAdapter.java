/*
 * Initializes a form type through the persister when its wrapper resolves it, but only for
 * wrappers held directly by an application. An optional shared lock around the load keeps such
 * loads from overlapping.
 */
package com.galranex.forms.storage.adapter;

import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.util.PersisterImpl;
import com.galranex.forms.user.Application;

import java.io.IOException;
import java.util.concurrent.locks.Lock;

/**
 * The form type wrapper adapter of lazy loading: a form type is initialized by the persister when
 * its wrapper first resolves it. With a lock, such loads run one at a time.
 */
public class LazyFormTypeWrapperAdapter extends FormTypeWrapperAdapter {

	private final Lock lock;

	public LazyFormTypeWrapperAdapter(Lock lock) {
		this.lock = lock;
	}

	@Override
	protected void doInitialize(FormTypeWrapper ftw, FormType resolved) {
		// A form of a flow's step is held by its step, and is initialized with the flow type; one of
		// an application being uploaded (no owner in a tenant yet) once the application is installed.
		Application app = ftw.eContainer() instanceof Application ? (Application) ftw.eContainer() : null;
		// A container other than an Application gives a null app, so it skips initialization as
		// well.
		if (app == null || app.getOwner() == null || app.getOwner().getTenant() == null) {
			return;
		}
		if (lock != null) {
			lock.lock();
		}
		try {
			((PersisterImpl) getPersister()).doInitFormType(app.getOwner(), app, ftw, resolved);
		} catch (IOException e) {
			// The IOException is rethrown unchecked with the form type id, and the finally block
			// still releases the lock.
			throw new IllegalStateException("Could not initialize form type " + resolved.getId(), e);
		} finally {
			if (lock != null) {
				lock.unlock();
			}
		}
	}
}
