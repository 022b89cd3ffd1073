/*
 * Adds to NodeTypeImpl the link from a particle to the model group that contains it. The parent is
 * not kept in a field of its own. It is the EMF container, and it counts only while the containing
 * feature ID is the parent-model-group feature. It stays consistent with ModelGroupTypeImpl's
 * particle list through paired inverse add and remove calls.
 */
package com.galranex.forms.document.type.impl;

import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.ParticleType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Particle Type</b></em>'.
 */
public abstract class ParticleTypeImpl extends NodeTypeImpl implements ParticleType {
	protected ParticleTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentTypePackage.Literals.PARTICLE_TYPE;
	}

	public ModelGroupType getParentModelGroupType() {
		// A particle held through any other containment feature reports no parent model group,
		// even though it has a container.
		if (eContainerFeatureID() != DocumentTypePackage.PARTICLE_TYPE__PARENT_MODEL_GROUP_TYPE) return null;
		return (ModelGroupType) eContainer();
	}

	public ModelGroupType basicGetParentModelGroupType() {
		if (eContainerFeatureID() != DocumentTypePackage.PARTICLE_TYPE__PARENT_MODEL_GROUP_TYPE) return null;
		// Same check, but uses the internal container, which is not proxy-resolved.
		return (ModelGroupType) eInternalContainer();
	}

	public NotificationChain basicSetParentModelGroupType(ModelGroupType newParentModelGroupType, NotificationChain msgs) {
		// Only rewires the container pointer and queues notifications in msgs; updating the
		// group's list is left to the caller.
		msgs = eBasicSetContainer((InternalEObject) newParentModelGroupType, DocumentTypePackage.PARTICLE_TYPE__PARENT_MODEL_GROUP_TYPE, msgs);
		return msgs;
	}

	public void setParentModelGroupType(ModelGroupType newParentModelGroupType) {
		// Work is needed when the container object differs, or when it is the same object held
		// through another feature and the new value is non-null; otherwise only a touch
		// notification with equal old and new values is sent.
		if (newParentModelGroupType != eInternalContainer() || (eContainerFeatureID() != DocumentTypePackage.PARTICLE_TYPE__PARENT_MODEL_GROUP_TYPE && newParentModelGroupType != null)) {
			// Rejects making this particle a child of one of its own descendants, which would form
			// a containment cycle.
			if (EcoreUtil.isAncestor(this, newParentModelGroupType))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaving the old container first removes this particle from that container's list.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// Adds to the new group's particle list without the group calling back here.
			if (newParentModelGroupType != null)
				msgs = ((InternalEObject) newParentModelGroupType).eInverseAdd(this, DocumentTypePackage.MODEL_GROUP_TYPE__PARTICLE_TYPES, ModelGroupType.class, msgs);
			msgs = basicSetParentModelGroupType(newParentModelGroupType, msgs);
			// Notifications from all steps are collected in one chain and sent together once both
			// ends are consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.PARTICLE_TYPE__PARENT_MODEL_GROUP_TYPE, newParentModelGroupType, newParentModelGroupType));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentTypePackage.PARTICLE_TYPE__PARENT_MODEL_GROUP_TYPE:
				// A group adding this particle to its list first pulls it out of any current
				// container, since a contained object has only one container.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParentModelGroupType((ModelGroupType) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentTypePackage.PARTICLE_TYPE__PARENT_MODEL_GROUP_TYPE:
				return basicSetParentModelGroupType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case DocumentTypePackage.PARTICLE_TYPE__PARENT_MODEL_GROUP_TYPE:
				// Asks the group to drop this particle from its particle list without calling back
				// here.
				return eInternalContainer().eInverseRemove(this, DocumentTypePackage.MODEL_GROUP_TYPE__PARTICLE_TYPES, ModelGroupType.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentTypePackage.PARTICLE_TYPE__PARENT_MODEL_GROUP_TYPE:
				if (resolve) return getParentModelGroupType();
				return basicGetParentModelGroupType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentTypePackage.PARTICLE_TYPE__PARENT_MODEL_GROUP_TYPE:
				setParentModelGroupType((ModelGroupType) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.PARTICLE_TYPE__PARENT_MODEL_GROUP_TYPE:
				// Unsetting detaches the particle from its group through the full setter, so both
				// ends are updated.
				setParentModelGroupType((ModelGroupType) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.PARTICLE_TYPE__PARENT_MODEL_GROUP_TYPE:
				return basicGetParentModelGroupType() != null;
		}
		return super.eIsSet(featureID);
	}

} //ParticleTypeImpl
