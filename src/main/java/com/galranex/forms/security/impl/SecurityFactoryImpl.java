/*
 * Builds the security model's objects and converts its enum values to and from text, for code that
 * works through metadata rather than concrete types. The init method prefers a factory already
 * registered for the package namespace and creates a new one only if none is found. Object
 * creation dispatches on the classifier ID and supports only Secured, SecuredOperation and
 * SecuredResource. Text parsing uses each enum's literal lookup and turns a null result into an
 * IllegalArgumentException. Conversion to text uses the enum's toString, which returns the
 * literal, so parsing that text gives back the same constant.
 */
package com.galranex.forms.security.impl;

import com.galranex.forms.security.Operation;
import com.galranex.forms.security.Permission;
import com.galranex.forms.security.ResourceType;
import com.galranex.forms.security.Secured;
import com.galranex.forms.security.SecuredOperation;
import com.galranex.forms.security.SecuredResource;
import com.galranex.forms.security.SecurityFactory;
import com.galranex.forms.security.SecurityPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class SecurityFactoryImpl extends EFactoryImpl implements SecurityFactory {

	public static SecurityFactory init() {
		try {
			// The registry lookup returns null when nothing is registered under the namespace URI,
			// and then a new factory is created below.
			SecurityFactory theSecurityFactory = (SecurityFactory)EPackage.Registry.INSTANCE.getEFactory(SecurityPackage.eNS_URI);
			if (theSecurityFactory != null) {
				return theSecurityFactory;
			}
		}
		catch (Exception exception) {
			// A lookup failure is logged instead of thrown, so init still returns a usable new
			// factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new SecurityFactoryImpl();
	}

	public SecurityFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Classifier IDs come from SecurityPackage: 3, 4 and 5 here. Passing any other class,
		// including the ACL classes or an enum ID, reaches the default branch and throws.
		switch (eClass.getClassifierID()) {
			case SecurityPackage.SECURED: return createSecured();
			case SecurityPackage.SECURED_OPERATION: return createSecuredOperation();
			case SecurityPackage.SECURED_RESOURCE: return createSecuredResource();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only the enum data types 6, 7 and 8 are accepted; any other data type throws.
		switch (eDataType.getClassifierID()) {
			case SecurityPackage.PERMISSION:
				return createPermissionFromString(eDataType, initialValue);
			case SecurityPackage.RESOURCE_TYPE:
				return createResourceTypeFromString(eDataType, initialValue);
			case SecurityPackage.OPERATION:
				return createOperationFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case SecurityPackage.PERMISSION:
			case SecurityPackage.RESOURCE_TYPE:
			case SecurityPackage.OPERATION:
				// A null value converts to null rather than throwing. Otherwise the literal is
				// returned, so FORM_USE becomes "FORM_USE".
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public Secured createSecured() {
		SecuredImpl secured = new SecuredImpl();
		return secured;
	}

	public SecuredOperation createSecuredOperation() {
		SecuredOperationImpl securedOperation = new SecuredOperationImpl();
		return securedOperation;
	}

	public SecuredResource createSecuredResource() {
		SecuredResourceImpl securedResource = new SecuredResourceImpl();
		return securedResource;
	}

	public Permission createPermissionFromString(EDataType eDataType, String initialValue) {
		// The enum lookup returns null for text that is not an exact literal. That null becomes an
		// exception naming both the bad value and the data type, for example "form_use".
		Permission result = Permission.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public ResourceType createResourceTypeFromString(EDataType eDataType, String initialValue) {
		ResourceType result = ResourceType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public Operation createOperationFromString(EDataType eDataType, String initialValue) {
		Operation result = Operation.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * The cast relies on this factory being tied to the security package, which the package's own
	 * setup is expected to arrange.
	 */
	public SecurityPackage getSecurityPackage() {
		return (SecurityPackage)getEPackage();
	}

} //SecurityFactoryImpl
