package com.galranex.ecore.adapter;

import org.eclipse.emf.common.notify.Notification;

public class NotificationStrategy {
	
	/**
	 * Shared accept-all instance that register substitutes for a null strategy. It holds no state,
	 * so one instance serves every entry.
	 */
	public static final NotificationStrategy NULL = new NotificationStrategy();
	/**
	 * Simple strategy used to determine if a particular adapter is willing to receive notification. 
	 * This method should be overridden in implementations that need to filter out certain events.
	 * @param notification the notification to be considered for delivery
	 * @return true unless overridden
	 */
	public boolean deliver(Notification notification){
		
		return true;
		
	}
	
}
