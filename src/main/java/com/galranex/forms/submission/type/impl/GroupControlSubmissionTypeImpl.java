/*
 * Models a group control as a control submission type that also refers to a list of other
 * ControlSubmissionType objects through a two-way reference, without owning them. Its reflective
 * methods handle only that list and pass every other feature ID to ControlSubmissionTypeImpl.
 */
package com.galranex.forms.submission.type.impl;

import com.galranex.forms.submission.type.ControlSubmissionType;
import com.galranex.forms.submission.type.GroupControlSubmissionType;
import com.galranex.forms.submission.type.SubmissionTypePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class GroupControlSubmissionTypeImpl extends ControlSubmissionTypeImpl implements GroupControlSubmissionType
{
	protected EList<ControlSubmissionType> controlTypes;

	protected EClass eStaticClass()
	{
		return SubmissionTypePackage.Literals.GROUP_CONTROL_SUBMISSION_TYPE;
	}

	/**
	 * Lazily builds a resolving list with inverse: adding a control sets the control's opposite
	 * reference back to this group, but does not make the group its container. The constructor
	 * takes 8 as this feature ID and 6 as the inverse one on ControlSubmissionType.
	 */
	public List<ControlSubmissionType> getControlTypes()
	{
		if (controlTypes == null)
		{
			controlTypes = new EObjectWithInverseResolvingEList<ControlSubmissionType>(ControlSubmissionType.class, this, 8, 6);
		}
		return controlTypes;
	}

	/**
	 * Called when a control sets its opposite reference to this group; basicAdd inserts it without
	 * triggering that inverse update again.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.GROUP_CONTROL_SUBMISSION_TYPE__CONTROL_TYPES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getControlTypes()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.GROUP_CONTROL_SUBMISSION_TYPE__CONTROL_TYPES:
				return ((InternalEList<?>)getControlTypes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.GROUP_CONTROL_SUBMISSION_TYPE__CONTROL_TYPES:
				return getControlTypes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.GROUP_CONTROL_SUBMISSION_TYPE__CONTROL_TYPES:
				// Replaces the referenced controls: clear drops the opposite reference on each
				// current control, and addAll sets it on the new ones.
				getControlTypes().clear();
				getControlTypes().addAll((Collection<? extends ControlSubmissionType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.GROUP_CONTROL_SUBMISSION_TYPE__CONTROL_TYPES:
				getControlTypes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.GROUP_CONTROL_SUBMISSION_TYPE__CONTROL_TYPES:
				// Reads the field so the check never creates the list; an empty list counts as
				// unset.
				return controlTypes != null && !controlTypes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //GroupControlSubmissionTypeImpl
