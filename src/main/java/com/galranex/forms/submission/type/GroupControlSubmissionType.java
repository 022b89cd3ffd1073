/*
 * A control that holds its own list of child controls, so groups can contain groups.
 */
package com.galranex.forms.submission.type;

import java.util.List;

public interface GroupControlSubmissionType extends ControlSubmissionType {
  List<ControlSubmissionType> getControlTypes();

}
