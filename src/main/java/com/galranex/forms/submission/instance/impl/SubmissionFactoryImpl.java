/*
 * EMF factory of the submission instance model: it creates each model object from its EClass and
 * converts the model's enumerated data types to and from their string literals. init returns the
 * factory registered for the package's namespace when there is one, and otherwise a fresh
 * instance. create, createFromString and convertToString dispatch on the classifier id, so their
 * case numbers must match the ids the package assigns.
 */
package com.galranex.forms.submission.instance.impl;

import com.galranex.forms.submission.instance.ActivitySubmission;
import com.galranex.forms.submission.instance.AttachmentSubmission;
import com.galranex.forms.submission.instance.ContentData;
import com.galranex.forms.submission.instance.ControlSubmission;
import com.galranex.forms.submission.instance.DocumentSubmission;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.FormSubmissionAction;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.submission.instance.FormSubmissionView;
import com.galranex.forms.submission.instance.GroupControlSubmission;
import com.galranex.forms.submission.instance.SignatureSubmission;
import com.galranex.forms.submission.instance.SubmissionFactory;
import com.galranex.forms.submission.instance.SubmissionPackage;
import com.galranex.forms.submission.instance.WhatIsBeingSigned;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the submission instance model <b>Factory</b>.
 */
public class SubmissionFactoryImpl extends EFactoryImpl implements SubmissionFactory {

	public static SubmissionFactory init() {
		try {
			// Any failure of the registry lookup, including a registered factory of another type
			// failing this cast, is logged and falls through to a new instance.
			SubmissionFactory theSubmissionFactory = (SubmissionFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.galranex.com/forms/submission/instance");
			if (theSubmissionFactory != null) {
				return theSubmissionFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// The instance made here is not put in the registry, so each call that reaches this line
		// makes another one.
		return new SubmissionFactoryImpl();
	}

	public SubmissionFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Any id outside 0 to 9, such as the data type ids 10 to 12, falls to the default and
		// throws IllegalArgumentException naming the class.
		switch (eClass.getClassifierID()) {
			case 0: return createFormSubmission();
			case 1: return createDocumentSubmission();
			case 2: return createControlSubmission();
			case 3: return createGroupControlSubmission();
			case 4: return createAttachmentSubmission();
			case 5: return createFlowSubmission();
			case 6: return createActivitySubmission();
			case 7: return createSignatureSubmission();
			case 8: return createContentData();
			case 9: return createFormSubmissionView();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only ids 10 to 12 are data types; each is parsed by its enumerator's get, so an unknown
		// literal throws rather than returning null.
		switch (eDataType.getClassifierID()) {
			case 10:
				return createFormSubmissionStateFromString(eDataType, initialValue);
			case 11:
				return createWhatIsBeingSignedFromString(eDataType, initialValue);
			case 12:
				return createFormSubmissionActionFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 10:
			case 11:
			case 12:
				// Formatting is the enumerator's toString for all three types, and a null value
				// stays null instead of throwing.
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * The create methods only construct the implementation; ids, dates and references are set by
	 * the callers.
	 */
	public FormSubmission createFormSubmission() {
		FormSubmissionImpl formSubmission = new FormSubmissionImpl();
		return formSubmission;
	}

	public DocumentSubmission createDocumentSubmission() {
		DocumentSubmissionImpl documentSubmission = new DocumentSubmissionImpl();
		return documentSubmission;
	}

	public ControlSubmission createControlSubmission() {
		ControlSubmissionImpl controlSubmission = new ControlSubmissionImpl();
		return controlSubmission;
	}

	/**
	 * A new group has no controls list yet; it is created on first access.
	 */
	public GroupControlSubmission createGroupControlSubmission() {
		GroupControlSubmissionImpl groupControlSubmission = new GroupControlSubmissionImpl();
		return groupControlSubmission;
	}

	public AttachmentSubmission createAttachmentSubmission() {
		AttachmentSubmissionImpl attachmentSubmission = new AttachmentSubmissionImpl();
		return attachmentSubmission;
	}

	public FlowSubmission createFlowSubmission() {
		FlowSubmissionImpl flowSubmission = new FlowSubmissionImpl();
		return flowSubmission;
	}

	public ActivitySubmission createActivitySubmission() {
		ActivitySubmissionImpl activitySubmission = new ActivitySubmissionImpl();
		return activitySubmission;
	}

	public SignatureSubmission createSignatureSubmission() {
		SignatureSubmissionImpl signatureSubmission = new SignatureSubmissionImpl();
		return signatureSubmission;
	}

	public ContentData createContentData() {
		ContentDataImpl contentData = new ContentDataImpl();
		return contentData;
	}

	public FormSubmissionView createFormSubmissionView() {
		FormSubmissionViewImpl formSubmissionView = new FormSubmissionViewImpl();
		return formSubmissionView;
	}

	/**
	 * get looks the literal up among the enumerators; an unknown literal gives null here and
	 * becomes an IllegalArgumentException naming both the value and the data type.
	 */
	public FormSubmissionState createFormSubmissionStateFromString(EDataType eDataType, String initialValue) {
		FormSubmissionState result = FormSubmissionState.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Same lookup and failure as for the submission state, over the WhatIsBeingSigned enumerators.
	 */
	public WhatIsBeingSigned createWhatIsBeingSignedFromString(EDataType eDataType, String initialValue) {
		WhatIsBeingSigned result = WhatIsBeingSigned.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Same lookup and failure, over the FormSubmissionAction enumerators.
	 */
	public FormSubmissionAction createFormSubmissionActionFromString(EDataType eDataType, String initialValue) {
		FormSubmissionAction result = FormSubmissionAction.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public SubmissionPackage getSubmissionPackage() {
		// The cast assumes the owning package is a SubmissionPackage; for any other package it
		// throws ClassCastException.
		return (SubmissionPackage)getEPackage();
	}

} //SubmissionFactoryImpl
