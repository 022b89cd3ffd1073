/*
 * Declares validate() and one boolean check per LDAP configuration property, covering connection
 * strings, attribute names, filters and flags, each taking its candidate value.
 */
package com.galranex.forms.user.validation;

import com.galranex.forms.user.TLSAuthType;

import java.util.List;
import java.util.Map;

/**
 * A sample validator interface for {@link com.galranex.forms.user.LDAPConfiguration}.
 */
public interface LDAPConfigurationValidator {
	boolean validate();

	boolean validateUrl(String value);
	boolean validateUsername(String value);
	boolean validatePassword(String value);
	boolean validateUsersBase(String value);
	boolean validateGroupsBase(String value);
	boolean validateUserIdDisplayAttribute(String value);
	boolean validateGroupIdDisplayAttribute(String value);
	boolean validateNotifyParticipant(boolean value);
	boolean validateSearchSubtree(boolean value);
	boolean validateAllGroupsFilter(String value);
	boolean validateAllUsersFilter(String value);
	boolean validateGroupMemberAttribute(String value);
	boolean validateUserMemberOfAttribute(String value);
	boolean validateFirstNameAttribute(String value);
	boolean validateLastNameAttribute(String value);
	boolean validateEmailAttribute(String value);
	boolean validateManagerAttribute(String value);
	/**
	 * Unlike the single-attribute checks above, this receives every custom attribute name in one
	 * List<String>.
	 */
	boolean validateCustomAttribute(List<String> value);
	boolean validateIgnoreCase(boolean value);
	/**
	 * Takes the TLSAuthType value directly rather than its name as a String.
	 */
	boolean validateTlsAuth(TLSAuthType value);
	/**
	 * Receives the whole String-to-String properties map in one call.
	 */
	boolean validateProperties(Map<String, String> value);
	boolean validateEncryptedPassword(String value);
}
