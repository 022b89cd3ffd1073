package com.galranex.forms.security.util;

import com.galranex.forms.security.ACL;
import com.galranex.forms.security.ACLEntry;
import com.galranex.forms.security.ACLPermission;
import com.galranex.forms.security.Secured;
import com.galranex.forms.security.SecuredOperation;
import com.galranex.forms.security.SecuredResource;
import com.galranex.forms.security.SecurityPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.galranex.forms.security.SecurityPackage
 * @generated
 */
public class SecurityAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static SecurityPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SecurityAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = SecurityPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SecuritySwitch<Adapter> modelSwitch =
		new SecuritySwitch<Adapter>() {
			@Override
			public Adapter caseACL(ACL object) {
				return createACLAdapter();
			}
			@Override
			public Adapter caseACLEntry(ACLEntry object) {
				return createACLEntryAdapter();
			}
			@Override
			public Adapter caseACLPermission(ACLPermission object) {
				return createACLPermissionAdapter();
			}
			@Override
			public Adapter caseSecured(Secured object) {
				return createSecuredAdapter();
			}
			@Override
			public Adapter caseSecuredOperation(SecuredOperation object) {
				return createSecuredOperationAdapter();
			}
			@Override
			public Adapter caseSecuredResource(SecuredResource object) {
				return createSecuredResourceAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.security.ACL <em>ACL</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.security.ACL
	 * @generated
	 */
	public Adapter createACLAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.security.ACLEntry <em>ACL Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.security.ACLEntry
	 * @generated
	 */
	public Adapter createACLEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.security.ACLPermission <em>ACL Permission</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.security.ACLPermission
	 * @generated
	 */
	public Adapter createACLPermissionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.security.Secured <em>Secured</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.security.Secured
	 * @generated
	 */
	public Adapter createSecuredAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.security.SecuredOperation <em>Operation</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.security.SecuredOperation
	 * @generated
	 */
	public Adapter createSecuredOperationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.galranex.forms.security.SecuredResource <em>Secured Resource</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.galranex.forms.security.SecuredResource
	 * @generated
	 */
	public Adapter createSecuredResourceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //SecurityAdapterFactory
