/*
 * Creates instances of the six model types. eINSTANCE is the shared factory, read once from
 * SubmissionTypeFactoryImpl.init() when this interface is initialized. getSubmissionTypePackage
 * returns the matching package.
 */
package com.galranex.forms.submission.type;

import com.galranex.forms.submission.type.impl.SubmissionTypeFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface SubmissionTypeFactory extends EFactory {
  SubmissionTypeFactory eINSTANCE = SubmissionTypeFactoryImpl.init();

  FormSubmissionType createFormSubmissionType();

  ControlSubmissionType createControlSubmissionType();

  GroupControlSubmissionType createGroupControlSubmissionType();

  FlowSubmissionType createFlowSubmissionType();

  ActivitySubmissionType createActivitySubmissionType();

  FormMetadataType createFormMetadataType();

  SubmissionTypePackage getSubmissionTypePackage();

}
