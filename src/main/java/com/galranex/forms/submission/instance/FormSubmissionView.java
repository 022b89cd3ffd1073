/*
 * EMF model type pairing a view URL string with a FormSubmission reference.
 */
package com.galranex.forms.submission.instance;

import org.eclipse.emf.ecore.EObject;

public interface FormSubmissionView extends EObject {
    String getViewUrl();

    void setViewUrl(String viewUrl);

    FormSubmission getSubmission();

    void setSubmission(FormSubmission value);
}
