package com.galranex.forms.form.type.impl;

import com.galranex.ecore.EcoreXPathEvaluator2;
import com.galranex.forms.core.impl.TypeImpl;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.xsdtype.XSDNodeType;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.DocumentBindingType;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.util.FormTypeUtil;
import com.galranex.forms.user.Application;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.xsd.XSDTypeDefinition;

public class BindingTypeImpl extends TypeImpl implements BindingType {
	
	protected static final String PATH_EDEFAULT = null;

	protected String path = PATH_EDEFAULT;

	protected static final String PATH_TYPE_EDEFAULT = null;

	protected String pathType = PATH_TYPE_EDEFAULT;

	/**
	 * Non-containment link whose inverse is the parent's bindingTypes list. setParentBindingType
	 * and eInverseAdd keep both sides in step.
	 */
	protected BindingType parentBindingType;
	
	/**
	 * Created on first call to getBindingTypes. eIsSet treats a null list and an empty list alike.
	 */
	protected EList<BindingType> bindingTypes;

	protected static final Object NODE_TYPE_EDEFAULT = null;

	/**
	 * Cached node type, either set directly or filled by getNodeType's XPath lookup; while it is
	 * non-null, getNodeType never recomputes it.
	 */
	protected Object nodeType = NODE_TYPE_EDEFAULT;

	/**
	 * Only used by eIsSet, which reports TYPED as set when isTyped() differs from false.
	 */
	protected static final boolean TYPED_EDEFAULT = false;

	
	protected static final String PATTERN_EDEFAULT = null;

	
	protected String pattern = PATTERN_EDEFAULT;

	
	/**
	 * Explicitly assigned type definition. getTypeDefinition returns it only while
	 * typeDefinitionESet is true; otherwise it derives one from the node type.
	 */
	protected XSDTypeDefinition typeDefinition;

	
	/**
	 * Tells an explicit assignment, even to null, apart from the unset state.
	 * forceSetTypeDefinition raises it and unsetTypeDefinition clears it.
	 */
	protected boolean typeDefinitionESet;

	
	protected static final boolean RELATIVE_EDEFAULT = false;

	
	/**
	 * Stored, notified, printed by toString and checked by eIsSet, but isRelative computes its
	 * answer from the parent binding instead of reading this field.
	 */
	protected boolean relative = RELATIVE_EDEFAULT;

	
	protected static final boolean ALLOWED_VALUES_OPEN_EDEFAULT = false;

	
	protected boolean allowedValuesOpen = ALLOWED_VALUES_OPEN_EDEFAULT;

	
	/**
	 * True once setAllowedValuesOpen runs; while false, isAllowedValuesOpen may derive its answer
	 * from the node type.
	 */
	protected boolean allowedValuesOpenESet;

	
	protected static final String SAVED_NODE_TYPE_ID_EDEFAULT = null;

	
	protected String savedNodeTypeId = SAVED_NODE_TYPE_ID_EDEFAULT;

	
	protected boolean savedNodeTypeIdESet;

	
	/**
	 * Only used by eIsSet, which reports TYPED_REQUIRED as set whenever isTypedRequired() returns
	 * true.
	 */
	protected static final boolean TYPED_REQUIRED_EDEFAULT = false;

	
	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.BINDING_TYPE;
	}

	
	public String getPath() {
		return path;
	}

	
	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.BINDING_TYPE__PATH, oldPath, path));
	}

	
	/**
	 * Returns the container only when this binding is held through the control-type feature; under
	 * any other container the result is null.
	 */
	public ControlType getControlType() {
		if (eContainerFeatureID() != FormTypePackage.BINDING_TYPE__CONTROL_TYPE) return null;
		return (ControlType)eContainer();
	}

	
	public ControlType basicGetControlType() {
		if (eContainerFeatureID() != FormTypePackage.BINDING_TYPE__CONTROL_TYPE) return null;
		return (ControlType)eInternalContainer();
	}

	/**
	 * Changes only this side's container link. Callers such as setControlType and eInverseAdd
	 * handle the control type's side and dispatch the returned chain.
	 */
	public NotificationChain basicSetControlType(ControlType newControlType, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newControlType, FormTypePackage.BINDING_TYPE__CONTROL_TYPE, msgs);
		return msgs;
	}

	
	/**
	 * Runs the full move when the container object changes, or when it is the same object but held
	 * under a different feature. Otherwise it only sends a touch notification whose old and new
	 * values are equal.
	 */
	public void setControlType(ControlType newControlType) {
		if (newControlType != eInternalContainer() || (eContainerFeatureID() != FormTypePackage.BINDING_TYPE__CONTROL_TYPE && newControlType != null)) {
			// Stops the binding from being placed under a control type that it already contains,
			// which would form a containment cycle.
			if (EcoreUtil.isAncestor(this, newControlType))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The order is: leave the old container, join the new control type's binding-type
			// feature, then set our own link. Notifications gather in one chain and are dispatched
			// once at the end.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newControlType != null)
				msgs = ((InternalEObject)newControlType).eInverseAdd(this, FormTypePackage.CONTROL_TYPE__BINDING_TYPE, ControlType.class, msgs);
			msgs = basicSetControlType(newControlType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.BINDING_TYPE__CONTROL_TYPE, newControlType, newControlType));
	}

	
	public String getPathType() {
		return pathType;
	}

	
	public void setPathType(String newPathType) {
		String oldPathType = pathType;
		pathType = newPathType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.BINDING_TYPE__PATH_TYPE, oldPathType, pathType));
	}

	
	/**
	 * Resolves a proxy parent on first access, stores the resolved object in the field, and sends
	 * a RESOLVE notification if the object changed.
	 */
	public BindingType getParentBindingType() {
		if (parentBindingType != null && parentBindingType.eIsProxy()) {
			InternalEObject oldParentBindingType = (InternalEObject)parentBindingType;
			parentBindingType = (BindingType)eResolveProxy(oldParentBindingType);
			if (parentBindingType != oldParentBindingType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.BINDING_TYPE__PARENT_BINDING_TYPE, oldParentBindingType, parentBindingType));
			}
		}
		return parentBindingType;
	}

	
	public BindingType basicGetParentBindingType() {
		return parentBindingType;
	}

	/**
	 * Sets the field and adds a SET notification to the chain, but does not touch either parent's
	 * child list; callers handle that side.
	 */
	public NotificationChain basicSetParentBindingType(BindingType newParentBindingType, NotificationChain msgs) {
		BindingType oldParentBindingType = parentBindingType;
		parentBindingType = newParentBindingType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormTypePackage.BINDING_TYPE__PARENT_BINDING_TYPE, oldParentBindingType, newParentBindingType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	
	/**
	 * Example: moving child B from parent P1 to P2 removes B from P1's bindingTypes, adds it to
	 * P2's bindingTypes, then sets B's field to P2, and all notifications go out together. Passing
	 * the current parent only sends a touch notification.
	 */
	public void setParentBindingType(BindingType newParentBindingType) {
		if (newParentBindingType != parentBindingType) {
			NotificationChain msgs = null;
			if (parentBindingType != null)
				msgs = ((InternalEObject)parentBindingType).eInverseRemove(this, FormTypePackage.BINDING_TYPE__BINDING_TYPES, BindingType.class, msgs);
			if (newParentBindingType != null)
				msgs = ((InternalEObject)newParentBindingType).eInverseAdd(this, FormTypePackage.BINDING_TYPE__BINDING_TYPES, BindingType.class, msgs);
			msgs = basicSetParentBindingType(newParentBindingType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.BINDING_TYPE__PARENT_BINDING_TYPE, newParentBindingType, newParentBindingType));
	}

	
	public List<BindingType> getBindingTypes() {
		if (bindingTypes == null) {
			// Adding a binding to this list also sets that binding's parent back to this object
			// through the inverse feature, and elements that are proxies are resolved when read.
			bindingTypes = new EObjectWithInverseResolvingEList<BindingType>(BindingType.class, this, 10, 9);
		}
		return bindingTypes;
	}

	
	/**
	 * Returns the cached node type if there is one. Otherwise it needs a parent whose own node
	 * type, derived the same way up the chain, is an EObject.
	 */
	public Object getNodeType() {
		if(nodeType != null)
			return nodeType;
		if(getParentBindingType() == null)
			return null;
		Object parentNodeType = getParentBindingType().getNodeType();
		if(parentNodeType == null || !(parentNodeType instanceof EObject))
			return null;
		EcoreXPathEvaluator2 evaluator = EcoreXPathEvaluator2.get(this);
		String xpath = "/*" + getPathType();
		if(getPathType() != null) {
			List itemTypes = evaluator.evaluate("/*" + getPathType(), parentNodeType);
			// Only the first match is kept, and it is stored through setNodeType, which sends no
			// notification.
			if(!itemTypes.isEmpty())
				setNodeType(itemTypes.get(0));
		}
		return nodeType;
	}

	
	/**
	 * Sends no notification. Setting null clears the cache, so the next getNodeType derives the
	 * value again.
	 */
	public void setNodeType(Object newNodeType) {
		nodeType = newNodeType;
	}

	
	/**
	 * True only when the node type is an XSDNodeType. A value that is not a NodeType, or an
	 * exception thrown while computing it, is caught and yields false.
	 */
	public boolean isTyped() {
		NodeType nodeType = null;
		try {
			  nodeType = (NodeType)getNodeType();
		}
		catch (Exception e) {
			nodeType = null;
		}
		return nodeType != null && nodeType instanceof XSDNodeType;
	}

	
	public String getPattern() {
		return pattern;
	}

	
	/**
	 * Returns early when both the old and new patterns are null. When the binding is not inside a
	 * control type, the pattern is stored but no pattern type definition is built and no
	 * notification is sent.
	 */
	public void setPattern(String newPattern) {
		if(pattern == null && newPattern == null)
			return;
		String oldPattern = pattern;
		pattern = newPattern;
		if(getControlType() == null)
			return;
		FormTypeUtil.makePatternTypeDefinition(getControlType(), newPattern);
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.BINDING_TYPE__PATTERN, oldPattern, pattern));
	}

	/**
	 * Walks up the containers starting at obj's container, not at obj itself, and returns the
	 * first Application it finds, or null at the root.
	 */
	private Application getApplication(EObject obj) {
		EObject object = obj.eContainer();
		while(object != null) {
			if(object instanceof Application)
				return (Application)object;
			object = object.eContainer();
		}
		return null;
	}

	/**
	 * While no type definition is explicitly set, the result comes from the node type's own
	 * definition, and a node type that is not a NodeType gives null. After an explicit set, the
	 * stored value is returned.
	 */
	public XSDTypeDefinition getTypeDefinition() {
		if(!isSetTypeDefinition()) {
			Object value = getNodeType();
			if(!(value instanceof NodeType))
				return null;
			NodeType type = (NodeType)value;
			if(isTyped())
				return type.getTypeDefinition();
			else if(type != null)
				return type.getTypeDefinition();
		}
		// A proxy is resolved in place without sending a RESOLVE notification.
		if (typeDefinition != null && typeDefinition.eIsProxy()) {
			typeDefinition = (XSDTypeDefinition)EcoreUtil.resolve(typeDefinition, this);
		}
		return typeDefinition;
	}

	
	public XSDTypeDefinition basicGetTypeDefinition() {
		return typeDefinition;
	}

	
	/**
	 * Throws when isTyped() is true, because typed bindings take their definition from the node
	 * type. forceSetTypeDefinition skips this check.
	 */
	public void setTypeDefinition(XSDTypeDefinition newTypeDefinition) {
		if(isTyped())
			throw new IllegalArgumentException(" Cannot set type definition for typed nodes.");
		forceSetTypeDefinition(newTypeDefinition);
	}
	
	/**
	 * Always marks the feature as set. The notification's last argument flags whether it was unset
	 * before, so listeners can tell a first set from a change.
	 */
	public void forceSetTypeDefinition(XSDTypeDefinition newTypeDefinition) {
		XSDTypeDefinition oldTypeDefinition = typeDefinition;
		typeDefinition = newTypeDefinition;
		boolean oldTypeDefinitionESet = typeDefinitionESet;
		typeDefinitionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.BINDING_TYPE__TYPE_DEFINITION, oldTypeDefinition, typeDefinition, !oldTypeDefinitionESet));
	}

	
	/**
	 * After this, getTypeDefinition derives its value from the node type again.
	 */
	public void unsetTypeDefinition() {
		XSDTypeDefinition oldTypeDefinition = typeDefinition;
		boolean oldTypeDefinitionESet = typeDefinitionESet;
		typeDefinition = null;
		typeDefinitionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, FormTypePackage.BINDING_TYPE__TYPE_DEFINITION, oldTypeDefinition, null, oldTypeDefinitionESet));
	}

	
	public boolean isSetTypeDefinition() {
		return typeDefinitionESet;
	}

	
	/**
	 * False only when the parent is a DocumentBindingType; a null parent or any other parent type
	 * gives true.
	 */
	public boolean isRelative() {
		if(getParentBindingType() instanceof DocumentBindingType)
			return false;
		return true;
	}

	
	public void setRelative(boolean newRelative) {
		boolean oldRelative = relative;
		relative = newRelative;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.BINDING_TYPE__RELATIVE, oldRelative, relative));
	}

	
	/**
	 * An explicit value wins. While it is unset and there is a parent, the answer is the
	 * SimpleElementType value type's setting, or false if there is none. With no parent, the field
	 * is returned, which holds false unless it was set.
	 */
	public boolean isAllowedValuesOpen() {
		if(!isSetAllowedValuesOpen()) {
			if(getParentBindingType() != null) {
				Object nt = getNodeType();
				if(nt instanceof SimpleElementType) {
					SimpleElementType simpleType = (SimpleElementType)nt;
					if(simpleType.getValueType() != null)
						return simpleType.getValueType().isAllowedValuesOpen();
				}
				return false;
			}
		}
		return allowedValuesOpen;
	}

	
	/**
	 * Marks the attribute as set, so the derived answer in isAllowedValuesOpen stops being used.
	 */
	public void setAllowedValuesOpen(boolean newAllowedValuesOpen) {
		boolean oldAllowedValuesOpen = allowedValuesOpen;
		allowedValuesOpen = newAllowedValuesOpen;
		boolean oldAllowedValuesOpenESet = allowedValuesOpenESet;
		allowedValuesOpenESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.BINDING_TYPE__ALLOWED_VALUES_OPEN, oldAllowedValuesOpen, allowedValuesOpen, !oldAllowedValuesOpenESet));
	}

	
	/**
	 * Restores the default and clears the set flag, so isAllowedValuesOpen goes back to deriving
	 * its answer.
	 */
	public void unsetAllowedValuesOpen() {
		boolean oldAllowedValuesOpen = allowedValuesOpen;
		boolean oldAllowedValuesOpenESet = allowedValuesOpenESet;
		allowedValuesOpen = ALLOWED_VALUES_OPEN_EDEFAULT;
		allowedValuesOpenESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, FormTypePackage.BINDING_TYPE__ALLOWED_VALUES_OPEN, oldAllowedValuesOpen, ALLOWED_VALUES_OPEN_EDEFAULT, oldAllowedValuesOpenESet));
	}

	
	public boolean isSetAllowedValuesOpen() {
		return allowedValuesOpenESet;
	}

	
	public String getSavedNodeTypeId() {
		return savedNodeTypeId;
	}

	
	/**
	 * Marks the id as set even when given null; unsetSavedNodeTypeId is the only way to clear the
	 * flag.
	 */
	public void setSavedNodeTypeId(String newSavedNodeTypeId) {
		String oldSavedNodeTypeId = savedNodeTypeId;
		savedNodeTypeId = newSavedNodeTypeId;
		boolean oldSavedNodeTypeIdESet = savedNodeTypeIdESet;
		savedNodeTypeIdESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.BINDING_TYPE__SAVED_NODE_TYPE_ID, oldSavedNodeTypeId, savedNodeTypeId, !oldSavedNodeTypeIdESet));
	}

	
	public void unsetSavedNodeTypeId() {
		String oldSavedNodeTypeId = savedNodeTypeId;
		boolean oldSavedNodeTypeIdESet = savedNodeTypeIdESet;
		savedNodeTypeId = SAVED_NODE_TYPE_ID_EDEFAULT;
		savedNodeTypeIdESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, FormTypePackage.BINDING_TYPE__SAVED_NODE_TYPE_ID, oldSavedNodeTypeId, SAVED_NODE_TYPE_ID_EDEFAULT, oldSavedNodeTypeIdESet));
	}

	
	public boolean isSetSavedNodeTypeId() {
		return savedNodeTypeIdESet;
	}

	
	/**
	 * Example: minOccurs 1 and not nillable gives true; minOccurs 0, or minOccurs 1 with nillable,
	 * gives false. Node types that are not ElementType give false.
	 */
	public boolean isTypedRequired() {
		Object nt = getNodeType();
		if(nt instanceof ElementType) {
			return ((ElementType)nt).getMinOccurs() > 0 && !((ElementType)nt).isNillable();
		}
		return false;
	}


	/**
	 * Called by the other end of a two-way link. For the container and parent features, this side
	 * first leaves its current owner; for children, basicAdd appends without calling back.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormTypePackage.BINDING_TYPE__CONTROL_TYPE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetControlType((ControlType)otherEnd, msgs);
			case FormTypePackage.BINDING_TYPE__PARENT_BINDING_TYPE:
				if (parentBindingType != null)
					msgs = ((InternalEObject)parentBindingType).eInverseRemove(this, FormTypePackage.BINDING_TYPE__BINDING_TYPES, BindingType.class, msgs);
				return basicSetParentBindingType((BindingType)otherEnd, msgs);
			case FormTypePackage.BINDING_TYPE__BINDING_TYPES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getBindingTypes()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}


	/**
	 * Clears only this side of the link; the caller has already updated the other end.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormTypePackage.BINDING_TYPE__CONTROL_TYPE:
				return basicSetControlType(null, msgs);
			case FormTypePackage.BINDING_TYPE__PARENT_BINDING_TYPE:
				return basicSetParentBindingType(null, msgs);
			case FormTypePackage.BINDING_TYPE__BINDING_TYPES:
				return ((InternalEList<?>)getBindingTypes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}


	/**
	 * When contained through the control-type feature, the control type is asked to drop this
	 * binding from its own binding-type feature.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case FormTypePackage.BINDING_TYPE__CONTROL_TYPE:
				return eInternalContainer().eInverseRemove(this, FormTypePackage.CONTROL_TYPE__BINDING_TYPE, ControlType.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	
	/**
	 * With resolve false, the container, parent and type definition come back without proxy
	 * resolution. The derived features are recomputed on every call, and NODE_TYPE may run an
	 * XPath query.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FormTypePackage.BINDING_TYPE__PATH:
				return getPath();
			case FormTypePackage.BINDING_TYPE__CONTROL_TYPE:
				if (resolve) return getControlType();
				return basicGetControlType();
			case FormTypePackage.BINDING_TYPE__PATH_TYPE:
				return getPathType();
			case FormTypePackage.BINDING_TYPE__PARENT_BINDING_TYPE:
				if (resolve) return getParentBindingType();
				return basicGetParentBindingType();
			case FormTypePackage.BINDING_TYPE__BINDING_TYPES:
				return getBindingTypes();
			case FormTypePackage.BINDING_TYPE__NODE_TYPE:
				return getNodeType();
			case FormTypePackage.BINDING_TYPE__TYPED:
				return isTyped();
			case FormTypePackage.BINDING_TYPE__PATTERN:
				return getPattern();
			case FormTypePackage.BINDING_TYPE__TYPE_DEFINITION:
				if (resolve) return getTypeDefinition();
				return basicGetTypeDefinition();
			case FormTypePackage.BINDING_TYPE__RELATIVE:
				return isRelative();
			case FormTypePackage.BINDING_TYPE__ALLOWED_VALUES_OPEN:
				return isAllowedValuesOpen();
			case FormTypePackage.BINDING_TYPE__SAVED_NODE_TYPE_ID:
				return getSavedNodeTypeId();
			case FormTypePackage.BINDING_TYPE__TYPED_REQUIRED:
				return isTypedRequired();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	
	/**
	 * TYPED and TYPED_REQUIRED have no case here and fall through to the superclass.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FormTypePackage.BINDING_TYPE__PATH:
				setPath((String)newValue);
				return;
			case FormTypePackage.BINDING_TYPE__CONTROL_TYPE:
				setControlType((ControlType)newValue);
				return;
			case FormTypePackage.BINDING_TYPE__PATH_TYPE:
				setPathType((String)newValue);
				return;
			case FormTypePackage.BINDING_TYPE__PARENT_BINDING_TYPE:
				setParentBindingType((BindingType)newValue);
				return;
			// Replaces the whole child list: clear first, then add all the new values, each of
			// which gets its parent set through the inverse.
			case FormTypePackage.BINDING_TYPE__BINDING_TYPES:
				getBindingTypes().clear();
				getBindingTypes().addAll((Collection<? extends BindingType>)newValue);
				return;
			case FormTypePackage.BINDING_TYPE__NODE_TYPE:
				setNodeType(newValue);
				return;
			case FormTypePackage.BINDING_TYPE__PATTERN:
				setPattern((String)newValue);
				return;
			case FormTypePackage.BINDING_TYPE__TYPE_DEFINITION:
				// Goes through setTypeDefinition, so it throws for typed bindings.
				setTypeDefinition((XSDTypeDefinition)newValue);
				return;
			case FormTypePackage.BINDING_TYPE__RELATIVE:
				setRelative((Boolean)newValue);
				return;
			case FormTypePackage.BINDING_TYPE__ALLOWED_VALUES_OPEN:
				setAllowedValuesOpen((Boolean)newValue);
				return;
			case FormTypePackage.BINDING_TYPE__SAVED_NODE_TYPE_ID:
				setSavedNodeTypeId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	
	/**
	 * Type definition, allowed-values-open and saved node type id are truly unset, which clears
	 * their flags; the other features are set back to their defaults.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FormTypePackage.BINDING_TYPE__PATH:
				setPath(PATH_EDEFAULT);
				return;
			case FormTypePackage.BINDING_TYPE__CONTROL_TYPE:
				setControlType((ControlType)null);
				return;
			case FormTypePackage.BINDING_TYPE__PATH_TYPE:
				setPathType(PATH_TYPE_EDEFAULT);
				return;
			case FormTypePackage.BINDING_TYPE__PARENT_BINDING_TYPE:
				setParentBindingType((BindingType)null);
				return;
			case FormTypePackage.BINDING_TYPE__BINDING_TYPES:
				getBindingTypes().clear();
				return;
			case FormTypePackage.BINDING_TYPE__NODE_TYPE:
				setNodeType(NODE_TYPE_EDEFAULT);
				return;
			case FormTypePackage.BINDING_TYPE__PATTERN:
				setPattern(PATTERN_EDEFAULT);
				return;
			case FormTypePackage.BINDING_TYPE__TYPE_DEFINITION:
				unsetTypeDefinition();
				return;
			case FormTypePackage.BINDING_TYPE__RELATIVE:
				setRelative(RELATIVE_EDEFAULT);
				return;
			case FormTypePackage.BINDING_TYPE__ALLOWED_VALUES_OPEN:
				unsetAllowedValuesOpen();
				return;
			case FormTypePackage.BINDING_TYPE__SAVED_NODE_TYPE_ID:
				unsetSavedNodeTypeId();
				return;
		}
		super.eUnset(featureID);
	}

	
	/**
	 * The NODE_TYPE case calls getNodeType, which can run an XPath query and cache its result as a
	 * side effect.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FormTypePackage.BINDING_TYPE__PATH:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case FormTypePackage.BINDING_TYPE__CONTROL_TYPE:
				return basicGetControlType() != null;
			case FormTypePackage.BINDING_TYPE__PATH_TYPE:
				return PATH_TYPE_EDEFAULT == null ? pathType != null : !PATH_TYPE_EDEFAULT.equals(pathType);
			case FormTypePackage.BINDING_TYPE__PARENT_BINDING_TYPE:
				return parentBindingType != null;
			case FormTypePackage.BINDING_TYPE__BINDING_TYPES:
				return bindingTypes != null && !bindingTypes.isEmpty();
			case FormTypePackage.BINDING_TYPE__NODE_TYPE:
				return NODE_TYPE_EDEFAULT == null ? getNodeType() != null : !NODE_TYPE_EDEFAULT.equals(getNodeType());
			case FormTypePackage.BINDING_TYPE__TYPED:
				return isTyped() != TYPED_EDEFAULT;
			case FormTypePackage.BINDING_TYPE__PATTERN:
				return PATTERN_EDEFAULT == null ? pattern != null : !PATTERN_EDEFAULT.equals(pattern);
			case FormTypePackage.BINDING_TYPE__TYPE_DEFINITION:
				return isSetTypeDefinition();
			case FormTypePackage.BINDING_TYPE__RELATIVE:
				// Reads the stored field, not the computed isRelative().
				return relative != RELATIVE_EDEFAULT;
			case FormTypePackage.BINDING_TYPE__ALLOWED_VALUES_OPEN:
				return isSetAllowedValuesOpen();
			case FormTypePackage.BINDING_TYPE__SAVED_NODE_TYPE_ID:
				return isSetSavedNodeTypeId();
			case FormTypePackage.BINDING_TYPE__TYPED_REQUIRED:
				return isTypedRequired() != TYPED_REQUIRED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Unsettable attributes that have not been set print as "<unset>"; a proxy prints only the
	 * superclass text.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (path: ");
		result.append(path);
		result.append(", pathType: ");
		result.append(pathType);
		result.append(", pattern: ");
		result.append(pattern);
		result.append(", relative: ");
		result.append(relative);
		result.append(", allowedValuesOpen: ");
		if (allowedValuesOpenESet) result.append(allowedValuesOpen); else result.append("<unset>");
		result.append(", savedNodeTypeId: ");
		if (savedNodeTypeIdESet) result.append(savedNodeTypeId); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //BindingTypeImpl
