/*
 * Declares the Ecore metadata for the datavis type model. This includes namespace constants, a
 * singleton package instance, integer classifier IDs and per-class feature IDs, and accessor
 * methods that return the EClass, EAttribute and EEnum objects. A nested Literals interface caches
 * those objects as constants. The int IDs are compile-time constants, so they can be used in
 * switch labels without loading the package, whereas reading eINSTANCE or any Literals field runs
 * DatavisTypePackageImpl.init(). Feature IDs are numbered per class, so a class that shares
 * another's features repeats that numbering and appends its own features after the shared count.
 */
package com.galranex.forms.form.datavis.type;

import com.galranex.forms.form.datavis.type.impl.DatavisTypePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * @see com.galranex.forms.form.datavis.type.DatavisTypeFactory
 */
public interface DatavisTypePackage extends EPackage {
	/**
	 * Short name of the package, kept separate from the namespace URI and prefix below.
	 */
	String eNAME = "type";

	/**
	 * Namespace URI that identifies this package; in EMF, serialized model documents refer to
	 * their types through this URI, so changing it stops existing documents from resolving to this
	 * package.
	 */
	String eNS_URI = "http://www.galranex.com/forms/form/datavis/type";

	/**
	 * Prefix paired with the namespace URI when models are written as XML, so elements of this
	 * package appear qualified with ffdt.
	 */
	String eNS_PREFIX = "ffdt";

	/**
	 * Singleton package obtained from DatavisTypePackageImpl.init(). This field is not a
	 * compile-time constant, so it is assigned when the interface is first initialized. That
	 * happens on the first read of eINSTANCE or of any Literals field, and not when one of the int
	 * IDs is used, because the compiler inlines those.
	 */
	DatavisTypePackage eINSTANCE = DatavisTypePackageImpl.init();

	/**
	 * Classifier ID of the base data vis component class. Classifier IDs live in a separate space
	 * from feature IDs, so this 0 does not clash with DATA_VIS_COMPONENT_TYPE__ID also being 0.
	 */
	int DATA_VIS_COMPONENT_TYPE = 0;

	/**
	 * Base feature IDs run contiguously from 0 through 43 in declaration order, each giving the
	 * feature's position within the class. Inserting a feature in the middle therefore shifts
	 * every later ID and every class that copies this numbering.
	 */
	int DATA_VIS_COMPONENT_TYPE__ID = 0;

	int DATA_VIS_COMPONENT_TYPE__ASSETS = 1;

	int DATA_VIS_COMPONENT_TYPE__ERR_CODE = 2;

	int DATA_VIS_COMPONENT_TYPE__LOAD_ERROR = 3;

	int DATA_VIS_COMPONENT_TYPE__LOAD_ERROR_DETAIL = 4;

	int DATA_VIS_COMPONENT_TYPE__PROPERTY_VALIDATION_ERROR = 5;

	int DATA_VIS_COMPONENT_TYPE__ROLE = 6;

	int DATA_VIS_COMPONENT_TYPE__USER = 7;

	int DATA_VIS_COMPONENT_TYPE__DYNAMIC_ROLE = 8;

	int DATA_VIS_COMPONENT_TYPE__EMAIL = 9;

	int DATA_VIS_COMPONENT_TYPE__LABEL = 10;

	int DATA_VIS_COMPONENT_TYPE__HINT = 11;

	int DATA_VIS_COMPONENT_TYPE__HELP = 12;

	int DATA_VIS_COMPONENT_TYPE__PARENT_CONTROL_TYPE = 13;

	int DATA_VIS_COMPONENT_TYPE__BINDING_TYPE = 14;

	int DATA_VIS_COMPONENT_TYPE__DISPLAY_TYPE = 15;

	int DATA_VIS_COMPONENT_TYPE__STYLE = 16;

	int DATA_VIS_COMPONENT_TYPE__EXT_ID = 17;

	int DATA_VIS_COMPONENT_TYPE__PASSWORD = 18;

	int DATA_VIS_COMPONENT_TYPE__HIDELABEL = 19;

	int DATA_VIS_COMPONENT_TYPE__SENSITIVE = 20;

	int DATA_VIS_COMPONENT_TYPE__EXCLUDE_FROM_DOCUMENT = 21;

	int DATA_VIS_COMPONENT_TYPE__VALIDATION_MSG = 22;

	int DATA_VIS_COMPONENT_TYPE__RULE_TYPE = 23;

	int DATA_VIS_COMPONENT_TYPE__NAME_PREFIX = 24;

	int DATA_VIS_COMPONENT_TYPE__CUSTOM = 25;

	int DATA_VIS_COMPONENT_TYPE__CUSTOM_ID = 26;

	int DATA_VIS_COMPONENT_TYPE__PRINTABLE = 27;

	int DATA_VIS_COMPONENT_TYPE__SIGNABLE = 28;

	int DATA_VIS_COMPONENT_TYPE__MUST_SIGN = 29;

	int DATA_VIS_COMPONENT_TYPE__LOCK_SIGNED = 30;

	int DATA_VIS_COMPONENT_TYPE__HIDE_UNAUTHORIZED = 31;

	int DATA_VIS_COMPONENT_TYPE__ENABLED_FOR_FORMS = 32;

	int DATA_VIS_COMPONENT_TYPE__ENABLED_FOR_FLOW_FORMS = 33;

	int DATA_VIS_COMPONENT_TYPE__WET_SIGNABLE = 34;

	int DATA_VIS_COMPONENT_TYPE__CUSTOM_DECORATOR = 35;

	int DATA_VIS_COMPONENT_TYPE__PLACEHOLDER = 36;

	int DATA_VIS_COMPONENT_TYPE__USE_DEFAULT_DECORATOR = 37;

	int DATA_VIS_COMPONENT_TYPE__COLUMNS = 38;

	int DATA_VIS_COMPONENT_TYPE__ALTERNATE_TEXT = 39;

	int DATA_VIS_COMPONENT_TYPE__TRANSIENT = 40;

	int DATA_VIS_COMPONENT_TYPE__PROMPT_ON_DELETE = 41;

	int DATA_VIS_COMPONENT_TYPE__DELETE_PROMPT = 42;

	/**
	 * Last base feature, ID 43, and the only base feature with its own EAttribute accessor and
	 * Literals constant in this interface.
	 */
	int DATA_VIS_COMPONENT_TYPE__CONFIG_OPTIONS = 43;

	/**
	 * Equals the highest base ID plus one (43 + 1 = 44) and serves as the offset where classes
	 * reusing the base numbering start appending their own features.
	 */
	int DATA_VIS_COMPONENT_TYPE_FEATURE_COUNT = 44;

	/**
	 * Classifier ID of the chart control class. The feature constants that follow alias the base
	 * IDs one for one, so a chart reports each shared feature under the same number as a base
	 * object.
	 */
	int CHART_CONTROL_TYPE = 100001;

	int CHART_CONTROL_TYPE__ID = DATA_VIS_COMPONENT_TYPE__ID;

	int CHART_CONTROL_TYPE__ASSETS = DATA_VIS_COMPONENT_TYPE__ASSETS;

	int CHART_CONTROL_TYPE__ERR_CODE = DATA_VIS_COMPONENT_TYPE__ERR_CODE;

	int CHART_CONTROL_TYPE__LOAD_ERROR = DATA_VIS_COMPONENT_TYPE__LOAD_ERROR;

	int CHART_CONTROL_TYPE__LOAD_ERROR_DETAIL = DATA_VIS_COMPONENT_TYPE__LOAD_ERROR_DETAIL;

	int CHART_CONTROL_TYPE__PROPERTY_VALIDATION_ERROR = DATA_VIS_COMPONENT_TYPE__PROPERTY_VALIDATION_ERROR;

	int CHART_CONTROL_TYPE__ROLE = DATA_VIS_COMPONENT_TYPE__ROLE;

	int CHART_CONTROL_TYPE__USER = DATA_VIS_COMPONENT_TYPE__USER;

	int CHART_CONTROL_TYPE__DYNAMIC_ROLE = DATA_VIS_COMPONENT_TYPE__DYNAMIC_ROLE;

	int CHART_CONTROL_TYPE__EMAIL = DATA_VIS_COMPONENT_TYPE__EMAIL;

	int CHART_CONTROL_TYPE__LABEL = DATA_VIS_COMPONENT_TYPE__LABEL;

	int CHART_CONTROL_TYPE__HINT = DATA_VIS_COMPONENT_TYPE__HINT;

	int CHART_CONTROL_TYPE__HELP = DATA_VIS_COMPONENT_TYPE__HELP;

	int CHART_CONTROL_TYPE__PARENT_CONTROL_TYPE = DATA_VIS_COMPONENT_TYPE__PARENT_CONTROL_TYPE;

	int CHART_CONTROL_TYPE__BINDING_TYPE = DATA_VIS_COMPONENT_TYPE__BINDING_TYPE;

	int CHART_CONTROL_TYPE__DISPLAY_TYPE = DATA_VIS_COMPONENT_TYPE__DISPLAY_TYPE;

	int CHART_CONTROL_TYPE__STYLE = DATA_VIS_COMPONENT_TYPE__STYLE;

	int CHART_CONTROL_TYPE__EXT_ID = DATA_VIS_COMPONENT_TYPE__EXT_ID;

	int CHART_CONTROL_TYPE__PASSWORD = DATA_VIS_COMPONENT_TYPE__PASSWORD;

	int CHART_CONTROL_TYPE__HIDELABEL = DATA_VIS_COMPONENT_TYPE__HIDELABEL;

	int CHART_CONTROL_TYPE__SENSITIVE = DATA_VIS_COMPONENT_TYPE__SENSITIVE;

	int CHART_CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT = DATA_VIS_COMPONENT_TYPE__EXCLUDE_FROM_DOCUMENT;

	int CHART_CONTROL_TYPE__VALIDATION_MSG = DATA_VIS_COMPONENT_TYPE__VALIDATION_MSG;

	int CHART_CONTROL_TYPE__RULE_TYPE = DATA_VIS_COMPONENT_TYPE__RULE_TYPE;

	int CHART_CONTROL_TYPE__NAME_PREFIX = DATA_VIS_COMPONENT_TYPE__NAME_PREFIX;

	int CHART_CONTROL_TYPE__CUSTOM = DATA_VIS_COMPONENT_TYPE__CUSTOM;

	int CHART_CONTROL_TYPE__CUSTOM_ID = DATA_VIS_COMPONENT_TYPE__CUSTOM_ID;

	int CHART_CONTROL_TYPE__PRINTABLE = DATA_VIS_COMPONENT_TYPE__PRINTABLE;

	int CHART_CONTROL_TYPE__SIGNABLE = DATA_VIS_COMPONENT_TYPE__SIGNABLE;

	int CHART_CONTROL_TYPE__MUST_SIGN = DATA_VIS_COMPONENT_TYPE__MUST_SIGN;

	int CHART_CONTROL_TYPE__LOCK_SIGNED = DATA_VIS_COMPONENT_TYPE__LOCK_SIGNED;

	int CHART_CONTROL_TYPE__HIDE_UNAUTHORIZED = DATA_VIS_COMPONENT_TYPE__HIDE_UNAUTHORIZED;

	int CHART_CONTROL_TYPE__ENABLED_FOR_FORMS = DATA_VIS_COMPONENT_TYPE__ENABLED_FOR_FORMS;

	int CHART_CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS = DATA_VIS_COMPONENT_TYPE__ENABLED_FOR_FLOW_FORMS;

	int CHART_CONTROL_TYPE__WET_SIGNABLE = DATA_VIS_COMPONENT_TYPE__WET_SIGNABLE;

	int CHART_CONTROL_TYPE__CUSTOM_DECORATOR = DATA_VIS_COMPONENT_TYPE__CUSTOM_DECORATOR;

	int CHART_CONTROL_TYPE__PLACEHOLDER = DATA_VIS_COMPONENT_TYPE__PLACEHOLDER;

	int CHART_CONTROL_TYPE__USE_DEFAULT_DECORATOR = DATA_VIS_COMPONENT_TYPE__USE_DEFAULT_DECORATOR;

	int CHART_CONTROL_TYPE__COLUMNS = DATA_VIS_COMPONENT_TYPE__COLUMNS;

	int CHART_CONTROL_TYPE__ALTERNATE_TEXT = DATA_VIS_COMPONENT_TYPE__ALTERNATE_TEXT;

	int CHART_CONTROL_TYPE__TRANSIENT = DATA_VIS_COMPONENT_TYPE__TRANSIENT;

	int CHART_CONTROL_TYPE__PROMPT_ON_DELETE = DATA_VIS_COMPONENT_TYPE__PROMPT_ON_DELETE;

	int CHART_CONTROL_TYPE__DELETE_PROMPT = DATA_VIS_COMPONENT_TYPE__DELETE_PROMPT;

	int CHART_CONTROL_TYPE__CONFIG_OPTIONS = DATA_VIS_COMPONENT_TYPE__CONFIG_OPTIONS;

	/**
	 * Appended after the 44 base features, so 44 + 0 = 44. The same read URL feature is 0 in the
	 * data-bound class's own numbering, so a feature ID taken from one class must not be used
	 * against another.
	 */
	int CHART_CONTROL_TYPE__READ_URL = DATA_VIS_COMPONENT_TYPE_FEATURE_COUNT + 0;

	int CHART_CONTROL_TYPE__TRANSFORM_CONFIG = DATA_VIS_COMPONENT_TYPE_FEATURE_COUNT + 1;

	/**
	 * Set to 44 + 2 = 46. It is the only chart feature besides the shared read URL and transform
	 * config, and it has its own EAttribute accessor and Literals entry.
	 */
	int CHART_CONTROL_TYPE__DEFAULT_SERIES_TYPE = DATA_VIS_COMPONENT_TYPE_FEATURE_COUNT + 2;

	/**
	 * Set to 44 + 3 = 47 features in total for a chart control.
	 */
	int CHART_CONTROL_TYPE_FEATURE_COUNT = DATA_VIS_COMPONENT_TYPE_FEATURE_COUNT + 3;

	/**
	 * Bare classifier IDs for the specific chart kinds; this interface declares no feature
	 * constants or accessors for them.
	 */
	int BAR_CHART_CONTROL_TYPE = 100003;

	int PIE_CHART_CONTROL_TYPE = 100004;

	int DONUT_CHART_CONTROL_TYPE = 100005;

	int COLUMN_CHART_CONTROL_TYPE = 100006;

	int AREA_CHART_CONTROL_TYPE = 100007;

	int RANGE_BAR_CHART_CONTROL_TYPE = 100008;

	int RANGE_COLUMN_CHART_CONTROL_TYPE = 100009;

	int LINE_CHART_CONTROL_TYPE = 100010;

	int SCATTER_CHART_CONTROL_TYPE = 100011;

	int SCATTER_LINE_CHART_CONTROL_TYPE = 100012;

	int RADAR_CHART_CONTROL_TYPE = 100013;

	/**
	 * Classifier ID 2 for the data-bound component class. It numbers its two features from 0,
	 * independently of the base class: read URL is 0 and transform config is 1.
	 */
	int DATA_BOUND_COMPONENT_TYPE = 2;

	int DATA_BOUND_COMPONENT_TYPE__READ_URL = 0;

	int DATA_BOUND_COMPONENT_TYPE__TRANSFORM_CONFIG = 1;

	int DATA_BOUND_COMPONENT_TYPE_FEATURE_COUNT = 2;

	/**
	 * More bare classifier IDs, for the heat map, radial gauge, linear gauge and grid controls.
	 */
	int HEAT_MAP_CONTROL_TYPE = 100015;

	int RADIAL_GAUGE_CONTROL_TYPE = 100016;

	int LINEAR_GAUGE_CONTROL_TYPE = 100017;

	int GRID_CONTROL_TYPE = 100018;

	/**
	 * Classifier ID of the C3 chart class. Its feature constants alias the chart control IDs
	 * rather than the base IDs, so the chain resolves through chart to base; for example,
	 * C3_CHART_CONTROL_TYPE__ROLE = CHART_CONTROL_TYPE__ROLE = DATA_VIS_COMPONENT_TYPE__ROLE = 6.
	 */
	int C3_CHART_CONTROL_TYPE = 100019;

	int C3_CHART_CONTROL_TYPE__ID = CHART_CONTROL_TYPE__ID;

	int C3_CHART_CONTROL_TYPE__ASSETS = CHART_CONTROL_TYPE__ASSETS;

	int C3_CHART_CONTROL_TYPE__ERR_CODE = CHART_CONTROL_TYPE__ERR_CODE;

	int C3_CHART_CONTROL_TYPE__LOAD_ERROR = CHART_CONTROL_TYPE__LOAD_ERROR;

	int C3_CHART_CONTROL_TYPE__LOAD_ERROR_DETAIL = CHART_CONTROL_TYPE__LOAD_ERROR_DETAIL;

	int C3_CHART_CONTROL_TYPE__PROPERTY_VALIDATION_ERROR = CHART_CONTROL_TYPE__PROPERTY_VALIDATION_ERROR;

	int C3_CHART_CONTROL_TYPE__ROLE = CHART_CONTROL_TYPE__ROLE;

	int C3_CHART_CONTROL_TYPE__USER = CHART_CONTROL_TYPE__USER;

	int C3_CHART_CONTROL_TYPE__DYNAMIC_ROLE = CHART_CONTROL_TYPE__DYNAMIC_ROLE;

	int C3_CHART_CONTROL_TYPE__EMAIL = CHART_CONTROL_TYPE__EMAIL;

	int C3_CHART_CONTROL_TYPE__LABEL = CHART_CONTROL_TYPE__LABEL;

	int C3_CHART_CONTROL_TYPE__HINT = CHART_CONTROL_TYPE__HINT;

	int C3_CHART_CONTROL_TYPE__HELP = CHART_CONTROL_TYPE__HELP;

	int C3_CHART_CONTROL_TYPE__PARENT_CONTROL_TYPE = CHART_CONTROL_TYPE__PARENT_CONTROL_TYPE;

	int C3_CHART_CONTROL_TYPE__BINDING_TYPE = CHART_CONTROL_TYPE__BINDING_TYPE;

	int C3_CHART_CONTROL_TYPE__DISPLAY_TYPE = CHART_CONTROL_TYPE__DISPLAY_TYPE;

	int C3_CHART_CONTROL_TYPE__STYLE = CHART_CONTROL_TYPE__STYLE;

	int C3_CHART_CONTROL_TYPE__EXT_ID = CHART_CONTROL_TYPE__EXT_ID;

	int C3_CHART_CONTROL_TYPE__PASSWORD = CHART_CONTROL_TYPE__PASSWORD;

	int C3_CHART_CONTROL_TYPE__HIDELABEL = CHART_CONTROL_TYPE__HIDELABEL;

	int C3_CHART_CONTROL_TYPE__SENSITIVE = CHART_CONTROL_TYPE__SENSITIVE;

	int C3_CHART_CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT = CHART_CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT;

	int C3_CHART_CONTROL_TYPE__VALIDATION_MSG = CHART_CONTROL_TYPE__VALIDATION_MSG;

	int C3_CHART_CONTROL_TYPE__RULE_TYPE = CHART_CONTROL_TYPE__RULE_TYPE;

	int C3_CHART_CONTROL_TYPE__NAME_PREFIX = CHART_CONTROL_TYPE__NAME_PREFIX;

	int C3_CHART_CONTROL_TYPE__CUSTOM = CHART_CONTROL_TYPE__CUSTOM;

	int C3_CHART_CONTROL_TYPE__CUSTOM_ID = CHART_CONTROL_TYPE__CUSTOM_ID;

	int C3_CHART_CONTROL_TYPE__PRINTABLE = CHART_CONTROL_TYPE__PRINTABLE;

	int C3_CHART_CONTROL_TYPE__SIGNABLE = CHART_CONTROL_TYPE__SIGNABLE;

	int C3_CHART_CONTROL_TYPE__MUST_SIGN = CHART_CONTROL_TYPE__MUST_SIGN;

	int C3_CHART_CONTROL_TYPE__LOCK_SIGNED = CHART_CONTROL_TYPE__LOCK_SIGNED;

	int C3_CHART_CONTROL_TYPE__HIDE_UNAUTHORIZED = CHART_CONTROL_TYPE__HIDE_UNAUTHORIZED;

	int C3_CHART_CONTROL_TYPE__ENABLED_FOR_FORMS = CHART_CONTROL_TYPE__ENABLED_FOR_FORMS;

	int C3_CHART_CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS = CHART_CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS;

	int C3_CHART_CONTROL_TYPE__WET_SIGNABLE = CHART_CONTROL_TYPE__WET_SIGNABLE;

	int C3_CHART_CONTROL_TYPE__CUSTOM_DECORATOR = CHART_CONTROL_TYPE__CUSTOM_DECORATOR;

	int C3_CHART_CONTROL_TYPE__PLACEHOLDER = CHART_CONTROL_TYPE__PLACEHOLDER;

	int C3_CHART_CONTROL_TYPE__USE_DEFAULT_DECORATOR = CHART_CONTROL_TYPE__USE_DEFAULT_DECORATOR;

	int C3_CHART_CONTROL_TYPE__COLUMNS = CHART_CONTROL_TYPE__COLUMNS;

	int C3_CHART_CONTROL_TYPE__ALTERNATE_TEXT = CHART_CONTROL_TYPE__ALTERNATE_TEXT;

	int C3_CHART_CONTROL_TYPE__TRANSIENT = CHART_CONTROL_TYPE__TRANSIENT;

	int C3_CHART_CONTROL_TYPE__PROMPT_ON_DELETE = CHART_CONTROL_TYPE__PROMPT_ON_DELETE;

	int C3_CHART_CONTROL_TYPE__DELETE_PROMPT = CHART_CONTROL_TYPE__DELETE_PROMPT;

	int C3_CHART_CONTROL_TYPE__CONFIG_OPTIONS = CHART_CONTROL_TYPE__CONFIG_OPTIONS;

	/**
	 * Includes the chart's appended features, so read URL is 44 here as well.
	 */
	int C3_CHART_CONTROL_TYPE__READ_URL = CHART_CONTROL_TYPE__READ_URL;

	int C3_CHART_CONTROL_TYPE__TRANSFORM_CONFIG = CHART_CONTROL_TYPE__TRANSFORM_CONFIG;

	int C3_CHART_CONTROL_TYPE__DEFAULT_SERIES_TYPE = CHART_CONTROL_TYPE__DEFAULT_SERIES_TYPE;

	/**
	 * The + 0 means this class adds no features of its own: 47 + 0 = 47.
	 */
	int C3_CHART_CONTROL_TYPE_FEATURE_COUNT = CHART_CONTROL_TYPE_FEATURE_COUNT + 0;

	/**
	 * Classifier ID of the data table control class. Its feature IDs are written as literal
	 * numbers rather than as references to the base constants, so any change to the base numbering
	 * has to be copied here by hand. They currently match: 0 through 43 line up with the base
	 * class.
	 */
	int DATA_TABLE_CONTROL_TYPE = 100020;

	int DATA_TABLE_CONTROL_TYPE__ID = 0;

	int DATA_TABLE_CONTROL_TYPE__ASSETS = 1;

	int DATA_TABLE_CONTROL_TYPE__ERR_CODE = 2;

	int DATA_TABLE_CONTROL_TYPE__LOAD_ERROR = 3;

	int DATA_TABLE_CONTROL_TYPE__LOAD_ERROR_DETAIL = 4;

	int DATA_TABLE_CONTROL_TYPE__PROPERTY_VALIDATION_ERROR = 5;

	int DATA_TABLE_CONTROL_TYPE__ROLE = 6;

	int DATA_TABLE_CONTROL_TYPE__USER = 7;

	int DATA_TABLE_CONTROL_TYPE__DYNAMIC_ROLE = 8;

	int DATA_TABLE_CONTROL_TYPE__EMAIL = 9;

	int DATA_TABLE_CONTROL_TYPE__LABEL = 10;

	int DATA_TABLE_CONTROL_TYPE__HINT = 11;

	int DATA_TABLE_CONTROL_TYPE__HELP = 12;

	int DATA_TABLE_CONTROL_TYPE__PARENT_CONTROL_TYPE = 13;

	int DATA_TABLE_CONTROL_TYPE__BINDING_TYPE = 14;

	int DATA_TABLE_CONTROL_TYPE__DISPLAY_TYPE = 15;

	int DATA_TABLE_CONTROL_TYPE__STYLE = 16;

	int DATA_TABLE_CONTROL_TYPE__EXT_ID = 17;

	int DATA_TABLE_CONTROL_TYPE__PASSWORD = 18;

	int DATA_TABLE_CONTROL_TYPE__HIDELABEL = 19;

	int DATA_TABLE_CONTROL_TYPE__SENSITIVE = 20;

	int DATA_TABLE_CONTROL_TYPE__EXCLUDE_FROM_DOCUMENT = 21;

	int DATA_TABLE_CONTROL_TYPE__VALIDATION_MSG = 22;

	int DATA_TABLE_CONTROL_TYPE__RULE_TYPE = 23;

	int DATA_TABLE_CONTROL_TYPE__NAME_PREFIX = 24;

	int DATA_TABLE_CONTROL_TYPE__CUSTOM = 25;

	int DATA_TABLE_CONTROL_TYPE__CUSTOM_ID = 26;

	int DATA_TABLE_CONTROL_TYPE__PRINTABLE = 27;

	int DATA_TABLE_CONTROL_TYPE__SIGNABLE = 28;

	int DATA_TABLE_CONTROL_TYPE__MUST_SIGN = 29;

	int DATA_TABLE_CONTROL_TYPE__LOCK_SIGNED = 30;

	int DATA_TABLE_CONTROL_TYPE__HIDE_UNAUTHORIZED = 31;

	int DATA_TABLE_CONTROL_TYPE__ENABLED_FOR_FORMS = 32;

	int DATA_TABLE_CONTROL_TYPE__ENABLED_FOR_FLOW_FORMS = 33;

	int DATA_TABLE_CONTROL_TYPE__WET_SIGNABLE = 34;

	int DATA_TABLE_CONTROL_TYPE__CUSTOM_DECORATOR = 35;

	int DATA_TABLE_CONTROL_TYPE__PLACEHOLDER = 36;

	int DATA_TABLE_CONTROL_TYPE__USE_DEFAULT_DECORATOR = 37;

	int DATA_TABLE_CONTROL_TYPE__COLUMNS = 38;

	int DATA_TABLE_CONTROL_TYPE__ALTERNATE_TEXT = 39;

	int DATA_TABLE_CONTROL_TYPE__TRANSIENT = 40;

	int DATA_TABLE_CONTROL_TYPE__PROMPT_ON_DELETE = 41;

	int DATA_TABLE_CONTROL_TYPE__DELETE_PROMPT = 42;

	int DATA_TABLE_CONTROL_TYPE__CONFIG_OPTIONS = 43;

	/**
	 * Set to 44, with transform config at 45, the same numbers the chart control gives these two
	 * features, so a given number names the same feature on a chart or a table.
	 */
	int DATA_TABLE_CONTROL_TYPE__READ_URL = 44;

	int DATA_TABLE_CONTROL_TYPE__TRANSFORM_CONFIG = 45;

	/**
	 * Equals 44 base features + 2 data-bound features = 46; unlike the chart count, it has no
	 * default series type.
	 */
	int DATA_TABLE_CONTROL_TYPE_FEATURE_COUNT = 46;

	/**
	 * Classifier ID of the chart display types enumeration, whose meta object getChartDisplayTypes
	 * returns as an EEnum.
	 */
	int CHART_DISPLAY_TYPES = 5;

	/**
	 * Returns the meta object for class '{@link com.galranex.forms.form.datavis.type.DataVisComponentType <em>Data Vis Component Type</em>}'.
	 * @return the meta object for class '<em>Data Vis Component Type</em>'.
	 * @see com.galranex.forms.form.datavis.type.DataVisComponentType
	 */
	EClass getDataVisComponentType();

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.form.datavis.type.DataVisComponentType#getConfigOptions <em>Config Options</em>}'.
	 * @return the meta object for the attribute '<em>Config Options</em>'.
	 * @see com.galranex.forms.form.datavis.type.DataVisComponentType#getConfigOptions()
	 * @see #getDataVisComponentType()
	 */
	EAttribute getDataVisComponentType_ConfigOptions();

	/**
	 * Returns the meta object for class '{@link com.galranex.forms.form.datavis.type.ChartControlType <em>Chart Control Type</em>}'.
	 * @return the meta object for class '<em>Chart Control Type</em>'.
	 * @see com.galranex.forms.form.datavis.type.ChartControlType
	 */
	EClass getChartControlType();

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.form.datavis.type.ChartControlType#getDefaultSeriesType <em>Default Series Type</em>}'.
	 * @return the meta object for the attribute '<em>Default Series Type</em>'.
	 * @see com.galranex.forms.form.datavis.type.ChartControlType#getDefaultSeriesType()
	 * @see #getChartControlType()
	 */
	EAttribute getChartControlType_DefaultSeriesType();

	/**
	 * Returns the meta object for class '{@link com.galranex.forms.form.datavis.type.DataBoundComponentType <em>Data Bound Component Type</em>}'.
	 * @return the meta object for class '<em>Data Bound Component Type</em>'.
	 * @see com.galranex.forms.form.datavis.type.DataBoundComponentType
	 */
	EClass getDataBoundComponentType();

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.form.datavis.type.DataBoundComponentType#getReadUrl <em>Read Url</em>}'.
	 * @return the meta object for the attribute '<em>Read Url</em>'.
	 * @see com.galranex.forms.form.datavis.type.DataBoundComponentType#getReadUrl()
	 * @see #getDataBoundComponentType()
	 */
	EAttribute getDataBoundComponentType_ReadUrl();

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.form.datavis.type.DataBoundComponentType#getTransformConfig <em>Transform Config</em>}'.
	 * @return the meta object for the attribute '<em>Transform Config</em>'.
	 * @see com.galranex.forms.form.datavis.type.DataBoundComponentType#getTransformConfig()
	 * @see #getDataBoundComponentType()
	 */
	EAttribute getDataBoundComponentType_TransformConfig();

	/**
	 * Returns the meta object for class '{@link com.galranex.forms.form.datavis.type.C3ChartControlType <em>C3 Chart Control Type</em>}'.
	 * @return the meta object for class '<em>C3 Chart Control Type</em>'.
	 * @see com.galranex.forms.form.datavis.type.C3ChartControlType
	 */
	EClass getC3ChartControlType();

	/**
	 * Returns the meta object for class '{@link com.galranex.forms.form.datavis.type.DataTableControlType <em>Data Table Control Type</em>}'.
	 * @return the meta object for class '<em>Data Table Control Type</em>'.
	 * @see com.galranex.forms.form.datavis.type.DataTableControlType
	 */
	EClass getDataTableControlType();

	/**
	 * Returns the meta object for enum '{@link com.galranex.forms.form.datavis.type.ChartDisplayTypes <em>Chart Display Types</em>}'.
	 * @return the meta object for enum '<em>Chart Display Types</em>'.
	 * @see com.galranex.forms.form.datavis.type.ChartDisplayTypes
	 */
	EEnum getChartDisplayTypes();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	DatavisTypeFactory getDatavisTypeFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 */
	interface Literals {
		/**
		 * Each Literals constant is filled once by calling the matching accessor on eINSTANCE when
		 * Literals is first initialized. First use of any literal therefore forces the package to
		 * initialize, and afterwards the same objects are read from these static fields.
		 */
		EClass DATA_VIS_COMPONENT_TYPE = eINSTANCE.getDataVisComponentType();

		/**
		 * Only four attributes get literals here: config options, default series type, read URL
		 * and transform config. The other features have only int IDs in this interface.
		 */
		EAttribute DATA_VIS_COMPONENT_TYPE__CONFIG_OPTIONS = eINSTANCE.getDataVisComponentType_ConfigOptions();

		EClass CHART_CONTROL_TYPE = eINSTANCE.getChartControlType();

		EAttribute CHART_CONTROL_TYPE__DEFAULT_SERIES_TYPE = eINSTANCE.getChartControlType_DefaultSeriesType();

		/**
		 * Class literal for the data-bound type; its two attribute literals follow.
		 */
		EClass DATA_BOUND_COMPONENT_TYPE = eINSTANCE.getDataBoundComponentType();

		EAttribute DATA_BOUND_COMPONENT_TYPE__READ_URL = eINSTANCE.getDataBoundComponentType_ReadUrl();

		EAttribute DATA_BOUND_COMPONENT_TYPE__TRANSFORM_CONFIG = eINSTANCE.getDataBoundComponentType_TransformConfig();

		/**
		 * The C3 chart and data table class literals have no attribute literals of their own.
		 */
		EClass C3_CHART_CONTROL_TYPE = eINSTANCE.getC3ChartControlType();

		EClass DATA_TABLE_CONTROL_TYPE = eINSTANCE.getDataTableControlType();

		/**
		 * The only EEnum literal, for chart display types.
		 */
		EEnum CHART_DISPLAY_TYPES = eINSTANCE.getChartDisplayTypes();

	}

} //DatavisTypePackage
