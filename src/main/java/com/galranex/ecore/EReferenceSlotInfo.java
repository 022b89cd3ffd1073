package com.galranex.ecore;

import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

/**
 * This class represents a reference slot in an EMF object tree
 *
 */
class EReferenceSlotInfo extends ESlotInfo {

	EReferenceSlotInfo(ESlot eSlot, EObjectInfo parent, EDocumentInfo documentInfo, int index) {
		super(eSlot, parent, documentInfo, index);
	}

	/**
	 * The string value of the referenced object(s) is either the value of the EObject ID attribute or the
	 * Java hashCode() value
	 */
	@Override
	public CharSequence getStringValueCS() {
		Object value = object.getValue();
		// Many-valued references join one key per object with single spaces, for example ids a and
		// b give "a b". An object whose class has no ID attribute contributes its hashCode
		// instead.
		if (object.getEStructuralFeature().isMany()) {
			StringBuilder sb = null;
			for (EObject eObject : (List<EObject>) value) {
				EAttribute idAttr = eObject.eClass().getEIDAttribute();
				if (sb == null) {
					sb = new StringBuilder();
				} else {
					sb.append(" ");
				}
				if (idAttr == null) {
					sb.append(eObject.hashCode());
				} else {
					sb.append(eObject.eGet(idAttr));
				}
			}
			return sb.toString();

		} else {
			EObject eObject = (EObject) value;
			EAttribute idAttr = eObject.eClass().getEIDAttribute();
			if (idAttr == null) {
				return String.valueOf(eObject.hashCode());
			}
			return String.valueOf(eObject.eGet(idAttr));
		}
	}

}
