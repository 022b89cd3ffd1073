package com.obvefen.security;

import com.galranex.forms.user.SecurityConfiguration;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/**
 * Per-tenant source of users, roles and subjects. SecurityManagerFactory creates one instance per
 * tenant id and caches it.
 */
public interface SecurityManager {
	/**
	 * @return true if this security manager authentication is controlled by e.g.
	 * Tomcat.
	 */
	public boolean isContainerManaged();
	
	public boolean isReadOnly();
	
	public boolean isValid(HttpServletRequest req, Subject s);

	public Subject createSubject(String tenant, HttpServletRequest req);
	
	public Subject createSubject(String tenant, HttpServletRequest req, boolean skipLastLoginTime);

	public List<String> getRoles(String tenant);

	/**
	 * SecurityManagerFactory calls this with "obvefen.TenantAdmin" to check group access before
	 * caching a new instance.
	 */
	public List<String> getRoles(String tenant, String group);

	public List<String> getRolesForUser(String tenant, String userId);
	
	public void updateRoles(String tenant);
	
	public List<String> getUsers(String tenant);
	
	/**
	 * SecurityManagerFactory calls this with "x" to check user access before caching a new
	 * instance.
	 */
	public List<String> getUsers(String tenant, String letter);
	
	public List<String> getUsersForRole(String tenant, String role);
	
	public List<String> getUsersForRole(String tenant, String role, String letter);
	
	public void updateUsers(String tenant);
	
	public void clearCache();
	
	/**
	 * Called by SecurityManagerFactory.create only when the class has no constructor taking
	 * SecurityConfiguration. cfg is null when the tenant has no configuration.
	 */
	public void initialize(SecurityConfiguration cfg);
	
	/**
	 * @return true if the user is externally authenticated.
	 */
	public boolean isExtAuthenticated(String tenant, HttpServletRequest req) throws ServletException;
	
	/**
	 * @return true if password reset is supported, false otherwise.
	 */
	public boolean isPasswordResetSupported();
	
	/**
	 * @return true if logout is supported, false otherwise.
	 */
	public boolean isLogoutSupported();
	
	/**
	 * @param userId the id of the user
	 * @return SubjectInfo for this userId.
	 */
	public SubjectInfo getSubjectInfo(String tenant, String userId);
	
	/**
	 * @param roles the role ids
	 * @return List of {@link SubjectInfo} data for these roles.
	 */
	public List<SubjectInfo> getSubjectInfosForRoles(String tenant, List<String> roles);
	
	/**
	 * @return the login handler url.
	 */
	public String getLoginHandlerUrl(String tenant);
	
	/**
	 * @return the logout handler url.
	 */
	public String getLogoutHandlerUrl(String tenant);
}
