/*
 * Describes one activity by id, activity id and name, and links it to a FlowSubmissionType, whose
 * activity list can hold it.
 */
package com.galranex.forms.submission.type;

import org.eclipse.emf.ecore.EObject;

public interface ActivitySubmissionType extends EObject {
  String getId();

  void setId(String value);

  String getActivityId();

  void setActivityId(String value);

  String getActivityName();

  void setActivityName(String value);

  FlowSubmissionType getFormType();

  void setFormType(FlowSubmissionType value);

}
