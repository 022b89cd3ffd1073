/*
 * Marks a model object that can report whether it has unsaved changes.
 */
package com.galranex.forms.core;

import org.eclipse.emf.ecore.EObject;

public interface ContentChangeAware extends EObject
{
  boolean hasUnsavedChanges();

} //ContentChangeAware
