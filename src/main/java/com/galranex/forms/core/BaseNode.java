package com.galranex.forms.core;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Instance and Type reuse its feature ids 0 to 5 in CorePackage, so adding a feature here shifts
 * the ids that follow them.
 */
public interface BaseNode extends EObject
{
  String getId();

  void setId(String value);

  /**
   * 
   * Gets the list of assets. Not serialized to JSON.
   */
  @JsonIgnore
  List<Asset> getAssets();

  /**
   * Gets the error code as a bitset of error flags.
   */
  int getErrCode();

  void setErrCode(int value);

  /**
   * 
   * Gets the loadError field. 
   */
  int getLoadError();

  void setLoadError(int value);

  String getLoadErrorDetail();

  void setLoadErrorDetail(String value);

  boolean isPropertyValidationError();

  void setPropertyValidationError(boolean value);

} //BaseNode
