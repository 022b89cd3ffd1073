package com.galranex.forms.form.datavis.type.impl;

import com.galranex.forms.form.datavis.type.ChartControlType;
import com.galranex.forms.form.datavis.type.ChartDisplayTypes;
import com.galranex.forms.form.datavis.type.DataBoundComponentType;
import com.galranex.forms.form.datavis.type.DatavisTypePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Chart Control Type</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.galranex.forms.form.datavis.type.impl.ChartControlTypeImpl#getReadUrl
 * <em>Read Url</em>}</li>
 * <li>{@link com.galranex.forms.form.datavis.type.impl.ChartControlTypeImpl#getTransformConfig
 * <em>Transform Config</em>}</li>
 * <li>{@link com.galranex.forms.form.datavis.type.impl.ChartControlTypeImpl#getDefaultSeriesType
 * <em>Default Series Type</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class ChartControlTypeImpl extends DataVisComponentTypeImpl implements
		ChartControlType {
	/**
	 * The default value of the '{@link #getReadUrl() <em>Read Url</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getReadUrl()
	 * @generated
	 * @ordered
	 */
	protected static final String READ_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReadUrl() <em>Read Url</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getReadUrl()
	 * @generated
	 * @ordered
	 */
	protected String readUrl = READ_URL_EDEFAULT;

	/**
	 * This is true if the Read Url attribute has been set. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	protected boolean readUrlESet;

	/**
	 * The default value of the '{@link #getTransformConfig()
	 * <em>Transform Config</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTransformConfig()
	 * @generated
	 * @ordered
	 */
	protected static final String TRANSFORM_CONFIG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTransformConfig()
	 * <em>Transform Config</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTransformConfig()
	 * @generated
	 * @ordered
	 */
	protected String transformConfig = TRANSFORM_CONFIG_EDEFAULT;

	/**
	 * This is true if the Transform Config attribute has been set. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	protected boolean transformConfigESet;

	/**
	 * The default value of the '{@link #getDefaultSeriesType()
	 * <em>Default Series Type</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getDefaultSeriesType()
	 * @generated
	 * @ordered
	 */
	protected static final ChartDisplayTypes DEFAULT_SERIES_TYPE_EDEFAULT = ChartDisplayTypes.PIE;

	/**
	 * The cached value of the '{@link #getDefaultSeriesType()
	 * <em>Default Series Type</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getDefaultSeriesType()
	 * @generated
	 * @ordered
	 */
	protected ChartDisplayTypes defaultSeriesType = DEFAULT_SERIES_TYPE_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public ChartControlTypeImpl() {
		super();

		setConfigOptions(defaultConfigOptions().toString());
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DatavisTypePackage.Literals.CHART_CONTROL_TYPE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getReadUrl() {
		return readUrl;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setReadUrl(String newReadUrl) {
		String oldReadUrl = readUrl;
		readUrl = newReadUrl;
		boolean oldReadUrlESet = readUrlESet;
		readUrlESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DatavisTypePackage.CHART_CONTROL_TYPE__READ_URL, oldReadUrl,
					readUrl, !oldReadUrlESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetReadUrl() {
		String oldReadUrl = readUrl;
		boolean oldReadUrlESet = readUrlESet;
		readUrl = READ_URL_EDEFAULT;
		readUrlESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					DatavisTypePackage.CHART_CONTROL_TYPE__READ_URL, oldReadUrl,
					READ_URL_EDEFAULT, oldReadUrlESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetReadUrl() {
		return readUrlESet;
	}

	@Override
	protected JSONObject defaultConfigOptions() {
		JSONObject configOptions = new JSONObject();

		try {
			configOptions.put("title", new JSONObject(
					"{\"text\": \"Chart Title\"}"));

			JSONArray dataSource = new JSONArray();
			configOptions.put("dataSource", dataSource);
			dataSource.put(new JSONObject(
					"{\"category\": \"Category 1\", \"value\": 55}"));
			dataSource.put(new JSONObject(
					"{\"category\": \"Category 2\", \"value\": 25}"));
			dataSource.put(new JSONObject(
					"{\"category\": \"Category 3\", \"value\": 20}"));

			JSONArray series = new JSONArray();
			configOptions.put("series", series);

			JSONObject series1 = new JSONObject(
					"{\"name\": \"Series 1\", \"field\": \"value\"}");
			if (getDefaultSeriesType() != null) {
				series1.put("type", getDefaultSeriesType().getTypeName());
			}
			series.put(series1);

			JSONObject legend = new JSONObject();
			configOptions.put("legend", legend);
			legend.put("visible", false);
		} catch (JSONException e) {
			System.out.print("JSON Exception building chart config options.");
		}

		return configOptions;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getTransformConfig() {
		return transformConfig;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setTransformConfig(String newTransformConfig) {
		String oldTransformConfig = transformConfig;
		transformConfig = newTransformConfig;
		boolean oldTransformConfigESet = transformConfigESet;
		transformConfigESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DatavisTypePackage.CHART_CONTROL_TYPE__TRANSFORM_CONFIG,
					oldTransformConfig, transformConfig, !oldTransformConfigESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetTransformConfig() {
		String oldTransformConfig = transformConfig;
		boolean oldTransformConfigESet = transformConfigESet;
		transformConfig = TRANSFORM_CONFIG_EDEFAULT;
		transformConfigESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					DatavisTypePackage.CHART_CONTROL_TYPE__TRANSFORM_CONFIG,
					oldTransformConfig, TRANSFORM_CONFIG_EDEFAULT,
					oldTransformConfigESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetTransformConfig() {
		return transformConfigESet;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ChartDisplayTypes getDefaultSeriesType() {
		return defaultSeriesType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setDefaultSeriesType(
			ChartDisplayTypes newDefaultSeriesType) {
		ChartDisplayTypes oldDefaultSeriesType = defaultSeriesType;
		defaultSeriesType = newDefaultSeriesType == null ? DEFAULT_SERIES_TYPE_EDEFAULT
				: newDefaultSeriesType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DatavisTypePackage.CHART_CONTROL_TYPE__DEFAULT_SERIES_TYPE,
					oldDefaultSeriesType, defaultSeriesType));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DatavisTypePackage.CHART_CONTROL_TYPE__READ_URL:
			return getReadUrl();
		case DatavisTypePackage.CHART_CONTROL_TYPE__TRANSFORM_CONFIG:
			return getTransformConfig();
		case DatavisTypePackage.CHART_CONTROL_TYPE__DEFAULT_SERIES_TYPE:
			return getDefaultSeriesType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DatavisTypePackage.CHART_CONTROL_TYPE__READ_URL:
			setReadUrl((String) newValue);
			return;
		case DatavisTypePackage.CHART_CONTROL_TYPE__TRANSFORM_CONFIG:
			setTransformConfig((String) newValue);
			return;
		case DatavisTypePackage.CHART_CONTROL_TYPE__DEFAULT_SERIES_TYPE:
			setDefaultSeriesType((ChartDisplayTypes) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DatavisTypePackage.CHART_CONTROL_TYPE__READ_URL:
			unsetReadUrl();
			return;
		case DatavisTypePackage.CHART_CONTROL_TYPE__TRANSFORM_CONFIG:
			unsetTransformConfig();
			return;
		case DatavisTypePackage.CHART_CONTROL_TYPE__DEFAULT_SERIES_TYPE:
			setDefaultSeriesType(DEFAULT_SERIES_TYPE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DatavisTypePackage.CHART_CONTROL_TYPE__READ_URL:
			return isSetReadUrl();
		case DatavisTypePackage.CHART_CONTROL_TYPE__TRANSFORM_CONFIG:
			return isSetTransformConfig();
		case DatavisTypePackage.CHART_CONTROL_TYPE__DEFAULT_SERIES_TYPE:
			return defaultSeriesType != DEFAULT_SERIES_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == DataBoundComponentType.class) {
			switch (derivedFeatureID) {
			case DatavisTypePackage.CHART_CONTROL_TYPE__READ_URL:
				return DatavisTypePackage.DATA_BOUND_COMPONENT_TYPE__READ_URL;
			case DatavisTypePackage.CHART_CONTROL_TYPE__TRANSFORM_CONFIG:
				return DatavisTypePackage.DATA_BOUND_COMPONENT_TYPE__TRANSFORM_CONFIG;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == DataBoundComponentType.class) {
			switch (baseFeatureID) {
			case DatavisTypePackage.DATA_BOUND_COMPONENT_TYPE__READ_URL:
				return DatavisTypePackage.CHART_CONTROL_TYPE__READ_URL;
			case DatavisTypePackage.DATA_BOUND_COMPONENT_TYPE__TRANSFORM_CONFIG:
				return DatavisTypePackage.CHART_CONTROL_TYPE__TRANSFORM_CONFIG;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (readUrl: ");
		if (readUrlESet)
			result.append(readUrl);
		else
			result.append("<unset>");
		result.append(", transformConfig: ");
		if (transformConfigESet)
			result.append(transformConfig);
		else
			result.append("<unset>");
		result.append(", defaultSeriesType: ");
		result.append(defaultSeriesType);
		result.append(')');
		return result.toString();
	}

} // ChartControlTypeImpl
