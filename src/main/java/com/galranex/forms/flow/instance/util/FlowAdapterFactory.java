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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.galranex.forms.flow.instance.FlowPackage
 * @generated
 */
public class FlowAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static FlowPackage modelPackage;
	
	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FlowAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = FlowPackage.eINSTANCE;
		}
	}
	
	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}
	
	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected FlowSwitch<Adapter> modelSwitch =
	new FlowSwitch<Adapter>() {
	@Override
	public Adapter caseFlow(Flow object) {
	return createFlowAdapter();
	}
	
	@Override
	public Adapter caseStateful(Stateful object) {
	return createStatefulAdapter();
	}
	
	@Override
	public Adapter caseActivity(Activity object) {
	return createActivityAdapter();
	}
	
	@Override
	public Adapter caseFormActivity(FormActivity object) {
	return createFormActivityAdapter();
	}
	
	@Override
	public Adapter caseSummaryActivity(SummaryActivity object) {
	return createSummaryActivityAdapter();
	}
	
	@Override
	public Adapter caseWaitNotifyActivity(WaitNotifyActivity object) {
	return createWaitNotifyActivityAdapter();
	}
	
	@Override
	public Adapter caseHttpWaitNotifyActivity(HttpWaitNotifyActivity object) {
	return createHttpWaitNotifyActivityAdapter();
	}
	
	@Override
	public Adapter caseFormGenerationActivity(FormGenerationActivity object) {
	return createFormGenerationActivityAdapter();
	}
	
	@Override
	public Adapter caseEmailWaitNotifyActivity(EmailWaitNotifyActivity object) {
	return createEmailWaitNotifyActivityAdapter();
	}
	
	@Override
	public Adapter caseEscalation(Escalation object) {
	return createEscalationAdapter();
	}
	
	@Override
	public Adapter caseBaseNode(BaseNode object) {
	return createBaseNodeAdapter();
	}
	
	@Override
	public Adapter caseInstance(Instance object) {
	return createInstanceAdapter();
	}
	
	@Override
	public Adapter caseSecured(Secured object) {
	return createSecuredAdapter();
	}
	
	@Override
	public Adapter casePublic(Public object) {
	return createPublicAdapter();
	}
	
	@Override
	public Adapter caseDocumentContainer(DocumentContainer object) {
	return createDocumentContainerAdapter();
	}
	
	@Override
	public Adapter casePosition(Position object) {
	return createPositionAdapter();
	}
	
	@Override
	public Adapter caseContentChangeAware(ContentChangeAware object) {
	return createContentChangeAwareAdapter();
	}

	@Override
	public Adapter caseControlledType(ControlledType object) {
		return createControlledTypeAdapter();
	}

	@Override
	public Adapter defaultCase(EObject object) {
	return createEObjectAdapter();
	}
	};
	
	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 *
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 * @see org.eclipse.emf.common.notify.Adapter
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
	return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.flow.instance.Flow <em>Flow</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.flow.instance.Flow
	 * @generated
	 */
	public Adapter createFlowAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.flow.instance.Stateful <em>Stateful</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.flow.instance.Stateful
	 * @generated
	 */
	public Adapter createStatefulAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.flow.instance.Activity <em>Activity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.flow.instance.Activity
	 * @generated
	 */
	public Adapter createActivityAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.flow.instance.FormActivity <em>Form Activity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.flow.instance.FormActivity
	 * @generated
	 */
	public Adapter createFormActivityAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.flow.instance.SummaryActivity <em>Summary Activity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.flow.instance.SummaryActivity
	 * @generated
	 */
	public Adapter createSummaryActivityAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.flow.instance.WaitNotifyActivity <em>Wait Notify Activity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.flow.instance.WaitNotifyActivity
	 * @generated
	 */
	public Adapter createWaitNotifyActivityAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.flow.instance.HttpWaitNotifyActivity <em>Http Wait Notify Activity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.flow.instance.HttpWaitNotifyActivity
	 * @generated
	 */
	public Adapter createHttpWaitNotifyActivityAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.flow.instance.FormGenerationActivity <em>Form Generation Activity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.flow.instance.FormGenerationActivity
	 * @generated
	 */
	public Adapter createFormGenerationActivityAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.flow.instance.EmailWaitNotifyActivity <em>Email Wait Notify Activity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.flow.instance.EmailWaitNotifyActivity
	 * @generated
	 */
	public Adapter createEmailWaitNotifyActivityAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.flow.instance.Escalation <em>Escalation</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.flow.instance.Escalation
	 * @generated
	 */
	public Adapter createEscalationAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.core.BaseNode <em>Base Node</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.core.BaseNode
	 * @generated
	 */
	public Adapter createBaseNodeAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.core.Instance <em>Instance</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.core.Instance
	 * @generated
	 */
	public Adapter createInstanceAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.security.Secured <em>Secured</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.security.Secured
	 * @generated
	 */
	public Adapter createSecuredAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.core.Public <em>Public</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.core.Public
	 * @generated
	 */
	public Adapter createPublicAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.document.instance.DocumentContainer <em>Document Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.document.instance.DocumentContainer
	 * @generated
	 */
	public Adapter createDocumentContainerAdapter() {
		return null;
	}

	public Adapter createControlledTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.core.Position <em>Position</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.core.Position
	 * @generated
	 */
	public Adapter createPositionAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.core.ContentChangeAware <em>Content Change Aware</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.core.ContentChangeAware
	 * @generated
	 */
	public Adapter createContentChangeAwareAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}
	
}
