/*
 * Keeps a rule's link to the activity type that contains it as its precondition, one end of a
 * two-way containment. The activity type is not held in a field; it is this object's container,
 * and it counts only while the containing feature is ACTIVITY_RULE_TYPE__ACTIVITY_TYPE.
 * setActivityType and the inverse hooks keep both ends in step, gathering the resulting
 * notifications into one chain that is dispatched at the end.
 */
package com.galranex.forms.flow.type.impl;

import com.galranex.forms.flow.type.ActivityRuleType;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowTypePackage;
import com.galranex.forms.rule.type.impl.RuleTypeImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A rule that guards an activity type; it is contained by the activity type as its precondition.
 */
public class ActivityRuleTypeImpl extends RuleTypeImpl implements ActivityRuleType {

	public ActivityRuleTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FlowTypePackage.Literals.ACTIVITY_RULE_TYPE;
	}

	@Override
	public ActivityType getActivityType() {
		// A container that holds this rule through any other feature does not count, so null is
		// returned; eContainer resolves a proxy container, while basicGetActivityType below does
		// not.
		if (eContainerFeatureID() != FlowTypePackage.ACTIVITY_RULE_TYPE__ACTIVITY_TYPE) return null;
		return (ActivityType)eContainer();
	}

	public ActivityType basicGetActivityType() {
		if (eContainerFeatureID() != FlowTypePackage.ACTIVITY_RULE_TYPE__ACTIVITY_TYPE) return null;
		return (ActivityType)eInternalContainer();
	}

	public NotificationChain basicSetActivityType(ActivityType newActivityType, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newActivityType, FlowTypePackage.ACTIVITY_RULE_TYPE__ACTIVITY_TYPE, msgs);
		return msgs;
	}

	@Override
	public void setActivityType(ActivityType newActivityType) {
		// Work is needed when the container changes, or when the same non-null object holds the
		// rule through a different feature.
		if (newActivityType != eInternalContainer() || (eContainerFeatureID() != FlowTypePackage.ACTIVITY_RULE_TYPE__ACTIVITY_TYPE && newActivityType != null)) {
			// Stops a rule from becoming its own ancestor, which would create a containment cycle.
			if (EcoreUtil.isAncestor(this, newActivityType))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching first makes the old container drop the rule, through
			// eBasicRemoveFromContainerFeature, before the new one takes it.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newActivityType != null)
				msgs = ((InternalEObject)newActivityType).eInverseAdd(this, FlowTypePackage.ACTIVITY_TYPE__PRECONDITION, ActivityType.class, msgs);
			msgs = basicSetActivityType(newActivityType, msgs);
			// Notifications from both ends are sent together, and only once every link is
			// consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FlowTypePackage.ACTIVITY_RULE_TYPE__ACTIVITY_TYPE, newActivityType, newActivityType));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FlowTypePackage.ACTIVITY_RULE_TYPE__ACTIVITY_TYPE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				// Called from the activity type's side, so only this end is updated: leave the old
				// container, then point at the new one.
				return basicSetActivityType((ActivityType)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FlowTypePackage.ACTIVITY_RULE_TYPE__ACTIVITY_TYPE:
				// The activity type has already dropped the rule, so only the container pointer is
				// cleared here.
				return basicSetActivityType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case FlowTypePackage.ACTIVITY_RULE_TYPE__ACTIVITY_TYPE:
				// Tells the container to drop this rule from its precondition feature;
				// setActivityType reaches this through eBasicRemoveFromContainer.
				return eInternalContainer().eInverseRemove(this, FlowTypePackage.ACTIVITY_TYPE__PRECONDITION, ActivityType.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FlowTypePackage.ACTIVITY_RULE_TYPE__ACTIVITY_TYPE:
				if (resolve) return getActivityType();
				return basicGetActivityType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FlowTypePackage.ACTIVITY_RULE_TYPE__ACTIVITY_TYPE:
				setActivityType((ActivityType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FlowTypePackage.ACTIVITY_RULE_TYPE__ACTIVITY_TYPE:
				// Unsetting detaches the rule from its activity type and makes the old container
				// drop it too.
				setActivityType((ActivityType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FlowTypePackage.ACTIVITY_RULE_TYPE__ACTIVITY_TYPE:
				// Set means contained through this feature; the unresolved container is checked,
				// so a proxy container still counts.
				return basicGetActivityType() != null;
		}
		return super.eIsSet(featureID);
	}

} // ActivityRuleTypeImpl
