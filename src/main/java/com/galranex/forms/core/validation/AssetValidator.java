/*
 * Declares a check of the whole object plus one check per asset feature; children can be checked
 * as a typed List or as a raw EMF EList.
 */
package com.galranex.forms.core.validation;

import com.galranex.forms.core.Asset;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface AssetValidator {
    boolean validate();


    boolean validateName(String value);
    boolean validateParent(Asset value);
    boolean validateChildren(List<Asset> value);
    boolean validateChildren(EList value);
    boolean validateId(String value);
}
