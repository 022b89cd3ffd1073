/*
 * EMF model object for one activity of a flow submission type, holding an id, an activity id and
 * an activity name. It is contained by a FlowSubmissionType through the form type feature. Setters
 * notify attached adapters. The container link is two-way with the flow type's activity types
 * list: setFormType, eInverseAdd, eInverseRemove and eBasicRemoveFromContainerFeature keep both
 * ends in step and gather their notifications in one chain dispatched at the end. The reflective
 * eGet, eSet, eUnset and eIsSet map feature ids from SubmissionTypePackage to these accessors.
 */
package com.galranex.forms.submission.type.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.submission.type.ActivitySubmissionType;
import com.galranex.forms.submission.type.FlowSubmissionType;
import com.galranex.forms.submission.type.SubmissionTypePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Activity Submission Type</b></em>'.
 */
public class ActivitySubmissionTypeImpl extends EObjectImplEx implements ActivitySubmissionType
{

	/**
	 * All three attributes default to null, which eUnset restores and eIsSet compares against.
	 */
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final String ACTIVITY_ID_EDEFAULT = null;

	protected String activityId = ACTIVITY_ID_EDEFAULT;

	protected static final String ACTIVITY_NAME_EDEFAULT = null;

	protected String activityName = ACTIVITY_NAME_EDEFAULT;

	@Override
	protected EClass eStaticClass()
	{
		return SubmissionTypePackage.Literals.ACTIVITY_SUBMISSION_TYPE;
	}

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public void setId(String newId)
	{
		// The old value is captured first so the notification carries both the old and the new
		// value.
		String oldId = id;
		id = newId;
		// A notification is built only when adapters are listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__ID, oldId, id));
	}

	@Override
	public String getActivityId()
	{
		return activityId;
	}

	@Override
	public void setActivityId(String newActivityId)
	{
		String oldActivityId = activityId;
		activityId = newActivityId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__ACTIVITY_ID, oldActivityId, activityId));
	}

	@Override
	public String getActivityName()
	{
		return activityName;
	}

	@Override
	public void setActivityName(String newActivityName)
	{
		String oldActivityName = activityName;
		activityName = newActivityName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__ACTIVITY_NAME, oldActivityName, activityName));
	}

	@Override
	public FlowSubmissionType getFormType()
	{
		// Returns null when there is no container or the container holds this object through
		// another containment feature.
		if (eContainerFeatureID() != SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__FORM_TYPE) return null;
		return (FlowSubmissionType)eContainer();
	}

	public FlowSubmissionType basicGetFormType()
	{
		if (eContainerFeatureID() != SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__FORM_TYPE) return null;
		// eInternalContainer returns the container as stored, without proxy resolution.
		return (FlowSubmissionType)eInternalContainer();
	}

	public NotificationChain basicSetFormType(FlowSubmissionType newFormType, NotificationChain msgs)
	{
		// Only records the container link; the flow type's list is updated by the caller.
		msgs = eBasicSetContainer((InternalEObject)newFormType, SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__FORM_TYPE, msgs);
		return msgs;
	}

	@Override
	public void setFormType(FlowSubmissionType newFormType)
	{
		// Work is done only for a different container, or for the same one reached through another
		// feature; setting the current container again sends only a SET notification with equal
		// old and new values.
		if (newFormType != eInternalContainer() || (eContainerFeatureID() != SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__FORM_TYPE && newFormType != null))
		{
			// Making a descendant the container would form a containment cycle, so it is rejected.
			if (EcoreUtil.isAncestor(this, newFormType))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newFormType != null)
				msgs = ((InternalEObject)newFormType).eInverseAdd(this, SubmissionTypePackage.FLOW_SUBMISSION_TYPE__ACTIVITY_TYPES, FlowSubmissionType.class, msgs);
			msgs = basicSetFormType(newFormType, msgs);
			// All notifications of the move go out together, once both ends agree.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__FORM_TYPE, newFormType, newFormType));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__FORM_TYPE:
				// Reached when the flow type adds this object from its own side; the object is
				// first taken out of any former container.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetFormType((FlowSubmissionType)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__FORM_TYPE:
				// The flow type has already dropped this object from its list, so only the
				// container link is cleared here.
				return basicSetFormType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs)
	{
		switch (eContainerFeatureID())
		{
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__FORM_TYPE:
				// On leaving its container, the flow type is asked to drop this object from its
				// activity types list.
				return eInternalContainer().eInverseRemove(this, SubmissionTypePackage.FLOW_SUBMISSION_TYPE__ACTIVITY_TYPES, FlowSubmissionType.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__ID:
				return getId();
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__ACTIVITY_ID:
				return getActivityId();
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__ACTIVITY_NAME:
				return getActivityName();
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__FORM_TYPE:
				// resolve chooses between getFormType, which may resolve a proxy container, and
				// the stored container.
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
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__ID:
				setId((String)newValue);
				return;
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__ACTIVITY_ID:
				setActivityId((String)newValue);
				return;
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__ACTIVITY_NAME:
				setActivityName((String)newValue);
				return;
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__FORM_TYPE:
				setFormType((FlowSubmissionType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__ID:
				setId(ID_EDEFAULT);
				return;
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__ACTIVITY_ID:
				setActivityId(ACTIVITY_ID_EDEFAULT);
				return;
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__ACTIVITY_NAME:
				setActivityName(ACTIVITY_NAME_EDEFAULT);
				return;
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__FORM_TYPE:
				// Unsetting this feature detaches the object from its flow type.
				setFormType((FlowSubmissionType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__ID:
				// With a null default, an attribute counts as set whenever it is non-null.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__ACTIVITY_ID:
				return ACTIVITY_ID_EDEFAULT == null ? activityId != null : !ACTIVITY_ID_EDEFAULT.equals(activityId);
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__ACTIVITY_NAME:
				return ACTIVITY_NAME_EDEFAULT == null ? activityName != null : !ACTIVITY_NAME_EDEFAULT.equals(activityName);
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE__FORM_TYPE:
				return basicGetFormType() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy prints only the inherited form, since its attributes are not loaded.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", activityId: ");
		result.append(activityId);
		result.append(", activityName: ");
		result.append(activityName);
		result.append(')');
		return result.toString();
	}

} //ActivitySubmissionTypeImpl
