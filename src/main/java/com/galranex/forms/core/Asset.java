package com.galranex.forms.core;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * Asset is a tree node.
 */
public interface Asset extends EObject
{
  /**
   * 
   * Gets the name of a asset.
   */
  String getName();

  /**
   * Sets the name of a asset.
   */
  void setName(String value);

  /**
   * 
   * Gets the parent node of this asset.
   */
  Asset getParent();

  /**
   * Sets the parent node of this asset.
   */
  void setParent(Asset value);

  /**
   * 
   * Gets the children on the asset.
   */
  List<Asset> getChildren();

  /**
   * 
   * Gets the id of the asset.
   */
  String getId();

  /**
   * Sets the id of the asset.
   */
  void setId(String value);

} //Asset
