package com.galranex.forms.security.impl;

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
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.Permission;
import com.galranex.forms.security.ResourceType;
import com.galranex.forms.security.SecurityFactory;
import com.galranex.forms.security.SecurityPackage;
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
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class SecurityPackageImpl extends EPackageImpl implements SecurityPackage
{
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass aclEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass aclEntryEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass aclPermissionEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass securedEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass securedOperationEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass securedResourceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum permissionEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum resourceTypeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum operationEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package
	 * namespace URI.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private SecurityPackageImpl()
	{
		super("http://www.galranex.com/forms/security", SecurityFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static SecurityPackage init()
	{
		if (isInited) return (SecurityPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/security");

		// Obtain or create and register package
		SecurityPackageImpl theSecurityPackage = (SecurityPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.galranex.com/forms/security") instanceof SecurityPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.galranex.com/forms/security") : new SecurityPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		XSDPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		CorePackageImpl theCorePackage = (CorePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core") instanceof CorePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core") : CorePackage.eINSTANCE);
		ActionTypePackageImpl theActionTypePackage = (ActionTypePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/action/type") instanceof ActionTypePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/action/type") : ActionTypePackage.eINSTANCE);
		DocumentTypePackageImpl theDocumentTypePackage = (DocumentTypePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type") instanceof DocumentTypePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type") : DocumentTypePackage.eINSTANCE);
		XSDTypePackageImpl theXSDTypePackage = (XSDTypePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type/xsdtype") instanceof XSDTypePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type/xsdtype") : XSDTypePackage.eINSTANCE);
		DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/instance") instanceof DocumentPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/instance") : DocumentPackage.eINSTANCE);
		MappingPackageImpl theMappingPackage = (MappingPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/mapping") instanceof MappingPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/mapping") : MappingPackage.eINSTANCE);
		RuleTypePackageImpl theRuleTypePackage = (RuleTypePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/type") instanceof RuleTypePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/type") : RuleTypePackage.eINSTANCE);
		RulePackageImpl theRulePackage = (RulePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/instance") instanceof RulePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/instance") : RulePackage.eINSTANCE);
		FormTypePackageImpl theFormTypePackage = (FormTypePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/type") instanceof FormTypePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/type") : FormTypePackage.eINSTANCE);
		FormPackageImpl theFormPackage = (FormPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/instance") instanceof FormPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/instance") : FormPackage.eINSTANCE);
		DatavisTypePackageImpl theDatavisTypePackage = (DatavisTypePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/type") instanceof DatavisTypePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/type") : DatavisTypePackage.eINSTANCE);
		DatavisInstancePackageImpl theDatavisInstancePackage = (DatavisInstancePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/instance") instanceof DatavisInstancePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/instance") : DatavisInstancePackage.eINSTANCE);
		UserPackageImpl theUserPackage = (UserPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/user") instanceof UserPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/user") : UserPackage.eINSTANCE);
		StoragePackageImpl theStoragePackage = (StoragePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/storage") instanceof StoragePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/storage") : StoragePackage.eINSTANCE);
		SubmissionTypePackageImpl theSubmissionTypePackage = (SubmissionTypePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/type") instanceof SubmissionTypePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/type") : SubmissionTypePackage.eINSTANCE);
		SubmissionPackageImpl theSubmissionPackage = (SubmissionPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/instance") instanceof SubmissionPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/instance") : SubmissionPackage.eINSTANCE);
		TemplatePackageImpl theTemplatePackage = (TemplatePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/template/instance") instanceof TemplatePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/template/instance") : TemplatePackage.eINSTANCE);
		FlowTypePackageImpl theFlowTypePackage = (FlowTypePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/type") instanceof FlowTypePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/type") : FlowTypePackage.eINSTANCE);
		FlowPackageImpl theFlowPackage = (FlowPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/instance") instanceof FlowPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/instance") : FlowPackage.eINSTANCE);
		MiscPackageImpl theMiscPackage = (MiscPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/misc") instanceof MiscPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/misc") : MiscPackage.eINSTANCE);
		SpacePackageImpl theSpacePackage = (SpacePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/space") instanceof SpacePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/space") : SpacePackage.eINSTANCE);

		// Create package meta-data objects
		theSecurityPackage.createPackageContents();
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
		theFlowPackage.createPackageContents();
		theMiscPackage.createPackageContents();
		theSpacePackage.createPackageContents();

		// Initialize created meta-data
		theSecurityPackage.initializePackageContents();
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
		theFlowPackage.initializePackageContents();
		theMiscPackage.initializePackageContents();
		theSpacePackage.initializePackageContents();

		// Freeze the package
		theSecurityPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/security", theSecurityPackage);
		return theSecurityPackage;
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getACL()
	{
		return aclEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getACL_Entries()
	{
		return (EReference)aclEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getACLEntry()
	{
		return aclEntryEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getACLEntry_SubjectId()
	{
		return (EAttribute)aclEntryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getACLEntry_ResourceId()
	{
		return (EAttribute)aclEntryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getACLEntry_Deleted()
	{
		return (EAttribute)aclEntryEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getACLEntry_RoleId()
	{
		return (EAttribute)aclEntryEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getACLEntry_ResourceType()
	{
		return (EAttribute)aclEntryEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getACLEntry_ResourceURL()
	{
		return (EAttribute)aclEntryEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getACLEntry_Tenant()
	{
		return (EAttribute)aclEntryEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getACLEntry_AclPermissions()
	{
		return (EReference)aclEntryEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getACLPermission()
	{
		return aclPermissionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getACLPermission_Permission()
	{
		return (EAttribute)aclPermissionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getACLPermission_Restriction()
	{
		return (EAttribute)aclPermissionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getSecured()
	{
		return securedEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getSecured_Operations()
	{
		return (EReference)securedEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getSecuredOperation()
	{
		return securedOperationEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getSecuredOperation_Operation()
	{
		return (EAttribute)securedOperationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getSecuredOperation_Roles()
	{
		return (EAttribute)securedOperationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getSecuredOperation_Users()
	{
		return (EAttribute)securedOperationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getSecuredOperation_Resource()
	{
		return (EReference)securedOperationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getSecuredResource()
	{
		return securedResourceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getSecuredResource_ResourceId()
	{
		return (EAttribute)securedResourceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getSecuredResource_SecondaryResourceId()
	{
		return (EAttribute)securedResourceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getSecuredResource_ResourceType()
	{
		return (EAttribute)securedResourceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getSecuredResource_TenantId()
	{
		return (EAttribute)securedResourceEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EEnum getPermission()
	{
		return permissionEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EEnum getResourceType()
	{
		return resourceTypeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EEnum getOperation()
	{
		return operationEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SecurityFactory getSecurityFactory()
	{
		return (SecurityFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents()
	{
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		aclEClass = createEClass(ACL);
		createEReference(aclEClass, ACL__ENTRIES);

		aclEntryEClass = createEClass(ACL_ENTRY);
		createEAttribute(aclEntryEClass, ACL_ENTRY__SUBJECT_ID);
		createEAttribute(aclEntryEClass, ACL_ENTRY__RESOURCE_ID);
		createEAttribute(aclEntryEClass, ACL_ENTRY__DELETED);
		createEAttribute(aclEntryEClass, ACL_ENTRY__ROLE_ID);
		createEAttribute(aclEntryEClass, ACL_ENTRY__RESOURCE_TYPE);
		createEAttribute(aclEntryEClass, ACL_ENTRY__RESOURCE_URL);
		createEAttribute(aclEntryEClass, ACL_ENTRY__TENANT);
		createEReference(aclEntryEClass, ACL_ENTRY__ACL_PERMISSIONS);

		aclPermissionEClass = createEClass(ACL_PERMISSION);
		createEAttribute(aclPermissionEClass, ACL_PERMISSION__PERMISSION);
		createEAttribute(aclPermissionEClass, ACL_PERMISSION__RESTRICTION);

		securedEClass = createEClass(SECURED);
		createEReference(securedEClass, SECURED__OPERATIONS);

		securedOperationEClass = createEClass(SECURED_OPERATION);
		createEAttribute(securedOperationEClass, SECURED_OPERATION__OPERATION);
		createEAttribute(securedOperationEClass, SECURED_OPERATION__ROLES);
		createEAttribute(securedOperationEClass, SECURED_OPERATION__USERS);
		createEReference(securedOperationEClass, SECURED_OPERATION__RESOURCE);

		// Feature ids start at 1 because feature 0 is the inherited "operations" reference
		securedResourceEClass = createEClass(SECURED_RESOURCE);
		createEAttribute(securedResourceEClass, SECURED_RESOURCE__RESOURCE_ID);
		createEAttribute(securedResourceEClass, SECURED_RESOURCE__SECONDARY_RESOURCE_ID);
		createEAttribute(securedResourceEClass, SECURED_RESOURCE__RESOURCE_TYPE);
		createEAttribute(securedResourceEClass, SECURED_RESOURCE__TENANT_ID);

		// Create enums
		permissionEEnum = createEEnum(PERMISSION);
		resourceTypeEEnum = createEEnum(RESOURCE_TYPE);
		operationEEnum = createEEnum(OPERATION);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents()
	{
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("security");
		setNsPrefix("fs");
		setNsURI("http://www.galranex.com/forms/security");

		// Add supertypes to classes
		securedResourceEClass.getESuperTypes().add(this.getSecured());

		// Initialize classes and features; add operations and parameters
		initEClass(aclEClass, com.galranex.forms.security.ACL.class, "ACL", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getACL_Entries(), this.getACLEntry(), null, "entries", null, 0, -1, com.galranex.forms.security.ACL.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(aclEntryEClass, com.galranex.forms.security.ACLEntry.class, "ACLEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getACLEntry_SubjectId(), ecorePackage.getEString(), "subjectId", null, 0, 1, com.galranex.forms.security.ACLEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getACLEntry_ResourceId(), ecorePackage.getEString(), "resourceId", null, 0, 1, com.galranex.forms.security.ACLEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getACLEntry_Deleted(), ecorePackage.getECharacterObject(), "deleted", null, 0, 1, com.galranex.forms.security.ACLEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getACLEntry_RoleId(), ecorePackage.getEString(), "roleId", null, 0, 1, com.galranex.forms.security.ACLEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getACLEntry_ResourceType(), this.getResourceType(), "resourceType", null, 0, 1, com.galranex.forms.security.ACLEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getACLEntry_ResourceURL(), ecorePackage.getEString(), "resourceURL", null, 0, 1, com.galranex.forms.security.ACLEntry.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getACLEntry_Tenant(), ecorePackage.getEString(), "tenant", null, 0, 1, com.galranex.forms.security.ACLEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getACLEntry_AclPermissions(), this.getACLPermission(), null, "aclPermissions", null, 0, -1, com.galranex.forms.security.ACLEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(aclPermissionEClass, com.galranex.forms.security.ACLPermission.class, "ACLPermission", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getACLPermission_Permission(), this.getPermission(), "permission", null, 0, 1, com.galranex.forms.security.ACLPermission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getACLPermission_Restriction(), ecorePackage.getEString(), "restriction", null, 0, 1, com.galranex.forms.security.ACLPermission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(securedEClass, com.galranex.forms.security.Secured.class, "Secured", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSecured_Operations(), this.getSecuredOperation(), this.getSecuredOperation_Resource(), "operations", null, 0, -1, com.galranex.forms.security.Secured.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(securedOperationEClass, com.galranex.forms.security.SecuredOperation.class, "SecuredOperation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSecuredOperation_Operation(), this.getOperation(), "operation", null, 0, 1, com.galranex.forms.security.SecuredOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSecuredOperation_Roles(), ecorePackage.getEString(), "roles", null, 0, -1, com.galranex.forms.security.SecuredOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSecuredOperation_Users(), ecorePackage.getEString(), "users", null, 0, -1, com.galranex.forms.security.SecuredOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSecuredOperation_Resource(), this.getSecured(), this.getSecured_Operations(), "resource", null, 0, 1, com.galranex.forms.security.SecuredOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		EOperation op = addEOperation(securedOperationEClass, ecorePackage.getEBoolean(), "subjectHasCustomAccess", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "subjectId", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "roles", 0, -1, IS_UNIQUE, IS_ORDERED);

		initEClass(securedResourceEClass, com.galranex.forms.security.SecuredResource.class, "SecuredResource", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSecuredResource_ResourceId(), ecorePackage.getEString(), "resourceId", null, 0, 1, com.galranex.forms.security.SecuredResource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSecuredResource_SecondaryResourceId(), ecorePackage.getEString(), "secondaryResourceId", null, 0, 1, com.galranex.forms.security.SecuredResource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSecuredResource_ResourceType(), this.getResourceType(), "resourceType", null, 0, 1, com.galranex.forms.security.SecuredResource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSecuredResource_TenantId(), ecorePackage.getEString(), "tenantId", "", 0, 1, com.galranex.forms.security.SecuredResource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(permissionEEnum, Permission.class, "Permission");
		addEEnumLiteral(permissionEEnum, Permission.NO);
		addEEnumLiteral(permissionEEnum, Permission.SUBMISSION_VIEW);
		addEEnumLiteral(permissionEEnum, Permission.SUBMISSION_EDIT);
		addEEnumLiteral(permissionEEnum, Permission.FORM_EDIT);
		addEEnumLiteral(permissionEEnum, Permission.FORM_USE);
		addEEnumLiteral(permissionEEnum, Permission.APPLICATION_DELETE);
		addEEnumLiteral(permissionEEnum, Permission.APPLICATION_EDIT);
		addEEnumLiteral(permissionEEnum, Permission.FLOW_AUDIT_VIEW);
		addEEnumLiteral(permissionEEnum, Permission.FORM_PUBLISH);
		addEEnumLiteral(permissionEEnum, Permission.TENANT_ADMIN);
		addEEnumLiteral(permissionEEnum, Permission.ADMIN);
		addEEnumLiteral(permissionEEnum, Permission.OWNER);

		initEEnum(resourceTypeEEnum, ResourceType.class, "ResourceType");
		addEEnumLiteral(resourceTypeEEnum, ResourceType.FORM);
		addEEnumLiteral(resourceTypeEEnum, ResourceType.FLOW);
		addEEnumLiteral(resourceTypeEEnum, ResourceType.FORM_SUBMISSION);
		addEEnumLiteral(resourceTypeEEnum, ResourceType.FLOW_SUBMISSION);

		initEEnum(operationEEnum, Operation.class, "Operation");
		addEEnumLiteral(operationEEnum, Operation.NOOP);
		addEEnumLiteral(operationEEnum, Operation.SUBMISSION_VIEW);
		addEEnumLiteral(operationEEnum, Operation.SUBMISSION_EDIT);
		addEEnumLiteral(operationEEnum, Operation.AUDIT_VIEW);
		addEEnumLiteral(operationEEnum, Operation.USE);
		addEEnumLiteral(operationEEnum, Operation.MODIFY_TASK);
		addEEnumLiteral(operationEEnum, Operation.EDIT);

		// Create resource
		createResource("http://www.galranex.com/forms/security");

		// Create annotations
		// teneo.jpa
		createTeneoAnnotations();
	}

	/**
	 * Initializes the annotations for <b>teneo.jpa</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createTeneoAnnotations() {
		String source = "teneo.jpa";		
		addAnnotation
		  (aclEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Transient"
		   });	
		addAnnotation
		  (aclEntryEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Transient"
		   });	
		addAnnotation
		  (aclPermissionEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Transient"
		   });	
		addAnnotation
		  (getSecuredOperation_Resource(), 
		   source, 
		   new String[] {
			 "value", "@JoinColumns({@JoinColumn(name=secured_operations_e_id)})\r\n@ForeignKey(name=secured_operations_key)"
		   });	
		addAnnotation
		  (securedResourceEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Entity"
		   });
	}

} //SecurityPackageImpl
