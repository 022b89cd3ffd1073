/*
 * Holds a submitted control value as an id string and a value string, plus three references.
 * Setters for the two paired references first fix the opposite end through inverse add and remove,
 * collect all notifications in one chain and dispatch it once. The control type is a one-way
 * reference that needs no such step. The reflective methods route feature IDs to these accessors,
 * so generic EMF code keeps the same invariants.
 */
package com.galranex.forms.submission.instance.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.submission.instance.ControlSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.GroupControlSubmission;
import com.galranex.forms.submission.instance.SubmissionPackage;
import com.galranex.forms.submission.type.ControlSubmissionType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * EMF model object for one control value of a form submission. The form is the container
 * reference (the opposite of FormSubmission.controls); the group control is a plain reference
 * paired with GroupControlSubmission.controls.
 */
public class ControlSubmissionImpl extends EObjectImplEx implements ControlSubmission {
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	/**
	 * This is the non-containment end of the pair. Change it only through setGroupControl so the
	 * group's list stays in step.
	 */
	protected GroupControlSubmission groupControl;

	/**
	 * One-way reference with no opposite. It may hold an unresolved proxy until getControlType is
	 * called.
	 */
	protected ControlSubmissionType controlType;

	public ControlSubmissionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SubmissionPackage.Literals.CONTROL_SUBMISSION;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.CONTROL_SUBMISSION__ID, oldId, id));
	}

	/**
	 * Getter of the value field, paired with setValue; eGet uses it for the VALUE feature.
	 */
	@Override
	public String getValue_2() {
		return value;
	}

	@Override
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.CONTROL_SUBMISSION__VALUE, oldValue, value));
	}

	@Override
	public FormSubmission getForm() {
		// The container counts as the form only when this object sits in the form's controls
		// feature; inside any other container the result is null.
		if (eContainerFeatureID() != SubmissionPackage.CONTROL_SUBMISSION__FORM) return null;
		return (FormSubmission)eContainer();
	}

	public FormSubmission basicGetForm() {
		if (eContainerFeatureID() != SubmissionPackage.CONTROL_SUBMISSION__FORM) return null;
		// Same check, but it returns the internal container without proxy resolution.
		return (FormSubmission)eInternalContainer();
	}

	public NotificationChain basicSetForm(FormSubmission newForm, NotificationChain msgs) {
		// Only records the container and its feature; updating the form's list is left to the
		// caller.
		msgs = eBasicSetContainer((InternalEObject)newForm, SubmissionPackage.CONTROL_SUBMISSION__FORM, msgs);
		return msgs;
	}

	@Override
	public void setForm(FormSubmission newForm) {
		// Work is needed when the container differs, or when it is the same object held through a
		// different feature. For example, moving from form A to form B first removes this object
		// from A's controls and then adds it to B's controls. It then sets B as the container and
		// sends all the notifications together.
		if (newForm != eInternalContainer() || (eContainerFeatureID() != SubmissionPackage.CONTROL_SUBMISSION__FORM && newForm != null)) {
			// Rejects a form that lies inside this object, because that would make a containment
			// cycle.
			if (EcoreUtil.isAncestor(this, newForm))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newForm != null)
				msgs = ((InternalEObject)newForm).eInverseAdd(this, SubmissionPackage.FORM_SUBMISSION__CONTROLS, FormSubmission.class, msgs);
			msgs = basicSetForm(newForm, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.CONTROL_SUBMISSION__FORM, newForm, newForm));
	}

	@Override
	public GroupControlSubmission getGroupControl() {
		// Resolving replaces the proxy with the loaded group only in this field, and the group's
		// list is not touched. A RESOLVE notification is sent only if the object changed.
		if (groupControl != null && groupControl.eIsProxy()) {
			InternalEObject oldGroupControl = (InternalEObject)groupControl;
			groupControl = (GroupControlSubmission)eResolveProxy(oldGroupControl);
			if (groupControl != oldGroupControl) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, SubmissionPackage.CONTROL_SUBMISSION__GROUP_CONTROL, oldGroupControl, groupControl));
			}
		}
		return groupControl;
	}

	public GroupControlSubmission basicGetGroupControl() {
		return groupControl;
	}

	/**
	 * Only swaps the field and queues a SET notification; handling both lists is left to the
	 * caller.
	 */
	public NotificationChain basicSetGroupControl(GroupControlSubmission newGroupControl, NotificationChain msgs) {
		GroupControlSubmission oldGroupControl = groupControl;
		groupControl = newGroupControl;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SubmissionPackage.CONTROL_SUBMISSION__GROUP_CONTROL, oldGroupControl, newGroupControl);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setGroupControl(GroupControlSubmission newGroupControl) {
		// The old group drops this control from its controls list, the new group adds it, and then
		// the field is set, so both ends agree. Setting the same group again only sends a SET
		// notification with equal old and new values.
		if (newGroupControl != groupControl) {
			NotificationChain msgs = null;
			if (groupControl != null)
				msgs = ((InternalEObject)groupControl).eInverseRemove(this, SubmissionPackage.GROUP_CONTROL_SUBMISSION__CONTROLS, GroupControlSubmission.class, msgs);
			if (newGroupControl != null)
				msgs = ((InternalEObject)newGroupControl).eInverseAdd(this, SubmissionPackage.GROUP_CONTROL_SUBMISSION__CONTROLS, GroupControlSubmission.class, msgs);
			msgs = basicSetGroupControl(newGroupControl, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.CONTROL_SUBMISSION__GROUP_CONTROL, newGroupControl, newGroupControl));
	}

	@Override
	public ControlSubmissionType getControlType() {
		if (controlType != null && controlType.eIsProxy()) {
			InternalEObject oldControlType = (InternalEObject)controlType;
			controlType = (ControlSubmissionType)eResolveProxy(oldControlType);
			if (controlType != oldControlType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, SubmissionPackage.CONTROL_SUBMISSION__CONTROL_TYPE, oldControlType, controlType));
			}
		}
		return controlType;
	}

	public ControlSubmissionType basicGetControlType() {
		return controlType;
	}

	@Override
	public void setControlType(ControlSubmissionType newControlType) {
		// There is no opposite end to maintain, so the field is simply replaced.
		ControlSubmissionType oldControlType = controlType;
		controlType = newControlType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.CONTROL_SUBMISSION__CONTROL_TYPE, oldControlType, controlType));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SubmissionPackage.CONTROL_SUBMISSION__FORM:
				// Called when the form's list adds this object. Any current container is left
				// first, so a control belongs to only one form at a time.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetForm((FormSubmission)otherEnd, msgs);
			case SubmissionPackage.CONTROL_SUBMISSION__GROUP_CONTROL:
				// When a group adds this control from its own side, the old group, if any, is told
				// to drop it before the new one is recorded.
				if (groupControl != null)
					msgs = ((InternalEObject)groupControl).eInverseRemove(this, SubmissionPackage.GROUP_CONTROL_SUBMISSION__CONTROLS, GroupControlSubmission.class, msgs);
				return basicSetGroupControl((GroupControlSubmission)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SubmissionPackage.CONTROL_SUBMISSION__FORM:
				// The other end has already removed this object, so only this side is cleared.
				return basicSetForm(null, msgs);
			case SubmissionPackage.CONTROL_SUBMISSION__GROUP_CONTROL:
				return basicSetGroupControl(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case SubmissionPackage.CONTROL_SUBMISSION__FORM:
				// Leaving the form container means removing this object from the form's controls
				// list.
				return eInternalContainer().eInverseRemove(this, SubmissionPackage.FORM_SUBMISSION__CONTROLS, FormSubmission.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SubmissionPackage.CONTROL_SUBMISSION__ID:
				return getId();
			case SubmissionPackage.CONTROL_SUBMISSION__VALUE:
				return getValue_2();
			case SubmissionPackage.CONTROL_SUBMISSION__FORM:
				// With resolve false, references come back without proxy resolution.
				if (resolve) return getForm();
				return basicGetForm();
			case SubmissionPackage.CONTROL_SUBMISSION__GROUP_CONTROL:
				if (resolve) return getGroupControl();
				return basicGetGroupControl();
			case SubmissionPackage.CONTROL_SUBMISSION__CONTROL_TYPE:
				if (resolve) return getControlType();
				return basicGetControlType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SubmissionPackage.CONTROL_SUBMISSION__ID:
				setId((String)newValue);
				return;
			case SubmissionPackage.CONTROL_SUBMISSION__VALUE:
				setValue((String)newValue);
				return;
			case SubmissionPackage.CONTROL_SUBMISSION__FORM:
				setForm((FormSubmission)newValue);
				return;
			case SubmissionPackage.CONTROL_SUBMISSION__GROUP_CONTROL:
				setGroupControl((GroupControlSubmission)newValue);
				return;
			case SubmissionPackage.CONTROL_SUBMISSION__CONTROL_TYPE:
				setControlType((ControlSubmissionType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SubmissionPackage.CONTROL_SUBMISSION__ID:
				setId(ID_EDEFAULT);
				return;
			case SubmissionPackage.CONTROL_SUBMISSION__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
			case SubmissionPackage.CONTROL_SUBMISSION__FORM:
				// Unsetting the form removes this control from the form's controls list, and
				// unsetting the group removes it from the group's list.
				setForm((FormSubmission)null);
				return;
			case SubmissionPackage.CONTROL_SUBMISSION__GROUP_CONTROL:
				setGroupControl((GroupControlSubmission)null);
				return;
			case SubmissionPackage.CONTROL_SUBMISSION__CONTROL_TYPE:
				setControlType((ControlSubmissionType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SubmissionPackage.CONTROL_SUBMISSION__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case SubmissionPackage.CONTROL_SUBMISSION__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case SubmissionPackage.CONTROL_SUBMISSION__FORM:
				// Uses the unresolved container, so no proxy is loaded just to answer this.
				return basicGetForm() != null;
			case SubmissionPackage.CONTROL_SUBMISSION__GROUP_CONTROL:
				return groupControl != null;
			case SubmissionPackage.CONTROL_SUBMISSION__CONTROL_TYPE:
				return controlType != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Only id and value are printed; the references are left out.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //ControlSubmissionImpl
