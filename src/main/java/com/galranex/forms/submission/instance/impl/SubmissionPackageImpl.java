package com.galranex.forms.submission.instance.impl;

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
import com.galranex.forms.submission.instance.ActivitySubmission;
import com.galranex.forms.submission.instance.AttachmentSubmission;
import com.galranex.forms.submission.instance.ContentData;
import com.galranex.forms.submission.instance.ControlSubmission;
import com.galranex.forms.submission.instance.DocumentSubmission;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.FormSubmissionAction;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.submission.instance.FormSubmissionView;
import com.galranex.forms.submission.instance.GroupControlSubmission;
import com.galranex.forms.submission.instance.SignatureSubmission;
import com.galranex.forms.submission.instance.SubmissionFactory;
import com.galranex.forms.submission.instance.SubmissionPackage;
import com.galranex.forms.submission.instance.WhatIsBeingSigned;
import com.galranex.forms.submission.type.SubmissionTypePackage;
import com.galranex.forms.submission.type.impl.SubmissionTypePackageImpl;
import com.galranex.forms.template.instance.TemplatePackage;
import com.galranex.forms.template.instance.impl.TemplatePackageImpl;
import com.galranex.forms.user.UserPackage;
import com.galranex.forms.user.impl.UserPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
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
public class SubmissionPackageImpl extends EPackageImpl implements SubmissionPackage {
	private EClass formSubmissionEClass = null;

	private EClass documentSubmissionEClass = null;

	private EClass controlSubmissionEClass = null;

	private EClass groupControlSubmissionEClass = null;

	private EClass attachmentSubmissionEClass = null;

	private EClass flowSubmissionEClass = null;

	private EClass activitySubmissionEClass = null;

	private EClass signatureSubmissionEClass = null;

	private EClass contentDataEClass = null;

	private EClass formSubmissionViewEClass = null;

	private EEnum formSubmissionStateEEnum = null;

	private EEnum whatIsBeingSignedEEnum = null;

	private EEnum formSubmissionActionEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.galranex.forms.submission.instance.SubmissionPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private SubmissionPackageImpl() {
		super("http://www.galranex.com/forms/submission/instance", SubmissionFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Private constant to avoid recursive calls to 'init' from 'super' constructors.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * 
	 * <p>This method is used to initialize {@link SubmissionPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static SubmissionPackage init() {
		if (isInited)
			return (SubmissionPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/instance");

		// Obtain or create and register package
		Object registeredSubmissionPackage = EPackage.Registry.INSTANCE.get("http://www.galranex.com/forms/submission/instance");
		SubmissionPackageImpl theSubmissionPackage = registeredSubmissionPackage instanceof SubmissionPackageImpl ? (SubmissionPackageImpl) registeredSubmissionPackage : new SubmissionPackageImpl();

		isInited = true;

		// Initialize simple dependencies
		XSDPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
		CorePackageImpl theCorePackage = (CorePackageImpl) (registeredPackage instanceof CorePackageImpl ? registeredPackage : CorePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/action/type");
		ActionTypePackageImpl theActionTypePackage = (ActionTypePackageImpl) (registeredPackage instanceof ActionTypePackageImpl ? registeredPackage : ActionTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type");
		DocumentTypePackageImpl theDocumentTypePackage = (DocumentTypePackageImpl) (registeredPackage instanceof DocumentTypePackageImpl ? registeredPackage : DocumentTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type/xsdtype");
		XSDTypePackageImpl theXSDTypePackage = (XSDTypePackageImpl) (registeredPackage instanceof XSDTypePackageImpl ? registeredPackage : XSDTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/instance");
		DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl) (registeredPackage instanceof DocumentPackageImpl ? registeredPackage : DocumentPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/mapping");
		MappingPackageImpl theMappingPackage = (MappingPackageImpl) (registeredPackage instanceof MappingPackageImpl ? registeredPackage : MappingPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/type");
		RuleTypePackageImpl theRuleTypePackage = (RuleTypePackageImpl) (registeredPackage instanceof RuleTypePackageImpl ? registeredPackage : RuleTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/instance");
		RulePackageImpl theRulePackage = (RulePackageImpl) (registeredPackage instanceof RulePackageImpl ? registeredPackage : RulePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/type");
		FormTypePackageImpl theFormTypePackage = (FormTypePackageImpl) (registeredPackage instanceof FormTypePackageImpl ? registeredPackage : FormTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/instance");
		FormPackageImpl theFormPackage = (FormPackageImpl) (registeredPackage instanceof FormPackageImpl ? registeredPackage : FormPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/type");
		DatavisTypePackageImpl theDatavisTypePackage = (DatavisTypePackageImpl) (registeredPackage instanceof DatavisTypePackageImpl ? registeredPackage : DatavisTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/instance");
		DatavisInstancePackageImpl theDatavisInstancePackage = (DatavisInstancePackageImpl) (registeredPackage instanceof DatavisInstancePackageImpl ? registeredPackage : DatavisInstancePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/user");
		UserPackageImpl theUserPackage = (UserPackageImpl) (registeredPackage instanceof UserPackageImpl ? registeredPackage : UserPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/storage");
		StoragePackageImpl theStoragePackage = (StoragePackageImpl) (registeredPackage instanceof StoragePackageImpl ? registeredPackage : StoragePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/type");
		SubmissionTypePackageImpl theSubmissionTypePackage = (SubmissionTypePackageImpl) (registeredPackage instanceof SubmissionTypePackageImpl ? registeredPackage : SubmissionTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/template/instance");
		TemplatePackageImpl theTemplatePackage = (TemplatePackageImpl) (registeredPackage instanceof TemplatePackageImpl ? registeredPackage : TemplatePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/type");
		FlowTypePackageImpl theFlowTypePackage = (FlowTypePackageImpl) (registeredPackage instanceof FlowTypePackageImpl ? registeredPackage : FlowTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/instance");
		FlowPackageImpl theFlowPackage = (FlowPackageImpl) (registeredPackage instanceof FlowPackageImpl ? registeredPackage : FlowPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/misc");
		MiscPackageImpl theMiscPackage = (MiscPackageImpl) (registeredPackage instanceof MiscPackageImpl ? registeredPackage : MiscPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/space");
		SpacePackageImpl theSpacePackage = (SpacePackageImpl) (registeredPackage instanceof SpacePackageImpl ? registeredPackage : SpacePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/security");
		SecurityPackageImpl theSecurityPackage = (SecurityPackageImpl) (registeredPackage instanceof SecurityPackageImpl ? registeredPackage : SecurityPackage.eINSTANCE);

		// Create package meta-data objects
		theSubmissionPackage.createPackageContents();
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
		theTemplatePackage.createPackageContents();
		theFlowTypePackage.createPackageContents();
		theFlowPackage.createPackageContents();
		theMiscPackage.createPackageContents();
		theSpacePackage.createPackageContents();
		theSecurityPackage.createPackageContents();

		// Initialize created meta-data
		theSubmissionPackage.initializePackageContents();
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
		theTemplatePackage.initializePackageContents();
		theFlowTypePackage.initializePackageContents();
		theFlowPackage.initializePackageContents();
		theMiscPackage.initializePackageContents();
		theSpacePackage.initializePackageContents();
		theSecurityPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theSubmissionPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/submission/instance", theSubmissionPackage);
		return theSubmissionPackage;
	}

	public EClass getFormSubmission() {
		return formSubmissionEClass;
	}

	public EAttribute getFormSubmission_Id() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFormSubmission_SubmitterIp() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getFormSubmission_SubmitterId() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getFormSubmission_SubmittedDate() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getFormSubmission_Created() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getFormSubmission_Error() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getFormSubmission_ErrorDescription() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getFormSubmission_ErrorStatus() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(7);
	}

	public EReference getFormSubmission_FormType() {
		return (EReference)formSubmissionEClass.getEStructuralFeatures().get(8);
	}

	public EReference getFormSubmission_Documents() {
		return (EReference)formSubmissionEClass.getEStructuralFeatures().get(9);
	}

	public EReference getFormSubmission_Controls() {
		return (EReference)formSubmissionEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getFormSubmission_Deleted() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getFormSubmission_Description() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getFormSubmission_State() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getFormSubmission_Version() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getFormSubmission_Revision() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getFormSubmission_FormId() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(16);
	}

	public EReference getFormSubmission_Signatures() {
		return (EReference)formSubmissionEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getFormSubmission_TaskDescription() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getFormSubmission_TenantId() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getFormSubmission_Anonymous() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getFormSubmission_RoleIdentifier() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getFormSubmission_UserIdentifier() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(22);
	}

	public EAttribute getFormSubmission_Email() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(23);
	}

	public EAttribute getFormSubmission_Key1Value() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(24);
	}

	public EAttribute getFormSubmission_Key2Value() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(25);
	}

	public EAttribute getFormSubmission_Key3Value() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(26);
	}

	public EAttribute getFormSubmission_Key4Value() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(27);
	}

	public EAttribute getFormSubmission_Key5Value() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(28);
	}

	public EAttribute getFormSubmission_AccessKey() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(29);
	}

	public EAttribute getFormSubmission_LockDate() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(30);
	}

	public EAttribute getFormSubmission_LockUserIdentifier() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(31);
	}

	public EAttribute getFormSubmission_Action() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(32);
	}

	public EAttribute getFormSubmission_TaskPerformUrl() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(33);
	}

	public EAttribute getFormSubmission_TaskHistoryMsg() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(34);
	}

	public EAttribute getFormSubmission_QuickData() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(37);
	}

	public EAttribute getFormSubmission_QuickEnabled() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(38);
	}

	public EAttribute getFormSubmission_SubmitterInfo() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(39);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.submission.instance.FormSubmission#getCurrentActivityId <em>Current Activity Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Current Activity Id</em>'.
	 * @see com.galranex.forms.submission.instance.FormSubmission#getCurrentActivityId()
	 * @see #getFormSubmission()
	 * @generated
	 */
	public EAttribute getFormSubmission_CurrentActivityId() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(35);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.submission.instance.FormSubmission#getResetActivityId <em>Reset Activity Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Reset Activity Id</em>'.
	 * @see com.galranex.forms.submission.instance.FormSubmission#getResetActivityId()
	 * @see #getFormSubmission()
	 * @generated
	 */
	public EAttribute getFormSubmission_ResetActivityId() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(36);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.submission.instance.FormSubmission#getLatitude <em>Latitude</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Latitude</em>'.
	 * @see com.galranex.forms.submission.instance.FormSubmission#getLatitude()
	 * @see #getFormSubmission()
	 * @generated
	 */
	public EAttribute getFormSubmission_Latitude() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(40);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.submission.instance.FormSubmission#getLongitude <em>Longitude</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Longitude</em>'.
	 * @see com.galranex.forms.submission.instance.FormSubmission#getLongitude()
	 * @see #getFormSubmission()
	 * @generated
	 */
	public EAttribute getFormSubmission_Longitude() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(41);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.submission.instance.FormSubmission#getAccuracy <em>Accuracy</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Accuracy</em>'.
	 * @see com.galranex.forms.submission.instance.FormSubmission#getAccuracy()
	 * @see #getFormSubmission()
	 * @generated
	 */
	public EAttribute getFormSubmission_Accuracy() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(42);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.submission.instance.FormSubmission#getPositionErrorCode <em>Position Error Code</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Position Error Code</em>'.
	 * @see com.galranex.forms.submission.instance.FormSubmission#getPositionErrorCode()
	 * @see #getFormSubmission()
	 * @generated
	 */
	public EAttribute getFormSubmission_PositionErrorCode() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(43);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.submission.instance.FormSubmission#getPositionErrorMessage <em>Position Error Message</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Position Error Message</em>'.
	 * @see com.galranex.forms.submission.instance.FormSubmission#getPositionErrorMessage()
	 * @see #getFormSubmission()
	 * @generated
	 */
	public EAttribute getFormSubmission_PositionErrorMessage() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(44);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.submission.instance.FormSubmission#isProduction <em>Production</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Production</em>'.
	 * @see com.galranex.forms.submission.instance.FormSubmission#isProduction()
	 * @see #getFormSubmission()
	 * @generated
	 */
	public EAttribute getFormSubmission_Production() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(45);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.submission.instance.FormSubmission#getUserInfo <em>User Info</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>User Info</em>'.
	 * @see com.galranex.forms.submission.instance.FormSubmission#getUserInfo()
	 * @see #getFormSubmission()
	 * @generated
	 */
	public EAttribute getFormSubmission_UserInfo() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(46);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.submission.instance.FormSubmission#getLockUserInfo <em>Lock User Info</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Lock User Info</em>'.
	 * @see com.galranex.forms.submission.instance.FormSubmission#getLockUserInfo()
	 * @see #getFormSubmission()
	 * @generated
	 */
	public EAttribute getFormSubmission_LockUserInfo() {
		return (EAttribute)formSubmissionEClass.getEStructuralFeatures().get(47);
	}

	public EClass getDocumentSubmission() {
		return documentSubmissionEClass;
	}

	public EAttribute getDocumentSubmission_Id() {
		return (EAttribute)documentSubmissionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDocumentSubmission_Name() {
		return (EAttribute)documentSubmissionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDocumentSubmission_ContentType() {
		return (EAttribute)documentSubmissionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDocumentSubmission_ContentUrl() {
		return (EAttribute)documentSubmissionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDocumentSubmission_Content() {
		return (EAttribute)documentSubmissionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDocumentSubmission_Error() {
		return (EAttribute)documentSubmissionEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getDocumentSubmission_ErrorDescription() {
		return (EAttribute)documentSubmissionEClass.getEStructuralFeatures().get(6);
	}

	public EReference getDocumentSubmission_Form() {
		return (EReference)documentSubmissionEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getDocumentSubmission_WriteMethod() {
		return (EAttribute)documentSubmissionEClass.getEStructuralFeatures().get(8);
	}

	public EReference getDocumentSubmission_ContentData() {
		return (EReference)documentSubmissionEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getDocumentSubmission_Transient() {
		return (EAttribute)documentSubmissionEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.submission.instance.DocumentSubmission#getDocumentId <em>Document Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Document Id</em>'.
	 * @see com.galranex.forms.submission.instance.DocumentSubmission#getDocumentId()
	 * @see #getDocumentSubmission()
	 * @generated
	 */
	public EAttribute getDocumentSubmission_DocumentId() {
		return (EAttribute)documentSubmissionEClass.getEStructuralFeatures().get(11);
	}

	public EClass getControlSubmission() {
		return controlSubmissionEClass;
	}

	public EAttribute getControlSubmission_Id() {
		return (EAttribute)controlSubmissionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getControlSubmission_Value() {
		return (EAttribute)controlSubmissionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getControlSubmission_Form() {
		return (EReference)controlSubmissionEClass.getEStructuralFeatures().get(2);
	}

	public EReference getControlSubmission_GroupControl() {
		return (EReference)controlSubmissionEClass.getEStructuralFeatures().get(3);
	}

	public EReference getControlSubmission_ControlType() {
		return (EReference)controlSubmissionEClass.getEStructuralFeatures().get(4);
	}

	public EClass getGroupControlSubmission() {
		return groupControlSubmissionEClass;
	}

	public EReference getGroupControlSubmission_Controls() {
		return (EReference)groupControlSubmissionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getAttachmentSubmission() {
		return attachmentSubmissionEClass;
	}

	public EClass getFlowSubmission() {
		return flowSubmissionEClass;
	}

	public EReference getFlowSubmission_Activities() {
		return (EReference)flowSubmissionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getActivitySubmission() {
		return activitySubmissionEClass;
	}

	public EAttribute getActivitySubmission_Id() {
		return (EAttribute)activitySubmissionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getActivitySubmission_CurrentState() {
		return (EAttribute)activitySubmissionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getActivitySubmission_SubmitterId() {
		return (EAttribute)activitySubmissionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getActivitySubmission_Anonymous() {
		return (EAttribute)activitySubmissionEClass.getEStructuralFeatures().get(4);
	}

	public EReference getActivitySubmission_Form() {
		return (EReference)activitySubmissionEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getActivitySubmission_IgnoreRole() {
		return (EAttribute)activitySubmissionEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getActivitySubmission_TaskNotificationSubject() {
		return (EAttribute)activitySubmissionEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getActivitySubmission_TaskNotificationMessage() {
		return (EAttribute)activitySubmissionEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getActivitySubmission_TaskNotificationCC() {
		return (EAttribute)activitySubmissionEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getActivitySubmission_Skipped() {
		return (EAttribute)activitySubmissionEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getActivitySubmission_Url() {
		return (EAttribute)activitySubmissionEClass.getEStructuralFeatures().get(11);
	}

	public EReference getActivitySubmission_ActivityType() {
		return (EReference)activitySubmissionEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getActivitySubmission_ResetDate() {
		return (EAttribute)activitySubmissionEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getActivitySubmission_ActivityId() {
		return (EAttribute)activitySubmissionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSignatureSubmission() {
		return signatureSubmissionEClass;
	}

	public EAttribute getSignatureSubmission_Id() {
		return (EAttribute)signatureSubmissionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSignatureSubmission_Signature() {
		return (EAttribute)signatureSubmissionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSignatureSubmission_SignerId() {
		return (EAttribute)signatureSubmissionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSignatureSubmission_SignerFullName() {
		return (EAttribute)signatureSubmissionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSignatureSubmission_SignDate() {
		return (EAttribute)signatureSubmissionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSignatureSubmission_WhatIsBeingSignedId() {
		return (EAttribute)signatureSubmissionEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getSignatureSubmission_WhatIsBeingSigned() {
		return (EAttribute)signatureSubmissionEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getSignatureSubmission_WhatIsBeingSignedName() {
		return (EAttribute)signatureSubmissionEClass.getEStructuralFeatures().get(7);
	}

	public EReference getSignatureSubmission_Form() {
		return (EReference)signatureSubmissionEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.submission.instance.SignatureSubmission#getSignatureImageUrl <em>Signature Image Url</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Signature Image Url</em>'.
	 * @see com.galranex.forms.submission.instance.SignatureSubmission#getSignatureImageUrl()
	 * @see #getSignatureSubmission()
	 * @generated
	 */
	public EAttribute getSignatureSubmission_SignatureImageUrl() {
		return (EAttribute)signatureSubmissionEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.submission.instance.SignatureSubmission#isSignatureGenerated <em>Signature Generated</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Signature Generated</em>'.
	 * @see com.galranex.forms.submission.instance.SignatureSubmission#isSignatureGenerated()
	 * @see #getSignatureSubmission()
	 * @generated
	 */
	public EAttribute getSignatureSubmission_SignatureGenerated() {
		return (EAttribute)signatureSubmissionEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.submission.instance.SignatureSubmission#getSignActivityId <em>Sign Activity Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Sign Activity Id</em>'.
	 * @see com.galranex.forms.submission.instance.SignatureSubmission#getSignActivityId()
	 * @see #getSignatureSubmission()
	 * @generated
	 */
	public EAttribute getSignatureSubmission_SignActivityId() {
		return (EAttribute)signatureSubmissionEClass.getEStructuralFeatures().get(11);
	}

	public EClass getContentData() {
		return contentDataEClass;
	}

	public EAttribute getContentData_Id() {
		return (EAttribute)contentDataEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getContentData_Name() {
		return (EAttribute)contentDataEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getContentData_Type() {
		return (EAttribute)contentDataEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getContentData_Size() {
		return (EAttribute)contentDataEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getContentData_Data() {
		return (EAttribute)contentDataEClass.getEStructuralFeatures().get(4);
	}

	public EClass getFormSubmissionView() {
		return formSubmissionViewEClass;
	}

	public EAttribute getFormSubmissionView_ViewUrl() {
		return (EAttribute)formSubmissionViewEClass.getEStructuralFeatures().get(0);
	}

	public EReference getFormSubmissionView_Submission() {
		return (EReference)formSubmissionViewEClass.getEStructuralFeatures().get(1);
	}

	public EEnum getFormSubmissionState() {
		return formSubmissionStateEEnum;
	}

	public EEnum getWhatIsBeingSigned() {
		return whatIsBeingSignedEEnum;
	}

	public EEnum getFormSubmissionAction() {
		return formSubmissionActionEEnum;
	}

	public SubmissionFactory getSubmissionFactory() {
		return (SubmissionFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		formSubmissionEClass = createEClass(FORM_SUBMISSION);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__ID);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__SUBMITTER_IP);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__SUBMITTER_ID);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__SUBMITTED_DATE);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__CREATED);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__ERROR);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__ERROR_DESCRIPTION);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__ERROR_STATUS);
		createEReference(formSubmissionEClass, FORM_SUBMISSION__FORM_TYPE);
		createEReference(formSubmissionEClass, FORM_SUBMISSION__DOCUMENTS);
		createEReference(formSubmissionEClass, FORM_SUBMISSION__CONTROLS);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__DELETED);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__DESCRIPTION);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__STATE);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__VERSION);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__REVISION);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__FORM_ID);
		createEReference(formSubmissionEClass, FORM_SUBMISSION__SIGNATURES);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__TASK_DESCRIPTION);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__TENANT_ID);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__ANONYMOUS);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__ROLE_IDENTIFIER);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__USER_IDENTIFIER);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__EMAIL);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__KEY1_VALUE);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__KEY2_VALUE);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__KEY3_VALUE);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__KEY4_VALUE);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__KEY5_VALUE);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__ACCESS_KEY);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__LOCK_DATE);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__LOCK_USER_IDENTIFIER);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__ACTION);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__TASK_PERFORM_URL);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__TASK_HISTORY_MSG);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__CURRENT_ACTIVITY_ID);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__RESET_ACTIVITY_ID);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__QUICK_DATA);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__QUICK_ENABLED);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__SUBMITTER_INFO);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__LATITUDE);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__LONGITUDE);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__ACCURACY);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__POSITION_ERROR_CODE);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__POSITION_ERROR_MESSAGE);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__PRODUCTION);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__USER_INFO);
		createEAttribute(formSubmissionEClass, FORM_SUBMISSION__LOCK_USER_INFO);

		documentSubmissionEClass = createEClass(DOCUMENT_SUBMISSION);
		createEAttribute(documentSubmissionEClass, DOCUMENT_SUBMISSION__ID);
		createEAttribute(documentSubmissionEClass, DOCUMENT_SUBMISSION__NAME);
		createEAttribute(documentSubmissionEClass, DOCUMENT_SUBMISSION__CONTENT_TYPE);
		createEAttribute(documentSubmissionEClass, DOCUMENT_SUBMISSION__CONTENT_URL);
		createEAttribute(documentSubmissionEClass, DOCUMENT_SUBMISSION__CONTENT);
		createEAttribute(documentSubmissionEClass, DOCUMENT_SUBMISSION__ERROR);
		createEAttribute(documentSubmissionEClass, DOCUMENT_SUBMISSION__ERROR_DESCRIPTION);
		createEReference(documentSubmissionEClass, DOCUMENT_SUBMISSION__FORM);
		createEAttribute(documentSubmissionEClass, DOCUMENT_SUBMISSION__WRITE_METHOD);
		createEReference(documentSubmissionEClass, DOCUMENT_SUBMISSION__CONTENT_DATA);
		createEAttribute(documentSubmissionEClass, DOCUMENT_SUBMISSION__TRANSIENT);
		createEAttribute(documentSubmissionEClass, DOCUMENT_SUBMISSION__DOCUMENT_ID);

		controlSubmissionEClass = createEClass(CONTROL_SUBMISSION);
		createEAttribute(controlSubmissionEClass, CONTROL_SUBMISSION__ID);
		createEAttribute(controlSubmissionEClass, CONTROL_SUBMISSION__VALUE);
		createEReference(controlSubmissionEClass, CONTROL_SUBMISSION__FORM);
		createEReference(controlSubmissionEClass, CONTROL_SUBMISSION__GROUP_CONTROL);
		createEReference(controlSubmissionEClass, CONTROL_SUBMISSION__CONTROL_TYPE);

		// feature ids of subclasses continue after the inherited features
		groupControlSubmissionEClass = createEClass(GROUP_CONTROL_SUBMISSION);
		createEReference(groupControlSubmissionEClass, GROUP_CONTROL_SUBMISSION__CONTROLS);

		attachmentSubmissionEClass = createEClass(ATTACHMENT_SUBMISSION);

		flowSubmissionEClass = createEClass(FLOW_SUBMISSION);
		createEReference(flowSubmissionEClass, FLOW_SUBMISSION__ACTIVITIES);

		activitySubmissionEClass = createEClass(ACTIVITY_SUBMISSION);
		createEAttribute(activitySubmissionEClass, ACTIVITY_SUBMISSION__ID);
		createEAttribute(activitySubmissionEClass, ACTIVITY_SUBMISSION__ACTIVITY_ID);
		createEAttribute(activitySubmissionEClass, ACTIVITY_SUBMISSION__CURRENT_STATE);
		createEAttribute(activitySubmissionEClass, ACTIVITY_SUBMISSION__SUBMITTER_ID);
		createEAttribute(activitySubmissionEClass, ACTIVITY_SUBMISSION__ANONYMOUS);
		createEReference(activitySubmissionEClass, ACTIVITY_SUBMISSION__FORM);
		createEAttribute(activitySubmissionEClass, ACTIVITY_SUBMISSION__IGNORE_ROLE);
		createEAttribute(activitySubmissionEClass, ACTIVITY_SUBMISSION__TASK_NOTIFICATION_SUBJECT);
		createEAttribute(activitySubmissionEClass, ACTIVITY_SUBMISSION__TASK_NOTIFICATION_MESSAGE);
		createEAttribute(activitySubmissionEClass, ACTIVITY_SUBMISSION__TASK_NOTIFICATION_CC);
		createEAttribute(activitySubmissionEClass, ACTIVITY_SUBMISSION__SKIPPED);
		createEAttribute(activitySubmissionEClass, ACTIVITY_SUBMISSION__URL);
		createEReference(activitySubmissionEClass, ACTIVITY_SUBMISSION__ACTIVITY_TYPE);
		createEAttribute(activitySubmissionEClass, ACTIVITY_SUBMISSION__RESET_DATE);

		signatureSubmissionEClass = createEClass(SIGNATURE_SUBMISSION);
		createEAttribute(signatureSubmissionEClass, SIGNATURE_SUBMISSION__ID);
		createEAttribute(signatureSubmissionEClass, SIGNATURE_SUBMISSION__SIGNATURE);
		createEAttribute(signatureSubmissionEClass, SIGNATURE_SUBMISSION__SIGNER_ID);
		createEAttribute(signatureSubmissionEClass, SIGNATURE_SUBMISSION__SIGNER_FULL_NAME);
		createEAttribute(signatureSubmissionEClass, SIGNATURE_SUBMISSION__SIGN_DATE);
		createEAttribute(signatureSubmissionEClass, SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED_ID);
		createEAttribute(signatureSubmissionEClass, SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED);
		createEAttribute(signatureSubmissionEClass, SIGNATURE_SUBMISSION__WHAT_IS_BEING_SIGNED_NAME);
		createEReference(signatureSubmissionEClass, SIGNATURE_SUBMISSION__FORM);
		createEAttribute(signatureSubmissionEClass, SIGNATURE_SUBMISSION__SIGNATURE_IMAGE_URL);
		createEAttribute(signatureSubmissionEClass, SIGNATURE_SUBMISSION__SIGNATURE_GENERATED);
		createEAttribute(signatureSubmissionEClass, SIGNATURE_SUBMISSION__SIGN_ACTIVITY_ID);

		contentDataEClass = createEClass(CONTENT_DATA);
		createEAttribute(contentDataEClass, CONTENT_DATA__ID);
		createEAttribute(contentDataEClass, CONTENT_DATA__NAME);
		createEAttribute(contentDataEClass, CONTENT_DATA__TYPE);
		createEAttribute(contentDataEClass, CONTENT_DATA__SIZE);
		createEAttribute(contentDataEClass, CONTENT_DATA__DATA);

		formSubmissionViewEClass = createEClass(FORM_SUBMISSION_VIEW);
		createEAttribute(formSubmissionViewEClass, FORM_SUBMISSION_VIEW__VIEW_URL);
		createEReference(formSubmissionViewEClass, FORM_SUBMISSION_VIEW__SUBMISSION);

		// Create enums
		formSubmissionStateEEnum = createEEnum(FORM_SUBMISSION_STATE);
		whatIsBeingSignedEEnum = createEEnum(WHAT_IS_BEING_SIGNED);
		formSubmissionActionEEnum = createEEnum(FORM_SUBMISSION_ACTION);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("instance");
		setNsPrefix("fsi");
		setNsURI("http://www.galranex.com/forms/submission/instance");

		// Obtain other dependent packages
		SubmissionTypePackage theSubmissionTypePackage = (SubmissionTypePackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/submission/type");
		CorePackage theCorePackage = (CorePackage) EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
		DocumentTypePackage theDocumentTypePackage = (DocumentTypePackage) EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type");

		// Add supertypes to classes
		groupControlSubmissionEClass.getESuperTypes().add(this.getControlSubmission());
		attachmentSubmissionEClass.getESuperTypes().add(this.getDocumentSubmission());
		flowSubmissionEClass.getESuperTypes().add(this.getFormSubmission());

		// Initialize classes and features; add operations and parameters
		initEClass(formSubmissionEClass, FormSubmission.class, "FormSubmission", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFormSubmission_Id(), ecorePackage.getEString(), "id", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_SubmitterIp(), ecorePackage.getEString(), "submitterIp", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_SubmitterId(), ecorePackage.getEString(), "submitterId", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_SubmittedDate(), ecorePackage.getEDate(), "submittedDate", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_Created(), ecorePackage.getEDate(), "created", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_Error(), ecorePackage.getEBooleanObject(), "error", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_ErrorDescription(), ecorePackage.getEString(), "errorDescription", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_ErrorStatus(), ecorePackage.getEInt(), "errorStatus", null, 0, 1, FormSubmission.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFormSubmission_FormType(), theSubmissionTypePackage.getFormSubmissionType(), null, "formType", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFormSubmission_Documents(), this.getDocumentSubmission(), this.getDocumentSubmission_Form(), "documents", null, 0, -1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getFormSubmission_Controls(), this.getControlSubmission(), this.getControlSubmission_Form(), "controls", null, 0, -1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_Deleted(), ecorePackage.getECharacterObject(), "deleted", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_Description(), ecorePackage.getEString(), "description", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_State(), this.getFormSubmissionState(), "state", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_Version(), ecorePackage.getEIntegerObject(), "version", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_Revision(), ecorePackage.getEIntegerObject(), "revision", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_FormId(), ecorePackage.getEString(), "formId", null, 1, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFormSubmission_Signatures(), this.getSignatureSubmission(), this.getSignatureSubmission_Form(), "signatures", null, 0, -1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getFormSubmission_TaskDescription(), ecorePackage.getEString(), "taskDescription", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_TenantId(), ecorePackage.getEString(), "tenantId", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_Anonymous(), ecorePackage.getECharacterObject(), "anonymous", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_RoleIdentifier(), ecorePackage.getEString(), "roleIdentifier", null, 0, -1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getFormSubmission_UserIdentifier(), ecorePackage.getEString(), "userIdentifier", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_Email(), ecorePackage.getEString(), "email", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_Key1Value(), ecorePackage.getEString(), "key1Value", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_Key2Value(), ecorePackage.getEString(), "key2Value", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_Key3Value(), ecorePackage.getEString(), "key3Value", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_Key4Value(), ecorePackage.getEString(), "key4Value", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_Key5Value(), ecorePackage.getEString(), "key5Value", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_AccessKey(), ecorePackage.getEString(), "accessKey", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_LockDate(), ecorePackage.getEDate(), "lockDate", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_LockUserIdentifier(), ecorePackage.getEString(), "lockUserIdentifier", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_Action(), this.getFormSubmissionAction(), "action", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_TaskPerformUrl(), ecorePackage.getEString(), "taskPerformUrl", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_TaskHistoryMsg(), ecorePackage.getEString(), "taskHistoryMsg", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_CurrentActivityId(), ecorePackage.getEString(), "currentActivityId", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_ResetActivityId(), ecorePackage.getEString(), "resetActivityId", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_QuickData(), ecorePackage.getEString(), "quickData", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_QuickEnabled(), ecorePackage.getEBoolean(), "quickEnabled", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_SubmitterInfo(), ecorePackage.getEString(), "submitterInfo", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_Latitude(), ecorePackage.getEDouble(), "latitude", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_Longitude(), ecorePackage.getEDouble(), "longitude", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_Accuracy(), ecorePackage.getEDouble(), "accuracy", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_PositionErrorCode(), ecorePackage.getEShort(), "positionErrorCode", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_PositionErrorMessage(), ecorePackage.getEString(), "positionErrorMessage", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_Production(), ecorePackage.getEBoolean(), "production", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_UserInfo(), ecorePackage.getEString(), "userInfo", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmission_LockUserInfo(), ecorePackage.getEString(), "lockUserInfo", null, 0, 1, FormSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(formSubmissionEClass, ecorePackage.getELong(), "getAgeOrDuration", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(documentSubmissionEClass, DocumentSubmission.class, "DocumentSubmission", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDocumentSubmission_Id(), ecorePackage.getEString(), "id", null, 0, 1, DocumentSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentSubmission_Name(), ecorePackage.getEString(), "name", null, 0, 1, DocumentSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentSubmission_ContentType(), ecorePackage.getEString(), "contentType", null, 0, 1, DocumentSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentSubmission_ContentUrl(), ecorePackage.getEString(), "contentUrl", null, 0, 1, DocumentSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentSubmission_Content(), theCorePackage.getBlob(), "content", null, 0, 1, DocumentSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentSubmission_Error(), ecorePackage.getEBooleanObject(), "error", null, 0, 1, DocumentSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentSubmission_ErrorDescription(), ecorePackage.getEString(), "errorDescription", null, 0, 1, DocumentSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentSubmission_Form(), this.getFormSubmission(), this.getFormSubmission_Documents(), "form", null, 0, 1, DocumentSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentSubmission_WriteMethod(), theDocumentTypePackage.getHttpMethods(), "writeMethod", null, 0, 1, DocumentSubmission.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentSubmission_ContentData(), this.getContentData(), null, "contentData", null, 0, 1, DocumentSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentSubmission_Transient(), ecorePackage.getEBoolean(), "transient", null, 0, 1, DocumentSubmission.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentSubmission_DocumentId(), ecorePackage.getEString(), "documentId", null, 0, 1, DocumentSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(controlSubmissionEClass, ControlSubmission.class, "ControlSubmission", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getControlSubmission_Id(), ecorePackage.getEString(), "id", null, 0, 1, ControlSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControlSubmission_Value(), ecorePackage.getEString(), "value", null, 0, 1, ControlSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getControlSubmission_Form(), this.getFormSubmission(), this.getFormSubmission_Controls(), "form", null, 0, 1, ControlSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getControlSubmission_GroupControl(), this.getGroupControlSubmission(), this.getGroupControlSubmission_Controls(), "groupControl", null, 0, 1, ControlSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getControlSubmission_ControlType(), theSubmissionTypePackage.getControlSubmissionType(), null, "controlType", null, 0, 1, ControlSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(groupControlSubmissionEClass, GroupControlSubmission.class, "GroupControlSubmission", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGroupControlSubmission_Controls(), this.getControlSubmission(), this.getControlSubmission_GroupControl(), "controls", null, 0, -1, GroupControlSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getGroupControlSubmission_Controls().getEKeys().add(this.getControlSubmission_Id());

		initEClass(attachmentSubmissionEClass, AttachmentSubmission.class, "AttachmentSubmission", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(flowSubmissionEClass, FlowSubmission.class, "FlowSubmission", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFlowSubmission_Activities(), this.getActivitySubmission(), this.getActivitySubmission_Form(), "activities", null, 0, -1, FlowSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(activitySubmissionEClass, ActivitySubmission.class, "ActivitySubmission", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getActivitySubmission_Id(), ecorePackage.getEString(), "id", null, 0, 1, ActivitySubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivitySubmission_ActivityId(), ecorePackage.getEString(), "activityId", null, 0, 1, ActivitySubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivitySubmission_CurrentState(), ecorePackage.getEString(), "currentState", null, 0, 1, ActivitySubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivitySubmission_SubmitterId(), ecorePackage.getEString(), "submitterId", null, 0, 1, ActivitySubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivitySubmission_Anonymous(), ecorePackage.getEBoolean(), "anonymous", null, 0, 1, ActivitySubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivitySubmission_Form(), this.getFlowSubmission(), this.getFlowSubmission_Activities(), "form", null, 0, 1, ActivitySubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivitySubmission_IgnoreRole(), ecorePackage.getEBoolean(), "ignoreRole", null, 0, 1, ActivitySubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivitySubmission_TaskNotificationSubject(), ecorePackage.getEString(), "taskNotificationSubject", null, 0, 1, ActivitySubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivitySubmission_TaskNotificationMessage(), ecorePackage.getEString(), "taskNotificationMessage", null, 0, 1, ActivitySubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivitySubmission_TaskNotificationCC(), ecorePackage.getEString(), "taskNotificationCC", null, 0, -1, ActivitySubmission.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivitySubmission_Skipped(), ecorePackage.getEBoolean(), "skipped", null, 0, 1, ActivitySubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivitySubmission_Url(), ecorePackage.getEString(), "url", null, 0, 1, ActivitySubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivitySubmission_ActivityType(), theSubmissionTypePackage.getActivitySubmissionType(), null, "activityType", null, 0, 1, ActivitySubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivitySubmission_ResetDate(), ecorePackage.getEDate(), "resetDate", null, 0, 1, ActivitySubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(signatureSubmissionEClass, SignatureSubmission.class, "SignatureSubmission", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSignatureSubmission_Id(), ecorePackage.getEString(), "id", null, 0, 1, SignatureSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSignatureSubmission_Signature(), ecorePackage.getEString(), "signature", null, 0, 1, SignatureSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSignatureSubmission_SignerId(), ecorePackage.getEString(), "signerId", null, 0, 1, SignatureSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSignatureSubmission_SignerFullName(), ecorePackage.getEString(), "signerFullName", null, 0, 1, SignatureSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSignatureSubmission_SignDate(), ecorePackage.getEDate(), "signDate", null, 0, 1, SignatureSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSignatureSubmission_WhatIsBeingSignedId(), ecorePackage.getEString(), "whatIsBeingSignedId", null, 0, 1, SignatureSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSignatureSubmission_WhatIsBeingSigned(), this.getWhatIsBeingSigned(), "whatIsBeingSigned", null, 0, 1, SignatureSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSignatureSubmission_WhatIsBeingSignedName(), ecorePackage.getEString(), "whatIsBeingSignedName", null, 0, 1, SignatureSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSignatureSubmission_Form(), this.getFormSubmission(), this.getFormSubmission_Signatures(), "form", null, 0, 1, SignatureSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSignatureSubmission_SignatureImageUrl(), ecorePackage.getEString(), "signatureImageUrl", null, 0, 1, SignatureSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSignatureSubmission_SignatureGenerated(), ecorePackage.getEBoolean(), "signatureGenerated", null, 0, 1, SignatureSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSignatureSubmission_SignActivityId(), ecorePackage.getEString(), "signActivityId", null, 0, 1, SignatureSubmission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(contentDataEClass, ContentData.class, "ContentData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getContentData_Id(), ecorePackage.getEString(), "id", null, 0, 1, ContentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getContentData_Name(), ecorePackage.getEString(), "name", null, 0, 1, ContentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getContentData_Type(), ecorePackage.getEString(), "type", null, 0, 1, ContentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getContentData_Size(), ecorePackage.getELong(), "size", null, 0, 1, ContentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getContentData_Data(), ecorePackage.getEByteArray(), "data", null, 0, 1, ContentData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(formSubmissionViewEClass, FormSubmissionView.class, "FormSubmissionView", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFormSubmissionView_ViewUrl(), ecorePackage.getEString(), "viewUrl", null, 0, 1, FormSubmissionView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFormSubmissionView_Submission(), this.getFormSubmission(), null, "submission", null, 0, 1, FormSubmissionView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(formSubmissionStateEEnum, FormSubmissionState.class, "FormSubmissionState");
		addEEnumLiteral(formSubmissionStateEEnum, FormSubmissionState.SUBMITTED_LITERAL);
		addEEnumLiteral(formSubmissionStateEEnum, FormSubmissionState.SAVED_LITERAL);
		addEEnumLiteral(formSubmissionStateEEnum, FormSubmissionState.ERROR_LITERAL);
		addEEnumLiteral(formSubmissionStateEEnum, FormSubmissionState.PENDING_LITERAL);
		addEEnumLiteral(formSubmissionStateEEnum, FormSubmissionState.ABORTED_LITERAL);
		addEEnumLiteral(formSubmissionStateEEnum, FormSubmissionState.WAITING_LITERAL);

		initEEnum(whatIsBeingSignedEEnum, WhatIsBeingSigned.class, "WhatIsBeingSigned");
		addEEnumLiteral(whatIsBeingSignedEEnum, WhatIsBeingSigned.CONTROL_LITERAL);
		addEEnumLiteral(whatIsBeingSignedEEnum, WhatIsBeingSigned.FORM_LITERAL);

		initEEnum(formSubmissionActionEEnum, FormSubmissionAction.class, "FormSubmissionAction");
		addEEnumLiteral(formSubmissionActionEEnum, FormSubmissionAction.CONTINUE);
		addEEnumLiteral(formSubmissionActionEEnum, FormSubmissionAction.FINISH);
		addEEnumLiteral(formSubmissionActionEEnum, FormSubmissionAction.REASSIGN);
		addEEnumLiteral(formSubmissionActionEEnum, FormSubmissionAction.RESET);
		addEEnumLiteral(formSubmissionActionEEnum, FormSubmissionAction.ABORT);
		addEEnumLiteral(formSubmissionActionEEnum, FormSubmissionAction.SAVE);
		addEEnumLiteral(formSubmissionActionEEnum, FormSubmissionAction.WAIT);

		// Create resource
		createResource("http://www.galranex.com/forms/submission/instance");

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
		addAnnotation(formSubmissionEClass, source, new String[] {
			"appinfo", "@Entity"
		});
		addAnnotation(getFormSubmission_Id(), source, new String[] {
			"appinfo", "@Id"
		});
		addAnnotation(getFormSubmission_SubmittedDate(), source, new String[] {
			"appinfo", "@Index(name=\"fs_submitteddate\")"
		});
		addAnnotation(getFormSubmission_Created(), source, new String[] {
			"appinfo", "@Index(name=\"fs_created\")"
		});
		addAnnotation(getFormSubmission_ErrorDescription(), source, new String[] {
			"appinfo", "@Lob\n@Type(type=materialized_clob)\n@Column(length=65536)"
		});
		addAnnotation(getFormSubmission_Documents(), source, new String[] {
			"appinfo", "@OneToMany(mappedBy=\"form\", indexed=false)"
		});
		addAnnotation(getFormSubmission_Controls(), source, new String[] {
			"appinfo", "@OneToMany(mappedBy=\"form\", indexed=false)"
		});
		addAnnotation(getFormSubmission_Description(), source, new String[] {
			"appinfo", "@Lob\n@Type(type=materialized_clob)\n@Column(length=65536)"
		});
		addAnnotation(getFormSubmission_Version(), source, new String[] {
			"appinfo", "@Index(name=\"fs_version\")"
		});
		addAnnotation(getFormSubmission_FormId(), source, new String[] {
			"appinfo", "@Index(name=\"fs_formid\")"
		});
		addAnnotation(getFormSubmission_Signatures(), source, new String[] {
			"appinfo", "@OneToMany(mappedBy=\"form\", indexed=false)"
		});
		addAnnotation(getFormSubmission_TenantId(), source, new String[] {
			"appinfo", "@Index(name=\"fs_tenantId\")"
		});
		addAnnotation(getFormSubmission_RoleIdentifier(), source, new String[] {
			"appinfo", "@IdBag(generator=\"uuid\",type=\"java.lang.String\")"
		});
		addAnnotation(getFormSubmission_Key1Value(), source, new String[] {
			"appinfo", "@Lob\n@Type(type=materialized_clob)\n@Column(length=65536)"
		});
		addAnnotation(getFormSubmission_Key2Value(), source, new String[] {
			"appinfo", "@Lob\n@Type(type=materialized_clob)\n@Column(length=65536)"
		});
		addAnnotation(getFormSubmission_Key3Value(), source, new String[] {
			"appinfo", "@Lob\n@Type(type=materialized_clob)\n@Column(length=65536)"
		});
		addAnnotation(getFormSubmission_Key4Value(), source, new String[] {
			"appinfo", "@Lob\n@Type(type=materialized_clob)\n@Column(length=65536)"
		});
		addAnnotation(getFormSubmission_Key5Value(), source, new String[] {
			"appinfo", "@Lob\n@Type(type=materialized_clob)\n@Column(length=65536)"
		});
		addAnnotation(getFormSubmission_LockDate(), source, new String[] {
			"appinfo", "@Index(name=\"fs_lockdate\")"
		});
		addAnnotation(getFormSubmission_TaskPerformUrl(), source, new String[] {
			"appinfo", "@Lob\n@Type(type=materialized_clob)\n@Column(length=65536)"
		});
		addAnnotation(getFormSubmission_TaskHistoryMsg(), source, new String[] {
			"appinfo", "@Lob\n@Type(type=materialized_clob)\n@Column(length=65536)"
		});
		addAnnotation(getFormSubmission_QuickData(), source, new String[] {
			"appinfo", "@Lob\n@Type(type=materialized_clob)\n@Column(length=65536)"
		});
		addAnnotation(documentSubmissionEClass, source, new String[] {
			"appinfo", "@Entity"
		});
		addAnnotation(getDocumentSubmission_Id(), source, new String[] {
			"appinfo", "@Id"
		});
		addAnnotation(getDocumentSubmission_ContentUrl(), source, new String[] {
			"appinfo", "@Lob\n@Type(type=materialized_clob)\n@Column(length=65536)"
		});
		addAnnotation(getDocumentSubmission_Content(), source, new String[] {
			"appinfo", "@Lob\n@Column(length=20971520)\n@Type(type=\"blob\")"
		});
		addAnnotation(getDocumentSubmission_ErrorDescription(), source, new String[] {
			"appinfo", "@Lob\n@Type(type=materialized_clob)\n@Column(length=65536)"
		});
		addAnnotation(getDocumentSubmission_Form(), source, new String[] {
			"appinfo", "@ManyToOne(fetch=LAZY)"
		});
		addAnnotation(getDocumentSubmission_ContentData(), source, new String[] {
			"appinfo", "@ManyToOne(fetch=LAZY)"
		});
		addAnnotation(controlSubmissionEClass, source, new String[] {
			"appinfo", "@Entity"
		});
		addAnnotation(getControlSubmission_Id(), source, new String[] {
			"appinfo", "@Id"
		});
		addAnnotation(getControlSubmission_Value(), source, new String[] {
			"appinfo", "@Lob\n@Type(type=materialized_clob)\n@Column(length=65536)"
		});
		addAnnotation(groupControlSubmissionEClass, source, new String[] {
			"appinfo", "@Entity"
		});
		addAnnotation(getGroupControlSubmission_Controls(), source, new String[] {
			"appinfo", "@OneToMany(mappedBy=\"groupControl\", indexed=false)"
		});
		addAnnotation(attachmentSubmissionEClass, source, new String[] {
			"appinfo", "@Entity"
		});
		addAnnotation(flowSubmissionEClass, source, new String[] {
			"appinfo", "@Entity"
		});
		addAnnotation(getFlowSubmission_Activities(), source, new String[] {
			"appinfo", "@OneToMany(mappedBy=\"form\", indexed=false)"
		});
		addAnnotation(activitySubmissionEClass, source, new String[] {
			"appinfo", "@Entity"
		});
		addAnnotation(getActivitySubmission_Id(), source, new String[] {
			"appinfo", "@Id"
		});
		addAnnotation(getActivitySubmission_Form(), source, new String[] {
			"appinfo", "@ManyToOne(fetch=LAZY)"
		});
		addAnnotation(getActivitySubmission_TaskNotificationMessage(), source, new String[] {
			"appinfo", "@Lob\n@Type(type=materialized_clob)\n@Column(length=65536)"
		});
		addAnnotation(getActivitySubmission_TaskNotificationCC(), source, new String[] {
			"appinfo", "@Transient"
		});
		addAnnotation(signatureSubmissionEClass, source, new String[] {
			"appinfo", "@Entity"
		});
		addAnnotation(getSignatureSubmission_Id(), source, new String[] {
			"appinfo", "@Id"
		});
		addAnnotation(getSignatureSubmission_Signature(), source, new String[] {
			"appinfo", "@Lob\n@Type(type=materialized_clob)\n@Column(length=65536)"
		});
		addAnnotation(getSignatureSubmission_Form(), source, new String[] {
			"appinfo", "@ManyToOne(fetch=LAZY)"
		});
		addAnnotation(contentDataEClass, source, new String[] {
			"appinfo", "@Entity\n@Proxy"
		});
		addAnnotation(getContentData_Id(), source, new String[] {
			"appinfo", "@Id"
		});
		addAnnotation(getContentData_Data(), source, new String[] {
			"appinfo", "@Lob\n@Column(length=20971520)\n\r"
		});
	}

} //SubmissionPackageImpl
