package com.galranex.forms.flow.instance.util;

import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.ContentChangeAware;
import com.galranex.forms.core.ControlledType;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Position;
import com.galranex.forms.core.Public;
import com.galranex.forms.document.instance.DocumentContainer;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.EmailWaitNotifyActivity;
import com.galranex.forms.flow.instance.Escalation;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.instance.FlowPackage;
import com.galranex.forms.flow.instance.FormActivity;
import com.galranex.forms.flow.instance.FormGenerationActivity;
import com.galranex.forms.flow.instance.HttpWaitNotifyActivity;
import com.galranex.forms.flow.instance.Stateful;
import com.galranex.forms.flow.instance.SummaryActivity;
import com.galranex.forms.flow.instance.WaitNotifyActivity;
import com.galranex.forms.security.Secured;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.galranex.forms.flow.instance.FlowPackage
 * @generated
 */
public class FlowSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static FlowPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FlowSwitch() {
		if (modelPackage == null) {
			modelPackage = FlowPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				Flow flow = (Flow)theEObject;
				T result = caseFlow(flow);
				if (result == null) result = caseInstance(flow);
				if (result == null) result = casePublic(flow);
				if (result == null) result = caseStateful(flow);
				if (result == null) result = caseDocumentContainer(flow);
				if (result == null) result = casePosition(flow);
				if (result == null) result = caseContentChangeAware(flow);
				if (result == null) result = caseBaseNode(flow);
				if (result == null) result = caseSecured(flow);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				Stateful stateful = (Stateful)theEObject;
				T result = caseStateful(stateful);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				Activity activity = (Activity)theEObject;
				T result = caseActivity(activity);
				if (result == null) result = caseInstance(activity);
				if (result == null) result = caseStateful(activity);
				if (result == null) result = caseControlledType(activity);
				if (result == null) result = casePosition(activity);
				if (result == null) result = caseBaseNode(activity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				FormActivity formActivity = (FormActivity)theEObject;
				T result = caseFormActivity(formActivity);
				if (result == null) result = caseActivity(formActivity);
				if (result == null) result = caseInstance(formActivity);
				if (result == null) result = caseStateful(formActivity);
				if (result == null) result = caseControlledType(formActivity);
				if (result == null) result = casePosition(formActivity);
				if (result == null) result = caseBaseNode(formActivity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				SummaryActivity summaryActivity = (SummaryActivity)theEObject;
				T result = caseSummaryActivity(summaryActivity);
				if (result == null) result = caseActivity(summaryActivity);
				if (result == null) result = caseInstance(summaryActivity);
				if (result == null) result = caseStateful(summaryActivity);
				if (result == null) result = caseControlledType(summaryActivity);
				if (result == null) result = casePosition(summaryActivity);
				if (result == null) result = caseBaseNode(summaryActivity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				WaitNotifyActivity waitNotifyActivity = (WaitNotifyActivity)theEObject;
				T result = caseWaitNotifyActivity(waitNotifyActivity);
				if (result == null) result = caseActivity(waitNotifyActivity);
				if (result == null) result = caseInstance(waitNotifyActivity);
				if (result == null) result = caseStateful(waitNotifyActivity);
				if (result == null) result = caseControlledType(waitNotifyActivity);
				if (result == null) result = casePosition(waitNotifyActivity);
				if (result == null) result = caseBaseNode(waitNotifyActivity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				HttpWaitNotifyActivity httpWaitNotifyActivity = (HttpWaitNotifyActivity)theEObject;
				T result = caseHttpWaitNotifyActivity(httpWaitNotifyActivity);
				if (result == null) result = caseWaitNotifyActivity(httpWaitNotifyActivity);
				if (result == null) result = caseActivity(httpWaitNotifyActivity);
				if (result == null) result = caseInstance(httpWaitNotifyActivity);
				if (result == null) result = caseStateful(httpWaitNotifyActivity);
				if (result == null) result = caseControlledType(httpWaitNotifyActivity);
				if (result == null) result = casePosition(httpWaitNotifyActivity);
				if (result == null) result = caseBaseNode(httpWaitNotifyActivity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				FormGenerationActivity formGenerationActivity = (FormGenerationActivity)theEObject;
				T result = caseFormGenerationActivity(formGenerationActivity);
				if (result == null) result = caseActivity(formGenerationActivity);
				if (result == null) result = caseInstance(formGenerationActivity);
				if (result == null) result = caseStateful(formGenerationActivity);
				if (result == null) result = caseControlledType(formGenerationActivity);
				if (result == null) result = casePosition(formGenerationActivity);
				if (result == null) result = caseBaseNode(formGenerationActivity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				EmailWaitNotifyActivity emailWaitNotifyActivity = (EmailWaitNotifyActivity)theEObject;
				T result = caseEmailWaitNotifyActivity(emailWaitNotifyActivity);
				if (result == null) result = caseWaitNotifyActivity(emailWaitNotifyActivity);
				if (result == null) result = caseActivity(emailWaitNotifyActivity);
				if (result == null) result = caseInstance(emailWaitNotifyActivity);
				if (result == null) result = caseStateful(emailWaitNotifyActivity);
				if (result == null) result = caseControlledType(emailWaitNotifyActivity);
				if (result == null) result = casePosition(emailWaitNotifyActivity);
				if (result == null) result = caseBaseNode(emailWaitNotifyActivity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				Escalation escalation = (Escalation)theEObject;
				T result = caseEscalation(escalation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Flow</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Flow</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFlow(Flow object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Stateful</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Stateful</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseStateful(Stateful object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Activity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Activity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseActivity(Activity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Form Activity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Form Activity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFormActivity(FormActivity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Summary Activity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Summary Activity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSummaryActivity(SummaryActivity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Wait Notify Activity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Wait Notify Activity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseWaitNotifyActivity(WaitNotifyActivity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Http Wait Notify Activity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Http Wait Notify Activity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseHttpWaitNotifyActivity(HttpWaitNotifyActivity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Form Generation Activity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Form Generation Activity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFormGenerationActivity(FormGenerationActivity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Email Wait Notify Activity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Email Wait Notify Activity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEmailWaitNotifyActivity(EmailWaitNotifyActivity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Escalation</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Escalation</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEscalation(Escalation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Base Node</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Base Node</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBaseNode(BaseNode object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Instance</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseInstance(Instance object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Secured</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Secured</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSecured(Secured object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Public</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Public</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePublic(Public object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Document Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Document Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDocumentContainer(DocumentContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Controlled Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Controlled Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseControlledType(ControlledType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Position</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Position</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePosition(Position object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Content Change Aware</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Content Change Aware</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseContentChangeAware(ContentChangeAware object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

}
