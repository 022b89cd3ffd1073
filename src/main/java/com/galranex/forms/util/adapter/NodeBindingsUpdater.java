/*
 * Keeps one adapter per DocumentBinding: adapt reuses an attached instance or adds a new one, and
 * notifyChanged passes on only ADD events whose feature is named "values".
 */
package com.galranex.forms.util.adapter;

import com.galranex.forms.document.instance.SimpleElement;
import com.galranex.forms.form.instance.DocumentBinding;

import java.util.Iterator;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.ENamedElement;

/**
 * Adapter on a DocumentBinding that listens for additions to the "values" feature.
 */
public class NodeBindingsUpdater extends AdapterImpl {

	public static NodeBindingsUpdater adapt(DocumentBinding db) {

		// Locking the adapter list makes the search and the add one step for concurrent callers of
		// adapt, so they share one adapter instead of attaching two.
		synchronized (db.eAdapters()) {
			
			for (Iterator<Adapter> it = db.eAdapters().iterator(); it.hasNext();) {
				Adapter a = it.next();
				
				// Only this class answers true in isAdapterForType, so an attached instance is
				// found here and returned.
				if (a.isAdapterForType(NodeBindingsUpdater.class)) {
					return (NodeBindingsUpdater)a;
				}
			}
			
			NodeBindingsUpdater newAdapter = new NodeBindingsUpdater();
			db.eAdapters().add(newAdapter);
			return newAdapter;
		}
	}

	@Override
	public void notifyChanged(Notification notification) {

		/* Only ADD events are handled */
		if (notification.getEventType() != Notification.ADD)
			return;

		// The feature is matched by its name, not by a feature ID.
		String feature = ((ENamedElement)notification.getFeature()).getName();

		if (!feature.equals("values"))
			return;

		DocumentBinding db  = (DocumentBinding)getTarget();
		Object o = notification.getNotifier();

		if (o instanceof SimpleElement) {

		}

	}

	@Override
	public boolean isAdapterForType(Object type) {
		return (type == NodeBindingsUpdater.class);
	}
}
