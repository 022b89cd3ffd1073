/*
 * EMF model object for a named tree node with an id, whose parent and children are the two ends of
 * one bidirectional reference. setParent and the children list keep both ends in step through
 * eInverseAdd and eInverseRemove. The notifications are collected in a chain and dispatched once
 * at the end. The reflective eGet, eSet, eUnset and eIsSet switch on feature IDs and pass unknown
 * IDs to the superclass.
 */
package com.galranex.forms.core.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.core.Asset;
import com.galranex.forms.core.CorePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Asset</b></em>': a named tree node with a parent and children.
 */
public class AssetImpl extends EObjectImplEx implements Asset {
	/**
	 * With a null default, eIsSet reports the name as set whenever it is non-null.
	 */
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * May hold an unresolved proxy: getParent resolves it, basicGetParent does not.
	 */
	protected Asset parent;

	/**
	 * Created on the first getChildren call, so eIsSet treats null and empty alike.
	 */
	protected EList<Asset> children;

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected AssetImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CorePackage.Literals.ASSET;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ASSET__NAME, oldName, name));
	}

	public Asset getParent() {
		// A proxy is replaced in the field by its resolved object. Listeners get a RESOLVE
		// notification only when resolution changed the reference.
		if (parent != null && parent.eIsProxy()) {
			InternalEObject oldParent = (InternalEObject)parent;
			parent = (Asset)eResolveProxy(oldParent);
			if (parent != oldParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CorePackage.ASSET__PARENT, oldParent, parent));
			}
		}
		return parent;
	}

	public Asset basicGetParent() {
		return parent;
	}

	/**
	 * Sets only this end, and the caller handles the other side. The SET notification is appended
	 * to msgs, or becomes the chain when msgs is null, and is not dispatched here.
	 */
	public NotificationChain basicSetParent(Asset newParent, NotificationChain msgs) {
		Asset oldParent = parent;
		parent = newParent;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CorePackage.ASSET__PARENT, oldParent, newParent);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setParent(Asset newParent) {
		// Setting the current parent again updates neither list, but still fires a SET
		// notification with equal old and new values.
		if (newParent != parent) {
			NotificationChain msgs = null;
			// Moving A from P to Q removes A from P's children, adds it to Q's children, and then
			// records Q. The child therefore sits in exactly one children list.
			if (parent != null)
				msgs = ((InternalEObject)parent).eInverseRemove(this, CorePackage.ASSET__CHILDREN, Asset.class, msgs);
			if (newParent != null)
				msgs = ((InternalEObject)newParent).eInverseAdd(this, CorePackage.ASSET__CHILDREN, Asset.class, msgs);
			msgs = basicSetParent(newParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ASSET__PARENT, newParent, newParent));
	}

	public List<Asset> getChildren() {
		if (children == null) {
			// The list names ASSET__PARENT as its inverse, so adding a child sets that child's
			// parent and removing it clears the parent. It also resolves proxies when read.
			children = new EObjectWithInverseResolvingEList<Asset>(Asset.class, this, CorePackage.ASSET__CHILDREN, CorePackage.ASSET__PARENT);
		}
		return children;
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ASSET__ID, oldId, id));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CorePackage.ASSET__PARENT:
				// A child reached from the new parent's side must first leave its old parent's
				// list before the new parent is recorded.
				if (parent != null)
					msgs = ((InternalEObject)parent).eInverseRemove(this, CorePackage.ASSET__CHILDREN, Asset.class, msgs);
				return basicSetParent((Asset)otherEnd, msgs);
			case CorePackage.ASSET__CHILDREN:
				// basicAdd only inserts, because the child's parent end is being set by the call
				// that started this.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getChildren()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CorePackage.ASSET__PARENT:
				// Clears the parent without touching the old parent's list, since that side is the
				// one doing the removal.
				return basicSetParent(null, msgs);
			case CorePackage.ASSET__CHILDREN:
				return ((InternalEList<?>)getChildren()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.ASSET__NAME:
				return getName();
			case CorePackage.ASSET__PARENT:
				if (resolve) return getParent();
				return basicGetParent();
			case CorePackage.ASSET__CHILDREN:
				return getChildren();
			case CorePackage.ASSET__ID:
				return getId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CorePackage.ASSET__NAME:
				setName((String)newValue);
				return;
			case CorePackage.ASSET__PARENT:
				setParent((Asset)newValue);
				return;
			case CorePackage.ASSET__CHILDREN:
				// clear detaches every current child and sets its parent to null, before the new
				// collection is added and reparented.
				getChildren().clear();
				getChildren().addAll((Collection<? extends Asset>)newValue);
				return;
			case CorePackage.ASSET__ID:
				setId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CorePackage.ASSET__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CorePackage.ASSET__PARENT:
				setParent((Asset)null);
				return;
			case CorePackage.ASSET__CHILDREN:
				getChildren().clear();
				return;
			case CorePackage.ASSET__ID:
				setId(ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.ASSET__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CorePackage.ASSET__PARENT:
				return parent != null;
			case CorePackage.ASSET__CHILDREN:
				return children != null && !children.isEmpty();
			case CorePackage.ASSET__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the name and id suffix.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", id: ");
		result.append(id);
		result.append(')');
		return result.toString();
	}

} //AssetImpl
