package com.galranex.forms.submission.instance.util;

import com.galranex.forms.submission.instance.ActivitySubmission;
import com.galranex.forms.submission.instance.AttachmentSubmission;
import com.galranex.forms.submission.instance.ContentData;
import com.galranex.forms.submission.instance.ControlSubmission;
import com.galranex.forms.submission.instance.DocumentSubmission;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.FormSubmissionView;
import com.galranex.forms.submission.instance.GroupControlSubmission;
import com.galranex.forms.submission.instance.SignatureSubmission;
import com.galranex.forms.submission.instance.SubmissionPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see com.galranex.forms.submission.instance.SubmissionPackage
 */
public class SubmissionSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 */
	protected static SubmissionPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 */
	public SubmissionSwitch() {
		// This static field is separate from the factory's; the first switch constructed sets it
		// and all later instances share it.
		if (modelPackage == null) {
			modelPackage = SubmissionPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Identity check. Switch.doSwitch(EObject) dispatches by classifier ID only when this
		// returns true for the object's package. Otherwise it retries with the class's first
		// supertype, and uses defaultCase when there is none.
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// case labels are the classifier IDs of the submission package
		switch (classifierID) {
			// Each case casts without checking, so these IDs must agree with the classifier IDs of
			// SubmissionPackage, or the cast throws ClassCastException. Within a case the most
			// specific type is tried first, then its supertypes, then defaultCase, stopping at the
			// first non-null result.
			case 0: {
				FormSubmission formSubmission = (FormSubmission)theEObject;
				T result = caseFormSubmission(formSubmission);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				DocumentSubmission documentSubmission = (DocumentSubmission)theEObject;
				T result = caseDocumentSubmission(documentSubmission);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				ControlSubmission controlSubmission = (ControlSubmission)theEObject;
				T result = caseControlSubmission(controlSubmission);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				GroupControlSubmission groupControlSubmission = (GroupControlSubmission)theEObject;
				T result = caseGroupControlSubmission(groupControlSubmission);
				// A group also answers through caseControlSubmission, so a switch overriding only
				// that case handles groups too.
				if (result == null) result = caseControlSubmission(groupControlSubmission);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				AttachmentSubmission attachmentSubmission = (AttachmentSubmission)theEObject;
				T result = caseAttachmentSubmission(attachmentSubmission);
				// Attachments fall back to the document case when caseAttachmentSubmission returns
				// null.
				if (result == null) result = caseDocumentSubmission(attachmentSubmission);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				FlowSubmission flowSubmission = (FlowSubmission)theEObject;
				T result = caseFlowSubmission(flowSubmission);
				// Flows fall back to the form case when caseFlowSubmission returns null.
				if (result == null) result = caseFormSubmission(flowSubmission);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				ActivitySubmission activitySubmission = (ActivitySubmission)theEObject;
				// ActivitySubmission has no supertype case here, so null goes straight to
				// defaultCase.
				T result = caseActivitySubmission(activitySubmission);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				SignatureSubmission signatureSubmission = (SignatureSubmission)theEObject;
				T result = caseSignatureSubmission(signatureSubmission);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				ContentData contentData = (ContentData)theEObject;
				T result = caseContentData(contentData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				FormSubmissionView formSubmissionView = (FormSubmissionView)theEObject;
				T result = caseFormSubmissionView(formSubmissionView);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// IDs outside 0 to 9 skip every typed case.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Form Submission</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Form Submission</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFormSubmission(FormSubmission object) {
		// Returning null means no answer rather than a result, and the switch moves on. For
		// example, if only this case is overridden, a FlowSubmission still gets its value, because
		// caseFlowSubmission returns null first.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Document Submission</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Document Submission</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDocumentSubmission(DocumentSubmission object) {
		// Also reached for AttachmentSubmission objects whose own case returned null.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Control Submission</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Control Submission</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseControlSubmission(ControlSubmission object) {
		// Also reached for GroupControlSubmission objects whose own case returned null.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Group Control Submission</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Group Control Submission</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseGroupControlSubmission(GroupControlSubmission object) {
		// Runs before caseControlSubmission for groups, so a non-null result here wins over that
		// case.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Attachment Submission</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Attachment Submission</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAttachmentSubmission(AttachmentSubmission object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Flow Submission</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Flow Submission</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFlowSubmission(FlowSubmission object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Activity Submission</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Activity Submission</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseActivitySubmission(ActivitySubmission object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Signature Submission</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Signature Submission</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSignatureSubmission(SignatureSubmission object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Content Data</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Content Data</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseContentData(ContentData object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Form Submission View</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Form Submission View</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFormSubmissionView(FormSubmissionView object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public T defaultCase(EObject object) {
		// If this returns null too, doSwitch returns null, so callers such as createAdapter must
		// handle a null result.
		return null;
	}

}
