/*
 * Declares a no-argument validate() plus one boolean check per property of the validated object,
 * each receiving a candidate value. Several properties have paired overloads, one taking a typed
 * java.util.List and one taking a raw EMF EList.
 */
package com.galranex.forms.user.validation;

import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;

import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.galranex.forms.user.Application}.
 */
public interface ApplicationValidator {
	boolean validate();

	boolean validateFormTypes(List<FormTypeWrapper> value);

	/**
	 * EList is EMF's list type and itself extends java.util.List, so this raw overload and the
	 * typed List<FormTypeWrapper> one above accept overlapping arguments; the same pairing recurs
	 * for themes and flow types.
	 */
	boolean validateFormTypes(EList value);
	boolean validateSchemas(EList value);
	boolean validateUsingForms(EList value);
	boolean validateUsingFlows(EList value);
	boolean validateReports(EList value);
	boolean validateOwner(User value);
	boolean validateTheme(Theme value);

	boolean validateThemes(List<Theme> value);
	boolean validateThemes(EList value);
	boolean validateFormActionBaseURL(String value);
	boolean validateDocActionBaseURL(String value);
	boolean validateVersion(String value);

	boolean validateFlowTypes(List<FlowTypeWrapper> value);
	boolean validateFlowTypes(EList value);
	boolean validateFlows(EList value);
	boolean validateTransient(boolean value);
	boolean validateDecorated(boolean value);

	boolean validateColorScheme(String value);
	boolean validateColorSchemes(List<ColorScheme> value);
	boolean validateScriptUpdated(Date value);
	boolean validateScript(String value);
}
