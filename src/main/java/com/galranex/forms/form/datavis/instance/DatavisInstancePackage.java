package com.galranex.forms.form.datavis.instance;

import com.galranex.forms.form.datavis.instance.impl.DatavisInstancePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * Holds the numeric IDs and metadata accessors for the five classifiers of this model. Classifier
 * IDs run 0 to 4 in declaration order, and each class counts its feature IDs from 0 within that
 * class. A feature ID is therefore meaningful only together with the class it was taken from.
 * These ints are compile-time constants, so callers copy their values when compiled. Renumbering
 * any of them requires recompiling every class that uses them.
 */
public interface DatavisInstancePackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "instance";

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "http://www.galranex.com/forms/form/datavis/instance";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "ffdi";

	/**
	 * The singleton instance of the package.
	 */
	DatavisInstancePackage eINSTANCE = DatavisInstancePackageImpl.init();

	/**
	 * Get Meta data for DataVisComponent class.
	 */
	
	int DATA_VIS_COMPONENT = 0;
	/**
	 * Positions 0 to 43 are written as literals rather than derived from another constant. Any
	 * change to the inherited feature list has to be repeated here by hand, and every later ID in
	 * this file shifts with it.
	 */
	int DATA_VIS_COMPONENT__ID = 0;
	int DATA_VIS_COMPONENT__ASSETS = 1;
	int DATA_VIS_COMPONENT__ERR_CODE = 2;
	int DATA_VIS_COMPONENT__LOAD_ERROR = 3;
	int DATA_VIS_COMPONENT__LOAD_ERROR_DETAIL = 4;
	int DATA_VIS_COMPONENT__PROPERTY_VALIDATION_ERROR = 5;
	int DATA_VIS_COMPONENT__TYPE = 6;
	int DATA_VIS_COMPONENT__EXT_ID = 7;
	int DATA_VIS_COMPONENT__INDEX = 8;
	int DATA_VIS_COMPONENT__AUTHORIZED = 9;
	int DATA_VIS_COMPONENT__SIGNATURE_LOCKED = 10;
	int DATA_VIS_COMPONENT__SIGN_DATE = 11;
	int DATA_VIS_COMPONENT__SIGN_USER = 12;
	int DATA_VIS_COMPONENT__SIGNED = 13;
	int DATA_VIS_COMPONENT__SIGN_USER_FULL_NAME = 14;
	int DATA_VIS_COMPONENT__BAD_DATA = 15;
	int DATA_VIS_COMPONENT__SIGNATURE_IMAGE_URL = 16;
	int DATA_VIS_COMPONENT__SIGN_ACTIVITY_ID = 17;
	int DATA_VIS_COMPONENT__VISIBLE = 18;
	int DATA_VIS_COMPONENT__ENABLED = 19;
	int DATA_VIS_COMPONENT__BUSY = 20;
	int DATA_VIS_COMPONENT__STATUS = 21;
	int DATA_VIS_COMPONENT__PARENT_CONTROL = 22;
	int DATA_VIS_COMPONENT__BINDING = 23;
	int DATA_VIS_COMPONENT__VALID = 24;
	int DATA_VIS_COMPONENT__VALUES = 25;
	int DATA_VIS_COMPONENT__VALUE = 26;
	int DATA_VIS_COMPONENT__EDIT_STATUS = 27;
	int DATA_VIS_COMPONENT__REQUIRED = 28;
	int DATA_VIS_COMPONENT__UPDATED = 29;
	int DATA_VIS_COMPONENT__READ_ONLY_PARENT_ID = 30;
	int DATA_VIS_COMPONENT__READ_ONLY = 31;
	int DATA_VIS_COMPONENT__HELP = 32;
	int DATA_VIS_COMPONENT__HINT = 33;
	int DATA_VIS_COMPONENT__LABEL = 34;
	int DATA_VIS_COMPONENT__VALIDATION_MSG = 35;
	int DATA_VIS_COMPONENT__PRINTABLE = 36;
	int DATA_VIS_COMPONENT__TRANSIENT_DISABLED = 37;
	int DATA_VIS_COMPONENT__OUTLINE_EXPANDED = 38;
	int DATA_VIS_COMPONENT__OUTLINE_PROPERTIES_EXPANDED = 39;
	int DATA_VIS_COMPONENT__DELETABLE = 40;
	int DATA_VIS_COMPONENT__MIN_OCCURS = 41;
	int DATA_VIS_COMPONENT__MAX_OCCURS = 42;
	int DATA_VIS_COMPONENT__HIDE_LABEL = 43;
	/**
	 * The attributes DataVisComponent declares itself come right after the inherited block, at 44
	 * and 45, in the same order as their getters.
	 */
	int DATA_VIS_COMPONENT__CONFIG_OPTIONS = 44;
	int DATA_VIS_COMPONENT__ITEM_SELECTED = 45;
	/**
	 * One above the highest ID: 45 + 1 = 46. Every subtype starts its own features at this value,
	 * so adding an attribute to DataVisComponent means raising this count, which moves all
	 * subtype-specific IDs up by one.
	 */
	int DATA_VIS_COMPONENT_FEATURE_COUNT = 46;
	
	/**
	 * Get Meta data for ChartControl class.
	 */
	int CHART_CONTROL = 1;	
	/**
	 * ChartControl keeps all 46 DataVisComponent positions unchanged, so each of these aliases the
	 * matching DATA_VIS_COMPONENT constant. An ID taken from the parent selects the same attribute
	 * on a chart.
	 */
	int CHART_CONTROL__ID = DATA_VIS_COMPONENT__ID;
	int CHART_CONTROL__ASSETS = DATA_VIS_COMPONENT__ASSETS;
	int CHART_CONTROL__ERR_CODE = DATA_VIS_COMPONENT__ERR_CODE;
	int CHART_CONTROL__LOAD_ERROR = DATA_VIS_COMPONENT__LOAD_ERROR;
	int CHART_CONTROL__LOAD_ERROR_DETAIL = DATA_VIS_COMPONENT__LOAD_ERROR_DETAIL;
	int CHART_CONTROL__PROPERTY_VALIDATION_ERROR = DATA_VIS_COMPONENT__PROPERTY_VALIDATION_ERROR;
	int CHART_CONTROL__TYPE = DATA_VIS_COMPONENT__TYPE;
	int CHART_CONTROL__EXT_ID = DATA_VIS_COMPONENT__EXT_ID;
	int CHART_CONTROL__INDEX = DATA_VIS_COMPONENT__INDEX;
	int CHART_CONTROL__AUTHORIZED = DATA_VIS_COMPONENT__AUTHORIZED;
	int CHART_CONTROL__SIGNATURE_LOCKED = DATA_VIS_COMPONENT__SIGNATURE_LOCKED;
	int CHART_CONTROL__SIGN_DATE = DATA_VIS_COMPONENT__SIGN_DATE;
	int CHART_CONTROL__SIGN_USER = DATA_VIS_COMPONENT__SIGN_USER;
	int CHART_CONTROL__SIGNED = DATA_VIS_COMPONENT__SIGNED;
	int CHART_CONTROL__SIGN_USER_FULL_NAME = DATA_VIS_COMPONENT__SIGN_USER_FULL_NAME;
	int CHART_CONTROL__BAD_DATA = DATA_VIS_COMPONENT__BAD_DATA;
	int CHART_CONTROL__SIGNATURE_IMAGE_URL = DATA_VIS_COMPONENT__SIGNATURE_IMAGE_URL;
	int CHART_CONTROL__SIGN_ACTIVITY_ID = DATA_VIS_COMPONENT__SIGN_ACTIVITY_ID;
	int CHART_CONTROL__VISIBLE = DATA_VIS_COMPONENT__VISIBLE;
	int CHART_CONTROL__ENABLED = DATA_VIS_COMPONENT__ENABLED;
	int CHART_CONTROL__BUSY = DATA_VIS_COMPONENT__BUSY;
	int CHART_CONTROL__STATUS = DATA_VIS_COMPONENT__STATUS;
	int CHART_CONTROL__PARENT_CONTROL = DATA_VIS_COMPONENT__PARENT_CONTROL;
	int CHART_CONTROL__BINDING = DATA_VIS_COMPONENT__BINDING;
	int CHART_CONTROL__VALID = DATA_VIS_COMPONENT__VALID;
	int CHART_CONTROL__VALUES = DATA_VIS_COMPONENT__VALUES;
	int CHART_CONTROL__VALUE = DATA_VIS_COMPONENT__VALUE;
	int CHART_CONTROL__EDIT_STATUS = DATA_VIS_COMPONENT__EDIT_STATUS;
	int CHART_CONTROL__REQUIRED = DATA_VIS_COMPONENT__REQUIRED;
	int CHART_CONTROL__UPDATED = DATA_VIS_COMPONENT__UPDATED;
	int CHART_CONTROL__READ_ONLY_PARENT_ID = DATA_VIS_COMPONENT__READ_ONLY_PARENT_ID;
	int CHART_CONTROL__READ_ONLY = DATA_VIS_COMPONENT__READ_ONLY;
	int CHART_CONTROL__HELP = DATA_VIS_COMPONENT__HELP;
	int CHART_CONTROL__HINT = DATA_VIS_COMPONENT__HINT;
	int CHART_CONTROL__LABEL = DATA_VIS_COMPONENT__LABEL;
	int CHART_CONTROL__VALIDATION_MSG = DATA_VIS_COMPONENT__VALIDATION_MSG;
	int CHART_CONTROL__PRINTABLE = DATA_VIS_COMPONENT__PRINTABLE;
	int CHART_CONTROL__TRANSIENT_DISABLED = DATA_VIS_COMPONENT__TRANSIENT_DISABLED;
	int CHART_CONTROL__OUTLINE_EXPANDED = DATA_VIS_COMPONENT__OUTLINE_EXPANDED;
	int CHART_CONTROL__OUTLINE_PROPERTIES_EXPANDED = DATA_VIS_COMPONENT__OUTLINE_PROPERTIES_EXPANDED;
	int CHART_CONTROL__DELETABLE = DATA_VIS_COMPONENT__DELETABLE;
	int CHART_CONTROL__MIN_OCCURS = DATA_VIS_COMPONENT__MIN_OCCURS;
	int CHART_CONTROL__MAX_OCCURS = DATA_VIS_COMPONENT__MAX_OCCURS;
	int CHART_CONTROL__HIDE_LABEL = DATA_VIS_COMPONENT__HIDE_LABEL;
	/**
	 * Config options and item selected stay at 44 and 45 in every subtype.
	 */
	int CHART_CONTROL__CONFIG_OPTIONS = DATA_VIS_COMPONENT__CONFIG_OPTIONS;
	int CHART_CONTROL__ITEM_SELECTED = DATA_VIS_COMPONENT__ITEM_SELECTED;
	/**
	 * Read URL is ID 0 within DataBoundComponent but 46 here. It is placed after the whole
	 * DataVisComponent block because DataVisComponent is listed first among ChartControl's
	 * supertypes.
	 */
	int CHART_CONTROL__READ_URL = DATA_VIS_COMPONENT_FEATURE_COUNT + 0;
	/**
	 * The chart's own attributes follow at 47 to 51, in the same order as the getters in
	 * ChartControl.
	 */
	int CHART_CONTROL__SELECTED_CATEGORY = DATA_VIS_COMPONENT_FEATURE_COUNT + 1;
	int CHART_CONTROL__SELECTED_XVALUE = DATA_VIS_COMPONENT_FEATURE_COUNT + 2;
	int CHART_CONTROL__SELECTED_VALUE = DATA_VIS_COMPONENT_FEATURE_COUNT + 3;
	int CHART_CONTROL__SELECTED_CATEGORY_NAME = DATA_VIS_COMPONENT_FEATURE_COUNT + 4;
	int CHART_CONTROL__SELECTED_ITEM_DATA = DATA_VIS_COMPONENT_FEATURE_COUNT + 5;	
	/**
	 * 46 + 6 = 52 features, IDs 0 to 51. This must stay one above the last ID, and C3ChartControl
	 * assumes the same offsets.
	 */
	int CHART_CONTROL_FEATURE_COUNT = DATA_VIS_COMPONENT_FEATURE_COUNT + 6;

	/**
	 * Get Meta data for DataBoundComponent interface
	 */
	int DATA_BOUND_COMPONENT = 2;
	/**
	 * Numbered from 0 because this interface extends only EObject here. That 0 is valid only
	 * against the DataBoundComponent class itself; on a chart or a table, read URL is 46.
	 */
	int DATA_BOUND_COMPONENT__READ_URL = 0;
	/**
	 * One feature, so the count is 1. A second DataBoundComponent attribute would land at 47 in
	 * each implementing control and push their own IDs up by one.
	 */
	int DATA_BOUND_COMPONENT_FEATURE_COUNT = 1;

	/**
	 * Meta data for C3ChartControl class
	 */
	int C3_CHART_CONTROL = 3;
	
	/**
	 * C3ChartControl extends ChartControl, yet these are defined from the DATA_VIS_COMPONENT
	 * constants instead of the CHART_CONTROL ones. The values agree, but any change to
	 * ChartControl's numbering must be copied here by hand.
	 */
	int C3_CHART_CONTROL__ID = DATA_VIS_COMPONENT__ID;
	int C3_CHART_CONTROL__ASSETS = DATA_VIS_COMPONENT__ASSETS;
	int C3_CHART_CONTROL__ERR_CODE = DATA_VIS_COMPONENT__ERR_CODE;
	int C3_CHART_CONTROL__LOAD_ERROR = DATA_VIS_COMPONENT__LOAD_ERROR;
	int C3_CHART_CONTROL__LOAD_ERROR_DETAIL = DATA_VIS_COMPONENT__LOAD_ERROR_DETAIL;
	int C3_CHART_CONTROL__PROPERTY_VALIDATION_ERROR = DATA_VIS_COMPONENT__PROPERTY_VALIDATION_ERROR;
	int C3_CHART_CONTROL__TYPE = DATA_VIS_COMPONENT__TYPE;
	int C3_CHART_CONTROL__EXT_ID = DATA_VIS_COMPONENT__EXT_ID;
	int C3_CHART_CONTROL__INDEX = DATA_VIS_COMPONENT__INDEX;
	int C3_CHART_CONTROL__AUTHORIZED = DATA_VIS_COMPONENT__AUTHORIZED;
	int C3_CHART_CONTROL__SIGNATURE_LOCKED = DATA_VIS_COMPONENT__SIGNATURE_LOCKED;
	int C3_CHART_CONTROL__SIGN_DATE = DATA_VIS_COMPONENT__SIGN_DATE;
	int C3_CHART_CONTROL__SIGN_USER = DATA_VIS_COMPONENT__SIGN_USER;
	int C3_CHART_CONTROL__SIGNED = DATA_VIS_COMPONENT__SIGNED;
	int C3_CHART_CONTROL__SIGN_USER_FULL_NAME = DATA_VIS_COMPONENT__SIGN_USER_FULL_NAME;
	int C3_CHART_CONTROL__BAD_DATA = DATA_VIS_COMPONENT__BAD_DATA;
	int C3_CHART_CONTROL__SIGNATURE_IMAGE_URL = DATA_VIS_COMPONENT__SIGNATURE_IMAGE_URL;
	int C3_CHART_CONTROL__SIGN_ACTIVITY_ID = DATA_VIS_COMPONENT__SIGN_ACTIVITY_ID;
	int C3_CHART_CONTROL__VISIBLE = DATA_VIS_COMPONENT__VISIBLE;
	int C3_CHART_CONTROL__ENABLED = DATA_VIS_COMPONENT__ENABLED;
	int C3_CHART_CONTROL__BUSY = DATA_VIS_COMPONENT__BUSY;
	int C3_CHART_CONTROL__STATUS = DATA_VIS_COMPONENT__STATUS;
	int C3_CHART_CONTROL__PARENT_CONTROL = DATA_VIS_COMPONENT__PARENT_CONTROL;
	int C3_CHART_CONTROL__BINDING = DATA_VIS_COMPONENT__BINDING;
	int C3_CHART_CONTROL__VALID = DATA_VIS_COMPONENT__VALID;
	int C3_CHART_CONTROL__VALUES = DATA_VIS_COMPONENT__VALUES;
	int C3_CHART_CONTROL__VALUE = DATA_VIS_COMPONENT__VALUE;
	int C3_CHART_CONTROL__EDIT_STATUS = DATA_VIS_COMPONENT__EDIT_STATUS;
	int C3_CHART_CONTROL__REQUIRED = DATA_VIS_COMPONENT__REQUIRED;
	int C3_CHART_CONTROL__UPDATED = DATA_VIS_COMPONENT__UPDATED;
	int C3_CHART_CONTROL__READ_ONLY_PARENT_ID = DATA_VIS_COMPONENT__READ_ONLY_PARENT_ID;
	int C3_CHART_CONTROL__READ_ONLY = DATA_VIS_COMPONENT__READ_ONLY;
	int C3_CHART_CONTROL__HELP = DATA_VIS_COMPONENT__HELP;
	int C3_CHART_CONTROL__HINT = DATA_VIS_COMPONENT__HINT;
	int C3_CHART_CONTROL__LABEL = DATA_VIS_COMPONENT__LABEL;
	int C3_CHART_CONTROL__VALIDATION_MSG = DATA_VIS_COMPONENT__VALIDATION_MSG;
	int C3_CHART_CONTROL__PRINTABLE = DATA_VIS_COMPONENT__PRINTABLE;
	int C3_CHART_CONTROL__TRANSIENT_DISABLED = DATA_VIS_COMPONENT__TRANSIENT_DISABLED;
	int C3_CHART_CONTROL__OUTLINE_EXPANDED = DATA_VIS_COMPONENT__OUTLINE_EXPANDED;
	int C3_CHART_CONTROL__OUTLINE_PROPERTIES_EXPANDED = DATA_VIS_COMPONENT__OUTLINE_PROPERTIES_EXPANDED;
	int C3_CHART_CONTROL__DELETABLE = DATA_VIS_COMPONENT__DELETABLE;
	int C3_CHART_CONTROL__MIN_OCCURS = DATA_VIS_COMPONENT__MIN_OCCURS;
	int C3_CHART_CONTROL__MAX_OCCURS = DATA_VIS_COMPONENT__MAX_OCCURS;
	int C3_CHART_CONTROL__HIDE_LABEL = DATA_VIS_COMPONENT__HIDE_LABEL;
	int C3_CHART_CONTROL__CONFIG_OPTIONS = DATA_VIS_COMPONENT__CONFIG_OPTIONS;
	int C3_CHART_CONTROL__ITEM_SELECTED = DATA_VIS_COMPONENT__ITEM_SELECTED;	
	/**
	 * Same values as ChartControl, 46 to 51, so an instance of this subtype answers to every
	 * ChartControl feature ID.
	 */
	int C3_CHART_CONTROL__READ_URL = DATA_VIS_COMPONENT_FEATURE_COUNT + 0;
	int C3_CHART_CONTROL__SELECTED_CATEGORY = DATA_VIS_COMPONENT_FEATURE_COUNT + 1;
	int C3_CHART_CONTROL__SELECTED_XVALUE = DATA_VIS_COMPONENT_FEATURE_COUNT + 2;
	int C3_CHART_CONTROL__SELECTED_VALUE = DATA_VIS_COMPONENT_FEATURE_COUNT + 3;
	int C3_CHART_CONTROL__SELECTED_CATEGORY_NAME = DATA_VIS_COMPONENT_FEATURE_COUNT + 4;
	int C3_CHART_CONTROL__SELECTED_ITEM_DATA = DATA_VIS_COMPONENT_FEATURE_COUNT + 5;	
	/**
	 * The only attribute C3ChartControl adds takes the first free slot after ChartControl's
	 * features: 46 + 6 = 52.
	 */
	int C3_CHART_CONTROL__SHOW_LEGEND = DATA_VIS_COMPONENT_FEATURE_COUNT + 6;
	/**
	 * 46 + 7 = 53 features, IDs 0 to 52.
	 */
	int C3_CHART_CONTROL_FEATURE_COUNT = DATA_VIS_COMPONENT_FEATURE_COUNT + 7;

	/**
	 * Meta data for DataTableControl class
	 */
	int DATA_TABLE_CONTROL = 4;
	
	/**
	 * DataTableControl shares positions 0 to 46 with the chart controls, inherited attributes plus
	 * read URL. It is not a ChartControl, so from 47 up its IDs name different attributes: 47 is
	 * row data here but selected category on a chart.
	 */
	int DATA_TABLE_CONTROL__ID = DATA_VIS_COMPONENT__ID;
	int DATA_TABLE_CONTROL__ASSETS = DATA_VIS_COMPONENT__ASSETS;
	int DATA_TABLE_CONTROL__ERR_CODE = DATA_VIS_COMPONENT__ERR_CODE;
	int DATA_TABLE_CONTROL__LOAD_ERROR = DATA_VIS_COMPONENT__LOAD_ERROR;
	int DATA_TABLE_CONTROL__LOAD_ERROR_DETAIL = DATA_VIS_COMPONENT__LOAD_ERROR_DETAIL;
	int DATA_TABLE_CONTROL__PROPERTY_VALIDATION_ERROR = DATA_VIS_COMPONENT__PROPERTY_VALIDATION_ERROR;
	int DATA_TABLE_CONTROL__TYPE = DATA_VIS_COMPONENT__TYPE;
	int DATA_TABLE_CONTROL__EXT_ID = DATA_VIS_COMPONENT__EXT_ID;
	int DATA_TABLE_CONTROL__INDEX = DATA_VIS_COMPONENT__INDEX;
	int DATA_TABLE_CONTROL__AUTHORIZED = DATA_VIS_COMPONENT__AUTHORIZED;
	int DATA_TABLE_CONTROL__SIGNATURE_LOCKED = DATA_VIS_COMPONENT__SIGNATURE_LOCKED;
	int DATA_TABLE_CONTROL__SIGN_DATE = DATA_VIS_COMPONENT__SIGN_DATE;
	int DATA_TABLE_CONTROL__SIGN_USER = DATA_VIS_COMPONENT__SIGN_USER;
	int DATA_TABLE_CONTROL__SIGNED = DATA_VIS_COMPONENT__SIGNED;
	int DATA_TABLE_CONTROL__SIGN_USER_FULL_NAME = DATA_VIS_COMPONENT__SIGN_USER_FULL_NAME;
	int DATA_TABLE_CONTROL__BAD_DATA = DATA_VIS_COMPONENT__BAD_DATA;
	int DATA_TABLE_CONTROL__SIGNATURE_IMAGE_URL = DATA_VIS_COMPONENT__SIGNATURE_IMAGE_URL;
	int DATA_TABLE_CONTROL__SIGN_ACTIVITY_ID = DATA_VIS_COMPONENT__SIGN_ACTIVITY_ID;
	int DATA_TABLE_CONTROL__VISIBLE = DATA_VIS_COMPONENT__VISIBLE;
	int DATA_TABLE_CONTROL__ENABLED = DATA_VIS_COMPONENT__ENABLED;
	int DATA_TABLE_CONTROL__BUSY = DATA_VIS_COMPONENT__BUSY;
	int DATA_TABLE_CONTROL__STATUS = DATA_VIS_COMPONENT__STATUS;
	int DATA_TABLE_CONTROL__PARENT_CONTROL = DATA_VIS_COMPONENT__PARENT_CONTROL;
	int DATA_TABLE_CONTROL__BINDING = DATA_VIS_COMPONENT__BINDING;
	int DATA_TABLE_CONTROL__VALID = DATA_VIS_COMPONENT__VALID;
	int DATA_TABLE_CONTROL__VALUES = DATA_VIS_COMPONENT__VALUES;
	int DATA_TABLE_CONTROL__VALUE = DATA_VIS_COMPONENT__VALUE;
	int DATA_TABLE_CONTROL__EDIT_STATUS = DATA_VIS_COMPONENT__EDIT_STATUS;
	int DATA_TABLE_CONTROL__REQUIRED = DATA_VIS_COMPONENT__REQUIRED;
	int DATA_TABLE_CONTROL__UPDATED = DATA_VIS_COMPONENT__UPDATED;
	int DATA_TABLE_CONTROL__READ_ONLY_PARENT_ID = DATA_VIS_COMPONENT__READ_ONLY_PARENT_ID;
	int DATA_TABLE_CONTROL__READ_ONLY = DATA_VIS_COMPONENT__READ_ONLY;
	int DATA_TABLE_CONTROL__HELP = DATA_VIS_COMPONENT__HELP;
	int DATA_TABLE_CONTROL__HINT = DATA_VIS_COMPONENT__HINT;
	int DATA_TABLE_CONTROL__LABEL = DATA_VIS_COMPONENT__LABEL;
	int DATA_TABLE_CONTROL__VALIDATION_MSG = DATA_VIS_COMPONENT__VALIDATION_MSG;
	int DATA_TABLE_CONTROL__PRINTABLE = DATA_VIS_COMPONENT__PRINTABLE;
	int DATA_TABLE_CONTROL__TRANSIENT_DISABLED = DATA_VIS_COMPONENT__TRANSIENT_DISABLED;
	int DATA_TABLE_CONTROL__OUTLINE_EXPANDED = DATA_VIS_COMPONENT__OUTLINE_EXPANDED;
	int DATA_TABLE_CONTROL__OUTLINE_PROPERTIES_EXPANDED = DATA_VIS_COMPONENT__OUTLINE_PROPERTIES_EXPANDED;
	int DATA_TABLE_CONTROL__DELETABLE = DATA_VIS_COMPONENT__DELETABLE;
	int DATA_TABLE_CONTROL__MIN_OCCURS = DATA_VIS_COMPONENT__MIN_OCCURS;
	int DATA_TABLE_CONTROL__MAX_OCCURS = DATA_VIS_COMPONENT__MAX_OCCURS;
	int DATA_TABLE_CONTROL__HIDE_LABEL = DATA_VIS_COMPONENT__HIDE_LABEL;
	int DATA_TABLE_CONTROL__CONFIG_OPTIONS = DATA_VIS_COMPONENT__CONFIG_OPTIONS;
	int DATA_TABLE_CONTROL__ITEM_SELECTED = DATA_VIS_COMPONENT__ITEM_SELECTED;
	/**
	 * Read URL lands at 46 for the same reason as on charts: DataVisComponent is the first
	 * supertype, so its 46 features come first.
	 */
	int DATA_TABLE_CONTROL__READ_URL = DATA_VIS_COMPONENT_FEATURE_COUNT + 0;
	/**
	 * The table's own attributes occupy 47 to 50, in the same order as the getters in
	 * DataTableControl.
	 */
	int DATA_TABLE_CONTROL__ROW_DATA = DATA_VIS_COMPONENT_FEATURE_COUNT + 1;
	int DATA_TABLE_CONTROL__CELL_DATA = DATA_VIS_COMPONENT_FEATURE_COUNT + 2;
	int DATA_TABLE_CONTROL__ITEM_DBL_CLICKED = DATA_VIS_COMPONENT_FEATURE_COUNT + 3;
	int DATA_TABLE_CONTROL__SELECTED_ROWS = DATA_VIS_COMPONENT_FEATURE_COUNT + 4;
	/**
	 * 46 + 5 = 51 features, IDs 0 to 50.
	 */
	int DATA_TABLE_CONTROL_FEATURE_COUNT = DATA_VIS_COMPONENT_FEATURE_COUNT + 5;
	
	/**
	 * Returns the meta object for class '{@link com.galranex.forms.form.datavis.instance.DataVisComponent <em>DataVisComponent</em>}'.
	 * @return the meta object for class '<em>DataVisComponent</em>'.
	 */
	EClass getDataVisComponent();

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.form.datavis.instance.DataVisComponent#getConfigOptions() <em>ConfigOptions</em>}'.
	 * @return the meta object for the attribute '<em>ConfigOptions</em>'.
	 */
	EAttribute getDataVisComponent_ConfigOptions();
	
	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.form.datavis.instance.DataVisComponent#isItemSelected() <em>ItemSelected</em>}'.
	 * @return the meta object for the attribute '<em>ItemSelected</em>'.
	 */
	EAttribute getDataVisComponent_ItemSelected();

	/**
	 * Returns the meta object for class '{@link com.galranex.forms.form.datavis.instance.ChartControl <em>ChartControl</em>}'.
	 * @return the meta object for class '<em>ChartControl</em>'.
	 */
	EClass getChartControl();
	
	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.form.datavis.instance.ChartControl#getSelectedCategory() <em>SelectedCategory</em>}'.
	 * @return the meta object for the attribute '<em>SelectedCategory</em>'.
	 */
	EAttribute getChartControl_SelectedCategory();
	
	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.form.datavis.instance.ChartControl#getSelectedXValue() <em>SelectedXValue</em>}'.
	 * @return the meta object for the attribute '<em>SelectedXValue</em>'.
	 */
	EAttribute getChartControl_SelectedXValue();
	
	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.form.datavis.instance.ChartControl#getSelectedValue() <em>SelectedValue</em>}'.
	 * @return the meta object for the attribute '<em>SelectedValue</em>'.
	 */
	EAttribute getChartControl_SelectedValue();
	
	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.form.datavis.instance.ChartControl#getSelectedCategoryName() <em>SelectedCategoryName</em>}'.
	 * @return the meta object for the attribute '<em>SelectedCategoryName</em>'.
	 */
	EAttribute getChartControl_SelectedCategoryName();
	
	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.form.datavis.instance.ChartControl#getSelectedItemData() <em>SelectedItemData</em>}'.
	 * @return the meta object for the attribute '<em>SelectedItemData</em>'.
	 */
	EAttribute getChartControl_SelectedItemData();
	
	/**
	 * Returns the meta object for class '{@link com.galranex.forms.form.datavis.instance.DataBoundComponent <em>DataBoundComponent</em>}'.
	 * @return the meta object for class '<em>DataBoundComponent</em>'.
	 */
	EClass getDataBoundComponent();
	
	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.form.datavis.instance.DataBoundComponent#getReadUrl() <em>Read URL</em>}'.
	 * @return the meta object for the attribute '<em>Read URL</em>'.
	 */
	EAttribute getDataBoundComponent_ReadUrl();

	
	/**
	 * Returns the meta object for class '{@link com.galranex.forms.form.datavis.instance.C3ChartControl <em>C3ChartControl</em>}'.
	 * @return the meta object for class '<em>C3ChartControl</em>'.
	 */
	EClass getC3ChartControl();
	
	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.form.datavis.instance.C3ChartControl#isShowLegend <em>Show Legend</em>}'.
	 * @return the meta object for the attribute '<em>Show Legend</em>'.
	 */
	EAttribute getC3ChartControl_ShowLegend();
	
	/**
	 * Returns the meta object for class '{@link com.galranex.forms.form.datavis.instance.DataTableControl <em>DataTableControl</em>}'.
	 * @return the meta object for class '<em>DataTableControl</em>'.
	 */
	EClass getDataTableControl();
	
	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.form.datavis.instance.DataTableControl#getRowData() <em>RowData</em>}'.
	 * @return the meta object for the attribute '<em>RowData</em>'.
	 */
	EAttribute getDataTableControl_RowData();
	
	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.form.datavis.instance.DataTableControl#getCellData() <em>CellData</em>}'.
	 * @return the meta object for the attribute '<em>CellData</em>'.
	 */
	EAttribute getDataTableControl_CellData();
	
	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.form.datavis.instance.DataTableControl#isItemDblClicked() <em>ItemDblClicked</em>}'.
	 * @return the meta object for the attribute '<em>ItemDblClicked</em>'.
	 */
	EAttribute getDataTableControl_ItemDblClicked();

	/**
	 * Returns the meta object for the attribute '{@link com.galranex.forms.form.datavis.instance.DataTableControl#getSelectedRows() <em>SelectedRows</em>}'.
	 * @return the meta object for the attribute '<em>SelectedRows</em>'.
	 */
	EAttribute getDataTableControl_SelectedRows();
	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	DatavisInstanceFactory getDatavisInstanceFactory();

	/**
	 * Defines literals for the meta objects of this package.
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.galranex.forms.form.datavis.instance.DataVisComponent <em>DataVisComponent</em>}' class.
		 */
		EClass DATA_VIS_COMPONENT = eINSTANCE.getDataVisComponent();

		/**
		 * The meta object literal for the '<em><b>Config Options</b></em>' attribute feature.
		 */
		EAttribute DATA_VIS_COMPONENT__CONFIG_OPTIONS = eINSTANCE.getDataVisComponent_ConfigOptions();

		/**
		 * The meta object literal for the '<em><b>Item Selected</b></em>' attribute feature.
		 */
		EAttribute DATA_VIS_COMPONENT__ITEM_SELECTED = eINSTANCE.getDataVisComponent_ItemSelected();
		
		/**
		 * The meta object literal for the '{@link com.galranex.forms.form.datavis.instance.ChartControl <em>ChartControl</em>}' class.
		 */
		EClass CHART_CONTROL = eINSTANCE.getChartControl();
		
		/**
		 * The meta object literal for the '<em><b>Selected Category</b></em>' attribute feature.
		 */
		EAttribute CHART_CONTROL__SELECTED_CATEGORY = eINSTANCE.getChartControl_SelectedCategory();

		/**
		 * The meta object literal for the '<em><b>Selected XValue</b></em>' attribute feature.
		 */
		EAttribute CHART_CONTROL__SELECTED_XVALUE = eINSTANCE.getChartControl_SelectedXValue();

		/**
		 * The meta object literal for the '<em><b>Selected Value</b></em>' attribute feature.
		 */
		EAttribute CHART_CONTROL__SELECTED_VALUE = eINSTANCE.getChartControl_SelectedValue();

		/**
		 * The meta object literal for the '<em><b>Selected CategoryName</b></em>' attribute feature.
		 */
		EAttribute CHART_CONTROL__SELECTED_CATEGORY_NAME = eINSTANCE.getChartControl_SelectedCategoryName();

		/**
		 * The meta object literal for the '<em><b>Selected Item Data</b></em>' attribute feature.
		 */
		EAttribute CHART_CONTROL__SELECTED_ITEM_DATA = eINSTANCE.getChartControl_SelectedItemData();

		/**
		 * The meta object for the '{@link com.galranex.forms.form.datavis.instance.DataBoundComponent} class.
		 */
		EClass DATA_BOUND_COMPONENT = eINSTANCE.getDataBoundComponent();
		
		/**
		 * The meta object literal for the '<em><b>Read URL</b></em>' attribute feature.
		 */
		EAttribute DATA_BOUND_COMPONENT__READ_URL = eINSTANCE.getDataBoundComponent_ReadUrl();

		/**
		 * The meta object literal for the '{@link com.galranex.forms.form.datavis.instance.C3ChartControl <em>C3ChartControl</em>}' class.
		 */
		EClass C3_CHART_CONTROL = eINSTANCE.getC3ChartControl();
		
		/**
		 * The meta object literal for the '<em><b>Show Legend</b></em>' attribute feature.
		 */
		EAttribute C3_CHART_CONTROL__SHOW_LEGEND = eINSTANCE.getC3ChartControl_ShowLegend();
		/**
		 * The meta object literal for the '{@link com.galranex.forms.form.datavis.instance.DataTableControl <em>DataTableControl</em>}' class.
		 */
		EClass DATA_TABLE_CONTROL = eINSTANCE.getDataTableControl();
		/**
		 * The meta object literal for the '<em><b>RowData</b></em>' attribute feature.
		 */
		EAttribute DATA_TABLE_CONTROL__ROW_DATA = eINSTANCE.getDataTableControl_RowData();

		/**
		 * The meta object literal for the '<em><b>CellData</b></em>' attribute feature.
		 */
		EAttribute DATA_TABLE_CONTROL__CELL_DATA = eINSTANCE.getDataTableControl_CellData();
		/**
		 * The meta object literal for the '<em><b>ItemDblClicked</b></em>' attribute feature.
		 */
		EAttribute DATA_TABLE_CONTROL__ITEM_DBL_CLICKED = eINSTANCE.getDataTableControl_ItemDblClicked();

		/**
		 * The meta object literal for the '<em><b>SelectedRows</b></em>' attribute feature.
		 */
		EAttribute DATA_TABLE_CONTROL__SELECTED_ROWS = eINSTANCE.getDataTableControl_SelectedRows();

	}

}
