package com.galranex.forms.form.datavis.instance.impl;

import com.galranex.forms.form.datavis.instance.ChartControl;
import com.galranex.forms.form.datavis.instance.DataBoundComponent;
import com.galranex.forms.form.datavis.instance.DatavisInstancePackage;
import com.galranex.forms.form.datavis.type.ChartControlType;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.util.FormParameterResolver;
import com.galranex.forms.util.FormsUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.mozilla.javascript.NativeObject;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Chart Control</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.form.datavis.instance.impl.ChartControlImpl#getReadUrl <em>Read Url</em>}</li>
 *   <li>{@link com.galranex.forms.form.datavis.instance.impl.ChartControlImpl#getSelectedCategory <em>Selected Category</em>}</li>
 *   <li>{@link com.galranex.forms.form.datavis.instance.impl.ChartControlImpl#getSelectedXValue <em>Selected XValue</em>}</li>
 *   <li>{@link com.galranex.forms.form.datavis.instance.impl.ChartControlImpl#getSelectedValue <em>Selected Value</em>}</li>
 *   <li>{@link com.galranex.forms.form.datavis.instance.impl.ChartControlImpl#getSelectedCategoryName <em>Selected Category Name</em>}</li>
 *   <li>{@link com.galranex.forms.form.datavis.instance.impl.ChartControlImpl#getSelectedItemData <em>Selected Item Data</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ChartControlImpl extends DataVisComponentImpl implements ChartControl {
	/**
	 * The default value of the '{@link #getReadUrl() <em>Read Url</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReadUrl()
	 * @generated
	 * @ordered
	 */
	protected static final String READ_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReadUrl() <em>Read Url</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReadUrl()
	 * @generated
	 * @ordered
	 */
	protected String readUrl = READ_URL_EDEFAULT;

	/**
	 * This is true if the Read Url attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean readUrlESet;

	/**
	 * The default value of the '{@link #getSelectedCategory() <em>Selected Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSelectedCategory()
	 * @generated
	 * @ordered
	 */
	protected static final String SELECTED_CATEGORY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSelectedCategory() <em>Selected Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSelectedCategory()
	 * @generated
	 * @ordered
	 */
	protected String selectedCategory = SELECTED_CATEGORY_EDEFAULT;

	/**
	 * This is true if the Selected Category attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean selectedCategoryESet;

	/**
	 * The default value of the '{@link #getSelectedXValue() <em>Selected XValue</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSelectedXValue()
	 * @generated
	 * @ordered
	 */
	protected static final String SELECTED_XVALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSelectedXValue() <em>Selected XValue</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSelectedXValue()
	 * @generated
	 * @ordered
	 */
	protected String selectedXValue = SELECTED_XVALUE_EDEFAULT;

	/**
	 * This is true if the Selected XValue attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean selectedXValueESet;

	/**
	 * The default value of the '{@link #getSelectedValue() <em>Selected Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSelectedValue()
	 * @generated
	 * @ordered
	 */
	protected static final String SELECTED_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSelectedValue() <em>Selected Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSelectedValue()
	 * @generated
	 * @ordered
	 */
	protected String selectedValue = SELECTED_VALUE_EDEFAULT;

	/**
	 * This is true if the Selected Value attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean selectedValueESet;

	/**
	 * The default value of the '{@link #getSelectedCategoryName() <em>Selected Category Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSelectedCategoryName()
	 * @generated
	 * @ordered
	 */
	protected static final String SELECTED_CATEGORY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSelectedCategoryName() <em>Selected Category Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSelectedCategoryName()
	 * @generated
	 * @ordered
	 */
	protected String selectedCategoryName = SELECTED_CATEGORY_NAME_EDEFAULT;

	/**
	 * This is true if the Selected Category Name attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean selectedCategoryNameESet;

	/**
	 * The default value of the '{@link #getSelectedItemData() <em>Selected Item Data</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSelectedItemData()
	 * @generated
	 * @ordered
	 */
	protected static final Object SELECTED_ITEM_DATA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSelectedItemData() <em>Selected Item Data</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSelectedItemData()
	 * @generated
	 * @ordered
	 */
	protected Object selectedItemData = SELECTED_ITEM_DATA_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DatavisInstancePackage.Literals.CHART_CONTROL;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getReadUrl() {
		if(readUrl != null && readUrl.length() !=0) {
			return readUrl;
		} else if (getType() == null) {
			return readUrl;
		} else {
			final String u = ((ChartControlType)getType()).getReadUrl();
			final Form f = getForm();
			if(f != null && !FormsUtil.isEditing(getForm()) && FormsUtil.isTemplatized(u)) {
				return FormsUtil.resolveUrl(u, FormParameterResolver.get(f));
			} else {
				return u;
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setReadUrl(String newReadUrl) {
		String oldReadUrl = readUrl;
		readUrl = newReadUrl;
		boolean oldReadUrlESet = readUrlESet;
		readUrlESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatavisInstancePackage.CHART_CONTROL__READ_URL, oldReadUrl, readUrl, !oldReadUrlESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetReadUrl() {
		String oldReadUrl = readUrl;
		boolean oldReadUrlESet = readUrlESet;
		readUrl = READ_URL_EDEFAULT;
		readUrlESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DatavisInstancePackage.CHART_CONTROL__READ_URL, oldReadUrl, READ_URL_EDEFAULT, oldReadUrlESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetReadUrl() {
		return readUrlESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSelectedCategory() {
		return selectedCategory;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSelectedCategory(String newSelectedCategory) {
		String oldSelectedCategory = selectedCategory;
		selectedCategory = newSelectedCategory;
		boolean oldSelectedCategoryESet = selectedCategoryESet;
		selectedCategoryESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatavisInstancePackage.CHART_CONTROL__SELECTED_CATEGORY, oldSelectedCategory, selectedCategory, !oldSelectedCategoryESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetSelectedCategory() {
		String oldSelectedCategory = selectedCategory;
		boolean oldSelectedCategoryESet = selectedCategoryESet;
		selectedCategory = SELECTED_CATEGORY_EDEFAULT;
		selectedCategoryESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DatavisInstancePackage.CHART_CONTROL__SELECTED_CATEGORY, oldSelectedCategory, SELECTED_CATEGORY_EDEFAULT, oldSelectedCategoryESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetSelectedCategory() {
		return selectedCategoryESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSelectedXValue() {
		return selectedXValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSelectedXValue(String newSelectedXValue) {
		String oldSelectedXValue = selectedXValue;
		selectedXValue = newSelectedXValue;
		boolean oldSelectedXValueESet = selectedXValueESet;
		selectedXValueESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatavisInstancePackage.CHART_CONTROL__SELECTED_XVALUE, oldSelectedXValue, selectedXValue, !oldSelectedXValueESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetSelectedXValue() {
		String oldSelectedXValue = selectedXValue;
		boolean oldSelectedXValueESet = selectedXValueESet;
		selectedXValue = SELECTED_XVALUE_EDEFAULT;
		selectedXValueESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DatavisInstancePackage.CHART_CONTROL__SELECTED_XVALUE, oldSelectedXValue, SELECTED_XVALUE_EDEFAULT, oldSelectedXValueESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetSelectedXValue() {
		return selectedXValueESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSelectedValue() {
		return selectedValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSelectedValue(String newSelectedValue) {
		String oldSelectedValue = selectedValue;
		selectedValue = newSelectedValue;
		boolean oldSelectedValueESet = selectedValueESet;
		selectedValueESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatavisInstancePackage.CHART_CONTROL__SELECTED_VALUE, oldSelectedValue, selectedValue, !oldSelectedValueESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetSelectedValue() {
		String oldSelectedValue = selectedValue;
		boolean oldSelectedValueESet = selectedValueESet;
		selectedValue = SELECTED_VALUE_EDEFAULT;
		selectedValueESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DatavisInstancePackage.CHART_CONTROL__SELECTED_VALUE, oldSelectedValue, SELECTED_VALUE_EDEFAULT, oldSelectedValueESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetSelectedValue() {
		return selectedValueESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSelectedCategoryName() {
		return selectedCategoryName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSelectedCategoryName(String newSelectedCategoryName) {
		String oldSelectedCategoryName = selectedCategoryName;
		selectedCategoryName = newSelectedCategoryName;
		boolean oldSelectedCategoryNameESet = selectedCategoryNameESet;
		selectedCategoryNameESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatavisInstancePackage.CHART_CONTROL__SELECTED_CATEGORY_NAME, oldSelectedCategoryName, selectedCategoryName, !oldSelectedCategoryNameESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetSelectedCategoryName() {
		String oldSelectedCategoryName = selectedCategoryName;
		boolean oldSelectedCategoryNameESet = selectedCategoryNameESet;
		selectedCategoryName = SELECTED_CATEGORY_NAME_EDEFAULT;
		selectedCategoryNameESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DatavisInstancePackage.CHART_CONTROL__SELECTED_CATEGORY_NAME, oldSelectedCategoryName, SELECTED_CATEGORY_NAME_EDEFAULT, oldSelectedCategoryNameESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetSelectedCategoryName() {
		return selectedCategoryNameESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Object getSelectedItemData() {
		final NativeObject nObj = new NativeObject();
		
		if(isSetSelectedCategory()) {
			nObj.defineProperty("selectedCategory", getSelectedCategory(), NativeObject.READONLY);

		}
		if(isSetSelectedCategoryName()) {
			nObj.defineProperty("selectedCategoryName", getSelectedCategoryName(), NativeObject.READONLY);

		}
		if(isSetSelectedValue()) {
			nObj.defineProperty("selectedValue", getSelectedValue(), NativeObject.READONLY);
		}
		if(isSetSelectedXValue()) {
			nObj.defineProperty("selectedXValue", getSelectedXValue(), NativeObject.READONLY);
		}
		
		return nObj;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatavisInstancePackage.CHART_CONTROL__READ_URL:
				return getReadUrl();
			case DatavisInstancePackage.CHART_CONTROL__SELECTED_CATEGORY:
				return getSelectedCategory();
			case DatavisInstancePackage.CHART_CONTROL__SELECTED_XVALUE:
				return getSelectedXValue();
			case DatavisInstancePackage.CHART_CONTROL__SELECTED_VALUE:
				return getSelectedValue();
			case DatavisInstancePackage.CHART_CONTROL__SELECTED_CATEGORY_NAME:
				return getSelectedCategoryName();
			case DatavisInstancePackage.CHART_CONTROL__SELECTED_ITEM_DATA:
				return getSelectedItemData();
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
			case DatavisInstancePackage.CHART_CONTROL__READ_URL:
				setReadUrl((String)newValue);
				return;
			case DatavisInstancePackage.CHART_CONTROL__SELECTED_CATEGORY:
				setSelectedCategory((String)newValue);
				return;
			case DatavisInstancePackage.CHART_CONTROL__SELECTED_XVALUE:
				setSelectedXValue((String)newValue);
				return;
			case DatavisInstancePackage.CHART_CONTROL__SELECTED_VALUE:
				setSelectedValue((String)newValue);
				return;
			case DatavisInstancePackage.CHART_CONTROL__SELECTED_CATEGORY_NAME:
				setSelectedCategoryName((String)newValue);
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
			case DatavisInstancePackage.CHART_CONTROL__READ_URL:
				unsetReadUrl();
				return;
			case DatavisInstancePackage.CHART_CONTROL__SELECTED_CATEGORY:
				unsetSelectedCategory();
				return;
			case DatavisInstancePackage.CHART_CONTROL__SELECTED_XVALUE:
				unsetSelectedXValue();
				return;
			case DatavisInstancePackage.CHART_CONTROL__SELECTED_VALUE:
				unsetSelectedValue();
				return;
			case DatavisInstancePackage.CHART_CONTROL__SELECTED_CATEGORY_NAME:
				unsetSelectedCategoryName();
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
			case DatavisInstancePackage.CHART_CONTROL__READ_URL:
				return isSetReadUrl();
			case DatavisInstancePackage.CHART_CONTROL__SELECTED_CATEGORY:
				return isSetSelectedCategory();
			case DatavisInstancePackage.CHART_CONTROL__SELECTED_XVALUE:
				return isSetSelectedXValue();
			case DatavisInstancePackage.CHART_CONTROL__SELECTED_VALUE:
				return isSetSelectedValue();
			case DatavisInstancePackage.CHART_CONTROL__SELECTED_CATEGORY_NAME:
				return isSetSelectedCategoryName();
			case DatavisInstancePackage.CHART_CONTROL__SELECTED_ITEM_DATA:
				return SELECTED_ITEM_DATA_EDEFAULT == null ? selectedItemData != null : !SELECTED_ITEM_DATA_EDEFAULT.equals(selectedItemData);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == DataBoundComponent.class) {
			switch (derivedFeatureID) {
				case DatavisInstancePackage.CHART_CONTROL__READ_URL: return DatavisInstancePackage.DATA_BOUND_COMPONENT__READ_URL;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == DataBoundComponent.class) {
			switch (baseFeatureID) {
				case DatavisInstancePackage.DATA_BOUND_COMPONENT__READ_URL: return DatavisInstancePackage.CHART_CONTROL__READ_URL;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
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
		result.append(" (readUrl: ");
		if (readUrlESet) result.append(readUrl); else result.append("<unset>");
		result.append(", selectedCategory: ");
		if (selectedCategoryESet) result.append(selectedCategory); else result.append("<unset>");
		result.append(", selectedXValue: ");
		if (selectedXValueESet) result.append(selectedXValue); else result.append("<unset>");
		result.append(", selectedValue: ");
		if (selectedValueESet) result.append(selectedValue); else result.append("<unset>");
		result.append(", selectedCategoryName: ");
		if (selectedCategoryNameESet) result.append(selectedCategoryName); else result.append("<unset>");
		result.append(", selectedItemData: ");
		result.append(selectedItemData);
		result.append(')');
		return result.toString();
	}

} //ChartControlImpl
