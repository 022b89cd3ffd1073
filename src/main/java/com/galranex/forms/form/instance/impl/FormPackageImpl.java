/*
 * Builds the Ecore metadata for the form instance model: the Form class, its rules and bindings,
 * and a tree of control classes, each with its attributes, references and operations. Callers
 * obtain it through the static init method. That method creates this package and each package it
 * depends on, runs a create phase over all of them and then an initialize phase, freezes this
 * package and records it in the global package registry. The create phase fills the EClass fields
 * and their feature lists, and the typed getters return features by their position in those lists.
 * Flags on each phase make repeated or re-entrant calls return at once.
 */
package com.galranex.forms.form.instance.impl;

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
import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.ComboBoxControl;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.DateTimeControl;
import com.galranex.forms.form.instance.DocumentBinding;
import com.galranex.forms.form.instance.DynamicPropertyHolder;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.FormFactory;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.FormRule;
import com.galranex.forms.form.instance.FormViewerControl;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.ImageControl;
import com.galranex.forms.form.instance.InitialState;
import com.galranex.forms.form.instance.InputControl;
import com.galranex.forms.form.instance.LabelControl;
import com.galranex.forms.form.instance.LinkControl;
import com.galranex.forms.form.instance.OutputControl;
import com.galranex.forms.form.instance.PageBreakControl;
import com.galranex.forms.form.instance.PanelControl;
import com.galranex.forms.form.instance.PasswordControl;
import com.galranex.forms.form.instance.RangeControl;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.RichTextareaControl;
import com.galranex.forms.form.instance.SecretControl;
import com.galranex.forms.form.instance.SectionControl;
import com.galranex.forms.form.instance.Select1Control;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.instance.SelectItem;
import com.galranex.forms.form.instance.SignatureControl;
import com.galranex.forms.form.instance.SubmitControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.SwitchControl;
import com.galranex.forms.form.instance.TableControl;
import com.galranex.forms.form.instance.TableHeaderControl;
import com.galranex.forms.form.instance.TextareaControl;
import com.galranex.forms.form.instance.TriggerControl;
import com.galranex.forms.form.instance.UploadControl;
import com.galranex.forms.form.instance.VideoControl;
import com.galranex.forms.form.instance.VirtualControl;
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
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.xsd.XSDPackage;

/**
 * An implementation of the model <b>Package</b>.
 */
public class FormPackageImpl extends EPackageImpl implements FormPackage {
	/**
	 * Each EClass field stays null until createPackageContents assigns it. The class getters below
	 * return these fields as they are, while the feature getters dereference them, so calling a
	 * feature getter before the create phase fails with a NullPointerException. After the
	 * initialize phase has run, each field refers to a fully configured class with its name,
	 * supertypes, features and operations.
	 */
	private EClass formEClass = null;
	private EClass initialStateEClass = null;
	private EClass formRuleEClass = null;
	private EClass bindingEClass = null;
	private EClass documentBindingEClass = null;
	private EClass controlEClass = null;
	private EClass groupControlEClass = null;
	private EClass sectionControlEClass = null;
	private EClass panelControlEClass = null;
	private EClass repeatControlEClass = null;
	private EClass switchControlEClass = null;
	private EClass switchCaseEClass = null;
	private EClass inputControlEClass = null;
	private EClass richTextareaControlEClass = null;
	private EClass secretControlEClass = null;
	private EClass textareaControlEClass = null;
	private EClass outputControlEClass = null;
	private EClass videoControlEClass = null;
	private EClass imageControlEClass = null;
	private EClass linkControlEClass = null;
	private EClass rangeControlEClass = null;
	private EClass uploadControlEClass = null;
	private EClass triggerControlEClass = null;
	private EClass submitControlEClass = null;
	private EClass selectControlEClass = null;
	private EClass select1ControlEClass = null;
	private EClass selectItemEClass = null;
	private EClass tableControlEClass = null;
	private EClass tableHeaderControlEClass = null;
	private EClass labelControlEClass = null;
	private EClass dateTimeControlEClass = null;
	private EClass formViewerControlEClass = null;
	private EClass signatureControlEClass = null;
	private EClass virtualControlEClass = null;
	private EClass pageBreakControlEClass = null;
	private EClass comboBoxControlEClass = null;
	/**
	 * A class with no features of its own. The initialize phase marks it abstract and an
	 * interface, gives it only operations, and adds it as a second supertype of the select and
	 * combo box controls.
	 */
	private EClass dynamicPropertyHolderEClass = null;
	/**
	 * The last class created, so its getters are the last in the file. Its attributes depend on a
	 * type taken from the form type package during initialization.
	 */
	private EClass passwordControlEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 */
	private FormPackageImpl() {
		// Passes the namespace URI to the superclass and installs FormFactory.eINSTANCE as this
		// package's factory, which getFormFactory later returns with a cast. The same URI string
		// is used as the registry key in init and as the nsURI in initializePackageContents, so
		// all three must stay identical. The constructor is private, so init alone decides whether
		// a new instance is needed or a registered one is reused.
		super("http://www.galranex.com/forms/form/instance", FormFactory.eINSTANCE);
	}

	/**
	 * Static, so it guards the class as a whole rather than one instance. It is set before any
	 * dependent package is touched. When a dependency's own setup reaches back to this package,
	 * init sees the flag and returns the registry entry instead of starting a second, recursive
	 * setup.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the registered package, creating and initializing it together
	 * with its dependent packages on first use.
	 */
	public static FormPackage init() {
		// Every call after the first one returns here, including re-entrant calls made while the
		// dependencies below are still being set up. In that case the package is returned before
		// its phases have finished. The cast assumes that whatever the registry holds under this
		// URI implements FormPackage.
		if (isInited)
			return (FormPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/instance");

		// Obtain or create and register package
		Object registeredFormPackage = EPackage.Registry.INSTANCE.get("http://www.galranex.com/forms/form/instance");
		// Reuses the registry's value only when it is an instance of this exact implementation
		// class. Any other value, including null when nothing is registered yet, leads to a fresh
		// instance built through the private constructor.
		FormPackageImpl theFormPackage = registeredFormPackage instanceof FormPackageImpl ? (FormPackageImpl)registeredFormPackage : new FormPackageImpl();

		// Must be set before the dependency lookups below. Reading another package's eINSTANCE can
		// run that package's own setup, which may ask for this package again, and this flag is
		// what makes that nested call return at once instead of looping.
		isInited = true;

		// Initialize simple dependencies
		XSDPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
		// Each dependency is taken from the registry when an instance of its implementation class
		// is already there, and otherwise from its interface's eINSTANCE, which brings the package
		// into existence. The cast to the implementation type is needed because the two phase
		// methods below are called through these implementation-typed variables. The core package
		// supplies most of the supertypes used later, such as Instance, IndexedNode and
		// ControlledInstance.
		CorePackageImpl theCorePackage = (CorePackageImpl)(registeredPackage instanceof CorePackageImpl ? registeredPackage : CorePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/action/type");
		ActionTypePackageImpl theActionTypePackage = (ActionTypePackageImpl)(registeredPackage instanceof ActionTypePackageImpl ? registeredPackage : ActionTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type");
		DocumentTypePackageImpl theDocumentTypePackage = (DocumentTypePackageImpl)(registeredPackage instanceof DocumentTypePackageImpl ? registeredPackage : DocumentTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type/xsdtype");
		XSDTypePackageImpl theXSDTypePackage = (XSDTypePackageImpl)(registeredPackage instanceof XSDTypePackageImpl ? registeredPackage : XSDTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/instance");
		// The document instance package supplies the DocumentContainer supertype of Form, as well
		// as the Value, Node and Document types that the Binding and DocumentBinding features and
		// operations refer to.
		DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl)(registeredPackage instanceof DocumentPackageImpl ? registeredPackage : DocumentPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/mapping");
		MappingPackageImpl theMappingPackage = (MappingPackageImpl)(registeredPackage instanceof MappingPackageImpl ? registeredPackage : MappingPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/type");
		RuleTypePackageImpl theRuleTypePackage = (RuleTypePackageImpl)(registeredPackage instanceof RuleTypePackageImpl ? registeredPackage : RuleTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/instance");
		// The rule instance package supplies Rule, the only supertype of FormRule.
		RulePackageImpl theRulePackage = (RulePackageImpl)(registeredPackage instanceof RulePackageImpl ? registeredPackage : RulePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/type");
		// The form type package supplies the type of the password strength attribute on
		// PasswordControl.
		FormTypePackageImpl theFormTypePackage = (FormTypePackageImpl)(registeredPackage instanceof FormTypePackageImpl ? registeredPackage : FormTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/type");
		DatavisTypePackageImpl theDatavisTypePackage = (DatavisTypePackageImpl)(registeredPackage instanceof DatavisTypePackageImpl ? registeredPackage : DatavisTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/instance");
		DatavisInstancePackageImpl theDatavisInstancePackage = (DatavisInstancePackageImpl)(registeredPackage instanceof DatavisInstancePackageImpl ? registeredPackage : DatavisInstancePackage.eINSTANCE);
		// From here on, the packages that this package's metadata never names directly are still
		// created and initialized in the same pass. That way the whole group reaches a consistent
		// state together.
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
		theFormPackage.createPackageContents();
		// Every package's create phase runs before any initialize phase. Initialization links
		// classes across packages: for example, Form's supertypes come from the core and document
		// packages, and FormRule's supertype comes from the rule package. Those classifiers must
		// already exist when the links are made. This package's own call just above returns at
		// once if isCreated is already set.
		theCorePackage.createPackageContents();
		theActionTypePackage.createPackageContents();
		theDocumentTypePackage.createPackageContents();
		theXSDTypePackage.createPackageContents();
		theDocumentPackage.createPackageContents();
		theMappingPackage.createPackageContents();
		theRuleTypePackage.createPackageContents();
		theRulePackage.createPackageContents();
		theFormTypePackage.createPackageContents();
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
		theFormPackage.initializePackageContents();
		// The initialize phase for every package starts only after all create phases are done. It
		// sets names, supertypes, types, opposites, defaults and operations, and each of these may
		// point to a classifier created by another package in the previous block.
		theCorePackage.initializePackageContents();
		theActionTypePackage.initializePackageContents();
		theDocumentTypePackage.initializePackageContents();
		theXSDTypePackage.initializePackageContents();
		theDocumentPackage.initializePackageContents();
		theMappingPackage.initializePackageContents();
		theRuleTypePackage.initializePackageContents();
		theRulePackage.initializePackageContents();
		theFormTypePackage.initializePackageContents();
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

		// Freeze the package
		theFormPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/form/instance", theFormPackage);
		// The returned package is fully created, initialized, frozen and registered under its
		// namespace URI. Later calls skip all of this and return the registry entry stored just
		// before this point.
		return theFormPackage;
	}

	@Override
	public EClass getForm() {
		// Returns the field as it is: null before the create phase, and the configured Form class
		// afterwards.
		return formEClass;
	}

	@Override
	public EReference getForm_Rules() {
		// The feature getters index the class's own feature list, not its inherited features.
		// Index 0 here is therefore the first feature created for Form in createPackageContents,
		// which is rules. If the create calls were reordered without matching these indices, each
		// getter would return the wrong feature, or its cast would throw ClassCastException when
		// an attribute sits where a reference is expected.
		return (EReference)formEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getForm_RootControl() {
		return (EReference)formEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getForm_DocumentBinding() {
		return (EReference)formEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getForm_Load() {
		// Index 3 is load, the fourth create call for Form, after the references rules,
		// rootControl and documentBinding. The cast to EAttribute holds only because the kind of
		// each create call at this position matches the cast written here.
		return (EAttribute)formEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getForm_Preload() {
		return (EAttribute)formEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getForm_Unload() {
		return (EAttribute)formEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getForm_RulesDisabled() {
		return (EAttribute)formEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getForm_UseDefaults() {
		return (EAttribute)formEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getForm_InitialState() {
		// Index 8 is a reference placed among attributes. It works only because the ninth create
		// call for Form is createEReference for the initial state.
		return (EReference)formEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getForm_SubmissionId() {
		return (EAttribute)formEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getForm_PhoneRootControl() {
		return (EReference)formEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EReference getForm_TabletRootControl() {
		return (EReference)formEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getForm_PositionUpdated() {
		return (EAttribute)formEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getForm_Editing() {
		return (EAttribute)formEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getForm_Activate() {
		return (EAttribute)formEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getForm_Deactivate() {
		// Index 15 is deactivate, the last of Form's sixteen own features, created at positions 0
		// through 15.
		return (EAttribute)formEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EClass getInitialState() {
		return initialStateEClass;
	}

	@Override
	public EAttribute getInitialState_State() {
		// InitialState has seven features at indices 0 through 6, all created as attributes, so
		// every getter for this class casts to EAttribute.
		return (EAttribute)initialStateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getInitialState_RemovedIds() {
		return (EAttribute)initialStateEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getInitialState_Error() {
		return (EAttribute)initialStateEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getInitialState_ErrorTitle() {
		return (EAttribute)initialStateEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getInitialState_ErrorDescription() {
		return (EAttribute)initialStateEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getInitialState_ErrorUrl() {
		return (EAttribute)initialStateEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getInitialState_Generated() {
		return (EAttribute)initialStateEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getFormRule() {
		return formRuleEClass;
	}

	@Override
	public EReference getFormRule_ParentForm() {
		// FormRule creates a single feature of its own, so parentForm is at index 0. The Rule
		// supertype's features are not part of this list.
		return (EReference)formRuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getBinding() {
		return bindingEClass;
	}

	@Override
	public EReference getBinding_Control() {
		return (EReference)bindingEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getBinding_ParentBinding() {
		return (EReference)bindingEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getBinding_Bindings() {
		return (EReference)bindingEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getBinding_Values() {
		// Worked example of index versus declaration order. Binding's create calls produce control
		// 0, parentBinding 1, bindings 2, node 3, nodes 4, minOccurs 5, maxOccurs 6, valid 7, name
		// 8, allowedValues 9, values 10, nil 11 and nillable 12. So values is read at index 10,
		// even though its getter appears before the one for node.
		return (EReference)bindingEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getBinding_Nil() {
		// nil is the twelfth create call for Binding, so it sits at index 11, directly after
		// values.
		return (EAttribute)bindingEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getBinding_Nillable() {
		return (EAttribute)bindingEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getBinding_Node() {
		// node is the fourth create call for Binding, the first attribute after the three
		// references.
		return (EAttribute)bindingEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getBinding_Nodes() {
		return (EAttribute)bindingEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getBinding_MinOccurs() {
		return (EAttribute)bindingEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getBinding_MaxOccurs() {
		return (EAttribute)bindingEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getBinding_Valid() {
		return (EAttribute)bindingEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getBinding_Name() {
		return (EAttribute)bindingEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getBinding_AllowedValues() {
		return (EAttribute)bindingEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EClass getDocumentBinding() {
		return documentBindingEClass;
	}

	@Override
	public EReference getDocumentBinding_Form() {
		// DocumentBinding has its own list of two features, form at 0 and document at 1. The
		// thirteen features it inherits from Binding are not counted in this index.
		return (EReference)documentBindingEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDocumentBinding_Document() {
		return (EReference)documentBindingEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getControl() {
		return controlEClass;
	}

	@Override
	public EAttribute getControl_Visible() {
		// Control's own features occupy indices 0 through 25, in the order of its create calls.
		// Subclasses such as GroupControl start their own lists again at 0.
		return (EAttribute)controlEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getControl_Enabled() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getControl_Busy() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getControl_Status() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getControl_ParentControl() {
		// parentControl is the fifth create call for Control, a reference placed after four
		// attributes, so both the index and the cast depend on that exact position.
		return (EReference)controlEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getControl_Binding() {
		return (EReference)controlEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getControl_Valid() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getControl_Values() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getControl_Value() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getControl_EditStatus() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getControl_Required() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getControl_Updated() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getControl_ReadOnlyParentId() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getControl_ReadOnly() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getControl_Help() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getControl_Hint() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getControl_Label() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getControl_ValidationMsg() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EAttribute getControl_Printable() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(18);
	}

	@Override
	public EAttribute getControl_TransientDisabled() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(19);
	}

	@Override
	public EAttribute getControl_OutlineExpanded() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(20);
	}

	@Override
	public EAttribute getControl_OutlinePropertiesExpanded() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(21);
	}

	@Override
	public EAttribute getControl_Deletable() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(22);
	}

	@Override
	public EAttribute getControl_MinOccurs() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(23);
	}

	@Override
	public EAttribute getControl_MaxOccurs() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(24);
	}

	@Override
	public EAttribute getControl_HideLabel() {
		// hideLabel is the last of Control's twenty-six own features.
		return (EAttribute)controlEClass.getEStructuralFeatures().get(25);
	}

	@Override
	public EClass getGroupControl() {
		return groupControlEClass;
	}

	@Override
	public EAttribute getGroupControl_Expanded() {
		// GroupControl's own list holds expanded at index 0 and controls at index 1. Control's
		// inherited features are excluded, so these indices stay small even though GroupControl
		// has many features in total.
		return (EAttribute)groupControlEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getGroupControl_Controls() {
		return (EReference)groupControlEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getSectionControl() {
		// SectionControl and PanelControl create no features of their own, so only class getters
		// exist for them.
		return sectionControlEClass;
	}

	@Override
	public EClass getPanelControl() {
		return panelControlEClass;
	}

	@Override
	public EClass getRepeatControl() {
		return repeatControlEClass;
	}

	@Override
	public EAttribute getRepeatControl_ItemAdded() {
		// RepeatControl's own list is itemAdded 0, itemRemoved 1 and itemIndex 2, matching the
		// three create calls made right after its class.
		return (EAttribute)repeatControlEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRepeatControl_ItemRemoved() {
		return (EAttribute)repeatControlEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getRepeatControl_ItemIndex() {
		return (EAttribute)repeatControlEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getSwitchControl() {
		return switchControlEClass;
	}

	@Override
	public EReference getSwitchControl_SwitchCases() {
		// switchCases is SwitchControl's only own feature, so it is at index 0.
		return (EReference)switchControlEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSwitchCase() {
		return switchCaseEClass;
	}

	@Override
	public EAttribute getSwitchCase_Selected() {
		return (EAttribute)switchCaseEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getSwitchCase_SwitchControl() {
		// SwitchCase creates selected first and switchControl second, which puts the reference at
		// index 1.
		return (EReference)switchCaseEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getInputControl() {
		return inputControlEClass;
	}

	@Override
	public EClass getRichTextareaControl() {
		return richTextareaControlEClass;
	}

	@Override
	public EClass getSecretControl() {
		return secretControlEClass;
	}

	@Override
	public EClass getTextareaControl() {
		return textareaControlEClass;
	}

	@Override
	public EClass getOutputControl() {
		return outputControlEClass;
	}

	@Override
	public EAttribute getOutputControl_RichTextEntryMode() {
		// OutputControl owns two attributes, richTextEntryMode at index 0 and outputValue at index
		// 1. Video, image, link and form viewer controls inherit them without adding any of their
		// own.
		return (EAttribute)outputControlEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getOutputControl_OutputValue() {
		return (EAttribute)outputControlEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getVideoControl() {
		return videoControlEClass;
	}

	@Override
	public EClass getImageControl() {
		return imageControlEClass;
	}

	@Override
	public EClass getLinkControl() {
		return linkControlEClass;
	}

	@Override
	public EClass getRangeControl() {
		return rangeControlEClass;
	}

	@Override
	public EClass getUploadControl() {
		return uploadControlEClass;
	}

	@Override
	public EAttribute getUploadControl_MaxReached() {
		// UploadControl's own list is maxReached 0, minFiles 1 and maxFiles 2.
		return (EAttribute)uploadControlEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getUploadControl_MinFiles() {
		return (EAttribute)uploadControlEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getUploadControl_MaxFiles() {
		return (EAttribute)uploadControlEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getTriggerControl() {
		return triggerControlEClass;
	}

	@Override
	public EAttribute getTriggerControl_Clicked() {
		// clicked is TriggerControl's single own attribute.
		return (EAttribute)triggerControlEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSubmitControl() {
		return submitControlEClass;
	}

	@Override
	public EClass getSelectControl() {
		return selectControlEClass;
	}

	@Override
	public EReference getSelectControl_SelectItems() {
		// selectItems is created first for SelectControl, so it is the reference at index 0. The
		// five attributes that follow take indices 1 through 5.
		return (EReference)selectControlEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSelectControl_Options() {
		return (EAttribute)selectControlEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSelectControl_CommentValue() {
		return (EAttribute)selectControlEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getSelectControl_OptionsUrl() {
		return (EAttribute)selectControlEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getSelectControl_OptionValueBindPath() {
		return (EAttribute)selectControlEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getSelectControl_OptionLabelBindPath() {
		return (EAttribute)selectControlEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getSelect1Control() {
		return select1ControlEClass;
	}

	@Override
	public EClass getSelectItem() {
		return selectItemEClass;
	}

	@Override
	public EAttribute getSelectItem_Selected() {
		// SelectItem mixes one reference into its attributes: selected 0, selectControl 1, label
		// 2, value 3, outlineExpanded 4 and outlinePropertiesExpanded 5.
		return (EAttribute)selectItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getSelectItem_SelectControl() {
		return (EReference)selectItemEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSelectItem_Label() {
		return (EAttribute)selectItemEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getSelectItem_Value() {
		return (EAttribute)selectItemEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getSelectItem_OutlineExpanded() {
		return (EAttribute)selectItemEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getSelectItem_OutlinePropertiesExpanded() {
		return (EAttribute)selectItemEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getTableControl() {
		return tableControlEClass;
	}

	@Override
	public EReference getTableControl_TableHeader() {
		// tableHeader is TableControl's only own feature.
		return (EReference)tableControlEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getTableHeaderControl() {
		return tableHeaderControlEClass;
	}

	@Override
	public EClass getLabelControl() {
		return labelControlEClass;
	}

	@Override
	public EClass getDateTimeControl() {
		return dateTimeControlEClass;
	}

	@Override
	public EClass getFormViewerControl() {
		return formViewerControlEClass;
	}

	@Override
	public EClass getSignatureControl() {
		return signatureControlEClass;
	}

	@Override
	public EClass getVirtualControl() {
		return virtualControlEClass;
	}

	@Override
	public EReference getVirtualControl_Control() {
		// control is VirtualControl's only own feature. It refers to some other control, separate
		// from the controls VirtualControl contains as a GroupControl.
		return (EReference)virtualControlEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getPageBreakControl() {
		return pageBreakControlEClass;
	}

	@Override
	public EClass getComboBoxControl() {
		return comboBoxControlEClass;
	}

	@Override
	public EAttribute getComboBoxControl_OptionsUrl() {
		// ComboBoxControl's own list is optionsUrl 0, matchingOptions 1, matchText 2 and bindPath
		// 3.
		return (EAttribute)comboBoxControlEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getComboBoxControl_MatchingOptions() {
		return (EAttribute)comboBoxControlEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getComboBoxControl_MatchText() {
		return (EAttribute)comboBoxControlEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getComboBoxControl_BindPath() {
		return (EAttribute)comboBoxControlEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getDynamicPropertyHolder() {
		// Only the class is exposed here. DynamicPropertyHolder has operations but no structural
		// features.
		return dynamicPropertyHolderEClass;
	}

	@Override
	public EClass getPasswordControl() {
		return passwordControlEClass;
	}

	@Override
	public EAttribute getPasswordControl_PasswdStrength() {
		// PasswordControl's own list is passwdStrength 0 and passwdSuggestions 1.
		return (EAttribute)passwordControlEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPasswordControl_PasswdSuggestions() {
		return (EAttribute)passwordControlEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public FormFactory getFormFactory() {
		// Casts the factory held by this package, which the constructor set to
		// FormFactory.eINSTANCE. The cast holds as long as the package's factory instance is not
		// replaced with one of another type.
		return (FormFactory)getEFactoryInstance();
	}

	/**
	 * This instance flag makes createPackageContents run at most once per package object. init
	 * calls it unconditionally, so any later call returns immediately.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		// The flag is set before any class is created, so a call that re-enters during creation
		// also returns instead of creating duplicate classes.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		formEClass = createEClass(FORM);
		// createEClass takes the classifier ID constant. Each createEReference or createEAttribute
		// call appends one feature to that class's list under the given feature ID. The order of
		// these calls is exactly what the getters' indices rely on: for Form, rules becomes index
		// 0 and deactivate index 15.
		createEReference(formEClass, FORM__RULES);
		createEReference(formEClass, FORM__ROOT_CONTROL);
		createEReference(formEClass, FORM__DOCUMENT_BINDING);
		createEAttribute(formEClass, FORM__LOAD);
		createEAttribute(formEClass, FORM__PRELOAD);
		createEAttribute(formEClass, FORM__UNLOAD);
		createEAttribute(formEClass, FORM__RULES_DISABLED);
		createEAttribute(formEClass, FORM__USE_DEFAULTS);
		createEReference(formEClass, FORM__INITIAL_STATE);
		createEAttribute(formEClass, FORM__SUBMISSION_ID);
		createEReference(formEClass, FORM__PHONE_ROOT_CONTROL);
		createEReference(formEClass, FORM__TABLET_ROOT_CONTROL);
		createEAttribute(formEClass, FORM__POSITION_UPDATED);
		createEAttribute(formEClass, FORM__EDITING);
		createEAttribute(formEClass, FORM__ACTIVATE);
		createEAttribute(formEClass, FORM__DEACTIVATE);

		// Only the structure is created here. Types, multiplicities and flags for these features
		// are filled in by initializePackageContents.
		initialStateEClass = createEClass(INITIAL_STATE);
		createEAttribute(initialStateEClass, INITIAL_STATE__STATE);
		createEAttribute(initialStateEClass, INITIAL_STATE__REMOVED_IDS);
		createEAttribute(initialStateEClass, INITIAL_STATE__ERROR);
		createEAttribute(initialStateEClass, INITIAL_STATE__ERROR_TITLE);
		createEAttribute(initialStateEClass, INITIAL_STATE__ERROR_DESCRIPTION);
		createEAttribute(initialStateEClass, INITIAL_STATE__ERROR_URL);
		createEAttribute(initialStateEClass, INITIAL_STATE__GENERATED);

		formRuleEClass = createEClass(FORM_RULE);
		createEReference(formRuleEClass, FORM_RULE__PARENT_FORM);

		// Binding's features are created in the order that fixes its getter indices. Moving a line
		// here shifts every later index for this class.
		bindingEClass = createEClass(BINDING);
		createEReference(bindingEClass, BINDING__CONTROL);
		createEReference(bindingEClass, BINDING__PARENT_BINDING);
		createEReference(bindingEClass, BINDING__BINDINGS);
		createEAttribute(bindingEClass, BINDING__NODE);
		createEAttribute(bindingEClass, BINDING__NODES);
		createEAttribute(bindingEClass, BINDING__MIN_OCCURS);
		createEAttribute(bindingEClass, BINDING__MAX_OCCURS);
		createEAttribute(bindingEClass, BINDING__VALID);
		createEAttribute(bindingEClass, BINDING__NAME);
		createEAttribute(bindingEClass, BINDING__ALLOWED_VALUES);
		// values is created as the eleventh feature, after allowedValues, so it occupies index 10
		// even though it is a reference. getBinding_Values reads index 10 accordingly.
		createEReference(bindingEClass, BINDING__VALUES);
		createEAttribute(bindingEClass, BINDING__NIL);
		createEAttribute(bindingEClass, BINDING__NILLABLE);

		documentBindingEClass = createEClass(DOCUMENT_BINDING);
		createEReference(documentBindingEClass, DOCUMENT_BINDING__FORM);
		createEReference(documentBindingEClass, DOCUMENT_BINDING__DOCUMENT);

		// Control is the base of the control hierarchy. Its twenty-six features are created here,
		// and the initialize phase later marks the class abstract.
		controlEClass = createEClass(CONTROL);
		createEAttribute(controlEClass, CONTROL__VISIBLE);
		createEAttribute(controlEClass, CONTROL__ENABLED);
		createEAttribute(controlEClass, CONTROL__BUSY);
		createEAttribute(controlEClass, CONTROL__STATUS);
		createEReference(controlEClass, CONTROL__PARENT_CONTROL);
		createEReference(controlEClass, CONTROL__BINDING);
		createEAttribute(controlEClass, CONTROL__VALID);
		createEAttribute(controlEClass, CONTROL__VALUES);
		createEAttribute(controlEClass, CONTROL__VALUE);
		createEAttribute(controlEClass, CONTROL__EDIT_STATUS);
		createEAttribute(controlEClass, CONTROL__REQUIRED);
		createEAttribute(controlEClass, CONTROL__UPDATED);
		createEAttribute(controlEClass, CONTROL__READ_ONLY_PARENT_ID);
		createEAttribute(controlEClass, CONTROL__READ_ONLY);
		createEAttribute(controlEClass, CONTROL__HELP);
		createEAttribute(controlEClass, CONTROL__HINT);
		createEAttribute(controlEClass, CONTROL__LABEL);
		createEAttribute(controlEClass, CONTROL__VALIDATION_MSG);
		createEAttribute(controlEClass, CONTROL__PRINTABLE);
		createEAttribute(controlEClass, CONTROL__TRANSIENT_DISABLED);
		createEAttribute(controlEClass, CONTROL__OUTLINE_EXPANDED);
		createEAttribute(controlEClass, CONTROL__OUTLINE_PROPERTIES_EXPANDED);
		createEAttribute(controlEClass, CONTROL__DELETABLE);
		createEAttribute(controlEClass, CONTROL__MIN_OCCURS);
		createEAttribute(controlEClass, CONTROL__MAX_OCCURS);
		createEAttribute(controlEClass, CONTROL__HIDE_LABEL);

		groupControlEClass = createEClass(GROUP_CONTROL);
		createEAttribute(groupControlEClass, GROUP_CONTROL__EXPANDED);
		createEReference(groupControlEClass, GROUP_CONTROL__CONTROLS);

		// Classes without features still need their createEClass call, so that the field is
		// non-null when the initialize phase adds supertypes and calls initEClass on it.
		sectionControlEClass = createEClass(SECTION_CONTROL);

		panelControlEClass = createEClass(PANEL_CONTROL);

		repeatControlEClass = createEClass(REPEAT_CONTROL);
		createEAttribute(repeatControlEClass, REPEAT_CONTROL__ITEM_ADDED);
		createEAttribute(repeatControlEClass, REPEAT_CONTROL__ITEM_REMOVED);
		createEAttribute(repeatControlEClass, REPEAT_CONTROL__ITEM_INDEX);

		switchControlEClass = createEClass(SWITCH_CONTROL);
		createEReference(switchControlEClass, SWITCH_CONTROL__SWITCH_CASES);

		switchCaseEClass = createEClass(SWITCH_CASE);
		createEAttribute(switchCaseEClass, SWITCH_CASE__SELECTED);
		createEReference(switchCaseEClass, SWITCH_CASE__SWITCH_CONTROL);

		// Rich text area, secret and text area controls follow the same pattern. Input and text
		// area classes add no features of their own.
		inputControlEClass = createEClass(INPUT_CONTROL);

		richTextareaControlEClass = createEClass(RICH_TEXTAREA_CONTROL);

		secretControlEClass = createEClass(SECRET_CONTROL);

		textareaControlEClass = createEClass(TEXTAREA_CONTROL);

		outputControlEClass = createEClass(OUTPUT_CONTROL);
		createEAttribute(outputControlEClass, OUTPUT_CONTROL__RICH_TEXT_ENTRY_MODE);
		createEAttribute(outputControlEClass, OUTPUT_CONTROL__OUTPUT_VALUE);

		videoControlEClass = createEClass(VIDEO_CONTROL);

		imageControlEClass = createEClass(IMAGE_CONTROL);

		linkControlEClass = createEClass(LINK_CONTROL);

		rangeControlEClass = createEClass(RANGE_CONTROL);

		uploadControlEClass = createEClass(UPLOAD_CONTROL);
		createEAttribute(uploadControlEClass, UPLOAD_CONTROL__MAX_REACHED);
		createEAttribute(uploadControlEClass, UPLOAD_CONTROL__MIN_FILES);
		createEAttribute(uploadControlEClass, UPLOAD_CONTROL__MAX_FILES);

		triggerControlEClass = createEClass(TRIGGER_CONTROL);
		createEAttribute(triggerControlEClass, TRIGGER_CONTROL__CLICKED);

		submitControlEClass = createEClass(SUBMIT_CONTROL);

		// SelectControl creates its reference first and its five attributes after it.
		// Select1Control, created below, adds nothing of its own.
		selectControlEClass = createEClass(SELECT_CONTROL);
		createEReference(selectControlEClass, SELECT_CONTROL__SELECT_ITEMS);
		createEAttribute(selectControlEClass, SELECT_CONTROL__OPTIONS);
		createEAttribute(selectControlEClass, SELECT_CONTROL__COMMENT_VALUE);
		createEAttribute(selectControlEClass, SELECT_CONTROL__OPTIONS_URL);
		createEAttribute(selectControlEClass, SELECT_CONTROL__OPTION_VALUE_BIND_PATH);
		createEAttribute(selectControlEClass, SELECT_CONTROL__OPTION_LABEL_BIND_PATH);

		select1ControlEClass = createEClass(SELECT1_CONTROL);

		selectItemEClass = createEClass(SELECT_ITEM);
		createEAttribute(selectItemEClass, SELECT_ITEM__SELECTED);
		createEReference(selectItemEClass, SELECT_ITEM__SELECT_CONTROL);
		createEAttribute(selectItemEClass, SELECT_ITEM__LABEL);
		createEAttribute(selectItemEClass, SELECT_ITEM__VALUE);
		createEAttribute(selectItemEClass, SELECT_ITEM__OUTLINE_EXPANDED);
		createEAttribute(selectItemEClass, SELECT_ITEM__OUTLINE_PROPERTIES_EXPANDED);

		tableControlEClass = createEClass(TABLE_CONTROL);
		createEReference(tableControlEClass, TABLE_CONTROL__TABLE_HEADER);

		tableHeaderControlEClass = createEClass(TABLE_HEADER_CONTROL);

		labelControlEClass = createEClass(LABEL_CONTROL);

		dateTimeControlEClass = createEClass(DATE_TIME_CONTROL);

		formViewerControlEClass = createEClass(FORM_VIEWER_CONTROL);

		signatureControlEClass = createEClass(SIGNATURE_CONTROL);

		virtualControlEClass = createEClass(VIRTUAL_CONTROL);
		createEReference(virtualControlEClass, VIRTUAL_CONTROL__CONTROL);

		pageBreakControlEClass = createEClass(PAGE_BREAK_CONTROL);

		comboBoxControlEClass = createEClass(COMBO_BOX_CONTROL);
		createEAttribute(comboBoxControlEClass, COMBO_BOX_CONTROL__OPTIONS_URL);
		createEAttribute(comboBoxControlEClass, COMBO_BOX_CONTROL__MATCHING_OPTIONS);
		createEAttribute(comboBoxControlEClass, COMBO_BOX_CONTROL__MATCH_TEXT);
		createEAttribute(comboBoxControlEClass, COMBO_BOX_CONTROL__BIND_PATH);

		// Created with no features. Its operations are attached later, in
		// initializePackageContents.
		dynamicPropertyHolderEClass = createEClass(DYNAMIC_PROPERTY_HOLDER);

		passwordControlEClass = createEClass(PASSWORD_CONTROL);
		createEAttribute(passwordControlEClass, PASSWORD_CONTROL__PASSWD_STRENGTH);
		createEAttribute(passwordControlEClass, PASSWORD_CONTROL__PASSWD_SUGGESTIONS);
	}

	/**
	 * Set, like isCreated, before any work, so the initialize phase runs at most once per instance
	 * even if it is called again from a dependent package's setup.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("instance");
		// The name, prefix and namespace URI identify this package when model content is
		// serialized. The URI must equal the registry key used in init.
		setNsPrefix("ffi");
		setNsURI("http://www.galranex.com/forms/form/instance");

		// Obtain other dependent packages
		CorePackage theCorePackage = (CorePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
		// The dependent packages are read from the registry under their URIs and cast to their
		// interfaces. This relies on each package being registered by the time this runs. An
		// absent one would yield null here and a NullPointerException at its first use below.
		DocumentPackage theDocumentPackage = (DocumentPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/instance");
		RulePackage theRulePackage = (RulePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/instance");
		FormTypePackage theFormTypePackage = (FormTypePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/type");

		// Add supertypes to classes
		formEClass.getESuperTypes().add(theCorePackage.getInstance());
		// Form receives seven supertypes, added in this order. The order determines where the
		// inherited features appear in Form's full feature list, since EMF lists each supertype's
		// features supertype by supertype ahead of the class's own.
		formEClass.getESuperTypes().add(theCorePackage.getPathEvaluator());
		formEClass.getESuperTypes().add(theCorePackage.getPublic());
		formEClass.getESuperTypes().add(theDocumentPackage.getDocumentContainer());
		formEClass.getESuperTypes().add(theCorePackage.getControlledInstance());
		formEClass.getESuperTypes().add(theCorePackage.getPosition());
		formEClass.getESuperTypes().add(theCorePackage.getContentChangeAware());
		// FormRule's only supertype comes from the rule package. This is why that package's
		// classes must have been created before this phase.
		formRuleEClass.getESuperTypes().add(theRulePackage.getRule());
		bindingEClass.getESuperTypes().add(theCorePackage.getInstance());
		// DocumentBinding extends Binding, so it inherits Binding's thirteen features and
		// operations and adds only form and document.
		documentBindingEClass.getESuperTypes().add(this.getBinding());
		// Control's three supertypes all come from the core package. Every control subclass below
		// reaches them through Control.
		controlEClass.getESuperTypes().add(theCorePackage.getInstance());
		controlEClass.getESuperTypes().add(theCorePackage.getIndexedNode());
		controlEClass.getESuperTypes().add(theCorePackage.getControlledInstance());
		// GroupControl is the base for containers. Section, panel, repeat, switch case, table,
		// table header and virtual controls all extend it, so each of them owns a controls list.
		groupControlEClass.getESuperTypes().add(this.getControl());
		sectionControlEClass.getESuperTypes().add(this.getGroupControl());
		panelControlEClass.getESuperTypes().add(this.getGroupControl());
		repeatControlEClass.getESuperTypes().add(this.getGroupControl());
		switchControlEClass.getESuperTypes().add(this.getControl());
		switchCaseEClass.getESuperTypes().add(this.getGroupControl());
		inputControlEClass.getESuperTypes().add(this.getControl());
		richTextareaControlEClass.getESuperTypes().add(this.getControl());
		secretControlEClass.getESuperTypes().add(this.getControl());
		textareaControlEClass.getESuperTypes().add(this.getControl());
		outputControlEClass.getESuperTypes().add(this.getControl());
		// Video, image and link controls extend OutputControl and inherit richTextEntryMode and
		// outputValue. The form viewer control does the same further down.
		videoControlEClass.getESuperTypes().add(this.getOutputControl());
		imageControlEClass.getESuperTypes().add(this.getOutputControl());
		linkControlEClass.getESuperTypes().add(this.getOutputControl());
		rangeControlEClass.getESuperTypes().add(this.getControl());
		uploadControlEClass.getESuperTypes().add(this.getControl());
		triggerControlEClass.getESuperTypes().add(this.getControl());
		submitControlEClass.getESuperTypes().add(this.getControl());
		selectControlEClass.getESuperTypes().add(this.getControl());
		// SelectControl mixes in DynamicPropertyHolder as a second supertype. It therefore carries
		// that class's operations alongside everything from Control.
		selectControlEClass.getESuperTypes().add(this.getDynamicPropertyHolder());
		select1ControlEClass.getESuperTypes().add(this.getSelectControl());
		selectItemEClass.getESuperTypes().add(theCorePackage.getInstance());
		tableControlEClass.getESuperTypes().add(this.getGroupControl());
		tableHeaderControlEClass.getESuperTypes().add(this.getGroupControl());
		labelControlEClass.getESuperTypes().add(this.getControl());
		// Date time and password controls extend InputControl rather than Control directly.
		dateTimeControlEClass.getESuperTypes().add(this.getInputControl());
		formViewerControlEClass.getESuperTypes().add(this.getOutputControl());
		signatureControlEClass.getESuperTypes().add(this.getControl());
		virtualControlEClass.getESuperTypes().add(this.getGroupControl());
		pageBreakControlEClass.getESuperTypes().add(this.getControl());
		comboBoxControlEClass.getESuperTypes().add(this.getControl());
		// ComboBoxControl is the second class that mixes in DynamicPropertyHolder.
		comboBoxControlEClass.getESuperTypes().add(this.getDynamicPropertyHolder());
		passwordControlEClass.getESuperTypes().add(this.getInputControl());

		// Initialize classes and features; add operations and parameters
		initEClass(formEClass, Form.class, "Form", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each initEReference sets the type, the opposite, the name, the default, the lower and
		// upper bounds (with -1 meaning unbounded), the owning Java class, and the flags. rules is
		// an unbounded containment list of FormRule whose opposite is FormRule.parentForm. Adding
		// a rule to a form therefore also sets that rule's parentForm.
		initEReference(getForm_Rules(), this.getFormRule(), this.getFormRule_ParentForm(), "rules", null, 0, -1, Form.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// rootControl is a single containment reference with no opposite. The phone and tablet
		// root controls work the same way. Under EMF containment, a GroupControl has at most one
		// container, so placing it under another containment removes it from the previous one.
		initEReference(getForm_RootControl(), this.getGroupControl(), null, "rootControl", null, 0, 1, Form.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment list whose opposite is DocumentBinding.form. Adding a document binding here
		// sets its form to this Form.
		initEReference(getForm_DocumentBinding(), this.getDocumentBinding(), this.getDocumentBinding_Form(), "documentBinding", null, 0, -1, Form.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient, so it is left out of serialization. Unsettable, so isSet can tell an explicit
		// false apart from never having been set. With a null default literal, an EBoolean
		// attribute reads false until it is set.
		initEAttribute(getForm_Load(), ecorePackage.getEBoolean(), "load", null, 0, 1, Form.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike load, preload defaults to the literal "true", which the EBoolean type turns into
		// true when the attribute has not been set.
		initEAttribute(getForm_Preload(), ecorePackage.getEBoolean(), "preload", "true", 0, 1, Form.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getForm_Unload(), ecorePackage.getEBoolean(), "unload", null, 0, 1, Form.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Not unsettable, so setting rulesDisabled to false cannot be told apart from its default.
		initEAttribute(getForm_RulesDisabled(), ecorePackage.getEBoolean(), "rulesDisabled", null, 0, 1, Form.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getForm_UseDefaults(), ecorePackage.getEBoolean(), "useDefaults", "true", 0, 1, Form.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A non-containment, transient reference. The form points at an InitialState without
		// owning it, and the link is not serialized.
		initEReference(getForm_InitialState(), this.getInitialState(), null, "initialState", null, 0, 1, Form.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getForm_SubmissionId(), ecorePackage.getEString(), "submissionId", null, 0, 1, Form.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getForm_PhoneRootControl(), this.getGroupControl(), null, "phoneRootControl", null, 0, 1, Form.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getForm_TabletRootControl(), this.getGroupControl(), null, "tabletRootControl", null, 0, 1, Form.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getForm_PositionUpdated(), ecorePackage.getEBoolean(), "positionUpdated", null, 0, 1, Form.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// editing is the only Form attribute that is not transient, so it is the only Form
		// attribute persisted with the form.
		initEAttribute(getForm_Editing(), ecorePackage.getEBoolean(), "editing", null, 0, 1, Form.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getForm_Activate(), ecorePackage.getEBoolean(), "activate", null, 0, 1, Form.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getForm_Deactivate(), ecorePackage.getEBoolean(), "deactivate", null, 0, 1, Form.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(initialStateEClass, InitialState.class, "InitialState", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Every InitialState attribute is transient, so no part of it is serialized with the
		// model.
		initEAttribute(getInitialState_State(), ecorePackage.getEString(), "state", null, 0, 1, InitialState.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unbounded and unique string list. A unique EList ignores an added string that is already
		// present, so each removed ID appears at most once.
		initEAttribute(getInitialState_RemovedIds(), ecorePackage.getEString(), "removedIds", null, 0, -1, InitialState.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInitialState_Error(), ecorePackage.getEBoolean(), "error", null, 0, 1, InitialState.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInitialState_ErrorTitle(), ecorePackage.getEString(), "errorTitle", null, 0, 1, InitialState.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInitialState_ErrorDescription(), ecorePackage.getEString(), "errorDescription", null, 0, 1, InitialState.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInitialState_ErrorUrl(), ecorePackage.getEString(), "errorUrl", null, 0, 1, InitialState.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInitialState_Generated(), ecorePackage.getEBoolean(), "generated", null, 0, 1, InitialState.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(formRuleEClass, FormRule.class, "FormRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Container side of the rules containment. It names Form.rules as its opposite, so both
		// ends point at each other and stay in sync when either is changed.
		initEReference(getFormRule_ParentForm(), this.getForm(), this.getForm_Rules(), "parentForm", null, 0, 1, FormRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(bindingEClass, Binding.class, "Binding", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Opposite of Control.binding, which is the containment side. Binding.control therefore
		// points back to the control that owns this binding.
		initEReference(getBinding_Control(), this.getControl(), this.getControl_Binding(), "control", null, 0, 1, Binding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// parentBinding and bindings name each other as opposites, but neither is a containment.
		// Setting one side updates the other without changing which object owns the bindings.
		initEReference(getBinding_ParentBinding(), this.getBinding(), this.getBinding_Bindings(), "parentBinding", null, 0, 1, Binding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBinding_Bindings(), this.getBinding(), this.getBinding_ParentBinding(), "bindings", null, 0, -1, Binding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient, volatile, derived and not changeable. No field stores node: its value is
		// computed by the implementation class, and it cannot be set through the reflective API.
		initEAttribute(getBinding_Node(), ecorePackage.getEJavaObject(), "node", null, 0, 1, Binding.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// Also volatile and derived, but marked changeable, so nodes accepts writes through the
		// reflective API while still holding no stored field.
		initEAttribute(getBinding_Nodes(), ecorePackage.getEJavaObject(), "nodes", null, 0, -1, Binding.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// minOccurs and maxOccurs on Binding are EShort with a default of "1", which limits them
		// to the range -32768 to 32767. The same-named Control attributes are EInt.
		initEAttribute(getBinding_MinOccurs(), ecorePackage.getEShort(), "minOccurs", "1", 0, 1, Binding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBinding_MaxOccurs(), ecorePackage.getEShort(), "maxOccurs", "1", 0, 1, Binding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// valid is derived and volatile, so it is computed when read. Its default literal "false"
		// is the value reported when unset.
		initEAttribute(getBinding_Valid(), ecorePackage.getEBoolean(), "valid", "false", 0, 1, Binding.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getBinding_Name(), ecorePackage.getEString(), "name", null, 0, 1, Binding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBinding_AllowedValues(), ecorePackage.getEString(), "allowedValues", null, 0, -1, Binding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unbounded containment list of the document package's Value. It is the only Binding
		// feature besides the attributes that is unsettable, so an empty list can be told apart
		// from an unset one.
		initEReference(getBinding_Values(), theDocumentPackage.getValue(), null, "values", null, 0, -1, Binding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// nil is computed and read-only. nillable, just below it, is a stored, persisted,
		// unsettable flag defaulting to false.
		initEAttribute(getBinding_Nil(), ecorePackage.getEBoolean(), "nil", "false", 0, 1, Binding.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getBinding_Nillable(), ecorePackage.getEBoolean(), "nillable", "false", 0, 1, Binding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// addEOperation returns the new operation so that parameters can be attached to it.
		// createNode returns at most one Node and takes a single boolean named force.
		EOperation op = addEOperation(bindingEClass, theDocumentPackage.getNode(), "createNode", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "force", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(bindingEClass, theDocumentPackage.getNode(), "removeNode", 0, 1, IS_UNIQUE, IS_ORDERED);

		// A null return type declares a void operation. Its single parameter is an unbounded
		// string list.
		op = addEOperation(bindingEClass, null, "setValuesAsStringList", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newValues", 0, -1, IS_UNIQUE, IS_ORDERED);

		// Declares a result with upper bound -1, so the operation returns a list of strings rather
		// than one value.
		addEOperation(bindingEClass, ecorePackage.getEString(), "getValuesAsStringList", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(bindingEClass, theDocumentPackage.getNode(), "nilNode", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(documentBindingEClass, DocumentBinding.class, "DocumentBinding", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDocumentBinding_Form(), this.getForm(), this.getForm_DocumentBinding(), "form", null, 0, 1, DocumentBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// document is derived, volatile, transient and read-only, and does not resolve proxies. It
		// is computed from elsewhere rather than stored on the binding.
		initEReference(getDocumentBinding_Document(), theDocumentPackage.getDocument(), null, "document", null, 0, 1, DocumentBinding.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		// IS_ABSTRACT, so Control itself cannot be instantiated through the factory. Only its
		// concrete subclasses can be.
		initEClass(controlEClass, Control.class, "Control", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// visible and enabled both default to "true" and are unsettable and persisted, so a stored
		// true and an unset value read the same but isSet tells them apart.
		initEAttribute(getControl_Visible(), ecorePackage.getEBoolean(), "visible", "true", 0, 1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControl_Enabled(), ecorePackage.getEBoolean(), "enabled", "true", 0, 1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControl_Busy(), ecorePackage.getEBoolean(), "busy", "false", 0, 1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControl_Status(), ecorePackage.getEString(), "status", null, 0, 1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// parentControl is the non-containment opposite of GroupControl.controls, which holds the
		// containment. Adding a control to a group's controls therefore sets its parentControl to
		// that group.
		initEReference(getControl_ParentControl(), this.getGroupControl(), this.getGroupControl_Controls(), "parentControl", null, 0, 1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A control contains its binding, and Binding.control is the opposite that points back to
		// the control.
		initEReference(getControl_Binding(), this.getBinding(), this.getBinding_Control(), "binding", null, 0, 1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControl_Valid(), ecorePackage.getEBoolean(), "valid", "true", 0, 1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// values is a derived, transient list of strings, and value, just below it, is a volatile
		// derived Java object. Neither is serialized with the control.
		initEAttribute(getControl_Values(), ecorePackage.getEString(), "values", null, 0, -1, Control.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getControl_Value(), ecorePackage.getEJavaObject(), "value", null, 0, 1, Control.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// EInt with a null default literal, so editStatus reads 0 until it is set. Being
		// unsettable, it also reports whether it was ever set.
		initEAttribute(getControl_EditStatus(), ecorePackage.getEInt(), "editStatus", null, 0, 1, Control.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControl_Required(), ecorePackage.getEBoolean(), "required", null, 0, 1, Control.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getControl_Updated(), ecorePackage.getEBoolean(), "updated", null, 0, 1, Control.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControl_ReadOnlyParentId(), ecorePackage.getEString(), "readOnlyParentId", null, 0, 1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControl_ReadOnly(), ecorePackage.getEBoolean(), "readOnly", null, 0, 1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControl_Help(), ecorePackage.getEString(), "help", null, 0, 1, Control.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControl_Hint(), ecorePackage.getEString(), "hint", null, 0, 1, Control.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControl_Label(), ecorePackage.getEString(), "label", null, 0, 1, Control.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient and not changeable, but not volatile. The value has a stored field, yet it
		// cannot be set through the reflective API.
		initEAttribute(getControl_ValidationMsg(), ecorePackage.getEString(), "validationMsg", null, 0, 1, Control.class, IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EBooleanObject instead of EBoolean, so printable can be null as well as true or false.
		// Unset therefore differs from an explicit false.
		initEAttribute(getControl_Printable(), ecorePackage.getEBooleanObject(), "printable", null, 0, 1, Control.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControl_TransientDisabled(), ecorePackage.getEBoolean(), "transientDisabled", "false", 0, 1, Control.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControl_OutlineExpanded(), ecorePackage.getEBoolean(), "outlineExpanded", "false", 0, 1, Control.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControl_OutlinePropertiesExpanded(), ecorePackage.getEBoolean(), "outlinePropertiesExpanded", null, 0, 1, Control.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// deletable defaults to "true" and is persisted. It is not unsettable, so clearing it
		// simply restores true.
		initEAttribute(getControl_Deletable(), ecorePackage.getEBoolean(), "deletable", "true", 0, 1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Control's minOccurs defaults to "0" and maxOccurs to "1", both EInt and transient.
		// Binding's same-named attributes default to "1" for both values and are persisted.
		initEAttribute(getControl_MinOccurs(), ecorePackage.getEInt(), "minOccurs", "0", 0, 1, Control.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControl_MaxOccurs(), ecorePackage.getEInt(), "maxOccurs", "1", 0, 1, Control.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControl_HideLabel(), ecorePackage.getEBoolean(), "hideLabel", null, 0, 1, Control.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Operation with no parameters returning at most one Form.
		addEOperation(controlEClass, this.getForm(), "getForm", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Void operation taking an unbounded list of strings named values.
		op = addEOperation(controlEClass, null, "setValues", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "values", 0, -1, IS_UNIQUE, IS_ORDERED);

		initEClass(groupControlEClass, GroupControl.class, "GroupControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// expanded defaults to true and is persisted. It is not unsettable.
		initEAttribute(getGroupControl_Expanded(), ecorePackage.getEBoolean(), "expanded", "true", 0, 1, GroupControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The containment side of the control tree, an ordered and unique list. Adding a control
		// that already sits in another group's controls moves it here and updates its
		// parentControl.
		initEReference(getGroupControl_Controls(), this.getControl(), this.getControl_ParentControl(), "controls", null, 0, -1, GroupControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sectionControlEClass, SectionControl.class, "SectionControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(panelControlEClass, PanelControl.class, "PanelControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(repeatControlEClass, RepeatControl.class, "RepeatControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRepeatControl_ItemAdded(), ecorePackage.getEBoolean(), "itemAdded", "false", 0, 1, RepeatControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRepeatControl_ItemRemoved(), ecorePackage.getEBoolean(), "itemRemoved", "false", 0, 1, RepeatControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EShort with no default literal, so itemIndex reads 0 until set, within the short range.
		initEAttribute(getRepeatControl_ItemIndex(), ecorePackage.getEShort(), "itemIndex", null, 0, 1, RepeatControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Both repeat operations take an int index and return at most one Control.
		op = addEOperation(repeatControlEClass, this.getControl(), "addRepeatItem", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "index", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(repeatControlEClass, this.getControl(), "removeRepeatItem", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "index", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(switchControlEClass, SwitchControl.class, "SwitchControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// SwitchControl contains its switch cases, and SwitchCase.switchControl is the opposite
		// that points back to the owning switch.
		initEReference(getSwitchControl_SwitchCases(), this.getSwitchCase(), this.getSwitchCase_SwitchControl(), "switchCases", null, 0, -1, SwitchControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(switchCaseEClass, SwitchCase.class, "SwitchCase", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each case's selected flag defaults to false and is persisted. Each SwitchCase is also a
		// GroupControl with its own controls.
		initEAttribute(getSwitchCase_Selected(), ecorePackage.getEBoolean(), "selected", "false", 0, 1, SwitchCase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSwitchCase_SwitchControl(), this.getSwitchControl(), this.getSwitchControl_SwitchCases(), "switchControl", null, 0, 1, SwitchCase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(inputControlEClass, InputControl.class, "InputControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(richTextareaControlEClass, RichTextareaControl.class, "RichTextareaControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(secretControlEClass, SecretControl.class, "SecretControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(textareaControlEClass, TextareaControl.class, "TextareaControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(outputControlEClass, OutputControl.class, "OutputControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// richTextEntryMode defaults to "false". Neither OutputControl attribute is transient, so
		// both are saved with the model.
		initEAttribute(getOutputControl_RichTextEntryMode(), ecorePackage.getEBoolean(), "richTextEntryMode", "false", 0, 1, OutputControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOutputControl_OutputValue(), ecorePackage.getEString(), "outputValue", null, 0, 1, OutputControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(videoControlEClass, VideoControl.class, "VideoControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(imageControlEClass, ImageControl.class, "ImageControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(linkControlEClass, LinkControl.class, "LinkControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(rangeControlEClass, RangeControl.class, "RangeControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(uploadControlEClass, UploadControl.class, "UploadControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// maxReached is transient and defaults to false. minFiles and maxFiles below are
		// persisted, unsettable, and default to "0" and "1".
		initEAttribute(getUploadControl_MaxReached(), ecorePackage.getEBoolean(), "maxReached", "false", 0, 1, UploadControl.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUploadControl_MinFiles(), ecorePackage.getEInt(), "minFiles", "0", 0, 1, UploadControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUploadControl_MaxFiles(), ecorePackage.getEInt(), "maxFiles", "1", 0, 1, UploadControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(triggerControlEClass, TriggerControl.class, "TriggerControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// clicked defaults to false, is persisted and is unsettable.
		initEAttribute(getTriggerControl_Clicked(), ecorePackage.getEBoolean(), "clicked", "false", 0, 1, TriggerControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(submitControlEClass, SubmitControl.class, "SubmitControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(selectControlEClass, SelectControl.class, "SelectControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// SelectControl contains its items, and SelectItem.selectControl is the opposite
		// back-pointer.
		initEReference(getSelectControl_SelectItems(), this.getSelectItem(), this.getSelectItem_SelectControl(), "selectItems", null, 0, -1, SelectControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Volatile and transient but not derived. options has no stored field, so its value comes
		// from the implementation class.
		initEAttribute(getSelectControl_Options(), ecorePackage.getEJavaObject(), "options", null, 0, 1, SelectControl.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSelectControl_CommentValue(), ecorePackage.getEString(), "commentValue", null, 0, 1, SelectControl.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// optionsUrl is persisted and unsettable. The two bind path attributes that follow are
		// persisted but not unsettable.
		initEAttribute(getSelectControl_OptionsUrl(), ecorePackage.getEString(), "optionsUrl", null, 0, 1, SelectControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSelectControl_OptionValueBindPath(), ecorePackage.getEString(), "optionValueBindPath", null, 0, 1, SelectControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSelectControl_OptionLabelBindPath(), ecorePackage.getEString(), "optionLabelBindPath", null, 0, 1, SelectControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(select1ControlEClass, Select1Control.class, "Select1Control", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(selectItemEClass, SelectItem.class, "SelectItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSelectItem_Selected(), ecorePackage.getEBoolean(), "selected", "false", 0, 1, SelectItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Container side of selectItems, naming it as the opposite so that both ends stay in sync.
		initEReference(getSelectItem_SelectControl(), this.getSelectControl(), this.getSelectControl_SelectItems(), "selectControl", null, 0, 1, SelectItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSelectItem_Label(), ecorePackage.getEString(), "label", null, 0, 1, SelectItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSelectItem_Value(), ecorePackage.getEString(), "value", null, 0, 1, SelectItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The two outline flags on SelectItem are transient and mirror the same-named flags on
		// Control, but they are declared separately because SelectItem is not a Control.
		initEAttribute(getSelectItem_OutlineExpanded(), ecorePackage.getEBoolean(), "outlineExpanded", "false", 0, 1, SelectItem.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSelectItem_OutlinePropertiesExpanded(), ecorePackage.getEBoolean(), "outlinePropertiesExpanded", null, 0, 1, SelectItem.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tableControlEClass, TableControl.class, "TableControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// TableControl contains at most one header control, with no opposite. A header placed here
		// leaves any containment it had before.
		initEReference(getTableControl_TableHeader(), this.getTableHeaderControl(), null, "tableHeader", null, 0, 1, TableControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tableHeaderControlEClass, TableHeaderControl.class, "TableHeaderControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(labelControlEClass, LabelControl.class, "LabelControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(dateTimeControlEClass, DateTimeControl.class, "DateTimeControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(formViewerControlEClass, FormViewerControl.class, "FormViewerControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(signatureControlEClass, SignatureControl.class, "SignatureControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(virtualControlEClass, VirtualControl.class, "VirtualControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Non-containment reference with no opposite. It points at a control owned elsewhere, and
		// setting it does not move that control.
		initEReference(getVirtualControl_Control(), this.getControl(), null, "control", null, 0, 1, VirtualControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pageBreakControlEClass, PageBreakControl.class, "PageBreakControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(comboBoxControlEClass, ComboBoxControl.class, "ComboBoxControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getComboBoxControl_OptionsUrl(), ecorePackage.getEString(), "optionsUrl", "", 0, 1, ComboBoxControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// matchingOptions holds an arbitrary Java object and is persisted, while matchText and
		// bindPath are plain persisted strings.
		initEAttribute(getComboBoxControl_MatchingOptions(), ecorePackage.getEJavaObject(), "matchingOptions", null, 0, 1, ComboBoxControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getComboBoxControl_MatchText(), ecorePackage.getEString(), "matchText", null, 0, 1, ComboBoxControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getComboBoxControl_BindPath(), ecorePackage.getEString(), "bindPath", null, 0, 1, ComboBoxControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Marked both abstract and an interface, so it has no instances of its own and serves only
		// as a mixin supertype.
		initEClass(dynamicPropertyHolderEClass, DynamicPropertyHolder.class, "DynamicPropertyHolder", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Each DynamicPropertyHolder operation returns at most one Java object or nothing. Those
		// taking an int feature ID apply to one dynamic property of the holder.
		addEOperation(dynamicPropertyHolderEClass, ecorePackage.getEJavaObject(), "getRestEndPtPropertiesToMonitor", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(dynamicPropertyHolderEClass, ecorePackage.getEJavaObject(), "getDynamicPropertiesForEndPt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "endPtFeatureId", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(dynamicPropertyHolderEClass, ecorePackage.getEJavaObject(), "getDynamicPropertyBindings", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "dynamicPropertyFeatureId", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Void operation taking the property's feature ID and an arbitrary data object. The error
		// variant below takes an error message string instead of data.
		op = addEOperation(dynamicPropertyHolderEClass, null, "setDynamicProperty", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "dynamicPropertyFeatureId", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEJavaObject(), "data", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(dynamicPropertyHolderEClass, null, "setDynamicPropertyError", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "dynamicPropertyFeatureId", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "errorMsg", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(passwordControlEClass, PasswordControl.class, "PasswordControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The type of passwdStrength comes from the form type package, which is why that package
		// is looked up at the start of this method.
		initEAttribute(getPasswordControl_PasswdStrength(), theFormTypePackage.getPasswordStrength(), "passwdStrength", null, 0, 1, PasswordControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient, derived and unbounded. passwdSuggestions is not serialized and is filled
		// through the void operation declared below.
		initEAttribute(getPasswordControl_PasswdSuggestions(), ecorePackage.getEString(), "passwdSuggestions", null, 0, -1, PasswordControl.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		// Void operation taking an unbounded string list named suggestions.
		op = addEOperation(passwordControlEClass, null, "setPasswdSuggestions", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "suggestions", 0, -1, IS_UNIQUE, IS_ORDERED);

		// Create resource
		createResource("http://www.galranex.com/forms/form/instance");
	}

} //FormPackageImpl
