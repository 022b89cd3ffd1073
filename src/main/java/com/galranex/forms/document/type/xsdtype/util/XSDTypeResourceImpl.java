package com.galranex.forms.document.type.xsdtype.util;

import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * @see com.galranex.forms.document.type.xsdtype.util.XSDTypeResourceFactoryImpl
 * @generated
 */
public class XSDTypeResourceImpl extends XMIResourceImpl
{
	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 * @generated
	 */
	public XSDTypeResourceImpl(URI uri)
	{
		super(uri);
        setEncoding("UTF-8");
        setIntrinsicIDToEObjectMap(new ConcurrentHashMap<>());
	}

} //XSDTypeResourceImpl
