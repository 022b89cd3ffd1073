package com.galranex.forms.submission.instance;

import java.util.List;

/**
 * The extension of {@link FormSubmission} for a flow, holding its activities.
 */
public interface FlowSubmission extends FormSubmission {

	/**
	 * Each activity's getForm is typed as FlowSubmission.
	 */
	List<ActivitySubmission> getActivities();

}
