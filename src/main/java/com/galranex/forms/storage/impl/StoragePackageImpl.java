/*
 * Builds and registers the Ecore metamodel for the storage model: nine classes (Metadata, the base
 * Wrapper, six wrapper kinds and ServiceInfo) with their attributes and references. The static
 * init() is the entry point. It obtains this package and each of the 21 sibling forms packages,
 * runs createPackageContents on all of them, then initializePackageContents on all of them, and
 * finally freezes this package and puts it in the global EPackage registry. Creation only makes
 * empty classes and id-numbered features; initialization names and types them, sets bounds and
 * defaults, and links supertypes and reference targets to classes in sibling packages. The
 * per-class getters read the fields and feature lists filled during creation, so they give usable
 * results only once init() has run.
 */
package com.galranex.forms.storage.impl;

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
import com.galranex.forms.storage.DocumentWrapper;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FlowWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.FormWrapper;
import com.galranex.forms.storage.Metadata;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.storage.ServiceInfo;
import com.galranex.forms.storage.StorageFactory;
import com.galranex.forms.storage.StoragePackage;
import com.galranex.forms.storage.Wrapper;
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
 * An implementation of the model <b>Package</b>.
 */
public class StoragePackageImpl extends EPackageImpl implements StoragePackage
{
	/**
	 * Each EClass field stays null until createPackageContents assigns it. The feature getters
	 * below dereference these fields, so calling one before creation throws NullPointerException.
	 */
	private EClass metadataEClass = null;

	private EClass schemaWrapperEClass = null;

	private EClass formTypeWrapperEClass = null;

	private EClass wrapperEClass = null;

	private EClass formWrapperEClass = null;

	private EClass documentWrapperEClass = null;

	private EClass flowTypeWrapperEClass = null;

	private EClass flowWrapperEClass = null;

	/**
	 * ServiceInfo is the one class here that initializePackageContents gives no supertype.
	 * SchemaWrapper holds ServiceInfo instances through its serviceInfos containment list.
	 */
	private EClass serviceInfoEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private StoragePackageImpl()
	{
		// The same namespace URI string is repeated in init(), initializePackageContents and
		// createResource. Changing it in only one place would make the registry lookups in init()
		// miss this package.
		super("http://www.galranex.com/forms/storage", StorageFactory.eINSTANCE);
	}

	/**
	 * Static, so it guards init() across all instances. isCreated and isInitialized further down
	 * are the per-instance guards for the two build phases.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, initializes and registers this package and the packages it depends on,
	 * or returns the registered package if that was already done.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 */
	public static StoragePackage init()
	{
		// On a repeat call this returns whatever the registry holds for the URI. getEPackage
		// resolves a descriptor entry to its package, unlike the raw get used on the next lookup.
		if (isInited) return (StoragePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/storage");

		// Obtain or create and register package
		Object registeredStoragePackage = EPackage.Registry.INSTANCE.get("http://www.galranex.com/forms/storage");
		// A registered entry is reused only when it is already a StoragePackageImpl. Anything
		// else, such as no entry or a descriptor, leads to a fresh instance.
		StoragePackageImpl theStoragePackage = registeredStoragePackage instanceof StoragePackageImpl ? (StoragePackageImpl)registeredStoragePackage : new StoragePackageImpl();

		// The flag is set once this package's instance exists and before any sibling package is
		// touched. A re-entrant init() call made while a sibling loads then returns through the
		// registry branch instead of building a second StoragePackageImpl.
		isInited = true;

		// Obtain or create and register interdependencies
		XSDPackage.eINSTANCE.eClass();

		// The XSD package above is only forced to load through its eINSTANCE; it takes no part in
		// the create and initialize phases below. Each forms package is instead looked up by URI
		// and reused when the registry already holds its Impl; otherwise the interface's eINSTANCE
		// is used.
		Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
		// The cast to the Impl type is what makes createPackageContents and
		// initializePackageContents callable on it. The same lookup-or-eINSTANCE pattern repeats
		// for every sibling down to security.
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
		// Only some of these packages are referenced by the storage classes: core, xsdtype,
		// document type, document, form type, form, user, flow type and flow. The rest are still
		// built here, so one init() call leaves every listed package created and initialized.
		MiscPackageImpl theMiscPackage = (MiscPackageImpl)(registeredPackage instanceof MiscPackageImpl ? registeredPackage : MiscPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/space");
		SpacePackageImpl theSpacePackage = (SpacePackageImpl)(registeredPackage instanceof SpacePackageImpl ? registeredPackage : SpacePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/security");
		SecurityPackageImpl theSecurityPackage = (SecurityPackageImpl)(registeredPackage instanceof SecurityPackageImpl ? registeredPackage : SecurityPackage.eINSTANCE);

		// Create package meta-data objects
		theStoragePackage.createPackageContents();
		// Creation runs for all 22 packages before any initialization, because
		// initializePackageContents fetches EClasses from other packages. For example, this
		// package's Metadata takes core's NamedNode as its supertype, so that class must already
		// exist. This package's own repeat calls return early through isCreated.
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
		theSubmissionTypePackage.createPackageContents();
		theSubmissionPackage.createPackageContents();
		theTemplatePackage.createPackageContents();
		theFlowTypePackage.createPackageContents();
		theFlowPackage.createPackageContents();
		theMiscPackage.createPackageContents();
		theSpacePackage.createPackageContents();
		theSecurityPackage.createPackageContents();

		// Initialize created meta-data
		theStoragePackage.initializePackageContents();
		// Initialization begins only after every package has run its creation step. This package's
		// initializePackageContents fetches its siblings from the registry by URI rather than from
		// the local variables above.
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
		theSubmissionTypePackage.initializePackageContents();
		theSubmissionPackage.initializePackageContents();
		theTemplatePackage.initializePackageContents();
		theFlowTypePackage.initializePackageContents();
		theFlowPackage.initializePackageContents();
		theMiscPackage.initializePackageContents();
		theSpacePackage.initializePackageContents();
		// This is the last package initialized. Only the storage package is then frozen and
		// re-registered below.
		theSecurityPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theStoragePackage.freeze();


		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/storage", theStoragePackage);
		// The put replaces any earlier entry for the URI, such as a descriptor, with this fully
		// built and frozen instance. Later init() calls return it through the registry branch.
		return theStoragePackage;
	}


	/**
	 * Returns the Metadata class built by createPackageContents. The getters that follow index
	 * into the list of features it declares itself.
	 */
	public EClass getMetadata()
	{
		return metadataEClass;
	}

	public EAttribute getMetadata_CreateDate()
	{
		// Index 0 matches the first createEAttribute call for Metadata. getEStructuralFeatures
		// lists only features declared on Metadata, not those inherited from core's NamedNode, so
		// numbering starts at 0. Reordering the create calls would make these getters return the
		// wrong feature.
		return (EAttribute)metadataEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMetadata_UpdatedDate()
	{
		return (EAttribute)metadataEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getMetadata_CreatorId()
	{
		return (EAttribute)metadataEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getMetadata_Message()
	{
		return (EAttribute)metadataEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getMetadata_FileName()
	{
		// fileName was the fifth and last Metadata attribute created, so it sits at index 4.
		return (EAttribute)metadataEClass.getEStructuralFeatures().get(4);
	}

	public EClass getSchemaWrapper()
	{
		return schemaWrapperEClass;
	}

	public EReference getSchemaWrapper_SchemaType()
	{
		// SchemaWrapper inherits the metadata reference from Wrapper, yet schemaType is still
		// index 0. The list holds only SchemaWrapper's own six features, in creation order:
		// schemaType, serviceInfos, global, system, rootSchemaType, version.
		return (EReference)schemaWrapperEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSchemaWrapper_ServiceInfos()
	{
		// serviceInfos was the second feature created for SchemaWrapper, so it sits at 1. The
		// EReference cast holds because it was made by createEReference.
		return (EReference)schemaWrapperEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSchemaWrapper_Global()
	{
		// global and system are the third and fourth features, both made by createEAttribute,
		// hence the EAttribute casts at indices 2 and 3.
		return (EAttribute)schemaWrapperEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSchemaWrapper_System()
	{
		return (EAttribute)schemaWrapperEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSchemaWrapper_RootSchemaType()
	{
		// rootSchemaType is a reference created after the two boolean attributes, so it is at
		// index 4 even though the first two features are also references.
		return (EReference)schemaWrapperEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSchemaWrapper_Version()
	{
		// version is the sixth SchemaWrapper feature, at index 5.
		return (EAttribute)schemaWrapperEClass.getEStructuralFeatures().get(5);
	}

	public EClass getFormTypeWrapper()
	{
		return formTypeWrapperEClass;
	}

	public EReference getFormTypeWrapper_FormType()
	{
		// FormTypeWrapper declares two features: formType at 0 and documents at 1.
		return (EReference)formTypeWrapperEClass.getEStructuralFeatures().get(0);
	}

	public EReference getFormTypeWrapper_Documents()
	{
		return (EReference)formTypeWrapperEClass.getEStructuralFeatures().get(1);
	}

	public EClass getWrapper()
	{
		return wrapperEClass;
	}

	public EReference getWrapper_Metadata()
	{
		// This is Wrapper's only own feature. The six wrapper subclasses reach it through
		// inheritance, not through their own indexed lists.
		return (EReference)wrapperEClass.getEStructuralFeatures().get(0);
	}

	public EClass getFormWrapper()
	{
		return formWrapperEClass;
	}

	public EReference getFormWrapper_Form()
	{
		// FormWrapper has form at 0 and application at 1. FlowWrapper also has an application at
		// index 1, but it is a separate EReference object.
		return (EReference)formWrapperEClass.getEStructuralFeatures().get(0);
	}

	public EReference getFormWrapper_Application()
	{
		return (EReference)formWrapperEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDocumentWrapper()
	{
		return documentWrapperEClass;
	}

	public EReference getDocumentWrapper_DocumentSet()
	{
		// documentSet is DocumentWrapper's single own feature.
		return (EReference)documentWrapperEClass.getEStructuralFeatures().get(0);
	}

	public EClass getFlowTypeWrapper()
	{
		return flowTypeWrapperEClass;
	}

	public EReference getFlowTypeWrapper_FlowType()
	{
		// flowType is FlowTypeWrapper's single own feature.
		return (EReference)flowTypeWrapperEClass.getEStructuralFeatures().get(0);
	}

	public EClass getFlowWrapper()
	{
		return flowWrapperEClass;
	}

	public EReference getFlowWrapper_Flow()
	{
		// FlowWrapper declares flow at 0 and application at 1.
		return (EReference)flowWrapperEClass.getEStructuralFeatures().get(0);
	}

	public EReference getFlowWrapper_Application()
	{
		return (EReference)flowWrapperEClass.getEStructuralFeatures().get(1);
	}

	public EClass getServiceInfo()
	{
		return serviceInfoEClass;
	}

	public EAttribute getServiceInfo_Uri()
	{
		// ServiceInfo's four attributes follow creation order: uri 0, readMethod 1, writeMethod 2,
		// globalElementName 3.
		return (EAttribute)serviceInfoEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getServiceInfo_ReadMethod()
	{
		return (EAttribute)serviceInfoEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getServiceInfo_WriteMethod()
	{
		return (EAttribute)serviceInfoEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getServiceInfo_GlobalElementName()
	{
		return (EAttribute)serviceInfoEClass.getEStructuralFeatures().get(3);
	}

	public StorageFactory getStorageFactory()
	{
		// The factory passed to the constructor is StorageFactory.eINSTANCE, which is why this
		// cast matches.
		return (StorageFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance guard. A second call to createPackageContents returns at once instead of adding
	 * a second set of classes to the package.
	 */
	private boolean isCreated = false;

	public void createPackageContents()
	{
		if (isCreated) return;
		// The flag is set before any class is built, so a nested call during creation also returns
		// early.
		isCreated = true;

		// Create classes and their features
		metadataEClass = createEClass(METADATA);
		createEAttribute(metadataEClass, METADATA__CREATE_DATE);
		createEAttribute(metadataEClass, METADATA__UPDATED_DATE);
		createEAttribute(metadataEClass, METADATA__CREATOR_ID);
		createEAttribute(metadataEClass, METADATA__MESSAGE);
		createEAttribute(metadataEClass, METADATA__FILE_NAME);

		// SchemaWrapper interleaves references and attributes. Its getters depend on exactly this
		// sequence, not on grouping by kind.
		schemaWrapperEClass = createEClass(SCHEMA_WRAPPER);
		createEReference(schemaWrapperEClass, SCHEMA_WRAPPER__SCHEMA_TYPE);
		createEReference(schemaWrapperEClass, SCHEMA_WRAPPER__SERVICE_INFOS);
		createEAttribute(schemaWrapperEClass, SCHEMA_WRAPPER__GLOBAL);
		createEAttribute(schemaWrapperEClass, SCHEMA_WRAPPER__SYSTEM);
		createEReference(schemaWrapperEClass, SCHEMA_WRAPPER__ROOT_SCHEMA_TYPE);
		createEAttribute(schemaWrapperEClass, SCHEMA_WRAPPER__VERSION);

		formTypeWrapperEClass = createEClass(FORM_TYPE_WRAPPER);
		createEReference(formTypeWrapperEClass, FORM_TYPE_WRAPPER__FORM_TYPE);
		createEReference(formTypeWrapperEClass, FORM_TYPE_WRAPPER__DOCUMENTS);

		// Wrapper is created after SchemaWrapper and FormTypeWrapper although they extend it.
		// Supertypes are attached only in initializePackageContents, once every class exists.
		wrapperEClass = createEClass(WRAPPER);
		createEReference(wrapperEClass, WRAPPER__METADATA);

		formWrapperEClass = createEClass(FORM_WRAPPER);
		createEReference(formWrapperEClass, FORM_WRAPPER__FORM);
		createEReference(formWrapperEClass, FORM_WRAPPER__APPLICATION);

		documentWrapperEClass = createEClass(DOCUMENT_WRAPPER);
		createEReference(documentWrapperEClass, DOCUMENT_WRAPPER__DOCUMENT_SET);

		flowTypeWrapperEClass = createEClass(FLOW_TYPE_WRAPPER);
		createEReference(flowTypeWrapperEClass, FLOW_TYPE_WRAPPER__FLOW_TYPE);

		flowWrapperEClass = createEClass(FLOW_WRAPPER);
		createEReference(flowWrapperEClass, FLOW_WRAPPER__FLOW);
		createEReference(flowWrapperEClass, FLOW_WRAPPER__APPLICATION);

		// ServiceInfo's four attributes are all plain values; two are later typed with the
		// document type package's HttpMethods.
		serviceInfoEClass = createEClass(SERVICE_INFO);
		createEAttribute(serviceInfoEClass, SERVICE_INFO__URI);
		createEAttribute(serviceInfoEClass, SERVICE_INFO__READ_METHOD);
		createEAttribute(serviceInfoEClass, SERVICE_INFO__WRITE_METHOD);
		createEAttribute(serviceInfoEClass, SERVICE_INFO__GLOBAL_ELEMENT_NAME);
	}

	/**
	 * Per-instance guard for the second phase, working the same way as isCreated.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents()
	{
		if (isInitialized) return;
		// The flag is set first, so a nested call during initialization returns instead of adding
		// supertypes or features twice.
		isInitialized = true;

		// Initialize package
		setName("storage");
		// "fs" is the namespace prefix, and the URI set next is the one init() and createResource
		// also use.
		setNsPrefix("fs");
		setNsURI("http://www.galranex.com/forms/storage");

		// Obtain other dependent packages
		CorePackage theCorePackage = (CorePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
		// Sibling packages are fetched by URI and cast to their interfaces. A URI with no
		// registered package would yield null, and the first use below would fail, so these
		// packages must already be registered before this runs.
		XSDTypePackage theXSDTypePackage = (XSDTypePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type/xsdtype");
		FormTypePackage theFormTypePackage = (FormTypePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/type");
		FormPackage theFormPackage = (FormPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/instance");
		UserPackage theUserPackage = (UserPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/user");
		DocumentPackage theDocumentPackage = (DocumentPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/instance");
		FlowTypePackage theFlowTypePackage = (FlowTypePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/type");
		FlowPackage theFlowPackage = (FlowPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/instance");
		DocumentTypePackage theDocumentTypePackage = (DocumentTypePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type");

		// Add supertypes to classes
		metadataEClass.getESuperTypes().add(theCorePackage.getNamedNode());
		// SchemaWrapper, FormTypeWrapper, FormWrapper, DocumentWrapper, FlowTypeWrapper and
		// FlowWrapper all get Wrapper as supertype. This is how each of them gains the metadata
		// containment.
		schemaWrapperEClass.getESuperTypes().add(this.getWrapper());
		formTypeWrapperEClass.getESuperTypes().add(this.getWrapper());
		// Wrapper itself extends core's BaseNode, so every wrapper chain ends in BaseNode, while
		// Metadata descends from core's NamedNode instead.
		wrapperEClass.getESuperTypes().add(theCorePackage.getBaseNode());
		formWrapperEClass.getESuperTypes().add(this.getWrapper());
		documentWrapperEClass.getESuperTypes().add(this.getWrapper());
		flowTypeWrapperEClass.getESuperTypes().add(this.getWrapper());
		flowWrapperEClass.getESuperTypes().add(this.getWrapper());

		// Initialize classes and features
		initEClass(metadataEClass, Metadata.class, "Metadata", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// initEAttribute takes the feature, its data type, name, default literal, lower bound,
		// upper bound, owning Java class, then flags. Here createDate is an optional single EDate
		// with no default.
		initEAttribute(getMetadata_CreateDate(), ecorePackage.getEDate(), "createDate", null, 0, 1, Metadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMetadata_UpdatedDate(), ecorePackage.getEDate(), "updatedDate", null, 0, 1, Metadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMetadata_CreatorId(), ecorePackage.getEString(), "creatorId", null, 0, 1, Metadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMetadata_Message(), ecorePackage.getEString(), "message", null, 0, 1, Metadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMetadata_FileName(), ecorePackage.getEString(), "fileName", null, 0, 1, Metadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(schemaWrapperEClass, SchemaWrapper.class, "SchemaWrapper", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An upper bound of -1 means unbounded. IS_COMPOSITE makes schemaType a containment list,
		// so a schema type added here becomes owned by this wrapper and leaves any earlier
		// container.
		initEReference(getSchemaWrapper_SchemaType(), theXSDTypePackage.getXSDSchemaType(), null, "schemaType", null, 0, -1, SchemaWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSchemaWrapper_ServiceInfos(), this.getServiceInfo(), null, "serviceInfos", null, 0, -1, SchemaWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "false" means an unset global reads as false; system, on the next
		// line, has the same default.
		initEAttribute(getSchemaWrapper_Global(), ecorePackage.getEBoolean(), "global", "false", 0, 1, SchemaWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSchemaWrapper_System(), ecorePackage.getEBoolean(), "system", "false", 0, 1, SchemaWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// rootSchemaType shares schemaType's target class but is single-valued and non-composite.
		// It is a cross-reference and takes no ownership of the schema type it points to.
		initEReference(getSchemaWrapper_RootSchemaType(), theXSDTypePackage.getXSDSchemaType(), null, "rootSchemaType", null, 0, 1, SchemaWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The type is the boxed Integer data type, with default literal "0", so an unset version
		// reads as 0.
		initEAttribute(getSchemaWrapper_Version(), ecorePackage.getEIntegerObject(), "version", "0", 0, 1, SchemaWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(formTypeWrapperEClass, FormTypeWrapper.class, "FormTypeWrapper", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The third argument names FormType.wrapper as the opposite end, making this link
		// bidirectional. Setting either end updates the other.
		initEReference(getFormTypeWrapper_FormType(), theFormTypePackage.getFormType(), theFormTypePackage.getFormType_Wrapper(), "formType", null, 0, 1, FormTypeWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// documents contains DocumentWrapper objects. Each of them is itself a Wrapper, so each
		// can own its own Metadata.
		initEReference(getFormTypeWrapper_Documents(), this.getDocumentWrapper(), null, "documents", null, 0, -1, FormTypeWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(wrapperEClass, Wrapper.class, "Wrapper", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Composite and 0..1: each wrapper owns at most one Metadata, and assigning one moves it
		// out of any previous container.
		initEReference(getWrapper_Metadata(), this.getMetadata(), null, "metadata", null, 0, 1, Wrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(formWrapperEClass, FormWrapper.class, "FormWrapper", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The form is contained by its FormWrapper. The application on the next line is only
		// referenced, with no opposite end.
		initEReference(getFormWrapper_Form(), theFormPackage.getForm(), null, "form", null, 0, 1, FormWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFormWrapper_Application(), theUserPackage.getApplication(), null, "application", null, 0, 1, FormWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(documentWrapperEClass, DocumentWrapper.class, "DocumentWrapper", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// documentSet is a non-composite single reference, so the DocumentSet is owned elsewhere.
		initEReference(getDocumentWrapper_DocumentSet(), theDocumentPackage.getDocumentSet(), null, "documentSet", null, 0, 1, DocumentWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(flowTypeWrapperEClass, FlowTypeWrapper.class, "FlowTypeWrapper", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Paired with FlowType.wrapper as its opposite, in the same way formType is paired with
		// FormType.wrapper.
		initEReference(getFlowTypeWrapper_FlowType(), theFlowTypePackage.getFlowType(), theFlowTypePackage.getFlowType_Wrapper(), "flowType", null, 0, 1, FlowTypeWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(flowWrapperEClass, FlowWrapper.class, "FlowWrapper", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// flow is paired with Flow.wrapper. FlowWrapper's application, like FormWrapper's, is a
		// plain non-composite reference.
		initEReference(getFlowWrapper_Flow(), theFlowPackage.getFlow(), theFlowPackage.getFlow_Wrapper(), "flow", null, 0, 1, FlowWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFlowWrapper_Application(), theUserPackage.getApplication(), null, "application", null, 0, 1, FlowWrapper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(serviceInfoEClass, ServiceInfo.class, "ServiceInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getServiceInfo_Uri(), ecorePackage.getEString(), "uri", null, 0, 1, ServiceInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// readMethod and writeMethod are typed by the HttpMethods data type from the document type
		// package, not by an Ecore built-in.
		initEAttribute(getServiceInfo_ReadMethod(), theDocumentTypePackage.getHttpMethods(), "readMethod", null, 0, 1, ServiceInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceInfo_WriteMethod(), theDocumentTypePackage.getHttpMethods(), "writeMethod", null, 0, 1, ServiceInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// After this last feature, createResource places the package in a resource under its
		// namespace URI. This is the URI under which models refer to these classes when
		// serialized.
		initEAttribute(getServiceInfo_GlobalElementName(), ecorePackage.getEString(), "globalElementName", null, 0, 1, ServiceInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://www.galranex.com/forms/storage");
	}

} //StoragePackageImpl
