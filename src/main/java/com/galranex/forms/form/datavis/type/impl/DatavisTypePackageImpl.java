/*
 * Builds and registers the Ecore metadata for the data-visualisation type model: five classes,
 * their attributes, one operation and an enum of chart display types. init() is the entry point.
 * It obtains this package and each sibling package of the forms model, runs createPackageContents
 * on all of them, then runs initializePackageContents on all of them, and finally freezes and
 * registers this package. The two passes are kept apart because initialization wires supertypes
 * and attribute types across packages, so every referenced classifier has to exist first. The
 * getters return the classifier fields that the create pass fills, and they return null before
 * that pass has run.
 */
package com.galranex.forms.form.datavis.type.impl;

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
import com.galranex.forms.form.datavis.type.C3ChartControlType;
import com.galranex.forms.form.datavis.type.ChartControlType;
import com.galranex.forms.form.datavis.type.ChartDisplayTypes;
import com.galranex.forms.form.datavis.type.DataBoundComponentType;
import com.galranex.forms.form.datavis.type.DataTableControlType;
import com.galranex.forms.form.datavis.type.DataVisComponentType;
import com.galranex.forms.form.datavis.type.DatavisTypeFactory;
import com.galranex.forms.form.datavis.type.DatavisTypePackage;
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
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.xsd.XSDPackage;

public class DatavisTypePackageImpl extends EPackageImpl implements DatavisTypePackage {
	/**
	 * Each classifier field stays null until createPackageContents runs, so every getter below
	 * returns null if it is called before init has finished the create pass.
	 */
	private EClass							dataVisComponentTypeEClass				= null;

	private EClass							chartControlTypeEClass					= null;

	private EClass							dataBoundComponentTypeEClass			= null;

	private EClass							c3ChartControlTypeEClass				= null;

	private EClass							dataTableControlTypeEClass				= null;

	private EEnum							chartDisplayTypesEEnum					= null;

	/**
	 * Private, so instances come only from init. It binds the package to its namespace URI and to
	 * the factory singleton that getDatavisTypeFactory later returns.
	 */
	private DatavisTypePackageImpl() {
		super("http://www.galranex.com/forms/form/datavis/type", DatavisTypeFactory.eINSTANCE);
	}

	/**
	 * Static guard for init. It is set before any sibling package is touched, so a nested call to
	 * init returns early instead of starting a second build.
	 */
	private static boolean	isInited	= false;

	public static DatavisTypePackage init() {
		// A repeat call returns whatever the global registry holds under this URI rather than
		// building another instance.
		if (isInited) return( (DatavisTypePackage) EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/type"));
		// Reuses an instance already registered under this URI when it is of this implementation
		// class; otherwise it constructs a fresh one.
		DatavisTypePackageImpl theDatavisTypePackage = (DatavisTypePackageImpl) (EPackage.Registry.INSTANCE.get("http://www.galranex.com/forms/form/datavis/type") instanceof DatavisTypePackageImpl ? EPackage.Registry.INSTANCE.get("http://www.galranex.com/forms/form/datavis/type")
				: new DatavisTypePackageImpl());
		isInited = true;

		// Reading the XSD package's eClass forces that external package to load, so it is
		// available before the forms packages are built.
		XSDPackage.eINSTANCE.eClass();

		// Each sibling is taken from the registry when it is already registered as its
		// implementation class; otherwise its eINSTANCE is read, which loads that package. Each of
		// them is gathered here so the two passes below can run over the whole model.
		CorePackageImpl theCorePackage = (CorePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core") instanceof CorePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/core")
				: CorePackage.eINSTANCE);
		ActionTypePackageImpl theActionTypePackage = (ActionTypePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/action/type") instanceof ActionTypePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/action/type")
				: ActionTypePackage.eINSTANCE);
		DocumentTypePackageImpl theDocumentTypePackage = (DocumentTypePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type") instanceof DocumentTypePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type")
				: DocumentTypePackage.eINSTANCE);
		XSDTypePackageImpl theXSDTypePackage = (XSDTypePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type/xsdtype") instanceof XSDTypePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/type/xsdtype")
				: XSDTypePackage.eINSTANCE);
		DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/instance") instanceof DocumentPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/instance")
				: DocumentPackage.eINSTANCE);
		MappingPackageImpl theMappingPackage = (MappingPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/mapping") instanceof MappingPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/document/mapping")
				: MappingPackage.eINSTANCE);
		RuleTypePackageImpl theRuleTypePackage = (RuleTypePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/type") instanceof RuleTypePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/type")
				: RuleTypePackage.eINSTANCE);
		RulePackageImpl theRulePackage = (RulePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/instance") instanceof RulePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/rule/instance")
				: RulePackage.eINSTANCE);
		FormTypePackageImpl theFormTypePackage = (FormTypePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/type") instanceof FormTypePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/type")
				: FormTypePackage.eINSTANCE);
		FormPackageImpl theFormPackage = (FormPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/instance") instanceof FormPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/instance")
				: FormPackage.eINSTANCE);
		DatavisInstancePackageImpl theDatavisInstancePackage = (DatavisInstancePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/datavis/instance") instanceof DatavisInstancePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/form/datavis/instance")
				: DatavisInstancePackage.eINSTANCE);
		UserPackageImpl theUserPackage = (UserPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/user") instanceof UserPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/user")
				: UserPackage.eINSTANCE);
		StoragePackageImpl theStoragePackage = (StoragePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/storage") instanceof StoragePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/storage")
				: StoragePackage.eINSTANCE);
		SubmissionTypePackageImpl theSubmissionTypePackage = (SubmissionTypePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/type") instanceof SubmissionTypePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/submission/type")
				: SubmissionTypePackage.eINSTANCE);
		SubmissionPackageImpl theSubmissionPackage = (SubmissionPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/submission/instance") instanceof SubmissionPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/submission/instance")
				: SubmissionPackage.eINSTANCE);
		TemplatePackageImpl theTemplatePackage = (TemplatePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/template/instance") instanceof TemplatePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/template/instance")
				: TemplatePackage.eINSTANCE);
		FlowTypePackageImpl theFlowTypePackage = (FlowTypePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/type") instanceof FlowTypePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/type")
				: FlowTypePackage.eINSTANCE);
		FlowPackageImpl theFlowPackage = (FlowPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/instance") instanceof FlowPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/flow/instance")
				: FlowPackage.eINSTANCE);
		MiscPackageImpl theMiscPackage = (MiscPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/misc") instanceof MiscPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/misc")
				: MiscPackage.eINSTANCE);
		SpacePackageImpl theSpacePackage = (SpacePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/space") instanceof SpacePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/space")
				: SpacePackage.eINSTANCE);
		SecurityPackageImpl theSecurityPackage = (SecurityPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/security") instanceof SecurityPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.galranex.com/forms/security")
				: SecurityPackage.eINSTANCE);

		// First pass: each call builds one package's classes, attributes and enums. For this
		// package the isCreated flag turns a second call into a no-op, so packages that are
		// reached again are not rebuilt.
		theDatavisTypePackage.createPackageContents();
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

		// Second pass, run only after every package has its classifiers. This package's
		// initialization, for example, adds ControlType from the form type package as a supertype,
		// and that needs the classifier to exist already.
		theDatavisTypePackage.initializePackageContents();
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

		// Marks the finished metadata as frozen, so EMF can treat it as fixed from here on.
		theDatavisTypePackage.freeze();

		// The registry entry is written only after both passes and the freeze, so a later lookup
		// of this URI gets the fully built package that init also returns.
		EPackage.Registry.INSTANCE.put("http://www.galranex.com/forms/form/datavis/type", theDatavisTypePackage);
		return theDatavisTypePackage;
	}

	public EClass getDataVisComponentType() {
		return this.dataVisComponentTypeEClass;
	}

	/**
	 * Index 0 is the position of configOptions set by its createEAttribute call. Reordering those
	 * calls shifts the indices that these getters rely on.
	 */
	public EAttribute getDataVisComponentType_ConfigOptions() {
		return (EAttribute) this.dataVisComponentTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getChartControlType() {
		return this.chartControlTypeEClass;
	}

	public EAttribute getChartControlType_DefaultSeriesType() {
		return (EAttribute) this.chartControlTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDataBoundComponentType() {
		return this.dataBoundComponentTypeEClass;
	}

	public EAttribute getDataBoundComponentType_ReadUrl() {
		return (EAttribute) this.dataBoundComponentTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDataBoundComponentType_TransformConfig() {
		// Index 1 because transformConfig is created second on the data-bound class, after readUrl
		// at index 0.
		return (EAttribute) this.dataBoundComponentTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getC3ChartControlType() {
		return this.c3ChartControlTypeEClass;
	}

	public EClass getDataTableControlType() {
		return this.dataTableControlTypeEClass;
	}

	public EEnum getChartDisplayTypes() {
		return this.chartDisplayTypesEEnum;
	}

	public DatavisTypeFactory getDatavisTypeFactory() {
		// Returns the factory passed to the constructor, cast back to the typed factory interface.
		return (DatavisTypeFactory) getEFactoryInstance();
	}

	/**
	 * Makes createPackageContents run only once per instance; any later call returns at once and
	 * leaves the existing classifiers in place.
	 */
	private boolean	isCreated	= false;

	public void createPackageContents() {
		if (this.isCreated) return;
		this.isCreated = true;

		// Each classifier is created from its ID constant. The attributes on each class are
		// created in the order that fixes the feature indices read by the getters above.
		this.dataVisComponentTypeEClass = createEClass(DATA_VIS_COMPONENT_TYPE);
		createEAttribute(this.dataVisComponentTypeEClass, DATA_VIS_COMPONENT_TYPE__CONFIG_OPTIONS);

		this.chartControlTypeEClass = createEClass(CHART_CONTROL_TYPE);
		createEAttribute(this.chartControlTypeEClass, CHART_CONTROL_TYPE__DEFAULT_SERIES_TYPE);

		this.dataBoundComponentTypeEClass = createEClass(DATA_BOUND_COMPONENT_TYPE);
		createEAttribute(this.dataBoundComponentTypeEClass, DATA_BOUND_COMPONENT_TYPE__READ_URL);
		createEAttribute(this.dataBoundComponentTypeEClass, DATA_BOUND_COMPONENT_TYPE__TRANSFORM_CONFIG);

		// The C3 chart class and the data-table class have no attributes of their own; they gain
		// features only through the supertypes added during initialization.
		this.c3ChartControlTypeEClass = createEClass(C3_CHART_CONTROL_TYPE);

		this.dataTableControlTypeEClass = createEClass(DATA_TABLE_CONTROL_TYPE);

		this.chartDisplayTypesEEnum = createEEnum(CHART_DISPLAY_TYPES);
	}

	/**
	 * Same once-only guard as isCreated, applied to initializePackageContents.
	 */
	private boolean	isInitialized	= false;

	/**
	 * Runs once per instance. It sets the package identity, supertypes, class and attribute
	 * details, the operation and the enum literals, and finally creates a resource for the package
	 * under its namespace URI so that serialized models can refer to its classifiers.
	 */
	public void initializePackageContents() {
		if (this.isInitialized) return;
		this.isInitialized = true;

		// Sets the package's name, its XML namespace prefix and its namespace URI. The URI is the
		// same string that init uses for the registry.
		setName("type");
		setNsPrefix("ffdt");
		setNsURI("http://www.galranex.com/forms/form/datavis/type");

		// Read from the registry, so this pass expects the form type package to be registered
		// under this URI by the time it runs.
		FormTypePackage theFormTypePackage = (FormTypePackage) EPackage.Registry.INSTANCE.getEPackage("http://www.galranex.com/forms/form/type");

		// DataVisComponentType extends the form model's ControlType, which matches
		// DataVisComponentTypeImpl extending ControlTypeImpl.
		this.dataVisComponentTypeEClass.getESuperTypes().add(theFormTypePackage.getControlType());
		// The chart and data-table classes each take two supertypes: the config-options class and
		// the data-bound class that carries readUrl and transformConfig. The C3 chart class
		// inherits all of these through the chart class.
		this.chartControlTypeEClass.getESuperTypes().add(getDataVisComponentType());
		this.chartControlTypeEClass.getESuperTypes().add(getDataBoundComponentType());
		this.c3ChartControlTypeEClass.getESuperTypes().add(getChartControlType());
		this.dataTableControlTypeEClass.getESuperTypes().add(getDataVisComponentType());
		this.dataTableControlTypeEClass.getESuperTypes().add(getDataBoundComponentType());

		// The flags after the name are abstract, interface and generated instance class.
		// DataVisComponentType is abstract but a class, while DataBoundComponentType below is both
		// abstract and an interface.
		initEClass(this.dataVisComponentTypeEClass, DataVisComponentType.class, "DataVisComponentType", true, false, true);
		// configOptions is a 0..1 string with an empty default that is changeable and unsettable.
		// The unsettable flag is why DataVisComponentTypeImpl keeps a set flag beside the value.
		initEAttribute(getDataVisComponentType_ConfigOptions(), this.ecorePackage.getEString(), "configOptions", "", 0, 1, DataVisComponentType.class, false, false, true, true, false, true, false, true);

		initEClass(this.chartControlTypeEClass, ChartControlType.class, "ChartControlType", false, false, true);
		// defaultSeriesType is typed by the ChartDisplayTypes enum, and its default string Pie is
		// resolved against that enum's literals. Unlike the string attributes, it is not
		// unsettable.
		initEAttribute(getChartControlType_DefaultSeriesType(), getChartDisplayTypes(), "defaultSeriesType", "Pie", 0, 1, ChartControlType.class, false, false, true, false, false, true, false, true);

		initEClass(this.dataBoundComponentTypeEClass, DataBoundComponentType.class, "DataBoundComponentType", true, true, true);
		// readUrl and transformConfig are optional, unsettable strings with no default value.
		initEAttribute(getDataBoundComponentType_ReadUrl(), this.ecorePackage.getEString(), "readUrl", null, 0, 1, DataBoundComponentType.class, false, false, true, true, false, true, false, true);
		initEAttribute(getDataBoundComponentType_TransformConfig(), this.ecorePackage.getEString(), "transformConfig", null, 0, 1, DataBoundComponentType.class, false, false, true, true, false, true, false, true);

		initEClass(this.c3ChartControlTypeEClass, C3ChartControlType.class, "C3ChartControlType", false, false, true);
		// Declares on the C3 chart class an operation with a null return type, meaning it returns
		// nothing. It takes a single optional String parameter, displayType.
		EOperation op = addEOperation(this.c3ChartControlTypeEClass, null, "setDefaultConfigOptions", 0, 1, true, true);
		addEParameter(op, this.ecorePackage.getEString(), "displayType", 0, 1, true, true);

		initEClass(this.dataTableControlTypeEClass, DataTableControlType.class, "DataTableControlType", false, false, true);

		// Literals are added in this order, which sets their position in the enum's literal list.
		// The Pie default of defaultSeriesType must name one of them.
		initEEnum(this.chartDisplayTypesEEnum, ChartDisplayTypes.class, "ChartDisplayTypes");
		addEEnumLiteral(this.chartDisplayTypesEEnum, ChartDisplayTypes.PIE);
		addEEnumLiteral(this.chartDisplayTypesEEnum, ChartDisplayTypes.DONUT);
		addEEnumLiteral(this.chartDisplayTypesEEnum, ChartDisplayTypes.BAR);
		addEEnumLiteral(this.chartDisplayTypesEEnum, ChartDisplayTypes.LINE);
		addEEnumLiteral(this.chartDisplayTypesEEnum, ChartDisplayTypes.CHART);
		addEEnumLiteral(this.chartDisplayTypesEEnum, ChartDisplayTypes.COLUMN);
		addEEnumLiteral(this.chartDisplayTypesEEnum, ChartDisplayTypes.RANGE_BAR);
		addEEnumLiteral(this.chartDisplayTypesEEnum, ChartDisplayTypes.RANGE_COLUMN);
		addEEnumLiteral(this.chartDisplayTypesEEnum, ChartDisplayTypes.SCATTER_LINE);
		addEEnumLiteral(this.chartDisplayTypesEEnum, ChartDisplayTypes.SCATTER);
		addEEnumLiteral(this.chartDisplayTypesEEnum, ChartDisplayTypes.RADAR);
		addEEnumLiteral(this.chartDisplayTypesEEnum, ChartDisplayTypes.HEAT_MAP);
		addEEnumLiteral(this.chartDisplayTypesEEnum, ChartDisplayTypes.RADIAL_GAUGE);
		addEEnumLiteral(this.chartDisplayTypesEEnum, ChartDisplayTypes.LINEAR_GAUGE);
		addEEnumLiteral(this.chartDisplayTypesEEnum, ChartDisplayTypes.MAP);
		addEEnumLiteral(this.chartDisplayTypesEEnum, ChartDisplayTypes.AREA);
		addEEnumLiteral(this.chartDisplayTypesEEnum, ChartDisplayTypes.DATA_TABLE);

		// Create resource
		createResource("http://www.galranex.com/forms/form/datavis/type");
	}

}
