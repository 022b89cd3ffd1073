/*
 * Reports whether a control type, or any control type the ETraversor reaches from it under
 * VISIT_CONTROL_TYPE_STRATEGY, has a non-zero load error.
 */
package com.galranex.forms.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.form.type.ControlType;

import org.eclipse.emf.ecore.EObject;

// also find data load errors
public class LoadErrorFinder extends EVisitor<ControlType> {

  private boolean hasErrors = false;

  public static boolean hasLoadErrors(ControlType ct) {

    LoadErrorFinder lef = new LoadErrorFinder();
    new ETraversor<ControlType>(lef, ETraversorStrategy.VISIT_CONTROL_TYPE_STRATEGY)
        .traverse(ct, null);
    return lef.hasErrors;
  }

  public EObject visitIn(ControlType ct, EVisitorContext<EObject> ctx) {
    // Once one error is found, every later visit returns at once without checking.
    if (ct == null || hasErrors)
      return null;

    if (ct.getLoadError() != 0)
      hasErrors = true;
    return null;
  }

}
