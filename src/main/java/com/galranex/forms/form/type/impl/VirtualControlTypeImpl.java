/*
 * Holds a plain, non-containing reference from a virtual control to another control type,
 * resolving it lazily if it is a proxy. The reference is exposed to EMF's reflective calls under
 * feature id 44, and other ids go to GroupControlTypeImpl. Unlike a contained reference, setting
 * it changes only this object; the target is never called.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.VirtualControlType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Virtual Control Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.galranex.forms.form.type.impl.VirtualControlTypeImpl#getControlType <em>Control Type</em>}</li>
 * </ul>
 */
public class VirtualControlTypeImpl extends GroupControlTypeImpl implements VirtualControlType
{
  /**
   * The cached value of the '{@link #getControlType() <em>Control Type</em>}' reference.
   * @see #getControlType()
   */
  protected ControlType controlType;

  @Override
  protected EClass eStaticClass()
  {
    return FormTypePackage.Literals.VIRTUAL_CONTROL_TYPE;
  }

  @Override
  public ControlType getControlType()
  {
    // A proxy is replaced by its resolved object on first read, and the field keeps the result, so
    // later reads skip the resolution.
    if (controlType != null && controlType.eIsProxy())
    {
      InternalEObject oldControlType = (InternalEObject)controlType;
      controlType = (ControlType)eResolveProxy(oldControlType);
      if (controlType != oldControlType)
      {
        // RESOLVE is fired only when resolution produced a different object.
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 44, oldControlType, controlType));
      }
    }
    return controlType;
  }

  public ControlType basicGetControlType()
  {
    return controlType;
  }

  @Override
  public void setControlType(ControlType newControlType)
  {
    // There is no equality check, so setting the same value still sends a SET notification with
    // equal old and new values.
    ControlType oldControlType = controlType;
    controlType = newControlType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 44, oldControlType, controlType));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 44:
        // With resolve false the stored reference is returned, and it may still be a proxy.
        if (resolve) return getControlType();
        return basicGetControlType();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 44:
        setControlType((ControlType)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 44:
        setControlType((ControlType)null);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 44:
        // Only null counts as unset; eUnset stores null through setControlType.
        return controlType != null;
    }
    return super.eIsSet(featureID);
  }

} //VirtualControlTypeImpl
