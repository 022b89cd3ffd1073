/*
 * Element node in the document tree: a particle that owns a list of attributes and carries a nil
 * feature. Setting nil to true unsets every containment reference that Element or one of its
 * subclasses declares. That clears the attributes and any child content that subclasses contain.
 * Reflective access adds the attributes and nil features on top of ParticleImpl.
 */
package com.galranex.forms.document.instance.impl;

import com.galranex.forms.document.instance.Attribute;
import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.Element;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Element</b></em>'.
 */
public abstract class ElementImpl extends ParticleImpl implements Element {
	/**
	 * Attributes are contained, so each one belongs to this element alone. getAttributes creates
	 * the list lazily.
	 */
	protected EList<Attribute> attributes;

	protected static final boolean NIL_EDEFAULT = false;

	protected ElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentPackage.Literals.ELEMENT;
	}

	public List<Attribute> getAttributes() {
		if (attributes == null) {
			attributes = new EObjectContainmentEList.Resolving<Attribute>(Attribute.class, this, DocumentPackage.ELEMENT__ATTRIBUTES);
		}
		return attributes;
	}

	/**
	 * No field holds the nil state; the value returned comes from NIL_EDEFAULT.
	 */
	public boolean isNil() {
		return NIL_EDEFAULT;
	}

	public void setNil(boolean newNil) {
		// Only true has an effect; setNil(false) leaves the element as it is.
		if (newNil) {
			// Walks all containment references of the runtime class, inherited ones included, and
			// keeps those whose declaring class is Element or a subtype. Containments declared
			// above Element in the hierarchy are left untouched. For example, attributes is
			// declared on Element and is therefore cleared.
			for (EReference containment : eClass().getEAllContainments()) {
				if (DocumentPackage.Literals.ELEMENT.isSuperTypeOf(containment.getEContainingClass())) {
					eUnset(containment);
				}
			}
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentPackage.ELEMENT__ATTRIBUTES:
				return ((InternalEList<?>) getAttributes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentPackage.ELEMENT__ATTRIBUTES:
				return getAttributes();
			case DocumentPackage.ELEMENT__NIL:
				return isNil();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentPackage.ELEMENT__ATTRIBUTES:
				getAttributes().clear();
				getAttributes().addAll((Collection<? extends Attribute>) newValue);
				return;
			case DocumentPackage.ELEMENT__NIL:
				// The Boolean is unboxed, so a null newValue throws NullPointerException.
				setNil((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentPackage.ELEMENT__ATTRIBUTES:
				getAttributes().clear();
				return;
			case DocumentPackage.ELEMENT__NIL:
				setNil(NIL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentPackage.ELEMENT__ATTRIBUTES:
				return attributes != null && !attributes.isEmpty();
			case DocumentPackage.ELEMENT__NIL:
				return isNil() != NIL_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

} //ElementImpl
