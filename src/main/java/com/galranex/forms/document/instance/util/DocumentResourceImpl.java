/*
 * XMI resource that reads and writes UTF-8 and keeps its intrinsic-ID-to-object lookup in a
 * ConcurrentHashMap.
 */
package com.galranex.forms.document.instance.util;

import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class DocumentResourceImpl extends XMIResourceImpl {

  public DocumentResourceImpl(URI uri) {
      super(uri);
      setEncoding("UTF-8");
      setIntrinsicIDToEObjectMap(new ConcurrentHashMap());
  }
}
