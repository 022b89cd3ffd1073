package com.galranex.forms.submission.type.util;

import com.galranex.forms.submission.type.ActivitySubmissionType;
import com.galranex.forms.submission.type.ControlSubmissionType;
import com.galranex.forms.submission.type.FlowSubmissionType;
import com.galranex.forms.submission.type.FormMetadataType;
import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.submission.type.GroupControlSubmissionType;
import com.galranex.forms.submission.type.SubmissionTypePackage;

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
 * @see com.galranex.forms.submission.type.SubmissionTypePackage
 */
public class SubmissionTypeSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 */
	protected static SubmissionTypePackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 */
	public SubmissionTypeSwitch() {
		// modelPackage is static and shared by every switch instance; only the first construction
		// assigns it.
		if (modelPackage == null) {
			modelPackage = SubmissionTypePackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * @parameter ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Identity test. The EMF Switch base class dispatches by classifier ID only when this is
		// true; otherwise it walks the object's supertypes until one belongs to this package or
		// none remain.
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// Each branch tries the object's own case first, then its supertype cases from most to
		// least specific, and then defaultCase. The first non-null result wins.
		switch (classifierID) {
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE: {
				// The cast relies on the classifier ID matching the object's actual class; a
				// mismatched ID throws ClassCastException.
				FormSubmissionType formSubmissionType = (FormSubmissionType)theEObject;
				T result = caseFormSubmissionType(formSubmissionType);
				// FormSubmissionType has no modelled supertype, so only defaultCase follows.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE: {
				ControlSubmissionType controlSubmissionType = (ControlSubmissionType)theEObject;
				T result = caseControlSubmissionType(controlSubmissionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SubmissionTypePackage.GROUP_CONTROL_SUBMISSION_TYPE: {
				GroupControlSubmissionType groupControlSubmissionType = (GroupControlSubmissionType)theEObject;
				T result = caseGroupControlSubmissionType(groupControlSubmissionType);
				// The order makes the subtype case win; the ControlSubmissionType case runs only
				// if the group case returned null.
				if (result == null) result = caseControlSubmissionType(groupControlSubmissionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SubmissionTypePackage.FLOW_SUBMISSION_TYPE: {
				FlowSubmissionType flowSubmissionType = (FlowSubmissionType)theEObject;
				T result = caseFlowSubmissionType(flowSubmissionType);
				// A FlowSubmissionType is also handled as a FormSubmissionType when its own case
				// returns null.
				if (result == null) result = caseFormSubmissionType(flowSubmissionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE: {
				ActivitySubmissionType activitySubmissionType = (ActivitySubmissionType)theEObject;
				T result = caseActivitySubmissionType(activitySubmissionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SubmissionTypePackage.FORM_METADATA_TYPE: {
				FormMetadataType formMetadataType = (FormMetadataType)theEObject;
				T result = caseFormMetadataType(formMetadataType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Classifier IDs without a branch go straight to defaultCase.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Form Submission Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Form Submission Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFormSubmissionType(FormSubmissionType object) {
		// Also consulted for FlowSubmissionType objects whose own case returned null.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Control Submission Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Control Submission Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseControlSubmissionType(ControlSubmissionType object) {
		// Also consulted for GroupControlSubmissionType objects whose own case returned null.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Group Control Submission Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Group Control Submission Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseGroupControlSubmissionType(GroupControlSubmissionType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Flow Submission Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Flow Submission Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFlowSubmissionType(FlowSubmissionType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Activity Submission Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Activity Submission Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseActivitySubmissionType(ActivitySubmissionType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Form Metadata Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Form Metadata Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFormMetadataType(FormMetadataType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T defaultCase(EObject object) {
		// When this returns null, doSwitch itself returns null.
		return null;
	}

} //SubmissionTypeSwitch
