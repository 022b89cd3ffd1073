package com.galranex.forms.form.datavis.instance.impl;

import com.galranex.forms.form.datavis.instance.C3ChartControl;
import com.galranex.forms.form.datavis.instance.DatavisInstancePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>C3 Chart Control</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.form.datavis.instance.impl.C3ChartControlImpl#isShowLegend <em>Show Legend</em>}</li>
 * </ul>
 *
 * @generated
 */
public class C3ChartControlImpl extends ChartControlImpl implements C3ChartControl {
	/**
	 * The default value of the '{@link #isShowLegend() <em>Show Legend</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isShowLegend()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SHOW_LEGEND_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isShowLegend() <em>Show Legend</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isShowLegend()
	 * @generated
	 * @ordered
	 */
	protected boolean showLegend = SHOW_LEGEND_EDEFAULT;

	/**
	 * This is true if the Show Legend attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean showLegendESet;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DatavisInstancePackage.Literals.C3_CHART_CONTROL;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isShowLegend() {
		if (!isSetShowLegend()) {
			final String configOptionsStr = getConfigOptions();
			if (configOptionsStr != null && configOptionsStr.length() > 0) {
				JSONObject	configOptions;
				try {
					configOptions = new JSONObject(configOptionsStr);
					final JSONObject legend = (JSONObject) configOptions.get("legend");
					return legend.optBoolean("show");
				} catch (JSONException e) {
					// malformed or missing legend options: fall back to the stored value
				}
			}
		}
		return showLegend;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setShowLegend(boolean newShowLegend) {
		boolean oldShowLegend = showLegend;
		showLegend = newShowLegend;
		boolean oldShowLegendESet = showLegendESet;
		showLegendESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatavisInstancePackage.C3_CHART_CONTROL__SHOW_LEGEND, oldShowLegend, showLegend, !oldShowLegendESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetShowLegend() {
		boolean oldShowLegend = showLegend;
		boolean oldShowLegendESet = showLegendESet;
		showLegend = SHOW_LEGEND_EDEFAULT;
		showLegendESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DatavisInstancePackage.C3_CHART_CONTROL__SHOW_LEGEND, oldShowLegend, SHOW_LEGEND_EDEFAULT, oldShowLegendESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetShowLegend() {
		return showLegendESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatavisInstancePackage.C3_CHART_CONTROL__SHOW_LEGEND:
				return isShowLegend();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatavisInstancePackage.C3_CHART_CONTROL__SHOW_LEGEND:
				setShowLegend((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatavisInstancePackage.C3_CHART_CONTROL__SHOW_LEGEND:
				unsetShowLegend();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatavisInstancePackage.C3_CHART_CONTROL__SHOW_LEGEND:
				return isSetShowLegend();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (showLegend: ");
		if (showLegendESet) result.append(showLegend); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //C3ChartControlImpl
