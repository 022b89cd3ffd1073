/*
 * XMI resource that writes UTF-8 and indexes objects by intrinsic ID in a ConcurrentHashMap.
 */
package com.galranex.forms.flow.type.util;

import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class FlowTypeResourceImpl extends XMIResourceImpl
{
	public FlowTypeResourceImpl(URI uri)
	{
		super(uri);
		setEncoding("UTF-8");
		// That map type rejects null keys and values.
		setIntrinsicIDToEObjectMap(new ConcurrentHashMap<>());
	}
}
