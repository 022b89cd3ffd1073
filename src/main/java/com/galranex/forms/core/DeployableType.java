package com.galranex.forms.core;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * DeployableType can hold a DeployState. 
 */
public interface DeployableType extends EObject
{
  /**
   * 
   * Gets the DeployState. 
   */
  DeployState getDeployState();

  /**
   * Stored under feature id 0, DEPLOYABLE_TYPE__DEPLOY_STATE in CorePackage.
   */
  void setDeployState(DeployState value);

} //DeployableType
