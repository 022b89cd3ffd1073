/*
 * XMI resource that always uses UTF-8 encoding and keeps its intrinsic-ID lookup map in a
 * ConcurrentHashMap, allowing concurrent access.
 */
package com.galranex.forms.storage.util;

import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class StorageResourceImpl extends XMIResourceImpl {
	public StorageResourceImpl(URI uri) {
		super(uri);
		this.setEncoding("UTF-8");
		this.setIntrinsicIDToEObjectMap(new ConcurrentHashMap<>());
	}
}
