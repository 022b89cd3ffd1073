/*
 * Describes a form submission type: its identity, its tenant, owner and application data, the form
 * type id and version, five key names, display and audit flags, and its controls. The control list
 * has no setter, so callers add or remove controls through the returned list. Deleted is a
 * nullable Character and FormTypeVersion a nullable Integer. The three flags are primitive
 * booleans and cannot be null.
 */
package com.galranex.forms.submission.type;

import java.util.Date;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface FormSubmissionType extends EObject {
  String getId();

  void setId(String value);

  String getName();

  void setName(String value);

  String getDescription();

  void setDescription(String value);

  Date getCreated();

  void setCreated(Date value);

  String getTenantId();

  void setTenantId(String value);

  String getOwnerId();

  void setOwnerId(String value);

  String getApplicationId();

  void setApplicationId(String value);

  String getApplicationName();

  void setApplicationName(String value);

  String getFormTypeId();

  void setFormTypeId(String value);

  Integer getFormTypeVersion();

  void setFormTypeVersion(Integer value);

  List<ControlSubmissionType> getControlTypes();

  Character getDeleted();

  void setDeleted(Character value);

  String getKey1Name();

  void setKey1Name(String value);

  String getKey2Name();

  void setKey2Name(String value);

  String getKey3Name();

  void setKey3Name(String value);

  String getKey4Name();

  void setKey4Name(String value);

  String getKey5Name();

  void setKey5Name(String value);

  boolean isShowInTaskList();

  void setShowInTaskList(boolean value);

  boolean isSso_prohibited();

  void setSso_prohibited(boolean value);

  boolean isPrivateAuditLog();

  void setPrivateAuditLog(boolean value);

  String getOwnerUuid();

  void setOwnerUuid(String value);

}
