/*
 * Persists users on change and tells the persister about schema wrappers and applications added to
 * or removed from a user. Only one concrete subclass instance is expected: its constructor stores
 * itself as the static instance that the factory obtains through getInstance. Each notification
 * runs in a persister transaction. The transaction first fires the add or remove hooks and then,
 * unless the change is transient, saves the whole user. Users without a tenant are skipped.
 * initialize forwards to doInitialize on the UserAdapter attached to the user.
 */
package com.galranex.forms.storage.adapter;

import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;

import java.util.concurrent.Callable;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A {@link org.eclipse.emf.common.notify.Adapter} for persisting changes to
 * {@link com.galranex.forms.user.User} instances.
 */
public abstract class UserAdapter extends BaseStorageAdapter {
    private static final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.adapter.UserAdapter");

    /**
     * Set by the constructor; getInstance asserts that it is set, so a subclass must be
     * constructed before the factory creates user adapters.
     */
    private static UserAdapter INSTANCE;
    
    public static final void initialize(User owner, Application app) {
    	// Only the first attached UserAdapter is initialized; if none is attached, nothing
    	// happens.
    	for (Adapter adapter: owner.eAdapters()) {
    		if (adapter instanceof UserAdapter) {
    			((UserAdapter)adapter).doInitialize(owner, app);
    			break;
    		}
    	}
    }
    
    public static final UserAdapter getInstance() {
        assert INSTANCE != null;
        return INSTANCE;
    }
    
    public UserAdapter() {
        // With assertions enabled, constructing a second instance fails here.
        assert INSTANCE == null;
        INSTANCE = this;
    }
    
    protected abstract void doInitialize(User owner, Application app);
    
	@Override
	public void handleNotification(final Notification notification) {
		final User user = (User) notification.getNotifier();
		if (user.getTenant() == null) {
			logger.trace("Ignoring User save: cannot save detached User {}", user);
			return;
		}
		try {
			PersisterManager.getPersister().doInTransaction(new Callable<Object>() {
				@Override
				public Object call() throws Exception {
					// A non-null new value with a null old value is treated as an add, such as a
					// SchemaWrapper added to a list. A set that replaces one value with another
					// matches neither branch and only leads to the save.
					if(notification.getNewValue() != null && notification.getOldValue() == null)
					{ //add
						Object object = notification.getNewValue();
						if(object instanceof SchemaWrapper)
						{
							SchemaWrapper sw = (SchemaWrapper)object;
							
							// The wrapper is announced before its schema types, so the persister
							// sees the container first.
							PersisterManager.getPersister().onNewSchemaWrapper(user, sw);
							
							for (XSDSchemaType xst : sw.getSchemaType())
							{
								PersisterManager.getPersister().onNewSchemaType(user, xst);
							}
						}
						if(object instanceof Application)
						{
							// The new application gets its own storage adapter before the
							// persister is told about it, so later changes to it are saved too.
							ApplicationAdapter.INSTANCE.register((Application)object);
							PersisterManager.getPersister().onNewApplication((Application)object);
						}
					}

					if(notification.getNewValue() == null && notification.getOldValue() != null)
					{ //remove
						Object object = notification.getOldValue();
						
						if(object instanceof SchemaWrapper)
						{
							SchemaWrapper sw = (SchemaWrapper)object;
							
							// On removal the order is reversed: the schema types are removed
							// before their wrapper.
							for (XSDSchemaType xst : sw.getSchemaType())
							{
								PersisterManager.getPersister().onRemoveSchemaType(user,null,xst);
							}							
							
							PersisterManager.getPersister().onRemoveSchemaWrapper(user, sw);
						}
						
						if(object instanceof Application)
						{
							PersisterManager.getPersister().onRemoveApplication(user, (Application)object);
						}
					}

					// Changes that the inherited isTransient check flags still fire the hooks
					// above but do not rewrite the user.
					if (!isTransient(notification)) {
						PersisterManager.getPersister().save(user);
					}
					return null;
				}
			});
        } catch (Exception e) {
			throw new IllegalArgumentException("Error saving user: " + notification.getNewValue(), e);
		}
	}
	
	@Override
	public boolean isAdapterForType(Object type) {
		return type == UserAdapter.class;
	}
}
