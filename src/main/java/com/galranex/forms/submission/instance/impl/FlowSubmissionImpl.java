/*
 * Extends a form submission with an ordered list of activity submissions that this flow contains.
 * The list is created lazily and keeps both ends in step: an added activity gets this flow as its
 * container through the ACTIVITY_SUBMISSION__FORM inverse, and a removed one loses it. The
 * reflective methods route the ACTIVITIES feature to that list and pass every other feature to
 * FormSubmissionImpl.
 */
package com.galranex.forms.submission.instance.impl;

import com.galranex.forms.submission.instance.ActivitySubmission;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.SubmissionPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * EMF model object for the submission of a flow: a form submission that also contains the
 * submissions of the flow's activities, each pointing back through ActivitySubmission.form.
 */
public class FlowSubmissionImpl extends FormSubmissionImpl implements FlowSubmission {
	/**
	 * Stays null until first requested. eIsSet reads the field directly, so checking a feature
	 * never creates the list.
	 */
	protected EList<ActivitySubmission> activities;

	public FlowSubmissionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SubmissionPackage.Literals.FLOW_SUBMISSION;
	}

	@Override
	public List<ActivitySubmission> getActivities() {
		if (activities == null) {
			// The Resolving variant resolves proxies on access. Each element added or removed gets
			// an inverse call on ACTIVITY_SUBMISSION__FORM, so its form link follows the list.
			activities = new EObjectContainmentWithInverseEList.Resolving<ActivitySubmission>(ActivitySubmission.class, this, SubmissionPackage.FLOW_SUBMISSION__ACTIVITIES, SubmissionPackage.ACTIVITY_SUBMISSION__FORM);
		}
		return activities;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SubmissionPackage.FLOW_SUBMISSION__ACTIVITIES:
				// Reached from the activity's side when its form is set to this flow. basicAdd
				// inserts without calling back into the activity, which already points here.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getActivities()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SubmissionPackage.FLOW_SUBMISSION__ACTIVITIES:
				return ((InternalEList<?>)getActivities()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SubmissionPackage.FLOW_SUBMISSION__ACTIVITIES:
				return getActivities();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SubmissionPackage.FLOW_SUBMISSION__ACTIVITIES:
				// Clearing first removes and detaches every current activity before the given ones
				// are added and attached.
				getActivities().clear();
				getActivities().addAll((Collection<? extends ActivitySubmission>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SubmissionPackage.FLOW_SUBMISSION__ACTIVITIES:
				getActivities().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SubmissionPackage.FLOW_SUBMISSION__ACTIVITIES:
				// A list that was never created and an empty one both count as unset.
				return activities != null && !activities.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //FlowSubmissionImpl
