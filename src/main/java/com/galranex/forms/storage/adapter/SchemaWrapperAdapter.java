package com.galranex.forms.storage.adapter;

import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.storage.util.PersisterImpl;
import com.galranex.forms.user.Application;
import com.galranex.util.AdapterUtil;

import java.io.IOException;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Storage adapter for schema wrappers. It ignores notifications and only loads schemas when
 * initialize is called.
 */
public class SchemaWrapperAdapter extends BaseStorageAdapter {
	private static final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.adapter.SchemaWrapperAdapter");
	
	private static SchemaWrapperAdapter INSTANCE = new SchemaWrapperAdapter();
	/**
	 * Set while a schema load runs on this thread, so a nested initialize call returns false
	 * instead of loading again.
	 */
	private final ThreadLocal<Boolean> initializingSchema = new ThreadLocal<Boolean>();
	
	/**
	 * singleton
	 */
	public final static SchemaWrapperAdapter getInstance() {
		assert INSTANCE != null;
		return INSTANCE;
	}
	/**
	 * Uses the first SchemaWrapperAdapter on the wrapper, and returns false when none is attached.
	 */
	public static final boolean initialize(SchemaWrapper sw) {
		for(Adapter adapter : sw.eAdapters()) {
			if(adapter instanceof SchemaWrapperAdapter) {
				SchemaWrapperAdapter storageAdapter = (SchemaWrapperAdapter) adapter;
				return storageAdapter.doInitialize(sw);
			}
		}
		return false;
	}
	//------------------------------------------------
	public SchemaWrapperAdapter() {
		assert INSTANCE == null;
		INSTANCE = this;
	}
	@Override
	protected void handleNotification(Notification notification) {
		
	}
	/**
	 * Returns true only when this call loaded the schema. It returns false for a null wrapper, a
	 * detached or proxy application, or while a load is already running on this thread.
	 */
	protected boolean doInitialize(SchemaWrapper sw) {
		if(sw==null) return false;
		Application application = AdapterUtil.getApplication(sw);
		if(application == null || application.getOwner() == null || application.getOwner().getTenant() == null) { // can it happen?
			logger.trace("Ignoring detached SchemaWrapper: skipping initialization for {}",sw);
			return false;
		}
		if((application.getOwner() != null && !application.eIsProxy())  && application.getOwner().getTenant() != null) {
			//do not initialize if we're in the process of initializing already
			if(initializingSchema.get() == null) {
				initializingSchema.set(Boolean.TRUE);
				try {
					((PersisterImpl)getPersister()).initSchema(application.getOwner(), application ,sw);
					return true;
				} catch (IOException e) {	
					throw new RuntimeException("Could not initialize schema wrapper: " + sw,e);
				} finally {
					// Cleared even when the load throws, so later calls can load again.
					initializingSchema.remove();
				}
			}
		}
		return false;
	}

	@Override
	public boolean isAdapterForType(Object type) {
		return type == SchemaWrapperAdapter.class;
	}
}
