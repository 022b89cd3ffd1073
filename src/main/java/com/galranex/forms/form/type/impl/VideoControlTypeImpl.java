package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.VideoControlType;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Video Control Type</b></em>'.
 */
public class VideoControlTypeImpl extends OutputControlTypeImpl implements VideoControlType
{
  @Override
  protected EClass eStaticClass()
  {
    // This class adds no features of its own and differs from OutputControlTypeImpl only by its
    // EClass.
    return FormTypePackage.Literals.VIDEO_CONTROL_TYPE;
  }

} //VideoControlTypeImpl
