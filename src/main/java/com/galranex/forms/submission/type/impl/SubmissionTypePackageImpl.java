/*
 * Builds and registers the Ecore metamodel for submission types: six classes for form submissions,
 * their controls, control groups, flows, flow activities and form metadata, with typed attributes,
 * bidirectional references and persistence annotations. Callers enter through the static init().
 * It reuses or constructs the single package instance and pulls in the 21 related forms packages.
 * It then runs every create phase before any initialize phase, freezes this package and stores it
 * in the global EMF registry under its namespace URI. The feature getters read, by list position,
 * the classes that createPackageContents fills in, so they depend on that phase having run and on
 * its creation order.
 */
package com.galranex.forms.submission.type.impl;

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
import com.galranex.forms.submission.type.ActivitySubmissionType;
import com.galranex.forms.submission.type.ControlSubmissionType;
import com.galranex.forms.submission.type.FlowSubmissionType;
import com.galranex.forms.submission.type.FormMetadataType;
import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.submission.type.GroupControlSubmissionType;
import com.galranex.forms.submission.type.SubmissionTypeFactory;
import com.galranex.forms.submission.type.SubmissionTypePackage;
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
 * Holds one EClass per modeled type. The fields stay null until createPackageContents runs, so a
 * class getter called earlier returns null and a feature getter throws NullPointerException.
 */
public class SubmissionTypePackageImpl extends EPackageImpl implements SubmissionTypePackage
{
	/**
	 * Assigned once by createPackageContents and then shared by the feature getters,
	 * initializePackageContents and createTeneoAnnotations; the same holds for the five class
	 * fields below.
	 */
	private EClass formSubmissionTypeEClass = null;

	private EClass controlSubmissionTypeEClass = null;

	private EClass groupControlSubmissionTypeEClass = null;

	private EClass flowSubmissionTypeEClass = null;

	private EClass activitySubmissionTypeEClass = null;

	private EClass formMetadataTypeEClass = null;

	/**
	 * Private, so instances come only from init(). The superclass receives the namespace URI and
	 * SubmissionTypeFactory.eINSTANCE, which getSubmissionTypeFactory later casts back.
	 */
	private SubmissionTypePackageImpl()
	{
		super("http://www.galranex.com/forms/submission/type", SubmissionTypeFactory.eINSTANCE);
	}

	/**
	 * Static, unlike isCreated and isInitialized. Once any init() call has begun, later calls skip
	 * construction and answer from the registry.
	 */
	private static boolean isInited = false;

	public static SubmissionTypePackage init()
	{
		// A repeat call, including one nested inside the first while the other packages are being
		// wired up, returns whatever the registry holds for the URI. This package is put there
		// only at the end of the first call.
		if (isInited)
			return (SubmissionTypePackage) EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/type");

		// Raw get is used rather than getEPackage, so a registry entry that is not yet a package
		// object, such as a descriptor, is not resolved here. Only an existing
		// SubmissionTypePackageImpl is reused; anything else leads to a fresh instance.
		Object registeredSubmissionTypePackage = EPackage.Registry.INSTANCE.get("http://www.galranex.com/forms/submission/type");
		SubmissionTypePackageImpl theSubmissionTypePackage = registeredSubmissionTypePackage instanceof SubmissionTypePackageImpl ? (SubmissionTypePackageImpl) registeredSubmissionTypePackage
				: new SubmissionTypePackageImpl();

		// Set before the other packages are touched, so a call back into init() from their setup
		// takes the early return instead of building a second instance.
		isInited = true;

		// Reading XSDPackage.eINSTANCE forces the XSD metamodel's class initialization before the
		// lookups below; the eClass() result is discarded.
		XSDPackage.eINSTANCE.eClass();

		// Every dependency follows the same rule: take the registry's object if it is already the
		// Impl class, otherwise fall back to the interface's eINSTANCE. The cast to the Impl type
		// throws ClassCastException if that fallback is some other implementation.
		Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
		CorePackageImpl theCorePackage = (CorePackageImpl) (registeredPackage instanceof CorePackageImpl ? registeredPackage
				: CorePackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/action/type");
		ActionTypePackageImpl theActionTypePackage = (ActionTypePackageImpl) (registeredPackage instanceof ActionTypePackageImpl ? registeredPackage
				: ActionTypePackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type");
		DocumentTypePackageImpl theDocumentTypePackage = (DocumentTypePackageImpl) (registeredPackage instanceof DocumentTypePackageImpl ? registeredPackage
				: DocumentTypePackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type/xsdtype");
		XSDTypePackageImpl theXSDTypePackage = (XSDTypePackageImpl) (registeredPackage instanceof XSDTypePackageImpl ? registeredPackage
				: XSDTypePackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/instance");
		DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl) (registeredPackage instanceof DocumentPackageImpl ? registeredPackage
				: DocumentPackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/mapping");
		MappingPackageImpl theMappingPackage = (MappingPackageImpl) (registeredPackage instanceof MappingPackageImpl ? registeredPackage
				: MappingPackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/type");
		RuleTypePackageImpl theRuleTypePackage = (RuleTypePackageImpl) (registeredPackage instanceof RuleTypePackageImpl ? registeredPackage
				: RuleTypePackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/instance");
		RulePackageImpl theRulePackage = (RulePackageImpl) (registeredPackage instanceof RulePackageImpl ? registeredPackage
				: RulePackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/type");
		FormTypePackageImpl theFormTypePackage = (FormTypePackageImpl) (registeredPackage instanceof FormTypePackageImpl ? registeredPackage
				: FormTypePackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/instance");
		FormPackageImpl theFormPackage = (FormPackageImpl) (registeredPackage instanceof FormPackageImpl ? registeredPackage
				: FormPackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/type");
		DatavisTypePackageImpl theDatavisTypePackage = (DatavisTypePackageImpl) (registeredPackage instanceof DatavisTypePackageImpl ? registeredPackage
				: DatavisTypePackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/instance");
		DatavisInstancePackageImpl theDatavisInstancePackage = (DatavisInstancePackageImpl) (registeredPackage instanceof DatavisInstancePackageImpl ? registeredPackage
				: DatavisInstancePackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/user");
		UserPackageImpl theUserPackage = (UserPackageImpl) (registeredPackage instanceof UserPackageImpl ? registeredPackage
				: UserPackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/storage");
		StoragePackageImpl theStoragePackage = (StoragePackageImpl) (registeredPackage instanceof StoragePackageImpl ? registeredPackage
				: StoragePackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/instance");
		SubmissionPackageImpl theSubmissionPackage = (SubmissionPackageImpl) (registeredPackage instanceof SubmissionPackageImpl ? registeredPackage
				: SubmissionPackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/template/instance");
		TemplatePackageImpl theTemplatePackage = (TemplatePackageImpl) (registeredPackage instanceof TemplatePackageImpl ? registeredPackage
				: TemplatePackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/type");
		FlowTypePackageImpl theFlowTypePackage = (FlowTypePackageImpl) (registeredPackage instanceof FlowTypePackageImpl ? registeredPackage
				: FlowTypePackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/instance");
		FlowPackageImpl theFlowPackage = (FlowPackageImpl) (registeredPackage instanceof FlowPackageImpl ? registeredPackage
				: FlowPackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/misc");
		MiscPackageImpl theMiscPackage = (MiscPackageImpl) (registeredPackage instanceof MiscPackageImpl ? registeredPackage
				: MiscPackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/space");
		SpacePackageImpl theSpacePackage = (SpacePackageImpl) (registeredPackage instanceof SpacePackageImpl ? registeredPackage
				: SpacePackage.eINSTANCE);

		// This is the last of the 21 lookups; each result is held only in a local variable for the
		// two phase loops below.
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/security");
		SecurityPackageImpl theSecurityPackage = (SecurityPackageImpl) (registeredPackage instanceof SecurityPackageImpl ? registeredPackage
				: SecurityPackage.eINSTANCE);

		// First phase: the packages build their bare classes and features before any package fills
		// in types, supertypes or opposites. initializePackageContents reaches classes through
		// getters, and a getter on a package not yet created would return null. This package's own
		// call returns at once when isCreated is already set.
		theSubmissionTypePackage.createPackageContents();

		// The 21 other packages are created in this fixed order after this one; any of them may
		// already have been built through its own init.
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
		theSubmissionPackage.createPackageContents();
		theTemplatePackage.createPackageContents();
		theFlowTypePackage.createPackageContents();
		theFlowPackage.createPackageContents();
		theMiscPackage.createPackageContents();
		theSpacePackage.createPackageContents();
		theSecurityPackage.createPackageContents();

		// The second phase runs only after all 22 packages have their classes, so a reference
		// typed by, or opposite to, a class of another package can be resolved. isInitialized
		// keeps a repeat call from adding supertypes twice.
		theSubmissionTypePackage.initializePackageContents();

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
		theSubmissionPackage.initializePackageContents();
		theTemplatePackage.initializePackageContents();
		theFlowTypePackage.initializePackageContents();
		theFlowPackage.initializePackageContents();
		theMiscPackage.initializePackageContents();
		theSpacePackage.initializePackageContents();
		theSecurityPackage.initializePackageContents();

		// Freezes this package's model so EMF treats it as fixed; the 21 other packages are not
		// frozen in this method.
		theSubmissionTypePackage.freeze();

		// Registration comes last, so the registry maps the URI only to a fully built package, and
		// later init() calls return this object through the early exit.
		EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/submission/type", theSubmissionTypePackage);

		return theSubmissionTypePackage;
	}

	public EClass getFormSubmissionType()
	{
		return formSubmissionTypeEClass;
	}

	/**
	 * Each feature getter indexes the class's locally declared features by the position at which
	 * createPackageContents created them, so for FormSubmissionType id is 0 and ownerUuid is 20.
	 * Reordering the create calls without updating these indexes returns the wrong feature or
	 * fails the cast.
	 */
	public EAttribute getFormSubmissionType_Id()
	{
		return (EAttribute) formSubmissionTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFormSubmissionType_Name()
	{
		return (EAttribute) formSubmissionTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getFormSubmissionType_Description()
	{
		return (EAttribute) formSubmissionTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getFormSubmissionType_Created()
	{
		return (EAttribute) formSubmissionTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getFormSubmissionType_TenantId()
	{
		return (EAttribute) formSubmissionTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getFormSubmissionType_OwnerId()
	{
		return (EAttribute) formSubmissionTypeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getFormSubmissionType_ApplicationId()
	{
		return (EAttribute) formSubmissionTypeEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getFormSubmissionType_ApplicationName()
	{
		return (EAttribute) formSubmissionTypeEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getFormSubmissionType_FormTypeId()
	{
		return (EAttribute) formSubmissionTypeEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getFormSubmissionType_FormTypeVersion()
	{
		return (EAttribute) formSubmissionTypeEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Index 10 holds the only reference among FormSubmissionType's 21 local features, hence the
	 * EReference cast; in the creation order it sits between formTypeVersion and deleted.
	 */
	public EReference getFormSubmissionType_ControlTypes()
	{
		return (EReference) formSubmissionTypeEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getFormSubmissionType_Deleted()
	{
		return (EAttribute) formSubmissionTypeEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getFormSubmissionType_Key1Name()
	{
		return (EAttribute) formSubmissionTypeEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getFormSubmissionType_Key2Name()
	{
		return (EAttribute) formSubmissionTypeEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getFormSubmissionType_Key3Name()
	{
		return (EAttribute) formSubmissionTypeEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getFormSubmissionType_Key4Name()
	{
		return (EAttribute) formSubmissionTypeEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getFormSubmissionType_Key5Name()
	{
		return (EAttribute) formSubmissionTypeEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getFormSubmissionType_ShowInTaskList()
	{
		return (EAttribute) formSubmissionTypeEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getFormSubmissionType_Sso_prohibited()
	{
		return (EAttribute) formSubmissionTypeEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getFormSubmissionType_PrivateAuditLog()
	{
		return (EAttribute) formSubmissionTypeEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getFormSubmissionType_OwnerUuid()
	{
		return (EAttribute) formSubmissionTypeEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * ControlSubmissionType declares eight features: six attributes at positions 0 to 5, then the
	 * references groupControlType at 6 and formType at 7.
	 */
	public EClass getControlSubmissionType()
	{
		return controlSubmissionTypeEClass;
	}

	public EAttribute getControlSubmissionType_Id()
	{
		return (EAttribute) controlSubmissionTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getControlSubmissionType_Label()
	{
		return (EAttribute) controlSubmissionTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getControlSubmissionType_Name()
	{
		return (EAttribute) controlSubmissionTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getControlSubmissionType_Repeating()
	{
		return (EAttribute) controlSubmissionTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getControlSubmissionType_Sensitive()
	{
		return (EAttribute) controlSubmissionTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getControlSubmissionType_ControlTypeId()
	{
		return (EAttribute) controlSubmissionTypeEClass.getEStructuralFeatures().get(5);
	}

	public EReference getControlSubmissionType_GroupControlType()
	{
		return (EReference) controlSubmissionTypeEClass.getEStructuralFeatures().get(6);
	}

	public EReference getControlSubmissionType_FormType()
	{
		return (EReference) controlSubmissionTypeEClass.getEStructuralFeatures().get(7);
	}

	public EClass getGroupControlSubmissionType()
	{
		return groupControlSubmissionTypeEClass;
	}

	/**
	 * Index 0 because getEStructuralFeatures lists only the features declared on
	 * GroupControlSubmissionType itself; the eight it inherits from ControlSubmissionType are
	 * reached through getEAllStructuralFeatures instead.
	 */
	public EReference getGroupControlSubmissionType_ControlTypes()
	{
		return (EReference) groupControlSubmissionTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getFlowSubmissionType()
	{
		return flowSubmissionTypeEClass;
	}

	/**
	 * The same local indexing applies: FlowSubmissionType declares only activityTypes, and the 21
	 * FormSubmissionType features it inherits take no positions in this list.
	 */
	public EReference getFlowSubmissionType_ActivityTypes()
	{
		return (EReference) flowSubmissionTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getActivitySubmissionType()
	{
		return activitySubmissionTypeEClass;
	}

	public EAttribute getActivitySubmissionType_Id()
	{
		return (EAttribute) activitySubmissionTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getActivitySubmissionType_ActivityId()
	{
		return (EAttribute) activitySubmissionTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getActivitySubmissionType_ActivityName()
	{
		return (EAttribute) activitySubmissionTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * The reference named formType here is typed FlowSubmissionType, the owner of activityTypes,
	 * as initializePackageContents sets it up.
	 */
	public EReference getActivitySubmissionType_FormType()
	{
		return (EReference) activitySubmissionTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * FormMetadataType has nine attributes and no references, and initializePackageContents gives
	 * it no supertype.
	 */
	public EClass getFormMetadataType()
	{
		return formMetadataTypeEClass;
	}

	public EAttribute getFormMetadataType_Id()
	{
		return (EAttribute) formMetadataTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFormMetadataType_DeployState()
	{
		return (EAttribute) formMetadataTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getFormMetadataType_TenantId()
	{
		return (EAttribute) formMetadataTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getFormMetadataType_OwnerId()
	{
		return (EAttribute) formMetadataTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getFormMetadataType_ApplicationId()
	{
		return (EAttribute) formMetadataTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getFormMetadataType_Deleted()
	{
		return (EAttribute) formMetadataTypeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getFormMetadataType_Name()
	{
		return (EAttribute) formMetadataTypeEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getFormMetadataType_Updated()
	{
		return (EAttribute) formMetadataTypeEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getFormMetadataType_FormTypeId()
	{
		return (EAttribute) formMetadataTypeEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the factory instance currently set on the package, which the constructor set to
	 * SubmissionTypeFactory.eINSTANCE.
	 */
	public SubmissionTypeFactory getSubmissionTypeFactory()
	{
		return (SubmissionTypeFactory) getEFactoryInstance();
	}

	/**
	 * An instance flag, unlike the static isInited. It keeps one package object from running
	 * createPackageContents twice, which would add a duplicate set of classes and replace the
	 * class fields.
	 */
	private boolean isCreated = false;

	/**
	 * Builds bare EClasses and features identified only by their numeric ID constants. Names,
	 * types, multiplicities, defaults and opposites are left for initializePackageContents.
	 */
	public void createPackageContents()
	{
		if (isCreated)
			return;
		isCreated = true;

		// The 21 calls that follow fix FormSubmissionType's local feature order, which the getters
		// above read back by position.
		formSubmissionTypeEClass = createEClass(FORM_SUBMISSION_TYPE);
		createEAttribute(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__ID);
		createEAttribute(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__NAME);
		createEAttribute(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__DESCRIPTION);
		createEAttribute(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__CREATED);
		createEAttribute(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__TENANT_ID);
		createEAttribute(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__OWNER_ID);
		createEAttribute(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__APPLICATION_ID);
		createEAttribute(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__APPLICATION_NAME);
		createEAttribute(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__FORM_TYPE_ID);
		createEAttribute(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__FORM_TYPE_VERSION);
		// Created in the middle of the attributes; its position, 10, is what
		// getFormSubmissionType_ControlTypes reads.
		createEReference(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__CONTROL_TYPES);
		createEAttribute(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__DELETED);
		createEAttribute(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__KEY1_NAME);
		createEAttribute(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__KEY2_NAME);
		createEAttribute(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__KEY3_NAME);
		createEAttribute(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__KEY4_NAME);
		createEAttribute(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__KEY5_NAME);
		createEAttribute(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__SHOW_IN_TASK_LIST);
		createEAttribute(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__SSO_PROHIBITED);
		createEAttribute(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__PRIVATE_AUDIT_LOG);
		createEAttribute(formSubmissionTypeEClass, FORM_SUBMISSION_TYPE__OWNER_UUID);

		controlSubmissionTypeEClass = createEClass(CONTROL_SUBMISSION_TYPE);
		createEAttribute(controlSubmissionTypeEClass, CONTROL_SUBMISSION_TYPE__ID);
		createEAttribute(controlSubmissionTypeEClass, CONTROL_SUBMISSION_TYPE__LABEL);
		createEAttribute(controlSubmissionTypeEClass, CONTROL_SUBMISSION_TYPE__NAME);
		createEAttribute(controlSubmissionTypeEClass, CONTROL_SUBMISSION_TYPE__REPEATING);
		createEAttribute(controlSubmissionTypeEClass, CONTROL_SUBMISSION_TYPE__SENSITIVE);
		createEAttribute(controlSubmissionTypeEClass, CONTROL_SUBMISSION_TYPE__CONTROL_TYPE_ID);
		createEReference(controlSubmissionTypeEClass, CONTROL_SUBMISSION_TYPE__GROUP_CONTROL_TYPE);
		createEReference(controlSubmissionTypeEClass, CONTROL_SUBMISSION_TYPE__FORM_TYPE);

		// feature ids of subclasses continue after the inherited ones
		groupControlSubmissionTypeEClass = createEClass(GROUP_CONTROL_SUBMISSION_TYPE);
		// GroupControlSubmissionType declares only this one reference. Its link to
		// ControlSubmissionType as supertype is added later in initializePackageContents, not
		// here.
		createEReference(groupControlSubmissionTypeEClass, GROUP_CONTROL_SUBMISSION_TYPE__CONTROL_TYPES);

		flowSubmissionTypeEClass = createEClass(FLOW_SUBMISSION_TYPE);
		// Likewise FlowSubmissionType declares only activityTypes here and gets FormSubmissionType
		// as supertype later.
		createEReference(flowSubmissionTypeEClass, FLOW_SUBMISSION_TYPE__ACTIVITY_TYPES);

		activitySubmissionTypeEClass = createEClass(ACTIVITY_SUBMISSION_TYPE);
		createEAttribute(activitySubmissionTypeEClass, ACTIVITY_SUBMISSION_TYPE__ID);
		createEAttribute(activitySubmissionTypeEClass, ACTIVITY_SUBMISSION_TYPE__ACTIVITY_ID);
		createEAttribute(activitySubmissionTypeEClass, ACTIVITY_SUBMISSION_TYPE__ACTIVITY_NAME);
		createEReference(activitySubmissionTypeEClass, ACTIVITY_SUBMISSION_TYPE__FORM_TYPE);

		formMetadataTypeEClass = createEClass(FORM_METADATA_TYPE);
		createEAttribute(formMetadataTypeEClass, FORM_METADATA_TYPE__ID);
		createEAttribute(formMetadataTypeEClass, FORM_METADATA_TYPE__DEPLOY_STATE);
		createEAttribute(formMetadataTypeEClass, FORM_METADATA_TYPE__TENANT_ID);
		createEAttribute(formMetadataTypeEClass, FORM_METADATA_TYPE__OWNER_ID);
		createEAttribute(formMetadataTypeEClass, FORM_METADATA_TYPE__APPLICATION_ID);
		createEAttribute(formMetadataTypeEClass, FORM_METADATA_TYPE__DELETED);
		createEAttribute(formMetadataTypeEClass, FORM_METADATA_TYPE__NAME);
		createEAttribute(formMetadataTypeEClass, FORM_METADATA_TYPE__UPDATED);
		createEAttribute(formMetadataTypeEClass, FORM_METADATA_TYPE__FORM_TYPE_ID);
	}

	/**
	 * Kept separate from isCreated, so init() can create every package first and initialize each
	 * one afterwards, at most once.
	 */
	private boolean isInitialized = false;

	/**
	 * Fills in names, types, bounds, defaults, ID flags, containment and opposites for the classes
	 * created earlier, then attaches the package to a resource and adds the persistence
	 * annotations. Every getter it calls reads the class fields and their feature lists, so
	 * createPackageContents must have run first.
	 */
	public void initializePackageContents()
	{
		if (isInitialized)
			return;
		isInitialized = true;

		// The prefix set here is the XML namespace prefix EMF uses when instances of these classes
		// are serialized.
		setName("type");
		setNsPrefix("fst");
		setNsURI("http://www.galranex.com/forms/submission/type");

		// GroupControlSubmissionType inherits the eight control features, and FlowSubmissionType
		// inherits all 21 form features, including the controlTypes containment. A repeat run
		// would add each supertype again, which the isInitialized guard prevents.
		groupControlSubmissionTypeEClass.getESuperTypes().add(this.getControlSubmissionType());
		flowSubmissionTypeEClass.getESuperTypes().add(this.getFormSubmissionType());

		// The flags declare a concrete class, neither abstract nor an interface, whose instances
		// implement FormSubmissionType.
		initEClass(formSubmissionTypeEClass, FormSubmissionType.class, "FormSubmissionType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// After the feature come the type, name, default literal, lower bound 0, upper bound 1 and
		// container class, then the flag set. IS_ID marks id as the class's ID attribute, the
		// value EcoreUtil.getID returns for an instance; the four id attributes in this package
		// all carry it.
		initEAttribute(getFormSubmissionType_Id(), ecorePackage.getEString(), "id", null, 0, 1,
				FormSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmissionType_Name(), ecorePackage.getEString(), "name", null, 0, 1,
				FormSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmissionType_Description(), ecorePackage.getEString(), "description", null, 0, 1,
				FormSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmissionType_Created(), ecorePackage.getEDate(), "created", null, 0, 1,
				FormSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmissionType_TenantId(), ecorePackage.getEString(), "tenantId", null, 0, 1,
				FormSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmissionType_OwnerId(), ecorePackage.getEString(), "ownerId", null, 0, 1,
				FormSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmissionType_ApplicationId(), ecorePackage.getEString(), "applicationId", null, 0, 1,
				FormSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmissionType_ApplicationName(), ecorePackage.getEString(), "applicationName", null, 0,
				1, FormSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmissionType_FormTypeId(), ecorePackage.getEString(), "formTypeId", null, 0, 1,
				FormSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The Integer wrapper type is used rather than int, so an unset version holds null instead
		// of 0.
		initEAttribute(getFormSubmissionType_FormTypeVersion(), ecorePackage.getEIntegerObject(), "formTypeVersion",
				null, 0, 1, FormSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -1 makes controlTypes many-valued, and IS_COMPOSITE makes it a containment,
		// so each control has at most one owning form type. The opposite,
		// ControlSubmissionType.formType, is the back-pointer EMF keeps in step when either side
		// changes. Because FlowSubmissionType inherits this reference, a flow type can contain
		// controls as well.
		initEReference(getFormSubmissionType_ControlTypes(), this.getControlSubmissionType(),
				this.getControlSubmissionType_FormType(), "controlTypes", null, 0, -1, FormSubmissionType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The Character wrapper type is used, so deleted can be null as well as any single
		// character; FormMetadataType.deleted below is typed the same way.
		initEAttribute(getFormSubmissionType_Deleted(), ecorePackage.getECharacterObject(), "deleted", null, 0, 1,
				FormSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmissionType_Key1Name(), ecorePackage.getEString(), "key1Name", null, 0, 1,
				FormSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmissionType_Key2Name(), ecorePackage.getEString(), "key2Name", null, 0, 1,
				FormSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmissionType_Key3Name(), ecorePackage.getEString(), "key3Name", null, 0, 1,
				FormSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmissionType_Key4Name(), ecorePackage.getEString(), "key4Name", null, 0, 1,
				FormSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmissionType_Key5Name(), ecorePackage.getEString(), "key5Name", null, 0, 1,
				FormSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "false" is given for showInTaskList and privateAuditLog, while
		// sso_prohibited below, like repeating and sensitive, passes null. For the primitive
		// EBoolean type all of them start as false on a new instance.
		initEAttribute(getFormSubmissionType_ShowInTaskList(), ecorePackage.getEBoolean(), "showInTaskList", "false", 0,
				1, FormSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmissionType_Sso_prohibited(), ecorePackage.getEBoolean(), "sso_prohibited", null, 0, 1,
				FormSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmissionType_PrivateAuditLog(), ecorePackage.getEBoolean(), "privateAuditLog", "false",
				0, 1, FormSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormSubmissionType_OwnerUuid(), ecorePackage.getEString(), "ownerUuid", null, 0, 1,
				FormSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(controlSubmissionTypeEClass, ControlSubmissionType.class, "ControlSubmissionType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getControlSubmissionType_Id(), ecorePackage.getEString(), "id", null, 0, 1,
				ControlSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControlSubmissionType_Label(), ecorePackage.getEString(), "label", null, 0, 1,
				ControlSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControlSubmissionType_Name(), ecorePackage.getEString(), "name", null, 0, 1,
				ControlSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControlSubmissionType_Repeating(), ecorePackage.getEBoolean(), "repeating", null, 0, 1,
				ControlSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControlSubmissionType_Sensitive(), ecorePackage.getEBoolean(), "sensitive", null, 0, 1,
				ControlSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControlSubmissionType_ControlTypeId(), ecorePackage.getEString(), "controlTypeId", null, 0, 1,
				ControlSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// groupControlType is a plain cross-reference, not composite, with
		// GroupControlSubmissionType.controlTypes as its opposite. A control can therefore be
		// listed by a group while it stays contained by its form type.
		initEReference(getControlSubmissionType_GroupControlType(), this.getGroupControlSubmissionType(),
				this.getGroupControlSubmissionType_ControlTypes(), "groupControlType", null, 0, 1,
				ControlSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Being the opposite of the composite controlTypes makes formType the container side:
		// setting it adds the control to that form type's controlTypes list, and clearing it
		// removes the control.
		initEReference(getControlSubmissionType_FormType(), this.getFormSubmissionType(),
				this.getFormSubmissionType_ControlTypes(), "formType", null, 0, 1, ControlSubmissionType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(groupControlSubmissionTypeEClass, GroupControlSubmissionType.class, "GroupControlSubmissionType",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Non-containment and many-valued: removing a control from this list clears its
		// groupControlType but leaves it inside its form type's controlTypes.
		initEReference(getGroupControlSubmissionType_ControlTypes(), this.getControlSubmissionType(),
				this.getControlSubmissionType_GroupControlType(), "controlTypes", null, 0, -1,
				GroupControlSubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(flowSubmissionTypeEClass, FlowSubmissionType.class, "FlowSubmissionType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Makes activities contained by a flow type, with ActivitySubmissionType.formType as the
		// back-pointer, in the same way as controlTypes and formType above.
		initEReference(getFlowSubmissionType_ActivityTypes(), this.getActivitySubmissionType(),
				this.getActivitySubmissionType_FormType(), "activityTypes", null, 0, -1, FlowSubmissionType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(activitySubmissionTypeEClass, ActivitySubmissionType.class, "ActivitySubmissionType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getActivitySubmissionType_Id(), ecorePackage.getEString(), "id", null, 0, 1,
				ActivitySubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivitySubmissionType_ActivityId(), ecorePackage.getEString(), "activityId", null, 0, 1,
				ActivitySubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivitySubmissionType_ActivityName(), ecorePackage.getEString(), "activityName", null, 0, 1,
				ActivitySubmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivitySubmissionType_FormType(), this.getFlowSubmissionType(),
				this.getFlowSubmissionType_ActivityTypes(), "formType", null, 0, 1, ActivitySubmissionType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// FormMetadataType stands alone, with plain attributes only; its updated attribute is
		// typed EDate, like created on FormSubmissionType.
		initEClass(formMetadataTypeEClass, FormMetadataType.class, "FormMetadataType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFormMetadataType_Id(), ecorePackage.getEString(), "id", null, 0, 1, FormMetadataType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormMetadataType_DeployState(), ecorePackage.getEString(), "deployState", null, 0, 1,
				FormMetadataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormMetadataType_TenantId(), ecorePackage.getEString(), "tenantId", null, 0, 1,
				FormMetadataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormMetadataType_OwnerId(), ecorePackage.getEString(), "ownerId", null, 0, 1,
				FormMetadataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormMetadataType_ApplicationId(), ecorePackage.getEString(), "applicationId", null, 0, 1,
				FormMetadataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormMetadataType_Deleted(), ecorePackage.getECharacterObject(), "deleted", null, 0, 1,
				FormMetadataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormMetadataType_Name(), ecorePackage.getEString(), "name", null, 0, 1, FormMetadataType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormMetadataType_Updated(), ecorePackage.getEDate(), "updated", null, 0, 1,
				FormMetadataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getFormMetadataType_FormTypeId(), ecorePackage.getEString(), "formTypeId", null, 0, 1,
				FormMetadataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// Gives the package a resource whose URI is the namespace URI, so references to these
		// classes from serialized instances and other packages can be written as that URI plus a
		// fragment.
		createResource("http://www.galranex.com/forms/submission/type");
		// Annotations are added once all features are initialized and are reached through the same
		// getters, so they also depend on the creation-order indexes.
		createTeneoAnnotations();
	}

	/**
	 * Adds EAnnotations under the source "teneo.jpa", each with one "appinfo" detail holding JPA
	 * and Hibernate annotation text, which Teneo reads when mapping these classes to relational
	 * tables. Only the classes and features named here are annotated; every other feature keeps
	 * Teneo's default mapping.
	 */
	protected void createTeneoAnnotations()
	{
		String source = "teneo.jpa";
		// addAnnotation takes its details as alternating key and value strings, here a single
		// pair. This one declares FormSubmissionType an entity whose second-level cache runs in
		// read-only mode; ControlSubmissionType gets the same pair below.
		addAnnotation(formSubmissionTypeEClass, source, new String[] { "appinfo",
				"@Entity\r@Cache(usage = READ_ONLY)" });
		addAnnotation(getFormSubmissionType_Id(), source, new String[] { "appinfo", "@Id" });
		// Stores description as a character large object with a column length of 65536;
		// ControlSubmissionType.label gets the same settings below.
		addAnnotation(getFormSubmissionType_Description(), source, new String[] { "appinfo",
				"@Lob\n@Type(type=materialized_clob)\n@Column(length=65536)" });
		// The named indexes here and below use the prefix "fst_" for FormSubmissionType columns,
		// "cst_" for the control name and "fmt_" for FormMetadataType. A new index should take a
		// name not used by any of them, since databases generally reject a duplicate index name.
		addAnnotation(getFormSubmissionType_Created(), source, new String[] { "appinfo", "@Index(name=\"fst_created\")" });
		addAnnotation(getFormSubmissionType_TenantId(), source,
				new String[] { "appinfo", "@Index(name=\"fst_tenantId\")" });
		addAnnotation(getFormSubmissionType_OwnerId(), source, new String[] { "appinfo", "@Index(name=\"fst_ownerId\")" });
		addAnnotation(getFormSubmissionType_ApplicationId(), source, new String[] { "appinfo",
				"@Index(name=\"fst_applicationId\")" });
		addAnnotation(getFormSubmissionType_FormTypeId(), source,
				new String[] { "appinfo", "@Index(name=\"fst_formtypeid\")" });

		addAnnotation(getFormSubmissionType_FormTypeVersion(), source, new String[] { "appinfo",
				"@Index(name=\"fst_formtypeversion\")" });

		// mappedBy="formType" ties this list to the back-pointer on ControlSubmissionType, so the
		// relation is stored from the control side. indexed=false tells Teneo to keep no
		// list-position column, so the order of controlTypes is not persisted.
		addAnnotation(getFormSubmissionType_ControlTypes(), source, new String[] { "appinfo",
				"@OneToMany(mappedBy=\"formType\", indexed=false)" });
		// The five key name attributes are mapped as character large objects without the explicit
		// column length given to description and label.
		addAnnotation(getFormSubmissionType_Key1Name(), source, new String[] { "appinfo",
				"@Lob\n@Type(type=materialized_clob)" });
		addAnnotation(getFormSubmissionType_Key2Name(), source, new String[] { "appinfo",
				"@Lob\n@Type(type=materialized_clob)" });
		addAnnotation(getFormSubmissionType_Key3Name(), source, new String[] { "appinfo",
				"@Lob\n@Type(type=materialized_clob)" });
		addAnnotation(getFormSubmissionType_Key4Name(), source, new String[] { "appinfo",
				"@Lob\n@Type(type=materialized_clob)" });
		addAnnotation(getFormSubmissionType_Key5Name(), source, new String[] { "appinfo",
				"@Lob\n@Type(type=materialized_clob)" });
		addAnnotation(controlSubmissionTypeEClass, source, new String[] { "appinfo",
				"@Entity\r@Cache(usage = READ_ONLY)" });
		addAnnotation(getControlSubmissionType_Id(), source, new String[] { "appinfo", "@Id" });
		addAnnotation(getControlSubmissionType_Label(), source, new String[] { "appinfo",
				"@Lob\n@Type(type=materialized_clob)\n@Column(length=65536)" });
		addAnnotation(getControlSubmissionType_Name(), source, new String[] { "appinfo", "@Index(name=\"cst_name\")" });
		// The two subclass entities are annotated only with @Entity and get no cache setting of
		// their own; these annotations do not choose how the inheritance is stored.
		addAnnotation(groupControlSubmissionTypeEClass, source, new String[] { "appinfo", "@Entity" });
		addAnnotation(getGroupControlSubmissionType_ControlTypes(), source, new String[] { "appinfo",
				"@OneToMany(mappedBy=\"groupControlType\", indexed=false)" });
		addAnnotation(flowSubmissionTypeEClass, source, new String[] { "appinfo", "@Entity" });
		// activityTypes reuses mappedBy="formType" because the back-pointer on
		// ActivitySubmissionType carries that name, even though it is typed FlowSubmissionType.
		addAnnotation(getFlowSubmissionType_ActivityTypes(), source, new String[] { "appinfo",
				"@OneToMany(mappedBy=\"formType\", indexed=false)" });
		addAnnotation(activitySubmissionTypeEClass, source, new String[] { "appinfo", "@Entity" });
		addAnnotation(getActivitySubmissionType_Id(), source, new String[] { "appinfo", "@Id" });
		addAnnotation(formMetadataTypeEClass, source, new String[] { "appinfo", "@Entity" });
		addAnnotation(getFormMetadataType_Id(), source, new String[] { "appinfo", "@Id" });
		addAnnotation(getFormMetadataType_TenantId(), source, new String[] { "appinfo",
				"@Index(name=\"fmt_tenantId\")" });
		addAnnotation(getFormMetadataType_OwnerId(), source, new String[] { "appinfo", "@Index(name=\"fmt_ownerId\")" });
		addAnnotation(getFormMetadataType_ApplicationId(), source, new String[] { "appinfo",
				"@Index(name=\"fmt_applicationId\")" });
		// The index on updated is named with "modified" rather than the attribute name, so a
		// schema search for "updated" will not find it.
		addAnnotation(getFormMetadataType_Updated(), source, new String[] { "appinfo", "@Index(name=\"fmt_modified\")" });
	}

}
