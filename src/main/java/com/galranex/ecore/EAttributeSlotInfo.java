package com.galranex.ecore;

/**
 * EAttributeSlotInfo.java
 *
 * Emulates a node representing an XML attribute.
 */
class EAttributeSlotInfo extends ESlotInfo {
    /**
     * Creates a new node info proxy for an <code>ESlot</code> (which corresponds to a <code>EAttribute</code>).
     * It should rather only be called from {@link EDocumentInfo#createNodeInfo}.
     *
     * @param	eSlot		the slot to be proxied
     * @param	parent		the parent object info
     * @param	documentInfo	the document info
     * @param	index		this node's index
     */
	EAttributeSlotInfo(ESlot eSlot, EObjectInfo parent, EDocumentInfo documentInfo, int index) {
		// This class adds nothing to ESlotInfo. EDocumentInfo creates it for slots whose feature
		// is an EAttribute.
		super(eSlot, parent, documentInfo, index);
	}
}
