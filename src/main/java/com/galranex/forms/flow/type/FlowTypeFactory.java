/*
 * Declares the EMF factory that builds every flow definition type, from the flow type itself to
 * each activity kind and escalation definition, and gives access to the matching package metadata.
 */
package com.galranex.forms.flow.type;

import com.galranex.forms.flow.type.impl.FlowTypeFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface FlowTypeFactory extends EFactory {

	/**
	 * Filled in by FlowTypeFactoryImpl.init() when the interface is first initialized, so every
	 * caller shares this one factory instance.
	 */
	public static final FlowTypeFactory eINSTANCE = FlowTypeFactoryImpl.init();

	public FlowType createFlowType();

	public FormActivityType createFormActivityType();

	public SummaryActivityType createSummaryActivityType();

	public ActivityRuleType createActivityRuleType();

	public WaitNotifyActivityType createWaitNotifyActivityType();

	public HttpWaitNotifyActivityType createHttpWaitNotifyActivityType();

	public FormGenerationActivityType createFormGenerationActivityType();

	public EmailWaitNotifyActivityType createEmailWaitNotifyActivityType();

	public EscalationType createEscalationType();

	public FlowTypePackage getFlowTypePackage();

} // FlowTypeFactory
