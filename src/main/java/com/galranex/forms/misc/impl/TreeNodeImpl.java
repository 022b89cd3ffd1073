package com.galranex.forms.misc.impl;

import com.galranex.forms.core.impl.NamedNodeImpl;
import com.galranex.forms.misc.MiscPackage;
import com.galranex.forms.misc.TreeNode;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Tree Node</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.galranex.forms.misc.impl.TreeNodeImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.galranex.forms.misc.impl.TreeNodeImpl#getChildren <em>Children</em>}</li>
 *   <li>{@link com.galranex.forms.misc.impl.TreeNodeImpl#getParent <em>Parent</em>}</li>
 *   <li>{@link com.galranex.forms.misc.impl.TreeNodeImpl#getData <em>Data</em>}</li>
 *   <li>{@link com.galranex.forms.misc.impl.TreeNodeImpl#getThumbnail <em>Thumbnail</em>}</li>
 * </ul>
 * Feature IDs: 2 id, 3 children, 4 parent, 5 data, 6 thumbnail.
 * </p>
 *
 * @generated
 */
public class TreeNodeImpl<T extends EObject> extends NamedNodeImpl implements TreeNode<T> {
	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getChildren() <em>Children</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChildren()
	 * @generated
	 * @ordered
	 */
	protected EList<TreeNode<T>> children;

	/**
	 * The cached value of the '{@link #getData() <em>Data</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getData()
	 * @generated
	 * @ordered
	 */
	protected EList<T> data;

	/**
	 * The default value of the '{@link #getThumbnail() <em>Thumbnail</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getThumbnail()
	 * @generated
	 * @ordered
	 */
	protected static final String THUMBNAIL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getThumbnail() <em>Thumbnail</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getThumbnail()
	 * @generated
	 * @ordered
	 */
	protected String thumbnail = THUMBNAIL_EDEFAULT;

	@Override
	protected EClass eStaticClass() {
		return MiscPackage.Literals.TREE_NODE;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, MiscPackage.TREE_NODE__ID, oldId, id));
		}
	}

	@Override
	public List<TreeNode<T>> getChildren() {
		if (children == null) {
			children = new EObjectContainmentWithInverseEList.Resolving<TreeNode<T>>(TreeNode.class, this, 3, 4);
		}
		return children;
	}

	@Override
	public TreeNode<T> getParent() {
		if (eContainerFeatureID() != MiscPackage.TREE_NODE__PARENT) return null;
		return (TreeNode<T>)eContainer();
	}

	public TreeNode<T> basicGetParent() {
		if (eContainerFeatureID() != MiscPackage.TREE_NODE__PARENT) return null;
		return (TreeNode<T>)eInternalContainer();
	}

	public NotificationChain basicSetParent(TreeNode<T> newParent, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParent, MiscPackage.TREE_NODE__PARENT, msgs);
		return msgs;
	}

	@Override
	public void setParent(TreeNode<T> newParent) {
		if (newParent != eInternalContainer() || (eContainerFeatureID() != MiscPackage.TREE_NODE__PARENT && newParent != null)) {
			if (EcoreUtil.isAncestor(this, newParent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParent != null)
				msgs = ((InternalEObject)newParent).eInverseAdd(this, MiscPackage.TREE_NODE__CHILDREN, TreeNode.class, msgs);
			msgs = basicSetParent(newParent, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MiscPackage.TREE_NODE__PARENT, newParent, newParent));
	}

	@Override
	public List<T> getData() {
		if (data == null) {
			data = new EObjectResolvingEList<T>(EObject.class, this, 5);
		}
		return data;
	}

	@Override
	public String getThumbnail() {
		return thumbnail;
	}

	@Override
	public void setThumbnail(String newThumbnail) {
		String oldThumbnail = thumbnail;
		thumbnail = newThumbnail;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, MiscPackage.TREE_NODE__THUMBNAIL, oldThumbnail, thumbnail));
		}
	}

	@Override
	public void sortData(Comparator<T> comparator) {
		ECollections.sort((EList<T>)getData(), comparator);
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MiscPackage.TREE_NODE__CHILDREN:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getChildren()).basicAdd(otherEnd, msgs);
			case MiscPackage.TREE_NODE__PARENT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParent((TreeNode<T>)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MiscPackage.TREE_NODE__CHILDREN:
				return ((InternalEList<?>)getChildren()).basicRemove(otherEnd, msgs);
			case MiscPackage.TREE_NODE__PARENT:
				return basicSetParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MiscPackage.TREE_NODE__PARENT:
				return eInternalContainer().eInverseRemove(this, MiscPackage.TREE_NODE__CHILDREN, TreeNode.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MiscPackage.TREE_NODE__ID:
				return getId();
			case MiscPackage.TREE_NODE__CHILDREN:
				return getChildren();
			case MiscPackage.TREE_NODE__PARENT:
				if (resolve) return getParent();
				return basicGetParent();
			case MiscPackage.TREE_NODE__DATA:
				return getData();
			case MiscPackage.TREE_NODE__THUMBNAIL:
				return getThumbnail();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MiscPackage.TREE_NODE__ID:
				setId((String)newValue);
				return;
			case MiscPackage.TREE_NODE__CHILDREN:
				getChildren().clear();
				getChildren().addAll((Collection<? extends TreeNode<T>>)newValue);
				return;
			case MiscPackage.TREE_NODE__PARENT:
				setParent((TreeNode<T>)newValue);
				return;
			case MiscPackage.TREE_NODE__DATA:
				getData().clear();
				getData().addAll((Collection<? extends T>)newValue);
				return;
			case MiscPackage.TREE_NODE__THUMBNAIL:
				setThumbnail((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MiscPackage.TREE_NODE__ID:
				setId(ID_EDEFAULT);
				return;
			case MiscPackage.TREE_NODE__CHILDREN:
				getChildren().clear();
				return;
			case MiscPackage.TREE_NODE__PARENT:
				setParent((TreeNode<T>)null);
				return;
			case MiscPackage.TREE_NODE__DATA:
				getData().clear();
				return;
			case MiscPackage.TREE_NODE__THUMBNAIL:
				setThumbnail(THUMBNAIL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MiscPackage.TREE_NODE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case MiscPackage.TREE_NODE__CHILDREN:
				return children != null && !children.isEmpty();
			case MiscPackage.TREE_NODE__PARENT:
				return basicGetParent() != null;
			case MiscPackage.TREE_NODE__DATA:
				return data != null && !data.isEmpty();
			case MiscPackage.TREE_NODE__THUMBNAIL:
				return THUMBNAIL_EDEFAULT == null ? thumbnail != null : !THUMBNAIL_EDEFAULT.equals(thumbnail);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", thumbnail: ");
		result.append(thumbnail);
		result.append(')');
		return result.toString();
	}

} //TreeNodeImpl
