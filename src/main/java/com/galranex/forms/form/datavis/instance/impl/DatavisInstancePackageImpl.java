/*
 * Builds the runtime Ecore metadata for a data-visualisation control model: five classes, their
 * attributes, and how they inherit from each other and from a control class in the form instance
 * package. The static init() is the entry point. It reuses or constructs this package, resolves
 * every interdependent package, and runs creation on all of them before running initialization on
 * any of them. It then freezes this package and stores it in the global EPackage registry under
 * its namespace URI. createPackageContents fills the EClass fields and their attribute lists in a
 * fixed order. The typed accessors read those lists by position, so that order must not drift.
 * initializePackageContents adds names, supertypes, types, bounds and flags on top of the created
 * objects.
 */
package com.galranex.forms.form.datavis.instance.impl;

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
import com.galranex.forms.form.datavis.instance.C3ChartControl;
import com.galranex.forms.form.datavis.instance.ChartControl;
import com.galranex.forms.form.datavis.instance.DataBoundComponent;
import com.galranex.forms.form.datavis.instance.DataTableControl;
import com.galranex.forms.form.datavis.instance.DataVisComponent;
import com.galranex.forms.form.datavis.instance.DatavisInstanceFactory;
import com.galranex.forms.form.datavis.instance.DatavisInstancePackage;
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
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.xsd.XSDPackage;

/**
 * An implementation of the model <b>Package</b>.
 */
public class DatavisInstancePackageImpl extends EPackageImpl implements DatavisInstancePackage {
    /**
     * Holds the DataVisComponent class once createPackageContents has run, and stays null until
     * then. Before that, getDataVisComponent returns null and its attribute accessors throw a
     * NullPointerException. The four EClass fields below follow the same rule.
     */
    private EClass dataVisComponentEClass = null;

    private EClass chartControlEClass = null;

    private EClass dataBoundComponentEClass = null;

    private EClass c3ChartControlEClass = null;

    private EClass dataTableControlEClass = null;

    /**
     * Creates an instance of the model <b>Package</b>, registered with
     * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
     * package URI value.
     * <p>
     * Note: the correct way to create the package is via the static factory
     * method {@link #init init()}, which also performs initialization of the
     * package, or returns the registered package, if one already exists.
     *
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see #init()
     */
    private DatavisInstancePackageImpl() {
        // Passes the namespace URI and the generated factory singleton to EPackageImpl. The
        // constructor is private, so init() is the only place an instance is made.
        // getDatavisInstanceFactory later hands back this factory through getEFactoryInstance.
        super("http://www.galranex.com/forms/form/datavis/instance", DatavisInstanceFactory.eINSTANCE);
    }

    /**
     * Static, process-wide flag shared by every call to init(). It is set before the dependency
     * packages are touched, so any nested call to init() made while they resolve takes the early
     * return instead of building a second package.
     */
    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model,
     * and for any others upon which it depends.
     *
     * @see #createPackageContents()
     * @see #initializePackageContents()
     */
    public static DatavisInstancePackage init() {
        // On every call after the first, init() looks the package up in the registry instead of
        // building it again. During the window between setting isInited and finishing
        // createPackageContents, a nested call can receive a package whose classes are not yet
        // created.
        if (isInited) {
            return (DatavisInstancePackage) EPackage.Registry.INSTANCE
                    .getEPackage("http://www.galranex.com/forms/form/datavis/instance");
        }

        // Obtain or create and register package
        Object registeredDatavisInstancePackage = EPackage.Registry.INSTANCE
                .get("http://www.galranex.com/forms/form/datavis/instance");
        // Keeps an instance that is already registered under the URI if it is this implementation
        // type. Anything else in that slot, or nothing at all, leads to a fresh instance being
        // constructed.
        DatavisInstancePackageImpl theDatavisInstancePackage = registeredDatavisInstancePackage instanceof DatavisInstancePackageImpl ? (DatavisInstancePackageImpl) registeredDatavisInstancePackage
                : new DatavisInstancePackageImpl();

        // Set before any dependency is resolved, not after the package is complete. This is what
        // stops re-entry from recursing.
        isInited = true;

        // Initialize simple dependencies
        XSDPackage.eINSTANCE.eClass();

        // Obtain or create and register interdependencies
        Object registeredPackage = EPackage.Registry.INSTANCE
                .getEPackage("http://www.galranex.com/forms/core");
        // Each dependency follows the same pattern: use the registered implementation if one
        // exists, otherwise fall back to the interface's eINSTANCE. The cast to the concrete Impl
        // type is needed because createPackageContents and initializePackageContents are called on
        // these variables below.
        CorePackageImpl theCorePackage = (CorePackageImpl) (registeredPackage instanceof CorePackageImpl ? registeredPackage
                : CorePackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE
                .getEPackage("http://www.galranex.com/forms/action/type");
        ActionTypePackageImpl theActionTypePackage = (ActionTypePackageImpl) (registeredPackage instanceof ActionTypePackageImpl ? registeredPackage
                : ActionTypePackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE
                .getEPackage("http://www.galranex.com/forms/document/type");
        DocumentTypePackageImpl theDocumentTypePackage = (DocumentTypePackageImpl) (registeredPackage instanceof DocumentTypePackageImpl ? registeredPackage
                : DocumentTypePackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE
                .getEPackage("http://www.galranex.com/forms/document/type/xsdtype");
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
        // Resolves the sibling datavis type package the same way as the others. Like every
        // dependency here, it goes through both build phases below.
        DatavisTypePackageImpl theDatavisTypePackage = (DatavisTypePackageImpl) (registeredPackage instanceof DatavisTypePackageImpl ? registeredPackage
                : DatavisTypePackage.eINSTANCE);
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
        theDatavisInstancePackage.createPackageContents();
        // Every package creates its contents before any package initializes. Initialization wires
        // cross-package references; this package, for example, needs the form package's control
        // class as a supertype, so that class must already exist. Each call is guarded, so a
        // package that was already built is left unchanged.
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
        theDatavisInstancePackage.initializePackageContents();
        // Runs only after all creation has finished, so lookups such as
        // theFormPackage.getControl() find populated classes. Repeat calls have no effect because
        // of each package's isInitialized guard.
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
        theDatavisInstancePackage.freeze();

        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/form/datavis/instance",
                theDatavisInstancePackage);
        // The put above replaces whatever sat under the URI with the fully built package. Later
        // registry lookups, including the early return in init(), then get this instance. Only
        // this package is frozen at this point.
        return theDatavisInstancePackage;
    }

    @Override
    public EClass getDataVisComponent() {
        // Returns the field filled by createPackageContents, or null if it has not run.
        return dataVisComponentEClass;
    }

    @Override
    public EAttribute getDataVisComponent_ConfigOptions() {
        // Indexes only this class's own features, not the inherited ones, so index 0 is
        // configOptions, the first attribute created for this class in createPackageContents.
        // Reordering those createEAttribute calls would make this accessor return the wrong
        // attribute.
        return (EAttribute) dataVisComponentEClass.getEStructuralFeatures()
                .get(0);
    }

    @Override
    public EAttribute getDataVisComponent_ItemSelected() {
        // Index 1 is itemSelected, the second attribute created for DataVisComponent.
        return (EAttribute) dataVisComponentEClass.getEStructuralFeatures()
                .get(1);
    }

    @Override
    public EClass getChartControl() {
        return chartControlEClass;
    }

    @Override
    public EAttribute getChartControl_SelectedCategory() {
        // ChartControl's own feature list starts at 0 even though it has supertypes, because
        // getEStructuralFeatures excludes inherited features. Index 0 is selectedCategory.
        return (EAttribute) chartControlEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getChartControl_SelectedXValue() {
        // Index 1 is selectedXValue, matching the second createEAttribute call for this class.
        return (EAttribute) chartControlEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getChartControl_SelectedValue() {
        // Index 2 is selectedValue.
        return (EAttribute) chartControlEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getChartControl_SelectedCategoryName() {
        // Index 3 is selectedCategoryName.
        return (EAttribute) chartControlEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EAttribute getChartControl_SelectedItemData() {
        // Index 4 is selectedItemData, the last of the five ChartControl attributes.
        return (EAttribute) chartControlEClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EClass getDataBoundComponent() {
        return dataBoundComponentEClass;
    }

    @Override
    public EAttribute getDataBoundComponent_ReadUrl() {
        // DataBoundComponent has a single own attribute, readUrl, at index 0.
        return (EAttribute) dataBoundComponentEClass.getEStructuralFeatures()
                .get(0);
    }

    @Override
    public EClass getC3ChartControl() {
        return c3ChartControlEClass;
    }

    @Override
    public EAttribute getC3ChartControl_ShowLegend() {
        // C3ChartControl declares only showLegend, so it sits at index 0. The ChartControl
        // attributes it inherits are not in this list.
        return (EAttribute) c3ChartControlEClass.getEStructuralFeatures().get(
                0);
    }

    @Override
    public EClass getDataTableControl() {
        return dataTableControlEClass;
    }

    @Override
    public EAttribute getDataTableControl_RowData() {
        // DataTableControl's four own attributes occupy indices 0 to 3 in creation order; index 0
        // is rowData.
        return (EAttribute) dataTableControlEClass.getEStructuralFeatures()
                .get(0);
    }

    @Override
    public EAttribute getDataTableControl_CellData() {
        // Index 1 is cellData.
        return (EAttribute) dataTableControlEClass.getEStructuralFeatures()
                .get(1);
    }

    @Override
    public EAttribute getDataTableControl_ItemDblClicked() {
        // Index 2 is itemDblClicked.
        return (EAttribute) dataTableControlEClass.getEStructuralFeatures()
                .get(2);
    }

    @Override
    public EAttribute getDataTableControl_SelectedRows() {
        // Index 3 is selectedRows.
        return (EAttribute) dataTableControlEClass.getEStructuralFeatures()
                .get(3);
    }

    @Override
    public DatavisInstanceFactory getDatavisInstanceFactory() {
        // Casts the factory that EPackageImpl holds, which is the DatavisInstanceFactory singleton
        // given to the constructor.
        return (DatavisInstanceFactory) getEFactoryInstance();
    }

    /**
     * Per-instance guard, unlike the static isInited. It makes createPackageContents idempotent
     * when init() paths of several packages call it.
     */
    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package. This method is guarded to
     * have no effect on any invocation but its first.
     */
    public void createPackageContents() {
        // Returning early stops a second call from creating duplicate classes and attributes,
        // which would shift every index the accessors rely on.
        if (isCreated) {
            return;
        }
        // Set before any EClass is created, so a call arriving during creation also returns
        // immediately.
        isCreated = true;

        // Create classes and their features (class IDs and feature IDs)
        dataVisComponentEClass = createEClass(DATA_VIS_COMPONENT);
        // The classifier ID constants come from the DatavisInstancePackage interface. The order of
        // these createEAttribute calls fixes the list positions read by the accessors:
        // CONFIG_OPTIONS first gives index 0, ITEM_SELECTED next gives index 1.
        createEAttribute(dataVisComponentEClass,
                DATA_VIS_COMPONENT__CONFIG_OPTIONS);
        createEAttribute(dataVisComponentEClass,
                DATA_VIS_COMPONENT__ITEM_SELECTED);

        // Creates ChartControl with five attributes in the order 0 to 4 that its accessors expect.
        chartControlEClass = createEClass(CHART_CONTROL);
        createEAttribute(chartControlEClass, CHART_CONTROL__SELECTED_CATEGORY);
        createEAttribute(chartControlEClass, CHART_CONTROL__SELECTED_XVALUE);
        createEAttribute(chartControlEClass, CHART_CONTROL__SELECTED_VALUE);
        createEAttribute(chartControlEClass,
                CHART_CONTROL__SELECTED_CATEGORY_NAME);
        createEAttribute(chartControlEClass,
                CHART_CONTROL__SELECTED_ITEM_DATA);

        // DataBoundComponent gets only the readUrl attribute.
        dataBoundComponentEClass = createEClass(DATA_BOUND_COMPONENT);
        createEAttribute(dataBoundComponentEClass,
                DATA_BOUND_COMPONENT__READ_URL);

        // C3ChartControl gets only showLegend. Its other features arrive through the supertype set
        // in initializePackageContents.
        c3ChartControlEClass = createEClass(C3_CHART_CONTROL);
        createEAttribute(c3ChartControlEClass,
                C3_CHART_CONTROL__SHOW_LEGEND);

        // Creates DataTableControl with four attributes, ordered to match indices 0 to 3 of its
        // accessors.
        dataTableControlEClass = createEClass(DATA_TABLE_CONTROL);
        createEAttribute(dataTableControlEClass,
                DATA_TABLE_CONTROL__ROW_DATA);
        createEAttribute(dataTableControlEClass,
                DATA_TABLE_CONTROL__CELL_DATA);
        createEAttribute(dataTableControlEClass,
                DATA_TABLE_CONTROL__ITEM_DBL_CLICKED);
        createEAttribute(dataTableControlEClass,
                DATA_TABLE_CONTROL__SELECTED_ROWS);
    }

    /**
     * Per-instance guard for the second build phase, separate from isCreated, so the two phases
     * can be run and guarded independently.
     */
    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model. This
     * method is guarded to have no effect on any invocation but its first.
     */
    public void initializePackageContents() {
        // A repeated call returns without adding supertypes a second time.
        if (isInitialized) {
            return;
        }
        // Marked before any work is done. The method ends by creating a resource for the package
        // under its namespace URI.
        isInitialized = true;

        // Initialize package
        setName("instance");
        // Sets the XML namespace prefix paired with the URI below, used when models of this
        // package are serialized.
        setNsPrefix("ffdi");
        setNsURI("http://www.galranex.com/forms/form/datavis/instance");

        // Obtain other dependent packages
        FormPackage theFormPackage = (FormPackage) EPackage.Registry.INSTANCE
                .getEPackage("http://www.galranex.com/forms/form/instance");

        // Add supertypes to classes
        dataVisComponentEClass.getESuperTypes().add(
                theFormPackage.getControl());
        // ChartControl has two supertypes, with DataVisComponent listed first. In Ecore, the order
        // of this list sets the order of inherited features in the class's full feature list, so
        // swapping the two add calls would change those positions.
        chartControlEClass.getESuperTypes().add(this.getDataVisComponent());
        chartControlEClass.getESuperTypes()
                .add(this.getDataBoundComponent());
        // C3ChartControl extends only ChartControl, and through it inherits both the
        // DataVisComponent and DataBoundComponent features.
        c3ChartControlEClass.getESuperTypes().add(this.getChartControl());
        // DataTableControl uses the same pair of supertypes in the same order as ChartControl.
        dataTableControlEClass.getESuperTypes().add(
                this.getDataVisComponent());
        dataTableControlEClass.getESuperTypes().add(
                this.getDataBoundComponent());

        // Initialize classes and features
        initEClass(dataVisComponentEClass, DataVisComponent.class,
                "DataVisComponent", IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        // configOptions is a String with no default, bounds 0..1, transient so it is skipped when
        // a model is saved, and unsettable so an unset value can be told apart from an explicit
        // null.
        initEAttribute(getDataVisComponent_ConfigOptions(),
                ecorePackage.getEString(), "configOptions", null, 0, 1,
                DataVisComponent.class, IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        // itemSelected is a boolean whose default literal "false" gives the value seen before any
        // set. It is transient and unsettable like configOptions.
        initEAttribute(getDataVisComponent_ItemSelected(),
                ecorePackage.getEBoolean(), "itemSelected", "false", 0, 1,
                DataVisComponent.class, IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);

        // ChartControl is concrete, so the factory can create instances of it, unlike the abstract
        // DataVisComponent above.
        initEClass(chartControlEClass, ChartControl.class, "ChartControl",
                !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // selectedCategory, selectedXValue, selectedValue and selectedCategoryName share one
        // shape: transient, unsettable, single-valued String with no default.
        initEAttribute(getChartControl_SelectedCategory(),
                ecorePackage.getEString(), "selectedCategory", null, 0, 1,
                ChartControl.class, IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEAttribute(getChartControl_SelectedXValue(),
                ecorePackage.getEString(), "selectedXValue", null, 0, 1,
                ChartControl.class, IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEAttribute(getChartControl_SelectedValue(),
                ecorePackage.getEString(), "selectedValue", null, 0, 1,
                ChartControl.class, IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEAttribute(getChartControl_SelectedCategoryName(),
                ecorePackage.getEString(), "selectedCategoryName", null, 0,
                1, ChartControl.class, IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        // selectedItemData holds an arbitrary Java object. Unlike its siblings it is flagged not
        // changeable and not unsettable, so the metadata reports it as read-only.
        initEAttribute(getChartControl_SelectedItemData(),
                ecorePackage.getEJavaObject(), "selectedItemData", null, 0, 1,
                ChartControl.class, IS_TRANSIENT, !IS_VOLATILE,
                !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);

        // DataBoundComponent is both abstract and an interface, so it contributes a type and its
        // readUrl feature but has no instances of its own.
        initEClass(dataBoundComponentEClass, DataBoundComponent.class,
                "DataBoundComponent", IS_ABSTRACT, IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        // readUrl is the only attribute in this package not marked transient. It is therefore the
        // only one kept when a model is serialized.
        initEAttribute(getDataBoundComponent_ReadUrl(),
                ecorePackage.getEString(), "readUrl", null, 0, 1,
                DataBoundComponent.class, !IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);

        // C3ChartControl is concrete and adds a single legend flag on top of ChartControl.
        initEClass(c3ChartControlEClass, C3ChartControl.class,
                "C3ChartControl", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        // showLegend defaults to false through its literal and, like most attributes here, is
        // transient.
        initEAttribute(getC3ChartControl_ShowLegend(),
                ecorePackage.getEBoolean(), "showLegend", "false", 0, 1,
                C3ChartControl.class, IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);

        // DataTableControl is concrete. Its attributes mix object-typed row and selection data
        // with String and boolean values.
        initEClass(dataTableControlEClass, DataTableControl.class,
                "DataTableControl", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        // rowData accepts any Java object, with bounds 0..1, transient and unsettable.
        initEAttribute(getDataTableControl_RowData(),
                ecorePackage.getEJavaObject(), "rowData", null, 0, 1,
                DataTableControl.class, IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        // cellData is a plain String with no default.
        initEAttribute(getDataTableControl_CellData(),
                ecorePackage.getEString(), "cellData", null, 0, 1,
                DataTableControl.class, IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        // itemDblClicked defaults to false, mirroring itemSelected on the shared supertype.
        initEAttribute(getDataTableControl_ItemDblClicked(),
                ecorePackage.getEBoolean(), "itemDblClicked", "false", 0, 1,
                DataTableControl.class, IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        // selectedRows is object-typed like rowData, so the metadata places no type limit on what
        // it holds.
        initEAttribute(getDataTableControl_SelectedRows(),
                ecorePackage.getEJavaObject(), "selectedRows", null, 0, 1,
                DataTableControl.class, IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);

        // Create resource
        createResource("http://www.galranex.com/forms/form/datavis/instance");
    }

} // DatavisInstancePackageImpl
