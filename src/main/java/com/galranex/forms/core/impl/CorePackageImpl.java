/*
 * Builds and registers the Ecore metadata for the core model: node classes with their attributes,
 * references and operations, five enums and three data types. init() is the entry point. It finds
 * or creates the single package object and makes every related forms package available. It then
 * runs createPackageContents on all of them before initializePackageContents on any, so supertypes
 * and feature types that cross packages already exist when they are wired. Feature getters read
 * features back by the position at which createPackageContents made them, and init finally freezes
 * and registers the package.
 */
package com.galranex.forms.core.impl;

import com.galranex.forms.action.type.ActionTypePackage;
import com.galranex.forms.action.type.impl.ActionTypePackageImpl;
import com.galranex.forms.core.ACLType;
import com.galranex.forms.core.Asset;
import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.Columns;
import com.galranex.forms.core.ContentChangeAware;
import com.galranex.forms.core.ControlledInstance;
import com.galranex.forms.core.ControlledType;
import com.galranex.forms.core.CoreFactory;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.core.DeployableType;
import com.galranex.forms.core.EObjectCollection;
import com.galranex.forms.core.IndexedNode;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.KeyedType;
import com.galranex.forms.core.Locale;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.PathEvaluator;
import com.galranex.forms.core.Position;
import com.galranex.forms.core.PositionPeriod;
import com.galranex.forms.core.PrivateScope;
import com.galranex.forms.core.Public;
import com.galranex.forms.core.PublicScope;
import com.galranex.forms.core.ThumbnailedType;
import com.galranex.forms.core.Type;
import com.galranex.forms.core.VirtualNode;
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

import java.sql.Blob;
import java.time.LocalDate;
import java.util.Comparator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.xsd.XSDPackage;

/**
 * An implementation of the model <b>Package</b>.
 */
public class CorePackageImpl extends EPackageImpl implements CorePackage {

	/**
	 * Private, so package objects are obtained through init(), which decides whether a registered
	 * instance is reused; the superclass records the namespace URI and the CoreFactory singleton
	 * that getCoreFactory later returns.
	 */
	private CorePackageImpl() {
		super("http://www.galranex.com/forms/core", CoreFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by every init() call; once it is true, init() skips all construction and
	 * returns whatever the global registry holds under the core namespace URI.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for the packages it depends on.
	 */
	public static CorePackage init() {
		
		// Fast path for repeated or reentrant calls: nothing is built again, and the result is a
		// registry lookup rather than a reference held by this class.
		if (isInited) return (CorePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");

		// Obtain or create and register package
		Object registeredCorePackage = EPackage.Registry.INSTANCE.get("http://www.galranex.com/forms/core");
		// An instance already registered under the core URI is reused only when it is of this
		// class; any other registered value, such as a package descriptor, gives way to a fresh
		// instance made with the private constructor.
		CorePackageImpl theCorePackage = registeredCorePackage instanceof CorePackageImpl ? (CorePackageImpl)registeredCorePackage : new CorePackageImpl();
		// Set before any other package is touched, because reading another package's eINSTANCE can
		// start that package's own initialization, which may call back into this method and must
		// then take the fast path.
		isInited = true;
			
		// Calling eClass() on the XSD package singleton forces that package to load and register
		// first, so its classifiers are available to the packages resolved below.
		XSDPackage.eINSTANCE.eClass();
		
		// Obtain or create and register interdependencies
		Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/action/type");
		// Each related package is resolved by the same rule: use the object registered under its
		// namespace URI when it is already the implementation class, otherwise fall back to the
		// interface's eINSTANCE. The cast to the implementation class gives access to the create
		// and initialize methods called in the two phases below.
		ActionTypePackageImpl theActionTypePackage = (ActionTypePackageImpl)(registeredPackage instanceof ActionTypePackageImpl ? registeredPackage : ActionTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type");
		// The document type package and its XSD-type subpackage have separate namespace URIs, so
		// each is looked up and cast on its own.
		DocumentTypePackageImpl theDocumentTypePackage = (DocumentTypePackageImpl)(registeredPackage instanceof DocumentTypePackageImpl ? registeredPackage : DocumentTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type/xsdtype");
		XSDTypePackageImpl theXSDTypePackage = (XSDTypePackageImpl)(registeredPackage instanceof XSDTypePackageImpl ? registeredPackage : XSDTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/instance");
		DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl)(registeredPackage instanceof DocumentPackageImpl ? registeredPackage : DocumentPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/mapping");
		MappingPackageImpl theMappingPackage = (MappingPackageImpl)(registeredPackage instanceof MappingPackageImpl ? registeredPackage : MappingPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/type");
		// Type and instance packages for rules, forms, datavis, submissions and flows come in
		// pairs under distinct URIs; each member of a pair is resolved separately by the same
		// rule.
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
		// The misc package follows the same lookup; every resolved package must also appear in
		// both phase lists below, or its metadata stays empty or uninitialized.
		MiscPackageImpl theMiscPackage = (MiscPackageImpl)(registeredPackage instanceof MiscPackageImpl ? registeredPackage : MiscPackage.eINSTANCE);

		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/space");
		// The space package is resolved like the others, and its two phase calls come after the
		// misc package's.
		SpacePackageImpl theSpacePackage = (SpacePackageImpl)(registeredPackage instanceof SpacePackageImpl ? registeredPackage : SpacePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/security");
		// The security package is the one whose classifiers core uses directly, as the supertype
		// of Public and as the type of ACLType's acl reference, so it has to be part of both
		// phases here.
		SecurityPackageImpl theSecurityPackage = (SecurityPackageImpl)(registeredPackage instanceof SecurityPackageImpl ? registeredPackage : SecurityPackage.eINSTANCE);

		// Create package meta-data objects
		theCorePackage.createPackageContents();
		// Phase one continues across all packages: every package creates its empty classifiers and
		// features before any is initialized, because initialization links supertypes and feature
		// types across packages and needs the target classifiers to exist already.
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
		// Security's classifiers are created here, before core's initialization fetches its
		// Secured and ACL classifiers in phase two.
		theSecurityPackage.createPackageContents();
		
		// Initialize created meta-data
		theCorePackage.initializePackageContents();
		// Phase two runs in the same package order; core was initialized just above, and its step
		// relied only on classifiers that phase one had already created.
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
		// This ends phase two; only the core package is frozen afterwards, which marks its
		// metadata as fixed for EMF, while the other packages are left as their own initialization
		// leaves them.
		theSecurityPackage.initializePackageContents();
		
		// Mark meta-data to indicate it can't be changed
		theCorePackage.freeze();
		
	  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/core", theCorePackage);
		// Registration follows the freeze, so lookups by the core namespace URI from here on find
		// the completed package, and later init() calls return this same object through the fast
		// path.
		return theCorePackage;
	}


	/**
	 * Classifier fields stay null until createPackageContents assigns them; before that, class
	 * getters return null and feature getters dereference a null field.
	 */
	private EClass baseNodeEClass = null;

	/**
	 * PathEvaluator gets no structural features; its only member is the evaluatePath operation
	 * added during initialization.
	 */
	private EClass pathEvaluatorEClass = null;

	/**
	 * Instance declares type and extId itself and inherits BaseNode's features through its
	 * supertype.
	 */
	private EClass instanceEClass = null;

	/**
	 * Type declares no features of its own; it extends BaseNode and is in turn the supertype of
	 * KeyedType.
	 */
	private EClass typeEClass = null;

	/**
	 * NamedNode holds name and description and is the supertype of Locale.
	 */
	private EClass namedNodeEClass = null;

	/**
	 * Public's supertype comes from the security package, set during initialization.
	 */
	private EClass publicEClass = null;

	/**
	 * EObjectCollection holds a many-valued, non-containment reference to any EObject.
	 */
	private EClass eObjectCollectionEClass = null;

	/**
	 * Asset forms a tree through the paired parent and children references, and BaseNode contains
	 * assets through its composite assets reference.
	 */
	private EClass assetEClass = null;

	/**
	 * IndexedNode's single attribute is derived and read-only, so it is computed rather than
	 * stored.
	 */
	private EClass indexedNodeEClass = null;

	private EClass controlledTypeEClass = null;

	/**
	 * ControlledInstance carries authorization and signature state, most of it marked transient.
	 */
	private EClass controlledInstanceEClass = null;

	/**
	 * VirtualNode has a reference typed by its own class, pointing to another VirtualNode.
	 */
	private EClass virtualNodeEClass = null;

	private EClass keyedTypeEClass = null;

	private EClass deployableTypeEClass = null;

	/**
	 * ACLType's only feature refers to the ACL class of the security package.
	 */
	private EClass aclTypeEClass = null;

	private EClass localeEClass = null;

	private EClass thumbnailedTypeEClass = null;

	private EClass positionEClass = null;

	private EClass contentChangeAwareEClass = null;

	/**
	 * Each enum field is filled with createEEnum in phase one and receives its literals only in
	 * initializePackageContents.
	 */
	private EEnum publicScopeEEnum = null;

	private EEnum deployStateEEnum = null;

	private EEnum positionPeriodEEnum = null;

	private EEnum columnsEEnum = null;

	private EEnum privateScopeEEnum = null;

	/**
	 * Data type fields describe existing Java types: java.sql.Blob, java.util.Comparator and
	 * java.time.LocalDate.
	 */
	private EDataType blobEDataType = null;

	private EDataType comparatorEDataType = null;

	private EDataType localDateEDataType = null;


	@Override
	public EClass getBaseNode() {
		// Returns the classifier built by createPackageContents, or null if that has not yet run.
		return baseNodeEClass;
	}

	@Override
	public EAttribute getBaseNode_Id() {
		// Feature getters index the class's own feature list, which follows the order of the
		// create calls in createPackageContents; for BaseNode, 0 is id, 1 assets, 2 errCode, 3
		// loadError, 4 loadErrorDetail and 5 propertyValidationError. Reordering those calls
		// without updating these indexes returns the wrong feature or fails the cast.
		return (EAttribute)baseNodeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getBaseNode_Assets() {
		// Position 1 was made with createEReference, so the cast is to EReference; each getter's
		// cast has to match the kind of feature created at that position.
		return (EReference)baseNodeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getBaseNode_ErrCode() {
		// errCode is position 2 and is persisted, unlike the three load and validation attributes
		// after it.
		return (EAttribute)baseNodeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getBaseNode_LoadError() {
		return (EAttribute)baseNodeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getBaseNode_LoadErrorDetail() {
		return (EAttribute)baseNodeEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getBaseNode_PropertyValidationError() {
		// Position 5 is the last BaseNode feature; a new BaseNode feature created after it would
		// take position 6.
		return (EAttribute)baseNodeEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getPathEvaluator() {
		return pathEvaluatorEClass;
	}

	@Override
	public EClass getInstance() {
		return instanceEClass;
	}

	@Override
	public EReference getInstance_Type() {
		// Index 0 is Instance's first declared feature, type, even though Instance inherits six
		// features from BaseNode, because getEStructuralFeatures lists only the features declared
		// on the class itself.
		return (EReference)instanceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getInstance_ExtId() {
		// extId is Instance's second declared feature, matching the order of its two create calls.
		return (EAttribute)instanceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getType() {
		return typeEClass;
	}

	@Override
	public EClass getNamedNode() {
		return namedNodeEClass;
	}

	@Override
	public EAttribute getNamedNode_Name() {
		// NamedNode's name is at 0 and description at 1; Locale, which extends NamedNode, restarts
		// its own list at 0.
		return (EAttribute)namedNodeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getNamedNode_Description() {
		return (EAttribute)namedNodeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getPublic() {
		return publicEClass;
	}

	@Override
	public EAttribute getPublic_Public() {
		// Public's four declared features are public, scope, sso_prohibited and privateScope at
		// positions 0 to 3; features inherited from the security supertype are not counted.
		return (EAttribute)publicEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPublic_Scope() {
		return (EAttribute)publicEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPublic_Sso_prohibited() {
		// The getter name keeps the feature's underscore, mirroring the feature name
		// sso_prohibited set during initialization.
		return (EAttribute)publicEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getPublic_PrivateScope() {
		return (EAttribute)publicEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getEObjectCollection() {
		return eObjectCollectionEClass;
	}

	@Override
	public EReference getEObjectCollection_EObjects() {
		// The collection's only feature is at position 0.
		return (EReference)eObjectCollectionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getAsset() {
		return assetEClass;
	}

	@Override
	public EAttribute getAsset_Name() {
		// Asset declares name, parent, children and id at positions 0 to 3, alternating attributes
		// and references, so the casts alternate as well.
		return (EAttribute)assetEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getAsset_Parent() {
		// parent is the opposite of children; changing one side of the pair updates the other.
		return (EReference)assetEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getAsset_Children() {
		return (EReference)assetEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAsset_Id() {
		// Asset's id at position 3 is marked as the ID attribute during initialization, as
		// BaseNode's id is.
		return (EAttribute)assetEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getIndexedNode() {
		return indexedNodeEClass;
	}

	@Override
	public EAttribute getIndexedNode_Index() {
		// index is IndexedNode's only feature; its value is derived, so this returns the metadata,
		// not a stored slot.
		return (EAttribute)indexedNodeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getControlledType() {
		return controlledTypeEClass;
	}

	@Override
	public EAttribute getControlledType_Role() {
		// ControlledType declares role, user, dynamicRole and email at positions 0 to 3; only role
		// is many-valued.
		return (EAttribute)controlledTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getControlledType_User() {
		return (EAttribute)controlledTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getControlledType_DynamicRole() {
		return (EAttribute)controlledTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getControlledType_Email() {
		return (EAttribute)controlledTypeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getControlledInstance() {
		return controlledInstanceEClass;
	}

	@Override
	public EAttribute getControlledInstance_Authorized() {
		// ControlledInstance declares nine attributes, authorized through signActivityId, at
		// positions 0 to 8 in creation order.
		return (EAttribute)controlledInstanceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getControlledInstance_SignatureLocked() {
		return (EAttribute)controlledInstanceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getControlledInstance_SignDate() {
		return (EAttribute)controlledInstanceEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getControlledInstance_SignUser() {
		return (EAttribute)controlledInstanceEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getControlledInstance_Signed() {
		return (EAttribute)controlledInstanceEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getControlledInstance_SignUserFullName() {
		return (EAttribute)controlledInstanceEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getControlledInstance_BadData() {
		return (EAttribute)controlledInstanceEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getControlledInstance_SignatureImageUrl() {
		return (EAttribute)controlledInstanceEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getControlledInstance_SignActivityId() {
		// Position 8 is the last ControlledInstance feature and the only one of the nine
		// initialized as non-transient.
		return (EAttribute)controlledInstanceEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EClass getVirtualNode() {
		return virtualNodeEClass;
	}

	@Override
	public EAttribute getVirtualNode_Virtual() {
		return (EAttribute)virtualNodeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getVirtualNode_VirtualNode() {
		// VirtualNode's reference sits at position 1 between attributes, so this getter casts to
		// EReference while its neighbours cast to EAttribute.
		return (EReference)virtualNodeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getVirtualNode_VirtualUserId() {
		return (EAttribute)virtualNodeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getVirtualNode_VirtualTenantId() {
		return (EAttribute)virtualNodeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getKeyedType() {
		return keyedTypeEClass;
	}

	@Override
	public EAttribute getKeyedType_KeyIds() {
		// KeyedType declares keyIds, saveIds and summaryIds at 0 to 2; it inherits from Type and
		// through it from BaseNode, but those features are not in this list.
		return (EAttribute)keyedTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getKeyedType_SaveIds() {
		return (EAttribute)keyedTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getKeyedType_SummaryIds() {
		return (EAttribute)keyedTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getDeployableType() {
		return deployableTypeEClass;
	}

	@Override
	public EAttribute getDeployableType_DeployState() {
		// DeployableType's only feature, typed by the DeployState enum.
		return (EAttribute)deployableTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getACLType() {
		return aclTypeEClass;
	}

	@Override
	public EReference getACLType_Acl() {
		// The acl reference is the only ACLType feature; its target class comes from the security
		// package.
		return (EReference)aclTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getLocale() {
		return localeEClass;
	}

	@Override
	public EAttribute getLocale_Id() {
		// Locale's own id is at 0 and, unlike BaseNode's id, is not marked as an ID attribute.
		return (EAttribute)localeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLocale_OwnerId() {
		return (EAttribute)localeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getLocale_Kind() {
		return (EAttribute)localeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getThumbnailedType() {
		return thumbnailedTypeEClass;
	}

	@Override
	public EAttribute getThumbnailedType_Thumbnail() {
		return (EAttribute)thumbnailedTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getPosition() {
		return positionEClass;
	}

	@Override
	public EAttribute getPosition_Latitude() {
		// Position declares latitude, longitude, accuracy, positionErrorCode and
		// positionErrorMessage at 0 to 4.
		return (EAttribute)positionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPosition_Longitude() {
		return (EAttribute)positionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPosition_Accuracy() {
		return (EAttribute)positionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getPosition_PositionErrorCode() {
		// positionErrorCode is typed as a short during initialization, while the three coordinates
		// are doubles.
		return (EAttribute)positionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getPosition_PositionErrorMessage() {
		return (EAttribute)positionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getContentChangeAware() {
		// ContentChangeAware has no features; its metadata is the class and the hasUnsavedChanges
		// operation.
		return contentChangeAwareEClass;
	}

	@Override
	public EEnum getPublicScope() {
		// Enum getters return the EEnum objects whose literals are added during initialization.
		return publicScopeEEnum;
	}

	@Override
	public EEnum getDeployState() {
		return deployStateEEnum;
	}

	@Override
	public EEnum getPositionPeriod() {
		return positionPeriodEEnum;
	}

	@Override
	public EEnum getColumns() {
		return columnsEEnum;
	}

	@Override
	public EEnum getPrivateScope() {
		return privateScopeEEnum;
	}

	@Override
	public EDataType getBlob() {
		return blobEDataType;
	}

	@Override
	public EDataType getComparator() {
		// Comparator is the only data type given a type parameter, named T, during initialization.
		return comparatorEDataType;
	}

	@Override
	public EDataType getLocalDate() {
		return localDateEDataType;
	}

	@Override
	public CoreFactory getCoreFactory() {
		// Returns the factory given to the superclass constructor, viewed through the core factory
		// interface.
		return (CoreFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance guard for phase one, separate from the static isInited guard on init().
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package; does nothing after the first call.
	 */
	public void createPackageContents() {
		// Repeated calls do nothing, so the classifiers and features are never created twice and
		// the positions read by the getters stay fixed.
		if (isCreated) return;
		// Set before building starts, so a reentrant call made during creation also returns at
		// once.
		isCreated = true;

		// Create classes and their features
		baseNodeEClass = createEClass(BASE_NODE);
		// The create calls for each class define its feature order; BASE_NODE__ID is made first
		// and so sits at position 0, matching the index used in getBaseNode_Id.
		createEAttribute(baseNodeEClass, BASE_NODE__ID);
		createEReference(baseNodeEClass, BASE_NODE__ASSETS);
		createEAttribute(baseNodeEClass, BASE_NODE__ERR_CODE);
		createEAttribute(baseNodeEClass, BASE_NODE__LOAD_ERROR);
		createEAttribute(baseNodeEClass, BASE_NODE__LOAD_ERROR_DETAIL);
		createEAttribute(baseNodeEClass, BASE_NODE__PROPERTY_VALIDATION_ERROR);

		// Classes with no features, such as PathEvaluator, Type and ContentChangeAware, only get
		// an EClass here.
		pathEvaluatorEClass = createEClass(PATH_EVALUATOR);

		instanceEClass = createEClass(INSTANCE);
		// Instance's reference is made before its attribute, so the reference has position 0 and
		// extId position 1.
		createEReference(instanceEClass, INSTANCE__TYPE);
		createEAttribute(instanceEClass, INSTANCE__EXT_ID);

		typeEClass = createEClass(TYPE);

		namedNodeEClass = createEClass(NAMED_NODE);
		createEAttribute(namedNodeEClass, NAMED_NODE__NAME);
		createEAttribute(namedNodeEClass, NAMED_NODE__DESCRIPTION);

		publicEClass = createEClass(PUBLIC);
		createEAttribute(publicEClass, PUBLIC__PUBLIC);
		createEAttribute(publicEClass, PUBLIC__SCOPE);
		createEAttribute(publicEClass, PUBLIC__SSO_PROHIBITED);
		createEAttribute(publicEClass, PUBLIC__PRIVATE_SCOPE);

		eObjectCollectionEClass = createEClass(EOBJECT_COLLECTION);
		createEReference(eObjectCollectionEClass, EOBJECT_COLLECTION__EOBJECTS);

		assetEClass = createEClass(ASSET);
		createEAttribute(assetEClass, ASSET__NAME);
		// Both ends of the parent and children pair are made here; they are linked as opposites
		// only during initialization, once both exist.
		createEReference(assetEClass, ASSET__PARENT);
		createEReference(assetEClass, ASSET__CHILDREN);
		createEAttribute(assetEClass, ASSET__ID);

		indexedNodeEClass = createEClass(INDEXED_NODE);
		createEAttribute(indexedNodeEClass, INDEXED_NODE__INDEX);

		controlledTypeEClass = createEClass(CONTROLLED_TYPE);
		createEAttribute(controlledTypeEClass, CONTROLLED_TYPE__ROLE);
		createEAttribute(controlledTypeEClass, CONTROLLED_TYPE__USER);
		createEAttribute(controlledTypeEClass, CONTROLLED_TYPE__DYNAMIC_ROLE);
		createEAttribute(controlledTypeEClass, CONTROLLED_TYPE__EMAIL);

		controlledInstanceEClass = createEClass(CONTROLLED_INSTANCE);
		createEAttribute(controlledInstanceEClass, CONTROLLED_INSTANCE__AUTHORIZED);
		createEAttribute(controlledInstanceEClass, CONTROLLED_INSTANCE__SIGNATURE_LOCKED);
		createEAttribute(controlledInstanceEClass, CONTROLLED_INSTANCE__SIGN_DATE);
		createEAttribute(controlledInstanceEClass, CONTROLLED_INSTANCE__SIGN_USER);
		createEAttribute(controlledInstanceEClass, CONTROLLED_INSTANCE__SIGNED);
		createEAttribute(controlledInstanceEClass, CONTROLLED_INSTANCE__SIGN_USER_FULL_NAME);
		createEAttribute(controlledInstanceEClass, CONTROLLED_INSTANCE__BAD_DATA);
		createEAttribute(controlledInstanceEClass, CONTROLLED_INSTANCE__SIGNATURE_IMAGE_URL);
		// signActivityId is the ninth feature made for ControlledInstance, giving position 8.
		createEAttribute(controlledInstanceEClass, CONTROLLED_INSTANCE__SIGN_ACTIVITY_ID);

		virtualNodeEClass = createEClass(VIRTUAL_NODE);
		createEAttribute(virtualNodeEClass, VIRTUAL_NODE__VIRTUAL);
		// A reference created between attributes keeps its place in the feature order, so
		// getVirtualNode_VirtualNode reads position 1.
		createEReference(virtualNodeEClass, VIRTUAL_NODE__VIRTUAL_NODE);
		createEAttribute(virtualNodeEClass, VIRTUAL_NODE__VIRTUAL_USER_ID);
		createEAttribute(virtualNodeEClass, VIRTUAL_NODE__VIRTUAL_TENANT_ID);

		keyedTypeEClass = createEClass(KEYED_TYPE);
		createEAttribute(keyedTypeEClass, KEYED_TYPE__KEY_IDS);
		createEAttribute(keyedTypeEClass, KEYED_TYPE__SAVE_IDS);
		createEAttribute(keyedTypeEClass, KEYED_TYPE__SUMMARY_IDS);

		deployableTypeEClass = createEClass(DEPLOYABLE_TYPE);
		createEAttribute(deployableTypeEClass, DEPLOYABLE_TYPE__DEPLOY_STATE);

		aclTypeEClass = createEClass(ACL_TYPE);
		createEReference(aclTypeEClass, ACL_TYPE__ACL);

		localeEClass = createEClass(LOCALE);
		createEAttribute(localeEClass, LOCALE__ID);
		createEAttribute(localeEClass, LOCALE__OWNER_ID);
		createEAttribute(localeEClass, LOCALE__KIND);

		thumbnailedTypeEClass = createEClass(THUMBNAILED_TYPE);
		createEAttribute(thumbnailedTypeEClass, THUMBNAILED_TYPE__THUMBNAIL);

		positionEClass = createEClass(POSITION);
		createEAttribute(positionEClass, POSITION__LATITUDE);
		createEAttribute(positionEClass, POSITION__LONGITUDE);
		createEAttribute(positionEClass, POSITION__ACCURACY);
		createEAttribute(positionEClass, POSITION__POSITION_ERROR_CODE);
		createEAttribute(positionEClass, POSITION__POSITION_ERROR_MESSAGE);

		// ContentChangeAware is the last class created; its operation is added during
		// initialization, not here.
		contentChangeAwareEClass = createEClass(CONTENT_CHANGE_AWARE);

		// Create enums
		publicScopeEEnum = createEEnum(PUBLIC_SCOPE);
		// Enums are created empty here; their literals follow in initializePackageContents.
		deployStateEEnum = createEEnum(DEPLOY_STATE);
		positionPeriodEEnum = createEEnum(POSITION_PERIOD);
		columnsEEnum = createEEnum(COLUMNS);
		privateScopeEEnum = createEEnum(PRIVATE_SCOPE);

		// Create data types
		blobEDataType = createDataTypeHelper(BLOB);
		// Data types are created through the local helper, with no type or instance class set yet.
		comparatorEDataType = createDataTypeHelper(COMPARATOR);
		localDateEDataType = createDataTypeHelper(LOCAL_DATE);
	}

	/**
	 * Only delegates to createEDataType with the given classifier id; initEDataType later sets the
	 * Java class and flags.
	 */
	private EDataType createDataTypeHelper(int id) {
		return createEDataType(id);
	}

	/**
	 * Per-instance guard for phase two, separate from isCreated.
	 */
	private boolean isInitialized = false;

	/**
	 * Completes the initialization of the package and its meta-model objects; does nothing after the first call.
	 */
	public void initializePackageContents() {
		// Repeated calls return at once, so supertypes, enum literals and annotations are never
		// added twice.
		if (isInitialized) return;
		// Set before any work, so a reentrant call during initialization returns instead of adding
		// duplicates.
		isInitialized = true;

		// Initialize package
		setName("core");
		// Sets the namespace prefix fc, the short prefix EMF uses for this package's namespace.
		setNsPrefix("fc");
		// The namespace URI matches the one passed to the constructor and used for registry
		// lookups in init().
		setNsURI("http://www.galranex.com/forms/core");

		// Obtain other dependent packages
		SecurityPackage theSecurityPackage = (SecurityPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/security");

		// Add type parameters
		addETypeParameter(comparatorEDataType, "T");

		// Add supertypes to classes
		instanceEClass.getESuperTypes().add(this.getBaseNode());
		// Type extends BaseNode as well, and KeyedType below extends Type, so a KeyedType carries
		// BaseNode's features through two levels.
		typeEClass.getESuperTypes().add(this.getBaseNode());
		// Public extends the Secured class of the security package fetched above; that package
		// must already have been created in phase one.
		publicEClass.getESuperTypes().add(theSecurityPackage.getSecured());
		keyedTypeEClass.getESuperTypes().add(this.getType());
		// Locale extends NamedNode, so it inherits name and description next to its own id,
		// ownerId and kind.
		localeEClass.getESuperTypes().add(this.getNamedNode());

		// Initialize classes, features, and operations; add parameters
		initEClass(baseNodeEClass, BaseNode.class, "BaseNode", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The arguments after the type are name, default, lower and upper bound, container class,
		// then flags; id is single-valued, persisted and marked as the class's ID attribute.
		initEAttribute(getBaseNode_Id(), ecorePackage.getEString(), "id", null, 0, 1, BaseNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -1 makes assets many-valued, and IS_COMPOSITE makes it a containment
		// reference, so assets belong to their BaseNode.
		initEReference(getBaseNode_Assets(), this.getAsset(), null, "assets", null, 0, -1, BaseNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBaseNode_ErrCode(), ecorePackage.getEInt(), "errCode", null, 0, 1, BaseNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// loadError defaults to 0 and is transient, so it lives only in memory and is not saved
		// with the object.
		initEAttribute(getBaseNode_LoadError(), ecorePackage.getEInt(), "loadError", "0", 0, 1, BaseNode.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBaseNode_LoadErrorDetail(), ecorePackage.getEString(), "loadErrorDetail", null, 0, 1, BaseNode.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// propertyValidationError defaults to false and is transient like the other error fields
		// except errCode.
		initEAttribute(getBaseNode_PropertyValidationError(), ecorePackage.getEBoolean(), "propertyValidationError", "false", 0, 1, BaseNode.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Marked both abstract and interface, so PathEvaluator describes behaviour only and cannot
		// be instantiated through the factory.
		initEClass(pathEvaluatorEClass, PathEvaluator.class, "PathEvaluator", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// The operation is added with a null type and upper bound -1; its return type is set below
		// by initEOperation.
		EOperation op = addEOperation(pathEvaluatorEClass, null, "evaluatePath", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "path", 0, 1, IS_UNIQUE, IS_ORDERED);
		// The return type is built as EEList with one unbounded wildcard argument, giving
		// evaluatePath a generic list of any element type.
		EGenericType g1 = createEGenericType(ecorePackage.getEEList());
		EGenericType g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		initEClass(instanceEClass, Instance.class, "Instance", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// type is a single, non-containment reference to a Type, resolving proxies, so an Instance
		// points to a Type held elsewhere.
		initEReference(getInstance_Type(), this.getType(), null, "type", null, 0, 1, Instance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInstance_ExtId(), ecorePackage.getEString(), "extId", null, 0, 1, Instance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(typeEClass, Type.class, "Type", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(namedNodeEClass, NamedNode.class, "NamedNode", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNamedNode_Name(), ecorePackage.getEString(), "name", null, 0, 1, NamedNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNamedNode_Description(), ecorePackage.getEString(), "description", null, 0, 1, NamedNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(publicEClass, Public.class, "Public", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// public is the only unsettable attribute here, so it can tell an explicit value apart
		// from one never set.
		initEAttribute(getPublic_Public(), ecorePackage.getEBoolean(), "public", null, 0, 1, Public.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// scope and privateScope are typed by this package's own enums, which phase one already
		// created.
		initEAttribute(getPublic_Scope(), this.getPublicScope(), "scope", null, 0, 1, Public.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPublic_Sso_prohibited(), ecorePackage.getEBoolean(), "sso_prohibited", null, 0, 1, Public.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPublic_PrivateScope(), this.getPrivateScope(), "privateScope", null, 0, 1, Public.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eObjectCollectionEClass, EObjectCollection.class, "EObjectCollection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// eObjects is many-valued and non-containment, so adding an object does not move it out of
		// its current container.
		initEReference(getEObjectCollection_EObjects(), ecorePackage.getEObject(), null, "eObjects", null, 0, -1, EObjectCollection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(assetEClass, Asset.class, "Asset", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAsset_Name(), ecorePackage.getEString(), "name", null, 0, 1, Asset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Passing getAsset_Children as opposite makes parent and children two ends of one link;
		// neither end is containment.
		initEReference(getAsset_Parent(), this.getAsset(), this.getAsset_Children(), "parent", null, 0, 1, Asset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAsset_Children(), this.getAsset(), this.getAsset_Parent(), "children", null, 0, -1, Asset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Asset's id is its ID attribute, as BaseNode's id is for BaseNode.
		initEAttribute(getAsset_Id(), ecorePackage.getEString(), "id", null, 0, 1, Asset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(indexedNodeEClass, IndexedNode.class, "IndexedNode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// index is a short with default -1, and is transient, volatile, derived and not
		// changeable, so it is computed on read, never stored and has no setter.
		initEAttribute(getIndexedNode_Index(), ecorePackage.getEShort(), "index", "-1", 0, 1, IndexedNode.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(controlledTypeEClass, ControlledType.class, "ControlledType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// role is many-valued, while user, dynamicRole and email hold a single value each.
		initEAttribute(getControlledType_Role(), ecorePackage.getEString(), "role", null, 0, -1, ControlledType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControlledType_User(), ecorePackage.getEString(), "user", null, 0, 1, ControlledType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControlledType_DynamicRole(), ecorePackage.getEString(), "dynamicRole", null, 0, 1, ControlledType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControlledType_Email(), ecorePackage.getEString(), "email", null, 0, 1, ControlledType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// setRole has a null return type, meaning no result, and takes roles as a many-valued
		// string parameter.
		op = addEOperation(controlledTypeEClass, null, "setRole", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "roles", 0, -1, IS_UNIQUE, IS_ORDERED);

		initEClass(controlledInstanceEClass, ControlledInstance.class, "ControlledInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// authorized defaults to true, while signatureLocked, signed and badData default to false;
		// all of these are transient.
		initEAttribute(getControlledInstance_Authorized(), ecorePackage.getEBoolean(), "authorized", "true", 0, 1, ControlledInstance.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControlledInstance_SignatureLocked(), ecorePackage.getEBoolean(), "signatureLocked", "false", 0, 1, ControlledInstance.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControlledInstance_SignDate(), ecorePackage.getEDate(), "signDate", null, 0, 1, ControlledInstance.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControlledInstance_SignUser(), ecorePackage.getEString(), "signUser", null, 0, 1, ControlledInstance.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControlledInstance_Signed(), ecorePackage.getEBoolean(), "signed", "false", 0, 1, ControlledInstance.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControlledInstance_SignUserFullName(), ecorePackage.getEString(), "signUserFullName", null, 0, 1, ControlledInstance.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControlledInstance_BadData(), ecorePackage.getEBoolean(), "badData", "false", 0, 1, ControlledInstance.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControlledInstance_SignatureImageUrl(), ecorePackage.getEString(), "signatureImageUrl", null, 0, 1, ControlledInstance.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// signActivityId is the only non-transient ControlledInstance attribute, so it alone among
		// the nine is persisted.
		initEAttribute(getControlledInstance_SignActivityId(), ecorePackage.getEString(), "signActivityId", null, 0, 1, ControlledInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(virtualNodeEClass, VirtualNode.class, "VirtualNode", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getVirtualNode_Virtual(), ecorePackage.getEBoolean(), "virtual", null, 0, 1, VirtualNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// virtualNode is a single non-containment reference to another VirtualNode, resolving
		// proxies.
		initEReference(getVirtualNode_VirtualNode(), this.getVirtualNode(), null, "virtualNode", null, 0, 1, VirtualNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVirtualNode_VirtualUserId(), ecorePackage.getEString(), "virtualUserId", null, 0, 1, VirtualNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVirtualNode_VirtualTenantId(), ecorePackage.getEString(), "virtualTenantId", null, 0, 1, VirtualNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(keyedTypeEClass, KeyedType.class, "KeyedType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// keyIds has an upper bound of 5, so at most five key ids are allowed; saveIds and
		// summaryIds are unbounded.
		initEAttribute(getKeyedType_KeyIds(), ecorePackage.getEString(), "keyIds", null, 0, 5, KeyedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getKeyedType_SaveIds(), ecorePackage.getEString(), "saveIds", null, 0, -1, KeyedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getKeyedType_SummaryIds(), ecorePackage.getEString(), "summaryIds", null, 0, -1, KeyedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(deployableTypeEClass, DeployableType.class, "DeployableType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// deployState is transient, so the deployment state is kept only in memory.
		initEAttribute(getDeployableType_DeployState(), this.getDeployState(), "deployState", null, 0, 1, DeployableType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(aclTypeEClass, ACLType.class, "ACLType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// acl is a transient, non-containment reference to the security package's ACL class.
		initEReference(getACLType_Acl(), theSecurityPackage.getACL(), null, "acl", null, 0, 1, ACLType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(localeEClass, Locale.class, "Locale", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Locale's id, ownerId and kind are plain strings; none is an ID attribute.
		initEAttribute(getLocale_Id(), ecorePackage.getEString(), "id", null, 0, 1, Locale.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLocale_OwnerId(), ecorePackage.getEString(), "ownerId", null, 0, 1, Locale.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLocale_Kind(), ecorePackage.getEString(), "kind", null, 0, 1, Locale.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// ThumbnailedType is abstract, with one persisted string attribute, thumbnail.
		initEClass(thumbnailedTypeEClass, ThumbnailedType.class, "ThumbnailedType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getThumbnailedType_Thumbnail(), ecorePackage.getEString(), "thumbnail", null, 0, 1, ThumbnailedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(positionEClass, Position.class, "Position", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Latitude, longitude and accuracy are doubles with no default.
		initEAttribute(getPosition_Latitude(), ecorePackage.getEDouble(), "latitude", null, 0, 1, Position.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPosition_Longitude(), ecorePackage.getEDouble(), "longitude", null, 0, 1, Position.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPosition_Accuracy(), ecorePackage.getEDouble(), "accuracy", null, 0, 1, Position.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// positionErrorCode is a short and positionErrorMessage a string, both persisted.
		initEAttribute(getPosition_PositionErrorCode(), ecorePackage.getEShort(), "positionErrorCode", null, 0, 1, Position.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPosition_PositionErrorMessage(), ecorePackage.getEString(), "positionErrorMessage", null, 0, 1, Position.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(contentChangeAwareEClass, ContentChangeAware.class, "ContentChangeAware", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// hasUnsavedChanges returns a boolean and takes no parameters; it is the only member of
		// ContentChangeAware.
		addEOperation(contentChangeAwareEClass, ecorePackage.getEBoolean(), "hasUnsavedChanges", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(publicScopeEEnum, PublicScope.class, "PublicScope");
		// Literals are added in the listed order, which is the order the EEnum reports them.
		addEEnumLiteral(publicScopeEEnum, PublicScope.GLOBAL_LITERAL);
		addEEnumLiteral(publicScopeEEnum, PublicScope.TENANT_LITERAL);

		initEEnum(deployStateEEnum, DeployState.class, "DeployState");
		// DeployState has three literals: DEVELOPMENT, TESTING and PRODUCTION.
		addEEnumLiteral(deployStateEEnum, DeployState.DEVELOPMENT);
		addEEnumLiteral(deployStateEEnum, DeployState.TESTING);
		addEEnumLiteral(deployStateEEnum, DeployState.PRODUCTION);

		initEEnum(positionPeriodEEnum, PositionPeriod.class, "PositionPeriod");
		// PositionPeriod has four literals: NONE, LOAD, SUBMIT and CUSTOM.
		addEEnumLiteral(positionPeriodEEnum, PositionPeriod.NONE);
		addEEnumLiteral(positionPeriodEEnum, PositionPeriod.LOAD);
		addEEnumLiteral(positionPeriodEEnum, PositionPeriod.SUBMIT);
		addEEnumLiteral(positionPeriodEEnum, PositionPeriod.CUSTOM);

		initEEnum(columnsEEnum, Columns.class, "Columns");
		// Columns has thirteen literals, ZERO through TWELVE, added in ascending order.
		addEEnumLiteral(columnsEEnum, Columns.ZERO);
		addEEnumLiteral(columnsEEnum, Columns.ONE);
		addEEnumLiteral(columnsEEnum, Columns.TWO);
		addEEnumLiteral(columnsEEnum, Columns.THREE);
		addEEnumLiteral(columnsEEnum, Columns.FOUR);
		addEEnumLiteral(columnsEEnum, Columns.FIVE);
		addEEnumLiteral(columnsEEnum, Columns.SIX);
		addEEnumLiteral(columnsEEnum, Columns.SEVEN);
		addEEnumLiteral(columnsEEnum, Columns.EIGHT);
		addEEnumLiteral(columnsEEnum, Columns.NINE);
		addEEnumLiteral(columnsEEnum, Columns.TEN);
		addEEnumLiteral(columnsEEnum, Columns.ELEVEN);
		addEEnumLiteral(columnsEEnum, Columns.TWELVE);

		initEEnum(privateScopeEEnum, PrivateScope.class, "PrivateScope");
		// PrivateScope has two literals, OWNER and CUSTOM, and types Public's privateScope
		// attribute.
		addEEnumLiteral(privateScopeEEnum, PrivateScope.OWNER);
		addEEnumLiteral(privateScopeEEnum, PrivateScope.CUSTOM);

		// Initialize data types
		initEDataType(blobEDataType, Blob.class, "Blob", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		// These data types map existing Java classes and are serializable; Comparator also has the
		// type parameter T added earlier in this method.
		initEDataType(comparatorEDataType, Comparator.class, "Comparator", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(localDateEDataType, LocalDate.class, "LocalDate", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.galranex.com/forms/core");

		// Create annotations
		// teneo.jpa
		createTeneoAnnotations();
	}

	/**
	 * Initializes the annotations for <b>teneo.jpa</b>.
	 */
	protected void createTeneoAnnotations() {
		// Every annotation below uses the teneo.jpa source and one appinfo entry whose value is
		// JPA annotation text.
		String source = "teneo.jpa";		
		// The string array holds key and value pairs; here the key appinfo maps to
		// @MappedSuperclass for BaseNode.
		addAnnotation
		  (baseNodeEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@MappedSuperclass"
		   });		
		// @Id on BaseNode's id matches the IS_ID flag given to that attribute during
		// initialization.
		addAnnotation
		  (getBaseNode_Id(), 
		   source, 
		   new String[] {
			 "appinfo", "@Id"
		   });		
		addAnnotation
		  (pathEvaluatorEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@MappedSuperclass"
		   });		
		addAnnotation
		  (instanceEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@MappedSuperclass"
		   });		
		addAnnotation
		  (typeEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@MappedSuperclass"
		   });		
		addAnnotation
		  (namedNodeEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@MappedSuperclass"
		   });		
		addAnnotation
		  (publicEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@MappedSuperclass"
		   });		
		// Classes marked @Transient, such as EObjectCollection and Asset, are set apart from those
		// marked @MappedSuperclass.
		addAnnotation
		  (eObjectCollectionEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Transient"
		   });		
		addAnnotation
		  (assetEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Transient"
		   });		
		addAnnotation
		  (indexedNodeEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@MappedSuperclass"
		   });		
		addAnnotation
		  (controlledTypeEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@MappedSuperclass"
		   });		
		addAnnotation
		  (controlledInstanceEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@MappedSuperclass"
		   });		
		// VirtualNode, KeyedType, DeployableType, ACLType and Locale all receive @Transient in the
		// same way.
		addAnnotation
		  (virtualNodeEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Transient"
		   });		
		addAnnotation
		  (keyedTypeEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Transient"
		   });		
		addAnnotation
		  (deployableTypeEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Transient"
		   });		
		addAnnotation
		  (aclTypeEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Transient"
		   });		
		addAnnotation
		  (localeEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Transient"
		   });		
		addAnnotation
		  (thumbnailedTypeEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@MappedSuperclass"
		   });		
		// Position is the last classifier annotated; it and ThumbnailedType receive
		// @MappedSuperclass, while ContentChangeAware and the enums and data types receive no
		// annotation.
		addAnnotation
		  (positionEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@MappedSuperclass"
		   });
	}

} //CorePackageImpl
