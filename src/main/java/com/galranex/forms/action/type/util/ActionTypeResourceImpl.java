package com.galranex.forms.action.type.util;

import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * @see com.galranex.forms.action.type.util.ActionTypeResourceFactoryImpl
 * @generated
 */
public class ActionTypeResourceImpl extends XMIResourceImpl {
	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 * @generated
	 */
	public ActionTypeResourceImpl(URI uri) {
		super(uri);
		setEncoding("UTF-8");
		setIntrinsicIDToEObjectMap(new ConcurrentHashMap<String,EObject>());
	}

} //ActionTypeResourceImpl
