/*
 * Declares the creation entry points of the core model: eINSTANCE holds the factory built by
 * CoreFactoryImpl.init() when this interface is first initialized, each create method yields an
 * object of one core model type, and getCorePackage returns the package metadata describing those
 * types.
 */
package com.galranex.forms.core;

import com.galranex.forms.core.impl.CoreFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface CoreFactory extends EFactory
{
  /**
   * The singleton instance of the factory.
   */
  CoreFactory eINSTANCE = CoreFactoryImpl.init();

  EObjectCollection createEObjectCollection();

  Asset createAsset();

  IndexedNode createIndexedNode();

  ControlledType createControlledType();

  ControlledInstance createControlledInstance();

  KeyedType createKeyedType();

  DeployableType createDeployableType();

  ACLType createACLType();

  Locale createLocale();

  Position createPosition();

  ContentChangeAware createContentChangeAware();

  CorePackage getCorePackage();

} //CoreFactory
