/*
 * Hands the one shared FormTypeAdapter to every FormType that the inherited factory adapts.
 * ArquivoPersister.class is also accepted as a factory type key.
 */
package com.galranex.forms.storage.adapter;

import com.galranex.forms.storage.util.ArquivoPersister;

import org.eclipse.emf.common.notify.Adapter;

public class FormTypeAdapterFactory extends com.galranex.forms.form.type.util.FormTypeAdapterFactory  {

	public static final FormTypeAdapterFactory INSTANCE = new FormTypeAdapterFactory();
	
	@Override
	public Adapter createFormTypeAdapter() {
		return FormTypeAdapter.INSTANCE;
	}
	@Override
	public boolean isFactoryForType(Object type) {
		return 
			type == ArquivoPersister.class ||
			super.isFactoryForType(type);
	}
	

}
