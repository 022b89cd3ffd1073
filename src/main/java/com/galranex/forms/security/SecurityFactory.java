/*
 * Creates the secured model objects through a shared instance. That instance is the registered
 * factory for the package namespace, or a new one.
 */
package com.galranex.forms.security;

import com.galranex.forms.security.impl.SecurityFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the objects of the security model.
 */
public interface SecurityFactory extends EFactory {

	SecurityFactory eINSTANCE = SecurityFactoryImpl.init();

	Secured createSecured();

	SecuredOperation createSecuredOperation();

	SecuredResource createSecuredResource();

	SecurityPackage getSecurityPackage();

}
