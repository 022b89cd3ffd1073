package com.galranex.forms.submission.instance.util;

import com.galranex.forms.submission.instance.ActivitySubmission;
import com.galranex.forms.submission.instance.AttachmentSubmission;
import com.galranex.forms.submission.instance.ContentData;
import com.galranex.forms.submission.instance.ControlSubmission;
import com.galranex.forms.submission.instance.DocumentSubmission;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.FormSubmissionView;
import com.galranex.forms.submission.instance.GroupControlSubmission;
import com.galranex.forms.submission.instance.SignatureSubmission;
import com.galranex.forms.submission.instance.SubmissionPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.galranex.forms.submission.instance.SubmissionPackage
 */
public class SubmissionAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static SubmissionPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 */
	public SubmissionAdapterFactory() {
		// The field is static and shared by every factory; only the first construction reads
		// SubmissionPackage.eINSTANCE, and later ones keep that value.
		if (modelPackage == null) {
			modelPackage = SubmissionPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * @return whether this factory is applicable for the type of the object.
	 */
	public boolean isFactoryForType(Object object) {
		// The package object itself counts as a matching type, compared by identity rather than
		// equals.
		if (object == modelPackage) {
			return true;
		}
		// Model objects match only when their class lives in this exact package; objects of other
		// packages return false.
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		// Non-EObjects, including null, end here.
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected SubmissionSwitch<Adapter> modelSwitch =
		new SubmissionSwitch<Adapter>() {
			// Each case returns its createXXX result. A null result lets the switch try the
			// supertype's case and then defaultCase, so while every create method returns null,
			// createAdapter yields null for every object.
			@Override
			public Adapter caseFormSubmission(FormSubmission object) {
				return createFormSubmissionAdapter();
			}
			@Override
			public Adapter caseDocumentSubmission(DocumentSubmission object) {
				return createDocumentSubmissionAdapter();
			}
			@Override
			public Adapter caseControlSubmission(ControlSubmission object) {
				return createControlSubmissionAdapter();
			}
			@Override
			public Adapter caseGroupControlSubmission(GroupControlSubmission object) {
				return createGroupControlSubmissionAdapter();
			}
			@Override
			public Adapter caseAttachmentSubmission(AttachmentSubmission object) {
				return createAttachmentSubmissionAdapter();
			}
			@Override
			public Adapter caseFlowSubmission(FlowSubmission object) {
				return createFlowSubmissionAdapter();
			}
			@Override
			public Adapter caseActivitySubmission(ActivitySubmission object) {
				return createActivitySubmissionAdapter();
			}
			@Override
			public Adapter caseSignatureSubmission(SignatureSubmission object) {
				return createSignatureSubmissionAdapter();
			}
			@Override
			public Adapter caseContentData(ContentData object) {
				return createContentDataAdapter();
			}
			@Override
			public Adapter caseFormSubmissionView(FormSubmissionView object) {
				return createFormSubmissionViewAdapter();
			}
			// Reached when no typed case answered, or for a class with no case of its own.
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// A Notifier that is not an EObject fails this cast with ClassCastException.
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.submission.instance.FormSubmission <em>Form Submission</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.galranex.forms.submission.instance.FormSubmission
	 */
	public Adapter createFormSubmissionAdapter() {
		// Also used for FlowSubmission objects when createFlowSubmissionAdapter returns null,
		// since the switch falls back from flow to form.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.submission.instance.DocumentSubmission <em>Document Submission</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.galranex.forms.submission.instance.DocumentSubmission
	 */
	public Adapter createDocumentSubmissionAdapter() {
		// Also used for AttachmentSubmission objects when createAttachmentSubmissionAdapter
		// returns null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.submission.instance.ControlSubmission <em>Control Submission</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.galranex.forms.submission.instance.ControlSubmission
	 */
	public Adapter createControlSubmissionAdapter() {
		// Also used for GroupControlSubmission objects when createGroupControlSubmissionAdapter
		// returns null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.submission.instance.GroupControlSubmission <em>Group Control Submission</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.galranex.forms.submission.instance.GroupControlSubmission
	 */
	public Adapter createGroupControlSubmissionAdapter() {
		// Tried before createControlSubmissionAdapter for groups, so a non-null result here takes
		// precedence.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.submission.instance.AttachmentSubmission <em>Attachment Submission</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.galranex.forms.submission.instance.AttachmentSubmission
	 */
	public Adapter createAttachmentSubmissionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.submission.instance.FlowSubmission <em>Flow Submission</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.galranex.forms.submission.instance.FlowSubmission
	 */
	public Adapter createFlowSubmissionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.submission.instance.ActivitySubmission <em>Activity Submission</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.galranex.forms.submission.instance.ActivitySubmission
	 */
	public Adapter createActivitySubmissionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.submission.instance.SignatureSubmission <em>Signature Submission</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.galranex.forms.submission.instance.SignatureSubmission
	 */
	public Adapter createSignatureSubmissionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.submission.instance.ContentData <em>Content Data</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.galranex.forms.submission.instance.ContentData
	 */
	public Adapter createContentDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.submission.instance.FormSubmissionView <em>Form Submission View</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.galranex.forms.submission.instance.FormSubmissionView
	 */
	public Adapter createFormSubmissionViewAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// This is the last fallback; returning null here leaves createAdapter returning null.
		return null;
	}

}
