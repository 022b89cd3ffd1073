package com.galranex.forms.core;

import java.util.Date;

import org.eclipse.emf.ecore.EObject;

/**
 * CorePackage numbers its nine features 0 to 8 in the order the accessors appear here, authorized
 * first and sign activity id last.
 */
public interface ControlledInstance extends EObject
{
  /**
   * Whether the instance passed authorization.
   */
  boolean isAuthorized();

  void setAuthorized(boolean value);

  boolean isSignatureLocked();

  void setSignatureLocked(boolean value);

  Date getSignDate();

  void setSignDate(Date value);

  String getSignUser();

  void setSignUser(String value);

  boolean isSigned();

  void setSigned(boolean value);

  String getSignUserFullName();

  void setSignUserFullName(String value);

  boolean isBadData();

  void setBadData(boolean value);

  /**
   * 
   * Gets the URL of the signature image.
   */
  String getSignatureImageUrl();

  void setSignatureImageUrl(String signatureImageUrl);

  /**
   * 
   * Gets the id of the sign activity.
   */
  String getSignActivityId();

  void setSignActivityId(String value);

} //ControlledInstance
