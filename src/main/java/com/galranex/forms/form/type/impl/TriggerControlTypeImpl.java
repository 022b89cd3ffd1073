/*
 * Stores a control color for a trigger control, replacing null with the default color, and exposes
 * it to EMF's reflective access under feature id 43. It also maps that id to feature 0 of the
 * ColoredControl interface and back, so code that addresses the color through ColoredControl
 * reaches the same field. Other feature ids go to ControlTypeImpl.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.ColoredControl;
import com.galranex.forms.form.type.ControlColors;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.TriggerControlType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Trigger Control Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.galranex.forms.form.type.impl.TriggerControlTypeImpl#getControlColor <em>Control Color</em>}</li>
 * </ul>
 */
public class TriggerControlTypeImpl extends ControlTypeImpl implements TriggerControlType
{
  /**
   * The default value of the '{@link #getControlColor() <em>Control Color</em>}' attribute.
   * @see #getControlColor()
   */
  protected static final ControlColors CONTROL_COLOR_EDEFAULT = ControlColors.DEFAULT;

  /**
   * The cached value of the '{@link #getControlColor() <em>Control Color</em>}' attribute.
   * @see #getControlColor()
   */
  protected ControlColors controlColor = CONTROL_COLOR_EDEFAULT;

  @Override
  protected EClass eStaticClass()
  {
    return FormTypePackage.Literals.TRIGGER_CONTROL_TYPE;
  }

  @Override
  public ControlColors getControlColor()
  {
    return controlColor;
  }

  @Override
  public void setControlColor(ControlColors newControlColor)
  {
    ControlColors oldControlColor = controlColor;
    // Passing null therefore behaves the same as unsetting the color.
    controlColor = newControlColor == null ? CONTROL_COLOR_EDEFAULT : newControlColor;
    // The notification carries the stored value, so listeners see the default rather than null.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 43, oldControlColor, controlColor));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 43:
        return getControlColor();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 43:
        setControlColor((ControlColors)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 43:
        setControlColor(CONTROL_COLOR_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 43:
        // Identity comparison is enough for enum constants. Setting DEFAULT explicitly also reads
        // as unset.
        return controlColor != CONTROL_COLOR_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  /**
   * Maps this class's control color feature (43) to feature 0 of {@link ColoredControl}.
   */
  @Override
  public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass)
  {
    // Example: eBaseStructuralFeatureID(43, ColoredControl.class) returns 0, and any other id with
    // that class returns -1. Other base classes are answered by the superclass.
    if (baseClass == ColoredControl.class)
    {
      switch (derivedFeatureID)
      {
        case 43:
          return 0;
        default:
          return -1;
      }
    }
    return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
  }

  @Override
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass)
  {
    // This is the reverse mapping: feature 0 of ColoredControl becomes 43 here, and other ids give
    // -1.
    if (baseClass == ColoredControl.class)
    {
      switch (baseFeatureID)
      {
        case 0:
          return 43;
        default:
          return -1;
      }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

  @Override
  public String toString()
  {
    // A proxy prints only the superclass text, without the color.
    if (eIsProxy()) return super.toString();

    StringBuilder result = new StringBuilder(super.toString());
    result.append(" (controlColor: ");
    result.append(controlColor);
    result.append(')');
    return result.toString();
  }

} //TriggerControlTypeImpl
