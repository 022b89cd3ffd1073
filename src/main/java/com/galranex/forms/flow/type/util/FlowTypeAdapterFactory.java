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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * Adapter factory for the flow type model. Every create method here returns null, so a plain
 * instance builds no adapters. A subclass overrides only the create methods it needs, and the
 * switch routes each object to the most specific one that returns non-null.
 */
public class FlowTypeAdapterFactory extends AdapterFactoryImpl 
{
	/**
	 * The cached model package.
	 */
	protected static FlowTypePackage	modelPackage;
	
	/**
	 * Creates an instance of the adapter factory.
	 */
	public FlowTypeAdapterFactory()
	{
		// The package is cached in a static field shared by all instances, so only the first
		// construction writes it. Two concurrent first constructions may both write, but each
		// stores the same eINSTANCE reference.
		if (modelPackage == null)
		{
			modelPackage = FlowTypePackage.eINSTANCE;
		}
	}
	
	/**
	 * Returns whether this factory is applicable for the type of the object. <!--
	 * begin-user-doc --> This implementation returns <code>true</code> if the object is either the
	 * model's package or is an instance object of the model. <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 */
	public boolean isFactoryForType(Object object)
	{
		// An identity comparison, so passing the package object itself answers true.
		if (object == modelPackage) {
			return true;
		}
		// An object qualifies only when its own class lives in exactly this package. An instance
		// of a class declared in another package answers false even if it extends a flow type.
		// null and non-EObject values fall through to false.
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}
	
	/**
	 * The switch that delegates to the create<em>Xxx</em> methods.
	 */
	protected FlowTypeSwitch<Adapter> modelSwitch = new FlowTypeSwitch<Adapter>()
	{
		public Adapter caseFlowType(FlowType object)
		{
			return createFlowTypeAdapter();
		}
		public Adapter caseActivityType(ActivityType object)
		{
			return createActivityTypeAdapter();
		}
		public Adapter caseFormActivityType(FormActivityType object)
		{
			return createFormActivityTypeAdapter();
		}
		public Adapter caseSummaryActivityType(SummaryActivityType object)
		{
			return createSummaryActivityTypeAdapter();
		}
		public Adapter caseActivityRuleType(ActivityRuleType object)
		{
			return createActivityRuleTypeAdapter();
		}
		public Adapter caseWaitNotifyActivityType(WaitNotifyActivityType object)
		{
			return createWaitNotifyActivityTypeAdapter();
		}
		public Adapter caseHttpWaitNotifyActivityType(HttpWaitNotifyActivityType object)
		{
			return createHttpWaitNotifyActivityTypeAdapter();
		}
		public Adapter caseFormGenerationActivityType(FormGenerationActivityType object)
		{
			return createFormGenerationActivityTypeAdapter();
		}
		public Adapter caseEmailWaitNotifyActivityType(EmailWaitNotifyActivityType object)
		{
			return createEmailWaitNotifyActivityTypeAdapter();
		}
		public Adapter caseEscalationType(EscalationType object)
		{
			return createEscalationTypeAdapter();
		}
		public Adapter caseNamedNode(NamedNode object)
		{
			return createNamedNodeAdapter();
		}
		public Adapter caseSecured(Secured object)
		{
			return createSecuredAdapter();
		}
		public Adapter casePublic(Public object)
		{
			return createPublicAdapter();
		}
		public Adapter caseDocumentTypeContainer(DocumentTypeContainer object)
		{
			return createDocumentTypeContainerAdapter();
		}
		public Adapter caseActionTypeContainer(ActionTypeContainer object)
		{
			return createActionTypeContainerAdapter();
		}
		public Adapter caseBaseNode(BaseNode object)
		{
			return createBaseNodeAdapter();
		}
		public Adapter caseType(Type object)
		{
			return createTypeAdapter();
		}
		public Adapter caseKeyedType(KeyedType object)
		{
			return createKeyedTypeAdapter();
		}
		public Adapter caseDeployableType(DeployableType object)
		{
			return createDeployableTypeAdapter();
		}
		public Adapter caseACLType(ACLType object)
		{
			return createACLTypeAdapter();
		}
		public Adapter caseThumbnailedType(ThumbnailedType object)
		{
			return createThumbnailedTypeAdapter();
		}
		public Adapter caseFormGenerationContainer(FormGenerationContainer object)
		{
			return createFormGenerationContainerAdapter();
		}
		public Adapter caseControlledType(ControlledType object)
		{
			return createControlledTypeAdapter();
		}
		public Adapter caseVirtualNode(VirtualNode object)
		{
			return createVirtualNodeAdapter();
		}
		public Adapter caseRuleType(RuleType object)
		{
			return createRuleTypeAdapter();
		}
		// Reached only when every more specific case returned null. With the default
		// createEObjectAdapter the final result is then null and no adapter is attached.
		public Adapter defaultCase(EObject object)
		{
			return createEObjectAdapter();
		}
	};
	
	
	/**
	 * Creates an adapter for the <code>target</code> by delegating to the model switch.
	 * @return the new adapter.
	 */
	public Adapter createAdapter(Notifier target)
	{
		// The cast throws ClassCastException for a Notifier that is not an EObject, such as a
		// Resource or ResourceSet, so only model objects may be passed. A null return means this
		// factory has no adapter for the target.
		return modelSwitch.doSwitch((EObject) target);
	}
	
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.flow.type.FlowType <em>Type</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.flow.type.FlowType
	 */
	public Adapter createFlowTypeAdapter()
	{
		// Returning null lets a FlowType fall through to its supertype cases in the order
		// FlowTypeSwitch fixes. That order is NamedNode, Public, the containers, KeyedType,
		// DeployableType, ACLType, ThumbnailedType, FormGenerationContainer, Secured, Type and
		// finally BaseNode.
		return null;
	}
	
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.flow.type.ActivityType <em>Activity Type</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.flow.type.ActivityType
	 */
	public Adapter createActivityTypeAdapter()
	{
		// This is also reached for every activity subtype whose own create method returns null,
		// but not for activity rules or escalations.
		return null;
	}
	
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.flow.type.FormActivityType <em>Form Activity Type</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.flow.type.FormActivityType
	 */
	public Adapter createFormActivityTypeAdapter()
	{
		// Form activities fall back to createActivityTypeAdapter when this returns null.
		return null;
	}
	
	
	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.galranex.forms.flow.type.SummaryActivityType <em>Summary Activity Type</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.flow.type.SummaryActivityType
	 */
	public Adapter createSummaryActivityTypeAdapter()
	{
		return null;
	}
	
	
	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.galranex.forms.flow.type.ActivityRuleType <em>Activity Rule Type</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.flow.type.ActivityRuleType
	 */
	public Adapter createActivityRuleTypeAdapter()
	{
		return null;
	}
	
	
	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.galranex.forms.flow.type.WaitNotifyActivityType <em>Wait Notify Activity Type</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.flow.type.WaitNotifyActivityType
	 */
	public Adapter createWaitNotifyActivityTypeAdapter()
	{
		return null;
	}
	
	
	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.galranex.forms.flow.type.HttpWaitNotifyActivityType <em>Http Wait Notify Activity Type</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.flow.type.HttpWaitNotifyActivityType
	 */
	public Adapter createHttpWaitNotifyActivityTypeAdapter()
	{
		// HTTP wait-notify activities fall back first to createWaitNotifyActivityTypeAdapter and
		// only then to createActivityTypeAdapter.
		return null;
	}
	
	
	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.galranex.forms.flow.type.FormGenerationActivityType <em>Form Generation Activity Type</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.flow.type.FormGenerationActivityType
	 */
	public Adapter createFormGenerationActivityTypeAdapter()
	{
		return null;
	}
	
	
	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.galranex.forms.flow.type.EmailWaitNotifyActivityType <em>Email Wait Notify Activity Type</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.flow.type.EmailWaitNotifyActivityType
	 */
	public Adapter createEmailWaitNotifyActivityTypeAdapter()
	{
		// Email wait-notify activities follow the same fallback as HTTP ones: the wait-notify
		// adapter first, then the activity adapter.
		return null;
	}
	
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.flow.type.EscalationType <em>Escalation Type</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.flow.type.EscalationType
	 */
	public Adapter createEscalationTypeAdapter()
	{
		// EscalationType has no supertype cases in the switch, so a null here goes straight to
		// createEObjectAdapter. Overriding the Type or NamedNode adapters never affects
		// escalations.
		return null;
	}
	
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.core.NamedNode <em>Named Node</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.core.NamedNode
	 */
	public Adapter createNamedNodeAdapter()
	{
		// For flow types NamedNode is tried right after the own case. For activities and activity
		// rules it comes after Type. An override here and in createTypeAdapter therefore wins for
		// different objects.
		return null;
	}
	
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.core.Public <em>Public</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.core.Public
	 */
	public Adapter createPublicAdapter()
	{
		return null;
	}
	
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.core.BaseNode <em>Base Node</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.core.BaseNode
	 */
	public Adapter createBaseNodeAdapter()
	{
		// BaseNode is the last model case for every class except EscalationType, so an override
		// here catches almost everything that nothing more specific handled.
		return null;
	}
	
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.core.Type <em>Type</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.core.Type
	 */
	public Adapter createTypeAdapter()
	{
		// Type is tried before NamedNode for activities and activity rules, but near the end of
		// the chain for flow types.
		return null;
	}
	
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.core.KeyedType <em>Keyed Type</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.core.KeyedType
	 */
	public Adapter createKeyedTypeAdapter()
	{
		return null;
	}
	
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.core.DeployableType <em>Deployable Type</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.core.DeployableType
	 */
	public Adapter createDeployableTypeAdapter()
	{
		return null;
	}
	
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.core.ACLType <em>ACL Type</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.core.ACLType
	 */
	public Adapter createACLTypeAdapter()
	{
		return null;
	}
	
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.core.ThumbnailedType <em>Thumbnailed Type</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.core.ThumbnailedType
	 */
	public Adapter createThumbnailedTypeAdapter()
	{
		return null;
	}
	
	
	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.galranex.forms.document.mapping.FormGenerationContainer <em>Form Generation Container</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.document.mapping.FormGenerationContainer
	 */
	public Adapter createFormGenerationContainerAdapter()
	{
		// Only flow types reach this case; activities never pass through FormGenerationContainer.
		return null;
	}

	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.security.Secured <em>Secured</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.security.Secured
	 */
	public Adapter createSecuredAdapter()
	{
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.galranex.forms.document.type.DocumentTypeContainer <em>Document Type Container</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.document.type.DocumentTypeContainer
	 */
	public Adapter createDocumentTypeContainerAdapter()
	{
		return null;
	}

	
	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.galranex.forms.action.type.ActionTypeContainer <em>Action Type Container</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.action.type.ActionTypeContainer
	 */
	public Adapter createActionTypeContainerAdapter()
	{
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.core.ControlledType <em>Controlled Type</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.core.ControlledType
	 */
	public Adapter createControlledTypeAdapter()
	{
		// Only activity classes reach ControlledType and VirtualNode; flow types and activity
		// rules skip them.
		return null;
	}
	
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.core.VirtualNode <em>Virtual Node</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.core.VirtualNode
	 */
	public Adapter createVirtualNodeAdapter()
	{
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.rule.type.RuleType <em>Rule Type</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.rule.type.RuleType
	 */
	public Adapter createRuleTypeAdapter()
	{
		// Only activity rules reach RuleType, and they reach it before Type.
		return null;
	}
	
	
	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This default
	 * implementation returns null. <!-- end-user-doc -->
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter()
	{
		// This is the last resort for every object of this package, including escalations and any
		// classifier without its own branch. Returning null here makes createAdapter return null.
		return null;
	}
}
