/*
 * Describes one form control by ids, label, name and the repeating and sensitive flags, with
 * references to a group control and to a form type. Groups extend this type and hold control
 * lists, so controls can nest to any depth.
 */
package com.galranex.forms.submission.type;

import org.eclipse.emf.ecore.EObject;

public interface ControlSubmissionType extends EObject {
  String getId();

  void setId(String value);

  String getLabel();

  void setLabel(String value);

  String getName();

  void setName(String value);

  boolean isRepeating();

  void setRepeating(boolean value);

  boolean isSensitive();

  void setSensitive(boolean value);

  String getControlTypeId();

  void setControlTypeId(String value);

  GroupControlSubmissionType getGroupControlType();

  void setGroupControlType(GroupControlSubmissionType value);

  FormSubmissionType getFormType();

  void setFormType(FormSubmissionType value);

}
