package com.galranex.forms.core;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * Represents an EObject with an index.
 */
public interface IndexedNode extends EObject
{
  /**
   * 
   * Gets the index of this node.
   */
  short getIndex();

} // IndexedNode
