/*
 * Base for every node of a document instance. It stores name, description, namespace, a valid
 * flag, a proxy flag, an unsettable minOccurs and a reference to a parent node, and sends an EMF
 * notification on each change when listeners are attached. getDocument climbs the containment
 * chain to the owning Document, separately from the parent reference. The reflective switches
 * route feature ids to the typed accessors. The structural-feature id mapping lets name and
 * description be reached through the NamedNode interface under that package's ids.
 */
package com.galranex.forms.document.instance.impl;

import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.impl.InstanceImpl;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.Node;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Node</b></em>'.
 */
public abstract class NodeImpl extends InstanceImpl implements Node {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * Plain reference, not containment. Setting it does not move this node, and it may hold a
	 * proxy until getParent resolves it.
	 */
	protected Node parent;

	protected static final boolean VALID_EDEFAULT = true;

	/**
	 * Nodes start valid, so eIsSet reports this feature only once it has become false.
	 */
	protected boolean valid = VALID_EDEFAULT;

	protected static final String NAMESPACE_EDEFAULT = null;

	protected String namespace = NAMESPACE_EDEFAULT;

	protected static final short MIN_OCCURS_EDEFAULT = 0;

	protected short minOccurs = MIN_OCCURS_EDEFAULT;

	/**
	 * Tracks whether minOccurs was set explicitly, so an explicit 0 and the default 0 can be told
	 * apart.
	 */
	protected boolean minOccursESet;

	protected static final boolean PROXY_EDEFAULT = false;

	protected boolean proxy = PROXY_EDEFAULT;

	protected NodeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentPackage.Literals.NODE;
	}

	public String getName() {
		return name;
	}

	/**
	 * Stores the name and notifies with the old and new values, even when both are the same.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.NODE__NAME, oldName, name));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.NODE__DESCRIPTION, oldDescription, description));
	}

	/**
	 * Resolves a proxy parent on read and stores the resolved object in place of the proxy. A
	 * RESOLVE notification is sent only when resolution produced a different object; if the proxy
	 * cannot be resolved, it stays as it is.
	 */
	public Node getParent() {
		if (parent != null && parent.eIsProxy()) {
			InternalEObject oldParent = (InternalEObject) parent;
			parent = (Node) eResolveProxy(oldParent);
			if (parent != oldParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DocumentPackage.NODE__PARENT, oldParent, parent));
			}
		}
		return parent;
	}

	/**
	 * Returns the stored value, which may be an unresolved proxy.
	 */
	public Node basicGetParent() {
		return parent;
	}

	public void setParent(Node newParent) {
		Node oldParent = parent;
		parent = newParent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.NODE__PARENT, oldParent, parent));
	}

	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean newValid) {
		boolean oldValid = valid;
		valid = newValid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.NODE__VALID, oldValid, valid));
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String newNamespace) {
		String oldNamespace = namespace;
		namespace = newNamespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.NODE__NAMESPACE, oldNamespace, namespace));
	}

	public short getMinOccurs() {
		return minOccurs;
	}

	/**
	 * Marks minOccurs as explicitly set. The last notification argument is true only when this
	 * call changes the set state. For example, a first setMinOccurs(0) notifies 0 to 0 but still
	 * counts as a change from unset.
	 */
	public void setMinOccurs(short newMinOccurs) {
		short oldMinOccurs = minOccurs;
		minOccurs = newMinOccurs;
		boolean oldMinOccursESet = minOccursESet;
		minOccursESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.NODE__MIN_OCCURS, oldMinOccurs, minOccurs, !oldMinOccursESet));
	}

	/**
	 * Restores 0 and clears the flag. The notification's set-state change is true only if the
	 * value had been set before.
	 */
	public void unsetMinOccurs() {
		short oldMinOccurs = minOccurs;
		boolean oldMinOccursESet = minOccursESet;
		minOccurs = MIN_OCCURS_EDEFAULT;
		minOccursESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DocumentPackage.NODE__MIN_OCCURS, oldMinOccurs, MIN_OCCURS_EDEFAULT, oldMinOccursESet));
	}

	public boolean isSetMinOccurs() {
		return minOccursESet;
	}

	public boolean isProxy() {
		return proxy;
	}

	public void setProxy(boolean newProxy) {
		boolean oldProxy = proxy;
		proxy = newProxy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.NODE__PROXY, oldProxy, proxy));
	}

	/**
	 * Follows eContainer upward and returns the first Document found, or null when no ancestor is
	 * a Document. The node itself is never tested.
	 */
	public Document getDocument() {
		EObject container = eContainer();
		while (container != null && !(container instanceof Document)) {
			container = container.eContainer();
		}
		return (Document) container;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentPackage.NODE__NAME:
				return getName();
			case DocumentPackage.NODE__DESCRIPTION:
				return getDescription();
			case DocumentPackage.NODE__PARENT:
				if (resolve) return getParent();
				return basicGetParent();
			case DocumentPackage.NODE__VALID:
				return isValid();
			case DocumentPackage.NODE__NAMESPACE:
				return getNamespace();
			case DocumentPackage.NODE__MIN_OCCURS:
				return getMinOccurs();
			case DocumentPackage.NODE__PROXY:
				return isProxy();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentPackage.NODE__NAME:
				setName((String) newValue);
				return;
			case DocumentPackage.NODE__DESCRIPTION:
				setDescription((String) newValue);
				return;
			case DocumentPackage.NODE__PARENT:
				setParent((Node) newValue);
				return;
			case DocumentPackage.NODE__VALID:
				// These casts unbox, so a null newValue for valid, minOccurs or proxy throws
				// NullPointerException.
				setValid((Boolean) newValue);
				return;
			case DocumentPackage.NODE__NAMESPACE:
				setNamespace((String) newValue);
				return;
			case DocumentPackage.NODE__MIN_OCCURS:
				// Needs a Short; an Integer fails the cast.
				setMinOccurs((Short) newValue);
				return;
			case DocumentPackage.NODE__PROXY:
				setProxy((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentPackage.NODE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DocumentPackage.NODE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case DocumentPackage.NODE__PARENT:
				setParent((Node) null);
				return;
			case DocumentPackage.NODE__VALID:
				setValid(VALID_EDEFAULT);
				return;
			case DocumentPackage.NODE__NAMESPACE:
				setNamespace(NAMESPACE_EDEFAULT);
				return;
			case DocumentPackage.NODE__MIN_OCCURS:
				// Unlike the other features, minOccurs goes through unsetMinOccurs, so the
				// explicit-set flag is cleared as well.
				unsetMinOccurs();
				return;
			case DocumentPackage.NODE__PROXY:
				setProxy(PROXY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentPackage.NODE__NAME:
				// With a null default this reduces to name != null; the same holds for description
				// and namespace below.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DocumentPackage.NODE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case DocumentPackage.NODE__PARENT:
				return parent != null;
			case DocumentPackage.NODE__VALID:
				return valid != VALID_EDEFAULT;
			case DocumentPackage.NODE__NAMESPACE:
				return NAMESPACE_EDEFAULT == null ? namespace != null : !NAMESPACE_EDEFAULT.equals(namespace);
			case DocumentPackage.NODE__MIN_OCCURS:
				// The set state comes from the flag, not from the value, so an explicit 0 counts
				// as set.
				return isSetMinOccurs();
			case DocumentPackage.NODE__PROXY:
				return proxy != PROXY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == NamedNode.class) {
			switch (derivedFeatureID) {
				case DocumentPackage.NODE__NAME: return CorePackage.NAMED_NODE__NAME;
				case DocumentPackage.NODE__DESCRIPTION: return CorePackage.NAMED_NODE__DESCRIPTION;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == NamedNode.class) {
			switch (baseFeatureID) {
				case CorePackage.NAMED_NODE__NAME: return DocumentPackage.NODE__NAME;
				case CorePackage.NAMED_NODE__DESCRIPTION: return DocumentPackage.NODE__DESCRIPTION;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form, without its feature values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", valid: ");
		result.append(valid);
		result.append(", namespace: ");
		result.append(namespace);
		result.append(", minOccurs: ");
		// Prints <unset> instead of 0 when minOccurs was never set explicitly.
		if (minOccursESet) result.append(minOccurs); else result.append("<unset>");
		result.append(", proxy: ");
		result.append(proxy);
		result.append(')');
		return result.toString();
	}

} //NodeImpl
