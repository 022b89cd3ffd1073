package com.galranex.forms.form.datavis.instance.impl;

import com.galranex.forms.form.datavis.instance.DataBoundComponent;
import com.galranex.forms.form.datavis.instance.DataTableControl;
import com.galranex.forms.form.datavis.instance.DatavisInstancePackage;
import com.galranex.forms.form.datavis.type.DataTableControlType;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.util.FormParameterResolver;
import com.galranex.forms.util.FormsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Table Control</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.form.datavis.instance.impl.DataTableControlImpl#getReadUrl <em>Read Url</em>}</li>
 *   <li>{@link com.galranex.forms.form.datavis.instance.impl.DataTableControlImpl#getRowData <em>Row Data</em>}</li>
 *   <li>{@link com.galranex.forms.form.datavis.instance.impl.DataTableControlImpl#getCellData <em>Cell Data</em>}</li>
 *   <li>{@link com.galranex.forms.form.datavis.instance.impl.DataTableControlImpl#isItemDblClicked <em>Item Dbl Clicked</em>}</li>
 *   <li>{@link com.galranex.forms.form.datavis.instance.impl.DataTableControlImpl#getSelectedRows <em>Selected Rows</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DataTableControlImpl extends DataVisComponentImpl implements DataTableControl
{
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
   * The default value of the '{@link #getRowData() <em>Row Data</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getRowData()
   * @generated
   * @ordered
   */
  protected static final Object ROW_DATA_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getRowData() <em>Row Data</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getRowData()
   * @generated
   * @ordered
   */
  protected Object rowData = ROW_DATA_EDEFAULT;

  /**
   * This is true if the Row Data attribute has been set.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  protected boolean rowDataESet;

  /**
   * The default value of the '{@link #getCellData() <em>Cell Data</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCellData()
   * @generated
   * @ordered
   */
  protected static final String CELL_DATA_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getCellData() <em>Cell Data</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCellData()
   * @generated
   * @ordered
   */
  protected String cellData = CELL_DATA_EDEFAULT;

  /**
   * This is true if the Cell Data attribute has been set.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  protected boolean cellDataESet;

  /**
   * The default value of the '{@link #isItemDblClicked() <em>Item Dbl Clicked</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isItemDblClicked()
   * @generated
   * @ordered
   */
  protected static final boolean ITEM_DBL_CLICKED_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isItemDblClicked() <em>Item Dbl Clicked</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isItemDblClicked()
   * @generated
   * @ordered
   */
  protected boolean itemDblClicked = ITEM_DBL_CLICKED_EDEFAULT;

  /**
   * This is true if the Item Dbl Clicked attribute has been set.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  protected boolean itemDblClickedESet;

  /**
   * The default value of the '{@link #getSelectedRows() <em>Selected Rows</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSelectedRows()
   * @generated
   * @ordered
   */
  protected static final Object SELECTED_ROWS_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getSelectedRows() <em>Selected Rows</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSelectedRows()
   * @generated
   * @ordered
   */
  protected Object selectedRows = SELECTED_ROWS_EDEFAULT;

  /**
   * This is true if the Selected Rows attribute has been set.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  protected boolean selectedRowsESet;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass()
  {
    return DatavisInstancePackage.Literals.DATA_TABLE_CONTROL;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public String getReadUrl()
  {
    if (readUrl == null || readUrl.length() == 0) {
      if (getType() != null) {
        final String u = ((DataTableControlType) getType()).getReadUrl();
        final Form f = getForm();
        if (f != null && !FormsUtil.isEditing(getForm())) {
          if (FormsUtil.isTemplatized(u)) {
            return FormsUtil.resolveUrl(u, FormParameterResolver.get(f));
          }
        }
        return u;
      }
    }
    return readUrl;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setReadUrl(String newReadUrl)
  {
    String oldReadUrl = readUrl;
    readUrl = newReadUrl;
    boolean oldReadUrlESet = readUrlESet;
    readUrlESet = true;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DatavisInstancePackage.DATA_TABLE_CONTROL__READ_URL, oldReadUrl, readUrl, !oldReadUrlESet));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void unsetReadUrl()
  {
    String oldReadUrl = readUrl;
    boolean oldReadUrlESet = readUrlESet;
    readUrl = READ_URL_EDEFAULT;
    readUrlESet = false;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, DatavisInstancePackage.DATA_TABLE_CONTROL__READ_URL, oldReadUrl, READ_URL_EDEFAULT, oldReadUrlESet));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean isSetReadUrl()
  {
    return readUrlESet;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public Object getRowData()
  {
    if (rowData != null) {
      if (rowData instanceof Map) {
        @SuppressWarnings("unchecked")
        final Map<String, Object> map = (Map) rowData;
        final NativeObject nObj = new NativeObject();
        for (final Map.Entry e : map.entrySet()) {
          nObj.defineProperty((String) e.getKey(), e.getValue(), ScriptableObject.READONLY);
        }
        return nObj;
      }
      else if (rowData instanceof List) {
        return new NativeArray(((List<Object>)rowData).toArray());
      }
    }
    return null;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public void setRowData(Object newValue)
  {
    Object newRowData = null;

    if (newValue instanceof Map || newValue instanceof List) {
      newRowData = newValue;
    }
    else if (newValue instanceof NativeObject) {
      newRowData = new HashMap<String, Object>();
      final NativeObject s = (NativeObject) newValue;
      final Object[] properties = ScriptableObject.getPropertyIds(s);
      // Copy the script object's named properties into the map
      for (final Object propId : properties) {
        if (propId instanceof String) {
          ((Map) newRowData).put((String) propId, ScriptableObject.getProperty(s, (String) propId));
        }
      }
    } else if (newValue instanceof NativeArray) {
      final NativeArray s = (NativeArray) newValue;
      newRowData = new ArrayList(s.size());
      ((List)newRowData).addAll(s);
    }

    Object oldRowData = rowData;
    rowData = newRowData;
    boolean oldRowDataESet = rowDataESet;
    rowDataESet = true;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DatavisInstancePackage.DATA_TABLE_CONTROL__ROW_DATA, oldRowData, rowData, !oldRowDataESet));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void unsetRowData()
  {
    Object oldRowData = rowData;
    boolean oldRowDataESet = rowDataESet;
    rowData = ROW_DATA_EDEFAULT;
    rowDataESet = false;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, DatavisInstancePackage.DATA_TABLE_CONTROL__ROW_DATA, oldRowData, ROW_DATA_EDEFAULT, oldRowDataESet));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean isSetRowData()
  {
    return rowDataESet;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String getCellData()
  {
    return cellData;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setCellData(String newCellData)
  {
    String oldCellData = cellData;
    cellData = newCellData;
    boolean oldCellDataESet = cellDataESet;
    cellDataESet = true;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DatavisInstancePackage.DATA_TABLE_CONTROL__CELL_DATA, oldCellData, cellData, !oldCellDataESet));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void unsetCellData()
  {
    String oldCellData = cellData;
    boolean oldCellDataESet = cellDataESet;
    cellData = CELL_DATA_EDEFAULT;
    cellDataESet = false;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, DatavisInstancePackage.DATA_TABLE_CONTROL__CELL_DATA, oldCellData, CELL_DATA_EDEFAULT, oldCellDataESet));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean isSetCellData()
  {
    return cellDataESet;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean isItemDblClicked()
  {
    return itemDblClicked;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setItemDblClicked(boolean newItemDblClicked)
  {
    boolean oldItemDblClicked = itemDblClicked;
    itemDblClicked = newItemDblClicked;
    boolean oldItemDblClickedESet = itemDblClickedESet;
    itemDblClickedESet = true;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DatavisInstancePackage.DATA_TABLE_CONTROL__ITEM_DBL_CLICKED, oldItemDblClicked, itemDblClicked, !oldItemDblClickedESet));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void unsetItemDblClicked()
  {
    boolean oldItemDblClicked = itemDblClicked;
    boolean oldItemDblClickedESet = itemDblClickedESet;
    itemDblClicked = ITEM_DBL_CLICKED_EDEFAULT;
    itemDblClickedESet = false;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, DatavisInstancePackage.DATA_TABLE_CONTROL__ITEM_DBL_CLICKED, oldItemDblClicked, ITEM_DBL_CLICKED_EDEFAULT, oldItemDblClickedESet));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean isSetItemDblClicked()
  {
    return itemDblClickedESet;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public Object getSelectedRows()
  {
    if (selectedRows != null && selectedRows instanceof List) {
      final Object[] rows = new Object[((List) selectedRows).size()];
      int i = 0;
      for (final Object row : (List) selectedRows) {
        if (row instanceof List) {
          rows[i] = new NativeArray(((List<Object>) row).toArray());
        }
        else if (row instanceof Map) {
          @SuppressWarnings("unchecked")
          final Map<String, Object> map = (Map<String, Object>) row;
          final NativeObject nObj = new NativeObject();
          for (final Map.Entry e : map.entrySet()) {
            nObj.defineProperty((String)e.getKey(), e.getValue(), ScriptableObject.READONLY);
          }
          rows[i] = nObj;
        }
        ++i;
      }

      return new NativeArray(rows);
    }
    return null;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public void setSelectedRows(Object newSelectedRows)
  {
    if (newSelectedRows instanceof List) {
      Object oldSelectedRows = selectedRows;
      selectedRows = newSelectedRows;
      boolean oldSelectedRowsESet = selectedRowsESet;
      selectedRowsESet = true;
      if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, DatavisInstancePackage.DATA_TABLE_CONTROL__SELECTED_ROWS, oldSelectedRows, selectedRows, !oldSelectedRowsESet));
    }
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void unsetSelectedRows()
  {
    Object oldSelectedRows = selectedRows;
    boolean oldSelectedRowsESet = selectedRowsESet;
    selectedRows = SELECTED_ROWS_EDEFAULT;
    selectedRowsESet = false;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, DatavisInstancePackage.DATA_TABLE_CONTROL__SELECTED_ROWS, oldSelectedRows, SELECTED_ROWS_EDEFAULT, oldSelectedRowsESet));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean isSetSelectedRows()
  {
    return selectedRowsESet;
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
      case DatavisInstancePackage.DATA_TABLE_CONTROL__READ_URL:
        return getReadUrl();
      case DatavisInstancePackage.DATA_TABLE_CONTROL__ROW_DATA:
        return getRowData();
      case DatavisInstancePackage.DATA_TABLE_CONTROL__CELL_DATA:
        return getCellData();
      case DatavisInstancePackage.DATA_TABLE_CONTROL__ITEM_DBL_CLICKED:
        return isItemDblClicked();
      case DatavisInstancePackage.DATA_TABLE_CONTROL__SELECTED_ROWS:
        return getSelectedRows();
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
      case DatavisInstancePackage.DATA_TABLE_CONTROL__READ_URL:
        setReadUrl((String)newValue);
        return;
      case DatavisInstancePackage.DATA_TABLE_CONTROL__ROW_DATA:
        setRowData(newValue);
        return;
      case DatavisInstancePackage.DATA_TABLE_CONTROL__CELL_DATA:
        setCellData((String)newValue);
        return;
      case DatavisInstancePackage.DATA_TABLE_CONTROL__ITEM_DBL_CLICKED:
        setItemDblClicked((Boolean)newValue);
        return;
      case DatavisInstancePackage.DATA_TABLE_CONTROL__SELECTED_ROWS:
        setSelectedRows(newValue);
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
      case DatavisInstancePackage.DATA_TABLE_CONTROL__READ_URL:
        unsetReadUrl();
        return;
      case DatavisInstancePackage.DATA_TABLE_CONTROL__ROW_DATA:
        unsetRowData();
        return;
      case DatavisInstancePackage.DATA_TABLE_CONTROL__CELL_DATA:
        unsetCellData();
        return;
      case DatavisInstancePackage.DATA_TABLE_CONTROL__ITEM_DBL_CLICKED:
        unsetItemDblClicked();
        return;
      case DatavisInstancePackage.DATA_TABLE_CONTROL__SELECTED_ROWS:
        unsetSelectedRows();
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
      case DatavisInstancePackage.DATA_TABLE_CONTROL__READ_URL:
        return isSetReadUrl();
      case DatavisInstancePackage.DATA_TABLE_CONTROL__ROW_DATA:
        return isSetRowData();
      case DatavisInstancePackage.DATA_TABLE_CONTROL__CELL_DATA:
        return isSetCellData();
      case DatavisInstancePackage.DATA_TABLE_CONTROL__ITEM_DBL_CLICKED:
        return isSetItemDblClicked();
      case DatavisInstancePackage.DATA_TABLE_CONTROL__SELECTED_ROWS:
        return isSetSelectedRows();
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass)
  {
    if (baseClass == DataBoundComponent.class)
    {
      switch (derivedFeatureID)
      {
        case DatavisInstancePackage.DATA_TABLE_CONTROL__READ_URL: return DatavisInstancePackage.DATA_BOUND_COMPONENT__READ_URL;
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
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass)
  {
    if (baseClass == DataBoundComponent.class)
    {
      switch (baseFeatureID)
      {
        case DatavisInstancePackage.DATA_BOUND_COMPONENT__READ_URL: return DatavisInstancePackage.DATA_TABLE_CONTROL__READ_URL;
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
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuilder result = new StringBuilder(super.toString());
    result.append(" (readUrl: ");
    if (readUrlESet) result.append(readUrl); else result.append("<unset>");
    result.append(", rowData: ");
    if (rowDataESet) result.append(rowData); else result.append("<unset>");
    result.append(", cellData: ");
    if (cellDataESet) result.append(cellData); else result.append("<unset>");
    result.append(", itemDblClicked: ");
    if (itemDblClickedESet) result.append(itemDblClicked); else result.append("<unset>");
    result.append(", selectedRows: ");
    if (selectedRowsESet) result.append(selectedRows); else result.append("<unset>");
    result.append(')');
    return result.toString();
  }


} // DataTableControlImpl
