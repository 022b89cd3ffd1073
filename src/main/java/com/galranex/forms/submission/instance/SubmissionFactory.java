/*
 * Declares the EMF factory for the submission model: eINSTANCE is built once by
 * SubmissionFactoryImpl.init() when the interface is first used, each create method returns a new
 * object of one model class, and getSubmissionPackage exposes the package describing them.
 */
package com.galranex.forms.submission.instance;

import com.galranex.forms.submission.instance.impl.SubmissionFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface SubmissionFactory extends EFactory {
    SubmissionFactory eINSTANCE = SubmissionFactoryImpl.init();

    FormSubmission createFormSubmission();

    DocumentSubmission createDocumentSubmission();

    ControlSubmission createControlSubmission();

    GroupControlSubmission createGroupControlSubmission();

    AttachmentSubmission createAttachmentSubmission();

    FlowSubmission createFlowSubmission();

    ActivitySubmission createActivitySubmission();

    SignatureSubmission createSignatureSubmission();

    ContentData createContentData();

    FormSubmissionView createFormSubmissionView();

    SubmissionPackage getSubmissionPackage();
}
