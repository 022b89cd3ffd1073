/*
 * Pairs a form submission with a view URL as an EMF model object. The submission is a plain
 * cross-reference, not containment, so setting it never changes the submission's container or any
 * inverse list. getSubmission resolves it lazily when it is a proxy, replaces the stored value and
 * sends a RESOLVE notification. basicGetSubmission and eIsSet read the field without resolving.
 */
package com.galranex.forms.submission.instance.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.FormSubmissionView;
import com.galranex.forms.submission.instance.SubmissionPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A form submission as shown in a task list, with the URL that opens it when it may be viewed.
 */
public class FormSubmissionViewImpl extends EObjectImplEx implements FormSubmissionView {

	protected static final String VIEW_URL_EDEFAULT = null;

	protected String viewUrl = VIEW_URL_EDEFAULT;

	protected FormSubmission submission;

	public FormSubmissionViewImpl() {
		super();
	}

	/**
	 * Stores the submission through setSubmission, the same path as any later set, instead of
	 * assigning the field directly.
	 */
	public FormSubmissionViewImpl(FormSubmission submission) {
		super();
		setSubmission(submission);
	}

	@Override
	protected EClass eStaticClass() {
		return SubmissionPackage.Literals.FORM_SUBMISSION_VIEW;
	}

	@Override
	public String getViewUrl() {
		return viewUrl;
	}

	@Override
	public void setViewUrl(String newViewUrl) {
		String oldViewUrl = viewUrl;
		viewUrl = newViewUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION_VIEW__VIEW_URL, oldViewUrl, viewUrl));
	}

	@Override
	public FormSubmission getSubmission() {
		// Resolution is tried only for a non-null proxy. When eResolveProxy returns a different
		// object, the field is overwritten, so later calls skip resolution, and listeners get a
		// RESOLVE notification with the proxy as the old value. If resolution yields the same
		// proxy, it stays stored and no notification is sent.
		if (submission != null && submission.eIsProxy()) {
			InternalEObject oldSubmission = (InternalEObject)submission;
			submission = (FormSubmission)eResolveProxy(oldSubmission);
			if (submission != oldSubmission) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, SubmissionPackage.FORM_SUBMISSION_VIEW__SUBMISSION, oldSubmission, submission));
			}
		}
		return submission;
	}

	public FormSubmission basicGetSubmission() {
		return submission;
	}

	@Override
	public void setSubmission(FormSubmission newSubmission) {
		FormSubmission oldSubmission = submission;
		submission = newSubmission;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.FORM_SUBMISSION_VIEW__SUBMISSION, oldSubmission, submission));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SubmissionPackage.FORM_SUBMISSION_VIEW__VIEW_URL:
				return getViewUrl();
			case SubmissionPackage.FORM_SUBMISSION_VIEW__SUBMISSION:
				// With resolve false, the stored reference is returned as it is, which may still
				// be a proxy.
				if (resolve) return getSubmission();
				return basicGetSubmission();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SubmissionPackage.FORM_SUBMISSION_VIEW__VIEW_URL:
				setViewUrl((String)newValue);
				return;
			case SubmissionPackage.FORM_SUBMISSION_VIEW__SUBMISSION:
				setSubmission((FormSubmission)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SubmissionPackage.FORM_SUBMISSION_VIEW__VIEW_URL:
				setViewUrl(VIEW_URL_EDEFAULT);
				return;
			case SubmissionPackage.FORM_SUBMISSION_VIEW__SUBMISSION:
				setSubmission((FormSubmission)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SubmissionPackage.FORM_SUBMISSION_VIEW__VIEW_URL:
				return VIEW_URL_EDEFAULT == null ? viewUrl != null : !VIEW_URL_EDEFAULT.equals(viewUrl);
			case SubmissionPackage.FORM_SUBMISSION_VIEW__SUBMISSION:
				// Also true for an unresolved proxy, since the field is read without resolution.
				return submission != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Only viewUrl is appended; the submission reference is left out of the text.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (viewUrl: ");
		result.append(viewUrl);
		result.append(')');
		return result.toString();
	}

} //FormSubmissionViewImpl
