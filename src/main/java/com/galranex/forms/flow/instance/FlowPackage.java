/*
 * Holds the numeric IDs and metadata accessors of the flow instance model. Classes take classifier
 * IDs 0 to 9 and the two enums take 10 and 11, and each class has its own feature IDs.
 * FlowFactoryImpl switches on these same classifier numbers written as bare literals, so
 * renumbering here must be repeated there. Literals exposes the same metadata as constants read
 * once from eINSTANCE.
 */
package com.galranex.forms.flow.instance;

import com.galranex.forms.flow.instance.impl.FlowPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Class, feature and enum IDs of the flow instance model. Feature IDs count the inherited
 * features first, so Flow's own features start at 22 and Activity's at 19.
 */
public interface FlowPackage extends EPackage {

	String eNAME = "instance";
	String eNS_URI = "http://www.galranex.com/forms/flow/instance";
	String eNS_PREFIX = "fli";

	/**
	 * Set when the interface is first initialised; every Literals constant below reads from this
	 * instance, so it must exist before any of them is touched.
	 */
	FlowPackage eINSTANCE = FlowPackageImpl.init();

	int FLOW = 0;
	/**
	 * Flow's own features follow 22 inherited ones, so the first is 22, and FLOW_FEATURE_COUNT is
	 * 22 plus its four features, giving 26.
	 */
	int FLOW__WRAPPER = 22;
	int FLOW__ACTIVITIES = 23;
	int FLOW__CURRENT = 24;
	int FLOW__SUBMISSION_ID = 25;
	int FLOW_FEATURE_COUNT = 26;

	int STATEFUL = 1;
	/**
	 * Stateful starts at 0, so it inherits no features; its two features give a count of 2.
	 */
	int STATEFUL__CURRENT_STATE = 0;
	int STATEFUL__STATE = 1;
	int STATEFUL_FEATURE_COUNT = 2;

	int ACTIVITY = 2;
	/**
	 * Activity's features begin after 19 inherited ones; its eleven own features, 19 through 29,
	 * give ACTIVITY_FEATURE_COUNT 30.
	 */
	int ACTIVITY__FLOW = 19;
	int ACTIVITY__NEXT = 20;
	int ACTIVITY__PREVIOUS = 21;
	int ACTIVITY__IGNORE_ROLE = 22;
	int ACTIVITY__SKIPPED = 23;
	int ACTIVITY__RESET_DATE = 24;
	int ACTIVITY__PERFORMED_BY = 25;
	int ACTIVITY__ANONYMOUS = 26;
	int ACTIVITY__BUTTON_LABEL = 27;
	int ACTIVITY__ESCALATIONS = 28;
	int ACTIVITY__BUTTON_LABEL_SAVE = 29;
	int ACTIVITY_FEATURE_COUNT = 30;

	int FORM_ACTIVITY = 3;
	/**
	 * Subclasses of Activity continue numbering at 30, which is Activity's count; FormActivity
	 * adds one feature, making 31.
	 */
	int FORM_ACTIVITY__FORM = 30;
	int FORM_ACTIVITY_FEATURE_COUNT = 31;

	int SUMMARY_ACTIVITY = 4;
	/**
	 * Summary adds no features, so its count stays at Activity's 30; the same holds for WaitNotify
	 * and FormGeneration.
	 */
	int SUMMARY_ACTIVITY_FEATURE_COUNT = 30;

	int WAIT_NOTIFY_ACTIVITY = 5;
	int WAIT_NOTIFY_ACTIVITY_FEATURE_COUNT = 30;

	int HTTP_WAIT_NOTIFY_ACTIVITY = 6;
	/**
	 * Shares ID 30 with FORM_ACTIVITY__FORM and EMAIL_WAIT_NOTIFY_ACTIVITY__EMAIL_ADDRESS, because
	 * feature IDs are unique only within one class's features, so an ID means nothing without the
	 * object's class.
	 */
	int HTTP_WAIT_NOTIFY_ACTIVITY__URL = 30;
	int HTTP_WAIT_NOTIFY_ACTIVITY_FEATURE_COUNT = 31;

	int FORM_GENERATION_ACTIVITY = 7;
	int FORM_GENERATION_ACTIVITY_FEATURE_COUNT = 30;

	int EMAIL_WAIT_NOTIFY_ACTIVITY = 8;
	int EMAIL_WAIT_NOTIFY_ACTIVITY__EMAIL_ADDRESS = 30;
	int EMAIL_WAIT_NOTIFY_ACTIVITY_FEATURE_COUNT = 31;

	int ESCALATION = 9;
	/**
	 * Escalation also starts at 0, so it inherits no features.
	 */
	int ESCALATION__ID = 0;
	int ESCALATION__TYPE = 1;
	int ESCALATION__STATE = 2;
	int ESCALATION__ACTIVITY = 3;
	int ESCALATION_FEATURE_COUNT = 4;

	/**
	 * The two enum data types take the IDs after the ten classes; createFromString and
	 * convertToString in FlowFactoryImpl switch on 10 and 11.
	 */
	int STATE = 10;
	int ESCALATION_STATE = 11;

	EClass getFlow();

	EReference getFlow_Wrapper();

	EReference getFlow_Activities();

	EReference getFlow_Current();

	EAttribute getFlow_SubmissionId();

	EClass getStateful();

	EAttribute getStateful_CurrentState();

	EAttribute getStateful_State();

	EClass getActivity();

	EReference getActivity_Flow();

	EReference getActivity_Next();

	EReference getActivity_Previous();

	EAttribute getActivity_IgnoreRole();

	EAttribute getActivity_Skipped();

	EAttribute getActivity_ResetDate();

	EAttribute getActivity_PerformedBy();

	EAttribute getActivity_Anonymous();

	EAttribute getActivity_ButtonLabel();

	EReference getActivity_Escalations();

	EAttribute getActivity_ButtonLabelSave();

	EClass getFormActivity();

	EReference getFormActivity_Form();

	EClass getSummaryActivity();

	EClass getWaitNotifyActivity();

	EClass getHttpWaitNotifyActivity();

	EAttribute getHttpWaitNotifyActivity_Url();

	EClass getFormGenerationActivity();

	EClass getEmailWaitNotifyActivity();

	EAttribute getEmailWaitNotifyActivity_EmailAddress();

	EClass getEscalation();

	EAttribute getEscalation_Id();

	EReference getEscalation_Type();

	EAttribute getEscalation_State();

	EReference getEscalation_Activity();

	EEnum getState();

	EEnum getEscalationState();

	FlowFactory getFlowFactory();

	/**
	 * Each constant is evaluated once, when Literals is first loaded, by calling the matching
	 * getter on eINSTANCE.
	 */
	interface Literals {

		EClass FLOW = eINSTANCE.getFlow();

		EReference FLOW__WRAPPER = eINSTANCE.getFlow_Wrapper();

		EReference FLOW__ACTIVITIES = eINSTANCE.getFlow_Activities();

		EReference FLOW__CURRENT = eINSTANCE.getFlow_Current();

		EAttribute FLOW__SUBMISSION_ID = eINSTANCE.getFlow_SubmissionId();

		EClass STATEFUL = eINSTANCE.getStateful();

		EAttribute STATEFUL__CURRENT_STATE = eINSTANCE.getStateful_CurrentState();

		EAttribute STATEFUL__STATE = eINSTANCE.getStateful_State();

		EClass ACTIVITY = eINSTANCE.getActivity();

		EReference ACTIVITY__FLOW = eINSTANCE.getActivity_Flow();

		EReference ACTIVITY__NEXT = eINSTANCE.getActivity_Next();

		EReference ACTIVITY__PREVIOUS = eINSTANCE.getActivity_Previous();

		EAttribute ACTIVITY__IGNORE_ROLE = eINSTANCE.getActivity_IgnoreRole();

		EAttribute ACTIVITY__SKIPPED = eINSTANCE.getActivity_Skipped();

		EAttribute ACTIVITY__RESET_DATE = eINSTANCE.getActivity_ResetDate();

		EAttribute ACTIVITY__PERFORMED_BY = eINSTANCE.getActivity_PerformedBy();

		EAttribute ACTIVITY__ANONYMOUS = eINSTANCE.getActivity_Anonymous();

		EAttribute ACTIVITY__BUTTON_LABEL = eINSTANCE.getActivity_ButtonLabel();

		EReference ACTIVITY__ESCALATIONS = eINSTANCE.getActivity_Escalations();

		EAttribute ACTIVITY__BUTTON_LABEL_SAVE = eINSTANCE.getActivity_ButtonLabelSave();

		EClass FORM_ACTIVITY = eINSTANCE.getFormActivity();

		EReference FORM_ACTIVITY__FORM = eINSTANCE.getFormActivity_Form();

		EClass SUMMARY_ACTIVITY = eINSTANCE.getSummaryActivity();

		EClass WAIT_NOTIFY_ACTIVITY = eINSTANCE.getWaitNotifyActivity();

		EClass HTTP_WAIT_NOTIFY_ACTIVITY = eINSTANCE.getHttpWaitNotifyActivity();

		EAttribute HTTP_WAIT_NOTIFY_ACTIVITY__URL = eINSTANCE.getHttpWaitNotifyActivity_Url();

		EClass FORM_GENERATION_ACTIVITY = eINSTANCE.getFormGenerationActivity();

		EClass EMAIL_WAIT_NOTIFY_ACTIVITY = eINSTANCE.getEmailWaitNotifyActivity();

		EAttribute EMAIL_WAIT_NOTIFY_ACTIVITY__EMAIL_ADDRESS = eINSTANCE.getEmailWaitNotifyActivity_EmailAddress();

		EClass ESCALATION = eINSTANCE.getEscalation();

		EAttribute ESCALATION__ID = eINSTANCE.getEscalation_Id();

		EReference ESCALATION__TYPE = eINSTANCE.getEscalation_Type();

		EAttribute ESCALATION__STATE = eINSTANCE.getEscalation_State();

		EReference ESCALATION__ACTIVITY = eINSTANCE.getEscalation_Activity();

		EEnum STATE = eINSTANCE.getState();

		EEnum ESCALATION_STATE = eINSTANCE.getEscalationState();

	}

}
