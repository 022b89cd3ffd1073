/*
 * Describes a serializable user of a tenant. It covers identity and name fields (some of them
 * settable), authentication, SSO and anonymous flags, role membership, and login and logout
 * operations returning int. It also covers profile data such as email, signature image, attachment
 * limit and custom properties, and getInfo exposes the attributes as a SubjectInfo. Because it
 * extends Serializable, implementing classes need serializable or transient fields for
 * serialization to succeed.
 */
package com.obvefen.security;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface Subject extends Serializable {
	/**
	 * Integer status codes: SUCCESS is 0 and each other outcome is a distinct value from 1 to 7.
	 */
	public static final int SUCCESS = 0;
	public static final int INVALID_USER_PASSWORD_ERROR = 1;
	public static final int ACCOUNT_DISABLED_ERROR = 2;
	public static final int LDAP_LOGIN_FAIL_ERROR = 3;
	public static final int ACTIVATION_REQUIRED_ERROR = 4;
	public static final int PASSWORD_WEAK = 5;
	public static final int PASSWORD_EXPIRED = 6;
	public static final int PASSWORD_RESET_TOKEN_INVALID = 7;
	
	public String getId();
	
	public String getFirstName();
	
	public void setFirstName(String first);

	public String getLastName();
	
	public void setLastName(String last);

	public String getFullName();
	
	public String getTenantId();

	public boolean isAuthenticated();

	public boolean isSSO();

	public void setSSO(boolean sso);

	public String getReportsTo();
	
	public boolean isReadOnly();

	/**
	 * login, loginAs and loginWithPasswordResetToken return an int, the same type as the status
	 * codes above.
	 */
	public int login(String tenant, String userIdentifier, String password);
	
	public int loginAs(String tenant, String userIdentifier, boolean checkUser);
	
	public int loginWithPasswordResetToken(String tenant, String userIdentifier, String token);

	public void logout();

	public boolean hasRole(String roleIdentifier);

	public List<String> getRoles();
	
	public boolean isLoginAs();
	
	public boolean isAnonymous();

	public void setAnonymous(boolean anonymous);
	
	public String getEmail();
	
	public void setEmail(String email);
	
	public int getMaxAttachmentSize();
	
	public boolean isEnabled();
	
	/**
	 * @return content type of a signature image associated with this user,
	 * e.g. <code>image/png</code>. 
	 */
	public String getSignatureContentType() throws IOException;
	
	public byte[] getSignature() throws IOException;
	
	public TaskNotification getTaskNotification();
	
	public Map<String, Object> getCustomProperties();
	
	/**
	 * TaskUtil decides ownership through this method rather than by comparing getId, and
	 * SubjectInfo ids can be plain or encoded.
	 */
	public boolean isIdEquivalent(String userIdentifier);
	
	public SubjectInfo getInfo();
}
