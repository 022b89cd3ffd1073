package com.galranex.util;

import com.galranex.ecore.adapter.EObjectAdapter;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.user.Application;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;

/**
   Utility methods for adapting various eobjects.
*/
public class AdapterUtil {
  /**
     Get an <code>EObjectAdapter</code> from an object's 
     <code>eAdapters</code> collection.
     @param eObject The <code>EObject</code> with an <code>EObjectAdapter</code>.
     @return The <code>EObjectAdapter</code> or <code>null</code> if no <code>EObjectAdapter</code> found.
  */
  public static EObjectAdapter getEObjectAdapter(EObject eObject) {
    // Locks the adapters list for the scan, so other code locking the same list cannot change it
    // meanwhile. The scan runs from the end, so the most recently added matching adapter wins.
    // Null entries are skipped.
    synchronized (eObject.eAdapters()) {
      // Search through the adapters of the given adaptable
      for (int i = eObject.eAdapters().size() - 1; i >= 0; --i) {
        Adapter adapter = eObject.eAdapters().get(i);
        if (adapter != null && adapter.isAdapterForType(EObjectAdapter.class)) {
          return (EObjectAdapter)adapter;
        }
      }
      return null;
    }
  }

  /** 
      Adapt the target object using the source's <code>EObjectAdapter</code>. If
      the source has no <code>EObjectAdapter</code> nothing is done.
      @param source The <code>EObject</code> source object with an <code>EObjectAdapter</code>.
      @param target The <code>EObject</code> target object.

   */
  public static void adapt(EObject source, EObject target){
    // Does nothing when the source has no EObjectAdapter.
    EObjectAdapter ad = getEObjectAdapter(source);
    if (ad != null) {
      ad.adapt(target);
    }
  }
  
  /**
   * Get the Flow containing the FormType.
   * 
   * @param ft FormType
   * @return the containing FlowType, or null if there is none
   */
  public static FlowType getFlowType(FormType ft) {
    // The flow is the container of the FormActivityType that contains the form's wrapper. Null
    // when there is no wrapper, or the wrapper sits elsewhere.
    if(   ft.getWrapper() != null &&
          ft.getWrapper().eContainer() instanceof FormActivityType &&
          ((FormActivityType)ft.getWrapper().eContainer()).eContainer() != null ) {
        return (FlowType) ((FormActivityType)ft.getWrapper().eContainer()).eContainer();
    }
    else {
      return null;
    }  
  }
  
  /**
   * Walks upward. Flows and forms jump to their wrapper instead of eContainer. Null input gives
   * null. A non-EObject argument fails the cast. Returns null if no Application is reached.
   */
  public static Application getApplication(Object obj) {
    if (obj == null) return null;
    
    EObject t = (EObject)obj;
    while (t != null) {
      if (t instanceof Application) {
        return (Application)t;
      }
      else if (t instanceof FlowType) {
        t = ((FlowType)t).getWrapper();
      }
      else if (t instanceof FormType) {
        t = ((FormType)t).getWrapper();
      }
      else {
        t = t.eContainer();
      }
    }
    
    return null;
  }
}
