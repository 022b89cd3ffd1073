/*
 * Hands the one shared FlowTypeAdapter to every FlowType that the inherited factory adapts.
 * ArquivoPersister.class is also accepted as a factory type key.
 */
package com.galranex.forms.storage.adapter;

import com.galranex.forms.storage.util.ArquivoPersister;

import org.eclipse.emf.common.notify.Adapter;

public class FlowTypeAdapterFactory extends com.galranex.forms.flow.type.util.FlowTypeAdapterFactory  {

	public static final FlowTypeAdapterFactory INSTANCE = new FlowTypeAdapterFactory();
	
	@Override
	public Adapter createFlowTypeAdapter() {
		return FlowTypeAdapter.INSTANCE;
	}
	@Override
	public boolean isFactoryForType(Object type) {
		return 
			type == ArquivoPersister.class ||
			super.isFactoryForType(type);
	}
	

}
