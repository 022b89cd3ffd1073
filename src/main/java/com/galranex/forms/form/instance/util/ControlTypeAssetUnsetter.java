/*
 * Walks a control type tree with an ETraversor under the control type visiting strategy and sets
 * the parent of each asset on a visited control type to null, the clearing counterpart of
 * ControlTypeAssetSetter.setAssets.
 */
package com.galranex.forms.form.instance.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.core.Asset;
import com.galranex.forms.form.type.ControlType;

/**
 * Takes a control type, traverses it and 'unsets' the parent of its assets.
 */
public class ControlTypeAssetUnsetter extends EVisitor<ControlType> {
    
    public static void unsetAssets(ControlType ct) {
        new ETraversor<ControlType>(new ControlTypeAssetUnsetter(), ETraversorStrategy.VISIT_CONTROL_TYPE_STRATEGY)
            .traverse(ct, null);
    }
    
    public ControlType visitIn(ControlType ct, EVisitorContext<ControlType> context) throws Exception{
		// Elements are cast to Asset, so a non-Asset entry throws ClassCastException.
		for (Object o : ct.getAssets()) {
			((Asset)o).setParent(null);
		}
		return null;
    }
}
