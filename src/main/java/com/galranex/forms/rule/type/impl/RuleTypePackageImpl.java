package com.galranex.forms.rule.type.impl;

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
import com.galranex.forms.rule.type.RuleDependencyType;
import com.galranex.forms.rule.type.RuleType;
import com.galranex.forms.rule.type.RuleTypeFactory;
import com.galranex.forms.rule.type.RuleTypePackage;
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
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.xsd.XSDPackage;

/**
 * Meta-model for rule types. It holds the RuleType and RuleDependencyType classes and their
 * features, and is built once through init().
 */
public class RuleTypePackageImpl extends EPackageImpl implements RuleTypePackage {
	/**
	 * Both class fields stay null until createPackageContents() runs, so the getters return null
	 * before that.
	 */
	private EClass ruleTypeEClass = null;
	private EClass ruleDependencyTypeEClass = null;

	/**
	 * Private, so that instances are only created by init(). The factory passed here is what
	 * getRuleTypeFactory() later casts back.
	 */
	private RuleTypePackageImpl() {
		super("http://www.galranex.com/forms/rule/type", RuleTypeFactory.eINSTANCE);
	}
	
	/**
	 * Static, so it covers every call to init() in the class loader. It is independent of the
	 * per-instance isCreated and isInitialized guards.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.  
	 */
	public static RuleTypePackage init() {
		// Later calls do no work and return whatever the registry holds under this namespace URI.
		if (isInited) return (RuleTypePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/type");

		// Obtain or create and register package
		Object registeredRuleTypePackage = EPackage.Registry.INSTANCE.get("http://www.galranex.com/forms/rule/type");
		// An instance already registered under the namespace URI is reused. This keeps one
		// RuleTypePackageImpl per registry.
		RuleTypePackageImpl theRuleTypePackage = registeredRuleTypePackage instanceof RuleTypePackageImpl ? (RuleTypePackageImpl)registeredRuleTypePackage : new RuleTypePackageImpl();

		// The flag is set before the dependent packages are touched. If one of them reaches back
		// into this package during its own init, the call returns through the registry lookup
		// above instead of starting a second initialization.
		isInited = true;

		// Initialize simple dependencies
		XSDPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
		// Each dependency is taken from the registry when it is already the concrete impl class;
		// otherwise the package's own eINSTANCE is used. The impl type is needed so that
		// createPackageContents() and initializePackageContents() can be called on it.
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
		FlowTypePackageImpl theFlowTypePackage = (FlowTypePackageImpl)(registeredPackage instanceof FlowTypePackageImpl ? registeredPackage : FlowTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/instance");
		FlowPackageImpl theFlowPackage = (FlowPackageImpl)(registeredPackage instanceof FlowPackageImpl ? registeredPackage : FlowPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/misc");
		MiscPackageImpl theMiscPackage = (MiscPackageImpl)(registeredPackage instanceof MiscPackageImpl ? registeredPackage : MiscPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/space");
		SpacePackageImpl theSpacePackage = (SpacePackageImpl)(registeredPackage instanceof SpacePackageImpl ? registeredPackage : SpacePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/security");
		SecurityPackageImpl theSecurityPackage = (SecurityPackageImpl)(registeredPackage instanceof SecurityPackageImpl ? registeredPackage : SecurityPackage.eINSTANCE);

		// Create package meta-data objects
		theRuleTypePackage.createPackageContents();
		theCorePackage.createPackageContents();
		theActionTypePackage.createPackageContents();
		theDocumentTypePackage.createPackageContents();
		theXSDTypePackage.createPackageContents();
		theDocumentPackage.createPackageContents();
		theMappingPackage.createPackageContents();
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
		theFlowPackage.createPackageContents();
		theMiscPackage.createPackageContents();
		theSpacePackage.createPackageContents();
		theSecurityPackage.createPackageContents();

		// Initialize created meta-data
		theRuleTypePackage.initializePackageContents();
		theCorePackage.initializePackageContents();
		theActionTypePackage.initializePackageContents();
		theDocumentTypePackage.initializePackageContents();
		theXSDTypePackage.initializePackageContents();
		theDocumentPackage.initializePackageContents();
		theMappingPackage.initializePackageContents();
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
		theFlowPackage.initializePackageContents();
		theMiscPackage.initializePackageContents();
		theSpacePackage.initializePackageContents();
		theSecurityPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theRuleTypePackage.freeze();

  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/rule/type", theRuleTypePackage);
		// The returned package is the same instance that is stored in the registry.
		return theRuleTypePackage;
	}


	/**
	 * Returns the meta object for class '{@link com.galranex.forms.rule.type.RuleType <em>Type</em>}'.
	 * @return the meta object for class '<em>Type</em>'.
	 * @see com.galranex.forms.rule.type.RuleType
	 */
	@Override
	public EClass getRuleType() {
		return ruleTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleType#isEnabled <em>Enabled</em>}'.
	 * @return the meta object for the attribute '<em>Enabled</em>'.
	 * @see com.galranex.forms.rule.type.RuleType#isEnabled()
	 * @see #getRuleType()
	 */
	@Override
	public EAttribute getRuleType_Enabled() {
		// Reads by the class's own feature position, not by feature id. Position 0 is the first
		// createEAttribute call for ruleTypeEClass.
		return (EAttribute)ruleTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleType#getPriority <em>Priority</em>}'.
	 * @return the meta object for the attribute '<em>Priority</em>'.
	 * @see com.galranex.forms.rule.type.RuleType#getPriority()
	 * @see #getRuleType()
	 */
	@Override
	public EAttribute getRuleType_Priority() {
		return (EAttribute)ruleTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleType#getDsl <em>Dsl</em>}'.
	 * @return the meta object for the attribute '<em>Dsl</em>'.
	 * @see com.galranex.forms.rule.type.RuleType#getDsl()
	 * @see #getRuleType()
	 */
	@Override
	public EAttribute getRuleType_Dsl() {
		return (EAttribute)ruleTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleType#getRule <em>Rule</em>}'.
	 * @return the meta object for the attribute '<em>Rule</em>'.
	 * @see com.galranex.forms.rule.type.RuleType#getRule()
	 * @see #getRuleType()
	 */
	@Override
	public EAttribute getRuleType_Rule() {
		return (EAttribute)ruleTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleType#getCondition <em>Condition</em>}'.
	 * @return the meta object for the attribute '<em>Condition</em>'.
	 * @see com.galranex.forms.rule.type.RuleType#getCondition()
	 * @see #getRuleType()
	 */
	@Override
	public EAttribute getRuleType_Condition() {
		return (EAttribute)ruleTypeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleType#getTrueAction <em>True Action</em>}'.
	 * @return the meta object for the attribute '<em>True Action</em>'.
	 * @see com.galranex.forms.rule.type.RuleType#getTrueAction()
	 * @see #getRuleType()
	 */
	@Override
	public EAttribute getRuleType_TrueAction() {
		return (EAttribute)ruleTypeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleType#getFalseAction <em>False Action</em>}'.
	 * @return the meta object for the attribute '<em>False Action</em>'.
	 * @see com.galranex.forms.rule.type.RuleType#getFalseAction()
	 * @see #getRuleType()
	 */
	@Override
	public EAttribute getRuleType_FalseAction() {
		return (EAttribute)ruleTypeEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleType#getStatement <em>Statement</em>}'.
	 * @return the meta object for the attribute '<em>Statement</em>'.
	 * @see com.galranex.forms.rule.type.RuleType#getStatement()
	 * @see #getRuleType()
	 */
	@Override
	public EAttribute getRuleType_Statement() {
		return (EAttribute)ruleTypeEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.galranex.forms.rule.type.RuleType#getDependencies <em>Dependencies</em>}'.
	 * @return the meta object for the containment reference list '<em>Dependencies</em>'.
	 * @see com.galranex.forms.rule.type.RuleType#getDependencies()
	 * @see #getRuleType()
	 */
	@Override
	public EReference getRuleType_Dependencies() {
		// Positions 8 to 11 are references, not attributes, matching the createEReference calls.
		// Casting any of them to EAttribute would fail.
		return (EReference)ruleTypeEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.galranex.forms.rule.type.RuleType#getParameters <em>Parameters</em>}'.
	 * @return the meta object for the containment reference list '<em>Parameters</em>'.
	 * @see com.galranex.forms.rule.type.RuleType#getParameters()
	 * @see #getRuleType()
	 */
	@Override
	public EReference getRuleType_Parameters() {
		return (EReference)ruleTypeEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.galranex.forms.rule.type.RuleType#getArguments <em>Arguments</em>}'.
	 * @return the meta object for the containment reference list '<em>Arguments</em>'.
	 * @see com.galranex.forms.rule.type.RuleType#getArguments()
	 * @see #getRuleType()
	 */
	@Override
	public EReference getRuleType_Arguments() {
		return (EReference)ruleTypeEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.galranex.forms.rule.type.RuleType#getRuleTypes <em>Rule Types</em>}'.
	 * @return the meta object for the reference list '<em>Rule Types</em>'.
	 * @see com.galranex.forms.rule.type.RuleType#getRuleTypes()
	 * @see #getRuleType()
	 */
	@Override
	public EReference getRuleType_RuleTypes() {
		return (EReference)ruleTypeEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleType#getScopeId <em>Scope Id</em>}'.
	 * @return the meta object for the attribute '<em>Scope Id</em>'.
	 * @see com.galranex.forms.rule.type.RuleType#getScopeId()
	 * @see #getRuleType()
	 */
	@Override
	public EAttribute getRuleType_ScopeId() {
		return (EAttribute)ruleTypeEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleType#isCodeEditMode <em>Code Edit Mode</em>}'.
	 * @return the meta object for the attribute '<em>Code Edit Mode</em>'.
	 * @see com.galranex.forms.rule.type.RuleType#isCodeEditMode()
	 * @see #getRuleType()
	 */
	@Override
	public EAttribute getRuleType_CodeEditMode() {
		return (EAttribute)ruleTypeEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the meta object for class '{@link com.galranex.forms.rule.type.RuleDependencyType <em>Dependency Type</em>}'.
	 * @return the meta object for class '<em>Dependency Type</em>'.
	 * @see com.galranex.forms.rule.type.RuleDependencyType
	 */
	@Override
	public EClass getRuleDependencyType() {
		return ruleDependencyTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleDependencyType#getDependsId <em>Depends Id</em>}'.
	 * @return the meta object for the attribute '<em>Depends Id</em>'.
	 * @see com.galranex.forms.rule.type.RuleDependencyType#getDependsId()
	 * @see #getRuleDependencyType()
	 */
	@Override
	public EAttribute getRuleDependencyType_DependsId() {
		// Position 0 here is dependsId, which has feature id 2 once the two NamedNode features are
		// counted.
		return (EAttribute)ruleDependencyTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleDependencyType#getFeature <em>Feature</em>}'.
	 * @return the meta object for the attribute '<em>Feature</em>'.
	 * @see com.galranex.forms.rule.type.RuleDependencyType#getFeature()
	 * @see #getRuleDependencyType()
	 */
	@Override
	public EAttribute getRuleDependencyType_Feature() {
		return (EAttribute)ruleDependencyTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.rule.type.RuleDependencyType#isIsArray <em>Is Array</em>}'.
	 * @return the meta object for the attribute '<em>Is Array</em>'.
	 * @see com.galranex.forms.rule.type.RuleDependencyType#isIsArray()
	 * @see #getRuleDependencyType()
	 */
	@Override
	public EAttribute getRuleDependencyType_IsArray() {
		return (EAttribute)ruleDependencyTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	@Override
	public RuleTypeFactory getRuleTypeFactory() {
		// The cast holds because the constructor passes RuleTypeFactory.eINSTANCE as this
		// package's factory.
		return (RuleTypeFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance flag that makes createPackageContents() run only once.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// The guard makes repeated calls no-ops. Every package's init() in this model drives this
		// same phase for all the others, so it can be reached more than once.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features; feature ids follow the inherited ones
		ruleTypeEClass = createEClass(RULE_TYPE);
		// Each id is a feature id counted across inherited features too, so the first id, 8,
		// equals the number of features RuleType inherits from its supertypes. Local index 0 in
		// getRuleType_Enabled() maps to id 8, and local index 13 in getRuleType_CodeEditMode()
		// maps to id 21. A feature added to a supertype would shift every id here.
		createEAttribute(ruleTypeEClass, RULE_TYPE__ENABLED);
		createEAttribute(ruleTypeEClass, RULE_TYPE__PRIORITY);
		createEAttribute(ruleTypeEClass, RULE_TYPE__DSL);
		createEAttribute(ruleTypeEClass, RULE_TYPE__RULE);
		createEAttribute(ruleTypeEClass, RULE_TYPE__CONDITION);
		createEAttribute(ruleTypeEClass, RULE_TYPE__TRUE_ACTION);
		createEAttribute(ruleTypeEClass, RULE_TYPE__FALSE_ACTION);
		createEAttribute(ruleTypeEClass, RULE_TYPE__STATEMENT);
		createEReference(ruleTypeEClass, RULE_TYPE__DEPENDENCIES);
		createEReference(ruleTypeEClass, RULE_TYPE__PARAMETERS);
		createEReference(ruleTypeEClass, RULE_TYPE__ARGUMENTS);
		createEReference(ruleTypeEClass, RULE_TYPE__RULE_TYPES);
		createEAttribute(ruleTypeEClass, RULE_TYPE__SCOPE_ID);
		createEAttribute(ruleTypeEClass, RULE_TYPE__CODE_EDIT_MODE);

		ruleDependencyTypeEClass = createEClass(RULE_DEPENDENCY_TYPE);
		// RuleDependencyType inherits two features from NamedNode, so its own ids start at 2.
		// Local index 0 (dependsId) is id 2, and local index 2 (isArray) is id 4.
		createEAttribute(ruleDependencyTypeEClass, RULE_DEPENDENCY_TYPE__DEPENDS_ID);
		createEAttribute(ruleDependencyTypeEClass, RULE_DEPENDENCY_TYPE__FEATURE);
		createEAttribute(ruleDependencyTypeEClass, RULE_DEPENDENCY_TYPE__IS_ARRAY);
	}

	/**
	 * Per-instance flag that makes initializePackageContents() run only once.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Same one-time guard as createPackageContents(). This method depends on that method
		// having already run, because it reads the EClasses and features created there.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("type");
		// "frt" is the namespace prefix written for this package when instances are serialized.
		setNsPrefix("frt");
		setNsURI("http://www.galranex.com/forms/rule/type");

		// Obtain other dependent packages
		CorePackage theCorePackage = (CorePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");

		// Add supertypes to classes
		ruleTypeEClass.getESuperTypes().add(theCorePackage.getType());
		ruleTypeEClass.getESuperTypes().add(theCorePackage.getNamedNode());
		ruleDependencyTypeEClass.getESuperTypes().add(theCorePackage.getNamedNode());

		// Initialize classes, features, and operations; add parameters
		initEClass(ruleTypeEClass, RuleType.class, "RuleType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The default literal "true" means a new RuleType is enabled unless set otherwise.
		// codeEditMode below also defaults to true, while isArray on RuleDependencyType defaults
		// to false.
		initEAttribute(getRuleType_Enabled(), ecorePackage.getEBoolean(), "enabled", "true", 0, 1, RuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// With no default literal, an EInt attribute starts at the primitive default, 0.
		initEAttribute(getRuleType_Priority(), ecorePackage.getEInt(), "priority", null, 0, 1, RuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuleType_Dsl(), ecorePackage.getEString(), "dsl", null, 0, 1, RuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuleType_Rule(), ecorePackage.getEString(), "rule", null, 0, 1, RuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuleType_Condition(), ecorePackage.getEString(), "condition", null, 0, 1, RuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuleType_TrueAction(), ecorePackage.getEString(), "trueAction", null, 0, 1, RuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuleType_FalseAction(), ecorePackage.getEString(), "falseAction", null, 0, 1, RuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuleType_Statement(), ecorePackage.getEString(), "statement", null, 0, 1, RuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A composite reference means each contained RuleDependencyType belongs to at most one
		// list of one owner. Adding it to dependencies, parameters or arguments of another
		// RuleType moves it rather than sharing it. An upper bound of -1 means the list is
		// unbounded.
		initEReference(getRuleType_Dependencies(), this.getRuleDependencyType(), null, "dependencies", null, 0, -1, RuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRuleType_Parameters(), this.getRuleDependencyType(), null, "parameters", null, 0, -1, RuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRuleType_Arguments(), this.getRuleDependencyType(), null, "arguments", null, 0, -1, RuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ruleTypes is a plain cross-reference to other RuleTypes, not containment. Referenced
		// rules keep their own owner, and references stored as proxies are resolved when read.
		initEReference(getRuleType_RuleTypes(), this.getRuleType(), null, "ruleTypes", null, 0, -1, RuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuleType_ScopeId(), ecorePackage.getEString(), "scopeId", null, 0, 1, RuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuleType_CodeEditMode(), ecorePackage.getEBoolean(), "codeEditMode", "true", 0, 1, RuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// A null return type makes these void operations. Each one accepts a list of zero or more
		// RuleDependencyType values.
		EOperation op = addEOperation(ruleTypeEClass, null, "setDependencies", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRuleDependencyType(), "dependencies", 0, -1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ruleTypeEClass, null, "setParameters", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRuleDependencyType(), "parameters", 0, -1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ruleTypeEClass, null, "setArguments", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRuleDependencyType(), "arguments", 0, -1, IS_UNIQUE, IS_ORDERED);

		// RuleDependencyType is concrete, so the factory can create it directly as well as through
		// a RuleType's lists.
		initEClass(ruleDependencyTypeEClass, RuleDependencyType.class, "RuleDependencyType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRuleDependencyType_DependsId(), ecorePackage.getEString(), "dependsId", null, 0, 1, RuleDependencyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuleDependencyType_Feature(), ecorePackage.getEString(), "feature", null, 0, 1, RuleDependencyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuleDependencyType_IsArray(), ecorePackage.getEBoolean(), "isArray", "false", 0, 1, RuleDependencyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://www.galranex.com/forms/rule/type");
	}

} //RuleTypePackageImpl
