package com.galranex.forms.form.datavis.type.impl;

import com.galranex.forms.form.datavis.type.DataBoundComponentType;
import com.galranex.forms.form.datavis.type.DataTableControlType;
import com.galranex.forms.form.datavis.type.DatavisTypePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Data Table Control Type</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.galranex.forms.form.datavis.type.impl.DataTableControlTypeImpl#getReadUrl
 * <em>Read Url</em>}</li>
 * <li>{@link com.galranex.forms.form.datavis.type.impl.DataTableControlTypeImpl#getTransformConfig
 * <em>Transform Config</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class DataTableControlTypeImpl extends DataVisComponentTypeImpl
		implements DataTableControlType {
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
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public DataTableControlTypeImpl() {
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
		return DatavisTypePackage.Literals.DATA_TABLE_CONTROL_TYPE;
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
					DatavisTypePackage.DATA_TABLE_CONTROL_TYPE__READ_URL,
					oldReadUrl, readUrl, !oldReadUrlESet));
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
					DatavisTypePackage.DATA_TABLE_CONTROL_TYPE__READ_URL,
					oldReadUrl, READ_URL_EDEFAULT, oldReadUrlESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetReadUrl() {
		return readUrlESet;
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
					DatavisTypePackage.DATA_TABLE_CONTROL_TYPE__TRANSFORM_CONFIG,
					oldTransformConfig, transformConfig,
					!oldTransformConfigESet));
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
			eNotify(new ENotificationImpl(
					this,
					Notification.UNSET,
					DatavisTypePackage.DATA_TABLE_CONTROL_TYPE__TRANSFORM_CONFIG,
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
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DatavisTypePackage.DATA_TABLE_CONTROL_TYPE__READ_URL:
			return getReadUrl();
		case DatavisTypePackage.DATA_TABLE_CONTROL_TYPE__TRANSFORM_CONFIG:
			return getTransformConfig();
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
		case DatavisTypePackage.DATA_TABLE_CONTROL_TYPE__READ_URL:
			setReadUrl((String) newValue);
			return;
		case DatavisTypePackage.DATA_TABLE_CONTROL_TYPE__TRANSFORM_CONFIG:
			setTransformConfig((String) newValue);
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
		case DatavisTypePackage.DATA_TABLE_CONTROL_TYPE__READ_URL:
			unsetReadUrl();
			return;
		case DatavisTypePackage.DATA_TABLE_CONTROL_TYPE__TRANSFORM_CONFIG:
			unsetTransformConfig();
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
		case DatavisTypePackage.DATA_TABLE_CONTROL_TYPE__READ_URL:
			return isSetReadUrl();
		case DatavisTypePackage.DATA_TABLE_CONTROL_TYPE__TRANSFORM_CONFIG:
			return isSetTransformConfig();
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
			case DatavisTypePackage.DATA_TABLE_CONTROL_TYPE__READ_URL:
				return DatavisTypePackage.DATA_BOUND_COMPONENT_TYPE__READ_URL;
			case DatavisTypePackage.DATA_TABLE_CONTROL_TYPE__TRANSFORM_CONFIG:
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
				return DatavisTypePackage.DATA_TABLE_CONTROL_TYPE__READ_URL;
			case DatavisTypePackage.DATA_BOUND_COMPONENT_TYPE__TRANSFORM_CONFIG:
				return DatavisTypePackage.DATA_TABLE_CONTROL_TYPE__TRANSFORM_CONFIG;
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
		result.append(')');
		return result.toString();
	}

	@Override
	protected JSONObject defaultConfigOptions() {
		JSONObject configOptions = new JSONObject();

		try {
			configOptions.put("scrollY", "300px");
			configOptions.put("scrollCollapse", false);
			configOptions.put("paging", false);
			configOptions.put("responsive", true);

			JSONArray columns = new JSONArray();
			columns.put(new JSONObject("{ 'title': 'Column 1', 'width': '25%' }"));
			columns.put(new JSONObject("{ 'title': 'Column 2', 'width': '25%' }"));
			columns.put(new JSONObject("{ 'title': 'Column 3', 'width': '25%' }"));
			columns.put(new JSONObject("{ 'title': 'Column 4', 'width': '25%' }"));
			configOptions.put("columns", columns);
			
			JSONArray data = new JSONArray();
			data.put(new JSONArray("['data item 01', 'data item 02', 'data item 03', 'data item 04']"));
			data.put(new JSONArray("['data item 11', 'data item 12', 'data item 13', 'data item 14']"));
			data.put(new JSONArray("['data item 21', 'data item 22', 'data item 23', 'data item 24']"));
			data.put(new JSONArray("['data item 31', 'data item 32', 'data item 33', 'data item 34']"));
			data.put(new JSONArray("['data item 41', 'data item 42', 'data item 43', 'data item 44']"));
			data.put(new JSONArray("['data item 51', 'data item 52', 'data item 53', 'data item 54']"));
			data.put(new JSONArray("['data item 61', 'data item 62', 'data item 63', 'data item 64']"));
			data.put(new JSONArray("['data item 71', 'data item 72', 'data item 73', 'data item 74']"));
			data.put(new JSONArray("['data item 81', 'data item 82', 'data item 83', 'data item 84']"));
			data.put(new JSONArray("['data item 91', 'data item 92', 'data item 93', 'data item 94']"));
			configOptions.put("data", data);
		} catch (JSONException e) {
			System.out
					.print("JSON Exception building data table control config options.");
		}

		return configOptions;
	}

} // DataTableControlTypeImpl
