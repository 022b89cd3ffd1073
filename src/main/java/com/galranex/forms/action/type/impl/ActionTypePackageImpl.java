/*
 * Builds and holds the EMF metamodel for form actions: five concrete action classes that share an
 * abstract base with ten attributes, a container class that holds at most one of each action
 * through six containment references, and eight enumerations used as attribute types. The static
 * init() is the entry point. It fetches or constructs this package and twenty-one related
 * packages, runs createPackageContents on all of them, then runs initializePackageContents on all
 * of them, and finally freezes and registers this package. createPackageContents builds bare
 * classes, features and enums in a fixed order, and the positional getters depend on that order.
 * initializePackageContents then names, types, bounds and links those objects.
 */
package com.galranex.forms.action.type.impl;

import com.galranex.forms.action.type.ActionType;
import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.action.type.ActionTypeFactory;
import com.galranex.forms.action.type.ActionTypePackage;
import com.galranex.forms.action.type.AttachmentSelection;
import com.galranex.forms.action.type.CancelActionType;
import com.galranex.forms.action.type.CancelActions;
import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.action.type.DocumentActions;
import com.galranex.forms.action.type.ErrorActionType;
import com.galranex.forms.action.type.ErrorActions;
import com.galranex.forms.action.type.FormActionType;
import com.galranex.forms.action.type.FormActionWindow;
import com.galranex.forms.action.type.FormActions;
import com.galranex.forms.action.type.SnapshotFormat;
import com.galranex.forms.action.type.URIActionType;
import com.galranex.forms.action.type.UriActions;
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
 * An implementation of the model <b>Package</b>.
 */
public class ActionTypePackageImpl extends EPackageImpl implements
		ActionTypePackage {
	/**
	 * Caches a classifier built by createPackageContents. This field and every classifier field
	 * below it stay null until that method runs, so the getters return null if they are called
	 * before init() or createPackageContents.
	 */
	private EClass errorActionTypeEClass = null;

	private EClass uriActionTypeEClass = null;

	private EClass documentActionTypeEClass = null;

	private EClass formActionTypeEClass = null;

	/**
	 * The abstract base class. Its ten attributes reach the five action classes only after
	 * initializePackageContents adds the supertype links.
	 */
	private EClass actionTypeEClass = null;

	/**
	 * The container class. Its six features are the only ones in this package created with
	 * createEReference instead of createEAttribute.
	 */
	private EClass actionTypeContainerEClass = null;

	private EClass cancelActionTypeEClass = null;

	/**
	 * The eight EEnum fields are built after all classes in createPackageContents. Their literals
	 * are added in initializePackageContents, where they become the types of the action, window,
	 * snapshot and attachment attributes.
	 */
	private EEnum uriActionsEEnum = null;

	private EEnum errorActionsEEnum = null;

	private EEnum documentActionsEEnum = null;

	private EEnum formActionsEEnum = null;

	private EEnum formActionWindowEEnum = null;

	private EEnum snapshotFormatEEnum = null;

	private EEnum cancelActionsEEnum = null;

	private EEnum attachmentSelectionEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>.
	 * <p>
	 * Note: the package should be obtained via the static factory method
	 * {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists.
	 * 
	 * @see #init()
	 */
	private ActionTypePackageImpl() {
		// Passes the namespace URI and the factory singleton to the EMF base constructor.
		// getActionTypeFactory later casts the factory stored here back to ActionTypeFactory.
		super("http://www.galranex.com/forms/action/type", ActionTypeFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by every call to init(). Once it is true, init() skips all building work
	 * and only reads the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model,
	 * and for any others upon which it depends.
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static ActionTypePackage init() {
		// A second or nested call returns whatever the global registry holds under this namespace
		// URI. The cast assumes that entry is an ActionTypePackage.
		if (isInited)
			return (ActionTypePackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.galranex.com/forms/action/type");

		// Obtain or create and register package
		Object registeredActionTypePackage = EPackage.Registry.INSTANCE
				.get("http://www.galranex.com/forms/action/type");
		// A registered instance is reused only when it is already this implementation class. A
		// registry entry of any other kind, such as a descriptor, or no entry at all leads to a
		// fresh package from the private constructor.
		ActionTypePackageImpl theActionTypePackage = (registeredActionTypePackage instanceof ActionTypePackageImpl ? (ActionTypePackageImpl) registeredActionTypePackage
				: new ActionTypePackageImpl());

		// Set before any dependency is touched. A nested init() triggered while the related
		// packages load then takes the early return above instead of building this package a
		// second time.
		isInited = true;

		// Initialize simple dependencies
		XSDPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		Object registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/core");
		// Each related package follows the same pattern. It takes the registry entry if that entry
		// is the implementation class, otherwise falls back to the interface's eINSTANCE constant.
		// The result is cast to the implementation class so that its create and initialize methods
		// can be called below. The cast assumes eINSTANCE is that implementation class.
		CorePackageImpl theCorePackage = (CorePackageImpl) (registeredPackage instanceof CorePackageImpl ? registeredPackage
				: CorePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/document/type");
		DocumentTypePackageImpl theDocumentTypePackage = (DocumentTypePackageImpl) (registeredPackage instanceof DocumentTypePackageImpl ? registeredPackage
				: DocumentTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/document/type/xsdtype");
		// This is the forms XSD type package, not the library XSDPackage. Touching the library's
		// eINSTANCE above only ensures its metamodel is loaded, and it takes no part in the create
		// and initialize passes below.
		XSDTypePackageImpl theXSDTypePackage = (XSDTypePackageImpl) (registeredPackage instanceof XSDTypePackageImpl ? registeredPackage
				: XSDTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/document/instance");
		DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl) (registeredPackage instanceof DocumentPackageImpl ? registeredPackage
				: DocumentPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/document/mapping");
		MappingPackageImpl theMappingPackage = (MappingPackageImpl) (registeredPackage instanceof MappingPackageImpl ? registeredPackage
				: MappingPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/rule/type");
		RuleTypePackageImpl theRuleTypePackage = (RuleTypePackageImpl) (registeredPackage instanceof RuleTypePackageImpl ? registeredPackage
				: RuleTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/rule/instance");
		RulePackageImpl theRulePackage = (RulePackageImpl) (registeredPackage instanceof RulePackageImpl ? registeredPackage
				: RulePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/form/type");
		FormTypePackageImpl theFormTypePackage = (FormTypePackageImpl) (registeredPackage instanceof FormTypePackageImpl ? registeredPackage
				: FormTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/form/instance");
		FormPackageImpl theFormPackage = (FormPackageImpl) (registeredPackage instanceof FormPackageImpl ? registeredPackage
				: FormPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/form/datavis/type");
		DatavisTypePackageImpl theDatavisTypePackage = (DatavisTypePackageImpl) (registeredPackage instanceof DatavisTypePackageImpl ? registeredPackage
				: DatavisTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/form/datavis/instance");
		DatavisInstancePackageImpl theDatavisInstancePackage = (DatavisInstancePackageImpl) (registeredPackage instanceof DatavisInstancePackageImpl ? registeredPackage
				: DatavisInstancePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/user");
		UserPackageImpl theUserPackage = (UserPackageImpl) (registeredPackage instanceof UserPackageImpl ? registeredPackage
				: UserPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/storage");
		StoragePackageImpl theStoragePackage = (StoragePackageImpl) (registeredPackage instanceof StoragePackageImpl ? registeredPackage
				: StoragePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/submission/type");
		SubmissionTypePackageImpl theSubmissionTypePackage = (SubmissionTypePackageImpl) (registeredPackage instanceof SubmissionTypePackageImpl ? registeredPackage
				: SubmissionTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/submission/instance");
		SubmissionPackageImpl theSubmissionPackage = (SubmissionPackageImpl) (registeredPackage instanceof SubmissionPackageImpl ? registeredPackage
				: SubmissionPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/template/instance");
		TemplatePackageImpl theTemplatePackage = (TemplatePackageImpl) (registeredPackage instanceof TemplatePackageImpl ? registeredPackage
				: TemplatePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/flow/type");
		FlowTypePackageImpl theFlowTypePackage = (FlowTypePackageImpl) (registeredPackage instanceof FlowTypePackageImpl ? registeredPackage
				: FlowTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/flow/instance");
		FlowPackageImpl theFlowPackage = (FlowPackageImpl) (registeredPackage instanceof FlowPackageImpl ? registeredPackage
				: FlowPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/misc");
		MiscPackageImpl theMiscPackage = (MiscPackageImpl) (registeredPackage instanceof MiscPackageImpl ? registeredPackage
				: MiscPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/space");
		SpacePackageImpl theSpacePackage = (SpacePackageImpl) (registeredPackage instanceof SpacePackageImpl ? registeredPackage
				: SpacePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/security");
		// This is the last of the twenty-one related packages. A package added to this chain must
		// also be added to both passes that follow, or its contents stay unbuilt.
		SecurityPackageImpl theSecurityPackage = (SecurityPackageImpl) (registeredPackage instanceof SecurityPackageImpl ? registeredPackage
				: SecurityPackage.eINSTANCE);

		// Create package meta-data objects
		theActionTypePackage.createPackageContents();
		// Every package in the group has its contents created before any package is initialized.
		// By the time any initializer links types, all the classifiers it may refer to therefore
		// already exist.
		theCorePackage.createPackageContents();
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
		theFlowPackage.createPackageContents();
		theMiscPackage.createPackageContents();
		theSpacePackage.createPackageContents();
		theSecurityPackage.createPackageContents();

		// Initialize created meta-data
		theActionTypePackage.initializePackageContents();
		// Initialization runs in the same package order as creation. For this package it sets
		// names, supertypes, attribute types, bounds, defaults and enum literals on the bare
		// objects built in the first pass.
		theCorePackage.initializePackageContents();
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
		theFlowPackage.initializePackageContents();
		theMiscPackage.initializePackageContents();
		theSpacePackage.initializePackageContents();
		theSecurityPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theActionTypePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/action/type",
				theActionTypePackage);
		// Only this package is frozen and registered here. The twenty-one related packages are
		// created and initialized but not frozen by this method. The put replaces any earlier
		// registry entry, such as a descriptor found at the start, with the complete instance.
		return theActionTypePackage;
	}

	/**
	 * Class getters hand back the cached classifier fields. Attribute and reference getters
	 * instead look up a class's own feature list by position.
	 */
	@Override
	public EClass getErrorActionType() {
		return errorActionTypeEClass;
	}

	/**
	 * Position 0 is the first createEAttribute call made on errorActionTypeEClass, the action
	 * attribute. getEStructuralFeatures holds only the features a class declares itself, so the
	 * ten attributes inherited from ActionType never shift these positions.
	 */
	@Override
	public EAttribute getErrorActionType_Action() {
		return (EAttribute) errorActionTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getErrorActionType_Message() {
		return (EAttribute) errorActionTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EAttribute getErrorActionType_Window() {
		return (EAttribute) errorActionTypeEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EClass getURIActionType() {
		return uriActionTypeEClass;
	}

	/**
	 * URIActionType declares a single attribute, so index 0 is its only valid position.
	 */
	@Override
	public EAttribute getURIActionType_Action() {
		return (EAttribute) uriActionTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getDocumentActionType() {
		return documentActionTypeEClass;
	}

	/**
	 * Indexes 0 to 9 follow the ten createEAttribute calls on documentActionTypeEClass in order.
	 * Reordering those calls silently makes each getter here return a different attribute.
	 */
	@Override
	public EAttribute getDocumentActionType_EmailAddress() {
		return (EAttribute) documentActionTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getDocumentActionType_Action() {
		return (EAttribute) documentActionTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EAttribute getDocumentActionType_Synchronous() {
		return (EAttribute) documentActionTypeEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EAttribute getDocumentActionType_SaveDocument() {
		return (EAttribute) documentActionTypeEClass.getEStructuralFeatures()
				.get(3);
	}

	@Override
	public EAttribute getDocumentActionType_EmailCCAddress() {
		return (EAttribute) documentActionTypeEClass.getEStructuralFeatures()
				.get(4);
	}

	@Override
	public EAttribute getDocumentActionType_EmailBCCAddress() {
		return (EAttribute) documentActionTypeEClass.getEStructuralFeatures()
				.get(5);
	}

	@Override
	public EAttribute getDocumentActionType_EmailSubject() {
		return (EAttribute) documentActionTypeEClass.getEStructuralFeatures()
				.get(6);
	}

	@Override
	public EAttribute getDocumentActionType_EmailMessage() {
		return (EAttribute) documentActionTypeEClass.getEStructuralFeatures()
				.get(7);
	}

	/**
	 * Index 8 is reached by the ninth createEAttribute call on this class,
	 * DOCUMENT_ACTION_TYPE__EMAIL_REPLY_TO. Counting starts at emailAddress as 0, action as 1 and
	 * so on through emailFromAddress as 9.
	 */
	@Override
	public EAttribute getDocumentActionType_EmailReplyTo() {
		return (EAttribute) documentActionTypeEClass.getEStructuralFeatures()
				.get(8);
	}

	@Override
	public EAttribute getDocumentActionType_EmailFromAddress() {
		return (EAttribute) documentActionTypeEClass.getEStructuralFeatures()
				.get(9);
	}

	@Override
	public EClass getFormActionType() {
		return formActionTypeEClass;
	}

	/**
	 * Form, error and cancel actions each declare message, action and window. FormActionType and
	 * CancelActionType create message first, while ErrorActionType creates action first. The same
	 * attribute therefore sits at index 0 in one class and index 1 in another.
	 */
	@Override
	public EAttribute getFormActionType_Message() {
		return (EAttribute) formActionTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getFormActionType_Action() {
		return (EAttribute) formActionTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getFormActionType_Window() {
		return (EAttribute) formActionTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getActionType() {
		return actionTypeEClass;
	}

	/**
	 * These ten indexes belong to the abstract base. Subclasses reach the same attribute objects
	 * through inheritance rather than holding their own.
	 */
	@Override
	public EAttribute getActionType_Url() {
		return (EAttribute) actionTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getActionType_Aux1() {
		return (EAttribute) actionTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getActionType_Aux2() {
		return (EAttribute) actionTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getActionType_AttachPdf() {
		return (EAttribute) actionTypeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getActionType_AttachXml() {
		return (EAttribute) actionTypeEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getActionType_AttachSnapshot() {
		return (EAttribute) actionTypeEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getActionType_AttachUploadFiles() {
		return (EAttribute) actionTypeEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getActionType_AttachGenForms() {
		return (EAttribute) actionTypeEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8 is the only many-valued feature in this package. initializePackageContents gives it
	 * an upper bound of -1, while every other feature is bounded at 1.
	 */
	@Override
	public EAttribute getActionType_GenFormIdsToAttach() {
		return (EAttribute) actionTypeEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getActionType_AttachSignature() {
		return (EAttribute) actionTypeEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EClass getActionTypeContainer() {
		return actionTypeContainerEClass;
	}

	/**
	 * The container's six features are references, so these getters cast to EReference. Indexes 0
	 * to 5 follow the createEReference calls in order.
	 */
	@Override
	public EReference getActionTypeContainer_ErrorAction() {
		return (EReference) actionTypeContainerEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EReference getActionTypeContainer_UriAction() {
		return (EReference) actionTypeContainerEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EReference getActionTypeContainer_DocumentAction() {
		return (EReference) actionTypeContainerEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EReference getActionTypeContainer_FormAction() {
		return (EReference) actionTypeContainerEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Index 4, emailAction, is typed as DocumentActionType just like documentAction at index 2.
	 * One container can therefore hold two separate document actions.
	 */
	@Override
	public EReference getActionTypeContainer_EmailAction() {
		return (EReference) actionTypeContainerEClass.getEStructuralFeatures()
				.get(4);
	}

	@Override
	public EReference getActionTypeContainer_CancelAction() {
		return (EReference) actionTypeContainerEClass.getEStructuralFeatures()
				.get(5);
	}

	@Override
	public EClass getCancelActionType() {
		return cancelActionTypeEClass;
	}

	@Override
	public EAttribute getCancelActionType_Message() {
		return (EAttribute) cancelActionTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getCancelActionType_Action() {
		return (EAttribute) cancelActionTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EAttribute getCancelActionType_Window() {
		return (EAttribute) cancelActionTypeEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Enum getters return the cached EEnum fields, which are null until createPackageContents has
	 * run and have no literals until initializePackageContents has run.
	 */
	@Override
	public EEnum getUriActions() {
		return uriActionsEEnum;
	}

	@Override
	public EEnum getErrorActions() {
		return errorActionsEEnum;
	}

	@Override
	public EEnum getDocumentActions() {
		return documentActionsEEnum;
	}

	@Override
	public EEnum getFormActions() {
		return formActionsEEnum;
	}

	@Override
	public EEnum getFormActionWindow() {
		return formActionWindowEEnum;
	}

	@Override
	public EEnum getSnapshotFormat() {
		return snapshotFormatEEnum;
	}

	@Override
	public EEnum getCancelActions() {
		return cancelActionsEEnum;
	}

	@Override
	public EEnum getAttachmentSelection() {
		return attachmentSelectionEEnum;
	}

	/**
	 * Returns the factory passed to the constructor. The cast holds because that constructor
	 * always supplies ActionTypeFactory.eINSTANCE.
	 */
	@Override
	public ActionTypeFactory getActionTypeFactory() {
		return (ActionTypeFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance guard, separate from the static isInited. Repeated calls, whether from init()
	 * or from elsewhere, do not create a second set of classifiers.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no effect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		// The flag is set before any work is done, so a nested call made during creation also
		// returns early.
		isCreated = true;

		// Create classes and their features
		errorActionTypeEClass = createEClass(ERROR_ACTION_TYPE);
		// createEClass builds each class under its classifier ID constant, and each
		// createEAttribute appends to that class's own feature list. The append order here is what
		// the positional getters above read back.
		createEAttribute(errorActionTypeEClass, ERROR_ACTION_TYPE__ACTION);
		createEAttribute(errorActionTypeEClass, ERROR_ACTION_TYPE__MESSAGE);
		createEAttribute(errorActionTypeEClass, ERROR_ACTION_TYPE__WINDOW);

		uriActionTypeEClass = createEClass(URI_ACTION_TYPE);
		createEAttribute(uriActionTypeEClass, URI_ACTION_TYPE__ACTION);

		// The ten document action attributes are appended in the order emailAddress, action,
		// synchronous, saveDocument, then the CC, BCC, subject, message, reply-to and from fields,
		// matching indexes 0 to 9.
		documentActionTypeEClass = createEClass(DOCUMENT_ACTION_TYPE);
		createEAttribute(documentActionTypeEClass, DOCUMENT_ACTION_TYPE__EMAIL_ADDRESS);
		createEAttribute(documentActionTypeEClass, DOCUMENT_ACTION_TYPE__ACTION);
		createEAttribute(documentActionTypeEClass, DOCUMENT_ACTION_TYPE__SYNCHRONOUS);
		createEAttribute(documentActionTypeEClass, DOCUMENT_ACTION_TYPE__SAVE_DOCUMENT);
		createEAttribute(documentActionTypeEClass, DOCUMENT_ACTION_TYPE__EMAIL_CC_ADDRESS);
		createEAttribute(documentActionTypeEClass, DOCUMENT_ACTION_TYPE__EMAIL_BCC_ADDRESS);
		createEAttribute(documentActionTypeEClass, DOCUMENT_ACTION_TYPE__EMAIL_SUBJECT);
		createEAttribute(documentActionTypeEClass, DOCUMENT_ACTION_TYPE__EMAIL_MESSAGE);
		createEAttribute(documentActionTypeEClass, DOCUMENT_ACTION_TYPE__EMAIL_REPLY_TO);
		createEAttribute(documentActionTypeEClass, DOCUMENT_ACTION_TYPE__EMAIL_FROM_ADDRESS);

		formActionTypeEClass = createEClass(FORM_ACTION_TYPE);
		createEAttribute(formActionTypeEClass, FORM_ACTION_TYPE__MESSAGE);
		createEAttribute(formActionTypeEClass, FORM_ACTION_TYPE__ACTION);
		createEAttribute(formActionTypeEClass, FORM_ACTION_TYPE__WINDOW);

		// The base class's ten attributes are created here with no type, name or bounds. Those
		// arrive only in initializePackageContents.
		actionTypeEClass = createEClass(ACTION_TYPE);
		createEAttribute(actionTypeEClass, ACTION_TYPE__URL);
		createEAttribute(actionTypeEClass, ACTION_TYPE__AUX1);
		createEAttribute(actionTypeEClass, ACTION_TYPE__AUX2);
		createEAttribute(actionTypeEClass, ACTION_TYPE__ATTACH_PDF);
		createEAttribute(actionTypeEClass, ACTION_TYPE__ATTACH_XML);
		createEAttribute(actionTypeEClass, ACTION_TYPE__ATTACH_SNAPSHOT);
		createEAttribute(actionTypeEClass, ACTION_TYPE__ATTACH_UPLOAD_FILES);
		createEAttribute(actionTypeEClass, ACTION_TYPE__ATTACH_GEN_FORMS);
		createEAttribute(actionTypeEClass, ACTION_TYPE__GEN_FORM_IDS_TO_ATTACH);
		createEAttribute(actionTypeEClass, ACTION_TYPE__ATTACH_SIGNATURE);

		// Six references are created here. initializePackageContents later types them and marks
		// them as containment.
		actionTypeContainerEClass = createEClass(ACTION_TYPE_CONTAINER);
		createEReference(actionTypeContainerEClass, ACTION_TYPE_CONTAINER__ERROR_ACTION);
		createEReference(actionTypeContainerEClass, ACTION_TYPE_CONTAINER__URI_ACTION);
		createEReference(actionTypeContainerEClass, ACTION_TYPE_CONTAINER__DOCUMENT_ACTION);
		createEReference(actionTypeContainerEClass, ACTION_TYPE_CONTAINER__FORM_ACTION);
		createEReference(actionTypeContainerEClass, ACTION_TYPE_CONTAINER__EMAIL_ACTION);
		createEReference(actionTypeContainerEClass, ACTION_TYPE_CONTAINER__CANCEL_ACTION);

		cancelActionTypeEClass = createEClass(CANCEL_ACTION_TYPE);
		createEAttribute(cancelActionTypeEClass, CANCEL_ACTION_TYPE__MESSAGE);
		createEAttribute(cancelActionTypeEClass, CANCEL_ACTION_TYPE__ACTION);
		createEAttribute(cancelActionTypeEClass, CANCEL_ACTION_TYPE__WINDOW);

		// Create enums
		uriActionsEEnum = createEEnum(URI_ACTIONS);
		// Enums are created after every class and start with no literals. All their literals are
		// added at the end of initializePackageContents.
		errorActionsEEnum = createEEnum(ERROR_ACTIONS);
		documentActionsEEnum = createEEnum(DOCUMENT_ACTIONS);
		formActionsEEnum = createEEnum(FORM_ACTIONS);
		formActionWindowEEnum = createEEnum(FORM_ACTION_WINDOW);
		snapshotFormatEEnum = createEEnum(SNAPSHOT_FORMAT);
		cancelActionsEEnum = createEEnum(CANCEL_ACTIONS);
		attachmentSelectionEEnum = createEEnum(ATTACHMENT_SELECTION);
	}

	/**
	 * Second per-instance guard, independent of isCreated. initializePackageContents relies on
	 * createPackageContents having filled the classifier fields. Otherwise the getters it calls
	 * return null, and the calls made on their results throw.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no effect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		// The flag is set first, so a repeated or nested call makes no second round of supertype,
		// literal or resource changes.
		isInitialized = true;

		// Initialize package
		setName("type");
		// nsPrefix is the XML namespace prefix EMF uses when it serializes instances of this
		// package.
		setNsPrefix("fat");
		setNsURI("http://www.galranex.com/forms/action/type");

		// Add supertypes to classes
		errorActionTypeEClass.getESuperTypes().add(this.getActionType());
		// Five of the six classes get ActionType as their supertype. ActionTypeContainer does not,
		// so it inherits none of the url, aux or attach attributes.
		uriActionTypeEClass.getESuperTypes().add(this.getActionType());
		documentActionTypeEClass.getESuperTypes().add(this.getActionType());
		formActionTypeEClass.getESuperTypes().add(this.getActionType());
		cancelActionTypeEClass.getESuperTypes().add(this.getActionType());

		// Initialize classes and features; add operations and parameters
		initEClass(errorActionTypeEClass, ErrorActionType.class,
				"ErrorActionType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Each initEAttribute sets, in order: the data type, the feature name, a default literal
		// (null for none), the lower and upper bounds, the owning Java interface, and the flags.
		// Here action is typed by the ErrorActions enum and may be absent, with bounds 0 to 1.
		initEAttribute(getErrorActionType_Action(), this.getErrorActions(),
				"action", null, 0, 1, ErrorActionType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getErrorActionType_Message(), ecorePackage.getEString(),
				"message", null, 0, 1, ErrorActionType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getErrorActionType_Window(),
				this.getFormActionWindow(), "window", null, 0, 1,
				ErrorActionType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// URIActionType carries only its own action attribute, typed by UriActions, plus
		// everything inherited from ActionType.
		initEClass(uriActionTypeEClass, URIActionType.class, "URIActionType",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getURIActionType_Action(), this.getUriActions(),
				"action", null, 0, 1, URIActionType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(documentActionTypeEClass, DocumentActionType.class,
				"DocumentActionType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDocumentActionType_EmailAddress(),
				ecorePackage.getEString(), "emailAddress", null, 0, 1,
				DocumentActionType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDocumentActionType_Action(),
				this.getDocumentActions(), "action", null, 0, 1,
				DocumentActionType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// With the default literal "true", an unset synchronous attribute reads as true rather
		// than the boolean default of false.
		initEAttribute(getDocumentActionType_Synchronous(),
				ecorePackage.getEBoolean(), "synchronous", "true", 0, 1,
				DocumentActionType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// saveDocument also defaults to true, so a document action saves unless the attribute is
		// explicitly set to false.
		initEAttribute(getDocumentActionType_SaveDocument(),
				ecorePackage.getEBoolean(), "saveDocument", "true", 0, 1,
				DocumentActionType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDocumentActionType_EmailCCAddress(),
				ecorePackage.getEString(), "emailCCAddress", null, 0, 1,
				DocumentActionType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDocumentActionType_EmailBCCAddress(),
				ecorePackage.getEString(), "emailBCCAddress", null, 0, 1,
				DocumentActionType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDocumentActionType_EmailSubject(),
				ecorePackage.getEString(), "emailSubject", null, 0, 1,
				DocumentActionType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDocumentActionType_EmailMessage(),
				ecorePackage.getEString(), "emailMessage", null, 0, 1,
				DocumentActionType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDocumentActionType_EmailReplyTo(),
				ecorePackage.getEString(), "emailReplyTo", null, 0, 1,
				DocumentActionType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDocumentActionType_EmailFromAddress(),
				ecorePackage.getEString(), "emailFromAddress", null, 0, 1,
				DocumentActionType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(formActionTypeEClass, FormActionType.class,
				"FormActionType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFormActionType_Message(), ecorePackage.getEString(),
				"message", null, 0, 1, FormActionType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormActionType_Action(), this.getFormActions(),
				"action", null, 0, 1, FormActionType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormActionType_Window(),
				this.getFormActionWindow(), "window", null, 0, 1,
				FormActionType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// IS_ABSTRACT makes ActionType non-instantiable in the model. All five subclasses above
		// are declared with !IS_ABSTRACT.
		initEClass(actionTypeEClass, ActionType.class, "ActionType", IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getActionType_Url(), ecorePackage.getEString(), "url",
				null, 0, 1, ActionType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getActionType_Aux1(), ecorePackage.getEString(), "aux1",
				null, 0, 1, ActionType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getActionType_Aux2(), ecorePackage.getEString(), "aux2",
				null, 0, 1, ActionType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// attachPdf has no default literal, so it falls back to the boolean type's default of
		// false. By contrast, attachXml, attachUploadFiles and attachSignature below all default
		// to "true".
		initEAttribute(getActionType_AttachPdf(),
				ecorePackage.getEBoolean(), "attachPdf", null, 0, 1,
				ActionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActionType_AttachXml(),
				ecorePackage.getEBoolean(), "attachXml", "true", 0, 1,
				ActionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// attachSnapshot takes a SnapshotFormat literal and has no explicit default, so an unset
		// value reads as the enum's first literal, NONE, which is added near the end of this
		// method.
		initEAttribute(getActionType_AttachSnapshot(),
				this.getSnapshotFormat(), "attachSnapshot", null, 0, 1,
				ActionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActionType_AttachUploadFiles(),
				ecorePackage.getEBoolean(), "attachUploadFiles", "true", 0, 1,
				ActionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "ALL" is resolved by name against the AttachmentSelection literals
		// added at the end of this method. That literal's name and this string must therefore stay
		// in step.
		initEAttribute(getActionType_AttachGenForms(),
				this.getAttachmentSelection(), "attachGenForms", "ALL", 0, 1,
				ActionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The upper bound of -1 makes genFormIdsToAttach unbounded, so instances expose it as a
		// list of strings instead of a single value.
		initEAttribute(getActionType_GenFormIdsToAttach(),
				ecorePackage.getEString(), "genFormIdsToAttach", null, 0, -1,
				ActionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActionType_AttachSignature(),
				ecorePackage.getEBoolean(), "attachSignature", "true", 0, 1,
				ActionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Adds a model operation with a null return type, which EMF treats as void. Its single
		// parameter is an unbounded list of strings, matching the many-valued genFormIdsToAttach
		// attribute.
		EOperation op = addEOperation(actionTypeEClass, null,
				"setGenFormIdsToAttach", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "genFormIds", 0, -1,
				IS_UNIQUE, IS_ORDERED);

		// The container is concrete and has no supertype. Its content is only the six optional
		// action slots initialized below.
		initEClass(actionTypeContainerEClass, ActionTypeContainer.class,
				"ActionTypeContainer", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Every container reference is composite, so the container owns any action placed in a
		// slot. An EMF object has only one container, so placing an action in another slot or
		// another container removes it from the first. The null argument means the reference has
		// no opposite.
		initEReference(getActionTypeContainer_ErrorAction(),
				this.getErrorActionType(), null, "errorAction", null, 0, 1,
				ActionTypeContainer.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActionTypeContainer_UriAction(),
				this.getURIActionType(), null, "uriAction", null, 0, 1,
				ActionTypeContainer.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActionTypeContainer_DocumentAction(),
				this.getDocumentActionType(), null, "documentAction", null, 0,
				1, ActionTypeContainer.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActionTypeContainer_FormAction(),
				this.getFormActionType(), null, "formAction", null, 0, 1,
				ActionTypeContainer.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// emailAction reuses DocumentActionType instead of a separate class. Both emailAction and
		// documentAction therefore carry the address, subject and message attributes as well as
		// the saveDocument and synchronous flags.
		initEReference(getActionTypeContainer_EmailAction(),
				this.getDocumentActionType(), null, "emailAction", null, 0, 1,
				ActionTypeContainer.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActionTypeContainer_CancelAction(),
				this.getCancelActionType(), null, "cancelAction", null, 0, 1,
				ActionTypeContainer.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// CancelActionType mirrors FormActionType's message, action and window layout, but types
		// action with CancelActions.
		initEClass(cancelActionTypeEClass, CancelActionType.class,
				"CancelActionType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCancelActionType_Message(), ecorePackage.getEString(),
				"message", null, 0, 1, CancelActionType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getCancelActionType_Action(), this.getCancelActions(),
				"action", null, 0, 1, CancelActionType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getCancelActionType_Window(),
				this.getFormActionWindow(), "window", null, 0, 1,
				CancelActionType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(uriActionsEEnum, UriActions.class, "UriActions");
		// Literals are added in the order listed, which fixes their order inside the EEnum.
		// NO_ACTION_LITERAL comes first, so it is the value an unset URI action reads as.
		addEEnumLiteral(uriActionsEEnum, UriActions.NO_ACTION_LITERAL);
		addEEnumLiteral(uriActionsEEnum,
				UriActions.MANUAL_DOC_URIS_ACTION_LITERAL);
		addEEnumLiteral(uriActionsEEnum,
				UriActions.SAVE_TO_GOOGLE_SPREADSHEET_ACTION_LITERAL);

		// ErrorActions has two literals. MESSAGE_ACTION_LITERAL comes first, so it is the value an
		// unset error action reads as.
		initEEnum(errorActionsEEnum, ErrorActions.class, "ErrorActions");
		addEEnumLiteral(errorActionsEEnum, ErrorActions.MESSAGE_ACTION_LITERAL);
		addEEnumLiteral(errorActionsEEnum, ErrorActions.GET_ACTION_LITERAL);

		initEEnum(documentActionsEEnum, DocumentActions.class,
				"DocumentActions");
		// DocumentActions has eleven literals. SAVE_ACTION_LITERAL comes first, so it, rather than
		// NO_ACTION_LITERAL in fourth place, is the value an unset document action reads as.
		addEEnumLiteral(documentActionsEEnum,
				DocumentActions.SAVE_ACTION_LITERAL);
		addEEnumLiteral(documentActionsEEnum,
				DocumentActions.EMAIL_ACTION_LITERAL);
		addEEnumLiteral(documentActionsEEnum,
				DocumentActions.POST_ACTION_LITERAL);
		addEEnumLiteral(documentActionsEEnum,
				DocumentActions.NO_ACTION_LITERAL);
		addEEnumLiteral(
				documentActionsEEnum,
				DocumentActions.SAVE_TO_GOOGLE_SPREADSHEET_ACTION_LITERAL);
		addEEnumLiteral(documentActionsEEnum,
				DocumentActions.EMAIL_GOOGLE_DOCUMENT_ACTION_LITERAL);
		addEEnumLiteral(documentActionsEEnum,
				DocumentActions.SAVE_TO_PAPERVISION_ACTION_LITERAL);
		addEEnumLiteral(
				documentActionsEEnum,
				DocumentActions.SAVE_TO_GOOGLE_DOCUMENTS_ACTION_LITERAL);
		addEEnumLiteral(documentActionsEEnum,
				DocumentActions.SAVE_TO_FILE_SYSTEM_ACTION_LITERAL);
		addEEnumLiteral(documentActionsEEnum,
				DocumentActions.SAVE_TO_BOX_ACTION_LITERAL);
		addEEnumLiteral(documentActionsEEnum,
				DocumentActions.SAVE_TO_SHAREPOINT_ACTION_LITERAL);

		// FormActions has eight literals, with MESSAGE_ACTION_LITERAL first.
		initEEnum(formActionsEEnum, FormActions.class, "FormActions");
		addEEnumLiteral(formActionsEEnum, FormActions.MESSAGE_ACTION_LITERAL);
		addEEnumLiteral(formActionsEEnum, FormActions.POST_ACTION_LITERAL);
		addEEnumLiteral(formActionsEEnum, FormActions.GET_ACTION_LITERAL);
		addEEnumLiteral(formActionsEEnum, FormActions.CLOSE_ACTION_LITERAL);
		addEEnumLiteral(formActionsEEnum, FormActions.PAYPAL_ACTION_LITERAL);
		addEEnumLiteral(formActionsEEnum,
				FormActions.ECHO_GOOGLE_DOCUMENT_ACTION_LITERAL);
		addEEnumLiteral(formActionsEEnum,
				FormActions.CREATE_CONFLUENCE_PAGE_ACTION_LITERAL);
		addEEnumLiteral(formActionsEEnum,
				FormActions.MERGE_TO_CONFLUENCE_PAGE_ACTION_LITERAL);

		// FormActionWindow types the window attribute of error, form and cancel actions alike, so
		// a change to these four literals affects all three classes.
		initEEnum(formActionWindowEEnum, FormActionWindow.class,
				"FormActionWindow");
		addEEnumLiteral(formActionWindowEEnum, FormActionWindow.FRAME_LITERAL);
		addEEnumLiteral(formActionWindowEEnum, FormActionWindow.PARENT_LITERAL);
		addEEnumLiteral(formActionWindowEEnum, FormActionWindow.TOP_LITERAL);
		addEEnumLiteral(formActionWindowEEnum, FormActionWindow.OPENER_LITERAL);

		// These five literals are the values of the attachSnapshot attribute declared on the base
		// class. NONE comes first.
		initEEnum(snapshotFormatEEnum, SnapshotFormat.class, "SnapshotFormat");
		addEEnumLiteral(snapshotFormatEEnum, SnapshotFormat.NONE);
		addEEnumLiteral(snapshotFormatEEnum, SnapshotFormat.PDF);
		addEEnumLiteral(snapshotFormatEEnum, SnapshotFormat.PNG);
		addEEnumLiteral(snapshotFormatEEnum, SnapshotFormat.TIFF);
		addEEnumLiteral(snapshotFormatEEnum, SnapshotFormat.JPEG);

		initEEnum(cancelActionsEEnum, CancelActions.class, "CancelActions");
		// CancelActions has two literals, with MESSAGE_ACTION first, and types only the cancel
		// action's action attribute.
		addEEnumLiteral(cancelActionsEEnum, CancelActions.MESSAGE_ACTION);
		addEEnumLiteral(cancelActionsEEnum, CancelActions.RESET_ACTION);

		// AttachmentSelection types attachGenForms. The ALL literal added next is the one named by
		// that attribute's "ALL" default.
		initEEnum(attachmentSelectionEEnum, AttachmentSelection.class,
				"AttachmentSelection");
		addEEnumLiteral(attachmentSelectionEEnum, AttachmentSelection.ALL);
		addEEnumLiteral(attachmentSelectionEEnum, AttachmentSelection.NONE);
		// SELECT is the last literal of the last enum, after which the method creates the resource
		// that holds this package under its namespace URI.
		addEEnumLiteral(attachmentSelectionEEnum, AttachmentSelection.SELECT);

		// Create resource
		createResource("http://www.galranex.com/forms/action/type");
	}

} // ActionTypePackageImpl
