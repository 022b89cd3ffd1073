/*
 * EMF object marked virtual or not, linked to another VirtualNode, and carrying settable virtual
 * user and tenant id strings.
 */
package com.galranex.forms.core;

import org.eclipse.emf.ecore.EObject;

public interface VirtualNode extends EObject {
	boolean isVirtual();
	void setVirtual(boolean newVirtual);

	VirtualNode getVirtualNode();
	void setVirtualNode(VirtualNode newVirtualNode);

	String getVirtualUserId();
	void setVirtualUserId(String newVirtualUserId);

	String getVirtualTenantId();
	void setVirtualTenantId(String newVirtualTenantId);
}
