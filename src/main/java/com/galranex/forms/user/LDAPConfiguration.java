/*
 * Extends SecurityConfiguration with settings for reading users and groups from an LDAP directory.
 * These include the connection URL, bind username and password, base entries for users and groups,
 * and filters for listing all users and all groups. Further attribute names map directory entries
 * to ids, names, email, manager and group membership.
 */
package com.galranex.forms.user;

import java.util.List;
import java.util.Map;

public interface LDAPConfiguration extends SecurityConfiguration
{
    String getUrl();

    void setUrl(String value);

    String getUsername();

    void setUsername(String value);

    String getPassword();

    void setPassword(String value);

    String getUsersBase();

    void setUsersBase(String value);

    String getGroupsBase();

    void setGroupsBase(String value);

    String getUserIdDisplayAttribute();

    void setUserIdDisplayAttribute(String value);

    String getGroupIdDisplayAttribute();

    void setGroupIdDisplayAttribute(String value);

    boolean isNotifyParticipant();

    void setNotifyParticipant(boolean value);

    /**
     * Together with the users and groups bases, this flag shapes how far a directory search
     * reaches.
     */
    boolean isSearchSubtree();

    void setSearchSubtree(boolean value);

    String getAllGroupsFilter();

    void setAllGroupsFilter(String value);

    String getAllUsersFilter();

    void setAllUsersFilter(String value);

    String getGroupMemberAttribute();

    void setGroupMemberAttribute(String value);

    String getUserMemberOfAttribute();

    void setUserMemberOfAttribute(String value);

    String getFirstNameAttribute();

    void setFirstNameAttribute(String value);

    String getLastNameAttribute();

    void setLastNameAttribute(String value);

    String getEmailAttribute();

    void setEmailAttribute(String value);

    String getManagerAttribute();

    void setManagerAttribute(String value);

    /**
     * Custom attribute names have only a list getter; no setter is declared.
     */
    List<String> getCustomAttribute();

    boolean isIgnoreCase();

    void setIgnoreCase(boolean value);

    TLSAuthType getTlsAuth();

    void setTlsAuth(TLSAuthType value);

    /**
     * TLS auth is unsettable. unsetTlsAuth clears it, and isSetTlsAuth tells an explicit value
     * apart from no value, so callers check isSetTlsAuth rather than compare getTlsAuth with a
     * default.
     */
    void unsetTlsAuth();

    boolean isSetTlsAuth();

    /**
     * Extra settings as a string-to-string map, also exposed with only a getter.
     */
    Map<String,String> getProperties();

    /**
     * A separate String property held alongside getPassword, with its own getter and setter.
     */
    String getEncryptedPassword();

    void setEncryptedPassword(String value);

}
