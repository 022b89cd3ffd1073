package com.galranex.forms.form.datavis.instance.impl;

import com.galranex.forms.form.datavis.instance.DataVisComponent;
import com.galranex.forms.form.datavis.instance.DatavisInstancePackage;
import com.galranex.forms.form.datavis.type.DataVisComponentType;
import com.galranex.forms.form.instance.impl.ControlImpl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Vis Component</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.form.datavis.instance.impl.DataVisComponentImpl#getConfigOptions <em>Config Options</em>}</li>
 *   <li>{@link com.galranex.forms.form.datavis.instance.impl.DataVisComponentImpl#isItemSelected <em>Item Selected</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class DataVisComponentImpl extends ControlImpl implements DataVisComponent
{
  /**
   * The default value of the '{@link #getConfigOptions() <em>Config Options</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getConfigOptions()
   * @generated
   * @ordered
   */
  protected static final String CONFIG_OPTIONS_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getConfigOptions() <em>Config Options</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getConfigOptions()
   * @generated
   * @ordered
   */
  protected String configOptions = CONFIG_OPTIONS_EDEFAULT;

  /**
   * This is true if the Config Options attribute has been set.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  protected boolean configOptionsESet;

  /**
   * The default value of the '{@link #isItemSelected() <em>Item Selected</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isItemSelected()
   * @generated
   * @ordered
   */
  protected static final boolean ITEM_SELECTED_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isItemSelected() <em>Item Selected</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isItemSelected()
   * @generated
   * @ordered
   */
  protected boolean itemSelected = ITEM_SELECTED_EDEFAULT;

  /**
   * This is true if the Item Selected attribute has been set.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  protected boolean itemSelectedESet;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass()
  {
    return DatavisInstancePackage.Literals.DATA_VIS_COMPONENT;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public String getConfigOptions()
  {
    if (configOptions == null || configOptions.length() == 0) {
      if (getType() != null) {
        String opts = ((DataVisComponentType) getType()).getConfigOptions();
        if (opts == null || opts.length() == 0) {
          opts = "{}";
        }
        return opts;
      }
    }
    return configOptions;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setConfigOptions(String newConfigOptions)
  {
    String oldConfigOptions = configOptions;
    configOptions = newConfigOptions;
    boolean oldConfigOptionsESet = configOptionsESet;
    configOptionsESet = true;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DatavisInstancePackage.DATA_VIS_COMPONENT__CONFIG_OPTIONS, oldConfigOptions, configOptions, !oldConfigOptionsESet));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void unsetConfigOptions()
  {
    String oldConfigOptions = configOptions;
    boolean oldConfigOptionsESet = configOptionsESet;
    configOptions = CONFIG_OPTIONS_EDEFAULT;
    configOptionsESet = false;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, DatavisInstancePackage.DATA_VIS_COMPONENT__CONFIG_OPTIONS, oldConfigOptions, CONFIG_OPTIONS_EDEFAULT, oldConfigOptionsESet));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean isSetConfigOptions()
  {
    return configOptionsESet;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean isItemSelected()
  {
    return itemSelected;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setItemSelected(boolean newItemSelected)
  {
    boolean oldItemSelected = itemSelected;
    itemSelected = newItemSelected;
    boolean oldItemSelectedESet = itemSelectedESet;
    itemSelectedESet = true;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DatavisInstancePackage.DATA_VIS_COMPONENT__ITEM_SELECTED, oldItemSelected, itemSelected, !oldItemSelectedESet));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void unsetItemSelected()
  {
    boolean oldItemSelected = itemSelected;
    boolean oldItemSelectedESet = itemSelectedESet;
    itemSelected = ITEM_SELECTED_EDEFAULT;
    itemSelectedESet = false;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, DatavisInstancePackage.DATA_VIS_COMPONENT__ITEM_SELECTED, oldItemSelected, ITEM_SELECTED_EDEFAULT, oldItemSelectedESet));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean isSetItemSelected()
  {
    return itemSelectedESet;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public List<String> getValues()
  {
    List<String> v = super.getValues();
    if (v.isEmpty()) {
      String configOptsString = getConfigOptions();
      JSONObject configOpts;
      try {
        configOpts = new JSONObject(configOptsString != null ? configOptsString : "{}");
        Object data = configOpts.opt("data");
        if (data != null) {
          v =  new ArrayList<String>(1);
          v.add(data.toString());
        }

      } catch (JSONException e) { }
    }
    return v;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case DatavisInstancePackage.DATA_VIS_COMPONENT__CONFIG_OPTIONS:
        return getConfigOptions();
      case DatavisInstancePackage.DATA_VIS_COMPONENT__ITEM_SELECTED:
        return isItemSelected();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case DatavisInstancePackage.DATA_VIS_COMPONENT__CONFIG_OPTIONS:
        setConfigOptions((String)newValue);
        return;
      case DatavisInstancePackage.DATA_VIS_COMPONENT__ITEM_SELECTED:
        setItemSelected((Boolean)newValue);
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
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case DatavisInstancePackage.DATA_VIS_COMPONENT__CONFIG_OPTIONS:
        unsetConfigOptions();
        return;
      case DatavisInstancePackage.DATA_VIS_COMPONENT__ITEM_SELECTED:
        unsetItemSelected();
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
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case DatavisInstancePackage.DATA_VIS_COMPONENT__CONFIG_OPTIONS:
        return isSetConfigOptions();
      case DatavisInstancePackage.DATA_VIS_COMPONENT__ITEM_SELECTED:
        return isSetItemSelected();
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuilder result = new StringBuilder(super.toString());
    result.append(" (configOptions: ");
    if (configOptionsESet) result.append(configOptions); else result.append("<unset>");
    result.append(", itemSelected: ");
    if (itemSelectedESet) result.append(itemSelected); else result.append("<unset>");
    result.append(')');
    return result.toString();
  }

} //DataVisComponentImpl
