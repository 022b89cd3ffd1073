/*
 * Keeps the ordered switch cases that this switch control contains in a list that is created on
 * first use, and routes EMF's reflective get, set, unset and is-set calls for that feature to the
 * list. All other feature ids go to ControlTypeImpl. The list keeps both ends of the link in step:
 * adding a case makes this object its container, and eInverseAdd and eInverseRemove let the case
 * change this side without looping back.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.SwitchCaseType;
import com.galranex.forms.form.type.SwitchControlType;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Switch Control Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.galranex.forms.form.type.impl.SwitchControlTypeImpl#getSwitchCaseTypes <em>Switch Case Types</em>}</li>
 * </ul>
 */
public class SwitchControlTypeImpl extends ControlTypeImpl implements SwitchControlType
{
  /**
   * The cached value of the '{@link #getSwitchCaseTypes() <em>Switch Case Types</em>}' containment reference list.
   * @see #getSwitchCaseTypes()
   */
  protected EList<SwitchCaseType> switchCaseTypes;

  @Override
  protected EClass eStaticClass()
  {
    return FormTypePackage.Literals.SWITCH_CONTROL_TYPE;
  }

  @Override
  public List<SwitchCaseType> getSwitchCaseTypes()
  {
    // A fresh object holds null here, and eIsSet relies on that to report unset without creating
    // the list.
    if (switchCaseTypes == null)
    {
      // feature 43 here, opposite feature 44 on the switch case
      switchCaseTypes = new EObjectContainmentWithInverseEList.Resolving<SwitchCaseType>(SwitchCaseType.class, this, 43, 44);
    }
    return switchCaseTypes;
  }

  @SuppressWarnings("unchecked")
  @Override
  public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case FormTypePackage.SWITCH_CONTROL_TYPE__SWITCH_CASE_TYPES:
        // basicAdd inserts the case on this side only, because the case has already set its own
        // end. A plain add here would start the inverse handshake again.
        return ((InternalEList<InternalEObject>)(InternalEList<?>)getSwitchCaseTypes()).basicAdd(otherEnd, msgs);
    }
    return super.eInverseAdd(otherEnd, featureID, msgs);
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case FormTypePackage.SWITCH_CONTROL_TYPE__SWITCH_CASE_TYPES:
        // basicRemove likewise drops the case only from this list and leaves the case's end to the
        // caller.
        return ((InternalEList<?>)getSwitchCaseTypes()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case FormTypePackage.SWITCH_CONTROL_TYPE__SWITCH_CASE_TYPES:
        return getSwitchCaseTypes();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case FormTypePackage.SWITCH_CONTROL_TYPE__SWITCH_CASE_TYPES:
        // Clearing first detaches every current case, so a case that also appears in newValue is
        // removed and then added back. The order of newValue becomes the list order.
        getSwitchCaseTypes().clear();
        getSwitchCaseTypes().addAll((Collection<? extends SwitchCaseType>)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case FormTypePackage.SWITCH_CONTROL_TYPE__SWITCH_CASE_TYPES:
        // Unset empties the list but keeps the list object, and eIsSet then reports an empty list
        // as unset.
        getSwitchCaseTypes().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case FormTypePackage.SWITCH_CONTROL_TYPE__SWITCH_CASE_TYPES:
        return switchCaseTypes != null && !switchCaseTypes.isEmpty();
    }
    return super.eIsSet(featureID);
  }

} //SwitchControlTypeImpl
