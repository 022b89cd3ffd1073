/*
 * XMI resource that saves as UTF-8 and keeps its intrinsic-ID-to-object cache in a
 * ConcurrentHashMap, so several threads can use it.
 */
package com.galranex.forms.user.util;

import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class UserResourceImpl extends XMIResourceImpl {
	
	public UserResourceImpl(URI uri) {
		super(uri);
		setEncoding("UTF-8");
		setIntrinsicIDToEObjectMap(new ConcurrentHashMap<>());
	}

}
