/*
 * Rewrites a flow type's stored record when one of four named features changes: public, thumbnail,
 * assets or obvefenVersion. The owning application is found from the flow type's wrapper.
 */
package com.galranex.forms.storage.adapter;

import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.user.Application;
import com.galranex.util.AdapterUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.ENamedElement;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FlowTypeAdapter extends BaseStorageAdapter {
	private static final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.adapter.FlowTypeAdapter");
	
	public static final FlowTypeAdapter INSTANCE = new FlowTypeAdapter();
	
	public void register(FlowType flowType) {
		FlowTypeAdapterFactory.INSTANCE.adapt(flowType,FlowTypeAdapter.class);
	}
	@Override
	public void handleNotification(Notification notification) {
		if(notification.getEventType() == Notification.RESOLVE) return;
		FlowType ft = (FlowType)notification.getNotifier();
		// The application is looked up from the wrapper, not from the flow type itself.
		Application app = AdapterUtil.getApplication(ft.getWrapper());
		if(app==null || app.getOwner() == null || app.getOwner().getTenant() == null) { // can it happen?
			logger.trace("Ignoring FlowType save: cannot save detached flow {}",ft);
			return;
		}
		String fName = ((ENamedElement)notification.getFeature()).getName();
		// Changes to any other feature write nothing here.
		if ("public".equals(fName) || "thumbnail".equals(fName) || "assets".equals(fName) || "obvefenVersion".equals(fName)) {
			getPersister().onNewFlowType(app, ft);
		}
	}
	@Override
	public boolean isAdapterForType(Object type) {
		return type == FlowTypeAdapter.class;
	}
}
