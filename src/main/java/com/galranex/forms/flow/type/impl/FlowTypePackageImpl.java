/*
 * Builds and registers the Ecore metamodel for flow definitions. It covers a flow, an abstract
 * activity and its concrete kinds, an activity precondition rule, escalation settings, and four
 * enumerations. init() is the entry point: it reuses or creates the single package object and
 * gathers each related forms model package. It then runs createPackageContents on every one of
 * them before running initializePackageContents on any, because initialization links classes
 * across packages as supertypes and feature types. createPackageContents appends features in a
 * fixed order, and the feature getters fetch them back by list position, so the two must stay in
 * step. Finally init() freezes this package and stores it in the global registry under its
 * namespace URI.
 */
package com.galranex.forms.flow.type.impl;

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
import com.galranex.forms.flow.instance.FlowPackage;
import com.galranex.forms.flow.instance.impl.FlowPackageImpl;
import com.galranex.forms.flow.type.ActivityRuleType;
import com.galranex.forms.flow.type.ActivityType;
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
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.xsd.XSDPackage;

/**
 * Holds one EClass or EEnum field per classifier in the flow type model. The fields stay null
 * until createPackageContents runs, and get names, types, bounds and supertypes only in
 * initializePackageContents. The constructor is private, so callers reach the instance through
 * init(). The IS_* flag constants and the ecorePackage field used for built-in data types such as
 * EString and EBoolean come from the EPackageImpl base class.
 */
public class FlowTypePackageImpl extends EPackageImpl implements FlowTypePackage {
   
	/**
	 * Root classifier of a flow definition. Its 31 own features are created in
	 * createPackageContents and read back by the getFlowType_* methods at positions 0 to 30.
	 */
	private EClass flowTypeEClass = null;
   
	/**
	 * Base classifier for activities, marked abstract by its initEClass call, with 26 own features
	 * at positions 0 to 25. The form, summary, wait-notify and form-generation activity classes
	 * take it as a direct supertype. The HTTP and email wait-notify classes inherit it one level
	 * down.
	 */
	private EClass activityTypeEClass = null;

	/**
	 * Activity that refers to a form type wrapper and carries the reject settings. Its own six
	 * features sit at positions 0 to 5, and the inherited activity features are not part of that
	 * list.
	 */
	private EClass formActivityTypeEClass = null;
   
	/**
	 * Activity subclass that declares no features of its own, so all of its structure comes from
	 * the activity supertype.
	 */
	private EClass summaryActivityTypeEClass = null;

	/**
	 * Rule classifier used as an activity's precondition. It subclasses the rule type package's
	 * RuleType and adds one reference back to the activity that contains it.
	 */
	private EClass activityRuleTypeEClass = null;

	/**
	 * Concrete activity subclass with no own features. It is the shared supertype of the HTTP and
	 * email wait-notify classes.
	 */
	private EClass waitNotifyActivityTypeEClass = null;

	/**
	 * Wait-notify activity with a single string attribute, url, at position 0.
	 */
	private EClass httpWaitNotifyActivityTypeEClass = null;

	/**
	 * Activity with two own features: an attribute typed by a data type from the document type
	 * package, and a containment list of form generation mappings from the mapping package.
	 */
	private EClass formGenerationActivityTypeEClass = null;

	/**
	 * Wait-notify activity with a single string attribute, emailAddress, at position 0.
	 */
	private EClass emailWaitNotifyActivityTypeEClass = null;

	private EClass escalationTypeEClass = null;

	/**
	 * Enumeration with five literals that types the flowKind attribute of FlowType.
	 */
	private EEnum flowKindEEnum = null;

	private EEnum assigneeTypeEEnum = null;

	/**
	 * Enumeration with two literals that types the required condition attribute of EscalationType.
	 */
	private EEnum deadlineConditionEEnum = null;

	/**
	 * Enumeration with three literals that types intervalUnit of EscalationType, whose default
	 * literal string is "Hours".
	 */
	private EEnum timeUnitEEnum = null;

	/**
	 * Private, so init() is the only place that builds the package. The URI given to the base
	 * constructor is the same one init() and initializePackageContents use. The factory argument
	 * is what getFlowTypeFactory later returns.
	 */
	private FlowTypePackageImpl() {
		super("http://www.galranex.com/forms/flow/type", FlowTypeFactory.eINSTANCE);
	}

	/**
	 * Static flag raised by the first init() call once it has chosen its instance. Nothing in this
	 * class sets it back to false, so the full build sequence runs at most once per loading of
	 * this class.
	 */
	private static boolean isInited = false;
	/**
	 * Returns the flow type package, building it on the first call. The steps run in a fixed
	 * order: pick or create the instance, raise isInited, resolve every dependent package, create
	 * all packages' contents, initialize all of them, freeze this one and store it in the
	 * registry. Later calls skip every step and go straight to the registry lookup.
	 */
	public static FlowTypePackage init() {
		// Once the flag is set, the package is read back from the global registry by URI rather
		// than built again. The cast expects whatever is registered there to implement
		// FlowTypePackage.
		if (isInited) return (FlowTypePackage) EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/type");

		// Registry.get returns the raw entry without resolving it. It may be an already built
		// FlowTypePackageImpl or another kind of object, such as a lazy package descriptor. Only a
		// real FlowTypePackageImpl is reused; any other value, including no entry at all, leads to
		// a fresh instance.
		Object registeredFlowTypePackage = EPackage.Registry.INSTANCE.get("http://www.galranex.com/forms/flow/type");
		FlowTypePackageImpl theFlowTypePackage = registeredFlowTypePackage instanceof FlowTypePackageImpl ? (FlowTypePackageImpl)registeredFlowTypePackage : new FlowTypePackageImpl();

		// Raised before any dependency is touched. A nested init() call made while the other
		// packages load therefore takes the early branch above instead of repeating this whole
		// sequence.
		isInited = true;

		// Obtain or create and register dependencies
		XSDPackage.eINSTANCE.eClass();
		
		// Each dependency is taken from the registry when the registered object is already the
		// concrete implementation class; otherwise the interface's eINSTANCE constant is read. The
		// casts yield Impl references so that both build methods can be called on them below. The
		// XSD package touched just above is only loaded, not built, by this method.
		Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
		// For example, if the core URI maps to a CorePackageImpl, that object is reused. If it
		// maps to a descriptor or to nothing, CorePackage.eINSTANCE is used instead. That value
		// must itself be a CorePackageImpl, or the cast throws ClassCastException.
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
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/instance");
		FlowPackageImpl theFlowPackage = (FlowPackageImpl)(registeredPackage instanceof FlowPackageImpl ? registeredPackage : FlowPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/misc");
		MiscPackageImpl theMiscPackage = (MiscPackageImpl)(registeredPackage instanceof MiscPackageImpl ? registeredPackage : MiscPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/space");
		SpacePackageImpl theSpacePackage = (SpacePackageImpl)(registeredPackage instanceof SpacePackageImpl ? registeredPackage : SpacePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/security");
		SecurityPackageImpl theSecurityPackage = (SecurityPackageImpl)(registeredPackage instanceof SecurityPackageImpl ? registeredPackage : SecurityPackage.eINSTANCE);

		// Create package meta-data objects
		theFlowTypePackage.createPackageContents();
		// First pass: every package's classifiers and features are created, starting with this
		// package just above, before any package is initialized. Initialization sets supertypes
		// and feature types that point into the other packages, for example FlowType extending
		// core and mapping classes, so those objects must already exist.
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
		theFlowPackage.createPackageContents();
		theMiscPackage.createPackageContents();
		theSpacePackage.createPackageContents();
		theSecurityPackage.createPackageContents();

		// Initialize created meta-data
		theFlowTypePackage.initializePackageContents();
		// Second pass, in the same package order. All classifiers now exist, so cross-package
		// links such as the storage wrapper reference and its opposite can be filled in. This
		// package's own call is guarded by isInitialized, so running it again has no effect.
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
		theFlowPackage.initializePackageContents();
		theMiscPackage.initializePackageContents();
		theSpacePackage.initializePackageContents();
		theSecurityPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theFlowTypePackage.freeze();

  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/flow/type", theFlowTypePackage);
		// By this point the package has been frozen and put in the global registry under its URI.
		// That is where the early branch of later init() calls reads it from.
		return theFlowTypePackage;
	}


	/**
	 * Returns the field filled by createPackageContents, which is still null if that pass has not
	 * run.
	 */
	public EClass getFlowType() {
		return flowTypeEClass;
	}

	/**
	 * Feature getters index the class's own feature list in creation order. That list holds only
	 * features declared on this class, not those inherited from the core, document, action or
	 * mapping supertypes. wrapper was created first, so it is index 0. Calling a getter before
	 * createPackageContents throws NullPointerException, because the field is still null.
	 */
	public EReference getFlowType_Wrapper() {
		return (EReference)flowTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getFlowType_ActivityTypes() {
		return (EReference)flowTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getFlowType_ObvefenVersion() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getFlowType_Version() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4 matches the fifth create call for this class: wrapper, activityTypes,
	 * obvefenVersion, version, then defaultFlow.
	 */
	public EReference getFlowType_DefaultFlow() {
		return (EReference)flowTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getFlowType_FlowKind() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getFlowType_TaskTemplate() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getFlowType_DisplayMessage() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getFlowType_SavePdf() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getFlowType_ShowSaveSwitch() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getFlowType_ShowPoweredBy() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getFlowType_Printable() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getFlowType_ShowAuth() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * References are cast to EReference and attributes to EAttribute. If a createEReference were
	 * swapped for createEAttribute in createPackageContents, the matching cast here would fail at
	 * run time.
	 */
	public EReference getFlowType_Theme() {
		return (EReference)flowTypeEClass.getEStructuralFeatures().get(13);
	}

	public EReference getFlowType_Style() {
		return (EReference)flowTypeEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getFlowType_Width() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getFlowType_ShowInTaskList() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getFlowType_TrackingId() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getFlowType_ReadOnly() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getFlowType_CreateTaskForFirstActivity() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(19);
	}
	public EAttribute getFlowType_TrackingUrl() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(20);
	}
	public EAttribute getFlowType_ExtId() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(21);
	}
	public EAttribute getFlowType_PrivateAuditLog() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(22);
	}
	public EAttribute getFlowType_Decorated() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(23);
	}
	public EAttribute getFlowType_UpgradeRequired() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(24);
	}
	/**
	 * Trace of index 25: counting the FlowType create calls from wrapper at 0, upgradeRequired is
	 * the 25th call at index 24, so FLOW_TYPE__ESCALATIONS comes next at 25.
	 */
	public EReference getFlowType_Escalations() {
		return (EReference)flowTypeEClass.getEStructuralFeatures().get(25);
	}

	public EAttribute getFlowType_FastForward() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(26);
	}

	public EAttribute getFlowType_EnhancedAccessibility() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(27);
	}

	public EAttribute getFlowType_SavePdfName() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(28);
	}

	public EAttribute getFlowType_SaveOnNavigation() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(29);
	}

	/**
	 * Index 30 is the last of the 31 FlowType features, matching FLOW_TYPE__SUPPORT_NULL_ASSIGNEE
	 * as the final create call for the class. A feature appended after it would sit at 31.
	 */
	public EAttribute getFlowType_SupportNullAssignee() {
		return (EAttribute)flowTypeEClass.getEStructuralFeatures().get(30);
	}


	/**
	 * Returns the abstract activity classifier. initializePackageContents hands it to four
	 * subclasses as their supertype.
	 */
	public EClass getActivityType() {
		return activityTypeEClass;
	}

	/**
	 * Activity indices start again at 0 because each EClass keeps its own feature list.
	 * displayMessage is the first ActivityType create call.
	 */
	public EAttribute getActivityType_DisplayMessage() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getActivityType_TaskTemplate() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getActivityType_Precondition() {
		return (EReference)activityTypeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getActivityType_TaskAction() {
		return (EReference)activityTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getActivityType_Printable() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getActivityType_ButtonLabel() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getActivityType_CssClass() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getActivityType_SaveToRole() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getActivityType_SaveToUser() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getActivityType_ShowSaveSwitch() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getActivityType_HistoryMessage() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getActivityType_QuickViewEnabled() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getActivityType_QuickViewSummary() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getActivityType_QuickViewControlTypeId() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getActivityType_PositionInterval() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getActivityType_PositionPeriod() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getActivityType_PositionTimeout() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getActivityType_PositionEnhanced() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getActivityType_CustomDecorator() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getActivityType_UseDefaultDecorator() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(19);
	}

	public EReference getActivityType_Style() {
		return (EReference)activityTypeEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * Index 21 follows the create order: style is the 21st activity call at index 20, and
	 * ACTIVITY_TYPE__ESCALATIONS comes right after.
	 */
	public EReference getActivityType_Escalations() {
		return (EReference)activityTypeEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getActivityType_FastForward() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(22);
	}

	public EAttribute getActivityType_SignaturePad() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(23);
	}

	public EAttribute getActivityType_ButtonLabelSave() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(24);
	}

	/**
	 * Index 25 is the last of the 26 activity features, matching ACTIVITY_TYPE__ASSIGNED as the
	 * final create call for the class.
	 */
	public EAttribute getActivityType_Assigned() {
		return (EAttribute)activityTypeEClass.getEStructuralFeatures().get(25);
	}


	public EClass getFormActivityType() {
		return formActivityTypeEClass;
	}

	/**
	 * Index 0 is formType, the first feature declared on the form activity class itself. The 26
	 * inherited activity features are reached through the activity getters, not by offsetting this
	 * list.
	 */
	public EReference getFormActivityType_FormType() {
		return (EReference)formActivityTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFormActivityType_RejectButtonLabel() {
		return (EAttribute)formActivityTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getFormActivityType_Rejectable() {
		return (EAttribute)formActivityTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getFormActivityType_RejectableTo() {
		return (EAttribute)formActivityTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getFormActivityType_RejectEmailSubject() {
		return (EAttribute)formActivityTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getFormActivityType_RejectEmailMessage() {
		return (EAttribute)formActivityTypeEClass.getEStructuralFeatures().get(5);
	}


	/**
	 * This class has no feature getters, since it declares no features of its own.
	 */
	public EClass getSummaryActivityType() {
		return summaryActivityTypeEClass;
	}

	public EClass getActivityRuleType() {
		return activityRuleTypeEClass;
	}

	/**
	 * Single own feature of the rule class, paired as opposite with the activity's precondition
	 * reference in initializePackageContents.
	 */
	public EReference getActivityRuleType_ActivityType() {
		return (EReference)activityRuleTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the wait-notify classifier, which initializePackageContents uses as the supertype of
	 * the HTTP and email variants.
	 */
	public EClass getWaitNotifyActivityType() {
		return waitNotifyActivityTypeEClass;
	}

	public EClass getHttpWaitNotifyActivityType() {
		return httpWaitNotifyActivityTypeEClass;
	}

	public EAttribute getHttpWaitNotifyActivityType_Url() {
		return (EAttribute)httpWaitNotifyActivityTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getFormGenerationActivityType() {
		return formGenerationActivityTypeEClass;
	}

	/**
	 * Index 0 is the data-typed formDocumentType attribute, and index 1 is the mapping list,
	 * following their create order.
	 */
	public EAttribute getFormGenerationActivityType_FormDocumentType() {
		return (EAttribute)formGenerationActivityTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getFormGenerationActivityType_FormGenerationMappings() {
		return (EReference)formGenerationActivityTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getEmailWaitNotifyActivityType() {
		return emailWaitNotifyActivityTypeEClass;
	}

	public EAttribute getEmailWaitNotifyActivityType_EmailAddress() {
		return (EAttribute)emailWaitNotifyActivityTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getEscalationType() {
		return escalationTypeEClass;
	}

	/**
	 * Escalation indices run from id at 0 to skipTask at 21, in the same order as the
	 * ESCALATION_TYPE create calls.
	 */
	public EAttribute getEscalationType_Id() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEscalationType_Condition() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getEscalationType_Days() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getEscalationType_Hours() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getEscalationType_Minutes() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getEscalationType_DueDate() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getEscalationType_DueDateTemplate() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7: reassigneeType follows id, condition, days, hours, minutes, dueDate and
	 * dueDateTemplate.
	 */
	public EAttribute getEscalationType_ReassigneeType() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getEscalationType_Reassignees() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getEscalationType_RecipientType() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getEscalationType_Recipients() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getEscalationType_RecipientCC() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Index 12 is repeatCount, the first of the two int attributes, and repeatInterval sits at 13.
	 */
	public EAttribute getEscalationType_RepeatCount() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getEscalationType_RepeatInterval() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getEscalationType_IntervalUnit() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getEscalationType_NotificationSubject() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getEscalationType_NotificationMessage() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getEscalationType_ReminderSubject() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getEscalationType_ReminderMessage() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getEscalationType_ReminderCC() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getEscalationType_BusinessDuration() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * Index 21 is the last escalation feature, matching ESCALATION_TYPE__SKIP_TASK as the final
	 * create call for the class.
	 */
	public EAttribute getEscalationType_SkipTask() {
		return (EAttribute)escalationTypeEClass.getEStructuralFeatures().get(21);
	}


	/**
	 * Enum getters return the fields set at the end of createPackageContents. Those enums are
	 * empty until initializePackageContents adds their literals.
	 */
	public EEnum getFlowKind() {
		return flowKindEEnum;
	}

	public EEnum getAssigneeType() {
		return assigneeTypeEEnum;
	}

	public EEnum getDeadlineCondition() {
		return deadlineConditionEEnum;
	}

	public EEnum getTimeUnit() {
		return timeUnitEEnum;
	}


	/**
	 * Returns the factory given to the constructor, read from the inherited EPackage factory slot
	 * and cast to the flow type factory interface.
	 */
	public FlowTypeFactory getFlowTypeFactory() {
		return (FlowTypeFactory)getEFactoryInstance();
	}

	/**
	 * Instance flag guarding createPackageContents, so a second call returns at once instead of
	 * appending duplicate classifiers and features.
	 */
	private boolean isCreated = false;
	/**
	 * First build pass: creates each EClass and EEnum with its classifier ID and appends bare
	 * features in the listed order. Names, types and bounds are left for
	 * initializePackageContents. The order of calls within one class fixes the indices the getters
	 * use. Moving whole class blocks does not change feature indices, because each class has its
	 * own list.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		flowTypeEClass = createEClass(FLOW_TYPE);
		// FlowType features are appended in this exact order, so each line's position equals its
		// getter index: this line is 1, ACTIVITY_TYPES is 2, and so on up to SUPPORT_NULL_ASSIGNEE
		// at 30. Inserting a line in the middle shifts every later index, and the getters must be
		// changed to match.
		createEReference(flowTypeEClass, FLOW_TYPE__WRAPPER);
		createEReference(flowTypeEClass, FLOW_TYPE__ACTIVITY_TYPES);
		createEAttribute(flowTypeEClass, FLOW_TYPE__OBVEFEN_VERSION);
		createEAttribute(flowTypeEClass, FLOW_TYPE__VERSION);
		createEReference(flowTypeEClass, FLOW_TYPE__DEFAULT_FLOW);
		createEAttribute(flowTypeEClass, FLOW_TYPE__FLOW_KIND);
		createEAttribute(flowTypeEClass, FLOW_TYPE__TASK_TEMPLATE);
		createEAttribute(flowTypeEClass, FLOW_TYPE__DISPLAY_MESSAGE);
		createEAttribute(flowTypeEClass, FLOW_TYPE__SAVE_PDF);
		createEAttribute(flowTypeEClass, FLOW_TYPE__SHOW_SAVE_SWITCH);
		createEAttribute(flowTypeEClass, FLOW_TYPE__SHOW_POWERED_BY);
		createEAttribute(flowTypeEClass, FLOW_TYPE__PRINTABLE);
		createEAttribute(flowTypeEClass, FLOW_TYPE__SHOW_AUTH);
		createEReference(flowTypeEClass, FLOW_TYPE__THEME);
		createEReference(flowTypeEClass, FLOW_TYPE__STYLE);
		createEAttribute(flowTypeEClass, FLOW_TYPE__WIDTH);
		createEAttribute(flowTypeEClass, FLOW_TYPE__SHOW_IN_TASK_LIST);
		createEAttribute(flowTypeEClass, FLOW_TYPE__TRACKING_ID);
		createEAttribute(flowTypeEClass, FLOW_TYPE__READ_ONLY);
		createEAttribute(flowTypeEClass, FLOW_TYPE__CREATE_TASK_FOR_FIRST_ACTIVITY);
		createEAttribute(flowTypeEClass, FLOW_TYPE__TRACKING_URL);
		createEAttribute(flowTypeEClass, FLOW_TYPE__EXT_ID);
		createEAttribute(flowTypeEClass, FLOW_TYPE__PRIVATE_AUDIT_LOG);
		createEAttribute(flowTypeEClass, FLOW_TYPE__DECORATED);
		createEAttribute(flowTypeEClass, FLOW_TYPE__UPGRADE_REQUIRED);
		createEReference(flowTypeEClass, FLOW_TYPE__ESCALATIONS);
		createEAttribute(flowTypeEClass, FLOW_TYPE__FAST_FORWARD);
		createEAttribute(flowTypeEClass, FLOW_TYPE__ENHANCED_ACCESSIBILITY);
		createEAttribute(flowTypeEClass, FLOW_TYPE__SAVE_PDF_NAME);
		createEAttribute(flowTypeEClass, FLOW_TYPE__SAVE_ON_NAVIGATION);
		createEAttribute(flowTypeEClass, FLOW_TYPE__SUPPORT_NULL_ASSIGNEE);

		// ActivityType gets 26 features here, at indices 0 to 25, read by the getActivityType_*
		// methods in this same order.
		activityTypeEClass = createEClass(ACTIVITY_TYPE);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__DISPLAY_MESSAGE);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__TASK_TEMPLATE);
		createEReference(activityTypeEClass, ACTIVITY_TYPE__PRECONDITION);
		createEReference(activityTypeEClass, ACTIVITY_TYPE__TASK_ACTION);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__PRINTABLE);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__BUTTON_LABEL);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__CSS_CLASS);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__SAVE_TO_ROLE);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__SAVE_TO_USER);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__SHOW_SAVE_SWITCH);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__HISTORY_MESSAGE);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__QUICK_VIEW_ENABLED);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__QUICK_VIEW_SUMMARY);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__QUICK_VIEW_CONTROL_TYPE_ID);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__POSITION_INTERVAL);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__POSITION_PERIOD);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__POSITION_TIMEOUT);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__POSITION_ENHANCED);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__CUSTOM_DECORATOR);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__USE_DEFAULT_DECORATOR);
		createEReference(activityTypeEClass, ACTIVITY_TYPE__STYLE);
		createEReference(activityTypeEClass, ACTIVITY_TYPE__ESCALATIONS);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__FAST_FORWARD);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__SIGNATURE_PAD);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__BUTTON_LABEL_SAVE);
		createEAttribute(activityTypeEClass, ACTIVITY_TYPE__ASSIGNED);

		// The form activity's six features are numbered from 0, independent of the activity
		// features it later inherits.
		formActivityTypeEClass = createEClass(FORM_ACTIVITY_TYPE);
		createEReference(formActivityTypeEClass, FORM_ACTIVITY_TYPE__FORM_TYPE);
		createEAttribute(formActivityTypeEClass, FORM_ACTIVITY_TYPE__REJECT_BUTTON_LABEL);
		createEAttribute(formActivityTypeEClass, FORM_ACTIVITY_TYPE__REJECTABLE);
		createEAttribute(formActivityTypeEClass, FORM_ACTIVITY_TYPE__REJECTABLE_TO);
		createEAttribute(formActivityTypeEClass, FORM_ACTIVITY_TYPE__REJECT_EMAIL_SUBJECT);
		createEAttribute(formActivityTypeEClass, FORM_ACTIVITY_TYPE__REJECT_EMAIL_MESSAGE);

		// Summary and, below, wait-notify get an EClass but no features, so nothing in this pass
		// fixes indices for them.
		summaryActivityTypeEClass = createEClass(SUMMARY_ACTIVITY_TYPE);

		activityRuleTypeEClass = createEClass(ACTIVITY_RULE_TYPE);
		createEReference(activityRuleTypeEClass, ACTIVITY_RULE_TYPE__ACTIVITY_TYPE);

		waitNotifyActivityTypeEClass = createEClass(WAIT_NOTIFY_ACTIVITY_TYPE);

		httpWaitNotifyActivityTypeEClass = createEClass(HTTP_WAIT_NOTIFY_ACTIVITY_TYPE);
		createEAttribute(httpWaitNotifyActivityTypeEClass, HTTP_WAIT_NOTIFY_ACTIVITY_TYPE__URL);

		formGenerationActivityTypeEClass = createEClass(FORM_GENERATION_ACTIVITY_TYPE);
		createEAttribute(formGenerationActivityTypeEClass, FORM_GENERATION_ACTIVITY_TYPE__FORM_DOCUMENT_TYPE);
		createEReference(formGenerationActivityTypeEClass, FORM_GENERATION_ACTIVITY_TYPE__FORM_GENERATION_MAPPINGS);

		emailWaitNotifyActivityTypeEClass = createEClass(EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE);
		createEAttribute(emailWaitNotifyActivityTypeEClass, EMAIL_WAIT_NOTIFY_ACTIVITY_TYPE__EMAIL_ADDRESS);

		// Escalation features are created in the order the getEscalationType_* methods expect,
		// from ID at index 0 to SKIP_TASK at index 21.
		escalationTypeEClass = createEClass(ESCALATION_TYPE);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__ID);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__CONDITION);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__DAYS);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__HOURS);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__MINUTES);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__DUE_DATE);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__DUE_DATE_TEMPLATE);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__REASSIGNEE_TYPE);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__REASSIGNEES);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__RECIPIENT_TYPE);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__RECIPIENTS);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__RECIPIENT_CC);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__REPEAT_COUNT);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__REPEAT_INTERVAL);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__INTERVAL_UNIT);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__NOTIFICATION_SUBJECT);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__NOTIFICATION_MESSAGE);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__REMINDER_SUBJECT);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__REMINDER_MESSAGE);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__REMINDER_CC);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__BUSINESS_DURATION);
		createEAttribute(escalationTypeEClass, ESCALATION_TYPE__SKIP_TASK);

		// Create enums
		flowKindEEnum = createEEnum(FLOW_KIND);
		// Enums are created after the classes as empty EEnums. initEEnum and addEEnumLiteral fill
		// them in the second pass.
		assigneeTypeEEnum = createEEnum(ASSIGNEE_TYPE);
		deadlineConditionEEnum = createEEnum(DEADLINE_CONDITION);
		timeUnitEEnum = createEEnum(TIME_UNIT);
	}

	/**
	 * Instance flag guarding initializePackageContents, so supertypes, operations and literals are
	 * not added twice.
	 */
	private boolean isInitialized = false;
	/**
	 * Second build pass. It names the package, links supertypes, and gives every feature its name,
	 * type, bounds, flags and default. It then declares operations and enum literals, creates the
	 * package's resource, and adds teneo.jpa annotations. It reads other packages from the global
	 * registry by URI, so they must already be registered and created; init() arranges this by
	 * running every createPackageContents first.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

        // Initialize package
		setName("type");
		// The prefix and URI identify this package's namespace when models are serialized. The URI
		// must equal the one used in the constructor and in init().
		setNsPrefix("flt");
		setNsURI("http://www.galranex.com/forms/flow/type");

		// Obtain other dependent packages
		CorePackage theCorePackage = (CorePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
		// These lookups read the dependent packages from the registry. If a URI were not
		// registered, the variable would be null and the first use below would throw
		// NullPointerException.
		DocumentTypePackage theDocumentTypePackage = (DocumentTypePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type");
		ActionTypePackage theActionTypePackage = (ActionTypePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/action/type");
		MappingPackage theMappingPackage = (MappingPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/mapping");
		StoragePackage theStoragePackage = (StoragePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/storage");
		FlowPackage theFlowPackage = (FlowPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/instance");
		UserPackage theUserPackage = (UserPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/user");
		FormTypePackage theFormTypePackage = (FormTypePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/type");
		RuleTypePackage theRuleTypePackage = (RuleTypePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/type");

		// Add supertypes to classes
		flowTypeEClass.getESuperTypes().add(theCorePackage.getNamedNode());
		// FlowType takes nine supertypes from the core, document type, action type and mapping
		// packages. Their features reach FlowType through getEAllStructuralFeatures but stay out
		// of the local list that the getters index.
		flowTypeEClass.getESuperTypes().add(theCorePackage.getPublic());
		flowTypeEClass.getESuperTypes().add(theDocumentTypePackage.getDocumentTypeContainer());
		flowTypeEClass.getESuperTypes().add(theActionTypePackage.getActionTypeContainer());
		flowTypeEClass.getESuperTypes().add(theCorePackage.getKeyedType());
		flowTypeEClass.getESuperTypes().add(theCorePackage.getDeployableType());
		flowTypeEClass.getESuperTypes().add(theCorePackage.getACLType());
		flowTypeEClass.getESuperTypes().add(theCorePackage.getThumbnailedType());
		flowTypeEClass.getESuperTypes().add(theMappingPackage.getFormGenerationContainer());
		// ActivityType takes five supertypes, four from the core package and one from the action
		// type package.
		activityTypeEClass.getESuperTypes().add(theCorePackage.getType());
		activityTypeEClass.getESuperTypes().add(theCorePackage.getNamedNode());
		activityTypeEClass.getESuperTypes().add(theCorePackage.getControlledType());
		activityTypeEClass.getESuperTypes().add(theCorePackage.getVirtualNode());
		activityTypeEClass.getESuperTypes().add(theActionTypePackage.getActionTypeContainer());
		// The concrete activity classes point at this.getActivityType(), which is valid here
		// because the activity EClass was created in the first pass. The HTTP and email variants
		// inherit it through the wait-notify class.
		formActivityTypeEClass.getESuperTypes().add(this.getActivityType());
		summaryActivityTypeEClass.getESuperTypes().add(this.getActivityType());
		// The rule class is the only one here whose supertype comes from another package's rule
		// type rather than from ActivityType.
		activityRuleTypeEClass.getESuperTypes().add(theRuleTypePackage.getRuleType());
		waitNotifyActivityTypeEClass.getESuperTypes().add(this.getActivityType());
		httpWaitNotifyActivityTypeEClass.getESuperTypes().add(this.getWaitNotifyActivityType());
		formGenerationActivityTypeEClass.getESuperTypes().add(this.getActivityType());
		emailWaitNotifyActivityTypeEClass.getESuperTypes().add(this.getWaitNotifyActivityType());

		// Initialize classes and features; add operations and parameters
		initEClass(flowTypeEClass, FlowType.class, "FlowType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Non-containment single reference with bounds 0..1 to the storage package's flow type
		// wrapper, with the wrapper's flowType feature as its opposite. In EMF, setting one side
		// updates the other. It resolves proxies, so a wrapper held in another resource is loaded
		// when accessed.
		initEReference(getFlowType_Wrapper(), theStoragePackage.getFlowTypeWrapper(), theStoragePackage.getFlowTypeWrapper_FlowType(), "wrapper", null, 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment list of activities with no opposite; an upper bound of -1 means unbounded.
		// Because IS_COMPOSITE is set, adding an activity here removes it from any previous
		// container, and activities are serialized inside the flow.
		initEReference(getFlowType_ActivityTypes(), this.getActivityType(), null, "activityTypes", null, 0, -1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal is turned into a value through the attribute's data type: here the
		// string "1.0". On the next line, "0" becomes Integer 0 for the nullable EIntegerObject
		// version.
		initEAttribute(getFlowType_ObvefenVersion(), ecorePackage.getEString(), "obvefenVersion", "1.0", 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlowType_Version(), ecorePackage.getEIntegerObject(), "version", "0", 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment single reference to the flow instance package's Flow class, so a flow
		// definition owns at most one default flow object.
		initEReference(getFlowType_DefaultFlow(), theFlowPackage.getFlow(), null, "defaultFlow", null, 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by this package's FlowKind enum, which limits values to the five literals added
		// near the end of this method.
		initEAttribute(getFlowType_FlowKind(), this.getFlowKind(), "flowKind", null, 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlowType_TaskTemplate(), ecorePackage.getEString(), "taskTemplate", null, 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlowType_DisplayMessage(), ecorePackage.getEString(), "displayMessage", null, 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// No default literal is given, so the EBoolean type's own default of false applies.
		initEAttribute(getFlowType_SavePdf(), ecorePackage.getEBoolean(), "savePdf", null, 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlowType_ShowSaveSwitch(), ecorePackage.getEBoolean(), "showSaveSwitch", "false", 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// "true" is converted through EBoolean, so showPoweredBy and printable start as true. Note
		// that showSaveSwitch on FlowType defaults to false, while the same-named activity
		// attribute defaults to true.
		initEAttribute(getFlowType_ShowPoweredBy(), ecorePackage.getEBoolean(), "showPoweredBy", "true", 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlowType_Printable(), ecorePackage.getEBoolean(), "printable", "true", 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlowType_ShowAuth(), ecorePackage.getEBoolean(), "showAuth", "false", 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Non-containment reference to the user package's Theme, so the flow points at a theme
		// without owning it. The style reference below is containment, so each flow owns its own
		// style object.
		initEReference(getFlowType_Theme(), theUserPackage.getTheme(), null, "theme", null, 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFlowType_Style(), theFormTypePackage.getStyleType(), null, "style", null, 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by a data type from the form type package rather than a built-in Ecore type.
		initEAttribute(getFlowType_Width(), theFormTypePackage.getFormWidth(), "width", null, 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlowType_ShowInTaskList(), ecorePackage.getEBoolean(), "showInTaskList", "true", 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlowType_TrackingId(), ecorePackage.getEString(), "trackingId", null, 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlowType_ReadOnly(), ecorePackage.getEBoolean(), "readOnly", null, 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlowType_CreateTaskForFirstActivity(), ecorePackage.getEBoolean(), "createTaskForFirstActivity", "false", 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlowType_TrackingUrl(), ecorePackage.getEString(), "trackingUrl", null, 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlowType_ExtId(), ecorePackage.getEString(), "extId", null, 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlowType_PrivateAuditLog(), ecorePackage.getEBoolean(), "privateAuditLog", "false", 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlowType_Decorated(), ecorePackage.getEBoolean(), "decorated", "true", 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlowType_UpgradeRequired(), ecorePackage.getEBoolean(), "upgradeRequired", "false", 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment list of EscalationType. The same class is also the element type of the
		// activity escalations list, so escalations can be owned either by a flow or by an
		// activity.
		initEReference(getFlowType_Escalations(), this.getEscalationType(), null, "escalations", null, 0, -1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlowType_FastForward(), ecorePackage.getEBoolean(), "fastForward", "false", 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlowType_EnhancedAccessibility(), ecorePackage.getEBoolean(), "enhancedAccessibility", "false", 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlowType_SavePdfName(), ecorePackage.getEString(), "savePdfName", null, 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlowType_SaveOnNavigation(), ecorePackage.getEBoolean(), "saveOnNavigation", "false", 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFlowType_SupportNullAssignee(), ecorePackage.getEBoolean(), "supportNullAssignee", "true", 0, 1, FlowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// IS_ABSTRACT marks ActivityType as abstract in the metamodel. Concrete activities are the
		// subclasses initialized below.
		initEClass(activityTypeEClass, ActivityType.class, "ActivityType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getActivityType_DisplayMessage(), ecorePackage.getEString(), "displayMessage", null, 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityType_TaskTemplate(), ecorePackage.getEString(), "taskTemplate", null, 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment reference to the rule class whose opposite is that class's activityType
		// feature. Setting a precondition therefore also sets the rule's back reference to this
		// activity.
		initEReference(getActivityType_Precondition(), this.getActivityRuleType(), this.getActivityRuleType_ActivityType(), "precondition", null, 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment single reference to the action type package's document action type, owned by
		// the activity.
		initEReference(getActivityType_TaskAction(), theActionTypePackage.getDocumentActionType(), null, "taskAction", null, 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityType_Printable(), ecorePackage.getEBoolean(), "printable", "true", 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityType_ButtonLabel(), ecorePackage.getEString(), "buttonLabel", null, 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityType_CssClass(), ecorePackage.getEString(), "cssClass", null, 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityType_SaveToRole(), ecorePackage.getEBoolean(), "saveToRole", "false", 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityType_SaveToUser(), ecorePackage.getEBoolean(), "saveToUser", "false", 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityType_ShowSaveSwitch(), ecorePackage.getEBoolean(), "showSaveSwitch", "true", 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityType_HistoryMessage(), ecorePackage.getEString(), "historyMessage", null, 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityType_QuickViewEnabled(), ecorePackage.getEBoolean(), "quickViewEnabled", "false", 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityType_QuickViewSummary(), ecorePackage.getEString(), "quickViewSummary", null, 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityType_QuickViewControlTypeId(), ecorePackage.getEString(), "quickViewControlTypeId", null, 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Position settings use EShort for interval and timeout and a core data type for the
		// period. The timeout's default "5" is parsed into the short value 5.
		initEAttribute(getActivityType_PositionInterval(), ecorePackage.getEShort(), "positionInterval", null, 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityType_PositionPeriod(), theCorePackage.getPositionPeriod(), "positionPeriod", null, 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityType_PositionTimeout(), ecorePackage.getEShort(), "positionTimeout", "5", 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityType_PositionEnhanced(), ecorePackage.getEBoolean(), "positionEnhanced", "true", 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityType_CustomDecorator(), ecorePackage.getEString(), "customDecorator", null, 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityType_UseDefaultDecorator(), ecorePackage.getEBoolean(), "useDefaultDecorator", "false", 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivityType_Style(), theFormTypePackage.getStyleType(), null, "style", null, 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Same containment setup as the flow-level escalations list, with EscalationType elements.
		initEReference(getActivityType_Escalations(), this.getEscalationType(), null, "escalations", null, 0, -1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityType_FastForward(), ecorePackage.getEBoolean(), "fastForward", "false", 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityType_SignaturePad(), ecorePackage.getEBoolean(), "signaturePad", "false", 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityType_ButtonLabelSave(), ecorePackage.getEString(), "buttonLabelSave", null, 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// No default literal, so the EBoolean default of false applies to assigned.
		initEAttribute(getActivityType_Assigned(), ecorePackage.getEBoolean(), "assigned", null, 0, 1, ActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Declares a metamodel operation with a null return type, meaning no result. Its single
		// parameter is a list of EscalationType with bounds 0 to unbounded.
		EOperation op = addEOperation(activityTypeEClass, null, "setEscalations", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getEscalationType(), "escalations", 0, -1, IS_UNIQUE, IS_ORDERED);

		initEClass(formActivityTypeEClass, FormActivityType.class, "FormActivityType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Unlike the flow's wrapper reference, this link to a form type wrapper is containment and
		// has no opposite.
		initEReference(getFormActivityType_FormType(), theStoragePackage.getFormTypeWrapper(), null, "formType", null, 0, 1, FormActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormActivityType_RejectButtonLabel(), ecorePackage.getEString(), "rejectButtonLabel", "Reject", 0, 1, FormActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormActivityType_Rejectable(), ecorePackage.getEBoolean(), "rejectable", "true", 0, 1, FormActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormActivityType_RejectableTo(), ecorePackage.getEBoolean(), "rejectableTo", "true", 0, 1, FormActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The reject email defaults contain brace-delimited tokens such as {flow.name}. This class
		// stores them as plain strings and does no substitution.
		initEAttribute(getFormActivityType_RejectEmailSubject(), ecorePackage.getEString(), "rejectEmailSubject", "You have a new task for {flow.name}", 0, 1, FormActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormActivityType_RejectEmailMessage(), ecorePackage.getEString(), "rejectEmailMessage", "<p>This workflow was rejected back to you for further action.</p><p>The work flow was rejected by {subject.first.name} {subject.last.name} at step: {flow.activity.name}. The reason was: {flow.activity.reject.reason}.</p><p>You can access this task at <a href=\"{task.perform.url}\">this link.</a></p>", 0, 1, FormActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Registered as a concrete class with no features, relying entirely on the activity
		// supertype.
		initEClass(summaryActivityTypeEClass, SummaryActivityType.class, "SummaryActivityType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(activityRuleTypeEClass, ActivityRuleType.class, "ActivityRuleType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Non-containment back reference to the owning activity, the other half of the
		// precondition pairing above.
		initEReference(getActivityRuleType_ActivityType(), this.getActivityType(), this.getActivityType_Precondition(), "activityType", null, 0, 1, ActivityRuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(waitNotifyActivityTypeEClass, WaitNotifyActivityType.class, "WaitNotifyActivityType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(httpWaitNotifyActivityTypeEClass, HttpWaitNotifyActivityType.class, "HttpWaitNotifyActivityType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getHttpWaitNotifyActivityType_Url(), ecorePackage.getEString(), "url", null, 0, 1, HttpWaitNotifyActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(formGenerationActivityTypeEClass, FormGenerationActivityType.class, "FormGenerationActivityType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// formDocumentType is an attribute, not a reference, because its type is a data type from
		// the document type package.
		initEAttribute(getFormGenerationActivityType_FormDocumentType(), theDocumentTypePackage.getFormDocumentType(), "formDocumentType", null, 0, 1, FormGenerationActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFormGenerationActivityType_FormGenerationMappings(), theMappingPackage.getFormGenerationMapping(), null, "formGenerationMappings", null, 0, -1, FormGenerationActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(emailWaitNotifyActivityTypeEClass, EmailWaitNotifyActivityType.class, "EmailWaitNotifyActivityType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEmailWaitNotifyActivityType_EmailAddress(), ecorePackage.getEString(), "emailAddress", null, 0, 1, EmailWaitNotifyActivityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(escalationTypeEClass, EscalationType.class, "EscalationType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// IS_ID marks id as the escalation class's identifying attribute, which EMF uses for
		// ID-based lookup of objects in a resource.
		initEAttribute(getEscalationType_Id(), ecorePackage.getEString(), "id", null, 0, 1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The only attribute here with lower bound 1, and it is unsettable, so eIsSet can tell an
		// explicit value from the default. The default literal "Complete Within" must match a
		// DeadlineCondition literal, or conversion of the default fails.
		initEAttribute(getEscalationType_Condition(), this.getDeadlineCondition(), "condition", "Complete Within", 1, 1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEscalationType_Days(), ecorePackage.getEString(), "days", "", 0, 1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEscalationType_Hours(), ecorePackage.getEString(), "hours", null, 0, 1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEscalationType_Minutes(), ecorePackage.getEString(), "minutes", null, 0, 1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EDate maps the due date to java.util.Date. dueDateTemplate below is a separate free
		// string.
		initEAttribute(getEscalationType_DueDate(), ecorePackage.getEDate(), "dueDate", null, 0, 1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEscalationType_DueDateTemplate(), ecorePackage.getEString(), "dueDateTemplate", null, 0, 1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by AssigneeType and unsettable, like recipientType below, so an unset value is
		// distinct from a chosen literal.
		initEAttribute(getEscalationType_ReassigneeType(), this.getAssigneeType(), "reassigneeType", null, 0, 1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Many-valued unique string list. With IS_UNIQUE, adding a string already in the list is
		// ignored, so reassignees hold no duplicates; the same holds for recipients, recipientCC
		// and reminderCC.
		initEAttribute(getEscalationType_Reassignees(), ecorePackage.getEString(), "reassignees", "", 0, -1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEscalationType_RecipientType(), this.getAssigneeType(), "recipientType", null, 0, 1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEscalationType_Recipients(), ecorePackage.getEString(), "recipients", null, 0, -1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEscalationType_RecipientCC(), ecorePackage.getEString(), "recipientCC", null, 0, -1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// repeatCount and repeatInterval are primitive EInt values with no default literal, so
		// they start at 0.
		initEAttribute(getEscalationType_RepeatCount(), ecorePackage.getEInt(), "repeatCount", null, 0, 1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEscalationType_RepeatInterval(), ecorePackage.getEInt(), "repeatInterval", null, 0, 1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by TimeUnit with default "Hours", which must match one of the three TimeUnit
		// literals.
		initEAttribute(getEscalationType_IntervalUnit(), this.getTimeUnit(), "intervalUnit", "Hours", 0, 1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEscalationType_NotificationSubject(), ecorePackage.getEString(), "notificationSubject", null, 0, 1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEscalationType_NotificationMessage(), ecorePackage.getEString(), "notificationMessage", null, 0, 1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEscalationType_ReminderSubject(), ecorePackage.getEString(), "reminderSubject", null, 0, 1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEscalationType_ReminderMessage(), ecorePackage.getEString(), "reminderMessage", null, 0, 1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEscalationType_ReminderCC(), ecorePackage.getEString(), "reminderCC", null, 0, -1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// businessDuration and skipTask both default to false through their "false" literals.
		initEAttribute(getEscalationType_BusinessDuration(), ecorePackage.getEBoolean(), "businessDuration", "false", 0, 1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEscalationType_SkipTask(), ecorePackage.getEBoolean(), "skipTask", "false", 0, 1, EscalationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Each of these four operations takes a whole string list for one many-valued attribute
		// and, with a null type, returns nothing.
		op = addEOperation(escalationTypeEClass, null, "setReassignees", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "reassignees", 0, -1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(escalationTypeEClass, null, "setRecipients", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "recipients", 0, -1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(escalationTypeEClass, null, "setRecipientCC", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "recipientCC", 0, -1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(escalationTypeEClass, null, "setReminderCC", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "reminderCC", 0, -1, IS_UNIQUE, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(flowKindEEnum, FlowKind.class, "FlowKind");
		// Literals are added in this order, which becomes their order in the enum's literal list.
		// FORWARD_IF_VALID_LITERAL is first and STEP_IOF_N_LITERAL is fifth.
		addEEnumLiteral(flowKindEEnum, FlowKind.FORWARD_IF_VALID_LITERAL);
		addEEnumLiteral(flowKindEEnum, FlowKind.RANDOM_LITERAL);
		addEEnumLiteral(flowKindEEnum, FlowKind.NONE_LITERAL);
		addEEnumLiteral(flowKindEEnum, FlowKind.PERCENT_LITERAL);
		addEEnumLiteral(flowKindEEnum, FlowKind.STEP_IOF_N_LITERAL);

		initEEnum(assigneeTypeEEnum, AssigneeType.class, "AssigneeType");
		// AssigneeType gets three literals, drawn directly from the Java enum constants.
		addEEnumLiteral(assigneeTypeEEnum, AssigneeType.ROLE);
		addEEnumLiteral(assigneeTypeEEnum, AssigneeType.POTENTIAL_OWNERS);
		addEEnumLiteral(assigneeTypeEEnum, AssigneeType.USER);

		initEEnum(deadlineConditionEEnum, DeadlineCondition.class, "DeadlineCondition");
		// DeadlineCondition gets two literals, one of which must carry the "Complete Within"
		// string used as the condition default.
		addEEnumLiteral(deadlineConditionEEnum, DeadlineCondition.START_WITHIN);
		addEEnumLiteral(deadlineConditionEEnum, DeadlineCondition.COMPLETE_WITHIN);

		initEEnum(timeUnitEEnum, TimeUnit.class, "TimeUnit");
		// TimeUnit gets three literals, one of which must carry the "Hours" string used as the
		// intervalUnit default.
		addEEnumLiteral(timeUnitEEnum, TimeUnit.DAYS);
		addEEnumLiteral(timeUnitEEnum, TimeUnit.HOURS);
		addEEnumLiteral(timeUnitEEnum, TimeUnit.MINUTES);

		// Create resource
		createResource("http://www.galranex.com/forms/flow/type");

		// Create annotations
		// teneo.jpa
		createTeneoAnnotations();
	}

	/**
	 * Adds the teneo.jpa annotations. It is called at the end of initializePackageContents, after
	 * the package's resource has been created, so both annotated classifiers already exist.
	 */
	protected void createTeneoAnnotations() {
		// Source key shared by both annotations, naming the Teneo persistence mapping that reads
		// them.
		String source = "teneo.jpa";	
		// The details array alternates keys and values, so this pair creates one entry, appinfo
		// mapped to @Transient, on the escalation class.
		addAnnotation
		  (escalationTypeEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Transient"
		   });	
		// Same single appinfo entry of @Transient, placed on the AssigneeType enum.
		addAnnotation
		  (assigneeTypeEEnum, 
		   source, 
		   new String[] {
			 "appinfo", "@Transient"
		   });
	}

} //FlowTypePackageImpl
