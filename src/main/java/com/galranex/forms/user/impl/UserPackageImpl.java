/*
 * Builds and registers the Ecore metamodel for the user model. It covers users, applications,
 * themes, color schemes, tenants with their configuration, LDAP and SAML security settings,
 * credentials, a business calendar and one enum, all under the namespace URI passed to the
 * constructor. The static init() gets or creates the single instance. It then runs a two-phase
 * setup over this package and twenty-one interdependent forms packages: first every package
 * creates its bare classifiers, then every package wires supertypes, feature types, opposites,
 * defaults and operations. Finally it freezes this package and registers it. Each feature getter
 * looks a feature up by its position in its class's own feature list, so the creation order in
 * createPackageContents is the contract those getters depend on. The flags isInited, isCreated and
 * isInitialized each make their step run only once.
 */
package com.galranex.forms.user.impl;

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
import com.galranex.forms.submission.type.SubmissionTypePackage;
import com.galranex.forms.submission.type.impl.SubmissionTypePackageImpl;
import com.galranex.forms.template.instance.TemplatePackage;
import com.galranex.forms.template.instance.impl.TemplatePackageImpl;
import com.galranex.forms.user.Address;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.BusinessCalendar;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.Configuration;
import com.galranex.forms.user.Credentials;
import com.galranex.forms.user.IdentityProvider;
import com.galranex.forms.user.LDAPConfiguration;
import com.galranex.forms.user.PaletteType;
import com.galranex.forms.user.SAMLConfiguration;
import com.galranex.forms.user.SchemaContainer;
import com.galranex.forms.user.SecurityConfiguration;
import com.galranex.forms.user.ServiceProvider;
import com.galranex.forms.user.SharePointConfiguration;
import com.galranex.forms.user.TLSAuthType;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.TenantList;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.user.UserFactory;
import com.galranex.forms.user.UserPackage;
import com.galranex.forms.user.Users;

import java.util.Map;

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
public class UserPackageImpl extends EPackageImpl implements UserPackage {
	/**
	 * The EClass and EEnum fields stay null until createPackageContents assigns them. Before that,
	 * a class getter returns null and a feature getter throws a NullPointerException. After
	 * creation, each field holds the one classifier that initializePackageContents fills in and
	 * that the feature getters index into.
	 */
	private EClass userEClass = null;

	/**
	 * Holds the class with exactly one feature, the users list, so getUsers_Users reads index 0.
	 */
	private EClass usersEClass = null;

	private EClass applicationEClass = null;

	private EClass themeEClass = null;

	private EClass addressEClass = null;

	private EClass paletteTypeEClass = null;

	/**
	 * Holds the class with the most features here, thirty, read by getters at indexes 0 through
	 * 29.
	 */
	private EClass tenantEClass = null;

	private EClass tenantListEClass = null;

	private EClass schemaContainerEClass = null;

	private EClass colorSchemeEClass = null;

	private EClass configurationEClass = null;

	private EClass ldapConfigurationEClass = null;

	/**
	 * Holds a class created with no features of its own and later declared abstract and interface.
	 * It serves only as the common supertype of the LDAP and SAML configuration classes.
	 */
	private EClass securityConfigurationEClass = null;

	private EClass samlConfigurationEClass = null;

	private EClass serviceProviderEClass = null;

	private EClass identityProviderEClass = null;

	private EClass businessCalendarEClass = null;

	/**
	 * Holds a class bound to java.util.Map.Entry rather than a generated interface. This makes the
	 * containment list that uses it behave as a string-to-string map.
	 */
	private EClass stringToStringMapEntryEClass = null;

	private EClass credentialsEClass = null;

	private EClass sharePointConfigurationEClass = null;

	/**
	 * The only enum in the package. Its two literals are attached near the end of
	 * initializePackageContents, after every class is set up.
	 */
	private EEnum tlsAuthTypeEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * namespace URI.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private UserPackageImpl() {
		// The nsURI passed here must match the string used in init, initializePackageContents and
		// createResource, or registry lookups under that URI miss this instance. Because the
		// constructor puts the new instance in the registry, the early-return branch of init can
		// find it even before setup finishes. The factory given here is what getUserFactory later
		// returns.
		super("http://www.galranex.com/forms/user", UserFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared by every caller in the class loader. Once true, init never repeats
	 * the setup and only looks the package up in the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 *
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static UserPackage init() {
		// Taken on every call after the first, including a re-entrant call made while a dependent
		// package loads. In that case the instance registered by the constructor is returned even
		// though it may be only partly built, so no second instance is made. getEPackage resolves
		// a registered descriptor into a package.
		if (isInited) return (UserPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/user");

		// Obtain or create and register package
		Object registeredUserPackage = EPackage.Registry.INSTANCE.get("http://www.galranex.com/forms/user");
		// Registry.get returns the raw entry, which may be a descriptor, another package type or
		// null. Only an existing UserPackageImpl is reused; anything else leads to a new instance,
		// whose constructor replaces the entry.
		UserPackageImpl theUserPackage = registeredUserPackage instanceof UserPackageImpl ? (UserPackageImpl)registeredUserPackage : new UserPackageImpl();

		// Set after the instance exists but before any other package is touched. If loading a
		// dependency calls back into init, the early return stops the recursion and hands back the
		// registered instance.
		isInited = true;

		// Initialize simple dependencies
		XSDPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
		// The XSD package was already forced to load by the preceding eClass() call, as a
		// dependency this model needs but that does not need this model. For each interdependent
		// package, a registered Impl instance is reused; otherwise the interface's eINSTANCE is
		// read, which runs that interface's static initialization if it has not happened. The cast
		// requires the Impl class, so a package registered under this URI with any other
		// implementation throws ClassCastException here. The core package supplies the BaseNode,
		// NamedNode, VirtualNode and Public supertypes used during initialization.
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
		// The form type package supplies GroupControlType, the type of PaletteType.controlType.
		FormTypePackageImpl theFormTypePackage = (FormTypePackageImpl)(registeredPackage instanceof FormTypePackageImpl ? registeredPackage : FormTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/instance");
		// The form package supplies GroupControl, the type of PaletteType.control.
		FormPackageImpl theFormPackage = (FormPackageImpl)(registeredPackage instanceof FormPackageImpl ? registeredPackage : FormPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/type");
		DatavisTypePackageImpl theDatavisTypePackage = (DatavisTypePackageImpl)(registeredPackage instanceof DatavisTypePackageImpl ? registeredPackage : DatavisTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/instance");
		DatavisInstancePackageImpl theDatavisInstancePackage = (DatavisInstancePackageImpl)(registeredPackage instanceof DatavisInstancePackageImpl ? registeredPackage : DatavisInstancePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/storage");
		// The storage package supplies the wrapper classes that Application.formTypes,
		// Application.flowTypes and SchemaContainer.schemas point to. Its classes must therefore
		// exist before this package's initialize phase runs.
		StoragePackageImpl theStoragePackage = (StoragePackageImpl)(registeredPackage instanceof StoragePackageImpl ? registeredPackage : StoragePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/type");
		SubmissionTypePackageImpl theSubmissionTypePackage = (SubmissionTypePackageImpl)(registeredPackage instanceof SubmissionTypePackageImpl ? registeredPackage : SubmissionTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/instance");
		SubmissionPackageImpl theSubmissionPackage = (SubmissionPackageImpl)(registeredPackage instanceof SubmissionPackageImpl ? registeredPackage : SubmissionPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/template/instance");
		// The template instance package supplies ControlTemplate, the target type of
		// User.customControlTemplates.
		TemplatePackageImpl theTemplatePackage = (TemplatePackageImpl)(registeredPackage instanceof TemplatePackageImpl ? registeredPackage : TemplatePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/type");
		FlowTypePackageImpl theFlowTypePackage = (FlowTypePackageImpl)(registeredPackage instanceof FlowTypePackageImpl ? registeredPackage : FlowTypePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/instance");
		FlowPackageImpl theFlowPackage = (FlowPackageImpl)(registeredPackage instanceof FlowPackageImpl ? registeredPackage : FlowPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/misc");
		MiscPackageImpl theMiscPackage = (MiscPackageImpl)(registeredPackage instanceof MiscPackageImpl ? registeredPackage : MiscPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/space");
		// The space package supplies Space, the target type of User.spaces.
		SpacePackageImpl theSpacePackage = (SpacePackageImpl)(registeredPackage instanceof SpacePackageImpl ? registeredPackage : SpacePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/security");
		// The list covers twenty-one other packages. A package added here must also be added to
		// both the create sequence and the initialize sequence below, or its classifier fields
		// stay null or its classes stay unwired.
		SecurityPackageImpl theSecurityPackage = (SecurityPackageImpl)(registeredPackage instanceof SecurityPackageImpl ? registeredPackage : SecurityPackage.eINSTANCE);

		// Create package meta-data objects
		theUserPackage.createPackageContents();
		// Phase one lets every package build its bare classes and feature shells before any
		// package initializes. Initialize calls such as getBaseNode() on the core package return
		// that package's classifier field, which is null until its createPackageContents has run.
		// This package's createPackageContents reads no other package, so its place at the head of
		// the sequence is not critical.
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
		theStoragePackage.createPackageContents();
		theSubmissionTypePackage.createPackageContents();
		theSubmissionPackage.createPackageContents();
		theTemplatePackage.createPackageContents();
		theFlowTypePackage.createPackageContents();
		theFlowPackage.createPackageContents();
		theMiscPackage.createPackageContents();
		theSpacePackage.createPackageContents();
		// After this call, every classifier field in all twenty-two packages is assigned, which
		// the cross-package references of the next phase require.
		theSecurityPackage.createPackageContents();

		// Initialize created meta-data
		theUserPackage.initializePackageContents();
		// Phase two sets supertypes, feature types, opposites, defaults and operations across
		// packages. Each initializePackageContents is guarded by its own flag, so a package
		// reached twice does the work only once. This package's own initialize finds its six
		// dependencies by URI in the registry, so those packages must be registered by now.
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
		theStoragePackage.initializePackageContents();
		theSubmissionTypePackage.initializePackageContents();
		theSubmissionPackage.initializePackageContents();
		theTemplatePackage.initializePackageContents();
		theFlowTypePackage.initializePackageContents();
		theFlowPackage.initializePackageContents();
		theMiscPackage.initializePackageContents();
		theSpacePackage.initializePackageContents();
		// After this last call, all cross-package links are in place, and freezing and registering
		// this package can follow.
		theSecurityPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theUserPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/user", theUserPackage);
		// Before this, only this package is frozen, which tells EMF its metadata will not change;
		// the other packages are left as they are. The registry put then replaces whatever entry
		// stood under the URI with the fully built instance, and that same instance is returned.
		return theUserPackage;
	}

	/**
	 * Returns the User class created in createPackageContents, or null if that has not run yet.
	 */
	public EClass getUser() {
		return userEClass;
	}

	/**
	 * Each feature getter indexes getEStructuralFeatures(), which lists only features declared on
	 * the class itself. Features inherited from BaseNode or SchemaContainer are not in it, so
	 * indexes start at 0. Position equals creation order: applications is the first feature
	 * created on the User class, hence index 0. The cast throws ClassCastException if an attribute
	 * ever occupies a slot a getter reads as a reference.
	 */
	public EReference getUser_Applications() {
		return (EReference)userEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, the second feature created on User. It is a containment list of Theme whose
	 * opposite is Theme.owner.
	 */
	public EReference getUser_Themes() {
		return (EReference)userEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, the feature named "transient". Its own transient flag is off, so it is saved, with
	 * default false. The Application feature of the same name has the flag on.
	 */
	public EAttribute getUser_Transient() {
		return (EAttribute)userEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getUser_Anonymous() {
		return (EAttribute)userEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, a string defaulting to "0.8".
	 */
	public EAttribute getUser_Version() {
		return (EAttribute)userEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getUser_Download() {
		return (EAttribute)userEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6, a boolean defaulting to true.
	 */
	public EAttribute getUser_Saas() {
		return (EAttribute)userEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getUser_OptOut() {
		return (EAttribute)userEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getUser_OptId() {
		return (EAttribute)userEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Index 9, a single containment of PaletteType, so a User owns at most one palette, with no
	 * opposite.
	 */
	public EReference getUser_PaletteType() {
		return (EReference)userEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Index 10, a plain string attribute with no default.
	 */
	public EAttribute getUser_Edition() {
		return (EAttribute)userEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Index 11, the twelfth feature created on User, even though its creation call passes a bare
	 * number instead of a named constant. List position depends only on call order.
	 */
	public EAttribute getUser_Trial() {
		return (EAttribute)userEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getUser_Embed() {
		return (EAttribute)userEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Index 13. Its transient flag is on, so it is not written when the User is saved.
	 */
	public EAttribute getUser_Expired() {
		return (EAttribute)userEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Index 14, also transient and so not saved with the User.
	 */
	public EAttribute getUser_Enabled() {
		return (EAttribute)userEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Index 15. A transient, non-containment single reference to Tenant, so the link is neither
	 * saved nor owned by the User.
	 */
	public EReference getUser_Tenant() {
		return (EReference)userEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Index 16, a saved, unbounded list of strings that keeps order.
	 */
	public EAttribute getUser_CustomControlIds() {
		return (EAttribute)userEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Index 17. A transient, non-containment list of ControlTemplate from the template package.
	 */
	public EReference getUser_CustomControlTemplates() {
		return (EReference)userEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Index 18. A transient, non-containment list of Space from the space package.
	 */
	public EReference getUser_Spaces() {
		return (EReference)userEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * Index 19, a containment list of ColorScheme whose opposite is ColorScheme.owner.
	 */
	public EReference getUser_ColorSchemes() {
		return (EReference)userEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getUser_Uuid() {
		return (EAttribute)userEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getUser_LinkTarget() {
		return (EAttribute)userEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * Index 22, the last of the twenty-three features created on User. Any feature added later
	 * belongs after it, or every shifted index above breaks.
	 */
	public EAttribute getUser_LastUsedVersion() {
		return (EAttribute)userEClass.getEStructuralFeatures().get(22);
	}

	public EClass getUsers() {
		return usersEClass;
	}

	/**
	 * Index 0 of Users. A non-containment list, so removing a User from it leaves the User object
	 * and its own container untouched.
	 */
	public EReference getUsers_Users() {
		return (EReference)usersEClass.getEStructuralFeatures().get(0);
	}

	public EClass getApplication() {
		return applicationEClass;
	}

	/**
	 * Index 0 of Application, a containment list of the storage package's FormTypeWrapper.
	 */
	public EReference getApplication_FormTypes() {
		return (EReference)applicationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1. A non-containment reference whose opposite is User.applications, so EMF keeps both
	 * sides in step. For example, setting an application's owner to a user adds the application to
	 * that user's applications list and removes it from the previous owner's list.
	 */
	public EReference getApplication_Owner() {
		return (EReference)applicationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, a single non-containment Theme. It only points at a theme held elsewhere, unlike
	 * the themes list at index 3.
	 */
	public EReference getApplication_Theme() {
		return (EReference)applicationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, a containment list of Theme with no opposite. A Theme held here is contained by the
	 * Application, and as with any containment, adding it here takes it out of any other
	 * container.
	 */
	public EReference getApplication_Themes() {
		return (EReference)applicationEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getApplication_FormActionBaseURL() {
		return (EAttribute)applicationEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getApplication_DocActionBaseURL() {
		return (EAttribute)applicationEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6, a string defaulting to "1.0", unlike the User version default of "0.8".
	 */
	public EAttribute getApplication_Version() {
		return (EAttribute)applicationEClass.getEStructuralFeatures().get(6);
	}

	public EReference getApplication_FlowTypes() {
		return (EReference)applicationEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8, an attribute named "transient" whose own transient flag is on. For example, an
	 * Application saved with this set to true reloads without that value.
	 */
	public EAttribute getApplication_Transient() {
		return (EAttribute)applicationEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Index 9, a boolean defaulting to true.
	 */
	public EAttribute getApplication_Decorated() {
		return (EAttribute)applicationEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Index 10, a plain string, separate from the colorSchemes containment list at index 11.
	 */
	public EAttribute getApplication_ColorScheme() {
		return (EAttribute)applicationEClass.getEStructuralFeatures().get(10);
	}

	public EReference getApplication_ColorSchemes() {
		return (EReference)applicationEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Index 12, an EDate paired with the script string at index 13.
	 */
	public EAttribute getApplication_ScriptUpdated() {
		return (EAttribute)applicationEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getApplication_Script() {
		return (EAttribute)applicationEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * The Theme class, whose supertypes are BaseNode, NamedNode and Public from the core package.
	 */
	public EClass getTheme() {
		return themeEClass;
	}

	/**
	 * Index 0 of Theme. Its opposite User.themes is a containment, so owner is the container link:
	 * adding a Theme to a User's themes sets owner to that User, and setting owner moves the Theme
	 * into that list.
	 */
	public EReference getTheme_Owner() {
		return (EReference)themeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, a boolean defaulting to true.
	 */
	public EAttribute getTheme_Enabled() {
		return (EAttribute)themeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTheme_Headed() {
		return (EAttribute)themeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTheme_Footed() {
		return (EAttribute)themeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, an EDate.
	 */
	public EAttribute getTheme_Updated() {
		return (EAttribute)themeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * The Address class has four single string attributes and no supertype, and no feature
	 * declared in this package refers to it.
	 */
	public EClass getAddress() {
		return addressEClass;
	}

	/**
	 * Index 0. The feature name is capitalized as "Street", as are City, Zip and Country, and
	 * serialized names follow those feature names.
	 */
	public EAttribute getAddress_Street() {
		return (EAttribute)addressEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAddress_City() {
		return (EAttribute)addressEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getAddress_Zip() {
		return (EAttribute)addressEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getAddress_Country() {
		return (EAttribute)addressEClass.getEStructuralFeatures().get(3);
	}

	public EClass getPaletteType() {
		return paletteTypeEClass;
	}

	/**
	 * Index 0 of PaletteType, a single containment of GroupControlType from the form type package.
	 */
	public EReference getPaletteType_ControlType() {
		return (EReference)paletteTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, a single containment of GroupControl from the form package.
	 */
	public EReference getPaletteType_Control() {
		return (EReference)paletteTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTenant() {
		return tenantEClass;
	}

	/**
	 * Index 0 of Tenant. Like most Tenant attributes it is transient. The saved ones are
	 * createdDate, https, httpsRequired, apiEnabled, the two category lists, flowsDisabled,
	 * transition, configuration, startDate, endDate and customScript.
	 */
	public EAttribute getTenant_Name() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTenant_Description() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTenant_FromEmail() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, a saved EDate that also carries the teneo.jpa index annotation added by
	 * createTeneoAnnotations.
	 */
	public EAttribute getTenant_CreatedDate() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTenant_SecurityManagerName() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5, an EShort defaulting to -1, which holds values from -32768 to 32767. Being
	 * transient, it is not written on save, so a reloaded Tenant does not carry the value that was
	 * set before.
	 */
	public EAttribute getTenant_MaxUsers() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6, a transient string defaulting to "admin".
	 */
	public EAttribute getTenant_AdminUserId() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTenant_AnonymousSignup() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8, a transient, unbounded list of strings.
	 */
	public EAttribute getTenant_AnonymousRoles() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Index 9, a saved boolean, as is httpsRequired at index 10.
	 */
	public EAttribute getTenant_Https() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getTenant_HttpsRequired() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getTenant_Wizards() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getTenant_Homepage() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getTenant_ApiEnabled() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Index 14, a saved list of strings, as is formTemplateCategories at index 15.
	 */
	public EAttribute getTenant_ControlTemplateCategories() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getTenant_FormTemplateCategories() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Index 16, a transient EShort defaulting to -1, as are maxForms at index 17 and
	 * sessionTimeout at index 20.
	 */
	public EAttribute getTenant_MaxNamedUsers() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getTenant_MaxForms() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Index 18. Unlike the other limits it is an EInt, so it reaches values past 32767. It
	 * defaults to -1 and is transient.
	 */
	public EAttribute getTenant_MaxSubmissions() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getTenant_CfServerUrl() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getTenant_SessionTimeout() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * Index 21, a saved boolean defaulting to false.
	 */
	public EAttribute getTenant_FlowsDisabled() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * Index 22, a transient EShort defaulting to -1.
	 */
	public EAttribute getTenant_DeployedForms() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(22);
	}

	public EAttribute getTenant_DefaultDeployState() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(23);
	}

	public EAttribute getTenant_Transition() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(24);
	}

	/**
	 * Index 25, a single containment of Configuration. It is the only reference among Tenant's
	 * thirty features.
	 */
	public EReference getTenant_Configuration() {
		return (EReference)tenantEClass.getEStructuralFeatures().get(25);
	}

	public EAttribute getTenant_StartDate() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(26);
	}

	public EAttribute getTenant_EndDate() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(27);
	}

	/**
	 * Index 28, typed as EJavaObject, so it holds any Java object. It is transient and not written
	 * on save.
	 */
	public EAttribute getTenant_HttpClient() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(28);
	}

	/**
	 * Index 29, the last Tenant feature, a saved string.
	 */
	public EAttribute getTenant_CustomScript() {
		return (EAttribute)tenantEClass.getEStructuralFeatures().get(29);
	}

	public EClass getTenantList() {
		return tenantListEClass;
	}

	/**
	 * Index 0 of TenantList, a non-containment list, so the Tenants it lists are not owned by it.
	 */
	public EReference getTenantList_Tenants() {
		return (EReference)tenantListEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSchemaContainer() {
		return schemaContainerEClass;
	}

	/**
	 * Index 0 of SchemaContainer, a containment list of the storage package's SchemaWrapper. User
	 * and Application inherit it as a supertype feature, so it does not appear in their own
	 * feature lists.
	 */
	public EReference getSchemaContainer_Schemas() {
		return (EReference)schemaContainerEClass.getEStructuralFeatures().get(0);
	}

	public EClass getColorScheme() {
		return colorSchemeEClass;
	}

	/**
	 * Index 0 of ColorScheme. Its opposite User.colorSchemes is a containment, so owner follows
	 * which User holds the scheme in that list.
	 */
	public EReference getColorScheme_Owner() {
		return (EReference)colorSchemeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getColorScheme_Updated() {
		return (EAttribute)colorSchemeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, a plain string attribute.
	 */
	public EAttribute getColorScheme_PropsJSON() {
		return (EAttribute)colorSchemeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getConfiguration() {
		return configurationEClass;
	}

	/**
	 * Index 0 of Configuration, a single containment typed by the abstract SecurityConfiguration.
	 * It therefore holds either an LDAPConfiguration or a SAMLConfiguration.
	 */
	public EReference getConfiguration_Security() {
		return (EReference)configurationEClass.getEStructuralFeatures().get(0);
	}

	public EReference getConfiguration_BusinessCalendar() {
		return (EReference)configurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, a containment list of Credentials, unbounded and ordered.
	 */
	public EReference getConfiguration_Credentials() {
		return (EReference)configurationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, a boolean defaulting to false.
	 */
	public EAttribute getConfiguration_GlobalCredentialsCopied() {
		return (EAttribute)configurationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, a single containment of SharePointConfiguration.
	 */
	public EReference getConfiguration_SharePointConnector() {
		return (EReference)configurationEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getConfiguration_DefaultSpace() {
		return (EAttribute)configurationEClass.getEStructuralFeatures().get(5);
	}

	public EClass getLDAPConfiguration() {
		return ldapConfigurationEClass;
	}

	/**
	 * Index 0 of LDAPConfiguration. The class has twenty-two features read at indexes 0 through
	 * 21, all attributes except properties at index 20.
	 */
	public EAttribute getLDAPConfiguration_Url() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLDAPConfiguration_Username() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, a transient string defaulting to "". It is not saved, whereas encryptedPassword at
	 * index 21 is saved.
	 */
	public EAttribute getLDAPConfiguration_Password() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLDAPConfiguration_UsersBase() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLDAPConfiguration_GroupsBase() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLDAPConfiguration_UserIdDisplayAttribute() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getLDAPConfiguration_GroupIdDisplayAttribute() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getLDAPConfiguration_NotifyParticipant() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8, a boolean defaulting to true, like notifyParticipant at index 7.
	 */
	public EAttribute getLDAPConfiguration_SearchSubtree() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getLDAPConfiguration_AllGroupsFilter() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getLDAPConfiguration_AllUsersFilter() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getLDAPConfiguration_GroupMemberAttribute() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getLDAPConfiguration_UserMemberOfAttribute() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getLDAPConfiguration_FirstNameAttribute() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getLDAPConfiguration_LastNameAttribute() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getLDAPConfiguration_EmailAttribute() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getLDAPConfiguration_ManagerAttribute() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Index 17, an unbounded list of strings.
	 */
	public EAttribute getLDAPConfiguration_CustomAttribute() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getLDAPConfiguration_IgnoreCase() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * Index 19, typed by the TLSAuthType enum and unsettable, so isSet can tell an explicit value
	 * from the default.
	 */
	public EAttribute getLDAPConfiguration_TlsAuth() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * Index 20, a containment list of StringToStringMapEntry, which gives LDAPConfiguration a
	 * string-to-string properties map.
	 */
	public EReference getLDAPConfiguration_Properties() {
		return (EReference)ldapConfigurationEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getLDAPConfiguration_EncryptedPassword() {
		return (EAttribute)ldapConfigurationEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * Has no feature getters because the class declares no features.
	 */
	public EClass getSecurityConfiguration() {
		return securityConfigurationEClass;
	}

	public EClass getSAMLConfiguration() {
		return samlConfigurationEClass;
	}

	/**
	 * Index 0 of SAMLConfiguration, a single required containment of ServiceProvider with both
	 * bounds 1.
	 */
	public EReference getSAMLConfiguration_ServiceProvider() {
		return (EReference)samlConfigurationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, a containment list of IdentityProvider with lower bound 1 and no upper bound.
	 */
	public EReference getSAMLConfiguration_IdentityProvider() {
		return (EReference)samlConfigurationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSAMLConfiguration_IgnoreCase() {
		return (EAttribute)samlConfigurationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSAMLConfiguration_AuthenticationOnly() {
		return (EAttribute)samlConfigurationEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSAMLConfiguration_DefaultIdp() {
		return (EAttribute)samlConfigurationEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSAMLConfiguration_Id() {
		return (EAttribute)samlConfigurationEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getSAMLConfiguration_FirstName() {
		return (EAttribute)samlConfigurationEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getSAMLConfiguration_LastName() {
		return (EAttribute)samlConfigurationEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getSAMLConfiguration_Email() {
		return (EAttribute)samlConfigurationEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getSAMLConfiguration_Manager() {
		return (EAttribute)samlConfigurationEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getSAMLConfiguration_Roles() {
		return (EAttribute)samlConfigurationEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getSAMLConfiguration_CustomAttribute() {
		return (EAttribute)samlConfigurationEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Index 12, the only SAML attribute marked derived in the metamodel.
	 */
	public EAttribute getSAMLConfiguration_IdpTenantId() {
		return (EAttribute)samlConfigurationEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getSAMLConfiguration_ClientId() {
		return (EAttribute)samlConfigurationEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getSAMLConfiguration_ClientSecret() {
		return (EAttribute)samlConfigurationEClass.getEStructuralFeatures().get(14);
	}

	public EClass getServiceProvider() {
		return serviceProviderEClass;
	}

	/**
	 * Index 0 of ServiceProvider, which has eleven attributes and no references.
	 */
	public EAttribute getServiceProvider_EntityAlias() {
		return (EAttribute)serviceProviderEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getServiceProvider_SignMetadata() {
		return (EAttribute)serviceProviderEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getServiceProvider_IdpDiscoveryURL() {
		return (EAttribute)serviceProviderEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getServiceProvider_IdpDiscoveryResponseURL() {
		return (EAttribute)serviceProviderEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getServiceProvider_EcpEnabled() {
		return (EAttribute)serviceProviderEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getServiceProvider_SecurityProfile() {
		return (EAttribute)serviceProviderEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getServiceProvider_SslSecurityProfile() {
		return (EAttribute)serviceProviderEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getServiceProvider_SigningKey() {
		return (EAttribute)serviceProviderEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getServiceProvider_EncryptionKey() {
		return (EAttribute)serviceProviderEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getServiceProvider_TlsKey() {
		return (EAttribute)serviceProviderEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Index 10, a string with lower bound 1, the one required ServiceProvider attribute.
	 */
	public EAttribute getServiceProvider_Metadata() {
		return (EAttribute)serviceProviderEClass.getEStructuralFeatures().get(10);
	}

	public EClass getIdentityProvider() {
		return identityProviderEClass;
	}

	/**
	 * Index 0 of IdentityProvider, which has seven attributes.
	 */
	public EAttribute getIdentityProvider_SigningKey() {
		return (EAttribute)identityProviderEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getIdentityProvider_EncryptionKey() {
		return (EAttribute)identityProviderEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getIdentityProvider_TlsKey() {
		return (EAttribute)identityProviderEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, a boolean defaulting to true, as is supportUnsolicitedResponse at index 4.
	 */
	public EAttribute getIdentityProvider_RequireArtifactResolveSigned() {
		return (EAttribute)identityProviderEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getIdentityProvider_SupportUnsolicitedResponse() {
		return (EAttribute)identityProviderEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getIdentityProvider_Metadata() {
		return (EAttribute)identityProviderEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getIdentityProvider_MetadataUrl() {
		return (EAttribute)identityProviderEClass.getEStructuralFeatures().get(6);
	}

	public EClass getBusinessCalendar() {
		return businessCalendarEClass;
	}

	/**
	 * Index 0 of BusinessCalendar, a list of Integer objects capped at two entries.
	 */
	public EAttribute getBusinessCalendar_WeekendDays() {
		return (EAttribute)businessCalendarEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, a Short object defaulting to 9. The paired endHour defaults to 17.
	 */
	public EAttribute getBusinessCalendar_StartHour() {
		return (EAttribute)businessCalendarEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getBusinessCalendar_EndHour() {
		return (EAttribute)businessCalendarEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, an unbounded list of EDate values.
	 */
	public EAttribute getBusinessCalendar_Holidays() {
		return (EAttribute)businessCalendarEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, an EInt defaulting to 8. It is a separate value from startHour and endHour.
	 */
	public EAttribute getBusinessCalendar_HoursPerDay() {
		return (EAttribute)businessCalendarEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getBusinessCalendar_Timezone() {
		return (EAttribute)businessCalendarEClass.getEStructuralFeatures().get(5);
	}

	public EClass getStringToStringMapEntry() {
		return stringToStringMapEntryEClass;
	}

	/**
	 * Index 0, the map key, defaulting to "". The value at index 1 has no default.
	 */
	public EAttribute getStringToStringMapEntry_Key() {
		return (EAttribute)stringToStringMapEntryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getStringToStringMapEntry_Value() {
		return (EAttribute)stringToStringMapEntryEClass.getEStructuralFeatures().get(1);
	}

	public EClass getCredentials() {
		return credentialsEClass;
	}

	/**
	 * Index 0 of Credentials, which has seven attributes.
	 */
	public EAttribute getCredentials_Scheme() {
		return (EAttribute)credentialsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCredentials_Host() {
		return (EAttribute)credentialsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, an Integer object rather than an int, so it can be null.
	 */
	public EAttribute getCredentials_Port() {
		return (EAttribute)credentialsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCredentials_Realm() {
		return (EAttribute)credentialsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCredentials_UserName() {
		return (EAttribute)credentialsEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCredentials_Password() {
		return (EAttribute)credentialsEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getCredentials_Domain() {
		return (EAttribute)credentialsEClass.getEStructuralFeatures().get(6);
	}

	public EClass getSharePointConfiguration() {
		return sharePointConfigurationEClass;
	}

	/**
	 * Index 0 of SharePointConfiguration, which has five string attributes.
	 */
	public EAttribute getSharePointConfiguration_Domain() {
		return (EAttribute)sharePointConfigurationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSharePointConfiguration_Realm() {
		return (EAttribute)sharePointConfigurationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSharePointConfiguration_ClientId() {
		return (EAttribute)sharePointConfigurationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSharePointConfiguration_ClientSecret() {
		return (EAttribute)sharePointConfigurationEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSharePointConfiguration_ConnectorURL() {
		return (EAttribute)sharePointConfigurationEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the enum, whose literals are SIMPLE and EXTERNAL_SASL once initialization has run.
	 */
	public EEnum getTLSAuthType() {
		return tlsAuthTypeEEnum;
	}

	/**
	 * Casts whatever factory the package holds, which is the one given to the constructor unless
	 * it was replaced. A factory of another type throws ClassCastException.
	 */
	public UserFactory getUserFactory() {
		return (UserFactory)getEFactoryInstance();
	}

	/**
	 * Unlike isInited, this is a per-instance flag.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Returns at once on a second call, so init can call every package's createPackageContents
		// without checking which ones already ran.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		userEClass = createEClass(USER);
		// Each create call appends to the owner's own feature list, so the order of these calls
		// fixes the index each getter reads. For example, moving this line below the next one
		// would make getUser_Applications return themes.
		createEReference(userEClass, USER__APPLICATIONS);
		createEReference(userEClass, USER__THEMES);
		createEAttribute(userEClass, USER__TRANSIENT);
		createEAttribute(userEClass, USER__ANONYMOUS);
		createEAttribute(userEClass, USER__VERSION);
		createEAttribute(userEClass, USER__DOWNLOAD);
		createEAttribute(userEClass, USER__SAAS);
		createEAttribute(userEClass, USER__OPT_OUT);
		createEAttribute(userEClass, USER__OPT_ID);
		createEReference(userEClass, USER__PALETTE_TYPE);
		createEAttribute(userEClass, USER__EDITION);
		// Creates the twelfth User feature, read by getUser_Trial at index 11. The number passed
		// is the feature ID, not the list index.
		createEAttribute(userEClass, 18);
		createEAttribute(userEClass, USER__EMBED);
		// Creates the fourteenth User feature, read by getUser_Expired at index 13. As above, call
		// order sets the position.
		createEAttribute(userEClass, 20);
		createEAttribute(userEClass, USER__ENABLED);
		createEReference(userEClass, USER__TENANT);
		createEAttribute(userEClass, USER__CUSTOM_CONTROL_IDS);
		createEReference(userEClass, USER__CUSTOM_CONTROL_TEMPLATES);
		createEReference(userEClass, USER__SPACES);
		createEReference(userEClass, USER__COLOR_SCHEMES);
		createEAttribute(userEClass, USER__UUID);
		createEAttribute(userEClass, USER__LINK_TARGET);
		// Creates the last of User's twenty-three features, matching getUser_LastUsedVersion at
		// index 22.
		createEAttribute(userEClass, USER__LAST_USED_VERSION);

		// createEClass adds each class to this package's classifiers in the order of these calls,
		// taking the argument as the classifier ID.
		usersEClass = createEClass(USERS);
		createEReference(usersEClass, USERS__USERS);

		applicationEClass = createEClass(APPLICATION);
		createEReference(applicationEClass, APPLICATION__FORM_TYPES);
		createEReference(applicationEClass, APPLICATION__OWNER);
		createEReference(applicationEClass, APPLICATION__THEME);
		createEReference(applicationEClass, APPLICATION__THEMES);
		createEAttribute(applicationEClass, APPLICATION__FORM_ACTION_BASE_URL);
		createEAttribute(applicationEClass, APPLICATION__DOC_ACTION_BASE_URL);
		createEAttribute(applicationEClass, APPLICATION__VERSION);
		createEReference(applicationEClass, APPLICATION__FLOW_TYPES);
		createEAttribute(applicationEClass, APPLICATION__TRANSIENT);
		createEAttribute(applicationEClass, APPLICATION__DECORATED);
		createEAttribute(applicationEClass, APPLICATION__COLOR_SCHEME);
		createEReference(applicationEClass, APPLICATION__COLOR_SCHEMES);
		createEAttribute(applicationEClass, APPLICATION__SCRIPT_UPDATED);
		createEAttribute(applicationEClass, APPLICATION__SCRIPT);

		themeEClass = createEClass(THEME);
		createEReference(themeEClass, THEME__OWNER);
		createEAttribute(themeEClass, THEME__ENABLED);
		createEAttribute(themeEClass, THEME__HEADED);
		createEAttribute(themeEClass, THEME__FOOTED);
		createEAttribute(themeEClass, THEME__UPDATED);

		addressEClass = createEClass(ADDRESS);
		createEAttribute(addressEClass, ADDRESS__STREET);
		createEAttribute(addressEClass, ADDRESS__CITY);
		createEAttribute(addressEClass, ADDRESS__ZIP);
		createEAttribute(addressEClass, ADDRESS__COUNTRY);

		paletteTypeEClass = createEClass(PALETTE_TYPE);
		createEReference(paletteTypeEClass, PALETTE_TYPE__CONTROL_TYPE);
		createEReference(paletteTypeEClass, PALETTE_TYPE__CONTROL);

		// The thirty Tenant features are created in the order the Tenant getters index.
		// configuration is the twenty-sixth, so getTenant_Configuration reads index 25.
		tenantEClass = createEClass(TENANT);
		createEAttribute(tenantEClass, TENANT__NAME);
		createEAttribute(tenantEClass, TENANT__DESCRIPTION);
		createEAttribute(tenantEClass, TENANT__FROM_EMAIL);
		createEAttribute(tenantEClass, TENANT__CREATED_DATE);
		createEAttribute(tenantEClass, TENANT__SECURITY_MANAGER_NAME);
		createEAttribute(tenantEClass, TENANT__MAX_USERS);
		createEAttribute(tenantEClass, TENANT__ADMIN_USER_ID);
		createEAttribute(tenantEClass, TENANT__ANONYMOUS_SIGNUP);
		createEAttribute(tenantEClass, TENANT__ANONYMOUS_ROLES);
		createEAttribute(tenantEClass, TENANT__HTTPS);
		createEAttribute(tenantEClass, TENANT__HTTPS_REQUIRED);
		createEAttribute(tenantEClass, TENANT__WIZARDS);
		createEAttribute(tenantEClass, TENANT__HOMEPAGE);
		createEAttribute(tenantEClass, TENANT__API_ENABLED);
		createEAttribute(tenantEClass, TENANT__CONTROL_TEMPLATE_CATEGORIES);
		createEAttribute(tenantEClass, TENANT__FORM_TEMPLATE_CATEGORIES);
		createEAttribute(tenantEClass, TENANT__MAX_NAMED_USERS);
		createEAttribute(tenantEClass, TENANT__MAX_FORMS);
		createEAttribute(tenantEClass, TENANT__MAX_SUBMISSIONS);
		createEAttribute(tenantEClass, TENANT__CF_SERVER_URL);
		createEAttribute(tenantEClass, TENANT__SESSION_TIMEOUT);
		createEAttribute(tenantEClass, TENANT__FLOWS_DISABLED);
		createEAttribute(tenantEClass, TENANT__DEPLOYED_FORMS);
		createEAttribute(tenantEClass, TENANT__DEFAULT_DEPLOY_STATE);
		createEAttribute(tenantEClass, TENANT__TRANSITION);
		createEReference(tenantEClass, TENANT__CONFIGURATION);
		createEAttribute(tenantEClass, TENANT__START_DATE);
		createEAttribute(tenantEClass, TENANT__END_DATE);
		createEAttribute(tenantEClass, TENANT__HTTP_CLIENT);
		createEAttribute(tenantEClass, TENANT__CUSTOM_SCRIPT);

		tenantListEClass = createEClass(TENANT_LIST);
		createEReference(tenantListEClass, TENANT_LIST__TENANTS);

		schemaContainerEClass = createEClass(SCHEMA_CONTAINER);
		createEReference(schemaContainerEClass, SCHEMA_CONTAINER__SCHEMAS);

		colorSchemeEClass = createEClass(COLOR_SCHEME);
		createEReference(colorSchemeEClass, COLOR_SCHEME__OWNER);
		createEAttribute(colorSchemeEClass, COLOR_SCHEME__UPDATED);
		createEAttribute(colorSchemeEClass, COLOR_SCHEME__PROPS_JSON);

		configurationEClass = createEClass(CONFIGURATION);
		createEReference(configurationEClass, CONFIGURATION__SECURITY);
		createEReference(configurationEClass, CONFIGURATION__BUSINESS_CALENDAR);
		createEReference(configurationEClass, CONFIGURATION__CREDENTIALS);
		createEAttribute(configurationEClass, CONFIGURATION__GLOBAL_CREDENTIALS_COPIED);
		createEReference(configurationEClass, CONFIGURATION__SHARE_POINT_CONNECTOR);
		createEAttribute(configurationEClass, CONFIGURATION__DEFAULT_SPACE);

		// The twenty-two LDAP features follow, in the order of their getters.
		ldapConfigurationEClass = createEClass(LDAP_CONFIGURATION);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__URL);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__USERNAME);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__PASSWORD);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__USERS_BASE);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__GROUPS_BASE);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__USER_ID_DISPLAY_ATTRIBUTE);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__GROUP_ID_DISPLAY_ATTRIBUTE);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__NOTIFY_PARTICIPANT);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__SEARCH_SUBTREE);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__ALL_GROUPS_FILTER);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__ALL_USERS_FILTER);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__GROUP_MEMBER_ATTRIBUTE);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__USER_MEMBER_OF_ATTRIBUTE);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__FIRST_NAME_ATTRIBUTE);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__LAST_NAME_ATTRIBUTE);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__EMAIL_ATTRIBUTE);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__MANAGER_ATTRIBUTE);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__CUSTOM_ATTRIBUTE);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__IGNORE_CASE);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__TLS_AUTH);
		createEReference(ldapConfigurationEClass, LDAP_CONFIGURATION__PROPERTIES);
		createEAttribute(ldapConfigurationEClass, LDAP_CONFIGURATION__ENCRYPTED_PASSWORD);

		// Created with no features. It exists only so LDAPConfiguration and SAMLConfiguration can
		// name it as supertype.
		securityConfigurationEClass = createEClass(SECURITY_CONFIGURATION);

		samlConfigurationEClass = createEClass(SAML_CONFIGURATION);
		createEReference(samlConfigurationEClass, SAML_CONFIGURATION__SERVICE_PROVIDER);
		createEReference(samlConfigurationEClass, SAML_CONFIGURATION__IDENTITY_PROVIDER);
		createEAttribute(samlConfigurationEClass, SAML_CONFIGURATION__IGNORE_CASE);
		createEAttribute(samlConfigurationEClass, SAML_CONFIGURATION__AUTHENTICATION_ONLY);
		createEAttribute(samlConfigurationEClass, SAML_CONFIGURATION__DEFAULT_IDP);
		createEAttribute(samlConfigurationEClass, SAML_CONFIGURATION__ID);
		createEAttribute(samlConfigurationEClass, SAML_CONFIGURATION__FIRST_NAME);
		createEAttribute(samlConfigurationEClass, SAML_CONFIGURATION__LAST_NAME);
		createEAttribute(samlConfigurationEClass, SAML_CONFIGURATION__EMAIL);
		createEAttribute(samlConfigurationEClass, SAML_CONFIGURATION__MANAGER);
		createEAttribute(samlConfigurationEClass, SAML_CONFIGURATION__ROLES);
		createEAttribute(samlConfigurationEClass, SAML_CONFIGURATION__CUSTOM_ATTRIBUTE);
		createEAttribute(samlConfigurationEClass, SAML_CONFIGURATION__IDP_TENANT_ID);
		createEAttribute(samlConfigurationEClass, SAML_CONFIGURATION__CLIENT_ID);
		createEAttribute(samlConfigurationEClass, SAML_CONFIGURATION__CLIENT_SECRET);

		serviceProviderEClass = createEClass(SERVICE_PROVIDER);
		createEAttribute(serviceProviderEClass, SERVICE_PROVIDER__ENTITY_ALIAS);
		createEAttribute(serviceProviderEClass, SERVICE_PROVIDER__SIGN_METADATA);
		createEAttribute(serviceProviderEClass, SERVICE_PROVIDER__IDP_DISCOVERY_URL);
		createEAttribute(serviceProviderEClass, SERVICE_PROVIDER__IDP_DISCOVERY_RESPONSE_URL);
		createEAttribute(serviceProviderEClass, SERVICE_PROVIDER__ECP_ENABLED);
		createEAttribute(serviceProviderEClass, SERVICE_PROVIDER__SECURITY_PROFILE);
		createEAttribute(serviceProviderEClass, SERVICE_PROVIDER__SSL_SECURITY_PROFILE);
		createEAttribute(serviceProviderEClass, SERVICE_PROVIDER__SIGNING_KEY);
		createEAttribute(serviceProviderEClass, SERVICE_PROVIDER__ENCRYPTION_KEY);
		createEAttribute(serviceProviderEClass, SERVICE_PROVIDER__TLS_KEY);
		createEAttribute(serviceProviderEClass, SERVICE_PROVIDER__METADATA);

		identityProviderEClass = createEClass(IDENTITY_PROVIDER);
		createEAttribute(identityProviderEClass, IDENTITY_PROVIDER__SIGNING_KEY);
		createEAttribute(identityProviderEClass, IDENTITY_PROVIDER__ENCRYPTION_KEY);
		createEAttribute(identityProviderEClass, IDENTITY_PROVIDER__TLS_KEY);
		createEAttribute(identityProviderEClass, IDENTITY_PROVIDER__REQUIRE_ARTIFACT_RESOLVE_SIGNED);
		createEAttribute(identityProviderEClass, IDENTITY_PROVIDER__SUPPORT_UNSOLICITED_RESPONSE);
		createEAttribute(identityProviderEClass, IDENTITY_PROVIDER__METADATA);
		createEAttribute(identityProviderEClass, IDENTITY_PROVIDER__METADATA_URL);

		businessCalendarEClass = createEClass(BUSINESS_CALENDAR);
		createEAttribute(businessCalendarEClass, BUSINESS_CALENDAR__WEEKEND_DAYS);
		createEAttribute(businessCalendarEClass, BUSINESS_CALENDAR__START_HOUR);
		createEAttribute(businessCalendarEClass, BUSINESS_CALENDAR__END_HOUR);
		createEAttribute(businessCalendarEClass, BUSINESS_CALENDAR__HOLIDAYS);
		createEAttribute(businessCalendarEClass, BUSINESS_CALENDAR__HOURS_PER_DAY);
		createEAttribute(businessCalendarEClass, BUSINESS_CALENDAR__TIMEZONE);

		// Creates the key then the value. Map-entry handling expects features with these names.
		stringToStringMapEntryEClass = createEClass(STRING_TO_STRING_MAP_ENTRY);
		createEAttribute(stringToStringMapEntryEClass, STRING_TO_STRING_MAP_ENTRY__KEY);
		createEAttribute(stringToStringMapEntryEClass, STRING_TO_STRING_MAP_ENTRY__VALUE);

		credentialsEClass = createEClass(CREDENTIALS);
		createEAttribute(credentialsEClass, CREDENTIALS__SCHEME);
		createEAttribute(credentialsEClass, CREDENTIALS__HOST);
		createEAttribute(credentialsEClass, CREDENTIALS__PORT);
		createEAttribute(credentialsEClass, CREDENTIALS__REALM);
		createEAttribute(credentialsEClass, CREDENTIALS__USER_NAME);
		createEAttribute(credentialsEClass, CREDENTIALS__PASSWORD);
		createEAttribute(credentialsEClass, CREDENTIALS__DOMAIN);

		sharePointConfigurationEClass = createEClass(SHARE_POINT_CONFIGURATION);
		createEAttribute(sharePointConfigurationEClass, SHARE_POINT_CONFIGURATION__DOMAIN);
		createEAttribute(sharePointConfigurationEClass, SHARE_POINT_CONFIGURATION__REALM);
		createEAttribute(sharePointConfigurationEClass, SHARE_POINT_CONFIGURATION__CLIENT_ID);
		createEAttribute(sharePointConfigurationEClass, SHARE_POINT_CONFIGURATION__CLIENT_SECRET);
		createEAttribute(sharePointConfigurationEClass, SHARE_POINT_CONFIGURATION__CONNECTOR_URL);

		// Create enums
		tlsAuthTypeEEnum = createEEnum(TLS_AUTH_TYPE);
	}

	/**
	 * Per-instance guard for the second phase, like isCreated for the first.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Makes repeated calls harmless. The first run must happen after createPackageContents,
		// since every getter used below reads fields assigned there.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("user");
		// Sets the prefix written for this namespace in serialized documents.
		setNsPrefix("fu");
		// Must equal the URI passed to the constructor and registered by init, or lookups and
		// references by URI miss the package.
		setNsURI("http://www.galranex.com/forms/user");

		// Obtain other dependent packages
		CorePackage theCorePackage = (CorePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
		// These lookups return null for any package not registered under its URI, and the first
		// call on such a null variable throws a NullPointerException. init registers all of them
		// before calling this method.
		TemplatePackage theTemplatePackage = (TemplatePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/template/instance");
		SpacePackage theSpacePackage = (SpacePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/space");
		StoragePackage theStoragePackage = (StoragePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/storage");
		FormTypePackage theFormTypePackage = (FormTypePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/type");
		FormPackage theFormPackage = (FormPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/instance");

		// Add supertypes to classes
		userEClass.getESuperTypes().add(theCorePackage.getBaseNode());
		// Gives User a second supertype, from which it inherits the schemas containment list and
		// the getSchema operation.
		userEClass.getESuperTypes().add(this.getSchemaContainer());
		applicationEClass.getESuperTypes().add(theCorePackage.getBaseNode());
		// Application gets four supertypes: BaseNode, NamedNode, VirtualNode and SchemaContainer.
		applicationEClass.getESuperTypes().add(theCorePackage.getNamedNode());
		applicationEClass.getESuperTypes().add(theCorePackage.getVirtualNode());
		applicationEClass.getESuperTypes().add(this.getSchemaContainer());
		themeEClass.getESuperTypes().add(theCorePackage.getBaseNode());
		themeEClass.getESuperTypes().add(theCorePackage.getNamedNode());
		// Theme and ColorScheme both take BaseNode, NamedNode and Public as supertypes.
		themeEClass.getESuperTypes().add(theCorePackage.getPublic());
		tenantEClass.getESuperTypes().add(theCorePackage.getBaseNode());
		tenantListEClass.getESuperTypes().add(theCorePackage.getBaseNode());
		colorSchemeEClass.getESuperTypes().add(theCorePackage.getBaseNode());
		colorSchemeEClass.getESuperTypes().add(theCorePackage.getNamedNode());
		colorSchemeEClass.getESuperTypes().add(theCorePackage.getPublic());
		// Both configuration classes take the abstract SecurityConfiguration as supertype, which
		// lets Configuration.security hold either kind.
		ldapConfigurationEClass.getESuperTypes().add(this.getSecurityConfiguration());
		samlConfigurationEClass.getESuperTypes().add(this.getSecurityConfiguration());

		// Initialize classes and features; add operations and parameters
		initEClass(userEClass, User.class, "User", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The arguments of initEReference, in order, are: feature, target type, opposite, name,
		// default, lower and upper bound, container class, then the flags transient, volatile,
		// changeable, containment, resolve proxies, unsettable, unique, derived and ordered. For
		// example, applications targets Application with opposite Application.owner, bounds 0 to
		// -1 (where -1 means unbounded), and no containment.
		initEReference(getUser_Applications(), this.getApplication(), this.getApplication_Owner(), "applications", null, 0, -1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment is on here, so a User owns its themes, and the opposite Theme.owner acts as
		// the container link back to the User.
		initEReference(getUser_Themes(), this.getTheme(), this.getTheme_Owner(), "themes", null, 0, -1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The arguments of initEAttribute run: feature, type, name, default literal, bounds,
		// container class, then the flags transient, volatile, changeable, unsettable, id, unique,
		// derived and ordered. For example, "false" is the default literal and 0..1 makes it
		// single-valued and optional.
		initEAttribute(getUser_Transient(), ecorePackage.getEBoolean(), "transient", "false", 0, 1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUser_Anonymous(), ecorePackage.getEBoolean(), "anonymous", null, 0, 1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default is the literal "0.8", read as an EString, so version defaults to that text.
		initEAttribute(getUser_Version(), ecorePackage.getEString(), "version", "0.8", 0, 1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUser_Download(), ecorePackage.getEBoolean(), "download", null, 0, 1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUser_Saas(), ecorePackage.getEBoolean(), "saas", "true", 0, 1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUser_OptOut(), ecorePackage.getEBoolean(), "optOut", null, 0, 1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUser_OptId(), ecorePackage.getEString(), "optId", null, 0, 1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUser_PaletteType(), this.getPaletteType(), null, "paletteType", null, 0, 1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUser_Edition(), ecorePackage.getEString(), "edition", null, 0, 1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUser_Trial(), ecorePackage.getEBoolean(), "trial", null, 0, 1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUser_Embed(), ecorePackage.getEBoolean(), "embed", null, 0, 1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The transient flag is on, so expired is not written on save. enabled, on the next line,
		// is the same.
		initEAttribute(getUser_Expired(), ecorePackage.getEBoolean(), "expired", null, 0, 1, User.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUser_Enabled(), ecorePackage.getEBoolean(), "enabled", null, 0, 1, User.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The tenant reference is transient, non-containment and single-valued, so it is kept only
		// in memory.
		initEReference(getUser_Tenant(), this.getTenant(), null, "tenant", null, 0, 1, User.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUser_CustomControlIds(), ecorePackage.getEString(), "customControlIds", null, 0, -1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUser_CustomControlTemplates(), theTemplatePackage.getControlTemplate(), null, "customControlTemplates", null, 0, -1, User.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUser_Spaces(), theSpacePackage.getSpace(), null, "spaces", null, 0, -1, User.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUser_ColorSchemes(), this.getColorScheme(), this.getColorScheme_Owner(), "colorSchemes", null, 0, -1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUser_Uuid(), ecorePackage.getEString(), "uuid", null, 0, 1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The only User attribute marked unsettable, so isSet tells an explicit null apart from
		// never having been set.
		initEAttribute(getUser_LinkTarget(), ecorePackage.getEString(), "linkTarget", null, 0, 1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUser_LastUsedVersion(), ecorePackage.getEString(), "lastUsedVersion", null, 0, 1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Declares an operation signature in the metamodel only. The op variable is reused for
		// each later operation's parameters.
		EOperation op = addEOperation(userEClass, this.getApplication(), "getApplication", 0, 1, IS_UNIQUE, IS_ORDERED);
		// The id parameter's lower bound is 0 here. The other operations in this method declare
		// their id with lower bound 1.
		addEParameter(op, ecorePackage.getEString(), "id", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(usersEClass, Users.class, "Users", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getUsers_Users(), this.getUser(), null, "users", null, 0, -1, Users.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(applicationEClass, Application.class, "Application", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The storage package's FormTypeWrapper objects are contained by the Application.
		// flowTypes and schemas are set up the same way.
		initEReference(getApplication_FormTypes(), theStoragePackage.getFormTypeWrapper(), null, "formTypes", null, 0, -1, Application.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Completes the bidirectional pair with User.applications. Neither side is a containment,
		// so an Application can be owned without being contained by its User.
		initEReference(getApplication_Owner(), this.getUser(), this.getUser_Applications(), "owner", null, 0, 1, Application.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getApplication_Theme(), this.getTheme(), null, "theme", null, 0, 1, Application.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment with no opposite. Theme.owner pairs only with User.themes.
		initEReference(getApplication_Themes(), this.getTheme(), null, "themes", null, 0, -1, Application.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApplication_FormActionBaseURL(), ecorePackage.getEString(), "formActionBaseURL", null, 0, 1, Application.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApplication_DocActionBaseURL(), ecorePackage.getEString(), "docActionBaseURL", null, 0, 1, Application.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApplication_Version(), ecorePackage.getEString(), "version", "1.0", 0, 1, Application.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getApplication_FlowTypes(), theStoragePackage.getFlowTypeWrapper(), null, "flowTypes", null, 0, -1, Application.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The transient flag is on, unlike the User attribute of the same name.
		initEAttribute(getApplication_Transient(), ecorePackage.getEBoolean(), "transient", "false", 0, 1, Application.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApplication_Decorated(), ecorePackage.getEBoolean(), "decorated", "true", 0, 1, Application.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApplication_ColorScheme(), ecorePackage.getEString(), "colorScheme", null, 0, 1, Application.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getApplication_ColorSchemes(), this.getColorScheme(), null, "colorSchemes", null, 0, -1, Application.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApplication_ScriptUpdated(), ecorePackage.getEDate(), "scriptUpdated", null, 0, 1, Application.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApplication_Script(), ecorePackage.getEString(), "script", null, 0, 1, Application.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Declares getFormType and getFlowType, each taking a required string id and returning an
		// optional wrapper from the storage package.
		op = addEOperation(applicationEClass, theStoragePackage.getFormTypeWrapper(), "getFormType", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "id", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(applicationEClass, theStoragePackage.getFlowTypeWrapper(), "getFlowType", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "id", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(themeEClass, Theme.class, "Theme", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Pairs with the User.themes containment, which makes this the container side of that
		// relation.
		initEReference(getTheme_Owner(), this.getUser(), this.getUser_Themes(), "owner", null, 0, 1, Theme.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTheme_Enabled(), ecorePackage.getEBoolean(), "enabled", "true", 0, 1, Theme.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTheme_Headed(), ecorePackage.getEBoolean(), "headed", null, 0, 1, Theme.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTheme_Footed(), ecorePackage.getEBoolean(), "footed", null, 0, 1, Theme.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTheme_Updated(), ecorePackage.getEDate(), "updated", null, 0, 1, Theme.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(addressEClass, Address.class, "Address", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The names Street, City, Zip and Country are capitalized, unlike the other features here,
		// and serialized names follow them.
		initEAttribute(getAddress_Street(), ecorePackage.getEString(), "Street", null, 0, 1, Address.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAddress_City(), ecorePackage.getEString(), "City", null, 0, 1, Address.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAddress_Zip(), ecorePackage.getEString(), "Zip", null, 0, 1, Address.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAddress_Country(), ecorePackage.getEString(), "Country", null, 0, 1, Address.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(paletteTypeEClass, PaletteType.class, "PaletteType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both PaletteType references are single-valued containments of group control classes from
		// the form packages.
		initEReference(getPaletteType_ControlType(), theFormTypePackage.getGroupControlType(), null, "controlType", null, 0, 1, PaletteType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPaletteType_Control(), theFormPackage.getGroupControl(), null, "control", null, 0, 1, PaletteType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tenantEClass, Tenant.class, "Tenant", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Most Tenant attributes from here on have the transient flag on. createdDate, https,
		// httpsRequired, apiEnabled, the category lists, flowsDisabled, transition, startDate,
		// endDate and customScript do not.
		initEAttribute(getTenant_Name(), ecorePackage.getEString(), "name", null, 0, 1, Tenant.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_Description(), ecorePackage.getEString(), "description", null, 0, 1, Tenant.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_FromEmail(), ecorePackage.getEString(), "fromEmail", null, 0, 1, Tenant.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_CreatedDate(), ecorePackage.getEDate(), "createdDate", null, 0, 1, Tenant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_SecurityManagerName(), ecorePackage.getEString(), "securityManagerName", null, 0, 1, Tenant.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The "-1" literal is parsed as an EShort. The same default is used by maxNamedUsers,
		// maxForms, sessionTimeout and deployedForms, and by maxSubmissions as an EInt.
		initEAttribute(getTenant_MaxUsers(), ecorePackage.getEShort(), "maxUsers", "-1", 0, 1, Tenant.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_AdminUserId(), ecorePackage.getEString(), "adminUserId", "admin", 0, 1, Tenant.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_AnonymousSignup(), ecorePackage.getEBoolean(), "anonymousSignup", "false", 0, 1, Tenant.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_AnonymousRoles(), ecorePackage.getEString(), "anonymousRoles", null, 0, -1, Tenant.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_Https(), ecorePackage.getEBoolean(), "https", null, 0, 1, Tenant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_HttpsRequired(), ecorePackage.getEBoolean(), "httpsRequired", null, 0, 1, Tenant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_Wizards(), ecorePackage.getEString(), "wizards", null, 0, 1, Tenant.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_Homepage(), ecorePackage.getEString(), "homepage", null, 0, 1, Tenant.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_ApiEnabled(), ecorePackage.getEBoolean(), "apiEnabled", null, 0, 1, Tenant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_ControlTemplateCategories(), ecorePackage.getEString(), "controlTemplateCategories", null, 0, -1, Tenant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_FormTemplateCategories(), ecorePackage.getEString(), "formTemplateCategories", null, 0, -1, Tenant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_MaxNamedUsers(), ecorePackage.getEShort(), "maxNamedUsers", "-1", 0, 1, Tenant.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_MaxForms(), ecorePackage.getEShort(), "maxForms", "-1", 0, 1, Tenant.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_MaxSubmissions(), ecorePackage.getEInt(), "maxSubmissions", "-1", 0, 1, Tenant.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_CfServerUrl(), ecorePackage.getEString(), "cfServerUrl", null, 0, 1, Tenant.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_SessionTimeout(), ecorePackage.getEShort(), "sessionTimeout", "-1", 0, 1, Tenant.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_FlowsDisabled(), ecorePackage.getEBoolean(), "flowsDisabled", "false", 0, 1, Tenant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_DeployedForms(), ecorePackage.getEShort(), "deployedForms", "-1", 0, 1, Tenant.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_DefaultDeployState(), ecorePackage.getEString(), "defaultDeployState", null, 0, 1, Tenant.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_Transition(), ecorePackage.getEBoolean(), "transition", "false", 0, 1, Tenant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Configuration is the only reference on Tenant, and Tenant contains it.
		initEReference(getTenant_Configuration(), this.getConfiguration(), null, "configuration", null, 0, 1, Tenant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_StartDate(), ecorePackage.getEDate(), "startDate", null, 0, 1, Tenant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_EndDate(), ecorePackage.getEDate(), "endDate", null, 0, 1, Tenant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed EJavaObject and transient, so it holds any runtime object and is never written
		// out.
		initEAttribute(getTenant_HttpClient(), ecorePackage.getEJavaObject(), "httpClient", null, 0, 1, Tenant.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTenant_CustomScript(), ecorePackage.getEString(), "customScript", null, 0, 1, Tenant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tenantListEClass, TenantList.class, "TenantList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A non-containment list, so the Tenants it names are owned elsewhere.
		initEReference(getTenantList_Tenants(), this.getTenant(), null, "tenants", null, 0, -1, TenantList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(schemaContainerEClass, SchemaContainer.class, "SchemaContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// SchemaContainer contains its SchemaWrapper list. Through supertypes, User and
		// Application each own such a list.
		initEReference(getSchemaContainer_Schemas(), theStoragePackage.getSchemaWrapper(), null, "schemas", null, 0, -1, SchemaContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Declares getSchema with a required id, returning an optional SchemaWrapper.
		op = addEOperation(schemaContainerEClass, theStoragePackage.getSchemaWrapper(), "getSchema", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "id", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(colorSchemeEClass, ColorScheme.class, "ColorScheme", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Pairs with the User.colorSchemes containment, which makes owner the container side.
		initEReference(getColorScheme_Owner(), this.getUser(), this.getUser_ColorSchemes(), "owner", null, 0, 1, ColorScheme.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColorScheme_Updated(), ecorePackage.getEDate(), "updated", null, 0, 1, ColorScheme.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColorScheme_PropsJSON(), ecorePackage.getEString(), "propsJSON", null, 0, 1, ColorScheme.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(configurationEClass, Configuration.class, "Configuration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The target type is abstract, so only LDAPConfiguration or SAMLConfiguration instances
		// can fill this slot.
		initEReference(getConfiguration_Security(), this.getSecurityConfiguration(), null, "security", null, 0, 1, Configuration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfiguration_BusinessCalendar(), this.getBusinessCalendar(), null, "businessCalendar", null, 0, 1, Configuration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfiguration_Credentials(), this.getCredentials(), null, "credentials", null, 0, -1, Configuration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConfiguration_GlobalCredentialsCopied(), ecorePackage.getEBoolean(), "globalCredentialsCopied", "false", 0, 1, Configuration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfiguration_SharePointConnector(), this.getSharePointConfiguration(), null, "sharePointConnector", null, 0, 1, Configuration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConfiguration_DefaultSpace(), ecorePackage.getEString(), "defaultSpace", null, 0, 1, Configuration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldapConfigurationEClass, LDAPConfiguration.class, "LDAPConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLDAPConfiguration_Url(), ecorePackage.getEString(), "url", null, 0, 1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDAPConfiguration_Username(), ecorePackage.getEString(), "username", null, 0, 1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The password is transient with default "", so it is not saved. encryptedPassword, set up
		// below, is saved.
		initEAttribute(getLDAPConfiguration_Password(), ecorePackage.getEString(), "password", "", 0, 1, LDAPConfiguration.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDAPConfiguration_UsersBase(), ecorePackage.getEString(), "usersBase", null, 0, 1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDAPConfiguration_GroupsBase(), ecorePackage.getEString(), "groupsBase", null, 0, 1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDAPConfiguration_UserIdDisplayAttribute(), ecorePackage.getEString(), "userIdDisplayAttribute", null, 0, 1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDAPConfiguration_GroupIdDisplayAttribute(), ecorePackage.getEString(), "groupIdDisplayAttribute", null, 0, 1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDAPConfiguration_NotifyParticipant(), ecorePackage.getEBoolean(), "notifyParticipant", "true", 0, 1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDAPConfiguration_SearchSubtree(), ecorePackage.getEBoolean(), "searchSubtree", "true", 0, 1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDAPConfiguration_AllGroupsFilter(), ecorePackage.getEString(), "allGroupsFilter", null, 0, 1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Defaults to "" rather than null, as do lastNameAttribute and managerAttribute. The other
		// LDAP string attributes default to null.
		initEAttribute(getLDAPConfiguration_AllUsersFilter(), ecorePackage.getEString(), "allUsersFilter", "", 0, 1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDAPConfiguration_GroupMemberAttribute(), ecorePackage.getEString(), "groupMemberAttribute", null, 0, 1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDAPConfiguration_UserMemberOfAttribute(), ecorePackage.getEString(), "userMemberOfAttribute", null, 0, 1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDAPConfiguration_FirstNameAttribute(), ecorePackage.getEString(), "firstNameAttribute", null, 0, 1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDAPConfiguration_LastNameAttribute(), ecorePackage.getEString(), "lastNameAttribute", "", 0, 1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDAPConfiguration_EmailAttribute(), ecorePackage.getEString(), "emailAttribute", null, 0, 1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDAPConfiguration_ManagerAttribute(), ecorePackage.getEString(), "managerAttribute", "", 0, 1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDAPConfiguration_CustomAttribute(), ecorePackage.getEString(), "customAttribute", null, 0, -1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDAPConfiguration_IgnoreCase(), ecorePackage.getEBoolean(), "ignoreCase", "false", 0, 1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "SIMPLE" must name one of the TLSAuthType literals added at the end
		// of this method. The attribute is unsettable, so isSet tells whether a value was given.
		initEAttribute(getLDAPConfiguration_TlsAuth(), this.getTLSAuthType(), "tlsAuth", "SIMPLE", 0, 1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A containment of map entries, which makes properties a string-to-string map owned by the
		// configuration.
		initEReference(getLDAPConfiguration_Properties(), this.getStringToStringMapEntry(), null, "properties", null, 0, -1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDAPConfiguration_EncryptedPassword(), ecorePackage.getEString(), "encryptedPassword", null, 0, 1, LDAPConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Declared abstract and interface, so the factory cannot create it. Instances are always
		// one of its two subclasses.
		initEClass(securityConfigurationEClass, SecurityConfiguration.class, "SecurityConfiguration", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(samlConfigurationEClass, SAMLConfiguration.class, "SAMLConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Lower bound 1 marks serviceProvider as required, but this is checked by model
		// validation, not by the setter.
		initEReference(getSAMLConfiguration_ServiceProvider(), this.getServiceProvider(), null, "serviceProvider", null, 1, 1, SAMLConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Requires at least one IdentityProvider and allows any number.
		initEReference(getSAMLConfiguration_IdentityProvider(), this.getIdentityProvider(), null, "identityProvider", null, 1, -1, SAMLConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSAMLConfiguration_IgnoreCase(), ecorePackage.getEBoolean(), "ignoreCase", "false", 0, 1, SAMLConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSAMLConfiguration_AuthenticationOnly(), ecorePackage.getEBoolean(), "authenticationOnly", "false", 0, 1, SAMLConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSAMLConfiguration_DefaultIdp(), ecorePackage.getEString(), "defaultIdp", null, 0, 1, SAMLConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSAMLConfiguration_Id(), ecorePackage.getEString(), "id", null, 0, 1, SAMLConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSAMLConfiguration_FirstName(), ecorePackage.getEString(), "firstName", null, 0, 1, SAMLConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSAMLConfiguration_LastName(), ecorePackage.getEString(), "lastName", null, 0, 1, SAMLConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSAMLConfiguration_Email(), ecorePackage.getEString(), "email", null, 0, 1, SAMLConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSAMLConfiguration_Manager(), ecorePackage.getEString(), "manager", null, 0, 1, SAMLConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSAMLConfiguration_Roles(), ecorePackage.getEString(), "roles", "", 0, 1, SAMLConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSAMLConfiguration_CustomAttribute(), ecorePackage.getEString(), "customAttribute", null, 0, -1, SAMLConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The derived flag is on here and off for every other SAML attribute.
		initEAttribute(getSAMLConfiguration_IdpTenantId(), ecorePackage.getEString(), "idpTenantId", null, 0, 1, SAMLConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getSAMLConfiguration_ClientId(), ecorePackage.getEString(), "clientId", null, 0, 1, SAMLConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSAMLConfiguration_ClientSecret(), ecorePackage.getEString(), "clientSecret", null, 0, 1, SAMLConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(serviceProviderEClass, ServiceProvider.class, "ServiceProvider", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getServiceProvider_EntityAlias(), ecorePackage.getEString(), "entityAlias", null, 0, 1, ServiceProvider.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceProvider_SignMetadata(), ecorePackage.getEBoolean(), "signMetadata", "false", 0, 1, ServiceProvider.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceProvider_IdpDiscoveryURL(), ecorePackage.getEString(), "idpDiscoveryURL", "", 0, 1, ServiceProvider.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceProvider_IdpDiscoveryResponseURL(), ecorePackage.getEString(), "idpDiscoveryResponseURL", null, 0, 1, ServiceProvider.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceProvider_EcpEnabled(), ecorePackage.getEBoolean(), "ecpEnabled", "false", 0, 1, ServiceProvider.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceProvider_SecurityProfile(), ecorePackage.getEString(), "securityProfile", null, 0, 1, ServiceProvider.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceProvider_SslSecurityProfile(), ecorePackage.getEString(), "sslSecurityProfile", "", 0, 1, ServiceProvider.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceProvider_SigningKey(), ecorePackage.getEString(), "signingKey", null, 0, 1, ServiceProvider.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceProvider_EncryptionKey(), ecorePackage.getEString(), "encryptionKey", "", 0, 1, ServiceProvider.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceProvider_TlsKey(), ecorePackage.getEString(), "tlsKey", "", 0, 1, ServiceProvider.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Lower bound 1 makes metadata the required ServiceProvider attribute, checked by
		// validation.
		initEAttribute(getServiceProvider_Metadata(), ecorePackage.getEString(), "metadata", null, 1, 1, ServiceProvider.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(identityProviderEClass, IdentityProvider.class, "IdentityProvider", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIdentityProvider_SigningKey(), ecorePackage.getEString(), "signingKey", null, 0, 1, IdentityProvider.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIdentityProvider_EncryptionKey(), ecorePackage.getEString(), "encryptionKey", "", 0, 1, IdentityProvider.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIdentityProvider_TlsKey(), ecorePackage.getEString(), "tlsKey", "", 0, 1, IdentityProvider.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIdentityProvider_RequireArtifactResolveSigned(), ecorePackage.getEBoolean(), "requireArtifactResolveSigned", "true", 0, 1, IdentityProvider.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIdentityProvider_SupportUnsolicitedResponse(), ecorePackage.getEBoolean(), "supportUnsolicitedResponse", "true", 0, 1, IdentityProvider.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIdentityProvider_Metadata(), ecorePackage.getEString(), "metadata", null, 0, 1, IdentityProvider.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIdentityProvider_MetadataUrl(), ecorePackage.getEString(), "metadataUrl", "", 0, 1, IdentityProvider.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(businessCalendarEClass, BusinessCalendar.class, "BusinessCalendar", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Integer objects with an upper bound of 2, so validation flags a third weekend day.
		initEAttribute(getBusinessCalendar_WeekendDays(), ecorePackage.getEIntegerObject(), "weekendDays", null, 0, 2, BusinessCalendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Defaults to 9 and endHour to 17, a span of 8 hours that matches the hoursPerDay default
		// of 8. The three are set independently, so changing one does not update the others.
		initEAttribute(getBusinessCalendar_StartHour(), ecorePackage.getEShortObject(), "startHour", "9", 0, 1, BusinessCalendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBusinessCalendar_EndHour(), ecorePackage.getEShortObject(), "endHour", "17", 0, 1, BusinessCalendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBusinessCalendar_Holidays(), ecorePackage.getEDate(), "holidays", null, 0, -1, BusinessCalendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBusinessCalendar_HoursPerDay(), ecorePackage.getEInt(), "hoursPerDay", "8", 0, 1, BusinessCalendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Defaults to "" rather than null.
		initEAttribute(getBusinessCalendar_Timezone(), ecorePackage.getEString(), "timezone", "", 0, 1, BusinessCalendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The instance class is Map.Entry and the class is not generated. Together with features
		// named key and value, this lets lists of this type act as maps.
		initEClass(stringToStringMapEntryEClass, Map.Entry.class, "StringToStringMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStringToStringMapEntry_Key(), ecorePackage.getEString(), "key", "", 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStringToStringMapEntry_Value(), ecorePackage.getEString(), "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(credentialsEClass, Credentials.class, "Credentials", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCredentials_Scheme(), ecorePackage.getEString(), "scheme", null, 0, 1, Credentials.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCredentials_Host(), ecorePackage.getEString(), "host", null, 0, 1, Credentials.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An Integer object, so an unset port is null rather than 0.
		initEAttribute(getCredentials_Port(), ecorePackage.getEIntegerObject(), "port", null, 0, 1, Credentials.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCredentials_Realm(), ecorePackage.getEString(), "realm", null, 0, 1, Credentials.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCredentials_UserName(), ecorePackage.getEString(), "userName", null, 0, 1, Credentials.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCredentials_Password(), ecorePackage.getEString(), "password", null, 0, 1, Credentials.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCredentials_Domain(), ecorePackage.getEString(), "domain", null, 0, 1, Credentials.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sharePointConfigurationEClass, SharePointConfiguration.class, "SharePointConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSharePointConfiguration_Domain(), ecorePackage.getEString(), "domain", null, 0, 1, SharePointConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// realm and clientId default to "". domain, clientSecret and connectorURL default to null.
		initEAttribute(getSharePointConfiguration_Realm(), ecorePackage.getEString(), "realm", "", 0, 1, SharePointConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSharePointConfiguration_ClientId(), ecorePackage.getEString(), "clientId", "", 0, 1, SharePointConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSharePointConfiguration_ClientSecret(), ecorePackage.getEString(), "clientSecret", null, 0, 1, SharePointConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSharePointConfiguration_ConnectorURL(), ecorePackage.getEString(), "connectorURL", null, 0, 1, SharePointConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(tlsAuthTypeEEnum, TLSAuthType.class, "TLSAuthType");
		// Literals are added in this order, SIMPLE first, and the tlsAuth default refers to SIMPLE
		// by name. After them, the package is placed in a resource under its nsURI and the
		// annotations are attached, both last because they need the finished features.
		addEEnumLiteral(tlsAuthTypeEEnum, TLSAuthType.SIMPLE);
		addEEnumLiteral(tlsAuthTypeEEnum, TLSAuthType.EXTERNAL_SASL);

		// Create resource
		createResource("http://www.galranex.com/forms/user");

		// Create annotations
		// teneo.jpa
		createTeneoAnnotations();
	}

	/**
	 * Initializes the annotations for <b>teneo.jpa</b>.
	 */
	protected void createTeneoAnnotations() {
		// The source string that annotations added here are filed under. Tools reading teneo.jpa
		// annotations take the appinfo detail as persistence mapping text.
		String source = "teneo.jpa";	
		// The details array holds alternating keys and values, here one pair: appinfo, and an
		// Index declaration named fs_created on Tenant.createdDate. getTenant_CreatedDate reads
		// index 3, so createPackageContents must have run before this.
		addAnnotation
		  (getTenant_CreatedDate(), 
		   source, 
		   new String[] {
			 "appinfo", "@Index(name=\"fs_created\")"
		   });
	}

} //UserPackageImpl
