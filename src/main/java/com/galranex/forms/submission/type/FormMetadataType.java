/*
 * Holds summary data for a form: id, name, deploy state, tenant, owner, application, form type id,
 * a nullable Character deleted marker and an update Date. Unlike FormSubmissionType, it holds no
 * controls or activities.
 */
package com.galranex.forms.submission.type;

import java.util.Date;

import org.eclipse.emf.ecore.EObject;

public interface FormMetadataType extends EObject {
  String getId();

  void setId(String value);

  String getDeployState();

  void setDeployState(String value);

  String getTenantId();

  void setTenantId(String value);

  String getOwnerId();

  void setOwnerId(String value);

  String getApplicationId();

  void setApplicationId(String value);

  Character getDeleted();

  void setDeleted(Character value);

  String getName();

  void setName(String value);

  Date getUpdated();

  void setUpdated(Date value);

  String getFormTypeId();

  void setFormTypeId(String value);

}
