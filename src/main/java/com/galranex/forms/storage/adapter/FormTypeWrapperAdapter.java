/*
 * Abstract storage adapter for FormTypeWrapper objects. Building a subclass makes it the static
 * instance that getInstance returns. When a SET replaces a wrapper's form type, one persister
 * transaction touches the new form's templates, removes the old form, stores the new custom types,
 * commits the templates and writes the new form. initialize calls doInitialize on the first
 * matching attached adapter only.
 */
package com.galranex.forms.storage.adapter;

import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.flow.formgen.FormGenerationAdapter;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.user.Application;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.AdapterUtil;

import java.util.concurrent.Callable;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class FormTypeWrapperAdapter extends BaseStorageAdapter {
	private static final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.adapter.FormTypeWrapperAdapter");
	
	private static FormTypeWrapperAdapter INSTANCE;
	public final static void initialize(FormTypeWrapper ftw,FormType resolved) {
		for(Adapter adapter : ftw.eAdapters()) {
			if(adapter instanceof FormTypeWrapperAdapter) {
				FormTypeWrapperAdapter storageAdapter = (FormTypeWrapperAdapter) adapter;
				storageAdapter.doInitialize(ftw,resolved);
				// Unlike FlowTypeWrapperAdapter.initialize, this stops after the first matching
				// adapter.
				break;
			}
		}
	}
	protected abstract void doInitialize(FormTypeWrapper ftw,FormType resolved);
	public final static FormTypeWrapperAdapter getInstance() {
		assert INSTANCE != null;
		return INSTANCE;
	}
	public FormTypeWrapperAdapter() {
		assert INSTANCE == null;
		INSTANCE = this;
	}
	@Override
	public void handleNotification(Notification notification) {
		Object notifier = notification.getNotifier();
		try {
			if(notification.getEventType() != Notification.SET) {
				return;
			}
			Object object = notification.getOldValue();
			// A first assignment has a null old value and is skipped, so only a replacement is
			// persisted.
			if(!(object instanceof FormType)) {
				return;
			}
			final Application application = AdapterUtil.getApplication(notifier);
			if(application==null || application.getOwner() == null || application.getOwner().getTenant() == null) { // can it happen?
				logger.trace("Ignoring FormTypeSave: cannot save detached FormType {}",notifier);
				return;
			}
			// All the steps run inside a single doInTransaction call. Any exception that reaches
			// the catch is rethrown as IllegalArgumentException.
			getPersister().doInTransaction(new Callable<Object>() {
				public Object call() throws Exception {

					FormType ft = (FormType) notification.getNewValue();
					if (ft != null) {
						// Templates are touched before the old form is removed;
						// commitTemplateChanges later writes them against the new form.
						for (FormGenerationMapping fgm : ft.getFormGenerationMappings()) {

							FormGenerationAdapter fga = FormGenerationAdapter.get(fgm);

							if( fga != null) {
								fga.touchTemplate();
							}
						}
					}

					// The flow type found from the old form is used both to remove the old form
					// and to add the new one.
					FlowType flt = FormsUtil.getFlowType((FormType)object);
					getPersister().onRemoveFormType(application.getOwner(), application, (FormType)object,flt,false,false);
					FormType ft1 = (FormType) notification.getNewValue();
					// When the wrapper is cleared, the old form is removed and nothing is added.
					if (ft1 == null) {
						return null;
					}

					if (ft1!=null && ft1.getCustomTypes() != null) {
						Application app = AdapterUtil.getApplication(notifier);
						getPersister().save(app.getOwner(), app,ft1.getId()+"_types",ft1.getCustomTypes());
					}

					for (FormGenerationMapping fgm : ft1.getFormGenerationMappings()) {

						FormGenerationAdapter fga = FormGenerationAdapter.get(fgm);

						if( fga != null) {
							fga.commitTemplateChanges(application,ft1);
						}
					}
					// ft is the same new value read at the start of call, so the form written here
					// is ft1.
					getPersister().onNewFormType(AdapterUtil.getApplication(notifier), ft,flt);
					return null;
				
				}});				
			
		} catch (Exception e) {
			throw new IllegalArgumentException("Error saving document instance for form: " + notification.getNewValue(), e);
		}
		
	}
	@Override
	public boolean isAdapterForType(Object type) {
		return type == FormTypeWrapperAdapter.class;
	}
}
