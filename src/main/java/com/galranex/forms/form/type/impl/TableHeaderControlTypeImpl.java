package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.TableHeaderControlType;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Table Header Control Type</b></em>'.
 */
public class TableHeaderControlTypeImpl extends GroupControlTypeImpl implements TableHeaderControlType
{
  @Override
  protected EClass eStaticClass()
  {
    // This class adds no features of its own and differs from GroupControlTypeImpl only by its
    // EClass.
    return FormTypePackage.Literals.TABLE_HEADER_CONTROL_TYPE;
  }

} //TableHeaderControlTypeImpl
