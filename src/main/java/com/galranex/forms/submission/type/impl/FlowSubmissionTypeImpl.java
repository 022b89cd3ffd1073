/*
 * A form submission type that also owns an ordered list of activity submission types. The list is
 * created on first access and is a containment list with an inverse: adding an activity type makes
 * this flow its container, and removing it clears that link. Entries in the list resolve proxies
 * when they are read. The generic feature methods handle the activity-types feature here and pass
 * every other id to the form submission type superclass.
 */
package com.galranex.forms.submission.type.impl;

import com.galranex.forms.submission.type.ActivitySubmissionType;
import com.galranex.forms.submission.type.FlowSubmissionType;
import com.galranex.forms.submission.type.SubmissionTypePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Flow Submission Type</b></em>': a form submission type that also contains its activity submission types.
 */
public class FlowSubmissionTypeImpl extends FormSubmissionTypeImpl implements FlowSubmissionType
{

	protected EList<ActivitySubmissionType> activityTypes;

	@Override
	protected EClass eStaticClass()
	{
		return SubmissionTypePackage.Literals.FLOW_SUBMISSION_TYPE;
	}

	@Override
	public List<ActivitySubmissionType> getActivityTypes()
	{
		// Built lazily, so a flow whose activities are never touched holds no list.
		if (activityTypes == null)
		{
			activityTypes = new EObjectContainmentWithInverseEList.Resolving<ActivitySubmissionType>(ActivitySubmissionType.class, this, 21, 3);
		}
		return activityTypes;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.FLOW_SUBMISSION_TYPE__ACTIVITY_TYPES:
				// basicAdd only inserts into the list and chains its notification. It does not
				// call back into the added object, which is already updating its own container
				// side.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getActivityTypes()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.FLOW_SUBMISSION_TYPE__ACTIVITY_TYPES:
				return ((InternalEList<?>)getActivityTypes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.FLOW_SUBMISSION_TYPE__ACTIVITY_TYPES:
				return getActivityTypes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.FLOW_SUBMISSION_TYPE__ACTIVITY_TYPES:
				// Setting replaces the whole content. The list is first emptied, which detaches
				// the old activity types, and then the new collection is added in its own order.
				getActivityTypes().clear();
				getActivityTypes().addAll((Collection<? extends ActivitySubmissionType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.FLOW_SUBMISSION_TYPE__ACTIVITY_TYPES:
				getActivityTypes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.FLOW_SUBMISSION_TYPE__ACTIVITY_TYPES:
				// Only a non-empty list counts as set. An empty or never-created list reports
				// false, and testing it this way avoids creating the list.
				return activityTypes != null && !activityTypes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //FlowSubmissionTypeImpl
