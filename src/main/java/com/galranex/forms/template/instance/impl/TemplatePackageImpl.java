/*
 * Defines the Ecore metamodel for templates: five EClasses, their attributes, the inheritance
 * among them, and persistence annotations. The single public entry point, init(), either reuses or
 * creates this package and every sibling package it depends on. It then runs two passes over all
 * of them: first createPackageContents on each, then initializePackageContents on each. Last, it
 * freezes this package and publishes it in the global EPackage registry. The feature getters look
 * attributes up by their position in each class's feature list, so they depend on the order in
 * which createPackageContents creates them.
 */
package com.galranex.forms.template.instance.impl;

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
import com.galranex.forms.template.instance.ControlTemplate;
import com.galranex.forms.template.instance.FlowTemplate;
import com.galranex.forms.template.instance.FormTemplate;
import com.galranex.forms.template.instance.InstallableTemplate;
import com.galranex.forms.template.instance.Template;
import com.galranex.forms.template.instance.TemplateFactory;
import com.galranex.forms.template.instance.TemplatePackage;
import com.galranex.forms.user.UserPackage;
import com.galranex.forms.user.impl.UserPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.xsd.XSDPackage;

/**
 * Singleton metamodel for the template classes. The constructor is private, so instances come only
 * from init(), and other code reads them through the registry or TemplatePackage.eINSTANCE.
 */
public class TemplatePackageImpl extends EPackageImpl implements TemplatePackage {
	/**
	 * Stays null until createPackageContents runs. Any attribute getter for this class called
	 * before then dereferences null and throws NullPointerException.
	 */
	private EClass templateEClass = null;

	private EClass formTemplateEClass = null;

	private EClass controlTemplateEClass = null;

	private EClass flowTemplateEClass = null;

	private EClass installableTemplateEClass = null;

	/**
	 * Passes the namespace URI and the factory singleton to EPackageImpl, which keeps them as this
	 * package's nsURI and EFactory instance.
	 */
	private TemplatePackageImpl() {
		super("http://www.galranex.com/forms/template/instance", TemplateFactory.eINSTANCE);
	}

	/**
	 * Static guard, shared across the whole JVM, that makes init() do its work at most once.
	 */
	private static boolean isInited = false;

	public static TemplatePackage init() {
		// Once initialized, returns whatever the registry holds under this package's namespace
		// URI, cast to TemplatePackage.
		if (isInited) return (TemplatePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/template/instance");

		// Obtain or create and register package
		Object registeredTemplatePackage = EPackage.Registry.INSTANCE.get("http://www.galranex.com/forms/template/instance");
		// Reuses an instance only if the registry already holds this implementation class; if the
		// entry is anything else, such as a package descriptor, or is absent, a new instance is
		// built.
		TemplatePackageImpl theTemplatePackage = registeredTemplatePackage instanceof TemplatePackageImpl ? (TemplatePackageImpl)registeredTemplatePackage : new TemplatePackageImpl();

		// Set before the sibling packages are touched, so a nested call to init() during their
		// setup takes the early-return branch instead of building a second instance.
		isInited = true;

		// Initialize simple dependencies
		XSDPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
		// Each dependency is resolved the same way: the registered implementation if one is
		// present, otherwise the package's eINSTANCE singleton, cast to its Impl class. If the
		// singleton is not that Impl class, the cast throws ClassCastException.
		CorePackageImpl theCorePackage = (CorePackageImpl)(registeredPackage instanceof CorePackageImpl ? registeredPackage : CorePackage.eINSTANCE);
		// registeredPackage is reused as a scratch variable for every lookup; only the typed local
		// built from it is kept.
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
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/type");
		FlowTypePackageImpl theFlowTypePackage = (FlowTypePackageImpl)(registeredPackage instanceof FlowTypePackageImpl ? registeredPackage : FlowTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/instance");
		FlowPackageImpl theFlowPackage = (FlowPackageImpl)(registeredPackage instanceof FlowPackageImpl ? registeredPackage : FlowPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/misc");
		MiscPackageImpl theMiscPackage = (MiscPackageImpl)(registeredPackage instanceof MiscPackageImpl ? registeredPackage : MiscPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/space");
		SpacePackageImpl theSpacePackage = (SpacePackageImpl)(registeredPackage instanceof SpacePackageImpl ? registeredPackage : SpacePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/security");
		// Last of the lookups; from here on, each dependency is held in its own typed local for
		// the two passes below.
		SecurityPackageImpl theSecurityPackage = (SecurityPackageImpl)(registeredPackage instanceof SecurityPackageImpl ? registeredPackage : SecurityPackage.eINSTANCE);

		// Create package meta-data objects
		theTemplatePackage.createPackageContents();
		// Every package builds its empty classes and features before any package initializes them.
		// Initialization reads classifiers from other packages, such as the core Blob type used
		// for the template content attribute, and those must already exist.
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
		theFlowTypePackage.createPackageContents();
		theFlowPackage.createPackageContents();
		theMiscPackage.createPackageContents();
		theSpacePackage.createPackageContents();
		theSecurityPackage.createPackageContents();

		// Initialize created meta-data
		theTemplatePackage.initializePackageContents();
		// Second pass: names, types, supertypes and multiplicities are filled in, now that every
		// classifier in every package exists. The order matches the creation pass.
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
		theFlowTypePackage.initializePackageContents();
		theFlowPackage.initializePackageContents();
		theMiscPackage.initializePackageContents();
		theSpacePackage.initializePackageContents();
		theSecurityPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theTemplatePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/template/instance", theTemplatePackage);
		// The package is now frozen and registered under its namespace URI, so later calls to
		// init() return this instance through the early-return branch.
		return theTemplatePackage;
	}


	/**
	 * Returns the EClass built in createPackageContents; it is null before that call.
	 */
	@Override
	public EClass getTemplate() {
		return templateEClass;
	}

	/**
	 * Feature getters fetch by index from getEStructuralFeatures, which lists only the class's own
	 * attributes in creation order. Index 0 here is the first createEAttribute call on
	 * templateEClass (TEMPLATE__ID), and so on down the list.
	 */
	@Override
	public EAttribute getTemplate_Id() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTemplate_Name() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTemplate_Description() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3 is the fourth attribute created, content. Its type is the core package's Blob
	 * data type, not an Ecore built-in.
	 */
	@Override
	public EAttribute getTemplate_Content() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getTemplate_Rating() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getTemplate_Creator() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getTemplate_DownloadCount() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getTemplate_TryCount() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getTemplate_CreateDate() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getTemplate_CreatorName() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getTemplate_CreatorURL() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getTemplate_CreatorEmail() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Tags, categories and features sit at positions 12, 13 and 14. They are the three many-valued
	 * attributes of Template.
	 */
	@Override
	public EAttribute getTemplate_Tags() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getTemplate_Categories() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getTemplate_Features() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getTemplate_TenantId() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getTemplate_Priority() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getTemplate_InstallCount() {
		// Position 17 is the eighteenth and last attribute created on templateEClass. Adding an
		// attribute means appending a createEAttribute call and a getter with the next index.
		return (EAttribute)templateEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EClass getFormTemplate() {
		return formTemplateEClass;
	}

	/**
	 * Index 0 here is FormTemplate's own first attribute, languages. Inherited attributes such as
	 * id are not counted, because getEStructuralFeatures excludes supertype features.
	 */
	@Override
	public EAttribute getFormTemplate_Languages() {
		return (EAttribute)formTemplateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getFormTemplate_ShowInWizard() {
		return (EAttribute)formTemplateEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getControlTemplate() {
		return controlTemplateEClass;
	}

	@Override
	public EAttribute getControlTemplate_DisplayType() {
		// ControlTemplate declares a single attribute, so index 0 is its only valid position.
		return (EAttribute)controlTemplateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getFlowTemplate() {
		// FlowTemplate declares no attributes of its own, so there is no feature getter for it.
		// All its features come from its supertypes.
		return flowTemplateEClass;
	}

	@Override
	public EClass getInstallableTemplate() {
		return installableTemplateEClass;
	}

	@Override
	public EAttribute getInstallableTemplate_Available() {
		// Available and public are InstallableTemplate's own two attributes, at indices 0 and 1 in
		// creation order.
		return (EAttribute)installableTemplateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getInstallableTemplate_Public() {
		return (EAttribute)installableTemplateEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public TemplateFactory getTemplateFactory() {
		// The factory is the one handed to the superclass constructor, read back through
		// getEFactoryInstance and cast.
		return (TemplateFactory)getEFactoryInstance();
	}

	/**
	 * Guard that makes a second call to createPackageContents a no-op, so classes and features are
	 * never created twice.
	 */
	private boolean isCreated = false;

	/**
	 * Builds the bare classes and attributes, each tagged with its ID constant from
	 * TemplatePackage. Types, names and bounds are left for initializePackageContents. The order
	 * of the createEAttribute calls fixes the indices used by the getters above.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		templateEClass = createEClass(TEMPLATE);
		createEAttribute(templateEClass, TEMPLATE__ID);
		createEAttribute(templateEClass, TEMPLATE__NAME);
		createEAttribute(templateEClass, TEMPLATE__DESCRIPTION);
		createEAttribute(templateEClass, TEMPLATE__CONTENT);
		createEAttribute(templateEClass, TEMPLATE__RATING);
		createEAttribute(templateEClass, TEMPLATE__CREATOR);
		createEAttribute(templateEClass, TEMPLATE__DOWNLOAD_COUNT);
		createEAttribute(templateEClass, TEMPLATE__TRY_COUNT);
		createEAttribute(templateEClass, TEMPLATE__CREATE_DATE);
		createEAttribute(templateEClass, TEMPLATE__CREATOR_NAME);
		createEAttribute(templateEClass, TEMPLATE__CREATOR_URL);
		createEAttribute(templateEClass, TEMPLATE__CREATOR_EMAIL);
		createEAttribute(templateEClass, TEMPLATE__TAGS);
		createEAttribute(templateEClass, TEMPLATE__CATEGORIES);
		createEAttribute(templateEClass, TEMPLATE__FEATURES);
		createEAttribute(templateEClass, TEMPLATE__TENANT_ID);
		createEAttribute(templateEClass, TEMPLATE__PRIORITY);
		createEAttribute(templateEClass, TEMPLATE__INSTALL_COUNT);

		// Classes are created independently of each other here; the supertype links are added only
		// during initialization, so creation order among classes does not matter.
		formTemplateEClass = createEClass(FORM_TEMPLATE);
		createEAttribute(formTemplateEClass, FORM_TEMPLATE__LANGUAGES);
		createEAttribute(formTemplateEClass, FORM_TEMPLATE__SHOW_IN_WIZARD);

		controlTemplateEClass = createEClass(CONTROL_TEMPLATE);
		createEAttribute(controlTemplateEClass, CONTROL_TEMPLATE__DISPLAY_TYPE);

		// Only the class is created; its features come entirely from inheritance.
		flowTemplateEClass = createEClass(FLOW_TEMPLATE);

		installableTemplateEClass = createEClass(INSTALLABLE_TEMPLATE);
		createEAttribute(installableTemplateEClass, INSTALLABLE_TEMPLATE__AVAILABLE);
		createEAttribute(installableTemplateEClass, INSTALLABLE_TEMPLATE__PUBLIC);
	}

	/**
	 * Matching guard for the initialization pass, so supertypes and attributes are not added
	 * twice.
	 */
	private boolean isInitialized = false;

	/**
	 * Fills in the skeleton: package identity, supertypes, attribute types and bounds, the package
	 * resource, and the persistence annotations. It depends on createPackageContents having run on
	 * this package and on the core package.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("instance");
		// The prefix is the XML namespace prefix used when models of this package are serialized.
		setNsPrefix("ti");
		setNsURI("http://www.galranex.com/forms/template/instance");

		// Obtain other dependent packages
		CorePackage theCorePackage = (CorePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");

		// Add supertypes to classes
		formTemplateEClass.getESuperTypes().add(this.getInstallableTemplate());
		// Template is the root. ControlTemplate and InstallableTemplate extend it directly, and
		// FormTemplate and FlowTemplate extend InstallableTemplate. A FormTemplate therefore
		// carries Template's 18 attributes plus available and public plus its own 2, which makes
		// 22.
		controlTemplateEClass.getESuperTypes().add(this.getTemplate());
		flowTemplateEClass.getESuperTypes().add(this.getInstallableTemplate());
		installableTemplateEClass.getESuperTypes().add(this.getTemplate());

		// Initialize classes and features
		initEClass(templateEClass, Template.class, "Template", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Every Template attribute is optional and single-valued (bounds 0..1) except the three
		// list attributes. Id is the only one flagged IS_ID, so it serves as the object's
		// identifier within a resource.
		initEAttribute(getTemplate_Id(), ecorePackage.getEString(), "id", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTemplate_Name(), ecorePackage.getEString(), "name", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTemplate_Description(), ecorePackage.getEString(), "description", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Resolves the core package's Blob type. This is why the core package must be created
		// before this call runs.
		initEAttribute(getTemplate_Content(), theCorePackage.getBlob(), "content", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Rating is an EByte, so it holds only values from -128 to 127.
		initEAttribute(getTemplate_Rating(), ecorePackage.getEByte(), "rating", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTemplate_Creator(), ecorePackage.getEString(), "creator", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Counts and priority are EInt: unbounded by the model, but limited to Java int range.
		initEAttribute(getTemplate_DownloadCount(), ecorePackage.getEInt(), "downloadCount", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTemplate_TryCount(), ecorePackage.getEInt(), "tryCount", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTemplate_CreateDate(), ecorePackage.getEDate(), "createDate", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTemplate_CreatorName(), ecorePackage.getEString(), "creatorName", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTemplate_CreatorURL(), ecorePackage.getEString(), "creatorURL", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTemplate_CreatorEmail(), ecorePackage.getEString(), "creatorEmail", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -1 means unbounded, so tags is a list. It is unique, so a duplicate
		// value is rejected, and unordered, so its order carries no meaning; categories and
		// features follow the same pattern.
		initEAttribute(getTemplate_Tags(), ecorePackage.getEString(), "tags", null, 0, -1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTemplate_Categories(), ecorePackage.getEString(), "categories", null, 0, -1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTemplate_Features(), ecorePackage.getEString(), "features", null, 0, -1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTemplate_TenantId(), ecorePackage.getEString(), "tenantId", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTemplate_Priority(), ecorePackage.getEInt(), "priority", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTemplate_InstallCount(), ecorePackage.getEInt(), "installCount", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// FormTemplate's own attributes follow the same shapes: languages is an unbounded, unique,
		// unordered string list, and showInWizard is a single boolean.
		initEClass(formTemplateEClass, FormTemplate.class, "FormTemplate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFormTemplate_Languages(), ecorePackage.getEString(), "languages", null, 0, -1, FormTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getFormTemplate_ShowInWizard(), ecorePackage.getEBoolean(), "showInWizard", null, 0, 1, FormTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(controlTemplateEClass, ControlTemplate.class, "ControlTemplate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// DisplayType is an optional free string; the model places no restriction on its values.
		initEAttribute(getControlTemplate_DisplayType(), ecorePackage.getEString(), "displayType", null, 0, 1, ControlTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Registered as a concrete, non-interface class even though it adds no attributes, so
		// FlowTemplate objects can be created through the factory.
		initEClass(flowTemplateEClass, FlowTemplate.class, "FlowTemplate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(installableTemplateEClass, InstallableTemplate.class, "InstallableTemplate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Unlike the other attributes, available and public declare the literal "false" as their
		// default value, parsed with the EBoolean type.
		initEAttribute(getInstallableTemplate_Available(), ecorePackage.getEBoolean(), "available", "false", 0, 1, InstallableTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInstallableTemplate_Public(), ecorePackage.getEBoolean(), "public", "false", 0, 1, InstallableTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://www.galranex.com/forms/template/instance");

		// Create annotations
		// teneo.jpa
		createTeneoAnnotations();
	}

	/**
	 * Initializes the annotations for <b>teneo.jpa</b>.
	 */
	protected void createTeneoAnnotations() {
		// Every annotation below uses the same source key. Each one maps "appinfo" to
		// JPA/Hibernate annotation text, with newline characters separating several annotations
		// applied to one element.
		String source = "teneo.jpa";
		addAnnotation
		  (templateEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Entity"
		   });
		// Marks id as the persistent primary key, matching its IS_ID flag in the model.
		addAnnotation
		  (getTemplate_Id(), 
		   source, 
		   new String[] {
			 "appinfo", "@Id"
		   });
		// Content is mapped as a large object with an explicit column length and Hibernate blob
		// type, so the byte content is not stored in an ordinary column.
		addAnnotation
		  (getTemplate_Content(), 
		   source, 
		   new String[] {
			 "appinfo", "@Lob\n@Column(length=20971520)\n@Type(type=\"blob\")"
		   });
		// Each list attribute goes to its own collection with an id-bag whose row ids come from a
		// uuid generator. The value column takes a singular name ("tag" here), and the list is
		// loaded eagerly with its owner.
		addAnnotation
		  (getTemplate_Tags(), 
		   source, 
		   new String[] {
			 "appinfo", "@Column(name=\"tag\")\n@IdBag(generator=\"uuid\",type=\"java.lang.String\")\n@OneToMany(fetch=EAGER)"
		   });
		addAnnotation
		  (getTemplate_Categories(), 
		   source, 
		   new String[] {
			 "appinfo", "@Column(name=\"category\")\n@IdBag(generator=\"uuid\",type=\"java.lang.String\")\n@OneToMany(fetch=EAGER)"
		   });
		addAnnotation
		  (getTemplate_Features(), 
		   source, 
		   new String[] {
			 "appinfo", "@Column(name=\"feature\")\n@IdBag(generator=\"uuid\",type=\"java.lang.String\")\n@OneToMany(fetch=EAGER)"
		   });
		// Each of the five classes gets @Entity, subclasses included, so every template kind is
		// mapped as a persistent entity.
		addAnnotation
		  (formTemplateEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Entity"
		   });
		addAnnotation
		  (getFormTemplate_Languages(), 
		   source, 
		   new String[] {
			 "appinfo", "@Column(name=\"language\")\n@IdBag(generator=\"uuid\",type=\"java.lang.String\")\n@OneToMany(fetch=EAGER)"
		   });
		addAnnotation
		  (controlTemplateEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Entity"
		   });
		addAnnotation
		  (flowTemplateEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Entity"
		   });
		// InstallableTemplate is mapped as an entity too, even though it is also the supertype of
		// FormTemplate and FlowTemplate.
		addAnnotation
		  (installableTemplateEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Entity"
		   });
	}

} //TemplatePackageImpl
