/*
 * Declares validate() and one boolean check per tenant property, spanning names, pages, limits,
 * flags, dates and the nested Configuration; several properties have overloads differing only in
 * parameter type.
 */
package com.galranex.forms.user.validation;

import com.galranex.forms.user.Configuration;

import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.galranex.forms.user.Tenant}.
 */
public interface TenantValidator {
	boolean validate();

	boolean validateUsers(EList value);
	boolean validateName(String value);
	boolean validateDescription(String value);
	boolean validateFromEmail(String value);
	boolean validateCreatedDate(Date value);
	boolean validateSecurityManagerName(String value);
	/**
	 * The limit checks here and below take primitive short, whose range is -32768 to 32767, so a
	 * larger count cannot be passed without a narrowing cast.
	 */
	boolean validateMaxUsers(short value);
	boolean validateAdminUserId(String value);
	boolean validateAnonymousSignup(boolean value);
	boolean validateAnonymousRoles(List<String> value);
	boolean validateAnonymousRoles(EList value);
	boolean validateHttps(boolean value);
	boolean validateHttpsRequired(boolean value);
	boolean validateWizards(String value);
	boolean validateHomepage(String value);
	boolean validateAnonymousStatic(boolean value);
	boolean validateAnoymousStatic(boolean value);
	boolean validatePrivatepage(String value);
	boolean validateApiEnabled(boolean value);
	boolean validateControlTemplateCategories(List<String> value);
	boolean validateFormTemplateCategories(List<String> value);
	boolean validateControlTemplateCategories(EList value);
	boolean validateFormTemplateCategories(EList value);
	boolean validateMaxNamedUsers(short value);
	boolean validateMaxForms(short value);
	/**
	 * With both an int and a short overload, an int literal such as 500 selects this int version,
	 * while an argument typed short, such as (short) 500, selects the short version.
	 */
	boolean validateMaxSubmissions(int value);
	boolean validateMaxSubmissions(short value);
	boolean validateCfServerUrl(String value);
	boolean validateSessionTimeout(short value);
	boolean validateFlowsDisabled(boolean value);
	boolean validateDeployedForms(short value);
	boolean validateDefaultDeployState(String value);
	boolean validateTransition(boolean value);
	boolean validateConfiguration(Configuration value);
	boolean validateStartDate(Date value);
	boolean validateEndDate(Date value);
	/**
	 * The Object parameter accepts any reference, and a primitive argument would be boxed.
	 */
	boolean validateHttpClient(Object value);
	boolean validateCustomScript(String value);
	boolean validateFlowsEnabled(boolean value);
}
