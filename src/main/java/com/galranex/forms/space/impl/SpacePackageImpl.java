/*
 * Builds, registers and exposes the Ecore metadata for the Space model class using the EMF package
 * pattern. The static init() reuses or constructs the package, then wires it with twenty-one other
 * forms packages in two passes. Every package first creates its bare classes and features, and
 * only then does each package fill in types, supertypes and flags, because features here are typed
 * by classes owned by other packages. The feature getters read features by position, so they
 * depend on the order fixed in createPackageContents(). After initialization the package is frozen
 * and stored in the global registry under its namespace URI.
 */
package com.galranex.forms.space.impl;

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
import com.galranex.forms.space.Space;
import com.galranex.forms.space.SpaceFactory;
import com.galranex.forms.space.SpacePackage;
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
 * An implementation of the model <b>Package</b>.
 */
public class SpacePackageImpl extends EPackageImpl implements SpacePackage
{
	/**
	 * Creates an instance of the model <b>Package</b>, registered with {@link org.eclipse.emf.ecore.EPackage.Registry
	   EPackage.Registry} by the package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory method
	 * {@link #init init()}, which also performs initialization of the package, or returns the registered
	 * package, if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
    private SpacePackageImpl()
    {
        // The (URI, factory) constructor of EPackageImpl puts the new package into
        // EPackage.Registry.INSTANCE under this URI, so getEFactoryInstance() later returns
        // SpaceFactory.eINSTANCE. The same URI literal recurs in init(),
        // initializePackageContents() and createResource(), and every copy must match.
        super("http://www.galranex.com/forms/space", SpaceFactory.eINSTANCE);
    }

    /**
     * Static guard for init(). It is set before any dependent package is touched. A re-entrant
     * init() that starts during another package's initialization then returns the registered
     * instance instead of building a second package.
     */
    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it
     * depends.
     * @see #createPackageContents()
     * @see #initializePackageContents()
     */
    public static SpacePackage init()
    {
        // On later calls it returns whatever the registry resolves for this URI. That is normally
        // the package built by the first call.
        if (isInited) return (SpacePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/space");

        // Obtain or create and register package
        Object registeredSpacePackage = EPackage.Registry.INSTANCE.get("http://www.galranex.com/forms/space");
        // Registry.get returns the raw entry, which may be a descriptor rather than a package. The
        // instanceof test reuses the entry only when it is already this implementation; otherwise
        // the constructor creates one and registers it.
        SpacePackageImpl theSpacePackage = registeredSpacePackage instanceof SpacePackageImpl ? (SpacePackageImpl)registeredSpacePackage : new SpacePackageImpl();

        // Set here, before the dependency lookups below, which may re-enter this method through
        // their eINSTANCE fields.
        isInited = true;

        // Initialize simple dependencies
        XSDPackage.eINSTANCE.eClass();

        // Obtain or create and register interdependencies
        Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
        // The same pattern repeats for each of the twenty-one interdependent packages. The
        // registered package is used when it is the Impl class, and otherwise the interface's
        // eINSTANCE is used, which triggers that package's own static init. The cast requires that
        // either choice be the Impl, since the create and initialize methods are called on the
        // Impl type.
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
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/security");
        SecurityPackageImpl theSecurityPackage = (SecurityPackageImpl)(registeredPackage instanceof SecurityPackageImpl ? registeredPackage : SecurityPackage.eINSTANCE);

        // Create package meta-data objects
        theSpacePackage.createPackageContents();
        // Pass one gives every package its classes and features. Each createPackageContents() is
        // guarded by its own flag, so packages already created through a nested init are skipped.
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
        theSecurityPackage.createPackageContents();

        // Initialize created meta-data
        theSpacePackage.initializePackageContents();
        // Pass two runs only after every package has its classes. For example, Space's
        // initializePackageContents() asks CorePackage for BaseNode and UserPackage for Theme,
        // which must already exist. The per-package guard again makes repeat calls no-ops.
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
        theSecurityPackage.initializePackageContents();

        // Freeze the package
        theSpacePackage.freeze();

        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/space", theSpacePackage);
        return theSpacePackage;
    }

    /**
     * Stays null until createPackageContents() runs, so the getters below must not be used before
     * that.
     */
    private EClass spaceEClass = null;

    /**
     * @return Returns the spaceEClass EClass Instance.
     */
    @Override
    public EClass getSpace()
    {
        // Returns the class that createPackageContents() made from the SPACE id.
        return spaceEClass;
    }

    /**
     * @return Returns the blocks EAttribute Instance.
     */
    @Override
    public EAttribute getSpace_Blocks()
    {
        // getEStructuralFeatures() holds only the features declared on Space, in creation order,
        // so index 0 is the first feature created, blocks. Inherited BaseNode and NamedNode
        // features do not shift these indexes.
        return (EAttribute)spaceEClass.getEStructuralFeatures().get(0);
    }

    /**
     * @return Returns the owner EAttribute Instance.
     */
    @Override
    public EAttribute getSpace_Owner()
    {
        // Index 1 is owner, the second createEAttribute call.
        return (EAttribute)spaceEClass.getEStructuralFeatures().get(1);
    }

    /**
     * @return Returns the menu EAttribute Instance.
     */
    @Override
    public EAttribute getSpace_Menu()
    {
        // Index 2 is menu.
        return (EAttribute)spaceEClass.getEStructuralFeatures().get(2);
    }

    /**
     * @return Returns the tenant EAttribute Instance.
     */
    @Override
    public EAttribute getSpace_Tenant()
    {
        // Index 3 is tenant.
        return (EAttribute)spaceEClass.getEStructuralFeatures().get(3);
    }

    /**
     * @return Returns the theme EReference Instance.
     */
    @Override
    public EReference getSpace_Theme()
    {
        // Index 4 is the fifth created feature, theme. That feature was created with
        // createEReference, so the cast to EReference matches. A swapped creation order would make
        // this cast fail.
        return (EReference)spaceEClass.getEStructuralFeatures().get(4);
    }

    /**
     * @return Returns the width EAttribute Instance.
     */
    @Override
    public EAttribute getSpace_Width()
    {
        // Index 5 is width, an attribute created between the two references.
        return (EAttribute)spaceEClass.getEStructuralFeatures().get(5);
    }

    /**
     * @return Returns the style EReference Instance.
     */
    @Override
    public EReference getSpace_Style()
    {
        // Index 6 is style, the second feature created as a reference.
        return (EReference)spaceEClass.getEStructuralFeatures().get(6);
    }

    /**
     * @return Returns the version EAttribute Instance.
     */
    @Override
    public EAttribute getSpace_Version()
    {
        // Index 7 is version.
        return (EAttribute)spaceEClass.getEStructuralFeatures().get(7);
    }

    /**
     * @return Returns the leftcontent EAttribute Instance.
     */
    @Override
    public EAttribute getSpace_Leftcontent()
    {
        // Index 8 is leftcontent.
        return (EAttribute)spaceEClass.getEStructuralFeatures().get(8);
    }

    /**
     * @return Returns the bottomcontent EAttribute Instance.
     */
    @Override
    public EAttribute getSpace_Bottomcontent()
    {
        // Index 9 is bottomcontent.
        return (EAttribute)spaceEClass.getEStructuralFeatures().get(9);
    }

    /**
     * @return Returns the homecontent EAttribute Instance.
     */
    @Override
    public EAttribute getSpace_Homecontent()
    {
        // Index 10 is homecontent.
        return (EAttribute)spaceEClass.getEStructuralFeatures().get(10);
    }

    /**
     * @return Returns the logoTmpUrl EAttribute Instance.
     */
    @Override
    public EAttribute getSpace_LogoTmpUrl()
    {
        // Index 11 is logoTmpUrl.
        return (EAttribute)spaceEClass.getEStructuralFeatures().get(11);
    }

    /**
     * @return Returns the leftwidth EAttribute Instance.
     */
    @Override
    public EAttribute getSpace_Leftwidth()
    {
        // Index 12 is leftwidth.
        return (EAttribute)spaceEClass.getEStructuralFeatures().get(12);
    }

    /**
     * @return Returns the mainwidth EAttribute Instance.
     */
    @Override
    public EAttribute getSpace_Mainwidth()
    {
        // Index 13 is mainwidth.
        return (EAttribute)spaceEClass.getEStructuralFeatures().get(13);
    }

    /**
     * @return Returns the showLogin EAttribute Instance.
     */
    @Override
    public EAttribute getSpace_ShowLogin()
    {
        // Index 14 is showLogin, the fifteenth and last feature created.
        return (EAttribute)spaceEClass.getEStructuralFeatures().get(14);
    }

    /**
     * @return Returns the SpaceFactory Instance.
     */
    @Override
    public SpaceFactory getSpaceFactory()
    {
        // The instance returned is the factory passed to the constructor, SpaceFactory.eINSTANCE,
        // cast back to its model-specific interface.
        return (SpaceFactory)getEFactoryInstance();
    }

    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package. This method is guarded to have no affect on any invocation but
     * its first.
     */
    public void createPackageContents()
    {
        // This per-instance guard lets init() of any package call this method freely; only the
        // first call builds anything.
        if (isCreated) return;
        isCreated = true;

        // Create classes and their features
        spaceEClass = createEClass(SPACE);
        // The order of these fifteen calls sets the list positions that the getters read. To add a
        // feature, append it here and give its getter the next index.
        createEAttribute(spaceEClass, SPACE__BLOCKS);
        createEAttribute(spaceEClass, SPACE__OWNER);
        createEAttribute(spaceEClass, SPACE__MENU);
        createEAttribute(spaceEClass, SPACE__TENANT);
        createEReference(spaceEClass, SPACE__THEME);
        createEAttribute(spaceEClass, SPACE__WIDTH);
        createEReference(spaceEClass, SPACE__STYLE);
        createEAttribute(spaceEClass, SPACE__VERSION);
        createEAttribute(spaceEClass, SPACE__LEFTCONTENT);
        createEAttribute(spaceEClass, SPACE__BOTTOMCONTENT);
        createEAttribute(spaceEClass, SPACE__HOMECONTENT);
        createEAttribute(spaceEClass, SPACE__LOGO_TMP_URL);
        createEAttribute(spaceEClass, SPACE__LEFTWIDTH);
        createEAttribute(spaceEClass, SPACE__MAINWIDTH);
        createEAttribute(spaceEClass, SPACE__SHOW_LOGIN);
    }

    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model. This method is guarded to have no affect on
     * any invocation but its first.
     */
    public void initializePackageContents()
    {
        // This guard keeps repeat calls from adding supertypes, features and annotations a second
        // time.
        if (isInitialized) return;
        isInitialized = true;

        // Initialize package
        setName("space");
        setNsPrefix("fs");
        setNsURI("http://www.galranex.com/forms/space");

        // Obtain other dependent packages
        CorePackage theCorePackage = (CorePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core");
        UserPackage theUserPackage = (UserPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/user");
        FormTypePackage theFormTypePackage = (FormTypePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/type");

        // Add supertypes to classes
        spaceEClass.getESuperTypes().add(theCorePackage.getBaseNode());
        spaceEClass.getESuperTypes().add(theCorePackage.getNamedNode());

        // Initialize classes and features; add operations and parameters
        initEClass(spaceEClass, Space.class, "Space", false, false, true);
        // The flags after Space.class are transient, volatile, changeable, unsettable, ID, unique,
        // derived and ordered. Every attribute here is optional, single-valued (0..1), persisted
        // and changeable. blocks uses the primitive EInt, so with no default literal it reads as 0
        // rather than null.
        initEAttribute(getSpace_Blocks(), ecorePackage.getEInt(), "blocks", null, 0, 1, Space.class, false, false, true, false, false, true,
                false, true);
        initEAttribute(getSpace_Owner(), ecorePackage.getEString(), "owner", null, 0, 1, Space.class, false, false, true, false, false, true, false,
                true);
        initEAttribute(getSpace_Menu(), ecorePackage.getEString(), "menu", null, 0, 1, Space.class, false, false, true, false, false, true, false,
                true);
        initEAttribute(getSpace_Tenant(), ecorePackage.getEString(), "tenant", null, 0, 1, Space.class, false, false, true, false, false, true,
                false, true);
        // theme is a non-containing reference to the user package's Theme class with proxy
        // resolution on. The Theme object lives elsewhere, and a Space only points at it.
        initEReference(getSpace_Theme(), theUserPackage.getTheme(), null, "theme", null, 0, 1, Space.class, false, false, true, false, true, false,
                true, false, true);
        // Unlike the other attributes, width takes its data type from the form-type package.
        initEAttribute(getSpace_Width(), theFormTypePackage.getFormWidth(), "width", null, 0, 1, Space.class, false, false, true, false, false,
                true, false, true);
        // style is a containment reference to the form-type StyleType class, so the StyleType
        // object belongs to the Space and is saved inside it.
        initEReference(getSpace_Style(), theFormTypePackage.getStyleType(), null, "style", null, 0, 1, Space.class, false, false, true, true, true,
                false, true, false, true);
        // version uses the boxed Integer type, so unlike blocks it can hold null when never set.
        initEAttribute(getSpace_Version(), ecorePackage.getEIntegerObject(), "version", null, 0, 1, Space.class, false, false, true, false, false,
                true, false, true);
        initEAttribute(getSpace_Leftcontent(), ecorePackage.getEString(), "leftcontent", null, 0, 1, Space.class, false, false, true, false, false,
                true, false, true);
        initEAttribute(getSpace_Bottomcontent(), ecorePackage.getEString(), "bottomcontent", null, 0, 1, Space.class, false, false, true, false,
                false, true, false, true);
        initEAttribute(getSpace_Homecontent(), ecorePackage.getEString(), "homecontent", null, 0, 1, Space.class, false, false, true, false, false,
                true, false, true);
        initEAttribute(getSpace_LogoTmpUrl(), ecorePackage.getEString(), "logoTmpUrl", null, 0, 1, Space.class, false, false, true, false, false,
                true, false, true);
        initEAttribute(getSpace_Leftwidth(), ecorePackage.getEString(), "leftwidth", null, 0, 1, Space.class, false, false, true, false, false,
                true, false, true);
        initEAttribute(getSpace_Mainwidth(), ecorePackage.getEString(), "mainwidth", null, 0, 1, Space.class, false, false, true, false, false,
                true, false, true);
        // showLogin is the only feature with a default literal. A new Space reports true until it
        // is set explicitly.
        initEAttribute(getSpace_ShowLogin(), ecorePackage.getEBoolean(), "showLogin", "true", 0, 1, Space.class, false, false, true, false, false,
                true, false, true);

        // Create resource
        createResource("http://www.galranex.com/forms/space");

        // Create teneo annotations
        createTeneoAnnotations();
    }

    /**
     * Initializes the annotations for <b>teneo.jpa</b>.
     */
    protected void createTeneoAnnotations()
    {
        // Annotation source key that the Teneo JPA mapping reads.
        String source = "teneo.jpa"; //$NON-NLS-1$
        // The string array alternates key and value, so it must have an even length. Here the key
        // appinfo maps to the value @Lob, which marks the menu string for large-object storage.
        addAnnotation(getSpace_Menu(), source, new String[] {
                "appinfo", "@Lob" //$NON-NLS-1$ //$NON-NLS-2$
        });
        // leftcontent gets the same @Lob marking.
        addAnnotation(getSpace_Leftcontent(), source, new String[] {
                "appinfo" //$NON-NLS-1$
                , "@Lob" //$NON-NLS-1$
        });
        // bottomcontent gets the same @Lob marking.
        addAnnotation(getSpace_Bottomcontent(), source, new String[] {
                "appinfo" //$NON-NLS-1$
                , "@Lob" //$NON-NLS-1$
        });
        // homecontent gets the same @Lob marking.
        addAnnotation(getSpace_Homecontent(), source, new String[] {
                "appinfo" //$NON-NLS-1$
                , "@Lob" //$NON-NLS-1$
        });
        // logoTmpUrl gets the same marking. The other string features (owner, tenant, leftwidth
        // and mainwidth) get no annotation and use the default column mapping.
        addAnnotation(getSpace_LogoTmpUrl(), source, new String[] {
                "appinfo" //$NON-NLS-1$
                , "@Lob" //$NON-NLS-1$
        });
    }

} //SpacePackageImpl
