/*
 * Persists changes to a FormType in two ways. A customTypes change saves the custom types to a
 * separate "<id>_types" entry. A change to obvefenVersion, thumbnail, assets, version or errCode
 * rewrites the form record together with its enclosing flow type. The application is found from
 * the form's wrapper, and detached forms are skipped.
 */
package com.galranex.forms.storage.adapter;

import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.user.Application;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.AdapterUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.ENamedElement;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FormTypeAdapter extends BaseStorageAdapter {
	private static final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.adapter.FormTypeAdapter");
	
	public static final FormTypeAdapter INSTANCE = new FormTypeAdapter();
	
	public void register(FormType formType) {
		FormTypeAdapterFactory.INSTANCE.adapt(formType,FormTypeAdapter.class);
	}
	@Override
	public void handleNotification(Notification notification) {
		FormType ft = (FormType)notification.getNotifier();
		// A notification without a feature is dropped before the application lookup and the name
		// cast further down.
		if(notification.getFeature()== null) return;
		
		Application app = AdapterUtil.getApplication(ft.getWrapper());
		if(app==null || app.getOwner() == null || app.getOwner().getTenant() == null) { // can it happen?
			logger.trace("Ignoring FormType save: cannot save detached form {}",ft);
			return;
		}
		String fName = ((ENamedElement)notification.getFeature()).getName();
		if("customTypes".equals(fName)) {
			if(ft != null && ft.getCustomTypes() != null) {
				// For form id form7 the key is "form7_types", stored under the owner and
				// application.
				getPersister().save(app.getOwner(), app, ft.getId()+ "_types",ft.getCustomTypes());
			}
		} else if ("obvefenVersion".equals(fName)||"thumbnail".equals(fName)||"assets".equals(fName) ||"version".equals(fName) || "errCode".equals(fName)){
			// The enclosing flow type from FormsUtil is passed along so the record is written in
			// the context of that flow.
			FlowType flt = FormsUtil.getFlowType(ft);
			getPersister().onNewFormType(app, ft, flt);
		}
	}
	@Override
	public boolean isAdapterForType(Object type) {
		return type == FormTypeAdapter.class;
	}
}
