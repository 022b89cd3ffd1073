package com.galranex.forms.form.instance.util;

import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * The resource for form/flow instances.  For now just sets the
 * encoding and the custom intrinsic map.
 *
 *
 */
public class FormResourceImpl extends XMIResourceImpl {

	  public FormResourceImpl(URI uri)
	  {
	    super(uri);

	    this.setEncoding("UTF-8");
	    // A concurrent map allows intrinsic ID lookups and updates from several threads. It
	    // accepts no null keys or values.
	    this.setIntrinsicIDToEObjectMap(new ConcurrentHashMap<>());
	  }

}
