/*
 * Defines the EMF metamodel package for rule instances. That package holds a single class, Rule,
 * which extends the core package's Instance class. The static init() method builds this package
 * once, or reuses one already in the global EPackage registry. It also obtains about twenty
 * sibling form packages, because Rule's definition points into the core package. Setup runs in two
 * passes over every package: first createPackageContents() declares the bare classes, then
 * initializePackageContents() links supertypes and metadata. After that, init() freezes this
 * package and registers it under its namespace URI. Callers should go through init() rather than
 * the constructor, which is private.
 */
package com.galranex.forms.rule.instance.impl;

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
import com.galranex.forms.rule.instance.Rule;
import com.galranex.forms.rule.instance.RuleFactory;
import com.galranex.forms.rule.instance.RulePackage;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.xsd.XSDPackage;

/**
 * Holds the EClass describing Rule. The field stays null until createPackageContents() runs, so
 * getRule() returns null on a package that has not yet been through init().
 */
public class RulePackageImpl extends EPackageImpl implements RulePackage {
   
	// Classes
	private EClass ruleEClass = null; 

	/**
	 * The constructor is private, so instances come only from init(). It passes the namespace URI
	 * and RuleFactory.eINSTANCE to EPackageImpl, which is where getRuleFactory() later reads the
	 * factory from.
	 */
	private RulePackageImpl() {
		super("http://www.galranex.com/forms/rule/instance", RuleFactory.eINSTANCE);
	}
	
	/**
	 * A static flag shared by every call to init(). Once it is set, init() skips all setup and
	 * returns whatever the registry holds for this package's URI.
	 */
	private static boolean isInited = false;
	public static RulePackage init() {
		// On a repeat call, getEPackage() on the registry resolves the entry for this URI. That
		// entry is the package that init() stored there at its end.
		if (isInited) return (RulePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/instance");
		// Uses the registry's raw get() rather than getEPackage(), and the instanceof test below
		// then accepts the entry only if it is already a built RulePackageImpl. Any other kind of
		// entry, or none at all, leads to a fresh instance.
		Object registeredRulePackage = EPackage.Registry.INSTANCE.get("http://www.galranex.com/forms/rule/instance");
		RulePackageImpl theRulePackage = (registeredRulePackage instanceof RulePackageImpl ? (RulePackageImpl)registeredRulePackage : new RulePackageImpl());
		// The flag is set before any sibling package is touched. If setting up a sibling calls
		// RulePackageImpl.init() again, that call takes the early return on the first line instead
		// of starting a second build.
		isInited = true;
		// Touching XSDPackage.eINSTANCE makes the XSD package initialize and register itself. This
		// happens before any of this model's packages build their contents.
		XSDPackage.eINSTANCE.eClass();
		Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
		// This pattern repeats for each sibling package. If the registry already holds that
		// package's Impl class, it is reused. Otherwise, reading the package interface's eINSTANCE
		// field makes that package initialize itself, and the result is cast to its Impl class.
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
		FlowTypePackageImpl theFlowTypePackage = (FlowTypePackageImpl)(registeredPackage instanceof FlowTypePackageImpl ? registeredPackage : FlowTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/instance");
		FlowPackageImpl theFlowPackage = (FlowPackageImpl)(registeredPackage instanceof FlowPackageImpl ? registeredPackage : FlowPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/misc");
		MiscPackageImpl theMiscPackage = (MiscPackageImpl)(registeredPackage instanceof MiscPackageImpl ? registeredPackage : MiscPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/space");
		SpacePackageImpl theSpacePackage = (SpacePackageImpl)(registeredPackage instanceof SpacePackageImpl ? registeredPackage : SpacePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/security");
		SecurityPackageImpl theSecurityPackage = (SecurityPackageImpl)(registeredPackage instanceof SecurityPackageImpl ? registeredPackage : SecurityPackage.eINSTANCE);
		
		// Every package declares its classes before any package is initialized. The order matters
		// because initializePackageContents() here reads getInstance() from the core package, and
		// that EClass exists only after the core package has run createPackageContents(). Each
		// package guards itself with a flag, so a package that already built its contents while
		// initializing itself does nothing here.
		theRulePackage.createPackageContents();
		theCorePackage.createPackageContents();
		theActionTypePackage.createPackageContents();
		theDocumentTypePackage.createPackageContents();
		theXSDTypePackage.createPackageContents();
		theDocumentPackage.createPackageContents();
		theMappingPackage.createPackageContents();
		theRuleTypePackage.createPackageContents();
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
		theFlowPackage.createPackageContents();
		theMiscPackage.createPackageContents();
		theSpacePackage.createPackageContents();
		theSecurityPackage.createPackageContents();

		// The second pass adds supertypes and class settings. It runs only after every package's
		// classes exist, so references between packages resolve to real EClass objects instead of
		// null.
		theRulePackage.initializePackageContents();
		theCorePackage.initializePackageContents();
		theActionTypePackage.initializePackageContents();
		theDocumentTypePackage.initializePackageContents();
		theXSDTypePackage.initializePackageContents();
		theDocumentPackage.initializePackageContents();
		theMappingPackage.initializePackageContents();
		theRuleTypePackage.initializePackageContents();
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
		theFlowPackage.initializePackageContents();
		theMiscPackage.initializePackageContents();
		theSpacePackage.initializePackageContents();
		theSecurityPackage.initializePackageContents();
		
		// Only this package is frozen here. The siblings are left as they are, so it falls to
		// their own init paths to freeze them.
		theRulePackage.freeze();
		
		// Storing the package under its namespace URI is what the early return in init() later
		// reads. Other code that looks up this URI in the global registry also gets this instance
		// from here.
		EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/rule/instance", theRulePackage);
		return theRulePackage;
	}
	
	// Classes
	
	@Override
	public EClass getRule() { return ruleEClass; }
	
	/**
	 * The factory comes from the one passed to the constructor. The cast assumes
	 * getEFactoryInstance() still returns a RuleFactory.
	 */
	@Override
	public RuleFactory getRuleFactory() {
		return (RuleFactory)getEFactoryInstance();
	}
	
	// Created
	private boolean isCreated = false;
	
	// Declares the core structure of the model
	public void createPackageContents() {
		// A second call returns at once, so ruleEClass is created only once. RULE is the class ID
		// that createEClass() gives to the new EClass.
		if (isCreated) return;
		isCreated = true;
		
		// Classes
		ruleEClass = createEClass(RULE);
	}
	
	// Initialized
	private boolean isInitialized = false;
	
	// Sets the package meta-information, the inheritance relationships and the class definitions
	public void initializePackageContents() {
		// The flag makes repeat calls do nothing, which keeps the Instance supertype from being
		// added to ruleEClass more than once. This method needs createPackageContents() to have
		// run first, or ruleEClass would be null. It also needs the core package to be registered
		// under its URI with its classes created. init() arranges both before it gets here.
		if (isInitialized) return;
		isInitialized = true;
		
		// Initializes meta-information
		setName("instance");
		// The prefix and the URI below are used when the model is written to or read from XML. The
		// URI has to match the one passed to the constructor and used as the registry key in
		// init().
		setNsPrefix("fri");
		// After the supertype is linked, initEClass() binds Rule to the Rule Java interface, and
		// IS_GENERATED_INSTANCE_CLASS states that this interface is the generated instance class.
		// The class is marked as neither abstract nor an interface, so the factory can create Rule
		// objects. createResource() then places the package in a resource named by the same URI.
		setNsURI("http://www.galranex.com/forms/rule/instance");
		
		// Obtains the core package
		CorePackage theCorePackage = (CorePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
		
		// Creates the inheritance relationships
		ruleEClass.getESuperTypes().add(theCorePackage.getInstance());
		
		// Initializes the classes
		initEClass(ruleEClass, Rule.class, "Rule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		
		// Creates the resource holding the package
		createResource("http://www.galranex.com/forms/rule/instance");
	}

}
