/*
 * A control submission that also holds a list of nested control submissions.
 */
package com.galranex.forms.submission.instance;

import java.util.List;

public interface GroupControlSubmission extends ControlSubmission {
    List<ControlSubmission> getControls();
}
