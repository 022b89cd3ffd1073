/*
 * Builds and registers the metamodel for flow instances: a Flow that contains ordered Activity
 * objects, several Activity subclasses, per-activity Escalation objects, and the State and
 * EscalationState enums. The static init() is the entry point. It sets a static flag, resolves
 * every package this model depends on, and runs createPackageContents on all of them before any
 * initializePackageContents. Only then is this package frozen and put in the global registry. The
 * two phases matter because initialization links classes across packages (supertypes, reference
 * targets, opposites), so every class and enum must already exist. The feature getters read
 * features by list position, so they stay correct only while that position matches the order in
 * which createPackageContents adds features.
 */
package com.galranex.forms.flow.instance.impl;

import com.galranex.forms.action.type.ActionTypePackage;
import com.galranex.forms.action.type.impl.ActionTypePackageImpl;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.impl.CorePackageImpl;
import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.impl.DocumentPackageImpl;
import com.galranex.forms.document.mapping.MappingPackage;
import com.galranex.forms.document.mapping.impl.MappingPackageImpl;
import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.impl.DocumentTypePackageImpl;
import com.galranex.forms.document.type.xsdtype.XSDTypePackage;
import com.galranex.forms.document.type.xsdtype.impl.XSDTypePackageImpl;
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
import com.galranex.forms.flow.type.FlowTypePackage;
import com.galranex.forms.flow.type.impl.FlowTypePackageImpl;
import com.galranex.forms.form.datavis.instance.DatavisInstancePackage;
import com.galranex.forms.form.datavis.instance.impl.DatavisInstancePackageImpl;
import com.galranex.forms.form.datavis.type.DatavisTypePackage;
import com.galranex.forms.form.datavis.type.impl.DatavisTypePackageImpl;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.impl.FormPackageImpl;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.impl.FormTypePackageImpl;
import com.galranex.forms.misc.MiscPackage;
import com.galranex.forms.misc.impl.MiscPackageImpl;
import com.galranex.forms.rule.instance.RulePackage;
import com.galranex.forms.rule.instance.impl.RulePackageImpl;
import com.galranex.forms.rule.type.RuleTypePackage;
import com.galranex.forms.rule.type.impl.RuleTypePackageImpl;
import com.galranex.forms.security.SecurityPackage;
import com.galranex.forms.security.impl.SecurityPackageImpl;
import com.galranex.forms.space.SpacePackage;
import com.galranex.forms.space.impl.SpacePackageImpl;
import com.galranex.forms.storage.StoragePackage;
import com.galranex.forms.storage.impl.StoragePackageImpl;
import com.galranex.forms.submission.instance.SubmissionPackage;
import com.galranex.forms.submission.instance.impl.SubmissionPackageImpl;
import com.galranex.forms.submission.type.SubmissionTypePackage;
import com.galranex.forms.submission.type.impl.SubmissionTypePackageImpl;
import com.galranex.forms.template.instance.TemplatePackage;
import com.galranex.forms.template.instance.impl.TemplatePackageImpl;
import com.galranex.forms.user.UserPackage;
import com.galranex.forms.user.impl.UserPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.xsd.XSDPackage;

/**
 * An implementation of the model <b>Package</b>.
 */
public class FlowPackageImpl extends EPackageImpl implements FlowPackage {
	/**
	 * Set only by createPackageContents; it and the other metaclass fields stay null until that
	 * runs, so getters called earlier return null or throw NullPointerException.
	 */
	private EClass flowEClass = null;

	private EClass statefulEClass = null;

	private EClass activityEClass = null;

	private EClass formActivityEClass = null;

	private EClass summaryActivityEClass = null;

	private EClass waitNotifyActivityEClass = null;

	private EClass httpWaitNotifyActivityEClass = null;

	private EClass formGenerationActivityEClass = null;

	private EClass emailWaitNotifyActivityEClass = null;

	private EClass escalationEClass = null;

	/**
	 * Created empty in createPackageContents; initializePackageContents gives it its name,
	 * instance class and five literals.
	 */
	private EEnum stateEEnum = null;

	private EEnum escalationStateEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package URI.
	 * <p>Note: the package should be created via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see #init()
	 */
	private FlowPackageImpl() {
		// Binds this package to its namespace URI and to the factory that getFlowFactory later
		// returns through getEFactoryInstance.
		super("http://www.galranex.com/forms/flow/instance", FlowFactory.eINSTANCE);
	}

	/**
	 * Whether static package initialization has been attempted.
	 */	
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static FlowPackage init() {
		// Any later call, including one made again while the first is still resolving
		// dependencies, returns the registry entry and skips all initialization below.
		if (isInited) return (FlowPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/instance");

		// Obtain or create the package
		FlowPackageImpl theFlowPackage = (FlowPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.galranex.com/forms/flow/instance") instanceof FlowPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.galranex.com/forms/flow/instance") : new FlowPackageImpl());

		// The flag is set before dependencies are touched, so a dependent package that calls back
		// into init() during its own loading gets the early return instead of a second
		// initialization.
		isInited = true;

		// Obtain or create interdependencies
		Object registeredPackage = null;
		
		// Calling eClass() on the XSD package instance forces that package to load first, since
		// types in this model's dependencies can refer to it.
		XSDPackage.eINSTANCE.eClass();
		// Each dependency below is resolved the same way: the registered object is used if it is
		// the concrete implementation class; otherwise the interface's eINSTANCE is taken, and the
		// result is cast to the implementation so its create and initialize methods can be called.
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
		CorePackageImpl theCorePackage = (CorePackageImpl)(registeredPackage instanceof CorePackageImpl ? registeredPackage : CorePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/action/type");
		ActionTypePackageImpl theActionTypePackage = (ActionTypePackageImpl)(registeredPackage instanceof ActionTypePackageImpl ? registeredPackage : ActionTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type");
		DocumentTypePackageImpl theDocumentTypePackage = (DocumentTypePackageImpl)(registeredPackage instanceof DocumentTypePackageImpl ? registeredPackage : DocumentTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type/xsdtype");
		XSDTypePackageImpl theXSDTypePackage = (XSDTypePackageImpl)(registeredPackage instanceof XSDTypePackageImpl ? registeredPackage : XSDTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/instance");
		DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl)(registeredPackage instanceof DocumentPackageImpl ? registeredPackage : DocumentPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/mapping");
		MappingPackageImpl theMappingPackage = (MappingPackageImpl)(registeredPackage instanceof MappingPackageImpl ? registeredPackage : MappingPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/type");
		RuleTypePackageImpl theRuleTypePackage = (RuleTypePackageImpl)(registeredPackage instanceof RuleTypePackageImpl ? registeredPackage : RuleTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/instance");
		RulePackageImpl theRulePackage = (RulePackageImpl)(registeredPackage instanceof RulePackageImpl ? registeredPackage : RulePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/type");
		FormTypePackageImpl theFormTypePackage = (FormTypePackageImpl)(registeredPackage instanceof FormTypePackageImpl ? registeredPackage : FormTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/instance");
		FormPackageImpl theFormPackage = (FormPackageImpl)(registeredPackage instanceof FormPackageImpl ? registeredPackage : FormPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/type");
		DatavisTypePackageImpl theDatavisTypePackage = (DatavisTypePackageImpl)(registeredPackage instanceof DatavisTypePackageImpl ? registeredPackage : DatavisTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/instance");
		DatavisInstancePackageImpl theDatavisInstancePackage = (DatavisInstancePackageImpl)(registeredPackage instanceof DatavisInstancePackageImpl ? registeredPackage : DatavisInstancePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/user");
		UserPackageImpl theUserPackage = (UserPackageImpl)(registeredPackage instanceof UserPackageImpl ? registeredPackage : UserPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/storage");
		StoragePackageImpl theStoragePackage = (StoragePackageImpl)(registeredPackage instanceof StoragePackageImpl ? registeredPackage : StoragePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/type");
		SubmissionTypePackageImpl theSubmissionTypePackage = (SubmissionTypePackageImpl)(registeredPackage instanceof SubmissionTypePackageImpl ? registeredPackage : SubmissionTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/instance");
		SubmissionPackageImpl theSubmissionPackage = (SubmissionPackageImpl)(registeredPackage instanceof SubmissionPackageImpl ? registeredPackage : SubmissionPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/template/instance");
		TemplatePackageImpl theTemplatePackage = (TemplatePackageImpl)(registeredPackage instanceof TemplatePackageImpl ? registeredPackage : TemplatePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/type");
		// The flow type package supplies EscalationType, the target of the Escalation.type
		// reference defined later.
		FlowTypePackageImpl theFlowTypePackage = (FlowTypePackageImpl)(registeredPackage instanceof FlowTypePackageImpl ? registeredPackage : FlowTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/misc");
		MiscPackageImpl theMiscPackage = (MiscPackageImpl)(registeredPackage instanceof MiscPackageImpl ? registeredPackage : MiscPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/space");
		SpacePackageImpl theSpacePackage = (SpacePackageImpl)(registeredPackage instanceof SpacePackageImpl ? registeredPackage : SpacePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/security");
		SecurityPackageImpl theSecurityPackage = (SecurityPackageImpl)(registeredPackage instanceof SecurityPackageImpl ? registeredPackage : SecurityPackage.eINSTANCE);

		// Create package meta-data objects
		theFlowPackage.createPackageContents();
		// Every package is created before any is initialized. Initialization here reads classes
		// from the core, document, storage, form and flow type packages, and those packages may
		// read this one, so all metaclasses must exist first.
		theCorePackage.createPackageContents();
		theActionTypePackage.createPackageContents();
		theDocumentTypePackage.createPackageContents();
		theXSDTypePackage.createPackageContents();
		theDocumentPackage.createPackageContents();
		theMappingPackage.createPackageContents();
		theRuleTypePackage.createPackageContents();
		theRulePackage.createPackageContents();
		theFormTypePackage.createPackageContents();
		theFormPackage.createPackageContents();
		theDatavisTypePackage.createPackageContents();
		theDatavisInstancePackage.createPackageContents();
		theUserPackage.createPackageContents();
		theStoragePackage.createPackageContents();
		theSubmissionTypePackage.createPackageContents();
		theSubmissionPackage.createPackageContents();
		theTemplatePackage.createPackageContents();
		theFlowTypePackage.createPackageContents();
		theMiscPackage.createPackageContents();
		theSpacePackage.createPackageContents();
		theSecurityPackage.createPackageContents();

		// Initialize created meta-data
		theFlowPackage.initializePackageContents();
		// The second phase fills in names, supertypes, feature types, opposites and enum literals,
		// and each call may reach into the other, now created, packages.
		theCorePackage.initializePackageContents();
		theActionTypePackage.initializePackageContents();
		theDocumentTypePackage.initializePackageContents();
		theXSDTypePackage.initializePackageContents();
		theDocumentPackage.initializePackageContents();
		theMappingPackage.initializePackageContents();
		theRuleTypePackage.initializePackageContents();
		theRulePackage.initializePackageContents();
		theFormTypePackage.initializePackageContents();
		theFormPackage.initializePackageContents();
		theDatavisTypePackage.initializePackageContents();
		theDatavisInstancePackage.initializePackageContents();
		theUserPackage.initializePackageContents();
		theStoragePackage.initializePackageContents();
		theSubmissionTypePackage.initializePackageContents();
		theSubmissionPackage.initializePackageContents();
		theTemplatePackage.initializePackageContents();
		theFlowTypePackage.initializePackageContents();
		theMiscPackage.initializePackageContents();
		theSpacePackage.initializePackageContents();
		theSecurityPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theFlowPackage.freeze();

  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/flow/instance", theFlowPackage);
		// The registry entry is made only after freeze, so a lookup by this URI from then on finds
		// the fully initialized package.
		return theFlowPackage;
	}


	public EClass getFlow() {
		// Returns the metaclass object itself; feature getters below index into its own features
		// list.
		return flowEClass;
	}

	public EReference getFlow_Wrapper() {
		// getEStructuralFeatures holds only the features declared on this class, not inherited
		// ones, so index 0 is wrapper, the first feature added to Flow in createPackageContents.
		return (EReference)flowEClass.getEStructuralFeatures().get(0);
	}

	public EReference getFlow_Activities() {
		return (EReference)flowEClass.getEStructuralFeatures().get(1);
	}

	public EReference getFlow_Current() {
		// Index 2 is current, the third feature added to Flow.
		return (EReference)flowEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getFlow_SubmissionId() {
		// Index 3 is submissionId, the fourth and last feature added to Flow; it is an attribute,
		// so the cast is to EAttribute rather than EReference.
		return (EAttribute)flowEClass.getEStructuralFeatures().get(3);
	}

	public EClass getStateful() {
		return statefulEClass;
	}

	public EAttribute getStateful_CurrentState() {
		// Stateful declares two features: currentState at 0 and state at 1, matching their
		// creation order.
		return (EAttribute)statefulEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getStateful_State() {
		// The state attribute is initialized as derived, volatile and not changeable, so it has no
		// stored value of its own.
		return (EAttribute)statefulEClass.getEStructuralFeatures().get(1);
	}

	public EClass getActivity() {
		return activityEClass;
	}

	public EReference getActivity_Flow() {
		// Activity features are indexed by their creation order: flow 0, next 1, previous 2, then
		// the attributes and escalations.
		return (EReference)activityEClass.getEStructuralFeatures().get(0);
	}

	public EReference getActivity_Next() {
		return (EReference)activityEClass.getEStructuralFeatures().get(1);
	}

	public EReference getActivity_Previous() {
		return (EReference)activityEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getActivity_IgnoreRole() {
		return (EAttribute)activityEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getActivity_Skipped() {
		return (EAttribute)activityEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getActivity_ResetDate() {
		return (EAttribute)activityEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getActivity_PerformedBy() {
		return (EAttribute)activityEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getActivity_Anonymous() {
		return (EAttribute)activityEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getActivity_ButtonLabel() {
		return (EAttribute)activityEClass.getEStructuralFeatures().get(8);
	}

	public EReference getActivity_Escalations() {
		// Traced through createPackageContents: flow, next, previous, ignoreRole, skipped,
		// resetDate, performedBy, anonymous and buttonLabel take indices 0 to 8, so escalations,
		// the tenth feature created, is at index 9.
		return (EReference)activityEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getActivity_ButtonLabelSave() {
		// buttonLabelSave is the eleventh and last feature created on Activity, hence index 10;
		// adding a feature before it would shift this index.
		return (EAttribute)activityEClass.getEStructuralFeatures().get(10);
	}

	public EClass getFormActivity() {
		return formActivityEClass;
	}

	public EReference getFormActivity_Form() {
		// Index 0 is form, because the features inherited from Activity are not in this class's
		// own list.
		return (EReference)formActivityEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSummaryActivity() {
		return summaryActivityEClass;
	}

	public EClass getWaitNotifyActivity() {
		// WaitNotifyActivity declares no features of its own; it serves as the shared supertype of
		// the HTTP and email variants.
		return waitNotifyActivityEClass;
	}

	public EClass getHttpWaitNotifyActivity() {
		return httpWaitNotifyActivityEClass;
	}

	public EAttribute getHttpWaitNotifyActivity_Url() {
		// url is the only feature declared on HttpWaitNotifyActivity; everything else comes
		// through WaitNotifyActivity and Activity.
		return (EAttribute)httpWaitNotifyActivityEClass.getEStructuralFeatures().get(0);
	}

	public EClass getFormGenerationActivity() {
		return formGenerationActivityEClass;
	}

	public EClass getEmailWaitNotifyActivity() {
		return emailWaitNotifyActivityEClass;
	}

	public EAttribute getEmailWaitNotifyActivity_EmailAddress() {
		// emailAddress is the only feature declared on EmailWaitNotifyActivity.
		return (EAttribute)emailWaitNotifyActivityEClass.getEStructuralFeatures().get(0);
	}

	public EClass getEscalation() {
		return escalationEClass;
	}

	public EAttribute getEscalation_Id() {
		// Escalation features by creation order: id 0, type 1, state 2, activity 3.
		return (EAttribute)escalationEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEscalation_Type() {
		return (EReference)escalationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getEscalation_State() {
		return (EAttribute)escalationEClass.getEStructuralFeatures().get(2);
	}

	public EReference getEscalation_Activity() {
		return (EReference)escalationEClass.getEStructuralFeatures().get(3);
	}

	public EEnum getState() {
		return stateEEnum;
	}

	public EEnum getEscalationState() {
		return escalationStateEEnum;
	}

	public FlowFactory getFlowFactory() {
		// The cast holds because the constructor passed FlowFactory.eINSTANCE as this package's
		// factory.
		return (FlowFactory)getEFactoryInstance();
	}

	/**
	 * Whether the package contents have already been created.
	 */
    private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package; does nothing if called more than once.
	 */
	public void createPackageContents() {
		// The guard makes the method idempotent, so the direct call in init() and any later call
		// from another package's setup build the metaclasses only once.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		flowEClass = createEClass(FLOW);
		// Features must be created in the order the index-based getters expect. Moving or
		// inserting a line here changes which feature each getter returns.
		createEReference(flowEClass, FLOW__WRAPPER);
		createEReference(flowEClass, FLOW__ACTIVITIES);
		createEReference(flowEClass, FLOW__CURRENT);
		createEAttribute(flowEClass, FLOW__SUBMISSION_ID);

		statefulEClass = createEClass(STATEFUL);
		createEAttribute(statefulEClass, STATEFUL__CURRENT_STATE);
		createEAttribute(statefulEClass, STATEFUL__STATE);

		// Activity gets eleven features; references and attributes are mixed, and the getters cast
		// each index to the matching kind.
		activityEClass = createEClass(ACTIVITY);
		createEReference(activityEClass, ACTIVITY__FLOW);
		createEReference(activityEClass, ACTIVITY__NEXT);
		createEReference(activityEClass, ACTIVITY__PREVIOUS);
		createEAttribute(activityEClass, ACTIVITY__IGNORE_ROLE);
		createEAttribute(activityEClass, ACTIVITY__SKIPPED);
		createEAttribute(activityEClass, ACTIVITY__RESET_DATE);
		createEAttribute(activityEClass, ACTIVITY__PERFORMED_BY);
		createEAttribute(activityEClass, ACTIVITY__ANONYMOUS);
		createEAttribute(activityEClass, ACTIVITY__BUTTON_LABEL);
		// escalations is created between buttonLabel and buttonLabelSave, so its getter uses index
		// 9 and buttonLabelSave uses 10.
		createEReference(activityEClass, ACTIVITY__ESCALATIONS);
		createEAttribute(activityEClass, ACTIVITY__BUTTON_LABEL_SAVE);

		formActivityEClass = createEClass(FORM_ACTIVITY);
		createEReference(formActivityEClass, FORM_ACTIVITY__FORM);

		summaryActivityEClass = createEClass(SUMMARY_ACTIVITY);

		waitNotifyActivityEClass = createEClass(WAIT_NOTIFY_ACTIVITY);

		httpWaitNotifyActivityEClass = createEClass(HTTP_WAIT_NOTIFY_ACTIVITY);
		createEAttribute(httpWaitNotifyActivityEClass, HTTP_WAIT_NOTIFY_ACTIVITY__URL);

		formGenerationActivityEClass = createEClass(FORM_GENERATION_ACTIVITY);

		emailWaitNotifyActivityEClass = createEClass(EMAIL_WAIT_NOTIFY_ACTIVITY);
		createEAttribute(emailWaitNotifyActivityEClass, EMAIL_WAIT_NOTIFY_ACTIVITY__EMAIL_ADDRESS);

		// Escalation takes an attribute, a reference, an attribute and a reference, in that order,
		// which the getters follow at indices 0 to 3.
		escalationEClass = createEClass(ESCALATION);
		createEAttribute(escalationEClass, ESCALATION__ID);
		createEReference(escalationEClass, ESCALATION__TYPE);
		createEAttribute(escalationEClass, ESCALATION__STATE);
		createEReference(escalationEClass, ESCALATION__ACTIVITY);

		// Create enums
		stateEEnum = createEEnum(STATE);
		// Only empty enum objects exist after this phase; their literals are added in
		// initializePackageContents so that attribute types can point at them beforehand.
		escalationStateEEnum = createEEnum(ESCALATION_STATE);
	}

	/**
	 * Whether the package contents have already been initialized.
	 */
	private boolean isInitialized = false;

	/**
	 * Completes the initialization of the package and its meta-model; does nothing if called more than once.
	 */
	public void initializePackageContents() {
		// Like createPackageContents, this runs its body at most once per instance. It assumes
		// createPackageContents has already filled the metaclass fields, since it dereferences
		// them directly.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("instance");
		// Name, namespace prefix and namespace URI identify this package in serialized models; the
		// URI matches the one used for the registry entry in init().
		setNsPrefix("fli");
		setNsURI("http://www.galranex.com/forms/flow/instance");

		// Obtain other dependent packages
		CorePackage theCorePackage = (CorePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
		// Dependencies are read back from the global registry by URI, and each cast assumes the
		// entry is a package of that interface type.
		DocumentPackage theDocumentPackage = (DocumentPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/instance");
		StoragePackage theStoragePackage = (StoragePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/storage");
		FormPackage theFormPackage = (FormPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/instance");
		FlowTypePackage theFlowTypePackage = (FlowTypePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/type");

		// Add supertypes to classes
		flowEClass.getESuperTypes().add(theCorePackage.getInstance());
		flowEClass.getESuperTypes().add(theCorePackage.getPublic());
		flowEClass.getESuperTypes().add(this.getStateful());
		flowEClass.getESuperTypes().add(theDocumentPackage.getDocumentContainer());
		flowEClass.getESuperTypes().add(theCorePackage.getPosition());
		flowEClass.getESuperTypes().add(theCorePackage.getContentChangeAware());
		// Activity shares Instance, Stateful and Position with Flow but adds ControlledType
		// instead of the other Flow supertypes.
		activityEClass.getESuperTypes().add(theCorePackage.getInstance());
		activityEClass.getESuperTypes().add(this.getStateful());
		activityEClass.getESuperTypes().add(theCorePackage.getControlledType());
		activityEClass.getESuperTypes().add(theCorePackage.getPosition());
		// The three plain activity kinds extend Activity directly, and each inherits all eleven
		// Activity features.
		formActivityEClass.getESuperTypes().add(this.getActivity());
		summaryActivityEClass.getESuperTypes().add(this.getActivity());
		waitNotifyActivityEClass.getESuperTypes().add(this.getActivity());
		// The HTTP and email variants extend WaitNotifyActivity rather than Activity, so they
		// reach Activity's features through that class.
		httpWaitNotifyActivityEClass.getESuperTypes().add(this.getWaitNotifyActivity());
		formGenerationActivityEClass.getESuperTypes().add(this.getActivity());
		emailWaitNotifyActivityEClass.getESuperTypes().add(this.getWaitNotifyActivity());

		// Initialize classes and features
		initEClass(flowEClass, Flow.class, "Flow", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// wrapper is bidirectional with the storage package's FlowWrapper.flow, so setting one
		// side also updates the other; bounds 0..1 make it single-valued and optional.
		initEReference(getFlow_Wrapper(), theStoragePackage.getFlowWrapper(), theStoragePackage.getFlowWrapper_Flow(), "wrapper", null, 0, 1, Flow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// activities is a containment list (upper bound -1 means unbounded) paired with
		// Activity.flow, so adding an activity to a flow sets its flow reference, and moving it to
		// another flow removes it from the first.
		initEReference(getFlow_Activities(), this.getActivity(), this.getActivity_Flow(), "activities", null, 0, -1, Flow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// current has no opposite and is transient, so it points into the activity list without
		// owning anything and is not saved with the flow.
		initEReference(getFlow_Current(), this.getActivity(), null, "current", null, 0, 1, Flow.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// submissionId is a transient single string, kept in memory but left out of serialization.
		initEAttribute(getFlow_SubmissionId(), ecorePackage.getEString(), "submissionId", null, 0, 1, Flow.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(statefulEClass, Stateful.class, "Stateful", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// currentState holds a State literal and is the stored, persistent part of Stateful,
		// unlike the derived state string below.
		initEAttribute(getStateful_CurrentState(), this.getState(), "currentState", null, 0, 1, Stateful.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Being derived, volatile and transient, state has no storage of its own; its value must
		// come from the implementing class, and it cannot be set through the model.
		initEAttribute(getStateful_State(), ecorePackage.getEString(), "state", null, 0, 1, Stateful.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(activityEClass, Activity.class, "Activity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// flow is the container side of Flow.activities, so it is kept in sync with that list.
		initEReference(getActivity_Flow(), this.getFlow(), this.getFlow_Activities(), "flow", null, 0, 1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// next and previous have no opposites, so setting one activity's next does not set the
		// other activity's previous; code that links activities must keep both sides itself.
		initEReference(getActivity_Next(), this.getActivity(), null, "next", null, 0, 1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivity_Previous(), this.getActivity(), null, "previous", null, 0, 1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivity_IgnoreRole(), ecorePackage.getEBoolean(), "ignoreRole", null, 0, 1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// skipped is transient, so it is lost when a model is saved and reloaded, unlike
		// ignoreRole and anonymous.
		initEAttribute(getActivity_Skipped(), ecorePackage.getEBoolean(), "skipped", null, 0, 1, Activity.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivity_ResetDate(), ecorePackage.getEDate(), "resetDate", null, 0, 1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivity_PerformedBy(), ecorePackage.getEString(), "performedBy", null, 0, 1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivity_Anonymous(), ecorePackage.getEBoolean(), "anonymous", null, 0, 1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// buttonLabel, like buttonLabelSave below, is derived, volatile and transient yet
		// changeable, so reads and writes go through the implementing class rather than a stored
		// field.
		initEAttribute(getActivity_ButtonLabel(), ecorePackage.getEString(), "buttonLabel", null, 0, 1, Activity.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// escalations is a containment list whose opposite is Escalation.activity, so each
		// escalation belongs to at most one activity.
		initEReference(getActivity_Escalations(), this.getEscalation(), this.getEscalation_Activity(), "escalations", null, 0, -1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivity_ButtonLabelSave(), ecorePackage.getEString(), "buttonLabelSave", "", 0, 1, Activity.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(formActivityEClass, FormActivity.class, "FormActivity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// form is a plain, non-containing reference into the form instance package, so deleting a
		// FormActivity leaves the referenced form in place.
		initEReference(getFormActivity_Form(), theFormPackage.getForm(), null, "form", null, 0, 1, FormActivity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(summaryActivityEClass, SummaryActivity.class, "SummaryActivity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(waitNotifyActivityEClass, WaitNotifyActivity.class, "WaitNotifyActivity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(httpWaitNotifyActivityEClass, HttpWaitNotifyActivity.class, "HttpWaitNotifyActivity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getHttpWaitNotifyActivity_Url(), ecorePackage.getEString(), "url", null, 0, 1, HttpWaitNotifyActivity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(formGenerationActivityEClass, FormGenerationActivity.class, "FormGenerationActivity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(emailWaitNotifyActivityEClass, EmailWaitNotifyActivity.class, "EmailWaitNotifyActivity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEmailWaitNotifyActivity_EmailAddress(), ecorePackage.getEString(), "emailAddress", null, 0, 1, EmailWaitNotifyActivity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(escalationEClass, Escalation.class, "Escalation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// id is flagged as the ID attribute, which serialization can use to identify Escalation
		// objects.
		initEAttribute(getEscalation_Id(), ecorePackage.getEString(), "id", null, 0, 1, Escalation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// type points into the flow type package and has no opposite there.
		initEReference(getEscalation_Type(), theFlowTypePackage.getEscalationType(), null, "type", null, 0, 1, Escalation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEscalation_State(), this.getEscalationState(), "state", null, 0, 1, Escalation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// activity is the container side of Activity.escalations.
		initEReference(getEscalation_Activity(), this.getActivity(), this.getActivity_Escalations(), "activity", null, 0, 1, Escalation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(stateEEnum, State.class, "State");
		// Literals are added in the order listed here, NOTREADY through ERROR, and that is their
		// order in the enum.
		addEEnumLiteral(stateEEnum, State.NOTREADY_LITERAL);
		addEEnumLiteral(stateEEnum, State.RUNNABLE_LITERAL);
		addEEnumLiteral(stateEEnum, State.RUNNING_LITERAL);
		addEEnumLiteral(stateEEnum, State.COMPLETE_LITERAL);
		addEEnumLiteral(stateEEnum, State.ERROR_LITERAL);

		initEEnum(escalationStateEEnum, EscalationState.class, "EscalationState");
		// EscalationState has two literals, CREATED and OBSOLETE, in that order.
		addEEnumLiteral(escalationStateEEnum, EscalationState.CREATED);
		addEEnumLiteral(escalationStateEEnum, EscalationState.OBSOLETE);

		// Create resource
		createResource("http://www.galranex.com/forms/flow/instance");

		// Create annotations
		// teneo.jpa
		createTeneoAnnotations();
	}

	/**
	 * Initializes the annotations for <b>teneo.jpa</b>.
	 */
	protected void createTeneoAnnotations() {
		// All annotations in this method share this source key; the only one added is on the
		// Escalation class.
		String source = "teneo.jpa";		
		// The string array is read as alternating key and value, so this adds one detail with key
		// appinfo and value @Transient to Escalation under the teneo.jpa source.
		addAnnotation
		  (escalationEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Transient"
		   });
	}

} //FlowPackageImpl
