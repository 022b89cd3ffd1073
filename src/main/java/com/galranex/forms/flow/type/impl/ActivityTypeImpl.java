/*
 * Holds the settings of one workflow activity as an EMF model object: who it is assigned to, its
 * virtual-node data, the action objects it owns, a precondition rule, a style, escalations and
 * many display, save and position flags. Plain setters store a value and send a SET notification
 * when listeners exist. Reference setters also move the owned object's parent link through
 * eInverseRemove and eInverseAdd, then dispatch all queued notifications together. The reflective
 * eGet, eSet, eUnset and eIsSet switch on the package's feature IDs and route to the typed
 * accessors, and Jackson annotations choose concrete classes when JSON is read.
 */
package com.galranex.forms.flow.type.impl;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.action.type.ActionTypePackage;
import com.galranex.forms.action.type.CancelActionType;
import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.action.type.ErrorActionType;
import com.galranex.forms.action.type.FormActionType;
import com.galranex.forms.action.type.URIActionType;
import com.galranex.forms.action.type.impl.CancelActionTypeImpl;
import com.galranex.forms.action.type.impl.DocumentActionTypeImpl;
import com.galranex.forms.action.type.impl.ErrorActionTypeImpl;
import com.galranex.forms.action.type.impl.FormActionTypeImpl;
import com.galranex.forms.action.type.impl.URIActionTypeImpl;
import com.galranex.forms.core.ControlledType;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.PositionPeriod;
import com.galranex.forms.core.VirtualNode;
import com.galranex.forms.core.impl.TypeImpl;
import com.galranex.forms.flow.type.ActivityRuleType;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.EscalationType;
import com.galranex.forms.flow.type.FlowTypePackage;
import com.galranex.forms.form.type.StyleType;

import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Abstract, so concrete activity kinds extend it. Each EDEFAULT constant below does three jobs: it
 * is the field's starting value, the value eUnset restores, and the value eIsSet compares against.
 * Changing a constant therefore changes all three behaviours at once.
 */
@SuppressWarnings("serial")
public abstract class ActivityTypeImpl extends TypeImpl implements ActivityType {
	protected static final String NAME_EDEFAULT = null;

	/**
	 * Part of the NamedNode view of this object; eBaseStructuralFeatureID maps its feature ID to
	 * the NamedNode name feature, so generic NamedNode code reads and writes this field.
	 */
	protected String name = NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * Created lazily by getRole and null until then. eIsSet and toString read the field directly,
	 * so an activity whose roles were never touched reports not set and prints "role: null"
	 * instead of an empty list.
	 */
	protected EList<String> role;

	protected static final String USER_EDEFAULT = null;

	/**
	 * With role, dynamicRole and email, this is one of the four fields isAssigned inspects. A
	 * value of only spaces counts as no user there, because the check is StringUtils.isNotBlank.
	 */
	protected String user = USER_EDEFAULT;

	protected static final String DYNAMIC_ROLE_EDEFAULT = null;

	/**
	 * isAssigned checks this field only for null and emptiness, not blankness, so a single space
	 * here is enough to make the activity count as assigned.
	 */
	protected String dynamicRole = DYNAMIC_ROLE_EDEFAULT;

	protected static final String EMAIL_EDEFAULT = null;

	protected String email = EMAIL_EDEFAULT;

	protected static final boolean VIRTUAL_EDEFAULT = false;

	/**
	 * The four virtual fields form the VirtualNode view of this object; eBaseStructuralFeatureID
	 * and eDerivedStructuralFeatureID translate their IDs to and from CorePackage's VirtualNode
	 * features.
	 */
	protected boolean virtual = VIRTUAL_EDEFAULT;

	@JsonIgnore
	protected VirtualNode virtualNode;

	protected static final String VIRTUAL_USER_ID_EDEFAULT = null;

	protected String virtualUserId = VIRTUAL_USER_ID_EDEFAULT;

	protected static final String VIRTUAL_TENANT_ID_EDEFAULT = null;

	protected String virtualTenantId = VIRTUAL_TENANT_ID_EDEFAULT;

	/**
	 * errorAction, uriAction, documentAction, formAction, emailAction, cancelAction, taskAction
	 * and style are references whose inverse calls use EOPPOSITE_FEATURE_BASE, the EMF form for a
	 * containment without a named opposite. The referenced object therefore gets this activity as
	 * its container, and eInverseRemove nulls the field when that object is taken away.
	 */
	protected ErrorActionType errorAction;

	protected URIActionType uriAction;

	protected DocumentActionType documentAction;

	protected FormActionType formAction;

	/**
	 * Shares the DocumentActionType type with documentAction and taskAction. Only the feature ID
	 * used in the inverse calls and notifications tells the three apart, so copying code between
	 * their accessors must also change that ID.
	 */
	protected DocumentActionType emailAction;

	protected CancelActionType cancelAction;

	protected static final String DISPLAY_MESSAGE_EDEFAULT = null;

	protected String displayMessage = DISPLAY_MESSAGE_EDEFAULT;

	protected static final String TASK_TEMPLATE_EDEFAULT = null;

	protected String taskTemplate = TASK_TEMPLATE_EDEFAULT;

	/**
	 * Unlike the action references, this link is paired with the rule's own
	 * ACTIVITY_RULE_TYPE__ACTIVITY_TYPE feature. Changing it here therefore also changes the
	 * back-reference held by the rule, and the rule side can set it through eInverseAdd.
	 */
	protected ActivityRuleType precondition;

	protected DocumentActionType taskAction;

	protected static final boolean PRINTABLE_EDEFAULT = true;

	/**
	 * Defaults to true, as do showSaveSwitch and positionEnhanced. eIsSet therefore reports these
	 * three as set only while they are false, and eUnset turns them back on.
	 */
	protected boolean printable = PRINTABLE_EDEFAULT;

	protected static final String BUTTON_LABEL_EDEFAULT = null;

	protected String buttonLabel = BUTTON_LABEL_EDEFAULT;

	protected static final String CSS_CLASS_EDEFAULT = null;

	protected String cssClass = CSS_CLASS_EDEFAULT;

	protected static final boolean SAVE_TO_ROLE_EDEFAULT = false;

	protected boolean saveToRole = SAVE_TO_ROLE_EDEFAULT;

	protected static final boolean SAVE_TO_USER_EDEFAULT = false;

	protected boolean saveToUser = SAVE_TO_USER_EDEFAULT;

	protected static final boolean SHOW_SAVE_SWITCH_EDEFAULT = true;

	protected boolean showSaveSwitch = SHOW_SAVE_SWITCH_EDEFAULT;

	protected static final String HISTORY_MESSAGE_EDEFAULT = null;

	protected String historyMessage = HISTORY_MESSAGE_EDEFAULT;

	protected static final boolean QUICK_VIEW_ENABLED_EDEFAULT = false;

	protected boolean quickViewEnabled = QUICK_VIEW_ENABLED_EDEFAULT;

	protected static final String QUICK_VIEW_SUMMARY_EDEFAULT = null;

	protected String quickViewSummary = QUICK_VIEW_SUMMARY_EDEFAULT;

	protected static final String QUICK_VIEW_CONTROL_TYPE_ID_EDEFAULT = null;

	protected String quickViewControlTypeId = QUICK_VIEW_CONTROL_TYPE_ID_EDEFAULT;

	protected static final short POSITION_INTERVAL_EDEFAULT = 0;

	/**
	 * A short with default 0. Together with positionPeriod, positionTimeout and positionEnhanced
	 * it is stored and reported only; nothing in this class interprets these values.
	 */
	protected short positionInterval = POSITION_INTERVAL_EDEFAULT;

	protected static final PositionPeriod POSITION_PERIOD_EDEFAULT = PositionPeriod.NONE;

	/**
	 * Never null after any setter call, because setPositionPeriod maps null to
	 * PositionPeriod.NONE. eIsSet compares by identity, which works because the values are enum
	 * constants.
	 */
	protected PositionPeriod positionPeriod = POSITION_PERIOD_EDEFAULT;

	protected static final short POSITION_TIMEOUT_EDEFAULT = 5;

	/**
	 * Defaults to 5, not 0. eUnset on this feature restores 5, and eIsSet stays false until some
	 * other number is stored.
	 */
	protected short positionTimeout = POSITION_TIMEOUT_EDEFAULT;

	protected static final boolean POSITION_ENHANCED_EDEFAULT = true;

	protected boolean positionEnhanced = POSITION_ENHANCED_EDEFAULT;

	protected static final String CUSTOM_DECORATOR_EDEFAULT = null;

	protected String customDecorator = CUSTOM_DECORATOR_EDEFAULT;

	protected static final boolean USE_DEFAULT_DECORATOR_EDEFAULT = false;

	protected boolean useDefaultDecorator = USE_DEFAULT_DECORATOR_EDEFAULT;

	/**
	 * An owned style object. getStyle resolves it if it is a proxy, and setStyle moves its
	 * container link, in the same way as the action references.
	 */
	protected StyleType style;

	/**
	 * Created lazily by getEscalations as a resolving containment list. Each escalation added to
	 * it gets this activity as its container. Like role, the field stays null until first access,
	 * which eIsSet checks directly.
	 */
	protected EList<EscalationType> escalations;

	protected static final boolean FAST_FORWARD_EDEFAULT = false;

	protected boolean fastForward = FAST_FORWARD_EDEFAULT;

	protected static final boolean SIGNATURE_PAD_EDEFAULT = false;

	protected boolean signaturePad = SIGNATURE_PAD_EDEFAULT;

	protected static final String BUTTON_LABEL_SAVE_EDEFAULT = null;

	protected String buttonLabelSave = BUTTON_LABEL_SAVE_EDEFAULT;

	protected static final boolean ASSIGNED_EDEFAULT = false;

	/**
	 * Written by setAssigned and read by eIsSet and toString. isAssigned does not read it; that
	 * method derives its answer from user, role, dynamicRole and email, so the stored flag and the
	 * returned value can disagree.
	 */
	protected boolean assigned = ASSIGNED_EDEFAULT;

	/**
	 * Tells the EMF runtime which EClass describes instances of this class. Reflective calls such
	 * as eGet by feature, and the feature IDs used across this class, are resolved against that
	 * class literal.
	 */
	@Override
	protected EClass eStaticClass() {
		return FlowTypePackage.Literals.ACTIVITY_TYPE;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * This is the pattern for every plain attribute setter here. It keeps the old value, stores
	 * the new one, and builds a notification only when eNotificationRequired reports attached
	 * listeners. There is no equality check, so setting the same name again still notifies with
	 * equal old and new values.
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__NAME, oldName, name));
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__DESCRIPTION, oldDescription, description));
	}

	/**
	 * Builds the list on first call, bound to this object so that changes produce notifications.
	 * The literal 8 is the feature ID the list reports in those notifications. Because the list is
	 * unique, adding a string already present is refused; adding "a", "b", "a" stores ["a","b"].
	 */
	@Override
	public List<String> getRole() {
		if (role == null) {
			role = new EDataTypeUniqueEList<>(String.class, this, 8);
		}
		return role;
	}

	@Override
	public String getUser() {
		return user;
	}

	/**
	 * A change here can flip the derived isAssigned result. For example, setting user to "x" on an
	 * activity with no roles, dynamic role or email makes isAssigned go from false to true. No
	 * notification is sent for the ASSIGNED feature itself.
	 */
	@Override
	public void setUser(String newUser) {
		String oldUser = user;
		user = newUser;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__USER, oldUser, user));
	}

	@Override
	public String getDynamicRole() {
		return dynamicRole;
	}

	/**
	 * Like setUser, this can change isAssigned without any ASSIGNED notification. Passing ""
	 * leaves the activity unassigned by this field, while " " counts as assigned because only
	 * emptiness is tested.
	 */
	@Override
	public void setDynamicRole(String newDynamicRole) {
		String oldDynamicRole = dynamicRole;
		dynamicRole = newDynamicRole;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__DYNAMIC_ROLE, oldDynamicRole, dynamicRole));
	}

	@Override
	public String getEmail() {
		return email;
	}

	/**
	 * The last of the four assignment fields. isAssigned tests it with isNotBlank, so blank text
	 * here never marks the activity as assigned.
	 */
	@Override
	public void setEmail(String newEmail) {
		String oldEmail = email;
		email = newEmail;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__EMAIL, oldEmail, email));
	}

	@Override
	public boolean isVirtual() {
		return virtual;
	}

	/**
	 * Only stores the flag and notifies; it does not set or clear virtualNode, virtualUserId or
	 * virtualTenantId. Callers must keep those fields consistent themselves.
	 */
	@Override
	public void setVirtual(boolean newVirtual) {
		boolean oldVirtual = virtual;
		virtual = newVirtual;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__VIRTUAL, oldVirtual, virtual));
	}

	/**
	 * If the stored node is an unresolved proxy, eResolveProxy tries to load the real object and
	 * the field takes whatever comes back. A RESOLVE notification is sent only when a different
	 * object was obtained. If resolution fails, the proxy itself is returned, so callers may still
	 * receive a proxy.
	 */
	@Override
	@JsonProperty
	public VirtualNode getVirtualNode() {
		if (virtualNode != null && virtualNode.eIsProxy()) {
			InternalEObject oldVirtualNode = (InternalEObject) virtualNode;
			virtualNode = (VirtualNode) eResolveProxy(oldVirtualNode);
			if (virtualNode != oldVirtualNode) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_NODE, oldVirtualNode, virtualNode));
			}
		}
		return virtualNode;
	}

	/**
	 * Returns the field as stored, without resolving a proxy. eGet uses it when its resolve flag
	 * is false, so reflective reads can inspect a link without loading the target resource.
	 */
	public VirtualNode basicGetVirtualNode() {
		return virtualNode;
	}

	@Override
	@JsonIgnore
	public void setVirtualNode(VirtualNode newVirtualNode) {
		VirtualNode oldVirtualNode = virtualNode;
		virtualNode = newVirtualNode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_NODE, oldVirtualNode, virtualNode));
	}

	@Override
	public String getVirtualUserId() {
		return virtualUserId;
	}

	@Override
	public void setVirtualUserId(String newVirtualUserId) {
		String oldVirtualUserId = virtualUserId;
		virtualUserId = newVirtualUserId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_USER_ID, oldVirtualUserId, virtualUserId));
	}

	@Override
	public String getVirtualTenantId() {
		return virtualTenantId;
	}

	@Override
	public void setVirtualTenantId(String newVirtualTenantId) {
		String oldVirtualTenantId = virtualTenantId;
		virtualTenantId = newVirtualTenantId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_TENANT_ID, oldVirtualTenantId, virtualTenantId));
	}

	/**
	 * Resolves an owned proxy. When eResolveProxy returns a different object, the old proxy's link
	 * to this activity is removed. The new object is attached only if it has no container yet, so
	 * an object already held elsewhere stays where it is. Queued notifications are dispatched
	 * before the RESOLVE notification for this feature is sent.
	 */
	@Override
	public ErrorActionType getErrorAction() {
		if (errorAction != null && errorAction.eIsProxy()) {
			InternalEObject oldErrorAction = (InternalEObject) errorAction;
			errorAction = (ErrorActionType) eResolveProxy(oldErrorAction);
			if (errorAction != oldErrorAction) {
				InternalEObject newErrorAction = (InternalEObject) errorAction;
				// EOPPOSITE_FEATURE_BASE minus this feature's ID is the EMF way to tell the other
				// object which containing feature is meant when the reference has no named
				// opposite.
				NotificationChain msgs = oldErrorAction.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__ERROR_ACTION, null, null);
				// Skipping eInverseAdd here means a resolved object that already has a container
				// keeps it. Only an unowned object is claimed by this activity.
				if (newErrorAction.eInternalContainer() == null) {
					msgs = newErrorAction.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__ERROR_ACTION, null, msgs);
				}
				if (msgs != null)
					msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.ACTIVITY_TYPE__ERROR_ACTION, oldErrorAction, errorAction));
			}
		}
		return errorAction;
	}

	/**
	 * Returns the stored value even when it is still a proxy. eGet uses this when its resolve flag
	 * is false.
	 */
	public ErrorActionType basicGetErrorAction() {
		return errorAction;
	}

	/**
	 * Low-level half of the setter. It swaps the field and adds a SET notification to the chain,
	 * creating the chain when msgs is null. It makes no inverse calls and dispatches nothing, so
	 * callers such as setErrorAction and eInverseRemove must do both, or the two sides of the link
	 * go out of step.
	 */
	public NotificationChain basicSetErrorAction(ErrorActionType newErrorAction, NotificationChain msgs) {
		ErrorActionType oldErrorAction = errorAction;
		errorAction = newErrorAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__ERROR_ACTION, oldErrorAction, newErrorAction);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Identity, not equals, decides whether anything changes. On a change, the old action is
	 * detached, then the new one is attached, which in EMF also takes it out of any former
	 * container. The field is swapped next, and one chain carries every notification so listeners
	 * see them after the state is consistent. The annotation makes Jackson build
	 * ErrorActionTypeImpl for this property.
	 */
	@Override
	@JsonDeserialize(as = ErrorActionTypeImpl.class)
	public void setErrorAction(ErrorActionType newErrorAction) {
		if (newErrorAction != errorAction) {
			NotificationChain msgs = null;
			if (errorAction != null)
				msgs = ((InternalEObject) errorAction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__ERROR_ACTION, null, msgs);
			if (newErrorAction != null)
				msgs = ((InternalEObject) newErrorAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__ERROR_ACTION, null,
						msgs);
			msgs = basicSetErrorAction(newErrorAction, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else {
			// Same object passed in: no bookkeeping is needed, but listeners still get a SET
			// notification whose old and new values are that object.
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__ERROR_ACTION, newErrorAction, newErrorAction));
		}
	}

	/**
	 * Same resolution steps as getErrorAction, applied to the URI action. The feature ID is
	 * ACTIVITY_TYPE__URI_ACTION, so a resolved object that is claimed gets this feature as its
	 * containing feature.
	 */
	@Override
	public URIActionType getUriAction() {
		if (uriAction != null && uriAction.eIsProxy()) {
			InternalEObject oldUriAction = (InternalEObject) uriAction;
			uriAction = (URIActionType) eResolveProxy(oldUriAction);
			if (uriAction != oldUriAction) {
				InternalEObject newUriAction = (InternalEObject) uriAction;
				NotificationChain msgs = oldUriAction.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__URI_ACTION, null, null);
				if (newUriAction.eInternalContainer() == null) {
					msgs = newUriAction.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__URI_ACTION, null, msgs);
				}
				if (msgs != null)
					msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.ACTIVITY_TYPE__URI_ACTION, oldUriAction, uriAction));
			}
		}
		return uriAction;
	}

	public URIActionType basicGetUriAction() {
		return uriAction;
	}

	/**
	 * Swaps the field and queues its SET notification without touching the action itself.
	 * eInverseRemove calls it with null when the URI action is moved elsewhere.
	 */
	public NotificationChain basicSetUriAction(URIActionType newUriAction, NotificationChain msgs) {
		URIActionType oldUriAction = uriAction;
		uriAction = newUriAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__URI_ACTION, oldUriAction, newUriAction);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Follows the setErrorAction sequence: detach the old action, attach the new one, store it,
	 * dispatch once. Passing null removes the current action's container link and leaves the field
	 * empty. Jackson builds URIActionTypeImpl here.
	 */
	@Override
	@JsonDeserialize(as = URIActionTypeImpl.class)
	public void setUriAction(URIActionType newUriAction) {
		if (newUriAction != uriAction) {
			NotificationChain msgs = null;
			if (uriAction != null)
				msgs = ((InternalEObject) uriAction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__URI_ACTION, null, msgs);
			if (newUriAction != null)
				msgs = ((InternalEObject) newUriAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__URI_ACTION, null, msgs);
			msgs = basicSetUriAction(newUriAction, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else {
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__URI_ACTION, newUriAction, newUriAction));
		}
	}

	/**
	 * Resolves the document action proxy in the same way. Because emailAction and taskAction share
	 * this type, the feature ID in every call here is what keeps the document action distinct from
	 * them.
	 */
	@Override
	public DocumentActionType getDocumentAction() {
		if (documentAction != null && documentAction.eIsProxy()) {
			InternalEObject oldDocumentAction = (InternalEObject) documentAction;
			documentAction = (DocumentActionType) eResolveProxy(oldDocumentAction);
			if (documentAction != oldDocumentAction) {
				InternalEObject newDocumentAction = (InternalEObject) documentAction;
				NotificationChain msgs = oldDocumentAction.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__DOCUMENT_ACTION, null, null);
				if (newDocumentAction.eInternalContainer() == null) {
					msgs = newDocumentAction.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__DOCUMENT_ACTION, null, msgs);
				}
				if (msgs != null)
					msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.ACTIVITY_TYPE__DOCUMENT_ACTION, oldDocumentAction, documentAction));
			}
		}
		return documentAction;
	}

	public DocumentActionType basicGetDocumentAction() {
		return documentAction;
	}

	/**
	 * Stores the document action and queues a SET notification. A null msgs chain is replaced by
	 * the new notification itself, which then collects any later ones.
	 */
	public NotificationChain basicSetDocumentAction(DocumentActionType newDocumentAction, NotificationChain msgs) {
		DocumentActionType oldDocumentAction = documentAction;
		documentAction = newDocumentAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__DOCUMENT_ACTION, oldDocumentAction, newDocumentAction);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Moving a DocumentActionType from, say, the task action slot to this slot detaches it from
	 * the task action field through that field's eInverseRemove case. It then becomes the document
	 * action, because eInverseAdd takes it from its former container. Jackson builds
	 * DocumentActionTypeImpl.
	 */
	@Override
	@JsonDeserialize(as = DocumentActionTypeImpl.class)
	public void setDocumentAction(DocumentActionType newDocumentAction) {
		if (newDocumentAction != documentAction) {
			NotificationChain msgs = null;
			if (documentAction != null)
				msgs = ((InternalEObject) documentAction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__DOCUMENT_ACTION, null,
						msgs);
			if (newDocumentAction != null)
				msgs = ((InternalEObject) newDocumentAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__DOCUMENT_ACTION, null,
						msgs);
			msgs = basicSetDocumentAction(newDocumentAction, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else {
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__DOCUMENT_ACTION, newDocumentAction, newDocumentAction));
		}
	}

	/**
	 * Resolves a contained FormActionType proxy. It claims the resolved object only when it is
	 * unowned, and reports RESOLVE only if the object actually changed.
	 */
	@Override
	public FormActionType getFormAction() {
		if (formAction != null && formAction.eIsProxy()) {
			InternalEObject oldFormAction = (InternalEObject) formAction;
			formAction = (FormActionType) eResolveProxy(oldFormAction);
			if (formAction != oldFormAction) {
				InternalEObject newFormAction = (InternalEObject) formAction;
				NotificationChain msgs = oldFormAction.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__FORM_ACTION, null, null);
				if (newFormAction.eInternalContainer() == null) {
					msgs = newFormAction.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__FORM_ACTION, null, msgs);
				}
				if (msgs != null)
					msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.ACTIVITY_TYPE__FORM_ACTION, oldFormAction, formAction));
			}
		}
		return formAction;
	}

	public FormActionType basicGetFormAction() {
		return formAction;
	}

	/**
	 * Stores the form action and queues a SET notification for the caller to dispatch. It is also
	 * reached from eInverseRemove with null.
	 */
	public NotificationChain basicSetFormAction(FormActionType newFormAction, NotificationChain msgs) {
		FormActionType oldFormAction = formAction;
		formAction = newFormAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__FORM_ACTION, oldFormAction, newFormAction);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Standard owned-reference setter for the form action, with the same ordering as
	 * setErrorAction. Jackson builds FormActionTypeImpl for this property.
	 */
	@Override
	@JsonDeserialize(as = FormActionTypeImpl.class)
	public void setFormAction(FormActionType newFormAction) {
		if (newFormAction != formAction) {
			NotificationChain msgs = null;
			if (formAction != null)
				msgs = ((InternalEObject) formAction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__FORM_ACTION, null, msgs);
			if (newFormAction != null)
				msgs = ((InternalEObject) newFormAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__FORM_ACTION, null, msgs);
			msgs = basicSetFormAction(newFormAction, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else {
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__FORM_ACTION, newFormAction, newFormAction));
		}
	}

	/**
	 * Resolves the email action proxy under ACTIVITY_TYPE__EMAIL_ACTION. The result is cast to
	 * DocumentActionType, the same type used by documentAction and taskAction.
	 */
	@Override
	public DocumentActionType getEmailAction() {
		if (emailAction != null && emailAction.eIsProxy()) {
			InternalEObject oldEmailAction = (InternalEObject) emailAction;
			emailAction = (DocumentActionType) eResolveProxy(oldEmailAction);
			if (emailAction != oldEmailAction) {
				InternalEObject newEmailAction = (InternalEObject) emailAction;
				NotificationChain msgs = oldEmailAction.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__EMAIL_ACTION, null, null);
				if (newEmailAction.eInternalContainer() == null) {
					msgs = newEmailAction.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__EMAIL_ACTION, null, msgs);
				}
				if (msgs != null)
					msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.ACTIVITY_TYPE__EMAIL_ACTION, oldEmailAction, emailAction));
			}
		}
		return emailAction;
	}

	public DocumentActionType basicGetEmailAction() {
		return emailAction;
	}

	/**
	 * Swaps the email action field and queues a notification without dispatching it.
	 */
	public NotificationChain basicSetEmailAction(DocumentActionType newEmailAction, NotificationChain msgs) {
		DocumentActionType oldEmailAction = emailAction;
		emailAction = newEmailAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__EMAIL_ACTION, oldEmailAction, newEmailAction);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Owned-reference setter for the email action. Jackson is told to build
	 * DocumentActionTypeImpl, the same class used for the document and task actions.
	 */
	@Override
	@JsonDeserialize(as = DocumentActionTypeImpl.class)
	public void setEmailAction(DocumentActionType newEmailAction) {
		if (newEmailAction != emailAction) {
			NotificationChain msgs = null;
			if (emailAction != null)
				msgs = ((InternalEObject) emailAction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__EMAIL_ACTION, null, msgs);
			if (newEmailAction != null)
				msgs = ((InternalEObject) newEmailAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__EMAIL_ACTION, null, msgs);
			msgs = basicSetEmailAction(newEmailAction, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else {
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__EMAIL_ACTION, newEmailAction, newEmailAction));
		}
	}

	/**
	 * Resolves the cancel action proxy. A failed resolution returns the proxy unchanged and sends
	 * nothing.
	 */
	@Override
	public CancelActionType getCancelAction() {
		if (cancelAction != null && cancelAction.eIsProxy()) {
			InternalEObject oldCancelAction = (InternalEObject) cancelAction;
			cancelAction = (CancelActionType) eResolveProxy(oldCancelAction);
			if (cancelAction != oldCancelAction) {
				InternalEObject newCancelAction = (InternalEObject) cancelAction;
				NotificationChain msgs = oldCancelAction.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__CANCEL_ACTION, null, null);
				if (newCancelAction.eInternalContainer() == null) {
					msgs = newCancelAction.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__CANCEL_ACTION, null, msgs);
				}
				if (msgs != null)
					msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.ACTIVITY_TYPE__CANCEL_ACTION, oldCancelAction, cancelAction));
			}
		}
		return cancelAction;
	}

	public CancelActionType basicGetCancelAction() {
		return cancelAction;
	}

	/**
	 * Stores the cancel action and queues a SET notification. The inverse side is left to the
	 * caller.
	 */
	public NotificationChain basicSetCancelAction(CancelActionType newCancelAction, NotificationChain msgs) {
		CancelActionType oldCancelAction = cancelAction;
		cancelAction = newCancelAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__CANCEL_ACTION, oldCancelAction, newCancelAction);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Owned-reference setter for the cancel action. If the same object is passed again, only a SET
	 * notification with equal old and new values is sent. Jackson builds CancelActionTypeImpl.
	 */
	@Override
	@JsonDeserialize(as = CancelActionTypeImpl.class)
	public void setCancelAction(CancelActionType newCancelAction) {
		if (newCancelAction != cancelAction) {
			NotificationChain msgs = null;
			if (cancelAction != null)
				msgs = ((InternalEObject) cancelAction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__CANCEL_ACTION, null, msgs);
			if (newCancelAction != null)
				msgs = ((InternalEObject) newCancelAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__CANCEL_ACTION, null, msgs);
			msgs = basicSetCancelAction(newCancelAction, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else {
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__CANCEL_ACTION, newCancelAction, newCancelAction));
		}
	}

	@Override
	public String getDisplayMessage() {
		return displayMessage;
	}

	@Override
	public void setDisplayMessage(String newDisplayMessage) {
		String oldDisplayMessage = displayMessage;
		displayMessage = newDisplayMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__DISPLAY_MESSAGE, oldDisplayMessage, displayMessage));
	}

	/**
	 * Stores template text as given; nothing in this class reads or checks it.
	 */
	@Override
	public String getTaskTemplate() {
		return taskTemplate;
	}

	@Override
	public void setTaskTemplate(String newTaskTemplate) {
		String oldTaskTemplate = taskTemplate;
		taskTemplate = newTaskTemplate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__TASK_TEMPLATE, oldTaskTemplate, taskTemplate));
	}

	/**
	 * Resolution follows getErrorAction. The inverse calls, however, name the rule's
	 * ACTIVITY_RULE_TYPE__ACTIVITY_TYPE feature and pass ActivityRuleType.class, so the rule's
	 * back-reference is updated rather than a plain container link. The Jackson type hint for this
	 * property sits on this getter; setPrecondition has none.
	 */
	@Override
	@JsonDeserialize(as = ActivityRuleTypeImpl.class)
	public ActivityRuleType getPrecondition() {
		if (precondition != null && precondition.eIsProxy()) {
			InternalEObject oldPrecondition = (InternalEObject) precondition;
			precondition = (ActivityRuleType) eResolveProxy(oldPrecondition);
			if (precondition != oldPrecondition) {
				InternalEObject newPrecondition = (InternalEObject) precondition;
				// the precondition links back to this activity through its own feature 22
				NotificationChain msgs = oldPrecondition.eInverseRemove(this, FlowTypePackage.ACTIVITY_RULE_TYPE__ACTIVITY_TYPE,
						ActivityRuleType.class, null);
				// A resolved rule that already has a container is left there. Only an unowned rule
				// is attached to this activity.
				if (newPrecondition.eInternalContainer() == null) {
					msgs = newPrecondition.eInverseAdd(this, FlowTypePackage.ACTIVITY_RULE_TYPE__ACTIVITY_TYPE, ActivityRuleType.class, msgs);
				}
				if (msgs != null)
					msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.ACTIVITY_TYPE__PRECONDITION, oldPrecondition, precondition));
			}
		}
		return precondition;
	}

	public ActivityRuleType basicGetPrecondition() {
		return precondition;
	}

	/**
	 * Stores the rule and queues a SET notification. Besides setPrecondition, it is called from
	 * eInverseAdd when the rule side attaches itself and from eInverseRemove with null, so it must
	 * not call back into the rule.
	 */
	public NotificationChain basicSetPrecondition(ActivityRuleType newPrecondition, NotificationChain msgs) {
		ActivityRuleType oldPrecondition = precondition;
		precondition = newPrecondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__PRECONDITION, oldPrecondition, newPrecondition);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Detaches the old rule through its activity feature, attaches the new rule through the same
	 * feature, then swaps the field. What each rule does with its own back-reference is decided by
	 * that rule's eInverseAdd and eInverseRemove.
	 */
	@Override
	public void setPrecondition(ActivityRuleType newPrecondition) {
		if (newPrecondition != precondition) {
			NotificationChain msgs = null;
			if (precondition != null)
				msgs = ((InternalEObject) precondition).eInverseRemove(this, FlowTypePackage.ACTIVITY_RULE_TYPE__ACTIVITY_TYPE,
						ActivityRuleType.class, msgs);
			if (newPrecondition != null)
				msgs = ((InternalEObject) newPrecondition).eInverseAdd(this, FlowTypePackage.ACTIVITY_RULE_TYPE__ACTIVITY_TYPE,
						ActivityRuleType.class, msgs);
			msgs = basicSetPrecondition(newPrecondition, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else {
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__PRECONDITION, newPrecondition, newPrecondition));
		}
	}

	/**
	 * Resolves the task action proxy under ACTIVITY_TYPE__TASK_ACTION, the third
	 * DocumentActionType slot.
	 */
	@Override
	public DocumentActionType getTaskAction() {
		if (taskAction != null && taskAction.eIsProxy()) {
			InternalEObject oldTaskAction = (InternalEObject) taskAction;
			taskAction = (DocumentActionType) eResolveProxy(oldTaskAction);
			if (taskAction != oldTaskAction) {
				InternalEObject newTaskAction = (InternalEObject) taskAction;
				NotificationChain msgs = oldTaskAction.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__TASK_ACTION, null, null);
				if (newTaskAction.eInternalContainer() == null) {
					msgs = newTaskAction.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__TASK_ACTION, null, msgs);
				}
				if (msgs != null)
					msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.ACTIVITY_TYPE__TASK_ACTION, oldTaskAction, taskAction));
			}
		}
		return taskAction;
	}

	public DocumentActionType basicGetTaskAction() {
		return taskAction;
	}

	/**
	 * Swaps the task action field and queues its notification. eInverseRemove calls it with null
	 * when the task action is moved elsewhere.
	 */
	public NotificationChain basicSetTaskAction(DocumentActionType newTaskAction, NotificationChain msgs) {
		DocumentActionType oldTaskAction = taskAction;
		taskAction = newTaskAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__TASK_ACTION, oldTaskAction, newTaskAction);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Owned-reference setter for the task action, with the standard detach, attach, store and
	 * dispatch order. Jackson builds DocumentActionTypeImpl.
	 */
	@Override
	@JsonDeserialize(as = DocumentActionTypeImpl.class)
	public void setTaskAction(DocumentActionType newTaskAction) {
		if (newTaskAction != taskAction) {
			NotificationChain msgs = null;
			if (taskAction != null)
				msgs = ((InternalEObject) taskAction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__TASK_ACTION, null, msgs);
			if (newTaskAction != null)
				msgs = ((InternalEObject) newTaskAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__TASK_ACTION, null, msgs);
			msgs = basicSetTaskAction(newTaskAction, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else {
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__TASK_ACTION, newTaskAction, newTaskAction));
		}
	}

	@Override
	public boolean isPrintable() {
		return printable;
	}

	/**
	 * Because the default is true, setting false is what makes eIsSet report this feature as set.
	 */
	@Override
	public void setPrintable(boolean newPrintable) {
		boolean oldPrintable = printable;
		printable = newPrintable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__PRINTABLE, oldPrintable, printable));
	}

	@Override
	public String getButtonLabel() {
		return buttonLabel;
	}

	@Override
	public void setButtonLabel(String newButtonLabel) {
		String oldButtonLabel = buttonLabel;
		buttonLabel = newButtonLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__BUTTON_LABEL, oldButtonLabel, buttonLabel));
	}

	@Override
	public String getCssClass() {
		return cssClass;
	}

	@Override
	public void setCssClass(String newCssClass) {
		String oldCssClass = cssClass;
		cssClass = newCssClass;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__CSS_CLASS, oldCssClass, cssClass));
	}

	@Override
	public boolean isSaveToRole() {
		return saveToRole;
	}

	@Override
	public void setSaveToRole(boolean newSaveToRole) {
		boolean oldSaveToRole = saveToRole;
		saveToRole = newSaveToRole;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__SAVE_TO_ROLE, oldSaveToRole, saveToRole));
	}

	@Override
	public boolean isSaveToUser() {
		return saveToUser;
	}

	@Override
	public void setSaveToUser(boolean newSaveToUser) {
		boolean oldSaveToUser = saveToUser;
		saveToUser = newSaveToUser;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__SAVE_TO_USER, oldSaveToUser, saveToUser));
	}

	@Override
	public boolean isShowSaveSwitch() {
		return showSaveSwitch;
	}

	/**
	 * Defaults to true. eUnset restores true rather than false.
	 */
	@Override
	public void setShowSaveSwitch(boolean newShowSaveSwitch) {
		boolean oldShowSaveSwitch = showSaveSwitch;
		showSaveSwitch = newShowSaveSwitch;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__SHOW_SAVE_SWITCH, oldShowSaveSwitch, showSaveSwitch));
	}

	@Override
	public String getHistoryMessage() {
		return historyMessage;
	}

	@Override
	public void setHistoryMessage(String newHistoryMessage) {
		String oldHistoryMessage = historyMessage;
		historyMessage = newHistoryMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__HISTORY_MESSAGE, oldHistoryMessage, historyMessage));
	}

	@Override
	public boolean isQuickViewEnabled() {
		return quickViewEnabled;
	}

	@Override
	public void setQuickViewEnabled(boolean newQuickViewEnabled) {
		boolean oldQuickViewEnabled = quickViewEnabled;
		quickViewEnabled = newQuickViewEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__QUICK_VIEW_ENABLED, oldQuickViewEnabled, quickViewEnabled));
	}

	@Override
	public String getQuickViewSummary() {
		return quickViewSummary;
	}

	@Override
	public void setQuickViewSummary(String newQuickViewSummary) {
		String oldQuickViewSummary = quickViewSummary;
		quickViewSummary = newQuickViewSummary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__QUICK_VIEW_SUMMARY, oldQuickViewSummary, quickViewSummary));
	}

	@Override
	public String getQuickViewControlTypeId() {
		return quickViewControlTypeId;
	}

	@Override
	public void setQuickViewControlTypeId(String newQuickViewControlTypeId) {
		String oldQuickViewControlTypeId = quickViewControlTypeId;
		quickViewControlTypeId = newQuickViewControlTypeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__QUICK_VIEW_CONTROL_TYPE_ID, oldQuickViewControlTypeId,
					quickViewControlTypeId));
	}

	@Override
	public short getPositionInterval() {
		return positionInterval;
	}

	/**
	 * Any short is accepted, negatives included; there is no range check.
	 */
	@Override
	public void setPositionInterval(short newPositionInterval) {
		short oldPositionInterval = positionInterval;
		positionInterval = newPositionInterval;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__POSITION_INTERVAL, oldPositionInterval, positionInterval));
	}

	@Override
	public PositionPeriod getPositionPeriod() {
		return positionPeriod;
	}

	/**
	 * Maps null to POSITION_PERIOD_EDEFAULT before storing. For example, setPositionPeriod(null)
	 * stores NONE, the notification carries NONE as its new value, and eIsSet then reports the
	 * feature as not set. eUnset relies on this by passing the default directly.
	 */
	@Override
	public void setPositionPeriod(PositionPeriod newPositionPeriod) {
		PositionPeriod oldPositionPeriod = positionPeriod;
		positionPeriod = newPositionPeriod == null ? POSITION_PERIOD_EDEFAULT : newPositionPeriod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__POSITION_PERIOD, oldPositionPeriod, positionPeriod));
	}

	@Override
	public short getPositionTimeout() {
		return positionTimeout;
	}

	/**
	 * No range check. Storing 5 makes eIsSet report not set, because 5 is the default.
	 */
	@Override
	public void setPositionTimeout(short newPositionTimeout) {
		short oldPositionTimeout = positionTimeout;
		positionTimeout = newPositionTimeout;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__POSITION_TIMEOUT, oldPositionTimeout, positionTimeout));
	}

	@Override
	public boolean isPositionEnhanced() {
		return positionEnhanced;
	}

	@Override
	public void setPositionEnhanced(boolean newPositionEnhanced) {
		boolean oldPositionEnhanced = positionEnhanced;
		positionEnhanced = newPositionEnhanced;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__POSITION_ENHANCED, oldPositionEnhanced, positionEnhanced));
	}

	@Override
	public String getCustomDecorator() {
		return customDecorator;
	}

	@Override
	public void setCustomDecorator(String newCustomDecorator) {
		String oldCustomDecorator = customDecorator;
		customDecorator = newCustomDecorator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__CUSTOM_DECORATOR, oldCustomDecorator, customDecorator));
	}

	@Override
	public boolean isUseDefaultDecorator() {
		return useDefaultDecorator;
	}

	@Override
	public void setUseDefaultDecorator(boolean newUseDefaultDecorator) {
		boolean oldUseDefaultDecorator = useDefaultDecorator;
		useDefaultDecorator = newUseDefaultDecorator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__USE_DEFAULT_DECORATOR, oldUseDefaultDecorator, useDefaultDecorator));
	}

	/**
	 * Resolves a contained StyleType proxy with the same steps as the action getters, under
	 * ACTIVITY_TYPE__STYLE.
	 */
	@Override
	public StyleType getStyle() {
		if (style != null && style.eIsProxy()) {
			InternalEObject oldStyle = (InternalEObject) style;
			style = (StyleType) eResolveProxy(oldStyle);
			if (style != oldStyle) {
				InternalEObject newStyle = (InternalEObject) style;
				NotificationChain msgs = oldStyle.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__STYLE, null, null);
				if (newStyle.eInternalContainer() == null) {
					msgs = newStyle.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__STYLE, null, msgs);
				}
				if (msgs != null)
					msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FlowTypePackage.ACTIVITY_TYPE__STYLE, oldStyle, style));
			}
		}
		return style;
	}

	public StyleType basicGetStyle() {
		return style;
	}

	/**
	 * Stores the style and queues a SET notification. eInverseRemove calls it with null when the
	 * style is taken away.
	 */
	public NotificationChain basicSetStyle(StyleType newStyle, NotificationChain msgs) {
		StyleType oldStyle = style;
		style = newStyle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__STYLE, oldStyle, newStyle);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Owned-reference setter for the style. It has no Jackson type hint, unlike the action
	 * setters.
	 */
	@Override
	public void setStyle(StyleType newStyle) {
		if (newStyle != style) {
			NotificationChain msgs = null;
			if (style != null)
				msgs = ((InternalEObject) style).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__STYLE, null, msgs);
			if (newStyle != null)
				msgs = ((InternalEObject) newStyle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__STYLE, null, msgs);
			msgs = basicSetStyle(newStyle, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else {
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__STYLE, newStyle, newStyle));
		}
	}

	/**
	 * Builds a containment list that resolves proxies when its elements are read. Adding an
	 * escalation makes this activity its container; removing it clears that link. The literal 43
	 * is the feature ID the list passes in notifications and inverse calls.
	 */
	@Override
	public List<EscalationType> getEscalations() {
		if (escalations == null) {
			escalations = new EObjectContainmentEList.Resolving<>(EscalationType.class, this, 43);
		}
		return escalations;
	}

	@Override
	public boolean isFastForward() {
		return fastForward;
	}

	@Override
	public void setFastForward(boolean newFastForward) {
		boolean oldFastForward = fastForward;
		fastForward = newFastForward;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__FAST_FORWARD, oldFastForward, fastForward));
	}

	@Override
	public boolean isSignaturePad() {
		return signaturePad;
	}

	/**
	 * Stores the flag only; nothing here depends on it.
	 */
	@Override
	public void setSignaturePad(boolean newSignaturePad) {
		boolean oldSignaturePad = signaturePad;
		signaturePad = newSignaturePad;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__SIGNATURE_PAD, oldSignaturePad, signaturePad));
	}

	@Override
	public String getButtonLabelSave() {
		return buttonLabelSave;
	}

	@Override
	public void setButtonLabelSave(String newButtonLabelSave) {
		String oldButtonLabelSave = buttonLabelSave;
		buttonLabelSave = newButtonLabelSave;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__BUTTON_LABEL_SAVE, oldButtonLabelSave, buttonLabelSave));
	}

	/**
	 * Derived rather than stored: it returns true if any of four conditions holds. Those are a
	 * non-blank user, at least one role, a non-null non-empty dynamic role, or a non-blank email.
	 * For example, user "  ", no roles, dynamic role null and email "" give false; adding role "r"
	 * gives true. getRole is called, so the role list is created if absent.
	 */
	@Override
	public boolean isAssigned() {
		return StringUtils.isNotBlank(getUser()) || !getRole().isEmpty()
				|| (getDynamicRole() != null && !getDynamicRole().isEmpty()) || StringUtils.isNotBlank(getEmail());
	}

	/**
	 * Stores the flag and notifies. The value affects eIsSet and toString but not isAssigned,
	 * which recomputes from the assignment fields.
	 */
	@Override
	public void setAssigned(boolean newAssigned) {
		boolean oldAssigned = assigned;
		assigned = newAssigned;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_TYPE__ASSIGNED, oldAssigned, assigned));
	}

	@Override
	@JsonDeserialize(contentAs = EscalationTypeImpl.class)
	public void setEscalations(List<EscalationType> escalations) {
		getEscalations().clear();
		if (escalations != null) {
			// Each add makes this activity the escalation's container. Clearing first removes the
			// previous escalations, which also drops their container link to this activity.
			for (EscalationType e : escalations) {
				getEscalations().add(e);
			}
		}
	}

	/**
	 * Clears the existing roles and adds the given ones, so null leaves no roles. Because the list
	 * is unique, duplicates in the input are kept once: ["a","a","b"] becomes ["a","b"].
	 */
	@Override
	public void setRole(List<String> roles) {
		getRole().clear();
		if (roles != null) {
			for (String role : roles) {
				getRole().add(role);
			}
		}
	}

	/**
	 * Called when the other side of a bidirectional link attaches itself. Only the precondition is
	 * handled here: any current rule is first sent eInverseRemove, then the incoming object is
	 * stored through basicSetPrecondition, which does not call back. Every other feature ID goes
	 * to TypeImpl.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FlowTypePackage.ACTIVITY_TYPE__PRECONDITION:
				if (precondition != null)
					msgs = ((InternalEObject) precondition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FlowTypePackage.ACTIVITY_TYPE__PRECONDITION, null, msgs);
				return basicSetPrecondition((ActivityRuleType) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called when an owned object is taken out of this activity, for example when it is moved
	 * under another owner. Each single-valued case nulls its field through basicSet without
	 * calling back. Escalations are removed with basicRemove, which also skips the inverse call.
	 * Unknown IDs go to TypeImpl.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FlowTypePackage.ACTIVITY_TYPE__ERROR_ACTION:
				return basicSetErrorAction(null, msgs);
			case FlowTypePackage.ACTIVITY_TYPE__URI_ACTION:
				return basicSetUriAction(null, msgs);
			case FlowTypePackage.ACTIVITY_TYPE__DOCUMENT_ACTION:
				return basicSetDocumentAction(null, msgs);
			case FlowTypePackage.ACTIVITY_TYPE__FORM_ACTION:
				return basicSetFormAction(null, msgs);
			case FlowTypePackage.ACTIVITY_TYPE__EMAIL_ACTION:
				return basicSetEmailAction(null, msgs);
			case FlowTypePackage.ACTIVITY_TYPE__CANCEL_ACTION:
				return basicSetCancelAction(null, msgs);
			case FlowTypePackage.ACTIVITY_TYPE__PRECONDITION:
				return basicSetPrecondition(null, msgs);
			case FlowTypePackage.ACTIVITY_TYPE__TASK_ACTION:
				return basicSetTaskAction(null, msgs);
			case FlowTypePackage.ACTIVITY_TYPE__STYLE:
				return basicSetStyle(null, msgs);
			case FlowTypePackage.ACTIVITY_TYPE__ESCALATIONS:
				return ((InternalEList<?>) getEscalations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read keyed by feature ID. For single references, the resolve flag chooses between
	 * the proxy-resolving getter and the basic one; coreType is not used by these cases. The
	 * ASSIGNED case returns the derived isAssigned value, not the stored field.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FlowTypePackage.ACTIVITY_TYPE__NAME:
				return getName();
			case FlowTypePackage.ACTIVITY_TYPE__DESCRIPTION:
				return getDescription();
			case FlowTypePackage.ACTIVITY_TYPE__ROLE:
				return getRole();
			case FlowTypePackage.ACTIVITY_TYPE__USER:
				return getUser();
			case FlowTypePackage.ACTIVITY_TYPE__DYNAMIC_ROLE:
				return getDynamicRole();
			case FlowTypePackage.ACTIVITY_TYPE__EMAIL:
				return getEmail();
			case FlowTypePackage.ACTIVITY_TYPE__VIRTUAL:
				return isVirtual();
			case FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_NODE:
				if (resolve)
					return getVirtualNode();
				return basicGetVirtualNode();
			case FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_USER_ID:
				return getVirtualUserId();
			case FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_TENANT_ID:
				return getVirtualTenantId();
			case FlowTypePackage.ACTIVITY_TYPE__ERROR_ACTION:
				if (resolve)
					return getErrorAction();
				return basicGetErrorAction();
			case FlowTypePackage.ACTIVITY_TYPE__URI_ACTION:
				if (resolve)
					return getUriAction();
				return basicGetUriAction();
			case FlowTypePackage.ACTIVITY_TYPE__DOCUMENT_ACTION:
				if (resolve)
					return getDocumentAction();
				return basicGetDocumentAction();
			case FlowTypePackage.ACTIVITY_TYPE__FORM_ACTION:
				if (resolve)
					return getFormAction();
				return basicGetFormAction();
			case FlowTypePackage.ACTIVITY_TYPE__EMAIL_ACTION:
				if (resolve)
					return getEmailAction();
				return basicGetEmailAction();
			case FlowTypePackage.ACTIVITY_TYPE__CANCEL_ACTION:
				if (resolve)
					return getCancelAction();
				return basicGetCancelAction();
			case FlowTypePackage.ACTIVITY_TYPE__DISPLAY_MESSAGE:
				return getDisplayMessage();
			case FlowTypePackage.ACTIVITY_TYPE__TASK_TEMPLATE:
				return getTaskTemplate();
			case FlowTypePackage.ACTIVITY_TYPE__PRECONDITION:
				if (resolve)
					return getPrecondition();
				return basicGetPrecondition();
			case FlowTypePackage.ACTIVITY_TYPE__TASK_ACTION:
				if (resolve)
					return getTaskAction();
				return basicGetTaskAction();
			case FlowTypePackage.ACTIVITY_TYPE__PRINTABLE:
				return isPrintable();
			case FlowTypePackage.ACTIVITY_TYPE__BUTTON_LABEL:
				return getButtonLabel();
			case FlowTypePackage.ACTIVITY_TYPE__CSS_CLASS:
				return getCssClass();
			case FlowTypePackage.ACTIVITY_TYPE__SAVE_TO_ROLE:
				return isSaveToRole();
			case FlowTypePackage.ACTIVITY_TYPE__SAVE_TO_USER:
				return isSaveToUser();
			case FlowTypePackage.ACTIVITY_TYPE__SHOW_SAVE_SWITCH:
				return isShowSaveSwitch();
			case FlowTypePackage.ACTIVITY_TYPE__HISTORY_MESSAGE:
				return getHistoryMessage();
			case FlowTypePackage.ACTIVITY_TYPE__QUICK_VIEW_ENABLED:
				return isQuickViewEnabled();
			case FlowTypePackage.ACTIVITY_TYPE__QUICK_VIEW_SUMMARY:
				return getQuickViewSummary();
			case FlowTypePackage.ACTIVITY_TYPE__QUICK_VIEW_CONTROL_TYPE_ID:
				return getQuickViewControlTypeId();
			case FlowTypePackage.ACTIVITY_TYPE__POSITION_INTERVAL:
				return getPositionInterval();
			case FlowTypePackage.ACTIVITY_TYPE__POSITION_PERIOD:
				return getPositionPeriod();
			case FlowTypePackage.ACTIVITY_TYPE__POSITION_TIMEOUT:
				return getPositionTimeout();
			case FlowTypePackage.ACTIVITY_TYPE__POSITION_ENHANCED:
				return isPositionEnhanced();
			case FlowTypePackage.ACTIVITY_TYPE__CUSTOM_DECORATOR:
				return getCustomDecorator();
			case FlowTypePackage.ACTIVITY_TYPE__USE_DEFAULT_DECORATOR:
				return isUseDefaultDecorator();
			case FlowTypePackage.ACTIVITY_TYPE__STYLE:
				if (resolve)
					return getStyle();
				return basicGetStyle();
			case FlowTypePackage.ACTIVITY_TYPE__ESCALATIONS:
				return getEscalations();
			case FlowTypePackage.ACTIVITY_TYPE__FAST_FORWARD:
				return isFastForward();
			case FlowTypePackage.ACTIVITY_TYPE__SIGNATURE_PAD:
				return isSignaturePad();
			case FlowTypePackage.ACTIVITY_TYPE__BUTTON_LABEL_SAVE:
				return getButtonLabelSave();
			case FlowTypePackage.ACTIVITY_TYPE__ASSIGNED:
				return isAssigned();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write. Each case casts newValue to the feature's type and calls the typed setter,
	 * so notifications and container bookkeeping match a direct call. Primitive features are
	 * unboxed from Boolean or Short, so a Boolean must be passed for a boolean feature, for
	 * example.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FlowTypePackage.ACTIVITY_TYPE__NAME:
				setName((String) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__DESCRIPTION:
				setDescription((String) newValue);
				return;
			// Clear then addAll: the incoming value must be a Collection of String, and the unique
			// list keeps only the first of any duplicates.
			case FlowTypePackage.ACTIVITY_TYPE__ROLE:
				getRole().clear();
				getRole().addAll((Collection<? extends String>) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__USER:
				setUser((String) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__DYNAMIC_ROLE:
				setDynamicRole((String) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__EMAIL:
				setEmail((String) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__VIRTUAL:
				setVirtual((Boolean) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_NODE:
				setVirtualNode((VirtualNode) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_USER_ID:
				setVirtualUserId((String) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_TENANT_ID:
				setVirtualTenantId((String) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__ERROR_ACTION:
				setErrorAction((ErrorActionType) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__URI_ACTION:
				setUriAction((URIActionType) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__DOCUMENT_ACTION:
				setDocumentAction((DocumentActionType) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__FORM_ACTION:
				setFormAction((FormActionType) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__EMAIL_ACTION:
				setEmailAction((DocumentActionType) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__CANCEL_ACTION:
				setCancelAction((CancelActionType) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__DISPLAY_MESSAGE:
				setDisplayMessage((String) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__TASK_TEMPLATE:
				setTaskTemplate((String) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__PRECONDITION:
				setPrecondition((ActivityRuleType) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__TASK_ACTION:
				setTaskAction((DocumentActionType) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__PRINTABLE:
				setPrintable((Boolean) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__BUTTON_LABEL:
				setButtonLabel((String) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__CSS_CLASS:
				setCssClass((String) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__SAVE_TO_ROLE:
				setSaveToRole((Boolean) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__SAVE_TO_USER:
				setSaveToUser((Boolean) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__SHOW_SAVE_SWITCH:
				setShowSaveSwitch((Boolean) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__HISTORY_MESSAGE:
				setHistoryMessage((String) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__QUICK_VIEW_ENABLED:
				setQuickViewEnabled((Boolean) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__QUICK_VIEW_SUMMARY:
				setQuickViewSummary((String) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__QUICK_VIEW_CONTROL_TYPE_ID:
				setQuickViewControlTypeId((String) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__POSITION_INTERVAL:
				setPositionInterval((Short) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__POSITION_PERIOD:
				setPositionPeriod((PositionPeriod) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__POSITION_TIMEOUT:
				setPositionTimeout((Short) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__POSITION_ENHANCED:
				setPositionEnhanced((Boolean) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__CUSTOM_DECORATOR:
				setCustomDecorator((String) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__USE_DEFAULT_DECORATOR:
				setUseDefaultDecorator((Boolean) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__STYLE:
				setStyle((StyleType) newValue);
				return;
			// Replacing the escalations this way releases the old children's container link and
			// gives each new element this activity as container. Elements held by another owner
			// are moved here.
			case FlowTypePackage.ACTIVITY_TYPE__ESCALATIONS:
				getEscalations().clear();
				getEscalations().addAll((Collection<? extends EscalationType>) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__FAST_FORWARD:
				setFastForward((Boolean) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__SIGNATURE_PAD:
				setSignaturePad((Boolean) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__BUTTON_LABEL_SAVE:
				setButtonLabelSave((String) newValue);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__ASSIGNED:
				setAssigned((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets each feature through its normal setter, so listeners are told and container links are
	 * released. Attributes take their EDEFAULT value, references become null and lists are
	 * emptied. For example, unsetting POSITION_TIMEOUT stores 5, not 0.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FlowTypePackage.ACTIVITY_TYPE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__ROLE:
				getRole().clear();
				return;
			case FlowTypePackage.ACTIVITY_TYPE__USER:
				setUser(USER_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__DYNAMIC_ROLE:
				setDynamicRole(DYNAMIC_ROLE_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__EMAIL:
				setEmail(EMAIL_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__VIRTUAL:
				setVirtual(VIRTUAL_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_NODE:
				setVirtualNode((VirtualNode) null);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_USER_ID:
				setVirtualUserId(VIRTUAL_USER_ID_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_TENANT_ID:
				setVirtualTenantId(VIRTUAL_TENANT_ID_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__ERROR_ACTION:
				setErrorAction((ErrorActionType) null);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__URI_ACTION:
				setUriAction((URIActionType) null);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__DOCUMENT_ACTION:
				setDocumentAction((DocumentActionType) null);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__FORM_ACTION:
				setFormAction((FormActionType) null);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__EMAIL_ACTION:
				setEmailAction((DocumentActionType) null);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__CANCEL_ACTION:
				setCancelAction((CancelActionType) null);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__DISPLAY_MESSAGE:
				setDisplayMessage(DISPLAY_MESSAGE_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__TASK_TEMPLATE:
				setTaskTemplate(TASK_TEMPLATE_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__PRECONDITION:
				setPrecondition((ActivityRuleType) null);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__TASK_ACTION:
				setTaskAction((DocumentActionType) null);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__PRINTABLE:
				setPrintable(PRINTABLE_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__BUTTON_LABEL:
				setButtonLabel(BUTTON_LABEL_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__CSS_CLASS:
				setCssClass(CSS_CLASS_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__SAVE_TO_ROLE:
				setSaveToRole(SAVE_TO_ROLE_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__SAVE_TO_USER:
				setSaveToUser(SAVE_TO_USER_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__SHOW_SAVE_SWITCH:
				setShowSaveSwitch(SHOW_SAVE_SWITCH_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__HISTORY_MESSAGE:
				setHistoryMessage(HISTORY_MESSAGE_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__QUICK_VIEW_ENABLED:
				setQuickViewEnabled(QUICK_VIEW_ENABLED_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__QUICK_VIEW_SUMMARY:
				setQuickViewSummary(QUICK_VIEW_SUMMARY_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__QUICK_VIEW_CONTROL_TYPE_ID:
				setQuickViewControlTypeId(QUICK_VIEW_CONTROL_TYPE_ID_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__POSITION_INTERVAL:
				setPositionInterval(POSITION_INTERVAL_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__POSITION_PERIOD:
				setPositionPeriod(POSITION_PERIOD_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__POSITION_TIMEOUT:
				setPositionTimeout(POSITION_TIMEOUT_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__POSITION_ENHANCED:
				setPositionEnhanced(POSITION_ENHANCED_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__CUSTOM_DECORATOR:
				setCustomDecorator(CUSTOM_DECORATOR_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__USE_DEFAULT_DECORATOR:
				setUseDefaultDecorator(USE_DEFAULT_DECORATOR_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__STYLE:
				setStyle((StyleType) null);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__ESCALATIONS:
				getEscalations().clear();
				return;
			case FlowTypePackage.ACTIVITY_TYPE__FAST_FORWARD:
				setFastForward(FAST_FORWARD_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__SIGNATURE_PAD:
				setSignaturePad(SIGNATURE_PAD_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__BUTTON_LABEL_SAVE:
				setButtonLabelSave(BUTTON_LABEL_SAVE_EDEFAULT);
				return;
			case FlowTypePackage.ACTIVITY_TYPE__ASSIGNED:
				setAssigned(ASSIGNED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports whether a feature differs from its default. Strings use the null-safe comparison
	 * form, so with these null defaults even an empty string counts as set. Booleans and shorts
	 * compare with their constant, references are set when non-null, and lists are set only when
	 * created and non-empty.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FlowTypePackage.ACTIVITY_TYPE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case FlowTypePackage.ACTIVITY_TYPE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case FlowTypePackage.ACTIVITY_TYPE__ROLE:
				return role != null && !role.isEmpty();
			case FlowTypePackage.ACTIVITY_TYPE__USER:
				return USER_EDEFAULT == null ? user != null : !USER_EDEFAULT.equals(user);
			case FlowTypePackage.ACTIVITY_TYPE__DYNAMIC_ROLE:
				return DYNAMIC_ROLE_EDEFAULT == null ? dynamicRole != null : !DYNAMIC_ROLE_EDEFAULT.equals(dynamicRole);
			case FlowTypePackage.ACTIVITY_TYPE__EMAIL:
				return EMAIL_EDEFAULT == null ? email != null : !EMAIL_EDEFAULT.equals(email);
			case FlowTypePackage.ACTIVITY_TYPE__VIRTUAL:
				return virtual != VIRTUAL_EDEFAULT;
			case FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_NODE:
				return virtualNode != null;
			case FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_USER_ID:
				return VIRTUAL_USER_ID_EDEFAULT == null ? virtualUserId != null : !VIRTUAL_USER_ID_EDEFAULT.equals(virtualUserId);
			case FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_TENANT_ID:
				return VIRTUAL_TENANT_ID_EDEFAULT == null ? virtualTenantId != null : !VIRTUAL_TENANT_ID_EDEFAULT.equals(virtualTenantId);
			case FlowTypePackage.ACTIVITY_TYPE__ERROR_ACTION:
				return errorAction != null;
			case FlowTypePackage.ACTIVITY_TYPE__URI_ACTION:
				return uriAction != null;
			case FlowTypePackage.ACTIVITY_TYPE__DOCUMENT_ACTION:
				return documentAction != null;
			case FlowTypePackage.ACTIVITY_TYPE__FORM_ACTION:
				return formAction != null;
			case FlowTypePackage.ACTIVITY_TYPE__EMAIL_ACTION:
				return emailAction != null;
			case FlowTypePackage.ACTIVITY_TYPE__CANCEL_ACTION:
				return cancelAction != null;
			case FlowTypePackage.ACTIVITY_TYPE__DISPLAY_MESSAGE:
				return DISPLAY_MESSAGE_EDEFAULT == null ? displayMessage != null : !DISPLAY_MESSAGE_EDEFAULT.equals(displayMessage);
			case FlowTypePackage.ACTIVITY_TYPE__TASK_TEMPLATE:
				return TASK_TEMPLATE_EDEFAULT == null ? taskTemplate != null : !TASK_TEMPLATE_EDEFAULT.equals(taskTemplate);
			case FlowTypePackage.ACTIVITY_TYPE__PRECONDITION:
				return precondition != null;
			case FlowTypePackage.ACTIVITY_TYPE__TASK_ACTION:
				return taskAction != null;
			case FlowTypePackage.ACTIVITY_TYPE__PRINTABLE:
				return printable != PRINTABLE_EDEFAULT;
			case FlowTypePackage.ACTIVITY_TYPE__BUTTON_LABEL:
				return BUTTON_LABEL_EDEFAULT == null ? buttonLabel != null : !BUTTON_LABEL_EDEFAULT.equals(buttonLabel);
			case FlowTypePackage.ACTIVITY_TYPE__CSS_CLASS:
				return CSS_CLASS_EDEFAULT == null ? cssClass != null : !CSS_CLASS_EDEFAULT.equals(cssClass);
			case FlowTypePackage.ACTIVITY_TYPE__SAVE_TO_ROLE:
				return saveToRole != SAVE_TO_ROLE_EDEFAULT;
			case FlowTypePackage.ACTIVITY_TYPE__SAVE_TO_USER:
				return saveToUser != SAVE_TO_USER_EDEFAULT;
			case FlowTypePackage.ACTIVITY_TYPE__SHOW_SAVE_SWITCH:
				return showSaveSwitch != SHOW_SAVE_SWITCH_EDEFAULT;
			case FlowTypePackage.ACTIVITY_TYPE__HISTORY_MESSAGE:
				return HISTORY_MESSAGE_EDEFAULT == null ? historyMessage != null : !HISTORY_MESSAGE_EDEFAULT.equals(historyMessage);
			case FlowTypePackage.ACTIVITY_TYPE__QUICK_VIEW_ENABLED:
				return quickViewEnabled != QUICK_VIEW_ENABLED_EDEFAULT;
			case FlowTypePackage.ACTIVITY_TYPE__QUICK_VIEW_SUMMARY:
				return QUICK_VIEW_SUMMARY_EDEFAULT == null ? quickViewSummary != null : !QUICK_VIEW_SUMMARY_EDEFAULT.equals(quickViewSummary);
			case FlowTypePackage.ACTIVITY_TYPE__QUICK_VIEW_CONTROL_TYPE_ID:
				return QUICK_VIEW_CONTROL_TYPE_ID_EDEFAULT == null ? quickViewControlTypeId != null : !QUICK_VIEW_CONTROL_TYPE_ID_EDEFAULT.equals(quickViewControlTypeId);
			case FlowTypePackage.ACTIVITY_TYPE__POSITION_INTERVAL:
				return positionInterval != POSITION_INTERVAL_EDEFAULT;
			case FlowTypePackage.ACTIVITY_TYPE__POSITION_PERIOD:
				return positionPeriod != POSITION_PERIOD_EDEFAULT;
			case FlowTypePackage.ACTIVITY_TYPE__POSITION_TIMEOUT:
				return positionTimeout != POSITION_TIMEOUT_EDEFAULT;
			case FlowTypePackage.ACTIVITY_TYPE__POSITION_ENHANCED:
				return positionEnhanced != POSITION_ENHANCED_EDEFAULT;
			case FlowTypePackage.ACTIVITY_TYPE__CUSTOM_DECORATOR:
				return CUSTOM_DECORATOR_EDEFAULT == null ? customDecorator != null : !CUSTOM_DECORATOR_EDEFAULT.equals(customDecorator);
			case FlowTypePackage.ACTIVITY_TYPE__USE_DEFAULT_DECORATOR:
				return useDefaultDecorator != USE_DEFAULT_DECORATOR_EDEFAULT;
			case FlowTypePackage.ACTIVITY_TYPE__STYLE:
				return style != null;
			case FlowTypePackage.ACTIVITY_TYPE__ESCALATIONS:
				return escalations != null && !escalations.isEmpty();
			case FlowTypePackage.ACTIVITY_TYPE__FAST_FORWARD:
				return fastForward != FAST_FORWARD_EDEFAULT;
			case FlowTypePackage.ACTIVITY_TYPE__SIGNATURE_PAD:
				return signaturePad != SIGNATURE_PAD_EDEFAULT;
			case FlowTypePackage.ACTIVITY_TYPE__BUTTON_LABEL_SAVE:
				return BUTTON_LABEL_SAVE_EDEFAULT == null ? buttonLabelSave != null : !BUTTON_LABEL_SAVE_EDEFAULT.equals(buttonLabelSave);
			// Reads the stored flag, not isAssigned. An activity with a user but no
			// setAssigned(true) call reports this feature as not set.
			case FlowTypePackage.ACTIVITY_TYPE__ASSIGNED:
				return assigned != ASSIGNED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Translates this class's feature IDs into the IDs used by four interfaces it implements, so
	 * code written against, say, ControlledType reaches the right field. ACTIVITY_TYPE__USER with
	 * ControlledType.class gives CONTROLLED_TYPE__USER, but with NamedNode.class gives -1. Classes
	 * not listed are passed to TypeImpl.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == NamedNode.class) {
			switch (derivedFeatureID) {
				case FlowTypePackage.ACTIVITY_TYPE__NAME:
					return CorePackage.NAMED_NODE__NAME;
				case FlowTypePackage.ACTIVITY_TYPE__DESCRIPTION:
					return CorePackage.NAMED_NODE__DESCRIPTION;
				default:
					return -1;
			}
		}
		if (baseClass == ControlledType.class) {
			switch (derivedFeatureID) {
				case FlowTypePackage.ACTIVITY_TYPE__ROLE:
					return CorePackage.CONTROLLED_TYPE__ROLE;
				case FlowTypePackage.ACTIVITY_TYPE__USER:
					return CorePackage.CONTROLLED_TYPE__USER;
				case FlowTypePackage.ACTIVITY_TYPE__DYNAMIC_ROLE:
					return CorePackage.CONTROLLED_TYPE__DYNAMIC_ROLE;
				case FlowTypePackage.ACTIVITY_TYPE__EMAIL:
					return CorePackage.CONTROLLED_TYPE__EMAIL;
				default:
					return -1;
			}
		}
		if (baseClass == VirtualNode.class) {
			switch (derivedFeatureID) {
				case FlowTypePackage.ACTIVITY_TYPE__VIRTUAL:
					return CorePackage.VIRTUAL_NODE__VIRTUAL;
				case FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_NODE:
					return CorePackage.VIRTUAL_NODE__VIRTUAL_NODE;
				case FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_USER_ID:
					return CorePackage.VIRTUAL_NODE__VIRTUAL_USER_ID;
				case FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_TENANT_ID:
					return CorePackage.VIRTUAL_NODE__VIRTUAL_TENANT_ID;
				default:
					return -1;
			}
		}
		// Only the six action features belong to ActionTypeContainer. precondition, taskAction and
		// style are not in that interface, so asking for them here yields -1.
		if (baseClass == ActionTypeContainer.class) {
			switch (derivedFeatureID) {
				case FlowTypePackage.ACTIVITY_TYPE__ERROR_ACTION:
					return ActionTypePackage.ACTION_TYPE_CONTAINER__ERROR_ACTION;
				case FlowTypePackage.ACTIVITY_TYPE__URI_ACTION:
					return ActionTypePackage.ACTION_TYPE_CONTAINER__URI_ACTION;
				case FlowTypePackage.ACTIVITY_TYPE__DOCUMENT_ACTION:
					return ActionTypePackage.ACTION_TYPE_CONTAINER__DOCUMENT_ACTION;
				case FlowTypePackage.ACTIVITY_TYPE__FORM_ACTION:
					return ActionTypePackage.ACTION_TYPE_CONTAINER__FORM_ACTION;
				case FlowTypePackage.ACTIVITY_TYPE__EMAIL_ACTION:
					return ActionTypePackage.ACTION_TYPE_CONTAINER__EMAIL_ACTION;
				case FlowTypePackage.ACTIVITY_TYPE__CANCEL_ACTION:
					return ActionTypePackage.ACTION_TYPE_CONTAINER__CANCEL_ACTION;
				default:
					return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Inverse of eBaseStructuralFeatureID: it turns an interface feature ID back into this class's
	 * ID. For example, VIRTUAL_NODE__VIRTUAL_USER_ID with VirtualNode.class gives
	 * ACTIVITY_TYPE__VIRTUAL_USER_ID. IDs not in the named interface give -1, and other classes go
	 * to TypeImpl.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == NamedNode.class) {
			switch (baseFeatureID) {
				case CorePackage.NAMED_NODE__NAME:
					return FlowTypePackage.ACTIVITY_TYPE__NAME;
				case CorePackage.NAMED_NODE__DESCRIPTION:
					return FlowTypePackage.ACTIVITY_TYPE__DESCRIPTION;
				default:
					return -1;
			}
		}
		if (baseClass == ControlledType.class) {
			switch (baseFeatureID) {
				case CorePackage.CONTROLLED_TYPE__ROLE:
					return FlowTypePackage.ACTIVITY_TYPE__ROLE;
				case CorePackage.CONTROLLED_TYPE__USER:
					return FlowTypePackage.ACTIVITY_TYPE__USER;
				case CorePackage.CONTROLLED_TYPE__DYNAMIC_ROLE:
					return FlowTypePackage.ACTIVITY_TYPE__DYNAMIC_ROLE;
				case CorePackage.CONTROLLED_TYPE__EMAIL:
					return FlowTypePackage.ACTIVITY_TYPE__EMAIL;
				default:
					return -1;
			}
		}
		if (baseClass == VirtualNode.class) {
			switch (baseFeatureID) {
				case CorePackage.VIRTUAL_NODE__VIRTUAL:
					return FlowTypePackage.ACTIVITY_TYPE__VIRTUAL;
				case CorePackage.VIRTUAL_NODE__VIRTUAL_NODE:
					return FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_NODE;
				case CorePackage.VIRTUAL_NODE__VIRTUAL_USER_ID:
					return FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_USER_ID;
				case CorePackage.VIRTUAL_NODE__VIRTUAL_TENANT_ID:
					return FlowTypePackage.ACTIVITY_TYPE__VIRTUAL_TENANT_ID;
				default:
					return -1;
			}
		}
		if (baseClass == ActionTypeContainer.class) {
			switch (baseFeatureID) {
				case ActionTypePackage.ACTION_TYPE_CONTAINER__ERROR_ACTION:
					return FlowTypePackage.ACTIVITY_TYPE__ERROR_ACTION;
				case ActionTypePackage.ACTION_TYPE_CONTAINER__URI_ACTION:
					return FlowTypePackage.ACTIVITY_TYPE__URI_ACTION;
				case ActionTypePackage.ACTION_TYPE_CONTAINER__DOCUMENT_ACTION:
					return FlowTypePackage.ACTIVITY_TYPE__DOCUMENT_ACTION;
				case ActionTypePackage.ACTION_TYPE_CONTAINER__FORM_ACTION:
					return FlowTypePackage.ACTIVITY_TYPE__FORM_ACTION;
				case ActionTypePackage.ACTION_TYPE_CONTAINER__EMAIL_ACTION:
					return FlowTypePackage.ACTIVITY_TYPE__EMAIL_ACTION;
				case ActionTypePackage.ACTION_TYPE_CONTAINER__CANCEL_ACTION:
					return FlowTypePackage.ACTIVITY_TYPE__CANCEL_ACTION;
				default:
					return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * A proxy prints only the superclass text, so printing does not read fields that would be
	 * empty until resolved. Otherwise attribute fields are appended in declaration order.
	 * References are not printed, role shows "null" until the list exists, and assigned shows the
	 * stored flag.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", role: ");
		result.append(role);
		result.append(", user: ");
		result.append(user);
		result.append(", dynamicRole: ");
		result.append(dynamicRole);
		result.append(", email: ");
		result.append(email);
		result.append(", virtual: ");
		result.append(virtual);
		result.append(", virtualUserId: ");
		result.append(virtualUserId);
		result.append(", virtualTenantId: ");
		result.append(virtualTenantId);
		result.append(", displayMessage: ");
		result.append(displayMessage);
		result.append(", taskTemplate: ");
		result.append(taskTemplate);
		result.append(", printable: ");
		result.append(printable);
		result.append(", buttonLabel: ");
		result.append(buttonLabel);
		result.append(", cssClass: ");
		result.append(cssClass);
		result.append(", saveToRole: ");
		result.append(saveToRole);
		result.append(", saveToUser: ");
		result.append(saveToUser);
		result.append(", showSaveSwitch: ");
		result.append(showSaveSwitch);
		result.append(", historyMessage: ");
		result.append(historyMessage);
		result.append(", quickViewEnabled: ");
		result.append(quickViewEnabled);
		result.append(", quickViewSummary: ");
		result.append(quickViewSummary);
		result.append(", quickViewControlTypeId: ");
		result.append(quickViewControlTypeId);
		result.append(", positionInterval: ");
		result.append(positionInterval);
		result.append(", positionPeriod: ");
		result.append(positionPeriod);
		result.append(", positionTimeout: ");
		result.append(positionTimeout);
		result.append(", positionEnhanced: ");
		result.append(positionEnhanced);
		result.append(", customDecorator: ");
		result.append(customDecorator);
		result.append(", useDefaultDecorator: ");
		result.append(useDefaultDecorator);
		result.append(", fastForward: ");
		result.append(fastForward);
		result.append(", signaturePad: ");
		result.append(signaturePad);
		result.append(", buttonLabelSave: ");
		result.append(buttonLabelSave);
		result.append(", assigned: ");
		result.append(assigned);
		result.append(')');
		return result.toString();
	}

	/**
	 * Linear scan in list order that returns the first escalation whose getId() equals the given
	 * id, or null when none matches. It calls getEscalations, so the list is created on first use,
	 * and a null id matches nothing.
	 */
	@Override
	public EscalationType getEscalationTypeById(String id) {
		for (EscalationType escalationType : getEscalations()) {
			if (escalationType.getId().equals(id)) {
				return escalationType;
			}
		}
		return null;
	}

	/**
	 * Every activity built on this class reports false; a subclass has to override this to return
	 * anything else.
	 */
	@Override
	public boolean isViewable() {
		return false;
	}

} //ActivityTypeImpl
