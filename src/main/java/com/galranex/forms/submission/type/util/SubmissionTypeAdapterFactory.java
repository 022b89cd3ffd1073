package com.galranex.forms.submission.type.util;

import com.galranex.forms.submission.type.ActivitySubmissionType;
import com.galranex.forms.submission.type.ControlSubmissionType;
import com.galranex.forms.submission.type.FlowSubmissionType;
import com.galranex.forms.submission.type.FormMetadataType;
import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.submission.type.GroupControlSubmissionType;
import com.galranex.forms.submission.type.SubmissionTypePackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.galranex.forms.submission.type.SubmissionTypePackage
 */
public class SubmissionTypeAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static SubmissionTypePackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 */
	public SubmissionTypeAdapterFactory() {
		// modelPackage is static and shared by every instance and by no other class; only the
		// first construction assigns it.
		if (modelPackage == null) {
			modelPackage = SubmissionTypePackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * @return whether this factory is applicable for the type of the object.
	 */
	public boolean isFactoryForType(Object object) {
		// Identity comparison, so only this exact package instance counts.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// An EObject qualifies only when its EClass belongs to this package. Subclasses
			// modelled in another package are rejected.
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		// Anything that is not an EObject, including null, is rejected.
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected SubmissionTypeSwitch<Adapter> modelSwitch =
		new SubmissionTypeSwitch<Adapter>() {
			// The createXXX methods return null by default, so the switch then tries the supertype
			// case and finally defaultCase.
			@Override
			public Adapter caseFormSubmissionType(FormSubmissionType object) {
				return createFormSubmissionTypeAdapter();
			}
			@Override
			public Adapter caseControlSubmissionType(ControlSubmissionType object) {
				return createControlSubmissionTypeAdapter();
			}
			@Override
			public Adapter caseGroupControlSubmissionType(GroupControlSubmissionType object) {
				return createGroupControlSubmissionTypeAdapter();
			}
			@Override
			public Adapter caseFlowSubmissionType(FlowSubmissionType object) {
				return createFlowSubmissionTypeAdapter();
			}
			@Override
			public Adapter caseActivitySubmissionType(ActivitySubmissionType object) {
				return createActivitySubmissionTypeAdapter();
			}
			@Override
			public Adapter caseFormMetadataType(FormMetadataType object) {
				return createFormMetadataTypeAdapter();
			}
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
	public Adapter createAdapter(Notifier target) {
		// The cast throws ClassCastException for a Notifier that is not an EObject.
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.submission.type.FormSubmissionType <em>Form Submission Type</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.galranex.forms.submission.type.FormSubmissionType
	 */
	public Adapter createFormSubmissionTypeAdapter() {
		// Returning null lets the switch fall back to supertype cases. If a subclass overrides
		// only createControlSubmissionTypeAdapter, GroupControlSubmissionType objects still get
		// that adapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.submission.type.ControlSubmissionType <em>Control Submission Type</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.galranex.forms.submission.type.ControlSubmissionType
	 */
	public Adapter createControlSubmissionTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.submission.type.GroupControlSubmissionType <em>Group Control Submission Type</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.galranex.forms.submission.type.GroupControlSubmissionType
	 */
	public Adapter createGroupControlSubmissionTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.submission.type.FlowSubmissionType <em>Flow Submission Type</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.galranex.forms.submission.type.FlowSubmissionType
	 */
	public Adapter createFlowSubmissionTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.submission.type.ActivitySubmissionType <em>Activity Submission Type</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.galranex.forms.submission.type.ActivitySubmissionType
	 */
	public Adapter createActivitySubmissionTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.submission.type.FormMetadataType <em>Form Metadata Type</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.galranex.forms.submission.type.FormMetadataType
	 */
	public Adapter createFormMetadataTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// If this also returns null, createAdapter returns null and no adapter is attached.
		return null;
	}

} //SubmissionTypeAdapterFactory
