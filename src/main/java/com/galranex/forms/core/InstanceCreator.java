package com.galranex.forms.core;

import java.util.List;

/**
 * 
 * This interface abstracts the instance
 * creation.
 */
public interface InstanceCreator
{
  /**
   * 
   * Creates the Instances of the given type.  
   */
  List<Instance> create(Type collectionType);

} //InstanceCreator
