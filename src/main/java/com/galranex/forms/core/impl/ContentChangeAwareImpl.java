/*
 * Implements the content-change-aware model object and reports CorePackage's CONTENT_CHANGE_AWARE
 * metaclass, so EMF reflection resolves its features against that class.
 */
package com.galranex.forms.core.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.core.ContentChangeAware;
import com.galranex.forms.core.CorePackage;

import org.eclipse.emf.ecore.EClass;

public class ContentChangeAwareImpl extends EObjectImplEx implements ContentChangeAware {
	protected EClass eStaticClass() {
		return CorePackage.Literals.CONTENT_CHANGE_AWARE;
	}

	public boolean hasUnsavedChanges() {
		throw new UnsupportedOperationException();
	}
}
