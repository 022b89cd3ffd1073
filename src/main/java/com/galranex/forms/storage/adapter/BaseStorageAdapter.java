package com.galranex.forms.storage.adapter;

import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterManager;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Base for the storage adapters. It forwards notifications to handleNotification unless the event
 * is filtered out or delivery is off for the current thread.
 */
public abstract class BaseStorageAdapter extends AdapterImpl {
	
    /**
     * Per-thread flag. Every thread starts at true, so delivery is on unless that thread turns it
     * off.
     */
    private static ThreadLocal<Boolean> deliver = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            return true;
        }
    };
    
    /**
     * Drops this thread's setting, so the next read gives true again.
     */
    public static void reset() {
    	deliver.remove();
    }
	/**
	 * Set the deliver flag for the current thread. If the deliver flag is set to false
	 * no events will be delivered for the current thread. Events will be delivered for
	 * all other threads.
	 * 
	 * @param d whether the deliver flag is to be set to true or false
	 * @return the current setting of the deliver flag for restoring it if needed
	 */
    public static boolean setDeliver(boolean d) {
        final boolean old = deliver.get();
        deliver.set(d);
        return old;
    }
    public static boolean isTransient(Notification n) {
    	return n != null && n.getFeature() != null && ((EStructuralFeature)n.getFeature()).isTransient();
    }
    public static boolean isDeliver() {
        return deliver.get();
    }
	protected static Persister getPersister() {
		return PersisterManager.getPersister();
	}
	/**
	 * One adapter instance is attached to many notifiers, so there is no single target and any
	 * call throws.
	 */
	@Override
	public final Notifier getTarget() {
		throw new IllegalStateException();
	}
	@Override
	public final void notifyChanged(Notification notification) {
		// Adapter-removal and proxy-resolve events are never forwarded.
		if(notification.getEventType() == Notification.REMOVING_ADAPTER || notification.getEventType() == Notification.RESOLVE) {
			return;
		}
		if(!isDeliver()) {
			return;
		}
		handleNotification(notification);
	}
	protected abstract void handleNotification(Notification notification);
}
