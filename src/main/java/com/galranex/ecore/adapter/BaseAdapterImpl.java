package com.galranex.ecore.adapter;

import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * Base Class for Adapter Implementations
 * 
 */
public abstract class BaseAdapterImpl extends AdapterImpl {
	
	@SuppressWarnings("unchecked")
	protected static <A extends BaseAdapterImpl, O extends EObject> A getAdapter(O target, Class<A> cls){
		
		if(null == target) return null;
		
		// Lock on the adapter list so this lookup is serialized against the constructor, which
		// adds under the same lock.
		synchronized (target.eAdapters()) {
			
			List<Adapter> adapters = target.eAdapters();
			
			int len = adapters.size();
			
			// search backwards, starting with the most recently added adapter
			for(int i = len-1; i >= 0; i--){
			
				Adapter adapter = adapters.get(i);
				
				if(null != adapter && adapter.isAdapterForType(cls)){
					
					return (A) adapter;
					
				}
				
			}
			
			return null;
			
		}
		
	}
	
	private Class<? extends BaseAdapterImpl> adapterClass;
	
	/**
	 * default constructor
	 */
	protected BaseAdapterImpl() { }
	
	/**
	 * Constructs a new adapter and adds it to the adapters list for the specified EObject 
	 * @param target
	 */
	protected <T extends EObject, A extends BaseAdapterImpl> BaseAdapterImpl(T target, Class<A> adapterClass) { 
		
		this.adapterClass = adapterClass;
		
		// should only find a maximum of one adapter of this type (since adapters are only added to an EObject here)
		assert getAdapter(target, adapterClass) == null;
		
		if(null != target){
			
			synchronized (target.eAdapters()) {

				target.eAdapters().add(this);
				
			}
			
		}
		
	}
	
	@Override
	public final boolean isAdapterForType(Object type) {

		// Identity comparison with the class given to the constructor, so an adapter matches only
		// that exact class, never a superclass. The no-argument constructor leaves it null, so
		// such adapters match only a null type.
		return adapterClass == type;
		
	}
	
}
