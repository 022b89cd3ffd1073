package com.galranex.forms.form.datavis.type.impl;

import com.galranex.forms.form.datavis.type.C3ChartControlType;
import com.galranex.forms.form.datavis.type.ChartDisplayTypes;
import com.galranex.forms.form.datavis.type.DatavisTypePackage;

import org.eclipse.emf.ecore.EClass;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>C3 Chart Control Type</b></em>'. <!-- end-user-doc -->
 * <p>
 * </p>
 * 
 * @generated
 */
public class C3ChartControlTypeImpl extends ChartControlTypeImpl implements
		C3ChartControlType {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DatavisTypePackage.Literals.C3_CHART_CONTROL_TYPE;
	}

	@Override
	public void setDefaultConfigOptions(String displayType) {
		JSONObject configOptions = new JSONObject();

		try {
			configOptions.put("data", getInittalChartData(displayType));
			configOptions.put("axis", getInittalChartAxis(displayType));
			configOptions.put("padding", new JSONObject("{\"top\": 60}"));

			configOptions.put("color",
					getInitialChartColorConfig(displayType));
			setOtherInitialChartOptions(displayType, configOptions);

			JSONObject legend = new JSONObject();
			configOptions.put("legend", legend);
			legend.put("show", false);
		} catch (JSONException e) {
			System.out.print("JSON Exception building chart config options.");
		}

		setConfigOptions(configOptions.toString());
	}

	protected JSONObject getInittalChartData(String displayType)
			throws JSONException {
		ChartDisplayTypes chartDisplayType = ChartDisplayTypes
				.getByName(displayType);
		JSONObject data = new JSONObject();
		JSONArray dataItems = new JSONArray();

		switch (chartDisplayType) {
		case PIE:
		case DONUT:
			dataItems.put(new JSONObject(
					"{\"Category 1\": 55, \"Category 2\": 25, \"Category 3\": 20}"));
			data.put("json", dataItems);
			data.put("keys",
					new JSONObject(
							"{\"value\": ['Category 1','Category 2','Category 3']}"));
			break;

		case BAR:
		case COLUMN:
		case AREA:
		case LINE:
			dataItems.put(new JSONObject("{\"category\":\"Category 1\", \"value\":55}"));
			dataItems.put(new JSONObject("{\"category\":\"Category 2\", \"value\":25}"));
			dataItems.put(new JSONObject("{\"category\":\"Category 3\", \"value\":20}"));
			data.put("json", dataItems);
			data.put("keys",
					new JSONObject(
							"{\"x\": \"category\", \"value\": ['value']}"));
			break;

		case SCATTER:
		case SCATTER_LINE:
			dataItems.put(new JSONObject("{\"x\":\"2.3\", \"value\":34.7}"));
			dataItems.put(new JSONObject("{\"x\":\"3.95\", \"value\":25}"));
			dataItems.put(new JSONObject("{\"x\":\"5.67\", \"value\":20}"));
			dataItems.put(new JSONObject("{\"x\":\"5.99\", \"value\":18.8}"));
			dataItems.put(new JSONObject("{\"x\":\"6.36\", \"value\":10.2}"));
			dataItems.put(new JSONObject("{\"x\":\"7.11\", \"value\":12.2}"));
			data.put("json", dataItems);
			data.put("keys",
					new JSONObject("{\"x\": \"x\", \"value\": ['value']}"));
			break;

		case RANGE_BAR:
		case RANGE_COLUMN:
			dataItems.put(new JSONArray("['size',100,200,250,325,250]"));
			dataItems.put(new JSONArray("['start',50,80,85,120,155]"));
			data.put("columns", dataItems);
			data.put("groups", new JSONArray("[['size','start']]"));
			break;

		case RADIAL_GAUGE:
			dataItems.put(new JSONArray("['data', 20]"));
			data.put("columns", dataItems);
			break;
		}

		data.put("type", getChartType(displayType));

		return data;
	}

	protected JSONObject getInittalChartAxis(String displayType)
			throws JSONException {
		ChartDisplayTypes chartDisplayType = ChartDisplayTypes
				.getByName(displayType);
		JSONObject axis = new JSONObject();

		switch (chartDisplayType) {
		case BAR:
			axis.put("rotated", true);
			axis.put("x", new JSONObject("{'type': 'category'}"));
			break;

		case COLUMN:
			axis.put("x",
					new JSONObject(
							"{'type': 'category', 'categories':['Category 1','Category 2','Category 3']}"));
			break;

		case AREA:
		case LINE:
			axis.put("x", new JSONObject("{'type': 'category'}"));
			break;

		case SCATTER:
			axis.put("x", new JSONObject("{'type': 'index'}"));
			break;

		case RANGE_BAR:
			axis.put("rotated", true);
			axis.put("x",
					new JSONObject(
							"{'type': 'category', 'categories':['Category 1','Category 2','Category 3','Category 4','Category 5']}"));
			break;

		case RANGE_COLUMN:
			axis.put("x",
					new JSONObject(
							"{'type': 'category', 'categories':['Category 1','Category 2','Category 3','Category 4','Category 5']}"));
			break;
		}

		return axis;
	}

	protected String getChartType(String displayType) {
		ChartDisplayTypes chartDisplayType = ChartDisplayTypes
				.getByName(displayType);

		switch (chartDisplayType) {
		case COLUMN:
		case RANGE_BAR:
		case RANGE_COLUMN:
			return ChartDisplayTypes.BAR.getTypeName();

		case SCATTER_LINE:
			return ChartDisplayTypes.LINE.getTypeName();
			
		case RADIAL_GAUGE:
			return "gauge";

		default:
			return chartDisplayType.getTypeName();
		}
	}

	protected JSONObject getInitialChartColorConfig(String displayType)
			throws JSONException {
		JSONObject colorOptions = new JSONObject();
		ChartDisplayTypes chartDisplayType = ChartDisplayTypes
				.getByName(displayType);

		switch (chartDisplayType) {
		case RANGE_BAR:
		case RANGE_COLUMN:
			colorOptions.put("pattern", new JSONArray(
					"['#1f77b4', '#ffffff']"));
			break;

		default:
			colorOptions
					.put("pattern",
							new JSONArray(
									"['#1f77b4', '#aec7e8', '#ff7f0e', '#ffbb78', '#2ca02c', '#98df8a', '#d62728', '#ff9896', '#9467bd', '#c5b0d5', '#8c564b', '#c49c94', '#e377c2', '#f7b6d2', '#7f7f7f', '#c7c7c7', '#bcbd22', '#dbdb8d', '#17becf', '#9edae5']"));
			break;
		}

		return colorOptions;
	}

	protected void setOtherInitialChartOptions(String displayType,
			JSONObject configOptions) throws JSONException {
		ChartDisplayTypes chartDisplayType = ChartDisplayTypes
				.getByName(displayType);

		switch (chartDisplayType) {
		case RADIAL_GAUGE:
			configOptions
					.put("gauge",
							new JSONObject(
									"{'label':{'show':true}, 'min':0, 'max':100, 'units': 'Usage', 'width': 20}"));
			break;

		}
	}
} // C3ChartControlTypeImpl
