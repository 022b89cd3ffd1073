/*
 * Attachment submission object: inherits all state and behaviour from DocumentSubmissionImpl and
 * only reports its own EMF class, ATTACHMENT_SUBMISSION.
 */
package com.galranex.forms.submission.instance.impl;

import com.galranex.forms.submission.instance.AttachmentSubmission;
import com.galranex.forms.submission.instance.SubmissionPackage;

import org.eclipse.emf.ecore.EClass;

public class AttachmentSubmissionImpl extends DocumentSubmissionImpl implements AttachmentSubmission {
    @Override
    protected EClass eStaticClass() {
        return SubmissionPackage.Literals.ATTACHMENT_SUBMISSION;
    }

}
