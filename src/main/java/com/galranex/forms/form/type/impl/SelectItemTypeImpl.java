/*
 * Describes an option source for a select control. It is contained by a SelectControlType
 * (container feature 6), contains up to three BindingType objects for context, label and value
 * (features 7, 8 and 9), and keeps a unique list of option strings (feature 10). Setters keep both
 * ends of each link consistent: they collect notifications in a NotificationChain, update the
 * other object, then dispatch once. The binding getters resolve proxies on access, and the
 * reflective methods pick the resolving or the basic accessor by the resolve flag.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.core.impl.TypeImpl;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.SelectControlType;
import com.galranex.forms.form.type.SelectItemType;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Select Item Type</b></em>': the bindings of the label and value of the options of a select control type.
 */
public class SelectItemTypeImpl extends TypeImpl implements SelectItemType {
	/**
	 * Each of the three bindings may be null or, until its getter runs, an unresolved proxy.
	 */
	protected BindingType contextBindingType;

	protected BindingType labelBindingType;

	protected BindingType valueBindingType;

	/**
	 * Created lazily by getOptions.
	 */
	protected EList<String> options;

	public SelectItemTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.SELECT_ITEM_TYPE;
	}

	public SelectControlType getSelectControlType() {
		// Returns null unless this item sits in its container through feature 6, so being held by
		// any other container counts as having no select control.
		if (eContainerFeatureID() != 6) return null;
		return (SelectControlType)eContainer();
	}

	public SelectControlType basicGetSelectControlType() {
		if (eContainerFeatureID() != 6) return null;
		return (SelectControlType)eInternalContainer();
	}

	public NotificationChain basicSetSelectControlType(SelectControlType newSelectControlType, NotificationChain msgs) {
		// Only records the container; the caller handles the container's side of the link.
		msgs = eBasicSetContainer((InternalEObject)newSelectControlType, 6, msgs);
		return msgs;
	}

	public void setSelectControlType(SelectControlType newSelectControlType) {
		// A full move happens when the target differs from the current container, or when it is
		// the same object but reached through another feature. Otherwise only a SET notification
		// with equal old and new values is sent.
		if (newSelectControlType != eInternalContainer() || (eContainerFeatureID() != 6 && newSelectControlType != null)) {
			// Rejects a target that this item already contains, directly or deeper, since that
			// would form a cycle.
			if (EcoreUtil.isAncestor(this, newSelectControlType))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaves the old container first, then joins the new one's feature 43, then records
			// the container, collecting the notifications so listeners see one consistent batch.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSelectControlType != null)
				msgs = ((InternalEObject)newSelectControlType).eInverseAdd(this, 43, SelectControlType.class, msgs);
			msgs = basicSetSelectControlType(newSelectControlType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newSelectControlType, newSelectControlType));
	}

	public BindingType getContextBindingType() {
		// Only a proxy is resolved; a null or a real object is returned as is.
		if (contextBindingType != null && contextBindingType.eIsProxy()) {
			InternalEObject oldContextBindingType = (InternalEObject)contextBindingType;
			contextBindingType = (BindingType)eResolveProxy(oldContextBindingType);
			if (contextBindingType != oldContextBindingType) {
				InternalEObject newContextBindingType = (InternalEObject)contextBindingType;
				// In EMF, EOPPOSITE_FEATURE_BASE minus the feature ID tells a contained object
				// which container feature holds it, here 7. The proxy is detached from this item
				// before the resolved object is attached.
				NotificationChain msgs = oldContextBindingType.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, null);
				// Skips the attach if the resolved binding already has a container, leaving it
				// where it is.
				if (newContextBindingType.eInternalContainer() == null) {
					msgs = newContextBindingType.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				// RESOLVE, not SET, tells listeners that the reference was swapped for its
				// resolved target without a model change.
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 7, oldContextBindingType, contextBindingType));
			}
		}
		return contextBindingType;
	}

	public BindingType basicContextBindingType() {
		// Returns the field without resolving a proxy; eGet uses it when resolve is false.
		return contextBindingType;
	}

	public NotificationChain basicSetContextBindingType(BindingType newContextBindingType, NotificationChain msgs) {
		BindingType oldContextBindingType = contextBindingType;
		contextBindingType = newContextBindingType;
		// When a chain is passed in, the notification joins it so the caller dispatches it with
		// the others; otherwise it starts a new chain.
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldContextBindingType, newContextBindingType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setContextBindingType(BindingType newContextBindingType) {
		// Releases the old binding from this container before adopting the new one. Assigning the
		// same object only sends a SET notification.
		if (newContextBindingType != contextBindingType) {
			NotificationChain msgs = null;
			if (contextBindingType != null)
				msgs = ((InternalEObject)contextBindingType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newContextBindingType != null)
				msgs = ((InternalEObject)newContextBindingType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetContextBindingType(newContextBindingType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newContextBindingType, newContextBindingType));
	}

	public BindingType getLabelBindingType() {
		// Same proxy handling as the context binding, for feature 8.
		if (labelBindingType != null && labelBindingType.eIsProxy()) {
			InternalEObject oldLabelBindingType = (InternalEObject)labelBindingType;
			labelBindingType = (BindingType)eResolveProxy(oldLabelBindingType);
			if (labelBindingType != oldLabelBindingType) {
				InternalEObject newLabelBindingType = (InternalEObject)labelBindingType;
				NotificationChain msgs = oldLabelBindingType.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, null);
				if (newLabelBindingType.eInternalContainer() == null) {
					msgs = newLabelBindingType.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldLabelBindingType, labelBindingType));
			}
		}
		return labelBindingType;
	}

	public BindingType basicLabelBindingType() {
		return labelBindingType;
	}

	public NotificationChain basicSetLabelBindingType(BindingType newLabelBindingType, NotificationChain msgs) {
		BindingType oldLabelBindingType = labelBindingType;
		labelBindingType = newLabelBindingType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldLabelBindingType, newLabelBindingType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLabelBindingType(BindingType newLabelBindingType) {
		// Same detach, attach and record order as setContextBindingType, for feature 8.
		if (newLabelBindingType != labelBindingType) {
			NotificationChain msgs = null;
			if (labelBindingType != null)
				msgs = ((InternalEObject)labelBindingType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newLabelBindingType != null)
				msgs = ((InternalEObject)newLabelBindingType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetLabelBindingType(newLabelBindingType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newLabelBindingType, newLabelBindingType));
	}

	public BindingType getValueBindingType() {
		// Same proxy handling as the context binding, for feature 9.
		if (valueBindingType != null && valueBindingType.eIsProxy()) {
			InternalEObject oldValueBindingType = (InternalEObject)valueBindingType;
			valueBindingType = (BindingType)eResolveProxy(oldValueBindingType);
			if (valueBindingType != oldValueBindingType) {
				InternalEObject newValueBindingType = (InternalEObject)valueBindingType;
				NotificationChain msgs = oldValueBindingType.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, null);
				if (newValueBindingType.eInternalContainer() == null) {
					msgs = newValueBindingType.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 9, oldValueBindingType, valueBindingType));
			}
		}
		return valueBindingType;
	}

	public BindingType basicValueBindingType() {
		return valueBindingType;
	}

	public NotificationChain basicSetValueBindingType(BindingType newValueBindingType, NotificationChain msgs) {
		BindingType oldValueBindingType = valueBindingType;
		valueBindingType = newValueBindingType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldValueBindingType, newValueBindingType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setValueBindingType(BindingType newValueBindingType) {
		// Same detach, attach and record order as setContextBindingType, for feature 9.
		if (newValueBindingType != valueBindingType) {
			NotificationChain msgs = null;
			if (valueBindingType != null)
				msgs = ((InternalEObject)valueBindingType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			if (newValueBindingType != null)
				msgs = ((InternalEObject)newValueBindingType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			msgs = basicSetValueBindingType(newValueBindingType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newValueBindingType, newValueBindingType));
	}

	public List<String> getOptions() {
		if (options == null) {
			// EDataTypeUniqueEList rejects a string already present, so adding "A" twice leaves
			// one entry.
			options = new EDataTypeUniqueEList<String>(String.class, this, 10);
		}
		return options;
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				// Called from the select control side. Any previous container is left first, so
				// this item ends up in only one container.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSelectControlType((SelectControlType)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				// Each case only clears the local field, because the other object has already
				// updated its own side.
				return basicSetSelectControlType(null, msgs);
			case 7:
				return basicSetContextBindingType(null, msgs);
			case 8:
				return basicSetLabelBindingType(null, msgs);
			case 9:
				return basicSetValueBindingType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 6:
				// Asks the container to drop this item from its feature 43, the same feature that
				// setSelectControlType added it to.
				return eInternalContainer().eInverseRemove(this, 43, SelectControlType.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				// With resolve false, the basic accessors return the stored reference, whether or
				// not it is a proxy.
				if (resolve) return getSelectControlType();
				return basicGetSelectControlType();
			case 7:
				if (resolve) return getContextBindingType();
				return basicContextBindingType();
			case 8:
				if (resolve) return getLabelBindingType();
				return basicLabelBindingType();
			case 9:
				if (resolve) return getValueBindingType();
				return basicValueBindingType();
			case 10:
				return getOptions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setSelectControlType((SelectControlType)newValue);
				return;
			case 7:
				setContextBindingType((BindingType)newValue);
				return;
			case 8:
				setLabelBindingType((BindingType)newValue);
				return;
			case 9:
				setValueBindingType((BindingType)newValue);
				return;
			case 10:
				// Replaces the whole list by clearing it first and then adding the given strings,
				// with duplicates dropped by the unique list.
				getOptions().clear();
				getOptions().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				// Unsetting the container goes through the full setter, so this item is also
				// removed from its select control's list.
				setSelectControlType((SelectControlType)null);
				return;
			case 7:
				setContextBindingType((BindingType)null);
				return;
			case 8:
				setLabelBindingType((BindingType)null);
				return;
			case 9:
				setValueBindingType((BindingType)null);
				return;
			case 10:
				getOptions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				// Uses the non-resolving accessor, so the check never resolves a proxy container.
				return basicGetSelectControlType() != null;
			case 7:
				return contextBindingType != null;
			case 8:
				return labelBindingType != null;
			case 9:
				return valueBindingType != null;
			case 10:
				// Reads the field directly, so an empty list is not created just to be checked.
				return options != null && !options.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //SelectItemTypeImpl
