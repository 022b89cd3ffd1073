package com.galranex.ecore.adapter;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * EObjectAdapter adapts an object and its contained children and forwards their
 * notifications to the adapters registered with it.
 * 
 * Parents are adapted before their children and unadapted before their children.
 *
 */
public class EObjectAdapter extends AdapterImpl {

	/**
	 * Pairs a registered adapter with the strategy that decides which notifications reach it.
	 */
	class EObjectAdapterEntry {
		Adapter adapter;
		NotificationStrategy strategy;
		public EObjectAdapterEntry(Adapter adapter, NotificationStrategy strategy){
			this.adapter = adapter;
			this.strategy = strategy;
		}
		/**
		 * Compares against the wrapped adapter, not against another entry, so register can look up
		 * an entry by the raw adapter.
		 */
		@Override
		public boolean equals(Object obj){
			
			if(obj == adapter) 
				return true;
			
			if(null != obj && obj.equals(adapter)){
				return true;
			}
			
			if(null != adapter && adapter.equals(obj)){
				return true;
			}
			
			return false;
		}
		public boolean deliver(Notification n){
			if(null == adapter) return false;
			
			// A null strategy blocks delivery, but register always substitutes
			// NotificationStrategy.NULL, which accepts everything.
			return strategy != null && strategy.deliver(n); 
		}
		public void notifyChanged(Notification n){
			if(adapter != null) adapter.notifyChanged(n);
		}
	}
	
	
	/**
	 * Adapters which are interested in getting notifications.
	 */
	private CopyOnWriteArrayList<EObjectAdapterEntry> entries = new CopyOnWriteArrayList<EObjectAdapterEntry>();
	
	
	/**
	 * Creates a new instance of {@link EObjectAdapter}.
	 */
	public static EObjectAdapter createAdapter() {
		
		return new EObjectAdapter();
		
	}
	
	/**
	 * Adapts the given EObject and all its children.
	 * 
	 * @param eObject The EObject to be adapted.
	 */
	public void adapt(EObject eObject){
		
		adapt(eObject, null);
		
	}
	
	/**
	 * Start adapting the eObject and all its children with the given strategy. 
	 * If an EObjectAdapter is already attached to the EObject, neither it nor
	 * its children are adapted.
	 *  
	 * @param eObject The EObject to be adapted
	 * 
	 * @param strategy Strategy deciding which children are traversed; null traverses all children.
	 */
	public void adapt(EObject eObject, EObjectAdapterStrategy strategy){
		
		// At most one EObjectAdapter per object. If any is already attached, whether this one or
		// another, the object and its whole subtree are skipped. This also ends recursion on
		// objects already visited.
		synchronized(eObject.eAdapters()){
		
			for(Adapter adapter : eObject.eAdapters()){
				
				if(adapter.isAdapterForType(EObjectAdapter.class)){
					
					return;
					
				}
				
			}
			
			// The parent is attached before its children are visited.
			eObject.eAdapters().add(this);
			
		}
		
		// Only containment features are walked, so cross-referenced objects are not adapted.
		List containmentFeatures = eObject.eClass().getEAllContainments();
		
		Iterator iter = containmentFeatures.iterator();
		
		while (iter.hasNext()) {
			
			EStructuralFeature feature = (EStructuralFeature) iter.next();
			
			Object value = eObject.eGet(feature);
			
			if (null == value) {
				
				continue;
				
			}
			
			if (feature.isMany()) {
				
				List<EObject> values = (List<EObject>) value;
				
				for (EObject eObj : values) {
					
					// A child the strategy rejects is skipped together with its entire subtree.
					if(null == strategy || strategy.traverseChild(eObj)){
						
						adapt(eObj, strategy);
						
					}
					
				}
				
			} else {
				
				if(null == strategy || strategy.traverseChild((EObject) value)){
					
					adapt((EObject) value, strategy);
					
				}
				
			}
			
		}
		
	}
	
	/**
	 * UnAdapt the eObject and its children from this adapter 
	 * 
	 * @param eObject
	 * @param strategy Strategy deciding which children are traversed; null traverses all children.
	 */
	public void unAdapt(EObject eObject, EObjectAdapterStrategy strategy){
		
		synchronized(eObject.eAdapters()){
			
			// Removing an adapter that is not attached leaves the list unchanged. The walk still
			// continues into the children.
			eObject.eAdapters().remove(this);
			
		}
		
		List containmentFeatures = eObject.eClass().getEAllContainments();
		
		Iterator iter = containmentFeatures.iterator();
		
		while (iter.hasNext()) {
			
			EStructuralFeature feature = (EStructuralFeature) iter.next();
			
			Object value = eObject.eGet(feature);
			
			if (null == value) {
				
				continue;
				
			}
			
			if (feature.isMany()) {
				
				List<EObject> values = (List<EObject>) value;
				
				for (EObject eObj : values) {
					
					if(null == strategy || strategy.traverseChild(eObj)){
						
						unAdapt(eObj, strategy);
						
					}
					
				}
				
			} else {
				
				if(null == strategy || strategy.traverseChild((EObject) value)){
					
					unAdapt((EObject) value, strategy);
					
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Registers an adapter as an entry in the adapter list.
	 * 
	 * @param adapter entry to be added to the adapter list.
	 */
	public void register(Adapter adapter, NotificationStrategy strategy){
		
		if (adapter == null) {
			
			throw new IllegalArgumentException("EObjectAdapter: cannot register null adapter");
			
		}
		
		if(strategy == null){
			
			strategy = NotificationStrategy.NULL;
			
		}
		
		boolean registered = false;
		
		// An adapter that is already registered keeps its original strategy, and the new strategy
		// is ignored.
		for (EObjectAdapterEntry entry : this.entries) {
			
			if (entry.equals(adapter)) {
				
				registered = true;
				
				break;
				
			}
			
		}
		
		if (! registered) {
			
			this.entries.add(new EObjectAdapterEntry(adapter, strategy));
			
		}
		
	}
	
	/**
	 * unregisters all adapters of the given adapter's class from the adapter list
	 * @param adapter entry to be removed from the adapter list.
	 */
	public void unregister(Adapter adapter) {
		
		if (adapter != null) {
			
			// Removes by runtime class, so every registered instance of that class or a subclass
			// is dropped, not only this adapter.
			unregister(adapter.getClass());
			
		}
		
	}
	
	/**
	 * Method for retrieving an existing adapter with the specified type
	 * 
	 * @param cls the class for which to check for existence of an adapter
	 * @return the found adapter or null
	 */
	@SuppressWarnings("unchecked") 
	public <T extends Adapter> T getAdapter(Class<T> cls) {
		
		if(null == cls) return null;
		
		// Newest entry first, so the most recently registered match wins.
		for (int i = this.entries.size() - 1; i >= 0; i--) {
			
			EObjectAdapterEntry entry = this.entries.get(i);
			
			if (entry != null && entry.adapter != null && cls.isInstance(entry.adapter)) {				
				
				return (T) entry.adapter;
				
			}
			
		}
		
		return null;
		
	}
	
	/**
	 * unregisters a class from the list of adapters 
	 * @param cls the class that needs to be removed from the list of adapters.
	 */
	public void unregister(Class<? extends Adapter> cls) {
		
		if(null == cls) return;
		
		// iterate backwards so removals don't shift the entries still to be checked
		for (int i = this.entries.size() - 1; i >= 0; i--) {
			
			EObjectAdapterEntry entry = this.entries.get(i);
			
			if (entry != null && entry.adapter != null && cls.isInstance(entry.adapter)) {
				
				this.entries.remove(i);
				
			}

		}
		
	}
	
	/**
	 * Forwards the notification to every registered adapter whose strategy accepts it,
	 * starting with the most recently registered one.
	 * 
	 * @param notification Notification to be delivered.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		
		EObjectAdapterEntry[] snapshot = this.entries.toArray(new EObjectAdapterEntry[0]);
		
		for (int i = snapshot.length-1; i >= 0; i--) {
			
			EObjectAdapterEntry entry = snapshot[i];
			
			if (entry != null && entry.deliver(notification)) {
				
				entry.notifyChanged(notification);
				
			}

		}
		
	}
	
	@Override
	public boolean isAdapterForType(Object type)
	{
		// Any EObjectAdapter instance matches, and adapt relies on this to allow only one per
		// object.
		return type == EObjectAdapter.class;
	}
	
}
