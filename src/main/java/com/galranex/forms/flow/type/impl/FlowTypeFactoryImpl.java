/*
 * Builds instances of the flow type model from a classifier ID, and converts the model's four enum
 * data types to and from their string form. The shared factory comes from init, which prefers the
 * factory already in the global package registry. create and createFromString dispatch on the
 * classifier ID to the typed create methods. createFlowType is the only one that does more than
 * construct: it fills a new flow type with a fresh action of each kind and a preset email document
 * action.
 */
package com.galranex.forms.flow.type.impl;

import com.galranex.forms.action.type.ActionTypeFactory;
import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.action.type.DocumentActions;
import com.galranex.forms.action.type.SnapshotFormat;
import com.galranex.forms.flow.type.ActivityRuleType;
import com.galranex.forms.flow.type.AssigneeType;
import com.galranex.forms.flow.type.DeadlineCondition;
import com.galranex.forms.flow.type.EmailWaitNotifyActivityType;
import com.galranex.forms.flow.type.EscalationType;
import com.galranex.forms.flow.type.FlowKind;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FlowTypeFactory;
import com.galranex.forms.flow.type.FlowTypePackage;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.flow.type.FormGenerationActivityType;
import com.galranex.forms.flow.type.HttpWaitNotifyActivityType;
import com.galranex.forms.flow.type.SummaryActivityType;
import com.galranex.forms.flow.type.TimeUnit;
import com.galranex.forms.flow.type.WaitNotifyActivityType;
import com.galranex.forms.locale.FlowTypeLocaleResolver;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the flow type model <b>Factory</b>.
 */
public class FlowTypeFactoryImpl extends EFactoryImpl implements FlowTypeFactory {

	/**
	 * Looks up the factory registered in the global EPackage registry under this package's
	 * namespace URI and returns it if present. If nothing is registered, or the lookup or cast
	 * throws, the exception is logged and a new unregistered instance is returned instead, so
	 * callers always get a factory.
	 */
	public static FlowTypeFactory init() {
		try {
			FlowTypeFactory theFlowTypeFactory = (FlowTypeFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.galranex.com/forms/flow/type");
			if (theFlowTypeFactory != null) {
				return theFlowTypeFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new FlowTypeFactoryImpl();
	}

	public FlowTypeFactoryImpl() {
		super();
	}

	/**
	 * Only the IDs listed here can be instantiated. Any other ID, including 1, reaches default and
	 * throws IllegalArgumentException, so a new concrete class in the package also needs a case
	 * here.
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createFlowType();
			case 2: return createFormActivityType();
			case 3: return createSummaryActivityType();
			case 4: return createActivityRuleType();
			case 5: return createWaitNotifyActivityType();
			case 6: return createHttpWaitNotifyActivityType();
			case 7: return createFormGenerationActivityType();
			case 8: return createEmailWaitNotifyActivityType();
			case 9: return createEscalationType();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * IDs 10 to 13 go to the four enum parsers, and each of them throws on a literal its enum does
	 * not know. A bad value in a loaded model therefore fails here instead of becoming null.
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 10:
				return createFlowKindFromString(eDataType, initialValue);
			case 11:
				return createAssigneeTypeFromString(eDataType, initialValue);
			case 12:
				return createDeadlineConditionFromString(eDataType, initialValue);
			case 13:
				return createTimeUnitFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 10:
			case 11:
			case 12:
			case 13:
				// A null value converts to null; otherwise the enum's toString is used. That text
				// must be what the matching get accepts, or the value will not survive a round
				// trip through createFromString.
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Unlike the other create methods, this one returns a flow type that already holds a form,
	 * error, document, URI, email and cancel action, each a new object per call.
	 */
	public FlowType createFlowType() {
		FlowTypeImpl flowType = new FlowTypeImpl();
		// Neither the resolver nor the adapter is kept in a variable; only what their constructors
		// do with flowType counts. Both run before any action is set.
		new FlowTypeLocaleResolver(flowType);
		new com.galranex.util.ContentChangedAdapter(flowType);
		flowType.setFormAction(ActionTypeFactory.eINSTANCE.createFormActionType());
		flowType.setErrorAction(ActionTypeFactory.eINSTANCE.createErrorActionType());
		flowType.setDocumentAction(ActionTypeFactory.eINSTANCE.createDocumentActionType());
		flowType.setUriAction(ActionTypeFactory.eINSTANCE.createURIActionType());
		// The email action is a second document action, separate from the one set above. It is
		// preset to attach a PDF snapshot without the XML and to perform the email action.
		DocumentActionType edat = ActionTypeFactory.eINSTANCE.createDocumentActionType();
		edat.setAttachXml(false);
		edat.setAttachSnapshot(SnapshotFormat.PDF);
		edat.setAction(DocumentActions.EMAIL_ACTION_LITERAL);
		flowType.setEmailAction(edat);
		flowType.setCancelAction(ActionTypeFactory.eINSTANCE.createCancelActionType());
		return flowType;
	}

	public FormActivityType createFormActivityType() {
		FormActivityTypeImpl formActivityType = new FormActivityTypeImpl();
		return formActivityType;
	}

	public SummaryActivityType createSummaryActivityType() {
		SummaryActivityTypeImpl summaryActivityType = new SummaryActivityTypeImpl();
		return summaryActivityType;
	}

	public ActivityRuleType createActivityRuleType() {
		ActivityRuleTypeImpl activityRuleType = new ActivityRuleTypeImpl();
		return activityRuleType;
	}

	public WaitNotifyActivityType createWaitNotifyActivityType() {
		WaitNotifyActivityTypeImpl waitNotifyActivityType = new WaitNotifyActivityTypeImpl();
		return waitNotifyActivityType;
	}

	public HttpWaitNotifyActivityType createHttpWaitNotifyActivityType() {
		HttpWaitNotifyActivityTypeImpl httpWaitNotifyActivityType = new HttpWaitNotifyActivityTypeImpl();
		return httpWaitNotifyActivityType;
	}

	public FormGenerationActivityType createFormGenerationActivityType() {
		FormGenerationActivityTypeImpl formGenerationActivityType = new FormGenerationActivityTypeImpl();
		return formGenerationActivityType;
	}

	public EmailWaitNotifyActivityType createEmailWaitNotifyActivityType() {
		EmailWaitNotifyActivityTypeImpl emailWaitNotifyActivityType = new EmailWaitNotifyActivityTypeImpl();
		return emailWaitNotifyActivityType;
	}

	public EscalationType createEscalationType() {
		EscalationTypeImpl escalationType = new EscalationTypeImpl();
		return escalationType;
	}

	/**
	 * FlowKind.get returns null for a literal it does not know, and that null is turned into an
	 * IllegalArgumentException naming both the value and the data type. The three parsers below
	 * follow the same rule.
	 */
	public FlowKind createFlowKindFromString(EDataType eDataType, String initialValue) {
		FlowKind result = FlowKind.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public AssigneeType createAssigneeTypeFromString(EDataType eDataType, String initialValue) {
		AssigneeType result = AssigneeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public DeadlineCondition createDeadlineConditionFromString(EDataType eDataType, String initialValue) {
		DeadlineCondition result = DeadlineCondition.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public TimeUnit createTimeUnitFromString(EDataType eDataType, String initialValue) {
		TimeUnit result = TimeUnit.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Casts the package this factory is bound to through EFactoryImpl.
	 */
	public FlowTypePackage getFlowTypePackage() {
		return (FlowTypePackage)getEPackage();
	}

} //FlowTypeFactoryImpl
