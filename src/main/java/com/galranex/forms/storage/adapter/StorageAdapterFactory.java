/*
 * Supplies storage adapters for wrappers by returning the registered FlowTypeWrapperAdapter and
 * FormTypeWrapperAdapter instances. A subclass of each must therefore be built before any wrapper
 * is adapted. ArquivoPersister.class is also accepted as a factory type key.
 */
package com.galranex.forms.storage.adapter;

import com.galranex.forms.storage.util.ArquivoPersister;

import org.eclipse.emf.common.notify.Adapter;

public class StorageAdapterFactory extends com.galranex.forms.storage.util.StorageAdapterFactory {
	public static StorageAdapterFactory INSTANCE = new StorageAdapterFactory();
	@Override
	public Adapter createFlowTypeWrapperAdapter() {
		return FlowTypeWrapperAdapter.getInstance();
	}
	@Override
	public Adapter createFormTypeWrapperAdapter() {
		return FormTypeWrapperAdapter.getInstance();
	}
	@Override
	public boolean isFactoryForType(Object type) {
		return type == ArquivoPersister.class || super.isFactoryForType(type);
	}
	
}
