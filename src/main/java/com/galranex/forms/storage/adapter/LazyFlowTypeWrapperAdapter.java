/*
 * Initializes a flow type through the persister when its wrapper resolves it. An optional shared
 * lock keeps such initializations from overlapping.
 */
package com.galranex.forms.storage.adapter;

import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.util.PersisterImpl;
import com.galranex.forms.user.Application;

import java.io.IOException;
import java.util.concurrent.locks.Lock;

/**
 * The flow type wrapper adapter of lazy loading: a flow type is initialized by the persister when
 * its wrapper first resolves it. With a lock, such loads run one at a time.
 */
public class LazyFlowTypeWrapperAdapter extends FlowTypeWrapperAdapter {

	private final Lock lock;

	public LazyFlowTypeWrapperAdapter(Lock lock) {
		this.lock = lock;
	}

	@Override
	protected void doInitialize(FlowTypeWrapper ftw, FlowType flowType) {
		// one of an application being uploaded (no owner in a tenant yet) once it is installed
		Application app = (Application) ftw.eContainer();
		// A wrapper without an application, owner or tenant is left uninitialized and the method
		// returns silently.
		if (app == null || app.getOwner() == null || app.getOwner().getTenant() == null) {
			return;
		}
		if (lock != null) {
			// A null lock means loads are not serialized, and adapters exclude one another only
			// when they share the same lock.
			lock.lock();
		}
		try {
			((PersisterImpl) getPersister()).doInitFlowType(app.getOwner(), app, ftw, flowType);
		} catch (IOException e) {
			// The IOException is wrapped unchecked because this method declares no checked
			// exceptions.
			throw new IllegalStateException("Could not initialize flow type " + flowType.getId(), e);
		} finally {
			if (lock != null) {
				lock.unlock();
			}
		}
	}
}
