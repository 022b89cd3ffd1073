/*
 * Holds the single header of a table control as a contained child: setting a header makes this
 * table its container and detaches the previous one. The resulting notifications are collected in
 * one NotificationChain and dispatched together. On read, getTableHeaderType resolves a proxy
 * header and adopts it if it has no container yet. eInverseRemove lets the header clear this field
 * when it leaves. The reflective methods route the header feature to these methods and pass other
 * ids to GroupControlTypeImpl.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.TableControlType;
import com.galranex.forms.form.type.TableHeaderControlType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Table Control Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.form.type.impl.TableControlTypeImpl#getTableHeaderType <em>Table Header Type</em>}</li>
 * </ul>
 */
public class TableControlTypeImpl extends GroupControlTypeImpl implements TableControlType
{

  /**
   * The cached value of the '{@link #getTableHeaderType() <em>Table Header Type</em>}' reference.
   * @see #getTableHeaderType()
   */
  protected TableHeaderControlType tableHeaderType;

  @Override
  protected EClass eStaticClass()
  {
    return FormTypePackage.Literals.TABLE_CONTROL_TYPE;
  }

  @Override
  public TableHeaderControlType getTableHeaderType()
  {
    // Only a proxy needs work; a null or already loaded header is returned as it is.
    if (tableHeaderType != null && tableHeaderType.eIsProxy())
    {
      InternalEObject oldTableHeaderType = (InternalEObject)tableHeaderType;
      tableHeaderType = (TableHeaderControlType)eResolveProxy(oldTableHeaderType);
      if (tableHeaderType != oldTableHeaderType)
      {
        InternalEObject newTableHeaderType = (InternalEObject)tableHeaderType;
        // -45 is the opposite-feature id for feature 44 (no real opposite)
        NotificationChain msgs = oldTableHeaderType.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.TABLE_CONTROL_TYPE__TABLE_HEADER_TYPE, null, null);
        // A resolved header that already has a container stays with it; only a header without a
        // container is attached to this table.
        if (newTableHeaderType.eInternalContainer() == null)
        {
          msgs = newTableHeaderType.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.TABLE_CONTROL_TYPE__TABLE_HEADER_TYPE, null, msgs);
        }
        // Notifications gathered by the inverse calls go out only after both ends agree.
        if (msgs != null) msgs.dispatch();
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, FormTypePackage.TABLE_CONTROL_TYPE__TABLE_HEADER_TYPE, oldTableHeaderType, tableHeaderType));
      }
    }
    return tableHeaderType;
  }

  /**
   * Returns the field without resolving a proxy; eGet uses it when resolve is false.
   */
  public TableHeaderControlType basicGetTableHeaderType()
  {
    return tableHeaderType;
  }

  /**
   * Changes only this side of the link and appends a SET notification to msgs, using the
   * notification as the chain if msgs is null. The caller must dispatch the returned chain.
   */
  public NotificationChain basicSetTableHeaderType(TableHeaderControlType newTableHeaderType, NotificationChain msgs)
  {
    TableHeaderControlType oldTableHeaderType = tableHeaderType;
    tableHeaderType = newTableHeaderType;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormTypePackage.TABLE_CONTROL_TYPE__TABLE_HEADER_TYPE, oldTableHeaderType, newTableHeaderType);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setTableHeaderType(TableHeaderControlType newTableHeaderType)
  {
    // Example: replacing header A with B detaches A, then attaches B, then stores B, and
    // dispatches everything collected in one go. Setting the same header again changes nothing but
    // still sends a SET notification whose old and new values are equal.
    if (newTableHeaderType != tableHeaderType)
    {
      NotificationChain msgs = null;
      if (tableHeaderType != null)
        msgs = ((InternalEObject)tableHeaderType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.TABLE_CONTROL_TYPE__TABLE_HEADER_TYPE, null, msgs);
      if (newTableHeaderType != null)
        msgs = ((InternalEObject)newTableHeaderType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormTypePackage.TABLE_CONTROL_TYPE__TABLE_HEADER_TYPE, null, msgs);
      msgs = basicSetTableHeaderType(newTableHeaderType, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.TABLE_CONTROL_TYPE__TABLE_HEADER_TYPE, newTableHeaderType, newTableHeaderType));
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case FormTypePackage.TABLE_CONTROL_TYPE__TABLE_HEADER_TYPE:
        // Reached when the header leaves this table. Only the field is cleared, because the header
        // handles its own end.
        return basicSetTableHeaderType(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case FormTypePackage.TABLE_CONTROL_TYPE__TABLE_HEADER_TYPE:
        // With resolve true a proxy may be loaded and a RESOLVE notification fired; with false the
        // stored reference is returned untouched.
        if (resolve) return getTableHeaderType();
        return basicGetTableHeaderType();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case FormTypePackage.TABLE_CONTROL_TYPE__TABLE_HEADER_TYPE:
        setTableHeaderType((TableHeaderControlType)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case FormTypePackage.TABLE_CONTROL_TYPE__TABLE_HEADER_TYPE:
        // Unset goes through the full setter, so the old header is detached from this table as
        // well.
        setTableHeaderType((TableHeaderControlType)null);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case FormTypePackage.TABLE_CONTROL_TYPE__TABLE_HEADER_TYPE:
        return tableHeaderType != null;
    }
    return super.eIsSet(featureID);
  }

} //TableControlTypeImpl
