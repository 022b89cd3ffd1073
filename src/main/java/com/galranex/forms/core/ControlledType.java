/*
 * Declares the authorization data a type can carry: a list of role names, a user, a dynamic role
 * and an email, each read and written through a getter and setter pair.
 */
package com.galranex.forms.core;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * ControlledType can hold the authorization information.
 */
public interface ControlledType extends EObject
{
  List<String> getRole();

  String getUser();

  void setUser(String value);

  String getDynamicRole();

  void setDynamicRole(String value);

  String getEmail();

  void setEmail(String value);

  void setRole(List<String> value);

} //ControlledType
