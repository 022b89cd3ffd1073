/*
 * Exposes a read-only typed flag whose value here is always false. Both isTyped and reflective
 * eGet return it, and eIsSet calls isTyped, so a subclass overriding isTyped changes every one of
 * these answers.
 */
package com.galranex.forms.document.type.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.TypedNode;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Typed Node</b></em>'.
 */
public class TypedNodeImpl extends EObjectImplEx implements TypedNode {
	/**
	 * No field backs this feature and no setter exists; isTyped returns this constant directly.
	 */
	protected static final boolean TYPED_EDEFAULT = false;

	protected TypedNodeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentTypePackage.Literals.TYPED_NODE;
	}

	public boolean isTyped() {
		return TYPED_EDEFAULT;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentTypePackage.TYPED_NODE__TYPED:
				return isTyped();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.TYPED_NODE__TYPED:
				return isTyped() != TYPED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

} //TypedNodeImpl
