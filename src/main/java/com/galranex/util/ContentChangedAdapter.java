/*
 * Tracks whether an EMF object tree has been modified and when. Through EContentAdapter the
 * adapter spreads from its root to every contained object, so their notifications reach
 * notifyChanged. notifyChanged refreshes a timestamp and sets a dirty flag unless tracking is
 * switched off. Callers suspend and resume tracking in nested pairs through
 * saveAndSetTrackingChanges and restoreTrackingChanges.
 */
package com.galranex.util;

import java.util.EmptyStackException;
import java.util.Stack;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContentChangedAdapter extends EContentAdapter{

    private static final Logger logger = LoggerFactory.getLogger("com.obvefen.util.ContentChangedAdapter");

    /**
     * The adapter list's lock is held while any adapter getAdapter already finds is removed and
     * this one is added, so a later getAdapter returns this instance.
     */
    public ContentChangedAdapter(EObject eObj) {
		synchronized (eObj.eAdapters()) {
            Object oldAdapter = null;
            if( (oldAdapter = getAdapter(eObj)) != null )
            	eObj.eAdapters().remove(oldAdapter);    		
			addAdapter(eObj);
		}
    }

	private boolean contentChanged = false;
	
	private boolean trackingChanges = true;
	
	private Stack<Boolean> trackingChangesStack = new Stack<Boolean>();
	
	private long timestamp;

	public boolean isContentChanged() {
		return contentChanged;
	}

	/**
	 * Setting true also stamps the current time; setting false leaves the timestamp as it was.
	 */
	public void setContentChanged(boolean contentChanged) {
		this.contentChanged = contentChanged;
		if( contentChanged )
			timestamp = System.currentTimeMillis();
	}
	
	public void touchTimestamp() {
		this.timestamp = System.currentTimeMillis();
	}

	public long getTimestamp() {
		return timestamp;
	}
	
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public boolean isTrackingChanges() {
		return trackingChanges;
	}

	public void setTrackingChanges(boolean trackingChanges) {
		this.trackingChanges = trackingChanges;
	}
	
	/**
	 * Pushes the current mode before switching, so each call must be paired with one
	 * restoreTrackingChanges. Returns the mode that was in force.
	 */
	public boolean saveAndSetTrackingChanges(boolean trackingChanges) {
		boolean oldTrackingChanges = this.trackingChanges;
		this.trackingChangesStack.push(oldTrackingChanges);
		this.trackingChanges = trackingChanges;
		return oldTrackingChanges;
	}
	
	/**
	 * With nothing pushed, the mode stays as it is and its current value is returned. Otherwise
	 * the top saved value becomes the mode again.
	 */
	public boolean restoreTrackingChanges() {
		boolean restoredTrackingChanges = this.trackingChanges;
		if( !this.trackingChangesStack.isEmpty() )
			try {
				restoredTrackingChanges = this.trackingChangesStack.pop();
				this.trackingChanges = restoredTrackingChanges;				
			} catch(EmptyStackException e) {}
		
		return restoredTrackingChanges;
	}
	
	public static ContentChangedAdapter getAdapter( EObject target ) {
		if( target == null )
			return null;
		
	 	// Scans from the end of the list, so the most recently added match wins.
	 	synchronized(target.eAdapters()) {
	 		int len = target.eAdapters().size();
	 		for(int i = len - 1; i >= 0; i--) {
	 			Adapter adapter = target.eAdapters().get(i);
	 			if(adapter != null && adapter.isAdapterForType(ContentChangedAdapter.class)) {
	 				return (ContentChangedAdapter)adapter;
	 			}
	 		}
	 	}
		return null;
	}
	
    public boolean isAdapterForType(Object type) {
        return ContentChangedAdapter.class == type;
    }

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.util.EContentAdapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
	 */
	@Override
	public void notifyChanged(Notification n) {
		super.notifyChanged(n);
		// Touch notifications and changes made while tracking is off are ignored. Other changes
		// refresh the timestamp, but only non-transient structural features mark the content as
		// changed.
		if(!n.isTouch() && trackingChanges) {
			timestamp = System.currentTimeMillis();
			if( n.getFeature() instanceof EStructuralFeature && !((EStructuralFeature)n.getFeature()).isTransient() )
				contentChanged = true;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.util.EContentAdapter#addAdapter(org.eclipse.emf.common.notify.Notifier)
	 */
	@Override
	protected void addAdapter(Notifier notifier) {
	 	// Locks each notifier's adapter list, as getAdapter and the constructor do, while the base
	 	// class attaches this adapter to it.
	 	synchronized(notifier.eAdapters()) {
			super.addAdapter(notifier);
	 	}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.util.EContentAdapter#removeAdapter(org.eclipse.emf.common.notify.Notifier)
	 */
	@Override
	protected void removeAdapter(Notifier notifier) {
	 	synchronized(notifier.eAdapters()) {
			super.removeAdapter(notifier);
	 	}
	}
}
