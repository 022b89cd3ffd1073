package com.galranex.forms.flow.type.util;

import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.core.ACLType;
import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.ControlledType;
import com.galranex.forms.core.DeployableType;
import com.galranex.forms.core.KeyedType;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.Public;
import com.galranex.forms.core.ThumbnailedType;
import com.galranex.forms.core.Type;
import com.galranex.forms.core.VirtualNode;
import com.galranex.forms.document.mapping.FormGenerationContainer;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.flow.type.ActivityRuleType;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.EmailWaitNotifyActivityType;
import com.galranex.forms.flow.type.EscalationType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FlowTypePackage;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.flow.type.FormGenerationActivityType;
import com.galranex.forms.flow.type.HttpWaitNotifyActivityType;
import com.galranex.forms.flow.type.SummaryActivityType;
import com.galranex.forms.flow.type.WaitNotifyActivityType;
import com.galranex.forms.rule.type.RuleType;
import com.galranex.forms.security.Secured;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * This switch dispatches a flow model object to the caseXxx method of its class. While results
 * stay null, it moves on to the cases of that class's supertypes. A null result means "no answer,
 * keep going"; the first non-null result ends the walk.
 */
public class FlowTypeSwitch<T> extends Switch<T>
{
	/**
	 * The cached model package
	 */
	protected static FlowTypePackage	modelPackage;
	
	/**
	 * Creates an instance of the switch.
	 */
	public FlowTypeSwitch()
	{
		// The package is cached statically like in FlowTypeAdapterFactory. Every writer stores the
		// same eINSTANCE reference.
		if (modelPackage == null)
		{
			modelPackage = FlowTypePackage.eINSTANCE;
		}
	}
	
	
	/**
	 * Checks whether this is a switch for the given package.
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 */
	protected boolean isSwitchFor(EPackage ePackage)
	{
		// An identity check against the cached singleton. The base Switch relies on it to decide
		// whether an object's classifier ID may be fed to the numbered switch below.
		return ePackage == modelPackage;
	}
	
	
	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result;
	 * it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitch(int classifierID, EObject theEObject)
	{
		// classifierID must match the IDs FlowTypePackage assigns: 0 FlowType, 1 ActivityType, 2
		// FormActivityType, 3 SummaryActivityType, 4 ActivityRuleType, 5 WaitNotifyActivityType, 6
		// HttpWaitNotifyActivityType, 7 FormGenerationActivityType, 8 EmailWaitNotifyActivityType,
		// 9 EscalationType. A mismatch makes the cast in the chosen branch throw
		// ClassCastException.
		switch (classifierID)
		{
			case 0:
			{
				FlowType flowType = (FlowType) theEObject;
				T result = caseFlowType(flowType);
				// Order matters because the first non-null case wins. For a FlowType, an override
				// of caseNamedNode takes precedence over casePublic, caseType and caseBaseNode.
				// BaseNode comes last as the most general.
				if (result == null) result = caseNamedNode(flowType);
				if (result == null) result = casePublic(flowType);
				if (result == null) result = caseDocumentTypeContainer(flowType);
				if (result == null) result = caseActionTypeContainer(flowType);
				if (result == null) result = caseKeyedType(flowType);
				if (result == null) result = caseDeployableType(flowType);
				if (result == null) result = caseACLType(flowType);
				if (result == null) result = caseThumbnailedType(flowType);
				if (result == null) result = caseFormGenerationContainer(flowType);
				if (result == null) result = caseSecured(flowType);
				if (result == null) result = caseType(flowType);
				if (result == null) result = caseBaseNode(flowType);
				// defaultCase runs only when all thirteen cases above returned null.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1:
			{
				ActivityType activityType = (ActivityType) theEObject;
				T result = caseActivityType(activityType);
				// For activities Type is tried before NamedNode, the reverse of the FlowType
				// order. A subclass overriding both caseType and caseNamedNode gets the caseType
				// result for activities and the caseNamedNode result for flow types.
				if (result == null) result = caseType(activityType);
				if (result == null) result = caseNamedNode(activityType);
				if (result == null) result = caseControlledType(activityType);
				if (result == null) result = caseVirtualNode(activityType);
				if (result == null) result = caseActionTypeContainer(activityType);
				if (result == null) result = caseBaseNode(activityType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2:
			{
				FormActivityType formActivityType = (FormActivityType) theEObject;
				T result = caseFormActivityType(formActivityType);
				// Form activities try their own case, then every ActivityType case in the same
				// order as branch 1.
				if (result == null) result = caseActivityType(formActivityType);
				if (result == null) result = caseType(formActivityType);
				if (result == null) result = caseNamedNode(formActivityType);
				if (result == null) result = caseControlledType(formActivityType);
				if (result == null) result = caseVirtualNode(formActivityType);
				if (result == null) result = caseActionTypeContainer(formActivityType);
				if (result == null) result = caseBaseNode(formActivityType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3:
			{
				SummaryActivityType summaryActivityType = (SummaryActivityType) theEObject;
				T result = caseSummaryActivityType(summaryActivityType);
				if (result == null) result = caseActivityType(summaryActivityType);
				if (result == null) result = caseType(summaryActivityType);
				if (result == null) result = caseNamedNode(summaryActivityType);
				if (result == null) result = caseControlledType(summaryActivityType);
				if (result == null) result = caseVirtualNode(summaryActivityType);
				if (result == null) result = caseActionTypeContainer(summaryActivityType);
				if (result == null) result = caseBaseNode(summaryActivityType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4:
			{
				ActivityRuleType activityRuleType = (ActivityRuleType) theEObject;
				T result = caseActivityRuleType(activityRuleType);
				// Activity rules pass through RuleType before Type. ControlledType, VirtualNode
				// and ActionTypeContainer are never consulted for them.
				if (result == null) result = caseRuleType(activityRuleType);
				if (result == null) result = caseType(activityRuleType);
				if (result == null) result = caseNamedNode(activityRuleType);
				if (result == null) result = caseBaseNode(activityRuleType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5:
			{
				WaitNotifyActivityType waitNotifyActivityType = (WaitNotifyActivityType) theEObject;
				T result = caseWaitNotifyActivityType(waitNotifyActivityType);
				if (result == null) result = caseActivityType(waitNotifyActivityType);
				if (result == null) result = caseType(waitNotifyActivityType);
				if (result == null) result = caseNamedNode(waitNotifyActivityType);
				if (result == null) result = caseControlledType(waitNotifyActivityType);
				if (result == null) result = caseVirtualNode(waitNotifyActivityType);
				if (result == null) result = caseActionTypeContainer(waitNotifyActivityType);
				if (result == null) result = caseBaseNode(waitNotifyActivityType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6:
			{
				HttpWaitNotifyActivityType httpWaitNotifyActivityType = (HttpWaitNotifyActivityType) theEObject;
				T result = caseHttpWaitNotifyActivityType(httpWaitNotifyActivityType);
				// WaitNotifyActivityType is tried before ActivityType, so an override of
				// caseWaitNotifyActivityType shadows caseActivityType for HTTP wait-notify
				// objects.
				if (result == null) result = caseWaitNotifyActivityType(httpWaitNotifyActivityType);
				if (result == null) result = caseActivityType(httpWaitNotifyActivityType);
				if (result == null) result = caseType(httpWaitNotifyActivityType);
				if (result == null) result = caseNamedNode(httpWaitNotifyActivityType);
				if (result == null) result = caseControlledType(httpWaitNotifyActivityType);
				if (result == null) result = caseVirtualNode(httpWaitNotifyActivityType);
				if (result == null) result = caseActionTypeContainer(httpWaitNotifyActivityType);
				if (result == null) result = caseBaseNode(httpWaitNotifyActivityType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7:
			{
				FormGenerationActivityType formGenerationActivityType = (FormGenerationActivityType) theEObject;
				T result = caseFormGenerationActivityType(formGenerationActivityType);
				// Form generation activities share the plain activity chain;
				// FormGenerationContainer is not part of it.
				if (result == null) result = caseActivityType(formGenerationActivityType);
				if (result == null) result = caseType(formGenerationActivityType);
				if (result == null) result = caseNamedNode(formGenerationActivityType);
				if (result == null) result = caseControlledType(formGenerationActivityType);
				if (result == null) result = caseVirtualNode(formGenerationActivityType);
				if (result == null) result = caseActionTypeContainer(formGenerationActivityType);
				if (result == null) result = caseBaseNode(formGenerationActivityType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8:
			{
				EmailWaitNotifyActivityType emailWaitNotifyActivityType = (EmailWaitNotifyActivityType) theEObject;
				T result = caseEmailWaitNotifyActivityType(emailWaitNotifyActivityType);
				// Email wait-notify objects use the same precedence as HTTP ones: the wait-notify
				// case before the activity case.
				if (result == null) result = caseWaitNotifyActivityType(emailWaitNotifyActivityType);
				if (result == null) result = caseActivityType(emailWaitNotifyActivityType);
				if (result == null) result = caseType(emailWaitNotifyActivityType);
				if (result == null) result = caseNamedNode(emailWaitNotifyActivityType);
				if (result == null) result = caseControlledType(emailWaitNotifyActivityType);
				if (result == null) result = caseVirtualNode(emailWaitNotifyActivityType);
				if (result == null) result = caseActionTypeContainer(emailWaitNotifyActivityType);
				if (result == null) result = caseBaseNode(emailWaitNotifyActivityType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9:
			{
				EscalationType escalationType = (EscalationType) theEObject;
				// Escalations have no supertype cases. A null from caseEscalationType goes
				// straight to defaultCase, so overriding caseType or caseNamedNode never affects
				// them.
				T result = caseEscalationType(escalationType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default:
			// Classifier IDs without a branch get only defaultCase, with no typed case consulted.
			return defaultCase(theEObject);
		}
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Type</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Type</em>'.
	 */
	public T caseFlowType(FlowType object)
	{
		// A non-null result stops the chain here. Returning null hands a FlowType on to
		// caseNamedNode.
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Activity Type</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Activity Type</em>'.
	 */
	public T caseActivityType(ActivityType object)
	{
		// This is called for plain activities and, after their own case returns null, for every
		// activity subtype except activity rules.
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Form Activity Type</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Form Activity Type</em>'.
	 */
	public T caseFormActivityType(FormActivityType object)
	{
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>Summary Activity Type</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Summary Activity Type</em>'.
	 */
	public T caseSummaryActivityType(SummaryActivityType object)
	{
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>Activity Rule Type</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Activity Rule Type</em>'.
	 */
	public T caseActivityRuleType(ActivityRuleType object)
	{
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>Wait Notify Activity Type</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Wait Notify Activity Type</em>'.
	 */
	public T caseWaitNotifyActivityType(WaitNotifyActivityType object)
	{
		// HTTP and email wait-notify objects reach this case before caseActivityType.
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>Http Wait Notify Activity Type</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Http Wait Notify Activity Type</em>'.
	 */
	public T caseHttpWaitNotifyActivityType(HttpWaitNotifyActivityType object)
	{
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>Form Generation Activity Type</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Form Generation Activity Type</em>'.
	 */
	public T caseFormGenerationActivityType(FormGenerationActivityType object)
	{
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>Email Wait Notify Activity Type</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Email Wait Notify Activity Type</em>'.
	 */
	public T caseEmailWaitNotifyActivityType(EmailWaitNotifyActivityType object)
	{
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Escalation Type</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Escalation Type</em>'.
	 */
	public T caseEscalationType(EscalationType object)
	{
		// A null here sends an escalation directly to defaultCase.
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Named Node</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Named Node</em>'.
	 */
	public T caseNamedNode(NamedNode object)
	{
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Public</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Public</em>'.
	 */
	public T casePublic(Public object)
	{
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Base Node</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Base Node</em>'.
	 */
	public T caseBaseNode(BaseNode object)
	{
		// BaseNode is the last typed case in every chain that includes it, so it only sees objects
		// nothing more specific claimed.
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Type</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Type</em>'.
	 */
	public T caseType(Type object)
	{
		// Type comes early in activity and rule chains but second to last for flow types.
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Keyed Type</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Keyed Type</em>'.
	 */
	public T caseKeyedType(KeyedType object)
	{
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Deployable Type</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Deployable Type</em>'.
	 */
	public T caseDeployableType(DeployableType object)
	{
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>ACL Type</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ACL Type</em>'.
	 */
	public T caseACLType(ACLType object)
	{
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Thumbnailed Type</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Thumbnailed Type</em>'.
	 */
	public T caseThumbnailedType(ThumbnailedType object)
	{
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>Form Generation Container</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Form Generation Container</em>'.
	 */
	public T caseFormGenerationContainer(FormGenerationContainer object)
	{
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Secured</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Secured</em>'.
	 */
	public T caseSecured(Secured object)
	{
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>Document Type Container</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Document Type Container</em>'.
	 */
	public T caseDocumentTypeContainer(DocumentTypeContainer object)
	{
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>Action Type Container</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Action Type Container</em>'.
	 */
	public T caseActionTypeContainer(ActionTypeContainer object)
	{
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Controlled Type</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Controlled Type</em>'.
	 */
	public T caseControlledType(ControlledType object)
	{
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Virtual Node</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Virtual Node</em>'.
	 */
	public T caseVirtualNode(VirtualNode object)
	{
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Rule Type</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Rule Type</em>'.
	 */
	public T caseRuleType(RuleType object)
	{
		return null;
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch, but this is the last case anyway. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 */
	public T defaultCase(EObject object)
	{
		// This is the end of every chain. A null here makes the whole switch return null, which
		// the adapter factory passes back as "no adapter".
		return null;
	}
}
