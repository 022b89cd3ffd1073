/*
 * A factory that builds the six submission model types by EMF classifier ID. init() first asks the
 * global EPackage registry for a factory registered under SubmissionTypePackage.eNS_URI. If none
 * comes back, it builds a new one here. create(EClass) reads the class's classifier ID and calls
 * the matching typed create method. Each typed method returns a new Impl object with default field
 * values.
 */
package com.galranex.forms.submission.type.impl;

import com.galranex.forms.submission.type.ActivitySubmissionType;
import com.galranex.forms.submission.type.ControlSubmissionType;
import com.galranex.forms.submission.type.FlowSubmissionType;
import com.galranex.forms.submission.type.FormMetadataType;
import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.submission.type.GroupControlSubmissionType;
import com.galranex.forms.submission.type.SubmissionTypeFactory;
import com.galranex.forms.submission.type.SubmissionTypePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class SubmissionTypeFactoryImpl extends EFactoryImpl implements SubmissionTypeFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static SubmissionTypeFactory init() {
		// Any exception thrown by the registry lookup or by the cast is logged and swallowed, so
		// init() still returns a usable factory.
		try {
			SubmissionTypeFactory theSubmissionTypeFactory = (SubmissionTypeFactory) EPackage.Registry.INSTANCE
					.getEFactory(SubmissionTypePackage.eNS_URI);
			// A null result means nothing is registered under that namespace URI; control then
			// falls through to the fallback below.
			if (theSubmissionTypeFactory != null) {
				return theSubmissionTypeFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached both when the lookup returned null and when it threw. This instance is not added
		// to the registry here, so each such call yields a separate factory.
		return new SubmissionTypeFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public SubmissionTypeFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Dispatch uses only the numeric classifier ID. For example, an EClass whose ID equals
		// SubmissionTypePackage.FLOW_SUBMISSION_TYPE takes the case below and gets a new
		// FlowSubmissionTypeImpl.
		switch (eClass.getClassifierID()) {
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE: return createFormSubmissionType();
			case SubmissionTypePackage.CONTROL_SUBMISSION_TYPE: return createControlSubmissionType();
			case SubmissionTypePackage.GROUP_CONTROL_SUBMISSION_TYPE: return createGroupControlSubmissionType();
			case SubmissionTypePackage.FLOW_SUBMISSION_TYPE: return createFlowSubmissionType();
			case SubmissionTypePackage.ACTIVITY_SUBMISSION_TYPE: return createActivitySubmissionType();
			case SubmissionTypePackage.FORM_METADATA_TYPE: return createFormMetadataType();
			default:
				// Any ID not among the six cases, such as an EClass from another package with an
				// unlisted ID, ends here, and the class name is put in the message.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public FormSubmissionType createFormSubmissionType() {
		// The new object is returned at once; the factory keeps no reference to it.
		FormSubmissionTypeImpl formSubmissionType = new FormSubmissionTypeImpl();
		return formSubmissionType;
	}

	@Override
	public ControlSubmissionType createControlSubmissionType() {
		ControlSubmissionTypeImpl controlSubmissionType = new ControlSubmissionTypeImpl();
		return controlSubmissionType;
	}

	@Override
	public GroupControlSubmissionType createGroupControlSubmissionType() {
		GroupControlSubmissionTypeImpl groupControlSubmissionType = new GroupControlSubmissionTypeImpl();
		return groupControlSubmissionType;
	}

	@Override
	public FlowSubmissionType createFlowSubmissionType() {
		FlowSubmissionTypeImpl flowSubmissionType = new FlowSubmissionTypeImpl();
		return flowSubmissionType;
	}

	@Override
	public ActivitySubmissionType createActivitySubmissionType() {
		ActivitySubmissionTypeImpl activitySubmissionType = new ActivitySubmissionTypeImpl();
		return activitySubmissionType;
	}

	@Override
	public FormMetadataType createFormMetadataType() {
		FormMetadataTypeImpl formMetadataType = new FormMetadataTypeImpl();
		return formMetadataType;
	}

	@Override
	public SubmissionTypePackage getSubmissionTypePackage() {
		// The cast throws ClassCastException if the package set on this factory is some EPackage
		// other than SubmissionTypePackage.
		return (SubmissionTypePackage) getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static SubmissionTypePackage getPackage() {
		// Reads the static package singleton and ignores any factory instance.
		return SubmissionTypePackage.eINSTANCE;
	}

} //SubmissionTypeFactoryImpl
