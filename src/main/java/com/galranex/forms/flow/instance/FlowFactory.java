package com.galranex.forms.flow.instance;

import com.galranex.forms.flow.instance.impl.FlowFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * 
 * @see com.galranex.forms.flow.instance.FlowPackage
 * @generated
 */
public interface FlowFactory extends EFactory {
	/**
	 * The singleton instance. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	FlowFactory eINSTANCE = FlowFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Flow</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Flow</em>'.
	 */
	Flow createFlow();
	
	/**
	 * Returns a new object of class '<em>Stateful</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Stateful</em>'.
	 * @generated
	 */
	Stateful createStateful();

	/**
	 * Returns a new object of class '<em>Activity</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Activity</em>'.
	 */
	Activity createActivity();

	/**
	 * Returns a new object of class '<em>Form Activity</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Form Activity</em>'.
	 */
	FormActivity createFormActivity();

	/**
	 * Returns a new object of class '<em>Summary Activity</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Summary Activity</em>'.
	 */
	SummaryActivity createSummaryActivity();

	/**
	 * Returns a new object of class '<em>Wait Notify Activity</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Wait Notify Activity</em>'.
	 */
	WaitNotifyActivity createWaitNotifyActivity();
	
	/**
	 * Returns a new object of class '<em>HTTP Wait Notify Activity</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>HTTP Wait Notify Activity</em>'.
	 */
	HttpWaitNotifyActivity createHttpWaitNotifyActivity();
	
	/**
	 * Returns a new object of class '<em>Form Generation Activity</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Form Generation Activity</em>'.
	 */
	FormGenerationActivity createFormGenerationActivity();
	
	/**
	 * Returns a new object of class '<em>Email Wait Notify Activity</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Email Wait Notify Activity</em>'.
	 * @generated
	 */
	EmailWaitNotifyActivity createEmailWaitNotifyActivity();

	/**
	 * Returns a new object of class '<em>Escalation</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Escalation</em>'.
	 */
	Escalation createEscalation();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the package supported by this factory.
	 */
	FlowPackage getFlowPackage();
}
