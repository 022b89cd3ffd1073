/*
 * Declares validate() and one boolean check per user property, from profile strings and flags to
 * plan, history, tenant, palette and collections of applications, themes, spaces and templates.
 * Many collection properties have a typed List overload beside a raw EList one.
 */
package com.galranex.forms.user.validation;

import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.space.Space;
import com.galranex.forms.template.instance.ControlTemplate;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.History;
import com.galranex.forms.user.PaletteType;
import com.galranex.forms.user.Plan;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.Theme;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.galranex.forms.user.User}.
 */
public interface UserValidator {
	boolean validate();

	/**
	 * Typed List overloads such as this one pair with raw EList overloads further down for
	 * applications, themes, custom control ids, custom control templates and spaces.
	 */
	boolean validateApplications(List<Application> value);
	boolean validateThemes(List<Theme> value);
	boolean validateApplications(EList value);
	boolean validateFirstName(String value);
	boolean validateLastName(String value);
	boolean validateEmail(String value);
	boolean validatePassword(String value);
	/**
	 * Primitive int, like validateMaxAttachmentSize, so null cannot be passed.
	 */
	boolean validateCounter(int value);
	boolean validateThemes(EList value);
	boolean validateEnabled(boolean value);
	boolean validateTransient(boolean value);
	boolean validateAnonymous(boolean value);
	boolean validateActivationId(String value);
	boolean validateVersion(String value);
	boolean validateDownload(boolean value);
	boolean validateCustomerLic(String value);
	boolean validateSaas(boolean value);
	boolean validatePlan(Plan value);
	boolean validatePhone(String value);
	boolean validateOptOut(boolean value);
	boolean validateOptId(String value);
	boolean validateHistory(History value);
	/**
	 * PaletteType appears in two checks, this one and validateCustomPaletteType, while the palette
	 * itself is checked as a GroupControl.
	 */
	boolean validatePaletteType(PaletteType value);
	boolean validatePalette(GroupControl value);
	boolean validateEdition(String value);
	boolean validateTrial(boolean value);
	boolean validateEmbed(boolean value);
	boolean validateMaxAttachmentSize(int value);
	/**
	 * Licenses, roles and schemas are declared only with raw EList parameters, without typed List
	 * counterparts.
	 */
	boolean validateLicenses(EList value);
	boolean validateExpired(boolean value);
	boolean validateRoles(EList value);
	boolean validateAdministrator(boolean value);
	boolean validateTenant(Tenant value);
	boolean validateCustomControlIds(List<String> value);
	boolean validateCustomControlTemplates(List<ControlTemplate> value);
	boolean validateSpaces(List<Space> value);
	/**
	 * Color schemes are declared only as a typed List<ColorScheme>.
	 */
	boolean validateColorSchemes(List<ColorScheme> value);
	boolean validateUuid(String value);
	boolean validateLinkTarget(String value);
	boolean validateLastUsedVersion(String value);
	boolean validateCustomControlIds(EList value);
	boolean validateCustomControlTemplates(EList value);
	boolean validateSpaces(EList value);
	boolean validateSchemas(EList value);
	boolean validateCustomPaletteType(PaletteType value);
}
