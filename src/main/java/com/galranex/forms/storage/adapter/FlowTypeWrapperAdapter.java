/*
 * Abstract storage adapter for FlowTypeWrapper objects. Building a subclass makes it the static
 * instance that getInstance returns. When a SET replaces a wrapper's flow type, the old flow type
 * is removed from storage and doSaveFlowType writes the new one with its form types, custom types
 * and generated templates. initialize passes a wrapper and flow type to doInitialize on the
 * adapters attached to that wrapper.
 */
package com.galranex.forms.storage.adapter;

import com.galranex.forms.core.Asset;
import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.flow.formgen.FormGenerationAdapter;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.Persister;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.util.PersisterIds;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.util.AdapterUtil;
import com.galranex.util.GenericBucketAdapter;

import java.io.IOException;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class FlowTypeWrapperAdapter extends BaseStorageAdapter {
	private static final Logger logger = LoggerFactory.getLogger("com.obvefen.forms.storage.adapter.FlowTypeWrapperAdapter");
	
	/**
	 * A GenericBucketAdapter key whose value is the id of a form type; that form type's assets are
	 * copied into the flow's asset keys.
	 */
	public final static String COPY_FORMTYPE_ID = "copy-formtype-id";

	private static FlowTypeWrapperAdapter INSTANCE;
	/**
	 * The loop has no break, so every attached FlowTypeWrapperAdapter gets doInitialize.
	 */
	public final static void initialize(FlowTypeWrapper ftw,FlowType flowType) {
		for(Adapter adapter : ftw.eAdapters()) {
			if(adapter instanceof FlowTypeWrapperAdapter) {
				FlowTypeWrapperAdapter storageAdapter = (FlowTypeWrapperAdapter) adapter;
				storageAdapter.doInitialize(ftw,flowType);
			}
		}
	}
	protected abstract void doInitialize(FlowTypeWrapper ftw,FlowType flowType);
	public final static FlowTypeWrapperAdapter getInstance() {
		assert INSTANCE != null;
		return INSTANCE;
	}
	/**
	 * The assertion only runs with assertions enabled; without them a later construction replaces
	 * the stored instance.
	 */
	public FlowTypeWrapperAdapter() {
		assert INSTANCE == null;
		INSTANCE = this;
	}
	@Override
	public void handleNotification(Notification notification) {
		// Together with the SET check below, only SET events go on to the save.
		if(notification.getEventType() == Notification.ADD || notification.getEventType() == Notification.REMOVE) {
			return;
		}
		Object notifier = notification.getNotifier();
		try {
			if(notification.getEventType() != Notification.SET) {
				return;
			}
			Object object = notification.getOldValue();
			// Only a replacement counts: a first assignment has a null old value, fails this test
			// and writes nothing.
			if(!(object instanceof FlowType)) {
				return;
			}
			Application app = AdapterUtil.getApplication(notifier);
			if(app==null || app.getOwner() == null || app.getOwner().getTenant() == null) { // can it happen?
				logger.debug("Ignoring FlowType save: cannot save detached FlowType {}",notifier);
				return;
			}
			// The old flow type is removed before the new one is saved, so both can share storage
			// keys.
			getPersister().onRemoveFlowType(app.getOwner(),app,(FlowType)object,false,false,false);
			FlowType flt = (FlowType) notification.getNewValue();
			doSaveFlowType(app,flt);
			
		} catch (Exception e) {
			throw new IllegalArgumentException("Error saving flow type: " + notification.getNewValue(), e);
		}
		
	}
	@Override
	public boolean isAdapterForType(Object type) {
		return type == FlowTypeWrapperAdapter.class;
	}
	public static void doSaveFlowType(Application app,FlowType flt) throws IOException {
		Persister persister = PersisterManager.getPersister();
		User user = app.getOwner();
		// A SET that clears the flow type removes the old one and writes nothing new.
		if(flt == null) {
			return;
		}
		for(Object o : flt.getActivityTypes()) {
			// Virtual activities are skipped; the instanceof test already excludes null.
			if (o !=null && o instanceof FormActivityType && !((ActivityType)o).isVirtual()) {
				FormActivityType fat = (FormActivityType)o;
				FormTypeWrapper ftw = fat.getFormType();
				// Each form is removed from storage, then re-added as a wrapper filed under this
				// flow.
				persister.onRemoveFormType(app.getOwner(), app, fat.getFormType().getFormType(), flt, false, false);
				persister.onNewFormTypeWrapper(app,ftw, flt);

				GenericBucketAdapter gba = GenericBucketAdapter.get(fat);
				// Assets are copied only when the bucket holds COPY_FORMTYPE_ID and the form has
				// assets. Each asset with a non-empty name is copied from its form key under the
				// copied id to a flow key under this flow and form type.
				if(gba!= null && gba.getValue(COPY_FORMTYPE_ID)!= null && !ftw.getFormType().getAssets().isEmpty()) {
					String oftId = (String)gba.getValue(COPY_FORMTYPE_ID);
					for(Asset asset : ftw.getFormType().getAssets()) {
						if(asset.getName() != null && asset.getName().length() > 0) {
							String oldAssetFile = PersisterIds.getFormAssetKey(user.getTenant().getId(), user.getId(), app.getId(), oftId, asset.getName());
							String assetFile = PersisterIds.getFlowAssetKey(user.getTenant().getId(), user.getId(), app.getId(), flt.getId(), ftw.getFormType().getId(), asset.getName());
							persister.copyResource(oldAssetFile, assetFile);
						}
					}
				}
			}
		}
		if(flt != null && flt.getCustomTypes() != null) {
			// Custom types go under "<flowId>/<flowId>_types"; for flow id f1 the key is
			// "f1/f1_types".
			getPersister().save(app.getOwner(), app, flt.getId()+"/"+flt.getId()+"_types",flt.getCustomTypes());
		}
		// The flow record is written after its forms and custom types, and before its templates
		// are committed.
		getPersister().onNewFlowType(app, flt);
		
		for (FormGenerationMapping fgm : flt.getFormGenerationMappings()) {
			FormGenerationAdapter fga = FormGenerationAdapter.get(fgm);

			if( fga != null) {
				fga.commitTemplateChanges(app,flt);
			}
		}
	}
}
