/*
 * Declares boolean checks for a tree node as a whole and for each feature (id, children, parent,
 * data, thumbnail), with children and data accepted either as typed Lists or as raw ELists.
 */
package com.galranex.forms.misc.validation;

import com.galranex.forms.misc.TreeNode;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A validator interface for {@link com.galranex.forms.misc.TreeNode}.
 */
@SuppressWarnings("rawtypes")
public interface TreeNodeValidator {
	boolean validate();

	boolean validateId(String value);
	boolean validateChildren(List<TreeNode<EObject>> value);
	boolean validateChildren(EList value);
	boolean validateParent(TreeNode value);
	boolean validateData(List<EObject> value);
	boolean validateData(EList value);
	boolean validateThumbnail(String value);
}
