/*
 * Extends the form submission type with a list of activities; with no setter, the list is edited
 * in place.
 */
package com.galranex.forms.submission.type;

import java.util.List;

public interface FlowSubmissionType extends FormSubmissionType {
  List<ActivitySubmissionType> getActivityTypes();

}
