/*
 * Builds and registers the Ecore metamodel for XSD-backed document types. It defines eight
 * EClasses, their references into the Eclipse XSD model, and their supertypes from the
 * document-type and core packages. init() is the entry point: it finds or creates the package,
 * forces the XSD package to load, and looks up every sibling forms package. It then builds the
 * contents in two phases across all of them, with every createPackageContents call finished before
 * any initializePackageContents call, so cross-package supertypes and feature types exist before
 * anything is wired to them. Finally the package is frozen and stored in the global registry under
 * its namespace URI.
 */
package com.galranex.forms.document.type.xsdtype.impl;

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
import com.galranex.forms.document.type.xsdtype.XSDAttributeType;
import com.galranex.forms.document.type.xsdtype.XSDComplexElementType;
import com.galranex.forms.document.type.xsdtype.XSDDocumentType;
import com.galranex.forms.document.type.xsdtype.XSDModelGroupType;
import com.galranex.forms.document.type.xsdtype.XSDNodeType;
import com.galranex.forms.document.type.xsdtype.XSDSchemaType;
import com.galranex.forms.document.type.xsdtype.XSDSimpleElementType;
import com.galranex.forms.document.type.xsdtype.XSDTypeFactory;
import com.galranex.forms.document.type.xsdtype.XSDTypePackage;
import com.galranex.forms.document.type.xsdtype.XSDValueType;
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
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.xsd.XSDPackage;

/**
 * The constructor is private, so init() is the only place an instance is made, and callers reach
 * the metamodel through the XSDTypePackage it returns.
 */
public class XSDTypePackageImpl extends EPackageImpl implements XSDTypePackage
{

	/**
	 * Each of these EClass fields stays null until createPackageContents fills it, and the getters
	 * below return the field as is. A getter called before that step therefore yields null, and a
	 * feature getter throws instead.
	 */
	private EClass xsdNodeTypeEClass = null;

	private EClass xsdAttributeTypeEClass = null;

	private EClass xsdSimpleElementTypeEClass = null;

	private EClass xsdComplexElementTypeEClass = null;

	private EClass xsdModelGroupTypeEClass = null;

	private EClass xsdValueTypeEClass = null;

	private EClass xsdDocumentTypeEClass = null;

	private EClass xsdSchemaTypeEClass = null;


	/**
	 * Passes the namespace URI and the factory singleton to EPackageImpl, which keeps the factory
	 * as this package's EFactory instance; getXSDTypeFactory reads it back.
	 */
	private XSDTypePackageImpl()
	{
		super("http://www.galranex.com/forms/document/type/xsdtype", XSDTypeFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by every call to init(). It is set before the contents are built, so any
	 * later call, including one made while the first is still running, goes straight to the
	 * registry instead of building again.
	 */
	private static boolean isInited = false;

	public static XSDTypePackage init()
	{
		// Uses getEPackage, which turns a registered descriptor into its package, so later callers
		// get whatever is registered under this URI at that moment.
		if (isInited) return (XSDTypePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type/xsdtype");

		// Uses get rather than getEPackage so a descriptor stored under the URI is not resolved
		// here. Only an already built XSDTypePackageImpl is reused; anything else, including null,
		// leads to a fresh instance.
		Object registeredXSDTypePackage = EPackage.Registry.INSTANCE.get("http://www.galranex.com/forms/document/type/xsdtype");
		XSDTypePackageImpl theXSDTypePackage = registeredXSDTypePackage instanceof XSDTypePackageImpl ? (XSDTypePackageImpl)registeredXSDTypePackage : new XSDTypePackageImpl();

		isInited = true;

		// Calling eClass() on the XSD package singleton forces that package to load. Its
		// XSDComponent, XSDElementDeclaration and XSDSchema classes then exist before
		// initializePackageContents looks the package up by URI.
		XSDPackage.eINSTANCE.eClass();

		// Each sibling package is taken from the registry if its implementation class is already
		// there, otherwise from its interface's eINSTANCE. The cast to the Impl type is what lets
		// init call createPackageContents and initializePackageContents on it; the same lookup
		// repeats for each package below.
		Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
		CorePackageImpl theCorePackage = (CorePackageImpl)(registeredPackage instanceof CorePackageImpl ? registeredPackage : CorePackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/action/type");
		ActionTypePackageImpl theActionTypePackage = (ActionTypePackageImpl)(registeredPackage instanceof ActionTypePackageImpl ? registeredPackage : ActionTypePackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type");
		DocumentTypePackageImpl theDocumentTypePackage = (DocumentTypePackageImpl)(registeredPackage instanceof DocumentTypePackageImpl ? registeredPackage : DocumentTypePackage.eINSTANCE);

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
		FlowTypePackageImpl theFlowTypePackage = (FlowTypePackageImpl)(registeredPackage instanceof FlowTypePackageImpl ? registeredPackage : FlowTypePackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/instance");
		FlowPackageImpl theFlowPackage = (FlowPackageImpl)(registeredPackage instanceof FlowPackageImpl ? registeredPackage : FlowPackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/misc");
		MiscPackageImpl theMiscPackage = (MiscPackageImpl)(registeredPackage instanceof MiscPackageImpl ? registeredPackage : MiscPackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/space");
		SpacePackageImpl theSpacePackage = (SpacePackageImpl)(registeredPackage instanceof SpacePackageImpl ? registeredPackage : SpacePackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/security");
		SecurityPackageImpl theSecurityPackage = (SecurityPackageImpl)(registeredPackage instanceof SecurityPackageImpl ? registeredPackage : SecurityPackage.eINSTANCE);

		// Phase one: every package creates its bare classes and features before any package
		// initializes. This matters because initializePackageContents here adds supertypes taken
		// from DocumentTypePackage and CorePackage, and those classes must already exist. This
		// package's own call is guarded by isCreated.
		theXSDTypePackage.createPackageContents();

		theCorePackage.createPackageContents();
		theActionTypePackage.createPackageContents();
		theDocumentTypePackage.createPackageContents();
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

		// Phase two runs only after every package has finished phase one. Names, supertypes,
		// feature types and multiplicities are set here.
		theXSDTypePackage.initializePackageContents();

		theCorePackage.initializePackageContents();
		theActionTypePackage.initializePackageContents();
		theDocumentTypePackage.initializePackageContents();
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

		// Freezing marks the metamodel as finished, so it must follow initializePackageContents.
		theXSDTypePackage.freeze();

		// Stores the built package under its namespace URI, replacing any descriptor stored there.
		// Later registry lookups, including the isInited path above, then return this instance.
		EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/document/type/xsdtype", theXSDTypePackage);
		return theXSDTypePackage;
	}

	@Override
	public EClass getXSDNodeType()
	{
		return xsdNodeTypeEClass;
	}

	/**
	 * Feature getters depend on creation order in createPackageContents. xsdComponent is the only
	 * feature created for XSDNodeType, so it sits at index 0. Reordering the create calls would
	 * change what these getters return and could make the casts fail.
	 */
	@Override
	public EReference getXSDNodeType_XsdComponent()
	{
		return (EReference)xsdNodeTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getXSDAttributeType()
	{
		return xsdAttributeTypeEClass;
	}

	@Override
	public EClass getXSDSimpleElementType()
	{
		return xsdSimpleElementTypeEClass;
	}

	@Override
	public EClass getXSDComplexElementType()
	{
		return xsdComplexElementTypeEClass;
	}

	@Override
	public EClass getXSDModelGroupType()
	{
		return xsdModelGroupTypeEClass;
	}

	@Override
	public EClass getXSDValueType()
	{
		return xsdValueTypeEClass;
	}

	@Override
	public EClass getXSDDocumentType()
	{
		return xsdDocumentTypeEClass;
	}

	/**
	 * Index 0 is xsdElementDeclaration and index 1 is schemaWrapperId, matching the order of the
	 * createEReference and createEAttribute calls for XSDDocumentType.
	 */
	@Override
	public EReference getXSDDocumentType_XsdElementDeclaration()
	{
		return (EReference)xsdDocumentTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getXSDDocumentType_SchemaWrapperId()
	{
		return (EAttribute)xsdDocumentTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getXSDSchemaType()
	{
		return xsdSchemaTypeEClass;
	}

	/**
	 * Index 0 is the schema reference and index 1 is origFileName, following the creation order
	 * for XSDSchemaType.
	 */
	@Override
	public EReference getXSDSchemaType_Schema()
	{
		return (EReference)xsdSchemaTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getXSDSchemaType_OrigFileName()
	{
		return (EAttribute)xsdSchemaTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the factory handed to the constructor, cast back to its typed interface.
	 */
	@Override
	public XSDTypeFactory getXSDTypeFactory()
	{
		return (XSDTypeFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance guard so the classes are created only once, even though init() calls
	 * createPackageContents on every package it gathers.
	 */
	private boolean isCreated = false;

	public void createPackageContents()
	{
		if (isCreated) return;
		isCreated = true;

		// createEClass takes the classifier ID constant from XSDTypePackage, and createEReference
		// or createEAttribute takes the feature ID. Only the ID and the owning class are set at
		// this point; names, types and bounds come in initializePackageContents.
		xsdNodeTypeEClass = createEClass(XSD_NODE_TYPE);
		createEReference(xsdNodeTypeEClass, XSD_NODE_TYPE__XSD_COMPONENT);

		xsdAttributeTypeEClass = createEClass(XSD_ATTRIBUTE_TYPE);

		xsdSimpleElementTypeEClass = createEClass(XSD_SIMPLE_ELEMENT_TYPE);

		xsdComplexElementTypeEClass = createEClass(XSD_COMPLEX_ELEMENT_TYPE);

		xsdModelGroupTypeEClass = createEClass(XSD_MODEL_GROUP_TYPE);

		xsdValueTypeEClass = createEClass(XSD_VALUE_TYPE);

		xsdDocumentTypeEClass = createEClass(XSD_DOCUMENT_TYPE);
		createEReference(xsdDocumentTypeEClass, XSD_DOCUMENT_TYPE__XSD_ELEMENT_DECLARATION);
		createEAttribute(xsdDocumentTypeEClass, XSD_DOCUMENT_TYPE__SCHEMA_WRAPPER_ID);

		xsdSchemaTypeEClass = createEClass(XSD_SCHEMA_TYPE);
		createEReference(xsdSchemaTypeEClass, XSD_SCHEMA_TYPE__SCHEMA);
		createEAttribute(xsdSchemaTypeEClass, XSD_SCHEMA_TYPE__ORIG_FILE_NAME);
	}

	/**
	 * Per-instance guard so supertypes are added once; a second call would otherwise append
	 * duplicate entries to the getESuperTypes lists.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents()
	{
		if (isInitialized) return;
		isInitialized = true;

		// Name, prefix and URI are set here rather than in the constructor's call alone, so
		// serialized models use the fdtx prefix for this namespace.
		setName("xsdtype");
		setNsPrefix("fdtx");
		setNsURI("http://www.galranex.com/forms/document/type/xsdtype");

		// These registry lookups return null for a URI not yet registered. They rely on init
		// having loaded the XSD package and touched each sibling package first.
		XSDPackage theXSDPackage = (XSDPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/xsd/2002/XSD");
		DocumentTypePackage theDocumentTypePackage = (DocumentTypePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type");
		CorePackage theCorePackage = (CorePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");

		// Each XSD node class inherits from its generic counterpart in DocumentTypePackage and
		// from XSDNodeType, which gives it the xsdComponent reference next to the generic
		// features. XSDDocumentType extends only DocumentType, and XSDSchemaType extends BaseNode
		// and NamedNode from CorePackage, so neither of them gets xsdComponent.
		xsdAttributeTypeEClass.getESuperTypes().add(theDocumentTypePackage.getAttributeType());
		xsdAttributeTypeEClass.getESuperTypes().add(this.getXSDNodeType());
		xsdSimpleElementTypeEClass.getESuperTypes().add(theDocumentTypePackage.getSimpleElementType());
		xsdSimpleElementTypeEClass.getESuperTypes().add(this.getXSDNodeType());
		xsdComplexElementTypeEClass.getESuperTypes().add(theDocumentTypePackage.getComplexElementType());
		xsdComplexElementTypeEClass.getESuperTypes().add(this.getXSDNodeType());
		xsdModelGroupTypeEClass.getESuperTypes().add(theDocumentTypePackage.getModelGroupType());
		xsdModelGroupTypeEClass.getESuperTypes().add(this.getXSDNodeType());
		xsdValueTypeEClass.getESuperTypes().add(theDocumentTypePackage.getValueType());
		xsdValueTypeEClass.getESuperTypes().add(this.getXSDNodeType());
		xsdDocumentTypeEClass.getESuperTypes().add(theDocumentTypePackage.getDocumentType());
		xsdSchemaTypeEClass.getESuperTypes().add(theCorePackage.getBaseNode());
		xsdSchemaTypeEClass.getESuperTypes().add(theCorePackage.getNamedNode());

		// Every class here is declared concrete and not an interface, and each is bound to its
		// generated Java interface so the factory can create instances of it.
		initEClass(xsdNodeTypeEClass, XSDNodeType.class, "XSDNodeType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// xsdComponent is an optional single-valued reference (bounds 0 to 1) to an XSDComponent,
		// with no opposite. It is non-containment and resolves proxies, so the XSD object lives in
		// its own resource and is only pointed at from here.
		initEReference(getXSDNodeType_XsdComponent(), theXSDPackage.getXSDComponent(), null, "xsdComponent", null, 0, 1, XSDNodeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xsdAttributeTypeEClass, XSDAttributeType.class, "XSDAttributeType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(xsdSimpleElementTypeEClass, XSDSimpleElementType.class, "XSDSimpleElementType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(xsdComplexElementTypeEClass, XSDComplexElementType.class, "XSDComplexElementType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(xsdModelGroupTypeEClass, XSDModelGroupType.class, "XSDModelGroupType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(xsdValueTypeEClass, XSDValueType.class, "XSDValueType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(xsdDocumentTypeEClass, XSDDocumentType.class, "XSDDocumentType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Same shape as xsdComponent: an optional, non-containment, proxy-resolving link to an XSD
		// element declaration.
		initEReference(getXSDDocumentType_XsdElementDeclaration(), theXSDPackage.getXSDElementDeclaration(), null, "xsdElementDeclaration", null, 0, 1, XSDDocumentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// schemaWrapperId is an optional string with no default value, and it is not an ID
		// attribute, so EMF does not use it to look up objects.
		initEAttribute(getXSDDocumentType_SchemaWrapperId(), ecorePackage.getEString(), "schemaWrapperId", null, 0, 1, XSDDocumentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xsdSchemaTypeEClass, XSDSchemaType.class, "XSDSchemaType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// schema points at an XSDSchema without containing it, so removing an XSDSchemaType does
		// not delete the schema it refers to.
		initEReference(getXSDSchemaType_Schema(), theXSDPackage.getXSDSchema(), null, "schema", null, 0, 1, XSDSchemaType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// origFileName is an optional plain string attribute with no default and no ID role.
		initEAttribute(getXSDSchemaType_OrigFileName(), ecorePackage.getEString(), "origFileName", null, 0, 1, XSDSchemaType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	}

}
