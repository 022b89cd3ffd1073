/*
 * Creates instances of the flow instance model and converts its two enum data types to and from
 * strings. init prefers a factory already registered under the package namespace and otherwise
 * builds a new one. create dispatches on the classifier ID to the per-class create methods, and
 * createFlow is the only one that attaches adapters to what it builds. Strings are the enum
 * literals in both directions, so an EscalationState written by convertToString reads back through
 * createFromString.
 */
package com.galranex.forms.flow.instance.impl;

import com.galranex.forms.locale.FlowLocaleResolver;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.ContentChangedAdapter;
import com.galranex.util.GenericBucketAdapter;
import com.obvefen.flows.util.FlowParameterResolver;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.EmailWaitNotifyActivity;
import com.galranex.forms.flow.instance.Escalation;
import com.galranex.forms.flow.instance.EscalationState;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.instance.FlowFactory;
import com.galranex.forms.flow.instance.FlowPackage;
import com.galranex.forms.flow.instance.FormActivity;
import com.galranex.forms.flow.instance.FormGenerationActivity;
import com.galranex.forms.flow.instance.HttpWaitNotifyActivity;
import com.galranex.forms.flow.instance.State;
import com.galranex.forms.flow.instance.Stateful;
import com.galranex.forms.flow.instance.SummaryActivity;
import com.galranex.forms.flow.instance.WaitNotifyActivity;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the flow instance model <b>Factory</b>.
 */
public class FlowFactoryImpl extends EFactoryImpl implements FlowFactory {

	public static FlowFactory init() {
		try {
			// The URI string must equal FlowPackage.eNS_URI; a registered factory of another type
			// fails the cast and is logged like any other failure.
			FlowFactory theFlowFactory = (FlowFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.galranex.com/forms/flow/instance");
			if (theFlowFactory != null) {
				return theFlowFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered or the lookup threw, so a caller always receives a
		// factory.
		return new FlowFactoryImpl();
	}

	public FlowFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// The cases are FlowPackage's classifier IDs, 0 for FLOW through 9 for ESCALATION; 10 and
		// 11 are data types and, like any unknown ID, reach the exception.
		switch (eClass.getClassifierID()) {
			case 0: return createFlow();
			case 1: return createStateful();
			case 2: return createActivity();
			case 3: return createFormActivity();
			case 4: return createSummaryActivity();
			case 5: return createWaitNotifyActivity();
			case 6: return createHttpWaitNotifyActivity();
			case 7: return createFormGenerationActivity();
			case 8: return createEmailWaitNotifyActivity();
			case 9: return createEscalation();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Delegates to the enum's literal lookup; for example "OBSOLETE" with ID 11 gives
		// EscalationState.OBSOLETE.
		switch (eDataType.getClassifierID()) {
			case 10:
				return createStateFromString(eDataType, initialValue);
			case 11:
				return createEscalationStateFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 10:
			case 11:
				// For EscalationState, toString returns the literal, which is the key get(String)
				// looks for; a null value stays null rather than becoming the text "null".
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public Flow createFlow() {
		// Each adapter below is constructed with the new flow and its reference is then dropped,
		// so whatever it adds happens in its constructor; a FlowImpl made without this method gets
		// none of them.
		FlowImpl flow = new FlowImpl();
		new ConfigurationAdapter(flow);
		new FlowLocaleResolver(flow);
		new FlowParameterResolver(flow);
		new GenericBucketAdapter(flow);
		new ContentChangedAdapter(flow);
		return flow;
	}

	public Stateful createStateful() {
		StatefulImpl stateful = new StatefulImpl();
		return stateful;
	}

	public Activity createActivity() {
		ActivityImpl activity = new ActivityImpl();
		return activity;
	}

	public FormActivity createFormActivity() {
		FormActivityImpl formActivity = new FormActivityImpl();
		return formActivity;
	}

	public SummaryActivity createSummaryActivity() {
		SummaryActivityImpl summaryActivity = new SummaryActivityImpl();
		return summaryActivity;
	}

	public WaitNotifyActivity createWaitNotifyActivity() {
		WaitNotifyActivityImpl waitNotifyActivity = new WaitNotifyActivityImpl();
		return waitNotifyActivity;
	}

	public HttpWaitNotifyActivity createHttpWaitNotifyActivity() {
		HttpWaitNotifyActivityImpl httpWaitNotifyActivity = new HttpWaitNotifyActivityImpl();
		return httpWaitNotifyActivity;
	}

	public FormGenerationActivity createFormGenerationActivity() {
		FormGenerationActivityImpl formGenerationActivity = new FormGenerationActivityImpl();
		return formGenerationActivity;
	}

	public EmailWaitNotifyActivity createEmailWaitNotifyActivity() {
		EmailWaitNotifyActivityImpl emailWaitNotifyActivity = new EmailWaitNotifyActivityImpl();
		return emailWaitNotifyActivity;
	}

	public Escalation createEscalation() {
		EscalationImpl escalation = new EscalationImpl();
		return escalation;
	}

	public State createStateFromString(EDataType eDataType, String initialValue) {
		State result = State.get(initialValue);
		// A null result from State.get is turned into an IllegalArgumentException naming the value
		// and the data type.
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public EscalationState createEscalationStateFromString(EDataType eDataType, String initialValue) {
		// An unknown or null input, such as "Created" when the literal is "CREATED", makes
		// EscalationState.get return null, and this then throws.
		EscalationState result = EscalationState.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public FlowPackage getFlowPackage() {
		return (FlowPackage)getEPackage();
	}

} //FlowFactoryImpl
