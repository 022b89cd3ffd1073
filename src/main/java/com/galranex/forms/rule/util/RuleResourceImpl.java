/*
 * XMI resource for rule models, written in UTF-8.
 */
package com.galranex.forms.rule.util;

import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class RuleResourceImpl extends XMIResourceImpl {

	public RuleResourceImpl(URI uri) {
		super(uri);
		setEncoding("UTF-8");
		// ConcurrentHashMap keeps the intrinsic-ID-to-object table usable when several threads
		// read or fill it.
		setIntrinsicIDToEObjectMap(new ConcurrentHashMap<>());
	}
}
