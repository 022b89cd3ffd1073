/*
 * Persists an Application and its stored parts whenever the application changes. The base class
 * passes notifications on here. A notification with only a new value is handled as an addition,
 * and one with only an old value as a removal; each tells the persister about the schema, form
 * type or flow type wrapper involved. The application is then saved, except when a User is
 * removed. Every application uses one shared instance, attached through UserAdapterFactory.
 */
package com.galranex.forms.storage.adapter;

import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;

import org.eclipse.emf.common.notify.Notification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApplicationAdapter extends BaseStorageAdapter {
	private static final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.adapter.ApplicationAdapter");
	
	public static final ApplicationAdapter INSTANCE = new ApplicationAdapter();
	
	/**
	 * The shared adapter is attached under the ApplicationAdapter.class key, which is the key
	 * isAdapterForType accepts.
	 */
	public void register(Application application) {
		UserAdapterFactory.INSTANCE.adapt(application, ApplicationAdapter.class);
	}
	@Override
	public void handleNotification(Notification notification) {
		// The cast expects this adapter to sit only on Application objects; any other notifier
		// throws ClassCastException before the try block.
		Application application = (Application)notification.getNotifier();
		if(application==null || application.getOwner() == null || application.getOwner().getTenant() == null) { // can it happen?
			logger.trace("Ignoring Application save: cannot save detached application {}",application);
			return;
		}
		try {
			// A SET that swaps one non-null value for another matches neither branch and only
			// saves the application.
			if(notification.getNewValue() != null && notification.getOldValue() == null) {
				Object object = notification.getNewValue();
				if (object instanceof SchemaWrapper) {
					SchemaWrapper sw = (SchemaWrapper) object;
					// Each schema type is reported before the wrapper that holds it.
					for(XSDSchemaType xst : sw.getSchemaType()) {
						getPersister().onNewSchemaType(application,xst);
					}
					getPersister().onNewSchemaWrapper(application,sw);
				}
				if (object instanceof FormTypeWrapper) {
					getPersister().onNewFormTypeWrapper(application, (FormTypeWrapper)object);
				}
				if (object instanceof FlowTypeWrapper) {
									
					getPersister().onNewFlowTypeWrapper(application, (FlowTypeWrapper)object);
				}
			}
			if(notification.getNewValue() == null && notification.getOldValue() != null) {
				Object object = notification.getOldValue();
				// Removing a user returns before the application save at the end.
				if (object instanceof User) {
					return ;
				}
				if (object instanceof SchemaWrapper) {
					SchemaWrapper sw = (SchemaWrapper) object;
					getPersister().onRemoveSchemaWrapper(application,sw);
				}
				if (object instanceof FormTypeWrapper) {
					getPersister().onRemoveFormTypeWrapper(application.getOwner(), application, (FormTypeWrapper)object);
				}
				if (object instanceof FlowTypeWrapper) {
					
					getPersister().onRemoveFlowTypeWrapper(application.getOwner(), application,(FlowTypeWrapper)object);
				}
			}

			// Every notification that gets past the detached check reaches this save, plain
			// attribute changes included, except a user removal.
			getPersister().save(application);
		} catch (Exception e) {
			// For a removal the message shows null, because only the old value is set.
			throw new IllegalArgumentException("Error saving application: " + notification.getNewValue(), e);
		}	
	}
	@Override
	public boolean isAdapterForType(Object type) {
		return type == ApplicationAdapter.class;
	}
}
