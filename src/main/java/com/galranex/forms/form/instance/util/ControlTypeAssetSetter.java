/*
 * Walks a control type tree with an ETraversor under the control type visiting strategy and sets
 * the parent of each asset on a visited control type to the asset given to setAssets.
 */
package com.galranex.forms.form.instance.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.core.Asset;
import com.galranex.forms.form.type.ControlType;

/**
 * Takes a control type, traverses it and sets the parent of its assets.
 */
public class ControlTypeAssetSetter extends EVisitor<ControlType> {
    
    private Asset parent; 
    public static void setAssets(ControlType ct, Asset parent) {
        new ETraversor<ControlType>(new ControlTypeAssetSetter(parent), ETraversorStrategy.VISIT_CONTROL_TYPE_STRATEGY)
            .traverse(ct, null);
    }
    
    public ControlTypeAssetSetter(Asset parent) {
        this.parent = parent;
    }
    
    public ControlType visitIn(ControlType ct, EVisitorContext<ControlType> context) throws Exception{
		// Each element of getAssets is cast to Asset, so any other element would throw
		// ClassCastException; a null parent clears the links instead.
		for (Object o : ct.getAssets()) {
			((Asset)o).setParent(parent);
		}
        return null;
    }
}
