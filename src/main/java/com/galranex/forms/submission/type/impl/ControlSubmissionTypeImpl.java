/*
 * Holds one control's submission-type settings as an EMF object: plain attributes (id, label,
 * name, repeating, sensitive, controlTypeId), a two-way reference to a group control type, and the
 * form type that contains it. Every setter stores the new value and then sends a SET notification,
 * but only when an adapter is listening. The group and form links are kept consistent on both
 * ends: a setter detaches this object from the old other end, attaches it to the new one, updates
 * its own field, and then dispatches all the resulting notifications as one chain. The generic
 * eGet, eSet, eUnset and eIsSet route each feature id to these same accessors.
 */
package com.galranex.forms.submission.type.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.submission.type.ControlSubmissionType;
import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.submission.type.GroupControlSubmissionType;
import com.galranex.forms.submission.type.SubmissionTypePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Control Submission Type</b></em>'.
 */
public class ControlSubmissionTypeImpl extends EObjectImplEx implements ControlSubmissionType
{

	/**
	 * Each *_EDEFAULT constant plays three roles: it is the value a field starts with, what eUnset
	 * writes back, and what eIsSet compares against. For the string fields it is null, so any
	 * non-null string, even an empty one, counts as set.
	 */
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final String LABEL_EDEFAULT = null;

	protected String label = LABEL_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * Boolean features default to false, so eIsSet reports them as set only while they are true.
	 */
	protected static final boolean REPEATING_EDEFAULT = false;

	protected boolean repeating = REPEATING_EDEFAULT;

	protected static final boolean SENSITIVE_EDEFAULT = false;

	protected boolean sensitive = SENSITIVE_EDEFAULT;

	protected static final String CONTROL_TYPE_ID_EDEFAULT = null;

	protected String controlTypeId = CONTROL_TYPE_ID_EDEFAULT;

	/**
	 * Non-containment reference whose other end is the group's control-types list. It may hold an
	 * unresolved proxy until getGroupControlType is called.
	 */
	protected GroupControlSubmissionType groupControlType;

	@Override
	protected EClass eStaticClass()
	{
		return SubmissionTypePackage.Literals.CONTROL_SUBMISSION_TYPE;
	}

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public void setId(String newId)
	{
		String oldId = id;
		id = newId;
		// The old value is captured before the assignment so that listeners receive both the old
		// and the new value. With no adapters attached, no notification object is built at all.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__ID, oldId, id));
	}

	@Override
	public String getLabel()
	{
		return label;
	}

	@Override
	public void setLabel(String newLabel)
	{
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__LABEL, oldLabel, label));
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public void setName(String newName)
	{
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__NAME, oldName, name));
	}

	@Override
	public boolean isRepeating()
	{
		return repeating;
	}

	@Override
	public void setRepeating(boolean newRepeating)
	{
		boolean oldRepeating = repeating;
		repeating = newRepeating;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__REPEATING, oldRepeating, repeating));
	}

	@Override
	public boolean isSensitive()
	{
		return sensitive;
	}

	@Override
	public void setSensitive(boolean newSensitive)
	{
		boolean oldSensitive = sensitive;
		sensitive = newSensitive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__SENSITIVE, oldSensitive, sensitive));
	}

	@Override
	public String getControlTypeId()
	{
		return controlTypeId;
	}

	@Override
	public void setControlTypeId(String newControlTypeId)
	{
		String oldControlTypeId = controlTypeId;
		controlTypeId = newControlTypeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__CONTROL_TYPE_ID, oldControlTypeId, controlTypeId));
	}

	@Override
	public GroupControlSubmissionType getGroupControlType()
	{
		// A proxy is replaced in the field by its resolved object the first time it is read, so
		// later reads return the stored result directly.
		if (groupControlType != null && groupControlType.eIsProxy())
		{
			InternalEObject oldGroupControlType = (InternalEObject)groupControlType;
			groupControlType = (GroupControlSubmissionType)eResolveProxy(oldGroupControlType);
			// Resolution can hand back the same proxy when it cannot be resolved. A RESOLVE
			// notification goes out only when the object actually changed.
			if (groupControlType != oldGroupControlType)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__GROUP_CONTROL_TYPE, oldGroupControlType, groupControlType));
			}
		}
		return groupControlType;
	}

	/**
	 * Returns the field as stored, without proxy resolution. eGet uses it when resolve is false.
	 */
	public GroupControlSubmissionType basicGetGroupControlType()
	{
		return groupControlType;
	}

	/**
	 * Updates only this side of the link and queues its notification onto the chain, starting a
	 * new chain when msgs is null. The caller must update the group's list itself and then
	 * dispatch the chain.
	 */
	public NotificationChain basicSetGroupControlType(GroupControlSubmissionType newGroupControlType, NotificationChain msgs)
	{
		GroupControlSubmissionType oldGroupControlType = groupControlType;
		groupControlType = newGroupControlType;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__GROUP_CONTROL_TYPE, oldGroupControlType, newGroupControlType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setGroupControlType(GroupControlSubmissionType newGroupControlType)
	{
		// When the group really changes, three steps run in order: this object is removed from the
		// old group's list, added to the new group's list, and only then is its own field set.
		// Setting the same group again changes nothing but still sends a SET whose old and new
		// values are equal.
		if (newGroupControlType != groupControlType)
		{
			NotificationChain msgs = null;
			if (groupControlType != null)
				msgs = ((InternalEObject)groupControlType).eInverseRemove(this, SubmissionTypePackage.GROUP_CONTROL_SUBMISSION_TYPE__CONTROL_TYPES, GroupControlSubmissionType.class, msgs);
			if (newGroupControlType != null)
				msgs = ((InternalEObject)newGroupControlType).eInverseAdd(this, SubmissionTypePackage.GROUP_CONTROL_SUBMISSION_TYPE__CONTROL_TYPES, GroupControlSubmissionType.class, msgs);
			msgs = basicSetGroupControlType(newGroupControlType, msgs);
			// The chain is dispatched once, after all three steps, so listeners never see one end
			// updated without the other.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__GROUP_CONTROL_TYPE, newGroupControlType, newGroupControlType));
	}

	@Override
	public FormSubmissionType getFormType()
	{
		// The container counts as the form type only when this object is held through the
		// form-type feature. When it is held through any other containment feature, null is
		// returned.
		if (eContainerFeatureID() != SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__FORM_TYPE) return null;
		return (FormSubmissionType)eContainer();
	}

	public FormSubmissionType basicGetFormType()
	{
		if (eContainerFeatureID() != SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__FORM_TYPE) return null;
		return (FormSubmissionType)eInternalContainer();
	}

	public NotificationChain basicSetFormType(FormSubmissionType newFormType, NotificationChain msgs)
	{
		// eBasicSetContainer records the new container and its feature id, and adds the
		// container-change notification to the chain.
		msgs = eBasicSetContainer((InternalEObject)newFormType, SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__FORM_TYPE, msgs);
		return msgs;
	}

	@Override
	public void setFormType(FormSubmissionType newFormType)
	{
		// The move goes ahead when the form differs from the current container, or when it is the
		// same object but this is held through another feature and a form is given. Setting the
		// same form through the same feature only sends a SET with equal old and new values.
		if (newFormType != eInternalContainer() || (eContainerFeatureID() != SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__FORM_TYPE && newFormType != null))
		{
			// Refuses to place this object inside a form that it already contains, directly or
			// indirectly, since that would create a containment cycle.
			if (EcoreUtil.isAncestor(this, newFormType))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaving the old container first removes this object from that container's list, by
			// way of eBasicRemoveFromContainerFeature.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// The new form adds this object to its control-types list, which is the inverse side
			// of this container reference.
			if (newFormType != null)
				msgs = ((InternalEObject)newFormType).eInverseAdd(this, SubmissionTypePackage.FORM_SUBMISSION_TYPE__CONTROL_TYPES, FormSubmissionType.class, msgs);
			msgs = basicSetFormType(newFormType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__FORM_TYPE, newFormType, newFormType));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		// Called by the other end when it adds this object to its list. Only this side is updated
		// here, after leaving any previous group or container, so the object belongs to at most
		// one of each at a time.
		switch (featureID)
		{
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__GROUP_CONTROL_TYPE:
				if (groupControlType != null)
					msgs = ((InternalEObject)groupControlType).eInverseRemove(this, SubmissionTypePackage.GROUP_CONTROL_SUBMISSION_TYPE__CONTROL_TYPES, GroupControlSubmissionType.class, msgs);
				return basicSetGroupControlType((GroupControlSubmissionType)otherEnd, msgs);
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__FORM_TYPE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetFormType((FormSubmissionType)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__GROUP_CONTROL_TYPE:
				// Called by the other end when it drops this object from its list; this side is
				// simply cleared.
				return basicSetGroupControlType(null, msgs);
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__FORM_TYPE:
				return basicSetFormType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs)
	{
		// When this object is held through the form-type feature, the current container is told to
		// remove it from its control-types list. Other container features are left to the
		// superclass.
		switch (eContainerFeatureID())
		{
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__FORM_TYPE:
				return eInternalContainer().eInverseRemove(this, SubmissionTypePackage.FORM_SUBMISSION_TYPE__CONTROL_TYPES, FormSubmissionType.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__ID:
				return getId();
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__LABEL:
				return getLabel();
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__NAME:
				return getName();
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__REPEATING:
				return isRepeating();
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__SENSITIVE:
				return isSensitive();
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__CONTROL_TYPE_ID:
				return getControlTypeId();
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__GROUP_CONTROL_TYPE:
				// With resolve false, a group proxy is returned without being resolved.
				if (resolve) return getGroupControlType();
				return basicGetGroupControlType();
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__FORM_TYPE:
				if (resolve) return getFormType();
				return basicGetFormType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__ID:
				setId((String)newValue);
				return;
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__LABEL:
				setLabel((String)newValue);
				return;
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__NAME:
				setName((String)newValue);
				return;
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__REPEATING:
				// Booleans arrive boxed through the generic API and are unboxed for the typed
				// setter.
				setRepeating((Boolean)newValue);
				return;
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__SENSITIVE:
				setSensitive((Boolean)newValue);
				return;
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__CONTROL_TYPE_ID:
				setControlTypeId((String)newValue);
				return;
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__GROUP_CONTROL_TYPE:
				setGroupControlType((GroupControlSubmissionType)newValue);
				return;
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__FORM_TYPE:
				setFormType((FormSubmissionType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__ID:
				setId(ID_EDEFAULT);
				return;
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__LABEL:
				setLabel(LABEL_EDEFAULT);
				return;
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__REPEATING:
				setRepeating(REPEATING_EDEFAULT);
				return;
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__SENSITIVE:
				setSensitive(SENSITIVE_EDEFAULT);
				return;
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__CONTROL_TYPE_ID:
				setControlTypeId(CONTROL_TYPE_ID_EDEFAULT);
				return;
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__GROUP_CONTROL_TYPE:
				// Unsetting a reference sets it to null through the setter, which also detaches
				// this object from the old group or form.
				setGroupControlType((GroupControlSubmissionType)null);
				return;
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__FORM_TYPE:
				setFormType((FormSubmissionType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__LABEL:
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__REPEATING:
				return repeating != REPEATING_EDEFAULT;
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__SENSITIVE:
				return sensitive != SENSITIVE_EDEFAULT;
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__CONTROL_TYPE_ID:
				return CONTROL_TYPE_ID_EDEFAULT == null ? controlTypeId != null : !CONTROL_TYPE_ID_EDEFAULT.equals(controlTypeId);
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__GROUP_CONTROL_TYPE:
				// The field is tested without resolving it, so an unresolved proxy still counts as
				// set.
				return groupControlType != null;
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE__FORM_TYPE:
				return basicGetFormType() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy shows only the superclass text. Otherwise the attribute values are appended in
		// parentheses and the group and form references are left out, e.g. " (id: c1, label: null,
		// name: q, repeating: false, sensitive: true, controlTypeId: text)".
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", label: ");
		result.append(label);
		result.append(", name: ");
		result.append(name);
		result.append(", repeating: ");
		result.append(repeating);
		result.append(", sensitive: ");
		result.append(sensitive);
		result.append(", controlTypeId: ");
		result.append(controlTypeId);
		result.append(')');
		return result.toString();
	}

} //ControlSubmissionTypeImpl
