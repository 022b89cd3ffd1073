/*
 * Collects storage keys for the named assets of a form, descending recursively into each asset's
 * children, and reads or deletes stored assets. Keys are flow-scoped when a flow type is given and
 * form-scoped otherwise. Both kinds are built from the application owner's tenant id, the owner id
 * and the app id. The key list is created only when the first key is found, so callers may pass
 * null and must use the returned list. removeAssets deletes each key through the persister and
 * then empties the list.
 */
package com.galranex.forms.util;

import com.galranex.forms.core.Asset;
import com.galranex.forms.core.Instance;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.util.PersisterIds;
import com.galranex.forms.storage.util.PersisterImpl;
import com.galranex.forms.user.Application;
import com.galranex.util.ConfigurationAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AssetsUtil {
    public static List<String> getAssetKeys(Application app, FlowType flt, ActivityType dat, List<String> assetKeys)
            throws IOException {
        // Only a form activity with a resolved form type contributes keys; any other activity
        // returns assetKeys unchanged, possibly null.
        if (dat instanceof FormActivityType) {
            FormActivityType fat = (FormActivityType) dat;
            if (fat.getFormType() != null) {
                FormType ft = ((FormActivityType) dat).getFormType().getFormType();
                if (ft != null) {
                    assetKeys = getAssetKeys(app, flt, ft, ft.getAssets(), assetKeys);
                }
            }
        }
        return assetKeys;
    }

    public static List<String> getAssetKeys(Application app, FlowType flt, FormType ft, List<Asset> assets,
            List<String> assetKeys) throws IOException {
        // Without a flow type, form-scoped keys are produced instead.
        if (flt == null) {
            assetKeys = getAssetKeys(app, ft, assets, assetKeys);
        } else {
            if (assets == null) {
                return assetKeys;
            }
            for (Asset a : assets) {
                // An asset with a null or empty name yields no key, but its children are still
                // visited.
                if (a.getName() != null && a.getName().length() > 0) {
                    String assetKey = PersisterIds.getFlowAssetKey(app.getOwner().getTenant().getId(), app.getOwner()
                            .getId(), app.getId(), flt.getId(), ft.getId(), a.getName());
                    if (assetKeys == null) {
                        assetKeys = new ArrayList<String>();
                    }
                    assetKeys.add(assetKey);
                }
                // The accumulator is passed down and reassigned, so a list created deep in the
                // tree reaches the caller. For example, with null passed in and only a child named
                // "x", the child call creates a one-key list that is returned here.
                assetKeys = getAssetKeys(app, flt, ft, a.getChildren(), assetKeys);
            }
        }
        return assetKeys;
    }

    public static List<String> getAssetKeys(Application app, FormType ft, List<Asset> assets, List<String> assetKeys)
            throws IOException {
        if (assets == null) {
            return assetKeys;
        }
        for (Asset a : assets) {
            if (a.getName() != null && a.getName().length() > 0) {
                String assetKey = PersisterIds.getFormAssetKey(app.getOwner().getTenant().getId(), app.getOwner()
                        .getId(), app.getId(), ft.getId(), a.getName());
                if (assetKeys == null) {
                    assetKeys = new ArrayList<String>();
                }
                assetKeys.add(assetKey);
            }
            assetKeys = getAssetKeys(app, ft, a.getChildren(), assetKeys);
        }
        return assetKeys;
    }

    /**
     * Both getters read from the ConfigurationAdapter attached to the instance and return an
     * immutable empty list when none is attached.
     */
    public static List<String> getRemovedAssets(Instance instance) {
        ConfigurationAdapter ca = ConfigurationAdapter.get(instance);
        if (ca != null) {
            return ca.getRemovedAssets();
        }
        return Collections.emptyList();
    }

    public static List<String> getAddedAssets(Instance instance) {
        ConfigurationAdapter ca = ConfigurationAdapter.get(instance);
        if (ca != null) {
            return ca.getAddedAssets();
        }
        return Collections.emptyList();
    }

    /**
     * The persister must be a PersisterImpl. If a removal throws IOException, the loop stops and
     * the list is left uncleared.
     */
    public static void removeAssets(List<String> assetKeys) throws IOException {
        if (assetKeys == null) {
            return;
        }
        for (String assetKey : assetKeys) {
            ((PersisterImpl) PersisterManager.getPersister()).doRemoveResource(assetKey);
        }
        // Emptying the caller's list means it must be mutable.
        assetKeys.clear();
    }
}
