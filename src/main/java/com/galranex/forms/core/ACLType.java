package com.galranex.forms.core;

import com.galranex.forms.security.ACL;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * ACLType can hold an ACL. 
 */
public interface ACLType extends EObject
{
  /**
   * 
   * Returns the ACL of the Type. 
   */
  ACL getAcl();

  /**
   * Sets the ACL of the Type.
   */
  void setAcl(ACL value);

} //ACLType
