/*
 * Represents a group of particle types under a compositor that defaults to SEQUENCE_LITERAL. The
 * compositor is an unsettable attribute with its own ESet flag. The particle list is a containment
 * list paired with each particle's parent model group, so ParticleTypeImpl.setParentModelGroupType
 * and this list update each other through the inverse add and remove hooks. Reflective access maps
 * the two feature IDs to these members and passes all others to ParticleTypeImpl.
 */
package com.galranex.forms.document.type.impl;

import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.ModelGroupCompositor;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.ParticleType;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Model Group Type</b></em>'.
 */
public class ModelGroupTypeImpl extends ParticleTypeImpl implements ModelGroupType {
	protected static final ModelGroupCompositor COMPOSITOR_EDEFAULT = ModelGroupCompositor.SEQUENCE_LITERAL;

	protected ModelGroupCompositor compositor = COMPOSITOR_EDEFAULT;

	protected boolean compositorESet;

	protected EList<ParticleType> particleTypes;

	protected ModelGroupTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentTypePackage.Literals.MODEL_GROUP_TYPE;
	}

	public ModelGroupCompositor getCompositor() {
		return compositor;
	}

	public void setCompositor(ModelGroupCompositor newCompositor) {
		ModelGroupCompositor oldCompositor = compositor;
		// A null argument is replaced by the default, so the field is never null; for example,
		// setCompositor(null) stores SEQUENCE_LITERAL, yet isSetCompositor() then returns true.
		compositor = newCompositor == null ? COMPOSITOR_EDEFAULT : newCompositor;
		boolean oldCompositorESet = compositorESet;
		compositorESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.MODEL_GROUP_TYPE__COMPOSITOR, oldCompositor, compositor, !oldCompositorESet));
	}

	public void unsetCompositor() {
		ModelGroupCompositor oldCompositor = compositor;
		boolean oldCompositorESet = compositorESet;
		// Restores SEQUENCE_LITERAL, so getCompositor returns the same value after unset as before
		// any set; only isSetCompositor tells the two apart.
		compositor = COMPOSITOR_EDEFAULT;
		compositorESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DocumentTypePackage.MODEL_GROUP_TYPE__COMPOSITOR, oldCompositor, COMPOSITOR_EDEFAULT, oldCompositorESet));
	}

	public boolean isSetCompositor() {
		return compositorESet;
	}

	public List<ParticleType> getParticleTypes() {
		if (particleTypes == null) {
			// The inverse feature ID ties this list to ParticleTypeImpl's parent-model-group
			// feature: adding a particle here takes it out of any previous container and makes
			// this group its parent.
			particleTypes = new EObjectContainmentWithInverseEList.Resolving<ParticleType>(ParticleType.class, this, DocumentTypePackage.MODEL_GROUP_TYPE__PARTICLE_TYPES, DocumentTypePackage.PARTICLE_TYPE__PARENT_MODEL_GROUP_TYPE);
		}
		return particleTypes;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentTypePackage.MODEL_GROUP_TYPE__PARTICLE_TYPES:
				// Reached from ParticleTypeImpl.setParentModelGroupType; basicAdd only inserts,
				// leaving the particle to set its own container afterwards.
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getParticleTypes()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentTypePackage.MODEL_GROUP_TYPE__PARTICLE_TYPES:
				// Reached through ParticleTypeImpl.eBasicRemoveFromContainerFeature when a
				// particle leaves this group.
				return ((InternalEList<?>) getParticleTypes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentTypePackage.MODEL_GROUP_TYPE__COMPOSITOR:
				return getCompositor();
			case DocumentTypePackage.MODEL_GROUP_TYPE__PARTICLE_TYPES:
				return getParticleTypes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentTypePackage.MODEL_GROUP_TYPE__COMPOSITOR:
				setCompositor((ModelGroupCompositor) newValue);
				return;
			case DocumentTypePackage.MODEL_GROUP_TYPE__PARTICLE_TYPES:
				// Clearing first detaches every existing particle, then the given collection is
				// added in its order.
				getParticleTypes().clear();
				getParticleTypes().addAll((Collection<? extends ParticleType>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.MODEL_GROUP_TYPE__COMPOSITOR:
				unsetCompositor();
				return;
			case DocumentTypePackage.MODEL_GROUP_TYPE__PARTICLE_TYPES:
				getParticleTypes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.MODEL_GROUP_TYPE__COMPOSITOR:
				return isSetCompositor();
			case DocumentTypePackage.MODEL_GROUP_TYPE__PARTICLE_TYPES:
				// Reads the field directly so the lazy list is not created just to answer this.
				return particleTypes != null && !particleTypes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (compositor: ");
		// Shows <unset> rather than SEQUENCE_LITERAL when the compositor was never set, although
		// the getter returns SEQUENCE_LITERAL in both cases.
		if (compositorESet) result.append(compositor); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //ModelGroupTypeImpl
