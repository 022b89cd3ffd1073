/*
 * Attaches a rule to the form type that contains it, through the feature
 * FORM_RULE_TYPE__FORM_TYPE, whose opposite is the form type's rule types feature. setFormType,
 * eInverseAdd, eInverseRemove and eBasicRemoveFromContainerFeature keep both ends consistent. A
 * moved rule first leaves its old container, then is added through the new one, and the
 * notifications are collected and sent together. The reflective methods expose the form type
 * feature and pass every other ID to RuleTypeImpl.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.rule.type.impl.RuleTypeImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class FormRuleTypeImpl extends RuleTypeImpl implements FormRuleType {
  
  @Override
protected EClass eStaticClass() {
		return FormTypePackage.Literals.FORM_RULE_TYPE;
	}

  
  public FormType getFormType() {
		// Null is returned when the rule is not contained, or is held through some other container
		// feature.
		if (eContainerFeatureID() != FormTypePackage.FORM_RULE_TYPE__FORM_TYPE) return null;
		return (FormType)eContainer();
	}

  
  public FormType basicGetFormType() {
		if (eContainerFeatureID() != FormTypePackage.FORM_RULE_TYPE__FORM_TYPE) return null;
		return (FormType)eInternalContainer();
	}

  
  /**
   * Only the container pointer changes; the form type's rule types list is left as it is.
   */
  public NotificationChain basicSetFormType(FormType newFormType, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newFormType, FormTypePackage.FORM_RULE_TYPE__FORM_TYPE, msgs);
		return msgs;
	}

  
  public void setFormType(FormType newFormType) {
		// A change is needed when the container differs, or is the same object holding the rule
		// through another feature; otherwise only a notification with equal old and new values is
		// sent.
		if (newFormType != eInternalContainer() || (eContainerFeatureID() != FormTypePackage.FORM_RULE_TYPE__FORM_TYPE && newFormType != null)) {
			// Rejects making the rule a child of one of its own descendants.
			if (EcoreUtil.isAncestor(this, newFormType))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The old container is left first, so the rule is never held by two form types at
			// once.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newFormType != null)
				msgs = ((InternalEObject)newFormType).eInverseAdd(this, FormTypePackage.FORM_TYPE__RULE_TYPES, FormType.class, msgs);
			msgs = basicSetFormType(newFormType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.FORM_RULE_TYPE__FORM_TYPE, newFormType, newFormType));
	}

  
  @Override
public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormTypePackage.FORM_RULE_TYPE__FORM_TYPE:
				// Called when the form type side adds this rule, so only the previous container is
				// left before the pointer is set.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetFormType((FormType)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

  
  @Override
public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FormTypePackage.FORM_RULE_TYPE__FORM_TYPE:
				// Called when the form type removes the rule, which clears only the pointer.
				return basicSetFormType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

  
  @Override
public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case FormTypePackage.FORM_RULE_TYPE__FORM_TYPE:
				// Asks the current form type to take the rule out of its rule types feature.
				return eInternalContainer().eInverseRemove(this, FormTypePackage.FORM_TYPE__RULE_TYPES, FormType.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

  
  @Override
public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FormTypePackage.FORM_RULE_TYPE__FORM_TYPE:
				// The resolve flag chooses between the proxy-resolving getter and the raw
				// container.
				if (resolve) return getFormType();
				return basicGetFormType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

  
  @Override
public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FormTypePackage.FORM_RULE_TYPE__FORM_TYPE:
				setFormType((FormType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

  
  @Override
public void eUnset(int featureID) {
		switch (featureID) {
			case FormTypePackage.FORM_RULE_TYPE__FORM_TYPE:
				// Unsetting detaches the rule from its form type through the full setter, so both
				// ends are updated.
				setFormType((FormType)null);
				return;
		}
		super.eUnset(featureID);
	}

  
  @Override
public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FormTypePackage.FORM_RULE_TYPE__FORM_TYPE:
				// Set means the rule is currently held by a form type through this feature.
				return basicGetFormType() != null;
		}
		return super.eIsSet(featureID);
	}

}
