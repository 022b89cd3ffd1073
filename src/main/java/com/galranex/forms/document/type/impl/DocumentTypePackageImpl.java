/*
 * Builds the EMF metadata for the document type model and registers it: the metaclasses for
 * document types, a node hierarchy of particles, model groups, elements, attributes and values,
 * resource and namespace descriptions, the container and set that hold document types, and three
 * enums. Callers reach it through the static init(). It registers one instance, builds this
 * package and every package it depends on in two phases, freezes this package and puts it in the
 * EPackage registry. createPackageContents must run before initializePackageContents, because the
 * second phase links supertypes, feature types and opposite references between objects the first
 * phase made, including objects from other packages. The feature getters read by position in each
 * class's local feature list, so they depend on the order in which features are created.
 */
package com.galranex.forms.document.type.impl;

import com.galranex.forms.action.type.ActionTypePackage;
import com.galranex.forms.action.type.impl.ActionTypePackageImpl;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.impl.CorePackageImpl;
import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.impl.DocumentPackageImpl;
import com.galranex.forms.document.mapping.MappingPackage;
import com.galranex.forms.document.mapping.impl.MappingPackageImpl;
import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentRuleType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.document.type.DocumentTypeFactory;
import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.DocumentTypeSet;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.FormDocumentType;
import com.galranex.forms.document.type.HttpMethods;
import com.galranex.forms.document.type.ModelGroupCompositor;
import com.galranex.forms.document.type.ModelGroupType;
import com.galranex.forms.document.type.NamespaceType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.ParticleType;
import com.galranex.forms.document.type.ResourceType;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.TypedNode;
import com.galranex.forms.document.type.ValueType;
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
public class DocumentTypePackageImpl extends EPackageImpl implements
		DocumentTypePackage {
	/**
	 * Holds the DocumentType metaclass. Like every EClass and EEnum field here, it stays null
	 * until createPackageContents fills it, so any getter called before that phase returns null.
	 */
	private EClass documentTypeEClass = null;

	private EClass documentRuleTypeEClass = null;

	private EClass nodeTypeEClass = null;

	private EClass particleTypeEClass = null;

	private EClass modelGroupTypeEClass = null;

	private EClass elementTypeEClass = null;

	private EClass complexElementTypeEClass = null;

	private EClass simpleElementTypeEClass = null;

	private EClass attributeTypeEClass = null;

	private EClass valueTypeEClass = null;

	private EClass typedNodeEClass = null;

	private EClass resourceTypeEClass = null;

	private EClass documentTypeContainerEClass = null;

	private EClass documentTypeSetEClass = null;

	private EClass namespaceTypeEClass = null;

	/**
	 * The three enum objects are made in createPackageContents but get their instance class and
	 * literals only in initializePackageContents, so between the two phases they exist with no
	 * literals.
	 */
	private EEnum modelGroupCompositorEEnum = null;

	private EEnum httpMethodsEEnum = null;

	private EEnum formDocumentTypeEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
	 * package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private DocumentTypePackageImpl() {
		// The factory passed here becomes this package's EFactory, which getDocumentTypeFactory
		// later casts back to DocumentTypeFactory.
		super("http://www.galranex.com/forms/document/type", DocumentTypeFactory.eINSTANCE);
	}

	/**
	 * Static, so one flag serves the whole class: once it is set, init() hands back whatever the
	 * registry holds for this namespace instead of building again.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the registered package if it has already been initialized;
	 * otherwise obtains or creates this package and the packages it depends
	 * on, creates and initializes their meta-data, freezes this package and
	 * registers it.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static DocumentTypePackage init() {
		// Second and later calls end here and get the registered package, including recursive
		// calls made while dependent packages initialize. During the first call that package may
		// still be only partly built.
		if (isInited)
			return (DocumentTypePackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.galranex.com/forms/document/type");

		// Obtain or create and register package
		DocumentTypePackageImpl theDocumentTypePackage = (DocumentTypePackageImpl) (EPackage.Registry.INSTANCE
				.get("http://www.galranex.com/forms/document/type") instanceof DocumentTypePackageImpl ? EPackage.Registry.INSTANCE
				.get("http://www.galranex.com/forms/document/type")
				: new DocumentTypePackageImpl());

		// The flag is raised before any dependent package is touched. Their initialization can
		// call back into init(), and with the flag set that callback returns the registered
		// instance instead of starting a second build that would recurse without end.
		isInited = true;

		// Initialize simple dependencies
		XSDPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		Object registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/core");
		// Each dependency is taken from the registry when it is already there as its Impl class;
		// otherwise its eINSTANCE is used. The cast to the Impl type gives access to the
		// createPackageContents and initializePackageContents calls made below, so the eINSTANCE
		// fallback has to be that Impl class too.
		CorePackageImpl theCorePackage = (CorePackageImpl) (registeredPackage instanceof CorePackageImpl ? registeredPackage
				: CorePackage.eINSTANCE);
		// The same lookup-or-eINSTANCE step repeats for each dependent package, reusing the single
		// registeredPackage local for every registry lookup.
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/action/type");
		ActionTypePackageImpl theActionTypePackage = (ActionTypePackageImpl) (registeredPackage instanceof ActionTypePackageImpl ? registeredPackage
				: ActionTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/document/type/xsdtype");
		// The XSD type package is obtained like the others even though it is this package's own
		// subpackage. initializePackageContents adds it under this package after both phases have
		// created it.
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
		SecurityPackageImpl theSecurityPackage = (SecurityPackageImpl) (registeredPackage instanceof SecurityPackageImpl ? registeredPackage
				: SecurityPackage.eINSTANCE);

		// Create package meta-data objects
		theDocumentTypePackage.createPackageContents();
		// Every create phase runs before any initialize phase. Initialization links classes across
		// packages, such as supertypes from the core and rule type packages and reference targets
		// in the document instance and XSD packages, and those EClass objects must already exist.
		// This package's own create call is guarded, so running it a second time changes nothing.
		theCorePackage.createPackageContents();
		theActionTypePackage.createPackageContents();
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
		theDocumentTypePackage.initializePackageContents();
		// Initialization follows the same package order. initializePackageContents here looks up
		// the XSD type, core, document and rule type packages by namespace in the registry, so it
		// relies on them having been registered by the time this phase runs.
		theCorePackage.initializePackageContents();
		theActionTypePackage.initializePackageContents();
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

		// Freeze the package meta-data
		theDocumentTypePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/document/type",
				theDocumentTypePackage);
		// Only this package is frozen above. The dependent packages are created and initialized
		// here but not frozen by this method.
		return theDocumentTypePackage;
	}

	/**
	 * Returns the metaclass made by createPackageContents, or null if that phase has not run yet.
	 */
	public EClass getDocumentType() {
		return documentTypeEClass;
	}

	public EReference getDocumentType_RootElementType() {
		// Features are read by position in the class's own feature list, which
		// createPackageContents fills in call order: rootElementType 0, ruleTypes 1,
		// defaultDocument 2, targetNamespace 3, resourceType 4, namespaces 5, writeResourceType 6.
		// Reordering the create calls would make these getters return the wrong feature or fail
		// their cast.
		return (EReference) documentTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDocumentType_RuleTypes() {
		return (EReference) documentTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDocumentType_DefaultDocument() {
		return (EReference) documentTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDocumentType_TargetNamespace() {
		// Index 3 holds the only attribute among DocumentType's local features, matching the
		// createEAttribute call that comes fourth in the create phase; the other six indices hold
		// references.
		return (EAttribute) documentTypeEClass.getEStructuralFeatures().get(3);
	}

	public EReference getDocumentType_ResourceType() {
		return (EReference) documentTypeEClass.getEStructuralFeatures().get(4);
	}

	public EReference getDocumentType_Namespaces() {
		return (EReference) documentTypeEClass.getEStructuralFeatures().get(5);
	}

	public EReference getDocumentType_WriteResourceType() {
		return (EReference) documentTypeEClass.getEStructuralFeatures().get(6);
	}

	public EClass getDocumentRuleType() {
		return documentRuleTypeEClass;
	}

	public EReference getDocumentRuleType_DocumentType() {
		// DocumentRuleType declares a single local feature, so its back reference to the owning
		// document type sits at index 0.
		return (EReference) documentRuleTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	public EClass getNodeType() {
		return nodeTypeEClass;
	}

	public EAttribute getNodeType_MinOccurs() {
		// NodeType's local order is minOccurs, maxOccurs, parentNodeType, typeDefinition,
		// docTypeId. Features inherited from the core Type and NamedNode classes are not in this
		// list, so indices start at 0 here.
		return (EAttribute) nodeTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getNodeType_MaxOccurs() {
		return (EAttribute) nodeTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getNodeType_ParentNodeType() {
		return (EReference) nodeTypeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getNodeType_TypeDefinition() {
		return (EReference) nodeTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getNodeType_DocTypeId() {
		return (EAttribute) nodeTypeEClass.getEStructuralFeatures().get(4);
	}

	public EClass getTypedNode() {
		return typedNodeEClass;
	}

	public EAttribute getTypedNode_Typed() {
		// typed is TypedNode's only local feature. DocumentType and NodeType inherit it, but it
		// stays at index 0 of TypedNode's own list, not of theirs.
		return (EAttribute) typedNodeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDocumentTypeContainer() {
		return documentTypeContainerEClass;
	}

	public EReference getDocumentTypeContainer_DocumentTypeSet() {
		// DocumentTypeContainer's local order is documentTypeSet, bindingDocumentTypes,
		// customTypes, saveDocuments, docVersion. The first three are references and the last two
		// are attributes, as the casts in these getters reflect.
		return (EReference) documentTypeContainerEClass.getEStructuralFeatures()
				.get(0);
	}

	public EReference getDocumentTypeContainer_BindingDocumentTypes() {
		return (EReference) documentTypeContainerEClass.getEStructuralFeatures()
				.get(1);
	}

	public EReference getDocumentTypeContainer_CustomTypes() {
		return (EReference) documentTypeContainerEClass.getEStructuralFeatures()
				.get(2);
	}

	public EAttribute getDocumentTypeContainer_SaveDocuments() {
		return (EAttribute) documentTypeContainerEClass
				.getEStructuralFeatures().get(3);
	}

	public EAttribute getDocumentTypeContainer_DocVersion() {
		// docVersion is created last for this class, after saveDocuments, which is why it sits at
		// index 4.
		return (EAttribute) documentTypeContainerEClass
				.getEStructuralFeatures().get(4);
	}

	public EClass getDocumentTypeSet() {
		return documentTypeSetEClass;
	}

	public EReference getDocumentTypeSet_DocumentTypes() {
		// DocumentTypeSet's documentTypes list is at index 0 and its back reference to the owning
		// container is at index 1, in creation order.
		return (EReference) documentTypeSetEClass.getEStructuralFeatures()
				.get(0);
	}

	public EReference getDocumentTypeSet_DocumentTypeContainer() {
		return (EReference) documentTypeSetEClass.getEStructuralFeatures()
				.get(1);
	}

	public EClass getNamespaceType() {
		return namespaceTypeEClass;
	}

	public EAttribute getNamespaceType_Namespace() {
		return (EAttribute) namespaceTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	public EClass getParticleType() {
		return particleTypeEClass;
	}

	public EReference getParticleType_ParentModelGroupType() {
		// ParticleType declares only this back reference. Its subclasses keep their own local
		// lists, which start again at 0.
		return (EReference) particleTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getModelGroupType() {
		return modelGroupTypeEClass;
	}

	public EAttribute getModelGroupType_Compositor() {
		// Index 0 of ModelGroupType's own list, not of all its features. The parentModelGroupType
		// it inherits lives in ParticleType's list.
		return (EAttribute) modelGroupTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	public EReference getModelGroupType_ParticleTypes() {
		return (EReference) modelGroupTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	public EClass getElementType() {
		return elementTypeEClass;
	}

	public EReference getElementType_AttributeTypes() {
		// ElementType's local order is attributeTypes, displayType, label, parentDisplayType,
		// nillable. The complex and simple element types inherit these without shifting their own
		// indices.
		return (EReference) elementTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getElementType_DisplayType() {
		return (EAttribute) elementTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getElementType_Label() {
		return (EAttribute) elementTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getElementType_ParentDisplayType() {
		return (EAttribute) elementTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getElementType_Nillable() {
		return (EAttribute) elementTypeEClass.getEStructuralFeatures().get(4);
	}

	public EClass getComplexElementType() {
		return complexElementTypeEClass;
	}

	public EReference getComplexElementType_ModelGroupType() {
		return (EReference) complexElementTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getComplexElementType_UiClass() {
		// ComplexElementType, SimpleElementType and AttributeType each declare their own uiClass.
		// These are three distinct EAttribute objects at different indices (1, 1 and 5), so code
		// that handles all three must query each class.
		return (EAttribute) complexElementTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	public EClass getSimpleElementType() {
		return simpleElementTypeEClass;
	}

	public EReference getSimpleElementType_ValueType() {
		return (EReference) simpleElementTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getSimpleElementType_UiClass() {
		return (EAttribute) simpleElementTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	public EClass getAttributeType() {
		return attributeTypeEClass;
	}

	public EAttribute getAttributeType_Required() {
		// AttributeType's local order is required, prohibited, parentElementType, valueType,
		// label, uiClass, mixing attributes and references.
		return (EAttribute) attributeTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAttributeType_Prohibited() {
		return (EAttribute) attributeTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getAttributeType_ParentElementType() {
		return (EReference) attributeTypeEClass.getEStructuralFeatures()
				.get(2);
	}

	public EReference getAttributeType_ValueType() {
		return (EReference) attributeTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getAttributeType_Label() {
		return (EAttribute) attributeTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getAttributeType_UiClass() {
		return (EAttribute) attributeTypeEClass.getEStructuralFeatures().get(5);
	}

	public EClass getValueType() {
		return valueTypeEClass;
	}

	public EAttribute getValueType_AllowedValues() {
		// ValueType's seven attributes sit at indices 0 to 6 in the order allowedValues,
		// allowedValuesOpen, defaultValue, fixedValue, allowedLabels, maxLength, multiValued.
		return (EAttribute) valueTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getValueType_AllowedValuesOpen() {
		return (EAttribute) valueTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getValueType_DefaultValue() {
		return (EAttribute) valueTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getValueType_FixedValue() {
		return (EAttribute) valueTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getValueType_AllowedLabels() {
		return (EAttribute) valueTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getValueType_MaxLength() {
		return (EAttribute) valueTypeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getValueType_MultiValued() {
		return (EAttribute) valueTypeEClass.getEStructuralFeatures().get(6);
	}

	public EClass getResourceType() {
		return resourceTypeEClass;
	}

	public EAttribute getResourceType_URI() {
		// ResourceType's local order is URI, readMethod, writeMethod. The two method attributes
		// are typed by the HttpMethods enum.
		return (EAttribute) resourceTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getResourceType_ReadMethod() {
		return (EAttribute) resourceTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getResourceType_WriteMethod() {
		return (EAttribute) resourceTypeEClass.getEStructuralFeatures().get(2);
	}

	public EEnum getModelGroupCompositor() {
		// Returns the enum object. It has its literals only after initializePackageContents has
		// run.
		return modelGroupCompositorEEnum;
	}

	public EEnum getHttpMethods() {
		return httpMethodsEEnum;
	}

	public EEnum getFormDocumentType() {
		return formDocumentTypeEEnum;
	}

	public DocumentTypeFactory getDocumentTypeFactory() {
		// Returns the package's EFactory cast to the document type factory interface; the
		// constructor supplies DocumentTypeFactory.eINSTANCE.
		return (DocumentTypeFactory) getEFactoryInstance();
	}

	/**
	 * An instance field, unlike the static isInited, so it guards only this object's create phase.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Repeat calls return here, so the EClass objects are never rebuilt and references already
		// taken from them by other packages stay valid.
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		documentTypeEClass = createEClass(DOCUMENT_TYPE);
		// Each call appends a feature to the class, which fixes the index the getters read. The
		// second argument is the feature ID constant declared in DocumentTypePackage.
		createEReference(documentTypeEClass, DOCUMENT_TYPE__ROOT_ELEMENT_TYPE);
		createEReference(documentTypeEClass, DOCUMENT_TYPE__RULE_TYPES);
		createEReference(documentTypeEClass, DOCUMENT_TYPE__DEFAULT_DOCUMENT);
		createEAttribute(documentTypeEClass, DOCUMENT_TYPE__TARGET_NAMESPACE);
		createEReference(documentTypeEClass, DOCUMENT_TYPE__RESOURCE_TYPE);
		createEReference(documentTypeEClass, DOCUMENT_TYPE__NAMESPACES);
		createEReference(documentTypeEClass, DOCUMENT_TYPE__WRITE_RESOURCE_TYPE);

		// DocumentRuleType gets only its link back to the document type here; its rule behaviour
		// comes from the supertype added in the initialize phase.
		documentRuleTypeEClass = createEClass(DOCUMENT_RULE_TYPE);
		createEReference(documentRuleTypeEClass,
				DOCUMENT_RULE_TYPE__DOCUMENT_TYPE);

		// These five NodeType features are inherited by ParticleType, AttributeType and ValueType
		// through the supertypes set in initializePackageContents.
		nodeTypeEClass = createEClass(NODE_TYPE);
		createEAttribute(nodeTypeEClass, NODE_TYPE__MIN_OCCURS);
		createEAttribute(nodeTypeEClass, NODE_TYPE__MAX_OCCURS);
		createEReference(nodeTypeEClass, NODE_TYPE__PARENT_NODE_TYPE);
		createEReference(nodeTypeEClass, NODE_TYPE__TYPE_DEFINITION);
		createEAttribute(nodeTypeEClass, NODE_TYPE__DOC_TYPE_ID);

		particleTypeEClass = createEClass(PARTICLE_TYPE);
		createEReference(particleTypeEClass,
				PARTICLE_TYPE__PARENT_MODEL_GROUP_TYPE);

		modelGroupTypeEClass = createEClass(MODEL_GROUP_TYPE);
		createEAttribute(modelGroupTypeEClass, MODEL_GROUP_TYPE__COMPOSITOR);
		createEReference(modelGroupTypeEClass, MODEL_GROUP_TYPE__PARTICLE_TYPES);

		// ElementType's features are inherited by both the complex and the simple element types,
		// which add only their model group or value type and a uiClass.
		elementTypeEClass = createEClass(ELEMENT_TYPE);
		createEReference(elementTypeEClass, ELEMENT_TYPE__ATTRIBUTE_TYPES);
		createEAttribute(elementTypeEClass, ELEMENT_TYPE__DISPLAY_TYPE);
		createEAttribute(elementTypeEClass, ELEMENT_TYPE__LABEL);
		createEAttribute(elementTypeEClass, ELEMENT_TYPE__PARENT_DISPLAY_TYPE);
		createEAttribute(elementTypeEClass, ELEMENT_TYPE__NILLABLE);

		complexElementTypeEClass = createEClass(COMPLEX_ELEMENT_TYPE);
		createEReference(complexElementTypeEClass,
				COMPLEX_ELEMENT_TYPE__MODEL_GROUP_TYPE);
		createEAttribute(complexElementTypeEClass, COMPLEX_ELEMENT_TYPE__UI_CLASS);

		simpleElementTypeEClass = createEClass(SIMPLE_ELEMENT_TYPE);
		createEReference(simpleElementTypeEClass,
				SIMPLE_ELEMENT_TYPE__VALUE_TYPE);
		createEAttribute(simpleElementTypeEClass, SIMPLE_ELEMENT_TYPE__UI_CLASS);

		attributeTypeEClass = createEClass(ATTRIBUTE_TYPE);
		createEAttribute(attributeTypeEClass, ATTRIBUTE_TYPE__REQUIRED);
		createEAttribute(attributeTypeEClass, ATTRIBUTE_TYPE__PROHIBITED);
		createEReference(attributeTypeEClass,
				ATTRIBUTE_TYPE__PARENT_ELEMENT_TYPE);
		createEReference(attributeTypeEClass, ATTRIBUTE_TYPE__VALUE_TYPE);
		createEAttribute(attributeTypeEClass, ATTRIBUTE_TYPE__LABEL);
		createEAttribute(attributeTypeEClass, ATTRIBUTE_TYPE__UI_CLASS);

		// ValueType is made up only of attributes: permitted values and their labels, default and
		// fixed values, a length limit and a multi-valued flag.
		valueTypeEClass = createEClass(VALUE_TYPE);
		createEAttribute(valueTypeEClass, VALUE_TYPE__ALLOWED_VALUES);
		createEAttribute(valueTypeEClass, VALUE_TYPE__ALLOWED_VALUES_OPEN);
		createEAttribute(valueTypeEClass, VALUE_TYPE__DEFAULT_VALUE);
		createEAttribute(valueTypeEClass, VALUE_TYPE__FIXED_VALUE);
		createEAttribute(valueTypeEClass, VALUE_TYPE__ALLOWED_LABELS);
		createEAttribute(valueTypeEClass, VALUE_TYPE__MAX_LENGTH);
		createEAttribute(valueTypeEClass, VALUE_TYPE__MULTI_VALUED);

		typedNodeEClass = createEClass(TYPED_NODE);
		createEAttribute(typedNodeEClass, TYPED_NODE__TYPED);

		resourceTypeEClass = createEClass(RESOURCE_TYPE);
		createEAttribute(resourceTypeEClass, RESOURCE_TYPE__URI);
		createEAttribute(resourceTypeEClass, RESOURCE_TYPE__READ_METHOD);
		createEAttribute(resourceTypeEClass, RESOURCE_TYPE__WRITE_METHOD);

		// The container holds one document type set and a list of binding document types, plus an
		// XSD schema reference and two attributes.
		documentTypeContainerEClass = createEClass(DOCUMENT_TYPE_CONTAINER);
		createEReference(documentTypeContainerEClass,
				DOCUMENT_TYPE_CONTAINER__DOCUMENT_TYPE_SET);
		createEReference(documentTypeContainerEClass,
				DOCUMENT_TYPE_CONTAINER__BINDING_DOCUMENT_TYPES);
		createEReference(documentTypeContainerEClass,
				DOCUMENT_TYPE_CONTAINER__CUSTOM_TYPES);
		createEAttribute(documentTypeContainerEClass,
				DOCUMENT_TYPE_CONTAINER__SAVE_DOCUMENTS);
        // Created after saveDocuments, so docVersion ends up at index 4 of the container's local
        // features.
        createEAttribute(documentTypeContainerEClass,
                DOCUMENT_TYPE_CONTAINER__DOC_VERSION);

		documentTypeSetEClass = createEClass(DOCUMENT_TYPE_SET);
		createEReference(documentTypeSetEClass,
				DOCUMENT_TYPE_SET__DOCUMENT_TYPES);
		createEReference(documentTypeSetEClass,
				DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER);

		namespaceTypeEClass = createEClass(NAMESPACE_TYPE);
		createEAttribute(namespaceTypeEClass, NAMESPACE_TYPE__NAMESPACE);

		// Create enums
		modelGroupCompositorEEnum = createEEnum(MODEL_GROUP_COMPOSITOR);
		// Enums get only their object here. Their instance classes and literals are added in
		// initializePackageContents.
		httpMethodsEEnum = createEEnum(HTTP_METHODS);
		formDocumentTypeEEnum = createEEnum(FORM_DOCUMENT_TYPE);
	}

	/**
	 * Instance flag guarding the second phase, kept separate from isCreated so the two phases can
	 * run at different times.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Repeat calls return at once, so supertypes and literals are never added twice.
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("type");
		// The prefix and URI identify this package's namespace when model instances are
		// serialized. The URI repeats the one given to the constructor.
		setNsPrefix("fdt");
		setNsURI("http://www.galranex.com/forms/document/type");

		// Obtain other dependent packages
		XSDTypePackage theXSDTypePackage = (XSDTypePackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/document/type/xsdtype");
		// These lookups read the registry directly, so they find a package only if it was
		// registered before this phase; the casts assume the registered object is that package's
		// interface type.
		CorePackage theCorePackage = (CorePackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/core");
		DocumentPackage theDocumentPackage = (DocumentPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/document/instance");
		RuleTypePackage theRuleTypePackage = (RuleTypePackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/rule/type");
		// The XSD library package is looked up by its own namespace constant. It supplies the
		// XSDTypeDefinition and XSDSchema classes used as reference targets below.
		XSDPackage theXSDPackage = (XSDPackage) EPackage.Registry.INSTANCE
				.getEPackage(XSDPackage.eNS_URI);

		// Add subpackages
		getESubpackages().add(theXSDTypePackage);

		// Add supertypes to classes
		documentTypeEClass.getESuperTypes().add(theCorePackage.getType());
		// Supertypes keep the order in which they are added. A class's all-features list collects
		// inherited features in that order: core Type first, then PathEvaluator and NamedNode, and
		// TypedNode from this package last.
		documentTypeEClass.getESuperTypes().add(theCorePackage.getPathEvaluator());
		documentTypeEClass.getESuperTypes().add(theCorePackage.getNamedNode());
		// getTypedNode returns the EClass made in the create phase. Its initEClass runs further
		// down, which is fine because supertypes can be linked before a class is initialized.
		documentTypeEClass.getESuperTypes().add(this.getTypedNode());

		// Making DocumentRuleType a subtype of the rule type package's RuleType lets a document
		// rule be used wherever that package expects a RuleType.
		documentRuleTypeEClass.getESuperTypes().add(theRuleTypePackage.getRuleType());

		// NodeType has the same supertypes as DocumentType except PathEvaluator.
		nodeTypeEClass.getESuperTypes().add(theCorePackage.getType());
		nodeTypeEClass.getESuperTypes().add(theCorePackage.getNamedNode());
		nodeTypeEClass.getESuperTypes().add(getTypedNode());

		// ParticleType sits under NodeType, ModelGroupType and ElementType under ParticleType, and
		// the complex and simple element types under ElementType. AttributeType and ValueType go
		// directly under NodeType, so they cannot be placed in a model group's particleTypes list,
		// which is typed ParticleType.
		particleTypeEClass.getESuperTypes().add(getNodeType());
 		
		modelGroupTypeEClass.getESuperTypes().add(getParticleType());
 		
		elementTypeEClass.getESuperTypes().add(getParticleType());
 		
		complexElementTypeEClass.getESuperTypes().add(getElementType());
 		
		simpleElementTypeEClass.getESuperTypes().add(getElementType());
 		
		attributeTypeEClass.getESuperTypes().add(getNodeType());
 		
		valueTypeEClass.getESuperTypes().add(getNodeType());

		// ResourceType takes only the core Type supertype, so it has none of NamedNode's features.
		resourceTypeEClass.getESuperTypes().add(theCorePackage.getType());
 		
		// DocumentTypeSet gets Type and PathEvaluator. DocumentTypeContainer, NamespaceType and
		// TypedNode get no supertype in this method.
		documentTypeSetEClass.getESuperTypes().add(theCorePackage.getType());
		documentTypeSetEClass.getESuperTypes().add(theCorePackage.getPathEvaluator());
		
		// Initialize classes and features; add operations and parameters
		initEClass(documentTypeEClass, DocumentType.class, "DocumentType",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The arguments are, in order: feature, target type, opposite (null for none), name,
		// default, lower bound, upper bound, owning interface, then the transient, volatile,
		// changeable, containment, resolve-proxies, unsettable, unique, derived and ordered flags.
		// rootElementType is an optional single containment, so a document type owns at most one
		// root element tree, and that tree moves or is removed with it.
		initEReference(
				getDocumentType_RootElementType(), 
				this.getElementType(), 
				null, 
				"rootElementType", 
				null, 
				0, 
				1, 
				DocumentType.class, 
				!IS_TRANSIENT, 
				!IS_VOLATILE, 
				IS_CHANGEABLE, 
				IS_COMPOSITE, 
				IS_RESOLVE_PROXIES, 
				!IS_UNSETTABLE, 
				IS_UNIQUE, 
				!IS_DERIVED, 
				IS_ORDERED);
		// An upper bound of -1 means unbounded. ruleTypes is a containment list paired with
		// DocumentRuleType.documentType, so adding a rule here sets its documentType, and a rule
		// can sit in only one document type's list at a time.
		initEReference(
				getDocumentType_RuleTypes(), 
				this.getDocumentRuleType(), 
				this.getDocumentRuleType_DocumentType(), 
				"ruleTypes", 
				null, 
				0, 
				-1, 
				DocumentType.class, 
				!IS_TRANSIENT, 
				!IS_VOLATILE, 
				IS_CHANGEABLE, 
				IS_COMPOSITE, 
				IS_RESOLVE_PROXIES, 
				!IS_UNSETTABLE, 
				IS_UNIQUE, 
				!IS_DERIVED, 
				IS_ORDERED);
		// Contains an optional Document from the document instance package. Its metaclass comes
		// from that package's create phase, which init() runs before this one.
		initEReference(
				this.getDocumentType_DefaultDocument(), 
				theDocumentPackage.getDocument(), 
				null, 
				"defaultDocument", 
				null, 
				0, 
				1, 
				DocumentType.class, 
				!IS_TRANSIENT, 
				!IS_VOLATILE, 
				IS_CHANGEABLE, 
				IS_COMPOSITE, 
				IS_RESOLVE_PROXIES, 
				!IS_UNSETTABLE, 
				IS_UNIQUE, 
				!IS_DERIVED, 
				IS_ORDERED);
		// initEAttribute takes the feature, data type, name, default literal, bounds and owning
		// interface, then the transient, volatile, changeable, unsettable, ID, unique, derived and
		// ordered flags. It has no containment or proxy flags. targetNamespace is a plain optional
		// string with no default.
		initEAttribute(
				this.getDocumentType_TargetNamespace(), 
				ecorePackage.getEString(), 
				"targetNamespace", 
				null, 
				0, 
				1, 
				DocumentType.class, 
				!IS_TRANSIENT, 
				!IS_VOLATILE, 
				IS_CHANGEABLE, 
				!IS_UNSETTABLE, 
				!IS_ID, 
				IS_UNIQUE, 
				!IS_DERIVED, 
				IS_ORDERED);
		// resourceType and writeResourceType are two separate containment slots of the same class.
		// A ResourceType object can be contained only once, so filling both needs two instances.
		initEReference(
				getDocumentType_ResourceType(), 
				this.getResourceType(), 
				null, 
				"resourceType", 
				null, 
				0, 
				1, 
				DocumentType.class, 
				!IS_TRANSIENT, 
				!IS_VOLATILE, 
				IS_CHANGEABLE, 
				IS_COMPOSITE, 
				IS_RESOLVE_PROXIES, 
				!IS_UNSETTABLE, 
				IS_UNIQUE, 
				!IS_DERIVED, 
				IS_ORDERED);
		// An unbounded, ordered containment list of namespace entries owned by the document type.
		initEReference(
				getDocumentType_Namespaces(), 
				this.getNamespaceType(), 
				null, 
				"namespaces", 
				null, 
				0, 
				-1, 
				DocumentType.class, 
				!IS_TRANSIENT, 
				!IS_VOLATILE, 
				IS_CHANGEABLE, 
				IS_COMPOSITE, 
				IS_RESOLVE_PROXIES, 
				!IS_UNSETTABLE, 
				IS_UNIQUE, 
				!IS_DERIVED, 
				IS_ORDERED);
		initEReference(
				this.getDocumentType_WriteResourceType(), 
				this.getResourceType(), 
				null, 
				"writeResourceType", 
				null, 
				0, 
				1, 
				DocumentType.class, 
				!IS_TRANSIENT, 
				!IS_VOLATILE, 
				IS_CHANGEABLE, 
				IS_COMPOSITE, 
				IS_RESOLVE_PROXIES, 
				!IS_UNSETTABLE, 
				IS_UNIQUE, 
				!IS_DERIVED, 
				IS_ORDERED);
	
		initEClass(documentRuleTypeEClass, DocumentRuleType.class,
				"DocumentRuleType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The non-containment side of the ruleTypes pair. Each side names the other as its
		// opposite, so setting documentType on a rule adds it to that document type's list, and
		// clearing it removes the rule from the list.
		initEReference(getDocumentRuleType_DocumentType(),
				this.getDocumentType(), this.getDocumentType_RuleTypes(),
				"documentType", null, 0, 1, DocumentRuleType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// Marked abstract, so NodeType itself cannot be instantiated; only its concrete subclasses
		// can.
		initEClass(nodeTypeEClass, NodeType.class, "NodeType", IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Stored as EShort with the default literal "1", so an unset node reports minOccurs 1 and
		// values are limited to 32767. Because the attribute is unsettable, eIsSet tells an
		// explicit 1 apart from the default.
		initEAttribute(getNodeType_MinOccurs(), this.ecorePackage.getEShort(),
				"minOccurs", "1", 0, 1, NodeType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// With both bounds defaulting to "1", a node whose bounds were never set counts as
		// occurring exactly once.
		initEAttribute(getNodeType_MaxOccurs(), this.ecorePackage.getEShort(),
				"maxOccurs", "1", 0, 1, NodeType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// parentNodeType is derived, transient, volatile and read-only. It has no stored value and
		// is never serialized; the implementation class produces it each time it is read.
		initEReference(getNodeType_ParentNodeType(), this.getNodeType(), null,
				"parentNodeType", null, 0, 1, NodeType.class, IS_TRANSIENT,
				IS_VOLATILE, !IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				IS_DERIVED, IS_ORDERED);
		// A non-containment, unsettable reference into the XSD library's type definitions. With
		// proxy resolution on, it may point into another resource, such as a schema, and be
		// resolved when read.
		initEReference(getNodeType_TypeDefinition(),
				theXSDPackage.getXSDTypeDefinition(), null, "typeDefinition",
				null, 0, 1, NodeType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// docTypeId is a computed string, read-only and never saved, like parentNodeType above.
		initEAttribute(getNodeType_DocTypeId(), this.ecorePackage.getEString(),
				"docTypeId", null, 0, 1, NodeType.class, IS_TRANSIENT,
				IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				IS_DERIVED, IS_ORDERED);
        // Declares a getDocumentType operation on NodeType that returns an optional DocumentType
        // and takes no parameters, so the returned EOperation is not kept.
        addEOperation(nodeTypeEClass, this.getDocumentType(), "getDocumentType", 0, 1, IS_UNIQUE, IS_ORDERED);
		
		// Abstract: concrete particles are model groups or elements.
		initEClass(particleTypeEClass, ParticleType.class, "ParticleType",
				IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The back reference for a model group's particleTypes list. Setting it on a particle adds
		// the particle to that group, and the two sides stay in step.
		initEReference(getParticleType_ParentModelGroupType(),
				this.getModelGroupType(), this.getModelGroupType_ParticleTypes(),
				"parentModelGroupType", null, 0, 1, ParticleType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(modelGroupTypeEClass, ModelGroupType.class,
				"ModelGroupType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The default "SEQUENCE" is a literal string that has to correspond to one of the literals
		// added to ModelGroupCompositor below. Being unsettable, the attribute can be told apart
		// from an explicitly stored SEQUENCE.
		initEAttribute(getModelGroupType_Compositor(),
				this.getModelGroupCompositor(), "compositor", "SEQUENCE", 0, 1,
				ModelGroupType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// An ordered containment list, so the particles of a group keep their insertion order and
		// each particle belongs to at most one group.
		initEReference(getModelGroupType_ParticleTypes(),
				this.getParticleType(),
				this.getParticleType_ParentModelGroupType(), "particleTypes",
				null, 0, -1, ModelGroupType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// Abstract, so only its concrete subclasses, such as the complex and simple element types,
		// can be instantiated.
		initEClass(elementTypeEClass, ElementType.class, "ElementType",
				IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A containment list paired with AttributeType.parentElementType. Adding an attribute type
		// here sets its parent, and it can belong to only one element type.
		initEReference(getElementType_AttributeTypes(),
				this.getAttributeType(),
				this.getAttributeType_ParentElementType(), "attributeTypes",
				null, 0, -1, ElementType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// displayType, label and parentDisplayType are optional, unsettable strings with no
		// default, so an unset value reads as null and eIsSet stays false.
		initEAttribute(getElementType_DisplayType(), this.ecorePackage
				.getEString(), "displayType", null, 0, 1, ElementType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElementType_Label(), this.ecorePackage.getEString(),
				"label", null, 0, 1, ElementType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElementType_ParentDisplayType(), this.ecorePackage
				.getEString(), "parentDisplayType", null, 0, 1,
				ElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// nillable is derived, transient, volatile and read-only with the default "false". It is
		// computed by the implementation class and never stored or saved.
		initEAttribute(getElementType_Nillable(), this.ecorePackage
				.getEBoolean(), "nillable", "false", 0, 1, ElementType.class,
				IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(complexElementTypeEClass, ComplexElementType.class,
				"ComplexElementType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// A complex element owns at most one model group, which in turn owns the particles that
		// make up its content.
		initEReference(getComplexElementType_ModelGroupType(),
				this.getModelGroupType(), null, "modelGroupType", null, 0, 1,
				ComplexElementType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getComplexElementType_UiClass(), this.ecorePackage
				.getEString(), "uiClass", null, 0, 1,
				ComplexElementType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(simpleElementTypeEClass, SimpleElementType.class,
				"SimpleElementType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// A simple element owns at most one ValueType describing its content.
		initEReference(getSimpleElementType_ValueType(),
				this.getValueType(), null, "valueType", null, 0, 1,
				SimpleElementType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSimpleElementType_UiClass(), this.ecorePackage
				.getEString(), "uiClass", null, 0, 1,
				SimpleElementType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(attributeTypeEClass, AttributeType.class, "AttributeType",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// required and prohibited are volatile but not transient, so they have no stored field yet
		// are still saved. With no default literal, the EBoolean type gives them false.
		initEAttribute(getAttributeType_Required(), this.ecorePackage
				.getEBoolean(), "required", null, 0, 1, AttributeType.class,
				!IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttributeType_Prohibited(), this.ecorePackage
				.getEBoolean(), "prohibited", null, 0, 1, AttributeType.class,
				!IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The non-containment side of the attributeTypes pair; it points back to the owning
		// element type.
		initEReference(getAttributeType_ParentElementType(),
				this.getElementType(),
				this.getElementType_AttributeTypes(), "parentElementType",
				null, 0, 1, AttributeType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// A separate containment slot of type ValueType, distinct from
		// SimpleElementType.valueType, so a single ValueType object can sit in only one of them.
		initEReference(getAttributeType_ValueType(), this.getValueType(),
				null, "valueType", null, 0, 1, AttributeType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttributeType_Label(), this.ecorePackage.getEString(),
				"label", null, 0, 1, AttributeType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttributeType_UiClass(), this.ecorePackage
				.getEString(), "uiClass", null, 0, 1,
				AttributeType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(valueTypeEClass, ValueType.class, "ValueType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A multi-valued string list, unbounded and unique, so the same string cannot appear twice
		// and order is kept.
		initEAttribute(getValueType_AllowedValues(),
				this.ecorePackage.getEString(), "allowedValues", null, 0, -1,
				ValueType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// An unsettable boolean with no default, so it reads false until set, and eIsSet shows
		// whether it was ever set.
		initEAttribute(getValueType_AllowedValuesOpen(),
				this.ecorePackage.getEBoolean(), "allowedValuesOpen", null, 0,
				1, ValueType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getValueType_DefaultValue(),
				this.ecorePackage.getEString(), "defaultValue", null, 0, 1,
				ValueType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// fixedValue is unsettable while defaultValue is not, so only fixedValue can tell "never
		// set" apart from an explicitly stored value.
		initEAttribute(getValueType_FixedValue(),
				this.ecorePackage.getEString(), "fixedValue", null, 0, 1,
				ValueType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				 IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// allowedLabels is derived, transient and volatile yet changeable: the implementation
		// computes it and accepts writes, but it is never saved.
		initEAttribute(getValueType_AllowedLabels(),
				this.ecorePackage.getEString(), "allowedLabels", null, 0, -1,
				ValueType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE,
				 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED,
				IS_ORDERED);
		// maxLength is a short with no default, so an unset length reads 0.
		initEAttribute(getValueType_MaxLength(),
				this.ecorePackage.getEShort(), "maxLength", null, 0, 1,
				ValueType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// multiValued defaults to false and is not unsettable, so an explicit false cannot be told
		// apart from the default.
		initEAttribute(getValueType_MultiValued(),
				this.ecorePackage.getEBoolean(), "multiValued", "false", 0, 1,
				ValueType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// TypedNode is concrete, and it also serves as a supertype of DocumentType and NodeType.
		initEClass(typedNodeEClass, TypedNode.class, "TypedNode", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// typed is transient, volatile and read-only but not marked derived; it is computed on
		// read and never saved.
		initEAttribute(getTypedNode_Typed(), this.ecorePackage.getEBoolean(),
				"typed", null, 0, 1, TypedNode.class, IS_TRANSIENT,
				IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(resourceTypeEClass, ResourceType.class, "ResourceType",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// URI is an optional, unsettable string with no default.
		initEAttribute(getResourceType_URI(), this.ecorePackage.getEString(),
				"URI", null, 0, 1, ResourceType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// The readMethod default "GET" and the writeMethod default "PUT" both have to name
		// literals added to HttpMethods below. Both attributes are unsettable, so an explicit GET
		// or PUT stays distinguishable from the default.
		initEAttribute(getResourceType_ReadMethod(),
				this.getHttpMethods(), "readMethod", "GET", 0, 1, ResourceType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResourceType_WriteMethod(),
				this.getHttpMethods(), "writeMethod", "PUT", 0, 1, ResourceType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEClass(documentTypeContainerEClass, DocumentTypeContainer.class, "DocumentTypeContainer",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A single containment slot paired with DocumentTypeSet.documentTypeContainer, so the set
		// and its container always point at each other.
		initEReference(
				this.getDocumentTypeContainer_DocumentTypeSet(), 
				this.getDocumentTypeSet(), 
				this.getDocumentTypeSet_DocumentTypeContainer(), 
				"documentTypeSet", 
				null, 
				0, 
				1, 
				DocumentTypeContainer.class, 
				!IS_TRANSIENT, 
				!IS_VOLATILE, 
				IS_CHANGEABLE, 
				IS_COMPOSITE, 
				IS_RESOLVE_PROXIES, 
				!IS_UNSETTABLE, 
				IS_UNIQUE, 
				!IS_DERIVED, 
				IS_ORDERED);
		// A transient but not volatile list: it is stored in memory but dropped when the model is
		// saved. It is non-containment, so the listed document types stay owned elsewhere.
		initEReference(
				getDocumentTypeContainer_BindingDocumentTypes(), 
				this.getDocumentType(), 
				null, 
				"bindingDocumentTypes", 
				null, 
				0, 
				-1, 
				DocumentTypeContainer.class, 
				IS_TRANSIENT,!IS_VOLATILE, 
				IS_CHANGEABLE, 
				!IS_COMPOSITE, 
				IS_RESOLVE_PROXIES, 
				!IS_UNSETTABLE, 
				IS_UNIQUE, 
				!IS_DERIVED, 
				IS_ORDERED);
		// A non-containment, unsettable reference to an XSD schema, so the schema lives in its own
		// resource and this reference only points at it.
		initEReference(
				getDocumentTypeContainer_CustomTypes(), 
				theXSDPackage.getXSDSchema(), 
				null, 
				"customTypes", 
				null, 
				0, 
				1, 
				DocumentTypeContainer.class, 
				!IS_TRANSIENT, 
				!IS_VOLATILE, 
				IS_CHANGEABLE, 
				!IS_COMPOSITE, 
				IS_RESOLVE_PROXIES, 
				IS_UNSETTABLE, 
				IS_UNIQUE, 
				!IS_DERIVED, 
				IS_ORDERED);
		// saveDocuments defaults to true; being unsettable, an explicit true is told apart from
		// the default.
		initEAttribute(
				getDocumentTypeContainer_SaveDocuments(), 
				ecorePackage.getEBoolean(), 
				"saveDocuments", 
				"true", 
				0, 
				1, 
				DocumentTypeContainer.class, 
				!IS_TRANSIENT, 
				!IS_VOLATILE, 
				IS_CHANGEABLE, 
				IS_UNSETTABLE, 
				!IS_ID, 
				IS_UNIQUE, 
				!IS_DERIVED, 
				IS_ORDERED);
        // An unsettable int with no default literal, so an unset docVersion reads 0 and eIsSet
        // reports false.
        initEAttribute(
                getDocumentTypeContainer_DocVersion(), 
                ecorePackage.getEInt(), 
                "docVersion", 
                null, 
                0, 
                1, 
                DocumentTypeContainer.class, 
                !IS_TRANSIENT, 
                !IS_VOLATILE, 
                IS_CHANGEABLE, 
                IS_UNSETTABLE, 
                !IS_ID, 
                IS_UNIQUE, 
                !IS_DERIVED, 
                IS_ORDERED);
		
		initEClass(documentTypeSetEClass, DocumentTypeSet.class,
				"DocumentTypeSet", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// An unbounded containment list with no opposite, so a DocumentType gets no back reference
		// to its set from this metadata.
		initEReference(getDocumentTypeSet_DocumentTypes(), this
				.getDocumentType(), null, "documentTypes", null, 0, -1,
				DocumentTypeSet.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The non-containment side of the container pair; it links the set back to the container
		// holding it.
		initEReference(getDocumentTypeSet_DocumentTypeContainer(), this
				.getDocumentTypeContainer(),
				this.getDocumentTypeContainer_DocumentTypeSet(), "documentTypeContainer",
				null, 0, 1, DocumentTypeSet.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		
		EOperation op;
		// Declares getDocumentType on DocumentTypeSet, returning an optional DocumentType. Unlike
		// NodeType's operation, this one takes a parameter, so the EOperation is kept to attach
		// it.
		op = addEOperation(documentTypeSetEClass, this.getDocumentType(), "getDocumentType", 0, 1, IS_UNIQUE, IS_ORDERED);
		// The id parameter has bounds 1..1, so it is declared as required.
		addEParameter(op, ecorePackage.getEString(), "id", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(namespaceTypeEClass, NamespaceType.class, "NamespaceType",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNamespaceType_Namespace(), this.ecorePackage
				.getEString(), "namespace", null, 0, 1, NamespaceType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		// Initialize enums and add enum literals
		initEEnum(modelGroupCompositorEEnum, ModelGroupCompositor.class,
				"ModelGroupCompositor");
		// Literals are added in this order, which is their order in the enum's literal list.
		addEEnumLiteral(modelGroupCompositorEEnum,
				ModelGroupCompositor.ALL_LITERAL);
		addEEnumLiteral(modelGroupCompositorEEnum,
				ModelGroupCompositor.CHOICE_LITERAL);
		addEEnumLiteral(modelGroupCompositorEEnum,
				ModelGroupCompositor.SEQUENCE_LITERAL);

		initEEnum(httpMethodsEEnum, HttpMethods.class, "HttpMethods");
		// HttpMethods gets six literals, including the GET and PUT named as defaults by
		// ResourceType's method attributes.
		addEEnumLiteral(httpMethodsEEnum,
				HttpMethods.NULL_LITERAL);
		addEEnumLiteral(httpMethodsEEnum,
				HttpMethods.POST_LITERAL);
		addEEnumLiteral(httpMethodsEEnum,
				HttpMethods.PUT_LITERAL);
		addEEnumLiteral(httpMethodsEEnum,
				HttpMethods.DELETE_LITERAL);
		addEEnumLiteral(httpMethodsEEnum,
				HttpMethods.GET_LITERAL);
		addEEnumLiteral(httpMethodsEEnum,
				HttpMethods.POST_URLENCODED_LITERAL);
		
		// FormDocumentType gets a single literal.
		initEEnum(formDocumentTypeEEnum, FormDocumentType.class, "FormDocumentType");
		addEEnumLiteral(formDocumentTypeEEnum,
				FormDocumentType.PDF_ACROFORM);
		
		// Create resource
		createResource("http://www.galranex.com/forms/document/type");
	}

} //DocumentTypePackageImpl
